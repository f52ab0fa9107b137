package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment for ANC visit entry. The mother name, registration date, LMP and EDD boxes come in four
 * sets, one per visit, and are filled with the same values.
 */
public class PregnantWomanANCUI extends Fragment {
    private Context context;
    private EditText edtPwAncEDDdate1, edtPwAncEDDdate2, edtPwAncEDDdate3, edtPwAncEDDdate4;
    private EditText edtPwAncLMPdate1, edtPwAncLMPdate2, edtPwAncLMPdate3, edtPwAncLMPdate4;
    private EditText edtPwAncMothrName1, edtPwAncMothrName2, edtPwAncMothrName3, edtPwAncMothrName4;
    private EditText edtPwAncRegDate1, edtPwAncRegDate2, edtPwAncRegDate3, edtPwAncRegDate4;
    private Spinner spnPwAncTDdose2;


    /**
     * strLMP holds the LMP shown to the user. getLMPfromPg2 sets it, and checkPreviousANC reads it
     * inside its background task.
     */
    private String strLMP = "", strUserId;

    /**
     * Keeps the first column of the last row of mst_user_id. If the table is empty, or any error
     * occurs, strUserId keeps its previous value, which starts as null.
     */
    private void getUserId() {
        try {
            UserDataHelper dbPwUh = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            Cursor res = dbPwUh.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + res.getCount());
            if (res.getCount() > 0) {
                if (res.moveToFirst()) {
                    do {
                        String user_id = res.getString(0);
                        System.out.println("user_id..." + user_id);
                        strUserId = res.getString(0);
                    } while (res.moveToNext());
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Picks the TD dose choices for visit 2 from earlier booster rows for AppContext.MCT_ID.
     */
    private void ttDosePopulateANC2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .ttBosterCheck(AppContext.MCT_ID, "1");

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwAncList) {
                    super.onPostExecute(pwAncList);
                    System.out.println("TT check = " + pwAncList.size());
                    // No earlier rows means no dose has been recorded, so TD1 and TDB are offered.
                    if (pwAncList.size() == 0) {
                        String[] array_tt_dose = {"Select", "TD1", "TDB"};
                        ArrayAdapter<String> tt_doseAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, array_tt_dose);
                        tt_doseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnPwAncTDdose2.setAdapter(tt_doseAdapter);
                    } else {
                        // Each row with code 13 or 17 replaces the adapter, so the last matching
                        // row decides. If no row matches, the spinner keeps whatever adapter it
                        // had.
                        for (int i = 0; i < pwAncList.size(); i++) {
                            System.out.println("TT value = " + pwAncList.get(i).getTt_dose());
                            if (pwAncList.get(i).getTt_dose().equalsIgnoreCase("13")) {
                                String[] array_tt_dose = {"Select", "TD2"};
                                ArrayAdapter<String> tt_doseAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, array_tt_dose);
                                tt_doseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnPwAncTDdose2.setAdapter(tt_doseAdapter);
                            } else if (pwAncList.get(i).getTt_dose().equalsIgnoreCase("17")) {
                                String[] array_tt_dose = {"Select"};
                                ArrayAdapter<String> tt_doseAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, array_tt_dose);
                                tt_doseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnPwAncTDdose2.setAdapter(tt_doseAdapter);
                            }
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * str_anc_period is the previous visit number. Saved rows for it (flag "savecon", current LMP)
     * must exist before the next visit's LMP check runs. For example, "1" leads to
     * lmpDateCheckingANC2. Periods other than 1 to 3 pass the check but trigger nothing.
     */
    private void checkPreviousANC(String str_anc_period) {
        try {
            System.out.println("CheckPrevious = " + strLMP);
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // strLMP is read when the task runs, not when this method is called.
                    // getLMPfromPg2 must have set it first.
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .tableBlnkCheck(AppContext.MCT_ID, str_anc_period, Utility.getSavedDate(strLMP), "savecon");

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwAncList) {
                    super.onPostExecute(pwAncList);
                    System.out.println("prev tbl blank check = " + pwAncList.size());
                    if (pwAncList.size() == 0) {
                        showToast("Please Enter ANC" + str_anc_period + " visit details first!");
                    } else {
                        if (str_anc_period.equalsIgnoreCase("1")) {
                            lmpDateCheckingANC2();
                        } else if (str_anc_period.equalsIgnoreCase("2")) {
                            lmpDateCheckingANC3();
                        } else if (str_anc_period.equalsIgnoreCase("3")) {
                            lmpDateCheckingANC4();
                        }

                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Fills all four visit forms from every pg2 row for AppContext.MCT_ID. The mother name comes
     * from the last row. Each date box shows the latest of that date across all rows.
     */
    private void getPreviousdatafromPg2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pg2List) {
                    super.onPostExecute(pg2List);
                    System.out.println("pg2 size getPreviousdatafromPg2 = " + pg2List.size());
                    if (pg2List.size() > 0) {

                        String strPW_REG_DATE = "";
                        for (int i = 0; i < pg2List.size(); i++) {
                            strPW_REG_DATE += pg2List.get(i).getPreg_reg_date() + ",";
                            edtPwAncMothrName1.setText(pg2List.get(i).getMother_name());
                            edtPwAncMothrName2.setText(pg2List.get(i).getMother_name());
                            edtPwAncMothrName3.setText(pg2List.get(i).getMother_name());
                            edtPwAncMothrName4.setText(pg2List.get(i).getMother_name());
                        }
                        // Drops the trailing comma left by the loop. For example, "d1,d2," becomes
                        // "d1,d2", which is then passed to Utility.getMaxdate.
                        strPW_REG_DATE = strPW_REG_DATE.substring(0, strPW_REG_DATE.length() - 1);
                        System.out.println("max_date = " + Utility.getMaxdate(strPW_REG_DATE));

                        edtPwAncRegDate1.setText(Utility.getViewDate(Utility.getMaxdate(strPW_REG_DATE)));
                        edtPwAncRegDate2.setText(Utility.getViewDate(Utility.getMaxdate(strPW_REG_DATE)));
                        edtPwAncRegDate3.setText(Utility.getViewDate(Utility.getMaxdate(strPW_REG_DATE)));
                        edtPwAncRegDate4.setText(Utility.getViewDate(Utility.getMaxdate(strPW_REG_DATE)));

                        // This local variable hides the field strLMP, so the field is left
                        // unchanged here.
                        String strLMP = "";
                        for (int i = 0; i < pg2List.size(); i++) {
                            strLMP += pg2List.get(i).getLmp_date() + ",";
                        }

                        // LMP values of "N/A" are removed before the trailing comma is trimmed.
                        // For example, "d1,N/A,d2," becomes "d1,d2," and then "d1,d2".
                        // Registration dates are not filtered this way.
                        if (strLMP.contains("N/A,")) {
                            strLMP = strLMP.replace("N/A,", "");
                        }

                        strLMP = strLMP.substring(0, strLMP.length() - 1);

                        System.out.println("max LMP date = " + Utility.getViewDate(Utility.getMaxdate(strLMP)));
                        edtPwAncLMPdate1.setText(Utility.getViewDate(Utility.getMaxdate(strLMP)));
                        edtPwAncLMPdate2.setText(Utility.getViewDate(Utility.getMaxdate(strLMP)));
                        edtPwAncLMPdate3.setText(Utility.getViewDate(Utility.getMaxdate(strLMP)));
                        edtPwAncLMPdate4.setText(Utility.getViewDate(Utility.getMaxdate(strLMP)));

                        String strEDDdate = "";
                        for (int i = 0; i < pg2List.size(); i++) {
                            strEDDdate += pg2List.get(i).getEdd_date() + ",";
                        }
                        if (strEDDdate.contains("N/A,")) {
                            strEDDdate = strEDDdate.replace("N/A,", "");
                        }
                        strEDDdate = strEDDdate.substring(0, strEDDdate.length() - 1);
                        System.out.println("EDD DT = " + Utility.getViewDate(Utility.getMaxdate(strEDDdate)));

                        edtPwAncEDDdate1.setText(Utility.getViewDate(Utility.getMaxdate(strEDDdate)));
                        edtPwAncEDDdate2.setText(Utility.getViewDate(Utility.getMaxdate(strEDDdate)));
                        edtPwAncEDDdate3.setText(Utility.getViewDate(Utility.getMaxdate(strEDDdate)));
                        edtPwAncEDDdate4.setText(Utility.getViewDate(Utility.getMaxdate(strEDDdate)));
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Sets the field strLMP to the latest pg2 LMP for AppContext.MCT_ID. getAllANCData is called
     * only when the result is non-empty.
     */
    private void getLMPfromPg2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pg2List) {
                    super.onPostExecute(pg2List);
                    System.out.println("pg2 size() = " + pg2List.size());
                    if (pg2List.size() > 0) {
                        String strLMP_DATE = "";
                        for (int i = 0; i < pg2List.size(); i++) {
                            strLMP_DATE += pg2List.get(i).getLmp_date() + ",";
                        }
                        // Here the trim happens before the N/A removal. Only "N/A" entries
                        // followed by a comma are dropped, so a final "N/A" stays. For example,
                        // "d1,N/A,d2,N/A," becomes "d1,N/A,d2,N/A" and then "d1,d2,N/A".
                        strLMP_DATE = strLMP_DATE.substring(0, strLMP_DATE.length() - 1);
                        if (strLMP_DATE.contains("N/A,")) {
                            strLMP_DATE = strLMP_DATE.replace("N/A,","");
                        }

                        strLMP = Utility.getViewDate(Utility.getMaxdate(strLMP_DATE));
                        if (!strLMP.equalsIgnoreCase("")){
                            getAllANCData();
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
