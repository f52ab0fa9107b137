package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Edit screen for a delivery record. Each picked date is checked against the registration, visit,
 * ANC, PNC, birth-dose and child registration dates that are loaded into the fields below.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

    private EditText edtDlDelDate,edtDlJSYPmntDate, edtDlDisDate, edtDelLastANCDate,edtDlFinYear;

    private Calendar calDatePicker;
    private DatePickerDialog dpdDelDatePickr,dpdDisDatePickr ,dpdJSYPymntDatePickr;
    boolean booNoChildcheck = true;

    /**
     * An empty string means the date is not known, and checkDate skips the rule for any reference
     * date that is still empty.
     */
    private String str_dl_date="",chld_reg_date ="", str_del_date="",str_dis_date="",str_jsy_Paymnt_date="", zero_dose_date="",str_pnc_m_date="",str_pnc_c_date="",str_pnc_death_date="",
            strPwRegPg1="",strVisitDt="",strEcRegDate="";
    /**
     * Together with booNoChildcheck, this turns on the rule that a new delivery date must keep the
     * year of the previous one.
     */
    private boolean booInfEntryStatus=false;

    private void getPncChildDeathDate(String strDeathDate){
        System.out.println("getPncChildDeathDate = " + strDeathDate);
        try {
            // Runs off the main thread because it queries the database. The field is written only
            // in onPostExecute, which runs on the main thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCinfantDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPncChildDeathDate_size = " + tasks.size());
                    if (tasks.size() != 0) {
                        String full_pnc_c_date = "";
                        for (int j = 0; j < tasks.size(); j++) {

                            // Joins every infant death date with a trailing comma, e.g.
                            // "N/A,12-05-2024,".
                            full_pnc_c_date += tasks.get(j).getInf_dth_dt() + ",";
                        }

                        // Removes the placeholder entries so that only real dates reach the min
                        // lookup.
                        if (full_pnc_c_date.contains("N/A,")) {
                            full_pnc_c_date = full_pnc_c_date.replace("N/A,", "");
                        }

                        System.out.println("full_pnc_c_date = " + full_pnc_c_date + " : " + full_pnc_c_date.length());
                        // Drops the final separator, giving e.g. "12-05-2024".
                        if (full_pnc_c_date.contains(",")) {
                            full_pnc_c_date = full_pnc_c_date.substring(0, full_pnc_c_date.length() - 1);
                        }

                        // Ten characters is exactly one date such as "12-05-2024", which is used
                        // as is. A longer list goes to Utility.getMindate, which picks the
                        // earliest date.
                        if (full_pnc_c_date.length() == 10) {
                            str_pnc_death_date = full_pnc_c_date;
                        } else {
                            str_pnc_death_date = Utility.getMindate(full_pnc_c_date);
                        }


                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // Logs the line number of the top stack frame along with the exception.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Loads the child registrations for the current mother and the given delivery date, and keeps
     * the earliest registration date in chld_reg_date.
     */
    private void getChildRegDate(String strDelvDate){
        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                List<ChildReg> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childRegDao()
                        .getChildRegDate(AppContext.MCT_ID,strDelvDate);
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildReg> tasks) {
                super.onPostExecute(tasks);
                System.out.println("getChildRegDate_size = " + tasks.size());
                if (tasks.size() > 0) {

                    String full_chld_reg_date = "";
                    String str_chld_reg_date = "";
                    for (int k = 0; k < tasks.size(); k++) {

                        full_chld_reg_date = full_chld_reg_date + tasks.get(k).getMct_ch_reg_dt() + ",";
                    }

                    if (!full_chld_reg_date.equalsIgnoreCase("")) {
                        // Cuts off the trailing comma before the list is passed to
                        // Utility.getMindate.
                        str_chld_reg_date = full_chld_reg_date.substring(0, full_chld_reg_date.length() - 1);
                        System.out.println("str_chld_reg_date = " + str_chld_reg_date);

                        chld_reg_date = Utility.getMindate(str_chld_reg_date);
                        System.out.println("min_chld_reg_date = " + chld_reg_date);
                    }
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Builds the delivery date dialog, which opens on today's date. The dialog is only built here,
     * not shown.
     */
    private void openDelDatePickr(){
        try {
            // calender class's instance and get current date , month and year from calender
            calDatePicker = Calendar.getInstance();

            // date picker dialog
            dpdDelDatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, so January arrives as 0.
                            monthOfYear = monthOfYear + 1;
                            String date = "";
                            String date1 = "";
                            // Pads the day and month to two digits. date is dd-MM-yyyy for display
                            // and for checkDate, and date1 is yyyy-MM-dd. For example, 5 March
                            // 2024 gives "05-03-2024" and "2024-03-05".
                            if (String.valueOf(monthOfYear).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date = dayOfMonth + "-" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + (monthOfYear) + "-" + (dayOfMonth);
                                } else {
                                    date = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + (monthOfYear) + "-" + "0" + (dayOfMonth);
                                }
                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date = dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + "0" + (monthOfYear) + "-" + (dayOfMonth);
                                } else {
                                    date = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + "0" + (monthOfYear) + "-" + "0" + (dayOfMonth);
                                }
                            }

                            // The text field and the stored string change only when every rule
                            // passes, so a rejected pick leaves the earlier delivery date in
                            // place.
                            boolean b = checkDate(date, "del");
                            if (b) {
                                edtDlDelDate.setText(date);
                                str_del_date=date1;

                                // The financial year runs from April to March: 15-02-2024 gives
                                // "2023-2024", and 10-04-2024 gives "2024-2025".
                                if (monthOfYear <= 3) {

                                    if (dayOfMonth == 31) {
                                        edtDlFinYear.setText(year-1+"-"+year);
                                    } else {
                                        edtDlFinYear.setText(year-1+"-"+year);
                                    }
                                } else {
                                    edtDlFinYear.setText(year+"-"+(year+1));
                                }
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }


    /**
     * Discharge date dialog, using the same two date formats as the delivery dialog.
     */
    private void openDisDatePickr(){
        try {
            // calender class's instance and get current date , month and year from calender
            calDatePicker = Calendar.getInstance();

            // date picker dialog
            dpdDisDatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            monthOfYear = monthOfYear + 1;
                            String date = "";
                            String date1 = "";
                            if (String.valueOf(monthOfYear).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date = dayOfMonth + "-" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + (monthOfYear) + "-" + (dayOfMonth);
                                } else {
                                    date = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + (monthOfYear) + "-" + "0" + (dayOfMonth);
                                }
                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date = dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + "0" + (monthOfYear) + "-" + (dayOfMonth);
                                } else {
                                    date = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + "0" + (monthOfYear) + "-" + "0" + (dayOfMonth);
                                }
                            }

                            // On rejection, checkDate has already cleared the discharge field.
                            boolean b = checkDate(date, "dis");
                            if (b) {
                                edtDlDisDate.setText(date);
                                str_dis_date=date1;
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    /**
     * JSY payment date dialog, using the same two date formats as the delivery dialog.
     */
    private void openJSYPaymntDatePickr(){
        try {
            // calender class's instance and get current date , month and year from calender
            calDatePicker = Calendar.getInstance();

            // date picker dialog
            dpdJSYPymntDatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            monthOfYear = monthOfYear + 1;
                            String date = "";
                            String date1 = "";
                            if (String.valueOf(monthOfYear).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date = dayOfMonth + "-" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + (monthOfYear) + "-" + (dayOfMonth);
                                } else {
                                    date = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + (monthOfYear) + "-" + "0" + (dayOfMonth);
                                }
                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date = dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + "0" + (monthOfYear) + "-" + (dayOfMonth);
                                } else {
                                    date = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                                    date1 = year + "-" + "0" + (monthOfYear) + "-" + "0" + (dayOfMonth);
                                }
                            }
                            // On rejection, checkDate has already cleared the payment field.
                            boolean b = checkDate(date, "jsy");
                            if (b) {
                                edtDlJSYPmntDate.setText(date);
                                str_jsy_Paymnt_date=date1;
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Returns true only if the date is not after today and no rule for the given field fails.
     * clickFor is "del", "dis" or "jsy". Any parse error returns false, which rejects the pick.
     */
    private boolean checkDate(String strDate, String clickFor) {
        boolean value = false;
        try{
            SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = fmt.parse(strDate);
            System.out.println("date1 = " + date1);
            Date d = new Date();
            // Round-trips today through the format to drop the time of day, so picking today
            // compares equal rather than later than now.
            Date d1 = fmt.parse(fmt.format(d));
            Date date_ec_reg = null,date_ec_vst=null,date_pw_reg=null,date_ec_last_anc=null,date_dilivery=null,date_discharge=null,date_zeroDose=null;
            Date date_pnc_m = null,date_pnc_c=null,date_pnc_c_death=null,date_c_reg=null;

            if (strEcRegDate.equalsIgnoreCase("")){
                date_ec_reg = null;
            }else {
                // The stored registration date is converted with Utility.getViewDate before it is
                // parsed as dd-MM-yyyy.
                date_ec_reg = fmt.parse(Utility.getViewDate(strEcRegDate));
                System.out.println("compare_date_ec_reg_date = " + date1 + " , " + date_ec_reg + " , " + date1.compareTo(date_ec_reg));
            }

            if (strVisitDt.equalsIgnoreCase("")){
                date_ec_vst = null;
            }else {
                date_ec_vst = fmt.parse(strVisitDt);
                System.out.println("compare_date_ec_vst_date = " + date1 + " , " + date_ec_vst + " , " + date1.compareTo(date_ec_vst));
            }

            if (strPwRegPg1.equalsIgnoreCase("")){
                date_pw_reg = null;
            }else {
                date_pw_reg = fmt.parse(strPwRegPg1);
                System.out.println("compare_PW Reg date = " + date1 + " , " + date_pw_reg + " , " + date1.compareTo(date_pw_reg));
            }

            if (!edtDelLastANCDate.getText().toString().equalsIgnoreCase("")) {
                date_ec_last_anc = fmt.parse(edtDelLastANCDate.getText().toString());
            }else {
                date_ec_last_anc = null;
            }

            // For "del" this holds the previously accepted delivery date, because the field is
            // only updated after this check passes.
            if (!edtDlDelDate.getText().toString().equalsIgnoreCase("")) {
                date_dilivery = fmt.parse(edtDlDelDate.getText().toString());
                System.out.println("compare_date_dilivery = " + date1 + " , " + date_dilivery + " , " + date1.compareTo(date_dilivery));
            }else {
                date_dilivery = null;
            }

            if (!edtDlDisDate.getText().toString().equalsIgnoreCase("")) {
                date_discharge = fmt.parse(edtDlDisDate.getText().toString());
                System.out.println("compare_date_discharge = " + date1 + " , " + date_discharge + " , " + date_discharge.compareTo(date1));
            }else {
                date_discharge = null;
            }

            System.out.println("compare_date_jsy_payment = " + date1 + " , " + date_dilivery + " , " + (date_dilivery != null ? date_dilivery.compareTo(date1) : "null"));

            if(zero_dose_date !=null && !zero_dose_date.equalsIgnoreCase("")) {
                date_zeroDose = fmt.parse(Utility.getViewDate(zero_dose_date));
                System.out.println("compare_zero_dose_date = " + date1 + " , " + date_zeroDose + " , " + date_zeroDose.compareTo(date1));
            }else {
                date_zeroDose = null;
            }

            if (str_pnc_m_date !=null && !str_pnc_m_date.equalsIgnoreCase("")) {

                // A dash at index 2 means the value is already dd-MM-yyyy, as in "05-03-2024".
                // Otherwise, e.g. "2024-03-05" with its dash at index 4, the value is converted
                // first.
                if (str_pnc_m_date.indexOf("-") == 2) {
                    date_pnc_m = fmt.parse(str_pnc_m_date);
                } else {
                    date_pnc_m = fmt.parse(Utility.getViewDate(str_pnc_m_date));
                }

                System.out.println("compare_pnc_m_date = " + date1 + " , " + date_pnc_m + " , " + date_pnc_m.compareTo(date1));
            }else {
                date_pnc_m = null;
            }

            if (str_pnc_c_date !=null && !str_pnc_c_date.equalsIgnoreCase("")) {
                if (str_pnc_c_date.indexOf("-") == 2) {
                    date_pnc_c = fmt.parse(str_pnc_c_date);
                } else {
                    date_pnc_c = fmt.parse(Utility.getViewDate(str_pnc_c_date));
                }

                System.out.println("compare_pnc_c_date = " + date1 + " , " + date_pnc_c + " , " + date_pnc_c.compareTo(date1));
            }else {
                date_pnc_c = null;
            }

            System.out.println("compare_str_pnc_death_date = " + str_pnc_death_date);
            if (str_pnc_death_date !=null && !str_pnc_death_date.equalsIgnoreCase("")) {

                System.out.println("index_pnc_death_date = "+str_pnc_death_date.indexOf("-")+" , "+str_pnc_death_date);
                if (str_pnc_death_date.indexOf("-") == 2) {
                    date_pnc_c_death = fmt.parse(str_pnc_death_date);
                } else {
                    date_pnc_c_death = fmt.parse(Utility.getViewDate(str_pnc_death_date));
                }

                System.out.println("compare_pnc_c_death_date = " + date1 + " , " + date_pnc_c_death + " , " + date_pnc_c_death.compareTo(date1));
            }else {
                date_pnc_c_death = null;
            }

            if (!chld_reg_date.equalsIgnoreCase("")) {

                date_c_reg = fmt.parse(Utility.getViewDate(chld_reg_date));

                System.out.println("compare_c_reg_date = " + date1 + " , " + date_c_reg + " , " + date_c_reg.compareTo(date1));
            }else {
                date_c_reg = null;
            }

            // The chain stops at the first failing rule, so only one message is shown and the
            // order of the rules decides which one. The future-date rule comes first for all three
            // fields.
            if (date1.compareTo(d1) > 0) {
                if (clickFor.equalsIgnoreCase("del")) {
                    // The delivery field is not cleared on rejection, unlike the discharge and
                    // payment fields.
                    showToast("PW Delivery Date cannot be greater than Current Date!");
                }else if (clickFor.equalsIgnoreCase("dis")) {
                    edtDlDisDate.setText("");
                    showToast("PW Discharge Date cannot be greater than Current Date!");
                }else if (clickFor.equalsIgnoreCase("jsy")) {
                    edtDlJSYPmntDate.setText("");
                    showToast("PW JSY Payment Date cannot be greater than Current Date!");
                }
            } else if (date_ec_reg!=null && ((date1.compareTo(date_ec_reg)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than EC Registration Date!");
            } else if (date_ec_vst!=null && ((date1.compareTo(date_ec_vst)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than EC Visit Date!");
            } else if (date_pw_reg!=null && ((date1.compareTo(date_pw_reg)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than PW Registration Date!");
            } else if (date_ec_last_anc!=null && ((date1.compareTo(date_ec_last_anc)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than last ANC Date!");
            }else if (!strDate.substring(strDate.lastIndexOf("-") + 1).equalsIgnoreCase(edtDlDelDate.getText().toString().substring(edtDlDelDate.getText().toString().lastIndexOf("-") + 1)) &&
                    booInfEntryStatus && clickFor.equalsIgnoreCase("del") && booNoChildcheck) {
                    showToast("The Year of Delivery Date should be same as Year of previous Delivery Date!");
            }else if (date_discharge!= null && ((date_discharge.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date should be less than Discharge Date!");
            } else if (date_dilivery!=null && ((date_dilivery.compareTo(date1)) > 0) && clickFor.equalsIgnoreCase("jsy")) {
                    showToast("JSY Payment Date should be greater than Delivery Date!");
            }else if (date_zeroDose!= null && ((date_zeroDose.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date should be less than Birth Dose Date!");
            }else if (date_pnc_m!= null && ((date_pnc_m.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date should be less than PNC Mother 1st Period Date!");
            }else if (date_pnc_c!= null && ((date_pnc_c.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date should be less than PNC Infant 1st Period Date!");
            } else if (date_pnc_c_death!=null && ((date_pnc_c_death.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date should be less than PNC Infant Death Date!");
            } else if (date_c_reg!=null && ((date_c_reg.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date should be less than Child Registration Date!");
            }else if (date_dilivery!= null && ((date1.compareTo(date_dilivery)) < 0) && clickFor.equalsIgnoreCase("dis")) {
                edtDlDisDate.setText("");
                showToast("Discharge Date cannot be less than Delivery Date!");
            }else if (((date1.compareTo(d1)) < 0) || ((date1.compareTo(d1)) == 0)) {
                    value = true;
            }
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

        return value;
    }

    /**
     * Loads all deliveries for the current mother and takes the latest delivery date. It then
     * loads, for that delivery, the records that checkDate compares against.
     */
    private void getMaxDeliveryDate(){
        try {
            System.out.println("in getMaxDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("Delivery size() ::: " + tasks.size());
                    if (tasks.size() > 0) {
                        String full_pregDate = "";
                        for (int k = 0; k < tasks.size(); k++) {
                            full_pregDate = full_pregDate + tasks.get(k).getDelv_dt() + ",";
                        }

                        // The list is never empty here, so there is always a trailing comma to
                        // drop.
                        full_pregDate = full_pregDate.substring(0, full_pregDate.length() - 1);
                        str_dl_date = Utility.getMaxdate(full_pregDate);
                        System.out.println("str_dl_date = " + str_dl_date);

                        // Each call below starts its own lookup keyed on the latest delivery date,
                        // and each fills its own field when its results arrive.
                        motherDeathChecking( str_dl_date);

                        getZeroDoseImmuDate(str_dl_date);

                        getPncMotherDate("1", str_dl_date);

                        getPncChildDate("1", str_dl_date);

                        getPncChildDeathDate(str_dl_date);

                        getChildRegDate(str_dl_date);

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
