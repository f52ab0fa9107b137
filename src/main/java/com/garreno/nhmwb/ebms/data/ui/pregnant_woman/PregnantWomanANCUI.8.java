package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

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

/**
 * Fragment for antenatal care (ANC) entry of a pregnant woman. The fields shown serve the third
 * visit (ANC3) section, which is opened, reset or collapsed from here.
 */
public class PregnantWomanANCUI extends Fragment {

    /*Preg-ANC-3*/
    private Button expnBtnAnc3;
    private LinearLayout llPwAncMsId3, llPwAncSlNo3, llPwAncRegDate3, llPwAncMthrName3, llPwAncHealthProvNm3, llPwAncLMPdate3,
            llPwAncFinYr3, llPwAncEDDdate3, llANCExpDelvFaci3, llANCAbortion3, llPwAncPerd3, llPwAncVisitDate3,
            llPwAncWkPreg3, llPwAncWgt3, llPwAncPMSMAVisit3, llPwAncBpHg3, llPwAncHb3, llPwAncUrin3, llPwAncBldSugrTst3,
            llPwAncOGTTDone3, llPwAncOGTTDate3, llPwAncTDdose3, llPwAncTDdoseDate3, llPwAncNoFaTab3, llPwAncNoFaTabGivn3,
            llPwAncFundlHghtSizeUtrs3, llPwAncFoeHertRate3, llPwAncFoePosi3, llPwAncFoeMove3, llPwAncAnySym3,
            llPwAncRefFaci3, llPwAncRefDate3, llPwAncAborDate3, llANCWkPregAbor3, llPwAncAborType3, llPwAncMethAbortn3,
            llPwAncDeath3, llPwAncContrMeth3, llPwAncSave3;
    private Spinner spnPwAncFacility3, spnPwAncUrin3, spnPwAncUrinSug3, spnPwAncUrinAlb3, spnPwAncBldSugrTst3,
            spnPwAncOGTTDone3, spnPwAncTDdose3, spnPwAncFoePosi3, spnPwAncFoeMove3, spnPwAncRefFaci3,
            spnPwAncNmRefFaciPlaceNm3, spnPwAncAbortion3, spnPwAncAborType3, spnPwAncAborFaci3, spnPwAncMethAbortn3,
            spnPwAncDeath3, spnPwAncContrMeth3, spnPwAncPMSMAVisit3;
    private EditText edtPwAncMothrName3, edtPwAncVisitDate3, edtPwAncWkPreg3, edtPwAncWgt3, edtPwAncBpSys3,
            edtPwAncBpDia3, edtPwAncHb3, edtPwAncFasting3, edtPwAncPostPrad3, edtPwAncOGTTDate3, edtPwAncTDdoseDate3,
            edtPwAncNoFaTab3, edtPwAncNoFaTabGivn3, edtPwAncFundlHghtSizeUtrs3, edtPwAncFoeHertRate3,
            edtPwAnc3SymHighRiskOther1, edtPwAncNmRefFaciPlaceNm3, edtPwAncRefDate3, edtPwAncAborDate3,
            edtPwAncWkPregAbor3, edtPwAncContrMethOther3;
    private Context context;

    /**
     * Holds the LMP date in dd-MM-yyyy form. It must be set before lmpDateCheckingANC3 runs,
     * because an empty value fails the parse when saved rows exist.
     */
    private String strLMP = "";

    /*checks the LMP date against saved ANC3 visits, then opens the ANC3 entry section with reset inputs
      or reports that the details were already entered*/
    private void lmpDateCheckingANC3() {
        try {
            //making asynctask to get tasks from database
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // Finds saved ANC3 rows (visit "3", status "savecon") for the current
                    // AppContext.MCT_ID and this LMP. The LMP is converted to the stored date form
                    // first. The query runs in the background, off the UI thread.
                    List<PWANC> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByNameChk(AppContext.MCT_ID, "3", Utility.getSavedDate(strLMP), "savecon");
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);

                    System.out.println("ANC3 size() = " + tasks.size() + " , " + strLMP);

                    // With no saved ANC3 row for this LMP, the decision passes to
                    // dataExistCheckANC3.
                    if (tasks.size() == 0) {
                        dataExistCheckANC3();
                    } else {
                        try {
                            // strLMP must be in dd-MM-yyyy form. Otherwise a ParseException is
                            // caught below, only its stack trace is printed, and the section stays
                            // as it was.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                            Date date_lmp_cur = formatter.parse(strLMP);
                            System.out.println("date_lmp_cur = " + date_lmp_cur);

                            String anc_date = "";
                            for (int i = 0; i < tasks.size(); i++) {
                                anc_date = anc_date + tasks.get(i).getAnc_date();
                            }

                            // The last character of the joined dates is cut off before the latest
                            // one is picked. If every stored ANC date is empty, the joined string
                            // is empty and substring(0, -1) throws; the outer catch does not cover
                            // this, because it runs later on the task.
                            Date date_anc_prev = formatter.parse(Utility.getViewDate(Utility.getMaxdate(anc_date.substring(0, anc_date.length() - 1))));

                            // The entry form opens only when the latest saved ANC3 date is
                            // strictly before the current LMP. An equal or later date counts as
                            // already entered, and so does a null from either parse.
                            if (date_lmp_cur != null && date_anc_prev != null && date_anc_prev.compareTo(date_lmp_cur) < 0) {
                                System.out.println("if 11111");
                                // The button toggles the section: if it is already open, it is
                                // collapsed instead of reset.
                                if (llPwAncMsId3.getVisibility() == View.VISIBLE) {
                                    collapseANC3();
                                } else {
                                    // This runs before the inputs below are cleared, so any of
                                    // those inputs it fills are blank again afterwards.
                                    getDataFromPrevPage3();
                                    // The minus icon marks the section as expanded.
                                    Drawable end = ContextCompat.getDrawable(context, R.drawable.minus);
                                    expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
                                    llPwAncMsId3.setVisibility(View.VISIBLE);
                                    llPwAncSlNo3.setVisibility(View.VISIBLE);
                                    llPwAncRegDate3.setVisibility(View.VISIBLE);
                                    llPwAncMthrName3.setVisibility(View.VISIBLE);
                                    llPwAncHealthProvNm3.setVisibility(View.VISIBLE);
                                    llPwAncLMPdate3.setVisibility(View.VISIBLE);
                                    llPwAncFinYr3.setVisibility(View.VISIBLE);
                                    llPwAncEDDdate3.setVisibility(View.VISIBLE);
                                    llANCExpDelvFaci3.setVisibility(View.VISIBLE);
                                    llANCAbortion3.setVisibility(View.VISIBLE);
                                    llPwAncPerd3.setVisibility(View.VISIBLE);
                                    llPwAncVisitDate3.setVisibility(View.VISIBLE);
                                    llPwAncWkPreg3.setVisibility(View.VISIBLE);
                                    llPwAncWgt3.setVisibility(View.VISIBLE);
                                    llPwAncPMSMAVisit3.setVisibility(View.VISIBLE);
                                    llPwAncBpHg3.setVisibility(View.VISIBLE);
                                    llPwAncHb3.setVisibility(View.VISIBLE);
                                    llPwAncUrin3.setVisibility(View.VISIBLE);
                                    llPwAncBldSugrTst3.setVisibility(View.VISIBLE);
                                    llPwAncOGTTDone3.setVisibility(View.VISIBLE);
                                    llPwAncOGTTDate3.setVisibility(View.VISIBLE);
                                    llPwAncTDdose3.setVisibility(View.VISIBLE);
                                    llPwAncTDdoseDate3.setVisibility(View.VISIBLE);
                                    llPwAncNoFaTab3.setVisibility(View.VISIBLE);
                                    llPwAncNoFaTabGivn3.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs3.setVisibility(View.VISIBLE);
                                    llPwAncFoeHertRate3.setVisibility(View.VISIBLE);
                                    llPwAncFoePosi3.setVisibility(View.VISIBLE);
                                    llPwAncFoeMove3.setVisibility(View.VISIBLE);
                                    llPwAncAnySym3.setVisibility(View.VISIBLE);
                                    llPwAncRefFaci3.setVisibility(View.VISIBLE);
                                    llPwAncRefDate3.setVisibility(View.VISIBLE);
                                    llPwAncAborDate3.setVisibility(View.VISIBLE);
                                    llANCWkPregAbor3.setVisibility(View.VISIBLE);
                                    llPwAncAborType3.setVisibility(View.VISIBLE);
                                    llPwAncMethAbortn3.setVisibility(View.VISIBLE);
                                    llPwAncDeath3.setVisibility(View.VISIBLE);
                                    llPwAncContrMeth3.setVisibility(View.VISIBLE);
                                    llPwAncSave3.setVisibility(View.VISIBLE);

                                    // Every input is reset (text emptied, spinners moved to index
                                    // 0), so a new ANC3 visit starts from a blank form.
                                    edtPwAncMothrName3.setText("");
                                    spnPwAncAborFaci3.setSelection(0);
                                    edtPwAncVisitDate3.setText("");
                                    edtPwAncWkPreg3.setText("");
                                    edtPwAncWgt3.setText("");
                                    spnPwAncPMSMAVisit3.setSelection(0);
                                    edtPwAncBpSys3.setText("");
                                    edtPwAncBpDia3.setText("");
                                    edtPwAncHb3.setText("");
                                    spnPwAncUrin3.setSelection(0);
                                    spnPwAncUrinSug3.setSelection(0);
                                    spnPwAncUrinAlb3.setSelection(0);
                                    spnPwAncBldSugrTst3.setSelection(0);
                                    edtPwAncFasting3.setText("");
                                    edtPwAncPostPrad3.setText("");
                                    spnPwAncOGTTDone3.setSelection(0);
                                    edtPwAncOGTTDate3.setText("");
                                    spnPwAncTDdose3.setSelection(0);
                                    edtPwAncTDdoseDate3.setText("");
                                    edtPwAncNoFaTab3.setText("");
                                    edtPwAncNoFaTabGivn3.setText("");
                                    edtPwAncFundlHghtSizeUtrs3.setText("");
                                    edtPwAncFoeHertRate3.setText("");
                                    spnPwAncFoePosi3.setSelection(0);
                                    spnPwAncFoeMove3.setSelection(0);
                                    edtPwAnc3SymHighRiskOther1.setText("");
                                    spnPwAncRefFaci3.setSelection(0);
                                    edtPwAncNmRefFaciPlaceNm3.setText("");
                                    spnPwAncNmRefFaciPlaceNm3.setSelection(0);
                                    edtPwAncRefDate3.setText("");
                                    spnPwAncAbortion3.setSelection(0);
                                    edtPwAncAborDate3.setText("");
                                    edtPwAncWkPregAbor3.setText("");
                                    spnPwAncAborType3.setSelection(0);
                                    spnPwAncFacility3.setSelection(0);
                                    spnPwAncFacility3.setSelection(0);
                                    spnPwAncMethAbortn3.setSelection(0);
                                    spnPwAncDeath3.setSelection(0);
                                    spnPwAncContrMeth3.setSelection(0);
                                    edtPwAncContrMethOther3.setText("");
                                }
                            } else {
                                System.out.println("else 11111");
                                showToast("ANC3 visit details data already entered.");
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
            // execute returns at once; the outcome is handled later in onPostExecute.
            new GetTasks().execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
