/*
 * Plays one chosen video and lists related videos beneath it. The "key" extra picks the action-bar
 * title and a Firebase Realtime Database node; a value listener on that node turns its children
 * into Jk objects, which a horizontal RecyclerView shows through small_ada. The "st" extra is a
 * YouTube video id: it is cued in the embedded player, handed to Download_webview, and built into
 * a watch link for sharing. Two banners load at once, while the interstitial starts loading only
 * on back or Up. Remote Config defaults are set and a fetch starts before ForceUpdateChecker may
 * call onUpdateNeeded, and onDestroy undoes the listener and ad setup.
 */
package com.dorlevo.www.dorlevo.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlevo.www.dorlevo.Adapter.small_ada;
import com.dorlevo.www.dorlevo.Jk;
import com.dorlevo.www.dorlevo.R;
import com.dorlevo.www.dorlevo.java.ForceUpdateChecker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the YouTube player callbacks, so the fragment initialized in onCreate reports back
 * here, and the update-check callback, so the ForceUpdateChecker started in onCreate can ask for
 * the update dialog.
 */
public class Afterclicklast extends AppCompatActivity implements YouTubePlayer.OnInitializedListener,ForceUpdateChecker.OnUpdateNeededListener {

    RecyclerView recyclerView;
    /**
     * One list is kept for the whole activity and refilled in place on each database callback; the
     * adapter built from it is replaced each time.
     */
    ArrayList<Jk> items;
    /**
     * Set from the "key" extra in onCreate and kept so onDestroy can detach the same listener from
     * the same node.
     */
    DatabaseReference databaseReference;
    /**
     * Holds the listener returned by addValueEventListener, which is the instance
     * removeEventListener needs in onDestroy.
     */
    ValueEventListener valueEventListener;
    small_ada adapter;
    TextView txt;
    Button btn,btn1;
    private AdView adView;
    private AdView adView1;
    private final String TAG = Afterclicklast.class.getSimpleName();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterclicklast);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn=findViewById(R.id.btn);
        btn1=findViewById(R.id.btn1);
        // Each banner is attached to its own container before loadAd, so it has a place in the
        // layout when it fills.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adContainer1.addView(adView1);
        adView1.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // All callbacks except onAdLoaded only log; onError logs the message and nothing retries
        // the load.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown the moment it loads, with no further check; onBackPressed is the
                // only place that starts a load.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        recyclerView = findViewById(R.id.mainRecycler);

        items =new ArrayList<>();
        // The extra must be a decimal string, since parseInt throws on null or non-numeric text.
        // For example "12" yields 12, which sets the title "Sairam Dave" and the node "Gujarati
        // Jokes/Sairam Dave".
        int key=Integer.parseInt(getIntent().getStringExtra("key"));
        // The values come in groups: 1 to 7 under "Gujarati Song", 11 to 17 under "Gujarati
        // Jokes", 21 to 27 under "Gujarati Dayro", 31 to 34 under "Gujarati Katha", and 41 to 50
        // as top-level nodes. The title and the last path segment often differ, as with key 14,
        // titled "Jitubhai Dwarkawada" but reading "Gujarati Jokes/Jitubhai". A title change
        // therefore leaves the path alone, and the listener below needs one of these branches to
        // have set databaseReference.
        if (key==1){
            getSupportActionBar().setTitle("Kinjal Dave");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Kinjal Dave");
        }else if (key==2){
            getSupportActionBar().setTitle("Geeta Rabari");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Geeta Rabari");
        }else if (key==3){
            getSupportActionBar().setTitle("Jignesh Kaviraj");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Jignesh Kaviraj");
        }else if (key==4){
            getSupportActionBar().setTitle("Alpa Patel");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Alpa Patel");
        }else if (key==5){
            getSupportActionBar().setTitle("Kirtidan Gadhavi");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Kirtidan Gadhavi");
        }else if (key==6){
            getSupportActionBar().setTitle("Rakesh Barot");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Rakesh Barot");
        }else if (key==7){
            getSupportActionBar().setTitle("Other Singer");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Song/Other Singer");
        }else if (key==11){
            getSupportActionBar().setTitle("Dhirubhai Sarvaiya");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Dhirubhai Sarvaiya");
        }else if (key==12){
            getSupportActionBar().setTitle("Sairam Dave");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Sairam Dave");
        }else if (key==13){
            getSupportActionBar().setTitle("Mayabhai Ahir");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Mayabhai Ahir");
        }else if (key==14){
            getSupportActionBar().setTitle("Jitubhai Dwarkawada");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Jitubhai");
        }else if (key==15){
            getSupportActionBar().setTitle("Navsad Kotadiya");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Navsad");
        }
        else if (key==16){
            getSupportActionBar().setTitle("Praful Joshi");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Praful");
        }
        else if (key==17){
            getSupportActionBar().setTitle("Other Jokes");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Jokes/Other");
        }
        else if (key==21){
            getSupportActionBar().setTitle("Rajbha Gadhavi");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Rajbha Gadhavi");
        }else if (key==22){
            getSupportActionBar().setTitle("Kirtidan Gadhavi");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Kirtidan");
        }else if (key==23){
            getSupportActionBar().setTitle("Bhikhudan Gadhavi");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Bhikhudan");
        }else if (key==24){
            getSupportActionBar().setTitle("Laxman Barot");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Laxman");
        }else if (key==25){
            getSupportActionBar().setTitle("Alpa Patel");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Alpa");
        }else if (key==26){
            getSupportActionBar().setTitle("Ishawardan Gadhavi");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Ishwardan");
        }else if (key==27){
            getSupportActionBar().setTitle("Other Kalakar");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Dayro/Other");
        }else if (key==31){
            getSupportActionBar().setTitle("Jignesh Dada");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Katha/Jignesh Dada");
        }else if (key==32){
            getSupportActionBar().setTitle("Morari Bapu");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Katha/Morari Bapu");
        }else if (key==33){
            getSupportActionBar().setTitle("Giri Bapu");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Katha/Giri Bapu");
        }else if (key==34){
            getSupportActionBar().setTitle("Other Kathakar");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Katha/Other");
        }else if (key==41){
            getSupportActionBar().setTitle("Live Video");
            databaseReference= FirebaseDatabase.getInstance().getReference("Live Video");
        }else if (key==42){
            getSupportActionBar().setTitle("Popular Songs");
            databaseReference= FirebaseDatabase.getInstance().getReference("Popular Songs");
        }else if (key==43){
            getSupportActionBar().setTitle("Popular Jokes");
            databaseReference= FirebaseDatabase.getInstance().getReference("Popuar Jokes");
        }else if (key==44){
            getSupportActionBar().setTitle("Gujarati Garba");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Garba");
        }else if (key==45){
            getSupportActionBar().setTitle("Gujarati Movie");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Movie");
        }else if (key==46){
            getSupportActionBar().setTitle("Gujarati Movie Song");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Movie Song");
        }else if (key==47){
            getSupportActionBar().setTitle("Gujarati Comedy");
            databaseReference= FirebaseDatabase.getInstance().getReference("Comedy Video");
        }
        else if (key==48){
            getSupportActionBar().setTitle("Gujarati Natak");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarati Natko");
        }
        else if (key==49){
            getSupportActionBar().setTitle("Gujarati History");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarat History");
        }
        else if (key==50){
            getSupportActionBar().setTitle("Gujarati Recipes");
            databaseReference= FirebaseDatabase.getInstance().getReference("Gujarat Recipes");
        }

        // The listener stays attached until onDestroy, so onDataChange runs once with the current
        // data and again after every later change under this node.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first keeps repeat callbacks from adding the same children twice. An
                // empty node leaves the list empty and the adapter with no rows.
                items.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child is mapped onto Jk through the database's class mapping, in the
                    // order the snapshot returns its children.
                    items.add(snapshot.getValue(Jk.class));
                }
                // The key goes to the adapter along with the list, so rows know which category
                // they came from. The adapter and layout manager are rebuilt on every change, not
                // updated in place.
                adapter=new small_ada(Afterclicklast.this,items,key);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(Afterclicklast.this, LinearLayoutManager.HORIZONTAL, false));

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only a toast is shown; the list keeps whatever the last successful callback put
                // in it.
                Toast.makeText(Afterclicklast.this,"Please Check your internet",Toast.LENGTH_SHORT).show();
            }
        });
        txt=findViewById(R.id.txt);

        // The same title string appears in the text view and starts the shared message.
        final String name=getIntent().getStringExtra("str");
        txt.setText(name);
        // Despite the local name, this is a video id, not a full address: it is appended after
        // "watch?v=" in the share text and passed to cueVideo.
        final String url=getIntent().getStringExtra("st");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download_webview receives the same video id under the "url" extra.
                Intent intent = new Intent(Afterclicklast.this,Download_webview.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain-text send intent opened through a chooser. The message is the title, the
                // watch link for this video, a fixed promotional block, then a store link built
                // from the running package name, so it follows whatever package the app is
                // installed as.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT,name+
                        "\nhttps://www.youtube.com/watch?v="+url+"\n\n\n Install All in One Gujju App. આ એપ્લિકેશન માં નીચેની વસ્તુઓ છે.\n" +
                        "ગુજરાતી સોન્ગ\n" +
                        "ગુજરાતી જોક્સ\n" +
                        "ગુજરાતી ડાયરો\n" +
                        "ગુજરાતી કથા\n" +
                        "ગુજરાતી ફિલ્મો\n" +
                        "કોમેડી Video\n" +
                        "રોજના સુવિચાર\n" +
                        "ગુજરાત Jobs\n" +
                        "ગુજરાતી નાટકો\n" +
                        "So, તમારા બધા ગુજરાતી મિત્રો ને શેર કરો\n" +
                        " \n https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(share, "Share Using"));
            }
        });
        // The cast assumes the layout's youtube_fragment is a YouTubePlayerSupportFragment.
        // initialize reports back through this activity's onInitializationSuccess or
        // onInitializationFailure.
        YouTubePlayerSupportFragment youTubePlayerSupportFragment=(YouTubePlayerSupportFragment)getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY",this);
        final FirebaseRemoteConfig firebaseRemoteConfig=FirebaseRemoteConfig.getInstance();
        // Defaults give the three force-update keys values for when nothing has been fetched: no
        // update required, current version "1.0.0", and the store page for this package.
        Map<String,Object>defaultParameter=new HashMap<>();
        defaultParameter.put("force_update_required",false);
        defaultParameter.put("force_update_current_version","1.0.0");
        defaultParameter.put("force_update_store_url","https://play.google.com/store/apps/details?id=com.dorlevo.www.dorlevo");
        firebaseRemoteConfig.setDefaults(defaultParameter);
        // fetch(30L) allows cached values up to 30 seconds old. Fetched values count only after
        // activateFetched runs in the success branch; a failed fetch is ignored and the defaults
        // or earlier values stay in use.
        firebaseRemoteConfig
                .fetch(30L)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()){
                            Log.d(TAG,"remote config is fetched.");
                            firebaseRemoteConfig.activateFetched();
                        }
                    }
                });
        // The check starts straight after the fetch is started, not from its completion callback,
        // and reports through this activity's onUpdateNeeded.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

    }
    @Override
    public void onBackPressed() {
        // Loading only starts here. The ad is shown from onAdLoaded once it arrives, and by then
        // super.onBackPressed has already run; onDestroy drops it if it has not arrived yet.
        interstitialAd.loadAd();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Detaching the listener here stops later database changes from rebuilding the adapter for
        // an activity that is gone.
        databaseReference.removeEventListener(valueEventListener);
        adView.destroy();
        adView1.destroy();
        // Destroying the interstitial also covers a load started in onBackPressed that has not
        // finished.
        interstitialAd.destroy();
        super.onDestroy();
    }
    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // The dialog cannot be cancelled, so back and outside touches do not close it; only its
        // two buttons do. "Update" opens the store and "close" just dismisses, letting the user
        // keep using this screen.
        AlertDialog dialog =new  AlertDialog.Builder(Afterclicklast.this)
                .setTitle("New version available")
                .setMessage("A new version of All in One Gujarati App is available. Please Update to new Version")
                .setCancelable(false)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .create();
        dialog.show();


    }

    /**
     * Opens the given address with ACTION_VIEW, so whichever app handles it, usually the store or
     * a browser, gets it. Uri.parse does not check the string, and a URL with no handler would
     * make startActivity throw.
     */
    private void redirectStore(String updateUrl){
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // FLAG_ACTIVITY_NEW_TASK opens the target in its own task, apart from this activity's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The video is cued only on a fresh start, so a restored player keeps its current video
        // and position.
        if (!wasRestored){
            // The id is read again from the intent rather than from the local variable in
            // onCreate, so the "st" extra must still be present here.
            youTubePlayer.cueVideo(getIntent().getStringExtra("st"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Only a long toast is shown; the player is not retried, and the list and buttons keep
        // working.
        Toast.makeText(this,"Failured to Initialize Your Video.Check if you have a proper internet!",Toast.LENGTH_LONG).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The Up arrow enabled in onCreate is routed through onBackPressed, so it also starts the
        // interstitial load. The superclass result is still returned afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
