package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment that validates and uploads PNC details for the mother and the child, sharing the
 * village and ASHA selections between both.
 */
public class PregnantWomanPNCUI extends Fragment {

    private EditText edtPncVisitDateM, edtPncDeathDateM;
    private EditText edtPncVisitDateC, edtPncDeathDateC;
    private EditText edtPncWeightOfInfnt;
    private CheckBox chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4, chkPncDengerSignC5,
            chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8, chkPncDengerSignCNone, chkPncDengerSignCOther;

    private Spinner spnPncDeathM, spnPncDeathC;

    private Spinner spnPncPerdM, spnPncPerdC; // PNC Period

    private Spinner spnPwTrcVl; // VILLAGE NAME

    private Spinner spnPwTrcAsha; // ASHA NAME


    private void getAshaName(String strAshaCode) {
        try {
            // The DAO query runs in doInBackground off the main thread, and the spinner is updated
            // in onPostExecute on the main thread. Exceptions thrown inside the task occur later
            // and are not caught by the surrounding try.
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    System.out.println("ashaDetails size() = " + ashaDetails.size());

                    // Every returned row sets the selection in turn, so with several rows the last
                    // one decides the spinner; an empty list leaves it unchanged.
                    for (int i = 0; i < ashaDetails.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Logs with the line number taken from the top stack frame of the exception.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    //    Pregnant woman PNC Child  VIEW DETAILS
    private String displayDangerSignC(String strData) {
        String dangerSign = "";
        try {
            System.out.println("strData ==> " + strData);
            String data[] = strData.split(",");
            for (int i = 0; i < data.length; i++) {

                // Each stored code is matched case-insensitively against the checkbox tags, and
                // the label is appended without its first three characters. Output follows the
                // order of codes in strData, so a repeated code is listed twice.
                if ((chkPncDengerSignC1.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC1.getText().toString().substring(3, chkPncDengerSignC1.getText().length()) + ",";
                if ((chkPncDengerSignC2.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC2.getText().toString().substring(3, chkPncDengerSignC2.getText().length()) + ",";
                if ((chkPncDengerSignC3.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC3.getText().toString().substring(3, chkPncDengerSignC3.getText().length()) + ",";
                if ((chkPncDengerSignC4.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC4.getText().toString().substring(3, chkPncDengerSignC4.getText().length()) + ",";
                if ((chkPncDengerSignC5.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC5.getText().toString().substring(3, chkPncDengerSignC5.getText().length()) + ",";
                if ((chkPncDengerSignC6.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC6.getText().toString().substring(3, chkPncDengerSignC6.getText().length()) + ",";
                if ((chkPncDengerSignC7.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC7.getText().toString().substring(3, chkPncDengerSignC7.getText().length()) + ",";
                if ((chkPncDengerSignC8.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC8.getText().toString().substring(3, chkPncDengerSignC8.getText().length()) + ",";
                if ((chkPncDengerSignCNone.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignCNone.getText().toString().substring(3, chkPncDengerSignCNone.getText().length()) + ",";
                if ((chkPncDengerSignCOther.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignCOther.getText().toString().substring(3, chkPncDengerSignCOther.getText().length()) + ",";

            }
            // Drops the trailing comma; for example "A,B," becomes "A,B". If nothing matched, the
            // empty string is returned.
            if (!dangerSign.trim().isEmpty()) {
                dangerSign = dangerSign.substring(0, dangerSign.length() - 1);
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            // Null signals a failure, such as null strData or a label shorter than three
            // characters, as distinct from the empty result when no sign matches.
            return null;
        }
        return dangerSign;
    }

    // PREGNANT WOMEN PNC MOTHER
    private void validateDetailsPncM() {
        try {
            // A death marked "Yes" replaces the visit date requirement with the death date;
            // otherwise the visit date is required. Only the first failing check shows a toast,
            // and the upload runs only when all checks pass.
            if (spnPncDeathM.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                // Position 0 is treated as no selection.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (spnPncPerdM.getSelectedItemPosition() == 0) {
                    showToast("Please Select PNC Period!");
                } else if (edtPncDeathDateM.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Mother Death Date!");
                } else {
                    uploadDataWebPncM();
                }

            } else if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");
            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");
            } else if (spnPncPerdM.getSelectedItemPosition() == 0) {
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateM.getText().toString().equalsIgnoreCase("") || edtPncVisitDateM.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else {
                uploadDataWebPncM();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // PREGNANT WOMEN PNC CHILD
    private void validateDetailsPncC() {
        try {
            // For an infant death, the visit date and weight are not required; only the death date
            // is.
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (spnPncPerdC.getSelectedItemPosition() == 0) {
                    showToast("Please Select PNC Period!");
                } else if (edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Infant Death Date!");
                } else {
                    uploadDataWebPncC();
                }

            } else if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");
            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");
            } else if (spnPncPerdC.getSelectedItemPosition() == 0) {
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateC.getText().toString().equalsIgnoreCase("") || edtPncVisitDateC.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else if (edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("") || edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Weight of Infant(Kg)!");
            } else if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes") && edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Infant Death Date!");
            } else {
                uploadDataWebPncC();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
