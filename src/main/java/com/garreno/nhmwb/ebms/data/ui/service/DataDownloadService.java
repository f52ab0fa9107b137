/*
 * Posts locally saved records to a server from an Android service, then downloads fresh records
 * into the local database. onStartCommand loads two codes from shared preferences and, if a
 * network is up, starts a chain of upload stages; each reads rows with upload status "0", sends
 * one JSON request per row through Retrofit and marks rows when a reply's status is "done". The
 * last upload stage opens a chain of downloads that parse positional JSON arrays into local
 * tables, stage by stage. All stages share one notification builder, one status field and the
 * request codes.
 */
package com.garreno.nhmwb.ebms.data.ui.service;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import android.annotation.SuppressLint;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import android.os.IBinder;
import androidx.annotation.Nullable;

/**
 * All state lives on the service instance, so every stage, background task and Retrofit callback
 * reads and writes the same fields. onStartCommand must run before any stage, because it fills the
 * three request codes that every download sends.
 */
public class DataDownloadService extends Service {
    /**
     * Passed as the argument to every background write task in this class. No doInBackground here
     * reads its parameter; each one reaches the database through getApplicationContext() instead,
     * so the value of this field does not affect what gets written.
     */
    private Context context;

    /**
     * Holds the status text of the latest upload reply. Each upload callback writes it and then
     * reads it straight back. Retrofit on Android delivers callbacks on the main thread one at a
     * time, so within one callback the read sees the value that same callback just wrote.
     */
    private String str_resp_status=null;
    /**
     * Request codes sent with every download. sc_id and anm_id are loaded in onStartCommand, where
     * a missing key yields an empty string. The migration value is set to "sync" there on every
     * start, so the empty default here is never what a request carries.
     */
    private String str_sc_code="",str_anm_code="",str_migr_stat="";

    /**
     * Passed as the maximum to every indeterminate progress call. No method here assigns it, so it
     * stays 0. That has no visible effect, because an indeterminate bar ignores both the maximum
     * and the current value.
     */
    int max=0;
    /**
     * Identifier of the single progress notification. Every stage posts under it, and
     * stopDownloadService removes it together with any other notification the app has posted.
     */
    private int id = 10001;
    /**
     * Numerator of the percentage drawn by the progress runnable. The text is
     * (resultCount*100)/fileLength in integer arithmetic, so 45 of 120 gives 4500/120 = 37 and
     * shows "37%", with the remainder dropped.
     */
    private int resultCount = 0;
    /**
     * Denominator for the runnable's percentage and maximum for its determinate bar. It must be
     * above zero whenever the runnable runs, because integer division by zero throws
     * ArithmeticException inside run().
     */
    private int fileLength = 0;
    /**
     * Fetched in onCreate and kept for the life of the service. Every stage posts through it, and
     * stopDownloadService uses it to cancel everything at the end.
     */
    NotificationManager mNotifyManager;
    /**
     * One builder is reused by all stages. Each stage overwrites the title, text and progress, so
     * any field a stage does not reset carries over from the stage before it. That is why each
     * stage clears the content info first.
     */
    NotificationCompat.Builder mBuilder;
    /**
     * Channel id used both when onCreate creates the channel on API 26 and later and when the
     * builder is made. The two uses must stay equal, or the notification is posted to a channel
     * that does not exist.
     */
    String channelId = "creche-01";
    /**
     * User-visible channel name, applied only when the channel is created on API 26 and later.
     */
    String channelName = "eKalika";
    /**
     * Importance applies only to the channel created on API 26 and later. Older Android versions
     * rank the notification by the builder priority set in onCreate instead.
     */
    int importance = NotificationManager.IMPORTANCE_HIGH;


    /**
     * Created as the service object is constructed, which Android does on the main thread, so this
     * Handler posts to the main looper. uploadEcVisit and uploadPG1 use it to start the next stage
     * after the current method has returned.
     */
    Handler handler = new Handler();
    /**
     * Filled in onCreate from a string resource. Only the child tracking and child medical
     * download requests send it.
     */
    String app_ver;

    /**
     * When run, it switches the shared notification to a determinate bar and a percentage, then
     * schedules itself again after 2000 ms on the same handler. With fileLength 120 and
     * resultCount 60, the bar is half full and the info shows "50%".
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Logs the two counters on each tick, which is the only trace of how far the runnable
            // thinks the work has gone.
            Log.d("file--",fileLength + "---" + resultCount );
            mBuilder
                    .setContentInfo((resultCount*100)/fileLength+"%")
                    .setProgress(fileLength, resultCount, false);
            // Reposting under the same id replaces the visible notification rather than stacking a
            // new one on each tick.
            mNotifyManager.notify(id, mBuilder.build());
            // Each run schedules the next, so once posted the loop keeps updating every two
            // seconds on the main looper until its callbacks are removed from the handler.
            handler.postDelayed(runnable, 2000);
        }
    };
    /**
     * Runs once per service instance, before any onStartCommand. The notification manager, channel
     * and builder set up here are used by every later stage.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // resources are only available once the service is attached
        app_ver=getResources().getString(R.string.app_version);

        // Needed before onStartCommand's first notify. Every stage assumes this field is already
        // set.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so repeated onCreate calls leave one channel with this id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // The builder is tied to the channel id. On versions before API 26 the id is ignored and
        // the priority set below decides how the notification is shown.
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        // Initial look: ongoing, so the user cannot swipe it away while stages run, low priority
        // for older versions, and a determinate empty bar with a maximum of 100 that is replaced
        // straight after.
        mBuilder
                .setContentTitle("Starting the data download service. Please wait!") //Set the title of Notification
                .setContentText("")//Set the text for notification
                .setProgress(0, 100, false)
                .setOngoing(true)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.logo)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // Replaces the 0-of-100 bar just set with an indeterminate one, so the first notify in
        // onStartCommand shows an animated bar rather than an empty determinate bar.
        mBuilder.setContentInfo("")
                .setProgress(100, 0, true);

    }
    /**
     * Returns true only when an active network exists and reports itself connected. It does not
     * contact the server, so a stage can still fail after this returns true; that failure is
     * handled by each Retrofit callback.
     */
    private boolean isNetworkAvailable(Context context) {

        // Looked up from whichever context the caller passes. Every caller in this class passes
        // the application context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    /**
     * Called on the main thread for every startService request. Each call reloads the codes and
     * starts the chain again from the first upload stage, whether or not an earlier chain is still
     * running.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("FileDownloadService", "Service Started");
        // Shows the notification straight away, with the animated bar prepared in onCreate, before
        // any network check or query runs.
        mNotifyManager.notify(id, mBuilder.build());


        // Private preferences file named "Preferences". On a device that never stored these keys,
        // both codes fall back to empty strings and are sent that way.
        SharedPreferences prefs_reg = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        str_sc_code=prefs_reg.getString("sc_id", "");
        str_anm_code=prefs_reg.getString("anm_id","");
        // The migration value sent with every download is fixed here, not read from storage.
        str_migr_stat="sync";

        System.out.println("1 .. "+str_sc_code+" .. "+str_anm_code+" .. "+str_migr_stat);

        /* ======== check internet ======= */
        if(isNetworkAvailable(getApplicationContext()))
        {
            // Only the first upload stage is started here. Every later stage is started by the
            // stage before it.
            uploadEcVisit();
        }
        else
        {
            // Without a network nothing is uploaded or downloaded. The toast explains why, and the
            // service stops straight away.
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }

        // The intent is never read, so a restart that passes a null intent runs the same chain
        // with codes reloaded from preferences.
        return START_STICKY; //Tells the OS to recreate the service after it has enough memory and call onStartCommand()
    }

    /**
     * Only logs. Requests already enqueued and tasks already queued are not cancelled here, so
     * their callbacks can still run after the service is destroyed.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d("FileDownloadService", "Service Destroyed");
    }


    /* =============================================================================
     *                   Upload of eligible couple visit data
     * ============================================================================= */

    private void uploadEcVisit()
    {
        // First upload stage. It reads EC visit rows waiting to be sent, posts each as its own
        // request, and lets the handler start PG1.
        System.out.println("1. uploadEcVisit.........");
        // Clears the content info and bar left by the onCreate setup before the stage title and
        // indeterminate bar are applied.
        mBuilder.setContentInfo("")
                .setProgress(0,0,false);
        mBuilder.setContentTitle("Uploading Eligible Couple Visit Data. Please Wait...")
                .setContentText("")
                .setProgress(max,0,true);
        // Posts under the shared id, so this title replaces the startup notification.
        mNotifyManager.notify(id, mBuilder.build());

        // Local AsyncTask. The query runs in doInBackground off the main thread, and the JSON
        // building and enqueueing run in onPostExecute on the main thread, which Retrofit's
        // enqueue allows.
        class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

            @Override
            protected List<EcVisit> doInBackground(Void... voids)
            {
                // Selects rows by upload status "0" only. The PG1 query takes a second,
                // save-status argument that this one does not.
                List<EcVisit> taskList = DataClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .ecVisitDao()
                        .dataUpload("0");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<EcVisit> ecVisitList) {
                super.onPostExecute(ecVisitList);

                // An empty list skips the loop and sends nothing. The PG1 stage is started from
                // the outer method either way, independent of this result.
                System.out.println("upload ecVisit size() = "+ecVisitList.size());
                // An exception for any row, such as a short date-time string, jumps to the empty
                // catch at the end. Rows before it are already enqueued, and rows after it are not
                // sent in this pass.
                try {
                    for (int cnt=0; cnt< ecVisitList.size(); cnt++)
                    {
                        JsonObject obj = new JsonObject();

                        // Logs the same substrings that obj_dt and obj_time receive below. A value
                        // under 11 characters throws StringIndexOutOfBoundsException here, before
                        // any field of this row is added.
                        System.out.println("ecVisit DT TM 1= " + ecVisitList.get(cnt).getObj_dt_tm().substring(0,10));
                        System.out.println("ecVisit DT TM 2= " + ecVisitList.get(cnt).getObj_dt_tm().substring(11,ecVisitList.get(cnt).getObj_dt_tm().toString().length()));
                        obj.addProperty("app_ver", ecVisitList.get(cnt).getApp_ver());
                        obj.addProperty("file_id", ecVisitList.get(cnt).getFile_id());
                        // Characters 0 to 9 form the date. For a 19-character value, index 10 is
                        // the separator and is skipped.
                        obj.addProperty("obj_dt", ecVisitList.get(cnt).getObj_dt_tm().substring(0,10));
                        // Runs from index 11 to the end. toString() on a String returns that same
                        // string, so length() is the full length and, for 19 characters, the time
                        // is 8 characters.
                        obj.addProperty("obj_time", ecVisitList.get(cnt).getObj_dt_tm().substring(11,ecVisitList.get(cnt).getObj_dt_tm().toString().length()));
                        obj.addProperty("obj_imei", ecVisitList.get(cnt).getObj_imei());
                        obj.addProperty("mct_id", ecVisitList.get(cnt).getMct_id());
                        // The server key visit_id is filled from getVst_no.
                        obj.addProperty("visit_id", ecVisitList.get(cnt).getVst_no());
                        obj.addProperty("anm_id", ecVisitList.get(cnt).getAnm_id());
                        obj.addProperty("asha_id", ecVisitList.get(cnt).getAsha_id());
                        obj.addProperty("use_fmp_method", ecVisitList.get(cnt).getUse_fmp_method());
                        obj.addProperty("use_fmp_method_oth", ecVisitList.get(cnt).getUse_fmp_method_oth());
                        // visit_dt carries the visit's own date from getVst_dt, separate from the
                        // record timestamp sent as obj_dt and obj_time.
                        obj.addProperty("visit_dt", ecVisitList.get(cnt).getVst_dt());
                        obj.addProperty("msd_prd", ecVisitList.get(cnt).getMsd_prd());
                        obj.addProperty("preg_test_yn", ecVisitList.get(cnt).getPreg_test_yn());
                        obj.addProperty("preg_test_stat", ecVisitList.get(cnt).getPreg_test_stat());
                        obj.addProperty("remarks", ecVisitList.get(cnt).getRemarks());
                        // This body names the user code usr_cd, while the PG1 body calls it
                        // user_code.
                        obj.addProperty("usr_cd", ecVisitList.get(cnt).getUsr_cd());
                        // cn_bk_code, sid and vl_code come from the row itself, not from the codes
                        // loaded in onStartCommand.
                        obj.addProperty("cn_bk_code", ecVisitList.get(cnt).getCn_bk_code());
                        obj.addProperty("sid", ecVisitList.get(cnt).getSid());
                        obj.addProperty("vl_code", ecVisitList.get(cnt).getVl_code());
                        obj.addProperty("fin_yr", ecVisitList.get(cnt).getFin_yr());

                        System.out.println("Json: "+obj.toString());

                        // Captured as final so the response callback, which runs later, can mark
                        // exactly this row.
                        final String file_id=ecVisitList.get(cnt).getFile_id();

                        // A new Retrofit service object is created for each row. The path comes
                        // from AppContext.USER_EC_VST_UPLOAD, and the JSON is passed as a string
                        // argument.
                        Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callEcVstUpload(AppContext.USER_EC_VST_UPLOAD,obj.toString());
                        System.out.println("URL: "+AppContext.USER_EC_VST_UPLOAD);
                        // enqueue returns at once, so every row's request is in flight together
                        // and the loop never waits for a reply.
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // got a response
                                if (response != null && response.body() != null) {

                                    try
                                    {

                                        // body().string() consumes the body. A body that is not
                                        // JSON or lacks "status" throws, and the catch sets the
                                        // status to null.
                                        JSONObject json_resp = new JSONObject(response.body().string());
                                        str_resp_status=json_resp.getString("status");
                                        System.out.println("1...."+str_resp_status);
                                    }
                                    catch (Exception e)
                                    {
                                        str_resp_status = null;
                                    }

                                    //========= check data is inserted into server database or not ==========
                                    try
                                    {
                                        // With a null status this line throws
                                        // NullPointerException, which the catch below discards.
                                        // The row keeps upload status "0" and is selected again on
                                        // the next run.
                                        if (str_resp_status.equalsIgnoreCase("done"))
                                        {
                                            try {
                                                // Marks one row by the file_id captured above, on a
                                                // background thread. The EC visit and PG1 stages
                                                // mark rows this way, while later stages pass a
                                                // fixed status pair instead.
                                                new AsyncTask<Context, Void, Void>() {

                                                    @Override
                                                    protected Void doInBackground(Context... params) {
                                                        // updateUpdStatSrv receives only the file_id, so the
                                                        // query decides which status value is written.
                                                        DataClient.getInstance(getApplicationContext()).getAppDatabase().ecVisitDao().updateUpdStatSrv(file_id);
                                                        return null;
                                                    }

                                                    @Override
                                                    protected void onPostExecute(Void aVoid) {
                                                        super.onPostExecute(aVoid);

                                                    }
                                                }.execute(context);
                                            } catch (Exception e) {
                                                // Only exceptions thrown while creating or starting
                                                // the task reach this catch. Exceptions inside
                                                // doInBackground are not caught here.
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }

                                    }
                                    catch (Exception e)
                                    {

                                    }
                                }


                            }

                            // A transport failure leaves the row's status unchanged, so the same
                            // row is queried and sent again on a later run.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                                // Cancelling a call that has already failed has no further effect
                                // on it.
                                call.cancel();
                            }
                        });

                    }

                }
                catch (Exception e)
                {
                }

            }
        }

        // Starts the query. onPostExecute, which sends the rows, runs later on the main thread.
        GetTasks gt = new GetTasks();
        gt.execute();

        // Checked right after the query is started, not after any upload finishes.
        if(isNetworkAvailable(getApplicationContext()))
        {
            // handler.post queues uploadPG1 on the main looper instead of calling it directly, so
            // it runs after uploadEcVisit returns, while this stage's query or uploads may still
            // be running.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    uploadPG1();
                }
            });
        }
        else
        {
            // When offline at this point, PG1 and every later stage are skipped and the service
            // stops. Requests already enqueued keep running.
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Hands the two strings straight to the EC visit DAO's updateUplodStatus on a background
     * thread. Which rows change, and which argument means what, is defined by that query.
     */
    private void updateUplodStatusEcVst(final String upd_stat1, final String upd_stat2) {
        new AsyncTask<Context, Void, Void>() {

            @Override
            protected Void doInBackground(Context... params) {
                // The context passed to execute is ignored, and the database is reached through
                // the application context.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().ecVisitDao().updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
    }


    /* =============================================================================
     *                           Upload of PW PG1 data
     * ============================================================================= */

    private void uploadPG1()
    {
        // Second upload stage, started from the handler post in uploadEcVisit. It follows the same
        // read, build, enqueue and mark pattern.
        System.out.println("2. uploadPG1.........");
        mBuilder.setContentInfo("")
                .setProgress(0,0,false);
        mBuilder.setContentTitle("Uploading PW PG1 data. Please Wait...")
                .setContentText("")
                .setProgress(max,0,true);
        mNotifyManager.notify(id, mBuilder.build());

        // Another local class named GetTasks. Local classes are scoped to their method, so each
        // stage's GetTasks is a separate type.
        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

            @Override
            protected List<PWPG1> doInBackground(Void... voids)
            {
                // Selects PG1 rows with upload status "0" and save status "savecon". Rows with any
                // other save status are not sent by this stage.
                List<PWPG1> taskList = DataClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .dataUpload("0","savecon");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG1> pWPG1List) {
                super.onPostExecute(pWPG1List);

                // An empty list sends nothing. uploadPG2 is still queued from the outer method
                // regardless.
                System.out.println("upload pWPG1 size() = "+pWPG1List.size());
                try {
                    for (int cnt=0; cnt< pWPG1List.size(); cnt++)
                    {
                        JsonObject obj = new JsonObject();

                        obj.addProperty("app_ver", pWPG1List.get(cnt).getApp_ver());
                        obj.addProperty("file_id", pWPG1List.get(cnt).getFile_id());
                        // Same fixed split of obj_dt_tm as the EC visit stage: characters 0 to 9
                        // for the date, index 11 onward for the time.
                        obj.addProperty("obj_dt", pWPG1List.get(cnt).getObj_dt_tm().substring(0,10));
                        obj.addProperty("obj_time", pWPG1List.get(cnt).getObj_dt_tm().substring(11,pWPG1List.get(cnt).getObj_dt_tm().toString().length()));
                        obj.addProperty("obj_imei", pWPG1List.get(cnt).getObj_imei());
                        // Server keys differ from the getters here: lst_vis_dt comes from
                        // getLst_vst_date, sl_no from getSl_no_rch_reg and, below, pw_reg_dt from
                        // getPreg_reg_date.
                        obj.addProperty("lst_vis_dt", pWPG1List.get(cnt).getLst_vst_date());
                        obj.addProperty("mct_id", pWPG1List.get(cnt).getMct_id());
                        obj.addProperty("sl_no", pWPG1List.get(cnt).getSl_no_rch_reg());
                        obj.addProperty("anm_id", pWPG1List.get(cnt).getAnm_id());
                        obj.addProperty("asha_id", pWPG1List.get(cnt).getAsha_id());
                        obj.addProperty("pw_reg_dt", pWPG1List.get(cnt).getPreg_reg_date());
                        obj.addProperty("fin_year", pWPG1List.get(cnt).getFin_year());
                        obj.addProperty("pw_name", pWPG1List.get(cnt).getPw_name());
                        obj.addProperty("hus_name", pWPG1List.get(cnt).getHus_name());
                        obj.addProperty("st_code", pWPG1List.get(cnt).getSt_code());
                        obj.addProperty("dt_code", pWPG1List.get(cnt).getDt_code());
                        // lvl, bk_ub_code and vill_wd_code are always sent as empty strings. The
                        // village code goes under vill_code from getVl_code further down.
                        obj.addProperty("lvl", "");
                        obj.addProperty("bk_ub_code", "");
                        obj.addProperty("vill_wd_code", "");
                        obj.addProperty("pw_add", pWPG1List.get(cnt).getPg1_add());
                        obj.addProperty("pw_pin", pWPG1List.get(cnt).getPg1_pin());
                        // per_mob_no carries getMob_no_whom, and mob_no carries getMob_no.
                        obj.addProperty("per_mob_no", pWPG1List.get(cnt).getMob_no_whom());
                        obj.addProperty("mob_no", pWPG1List.get(cnt).getMob_no());
                        obj.addProperty("jsy_ben", pWPG1List.get(cnt).getJsy_benef());
                        obj.addProperty("pay_rec", pWPG1List.get(cnt).getPaymnt_rec());
                        obj.addProperty("pw_caste", pWPG1List.get(cnt).getPg1_cast());
                        obj.addProperty("pw_rlgn", pWPG1List.get(cnt).getPg1_relgn());
                        obj.addProperty("pw_age", pWPG1List.get(cnt).getPg1_age());
                        obj.addProperty("pw_dob", pWPG1List.get(cnt).getPg1_dob());
                        obj.addProperty("pw_wght", pWPG1List.get(cnt).getPg1_wgt());
                        obj.addProperty("bpl_apl", pWPG1List.get(cnt).getApl_bpl());
                        obj.addProperty("pw_ht", pWPG1List.get(cnt).getPw_ht());
                        obj.addProperty("mig_stat", pWPG1List.get(cnt).getMigrt_sts());
                        // sid is filled from getSc_code here, while the EC visit body fills it
                        // from getSid.
                        obj.addProperty("sid", pWPG1List.get(cnt).getSc_code());
                        obj.addProperty("vill_code", pWPG1List.get(cnt).getVl_code());
                        obj.addProperty("bk_code", pWPG1List.get(cnt).getBk_code());
                        // user_code here, where the EC visit body sends the same kind of value as
                        // usr_cd.
                        obj.addProperty("user_code", pWPG1List.get(cnt).getUsr_cd());

                        // Captured as final for the callback, which marks this row alone by its
                        // file_id.
                        final String file_id=pWPG1List.get(cnt).getFile_id();

                        System.out.println("pg1 Json: "+obj.toString());

                        // Path comes from AppContext.USER_PW_PG1_UPLOAD. A fresh service object is
                        // built per row, as in the EC visit stage.
                        Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwPg1Upload(AppContext.USER_PW_PG1_UPLOAD,obj.toString());
                        System.out.println("pg1 URL: "+AppContext.USER_PW_PG1_UPLOAD);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // got a response
                                if (response != null && response.body() != null) {

                                    try
                                    {

                                        JSONObject json_resp = new JSONObject(response.body().string());
                                        // Writes the shared status field. The check below reads it
                                        // back within this same main-thread callback.
                                        str_resp_status=json_resp.getString("status");
                                        System.out.println("pg1 resp...."+str_resp_status);
                                    }
                                    catch (Exception e)
                                    {
                                        str_resp_status = null;
                                    }

                                    //========= check data is inserted into server database or not ==========
                                    try
                                    {
                                        // Only "done", in any letter case, marks the row. A
                                        // missing or unparsable status throws on null, the empty
                                        // catch discards it, and the row waits for a later run.
                                        if (str_resp_status.equalsIgnoreCase("done"))
                                        {
                                            try {
                                                new AsyncTask<Context, Void, Void>() {

                                                    @Override
                                                    protected Void doInBackground(Context... params) {
                                                        // updateUpdStatSrv gets only the captured file_id,
                                                        // as in the EC visit stage.
                                                        DataClient.getInstance(getApplicationContext()).getAppDatabase().pWPG1Dao().updateUpdStatSrv(file_id);
                                                        return null;
                                                    }

                                                    @Override
                                                    protected void onPostExecute(Void aVoid) {
                                                        super.onPostExecute(aVoid);

                                                    }
                                                }.execute(context);
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }

                                    }
                                    catch (Exception e)
                                    {

                                    }
                                }


                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                                // The row keeps status "0" after a transport failure and is
                                // retried on the next run.
                                call.cancel();
                            }
                        });

                    }

                }
                catch (Exception e)
                {
                }

            }
        }

        // Starts the PG1 query. The outer method continues at once without waiting for it.
        GetTasks gt = new GetTasks();
        gt.execute();

        if(isNetworkAvailable(getApplicationContext()))
        {
            // The last hop through the handler. From PG2 onward, each upload stage calls the next
            // one directly.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    uploadPG2();
                }
            });
        }
        else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Passes the two strings to the PG1 DAO's updateUplodStatus on a background thread. The PG1
     * callback itself marks rows by file_id instead.
     */
    private void updateUplodStatusPg1(final String upd_stat1, final String upd_stat2) {
        new AsyncTask<Context, Void, Void>() {

            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase().pWPG1Dao().updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
    }

    /**
     * Starts the PG2 stage: reads pending PG2 rows, posts each one, and hands over to the ANC
     * stage.
     */
    private void uploadPG2() {
        System.out.println("2. uploadPG2.........");

        // Clears the progress and info left by the previous stage before showing this stage's
        // title.
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);

        // The indeterminate flag makes the bar animate without a value, so max does not change
        // what is shown.
        mBuilder.setContentTitle("Uploading PW PG2 data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);

        mNotifyManager.notify(id, mBuilder.build());

        // The database read runs in doInBackground off the main thread. JSON building and
        // enqueueing run in onPostExecute on the main thread.
        class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

            @Override
            protected List<PWPG2> doInBackground(Void... voids) {
                // PG2 and ANC rows are selected with ("0", "savecon"); the delivery query takes
                // only "0".
                List<PWPG2> taskList = DataClient.getInstance(getApplicationContext()).getAppDatabase().pWPG2Dao().dataUpload("0", "savecon");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG2> tasks) {
                super.onPostExecute(tasks);

                // Zero rows sends nothing. uploadANC is started from uploadPG2 independently of
                // this list.
                System.out.println("pWPG2 size() = " + tasks.size());

                // Any exception while building one record leaves this loop. Records already
                // enqueued still upload, but later ones are not sent in this pass.
                try {
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonObject jsonObj = new JsonObject();

                        jsonObj.addProperty("app_ver", tasks.get(i).getApp_ver());
                        jsonObj.addProperty("file_id", tasks.get(i).getFile_id());
                        // obj_dt_tm is split at fixed positions. Characters 0 to 9 become obj_dt,
                        // and index 11 to the end becomes obj_time. For a 19-character value that
                        // is 10 chars and 8 chars, with index 10, the separator, dropped. A value
                        // shorter than 11 characters throws here, and the outer catch ends the
                        // loop for all remaining records.
                        jsonObj.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                        jsonObj.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                        jsonObj.addProperty("obj_imei", tasks.get(i).getObj_imei());
                        // mct_id sits after the timestamp fields in this body, as in the other
                        // stages.
                        jsonObj.addProperty("mct_id", tasks.get(i).getMct_id());
                        // lmp_dt, fin_yr_lmp and edd_dt come from getLmp_date, getFin_year and
                        // getEdd_date.
                        jsonObj.addProperty("lmp_dt", tasks.get(i).getLmp_date());
                        jsonObj.addProperty("fin_yr_lmp", tasks.get(i).getFin_year());
                        jsonObj.addProperty("edd_dt", tasks.get(i).getEdd_date());
                        jsonObj.addProperty("reg_12_wk", tasks.get(i).getReg_12Wk_preg());
                        jsonObj.addProperty("bld_grp_yn", tasks.get(i).getBlood_grp());
                        jsonObj.addProperty("bld_grp_m", tasks.get(i).getBlood_grp_mthr());
                        jsonObj.addProperty("past_ill", tasks.get(i).getPast_ill());
                        jsonObj.addProperty("past_ill_na", tasks.get(i).getPast_ill_na());
                        jsonObj.addProperty("past_ill_oth", tasks.get(i).getOther_ill());
                        // Server keys do not always follow the getter names. The mapping in this
                        // block is what the server receives: here past_obstr_hist carries
                        // getTot_no_preg.
                        jsonObj.addProperty("past_obstr_hist", tasks.get(i).getTot_no_preg());
                        jsonObj.addProperty("lst_preg", tasks.get(i).getLst_preg());
                        jsonObj.addProperty("lst_preg_oth", tasks.get(i).getLst_preg_oth());
                        jsonObj.addProperty("lst_preg_outcm", tasks.get(i).getLst_preg_outcome());
                        jsonObj.addProperty("lst_to_lst_preg", tasks.get(i).getLst_lst_preg());
                        jsonObj.addProperty("lst_to_lst_preg_oth", tasks.get(i).getLst_to_lst_preg_oth());
                        jsonObj.addProperty("lst_to_lst_preg_outcm", tasks.get(i).getLst_lst_preg_outcome());
                        // expt_faclty_del and place_nm carry the expected delivery facility and
                        // its place name, taken from getExp_faci_delv and getPlace_name.
                        jsonObj.addProperty("expt_faclty_del", tasks.get(i).getExp_faci_delv());
                        jsonObj.addProperty("place_nm", tasks.get(i).getPlace_name());
                        jsonObj.addProperty("vdr_rpr_test_dnd", tasks.get(i).getVdrl_rpr_test());
                        jsonObj.addProperty("vdr_rpr_test_dt", tasks.get(i).getVdrl_rpr_test_dt());
                        jsonObj.addProperty("vdr_rpr_test_result", tasks.get(i).getVdrl_rpr_test_res());
                        jsonObj.addProperty("hiv_scrn_test_dnd", tasks.get(i).getHiv_scrn_test());
                        jsonObj.addProperty("hiv_scrn_test_dt", tasks.get(i).getHiv_scrn_test_dt());
                        jsonObj.addProperty("hiv_scrn_test_result", tasks.get(i).getHiv_scrn_test_res());
                        // user_code comes from getPw2_usr_code, which only the PG2 rows have.
                        jsonObj.addProperty("user_code", tasks.get(i).getPw2_usr_code());
                        // sid is filled from getSid here, not from getSc_code as in PG1.
                        jsonObj.addProperty("sid", tasks.get(i).getSid());

                        System.out.println("pg2 Json: " + jsonObj.toString());

                        String upload_link = AppContext.USER_PW_PG2_UPLOAD;
                        // A new call is built for every record, so N pending rows produce N
                        // separate requests.
                        Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwPg2Upload(upload_link, jsonObj.toString());
                        System.out.println("pg2 URL: " + upload_link);

                        // enqueue returns at once. Responses for different records can arrive in
                        // any order.
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Retrofit gives a null body for non-2xx responses. In that case
                                // nothing is updated and no next stage is started from this
                                // callback.
                                if (response != null && response.body() != null) {

                                    try {
                                        JSONObject object = new JSONObject(response.body().string());
                                        // str_resp_status is one field shared by every callback of
                                        // every stage. If a body is not JSON or has no "status",
                                        // this catch sets it to null, which then throws in the
                                        // check below, and that catch swallows it.
                                        str_resp_status = object.getString("status");

                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        // The status comparison ignores case. Any other status
                                        // leaves the row's upload status as it was.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            // Cancelling a call whose response has already arrived
                                            // does not affect the reply being handled.
                                            call.cancel();

                                            try {
                                                // This runs once for each accepted record, not once
                                                // per batch, and the DAO receives the same ("1",
                                                // "0") pair every time.
                                                updateUplodStatusPg2("1", "0");
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A transport failure leaves the row's status as it was, ready for
                                // the next run.
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
        // Starts the PG2 query in the background. The network check below runs before it has
        // finished.
        gt.execute();

        // The stages do not wait for each other. gt.execute() only starts the background query,
        // and uploadANC runs right after it on this thread, so its query and uploads overlap with
        // PG2 records still in flight. The stages chain PG2, then ANC, then delivery, then PNC
        // mother. Without a network the chain stops here, and later stages are not reached.
        if (isNetworkAvailable(getApplicationContext())) {
            uploadANC();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Writes the PG2 upload status on a background thread. doInBackground does not read the
     * context passed to execute.
     */
    private void updateUplodStatusPg2(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // The DAO receives only the two status strings and no file_id, so which rows
                // change is decided by updateUplodStatus itself.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().pWPG2Dao().updateUplodStatus(upd_stat1, upd_stat2);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        GetTasks gt = new GetTasks();
        // The serial AsyncTask executor runs this update after any tasks queued before it.
        gt.execute(context);
    }

    /**
     * Starts the ANC stage: reads pending ANC rows, posts each one, and hands over to the delivery
     * stage.
     */
    private void uploadANC() {
        // Third stage of the upload chain, started directly from uploadPG2 rather than through the
        // handler.
        System.out.println("3. uploadANC.........");

        // Resets the bar and info left by PG2 before this stage's title is shown.
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);

        mBuilder.setContentTitle("Uploading PW ANC Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);

        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                // ANC rows are selected with the same ("0", "savecon") pair as PG2.
                List<PWANC> taskList = DataClient.getInstance(getApplicationContext()).getAppDatabase().pWANCDao().dataUpload("0", "savecon");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWANC> tasks) {
                super.onPostExecute(tasks);

                // An empty list sends nothing. uploadDelivery has already been started from
                // uploadANC by then or will be shortly, independent of this callback.
                System.out.println("pWANC size() = " + tasks.size());

                try {
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonObject jsonObj = new JsonObject();

                        jsonObj.addProperty("app_ver", tasks.get(i).getApp_ver());
                        jsonObj.addProperty("file_id", tasks.get(i).getFile_id());
                        jsonObj.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                        // Same fixed split as PG2: date from characters 0 to 9, time from index 11
                        // on. Shorter values end the loop through the outer catch.
                        jsonObj.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                        jsonObj.addProperty("obj_imei", tasks.get(i).getObj_imei());
                        // anc_vis_no is added before mct_id. A Gson JsonObject keeps insertion
                        // order, so the serialised body lists keys in exactly this order.
                        jsonObj.addProperty("anc_vis_no", tasks.get(i).getAnc_visit_no());
                        jsonObj.addProperty("mct_id", tasks.get(i).getMct_id());
                        jsonObj.addProperty("sl_no", tasks.get(i).getSl_no_rch_reg());
                        jsonObj.addProperty("pw_reg_dt", tasks.get(i).getPreg_reg_date());
                        // pw_name is filled from getMother_name in this body.
                        jsonObj.addProperty("pw_name", tasks.get(i).getMother_name());
                        jsonObj.addProperty("anm_id", tasks.get(i).getAnm_id());
                        jsonObj.addProperty("asha_id", tasks.get(i).getAsha_id());
                        jsonObj.addProperty("lmp_dt", tasks.get(i).getLmp_date());
                        jsonObj.addProperty("fin_yr_lmp", tasks.get(i).getFin_year());
                        jsonObj.addProperty("edd_dt", tasks.get(i).getEdd_date());
                        // anc_faci_type and anc_plc_nm come from getFaci_done and
                        // getFaci_place_name.
                        jsonObj.addProperty("anc_faci_type", tasks.get(i).getFaci_done());
                        jsonObj.addProperty("anc_plc_nm", tasks.get(i).getFaci_place_name());
                        // anc_plcnm_oth is always sent as an empty string, whatever the row holds.
                        jsonObj.addProperty("anc_plcnm_oth", "");
                        // abort_yn through abort_faci carry the four abortion fields, followed by
                        // the pregnancy week.
                        jsonObj.addProperty("abort_yn", tasks.get(i).getAbortion());
                        jsonObj.addProperty("abort_dt", tasks.get(i).getAbortion_date());
                        jsonObj.addProperty("abort_type", tasks.get(i).getAbortion_type());
                        jsonObj.addProperty("abort_faci", tasks.get(i).getAbortion_faci());
                        jsonObj.addProperty("preg_week", tasks.get(i).getWeek_preg());
                        jsonObj.addProperty("abortion_mtdh", tasks.get(i).getAbortion_mtdh());
                        jsonObj.addProperty("is_pmsma_yn", tasks.get(i).getIs_pmsma_yn());
                        jsonObj.addProperty("anc_date", tasks.get(i).getAnc_date());
                        // Weight and blood pressure go out as pw_wgt, pw_bp_sys and pw_bp_dias,
                        // from getWght_pw, getBp_sys and getBp_dia.
                        jsonObj.addProperty("pw_wgt", tasks.get(i).getWght_pw());
                        jsonObj.addProperty("pw_bp_sys", tasks.get(i).getBp_sys());
                        jsonObj.addProperty("pw_bp_dias", tasks.get(i).getBp_dia());
                        jsonObj.addProperty("hb", tasks.get(i).getHb());
                        // urine_alb, two lines below, is filled from getUrine_albu.
                        jsonObj.addProperty("urine_test", tasks.get(i).getUrine_test());
                        jsonObj.addProperty("urine_sugar", tasks.get(i).getUrine_sugar());
                        jsonObj.addProperty("urine_alb", tasks.get(i).getUrine_albu());
                        jsonObj.addProperty("blood_sugar", tasks.get(i).getBlood_sugar());
                        jsonObj.addProperty("fasting", tasks.get(i).getFasting());
                        // post_prandial follows fasting in this body, while the ANC parser reads
                        // post_prandial from index 29, after ogtt and its date.
                        jsonObj.addProperty("post_prandial", tasks.get(i).getPost_prandial());
                        jsonObj.addProperty("ogtt", tasks.get(i).getOgtt());
                        jsonObj.addProperty("ogtt_date", tasks.get(i).getOgtt_date());
                        jsonObj.addProperty("tt_dose", tasks.get(i).getTt_dose());
                        jsonObj.addProperty("tt_date", tasks.get(i).getTt_date());
                        System.out.println("no_folic_acid = " + tasks.get(i).getNo_folic_acid());
                        jsonObj.addProperty("no_folic_acid", tasks.get(i).getNo_folic_acid());
                        jsonObj.addProperty("no_ifa_tab", tasks.get(i).getNo_ifa_tab());
                        // uterus_size, foet_hrt_rate, foet_pos and foet_mov come from
                        // getSize_of_uterus, getFoetal_heart_rate, getFoetal_presen and
                        // getFoetal_move.
                        jsonObj.addProperty("uterus_size", tasks.get(i).getSize_of_uterus());
                        jsonObj.addProperty("foet_hrt_rate", tasks.get(i).getFoetal_heart_rate());
                        jsonObj.addProperty("foet_pos", tasks.get(i).getFoetal_presen());
                        jsonObj.addProperty("foet_mov", tasks.get(i).getFoetal_move());
                        // high_risk comes from getSymp_high_risk.
                        jsonObj.addProperty("high_risk", tasks.get(i).getSymp_high_risk());
                        jsonObj.addProperty("high_risk_oth", tasks.get(i).getSymp_high_risk_oth());
                        // ref_faci_name and ref_plc_nm_name are sent from getRef_faci_name and
                        // getRef_faci_place_name. The ANC parser does not set either of these from
                        // any index.
                        jsonObj.addProperty("ref_faci", tasks.get(i).getRef_faci());
                        jsonObj.addProperty("ref_faci_name", tasks.get(i).getRef_faci_name());
                        jsonObj.addProperty("ref_plc_nm", tasks.get(i).getRef_faci_place());
                        jsonObj.addProperty("ref_plc_nm_name", tasks.get(i).getRef_faci_place_name());
                        jsonObj.addProperty("ref_plc_nm_oth", tasks.get(i).getRef_faci_place_oth());
                        jsonObj.addProperty("ref_dt", tasks.get(i).getRef_date());
                        // mat_death_yn, death_dt and the two cause fields come from the maternal
                        // death getters.
                        jsonObj.addProperty("mat_death_yn", tasks.get(i).getMatrnal_death());
                        jsonObj.addProperty("death_dt", tasks.get(i).getDeath_date());
                        jsonObj.addProperty("pbl_death_cause", tasks.get(i).getProb_cause_death());
                        jsonObj.addProperty("pbl_death_cause_oth", tasks.get(i).getProb_cause_death_oth());
                        jsonObj.addProperty("ppc_method", tasks.get(i).getPpc_method());
                        jsonObj.addProperty("ppc_method_name", tasks.get(i).getPpc_method_name());
                        jsonObj.addProperty("ppc_mdth_oth", tasks.get(i).getPpc_mdth_oth());
                        jsonObj.addProperty("sid", tasks.get(i).getSid());
                        // vill_code is filled from getMdds_code, and cn_bk_code below from
                        // getBk_code.
                        jsonObj.addProperty("vill_code", tasks.get(i).getMdds_code());
                        System.out.println("BK = " + tasks.get(i).getBk_code());
                        jsonObj.addProperty("cn_bk_code", tasks.get(i).getBk_code());
                        jsonObj.addProperty("user_code", tasks.get(i).getUsr_cd());

                        System.out.println("ANC Json: " + jsonObj.toString());

                        String upload_link = AppContext.USER_PW_ANC_UPLOAD;
                        // Path comes from AppContext.USER_PW_ANC_UPLOAD. One call is built and
                        // enqueued per row.
                        Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwAncUpload(upload_link, jsonObj.toString());
                        System.out.println("ANC URL: " + upload_link);

                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {

                                    try {
                                        JSONObject object = new JSONObject(response.body().string());
                                        // Shares the str_resp_status field with the PG2 and
                                        // delivery callbacks. A failed parse sets it to null.
                                        str_resp_status = object.getString("status");

                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        // Only "done" in any letter case leads to the status
                                        // update. Any other text or a null status leaves the rows
                                        // as they were.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                // Runs once per ANC record the server answers with
                                                // "done".
                                                updateUplodStatusANC("1", "0");
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A transport failure changes nothing locally. The row is sent
                                // again on a later run.
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
        // Starts the ANC query. The delivery stage below begins before it returns.
        gt.execute();

        // Moves on to delivery right after starting the ANC query, without waiting for ANC
        // uploads. With no network the service stops instead.
        if (isNetworkAvailable(getApplicationContext())) {
            uploadDelivery();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Writes the ANC upload status on a background thread. The context argument is not read.
     */
    private void updateUplodStatusANC(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // Receives the fixed pair passed by each accepted reply. Which rows change is up
                // to the DAO query.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().pWANCDao().updateUplodStatus(upd_stat1, upd_stat2);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute(context);
    }

    /**
     * Starts the delivery stage: reads pending delivery rows, posts each one, and hands over to
     * the PNC mother stage.
     */
    private void uploadDelivery() {
        // Fourth upload stage, started straight from uploadANC.
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);

        mBuilder.setContentTitle("Uploading Delivery Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);

        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                // Rows still waiting to be sent, selected by upload status alone.
                List<PWDelivery> taskList = DataClient.getInstance(getApplicationContext()).getAppDatabase().pWDeliveryDao().dataUpload("0");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> tasks) {
                super.onPostExecute(tasks);

                // An empty list sends nothing. uploadPNCmother is started from uploadDelivery
                // regardless.
                System.out.println("pWDelivery size() = " + tasks.size());

                try {
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonObject jsonObj = new JsonObject();

                        jsonObj.addProperty("app_ver", tasks.get(i).getApp_ver());
                        jsonObj.addProperty("file_id", tasks.get(i).getFile_id());
                        jsonObj.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                        // Same fixed split of obj_dt_tm: characters 0 to 9 for the date, index 11
                        // on for the time.
                        jsonObj.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                        jsonObj.addProperty("obj_imei", tasks.get(i).getObj_imei());
                        jsonObj.addProperty("mct_id", tasks.get(i).getMct_id());
                        // Delivery uses getSl_no and getPreg_reg_dt, sent as sl_no and
                        // preg_reg_dt.
                        jsonObj.addProperty("sl_no", tasks.get(i).getSl_no());
                        jsonObj.addProperty("preg_reg_dt", tasks.get(i).getPreg_reg_dt());
                        // preg_mom_nm comes from getPw_name.
                        jsonObj.addProperty("preg_mom_nm", tasks.get(i).getPw_name());
                        jsonObj.addProperty("last_anc_dt", tasks.get(i).getLast_anc_dt());
                        jsonObj.addProperty("edd_dt", tasks.get(i).getEdd_dt());
                        jsonObj.addProperty("anm_id", tasks.get(i).getAnm_id());
                        jsonObj.addProperty("asha_id", tasks.get(i).getAsha_id());
                        // delv_dt, fin_yr_delv and delv_tm are the delivery's own date, financial
                        // year and time.
                        jsonObj.addProperty("delv_dt", tasks.get(i).getDelv_dt());
                        jsonObj.addProperty("fin_yr_delv", tasks.get(i).getFin_yr_delv());
                        jsonObj.addProperty("delv_tm", tasks.get(i).getDelv_tm());
                        // delv_place comes from getDelv_place_id, delv_conduct from
                        // getDelv_conduct_nm and delv_type from getDelv_type_nm. The server keys
                        // drop those suffixes.
                        jsonObj.addProperty("delv_place", tasks.get(i).getDelv_place_id());
                        jsonObj.addProperty("delv_loc", tasks.get(i).getDelv_loc());
                        jsonObj.addProperty("delv_loc_oth", tasks.get(i).getDelv_loc_oth());
                        jsonObj.addProperty("delv_conduct", tasks.get(i).getDelv_conduct_nm());
                        jsonObj.addProperty("delv_conduct_oth", tasks.get(i).getDelv_conduct_oth());
                        jsonObj.addProperty("delv_type", tasks.get(i).getDelv_type_nm());
                        jsonObj.addProperty("delv_completion", tasks.get(i).getDelv_completion_id());
                        jsonObj.addProperty("delv_completion_oth", tasks.get(i).getDelv_completion_oth());
                        // delv_outcome, delv_lbirth and delv_sbirth are sent as stored. The
                        // delv_none field filled by the delivery parser is not part of this body.
                        jsonObj.addProperty("delv_outcome", tasks.get(i).getDelv_outcome());
                        jsonObj.addProperty("delv_lbirth", tasks.get(i).getDelv_lbirth());
                        jsonObj.addProperty("delv_sbirth", tasks.get(i).getDelv_sbirth());
                        // discharge_dt and discharge_tm follow the birth counts.
                        jsonObj.addProperty("discharge_dt", tasks.get(i).getDischarge_dt());
                        jsonObj.addProperty("discharge_tm", tasks.get(i).getDischarge_tm());
                        // The three payment fields come next, from getPayment_recv_yn,
                        // getPayment_jsy_dt and getPayment_chq_no.
                        jsonObj.addProperty("payment_recv_yn", tasks.get(i).getPayment_recv_yn());
                        jsonObj.addProperty("payment_jsy_dt", tasks.get(i).getPayment_jsy_dt());
                        jsonObj.addProperty("payment_chq_no", tasks.get(i).getPayment_chq_no());
                        jsonObj.addProperty("sid", tasks.get(i).getSid());
                        // cn_bk_code comes from getCn_bk_code. No village code is sent in the
                        // delivery body.
                        jsonObj.addProperty("cn_bk_code", tasks.get(i).getCn_bk_code());
                        jsonObj.addProperty("user_code", tasks.get(i).getUsr_cd());

                        System.out.println("Delivery Json: " + jsonObj.toString());

                        String upload_link = AppContext.USER_PW_DELIVERY_UPLOAD;
                        // Path comes from AppContext.USER_PW_DELIVERY_UPLOAD.
                        Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwDeliveryUpload(upload_link, jsonObj.toString());
                        System.out.println("Delivery URL: " + upload_link);

                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {

                                    try {
                                        JSONObject object = new JSONObject(response.body().string());
                                        str_resp_status = object.getString("status");

                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        // Only a case-insensitive "done" leads to the status
                                        // update.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                // Runs once per delivery record the server answers
                                                // with "done".
                                                updateUplodStatusDelivery("1", "0");
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // The row keeps its status after a transport failure and is
                                // retried later.
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
        // Starts the delivery query. The PNC mother stage is called right after, without waiting
        // for it.
        gt.execute();

        // The PNC mother stage starts while delivery uploads may still be running. Without a
        // network the service stops and that stage is skipped.
        if (isNetworkAvailable(getApplicationContext())) {
            uploadPNCmother();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Background write of the delivery upload status. Each accepted reply passes the same fixed
     * pair.
     */
    private void updateUplodStatusDelivery(String upd_stat1, String upd_stat2) {

        class GetTasks extends AsyncTask<Context, Void, Void> {


            @Override
            protected Void doInBackground(Context... ctx) {

                // Runs on the AsyncTask serial executor, after any status write or query queued
                // before it.
                DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWDeliveryDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);

                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }


        GetTasks gt = new GetTasks();
        gt.execute(context);
    }


    /**
     * Fifth upload stage. It sends PNC visits for mothers, then calls the PNC child stage.
     */
    private void uploadPNCmother() {

        // Clears the previous stage's progress state before this stage's title is set.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading PNC Mother Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
                // Selects PNC mother rows by upload status "0" only.
                List<PWPNC> pWPNC = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWPNCDao()
                        .dataUpload("0");

                return pWPNC;
            }

            @Override
            protected void onPostExecute(List<PWPNC> mobile_data) {
                super.onPostExecute(mobile_data);

                // An empty list sends nothing. uploadPNCchild is still called from the outer
                // method.
                System.out.println("pWPNC size() = " + mobile_data.size());
                // Any exception, such as a short obj_dt_tm, ends the loop. Requests already
                // enqueued still run.
                try {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("app_ver", mobile_data.get(i).getApp_ver());
                        jsonObject.addProperty("file_id", mobile_data.get(i).getFile_id());
                        jsonObject.addProperty("obj_dt", mobile_data.get(i).getObj_dt_tm().substring(0, 10));
                        jsonObject.addProperty("obj_time", mobile_data.get(i).getObj_dt_tm().substring(11, mobile_data.get(i).getObj_dt_tm().toString().length()));
                        jsonObject.addProperty("obj_imei", mobile_data.get(i).getObj_imei());
                        jsonObject.addProperty("mct_id", mobile_data.get(i).getMct_id());
                        // sl_no and preg_reg_dt come from getSl_no and getPreg_reg_dt.
                        jsonObject.addProperty("sl_no", mobile_data.get(i).getSl_no());
                        jsonObject.addProperty("preg_reg_dt", mobile_data.get(i).getPreg_reg_dt());
                        jsonObject.addProperty("fin_yr_delv", mobile_data.get(i).getFin_yr_delv());
                        jsonObject.addProperty("delv_dt", mobile_data.get(i).getDelv_dt());
                        // fin_yr_delv is added a second time with the same getter. addProperty
                        // replaces an existing member, so the body carries the key once, with this
                        // value.
                        jsonObject.addProperty("fin_yr_delv", mobile_data.get(i).getFin_yr_delv());
                        jsonObject.addProperty("anm_id", mobile_data.get(i).getAnm_id());
                        jsonObject.addProperty("asha_id", mobile_data.get(i).getAsha_id());
                        // pnc_period, pnc_ppc_method and pnc_m_dang_sign come from getPp_id,
                        // getPpc_id and getMds_id.
                        jsonObject.addProperty("pnc_period", mobile_data.get(i).getPp_id());
                        jsonObject.addProperty("pnc_dt", mobile_data.get(i).getPnc_dt());
                        // pnc_ifa_tab comes before pnc_cal_tab here, while the PNC mother parser
                        // reads the calcium field at 17 and the IFA field at 18.
                        jsonObject.addProperty("pnc_ifa_tab", mobile_data.get(i).getPnc_ifa_tab());
                        jsonObject.addProperty("pnc_cal_tab", mobile_data.get(i).getPnc_cal_tab());
                        jsonObject.addProperty("pnc_ppc_method", mobile_data.get(i).getPpc_id());
                        jsonObject.addProperty("pnc_ppc_method_oth", mobile_data.get(i).getPnc_ppc_method_oth());
                        jsonObject.addProperty("pnc_m_dang_sign", mobile_data.get(i).getMds_id());
                        jsonObject.addProperty("pnc_m_dang_sign_oth", mobile_data.get(i).getPnc_m_dang_sign_oth());
                        jsonObject.addProperty("pnc_ref_faci", mobile_data.get(i).getPnc_ref_faci());
                        jsonObject.addProperty("pnc_ref_place", mobile_data.get(i).getPnc_ref_place());
                        jsonObject.addProperty("pnc_ref_place_oth", mobile_data.get(i).getPnc_ref_place_oth());
                        jsonObject.addProperty("pnc_m_death", mobile_data.get(i).getPnc_m_death());
                        // pnc_m_death_dt comes from getDth_det.
                        jsonObject.addProperty("pnc_m_death_dt", mobile_data.get(i).getDth_det());
                        jsonObject.addProperty("pnc_m_death_pcause", mobile_data.get(i).getPnc_m_death_pcause());
                        jsonObject.addProperty("pnc_m_death_pcause_oth", mobile_data.get(i).getPnc_m_death_pcause_oth());
                        jsonObject.addProperty("pnc_m_death_place", mobile_data.get(i).getPnc_m_death_place());
                        jsonObject.addProperty("pnc_remarks", mobile_data.get(i).getPnc_remarks());
                        jsonObject.addProperty("sid", mobile_data.get(i).getSid());
                        // vill_code is filled from getMdds_code.
                        jsonObject.addProperty("vill_code", mobile_data.get(i).getMdds_code());
                        jsonObject.addProperty("cn_bk_code", mobile_data.get(i).getCn_bk_code());
                        jsonObject.addProperty("user_code", mobile_data.get(i).getUsr_cd());

                        System.out.println("PNC mother Json: " + jsonObject.toString());
                        // The request goes to AppContext.USER_PW_PNC_UPLOAD. The URL logged on the
                        // next line is a fixed text and is not what the call uses.
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                .create(ApiInterface.class)
                                .callPwPncUpload(AppContext.USER_PW_PNC_UPLOAD, jsonObject.toString());
                        System.out.println("PNC Mother URL: http://ebms-host.example/ebms/mobile/pw.pncUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        // This local jsonObject shadows the request body of the
                                        // same name from the enclosing loop, so inside the
                                        // callback it refers to the reply.
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception err1) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        // A null status throws here and the empty catch discards
                                        // it. The row then stays unmarked.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try{
                                                // Called once per accepted row with the fixed pair
                                                // ("1", "0").
                                                updateUplodStatusPNCmother("1", "0");
                                            } catch (Exception e){
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // No local change on transport failure. The row is sent again
                                // later.
                                call.cancel();
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
        }

        GetTasks gt = new GetTasks();
        // Starts the PNC mother query. The next stage is called right after.
        gt.execute();


        if (isNetworkAvailable(getApplicationContext())) {
            uploadPNCchild();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }


    /**
     * Background write of the PNC mother upload status with the pair given by the callback.
     */
    private void updateUplodStatusPNCmother(String upd_stat1, String upd_stat2) {

        class GetTasks extends AsyncTask<Context, Void, Void> {


            @Override
            protected Void doInBackground(Context... ctx) {

                // The query runs on the serial executor, so concurrent callbacks queue their
                // writes one after another.
                DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWPNCDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);

                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }


        GetTasks gt = new GetTasks();
        gt.execute(context);
    }


    //.........---- PNC pw child upload----............

    private void uploadPNCchild() {
        // Sixth upload stage. It sends PNC visits for infants and then calls the child
        // registration stage.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading PNC Child Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
                // Infant PNC rows with upload status "0".
                List<PWPNCinfant> pWPNCinfant = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWPNCinfantDao()
                        .dataUpload("0");

                return pWPNCinfant;
            }

            @Override
            protected void onPostExecute(List<PWPNCinfant> mobile_data) {
                super.onPostExecute(mobile_data);

                // An empty list sends nothing, and uploadChildRegis still follows from the outer
                // method.
                System.out.println("pWPNCinfant size() = " + mobile_data.size());
                try {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("app_ver", mobile_data.get(i).getApp_ver());
                        jsonObject.addProperty("file_id", mobile_data.get(i).getFile_id());
                        jsonObject.addProperty("obj_dt", mobile_data.get(i).getObj_dt_tm().substring(0, 10));
                        jsonObject.addProperty("obj_time", mobile_data.get(i).getObj_dt_tm().substring(11, mobile_data.get(i).getObj_dt_tm().toString().length()));
                        jsonObject.addProperty("obj_imei", mobile_data.get(i).getObj_imei());
                        jsonObject.addProperty("mct_id", mobile_data.get(i).getMct_id());
                        // mct_ch_id is sent alongside the mother's mct_id, so the server receives
                        // both ids for each infant visit.
                        jsonObject.addProperty("mct_ch_id", mobile_data.get(i).getMct_ch_id());
                        jsonObject.addProperty("sl_no", mobile_data.get(i).getSl_no());
                        jsonObject.addProperty("anm_id", mobile_data.get(i).getAnm_id());
                        jsonObject.addProperty("asha_id", mobile_data.get(i).getAsha_id());
                        // pnc_period comes from getPp_id, as in the mother body.
                        jsonObject.addProperty("pnc_period", mobile_data.get(i).getPp_id());
                        jsonObject.addProperty("pnc_dt", mobile_data.get(i).getPnc_dt());
                        // wgt_kg and inf_feaver are passed through as stored strings.
                        jsonObject.addProperty("wgt_kg", mobile_data.get(i).getWgt_kg());
                        jsonObject.addProperty("inf_feaver", mobile_data.get(i).getInf_feaver());
                        jsonObject.addProperty("inf_dang_sgn", mobile_data.get(i).getInf_dang_sgn());
                        jsonObject.addProperty("inf_dang_sgn_oth", mobile_data.get(i).getInf_dang_sgn_oth());
                        // pnc_ref_faci comes from getRef_faci and pnc_ref_place_oth from
                        // getRef_faci_oth, while pnc_ref_place keeps getPnc_ref_place.
                        jsonObject.addProperty("pnc_ref_faci", mobile_data.get(i).getRef_faci());
                        jsonObject.addProperty("pnc_ref_place", mobile_data.get(i).getPnc_ref_place());
                        jsonObject.addProperty("pnc_ref_place_oth", mobile_data.get(i).getRef_faci_oth());
                        jsonObject.addProperty("inf_dth", mobile_data.get(i).getInf_dth());
                        // Death fields are sent as dth_dt, dth_cs, dth_cs_oth and dth_plc, from
                        // the inf_dth getters and getPlace_dth.
                        jsonObject.addProperty("dth_dt", mobile_data.get(i).getInf_dth_dt());
                        jsonObject.addProperty("dth_cs", mobile_data.get(i).getInf_dth_cs());
                        jsonObject.addProperty("dth_cs_oth", mobile_data.get(i).getInf_dth_cs_oth());
                        jsonObject.addProperty("dth_plc", mobile_data.get(i).getPlace_dth());
                        jsonObject.addProperty("pnc_remarks", mobile_data.get(i).getPnc_remarks());
                        jsonObject.addProperty("sid", mobile_data.get(i).getSid());
                        // The village code goes under the key vlcode here, where the mother body
                        // uses vill_code.
                        jsonObject.addProperty("vlcode", mobile_data.get(i).getMdds_code());
                        jsonObject.addProperty("cn_bk_code", mobile_data.get(i).getCn_bk_code());
                        jsonObject.addProperty("user_code", mobile_data.get(i).getUsr_cd());

                        System.out.println("PNC infant Json: " + jsonObject.toString());
                        // The call targets AppContext.USER_PW_INFANT_PNC_UPLOAD. The URL logged
                        // just after is fixed text.
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                .create(ApiInterface.class)
                                .callPwPncInfantUpload(AppContext.USER_PW_INFANT_PNC_UPLOAD, jsonObject.toString());
                        System.out.println("PNC infant URL: http://ebms-host.example/ebms/mobile/pw.pncInfantUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        // As in the mother stage, this reply object shadows the
                                        // loop's request body of the same name.
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception err1) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try{
                                                // Fixed pair ("1", "0"), once for each accepted
                                                // infant row.
                                                updateUplodStatusPNCchild("1", "0");
                                            } catch (Exception e){
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // The row is left untouched on failure.
                                call.cancel();
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
        }

        GetTasks gt = new GetTasks();
        // Starts the query. uploadChildRegis follows at once.
        gt.execute();


        if (isNetworkAvailable(getApplicationContext())) {
            uploadChildRegis();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }


    /**
     * Background write of the infant PNC upload status with the callback's pair.
     */
    private void updateUplodStatusPNCchild(String upd_stat1, String upd_stat2) {

        class GetTasks extends AsyncTask<Context, Void, Void> {


            @Override
            protected Void doInBackground(Context... ctx) {

                DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWPNCinfantDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);

                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }


        GetTasks gt = new GetTasks();
        gt.execute(context);
    }


    //..............---- CHILD REGISTRATION

    private void uploadChildRegis() {
        // Seventh upload stage. It sends child registration rows and then starts the tracking
        // stage.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Registration Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                // Child registration rows with upload status "0".
                List<ChildReg> childReg = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .childRegDao()
                        .dataUpload("0");

                return childReg;
            }

            @Override
            protected void onPostExecute(List<ChildReg> mobile_data) {
                super.onPostExecute(mobile_data);

                // An empty list sends nothing. getChildId is still called from the outer method.
                System.out.println("childReg size() = " + mobile_data.size());
                try {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("app_ver", mobile_data.get(i).getApp_ver());
                        jsonObject.addProperty("file_id", mobile_data.get(i).getFile_id());
                        jsonObject.addProperty("obj_dt", mobile_data.get(i).getObj_dt_tm().substring(0, 10));
                        jsonObject.addProperty("obj_time", mobile_data.get(i).getObj_dt_tm().substring(11, mobile_data.get(i).getObj_dt_tm().toString().length()));
                        jsonObject.addProperty("obj_imei", mobile_data.get(i).getObj_imei());
                        // The body starts with the child's ids and registration fields: mct_ch_id,
                        // mct_ch_reg and mct_ch_reg_dt.
                        jsonObject.addProperty("mct_ch_id", mobile_data.get(i).getMct_ch_id());
                        jsonObject.addProperty("mct_ch_reg", mobile_data.get(i).getMct_ch_reg());
                        jsonObject.addProperty("mct_ch_reg_dt", mobile_data.get(i).getMct_ch_reg_dt());
                        jsonObject.addProperty("fin_yr_delv", mobile_data.get(i).getFin_yr_delv());
                        jsonObject.addProperty("infant_name", mobile_data.get(i).getInfant_name());
                        jsonObject.addProperty("infant_sex", mobile_data.get(i).getInfant_sex());
                        // Parent names come from getName_wom and getName_husb.
                        jsonObject.addProperty("infant_mom_nm", mobile_data.get(i).getName_wom());
                        jsonObject.addProperty("infant_father_nm", mobile_data.get(i).getName_husb());
                        jsonObject.addProperty("infant_ref_mob", mobile_data.get(i).getInfant_ref_mob());
                        jsonObject.addProperty("infant_mob", mobile_data.get(i).getInfant_mob());
                        jsonObject.addProperty("mct_id", mobile_data.get(i).getMct_id());
                        // infant_add is filled from getM_add.
                        jsonObject.addProperty("infant_add", mobile_data.get(i).getM_add());
                        jsonObject.addProperty("infant_brth_cerif", mobile_data.get(i).getInfant_brth_cerif());
                        jsonObject.addProperty("infant_wght_kg", mobile_data.get(i).getInfant_wght_kg());
                        // delv_place carries getFacil_name, and delv_loc carries getHlthfaci.
                        jsonObject.addProperty("delv_place", mobile_data.get(i).getFacil_name());
                        jsonObject.addProperty("delv_loc", mobile_data.get(i).getHlthfaci());
                        jsonObject.addProperty("infant_religion", mobile_data.get(i).getInfant_religion());
                        jsonObject.addProperty("infant_caste", mobile_data.get(i).getInfant_caste());
                        jsonObject.addProperty("anm_id", mobile_data.get(i).getAnm_id());
                        jsonObject.addProperty("asha_id", mobile_data.get(i).getAsha_id());
                        // Enrolment and Aadhaar numbers are sent as stored.
                        jsonObject.addProperty("infant_enrl_no", mobile_data.get(i).getInfant_enrl_no());
                        jsonObject.addProperty("infant_aadhaar_no", mobile_data.get(i).getInfant_aadhaar_no());
                        jsonObject.addProperty("sid", mobile_data.get(i).getSid());
                        // vill_code comes from getMdds_code.
                        jsonObject.addProperty("vill_code", mobile_data.get(i).getMdds_code());
                        jsonObject.addProperty("cn_bk_code", mobile_data.get(i).getCn_bk_code());
                        // user_code comes from getUser_code. The child stages use this getter,
                        // while the pregnancy stages use getUsr_cd.
                        jsonObject.addProperty("user_code", mobile_data.get(i).getUser_code());

                        // Unlike the other stages, the body itself is not printed, only a fixed
                        // line saying it is ready.
                        System.out.println("Child Reg Json prepared for upload");
                        // The call targets AppContext.USER_CHILD_REG_UPLOAD. The URL logged below
                        // is fixed text.
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                .create(ApiInterface.class)
                                .callChildRegUpload(AppContext.USER_CHILD_REG_UPLOAD, jsonObject.toString());
                        System.out.println("Child Registration URL: http://ebms-host.example/ebms/mobile/ch.childRegUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        // The reply object shadows the request body variable of
                                        // the same name.
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception err1) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try{
                                                // Fixed pair ("1", "0") for each accepted row.
                                                updateUplodStatusChildRegis("1", "0");
                                            } catch (Exception e){
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // No local change after a transport failure.
                                call.cancel();
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
        }

        GetTasks gt = new GetTasks();
        // Starts the query. getChildId follows immediately.
        gt.execute();


        if (isNetworkAvailable(getApplicationContext())) {
            // Moves on to child tracking, which first collects child ids before any tracking row
            // is read.
            getChildId();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Background write of the child registration upload status.
     */
    private void updateUplodStatusChildRegis(String upd_stat1, String upd_stat2) {

        class GetTasks extends AsyncTask<Context, Void, Void> {


            @Override
            protected Void doInBackground(Context... ctx) {

                DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .childRegDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);

                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }


        GetTasks gt = new GetTasks();
        gt.execute(context);
    }


    //............---- CHILD TRACKING


    private void getChildId() {
        // Eighth upload stage. It first reads child ids and then uploads each child's tracking
        // rows separately.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Tracking Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {

                // getChildId takes no arguments. The upload-status filter is applied per child
                // later, in uploadChildTracking.
                List<ChildTracking> childUploadRespons = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .getChildId();


                return childUploadRespons;
            }

            @Override
            protected void onPostExecute(List<ChildTracking> mobile_data) {
                super.onPostExecute(mobile_data);

                // Logs how many ids the query returned. Each id leads to its own follow-up query.
                System.out.println("child id size = " + mobile_data.size());
                // An empty list starts no tracking uploads and goes straight on to the closure
                // stage below.
                if (mobile_data.size() > 0) {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        System.out.println("child id = " + mobile_data.get(i).getMct_ch_id());
                        // Each id queues its own query task. Those tasks run one after another on
                        // the serial executor, and the closure stage's query is queued behind
                        // them.
                        uploadChildTracking(mobile_data.get(i).getMct_ch_id());
                    }
                }
                // Here the next stage starts from onPostExecute, so it waits for the id query but
                // not for the per-child uploads.
                if (isNetworkAvailable(getApplicationContext())) {
                    uploadChildClsUpdatStus();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }
        }

        GetTasks gt = new GetTasks();
        // Starts the id query. Nothing else follows in this method, since the next stage starts
        // from onPostExecute.
        gt.execute();
    }

    /**
     * Uploads one child's pending tracking rows, each as a separate request whose immunisation
     * details travel packed into one quoted string.
     */
    private void uploadChildTracking(final String str_mct_ch_id) {
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                // fileUpload filters by this child id and upload status "0".
                List<ChildTracking> childTrackingList = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .fileUpload(str_mct_ch_id, "0");
                return childTrackingList;
            }

            @Override
            protected void onPostExecute(List<ChildTracking> childTrackingList) {
                super.onPostExecute(childTrackingList);
                // Zero rows for this child sends nothing.
                System.out.println("child Tracking size() = " + childTrackingList.size());
                try {
                    for (int i = 0; i < childTrackingList.size(); i++) {
                        JsonObject jsonChildTrackingObj = new JsonObject();
                        // Wraps ten values in single quotes, joins them with commas and ends with
                        // a caret. If all ten were "x", this gives 10 times 3 characters, plus 9
                        // commas, plus the caret, 40 characters in all. A null getter value is
                        // concatenated as the text "null".
                        String str_immu_data = "'" + childTrackingList.get(i).getMct_ch_id() + "','" +
                                childTrackingList.get(i).getImm_id() + "','" +
                                childTrackingList.get(i).getInfant_immu_dt() + "','" +
                                childTrackingList.get(i).getAefi_serius() + "','" +
                                childTrackingList.get(i).getAefi_rsn() + "','" +
                                childTrackingList.get(i).getVacc_nm() + "','" +
                                childTrackingList.get(i).getVacc_batch() + "','" +
                                childTrackingList.get(i).getVacc_exp_dt() + "','" +
                                childTrackingList.get(i).getVacc_mfg() + "','" +
                                childTrackingList.get(i).getAefi_remarks() + "'^";
                        // drop the trailing record separator
                        str_immu_data = str_immu_data.substring(0, str_immu_data.length() - 1);
                        // After the trailing caret is removed, the 40-character example is 39
                        // characters long and holds a single record.
                        System.out.println("IMMUE DTLS upd = " + str_immu_data);
                        jsonChildTrackingObj.addProperty("app_ver", childTrackingList.get(i).getApp_ver());
                        jsonChildTrackingObj.addProperty("file_id", childTrackingList.get(i).getFile_id());
                        // Same fixed date and time split as the other stages. A short value ends
                        // this child's loop through the outer catch.
                        jsonChildTrackingObj.addProperty("obj_dt", childTrackingList.get(i).getObj_dt_tm().substring(0, 10));
                        jsonChildTrackingObj.addProperty("obj_time", childTrackingList.get(i).getObj_dt_tm().substring(11, childTrackingList.get(i).getObj_dt_tm().toString().length()));
                        jsonChildTrackingObj.addProperty("obj_imei", childTrackingList.get(i).getObj_imei());
                        jsonChildTrackingObj.addProperty("mct_ch_id", childTrackingList.get(i).getMct_ch_id());
                        jsonChildTrackingObj.addProperty("mct_ch_reg", childTrackingList.get(i).getMct_ch_reg());
                        jsonChildTrackingObj.addProperty("fin_yr_delv", childTrackingList.get(i).getFin_yr_delv());
                        jsonChildTrackingObj.addProperty("mct_ch_reg_dt", childTrackingList.get(i).getMct_ch_reg_dt());
                        jsonChildTrackingObj.addProperty("infant_name", childTrackingList.get(i).getInfant_name());
                        jsonChildTrackingObj.addProperty("infant_sex", childTrackingList.get(i).getInfant_sex());
                        jsonChildTrackingObj.addProperty("infant_mom_nm", childTrackingList.get(i).getName_wom());
                        jsonChildTrackingObj.addProperty("mct_id", childTrackingList.get(i).getMct_id());
                        // m_add keeps the getter's name here, while the registration body sends
                        // the same field as infant_add.
                        jsonChildTrackingObj.addProperty("m_add", childTrackingList.get(i).getM_add());
                        // inf_dob is filled from getDelv_dt.
                        jsonChildTrackingObj.addProperty("inf_dob", childTrackingList.get(i).getDelv_dt());
                        jsonChildTrackingObj.addProperty("infant_wght_kg", childTrackingList.get(i).getInfant_wght_kg());
                        // plce_birth carries getFacil_code, and health_prov, four lines below,
                        // carries getAnm_name.
                        jsonChildTrackingObj.addProperty("plce_birth", childTrackingList.get(i).getFacil_code());
                        jsonChildTrackingObj.addProperty("rel_nm", childTrackingList.get(i).getRel_nm());
                        jsonChildTrackingObj.addProperty("cname", childTrackingList.get(i).getCname());
                        jsonChildTrackingObj.addProperty("health_prov", childTrackingList.get(i).getAnm_name());
                        // data carries the packed immunisation string built above.
                        jsonChildTrackingObj.addProperty("data", str_immu_data);
                        jsonChildTrackingObj.addProperty("anm_id", childTrackingList.get(i).getAnm_id());
                        jsonChildTrackingObj.addProperty("asha_id", childTrackingList.get(i).getAsha_id());
                        jsonChildTrackingObj.addProperty("sid", childTrackingList.get(i).getSid());
                        jsonChildTrackingObj.addProperty("vill_code", childTrackingList.get(i).getMdds_code());
                        jsonChildTrackingObj.addProperty("cn_bk_code", childTrackingList.get(i).getCn_bk_code());
                        jsonChildTrackingObj.addProperty("user_code", childTrackingList.get(i).getUser_code());

                        System.out.println("child Tracking Json: " + jsonChildTrackingObj.toString());
                        ApiInterface iapi = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                        // Path comes from AppContext.USER_CHILD_TRACKING_UPLOAD. The URL logged on
                        // the next line is fixed text.
                        Call<ResponseBody> call = iapi.callChildTrackingUpload(AppContext.USER_CHILD_TRACKING_UPLOAD, jsonChildTrackingObj.toString());
                        System.out.println("Child Tracking URL: http://ebms-server.example/ebms/mobile/ch.childTrackingUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject json_resp_obj = new JSONObject(response.body().string());
                                        // Shares the status field with every other upload
                                        // callback, including those of other children's tracking
                                        // rows.
                                        str_resp_status = json_resp_obj.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception ex) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                String upd_file_id = "1";
                                                String upd_stat = "0";
                                                // Passes ("1", "0"), the same pair as the other
                                                // stages. The DAO query decides which tracking rows
                                                // change.
                                                updateUplodStatusChildTracking(upd_file_id, upd_stat);
                                            } catch (Exception ex) {
                                                System.out.println("here + " + ex.getLocalizedMessage());
                                            }

                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A transport failure leaves the tracking row unmarked.
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        // Queued on the serial executor behind earlier tasks, including the tasks of other
        // children.
        gt.execute();
    }

    /**
     * Background write of the child tracking upload status. The pair is passed to the DAO
     * unchanged.
     */
    private void updateUplodStatusChildTracking(final String upd_stat1, final String upd_stat2) {
        class SaveImage extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .childTrackingDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void a) {
                super.onPostExecute(a);
            }
        }
        SaveImage sv = new SaveImage();
        sv.execute(context);
    }


    /**
     * Ninth upload stage, started from getChildId's onPostExecute after the id query has returned.
     */
    private void uploadChildClsUpdatStus() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Closure Update Status Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        class GetTasks extends AsyncTask<Void, Void, List<ChildClosUpdStat>> {

            @Override
            protected List<ChildClosUpdStat> doInBackground(Void... voids) {
                // Closure rows with upload status "0".
                List<ChildClosUpdStat> childClosUpdStatList = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .childClosUpdStatDao()
                        .dataUpload("0");
                return childClosUpdStatList;
            }

            @Override
            protected void onPostExecute(List<ChildClosUpdStat> childClosUpdStatList) {
                super.onPostExecute(childClosUpdStatList);
                // An empty list sends nothing. uploadChildTrackingMedical is still called from the
                // outer method.
                System.out.println("childClosUpdStat size() = " + childClosUpdStatList.size());
                try {
                    for (int i = 0; i < childClosUpdStatList.size(); i++) {
                        JsonObject jsonChildTrackingObj = new JsonObject();
                        jsonChildTrackingObj.addProperty("app_ver", childClosUpdStatList.get(i).getApp_ver());
                        jsonChildTrackingObj.addProperty("file_id", childClosUpdStatList.get(i).getFile_id());
                        jsonChildTrackingObj.addProperty("obj_dt", childClosUpdStatList.get(i).getObj_dt_tm().substring(0, 10));
                        jsonChildTrackingObj.addProperty("obj_time", childClosUpdStatList.get(i).getObj_dt_tm().substring(11, childClosUpdStatList.get(i).getObj_dt_tm().toString().length()));
                        jsonChildTrackingObj.addProperty("obj_imei", childClosUpdStatList.get(i).getObj_imei());
                        jsonChildTrackingObj.addProperty("mct_id", childClosUpdStatList.get(i).getMct_id());
                        jsonChildTrackingObj.addProperty("mct_ch_id", childClosUpdStatList.get(i).getMct_ch_id());
                        // rsn_cs, dth_dt, plc_dth, dth_cs and othrsn_dth carry the closure reason
                        // and death details as stored.
                        jsonChildTrackingObj.addProperty("rsn_cs", childClosUpdStatList.get(i).getRsn_cs());
                        jsonChildTrackingObj.addProperty("dth_dt", childClosUpdStatList.get(i).getDth_dt());
                        jsonChildTrackingObj.addProperty("plc_dth", childClosUpdStatList.get(i).getPlc_dth());
                        jsonChildTrackingObj.addProperty("dth_cs", childClosUpdStatList.get(i).getDth_cs());
                        jsonChildTrackingObj.addProperty("othrsn_dth", childClosUpdStatList.get(i).getOthrsn_dth());
                        jsonChildTrackingObj.addProperty("sid", childClosUpdStatList.get(i).getSid());
                        jsonChildTrackingObj.addProperty("cn_bk_code", childClosUpdStatList.get(i).getCn_bk_code());
                        // user_code comes from getUser_code, as in the other child stages.
                        jsonChildTrackingObj.addProperty("user_code", childClosUpdStatList.get(i).getUser_code());

                        System.out.println("Child ClosUpdStat Json: " + jsonChildTrackingObj.toString());
                        ApiInterface iapi = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                        // Closure rows go through callChildTrackingUpload, the same interface
                        // method the tracking stage uses. Only the AppContext path differs.
                        Call<ResponseBody> call = iapi.callChildTrackingUpload(AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD, jsonChildTrackingObj.toString());
                        // Fixed log text. The request itself uses
                        // AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD.
                        System.out.println("Child Tracking URL: http://ebms-server.example/ebms/mobile/ch.childClosUpdStatUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject json_resp_obj = new JSONObject(response.body().string());
                                        str_resp_status = json_resp_obj.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception ex) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        // Only a case-insensitive "done" leads to the status
                                        // write.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                String upd_file_id = "1";
                                                String upd_stat = "0";
                                                // Fixed pair ("1", "0") for each accepted closure
                                                // row.
                                                updateUplodStatusChildClsUpdatStus(upd_file_id, upd_stat);
                                            } catch (Exception ex) {
                                                System.out.println("here + " + ex.getLocalizedMessage());
                                            }

                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        // Starts the closure query. The medical stage is called straight after.
        gt.execute();

        if (isNetworkAvailable(getApplicationContext())) {
            uploadChildTrackingMedical();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Background write of the closure upload status.
     */
    private void updateUplodStatusChildClsUpdatStus(final String upd_stat1, final String upd_stat2) {
        class SaveImage extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .childClosUpdStatDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void a) {
                super.onPostExecute(a);
            }
        }
        SaveImage sv = new SaveImage();
        sv.execute(context);
    }


    /**
     * Last upload stage. Its end starts the download chain.
     */
    private void uploadChildTrackingMedical() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Tracking Medical Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
                // Child medical rows with upload status "0".
                List<ChildMedical> childMedicalList = DataClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .childMedicalDao()
                        .dataUpload("0");
                return childMedicalList;
            }

            @Override
            protected void onPostExecute(List<ChildMedical> childMedicalList) {
                super.onPostExecute(childMedicalList);
                // An empty list sends nothing. getEcRegData is still called from the outer method.
                System.out.println("childMedical size() = " + childMedicalList.size());
                try {
                    for (int i = 0; i < childMedicalList.size(); i++) {
                        JsonObject jsonChildTrackingObj = new JsonObject();
                        jsonChildTrackingObj.addProperty("app_ver", childMedicalList.get(i).getApp_ver());
                        jsonChildTrackingObj.addProperty("file_id", childMedicalList.get(i).getFile_id());
                        jsonChildTrackingObj.addProperty("obj_dt", childMedicalList.get(i).getObj_dt_tm().substring(0, 10));
                        jsonChildTrackingObj.addProperty("obj_time", childMedicalList.get(i).getObj_dt_tm().substring(11, childMedicalList.get(i).getObj_dt_tm().toString().length()));
                        jsonChildTrackingObj.addProperty("obj_imei", childMedicalList.get(i).getObj_imei());
                        jsonChildTrackingObj.addProperty("mct_ch_id", childMedicalList.get(i).getMct_ch_id());
                        // imm_id and ch_dob are sent with each medical row.
                        jsonChildTrackingObj.addProperty("imm_id", childMedicalList.get(i).getImm_id());
                        jsonChildTrackingObj.addProperty("ch_dob", childMedicalList.get(i).getCh_dob());
                        // Several keys in this body use mixed case, such as Breastfeeding and
                        // Visit_Date, spelled as the server receives them.
                        jsonChildTrackingObj.addProperty("Breastfeeding", childMedicalList.get(i).getBreastfeeding());
                        jsonChildTrackingObj.addProperty("Complentary_Feeding", childMedicalList.get(i).getComplentary_Feeding());
                        jsonChildTrackingObj.addProperty("Month_Complentary_Feeding", childMedicalList.get(i).getMonth_Complentary_Feeding());
                        jsonChildTrackingObj.addProperty("Visit_Date", childMedicalList.get(i).getVisit_Date());
                        jsonChildTrackingObj.addProperty("Child_Weight", childMedicalList.get(i).getChild_Weight());
                        jsonChildTrackingObj.addProperty("ifa", childMedicalList.get(i).getIfa());
                        jsonChildTrackingObj.addProperty("Diarrhoea", childMedicalList.get(i).getDiarrhoea());
                        jsonChildTrackingObj.addProperty("ORS_Given", childMedicalList.get(i).getORS_Given());
                        jsonChildTrackingObj.addProperty("diarrhoea_prsnt", childMedicalList.get(i).getDiarrhoea_prsnt());
                        jsonChildTrackingObj.addProperty("ors_given_prsnt", childMedicalList.get(i).getORS_Given_prsnt());
                        jsonChildTrackingObj.addProperty("znc_ors", childMedicalList.get(i).getZnc_ors());
                        jsonChildTrackingObj.addProperty("Pneumonia_15d", childMedicalList.get(i).getPneumonia_15d());
                        jsonChildTrackingObj.addProperty("Antibiotics_Given", childMedicalList.get(i).getAntibiotics_Given());
                        jsonChildTrackingObj.addProperty("penumon_15d_ref", childMedicalList.get(i).getPenumon_15d_ref());
                        jsonChildTrackingObj.addProperty("Pneumonia_prsnt", childMedicalList.get(i).getPneumonia_prsnt());
                        jsonChildTrackingObj.addProperty("Antibiotics_Given_prsnt", childMedicalList.get(i).getAntibiotics_Given_prsnt());
                        jsonChildTrackingObj.addProperty("penumon_prsnt_ref", childMedicalList.get(i).getPenumon_prsnt_ref());
                        jsonChildTrackingObj.addProperty("sid", childMedicalList.get(i).getSid());
                        // The village code goes under vcode here.
                        jsonChildTrackingObj.addProperty("vcode", childMedicalList.get(i).getMdds_code());
                        jsonChildTrackingObj.addProperty("anm_id", childMedicalList.get(i).getAnm_id());
                        jsonChildTrackingObj.addProperty("asha_id", childMedicalList.get(i).getAsha_id());
                        jsonChildTrackingObj.addProperty("cn_bk_code", childMedicalList.get(i).getCn_bk_code());
                        // usr_cd from getUsr_cd here, not user_code as in the other child stages.
                        jsonChildTrackingObj.addProperty("usr_cd", childMedicalList.get(i).getUsr_cd());

                        System.out.println("Child Medical Json: " + jsonChildTrackingObj.toString());
                        ApiInterface iapi = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                        // Path comes from AppContext.USER_CHILD_TRACKING_MEDICAL_UPLOAD. The
                        // logged URL is fixed text.
                        Call<ResponseBody> call = iapi.callChildMedicalUpload(AppContext.USER_CHILD_TRACKING_MEDICAL_UPLOAD, jsonChildTrackingObj.toString());
                        System.out.println("Child Medical URL: http://ebms-server.example/ebms/mobile/ch.childMedicalUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject json_resp_obj = new JSONObject(response.body().string());
                                        str_resp_status = json_resp_obj.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception ex) {
                                        str_resp_status = null;
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                String upd_file_id = "1";
                                                String upd_stat = "0";
                                                // Fixed pair ("1", "0") for each accepted medical
                                                // row.
                                                updateUplodStatusChildMedical(upd_file_id, upd_stat);
                                            } catch (Exception ex) {
                                                System.out.println("here + " + ex.getLocalizedMessage());
                                            }

                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        // Starts the medical query. The first download starts right after.
        gt.execute();

        if (isNetworkAvailable(getApplicationContext())) {
            // Switches from uploading to downloading. The EC registration request goes out while
            // medical uploads may still be in flight.
            getEcRegData();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Background write of the medical upload status.
     */
    private void updateUplodStatusChildMedical(final String upd_stat1, final String upd_stat2) {
        class SaveImage extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .childMedicalDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void a) {
                super.onPostExecute(a);
            }
        }
        SaveImage sv = new SaveImage();
        sv.execute(context);
    }


    private void getEcRegData() {
        // First download stage. It fetches eligible couple registration rows for the stored codes.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading Eligible Couple Registration Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        ApiInterface iapi = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // The path is given as a literal here rather than an AppContext constant. The three codes
        // from onStartCommand go with it.
        Call<String> call = iapi.callEcRegFetch("mobile/ec.regInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String str_ec_reg_data = response.body();
                        // The call returns Call<String>, so the body arrives as text. The plain
                        // word "no_data", in any letter case, means there are no rows.
                        if (str_ec_reg_data.equalsIgnoreCase("no_data")) {
                            call.cancel();
                            Toast.makeText(getApplicationContext(), "No data found for Eligible Couple Registration!", Toast.LENGTH_LONG).show();
                            // Skips parsing and goes to the visit download. The local registration
                            // table keeps its rows.
                            getEcVstData();
                        } else {
                            // The parser stores the rows and starts the visit download through
                            // insertEcReg, so this branch does not call it.
                            getEcRegPlaceData(str_ec_reg_data);
                            // Cancelling after the body has been read does not affect the data
                            // already taken.
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        // Only exceptions thrown outside JSON parsing land here, because
                        // getEcRegPlaceData catches its own JSONException. No later stage starts
                        // from this branch.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body, which Retrofit gives for non-2xx replies, stops the service and
                    // skips every later download.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is treated like "no_data": the user sees the no-data toast and
                // the visit download still runs.
                try {
                    Toast.makeText(getApplicationContext(), "No data found for Eligible Couple Registration!", Toast.LENGTH_LONG).show();
                    getEcVstData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Each row must be a JSON array with at least 70 entries, because index 69 is read. A shorter
     * row or a malformed body throws JSONException. That ends the chain here: nothing is stored
     * and no later stage starts.
     */
    private void getEcRegPlaceData(String response) {
        try {
            // The body must be a JSON array whose elements are arrays. An element that is not an
            // array makes getJSONArray throw.
            JSONArray resp_arr = new JSONArray(response);
            List<EcRegistration> ecRegData = new ArrayList<>();
            for (int i = 0; i < resp_arr.length(); i++) {
                JSONArray each_row = resp_arr.getJSONArray(i);
                EcRegistration ec_reg = new EcRegistration();
                // JSON null values become the text "null" through toString(), not an empty string.
                ec_reg.setDt_code(each_row.get(0).toString());
                ec_reg.setDt_name(each_row.get(1).toString());
                ec_reg.setBk_code(each_row.get(2).toString());
                ec_reg.setBk_name(each_row.get(3).toString());
                ec_reg.setSc_code(each_row.get(4).toString());
                ec_reg.setSc_name(each_row.get(5).toString());
                ec_reg.setVl_code(each_row.get(6).toString());
                ec_reg.setVl_name(each_row.get(7).toString());
                // Indexes 8 to 11 fill the mct id, its display form, its year and the serial
                // number.
                ec_reg.setMct_id(each_row.get(8).toString());
                ec_reg.setMct_disp_id(each_row.get(9).toString());
                ec_reg.setMct_id_yr(each_row.get(10).toString());
                ec_reg.setSrl_no(each_row.get(11).toString());
                ec_reg.setAnm_id(each_row.get(12).toString());
                ec_reg.setAsha_id(each_row.get(13).toString());
                // Indexes 14 to 29 carry the woman's and husband's names, followed by each one's
                // enrolment, Aadhaar and bank fields in the same order.
                ec_reg.setWoman_nm(each_row.get(14).toString());
                ec_reg.setHusband_nm(each_row.get(15).toString());
                ec_reg.setEnrl_no(each_row.get(16).toString());
                ec_reg.setAadhaar_no(each_row.get(17).toString());
                ec_reg.setBnk_ac_no(each_row.get(18).toString());
                ec_reg.setBnk_nm(each_row.get(19).toString());
                ec_reg.setAadhaar_lnkd(each_row.get(20).toString());
                ec_reg.setBnk_brnch(each_row.get(21).toString());
                ec_reg.setIfsc_cd(each_row.get(22).toString());
                ec_reg.setHus_enrl_no(each_row.get(23).toString());
                ec_reg.setHus_aadhaar_no(each_row.get(24).toString());
                ec_reg.setHus_bnk_ac_no(each_row.get(25).toString());
                ec_reg.setHus_bnk_nm(each_row.get(26).toString());
                ec_reg.setHus_aadhaar_lnkd(each_row.get(27).toString());
                ec_reg.setHus_bnk_brnch(each_row.get(28).toString());
                ec_reg.setHus_ifsc_cd(each_row.get(29).toString());
                // 30 and 31 are the phone owner and number, and 32 to 37 the registration date,
                // financial year and the four age fields.
                ec_reg.setWhos_mob(each_row.get(30).toString());
                ec_reg.setMob_no(each_row.get(31).toString());
                ec_reg.setReg_dt(each_row.get(32).toString());
                ec_reg.setFin_yr(each_row.get(33).toString());
                ec_reg.setCur_age_yr(each_row.get(34).toString());
                ec_reg.setAge_mrg(each_row.get(35).toString());
                ec_reg.setHus_cur_age_yr(each_row.get(36).toString());
                ec_reg.setHus_age_mrg(each_row.get(37).toString());
                // 38 to 60 hold location, address, social and child-count fields, copied as text.
                ec_reg.setEc_st_cd(each_row.get(38).toString());
                ec_reg.setEc_dt_cd(each_row.get(39).toString());
                ec_reg.setEc_lvl(each_row.get(40).toString());
                ec_reg.setEc_bk_ub_cd(each_row.get(41).toString());
                ec_reg.setEc_vl_cd(each_row.get(42).toString());
                ec_reg.setEc_add(each_row.get(43).toString());
                ec_reg.setEc_pin(each_row.get(44).toString());
                ec_reg.setEc_relgn(each_row.get(45).toString());
                ec_reg.setEc_cas(each_row.get(46).toString());
                ec_reg.setEc_apl_bpl(each_row.get(47).toString());
                ec_reg.setEc_chld_brn_m(each_row.get(48).toString());
                ec_reg.setEc_chld_brn_f(each_row.get(49).toString());
                ec_reg.setEc_chld_liv_m(each_row.get(50).toString());
                ec_reg.setEc_chld_liv_f(each_row.get(51).toString());
                ec_reg.setEc_yng_chld_age_y(each_row.get(52).toString());
                ec_reg.setEc_yng_chld_age_m(each_row.get(53).toString());
                ec_reg.setEc_yng_chld_sx(each_row.get(54).toString());
                ec_reg.setEc_infrtl_stat(each_row.get(55).toString());
                ec_reg.setEc_infrtl_y_ref(each_row.get(56).toString());
                ec_reg.setEc_ref_dtl(each_row.get(57).toString());
                ec_reg.setEc_benf_stat(each_row.get(58).toString());
                ec_reg.setEc_inact_cs(each_row.get(59).toString());
                ec_reg.setElig_cs(each_row.get(60).toString());
                // 61 to 65 are the bookkeeping fields that the upload bodies also send: user code,
                // app version, file id, timestamp and obj_imei.
                ec_reg.setUsr_cd(each_row.get(61).toString());
                ec_reg.setApp_ver(each_row.get(62).toString());
                ec_reg.setFile_id(each_row.get(63).toString());
                ec_reg.setObj_dt_tm(each_row.get(64).toString());
                ec_reg.setObj_imei(each_row.get(65).toString());
                // Indexes 66 and 67 are not read; the status comes from 68 and the id from 69.
                ec_reg.setRch_stat(each_row.get(68).toString());
                // An empty id is stored as "-", so the column never holds an empty string from
                // this path.
                if(each_row.get(69).toString().equalsIgnoreCase("")){
                    ec_reg.setRch_id("-");
                }else{
                    ec_reg.setRch_id(each_row.get(69).toString());
                }

                // Each row is added only after all its fields are set, so a throwing row adds
                // nothing to the list.
                ecRegData.add(ec_reg);
            }
            // An empty response array still reaches this call. The local table is then cleared and
            // left empty.
            insertEcReg(ecRegData);
        } catch (JSONException e) {
            // A parse error stops the chain here. Neither the insert nor the visit download runs,
            // and the local table keeps its rows.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertEcReg(List<EcRegistration> ecRegData) {
        class insertEcReg extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                // The delete runs before the insert, so the table ends up holding only this
                // download's rows and older local rows are dropped.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .ecRegistrationDao()
                        .delete();
                // Inserts the new list into the table the delete just emptied. An empty list
                // leaves the table empty.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .ecRegistrationDao()
                        .insertAll(ecRegData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        insertEcReg st = new insertEcReg();
        // The argument is not read; doInBackground uses the application context. execute returns
        // at once, so the next stage below starts while the delete and insert may still be
        // running.
        st.execute(context);

        // When offline, the service stops here. The insert already started above still runs.
        if(isNetworkAvailable(getApplicationContext())){
            // Moves on to the visit download while the registration write may still be queued.
            getEcVstData();
        }else{
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    private void getEcVstData(){
        // Clears the previous stage's progress before the new title is set.
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);
        // Sets this stage's title after the reset above.
        mBuilder.setContentTitle("Downloading Eligible Couple Visit Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Sends the same three codes to the visit path, which is also given as a literal.
        Call<String> call = apiService.callEcVstFetch("mobile/ec.vstInfo", str_sc_code, str_anm_code, str_migr_stat);
        //hitting API
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        System.out.println("resp = "+resp);
                        // "no_data" in any letter case skips to the next stage and leaves the
                        // local visit table untouched.
                        if(resp.equalsIgnoreCase("no_data")){
                            call.cancel();
                            Toast.makeText(getApplicationContext(),"No data found for Eligible Couple Visit!", Toast.LENGTH_LONG).show();
                            getPwPg1Data();
                        }else {
                            // The next stage is reached through getEcVstPlaceData and insertEcVst,
                            // not from this callback.
                            getEcVstPlaceData(resp);
                            // Cancel runs after the parser has already started the next stage
                            // through insertEcVst.
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Reached only by exceptions thrown outside JSON parsing. No later stage
                        // starts from here.
                        call.cancel();
                        Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, so PG1 and every later download are skipped.
                    call.cancel();
                    Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure skips to PG1 with a no-data toast. The visit table is left
                    // as it was.
                    Toast.makeText(getApplicationContext(),"No data found for Eligible Couple Visit!", Toast.LENGTH_LONG).show();
                    getPwPg1Data();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each row needs at least 28 entries, because index 27 is read. A parse error ends the chain
     * as in the registration step.
     */
    private void getEcVstPlaceData(String response) {
        try {
            // The body must be an array of arrays, as in the registration parser.
            JSONArray resp_arr = new JSONArray(response);
            List<EcVisit> ecVstData = new ArrayList<>();
            System.out.println("resp len = "+resp_arr.length());
            for (int i = 0; i < resp_arr.length(); i++) {
                JSONArray each_row = resp_arr.getJSONArray(i);
                EcVisit ec_vst = new EcVisit();
                // Visit rows begin with mct_id at 0, followed by name, age, financial year,
                // registration date and village fields up to index 6.
                ec_vst.setMct_id(each_row.get(0).toString());
                ec_vst.setName_wom(each_row.get(1).toString());
                ec_vst.setCur_age_yr(each_row.get(2).toString());
                ec_vst.setFin_yr(each_row.get(3).toString());
                ec_vst.setReg_dt(each_row.get(4).toString());
                ec_vst.setMdds_code(each_row.get(5).toString());
                ec_vst.setName_e(each_row.get(6).toString());
                // 7 to 10 carry the ANM and ASHA ids and names.
                ec_vst.setAnm_id(each_row.get(7).toString());
                ec_vst.setAnm_nm(each_row.get(8).toString());
                ec_vst.setAsha_id(each_row.get(9).toString());
                ec_vst.setAsha_nm(each_row.get(10).toString());
                // 11 to 18 are the visit fields that the EC visit upload sends back out under
                // visit_id, use_fmp_method and the rest.
                ec_vst.setVst_no(each_row.get(11).toString());
                ec_vst.setVst_dt(each_row.get(12).toString());
                ec_vst.setUse_fmp_method(each_row.get(13).toString());
                ec_vst.setUse_fmp_method_oth(each_row.get(14).toString());
                ec_vst.setMsd_prd(each_row.get(15).toString());
                ec_vst.setPreg_test_yn(each_row.get(16).toString());
                ec_vst.setPreg_test_stat(each_row.get(17).toString());
                ec_vst.setRemarks(each_row.get(18).toString());
                ec_vst.setUsr_cd(each_row.get(19).toString());
                ec_vst.setApp_ver(each_row.get(20).toString());
                // 19 to 23 are the bookkeeping fields: user code, app version, file id, timestamp
                // and obj_imei.
                ec_vst.setFile_id(each_row.get(21).toString());
                ec_vst.setObj_dt_tm(each_row.get(22).toString());
                ec_vst.setObj_imei(each_row.get(23).toString());
                // Indexes 25 and 26 are not read.
                ec_vst.setRch_stat(each_row.get(24).toString());
                // Every downloaded visit gets this fixed value instead of a value from the server.
                ec_vst.setUpd_stat("1");
                // 27 is the last index read, so a row needs at least 28 entries.
                ec_vst.setRch_id(each_row.get(27).toString());
                ecVstData.add(ec_vst);
            }
            // Handing over to insertEcVst also starts the PG1 download.
            insertEcVst(ecVstData);
        } catch (JSONException e) {
            // A parse error keeps the visit table as it was and ends the chain.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertEcVst(List<EcVisit> ecVstData) {
        class insertEcVst extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                // Delete before insert: the visits already uploaded give way to this download's
                // rows, and visits still to upload (upd_stat "0") stay.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .ecVisitDao()
                        .deleteByUpdStat("1");
                // Inserts the downloaded visits next to the rows still waiting to be uploaded,
                // which the delete left in place.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .ecVisitDao()
                        .insertAll(ecVstData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        insertEcVst st = new insertEcVst();
        // The PG1 stage starts right after this, without waiting for the visit insert.
        st.execute(context);

        if(isNetworkAvailable(getApplicationContext())){
            // Moves on to PG1 while the visit write may still be queued.
            getPwPg1Data();
        }else{
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Same pattern as the visit stage. "no_data" or a failed request skips to PG2 and keeps the
     * local PG1 table. A missing body or an exception ends the chain.
     */
    private void getPwPg1Data(){
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);
        // Title for the PG1 download, after the reset above.
        mBuilder.setContentTitle("Downloading PW PG1 Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Same three codes, sent to the PG1 path.
        Call<String> call = apiService.callPwPg1Fetch("mobile/pw.pg1Info", str_sc_code, str_anm_code, str_migr_stat);
        //hitting API
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        // Matched in any letter case. The local PG1 table is left as it was.
                        if(resp.equalsIgnoreCase("no_data")){
                            call.cancel();
                            Toast.makeText(getApplicationContext(),"No data found for PW PG1!", Toast.LENGTH_LONG).show();
                            getPwPg2Data();
                        }else {
                            // The parser starts the PG2 download itself through insertPwPg1Vst.
                            getPwPg1PlaceData(resp);
                            System.out.println("Data :::: ");
                            // println and cancel run after the next stage has already been
                            // started.
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only non-JSON exceptions land here. No later stage starts.
                        call.cancel();
                        Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service and skips every later download.
                    call.cancel();
                    Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    Toast.makeText(getApplicationContext(),"No data found for PW PG1!", Toast.LENGTH_LONG).show();
                    getPwPg2Data();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each row needs at least 48 entries, because index 47 is read. A parse error stores nothing
     * and stops the chain.
     */
    private void getPwPg1PlaceData(String response) {
        try {
            // Parses the body as an array of arrays.
            JSONArray resp_arr = new JSONArray(response);
            List<PWPG1> pwpg1Data = new ArrayList<>();
            for (int i = 0; i < resp_arr.length(); i++) {
                JSONArray each_row = resp_arr.getJSONArray(i);
                PWPG1 pg1_rec = new PWPG1();
                // Index 0 is the last visit date. PG1 rows do not begin with mct_id as visit rows
                // do.
                pg1_rec.setLst_vst_date(each_row.get(0).toString());
                pg1_rec.setMct_id(each_row.get(1).toString());
                pg1_rec.setSl_no_rch_reg(each_row.get(2).toString());
                // 3 and 4 go to setHelth_prov_name_id and setAsha_name_id, while 33 to 36 fill the
                // separate ANM and ASHA id and name fields.
                pg1_rec.setHelth_prov_name_id(each_row.get(3).toString());
                pg1_rec.setAsha_name_id(each_row.get(4).toString());
                pg1_rec.setPreg_reg_date(each_row.get(5).toString());
                pg1_rec.setPw_name(each_row.get(6).toString());
                pg1_rec.setHus_name(each_row.get(7).toString());
                // 8 to 15 carry state, district, setLebel at 12, block and village codes and
                // names.
                pg1_rec.setSt_code(each_row.get(8).toString());
                pg1_rec.setSt_name(each_row.get(9).toString());
                pg1_rec.setDt_code(each_row.get(10).toString());
                pg1_rec.setDt_name(each_row.get(11).toString());
                pg1_rec.setLebel(each_row.get(12).toString());
                pg1_rec.setBk_code(each_row.get(13).toString());
                pg1_rec.setBk_name(each_row.get(14).toString());
                pg1_rec.setVl_code(each_row.get(15).toString());
                // 16 to 28 are address, pin, phone, JSY, payment, caste, religion, age, date of
                // birth, weight, migration and APL/BPL fields.
                pg1_rec.setPg1_add(each_row.get(16).toString());
                pg1_rec.setPg1_pin(each_row.get(17).toString());
                pg1_rec.setMob_no_whom(each_row.get(18).toString());
                pg1_rec.setMob_no(each_row.get(19).toString());
                pg1_rec.setJsy_benef(each_row.get(20).toString());
                pg1_rec.setPaymnt_rec(each_row.get(21).toString());
                pg1_rec.setPg1_cast(each_row.get(22).toString());
                pg1_rec.setPg1_relgn(each_row.get(23).toString());
                pg1_rec.setPg1_age(each_row.get(24).toString());
                pg1_rec.setPg1_dob(each_row.get(25).toString());
                pg1_rec.setPg1_wgt(each_row.get(26).toString());
                pg1_rec.setMigrt_sts(each_row.get(27).toString());
                pg1_rec.setApl_bpl(each_row.get(28).toString());
                // 29 to 32 are the sub-centre code and name and the MDDS village code and name.
                pg1_rec.setSc_code(each_row.get(29).toString());
                pg1_rec.setSc_name(each_row.get(30).toString());
                pg1_rec.setMdds_code(each_row.get(31).toString());
                pg1_rec.setName_e(each_row.get(32).toString());
                pg1_rec.setAnm_id(each_row.get(33).toString());
                pg1_rec.setAnm_name(each_row.get(34).toString());
                pg1_rec.setAsha_id(each_row.get(35).toString());
                pg1_rec.setAsha_name(each_row.get(36).toString());
                // 37 and 38 fill the financial year and height, two fields the PG1 upload sends as
                // fin_year and pw_ht.
                pg1_rec.setFin_year(each_row.get(37).toString());
                pg1_rec.setPw_ht(each_row.get(38).toString());
                pg1_rec.setUsr_cd(each_row.get(39).toString());
                // 40 and 41 are the server's insert and update timestamps, stored on the row but
                // not part of the PG1 upload body.
                pg1_rec.setObj_ins_dt(each_row.get(40).toString());
                pg1_rec.setObj_upd_dt(each_row.get(41).toString());
                pg1_rec.setApp_ver(each_row.get(42).toString());
                pg1_rec.setFile_id(each_row.get(43).toString());
                pg1_rec.setObj_dt_tm(each_row.get(44).toString());
                pg1_rec.setObj_imei(each_row.get(45).toString());
                pg1_rec.setRch_stat(each_row.get(46).toString());
                // 47 is the last index read.
                pg1_rec.setRch_id(each_row.get(47).toString());
                // Both status fields are fixed for every downloaded row rather than taken from the
                // response.
                pg1_rec.setUpd_stat("1");
                pg1_rec.setSave_stat("savecon");
                pwpg1Data.add(pg1_rec);
            }
            // Storing the rows also starts the PG2 download.
            insertPwPg1Vst(pwpg1Data);
        } catch (JSONException e) {
            // A parse error stores nothing and ends the chain.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> pWPG1) {
        class insertPwPg1Vst extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                // Delete before insert, so the PG1 table mirrors this download and the rows still
                // to upload. An empty array leaves only those.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPG1Dao()
                        .deleteByUpdStat("1");
                // Inserts the downloaded PG1 rows after the uploaded ones are removed.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPG1Dao()
                        .insertAll(pWPG1);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        insertPwPg1Vst st = new insertPwPg1Vst();
        // The PG2 stage starts right after this, without waiting for the PG1 insert.
        st.execute(context);

        if(isNetworkAvailable(getApplicationContext())){
            getPwPg2Data();
        }else{
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Same pattern as the earlier stages. "no_data" or a failed request moves on to ANC and keeps
     * the local PG2 data.
     */
    private void getPwPg2Data(){
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading PW PG2 Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Same three codes, sent to the PG2 path.
        Call<String> call = apiService.callPwPg2Fetch("mobile/pw.pg2Info", str_sc_code, str_anm_code, str_migr_stat);
        //hitting API
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        if(resp.equalsIgnoreCase("no_data")){
                            call.cancel();
                            Toast.makeText(getApplicationContext(),"No data found for PW PG2!", Toast.LENGTH_LONG).show();
                            getPwANCData();
                        }else {
                            // The parser starts the ANC download through insertPwPg2Vst.
                            getPwPg2PlaceData(resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only non-JSON exceptions land here. No later stage starts.
                        call.cancel();
                        Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service and skips ANC and later downloads.
                    call.cancel();
                    Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure skips to ANC with a no-data toast.
                    Toast.makeText(getApplicationContext(),"No data found for PW PG2!", Toast.LENGTH_LONG).show();
                    getPwANCData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses the PG2 response, an array of arrays with at least 43 elements each, into entities
     * and hands them to insertPwPg2Vst.
     */
    private void getPwPg2PlaceData(String str) {

        try {
            // The whole body is parsed before any row is read, so an unreadable body stores
            // nothing.
            JSONArray pwArray = new JSONArray(str);
            List<PWPG2> places = new ArrayList<>();

            // A row with fewer than 43 elements, or an entry that is not an array, throws
            // JSONException and aborts the whole batch. Nothing is stored, and the chain stops at
            // this stage with the notification left as is.
            for (int i = 0; i < pwArray.length(); i++) {
                JSONArray pwArray_child = pwArray.getJSONArray(i);
                PWPG2 pwpg2 = new PWPG2();

                // Fields are read by fixed position, so the server must send columns in exactly
                // this order. A reordered response fills the wrong fields without any error. A
                // JSON null arrives as the string "null", not as a Java null.
                pwpg2.setMct_id(pwArray_child.get(0).toString());
                pwpg2.setSl_no_rch_reg(pwArray_child.get(1).toString());
                pwpg2.setPreg_reg_date(pwArray_child.get(2).toString());
                pwpg2.setMother_name(pwArray_child.get(3).toString());
                pwpg2.setLmp_date(pwArray_child.get(4).toString());
                pwpg2.setFin_year(pwArray_child.get(5).toString());
                pwpg2.setEdd_date(pwArray_child.get(6).toString());
                pwpg2.setReg_12Wk_preg(pwArray_child.get(7).toString());
                pwpg2.setBlood_grp(pwArray_child.get(8).toString());
                pwpg2.setBlood_grp_mthr(pwArray_child.get(9).toString());
                pwpg2.setPast_ill(pwArray_child.get(10).toString());
                // Index 11 fills setTot_no_preg, the value the PG2 upload sends as
                // past_obstr_hist.
                pwpg2.setTot_no_preg(pwArray_child.get(11).toString());
                pwpg2.setLst_preg(pwArray_child.get(12).toString());
                pwpg2.setLst_preg_outcome(pwArray_child.get(13).toString());
                pwpg2.setLst_lst_preg(pwArray_child.get(14).toString());
                pwpg2.setLst_lst_preg_outcome(pwArray_child.get(15).toString());
                pwpg2.setExp_faci_delv(pwArray_child.get(16).toString());
                pwpg2.setPlace_name(pwArray_child.get(17).toString());
                pwpg2.setVdrl_rpr_test(pwArray_child.get(18).toString());
                pwpg2.setVdrl_rpr_test_dt(pwArray_child.get(19).toString());
                pwpg2.setVdrl_rpr_test_res(pwArray_child.get(20).toString());
                pwpg2.setHiv_scrn_test(pwArray_child.get(21).toString());
                pwpg2.setHiv_scrn_test_dt(pwArray_child.get(22).toString());
                pwpg2.setHiv_scrn_test_res(pwArray_child.get(23).toString());
                // 24 to 29 are the ANM and ASHA ids and names, then the village code and name.
                pwpg2.setAnm_id(pwArray_child.get(24).toString());
                pwpg2.setAnm_name(pwArray_child.get(25).toString());
                pwpg2.setAsha_id(pwArray_child.get(26).toString());
                pwpg2.setAsha_name(pwArray_child.get(27).toString());
                pwpg2.setVill_code(pwArray_child.get(28).toString());
                pwpg2.setName_e(pwArray_child.get(29).toString());
                // 30 and 31 fill past_ill_na and other_ill, placed after the staff fields rather
                // than next to past_ill at index 10.
                pwpg2.setPast_ill_na(pwArray_child.get(30).toString());
                pwpg2.setOther_ill(pwArray_child.get(31).toString());
                // 32 to 34 are the user code and the server's insert and update timestamps.
                pwpg2.setPw2_usr_code(pwArray_child.get(32).toString());
                pwpg2.setObj_ins_dt(pwArray_child.get(33).toString());
                pwpg2.setObj_upd_dt(pwArray_child.get(34).toString());
                pwpg2.setApp_ver(pwArray_child.get(35).toString()  );
                pwpg2.setFile_id(pwArray_child.get(36).toString());
                pwpg2.setObj_dt_tm(pwArray_child.get(37).toString());
                pwpg2.setObj_imei(pwArray_child.get(38).toString());
                pwpg2.setRch_stat(pwArray_child.get(39).toString());
                // 40 and 41 fill the two "other" texts of the earlier pregnancies, kept apart from
                // the pregnancy and outcome fields at 12 to 15.
                pwpg2.setLst_to_lst_preg_oth(pwArray_child.get(40).toString());
                pwpg2.setLst_preg_oth(pwArray_child.get(41).toString());

                // Index 42 is the last column read, so a longer row is accepted and its extra
                // columns are ignored.
                pwpg2.setRch_id(pwArray_child.get(42).toString());

                // Every downloaded row gets the same status values, whatever the server sent.
                pwpg2.setUpd_stat("1");
                pwpg2.setSave_stat("savecon");

                places.add(pwpg2);
            }
            // Storing the rows also starts the ANC download.
            insertPwPg2Vst(places);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The local task class keeps a reference to this service until doInBackground returns, and the
     * lint warning for that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg2Vst(List<PWPG2> pWPG2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {

            /**
             * params is ignored because the database is reached through the application context,
             * so the value passed to execute does not matter.
             */
            @Override
            protected Void doInBackground(Context... params) {
                // The uploaded rows are deleted before the new rows go in, so uploaded rows missing
                // from the response are gone. An empty JSON array "[]" leaves only rows to upload.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPG2Dao().deleteByUpdStat("1");
                // Inserts the downloaded rows next to any still waiting to be uploaded.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPG2Dao().insertAll(pWPG2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks gt = new GetTasks();
        // The task is only queued here, so the network check and the next download run at once
        // without waiting for the delete and insert to finish. AsyncTask.execute runs tasks one at
        // a time on a shared serial executor, so the table writes of successive stages still
        // happen in the order they were started.
        gt.execute(context);

        // Connectivity is checked again before each next stage. When offline, the stages already
        // fetched stay stored and the remaining ones are skipped.
        if (isNetworkAvailable(getApplicationContext())) {
            // Call Next Service
            getPwANCData();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }
    private void getPwANCData() {

        // Clears any numeric progress and content info left by the previous stage before switching
        // to an indeterminate bar. With indeterminate set, max and the progress value are ignored.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading PW ANC Data. Please Wait...").setContentText("")
                .setProgress(max, 0, true);
        // Every stage reuses the same id, so each stage replaces the single download notification
        // instead of adding a new one.
        mNotifyManager.notify(id, mBuilder.build());

        // Every stage sends the same three codes. The path string selects which dataset the server
        // returns.
        RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwAncFetch("mobile/pw.ancInfo", str_sc_code, str_anm_code, str_migr_stat).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, or an exception while handling the response, ends the chain here.
                // The next download is not started.
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        // The marker is compared ignoring case. Any other body is taken to be a
                        // JSON array of rows.
                        if (resp.equalsIgnoreCase("no_data")) {
                            // Unlike the other "no_data" branches, the call is not cancelled here.
                            // The reply has already been read, so the next stage starts all the
                            // same.
                            Toast.makeText(getApplicationContext(), "No data found for PW ANC!", Toast.LENGTH_LONG).show();
                            // Call Next Service
                            getPwDeliveryData();
                        } else {
                            // The parser starts the next stage itself through insertPwANC, so
                            // getPwDeliveryData must not also be called here.
                            getPwANCPlaceData(resp);
                            System.out.println("Data :::: ");
                            // Runs after the parser has already chained to delivery.
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        // Only non-JSON exceptions reach this catch.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            // A network failure is handled the same as "no_data": the ANC stage is skipped and the
            // chain continues with delivery data.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    Toast.makeText(getApplicationContext(), "No data found for PW ANC!", Toast.LENGTH_LONG).show();
                    // Call Next Service
                    getPwDeliveryData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same positional layout as the PG2 parser, but each row must hold at least 67
     * elements, read from index 0 to 66.
     */
    private void getPwANCPlaceData(String str) {

        try {
            // Parses the body as an array of arrays before reading any row.
            JSONArray pwArray = new JSONArray(str);
            List<PWANC> places = new ArrayList<>();

            for (int i = 0; i < pwArray.length(); i++) {
                JSONArray pwArray_child = pwArray.getJSONArray(i);
                PWANC pwanc = new PWANC();

                // Index 0 is the ANC visit number, ahead of mct_id at 1.
                pwanc.setAnc_visit_no(pwArray_child.get(0).toString());
                pwanc.setMct_id(pwArray_child.get(1).toString());
                pwanc.setSl_no_rch_reg(pwArray_child.get(2).toString());
                pwanc.setPreg_reg_date(pwArray_child.get(3).toString());
                pwanc.setMother_name(pwArray_child.get(4).toString());
                pwanc.setLmp_date(pwArray_child.get(5).toString());
                pwanc.setFin_year(pwArray_child.get(6).toString());
                pwanc.setEdd_date(pwArray_child.get(7).toString());
                // 8 to 10 fill the facility type, the place name and the other place name.
                pwanc.setFaci_done(pwArray_child.get(8).toString());
                pwanc.setFaci_place_name(pwArray_child.get(9).toString());
                pwanc.setFaci_place_name_other(pwArray_child.get(10).toString());
                // 11 to 15 are the four abortion fields and the pregnancy week.
                pwanc.setAbortion(pwArray_child.get(11).toString());
                pwanc.setAbortion_date(pwArray_child.get(12).toString());
                pwanc.setAbortion_type(pwArray_child.get(13).toString());
                pwanc.setAbortion_faci(pwArray_child.get(14).toString());
                pwanc.setWeek_preg(pwArray_child.get(15).toString());
                pwanc.setIs_pmsma_yn(pwArray_child.get(16).toString());
                pwanc.setAnc_date(pwArray_child.get(17).toString());
                pwanc.setWght_pw(pwArray_child.get(18).toString());
                pwanc.setBp_sys(pwArray_child.get(19).toString());
                pwanc.setBp_dia(pwArray_child.get(20).toString());
                pwanc.setHb(pwArray_child.get(21).toString());
                pwanc.setUrine_test(pwArray_child.get(22).toString());
                pwanc.setUrine_sugar(pwArray_child.get(23).toString());
                pwanc.setUrine_albu(pwArray_child.get(24).toString());
                pwanc.setBlood_sugar(pwArray_child.get(25).toString());
                pwanc.setFasting(pwArray_child.get(26).toString());
                // 26 to 29 run fasting, ogtt, ogtt date, then post_prandial, a different order
                // from the upload body, where post_prandial follows fasting.
                pwanc.setOgtt(pwArray_child.get(27).toString());
                pwanc.setOgtt_date(pwArray_child.get(28).toString());
                pwanc.setPost_prandial(pwArray_child.get(29).toString());
                pwanc.setTt_dose(pwArray_child.get(30).toString());
                pwanc.setTt_date(pwArray_child.get(31).toString());
                // 32 and 33 fill the folic acid and IFA tablet counts.
                pwanc.setNo_folic_acid(pwArray_child.get(32).toString());
                pwanc.setNo_ifa_tab(pwArray_child.get(33).toString());
                pwanc.setSize_of_uterus(pwArray_child.get(34).toString());
                pwanc.setFoetal_heart_rate(pwArray_child.get(35).toString());
                pwanc.setFoetal_presen(pwArray_child.get(36).toString());
                pwanc.setFoetal_move(pwArray_child.get(37).toString());
                pwanc.setSymp_high_risk(pwArray_child.get(38).toString());
                pwanc.setSymp_high_risk_oth(pwArray_child.get(39).toString());
                // 40 to 43 fill the referral facility, place, other place and date. No index fills
                // the referral names that the ANC upload sends.
                pwanc.setRef_faci(pwArray_child.get(40).toString());
                pwanc.setRef_faci_place(pwArray_child.get(41).toString());
                pwanc.setRef_faci_place_oth(pwArray_child.get(42).toString());
                pwanc.setRef_date(pwArray_child.get(43).toString());
                pwanc.setMatrnal_death(pwArray_child.get(44).toString());
                pwanc.setDeath_date(pwArray_child.get(45).toString());
                pwanc.setProb_cause_death(pwArray_child.get(46).toString());
                pwanc.setProb_cause_death_oth(pwArray_child.get(47).toString());
                // 48 to 55 are the sub-centre, staff and village fields.
                pwanc.setSid(pwArray_child.get(48).toString());
                pwanc.setSc_nm_e(pwArray_child.get(49).toString());
                pwanc.setAnm_id(pwArray_child.get(50).toString());
                pwanc.setAnm_name(pwArray_child.get(51).toString());
                pwanc.setAsha_id(pwArray_child.get(52).toString());
                pwanc.setAsha_name(pwArray_child.get(53).toString());
                pwanc.setMdds_code(pwArray_child.get(54).toString());
                pwanc.setName_e(pwArray_child.get(55).toString());
                // Index 56 fills setAnc_plcnm_oth. The ANC upload sends that key as an empty
                // string whatever is stored.
                pwanc.setAnc_plcnm_oth(pwArray_child.get(56).toString());
                // 57 to 59 fill the abortion method and two ppc fields.
                pwanc.setAbortion_mtdh(pwArray_child.get(57).toString());
                pwanc.setPpc_method(pwArray_child.get(58).toString());
                pwanc.setPpc_mdth_oth(pwArray_child.get(59).toString());
                // 60 and 61 are the server's record insert and update timestamps.
                pwanc.setRec_ins_dt(pwArray_child.get(60).toString());
                pwanc.setRec_upd_dt(pwArray_child.get(61).toString());
                pwanc.setApp_ver(pwArray_child.get(62).toString());
                pwanc.setFile_id(pwArray_child.get(63).toString());
                pwanc.setObj_dt_tm(pwArray_child.get(64).toString());
                pwanc.setObj_imei(pwArray_child.get(65).toString());
                // 66 is the last index read. ANC rows have no rch_id column in this layout.
                pwanc.setRch_stat(pwArray_child.get(66).toString());

                pwanc.setUpd_stat("1");
                pwanc.setSave_stat("savecon");

                places.add(pwanc);
            }
            // Storing the rows also starts the delivery download.
            insertPwANC(places);

        }catch (JSONException e) {
            // A parse error stores nothing and ends the chain.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(List<PWANC> pWANC) {
        class GetTasks extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                // The same delete-then-insert replace, in one background task, as the PG1 and PG2
                // tables.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWANCDao().deleteByUpdStat("1");
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWANCDao().insertAll(pWANC);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks gt = new GetTasks();
        // Queued on the serial executor behind earlier writes.
        gt.execute(context);

        if (isNetworkAvailable(getApplicationContext())) {
            // Call Next Service
            getPwDeliveryData();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    private void getPwDeliveryData() {

        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading PW Delivery Data. Please Wait...").setContentText("")
                .setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        // Same three codes, sent to the delivery path.
        RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwDeliveryFetch("mobile/pw.deliveryInfo", str_sc_code, str_anm_code, str_migr_stat).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        // On "no_data" the stored delivery table is left untouched, because
                        // insertPwDelivery is never reached.
                        if (resp.equalsIgnoreCase("no_data")) {
                            call.cancel();
                            Toast.makeText(getApplicationContext(), "No data found for PW Delivery!", Toast.LENGTH_LONG).show();
                            // Call Next Service
                            getPWInfantDetailsData();
                        } else {
                            // The parser starts the infant details download through
                            // insertPwDelivery.
                            getPwDeliveryPlaceData(resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        // Only non-JSON exceptions reach this catch, and no later stage starts.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, skipping infant details and everything after.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure skips to infant details with a no-data toast.
                    Toast.makeText(getApplicationContext(), "No data found for PW Delivery!", Toast.LENGTH_LONG).show();
                    // Call Next Service
                    getPWInfantDetailsData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Each delivery row must hold at least 38 elements, and index 37 goes to rch_id.
     */
    private void getPwDeliveryPlaceData(String str) {

        try {
            // Parses the body as an array of arrays.
            JSONArray pwArray = new JSONArray(str);
            List<PWDelivery> places = new ArrayList<>();

            for (int i = 0; i < pwArray.length(); i++) {
                JSONArray pwArray_child = pwArray.getJSONArray(i);
                PWDelivery pwdelivery = new PWDelivery();

                // Delivery rows begin with mct_id, serial number, registration date and the
                // mother's name.
                pwdelivery.setMct_id(pwArray_child.get(0).toString());
                pwdelivery.setSl_no(pwArray_child.get(1).toString());
                pwdelivery.setPreg_reg_dt(pwArray_child.get(2).toString());
                pwdelivery.setPw_name(pwArray_child.get(3).toString());
                pwdelivery.setLast_anc_dt(pwArray_child.get(4).toString());
                pwdelivery.setEdd_dt(pwArray_child.get(5).toString());
                // 6 to 11 are the ANM and ASHA ids and names and the village code and name.
                pwdelivery.setAnm_id(pwArray_child.get(6).toString());
                pwdelivery.setAnm_name(pwArray_child.get(7).toString());
                pwdelivery.setAsha_id(pwArray_child.get(8).toString());
                pwdelivery.setAsha_name(pwArray_child.get(9).toString());
                pwdelivery.setVill_code(pwArray_child.get(10).toString());
                pwdelivery.setName_e(pwArray_child.get(11).toString());
                // 12 to 14 are the delivery date, financial year and time.
                pwdelivery.setDelv_dt(pwArray_child.get(12).toString());
                pwdelivery.setFin_yr_delv(pwArray_child.get(13).toString());
                pwdelivery.setDelv_tm(pwArray_child.get(14).toString());
                // 15 goes to setDelv_place_id, which the delivery upload sends as delv_place.
                pwdelivery.setDelv_place_id(pwArray_child.get(15).toString());
                pwdelivery.setDelv_loc(pwArray_child.get(16).toString());
                pwdelivery.setDelv_loc_oth(pwArray_child.get(17).toString());
                pwdelivery.setDelv_conduct_nm(pwArray_child.get(18).toString());
                pwdelivery.setDelv_conduct_oth(pwArray_child.get(19).toString());
                pwdelivery.setDelv_type_nm(pwArray_child.get(20).toString());
                pwdelivery.setDelv_completion_id(pwArray_child.get(21).toString());
                pwdelivery.setDelv_completion_oth(pwArray_child.get(22).toString());
                // 23 fills setDelv_none, a field the delivery upload body does not send.
                pwdelivery.setDelv_none(pwArray_child.get(23).toString());
                pwdelivery.setDelv_outcome(pwArray_child.get(24).toString());
                pwdelivery.setDelv_lbirth(pwArray_child.get(25).toString());
                pwdelivery.setDelv_sbirth(pwArray_child.get(26).toString());
                pwdelivery.setDischarge_dt(pwArray_child.get(27).toString());
                pwdelivery.setDischarge_tm(pwArray_child.get(28).toString());
                pwdelivery.setPayment_recv_yn(pwArray_child.get(29).toString());
                pwdelivery.setPayment_jsy_dt(pwArray_child.get(30).toString());
                pwdelivery.setPayment_chq_no(pwArray_child.get(31).toString());
                // 32 to 36 are the bookkeeping fields and rch_stat, in the same order as in the
                // other parsers.
                pwdelivery.setApp_ver(pwArray_child.get(32).toString());
                pwdelivery.setFile_id(pwArray_child.get(33).toString());
                pwdelivery.setObj_dt_tm(pwArray_child.get(34).toString());
                pwdelivery.setObj_imei(pwArray_child.get(35).toString());
                pwdelivery.setRch_stat(pwArray_child.get(36).toString());

                pwdelivery.setRch_id(pwArray_child.get(37).toString());

                // Unlike the PG2 and ANC rows, delivery rows get no save status here.
                pwdelivery.setUpd_stat("1");

                places.add(pwdelivery);
            }
            // Storing the rows also moves the chain on to infant details, so the caller does not
            // start that stage itself.
            insertPwDelivery(places);

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwDelivery(List<PWDelivery> pWDelivery) {
        class GetTasks extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                // Removes uploaded delivery rows before the new list goes in. Rows still waiting
                // to be uploaded stay.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWDeliveryDao().deleteByUpdStat("1");
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWDeliveryDao().insertAll(pWDelivery);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute(context);

        if (isNetworkAvailable(getApplicationContext())) {
            // Call Next Service
            getPWInfantDetailsData();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    private void getPWInfantDetailsData() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        // With indeterminate set to true, the bar animates and the max and progress values are
        // ignored.
        mBuilder.setContentTitle("Downloading Infant Details Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        // All steps post under the same id, so each step replaces the previous title in one
        // notification.
        mNotifyManager.notify(id, mBuilder.build());

        // Path and codes for the infant details download, which follows delivery in the chain.
        Call<String> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                .create(ApiInterface.class)
                .callPwInfantDetailsFetch("mobile/pw.infantdetailsInfo", str_sc_code, str_anm_code, str_migr_stat);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit returns a null body for a non-2xx response, so an HTTP error lands in
                // the else branch. That shows a toast and stops the service, unlike onFailure,
                // which moves on.
                if (response != null && response.body() != null) {
                    try {
                        String str_data = response.body();
                        System.out.println("RESP  ="+ str_data);
                        // The "no_data" marker is matched case-insensitively. The infant table is
                        // left untouched, but names from child registration are still copied into
                        // it before PNC mother data is fetched.
                        if (str_data.equalsIgnoreCase("no_data")){
                            // getRenameChildName and getPWPNData both start here: the rename query
                            // is queued in the background while the PNC mother request goes out.
                            Toast.makeText(getApplicationContext(), "No data found for Infant Details!", Toast.LENGTH_LONG).show();
                            getRenameChildName();
                            getPWPNData();
                        }else
                        {
                            // Parsing also starts the rename step and the PNC mother download,
                            // through insertPwInfantDetails.
                            getPwInfantDetailsPlaceData(str_data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    }catch (Exception e){
                        // Reached only for exceptions thrown outside JSON parsing, since
                        // getPwInfantDetailsPlaceData catches its own JSONException. The chain
                        // ends here.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, so neither the rename step nor later
                    // downloads run.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // Cancel is called here, in contrast to the other stages' onFailure handlers,
                    // though a failed call has nothing left to cancel.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No data found for Infant Details!", Toast.LENGTH_LONG).show();
                    // A network failure skips the rename step and goes straight on to PNC mother
                    // data.
                    getPWPNData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses an infant details response into entities and hands the full list to
     * insertPwInfantDetails. Rows need at least 34 values (indices 0 to 33).
     */
    private void getPwInfantDetailsPlaceData(String response) {

        try {
            // Parses the whole body as an array of arrays first.
            JSONArray jsonArray = new JSONArray(response);
            List<PWInfantDetails> pWInfantDetails = new ArrayList<>();

            // Each element is itself a JSON array read by position, so each setter's index must
            // match the server's column order. If a row is shorter than the highest index read (33
            // here), a JSONException is thrown. Then nothing from the batch is inserted, and the
            // chain stops without a toast.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONArray jsonObjData = jsonArray.getJSONArray(i);
                PWInfantDetails pwInfantDetails = new PWInfantDetails();

                // toString() turns every value into text, so a JSON number 3 is stored as "3" and
                // 2.5 as "2.5".
                pwInfantDetails.setMct_ch_id(jsonObjData.get(0).toString());
                // 1 to 3 are mct_id, serial number and registration date.
                pwInfantDetails.setMct_id(jsonObjData.get(1).toString());
                pwInfantDetails.setSl_no(jsonObjData.get(2).toString());
                pwInfantDetails.setPreg_reg_dt(jsonObjData.get(3).toString());
                // 4 to 8 fill the infant number, delivery date, financial year, term and the
                // mother's name.
                pwInfantDetails.setInfant_no(jsonObjData.get(4).toString());
                pwInfantDetails.setDelv_dt(jsonObjData.get(5).toString());
                pwInfantDetails.setFin_yr_delv(jsonObjData.get(6).toString());
                pwInfantDetails.setInfant_term(jsonObjData.get(7).toString());
                pwInfantDetails.setPreg_mom_nm(jsonObjData.get(8).toString());

                // 9 to 20 are the birth outcome, weight, feeding and birth dose fields.
                pwInfantDetails.setInfant_sex(jsonObjData.get(9).toString());
                pwInfantDetails.setInfant_cry_at_birth(jsonObjData.get(10).toString());
                pwInfantDetails.setIf_no_resuc_dn(jsonObjData.get(11).toString());
                pwInfantDetails.setInfant_ref_high_manage(jsonObjData.get(12).toString());
                pwInfantDetails.setInfant_birth_defect(jsonObjData.get(13).toString());
                pwInfantDetails.setInfant_wght_kg(jsonObjData.get(14).toString());
                pwInfantDetails.setInfant_breast_feed_1hr(jsonObjData.get(15).toString());
                pwInfantDetails.setEbf_tm(jsonObjData.get(16).toString());
                pwInfantDetails.setInfant_opv0_dose(jsonObjData.get(17).toString());

                pwInfantDetails.setInfant_bcg_dose(jsonObjData.get(18).toString());
                pwInfantDetails.setInfant_hepb0_dose(jsonObjData.get(19).toString());
                pwInfantDetails.setInfant_vitk_dose(jsonObjData.get(20).toString());
                // Index 21 is not read. The ANM and ASHA ids come from 22 and 23.
                pwInfantDetails.setAnm_id(jsonObjData.get(22).toString());
                pwInfantDetails.setAsha_id(jsonObjData.get(23).toString());
                pwInfantDetails.setSid(jsonObjData.get(24).toString());
                // 25 is the infant name, which getRenameChildName may overwrite afterwards with
                // the name from child registration.
                pwInfantDetails.setInfant_nm(jsonObjData.get(25).toString());
                System.out.println("SYNC inf == " + jsonObjData.get(25).toString());
                pwInfantDetails.setApp_ver(jsonObjData.get(26).toString());
                pwInfantDetails.setFile_id(jsonObjData.get(27).toString());
                pwInfantDetails.setObj_dt_tm(jsonObjData.get(28).toString());
                pwInfantDetails.setObj_imei(jsonObjData.get(29).toString());

                // 30 and 31 fill c_stat and m_stat. Index 32 is not read.
                pwInfantDetails.setC_stat(jsonObjData.get(30).toString());
                pwInfantDetails.setM_stat(jsonObjData.get(31).toString());

                // Only an empty string becomes "-". A JSON null comes back from org.json as the
                // text "null" and is stored unchanged.
                if (jsonObjData.get(33).toString().equalsIgnoreCase("")){
                    pwInfantDetails.setRch_id("-");
                }else {
                    pwInfantDetails.setRch_id(jsonObjData.get(33).toString());
                }

                // Downloaded rows are marked "1", so the next download's deleteByUpdStat("1")
                // replaces them.
                pwInfantDetails.setUpd_stat("1");

                pWInfantDetails.add(pwInfantDetails);

            }
            // Storing the rows also starts the rename step and the PNC mother download.
            insertPwInfantDetails(pWInfantDetails);

        } catch (JSONException e) {
            // A parse error stores nothing, skips the rename, and ends the chain.
            e.printStackTrace();
        }
    }

    /**
     * SaveTask is a local class that keeps a reference to this service, so the static-field-leak
     * lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwInfantDetails(List<PWInfantDetails> pWInfantDetails) {
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // Each download replaces the uploaded rows: they are deleted first and the fresh
                // list is inserted, so uploaded rows missing from the response are gone afterwards.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWInfantDetailsDao().deleteByUpdStat("1");
                // Inserts the new list after the uploaded rows are gone.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWInfantDetailsDao().insertAll(pWInfantDetails);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        st.execute(context);

        // The next download starts as soon as the save task is queued, not from onPostExecute.
        // execute() puts every AsyncTask on one serial executor, so the rename query queued by
        // getRenameChildName still runs only after this delete and insert have finished.
        if (isNetworkAvailable(getApplicationContext())) {
            // The rename query is queued behind this stage's save task, so it sees the freshly
            // inserted rows.
            getRenameChildName();
            // Started straight after the rename query is queued. The PNC mother request does not
            // wait for the rename.
            getPWPNData();
        } else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            // Without a connection the chain ends here. The save task already queued still runs.
            stopDownloadService();
        }
    }

    /**
     * Copies child names from registration records into infant detail rows. The query runs in the
     * background, and each match then queues its own update task from the main thread.
     */
    private void getRenameChildName() {
        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                // The "Baby of " text is passed as given to getChildName.
                return DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .childRegDao().getChildName("Baby of ");
            }

            @Override
            protected void onPostExecute(List<ChildReg> chReg) {
                super.onPostExecute(chReg);
                // An empty result leads to no updates.
                System.out.println("childReg size sync = "+ chReg.size());
                // An empty result leaves the infant detail rows unchanged.
                if (chReg.size() > 0) {
                    // Queues one update task per registration row, in list order.
                    for (int i=0; i< chReg.size();i++)
                    {
                        // Rows are matched on both mct_id and mct_ch_id, so a name is applied only
                        // to the infant with that exact pair.
                        updateChildNameInfntDtls(chReg.get(i).getMct_id(), chReg.get(i).getMct_ch_id(), chReg.get(i).getInfant_name());
                    }
                }
            }
        }
        GetTasks gt = new GetTasks();
        // Runs on the serial executor after any save task queued before it.
        gt.execute();
    }

    /**
     * One background update per child. The updates run one after another in the order they were
     * queued.
     */
    private void updateChildNameInfntDtls(String mct_id, String mct_ch_id, String infant_name) {
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // Receives the mother id, child id and new name, in that order.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().pWInfantDetailsDao()
                        .getInfantDetlsChildNameUpdate(mct_id, mct_ch_id, infant_name);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        // The argument is not read. The update runs after earlier queued tasks.
        st.execute(context);
    }

    /**
     * PNC mother step. A "no_data" reply, a network failure and a successful parse all lead on to
     * getPWPNCinfantData. An HTTP error, an unexpected exception or a parse error ends the chain.
     */
    private void getPWPNData() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading PNC Mother Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        // Path and codes for the PNC mother download.
        Call<String> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                .create(ApiInterface.class)
                .callPwPncFetch("mobile/pw.pncInfo", str_sc_code, str_anm_code, str_migr_stat);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {

                        String str_data = response.body();
                        System.out.println("PW PNC M RESPONSE = " + str_data);
                        // Case-insensitive match, as in the infant step. The PNC mother table is
                        // left untouched here.
                        if (str_data.equalsIgnoreCase("no_data")){
                            Toast.makeText(getApplicationContext(), "No data found for PNC Mother!", Toast.LENGTH_LONG).show();
                            getPWPNCinfantData();
                        }else
                        {
                            // The parser starts the PNC child download through insertPwPNC.
                            getPwPNCPlaceData(str_data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }


                    }catch (Exception e){
                        // Only non-JSON exceptions reach this catch, and no later stage starts.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, skipping PNC child and the child downloads.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure skips to PNC child with a no-data toast.
                    Toast.makeText(getApplicationContext(), "No data found for PNC Mother!", Toast.LENGTH_LONG).show();
                    getPWPNCinfantData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * PNC mother rows need at least 39 values (indices 0 to 38). A shorter row throws, and then
     * nothing is inserted.
     */
    private void getPwPNCPlaceData(String response) {

        try {
            // Parses the body as an array of arrays.
            JSONArray jsonArray = new JSONArray(response);
            List<PWPNC> pWPNC = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {


                JSONArray jsonObjData = jsonArray.getJSONArray(i);
                PWPNC pwPNC = new PWPNC();

                // Index 0 is the PNC visit number, followed by mct_id, serial number, registration
                // date, financial year and delivery date.
                pwPNC.setPnc_vis_no(jsonObjData.get(0).toString());
                pwPNC.setMct_id(jsonObjData.get(1).toString());
                pwPNC.setSl_no(jsonObjData.get(2).toString());
                pwPNC.setPreg_reg_dt(jsonObjData.get(3).toString());
                pwPNC.setFin_yr_delv(jsonObjData.get(4).toString());
                pwPNC.setDelv_dt(jsonObjData.get(5).toString());
                pwPNC.setPw_name(jsonObjData.get(6).toString());
                // 7 to 14 are the sub-centre, staff and village fields, placed earlier in the row
                // than in the ANC layout.
                pwPNC.setSid(jsonObjData.get(7).toString());
                pwPNC.setSc_nm_e(jsonObjData.get(8).toString());
                pwPNC.setAnm_id(jsonObjData.get(9).toString());
                pwPNC.setAnm_name(jsonObjData.get(10).toString());
                pwPNC.setAsha_id(jsonObjData.get(11).toString());
                pwPNC.setAsha_name(jsonObjData.get(12).toString());


                pwPNC.setMdds_code(jsonObjData.get(13).toString());
                pwPNC.setName_e(jsonObjData.get(14).toString());
                // 15 is the PNC period. Then 17 fills the calcium field before IFA at 18, the
                // reverse of the upload body's order.
                pwPNC.setPp_id(jsonObjData.get(15).toString());
                pwPNC.setPnc_dt(jsonObjData.get(16).toString());
                pwPNC.setPnc_cal_tab(jsonObjData.get(17).toString());
                pwPNC.setPnc_ifa_tab(jsonObjData.get(18).toString());
                pwPNC.setPpc_id(jsonObjData.get(19).toString());
                pwPNC.setPnc_ppc_method_oth(jsonObjData.get(20).toString());
                pwPNC.setMds_id(jsonObjData.get(21).toString());
                pwPNC.setPnc_m_dang_sign_oth(jsonObjData.get(22).toString());
                pwPNC.setPnc_ref_faci(jsonObjData.get(23).toString());
                pwPNC.setPnc_ref_place(jsonObjData.get(24).toString());
                pwPNC.setPnc_ref_place_oth(jsonObjData.get(25).toString());
                // 26 to 30 are the death fields. 27 fills setDth_det, which the upload sends as
                // pnc_m_death_dt.
                pwPNC.setPnc_m_death(jsonObjData.get(26).toString());
                pwPNC.setDth_det(jsonObjData.get(27).toString());
                pwPNC.setPnc_m_death_pcause(jsonObjData.get(28).toString());
                pwPNC.setPnc_m_death_pcause_oth(jsonObjData.get(29).toString());
                pwPNC.setPnc_m_death_place(jsonObjData.get(30).toString());
                pwPNC.setPnc_remarks(jsonObjData.get(31).toString());
                // 32 links the visit to a child id.
                pwPNC.setMct_ch_id(jsonObjData.get(32).toString());
                pwPNC.setApp_ver(jsonObjData.get(33).toString());
                pwPNC.setFile_id(jsonObjData.get(34).toString());
                pwPNC.setObj_dt_tm(jsonObjData.get(35).toString());
                pwPNC.setObj_imei(jsonObjData.get(36).toString());

                pwPNC.setRch_stat(jsonObjData.get(37).toString());
                // Unlike infant details, an empty rch_id is stored as an empty string, not
                // replaced with "-".
                pwPNC.setRch_id(jsonObjData.get(38).toString());
                pwPNC.setUpd_stat("1");

                pWPNC.add(pwPNC);

            }
            // Storing the rows also starts the PNC child download.
            insertPwPNC(pWPNC);

        } catch (JSONException e) {
            // A parse error stores nothing and ends the chain.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(List<PWPNC> pWPNC) {
        class SaveTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                // Same replace as the infant details table: delete the uploaded rows, then insert
                // the downloaded list.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPNCDao().deleteByUpdStat("1");
                // Inserts the downloaded PNC mother rows after the uploaded ones are removed.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPNCDao().insertAll(pWPNC);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        st.execute(context);

        // As in the infant step, the PNC child download starts while this save may still be
        // waiting in the serial queue.
        if (isNetworkAvailable(getApplicationContext())) {
            getPWPNCinfantData();
        } else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * PNC child step. A "no_data" reply, a network failure and a successful parse all lead on to
     * getchildRegData. An HTTP error, an unexpected exception or a parse error ends the chain.
     */
    private void getPWPNCinfantData() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading PNC Child Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        // Path and codes for the PNC child download.
        Call<String> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                .create(ApiInterface.class)
                .callPwPncInfantFetch("mobile/pw.pncInfantInfo", str_sc_code, str_anm_code, str_migr_stat);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String str_data = response.body();
                        if (str_data.equalsIgnoreCase("no_data")){
                            Toast.makeText(getApplicationContext(), "No data found for PNC Child!", Toast.LENGTH_LONG).show();
                            getchildRegData();
                        }else
                        {
                            // The parser starts the child registration download through
                            // insertPwPNCinfant.
                            getPwPNCInfantPlaceData(str_data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    }catch (Exception e){
                        // Only non-JSON exceptions reach this catch.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service and skips the three child downloads.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure skips to child registration with a no-data toast.
                    Toast.makeText(getApplicationContext(), "No data found for PNC Child!", Toast.LENGTH_LONG).show();
                    getchildRegData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * PNC child rows need at least 38 values (indices 0 to 37). A shorter row throws, and then
     * nothing is inserted.
     */
    private void getPwPNCInfantPlaceData(String response) {

        try {
            // Parses the body as an array of arrays.
            JSONArray jsonArray = new JSONArray(response);
            List<PWPNCinfant> pWPNCinfant = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {


                JSONArray jsonObjData = jsonArray.getJSONArray(i);
                PWPNCinfant pwPNCinfant = new PWPNCinfant();


                // Index 0 is the serial number here, not a visit number. 2 and 3 are two child
                // ids.
                pwPNCinfant.setSl_no(jsonObjData.get(0).toString());
                pwPNCinfant.setMct_id(jsonObjData.get(1).toString());
                pwPNCinfant.setRch_ch_id(jsonObjData.get(2).toString());
                pwPNCinfant.setMct_ch_id(jsonObjData.get(3).toString());
                pwPNCinfant.setPreg_reg_dt(jsonObjData.get(4).toString());
                pwPNCinfant.setFin_yr_delv(jsonObjData.get(5).toString());
                pwPNCinfant.setDelv_dt(jsonObjData.get(6).toString());

                pwPNCinfant.setPw_name(jsonObjData.get(7).toString());
                // 7 to 13 are the mother's name, sub-centre and staff fields.
                pwPNCinfant.setSid(jsonObjData.get(8).toString());
                pwPNCinfant.setSc_nm_e(jsonObjData.get(9).toString());

                pwPNCinfant.setAnm_id(jsonObjData.get(10).toString());
                pwPNCinfant.setAnm_name(jsonObjData.get(11).toString());
                pwPNCinfant.setAsha_id(jsonObjData.get(12).toString());
                pwPNCinfant.setAsha_name(jsonObjData.get(13).toString());

                // 14 to 16 are the PNC period, date and weight.
                pwPNCinfant.setPp_id(jsonObjData.get(14).toString());
                pwPNCinfant.setPnc_dt(jsonObjData.get(15).toString());
                pwPNCinfant.setWgt_kg(jsonObjData.get(16).toString());

                // 17 to 21 are the danger sign and referral fields. 20 fills setRef_faci_oth,
                // which the upload sends as pnc_ref_place_oth.
                pwPNCinfant.setInf_dang_sgn(jsonObjData.get(17).toString());
                pwPNCinfant.setInf_dang_sgn_oth(jsonObjData.get(18).toString());
                pwPNCinfant.setRef_faci(jsonObjData.get(19).toString());
                pwPNCinfant.setRef_faci_oth(jsonObjData.get(20).toString());
                pwPNCinfant.setPnc_ref_place(jsonObjData.get(21).toString());
                // 22 to 27 are the death fields. 23 fills setDth_det and 24 setInf_dth_dt.
                pwPNCinfant.setInf_dth(jsonObjData.get(22).toString());
                pwPNCinfant.setDth_det(jsonObjData.get(23).toString());
                pwPNCinfant.setInf_dth_dt(jsonObjData.get(24).toString());
                pwPNCinfant.setInf_dth_cs(jsonObjData.get(25).toString());
                pwPNCinfant.setInf_dth_cs_oth(jsonObjData.get(26).toString());

                pwPNCinfant.setPlace_dth(jsonObjData.get(27).toString());
                pwPNCinfant.setPnc_remarks(jsonObjData.get(28).toString());
                pwPNCinfant.setMdds_code(jsonObjData.get(29).toString());
                pwPNCinfant.setName_e(jsonObjData.get(30).toString());

                // 31, the fever field, sits after the village fields rather than with the other
                // clinical values.
                pwPNCinfant.setInf_feaver(jsonObjData.get(31).toString());

                pwPNCinfant.setApp_ver(jsonObjData.get(32).toString());
                pwPNCinfant.setFile_id(jsonObjData.get(33).toString());
                pwPNCinfant.setObj_dt_tm(jsonObjData.get(34).toString());
                pwPNCinfant.setObj_imei(jsonObjData.get(35).toString());

                pwPNCinfant.setRch_stat(jsonObjData.get(36).toString());
                // 37 is the last index read.
                pwPNCinfant.setRch_id(jsonObjData.get(37).toString());

                pwPNCinfant.setUpd_stat("1");


                pWPNCinfant.add(pwPNCinfant);

            }
            // Storing the rows also starts the child registration download.
            insertPwPNCinfant(pWPNCinfant);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPNCinfant(List<PWPNCinfant> pWPNCinfant) {
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // Replace again: delete the uploaded PNC child rows, then insert the downloaded list.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPNCinfantDao().deleteByUpdStat("1");
                // Inserts the downloaded infant PNC rows after the uploaded ones are removed.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPNCinfantDao().insertAll(pWPNCinfant);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }

        SaveTask st = new SaveTask();
        st.execute(context);
        // getchildRegData starts while this save may still be queued behind earlier tasks.
        if (isNetworkAvailable(getApplicationContext())) {
            getchildRegData();
        } else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    /**
     * Step one of the chain: fetches child registration rows for the stored sub-centre, ANM and
     * migration codes. It then either stores them or moves straight on to tracking.
     */
    private void getchildRegData() {
        // The old progress state is cleared first. The indeterminate bar that follows ignores max,
        // which stays 0.
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading Child Registration Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // The three stored codes are sent to the child registration path.
        Call<String> call = apiInterface.callChildRegFetch("mobile/ch.childRegInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body is caught here so that equalsIgnoreCase below never runs on null.
                if (response != null && response.body() != null) {
                    // Declared outside the try, so the body text is still in scope if the branch
                    // below throws.
                    String responseStream = null;
                    try {
                        responseStream = response.body();
                        // The server signals an empty set with the literal body "no_data", matched
                        // in any case. Any other body is parsed as a JSON array of row arrays. An
                        // empty set still moves on to the tracking download.
                        if (responseStream.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "No data found for Child Registration!", Toast.LENGTH_LONG).show();
                            getchildTrackingData();
                        } else {
                            // The parser starts tracking through insertChildReg, so this branch
                            // does not call it.
                            getChildRegPlaceData(responseStream);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only non-JSON exceptions land here, and no later download starts.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, skipping tracking and medical.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure is handled like an empty set: the user sees "no data" and
                    // the chain still moves on to tracking.
                    Toast.makeText(getApplicationContext(), "No data found for Child Registration!", Toast.LENGTH_LONG).show();
                    getchildTrackingData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps each registration row to a ChildReg and hands the full list to insertChildReg. Tracking
     * is only started from there.
     */
    private void getChildRegPlaceData(String responseStream) {
        try {
            // Parses the body as an array of arrays.
            JSONArray jsonarray = new JSONArray(responseStream);
            List<ChildReg> childList = new ArrayList<ChildReg>();
            for (int i = 0; i < jsonarray.length(); i++) {
                // Each row is a positional array, so every index below must match the server's
                // column order. A row with fewer than 36 entries makes get(35) throw a
                // JSONException. The catch below then drops the whole batch and starts no later
                // step.
                JSONArray jsonobject = jsonarray.getJSONArray(i);
                ChildReg objChild = new ChildReg();
                // get(i).toString() turns a JSON null into the text "null" and a number into its
                // decimal text, so every field is stored as a String.
                objChild.setMct_ch_id(jsonobject.get(0).toString());
                objChild.setMct_ch_reg(jsonobject.get(1).toString());
                objChild.setMct_ch_reg_dt(jsonobject.get(2).toString());
                objChild.setFin_yr_delv(jsonobject.get(3).toString());
                // 4 to 9 are the infant's name and sex, the parents' names and two phone fields.
                objChild.setInfant_name(jsonobject.get(4).toString());
                objChild.setInfant_sex(jsonobject.get(5).toString());
                objChild.setName_wom(jsonobject.get(6).toString());
                objChild.setName_husb(jsonobject.get(7).toString());
                objChild.setInfant_ref_mob(jsonobject.get(8).toString());
                objChild.setInfant_mob(jsonobject.get(9).toString());
                objChild.setMct_id(jsonobject.get(10).toString());
                objChild.setM_add(jsonobject.get(11).toString());
                objChild.setInfant_brth_cerif(jsonobject.get(12).toString());
                // 13 is the delivery date, which the child registration upload body does not send.
                objChild.setDelv_dt(jsonobject.get(13).toString());
                objChild.setInfant_wght_kg(jsonobject.get(14).toString());
                objChild.setFacil_name(jsonobject.get(15).toString());
                objChild.setHlthfaci(jsonobject.get(16).toString());
                objChild.setInfant_religion(jsonobject.get(17).toString());
                objChild.setInfant_caste(jsonobject.get(18).toString());
                // 19 to 22 are the ANM and ASHA ids and names.
                objChild.setAnm_id(jsonobject.get(19).toString());
                objChild.setAnm_name(jsonobject.get(20).toString());
                objChild.setAsha_id(jsonobject.get(21).toString());
                objChild.setAsha_name(jsonobject.get(22).toString());
                objChild.setInfant_enrl_no(jsonobject.get(23).toString());
                objChild.setInfant_aadhaar_no(jsonobject.get(24).toString());
                // 25 fills setInf_stat, also not part of the registration upload body.
                objChild.setInf_stat(jsonobject.get(25).toString());
                objChild.setSid(jsonobject.get(26).toString());
                objChild.setSc_nm_e(jsonobject.get(27).toString());
                objChild.setMdds_code(jsonobject.get(28).toString());
                objChild.setName_e(jsonobject.get(29).toString());
                objChild.setApp_ver(jsonobject.get(30).toString());
                objChild.setFile_id(jsonobject.get(31).toString());
                objChild.setObj_dt_tm(jsonobject.get(32).toString());
                objChild.setObj_imei(jsonobject.get(33).toString());
                objChild.setRch_stat(jsonobject.get(34).toString());
                // 35 fills setRch_ch_id. Unlike the EC registration and infant parsers, an empty
                // value is stored as it is.
                objChild.setRch_ch_id(jsonobject.get(35).toString());
                // Rows written from a download are marked "1" in upd_stat.
                objChild.setUpd_stat("1");
                childList.add(objChild);
            }
            // Storing the list also starts the tracking download.
            insertChildReg(childList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The anonymous AsyncTask holds a reference to this service. This is accepted here because the
     * task only runs one delete and one insert.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildReg(final List<ChildReg> childList) {
        // The Context passed to execute is not read. doInBackground uses the application context
        // instead.
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // The uploaded rows are deleted and the table refilled with two separate calls, so
                // the local copy holds the last successful download and the rows still to upload. A
                // reader running between the two calls can see only those rows.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childRegDao().deleteByUpdStat("1");
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childRegDao().insertAll(childList);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute(context);
        // execute() returns at once, so this check and the next download run while the insert
        // above may still be in progress.
        if (isNetworkAvailable(getApplicationContext())) {
            // Moves on to tracking while the registration write may still be queued.
            getchildTrackingData();
        }else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            // Without a network the chain ends here, and the tracking and medical sets are not
            // fetched.
            stopDownloadService();
        }

    }


    /**
     * Step two: fetches child tracking rows with the same codes plus the app version, then stores
     * them or moves on to the medical data.
     */
    private void getchildTrackingData() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading Child Tracking Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Unlike the registration request, the tracking request also sends the app version.
        Call<String> call = apiInterface.callChildTrackingFetch("mobile/ch.childTrackingInfo", str_sc_code, str_anm_code, str_migr_stat, app_ver);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    String responseStream = null;
                    try {
                        responseStream = response.body();
                        if (responseStream.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "No data found for Child Tracking!", Toast.LENGTH_LONG).show();
                            getchildTrackingMedicalData();
                        } else {
                            // The parser starts the medical download through insertChildTracking.
                            getChildTrackingPlaceData(responseStream);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only non-JSON exceptions reach this catch, and the medical download is
                        // not started.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, skipping the medical download.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // A network failure skips to the medical download with a no-data toast.
                    Toast.makeText(getApplicationContext(), "No data found for Child Tracking!", Toast.LENGTH_LONG).show();
                    getchildTrackingMedicalData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps each tracking row (41 columns, indices 0 to 40) to a ChildTracking. Tracking rows carry
     * immunisation and AEFI fields that registration rows do not.
     */
    private void getChildTrackingPlaceData(String responseStream) {

        try {
            // Parses the body as an array of arrays. A row shorter than 41 entries throws, and
            // nothing is stored.
            JSONArray jsonarray = new JSONArray(responseStream);
            List<ChildTracking> childTrackingList = new ArrayList<ChildTracking>();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONArray jsonobject = jsonarray.getJSONArray(i);
                ChildTracking objChild = new ChildTracking();
                // Index 0 is rch_ch_id, ahead of mct_ch_id at 1. Registration rows hold the same
                // kind of id at 35.
                objChild.setRch_ch_id(jsonobject.get(0).toString());
                objChild.setMct_ch_id(jsonobject.get(1).toString());
                objChild.setMct_ch_reg(jsonobject.get(2).toString());
                objChild.setFin_yr_delv(jsonobject.get(3).toString());
                objChild.setMct_ch_reg_dt(jsonobject.get(4).toString());
                objChild.setInfant_name(jsonobject.get(5).toString());
                objChild.setInfant_sex(jsonobject.get(6).toString());
                objChild.setName_wom(jsonobject.get(7).toString());
                // 8 to 11 are mct_id, address, delivery date and weight.
                objChild.setMct_id(jsonobject.get(8).toString());
                objChild.setM_add(jsonobject.get(9).toString());
                objChild.setDelv_dt(jsonobject.get(10).toString());
                objChild.setInfant_wght_kg(jsonobject.get(11).toString());
                // 12 and 13 are the facility code and name. The tracking upload sends the code as
                // plce_birth.
                objChild.setFacil_code(jsonobject.get(12).toString());
                objChild.setFacil_name(jsonobject.get(13).toString());
                objChild.setRel_nm(jsonobject.get(14).toString());
                objChild.setCname(jsonobject.get(15).toString());
                // 16 to 23 are the sub-centre, village and staff fields.
                objChild.setSid(jsonobject.get(16).toString());
                objChild.setSc_nm_e(jsonobject.get(17).toString());
                objChild.setMdds_code(jsonobject.get(18).toString());
                objChild.setName_e(jsonobject.get(19).toString());
                objChild.setAnm_id(jsonobject.get(20).toString());
                objChild.setAnm_name(jsonobject.get(21).toString());
                objChild.setAsha_id(jsonobject.get(22).toString());
                objChild.setAsha_name(jsonobject.get(23).toString());
                // 24 to 35 are immunisation and AEFI fields. The upload packs all of them except
                // setImmu_nm, setAefi_name and setRsn_name into its data string.
                objChild.setImm_id(jsonobject.get(24).toString());
                objChild.setImmu_nm(jsonobject.get(25).toString());
                objChild.setInfant_immu_dt(jsonobject.get(26).toString());
                objChild.setAefi_serius(jsonobject.get(27).toString());
                objChild.setAefi_name(jsonobject.get(28).toString());
                objChild.setAefi_rsn(jsonobject.get(29).toString());
                objChild.setRsn_name(jsonobject.get(30).toString());
                objChild.setVacc_nm(jsonobject.get(31).toString());
                objChild.setVacc_batch(jsonobject.get(32).toString());
                objChild.setVacc_exp_dt(jsonobject.get(33).toString());
                objChild.setVacc_mfg(jsonobject.get(34).toString());
                objChild.setAefi_remarks(jsonobject.get(35).toString());
                objChild.setApp_ver(jsonobject.get(36).toString());
                objChild.setFile_id(jsonobject.get(37).toString());
                objChild.setObj_dt_tm(jsonobject.get(38).toString());
                objChild.setObj_imei(jsonobject.get(39).toString());
                objChild.setRch_stat(jsonobject.get(40).toString());
                // Downloaded rows are marked "1", so the next download's deleteByUpdStat("1")
                // replaces them.
                objChild.setUpd_stat("1");
                childTrackingList.add(objChild);
            }
            // Storing the rows also starts the medical download.
            insertChildTracking(childTrackingList);

        } catch (JSONException e) {
            // A parse error stores nothing and ends the chain before the medical download.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(final List<ChildTracking> childTrackingList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // Removes uploaded tracking rows, then inserts the downloaded ones, inside one
                // background task.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childTrackingDao().deleteByUpdStat("1");
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childTrackingDao().insertAll(childTrackingList);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute(context);
        // Moves on to medical while the tracking write may still be queued.
        if (isNetworkAvailable(getApplicationContext())) {
            getchildTrackingMedicalData();
        }else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }


    /**
     * Final step: fetches child medical visit rows. Every outcome that reaches a conclusion stops
     * the service.
     */
    private void getchildTrackingMedicalData() {

        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading Child Tracking Medical Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // The medical request reuses the tracking call signature. Only the path string selects the
        // medical endpoint.
        Call<String> call = apiInterface.callChildTrackingFetch("mobile/ch.childMedicalInfo", str_sc_code, str_anm_code, str_migr_stat,app_ver);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    String responseStream = null;
                    try {
                        responseStream = response.body();
                        System.out.println("resp medi = " + responseStream);
                        if (responseStream.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "No data found for Child Tracking Medical!", Toast.LENGTH_LONG).show();
                            // Medical is the last step, so an empty set or a failure here stops
                            // the service instead of moving on.
                            stopDownloadService();
                        } else {
                            // The parser stores the rows, and insertChildTrackingMedical then
                            // stops the service.
                            getChildTrackingMedicalPlaceData(responseStream);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Only non-JSON exceptions land here. The service is not stopped from this
                        // branch.
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body stops the service, the same outcome as the other ends of the
                    // chain.
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    Toast.makeText(getApplicationContext(), "No data found for Child Tracking Medical!", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps each medical row (30 columns, indices 0 to 29) to a ChildMedical, then stores the list.
     */
    private void getChildTrackingMedicalPlaceData(String responseStream) {
        try {
            // Parses the body as an array of arrays. A row under 30 entries throws, and nothing is
            // stored.
            JSONArray jsonarray = new JSONArray(responseStream);
            List<ChildMedical> childTrackingMedicalList = new ArrayList<ChildMedical>();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONArray jsonobject = jsonarray.getJSONArray(i);
                ChildMedical objChild = new ChildMedical();
                // 0 to 6 are the child id, delivery date, sub-centre, village and staff ids.
                objChild.setMct_ch_id(jsonobject.get(0).toString());
                objChild.setDelv_dt(jsonobject.get(1).toString());
                objChild.setSid(jsonobject.get(2).toString());
                objChild.setMdds_code(jsonobject.get(3).toString());
                objChild.setName_e(jsonobject.get(4).toString());
                objChild.setAnm_id(jsonobject.get(5).toString());
                objChild.setAsha_id(jsonobject.get(6).toString());
                // 7 to 20 are the visit date, weight, IFA and the diarrhoea and pneumonia fields.
                objChild.setVisit_Date(jsonobject.get(7).toString());
                objChild.setChild_Weight(jsonobject.get(8).toString());
                objChild.setIfa(jsonobject.get(9).toString());
                objChild.setDiarrhoea(jsonobject.get(10).toString());
                objChild.setORS_Given(jsonobject.get(11).toString());
                objChild.setDiarrhoea_prsnt(jsonobject.get(12).toString());
                objChild.setORS_Given_prsnt(jsonobject.get(13).toString());
                objChild.setZnc_ors(jsonobject.get(14).toString());
                objChild.setPneumonia_15d(jsonobject.get(15).toString());
                objChild.setAntibiotics_Given(jsonobject.get(16).toString());
                objChild.setPenumon_15d_ref(jsonobject.get(17).toString());
                objChild.setPneumonia_prsnt(jsonobject.get(18).toString());
                objChild.setAntibiotics_Given_prsnt(jsonobject.get(19).toString());
                objChild.setPenumon_prsnt_ref(jsonobject.get(20).toString());
                // 21 to 23, the feeding fields, come after the illness fields here, while the
                // medical upload sends them before the visit date.
                objChild.setBreastfeeding(jsonobject.get(21).toString());
                objChild.setComplentary_Feeding(jsonobject.get(22).toString());
                objChild.setMonth_Complentary_Feeding(jsonobject.get(23).toString());
                objChild.setApp_ver(jsonobject.get(24).toString());
                objChild.setFile_id(jsonobject.get(25).toString());
                objChild.setObj_dt_tm(jsonobject.get(26).toString());
                objChild.setObj_imei(jsonobject.get(27).toString());
                objChild.setRch_stat(jsonobject.get(28).toString());
                // 29 fills setRch_ch_id, the last index read.
                objChild.setRch_ch_id(jsonobject.get(29).toString());
                objChild.setUpd_stat("1");
                childTrackingMedicalList.add(objChild);
            }
            // Storing the rows also stops the service.
            insertChildTrackingMedical(childTrackingMedicalList);

        } catch (JSONException e) {
            // A parse error stores nothing, and this path does not call stopDownloadService.
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertChildTrackingMedical(final List<ChildMedical> childMedicalList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // Removes uploaded medical rows, then inserts the downloaded ones.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childMedicalDao().deleteByUpdStat("1");
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childMedicalDao().insertAll(childMedicalList);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute(context);
        // Stopping is requested as soon as the insert is queued, not after it finishes.
        stopDownloadService();
    }

    /**
     * Ends the download chain: removes the progress notification and stops this service.
     */
    public void stopDownloadService() {
        // cancelAll removes every notification this app has posted, including the progress one
        // shown during the downloads.
        mNotifyManager.cancelAll();
        // stopSelf with no argument stops the service whatever start requests are still
        // outstanding. Enqueued calls and queued tasks are not cancelled by it.
        stopSelf();

    }

    /**
     * Returning null makes this a started-only service that clients cannot bind to.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
