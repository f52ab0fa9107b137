package com.garreno.nhmwb.ebms.data.ui.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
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
 * Downloads pregnant-woman records stage by stage: PG2, then ANC, then delivery, then infant
 * details. Each stage fetches rows, replaces the matching local table and starts the next stage.
 */
public class DataDownloadService extends Service {

    private Context context;

    // notification id
    private int id = 10001;
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;

    int max = 0;

    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";

    /**
     * Parses the PG2 response, an array of arrays with at least 43 elements each, into entities
     * and hands them to insertPwPg2Vst.
     */
    private void getPwPg2PlaceData(String str) {

        try {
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
                pwpg2.setAnm_id(pwArray_child.get(24).toString());
                pwpg2.setAnm_name(pwArray_child.get(25).toString());
                pwpg2.setAsha_id(pwArray_child.get(26).toString());
                pwpg2.setAsha_name(pwArray_child.get(27).toString());
                pwpg2.setVill_code(pwArray_child.get(28).toString());
                pwpg2.setName_e(pwArray_child.get(29).toString());
                pwpg2.setPast_ill_na(pwArray_child.get(30).toString());
                pwpg2.setOther_ill(pwArray_child.get(31).toString());
                pwpg2.setPw2_usr_code(pwArray_child.get(32).toString());
                pwpg2.setObj_ins_dt(pwArray_child.get(33).toString());
                pwpg2.setObj_upd_dt(pwArray_child.get(34).toString());
                pwpg2.setApp_ver(pwArray_child.get(35).toString()  );
                pwpg2.setFile_id(pwArray_child.get(36).toString());
                pwpg2.setObj_dt_tm(pwArray_child.get(37).toString());
                pwpg2.setObj_imei(pwArray_child.get(38).toString());
                pwpg2.setRch_stat(pwArray_child.get(39).toString());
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
                // The table is emptied before the new rows go in, so local rows missing from the
                // response are lost. An empty JSON array "[]" therefore leaves the table empty.
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWPG2Dao().delete();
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
        RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwAncFetch("mobile/pw.ancInfo", str_sc_code, str_anm_code, str_migr_stat).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, or an exception while handling the response, ends the chain here.
                // Neither the next download nor stopDownloadService is called.
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        // The marker is compared ignoring case. Any other body is taken to be a
                        // JSON array of rows.
                        if (resp.equalsIgnoreCase("no_data")) {
                            Toast.makeText(getApplicationContext(), "No data found for PW ANC!", Toast.LENGTH_LONG).show();
                            // Call Next Service
                            getPwDeliveryData();
                        } else {
                            // The parser starts the next stage itself through insertPwANC, so
                            // getPwDeliveryData must not also be called here.
                            getPwANCPlaceData(resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        call.cancel();
                        Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    call.cancel();
                    Toast.makeText(getApplicationContext(), "No Data to Download!", Toast.LENGTH_LONG).show();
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
            JSONArray pwArray = new JSONArray(str);
            List<PWANC> places = new ArrayList<>();

            for (int i = 0; i < pwArray.length(); i++) {
                JSONArray pwArray_child = pwArray.getJSONArray(i);
                PWANC pwanc = new PWANC();

                pwanc.setAnc_visit_no(pwArray_child.get(0).toString());
                pwanc.setMct_id(pwArray_child.get(1).toString());
                pwanc.setSl_no_rch_reg(pwArray_child.get(2).toString());
                pwanc.setPreg_reg_date(pwArray_child.get(3).toString());
                pwanc.setMother_name(pwArray_child.get(4).toString());
                pwanc.setLmp_date(pwArray_child.get(5).toString());
                pwanc.setFin_year(pwArray_child.get(6).toString());
                pwanc.setEdd_date(pwArray_child.get(7).toString());
                pwanc.setFaci_done(pwArray_child.get(8).toString());
                pwanc.setFaci_place_name(pwArray_child.get(9).toString());
                pwanc.setFaci_place_name_other(pwArray_child.get(10).toString());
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
                pwanc.setOgtt(pwArray_child.get(27).toString());
                pwanc.setOgtt_date(pwArray_child.get(28).toString());
                pwanc.setPost_prandial(pwArray_child.get(29).toString());
                pwanc.setTt_dose(pwArray_child.get(30).toString());
                pwanc.setTt_date(pwArray_child.get(31).toString());
                pwanc.setNo_folic_acid(pwArray_child.get(32).toString());
                pwanc.setNo_ifa_tab(pwArray_child.get(33).toString());
                pwanc.setSize_of_uterus(pwArray_child.get(34).toString());
                pwanc.setFoetal_heart_rate(pwArray_child.get(35).toString());
                pwanc.setFoetal_presen(pwArray_child.get(36).toString());
                pwanc.setFoetal_move(pwArray_child.get(37).toString());
                pwanc.setSymp_high_risk(pwArray_child.get(38).toString());
                pwanc.setSymp_high_risk_oth(pwArray_child.get(39).toString());
                pwanc.setRef_faci(pwArray_child.get(40).toString());
                pwanc.setRef_faci_place(pwArray_child.get(41).toString());
                pwanc.setRef_faci_place_oth(pwArray_child.get(42).toString());
                pwanc.setRef_date(pwArray_child.get(43).toString());
                pwanc.setMatrnal_death(pwArray_child.get(44).toString());
                pwanc.setDeath_date(pwArray_child.get(45).toString());
                pwanc.setProb_cause_death(pwArray_child.get(46).toString());
                pwanc.setProb_cause_death_oth(pwArray_child.get(47).toString());
                pwanc.setSid(pwArray_child.get(48).toString());
                pwanc.setSc_nm_e(pwArray_child.get(49).toString());
                pwanc.setAnm_id(pwArray_child.get(50).toString());
                pwanc.setAnm_name(pwArray_child.get(51).toString());
                pwanc.setAsha_id(pwArray_child.get(52).toString());
                pwanc.setAsha_name(pwArray_child.get(53).toString());
                pwanc.setMdds_code(pwArray_child.get(54).toString());
                pwanc.setName_e(pwArray_child.get(55).toString());
                pwanc.setAnc_plcnm_oth(pwArray_child.get(56).toString());
                pwanc.setAbortion_mtdh(pwArray_child.get(57).toString());
                pwanc.setPpc_method(pwArray_child.get(58).toString());
                pwanc.setPpc_mdth_oth(pwArray_child.get(59).toString());
                pwanc.setRec_ins_dt(pwArray_child.get(60).toString());
                pwanc.setRec_upd_dt(pwArray_child.get(61).toString());
                pwanc.setApp_ver(pwArray_child.get(62).toString());
                pwanc.setFile_id(pwArray_child.get(63).toString());
                pwanc.setObj_dt_tm(pwArray_child.get(64).toString());
                pwanc.setObj_imei(pwArray_child.get(65).toString());
                pwanc.setRch_stat(pwArray_child.get(66).toString());

                pwanc.setUpd_stat("1");
                pwanc.setSave_stat("savecon");

                places.add(pwanc);
            }
            insertPwANC(places);

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(List<PWANC> pWANC) {
        class GetTasks extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWANCDao().delete();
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

        RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwDeliveryFetch("mobile/pw.deliveryInfo", str_sc_code, str_anm_code, str_migr_stat).enqueue(new Callback<String>() {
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
                            getPwDeliveryPlaceData(resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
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
            JSONArray pwArray = new JSONArray(str);
            List<PWDelivery> places = new ArrayList<>();

            for (int i = 0; i < pwArray.length(); i++) {
                JSONArray pwArray_child = pwArray.getJSONArray(i);
                PWDelivery pwdelivery = new PWDelivery();

                pwdelivery.setMct_id(pwArray_child.get(0).toString());
                pwdelivery.setSl_no(pwArray_child.get(1).toString());
                pwdelivery.setPreg_reg_dt(pwArray_child.get(2).toString());
                pwdelivery.setPw_name(pwArray_child.get(3).toString());
                pwdelivery.setLast_anc_dt(pwArray_child.get(4).toString());
                pwdelivery.setEdd_dt(pwArray_child.get(5).toString());
                pwdelivery.setAnm_id(pwArray_child.get(6).toString());
                pwdelivery.setAnm_name(pwArray_child.get(7).toString());
                pwdelivery.setAsha_id(pwArray_child.get(8).toString());
                pwdelivery.setAsha_name(pwArray_child.get(9).toString());
                pwdelivery.setVill_code(pwArray_child.get(10).toString());
                pwdelivery.setName_e(pwArray_child.get(11).toString());
                pwdelivery.setDelv_dt(pwArray_child.get(12).toString());
                pwdelivery.setFin_yr_delv(pwArray_child.get(13).toString());
                pwdelivery.setDelv_tm(pwArray_child.get(14).toString());
                pwdelivery.setDelv_place_id(pwArray_child.get(15).toString());
                pwdelivery.setDelv_loc(pwArray_child.get(16).toString());
                pwdelivery.setDelv_loc_oth(pwArray_child.get(17).toString());
                pwdelivery.setDelv_conduct_nm(pwArray_child.get(18).toString());
                pwdelivery.setDelv_conduct_oth(pwArray_child.get(19).toString());
                pwdelivery.setDelv_type_nm(pwArray_child.get(20).toString());
                pwdelivery.setDelv_completion_id(pwArray_child.get(21).toString());
                pwdelivery.setDelv_completion_oth(pwArray_child.get(22).toString());
                pwdelivery.setDelv_none(pwArray_child.get(23).toString());
                pwdelivery.setDelv_outcome(pwArray_child.get(24).toString());
                pwdelivery.setDelv_lbirth(pwArray_child.get(25).toString());
                pwdelivery.setDelv_sbirth(pwArray_child.get(26).toString());
                pwdelivery.setDischarge_dt(pwArray_child.get(27).toString());
                pwdelivery.setDischarge_tm(pwArray_child.get(28).toString());
                pwdelivery.setPayment_recv_yn(pwArray_child.get(29).toString());
                pwdelivery.setPayment_jsy_dt(pwArray_child.get(30).toString());
                pwdelivery.setPayment_chq_no(pwArray_child.get(31).toString());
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
                DataClient.getInstance(getApplicationContext()).getAppDatabase()
                        .pWDeliveryDao().delete();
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

}
