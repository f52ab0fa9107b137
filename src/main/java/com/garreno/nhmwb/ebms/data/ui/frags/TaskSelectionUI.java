/*
 * Lets the user choose which task screen to open, the pregnant woman screen or the child care
 * screen, through HomeInterface calls on the host activity. Each button first requires automatic
 * date and time to be on. The header image, made visible here, asks for confirmation before
 * returning to the modules screen.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

/**
 * Chooses between the pregnant woman and the child care task screens. Both return here from
 * their header image.
 */
public class TaskSelectionUI extends Fragment {
    /**
     * Context for the exit confirmation dialog, set in onAttach.
     */
    private Context context;
    private HomeInterface inter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // Throws ClassCastException unless the host implements HomeInterface, which every
        // navigation call on this screen goes through.
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_selection_ui, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);

        inter.getHeaderTextView().setText("Task Selection");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Overwrites whatever listener the previous screen put on the shared header image, so it
        // now applies this screen's exit confirmation.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only "Yes" leaves; "No" closes the dialog and stays on this
                                // screen.
                                inter.addModulesFrag(true);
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

        view.findViewById(R.id.btnPregnantWoman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When automatic time is off, the helper shows its own dialog and returns false,
                // so no task screen opens on this tap.
                if (checkAutoDateTime()) {
                    inter.addPregnantWomanFrag(true);
                }
            }
        });

        view.findViewById(R.id.btnChildCare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    // Same guard as the pregnant woman button; the two differ only in which
                    // HomeInterface method opens the next screen.
                    inter.addChildCareFrag(true);
                }
            }
        });
    }

    private boolean checkAutoDateTime() {
        // If the setting is absent, the default 0 applies and the check fails, which blocks both
        // buttons.
        if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
            return true;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
        alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                dialog.cancel();
            }
        });
        alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
        // Returns as soon as the dialog is shown; it does not wait for the user's choice, so the
        // user must tap the task button again.
        return false;
    }
}
