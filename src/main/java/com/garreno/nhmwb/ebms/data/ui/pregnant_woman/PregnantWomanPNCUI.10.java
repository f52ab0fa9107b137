package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.CheckBox;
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

public class PregnantWomanPNCUI extends Fragment {
    private Context context;

    //for pnc
    private EditText edtPncSlNoC, edtPncVisitDateC, edtPncWeightOfInfnt, edtPncPncRefPlacOtherC, edtPncDeathDateC;
    private EditText edtPncProCauseDeathCOther, edtPncDengerSignCOther;
    private Spinner spnPncTempCheckPncVst, spnPncDeathC;
    private EditText edtPncRemarksM;
    private Spinner spnPncPlaceOfDeathM;

    //for pnc
    private CheckBox chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignCNone, chkPncDengerSignC4,
            chkPncDengerSignC5, chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8, chkPncDengerSignCOther;
    private CheckBox chkPncProCauseDeathC1, chkPncProCauseDeathC2,
            chkPncProCauseDeathC3, chkPncProCauseDeathC4, chkPncProCauseDeathC5, chkPncProCauseDeathCOther;

    private HomeInterface inter;

    private ProgressDialog dialog = null;
    private String bk_code_sp ="";
    private String sc_code_sp ="";
    private String anm_code_sp ="";
    private String pnc_period_c = "";
    private String pncDengerSignM = "";
    private String pncDengerSignC = "", pnc_c_death = "";
    private String pncProCauseDeathC = "";
    private String pnc_c_death_place = "";
    private String inf_feaver = "";

    private String str_pnc_vl_code;
    private String str_pnc_asha_code;
    private String str_death_date_c;
    private String str_pnc_period_code_c;
    private String str_ref_faci_code_c;
    private String str_ref_place_code_c;
    private boolean booSaveSatus1;
    private String str_mct_ch_id;

    private String startTime;
    private String dateImei;
    private String fileId;
    private String str_resp_status;
    private String strUserId;

    private void updatePncLocalDbM(final String pp_id, final String pnc_dt, final String pnc_cal_tab, final String pnc_ifa_tab, final String ppc_id,
                                   final String pnc_ppc_method_oth, final String mds_id, final String pnc_m_dang_sign_oth, final String pnc_ref_faci,
                                   final String pnc_ref_place, final String pnc_ref_place_oth, final String pnc_m_death, final String dth_det,
                                   final String pnc_m_death_pcause, final String pnc_m_death_pcause_oth, final String pnc_m_death_place, final String pnc_remarks) {
        try {
            class UpdatePncLocalDbM extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().getPncUpdateM(AppContext.MCT_ID, pp_id,
                            pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_ref_faci,
                            pnc_ref_place, pnc_ref_place_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth,
                            pnc_m_death_place, pnc_remarks);
                    return null;
                }

                @Override
                protected void onPostExecute(Void s) {
                    super.onPostExecute(s);
                }
            }
            // its for local db data update
            UpdatePncLocalDbM started = new UpdatePncLocalDbM();
            started.execute(context);
            // end  for local db data update
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void uploadDataWebPncC() {
        System.out.println("uploadDataWebPncC......");
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // file name is laid out as imei_date_time
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        dateImei = dateImei.substring(dateImei.indexOf("_")+1, dateImei.length());
        String date = dateImei.substring(0, dateImei.indexOf("_"));
        String timePart = dateImei.substring(dateImei.indexOf("_")+1, dateImei.length());
        String time = timePart.substring(0, timePart.length());

        try {
            String applicationVer = getResources().getString(R.string.app_version);
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", applicationVer);
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", date);//1
            jobj.addProperty("obj_time", time);//2
            jobj.addProperty("obj_imei", imei);//3
            jobj.addProperty("mct_id", AppContext.MCT_ID);//1
            System.out.println("str_mct_ch_id web = " + str_mct_ch_id);
            if (str_mct_ch_id.length() == 10) {
                jobj.addProperty("mct_ch_id", str_mct_ch_id);//2
            } else {
                jobj.addProperty("mct_ch_id", str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("(")));//2
            }
            System.out.println("sl_no = " + checkDataOpposite(checkData(edtPncSlNoC.getText().toString())));
            jobj.addProperty("sl_no", checkDataOpposite(checkData(edtPncSlNoC.getText().toString())));//3
            jobj.addProperty("anm_id", anm_code_sp);//4
            jobj.addProperty("asha_id", str_pnc_asha_code);//5
            System.out.println("pnc_period c = " + pnc_period_c);
            jobj.addProperty("pnc_period", str_pnc_period_code_c);//6
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("pnc_dt", Utility.getSavedDate(edtPncDeathDateC.getText().toString()));//7
            } else {
                jobj.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateC.getText().toString()));//7
            }
            jobj.addProperty("wgt_kg", checkDataOpposite(checkData(edtPncWeightOfInfnt.getText().toString())));//9
            if (spnPncTempCheckPncVst.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                inf_feaver = "1";
            } else if (spnPncTempCheckPncVst.getSelectedItem().toString().equalsIgnoreCase("No")) {
                inf_feaver = "2";
            } else {
                inf_feaver = "";
            }
            System.out.println("inf_feaver = " + inf_feaver);
            jobj.addProperty("inf_feaver", inf_feaver);//9

            CheckBox PncDengerSignC1 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC1);
            if (PncDengerSignC1.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC1.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC2 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC2);
            if (PncDengerSignC2.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC2.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC3 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC3);
            if (PncDengerSignC3.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC3.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC4 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC4);
            if (PncDengerSignC4.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC4.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC5 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC5);
            if (PncDengerSignC5.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC5.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC6 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC6);
            if (PncDengerSignC6.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC6.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC7 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC7);
            if (PncDengerSignC7.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC7.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC8 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC8);
            if (PncDengerSignC8.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC8.getTag().toString() + ",";
            }
            CheckBox PncDengerSignCNone = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCNone);
            if (PncDengerSignCNone.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignCNone.getTag().toString() + ",";
            }
            CheckBox PncDengerSignCOther = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCOther);
            if (PncDengerSignCOther.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignCOther.getTag().toString() + ",";
            }

            System.out.println("pncDengerSignC = " + pncDengerSignC);
            if (!pncDengerSignC.trim().isEmpty()) {
                pncDengerSignC = pncDengerSignC.substring(0, pncDengerSignC.length() - 1);
                jobj.addProperty("inf_dang_sgn", pncDengerSignC);//10
            } else {
                jobj.addProperty("inf_dang_sgn", pncDengerSignC);//10
            }
            jobj.addProperty("inf_dang_sgn_oth", checkDataOpposite(checkData(edtPncDengerSignCOther.getText().toString())));//11
            if (str_ref_faci_code_c.equalsIgnoreCase("Select")) {
                jobj.addProperty("pnc_ref_faci", "0");
            } else {
                jobj.addProperty("pnc_ref_faci", str_ref_faci_code_c);//12
            }
            if (str_ref_place_code_c.equalsIgnoreCase("Select")) {
                jobj.addProperty("pnc_ref_place", "");//13
            } else {
                jobj.addProperty("pnc_ref_place", str_ref_place_code_c);//13
            }
            jobj.addProperty("pnc_ref_place_oth", checkDataOpposite(checkData(edtPncPncRefPlacOtherC.getText().toString())));//14
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                pnc_c_death = "1";
            } else {
                pnc_c_death = "0";
            }
            System.out.println("inf_dth = " + pnc_c_death);
            jobj.addProperty("inf_dth", pnc_c_death);//15
            jobj.addProperty("dth_dt", str_death_date_c);//16

            CheckBox ProCauseDeathC1 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC1);
            if (ProCauseDeathC1.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC1.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC2 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC2);
            if (ProCauseDeathC2.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC2.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC3 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC3);
            if (ProCauseDeathC3.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC3.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC4 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC4);
            if (ProCauseDeathC4.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC4.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC5 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC5);
            if (ProCauseDeathC5.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC5.getTag().toString() + ",";
            }

            CheckBox ProCauseDeathCOther = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathCOther);
            if (ProCauseDeathCOther.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathCOther.getTag().toString() + ",";
            }

            System.out.println("pncProCauseDeathC = " + pncProCauseDeathC);
            if (!pncProCauseDeathC.trim().isEmpty()) {
                pncProCauseDeathC = pncProCauseDeathC.substring(0, pncProCauseDeathC.length() - 1);
                jobj.addProperty("dth_cs", pncProCauseDeathC);//17
            } else {
                jobj.addProperty("dth_cs", pncProCauseDeathC);//17
            }
            jobj.addProperty("dth_cs_oth", checkDataOpposite(checkData(edtPncProCauseDeathCOther.getText().toString())));//18
            String str_dead_place_c;
            str_dead_place_c = "";
            if (spnPncPlaceOfDeathM.getSelectedItem().toString().equalsIgnoreCase("Home")) {
                str_dead_place_c = "1";
            } else if (spnPncPlaceOfDeathM.getSelectedItem().toString().equalsIgnoreCase("Hospital")) {
                str_dead_place_c = "2";
            } else if (spnPncPlaceOfDeathM.getSelectedItem().toString().equalsIgnoreCase("Transit")) {
                str_dead_place_c = "3";
            }
            pnc_c_death_place = str_dead_place_c;
            System.out.println("dth_plc = " + pnc_c_death_place);
            jobj.addProperty("dth_plc", pnc_c_death_place);//19

            jobj.addProperty("pnc_remarks", checkDataOpposite(checkData(edtPncRemarksM.getText().toString())));//20

            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vlcode", str_pnc_vl_code);
            jobj.addProperty("cn_bk_code",bk_code_sp); //head
            jobj.addProperty("user_code",strUserId); //head

            System.out.println("pnc inf Json: " + jobj.toString());
            if (booSaveSatus1 == false) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
                Call<ResponseBody> call;
                call = RetrofitClient.getClient(2, false).create(ApiInterface.class)
                        .callPwPncInfantUpload("http://portal.example/ebms/mobile/" + "pw.pncInfantUpload", jobj.toString());
                System.out.println("PNC Infant URL: http://portal.example/ebms/mobile/" + "pw.pncInfantUpload");
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null) {
                            if ((response.body() != null)) {
                                try {
                                    JSONObject reader = new JSONObject(response.body().string());
                                    str_resp_status = reader.getString("status");
                                    System.out.println("1.... " + str_resp_status);
                                } catch (Exception e) {
                                }
                                try {
                                    if ((str_resp_status.equalsIgnoreCase("error")) ||
                                            (str_resp_status.equalsIgnoreCase("error_json")) ||
                                            (str_resp_status.equalsIgnoreCase("error_exception"))) {
                                        call.cancel();
                                        dialog.dismiss();
                                        insertLocalDbC(jobj, date, time, imei, "0");
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setTitle("Error");
                                        ad.setMessage("Please update your application from Google PlayStore!");
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    } else if (str_resp_status.equalsIgnoreCase("done")) {
                                        call.cancel();
                                        dialog.dismiss();

                                        insertLocalDbC(jobj, date, time, imei, "1");
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setTitle("Information");
                                        ad.setIcon(R.drawable.info);
                                        ad.setMessage("File successfully uploaded in the server.");
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                                    updateRchStatusInfantDetls("INAC7");
                                                    inter.addPregnantWomanPNCFrag(true);
                                                } else {
                                                    System.out.println("d else....");
                                                    inter.addPregnantWomanPNCFrag(true);
                                                }
                                            }
                                        });
                                        ad.show();
                                    }
                                } catch (Exception ex) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDbC(jobj, date, time, imei, "0");
                                    AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                    ad.setCanceledOnTouchOutside(false);
                                    ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    ad.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanPNCFrag(true);
                                        }
                                    });
                                    ad.show();
                                }
                            } else {
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDbC(jobj, date, time, imei, "0");
                                AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                ad.setCanceledOnTouchOutside(false);
                                ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                ad.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                ad.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDbC(jobj, date, time, imei, "0");
                            AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                            ad.setCanceledOnTouchOutside(false);
                            ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            ad.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanPNCFrag(true);
                                }
                            });
                            ad.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDbC(jobj, date, time, imei, "0");
                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                        ad.setCanceledOnTouchOutside(false);
                        ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanPNCFrag(true);
                            }
                        });
                        ad.show();
                    }
                });
            }// end PNC save status 0
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

}
