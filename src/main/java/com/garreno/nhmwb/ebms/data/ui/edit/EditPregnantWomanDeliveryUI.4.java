package com.garreno.nhmwb.ebms.data.ui.edit;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditPregnantWomanDeliveryUI extends Fragment
{
    private CheckBox chkDlCompln1,chkDlCompln2,chkDlCompln3,chkDlCompln4,chkDlCompln5,chkDlCompln6,chkDlCompln7,chkDlCompln8,chkDlComplnNone,chkDlComplnOther;
    private EditText edtDelLastANCDate,edtDlComplnOther;
    private Spinner spnDlLiveBrth,spnDlOutcom,spnDlStillBrth;
    /**
     * booPG2LMPcheck starts true, so the Pg2 check passes in the first-ANC branch unless something
     * clears it.
     */
    boolean booEcVstcheck=false,booPG1check=false,booPG2check=false,booPG2LMPcheck=true,booANCcheck=false;
    /**
     * Empty means no date was found. getAllANCDate treats an empty value as a missing date and
     * does not parse it.
     */
    private String strPwRegPg2="",strPwRegPg1="",strVisitDt="";
    /**
     * Set only by getCheckingDelOutcome: true when delivery rows already exist for the latest ANC
     * date.
     */
    private boolean booInfEntryStatus=false;

    private void motherDeathChecking(final String str_dl_date) {
        try {
            // The task is declared inside the method so it can read str_dl_date; the query runs in
            // doInBackground and the checkbox changes run in onPostExecute on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> appointmentList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .getPrevDataDelivery(AppContext.MCT_ID,str_dl_date);
                    return appointmentList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> spnList) {
                    super.onPostExecute(spnList);
                    System.out.println("motherDeathChecking_size = "+spnList.size());
                    for (int i = 0; i < spnList.size(); i++) {
                        String M_death = spnList.get(i).getDelv_completion_id();
                        System.out.println("M_death = "+M_death);
                        // A completion id containing "G" locks every complication input, including
                        // the free-text field. Each record is handled in turn, and any record
                        // without "G" starts a separate PNC lookup.
                        if (M_death.contains("G")) {
                            chkDlCompln1.setEnabled(false);
                            chkDlCompln2.setEnabled(false);
                            chkDlCompln3.setEnabled(false);
                            chkDlCompln4.setEnabled(false);
                            chkDlCompln5.setEnabled(false);
                            chkDlCompln6.setEnabled(false);
                            chkDlCompln7.setEnabled(false);
                            chkDlCompln8.setEnabled(false);
                            chkDlComplnOther.setEnabled(false);
                            chkDlComplnNone.setEnabled(false);
                            edtDlComplnOther.setEnabled(false);
                        }else{
                            // The "1" is passed unchanged as str_pp_id_m to the PNC lookup for
                            // this MCT_ID and delivery date.
                            getPNCmotherDataChecking("1", str_dl_date);
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            // The outer catch covers only building and starting the task. Exceptions in
            // doInBackground or onPostExecute are not caught here.
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    /*When Mother ID match in PNC table */
    private void getPNCmotherDataChecking(final String str_pp_id_m, final String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> appointmentList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCDao()
                            .tableBlnkCheck(AppContext.MCT_ID, str_pp_id_m, strDelvDate);
                    return appointmentList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> spnList) {
                    super.onPostExecute(spnList);
                    System.out.println("getPNCmotherDataChecking_size = "+spnList.size());
                    // The complication inputs stay editable only when no PNC rows match; one or
                    // more rows locks them all.
                    if (spnList.size()==0){
                        chkDlCompln1.setEnabled(true);
                        chkDlCompln2.setEnabled(true);
                        chkDlCompln3.setEnabled(true);
                        chkDlCompln4.setEnabled(true);
                        chkDlCompln5.setEnabled(true);
                        chkDlCompln6.setEnabled(true);
                        chkDlCompln7.setEnabled(true);
                        chkDlCompln8.setEnabled(true);
                        chkDlComplnOther.setEnabled(true);
                        chkDlComplnNone.setEnabled(true);
                        edtDlComplnOther.setEnabled(true);
                    }else{
                        chkDlCompln1.setEnabled(false);
                        chkDlCompln2.setEnabled(false);
                        chkDlCompln3.setEnabled(false);
                        chkDlCompln4.setEnabled(false);
                        chkDlCompln5.setEnabled(false);
                        chkDlCompln6.setEnabled(false);
                        chkDlCompln7.setEnabled(false);
                        chkDlCompln8.setEnabled(false);
                        chkDlComplnOther.setEnabled(false);
                        chkDlComplnNone.setEnabled(false);
                        edtDlComplnOther.setEnabled(false);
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
     * Looks up delivery rows for this MCT_ID at the given ANC date. The result decides whether the
     * outcome and birth-count spinners can still be edited.
     */
    private void getCheckingDelOutcome(final String strAncDate) {
        try {
            System.out.println("inside getCheckingDelOutcome = "+strAncDate);
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> appointmentList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .getCheckingDelOutcome(AppContext.MCT_ID,strAncDate);
                    return appointmentList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> spnList) {
                    super.onPostExecute(spnList);
                    System.out.println("getCheckingDelOutcome_size = "+spnList.size());

                    //Outcome spinners are locked when delivery data already exists
                    if (spnList.size()==0){
                        booInfEntryStatus=false;
                        spnDlOutcom.setEnabled(true);
                        spnDlLiveBrth.setEnabled(true);
                        spnDlStillBrth.setEnabled(true);
                    }else {
                        booInfEntryStatus=true;
                        spnDlOutcom.setEnabled(false);
                        spnDlLiveBrth.setEnabled(false);
                        spnDlStillBrth.setEnabled(false);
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
     * Both arguments are dd-MM-yyyy strings or empty. An empty str_prev_dt means there is no lower
     * bound for the date checks.
     */
    private void getAllANCDate(final String str_prev_dt, final String str_curr_dt) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> appointmentList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return appointmentList;
                }

                @Override
                protected void onPostExecute(List<PWANC> spnList) {
                    super.onPostExecute(spnList);
                    System.out.println("getAllANCDate_size = "+spnList.size());

                    //If First anc
                    if (spnList.size()==0){
                        try {
                            Date vstDt = null,pg1Dt = null,pg2Dt = null,prev_dt = null,curr_dt = null;
                            // Every stored date string is parsed as dd-MM-yyyy. An empty string
                            // leaves its Date null rather than being parsed.
                            SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
                            System.out.println("strVisitDt = "+strVisitDt);
                            if (!strVisitDt.equalsIgnoreCase("")) {
                                vstDt=sdf.parse(strVisitDt);
                                System.out.println("vstDt = "+vstDt);
                            }
                            System.out.println("strPwRegPg1 = "+strPwRegPg1);
                            if (!strPwRegPg1.equalsIgnoreCase("")) {
                                pg1Dt=sdf.parse(strPwRegPg1);
                                System.out.println("pg1Dt = "+pg1Dt);
                            }
                            System.out.println("strPwRegPg2 = "+strPwRegPg2);
                            if (!strPwRegPg2.equalsIgnoreCase("")) {
                                pg2Dt=sdf.parse(strPwRegPg2);
                                System.out.println("pg2Dt = "+pg2Dt);
                            }
                            System.out.println("str_prev_dt = "+str_prev_dt);
                            if (!str_prev_dt.equalsIgnoreCase("")) {
                                prev_dt=sdf.parse(str_prev_dt);
                                System.out.println("prev_dt = "+prev_dt);
                            }
                            if (!str_curr_dt.equalsIgnoreCase("")) {
                                curr_dt=sdf.parse(str_curr_dt);
                                System.out.println("curr_dt = "+curr_dt);
                            }

                            //If Previous date not exist
                            if (str_prev_dt.equalsIgnoreCase("")){
                                //EC Visit Date Checking
                                if (vstDt==null){
                                    booEcVstcheck=false;
                                }else {
                                    booEcVstcheck=true;
                                }
                                //Pg1 Date Checking
                                if (pg1Dt == null){
                                    booPG1check=false;
                                }else {
                                    booPG1check=true;
                                }
                                //Pg2 Date Checking
                                if (booPG2LMPcheck==false){
                                    booPG2check=false;
                                }else {
                                    booPG2check=true;
                                }
                            }else {
                                //EC Visit Date Checking
                                booEcVstcheck = Utility.getDateExistBetween(prev_dt,curr_dt,vstDt);
                                //Pg1 Date Checking
                                booPG1check = Utility.getDateExistBetween(prev_dt,curr_dt,pg1Dt);
                                //Pg2 Date Checking
                                booPG2check = Utility.getDateExistBetween(prev_dt,curr_dt,pg2Dt);
                            }
                            System.out.println("booANCcheck_if = "+booEcVstcheck+" , "+booPG1check+" , "+booPG2check);

                            //LMP Checking
                            getDataFromPG2();
                            getDeliveryData_del_pnt();

                        }catch (Exception e){}
                    }else {
                        String max_anc_date = "";
                        for (int i = 0; i < spnList.size(); i++){
                            String strAnc_date = spnList.get(i).getAnc_date();
                            max_anc_date += strAnc_date + ",";
                        }
                        // The list is non-empty here, so the joined string ends in exactly one
                        // comma. For example, dates a, b and c become "a,b,c," and then "a,b,c".
                        max_anc_date = max_anc_date.substring(0, max_anc_date.length()-1);
                        System.out.println("max_anc_date = "+Utility.getMaxdate(max_anc_date));
                        String maxdate = Utility.getMaxdate(max_anc_date);
                        // This starts a separate task. booInfEntryStatus and the outcome spinners
                        // change only when that task finishes, not before the code below runs.
                        getCheckingDelOutcome(maxdate);

                        try {
                            // The same dd-MM-yyyy parsing as the first-ANC branch, plus AncDt for
                            // the latest ANC date.
                            Date vstDt = null,pg1Dt = null,pg2Dt = null,AncDt = null,prev_dt = null,curr_dt = null;
                            SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
                            System.out.println("strVisitDt = "+strVisitDt);
                            if (!strVisitDt.equalsIgnoreCase("")) {
                                vstDt=sdf.parse(strVisitDt);
                                System.out.println("vstDt = "+vstDt);
                            }
                            System.out.println("strPwRegPg1 = "+strPwRegPg1);
                            if (!strPwRegPg1.equalsIgnoreCase("")) {
                                pg1Dt=sdf.parse(strPwRegPg1);
                                System.out.println("pg1Dt = "+pg1Dt);
                            }
                            System.out.println("strPwRegPg2 = "+strPwRegPg2);
                            if (!strPwRegPg2.equalsIgnoreCase("")) {
                                pg2Dt=sdf.parse(strPwRegPg2);
                                System.out.println("pg2Dt = "+pg2Dt);
                            }

                            System.out.println("strAncDt_else = "+maxdate);
                            if (!maxdate.equalsIgnoreCase("")) {
                                // The maximum date goes through getViewDate before parsing, just
                                // as the stored page dates do, because sdf only accepts
                                // dd-MM-yyyy.
                                AncDt=sdf.parse(Utility.getViewDate(maxdate));
                                System.out.println("AncDt_else = "+AncDt);
                            }
                            System.out.println("str_prev_dt = "+str_prev_dt);
                            if (!str_prev_dt.equalsIgnoreCase("")) {
                                prev_dt=sdf.parse(str_prev_dt);
                                System.out.println("prev_dt = "+prev_dt);
                            }
                            if (!str_curr_dt.equalsIgnoreCase("")) {
                                curr_dt=sdf.parse(str_curr_dt);
                                System.out.println("curr_dt = "+curr_dt);
                            }

                            //If Previous date not exist
                            if (str_prev_dt.equalsIgnoreCase("")){
                                //EC Visit Date Checking
                                booEcVstcheck=true;
                                //Pg1 Date Checking
                                booPG1check=true;
                                //Pg2 Date Checking
                                booPG2check=true;
                                // With no previous date, all four flags are forced true here,
                                // whether or not the dates were found, unlike the first-ANC
                                // branch.
                                booANCcheck=true;
                            }else {
                                //EC Visit Date Checking
                                booEcVstcheck = Utility.getDateExistBetween(prev_dt,curr_dt,vstDt);
                                //Pg1 Date Checking
                                booPG1check = Utility.getDateExistBetween(prev_dt,curr_dt,pg1Dt);
                                //Pg2 Date Checking
                                booPG2check = Utility.getDateExistBetween(prev_dt,curr_dt,pg2Dt);
                                //Anc Date Checking
                                booANCcheck = Utility.getDateExistBetween(prev_dt,curr_dt,AncDt);
                            }
                            System.out.println("booANCcheck_else = "+booEcVstcheck+" , "+booPG1check+" , "+booPG2check+" , "+booANCcheck);
                            // Only when the latest ANC date falls in the window, or there is no
                            // previous date, is it shown as the last ANC date and used to load
                            // delivery data.
                            if (booANCcheck) {
                                //MaxANC Date
                                edtDelLastANCDate.setText(Utility.getViewDate(Utility.getMaxdate(maxdate)));
                                getDeliveryData(Utility.getMaxdate(maxdate));
                            }else {
                                getDeliveryData_del_pnt();
                            }
                        }catch (Exception e){}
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

    private void getMaxVisitDateFromEC2(){
        try {
            // Unlike the other lookups, this query runs on the calling thread, so strVisitDt is
            // set before the method returns.
            UserDataHelper db = new UserDataHelper(getActivity());
            // Quotes are doubled so the id cannot break out of the SQL literal
            Cursor res = db.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'");
            System.out.println("getDataFromPrevPage Count = " + res.getCount());
            String VisitDt = "";
            // Only data[0][0] is used. It is overwritten on each row and its value appended to
            // VisitDt.
            String[][] data = new String[res.getCount()][4];
            // With no rows, strVisitDt keeps its previous value, and the substring below is never
            // reached on an empty string.
            if (res.getCount() != 0) {
                if (res.moveToFirst()) {
                    do {
                        data[0][0] = res.getString(0);
                        System.out.println("vst_dt = " + data[0][0]);
                        VisitDt += data[0][0] + ",";
                        System.out.println("VisitDt = "+VisitDt);
                    } while (res.moveToNext());
                }
                // The trailing comma is dropped before getMaxdate picks the latest visit date from
                // the comma-joined list.
                strVisitDt=Utility.getViewDate(Utility.getMaxdate(VisitDt.substring(0, VisitDt.length() - 1)));
                System.out.println("strVisitDt = "+strVisitDt);
            }
            // The cursor is closed before the helper that created it.
            res.close();
            db.close();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    //Taking PW Reg Date From MCT Pg1 Table
    private void getPwRegfromPg1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> pwPg1 = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return pwPg1;
                }

                @Override
                protected void onPostExecute(List<PWPG1> spnList) {
                    super.onPostExecute(spnList);
                    System.out.println("getPwRegfromPg1_size = "+spnList.size());
                    // With no Pg1 rows, strPwRegPg1 keeps its previous value. getAllANCDate then
                    // treats an empty value as no registration date.
                    if (spnList.size()>0) {
                        String PwRegat = "";
                        for (int i = 0; i < spnList.size(); i++) {
                            PwRegat += spnList.get(i).getPreg_reg_date() + ",";
                        }
                        String maxPwRegat = PwRegat.substring(0, PwRegat.length() - 1);
                        String add_if_nota_dt = "";
                        // Every "N/A," is removed before the maximum is taken, so those entries
                        // are not passed to getMaxdate.
                        if (maxPwRegat.contains("N/A,")){
                            add_if_nota_dt=maxPwRegat.replace("N/A,","");
                        }else {
                            add_if_nota_dt=maxPwRegat;
                        }
                        // This field is written in onPostExecute, so code reading strPwRegPg1 sees
                        // the new value only after this task has finished.
                        strPwRegPg1 = Utility.getViewDate(Utility.getMaxdate(add_if_nota_dt));
                        System.out.println("strPwRegPg1 = "+strPwRegPg1);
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
