/*
 * Shows a two-field sub centre profile form for population and number of ECs, fills it from a
 * server lookup and posts edits back. On view creation the local database is created and opened,
 * addFormListener binds the fields and reads the sc_id and anm_id preferences, and fetchDataWeb
 * posts the sid to pw.scProfileInfo so its callback can fill the fields. The submit button runs
 * hideKeyboard, checkAutoDateTime and isNetworkAvailable in turn, then validateDetails, which
 * calls uploadDataWeb to post to pw.scProfile. Both network paths share the dialog field for their
 * progress spinner. On a server error they show one no-connection layout whose OK returns the host
 * to its modules screen through HomeInterface. Exceptions caught in the form steps are appended to
 * a dated text log by createExceptionFile.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose host activity must implement HomeInterface, which supplies the header views and
 * the addModulesFrag navigation that every fetch and upload result dialog calls on OK.
 */
public class ScProfileUI extends Fragment {

    /**
     * Host cast from the attached activity in onAttach, so it stays null until the fragment is
     * attached.
     */
    private HomeInterface inter;
    private Context context;
    /**
     * Bound in addFormListener from the inflated layout; the fetch callback writes into them and
     * validateDetails and uploadDataWeb read them.
     */
    private EditText edtScPopulation, edtNoOfECInSc;
    /**
     * Created and opened in onViewCreated each time the view is built.
     */
    private LocalDataManager dataManager;

    /**
     * Status from the last upload response; it is reset to null before each parse, so a body that
     * fails to parse leaves it null.
     */
    private String str_resp_status = null;
    /**
     * Status from the last profile fetch, compared in the fetch callback against the three error
     * values and done.
     */
    private String str_fetch_resp_status = null;
    /**
     * Raw sc_pop and no_ec_sc strings from the fetch response; "N/A" or empty means no value and
     * leaves the matching field blank.
     */
    private String sc_pop = null, no_ec_sc = null;

    /**
     * Prefix of the exception log file name built by getLogFileName.
     */
    private String str_name = null;
    /**
     * Sub centre and ANM ids read from the Preferences store; they default to empty and are sent
     * as sid and anm_id in the request bodies.
     */
    private String sc_code_sp = "", anm_code_sp = "";
    /**
     * Progress spinner shared by fetch and upload; each call replaces it, and the callbacks
     * dismiss whatever instance the field holds when they run.
     */
    private ProgressDialog dialog = null;

    public Handler mHandler;

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private Menu menu = null;

    /**
     * Uses the Activity overload to set context and inter; the cast throws ClassCastException if
     * the host does not implement HomeInterface.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sc_profile_ui, container, false);
    }

    /**
     * Inflates the rtdas_ui menu, hides its uploadStatus item for this screen, and asks the
     * activity to rebuild its menu so the change shows.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        this.menu = menu;
        menu.findItem(R.id.uploadStatus).setVisible(false);
        getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The order matters: the header is set up, the database is created and then opened, and only
     * then are the form bound and the fetch started.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the header title and shows the back image, whose click asks for confirmation before
        // returning to the modules screen.
        inter.getHeaderTextView().setText("Sub Centre Profile");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Ask before going back to the previous page
                new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setIcon(R.drawable.info)
                        .setMessage("Do you want to go previous page?")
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

        // Creation must come before opening; an IOException from creation becomes an Error, which
        // propagates out of onViewCreated uncaught here.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            // SQLException is rethrown unchanged, so a failure to open the database also escapes
            // onViewCreated.
            throw sqle;
        }

        // addFormListener must run first because it binds the EditText fields the fetch callback
        // fills and loads sc_code_sp, which fetchDataWeb sends as sid.
        try {
            addFormListener();
            //[1] Fetch data From Server
            fetchDataWeb();
        } catch (Exception e) {
            // Only exceptions thrown synchronously while binding or starting the request reach
            // this catch; failures inside the async callbacks are handled there.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up both fields and the submit button in the current view, so getView() must be
     * non-null, which holds once onViewCreated runs.
     */
    private void addFormListener() {
        try {
            edtScPopulation = (EditText) getView().findViewById(R.id.edtScPopulation);
            edtNoOfECInSc = (EditText) getView().findViewById(R.id.edtNoOfECInSc);

            //Get the shared preference....
            SharedPreferences shared_data = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            // Missing preference keys give empty strings, which are still sent as they are in both
            // requests.
            sc_code_sp = shared_data.getString("sc_id", "");
            anm_code_sp = shared_data.getString("anm_id", "");
            System.out.println("shared_data = " + sc_code_sp + " , " + anm_code_sp);

            // Submit runs its gates in order: hide the keyboard, require automatic time, require a
            // connected network, then validate. A failed gate shows its own dialog and stops.
            getView().findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(getActivity());
                    if (checkAutoDateTime()) {
                        if (isNetworkAvailable(context)) {
                            //[2] validate, then upload Data On Server
                            validateDetails();
                        } else {
                            // The offline case shows only the no-connection layout; unlike the
                            // fetch and upload error dialogs, its OK keeps the user on the form.
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    //[1] Fetch data From Server
    private void fetchDataWeb() {
        // Posts {"sid": sc_code_sp} asynchronously; the callback, not this method, fills the form,
        // so the method returns before any data arrives.
        try {
            JsonObject jObj = new JsonObject();
            jObj.addProperty("sid", sc_code_sp);

            System.out.println("Json: " + jObj.toString());

            //Set up progress before call
            dialog = new ProgressDialog(getActivity());
            // The spinner can be closed with back but not by touching outside it; each callback
            // path dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // Builds a client that logs request and response bodies and headers; finalURL is
            // AppContext.URL_SYSTEM plus "mobile/" plus the endpoint name, passed whole to
            // callScProfile.
            ApiInterface mApiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            String param = "pw.scProfileInfo";
            String finalURL = AppContext.URL_SYSTEM + "mobile/" + param;
            Call<ResponseBody> mService = mApiService.callScProfile(finalURL, "" + jObj.toString());
            System.out.println("URL: " + finalURL);
            mService.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Skips everything when the fragment is detached, because the dialogs below
                    // need a live activity.
                    if (getActivity() == null) return;

                    if (response != null && response.body() != null) {

                        JSONObject jObject = null;
                        try {
                            // The body is read once, and any parse failure is swallowed, so the
                            // fields keep their previous values, which are null on a first fetch.
                            String str_value = response.body().string();
                            jObject = new JSONObject(str_value);
                            // getString throws when a key is absent. For example, a body with
                            // status done but no sc_pop sets the status and skips both values;
                            // sc_pop then stays null, the check below throws, and the error dialog
                            // appears.
                            str_fetch_resp_status = jObject.getString("status");
                            sc_pop = jObject.getString("sc_pop");
                            no_ec_sc = jObject.getString("no_ec_sc");
                            System.out.println("str_fetch_resp_status = " + str_fetch_resp_status + " , " + sc_pop + " , " + no_ec_sc);

                        } catch (Exception ex) {
                        }

                        try {
                            // A null status throws here and lands in the catch below, which shows
                            // the same dialog as a server error. Any status other than the three
                            // error values and done runs neither branch.
                            if (str_fetch_resp_status.equalsIgnoreCase("error") ||
                                    str_fetch_resp_status.equalsIgnoreCase("error_json") ||
                                    str_fetch_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_fetch_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();


                                // The check ignores case: sc_pop "1200" fills the field with 1200,
                                // while "N/A", "n/a" or "" clear it.
                                if ((!sc_pop.equalsIgnoreCase("N/A")) && (!sc_pop.equalsIgnoreCase(""))) {
                                    edtScPopulation.setText(sc_pop);
                                } else {
                                    edtScPopulation.setText("");
                                }

                                if ((!no_ec_sc.equalsIgnoreCase("N/A")) && (!no_ec_sc.equalsIgnoreCase(""))) {
                                    edtNoOfECInSc.setText(no_ec_sc);
                                } else {
                                    edtNoOfECInSc.setText("");
                                }

                            }
                        } catch (Exception ex) {
                            // Reached on a null status or when filling a field throws; like the
                            // server error path, its OK routes back to the modules screen.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        // A null response or body is treated as a failed fetch and handled the
                        // same way as an error status.
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The spinner is dismissed before the detached check, so it is closed even
                    // when no dialog can be shown.
                    call.cancel();
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Checks, in order, that the population is filled, that the EC count is filled, and that the
     * population is not below the EC count. Only when all three pass does it call uploadDataWeb.
     */
    private void validateDetails() {
        try {
            // The empty check runs before any parsing, so a blank field gets its own message
            // instead of being read as 0.
            if (edtScPopulation.getText().toString().equalsIgnoreCase("")) {
                edtScPopulation.requestFocus();
                Utility.showToast(context, "Please Enter Population in Sub Centre.");
            } else if (edtNoOfECInSc.getText().toString().equalsIgnoreCase("")) {
                edtNoOfECInSc.requestFocus();
                Utility.showToast(context, "Please Enter No. of EC in Sub Centre.");
            } else if (getInt(edtScPopulation) < getInt(edtNoOfECInSc)) {
                Utility.showToast(context, "Population in Sub Centre should be greater than  No. of EC in Sub Centre.");
                edtNoOfECInSc.requestFocus();
                // Clearing the EC field makes the user enter it again before the next submit.
                edtNoOfECInSc.setText("");
            } else {
                //upload Data On Server
                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    //[2] upload Data On Server
    private void uploadDataWeb() {
        // Sends sid, anm_id and both field values to pw.scProfile; each field's text passes
        // through checkData, then checkDataOpposite, then Utility.checkVal.
        System.out.println("uploadDataWeb.....");
        try {
            JsonObject jObj = new JsonObject();
            jObj.addProperty("sid", sc_code_sp);
            jObj.addProperty("anm_id", anm_code_sp);
            // For example, typed text 12\3 loses its backslash in checkDataOpposite and reaches
            // checkVal as 123.
            jObj.addProperty("sc_pop", Utility.checkVal(checkDataOpposite(checkData(edtScPopulation.getText().toString()))));
            jObj.addProperty("no_ec_sc", Utility.checkVal(checkDataOpposite(checkData(edtNoOfECInSc.getText().toString()))));

            System.out.println("sc_profile_Json : " + jObj.toString());
            //Set up progress before call
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            ApiInterface mApiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            String param = "pw.scProfile";
            String finalURL = AppContext.URL_SYSTEM + "mobile/" + param;
            // The upload goes through callDirectChildReg, with the full URL and the JSON string as
            // its arguments.
            Call<ResponseBody> mService = mApiService.callDirectChildReg(finalURL, "" + jObj.toString());
            System.out.println("URL: " + finalURL);
            mService.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (getActivity() == null) return;

                    // Follows the fetch callback's outcomes: a parsed status, the error dialog for
                    // error values or parse trouble, and the error dialog for an empty body.
                    if (response != null && response.body() != null) {

                        JSONObject jObject = null;
                        try {
                            // The reset stops a done status from an earlier upload from counting
                            // as success. An unparseable body leaves null, which throws below and
                            // shows the error dialog.
                            str_resp_status = null;
                            String str_value = response.body().string();
                            jObject = new JSONObject(str_value);
                            str_resp_status = jObject.getString("status");
                            System.out.println("RESPONSE = " + str_resp_status);

                        } catch (Exception ex) {
                        }

                        try {
                            if (str_resp_status.equalsIgnoreCase("error") ||
                                    str_resp_status.equalsIgnoreCase("error_json") ||
                                    str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File successfully uploaded in the server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception ex) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Same order as the fetch failure path: the spinner is closed first, then the
                    // detached check runs.
                    call.cancel();
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Parses the field as an int and gives 0 for empty text. It also gives 0 for text
     * Integer.valueOf rejects, such as "12a" or a number above 2147483647; rejected text is logged
     * too.
     */
    private int getInt(EditText et) {
        int i = 0;
        try {
            if (!et.getText().toString().equalsIgnoreCase("")) {
                i = Integer.valueOf(et.getText().toString());
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return i;
    }

    /**
     * True only when an active network exists and reports connected; with no active network it
     * returns false without calling isConnected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (mgr.getActiveNetworkInfo() != null &&
                mgr.getActiveNetworkInfo().isConnected());
    }

    /**
     * The regex is the literal sequence of two slashes followed by a quote, removed wherever it
     * occurs; a lone quote stays. For example, a//'b becomes ab.
     */
    private String checkData(String str) {
        return str.replaceAll("//'", "");
    }

    /**
     * The Java string "\\\\" is the regex \\, which matches one backslash, so every backslash is
     * removed.
     */
    private String checkDataOpposite(String str) {
        return str.replaceAll("\\\\", "");
    }

    //TO HIDE KEYBOARD
    public void hideKeyboard(Activity activity) {
        // The caller passes getActivity(), so this runs only while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //Nothing to hide when no view currently has focus
        if (view != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //AUTO Date Time ENABLE OR NOT
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressWarnings("deprecation")
    private boolean checkAutoDateTime() {
        // Returns true only when automatic time is on. API 17 and later read Settings.Global and
        // older ones read Settings.System, each defaulting to 0, meaning off, when the setting is
        // absent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int autoDate = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (autoDate == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system date settings. Nothing here reacts to the return, so
                        // the user taps submit again, which rechecks the setting.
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
            } else {
                return true;
            }
        } else {
            int autoDate = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0);
            if (autoDate == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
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
            } else {
                return true;
            }
        }
        // Reached only after a dialog has been shown in either branch.
        return false;
    }


    //Builds the log file name from the current date
    private String getLogFileName() {
        // Builds the name from str_name, an underscore and today's date as dd-MM-yyyy, so one log
        // file collects a day's errors. It returns null if building the name throws.
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = mngr.getDeviceId();
            return str_name + "_" + mdformat.format(calendar.getTime());
        } catch (Exception e) {
            // Logs under str_name alone, so this path does not call getLogFileName again and
            // recurse.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, str_name, getClass().getName());
        }
        return null;
    }


    /**
     * Appends one block per exception, with a time banner from Utility.getTime1, the class, the
     * line and the exception text, to fileName plus .txt under Utility.getRTDASPathsuper(). The
     * true flag on FileWriter keeps earlier entries.
     */
    private void createExceptionFile(int intLineNo, Exception exception, String fileName, String className) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + fileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + exception);
        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            // Closing flushes the buffered writer; out is null only when opening the file failed.
            if (out != null) {
                out.close();
            }
        }
    }
}
