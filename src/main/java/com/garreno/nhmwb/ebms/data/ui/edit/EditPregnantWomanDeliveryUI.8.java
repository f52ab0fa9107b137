package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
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

/**
 * Edit screen for a pregnant woman's delivery record.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

		String strPlaceDelvryCode_disp="";
		String str_loc_delv_code_disp="";

		private HomeInterface inter;
		private Context context;

		private ProgressDialog dialog = null;
		private EditText edtDlDelDate,edtDlFinYear,edtDlLoctDlvery, edtDlLoctDlvery_disp, edtDlCndcDlvOther, edtDlDelTime,
			edtDlPlcDlvery_disp,edtDlComplnOther,edtDlDisDate,edtDlDisTime,edtDlJSYPmntDate,edtDlJSYDBTNum, edtDlMthrVacNameOth;
		private Spinner spnDlOutcom, spnDlLiveBrth, spnDlStillBrth,spnDlCondcDlvery, spnDlTypDlvery,
			spnDlJsyPaymntRecv, spnDlMthrTaknCov19, spnDlMthrVacName;

		private String delv_conduct_nm = "";
		private String delv_type_nm = "";
		private String str_place_delvry_code="";
		private String str_place_delvry_name="";
		private String str_loc_delv_code="";
		private String str_loc_delv_name="";
		private String str_old_del_date="";

		private String DlCompln="";
		private CheckBox chkDlCompln1,chkDlCompln2,chkDlCompln3,chkDlCompln4,chkDlCompln5,chkDlCompln6,chkDlCompln7,
		    chkDlCompln8,chkDlComplnNone,chkDlComplnOther;

		private String startTime=null;

		private String dateImei=null;
		private String fileId=null;


		private String strUserId=null;
		private String str_resp_status=null;

		private String str_edit_delv_tm="";
		private String str_edit_delv_place="";
		private String str_edit_loc_delv="";
		private String str_edit_discharge_tm="";


		/**
		 * Collects the form fields into a JSON payload, sends it to the server
		 * and shows the result dialog.
		 */
		private void uploadDataWeb()
        {
            startTime = getFileName();

            AppContext.FILE_NAME = startTime;


            // The file name has the form IMEI_DATE_TIME
            String fileName = this.dateImei == null ? AppContext.FILE_NAME : this.dateImei;

            String str_imei = fileName.substring(0, fileName.indexOf("_"));
            fileName = fileName.substring(fileName.indexOf("_") + 1, fileName.length());
            String str_obj_dt = fileName.substring(0, fileName.indexOf("_"));
            fileName = fileName.substring(fileName.indexOf("_") + 1, fileName.length());
            String str_obj_tm = fileName.substring(0, fileName.length());

            try
            {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("app_ver", getResources().getString(R.string.app_version));
                jsonObject.addProperty("file_id", this.fileId);
                jsonObject.addProperty("obj_dt", str_obj_dt);
                jsonObject.addProperty("obj_time", str_obj_tm);
                jsonObject.addProperty("obj_imei", str_imei);


                jsonObject.addProperty("delv_dt", Utility.getSavedDate(edtDlDelDate.getText().toString()));

                jsonObject.addProperty("fin_yr_delv", checkDataOpposite(checkData(edtDlFinYear.getText().toString())));

                if(edtDlDelTime.getText().toString().equalsIgnoreCase(""))
                {
                    jsonObject.addProperty("delv_tm", "::AM");

                    str_edit_delv_tm= "::AM";
                }
                else
                {
                    String str_del_time[] = edtDlDelTime.getText().toString().split(":");

                    System.out.println("DEL TIME = "+ Utility.getTimeWithAmPm(Integer.valueOf(str_del_time[0]), Integer.valueOf(str_del_time[1])));
                    jsonObject.addProperty("delv_tm", Utility.getTimeWithAmPm(Integer.valueOf(str_del_time[0]), Integer.valueOf(str_del_time[1])));

                    str_edit_delv_tm = Utility.getTimeWithAmPm(Integer.valueOf(str_del_time[0]), Integer.valueOf(str_del_time[1]));
                }


                if(str_place_delvry_code.equalsIgnoreCase(""))
                {
                    jsonObject.addProperty("delv_place", strPlaceDelvryCode_disp);

                    str_edit_delv_place=strPlaceDelvryCode_disp;
                }
                else
                {
                    jsonObject.addProperty("delv_place", str_place_delvry_code);

                    str_edit_delv_place=str_place_delvry_code;
                }


                System.out.println("DLVRY ===== "+str_place_delvry_code+" : "+str_loc_delv_code+" , "+str_loc_delv_code_disp);

                if(str_loc_delv_code.equalsIgnoreCase("Select") || str_loc_delv_code.equalsIgnoreCase(""))
                {
                    if(str_place_delvry_code.equalsIgnoreCase("1") || str_place_delvry_code.equalsIgnoreCase("2") ||
                            str_place_delvry_code.equalsIgnoreCase("4") || str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                    {
                        jsonObject.addProperty("delv_loc", str_loc_delv_code_disp);


                        str_edit_loc_delv = str_loc_delv_code_disp;
                    }
                    else
                    {
                        if(edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Medical College Hospital") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("District Hospital") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Sub-District Hospital") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Independent SSH") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Community Health Center") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Primary Health Centre"))
                        {
                            System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

                            jsonObject.addProperty("delv_loc", str_loc_delv_code_disp);

                            str_edit_loc_delv = str_loc_delv_code_disp;
                        }
                        else
                            jsonObject.addProperty("delv_loc", "");
                    }
                }
                else
                {
                    if(str_place_delvry_code.equalsIgnoreCase("1") || str_place_delvry_code.equalsIgnoreCase("2") ||
                            str_place_delvry_code.equalsIgnoreCase("4") || str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                    {
                        jsonObject.addProperty("delv_loc", str_loc_delv_code);

                        str_edit_loc_delv = str_loc_delv_code;
                    }
                    else
                        jsonObject.addProperty("delv_loc", "");
                }


                System.out.println("GGGGGGGGGGGGG = "+edtDlPlcDlvery_disp.getText().toString()+" , "+edtDlLoctDlvery.getText().toString());


                if(edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Medical College Hospital") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("District Hospital") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Sub-District Hospital") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Independent SSH") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Community Health Center") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Primary Health Centre"))
                {
                    jsonObject.addProperty("delv_loc_oth", "");
                }
                else
                {
                    if(edtDlLoctDlvery.getText().toString().equalsIgnoreCase(""))
                        jsonObject.addProperty("delv_loc_oth", checkDataOpposite(checkData(edtDlLoctDlvery_disp.getText().toString())));
                    else
                        jsonObject.addProperty("delv_loc_oth", checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())));

                }


                if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("ANM"))
                    this.delv_conduct_nm = "1";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("LHV"))
                    this.delv_conduct_nm = "2";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Doctor"))
                    this.delv_conduct_nm = "3";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Staff Nurse"))
                    this.delv_conduct_nm = "4";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Relative"))
                    this.delv_conduct_nm = "5";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("SBA"))
                    this.delv_conduct_nm = "6";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Non SBA"))
                    this.delv_conduct_nm = "7";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Other"))
                    this.delv_conduct_nm = "99";
                else
                    this.delv_conduct_nm = "0";

                jsonObject.addProperty("delv_conduct", this.delv_conduct_nm);

                jsonObject.addProperty("delv_conduct_oth", checkDataOpposite(checkData(edtDlCndcDlvOther.getText().toString())));


                if(spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Normal"))
                    this.delv_type_nm = "1";
                else if(spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Cesarean"))
                    this.delv_type_nm = "2";
                else if(spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Assisted"))
                    this.delv_type_nm = "3";
                else
                    this.delv_type_nm = "0";

                jsonObject.addProperty("delv_type", this.delv_type_nm);


                CheckBox chkDlCompln1=(CheckBox)getView().findViewById(R.id.chkDlCompln1);
                if(chkDlCompln1.isChecked())
                    DlCompln=DlCompln+chkDlCompln1.getTag().toString()+",";

                CheckBox chkDlCompln2=(CheckBox)getView().findViewById(R.id.chkDlCompln2);
                if(chkDlCompln2.isChecked())
                    DlCompln=DlCompln+chkDlCompln2.getTag().toString()+",";

                CheckBox chkDlCompln3=(CheckBox)getView().findViewById(R.id.chkDlCompln3);
                if(chkDlCompln3.isChecked())
                    DlCompln=DlCompln+chkDlCompln3.getTag().toString()+",";

                CheckBox chkDlCompln4=(CheckBox)getView().findViewById(R.id.chkDlCompln4);
                if(chkDlCompln4.isChecked())
                    DlCompln=DlCompln+chkDlCompln4.getTag().toString()+",";

                CheckBox chkDlCompln5=(CheckBox)getView().findViewById(R.id.chkDlCompln5);
                if(chkDlCompln5.isChecked())
                    DlCompln=DlCompln+chkDlCompln5.getTag().toString()+",";

                CheckBox chkDlCompln6=(CheckBox)getView().findViewById(R.id.chkDlCompln6);
                if(chkDlCompln6.isChecked())
                    DlCompln=DlCompln+chkDlCompln6.getTag().toString()+",";

                CheckBox chkDlCompln7=(CheckBox)getView().findViewById(R.id.chkDlCompln7);
                if(chkDlCompln7.isChecked())
                    DlCompln=DlCompln+chkDlCompln7.getTag().toString()+",";

                CheckBox chkDlCompln8=(CheckBox)getView().findViewById(R.id.chkDlCompln8);
                if(chkDlCompln8.isChecked())
                    DlCompln=DlCompln+chkDlCompln8.getTag().toString()+",";

                CheckBox chkDlComplnNone=(CheckBox)getView().findViewById(R.id.chkDlComplnNone);
                if(chkDlComplnNone.isChecked())
                    DlCompln=DlCompln+chkDlComplnNone.getTag().toString()+",";

                CheckBox chkDlComplnOther=(CheckBox)getView().findViewById(R.id.chkDlComplnOther);
                if(chkDlComplnOther.isChecked())
                    DlCompln=DlCompln+ chkDlComplnOther.getTag().toString()+",";

                System.out.println("DlCompln = "+DlCompln);
                if(!DlCompln.trim().isEmpty())
                {
                    // Drop the trailing comma
                    DlCompln=DlCompln.substring(0,DlCompln.length()-1);
                    jsonObject.addProperty("delv_completion", DlCompln);
                }
                else
                    jsonObject.addProperty("delv_completion", DlCompln);


                jsonObject.addProperty("delv_completion_oth", checkDataOpposite(checkData(edtDlComplnOther.getText().toString())));


                jsonObject.addProperty("delv_outcome", Utility.checkCmbData(spnDlOutcom.getSelectedItem().toString()));


                jsonObject.addProperty("delv_lbirth", Utility.checkCmbData(spnDlLiveBrth.getSelectedItem().toString()));

                jsonObject.addProperty("delv_sbirth", Utility.checkCmbData(spnDlStillBrth.getSelectedItem().toString()));


                jsonObject.addProperty("discharge_dt", Utility.getSavedDate(edtDlDisDate.getText().toString()));

                if(edtDlDisTime.getText().toString().equalsIgnoreCase(""))
                {
                    jsonObject.addProperty("discharge_tm", "::AM");

                    str_edit_discharge_tm = "::AM";
                }
                else
                {
                    String str_dis_time[] = edtDlDisTime.getText().toString().split(":");

                    System.out.println("DIS TIME = "+ Utility.getTimeWithAmPm(Integer.valueOf(str_dis_time[0]), Integer.valueOf(str_dis_time[1])));
                    jsonObject.addProperty("discharge_tm", Utility.getTimeWithAmPm(Integer.valueOf(str_dis_time[0]), Integer.valueOf(str_dis_time[1])));

                    str_edit_discharge_tm = Utility.getTimeWithAmPm(Integer.valueOf(str_dis_time[0]), Integer.valueOf(str_dis_time[1]));
                }


                jsonObject.addProperty("payment_recv_yn",spnDlJsyPaymntRecv.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0");


                jsonObject.addProperty("payment_jsy_dt", Utility.getSavedDate(edtDlJSYPmntDate.getText().toString()));


                jsonObject.addProperty("payment_chq_no", checkDataOpposite(checkData(edtDlJSYDBTNum.getText().toString())));


                // COVID VACCINATION
                String vacc_ds = "0";

                if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 1"))
                    vacc_ds = "1";
                else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 2"))
                    vacc_ds = "2";
                else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Known"))
                    vacc_ds = "99";
                else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Vaccinated"))
                    vacc_ds = "3";
                else
                    vacc_ds = "0";

                jsonObject.addProperty("cov_vacc_ds", vacc_ds);

                jsonObject.addProperty("cov_vacc_nm", spnDlMthrVacName.getSelectedItem().toString());

                jsonObject.addProperty("cov_vacc_nm_oth", Utility.checkVal(checkDataOpposite(checkData(edtDlMthrVacNameOth.getText().toString()))));


                jsonObject.addProperty("mct_id", AppContext.MCT_ID);


                jsonObject.addProperty("delv_dt_old", str_old_del_date);
                jsonObject.addProperty("user_code", strUserId);


                System.out.println("dlv_edit_Json: "+jsonObject.toString());


                dialog=new ProgressDialog(getActivity());

                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();


                ApiInterface apiInterface = RetrofitClient.getClient(2, false).create(ApiInterface.class);
                Call<ResponseBody> call = apiInterface.callPwDeliveryUpload("http://upload-server.example/ebms/mobile/pw.deliveryJSYEdit", jsonObject.toString());

                System.out.println("URL: http://upload-server.example/ebms/mobile/pw.deliveryJSYEdit");


                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null && response.body() != null)
                        {
                            JSONObject object = null;

                            try
                            {
                                object = new JSONObject(response.body().string());

                                str_resp_status = object.getString("status");

                                System.out.println("str_resp_status = "+str_resp_status);

                            }
                            catch (Exception e1) {  }

                            try
                            {
                                if(str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception"))
                                {

                                    call.cancel();

                                    dialog.dismiss();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addEditPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("old_apk"))
                                {
                                    call.cancel();

                                    dialog.dismiss();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please update your application from Google PlayStore!");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addEditPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("done"))
                                {
                                    call.cancel();

                                    dialog.dismiss();

                                    String loc_delv_oth = edtDlLoctDlvery.getText().toString().equalsIgnoreCase("") ? checkDataOpposite(checkData(edtDlLoctDlvery_disp.getText().toString())) : checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString()));

                                    String jsy_pay = spnDlJsyPaymntRecv.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";

                                    String vac_dos = "0";

                                    if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 1"))
                                        vac_dos = "1";
                                    else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 2"))
                                        vac_dos = "2";
                                    else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Known"))
                                        vac_dos = "99";
                                    else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Vaccinated"))
                                        vac_dos = "3";
                                    else
                                        vac_dos = "0";

                                    // VACC_DS^VACC_NM^VACC_OTHER_NM
                                    String str_delv_cov_vac = vac_dos +"^"+spnDlMthrVacName.getSelectedItem().toString()+"^"+
                                            Utility.checkVal(checkDataOpposite(checkData(edtDlMthrVacNameOth.getText().toString())));


                                    deliveryUpdate(Utility.getSavedDate(edtDlDelDate.getText().toString()),
                                            edtDlFinYear.getText().toString(),
                                            str_edit_delv_tm,
                                            str_edit_delv_place,
                                            str_edit_loc_delv,
                                            loc_delv_oth,
                                            delv_conduct_nm,
                                            checkDataOpposite(checkData(edtDlCndcDlvOther.getText().toString())),
                                            delv_type_nm,
                                            DlCompln,
                                            checkDataOpposite(checkData(edtDlComplnOther.getText().toString())),
                                            Utility.checkCmbData(spnDlOutcom.getSelectedItem().toString()),
                                            Utility.checkCmbData(spnDlLiveBrth.getSelectedItem().toString()),
                                            Utility.checkCmbData(spnDlStillBrth.getSelectedItem().toString()),
                                            Utility.getSavedDate(edtDlDisDate.getText().toString()),
                                            str_edit_discharge_tm,
                                            strUserId,
                                            str_old_del_date,
                                            jsy_pay,
                                            Utility.getSavedDate(edtDlJSYPmntDate.getText().toString()),
                                            checkDataOpposite(checkData(edtDlJSYDBTNum.getText().toString())),
                                            str_delv_cov_vac);


                                    InfDtlsDlvryDateUpdate(Utility.getSavedDate(edtDlDelDate.getText().toString()), str_old_del_date);


                                    System.out.println("DVLLLLL = "+str_place_delvry_code+" , "+str_place_delvry_name+" , "+str_loc_delv_name+" , "+str_old_del_date);
                                    System.out.println("DVLLLLL_111 = "+edtDlPlcDlvery_disp.getText().toString()+" , "+edtDlLoctDlvery_disp.getText().toString());

                                    if(str_place_delvry_code.equalsIgnoreCase(""))
                                    {
                                        childRegPlaceOfBirthUpdate(edtDlPlcDlvery_disp.getText().toString(),
                                                edtDlLoctDlvery_disp.getText().toString(), str_old_del_date);
                                    }
                                    else
                                    {
                                        if(str_place_delvry_code.equalsIgnoreCase("1") || str_place_delvry_code.equalsIgnoreCase("2") ||
                                                str_place_delvry_code.equalsIgnoreCase("5") || str_place_delvry_code.equalsIgnoreCase("4") ||
                                                str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                                        {
                                            System.out.println("ED_IFFFF = "+ str_place_delvry_name + " , "+str_loc_delv_name +" , "+str_old_del_date);
                                            childRegPlaceOfBirthUpdate(str_place_delvry_name,str_loc_delv_name, str_old_del_date);
                                        }
                                        else
                                        {
                                            System.out.println("ED_ELSEEEE = "+ str_place_delvry_name + " , "+checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())) +" , "+str_old_del_date);
                                            childRegPlaceOfBirthUpdate(str_place_delvry_name,
                                                    checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())), str_old_del_date);
                                        }
                                    }


                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addEditPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("data_exist"))
                                {
                                    dialog.dismiss();

                                    final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog1.setTitle("Information");
                                    alertDialog1.setIcon(R.drawable.info);
                                    alertDialog1.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: "+AppContext.MCT_ID);
                                    alertDialog1.setCanceledOnTouchOutside(false);
                                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog1.show();
                                }
                            }
                            catch(Exception e)
                            {
                                call.cancel();

                                dialog.dismiss();

                                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanDeliveryFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        }
                        else
                        {
                            call.cancel();

                            dialog.dismiss();

                            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanInfantDetailsFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();

                        dialog.dismiss();

                        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanDeliveryFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                });


            }
            catch (Exception e)
            {
                System.out.println("ERROR : "+e.getMessage());
                createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            }
        }


    }
