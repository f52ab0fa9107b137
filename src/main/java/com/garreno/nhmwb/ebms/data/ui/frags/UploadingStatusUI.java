/*
 * Uploads locally saved health records to a server in a fixed chain of stages, one record type per
 * stage. Each stage shows a progress dialog, reads rows still flagged upd_stat '0' through a raw
 * SQLite cursor or a DAO on an AsyncTask, and posts one JSON body per row. The first 'done' or
 * 'data_exist' reply marks rows as sent and starts the next stage, while a network failure shows
 * an alert that returns to the modules screen. Ids answered 'data_exist' are collected in
 * mst_pw_deleted, which init empties and the final dialog lists. The fields progressDialog and
 * str_resp_status are shared by all stages.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.DataUploader;
import com.garreno.nhmwb.ebms.data.ui.util.UploadActionTaker;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the UploadActionTaker that DataUploader reports back to from uploadPrevFiles.
 * uploadCompleted receives the path of the uploaded file and deletes it, and uploadInterrupted
 * leaves the file in place. Every upload stage below is private and is reached only through init
 * or through the stage before it, so the chain starts again each time this fragment's view is
 * created.
 */
public class UploadingStatusUI extends Fragment implements UploadActionTaker{

    /**
     * Status text of the most recent Retrofit reply, written and then read by every onResponse in
     * every stage. Because it is a field and not a local, a reply whose body fails to parse leaves
     * the previous value in place, and that older value then picks the branch. Before any reply
     * has parsed, the field is null, so equalsIgnoreCase throws and the surrounding catch drops
     * the reply. The EC previous-version stage instead sends a parse failure to onFailure.
     */
    private String str_resp_status = null;
    /**
     * Stage checkboxes, bound in init. Each stage method ticks its box right after queuing its
     * work. A ticked box therefore means the stage was entered, not that the server accepted its
     * rows.
     */
    private CheckBox chkEcVisit;
    /**
     * Host activity seen through HomeInterface, set in onAttach. It supplies the header text and
     * image views, and it supplies addModulesFrag, which every failure alert and the final dialog
     * call with true to leave this screen.
     */
    private HomeInterface inter;
    /**
     * Activity captured in onAttach. It is passed to each UpdateRecord task as its execute
     * argument, but doInBackground there does not read that argument and looks the database up
     * through getContext() instead.
     */
    private Context context;
    private ProgressDialog dialog = null;
    private CheckBox chkPg1;
    private CheckBox chkPg2;
    private CheckBox chkANC;
    private CheckBox chkDelivery;
    private CheckBox chkPNCmother;
    private CheckBox chkPNCchild;
    private CheckBox chkChildReg;
    private CheckBox chkChildTracking;
    private CheckBox chkChildClsUpdatStus;
    private CheckBox chkChildMedical;
    private CheckBox chkDirChildTracking;
    private CheckBox chkDirChildMedical;
    private boolean booCheckInternet=true;
    /**
     * Dialog of the stage that is currently running. Each stage creates a new dialog and
     * overwrites this field. A failure callback that arrives late therefore dismisses whichever
     * stage's dialog the field holds at that moment, which may not be the one shown when its
     * request was sent.
     */
    private ProgressDialog progressDialog = null;
    private TextView uploadStatus = null;
    /**
     * Each of these fields receives the mct_id of the last row its stage read. The callbacks do
     * not read them: every stage also copies the id into a final local such as rowEcId or
     * rowPg1Id. That way each reply reports the id of its own record, even after the loop has
     * moved on and overwritten the field.
     */
    private String str_ec_id = "";
    private String str_ec1_id = "";
    private String str_pg1_id = "";
    private String str_pg2_id = "";
    private String str_anc_id = "";
    private String str_del_id = "";
    private String str_pnc_id = "";
    /**
     * Comma-joined list of ids that getPWdelMother builds from mst_pw_deleted and shows in its
     * alert. It starts empty, and getPWdelMother appends to its current content.
     */
    private String strPwMctId = "";

    /**
     * Options menu received by onCreateOptionsMenu, kept as a reference to the menu whose
     * uploadStatus item was hidden.
     */
    private Menu menu = null;


    /**
     * Uses the Activity overload of onAttach. The cast requires the host to implement
     * HomeInterface; any other host makes it throw ClassCastException before the view exists.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    /**
     * Inflates the status layout that holds the stage checkboxes. attachToRoot is false because
     * the fragment framework adds the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_uploading_status_ui, viewGroup, false);
    }

    /**
     * Inflates the shared menu and hides its uploadStatus item while this screen shows. It then
     * asks the activity to rebuild the bar so the hidden state takes effect.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.rtdas_ui, menu);
        this.menu = menu;
        menu.findItem(R.id.uploadStatus).setVisible(false);
        getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Sets up the header and then calls init. init has to run here rather than in onAttach because
     * it looks up the checkboxes through getView(), which returns the view only after onCreateView
     * has returned it. A click on the header image leaves for the modules screen without waiting
     * for requests still in flight.
     */
    public void onViewCreated(View paramView, @Nullable Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        this.inter.getHeaderTextView().setText("Uploading Status");
        this.inter.getHeaderImageView().setVisibility(View.VISIBLE);
        this.inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                UploadingStatusUI.this.inter.addModulesFrag(true);
            }
        });
        init();
    }

    /**
     * Reports a usable connection only when there is an active network and it is connected.
     * getActiveNetworkInfo returns null when there is no network, and the null check keeps the
     * second call from being made on that null. A connected network can still fail to reach the
     * server; those cases end up in each stage's failure callback.
     */
    private boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Binds the checkboxes, then either starts the upload chain or tells the user the device is
     * offline. The stages read the checkbox fields when they finish queuing, so the bindings must
     * come before the first stage starts.
     */
    private void init() {

        chkEcVisit = (CheckBox)getView().findViewById(R.id.chkEcVisit);
        chkPg1 = (CheckBox)getView().findViewById(R.id.chkPg1);
        chkPg2 = (CheckBox)getView().findViewById(R.id.chkPg2);
        chkANC = (CheckBox)getView().findViewById(R.id.chkANC);
        chkDelivery = (CheckBox)getView().findViewById(R.id.chkDelivery);
        chkPNCmother = (CheckBox)getView().findViewById(R.id.chkPNCmother);
        chkPNCchild = (CheckBox)getView().findViewById(R.id.chkPNCchild);
        chkChildReg = (CheckBox)getView().findViewById(R.id.chkChildReg);
        chkChildTracking = (CheckBox)getView().findViewById(R.id.chkChildTracking);
        chkChildClsUpdatStus = (CheckBox)getView().findViewById(R.id.chkChildClsUpdatStus);
        chkChildMedical = (CheckBox)getView().findViewById(R.id.chkChildMedical);
        chkDirChildTracking = (CheckBox)getView().findViewById(R.id.chkDirChildTracking);
        chkDirChildMedical = (CheckBox)getView().findViewById(R.id.chkDirChildMedical);
        // This string is only printed. The branch below makes its own call to isNetworkAvailable
        // to decide what happens.
        String BOO = String.valueOf(isNetworkAvailable(getActivity()));
        System.out.println("BOO VALUE = "+BOO);
        if (isNetworkAvailable(getActivity())) {
            System.out.println("BOO_IF");
            // Empties mst_pw_deleted before the first request, so the table holds only ids the
            // server answers 'data_exist' for during this run. getPWdelMother reads the table
            // after the final stage and lists them. Running the delete any later would wipe ids
            // that had already been collected.
            delPWDeleted();
            // Entry to the chain. Each stage starts the next one itself, so only the first stage
            // is called here. The order is: EC visit (new version), EC visit, PG1, PG2, ANC,
            // delivery, PNC mother, PNC child, child registration, child tracking together with
            // closure status, child medical, direct child tracking, and direct child medical.
            uploadEcVisit();
        }
        else {
            System.out.println("BOO_ELSE");
            // Offline notice. The dialog cannot be dismissed by touching outside it, so the only
            // way out is OK, which cancels it and asks the host to show the modules screen. No
            // stage has run at this point, so no row has been marked as sent.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.setTitle("Information");
            localAlertDialog.setIcon(R.drawable.info);
            localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
            localAlertDialog.setCanceledOnTouchOutside(false);
            localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                    param1DialogInterface.cancel();
                    UploadingStatusUI.this.inter.addModulesFrag(true);
                }
            });
            localAlertDialog.show();
        }
    }

    /**
     * First stage. It posts EC visit rows from the newer table through the loopj AsyncHttpClient
     * as a form field, and marks each accepted row by its SQLite rowid. Control reaches
     * uploadEcVisit_prevVer either way: directly when the table has no unsent rows, or from the
     * first accepted reply.
     */
    private void uploadEcVisit() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Eligible Couple Visit Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
        ContentValues contentValues = new ContentValues();
        // rowid is added after every table column. The positional getString indices used below
        // therefore still follow the table's own column order, and the alias lets each reply
        // update exactly the row it was built from. Reordering the table's columns would shift
        // every index used in this method.
        String S = "select *, rowid as upd_row_id from mst_ec_visit_details_new_ver where upd_stat = '0'";
        Cursor localCursor = ucmDataHelper.getData(S);
        System.out.println("ec count = "+localCursor.getCount());
        // With nothing to send, the dialog is closed and the next stage starts at once, so an
        // empty table never waits on the network.
        if (localCursor.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            uploadEcVisit_prevVer();
        }else {
            // Anonymous handlers may only capture effectively final locals, so the flag lives in a
            // one-element array whose reference is final while its slot can change. The first
            // reply that is 'done' or 'data_exist' sets the flag and starts the next stage. Later
            // replies in this batch see true and go no further. If no reply is accepted, the next
            // stage is never started from here.
            final boolean[] prevVerStarted = {false};
            for (int count = 0; count < localCursor.getCount(); count++) {
                // Walks the unsent rows, giving each row its own JSON object, client and handler.
                // The try sits inside this loop, so an exception while building one row skips only
                // that row and the remaining rows are still posted.
                while (localCursor.moveToNext()) {
                    try {

                        JSONObject h_object = new JSONObject();
                        // Column 0 holds the mct_id. It is stored both in the field and in the
                        // final rowEcId, which the handler uses if the server answers
                        // 'data_exist'.
                        h_object.put("mct_id", localCursor.getString(0));
                        final String rowEcId = str_ec_id = localCursor.getString(0);
                        // Looked up by name because the alias comes after all table columns, so
                        // its position depends on how many columns the table has. The final copy
                        // lets this row's handler update this row and no other.
                        final long updRowId = localCursor.getLong(localCursor.getColumnIndex("upd_row_id"));
                        h_object.put("visit_id", localCursor.getString(10));
                        h_object.put("anm_id", localCursor.getString(6));
                        h_object.put("asha_id", localCursor.getString(8));
                        h_object.put("use_fmpm_yn", localCursor.getString(12));
                        h_object.put("use_fmp_method", localCursor.getString(13));
                        h_object.put("use_fmp_method_oth", localCursor.getString(14));
                        h_object.put("visit_dt", localCursor.getString(11));
                        h_object.put("fmpm_vldfr", localCursor.getString(15));
                        h_object.put("msd_prd", localCursor.getString(16));
                        h_object.put("preg_test_yn", localCursor.getString(17));
                        h_object.put("preg_test_stat", localCursor.getString(18));
                        h_object.put("remarks", localCursor.getString(19));

                        // Logs columns 20 to 24, the same values sent next as usr_cd, cn_bk_code,
                        // sid, vl_code and fin_yr.
                        System.out.println("EC UPload22 = "+ localCursor.getString(20) +" , "+ localCursor.getString(21) +" , "+ localCursor.getString(22)+" , "+ localCursor.getString(23)+" , "+ localCursor.getString(24));

                        h_object.put("usr_cd", localCursor.getString(20));
                        h_object.put("cn_bk_code", localCursor.getString(21));
                        h_object.put("sid", localCursor.getString(22));
                        h_object.put("vl_code", localCursor.getString(23));
                        h_object.put("fin_yr", localCursor.getString(24));

                        System.out.println("EC UPload33 = "+ localCursor.getString(25) +" , "+ localCursor.getString(26) +" , "+ localCursor.getString(27)+" , "+ localCursor.getString(28));

                        h_object.put("app_ver", localCursor.getString(25));
                        h_object.put("file_id", localCursor.getString(26));
                        // Column 27 holds the capture timestamp. The first ten characters become
                        // obj_dt, and everything after the character at index 10 becomes obj_time.
                        // For a 19-character value shaped like 'YYYY-MM-DD hh:mm:ss', obj_dt is
                        // 'YYYY-MM-DD' and obj_time is 'hh:mm:ss'. A value shorter than eleven
                        // characters throws, and the per-row catch then skips this row without
                        // posting it.
                        h_object.put("obj_dt", localCursor.getString(27).substring(0,10));
                        h_object.put("obj_time", localCursor.getString(27).substring(11,localCursor.getString(27).toString().length()));
                        h_object.put("obj_imei", localCursor.getString(28));

                        // Columns 29 to 31 are not sent; after the IMEI in column 28 the payload
                        // continues with columns 32 and 33.
                        h_object.put("rsn_ec_strliz", localCursor.getString(32));
                        h_object.put("rsn_ec_strliz_oth", localCursor.getString(33));

                        System.out.println("ec2 upload JSON11 :" + h_object.toString());


                        AsyncHttpClient h_client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        // The whole object travels as the single form field 'data' rather than as
                        // a raw JSON request body, unlike the Retrofit stages that follow.
                        params.put("data", h_object);
                        System.out.println("ec2 upload URL: http://upload-server.example/ebms/mobile/ec.vstUploadNewVer");

                        // The target is the AppContext constant. The address printed just above is
                        // only a log line and does not change where the request goes.
                        h_client.post(getActivity(), AppContext.USER_EC_VST_UPLOAD_NEW_VER, params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                String response = new String(responseBody);
                                String status = null;
                                try {
                                    JSONObject object = new JSONObject(response);
                                    status = object.getString("status");
                                } catch (Exception e) {
                                }

                                System.out.println("EC2 RESPONSE = " + response);

                                // 'done' marks this one row as sent by its rowid. It opens a fresh
                                // helper because the outer method has already closed its own
                                // helper by the time replies arrive.
                                if ("done".equalsIgnoreCase(status)) {
                                    UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
                                    ContentValues contentValues = new ContentValues();
                                    String sql = "update mst_ec_visit_details_new_ver set upd_stat = '1' where rowid = ?";
                                    // The rowid is bound as a parameter of execSQL rather than
                                    // joined into the SQL text.
                                    ucmDataHelper.getWritableDatabase().execSQL(sql, new Object[]{updRowId});
                                    contentValues.clear();
                                    ucmDataHelper.close();

                                    // Only the first accepted reply starts the next stage. A
                                    // second accepted row finds the flag already set and stops
                                    // after its own update.
                                    if (!prevVerStarted[0]) { prevVerStarted[0] = true; uploadEcVisit_prevVer(); }

                                }else if ("data_exist".equalsIgnoreCase(status)) {

                                    UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
                                    ContentValues contentValues = new ContentValues();
                                    String sql = "update mst_ec_visit_details_new_ver set upd_stat = '1' where rowid = ?";
                                    ucmDataHelper.getWritableDatabase().execSQL(sql, new Object[]{updRowId});
                                    contentValues.clear();
                                    ucmDataHelper.close();

                                    // Inserted before the next stage starts, so the id is already
                                    // in the table when the final notice reads it.
                                    insPWDeleted(rowEcId);

                                    if (!prevVerStarted[0]) { prevVerStarted[0] = true; uploadEcVisit_prevVer(); }
                                }
                            }

                            // Called for non-2xx replies and for network errors. Every row has its
                            // own handler, so several failing rows produce several stacked alerts.
                            // Each OK sends the host back to the modules screen, and rows not yet
                            // accepted keep upd_stat '0' for the next run.
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                if(progressDialog != null && progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog localAlertDialog = localBuilder.create();
                                localAlertDialog.setTitle("Information");
                                localAlertDialog.setIcon(R.drawable.info);
                                localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                localAlertDialog.setCanceledOnTouchOutside(false);
                                localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                        param1DialogInterface.cancel();
                                        UploadingStatusUI.this.inter.addModulesFrag(true);
                                    }
                                });
                                localAlertDialog.show();
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }

        }

        // Runs as soon as the requests are queued, before any reply arrives. Neither the cursor
        // nor this helper is used by the handlers, which open their own helper for their update.
        localCursor.close();
        contentValues.clear();
        ucmDataHelper.close();

        // The progress dialog closes right after queuing, so it is visible only while rows are
        // read and requests are built, not while the server replies.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Second stage. It reads EC visit rows through the ecVisit DAO and sends each one with
     * Retrofit as a JSON string. It is reached either when the newer table is empty or from the
     * first accepted reply of that stage, and it hands over to uploadPG1 in the same way.
     */
    private void uploadEcVisit_prevVer() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Eligible Couple Visit Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Local AsyncTask. doInBackground runs the DAO query off the main thread, and
        // onPostExecute receives the list back on the main thread, where it can build requests and
        // touch views.
        class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

            @Override
            protected List<EcVisit> doInBackground(Void... voids) {
                // Passes the DAO the string '0', the same upd_stat value the raw-SQL stages treat
                // as unsent. Which rows come back is decided by the query behind dataUpload.
                List<EcVisit> list = DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<EcVisit> list) {
                super.onPostExecute(list);

                System.out.println("uploadEcVisit_prevVer_size = "+list.size());

                try {
                    // An empty list skips straight to PG1, so the chain continues even when this
                    // table has nothing to send.
                    if (list.size()==0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload_new.", Toast.LENGTH_LONG).show();
                        uploadPG1();
                    }else {
                        // Guards the hand-over to uploadPG1 like the previous stage: the first
                        // accepted reply starts it and later replies do not.
                        final boolean[] pg1Started = {false};
                        // The try around this loop covers every record at once. An exception while
                        // building any record, such as a null timestamp or one shorter than eleven
                        // characters, ends the loop, and the records after it are not sent in this
                        // run.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();
                            // Logs the same two timestamp pieces that are added to the payload
                            // just below.
                            System.out.println("ecVisit DT TM 1= "+list.get(count).getObj_dt_tm().substring(0,10));
                            System.out.println("ecVisit DT TM 2= "+list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            // Same split as the first stage: characters 0 to 9 become obj_dt and
                            // characters from index 11 onward become obj_time, dropping the
                            // separator at index 10. Calling toString on a String returns that
                            // same String, so the end bound is simply its length.
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());

                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // The final copy is the id that the 'data_exist' branch records in
                            // mst_pw_deleted for this record.
                            final String rowEc1Id = str_ec1_id = list.get(count).getMct_id();
                            h_object.addProperty("visit_id", list.get(count).getVst_no());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("use_fmp_method", list.get(count).getUse_fmp_method());
                            h_object.addProperty("use_fmp_method_oth", list.get(count).getUse_fmp_method_oth());
                            h_object.addProperty("visit_dt", list.get(count).getVst_dt());
                            h_object.addProperty("msd_prd", list.get(count).getMsd_prd());
                            h_object.addProperty("preg_test_yn", list.get(count).getPreg_test_yn());
                            h_object.addProperty("preg_test_stat", list.get(count).getPreg_test_stat());
                            h_object.addProperty("remarks", list.get(count).getRemarks());
                            h_object.addProperty("usr_cd", list.get(count).getUsr_cd());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            h_object.addProperty("sid", list.get(count).getSid());
                            h_object.addProperty("vl_code", list.get(count).getVl_code());
                            h_object.addProperty("fin_yr", list.get(count).getFin_yr());

                            System.out.println("Json: " + h_object.toString());

                            // Creates a service for each record from the shared RetrofitClient.
                            // The first argument asks it to log request and response bodies and
                            // headers.
                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // The endpoint constant is passed as an argument, so one interface
                            // method can address different URLs. The body is the JSON object's
                            // string form.
                            Call<ResponseBody> call = apiService.callEcVstUpload(AppContext.USER_EC_VST_UPLOAD, h_object.toString());
                            System.out.println("URL: http://upload-server.example/ebms/mobile/ec.vstUpload");
                            // enqueue returns at once and the loop moves on to the next record. On
                            // Android, Retrofit delivers these callbacks on the main thread one at
                            // a time, so the started flag and str_resp_status are never written
                            // concurrently.
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    // Retrofit leaves body() null for non-2xx replies. An HTTP
                                    // error status therefore reaches neither branch nor onFailure:
                                    // no alert appears, and the chain moves on only if another
                                    // record's reply is accepted.
                                    if (response != null && response.body() != null) {
                                        try {
                                            // The body can be read only once. If it is not JSON or
                                            // has no status, this stage calls its own onFailure,
                                            // which shows the offline alert and offers the way
                                            // back to modules, instead of keeping the old status.
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) { onFailure(call, e); return; }

                                        try {
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                // Cancelling a call that has already answered does
                                                // not change the reply being handled here.
                                                call.cancel();
                                                try {

                                                    // The update runs on a background task. No record id
                                                    // is passed, so which rows change is decided by the
                                                    // DAO from these two values alone.
                                                    updateUplodStatusEcVst("1","0");

                                                    // The first accepted EC visit reply starts PG1.
                                                    // Later replies in this batch only repeat the status
                                                    // update.
                                                    if (!pg1Started[0]) { pg1Started[0] = true; uploadPG1(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusEcVst("1","0");

                                                    // The record's id goes to mst_pw_deleted before the
                                                    // next stage starts, so it is in the table when the
                                                    // final notice reads it.
                                                    insPWDeleted(rowEc1Id);

                                                    if (!pg1Started[0]) { pg1Started[0] = true; uploadPG1(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Dismisses whatever dialog the shared field holds now. Once a
                                    // later stage has started, that is the later stage's dialog.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    // Offline alert. Its OK button cancels it and hands control
                                    // back to the modules screen, and nothing retries the request.
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // execute only queues the background query. The lines after it run before any row has been
        // read.
        GetTasks gt = new GetTasks();
        gt.execute();

        // This dismiss therefore happens almost at once, closing the dialog before any request is
        // sent, so the stage's message shows only briefly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked when the stage is entered, whether or not any row is later accepted.
        chkEcVisit.setChecked(true);

    }


    /**
     * Runs the ecVisit DAO's status update on a background AsyncTask. The two strings are passed
     * straight through, and every caller in this class passes '1' and '0'. With plain execute,
     * AsyncTasks share one serial background thread, so this update finishes before the next
     * stage's query task, which is queued after it, begins.
     */
    private void updateUplodStatusEcVst(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Nothing follows the update. Callers do not wait for it and start the next stage
                // right after queuing it.
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }

    /**
     * Third stage. It sends records from the pWPG1 DAO with Retrofit and, on the first accepted
     * reply, starts uploadPG2. It is reached from either EC visit stage, and an empty list goes
     * straight on to PG2.
     */
    private void uploadPG1() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW PG1 Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

            @Override
            protected List<PWPG1> doInBackground(Void... voids) {
                // Passes two filter values, '0' and 'savecon', where the EC stage passed one. The
                // DAO query decides which columns they are matched against.
                List<PWPG1> list = DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().dataUpload("0","savecon");
                return list;
            }

            @Override
            protected void onPostExecute(List<PWPG1> list) {
                super.onPostExecute(list);

                System.out.println("pWPG1 size() = "+list.size());

                try {
                    // With no PG1 rows the toast is shown and PG2 starts at once, so the stages
                    // after this one still run.
                    if (list.size()==0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadPG2();
                    }else {
                        // First accepted reply starts uploadPG2. The array form lets the callbacks
                        // change the flag, which a captured plain boolean would not allow.
                        final boolean[] pg2Started = {false};
                        // A single catch around the whole loop means one bad record, for example a
                        // short or null obj_dt_tm, stops the rest of the PG1 list from being sent
                        // in this run.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();
                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());
                            // lst_vis_dt is filled from getLst_vst_date. In all these payloads the
                            // JSON keys are the server's field names and often differ from the
                            // getter names; renaming a key changes what the server receives.
                            h_object.addProperty("lst_vis_dt", list.get(count).getLst_vst_date());
                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // Kept final for the 'data_exist' branch, which records this id in
                            // mst_pw_deleted.
                            final String rowPg1Id = str_pg1_id = list.get(count).getMct_id();
                            h_object.addProperty("sl_no", list.get(count).getSl_no_rch_reg());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("pw_reg_dt", list.get(count).getPreg_reg_date());
                            h_object.addProperty("fin_year", list.get(count).getFin_year());
                            h_object.addProperty("pw_name", list.get(count).getPw_name());
                            h_object.addProperty("hus_name", list.get(count).getHus_name());
                            h_object.addProperty("st_code", list.get(count).getSt_code());
                            h_object.addProperty("dt_code", list.get(count).getDt_code());
                            // These three keys are always sent as empty strings. Block and village
                            // codes are sent separately under bk_code and vill_code further down.
                            h_object.addProperty("lvl", "");
                            h_object.addProperty("bk_ub_code","");
                            h_object.addProperty("vill_wd_code", "");
                            h_object.addProperty("pw_add", list.get(count).getPg1_add());
                            h_object.addProperty("pw_pin", list.get(count).getPg1_pin());
                            h_object.addProperty("per_mob_no", list.get(count).getMob_no_whom());
                            h_object.addProperty("mob_no", list.get(count).getMob_no());
                            h_object.addProperty("jsy_ben", list.get(count).getJsy_benef());
                            h_object.addProperty("pay_rec", list.get(count).getPaymnt_rec());
                            h_object.addProperty("pw_caste", list.get(count).getPg1_cast());
                            h_object.addProperty("pw_rlgn", list.get(count).getPg1_relgn());
                            h_object.addProperty("pw_age", list.get(count).getPg1_age());
                            h_object.addProperty("pw_dob", list.get(count).getPg1_dob());
                            h_object.addProperty("pw_wght", list.get(count).getPg1_wgt());
                            h_object.addProperty("bpl_apl", list.get(count).getApl_bpl());
                            h_object.addProperty("pw_ht", list.get(count).getPw_ht());
                            h_object.addProperty("mig_stat", list.get(count).getMigrt_sts());
                            // sid is filled from getSc_code, not from a getSid getter as in most
                            // other stages.
                            h_object.addProperty("sid", list.get(count).getSc_code());
                            h_object.addProperty("vill_code", list.get(count).getVl_code());
                            h_object.addProperty("bk_code", list.get(count).getBk_code());
                            // This stage sends the user under user_code, while the EC stages use
                            // usr_cd.
                            h_object.addProperty("user_code", list.get(count).getUsr_cd());

                            System.out.println("pg1 Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            Call<ResponseBody> call = apiService.callPwPg1Upload(AppContext.USER_PW_PG1_UPLOAD, h_object.toString());
                            System.out.println("pg1 URL: http://upload-server.example/ebms/mobile/pw.pg1Upload");
                            // Replies arrive after this method has returned and after its dialog
                            // has been dismissed.
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // On a parse failure this catch does nothing, so
                                            // str_resp_status keeps whatever an earlier reply from
                                            // any stage set. For example, after an earlier 'done',
                                            // an unreadable PG1 reply is also treated as 'done'.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // 'done' and 'data_exist' both update the DAO status
                                            // and start PG2 once. Any other status leaves this
                                            // record as it was and does not advance the chain.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    // Queued on the serial AsyncTask thread ahead of the
                                                    // PG2 query that starts on the next line.
                                                    updateUplodStatusPg1("1","0");

                                                    if (!pg2Started[0]) { pg2Started[0] = true; uploadPG2(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusPg1("1","0");

                                                    // Records the PG1 id in mst_pw_deleted for the
                                                    // notice shown at the end of the run.
                                                    insPWDeleted(rowPg1Id);

                                                    if (!pg2Started[0]) { pg2Started[0] = true; uploadPG2(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Any transport failure for any PG1 record opens the offline
                                    // alert. There is no retry; the user is offered only the way
                                    // back to modules.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();
                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the PG1 query. The dismiss and the checkbox below run before the list comes back.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Marks PG1 as entered; the box is not cleared if its replies later fail.
        chkPg1.setChecked(true);

    }


    /**
     * Background status update for the pWPG1 DAO, following the same pattern as the EC visit
     * update. The Context handed to execute is not read.
     */
    private void updateUplodStatusPg1(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Fourth stage. It sends records from the pWPG2 DAO and hands over to uploadANC on the first
     * accepted reply, or at once when the list is empty.
     */
    private void uploadPG2() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW PG2 Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

            @Override
            protected List<PWPG2> doInBackground(Void... voids) {
                // Uses the same two filter values as PG1.
                List<PWPG2> list = DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().dataUpload("0","savecon");
                return list;
            }

            @Override
            protected void onPostExecute(List<PWPG2> list) {
                super.onPostExecute(list);

                System.out.println("pWPG2 size() = "+list.size());

                try {
                    // An empty PG2 list goes straight on to ANC, keeping the chain moving.
                    if (list.size()==0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadANC();
                    }else {
                        // Guards the single call to uploadANC from the accepted PG2 replies.
                        final boolean[] ancStarted = {false};
                        // As in the earlier stages, one exception while building a record ends
                        // this loop for every record after it.
                        for (int count = 0; count < list.size(); count++) {

                        JsonObject h_object = new JsonObject();

                        h_object.addProperty("app_ver", list.get(count).getApp_ver());
                        h_object.addProperty("file_id", list.get(count).getFile_id());
                        // Timestamp split as in the other stages: a value shaped 'YYYY-MM-DD
                        // hh:mm:ss' yields 'YYYY-MM-DD' and 'hh:mm:ss'.
                        h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                        h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                        h_object.addProperty("obj_imei", list.get(count).getObj_imei());
                        h_object.addProperty("mct_id", list.get(count).getMct_id());
                        // Final copy of the PG2 id, recorded in mst_pw_deleted if the server
                        // answers 'data_exist'.
                        final String rowPg2Id = str_pg2_id = list.get(count).getMct_id();
                        h_object.addProperty("lmp_dt", list.get(count).getLmp_date());
                        // fin_yr_lmp is taken from getFin_year; the key name is what the server
                        // expects.
                        h_object.addProperty("fin_yr_lmp", list.get(count).getFin_year());
                        h_object.addProperty("edd_dt", list.get(count).getEdd_date());
                        h_object.addProperty("reg_12_wk", list.get(count).getReg_12Wk_preg());
                        h_object.addProperty("bld_grp_yn", list.get(count).getBlood_grp());
                        h_object.addProperty("bld_grp_m", list.get(count).getBlood_grp_mthr());
                        h_object.addProperty("past_ill", list.get(count).getPast_ill());
                        h_object.addProperty("past_ill_na", list.get(count).getPast_ill_na());
                        h_object.addProperty("past_ill_oth", list.get(count).getOther_ill());
                        // past_obstr_hist is filled from getTot_no_preg; only the key reaches the
                        // server, so this pairing decides what the field holds there.
                        h_object.addProperty("past_obstr_hist", list.get(count).getTot_no_preg());
                        h_object.addProperty("lst_preg", list.get(count).getLst_preg());
                        h_object.addProperty("lst_preg_oth", list.get(count).getLst_preg_oth());
                        h_object.addProperty("lst_preg_outcm", list.get(count).getLst_preg_outcome());
                        h_object.addProperty("lst_to_lst_preg", list.get(count).getLst_lst_preg());
                        h_object.addProperty("lst_to_lst_preg_oth", list.get(count).getLst_to_lst_preg_oth());
                        h_object.addProperty("lst_to_lst_preg_outcm", list.get(count).getLst_lst_preg_outcome());
                        h_object.addProperty("expt_faclty_del", list.get(count).getExp_faci_delv());
                        h_object.addProperty("place_nm", list.get(count).getPlace_name());
                        h_object.addProperty("vdr_rpr_test_dnd", list.get(count).getVdrl_rpr_test());
                        h_object.addProperty("vdr_rpr_test_dt", list.get(count).getVdrl_rpr_test_dt());
                        h_object.addProperty("vdr_rpr_test_result", list.get(count).getVdrl_rpr_test_res());
                        h_object.addProperty("hiv_scrn_test_dnd", list.get(count).getHiv_scrn_test());
                        h_object.addProperty("hiv_scrn_test_dt", list.get(count).getHiv_scrn_test_dt());
                        h_object.addProperty("hiv_scrn_test_result", list.get(count).getHiv_scrn_test_res());
                        // The user code comes from getPw2_usr_code rather than getUsr_cd as in
                        // PG1.
                        h_object.addProperty("user_code", list.get(count).getPw2_usr_code());
                        h_object.addProperty("sid", list.get(count).getSid());

                        System.out.println("pg2 Json: " + h_object.toString());

                        ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                        // Posts through callPwPg2Upload with the PG2 endpoint constant and the
                        // object's JSON text.
                        Call<ResponseBody> call = apiService.callPwPg2Upload(AppContext.USER_PW_PG2_UPLOAD, h_object.toString());
                        System.out.println("pg2 URL: http://upload-server.example/ebms/mobile/pw.pg2Upload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        // A parse failure leaves the shared status unchanged, so
                                        // the branch below then depends on the last reply that
                                        // parsed in any stage.
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception e) {}

                                    try {
                                        // An accepted PG2 reply updates the DAO status and, the
                                        // first time, starts ANC.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try {

                                                updateUplodStatusPg2("1","0");

                                                if (!ancStarted[0]) { ancStarted[0] = true; uploadANC(); }

                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                            call.cancel();
                                            try {

                                                updateUplodStatusPg2("1","0");

                                                // 'data_exist' also records this PG2 id for the
                                                // end-of-run notice.
                                                insPWDeleted(rowPg2Id);

                                                if (!ancStarted[0]) { ancStarted[0] = true; uploadANC(); }

                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }

                                    } catch (Exception e) {}
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                                // Failure handling matches the other Retrofit stages: dismiss the
                                // current dialog, cancel, and offer the way back to modules.
                                if(progressDialog != null && progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog localAlertDialog = localBuilder.create();
                                localAlertDialog.setTitle("Information");
                                localAlertDialog.setIcon(R.drawable.info);
                                localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                localAlertDialog.setCanceledOnTouchOutside(false);
                                localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                        param1DialogInterface.cancel();
                                        UploadingStatusUI.this.inter.addModulesFrag(true);
                                    }
                                });
                                localAlertDialog.show();

                            }
                        });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the PG2 query; the dialog closes right after.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry, not on confirmation.
        chkPg2.setChecked(true);

    }

    /**
     * Background status update for the pWPG2 DAO, queued on the serial AsyncTask thread like the
     * others.
     */
    private void updateUplodStatusPg2(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Fifth stage. It sends ANC records and hands over to uploadDelivery on the first accepted
     * reply, or at once when the list is empty.
     */
    private void uploadANC() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW ANC Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                // Same two filter values as the PG stages.
                List<PWANC> list = DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().dataUpload("0","savecon");
                return list;
            }

            @Override
            protected void onPostExecute(List<PWANC> list) {
                super.onPostExecute(list);

                System.out.println("pWANC size() = "+list.size());

                try {
                    if (list.size()==0) {
                        // An empty ANC list goes straight on to delivery.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadDelivery();
                    }else {
                        // Flag for the single hand-over to uploadDelivery.
                        final boolean[] deliveryStarted = {false};
                        // One exception in building any ANC record ends the loop for all records
                        // after it.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();
                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());
                            // ANC visit number, sent before the shared id fields.
                            h_object.addProperty("anc_vis_no", list.get(count).getAnc_visit_no());

                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // Kept final so the 'data_exist' branch records this record's id
                            // rather than a later one.
                            final String rowAncId = str_anc_id = list.get(count).getMct_id();
                            h_object.addProperty("sl_no", list.get(count).getSl_no_rch_reg());
                            h_object.addProperty("pw_reg_dt", list.get(count).getPreg_reg_date());
                            h_object.addProperty("pw_name", list.get(count).getMother_name());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("lmp_dt", list.get(count).getLmp_date());
                            h_object.addProperty("fin_yr_lmp", list.get(count).getFin_year());
                            h_object.addProperty("edd_dt", list.get(count).getEdd_date());
                            h_object.addProperty("anc_faci_type", list.get(count).getFaci_done());
                            h_object.addProperty("anc_plc_nm", list.get(count).getFaci_place_name());
                            // anc_plcnm_oth is always sent empty.
                            h_object.addProperty("anc_plcnm_oth", "");
                            h_object.addProperty("abort_yn", list.get(count).getAbortion());
                            h_object.addProperty("abort_dt", list.get(count).getAbortion_date());
                            h_object.addProperty("abort_type", list.get(count).getAbortion_type());
                            h_object.addProperty("abort_faci", list.get(count).getAbortion_faci());
                            h_object.addProperty("preg_week", list.get(count).getWeek_preg());
                            h_object.addProperty("abortion_mtdh", list.get(count).getAbortion_mtdh());
                            h_object.addProperty("is_pmsma_yn", list.get(count).getIs_pmsma_yn());
                            h_object.addProperty("anc_date", list.get(count).getAnc_date());
                            h_object.addProperty("pw_wgt", list.get(count).getWght_pw());
                            h_object.addProperty("pw_bp_sys", list.get(count).getBp_sys());
                            h_object.addProperty("pw_bp_dias", list.get(count).getBp_dia());
                            h_object.addProperty("hb", list.get(count).getHb());
                            h_object.addProperty("urine_test", list.get(count).getUrine_test());
                            h_object.addProperty("urine_sugar", list.get(count).getUrine_sugar());
                            h_object.addProperty("urine_alb", list.get(count).getUrine_albu());
                            h_object.addProperty("blood_sugar", list.get(count).getBlood_sugar());
                            h_object.addProperty("fasting", list.get(count).getFasting());
                            h_object.addProperty("post_prandial", list.get(count).getPost_prandial());
                            h_object.addProperty("ogtt", list.get(count).getOgtt());
                            h_object.addProperty("ogtt_date", list.get(count).getOgtt_date());
                            h_object.addProperty("tt_dose", list.get(count).getTt_dose());
                            h_object.addProperty("tt_date", list.get(count).getTt_date());

                            // Debug print of the folic-acid count, which is added to the payload
                            // just below.
                            System.out.println("no_folic_acid = "+ list.get(count).getNo_folic_acid());

                            h_object.addProperty("no_folic_acid", list.get(count).getNo_folic_acid());
                            h_object.addProperty("no_ifa_tab", list.get(count).getNo_ifa_tab());
                            h_object.addProperty("uterus_size", list.get(count).getSize_of_uterus());
                            h_object.addProperty("foet_hrt_rate", list.get(count).getFoetal_heart_rate());
                            h_object.addProperty("foet_pos", list.get(count).getFoetal_presen());
                            h_object.addProperty("foet_mov", list.get(count).getFoetal_move());
                            h_object.addProperty("high_risk", list.get(count).getSymp_high_risk());
                            h_object.addProperty("high_risk_oth", list.get(count).getSymp_high_risk_oth());
                            h_object.addProperty("ref_faci", list.get(count).getRef_faci());
                            h_object.addProperty("ref_faci_name", list.get(count).getRef_faci_name());
                            h_object.addProperty("ref_plc_nm", list.get(count).getRef_faci_place());
                            h_object.addProperty("ref_plc_nm_name", list.get(count).getRef_faci_place_name());
                            h_object.addProperty("ref_plc_nm_oth", list.get(count).getRef_faci_place_oth());
                            h_object.addProperty("ref_dt", list.get(count).getRef_date());
                            h_object.addProperty("mat_death_yn", list.get(count).getMatrnal_death());
                            h_object.addProperty("death_dt", list.get(count).getDeath_date());
                            h_object.addProperty("pbl_death_cause", list.get(count).getProb_cause_death());
                            h_object.addProperty("pbl_death_cause_oth", list.get(count).getProb_cause_death_oth());
                            h_object.addProperty("ppc_method", list.get(count).getPpc_method());
                            h_object.addProperty("ppc_method_name", list.get(count).getPpc_method_name());
                            h_object.addProperty("ppc_mdth_oth", list.get(count).getPpc_mdth_oth());
                            h_object.addProperty("sid", list.get(count).getSid());
                            // vill_code is filled from getMdds_code.
                            h_object.addProperty("vill_code", list.get(count).getMdds_code());
                            System.out.println("BK = "+ list.get(count).getBk_code());
                            // cn_bk_code is taken from getBk_code; the line above only logs it.
                            h_object.addProperty("cn_bk_code", list.get(count).getBk_code());
                            h_object.addProperty("user_code", list.get(count).getUsr_cd());

                            System.out.println("ANC Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callPwAncUpload to the ANC endpoint constant.
                            Call<ResponseBody> call = apiService.callPwAncUpload(AppContext.USER_PW_ANC_UPLOAD, h_object.toString());
                            System.out.println("ANC URL: http://upload-server.example/ebms/mobile/pw.ancUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // If this parse fails, the previous status stays in
                                            // the shared field.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // 'done' updates the ANC status and, the first time,
                                            // starts the delivery stage.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusANC("1","0");

                                                    if (!deliveryStarted[0]) { deliveryStarted[0] = true; uploadDelivery(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusANC("1","0");

                                                    // Records the ANC id for the final notice.
                                                    insPWDeleted(rowAncId);

                                                    if (!deliveryStarted[0]) { deliveryStarted[0] = true; uploadDelivery(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path: the alert's OK leaves for the modules
                                    // screen and nothing retries.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the ANC query; the dialog dismiss below follows at once.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkANC.setChecked(true);

    }

    /**
     * Background status update for the pWANCDao with the caller's two values.
     */
    private void updateUplodStatusANC(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Sixth stage. It sends delivery records and moves on to uploadPNCmother on the first accepted
     * reply, or at once when the list is empty.
     */
    private void uploadDelivery() {
        System.out.println("uploadDelivery.........");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Delivery Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                // Passes only the value '0' to this DAO, like the EC visit stage.
                List<PWDelivery> list = DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> list) {
                super.onPostExecute(list);

                System.out.println("pWDelivery size() = "+list.size());

                try {
                    if (list.size()==0) {
                        // An empty delivery list starts the PNC mother stage at once.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadPNCmother();
                    }else {
                        // Flag for the single hand-over to uploadPNCmother.
                        final boolean[] pncMotherStarted = {false};
                        // One exception in any record, including a null name_e in the split below,
                        // ends this loop for the remaining records.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();

                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());

                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // Final copy used by the 'data_exist' branch for mst_pw_deleted.
                            final String rowDelId = str_del_id = list.get(count).getMct_id();
                            h_object.addProperty("sl_no", list.get(count).getSl_no());
                            h_object.addProperty("preg_reg_dt", list.get(count).getPreg_reg_dt());
                            h_object.addProperty("preg_mom_nm", list.get(count).getPw_name());

                            // name_e holds the covid vaccine dose, name and other name separated by '^'
                            String str_vacc = list.get(count).getName_e();
                            // The limit of -1 keeps trailing empty pieces. For example, 'D1^X^'
                            // gives ['D1','X',''], and a value with no '^' gives a single piece,
                            // so name and other name are sent empty.
                            String[] name = str_vacc.split("\\^", -1);
                            String first = name[0];
                            // Length checks stop an index error when name_e has fewer than three
                            // pieces; any pieces beyond the third are not sent.
                            String second = name.length > 1 ? name[1] : "";
                            String third = name.length > 2 ? name[2] : "";
                            h_object.addProperty("cov_vacc_ds",first);
                            h_object.addProperty("cov_vacc_nm",second);
                            h_object.addProperty("cov_vacc_nm_oth",third);

                            h_object.addProperty("last_anc_dt", list.get(count).getLast_anc_dt());
                            h_object.addProperty("edd_dt", list.get(count).getEdd_dt());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("delv_dt", list.get(count).getDelv_dt());
                            h_object.addProperty("fin_yr_delv", list.get(count).getFin_yr_delv());
                            h_object.addProperty("delv_tm", list.get(count).getDelv_tm());
                            // Place and completion are sent as ids, while conduct and type are
                            // sent by name, following the getters used.
                            h_object.addProperty("delv_place", list.get(count).getDelv_place_id());
                            h_object.addProperty("delv_loc", list.get(count).getDelv_loc());
                            h_object.addProperty("delv_loc_oth", list.get(count).getDelv_loc_oth());
                            h_object.addProperty("delv_conduct", list.get(count).getDelv_conduct_nm());
                            h_object.addProperty("delv_conduct_oth", list.get(count).getDelv_conduct_oth());
                            h_object.addProperty("delv_type", list.get(count).getDelv_type_nm());
                            h_object.addProperty("delv_completion", list.get(count).getDelv_completion_id());
                            h_object.addProperty("delv_completion_oth", list.get(count).getDelv_completion_oth());
                            h_object.addProperty("delv_outcome", list.get(count).getDelv_outcome());
                            h_object.addProperty("delv_lbirth", list.get(count).getDelv_lbirth());
                            h_object.addProperty("delv_sbirth", list.get(count).getDelv_sbirth());
                            h_object.addProperty("discharge_dt", list.get(count).getDischarge_dt());
                            h_object.addProperty("discharge_tm", list.get(count).getDischarge_tm());
                            h_object.addProperty("payment_recv_yn", list.get(count).getPayment_recv_yn());
                            h_object.addProperty("payment_jsy_dt", list.get(count).getPayment_jsy_dt());
                            h_object.addProperty("payment_chq_no", list.get(count).getPayment_chq_no());
                            h_object.addProperty("sid", list.get(count).getSid());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            h_object.addProperty("user_code", list.get(count).getUsr_cd());

                            System.out.println("Delivery Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callPwDeliveryUpload to the delivery endpoint
                            // constant.
                            Call<ResponseBody> call = apiService.callPwDeliveryUpload(AppContext.USER_PW_DELIVERY_UPLOAD, h_object.toString());
                            System.out.println("Delivery URL: http://upload-server.example/ebms/mobile/pw.deliveryUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure keeps the earlier status in the
                                            // shared field.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // An accepted delivery reply updates the DAO status
                                            // and, the first time, starts PNC mother.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusDelivery("1","0");

                                                    if (!pncMotherStarted[0]) { pncMotherStarted[0] = true; uploadPNCmother(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusDelivery("1","0");

                                                    // Records the delivery id for the end-of-run notice.
                                                    insPWDeleted(rowDelId);

                                                    if (!pncMotherStarted[0]) { pncMotherStarted[0] = true; uploadPNCmother(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path as the other stages.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the delivery query; the dismiss below runs right away.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkDelivery.setChecked(true);

    }


    /**
     * Background status update for the pWDeliveryDao.
     */
    private void updateUplodStatusDelivery(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Seventh stage. It sends PNC mother records and moves on to uploadPNCchild on the first
     * accepted reply, or at once when the list is empty.
     */
    private void uploadPNCmother() {
        System.out.println("uploadPNCmother.......");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PNC Mother Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
                // Single filter value '0', as in the delivery stage.
                List<PWPNC> list = DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<PWPNC> list) {
                super.onPostExecute(list);

                System.out.println("pWPNC size() = "+list.size());

                try {
                    if (list.size()==0) {
                        // An empty list starts the PNC child stage at once.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadPNCchild();
                    }else {
                        // Flag for the single hand-over to uploadPNCchild.
                        final boolean[] pncChildStarted = {false};
                        // As elsewhere, an exception in building any record ends the loop for the
                        // records after it.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();
                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());
                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // Final copy for the 'data_exist' branch.
                            final String rowPncId = str_pnc_id = list.get(count).getMct_id();
                            h_object.addProperty("sl_no", list.get(count).getSl_no());
                            h_object.addProperty("preg_reg_dt", list.get(count).getPreg_reg_dt());
                            h_object.addProperty("fin_yr_delv", list.get(count).getFin_yr_delv());
                            h_object.addProperty("delv_dt", list.get(count).getDelv_dt());
                            // Adding an existing key again replaces the earlier entry, so the
                            // payload carries fin_yr_delv once, with this same value.
                            h_object.addProperty("fin_yr_delv", list.get(count).getFin_yr_delv());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            // PNC period, PPC method and danger sign are sent as ids taken from
                            // getPp_id, getPpc_id and getMds_id.
                            h_object.addProperty("pnc_period", list.get(count).getPp_id());
                            h_object.addProperty("pnc_dt", list.get(count).getPnc_dt());
                            h_object.addProperty("pnc_ifa_tab", list.get(count).getPnc_ifa_tab());
                            h_object.addProperty("pnc_cal_tab", list.get(count).getPnc_cal_tab());
                            h_object.addProperty("pnc_ppc_method", list.get(count).getPpc_id());
                            h_object.addProperty("pnc_ppc_method_oth", list.get(count).getPnc_ppc_method_oth());
                            h_object.addProperty("pnc_m_dang_sign", list.get(count).getMds_id());
                            h_object.addProperty("pnc_m_dang_sign_oth", list.get(count).getPnc_m_dang_sign_oth());
                            h_object.addProperty("pnc_ref_faci", list.get(count).getPnc_ref_faci());
                            h_object.addProperty("pnc_ref_place", list.get(count).getPnc_ref_place());
                            h_object.addProperty("pnc_ref_place_oth", list.get(count).getPnc_ref_place_oth());
                            h_object.addProperty("pnc_m_death", list.get(count).getPnc_m_death());
                            h_object.addProperty("pnc_m_death_dt", list.get(count).getDth_det());
                            h_object.addProperty("pnc_m_death_pcause", list.get(count).getPnc_m_death_pcause());
                            h_object.addProperty("pnc_m_death_pcause_oth", list.get(count).getPnc_m_death_pcause_oth());
                            h_object.addProperty("pnc_m_death_place", list.get(count).getPnc_m_death_place());
                            h_object.addProperty("pnc_remarks", list.get(count).getPnc_remarks());
                            h_object.addProperty("sid", list.get(count).getSid());
                            // vill_code is filled from getMdds_code.
                            h_object.addProperty("vill_code", list.get(count).getMdds_code());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            h_object.addProperty("user_code", list.get(count).getUsr_cd());

                            System.out.println("PNC mother Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callPwPncUpload to the PNC endpoint constant.
                            Call<ResponseBody> call = apiService.callPwPncUpload(AppContext.USER_PW_PNC_UPLOAD, h_object.toString());
                            System.out.println("PNC Mother URL: http://upload-server.example/ebms/mobile/pw.pncUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure leaves the previous status in place.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // An accepted reply updates the PNC status and, the
                                            // first time, starts the PNC child stage.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusPNCmother("1","0");

                                                    if (!pncChildStarted[0]) { pncChildStarted[0] = true; uploadPNCchild(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusPNCmother("1","0");

                                                    // Records the PNC mother id for the final notice.
                                                    insPWDeleted(rowPncId);

                                                    if (!pncChildStarted[0]) { pncChildStarted[0] = true; uploadPNCchild(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path as the other stages.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the PNC mother query; the dialog closes right after.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkPNCmother.setChecked(true);

    }

    /**
     * Background status update for the pWPNCDao.
     */
    private void updateUplodStatusPNCmother(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Eighth stage. It sends PNC infant records and moves on to uploadChildRegis on the first
     * accepted reply, or at once when the list is empty.
     */
    private void uploadPNCchild() {
        System.out.println("uploadPNCchild.......");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PNC Child Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
                // Single filter value '0' for the infant DAO.
                List<PWPNCinfant> list = DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<PWPNCinfant> list) {
                super.onPostExecute(list);

                System.out.println("pWPNCinfant size() = "+list.size());

                try {
                    if (list.size()==0) {
                        // An empty list starts child registration at once.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadChildRegis();
                    }else {
                        // Flag for the single hand-over to uploadChildRegis.
                        final boolean[] childRegisStarted = {false};
                        // An exception in building any infant record ends the loop for the records
                        // after it.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();
                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());
                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // The infant payload carries both the mother's mct_id and the child's
                            // mct_ch_id.
                            h_object.addProperty("mct_ch_id", list.get(count).getMct_ch_id());
                            h_object.addProperty("sl_no", list.get(count).getSl_no());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("pnc_period", list.get(count).getPp_id());
                            h_object.addProperty("pnc_dt", list.get(count).getPnc_dt());
                            h_object.addProperty("wgt_kg", list.get(count).getWgt_kg());
                            h_object.addProperty("inf_feaver", list.get(count).getInf_feaver());
                            h_object.addProperty("inf_dang_sgn", list.get(count).getInf_dang_sgn());
                            h_object.addProperty("inf_dang_sgn_oth", list.get(count).getInf_dang_sgn_oth());
                            h_object.addProperty("pnc_ref_faci", list.get(count).getRef_faci());
                            h_object.addProperty("pnc_ref_place", list.get(count).getPnc_ref_place());
                            // pnc_ref_place_oth is filled from getRef_faci_oth.
                            h_object.addProperty("pnc_ref_place_oth", list.get(count).getRef_faci_oth());
                            h_object.addProperty("inf_dth", list.get(count).getInf_dth());
                            h_object.addProperty("dth_dt", list.get(count).getInf_dth_dt());
                            h_object.addProperty("dth_cs", list.get(count).getInf_dth_cs());
                            h_object.addProperty("dth_cs_oth", list.get(count).getInf_dth_cs_oth());
                            h_object.addProperty("dth_plc", list.get(count).getPlace_dth());
                            h_object.addProperty("pnc_remarks", list.get(count).getPnc_remarks());
                            h_object.addProperty("sid", list.get(count).getSid());
                            // The village code goes out under the key vlcode here, not vill_code.
                            h_object.addProperty("vlcode", list.get(count).getMdds_code());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            h_object.addProperty("user_code", list.get(count).getUsr_cd());

                            System.out.println("PNC infant Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callPwPncInfantUpload to the infant PNC endpoint
                            // constant.
                            Call<ResponseBody> call = apiService.callPwPncInfantUpload(AppContext.USER_PW_INFANT_PNC_UPLOAD, h_object.toString());
                            System.out.println("PNC infant URL: http://upload-server.example/ebms/mobile/pw.pncInfantUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure leaves the previous status in the
                                            // shared field.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // An accepted reply updates the infant status and, the
                                            // first time, starts child registration.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusPNCchild("1","0");

                                                    if (!childRegisStarted[0]) { childRegisStarted[0] = true; uploadChildRegis(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                // Unlike the mother stages, 'data_exist' here adds
                                                // nothing to mst_pw_deleted, so infant ids never
                                                // appear in the final notice.
                                                call.cancel();
                                                updateUplodStatusPNCchild("1","0");
                                                if (!childRegisStarted[0]) { childRegisStarted[0] = true; uploadChildRegis(); }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path as the other stages.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the infant query; the dismiss below runs at once.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkPNCchild.setChecked(true);

    }

    /**
     * Background status update for the pWPNCinfantDao.
     */
    private void updateUplodStatusPNCchild(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Ninth stage. It sends child registration records and moves on to getChildId on the first
     * accepted reply, or at once when the list is empty.
     */
    private void uploadChildRegis() {
        System.out.println("uploadChildRegis.........");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Registration Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                // Single filter value '0' for the child registration DAO.
                List<ChildReg> list = DataClient.getInstance(getContext()).getAppDatabase().childRegDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<ChildReg> list) {
                super.onPostExecute(list);

                System.out.println("childReg size() = "+list.size());

                try {
                    if (list.size()==0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        // An empty list goes straight to the child tracking step.
                        getChildId();
                    }else {
                        // Flag for the single hand-over to getChildId.
                        final boolean[] childIdStarted = {false};
                        // One exception in building any registration record ends the loop for the
                        // records after it.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();

                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());

                            // Child id and registration fields come first, and the mother's mct_id
                            // follows further down.
                            h_object.addProperty("mct_ch_id", list.get(count).getMct_ch_id());
                            h_object.addProperty("mct_ch_reg", list.get(count).getMct_ch_reg());
                            h_object.addProperty("mct_ch_reg_dt", list.get(count).getMct_ch_reg_dt());
                            h_object.addProperty("fin_yr_delv", list.get(count).getFin_yr_delv());
                            h_object.addProperty("infant_name", list.get(count).getInfant_name());
                            h_object.addProperty("infant_sex", list.get(count).getInfant_sex());
                            h_object.addProperty("infant_mom_nm", list.get(count).getName_wom());
                            h_object.addProperty("infant_father_nm", list.get(count).getName_husb());
                            h_object.addProperty("infant_ref_mob", list.get(count).getInfant_ref_mob());
                            h_object.addProperty("infant_mob", list.get(count).getInfant_mob());
                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            h_object.addProperty("infant_add", list.get(count).getM_add());
                            h_object.addProperty("infant_brth_cerif", list.get(count).getInfant_brth_cerif());
                            h_object.addProperty("infant_wght_kg", list.get(count).getInfant_wght_kg());
                            // delv_place is filled from getFacil_name and delv_loc from
                            // getHlthfaci.
                            h_object.addProperty("delv_place", list.get(count).getFacil_name());
                            h_object.addProperty("delv_loc", list.get(count).getHlthfaci());
                            h_object.addProperty("infant_religion", list.get(count).getInfant_religion());
                            h_object.addProperty("infant_caste", list.get(count).getInfant_caste());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("infant_enrl_no", list.get(count).getInfant_enrl_no());
                            h_object.addProperty("infant_aadhaar_no", list.get(count).getInfant_aadhaar_no());
                            h_object.addProperty("sid", list.get(count).getSid());
                            h_object.addProperty("vill_code", list.get(count).getMdds_code());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            // The user code comes from getUser_code in the child stages.
                            h_object.addProperty("user_code", list.get(count).getUser_code());

                            System.out.println("Child Reg Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callChildRegUpload to the child registration endpoint
                            // constant.
                            Call<ResponseBody> call = apiService.callChildRegUpload(AppContext.USER_CHILD_REG_UPLOAD, h_object.toString());
                            System.out.println("Child Registration URL: http://upload-server.example/ebms/mobile/ch.childRegUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure keeps the earlier status.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // An accepted reply updates the registration status
                                            // and, the first time, starts getChildId.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusChildRegis("1","0");

                                                    if (!childIdStarted[0]) { childIdStarted[0] = true; getChildId(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                // 'data_exist' is handled like 'done' here, with
                                                // nothing added to mst_pw_deleted.
                                                call.cancel();
                                                updateUplodStatusChildRegis("1","0");
                                                if (!childIdStarted[0]) { childIdStarted[0] = true; getChildId(); }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path as the other stages.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the registration query; the dialog closes right after.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkChildReg.setChecked(true);

    }

    /**
     * Background status update for the childRegDao.
     */
    private void updateUplodStatusChildRegis(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().childRegDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Tenth stage. It reads the child ids that have tracking rows and starts one tracking upload
     * per id. It then starts the closure status stage at once, without waiting for any tracking
     * reply.
     */
    private void getChildId() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Tracking Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                // The returned ChildTracking objects are used here only for their mct_ch_id.
                List<ChildTracking> list = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().getChildId();
                return list;
            }

            @Override
            protected void onPostExecute(List<ChildTracking> list) {
                super.onPostExecute(list);

                System.out.println("child id size = "+list.size());

                // With no ids, no tracking upload runs, but the closure stage below still starts.
                if (list.size() > 0) {

                    for (int count = 0; count < list.size(); count++) {
                        // One uploadChildTracking call per id. Each runs its own query task and
                        // posts that child's rows, and none of them starts another stage. An id
                        // listed twice has its rows fetched and posted twice.
                        uploadChildTracking(list.get(count).getMct_ch_id());
                    }
                }
            }
        }

        // Queues the id query; everything below runs before the ids arrive.
        GetTasks gt = new GetTasks();
        gt.execute();

        // Closed at once; the closure stage below then replaces the field with its own dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chkChildTracking.setChecked(true);
        // Called synchronously, so closure status uploads run alongside the per-child tracking
        // uploads, and the chain continues from the closure replies rather than the tracking
        // replies.
        uploadChildClsUpdatStus();

    }


    /**
     * Sends the unsent tracking rows of one child. Its replies only update status; they never
     * start a stage and never write to mst_pw_deleted.
     */
    private void uploadChildTracking(final String str_mct_ch_id) {
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                // Fetches this child's rows, passing the child id and the value '0'.
                List<ChildTracking> list = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().fileUpload(str_mct_ch_id,"0");
                return list;
            }

            @Override
            protected void onPostExecute(List<ChildTracking> list) {
                super.onPostExecute(list);

                System.out.println("child Tracking size() = "+list.size());

                try {
                    // An empty list for this child does nothing, with no toast and no hand-over.
                    if (list.size() != 0) {
                        // One exception in any row ends the loop for this child's remaining rows
                        // only; other children run in their own tasks.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();

                            String aefi_remark = list.get(count).getAefi_remarks();

                            String first="";
                            String second="";

                            // AEFI remarks are stored as two parts separated by '^'
                            if (aefi_remark.equalsIgnoreCase("")||aefi_remark.equalsIgnoreCase("N/A")) {

                                first = "";
                                second = "";

                            }else {
                                // The limit of -1 keeps empty pieces. For example, 'x^y' gives 'x'
                                // and 'y', and a value without '^' gives 'x' and an empty second
                                // part. A null remark throws at the check above and ends this
                                // child's loop.
                                String[] name = aefi_remark.split("\\^", -1);
                                first = name[0];
                                second = name.length > 1 ? name[1] : "";
                            }

                            String varImmune = "";

                            // Builds one single-quoted, comma-separated list of eleven values,
                            // ending with '^'. Java string concatenation turns a null getter value
                            // into the text 'null'. For example, eleven values a to k become
                            // 'a','b',...,'k' once the trailing '^' is removed.
                            varImmune = "'"+ list.get(count).getMct_ch_id()+"','"+
                                        list.get(count).getImm_id()+"','"+
                                        list.get(count).getInfant_immu_dt()+"','"+
                                        list.get(count).getAefi_serius()+"','"+
                                        list.get(count).getAefi_rsn()+"','"+
                                        list.get(count).getVacc_nm()+"','"+
                                        list.get(count).getVacc_batch()+"','"+
                                        list.get(count).getVacc_exp_dt()+"','"+
                                        list.get(count).getVacc_mfg()+"','"+
                                        first+"','"+
                                        second+"'^";

                            // drop the trailing '^' separator
                            String remStr = varImmune.substring(0, varImmune.length() - 1);

                            // Logs the quoted list that is sent below under the key data.
                            System.out.println("IMMUE DTLS upd = "+remStr);

                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());

                            h_object.addProperty("mct_ch_id", list.get(count).getMct_ch_id());
                            h_object.addProperty("mct_ch_reg", list.get(count).getMct_ch_reg());
                            h_object.addProperty("fin_yr_delv", list.get(count).getFin_yr_delv());
                            h_object.addProperty("mct_ch_reg_dt", list.get(count).getMct_ch_reg_dt());
                            h_object.addProperty("infant_name", list.get(count).getInfant_name());
                            h_object.addProperty("infant_sex", list.get(count).getInfant_sex());
                            h_object.addProperty("infant_mom_nm", list.get(count).getName_wom());
                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            h_object.addProperty("m_add", list.get(count).getM_add());
                            // inf_dob is filled from getDelv_dt.
                            h_object.addProperty("inf_dob", list.get(count).getDelv_dt());
                            h_object.addProperty("infant_wght_kg", list.get(count).getInfant_wght_kg());
                            h_object.addProperty("plce_birth", list.get(count).getFacil_code());
                            h_object.addProperty("rel_nm", list.get(count).getRel_nm());
                            h_object.addProperty("cname", list.get(count).getCname());
                            h_object.addProperty("health_prov", list.get(count).getAnm_name());
                            // The immunisation list travels as a single string under data,
                            // alongside the child's other fields.
                            h_object.addProperty("data", remStr);

                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("sid", list.get(count).getSid());
                            h_object.addProperty("vill_code", list.get(count).getMdds_code());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            h_object.addProperty("user_code", list.get(count).getUser_code());

                            System.out.println("child Tracking Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callChildTrackingUpload to the child tracking endpoint
                            // constant.
                            Call<ResponseBody> call = apiService.callChildTrackingUpload(AppContext.USER_CHILD_TRACKING_UPLOAD, h_object.toString());
                            System.out.println("Child Tracking URL: http://upload-server.example/ebms/mobile/ch.childTrackingUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure keeps the earlier status, which may
                                            // come from any stage's reply.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // Only 'done' is acted on; a 'data_exist' reply for
                                            // tracking leaves the status unchanged.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    // The status update passes no child id, so the DAO
                                                    // decides from the two values which tracking rows
                                                    // change.
                                                    updateUplodStatusChildTracking("1","0");

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path; one alert is shown per failing tracking
                                    // row.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });


                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues this child's query; the method returns at once.
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Background status update for the childTrackingDao.
     */
    private void updateUplodStatusChildTracking(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Eleventh stage. It sends child closure status records and moves on to
     * uploadChildTrackingMedical on the first accepted reply, or at once when the list is empty.
     */
    private void uploadChildClsUpdatStus() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Closure Update Status Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<ChildClosUpdStat>> {

            @Override
            protected List<ChildClosUpdStat> doInBackground(Void... voids) {
                // Single filter value '0' for the closure DAO.
                List<ChildClosUpdStat> list = DataClient.getInstance(getContext()).getAppDatabase().childClosUpdStatDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<ChildClosUpdStat> list) {
                super.onPostExecute(list);

                System.out.println("childClosUpdStat size() = "+list.size());

                try {
                    if (list.size()==0) {
                        // An empty list starts the child medical stage at once.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadChildTrackingMedical();
                    }else {
                        // Flag for the single hand-over to uploadChildTrackingMedical.
                        final boolean[] childMedicalStarted = {false};
                        // One exception in any closure record ends the loop for the records after
                        // it.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();

                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());

                            h_object.addProperty("mct_id", list.get(count).getMct_id());
                            // Carries both the mother's and the child's id together with the
                            // closure reason and death details.
                            h_object.addProperty("mct_ch_id", list.get(count).getMct_ch_id());
                            h_object.addProperty("rsn_cs", list.get(count).getRsn_cs());
                            h_object.addProperty("dth_dt", list.get(count).getDth_dt());
                            h_object.addProperty("plc_dth", list.get(count).getPlc_dth());
                            h_object.addProperty("dth_cs", list.get(count).getDth_cs());
                            h_object.addProperty("othrsn_dth", list.get(count).getOthrsn_dth());
                            h_object.addProperty("sid", list.get(count).getSid());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            h_object.addProperty("user_code", list.get(count).getUser_code());

                            System.out.println("Child ClosUpdStat Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Reuses callChildTrackingUpload but passes the closure endpoint
                            // constant, which works because the interface method takes the URL as
                            // an argument.
                            Call<ResponseBody> call = apiService.callChildTrackingUpload(AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD, h_object.toString());
                            System.out.println("Child Tracking URL: http://upload-server.example/ebms/mobile/ch.childClosUpdStatUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure keeps the earlier status.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // An accepted reply updates the closure status and,
                                            // the first time, starts child medical.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusChildClsUpdatStus("1","0");

                                                    if (!childMedicalStarted[0]) { childMedicalStarted[0] = true; uploadChildTrackingMedical(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                // 'data_exist' is treated like 'done' here, with
                                                // nothing recorded in mst_pw_deleted.
                                                call.cancel();
                                                updateUplodStatusChildClsUpdatStus("1","0");
                                                if (!childMedicalStarted[0]) { childMedicalStarted[0] = true; uploadChildTrackingMedical(); }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path as the other stages.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the closure query; the dialog closes right after.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkChildClsUpdatStus.setChecked(true);

    }

    /**
     * Background status update for the childClosUpdStatDao.
     */
    private void updateUplodStatusChildClsUpdatStus(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().childClosUpdStatDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Twelfth stage. It sends child medical records and moves on to uploadDirChildTracking on the
     * first accepted reply, or at once when the list is empty.
     */
    private void uploadChildTrackingMedical() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Tracking Medical Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
                // Single filter value '0' for the medical DAO.
                List<ChildMedical> list = DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().dataUpload("0");
                return list;
            }

            @Override
            protected void onPostExecute(List<ChildMedical> list) {
                super.onPostExecute(list);

                System.out.println("childMedical size() = "+list.size());

                try {
                    if (list.size()==0) {
                        // An empty list starts the direct child tracking stage at once.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();
                        uploadDirChildTracking();
                    }else {
                        // Flag for the single hand-over to uploadDirChildTracking.
                        final boolean[] dirChildTrackingStarted = {false};
                        // One exception in any medical record ends the loop for the records after
                        // it.
                        for (int count = 0; count < list.size(); count++) {

                            JsonObject h_object = new JsonObject();
                            h_object.addProperty("app_ver", list.get(count).getApp_ver());
                            h_object.addProperty("file_id", list.get(count).getFile_id());
                            h_object.addProperty("obj_dt", list.get(count).getObj_dt_tm().substring(0,10));
                            h_object.addProperty("obj_time", list.get(count).getObj_dt_tm().substring(11,list.get(count).getObj_dt_tm().toString().length()));
                            h_object.addProperty("obj_imei", list.get(count).getObj_imei());
                            h_object.addProperty("mct_ch_id", list.get(count).getMct_ch_id());
                            h_object.addProperty("imm_id", list.get(count).getImm_id());
                            h_object.addProperty("ch_dob", list.get(count).getCh_dob());
                            // Several keys keep the mixed-case names the server receives, such as
                            // Breastfeeding and Visit_Date.
                            h_object.addProperty("Breastfeeding", list.get(count).getBreastfeeding());
                            h_object.addProperty("Complentary_Feeding", list.get(count).getComplentary_Feeding());
                            h_object.addProperty("Month_Complentary_Feeding", list.get(count).getMonth_Complentary_Feeding());
                            h_object.addProperty("Visit_Date", list.get(count).getVisit_Date());
                            h_object.addProperty("Child_Weight", list.get(count).getChild_Weight());
                            h_object.addProperty("ifa", list.get(count).getIfa());
                            h_object.addProperty("Diarrhoea", list.get(count).getDiarrhoea());
                            h_object.addProperty("ORS_Given", list.get(count).getORS_Given());
                            h_object.addProperty("diarrhoea_prsnt", list.get(count).getDiarrhoea_prsnt());
                            h_object.addProperty("ors_given_prsnt", list.get(count).getORS_Given_prsnt());
                            h_object.addProperty("znc_ors", list.get(count).getZnc_ors());
                            h_object.addProperty("Pneumonia_15d", list.get(count).getPneumonia_15d());
                            h_object.addProperty("Antibiotics_Given", list.get(count).getAntibiotics_Given());
                            h_object.addProperty("penumon_15d_ref", list.get(count).getPenumon_15d_ref());
                            h_object.addProperty("Pneumonia_prsnt", list.get(count).getPneumonia_prsnt());
                            h_object.addProperty("Antibiotics_Given_prsnt", list.get(count).getAntibiotics_Given_prsnt());
                            h_object.addProperty("penumon_prsnt_ref", list.get(count).getPenumon_prsnt_ref());
                            h_object.addProperty("sid", list.get(count).getSid());
                            // The village code goes out under the key vcode here.
                            h_object.addProperty("vcode", list.get(count).getMdds_code());
                            h_object.addProperty("anm_id", list.get(count).getAnm_id());
                            h_object.addProperty("asha_id", list.get(count).getAsha_id());
                            h_object.addProperty("cn_bk_code", list.get(count).getCn_bk_code());
                            // This stage sends the user as usr_cd, not user_code like the other
                            // child stages.
                            h_object.addProperty("usr_cd", list.get(count).getUsr_cd());

                            System.out.println("Child Medical Json: " + h_object.toString());

                            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                            // Posts through callChildMedicalUpload to the child medical endpoint
                            // constant.
                            Call<ResponseBody> call = apiService.callChildMedicalUpload(AppContext.USER_CHILD_TRACKING_MEDICAL_UPLOAD, h_object.toString());
                            System.out.println("Child Medical URL: http://upload-server.example/ebms/mobile/ch.childMedicalUpload");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // A parse failure keeps the earlier status.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {}

                                        try {
                                            // An accepted reply updates the medical status and,
                                            // the first time, starts direct child tracking.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {

                                                    updateUplodStatusChildMedical("1","0");

                                                    if (!dirChildTrackingStarted[0]) { dirChildTrackingStarted[0] = true; uploadDirChildTracking(); }

                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                                // 'data_exist' is handled like 'done', with no id
                                                // recorded.
                                                call.cancel();
                                                updateUplodStatusChildMedical("1","0");
                                                if (!dirChildTrackingStarted[0]) { dirChildTrackingStarted[0] = true; uploadDirChildTracking(); }
                                            }

                                        } catch (Exception e) {}
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                    // Same failure path as the other stages.
                                    if(progressDialog != null && progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialog localAlertDialog = localBuilder.create();
                                    localAlertDialog.setTitle("Information");
                                    localAlertDialog.setIcon(R.drawable.info);
                                    localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    localAlertDialog.setCanceledOnTouchOutside(false);
                                    localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                            param1DialogInterface.cancel();
                                            UploadingStatusUI.this.inter.addModulesFrag(true);
                                        }
                                    });
                                    localAlertDialog.show();

                                }
                            });
                    }

                    }
                }catch (Exception e) {}
            }
        }

        // Queues the medical query; the dismiss below runs at once.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked on entry.
        chkChildMedical.setChecked(true);

    }

    /**
     * Background status update for the childMedicalDao.
     */
    private void updateUplodStatusChildMedical(final String upd_stat1, final String upd_stat2) {
        class UpdateRecord extends AsyncTask<Context,Void,Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }
        }

        UpdateRecord updateRecord = new UpdateRecord();
        updateRecord.execute(context);
    }


    /**
     * Thirteenth stage. Like the first stage, it reads raw SQLite rows and posts them with loopj,
     * marking each accepted row by rowid. It moves on to uploadDirChildTrackingMedical on the
     * first accepted reply, or at once when the table is empty.
     */
    private void uploadDirChildTracking() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Direct Child Tracking Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
        ContentValues contentValues = new ContentValues();
        // Appending the rowid alias keeps the table's own column positions for the indices used
        // below.
        String S = "select *, rowid as upd_row_id from mst_dir_child_tracking_details where upd_stat = '0'";
        Cursor localCursor = ucmDataHelper.getData(S);
        System.out.println("dir_ch_reg_count = "+localCursor.getCount());
        // With no unsent rows the dialog closes and the last stage starts at once.
        if (localCursor.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            uploadDirChildTrackingMedical();
        }else {
            // Flag for the single hand-over to uploadDirChildTrackingMedical.
            final boolean[] dirChildMedicalStarted = {false};
            for (int count = 0; count < localCursor.getCount(); count++) {
                // Each row gets its own handler, and the inner try skips only a row that throws
                // while being built.
                while (localCursor.moveToNext()) {
                    try {

                        JSONObject h_object = new JSONObject();

                        String varImmune = "";

                        // Joins ten columns (0, 5, 7, 8, 10 and 12 to 16) as single-quoted,
                        // comma-separated text ending in '^'. A null column becomes the text
                        // 'null'. For example, columns holding a to j give 'a','b',...,'j' after
                        // the trailing '^' is removed.
                        varImmune = "'"+ localCursor.getString(0)+"','"+
                                localCursor.getString(5)+"','"+
                                localCursor.getString(7)+"','"+
                                localCursor.getString(8)+"','"+
                                localCursor.getString(10)+"','"+
                                localCursor.getString(12)+"','"+
                                localCursor.getString(13)+"','"+
                                localCursor.getString(14)+"','"+
                                localCursor.getString(15)+"','"+
                                localCursor.getString(16)+"'^";

                        // drop the trailing '^' separator
                        String remStr = varImmune.substring(0, varImmune.length() - 1);

                        System.out.println("IMMUE DTLS upd = "+remStr);

                        // Logs columns 17 to 21, which carry sid, user, app version, file id and
                        // timestamp below.
                        System.out.println("dir_ch_trc_UPload22 = "+ localCursor.getString(17) +" , "+ localCursor.getString(18) +" , "+ localCursor.getString(19)+" , "+ localCursor.getString(20)+" , "+ localCursor.getString(21));
                        // Read by name because the alias follows all table columns. It is kept
                        // final so this row's handler updates only this row.
                        final long updRowId = localCursor.getLong(localCursor.getColumnIndex("upd_row_id"));

                        // The joined immunisation text goes out under data, like the tracking
                        // stage's payload.
                        h_object.put("data", remStr);
                        h_object.put("sid", localCursor.getString(17));
                        h_object.put("usr_cd", localCursor.getString(18));
                        h_object.put("app_ver", localCursor.getString(19));
                        h_object.put("file_id", localCursor.getString(20));
                        // Column 21 holds the timestamp, split at the same positions as elsewhere;
                        // a value shorter than eleven characters throws and this row is skipped.
                        h_object.put("obj_dt", localCursor.getString(21).substring(0,10));
                        h_object.put("obj_time", localCursor.getString(21).substring(11,localCursor.getString(21).toString().length()));

                        System.out.println("dir_ch_trc_upload JSON :" + h_object.toString());


                        AsyncHttpClient h_client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        // Sent as the single form field data, as in the first stage.
                        params.put("data", h_object);
                        System.out.println("dir_ch_trc_upload_URL: http://upload-server.example/ebms/mobile/ch.directChildTrackingUpload");

                        // Posts to the direct child tracking endpoint constant; the printed
                        // address above is only logged.
                        h_client.post(getActivity(), AppContext.USER_DIRECT_CHILD_TRACKING_UPLOAD, params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                String response = new String(responseBody);
                                String status = null;
                                try {
                                    JSONObject object = new JSONObject(response);
                                    status = object.getString("status");
                                } catch (Exception e) {
                                }

                                System.out.println("DIR_TRC_RESPONSE = " + response);

                                // 'done' marks this row by rowid through a fresh helper, since the
                                // outer helper is closed by the time replies arrive.
                                if ("done".equalsIgnoreCase(status)) {
                                    UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
                                    ContentValues contentValues = new ContentValues();
                                    String sql = "update mst_dir_child_tracking_details set upd_stat = '1' where rowid = ?";
                                    ucmDataHelper.getWritableDatabase().execSQL(sql, new Object[]{updRowId});
                                    contentValues.clear();
                                    ucmDataHelper.close();

                                    if (!dirChildMedicalStarted[0]) { dirChildMedicalStarted[0] = true; uploadDirChildTrackingMedical(); }

                                }else if ("data_exist".equalsIgnoreCase(status)) {
                                    UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
                                    ContentValues contentValues = new ContentValues();
                                    String sql = "update mst_dir_child_tracking_details set upd_stat = '1' where rowid = ?";
                                    ucmDataHelper.getWritableDatabase().execSQL(sql, new Object[]{updRowId});
                                    contentValues.clear();
                                    ucmDataHelper.close();

                                    if (!dirChildMedicalStarted[0]) { dirChildMedicalStarted[0] = true; uploadDirChildTrackingMedical(); }
                                }
                            }

                            // Non-2xx replies and network errors show the offline alert, one per
                            // failing row.
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                if(progressDialog != null && progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog localAlertDialog = localBuilder.create();
                                localAlertDialog.setTitle("Information");
                                localAlertDialog.setIcon(R.drawable.info);
                                localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                localAlertDialog.setCanceledOnTouchOutside(false);
                                localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                        param1DialogInterface.cancel();
                                        UploadingStatusUI.this.inter.addModulesFrag(true);
                                    }
                                });
                                localAlertDialog.show();
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }

        }

        // Runs right after queuing; the handlers open their own helpers.
        localCursor.close();
        contentValues.clear();
        ucmDataHelper.close();

        // The dialog is closed before any reply arrives.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked once the rows are queued.
        chkDirChildTracking.setChecked(true);

    }


    /**
     * Final stage. It posts direct child medical rows and then shows the completion dialog. No
     * stage follows, so there is no start flag.
     */
    private void uploadDirChildTrackingMedical() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Direct Child Medical Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
        ContentValues contentValues = new ContentValues();
        // rowid is appended after the table columns, so positions 0 to 23 below still follow the
        // table order.
        String S = "select *, rowid as upd_row_id from mst_dir_child_medical_details where upd_stat = '0'";
        Cursor localCursor = ucmDataHelper.getData(S);
        System.out.println("dir_ch_med_count = "+localCursor.getCount());
        // With no rows, the method falls through to the completion dialog below without any
        // request.
        if (localCursor.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }else {
            // A single loop over the cursor; each row gets its own request and handler.
            while (localCursor.moveToNext()) {
                try {

                    JSONObject h_object = new JSONObject();
                    // Logs columns 17 to 21. In this table these columns feed the later keys, from
                    // Antibiotics_Given_prsnt onward.
                    System.out.println("dir_ch_med_UPload22 = "+ localCursor.getString(17) +" , "+ localCursor.getString(18) +" , "+ localCursor.getString(19)+" , "+ localCursor.getString(20)+" , "+ localCursor.getString(21));
                    // Kept final so this row's handler updates only this row.
                    final long updRowId = localCursor.getLong(localCursor.getColumnIndex("upd_row_id"));
                    // Each key takes the column at the matching position. Inserting or reordering
                    // table columns would send the wrong values under these keys.
                    h_object.put("mct_ch_id", localCursor.getString(0));
                    h_object.put("imm_id", localCursor.getString(1));
                    h_object.put("Breastfeeding", localCursor.getString(2));
                    h_object.put("Complentary_Feeding", localCursor.getString(3));
                    h_object.put("Month_Complentary_Feeding", localCursor.getString(4));
                    h_object.put("Visit_Date", localCursor.getString(5));
                    h_object.put("Child_Weight", localCursor.getString(6));
                    h_object.put("ifa", localCursor.getString(7));
                    h_object.put("Diarrhoea", localCursor.getString(8));
                    h_object.put("ORS_Given", localCursor.getString(9));
                    h_object.put("diarrhoea_prsnt", localCursor.getString(10));
                    h_object.put("ors_given_prsnt", localCursor.getString(11));
                    h_object.put("znc_ors", localCursor.getString(12));
                    h_object.put("Pneumonia_15d", localCursor.getString(13));
                    h_object.put("Antibiotics_Given", localCursor.getString(14));
                    h_object.put("penumon_15d_ref", localCursor.getString(15));
                    h_object.put("Pneumonia_prsnt", localCursor.getString(16));
                    h_object.put("Antibiotics_Given_prsnt", localCursor.getString(17));
                    h_object.put("penumon_prsnt_ref", localCursor.getString(18));
                    h_object.put("sid", localCursor.getString(19));
                    h_object.put("usr_cd", localCursor.getString(20));
                    h_object.put("app_ver", localCursor.getString(21));
                    h_object.put("file_id", localCursor.getString(22));
                    // Column 23 holds the timestamp, split at index 10 as in the other stages.
                    h_object.put("obj_dt", localCursor.getString(23).substring(0,10));
                    h_object.put("obj_time", localCursor.getString(23).substring(11,localCursor.getString(23).toString().length()));

                    System.out.println("dir_ch_med_upload JSON :" + h_object.toString());


                    AsyncHttpClient h_client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    // Sent as the single form field data.
                    params.put("data", h_object);
                    System.out.println("dir_ch_med_upload_URL: http://upload-server.example/ebms/mobile/ch.directChildMedicalUpload");

                    // Posts to the direct child medical endpoint constant.
                    h_client.post(getActivity(), AppContext.USER_DIRECT_CHILD_MEDICAL_UPLOAD, params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String response = new String(responseBody);
                            String status = null;
                            try {
                                JSONObject object = new JSONObject(response);
                                status = object.getString("status");
                            } catch (Exception e) {
                            }

                            System.out.println("DIR_MED_RESPONSE = " + response);

                            // 'done' marks this row by rowid. No further stage exists, so nothing
                            // else starts.
                            if ("done".equalsIgnoreCase(status)) {
                                UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
                                ContentValues contentValues = new ContentValues();
                                String sql = "update mst_dir_child_medical_details set upd_stat = '1' where rowid = ?";
                                ucmDataHelper.getWritableDatabase().execSQL(sql, new Object[]{updRowId});
                                contentValues.clear();
                                ucmDataHelper.close();

                            }else if ("data_exist".equalsIgnoreCase(status)) {
                                UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
                                ContentValues contentValues = new ContentValues();
                                String sql = "update mst_dir_child_medical_details set upd_stat = '1' where rowid = ?";
                                ucmDataHelper.getWritableDatabase().execSQL(sql, new Object[]{updRowId});
                                contentValues.clear();
                                ucmDataHelper.close();

                            }
                        }

                        // Failure shows the offline alert. It can appear on top of the completion
                        // dialog, which is shown as soon as the posts are queued.
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            if(progressDialog != null && progressDialog.isShowing())
                            {
                                progressDialog.dismiss();
                            }
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                            AlertDialog localAlertDialog = localBuilder.create();
                            localAlertDialog.setTitle("Information");
                            localAlertDialog.setIcon(R.drawable.info);
                            localAlertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                            localAlertDialog.setCanceledOnTouchOutside(false);
                            localAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                    param1DialogInterface.cancel();
                                    UploadingStatusUI.this.inter.addModulesFrag(true);
                                }
                            });
                            localAlertDialog.show();
                        }
                    });
                } catch (Exception e) {

                }
            }
        }

        // Closes the cursor and helper right after queuing; the handlers use their own helpers.
        localCursor.close();
        contentValues.clear();
        ucmDataHelper.close();

        // Closes this stage's dialog before any reply arrives.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Ticked once the rows are queued.
        chkDirChildMedical.setChecked(true);

        // The completion dialog is shown as soon as this method has queued its posts. It does not
        // wait for replies from this or any earlier stage.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Information");
        alertDialog.setIcon(R.drawable.info);
        alertDialog.setMessage("Data Upload Complete!" + "\n"+ "Press OK to Continue...");
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // OK first lists the ids collected in mst_pw_deleted, then asks the host for the
            // modules screen.
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                // Reads mst_pw_deleted as it stands when OK is pressed, so ids from replies still
                // in flight at that moment are not listed.
                getPWdelMother();

                inter.addModulesFrag(true);
            }
        });

        alertDialog.show();


    }

    /**
     * Adds one row holding the given mct_id to mst_pw_deleted. Nothing checks for an existing row,
     * so an id reported twice is stored twice and appears twice in the notice.
     */
    private void insPWDeleted(String strTrans) {
        System.out.println("insPWDeleted = "+strTrans);
        UserDataHelper localDetailsDB = new UserDataHelper(getActivity());
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("mct_id", strTrans);
        localDetailsDB.insertData(localContentValues, "mst_pw_deleted");
    }


    /**
     * Empties mst_pw_deleted; init calls it before the first stage so each run starts with an
     * empty list.
     */
    private void delPWDeleted() {
        UserDataHelper localDetailsDB = new UserDataHelper(getActivity());
        String sql = "delete from mst_pw_deleted";
        localDetailsDB.deleteData(sql);
    }

    /**
     * Reads mst_pw_deleted and, if it has rows, shows one alert listing their first-column values
     * joined by commas. Errors are caught and no alert is shown.
     */
    private void getPWdelMother() {

        try {
            UserDataHelper ucmDataHelper = new UserDataHelper(getActivity());
            ContentValues contentValues = new ContentValues();
            String s01 = "select * from mst_pw_deleted";
            Cursor localCursor = ucmDataHelper.getData(s01);
            System.out.println("getPWdelMother_cnt = "+localCursor.getCount());
            // With an empty table no alert is shown and the field is left as it was.
            if (localCursor.getCount() > 0) {

                if (localCursor.moveToFirst()) {
                    do {

                        System.out.println("user_id..." + localCursor.getString(0));

                        // Appends each id followed by a comma. For example, rows holding A and B
                        // turn an empty field into 'A,B,'.
                        strPwMctId = strPwMctId+localCursor.getString(0)+",";

                    } while (localCursor.moveToNext());
                }

                // Removes the trailing comma, so 'A,B,' becomes 'A,B'. The count check above
                // ensures at least one comma was added.
                strPwMctId = strPwMctId.substring(0, strPwMctId.length() - 1);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertDialog alertDialog = builder.create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                // The message lists the joined ids after its fixed lines.
                alertDialog.setMessage("File is already deleted." + "\n" + "Please Synchronize." + "\n" + "MS ID: "+strPwMctId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

                alertDialog.show();
            }
            localCursor.close();
        } catch (Exception e) {}

    }



    /**
     * Handles the files in the directory from Utility.getRTDASPathsuper(). Names matching 'raw' or
     * '.jpg' are deleted, and '.abc' files are handed to DataUploader, whose completion callback
     * deletes them.
     */
    private void uploadPrevFiles() {
        try {
            // listFiles returns null when the path is not a readable directory, and the resulting
            // exception is caught silently.
            File f[] = new File(Utility.getRTDASPathsuper()).listFiles();
            for (int i = 0; i < f.length; i++) {
                // The tests run on the directory path joined with the file name, and they are
                // checked in order: 'raw' wins over '.abc', which wins over '.jpg'.
                if ((Utility.getRTDASPathsuper() + f[i].getName()).contains("raw")) {
                    f[i].delete();
                } else if ((Utility.getRTDASPathsuper() + f[i].getName()).contains(".abc")) {
                    // Each '.abc' file gets its own DataUploader with this fragment as the
                    // callback target; uploadCompleted later deletes the file at the path it
                    // reports.
                    new DataUploader(UploadingStatusUI.this).initValue(Utility.getRTDASPathsuper() + f[i].getName(), AppContext.DATAFILE_UPLOAD_URL).execute();
                } else if ((Utility.getRTDASPathsuper() + f[i].getName()).contains(".jpg")) {
                    // Images are logged and then deleted.
                    System.out.println("DELETE_JPG_FILES_FROM_BACKEND :: " + f[i].getName());
                    f[i].delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts distinct base names (the part before the last dot) in the same directory.
     */
    private int getFileCounter() {
        List<String> fileName = new ArrayList<String>();
        try {
            File f[] = new File(Utility.getRTDASPathsuper()).listFiles();
            for (int i = 0; i < f.length; i++) {
                // For example, files a.abc, a.jpg and b.abc give a and b, so the count is 2. A
                // name with no dot makes substring throw, and the loop stops at that file.
                if (!fileName.contains(f[i].getName().substring(0, f[i].getName().lastIndexOf("."))))
                    fileName.add(f[i].getName().substring(0, f[i].getName().lastIndexOf(".")));
            }
        } catch (Exception e) {
        }
        // Returns the number of base names collected before any exception; with no directory this
        // is 0.
        return fileName.size();
    }

    /**
     * Deletes the file at the path DataUploader reports after an upload. File.delete just returns
     * false if the file is already gone.
     */
    @Override
    public void uploadCompleted(String s) {
        new File(s).delete();
    }

    /**
     * Does nothing, so a file whose upload stopped stays in the directory and is sent again the
     * next time uploadPrevFiles runs.
     */
    @Override
    public void uploadInterrupted() {

    }
}
