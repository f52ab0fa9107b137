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
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Page 2 of the pregnant woman form. Values already saved for the woman are shown and locked, and
 * fields with no stored value stay open for entry.
 */
public class PregnantWomanPg2UI extends Fragment {

    private EditText edtPg2LMPdate,edtPg2FinYear, edtPg2EDDdate, edtPg2RegdWithin12Wk,edtPg2MothrName,edtPg2MsId,edtPg2PwSlNo;
    private Spinner spnPg2BloodGrpMthr, spnPg2BloodGrp, spnPg2VDRLreslt, spnPg2HIVtst, spnPg2TestHIVres;
    private EditText edtPg2TotPastPreg, edtPg2PastIllnessOther, edtPg2LastLastPregOther, edtPg2LastPregOther,edtPg2RegDate;
    private EditText edtPg2VDRLdtdt, edtPg2HIVtstDate;
    private CheckBox chkPg2LastLastPregNone, chkPg2LastLastPregOther, chkPg2LastLastPreg12, chkPg2LastLastPreg11, chkPg2LastLastPreg10, chkPg2LastLastPreg9, chkPg2LastLastPreg8, chkPg2LastLastPreg7, chkPg2LastLastPreg6, chkPg2LastLastPreg5, chkPg2LastLastPreg4, chkPg2LastLastPreg3, chkPg2LastLastPreg2, chkPg2LastLastPreg1, chkPg2LastPregNone, chkPg2LastPregOther, chkPg2LastPreg12, chkPg2LastPreg11, chkPg2LastPreg10, chkPg2LastPreg9, chkPg2LastPreg8, chkPg2LastPreg7, chkPg2LastPreg6, chkPg2LastPreg5, chkPg2LastPreg4, chkPg2LastPreg3, chkPg2LastPreg2, chkPg2LastPreg1, chkPg2PastIllnessNone,
            chkPg2PastIllnessOther, chkPg2PastIllness9, chkPg2PastIllness8, chkPg2PastIllness7, chkPg2PastIllness6, chkPg2PastIllness5, chkPg2PastIllness4, chkPg2PastIllness3, chkPg2PastIllness2, chkPg2PastIllness1;
    private Spinner spnPg2LastLastOutComPreg, spnPg2LastOutComPreg, spnPg2TestVDRL,spnPg2PlaceNm,spnExpDelvFacility;
    private LinearLayout llTestHIVtestRes, llTestHIV, llPg2HIVtestDate, llPg2VDRLdtdt, llPg2LastPreg,llPg2PlaceNm,llPg2PlaceNmDisply,llPg2PlaceNmOth,llPg2Block,llPg2Dist,llPg2BloodGrp;
    private TextView txtPg2PlaceNm;
    private EditText edtPg2PlaceNmDisply,edtPg2PlaceNm;
    private String str_faci_place_code = "",str_faci_place_code_disply="";
    private LocalDataManager dataManager;
    private String strPwRegDt = "";

    /**
     * Loads page-2 rows saved under AppContext.MCT_ID and strPwRegDt with status "save", then
     * fills the views on the main thread. strPwRegDt must be set before this runs, because it is
     * part of the query key.
     */
    private void getPwPg2Data() {
        try {
            System.out.println("getPwPg2Data....." + strPwRegDt);
            // The database read runs in doInBackground because Room-style DAO calls are kept off
            // the main thread. Every view change happens in onPostExecute, which runs on the main
            // thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Data(AppContext.MCT_ID,strPwRegDt,"save");

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pg2 size() = " + taskList.size());
                    // No saved page-2 row yet, so the form is filled from the previous page
                    // instead of being left blank.
                    if (taskList.size() == 0) {
                        getDataFromPrevPage();
                    } else {

                        // Each row writes to the same views, so if more than one row matches, the
                        // last row's values are the ones left on screen.
                        for (int i = 0; i < taskList.size(); i++) {
                            System.out.println("pg2 VILL = " + taskList.get(i).getVill_code() + " , " + taskList.get(i).getAsha_id()+ " , " + taskList.get(i).getLmp_date());
                            getVillName(taskList.get(i).getVill_code());
                            getAshaName(taskList.get(i).getAsha_id());
                            edtPg2MsId.setText(taskList.get(i).getMct_id());
                            edtPg2PwSlNo.setText(Utility.checkEdtData(taskList.get(i).getSl_no_rch_reg()));
                            // A stored date with its first '-' at index 4 is in yyyy-MM-dd form
                            // and is converted for display. For example, "yyyy-MM-dd" has '-' at
                            // 4, while "dd-MM-yyyy" has it at 2. Any other position, including -1
                            // when there is no '-', is shown unchanged.
                            if(String.valueOf(taskList.get(i).getPreg_reg_date().indexOf('-')).equalsIgnoreCase("4")){// yyyy-MM-dd
                                edtPg2RegDate.setText(Utility.getViewDate(taskList.get(i).getPreg_reg_date()));
                            }else{// already in display form
                                edtPg2RegDate.setText(taskList.get(i).getPreg_reg_date());
                            }
                            edtPg2MothrName.setText(Utility.checkEdtData(taskList.get(i).getMother_name()));
                            System.out.println("getLmp_date = "+taskList.get(i).getLmp_date());
                            // An LMP date that converts to an empty display string is treated as
                            // missing, so the field stays editable. Otherwise it is shown and
                            // locked.
                            if(Utility.getViewDate(taskList.get(i).getLmp_date()).equalsIgnoreCase("")){
                                edtPg2LMPdate.setEnabled(true);
                            }else{
                                edtPg2LMPdate.setText(Utility.getViewDate(taskList.get(i).getLmp_date()));
                                edtPg2LMPdate.setEnabled(false);
                            }
                            // Only the "N/A" value goes through Utility.checkEdtData. Any other
                            // financial year is shown exactly as stored.
                            if(taskList.get(i).getFin_year().equalsIgnoreCase("N/A")){
                                edtPg2FinYear.setText(Utility.checkEdtData(taskList.get(i).getFin_year()));
                            }else{
                                edtPg2FinYear.setText(taskList.get(i).getFin_year());
                            }
                            edtPg2EDDdate.setText(Utility.getViewDate(taskList.get(i).getEdd_date()));
                            String strRegdWithin12Wk = "";
                            // Only "1" counts as registered within 12 weeks. Every other stored
                            // value, including blank, shows "No".
                            if(taskList.get(i).getReg_12Wk_preg().equalsIgnoreCase("1")){
                                strRegdWithin12Wk = "Yes";
                            }else{
                                strRegdWithin12Wk = "No";
                            }
                            edtPg2RegdWithin12Wk.setText(strRegdWithin12Wk);

                            // "0" and "N/A" both mean the blood group test status was never
                            // recorded, so the spinner stays open. Any other value is mapped to a
                            // label and locked.
                            if(taskList.get(i).getBlood_grp().equalsIgnoreCase("0")||taskList.get(i).getBlood_grp().equalsIgnoreCase("N/A")){
                                spnPg2BloodGrpMthr.setEnabled(true);
                            }else{
                                String strBloodGrpDone = "";
                                // Codes 1 and 2 map to "Done" and "Not Done". An unknown code
                                // selects "Select" but is still locked, because it passed the
                                // check above.
                                if(taskList.get(i).getBlood_grp().equalsIgnoreCase("1")){
                                    strBloodGrpDone= "Done";
                                }else if(taskList.get(i).getBlood_grp().equalsIgnoreCase("2")){
                                    strBloodGrpDone = "Not Done";
                                }else {
                                    strBloodGrpDone = "Select";
                                }

                                // The labels built here are what Utility.getSpnIndex is asked to
                                // find in each spinner. If a spinner entry's text changes, the
                                // matching label in this method must change with it.
                                spnPg2BloodGrpMthr.setSelection(Utility.getSpnIndex(spnPg2BloodGrpMthr, strBloodGrpDone));
                                spnPg2BloodGrpMthr.setEnabled(false);

                                // The mother's blood group is examined only when the test status
                                // is recorded. If the test status is "0" or "N/A", this spinner is
                                // not touched at all.
                                if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("0")||taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("N/A")){
                                     spnPg2BloodGrp.setEnabled(true);
                                }else{
                                    llPg2BloodGrp.setVisibility(View.VISIBLE);
                                    String strMthBldGrp = "";
                                    // Codes 1 to 8 map in order to A+ve, B+ve, AB+ve, O+ve, A-ve,
                                    // B-ve, AB-ve and O-ve. Any other code becomes "Select".
                                    if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("1")){
                                        strMthBldGrp= "A+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("2")){
                                        strMthBldGrp = "B+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("3")){
                                        strMthBldGrp = "AB+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("4")){
                                        strMthBldGrp = "O+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("5")){
                                        strMthBldGrp = "A-ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("6")){
                                        strMthBldGrp = "B-ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("7")){
                                        strMthBldGrp = "AB-ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("8")){
                                        strMthBldGrp = "O-ve";
                                    }else {
                                        strMthBldGrp = "Select";
                                    }
                                    spnPg2BloodGrp.setSelection(Utility.getSpnIndex(spnPg2BloodGrp, strMthBldGrp));
                                    spnPg2BloodGrp.setEnabled(false);
                                }
                            }

                            String strPastill = taskList.get(i).getPast_ill();
                            System.out.println("strPastill = "+strPastill);
                            // A blank or "N/A" past-illness value leaves all illness boxes and the
                            // Other text open for entry.
                            if(strPastill.equalsIgnoreCase("")||strPastill.equalsIgnoreCase("N/A")){
                                chkPg2PastIllness1.setEnabled(true);
                                chkPg2PastIllness2.setEnabled(true);
                                chkPg2PastIllness3.setEnabled(true);
                                chkPg2PastIllness4.setEnabled(true);
                                chkPg2PastIllness5.setEnabled(true);
                                chkPg2PastIllness6.setEnabled(true);
                                chkPg2PastIllness7.setEnabled(true);
                                chkPg2PastIllness8.setEnabled(true);
                                chkPg2PastIllness9.setEnabled(true);
                                chkPg2PastIllnessOther.setEnabled(true);
                                chkPg2PastIllnessNone.setEnabled(true);
                                edtPg2PastIllnessOther.setEnabled(true);
                            }else{
                                displayPastIllness(strPastill);
                                // The Other box is read after displayPastIllness has applied the
                                // stored value, so the free-text field follows whatever state that
                                // call leaves. Reordering these steps would show or hide the text
                                // based on stale box state.
                                if (chkPg2PastIllnessOther.isChecked()) {
                                    edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                                    edtPg2PastIllnessOther.setText(taskList.get(i).getOther_ill());
                                } else {
                                    edtPg2PastIllnessOther.setVisibility(View.GONE);
                                    edtPg2PastIllnessOther.setText("");
                                }
                                chkPg2PastIllness1.setEnabled(false);
                                chkPg2PastIllness2.setEnabled(false);
                                chkPg2PastIllness3.setEnabled(false);
                                chkPg2PastIllness4.setEnabled(false);
                                chkPg2PastIllness5.setEnabled(false);
                                chkPg2PastIllness6.setEnabled(false);
                                chkPg2PastIllness7.setEnabled(false);
                                chkPg2PastIllness8.setEnabled(false);
                                chkPg2PastIllness9.setEnabled(false);
                                chkPg2PastIllnessOther.setEnabled(false);
                                chkPg2PastIllnessNone.setEnabled(false);
                                edtPg2PastIllnessOther.setEnabled(false);
                            }

                            System.out.println("total preg = "+taskList.get(i).getTot_no_preg().toString());
                            // The total-pregnancies field is locked only when it holds a non-blank
                            // value.
                            if(Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("")){
                                edtPg2TotPastPreg.setEnabled(true);
                            }else{
                                edtPg2TotPastPreg.setText(Utility.checkEdtData(taskList.get(i).getTot_no_preg()));
                                edtPg2TotPastPreg.setEnabled(false);
                            }

                            System.out.println("TOTpreg = "+Utility.checkEdtData(taskList.get(i).getTot_no_preg()));
                            // A total of "1" shows only the last-pregnancy block. A blank total
                            // hides it, because this else hides the block and the check below
                            // skips it. Any other non-blank total, for example "2", shows both the
                            // last and the last-but-one blocks through the branch further down.
                            if(Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("1")){
                                System.out.println("iffffff");
                                llPg2LastPreg.setVisibility(View.VISIBLE);
                                String strLastPreg = taskList.get(i).getLst_preg();
                                System.out.println("strLastPreg = "+strLastPreg);
                                // A blank last-pregnancy value leaves every box open. A stored
                                // value is applied by displayLastPreg, and then every box is
                                // locked.
                                if(strLastPreg.equalsIgnoreCase("")){
                                    chkPg2LastPreg1.setEnabled(true);
                                    chkPg2LastPreg2.setEnabled(true);
                                    chkPg2LastPreg3.setEnabled(true);
                                    chkPg2LastPreg4.setEnabled(true);
                                    chkPg2LastPreg5.setEnabled(true);
                                    chkPg2LastPreg6.setEnabled(true);
                                    chkPg2LastPreg7.setEnabled(true);
                                    chkPg2LastPreg8.setEnabled(true);
                                    chkPg2LastPreg9.setEnabled(true);
                                    chkPg2LastPreg10.setEnabled(true);
                                    chkPg2LastPreg11.setEnabled(true);
                                    chkPg2LastPreg12.setEnabled(true);
                                    chkPg2LastPregOther.setEnabled(true);
                                    chkPg2LastPregNone.setEnabled(true);
                                    edtPg2LastPregOther.setEnabled(true);
                                }else{
                                    displayLastPreg(strLastPreg);
                                    chkPg2LastPreg1.setEnabled(false);
                                    chkPg2LastPreg2.setEnabled(false);
                                    chkPg2LastPreg3.setEnabled(false);
                                    chkPg2LastPreg4.setEnabled(false);
                                    chkPg2LastPreg5.setEnabled(false);
                                    chkPg2LastPreg6.setEnabled(false);
                                    chkPg2LastPreg7.setEnabled(false);
                                    chkPg2LastPreg8.setEnabled(false);
                                    chkPg2LastPreg9.setEnabled(false);
                                    chkPg2LastPreg10.setEnabled(false);
                                    chkPg2LastPreg11.setEnabled(false);
                                    chkPg2LastPreg12.setEnabled(false);
                                    chkPg2LastPregOther.setEnabled(false);
                                    chkPg2LastPregNone.setEnabled(false);
                                    edtPg2LastPregOther.setEnabled(false);
                                }
                                // A "Z" anywhere in the stored code string marks the Other choice.
                                // This check runs whether the boxes are locked or not, so the
                                // stored Other text is always shown when "Z" is present.
                                if (strLastPreg.contains("Z")) {
                                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastPregOther.setText(Utility.checkEdtData(taskList.get(i).getLst_preg_oth()));
                                }
                                String strOutComePreg = "";
                                // Outcome codes 1, 2 and 3 map to Live Birth, Still Birth and
                                // Abortion. Any other code becomes "Select", which leaves the
                                // spinner open.
                                if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                    strOutComePreg = "Live Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                    strOutComePreg = "Still Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                    strOutComePreg = "Abortion";
                                } else {
                                    strOutComePreg = "Select";
                                }
                                if (strOutComePreg.equalsIgnoreCase("") || strOutComePreg.equalsIgnoreCase("Select")) {
                                    spnPg2LastOutComPreg.setEnabled(true);
                                } else {
                                    spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strOutComePreg));
                                    spnPg2LastOutComPreg.setEnabled(false);
                                }
                            }else{
                                System.out.println("elseeeeee");
                                llPg2LastPreg.setVisibility(View.GONE);
                            }

                            // This branch handles any non-blank total other than "1". It repeats
                            // the last-pregnancy handling and adds the last-but-one pregnancy, so
                            // changes to the last-pregnancy logic need to be made in both places.
                            if(Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("")||Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("1")){}else{
                                llPg2LastPreg.setVisibility(View.VISIBLE);
                                String strLastPreg = taskList.get(i).getLst_preg();
                                if(strLastPreg.equalsIgnoreCase("")){
                                    chkPg2LastPreg1.setEnabled(true);
                                    chkPg2LastPreg2.setEnabled(true);
                                    chkPg2LastPreg3.setEnabled(true);
                                    chkPg2LastPreg4.setEnabled(true);
                                    chkPg2LastPreg5.setEnabled(true);
                                    chkPg2LastPreg6.setEnabled(true);
                                    chkPg2LastPreg7.setEnabled(true);
                                    chkPg2LastPreg8.setEnabled(true);
                                    chkPg2LastPreg9.setEnabled(true);
                                    chkPg2LastPreg10.setEnabled(true);
                                    chkPg2LastPreg11.setEnabled(true);
                                    chkPg2LastPreg12.setEnabled(true);
                                    chkPg2LastPregOther.setEnabled(true);
                                    chkPg2LastPregNone.setEnabled(true);
                                    edtPg2LastPregOther.setEnabled(true);
                                }else{
                                    displayLastPreg(strLastPreg);
                                    chkPg2LastPreg1.setEnabled(false);
                                    chkPg2LastPreg2.setEnabled(false);
                                    chkPg2LastPreg3.setEnabled(false);
                                    chkPg2LastPreg4.setEnabled(false);
                                    chkPg2LastPreg5.setEnabled(false);
                                    chkPg2LastPreg6.setEnabled(false);
                                    chkPg2LastPreg7.setEnabled(false);
                                    chkPg2LastPreg8.setEnabled(false);
                                    chkPg2LastPreg9.setEnabled(false);
                                    chkPg2LastPreg10.setEnabled(false);
                                    chkPg2LastPreg11.setEnabled(false);
                                    chkPg2LastPreg12.setEnabled(false);
                                    chkPg2LastPregOther.setEnabled(false);
                                    chkPg2LastPregNone.setEnabled(false);
                                    edtPg2LastPregOther.setEnabled(false);
                                }
                                if (strLastPreg.contains("Z")) {
                                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastPregOther.setText(Utility.checkEdtData(taskList.get(i).getLst_preg_oth()));
                                }
                                String strOutComePreg = "";
                                if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                    strOutComePreg = "Live Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                    strOutComePreg = "Still Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                    strOutComePreg = "Abortion";
                                } else {
                                    strOutComePreg = "Select";
                                }
                                if (strOutComePreg.equalsIgnoreCase("") || strOutComePreg.equalsIgnoreCase("Select")) {
                                    spnPg2LastOutComPreg.setEnabled(true);
                                } else {
                                    spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strOutComePreg));
                                    spnPg2LastOutComPreg.setEnabled(false);
                                }
                                // The last-but-one pregnancy follows the same rules as the last
                                // one: blank means open, a stored value means applied and locked,
                                // and "Z" means the Other text is shown.
                                String strLastLastPreg = taskList.get(i).getLst_lst_preg();
                                if(strLastLastPreg.equalsIgnoreCase("")){
                                    chkPg2LastLastPreg1.setEnabled(true);
                                    chkPg2LastLastPreg2.setEnabled(true);
                                    chkPg2LastLastPreg3.setEnabled(true);
                                    chkPg2LastLastPreg4.setEnabled(true);
                                    chkPg2LastLastPreg5.setEnabled(true);
                                    chkPg2LastLastPreg6.setEnabled(true);
                                    chkPg2LastLastPreg7.setEnabled(true);
                                    chkPg2LastLastPreg8.setEnabled(true);
                                    chkPg2LastLastPreg9.setEnabled(true);
                                    chkPg2LastLastPreg10.setEnabled(true);
                                    chkPg2LastLastPreg11.setEnabled(true);
                                    chkPg2LastLastPreg12.setEnabled(true);
                                    chkPg2LastLastPregOther.setEnabled(true);
                                    chkPg2LastLastPregNone.setEnabled(true);
                                    edtPg2LastLastPregOther.setEnabled(true);
                                }else{
                                    displayLastLastPreg(strLastLastPreg);
                                    chkPg2LastLastPreg1.setEnabled(false);
                                    chkPg2LastLastPreg2.setEnabled(false);
                                    chkPg2LastLastPreg3.setEnabled(false);
                                    chkPg2LastLastPreg4.setEnabled(false);
                                    chkPg2LastLastPreg5.setEnabled(false);
                                    chkPg2LastLastPreg6.setEnabled(false);
                                    chkPg2LastLastPreg7.setEnabled(false);
                                    chkPg2LastLastPreg8.setEnabled(false);
                                    chkPg2LastLastPreg9.setEnabled(false);
                                    chkPg2LastLastPreg10.setEnabled(false);
                                    chkPg2LastLastPreg11.setEnabled(false);
                                    chkPg2LastLastPreg12.setEnabled(false);
                                    chkPg2LastLastPregOther.setEnabled(false);
                                    chkPg2LastLastPregNone.setEnabled(false);
                                    edtPg2LastLastPregOther.setEnabled(false);
                                }
                                if (strLastLastPreg.contains("Z")) {
                                    edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastLastPregOther.setText(taskList.get(i).getLst_to_lst_preg_oth());
                                }
                                String strlast_last_preg_outcm = "";
                                // The same outcome codes apply here: 1, 2 and 3 map to the three
                                // outcomes, and anything else leaves the spinner open.
                                if (taskList.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("1")) {
                                    strlast_last_preg_outcm = "Live Birth";
                                } else if (taskList.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("2")) {
                                    strlast_last_preg_outcm = "Still Birth";
                                } else if (taskList.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("3")) {
                                    strlast_last_preg_outcm = "Abortion";
                                } else {
                                    strlast_last_preg_outcm = "Select";
                                }
                                System.out.println("lst_to_lst_preg_outcm = "+strlast_last_preg_outcm);
                                if (strlast_last_preg_outcm.equalsIgnoreCase("") || strlast_last_preg_outcm.equalsIgnoreCase("Select")) {
                                    spnPg2LastLastOutComPreg.setEnabled(true);
                                } else {
                                    spnPg2LastLastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastLastOutComPreg, strlast_last_preg_outcm));
                                    spnPg2LastLastOutComPreg.setEnabled(false);
                                }
                            }

                            System.out.println("faci delv = "+taskList.get(i).getExp_faci_delv()+" , "+taskList.get(i).getPlace_name());
                            // "0", "Select" and "N/A" all mean no expected delivery facility was
                            // saved, so the spinner stays open. Otherwise the stored code is
                            // turned into its label through selectPlaceDelvryName with the "PW2"
                            // key.
                            if(taskList.get(i).getExp_faci_delv().equalsIgnoreCase("0")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("Select")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("N/A")) {
                                spnExpDelvFacility.setEnabled(true);
                            }else{
                             String strPlaceDelv = dataManager.selectPlaceDelvryName("PW2",taskList.get(i).getExp_faci_delv());
                                spnExpDelvFacility.setSelection(Utility.getSpnIndex(spnExpDelvFacility, strPlaceDelv));
                                spnExpDelvFacility.setEnabled(false);
                            }
                            // For these facility codes, and for "Select", the place is free text.
                            // The district, block and place spinner rows are hidden, and the
                            // stored place name is shown locked. Every other code uses the
                            // district, block and place pickers, and the place is looked up by
                            // code.
                            if(taskList.get(i).getExp_faci_delv().equalsIgnoreCase("19")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("21")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("22")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("27")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("Select")){
                                llPg2Dist.setVisibility(View.GONE);
                                llPg2Block.setVisibility(View.GONE);
                                llPg2PlaceNm.setVisibility(View.GONE);
                                llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                                // The text in the display field is cleared here, so no value left
                                // from the picker path remains for this facility type.
                                edtPg2PlaceNm.setText(taskList.get(i).getPlace_name());
                                edtPg2PlaceNm.setEnabled(false);
                                llPg2PlaceNmDisply.setVisibility(View.GONE);
                                edtPg2PlaceNmDisply.setEnabled(true);
                                edtPg2PlaceNmDisply.setText("");
                            }else{
                                llPg2Dist.setVisibility(View.VISIBLE);
                                llPg2Block.setVisibility(View.VISIBLE);
                                llPg2PlaceNm.setVisibility(View.VISIBLE);
                                llPg2PlaceNmDisply.setVisibility(View.VISIBLE);
                                llPg2PlaceNmOth.setVisibility(View.GONE);
                                // On the picker path the free-text place field is cleared, so it
                                // does not carry a name from the free-text path.
                                edtPg2PlaceNm.setText("");
                                edtPg2PlaceNm.setEnabled(true);
                                // A place that is blank or "Select" keeps the place spinner open
                                // with black label text. A saved place locks the spinner and greys
                                // its label.
                                if (taskList.get(i).getPlace_name().equalsIgnoreCase("") || taskList.get(i).getPlace_name().equalsIgnoreCase("Select")){
                                    spnPg2PlaceNm.setEnabled(true);
                                    txtPg2PlaceNm.setTextColor(Color.BLACK);
                                }else{
                                    spnPg2PlaceNm.setEnabled(false);
                                    txtPg2PlaceNm.setTextColor(Color.rgb(212,212,206));
                                }

                                System.out.println("place code = "+taskList.get(i).getPlace_name()+" , "+str_faci_place_code);
                                // On this path the stored place name holds a place code. It is
                                // kept as-is in str_faci_place_code_disply, and the readable name
                                // is looked up by that code together with the facility code.
                                str_faci_place_code_disply = taskList.get(i).getPlace_name();
                                System.out.println("place name = "+dataManager.selectPlaceNamePG2(taskList.get(i).getPlace_name(),taskList.get(i).getExp_faci_delv()));
                                edtPg2PlaceNmDisply.setText(dataManager.selectPlaceNamePG2(taskList.get(i).getPlace_name(),taskList.get(i).getExp_faci_delv()));
                                edtPg2PlaceNmDisply.setEnabled(false);
                            }

                            String strTestVDRL = "";
                            // Only "1" counts as a VDRL/RPR test done. Anything else shows "Not
                            // Done" and leaves the spinner open.
                            if(taskList.get(i).getVdrl_rpr_test().equalsIgnoreCase("1")) {
                                strTestVDRL = "Done";
                            }else {
                                strTestVDRL = "Not Done";
                            }
                            if (strTestVDRL.equalsIgnoreCase("Not Done")) {
                                spnPg2TestVDRL.setEnabled(true);
                            } else {
                                spnPg2TestVDRL.setSelection(Utility.getSpnIndex(spnPg2TestVDRL, strTestVDRL));
                                spnPg2TestVDRL.setEnabled(false);
                            }
                            // The VDRL date and result rows, and the llTestHIV row, are made
                            // visible only when the test is done. Otherwise they keep whatever
                            // visibility they already had.
                            if (taskList.get(i).getVdrl_rpr_test().equalsIgnoreCase("1")) {
                                llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                                llTestHIV.setVisibility(View.VISIBLE);
                                if (taskList.get(i).getVdrl_rpr_test_dt().equalsIgnoreCase("")) {
                                    edtPg2VDRLdtdt.setEnabled(true);
                                } else {
                                    edtPg2VDRLdtdt.setText(Utility.getViewDate(taskList.get(i).getVdrl_rpr_test_dt()));
                                    edtPg2VDRLdtdt.setEnabled(false);
                                }
                                String strTestVdrlreslt = "";
                                // Result "P" maps to Reactive and "N" maps to Non-Reactive. Any
                                // other value keeps the result spinner open.
                                if(taskList.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("P")) {
                                    strTestVdrlreslt = "Reactive";
                                }else if(taskList.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("N")){
                                    strTestVdrlreslt = "Non-Reactive";
                                }else{
                                    strTestVdrlreslt = "Select";
                                }
                                if (strTestVdrlreslt.equalsIgnoreCase("Select")){
                                    spnPg2VDRLreslt.setEnabled(true);
                                } else {
                                    spnPg2VDRLreslt.setSelection(Utility.getSpnIndex(spnPg2VDRLreslt, strTestVdrlreslt));
                                    spnPg2VDRLreslt.setEnabled(false);
                                }
                            }

                            String strTestHIVtst = "";
                            // Only "1" counts as an HIV screening done. Anything else shows "Not
                            // Done" and leaves the spinner open.
                            if(taskList.get(i).getHiv_scrn_test().equalsIgnoreCase("1")) {
                                strTestHIVtst = "Done";
                            }else{
                                strTestHIVtst = "Not Done";
                            }
                            if (strTestHIVtst.equalsIgnoreCase("Not Done")) {
                                spnPg2HIVtst.setEnabled(true);
                            } else {
                                spnPg2HIVtst.setSelection(Utility.getSpnIndex(spnPg2HIVtst, strTestHIVtst));
                                spnPg2HIVtst.setEnabled(false);
                            }
                            // The HIV test date and result rows are shown only when screening is
                            // done. A blank date stays editable.
                            if (taskList.get(i).getHiv_scrn_test().equalsIgnoreCase("1")) {
                                llPg2HIVtestDate.setVisibility(View.VISIBLE);
                                llTestHIVtestRes.setVisibility(View.VISIBLE);
                                if (taskList.get(i).getHiv_scrn_test_dt().equalsIgnoreCase("")) {
                                    edtPg2HIVtstDate.setEnabled(true);
                                } else {
                                    edtPg2HIVtstDate.setText(Utility.getViewDate(taskList.get(i).getHiv_scrn_test_dt()));
                                    edtPg2HIVtstDate.setEnabled(false);
                                }


                                String strTestHIVres = "";
                                // Result "R" maps to the refer-to-ICTC entry and "N" maps to
                                // Non-Reactive. Any other value keeps the result spinner open.
                                if(taskList.get(i).getHiv_scrn_test_res().equalsIgnoreCase("R")) {
                                    strTestHIVres = "Reffer to ICTC";
                                }else if(taskList.get(i).getHiv_scrn_test_res().equalsIgnoreCase("N")){
                                    strTestHIVres = "Non-Reactive";
                                }else{
                                    strTestHIVres = "Select";
                                }
                                if (strTestHIVres.equalsIgnoreCase("Select")) {
                                    spnPg2TestHIVres.setEnabled(true);
                                } else {
                                    spnPg2TestHIVres.setSelection(Utility.getSpnIndex(spnPg2TestHIVres, strTestHIVres));
                                    spnPg2TestHIVres.setEnabled(false);
                                }
                            }

                        }
                    }
                }

            }

            // execute() returns at once. This catch covers only creating and starting the task.
            // Exceptions thrown later in doInBackground or onPostExecute are not caught here.
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // The log records the line of the top stack frame along with the exception and this
            // class's name.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
