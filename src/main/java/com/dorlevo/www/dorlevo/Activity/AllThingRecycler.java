/*
 * Shows one list of Jk items read from a Firebase Realtime Database node chosen by the integer in
 * the string extra "key", which also sets the action bar title. A value listener fills items from
 * the node's children and builds an All_ada over them, passing key on to it; it reruns on every
 * change to the node until onDestroy removes it. The search box in the menu feeds each keystroke
 * into filter, which hands the matching subset to the adapter through updateList. A progress
 * dialog blocks the screen from the start of the read until the first result or a cancellation.
 */
package com.dorlevo.www.dorlevo.Activity;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.dorlevo.www.dorlevo.Adapter.All_ada;
import com.dorlevo.www.dorlevo.Jk;
import com.dorlevo.www.dorlevo.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class AllThingRecycler extends AppCompatActivity {
    /**
     * Assigned only inside the key branches of onCreate; onDestroy uses it again to detach the
     * listener.
     */
    DatabaseReference databaseReference;
    /**
     * Kept so onDestroy can remove exactly this listener from databaseReference.
     */
    ValueEventListener valueEventListener;
    /**
     * The full, unfiltered result of the last onDataChange; filter only reads it, so clearing the
     * search text restores every item.
     */
    ArrayList<Jk> items;
    /**
     * Null until the first onDataChange, then replaced by a new instance on each later change.
     */
    All_ada adapter;

    RecyclerView recyclerView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.mainRecycler);
        // The extra arrives as a String and must hold a decimal number; Integer.parseInt throws
        // NumberFormatException for null or non-numeric text. key is final because the anonymous
        // listener below captures it.
        final int key = Integer.parseInt(getIntent().getStringExtra("key"));
        // Keys come in groups of ten: 1 to 7 are nodes under "Gujarati Song", 11 to 17 under
        // "Gujarati Jokes", 21 to 27 under "Gujarati Dayro", 31 to 34 under "Gujarati Katha", and
        // 41 to 50 are top-level nodes. Title and path need not match: key 14 shows a full name
        // but reads "Gujarati Jokes/Jitubhai".
        if(key == 1){
            getSupportActionBar().setTitle("Kinjal Dave");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Kinjal Dave");
        }
        else if(key == 2){
            getSupportActionBar().setTitle("Geeta Rabari");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Geeta Rabari");
        }
        else if(key == 3){
            getSupportActionBar().setTitle("Jignesh Kaviraj");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Jignesh Kaviraj");
        }
        else if(key == 4){
            getSupportActionBar().setTitle("Alpa Patel");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Alpa Patel");
        }
        else if(key == 5){
            getSupportActionBar().setTitle("Kirtidan Gadhavi");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Kirtidan Gadhavi");
        }
        else if(key == 6){
            getSupportActionBar().setTitle("Rakesh Barot");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Rakesh Barot");
        }
        else if(key == 7){
            getSupportActionBar().setTitle("Other Singer");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Song/Other Singer");
        }
        else if(key == 11){
            getSupportActionBar().setTitle("Dhirubhai Sarvaiya");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Dhirubhai Sarvaiya");
        }
        else if(key == 12){
            getSupportActionBar().setTitle("Sairam Dave");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Sairam Dave");
        }
        else if(key == 13){
            getSupportActionBar().setTitle("Mayabhai Ahir");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Mayabhai Ahir");
        }
        else if(key == 14){
            getSupportActionBar().setTitle("Jitubhai Dwarkawada");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Jitubhai");
        }
        else if(key == 15){
            getSupportActionBar().setTitle("Navsad Kotadiya");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Navsad");
        }
        else if(key == 16){
            getSupportActionBar().setTitle("Praful Joshi");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Praful");
        }
           else if(key == 17){
            getSupportActionBar().setTitle("Other Jokes");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Other");
        }
        else if(key == 21){
            getSupportActionBar().setTitle("Rajbha Gadhavi");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Rajbha Gadhavi");
        }
        else if(key == 22){
            getSupportActionBar().setTitle("Kirtidan Gadhavi");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Kirtidan");
        }
        else if(key == 23){
            getSupportActionBar().setTitle("Bhikhudan Gadhavi");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Bhikhudan");
        }
        else if(key == 24){
            getSupportActionBar().setTitle("Laxman Barot");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Laxman");
        }
        else if(key == 25){
            getSupportActionBar().setTitle("Alpa Patel");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Alpa");
        }
        else if(key == 26){
            getSupportActionBar().setTitle("Ishawardan Gadhavi");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Ishwardan");
        }
        else if(key == 27){
            getSupportActionBar().setTitle("Other Kalakar");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Other");
        }
        else if(key == 31){
            getSupportActionBar().setTitle("Jignesh Dada");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Katha/Jignesh Dada");
        }
        else if(key == 32){
            getSupportActionBar().setTitle("Morari Bapu");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Katha/Morari Bapu");
        }
        else if(key == 33){
            getSupportActionBar().setTitle("Giri Bapu");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Katha/Giri Bapu");
        }
        else if(key == 34){
            getSupportActionBar().setTitle("Other Kathakar");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Katha/Other");
        }
        else if(key == 41){
            getSupportActionBar().setTitle("Live Video");
            // A slash in the path string addresses a child node; a path without one, like this,
            // reads a node at the database root.
            databaseReference = FirebaseDatabase.getInstance().getReference("Live Video");
        }
        else if(key == 42){
            getSupportActionBar().setTitle("Popular Songs");
            databaseReference = FirebaseDatabase.getInstance().getReference("Popular Songs");
        }
        else if(key == 43){
            getSupportActionBar().setTitle("Popular Jokes");
            databaseReference = FirebaseDatabase.getInstance().getReference("Popuar Jokes");
        }
        else if(key == 44){
            getSupportActionBar().setTitle("Gujarati Garba");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Garba");
        }
        else if(key == 45){
            getSupportActionBar().setTitle("Gujarati Movie");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Movie");
        }
        else if(key == 46){
            getSupportActionBar().setTitle("Gujarati Movie Song");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Movie Song");
        }
        else if(key == 47){
            getSupportActionBar().setTitle("Gujarati Comedy");
            // Title and path differ here: the screen says "Gujarati Comedy" while the data comes
            // from "Comedy Video", so the path must be copied exactly, not derived from the title.
            databaseReference = FirebaseDatabase.getInstance().getReference("Comedy Video");
        }
        else if(key == 48){
            getSupportActionBar().setTitle("Gujarati Natak");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarati Natko");
        }
        else if(key == 49){
            getSupportActionBar().setTitle("Gujarati History");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarat History");
        }
        else if(key == 50){
            getSupportActionBar().setTitle("Gujarati Recipes");
            databaseReference = FirebaseDatabase.getInstance().getReference("Gujarat Recipes");
        }
        // Every step from here on needs one of the branches above to have matched, since
        // databaseReference is set only inside them. keepSynced(true) asks the database client to
        // keep a local copy of this node current.
        databaseReference.keepSynced(true);
        items = new ArrayList<>();
        // Shown indeterminate and not cancelable, so the user cannot close it; only onDataChange
        // or onCancelled dismisses it.
        progressDialog = ProgressDialog.show(AllThingRecycler.this, null,
                "Please wait...", true, false, null);
        // addValueEventListener fires once with the current data and again on every later change
        // until onDestroy removes it. The whole list is therefore rebuilt each time the node changes.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so that each snapshot replaces the list instead of adding to it: a
                // node that shrinks from three children to two leaves exactly two items.
                items.clear();
                // Children arrive in the snapshot's key order, and getValue maps each one onto Jk,
                // which needs a no-argument constructor and properties whose names match the
                // stored fields.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    items.add(snapshot.getValue(Jk.class));
                }
                // A new adapter is built on every change instead of updating the old one, which
                // drops any filtered list set earlier through updateList; text left in the search
                // box is not applied again until it changes.
                adapter = new All_ada(AllThingRecycler.this,items,key);
                recyclerView.setAdapter(adapter);
                // The layout manager is set again on each change; the RecyclerView needs one
                // before it can lay out any rows.
                recyclerView.setLayoutManager(new LinearLayoutManager(AllThingRecycler.this));
                // On the first call this closes the dialog opened in onCreate; on later changes it
                // has already been closed.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Runs when the read is refused or fails; the dialog has to be closed here as well
                // or it would keep blocking the screen, and items stays empty.
                progressDialog.dismiss();
                Toast.makeText(AllThingRecycler.this, "Please Check your internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // findItem returns null if R.menu.menu has no item with this id; search is then not wired
        // up, but the menu is still shown.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            // getActionView returns the view declared as the item's action view, which must be the
            // support SearchView for this cast to succeed.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            // The inner EditText is looked up by its appcompat id so that every edit, not only a
            // submitted query, reaches filter.
            EditText searchPlate = searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
            searchPlate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every character typed or deleted; each call filters from the full
                    // list, so deleting back to empty shows all items again.
                    filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // Links the view to this activity's searchable configuration; the live filtering above
            // works through the text watcher and does not rely on it.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // Returning true is what makes the inflated menu appear.
        return true;
    }

    /**
     * Case-insensitive substring match on getName1() against the full list in items, so filters
     * never stack. An empty string matches every item, which restores the whole list. Until
     * onDataChange has run there is no adapter, and nothing to filter.
     */
    void filter(String text) {
        ArrayList<Jk> filtered = new ArrayList<>();
        for (Jk item : items) {
            // Both sides are lowercased with the default locale, so typing "SONG" matches a name1
            // of "Morning song", and typing "xyz" with no such names yields an empty list.
            if (item.getName1().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(item);
            }
        }
        //update recyclerview
        if (adapter != null) {
            // updateList receives a new list on each call, so a search never reorders or shrinks
            // items itself.
            adapter.updateList(filtered);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that no further onDataChange runs against this
        // finishing activity, its dialog or its RecyclerView.
        databaseReference.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled as a back press; the event still goes on to super afterwards,
        // and its result is returned.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
