package com.garreno.nhmwb.ebms.data.ui.frags;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SynchronizeDataUI extends Fragment {

    private HomeInterface inter;
    private ProgressDialog progressDialog;
    private String str_resp_status = null;
    private Context context;
    private CheckBox chUpAnc, chUpDelv;

    private void uploadANC() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW ANC Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWANCDao()
                        .dataUpload("0",
                                "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWANC> tasks) {
                super.onPostExecute(tasks);
                System.out.println("pWANC size() = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadDelivery();
                    } else {
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonObject payload;
                        payload = new JsonObject();
                        payload.addProperty("app_ver", tasks.get(i).getApp_ver());
                        payload.addProperty("file_id", tasks.get(i).getFile_id());
                        payload.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                        payload.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                        payload.addProperty("obj_imei", tasks.get(i).getObj_imei());
                        payload.addProperty("anc_vis_no", tasks.get(i).getAnc_visit_no());
                        payload.addProperty("mct_id", tasks.get(i).getMct_id());
                        payload.addProperty("sl_no", tasks.get(i).getSl_no_rch_reg());
                        payload.addProperty("pw_reg_dt", tasks.get(i).getPreg_reg_date());
                        payload.addProperty("pw_name", tasks.get(i).getMother_name());
                        payload.addProperty("anm_id", tasks.get(i).getAnm_id());
                        payload.addProperty("asha_id", tasks.get(i).getAsha_id());
                        payload.addProperty("lmp_dt", tasks.get(i).getLmp_date());
                        payload.addProperty("fin_yr_lmp", tasks.get(i).getFin_year());
                        payload.addProperty("edd_dt", tasks.get(i).getEdd_date());
                        payload.addProperty("anc_faci_type", tasks.get(i).getFaci_done());
                        payload.addProperty("anc_plc_nm", tasks.get(i).getFaci_place_name());
                        payload.addProperty("anc_plcnm_oth", "");
                        payload.addProperty("abort_yn", tasks.get(i).getAbortion());
                        payload.addProperty("abort_dt", tasks.get(i).getAbortion_date());
                        payload.addProperty("abort_type", tasks.get(i).getAbortion_type());
                        payload.addProperty("abort_faci", tasks.get(i).getAbortion_faci());
                        payload.addProperty("preg_week", tasks.get(i).getWeek_preg());
                        payload.addProperty("abortion_mtdh", tasks.get(i).getAbortion_mtdh());
                        payload.addProperty("is_pmsma_yn", tasks.get(i).getIs_pmsma_yn());
                        payload.addProperty("anc_date", tasks.get(i).getAnc_date());
                        payload.addProperty("pw_wgt", tasks.get(i).getWght_pw());
                        payload.addProperty("pw_bp_sys", tasks.get(i).getBp_sys());
                        payload.addProperty("pw_bp_dias", tasks.get(i).getBp_dia());
                        payload.addProperty("hb", tasks.get(i).getHb());
                        payload.addProperty("urine_test", tasks.get(i).getUrine_test());
                        payload.addProperty("urine_sugar", tasks.get(i).getUrine_sugar());
                        payload.addProperty("urine_alb", tasks.get(i).getUrine_albu());
                        payload.addProperty("blood_sugar", tasks.get(i).getBlood_sugar());
                        payload.addProperty("fasting", tasks.get(i).getFasting());
                        payload.addProperty("post_prandial", tasks.get(i).getPost_prandial());
                        payload.addProperty("ogtt", tasks.get(i).getOgtt());
                        payload.addProperty("ogtt_date", tasks.get(i).getOgtt_date());
                        payload.addProperty("tt_dose", tasks.get(i).getTt_dose());
                        payload.addProperty("tt_date", tasks.get(i).getTt_date());
                        System.out.println("no_folic_acid = " + tasks.get(i).getNo_folic_acid());
                        payload.addProperty("no_folic_acid", tasks.get(i).getNo_folic_acid());
                        payload.addProperty("no_ifa_tab", tasks.get(i).getNo_ifa_tab());
                        payload.addProperty("uterus_size", tasks.get(i).getSize_of_uterus());
                        payload.addProperty("foet_hrt_rate", tasks.get(i).getFoetal_heart_rate());
                        payload.addProperty("foet_pos", tasks.get(i).getFoetal_presen());
                        payload.addProperty("foet_mov", tasks.get(i).getFoetal_move());
                        payload.addProperty("high_risk", tasks.get(i).getSymp_high_risk());
                        payload.addProperty("high_risk_oth", tasks.get(i).getSymp_high_risk_oth());
                        payload.addProperty("ref_faci", tasks.get(i).getRef_faci());
                        payload.addProperty("ref_faci_name", tasks.get(i).getRef_faci_name());
                        payload.addProperty("ref_plc_nm", tasks.get(i).getRef_faci_place());
                        payload.addProperty("ref_plc_nm_name", tasks.get(i).getRef_faci_place_name());
                        payload.addProperty("ref_plc_nm_oth", tasks.get(i).getRef_faci_place_oth());
                        payload.addProperty("ref_dt", tasks.get(i).getRef_date());
                        payload.addProperty("mat_death_yn", tasks.get(i).getMatrnal_death());
                        payload.addProperty("death_dt", tasks.get(i).getDeath_date());
                        payload.addProperty("pbl_death_cause", tasks.get(i).getProb_cause_death());
                        payload.addProperty("pbl_death_cause_oth", tasks.get(i).getProb_cause_death_oth());
                        payload.addProperty("ppc_method", tasks.get(i).getPpc_method());
                        payload.addProperty("ppc_method_name", tasks.get(i).getPpc_method_name());
                        payload.addProperty("ppc_mdth_oth", tasks.get(i).getPpc_mdth_oth());
                        payload.addProperty("sid", tasks.get(i).getSid());
                        payload.addProperty("vill_code", tasks.get(i).getMdds_code());
                        System.out.println("BK = " + tasks.get(i).getBk_code());
                        payload.addProperty("cn_bk_code", tasks.get(i).getBk_code());
                        payload.addProperty("user_code", tasks.get(i).getUsr_cd());
                        System.out.println("ANC Json: " + payload.toString());
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(2, false)
                                .create(ApiInterface.class)
                                .callPwAncUpload("http://ebms.example/ebms/mobile/pw.ancUpload",
                                        payload.toString());
                        System.out.println("ANC URL: " + "http://ebms.example/ebms/mobile/" + "pw.ancUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                            call.cancel();
                                            try {
                                                updateUplodStatusANC("1", "0");
                                                uploadDelivery();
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
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        });
                    }
                }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpAnc.setChecked(true);
    }

    private void updateUplodStatusANC(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWANCDao()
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

    //--------- Delivery
    private void uploadDelivery() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Delivery Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWDeliveryDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> tasks) {
                super.onPostExecute(tasks);
                System.out.println("pWDelivery size() = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.",
                                Toast.LENGTH_SHORT).show();
                        uploadPNCmother();
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            JsonObject payload;
                            payload = new JsonObject();
                            payload.addProperty("app_ver", tasks.get(i).getApp_ver());
                            payload.addProperty("file_id", tasks.get(i).getFile_id());
                            payload.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                            payload.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                            payload.addProperty("obj_imei", tasks.get(i).getObj_imei());
                            payload.addProperty("mct_id", tasks.get(i).getMct_id());
                            payload.addProperty("sl_no", tasks.get(i).getSl_no());
                            payload.addProperty("preg_reg_dt", tasks.get(i).getPreg_reg_dt());
                            payload.addProperty("preg_mom_nm", tasks.get(i).getPw_name());
                            System.out.println("VAL_COVID_sync = " + tasks.get(i).getName_e());
                            payload.addProperty("last_anc_dt", tasks.get(i).getLast_anc_dt());
                            payload.addProperty("edd_dt", tasks.get(i).getEdd_dt());
                            payload.addProperty("anm_id", tasks.get(i).getAnm_id());
                            payload.addProperty("asha_id", tasks.get(i).getAsha_id());
                            payload.addProperty("delv_dt", tasks.get(i).getDelv_dt());
                            payload.addProperty("fin_yr_delv", tasks.get(i).getFin_yr_delv());
                            payload.addProperty("delv_tm", tasks.get(i).getDelv_tm());
                            payload.addProperty("delv_place", tasks.get(i).getDelv_place_id());
                            payload.addProperty("delv_loc", tasks.get(i).getDelv_loc());
                            payload.addProperty("delv_loc_oth", tasks.get(i).getDelv_loc_oth());
                            payload.addProperty("delv_conduct", tasks.get(i).getDelv_conduct_nm());
                            payload.addProperty("delv_conduct_oth", tasks.get(i).getDelv_conduct_oth());
                            payload.addProperty("delv_type", tasks.get(i).getDelv_type_nm());
                            payload.addProperty("delv_completion", tasks.get(i).getDelv_completion_id());
                            payload.addProperty("delv_completion_oth", tasks.get(i).getDelv_completion_oth());
                            payload.addProperty("delv_outcome", tasks.get(i).getDelv_outcome());
                            payload.addProperty("delv_lbirth", tasks.get(i).getDelv_lbirth());
                            payload.addProperty("delv_sbirth", tasks.get(i).getDelv_sbirth());
                            payload.addProperty("discharge_dt", tasks.get(i).getDischarge_dt());
                            payload.addProperty("discharge_tm", tasks.get(i).getDischarge_tm());
                            payload.addProperty("payment_recv_yn", tasks.get(i).getPayment_recv_yn());
                            payload.addProperty("payment_jsy_dt", tasks.get(i).getPayment_jsy_dt());
                            payload.addProperty("payment_chq_no", tasks.get(i).getPayment_chq_no());
                            payload.addProperty("sid", tasks.get(i).getSid());
                            payload.addProperty("cn_bk_code", tasks.get(i).getCn_bk_code());
                            payload.addProperty("user_code", tasks.get(i).getUsr_cd());
                            System.out.println("Delivery Json: " + payload.toString());
                            Call<ResponseBody> call = RetrofitClient
                                    .getClient(2, false)
                                    .create(ApiInterface.class)
                                    .callPwDeliveryUpload("http://ebms.example/ebms/mobile/pw.deliveryUploadCovid",
                                            payload.toString());
                            System.out.println("Delivery URL: " +
                                    "http://ebms.example/ebms/mobile/pw.deliveryUploadCovid");
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }
                                        try {
                                            if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {
                                                    updateUplodStatusDelivery("1", "0");
                                                    uploadPNCmother();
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
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpDelv.setChecked(true);
    }

    private void updateUplodStatusDelivery(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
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
}
