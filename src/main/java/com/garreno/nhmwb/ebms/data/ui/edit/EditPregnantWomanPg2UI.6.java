package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPregnantWomanPg2UI extends Fragment {

    private EditText edtPg2FinYear, edtPg2EDDdate, edtPg2LMPdate, edtPg2RegDate, edtPg2RegdWithin12Wk;
    private Spinner spnPg2BloodGrp, spnPg2BloodGrpMthr, spnPg2HIVtst, spnPg2TestHIVres;
    private EditText edtPg2HIVtstDate;

    private String reg_12_wk, str_bld_grp_yn, str_bld_grp_m, str_hiv_scrn_test_dnd, str_hiv_scrn_test_result, str_old_lmp_date,
            str_old_edd_date;
    private String str_resp_status;
    private Context context;
    private HomeInterface inter;
    private String strPwRegDt, strUserId;

    private String dateImei, fileId, startTime;
    private ProgressDialog dialog;
    private Integer weeks1,weeks2,weeks3,weeks4;

    private void uploadDataWeb() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // file name has the form <imei>_<date>_<time>
        String dateImei = this.dateImei;
        if(dateImei==null){
            dateImei=AppContext.FILE_NAME;
        }
        String strImei=dateImei.substring(0,dateImei.indexOf("_"));
        String str=dateImei.substring(dateImei.indexOf("_")+1,dateImei.length());
        String strDate=str.substring(0,str.indexOf("_"));
        String strTime=str.substring(str.indexOf("_")+1,str.length());
        String strTime1=strTime.substring(0,strTime.length());
        try {
            JsonObject pg2_edit_Json = new JsonObject();
            pg2_edit_Json.addProperty("app_ver", getResources().getString(R.string.app_version));
            pg2_edit_Json.addProperty("file_id", fileId);
            pg2_edit_Json.addProperty("obj_dt", strDate);
            pg2_edit_Json.addProperty("obj_time", strTime1);
            pg2_edit_Json.addProperty("obj_imei", strImei);
            pg2_edit_Json.addProperty("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            pg2_edit_Json.addProperty("fin_yr_lmp", edtPg2FinYear.getText().toString());
            pg2_edit_Json.addProperty("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
            reg_12_wk=edtPg2RegdWithin12Wk.getText().toString().equalsIgnoreCase("Yes")?"1":"0";
            System.out.println("reg_12_wk = " + reg_12_wk);
            pg2_edit_Json.addProperty("reg_12_wk", reg_12_wk);
            str_bld_grp_yn = spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1"
                    : spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Not Done") ? "2" : "0";
            System.out.println("bld_grp_yn = " + str_bld_grp_yn);
            pg2_edit_Json.addProperty("bld_grp_yn", str_bld_grp_yn);
            str_bld_grp_m = spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("A+ve") ? "1"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("B+ve") ? "2"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("AB+ve") ? "3"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("O+ve") ? "4"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("A-ve") ? "5"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("B-ve") ? "6"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("AB-ve") ? "7"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("O-ve") ? "8" : "0";
            System.out.println("per_mob_no = " + str_bld_grp_m);
            pg2_edit_Json.addProperty("bld_grp_m", str_bld_grp_m);
            str_hiv_scrn_test_dnd = spnPg2HIVtst.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : "0";
            pg2_edit_Json.addProperty("hiv_scrn_test_dnd", str_hiv_scrn_test_dnd);
            pg2_edit_Json.addProperty("hiv_scrn_test_dt", Utility.getSavedDate(edtPg2HIVtstDate.getText().toString()));
            str_hiv_scrn_test_result = spnPg2TestHIVres.getSelectedItem().toString().equalsIgnoreCase("Reffer to ICTC") ? "R" :
                    spnPg2TestHIVres.getSelectedItem().toString().equalsIgnoreCase("Non-Reactive") ? "N" : "0";
            pg2_edit_Json.addProperty("hiv_scrn_test_result", str_hiv_scrn_test_result);
            pg2_edit_Json.addProperty("mct_id", AppContext.MCT_ID);
            pg2_edit_Json.addProperty("pw_reg_dt_old",strPwRegDt);
            pg2_edit_Json.addProperty("user_code",strUserId);
            System.out.println("pg2_edit_Json : " + pg2_edit_Json.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class)
                    .callPwPg2Upload("http://ebms-server.example/ebms/mobile/pw.pg2Edit", pg2_edit_Json.toString());
            System.out.println("URL: http://ebms-server.example/ebms/mobile/pw.pg2Edit");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response.body().string());
                            str_resp_status = jsonResponse.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {

                        }
                        try {
                            if (str_resp_status.equalsIgnoreCase("error") ||
                                    str_resp_status.equalsIgnoreCase("error_json") ||
                                    str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPg2Frag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog.Builder objBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog objAlertDialog = objBuilder.create();
                                objAlertDialog.setTitle("Error");
                                objAlertDialog.setMessage("Please update your application from Google PlayStore!");
                                objAlertDialog.setCanceledOnTouchOutside(false);
                                objAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPg2Frag(true);
                                    }
                                });
                                objAlertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                pg2Update(Utility.getSavedDate(edtPg2LMPdate.getText().toString()),edtPg2FinYear.getText().toString(),
                                        Utility.getSavedDate(edtPg2EDDdate.getText().toString()),reg_12_wk,
                                        str_bld_grp_yn,str_bld_grp_m,str_hiv_scrn_test_dnd,
                                        Utility.getSavedDate(edtPg2HIVtstDate.getText().toString()),
                                        str_hiv_scrn_test_result,strUserId,
                                        Utility.getSavedDate(edtPg2RegDate.getText().toString()));
                                lmpDateUpdateInANC(Utility.getSavedDate(edtPg2LMPdate.getText().toString()), edtPg2FinYear.getText().toString(),
                                        Utility.getSavedDate(edtPg2EDDdate.getText().toString()), str_old_lmp_date);
                                eddDateUpdateInDelivery(Utility.getSavedDate(edtPg2EDDdate.getText().toString()), str_old_edd_date);

                                System.out.println("weeks1 "+ weeks1.toString());
                                if (weeks1 != 0) {
                                    System.out.println("weeks1_if "+ weeks1.toString());
                                    gestAgeUpdateInANC("1", weeks1.toString());
                                }
                                if (weeks2!= 0) {
                                    gestAgeUpdateInANC("2",  weeks2.toString());
                                }
                                if (weeks3!= 0) {
                                    gestAgeUpdateInANC("3", weeks3.toString());
                                }
                                if (weeks4!= 0) {
                                    gestAgeUpdateInANC("4", weeks4.toString());
                                }
                                AlertDialog.Builder objBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog objAlertDialog = objBuilder.create();
                                objAlertDialog.setTitle("Information");
                                objAlertDialog.setIcon(R.drawable.info);
                                objAlertDialog.setMessage("File successfully uploaded in the server.");
                                objAlertDialog.setCanceledOnTouchOutside(false);
                                objAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPg2Frag(true);
                                    }
                                });
                                objAlertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                dialog.dismiss();
                                AlertDialog.Builder objBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog objAlertDialog = objBuilder.create();
                                objAlertDialog.setTitle("Information");
                                objAlertDialog.setIcon(R.drawable.info);
                                objAlertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                objAlertDialog.setCanceledOnTouchOutside(false);
                                objAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                objAlertDialog.show();
                            }
                        } catch (Exception e) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanPg2Frag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanPg2Frag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanPg2Frag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void pg2Update(String lmp_date, String fin_year, String edd_date, String reg_12Wk_preg,
                           String blood_grp, String blood_grp_mthr, String hiv_scrn_test,  String hiv_scrn_test_dt,
                           String hiv_scrn_test_res, String pw2_usr_code, String preg_reg_date_old) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().getPg2UpdateEdit(AppContext.MCT_ID, lmp_date, fin_year, edd_date, reg_12Wk_preg,
                            blood_grp, blood_grp_mthr, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, pw2_usr_code, preg_reg_date_old);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void lmpDateUpdateInANC(String lmp_date, String fin_year, String edd_date, String lmp_date_old) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getLMPdateUpdateEdit(AppContext.MCT_ID, lmp_date, fin_year, edd_date, lmp_date_old);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
