package com.garreno.nhmwb.ebms.data.ui.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Download chains for infant details, PNC mother and PNC child records: each one
 * fetches data from the server, parses it into entities, stores them in the local
 * database, and then moves on to the next download step.
 */
public class DataDownloadService extends Service {

    /**
     * Sent as given as query values to all three fetches. They are empty until assigned.
     */
    private String str_sc_code = "", str_anm_code = "", str_migr_stat = "";
    private Context context;
    int max = 0;
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Shared by every step's notify call.
     */
    private int id = 10001;


    private void getPWInfantDetailsData() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        // With indeterminate set to true, the bar animates and the max and progress values are
        // ignored.
        mBuilder.setContentTitle("Downloading Infant Details Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        // All steps post under the same id, so each step replaces the previous title in one
        // notification.
        mNotifyManager.notify(id, mBuilder.build());

        Call<String> call = RetrofitClient.getClient(2, false)
                .create(ApiInterface.class)
                .callPwInfantDetailsFetch("mobile/pw.infantdetailsInfo", str_sc_code, str_anm_code, str_migr_stat);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit returns a null body for a non-2xx response, so an HTTP error lands in
                // the else branch. That shows a toast and calls no further step, unlike onFailure,
                // which moves on.
                if (response != null && response.body() != null) {
                    try {
                        String str_data = response.body();
                        System.out.println("RESP  ="+ str_data);
                        // The "no_data" marker is matched case-insensitively. The infant table is
                        // left untouched, but names from child registration are still copied into
                        // it before PNC mother data is fetched.
                        if (str_data.equalsIgnoreCase("no_data")){
                            Toast.makeText(getApplicationContext(), "No data found for Infant Details!", Toast.LENGTH_LONG).show();
                            getRenameChildName();
                            getPWPNData();
                        }else
                        {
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
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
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
                pwInfantDetails.setMct_id(jsonObjData.get(1).toString());
                pwInfantDetails.setSl_no(jsonObjData.get(2).toString());
                pwInfantDetails.setPreg_reg_dt(jsonObjData.get(3).toString());
                pwInfantDetails.setInfant_no(jsonObjData.get(4).toString());
                pwInfantDetails.setDelv_dt(jsonObjData.get(5).toString());
                pwInfantDetails.setFin_yr_delv(jsonObjData.get(6).toString());
                pwInfantDetails.setInfant_term(jsonObjData.get(7).toString());
                pwInfantDetails.setPreg_mom_nm(jsonObjData.get(8).toString());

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
                pwInfantDetails.setAnm_id(jsonObjData.get(22).toString());
                pwInfantDetails.setAsha_id(jsonObjData.get(23).toString());
                pwInfantDetails.setSid(jsonObjData.get(24).toString());
                pwInfantDetails.setInfant_nm(jsonObjData.get(25).toString());
                System.out.println("SYNC inf == " + jsonObjData.get(25).toString());
                pwInfantDetails.setApp_ver(jsonObjData.get(26).toString());
                pwInfantDetails.setFile_id(jsonObjData.get(27).toString());
                pwInfantDetails.setObj_dt_tm(jsonObjData.get(28).toString());
                pwInfantDetails.setObj_imei(jsonObjData.get(29).toString());

                pwInfantDetails.setC_stat(jsonObjData.get(30).toString());
                pwInfantDetails.setM_stat(jsonObjData.get(31).toString());

                // Only an empty string becomes "-". A JSON null comes back from org.json as the
                // text "null" and is stored unchanged.
                if (jsonObjData.get(33).toString().equalsIgnoreCase("")){
                    pwInfantDetails.setRch_id("-");
                }else {
                    pwInfantDetails.setRch_id(jsonObjData.get(33).toString());
                }

                pwInfantDetails.setUpd_stat("1");

                pWInfantDetails.add(pwInfantDetails);

            }
            insertPwInfantDetails(pWInfantDetails);

        } catch (JSONException e) {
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
                // Each download replaces the whole table: all rows are deleted first and the fresh
                // list is inserted, so rows missing from the response are gone locally afterwards.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWInfantDetailsDao().delete();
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
            getRenameChildName();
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
                System.out.println("childReg size sync = "+ chReg.size());
                // An empty result leaves the infant detail rows unchanged.
                if (chReg.size() > 0) {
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

        Call<String> call = RetrofitClient.getClient(2, false)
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
                            getPwPNCPlaceData(str_data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }


                    }catch (Exception e){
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
            JSONArray jsonArray = new JSONArray(response);
            List<PWPNC> pWPNC = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {


                JSONArray jsonObjData = jsonArray.getJSONArray(i);
                PWPNC pwPNC = new PWPNC();

                pwPNC.setPnc_vis_no(jsonObjData.get(0).toString());
                pwPNC.setMct_id(jsonObjData.get(1).toString());
                pwPNC.setSl_no(jsonObjData.get(2).toString());
                pwPNC.setPreg_reg_dt(jsonObjData.get(3).toString());
                pwPNC.setFin_yr_delv(jsonObjData.get(4).toString());
                pwPNC.setDelv_dt(jsonObjData.get(5).toString());
                pwPNC.setPw_name(jsonObjData.get(6).toString());
                pwPNC.setSid(jsonObjData.get(7).toString());
                pwPNC.setSc_nm_e(jsonObjData.get(8).toString());
                pwPNC.setAnm_id(jsonObjData.get(9).toString());
                pwPNC.setAnm_name(jsonObjData.get(10).toString());
                pwPNC.setAsha_id(jsonObjData.get(11).toString());
                pwPNC.setAsha_name(jsonObjData.get(12).toString());


                pwPNC.setMdds_code(jsonObjData.get(13).toString());
                pwPNC.setName_e(jsonObjData.get(14).toString());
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
                pwPNC.setPnc_m_death(jsonObjData.get(26).toString());
                pwPNC.setDth_det(jsonObjData.get(27).toString());
                pwPNC.setPnc_m_death_pcause(jsonObjData.get(28).toString());
                pwPNC.setPnc_m_death_pcause_oth(jsonObjData.get(29).toString());
                pwPNC.setPnc_m_death_place(jsonObjData.get(30).toString());
                pwPNC.setPnc_remarks(jsonObjData.get(31).toString());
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
            insertPwPNC(pWPNC);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(List<PWPNC> pWPNC) {
        class SaveTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                // Same full replace as the infant details table: delete everything, then insert
                // the downloaded list.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPNCDao().delete();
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

        Call<String> call = RetrofitClient.getClient(2, false)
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
                            getPwPNCInfantPlaceData(str_data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    }catch (Exception e){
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
            JSONArray jsonArray = new JSONArray(response);
            List<PWPNCinfant> pWPNCinfant = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {


                JSONArray jsonObjData = jsonArray.getJSONArray(i);
                PWPNCinfant pwPNCinfant = new PWPNCinfant();


                pwPNCinfant.setSl_no(jsonObjData.get(0).toString());
                pwPNCinfant.setMct_id(jsonObjData.get(1).toString());
                pwPNCinfant.setRch_ch_id(jsonObjData.get(2).toString());
                pwPNCinfant.setMct_ch_id(jsonObjData.get(3).toString());
                pwPNCinfant.setPreg_reg_dt(jsonObjData.get(4).toString());
                pwPNCinfant.setFin_yr_delv(jsonObjData.get(5).toString());
                pwPNCinfant.setDelv_dt(jsonObjData.get(6).toString());

                pwPNCinfant.setPw_name(jsonObjData.get(7).toString());
                pwPNCinfant.setSid(jsonObjData.get(8).toString());
                pwPNCinfant.setSc_nm_e(jsonObjData.get(9).toString());

                pwPNCinfant.setAnm_id(jsonObjData.get(10).toString());
                pwPNCinfant.setAnm_name(jsonObjData.get(11).toString());
                pwPNCinfant.setAsha_id(jsonObjData.get(12).toString());
                pwPNCinfant.setAsha_name(jsonObjData.get(13).toString());

                pwPNCinfant.setPp_id(jsonObjData.get(14).toString());
                pwPNCinfant.setPnc_dt(jsonObjData.get(15).toString());
                pwPNCinfant.setWgt_kg(jsonObjData.get(16).toString());

                pwPNCinfant.setInf_dang_sgn(jsonObjData.get(17).toString());
                pwPNCinfant.setInf_dang_sgn_oth(jsonObjData.get(18).toString());
                pwPNCinfant.setRef_faci(jsonObjData.get(19).toString());
                pwPNCinfant.setRef_faci_oth(jsonObjData.get(20).toString());
                pwPNCinfant.setPnc_ref_place(jsonObjData.get(21).toString());
                pwPNCinfant.setInf_dth(jsonObjData.get(22).toString());
                pwPNCinfant.setDth_det(jsonObjData.get(23).toString());
                pwPNCinfant.setInf_dth_dt(jsonObjData.get(24).toString());
                pwPNCinfant.setInf_dth_cs(jsonObjData.get(25).toString());
                pwPNCinfant.setInf_dth_cs_oth(jsonObjData.get(26).toString());

                pwPNCinfant.setPlace_dth(jsonObjData.get(27).toString());
                pwPNCinfant.setPnc_remarks(jsonObjData.get(28).toString());
                pwPNCinfant.setMdds_code(jsonObjData.get(29).toString());
                pwPNCinfant.setName_e(jsonObjData.get(30).toString());

                pwPNCinfant.setInf_feaver(jsonObjData.get(31).toString());

                pwPNCinfant.setApp_ver(jsonObjData.get(32).toString());
                pwPNCinfant.setFile_id(jsonObjData.get(33).toString());
                pwPNCinfant.setObj_dt_tm(jsonObjData.get(34).toString());
                pwPNCinfant.setObj_imei(jsonObjData.get(35).toString());

                pwPNCinfant.setRch_stat(jsonObjData.get(36).toString());
                pwPNCinfant.setRch_id(jsonObjData.get(37).toString());

                pwPNCinfant.setUpd_stat("1");


                pWPNCinfant.add(pwPNCinfant);

            }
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
                // Full replace again: delete all PNC child rows, then insert the downloaded list.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPNCinfantDao().delete();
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

}
