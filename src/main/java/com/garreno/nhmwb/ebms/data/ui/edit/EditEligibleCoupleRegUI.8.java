package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditEligibleCoupleRegUI extends Fragment {

    private Context context;

    private Spinner spnEcWmnRsSt,spnEcWmnRsDt;
    private EditText edtEcRegDate,edtEcSlNo,edtEcHusNm,edtEcAdd,edtEcAddPin,
            edtEcMbNo,edtEcWmnCurAge,edtEcHusCurAge,edtEcWmnNm;
    private Spinner spnEcWhMbNo,spnEcCst,spnEcEcoSts,spnEcRlgn;
    private EditText edtEcFinYr;
    private HomeInterface inter;

    private ProgressDialog dialog;
    private Calendar calDatePicker;
    private DatePickerDialog dpdRegDatePickr;
    private String str_ec_vl_code, str_ec_vl_name, str_ec_asha_code, str_ec_asha_name,
            str_wmn_st_code, str_wmn_st_name, str_wmn_dt_code, str_wmn_dt_name, str_reg_date, visit_dt,
            str_delivery_date, startTime, dateImei, str_resp_status, preg_test_stat;
    private LocalDataManager dataManager;

    private void addDataToStSpn(final String[][] strStInfo){
        try{
            String str[] = new String[strStInfo.length];

            for(int i=0;i<strStInfo.length;i++){
                str[i]= strStInfo[i][0];
            }

            ArrayAdapter aa = new ArrayAdapter(context,android.R.layout.simple_spinner_item, str);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsSt.setAdapter(aa);

            spnEcWmnRsSt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    String strName = spnEcWmnRsSt.getItemAtPosition(arg2).toString();
                    for(int i=0;i<strStInfo.length;i++){
                        if(strStInfo[i][0].equalsIgnoreCase(strName)){
                            str_wmn_st_code = strStInfo[i][1];
                            str_wmn_st_name = strStInfo[i][0];
                        }
                    }
                    String strDtArr[][] = dataManager.selectStDt(str_wmn_st_code);
                    addDataToStDtSpn(strDtArr);
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    private void addDataToStDtSpn(final String[][] strDtInfo){
        try{
            String str[] = new String[strDtInfo.length];

            for(int i=0;i<strDtInfo.length;i++){
                str[i]= strDtInfo[i][0];
            }

            ArrayAdapter aa = new ArrayAdapter(context,android.R.layout.simple_spinner_item, str);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsDt.setAdapter(aa);
            spnEcWmnRsDt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    String strName = spnEcWmnRsDt.getItemAtPosition(arg2).toString();
                    for(int i=0;i<strDtInfo.length;i++){
                        if(strDtInfo[i][0].equalsIgnoreCase(strName)){
                            str_wmn_dt_code = strDtInfo[i][1];
                            str_wmn_dt_name = strDtInfo[i][0];
                        }
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    private void openRegDatePickr(){
        try{
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(EditEligibleCoupleRegUI.this.getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date,system_date;
                    int act_mnth = monthOfYear + 1;
                    if (String.valueOf(act_mnth).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            date = dayOfMonth + "-" + act_mnth + "-" + year;
                            system_date = year + "-" + act_mnth + "-" + dayOfMonth;
                        } else {
                            date = "0" + dayOfMonth + "-" + act_mnth + "-" + year;
                            system_date = year + "-" + act_mnth + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            date = dayOfMonth + "-0" + act_mnth + "-" + year;
                            system_date = year + "-0" + act_mnth + "-" + dayOfMonth;
                        } else {
                            date = "0" + dayOfMonth + "-0" + act_mnth + "-" + year;
                            system_date = year + "-0" + act_mnth + "-0" + dayOfMonth;
                        }
                    }

                    if(checkDate(date,"reg")){
                        edtEcRegDate.setText(date);
                        str_reg_date = system_date;
                        System.out.println("act_mnth = "+act_mnth+" , "+dayOfMonth);
                        // January to March belong to the financial year that began the year before
                        if(act_mnth<=3){
                            if(dayOfMonth == 31){
                                edtEcFinYr.setText((year-1)+"-"+year);
                            }else{
                                edtEcFinYr.setText((year-1)+"-"+year);
                            }
                        }else{
                            edtEcFinYr.setText(year+"-"+(year+1));
                        }
                    }
                }
            },
                    calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    private boolean checkDate(String str_date, String type) {
        System.out.println("reg_date = "+str_date.substring(str_date.lastIndexOf("-") + 1)+" , "+edtEcRegDate.getText().toString().substring(edtEcRegDate.getText().toString().lastIndexOf("-") + 1));
        boolean status = false;
        try {
            Date reg_date;
            Date delivry_delivry = null;
            SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
            reg_date = sdformat.parse(str_date);
            Date curr_date = sdformat.parse(sdformat.format(new Date()));
            System.out.println("str_delivery_date ="+str_delivery_date);
            if (!str_delivery_date.equalsIgnoreCase("") && !str_delivery_date.equalsIgnoreCase("N/A")) {
                    delivry_delivry = sdformat.parse(Utility.getViewDate(str_delivery_date));
                System.out.println("delivry_delivry ="+delivry_delivry+" : "+reg_date+" : "+(delivry_delivry.compareTo(reg_date)));
            }else{
                System.out.println("delivry_delivry_if........");
            }
            if (reg_date.compareTo(curr_date) > 0) {
                if (type.equalsIgnoreCase("reg")) {
                    edtEcRegDate.setText("");
                    showToast("EC Registration Date cannot be greater than Current Date!");
                }
            } else if (delivry_delivry != null) {
                if (delivry_delivry.compareTo(reg_date) < 0) {
                    showToast("EC Registration Date should be less than Delivery Date!");
                } else if(!str_date.substring(str_date.lastIndexOf("-") + 1).equalsIgnoreCase(
                        edtEcRegDate.getText().toString().substring(edtEcRegDate.getText().toString().lastIndexOf("-") + 1))){
                    showToast("The Year of EC Registration Date should be same as Year of previous EC Registration Date!");
                } else if (reg_date.compareTo(curr_date) < 0) {
                    status = true;
                } else if (reg_date.compareTo(curr_date) == 0) {
                    status = true;
                }
            } else if(!str_date.substring(str_date.lastIndexOf("-") + 1).equalsIgnoreCase(
                    edtEcRegDate.getText().toString().substring(edtEcRegDate.getText().toString().lastIndexOf("-") + 1))){
                showToast("The Year of EC Registration Date should be same as Year of previous EC Registration Date!");
            } else if (reg_date.compareTo(curr_date) < 0) {
                status = true;
            } else if (reg_date.compareTo(curr_date) == 0) {
                status = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
        return status;
    }

    private void validateDetails(){
        try{
            if(edtEcWmnNm.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Woman Name!");
                edtEcWmnNm.requestFocus();
            }else if(spnEcWhMbNo.getSelectedItemPosition()==0){
                showToast("Please Select a Whose Mobile!");
            }else if(edtEcMbNo.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter a Valid Mobile Number!");
                edtEcMbNo.requestFocus();
            }else if(edtEcMbNo.getText().toString().length()<10){
                showToast("Please Enter a Valid Mobile Number!");
                edtEcMbNo.requestFocus();
            }else if(edtEcRegDate.getText().toString().length()<10){
                showToast("Please Enter a Valid Registration Date!");
            }else if(!(getInt(edtEcWmnCurAge)>=10 && getInt(edtEcWmnCurAge)<=49)){
                showToast("Woman current Age (in yrs) should be between 10 and 49");
                edtEcWmnCurAge.requestFocus();
            }else if(getInt(edtEcHusCurAge)<15){
                showToast("Husband current Age (in yrs) should be more than 15");
                edtEcHusCurAge.requestFocus();
            }else if(edtEcAdd.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter a Valid Postal Address!");
            }else if(!edtEcAddPin.getText().toString().equalsIgnoreCase("") && edtEcAddPin.getText().toString().length()<6){
                showToast("Please Enter a Valid Pin Code!");
                edtEcAddPin.requestFocus();
            }else{
                SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                editor.putString("vill_code",str_ec_vl_code);
                editor.putString("vill_name",str_ec_vl_name);
                editor.putString("asha_code",str_ec_asha_code);
                editor.putString("asha_name",str_ec_asha_name);
                editor.putString("sl_no",checkDataOpposite(checkData(edtEcSlNo.getText().toString())));
                editor.putString("hus_name",checkDataOpposite(checkData(edtEcHusNm.getText().toString())));
                editor.putString("address",checkDataOpposite(checkData(edtEcAdd.getText().toString())));
                editor.putString("pin",checkDataOpposite(checkData(edtEcAddPin.getText().toString())));
                editor.putString("whos_mob_no",Utility.checkCmbData(spnEcWhMbNo.getSelectedItem().toString()));
                editor.putString("mob_no",checkDataOpposite(checkData(edtEcMbNo.getText().toString())));
                editor.putString("cur_age_yr",checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString())));
                editor.putString("reg_date",edtEcRegDate.getText().toString());
                editor.putString("ec_rlgn",Utility.checkCmbData(spnEcRlgn.getSelectedItem().toString()));
                editor.putString("ec_cast",Utility.checkCmbData(spnEcCst.getSelectedItem().toString()));
                editor.putString("bpl_apl_stas", Utility.checkCmbData(spnEcEcoSts.getSelectedItem().toString()));
                editor.commit();

                uploadDataWeb();
            }
        }catch(Exception e){
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    private void getEcVstFirstDate(){
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if(dateImei==null){
            dateImei = AppContext.FILE_NAME;
        }
        String datePart = dateImei.substring(0,dateImei.indexOf("_"));
        String beneficiaryId = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String deviceId = beneficiaryId.substring(0,beneficiaryId.indexOf("_"));
        String imeiPart = beneficiaryId.substring(beneficiaryId.indexOf("_") + 1, beneficiaryId.length());
        String imei = imeiPart.substring(0,imeiPart.length());

        try{
            JsonObject params = new JsonObject();
            params.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getEcVstFirstDate = "+params.toString());

            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            ApiInterface apiService = RetrofitClient.getClient(2,false).create(ApiInterface.class);
            Call<ResponseBody> call = null;

            call = apiService.callEcRegUpload("http://mobile-server.example/ebms/mobile/ec.vstFirstDateEdit", params.toString());
            System.out.println("EC_VST_FIRST_DATE_EDIT: http://mobile-server.example/ebms/mobile/ec.vstFirstDateEdit");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    System.out.println("response111 = " + response);

                    if (response != null && response.body() != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            visit_dt = jsonObject.getString("visit_dt");
                            preg_test_stat = jsonObject.getString("preg_test_stat");
                            System.out.println("str_resp_status = " + str_resp_status+" : "+visit_dt);
                        } catch (Exception e) {
                        }

                        if(str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")){
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View dialogView = inflater.inflate(R.layout.msg_no_interner1, null);
                            alertDialog.setView(dialogView);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            inter.addEligibleCoupleRegFrag(true);
                                        }
                                    });
                            alertDialog.show();
                        } else if(str_resp_status.equalsIgnoreCase("done")){
                            call.cancel();
                            dialog.dismiss();
                            try {
                                Date reg_date;
                                Date delivry_visit_dt = null;
                                SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
                                reg_date = sdformat.parse(edtEcRegDate.getText().toString());
                                delivry_visit_dt = sdformat.parse(visit_dt);
                                System.out.println("DDDDDDDDDDDDDDD ="+reg_date+" : "+delivry_visit_dt+" : "+(delivry_visit_dt.compareTo(reg_date)));
                                if (delivry_visit_dt.compareTo(reg_date) < 0) {
                                    showToast("EC Registration Date cannot be greater than EC 1st Visit Date.");
                                }else{
                                    validateDetails();
                                }
                            }catch(Exception e){

                            }
                        }
                    }else{
                        call.cancel();
                        System.out.println("ERRR.......");
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View dialogView = inflater.inflate(R.layout.msg_no_interner1, null);
                        alertDialog.setView(dialogView);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditEligibleCoupleRegFrag(true);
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
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View dialogView = inflater.inflate(R.layout.msg_no_interner1, null);
                    alertDialog.setView(dialogView);
                    alertDialog.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    inter.addEditEligibleCoupleRegFrag(true);
                                }
                            });
                    alertDialog.show();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

}
