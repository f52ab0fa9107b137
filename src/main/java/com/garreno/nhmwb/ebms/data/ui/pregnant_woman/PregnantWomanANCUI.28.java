package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

/**
 * Hosts the fields for ANC visits 3 and 4. Each visit has its own set of views, while the village
 * and ASHA spinners are shared by both visits.
 */
public class PregnantWomanANCUI extends Fragment {
    private EditText edtPwAncVisitDate3, edtPwAncAborDate3, edtPwAncDeathDate3, edtPwAnc3CausDeathOther1;
    private EditText edtPwAncVisitDate4, edtPwAncAborDate4, edtPwAncDeathDate4, edtPwAnc4CausDeathOther1;
    private EditText edtPwAncWgt3, edtPwAncBpSys3, edtPwAncBpDia3, edtPwAncHb3;
    private EditText edtPwAncWgt4, edtPwAncBpSys4, edtPwAncBpDia4, edtPwAncHb4;
    private CheckBox chkPwAncCausDeath3_1, chkPwAncCausDeath3_2, chkPwAncCausDeath3_3, chkPwAncCausDeath3_4,
            chkPwAncCausDeath3_5, chkPwAncCausDeath3_6, chkPwAncCausDeath3_7, chkPwAncCausDeath3_8, chkPwAncCausDeath3_9,
            chkPwAncCausDeath3_10, chkPwAncCausDeath3_11, chkPwAncCausDeath3_12, chkPwAncCausDeath3_13,
            chkPwAncCausDeath3_14, chkPwAnc3CausDeathOther1;
    private CheckBox chkPwAncCausDeath4_1, chkPwAncCausDeath4_2, chkPwAncCausDeath4_3, chkPwAncCausDeath4_4,
            chkPwAncCausDeath4_5, chkPwAncCausDeath4_6, chkPwAncCausDeath4_7, chkPwAncCausDeath4_8, chkPwAncCausDeath4_9,
            chkPwAncCausDeath4_10, chkPwAncCausDeath4_11, chkPwAncCausDeath4_12, chkPwAncCausDeath4_13,
            chkPwAncCausDeath4_14, chkPwAnc4CausDeathOther1;
    private Spinner spnPwAncAbortion3, spnPwAncDeath3, spnPwAncAborType3;
    private Spinner spnPwAncAbortion4, spnPwAncDeath4, spnPwAncAborType4;
    private Spinner spnPwTrcVl, spnPwTrcAsha;

    /**
     * Validates visit 3 and, if every check passes, stores the visit date and uploads. The
     * abortion and death spinners choose one of four rule sets. Within a set, the first failing
     * check shows a single toast, and nothing is saved or uploaded.
     */
    private void validateDetailsANC3() {

        // Any exception here is caught below, and the visit is not uploaded. Examples are a null
        // from getActivity() when the fragment is detached, or a spinner with no selected item.
        try {

            //ABORTION
            if (spnPwAncAbortion3.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")
                    && spnPwAncDeath3.getSelectedItem().toString()
                    .equalsIgnoreCase("No")) {

                // Abortion only. Position 0 of every spinner counts as nothing selected, so the
                // adapters must keep a placeholder there.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (spnPwAncAborType3.getSelectedItemPosition() == 0) {
                    // Here the abortion type is checked before the abortion date. The combined
                    // branch below checks them in the opposite order, which only changes which
                    // toast appears first.
                    showToast("Please Select abortion type!");
                } else if (edtPwAncAborDate3.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else {

                    // All four branches, in both visits, write the same file and key. Any reader
                    // of "last_anc_dt" sees whichever visit, 3 or 4, was validated last.
                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    // This branch does not check the visit date, so an empty or "N/A" text still
                    // reaches Utility.getSavedDate.
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate3.getText().toString()));
                    // commit() writes synchronously, so the date is stored before the upload
                    // begins.
                    editor.commit();

                    uploadDataWebANC3();
                }
            }
            //DEATHS
            else if (spnPwAncDeath3.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")
                    && spnPwAncAbortion3.getSelectedItem().toString()
                    .equalsIgnoreCase("No")) {

                // Death only. No cause of death is required here, unlike the combined branch.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncDeathDate3.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate3.getText().toString()));
                    editor.commit();

                    uploadDataWebANC3();
                }
            }

            //BOTH DEATHS AND ABORTION
            else if (spnPwAncAbortion3.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")
                    && spnPwAncDeath3.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")) {

                // Abortion and death are both "Yes". This branch runs the checks of both single
                // cases, and also requires at least one cause of death.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncAborDate3.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else if (spnPwAncAborType3.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else if (edtPwAncDeathDate3.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else if (!chkPwAncCausDeath3_1.isChecked()
                        && !chkPwAncCausDeath3_2.isChecked()
                        && !chkPwAncCausDeath3_3.isChecked()
                        && !chkPwAncCausDeath3_4.isChecked()
                        && !chkPwAncCausDeath3_5.isChecked()
                        && !chkPwAncCausDeath3_6.isChecked()
                        && !chkPwAncCausDeath3_7.isChecked()
                        && !chkPwAncCausDeath3_8.isChecked()
                        && !chkPwAncCausDeath3_9.isChecked()
                        && !chkPwAncCausDeath3_10.isChecked()
                        && !chkPwAncCausDeath3_11.isChecked()
                        && !chkPwAncCausDeath3_12.isChecked()
                        && !chkPwAncCausDeath3_13.isChecked()
                        && !chkPwAncCausDeath3_14.isChecked()
                        && !chkPwAnc3CausDeathOther1.isChecked()) {
                    // Any one of the fourteen listed causes, or "Other", satisfies this check.
                    showToast("Please Select Probable Cause of Death!");
                } else if (chkPwAnc3CausDeathOther1.isChecked() &&
                        edtPwAnc3CausDeathOther1.getText().toString().equalsIgnoreCase("")) {
                    // When "Other" is ticked its text must not be empty. Whitespace alone passes,
                    // since only an exact empty string is rejected.
                    showToast("Please Enter Other of Probable Cause of Death!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate3.getText().toString()));
                    editor.commit();

                    uploadDataWebANC3();
                }

            } else {


                // Reached for "No"/"No" and for any label that is neither "Yes" nor "No", because
                // the conditions above compare the displayed item text. This is the only branch
                // that validates the visit details themselves.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("") ||
                        edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("N/A")) {
                    // "N/A" in any letter case is rejected, as is an empty field.
                    showToast("Please Enter ANC Date!");
                } else if (edtPwAncWgt3.getText().toString().equalsIgnoreCase("") ||
                        edtPwAncWgt3.getText().toString().equalsIgnoreCase("N/A")) {
                    // Weight only needs to be present. Its value is not range-checked.
                    edtPwAncWgt3.requestFocus();
                    showToast("Please Enter Weight of PW (Kg)!");
                } else if (!edtPwAncBpSys3.getText().toString().equalsIgnoreCase("")
                        && (getInt(edtPwAncBpSys3) < 50 || getInt(edtPwAncBpSys3) > 400)) {
                    // BP and Hb are optional, and an empty field skips its check. A value outside
                    // the range is cleared and focused. Bounds are inclusive, so 50 and 400 pass
                    // while 49 and 401 fail.
                    edtPwAncBpSys3.setText("");
                    edtPwAncBpSys3.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncBpDia3.getText().toString().equalsIgnoreCase("")
                        && (getInt(edtPwAncBpDia3) < 50 || getInt(edtPwAncBpDia3) > 400)) {
                    // Diastolic uses the same 50 to 400 range as systolic.
                    edtPwAncBpDia3.setText("");
                    edtPwAncBpDia3.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncHb3.getText().toString().equalsIgnoreCase("")
                        && (getDecimal(edtPwAncHb3) < 4.0 || getDecimal(edtPwAncHb3) > 18.0)) {
                    // Hb bounds are inclusive decimals: 4.0 and 18.0 pass, 3.9 and 18.1 fail.
                    edtPwAncHb3.setText("");
                    edtPwAncHb3.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate3.getText().toString()));
                    editor.commit();

                    uploadDataWebANC3();
                }
            }

        } catch (Exception e) {

            // Only the line number of the first stack frame goes to the log file. No toast is
            // shown on this path.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same rules as validateDetailsANC3, applied to the visit 4 views and uploadDataWebANC4.
     * Change both methods together so the two visits keep validating alike.
     */
    private void validateDetailsANC4() {

        try {

            //ABORTION
            if (spnPwAncAbortion4.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")
                    && spnPwAncDeath4.getSelectedItem().toString()
                    .equalsIgnoreCase("No")) {

                // Abortion only. The type is checked before the date, as in visit 3.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (spnPwAncAborType4.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else if (edtPwAncAborDate4.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    // Visit 4 writes the same "last_anc_dt" key as visit 3 and replaces its value.
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate4.getText().toString()));
                    editor.commit();

                    uploadDataWebANC4();
                }
            }
            //DEATHS
            else if (spnPwAncDeath4.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")
                    && spnPwAncAbortion4.getSelectedItem().toString()
                    .equalsIgnoreCase("No")) {

                // Death only. No cause of death is required here.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncDeathDate4.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate4.getText().toString()));
                    editor.commit();

                    uploadDataWebANC4();
                }
            }

            //BOTH DEATHS AND ABORTION
            else if (spnPwAncAbortion4.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")
                    && spnPwAncDeath4.getSelectedItem().toString()
                    .equalsIgnoreCase("Yes")) {

                // Both "Yes". At least one cause of death is required, and so is the "Other" text
                // when that box is ticked.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncAborDate4.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Abortion Date!");
                } else if (spnPwAncAborType4.getSelectedItemPosition() == 0) {
                    showToast("Please Select abortion type!");
                } else if (edtPwAncDeathDate4.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Death Date!");
                } else if (!chkPwAncCausDeath4_1.isChecked()
                        && !chkPwAncCausDeath4_2.isChecked()
                        && !chkPwAncCausDeath4_3.isChecked()
                        && !chkPwAncCausDeath4_4.isChecked()
                        && !chkPwAncCausDeath4_5.isChecked()
                        && !chkPwAncCausDeath4_6.isChecked()
                        && !chkPwAncCausDeath4_7.isChecked()
                        && !chkPwAncCausDeath4_8.isChecked()
                        && !chkPwAncCausDeath4_9.isChecked()
                        && !chkPwAncCausDeath4_10.isChecked()
                        && !chkPwAncCausDeath4_11.isChecked()
                        && !chkPwAncCausDeath4_12.isChecked()
                        && !chkPwAncCausDeath4_13.isChecked()
                        && !chkPwAncCausDeath4_14.isChecked()
                        && !chkPwAnc4CausDeathOther1.isChecked()) {
                    showToast("Please Select Probable Cause of Death!");
                } else if (chkPwAnc4CausDeathOther1.isChecked() &&
                        edtPwAnc4CausDeathOther1.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Other of Probable Cause of Death!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate4.getText().toString()));
                    editor.commit();

                    uploadDataWebANC4();
                }

            } else {


                // Any label other than the three "Yes"/"No" pairs above lands here, and only this
                // branch checks the visit date, weight, BP and Hb.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("") ||
                        edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("N/A")) {
                    showToast("Please Enter ANC Date!");
                } else if (edtPwAncWgt4.getText().toString().equalsIgnoreCase("") ||
                        edtPwAncWgt4.getText().toString().equalsIgnoreCase("N/A")) {
                    edtPwAncWgt4.requestFocus();
                    showToast("Please Enter Weight of PW (Kg)!");
                } else if (!edtPwAncBpSys4.getText().toString().equalsIgnoreCase("")
                        && (getInt(edtPwAncBpSys4) < 50 || getInt(edtPwAncBpSys4) > 400)) {
                    // Same inclusive 50 to 400 range as visit 3. An empty field is allowed.
                    edtPwAncBpSys4.setText("");
                    edtPwAncBpSys4.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncBpDia4.getText().toString().equalsIgnoreCase("")
                        && (getInt(edtPwAncBpDia4) < 50 || getInt(edtPwAncBpDia4) > 400)) {
                    edtPwAncBpDia4.setText("");
                    edtPwAncBpDia4.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                } else if (!edtPwAncHb4.getText().toString().equalsIgnoreCase("")
                        && (getDecimal(edtPwAncHb4) < 4.0 || getDecimal(edtPwAncHb4) > 18.0)) {
                    // Same inclusive 4.0 to 18.0 range as visit 3.
                    edtPwAncHb4.setText("");
                    edtPwAncHb4.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                } else {

                    final SharedPreferences preferences = getActivity()
                            .getSharedPreferences("Preferences",
                                    Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("last_anc_dt", Utility.getSavedDate(edtPwAncVisitDate4.getText().toString()));
                    editor.commit();

                    uploadDataWebANC4();
                }
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
