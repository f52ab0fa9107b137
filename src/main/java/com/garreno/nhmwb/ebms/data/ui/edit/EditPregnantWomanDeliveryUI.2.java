package com.garreno.nhmwb.ebms.data.ui.edit;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment for editing a pregnant woman's delivery record. It wires show/hide rules between the
 * form's inputs and loads related dates for the current AppContext.MCT_ID on background tasks.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

    /**
     * Starts true and is set to false when the zero-dose lookup finds no infant rows for the
     * delivery date.
     */
    boolean booNoChildcheck = true;
    /**
     * Each of these stays "" until its background task has returned a value, and an empty result
     * leaves it unchanged. Code that reads them right after starting a load may still see the old
     * value.
     */
    private String zero_dose_date = "", str_pnc_m_date = "", str_pnc_c_date = "", strEcRegDate = "";

    private EditText edtDelMotherName, edtDlPlcDlvery_disp, edtDlLoctDlvery_disp, edtDlCndcDlvOther, edtDlComplnOther, edtDlJSYDBTNum, edtDlJSYPmntDate, edtDlMthrVacNameOth;
    private CheckBox chkDlCompln1, chkDlCompln2, chkDlCompln3, chkDlCompln4, chkDlCompln5, chkDlCompln6, chkDlCompln7, chkDlCompln8,
            chkDlComplnNone, chkDlComplnOther, chkDlPlcDlv;
    private Spinner spnDlPlcDlvery, spnDlJsyPaymntRecv, spnDlCondcDlvery, spnDlMthrVacName, spnDlMthrTaknCov19;
    private LinearLayout llDlPlcDlv_disp, llDlLocDlv_disp, llDlPlcDlv, llDlLocDlv1, llDlLocDlv, llDlDist, llDlBlock, llDlCndcDlvOther, llDlJSYPmntDate,
            llDlJSYDBTNo, llDlMthrVacName, llDlMthrVacNameOth;

    /**
     * The spinner rules below compare the shown item text without regard to case. Renaming an
     * entry in a spinner's adapter changes which rows appear.
     */
    private void addListener() {
        try {
            spnDlMthrTaknCov19.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Any answer other than these three counts as vaccinated and shows the
                    // vaccine-name row. Choosing one of the three resets the vaccine name to
                    // position 0 and clears the free-text name, so no hidden value is kept.
                    if (!adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")
                            && !adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Not Known")
                            && !adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Not Vaccinated")) {
                        llDlMthrVacName.setVisibility(View.VISIBLE);
                    } else {
                        llDlMthrVacName.setVisibility(View.GONE);
                        spnDlMthrVacName.setSelection(0);
                        llDlMthrVacNameOth.setVisibility(View.GONE);
                        edtDlMthrVacNameOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnDlMthrVacName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Only "Any other" shows the free-text vaccine name. Any other choice clears
                    // it.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Any other")) {
                        llDlMthrVacNameOth.setVisibility(View.VISIBLE);
                    } else {
                        llDlMthrVacNameOth.setVisibility(View.GONE);
                        edtDlMthrVacNameOth.setText("");
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            chkDlPlcDlv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Checking this box switches from the read-only place/location display to the
                    // editable inputs. The box is disabled straight away, so the user cannot
                    // switch back, and the shown text is cleared.
                    if (chkDlPlcDlv.isChecked()) {
                        chkDlPlcDlv.setEnabled(false);

                        llDlPlcDlv_disp.setVisibility(View.GONE);
                        edtDlPlcDlvery_disp.setText("");
                        llDlLocDlv_disp.setVisibility(View.GONE);
                        edtDlLoctDlvery_disp.setText("");

                        llDlPlcDlv.setVisibility(View.VISIBLE);
                        // District, block and location stay hidden until a place of delivery is
                        // chosen. The place spinner's listener shows the location rows but never
                        // shows district or block.
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                    } else {
                        llDlPlcDlv_disp.setVisibility(View.VISIBLE);
                        llDlLocDlv_disp.setVisibility(View.VISIBLE);

                        llDlPlcDlv.setVisibility(View.GONE);
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                    }
                }
            });

            spnDlPlcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // "Select" is the placeholder entry, so no location input is shown until a
                    // real place is chosen.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        llDlLocDlv.setVisibility(View.GONE);
                        llDlLocDlv1.setVisibility(View.GONE);
                    } else {
                        llDlLocDlv.setVisibility(View.VISIBLE);
                        llDlLocDlv1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnDlCondcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Only "Other" shows the free-text condition and moves focus to it. Any other
                    // choice clears the text so a stale value is not kept.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Other")) {
                        llDlCndcDlvOther.setVisibility(View.VISIBLE);
                        edtDlCndcDlvOther.setVisibility(View.VISIBLE);
                        edtDlCndcDlvOther.requestFocus();
                    } else {
                        llDlCndcDlvOther.setVisibility(View.GONE);
                        edtDlCndcDlvOther.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Choosing any specific complication unchecks "None". Unchecking a complication does
            // not re-check "None".
            chkDlCompln1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln1.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln2.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln3.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln4.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln5.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln6.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln7.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln8.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlComplnNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "None" cannot be checked together with any complication, so checking it
                    // clears all of them, including "Other".
                    if (chkDlComplnNone.isChecked()) {
                        chkDlCompln1.setChecked(false);
                        chkDlCompln2.setChecked(false);
                        chkDlCompln3.setChecked(false);
                        chkDlCompln4.setChecked(false);
                        chkDlCompln5.setChecked(false);
                        chkDlCompln6.setChecked(false);
                        chkDlCompln7.setChecked(false);
                        chkDlCompln8.setChecked(false);
                        chkDlComplnOther.setChecked(false);

                        // setChecked does not fire the other boxes' OnClickListener. For that
                        // reason this handler hides and clears the "Other" text itself instead of
                        // relying on chkDlComplnOther's listener.
                        edtDlComplnOther.setVisibility(View.GONE);
                        edtDlComplnOther.setText("");
                    }
                }
            });

            chkDlComplnOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "Other" also cancels "None". Its text field is visible only while "Other" is
                    // checked and is cleared when it is unchecked.
                    if (chkDlComplnOther.isChecked()) {
                        chkDlComplnNone.setChecked(false);

                        edtDlComplnOther.setVisibility(View.VISIBLE);
                        edtDlComplnOther.requestFocus();
                    } else {
                        edtDlComplnOther.setVisibility(View.GONE);
                        edtDlComplnOther.setText("");
                    }
                }
            });

            spnDlJsyPaymntRecv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Payment date and DBT number apply only when the answer is "Yes". Any other
                    // answer hides both fields and empties them.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llDlJSYPmntDate.setVisibility(View.VISIBLE);
                        llDlJSYDBTNo.setVisibility(View.VISIBLE);
                    } else {
                        llDlJSYPmntDate.setVisibility(View.GONE);
                        llDlJSYDBTNo.setVisibility(View.GONE);
                        edtDlJSYPmntDate.setText("");
                        edtDlJSYDBTNum.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Logs the line of the innermost stack frame together with the exception, the log file
            // name and this class name.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Fills the mother's name and the EC registration date from the EC header rows. With more than
     * one row, the last row wins for both values. With no rows, the name field and strEcRegDate
     * keep their previous values.
     */
    private void getMotherName() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {


                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistrationList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);
                    return ecRegistrationList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    if (ecRegistration.size() > 0) {
                        for (int i = 0; i < ecRegistration.size(); i++) {
                            edtDelMotherName.setText(ecRegistration.get(i).getWoman_nm());
                            strEcRegDate = ecRegistration.get(i).getReg_dt();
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

    private void getZeroDoseImmuDate(String strDelvDate) {

        try {
            // The try/catch around this class covers only building and starting the task. An
            // exception thrown later in doInBackground or onPostExecute is not caught there.
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pwInfantDetailsList = DataClient
                            .getInstance(getContext()).getAppDatabase().pWInfantDetailsDao()
                            .getZeroDoseImmuDate(AppContext.MCT_ID, strDelvDate);
                    return pwInfantDetailsList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pwInfantDetailsList) {
                    super.onPostExecute(pwInfantDetailsList);
                    System.out.println("getZeroDoseImmuDate_size = " + pwInfantDetailsList.size());
                    if (pwInfantDetailsList.size() == 0) {
                        System.out.println("no_child>>>>>>>>>>>>>>>>>>>");
                        booNoChildcheck = false;
                    } else {
                        // Collects every known zero-dose date as a comma list, then keeps the earliest
                        String str_zero_dose_date = "", str_infant_opv0_dose = "", str_infant_bcg_dose = "", str_infant_hepb0_dose = "", str_infant_vitk_dose = "";
                        for (int i = 0; i < pwInfantDetailsList.size(); i++) {

                            if (pwInfantDetailsList.get(i).getInfant_opv0_dose().equalsIgnoreCase("N/A")) {
                                str_infant_opv0_dose = "";
                            } else {
                                str_infant_opv0_dose = pwInfantDetailsList.get(i).getInfant_opv0_dose() + ",";
                            }

                            if (pwInfantDetailsList.get(i).getInfant_bcg_dose().equalsIgnoreCase("N/A")) {
                                str_infant_bcg_dose = "";
                            } else {
                                str_infant_bcg_dose = pwInfantDetailsList.get(i).getInfant_bcg_dose() + ",";
                            }

                            if (pwInfantDetailsList.get(i).getInfant_hepb0_dose().equalsIgnoreCase("N/A")) {
                                str_infant_hepb0_dose = "";
                            } else {
                                str_infant_hepb0_dose = pwInfantDetailsList.get(i).getInfant_hepb0_dose() + ",";
                            }

                            if (pwInfantDetailsList.get(i).getInfant_vitk_dose().equalsIgnoreCase("N/A")) {
                                str_infant_vitk_dose = "";
                            } else {
                                str_infant_vitk_dose = pwInfantDetailsList.get(i).getInfant_vitk_dose() + ",";
                            }

                            // Without this step an empty dose would leave a bare comma. That would
                            // put an empty item into the list passed to Utility.getMindate.
                            if (str_infant_opv0_dose.equalsIgnoreCase(",")) {
                                str_infant_opv0_dose = str_infant_opv0_dose.replace(",", "");
                            }

                            if (str_infant_bcg_dose.equalsIgnoreCase(",")) {
                                str_infant_bcg_dose = str_infant_bcg_dose.replace(",", "");
                            }

                            if (str_infant_hepb0_dose.equalsIgnoreCase(",")) {
                                str_infant_hepb0_dose = str_infant_hepb0_dose.replace(",", "");
                            }

                            if (str_infant_vitk_dose.equalsIgnoreCase(",")) {
                                str_infant_vitk_dose = str_infant_vitk_dose.replace(",", "");
                            }

                            // Items from every infant row are added to one running list. Every
                            // item ends with a comma, so the list always has one trailing comma.
                            str_zero_dose_date = str_zero_dose_date + str_infant_opv0_dose + str_infant_bcg_dose + str_infant_hepb0_dose + str_infant_vitk_dose;

                        }
                        System.out.println("str_zero_dose_date = " + str_zero_dose_date);


                        // When every dose in every row was "N/A" or empty, the list is "". In that
                        // case zero_dose_date keeps its previous value.
                        if (!str_zero_dose_date.equalsIgnoreCase(",,,,") && !str_zero_dose_date.equalsIgnoreCase("")) {
                            // Drops the single trailing comma. For example, "d1,d2,d3," becomes
                            // "d1,d2,d3".
                            String full_str_zero_dose_date = str_zero_dose_date.substring(0, str_zero_dose_date.length() - 1);
                            System.out.println("full_str_zero_dose_date = " + full_str_zero_dose_date);

                            zero_dose_date = Utility.getMindate(full_str_zero_dose_date);
                            System.out.println("min_zero_dose_date = " + zero_dose_date);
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
     * Loads the mother's PNC rows for this pp id and delivery date. The date kept is from the last
     * row returned, not the earliest one.
     */
    private void getPncMotherDate(String str_pp_id, String strDelvDate) {

        System.out.println("getPncMotherDate = " + str_pp_id + " , " + strDelvDate);

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> pwpncList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .getPncMotherData_edit(AppContext.MCT_ID, str_pp_id, strDelvDate);
                    return pwpncList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pwpncList) {
                    super.onPostExecute(pwpncList);

                    System.out.println("getPncMotherDate_size = " + pwpncList.size());

                    if (pwpncList.size() != 0) {
                        for (int i = 0; i < pwpncList.size(); i++) {
                            str_pnc_m_date = pwpncList.get(i).getPnc_dt();
                        }
                        System.out.println("str_pnc_m_date = " + str_pnc_m_date);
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
     * Loads the infant PNC rows for this pp id and keeps the earliest PNC date among them.
     */
    private void getPncChildDate(String str_pp_id, String strDelvDate) {

        System.out.println("getPncChildDate = " + str_pp_id + " , " + strDelvDate);

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {

                    List<PWPNCinfant> pwpncinfantList = DataClient.getInstance(getContext()).
                            getAppDatabase().pWPNCinfantDao().getPncInfPerdDate(AppContext.MCT_ID, str_pp_id);
                    return pwpncinfantList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pwpncinfantList) {
                    super.onPostExecute(pwpncinfantList);

                    System.out.println("getPncChildDate_size = " + pwpncinfantList.size());

                    if (pwpncinfantList.size() != 0) {

                        String pnc_c_date_item = "", full_pnc_c_date = "";
                        // Builds a comma list of every row's date, for example "d1,d2,". Only the
                        // final comma is removed after the loop. This substring runs only when at
                        // least one row exists, so it cannot start from "".
                        for (int i = 0; i < pwpncinfantList.size(); i++) {
                            pnc_c_date_item = pwpncinfantList.get(i).getPnc_dt() + ",";
                            full_pnc_c_date = full_pnc_c_date + pnc_c_date_item;
                        }

                        full_pnc_c_date = full_pnc_c_date.substring(0, full_pnc_c_date.length() - 1);
                        System.out.println("full_pnc_c_date = " + full_pnc_c_date + " , " + full_pnc_c_date.length());
                        // A single date needs no minimum lookup
                        if (full_pnc_c_date.length() == 10) {
                            str_pnc_c_date = full_pnc_c_date;
                        } else {
                            str_pnc_c_date = Utility.getMindate(full_pnc_c_date);
                        }
                        System.out.println("full_pnc_c_date_min = " + str_pnc_c_date);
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
}
