package com.garreno.nhmwb.ebms.data.ui.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service that sends locally stored PW records to the server in stages: PG2, ANC, delivery, then
 * PNC mother. Each row becomes one JSON POST, and the current stage is shown in a single
 * notification.
 */
public class DataDownloadService extends Service {

    private Context context;
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    private String str_resp_status = null;
    int max = 0;
    /**
     * Every stage posts under this same id, so each stage title replaces the previous one instead
     * of adding a new notification.
     */
    private int id = 10001;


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
                        jsonObj.addProperty("mct_id", tasks.get(i).getMct_id());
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
                        jsonObj.addProperty("expt_faclty_del", tasks.get(i).getExp_faci_delv());
                        jsonObj.addProperty("place_nm", tasks.get(i).getPlace_name());
                        jsonObj.addProperty("vdr_rpr_test_dnd", tasks.get(i).getVdrl_rpr_test());
                        jsonObj.addProperty("vdr_rpr_test_dt", tasks.get(i).getVdrl_rpr_test_dt());
                        jsonObj.addProperty("vdr_rpr_test_result", tasks.get(i).getVdrl_rpr_test_res());
                        jsonObj.addProperty("hiv_scrn_test_dnd", tasks.get(i).getHiv_scrn_test());
                        jsonObj.addProperty("hiv_scrn_test_dt", tasks.get(i).getHiv_scrn_test_dt());
                        jsonObj.addProperty("hiv_scrn_test_result", tasks.get(i).getHiv_scrn_test_res());
                        jsonObj.addProperty("user_code", tasks.get(i).getPw2_usr_code());
                        jsonObj.addProperty("sid", tasks.get(i).getSid());

                        System.out.println("pg2 Json: " + jsonObj.toString());

                        String upload_link = "https://upload-host.example/ebms/mobile/pw.pg2Upload";
                        // A new call is built for every record, so N pending rows produce N
                        // separate requests.
                        Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwPg2Upload(upload_link, jsonObj.toString());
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
                                        // this catch leaves the value an earlier response set, or
                                        // null before any response has set it. A null then throws
                                        // in the check below, and that catch swallows it.
                                        str_resp_status = object.getString("status");

                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                    }

                                    try {
                                        // The status comparison ignores case. Any other status
                                        // leaves the row's upload status as it was.
                                        if (str_resp_status.equalsIgnoreCase("done")) {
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
                                // Each PG2 record whose call fails starts uploadANC again. One run
                                // with several failures therefore starts the ANC stage several
                                // times, on top of the start in uploadPG2 itself.
                                call.cancel();
                                uploadANC();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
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
                DataClient.getInstance(getApplicationContext()).getAppDatabase().pWPG2Dao().updateUplodStatus(upd_stat1, upd_stat2);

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
     * Starts the ANC stage: reads pending ANC rows, posts each one, and hands over to the delivery
     * stage.
     */
    private void uploadANC() {
        System.out.println("3. uploadANC.........");

        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);

        mBuilder.setContentTitle("Uploading PW ANC Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);

        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                List<PWANC> taskList = DataClient.getInstance(getApplicationContext()).getAppDatabase().pWANCDao().dataUpload("0", "savecon");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWANC> tasks) {
                super.onPostExecute(tasks);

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
                        jsonObj.addProperty("anc_vis_no", tasks.get(i).getAnc_visit_no());
                        jsonObj.addProperty("mct_id", tasks.get(i).getMct_id());
                        jsonObj.addProperty("sl_no", tasks.get(i).getSl_no_rch_reg());
                        jsonObj.addProperty("pw_reg_dt", tasks.get(i).getPreg_reg_date());
                        jsonObj.addProperty("pw_name", tasks.get(i).getMother_name());
                        jsonObj.addProperty("anm_id", tasks.get(i).getAnm_id());
                        jsonObj.addProperty("asha_id", tasks.get(i).getAsha_id());
                        jsonObj.addProperty("lmp_dt", tasks.get(i).getLmp_date());
                        jsonObj.addProperty("fin_yr_lmp", tasks.get(i).getFin_year());
                        jsonObj.addProperty("edd_dt", tasks.get(i).getEdd_date());
                        jsonObj.addProperty("anc_faci_type", tasks.get(i).getFaci_done());
                        jsonObj.addProperty("anc_plc_nm", tasks.get(i).getFaci_place_name());
                        // anc_plcnm_oth is always sent as an empty string, whatever the row holds.
                        jsonObj.addProperty("anc_plcnm_oth", "");
                        jsonObj.addProperty("abort_yn", tasks.get(i).getAbortion());
                        jsonObj.addProperty("abort_dt", tasks.get(i).getAbortion_date());
                        jsonObj.addProperty("abort_type", tasks.get(i).getAbortion_type());
                        jsonObj.addProperty("abort_faci", tasks.get(i).getAbortion_faci());
                        jsonObj.addProperty("preg_week", tasks.get(i).getWeek_preg());
                        jsonObj.addProperty("abortion_mtdh", tasks.get(i).getAbortion_mtdh());
                        jsonObj.addProperty("is_pmsma_yn", tasks.get(i).getIs_pmsma_yn());
                        jsonObj.addProperty("anc_date", tasks.get(i).getAnc_date());
                        jsonObj.addProperty("pw_wgt", tasks.get(i).getWght_pw());
                        jsonObj.addProperty("pw_bp_sys", tasks.get(i).getBp_sys());
                        jsonObj.addProperty("pw_bp_dias", tasks.get(i).getBp_dia());
                        jsonObj.addProperty("hb", tasks.get(i).getHb());
                        jsonObj.addProperty("urine_test", tasks.get(i).getUrine_test());
                        jsonObj.addProperty("urine_sugar", tasks.get(i).getUrine_sugar());
                        jsonObj.addProperty("urine_alb", tasks.get(i).getUrine_albu());
                        jsonObj.addProperty("blood_sugar", tasks.get(i).getBlood_sugar());
                        jsonObj.addProperty("fasting", tasks.get(i).getFasting());
                        jsonObj.addProperty("post_prandial", tasks.get(i).getPost_prandial());
                        jsonObj.addProperty("ogtt", tasks.get(i).getOgtt());
                        jsonObj.addProperty("ogtt_date", tasks.get(i).getOgtt_date());
                        jsonObj.addProperty("tt_dose", tasks.get(i).getTt_dose());
                        jsonObj.addProperty("tt_date", tasks.get(i).getTt_date());
                        System.out.println("no_folic_acid = " + tasks.get(i).getNo_folic_acid());
                        jsonObj.addProperty("no_folic_acid", tasks.get(i).getNo_folic_acid());
                        jsonObj.addProperty("no_ifa_tab", tasks.get(i).getNo_ifa_tab());
                        jsonObj.addProperty("uterus_size", tasks.get(i).getSize_of_uterus());
                        jsonObj.addProperty("foet_hrt_rate", tasks.get(i).getFoetal_heart_rate());
                        jsonObj.addProperty("foet_pos", tasks.get(i).getFoetal_presen());
                        jsonObj.addProperty("foet_mov", tasks.get(i).getFoetal_move());
                        jsonObj.addProperty("high_risk", tasks.get(i).getSymp_high_risk());
                        jsonObj.addProperty("high_risk_oth", tasks.get(i).getSymp_high_risk_oth());
                        jsonObj.addProperty("ref_faci", tasks.get(i).getRef_faci());
                        jsonObj.addProperty("ref_faci_name", tasks.get(i).getRef_faci_name());
                        jsonObj.addProperty("ref_plc_nm", tasks.get(i).getRef_faci_place());
                        jsonObj.addProperty("ref_plc_nm_name", tasks.get(i).getRef_faci_place_name());
                        jsonObj.addProperty("ref_plc_nm_oth", tasks.get(i).getRef_faci_place_oth());
                        jsonObj.addProperty("ref_dt", tasks.get(i).getRef_date());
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

                        String upload_link = "https://upload-host.example/ebms/mobile/pw.ancUpload";
                        Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwAncUpload(upload_link, jsonObj.toString());
                        System.out.println("ANC URL: " + upload_link);

                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {

                                    try {
                                        JSONObject object = new JSONObject(response.body().string());
                                        // Shares the str_resp_status field with the PG2 and
                                        // delivery callbacks. A failed parse leaves whichever
                                        // value was set last.
                                        str_resp_status = object.getString("status");

                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                    }

                                    try {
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
                                // Each failed ANC record starts uploadDelivery again, in addition
                                // to the start at the end of uploadANC.
                                call.cancel();
                                uploadDelivery();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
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
        mBuilder.setContentInfo("")
                .setProgress(0, 0, false);

        mBuilder.setContentTitle("Uploading Delivery Data. Please Wait...")
                .setContentText("")
                .setProgress(max, 0, true);

        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> taskList = DataClient.getInstance(getApplicationContext()).getAppDatabase().pWDeliveryDao().dataUpload("0");

                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> tasks) {
                super.onPostExecute(tasks);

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
                        jsonObj.addProperty("sl_no", tasks.get(i).getSl_no());
                        jsonObj.addProperty("preg_reg_dt", tasks.get(i).getPreg_reg_dt());
                        jsonObj.addProperty("preg_mom_nm", tasks.get(i).getPw_name());
                        jsonObj.addProperty("last_anc_dt", tasks.get(i).getLast_anc_dt());
                        jsonObj.addProperty("edd_dt", tasks.get(i).getEdd_dt());
                        jsonObj.addProperty("anm_id", tasks.get(i).getAnm_id());
                        jsonObj.addProperty("asha_id", tasks.get(i).getAsha_id());
                        jsonObj.addProperty("delv_dt", tasks.get(i).getDelv_dt());
                        jsonObj.addProperty("fin_yr_delv", tasks.get(i).getFin_yr_delv());
                        jsonObj.addProperty("delv_tm", tasks.get(i).getDelv_tm());
                        jsonObj.addProperty("delv_place", tasks.get(i).getDelv_place_id());
                        jsonObj.addProperty("delv_loc", tasks.get(i).getDelv_loc());
                        jsonObj.addProperty("delv_loc_oth", tasks.get(i).getDelv_loc_oth());
                        jsonObj.addProperty("delv_conduct", tasks.get(i).getDelv_conduct_nm());
                        jsonObj.addProperty("delv_conduct_oth", tasks.get(i).getDelv_conduct_oth());
                        jsonObj.addProperty("delv_type", tasks.get(i).getDelv_type_nm());
                        jsonObj.addProperty("delv_completion", tasks.get(i).getDelv_completion_id());
                        jsonObj.addProperty("delv_completion_oth", tasks.get(i).getDelv_completion_oth());
                        jsonObj.addProperty("delv_outcome", tasks.get(i).getDelv_outcome());
                        jsonObj.addProperty("delv_lbirth", tasks.get(i).getDelv_lbirth());
                        jsonObj.addProperty("delv_sbirth", tasks.get(i).getDelv_sbirth());
                        jsonObj.addProperty("discharge_dt", tasks.get(i).getDischarge_dt());
                        jsonObj.addProperty("discharge_tm", tasks.get(i).getDischarge_tm());
                        jsonObj.addProperty("payment_recv_yn", tasks.get(i).getPayment_recv_yn());
                        jsonObj.addProperty("payment_jsy_dt", tasks.get(i).getPayment_jsy_dt());
                        jsonObj.addProperty("payment_chq_no", tasks.get(i).getPayment_chq_no());
                        jsonObj.addProperty("sid", tasks.get(i).getSid());
                        jsonObj.addProperty("cn_bk_code", tasks.get(i).getCn_bk_code());
                        jsonObj.addProperty("user_code", tasks.get(i).getUsr_cd());

                        System.out.println("Delivery Json: " + jsonObj.toString());

                        String upload_link = "https://upload-host.example/ebms/mobile/pw.deliveryUpload";
                        Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwDeliveryUpload(upload_link, jsonObj.toString());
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
                                    }

                                    try {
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
                                // Each failed delivery record starts uploadPNCmother again, in
                                // addition to the start at the end of this method.
                                call.cancel();
                                uploadPNCmother();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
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

}
