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
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SynchronizeDataUI extends Fragment {
    private ProgressDialog progressDialog;
    private Context context;
    private HomeInterface inter;
    private String str_resp_status = null;
    private CheckBox chUpPncM, chUpPncC, chUpChReg;

    private void uploadPNCmother() {
        //------ Progressbar_Start -----------------------
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PNC Mother Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        //------ Progressbar_End -----------------------

        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
                List<PWPNC> pWPNC = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCDao()
                        .dataUpload("0");
                return pWPNC;
            }

            @Override
            protected void onPostExecute(List<PWPNC> pWPNC) {
                super.onPostExecute(pWPNC);
                System.out.println("pWPNC size() = " + pWPNC.size());

                try {
                    if (pWPNC.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadPNCchild();
                    } else {
                        for (int ind = 0; ind < pWPNC.size(); ind++) {
                            JsonObject response = new JsonObject();
                            response.addProperty("app_ver", pWPNC.get(ind).getApp_ver());
                            response.addProperty("file_id", pWPNC.get(ind).getFile_id());
                            response.addProperty("obj_dt",  pWPNC.get(ind).getObj_dt_tm().substring(0, 10));
                            response.addProperty("obj_time",  pWPNC.get(ind).getObj_dt_tm().substring(11, pWPNC.get(ind).getObj_dt_tm().toString().length()));
                            response.addProperty("obj_imei", pWPNC.get(ind).getObj_imei());
                            response.addProperty("mct_id", pWPNC.get(ind).getMct_id());
                            response.addProperty("sl_no", pWPNC.get(ind).getSl_no());
                            response.addProperty("preg_reg_dt", pWPNC.get(ind).getPreg_reg_dt());
                            response.addProperty("fin_yr_delv", pWPNC.get(ind).getFin_yr_delv());

                            response.addProperty("delv_dt", pWPNC.get(ind).getDelv_dt());
                            response.addProperty("fin_yr_delv", pWPNC.get(ind).getFin_yr_delv());
                            response.addProperty("anm_id", pWPNC.get(ind).getAnm_id());
                            response.addProperty("asha_id", pWPNC.get(ind).getAsha_id());
                            response.addProperty("pnc_period", pWPNC.get(ind).getPp_id());
                            response.addProperty("pnc_dt", pWPNC.get(ind).getPnc_dt());

                            response.addProperty("pnc_ifa_tab", pWPNC.get(ind).getPnc_ifa_tab());
                            response.addProperty("pnc_cal_tab", pWPNC.get(ind).getPnc_cal_tab());
                            response.addProperty("pnc_ppc_method", pWPNC.get(ind).getPpc_id());
                            response.addProperty("pnc_ppc_method_oth", pWPNC.get(ind).getPnc_ppc_method_oth());
                            response.addProperty("pnc_m_dang_sign", pWPNC.get(ind).getMds_id());
                            response.addProperty("pnc_m_dang_sign_oth", pWPNC.get(ind).getPnc_m_dang_sign_oth());

                            response.addProperty("pnc_ref_faci", pWPNC.get(ind).getPnc_ref_faci());
                            response.addProperty("pnc_ref_place", pWPNC.get(ind).getPnc_ref_place());
                            response.addProperty("pnc_ref_place_oth", pWPNC.get(ind).getPnc_ref_place_oth());
                            response.addProperty("pnc_m_death", pWPNC.get(ind).getPnc_m_death());
                            response.addProperty("pnc_m_death_dt", pWPNC.get(ind).getDth_det());
                            response.addProperty("pnc_m_death_pcause", pWPNC.get(ind).getPnc_m_death_pcause());
                            response.addProperty("pnc_m_death_pcause_oth", pWPNC.get(ind).getPnc_m_death_pcause_oth());

                            response.addProperty("pnc_m_death_place", pWPNC.get(ind).getPnc_m_death_place());
                            response.addProperty("pnc_remarks", pWPNC.get(ind).getPnc_remarks());
                            response.addProperty("sid", pWPNC.get(ind).getSid());

                            response.addProperty("vill_code", pWPNC.get(ind).getMdds_code());
                            response.addProperty("cn_bk_code", pWPNC.get(ind).getCn_bk_code());
                            response.addProperty("user_code", pWPNC.get(ind).getUsr_cd());


                            System.out.println("PNC mother Json: " + response.toString());

                            Call<ResponseBody> callLog = RetrofitClient.getClient(2, false)
                                    .create(ApiInterface.class)
                                    .callPwPncUpload("http://upload-host.example/ebms/mobile/pw.pncUpload", response.toString());

                            System.out.println("PNC Mother URL: http://upload-host.example/ebms/mobile/pw.pncUpload");

                            callLog.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (response != null && response.body() != null) {

                                            JSONObject resObj = null;
                                            try {
                                                resObj = new JSONObject(response.body().string());

                                                str_resp_status = resObj.getString("status");

                                                System.out.println("1.... " + str_resp_status);

                                            } catch (Exception e) {
                                            }

                                            try {
                                                if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                                    call.cancel();

                                                    try {
                                                        updateUplodStatusPNCmother("1", "0");
                                                        uploadPNCchild();
                                                    } catch (Exception exx) {
                                                        System.out.println("here + " + exx.getLocalizedMessage());
                                                    }
                                                }

                                            } catch (Exception e) {
                                            }


                                        }
                                    } catch (Exception e) {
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
        GetTasks get = new GetTasks();
        get.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpPncM.setChecked(true);

    }

    //--------- Update_Upload_Status_Start -----------------------------------
    private void updateUplodStatusPNCmother(String upd_stat1, String upd_stat2) {
        class onPost extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);



            }
        }

        onPost ut = new onPost();
        ut.execute(context);
    }
    //--------- Update_Upload_Status_End -----------------------------------


    private void uploadPNCchild() {
        //------ Progressbar_Start -----------------------
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PNC Child Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        //------ Progressbar_End -----------------------

        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
                List<PWPNCinfant> pWPNCinfant = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCinfantDao()
                        .dataUpload("0");
                return pWPNCinfant;
            }

            @Override
            protected void onPostExecute(List<PWPNCinfant> pWPNCinfant) {
                super.onPostExecute(pWPNCinfant);
                System.out.println("pWPNCinfant size() = " + pWPNCinfant.size());

                try {
                    if (pWPNCinfant.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadChildRegis();
                    } else {
                        for (int ind = 0; ind < pWPNCinfant.size(); ind++) {


                            // --------------- Send data(child)_to_server_Start -----------------------


                            JsonObject response = new JsonObject();
                            response.addProperty("app_ver", pWPNCinfant.get(ind).getApp_ver());
                            response.addProperty("file_id", pWPNCinfant.get(ind).getFile_id());
                            response.addProperty("obj_dt", pWPNCinfant.get(ind).getObj_dt_tm().substring(0, 10));
                            response.addProperty("obj_time", pWPNCinfant.get(ind).getObj_dt_tm().substring(11, pWPNCinfant.get(ind).getObj_dt_tm().toString().length()));
                            response.addProperty("obj_imei", pWPNCinfant.get(ind).getObj_imei());
                            response.addProperty("mct_id", pWPNCinfant.get(ind).getMct_id());
                            response.addProperty("mct_ch_id", pWPNCinfant.get(ind).getMct_ch_id());
                            response.addProperty("sl_no", pWPNCinfant.get(ind).getSl_no());

                            response.addProperty("anm_id", pWPNCinfant.get(ind).getAnm_id());
                            response.addProperty("asha_id", pWPNCinfant.get(ind).getAsha_id());
                            response.addProperty("pnc_period", pWPNCinfant.get(ind).getPp_id());
                            response.addProperty("pnc_dt", pWPNCinfant.get(ind).getPnc_dt());

                            response.addProperty("wgt_kg", pWPNCinfant.get(ind).getWgt_kg());
                            response.addProperty("inf_feaver", pWPNCinfant.get(ind).getInf_feaver());
                            response.addProperty("inf_dang_sgn", pWPNCinfant.get(ind).getInf_dang_sgn());
                            response.addProperty("inf_dang_sgn_oth", pWPNCinfant.get(ind).getInf_dang_sgn_oth());
                            response.addProperty("pnc_ref_faci", pWPNCinfant.get(ind).getRef_faci());
                            response.addProperty("pnc_ref_place", pWPNCinfant.get(ind).getPnc_ref_place());
                            response.addProperty("pnc_ref_place_oth", pWPNCinfant.get(ind).getRef_faci_oth());

                            response.addProperty("inf_dth", pWPNCinfant.get(ind).getInf_dth());
                            response.addProperty("dth_dt", pWPNCinfant.get(ind).getInf_dth_dt());
                            response.addProperty("dth_cs", pWPNCinfant.get(ind).getInf_dth_cs());
                            response.addProperty("dth_cs_oth", pWPNCinfant.get(ind).getInf_dth_cs_oth());
                            response.addProperty("dth_plc", pWPNCinfant.get(ind).getPlace_dth());

                            response.addProperty("pnc_remarks", pWPNCinfant.get(ind).getPnc_remarks());

                            response.addProperty("sid", pWPNCinfant.get(ind).getSid());

                            response.addProperty("vlcode", pWPNCinfant.get(ind).getMdds_code());
                            response.addProperty("cn_bk_code", pWPNCinfant.get(ind).getCn_bk_code());
                            response.addProperty("user_code", pWPNCinfant.get(ind).getUsr_cd());


                            System.out.println("PNC infant Json: " + response.toString());

                            Call<ResponseBody> callLog = RetrofitClient.getClient(2, false)
                                    .create(ApiInterface.class)
                                    .callPwPncInfantUpload("http://upload-host.example/ebms/mobile/pw.pncInfantUpload", response.toString());

                            System.out.println("PNC infant URL: http://upload-host.example/ebms/mobile/pw.pncInfantUpload");

                            callLog.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (response != null && response.body() != null) {

                                            JSONObject resObj = null;
                                            try {
                                                resObj = new JSONObject(response.body().string());

                                                str_resp_status = resObj.getString("status");

                                                System.out.println("1.... " + str_resp_status);

                                            } catch (Exception e) {
                                            }

                                            try {
                                                if (str_resp_status.equalsIgnoreCase("done")) {
                                                    call.cancel();

                                                    try {
                                                        updateUplodStatusPNCchild("1", "0");
                                                        uploadChildRegis();
                                                    } catch (Exception exx) {
                                                        System.out.println("here + " + exx.getLocalizedMessage());
                                                    }
                                                }

                                            } catch (Exception e) {
                                            }


                                        }
                                    } catch (Exception e) {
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
                            // --------------- Send data(child)_to_server_End -----------------------
                        }

                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks get = new GetTasks();
        get.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpPncC.setChecked(true);

    }


    //--------- Update_Upload_Status_Start -----------------------------------
    private void updateUplodStatusPNCchild(String upd_stat1, String upd_stat2) {
        class onPost extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCinfantDao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);



            }
        }

        onPost ut = new onPost();
        ut.execute(context);
    }
    //--------- Update_Upload_Status_End -----------------------------------



    private void uploadChildRegis() {
        //------ Progressbar_Start -----------------------
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Registration Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        //------ Progressbar_End -----------------------

        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {

                List<ChildReg> childReg = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .childRegDao()
                        .dataUpload("0");

                return childReg;
            }

            @Override
            protected void onPostExecute(List<ChildReg> childReg) {
                super.onPostExecute(childReg);
                System.out.println("childReg size() = " + childReg.size());

                try {
                    if (childReg.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        getChildId();
                    } else {
                        for (int ind = 0; ind < childReg.size(); ind++) {
                            // --------------- Send data(child)_to_server_Start -----------------------


                            JsonObject response = new JsonObject();
                            response.addProperty("app_ver", childReg.get(ind).getApp_ver());
                            response.addProperty("file_id", childReg.get(ind).getFile_id());
                            response.addProperty("obj_dt", childReg.get(ind).getObj_dt_tm().substring(0, 10));
                            response.addProperty("obj_time", childReg.get(ind).getObj_dt_tm().substring(11, childReg.get(ind).getObj_dt_tm().toString().length()));
                            response.addProperty("obj_imei", childReg.get(ind).getObj_imei());

                            response.addProperty("mct_ch_id", childReg.get(ind).getMct_ch_id());
                            response.addProperty("mct_ch_reg", childReg.get(ind).getMct_ch_reg());
                            response.addProperty("mct_ch_reg_dt", childReg.get(ind).getMct_ch_reg_dt());
                            response.addProperty("fin_yr_delv", childReg.get(ind).getFin_yr_delv());

                            response.addProperty("infant_name", childReg.get(ind).getInfant_name());
                            response.addProperty("infant_sex", childReg.get(ind).getInfant_sex());
                            response.addProperty("infant_mom_nm", childReg.get(ind).getName_wom());
                            response.addProperty("infant_father_nm", childReg.get(ind).getName_husb());
                            response.addProperty("infant_ref_mob", childReg.get(ind).getInfant_ref_mob());
                            response.addProperty("infant_mob", childReg.get(ind).getInfant_mob());

                            response.addProperty("mct_id", childReg.get(ind).getMct_id());
                            response.addProperty("infant_add", childReg.get(ind).getM_add());
                            response.addProperty("infant_brth_cerif", childReg.get(ind).getInfant_brth_cerif());
                            response.addProperty("infant_wght_kg", childReg.get(ind).getInfant_wght_kg());
                            response.addProperty("delv_place", childReg.get(ind).getFacil_name());
                            response.addProperty("delv_loc", childReg.get(ind).getHlthfaci());
                            response.addProperty("infant_religion", childReg.get(ind).getInfant_religion());
                            response.addProperty("infant_caste", childReg.get(ind).getInfant_caste());
                            response.addProperty("anm_id", childReg.get(ind).getAnm_id());
                            response.addProperty("asha_id", childReg.get(ind).getAsha_id());
                            response.addProperty("infant_enrl_no", childReg.get(ind).getInfant_enrl_no());
                            response.addProperty("infant_aadhaar_no", childReg.get(ind).getInfant_aadhaar_no());

                            response.addProperty("sid", childReg.get(ind).getSid());

                            response.addProperty("vill_code", childReg.get(ind).getMdds_code());
                            response.addProperty("cn_bk_code", childReg.get(ind).getCn_bk_code());
                            response.addProperty("user_code", childReg.get(ind).getUser_code());


                            System.out.println("Child Reg Json: " + response.toString());

                            Call<ResponseBody> callLog = RetrofitClient.getClient(2, false)
                                    .create(ApiInterface.class)
                                    .callChildRegUpload("http://upload-host.example/ebms/mobile/ch.childRegUpload", response.toString());

                            System.out.println("Child Registration URL: http://upload-host.example/ebms/mobile/ch.childRegUpload");

                            callLog.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (response != null && response.body() != null) {

                                            JSONObject resObj = null;
                                            try {
                                                resObj = new JSONObject(response.body().string());

                                                str_resp_status = resObj.getString("status");

                                                System.out.println("1.... " + str_resp_status);

                                            } catch (Exception e) {
                                            }

                                            try {
                                                if (str_resp_status.equalsIgnoreCase("done")) {
                                                    call.cancel();

                                                    try {
                                                        updateUplodStatusChildRegis("1", "0");
                                                        getChildId();
                                                    } catch (Exception exx) {
                                                        System.out.println("here + " + exx.getLocalizedMessage());
                                                    }
                                                }

                                            } catch (Exception e) {
                                            }


                                        }
                                    } catch (Exception e) {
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
                            // --------------- Send data(child)_to_server_End -----------------------
                        }
                    }
                } catch (Exception e) {

                }

            }
        }
        GetTasks get = new GetTasks();
        get.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpChReg.setChecked(true);

    }
}
