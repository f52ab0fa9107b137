package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

// Fragment for the PNC entry of the mother and the child. It collapses the child PNC panel and
// checks the previous PNC period records for the mother and the child before validation continues.
public class PregnantWomanPNCUI extends Fragment {

    // Views
    private LinearLayout llPncMsIdC,llPncSlNoC,llPncRegDateC,llPncFinYrC,llPncDelvryDateC,llPncMthrNameC,llPwAncHealthProvNmC,llPncPerdC,llPwAncVisitDateC,llPncInfantRegNo,
            llPncWeightOfInfnt,llPncPpcMthodC,llPncDengerSignC,llPncRefFaciC,llPncPncRefPlacC,llPncPncRefPlacOtherC,llPncChildDeath,llPncDeathDateC,llPncProCauseDeathC,
            llPncPlaceOfDeathC,llPncRemarksC,llPncSaveContinueC,llPncStatsC;

    private Button expnBtnPncC;
    
    private EditText edtPncVisitDateM,edtPncVisitDateC;

    private String str_mct_ch_id;

    private Context context;
     
    //============================================PNC C TAB====================================================
     
    private void collapsePNCchild(){
        // GONE removes each row from the layout, so the collapsed panel takes no space; the plus
        // icon marks it as expandable again.
        try {
            Drawable imgCollapse = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCollapse, null);
            llPncMsIdC.setVisibility(View.GONE);
            llPncSlNoC.setVisibility(View.GONE);
            llPncRegDateC.setVisibility(View.GONE);
            llPncFinYrC.setVisibility(View.GONE);
            llPncDelvryDateC.setVisibility(View.GONE);
            llPncMthrNameC.setVisibility(View.GONE);
            llPwAncHealthProvNmC.setVisibility(View.GONE);
            llPncPerdC.setVisibility(View.GONE);
            llPwAncVisitDateC.setVisibility(View.GONE);
            llPncInfantRegNo.setVisibility(View.GONE);
            llPncWeightOfInfnt.setVisibility(View.GONE);
            llPncPpcMthodC.setVisibility(View.GONE);
            llPncDengerSignC.setVisibility(View.GONE);
            llPncRefFaciC.setVisibility(View.GONE);
            llPncPncRefPlacC.setVisibility(View.GONE);
            llPncPncRefPlacOtherC.setVisibility(View.GONE);
            llPncChildDeath.setVisibility(View.GONE);
            llPncDeathDateC.setVisibility(View.GONE);
            llPncProCauseDeathC.setVisibility(View.GONE);
            llPncPlaceOfDeathC.setVisibility(View.GONE);
            llPncRemarksC.setVisibility(View.GONE);
            llPncSaveContinueC.setVisibility(View.GONE);
            llPncStatsC.setVisibility(View.GONE);
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            // The line number comes from the top stack frame, which is where the exception was
            // raised.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    private void getPreviousPncM(final String str_pnc_period_code_m, final String strDelvDate){
        try {
            // A local class can read the method's parameters only because they are final.
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    // Runs on a worker thread, and the lookup is keyed by the current MCT_ID, the
                    // period code and the delivery date.
                    List<PWPNC> pwPncLst =
                            DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCDao()
                                    .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);
                    return pwPncLst;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pwPncLst) {
                    super.onPostExecute(pwPncLst);

                    System.out.println("pnc tbl blank check prev= "+pwPncLst.size()+" , "+str_pnc_period_code_m);

                    // An empty result means no earlier period is stored for the mother, so
                    // validation is never reached.
                    if (pwPncLst.size() == 0) {
                        showToast("Please Enter Previous PW PNC Period Details!");
                    } else {
                        // Each stored row is checked on its own, so with several rows the toast or
                        // validateDetailsPncM can run once per row.
                        for (int k = 0; k < pwPncLst.size(); k++) {
                            try {
                                //Comparison of pnc period maintenance
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                // The stored date is reformatted before parsing, because the
                                // parser accepts only the dd-MM-yyyy pattern.
                                Date tableDate = dateFormat.parse(Utility.getViewDate(pwPncLst.get(k).getPnc_dt()));

                                // The visit date is read when the result arrives, not when the
                                // check started, and a visit on the same day as the previous one
                                // passes.
                                if (dateFormat.parse(edtPncVisitDateM.getText().toString()).compareTo(tableDate) < 0) {
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                } else {
                                    validateDetailsPncM();
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    private void getPreviousPncC(final String str_pnc_period_code_c){
        try {
            System.out.println("getPreviousPncC == "+AppContext.MCT_ID+" , "+str_pnc_period_code_c+" , "+str_mct_ch_id);

            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    // The child id narrows the lookup to a single infant's records, and the field
                    // is read when the task runs.
                    List<PWPNCinfant> pwPncLstC =
                            DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCinfantDao()
                                    .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_c, str_mct_ch_id);
                    return pwPncLstC;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pwPncLstC) {
                    super.onPostExecute(pwPncLstC);

                    System.out.println("pnc ch tbl blank check prev = "+pwPncLstC.size()+" , "+str_pnc_period_code_c);

                    if (pwPncLstC.size() == 0) {
                        showToast("Please Enter Previous Infant PNC Period Details!");
                    } else {
                         for (int k = 0; k < pwPncLstC.size(); k++) {
                            try {
                                //Comparison of pnc period maintenance
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                Date tableDate = dateFormat.parse(Utility.getViewDate(pwPncLstC.get(k).getPnc_dt()));

                                Date currentDate = dateFormat.parse(edtPncVisitDateC.getText().toString());

                                System.out.println("pnc_date_prev = "+tableDate+"  ,  pnc_date_curr = "+currentDate);

                                if (currentDate.compareTo(tableDate) < 0) {
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                } else {
                                    validateDetailsPncC();
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

}
