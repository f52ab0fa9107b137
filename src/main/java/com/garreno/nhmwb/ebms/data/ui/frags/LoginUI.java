/*
 * Runs the login screen: it checks that the device uses automatic time, posts the entered name and
 * password to the login endpoint, and on success downloads and stores the user's ANMDetails row,
 * village list and ASHA list before handing over to the modules screen. Each step starts the next
 * one from its own callback: loginUser, then getPlaceData and updateLocalDb, getVlDetails,
 * getPlaceVlData and insertVillDb, getAshaDetails, getPlaceAshaData and updateLocalAshaDb, and
 * finally getTaskSelected. A failed request, a rejecting or "no_data" reply, or an unparseable
 * payload ends the chain, at most with a dialog, a toast or a log entry. So the modules screen
 * opens only when all three replies parse. The fields str_name, str_pwd and dialog are shared by
 * these steps, and errors in the UI steps are appended to a text log named after the user and the
 * day.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginUI extends Fragment {

    /**
     * Set in onAttach and used later for the database helper, the no-connection dialog layout and
     * the AsyncTask arguments.
     */
    private Context context = null;
    private EditText edtUsrNm = null, edtUsrPwd = null;
    private CheckBox chkUsrPwd = null;
    /**
     * Filled from the text fields on every Proceed tap that passes the auto-time check. They are
     * read later by the login post, both download calls, the log file name and the saved
     * preferences, and they stay null before the first such tap.
     */
    private String str_name = null, str_pwd = null;
    private LocalDataManager dataManager = null;
    private HomeInterface inter = null;
    /**
     * Shared by the login step and both download steps. Each step replaces it with a new progress
     * dialog, and each callback dismisses whatever instance the field holds when it runs.
     */
    private ProgressDialog dialog = null;
    private Menu menu = null;
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public Handler mHandler;

    //When Fragment is launched
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement HomeInterface, or this cast throws ClassCastException
        // on attach. inter supplies the header views and the fragment switching used once login
        // succeeds.
        inter = (HomeInterface) context;
    }

    //fragment screen layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_ui,container,false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        this.menu = menu;
        // The uploadStatus item is hidden on this screen. invalidateOptionsMenu asks the activity
        // to rebuild its menu so the change shows.
        menu.findItem(R.id.uploadStatus).setVisible(false);
        getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    //When view is created
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("ANM Login (Live Version 13, 2.2)");
        inter.getHeaderImageView().setVisibility(View.GONE);
        try {
            // Method to create the Database is called
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            // A failed database copy or creation becomes an Error, which stops the fragment
            // instead of letting it continue without a local database.
            throw new Error("Unable to create database");
        }

        //If db is available, it tries to open it
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            // The SQLException is rethrown unchanged, so an open failure propagates out of
            // onViewCreated rather than reaching the logging handler used for init.
            throw sqle;

        }

        //initialise UI, it is main method
        try {
            init();
        } catch(Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            // str_name is still null at this point, so the log name comes out as "null_" followed
            // by the dd-MM-yyyy date. An error during init therefore lands in a file like
            // null_dd-MM-yyyy.txt.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, getLogFileName(), getClass().getName());
        }

    }

    //initialises all user added UI
    private void init() {
        try {
            edtUsrNm = getView().findViewById(R.id.edtUsrNm);
            edtUsrPwd = getView().findViewById(R.id.edtUsrPwd);
            chkUsrPwd = getView().findViewById(R.id.chkUsrPwd);


            getView().findViewById(R.id.btnProceed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // validateDetails runs only when checkAutoDateTime returns true. Otherwise
                    // that method has already shown its dialog, and the user must tap Proceed
                    // again after changing the setting.
                    if (checkAutoDateTime()) {
                        validateDetails();
                    }
                }
            });

            chkUsrPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When checked, the password shows as plain text. When unchecked, it is masked
                    // again.
                    if (isChecked) {
                        edtUsrPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        edtUsrPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, getLogFileName(), getClass().getName());
        }

    }

    //validates user credentials
    private void validateDetails() {
        try {
            // Both values overwrite the shared fields on each tap, even when the checks below then
            // fail.
            str_name = edtUsrNm.getText().toString();
            str_pwd = edtUsrPwd.getText().toString();

            boolean validation = true;

            // equalsIgnoreCase("") matches only an empty string, so a name made of spaces passes.
            // The name is checked before the password, and one tap shows at most one toast.
            if (str_name.equalsIgnoreCase("")) {
                validation = false;
                edtUsrNm.requestFocus();
                Toast.makeText(getActivity(), "Please Enter User Name!", Toast.LENGTH_SHORT).show();
            } else if (str_pwd.equalsIgnoreCase("")) {
                validation = false;
                edtUsrPwd.requestFocus();
                Toast.makeText(getActivity(), "You have entered wrong Password!", Toast.LENGTH_SHORT).show();
            }

            if (validation) {
                // insertUserId runs before the server has checked the credentials. So mst_user_id
                // and AppContext.BOO_DB_UPGRADE change even when the login is later rejected.
                insertUserId(str_name); // user id is inserted

                // This prints the flag that insertUserId has just set to true.
                String login_db_check = String.valueOf(AppContext.BOO_DB_UPGRADE);
                System.out.println("login_db_check = " + login_db_check);

                loginUser(); // user credentials are checked against the server
            }

        } catch(Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, getLogFileName(), getClass().getName());
        }

    }

    //logins a user
    private void loginUser() {
        try {
            // The dialog stays up until one of the callback branches dismisses it.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("You are being logged in. Please Wait............");
            dialog.show();

            OkHttpClient client = new OkHttpClient();

            // Sent as form fields rather than JSON. Both values pass through Utility.checkData2
            // first.
            FormBody formBody = new FormBody.Builder()
                    .add("user_name", Utility.checkData2(str_name))
                    .add("user_pwd", Utility.checkData2(str_pwd))
                    .build();

            Request request = new Request.Builder()
                    .url(AppContext.USER_LOGIN_URL)
                    .post(formBody)
                    .build();

            // enqueue returns at once, and OkHttp calls back on a worker thread. That is why both
            // callbacks switch to the UI thread with runOnUiThread before touching dialogs.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();

                    final Activity activity = getActivity();
                    // getActivity returns null once the fragment is detached, for example when the
                    // user leaves while the request is pending. Nothing is shown then, and the
                    // progress dialog is not dismissed here.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Here dialog is the alert's own DialogInterface
                                        // parameter, which shadows the progress dialog field.
                                        dialog.cancel();
                                    }
                                });
                                alertDialog1.show();
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }

                @Override
                public void onResponse(Call call, final Response httpResponse) throws IOException {
                    // string() reads the whole body on the worker thread. This happens before the
                    // detach check, so the body is consumed even when the result is then dropped.
                    final String response = httpResponse.body().string();
                    System.out.println(response);
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replies are compared ignoring case. "error_login" and "error" give
                            // the same message, and "logged_in" gives its own. Any other text is
                            // treated as the data payload.
                            if (response.equalsIgnoreCase("error_login")) {
                                try {
                                    dialog.dismiss();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please enter valid User credentials!");
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (response.equalsIgnoreCase("logged_in")) {
                                try {
                                    dialog.dismiss();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("User is already logged in!");
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (response.equalsIgnoreCase("error")) {
                                try {
                                    dialog.dismiss();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please enter valid User credentials!");
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                dialog.dismiss();
                                // A payload that is not a JSON array of arrays raises
                                // JSONException in getPlaceData. That exception is only logged,
                                // and the chain stops with no message to the user.
                                getPlaceData(response); // converts to json string to get anm details
                            }
                        }
                    });

                }

            });
        } catch(Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, getLogFileName(), getClass().getName());
        }
    }

    //converts Json STring to details
    private void getPlaceData(String response) {
        try {
            // The expected shape is an outer array of rows, each row an array of values. For
            // example, [["a","b"],["c","d"]] gives two String[] entries, {"a","b"} and {"c","d"}.
            // getString also turns numbers into text.
            JSONArray obj_p = new JSONArray(response);

            List<String[]> resultList = new ArrayList<String[]>();

            for (int i = 0; i < obj_p.length(); i++) {
                JSONArray obj_q = obj_p.getJSONArray(i);

                // Each String[] keeps the length the server sent. updateLocalDb later reads
                // indices 0 to 8 of it.
                String mData[] = new String[obj_q.length()];

                for (int j = 0; j < obj_q.length(); j++) {
                    mData[j] = obj_q.getString(j);
                }

                resultList.add(mData);
            }

            updateLocalDb(resultList); // set data to ANMDetails table

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    //set anm details to local Database
    private void updateLocalDb(final List<String[]> resultList) {
        try {
            // The keyboard is hidden before the save and the next download start.
            hideKeyboard(getActivity());
            class SaveTask extends AsyncTask<Void, Void, Void> {

                @Override
                protected Void doInBackground(Void... voids) {
                    ANMDetails details = new ANMDetails();
                    for (int i=0; i<resultList.size(); i++) {
                        // Every row needs at least nine values. A shorter row throws
                        // ArrayIndexOutOfBoundsException inside doInBackground on the worker
                        // thread, where the try block around this method cannot catch it.
                        details.setAnm_id(resultList.get(i)[0].trim());
                        details.setAnm_name(resultList.get(i)[1].trim());
                        details.setAnm_mob(resultList.get(i)[2].trim());
                        details.setBk_code(resultList.get(i)[3].trim());
                        details.setBk_name(resultList.get(i)[4].trim());
                        details.setDt_code(resultList.get(i)[5].trim());
                        details.setDt_name(resultList.get(i)[6].trim());
                        details.setSc_code(resultList.get(i)[7].trim());
                        details.setSc_name(resultList.get(i)[8].trim());
                    }

                    // Deleting and then inserting the same ANMDetails object both run on the
                    // AsyncTask worker thread, not the main thread.
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .anmDetailsDao().delete(details);

                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .anmDetailsDao().insert(details);


                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // execute is not awaited. getVlDetails starts its download while the save may still be
            // running.
            SaveTask st = new SaveTask();
            st.execute();
            getVlDetails();  // gets the villages
        } catch(Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, getLogFileName(), getClass().getName());
        }
    }

    //gets the villages by anm id
    private void getVlDetails() {

        // This replaces the login progress dialog in the shared field. Back can cancel it, but a
        // touch outside cannot.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setMessage("Downloading Village Details. Please Wait...");
        dialog.show();

        String userName = Utility.checkData2(str_name);

        // On Android, Retrofit delivers these callbacks on the main thread, so the toasts below
        // need no runOnUiThread.
        ApiInterface Service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        retrofit2.Call<String> call = Service.callVillDetails(AppContext.USER_VL_DET_URL, userName);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // The dialog is dismissed first for every reply, so the later dismiss calls in the
                // branches find it no longer showing.
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (getActivity() == null) {
                    return;
                }
                // Retrofit gives a null body for an unsuccessful HTTP status, so that case ends
                // with the same toast as "no_data".
                if (response != null && response.body() != null) {
                    try {
                        final String data = response.body();
                        System.out.println("Vill Resp = "+data);

                        if (data.equalsIgnoreCase("no_data")) {
                            if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                            call.cancel();
                            Toast.makeText(getActivity(),"No Village Data to Download!",Toast.LENGTH_LONG).show();
                        } else {
                            // Only this branch goes on toward the ASHA download and the modules
                            // screen.
                            getPlaceVlData(data); //set villages to list
                            System.out.println("Data :::: "+data);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Any other exception thrown while storing the villages or starting the
                        // next step also ends the chain here with the toast.
                        if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                        call.cancel();
                        Toast.makeText(getActivity(),"No Village Data to Download!",Toast.LENGTH_LONG).show();
                     }
                } else {
                    if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                    call.cancel();
                    Toast.makeText(getActivity(),"No Village Data to Download!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                call.cancel();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(),"No Village Data to Download!",Toast.LENGTH_LONG).show();
            }
        });
    }

    //converts villages to list from string
    private void getPlaceVlData(String response) {
        try {
            // Each row is read as [code, name], and values past the second are ignored. For
            // example, [["101","X"]] gives one VillDetails with code "101" and name "X". A row
            // with fewer than two values makes get throw JSONException.
            JSONArray obj_p = new JSONArray(response);
            List<VillDetails> villDetailsData = new ArrayList<>();

            for (int i = 0; i < obj_p.length(); i++) {
                JSONArray obj_q = obj_p.getJSONArray(i);
                VillDetails details = new VillDetails();

                details.setVill_code(obj_q.get(0).toString());
                details.setVill_name(obj_q.get(1).toString());

                villDetailsData.add(details);
            }

            insertVillDb(villDetailsData); // insert villages to db
        } catch (JSONException e) {
            // A parse failure is only printed. insertVillDb and every later step do not run, and
            // the user sees no message.
            e.printStackTrace();
        }
    }

    //insert villages to db
    @SuppressLint("StaticFieldLeak")
    private void insertVillDb(final List<VillDetails> villDetailsData) {
        hideKeyboard(getActivity());
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // delete() runs before insertAll in the same background call, so the new list is
                // written after the clearing step.
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .villDetailsDao().delete();

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .villDetailsDao().insertAll(villDetailsData);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        // The task is not awaited. getAshaDetails starts right away while the village save may
        // still be running.
        SaveTask st = new SaveTask();
        st.execute(context);
        getAshaDetails(); // gets asha details
    }

    //get list of Asha by anm id
    private void getAshaDetails() {

        // This follows the same pattern as the village step: a new dialog in the shared field,
        // cancelable by Back only.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setMessage("Downloading ASHA Details. Please Wait...");
        dialog.show();

        String userName = Utility.checkData2(str_name);

        ApiInterface Service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        retrofit2.Call<String> call = Service.callAshaDetails(AppContext.USER_ASHA_DET_URL, userName);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    try {
                        final String data = response.body();
                        System.out.println("Asha Resp = "+data);

                        // "no_data" stops the chain here. No ASHA rows are saved, getTaskSelected
                        // never runs, and the login screen stays.
                        if (data.equalsIgnoreCase("no_data")) {
                            if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                            call.cancel();
                            Toast.makeText(getActivity(),"No Asha Data to Download!",Toast.LENGTH_LONG).show();
                        } else {
                            // This is the only branch that reaches getTaskSelected.
                            getPlaceAshaData(data); //set ashas to list
                            System.out.println("Data :::: "+data);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                        call.cancel();
                        Toast.makeText(getActivity(),"No Asha Data to Download!",Toast.LENGTH_LONG).show();
                      }
                } else {
                    if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                    call.cancel();
                    Toast.makeText(getActivity(),"No Asha Data to Download!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                if(dialog != null && dialog.isShowing()) { dialog.dismiss(); }
                call.cancel();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(),"No Asha Data to Download!",Toast.LENGTH_LONG).show();
            }
        });
    }

    //converts ashas to list from string
    private void getPlaceAshaData(String response) {
        try {
            // Rows take the same [code, name] shape as the village reply. A row with fewer than
            // two values throws JSONException, which is printed below and stops the chain.
            JSONArray obj_p = new JSONArray(response);
            List<AshaDetails> ashaDetailsData = new ArrayList<>();

            for (int i = 0; i < obj_p.length(); i++) {
                JSONArray obj_q = obj_p.getJSONArray(i);
                AshaDetails details = new AshaDetails();

                details.setAsha_code(obj_q.get(0).toString());
                details.setAsha_name(obj_q.get(1).toString());

                ashaDetailsData.add(details);
            }

            updateLocalAshaDb(ashaDetailsData); // insert ashas to db
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //insert ashas to db
    @SuppressLint("StaticFieldLeak")
    private void updateLocalAshaDb(final List<AshaDetails> ashaDetailsData) {
        hideKeyboard(getActivity());
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ashaDetailsDao().delete();

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ashaDetailsDao().insertAll(ashaDetailsData);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        // getTaskSelected runs without waiting for the ASHA save, so the modules screen can open
        // while that write is still in progress.
        SaveTask st = new SaveTask();
        st.execute(context);
        getTaskSelected();
    }

    //set the user id
    private void insertUserId(String user_id) {
        // The flag is set before any network call, as the first step after validation.
        AppContext.BOO_DB_UPGRADE = true;
        System.out.println("populateUserId = "+user_id);
        UserDataHelper appDb = new UserDataHelper(getActivity());
        // The raw SQL passed to deleteData clears the table, then the single insert writes the
        // entered name under user_id.
        appDb.deleteData("delete from mst_user_id");
        ContentValues cv = new ContentValues();
        cv.put("user_id", user_id);
        appDb.insertData(cv,"mst_user_id");
    }

    //fragment to be launched by setting the flags
    private void getTaskSelected() {
        // Preferences are written before the fragments are switched.
        setFirsLaunchFlag();
        // Both switches go through HomeInterface: the login fragment gets false and the modules
        // fragment gets true.
        inter.addLoginFrag(false);
        inter.addModulesFrag(true);
    }

    //store user name and password in preference
    private void setFirsLaunchFlag() {
        // Uses the private preferences file "Preferences".
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstLaunch", false);
        editor.putString("usr_name", str_name);
        editor.putString("usr_pwd", str_pwd);
        // commit writes synchronously on the calling thread, so the values are stored before
        // getTaskSelected switches fragments.
        editor.commit();
    }

    //hides the soft key board
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view, the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //checks that automatic date and time is enabled
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {

        int auto = 0;
        // From API 17 the auto-time setting is read from Settings.Global, and below that from
        // Settings.System. Both reads default to 0 when the key is missing, and 0 counts as off.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            auto = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (auto == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // This opens the system date and time settings. Coming back does not rerun
                        // this check, so the user must tap Proceed again.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                // Returning false keeps the Proceed listener from calling validateDetails.
                return false;
            }
        } else {
            // Older API levels get the same dialog and the same false result.
            auto = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0);
            if (auto == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return false;
            }
        }
        // Reached only when the setting reads nonzero.
        return true;
    }

    //gets the Log file name
    private String getLogFileName(){
        String currentDateTime = "";
        try{
            Calendar c = Calendar.getInstance();
            // The day comes first in the format. For user "u1", the name becomes "u1_" followed by
            // the dd-MM-yyyy date.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            currentDateTime = sdf.format(c.getTime());
            TelephonyManager mngr = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception from the telephony lookup goes to the catch below, just like a date
            // formatting failure.
            mngr.getDeviceId();
            return str_name+"_"+currentDateTime;
        }
        catch (Exception e) {
            // logged under the date-based name so this method is not re-entered
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, str_name+"_"+currentDateTime, getClass().getName());
            // Callers then pass null, which string concatenation turns into the file name
            // null.txt.
            return null;
        }
    }

    //creates the crash log file
    private void createExceptionFile(int intLineNo, Exception e, String fileNm, String class_name){
        // The line number is also printed to standard error before the file is written.
        System.err.println("intLineNo = "+intLineNo);
        PrintWriter writer = null;
        try {
            // FileWriter with true appends, so entries for the same user and day pile up in one
            // file across runs. The path is Utility.getRTDASPathsuper() plus the name plus ".txt".
            writer = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+fileNm+".txt", true)));
            // Each entry starts with a separator line carrying Utility.getTime1().
            writer.println("\n------------------------" + Utility.getTime1() + "------------------------");  //Date Time
            // Records the class name, the top stack frame's line number and the exception's
            // toString text.
            writer.println("Class Name : "+class_name+"\nLine No : "+intLineNo+"\nError : "+e);
        } catch(IOException io) {
            // An I/O failure is only printed, the entry is lost, and there is no retry.
            System.err.println("here in exception " + io);
        } finally {
            // close flushes the BufferedWriter. Without it, the entry could stay unwritten in the
            // buffer.
            if (writer != null)
                writer.close();
        }

    }
}
