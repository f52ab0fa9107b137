/*
 * Lets the signed-in user change their password. A button tap first requires automatic date and
 * time to be on. validateDetails then checks the three fields locally, and only after that does
 * changePassword send the user name, current password and new password to the server through
 * Retrofit. Credentials live in the private "Preferences" file under usr_name and usr_pwd. The
 * typed current password must match usr_pwd, and usr_pwd is overwritten only when the server
 * replies "done". Both outcomes end in a dialog, and success returns to the modules screen through
 * HomeInterface.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the ANM's password on the server. Reached from the options-menu item chngPwd. On "done"
 * the new password replaces usr_pwd, which LogoutUI sends at logout.
 */
public class ChangePasswordUI extends Fragment {
    /**
     * Set in onAttach and used to build dialogs, including from the header click listener.
     */
    private Context context;
    /**
     * The host activity seen through HomeInterface; it owns the shared header views and the screen
     * switching.
     */
    private HomeInterface inter;
    /**
     * Progress dialog of the request in flight, kept in a field so both Retrofit callbacks can
     * dismiss it; null until the first request.
     */
    private ProgressDialog dialog = null;
    private EditText edtCurrPwd, edtNewPwd, edtConfNewPwd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // The cast throws ClassCastException if the host does not implement HomeInterface, so that
        // mistake surfaces at attach time rather than at the first header or navigation call.
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password_ui, container, false);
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

        inter.getHeaderTextView().setText("Change Password");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Replaces the shared header image's click listener, so tapping it now asks before leaving
        // for the modules screen; nothing is sent to the server.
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

        edtCurrPwd = view.findViewById(R.id.edtCurrPwd);
        edtNewPwd = view.findViewById(R.id.edtNewPwd);
        edtConfNewPwd = view.findViewById(R.id.edtConfNewPwd);

        view.findViewById(R.id.btnChngPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When automatic time is off, checkAutoDateTime shows its own dialog and returns
                // false, so this tap does nothing more; the user taps again after changing the
                // setting.
                if (checkAutoDateTime()) {
                    validateDetails();
                }
            }
        });
    }

    // Checks the three fields in order; the first failure shows its message and stops.
    private void validateDetails() {
        // Opened here so the typed current password can be compared with the stored usr_pwd; the
        // same file is written after a successful change.
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String str_curr_pwd = edtCurrPwd.getText().toString();
        String str_new_pwd = edtNewPwd.getText().toString();
        String str_conf_pwd = edtConfNewPwd.getText().toString();

        // Comparing with "" is only an emptiness test; nothing is trimmed, so a password of spaces
        // passes and is sent as typed.
        if (str_curr_pwd.equalsIgnoreCase("")) {
            edtCurrPwd.requestFocus();
            Toast.makeText(getActivity(), "Please Enter Current Password!", Toast.LENGTH_SHORT).show();
        } else if (str_new_pwd.equalsIgnoreCase("")) {
            edtNewPwd.requestFocus();
            Toast.makeText(getActivity(), "Please Enter New Password!", Toast.LENGTH_SHORT).show();
        } else if (str_conf_pwd.equalsIgnoreCase("")) {
            edtConfNewPwd.requestFocus();
            Toast.makeText(getActivity(), "Please Confirm New Password!", Toast.LENGTH_SHORT).show();
        } else if (!str_curr_pwd.equals(preferences.getString("usr_pwd", ""))) {
            edtCurrPwd.requestFocus();
            Toast.makeText(getActivity(), "You have entered wrong Current Password!", Toast.LENGTH_SHORT).show();
        } else if (!str_new_pwd.equals(str_conf_pwd)) {
            edtConfNewPwd.requestFocus();
            Toast.makeText(getActivity(), "New Password and Confirm Password do not match!", Toast.LENGTH_SHORT).show();
        } else {
            // Passes the confirm value as the new password; the check above guarantees it equals
            // the new-password field.
            changePassword(preferences.getString("usr_name", ""), str_curr_pwd, str_conf_pwd);
        }
    }

    private void changePassword(String usr_name, String curr_pwd, final String conf_new_pwd) {
        // Taken while still attached, since getActivity() can return null by the time the reply
        // arrives.
        final Context appContext = getActivity().getApplicationContext();
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog, but the call keeps running and its reply is still handled
        // below.
        dialog.setCancelable(true);
        dialog.setMessage("Your password is being changed. Please Wait...");
        dialog.show();

        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = apiInterface.callChangePassword(AppContext.USER_CHANGE_PWD_URL, usr_name, curr_pwd, conf_new_pwd);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they may touch views and dialogs.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // body() is null for non-2xx replies, so those take the error branch; the match
                // ignores case, so "DONE" also counts as success.
                if (response.body() != null && response.body().equalsIgnoreCase("done")) {
                    // The stored password must follow the server, or logout sends the old one,
                    // also when the screen has gone before the reply.
                    SharedPreferences.Editor editor = appContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                    editor.putString("usr_pwd", conf_new_pwd);
                    editor.commit();
                    // Preferences are already updated at this point; only the confirmation dialog
                    // needs a live activity.
                    if (getActivity() == null) {
                        return;
                    }

                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Password changed successfully.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // OK also leaves this screen for the modules screen.
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                } else {
                    // "error" and any other reply
                    showError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                call.cancel();
                showError();
            }
        });
    }

    private void showError() {
        // The reply can arrive after the fragment is detached; in that case no dialog is shown.
        if (getActivity() == null) {
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("Unable to change password. Please try again later!");
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    private boolean checkAutoDateTime() {
        // AUTO_TIME is non-zero when the device sets its clock automatically; if the setting is
        // absent, the default 0 counts as off.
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
        // Returns right after showing the dialog without waiting for the user's choice, so the
        // caller stops for this tap.
        return false;
    }
}
