/*
 * Stand-in for Facebook Audience Network's full-screen ad, an ad service that no run here may
 * reach: every load answers "No fill".
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers the listener's onError on the main thread, unless destroyed before then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    /** Drops the listener, so a load under way calls nothing. */
    public void destroy() {
        listener = null;
    }
}
