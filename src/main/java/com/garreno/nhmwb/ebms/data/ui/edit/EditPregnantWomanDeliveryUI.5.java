package com.garreno.nhmwb.ebms.data.ui.edit;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

public class EditPregnantWomanDeliveryUI extends Fragment {
   
    private EditText  edtDlMsId, edtDlPwSlNo, edtDelRegDate, edtDelEddDate, edtDlDelDate,  edtDlFinYear,
            edtDlDelTime, edtDlPlcDlvery_disp,  edtDlLoctDlvery, edtDlLoctDlvery_disp, edtDlCndcDlvOther,
            edtDlComplnOther, edtDlDisDate, edtDlDisTime, edtDlJSYPmntDate, edtDlJSYDBTNum, edtDlMthrVacNameOth ;

    private Spinner spnDlLiveBrth, spnDlStillBrth, spnDlOutcom, spnDlJsyPaymntRecv,
           spnDlCondcDlvery, spnDlTypDlvery, spnDlMthrTaknCov19, spnDlMthrVacName;
   
    private CheckBox chkDlComplnOther;

    private LocalDataManager dataManager;
    boolean  booPG1check = false, booPG2check = false, booPG2LMPcheck = true;
    String strPlaceDelvryCode_disp = "", str_loc_delv_code_disp="";
    private String str_old_del_date = "";

    private String strPwRegPg2 = "";
    
     /**
      * Loads all PG2 rows for AppContext.MCT_ID in the background. If none exist, the LMP flag is
      * cleared. Otherwise the reg dates are joined with commas and reduced to one date, whose LMP
      * is then checked.
      */
     private void getPwRegfromPg2(){
        try {
            // The query runs on a background thread and onPostExecute on the main thread. The
            // flags set there change only after the task completes, and readers before then see
            // the old values.
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override  protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPwRegfromPg2_size = "+tasks.size());
                    if(tasks.size()==0){
                        booPG2LMPcheck = false;
                    } else {
                        String strPwPg2List = "";
                        for(int i =0; i<tasks.size(); i++){
                            strPwPg2List = strPwPg2List+tasks.get(i).getPreg_reg_date()+",";
                        }
                        // Drops the trailing comma added by the loop. For example,
                        // "2021-01-02,N/A,2021-03-04," becomes "2021-01-02,N/A,2021-03-04". Only
                        // the tasks.size() > 0 branch reaches here, so the string is never empty.
                        String strPwPg2List_sub = strPwPg2List.substring(0, strPwPg2List.length() - 1);
                        // This removes only "N/A" entries followed by a comma. A last entry of
                        // "N/A" has no comma after it and stays in the list passed to getMaxdate.
                        if (strPwPg2List_sub.contains("N/A,")) {
                            strPwPg2List_sub = strPwPg2List_sub.replace("N/A,", "");
                        }
                        // The result is in view format. checkingPwPg2DataExist converts it back
                        // with getSavedDate before querying, so both conversions must stay paired.
                        strPwRegPg2 = Utility.getViewDate(Utility.getMaxdate(strPwPg2List_sub));
                        System.out.println("getPwRegfromPg2 = "+strPwRegPg2);
                        checkingPwPg2DataExist(strPwRegPg2);
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());

            // The try covers only creating and starting the task. Exceptions thrown inside
            // doInBackground or onPostExecute are not caught here.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex,
                    getLogFileName(), getClass().getName());
        }
    }
    private void checkingPwPg2DataExist(final String str_pw_reg_date){
        try {
            System.out.println("checkingPwPg2DataExist....."+str_pw_reg_date);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override  protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2LMPDate_edit(AppContext.MCT_ID, Utility.getSavedDate(str_pw_reg_date));
                    return taskList;
                }

                @Override protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("checkingPwPg2DataExist_size = "+tasks.size());
                    // Each row overwrites the flag, so only the last row's LMP date decides it. An
                    // empty list leaves the flag as it was, and the field starts as true.
                    for(int i =0; i<tasks.size(); i++){
                        if(!tasks.get(i).getLmp_date().equalsIgnoreCase("N/A") && !tasks.get(i).getLmp_date().equalsIgnoreCase("")){
                            booPG2LMPcheck = true;
                        } else {
                            booPG2LMPcheck = false;
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex,
                    getLogFileName(), getClass().getName());
        }
    }
    
    private void getDeliveryData_del_pnt(){
        System.out.println("getDeliveryData_del_pnt");
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override  protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName_edit_del_pnt(AppContext.MCT_ID);
                    return taskList;
                }

                @Override protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getDeliveryData_del_pnt_size = "+tasks.size());
                    // With no saved delivery row for this MCT_ID, the form is filled from the
                    // previous page instead.
                    if(tasks.size()==0) {
                        getDataFromPrevPage();
                    } else {
                        // Every row writes to the same fields, so with several rows the last one
                        // is what the form shows.
                        for(int i = 0; i<tasks.size(); i++){
                            edtDlMsId.setText(Utility.checkEdtData(tasks.get(i).getMct_id()));
                            edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no()));
                            String strVac = tasks.get(i).getName_e();
                            System.out.println("strVac = "+tasks.get(i).getName_e());
                            // name_e holds caret-separated parts: index 0 is the dose code, 1 the
                            // vaccine name and 2 the other-vaccine text. The caret is escaped
                            // because split takes a regex. Indexes 1 and 2 are read unchecked, so
                            // the stored value needs a non-empty third part; split drops trailing
                            // empty strings.
                            String[] str_esr_covid_vac = strVac.split("\\^");
                            String str_esa_covid_vac = "";
                            if(str_esr_covid_vac[0].equalsIgnoreCase("1")){
                                str_esa_covid_vac = "Doze 1";
                            } else if(str_esr_covid_vac[0].equalsIgnoreCase("2")){
                                str_esa_covid_vac = "Doze 2";
                            } else if(str_esr_covid_vac[0].equalsIgnoreCase("3")){   //Not Known
                                str_esa_covid_vac = "Not Known";
                            } else if(str_esr_covid_vac[0].equalsIgnoreCase("99")){   //Not Vaccinated
                                str_esa_covid_vac = "Not Vaccinated";
                            } else {
                                // Dose codes other than 1, 2, 3 and 99 give the label "0" for the
                                // spinner lookup.
                                str_esa_covid_vac = "0";
                            }
                            spnDlMthrTaknCov19.setSelection(Utility.getSpnIndex(spnDlMthrTaknCov19, str_esa_covid_vac));
                            spnDlMthrVacName.setSelection(Utility.getSpnIndex(spnDlMthrVacName, str_esr_covid_vac[1]));
                            edtDlMthrVacNameOth.setText(str_esr_covid_vac[2]);            
                      
                            // When booPG1check is false, the reg date is cleared whatever the row
                            // holds.
                            if(!booPG1check){
                                edtDelRegDate.setText("");
                            } else {
                                System.out.println("POS = "+tasks.get(i).getPreg_reg_dt());
                                if(tasks.get(i).getPreg_reg_dt().equalsIgnoreCase("")|| tasks.get(i).getPreg_reg_dt().equalsIgnoreCase("N/A")) {
                                    edtDelRegDate.setText("");
                                } else {
                                    // A dash at index 4 marks a year-first stored date, such as
                                    // "2021-05-10", which is converted for display. Any other
                                    // value is shown as stored.
                                    if(tasks.get(i).getPreg_reg_dt().toString().indexOf("-") == 4){
                                        edtDelRegDate.setText(Utility.getViewDate(tasks.get(i).getPreg_reg_dt()));
                                    } else {
                                        edtDelRegDate.setText(tasks.get(i).getPreg_reg_dt());
                                    }
                                }
                            }
                            System.out.println("booPG2check = "+booPG2check);
                            // Without the PG2 check, an empty or "N/A" EDD is shown blank. With
                            // it, the stored EDD is converted without that test.
                            if(!booPG2check){
                                System.out.println("IIIIFFF = "+tasks.get(i).getEdd_dt());
                                if(tasks.get(i).getEdd_dt().equalsIgnoreCase("")|| tasks.get(i).getEdd_dt().equalsIgnoreCase("N/A")) {
                                    edtDelEddDate.setText("");
                                } else {
                                    edtDelEddDate.setText(Utility.getViewDate(tasks.get(i).getEdd_dt()));
                                }
                            } else {
                                edtDelEddDate.setText(Utility.getViewDate(tasks.get(i).getEdd_dt()));
                            }

                            System.out.println("DLV_DATE = "+tasks.get(i).getDelv_dt()+" , "+tasks.get(i).getFin_yr_delv());
                            edtDlDelDate.setText(Utility.getViewDate(tasks.get(i).getDelv_dt()));
                            // Keeps the delivery date in its stored form, not the view form shown
                            // above.
                            str_old_del_date = tasks.get(i).getDelv_dt();
                            edtDlFinYear.setText(Utility.checkEdtData(tasks.get(i).getFin_yr_delv()));

                            // A time stored with empty hour and minute parts, "::AM" or "::PM", is
                            // shown as blank.
                            if(tasks.get(i).getDelv_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDelv_tm().equalsIgnoreCase("::PM")) {
                                edtDlDelTime.setText("");
                            } else {
                                edtDlDelTime.setText(Utility.checkEdtData(tasks.get(i).getDelv_tm()));
                            }

                            System.out.println("PLC DLV = "+tasks.get(i).getDelv_place_id()+" , "+tasks.get(i).getDelv_place_name());
                            System.out.println("DLV LOC = "+tasks.get(i).getDelv_loc()+" , "+tasks.get(i).getDelv_loc_name()+" , "+tasks.get(i).getDelv_loc_oth());
                            // The raw place and location codes are kept alongside the display
                            // names set in the text fields.
                            strPlaceDelvryCode_disp = tasks.get(i).getDelv_place_id();
                            String str_place_Delvry = dataManager.selectPlaceDelvryName("DE", tasks.get(i).getDelv_place_id());
                            edtDlPlcDlvery_disp.setText(str_place_Delvry);

                            str_loc_delv_code_disp = tasks.get(i).getDelv_loc();
                            String str_loc_Delvry = dataManager.selectLocDelvryName(tasks.get(i).getDelv_place_id(), tasks.get(i).getDelv_loc());

                            // For these place codes the location field shows the free text from
                            // delv_loc_oth, and edtDlLoctDlvery is left as it was. For all other
                            // codes it shows the looked-up location name, and the free text goes
                            // into edtDlLoctDlvery.
                            if(tasks.get(i).getDelv_place_id().equalsIgnoreCase("3") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("9") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("10") 
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("19") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("21")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("22") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("27")) {
                                edtDlLoctDlvery_disp.setText(tasks.get(i).getDelv_loc_oth());
                            } else {
                                edtDlLoctDlvery_disp.setText(str_loc_Delvry);
                                edtDlLoctDlvery.setText(Utility.checkEdtData(tasks.get(i).getDelv_loc_oth()));
                            }

                            String strDelCond = "";
                            // Each code maps to the label passed to getSpnIndex, and any unlisted
                            // code maps to "Select".
                            if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("1")) { //ANM
                                strDelCond = "ANM";
                            } else if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("2")) { //LHV
                                strDelCond = "LHV";
                            } else if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("3")) { //DOCTOR
                                strDelCond = "Doctor";
                            } else if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("4")) { //Staff Nurse
                                strDelCond = "Staff Nurse";
                            } else if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("5")) { //Relative
                                strDelCond = "Relative";
                            } else if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("6")) { //SBA
                                strDelCond = "SBA";
                            } else if(tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("7")) { //Non SBA
                                strDelCond = "Non SBA";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("99")) {   //Other
                                strDelCond = "Other";
                            } else {
                                strDelCond = "Select";
                            }
                            spnDlCondcDlvery.setSelection(Utility.getSpnIndex(spnDlCondcDlvery, strDelCond));
                            edtDlCndcDlvOther.setText(Utility.checkEdtData(tasks.get(i).getDelv_conduct_oth()));

                            String strDlvTyp = "";
                            if(tasks.get(i).getDelv_type_nm().equalsIgnoreCase("1")){   //Normal
                                strDlvTyp = "Normal";
                            } else if(tasks.get(i).getDelv_type_nm().equalsIgnoreCase("2")){    //Cesarean
                                strDlvTyp = "Cesarean";
                            } else if(tasks.get(i).getDelv_type_nm().equalsIgnoreCase("3")){    //Assisted
                                strDlvTyp = "Assisted";
                            } else {    //Select
                                strDlvTyp = "Select";
                            }
                            spnDlTypDlvery.setSelection(Utility.getSpnIndex(spnDlTypDlvery, strDlvTyp));

                            String strDelvComp = tasks.get(i).getDelv_completion_id();
                            // An empty completion id skips the checkbox and the other-text field,
                            // so they keep whatever state they had before.
                            if(!strDelvComp.equalsIgnoreCase("")) {
                                displaystrDelvComp(strDelvComp);

                                // The checkbox is read after displaystrDelvComp has run with the
                                // stored ids, so this check must stay after that call.
                                if(chkDlComplnOther.isChecked()){
                                    edtDlComplnOther.setVisibility(View.VISIBLE);
                                    edtDlComplnOther.setText(Utility.checkEdtData(tasks.get(i).getDelv_completion_oth()));
                                } else {
                                    edtDlComplnOther.setVisibility(View.GONE);
                                    edtDlComplnOther.setText("");
                                }
                            }

                            System.out.println("liv_birth_cnt = "+tasks.get(i).getDelv_outcome()+" , "+tasks.get(i).getDelv_lbirth()+" , "+tasks.get(i).getDelv_sbirth());
                            spnDlOutcom.setSelection(Utility.getSpnIndex(spnDlOutcom, tasks.get(i).getDelv_outcome()));
                            spnDlLiveBrth.setSelection(Utility.getSpnIndex(spnDlLiveBrth, tasks.get(i).getDelv_lbirth()));
                            spnDlStillBrth.setSelection(Utility.getSpnIndex(spnDlStillBrth, tasks.get(i).getDelv_sbirth()));

                            edtDlDisDate.setText(Utility.getViewDate(tasks.get(i).getDischarge_dt()));
                            if(tasks.get(i).getDischarge_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDischarge_tm().equalsIgnoreCase("::PM")) {
                                edtDlDisTime.setText("");
                            } else {
                                edtDlDisTime.setText(Utility.checkEdtData(tasks.get(i).getDischarge_tm()));
                            }

                            // Only "1" shows Yes. Any other value, including empty, shows No.
                            String strPaymentRcv = tasks.get(i).getPayment_recv_yn().equalsIgnoreCase("1")?"Yes":"No";
                            spnDlJsyPaymntRecv.setSelection(Utility.getSpnIndex(spnDlJsyPaymntRecv, strPaymentRcv));
                            edtDlJSYPmntDate.setText(Utility.getViewDate(tasks.get(i).getPayment_jsy_dt()));

                            System.out.println("JSY =="+tasks.get(i).getPayment_chq_no());
                            edtDlJSYDBTNum.setText(Utility.checkEdtData(tasks.get(i).getPayment_chq_no()));
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex,
                    getLogFileName(), getClass().getName());
        }
    }
    
}
