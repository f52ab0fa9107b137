package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*
 * Checks the first ANC visit's last menstrual period date against saved
 * visits, and then either resets and reveals the ANC1 input views or
 * reports that the visit data already exists.
 */
public class PregnantWomanANCUI extends Fragment {
    private Spinner spnPwAncAborFaci1;
    private Spinner spnPwAncAborType1;
    private Spinner spnPwAncAbortion1;
    private Spinner spnPwAncBldSugrTst1;
    private Spinner spnPwAncContrMeth1;
    private Spinner spnPwAncDeath1;
    private Spinner spnPwAncFacility1;
    private Spinner spnPwAncFoeMove1;
    private Spinner spnPwAncFoePosi1;
    private Spinner spnPwAncMethAbortn1;
    private Spinner spnPwAncOGTTDone1;
    private Spinner spnPwAncPMSMAVisit1;
    private Spinner spnPwAncRefFaci1;
    private Spinner spnPwAncTDdose1;
    private Spinner spnPwAncUrin1;
    private Spinner spnPwAncUrinAlb1;
    private Spinner spnPwAncUrinSug1;
    private Context context;
    private EditText edtPwAncAborDate1;
    private EditText edtPwAncBpDia1;
    private EditText edtPwAncBpSys1;
    private EditText edtPwAncContrMethOther1;
    private EditText edtPwAncFasting1;
    private EditText edtPwAncFoeHertRate1;
    private EditText edtPwAncFundlHghtSizeUtrs1;
    private EditText edtPwAncHb1;
    private EditText edtPwAncMothrName1;
    private EditText edtPwAncNoFaTab1;
    private EditText edtPwAncNoFaTabGivn1;
    private EditText edtPwAncOGTTDate1;
    private EditText edtPwAncPostPrad1;
    private EditText edtPwAncRefDate1;
    private EditText edtPwAncSymHighRiskOther1;
    private EditText edtPwAncTDdoseDate1;
    private EditText edtPwAncVisitDate1;
    private EditText edtPwAncWgt1;
    private EditText edtPwAncWkPreg1;
    private EditText edtPwAncWkPregAbor1;
    private Button expnBtnAnc1;
    private LinearLayout llANC1WkPregAbor1;
    private LinearLayout llANCAbortion1;
    private LinearLayout llANCExpDelvFaci1;
    private LinearLayout llANCRegDate1;
    private LinearLayout llANCSlNo1;
    private LinearLayout llPwAncAborDate1;
    private LinearLayout llPwAncAborType1;
    private LinearLayout llPwAncAnySym1;
    private LinearLayout llPwAncBldSugrTst1;
    private LinearLayout llPwAncBpHg1;
    private LinearLayout llPwAncContrMeth1;
    private LinearLayout llPwAncDeath1;
    private LinearLayout llPwAncEDDdate1;
    private LinearLayout llPwAncFinYr1;
    private LinearLayout llPwAncFoeHertRate1;
    private LinearLayout llPwAncFoeMove1;
    private LinearLayout llPwAncFoePosi1;
    private LinearLayout llPwAncFundlHghtSizeUtrs1;
    private LinearLayout llPwAncHb1;
    private LinearLayout llPwAncHealthProvNm1;
    private LinearLayout llPwAncLMPdate1;
    private LinearLayout llPwAncMethAbortn1;
    private LinearLayout llPwAncMsId1;
    private LinearLayout llPwAncMthrName1;
    private LinearLayout llPwAncNoFaTab1;
    private LinearLayout llPwAncNoFaTabGivn1;
    private LinearLayout llPwAncOGTTDate1;
    private LinearLayout llPwAncOGTTDone1;
    private LinearLayout llPwAncPMSMAVisit1;
    private LinearLayout llPwAncPerd1;
    private LinearLayout llPwAncRefDate1;
    private LinearLayout llPwAncRefFaci1;
    private LinearLayout llPwAncSave1;
    private LinearLayout llPwAncTDdose1;
    private LinearLayout llPwAncTDdoseDate1;
    private LinearLayout llPwAncUrin1;
    private LinearLayout llPwAncVisitDate1;
    private LinearLayout llPwAncWgt1;
    private LinearLayout llPwAncWkPreg1;
    /**
     * Must hold a date written as day-month-year with dashes before lmpDateCheckingANC1 runs. It
     * is used both to build the query key and for parsing with that exact pattern.
     */
    private String strLMP = "";

    /**
     * Looks up the saved first ANC visit records for AppContext.MCT_ID and the current LMP. With
     * no match it hands over to dataExistCheckANC1(). With matches, every saved record is checked
     * separately: if its ANC date falls before the LMP, the ANC1 section is toggled, otherwise a
     * toast says the data already exists.
     */
    private void lmpDateCheckingANC1() {
        try {
            // The local task class keeps a reference to this fragment until the query finishes.
            @SuppressLint("StaticFieldLeak")
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                /**
                 * Runs on a worker thread, so the database query stays off the main thread. No
                 * views are touched here.
                 */
                protected List<PWANC> doInBackground(Void... voids) {

                    // The literal "1" and "savecon" are passed to the DAO as they stand. The LMP
                    // goes through Utility.getSavedDate before it is compared with stored values.
                    List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().findByNameChk(AppContext.MCT_ID,"1",Utility.getSavedDate(strLMP),"savecon");
                    return taskList;
                }

                /**
                 * Runs on the main thread, so changing views from here is allowed.
                 */
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("ANC1 size() = " + tasks.size() + " , " + strLMP);
                    if (tasks.size() == 0) {
                        dataExistCheckANC1();
                    } else {

                        try {
                            // The LMP and every stored ANC date must parse with this one pattern.
                            // A ParseException on any of them ends the loop for the remaining
                            // records, and the error is only printed.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            Date date_lmp_cur = dateFormat.parse(strLMP);
                            System.out.println("date_lmp_cur = " + date_lmp_cur);

                            for (int j1 = 0; j1 < tasks.size(); j1++) {
                                System.out.println("ANC date Check = " + tasks.get(j1).getAnc_date());
                                Date date_anc = dateFormat.parse(tasks.get(j1).getAnc_date());
                                System.out.println("LMP  anc date compare = " + date_anc.compareTo(date_lmp_cur));
                                // compareTo is negative only when the ANC date is strictly earlier
                                // than the LMP. An ANC date equal to or later than the LMP goes to
                                // the toast branch instead.
                                if (date_lmp_cur != null && date_anc != null && date_anc.compareTo(date_lmp_cur) < 0) {
                                    System.out.println("if 11111  == " + llPwAncMsId1.getVisibility() + " == 0");
                                    // The visibility of llPwAncMsId1 works as the open or closed
                                    // state of the ANC1 section. If it is already visible, the
                                    // section is collapsed rather than filled again.
                                    if (llPwAncMsId1.getVisibility() == View.VISIBLE) {
                                        collapseANC1();
                                    } else {
                                        // Fields carried over from the previous page are filled in
                                        // first. The visit inputs below are then cleared for a
                                        // fresh entry.
                                        getDataFromPrevPage1();
                                        Drawable img = ContextCompat.getDrawable(context, R.drawable.minus);

                                        // The minus icon marks the section as expanded.
                                        // collapseANC1() is the path taken when it is already
                                        // open.
                                        expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                        llPwAncMsId1.setVisibility(View.VISIBLE);
                                        llANCSlNo1.setVisibility(View.VISIBLE);
                                        llANCRegDate1.setVisibility(View.VISIBLE);
                                        llPwAncMthrName1.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNm1.setVisibility(View.VISIBLE);
                                        llPwAncLMPdate1.setVisibility(View.VISIBLE);
                                        llPwAncFinYr1.setVisibility(View.VISIBLE);
                                        llPwAncEDDdate1.setVisibility(View.VISIBLE);
                                        llANCExpDelvFaci1.setVisibility(View.VISIBLE);
                                        llANCAbortion1.setVisibility(View.VISIBLE);
                                        llPwAncPerd1.setVisibility(View.VISIBLE);
                                        llPwAncVisitDate1.setVisibility(View.VISIBLE);
                                        llPwAncWkPreg1.setVisibility(View.VISIBLE);
                                        llPwAncWgt1.setVisibility(View.VISIBLE);
                                        llPwAncPMSMAVisit1.setVisibility(View.VISIBLE);
                                        llPwAncBpHg1.setVisibility(View.VISIBLE);
                                        llPwAncHb1.setVisibility(View.VISIBLE);
                                        llPwAncUrin1.setVisibility(View.VISIBLE);
                                        llPwAncBldSugrTst1.setVisibility(View.VISIBLE);
                                        llPwAncOGTTDone1.setVisibility(View.VISIBLE);
                                        llPwAncOGTTDate1.setVisibility(View.VISIBLE);
                                        llPwAncTDdose1.setVisibility(View.VISIBLE);
                                        llPwAncTDdoseDate1.setVisibility(View.VISIBLE);
                                        llPwAncNoFaTab1.setVisibility(View.VISIBLE);
                                        llPwAncNoFaTabGivn1.setVisibility(View.VISIBLE);
                                        llPwAncFundlHghtSizeUtrs1.setVisibility(View.VISIBLE);
                                        llPwAncFoeHertRate1.setVisibility(View.VISIBLE);
                                        llPwAncFoePosi1.setVisibility(View.VISIBLE);
                                        llPwAncFoeMove1.setVisibility(View.VISIBLE);
                                        llPwAncAnySym1.setVisibility(View.VISIBLE);
                                        llPwAncRefFaci1.setVisibility(View.VISIBLE);
                                        llPwAncRefDate1.setVisibility(View.VISIBLE);
                                        llPwAncAborDate1.setVisibility(View.VISIBLE);
                                        llANC1WkPregAbor1.setVisibility(View.VISIBLE);
                                        llPwAncAborType1.setVisibility(View.VISIBLE);
                                        llPwAncMethAbortn1.setVisibility(View.VISIBLE);
                                        llPwAncDeath1.setVisibility(View.VISIBLE);
                                        llPwAncContrMeth1.setVisibility(View.VISIBLE);
                                        llPwAncSave1.setVisibility(View.VISIBLE);

                                        edtPwAncMothrName1.setText("");
                                        // Spinners go back to position 0, their first entry. Text
                                        // inputs are set to empty strings.
                                        spnPwAncAborFaci1.setSelection(0);
                                        edtPwAncVisitDate1.setText("");
                                        edtPwAncWkPreg1.setText("");
                                        edtPwAncWgt1.setText("");
                                        spnPwAncPMSMAVisit1.setSelection(0);
                                        edtPwAncBpSys1.setText("");
                                        edtPwAncBpDia1.setText("");
                                        edtPwAncHb1.setText("");
                                        spnPwAncUrin1.setSelection(0);
                                        spnPwAncUrinSug1.setSelection(0);
                                        spnPwAncUrinAlb1.setSelection(0);
                                        spnPwAncBldSugrTst1.setSelection(0);
                                        edtPwAncFasting1.setText("");
                                        edtPwAncPostPrad1.setText("");
                                        spnPwAncOGTTDone1.setSelection(0);
                                        edtPwAncOGTTDate1.setText("");
                                        spnPwAncTDdose1.setSelection(0);
                                        edtPwAncTDdoseDate1.setText("");
                                        edtPwAncNoFaTab1.setText("");
                                        edtPwAncNoFaTabGivn1.setText("");
                                        edtPwAncFundlHghtSizeUtrs1.setText("");
                                        edtPwAncFoeHertRate1.setText("");
                                        spnPwAncFoePosi1.setSelection(0);
                                        spnPwAncFoeMove1.setSelection(0);
                                        // Of the stored record, only the high-risk symptoms, and
                                        // their free text, are shown again. All other visit inputs
                                        // stay reset.
                                        String strHighRisk = tasks.get(j1).getSymp_high_risk();

                                        System.out.println("strHighRisk  = " + strHighRisk);

                                        // An empty symptom string leaves the high-risk views as
                                        // they are.
                                        if (!strHighRisk.equalsIgnoreCase("")) {
                                            displayHighRisk1(strHighRisk);

                                            // A code containing "Z" opens the free-text box,
                                            // filled from the saved record's other-symptom text.
                                            if (strHighRisk.contains("Z")) {
                                                System.out.println("ZZZZZ  = ");

                                                edtPwAncSymHighRiskOther1.setVisibility(View.VISIBLE);
                                                edtPwAncSymHighRiskOther1.setText(Utility.checkEdtData(tasks.get(j1).getSymp_high_risk_oth()));
                                            }

                                        }

                                        System.out.println("spnPwAncAbortion1...........");
                                        spnPwAncAbortion1.setSelection(0);
                                        spnPwAncRefFaci1.setSelection(0);
                                        edtPwAncRefDate1.setText("");

                                        spnPwAncAbortion1.setSelection(0);
                                        edtPwAncAborDate1.setText("");
                                        System.out.println("WK PREG 1 = " + tasks.get(j1).getAbor_week_preg());
                                        edtPwAncWkPregAbor1.setText("");
                                        spnPwAncAborType1.setSelection(0);
                                        spnPwAncFacility1.setSelection(0);
                                        spnPwAncMethAbortn1.setSelection(0);
                                        spnPwAncDeath1.setSelection(0);
                                        spnPwAncContrMeth1.setSelection(0);
                                        edtPwAncContrMethOther1.setText("");


                                    }

                                } else {

                                    // Shown once for each record that does not pass the date
                                    // check, so several such records give several toasts.
                                    showToast("ANC1 visit details data already entered.");
                                }
                            }


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception exp) {
            System.out.println("ERROR : " + exp.getMessage());
            // Logs the line number of the top stack frame, along with this fragment's class name.
            createExceptionFile(exp.getStackTrace()[0].getLineNumber(), exp,
                    getLogFileName(), getClass().getName());
        }
    }

}
