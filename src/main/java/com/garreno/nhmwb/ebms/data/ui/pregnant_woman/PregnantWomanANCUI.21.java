package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Form for a pregnant woman's antenatal care visits. The fields suffixed 2 belong to the second
 * visit.
 */
public class PregnantWomanANCUI extends Fragment {
    private EditText edtPwAncSlNo2,edtPwAncMothrName2,edtPwAncFinYear2,edtPwAncPlaceNm2_disp,edtPwAncVisitDate2,edtPwAncWkPreg2,
            edtPwAncWgt2,edtPwAncBpSys2,edtPwAncBpDia2,edtPwAncHb2,edtPwAncFasting2,edtPwAncPostPrad2,edtPwAncOGTTDate2,
            edtPwAncTDdoseDate2,edtPwAncNoFaTab2,edtPwAncNoFaTabGivn2,edtPwAncFundlHghtSizeUtrs2,edtPwAncFoeHertRate2,
            edtPwAncRefDate2,edtPwAncWkPregAbor2,edtPwAnc2SymHighRiskOther1,edtPwAncNmRefFaciPlaceNm2_disp,edtPwAncAborDate2,
            edtPwAnc2CausDeathOther1,edtPwAncDeathDate2,edtPwAncContrMethOther2,edtPwAncPlaceNm2,edtPwAncNmRefFaciPlaceNm2;
    private CheckBox chkPwAnc2SymHighRisk1,chkPwAnc2SymHighRisk2,chkPwAnc2SymHighRisk3,chkPwAnc2SymHighRisk4,chkPwAnc2SymHighRisk5,
            chkPwAnc2SymHighRisk6,chkPwAnc2SymHighRisk7,chkPwAnc2SymHighRiskNone1,chkPwAnc2SymHighRiskOther1,
            chkPwAncCausDeath2_1,chkPwAncCausDeath2_2,chkPwAncCausDeath2_3,chkPwAncCausDeath2_4,chkPwAncCausDeath2_5,
            chkPwAncCausDeath2_6,chkPwAncCausDeath2_7,chkPwAncCausDeath2_8,chkPwAncCausDeath2_9,chkPwAncCausDeath2_10,
            chkPwAncCausDeath2_11,chkPwAncCausDeath2_12,chkPwAncCausDeath2_13,chkPwAncCausDeath2_14,chkPwAnc2CausDeathOther1;
    private LinearLayout llPwAncNoFaTab2,llPwAncNoFaTabGivn2,llPwAncFundlHghtSizeUtrs2,llPwAncFoeHertRate2,
            llPwAncFoePosi2,llPwAncNmRefFaciPlaceNm2_disp,llPwAncFoeMove2,llPwAncContrMeth2;
    private Spinner spnPwAncPMSMAVisit2,spnPwAncUrin2,spnPwAncUrinSug2,spnPwAncUrinAlb2,spnPwAncBldSugrTst2,spnPwAncOGTTDone2,spnPwAncTDdose2,
            spnPwAncFoePosi2,spnPwAncFoeMove2,spnPwAncRefFaci2,spnPwAncNmRefFaciPlaceNm2,spnPwAncAbortion2,spnPwAncAborType2,
            spnPwAncAborFaci2,spnPwAncMethAbortn2,spnPwAncDeath2,spnPwAncContrMeth2,spnPwAncFacility2,spnPwAncPlaceNm2;
    private TextView txtPwAncNmRefFaci2;
    private LocalDataManager dataManager;
    /**
     * strLMP is part of the lookup key for the saved visit, so it has to hold the woman's LMP
     * before getANC2Data runs.
     */
    private String strLMP = "",str_place_name_disp2,str_ref_faci_place_code_disp2,str_ref_faci_place_name_disp2;

    // Loads the saved second ANC visit record from the database and fills (and locks) the form fields.
    private void getANC2Data(){
        // This try/catch only covers creating and starting the task. Exceptions thrown later in
        // doInBackground or onPostExecute run on other call stacks and are not caught here.
        try {
            System.out.println("getANC2Data...... ");

            // The query runs in doInBackground on a worker thread, and every view update is done
            // in onPostExecute on the UI thread. View calls must stay out of doInBackground.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // Matches rows for the current AppContext.MCT_ID with visit number "2" and
                    // status "save". The LMP is passed through Utility.getSavedDate first, so it
                    // matches the stored date format rather than the displayed one.
                    return DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao().findByNameChk(AppContext.MCT_ID, "2", Utility.getSavedDate(strLMP),"save");
                }

                @Override
                protected void onPostExecute(List<PWANC> objStudent) {
                    super.onPostExecute(objStudent);
                    System.out.println("ANC2 size() = "+objStudent.size());
                    // No saved second visit for this LMP, so the form is filled from the previous
                    // page's data instead of the database.
                    if(objStudent.size()==0){
                        getDataFromPrevPage2();
                    } else {
                        // Each stored field follows one rule: a blank or marker value ("", "N/A",
                        // "0" or "Select", depending on the field) means not yet recorded and
                        // leaves the input editable. Any other value is shown and the input is
                        // locked, so saved data cannot be changed. All rows write into the same
                        // views, so with several rows the last row's values remain on screen.
                        for(int i=0;i<objStudent.size();i++){
                            System.out.println("Abortion type = "+objStudent.get(i).getAbortion()+" , "+objStudent.get(i).getMdds_code()+" , "+objStudent.get(i).getAsha_id());
                            getVillName(objStudent.get(i).getMdds_code());
                            getAshaName(objStudent.get(i).getAsha_id());
                            // Serial number, mother name and financial year always come from the
                            // first row, whatever the loop index.
                            edtPwAncSlNo2.setText(objStudent.get(0).getSl_no_rch_reg());
                            edtPwAncMothrName2.setText(objStudent.get(0).getMother_name());
                            System.out.println("anc2_lmp_fin_year = "+objStudent.get(0).getFin_year());
                            edtPwAncFinYear2.setText(objStudent.get(0).getFin_year());
                            System.out.println("getFaci_done = "+objStudent.get(i).getFaci_done()+" , "+objStudent.get(i).getFaci_place_name());
                            // faci_done of "" or "Select" means no facility was chosen. Any other
                            // code is turned into its spinner label through selectPlaceDelvryName
                            // with type "PA" before selecting.
                            if(!objStudent.get(i).getFaci_done().equalsIgnoreCase("") && !objStudent.get(i).getFaci_done().equalsIgnoreCase("Select")){
                                String strAbortionFaci = dataManager.selectPlaceDelvryName("PA", objStudent.get(i).getFaci_done());
                                spnPwAncAborFaci2.setSelection(Utility.getSpnIndex(spnPwAncAborFaci2,strAbortionFaci));
                                spnPwAncAborFaci2.setEnabled(false);
                            } else {
                                spnPwAncAborFaci2.setEnabled(true);
                            }
                            // For facility codes 19, 20, 21, 22 and 99 the place is free text in
                            // faci_place_name_other, not a looked-up place. The text input is
                            // locked only once that text is present.
                            if(objStudent.get(i).getFaci_done().equalsIgnoreCase("19")||objStudent.get(i).getFaci_done().equalsIgnoreCase("20")||
                                    objStudent.get(i).getFaci_done().equalsIgnoreCase("21")||objStudent.get(i).getFaci_done().equalsIgnoreCase("22")||
                                    objStudent.get(i).getFaci_done().equalsIgnoreCase("99")){
                                if(Utility.checkEdtData(objStudent.get(i).getFaci_place_name_other()).equalsIgnoreCase("")){
                                    edtPwAncPlaceNm2.setEnabled(true);
                                } else {
                                    edtPwAncPlaceNm2.setText(Utility.checkEdtData(objStudent.get(i).getFaci_place_name_other()));
                                    edtPwAncPlaceNm2.setEnabled(false);
                                }
                            } else {
                                System.out.println("getFaci_place_name 2 = "+objStudent.get(i).getFaci_place_name());
                                // A blank or "N/A" place hides the read-only display field and
                                // clears it, so no earlier text is left behind.
                                if(objStudent.get(i).getFaci_place_name().equalsIgnoreCase("")||objStudent.get(i).getFaci_place_name().equalsIgnoreCase("N/A")){
                                    edtPwAncPlaceNm2_disp.setVisibility(View.GONE);
                                    edtPwAncPlaceNm2_disp.setText("");
                                } else {
                                    spnPwAncPlaceNm2.setEnabled(false);
                                    // The stored place value is kept in str_place_name_disp2 so it
                                    // is still available after this callback. The text shown comes
                                    // from selectPlaceNamePG2, keyed on that value together with
                                    // the facility code.
                                    str_place_name_disp2 = objStudent.get(i).getFaci_place_name();
                                    System.out.println("XXXX = "+objStudent.get(i).getFaci_place_name()+" : "+objStudent.get(i).getFaci_done());
                                    String str_place_name = dataManager.selectPlaceNamePG2(objStudent.get(i).getFaci_place_name(),objStudent.get(i).getFaci_done());
                                    System.out.println("YYYYY = "+str_place_name);
                                    edtPwAncPlaceNm2_disp.setText(dataManager.selectPlaceNamePG2(objStudent.get(i).getFaci_place_name(),objStudent.get(i).getFaci_done()));
                                    edtPwAncPlaceNm2_disp.setVisibility(View.VISIBLE);
                                    edtPwAncPlaceNm2_disp.setEnabled(false);
                                }
                            }
                            System.out.println("getAnc_date = "+objStudent.get(i).getAnc_date()+" , "+objStudent.get(i).getWeek_preg());
                            // Dates are stored in the saved format and converted with
                            // Utility.getViewDate only for display.
                            if(objStudent.get(i).getAnc_date().equalsIgnoreCase("")){
                                edtPwAncVisitDate2.setEnabled(true);
                            } else {
                                edtPwAncVisitDate2.setText(Utility.getViewDate(objStudent.get(i).getAnc_date()));
                                edtPwAncVisitDate2.setEnabled(false);
                            }
                            edtPwAncWkPreg2.setText(Utility.checkEdtData(objStudent.get(i).getWeek_preg()));
                            // Week of pregnancy controls which sections are visible. Any section
                            // that gets hidden is also cleared, so a hidden input cannot carry a
                            // stale value. Integer.valueOf throws NumberFormatException on a
                            // non-numeric week, and that is not caught inside onPostExecute.
                            if(!objStudent.get(i).getWeek_preg().equalsIgnoreCase("")){
                                System.out.println("getWeek_preg = "+objStudent.get(i).getWeek_preg());
                                // Folic acid count applies before week 12 and fundal height from
                                // week 12, so exactly one of the two is visible. Example: week 11
                                // shows folic acid and hides fundal height; week 12 does the
                                // reverse.
                                if(Integer.valueOf(objStudent.get(i).getWeek_preg())>=12){
                                    llPwAncNoFaTab2.setVisibility(View.GONE);
                                    edtPwAncNoFaTab2.setText("");
                                    llPwAncFundlHghtSizeUtrs2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTab2.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs2.setVisibility(View.GONE);
                                    edtPwAncFundlHghtSizeUtrs2.setText("");
                                }
                                // Tablets given appear from week 14, foetal heart rate from week
                                // 24, foetal movement and the contraception method from week 28,
                                // and foetal presentation from week 32. Example: week 26 shows
                                // fundal height, tablets given and heart rate, and hides folic
                                // acid, movement, contraception and presentation.
                                if(Integer.valueOf(objStudent.get(i).getWeek_preg())>=14){
                                    llPwAncNoFaTabGivn2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTabGivn2.setVisibility(View.GONE);
                                    edtPwAncNoFaTabGivn2.setText("");
                                }
                                if(Integer.valueOf(objStudent.get(i).getWeek_preg())>=24){
                                    llPwAncFoeHertRate2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeHertRate2.setVisibility(View.GONE);
                                    edtPwAncFoeHertRate2.setText("");
                                }
                                if(Integer.valueOf(objStudent.get(i).getWeek_preg())>=32){
                                    llPwAncFoePosi2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoePosi2.setVisibility(View.GONE);
                                    // Resetting to position 0 puts the hidden spinner back on its
                                    // first entry.
                                    spnPwAncFoePosi2.setSelection(0);
                                }
                                if(Integer.valueOf(objStudent.get(i).getWeek_preg())>=28){
                                    llPwAncFoeMove2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeMove2.setVisibility(View.GONE);
                                    spnPwAncFoeMove2.setSelection(0);
                                }
                                if(Integer.valueOf(objStudent.get(i).getWeek_preg())>=28){
                                    llPwAncContrMeth2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncContrMeth2.setVisibility(View.GONE);
                                    spnPwAncContrMeth2.setSelection(0);
                                    edtPwAncContrMethOther2.setText("");
                                }
                            }
                            // Weight counts as unrecorded when blank or "N/A".
                            if(objStudent.get(i).getWght_pw().equalsIgnoreCase("")||objStudent.get(i).getWght_pw().equalsIgnoreCase("N/A")){
                                edtPwAncWgt2.setEnabled(true);
                            } else {
                                edtPwAncWgt2.setText(Utility.checkEdtData(objStudent.get(i).getWght_pw()));
                                edtPwAncWgt2.setEnabled(false);
                            }
                            // The stored Y/N flag is turned into the spinner labels "Yes"/"No".
                            // Any other value counts as unrecorded and leaves the spinner
                            // editable.
                            String strisPmSmaYn = "";
                            if(objStudent.get(i).getIs_pmsma_yn().equalsIgnoreCase("Y")){
                                strisPmSmaYn = "Yes";
                            } else if(objStudent.get(i).getIs_pmsma_yn().equalsIgnoreCase("N")){
                                strisPmSmaYn = "No";
                            } else {
                                strisPmSmaYn = "";
                            }

                            if(strisPmSmaYn.equalsIgnoreCase("")){
                                spnPwAncPMSMAVisit2.setEnabled(true);
                            } else {
                                // Spinners are selected by label text through Utility.getSpnIndex,
                                // so each label produced here has to match an entry of that
                                // spinner.
                                spnPwAncPMSMAVisit2.setSelection(Utility.getSpnIndex(spnPwAncPMSMAVisit2,strisPmSmaYn));
                                spnPwAncPMSMAVisit2.setEnabled(false);
                            }
                            if(Utility.checkEdtData(objStudent.get(i).getBp_sys()).equalsIgnoreCase("")){
                                edtPwAncBpSys2.setEnabled(true);
                            } else {
                                edtPwAncBpSys2.setText(Utility.checkEdtData(objStudent.get(i).getBp_sys()));
                                edtPwAncBpSys2.setEnabled(false);
                            }
                            if(Utility.checkEdtData(objStudent.get(i).getBp_dia()).equalsIgnoreCase("")){
                                edtPwAncBpDia2.setEnabled(true);
                            } else {
                                edtPwAncBpDia2.setText(Utility.checkEdtData(objStudent.get(i).getBp_dia()));
                                edtPwAncBpDia2.setEnabled(false);
                            }
                            if(Utility.checkEdtData(objStudent.get(i).getHb()).equalsIgnoreCase("")){
                                edtPwAncHb2.setEnabled(true);
                            } else {
                                edtPwAncHb2.setText(Utility.checkEdtData(objStudent.get(i).getHb()));
                                edtPwAncHb2.setEnabled(false);
                            }
                            System.out.println("urin test = "+objStudent.get(i).getUrine_test()+" , "+objStudent.get(i).getUrine_sugar() +" , "+objStudent.get(i).getUrine_albu());
                            // Urine test codes: "0" or "N/A" is unrecorded, "1" is Done, "2" is
                            // Not done. Any other value selects "Select" and still locks the
                            // spinner.
                            if((objStudent.get(i).getUrine_test().equalsIgnoreCase("0")||objStudent.get(i).getUrine_test().equalsIgnoreCase("N/A"))){
                                spnPwAncUrin2.setEnabled(true);
                            } else {
                                String strUrine = "Select";
                                if(objStudent.get(i).getUrine_test().equalsIgnoreCase("1")){
                                    strUrine = "Done";
                                } else if(objStudent.get(i).getUrine_test().equalsIgnoreCase("2")){
                                    strUrine = "Not done";
                                }
                                spnPwAncUrin2.setSelection(Utility.getSpnIndex(spnPwAncUrin2,strUrine));
                                spnPwAncUrin2.setEnabled(false);
                            }
                            // For urine sugar and albumin, "N" is treated like "N/A" and leaves
                            // the spinner editable. Every other stored value is shown as "Present"
                            // and locked.
                            if(objStudent.get(i).getUrine_sugar().equalsIgnoreCase("N")||objStudent.get(i).getUrine_sugar().equalsIgnoreCase("N/A")){
                                spnPwAncUrinSug2.setEnabled(true);
                            } else {
                                String strUrineSug = "Absent";
                                if(objStudent.get(i).getUrine_sugar().equalsIgnoreCase("N")){
                                    strUrineSug = "Absent";
                                } else {
                                    strUrineSug = "Present";
                                }
                                spnPwAncUrinSug2.setSelection(Utility.getSpnIndex(spnPwAncUrinSug2,strUrineSug));
                                spnPwAncUrinSug2.setEnabled(false);
                            }
                            if(objStudent.get(i).getUrine_albu().equalsIgnoreCase("N")||objStudent.get(i).getUrine_albu().equalsIgnoreCase("N/A")){
                                spnPwAncUrinAlb2.setEnabled(true);
                            } else {
                                String strUrineAlb = "Absent";
                                if(objStudent.get(i).getUrine_albu().equalsIgnoreCase("N")){
                                    strUrineAlb = "Absent";
                                } else {
                                    strUrineAlb = "Present";
                                }
                                spnPwAncUrinAlb2.setSelection(Utility.getSpnIndex(spnPwAncUrinAlb2,strUrineAlb));
                                spnPwAncUrinAlb2.setEnabled(false);
                            }
                            System.out.println("urin test  = "+objStudent.get(i).getUrine_test()+" , "+objStudent.get(i).getUrine_sugar() +" , "+objStudent.get(i).getUrine_albu());
                            // Blood sugar test uses the same codes as the urine test: "1" Done,
                            // "2" Not done.
                            if((objStudent.get(i).getBlood_sugar().equalsIgnoreCase("0")||objStudent.get(i).getBlood_sugar().equalsIgnoreCase("N/A"))){
                                spnPwAncBldSugrTst2.setEnabled(true);
                            } else {
                                String strBloodSugar = "Select";
                                if(objStudent.get(i).getBlood_sugar().equalsIgnoreCase("1")){
                                    strBloodSugar = "Done";
                                } else if(objStudent.get(i).getBlood_sugar().equalsIgnoreCase("2")){
                                    strBloodSugar = "Not done";
                                }
                                spnPwAncBldSugrTst2.setSelection(Utility.getSpnIndex(spnPwAncBldSugrTst2,strBloodSugar));
                                spnPwAncBldSugrTst2.setEnabled(false);
                            }
                            if(Utility.checkEdtData(objStudent.get(i).getFasting()).equalsIgnoreCase("")){
                                edtPwAncFasting2.setEnabled(true);
                            } else {
                                edtPwAncFasting2.setText(Utility.checkEdtData(objStudent.get(i).getFasting()));
                                edtPwAncFasting2.setEnabled(false);
                            }
                            if(Utility.checkEdtData(objStudent.get(i).getPost_prandial()).equalsIgnoreCase("")){
                                edtPwAncPostPrad2.setEnabled(true);
                            } else {
                                edtPwAncPostPrad2.setText(Utility.checkEdtData(objStudent.get(i).getPost_prandial()));
                                edtPwAncPostPrad2.setEnabled(false);
                            }
                            // The OGTT value is stored as the spinner label itself, so it is
                            // selected without any code mapping.
                            if(objStudent.get(i).getOgtt().equalsIgnoreCase("")||objStudent.get(i).getOgtt().equalsIgnoreCase("N/A")){
                                spnPwAncOGTTDone2.setEnabled(true);
                            } else {
                                spnPwAncOGTTDone2.setSelection(Utility.getSpnIndex(spnPwAncOGTTDone2,objStudent.get(i).getOgtt()));
                                spnPwAncOGTTDone2.setEnabled(false);
                            }
                            if(objStudent.get(i).getOgtt_date().equalsIgnoreCase("")||objStudent.get(i).getOgtt_date().equalsIgnoreCase("N/A")){
                                edtPwAncOGTTDate2.setEnabled(true);
                            } else {
                                edtPwAncOGTTDate2.setText(Utility.getViewDate(objStudent.get(i).getOgtt_date()));
                                edtPwAncOGTTDate2.setEnabled(false);
                            }
                            // TD dose codes: "13" is TD1, "14" is TD2, "17" is TDB. "0", "N/A" or
                            // blank leaves the spinner editable. Other codes select "Select" and
                            // lock it.
                            if((objStudent.get(i).getTt_dose().equalsIgnoreCase("0")||objStudent.get(i).getTt_dose().equalsIgnoreCase("N/A"))||objStudent.get(i).getTt_dose().equalsIgnoreCase("")){
                                spnPwAncTDdose2.setEnabled(true);
                            } else {
                                String strTetTox = "Select";
                                if(objStudent.get(i).getTt_dose().equalsIgnoreCase("13")){
                                    strTetTox = "TD1";
                                } else if(objStudent.get(i).getTt_dose().equalsIgnoreCase("14")){
                                    strTetTox = "TD2";
                                } else if(objStudent.get(i).getTt_dose().equalsIgnoreCase("17")){
                                    strTetTox = "TDB";
                                }
                                spnPwAncTDdose2.setSelection(Utility.getSpnIndex(spnPwAncTDdose2,strTetTox));
                                spnPwAncTDdose2.setEnabled(false);
                            }
                            if(objStudent.get(i).getTt_date().equalsIgnoreCase("")||objStudent.get(i).getTt_date().equalsIgnoreCase("N/A")){
                                edtPwAncTDdoseDate2.setEnabled(true);
                            } else {
                                edtPwAncTDdoseDate2.setText(Utility.getViewDate(objStudent.get(i).getTt_date()));
                                edtPwAncTDdoseDate2.setEnabled(false);
                            }
                            if(objStudent.get(i).getNo_folic_acid().equalsIgnoreCase("")||objStudent.get(i).getNo_folic_acid().equalsIgnoreCase("N/A")){
                                edtPwAncNoFaTab2.setEnabled(true);
                            } else {
                                edtPwAncNoFaTab2.setText(objStudent.get(i).getNo_folic_acid());
                                edtPwAncNoFaTab2.setEnabled(false);
                            }
                            if(objStudent.get(i).getNo_ifa_tab().equalsIgnoreCase("")||objStudent.get(i).getNo_ifa_tab().equalsIgnoreCase("N/A")){
                                edtPwAncNoFaTabGivn2.setEnabled(true);
                            } else {
                                edtPwAncNoFaTabGivn2.setText(objStudent.get(i).getNo_ifa_tab());
                                edtPwAncNoFaTabGivn2.setEnabled(false);
                            }
                            if(objStudent.get(i).getSize_of_uterus().equalsIgnoreCase("")||objStudent.get(i).getSize_of_uterus().equalsIgnoreCase("N/A")){
                                edtPwAncFundlHghtSizeUtrs2.setEnabled(true);
                            } else {
                                edtPwAncFundlHghtSizeUtrs2.setText(objStudent.get(i).getSize_of_uterus());
                                edtPwAncFundlHghtSizeUtrs2.setEnabled(false);
                            }
                            if(objStudent.get(i).getFoetal_heart_rate().equalsIgnoreCase("")||objStudent.get(i).getFoetal_heart_rate().equalsIgnoreCase("N/A")){
                                edtPwAncFoeHertRate2.setEnabled(true);
                            } else {
                                edtPwAncFoeHertRate2.setText(objStudent.get(i).getFoetal_heart_rate());
                                edtPwAncFoeHertRate2.setEnabled(false);
                            }
                            System.out.println("getFoetal_presen = "+objStudent.get(i).getFoetal_presen());
                            // Foetal presentation codes: "1" Vertical/Head, "2"
                            // Transverse/Longitudinal. Blank, "0" or "N/A" is unrecorded.
                            if((objStudent.get(i).getFoetal_presen().equalsIgnoreCase("")||objStudent.get(i).getFoetal_presen().equalsIgnoreCase("0"))||objStudent.get(i).getFoetal_presen().equalsIgnoreCase("N/A")){
                                spnPwAncFoePosi2.setEnabled(true);
                            } else {
                                String strFetPresn = "Select";
                                if(objStudent.get(i).getFoetal_presen().equalsIgnoreCase("1")){
                                    strFetPresn = "Vertical/Head";
                                } else if(objStudent.get(i).getFoetal_presen().equalsIgnoreCase("2")){
                                    strFetPresn = "Transverse/Longitudinal";
                                }
                                spnPwAncFoePosi2.setSelection(Utility.getSpnIndex(spnPwAncFoePosi2,strFetPresn));
                                spnPwAncFoePosi2.setEnabled(false);
                            }
                            if((objStudent.get(i).getFoetal_move().equalsIgnoreCase("")||objStudent.get(i).getFoetal_move().equalsIgnoreCase("0"))||objStudent.get(i).getFoetal_move().equalsIgnoreCase("N/A")){
                                spnPwAncFoeMove2.setEnabled(true);
                            } else {
                                // Foetal movement codes "1" to "4" map to Normal, Increased,
                                // Decreased and Absent. Any other recorded code shows "Not
                                // Applicable".
                                String strFetMove = "Not Applicable";
                                if(objStudent.get(i).getFoetal_move().equalsIgnoreCase("1")){
                                    strFetMove = "Normal";
                                } else if(objStudent.get(i).getFoetal_move().equalsIgnoreCase("2")){
                                    strFetMove = "Increased";
                                } else if(objStudent.get(i).getFoetal_move().equalsIgnoreCase("3")){
                                    strFetMove = "Decreased";
                                } else if(objStudent.get(i).getFoetal_move().equalsIgnoreCase("4")){
                                    strFetMove = "Absent";
                                }
                                spnPwAncFoeMove2.setSelection(Utility.getSpnIndex(spnPwAncFoeMove2,strFetMove));
                                spnPwAncFoeMove2.setEnabled(false);
                            }
                            // High risk symptoms are kept as one code string. displayHighRisk2
                            // ticks the matching boxes, and all boxes are locked once any value is
                            // stored.
                            String strHighRisk = objStudent.get(i).getSymp_high_risk();
                            System.out.println("strHighRisk  = "+strHighRisk);
                            if(strHighRisk.equalsIgnoreCase("")||strHighRisk.equalsIgnoreCase("N/A")){
                                chkPwAnc2SymHighRisk1.setEnabled(true);chkPwAnc2SymHighRisk2.setEnabled(true);chkPwAnc2SymHighRisk3.setEnabled(true);chkPwAnc2SymHighRisk4.setEnabled(true);chkPwAnc2SymHighRisk5.setEnabled(true);
                                chkPwAnc2SymHighRisk6.setEnabled(true);chkPwAnc2SymHighRisk7.setEnabled(true);chkPwAnc2SymHighRiskNone1.setEnabled(true);chkPwAnc2SymHighRiskOther1.setEnabled(true);
                                edtPwAnc2SymHighRiskOther1.setEnabled(true);
                            } else {
                                displayHighRisk2(strHighRisk);
                                // A "Z" in the code string marks the "other" symptom, so the
                                // free-text field is shown with the stored text. Otherwise it is
                                // hidden and cleared.
                                if(strHighRisk.contains("Z")){
                                    edtPwAnc2SymHighRiskOther1.setVisibility(View.VISIBLE);
                                    edtPwAnc2SymHighRiskOther1.setText(Utility.checkEdtData(objStudent.get(i).getSymp_high_risk_oth()));
                                } else {
                                    edtPwAnc2SymHighRiskOther1.setVisibility(View.GONE);
                                    edtPwAnc2SymHighRiskOther1.setText("");
                                }
                                chkPwAnc2SymHighRisk1.setEnabled(false);chkPwAnc2SymHighRisk2.setEnabled(false);chkPwAnc2SymHighRisk3.setEnabled(false);
                                chkPwAnc2SymHighRisk4.setEnabled(false);chkPwAnc2SymHighRisk5.setEnabled(false);chkPwAnc2SymHighRisk6.setEnabled(false);chkPwAnc2SymHighRisk7.setEnabled(false);
                                chkPwAnc2SymHighRiskNone1.setEnabled(false);chkPwAnc2SymHighRiskOther1.setEnabled(false);
                                edtPwAnc2SymHighRiskOther1.setEnabled(false);
                            }
                            System.out.println("REF FACI = "+objStudent.get(i).getRef_faci()+" , "+objStudent.get(i).getRef_faci_name());
                            System.out.println("place oth = "+objStudent.get(i).getRef_faci_place()+" , "+objStudent.get(i).getRef_faci_place_name()+" , "+objStudent.get(i).getRef_faci_place_oth());
                            // Referral facility "0", "Select" or "N/A" is unrecorded. Otherwise
                            // the spinner is selected by the stored facility name, not the code.
                            if((objStudent.get(i).getRef_faci().equalsIgnoreCase("0")||objStudent.get(i).getRef_faci().equalsIgnoreCase("Select"))||objStudent.get(i).getRef_faci().equalsIgnoreCase("N/A")){
                                spnPwAncRefFaci2.setEnabled(true);
                            } else {
                                spnPwAncRefFaci2.setSelection(Utility.getSpnIndex(spnPwAncRefFaci2,objStudent.get(i).getRef_faci_name()));
                                spnPwAncRefFaci2.setEnabled(false);
                            }
                            // Referral facility code "21" takes a free-text place from
                            // ref_faci_place_oth. Every other code shows the stored place name in
                            // a read-only display row.
                            if(objStudent.get(i).getRef_faci().equalsIgnoreCase("21")){
                                if(Utility.checkEdtData(objStudent.get(i).getRef_faci_place_oth()).equalsIgnoreCase("")){
                                    edtPwAncNmRefFaciPlaceNm2.setEnabled(true);
                                } else {
                                    edtPwAncNmRefFaciPlaceNm2.setText(Utility.checkEdtData(objStudent.get(i).getRef_faci_place_oth()));
                                    edtPwAncNmRefFaciPlaceNm2.setEnabled(false);
                                }
                            } else {
                                System.out.println("REF FACI 2 = "+objStudent.get(i).getRef_faci_place()+" , "+objStudent.get(i).getRef_faci_place_name());
                                if(objStudent.get(i).getRef_faci_place().equalsIgnoreCase("")||objStudent.get(i).getRef_faci_place().equalsIgnoreCase("Select")||objStudent.get(i).getRef_faci_place().equalsIgnoreCase("N/A")){
                                    llPwAncNmRefFaciPlaceNm2_disp.setVisibility(View.GONE);
                                    edtPwAncNmRefFaciPlaceNm2_disp.setText("");
                                } else {
                                    spnPwAncNmRefFaciPlaceNm2.setEnabled(false);
                                    // The label is greyed to match the locked place spinner below
                                    // it.
                                    txtPwAncNmRefFaci2.setTextColor(Color.rgb(212, 212, 206));
                                    llPwAncNmRefFaciPlaceNm2_disp.setVisibility(View.VISIBLE);
                                    // The place code and name are kept in fields so they are still
                                    // available after this callback.
                                    str_ref_faci_place_code_disp2 = objStudent.get(i).getRef_faci_place();
                                    str_ref_faci_place_name_disp2 = objStudent.get(i).getRef_faci_place_name();
                                    edtPwAncNmRefFaciPlaceNm2_disp.setText(objStudent.get(i).getRef_faci_place_name());
                                    edtPwAncNmRefFaciPlaceNm2_disp.setEnabled(false);
                                }
                            }
                            if(objStudent.get(i).getRef_date().equalsIgnoreCase("")||objStudent.get(i).getRef_date().equalsIgnoreCase("N/A")){
                                edtPwAncRefDate2.setEnabled(true);
                            } else {
                                edtPwAncRefDate2.setText(Utility.getViewDate(objStudent.get(i).getRef_date()));
                                edtPwAncRefDate2.setEnabled(false);
                            }
                            // The abortion answer stays editable only while the stored value is
                            // "0" and no visit date is saved. Once a visit date exists it is
                            // locked, showing "Yes" only for "1" and "No" for anything else.
                            if(objStudent.get(i).getAbortion().equalsIgnoreCase("0")&&objStudent.get(i).getAnc_date().equalsIgnoreCase("")){
                                spnPwAncAbortion2.setEnabled(true);
                            } else {
                                String strisAborYes = "No";
                                if(objStudent.get(i).getAbortion().equalsIgnoreCase("1")){
                                    strisAborYes = "Yes";
                                }
                                spnPwAncAbortion2.setSelection(Utility.getSpnIndex(spnPwAncAbortion2, strisAborYes));
                                spnPwAncAbortion2.setEnabled(false);
                            }
                            // Abortion date is unrecorded when blank or "N/A".
                            if(objStudent.get(i).getAbortion_date().equalsIgnoreCase("")||objStudent.get(i).getAbortion_date().equalsIgnoreCase("N/A")){
                                edtPwAncAborDate2.setEnabled(true);
                            } else {
                                System.out.println("Abortion_date 2 = "+objStudent.get(i).getAbortion_date());
                                edtPwAncAborDate2.setText(Utility.getViewDate(objStudent.get(i).getAbortion_date()));
                                edtPwAncAborDate2.setEnabled(false);
                            }
                            System.out.println("WK PREG 2 = "+objStudent.get(i).getAbor_week_preg());
                            // Weeks of pregnancy at abortion is always filled from the row, and
                            // its enabled state is left unchanged.
                            edtPwAncWkPregAbor2.setText(objStudent.get(i).getAbor_week_preg());
                            System.out.println("getAbortion_type = "+objStudent.get(i).getAbortion_type());
                            // Abortion type is unrecorded only when null. Code "5" shows Induced,
                            // "6" shows Spontaneous, and other values select "Select".
                            if(objStudent.get(i).getAbortion_type() == null){
                                spnPwAncAborType2.setEnabled(true);
                            } else {
                                String strAborionType = "Select";
                                if(objStudent.get(i).getAbortion_type().equalsIgnoreCase("5")){
                                    strAborionType = "Induced";
                                } else if(objStudent.get(i).getAbortion_type().equalsIgnoreCase("6")){
                                    strAborionType = "Spontaneous";
                                }
                                spnPwAncAborType2.setSelection(Utility.getSpnIndex(spnPwAncAborType2,strAborionType));
                                spnPwAncAborType2.setEnabled(false);
                            }
                            System.out.println("getAbortion_faci = "+objStudent.get(i).getAbortion_faci());
                            // Abortion facility "", "0" or "N/A" leaves the spinner editable. A
                            // recorded facility is shown and locked only for abortion type "5".
                            // For other types the spinner's state is left as it was.
                            if(objStudent.get(i).getAbortion_faci().equalsIgnoreCase("")||objStudent.get(i).getAbortion_faci().equalsIgnoreCase("0")||objStudent.get(i).getAbortion_faci().equalsIgnoreCase("N/A")){
                                spnPwAncFacility2.setEnabled(true);
                            } else {
                                // Facility codes: "1" Govt. Hospital, "2" Pvt. Hospital.
                                if(objStudent.get(i).getAbortion_type().equalsIgnoreCase("5")){
                                    String strAbortionFaciLable = "0";
                                    if(objStudent.get(i).getAbortion_faci().equalsIgnoreCase("1")){
                                        strAbortionFaciLable = "Govt. Hospital";
                                    } else if(objStudent.get(i).getAbortion_faci().equalsIgnoreCase("2")){
                                        strAbortionFaciLable = "Pvt. Hospital";
                                    }
                                    spnPwAncFacility2.setSelection(Utility.getSpnIndex(spnPwAncFacility2,strAbortionFaciLable));
                                    spnPwAncFacility2.setEnabled(false);
                                }
                            }
                            // Abortion method codes: "1" MMA, "2" MVA, "3" EVA, "99" Other.
                            if(objStudent.get(i).getAbortion_mtdh().equalsIgnoreCase("")||objStudent.get(i).getAbortion_mtdh().equalsIgnoreCase("N/A")){
                                spnPwAncMethAbortn2.setEnabled(true);
                            } else {
                                String strAbortionMtdh = "Select";
                                if(objStudent.get(i).getAbortion_mtdh().equalsIgnoreCase("1")){
                                    strAbortionMtdh = "MMA";
                                } else if(objStudent.get(i).getAbortion_mtdh().equalsIgnoreCase("2")){
                                    strAbortionMtdh = "MVA";
                                } else if(objStudent.get(i).getAbortion_mtdh().equalsIgnoreCase("3")){
                                    strAbortionMtdh = "EVA";
                                } else if(objStudent.get(i).getAbortion_mtdh().equalsIgnoreCase("99")){
                                    strAbortionMtdh = "Other";
                                }
                                spnPwAncMethAbortn2.setSelection(Utility.getSpnIndex(spnPwAncMethAbortn2,strAbortionMtdh));
                                spnPwAncMethAbortn2.setEnabled(false);
                            }
                            // The maternal death spinner uses the same gate as the abortion
                            // spinner: editable only while abortion is "0" and no visit date is
                            // saved. It is locked with "Yes" only when matrnal_death is "1".
                            if(objStudent.get(i).getAbortion().equalsIgnoreCase("0")&&objStudent.get(i).getAnc_date().equalsIgnoreCase("")){
                                spnPwAncDeath2.setEnabled(true);
                            } else {
                                String strPwAncDeath2 = "No";
                                if(objStudent.get(i).getMatrnal_death().equalsIgnoreCase("1")){
                                    strPwAncDeath2 = "Yes";
                                }
                                spnPwAncDeath2.setSelection(Utility.getSpnIndex(spnPwAncDeath2,strPwAncDeath2));
                                spnPwAncDeath2.setEnabled(false);
                                System.out.println("strPwAncDeath2 = "+strPwAncDeath2);
                                // Death date and cause are filled only when death is recorded as
                                // Yes.
                                if(strPwAncDeath2.equalsIgnoreCase("Yes")){
                                    // The death date input is locked whether or not a date is
                                    // stored.
                                    if(objStudent.get(i).getDeath_date().equalsIgnoreCase("")||objStudent.get(i).getDeath_date().equalsIgnoreCase("N/A")){
                                        edtPwAncDeathDate2.setEnabled(false);
                                    } else {
                                        edtPwAncDeathDate2.setText(Utility.getViewDate(objStudent.get(i).getDeath_date()));
                                        edtPwAncDeathDate2.setEnabled(false);
                                    }
                                    // Causes of death are kept as one code string.
                                    // displayProbCauseDeath2 ticks the matching boxes, and all
                                    // boxes are locked once any value is stored.
                                    String strDeathCause = objStudent.get(i).getProb_cause_death();
                                    if(strDeathCause.equalsIgnoreCase("")||strDeathCause.equalsIgnoreCase("N/A")){
                                        chkPwAncCausDeath2_1.setEnabled(true);chkPwAncCausDeath2_2.setEnabled(true);chkPwAncCausDeath2_3.setEnabled(true);
                                        chkPwAncCausDeath2_4.setEnabled(true);chkPwAncCausDeath2_5.setEnabled(true);chkPwAncCausDeath2_6.setEnabled(true);
                                        chkPwAncCausDeath2_7.setEnabled(true);chkPwAncCausDeath2_8.setEnabled(true);chkPwAncCausDeath2_9.setEnabled(true);
                                        chkPwAncCausDeath2_10.setEnabled(true);chkPwAncCausDeath2_11.setEnabled(true);chkPwAncCausDeath2_12.setEnabled(true);
                                        chkPwAncCausDeath2_13.setEnabled(true);chkPwAncCausDeath2_14.setEnabled(true);chkPwAnc2CausDeathOther1.setEnabled(true);
                                    } else {
                                        displayProbCauseDeath2(strDeathCause);
                                        chkPwAncCausDeath2_1.setEnabled(false);chkPwAncCausDeath2_2.setEnabled(false);chkPwAncCausDeath2_3.setEnabled(false);
                                        chkPwAncCausDeath2_4.setEnabled(false);chkPwAncCausDeath2_5.setEnabled(false);chkPwAncCausDeath2_6.setEnabled(false);
                                        chkPwAncCausDeath2_7.setEnabled(false);chkPwAncCausDeath2_8.setEnabled(false);chkPwAncCausDeath2_9.setEnabled(false);
                                        chkPwAncCausDeath2_10.setEnabled(false);chkPwAncCausDeath2_11.setEnabled(false);chkPwAncCausDeath2_12.setEnabled(false);
                                        chkPwAncCausDeath2_13.setEnabled(false);chkPwAncCausDeath2_14.setEnabled(false);chkPwAnc2CausDeathOther1.setEnabled(false);
                                    }
                                    // A lowercase "o" in the cause string marks the "other" cause.
                                    // Its free text is then shown read-only. Otherwise the field
                                    // is hidden and cleared.
                                    if(strDeathCause.contains("o")){
                                        edtPwAnc2CausDeathOther1.setVisibility(View.VISIBLE);
                                        edtPwAnc2CausDeathOther1.setText(Utility.checkEdtData(objStudent.get(i).getProb_cause_death_oth()));
                                        edtPwAnc2CausDeathOther1.setEnabled(false);
                                    } else {
                                        edtPwAnc2CausDeathOther1.setVisibility(View.GONE);
                                        edtPwAnc2CausDeathOther1.setText("");
                                        edtPwAnc2CausDeathOther1.setEnabled(true);
                                    }
                                }
                            }
                            System.out.println("PPC = "+objStudent.get(i).getPpc_method_name());
                            // The contraception method is stored and selected by its name. Blank,
                            // "Select" or "N/A" leaves it editable.
                            if(objStudent.get(i).getPpc_method_name().equalsIgnoreCase("")||objStudent.get(i).getPpc_method_name().equalsIgnoreCase("Select")||objStudent.get(i).getPpc_method_name().equalsIgnoreCase("N/A")){
                                spnPwAncContrMeth2.setEnabled(true);
                            } else {
                                spnPwAncContrMeth2.setSelection(Utility.getSpnIndex(spnPwAncContrMeth2,objStudent.get(i).getPpc_method_name()));
                                spnPwAncContrMeth2.setEnabled(false);
                            }
                            // The other-method text is locked only when some text is stored.
                            if(objStudent.get(i).getPpc_mdth_oth().equalsIgnoreCase("")||objStudent.get(i).getPpc_mdth_oth().equalsIgnoreCase("N/A")){
                                edtPwAncContrMethOther2.setEnabled(true);
                            } else {
                                System.out.println("PPC = "+objStudent.get(i).getPpc_method_name());
                                edtPwAncContrMethOther2.setText(Utility.checkEdtData(objStudent.get(i).getPpc_mdth_oth()));
                                edtPwAncContrMethOther2.setEnabled(false);
                            }
                        }
                    }
                }
            }

            // AsyncTask.execute runs tasks one after another on a shared background thread, so
            // this query waits behind any task already queued.
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
