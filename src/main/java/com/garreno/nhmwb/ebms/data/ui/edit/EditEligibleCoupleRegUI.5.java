package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EditEligibleCoupleRegUI extends Fragment {
    
    private Context context;
    private UserDataHelper helper;
    private HomeInterface inter;
    private ProgressDialog dialog;
    
    private String startTime;
    private String dateImei;
    
    private String str_curr_dt;
    private String str_resp_status;
    
    //GetLastTwoDeliveryDate
    private String str_prev_dt;
    
    
    /**
     * These stay false until a reply or the local date check sets them.
     */
    boolean booEcVstcheck, booPG1check, booPG2check, booANCcheck;
    
    /**
     * Dates in dd-MM-yyyy form, where an empty string means absent. They must not be null when
     * getDelivryPntChecking runs, because equalsIgnoreCase is called on them.
     */
    private String strPwRegPg1, strPwRegPg2, strLstAnc;

    
    
    /**
     * Fetches the previous and current delivery dates for AppContext.MCT_ID and sets the four
     * check flags from them. The request is asynchronous, so the flags change only after the reply
     * arrives.
     */
    private void getLastTwoDeliveryDate(){
        
        //LogFileName
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // When dateImei is null the value just stored in AppContext.FILE_NAME is split instead, so
        // FILE_NAME must be assigned first.
        String date = dateImei;
        if (date == null){
            date = AppContext.FILE_NAME;
        }
        //SUBSTRING
        int strIndex = date.indexOf("_");
        String str_Date = date.substring(0, strIndex);
        String str_Time = date.substring(strIndex+1, date.length());
        
        int strIndex1 = str_Time.indexOf("_");
        String str_DeviceId = str_Time.substring(0, strIndex1);
        
        int strIndex2 = str_Time.length();
        int index = str_Time.indexOf("_");
        String str_imei = str_Time.substring(index+1, strIndex2);
        
        try{
            
            
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mct_id", AppContext.MCT_ID);
            System.out.println("getLastTwoDeliveryDate = "+jsonObject.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            // The wait dialog can be closed with Back but not by touching outside it.
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            
            Retrofit retrofitClient = RetrofitClient.getClient(2, false);
            ApiInterface service = retrofitClient.create(ApiInterface.class);
            
            final Call<ResponseBody> user = service.callEcRegUpload("http://portal.example/ebms/mobile/pw.deliverydateEdit", jsonObject.toString());
            System.out.println("USER_PW_DELIVERY_DATE_EDIT: http://portal.example/ebms/mobile/pw.deliverydateEdit");
            user.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            // The body can be read only once, so it is parsed straight into a
                            // JSONObject.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            str_prev_dt = jsonObject.getString("prev_dt");
                            str_curr_dt = jsonObject.getString("curr_dt");
                            
                            System.out.println("str_resp_status = "+str_prev_dt +" : "+str_curr_dt);
                            
                            // "N/A" is stripped wherever it appears, so a missing date becomes
                            // empty and takes the empty-string branches below.
                            if(str_prev_dt.contains("N/A")){
                                str_prev_dt = str_prev_dt.replace("N/A", "");
                            }
                            
                            if(str_curr_dt.contains("N/A")){
                                str_curr_dt = str_curr_dt.replace("N/A", "");
                            }
                            
                           
                            // With no current delivery date every check passes and no local dates
                            // are compared.
                            if(str_curr_dt.equalsIgnoreCase("")){
                                booEcVstcheck = true;
                                booPG1check = true;
                                booPG2check = true;
                                booANCcheck = true;
                            }else{
                                getDelivryPntChecking(str_prev_dt, str_curr_dt);
                            }
                            
                        } catch (Exception e) {
                            // a malformed reply is handled by the status check below
                        }
                        
                        if (str_resp_status == null || str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            call.cancel();
                            // This dismisses the progress dialog field, because the local
                            // AlertDialog named dialog is declared only after this line.
                            dialog.dismiss();
                            
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                            dialog.setView(view);
                            
                            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Pressing OK on any error dialog sends the user back to the
                                    // modules screen.
                                    inter.addModulesFrag(true);
                                }
                            });
                            
                            dialog.show();
                            
                        }else if(str_resp_status.equalsIgnoreCase("done")){
                            call.cancel();
                            dialog.dismiss();
                        }
                        
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                        dialog.setView(view);
                        
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        
                        dialog.show();
                    }
                    
                }
                
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                    dialog.setView(view);
                    
                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    
                    dialog.show();
                }
            });
            
        }catch (Exception e) {
            e.printStackTrace();
            // The line number of the top stack frame is written to the exception log together with
            // the class name.
            int lineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), getClass().getName());
        }
        
        
    }
    
    
    /**
     * Compares the latest local EC visit date and the stored PW and ANC dates against the window
     * between the two delivery dates. It is only called when str_curr_dt is not empty.
     */
    private void getDelivryPntChecking(String str_prev_dt, String str_curr_dt){
        
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cursor_vstdt = helper.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '"+ AppContext.MCT_ID+"'");
            System.out.println("getDelivryPntChecking_Count = " + cursor_vstdt.getCount());
            // With no visit rows, every flag keeps its previous value.
            if(cursor_vstdt.getCount() != 0){
                
                
                String VisitDt = "";
                
                if (cursor_vstdt.moveToFirst()) {
                    do {
                        String vst_dt = cursor_vstdt.getString(0);
                        System.out.println("vst_dt = "+vst_dt);
                        // Collects the dates into a comma-separated list. The trailing comma is
                        // cut off before getMaxdate, so "a,b," becomes "a,b".
                        VisitDt += vst_dt+",";
                        System.out.println("VisitDt = "+VisitDt);
                    } while (cursor_vstdt.moveToNext());
                }
                
                String strVisitDt = Utility.getMaxdate(VisitDt.substring(0, VisitDt.length()-1));
                System.out.println("strVisitDt = "+strVisitDt);
                
                // Every date here is parsed with this one pattern. A value in another form throws
                // ParseException, which the catch below logs, leaving the flags set so far
                // unchanged.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                
                Date vstDt = null;
                if(!strVisitDt.equalsIgnoreCase("")){
                    // The visit date is passed through Utility.getViewDate before it is parsed
                    // with the same pattern.
                    strVisitDt = Utility.getViewDate(strVisitDt);
                    Date date1 = format.parse(strVisitDt);
                    System.out.println("vstDt_11 = "+date1);
                    vstDt = date1;
                }
                
                Date pg1Dt = null;
                System.out.println("strPwRegPg1 = "+strPwRegPg1);
                if(!strPwRegPg1.equalsIgnoreCase("")){
                    Date date1 = format.parse(strPwRegPg1);
                    System.out.println("pg1Dt = "+date1);
                    pg1Dt = date1;
                }
                
                Date pg2Dt = null;
                System.out.println("strPwReg = "+strPwRegPg2);
                if(!strPwRegPg2.equalsIgnoreCase("")){
                    Date date1 = format.parse(strPwRegPg2);
                    System.out.println("pg2Dt = "+date1);
                    pg2Dt = date1;
                }
                
                Date ancDt = null;
                System.out.println("strLstAnc = "+strLstAnc);
                if(!strLstAnc.equalsIgnoreCase("")){
                    Date date1 = format.parse(strLstAnc);
                    System.out.println("ancDt = "+date1);
                    ancDt = date1;
                }
                
                Date prev_dt = null;
                System.out.println("str_prev_dt = "+str_prev_dt);
                if(!str_prev_dt.equalsIgnoreCase("")){
                    prev_dt = format.parse(str_prev_dt);
                    System.out.println("prev_dt = "+prev_dt);
                }
                
                Date curr_dt = null;
                if(!str_curr_dt.equalsIgnoreCase("")){
                    curr_dt = format.parse(str_curr_dt);
                    System.out.println("curr_dt = "+curr_dt);
                }
        
                System.out.println("compare = "+vstDt + " , "+curr_dt);
                // vstDt must be non-null here. It stays null when getMaxdate returns an empty
                // string, and then compareTo throws before any flag is set.
                int compare_Dates = curr_dt.compareTo(vstDt);
                System.out.println("compare_dates = "+compare_Dates);
                
                // With no previous delivery there is no lower bound, so every check passes.
                if(str_prev_dt.equalsIgnoreCase("")){
                    booEcVstcheck = true;
                    booPG1check = true;
                    booPG2check = true;
                    booANCcheck = true;
                }else{
                    // Each flag reports whether its own date falls between the previous and
                    // current delivery dates.
                    booEcVstcheck = Utility.getDateExistBetween(prev_dt, curr_dt, vstDt);
                    booPG1check = Utility.getDateExistBetween(prev_dt, curr_dt, pg1Dt);
                    booPG2check = Utility.getDateExistBetween(prev_dt, curr_dt, pg2Dt);
                    booANCcheck = Utility.getDateExistBetween(prev_dt, curr_dt, ancDt);
                }
        
                if(str_prev_dt.equalsIgnoreCase("") && vstDt != null && curr_dt.compareTo(vstDt) == 1){
                    System.out.println("XXXXXXXXXXX__if");
                    booEcVstcheck = true;
                }else if(str_prev_dt.equalsIgnoreCase("") && vstDt != null && curr_dt.compareTo(vstDt) == -1){
                    booEcVstcheck = true;
                }
        
                System.out.println("getDelivryPntChecking_else = "+booEcVstcheck +" , "+booPG1check +" , "+booPG2check +" , "+booANCcheck);
            }
            cursor_vstdt.close();
            // The cursor and the helper are closed only when no exception was thrown above.
            helper.close();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int lineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), getClass().getName());
        }
    }

}
