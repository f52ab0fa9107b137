package com.garreno.nhmwb.ebms.data.ui.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataDownloadService extends Service {

    private Context context;
    private String str_resp_status = null;

    NotificationCompat.Builder mBuilder;

    int max = 0;
    NotificationManager mNotifyManager;
    private int id = 10001;


    private void updateUplodStatusDelivery(String upd_stat1, String upd_stat2) {

        class GetTasks extends AsyncTask<Context, Void, Void> {


            @Override
            protected Void doInBackground(Context... ctx) {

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


    private void uploadPNCmother() {

        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading PNC Mother Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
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

                System.out.println("pWPNC size() = " + mobile_data.size());
                try {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("app_ver", mobile_data.get(i).getApp_ver());
                        jsonObject.addProperty("file_id", mobile_data.get(i).getFile_id());
                        jsonObject.addProperty("obj_dt", mobile_data.get(i).getObj_dt_tm().substring(0, 10));
                        jsonObject.addProperty("obj_time", mobile_data.get(i).getObj_dt_tm().substring(11, mobile_data.get(i).getObj_dt_tm().toString().length()));
                        jsonObject.addProperty("obj_imei", mobile_data.get(i).getObj_imei());
                        jsonObject.addProperty("mct_id", mobile_data.get(i).getMct_id());
                        jsonObject.addProperty("sl_no", mobile_data.get(i).getSl_no());
                        jsonObject.addProperty("preg_reg_dt", mobile_data.get(i).getPreg_reg_dt());
                        jsonObject.addProperty("fin_yr_delv", mobile_data.get(i).getFin_yr_delv());
                        jsonObject.addProperty("delv_dt", mobile_data.get(i).getDelv_dt());
                        jsonObject.addProperty("fin_yr_delv", mobile_data.get(i).getFin_yr_delv());
                        jsonObject.addProperty("anm_id", mobile_data.get(i).getAnm_id());
                        jsonObject.addProperty("asha_id", mobile_data.get(i).getAsha_id());
                        jsonObject.addProperty("pnc_period", mobile_data.get(i).getPp_id());
                        jsonObject.addProperty("pnc_dt", mobile_data.get(i).getPnc_dt());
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
                        jsonObject.addProperty("pnc_m_death_dt", mobile_data.get(i).getDth_det());
                        jsonObject.addProperty("pnc_m_death_pcause", mobile_data.get(i).getPnc_m_death_pcause());
                        jsonObject.addProperty("pnc_m_death_pcause_oth", mobile_data.get(i).getPnc_m_death_pcause_oth());
                        jsonObject.addProperty("pnc_m_death_place", mobile_data.get(i).getPnc_m_death_place());
                        jsonObject.addProperty("pnc_remarks", mobile_data.get(i).getPnc_remarks());
                        jsonObject.addProperty("sid", mobile_data.get(i).getSid());
                        jsonObject.addProperty("vill_code", mobile_data.get(i).getMdds_code());
                        jsonObject.addProperty("cn_bk_code", mobile_data.get(i).getCn_bk_code());
                        jsonObject.addProperty("user_code", mobile_data.get(i).getUsr_cd());

                        System.out.println("PNC mother Json: " + jsonObject.toString());
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(2, false)
                                .create(ApiInterface.class)
                                .callPwPncUpload("http://ebms-host.example/ebms/mobile/pw.pncUpload", jsonObject.toString());
                        System.out.println("PNC Mother URL: http://ebms-host.example/ebms/mobile/pw.pncUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception err1) {
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try{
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
                                call.cancel();
                                uploadPNCchild();
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();


        if (isNetworkAvailable(getApplicationContext())) {
            uploadPNCchild();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }


    private void updateUplodStatusPNCmother(String upd_stat1, String upd_stat2) {

        class GetTasks extends AsyncTask<Context, Void, Void> {


            @Override
            protected Void doInBackground(Context... ctx) {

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
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading PNC Child Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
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
                        jsonObject.addProperty("mct_ch_id", mobile_data.get(i).getMct_ch_id());
                        jsonObject.addProperty("sl_no", mobile_data.get(i).getSl_no());
                        jsonObject.addProperty("anm_id", mobile_data.get(i).getAnm_id());
                        jsonObject.addProperty("asha_id", mobile_data.get(i).getAsha_id());
                        jsonObject.addProperty("pnc_period", mobile_data.get(i).getPp_id());
                        jsonObject.addProperty("pnc_dt", mobile_data.get(i).getPnc_dt());
                        jsonObject.addProperty("wgt_kg", mobile_data.get(i).getWgt_kg());
                        jsonObject.addProperty("inf_feaver", mobile_data.get(i).getInf_feaver());
                        jsonObject.addProperty("inf_dang_sgn", mobile_data.get(i).getInf_dang_sgn());
                        jsonObject.addProperty("inf_dang_sgn_oth", mobile_data.get(i).getInf_dang_sgn_oth());
                        jsonObject.addProperty("pnc_ref_faci", mobile_data.get(i).getRef_faci());
                        jsonObject.addProperty("pnc_ref_place", mobile_data.get(i).getPnc_ref_place());
                        jsonObject.addProperty("pnc_ref_place_oth", mobile_data.get(i).getRef_faci_oth());
                        jsonObject.addProperty("inf_dth", mobile_data.get(i).getInf_dth());
                        jsonObject.addProperty("dth_dt", mobile_data.get(i).getInf_dth_dt());
                        jsonObject.addProperty("dth_cs", mobile_data.get(i).getInf_dth_cs());
                        jsonObject.addProperty("dth_cs_oth", mobile_data.get(i).getInf_dth_cs_oth());
                        jsonObject.addProperty("dth_plc", mobile_data.get(i).getPlace_dth());
                        jsonObject.addProperty("pnc_remarks", mobile_data.get(i).getPnc_remarks());
                        jsonObject.addProperty("sid", mobile_data.get(i).getSid());
                        jsonObject.addProperty("vlcode", mobile_data.get(i).getMdds_code());
                        jsonObject.addProperty("cn_bk_code", mobile_data.get(i).getCn_bk_code());
                        jsonObject.addProperty("user_code", mobile_data.get(i).getUsr_cd());

                        System.out.println("PNC infant Json: " + jsonObject.toString());
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(2, false)
                                .create(ApiInterface.class)
                                .callPwPncInfantUpload("http://ebms-host.example/ebms/mobile/pw.pncInfantUpload", jsonObject.toString());
                        System.out.println("PNC infant URL: http://ebms-host.example/ebms/mobile/pw.pncInfantUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception err1) {
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try{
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
                                call.cancel();
                                uploadChildRegis();
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();


        if (isNetworkAvailable(getApplicationContext())) {
            uploadChildRegis();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }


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
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Registration Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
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

                System.out.println("childReg size() = " + mobile_data.size());
                try {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("app_ver", mobile_data.get(i).getApp_ver());
                        jsonObject.addProperty("file_id", mobile_data.get(i).getFile_id());
                        jsonObject.addProperty("obj_dt", mobile_data.get(i).getObj_dt_tm().substring(0, 10));
                        jsonObject.addProperty("obj_time", mobile_data.get(i).getObj_dt_tm().substring(11, mobile_data.get(i).getObj_dt_tm().toString().length()));
                        jsonObject.addProperty("obj_imei", mobile_data.get(i).getObj_imei());
                        jsonObject.addProperty("mct_ch_id", mobile_data.get(i).getMct_ch_id());
                        jsonObject.addProperty("mct_ch_reg", mobile_data.get(i).getMct_ch_reg());
                        jsonObject.addProperty("mct_ch_reg_dt", mobile_data.get(i).getMct_ch_reg_dt());
                        jsonObject.addProperty("fin_yr_delv", mobile_data.get(i).getFin_yr_delv());
                        jsonObject.addProperty("infant_name", mobile_data.get(i).getInfant_name());
                        jsonObject.addProperty("infant_sex", mobile_data.get(i).getInfant_sex());
                        jsonObject.addProperty("infant_mom_nm", mobile_data.get(i).getName_wom());
                        jsonObject.addProperty("infant_father_nm", mobile_data.get(i).getName_husb());
                        jsonObject.addProperty("infant_ref_mob", mobile_data.get(i).getInfant_ref_mob());
                        jsonObject.addProperty("infant_mob", mobile_data.get(i).getInfant_mob());
                        jsonObject.addProperty("mct_id", mobile_data.get(i).getMct_id());
                        jsonObject.addProperty("infant_add", mobile_data.get(i).getM_add());
                        jsonObject.addProperty("infant_brth_cerif", mobile_data.get(i).getInfant_brth_cerif());
                        jsonObject.addProperty("infant_wght_kg", mobile_data.get(i).getInfant_wght_kg());
                        jsonObject.addProperty("delv_place", mobile_data.get(i).getFacil_name());
                        jsonObject.addProperty("delv_loc", mobile_data.get(i).getHlthfaci());
                        jsonObject.addProperty("infant_religion", mobile_data.get(i).getInfant_religion());
                        jsonObject.addProperty("infant_caste", mobile_data.get(i).getInfant_caste());
                        jsonObject.addProperty("anm_id", mobile_data.get(i).getAnm_id());
                        jsonObject.addProperty("asha_id", mobile_data.get(i).getAsha_id());
                        jsonObject.addProperty("infant_enrl_no", mobile_data.get(i).getInfant_enrl_no());
                        jsonObject.addProperty("infant_aadhaar_no", mobile_data.get(i).getInfant_aadhaar_no());
                        jsonObject.addProperty("sid", mobile_data.get(i).getSid());
                        jsonObject.addProperty("vill_code", mobile_data.get(i).getMdds_code());
                        jsonObject.addProperty("cn_bk_code", mobile_data.get(i).getCn_bk_code());
                        jsonObject.addProperty("user_code", mobile_data.get(i).getUser_code());

                        System.out.println("Child Reg Json: " + jsonObject.toString());
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(2, false)
                                .create(ApiInterface.class)
                                .callChildRegUpload("http://ebms-host.example/ebms/mobile/ch.childRegUpload", jsonObject.toString());
                        System.out.println("Child Registration URL: http://ebms-host.example/ebms/mobile/ch.childRegUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception err1) {
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();
                                            try{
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
                                call.cancel();
                                getChildId();
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();


        if (isNetworkAvailable(getApplicationContext())) {
            getChildId();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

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
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Tracking Data. Please Wait...")
                .setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {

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

                System.out.println("child id size = " + mobile_data.size());
                if (mobile_data.size() > 0) {
                    for (int i = 0; i < mobile_data.size(); i++) {
                        System.out.println("child id = " + mobile_data.get(i).getMct_ch_id());
                        uploadChildTracking(mobile_data.get(i).getMct_ch_id());
                    }
                }
                if (isNetworkAvailable(getApplicationContext())) {
                    uploadChildClsUpdatStus();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
                    stopDownloadService();
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }
}
