/*
 * Plays one educational video inside a VideoView with standard media controls. onAttach stores the
 * host as HomeInterface. onViewCreated sets the header and a back prompt that returns to the
 * educational video FAQ fragment. It then calls init, which reads a URI string saved under
 * "file_path" in the "Preferences" file and hands it to playVideo.
 */
package com.garreno.nhmwb.ebms.data.ui.edu_video_faq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

public class DisplayEduVideoUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private String file_path = "";
    private VideoView vid;
    private ProgressDialog dialog = null;
    private Menu menu = null;

    @Override
    public void onAttach(Activity activity) {
        context = activity;
        super.onAttach(activity);
        inter = (HomeInterface) activity;
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_display_edu_video_ui, container, false);
    }

    // this will create the action menu tool bar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With false, the rtdas_ui menu from onCreateOptionsMenu is not shown on this screen.
        setHasOptionsMenu(false);
        inter.getHeaderTextView().setText("Educational Visual FAQ");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("Information")
                        .setIcon(R.drawable.info)
                        .setMessage("Do you want to go previous page?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Returns to the FAQ list rather than to the modules screen.
                                inter.addEduVideoFaqFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        init();
    }

    private void init() {
        vid = (VideoView) getView().findViewById(R.id.videoView1);
        // A missing key yields an empty string, which is still parsed and passed to the player
        // unchanged.
        file_path = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("file_path", "");
        System.out.println("Path = " + file_path);
        playVideo(file_path);
    }

    public void playVideo(final String uriPath) {
        // The controller is attached before start so that play, pause and seek controls are
        // available once playback begins.
        MediaController mc = new MediaController(context);
        vid.setMediaController(mc);
        Uri video = Uri.parse(uriPath);
        vid.setVideoURI(video);
        vid.start();
    }
}
