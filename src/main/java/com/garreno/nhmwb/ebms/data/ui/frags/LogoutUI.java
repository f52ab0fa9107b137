/*
 * Asks the user to confirm logout and then logs out against the server. When the view is created,
 * it first requires the device's automatic date and time setting to be on, and only then shows a
 * Yes/No confirmation. Yes sends the stored user name and password through Retrofit. A
 * case-insensitive "done" reply shows a success dialog whose OK clears the stored credentials and
 * opens the login fragment through HomeInterface. An "error" reply shows a toast, and any other
 * reply, an empty body, an exception or a network failure shows an error dialog whose OK returns
 * to the modules fragment. The progress dialog field is shared between logoutUser and its
 * callback.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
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
import retrofit2.Retrofit;

public class LogoutUI extends Fragment {
    private Context context;
    /**
     * Host activity cast from onAttach, used for the header text and for fragment navigation.
     */
    private HomeInterface inter;
    /**
     * Spinner created in logoutUser and dismissed from the Retrofit callback.
     */
    private ProgressDialog dialog = null;
    private Menu menu = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // The cast throws ClassCastException unless the host activity implements HomeInterface.
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logout_ui, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no options menu, the rtdas_ui inflation in onCreateOptionsMenu is not run for this
        // fragment.
        setHasOptionsMenu(false);

        inter.getHeaderTextView().setText("Logout");


        // If auto time is off, checkAutoDateTime shows its own settings dialog and no logout
        // prompt appears.
        if (checkAutoDateTime()) {
            new AlertDialog.Builder(context).setTitle("Confirmation!")
                    .setIcon(R.drawable.questions)
                    .setMessage("Do you want to logout?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The confirmation is dismissed before the request starts, so only the
                            // spinner is on screen while it runs.
                            logoutUser();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining returns the user to the modules fragment without
                            // contacting the server.
                            noLogout();
                        }
                    }).show();
        }

    }

    /**
     * Shows a spinner, reads the saved credentials and sends the logout request asynchronously;
     * all outcomes are handled in the enqueued callback.
     */
    private void logoutUser() {
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // Back can dismiss the spinner, but the request keeps running and the callback still
        // fires.
        dialog.setCancelable(true);
        dialog.setMessage("Your mobile is being logged out. Please Wait...");
        dialog.show();

        // Same preference file that setFirsLaunchFlag clears after a successful logout; a missing
        // key reads as an empty string, so an empty name and password are sent.
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String usr_name = preferences.getString("usr_name", "");
        String usr_pwd = preferences.getString("usr_pwd", "");
        System.out.println("Log out = " + usr_name);

        Retrofit retrofit = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false);

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        // AppContext.USER_LOGOUT goes with the credentials; the server reply is read as a plain
        // string.
        Call<String> call = apiInterface.callLogOut(AppContext.USER_LOGOUT, usr_name, usr_pwd);

        // The request runs off the main thread and Retrofit delivers onResponse or onFailure on
        // the Android main thread, so the callbacks can touch views and dialogs.
        call.enqueue(new Callback<String>() {

            @SuppressWarnings("static-access")
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // The spinner is closed first so that no branch below leaves it showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Every branch below builds a dialog or toast from getActivity(), so nothing is
                // shown once the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                // A reply with no body, such as a non-2xx response, takes the generic error branch
                // at the end.
                if (response != null && response.body() != null) {
                    try {

                        String result = response.body();
                        // Matching ignores case, so "ERROR" or "Error" also take this branch;
                        // unlike the other failure paths it only shows a toast and does not
                        // navigate.
                        if (result.equalsIgnoreCase("error")) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), result = "Unable to logout. Please try again later!", Toast.LENGTH_LONG).show();
                        } else if (result.equalsIgnoreCase("done")) {
                            System.out.println("Data :::: " + result);
                            call.cancel();
                            dialog.dismiss();
                            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            // Setting Dialog Title
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Logged Out Successfully.");
                            // Touching outside does not close the dialog, so navigation happens
                            // only through OK.
                            alertDialog.setCanceledOnTouchOutside(false);
                            // Setting OK Button
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Credentials are cleared and the login fragment opened before
                                    // the dialog closes and AppContext.SC_ID is reset.
                                    getTaskSelected();
                                    dialog.cancel();
                                    AppContext.SC_ID = "";
                                }
                            });

                            // Showing Alert Message
                            alertDialog.show();
                        } else {
                            dialog.dismiss();
                            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            // Setting Dialog Title
                            alertDialog.setTitle("Error");
                            // Setting Dialog Message
                            alertDialog.setMessage("Unable to logout. Please try again later!");
                            alertDialog.setCanceledOnTouchOutside(false);
                            // Setting OK Button
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    noLogout();
                                    dialog.cancel();
                                }
                            });

                            // Showing Alert Message
                            alertDialog.show();
                        }
                    } catch (final Exception ex) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        call.cancel();
                        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        // Setting Dialog Title
                        alertDialog.setTitle("Error");
                        // Setting Dialog Message
                        alertDialog.setMessage("Unable to logout. Please try again later!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        // Setting OK Button
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                noLogout();
                                dialog.cancel();
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    call.cancel();
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    // Setting Dialog Title
                    alertDialog.setTitle("Error");
                    // Setting Dialog Message
                    alertDialog.setMessage("Unable to logout. Please try again later!");
                    alertDialog.setCanceledOnTouchOutside(false);
                    // Setting OK Button
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            noLogout();
                            dialog.cancel();
                        }
                    });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                call.cancel();
                if (getActivity() == null) {
                    return;
                }
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                // Setting Dialog Title
                alertDialog.setTitle("Error");
                // Setting Dialog Message
                alertDialog.setMessage("Unable to logout. Please try again later!");
                alertDialog.setCanceledOnTouchOutside(false);
                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Failure returns to the modules fragment, leaving the stored credentials
                        // intact.
                        noLogout();
                        dialog.cancel();
                    }
                });

                // Showing Alert Message
                alertDialog.show();
            }
        });
    }

    /**
     * Called only after a confirmed "done" reply: wipes the stored login data, then replaces the
     * screen with the login fragment.
     */
    private void getTaskSelected() {
        setFirsLaunchFlag();
        inter.addLoginFrag(true);
    }

    /**
     * Shared exit for every declined or failed logout.
     */
    private void noLogout() {
        inter.addModulesFrag(true);
    }

    /**
     * Marks the next launch as first-launch and blanks the language, user name and password keys
     * read in logoutUser.
     */
    private void setFirsLaunchFlag() {
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstLaunch", true);
        editor.putString("str_user_lang", "");
        editor.putString("usr_name", "");
        editor.putString("usr_pwd", "");
        // commit writes synchronously, so the preferences are updated before addLoginFrag runs.
        editor.commit();
    }

    /**
     * Returns true only when automatic network time is on. Otherwise it returns false and shows a
     * dialog offering the date settings screen. API 17 and later read Settings.Global, and earlier
     * versions read Settings.System, because the setting is stored in a different table.
     */
    @TargetApi(17)
    private boolean checkAutoDateTime() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= 17) {
            // The default 0 treats a missing setting the same as auto time being off.
            int i = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (i == 0) {
                flag = false;
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                // Setting Dialog Title
                alertDialog.setTitle("Error");
                // Setting Dialog Message
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // Setting Settings Button
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        // Request code 0 is passed, but this fragment does not override
                        // onActivityResult, so the confirmation is not re-shown on return.
                        startActivityForResult(i, 0);
                        dialog.cancel();
                    }
                });
                // Cancel only closes the dialog; the fragment stays on screen without a logout
                // prompt.
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                // Showing Alert Message
                alertDialog.show();
            } else {
                flag = true;
            }
        } else {
            int i = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0);
            if (i == 0) {
                flag = false;
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                // Setting Dialog Title
                alertDialog.setTitle("Error");
                // Setting Dialog Message
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // Setting Settings Button
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(i, 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                // Showing Alert Message
                alertDialog.show();
            } else {
                flag = true;
            }
        }
        return flag;
    }
}
