/*
 * Stand-in for the YouTubePlayer interface of the YouTube Android Player API, which no registry
 * serves. A plain stand-in: no video is played. Holds what EducationalVideoUI uses: the listener it
 * implements, the Provider type the listener receives, and cueVideo(String).
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Takes the video to show; the stand-in player keeps its id and shows it. */
    void cueVideo(String videoId);

    /** Told whether a player could be set up. */
    interface OnInitializedListener {

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    /** Something that sets up a player and hands it to a listener (YouTubePlayerFragment). */
    interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }
}
