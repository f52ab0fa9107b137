package com.garreno.nhmwb.ebms.data.ui.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service that downloads records for one set of filter values in a fixed chain: eligible couple
 * registrations, then eligible couple visits, then PW PG1, then PW PG2, then ANC. Each stage
 * replaces its local table and then starts the next stage.
 */
public class  DataDownloadService extends Service {
    private Context context;
    /**
     * The same three filter values are sent unchanged to every endpoint in the chain.
     */
    private String str_sc_code="", str_anm_code="", str_migr_stat="";
    int max = 0;
    /**
     * Every stage posts under this one id, so each stage's status replaces the previous one in the
     * same notification.
     */
    private int id = 10001;
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;

    /**
     * Each row must be a JSON array with at least 70 entries, because index 69 is read. A shorter
     * row or a malformed body throws JSONException. That ends the chain here: nothing is stored
     * and no later stage starts.
     */
    private void getEcRegPlaceData(String response) {
        try {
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
                ec_reg.setMct_id(each_row.get(8).toString());
                ec_reg.setMct_disp_id(each_row.get(9).toString());
                ec_reg.setMct_id_yr(each_row.get(10).toString());
                ec_reg.setSrl_no(each_row.get(11).toString());
                ec_reg.setAnm_id(each_row.get(12).toString());
                ec_reg.setAsha_id(each_row.get(13).toString());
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
                ec_reg.setWhos_mob(each_row.get(30).toString());
                ec_reg.setMob_no(each_row.get(31).toString());
                ec_reg.setReg_dt(each_row.get(32).toString());
                ec_reg.setFin_yr(each_row.get(33).toString());
                ec_reg.setCur_age_yr(each_row.get(34).toString());
                ec_reg.setAge_mrg(each_row.get(35).toString());
                ec_reg.setHus_cur_age_yr(each_row.get(36).toString());
                ec_reg.setHus_age_mrg(each_row.get(37).toString());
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

                ecRegData.add(ec_reg);
            }
            // An empty response array still reaches this call. The local table is then cleared and
            // left empty.
            insertEcReg(ecRegData);
        } catch (JSONException e) {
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
        mBuilder.setContentTitle("Downloading Eligible Couple Visit Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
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
                            call.cancel();
                        }
                    } catch (Exception e) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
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
            JSONArray resp_arr = new JSONArray(response);
            List<EcVisit> ecVstData = new ArrayList<>();
            System.out.println("resp len = "+resp_arr.length());
            for (int i = 0; i < resp_arr.length(); i++) {
                JSONArray each_row = resp_arr.getJSONArray(i);
                EcVisit ec_vst = new EcVisit();
                ec_vst.setMct_id(each_row.get(0).toString());
                ec_vst.setName_wom(each_row.get(1).toString());
                ec_vst.setCur_age_yr(each_row.get(2).toString());
                ec_vst.setFin_yr(each_row.get(3).toString());
                ec_vst.setReg_dt(each_row.get(4).toString());
                ec_vst.setMdds_code(each_row.get(5).toString());
                ec_vst.setName_e(each_row.get(6).toString());
                ec_vst.setAnm_id(each_row.get(7).toString());
                ec_vst.setAnm_nm(each_row.get(8).toString());
                ec_vst.setAsha_id(each_row.get(9).toString());
                ec_vst.setAsha_nm(each_row.get(10).toString());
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
                ec_vst.setFile_id(each_row.get(21).toString());
                ec_vst.setObj_dt_tm(each_row.get(22).toString());
                ec_vst.setObj_imei(each_row.get(23).toString());
                // Indexes 25 and 26 are not read.
                ec_vst.setRch_stat(each_row.get(24).toString());
                // Every downloaded visit gets this fixed value instead of a value from the server.
                ec_vst.setUpd_stat("1");
                ec_vst.setRch_id(each_row.get(27).toString());
                ecVstData.add(ec_vst);
            }
            insertEcVst(ecVstData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertEcVst(List<EcVisit> ecVstData) {
        class insertEcVst extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                // Delete before insert, so the visit table holds only this download's rows.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .ecVisitDao()
                        .delete();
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
        mBuilder.setContentTitle("Downloading PW PG1 Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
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
                            getPwPg1PlaceData(resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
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
            JSONArray resp_arr = new JSONArray(response);
            List<PWPG1> pwpg1Data = new ArrayList<>();
            for (int i = 0; i < resp_arr.length(); i++) {
                JSONArray each_row = resp_arr.getJSONArray(i);
                PWPG1 pg1_rec = new PWPG1();
                pg1_rec.setLst_vst_date(each_row.get(0).toString());
                pg1_rec.setMct_id(each_row.get(1).toString());
                pg1_rec.setSl_no_rch_reg(each_row.get(2).toString());
                pg1_rec.setHelth_prov_name_id(each_row.get(3).toString());
                pg1_rec.setAsha_name_id(each_row.get(4).toString());
                pg1_rec.setPreg_reg_date(each_row.get(5).toString());
                pg1_rec.setPw_name(each_row.get(6).toString());
                pg1_rec.setHus_name(each_row.get(7).toString());
                pg1_rec.setSt_code(each_row.get(8).toString());
                pg1_rec.setSt_name(each_row.get(9).toString());
                pg1_rec.setDt_code(each_row.get(10).toString());
                pg1_rec.setDt_name(each_row.get(11).toString());
                pg1_rec.setLebel(each_row.get(12).toString());
                pg1_rec.setBk_code(each_row.get(13).toString());
                pg1_rec.setBk_name(each_row.get(14).toString());
                pg1_rec.setVl_code(each_row.get(15).toString());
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
                pg1_rec.setSc_code(each_row.get(29).toString());
                pg1_rec.setSc_name(each_row.get(30).toString());
                pg1_rec.setMdds_code(each_row.get(31).toString());
                pg1_rec.setName_e(each_row.get(32).toString());
                pg1_rec.setAnm_id(each_row.get(33).toString());
                pg1_rec.setAnm_name(each_row.get(34).toString());
                pg1_rec.setAsha_id(each_row.get(35).toString());
                pg1_rec.setAsha_name(each_row.get(36).toString());
                pg1_rec.setFin_year(each_row.get(37).toString());
                pg1_rec.setPw_ht(each_row.get(38).toString());
                pg1_rec.setUsr_cd(each_row.get(39).toString());
                pg1_rec.setObj_ins_dt(each_row.get(40).toString());
                pg1_rec.setObj_upd_dt(each_row.get(41).toString());
                pg1_rec.setApp_ver(each_row.get(42).toString());
                pg1_rec.setFile_id(each_row.get(43).toString());
                pg1_rec.setObj_dt_tm(each_row.get(44).toString());
                pg1_rec.setObj_imei(each_row.get(45).toString());
                pg1_rec.setRch_stat(each_row.get(46).toString());
                pg1_rec.setRch_id(each_row.get(47).toString());
                // Both status fields are fixed for every downloaded row rather than taken from the
                // response.
                pg1_rec.setUpd_stat("1");
                pg1_rec.setSave_stat("savecon");
                pwpg1Data.add(pg1_rec);
            }
            insertPwPg1Vst(pwpg1Data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> pWPG1) {
        class insertPwPg1Vst extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                // Delete before insert, so the PG1 table mirrors this download only. An empty
                // array leaves it empty.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPG1Dao()
                        .delete();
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
        ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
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
                            getPwPg2PlaceData(resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(),"No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    Toast.makeText(getApplicationContext(),"No data found for PW PG2!", Toast.LENGTH_LONG).show();
                    getPwANCData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
