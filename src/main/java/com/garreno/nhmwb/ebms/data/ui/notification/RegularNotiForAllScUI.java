/*
 * A Fragment screen for the "Notification for all Sub-Center" view. It requires a host activity
 * that implements HomeInterface, which supplies the header title and image and the navigation back
 * to the search fragment. When its view is created it opens the local database through
 * LocalDataManager and then reads the user name and village code from shared preferences. The
 * database opened in onViewCreated is closed again in onDestroyView.
 */
package com.garreno.nhmwb.ebms.data.ui.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.WBMCTS;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.io.IOException;

public class RegularNotiForAllScUI extends Fragment {

    /**
     * Set from the host activity in onAttach and used to build the warning dialog and the database
     * manager.
     */
    private Context context;
    private int count = 1;
    private LocalDataManager dataManager;
    private String str_anm_code = "", str_resp_status = null, str_usr_nm = null;
    private String vill_code = null;
    private ProgressDialog dialog = null;
    private String startTime = null;
    private String dateImei = null, fileId = null;
    private Menu menu = null;
    private UserDataHelper helper = null;
    private TextView txtNotiMsg;

    /**
     * The host activity as HomeInterface, set in onAttach; every header call in onViewCreated goes
     * through it.
     */
    private HomeInterface inter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // The cast throws ClassCastException when the host activity does not implement
        // HomeInterface, so only such activities can host this fragment.
        inter = (HomeInterface) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regular_noti_for_all_sc_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes; onAttach still runs again with the
        // new activity, refreshing context and inter.
        setRetainInstance(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    WBMCTS mApp;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Safe to use inter here because onAttach always runs before onViewCreated.
        inter.getHeaderTextView().setText("Notification for all Sub-Center");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header image asks for confirmation before leaving; "No" only closes
                // the dialog and leaves the screen as it is.
                new AlertDialog.Builder(context).setTitle("Warning!")
                        .setIcon(R.drawable.warn).setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The two shared AppContext values are cleared before
                                // addSearchFrag(true) switches to the search screen.
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addSearchFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        ScrollView sc = (ScrollView) getActivity().findViewById(R.id.scroll);

        try {
            // A failed createDataBase is turned into an Error, which is not caught here and ends
            // the app rather than leaving the screen without a database.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            // An SQLException from opening the database is rethrown unchanged, so it also
            // propagates out of onViewCreated.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // Must come after the view exists, because addFormListener looks up txtNotiMsg through
        // getView().
        addFormListener();

    }

    @Override
    public void onDestroyView() {
        // Setting the field to null after closing means a second onDestroyView, or one after a
        // failed open, does nothing.
        if (dataManager != null) {
            dataManager.close();
            dataManager = null;
        }
        super.onDestroyView();
    }

    private void addFormListener() {
        try {


            // Both values come from the "Preferences" file and default to an empty string when the
            // key has never been stored.
            str_usr_nm = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("usr_name", "");
            vill_code = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("vill_code", "");
            txtNotiMsg = (TextView) getView().findViewById(R.id.txtNotiMsg);

        } catch (Exception e) {
            // Any exception here, such as getActivity() or getView() returning null, is only
            // printed; the fields keep their earlier values.
            System.out.println("ERROR : " + e.getMessage());
        }

    }


}
