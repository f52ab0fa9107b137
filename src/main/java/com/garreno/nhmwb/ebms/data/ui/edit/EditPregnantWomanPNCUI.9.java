package com.garreno.nhmwb.ebms.data.ui.edit;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment that loads a saved infant PNC record for one period and shows it read-only. Every
 * infant field filled in getPeriodWiseInfantData is disabled afterwards.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    private EditText edtPncVisitDateC;
    private EditText edtPncWeightOfInfnt, edtPncDengerSignCOther, edtPncRefFaciC, edtPncPncRefPlacC, edtPncPncRefPlacOtherC, edtPncRemarksC, edtPncDeathDateC, edtPncProCauseDeathCOther;
    private Spinner spnPncTempCheckPncVst, spnPncDeathC, spnPncPlaceOfDeathC, spnPncPerdC;
    private CheckBox chkPncDengerSignCOther, chkPncProCauseDeathC1, chkPncProCauseDeathC2,
            chkPncProCauseDeathC3, chkPncProCauseDeathC4, chkPncProCauseDeathC5, chkPncProCauseDeathCOther,
            chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4,
            chkPncDengerSignC5, chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8,
            chkPncDengerSignCNone, chkPncDengerSignMNone, chkPncDengerSignMOther,
            chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4,
            chkPncDengerSignM5, chkPncDengerSignM6, chkPncDengerSignM7;

    private LinearLayout llPncPncRefPlacC, llPncPncRefPlacOtherC;

    private LocalDataManager dataManager;

    /**
     * Always holds the visit date in saved (year-first) form, whichever form the row stored it in,
     * so it can be compared with or written back to stored data as is.
     */
    private String str_old_pnc_visit_date_c;

    /**
     * Loads the infant PNC rows for the current AppContext.MCT_ID, period id str_pp_id and infant
     * str_inf_id, then fills the infant controls on the UI thread.
     */
    private void getPeriodWiseInfantData(String str_pp_id, String str_inf_id) {
        System.out.println("getPeriodWiseInfantData = " + str_pp_id + " , " + str_inf_id);

        // This try covers only creating and starting the task. Exceptions thrown later inside
        // doInBackground or onPostExecute are not caught here.
        try {

            // The database query runs in doInBackground off the main thread. View updates happen
            // only in onPostExecute, which runs on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCinfantDao().getPncInfantData_edit(AppContext.MCT_ID, str_pp_id, str_inf_id);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);

                    // Period ids "1" to "7" map to the day labels below. Any other id leaves the
                    // label empty, so the toast then shows "()".
                    String str_define_period = "";
                    if (str_pp_id.equalsIgnoreCase("1")) {
                        str_define_period = "1st Day";
                    } else if (str_pp_id.equalsIgnoreCase("2")) {
                        str_define_period = "3rd Day";
                    } else if (str_pp_id.equalsIgnoreCase("3")) {
                        str_define_period = "7th Day";
                    } else if (str_pp_id.equalsIgnoreCase("4")) {
                        str_define_period = "14th Day";
                    } else if (str_pp_id.equalsIgnoreCase("5")) {
                        str_define_period = "21st Day";
                    } else if (str_pp_id.equalsIgnoreCase("6")) {
                        str_define_period = "28th Day";
                    } else if (str_pp_id.equalsIgnoreCase("7")) {
                        str_define_period = "42nd Day";
                    }

                    System.out.println("getPeriodWiseInfantData_size = " + tasks.size());
                    // With no rows for a real period, the user is told to enter that period first
                    // and the form is reset. With "Select" and no rows, nothing is shown or
                    // cleared.
                    if (tasks.size() == 0 && (!str_pp_id.equalsIgnoreCase("Select"))) {
                        showToast("Please enter PNC Period details (" + str_define_period + ") before data edit.");
                        clearControlC();
                    } else {
                        // Every row writes to the same controls, so when several rows come back
                        // the last one is what stays on screen.
                        for (int i = 0; i < tasks.size(); i++) {
                            // a dash at index 4 means the date is in saved (year-first) form
                            if (String.valueOf(tasks.get(i).getPnc_dt().indexOf('-')).equalsIgnoreCase("4")) {
                                edtPncVisitDateC.setText(Utility.getViewDate(tasks.get(i).getPnc_dt()));

                                str_old_pnc_visit_date_c = tasks.get(i).getPnc_dt();

                            } else {
                                edtPncVisitDateC.setText(tasks.get(i).getPnc_dt());

                                // Both branches store the saved form. A view-form row date is
                                // converted here, while a saved-form row date is kept as it is.
                                str_old_pnc_visit_date_c = Utility.getSavedDate(tasks.get(i).getPnc_dt());
                            }

                            // An empty string and "N/A" both count as no value and leave the field
                            // blank.
                            if (tasks.get(i).getWgt_kg().equalsIgnoreCase("") || tasks.get(i).getWgt_kg().equalsIgnoreCase("N/A")) {
                                edtPncWeightOfInfnt.setText("");
                            } else {
                                edtPncWeightOfInfnt.setText(checkDataOpposite(checkData(tasks.get(i).getWgt_kg())));
                            }
                            edtPncWeightOfInfnt.setEnabled(false);

                            String str_tmp_check = "";
                            // "1" shows Yes and "2" shows No. Any other value passes an empty
                            // label to getSpnIndex.
                            if (tasks.get(i).getInf_feaver().equalsIgnoreCase("1")) {
                                str_tmp_check = "Yes";
                            } else if (tasks.get(i).getInf_feaver().equalsIgnoreCase("2")) {
                                str_tmp_check = "No";
                            }
                            spnPncTempCheckPncVst.setSelection(Utility.getSpnIndex(spnPncTempCheckPncVst, str_tmp_check));
                            spnPncTempCheckPncVst.setEnabled(false);

                            System.out.println("Infant_Danger_Sign = " + tasks.get(i).getInf_dang_sgn());
                            String str_inf_danger = tasks.get(i).getInf_dang_sgn();
                            // With no stored signs every infant box is unchecked. Otherwise
                            // getDangerSignC only adds checks and never clears a box.
                            if (str_inf_danger.equalsIgnoreCase("") || str_inf_danger.equalsIgnoreCase("N/A")) {
                                chkPncDengerSignC1.setChecked(false);
                                chkPncDengerSignC2.setChecked(false);
                                chkPncDengerSignC3.setChecked(false);
                                chkPncDengerSignC4.setChecked(false);
                                chkPncDengerSignC5.setChecked(false);
                                chkPncDengerSignC6.setChecked(false);
                                chkPncDengerSignC7.setChecked(false);
                                chkPncDengerSignC8.setChecked(false);
                                chkPncDengerSignCNone.setChecked(false);
                                chkPncDengerSignCOther.setChecked(false);

                                edtPncDengerSignCOther.setText("");
                            } else {
                                getDangerSignC(str_inf_danger);

                                // The free-text box is shown only when parsing checked the Other
                                // box, that is, when the stored list holds the Other box's tag.
                                if (chkPncDengerSignCOther.isChecked()) {
                                    edtPncDengerSignCOther.setVisibility(View.VISIBLE);
                                    edtPncDengerSignCOther.setText(tasks.get(i).getInf_dang_sgn_oth());
                                } else {
                                    edtPncDengerSignCOther.setVisibility(View.GONE);
                                    edtPncDengerSignCOther.setText("");
                                }
                            }
                            chkPncDengerSignC1.setEnabled(false);
                            chkPncDengerSignC2.setEnabled(false);
                            chkPncDengerSignC3.setEnabled(false);
                            chkPncDengerSignC4.setEnabled(false);
                            chkPncDengerSignC5.setEnabled(false);
                            chkPncDengerSignC6.setEnabled(false);
                            chkPncDengerSignC7.setEnabled(false);
                            chkPncDengerSignC8.setEnabled(false);
                            chkPncDengerSignCNone.setEnabled(false);
                            chkPncDengerSignCOther.setEnabled(false);
                            edtPncDengerSignCOther.setEnabled(false);

                            System.out.println("getRef_faci = " + tasks.get(i).getRef_faci() +
                                    " , " + tasks.get(i).getPnc_ref_place() + " , " + tasks.get(i).getRef_faci_oth());

                            edtPncRefFaciC.setText(dataManager.selectRefFaciNm_pnc(tasks.get(i).getRef_faci()));
                            edtPncRefFaciC.setEnabled(false);

                            // Facility codes "21" and "99" use the free-text place row and hide
                            // the listed-place row. All other codes look up a place name by
                            // getPnc_ref_place.
                            if (tasks.get(i).getRef_faci().equalsIgnoreCase("21") ||
                                    tasks.get(i).getRef_faci().equalsIgnoreCase("99")) {
                                llPncPncRefPlacC.setVisibility(View.GONE);
                                llPncPncRefPlacOtherC.setVisibility(View.VISIBLE);
                                edtPncPncRefPlacOtherC.setText(tasks.get(i).getRef_faci_oth());
                                edtPncPncRefPlacOtherC.setEnabled(false);
                            } else {
                                llPncPncRefPlacOtherC.setVisibility(View.GONE);
                                llPncPncRefPlacC.setVisibility(View.VISIBLE);
                                edtPncPncRefPlacC.setText(dataManager.selectRefFaciPlaceNm(tasks.get(i).getPnc_ref_place()));
                            }
                            // Disabled in both branches, so the listed-place field stays read-only
                            // even when its row is hidden.
                            edtPncPncRefPlacC.setEnabled(false);

                            String str_death = "";
                            // Only "1" shows Yes. Empty, "N/A" or any other value shows No.
                            if (tasks.get(i).getInf_dth().equalsIgnoreCase("1")) {
                                str_death = "Yes";
                            } else {
                                str_death = "No";
                            }
                            spnPncDeathC.setSelection(Utility.getSpnIndex(spnPncDeathC, str_death));
                            spnPncDeathC.setEnabled(false);

                            System.out.println("inf_dth = " + tasks.get(i).getInf_dth_dt() + " , " +
                                    tasks.get(i).getInf_dth_cs() + " , " + tasks.get(i).getPlace_dth());

                            // A dash at index 2 means the death date is already in view
                            // (day-first) form. Anything else, including an empty value, goes
                            // through Utility.getViewDate.
                            if (tasks.get(i).getInf_dth_dt().indexOf("-") == 2) {
                                edtPncDeathDateC.setText(tasks.get(i).getInf_dth_dt());
                            } else {
                                edtPncDeathDateC.setText(Utility.getViewDate(tasks.get(i).getInf_dth_dt()));
                            }
                            edtPncDeathDateC.setEnabled(false);

                            if (!tasks.get(i).getInf_dth_dt().equalsIgnoreCase("") ||
                                    !tasks.get(i).getInf_dth_dt().equalsIgnoreCase("N/A")) {
                                getProbCauseInfDeat(tasks.get(i).getInf_dth_cs());
                            }
                            chkPncProCauseDeathC1.setEnabled(false);
                            chkPncProCauseDeathC2.setEnabled(false);
                            chkPncProCauseDeathC3.setEnabled(false);
                            chkPncProCauseDeathC4.setEnabled(false);
                            chkPncProCauseDeathC5.setEnabled(false);
                            chkPncProCauseDeathCOther.setEnabled(false);

                            // Any "F" anywhere in the stored cause list shows the other-cause
                            // text. This test does not split the list on commas.
                            if (tasks.get(i).getInf_dth_cs().contains("F")) {
                                edtPncProCauseDeathCOther.setVisibility(View.VISIBLE);
                                edtPncProCauseDeathCOther.setText(tasks.get(i).getInf_dth_cs_oth());
                            } else {
                                edtPncProCauseDeathCOther.setVisibility(View.GONE);
                                edtPncProCauseDeathCOther.setText("");
                            }
                            edtPncProCauseDeathCOther.setEnabled(false);

                            String str_plc_dth = "";
                            // "1", "2" and "3" map to Home, Hospital and Transit. Other values
                            // pass an empty label to getSpnIndex.
                            if (tasks.get(i).getPlace_dth().equalsIgnoreCase("1")) {
                                str_plc_dth = "Home";
                            } else if (tasks.get(i).getPlace_dth().equalsIgnoreCase("2")) {
                                str_plc_dth = "Hospital";
                            } else if (tasks.get(i).getPlace_dth().equalsIgnoreCase("3")) {
                                str_plc_dth = "Transit";
                            }
                            System.out.println("str_plc_dth = " + str_plc_dth);
                            spnPncPlaceOfDeathC.setSelection(Utility.getSpnIndex(spnPncPlaceOfDeathC, str_plc_dth));
                            spnPncPlaceOfDeathC.setEnabled(false);

                            if (tasks.get(i).getPnc_remarks().equalsIgnoreCase("") || tasks.get(i).getPnc_remarks().equalsIgnoreCase("N/A")) {
                                edtPncRemarksC.setText("");
                            } else {
                                edtPncRemarksC.setText(tasks.get(i).getPnc_remarks());
                            }
                            edtPncRemarksC.setEnabled(false);
                        }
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
     * Checks each cause box whose tag equals one of the comma-separated ids, ignoring case. Ids
     * that match no tag are ignored, repeated ids are harmless, and no box is ever unchecked here.
     */
    private void getProbCauseInfDeat(String str_prob_inf_death) {
        try {
            System.out.println("getProbCauseInfDeat = " + str_prob_inf_death);
            // An empty input splits into a single empty token, which matches only a box whose tag
            // is empty.
            String[] str_prob_inf_death_id = str_prob_inf_death.split(",");

            for (int i = 0; i < str_prob_inf_death_id.length; i++) {
                if (chkPncProCauseDeathC1.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC1.setChecked(true);
                }
                if (chkPncProCauseDeathC2.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC2.setChecked(true);
                }
                if (chkPncProCauseDeathC3.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC3.setChecked(true);
                }
                if (chkPncProCauseDeathC4.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC4.setChecked(true);
                }
                if (chkPncProCauseDeathC5.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC5.setChecked(true);
                }
                if (chkPncProCauseDeathCOther.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathCOther.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Resets the period spinner and the visit, sign, referral, death-flag and remarks controls.
     * Temperature and death flag go back to spinner index 0. Death date, place, cause boxes and
     * enabled states are left as they are.
     */
    private void clearControlC() {
        spnPncPerdC.setSelection(0);
        edtPncVisitDateC.setText("");
        edtPncWeightOfInfnt.setText("");
        spnPncTempCheckPncVst.setSelection(0);
        chkPncDengerSignC1.setChecked(false);
        chkPncDengerSignC2.setChecked(false);
        chkPncDengerSignC3.setChecked(false);
        chkPncDengerSignC4.setChecked(false);
        chkPncDengerSignC5.setChecked(false);
        chkPncDengerSignC6.setChecked(false);
        chkPncDengerSignC7.setChecked(false);
        chkPncDengerSignC8.setChecked(false);
        chkPncDengerSignCNone.setChecked(false);
        chkPncDengerSignCOther.setChecked(false);
        edtPncDengerSignCOther.setVisibility(View.GONE);
        edtPncDengerSignCOther.setText("");
        edtPncRefFaciC.setText("");
        edtPncPncRefPlacC.setText("");
        edtPncPncRefPlacOtherC.setText("");
        spnPncDeathC.setSelection(0);
        edtPncRemarksC.setText("");
    }

    /**
     * Same matching rule as getDangerSignC, applied to the mother's danger-sign boxes. It only
     * ever checks boxes.
     */
    private void getDangerSignM(String str_mother_danger) {
        try {
            System.out.println("getDangerSignM = " + str_mother_danger);
            String[] str_mother_danger_id = str_mother_danger.split(",");

            for (int i = 0; i < str_mother_danger_id.length; i++) {
                if (chkPncDengerSignM1.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM1.setChecked(true);
                }
                if (chkPncDengerSignM2.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM2.setChecked(true);
                }
                if (chkPncDengerSignM3.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM3.setChecked(true);
                }
                if (chkPncDengerSignM4.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM4.setChecked(true);
                }
                if (chkPncDengerSignM5.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM5.setChecked(true);
                }
                if (chkPncDengerSignM6.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM6.setChecked(true);
                }
                if (chkPncDengerSignM7.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM7.setChecked(true);
                }
                if (chkPncDengerSignMNone.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignMNone.setChecked(true);
                }
                if (chkPncDengerSignMOther.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignMOther.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Checks each infant danger-sign box whose tag equals one of the comma-separated ids, ignoring
     * case. The None and Other boxes are matched the same way, so a list can check both.
     */
    private void getDangerSignC(String str_baby_danger) {
        try {
            System.out.println("getDangerSignC = " + str_baby_danger);
            String[] str_baby_danger_id = str_baby_danger.split(",");

            for (int i = 0; i < str_baby_danger_id.length; i++) {
                if (chkPncDengerSignC1.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC1.setChecked(true);
                }
                if (chkPncDengerSignC2.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC2.setChecked(true);
                }
                if (chkPncDengerSignC3.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC3.setChecked(true);
                }
                if (chkPncDengerSignC4.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC4.setChecked(true);
                }
                if (chkPncDengerSignC5.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC5.setChecked(true);
                }
                if (chkPncDengerSignC6.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC6.setChecked(true);
                }
                if (chkPncDengerSignC7.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC7.setChecked(true);
                }
                if (chkPncDengerSignC8.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC8.setChecked(true);
                }
                if (chkPncDengerSignCNone.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignCNone.setChecked(true);
                }
                if (chkPncDengerSignCOther.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignCOther.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }
}
