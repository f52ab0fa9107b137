package com.garreno.nhmwb.ebms.data.ui.edit;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Edit screen for a pregnant woman's delivery record. Fields are filled asynchronously. The
 * delivery row for AppContext.MCT_ID is tried first, and when none exists the form is prefilled
 * from the ANC rows.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

    private EditText edtDlMsId, edtDlPwSlNo, edtDelRegDate, edtDelEddDate,
            edtDlDelDate, edtDlFinYear, edtDlDelTime, edtDlLoctDlvery,
            edtDlCndcDlvOther, edtDlPlcDlvery_disp, edtDlLoctDlvery_disp,
            edtDlDisTime, edtDlDisDate, edtDlJSYPmntDate, edtDlJSYDBTNum;

    private Spinner spnDlCondcDlvery, spnDlTypDlvery, spnDlOutcom,
            spnDlLiveBrth, spnDlStillBrth, spnDlMthrTaknCov19, spnDlMthrVacName,spnDlJsyPaymntRecv;

    private CheckBox chkDlCompln1, chkDlCompln2, chkDlCompln3, chkDlCompln4,
            chkDlCompln5, chkDlCompln6, chkDlCompln7, chkDlCompln8,
            chkDlComplnOther,chkDlComplnNone;

    private EditText edtDlMthrVacNameOth;
    private EditText edtDlComplnOther;
    private LocalDataManager dataManager;
    /**
     * Stored codes behind the place and location boxes, which show names only.
     */
    String strPlaceDelvryCode_disp="";
    String str_loc_delv_code_disp="";
    /**
     * Delivery date as read from the database, before conversion to view format. It stays empty
     * until a delivery row loads.
     */
    private String str_old_del_date = "";

    /**
     * Prefills serial number, registration date and EDD from the PWANC rows found for
     * AppContext.MCT_ID with "1" as the second argument.
     */
    private void getDataFromPrevPage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByName(AppContext.MCT_ID, "1");

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWANC.size getDataFromPrevPage = " + tasks.size());

                    if (tasks.size() != 0) {
                        // Every row writes the same fields, so with several rows the last one is
                        // what stays on screen.
                        for (int i = 0; i < tasks.size(); i++) {

                            // Both branches show the same serial number. Only "N/A" is passed
                            // through checkEdtData first.
                            if (tasks.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no_rch_reg()));
                            } else {
                                edtDlPwSlNo.setText(tasks.get(i).getSl_no_rch_reg());
                            }

                            // A value whose first dash is at index 4 begins with a four-digit year
                            // and is converted for display. Any other value is shown as stored.
                            if (tasks.get(i).getPreg_reg_date().toString().indexOf("-") == 4) {
                                edtDelRegDate.setText(Utility.getViewDate(tasks.get(i).getPreg_reg_date()));
                            } else {
                                edtDelRegDate.setText(tasks.get(i).getPreg_reg_date());
                            }

                            edtDelEddDate.setText(Utility.getViewDate(tasks.get(i).getEdd_date()));


                        }
                    }
                }
            }

            // Only errors raised while creating and starting the task reach the catch below.
            // doInBackground and onPostExecute run later, so their exceptions are not caught here.
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Line number of the frame that threw, written to the log file with the exception.
            int nLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(nLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Prefills serial number, registration date and EDD from PG2 rows, or hands over to PG1 when
     * there are none.
     */
    private void getDataFromPG2() {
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
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPG2.size getDataFromPG2 = " + tasks.size());
                    // No PG2 rows for this id, so the form falls back to PG1.
                    if (tasks.size() == 0) {
                        getDataFromPG1();
                    } else {

                        for (int i = 0; i < tasks.size(); i++) {
                            System.out.println("SLLL = " + tasks.get(i).getSl_no_rch_reg());

                            if (tasks.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no_rch_reg()));
                            } else {
                                edtDlPwSlNo.setText(tasks.get(i).getSl_no_rch_reg());
                            }

                            System.out.println("POS = " + tasks.get(i).getPreg_reg_date());

                            if (tasks.get(i).getPreg_reg_date().toString().indexOf("-") == 4) {
                                edtDelRegDate.setText(Utility.getViewDate(tasks.get(i).getPreg_reg_date()));
                            } else {
                                edtDelRegDate.setText(tasks.get(i).getPreg_reg_date());
                            }


                            edtDelEddDate.setText(Utility.getViewDate(tasks.get(i).getEdd_date()));


                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int nLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(nLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    private void getDataFromPG1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPG1.size getDataFromPG2 = " + tasks.size());
                    // PG1 rows fill only the serial number and registration date. The EDD field is
                    // left untouched.
                    for (int i = 0; i < tasks.size(); i++) {
                        System.out.println("SLLL = " + tasks.get(i).getSl_no_rch_reg());

                        if (tasks.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                            edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no_rch_reg()));
                        } else {
                            edtDlPwSlNo.setText(tasks.get(i).getSl_no_rch_reg());
                        }

                        System.out.println("POS = " + tasks.get(i).getPreg_reg_date());

                        if (tasks.get(i).getPreg_reg_date().toString().indexOf("-") == 4) {
                            edtDelRegDate.setText(Utility.getViewDate(tasks.get(i).getPreg_reg_date()));
                        } else {
                            edtDelRegDate.setText(tasks.get(i).getPreg_reg_date());
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int nLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(nLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads the delivery rows matching AppContext.MCT_ID and strMaxAncDt and fills the whole form
     * from them.
     */
    private void getDeliveryData(final String strMaxAncDt) {
        System.out.println("getDeliveryData = "+ strMaxAncDt);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName_edit(AppContext.MCT_ID,strMaxAncDt);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getDeliveryData_size = " + tasks.size());

                    // No delivery record for this id and date, so the form is prefilled from the
                    // ANC rows instead.
                    if (tasks.size() == 0) {
                        getDataFromPrevPage();
                    } else {

                        for (int i = 0; i < tasks.size(); i++) {

                            edtDlMsId.setText(Utility.checkEdtData(tasks.get(i).getMct_id()));
                            edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no()));
                            System.out.println("getName_e = " + tasks.get(i).getName_e());

                            // format: dose code ^ vaccine name ^ other vaccine name
                            String str = tasks.get(i).getName_e();
                            String strArr[];
                            // An empty value skips this block, leaving both vaccine spinners and
                            // the other-name field as they were.
                            if (!str.equalsIgnoreCase("")) {
                                // split takes a regular expression, so the caret is escaped.
                                // Indices 0 to 2 are read below, so the stored value needs at
                                // least three parts.
                                strArr = str.split("\\^");

                                String strTaknCovVac = "0";

                                // Dose codes 1, 2, 99 and 3 map to spinner labels. Any other code
                                // leaves "0", which is passed to the index lookup unchanged.
                                if (strArr[0].equalsIgnoreCase("1")) {
                                    strTaknCovVac = "Doze 1";
                                } else if (strArr[0].equalsIgnoreCase("2")) {
                                    strTaknCovVac = "Doze 2";
                                } else if (strArr[0].equalsIgnoreCase("99")) {
                                    strTaknCovVac = "Not Known";
                                } else if (strArr[0].equalsIgnoreCase("3")) {
                                    strTaknCovVac = "Not Vaccinated";
                                }

                                spnDlMthrTaknCov19.setSelection(Utility.getSpnIndex(spnDlMthrTaknCov19, strTaknCovVac));
                                spnDlMthrVacName.setSelection(Utility.getSpnIndex(spnDlMthrVacName, strArr[1]));
                                edtDlMthrVacNameOth.setText(strArr[2]);
                            }

                            System.out.println("POS = " + tasks.get(i).getPreg_reg_dt());

                            // An empty or "N/A" registration date clears the field instead of
                            // being converted.
                            if (tasks.get(i).getPreg_reg_dt().equalsIgnoreCase("") || tasks.get(i).getPreg_reg_dt().equalsIgnoreCase("N/A")) {
                                edtDelRegDate.setText("");
                            } else {
                                if (tasks.get(i).getPreg_reg_dt().toString().indexOf("-") == 4) {
                                    edtDelRegDate.setText(Utility.getViewDate(tasks.get(i).getPreg_reg_dt()));
                                } else {
                                    edtDelRegDate.setText(tasks.get(i).getPreg_reg_dt());
                                }
                            }

                            edtDelEddDate.setText(Utility.getViewDate(tasks.get(i).getEdd_dt()));





                            System.out.println("DLV_DATE = " + tasks.get(i).getDelv_dt()+" , "+tasks.get(i).getFin_yr_delv());
                            edtDlDelDate.setText(Utility.getViewDate(tasks.get(i).getDelv_dt()));
                            // Kept in stored form, before getViewDate converts it for display.
                            str_old_del_date = tasks.get(i).getDelv_dt();
                            edtDlFinYear.setText(Utility.checkEdtData(tasks.get(i).getFin_yr_delv()));

                            // A stored time made only of separators and AM or PM has no hour or
                            // minute, so the field is left blank.
                            if (tasks.get(i).getDelv_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDelv_tm().equalsIgnoreCase("::PM")) {
                                edtDlDelTime.setText("");
                            } else {
                                edtDlDelTime.setText(Utility.checkEdtData(tasks.get(i).getDelv_tm()));
                            }

                            System.out.println("PLC_DLV = " + tasks.get(i).getDelv_place_id() + " , " + tasks.get(i).getDelv_place_name());
                            System.out.println("DLV_LOC = " + tasks.get(i).getDelv_loc() + " , " + tasks.get(i).getDelv_loc_name()+" , "+tasks.get(i).getDelv_loc_oth());
                            // The raw codes are kept in fields, while the boxes show names looked
                            // up from them.
                            strPlaceDelvryCode_disp = tasks.get(i).getDelv_place_id();
                            String strPlaceDelvryName = dataManager.selectPlaceDelvryName("DE", tasks.get(i).getDelv_place_id());
                            edtDlPlcDlvery_disp.setText(strPlaceDelvryName);
                            str_loc_delv_code_disp = tasks.get(i).getDelv_loc();
                            String strLocDelvryName = dataManager.selectLocDelvryName(tasks.get(i).getDelv_place_id(), tasks.get(i).getDelv_loc());
                            System.out.println("strLocDelvryName = " + strLocDelvryName);

                            // For these place ids the location box shows the free text
                            // delv_loc_oth itself. For every other id it shows the name looked up
                            // from the place and location codes, and the free text goes to
                            // edtDlLoctDlvery instead.
                            if (tasks.get(i).getDelv_place_id().equalsIgnoreCase("3") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("9")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("10")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("19")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("21")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("22")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("27")) {
                                edtDlLoctDlvery_disp.setText(tasks.get(i).getDelv_loc_oth());
                            } else {
                                edtDlLoctDlvery_disp.setText(strLocDelvryName);
                                edtDlLoctDlvery.setText( tasks.get(i).getDelv_loc_oth());
                            }


                            // Codes 1 to 7 and 99 map to the conducted-by labels. Any other code
                            // leaves the spinner on "Select".
                            String strCondutDlvry = "Select";
                            if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("1")) {
                                strCondutDlvry = "ANM";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("2")) {
                                strCondutDlvry = "LHV";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("3")) {
                                strCondutDlvry = "Doctor";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("4")) {
                                strCondutDlvry = "Staff Nurse";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("5")) {
                                strCondutDlvry = "Relative";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("6")) {
                                strCondutDlvry = "SBA";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("7")) {
                                strCondutDlvry = "Non SBA";
                            } else if (tasks.get(i).getDelv_conduct_nm().equalsIgnoreCase("99")) {
                                strCondutDlvry = "Other";
                            }

                            spnDlCondcDlvery.setSelection(Utility.getSpnIndex(spnDlCondcDlvery, strCondutDlvry));
                            edtDlCndcDlvOther.setText(Utility.checkEdtData(tasks.get(i).getDelv_conduct_oth()));

                            // Codes 1 to 3 map to delivery types. Any other code leaves "Select".
                            String strTypDlvry = "Select";
                            if (tasks.get(i).getDelv_type_nm().equalsIgnoreCase("1")) {
                                strTypDlvry = "Normal";
                            } else if (tasks.get(i).getDelv_type_nm().equalsIgnoreCase("2")){
                                strTypDlvry = "Cesarean";
                            } else if (tasks.get(i).getDelv_type_nm().equalsIgnoreCase("3")) {
                                strTypDlvry = "Assisted";
                            }

                            spnDlTypDlvery.setSelection(Utility.getSpnIndex(spnDlTypDlvery, strTypDlvry));

                            String strData = tasks.get(i).getDelv_completion_id();

                            // An empty completion value leaves every completion checkbox and the
                            // Other field unchanged.
                            if (!strData.equalsIgnoreCase("")) {
                                // This runs before the chkDlComplnOther test below, so that test
                                // sees the box as just restored from the stored codes.
                                displaystrDelvComp(strData);
                                if (chkDlComplnOther.isChecked()) {
                                    edtDlComplnOther.setVisibility(View.VISIBLE);
                                    edtDlComplnOther.setText(Utility.checkEdtData(tasks.get(i).getDelv_completion_oth()));
                                } else {
                                    edtDlComplnOther.setVisibility(View.GONE);
                                    edtDlComplnOther.setText("");
                                }
                            }


                            System.out.println("liv_birth_cnt = " + tasks.get(i).getDelv_outcome() + " , " + tasks.get(i).getDelv_lbirth() + " , " + tasks.get(i).getDelv_sbirth());

                            // Outcome, live and still births are stored as the spinner text
                            // itself, so they are looked up without a code mapping.
                            spnDlOutcom.setSelection(Utility.getSpnIndex(spnDlOutcom, tasks.get(i).getDelv_outcome()));
                            spnDlLiveBrth.setSelection(Utility.getSpnIndex(spnDlLiveBrth, tasks.get(i).getDelv_lbirth()));
                            spnDlStillBrth.setSelection(Utility.getSpnIndex(spnDlStillBrth, tasks.get(i).getDelv_sbirth()));



                            edtDlDisDate.setText(Utility.getViewDate(tasks.get(i).getDischarge_dt()));

                            // Same blank-time rule as the delivery time above.
                            if (tasks.get(i).getDischarge_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDischarge_tm().equalsIgnoreCase("::PM")) {
                                edtDlDisTime.setText("");
                            } else {
                                edtDlDisTime.setText( Utility.checkEdtData(tasks.get(i).getDischarge_tm()));
                            }

                            // Only "1" selects Yes. Any other value, including empty, selects No.
                            String strPmntRecvYN = "No";

                            String strPayYN = tasks.get(i).getPayment_recv_yn();

                            if(strPayYN.equalsIgnoreCase("1")){
                                strPmntRecvYN = "Yes";
                            }

                            spnDlJsyPaymntRecv.setSelection(Utility.getSpnIndex(spnDlJsyPaymntRecv, strPmntRecvYN));
                            edtDlJSYPmntDate.setText(Utility.getViewDate(tasks.get(i).getPayment_jsy_dt()));
                            edtDlJSYDBTNum.setText( Utility.checkEdtData(tasks.get(i).getPayment_chq_no() ));


                        }
                    }
                }
            }

            // A new task object is made on every call, since an AsyncTask instance can be executed
            // only once.
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int nLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(nLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Ticks each completion checkbox whose tag equals one of the comma-separated codes, ignoring
     * case. For example "1,3" ticks the boxes tagged "1" and "3". Codes with no matching tag are
     * ignored and repeated codes are harmless. Boxes are only ever checked here, never cleared.
     */
    private void displaystrDelvComp(String strData) {
        try {
            System.out.println("strData ==> "+strData);
            String strArr[] = strData.split(",");
            for (int i = 0; i < strArr.length; i++) {
                if (chkDlCompln1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln1.setChecked(true);
                }
                if (chkDlCompln2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln2.setChecked(true);
                }
                if (chkDlCompln3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln3.setChecked(true);
                }
                if (chkDlCompln4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln4.setChecked(true);
                }
                if (chkDlCompln5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln5.setChecked(true);
                }
                if (chkDlCompln6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln6.setChecked(true);
                }
                if (chkDlCompln7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln7.setChecked(true);
                }
                if (chkDlCompln8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlCompln8.setChecked(true);
                }
                // Ticking Other also shows its free-text field. The caller then fills it.
                if (chkDlComplnOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlComplnOther.setChecked(true);
                    edtDlComplnOther.setVisibility(View.VISIBLE);
                }
                if (chkDlComplnNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkDlComplnNone.setChecked(true);
                }
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int nLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(nLineNo, e, getLogFileName(), getClass().getName());
        }
    }


}
