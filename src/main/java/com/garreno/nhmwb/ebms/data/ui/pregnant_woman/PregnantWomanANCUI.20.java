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
 * Fragment holding the ANC form; the widgets ending in 1 are the ones filled by getANC1Data.
 */
public class PregnantWomanANCUI extends Fragment {

    /**
     * Hold the stored place and referral place values that are shown read-only while their
     * spinners are locked.
     */
    private String str_place_name_disp1, str_ref_faci_place_code_disp1, str_ref_faci_place_name_disp1;
    /**
     * Must hold the LMP before getANC1Data runs, because the background query is keyed on it.
     */
    private String strLMP = "";
    private Spinner spnPwAncDeath1, spnPwAncAbortion1, spnPwAncAborType1,
            spnPwAncMethAbortn1, spnPwAncRefFaci1, spnPwAncNmRefFaciPlaceNm1,
            spnPwAncContrMeth1, spnPwAncFacility1, spnPwAncPlaceNm1,
            spnPwAncAborFaci1, spnPwAncPMSMAVisit1, spnPwAncUrin1, spnPwAncUrinSug1, spnPwAncUrinAlb1,
            spnPwAncBldSugrTst1, spnPwAncOGTTDone1, spnPwAncTDdose1, spnPwAncFoePosi1, spnPwAncFoeMove1;
    private EditText edtPwAncSlNo1, edtPwAncMothrName1, edtPwAncFinYear1,
            edtPwAncWkPreg1, edtPwAncVisitDate1, edtPwAncWgt1,
            edtPwAncWkPregAbor1, edtPwAncAborDate1, edtPwAncRefDate1, edtPwAncBpSys1, edtPwAncBpDia1,
            edtPwAncNmRefFaciPlaceNm1, edtPwAncPlaceNm1, edtPwAncDeathDate1, edtPwAncHb1,
            edtPwAncContrMethOther1, edtPwAncCausDeathOther1, edtPwAncPlaceNm1_disp, edtPwAncNmRefFaciPlaceNm1_disp,
            edtPwAncOGTTDate1, edtPwAncFasting1, edtPwAncPostPrad1, edtPwAncTDdoseDate1, edtPwAncNoFaTab1,
            edtPwAncNoFaTabGivn1, edtPwAncFundlHghtSizeUtrs1, edtPwAncFoeHertRate1, edtPwAncSymHighRiskOther1;
    /**
     * Fourteen numbered cause-of-death boxes plus one "other" box. They are enabled and locked as
     * a group.
     */
    private CheckBox chkPwAncCausDeath1_1, chkPwAncCausDeath1_2, chkPwAncCausDeath1_3, chkPwAncCausDeath1_4,
            chkPwAncCausDeath1_5, chkPwAncCausDeath1_6, chkPwAncCausDeath1_7, chkPwAncCausDeath1_8,
            chkPwAncCausDeath1_9, chkPwAncCausDeath1_10, chkPwAncCausDeath1_11, chkPwAncCausDeath1_12,
            chkPwAncCausDeath1_13, chkPwAncCausDeath1_14, chkPwAncCausDeathOther1;
    /**
     * Seven high-risk symptom boxes plus "none" and "other". They are enabled and locked as a
     * group.
     */
    private CheckBox chkPwAncSymHighRisk1, chkPwAncSymHighRisk2, chkPwAncSymHighRisk3, chkPwAncSymHighRisk4,
            chkPwAncSymHighRisk5, chkPwAncSymHighRisk6, chkPwAncSymHighRisk7, chkPwAncSymHighRiskNone1,
            chkPwAncSymHighRiskOther1;
    private LinearLayout llPwAncNmRefFaciPlaceNm1_disp, llPwAncNoFaTab1, llPwAncNoFaTabGivn1, llPwAncFundlHghtSizeUtrs1,
            llPwAncFoeHertRate1, llPwAncFoePosi1, llPwAncFoeMove1, llPwAncContrMeth1;
    private TextView txtPwAncNmRefFaci1;
    private LocalDataManager dataManager;

    /*
     * Loads the saved ANC 1 records in the background and fills the form from them,
     * locking every field that already holds a value. When nothing is saved yet,
     * the data of the previous page is used instead.
     */
    private void getANC1Data() {
        try {
            System.out.println("getANC1Data...... ");
            // The query runs in doInBackground, off the main thread. onPostExecute runs back on
            // the main thread, which Android requires for touching the views.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // The query is keyed by AppContext.MCT_ID, "1", the LMP converted by
                    // Utility.getSavedDate and the status "save". It reads strLMP at the moment
                    // the task runs.
                    List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .findByNameChk(AppContext.MCT_ID, "1", Utility.getSavedDate(strLMP), "save");
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("ANC1 size() = " + tasks.size());
                    // With no saved ANC 1 row the form is filled from the previous page instead,
                    // and none of the fields below are locked.
                    if (tasks.size() == 0) {
                        getDataFromPrevPage1();
                    } else {
                        // Every returned row writes into the same widgets, so the last row's
                        // values win. A later row with an empty value enables a field again, even
                        // if an earlier row locked it.
                        for (int i = 0; i < tasks.size(); i++) {
                            // strPwAncDeath1 is a scratch label reused for every spinner below,
                            // not only the death spinner. Each branch assigns it before use, so no
                            // value carries over between fields.
                            String strPwAncDeath1;
                            System.out.println("Abortion type = " + tasks.get(i).getAbortion() + " , " + tasks.get(i).getMdds_code() + " , " + tasks.get(i).getAsha_id());
                            // Village and ASHA lookups are made with each row's own codes.
                            getVillName(tasks.get(i).getMdds_code());
                            getAshaName(tasks.get(i).getAsha_id());
                            edtPwAncSlNo1.setText(tasks.get(i).getSl_no_rch_reg());
                            edtPwAncMothrName1.setText(tasks.get(0).getMother_name());
                            System.out.println("anc1_lmp_fin_year = " + tasks.get(0).getFin_year());
                            // Mother name and financial year are read from the first row on every
                            // pass of the loop.
                            edtPwAncFinYear1.setText(tasks.get(0).getFin_year());

                            System.out.println("getFaci_done = " + tasks.get(i).getFaci_done() + " , " + tasks.get(i).getFaci_place_name());
                            // An empty facility or "Select" counts as nothing saved. Otherwise the
                            // code is turned into its spinner label through selectPlaceDelvryName
                            // with "PA", and the spinner is locked.
                            if (tasks.get(i).getFaci_done().equalsIgnoreCase("") || tasks.get(i).getFaci_done().equalsIgnoreCase("Select")) {
                                spnPwAncAborFaci1.setEnabled(true);
                            } else {
                                String spnPwAncAborFaciValue = dataManager.selectPlaceDelvryName("PA", tasks.get(i).getFaci_done());
                                spnPwAncAborFaci1.setSelection(Utility.getSpnIndex(spnPwAncAborFaci1, spnPwAncAborFaciValue));
                                spnPwAncAborFaci1.setEnabled(false);
                            }

                            // For these facility codes the place is kept as free text in
                            // faci_place_name_other rather than as a coded place name.
                            if (tasks.get(i).getFaci_done().equalsIgnoreCase("19") || tasks.get(i).getFaci_done().equalsIgnoreCase("20") ||
                                    tasks.get(i).getFaci_done().equalsIgnoreCase("21") || tasks.get(i).getFaci_done().equalsIgnoreCase("22") ||
                                    tasks.get(i).getFaci_done().equalsIgnoreCase("99")) {
                                String strPwAncPlaceNmOther1 = Utility.checkEdtData(tasks.get(i).getFaci_place_name_other());
                                if (strPwAncPlaceNmOther1.equalsIgnoreCase("")) {
                                    edtPwAncPlaceNm1.setEnabled(true);
                                } else {
                                    edtPwAncPlaceNm1.setText(Utility.checkEdtData(tasks.get(i).getFaci_place_name_other()));
                                    edtPwAncPlaceNm1.setEnabled(false);
                                }
                            } else {
                                System.out.println("getFaci_place_name 1 = " + tasks.get(i).getFaci_place_name());
                                // Empty or "N/A" hides and clears the read-only place field.
                                // Otherwise the place spinner is locked and the looked-up name is
                                // shown in its place.
                                if (tasks.get(i).getFaci_place_name().equalsIgnoreCase("") || tasks.get(i).getFaci_place_name().equalsIgnoreCase("N/A")) {
                                    edtPwAncPlaceNm1_disp.setVisibility(View.GONE);
                                    edtPwAncPlaceNm1_disp.setText("");
                                } else {
                                    spnPwAncPlaceNm1.setEnabled(false);
                                    // Holds the stored place code behind the read-only place
                                    // field.
                                    str_place_name_disp1 = tasks.get(i).getFaci_place_name();
                                    System.out.println("XXXX = " + tasks.get(i).getFaci_place_name() + " : " + tasks.get(i).getFaci_done());
                                    String StrPlaceName = dataManager.selectPlaceNamePG2(tasks.get(i).getFaci_place_name(), tasks.get(i).getFaci_done());
                                    System.out.println("YYYYY = " + StrPlaceName);
                                    edtPwAncPlaceNm1_disp.setText(dataManager.selectPlaceNamePG2(tasks.get(i).getFaci_place_name(), tasks.get(i).getFaci_done()));
                                    edtPwAncPlaceNm1_disp.setVisibility(View.VISIBLE);
                                    edtPwAncPlaceNm1_disp.setEnabled(false);
                                }
                            }

                            System.out.println("getAnc_date = " + tasks.get(i).getAnc_date() + " , " + tasks.get(i).getWeek_preg());
                            // An empty visit date leaves the field open. Otherwise the stored date
                            // goes through Utility.getViewDate for display and is locked.
                            if (tasks.get(i).getAnc_date().equalsIgnoreCase("")) {
                                edtPwAncVisitDate1.setEnabled(true);
                            } else {
                                edtPwAncVisitDate1.setText(Utility.getViewDate(tasks.get(i).getAnc_date()));
                                edtPwAncVisitDate1.setEnabled(false);
                            }

                            // The week is written on every pass and never locked, unlike most
                            // fields here.
                            edtPwAncWkPreg1.setText(Utility.checkEdtData(tasks.get(i).getWeek_preg()));

                            // The visibility rules run only when a week is stored; an empty week
                            // leaves every section as it was. Example: week 20 shows fundal
                            // height, IFA tablets given and foetal movement, and hides the folic
                            // acid count, heart rate, presentation and contraception.
                            if (!tasks.get(i).getWeek_preg().equalsIgnoreCase("")) {
                                // From week 12 the folic acid count is hidden and cleared, and
                                // fundal height is shown. Below 12 it is the other way round, so
                                // only one of the two is ever visible.
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 12) {
                                    llPwAncNoFaTab1.setVisibility(View.GONE);
                                    edtPwAncNoFaTab1.setText("");
                                    llPwAncFundlHghtSizeUtrs1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTab1.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs1.setVisibility(View.GONE);
                                    edtPwAncFundlHghtSizeUtrs1.setText("");
                                }

                                // The IFA tablets given field appears from week 14 and is cleared
                                // below it.
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 14) {
                                    llPwAncNoFaTabGivn1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTabGivn1.setVisibility(View.GONE);
                                    edtPwAncNoFaTabGivn1.setText("");
                                }

                                // Foetal heart rate appears from week 24 and is cleared below it.
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 24) {
                                    llPwAncFoeHertRate1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeHertRate1.setVisibility(View.GONE);
                                    edtPwAncFoeHertRate1.setText("");
                                }

                                // Foetal presentation appears from week 32; below that the spinner
                                // is reset to its first entry.
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 32) {
                                    llPwAncFoePosi1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoePosi1.setVisibility(View.GONE);
                                    spnPwAncFoePosi1.setSelection(0);
                                }

                                // Foetal movement appears from week 18; below that the spinner is
                                // reset to its first entry.
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 18) {
                                    llPwAncFoeMove1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeMove1.setVisibility(View.GONE);
                                    spnPwAncFoeMove1.setSelection(0);
                                }

                                // Contraception appears from week 28; below that the spinner is
                                // reset and the "other" text is cleared.
                                if (Integer.valueOf(tasks.get(i).getWeek_preg()) >= 28) {
                                    llPwAncContrMeth1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncContrMeth1.setVisibility(View.GONE);
                                    spnPwAncContrMeth1.setSelection(0);
                                    edtPwAncContrMethOther1.setText("");
                                }
                            }

                            // Weight "" or "N/A" stays editable; any other value is shown and
                            // locked.
                            if (tasks.get(i).getWght_pw().equalsIgnoreCase("") || tasks.get(i).getWght_pw().equalsIgnoreCase("N/A")) {
                                edtPwAncWgt1.setEnabled(true);
                            } else {
                                edtPwAncWgt1.setText(Utility.checkEdtData(tasks.get(i).getWght_pw()));
                                edtPwAncWgt1.setEnabled(false);
                            }

                            // Only "Y" and "N" map to a label. Any other stored value leaves the
                            // PMSMA spinner editable.
                            if (tasks.get(i).getIs_pmsma_yn().equalsIgnoreCase("Y")) {
                                strPwAncDeath1 = "Yes";
                            } else if (tasks.get(i).getIs_pmsma_yn().equalsIgnoreCase("N")) {
                                strPwAncDeath1 = "No";
                            } else {
                                strPwAncDeath1 = "";
                            }
                            if (strPwAncDeath1.equalsIgnoreCase("")) {
                                spnPwAncPMSMAVisit1.setEnabled(true);
                            } else {
                                spnPwAncPMSMAVisit1.setSelection(Utility.getSpnIndex(spnPwAncPMSMAVisit1, strPwAncDeath1));
                                spnPwAncPMSMAVisit1.setEnabled(false);
                            }

                            // Blood pressure, Hb, fasting and post prandial values pass through
                            // Utility.checkEdtData before the emptiness test, and are locked once
                            // a value is shown.
                            if (Utility.checkEdtData(tasks.get(i).getBp_sys()).equalsIgnoreCase("")) {
                                edtPwAncBpSys1.setEnabled(true);
                            } else {
                                edtPwAncBpSys1.setText(Utility.checkEdtData(tasks.get(i).getBp_sys()));
                                edtPwAncBpSys1.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getBp_dia()).equalsIgnoreCase("")) {
                                edtPwAncBpDia1.setEnabled(true);
                            } else {
                                edtPwAncBpDia1.setText(Utility.checkEdtData(tasks.get(i).getBp_dia()));
                                edtPwAncBpDia1.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getHb()).equalsIgnoreCase("")) {
                                edtPwAncHb1.setEnabled(true);
                            } else {
                                edtPwAncHb1.setText(Utility.checkEdtData(tasks.get(i).getHb()));
                                edtPwAncHb1.setEnabled(false);
                            }

                            System.out.println("urin test  = " + tasks.get(i).getUrine_test() + " , " + tasks.get(i).getUrine_sugar() + " , " + tasks.get(i).getUrine_albu());
                            // Urine test "0" or "N/A" stays editable. "1" shows Done, "2" shows
                            // Not done, and any other code locks the spinner on "Select".
                            if (tasks.get(i).getUrine_test().equalsIgnoreCase("0")
                                    || tasks.get(i).getUrine_test().equalsIgnoreCase("N/A")
                            ) {
                                spnPwAncUrin1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getUrine_test().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "Done";
                                } else if (tasks.get(i).getUrine_test().equalsIgnoreCase("2")) {
                                    strPwAncDeath1 = "Not done";
                                } else {
                                    strPwAncDeath1 = "Select";
                                }
                                spnPwAncUrin1.setSelection(Utility.getSpnIndex(spnPwAncUrin1, strPwAncDeath1));
                                spnPwAncUrin1.setEnabled(false);
                            }

                            // "N" and "N/A" leave the spinner editable. Any other stored value is
                            // shown as "Present" and locked.
                            if (tasks.get(i).getUrine_sugar().equalsIgnoreCase("N") || tasks.get(i).getUrine_sugar().equalsIgnoreCase("N/A")) {
                                spnPwAncUrinSug1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getUrine_sugar().equalsIgnoreCase("N")) {
                                    strPwAncDeath1 = "Absent";
                                } else {
                                    strPwAncDeath1 = "Present";
                                }
                                spnPwAncUrinSug1.setSelection(Utility.getSpnIndex(spnPwAncUrinSug1, strPwAncDeath1));
                                spnPwAncUrinSug1.setEnabled(false);
                            }

                            // Same rule as urine sugar: "N" or "N/A" stays editable, and anything
                            // else shows "Present" and locks.
                            if (tasks.get(i).getUrine_albu().equalsIgnoreCase("N") || tasks.get(i).getUrine_albu().equalsIgnoreCase("N/A")) {
                                spnPwAncUrinAlb1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getUrine_albu().equalsIgnoreCase("N")) {
                                    strPwAncDeath1 = "Absent";
                                } else {
                                    strPwAncDeath1 = "Present";
                                }
                                spnPwAncUrinAlb1.setSelection(Utility.getSpnIndex(spnPwAncUrinAlb1, strPwAncDeath1));
                                spnPwAncUrinAlb1.setEnabled(false);
                            }

                            System.out.println("urin test  = " + tasks.get(i).getUrine_test() + " , " + tasks.get(i).getUrine_sugar() + " , " + tasks.get(i).getUrine_albu());
                            // Blood sugar test uses the same codes as the urine test: "1" Done,
                            // "2" Not done, and other non-empty codes lock on "Select".
                            if (tasks.get(i).getBlood_sugar().equalsIgnoreCase("0")
                                    || tasks.get(i).getBlood_sugar().equalsIgnoreCase("N/A")
                            ) {
                                spnPwAncBldSugrTst1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getBlood_sugar().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "Done";
                                } else if (tasks.get(i).getBlood_sugar().equalsIgnoreCase("2")) {
                                    strPwAncDeath1 = "Not done";
                                } else {
                                    strPwAncDeath1 = "Select";
                                }
                                spnPwAncBldSugrTst1.setSelection(Utility.getSpnIndex(spnPwAncBldSugrTst1, strPwAncDeath1));
                                spnPwAncBldSugrTst1.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getFasting()).equalsIgnoreCase("")) {
                                edtPwAncFasting1.setEnabled(true);
                            } else {
                                edtPwAncFasting1.setText(Utility.checkEdtData(tasks.get(i).getFasting()));
                                edtPwAncFasting1.setEnabled(false);
                            }

                            if (Utility.checkEdtData(tasks.get(i).getPost_prandial()).equalsIgnoreCase("")) {
                                edtPwAncPostPrad1.setEnabled(true);
                            } else {
                                edtPwAncPostPrad1.setText(Utility.checkEdtData(tasks.get(i).getPost_prandial()));
                                edtPwAncPostPrad1.setEnabled(false);
                            }

                            // The OGTT spinner is matched by the stored text itself, with no code
                            // mapping.
                            if (tasks.get(i).getOgtt().equalsIgnoreCase("") || tasks.get(i).getOgtt().equalsIgnoreCase("N/A")) {
                                spnPwAncOGTTDone1.setEnabled(true);
                            } else {
                                spnPwAncOGTTDone1.setSelection(Utility.getSpnIndex(spnPwAncOGTTDone1, tasks.get(i).getOgtt()));
                                spnPwAncOGTTDone1.setEnabled(false);
                            }

                            if (tasks.get(i).getOgtt_date().equalsIgnoreCase("") || tasks.get(i).getOgtt_date().equalsIgnoreCase("N/A")) {
                                edtPwAncOGTTDate1.setEnabled(true);
                            } else {
                                edtPwAncOGTTDate1.setText(Utility.getViewDate(tasks.get(i).getOgtt_date()));
                                edtPwAncOGTTDate1.setEnabled(false);
                            }

                            // "0", "N/A" and "" count as no dose. "13" maps to TD1, "14" to TD2,
                            // "17" to TDB, and any other code locks on "Select".
                            if (tasks.get(i).getTt_dose().equalsIgnoreCase("0") || tasks.get(i).getTt_dose().equalsIgnoreCase("N/A") || tasks.get(i).getTt_dose().equalsIgnoreCase("")) {
                                spnPwAncTDdose1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getTt_dose().equalsIgnoreCase("13")) {
                                    strPwAncDeath1 = "TD1";
                                } else if (tasks.get(i).getTt_dose().equalsIgnoreCase("14")) {
                                    strPwAncDeath1 = "TD2";
                                } else if (tasks.get(i).getTt_dose().equalsIgnoreCase("17")) {
                                    strPwAncDeath1 = "TDB";
                                } else {
                                    strPwAncDeath1 = "Select";
                                }
                                spnPwAncTDdose1.setSelection(Utility.getSpnIndex(spnPwAncTDdose1, strPwAncDeath1));
                                spnPwAncTDdose1.setEnabled(false);
                            }

                            if (tasks.get(i).getTt_date().equalsIgnoreCase("") || tasks.get(i).getTt_date().equalsIgnoreCase("N/A")) {
                                edtPwAncTDdoseDate1.setEnabled(true);
                            } else {
                                edtPwAncTDdoseDate1.setText(Utility.getViewDate(tasks.get(i).getTt_date()));
                                edtPwAncTDdoseDate1.setEnabled(false);
                            }

                            // Folic acid, IFA, uterus size and heart rate counts are shown as
                            // stored text, with "" and "N/A" meaning nothing saved.
                            if (tasks.get(i).getNo_folic_acid().equalsIgnoreCase("") || tasks.get(i).getNo_folic_acid().equalsIgnoreCase("N/A")) {
                                edtPwAncNoFaTab1.setEnabled(true);
                            } else {
                                edtPwAncNoFaTab1.setText(tasks.get(i).getNo_folic_acid());
                                edtPwAncNoFaTab1.setEnabled(false);
                            }

                            if (tasks.get(i).getNo_ifa_tab().equalsIgnoreCase("") || tasks.get(i).getNo_ifa_tab().equalsIgnoreCase("N/A")) {
                                edtPwAncNoFaTabGivn1.setEnabled(true);
                            } else {
                                edtPwAncNoFaTabGivn1.setText(tasks.get(i).getNo_ifa_tab());
                                edtPwAncNoFaTabGivn1.setEnabled(false);
                            }

                            if (tasks.get(i).getSize_of_uterus().equalsIgnoreCase("") || tasks.get(i).getSize_of_uterus().equalsIgnoreCase("N/A")) {
                                edtPwAncFundlHghtSizeUtrs1.setEnabled(true);
                            } else {
                                edtPwAncFundlHghtSizeUtrs1.setText(tasks.get(i).getSize_of_uterus());
                                edtPwAncFundlHghtSizeUtrs1.setEnabled(false);
                            }

                            if (tasks.get(i).getFoetal_heart_rate().equalsIgnoreCase("") || tasks.get(i).getFoetal_heart_rate().equalsIgnoreCase("N/A")) {
                                edtPwAncFoeHertRate1.setEnabled(true);
                            } else {
                                edtPwAncFoeHertRate1.setText(tasks.get(i).getFoetal_heart_rate());
                                edtPwAncFoeHertRate1.setEnabled(false);
                            }

                            System.out.println("getFoetal_presen = " + tasks.get(i).getFoetal_presen());
                            // Presentation code "1" maps to Vertical/Head and "2" to
                            // Transverse/Longitudinal. Other non-empty codes lock on "Select".
                            if (tasks.get(i).getFoetal_presen().equalsIgnoreCase("")
                                    || tasks.get(i).getFoetal_presen().equalsIgnoreCase("0")
                                    || tasks.get(i).getFoetal_presen().equalsIgnoreCase("N/A")
                            ) {
                                spnPwAncFoePosi1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getFoetal_presen().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "Vertical/Head";
                                } else if (tasks.get(i).getFoetal_presen().equalsIgnoreCase("2")) {
                                    strPwAncDeath1 = "Transverse/Longitudinal";
                                } else {
                                    strPwAncDeath1 = "Select";
                                }
                                spnPwAncFoePosi1.setSelection(Utility.getSpnIndex(spnPwAncFoePosi1, strPwAncDeath1));
                                spnPwAncFoePosi1.setEnabled(false);
                            }

                            // Movement codes "1" to "4" map to Normal, Increased, Decreased and
                            // Absent. Any other non-empty code shows "Not Applicable".
                            if (tasks.get(i).getFoetal_move().equalsIgnoreCase("")
                                    || tasks.get(i).getFoetal_move().equalsIgnoreCase("0")
                                    || tasks.get(i).getFoetal_move().equalsIgnoreCase("N/A")
                            ) {
                                spnPwAncFoeMove1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getFoetal_move().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "Normal";
                                } else if (tasks.get(i).getFoetal_move().equalsIgnoreCase("2")) {
                                    strPwAncDeath1 = "Increased";
                                } else if (tasks.get(i).getFoetal_move().equalsIgnoreCase("3")) {
                                    strPwAncDeath1 = "Decreased";
                                } else if (tasks.get(i).getFoetal_move().equalsIgnoreCase("4")) {
                                    strPwAncDeath1 = "Absent";
                                } else {
                                    strPwAncDeath1 = "Not Applicable";
                                }
                                spnPwAncFoeMove1.setSelection(Utility.getSpnIndex(spnPwAncFoeMove1, strPwAncDeath1));
                                spnPwAncFoeMove1.setEnabled(false);
                            }

                            String strHighRisk = tasks.get(i).getSymp_high_risk();
                            System.out.println("strHighRisk  = " + strHighRisk);
                            // An empty or "N/A" symptom string leaves every high-risk box and the
                            // "other" text editable.
                            if (strHighRisk.equalsIgnoreCase("") || strHighRisk.equalsIgnoreCase("N/A")) {
                                chkPwAncSymHighRisk1.setEnabled(true);
                                chkPwAncSymHighRisk2.setEnabled(true);
                                chkPwAncSymHighRisk3.setEnabled(true);
                                chkPwAncSymHighRisk4.setEnabled(true);
                                chkPwAncSymHighRisk5.setEnabled(true);
                                chkPwAncSymHighRisk6.setEnabled(true);
                                chkPwAncSymHighRisk7.setEnabled(true);
                                chkPwAncSymHighRiskNone1.setEnabled(true);
                                chkPwAncSymHighRiskOther1.setEnabled(true);
                                edtPwAncSymHighRiskOther1.setEnabled(true);
                            } else {
                                displayHighRisk1(strHighRisk);
                                // A stored "Z" anywhere in the symptom string shows the "other
                                // symptom" text. Without it the field is hidden and cleared, so no
                                // stale text is kept.
                                if (strHighRisk.contains("Z")) {
                                    edtPwAncSymHighRiskOther1.setVisibility(View.VISIBLE);
                                    edtPwAncSymHighRiskOther1.setText(Utility.checkEdtData(tasks.get(i).getSymp_high_risk_oth()));
                                } else {
                                    edtPwAncSymHighRiskOther1.setVisibility(View.GONE);
                                    edtPwAncSymHighRiskOther1.setText("");
                                }

                                // Once stored symptoms are shown, every box and the "other" text
                                // are locked, including the ones left unticked.
                                chkPwAncSymHighRisk1.setEnabled(false);
                                chkPwAncSymHighRisk2.setEnabled(false);
                                chkPwAncSymHighRisk3.setEnabled(false);
                                chkPwAncSymHighRisk4.setEnabled(false);
                                chkPwAncSymHighRisk5.setEnabled(false);
                                chkPwAncSymHighRisk6.setEnabled(false);
                                chkPwAncSymHighRisk7.setEnabled(false);
                                chkPwAncSymHighRiskNone1.setEnabled(false);
                                chkPwAncSymHighRiskOther1.setEnabled(false);
                                edtPwAncSymHighRiskOther1.setEnabled(false);
                            }

                            System.out.println("REF FACI = " + tasks.get(i).getRef_faci() + " , " + tasks.get(i).getRef_faci_name());
                            System.out.println("place oth = " + tasks.get(i).getRef_faci_place() + " , " + tasks.get(i).getRef_faci_place_name() + " , " + tasks.get(i).getRef_faci_place_oth());
                            // The spinner is matched by the stored facility name, not by the code;
                            // the code only decides whether the field is filled at all.
                            if (tasks.get(i).getRef_faci().equalsIgnoreCase("0") || tasks.get(i).getRef_faci().equalsIgnoreCase("Select") || tasks.get(i).getRef_faci().equalsIgnoreCase("N/A")) {
                                spnPwAncRefFaci1.setEnabled(true);
                            } else {
                                spnPwAncRefFaci1.setSelection(Utility.getSpnIndex(spnPwAncRefFaci1, tasks.get(i).getRef_faci_name()));
                                spnPwAncRefFaci1.setEnabled(false);
                            }

                            // For referral facility "21" the place is read from the free-text
                            // field ref_faci_place_oth instead of the coded place name.
                            if (tasks.get(i).getRef_faci().equalsIgnoreCase("21")) {
                                String strRefPlaceName = Utility.checkEdtData(tasks.get(i).getRef_faci_place_oth());
                                if (strRefPlaceName.equalsIgnoreCase("")) {
                                    edtPwAncNmRefFaciPlaceNm1.setEnabled(true);
                                } else {
                                    edtPwAncNmRefFaciPlaceNm1.setText(Utility.checkEdtData(tasks.get(i).getRef_faci_place_oth()));
                                    edtPwAncNmRefFaciPlaceNm1.setEnabled(false);
                                }
                            } else {
                                System.out.println("REF FACI 1 = " + tasks.get(i).getRef_faci_place() + " , " + tasks.get(i).getRef_faci_place_name());
                                // A stored referral place shows in a read-only field next to the
                                // locked spinner. "", "Select" and "N/A" hide that field and clear
                                // it.
                                if (tasks.get(i).getRef_faci_place().equalsIgnoreCase("") ||
                                        tasks.get(i).getRef_faci_place().equalsIgnoreCase("Select") ||
                                        tasks.get(i).getRef_faci_place().equalsIgnoreCase("N/A")
                                ) {
                                    llPwAncNmRefFaciPlaceNm1_disp.setVisibility(View.GONE);
                                    edtPwAncNmRefFaciPlaceNm1_disp.setText("");
                                } else {
                                    spnPwAncNmRefFaciPlaceNm1.setEnabled(false);
                                    // Greys the label to match the locked referral place spinner.
                                    txtPwAncNmRefFaci1.setTextColor(Color.rgb(212, 212, 206));
                                    llPwAncNmRefFaciPlaceNm1_disp.setVisibility(View.VISIBLE);
                                    // Hold the stored referral place code and name that are shown
                                    // read-only.
                                    str_ref_faci_place_code_disp1 = tasks.get(i).getRef_faci_place();
                                    str_ref_faci_place_name_disp1 = tasks.get(i).getRef_faci_place_name();
                                    edtPwAncNmRefFaciPlaceNm1_disp.setText(tasks.get(i).getRef_faci_place_name());
                                    edtPwAncNmRefFaciPlaceNm1_disp.setEnabled(false);
                                }
                            }

                            // Referral date follows the same pattern as the other dates: "" or
                            // "N/A" stays open, anything else is converted for display and locked.
                            if (tasks.get(i).getRef_date().equalsIgnoreCase("") || tasks.get(i).getRef_date().equalsIgnoreCase("N/A")) {
                                edtPwAncRefDate1.setEnabled(true);
                            } else {
                                edtPwAncRefDate1.setText(Utility.getViewDate(tasks.get(i).getRef_date()));
                                edtPwAncRefDate1.setEnabled(false);
                            }

                            System.out.println("Abortion_1 = " + tasks.get(i).getAbortion());
                            // Abortion is editable only while the stored value is "0" and no visit
                            // date exists. Once a visit date is saved the spinner locks, and any
                            // stored value other than "1" is shown as "No".
                            if (tasks.get(i).getAbortion().equalsIgnoreCase("0") && tasks.get(i).getAnc_date().equalsIgnoreCase("")) {
                                spnPwAncAbortion1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getAbortion().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "Yes";
                                } else {
                                    strPwAncDeath1 = "No";
                                }
                                spnPwAncAbortion1.setSelection(Utility.getSpnIndex(spnPwAncAbortion1, strPwAncDeath1));
                                spnPwAncAbortion1.setEnabled(false);
                            }

                            if (tasks.get(i).getAbortion_date().equalsIgnoreCase("") || tasks.get(i).getAbortion_date().equalsIgnoreCase("N/A")) {
                                edtPwAncAborDate1.setEnabled(true);
                            } else {
                                System.out.println("Abortion_date 1 = " + tasks.get(i).getAbortion_date());
                                edtPwAncAborDate1.setText(Utility.getViewDate(tasks.get(i).getAbortion_date()));
                                edtPwAncAborDate1.setEnabled(false);
                            }

                            System.out.println("WK PREG 1 = " + tasks.get(i).getAbor_week_preg());
                            // The abortion week is written as stored, without a lock or emptiness
                            // check.
                            edtPwAncWkPregAbor1.setText(tasks.get(i).getAbor_week_preg());

                            System.out.println("getAbortion_type = " + tasks.get(i).getAbortion_type());
                            // Abortion type "5" shows Induced and "6" Spontaneous. "", "0" and
                            // "N/A" leave the spinner editable.
                            if (tasks.get(i).getAbortion_type().equalsIgnoreCase("") ||
                                    tasks.get(i).getAbortion_type().equalsIgnoreCase("0") ||
                                    tasks.get(i).getAbortion_type().equalsIgnoreCase("N/A")
                            ) {
                                spnPwAncAborType1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getAbortion_type().equalsIgnoreCase("5")) {
                                    strPwAncDeath1 = "Induced";
                                } else if (tasks.get(i).getAbortion_type().equalsIgnoreCase("6")) {
                                    strPwAncDeath1 = "Spontaneous";
                                } else {
                                    strPwAncDeath1 = "Select";
                                }
                                spnPwAncAborType1.setSelection(Utility.getSpnIndex(spnPwAncAborType1, strPwAncDeath1));
                                spnPwAncAborType1.setEnabled(false);
                            }

                            System.out.println("getAbortion_faci = " + tasks.get(i).getAbortion_faci());
                            if (tasks.get(i).getAbortion_faci().equalsIgnoreCase("") ||
                                    tasks.get(i).getAbortion_faci().equalsIgnoreCase("0") ||
                                    tasks.get(i).getAbortion_faci().equalsIgnoreCase("N/A")) {
                                spnPwAncFacility1.setEnabled(true);
                            } else {
                                // The facility is filled and locked only for abortion type "5".
                                // For any other type the spinner stays as it was, even when a
                                // facility code is stored.
                                if (tasks.get(i).getAbortion_type().equalsIgnoreCase("5")) {
                                    // Codes other than "1" and "2" leave "0" as the label handed
                                    // to getSpnIndex.
                                    strPwAncDeath1 = "0";
                                    if (tasks.get(i).getAbortion_faci().equalsIgnoreCase("1")) {
                                        strPwAncDeath1 = "Govt. Hospital";
                                    } else if (tasks.get(i).getAbortion_faci().equalsIgnoreCase("2")) {
                                        strPwAncDeath1 = "Pvt. Hospital";
                                    }
                                    spnPwAncFacility1.setSelection(Utility.getSpnIndex(spnPwAncFacility1, strPwAncDeath1));
                                    spnPwAncFacility1.setEnabled(false);
                                }
                            }

                            // Method codes "1", "2", "3" and "99" map to MMA, MVA, EVA and Other.
                            // Any other non-empty code locks on "Select".
                            if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("") || tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("N/A")) {
                                spnPwAncMethAbortn1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "MMA";
                                } else if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("2")) {
                                    strPwAncDeath1 = "MVA";
                                } else if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("3")) {
                                    strPwAncDeath1 = "EVA";
                                } else if (tasks.get(i).getAbortion_mtdh().equalsIgnoreCase("99")) {
                                    strPwAncDeath1 = "Other";
                                } else {
                                    strPwAncDeath1 = "Select";
                                }
                                spnPwAncMethAbortn1.setSelection(Utility.getSpnIndex(spnPwAncMethAbortn1, strPwAncDeath1));
                                spnPwAncMethAbortn1.setEnabled(false);
                            }

                            // Uses the same condition as the abortion spinner, so abortion and
                            // maternal death unlock and lock together.
                            if (tasks.get(i).getAbortion().equalsIgnoreCase("0") && tasks.get(i).getAnc_date().equalsIgnoreCase("")) {
                                spnPwAncDeath1.setEnabled(true);
                            } else {
                                if (tasks.get(i).getMatrnal_death().equalsIgnoreCase("1")) {
                                    strPwAncDeath1 = "Yes";
                                } else {
                                    strPwAncDeath1 = "No";
                                }

                                spnPwAncDeath1.setSelection(Utility.getSpnIndex(spnPwAncDeath1, strPwAncDeath1));
                                spnPwAncDeath1.setEnabled(false);
                                System.out.println("strPwAncDeath1 = " + strPwAncDeath1);
                                // Death date and causes are filled only when maternal death reads
                                // "Yes". For "No" these widgets keep whatever state they already
                                // had.
                                if (strPwAncDeath1.equalsIgnoreCase("Yes")) {
                                    if (tasks.get(i).getDeath_date().equalsIgnoreCase("") || tasks.get(i).getDeath_date().equalsIgnoreCase("N/A")) {
                                        edtPwAncDeathDate1.setEnabled(false);
                                    } else {
                                        edtPwAncDeathDate1.setText(Utility.getViewDate(tasks.get(i).getDeath_date()));
                                        edtPwAncDeathDate1.setEnabled(false);
                                    }

                                    String strProbCausDeath1 = tasks.get(i).getProb_cause_death();
                                    // With no stored cause all fifteen cause boxes stay editable.
                                    // Otherwise displayProbCauseDeath1 gets the stored string and
                                    // all boxes are locked.
                                    if (strProbCausDeath1.equalsIgnoreCase("") || strProbCausDeath1.equalsIgnoreCase("N/A")) {
                                        chkPwAncCausDeath1_1.setEnabled(true);
                                        chkPwAncCausDeath1_2.setEnabled(true);
                                        chkPwAncCausDeath1_3.setEnabled(true);
                                        chkPwAncCausDeath1_4.setEnabled(true);
                                        chkPwAncCausDeath1_5.setEnabled(true);
                                        chkPwAncCausDeath1_6.setEnabled(true);
                                        chkPwAncCausDeath1_7.setEnabled(true);
                                        chkPwAncCausDeath1_8.setEnabled(true);
                                        chkPwAncCausDeath1_9.setEnabled(true);
                                        chkPwAncCausDeath1_10.setEnabled(true);
                                        chkPwAncCausDeath1_11.setEnabled(true);
                                        chkPwAncCausDeath1_12.setEnabled(true);
                                        chkPwAncCausDeath1_13.setEnabled(true);
                                        chkPwAncCausDeath1_14.setEnabled(true);
                                        chkPwAncCausDeathOther1.setEnabled(true);
                                    } else {
                                        displayProbCauseDeath1(strProbCausDeath1);
                                        chkPwAncCausDeath1_1.setEnabled(false);
                                        chkPwAncCausDeath1_2.setEnabled(false);
                                        chkPwAncCausDeath1_3.setEnabled(false);
                                        chkPwAncCausDeath1_4.setEnabled(false);
                                        chkPwAncCausDeath1_5.setEnabled(false);
                                        chkPwAncCausDeath1_6.setEnabled(false);
                                        chkPwAncCausDeath1_7.setEnabled(false);
                                        chkPwAncCausDeath1_8.setEnabled(false);
                                        chkPwAncCausDeath1_9.setEnabled(false);
                                        chkPwAncCausDeath1_10.setEnabled(false);
                                        chkPwAncCausDeath1_11.setEnabled(false);
                                        chkPwAncCausDeath1_12.setEnabled(false);
                                        chkPwAncCausDeath1_13.setEnabled(false);
                                        chkPwAncCausDeath1_14.setEnabled(false);
                                        chkPwAncCausDeathOther1.setEnabled(false);
                                    }

                                    // The test is a case-sensitive substring match for "o"
                                    // anywhere in the stored cause string. A match shows the
                                    // "other cause" text read-only; otherwise the field is hidden
                                    // and emptied.
                                    if (strProbCausDeath1.contains("o")) {
                                        edtPwAncCausDeathOther1.setVisibility(View.VISIBLE);
                                        edtPwAncCausDeathOther1.setText(Utility.checkEdtData(tasks.get(i).getProb_cause_death_oth()));
                                        edtPwAncCausDeathOther1.setEnabled(false);
                                    } else {
                                        edtPwAncCausDeathOther1.setVisibility(View.GONE);
                                        edtPwAncCausDeathOther1.setText("");
                                        edtPwAncCausDeathOther1.setEnabled(true);
                                    }
                                }
                            }

                            System.out.println("PPC = " + tasks.get(i).getPpc_method() + " : " + tasks.get(i).getPpc_method_name());
                            // The contraception spinner is likewise matched by the stored method
                            // name; "", "Select" and "N/A" all count as nothing saved.
                            if (tasks.get(i).getPpc_method_name().equalsIgnoreCase("") ||
                                    tasks.get(i).getPpc_method_name().equalsIgnoreCase("Select") ||
                                    tasks.get(i).getPpc_method_name().equalsIgnoreCase("N/A")) {
                                spnPwAncContrMeth1.setEnabled(true);
                            } else {
                                spnPwAncContrMeth1.setSelection(Utility.getSpnIndex(spnPwAncContrMeth1, tasks.get(i).getPpc_method_name()));
                                spnPwAncContrMeth1.setEnabled(false);
                            }

                            if (tasks.get(i).getPpc_mdth_oth().equalsIgnoreCase("") || tasks.get(i).getPpc_mdth_oth().equalsIgnoreCase("N/A")) {
                                edtPwAncContrMethOther1.setEnabled(true);
                            } else {
                                edtPwAncContrMethOther1.setText(Utility.checkEdtData(tasks.get(i).getPpc_mdth_oth()));
                                edtPwAncContrMethOther1.setEnabled(false);
                            }
                        }
                    }
                }
            }
            // execute returns at once; the form is filled only when onPostExecute runs.
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception m) {
            System.out.println("ERROR : " + m.getMessage());
            // Logs the line number of the frame that threw, together with the exception and this
            // class name.
            createExceptionFile(m.getStackTrace()[0].getLineNumber(), m, getLogFileName(), this.getClass().getName());
        }
    }

}
