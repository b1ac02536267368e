/*
 * Stand-in for Facebook Audience Network's banner, an ad service that no run here may reach: a
 * plain grey box of the banner's height that never shows an ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.heightDp * density)));
    }

    /** No ad is served: the box stays empty. */
    public void loadAd() {
    }

    /** Nothing was loaded, so nothing is released. */
    public void destroy() {
    }
}
