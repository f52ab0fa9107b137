package com.garreno.nhmwb.ebms.data.ui.edit;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Second edit page for a pregnant woman's record. It marks illness and previous-pregnancy
 * checkboxes from comma-separated tag lists. On save, it writes the LMP date, financial year and
 * EDD to shared preferences, but only after the delivery check passes.
 */
public class EditPregnantWomanPg2UI extends Fragment {

    private CheckBox chkPg2PastIllness1,chkPg2PastIllness2,chkPg2PastIllness3,chkPg2PastIllness4,chkPg2PastIllness5,chkPg2PastIllness6,chkPg2PastIllness7,chkPg2PastIllness8,chkPg2PastIllness9;
    private CheckBox chkPg2PastIllnessNone,chkPg2PastIllnessOther,chkPg2LastPregNone,chkPg2LastLastPregNone,chkPg2LastPregOther,chkPg2LastLastPregOther;
    private CheckBox chkPg2LastPreg1,chkPg2LastPreg2,chkPg2LastPreg3,chkPg2LastPreg4,chkPg2LastPreg5,chkPg2LastPreg6,chkPg2LastPreg7,chkPg2LastPreg8,chkPg2LastPreg9,chkPg2LastPreg10,chkPg2LastPreg11,chkPg2LastPreg12;
    private CheckBox chkPg2LastLastPreg1,chkPg2LastLastPreg2,chkPg2LastLastPreg3,chkPg2LastLastPreg4,chkPg2LastLastPreg5,chkPg2LastLastPreg6,chkPg2LastLastPreg7,chkPg2LastLastPreg8,chkPg2LastLastPreg9,chkPg2LastLastPreg10,chkPg2LastLastPreg11,chkPg2LastLastPreg12;
    private EditText edtPg2LMPdate,edtPg2FinYear,edtPg2EDDdate,edtPg2PastIllnessOther,edtPg2LastPregOther,edtPg2LastLastPregOther;

    /**
     * These are filled asynchronously by getANCData, so each stays null until its query finishes.
     * An empty result leaves the previous value in place.
     */
    private String strANCdate1, strANCdate2, strANCdate3, strANCdate4;
    /**
     * When true, validateDetails still runs even though a delivery exists for the latest ANC date.
     * When false, that case ends in a toast and nothing is saved.
     */
    boolean booDelCheck;

    private void getANCData(final String str_vis_no, String str_LMP) {

        try {

            System.out.println("getANCData1 = " + str_LMP);

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    // The database query runs in doInBackground, off the main thread. Its result
                    // is handled in onPostExecute on the main thread, where the fields are
                    // assigned.
                    List<PWANC> pwanc = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().getANCdate(AppContext.MCT_ID, str_vis_no, str_LMP, "savecon");

                    return pwanc;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwanc) {
                    super.onPostExecute(pwanc);

                    System.out.println("getAllANCData size() = " + pwanc.size());

                    if (pwanc.size() > 0) {

                        for (int i = 0; i < pwanc.size(); i++) {

                            System.out.println("anc_date = " + str_vis_no + " , " + pwanc.get(i).getAnc_date());

                            // Only visit numbers "1" to "4" are stored, ignoring case. Any other
                            // value still runs the query but keeps no date. When several rows come
                            // back, each overwrites the same field, so the last row's date is
                            // kept.
                            if (str_vis_no.equalsIgnoreCase("1")) {

                                strANCdate1 = pwanc.get(i).getAnc_date();

                            } else if (str_vis_no.equalsIgnoreCase("2")) {

                                strANCdate2 = pwanc.get(i).getAnc_date();

                            } else if (str_vis_no.equalsIgnoreCase("3")) {

                                strANCdate3 = pwanc.get(i).getAnc_date();

                            } else if (str_vis_no.equalsIgnoreCase("4")) {

                                strANCdate4 = pwanc.get(i).getAnc_date();
                            }
                        }
                    }
                }
            }

            // Only creating and starting the task is inside this try. An exception thrown later in
            // doInBackground or onPostExecute is not caught by this block.
            GetTasks g = new GetTasks();
            g.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            // Logs the exception together with the line number of its top stack frame.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Checks every box whose tag equals one comma-separated token, ignoring case. Boxes are only
     * ever checked here, never cleared. Tokens are not trimmed, so in "a, b" the second token is "
     * b" and does not match a tag "b". A null strData or a box without a tag throws, and the catch
     * then stops matching the remaining tokens.
     */
    private void displayPastIllness(String strData) {

        try {

                System.out.println("strData ==> " + strData);

                String[] arr = strData.split(",");

                for(int i=0; i<arr.length; i++) {

                    if(chkPg2PastIllness1.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness1.setChecked(true);
                    }
                    if(chkPg2PastIllness2.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness2.setChecked(true);
                    }
                    if(chkPg2PastIllness3.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness3.setChecked(true);
                    }
                    if(chkPg2PastIllness4.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness4.setChecked(true);
                    }
                    if(chkPg2PastIllness5.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness5.setChecked(true);
                    }
                    if(chkPg2PastIllness6.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness6.setChecked(true);
                    }

                    if(chkPg2PastIllness7.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness7.setChecked(true);
                    }

                    if(chkPg2PastIllness8.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness8.setChecked(true);
                    }

                    if(chkPg2PastIllness9.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness9.setChecked(true);
                    }

                    // The Other box also reveals its text field. Nothing in this method hides it
                    // again.
                    if(chkPg2PastIllnessOther.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllnessOther.setChecked(true);
                        edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                    }

                    if(chkPg2PastIllnessNone.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllnessNone.setChecked(true);
                    }
                }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Uses the same token matching as displayPastIllness, for the last-pregnancy boxes.
     */
    private void displayLastPreg(String strData) {

        try {

            System.out.println("strData ==> " + strData);

            String[] arr = strData.split(",");

            for(int i=0; i<arr.length; i++) {

                if(chkPg2LastPreg1.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg1.setChecked(true);
                }
                if(chkPg2LastPreg2.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg2.setChecked(true);
                }
                if(chkPg2LastPreg3.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg3.setChecked(true);
                }
                if(chkPg2LastPreg4.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg4.setChecked(true);
                }
                if(chkPg2LastPreg5.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg5.setChecked(true);
                }
                if(chkPg2LastPreg6.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg6.setChecked(true);
                }

                if(chkPg2LastPreg7.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg7.setChecked(true);
                }

                if(chkPg2LastPreg8.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg8.setChecked(true);
                }

                if(chkPg2LastPreg9.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg9.setChecked(true);
                }

                if(chkPg2LastPreg10.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg10.setChecked(true);
                }

                if(chkPg2LastPreg11.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg11.setChecked(true);
                }

                if(chkPg2LastPreg12.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg12.setChecked(true);
                }

                if(chkPg2LastPregOther.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPregOther.setChecked(true);
                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                }

                if(chkPg2LastPregNone.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPregNone.setChecked(true);
                }
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Uses the same token matching as displayPastIllness, for the boxes of the pregnancy before
     * the last.
     */
    private void displayLastLastPreg(String strData) {

        try {

            System.out.println("strData ==> " + strData);

            String[] arr = strData.split(",");

            for(int i=0; i<arr.length; i++) {

                if(chkPg2LastLastPreg1.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg1.setChecked(true);

                }
                if(chkPg2LastLastPreg2.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg2.setChecked(true);

                }
                if(chkPg2LastLastPreg3.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg3.setChecked(true);

                }
                if(chkPg2LastLastPreg4.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg4.setChecked(true);

                }
                if(chkPg2LastLastPreg5.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg5.setChecked(true);

                }
                if(chkPg2LastLastPreg6.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg6.setChecked(true);

                }

                if(chkPg2LastLastPreg7.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg7.setChecked(true);

                }

                if(chkPg2LastLastPreg8.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg8.setChecked(true);

                }

                if(chkPg2LastLastPreg9.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg9.setChecked(true);

                }

                if(chkPg2LastLastPreg10.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg10.setChecked(true);

                }

                if(chkPg2LastLastPreg11.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg11.setChecked(true);

                }

                if(chkPg2LastLastPreg12.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg12.setChecked(true);

                }

                if(chkPg2LastLastPregOther.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPregOther.setChecked(true);
                    edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                }

                if(chkPg2LastLastPregNone.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPregNone.setChecked(true);
                }
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * This is the first step of saving. It finds the latest ANC date for AppContext.MCT_ID, then
     * checks for a delivery on it before validateDetails may write anything.
     */
    private void getMaxANCDate() {

        try {

            System.out.println("getMaxANCDate...... ");

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> pwanc = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);

                    return pwanc;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwanc) {
                    super.onPostExecute(pwanc);

                    System.out.println("pWANC.size() = " + pwanc.size());

                    // With no ANC rows there is no date to check against deliveries, so saving
                    // goes ahead directly.
                    if(pwanc.size() == 0) {

                        validateDetails();

                    } else {

                        String str = "";
                        for(int i = 0; i< pwanc.size(); i++) {

                            // This builds a comma list for Utility.getMaxdate. A null date is
                            // appended as the text "null". For two rows the list reads "d1,d2,"
                            // before the trailing comma is dropped, giving "d1,d2".
                            str = str+""+pwanc.get(i).getAnc_date()+",";
                        }

                        // drop the trailing comma
                        str = str.substring(0, str.length() - 1);

                        System.out.println("max_date = " + Utility.getMaxdate(str));

                        getDeliveryData(Utility.getMaxdate(str));
                    }
                }
            }

            GetTasks g = new GetTasks();
            g.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up deliveries for the current MCT_ID on the given ANC date and decides whether the
     * save may proceed.
     */
    private void getDeliveryData(String strMaxAncDt) {

        System.out.println("getDeliveryData = " + strMaxAncDt);

        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {

                    List<PWDelivery> delDatas = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName_edit(AppContext.MCT_ID, strMaxAncDt);

                    return delDatas;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> delDatas) {
                    super.onPostExecute(delDatas);

                    System.out.println("getDeliveryData_size = " + delDatas.size());

                    if(delDatas.size() == 0) {

                        validateDetails();

                    } else {

                        // A delivery already recorded against the latest ANC date blocks the save
                        // unless booDelCheck is set.
                        if(booDelCheck) {

                            validateDetails();

                        } else {

                            showToast("LMP Date cannot be changed as the Delivery is done.");
                        }
                    }
                }
            }

            GetTasks g = new GetTasks();
            g.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * An empty LMP field stops here with a toast, and nothing is saved.
     */
    private void validateDetails() {

        try {

            if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {

                showToast("Please Enter LMP date!");

            } else {

                // getActivity() returns null once the fragment is detached, which can happen
                // before an async callback reaches this point. The resulting exception is caught,
                // and nothing is saved.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
                editor.putString("fin_yr_as_per_lmp", Utility.checkVal(checkDataOpposite(checkData(edtPg2FinYear.getText().toString()))));
                editor.putString("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
                // commit() writes synchronously, so the three values are stored before
                // uploadDataWeb is called.
                editor.commit();

                uploadDataWeb();
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
