package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;

// This file is an excerpt of a larger class. It holds the partial-save validation
// methods for the four ANC visit blocks, which check the selections and the
// entered BP and haemoglobin values before handing off to the upload methods.
// Members used here but declared elsewhere in the class:
//   private void uploadDataWebANC1()
//   private void uploadDataWebANC2()
//   private void uploadDataWebANC3()
//   private void uploadDataWebANC4()
//   public void showToast(String s)
//   private int getInt(EditText text)
//   private double getDecimal(EditText text)
//   private String getLogFileName()
//   private void createExceptionFile(int i, Exception e, String s, String s1)
public class PregnantWomanANCUI extends Fragment {

    private EditText edtPwAncVisitDate1, edtPwAncBpSys1, edtPwAncBpDia1, edtPwAncHb1, edtPwAncVisitDate2, edtPwAncBpSys2, edtPwAncBpDia2, edtPwAncHb2, edtPwAncVisitDate3, edtPwAncBpSys3, edtPwAncBpDia3,
            edtPwAncHb3, edtPwAncVisitDate4, edtPwAncBpSys4, edtPwAncBpDia4, edtPwAncHb4;
    /**
     * Per-visit spinners. Their "Yes"/"No" text decides whether a visit's BP and Hb ranges are
     * checked before upload.
     */
    private Spinner spnPwAncAbortion1, spnPwAncDeath1, spnPwAncAbortion2, spnPwAncDeath2, spnPwAncAbortion3, spnPwAncDeath3,
            spnPwAncAbortion4, spnPwAncDeath4;

    /**
     * Village and ASHA spinners shared by all four ANC visits. Each visit's partial save requires
     * both to be off their "Select" placeholder.
     */
    private Spinner spnPwTrcVl, spnPwTrcAsha;

    /**
     * Partial-save check for ANC visit 1. It runs the checks in a fixed order, stops at the first
     * one that fails with a toast, and calls uploadDataWebANC1 only when every check passes.
     * Nothing is uploaded on a failure or an exception.
     */
    private void validatePartialSaveANC1() {
        try {
            // If either the abortion or the death spinner reads "Yes", only the village and ASHA
            // selections are required. The BP and Hb range checks are skipped for such a record,
            // so out-of-range values in those fields are uploaded as entered.
            if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC1();
                }
            } else if (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC1();
                }
            } else if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC1();
                }
            } else {
                // The record gets the full checks whenever neither spinner reads "Yes". That
                // includes a spinner still on its placeholder, not only an explicit "No". This
                // print goes to the console only and has no effect on validation.
                System.out.println("HBB = " + edtPwAncVisitDate1.getText().toString());

                // "Select" is the placeholder item, matched ignoring case. The village is checked
                // before the ASHA name, so the user sees at most one of these two messages per
                // attempt.
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else if (!edtPwAncBpSys1.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys1) < 50 || getInt(edtPwAncBpSys1) > 400)) {
                    // The bad value is cleared and the field is focused before the toast, so the
                    // user is dropped onto the field to re-enter it. Later fields are not checked
                    // until this one passes.
                    edtPwAncBpSys1.setText("");
                    edtPwAncBpSys1.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncBpDia1.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia1) < 50 || getInt(edtPwAncBpDia1) > 400)) {
                    edtPwAncBpDia1.setText("");
                    edtPwAncBpDia1.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncHb1.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb1) < 4 || getDecimal(edtPwAncHb1) > 18)) {
                    edtPwAncHb1.setText("");
                    edtPwAncHb1.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                    return;
                } else {
                    uploadDataWebANC1();
                }
            }

        } catch (Exception e) {
            // Any exception ends the attempt without a toast or an upload. The user sees nothing,
            // and only the console line and the exception file record it. A spinner with no items
            // returns null from getSelectedItem, so its toString call throws and lands here. The
            // line number written is that of the top stack frame.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Same checks and order as visit 1, using the visit 2 abortion, death, BP and Hb fields, with
     * uploadDataWebANC2 as the upload step. The village and ASHA spinners are shared with the
     * other visits.
     */
    private void validatePartialSaveANC2() {
        try {
            // Any "Yes" on abortion or death needs only village and ASHA, and the BP/Hb ranges are
            // skipped.
            if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC2();
                }
            } else if (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC2();
                }
            } else if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC2();
                }
            } else {
                System.out.println("HBB = " + edtPwAncVisitDate2.getText().toString());

                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else if (!edtPwAncBpSys2.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys2) < 50 || getInt(edtPwAncBpSys2) > 400)) {
                    edtPwAncBpSys2.setText("");
                    edtPwAncBpSys2.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncBpDia2.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia2) < 50 || getInt(edtPwAncBpDia2) > 400)) {
                    edtPwAncBpDia2.setText("");
                    edtPwAncBpDia2.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncHb2.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb2) < 4 || getDecimal(edtPwAncHb2) > 18)) {
                    edtPwAncHb2.setText("");
                    edtPwAncHb2.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                    return;
                } else {
                    uploadDataWebANC2();
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged. The user gets no message and no upload happens.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Same checks and order as visit 1, using the visit 3 fields and uploadDataWebANC3. Any change
     * to the rules has to be made in all four visit methods to keep them in step.
     */
    private void validatePartialSaveANC3() {
        try {
            if (spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC3();
                }
            } else if (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC3();
                }
            } else if (spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC3();
                }
            } else {
                System.out.println("HBB = " + edtPwAncVisitDate3.getText().toString());

                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else if (!edtPwAncBpSys3.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys3) < 50 || getInt(edtPwAncBpSys3) > 400)) {
                    edtPwAncBpSys3.setText("");
                    edtPwAncBpSys3.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncBpDia3.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia3) < 50 || getInt(edtPwAncBpDia3) > 400)) {
                    edtPwAncBpDia3.setText("");
                    edtPwAncBpDia3.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncHb3.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb3) < 4 || getDecimal(edtPwAncHb3) > 18)) {
                    edtPwAncHb3.setText("");
                    edtPwAncHb3.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                    return;
                } else {
                    uploadDataWebANC3();
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same checks and order as visit 1, using the visit 4 fields and uploadDataWebANC4.
     */
    private void validatePartialSaveANC4() {
        try {
            if (spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC4();
                }
            } else if (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("No")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC4();
                }
            } else if (spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else {
                    uploadDataWebANC4();
                }
            } else {
                System.out.println("HBB = " + edtPwAncVisitDate4.getText().toString());

                if (spnPwTrcVl.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Village Name!");
                    return;
                } else if (spnPwTrcAsha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showToast("Please Select Asha Name!");
                    return;
                } else if (!edtPwAncBpSys4.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys4) < 50 || getInt(edtPwAncBpSys4) > 400)) {
                    edtPwAncBpSys4.setText("");
                    edtPwAncBpSys4.requestFocus();
                    showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncBpDia4.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia4) < 50 || getInt(edtPwAncBpDia4) > 400)) {
                    edtPwAncBpDia4.setText("");
                    edtPwAncBpDia4.requestFocus();
                    showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
                    return;
                } else if (!edtPwAncHb4.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb4) < 4 || getDecimal(edtPwAncHb4) > 18)) {
                    edtPwAncHb4.setText("");
                    edtPwAncHb4.requestFocus();
                    showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
                    return;
                } else {
                    uploadDataWebANC4();
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
