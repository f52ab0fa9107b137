package com.garreno.nhmwb.ebms.data.ui.edit;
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
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Second page of the pregnant woman edit form. It fills the page from the stored record and locks
 * any section that already has a value, so only empty parts can still be entered.
 */
public class EditPregnantWomanPg2UI extends Fragment {

    private LinearLayout llPg2Dist, llPg2Block, llPg2PlaceNm, llPg2PlaceNmDisply, llPg2LastPreg,llPg2PlaceNmOth,llPg2VDRLdtdt,llPg2BloodGrp,llPg2HIVtestDate,llTestHIV,llTestHIVtestRes;
    private EditText  edtPg2MsId, edtPg2PwSlNo, edtPg2RegDate, edtPg2LMPdate, edtPg2RegdWithin12Wk, edtPg2FinYear,
            edtPg2EDDdate, edtPg2TotPastPreg, edtPg2LastPregOther, edtPg2LastLastPregOther,
            edtPg2PastIllnessOther, edtPg2PlaceNmDisply,edtPg2PlaceNm, edtPg2VDRLdtdt, edtPg2HIVtstDate;
    private Spinner spnPg2Dist, spnPg2LastOutComPreg, spnPg2LastLastOutComPreg, spnExpDelvFacility,
            spnPg2PlaceNm, spnPg2TestVDRL, spnPg2VDRLreslt, spnPg2HIVtst, spnPg2TestHIVres,spnPg2BloodGrp,spnPg2BloodGrpMthr;
    private TextView txtPg2PlaceNm;
    private CheckBox chkPg2PastIllness1, chkPg2PastIllness2, chkPg2PastIllness3, chkPg2PastIllness4,
            chkPg2PastIllness5, chkPg2PastIllness6, chkPg2PastIllness7, chkPg2PastIllness8, chkPg2PastIllness9,
            chkPg2PastIllnessOther, chkPg2PastIllnessNone,
            chkPg2LastPreg1, chkPg2LastPreg2, chkPg2LastPreg3, chkPg2LastPreg4, chkPg2LastPreg5,
            chkPg2LastPreg6, chkPg2LastPreg7, chkPg2LastPreg8 , chkPg2LastPreg9, chkPg2LastPreg10, chkPg2LastPreg11,
            chkPg2LastPreg12, chkPg2LastPregOther, chkPg2LastPregNone,
            chkPg2LastLastPreg1, chkPg2LastLastPreg2, chkPg2LastLastPreg3, chkPg2LastLastPreg4,
            chkPg2LastLastPreg5, chkPg2LastLastPreg6, chkPg2LastLastPreg7, chkPg2LastLastPreg8, chkPg2LastLastPreg9,
            chkPg2LastLastPreg10, chkPg2LastLastPreg11, chkPg2LastLastPreg12, chkPg2LastLastPregOther, chkPg2LastLastPregNone;

    private LocalDataManager dataManager;
    /**
     * The "old" LMP and EDD fields keep the dates exactly as stored, before any display
     * conversion. str_faci_place_code_disply keeps the stored place code, not its display name.
     */
    private String strPwRegDt,str_old_lmp_date,str_old_edd_date,str_faci_place_code, str_faci_place_code_disply;

    /**
     * Loads the page 2 record for AppContext.MCT_ID and strPwRegDt and fills the views. strPwRegDt
     * must be set before this runs, because the query matches on it.
     */
    private void getPwPg2Data() {
        try {
            System.out.println("getPwPg2Data....." + strPwRegDt);

            // The database read runs on a background thread. All view updates happen in
            // onPostExecute, which runs on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override
                protected List<PWPG2> doInBackground(Void... voids) {

                    List<PWPG2> pWPG2List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Data_edit(AppContext.MCT_ID, strPwRegDt);
                    return pWPG2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2List) {
                    super.onPostExecute(pWPG2List);
                    System.out.println("pg2 size() = " + pWPG2List.size());
                    // If no row matches, nothing is touched and the page keeps whatever its views
                    // already held.
                    if (pWPG2List.size() > 0) {

                        // Every matching row writes to the same views, so when there are several
                        // rows the last one decides what is shown.
                        for (int i = 0; i < pWPG2List.size(); i++) {
                            System.out.println("pg2 VILL = " + pWPG2List.get(i).getVill_code() + " , " + pWPG2List.get(i).getAsha_id() +
                                    " , " + pWPG2List.get(i).getLmp_date()
                            );

                            getVillName(pWPG2List.get(i).getVill_code());
                            getAshaName(pWPG2List.get(i).getAsha_id());
                            edtPg2MsId.setText(pWPG2List.get(i).getMct_id());
                            edtPg2PwSlNo.setText(Utility.checkEdtData(pWPG2List.get(i).getSl_no_rch_reg()));
                            System.out.println("getPreg_reg_date = " + pWPG2List.get(i).getPreg_reg_date());
                            System.out.println("POS = " + String.valueOf(pWPG2List.get(i).getPreg_reg_date().indexOf(45)));
                            // a '-' at index 4 means the stored date is year-first and needs converting for display
                            if (String.valueOf(pWPG2List.get(i).getPreg_reg_date().indexOf(45)).equalsIgnoreCase("4")) {
                                edtPg2RegDate.setText(Utility
                                        .getViewDate(pWPG2List.get(i).getPreg_reg_date()));
                            }
                            else {
                                edtPg2RegDate.setText(pWPG2List.get(i).getPreg_reg_date());
                            }

                            System.out.println("getLmp_date = " + pWPG2List.get(i).getLmp_date());
                            edtPg2LMPdate.setText(Utility
                                    .getViewDate(pWPG2List.get(i).getLmp_date()));
                            // The raw stored LMP goes to getANCData rather than the display text,
                            // so it must be captured before the four calls below.
                            str_old_lmp_date = pWPG2List.get(i).getLmp_date();

                            // ANC visits 1 to 4 are each loaded with the same LMP.
                            getANCData("1",str_old_lmp_date);
                            getANCData("2",str_old_lmp_date);
                            getANCData("3",str_old_lmp_date);
                            getANCData("4",str_old_lmp_date);

                            // "N/A" is passed through checkEdtData before display. Any other year
                            // is shown exactly as stored.
                            if (pWPG2List.get(i).getFin_year().equalsIgnoreCase("N/A")) {
                                edtPg2FinYear.setText(Utility.checkEdtData(pWPG2List.get(i).getFin_year()));
                            } else {
                                edtPg2FinYear.setText(pWPG2List.get(i).getFin_year());
                            }

                            edtPg2EDDdate.setText(Utility
                                    .getViewDate(pWPG2List.get(i).getEdd_date()));
                            str_old_edd_date = pWPG2List.get(i).getEdd_date();

                            // Both dates are read back from the fields just filled, so this must
                            // run after they are set. They are then parsed as "dd-MM-yyyy".
                            String strPwRegDate = edtPg2RegDate.getText().toString();
                            String strLMPdate = edtPg2LMPdate.getText().toString();
                            Integer days_edit = 0;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            // If either field is empty or in another format, parsing fails,
                            // days_edit stays 0 and the field below shows "Yes".
                            try {
                                days_edit = Utility.getDaysBetween(sdf.parse(strPwRegDate), sdf.parse(strLMPdate));
                                System.out.println("days_edit = " + days_edit);
                            } catch (Exception e) {
                                System.out.println("here " + e.getLocalizedMessage());
                            }
                            // 84 days is 12 weeks times 7. A gap of 84 shows "Yes" and a gap of 85
                            // shows "No".
                            if (days_edit <= 84) {
                                edtPg2RegdWithin12Wk.setText("Yes");
                            } else {
                                edtPg2RegdWithin12Wk.setText("No");
                            }

                           // A blood_grp of "0" or "N/A" means nothing was recorded. In that case
                           // both blood group spinners and llPg2BloodGrp are left as they were.
                           if (!(pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("0") || pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("N/A"))) {
                                String strBloodGroup = "";
                                // Code 1 shows "Done" and code 2 shows "Not Done". Any other code
                                // falls back to "Select". These labels are looked up by text
                                // through getSpnIndex, so they must match the spinner entries.
                                if (pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("1")) {
                                    strBloodGroup = "Done";
                                } else if (pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("2")) {
                                    strBloodGroup = "Not Done";
                                } else {
                                    strBloodGroup = "Select";
                                }

                                spnPg2BloodGrpMthr.setSelection(Utility.getSpnIndex(spnPg2BloodGrpMthr, strBloodGroup));
                                System.out.println("getBlood_grp_method = " + pWPG2List.get(i).getBlood_grp_mthr());

                                // The group row is shown only for a real code. "0" or "N/A" hides
                                // it.
                                if (!(pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("0")) && !pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("N/A")) {
                                    llPg2BloodGrp.setVisibility(View.VISIBLE);

                                    String strBloodGroup1 = "";
                                    // Codes 1 to 8 map to the eight group labels in this order,
                                    // and anything else maps to "Select". The labels must stay in
                                    // step with the spinner entries.
                                    if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("1")) {
                                        strBloodGroup1 = "A+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("2")) {
                                        strBloodGroup1 = "B+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("3")) {
                                        strBloodGroup1 = "AB+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("4")) {
                                        strBloodGroup1 = "O+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("5")) {
                                        strBloodGroup1 = "A-ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("6")) {
                                        strBloodGroup1 = "B-ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("7")) {
                                        strBloodGroup1 = "AB-ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("8")) {
                                        strBloodGroup1 = "O-ve";
                                    } else {
                                        strBloodGroup1 = "Select";
                                    }

                                    spnPg2BloodGrp.setSelection(Utility.getSpnIndex(spnPg2BloodGrp, strBloodGroup1));
                                }else {
                                    llPg2BloodGrp.setVisibility(View.GONE);
                                }
                            }

                            String strPastill = pWPG2List.get(i).getPast_ill();
                            System.out.println("strPastill = " + strPastill);
                            // Empty or "N/A" skips ticking boxes and leaves the Other text box as
                            // it was.
                            if (!(strPastill.equalsIgnoreCase("") || strPastill.equalsIgnoreCase("N/A"))) {
                                displayPastIllness(strPastill);
                                // This check depends on displayPastIllness having ticked the boxes
                                // just above, so the order must stay.
                                if (chkPg2PastIllnessOther.isChecked()) {
                                    edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                                    edtPg2PastIllnessOther.setText(pWPG2List.get(i).getOther_ill());
                                } else {
                                    edtPg2PastIllnessOther.setVisibility(View.GONE);
                                    edtPg2PastIllnessOther.setText("");
                                }
                            }
                            // The past illness section is locked on this page whether or not
                            // anything was recorded.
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


                            System.out.println("total preg = " + pWPG2List.get(i).getTot_no_preg().toString());
                            if (!Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("")) {
                                edtPg2TotPastPreg.setText(Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()));
                            }
                            edtPg2TotPastPreg.setEnabled(false);

                            System.out.println("TOTpreg = " + Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()));
                            // With exactly one past pregnancy, only the last pregnancy section
                            // applies. It is filled and locked.
                            if (Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("1")) {
                                System.out.println("iffffff");
                                llPg2LastPreg.setVisibility(View.VISIBLE);

                                String strLastPreg = pWPG2List.get(i).getLst_preg();
                                System.out.println("strLastPreg = " + strLastPreg);
                                // An empty stored value leaves every box unticked, but the boxes
                                // are still locked below.
                                if (!strLastPreg.equalsIgnoreCase("")) {
                                    displayLastPreg(strLastPreg);
                                }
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
                                // A "Z" in the stored value marks the Other option, so the Other
                                // text box is shown with its saved text.
                                if (strLastPreg.contains("Z")) {
                                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastPregOther.setText(Utility.checkEdtData(pWPG2List.get(i).getLst_preg_oth()));
                                }

                                // Outcome codes: 1 is Live Birth, 2 is Still Birth and 3 is
                                // Abortion. Anything else maps to "Select".
                                String strLastOutComPreg = "";
                                if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                    strLastOutComPreg = "Live Birth";
                                } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                    strLastOutComPreg = "Still Birth";
                                } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                    strLastOutComPreg = "Abortion";
                                } else {
                                    strLastOutComPreg = "Select";
                                }

                                if (!strLastOutComPreg.equalsIgnoreCase("") || !strLastOutComPreg.equalsIgnoreCase("Select")) {
                                    spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strLastOutComPreg));
                                    spnPg2LastOutComPreg.setEnabled(false);
                                }
                            } else {
                                System.out.println("elseeeeee");
                                // Any total other than "1", including empty, hides the section
                                // here. The block below may show it again.
                                llPg2LastPreg.setVisibility(View.GONE);
                            }

                            // Any non-empty total other than "1", "0" included, fills both the
                            // last and the last-but-one pregnancy sections. An empty total leaves
                            // the section hidden.
                            if (!Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("")) {
                                if (!Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("1")) {
                                    llPg2LastPreg.setVisibility(View.VISIBLE);

                                    String strLastPreg = pWPG2List.get(i).getLst_preg();

                                    // An empty stored value means the section was never filled, so
                                    // it stays editable. A filled one is ticked and locked.
                                    if (strLastPreg.equalsIgnoreCase("")) {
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
                                    } else {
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
                                        edtPg2LastPregOther.setText(Utility.checkEdtData(pWPG2List.get(i).getLst_preg_oth()));
                                    }

                                    String strLastOutComPreg = "";
                                    if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                        strLastOutComPreg = "Live Birth";
                                    } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                        strLastOutComPreg = "Still Birth";
                                    } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                        strLastOutComPreg = "Abortion";
                                    } else {
                                        strLastOutComPreg = "Select";
                                    }

                                    // The spinner is locked only when the stored outcome maps to a
                                    // real label. An unknown or missing code leaves it open for
                                    // entry.
                                    if (!(strLastOutComPreg.equalsIgnoreCase("") || strLastOutComPreg.equalsIgnoreCase("Select"))) {
                                        spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strLastOutComPreg));
                                        spnPg2LastOutComPreg.setEnabled(false);
                                    } else {
                                        spnPg2LastOutComPreg.setEnabled(true);
                                    }

                                    // The last-but-one pregnancy follows the same rules: empty
                                    // means editable, filled means ticked and locked, and "Z"
                                    // shows the Other text.
                                    String strLastLastPreg = pWPG2List.get(i).getLst_lst_preg();
                                    if (strLastLastPreg.equalsIgnoreCase("")) {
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
                                    } else {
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
                                        edtPg2LastLastPregOther.setText(pWPG2List.get(i).getLst_to_lst_preg_oth());
                                    }

                                    String strLastLastOutComPreg = "";
                                    if (pWPG2List.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("1")) {
                                        strLastLastOutComPreg = "Live Birth";
                                    } else if (pWPG2List.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("2")) {
                                        strLastLastOutComPreg = "Still Birth";
                                    } else if (pWPG2List.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("3")) {
                                        strLastLastOutComPreg = "Abortion";
                                    } else {
                                        strLastLastOutComPreg = "Select";
                                    }
                                    System.out.println("lst_to_lst_preg_outcm = " + strLastLastOutComPreg);
                                    // As with the last pregnancy, an unrecognised outcome code
                                    // leaves this spinner editable.
                                    if (!(strLastLastOutComPreg.equalsIgnoreCase("") || strLastLastOutComPreg.equalsIgnoreCase("Select"))) {
                                        spnPg2LastLastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastLastOutComPreg, strLastLastOutComPreg));
                                        spnPg2LastLastOutComPreg.setEnabled(false);
                                    }else {
                                        spnPg2LastLastOutComPreg.setEnabled(true);
                                    }
                                }
                            }

                            System.out.println("faci delv = " +pWPG2List.get(i).getExp_faci_delv() + " , "  + pWPG2List.get(i).getPlace_name());
                            // "0", "Select" and "N/A" mean no facility was chosen, so the spinner
                            // keeps its current position. It is always locked either way.
                            if (!(pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("0")) &&
                                    !pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("Select")
                                    && !pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("N/A")) {
                                spnExpDelvFacility.setSelection(Utility.getSpnIndex(spnExpDelvFacility,
                                        dataManager.selectPlaceDelvryName("PW2", pWPG2List.get(i).getExp_faci_delv())));
                            }
                            spnExpDelvFacility.setEnabled(false);

                            // For these facility codes, and for "Select", place_name is shown as
                            // typed text in llPg2PlaceNmOth. The district, block and place pickers
                            // are hidden.
                            if (pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("19") || pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("21") ||
                                    pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("22") || pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("27") ||
                                    pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("Select")) {
                                llPg2Dist.setVisibility(View.GONE);
                                llPg2Block.setVisibility(View.GONE);
                                llPg2PlaceNm.setVisibility(View.GONE);
                                llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                                edtPg2PlaceNm.setText(pWPG2List.get(i).getPlace_name());
                                edtPg2PlaceNm.setEnabled(false);
                                llPg2PlaceNmDisply.setVisibility(View.GONE);
                                // The display field is cleared and hidden here so that no name
                                // from another facility type stays behind.
                                edtPg2PlaceNmDisply.setEnabled(true);
                                edtPg2PlaceNmDisply.setText("");
                            } else if (pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("3")) {

                                // For code 3, place_name holds a code that is turned into a name
                                // for display. The visibility of the other rows is left unchanged.
                                edtPg2PlaceNm.setText(dataManager.selectPlaceNamePG2(pWPG2List.get(i).getPlace_name(), pWPG2List.get(i).getExp_faci_delv()));
                                edtPg2PlaceNm.setEnabled(false);
                                llPg2PlaceNmDisply.setVisibility(View.GONE);
                            } else {
                                // For all other facility codes, the district, block and place
                                // pickers are shown, and the stored place code is shown as its
                                // name in the display field.
                                llPg2Dist.setVisibility(View.VISIBLE);
                                llPg2Block.setVisibility(View.VISIBLE);
                                llPg2PlaceNm.setVisibility(View.VISIBLE);
                                llPg2PlaceNmDisply.setVisibility(View.VISIBLE);
                                llPg2PlaceNmOth.setVisibility(View.GONE);
                                edtPg2PlaceNm.setText("");
                                edtPg2PlaceNm.setEnabled(true);

                                // If a place was already saved, the pickers are locked and the
                                // label is greyed. Otherwise only the place picker is reopened.
                                if (!(pWPG2List.get(i).getPlace_name().equalsIgnoreCase(""))
                                        && !pWPG2List.get(i).getPlace_name().equalsIgnoreCase("Select")) {
                                    spnPg2Dist.setEnabled(false);
                                    spnPg2PlaceNm.setEnabled(false);
                                    txtPg2PlaceNm.setTextColor(Color.rgb(212, 212, 206));
                                } else {
                                    spnPg2PlaceNm.setEnabled(true);
                                    txtPg2PlaceNm.setTextColor(Color.BLACK);
                                }
                                System.out.println("place code = " + pWPG2List.get(i).getPlace_name() + " , " + str_faci_place_code);
                                // The stored code is kept here, separate from the display name,
                                // for later use.
                                str_faci_place_code_disply = pWPG2List.get(i).getPlace_name();
                                System.out.println("place name = " +   dataManager.selectPlaceNamePG2(pWPG2List.get(i).getPlace_name(), pWPG2List.get(i).getExp_faci_delv()) );
                                edtPg2PlaceNmDisply.setText( dataManager.selectPlaceNamePG2(pWPG2List.get(i).getPlace_name(), pWPG2List.get(i).getExp_faci_delv()) );
                                edtPg2PlaceNmDisply.setEnabled(false);
                            }


                            // Only "1" counts as done. Empty, "0" or any other value shows "Not
                            // Done".
                            String strTestVdrl = pWPG2List.get(i).getVdrl_rpr_test().equalsIgnoreCase("1") ? "Done" : "Not Done";
                            spnPg2TestVDRL.setSelection(Utility.getSpnIndex(spnPg2TestVDRL, strTestVdrl));
                            spnPg2TestVDRL.setEnabled(false);

                            // The date, result and HIV rows are shown only when VDRL was done.
                            // Otherwise their visibility is left as it was.
                            if (pWPG2List.get(i).getVdrl_rpr_test().equalsIgnoreCase("1")) {
                                llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                                llTestHIV.setVisibility(View.VISIBLE);

                                edtPg2VDRLdtdt.setText(Utility.getViewDate(pWPG2List.get(i).getVdrl_rpr_test_dt()));
                                edtPg2VDRLdtdt.setEnabled(false);

                                String strVrdlResult = "";
                                // Result codes: "P" is Reactive and "N" is Non-Reactive. Anything
                                // else selects "Select".
                                if (pWPG2List.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("P")) {
                                    strVrdlResult = "Reactive";
                                } else if (pWPG2List.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("N")) {
                                    strVrdlResult = "Non-Reactive";
                                } else {
                                    strVrdlResult = "Select";
                                }

                                spnPg2VDRLreslt.setSelection(Utility.getSpnIndex(spnPg2VDRLreslt, strVrdlResult));
                                spnPg2VDRLreslt.setEnabled(false);
                            }

                            String strHivTest = pWPG2List.get(i).getHiv_scrn_test().equalsIgnoreCase("1") ? "Done" : "Not Done";
                            // The HIV spinner is moved only when the test was done. Otherwise it
                            // keeps its current selection and, unlike the VDRL spinner, is not
                            // locked.
                            if (strHivTest.equalsIgnoreCase("Done")){
                                spnPg2HIVtst.setSelection(Utility.getSpnIndex(spnPg2HIVtst, strHivTest));
                            }

                            if (pWPG2List.get(i).getHiv_scrn_test().equalsIgnoreCase("1")) {
                                llPg2HIVtestDate.setVisibility(View.VISIBLE);
                                llTestHIVtestRes.setVisibility(View.VISIBLE);

                                // An empty stored date leaves the date field as it is, rather than
                                // passing an empty string to getViewDate.
                                if (!pWPG2List.get(i).getHiv_scrn_test_dt().equalsIgnoreCase(""))
                                {
                                    edtPg2HIVtstDate.setText(Utility.getViewDate(pWPG2List.get(i).getHiv_scrn_test_dt()));

                                }

                                String strHivTestResult = "";
                                // Result codes: "R" and "N" map to the labels below, which must
                                // match the spinner text exactly. Any other code leaves the
                                // spinner unchanged.
                                if (pWPG2List.get(i).getHiv_scrn_test_res().equalsIgnoreCase("R")) {
                                    strHivTestResult = "Reffer to ICTC";
                                } else if (pWPG2List.get(i).getHiv_scrn_test_res().equalsIgnoreCase("N")) {
                                    strHivTestResult = "Non-Reactive";
                                } else {
                                    strHivTestResult = "Select";
                                }
                                if (!strHivTestResult.equalsIgnoreCase("Select")){
                                    spnPg2TestHIVres.setSelection(Utility.getSpnIndex(spnPg2TestHIVres, strHivTestResult));

                                }
                            }
                        }
                    }
                }
            }

            // A new task is made for every call, since an AsyncTask can run only once.
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            // The line number logged comes from the top stack frame of the exception.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

}
