package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

/**
 * Fragment holding two parallel ANC visit blocks, 1 and 2, each with its own abortion and death
 * fields and its own validate-then-upload method.
 */
public class PregnantWomanANCUI extends Fragment {

    /**
     * Cause-of-death boxes for visit 1. The fourteen numbered boxes plus Other together form the
     * "at least one" group.
     */
    private CheckBox chkPwAncCausDeath1_1, chkPwAncCausDeath1_2, chkPwAncCausDeath1_3, chkPwAncCausDeath1_4, chkPwAncCausDeath1_5, chkPwAncCausDeath1_6, chkPwAncCausDeath1_7, chkPwAncCausDeath1_8, chkPwAncCausDeath1_9, chkPwAncCausDeath1_10, chkPwAncCausDeath1_11, chkPwAncCausDeath1_12, chkPwAncCausDeath1_13, chkPwAncCausDeath1_14, chkPwAncCausDeathOther1;
    private EditText edtPwAncHb1, edtPwAncVisitDate1, edtPwAncWgt1, edtPwAncBpSys1, edtPwAncBpDia1, edtPwAncHb2, edtPwAncVisitDate2, edtPwAncWgt2, edtPwAncBpSys2, edtPwAncBpDia2;
    /**
     * Village and ASHA selections shared by both visit blocks. Position 0 means unselected.
     */
    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private EditText edtPwAncAborDate1, edtPwAncDeathDate1, edtPwAncCausDeathOther1;
    /**
     * Cause-of-death boxes for visit 2, mirroring the visit 1 group.
     */
    private CheckBox chkPwAncCausDeath2_1, chkPwAncCausDeath2_2, chkPwAncCausDeath2_3, chkPwAncCausDeath2_4, chkPwAncCausDeath2_5, chkPwAncCausDeath2_6, chkPwAncCausDeath2_7, chkPwAncCausDeath2_8, chkPwAncCausDeath2_9, chkPwAncCausDeath2_10, chkPwAncCausDeath2_11, chkPwAncCausDeath2_12, chkPwAncCausDeath2_13, chkPwAncCausDeath2_14, chkPwAnc2CausDeathOther1;
    private EditText edtPwAncAborDate2, edtPwAncDeathDate2, edtPwAnc2CausDeathOther1;
    private Spinner spnPwAncAbortion1, spnPwAncAborType1, spnPwAncDeath1;
    private Spinner spnPwAncAbortion2, spnPwAncAborType2, spnPwAncDeath2;

    /**
     * Validates the first ANC visit block and, only if every check passes, saves last_anc_dt and
     * uploads it. The spinner pair picks one of four rule sets. The first failing check shows a
     * single toast and stops, so the user fixes one field per tap.
     */
    private void validateDetailsANC1() {
        try {
            // The branch is chosen by the selected text, so renaming the "Yes" or "No" items would
            // route every entry to the final else.
            if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("No")) {
                // Position 0 of the village and ASHA spinners means nothing is selected. These two
                // checks come first on every path.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncAborDate1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else if (spnPwAncAborType1.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    // The visit date is not checked on the abortion path, so last_anc_dt takes
                    // whatever the visit-date field holds.
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate1.getText().toString()));
                    // commit() writes synchronously, so last_anc_dt is already stored when the
                    // upload starts.
                    edit.commit();

                    uploadDataWebANC1();
                }
            } else if (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncDeathDate1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else if (!chkPwAncCausDeath1_1.isChecked() && !chkPwAncCausDeath1_2.isChecked() && !chkPwAncCausDeath1_3.isChecked() && !chkPwAncCausDeath1_4.isChecked() && !chkPwAncCausDeath1_5.isChecked() && !chkPwAncCausDeath1_6.isChecked() && !chkPwAncCausDeath1_7.isChecked() && !chkPwAncCausDeath1_8.isChecked() && !chkPwAncCausDeath1_9.isChecked() && !chkPwAncCausDeath1_10.isChecked() && !chkPwAncCausDeath1_11.isChecked() && !chkPwAncCausDeath1_12.isChecked() && !chkPwAncCausDeath1_13.isChecked() && !chkPwAncCausDeath1_14.isChecked() && !chkPwAncCausDeathOther1.isChecked()) {
                    showToast("Please Select Probable Cause of Death!");
                } else if (chkPwAncCausDeathOther1.isChecked() && edtPwAncCausDeathOther1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Other of Probable Cause of Death!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate1.getText().toString()));
                    edit.commit();

                    uploadDataWebANC1();
                }
            } else if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncAborDate1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else if (spnPwAncAborType1.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else if (edtPwAncDeathDate1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else if (!chkPwAncCausDeath1_1.isChecked() && !chkPwAncCausDeath1_2.isChecked() && !chkPwAncCausDeath1_3.isChecked() && !chkPwAncCausDeath1_4.isChecked() && !chkPwAncCausDeath1_5.isChecked() && !chkPwAncCausDeath1_6.isChecked() && !chkPwAncCausDeath1_7.isChecked() && !chkPwAncCausDeath1_8.isChecked() && !chkPwAncCausDeath1_9.isChecked() && !chkPwAncCausDeath1_10.isChecked() && !chkPwAncCausDeath1_11.isChecked() && !chkPwAncCausDeath1_12.isChecked() && !chkPwAncCausDeath1_13.isChecked() && !chkPwAncCausDeath1_14.isChecked() && !chkPwAncCausDeathOther1.isChecked()) {
                    showToast("Please Select Probable Cause of Death!");
                } else if (chkPwAncCausDeathOther1.isChecked() && edtPwAncCausDeathOther1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Other of Probable Cause of Death!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate1.getText().toString()));
                    edit.commit();

                    uploadDataWebANC1();
                }
            } else {
                System.out.println("HBB = " + edtPwAncHb1.getText().toString());
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("") || edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("N/A")) {
                    showToast("Please Enter ANC Date!");
                } else if (edtPwAncWgt1.getText().toString().equalsIgnoreCase("") || edtPwAncWgt1.getText().toString().equalsIgnoreCase("N/A")) {
                    edtPwAncWgt1.requestFocus();
                    showToast("Please Enter Weight of PW (Kg)!");
                } else if (!edtPwAncBpSys1.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys1) < 50 || getInt(edtPwAncBpSys1) > 400)) {
                    edtPwAncBpSys1.setText("");
                    edtPwAncBpSys1.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncBpDia1.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia1) < 50 || getInt(edtPwAncBpDia1) > 400)) {
                    edtPwAncBpDia1.setText("");
                    edtPwAncBpDia1.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncHb1.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb1) < 4.0 || getDecimal(edtPwAncHb1) > 18.0)) {
                    edtPwAncHb1.setText("");
                    edtPwAncHb1.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate1.getText().toString()));
                    edit.commit();

                    uploadDataWebANC1();
                }
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same rules as validateDetailsANC1, applied to the second visit's fields and uploaded through
     * uploadDataWebANC2. The village and ASHA spinners are shared by both visits.
     */
    private void validateDetailsANC2() {
        try {
            if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncAborDate2.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else if (spnPwAncAborType2.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    // ANC2 writes the same last_anc_dt key as ANC1, so whichever visit is saved
                    // last wins.
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate2.getText().toString()));
                    edit.commit();

                    uploadDataWebANC2();
                }
            } else if (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncDeathDate2.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else if (!chkPwAncCausDeath2_1.isChecked() && !chkPwAncCausDeath2_2.isChecked() && !chkPwAncCausDeath2_3.isChecked() && !chkPwAncCausDeath2_4.isChecked() && !chkPwAncCausDeath2_5.isChecked() && !chkPwAncCausDeath2_6.isChecked() && !chkPwAncCausDeath2_7.isChecked() && !chkPwAncCausDeath2_8.isChecked() && !chkPwAncCausDeath2_9.isChecked() && !chkPwAncCausDeath2_10.isChecked() && !chkPwAncCausDeath2_11.isChecked() && !chkPwAncCausDeath2_12.isChecked() && !chkPwAncCausDeath2_13.isChecked() && !chkPwAncCausDeath2_14.isChecked() && !chkPwAnc2CausDeathOther1.isChecked()) {
                    showToast("Please Select Probable Cause of Death!");
                } else if (chkPwAnc2CausDeathOther1.isChecked() && edtPwAnc2CausDeathOther1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Other of Probable Cause of Death!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate2.getText().toString()));
                    edit.commit();

                    uploadDataWebANC2();
                }
            } else if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncAborDate2.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else if (spnPwAncAborType2.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else if (edtPwAncDeathDate2.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else if (!chkPwAncCausDeath2_1.isChecked() && !chkPwAncCausDeath2_2.isChecked() && !chkPwAncCausDeath2_3.isChecked() && !chkPwAncCausDeath2_4.isChecked() && !chkPwAncCausDeath2_5.isChecked() && !chkPwAncCausDeath2_6.isChecked() && !chkPwAncCausDeath2_7.isChecked() && !chkPwAncCausDeath2_8.isChecked() && !chkPwAncCausDeath2_9.isChecked() && !chkPwAncCausDeath2_10.isChecked() && !chkPwAncCausDeath2_11.isChecked() && !chkPwAncCausDeath2_12.isChecked() && !chkPwAncCausDeath2_13.isChecked() && !chkPwAncCausDeath2_14.isChecked() && !chkPwAnc2CausDeathOther1.isChecked()) {
                    showToast("Please Select Probable Cause of Death!");
                } else if (chkPwAnc2CausDeathOther1.isChecked() && edtPwAnc2CausDeathOther1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Other of Probable Cause of Death!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate2.getText().toString()));
                    edit.commit();

                    uploadDataWebANC2();
                }
            } else {

                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("") || edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("N/A")) {
                    showToast("Please Enter ANC Date!");
                } else if (edtPwAncWgt2.getText().toString().equalsIgnoreCase("") || edtPwAncWgt2.getText().toString().equalsIgnoreCase("N/A")) {
                    edtPwAncWgt2.requestFocus();
                    showToast("Please Enter Weight of PW (Kg)!");
                } else if (!edtPwAncBpSys2.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys2) < 50 || getInt(edtPwAncBpSys2) > 400)) {
                    edtPwAncBpSys2.setText("");
                    edtPwAncBpSys2.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncBpDia2.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia2) < 50 || getInt(edtPwAncBpDia2) > 400)) {
                    edtPwAncBpDia2.setText("");
                    edtPwAncBpDia2.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncHb2.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb2) < 4.0 || getDecimal(edtPwAncHb2) > 18.0)) {
                    edtPwAncHb2.setText("");
                    edtPwAncHb2.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                } else {
                    SharedPreferences pref = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate2.getText().toString()));
                    edit.commit();

                    uploadDataWebANC2();
                }
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
