/*
 * Stand-in for the YouTube Android Player API's player fragment: no video can play here, so its
 * view is a plain black box that shows the id of the cued video.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView box;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        box = new TextView(inflater.getContext());
        box.setBackgroundColor(Color.BLACK);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        return box;
    }

    /** Reports success on the main thread with a player that shows what it cues. */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                box.setText(videoId);
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
            }
        });
    }
}
