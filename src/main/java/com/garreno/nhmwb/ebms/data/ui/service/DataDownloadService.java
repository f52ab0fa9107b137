package com.garreno.nhmwb.ebms.data.ui.service;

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
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataDownloadService extends Service {
    private Context context;

    private String str_resp_status=null;
    private String str_sc_code="",str_anm_code="",str_migr_stat="";

    int max=0;
    private int id = 10001;
    private int resultCount = 0;
    private int fileLength = 0;
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    String channelId = "creche-01";
    String channelName = "eKalika";
    int importance = NotificationManager.IMPORTANCE_HIGH;


    Handler handler = new Handler();
    String app_ver;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.d("file--",fileLength + "---" + resultCount );
            mBuilder
                    .setContentInfo((resultCount*100)/fileLength+"%")
                    .setProgress(fileLength, resultCount, false);
            mNotifyManager.notify(id, mBuilder.build());
            handler.postDelayed(runnable, 2000);
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();

        // resources are only available once the service is attached
        app_ver=getResources().getString(R.string.app_version);

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        mBuilder
                .setContentTitle("Starting the data download service. Please wait!") //Set the title of Notification
                .setContentText("")//Set the text for notification
                .setProgress(0, 100, false)
                .setOngoing(true)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.logo)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        mBuilder.setContentInfo("")
                .setProgress(100, 0, true);

    }
    private boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("FileDownloadService", "Service Started");
        mNotifyManager.notify(id, mBuilder.build());


        SharedPreferences prefs_reg = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        str_sc_code=prefs_reg.getString("sc_id", "");
        str_anm_code=prefs_reg.getString("anm_id","");
        str_migr_stat="sync";

        System.out.println("1 .. "+str_sc_code+" .. "+str_anm_code+" .. "+str_migr_stat);

        /* ======== check internet ======= */
        if(isNetworkAvailable(getApplicationContext()))
        {
            uploadEcVisit();
        }
        else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }

        return START_STICKY; //Tells the OS to recreate the service after it has enough memory and call onStartCommand()
    }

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
        System.out.println("1. uploadEcVisit.........");
        mBuilder.setContentInfo("")
                .setProgress(0,0,false);
        mBuilder.setContentTitle("Uploading Eligible Couple Visit Data. Please Wait...")
                .setContentText("")
                .setProgress(max,0,true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

            @Override
            protected List<EcVisit> doInBackground(Void... voids)
            {
                List<EcVisit> taskList = DataClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .ecVisitDao()
                        .dataUpload("0");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<EcVisit> ecVisitList) {
                super.onPostExecute(ecVisitList);

                System.out.println("upload ecVisit size() = "+ecVisitList.size());
                try {
                    for (int cnt=0; cnt< ecVisitList.size(); cnt++)
                    {
                        JsonObject obj = new JsonObject();

                        System.out.println("ecVisit DT TM 1= " + ecVisitList.get(cnt).getObj_dt_tm().substring(0,10));
                        System.out.println("ecVisit DT TM 2= " + ecVisitList.get(cnt).getObj_dt_tm().substring(11,ecVisitList.get(cnt).getObj_dt_tm().toString().length()));
                        obj.addProperty("app_ver", ecVisitList.get(cnt).getApp_ver());
                        obj.addProperty("file_id", ecVisitList.get(cnt).getFile_id());
                        obj.addProperty("obj_dt", ecVisitList.get(cnt).getObj_dt_tm().substring(0,10));
                        obj.addProperty("obj_time", ecVisitList.get(cnt).getObj_dt_tm().substring(11,ecVisitList.get(cnt).getObj_dt_tm().toString().length()));
                        obj.addProperty("obj_imei", ecVisitList.get(cnt).getObj_imei());
                        obj.addProperty("mct_id", ecVisitList.get(cnt).getMct_id());
                        obj.addProperty("visit_id", ecVisitList.get(cnt).getVst_no());
                        obj.addProperty("anm_id", ecVisitList.get(cnt).getAnm_id());
                        obj.addProperty("asha_id", ecVisitList.get(cnt).getAsha_id());
                        obj.addProperty("use_fmp_method", ecVisitList.get(cnt).getUse_fmp_method());
                        obj.addProperty("use_fmp_method_oth", ecVisitList.get(cnt).getUse_fmp_method_oth());
                        obj.addProperty("visit_dt", ecVisitList.get(cnt).getVst_dt());
                        obj.addProperty("msd_prd", ecVisitList.get(cnt).getMsd_prd());
                        obj.addProperty("preg_test_yn", ecVisitList.get(cnt).getPreg_test_yn());
                        obj.addProperty("preg_test_stat", ecVisitList.get(cnt).getPreg_test_stat());
                        obj.addProperty("remarks", ecVisitList.get(cnt).getRemarks());
                        obj.addProperty("usr_cd", ecVisitList.get(cnt).getUsr_cd());
                        obj.addProperty("cn_bk_code", ecVisitList.get(cnt).getCn_bk_code());
                        obj.addProperty("sid", ecVisitList.get(cnt).getSid());
                        obj.addProperty("vl_code", ecVisitList.get(cnt).getVl_code());
                        obj.addProperty("fin_yr", ecVisitList.get(cnt).getFin_yr());

                        System.out.println("Json: "+obj.toString());

                        final String file_id=ecVisitList.get(cnt).getFile_id();

                        Call<ResponseBody> call = RetrofitClient.getClient(2,false).create(ApiInterface.class).callEcVstUpload("http://data-server.example/ebms/mobile/ec.vstUpload",obj.toString());
                        System.out.println("URL: "+"http://data-server.example/ebms/mobile/ec.vstUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // got a response
                                if (response != null && response.body() != null) {

                                    try
                                    {

                                        JSONObject json_resp = new JSONObject(response.body().string());
                                        str_resp_status=json_resp.getString("status");
                                        System.out.println("1...."+str_resp_status);
                                    }
                                    catch (Exception e)
                                    {
                                    }

                                    //========= check data is inserted into server database or not ==========
                                    try
                                    {
                                        if (str_resp_status.equalsIgnoreCase("done"))
                                        {
                                            try {
                                                new AsyncTask<Context, Void, Void>() {

                                                    @Override
                                                    protected Void doInBackground(Context... params) {
                                                        DataClient.getInstance(getApplicationContext()).getAppDatabase().ecVisitDao().updateUpdStatSrv(file_id);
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

                                call.cancel();

                                uploadPG1();
                            }
                        });

                    }

                }
                catch (Exception e)
                {
                }

            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();

        if(isNetworkAvailable(getApplicationContext()))
        {
            try {TimeUnit.SECONDS.sleep(2);uploadPG1();}catch (Exception e){}
        }
        else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

    private void updateUplodStatusEcVst(final String upd_stat1, final String upd_stat2) {
        new AsyncTask<Context, Void, Void>() {

            @Override
            protected Void doInBackground(Context... params) {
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
        System.out.println("2. uploadPG1.........");
        mBuilder.setContentInfo("")
                .setProgress(0,0,false);
        mBuilder.setContentTitle("Uploading PW PG1 data. Please Wait...")
                .setContentText("")
                .setProgress(max,0,true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

            @Override
            protected List<PWPG1> doInBackground(Void... voids)
            {
                List<PWPG1> taskList = DataClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .dataUpload("0","savecon");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG1> pWPG1List) {
                super.onPostExecute(pWPG1List);

                System.out.println("upload pWPG1 size() = "+pWPG1List.size());
                try {
                    for (int cnt=0; cnt< pWPG1List.size(); cnt++)
                    {
                        JsonObject obj = new JsonObject();

                        obj.addProperty("app_ver", pWPG1List.get(cnt).getApp_ver());
                        obj.addProperty("file_id", pWPG1List.get(cnt).getFile_id());
                        obj.addProperty("obj_dt", pWPG1List.get(cnt).getObj_dt_tm().substring(0,10));
                        obj.addProperty("obj_time", pWPG1List.get(cnt).getObj_dt_tm().substring(11,pWPG1List.get(cnt).getObj_dt_tm().toString().length()));
                        obj.addProperty("obj_imei", pWPG1List.get(cnt).getObj_imei());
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
                        obj.addProperty("lvl", "");
                        obj.addProperty("bk_ub_code", "");
                        obj.addProperty("vill_wd_code", "");
                        obj.addProperty("pw_add", pWPG1List.get(cnt).getPg1_add());
                        obj.addProperty("pw_pin", pWPG1List.get(cnt).getPg1_pin());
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
                        obj.addProperty("sid", pWPG1List.get(cnt).getSc_code());
                        obj.addProperty("vill_code", pWPG1List.get(cnt).getVl_code());
                        obj.addProperty("bk_code", pWPG1List.get(cnt).getBk_code());
                        obj.addProperty("user_code", pWPG1List.get(cnt).getUsr_cd());

                        final String file_id=pWPG1List.get(cnt).getFile_id();

                        System.out.println("pg1 Json: "+obj.toString());

                        Call<ResponseBody> call = RetrofitClient.getClient(2,false).create(ApiInterface.class).callPwPg1Upload("http://data-server.example/ebms/mobile/pw.pg1Upload",obj.toString());
                        System.out.println("pg1 URL: "+"http://data-server.example/ebms/mobile/pw.pg1Upload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // got a response
                                if (response != null && response.body() != null) {

                                    try
                                    {

                                        JSONObject json_resp = new JSONObject(response.body().string());
                                        str_resp_status=json_resp.getString("status");
                                        System.out.println("pg1 resp...."+str_resp_status);
                                    }
                                    catch (Exception e)
                                    {
                                    }

                                    //========= check data is inserted into server database or not ==========
                                    try
                                    {
                                        if (str_resp_status.equalsIgnoreCase("done"))
                                        {
                                            try {
                                                new AsyncTask<Context, Void, Void>() {

                                                    @Override
                                                    protected Void doInBackground(Context... params) {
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

                                call.cancel();

                                uploadPG2();
                            }
                        });

                    }

                }
                catch (Exception e)
                {
                }

            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();

        if(isNetworkAvailable(getApplicationContext()))
        {
            try {TimeUnit.SECONDS.sleep(2);uploadPG2();}catch (Exception e){}
        }
        else
        {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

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




}
