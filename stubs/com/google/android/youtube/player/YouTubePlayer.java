/*
 * Stand-in for the YouTube Android Player API's player, which no registry serves.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult youTubeInitializationResult);
    }
}
