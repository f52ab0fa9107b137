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
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment that loads and displays a mother's postnatal care record for editing.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    private EditText edtPncVisitDateM,edtPncIfaTabGivn,edtPncDengerSignMOther;
    private Spinner spnPncPerdM,spnPncDeathM,spnPncPpcMthod;
    private EditText edtPncCalTabGivn,edtPncRefFaciM,edtPncPncRefPlacM,edtPncPncRefPlacOtherM,edtPncPpcMthodOther,edtPncRemarksM;
    private CheckBox chkPncDengerSignM1,chkPncDengerSignM2,chkPncDengerSignM3,chkPncDengerSignM4,chkPncDengerSignM5;
    private CheckBox chkPncDengerSignM6,chkPncDengerSignM7,chkPncDengerSignMNone,chkPncDengerSignMOther;

    private LinearLayout llPncPncRefPlacM,llPncPncRefPlacOtherM;

    private LocalDataManager dataManager;

    private String pnc_ppc_method="",str_old_pnc_visit_date_m;

    //////Mother Data/////////

    private void getPeriodWiseMotherData(final String str_pp_id, final String strDelvDate){

        // Fills the mother's PNC section read-only for one period id and delivery date. Every
        // shown field is disabled after it is filled.
        System.out.println("getPeriodWiseMotherData111 = "+str_pp_id+" , "+strDelvDate);

        // This try only covers building and starting the task. Exceptions thrown later in
        // doInBackground or onPostExecute happen outside it and are not caught here.
        try {
            // The query runs in doInBackground, off the main thread. The views are only touched in
            // onPostExecute, which runs back on the main thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {

                    // Rows are matched on AppContext.MCT_ID together with the period id and
                    // delivery date passed in.
                    List<PWPNC> pwpncList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCDao().getPncMotherData_edit(AppContext.MCT_ID,str_pp_id,strDelvDate);

                    return pwpncList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pwpncList) {
                    super.onPostExecute(pwpncList);

                    System.out.println("getPeriodWiseMotherData_size = "+pwpncList.size());

                    // An empty result only warns and clears when a real period is chosen. With
                    // "Select" and no rows, the loop below runs zero times and the form is left as
                    // it was.
                    if(pwpncList.size() == 0 && !str_pp_id.equalsIgnoreCase("Select")){

                        String str_pnc_period = "";

                        // Period ids "1" to "7" map to the day labels. Any other id leaves the
                        // label empty inside the message.
                        if(str_pp_id.equalsIgnoreCase("1")){
                            str_pnc_period = "1st Day";
                        }else if(str_pp_id.equalsIgnoreCase("2")){
                            str_pnc_period = "3rd Day";
                        }else if(str_pp_id.equalsIgnoreCase("3")){
                            str_pnc_period = "7th Day";
                        }else if(str_pp_id.equalsIgnoreCase("4")){
                            str_pnc_period = "14th Day";
                        }else if(str_pp_id.equalsIgnoreCase("5")){
                            str_pnc_period = "21st Day";
                        }else if(str_pp_id.equalsIgnoreCase("6")){
                            str_pnc_period = "28th Day";
                        }else if(str_pp_id.equalsIgnoreCase("7")){
                            str_pnc_period = "42nd Day";
                        }

                        showToast("Please enter PNC Period details ("+str_pnc_period+") before data edit.");
                        clearControlM();

                    }else{

                    // If several rows come back, each one overwrites the same controls, so the
                    // last row is what stays on screen.
                    for(int i = 0; i < pwpncList.size(); i++){

                        // Dates stored in the saved format have their first '-' at index 4 (a
                        // four-digit year first), so they are converted for display and kept as
                        // they are. Any other form, including one with no '-' (index -1), is taken
                        // as already in view form and converted back for the saved copy.
                        if(String.valueOf(pwpncList.get(i).getPnc_dt().indexOf('-')).equalsIgnoreCase("4")){
                            edtPncVisitDateM.setText(Utility.getViewDate(pwpncList.get(i).getPnc_dt()));
                            str_old_pnc_visit_date_m = pwpncList.get(i).getPnc_dt();
                        }else{
                            edtPncVisitDateM.setText(pwpncList.get(i).getPnc_dt());
                            str_old_pnc_visit_date_m = Utility.getSavedDate(pwpncList.get(i).getPnc_dt());
                        }

                        // Both "" and "N/A" are shown as an empty field.
                        if(pwpncList.get(i).getPnc_ifa_tab().equalsIgnoreCase("") ||
                                pwpncList.get(i).getPnc_ifa_tab().equalsIgnoreCase("N/A")){
                            edtPncIfaTabGivn.setText("");
                        }else{
                            edtPncIfaTabGivn.setText(checkDataOpposite(checkData(pwpncList.get(i).getPnc_ifa_tab())));
                        }

                        edtPncIfaTabGivn.setEnabled(false);

                        if(pwpncList.get(i).getPnc_cal_tab().equalsIgnoreCase("") ||
                                pwpncList.get(i).getPnc_cal_tab().equalsIgnoreCase("N/A")){
                            edtPncCalTabGivn.setText("");
                        }else{
                            edtPncCalTabGivn.setText(checkDataOpposite(checkData(pwpncList.get(i).getPnc_cal_tab())));
                        }

                        edtPncCalTabGivn.setEnabled(false);

                        // This local shadows the field of the same name, and only this local
                        // drives the spinner selection below. Any ppc id not listed here leaves it
                        // as "".
                        String pnc_ppc_method = "";

                        if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("A")){
                            pnc_ppc_method = "Post-Purtum IUCD (PPIUCD-Within 48 hrs of Delivery)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("B")){
                            pnc_ppc_method = "Condom";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("C")){
                            pnc_ppc_method = "Sterilization (Male)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("D")){
                            pnc_ppc_method = "Post-Purtum Sterilization (PPS-Within 7 Days of Delivery)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("E")){
                            pnc_ppc_method = "None";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("G")){
                            pnc_ppc_method = "IUCD CU 380A(10 YRS)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("H")){
                            pnc_ppc_method = "IUCD CU 375(5 YRS)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("J")){
                            pnc_ppc_method = "Injectable Contraceptive";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("N")){
                            pnc_ppc_method = "Contchroman pills(Chhaya)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("O")){
                            pnc_ppc_method = "Progesterone only pill";
                        }

                        System.out.println("pnc_ppc_method = "+ EditPregnantWomanPNCUI.this.pnc_ppc_method);

                        spnPncPpcMthod.setSelection(Utility.getSpnIndex(spnPncPpcMthod,pnc_ppc_method));
                        spnPncPpcMthod.setEnabled(false);
                        edtPncPpcMthodOther.setText(checkDataOpposite(checkData(pwpncList.get(i).getPnc_ppc_method_oth())));
                        edtPncPpcMthodOther.setEnabled(false);

                        System.out.println("Mother_Danger_Sign = "+pwpncList.get(i).getMds_id());

                        String mothDangSignId = pwpncList.get(i).getMds_id();

                        // "" or "N/A" means no danger sign was recorded, so every box is
                        // unchecked. The visibility of the "other" text field is left as it was.
                        if(mothDangSignId.equalsIgnoreCase("") || mothDangSignId.equalsIgnoreCase("N/A")){

                            chkPncDengerSignM1.setChecked(false);
                            chkPncDengerSignM2.setChecked(false);
                            chkPncDengerSignM3.setChecked(false);
                            chkPncDengerSignM4.setChecked(false);
                            chkPncDengerSignM5.setChecked(false);
                            chkPncDengerSignM6.setChecked(false);
                            chkPncDengerSignM7.setChecked(false);
                            chkPncDengerSignMNone.setChecked(false);
                            chkPncDengerSignMOther.setChecked(false);
                            edtPncDengerSignMOther.setText("");

                        }else{
                            // This must run before the isChecked test below, because that test
                            // reads the box state it sets.
                            getDangerSignM(mothDangSignId);

                            if(chkPncDengerSignMOther.isChecked()){
                                edtPncDengerSignMOther.setVisibility(View.VISIBLE);
                                edtPncDengerSignMOther.setText(pwpncList.get(i).getPnc_m_dang_sign_oth());
                            }else{
                                edtPncDengerSignMOther.setVisibility(View.GONE);
                                edtPncDengerSignMOther.setText("");
                            }

                        }

                        chkPncDengerSignM1.setEnabled(false);
                        chkPncDengerSignM2.setEnabled(false);
                        chkPncDengerSignM3.setEnabled(false);
                        chkPncDengerSignM4.setEnabled(false);
                        chkPncDengerSignM5.setEnabled(false);
                        chkPncDengerSignM6.setEnabled(false);
                        chkPncDengerSignM7.setEnabled(false);
                        chkPncDengerSignMNone.setEnabled(false);
                        chkPncDengerSignMOther.setEnabled(false);
                        edtPncDengerSignMOther.setEnabled(false);

                        System.out.println("getPnc_ref_faci = " + pwpncList.get(i).getPnc_ref_faci() +" , "+pwpncList.get(i).getPnc_ref_place());

                        edtPncRefFaciM.setText(dataManager.selectRefFaciNm_pnc(pwpncList.get(i).getPnc_ref_faci()));
                        edtPncRefFaciM.setEnabled(false);

                        // Facility codes "21" and "99" show the free-text place row. Every other
                        // code shows the looked-up place name, and only one of the two rows is
                        // ever visible.
                        if(pwpncList.get(i).getPnc_ref_faci().equalsIgnoreCase("21") ||
                                pwpncList.get(i).getPnc_ref_faci().equalsIgnoreCase("99")){

                            llPncPncRefPlacM.setVisibility(View.GONE);
                            llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                            edtPncPncRefPlacOtherM.setText(pwpncList.get(i).getPnc_ref_place_oth());
                            edtPncPncRefPlacOtherM.setEnabled(false);

                        }else{

                            llPncPncRefPlacOtherM.setVisibility(View.GONE);
                            llPncPncRefPlacM.setVisibility(View.VISIBLE);

                            edtPncPncRefPlacM.setText(dataManager.selectRefFaciPlaceNm(pwpncList.get(i).getPnc_ref_place()));
                            edtPncPncRefPlacM.setEnabled(false);
                        }

                        String death = "No";

                        // Only "1" counts as a death; any other value, including "", shows "No".
                        if(pwpncList.get(i).getPnc_m_death().equalsIgnoreCase("1")){
                            death = "Yes";
                        }else{
                            death = "No";
                        }

                        spnPncDeathM.setSelection(Utility.getSpnIndex(spnPncDeathM,death));
                        spnPncDeathM.setEnabled(false);

                        // "N/A" remarks are shown blank, the same as an empty value.
                        if(pwpncList.get(i).getPnc_remarks().equalsIgnoreCase("") ||
                                pwpncList.get(i).getPnc_remarks().equalsIgnoreCase("N/A")){
                            edtPncRemarksM.setText("");
                        }else{
                            edtPncRemarksM.setText(pwpncList.get(i).getPnc_remarks());
                        }

                        edtPncRemarksM.setEnabled(false);
                    }

                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        }catch (Exception exception){

            System.out.println("ERROR : "+exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(),exception,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Resets the mother section, including the period spinner, back to index 0. It does not
     * re-enable the controls or change which referral-place row is visible.
     */
    private void clearControlM() {

        spnPncPerdM.setSelection(0);
        edtPncVisitDateM.setText("");
        edtPncIfaTabGivn.setText("");
        edtPncCalTabGivn.setText("");
        spnPncPpcMthod.setSelection(0);
        edtPncPpcMthodOther.setText("");
        chkPncDengerSignM1.setChecked(false);
        chkPncDengerSignM2.setChecked(false);
        chkPncDengerSignM3.setChecked(false);
        chkPncDengerSignM4.setChecked(false);
        chkPncDengerSignM5.setChecked(false);
        chkPncDengerSignM6.setChecked(false);
        chkPncDengerSignM7.setChecked(false);
        chkPncDengerSignMNone.setChecked(false);
        chkPncDengerSignMOther.setChecked(false);
        edtPncDengerSignMOther.setVisibility(View.GONE);
        edtPncDengerSignMOther.setText("");
        edtPncRefFaciM.setText("");
        edtPncPncRefPlacM.setText("");
        edtPncPncRefPlacOtherM.setText("");
        spnPncDeathM.setSelection(0);
        edtPncRemarksM.setText("");

    }

}
