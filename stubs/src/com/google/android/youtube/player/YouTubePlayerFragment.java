/*
 * Stand-in for YouTubePlayerFragment of the YouTube Android Player API, which no registry serves.
 * A plain stand-in: no video is played and no server is reached. A platform (android.app) Fragment,
 * placed by EducationalVideoUI's layout, whose initialize(key, listener) at once hands the listener
 * a player. That player keeps the id of the cued video and shows it as text where the video would be.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private String cuedVideoId = "";
    private TextView txtVideo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        txtVideo = new TextView(getActivity());
        txtVideo.setGravity(Gravity.CENTER);
        txtVideo.setText(cuedVideoId);
        return txtVideo;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
                if (txtVideo != null) {
                    txtVideo.setText(videoId);
                }
            }
        }, false);
    }
}
