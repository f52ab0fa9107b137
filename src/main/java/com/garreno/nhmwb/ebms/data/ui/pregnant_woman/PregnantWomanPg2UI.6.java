package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Second page of the pregnant woman form. It fills the header fields from the page-one record for
 * AppContext.MCT_ID, restores checkbox selections from comma-separated tag lists, and validates
 * and stores the LMP and EDD dates before uploading.
 */
public class PregnantWomanPg2UI extends Fragment {

    private EditText edtPg2FinYear, edtPg2PwSlNo, edtPg2RegDate, edtPg2MothrName;
    private EditText edtPg2LMPdate, edtPg2EDDdate;
    private Spinner spnPwTrcVl, spnPwTrcAsha;

    private CheckBox chkPg2PastIllness1, chkPg2PastIllness2, chkPg2PastIllness3, chkPg2PastIllness4;
    private CheckBox chkPg2PastIllness5, chkPg2PastIllness6, chkPg2PastIllness7, chkPg2PastIllness8;
    private CheckBox chkPg2PastIllness9, chkPg2PastIllnessOther, chkPg2PastIllnessNone;
    private EditText edtPg2PastIllnessOther;

    /*Last End Pregnancy*/
    private CheckBox chkPg2LastPreg1, chkPg2LastPreg2, chkPg2LastPreg3, chkPg2LastPreg4, chkPg2LastPreg5;
    private CheckBox chkPg2LastPreg6, chkPg2LastPreg7, chkPg2LastPreg8, chkPg2LastPreg9, chkPg2LastPreg10;
    private CheckBox chkPg2LastPreg11, chkPg2LastPreg12, chkPg2LastPregOther, chkPg2LastPregNone;
    private EditText edtPg2LastPregOther;

    /*Last 2 Ending Pregnancy*/
    private CheckBox chkPg2LastLastPreg1, chkPg2LastLastPreg2, chkPg2LastLastPreg3, chkPg2LastLastPreg4;
    private CheckBox chkPg2LastLastPreg5, chkPg2LastLastPreg6, chkPg2LastLastPreg7, chkPg2LastLastPreg8;
    private CheckBox chkPg2LastLastPreg9, chkPg2LastLastPreg10, chkPg2LastLastPreg11, chkPg2LastLastPreg12;
    private CheckBox chkPg2LastLastPregOther, chkPg2LastLastPregNone;
    private EditText edtPg2LastLastPregOther;

    /**
     * Loads the page-one rows off the main thread and writes them into the header fields. An empty
     * result leaves every field untouched.
     */
    private void getDataFromPrevPage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    // AppContext.MCT_ID is read when the background work runs, not when the task
                    // is created.
                    List<PWPG1> pWPG1List = DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().findByName(AppContext.MCT_ID);

                    return pWPG1List;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1) {
                    super.onPostExecute(pWPG1);
                    System.out.println("pWPG1.size() = " + pWPG1.size());

                    // Every row overwrites the same fields, so if several rows match, the last
                    // row's values are the ones shown.
                    for (int j = 0; j < pWPG1.size(); j++) {
                        System.out.println("DATA PrevPage = " + pWPG1.get(j).getMdds_code() + " : " + pWPG1.get(j).getAsha_id());
                        getVillName(pWPG1.get(j).getMdds_code());
                        getAshaName(pWPG1.get(j).getAsha_id());
                        System.out.println("SL NO H = " + pWPG1.get(j).getSl_no_rch_reg());
                        edtPg2PwSlNo.setText(Utility.checkEdtData(pWPG1.get(j).getSl_no_rch_reg()));
                        edtPg2RegDate.setText(Utility.getViewDate(pWPG1.get(j).getPreg_reg_date()));
                        edtPg2MothrName.setText(pWPG1.get(j).getPw_name());
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * strData holds comma-separated codes. Each code is compared case-insensitively with every
     * checkbox tag, so "a" matches a tag "A". Codes are not trimmed, so " 2" does not match a tag
     * "2". A null strData, or a checkbox with no tag, throws; the exception is logged here and any
     * codes not yet processed are skipped.
     */
    private void displayPastIllness(String strData) {
        try {
            System.out.println("strData ==> " + strData);
            String strArr[] = strData.split(",");

            // Matches only ever check boxes, never uncheck them. Boxes checked before this call
            // stay checked.
            for (int i = 0; i < strArr.length; i++) {
                if (chkPg2PastIllness1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness1.setChecked(true);
                }
                if (chkPg2PastIllness2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness2.setChecked(true);
                }
                if (chkPg2PastIllness3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness3.setChecked(true);
                }
                if (chkPg2PastIllness4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness4.setChecked(true);
                }
                if (chkPg2PastIllness5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness5.setChecked(true);
                }
                if (chkPg2PastIllness6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness6.setChecked(true);
                }
                if (chkPg2PastIllness7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness7.setChecked(true);
                }
                if (chkPg2PastIllness8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness8.setChecked(true);
                }
                if (chkPg2PastIllness9.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness9.setChecked(true);
                }
                // The free-text field is shown only when the Other code is present, and nothing in
                // this method hides it again.
                if (chkPg2PastIllnessOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllnessOther.setChecked(true);
                    edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                }
                // None is not treated as exclusive here, so None and other boxes can all end up
                // checked if the stored list contains them together.
                if (chkPg2PastIllnessNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllnessNone.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * Same matching rules as displayPastIllness, applied to the last pregnancy's checkboxes.
     */
    private void displayLastPreg(String lastPreg) {
        try {
            System.out.println("strData ==> " + lastPreg);
            String strArr[] = lastPreg.split(",");

            for (int i = 0; i < strArr.length; i++) {
                if (chkPg2LastPreg1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg1.setChecked(true);
                }
                if (chkPg2LastPreg2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg2.setChecked(true);
                }
                if (chkPg2LastPreg3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg3.setChecked(true);
                }
                if (chkPg2LastPreg4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg4.setChecked(true);
                }
                if (chkPg2LastPreg5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg5.setChecked(true);
                }
                if (chkPg2LastPreg6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg6.setChecked(true);
                }
                if (chkPg2LastPreg7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg7.setChecked(true);
                }
                if (chkPg2LastPreg8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg8.setChecked(true);
                }
                if (chkPg2LastPreg9.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg9.setChecked(true);
                }
                if (chkPg2LastPreg10.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg10.setChecked(true);
                }
                if (chkPg2LastPreg11.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg11.setChecked(true);
                }
                if (chkPg2LastPreg12.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg12.setChecked(true);
                }
                if (chkPg2LastPregOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPregOther.setChecked(true);
                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                }
                if (chkPg2LastPregNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPregNone.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * Same matching rules as displayPastIllness, applied to the checkboxes for the pregnancy
     * before the last.
     */
    private void displayLastLastPreg(String secLastPreg) {
        try {
            System.out.println("strData ==> " + secLastPreg);
            String strArr[] = secLastPreg.split(",");

            for (int i = 0; i < strArr.length; i++) {
                if (chkPg2LastLastPreg1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg1.setChecked(true);
                }
                if (chkPg2LastLastPreg2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg2.setChecked(true);
                }
                if (chkPg2LastLastPreg3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg3.setChecked(true);
                }
                if (chkPg2LastLastPreg4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg4.setChecked(true);
                }
                if (chkPg2LastLastPreg5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg5.setChecked(true);
                }
                if (chkPg2LastLastPreg6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg6.setChecked(true);
                }
                if (chkPg2LastLastPreg7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg7.setChecked(true);
                }
                if (chkPg2LastLastPreg8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg8.setChecked(true);
                }
                if (chkPg2LastLastPreg9.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg9.setChecked(true);
                }
                if (chkPg2LastLastPreg10.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg10.setChecked(true);
                }
                if (chkPg2LastLastPreg11.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg11.setChecked(true);
                }
                if (chkPg2LastLastPreg12.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg12.setChecked(true);
                }
                if (chkPg2LastLastPregOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPregOther.setChecked(true);
                    edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                }
                if (chkPg2LastLastPregNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPregNone.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * Checks run in order, and only the first failure shows a toast. Only village, ASHA and LMP
     * are required, so an empty EDD is still passed to getSavedDate and stored.
     */
    private void validateDetails() {
        try {
            // Position 0 of each spinner counts as "nothing selected".
            if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");

            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");

            } else if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter LMP date!");

            } else {
                // If the fragment is detached, getActivity() returns null and the resulting
                // exception goes to the catch below.
                SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
                editor.putString("fin_yr_as_per_lmp", Utility.checkVal(checkDataOpposite(checkData(edtPg2FinYear.getText().toString()))));
                editor.putString("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
                // commit() writes synchronously, so the dates are saved before uploadDataWeb is
                // called.
                editor.commit();

                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

}
