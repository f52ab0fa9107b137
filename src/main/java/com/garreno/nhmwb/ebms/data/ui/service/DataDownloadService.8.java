package com.garreno.nhmwb.ebms.data.ui.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Downloads child registration, tracking and medical data in turn, stores each set in the
// local database, and stops the service when the chain ends.
public class DataDownloadService extends Service {
    private Context context;
    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";
    int max = 0;
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * All three steps post under this one id, so each progress notification replaces the previous
     * one.
     */
    private int id = 10001;
    String app_ver = getResources().getString(R.string.app_version);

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
        ApiInterface apiInterface = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = apiInterface.callChildRegFetch("mobile/ch.childRegInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body is caught here so that equalsIgnoreCase below never runs on null.
                if (response != null && response.body() != null) {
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
                            getChildRegPlaceData(responseStream);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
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
                objChild.setInfant_name(jsonobject.get(4).toString());
                objChild.setInfant_sex(jsonobject.get(5).toString());
                objChild.setName_wom(jsonobject.get(6).toString());
                objChild.setName_husb(jsonobject.get(7).toString());
                objChild.setInfant_ref_mob(jsonobject.get(8).toString());
                objChild.setInfant_mob(jsonobject.get(9).toString());
                objChild.setMct_id(jsonobject.get(10).toString());
                objChild.setM_add(jsonobject.get(11).toString());
                objChild.setInfant_brth_cerif(jsonobject.get(12).toString());
                objChild.setDelv_dt(jsonobject.get(13).toString());
                objChild.setInfant_wght_kg(jsonobject.get(14).toString());
                objChild.setFacil_name(jsonobject.get(15).toString());
                objChild.setHlthfaci(jsonobject.get(16).toString());
                objChild.setInfant_religion(jsonobject.get(17).toString());
                objChild.setInfant_caste(jsonobject.get(18).toString());
                objChild.setAnm_id(jsonobject.get(19).toString());
                objChild.setAnm_name(jsonobject.get(20).toString());
                objChild.setAsha_id(jsonobject.get(21).toString());
                objChild.setAsha_name(jsonobject.get(22).toString());
                objChild.setInfant_enrl_no(jsonobject.get(23).toString());
                objChild.setInfant_aadhaar_no(jsonobject.get(24).toString());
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
                objChild.setRch_ch_id(jsonobject.get(35).toString());
                // Rows written from a download are marked "1" in upd_stat.
                objChild.setUpd_stat("1");
                childList.add(objChild);
            }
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
                // The table is emptied and refilled with two separate calls, so the local copy
                // always matches the last successful download only. A reader running between the
                // two calls can see an empty table.
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childRegDao().delete();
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
        ApiInterface apiInterface = RetrofitClient.getClient(2, false).create(ApiInterface.class);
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
                            getChildTrackingPlaceData(responseStream);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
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
            JSONArray jsonarray = new JSONArray(responseStream);
            List<ChildTracking> childTrackingList = new ArrayList<ChildTracking>();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONArray jsonobject = jsonarray.getJSONArray(i);
                ChildTracking objChild = new ChildTracking();
                objChild.setRch_ch_id(jsonobject.get(0).toString());
                objChild.setMct_ch_id(jsonobject.get(1).toString());
                objChild.setMct_ch_reg(jsonobject.get(2).toString());
                objChild.setFin_yr_delv(jsonobject.get(3).toString());
                objChild.setMct_ch_reg_dt(jsonobject.get(4).toString());
                objChild.setInfant_name(jsonobject.get(5).toString());
                objChild.setInfant_sex(jsonobject.get(6).toString());
                objChild.setName_wom(jsonobject.get(7).toString());
                objChild.setMct_id(jsonobject.get(8).toString());
                objChild.setM_add(jsonobject.get(9).toString());
                objChild.setDelv_dt(jsonobject.get(10).toString());
                objChild.setInfant_wght_kg(jsonobject.get(11).toString());
                objChild.setFacil_code(jsonobject.get(12).toString());
                objChild.setFacil_name(jsonobject.get(13).toString());
                objChild.setRel_nm(jsonobject.get(14).toString());
                objChild.setCname(jsonobject.get(15).toString());
                objChild.setSid(jsonobject.get(16).toString());
                objChild.setSc_nm_e(jsonobject.get(17).toString());
                objChild.setMdds_code(jsonobject.get(18).toString());
                objChild.setName_e(jsonobject.get(19).toString());
                objChild.setAnm_id(jsonobject.get(20).toString());
                objChild.setAnm_name(jsonobject.get(21).toString());
                objChild.setAsha_id(jsonobject.get(22).toString());
                objChild.setAsha_name(jsonobject.get(23).toString());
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
                objChild.setUpd_stat("1");
                childTrackingList.add(objChild);
            }
            insertChildTracking(childTrackingList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(final List<ChildTracking> childTrackingList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childTrackingDao().delete();
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childTrackingDao().insertAll(childTrackingList);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute(context);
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
        ApiInterface apiInterface = RetrofitClient.getClient(2, false).create(ApiInterface.class);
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
                            getChildTrackingMedicalPlaceData(responseStream);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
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
            JSONArray jsonarray = new JSONArray(responseStream);
            List<ChildMedical> childTrackingMedicalList = new ArrayList<ChildMedical>();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONArray jsonobject = jsonarray.getJSONArray(i);
                ChildMedical objChild = new ChildMedical();
                objChild.setMct_ch_id(jsonobject.get(0).toString());
                objChild.setDelv_dt(jsonobject.get(1).toString());
                objChild.setSid(jsonobject.get(2).toString());
                objChild.setMdds_code(jsonobject.get(3).toString());
                objChild.setName_e(jsonobject.get(4).toString());
                objChild.setAnm_id(jsonobject.get(5).toString());
                objChild.setAsha_id(jsonobject.get(6).toString());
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
                objChild.setBreastfeeding(jsonobject.get(21).toString());
                objChild.setComplentary_Feeding(jsonobject.get(22).toString());
                objChild.setMonth_Complentary_Feeding(jsonobject.get(23).toString());
                objChild.setApp_ver(jsonobject.get(24).toString());
                objChild.setFile_id(jsonobject.get(25).toString());
                objChild.setObj_dt_tm(jsonobject.get(26).toString());
                objChild.setObj_imei(jsonobject.get(27).toString());
                objChild.setRch_stat(jsonobject.get(28).toString());
                objChild.setRch_ch_id(jsonobject.get(29).toString());
                objChild.setUpd_stat("1");
                childTrackingMedicalList.add(objChild);
            }
            insertChildTrackingMedical(childTrackingMedicalList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertChildTrackingMedical(final List<ChildMedical> childMedicalList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase().childMedicalDao().delete();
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
