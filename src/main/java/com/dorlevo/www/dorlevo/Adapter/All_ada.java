/*
 * Shows a list of Jk items as tappable rows of their names, inflating one row layout per item and
 * binding each row's text from getName1. A tap starts Afterclicklast with the adapter's category
 * number plus the tapped item's name and video id. small_ada reuses all of this and changes only
 * the row layout, through the package-private constructor.
 */
package com.dorlevo.www.dorlevo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlevo.www.dorlevo.Activity.Afterclicklast;
import com.dorlevo.www.dorlevo.Jk;
import com.dorlevo.www.dorlevo.R;

import java.util.ArrayList;

/**
 * One row per item, showing its name. A tap opens Afterclicklast for that item in this category.
 */
public class All_ada extends RecyclerView.Adapter<All_ada.ViewHolder> {
    Context context;
    ArrayList<Jk> list;
    /**
     * The category number sent on with every tap, the same for all rows of this adapter.
     */
    int key;
    private final int rowLayout;

    public All_ada(Context context, ArrayList<Jk> list, int key) {
        this(context, list, key, R.layout.all_row);
    }

    /**
     * Lets a subclass such as small_ada pick another row layout; the layout must still hold a
     * TextView with id txt_name.
     */
    All_ada(Context context, ArrayList<Jk> list, int key, int rowLayout) {
        this.context = context;
        this.list = list;
        this.key = key;
        this.rowLayout = rowLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read at bind time and captured by the listener, so each row's tap sends the
        // item it was last bound to.
        final Jk item = list.get(position);
        holder.txt.setText(item.getName1());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Afterclicklast parses "key" with Integer.parseInt, so it goes as a String.
                Intent i = new Intent(context, Afterclicklast.class);
                i.putExtra("key", String.valueOf(key));
                i.putExtra("str", item.getName1());
                i.putExtra("st", item.getLink1());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the given list object itself and redraws every row, so a filtered list can replace
     * the shown one in a single call.
     */
    public void updateList(ArrayList<Jk> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt;

        ViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt_name);
        }
    }
}
