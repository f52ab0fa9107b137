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
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is page 2 of editing a pregnant woman record for AppContext.MCT_ID. It fills the mother's
 * name, village and ASHA from local tables, locks the two spinners, and fetches the last two
 * delivery dates from the server. From those it sets booDelCheck and booANCcheck.
 */
public class EditPregnantWomanPg2UI extends Fragment {

    private Context context;
    /**
     * strLstAnc is assigned only when at least one ANC row exists. getMaxPregRegDateFromPG1 reads
     * it later, so the ANC task should finish first.
     */
    private String str_resp_status, strLstAnc, startTime, dateImei;
    private String strPwRegDt;

    private EditText edtPg2MothrName;

    private Spinner spnPwTrcVl;
    private Spinner spnPwTrcAsha;

    private ProgressDialog dialog;
    private HomeInterface inter;

    /**
     * Both flags start false and are set only in getMaxPregRegDateFromPG1.
     */
    boolean booANCcheck, booDelCheck;

    private String str_prev_dt, str_curr_dt;

    /**
     * This finds the latest ANC date stored for the current MCT_ID and keeps it in strLstAnc.
     */
    private void getANCdatefromANC(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> pwancList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return pwancList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwancList1) {
                    super.onPostExecute(pwancList1);

                    System.out.println("getAllANCDate_size = " + pwancList1.size());

                    // The size check keeps the substring below from receiving a negative end
                    // index. With rows, "a,b," is trimmed to "a,b" before the max is taken.
                    if ( pwancList1.size() != 0) {
                        String str = "";
                        for (int pw = 0; pw < pwancList1.size(); pw++) {
                            str += pwancList1.get(pw).getAnc_date() + ",";
                        }
                        String str1 = str.substring(0, str.length() - 1);
                        String maxDate = Utility.getMaxdate(str1);
                        System.out.println("max_anc_date = " + maxDate);
                        strLstAnc = maxDate;
                    }

                }
            }

            // execute must be called from the main thread. onPostExecute then runs there too,
            // which lets the callbacks touch the views.
            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Only the top stack frame's line number is written to the log file.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void getMotherName(){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);

                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration.size() = "+ecRegistration.size());
                    if (ecRegistration.size() > 0) {
                        // Every row overwrites the field, so the last row returned sets the
                        // mother's name.
                        for (int i=0;i<ecRegistration.size(); i++)
                            edtPg2MothrName.setText(ecRegistration.get(i).getWoman_nm());
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void getVillName(final String strVillCode){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase()

                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);

                    System.out.println("villDetails size() = " + villDetails.size());

                    // Each match moves the selection, so the last row wins. The spinner is locked
                    // only when at least one village row was found and stays editable otherwise.
                    for (int i = 0 ; i < villDetails.size(); i++){
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));

                        spnPwTrcVl.setEnabled(false);
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void getAshaName(final String strAshaCode){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase()

                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);

                    System.out.println("ashaDetails size() = " + ashaDetails.size());
                    // As with the village, the last ASHA row wins, and the spinner stays editable
                    // when no row matched.
                    for (int i = 0 ; i < ashaDetails.size(); i++){
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());

                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));

                        spnPwTrcAsha.setEnabled(false);
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * This posts MCT_ID to the delivery-date endpoint. The returned previous and current dates are
     * handed to getMaxPregRegDateFromPG1.
     */
    private void getLastTwoDeliveryDate() {


        startTime = getFileName();

        AppContext.FILE_NAME = startTime;

        // This local shadows the field and falls back to AppContext.FILE_NAME, which was just set
        // from getFileName().
        String dateImei = this.dateImei == null ? AppContext.FILE_NAME : this.dateImei;

        // The name must hold at least two underscores, as in "d_i_t", which gives strdate "d",
        // strImeiNo "i" and streendtime "t". With fewer, substring throws here, before the try
        // block.
        String strdate = dateImei.substring(0, dateImei.indexOf("_"));

        String strIMEI = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String strImeiNo = strIMEI.substring(0, strIMEI.indexOf("_"));

        String streendtime = strIMEI.substring(strIMEI.indexOf("_") + 1, strIMEI.length());
        streendtime = streendtime.substring(0, streendtime.length());

        try{

            JsonObject object = new JsonObject();
            object.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getLastTwoDeliveryDate = "+object.toString());

            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            // The user may dismiss the wait dialog with back, but a touch outside does not close
            // it.
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call1;
            call1 = RetrofitClient.getClient(2, false).create(ApiInterface.class)
                    .callEcRegUpload("https://health-portal.example/ebms/mobile/pw.deliverydateEdit", object.toString());

            System.out.println("USER_PW_DELIVERY_DATE_EDIT: https://health-portal.example/ebms/mobile/pw.deliverydateEdit");

            call1.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                    // A response with no body is handled like a network failure: the progress
                    // dialog closes and the error dialog shows.
                    if ((response != null) && (response.body() != null)) {
                        try {

                            JSONObject object1 = new JSONObject(response.body().string());

                            str_resp_status = object1.getString("status");
                            str_prev_dt = object1.getString("prev_dt");
                            str_curr_dt = object1.getString("curr_dt");

                            // "N/A" becomes an empty string, so the date checks below treat it as
                            // no date.
                            if (str_prev_dt.contains("N/A"))
                                str_prev_dt = str_prev_dt.replace("N/A","");

                            if (str_curr_dt.contains("N/A"))
                                str_curr_dt = str_curr_dt.replace("N/A","");

                            System.out.println("str_resp_status = "+str_prev_dt + " : " + str_curr_dt);

                            // This runs only after status, prev_dt and curr_dt were all read. A
                            // missing key throws into the empty catch, so neither flag is
                            // recomputed.
                            getMaxPregRegDateFromPG1(str_prev_dt, str_curr_dt);

                        }catch (Exception e){}

                        // an unreadable body leaves no status; treat it as an error
                        if (str_resp_status == null
                                || str_resp_status.equalsIgnoreCase("error")
                                || str_resp_status.equalsIgnoreCase("error_json")
                                || str_resp_status.equalsIgnoreCase("error_exception")){
                            call.cancel();
                            dialog.dismiss();

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // OK leaves this page for the modules screen, whichever error
                                    // path raised the dialog.
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();

                        }else if(str_resp_status.equalsIgnoreCase("done")){
                            // On "done" the only step is closing the progress dialog. The dates
                            // were already passed on above.
                            call.cancel();
                            dialog.dismiss();

                        }
                    }else{
                        call.cancel();
                        dialog.dismiss();

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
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
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });


        }catch (Exception e){
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * This takes the latest page-1 registration date and compares it with the server delivery
     * dates and the last ANC date to set the two flags.
     */
    private void getMaxPregRegDateFromPG1(final String str_prev_dt, final String str_curr_dt){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> pwpg1 = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return pwpg1;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pwpg1s) {
                    super.onPostExecute(pwpg1s);

                    System.out.println("pWPG1 size() = " + pwpg1s.size());
                    String str = "";

                    if (pwpg1s.size() > 0){

                        try {
                            for (int pw = 0; pw < pwpg1s.size(); pw++) {
                                str += pwpg1s.get(pw).getPreg_reg_date() + ",";
                                System.out.println("PwRegDt = " + str);
                            }

                            // This is safe because the loop above ran at least once, so str ends
                            // with a comma. Three rows give "a,b,c," and then "a,b,c".
                            String str1 = str.substring(0, str.length() - 1);
                            String pwPregRegDate = Utility.getMaxdate(str1);
                            strPwRegDt = pwPregRegDate;
                            System.out.println("strPwRegDt = "+strPwRegDt);
                            // Page-2 data loads only once a registration date is known.
                            if (!strPwRegDt.equalsIgnoreCase(""))
                                getPwPg2Data();

                            // Every date compared here must be in dd-MM-yyyy. A parse failure
                            // lands in the empty catch and leaves both flags as they were.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date regDt = null, ancDt = null, prevDt = null, currDt = null;
                            System.out.println("strPwRegDt = "+strPwRegDt);
                            if (!strPwRegDt.equalsIgnoreCase("")) {
                                regDt = sdf.parse(strPwRegDt);
                                System.out.println("regDt = " + regDt);
                            }
                            System.out.println("strLstAnc = "+strLstAnc);
                            if (!strLstAnc.equalsIgnoreCase("")) {
                                ancDt = sdf.parse(strLstAnc);
                                System.out.println("ancDt = " + ancDt);
                            }

                            System.out.println("str_prev_dt = "+str_prev_dt);
                            if (!str_prev_dt.equalsIgnoreCase("")) {
                                prevDt = sdf.parse(str_prev_dt);
                                System.out.println("prev_dt = " + prevDt);
                            }

                            if (!str_curr_dt.equalsIgnoreCase("")) {
                                currDt = sdf.parse(str_curr_dt);

                                System.out.println("curr_dt = " + currDt + " , " + regDt.compareTo(currDt));

                                // Date.compareTo returns exactly -1, 0 or 1, so booDelCheck is
                                // true only when registration is strictly before the current
                                // delivery date. The same day gives false, and an empty current
                                // date leaves the flag unchanged.
                                if (regDt.compareTo(currDt) == -1) {

                                    booDelCheck = true;

                                } else {
                                    booDelCheck = false;
                                }
                            }

                            // With no previous delivery date, the ANC check passes outright.
                            // Otherwise the latest ANC date is tested against the span from the
                            // previous to the current delivery date.
                            if (str_prev_dt.equalsIgnoreCase("")) {
                                booANCcheck = true;
                            } else {
                                booANCcheck = Utility.getDateExistBetween(prevDt, currDt, ancDt);
                            }

                            System.out.println("getDelivryPntChecking_else =  , "+ booANCcheck);
                        }catch (Exception e){}
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

}
