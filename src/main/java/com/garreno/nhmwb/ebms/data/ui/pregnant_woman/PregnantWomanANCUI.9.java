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
 * Fragment with collapsible antenatal visit sections; fields ending in 1 belong to the ANC1
 * section and fields ending in 4 to the ANC4 section.
 */
public class PregnantWomanANCUI extends Fragment {


    private LinearLayout llANCSlNo1,llANCRegDate1,
                        llPwAncFinYr1, llPwAncEDDdate1, llANCExpDelvFaci1,llANCAbortion1
                        ,llPwAncBpHg1,llPwAncHb1,llPwAncBldSugrTst1
                        ,llPwAncFundlHghtSizeUtrs1
                        ,llPwAncFoeHertRate1, llPwAncFoePosi1,llPwAncFoeMove1,llPwAncAnySym1
                        ,llPwAncDeath1,llPwAncContrMeth1;

    private LinearLayout llPwAncMsId4,llPwAncSlNo4,llPwAncRegDate4,llPwAncMthrName4,llPwAncHealthProvNm4,llPwAncLMPdate4,
                        llPwAncFinYr4, llPwAncEDDdate4, llANCExpDelvFaci4,llANCAbortion4,llPwAncPerd4,llPwAncVisitDate4
                        ,llPwAncWkPreg4,llPwAncWgt4,llPwAncPMSMAVisit4,llPwAncBpHg4,llPwAncHb4,llPwAncUrin4,llPwAncBldSugrTst4
                        ,llPwAncOGTTDone4,llPwAncOGTTDate4,llPwAncTDdose4,llPwAncTDdoseDate4
                        ,llPwAncNoFaTab4,llPwAncNoFaTabGivn4,llPwAncFundlHghtSizeUtrs4
                        ,llPwAncFoeHertRate4, llPwAncFoePosi4,llPwAncFoeMove4,llPwAncAnySym4,llPwAncRefFaci4
                        ,llPwAncRefDate4,llANCWkPregAbor4,llPwAncAborDate4,llPwAncAborType4,llPwAncMethAbortn4
                        ,llPwAncDeath4,llPwAncContrMeth4,llPwAncSave4;

    private Spinner  spnPwAncUrin4,spnPwAncBldSugrTst4,spnPwAncOGTTDone4,spnPwAncTDdose4,
                    spnPwAncFoePosi4,spnPwAncFoeMove4,spnPwAncRefFaci4,spnPwAncAborType4,spnPwAncContrMeth4,
                    spnPwAncNmRefFaciPlaceNm4,spnPwAncAborFaci4, spnPwAncMethAbortn4, spnPwAncDeath4
                    ,spnPwAncUrinSug4, spnPwAncPMSMAVisit4, spnPwAncUrinAlb4, spnPwAncFacility4,spnPwAncAbortion4;

    private EditText edtPwAncMothrName4,edtPwAncVisitDate4,edtPwAncWkPreg4,edtPwAncWgt4,edtPwAncHb4,
                     edtPwAncOGTTDate4,edtPwAncTDdoseDate4,edtPwAncNoFaTab4,edtPwAncNoFaTabGivn4,edtPwAncFundlHghtSizeUtrs4,
                     edtPwAncRefDate4,edtPwAnc4SymHighRiskOther1,edtPwAncPostPrad4,edtPwAncFoeHertRate4,
                     edtPwAncAborDate4,edtPwAncWkPregAbor4,edtPwAncContrMethOther4;

    private Button expnBtnAnc1,expnBtnAnc4;

    private EditText edtPwAncNmRefFaciPlaceNm4,edtPwAncBpSys4,edtPwAncBpDia4,edtPwAncFasting4;


    private Context context;
    /**
     * Must hold a dd-MM-yyyy date before lmpDateCheckingANC4 runs, because it is parsed with that
     * pattern there and a parse failure leaves the section unchanged.
     */
    private String strLMP = "";

    /**
     * Toggles the ANC1 section. It opens only when no matching ANC1 record exists for this MCT_ID
     * and LMP, or when booSaveSatus1 is set. Otherwise it shows a toast.
     */
    private void dataExistCheckANC1(){

        // This catch covers only building and starting the task. Exceptions inside doInBackground
        // or onPostExecute are not thrown back here.
        try {

            System.out.println("dataExistCheckANC1 = " + strLMP);

            // The query runs in doInBackground, off the main thread. onPostExecute applies the
            // result to the views on the main thread. A new task instance is made on each call
            // because an AsyncTask can be executed only once.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> tasksList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .tableBlnkCheck(AppContext.MCT_ID,"1",Utility.getSavedDate(strLMP),"savecon");
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pregnantWomanANC) {

                    super.onPostExecute(pregnantWomanANC);
                    System.out.println("anc1 tbl blank check = "+pregnantWomanANC.size());
                    if(pregnantWomanANC.size() == 0 || booSaveSatus1){
                        System.out.println("if..............");
                        // Visibility of the first row acts as the expanded flag. A second tap on
                        // an open section collapses it instead of reloading it.
                        if (llPwAncMsId1.getVisibility() == View.VISIBLE) {
                         System.out.println("collapse on");
                            collapseANC1();
                        } else {
                            System.out.println("collapse off");

                            ContextCompat.getDrawable(context, R.drawable.plus);
                            Drawable img2 = ContextCompat.getDrawable(context, R.drawable.minus);

                            // The minus icon marks the section as expanded and must stay in step
                            // with the rows' visibility.
                            expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null,null,img2,null);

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
                            llPwAncDeath1.setVisibility(View.VISIBLE);
                            llPwAncContrMeth1.setVisibility(View.VISIBLE);
                            llPwAncSave1.setVisibility(View.VISIBLE);

                            // Loads the ANC1 data only after the rows are shown, so the section is
                            // never expanded while empty.
                            getANC1Data();
                        }
                    }else {

                        System.out.println("else..............");
                        showToast("ANC1 visit details data already entered.");
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){

            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Decides whether a new ANC4 entry may start for the current LMP. With no earlier ANC4 record
     * the decision passes to dataExistCheckANC4. With earlier records the form opens only if the
     * latest stored ANC4 date is before the current LMP, which marks a new pregnancy.
     */
    private void lmpDateCheckingANC4(){

        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> tasksList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByNameChk(AppContext.MCT_ID,"4", Utility.getSavedDate(strLMP),"savecon");

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwAnc) {

                    super.onPostExecute(pwAnc);
                    System.out.println("ANC4 size() = "+pwAnc.size()+" , "+strLMP);

                    // This branch also protects the substring below. With an empty list, str would
                    // be empty, and str.length()-1 would be -1, so substring would throw.
                    if(pwAnc.size() == 0){
                        dataExistCheckANC4();
                    }else {

                        try {

                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date date_lmp_cur = sdf.parse(strLMP);

                            System.out.println("date_lmp_cur = "+date_lmp_cur);

                            String str = "";
                            // Builds a comma-separated list with a trailing comma. For example,
                            // two rows with dates A and B give "A,B,", and the substring below
                            // trims it to "A,B".
                            for (int i=0;i<pwAnc.size();i++){
                                str += pwAnc.get(i).getAnc_date()+",";
                            }

                            // The maximum is parsed with the same dd-MM-yyyy pattern as strLMP.
                            // getViewDate therefore has to return that pattern, or a
                            // ParseException ends the check with no message.
                            Date date_anc_max = sdf.parse(Utility.getViewDate(Utility.getMaxdate(str.substring(0,str.length()-1))));

                            // A strictly earlier date is required. A stored ANC4 date equal to or
                            // later than the LMP counts as already entered for this pregnancy.
                            if(date_lmp_cur != null && date_anc_max != null && date_anc_max.compareTo(date_lmp_cur) < 0) {
                                System.out.println("if 11111");

                                // Same toggle rule as ANC1: if the section is already open, the
                                // tap collapses it.
                                if (llPwAncMsId4.getVisibility() == View.VISIBLE) {

                                    collapseANC4();
                                } else {

                                    // Runs before the rows are shown and the inputs are reset
                                    // below. Any field it fills that is also cleared below ends up
                                    // blank.
                                    getDataFromPrevPage4();

                                    Drawable img2 = ContextCompat.getDrawable(context, R.drawable.minus);

                                    expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null,null,img2,null);
                                    llPwAncMsId4.setVisibility(View.VISIBLE);
                                    llPwAncSlNo4.setVisibility(View.VISIBLE);
                                    llPwAncRegDate4.setVisibility(View.VISIBLE);
                                    llPwAncMthrName4.setVisibility(View.VISIBLE);
                                    llPwAncHealthProvNm4.setVisibility(View.VISIBLE);
                                    llPwAncLMPdate4.setVisibility(View.VISIBLE);
                                    llPwAncFinYr4.setVisibility(View.VISIBLE);
                                    llPwAncEDDdate4.setVisibility(View.VISIBLE);
                                    llANCExpDelvFaci4.setVisibility(View.VISIBLE);
                                    llANCAbortion4.setVisibility(View.VISIBLE);
                                    llPwAncPerd4.setVisibility(View.VISIBLE);
                                    llPwAncVisitDate4.setVisibility(View.VISIBLE);
                                    llPwAncWkPreg4.setVisibility(View.VISIBLE);
                                    llPwAncWgt4.setVisibility(View.VISIBLE);
                                    llPwAncPMSMAVisit4.setVisibility(View.VISIBLE);
                                    llPwAncBpHg4.setVisibility(View.VISIBLE);
                                    llPwAncHb4.setVisibility(View.VISIBLE);
                                    llPwAncUrin4.setVisibility(View.VISIBLE);
                                    llPwAncBldSugrTst4.setVisibility(View.VISIBLE);
                                    llPwAncOGTTDone4.setVisibility(View.VISIBLE);
                                    llPwAncOGTTDate4.setVisibility(View.VISIBLE);
                                    llPwAncTDdose4.setVisibility(View.VISIBLE);
                                    llPwAncTDdoseDate4.setVisibility(View.VISIBLE);
                                    llPwAncNoFaTab4.setVisibility(View.VISIBLE);
                                    llPwAncNoFaTabGivn4.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs4.setVisibility(View.VISIBLE);
                                    llPwAncFoeHertRate4.setVisibility(View.VISIBLE);
                                    llPwAncFoePosi4.setVisibility(View.VISIBLE);
                                    llPwAncFoeMove4.setVisibility(View.VISIBLE);
                                    llPwAncAnySym4.setVisibility(View.VISIBLE);
                                    llPwAncRefFaci4.setVisibility(View.VISIBLE);
                                    llPwAncRefDate4.setVisibility(View.VISIBLE);

                                    llPwAncAborDate4.setVisibility(View.VISIBLE);
                                    llANCWkPregAbor4.setVisibility(View.VISIBLE);
                                    llPwAncAborType4.setVisibility(View.VISIBLE);
                                    llPwAncMethAbortn4.setVisibility(View.VISIBLE);
                                    llPwAncDeath4.setVisibility(View.VISIBLE);
                                    llPwAncContrMeth4.setVisibility(View.VISIBLE);
                                    llPwAncSave4.setVisibility(View.VISIBLE);

                                    // Resets the visit inputs so that no values from an earlier
                                    // ANC4 record are carried into the new entry. setSelection(0)
                                    // returns each spinner to its first item.
                                    edtPwAncMothrName4.setText("");
                                    spnPwAncAborFaci4.setSelection(0);


                                    edtPwAncVisitDate4.setText("");
                                    edtPwAncWkPreg4.setText("");
                                    edtPwAncWgt4.setText("");
                                    spnPwAncPMSMAVisit4.setSelection(0);
                                    edtPwAncBpSys4.setText("");
                                    edtPwAncBpDia4.setText("");
                                    edtPwAncHb4.setText("");
                                    spnPwAncUrin4.setSelection(0);

                                    spnPwAncUrinSug4.setSelection(0);
                                    spnPwAncUrinAlb4.setSelection(0);
                                    spnPwAncBldSugrTst4.setSelection(0);
                                    edtPwAncFasting4.setText("");
                                    edtPwAncPostPrad4.setText("");
                                    spnPwAncOGTTDone4.setSelection(0);
                                    edtPwAncOGTTDate4.setText("");
                                    spnPwAncTDdose4.setSelection(0);
                                    edtPwAncTDdoseDate4.setText("");
                                    edtPwAncNoFaTab4.setText("");
                                    edtPwAncNoFaTabGivn4.setText("");
                                    edtPwAncFundlHghtSizeUtrs4.setText("");
                                    edtPwAncFoeHertRate4.setText("");
                                    spnPwAncFoePosi4.setSelection(0);
                                    spnPwAncFoeMove4.setSelection(0);
                                    edtPwAnc4SymHighRiskOther1.setText("");
                                    spnPwAncRefFaci4.setSelection(0);

                                    edtPwAncNmRefFaciPlaceNm4.setText("");
                                    spnPwAncNmRefFaciPlaceNm4.setSelection(0);
                                    edtPwAncRefDate4.setText("");

                                    spnPwAncAbortion4.setSelection(0);
                                    edtPwAncAborDate4.setText("");
                                    edtPwAncWkPregAbor4.setText("");
                                    spnPwAncAborType4.setSelection(0);


                                    spnPwAncFacility4.setSelection(0);
                                    spnPwAncFacility4.setSelection(0);


                                    spnPwAncMethAbortn4.setSelection(0);
                                    spnPwAncDeath4.setSelection(0);
                                    spnPwAncContrMeth4.setSelection(0);
                                    edtPwAncContrMethOther4.setText("");


                                }
                            }else {
                                System.out.println("else 11111");
                                showToast("ANC3 visit details data already entered.");
                            }
                        }catch (ParseException ex){
                            ex.printStackTrace();
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){

            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex,getLogFileName(),this.getClass().getName());
        }
    }

}
