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
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fragment for the ANC2 visit form. Every view field ending in 2 belongs to that form and is
 * shown, hidden or reset as a group.
 */
public class PregnantWomanANCUI extends Fragment {

    private Context context;

    /*UI*/
    private LinearLayout llPwAncMsId2,llPwAncSlNo2,llPwAncRegDate2,llPwAncMthrName2,llPwAncHealthProvNm2,
            llPwAncLMPdate2,llPwAncFinYr2,llPwAncEDDdate2,llANCExpDelvFaci2,llANCAbortion2,llPwAncPerd2,
            llPwAncVisitDate2,llPwAncWkPreg2,llPwAncWgt2,llPwAncPMSMAVisit2,llPwAncBpHg2,llPwAncHb2,
            llPwAncUrin2,llPwAncBldSugrTst2,llPwAncOGTTDone2,llPwAncOGTTDate2,llPwAncTDdose2,llPwAncTDdoseDate2,
            llPwAncNoFaTab2,llPwAncNoFaTabGivn2,llPwAncFundlHghtSizeUtrs2,llPwAncFoeHertRate2,llPwAncFoePosi2,
            llPwAncFoeMove2,llPwAncAnySym2,llPwAncRefFaci2,llPwAncRefDate2,llPwAncAborDate2,llANCWkPregAbor2,
            llPwAncAborType2,llPwAncMethAbortn2,llPwAncDeath2,llPwAncContrMeth2,llPwAncSave2;

    private Spinner spnPwAncFacility2,spnPwAncNmRefFaciPlaceNm1,spnPwAncPMSMAVisit2,spnPwAncUrin2,
            spnPwAncUrinSug2,spnPwAncUrinAlb2,spnPwAncBldSugrTst2,spnPwAncOGTTDone2,spnPwAncTDdose2,
            spnPwAncFoePosi2,spnPwAncFoeMove2,spnPwAncRefFaci2,spnPwAncAbortion2,spnPwAncAborType2,
            spnPwAncAborFaci2,spnPwAncMethAbortn2,spnPwAncDeath2,spnPwAncContrMeth2,spnPwAncNmRefFaciPlaceNm2;

    private EditText edtPwAncMothrName2,edtPwAncVisitDate2,edtPwAncWkPreg2,edtPwAncWgt2,edtPwAncBpSys2,edtPwAncBpDia2,edtPwAncHb2,
            edtPwAncFasting2,edtPwAncPostPrad2,edtPwAncOGTTDate2,edtPwAncTDdoseDate2,edtPwAncNoFaTab2,edtPwAncNoFaTabGivn2,
            edtPwAncFundlHghtSizeUtrs2,edtPwAncFoeHertRate2,edtPwAnc2SymHighRiskOther1,edtPwAncRefDate2,
            edtPwAncAborDate2,edtPwAncWkPregAbor2,edtPwAncContrMethOther2,edtPwAncNmRefFaciPlaceNm2;

    private Button expnBtnAnc2;

    /**
     * strLMP must hold a dd-MM-yyyy date before lmpDateCheckingANC2 runs. It is both passed to the
     * query and parsed with that pattern.
     */
    private String strLMP="",strRefFaciPlace;

    private LocalDataManager dataManager;

    /*LMP date Checking*/
    private void lmpDateCheckingANC2(){
        try{
            // The database lookup runs in doInBackground so it stays off the main thread.
            // onPostExecute runs back on the main thread, which is why all view changes happen
            // there.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> taskList;
                    // The query is filtered by AppContext.MCT_ID, the literal "2", the LMP
                    // converted by Utility.getSavedDate, and "savecon". The later date check
                    // instead parses strLMP directly, not the converted form.
                    taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByNameChk(
                                    AppContext.MCT_ID, "2",
                                    Utility.getSavedDate(strLMP), "savecon"
                            );
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("ANC2 size() = "+taskList.size()+" , "+strLMP);
                    // No saved ANC2 row for this LMP, so the decision passes to dataExistCheckANC2
                    // instead.
                    if (taskList.size()==0){
                        dataExistCheckANC2();
                    }
                    else{
                        try {
                            // The pattern must match both strLMP and every stored anc_date. One
                            // unparsable value throws ParseException, which skips all remaining
                            // rows and leaves the form unchanged.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            Date date_lmp_cur = dateFormat.parse(strLMP);
                            System.out.println("date_lmp_cur = "+date_lmp_cur);
                            for(int i=0;i<taskList.size();i++){
                                System.out.println("ANC2 date Check = "+taskList.get(i).getAnc_date());
                                Date date_anc = dateFormat.parse(taskList.get(i).getAnc_date());
                                System.out.println("LMP  anc2 date compare = "+date_anc.compareTo(date_lmp_cur));
                                // compareTo is strictly less than zero, so only an ANC date before
                                // the current LMP opens the form. An ANC date on the same day as
                                // the LMP, or after it, counts as already entered.
                                if (date_lmp_cur != null && date_anc != null && date_anc.compareTo(date_lmp_cur) < 0) {
                                    System.out.println("if 11111");

                                    // getVisibility() of 0 is View.VISIBLE, so this acts as a
                                    // toggle. An already expanded form is collapsed instead of
                                    // being filled again.
                                    if (llPwAncMsId2.getVisibility()==0){
                                        collapseANC2();
                                    }else {
                                        // Prefill from the previous page runs first. The visit
                                        // fields below are then cleared, so the form does not show
                                        // values from the older record.
                                        getDataFromPrevPage2();
                                        Drawable img = ContextCompat.getDrawable(context, R.drawable.minus);
                                        expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                        llPwAncMsId2.setVisibility(View.VISIBLE);
                                        llPwAncSlNo2.setVisibility(View.VISIBLE);
                                        llPwAncRegDate2.setVisibility(View.VISIBLE);
                                        llPwAncMthrName2.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNm2.setVisibility(View.VISIBLE);
                                        llPwAncLMPdate2.setVisibility(View.VISIBLE);
                                        llPwAncFinYr2.setVisibility(View.VISIBLE);
                                        llPwAncEDDdate2.setVisibility(View.VISIBLE);
                                        llANCExpDelvFaci2.setVisibility(View.VISIBLE);
                                        llANCAbortion2.setVisibility(View.VISIBLE);
                                        llPwAncPerd2.setVisibility(View.VISIBLE);
                                        llPwAncVisitDate2.setVisibility(View.VISIBLE);
                                        llPwAncWkPreg2.setVisibility(View.VISIBLE);
                                        llPwAncWgt2.setVisibility(View.VISIBLE);
                                        llPwAncPMSMAVisit2.setVisibility(View.VISIBLE);
                                        llPwAncBpHg2.setVisibility(View.VISIBLE);
                                        llPwAncHb2.setVisibility(View.VISIBLE);
                                        llPwAncUrin2.setVisibility(View.VISIBLE);
                                        llPwAncBldSugrTst2.setVisibility(View.VISIBLE);
                                        llPwAncOGTTDone2.setVisibility(View.VISIBLE);
                                        llPwAncOGTTDate2.setVisibility(View.VISIBLE);
                                        llPwAncTDdose2.setVisibility(View.VISIBLE);
                                        llPwAncTDdoseDate2.setVisibility(View.VISIBLE);
                                        llPwAncNoFaTab2.setVisibility(View.VISIBLE);
                                        llPwAncNoFaTabGivn2.setVisibility(View.VISIBLE);
                                        llPwAncFundlHghtSizeUtrs2.setVisibility(View.VISIBLE);
                                        llPwAncFoeHertRate2.setVisibility(View.VISIBLE);
                                        llPwAncFoePosi2.setVisibility(View.VISIBLE);
                                        llPwAncFoeMove2.setVisibility(View.VISIBLE);
                                        llPwAncAnySym2.setVisibility(View.VISIBLE);
                                        llPwAncRefFaci2.setVisibility(View.VISIBLE);
                                        llPwAncRefDate2.setVisibility(View.VISIBLE);
                                        llPwAncAborDate2.setVisibility(View.VISIBLE);
                                        llANCWkPregAbor2.setVisibility(View.VISIBLE);
                                        llPwAncAborType2.setVisibility(View.VISIBLE);
                                        llPwAncMethAbortn2.setVisibility(View.VISIBLE);
                                        llPwAncDeath2.setVisibility(View.VISIBLE);
                                        llPwAncContrMeth2.setVisibility(View.VISIBLE);
                                        llPwAncSave2.setVisibility(View.VISIBLE);

                                        edtPwAncMothrName2.setText("");
                                        spnPwAncAborFaci2.setSelection(0);

                                        edtPwAncVisitDate2.setText("");
                                        edtPwAncWkPreg2.setText("");
                                        edtPwAncWgt2.setText("");

                                        spnPwAncPMSMAVisit2.setSelection(0);
                                        edtPwAncBpSys2.setText("");
                                        edtPwAncBpDia2.setText("");
                                        edtPwAncHb2.setText("");

                                        spnPwAncUrin2.setSelection(0);
                                        spnPwAncUrinSug2.setSelection(0);
                                        spnPwAncUrinAlb2.setSelection(0);

                                        spnPwAncBldSugrTst2.setSelection(0);
                                        edtPwAncFasting2.setText("");
                                        edtPwAncPostPrad2.setText("");

                                        spnPwAncOGTTDone2.setSelection(0);
                                        edtPwAncOGTTDate2.setText("");

                                        spnPwAncTDdose2.setSelection(0);
                                        edtPwAncTDdoseDate2.setText("");

                                        edtPwAncNoFaTab2.setText("");
                                        edtPwAncNoFaTabGivn2.setText("");

                                        edtPwAncFundlHghtSizeUtrs2.setText("");
                                        edtPwAncFoeHertRate2.setText("");
                                        spnPwAncFoePosi2.setSelection(0);
                                        spnPwAncFoeMove2.setSelection(0);

                                        // High-risk symptoms are copied from the matched earlier
                                        // record rather than cleared. An empty code string leaves
                                        // the symptom views untouched.
                                        String strHighRisk = taskList.get(i).getSymp_high_risk();
                                        System.out.println("strHighRisk  = "+strHighRisk);
                                        if (!strHighRisk.equalsIgnoreCase("")){
                                            displayHighRisk2(strHighRisk);
                                            // A code containing "Z" also reveals the free-text
                                            // "other" box and fills it from the record.
                                            if (strHighRisk.contains("Z")){
                                                System.out.println("ZZZZZ  = ");
                                                edtPwAnc2SymHighRiskOther1.setVisibility(View.VISIBLE);
                                                edtPwAnc2SymHighRiskOther1.setText(Utility.checkEdtData(taskList.get(i).getSymp_high_risk_oth()));
                                            }
                                        }

                                        spnPwAncRefFaci2.setSelection(0);
                                        // Referral facility code "21" stores its place as free
                                        // text. Any other code stores a place that must be looked
                                        // up and chosen in the place spinner.
                                        if (taskList.get(i).getRef_faci().equalsIgnoreCase("21")){
                                            edtPwAncNmRefFaciPlaceNm2.setText(Utility.checkEdtData(taskList.get(i).getRef_faci_place_oth()));
                                        }
                                        else{
                                            String strFaciInfo[][] = dataManager
                                                    .selectPlaceNm(
                                                            taskList.get(i)
                                                                    .getRef_faci()
                                                    );
                                            // The spinner must be filled before the selection on
                                            // the next steps. Otherwise getSpnIndex searches the
                                            // old or empty list.
                                            addDataToRefFaciPlaceNameSpnANC2(strFaciInfo);
                                            System.out.println("REF FACI 1 = "+taskList.get(i).getRef_faci_place()+" , "+taskList.get(i).getRef_faci_place_name());
                                            strRefFaciPlace = dataManager
                                                    .selectRefFaciPlaceName(
                                                            taskList.get(i).getRef_faci_place(),
                                                            taskList.get(i).getRef_faci()
                                                    );
                                            System.out.println("REF FACI 2 = "+strRefFaciPlace+" , "+Utility.getSpnIndex(spnPwAncNmRefFaciPlaceNm1,strRefFaciPlace));
                                            // The stored place name is turned back into a spinner
                                            // position. If the name is not in the freshly loaded
                                            // list, the result depends on Utility.getSpnIndex.
                                            spnPwAncNmRefFaciPlaceNm2.setSelection(Utility.getSpnIndex(spnPwAncNmRefFaciPlaceNm2,strRefFaciPlace));
                                        }
                                        edtPwAncRefDate2.setText("");
                                        spnPwAncAbortion2.setSelection(0);
                                        edtPwAncAborDate2.setText("");
                                        System.out.println("WK PREG 1 = "+taskList.get(i).getAbor_week_preg());
                                        edtPwAncWkPregAbor2.setText("");
                                        spnPwAncAborType2.setSelection(0);
                                        spnPwAncFacility2.setSelection(0);
                                        spnPwAncMethAbortn2.setSelection(0);
                                        spnPwAncDeath2.setSelection(0);
                                        spnPwAncContrMeth2.setSelection(0);
                                        edtPwAncContrMethOther2.setText("");
                                    }

                                } else {
                                    System.out.println("else 11111");
                                    // This runs once for each row whose ANC date is not before the
                                    // LMP, so several such rows give several toasts.
                                    showToast("ANC2 visit details data already entered.");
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
        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            // Only exceptions raised while creating or starting the task reach this handler.
            // Anything thrown later in doInBackground or onPostExecute happens outside this try
            // block. The log records the line number of the first stack frame only.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),this.getClass().getName());
        }
    }
}
