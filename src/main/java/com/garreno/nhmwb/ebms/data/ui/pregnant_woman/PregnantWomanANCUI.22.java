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
 * Fragment holding the third antenatal visit form of a pregnant woman, filled from the local
 * database.
 */
public class PregnantWomanANCUI extends Fragment {

    private TextView txtPwAncNmRefFaci3;

    private Spinner spnPwAncAborFaci3, spnPwAncAborType3, spnPwAncAbortion3, spnPwAncBldSugrTst3, spnPwAncContrMeth3,
            spnPwAncDeath3, spnPwAncFacility3, spnPwAncFoeMove3, spnPwAncFoePosi3, spnPwAncMethAbortn3,
            spnPwAncNmRefFaciPlaceNm3, spnPwAncOGTTDone3, spnPwAncPMSMAVisit3, spnPwAncRefFaci3, spnPwAncTDdose3,
            spnPwAncUrin3, spnPwAncUrinAlb3, spnPwAncUrinSug3;

    private EditText edtPwAnc3CausDeathOther1, edtPwAnc3SymHighRiskOther1, edtPwAncAborDate3, edtPwAncBpDia3,
            edtPwAncBpSys3, edtPwAncContrMethOther3, edtPwAncDeathDate3, edtPwAncFasting3, edtPwAncFinYear3,
            edtPwAncFoeHertRate3, edtPwAncFundlHghtSizeUtrs3, edtPwAncHb3, edtPwAncMothrName3,
            edtPwAncNmRefFaciPlaceNm3, edtPwAncNmRefFaciPlaceNm3_disp, edtPwAncNoFaTab3, edtPwAncNoFaTabGivn3,
            edtPwAncOGTTDate3, edtPwAncPlaceNm3, edtPwAncPlaceNm3_disp, edtPwAncPostPrad3, edtPwAncRefDate3,
            edtPwAncSlNo3, edtPwAncTDdoseDate3, edtPwAncVisitDate3, edtPwAncWgt3, edtPwAncWkPreg3, edtPwAncWkPregAbor3;

    private CheckBox chkPwAnc3CausDeathOther1, chkPwAnc3SymHighRisk1, chkPwAnc3SymHighRisk2, chkPwAnc3SymHighRisk3,
            chkPwAnc3SymHighRisk4, chkPwAnc3SymHighRisk5, chkPwAnc3SymHighRisk6, chkPwAnc3SymHighRisk7,
            chkPwAnc3SymHighRiskNone1, chkPwAnc3SymHighRiskOther1,
            chkPwAncCausDeath3_1, chkPwAncCausDeath3_2, chkPwAncCausDeath3_3, chkPwAncCausDeath3_4,
            chkPwAncCausDeath3_5, chkPwAncCausDeath3_6, chkPwAncCausDeath3_7, chkPwAncCausDeath3_8,
            chkPwAncCausDeath3_9, chkPwAncCausDeath3_10, chkPwAncCausDeath3_11, chkPwAncCausDeath3_12,
            chkPwAncCausDeath3_13, chkPwAncCausDeath3_14;

    private LocalDataManager dataManager;
    /**
     * Its converted value is part of the lookup key in getANC3Data.
     */
    private String strLMP = "";
    private String str_place_name_disp3;
    private String str_ref_faci_place_code_disp3;
    private String str_ref_faci_place_name_disp3;
    /**
     * These rows are shown or hidden by week of pregnancy, plus the read-only referral place row.
     */
    private LinearLayout llPwAncFoePosi3, llPwAncFoeMove3, llPwAncFoeHertRate3,
            llPwAncContrMeth3, llPwAncFundlHghtSizeUtrs3, llPwAncNoFaTab3, llPwAncNoFaTabGivn3,
            llPwAncNmRefFaciPlaceNm3_disp;

    // Loads the saved third ANC visit and fills the form, locking fields that already hold data
    private void getANC3Data() {
        // This try only covers creating and starting the task. doInBackground and onPostExecute
        // run later, so exceptions thrown there do not reach this catch.
        try {
            System.out.println("getANC3Data...... ");
            // doInBackground runs the database query off the main thread. onPostExecute runs on
            // the main thread, which is why all view updates sit there.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // Rows are matched on the current mother ID, visit number "3", the LMP
                    // converted by Utility.getSavedDate and the status "save", so strLMP has to
                    // hold this mother's LMP before the call.
                    List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().findByNameChk(AppContext.MCT_ID, "3", Utility.getSavedDate(strLMP),
                                    "save");
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("ANC3 size() = " + tasks.size());

                    // No saved third visit exists yet, so the form is seeded from the previous
                    // page instead of from the database.
                    if (tasks.size() == 0) {
                        getDataFromPrevPage3();
                    } else {
                        // Every matching row is applied in turn, so with several rows the fields
                        // read through index i end with the last row's values. Serial number,
                        // mother name and financial year always come from row 0.
                        for (int i = 0; i < tasks.size(); i++) {
                            System.out.println("Abortion type = " + tasks.get(i).getAbortion() + " , " + tasks.get(i).getMdds_code() + " , " + tasks.get(i).getAsha_id());
                            // Village and ASHA names are looked up again for every matching row.
                            getVillName(tasks.get(i).getMdds_code());
                            getAshaName(tasks.get(i).getAsha_id());
                            // Header fields always read row 0, whatever the loop index.
                            edtPwAncSlNo3.setText(tasks.get(0).getSl_no_rch_reg());
                            edtPwAncMothrName3.setText(tasks.get(0).getMother_name());
                            System.out.println("anc3_lmp_fin_year = " + tasks.get(0).getFin_year());
                            edtPwAncFinYear3.setText(tasks.get(0).getFin_year());

                            System.out.println("getFaci_done = " + tasks.get(i).getFaci_done()+" , "+tasks.get(i).getFaci_place_name());
                            // This is the pattern used throughout the callback. A value already
                            // stored is shown and its control disabled so it cannot be changed. A
                            // blank or placeholder value leaves the control enabled for entry.
                            if (!tasks.get(i).getFaci_done().equalsIgnoreCase("") && !tasks.get(i).getFaci_done().equalsIgnoreCase("Select")) {
                                // The stored facility code is turned into its display label under
                                // the "PA" group, because the spinner is matched by label text,
                                // not by code.
                                String strFaciPlace = dataManager.selectPlaceDelvryName("PA", tasks.get(i).getFaci_done());
                                spnPwAncAborFaci3.setSelection(Utility.getSpnIndex(spnPwAncAborFaci3, strFaciPlace));
                                spnPwAncAborFaci3.setEnabled(false);
                            } else {
                                spnPwAncAborFaci3.setEnabled(true);
                            }

                            // For facility codes 19, 20, 21, 22 and 99 the place is kept as free
                            // text in faci_place_name_other. Every other code stores a place value
                            // that is looked up through selectPlaceNamePG2 together with the
                            // facility code.
                            if (tasks.get(i).getFaci_done().equalsIgnoreCase("19") || (tasks.get(i).getFaci_done().equalsIgnoreCase("20")) || (tasks.get(i).getFaci_done().equalsIgnoreCase("21")) || (tasks.get(i).getFaci_done().equalsIgnoreCase("22")) || (tasks.get(i).getFaci_done().equalsIgnoreCase("99"))) {
                                if (Utility.checkEdtData(tasks.get(i).getFaci_place_name_other()).equalsIgnoreCase("")) {
                                    edtPwAncPlaceNm3.setEnabled(true);
                                } else {
                                    edtPwAncPlaceNm3.setText(Utility.checkEdtData(tasks.get(i).getFaci_place_name_other()));
                                    edtPwAncPlaceNm3.setEnabled(false);
                                }
                            } else {
                                System.out.println("getFaci_place_name 3 = " + tasks.get(i).getFaci_place_name());
                                if (!tasks.get(i).getFaci_place_name().equalsIgnoreCase("") && !tasks.get(i).getFaci_place_name().equalsIgnoreCase("N/A")) {
                                    // Keeps the raw stored place value, not the looked-up name
                                    // shown in the read-only box.
                                    str_place_name_disp3 = tasks.get(i).getFaci_place_name();
                                    System.out.println("XXXX = "+tasks.get(i).getFaci_place_name() +" : "+tasks.get(i).getFaci_done());
                                    String strPlaceName = dataManager.selectPlaceNamePG2(tasks.get(i).getFaci_place_name(), tasks.get(i).getFaci_done());
                                    System.out.println("YYYYY = "+strPlaceName);
                                    edtPwAncPlaceNm3_disp.setText(dataManager.selectPlaceNamePG2(tasks.get(i).getFaci_place_name(), tasks.get(i).getFaci_done()));
                                    edtPwAncPlaceNm3_disp.setVisibility(View.VISIBLE);
                                    edtPwAncPlaceNm3_disp.setEnabled(false);
                                } else {
                                    edtPwAncPlaceNm3_disp.setVisibility(View.GONE);
                                    edtPwAncPlaceNm3_disp.setText("");
                                }
                            }
                            System.out.println("getAnc_date = " + tasks.get(i).getAnc_date()+" , "+tasks.get(i).getWeek_preg());
                            // Dates are stored in the database format and shown through
                            // Utility.getViewDate. An empty date leaves the field open.
                            if (tasks.get(i).getAnc_date().equalsIgnoreCase("")) {
                                edtPwAncVisitDate3.setEnabled(true);
                            } else {
                                edtPwAncVisitDate3.setText(Utility.getViewDate(tasks.get(i).getAnc_date()));
                                edtPwAncVisitDate3.setEnabled(false);
                            }
                            edtPwAncWkPreg3.setText(com.garreno.nhmwb.ebms.data.ui.util.Utility.checkEdtData(tasks.get(i).getWeek_preg()));
                            // Week of pregnancy decides which rows show. Under 12 shows the folic
                            // acid tablet count, and 12 and up shows fundal height instead. 14 and
                            // up shows IFA tablets given, 24 and up foetal heart rate, 28 and up
                            // foetal movement and contraception method, and 32 and up foetal
                            // position. For example, week 26 shows fundal height, IFA tablets and
                            // heart rate and hides the other four. The stored week must be a whole
                            // number, since Integer.valueOf throws NumberFormatException
                            // otherwise.
                            if (!tasks.get(i).getWeek_preg().equalsIgnoreCase("")) {
                                System.out.println("IF.......ANC3");
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 12) {
                                    llPwAncNoFaTab3.setVisibility(View.GONE);
                                    // Each row that gets hidden also has its value cleared, so a
                                    // field that no longer applies for this week does not keep
                                    // stale input.
                                    edtPwAncNoFaTab3.setText("");
                                    llPwAncFundlHghtSizeUtrs3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTab3.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs3.setVisibility(View.GONE);
                                    edtPwAncFundlHghtSizeUtrs3.setText("");
                                }

                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 14) {
                                    llPwAncNoFaTabGivn3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTabGivn3.setVisibility(View.GONE);
                                    edtPwAncNoFaTabGivn3.setText("");
                                }

                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 24) {
                                    llPwAncFoeHertRate3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeHertRate3.setVisibility(View.GONE);
                                    edtPwAncFoeHertRate3.setText("");
                                }

                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 32) {
                                    llPwAncFoePosi3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoePosi3.setVisibility(View.GONE);
                                    spnPwAncFoePosi3.setSelection(0);
                                }

                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 28) {
                                    llPwAncFoeMove3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeMove3.setVisibility(View.GONE);
                                    spnPwAncFoeMove3.setSelection(0);
                                }

                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 28) {
                                    llPwAncContrMeth3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncContrMeth3.setVisibility(View.GONE);
                                    spnPwAncContrMeth3.setSelection(0);
                                    edtPwAncContrMethOther3.setText("");
                                }
                            }

                            if (tasks.get(i).getWght_pw().equalsIgnoreCase("") || tasks.get(i).getWght_pw().equalsIgnoreCase("N/A")) {
                                edtPwAncWgt3.setEnabled(true);
                            } else {
                                edtPwAncWgt3.setText(Utility.checkEdtData(tasks.get(i).getWght_pw()));
                                edtPwAncWgt3.setEnabled(false);
                            }

                            String strPW_callbk = "";
                            // The stored Y and N flags map to the spinner labels Yes and No. Any
                            // other value leaves the spinner open.
                            if (tasks.get(i).getIs_pmsma_yn().equalsIgnoreCase("Y")) {
                                strPW_callbk = "Yes";
                            } else if (tasks.get(i).getIs_pmsma_yn().equalsIgnoreCase("N")) {
                                strPW_callbk = "No";
                            } else {
                                strPW_callbk = "";
                            }
                            if (strPW_callbk.equalsIgnoreCase("")) {
                                spnPwAncPMSMAVisit3.setEnabled(true);
                            } else {
                                spnPwAncPMSMAVisit3.setSelection(Utility.getSpnIndex(spnPwAncPMSMAVisit3, strPW_callbk));
                                spnPwAncPMSMAVisit3.setEnabled(false);
                            }

                            if (com.garreno.nhmwb.ebms.data.ui.util.Utility.checkEdtData(tasks.get(i).getBp_sys()).equalsIgnoreCase("")) {
                                edtPwAncBpSys3.setEnabled(true);
                            } else {
                                edtPwAncBpSys3.setText(Utility.checkEdtData(tasks.get(i).getBp_sys()));
                                edtPwAncBpSys3.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getBp_dia()).equalsIgnoreCase("")) {
                                edtPwAncBpDia3.setEnabled(true);
                            } else {
                                edtPwAncBpDia3.setText(Utility.checkEdtData(tasks.get(i).getBp_dia()));
                                edtPwAncBpDia3.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getHb()).equalsIgnoreCase("")) {
                                edtPwAncHb3.setEnabled(true);
                            } else {
                                edtPwAncHb3.setText(Utility.checkEdtData(tasks.get(i).getHb()));
                                edtPwAncHb3.setEnabled(false);
                            }

                            System.out.println("urin test = " + tasks.get(i).getUrine_test() + " , " + tasks.get(i).getUrine_sugar() + " , " + tasks.get(i).getUrine_albu());
                            // Urine test codes: "1" shows Done and "2" Not done. Any other stored
                            // value besides "0" or "N/A" shows Select and is still locked.
                            if (tasks.get(i).getUrine_test().equalsIgnoreCase("0") || tasks.get(i).getUrine_test().equalsIgnoreCase("N/A")) {
                                spnPwAncUrin3.setEnabled(true);
                            } else {
                                String strUrinTest = "Select";
                                if (tasks.get(i).getUrine_test().equalsIgnoreCase("1")) {
                                    strUrinTest = "Done";
                                } else if (tasks.get(i).getUrine_test().equalsIgnoreCase("2")) {
                                    strUrinTest = "Not done";
                                } else {
                                    strUrinTest = "Select";
                                }
                                spnPwAncUrin3.setSelection(Utility.getSpnIndex(spnPwAncUrin3, strUrinTest));
                                spnPwAncUrin3.setEnabled(false);
                            }

                            // Only "N" and "N/A" leave the spinner open, so any other stored value
                            // is shown as Present and locked.
                            if (tasks.get(i).getUrine_sugar().equalsIgnoreCase("N") || tasks.get(i).getUrine_sugar().equalsIgnoreCase("N/A")) {
                                spnPwAncUrinSug3.setEnabled(true);
                            } else {
                                String strUrinSugar = "Absent";
                                if (tasks.get(i).getUrine_sugar().equalsIgnoreCase("N")) {
                                    strUrinSugar = "Absent";
                                } else {
                                    strUrinSugar = "Present";
                                }
                                spnPwAncUrinSug3.setSelection(Utility.getSpnIndex(spnPwAncUrinSug3, strUrinSugar));
                                spnPwAncUrinSug3.setEnabled(false);
                            }

                            // Same rule as urine sugar: anything other than "N" or "N/A" is shown
                            // as Present and locked.
                            if (tasks.get(i).getUrine_albu().equalsIgnoreCase("N") || tasks.get(i).getUrine_albu().equalsIgnoreCase("N/A")) {
                                spnPwAncUrinAlb3.setEnabled(true);
                            } else {
                                String strUrinAlbu = "Absent";
                                if (tasks.get(i).getUrine_albu().equalsIgnoreCase("N")) {
                                    strUrinAlbu = "Absent";
                                } else {
                                    strUrinAlbu = "Present";
                                }
                                spnPwAncUrinAlb3.setSelection(Utility.getSpnIndex(spnPwAncUrinAlb3, strUrinAlbu));
                                spnPwAncUrinAlb3.setEnabled(false);
                            }

                            System.out.println("urin test  = " + tasks.get(i).getUrine_test() + " , " + tasks.get(i).getUrine_sugar() + " , " + tasks.get(i).getUrine_albu());
                            // Blood sugar uses the same codes as the urine test: "1" is Done, "2"
                            // is Not done, and "0" or "N/A" leaves the spinner open.
                            if (tasks.get(i).getBlood_sugar().equalsIgnoreCase("0") || tasks.get(i).getBlood_sugar().equalsIgnoreCase("N/A")) {
                                spnPwAncBldSugrTst3.setEnabled(true);
                            } else {
                                String strBloodSugar = "Select";
                                if (tasks.get(i).getBlood_sugar().equalsIgnoreCase("1")) {
                                    strBloodSugar = "Done";
                                } else if (tasks.get(i).getBlood_sugar().equalsIgnoreCase("2")) {
                                    strBloodSugar = "Not done";
                                } else {
                                    strBloodSugar = "Select";
                                }
                                spnPwAncBldSugrTst3.setSelection(Utility.getSpnIndex(spnPwAncBldSugrTst3, strBloodSugar));
                                spnPwAncBldSugrTst3.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getFasting()).equalsIgnoreCase("")) {
                                edtPwAncFasting3.setEnabled(true);
                            } else {
                                edtPwAncFasting3.setText(Utility.checkEdtData(tasks.get(i).getFasting()));
                                edtPwAncFasting3.setEnabled(false);
                            }


                            if (com.garreno.nhmwb.ebms.data.ui.util.Utility.checkEdtData(tasks.get(i).getPost_prandial()).equalsIgnoreCase("")) {
                                edtPwAncPostPrad3.setEnabled(true);
                            } else {
                                edtPwAncPostPrad3.setText(Utility.checkEdtData(tasks.get(i).getPost_prandial()));
                                edtPwAncPostPrad3.setEnabled(false);
                            }
                            System.out.println("getOgtt = " + tasks.get(i).getOgtt());
                            if (tasks.get(i).getOgtt().equalsIgnoreCase("") || tasks.get(i).getOgtt().equalsIgnoreCase("N/A")) {
                                spnPwAncOGTTDone3.setEnabled(true);
                            } else {
                                // The OGTT spinner is matched directly on the stored text, so the
                                // stored value has to equal one of the spinner labels.
                                spnPwAncOGTTDone3.setSelection(Utility.getSpnIndex(spnPwAncOGTTDone3, tasks.get(i).getOgtt()));
                                spnPwAncOGTTDone3.setEnabled(false);
                            }

                            if (tasks.get(i).getOgtt_date().equalsIgnoreCase("") || tasks.get(i).getOgtt_date().equalsIgnoreCase("N/A")) {
                                edtPwAncOGTTDate3.setEnabled(true);
                            } else {
                                edtPwAncOGTTDate3.setText(Utility.getViewDate(tasks.get(i).getOgtt_date()));
                                edtPwAncOGTTDate3.setEnabled(false);
                            }

                            // TD dose codes: "13" is TD1, "14" TD2 and "17" TDB. Any other
                            // non-blank, non-zero code shows Select but still locks the spinner.
                            if (tasks.get(i).getTt_dose().equalsIgnoreCase("0") || tasks.get(i).getTt_dose().equalsIgnoreCase("N/A") || tasks.get(i).getTt_dose().equalsIgnoreCase("")) {
                                spnPwAncTDdose3.setEnabled(true);
                            } else {
                                String strTtDose = "Select";
                                if (tasks.get(i).getTt_dose().equalsIgnoreCase("13")) {
                                    strTtDose = "TD1";
                                } else if (tasks.get(i).getTt_dose().equalsIgnoreCase("14")) {
                                    strTtDose = "TD2";
                                } else if (tasks.get(i).getTt_dose().equalsIgnoreCase("17")) {
                                    strTtDose = "TDB";
                                } else {
                                    strTtDose = "Select";
                                }

                                spnPwAncTDdose3.setSelection(Utility.getSpnIndex(spnPwAncTDdose3, strTtDose));
                                spnPwAncTDdose3.setEnabled(false);
                            }

                            if (tasks.get(i).getTt_date().equalsIgnoreCase("") || tasks.get(i).getTt_date().equalsIgnoreCase("N/A")) {
                                edtPwAncTDdoseDate3.setEnabled(true);
                            } else {
                                edtPwAncTDdoseDate3.setText(Utility.getViewDate(tasks.get(i).getTt_date()));
                                edtPwAncTDdoseDate3.setEnabled(false);
                            }

                            if (tasks.get(i).getNo_folic_acid().equalsIgnoreCase("") || tasks.get(i).getNo_folic_acid().equalsIgnoreCase("N/A")) {
                                edtPwAncNoFaTab3.setEnabled(true);
                            } else {
                                edtPwAncNoFaTab3.setText(tasks.get(i).getNo_folic_acid());
                                edtPwAncNoFaTab3.setEnabled(false);
                            }

                            if (tasks.get(i).getNo_ifa_tab().equalsIgnoreCase("") || tasks.get(i).getNo_ifa_tab().equalsIgnoreCase("N/A")) {
                                edtPwAncNoFaTabGivn3.setEnabled(true);
                            } else {
                                edtPwAncNoFaTabGivn3.setText(tasks.get(i).getNo_ifa_tab());
                                edtPwAncNoFaTabGivn3.setEnabled(false);
                            }

                            if (tasks.get(i).getSize_of_uterus().equalsIgnoreCase("") || tasks.get(i).getSize_of_uterus().equalsIgnoreCase("N/A")) {
                                edtPwAncFundlHghtSizeUtrs3.setEnabled(true);
                            } else {
                                edtPwAncFundlHghtSizeUtrs3.setText(tasks.get(i).getSize_of_uterus());
                                edtPwAncFundlHghtSizeUtrs3.setEnabled(false);
                            }

                            if (tasks.get(i).getFoetal_heart_rate().equalsIgnoreCase("") || tasks.get(i).getFoetal_heart_rate().equalsIgnoreCase("N/A")) {
                                edtPwAncFoeHertRate3.setEnabled(true);
                            } else {
                                edtPwAncFoeHertRate3.setText(tasks.get(i).getFoetal_heart_rate());
                                edtPwAncFoeHertRate3.setEnabled(false);
                            }

                            System.out.println("getFoetal_presen = " + tasks.get(i).getFoetal_presen());
                            // Presentation code "1" shows Vertical/Head and "3"
                            // Transverse/Longitudinal. "", "0" and "N/A" leave the spinner open.
                            if (tasks.get(i).getFoetal_presen().equalsIgnoreCase("") || tasks.get(i).getFoetal_presen().equalsIgnoreCase("0") || tasks.get(i).getFoetal_presen().equalsIgnoreCase("N/A")) {
                                spnPwAncFoePosi3.setEnabled(true);
                            } else {
                                String strFoetalPresen = "";
                                if (tasks.get(i).getFoetal_presen().equalsIgnoreCase("1")) {
                                    strFoetalPresen = "Vertical/Head";
                                } else if (tasks.get(i).getFoetal_presen().equalsIgnoreCase("3")) {
                                    strFoetalPresen = "Transverse/Longitudinal";
                                } else {
                                    strFoetalPresen = "Select";
                                }
                                spnPwAncFoePosi3.setSelection(Utility.getSpnIndex(spnPwAncFoePosi3, strFoetalPresen));
                                spnPwAncFoePosi3.setEnabled(false);
                            }

                            // Movement codes "1" to "4" map to Normal, Increased, Decreased and
                            // Absent. Any other non-blank, non-zero code shows Not Applicable.
                            if (tasks.get(i).getFoetal_move().equalsIgnoreCase("") || tasks.get(i).getFoetal_move().equalsIgnoreCase("0") || tasks.get(i).getFoetal_move().equalsIgnoreCase("N/A")) {
                                spnPwAncFoeMove3.setEnabled(true);
                            } else {
                                String strFoetalMove = "";
                                if (tasks.get(i).getFoetal_move().equalsIgnoreCase("1")) {
                                    strFoetalMove = "Normal";
                                } else if (tasks.get(i).getFoetal_move().equalsIgnoreCase("2")) {
                                    strFoetalMove = "Increased";
                                } else if (tasks.get(i).getFoetal_move().equalsIgnoreCase("3")) {
                                    strFoetalMove = "Decreased";
                                } else if (tasks.get(i).getFoetal_move().equalsIgnoreCase("4")) {
                                    strFoetalMove = "Absent";
                                } else {
                                    strFoetalMove = "Not Applicable";
                                }

                                spnPwAncFoeMove3.setSelection(Utility.getSpnIndex(spnPwAncFoeMove3, strFoetalMove));
                                spnPwAncFoeMove3.setEnabled(false);
                            }

                            // The high risk value is a string of symptom codes handed to
                            // displayHighRisk3 to tick the boxes. A "Z" in it means the free text
                            // other symptom is shown too.
                            String strHighRisk = tasks.get(i).getSymp_high_risk();
                            System.out.println("strHighRisk  = " + strHighRisk);
                            if (strHighRisk.equalsIgnoreCase("") || strHighRisk.equalsIgnoreCase("N/A")) {

                                chkPwAnc3SymHighRisk1.setEnabled(true);
                                chkPwAnc3SymHighRisk2.setEnabled(true);
                                chkPwAnc3SymHighRisk3.setEnabled(true);
                                chkPwAnc3SymHighRisk4.setEnabled(true);
                                chkPwAnc3SymHighRisk5.setEnabled(true);
                                chkPwAnc3SymHighRisk6.setEnabled(true);
                                chkPwAnc3SymHighRisk7.setEnabled(true);
                                chkPwAnc3SymHighRiskNone1.setEnabled(true);
                                chkPwAnc3SymHighRiskOther1.setEnabled(true);
                                edtPwAnc3SymHighRiskOther1.setEnabled(true);
                            } else {
                                // Once any symptoms are stored, all symptom boxes and the other
                                // text are locked together, not one by one.
                                displayHighRisk3(strHighRisk);
                                if (strHighRisk.contains("Z")) {
                                    edtPwAnc3SymHighRiskOther1.setVisibility(View.VISIBLE);
                                    edtPwAnc3SymHighRiskOther1.setText(Utility.checkEdtData(tasks.get(i).getSymp_high_risk_oth()));
                                } else {
                                    edtPwAnc3SymHighRiskOther1.setVisibility(View.GONE);
                                    edtPwAnc3SymHighRiskOther1.setText("");
                                }
                                chkPwAnc3SymHighRisk1.setEnabled(false);
                                chkPwAnc3SymHighRisk2.setEnabled(false);
                                chkPwAnc3SymHighRisk3.setEnabled(false);
                                chkPwAnc3SymHighRisk4.setEnabled(false);
                                chkPwAnc3SymHighRisk5.setEnabled(false);
                                chkPwAnc3SymHighRisk6.setEnabled(false);
                                chkPwAnc3SymHighRisk7.setEnabled(false);
                                chkPwAnc3SymHighRiskNone1.setEnabled(false);
                                chkPwAnc3SymHighRiskOther1.setEnabled(false);
                                edtPwAnc3SymHighRiskOther1.setEnabled(false);
                            }

                            System.out.println("REF FACI = "+tasks.get(i).getRef_faci()+" , "+tasks.get(i).getRef_faci_name());
                            System.out.println("place oth = "+tasks.get(i).getRef_faci_place()+" , "+tasks.get(i).getRef_faci_place_name()+" , "+tasks.get(i).getRef_faci_place_oth());
                            // The referral spinner is matched on the stored facility name, not on
                            // the ref_faci code checked here.
                            if (tasks.get(i).getRef_faci().equalsIgnoreCase("0") || tasks.get(i).getRef_faci().equalsIgnoreCase("Select") || tasks.get(i).getRef_faci().equalsIgnoreCase("N/A")) {
                                spnPwAncRefFaci3.setEnabled(true);
                            } else {
                                spnPwAncRefFaci3.setSelection(Utility.getSpnIndex(spnPwAncRefFaci3, tasks.get(i).getRef_faci_name()));
                                spnPwAncRefFaci3.setEnabled(false);
                            }

                            // Referral facility code "21" keeps the place as free text in
                            // ref_faci_place_oth. Every other code shows the stored place name in
                            // a read-only row and greys the label.
                            if (tasks.get(i).getRef_faci().equalsIgnoreCase("21")) {
                                if (com.garreno.nhmwb.ebms.data.ui.util.Utility.checkEdtData(tasks.get(i).getRef_faci_place_oth()).equalsIgnoreCase("")) {
                                    edtPwAncNmRefFaciPlaceNm3.setEnabled(true);
                                } else {
                                    edtPwAncNmRefFaciPlaceNm3.setText(com.garreno.nhmwb.ebms.data.ui.util.Utility.checkEdtData(tasks.get(i).getRef_faci_place_oth()));
                                    edtPwAncNmRefFaciPlaceNm3.setEnabled(false);
                                }
                            } else {
                                System.out.println("REF FACI 3 = "+tasks.get(i).getRef_faci_place()+" , "+tasks.get(i).getRef_faci_place_name());
                                if (!tasks.get(i).getRef_faci_place().equalsIgnoreCase("") && !tasks.get(i).getRef_faci_place().equalsIgnoreCase("Select") && !tasks.get(i).getRef_faci_place().equalsIgnoreCase("N/A")) {
                                    spnPwAncNmRefFaciPlaceNm3.setEnabled(false);
                                    // The light grey label marks the place spinner as replaced by
                                    // the read-only display row below it.
                                    txtPwAncNmRefFaci3.setTextColor(Color.rgb(212, 212, 206));
                                    llPwAncNmRefFaciPlaceNm3_disp.setVisibility(View.VISIBLE);
                                    // The stored place code and name are kept in fields so they
                                    // outlast this callback, since the place spinner itself is not
                                    // set from them.
                                    str_ref_faci_place_code_disp3 = tasks.get(i).getRef_faci_place();
                                    str_ref_faci_place_name_disp3 = tasks.get(i).getRef_faci_place_name();
                                    edtPwAncNmRefFaciPlaceNm3_disp.setText(tasks.get(i).getRef_faci_place_name());
                                    edtPwAncNmRefFaciPlaceNm3_disp.setEnabled(false);
                                } else {
                                    llPwAncNmRefFaciPlaceNm3_disp.setVisibility(View.GONE);
                                    edtPwAncNmRefFaciPlaceNm3_disp.setText("");
                                }
                            }
                            if (tasks.get(i).getRef_date().equalsIgnoreCase("") || tasks.get(i).getRef_date().equalsIgnoreCase("N/A")) {
                                edtPwAncRefDate3.setEnabled(true);
                            } else {
                                edtPwAncRefDate3.setText(Utility.getViewDate(tasks.get(i).getRef_date()));
                                edtPwAncRefDate3.setEnabled(false);
                            }

                            System.out.println("getAbortion = " + tasks.get(i).getAbortion());
                            // Abortion is open for entry only when no abortion is recorded ("0")
                            // and the visit has no ANC date. Once either holds, the spinner is
                            // locked and shows Yes only for "1", anything else as No. The abortion
                            // date, week, type, facility and method are filled only in this locked
                            // branch.
                            if (tasks.get(i).getAbortion().equalsIgnoreCase("0") && tasks.get(i).getAnc_date().equalsIgnoreCase("")) {
                                spnPwAncAbortion3.setEnabled(true);
                                System.out.println("if....");
                            } else {
                                String strAbortion = "No";
                                if (tasks.get(i).getAbortion().equalsIgnoreCase("1")) {
                                    strAbortion = "Yes";
                                } else {
                                    strAbortion = "No";
                                }
                                spnPwAncAbortion3.setSelection(Utility.getSpnIndex(spnPwAncAbortion3, strAbortion));
                                spnPwAncAbortion3.setEnabled(false);
                                System.out.println("else....");
                                if (tasks.get(i).getAbortion_date().equalsIgnoreCase("") || tasks.get(i).getAbortion_date().equalsIgnoreCase("N/A")) {
                                    edtPwAncAborDate3.setEnabled(true);
                                } else {
                                    System.out.println("Abortion_date 3 = "+tasks.get(i).getAbortion_date());
                                    edtPwAncAborDate3.setText(Utility.getViewDate(tasks.get(i).getAbortion_date()));
                                    edtPwAncAborDate3.setEnabled(false);
                                }

                                System.out.println("WK PREG 3 = " +tasks.get(i).getAbor_week_preg());
                                edtPwAncWkPregAbor3.setText(tasks.get(i).getAbor_week_preg());

                                System.out.println("getAbortion_type = " +tasks.get(i).getAbortion_type());
                                // Abortion type is the one field here checked for null rather than
                                // blank. Code "5" shows Induced, "6" Spontaneous, and anything
                                // else Select while still locking the spinner.
                                if (tasks.get(i).getAbortion_type() == null) {
                                    spnPwAncAborType3.setEnabled(true);
                                } else {
                                    String strAborType = "Select";
                                    if (tasks.get(i).getAbortion_type().equalsIgnoreCase("5")) {
                                        strAborType = "Induced";
                                    } else if (tasks.get(i).getAbortion_type().equalsIgnoreCase("6")) {
                                        strAborType = "Spontaneous";
                                    } else {
                                        strAborType = "Select";
                                    }

                                    spnPwAncAborType3.setSelection(Utility.getSpnIndex(spnPwAncAborType3, strAborType));
                                    spnPwAncAborType3.setEnabled(false);
                                }

                                System.out.println("getAbortion_faci = " +tasks.get(i).getAbortion_faci());
                                if (!tasks.get(i).getAbortion_faci().equalsIgnoreCase("") && !tasks.get(i).getAbortion_faci().equalsIgnoreCase("0") && !tasks.get(i).getAbortion_faci().equalsIgnoreCase("N/A")) {
                                    // The facility spinner is set only for an induced abortion,
                                    // type "5". The literal is on the left so a null type gives
                                    // false instead of throwing. Facility "1" shows Govt. Hospital
                                    // and "3" shows Pvt. Hospital.
                                    if ("5".equalsIgnoreCase(tasks.get(i).getAbortion_type())) {
                                        String strFaciType = "0";
                                        if (tasks.get(i).getAbortion_faci().equalsIgnoreCase("1")) {
                                            strFaciType = "Govt. Hospital";
                                        } else if (tasks.get(i).getAbortion_faci().equalsIgnoreCase("3")) {
                                            strFaciType = "Pvt. Hospital";
                                        }
                                        spnPwAncFacility3.setSelection(Utility.getSpnIndex(spnPwAncFacility3, strFaciType));
                                        spnPwAncFacility3.setEnabled(false);
                                    }
                                } else {
                                    spnPwAncFacility3.setEnabled(true);
                                }

                                // Method codes: "1" MMA, "2" MVA, "3" EVA and "99" Other. Any
                                // other code shows Select and locks the spinner.
                                if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("") || tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("N/A")) {
                                    spnPwAncMethAbortn3.setEnabled(true);
                                } else {
                                    String strAbortMethdh = "Select";
                                    if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("1")) {
                                        strAbortMethdh = "MMA";
                                    } else if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("2")) {
                                        strAbortMethdh = "MVA";
                                    } else if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("3")) {
                                        strAbortMethdh = "EVA";
                                    } else if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("99")) {
                                        strAbortMethdh = "Other";
                                    } else {
                                        strAbortMethdh = "Select";
                                    }
                                    spnPwAncMethAbortn3.setSelection(Utility.getSpnIndex(spnPwAncMethAbortn3, strAbortMethdh));
                                    spnPwAncMethAbortn3.setEnabled(false);
                                }
                            }

                            // Maternal death uses the same open condition as abortion (abortion
                            // "0" with no ANC date), not the stored death value itself. Otherwise
                            // it is locked and shows Yes only for a stored "1".
                            if (tasks.get(i).getAbortion().equalsIgnoreCase("0") && tasks.get(i).getAnc_date().equalsIgnoreCase("")) {
                                spnPwAncDeath3.setEnabled(true);
                            } else {
                                String strPwAncDeath3 = "No";
                                if (tasks.get(i).getMatrnal_death().equalsIgnoreCase("1")) {
                                    strPwAncDeath3 = "Yes";
                                } else {
                                    strPwAncDeath3 = "No";
                                }
                                spnPwAncDeath3.setSelection(Utility.getSpnIndex(spnPwAncDeath3, strPwAncDeath3));
                                spnPwAncDeath3.setEnabled(false);

                                System.out.println("strPwAncDeath3 = " + strPwAncDeath3);

                                // Date and cause of death are filled only when the death spinner
                                // shows Yes.
                                if (strPwAncDeath3.equalsIgnoreCase("Yes")) {
                                    if (tasks.get(i).getDeath_date().equalsIgnoreCase("") || tasks.get(i).getDeath_date().equalsIgnoreCase("N/A")) {
                                        edtPwAncDeathDate3.setEnabled(false);
                                    } else {
                                        edtPwAncDeathDate3.setText(Utility.getViewDate(tasks.get(i).getDeath_date()));
                                        edtPwAncDeathDate3.setEnabled(false);
                                    }

                                    // Cause of death is a string of codes passed to
                                    // displayProbCauseDeath3. All cause boxes and the other
                                    // checkbox are opened or locked together.
                                    String strProbCauseDeath = tasks.get(i).getProb_cause_death();
                                    if (strProbCauseDeath.equalsIgnoreCase("") || strProbCauseDeath.equalsIgnoreCase("N/A")) {

                                        chkPwAncCausDeath3_1.setEnabled(true);
                                        chkPwAncCausDeath3_2.setEnabled(true);
                                        chkPwAncCausDeath3_3.setEnabled(true);
                                        chkPwAncCausDeath3_4.setEnabled(true);
                                        chkPwAncCausDeath3_5.setEnabled(true);
                                        chkPwAncCausDeath3_6.setEnabled(true);
                                        chkPwAncCausDeath3_7.setEnabled(true);
                                        chkPwAncCausDeath3_8.setEnabled(true);
                                        chkPwAncCausDeath3_9.setEnabled(true);
                                        chkPwAncCausDeath3_10.setEnabled(true);
                                        chkPwAncCausDeath3_11.setEnabled(true);
                                        chkPwAncCausDeath3_12.setEnabled(true);
                                        chkPwAncCausDeath3_13.setEnabled(true);
                                        chkPwAncCausDeath3_14.setEnabled(true);
                                        chkPwAnc3CausDeathOther1.setEnabled(true);

                                    } else {
                                        displayProbCauseDeath3(strProbCauseDeath);
                                        chkPwAncCausDeath3_1.setEnabled(false);
                                        chkPwAncCausDeath3_2.setEnabled(false);
                                        chkPwAncCausDeath3_3.setEnabled(false);
                                        chkPwAncCausDeath3_4.setEnabled(false);
                                        chkPwAncCausDeath3_5.setEnabled(false);
                                        chkPwAncCausDeath3_6.setEnabled(false);
                                        chkPwAncCausDeath3_7.setEnabled(false);
                                        chkPwAncCausDeath3_8.setEnabled(false);
                                        chkPwAncCausDeath3_9.setEnabled(false);
                                        chkPwAncCausDeath3_10.setEnabled(false);
                                        chkPwAncCausDeath3_11.setEnabled(false);
                                        chkPwAncCausDeath3_12.setEnabled(false);
                                        chkPwAncCausDeath3_13.setEnabled(false);
                                        chkPwAncCausDeath3_14.setEnabled(false);
                                        chkPwAnc3CausDeathOther1.setEnabled(false);
                                    }


                                    // An "o" in the cause codes means the free text other cause is
                                    // shown, filled and locked.
                                    if (strProbCauseDeath.contains("o")) {
                                        edtPwAnc3CausDeathOther1.setVisibility(View.VISIBLE);
                                        edtPwAnc3CausDeathOther1.setText(Utility.checkEdtData(tasks.get(i).getProb_cause_death_oth()));
                                        edtPwAnc3CausDeathOther1.setEnabled(false);
                                    } else {
                                        edtPwAnc3CausDeathOther1.setVisibility(View.GONE);
                                        edtPwAnc3CausDeathOther1.setText("");
                                        edtPwAnc3CausDeathOther1.setEnabled(true);
                                    }
                                }
                            }

                            System.out.println("PPC = " +tasks.get(i).getPpc_method_name());
                            // The contraception spinner is matched on the stored method name.
                            // Blank, "Select" and "N/A" leave it open.
                            if (!tasks.get(i).getPpc_method_name().equalsIgnoreCase("") && !tasks.get(i).getPpc_method_name().equalsIgnoreCase("Select") && !tasks.get(i).getPpc_method_name().equalsIgnoreCase("N/A")) {
                                spnPwAncContrMeth3.setSelection(Utility.getSpnIndex(spnPwAncContrMeth3, tasks.get(i).getPpc_method_name()));
                                spnPwAncContrMeth3.setEnabled(false);
                            } else {
                                spnPwAncContrMeth3.setEnabled(true);
                            }

                            if (tasks.get(i).getPpc_mdth_oth().equalsIgnoreCase("") || tasks.get(i).getPpc_mdth_oth().equalsIgnoreCase("N/A")) {
                                edtPwAncContrMethOther3.setEnabled(true);
                            } else {
                                System.out.println("PPC = " +tasks.get(i).getPpc_method_name());
                                edtPwAncContrMethOther3.setText(Utility.checkEdtData(tasks.get(i).getPpc_mdth_oth()));
                                edtPwAncContrMethOther3.setEnabled(false);
                            }
                        }
                    }
                }
            }
            // execute returns at once, and the form is filled later when onPostExecute runs.
            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Records the first stack frame's line number with the exception in the log file named
            // by getLogFileName.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
