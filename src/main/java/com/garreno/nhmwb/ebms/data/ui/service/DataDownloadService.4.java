package com.garreno.nhmwb.ebms.data.ui.service;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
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
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    private String str_resp_status = null;
    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";
    int max = 0;
    private int id = 10001;

    private void uploadChildTracking(final String str_mct_ch_id) {
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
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
                System.out.println("child Tracking size() = " + childTrackingList.size());
                try {
                    for (int i = 0; i < childTrackingList.size(); i++) {
                        JsonObject jsonChildTrackingObj = new JsonObject();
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
                        System.out.println("IMMUE DTLS upd = " + str_immu_data);
                        jsonChildTrackingObj.addProperty("app_ver", childTrackingList.get(i).getApp_ver());
                        jsonChildTrackingObj.addProperty("file_id", childTrackingList.get(i).getFile_id());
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
                        jsonChildTrackingObj.addProperty("m_add", childTrackingList.get(i).getM_add());
                        jsonChildTrackingObj.addProperty("inf_dob", childTrackingList.get(i).getDelv_dt());
                        jsonChildTrackingObj.addProperty("infant_wght_kg", childTrackingList.get(i).getInfant_wght_kg());
                        jsonChildTrackingObj.addProperty("plce_birth", childTrackingList.get(i).getFacil_code());
                        jsonChildTrackingObj.addProperty("rel_nm", childTrackingList.get(i).getRel_nm());
                        jsonChildTrackingObj.addProperty("cname", childTrackingList.get(i).getCname());
                        jsonChildTrackingObj.addProperty("health_prov", childTrackingList.get(i).getAnm_name());
                        jsonChildTrackingObj.addProperty("data", str_immu_data);
                        jsonChildTrackingObj.addProperty("anm_id", childTrackingList.get(i).getAnm_id());
                        jsonChildTrackingObj.addProperty("asha_id", childTrackingList.get(i).getAsha_id());
                        jsonChildTrackingObj.addProperty("sid", childTrackingList.get(i).getSid());
                        jsonChildTrackingObj.addProperty("vill_code", childTrackingList.get(i).getMdds_code());
                        jsonChildTrackingObj.addProperty("cn_bk_code", childTrackingList.get(i).getCn_bk_code());
                        jsonChildTrackingObj.addProperty("user_code", childTrackingList.get(i).getUser_code());

                        System.out.println("child Tracking Json: " + jsonChildTrackingObj.toString());
                        ApiInterface iapi = RetrofitClient.getClient(2, false).create(ApiInterface.class);
                        Call<ResponseBody> call = iapi.callChildTrackingUpload("http://ebms-server.example/ebms/mobile/ch.childTrackingUpload", jsonChildTrackingObj.toString());
                        System.out.println("Child Tracking URL: http://ebms-server.example/ebms/mobile/ch.childTrackingUpload");
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject json_resp_obj = new JSONObject(response.body().string());
                                        str_resp_status = json_resp_obj.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception ex) {
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                String upd_file_id = "1";
                                                String upd_stat = "0";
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
                                call.cancel();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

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


    private void uploadChildClsUpdatStus() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Closure Update Status Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        class GetTasks extends AsyncTask<Void, Void, List<ChildClosUpdStat>> {

            @Override
            protected List<ChildClosUpdStat> doInBackground(Void... voids) {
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
                        jsonChildTrackingObj.addProperty("rsn_cs", childClosUpdStatList.get(i).getRsn_cs());
                        jsonChildTrackingObj.addProperty("dth_dt", childClosUpdStatList.get(i).getDth_dt());
                        jsonChildTrackingObj.addProperty("plc_dth", childClosUpdStatList.get(i).getPlc_dth());
                        jsonChildTrackingObj.addProperty("dth_cs", childClosUpdStatList.get(i).getDth_cs());
                        jsonChildTrackingObj.addProperty("othrsn_dth", childClosUpdStatList.get(i).getOthrsn_dth());
                        jsonChildTrackingObj.addProperty("sid", childClosUpdStatList.get(i).getSid());
                        jsonChildTrackingObj.addProperty("cn_bk_code", childClosUpdStatList.get(i).getCn_bk_code());
                        jsonChildTrackingObj.addProperty("user_code", childClosUpdStatList.get(i).getUser_code());

                        System.out.println("Child ClosUpdStat Json: " + jsonChildTrackingObj.toString());
                        ApiInterface iapi = RetrofitClient.getClient(2, false).create(ApiInterface.class);
                        Call<ResponseBody> call = iapi.callChildTrackingUpload("http://ebms-server.example/ebms/mobile/ch.childClosUpdStatUpload", jsonChildTrackingObj.toString());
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
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                String upd_file_id = "1";
                                                String upd_stat = "0";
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
                                uploadChildTrackingMedical();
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
            uploadChildTrackingMedical();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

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


    private void uploadChildTrackingMedical() {
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Uploading Child Tracking Medical Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());
        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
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
                        jsonChildTrackingObj.addProperty("imm_id", childMedicalList.get(i).getImm_id());
                        jsonChildTrackingObj.addProperty("ch_dob", childMedicalList.get(i).getCh_dob());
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
                        jsonChildTrackingObj.addProperty("vcode", childMedicalList.get(i).getMdds_code());
                        jsonChildTrackingObj.addProperty("anm_id", childMedicalList.get(i).getAnm_id());
                        jsonChildTrackingObj.addProperty("asha_id", childMedicalList.get(i).getAsha_id());
                        jsonChildTrackingObj.addProperty("cn_bk_code", childMedicalList.get(i).getCn_bk_code());
                        jsonChildTrackingObj.addProperty("usr_cd", childMedicalList.get(i).getUsr_cd());

                        System.out.println("Child Medical Json: " + jsonChildTrackingObj.toString());
                        ApiInterface iapi = RetrofitClient.getClient(2, false).create(ApiInterface.class);
                        Call<ResponseBody> call = iapi.callChildMedicalUpload("http://ebms-server.example/ebms/mobile/ch.childMedicalUpload", jsonChildTrackingObj.toString());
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
                                    }

                                    try {
                                        if (str_resp_status.equalsIgnoreCase("done")) {
                                            call.cancel();

                                            try {
                                                String upd_file_id = "1";
                                                String upd_stat = "0";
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
                                getEcRegData();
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
            getEcRegData();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available. Please try again later.", Toast.LENGTH_LONG).show();
            stopDownloadService();
        }
    }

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
        mBuilder.setContentInfo("").setProgress(0, 0, false);
        mBuilder.setContentTitle("Downloading Eligible Couple Registration Data. Please Wait...").setContentText("").setProgress(max, 0, true);
        mNotifyManager.notify(id, mBuilder.build());

        ApiInterface iapi = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = iapi.callEcRegFetch("mobile/ec.regInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        String str_ec_reg_data = response.body();
                        if (str_ec_reg_data.equalsIgnoreCase("no_data")) {
                            call.cancel();
                            Toast.makeText(getApplicationContext(), "No data found for Eligible Couple Registration!", Toast.LENGTH_LONG).show();
                            getEcVstData();
                        } else {
                            getEcRegPlaceData(str_ec_reg_data);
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
                    Toast.makeText(getApplicationContext(), "No data found for Eligible Couple Registration!", Toast.LENGTH_LONG).show();
                    getEcVstData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
