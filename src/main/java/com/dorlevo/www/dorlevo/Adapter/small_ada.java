package com.dorlevo.www.dorlevo.Adapter;

import android.content.Context;

import com.dorlevo.www.dorlevo.Jk;
import com.dorlevo.www.dorlevo.R;

import java.util.ArrayList;

/**
 * The horizontal row of a category's items under a video; rows and taps work as in All_ada.
 */
public class small_ada extends All_ada {

    public small_ada(Context context, ArrayList<Jk> list, int key) {
        super(context, list, key, R.layout.small_row);
    }
}
