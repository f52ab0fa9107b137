package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment for editing postnatal care (PNC) data of a mother and her infant, keyed by
 * AppContext.MCT_ID. Spinners choose the PNC period and tables list the saved visits.
 */
public class EditPregnantWomanPNCUI extends Fragment {
    private Context context;


    private Spinner spnPncPerdM,spnPncPerdC;
    private EditText edtPncDelvryDateM,edtPncDelvryDateC;


    private TableLayout tabPncStatsC;

    /**
     * Table data for mother (M) and child (C). Row 0 is the header and columns are period, date,
     * danger sign and death.
     */
    String[][] arrPncM,arrPncC;

    /**
     * Period name/code pairs are set by the spinner listeners. str_dl_date holds the delivery date
     * picked in getDeliveryDate.
     */
    private String str_dl_date, str_pnc_period_name_m, str_pnc_period_code_m,str_pnc_period_name_c, str_pnc_period_code_c, str_mct_ch_id;

    /**
     * strInfo rows are {display name, code}. Column 0 fills the spinner and column 1 is the code
     * passed to the period-wise load.
     */
    private void addDataToPncPeriodM(String [][] strInfo) {

        // The try covers only building the spinner. Exceptions thrown later inside onItemSelected
        // are not caught here.
        try {
            String strPncPeriod[] = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                strPncPeriod[i] = strInfo[i][0];
            }

            // getView() is null before the fragment's view exists, and the resulting exception
            // ends up in the catch below.
            spnPncPerdM = (Spinner) getView().findViewById(R.id.spnPncPerdM);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strPncPeriod);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPerdM.setAdapter(dataAdapter);

            spnPncPerdM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSpinVal = spnPncPerdM.getItemAtPosition(position).toString();
                    // Matches on the display name ignoring case. With duplicate names the last row
                    // wins, and with no match the code keeps its previous value.
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strSpinVal)) {
                            str_pnc_period_code_m = strInfo[i][1];
                            str_pnc_period_name_m = strInfo[i][0];
                        }
                    }
                    // str_dl_date stays null until getDeliveryDate has found at least one
                    // delivery, so a selection before that passes null.
                    getPeriodWiseMotherData(str_pnc_period_code_m, str_dl_date);
                }
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            // Logs the line number of the top stack frame, where the exception was thrown.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same layout as the mother spinner, but a selection loads infant data for str_mct_ch_id
     * instead of by delivery date.
     */
    private void addDataToPncPeriodC(String [][] strInfo) {

        try {
            String strPncPeriod[] = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                strPncPeriod[i] = strInfo[i][0];
            }

            spnPncPerdC = (Spinner) getView().findViewById(R.id.spnPncPerdC);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strPncPeriod);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPerdC.setAdapter(dataAdapter);

            spnPncPerdC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSpinVal = spnPncPerdC.getItemAtPosition(position).toString();
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strSpinVal)) {
                            str_pnc_period_code_c = strInfo[i][1];
                            str_pnc_period_name_c = strInfo[i][0];
                        }
                    }
                    getPeriodWiseInfantData(str_pnc_period_code_c, str_mct_ch_id);
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    private void getDeliveryDate(){

        try{

            // The database query runs in doInBackground, off the main thread. Views are only
            // touched in onPostExecute, which runs on the main thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {


                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {


                    List<PWDelivery> tasksList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("Delivery size() = "+tasks.size());

                    // With no delivery record nothing happens: both date fields stay blank and no
                    // mother or infant data is loaded.
                    if(tasks.size()>0){

                        String strall_date = "";
                        for(int i=0; i<tasks.size(); i++){
                            strall_date += tasks.get(i).getDelv_dt()+",";
                        }
                        // Drops the trailing comma. This is safe because size > 0 guarantees at
                        // least one comma. Two rows d1 and d2 give "d1,d2," and then "d1,d2".
                        strall_date = strall_date.substring(0, strall_date.length()-1);
                        str_dl_date = Utility.getMaxdate(strall_date);
                        edtPncDelvryDateM.setText(Utility.getViewDate(str_dl_date));
                        edtPncDelvryDateC.setText(Utility.getViewDate(str_dl_date));
                        // Both loads start their own background work from here and are not ordered
                        // against each other; each uses the same chosen delivery date.
                        getPNCMotherData(str_dl_date);
                        getInfantRegNoPopulate(str_dl_date);

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    /**
     * Builds the mother PNC table for the given delivery date. Form data from the previous page is
     * restored whether or not records exist.
     */
    private void getPNCMotherData(String strDelvDate){
        System.out.println("getPNCMotherData = "+strDelvDate);
        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {


                @Override
                protected List<PWPNC> doInBackground(Void... voids) {


                    List<PWPNC> tasksList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPNC size() = "+tasks.size());

                    if(tasks.size()==0){

                        getDataFromPrevPage();

                    }else {


                        getDataFromPrevPage();


                        // One extra row because row 0 holds the column headers, so record k lands
                        // in row k+1. For example, 3 PNC records give a 4-by-4 array, and the loop
                        // reads tasks.get(i-1).
                        arrPncM = new String[tasks.size()+1][4];

                        arrPncM[0][0] = "PNC Period";
                        arrPncM[0][1] = "PNC Date";
                        arrPncM[0][2] = "Danger Sign";
                        arrPncM[0][3] = "Mother Death";

                        for (int i=1; i<=tasks.size(); i++) {

                            System.out.println("getPp_id.... "+tasks.get(i-1).getPp_id());
                            String strPncPeriodName = "";
                            // Period codes "1" to "7" map to the visit names below. Any other code
                            // leaves the name empty.
                            if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                strPncPeriodName = "1st Day Visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                strPncPeriodName = "3rd Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                strPncPeriodName = "7th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                strPncPeriodName = "14th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                strPncPeriodName = "21st Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                strPncPeriodName = "28th Day visit";
                            }  else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                strPncPeriodName = "42nd Day visit";
                            }


                            // An unknown period code marks a death record
                            if (strPncPeriodName.equalsIgnoreCase("")) {

                                arrPncM[i][0] = "Death";


                            } else {

                                arrPncM[i][0] = strPncPeriodName;


                            }

                            // A value whose first hyphen is its fifth character, like a four-digit
                            // year followed by '-', is reformatted with getViewDate. Any other
                            // value is shown exactly as stored.
                            if(tasks.get(i-1).getPnc_dt().toString().indexOf("-")==4) {
                                arrPncM[i][1] = Utility.getViewDate(tasks.get(i - 1).getPnc_dt());
                            } else{
                                arrPncM[i][1] = tasks.get(i-1).getPnc_dt();
                            }

                            // The contains check is case-sensitive. When the id string holds "Z",
                            // the free text from getPnc_m_dang_sign_oth is appended after a
                            // hyphen.
                            if(tasks.get(i-1).getMds_id().contains("Z")) {
                                arrPncM[i][2] = displayDangerSignM(tasks.get(i - 1).getMds_id())+"-"+tasks.get(i-1).getPnc_m_dang_sign_oth();
                            }else{
                                arrPncM[i][2] = displayDangerSignM(tasks.get(i - 1).getMds_id());
                            }


                            String strDeathStatus = "";
                            // Only the exact text "0" (ignoring case) reads as "No". Any other
                            // value, including an empty string, shows "Yes".
                            if (tasks.get(i - 1).getPnc_m_death().equalsIgnoreCase("0")) {
                                strDeathStatus = "No";
                            } else {
                                strDeathStatus = "Yes";
                            }

                            arrPncM[i][3] = strDeathStatus;

                        }

                        displayPncMTable(arrPncM);

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    /**
     * Loads infant PNC visits for one child of the current MCT_ID. The table is hidden when there
     * are none.
     */
    private void getPNCChildData(String strchildId) {


        try{

            System.out.println("getPNCChildData......"+strchildId);


            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {



                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {


                    List<PWPNCinfant> tasksList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .findByChildId(AppContext.MCT_ID,strchildId);

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPNCinfant size() = "+tasks.size());

                    getDataFromPrevPage();

                    if(tasks.size()==0){

                        getDataFromPrevPage();

                        // Hides the infant table so no stale or header-only table is shown for a
                        // child without visits.
                        tabPncStatsC.setVisibility(View.GONE);

                    }else {


                        tabPncStatsC.setVisibility(View.VISIBLE);


                        arrPncC = new String[tasks.size()+1][4];

                        arrPncC[0][0] = "PNC Period";
                        arrPncC[0][1] = "PNC Date";
                        arrPncC[0][2] = "Danger Sign";
                        arrPncC[0][3] = "Death";

                        for (int i = 1; i<=tasks.size(); i++) {
                            String strPncPeriodName = "";
                            if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                strPncPeriodName = "1st Day Visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                strPncPeriodName = "3rd Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                strPncPeriodName = "7th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                strPncPeriodName = "14th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                strPncPeriodName = "21st Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                strPncPeriodName = "28th Day visit";
                            }  else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                strPncPeriodName = "42nd Day visit";
                            }


                                // Unlike the mother table, an unrecognised period code is not
                                // turned into "Death" here, so the cell is left as an empty
                                // string.
                                arrPncC[i][0] = strPncPeriodName;
                                System.out.println("view inf DATE ="+tasks.get(i - 1).getPnc_dt());
                            if(tasks.get(i-1).getPnc_dt().toString().indexOf("-")==4) {
                                arrPncC[i][1] = Utility.getViewDate(tasks.get(i - 1).getPnc_dt());
                            } else{
                                arrPncC[i][1] = tasks.get(i-1).getPnc_dt();
                            }
                            // Here too only an uppercase "Z" triggers appending
                            // getInf_dang_sgn_oth after a hyphen.
                            if(tasks.get(i-1).getInf_dang_sgn().contains("Z")) {
                                arrPncC[i][2] = displayDangerSignC(tasks.get(i - 1).getInf_dang_sgn())+"-"+tasks.get(i-1).getInf_dang_sgn_oth();
                            }else{
                                arrPncC[i][2] = displayDangerSignC(tasks.get(i - 1).getInf_dang_sgn());
                            }


                            String strDeathStatus = "";
                            // Same rule as the mother table: anything other than "0" shows as
                            // "Yes".
                            if (tasks.get(i - 1).getInf_dth().equalsIgnoreCase("0")) {
                                strDeathStatus = "No";
                            } else {
                                strDeathStatus = "Yes";
                            }

                            arrPncC[i][3] = strDeathStatus;

                        }

                        displayPncCTable(arrPncC);

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

}
