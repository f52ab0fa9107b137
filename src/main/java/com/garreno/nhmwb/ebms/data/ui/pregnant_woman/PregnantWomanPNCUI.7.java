package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Entry screen for PNC details. Fields ending in M and C form two parallel sets of spinners, date
 * fields and referral inputs, and each set keeps its own selected codes and names.
 */
public class PregnantWomanPNCUI extends Fragment {
    private Spinner spnPncPerdC, spnPncRefFaciC, spnPncPncRefPlacC, spnPncRefFaciM, spnPncPncRefPlacM;
    private EditText edtPncDelvryDateC, edtPncDelvryDateM, edtPncPncRefPlacOtherC, edtPncPncRefPlacOtherM;
    private LinearLayout llPncPncRefPlacC, llPncPncRefPlacOtherC, llPncPncRefPlacM, llPncPncRefPlacOtherM;
    private Context context;
    private String str_pnc_period_code_c, str_ref_faci_code_c, str_ref_place_code_c,
            str_ref_faci_code_m, str_ref_place_code_m, str_pnc_period_name_c,
            str_ref_faci_name_c, str_ref_place_name_c, str_ref_faci_name_m,
            str_ref_place_name_m;
   /**
    * Table rows for displayPncMTable. Row 0 is the header and each later row is one PNC record.
    */
   String[][] arrPncM;
   private LocalDataManager dataManager;

    /**
     * Fills the C PNC-period spinner. Each strInfo row is {display name, code}; only the name is
     * shown, and the code is found again from the name when an item is selected.
     */
    private void addDataToPncPeriodC(final String[][] strInfo) {
        try {
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }
            spnPncPerdC = getView().findViewById(R.id.spnPncPerdC);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPerdC.setAdapter(adapter);
            spnPncPerdC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_pnc_crec = spnPncPerdC.getItemAtPosition(i).toString();
                    // Case-insensitive match on the display name with no break, so if two rows
                    // share a name, the last row's code wins. If nothing matches, the code from an
                    // earlier selection is kept.
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(str_pnc_crec)) {
                            str_pnc_period_code_c = strInfo[j][1];
                            str_pnc_period_name_c = strInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            // Only catches failures while the spinner is being set up. The listener bodies run
            // later, on selection events, outside this try.
            System.out.println("ERROR : " + e.getMessage());
            // Logs the line of the top stack frame only, not the whole trace.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Fills the M referral-facility spinner. Each selection rebuilds the M referral-place spinner
     * and decides whether the place list or the free-text "other" field is shown.
     */
    private void addDataToRefFaciSpnM(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncRefFaciM = getView().findViewById(R.id.spnPncRefFaciM);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncRefFaciM.setAdapter(adapter);

            spnPncRefFaciM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_faci_crec = spnPncRefFaciM.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_faci_crec)) {
                            str_ref_faci_code_m = strFaciInfo[j][1];
                            str_ref_faci_name_m = strFaciInfo[j][0];
                        }
                    }
                    // The place list depends on the chosen facility code, so it is reloaded on
                    // every facility selection.
                    String[][] strInfoPlace = dataManager.selectPlaceNm(str_ref_faci_code_m);
                    // This must run before the branch below. spnPncPncRefPlacM is only assigned
                    // inside addDataToRefPlaceSpnM, and the else branch calls setSelection on it.
                    addDataToRefPlaceSpnM(strInfoPlace);
                    System.out.println("Referral Place Name = " + strInfoPlace.length + "   CODE = " + str_ref_faci_code_m);
                    // Codes "5", "2", "1" and the "Select" placeholder use the place list. Any
                    // other code switches to the free-text field.
                    if (str_ref_faci_code_m.equalsIgnoreCase("5") ||
                            str_ref_faci_code_m.equalsIgnoreCase("2") ||
                            str_ref_faci_code_m.equalsIgnoreCase("1") ||
                            str_ref_faci_code_m.equalsIgnoreCase("Select")) {
                        llPncPncRefPlacM.setVisibility(View.VISIBLE);
                        llPncPncRefPlacOtherM.setVisibility(View.GONE);
                        // Clears the other-place text so a stale value is not kept while the list
                        // is in use.
                        edtPncPncRefPlacOtherM.setText("");
                    } else {
                        llPncPncRefPlacM.setVisibility(View.GONE);
                        // Resets the place list to its first entry so that only the free-text
                        // field carries a value.
                        spnPncPncRefPlacM.setSelection(0);
                        llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Fills the M referral-place spinner from {name, code} rows. A new adapter and listener
     * replace the old ones each time the facility changes.
     */
    private void addDataToRefPlaceSpnM(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncPncRefPlacM = getView().findViewById(R.id.spnPncPncRefPlacM);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPncRefPlacM.setAdapter(adapter);

            spnPncPncRefPlacM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_place_crec = spnPncPncRefPlacM.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_place_crec)) {
                            str_ref_place_code_m = strFaciInfo[j][1];
                            str_ref_place_name_m = strFaciInfo[j][0];
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Same as addDataToRefFaciSpnM, but for the C set of fields and codes.
     */
    private void addDataToRefFaciSpnC(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncRefFaciC = getView().findViewById(R.id.spnPncRefFaciC);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncRefFaciC.setAdapter(adapter);
            spnPncRefFaciC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_faci_crec = spnPncRefFaciC.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_faci_crec)) {
                            str_ref_faci_code_c = strFaciInfo[j][1];
                            str_ref_faci_name_c = strFaciInfo[j][0];
                        }
                    }
                    String[][] strInfoPlace = dataManager.selectPlaceNm(str_ref_faci_code_c);
                    // Must run before the branch below, for the same reason as in the M version:
                    // spnPncPncRefPlacC is assigned here.
                    addDataToRefPlaceSpnC(strInfoPlace);
                    System.out.println("Referral Place Name = " + strInfoPlace.length + "   CODE = " + str_ref_faci_code_c);
                    if (str_ref_faci_code_c.equalsIgnoreCase("5") ||
                            str_ref_faci_code_c.equalsIgnoreCase("2") ||
                            str_ref_faci_code_c.equalsIgnoreCase("1") ||
                            str_ref_faci_code_c.equalsIgnoreCase("Select")) {
                        llPncPncRefPlacC.setVisibility(View.VISIBLE);
                        llPncPncRefPlacOtherC.setVisibility(View.GONE);
                        edtPncPncRefPlacOtherC.setText("");
                    } else {
                        llPncPncRefPlacC.setVisibility(View.GONE);
                        spnPncPncRefPlacC.setSelection(0);
                        llPncPncRefPlacOtherC.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Fills the C referral-place spinner from {name, code} rows and records the selected code and
     * name.
     */
    private void addDataToRefPlaceSpnC(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncPncRefPlacC = getView().findViewById(R.id.spnPncPncRefPlacC);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPncRefPlacC.setAdapter(adapter);

            spnPncPncRefPlacC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_place_crec = spnPncPncRefPlacC.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_place_crec)) {
                            str_ref_place_code_c = strFaciInfo[j][1];
                            str_ref_place_name_c = strFaciInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Loads this MCT_ID's delivery records off the main thread and uses the latest delivery date
     * to fill both date fields. It then loads the data tied to that date.
     */
    private void getDeliveryDate() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    // Runs on a background thread, since Room database queries are not allowed on
                    // the main thread.
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("Delivery size() = " + tasks.size());
                    // With no delivery rows nothing is filled, and neither follow-up load runs.
                    if (tasks.size() > 0) {
                        String strDelvDateAraray = "";
                        // Joins the dates with commas. For example, three rows give "a,b,c,".
                        for (int i = 0; i < tasks.size(); i++) {
                            strDelvDateAraray += tasks.get(i).getDelv_dt() + ",";
                        }
                        // Drops the trailing comma, so "a,b,c," becomes "a,b,c". This is only
                        // reached with at least one row, so the string is never empty here.
                        strDelvDateAraray = strDelvDateAraray.substring(0, strDelvDateAraray.length() - 1);
                        // Picks the latest of the joined dates. The raw form is passed on to the
                        // queries, and only the text fields get the view format.
                        String strDelvDate = Utility.getMaxdate(strDelvDateAraray);
                        edtPncDelvryDateM.setText(Utility.getViewDate(strDelvDate));
                        edtPncDelvryDateC.setText(Utility.getViewDate(strDelvDate));
                        getPNCMotherData(strDelvDate);
                        getInfantRegNoPopulate(strDelvDate);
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
     * Loads this MCT_ID's PNC rows for the given delivery date and, if there are any, builds and
     * shows the mother table.
     */
    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = " + strDelvDate);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID, strDelvDate);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> taskslist) {
                    super.onPostExecute(taskslist);
                    System.out.println("pWPNC size() = " + taskslist.size());
                    // getDataFromPrevPage runs whether or not there are rows. Only the table is
                    // skipped when the list is empty.
                    if (taskslist.size() == 0) {
                        getDataFromPrevPage();
                    } else {
                        getDataFromPrevPage();

                        // One extra row for the header. For example, 3 records give a 4 × 4 array,
                        // and data row i reads record i - 1.
                        arrPncM = new String[taskslist.size() + 1][4];
                        arrPncM[0][0] = "PNC Period";
                        arrPncM[0][1] = "PNC Date";
                        arrPncM[0][2] = "Danger Sign";
                        arrPncM[0][3] = "Mother Death";
                        for (int i = 1; i <= taskslist.size(); i++) {
                            System.out.println("getPp_id.... " + taskslist.get(i - 1).getPp_id());
                            String str_pnc_period_name_m = "";
                            // pp_id values "1" to "7" map to the visit labels below. Any other
                            // value leaves the name empty.
                            if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                str_pnc_period_name_m = "1st Day Visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                str_pnc_period_name_m = "3rd Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                str_pnc_period_name_m = "7th Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                str_pnc_period_name_m = "14th Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                str_pnc_period_name_m = "21st Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                str_pnc_period_name_m = "28th Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                str_pnc_period_name_m = "42nd Day visit";
                            }

                            // A record whose pp_id has no label is shown as "Death".
                            if(str_pnc_period_name_m.equalsIgnoreCase(""))
                            {
                                arrPncM[i][0] = "Death";
                            } else {
                                arrPncM[i][0] = str_pnc_period_name_m;
                                
                            }

                            // A pnc_dt whose first dash is at index 4 is converted with
                            // getViewDate. Any other string is shown as stored.
                            if (taskslist.get(i - 1).getPnc_dt().toString().indexOf("-") == 4)
                                arrPncM[i][1] = Utility.getViewDate(taskslist.get(i - 1).getPnc_dt());
                            else
                                arrPncM[i][1] = taskslist.get(i - 1).getPnc_dt();
                            // An mds_id containing "Z" also shows the free-text danger sign,
                            // joined with "-".
                            if (taskslist.get(i - 1).getMds_id().contains("Z")) {
                                arrPncM[i][2] = displayDangerSignM(taskslist.get(i - 1).getMds_id()) + "-" + taskslist.get(i - 1).getPnc_m_dang_sign_oth();
                            } else {
                                arrPncM[i][2] = displayDangerSignM(taskslist.get(i - 1).getMds_id());
                            }

                            String str_pnc_m_death = "";
                            // Only "0" reads as No. Every other value is shown as Yes.
                            if (taskslist.get(i - 1).getPnc_m_death().equalsIgnoreCase("0")) {
                                str_pnc_m_death = "No";
                            } else {
                                str_pnc_m_death = "Yes";
                            }
                            arrPncM[i][3] = str_pnc_m_death;
                        }
                        displayPncMTable(arrPncM);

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
