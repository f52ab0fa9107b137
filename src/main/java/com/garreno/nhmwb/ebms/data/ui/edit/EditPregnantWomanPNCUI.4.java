package com.garreno.nhmwb.ebms.data.ui.edit;
import android.annotation.SuppressLint;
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

/**
 * Fragment for editing PNC visit records. The M methods work on PWPNC rows and edtPncVisitDateM;
 * the C methods work on PWPNCinfant rows and edtPncVisitDateC.
 */
public class EditPregnantWomanPNCUI extends Fragment {

   private LinearLayout llPncChildDeath, llPncDeathDateC,
            llPncProCauseDeathC, llPncPlaceOfDeathC, llPncSaveContinueC,
            llPncStatsC, llPwAncHealthProvNmC, llPwAncVisitDateC,
            llPncMsIdC, llPncSlNoC, llPncRegDateC, llPncMthrNameC, llPncFinYrC, llPncDelvryDateC, llPncPerdC;
   private LinearLayout llPncInfantRegNo, llPncWeightOfInfnt, llPncPpcMthodC, llPncDengerSignC, llPncRefFaciC, llPncPncRefPlacC,
            llPncPncRefPlacOtherC, llPncRemarksC;
    private Button expnBtnPncC;

  /**
   * These may hold a numeric period code or the literal "Select". Both "Select" and "7" skip the
   * next-period check.
   */
  private String str_pnc_period_code_m, str_pnc_period_code_c;
    private Context context;
    private EditText edtPncVisitDateM, edtPncVisitDateC;
    private String str_mct_ch_id, str_dl_date;

    /**
     * Collapses the infant section: the toggle button gets the plus icon and every row of the
     * section is set to GONE.
     */
    private void collapsePNCchild(){
        try {
            Drawable img2 = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null, img2, null);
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
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            // The line number logged is taken from the top stack frame of the caught exception.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Ordering check, part one: the entered visit date must fall strictly after the stored visit
     * date for the period passed in str_pp_id_m.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPreviousPncM(final String str_pp_id_m, final String strDelvDate) {
        try {
            // This local AsyncTask keeps a reference to the fragment, which is why the
            // StaticFieldLeak lint warning is suppressed. onPostExecute runs on the main thread
            // and touches views directly.
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {

                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao().tableBlnkCheck(AppContext.MCT_ID, str_pp_id_m, strDelvDate);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pnc tbl blank check prev= " + tasks.size() + " , " + str_pp_id_m);
                    // No row for the earlier period means that period was never entered, so
                    // nothing further runs.
                    if (tasks.size()==0) {
                        showToast("Please Enter Previous PW PNC Period Details!");

                    } else {
                        // Each returned row is checked on its own, so the later steps can run once
                        // per matching row. A date that fails to parse as dd-MM-yyyy skips its row
                        // without a message.
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                Date date_pnc_prev = sdf.parse(tasks.get(i).getPnc_dt());
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateM.getText().toString());
                                System.out.println("pnc_date_checking = " + date_pnc_curr + " , " + date_pnc_prev + " , " + date_pnc_curr.compareTo(date_pnc_prev));
                                // compareTo is <= 0 for the same day too, so a visit on the same
                                // date as the earlier visit is rejected as well.
                                if(date_pnc_curr.compareTo(date_pnc_prev)<=0){
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                    edtPncVisitDateM.setText("");
                                }else{
                                    // Any other code is taken as a number and the following period
                                    // is checked next. For example, "3" leads to a lookup for
                                    // period "4".
                                    if(str_pnc_period_code_m.equalsIgnoreCase("7")||str_pnc_period_code_m.equalsIgnoreCase("Select")){
                                        validateDetailsPncM();
                                    }else{
                                        int curr_period= Integer.valueOf(str_pnc_period_code_m);
                                        getFuturePncM(String.valueOf(curr_period+1), str_dl_date);
                                    }
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Infant version of the earlier-period check, keyed by str_mct_ch_id as well as the period.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPreviousPncC(final String str_pp_id_c) {
        System.out.println("getPreviousPncC = "+AppContext.MCT_ID+" , "+str_pp_id_c+" , "+str_mct_ch_id);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {

                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao().getPncInfantData_edit(AppContext.MCT_ID, str_pp_id_c, str_mct_ch_id);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPreviousPncC_size = "+tasks.size()+" , "+str_pnc_period_code_c);
                    if (tasks.size()==0) {
                        showToast("Please Enter Previous Infant PNC Period Details!");
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                // Stored infant dates go through Utility.getViewDate before they
                                // are parsed with dd-MM-yyyy.
                                Date date_pnc_prev = sdf.parse(Utility.getViewDate(tasks.get(i).getPnc_dt()));
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateC.getText().toString());
                                System.out.println("pnc_c_date_checking = " + date_pnc_curr + " , " + date_pnc_prev + " , " + date_pnc_curr.compareTo(date_pnc_prev));
                                // Unlike the mother check, a rejected date stays in
                                // edtPncVisitDateC here.
                                if (date_pnc_curr.compareTo(date_pnc_prev) <= 0) {
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                } else {
                                    if (str_pnc_period_code_c.equalsIgnoreCase("7") || str_pnc_period_code_c.equalsIgnoreCase("Select")) {
                                        validateDetailsPncC();
                                    } else {
                                        int curr_period = Integer.valueOf(str_pnc_period_code_c);
                                        getFuturePncC(String.valueOf(curr_period + 1), str_mct_ch_id);
                                    }
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Ordering check, part two: if a row exists for the following period, the entered date must
     * fall strictly before that row's date.
     */
    @SuppressLint("StaticFieldLeak")
    private void getFuturePncM(final String str_pnc_period_code_m, final String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {

                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao().tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pnc tbl blank check prev= " + tasks.size() + " , " + str_pnc_period_code_m);
                    // With no visit recorded for the following period there is no upper bound, so
                    // validation goes ahead.
                    if (tasks.size()==0) {
                        validateDetailsPncM();
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                Date date_pnc_future = sdf.parse(tasks.get(i).getPnc_dt());
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateM.getText().toString());
                                System.out.println("pnc_future_date_checking = " + date_pnc_curr + " , " + date_pnc_future + " , " + date_pnc_curr.compareTo(date_pnc_future));
                                // A date equal to the next visit's date is also rejected, because
                                // compareTo returns 0.
                                if(date_pnc_curr.compareTo(date_pnc_future)>=0){
                                    showToast("Date of HBNC/PNC Visit cannot be greater than Next Date of HBNC/PNC Visit!");
                                    edtPncVisitDateM.setText("");
                                }else{
                                    validateDetailsPncM();
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Infant version of the following-period check. str_inf_id is passed to the DAO together with
     * the period code.
     */
    @SuppressLint("StaticFieldLeak")
    private void getFuturePncC(final String str_pnc_period_code_c, final String str_inf_id) {
        System.out.println("getFuturePncC............"+str_pnc_period_code_c+" , "+str_inf_id);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {

                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao().tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_c, str_inf_id);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getFuturePncC_future= " + tasks.size() + " , " + str_pnc_period_code_c+" , "+str_inf_id);
                    if (tasks.size()==0) {
                        validateDetailsPncC();
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                Date date_pnc_future = sdf.parse(tasks.get(i).getPnc_dt());
                                System.out.println("pnc_date_future = "+date_pnc_future);
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateC.getText().toString());
                                System.out.println("pnc_date_curr = "+date_pnc_curr);
                                System.out.println("pnc_c_future_date_checking = " + date_pnc_curr + " , " + date_pnc_future + " , " + date_pnc_curr.compareTo(date_pnc_future));
                                // Here the rejected date is cleared from edtPncVisitDateC, as in
                                // the mother check.
                                if(date_pnc_curr.compareTo(date_pnc_future)>=0){
                                    showToast("Date of HBNC/PNC Visit cannot be greater than Next Date of HBNC/PNC Visit!");
                                    edtPncVisitDateC.setText("");
                                }else{
                                    validateDetailsPncC();
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

}
