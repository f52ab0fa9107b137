/*
 * Edits the stored delivery record of the woman whose id is in AppContext.MCT_ID, uploads the
 * edit, and then writes the same values into the local tables. onViewCreated binds the views,
 * reads EC visit dates synchronously and starts many background queries. Those queries fill shared
 * fields: registration, ANC, PNC, birth-dose and child registration dates, plus the page flags. A
 * server reply with the previous and current delivery dates drives getAllANCDate, which picks the
 * record that fills the form. A date picker accepts a choice only when checkDate finds it
 * consistent with those fields. Saving runs validateDetails, then uploadDataWeb, and on a done
 * reply three local update tasks.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.io.IOException;
import java.util.Calendar;
import android.os.AsyncTask;
import android.widget.AdapterView;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;
import android.widget.DatePicker;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import android.widget.ArrayAdapter;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.ParseException;

/*
 * Screen for editing the delivery record of a pregnant woman.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

    /**
     * Host activity, cast in onAttach. It supplies the header views and handles every fragment
     * switch, so the host must implement HomeInterface or onAttach throws ClassCastException.
     */
    private HomeInterface inter;
    /**
     * Activity captured in onAttach. It is used to build dialogs, inflaters and spinner adapters.
     */
    private Context context;

    /**
     * Index of the child of mainLay that is visible. It starts at 0, and each page button sets it
     * to its own index, from 0 to 7, before navigating.
     */
    private int count = 0;

    /**
     * Rows that the listeners show or hide. Hiding a row also clears the value it holds, so hidden
     * inputs are not uploaded with stale content.
     */
    private LinearLayout llDlMthrVacNameOth,

            llDlDist, llDlBlock, llDlPlcDlv, llDlLocDlv,
            llDlLocDlv1, llDlPlcDlv_disp, llDlLocDlv_disp, llDlCndcDlvOther,
            llDlJSYPmntDate, llDlJSYDBTNo, llDlLocDlv_dips;

    /**
     * Shown only while the COVID vaccine status spinner holds a real dose choice.
     */
    private LinearLayout llDlMthrVacName;

    /**
     * validateDetails requires a vaccine name when the status spinner is at position 1 or 2. It
     * also requires the other-name text when the name spinner is at position 3.
     */
    private Spinner spnDlMthrTaknCov19, spnDlMthrVacName;
    /**
     * spnPwTrcVl and spnPwTrcAsha are disabled in addFormListener and only display values. The
     * other spinners carry the delivery fields, and uploadDataWeb maps their selected labels to
     * codes.
     */
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnDlPlcDlvery, spnDlLoctDlvery,
            spnDlCondcDlvery, spnDlTypDlvery, spnDlOutcom,
            spnDlLiveBrth, spnDlStillBrth, spnDlJsyPaymntRecv;
    /**
     * Complication boxes. Each box's tag is written into the comma list uploaded as
     * delv_completion, and displaystrDelvComp matches those tags again when a record is loaded.
     */
    private CheckBox chkDlPlcDlv, chkDlCompln1, chkDlCompln2, chkDlCompln3, chkDlCompln4, chkDlCompln5,
            chkDlCompln6, chkDlCompln7, chkDlCompln8, chkDlComplnNone, chkDlComplnOther;
    /**
     * Date and time fields are filled only by pickers or by the loaders. The _disp fields show the
     * stored place and location names until the user ticks chkDlPlcDlv to choose new ones.
     */
    private EditText edtDlLoctDlvery,
            edtDlLoctDlvery_disp,
            edtDlPlcDlvery_disp,
            edtDlMsId, edtDlPwSlNo,
            edtDlFinYear, edtDlDelDate,
            edtDlDelTime, edtDlDisDate, edtDlDisTime,
            edtDlJSYPmntDate, edtDlJSYDBTNum,
            edtDlCndcDlvOther, edtDlComplnOther, edtDelRegDate, edtDlMthrVacNameOth, edtDelLastANCDate, edtDelEddDate, edtDlLoctDlvery_dips, edtDelMotherName;

    private String[][] vlData = null;
    private String[][] ashaData = null;
    /**
     * Set by getAllANCDate from the EC visit date and the previous and current delivery dates. It
     * gates the second page button.
     */
    boolean booEcVstcheck = false;

    /**
     * Set by getAllANCDate from the PG1 registration date. It gates the third page button and
     * decides whether getDeliveryData_del_pnt shows the registration date.
     */
    boolean booPG1check = false;
    /**
     * Set by getAllANCDate from the PG2 registration date, or from booPG2LMPcheck. It gates the
     * fourth page button and decides how getDeliveryData_del_pnt shows the EDD.
     */
    boolean booPG2check = false;
    /**
     * Starts true. getPwRegfromPg2 clears it when no PG2 row exists, and checkingPwPg2DataExist
     * sets it from the last row's LMP date. getAllANCDate copies it into booPG2check only when
     * there are no ANC rows and no previous delivery date.
     */
    boolean booPG2LMPcheck = true;
    /**
     * True only when ANC rows exist and getAllANCDate accepts the latest ANC date. It gates the
     * fifth page button and decides whether getDeliveryData or getDeliveryData_del_pnt fills the
     * form.
     */
    boolean booANCcheck = false;
    /**
     * Starts true and is cleared when getZeroDoseImmuDate finds no infant rows for the latest
     * delivery. The same-year rule in checkDate applies only while it stays true.
     */
    boolean booNoChildcheck = true;
    private String str_del_vl_code = "", str_del_vl_name = "";
    private String str_del_asha_code = "", str_del_asha_name = "";

    /**
     * Login context copied from the Preferences store in addFormListener. anm_code_sp also forms
     * part of the log file name built by getLogFileName.
     */
    private String str_usr_nm = "",
            dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "",
            vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "",
            anm_code_sp = "", anm_name_sp = "";

    /**
     * Woman details copied from the same Preferences store in addFormListener.
     */
    private String vill_code = "", vill_name = "", asha_code = "", asha_name = "", last_anc_dt = "",
            sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "", fin_yr_as_per_lmp = "", edd_dt = "";

    /**
     * uploadDataWeb sets delv_conduct_nm, delv_type_nm and DlCompln while it builds the payload,
     * then reads them again in its response callback for the local update. str_dl_date holds the
     * latest delivery date found by getMaxDeliveryDate. chld_reg_date holds the earliest child
     * registration date for that delivery.
     */
    private String delv_conduct_nm = "", delv_type_nm = "", DlCompln = "", payment_recv_yn = "",
            str_dl_date = "", chld_reg_date = "";

    /**
     * Progress dialog shared by the two network calls. Each call replaces the reference, and its
     * callbacks dismiss whatever dialog the field points to at that moment.
     */
    private ProgressDialog dialog = null;

    /**
     * Place and location codes of the loaded record. uploadDataWeb falls back to them when the
     * user has not picked new values in the cascading spinners.
     */
    String strPlaceDelvryCode_disp = "";
    String str_loc_delv_code_disp = "";

    /**
     * Codes and names picked in the cascading place, district, block and location spinners. They
     * stay empty until a selection fires, and the prompt row's code is compared as Select.
     */
    private String str_place_delvry_code = "", str_place_delvry_name = "";
    private String str_loc_delv_code = "", str_loc_delv_name = "";
    private String str_faci_dt_code = "", str_faci_dt_name = "";
    private String str_faci_bk_code = "", str_faci_bk_name = "";


    /**
     * Local database helper opened in onViewCreated. Its lookups run synchronously on the main
     * thread, including inside onPostExecute and spinner callbacks.
     */
    private LocalDataManager dataManager;
    private boolean booSaveSatus = false;
    /**
     * str_del_date, str_dis_date and str_jsy_Paymnt_date keep the picked dates in yyyy-MM-dd form.
     * str_old_del_date keeps the delivery date exactly as loaded; uploadDataWeb sends it as
     * delv_dt_old, and the local updates use it to find the rows to change.
     */
    private String str_del_date = "", str_old_del_date = "", str_dis_date = "", str_jsy_Paymnt_date = "";
    /**
     * Each picker is built once in onViewCreated, with the date current at that moment as its
     * initial value.
     */
    private Calendar calDatePicker;
    private DatePickerDialog dpdDelDatePickr, dpdDisDatePickr, dpdJSYPymntDatePickr;
    /**
     * Set by getFileName. fileId and dateImei both hold the device id and a timestamp joined by
     * underscores. strUserId comes from getUserId and is sent as user_code.
     */
    private String startTime = null, dateImei = null, fileId = null, strUserId = null;

    /**
     * Earliest dates of events recorded after the latest delivery, filled by the background
     * lookups that getMaxDeliveryDate starts. checkDate rejects a delivery date later than any of
     * them, and an empty value switches that rule off.
     */
    private String zero_dose_date = "", str_pnc_m_date = "";
    private String str_pnc_c_date = "", str_pnc_death_date = "";


    /**
     * Status string of the latest server reply. Both network calls write it, and it stays null
     * when the reply body cannot be parsed.
     */
    private String str_resp_status = null;
    private String str_migr_stat = "";
    /**
     * Previous and current delivery dates from the server, which getAllANCDate parses as
     * dd-MM-yyyy. N/A is replaced by an empty string so that getAllANCDate can test for absence.
     */
    private String str_prev_dt = "";
    private String str_curr_dt = "";

    /**
     * Reference dates for checkDate and getAllANCDate. strVisitDt, strPwRegPg1 and strPwRegPg2 are
     * already converted by Utility.getViewDate. strEcRegDate keeps its stored form, and checkDate
     * converts it. An empty value means the date is unknown, and its rule is skipped.
     */
    private String strPwRegPg2 = "", strPwRegPg1 = "", strVisitDt = "", strEcRegDate = "";
    /**
     * Time, place and location values actually put in the upload payload. They are kept so the
     * local update after a done reply writes the same values.
     */
    private String str_edit_delv_tm = "", str_edit_delv_place = "", str_edit_loc_delv = "", str_edit_discharge_tm = "";

    /**
     * True when getCheckingDelOutcome finds delivery rows for the latest ANC date. It locks the
     * outcome spinners and turns on the same-year rule in checkDate.
     */
    private boolean booInfEntryStatus = false;

    /**
     * Copies of the AppContext ids taken when the view is created. The page buttons restore them
     * if another screen has cleared the globals.
     */
    private String str_MCT_ID = "", str_EC_STATUS = "";
    private LocationManager locationManager;
    private Menu menu = null;

    /**
     * Keeps the host activity both as a Context and as the navigation interface. The cast fails at
     * attach time if the host does not implement HomeInterface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_delivery_ui, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is retained across configuration changes, so its fields keep their
        // values when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        //************** Header *****************
        inter.getHeaderTextView().setText(
                "Data Edit - PW Delivery"
        );
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header icon leaves the form after a confirmation dialog, discarding unsaved edits.
        inter.getHeaderImageView().setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(context)
                                .setTitle("Warning!")
                                .setIcon(R.drawable.warn)
                                .setMessage("You will lose your data which you have entered and not saved yet!")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Clearing the global ids leaves no woman selected for the
                                        // screen that opens next.
                                        AppContext.EC_STATUS = "";
                                        AppContext.MCT_ID = "";
                                        inter.addModulesFrag(true);
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });

        final ScrollView sv = (ScrollView) getActivity().findViewById(R.id.scroll);

        // show only the current page of the form
        for (int vI = 0; vI < getMainLay().getChildCount(); vI++)
            getMainLay().getChildAt(vI).setVisibility(View.GONE);
        // count is 0 on first creation, so the first page is the one left visible. The index must
        // name an existing child, or getChildAt returns null and this line throws.
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);


        try {
            // A failure to create the database becomes an Error. The catch block below does not
            // handle it, so it ends the view setup.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // An open failure is rethrown unchanged, so it also escapes onViewCreated.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        try {
            // The ids are copied before any listener is attached, so every page button can restore
            // them later.
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;

            // Runs synchronously, so strVisitDt is ready before checkDate or getAllANCDate can
            // read it. The next two calls only start background tasks, and nothing here waits for
            // them.
            getMaxVisitDateFromEC2();
            getPwRegfromPg1();
            getPwRegfromPg2();

            // Order matters here. addFormListener binds the view fields that addListener attaches
            // listeners to; swapping the two would make addListener hit null fields and fall into
            // its catch block.
            addListenerToPageBtn();
            addFormListener();
            addListener();
            // The date fields' click handlers show these pickers. The pickers exist before any tap
            // because they are built in this same pass.
            openDelDatePickr(); // delivery date picker
            openDisDatePickr(); // discharge date picker
            openJSYPaymntDatePickr(); // jsy payment date picker

            getUserId();
            // DE is passed unchanged to the place lookup here and in the record loaders.
            String strSql = "DE";
            // Installing this adapter also installs a new item listener on spnDlPlcDlvery. Because
            // a Spinner keeps a single listener, it replaces the one addListener set.
            addDataToPlaceDelvrySpn(dataManager.selectPlaceDelvry(strSql));
            // Posts the id to the server. The reply carries the previous and current delivery
            // dates that feed getAllANCDate, which then fills the form.
            getLastTwoDeliveryDate();
            // Starts the chain of lookups keyed by the latest stored delivery date; they fill the
            // dates that checkDate compares against.
            getMaxDeliveryDate();
            getMotherName();
        } catch (Exception e) {
            // Any exception stops the remaining setup steps. It is printed and appended to the log
            // file together with the line number of the top stack frame.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(
                    e.getStackTrace()[0].getLineNumber(),
                    e, getLogFileName(), getClass().getName()
            );
        }
    }

    /**
     * Reads the user id table through its own helper and keeps the first column of the last row.
     * With no rows, or on any exception, strUserId stays null and is sent that way as user_code.
     */
    private void getUserId() {
        try {
            UserDataHelper db1;
            db1 = new UserDataHelper(getActivity());

            ContentValues cv = new ContentValues();
            Cursor c1 = db1.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + c1.getCount());
            if (c1.getCount() > 0) {
                if (c1.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + c1.getString(0));
                        strUserId = c1.getString(0);
                    } while (c1.moveToNext());
                }
            }
            c1.close();
            db1.close();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the login and woman details from preferences, binds the form views, and wires the
     * picker fields and the save button. It must run before addListener, which uses the views
     * bound here.
     */
    private void addFormListener() {
        try {
            SharedPreferences prefs = getActivity().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE);

            str_usr_nm = prefs.getString("usr_name", "");
            bk_code_sp = prefs.getString("bk_id", "");
            bk_name_sp = prefs.getString("bk_nm", "");
            sc_code_sp = prefs.getString("sc_id", "");
            sc_name_sp = prefs.getString("sc_nm", "");
            anm_code_sp = prefs.getString("anm_id", "");
            anm_name_sp = prefs.getString("anm_nm", "");
            dt_code_sp = prefs.getString("dt_id", "");
            dt_name_sp = prefs.getString("dt_nm", "");
            str_migr_stat = "sync";

            // Same store as prefs above, read a second time for the woman details.
            SharedPreferences asPrefs = getActivity().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE);

            vill_code = asPrefs.getString("vill_code", "");
            vill_name = asPrefs.getString("vill_name", "");
            asha_code = asPrefs.getString("asha_code", "");
            asha_name = asPrefs.getString("asha_name", "");
            last_anc_dt = asPrefs.getString("last_anc_dt", "");
            sl_no = asPrefs.getString("sl_no", "");
            pw_reg_dt = asPrefs.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = asPrefs.getString("pw_fin_year_reg_dt", "");
            pw_name = asPrefs.getString("pw_name", "");
            lmp_dt = asPrefs.getString("lmp_dt", "");
            fin_yr_as_per_lmp = asPrefs.getString("fin_yr_as_per_lmp", "");
            edd_dt = asPrefs.getString("edd_dt", "");
            System.out.println("Previous page data 1111 = " + lmp_dt +
                    "  ---  " + pw_reg_dt + " ---  " + fin_yr_as_per_lmp + " ---  " + edd_dt +
                    " --  AppContext.MCT_ID = " + AppContext.MCT_ID);
            spnPwTrcVl = (Spinner) getView().
                    findViewById(R.id.spnPwTrcVl);
            // Both spinners stay disabled for the life of the screen, so they only display values.
            spnPwTrcVl.setEnabled(false);
            spnPwTrcAsha = (Spinner) getView().
                    findViewById(R.id.spnPwTrcAsha);
            spnPwTrcAsha.setEnabled(false);
            edtDlMsId = (EditText) getView().
                    findViewById(R.id.edtDlMsId);
            // The MCT id shown here is read-only context. The upload takes mct_id from AppContext,
            // not from this field.
            edtDlMsId.setText(AppContext.MCT_ID);

            edtDlPwSlNo = (EditText) getView().
                    findViewById(R.id.edtDlPwSlNo);

            //******************************************
            edtDelRegDate = (EditText) getView().
                    findViewById(R.id.edtDelRegDate);
            edtDelMotherName = (EditText) getView()
                    .findViewById(R.id.edtDelMotherName);

            spnDlMthrTaknCov19 = (Spinner) getView().
                    findViewById(R.id.spnDlMthrTaknCov19);

            llDlMthrVacName = (LinearLayout) getView()
                    .findViewById(R.id.llDlMthrVacName);
            spnDlMthrVacName = (Spinner) getView().
                    findViewById(R.id.spnDlMthrVacName);

            llDlMthrVacNameOth = (LinearLayout) getView()
                    .findViewById(R.id.llDlMthrVacNameOth);
            edtDlMthrVacNameOth = (EditText) getView().
                    findViewById(R.id.edtDlMthrVacNameOth);

            edtDelLastANCDate = (EditText) getView().
                    findViewById(R.id.edtDelLastANCDate);
            edtDelEddDate = (EditText) getView().
                    findViewById(R.id.edtDelEddDate);
            //******************************************
            edtDlDelDate = (EditText) getView().
                    findViewById(R.id.edtDlDelDate);
            // With no input type and no focus, the keyboard never appears. The only way for the
            // user to set the date is the picker, which runs checkDate.
            edtDlDelDate.setInputType(InputType.TYPE_NULL);
            edtDlDelDate.setFocusable(false);
            edtDlDelDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker is created by openDelDatePickr later in onViewCreated, and a tap
                    // can only come after that.
                    dpdDelDatePickr.show();
                }
            });

            edtDlFinYear = (EditText) getView().
                    findViewById(R.id.edtDlFinYear);


            edtDlDelTime = (EditText) getView().
                    findViewById(R.id.edtDlDelTime);

            edtDlDelTime.setInputType(InputType.TYPE_NULL);
            edtDlDelTime.setFocusable(false);
            edtDlDelTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens at the current time in 24-hour mode. The chosen time is written as
                    // zero-padded HH:mm; for example, hour 9 and minute 5 become 09:05, which
                    // uploadDataWeb later splits on the colon.
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour,
                                                      int selectedMinute) {
                                    edtDlDelTime.setText(String.format("%02d:%02d",
                                            selectedHour, selectedMinute));
                                }
                            }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });



            // chkDlPlcDlv switches from the stored place shown in the _disp fields to the editable
            // place spinner.
            chkDlPlcDlv = (CheckBox) getView().
                    findViewById(R.id.chkDlPlcDlv);
            spnDlPlcDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlPlcDlvery);
            spnDlLoctDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlLoctDlvery);
            edtDlLoctDlvery = (EditText) getView().
                    findViewById(R.id.edtDlLoctDlvery);

            llDlLocDlv = (LinearLayout) getView().
                    findViewById(R.id.llDlLocDlv);


            edtDlLoctDlvery_disp = (EditText) getView().
                    findViewById(R.id.edtDlLoctDlvery_disp);
            edtDlPlcDlvery_disp = (EditText) getView().
                    findViewById(R.id.edtDlPlcDlvery_disp);
            llDlPlcDlv = (LinearLayout) getView()
                    .findViewById(R.id.llDlPlcDlv);
            llDlPlcDlv_disp = (LinearLayout) getView()
                    .findViewById(R.id.llDlPlcDlv_disp);
            llDlLocDlv_disp = (LinearLayout) getView()
                    .findViewById(R.id.llDlLocDlv_disp);

            llDlLocDlv1 = (LinearLayout) getView().
                    findViewById(R.id.llDlLocDlv1);
            llDlDist = (LinearLayout) getView().
                    findViewById(R.id.llDlDist);
            llDlBlock = (LinearLayout) getView().
                    findViewById(R.id.llDlBlock);

            spnDlCondcDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlCondcDlvery);

            llDlCndcDlvOther = (LinearLayout) getView().
                    findViewById(R.id.llDlCndcDlvOther);
            edtDlCndcDlvOther = (EditText) getView().
                    findViewById(R.id.edtDlCndcDlvOther);

            spnDlTypDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlTypDlvery);

            chkDlCompln1 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln1);
            chkDlCompln2 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln2);
            chkDlCompln3 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln3);
            chkDlCompln4 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln4);
            chkDlCompln5 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln5);
            chkDlCompln6 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln6);
            chkDlCompln7 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln7);
            chkDlCompln8 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln8);
            chkDlComplnNone = (CheckBox) getView().
                    findViewById(R.id.chkDlComplnNone);
            chkDlComplnOther = (CheckBox) getView().
                    findViewById(R.id.chkDlComplnOther);
            edtDlComplnOther = (EditText) getView().
                    findViewById(R.id.edtDlComplnOther);

            spnDlOutcom = (Spinner) getView().
                    findViewById(R.id.spnDlOutcom);
            spnDlLiveBrth = (Spinner) getView().
                    findViewById(R.id.spnDlLiveBrth);
            spnDlStillBrth = (Spinner) getView().
                    findViewById(R.id.spnDlStillBrth);

            // Set through the discharge picker, whose checkDate call clears this field when it
            // rejects the choice.
            edtDlDisDate = (EditText) getView().
                    findViewById(R.id.edtDlDisDate);
            edtDlDisDate.setInputType(InputType.TYPE_NULL);
            edtDlDisDate.setFocusable(false);
            edtDlDisDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDisDatePickr.show();
                }
            });

            // Same time picker as for the delivery time, writing HH:mm into the discharge time
            // field.
            edtDlDisTime = (EditText) getView().
                    findViewById(R.id.edtDlDisTime);
            edtDlDisTime.setInputType(InputType.TYPE_NULL);
            edtDlDisTime.setFocusable(false);
            edtDlDisTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour,
                                                      int selectedMinute) {
                                    edtDlDisTime.setText(String.format("%02d:%02d",
                                            selectedHour, selectedMinute));
                                }
                            }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });

            // Choosing Yes here reveals the JSY date and DBT number rows. Any other choice hides
            // and clears them.
            spnDlJsyPaymntRecv = (Spinner) getView().
                    findViewById(R.id.spnDlJsyPaymntRecv);
            llDlJSYPmntDate = (LinearLayout) getView().
                    findViewById(R.id.llDlJSYPmntDate);
            llDlJSYDBTNo = (LinearLayout) getView().
                    findViewById(R.id.llDlJSYDBTNo);
            // Set through the JSY picker. checkDate clears it when a picked date is rejected.
            edtDlJSYPmntDate = (EditText) getView().
                    findViewById(R.id.edtDlJSYPmntDate);
            edtDlJSYPmntDate.setInputType(InputType.TYPE_NULL);
            edtDlJSYPmntDate.setFocusable(false);
            edtDlJSYPmntDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdJSYPymntDatePickr.show();
                }
            });

            edtDlJSYDBTNum = (EditText) getView().
                    findViewById(R.id.edtDlJSYDBTNum);

            //**************** Save Button **************************
            getView().findViewById(R.id.btnDlDelSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless automatic date and time is on. Otherwise
                    // checkAutoDateTime shows its own dialog, and the user must tap save again
                    // after changing the setting.
                    if (checkAutoDateTime()) {
                        booSaveSatus = false;
                        AlertDialog.Builder adbRrsButCh = new AlertDialog.Builder(context);
                        adbRrsButCh.setTitle("Confirmation");
                        adbRrsButCh.setIcon(R.drawable.questions);
                        adbRrsButCh.setMessage("Do you want to Upload?");

                        // Review only closes the dialog so the user can keep editing. It sits on
                        // the positive button, so the upload is on the negative button.
                        adbRrsButCh.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        adbRrsButCh.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // validateDetails stops at the first failing check with a toast.
                                // It calls uploadDataWeb only when every check passes.
                                validateDetails();
                                dialog.cancel();
                            }
                        });
                        adbRrsButCh.show();

                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(
                    e.getStackTrace()[0].getLineNumber(),
                    e, getLogFileName(), getClass().getName()
            );
        }
    }

    /**
     * Attaches the show-and-clear listeners that keep each dependent row consistent with its
     * controlling spinner or checkbox.
     */
    private void addListener() {
        try {
            spnDlMthrTaknCov19.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Any real dose choice shows the vaccine name row. Select, Not Known and Not
                    // Vaccinated hide it and reset the name, the other-name row and its text, so
                    // stale values are not uploaded.
                    if (!adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")
                            && !adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Not Known")
                            && !adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Not Vaccinated")) {
                        llDlMthrVacName.setVisibility(View.VISIBLE);
                    } else {
                        llDlMthrVacName.setVisibility(View.GONE);
                        spnDlMthrVacName.setSelection(0);
                        llDlMthrVacNameOth.setVisibility(View.GONE);
                        edtDlMthrVacNameOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnDlMthrVacName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Only Any other reveals the free-text vaccine name. Every other choice hides
                    // and empties it.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Any other")) {
                        llDlMthrVacNameOth.setVisibility(View.VISIBLE);
                    } else {
                        llDlMthrVacNameOth.setVisibility(View.GONE);
                        edtDlMthrVacNameOth.setText("");
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            chkDlPlcDlv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Once ticked, the box disables itself, so the user cannot return to the
                    // stored display. The place spinner row is shown, and the district, block and
                    // location rows stay hidden until a place is chosen.
                    if (chkDlPlcDlv.isChecked()) {
                        chkDlPlcDlv.setEnabled(false);

                        llDlPlcDlv_disp.setVisibility(View.GONE);
                        edtDlPlcDlvery_disp.setText("");
                        llDlLocDlv_disp.setVisibility(View.GONE);
                        edtDlLoctDlvery_disp.setText("");

                        llDlPlcDlv.setVisibility(View.VISIBLE);
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                    } else {
                        // The unticked state shows the stored place and location names read-only
                        // and hides every editable row.
                        llDlPlcDlv_disp.setVisibility(View.VISIBLE);
                        llDlLocDlv_disp.setVisibility(View.VISIBLE);

                        llDlPlcDlv.setVisibility(View.GONE);
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                    }
                }
            });

            // onViewCreated later calls addDataToPlaceDelvrySpn, which installs its own listener
            // on this spinner. This handler is therefore not the one in effect once setup
            // finishes.
            spnDlPlcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        llDlLocDlv.setVisibility(View.GONE);
                        llDlLocDlv1.setVisibility(View.GONE);
                    } else {
                        llDlLocDlv.setVisibility(View.VISIBLE);
                        llDlLocDlv1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Other reveals and focuses the free-text conductor field. Any other choice hides the
            // row and clears the text.
            spnDlCondcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Other")) {
                        llDlCndcDlvOther.setVisibility(View.VISIBLE);
                        edtDlCndcDlvOther.setVisibility(View.VISIBLE);
                        edtDlCndcDlvOther.requestFocus();
                    } else {
                        llDlCndcDlvOther.setVisibility(View.GONE);
                        edtDlCndcDlvOther.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Ticking any numbered complication unticks None. Unticking does nothing further, so
            // the numbered boxes stay independent of each other.
            chkDlCompln1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln1.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln2.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln3.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln4.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln5.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln6.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln7.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlCompln8.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            // Ticking None clears every other complication and hides and empties the Other text,
            // so None stays exclusive.
            chkDlComplnNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlComplnNone.isChecked()) {
                        chkDlCompln1.setChecked(false);
                        chkDlCompln2.setChecked(false);
                        chkDlCompln3.setChecked(false);
                        chkDlCompln4.setChecked(false);
                        chkDlCompln5.setChecked(false);
                        chkDlCompln6.setChecked(false);
                        chkDlCompln7.setChecked(false);
                        chkDlCompln8.setChecked(false);
                        chkDlComplnOther.setChecked(false);

                        edtDlComplnOther.setVisibility(View.GONE);
                        edtDlComplnOther.setText("");
                    }
                }
            });

            // Other clears None like the numbered boxes do, and also shows its free-text field,
            // which is hidden and emptied again when Other is unticked.
            chkDlComplnOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chkDlComplnOther.isChecked()) {
                        chkDlComplnNone.setChecked(false);

                        edtDlComplnOther.setVisibility(View.VISIBLE);
                        edtDlComplnOther.requestFocus();
                    } else {
                        edtDlComplnOther.setVisibility(View.GONE);
                        edtDlComplnOther.setText("");
                    }
                }
            });

            spnDlJsyPaymntRecv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Matched by label, so the Yes item's text must stay exactly Yes.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llDlJSYPmntDate.setVisibility(View.VISIBLE);
                        llDlJSYDBTNo.setVisibility(View.VISIBLE);
                    } else {
                        llDlJSYPmntDate.setVisibility(View.GONE);
                        llDlJSYDBTNo.setVisibility(View.GONE);
                        edtDlJSYPmntDate.setText("");
                        edtDlJSYDBTNum.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Reads the EC registration header rows for the current id in the background. Back on the main
     * thread, the last row's woman name fills the field and its registration date becomes
     * strEcRegDate for checkDate. No rows leave both unchanged.
     */
    private void getMotherName() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {


                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistrationList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);
                    return ecRegistrationList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    if (ecRegistration.size() > 0) {
                        for (int i = 0; i < ecRegistration.size(); i++) {
                            edtDelMotherName.setText(ecRegistration.get(i).getWoman_nm());
                            strEcRegDate = ecRegistration.get(i).getReg_dt();
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Finds the infant rows of the given delivery and keeps the earliest birth-dose date in
     * zero_dose_date. No rows clear booNoChildcheck, which switches off the same-year rule in
     * checkDate.
     */
    private void getZeroDoseImmuDate(String strDelvDate) {

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pwInfantDetailsList = DataClient
                            .getInstance(getContext()).getAppDatabase().pWInfantDetailsDao()
                            .getZeroDoseImmuDate(AppContext.MCT_ID, strDelvDate);
                    return pwInfantDetailsList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pwInfantDetailsList) {
                    super.onPostExecute(pwInfantDetailsList);
                    System.out.println("getZeroDoseImmuDate_size = " + pwInfantDetailsList.size());
                    if (pwInfantDetailsList.size() == 0) {
                        System.out.println("no_child>>>>>>>>>>>>>>>>>>>");
                        booNoChildcheck = false;
                    } else {
                        // Collects every known zero-dose date as a comma list, then keeps the earliest
                        String str_zero_dose_date = "", str_infant_opv0_dose = "", str_infant_bcg_dose = "", str_infant_hepb0_dose = "", str_infant_vitk_dose = "";
                        // For each infant, every dose date other than N/A contributes a value and
                        // a comma. For example, opv0 d1, bcg N/A, hepb0 d2 and an empty vitk give
                        // d1, then d2, so the list grows to d1,d2, with a trailing comma.
                        for (int i = 0; i < pwInfantDetailsList.size(); i++) {

                            if (pwInfantDetailsList.get(i).getInfant_opv0_dose().equalsIgnoreCase("N/A")) {
                                str_infant_opv0_dose = "";
                            } else {
                                str_infant_opv0_dose = pwInfantDetailsList.get(i).getInfant_opv0_dose() + ",";
                            }

                            if (pwInfantDetailsList.get(i).getInfant_bcg_dose().equalsIgnoreCase("N/A")) {
                                str_infant_bcg_dose = "";
                            } else {
                                str_infant_bcg_dose = pwInfantDetailsList.get(i).getInfant_bcg_dose() + ",";
                            }

                            if (pwInfantDetailsList.get(i).getInfant_hepb0_dose().equalsIgnoreCase("N/A")) {
                                str_infant_hepb0_dose = "";
                            } else {
                                str_infant_hepb0_dose = pwInfantDetailsList.get(i).getInfant_hepb0_dose() + ",";
                            }

                            if (pwInfantDetailsList.get(i).getInfant_vitk_dose().equalsIgnoreCase("N/A")) {
                                str_infant_vitk_dose = "";
                            } else {
                                str_infant_vitk_dose = pwInfantDetailsList.get(i).getInfant_vitk_dose() + ",";
                            }

                            // A dose stored as an empty string would leave a lone comma. It is
                            // blanked so empty values never enter the list.
                            if (str_infant_opv0_dose.equalsIgnoreCase(",")) {
                                str_infant_opv0_dose = str_infant_opv0_dose.replace(",", "");
                            }

                            if (str_infant_bcg_dose.equalsIgnoreCase(",")) {
                                str_infant_bcg_dose = str_infant_bcg_dose.replace(",", "");
                            }

                            if (str_infant_hepb0_dose.equalsIgnoreCase(",")) {
                                str_infant_hepb0_dose = str_infant_hepb0_dose.replace(",", "");
                            }

                            if (str_infant_vitk_dose.equalsIgnoreCase(",")) {
                                str_infant_vitk_dose = str_infant_vitk_dose.replace(",", "");
                            }

                            str_zero_dose_date = str_zero_dose_date + str_infant_opv0_dose + str_infant_bcg_dose + str_infant_hepb0_dose + str_infant_vitk_dose;

                        }
                        System.out.println("str_zero_dose_date = " + str_zero_dose_date);


                        // An empty list means no dose date was recorded, and zero_dose_date keeps
                        // its earlier value. Otherwise the trailing comma is removed and
                        // Utility.getMindate picks the earliest entry.
                        if (!str_zero_dose_date.equalsIgnoreCase(",,,,") && !str_zero_dose_date.equalsIgnoreCase("")) {
                            String full_str_zero_dose_date = str_zero_dose_date.substring(0, str_zero_dose_date.length() - 1);
                            System.out.println("full_str_zero_dose_date = " + full_str_zero_dose_date);

                            zero_dose_date = Utility.getMindate(full_str_zero_dose_date);
                            System.out.println("min_zero_dose_date = " + zero_dose_date);
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Loads the PNC mother rows for the given delivery and keeps the last row's PNC date in
     * str_pnc_m_date. No rows leave it unchanged.
     */
    private void getPncMotherDate(String str_pp_id, String strDelvDate) {

        System.out.println("getPncMotherDate = " + str_pp_id + " , " + strDelvDate);

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> pwpncList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .getPncMotherData_edit(AppContext.MCT_ID, str_pp_id, strDelvDate);
                    return pwpncList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pwpncList) {
                    super.onPostExecute(pwpncList);

                    System.out.println("getPncMotherDate_size = " + pwpncList.size());

                    if (pwpncList.size() != 0) {
                        for (int i = 0; i < pwpncList.size(); i++) {
                            str_pnc_m_date = pwpncList.get(i).getPnc_dt();
                        }
                        System.out.println("str_pnc_m_date = " + str_pnc_m_date);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads the PNC infant rows for the id and period and keeps their earliest PNC date in
     * str_pnc_c_date, which checkDate uses. No rows leave it unchanged.
     */
    private void getPncChildDate(String str_pp_id, String strDelvDate) {

        System.out.println("getPncChildDate = " + str_pp_id + " , " + strDelvDate);

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {

                    List<PWPNCinfant> pwpncinfantList = DataClient.getInstance(getContext()).
                            getAppDatabase().pWPNCinfantDao().getPncInfPerdDate(AppContext.MCT_ID, str_pp_id);
                    return pwpncinfantList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pwpncinfantList) {
                    super.onPostExecute(pwpncinfantList);

                    System.out.println("getPncChildDate_size = " + pwpncinfantList.size());

                    if (pwpncinfantList.size() != 0) {

                        // The dates are joined with commas and the trailing comma is removed, so
                        // two rows give d1,d2.
                        String pnc_c_date_item = "", full_pnc_c_date = "";
                        for (int i = 0; i < pwpncinfantList.size(); i++) {
                            pnc_c_date_item = pwpncinfantList.get(i).getPnc_dt() + ",";
                            full_pnc_c_date = full_pnc_c_date + pnc_c_date_item;
                        }

                        // A ten-character result is a single date in either dd-MM-yyyy or
                        // yyyy-MM-dd form and skips the minimum lookup. Longer strings, such as
                        // two joined dates of 21 characters, go through Utility.getMindate.
                        full_pnc_c_date = full_pnc_c_date.substring(0, full_pnc_c_date.length() - 1);
                        System.out.println("full_pnc_c_date = " + full_pnc_c_date + " , " + full_pnc_c_date.length());
                        // A single date needs no minimum lookup
                        if (full_pnc_c_date.length() == 10) {
                            str_pnc_c_date = full_pnc_c_date;
                        } else {
                            str_pnc_c_date = Utility.getMindate(full_pnc_c_date);
                        }
                        System.out.println("full_pnc_c_date_min = " + str_pnc_c_date);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Collects the infant death dates of every PNC infant row for the id, drops the N/A entries
     * and keeps the earliest date in str_pnc_death_date for checkDate.
     */
    private void getPncChildDeathDate(String strDeathDate){
        System.out.println("getPncChildDeathDate = " + strDeathDate);
        try {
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

                            full_pnc_c_date += tasks.get(j).getInf_dth_dt() + ",";
                        }

                        // Every entry was appended with a comma, so this drops each N/A entry; for
                        // example, d1,N/A,d2, becomes d1,d2, before the trailing comma is cut.
                        if (full_pnc_c_date.contains("N/A,")) {
                            full_pnc_c_date = full_pnc_c_date.replace("N/A,", "");
                        }

                        System.out.println("full_pnc_c_date = " + full_pnc_c_date + " : " + full_pnc_c_date.length());
                        if (full_pnc_c_date.contains(",")) {
                            full_pnc_c_date = full_pnc_c_date.substring(0, full_pnc_c_date.length() - 1);
                        }

                        // As in getPncChildDate, a ten-character result is a single date and skips
                        // the minimum lookup.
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Keeps the earliest child registration date for the given delivery in chld_reg_date.
     * checkDate rejects any delivery date after it.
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
     * Builds the delivery date picker. A picked date goes to checkDate, and only an accepted one
     * reaches the field, str_del_date and the financial year.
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
                            // DatePicker months start at 0, so January arrives as 0 and is shifted
                            // to 1 before formatting.
                            monthOfYear = monthOfYear + 1;
                            String date = "";
                            String date1 = "";
                            // Pads month and day to two digits and builds two forms: dd-MM-yyyy
                            // for the field and checkDate, and yyyy-MM-dd for storage. For
                            // example, day 5 of month 3 in year Y gives 05-03-Y and Y-03-05.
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

                            // A rejected delivery date leaves the field at its previous value;
                            // checkDate only shows a toast for it.
                            boolean b = checkDate(date, "del");
                            if (b) {
                                edtDlDelDate.setText(date);
                                str_del_date=date1;

                                // The financial year runs from April to March. January to March of
                                // year Y give (Y-1)-Y, and April onward gives Y-(Y+1).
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
     * Same conversion as the delivery picker, but checked with the dis rules. An accepted date
     * fills the discharge field and str_dis_date.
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
     * Same conversion again for the JSY payment date, checked with the jsy rules. An accepted date
     * fills the field and str_jsy_Paymnt_date.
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
     * Returns true only when strDate, in dd-MM-yyyy form, is not after today and breaks none of
     * the rules for clickFor, which is del, dis or jsy. The rules are tried in a fixed order, and
     * the first one that matches shows its toast and ends the check with false. Any parse failure
     * is logged and also gives false.
     */
    private boolean checkDate(String strDate, String clickFor) {
        boolean value = false;
        try{
            SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = fmt.parse(strDate);
            System.out.println("date1 = " + date1);
            Date d = new Date();
            // Formatting and reparsing today drops the time of day, so a pick of today compares as
            // equal rather than as earlier.
            Date d1 = fmt.parse(fmt.format(d));
            Date date_ec_reg = null,date_ec_vst=null,date_pw_reg=null,date_ec_last_anc=null,date_dilivery=null,date_discharge=null,date_zeroDose=null;
            Date date_pnc_m = null,date_pnc_c=null,date_pnc_c_death=null,date_c_reg=null;

            // Each reference date is parsed only when present. A null skips the matching rule
            // below.
            if (strEcRegDate.equalsIgnoreCase("")){
                date_ec_reg = null;
            }else {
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

            // The last ANC date comes from the field that getAllANCDate fills, so it is empty
            // until that chain completes.
            if (!edtDelLastANCDate.getText().toString().equalsIgnoreCase("")) {
                date_ec_last_anc = fmt.parse(edtDelLastANCDate.getText().toString());
            }else {
                date_ec_last_anc = null;
            }

            // For a del check this is still the date on screen before the new pick, which is what
            // the same-year rule compares against. For dis and jsy checks it is the current
            // delivery date.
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

                // PNC dates come in two forms. A hyphen at index 2 means the value is already
                // dd-MM-yyyy; otherwise Utility.getViewDate converts it first.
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

            // chld_reg_date is kept in its stored form and is converted before parsing.
            if (!chld_reg_date.equalsIgnoreCase("")) {

                date_c_reg = fmt.parse(Utility.getViewDate(chld_reg_date));

                System.out.println("compare_c_reg_date = " + date1 + " , " + date_c_reg + " , " + date_c_reg.compareTo(date1));
            }else {
                date_c_reg = null;
            }

            // A future date fails for every caller. The discharge and JSY fields are also cleared,
            // while the delivery field keeps its old value.
            if (date1.compareTo(d1) > 0) {
                if (clickFor.equalsIgnoreCase("del")) {
                    showToast("PW Delivery Date cannot be greater than Current Date!");
                }else if (clickFor.equalsIgnoreCase("dis")) {
                    edtDlDisDate.setText("");
                    showToast("PW Discharge Date cannot be greater than Current Date!");
                }else if (clickFor.equalsIgnoreCase("jsy")) {
                    edtDlJSYPmntDate.setText("");
                    showToast("PW JSY Payment Date cannot be greater than Current Date!");
                }
            } else if (date_ec_reg!=null && ((date1.compareTo(date_ec_reg)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    // A delivery date before the EC registration, EC visit, PW registration or
                    // last ANC date fails. Equal dates pass.
                    showToast("Delivery Date cannot be less than EC Registration Date!");
            } else if (date_ec_vst!=null && ((date1.compareTo(date_ec_vst)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than EC Visit Date!");
            } else if (date_pw_reg!=null && ((date1.compareTo(date_pw_reg)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than PW Registration Date!");
            } else if (date_ec_last_anc!=null && ((date1.compareTo(date_ec_last_anc)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    showToast("Delivery Date cannot be less than last ANC Date!");
            }else if (!strDate.substring(strDate.lastIndexOf("-") + 1).equalsIgnoreCase(edtDlDelDate.getText().toString().substring(edtDlDelDate.getText().toString().lastIndexOf("-") + 1)) &&
                    booInfEntryStatus && clickFor.equalsIgnoreCase("del") && booNoChildcheck) {
                    // When outcome data exists and infants are recorded, the new delivery date
                    // must keep the year of the date in the field; the year is the text after the
                    // last hyphen. For example, a field ending in Y rejects any pick ending in
                    // another year.
                    showToast("The Year of Delivery Date should be same as Year of previous Delivery Date!");
            }else if (date_discharge!= null && ((date_discharge.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    // The delivery date may not fall after an entered discharge date. The same day
                    // passes.
                    showToast("Delivery Date should be less than Discharge Date!");
            } else if (date_dilivery!=null && ((date_dilivery.compareTo(date1)) > 0) && clickFor.equalsIgnoreCase("jsy")) {
                    // A JSY payment date before the delivery date fails. The same day passes.
                    showToast("JSY Payment Date should be greater than Delivery Date!");
            }else if (date_zeroDose!= null && ((date_zeroDose.compareTo(date1)) < 0) && clickFor.equalsIgnoreCase("del")) {
                    // The delivery date may not fall after the earliest birth-dose, PNC mother,
                    // PNC infant, infant death or child registration date found for the latest
                    // delivery. The same day passes each of these rules.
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
                // A discharge date before the delivery date fails and clears the discharge field.
                edtDlDisDate.setText("");
                showToast("Discharge Date cannot be less than Delivery Date!");
            }else if (((date1.compareTo(d1)) < 0) || ((date1.compareTo(d1)) == 0)) {
                    // Reaching this branch already means the date is not after today, because the
                    // first branch caught that case, so the date is always accepted here.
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
     * Finds the latest delivery date among all delivery rows for the id and starts six lookups
     * keyed by it. No rows leave str_dl_date empty and start none of them. getPNCInfantData calls
     * this method again to refresh them.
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

                        full_pregDate = full_pregDate.substring(0, full_pregDate.length() - 1);
                        // Utility.getMaxdate picks the latest entry of the comma list; for d1,d2
                        // it returns whichever date is later.
                        str_dl_date = Utility.getMaxdate(full_pregDate);
                        System.out.println("str_dl_date = " + str_dl_date);

                        // Each call queues its own task. execute runs the tasks one at a time in
                        // the order they were queued, and each writes its own field or checkbox
                        // state.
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

    /**
     * Checks each row returned by getPrevDataDelivery. A completion list containing G locks every
     * complication input at once; any other row queues a getPNCmotherDataChecking task. Because
     * those tasks run later, a queued check decides the final state whenever one exists.
     */
    private void motherDeathChecking(final String str_dl_date) {
        try {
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
                            getPNCmotherDataChecking("1", str_dl_date);
                        }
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

    /*When Mother ID match in PNC table */
    private void getPNCmotherDataChecking(final String str_pp_id_m, final String strDelvDate) {
        // The complication inputs stay editable only when no PNC mother rows exist for the
        // delivery. Any row locks all of them, including None and the Other text.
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
     * Locks the outcome, live-birth and still-birth spinners when delivery rows exist for the
     * latest ANC date, and records that in booInfEntryStatus for checkDate.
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
                        // No delivery row for that ANC date leaves the outcome editable and
                        // switches off the same-year rule.
                        booInfEntryStatus=false;
                        spnDlOutcom.setEnabled(true);
                        spnDlLiveBrth.setEnabled(true);
                        spnDlStillBrth.setEnabled(true);
                    }else {
                        // An existing row locks the three spinners and turns on the same-year rule
                        // in checkDate.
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
     * Called from the delivery-date reply. It reads every ANC date for the id, sets the page flags
     * from the EC visit, PG1, PG2 and ANC dates relative to the previous and current delivery
     * dates, and then chooses the loader that fills the form. The parameters hide the fields of
     * the same names.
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
                        // With no ANC rows, booANCcheck stays false, so the fifth page button
                        // refuses to open and getDeliveryData_del_pnt fills the form.
                        try {
                            Date vstDt = null,pg1Dt = null,pg2Dt = null,prev_dt = null,curr_dt = null;
                            SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
                            System.out.println("strVisitDt = "+strVisitDt);
                            // Each date is parsed only when present; missing ones stay null.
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
                                booEcVstcheck = vstDt != null && Utility.getDateExistBetween(prev_dt,curr_dt,vstDt);
                                //Pg1 Date Checking
                                booPG1check = Utility.getDateExistBetween(prev_dt,curr_dt,pg1Dt);
                                //Pg2 Date Checking
                                booPG2check = Utility.getDateExistBetween(prev_dt,curr_dt,pg2Dt);
                            }
                            // Without a previous delivery date, each flag only records whether its
                            // date exists, and booPG2check follows booPG2LMPcheck. With one, each
                            // flag is true only when Utility.getDateExistBetween places its date
                            // between the previous and current dates; a missing EC visit date
                            // gives false without that call.
                            System.out.println("booANCcheck_if = "+booEcVstcheck+" , "+booPG1check+" , "+booPG2check);

                            //LMP Checking
                            getDataFromPG2();
                            // getDataFromPG2 is queued before this call. Both write the
                            // registration and EDD fields, and a later write replaces an earlier
                            // one.
                            getDeliveryData_del_pnt();

                        }catch (Exception e){}
                    }else {
                        // With ANC rows, the latest ANC date is found first, and
                        // getCheckingDelOutcome is started for it before the flags are computed.
                        String max_anc_date = "";
                        for (int i = 0; i < spnList.size(); i++){
                            String strAnc_date = spnList.get(i).getAnc_date();
                            max_anc_date += strAnc_date + ",";
                        }
                        // The trailing comma is cut. spnList is not empty in this branch, so the
                        // string holds at least one entry.
                        max_anc_date = max_anc_date.substring(0, max_anc_date.length()-1);
                        System.out.println("max_anc_date = "+Utility.getMaxdate(max_anc_date));
                        String maxdate = Utility.getMaxdate(max_anc_date);
                        getCheckingDelOutcome(maxdate);

                        try {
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
                            // maxdate is in the stored form and is converted to dd-MM-yyyy before
                            // parsing.
                            if (!maxdate.equalsIgnoreCase("")) {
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
                                // Without a previous delivery date, all four page flags are set,
                                // whatever dates exist.
                                booANCcheck=true;
                            }else {
                                //EC Visit Date Checking
                                booEcVstcheck = vstDt != null && Utility.getDateExistBetween(prev_dt,curr_dt,vstDt);
                                //Pg1 Date Checking
                                booPG1check = Utility.getDateExistBetween(prev_dt,curr_dt,pg1Dt);
                                //Pg2 Date Checking
                                booPG2check = Utility.getDateExistBetween(prev_dt,curr_dt,pg2Dt);
                                //Anc Date Checking
                                booANCcheck = Utility.getDateExistBetween(prev_dt,curr_dt,AncDt);
                            }
                            System.out.println("booANCcheck_else = "+booEcVstcheck+" , "+booPG1check+" , "+booPG2check+" , "+booANCcheck);
                            // When the latest ANC falls in range, the form shows that ANC date and
                            // loads the delivery row tied to it. Otherwise it loads through
                            // getDeliveryData_del_pnt.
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

    /**
     * Reads every EC visit date for the id synchronously on the main thread and stores the latest,
     * converted by Utility.getViewDate, in strVisitDt. No rows leave it empty.
     */
    private void getMaxVisitDateFromEC2(){
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            // Quotes are doubled so the id cannot break out of the SQL literal
            Cursor res = db.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'");
            System.out.println("getDataFromPrevPage Count = " + res.getCount());
            String VisitDt = "";
            // Only data[0][0] is used, as a scratch cell for each row. The array has a row only
            // when the cursor has one, and it is indexed only in that case.
            String[][] data = new String[res.getCount()][4];
            if (res.getCount() != 0) {
                if (res.moveToFirst()) {
                    do {
                        data[0][0] = res.getString(0);
                        System.out.println("vst_dt = " + data[0][0]);
                        VisitDt += data[0][0] + ",";
                        System.out.println("VisitDt = "+VisitDt);
                    } while (res.moveToNext());
                }
                // For example, visits d1 and d2 give d1,d2, after the loop; the trailing comma is
                // cut and the later date is kept.
                strVisitDt=Utility.getViewDate(Utility.getMaxdate(VisitDt.substring(0, VisitDt.length() - 1)));
                System.out.println("strVisitDt = "+strVisitDt);
            }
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
                    // Joins every PG1 registration date, removes each N/A entry that is followed
                    // by a comma, and keeps the latest date, in view form, as strPwRegPg1. No rows
                    // leave it empty.
                    if (spnList.size()>0) {
                        String PwRegat = "";
                        for (int i = 0; i < spnList.size(); i++) {
                            PwRegat += spnList.get(i).getPreg_reg_date() + ",";
                        }
                        String maxPwRegat = PwRegat.substring(0, PwRegat.length() - 1);
                        String add_if_nota_dt = "";
                        if (maxPwRegat.contains("N/A,")){
                            add_if_nota_dt=maxPwRegat.replace("N/A,","");
                        }else {
                            add_if_nota_dt=maxPwRegat;
                        }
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

     /**
      * Keeps the latest PG2 registration date in strPwRegPg2 and checks the LMP of that
      * registration. No PG2 rows clear booPG2LMPcheck instead.
      */
     private void getPwRegfromPg2(){
        try {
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
                        String strPwPg2List_sub = strPwPg2List.substring(0, strPwPg2List.length() - 1);
                        if (strPwPg2List_sub.contains("N/A,")) {
                            strPwPg2List_sub = strPwPg2List_sub.replace("N/A,", "");
                        }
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

            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex,
                    getLogFileName(), getClass().getName());
        }
    }
    /**
     * Reloads the PG2 rows for the given registration date, converted back to the saved form. It
     * sets booPG2LMPcheck from each row in turn, so the last row decides: true only when its LMP
     * date is neither N/A nor empty. No rows leave the flag unchanged.
     */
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
    
    /**
     * Fills the form from the delivery rows returned by findByName_edit_del_pnt, falling back to
     * the ANC page data when there are none. With several rows, each overwrites the fields, so the
     * last one wins.
     */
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
                    if(tasks.size()==0) {
                        getDataFromPrevPage();
                    } else {
                        for(int i = 0; i<tasks.size(); i++){
                            edtDlMsId.setText(Utility.checkEdtData(tasks.get(i).getMct_id()));
                            edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no()));
                            String strVac = tasks.get(i).getName_e();
                            System.out.println("strVac = "+tasks.get(i).getName_e());
                            // name_e holds caret-separated parts: index 0 is the dose code, 1 the
                            // vaccine name and 2 the other-vaccine text. The caret is escaped
                            // because split takes a regex. Two carets are appended and split keeps
                            // empty parts, so indexes 1 and 2 always exist and read as empty when
                            // the stored value lacks them.
                            String[] str_esr_covid_vac = (strVac + "^^").split("\\^", -1);
                            String str_esa_covid_vac = "";
                            // Maps the stored dose code back to the status label. uploadDataWeb
                            // writes the same codes, so both mappings must change together.
                            if(str_esr_covid_vac[0].equalsIgnoreCase("1")){
                                str_esa_covid_vac = "Doze 1";
                            } else if(str_esr_covid_vac[0].equalsIgnoreCase("2")){
                                str_esa_covid_vac = "Doze 2";
                            } else if(str_esr_covid_vac[0].equalsIgnoreCase("3")){   //Not Vaccinated
                                str_esa_covid_vac = "Not Vaccinated";
                            } else if(str_esr_covid_vac[0].equalsIgnoreCase("99")){   //Not Known
                                str_esa_covid_vac = "Not Known";
                            } else {
                                str_esa_covid_vac = "0";
                            }
                            spnDlMthrTaknCov19.setSelection(Utility.getSpnIndex(spnDlMthrTaknCov19, str_esa_covid_vac));
                            spnDlMthrVacName.setSelection(Utility.getSpnIndex(spnDlMthrVacName, str_esr_covid_vac[1]));
                            edtDlMthrVacNameOth.setText(str_esr_covid_vac[2]);            
                      
                            // The registration date is shown only when the PG1 page is open. A
                            // hyphen at index 4 marks the stored yyyy-MM-dd form, which is
                            // converted for display; other forms are shown as stored.
                            if(!booPG1check){
                                edtDelRegDate.setText("");
                            } else {
                                System.out.println("POS = "+tasks.get(i).getPreg_reg_dt());
                                if(tasks.get(i).getPreg_reg_dt().equalsIgnoreCase("")|| tasks.get(i).getPreg_reg_dt().equalsIgnoreCase("N/A")) {
                                    edtDelRegDate.setText("");
                                } else {
                                    if(tasks.get(i).getPreg_reg_dt().toString().indexOf("-") == 4){
                                        edtDelRegDate.setText(Utility.getViewDate(tasks.get(i).getPreg_reg_dt()));
                                    } else {
                                        edtDelRegDate.setText(tasks.get(i).getPreg_reg_dt());
                                    }
                                }
                            }
                            System.out.println("booPG2check = "+booPG2check);
                            // When the PG2 page is closed, an empty or N/A EDD is blanked. When it
                            // is open, the stored value is converted directly.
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
                            // Kept untouched, because uploadDataWeb sends it as delv_dt_old and
                            // the local updates use it to find the rows to rewrite after a done
                            // reply.
                            str_old_del_date = tasks.get(i).getDelv_dt();
                            edtDlFinYear.setText(Utility.checkEdtData(tasks.get(i).getFin_yr_delv()));

                            // An empty time is stored as ::AM or ::PM (uploadDataWeb writes ::AM),
                            // so these values display as an empty field.
                            if(tasks.get(i).getDelv_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDelv_tm().equalsIgnoreCase("::PM")) {
                                edtDlDelTime.setText("");
                            } else {
                                edtDlDelTime.setText(Utility.checkEdtData(tasks.get(i).getDelv_tm()));
                            }

                            System.out.println("PLC DLV = "+tasks.get(i).getDelv_place_id()+" , "+tasks.get(i).getDelv_place_name());
                            System.out.println("DLV LOC = "+tasks.get(i).getDelv_loc()+" , "+tasks.get(i).getDelv_loc_name()+" , "+tasks.get(i).getDelv_loc_oth());
                            // The stored place code is kept so that an upload without a new place
                            // choice still sends it.
                            strPlaceDelvryCode_disp = tasks.get(i).getDelv_place_id();
                            String str_place_Delvry = dataManager.selectPlaceDelvryName("DE", tasks.get(i).getDelv_place_id());
                            edtDlPlcDlvery_disp.setText(str_place_Delvry);

                            str_loc_delv_code_disp = tasks.get(i).getDelv_loc();
                            String str_loc_Delvry = dataManager.selectLocDelvryName(tasks.get(i).getDelv_place_id(), tasks.get(i).getDelv_loc());

                            // For place codes 3, 9, 10, 19, 21, 22 and 27 the location is free
                            // text stored in delv_loc_oth. For every other code, the stored
                            // location code is turned into a name, and the free text also fills
                            // the editable field.
                            if(tasks.get(i).getDelv_place_id().equalsIgnoreCase("3") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("9") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("10") 
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("19") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("21")
                                    || tasks.get(i).getDelv_place_id().equalsIgnoreCase("22") || tasks.get(i).getDelv_place_id().equalsIgnoreCase("27")) {
                                edtDlLoctDlvery_disp.setText(tasks.get(i).getDelv_loc_oth());
                            } else {
                                edtDlLoctDlvery_disp.setText(str_loc_Delvry);
                                edtDlLoctDlvery.setText(Utility.checkEdtData(tasks.get(i).getDelv_loc_oth()));
                            }

                            // Stored conductor codes 1 to 7 and 99 map back to spinner labels, and
                            // anything else selects Select. uploadDataWeb applies the reverse
                            // mapping.
                            String strDelCond = "";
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

                            // Type codes 1, 2 and 3 map to Normal, Cesarean and Assisted; any
                            // other code selects Select.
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

                            // A non-empty completion list ticks the matching boxes. The Other text
                            // is shown and filled only when Other ended up ticked.
                            String strDelvComp = tasks.get(i).getDelv_completion_id();
                            if(!strDelvComp.equalsIgnoreCase("")) {
                                displaystrDelvComp(strDelvComp);

                                if(chkDlComplnOther.isChecked()){
                                    edtDlComplnOther.setVisibility(View.VISIBLE);
                                    edtDlComplnOther.setText(Utility.checkEdtData(tasks.get(i).getDelv_completion_oth()));
                                } else {
                                    edtDlComplnOther.setVisibility(View.GONE);
                                    edtDlComplnOther.setText("");
                                }
                            }

                            System.out.println("liv_birth_cnt = "+tasks.get(i).getDelv_outcome()+" , "+tasks.get(i).getDelv_lbirth()+" , "+tasks.get(i).getDelv_sbirth());
                            // Outcome and birth counts are stored as spinner labels and are
                            // selected by their text.
                            spnDlOutcom.setSelection(Utility.getSpnIndex(spnDlOutcom, tasks.get(i).getDelv_outcome()));
                            spnDlLiveBrth.setSelection(Utility.getSpnIndex(spnDlLiveBrth, tasks.get(i).getDelv_lbirth()));
                            spnDlStillBrth.setSelection(Utility.getSpnIndex(spnDlStillBrth, tasks.get(i).getDelv_sbirth()));

                            edtDlDisDate.setText(Utility.getViewDate(tasks.get(i).getDischarge_dt()));
                            if(tasks.get(i).getDischarge_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDischarge_tm().equalsIgnoreCase("::PM")) {
                                edtDlDisTime.setText("");
                            } else {
                                edtDlDisTime.setText(Utility.checkEdtData(tasks.get(i).getDischarge_tm()));
                            }

                            // Only a stored 1 means Yes; any other value selects No.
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

    /**
     * Fallback used when no delivery row exists. It fills the serial number, registration date and
     * EDD from the ANC rows found with argument 1, and the last row wins.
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
                        for (int i = 0; i < tasks.size(); i++) {

                            // An N/A serial number goes through Utility.checkEdtData; other values
                            // are shown as stored.
                            if (tasks.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no_rch_reg()));
                            } else {
                                edtDlPwSlNo.setText(tasks.get(i).getSl_no_rch_reg());
                            }

                            // A hyphen at index 4 marks yyyy-MM-dd, which is converted; other
                            // forms are shown as they are.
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

    /**
     * Fills the serial number, registration date and EDD from the PG2 rows. With no PG2 row, it
     * falls back to getDataFromPG1.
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

    /**
     * Last fallback: the PG1 rows supply only the serial number and registration date, so the EDD
     * field keeps whatever it held.
     */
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
     * Fills the form from the delivery row linked to the latest ANC date, falling back to
     * getDataFromPrevPage when none exists. Unlike getDeliveryData_del_pnt, it shows the
     * registration date whatever booPG1check holds and converts the EDD without checking for N/A.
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

                    if (tasks.size() == 0) {
                        getDataFromPrevPage();
                    } else {

                        // Each row overwrites the fields, so with several rows the last one wins.
                        for (int i = 0; i < tasks.size(); i++) {

                            edtDlMsId.setText(Utility.checkEdtData(tasks.get(i).getMct_id()));
                            edtDlPwSlNo.setText(Utility.checkEdtData(tasks.get(i).getSl_no()));
                            System.out.println("getName_e = " + tasks.get(i).getName_e());

                            // format: dose code ^ vaccine name ^ other vaccine name
                            String str = tasks.get(i).getName_e();
                            String strArr[];
                            if (!str.equalsIgnoreCase("")) {
                                // Splits the stored value on the escaped caret into dose code,
                                // vaccine name and other name. An unrecognised dose code leaves
                                // the status label at 0.
                                strArr = str.split("\\^");

                                String strTaknCovVac = "0";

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
                            str_old_del_date = tasks.get(i).getDelv_dt();
                            edtDlFinYear.setText(Utility.checkEdtData(tasks.get(i).getFin_yr_delv()));

                            if (tasks.get(i).getDelv_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDelv_tm().equalsIgnoreCase("::PM")) {
                                edtDlDelTime.setText("");
                            } else {
                                edtDlDelTime.setText(Utility.checkEdtData(tasks.get(i).getDelv_tm()));
                            }

                            System.out.println("PLC_DLV = " + tasks.get(i).getDelv_place_id() + " , " + tasks.get(i).getDelv_place_name());
                            System.out.println("DLV_LOC = " + tasks.get(i).getDelv_loc() + " , " + tasks.get(i).getDelv_loc_name()+" , "+tasks.get(i).getDelv_loc_oth());
                            // Handles place and location the same way as getDeliveryData_del_pnt,
                            // so both loaders must stay in step with the code lists in
                            // addDataToPlaceDelvrySpn.
                            strPlaceDelvryCode_disp = tasks.get(i).getDelv_place_id();
                            String strPlaceDelvryName = dataManager.selectPlaceDelvryName("DE", tasks.get(i).getDelv_place_id());
                            edtDlPlcDlvery_disp.setText(strPlaceDelvryName);
                            str_loc_delv_code_disp = tasks.get(i).getDelv_loc();
                            String strLocDelvryName = dataManager.selectLocDelvryName(tasks.get(i).getDelv_place_id(), tasks.get(i).getDelv_loc());
                            System.out.println("strLocDelvryName = " + strLocDelvryName);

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


                            // Starts at Select, so an unrecognised conductor code leaves the
                            // prompt selected.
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

                            if (!strData.equalsIgnoreCase("")) {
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

                            spnDlOutcom.setSelection(Utility.getSpnIndex(spnDlOutcom, tasks.get(i).getDelv_outcome()));
                            spnDlLiveBrth.setSelection(Utility.getSpnIndex(spnDlLiveBrth, tasks.get(i).getDelv_lbirth()));
                            spnDlStillBrth.setSelection(Utility.getSpnIndex(spnDlStillBrth, tasks.get(i).getDelv_sbirth()));



                            edtDlDisDate.setText(Utility.getViewDate(tasks.get(i).getDischarge_dt()));

                            if (tasks.get(i).getDischarge_tm().toString().equalsIgnoreCase("::AM") || tasks.get(i).getDischarge_tm().equalsIgnoreCase("::PM")) {
                                edtDlDisTime.setText("");
                            } else {
                                edtDlDisTime.setText( Utility.checkEdtData(tasks.get(i).getDischarge_tm()));
                            }

                            // Defaults to No; only a stored 1 selects Yes.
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

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int nLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(nLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Ticks each box whose tag equals one of the comma-separated codes, ignoring case; for
     * example, A,C ticks the boxes tagged A and C. It never unticks, so boxes ticked earlier stay
     * ticked.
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
                // Ticking Other here also reveals its text field, because setChecked does not run
                // the click listener that normally does this.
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

    /**
     * Each row of strFaciInfo holds a label in column 0 and a code in column 1. The spinner lists
     * the labels, and a selection looks the code up by label. The code then decides which location
     * rows show, and for facility-type places it loads the district list.
     */
    private void addDataToPlaceDelvrySpn(final String[][] strFaciInfo) {

        try {

            String[] strOption1 = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++)
            {
                strOption1[i] = strFaciInfo[i][0];
            }

            spnDlPlcDlvery = (Spinner) getView().findViewById(R.id.spnDlPlcDlvery);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnDlPlcDlvery.setAdapter(adapterSupport);
            spnDlPlcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    // The label is matched back to its code by scanning every row, because the
                    // spinner holds only labels. Two rows with the same label resolve to the later
                    // row's code.
                    String strIdlart = spnDlPlcDlvery.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_place_delvry_code = strFaciInfo[j][1];
                            str_place_delvry_name = strFaciInfo[j][0];
                        }
                    }

                    System.out.println("str_place_delvry_code_11111111111 = " + str_place_delvry_code + " , " + str_place_delvry_name);
                    // The prompt row carries the code Select. Choosing it hides the free-text
                    // location row and empties its text.
                    if (str_place_delvry_code.equalsIgnoreCase("Select")) {

                        llDlLocDlv1.setVisibility(View.GONE);
                        edtDlLoctDlvery.setText("");
                    } else if (str_place_delvry_code.equalsIgnoreCase("3") ||
                            str_place_delvry_code.equalsIgnoreCase("9") ||
                            str_place_delvry_code.equalsIgnoreCase("10") ||
                            str_place_delvry_code.equalsIgnoreCase("19") ||
                            str_place_delvry_code.equalsIgnoreCase("21") ||
                            str_place_delvry_code.equalsIgnoreCase("22") ||
                            str_place_delvry_code.equalsIgnoreCase("27")) {

                        // Codes 3, 9, 10, 19, 21, 22 and 27 take a typed location, so only the
                        // free-text row is shown and no district list is loaded.
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                        llDlLocDlv1.setVisibility(View.VISIBLE);
                    } else {

                        // Codes 1, 2, 4, 5, 17 and 88 go from district straight to location. Every
                        // other code also needs a block.
                        if (str_place_delvry_code.equalsIgnoreCase("1") ||
                                str_place_delvry_code.equalsIgnoreCase("2") ||
                                str_place_delvry_code.equalsIgnoreCase("5") ||
                                str_place_delvry_code.equalsIgnoreCase("4") ||
                                str_place_delvry_code.equalsIgnoreCase("17") ||
                                str_place_delvry_code.equalsIgnoreCase("88")) {

                            System.out.println("2..................");
                            llDlDist.setVisibility(View.VISIBLE);
                            llDlBlock.setVisibility(View.GONE);
                            llDlLocDlv.setVisibility(View.VISIBLE);
                            llDlLocDlv1.setVisibility(View.GONE);
                            edtDlLoctDlvery.setText("");
                        } else {
                            System.out.println("3..................");
                            llDlDist.setVisibility(View.VISIBLE);
                            llDlBlock.setVisibility(View.VISIBLE);
                            llDlLocDlv.setVisibility(View.VISIBLE);
                            llDlLocDlv1.setVisibility(View.GONE);
                            edtDlLoctDlvery.setText("");
                        }

                        //Select District..............
                        String[][] strFaciInfo = dataManager.selectAborDistNm(str_place_delvry_code);
                        // The district rows for the chosen place replace the district spinner's
                        // adapter and listener. The local array above hides the parameter of the
                        // same name.
                        addDataToDtSpn(strFaciInfo);

                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToPlaceDelvrySpn

    /**
     * Lists the district labels. On selection it stores the district code and then loads either
     * the locations directly or the block list, depending on the place code chosen at that moment.
     */
    private void addDataToDtSpn(final String[][] strInfo) {

        try {

            String[] strOption1 = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++)
            {
                strOption1[i] = strInfo[i][0];
            }

            final Spinner spn_dl_dist = (Spinner) getView().findViewById(R.id.spnDlDist);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spn_dl_dist.setAdapter(adapterSupport);
            spn_dl_dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    // Same label-to-code scan as the place spinner; the last matching row wins.
                    String strIdlart = spn_dl_dist.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_faci_dt_code = strInfo[j][1];
                            str_faci_dt_name = strInfo[j][0];
                        }
                    }

                    System.out.println("str_faci_code at 1111 = " + str_place_delvry_code +  " : " + str_faci_dt_code + " : " + str_faci_dt_name);

                    if (str_place_delvry_code.equalsIgnoreCase("1") ||
                            str_place_delvry_code.equalsIgnoreCase("2") ||
                            str_place_delvry_code.equalsIgnoreCase("4") ||
                            str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") ||
                            str_place_delvry_code.equalsIgnoreCase("88")) {

                        //Select Location of Delivery
                        String[][] strFaciInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_place_delvry_code);
                        addDataToLocDeliverySpn(strFaciInfo);

                    }else {
                        //Select Block..............
                        String[][] strFaciInfo = dataManager.selectAborBkNm(str_faci_dt_code);
                        addDataToBkSpn(strFaciInfo);
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToDtSpn

    /**
     * Lists the block labels. Choosing one loads the locations for the district, block and place
     * codes together.
     */
    private void addDataToBkSpn(final String[][] strInfo) {

        try {

            String[] strOption1 = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++)
            {
                strOption1[i] = strInfo[i][0];
            }

            final Spinner spn_dl_block = (Spinner) getView().findViewById(R.id.spnDlBlock);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spn_dl_block.setAdapter(adapterSupport);
            spn_dl_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    // Same label-to-code scan; the selected block's code is needed for the
                    // location query below.
                    String strIdlart = spn_dl_block.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_faci_bk_code = strInfo[j][1];
                            str_faci_bk_name = strInfo[j][0];
                        }
                    }

                    System.out.println("addDataToBkSpn = " + str_faci_dt_code + " , " + str_faci_bk_code + " , " + str_faci_bk_code  + " , " + str_place_delvry_code);
                    //Select Location of Delivery
                    String[][] strFaciInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_place_delvry_code);
                    addDataToLocDeliverySpn(strFaciInfo);


                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToBkSpn

    /**
     * Lists the location labels. Choosing one stores its code and name, which uploadDataWeb and
     * the child registration update use.
     */
    private void addDataToLocDeliverySpn(final String[][] strFaciInfo) {

        try {

            String[] strOption1 = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++)
            {
                strOption1[i] = strFaciInfo[i][0];
            }

            spnDlLoctDlvery = (Spinner) getView().findViewById(R.id.spnDlLoctDlvery);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnDlLoctDlvery.setAdapter(adapterSupport);
            spnDlLoctDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    // Same label-to-code scan, filling str_loc_delv_code and str_loc_delv_name.
                    String strIdlart = spnDlLoctDlvery.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_loc_delv_code = strFaciInfo[j][1];
                            str_loc_delv_name = strFaciInfo[j][0];
                        }
                    }

                    System.out.println("addDataToLocDeliverySpn = " + str_loc_delv_code+ " , " + str_loc_delv_name);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToLocDeliverySpn

    /**
     * Runs the form checks in order and stops at the first failure with a toast. When every check
     * passes, it saves a summary of the delivery in the Preferences store and starts the upload.
     */
    private void validateDetails() {

        try {
            if (spnDlMthrTaknCov19.getSelectedItemPosition() == 0) {
                showToast("Please Select Whether Mother has taken COVID19 vaccine!");
            } else if (spnDlMthrTaknCov19.getSelectedItemPosition() == 1 &&
                    spnDlMthrVacName.getSelectedItemPosition() == 0 ||
                    spnDlMthrTaknCov19.getSelectedItemPosition() == 2 &&
                            spnDlMthrVacName.getSelectedItemPosition() == 0) {
                // && binds tighter than ||, so the condition reads as a status at position 1 or 2
                // with the vaccine name still at position 0.
                showToast("Please Select name of vaccine!");
            } else if (spnDlMthrTaknCov19.getSelectedItemPosition() == 1 &&
                    spnDlMthrVacName.getSelectedItemPosition() == 3 &&
                    edtDlMthrVacNameOth.getText().toString().equalsIgnoreCase("") ||
                    spnDlMthrTaknCov19.getSelectedItemPosition() == 2 &&
                            spnDlMthrVacName.getSelectedItemPosition() == 3 &&
                            edtDlMthrVacNameOth.getText().toString().equalsIgnoreCase("")) {
                // With a dose status at position 1 or 2 and the name at position 3, the other-name
                // text is required.
                showToast("Please Enter other name of vaccine!");
            } else if (edtDlDelDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Delivery date!");
            } else if (spnDlPlcDlvery.getSelectedItemPosition() == 0 &&
                    edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("")) {
                // Fails only when the place spinner is at position 0 and no stored place name is
                // displayed. Ticking chkDlPlcDlv empties that display, so from then on a place
                // must be chosen.
                showToast("Please Select Place of Delivery!");
            } else if ((str_place_delvry_code.equalsIgnoreCase("9") ||
                    str_place_delvry_code.equalsIgnoreCase("10") ||
                    str_place_delvry_code.equalsIgnoreCase("19") ||
                    str_place_delvry_code.equalsIgnoreCase("21") ||
                    str_place_delvry_code.equalsIgnoreCase("22") ||
                    str_place_delvry_code.equalsIgnoreCase("27") )  && edtDlLoctDlvery.getText().toString().equalsIgnoreCase("")) {
                // For place codes 9, 10, 19, 21, 22 and 27, a typed location is required. An empty
                // code, meaning no new place was picked, skips this check.
                showToast("Please Select Location of Delivery!");
            } else if (spnDlCondcDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Who Conducted Delivery!");
            } else if (spnDlCondcDlvery.getSelectedItemPosition() == 8 && edtDlCndcDlvOther.getText().toString().equalsIgnoreCase("")) {
                // Conductor position 8 needs the other text; this toast repeats the wording used
                // when no conductor is chosen.
                showToast("Please Select Who Conducted Delivery!");
            } else if (spnDlTypDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Type of Delivery!");
            } else if (
                    !chkDlCompln1.isChecked() && !chkDlCompln2.isChecked() &&
                            !chkDlCompln3.isChecked() && !chkDlCompln4.isChecked() &&
                            !chkDlCompln5.isChecked() && !chkDlCompln6.isChecked() &&
                            !chkDlCompln7.isChecked() && !chkDlCompln8.isChecked() &&
                            !chkDlComplnNone.isChecked() && !chkDlComplnOther.isChecked()) {
                // At least one complication box, None included, must be ticked.
                showToast("Please Select Delivery Complication!");
            } else if (chkDlComplnOther.isChecked() && edtDlComplnOther.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Other of Delivery Complication!");
            } else if (spnDlOutcom.getSelectedItemPosition() == 0) {
                showToast("Please Select Outcomes Of Delivery!");
            }else if ((spnDlLiveBrth.getSelectedItemPosition() + spnDlStillBrth.getSelectedItemPosition()) > spnDlOutcom.getSelectedItemPosition() ||
                    (spnDlLiveBrth.getSelectedItemPosition() + spnDlStillBrth.getSelectedItemPosition()) < spnDlOutcom.getSelectedItemPosition()) {
                // Positions are compared as counts: live plus still must equal the outcome
                // position exactly. For example, outcome at position 2 passes with live at 1 and
                // still at 1, and fails with live at 2 and still at 1.
                showToast("Total no of Live Birth and Still Birth should not be greater than Outcomes of Delivery!");
            } else if (spnDlJsyPaymntRecv.getSelectedItemPosition() == 1 && edtDlJSYPmntDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter JSY Payment Date!");
            } else {

                SharedPreferences pf = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pf.edit();
                editor.putString("del_date", Utility.getSavedDate(edtDlDelDate.getText().toString()));
                editor.putString("del_fin_year", Utility.checkEdtData(edtDlFinYear.getText().toString()));
                editor.putString("place_del", spnDlPlcDlvery.getSelectedItem().toString());
                // loc_del is written empty here, whatever location was chosen.
                editor.putString("loc_del", "");
                editor.putString("del_outcom", spnDlOutcom.getSelectedItem().toString());
                editor.putString("live_birth", spnDlLiveBrth.getSelectedItem().toString());
                editor.putString("still_birth", spnDlStillBrth.getSelectedItem().toString());
                // commit writes synchronously, so the values are stored before the upload starts.
                editor.commit();

                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of validateDetails

		/**
		 * Collects the form fields into a JSON payload, sends it to the server
		 * and shows the result dialog.
		 */
		private void uploadDataWeb()
        {
            // getFileName also refreshes fileId and dateImei, so each upload carries a new
            // timestamp.
            startTime = getFileName();

            AppContext.FILE_NAME = startTime;


            // The file name has the form IMEI_DATE_TIME
            String fileName = this.dateImei == null ? AppContext.FILE_NAME : this.dateImei;

            // The name is split at its first two underscores. For device id ID and timestamp
            // yyyy-MM-dd_HH-mm-ss, obj_imei is ID, obj_dt is the date part and obj_time is the
            // HH-mm-ss part.
            String str_imei = fileName.substring(0, fileName.indexOf("_"));
            fileName = fileName.substring(fileName.indexOf("_") + 1, fileName.length());
            String str_obj_dt = fileName.substring(0, fileName.indexOf("_"));
            fileName = fileName.substring(fileName.indexOf("_") + 1, fileName.length());
            String str_obj_tm = fileName.substring(0, fileName.length());

            try
            {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("app_ver", getResources().getString(R.string.app_version));
                jsonObject.addProperty("file_id", this.fileId);
                jsonObject.addProperty("obj_dt", str_obj_dt);
                jsonObject.addProperty("obj_time", str_obj_tm);
                jsonObject.addProperty("obj_imei", str_imei);


                jsonObject.addProperty("delv_dt", Utility.getSavedDate(edtDlDelDate.getText().toString()));

                // checkData removes //' sequences and checkDataOpposite removes backslashes, so
                // typed text reaches the server without them.
                jsonObject.addProperty("fin_yr_delv", checkDataOpposite(checkData(edtDlFinYear.getText().toString())));

                // An empty time is sent as ::AM, the placeholder that the loaders turn back into
                // an empty field.
                if(edtDlDelTime.getText().toString().equalsIgnoreCase(""))
                {
                    jsonObject.addProperty("delv_tm", "::AM");

                    str_edit_delv_tm= "::AM";
                }
                else
                {
                    // Splitting on colons or spaces turns 09:05 into 09 and 05, and 09:05 PM into
                    // three parts, so getHour24 can add 12 for PM. Utility.getTimeWithAmPm then
                    // formats the result for storage.
                    String str_del_time[] = edtDlDelTime.getText().toString().trim().split("[:\\s]+");

                    System.out.println("DEL TIME = "+ Utility.getTimeWithAmPm(getHour24(str_del_time), Integer.valueOf(str_del_time[1])));
                    jsonObject.addProperty("delv_tm", Utility.getTimeWithAmPm(getHour24(str_del_time), Integer.valueOf(str_del_time[1])));

                    str_edit_delv_tm = Utility.getTimeWithAmPm(getHour24(str_del_time), Integer.valueOf(str_del_time[1]));
                }


                // An empty place code means no new place was picked, so the loaded place code is
                // sent unchanged.
                if(str_place_delvry_code.equalsIgnoreCase(""))
                {
                    jsonObject.addProperty("delv_place", strPlaceDelvryCode_disp);

                    str_edit_delv_place=strPlaceDelvryCode_disp;
                }
                else
                {
                    jsonObject.addProperty("delv_place", str_place_delvry_code);

                    str_edit_delv_place=str_place_delvry_code;
                }


                System.out.println("DLVRY ===== "+str_place_delvry_code+" : "+str_loc_delv_code+" , "+str_loc_delv_code_disp);

                // With no new location, facility codes resend the loaded location code; other
                // places resend it only when the displayed place name is one of the six facility
                // names, and otherwise delv_loc is empty. With a new location, only facility codes
                // send it.
                if(str_loc_delv_code.equalsIgnoreCase("Select") || str_loc_delv_code.equalsIgnoreCase(""))
                {
                    if(str_place_delvry_code.equalsIgnoreCase("1") || str_place_delvry_code.equalsIgnoreCase("2") ||
                            str_place_delvry_code.equalsIgnoreCase("4") || str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                    {
                        jsonObject.addProperty("delv_loc", str_loc_delv_code_disp);


                        str_edit_loc_delv = str_loc_delv_code_disp;
                    }
                    else
                    {
                        if(edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Medical College Hospital") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("District Hospital") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Sub-District Hospital") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Independent SSH") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Community Health Center") ||
                                edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Primary Health Centre"))
                        {
                            System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

                            jsonObject.addProperty("delv_loc", str_loc_delv_code_disp);

                            str_edit_loc_delv = str_loc_delv_code_disp;
                        }
                        else
                            jsonObject.addProperty("delv_loc", "");
                    }
                }
                else
                {
                    if(str_place_delvry_code.equalsIgnoreCase("1") || str_place_delvry_code.equalsIgnoreCase("2") ||
                            str_place_delvry_code.equalsIgnoreCase("4") || str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                    {
                        jsonObject.addProperty("delv_loc", str_loc_delv_code);

                        str_edit_loc_delv = str_loc_delv_code;
                    }
                    else
                        jsonObject.addProperty("delv_loc", "");
                }


                System.out.println("GGGGGGGGGGGGG = "+edtDlPlcDlvery_disp.getText().toString()+" , "+edtDlLoctDlvery.getText().toString());


                // For the six facility names the free-text location is sent empty. Otherwise the
                // typed text is sent, or the displayed location when nothing was typed.
                if(edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Medical College Hospital") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("District Hospital") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Sub-District Hospital") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Independent SSH") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Community Health Center") ||
                        edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("Primary Health Centre"))
                {
                    jsonObject.addProperty("delv_loc_oth", "");
                }
                else
                {
                    if(edtDlLoctDlvery.getText().toString().equalsIgnoreCase(""))
                        jsonObject.addProperty("delv_loc_oth", checkDataOpposite(checkData(edtDlLoctDlvery_disp.getText().toString())));
                    else
                        jsonObject.addProperty("delv_loc_oth", checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())));

                }


                // Labels map to the codes the loaders read back; an unrecognised label sends 0.
                if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("ANM"))
                    this.delv_conduct_nm = "1";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("LHV"))
                    this.delv_conduct_nm = "2";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Doctor"))
                    this.delv_conduct_nm = "3";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Staff Nurse"))
                    this.delv_conduct_nm = "4";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Relative"))
                    this.delv_conduct_nm = "5";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("SBA"))
                    this.delv_conduct_nm = "6";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Non SBA"))
                    this.delv_conduct_nm = "7";
                else if(spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Other"))
                    this.delv_conduct_nm = "99";
                else
                    this.delv_conduct_nm = "0";

                jsonObject.addProperty("delv_conduct", this.delv_conduct_nm);

                jsonObject.addProperty("delv_conduct_oth", checkDataOpposite(checkData(edtDlCndcDlvOther.getText().toString())));


                // Type labels map to 1, 2 and 3, or to 0 when no valid type is chosen.
                if(spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Normal"))
                    this.delv_type_nm = "1";
                else if(spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Cesarean"))
                    this.delv_type_nm = "2";
                else if(spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Assisted"))
                    this.delv_type_nm = "3";
                else
                    this.delv_type_nm = "0";

                jsonObject.addProperty("delv_type", this.delv_type_nm);


                // Rebuilt on every upload from the tags of the ticked boxes. The locals look the
                // boxes up by id again and refer to the same views as the fields. Ticking A and C
                // gives A,C once the trailing comma is removed.
                DlCompln = "";
                CheckBox chkDlCompln1=(CheckBox)getView().findViewById(R.id.chkDlCompln1);
                if(chkDlCompln1.isChecked())
                    DlCompln=DlCompln+chkDlCompln1.getTag().toString()+",";

                CheckBox chkDlCompln2=(CheckBox)getView().findViewById(R.id.chkDlCompln2);
                if(chkDlCompln2.isChecked())
                    DlCompln=DlCompln+chkDlCompln2.getTag().toString()+",";

                CheckBox chkDlCompln3=(CheckBox)getView().findViewById(R.id.chkDlCompln3);
                if(chkDlCompln3.isChecked())
                    DlCompln=DlCompln+chkDlCompln3.getTag().toString()+",";

                CheckBox chkDlCompln4=(CheckBox)getView().findViewById(R.id.chkDlCompln4);
                if(chkDlCompln4.isChecked())
                    DlCompln=DlCompln+chkDlCompln4.getTag().toString()+",";

                CheckBox chkDlCompln5=(CheckBox)getView().findViewById(R.id.chkDlCompln5);
                if(chkDlCompln5.isChecked())
                    DlCompln=DlCompln+chkDlCompln5.getTag().toString()+",";

                CheckBox chkDlCompln6=(CheckBox)getView().findViewById(R.id.chkDlCompln6);
                if(chkDlCompln6.isChecked())
                    DlCompln=DlCompln+chkDlCompln6.getTag().toString()+",";

                CheckBox chkDlCompln7=(CheckBox)getView().findViewById(R.id.chkDlCompln7);
                if(chkDlCompln7.isChecked())
                    DlCompln=DlCompln+chkDlCompln7.getTag().toString()+",";

                CheckBox chkDlCompln8=(CheckBox)getView().findViewById(R.id.chkDlCompln8);
                if(chkDlCompln8.isChecked())
                    DlCompln=DlCompln+chkDlCompln8.getTag().toString()+",";

                CheckBox chkDlComplnNone=(CheckBox)getView().findViewById(R.id.chkDlComplnNone);
                if(chkDlComplnNone.isChecked())
                    DlCompln=DlCompln+chkDlComplnNone.getTag().toString()+",";

                CheckBox chkDlComplnOther=(CheckBox)getView().findViewById(R.id.chkDlComplnOther);
                if(chkDlComplnOther.isChecked())
                    DlCompln=DlCompln+ chkDlComplnOther.getTag().toString()+",";

                System.out.println("DlCompln = "+DlCompln);
                // Empty only when no box is ticked, which validateDetails already rules out.
                if(!DlCompln.trim().isEmpty())
                {
                    // Drop the trailing comma
                    DlCompln=DlCompln.substring(0,DlCompln.length()-1);
                    jsonObject.addProperty("delv_completion", DlCompln);
                }
                else
                    jsonObject.addProperty("delv_completion", DlCompln);


                jsonObject.addProperty("delv_completion_oth", checkDataOpposite(checkData(edtDlComplnOther.getText().toString())));


                jsonObject.addProperty("delv_outcome", Utility.checkCmbData(spnDlOutcom.getSelectedItem().toString()));


                jsonObject.addProperty("delv_lbirth", Utility.checkCmbData(spnDlLiveBrth.getSelectedItem().toString()));

                jsonObject.addProperty("delv_sbirth", Utility.checkCmbData(spnDlStillBrth.getSelectedItem().toString()));


                // Utility.getSavedDate converts the dd-MM-yyyy field into the stored form, as it
                // does for the delivery date.
                jsonObject.addProperty("discharge_dt", Utility.getSavedDate(edtDlDisDate.getText().toString()));

                // Uses the same ::AM placeholder and the same split as the delivery time.
                if(edtDlDisTime.getText().toString().equalsIgnoreCase(""))
                {
                    jsonObject.addProperty("discharge_tm", "::AM");

                    str_edit_discharge_tm = "::AM";
                }
                else
                {
                    String str_dis_time[] = edtDlDisTime.getText().toString().trim().split("[:\\s]+");

                    System.out.println("DIS TIME = "+ Utility.getTimeWithAmPm(getHour24(str_dis_time), Integer.valueOf(str_dis_time[1])));
                    jsonObject.addProperty("discharge_tm", Utility.getTimeWithAmPm(getHour24(str_dis_time), Integer.valueOf(str_dis_time[1])));

                    str_edit_discharge_tm = Utility.getTimeWithAmPm(getHour24(str_dis_time), Integer.valueOf(str_dis_time[1]));
                }


                // Yes sends 1 and anything else sends 0, the values the loaders read back.
                jsonObject.addProperty("payment_recv_yn",spnDlJsyPaymntRecv.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0");


                jsonObject.addProperty("payment_jsy_dt", Utility.getSavedDate(edtDlJSYPmntDate.getText().toString()));


                jsonObject.addProperty("payment_chq_no", checkDataOpposite(checkData(edtDlJSYDBTNum.getText().toString())));


                // COVID VACCINATION
                String vacc_ds = "0";

                // Status labels map to the dose codes 1, 2, 99 and 3, the same codes
                // getDeliveryData_del_pnt maps back; anything else sends 0.
                if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 1"))
                    vacc_ds = "1";
                else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 2"))
                    vacc_ds = "2";
                else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Known"))
                    vacc_ds = "99";
                else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Vaccinated"))
                    vacc_ds = "3";
                else
                    vacc_ds = "0";

                jsonObject.addProperty("cov_vacc_ds", vacc_ds);

                // The vaccine name is sent as whatever label is selected, including the item at
                // position 0 when no name applies.
                jsonObject.addProperty("cov_vacc_nm", spnDlMthrVacName.getSelectedItem().toString());

                jsonObject.addProperty("cov_vacc_nm_oth", Utility.checkVal(checkDataOpposite(checkData(edtDlMthrVacNameOth.getText().toString()))));


                // The id comes from AppContext, so it must still be set when the user saves.
                jsonObject.addProperty("mct_id", AppContext.MCT_ID);


                // Sent alongside the new delv_dt, so the server receives both the old and the new
                // delivery dates.
                jsonObject.addProperty("delv_dt_old", str_old_del_date);
                jsonObject.addProperty("user_code", strUserId);


                System.out.println("dlv_edit_Json: "+jsonObject.toString());


                // The back key may cancel the progress dialog but a touch outside may not.
                // Cancelling the dialog does not stop the call.
                dialog=new ProgressDialog(getActivity());

                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();


                // enqueue runs the request off the main thread, and Retrofit delivers the
                // callbacks on the main thread, so they can touch views directly.
                ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                Call<ResponseBody> call = apiInterface.callPwDeliveryUpload(AppContext.USER_PW_DELIVERY_JSY_EDIT, jsonObject.toString());

                System.out.println("URL: http://upload-server.example/ebms/mobile/pw.deliveryJSYEdit");


                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A missing response or body goes to the else branch at the end.
                        if (response != null && response.body() != null)
                        {
                            str_resp_status = null;
                            JSONObject object = null;

                            // A body that is not JSON, or that lacks status, leaves
                            // str_resp_status null. The next block then fails on that null and
                            // shows the generic error dialog from its catch.
                            try
                            {
                                object = new JSONObject(response.body().string());

                                str_resp_status = object.getString("status");

                                System.out.println("str_resp_status = "+str_resp_status);

                            }
                            catch (Exception e1) {  }

                            try
                            {
                                // Any of the three error statuses shows the error layout, and OK
                                // reloads this fragment through the host.
                                if(str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception"))
                                {

                                    call.cancel();

                                    dialog.dismiss();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addEditPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("old_apk"))
                                {
                                    // old_apk means the server refused this app version. The user
                                    // is told to update, and OK reloads the fragment.
                                    call.cancel();

                                    dialog.dismiss();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please update your application from Google PlayStore!");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addEditPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("done"))
                                {
                                    // On done the server has accepted the edit, so the same values
                                    // are written locally in three background updates before the
                                    // success dialog appears.
                                    call.cancel();

                                    dialog.dismiss();

                                    // Uses the typed location, or the displayed one when nothing
                                    // was typed, cleaned the same way as in the payload.
                                    String loc_delv_oth = edtDlLoctDlvery.getText().toString().equalsIgnoreCase("") ? checkDataOpposite(checkData(edtDlLoctDlvery_disp.getText().toString())) : checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString()));

                                    String jsy_pay = spnDlJsyPaymntRecv.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";

                                    String vac_dos = "0";

                                    if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 1"))
                                        vac_dos = "1";
                                    else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 2"))
                                        vac_dos = "2";
                                    else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Known"))
                                        vac_dos = "99";
                                    else if(spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Vaccinated"))
                                        vac_dos = "3";
                                    else
                                        vac_dos = "0";

                                    // VACC_DS^VACC_NM^VACC_OTHER_NM
                                    String str_delv_cov_vac = vac_dos +"^"+spnDlMthrVacName.getSelectedItem().toString()+"^"+
                                            Utility.checkVal(checkDataOpposite(checkData(edtDlMthrVacNameOth.getText().toString())));


                                    // Updates the delivery row found by id and str_old_del_date.
                                    // The financial year goes in as the field text, without
                                    // cleaning.
                                    deliveryUpdate(Utility.getSavedDate(edtDlDelDate.getText().toString()),
                                            edtDlFinYear.getText().toString(),
                                            str_edit_delv_tm,
                                            str_edit_delv_place,
                                            str_edit_loc_delv,
                                            loc_delv_oth,
                                            delv_conduct_nm,
                                            checkDataOpposite(checkData(edtDlCndcDlvOther.getText().toString())),
                                            delv_type_nm,
                                            DlCompln,
                                            checkDataOpposite(checkData(edtDlComplnOther.getText().toString())),
                                            Utility.checkCmbData(spnDlOutcom.getSelectedItem().toString()),
                                            Utility.checkCmbData(spnDlLiveBrth.getSelectedItem().toString()),
                                            Utility.checkCmbData(spnDlStillBrth.getSelectedItem().toString()),
                                            Utility.getSavedDate(edtDlDisDate.getText().toString()),
                                            str_edit_discharge_tm,
                                            strUserId,
                                            str_old_del_date,
                                            jsy_pay,
                                            Utility.getSavedDate(edtDlJSYPmntDate.getText().toString()),
                                            checkDataOpposite(checkData(edtDlJSYDBTNum.getText().toString())),
                                            str_delv_cov_vac);


                                    // Moves the infant detail rows from the old delivery date to
                                    // the new one.
                                    InfDtlsDlvryDateUpdate(Utility.getSavedDate(edtDlDelDate.getText().toString()), str_old_del_date);


                                    System.out.println("DVLLLLL = "+str_place_delvry_code+" , "+str_place_delvry_name+" , "+str_loc_delv_name+" , "+str_old_del_date);
                                    System.out.println("DVLLLLL_111 = "+edtDlPlcDlvery_disp.getText().toString()+" , "+edtDlLoctDlvery_disp.getText().toString());

                                    // Sets the child registration place. When no new place was
                                    // picked, the displayed names are written; facility codes
                                    // write the picked place and location names; other places
                                    // write the picked place name with the typed location.
                                    if(str_place_delvry_code.equalsIgnoreCase(""))
                                    {
                                        childRegPlaceOfBirthUpdate(edtDlPlcDlvery_disp.getText().toString(),
                                                edtDlLoctDlvery_disp.getText().toString(), str_old_del_date);
                                    }
                                    else
                                    {
                                        if(str_place_delvry_code.equalsIgnoreCase("1") || str_place_delvry_code.equalsIgnoreCase("2") ||
                                                str_place_delvry_code.equalsIgnoreCase("5") || str_place_delvry_code.equalsIgnoreCase("4") ||
                                                str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                                        {
                                            System.out.println("ED_IFFFF = "+ str_place_delvry_name + " , "+str_loc_delv_name +" , "+str_old_del_date);
                                            childRegPlaceOfBirthUpdate(str_place_delvry_name,str_loc_delv_name, str_old_del_date);
                                        }
                                        else
                                        {
                                            System.out.println("ED_ELSEEEE = "+ str_place_delvry_name + " , "+checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())) +" , "+str_old_del_date);
                                            childRegPlaceOfBirthUpdate(str_place_delvry_name,
                                                    checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())), str_old_del_date);
                                        }
                                    }


                                    // The update tasks run in the background and are not awaited,
                                    // so this dialog can appear before they finish. OK reloads
                                    // this fragment from the stored data.
                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addEditPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("data_exist"))
                                {
                                    // data_exist reports the record as already deleted. No local
                                    // update runs, and OK returns to the module list.
                                    dialog.dismiss();

                                    final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog1.setTitle("Information");
                                    alertDialog1.setIcon(R.drawable.info);
                                    alertDialog1.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: "+AppContext.MCT_ID);
                                    alertDialog1.setCanceledOnTouchOutside(false);
                                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog1.show();
                                }
                            }
                            catch(Exception e)
                            {
                                // Any failure while handling the reply, including a null status,
                                // cancels the call and shows the network error layout.
                                call.cancel();

                                dialog.dismiss();

                                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanDeliveryFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        }
                        else
                        {
                            // With no response or body, OK opens the infant details fragment
                            // rather than reloading this one.
                            call.cancel();

                            dialog.dismiss();

                            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanInfantDetailsFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the same error layout is shown, and OK reloads this
                        // fragment.
                        call.cancel();

                        dialog.dismiss();

                        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1,null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanDeliveryFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                });


            }
            catch (Exception e)
            {
                System.out.println("ERROR : "+e.getMessage());
                createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            }
        }

	/**
	 * Runs the local delivery update in the background, with no result and no completion signal.
	 * The caller does not wait for it.
	 */
	private void deliveryUpdate(String delv_dt, String fin_yr_delv, String delv_tm, String delv_place_id,
								String delv_loc, String delv_loc_oth, String delv_conduct_nm, String delv_conduct_oth,
								String delv_type_nm, String delv_completion_id, String delv_completion_oth, String delv_outcome,
								String delv_lbirth, String delv_sbirth, String discharge_dt, String discharge_tm,
								String usr_cd, String delv_dt_old, String payment_recv_yn, String payment_jsy_dt,
								String payment_chq_no, String name_e) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {

				@Override
				protected Void doInBackground(Context... contexts) {
					DataClient.getInstance(getContext()).getAppDatabase()
							.pWDeliveryDao()
							.getDeliveryUpdateEdit(
									AppContext.MCT_ID,
									delv_dt, fin_yr_delv, delv_tm,
									delv_place_id, delv_loc, delv_loc_oth,
									delv_conduct_nm, delv_conduct_oth, delv_type_nm,
									delv_completion_id, delv_completion_oth, delv_outcome,
									delv_lbirth, delv_sbirth, discharge_dt,
									discharge_tm, usr_cd, delv_dt_old,
									payment_recv_yn, payment_jsy_dt, payment_chq_no,
									name_e);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}
			GetTasks get = new GetTasks();
			get.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Rewrites the delivery date on the infant detail rows from delv_dt_old to delv_dt, in the
	 * background.
	 */
	private void InfDtlsDlvryDateUpdate(String delv_dt, String delv_dt_old) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {

				@Override
				protected Void doInBackground(Context... contexts) {
					DataClient.getInstance(getContext()).getAppDatabase()
							.pWInfantDetailsDao()
							.getDtlsDlvryDateUpdate(
									AppContext.MCT_ID,
									delv_dt, delv_dt_old);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}
			GetTasks get = new GetTasks();
			get.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Writes the place-of-birth names into the child registration rows of the given delivery date,
	 * in the background.
	 */
	private void childRegPlaceOfBirthUpdate(String facil_name, String hlthfaci, String delv_dt) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {

				@Override
				protected Void doInBackground(Context... contexts) {
					DataClient.getInstance(getContext()).getAppDatabase()
							.childRegDao()
							.getChildRegPlcOfDelvUpdateEdit(
									AppContext.MCT_ID,
									facil_name, hlthfaci, delv_dt);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}

			GetTasks get = new GetTasks();
			get.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Wires the eight page buttons. Each restores the AppContext ids if they were cleared and
	 * records its index in count. It opens its page only when the flag computed for that page
	 * allows it, and shows a toast otherwise.
	 */
	private void addListenerToPageBtn() {
		try {
			System.out.println("addListenerToPageBtn......");

			final LinearLayout linBtnLyt = getView().findViewById(R.id.btnLay);
			@SuppressLint("ResourceType")
			final LinearLayout linPageLyt = getView().findViewById(R.id.page);

			getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					count = 0;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}

					// The first page has no precondition.
					inter.addEditEligibleCoupleRegFrag(true);
				}
			});

			getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					count = 1;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					System.out.println("booEcVstcheck = " + booEcVstcheck);
					// The flags stay false until getAllANCDate runs after the server reply, so an
					// early tap shows the toast.
					if (!booEcVstcheck) {
						showToast("There is no data in EC Visit to edit.");
					} else {
						inter.addEditEligibleCoupleVstFrag(true);
					}
				}
			});

			getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 2;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					if (!booPG1check) {
						showToast("There is no data in PW PG1 to edit.");
					} else {
						inter.addEditPregnantWomanPg1Frag(true);
					}
				}
			});

			getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 3;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					if (!booPG2check) {
						showToast("There is no data in PW PG2 to edit.");
					} else {
						inter.addEditPregnantWomanPg2Frag(true);
					}
				}
			});

			getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 4;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					if (!booANCcheck) {
						showToast("There is no data in PW ANC to edit.");
					} else {
						inter.addEditPregnantWomanANCFrag(true);
					}
				}
			});

			// The delivery page is the current one: highlight it and reset the others.
			getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
				@SuppressLint("ResourceAsColor")
				@Override
				public void onClick(View v) {
					count = 5;
					// Only the button backgrounds change. No navigation happens because this is
					// already the delivery page.
					v.setBackgroundResource(R.drawable.bg_button_border);
					getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
				}
			});

			getPageBtn(R.id.p7).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 6;

					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}

					// The infant details and PNC pages open only when EC_STATUS equals MP.
					if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
						inter.addEditPregnantWomanInfantDetailsFrag(true);
					else
						showToast("There is no data in PW Infant Details to edit.");
				}
			});

			getPageBtn(R.id.p8).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 7;

					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}

					// getPNCMotherData opens the PNC page if mother or infant PNC rows exist for
					// the latest delivery date found by getMaxDeliveryDate.
					if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
						getPNCMotherData(str_dl_date);
					else
						showToast("There is no data in PW PNC to edit.");
				}
			});

		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Asks the server for this woman's previous and current delivery dates and passes them to
	 * getAllANCDate, which fills the form. Errors and missing replies show a dialog whose OK
	 * returns to the module list.
	 */
	private void getLastTwoDeliveryDate() {
		// getFileName also refreshes fileId and dateImei here.
		startTime = getFileName();
		AppContext.FILE_NAME = startTime;
		String ssn_frmt = dateImei;

		if (ssn_frmt == null)
			ssn_frmt = AppContext.FILE_NAME;

		// Splits the session file name on its underscores.
		String ssn_dt = null, ssn_dt1 = null, ssn_frmt1 = null;
		ssn_dt = ssn_frmt.substring(0, ssn_frmt.indexOf("_"));
		ssn_frmt1 = ssn_frmt.substring(ssn_frmt.indexOf("_") + 1, ssn_frmt.length());
		ssn_dt1 = ssn_frmt1.substring(0, ssn_frmt1.indexOf("_"));
		ssn_frmt1 = ssn_frmt1.substring(ssn_frmt1.indexOf("_") + 1, ssn_frmt1.length());
		ssn_frmt1 = ssn_frmt1.substring(0, ssn_frmt1.length());
		try {
			JsonObject json = new JsonObject();
			json.addProperty("mct_id", AppContext.MCT_ID);
			System.out.println("getLastTwoDeliveryDate = "+json.toString());
			// The dialog blocks touches outside it until the reply arrives. The done branch and
			// the error paths dismiss it.
			dialog = new ProgressDialog(getActivity());
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			dialog.setMessage("Please Wait...");
			dialog.show();

			ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
			Call<ResponseBody> call = apiService.callEcRegUpload(AppContext.USER_PW_DELIVERY_DATE_EDIT, json.toString());
			System.out.println("USER_PW_DELIVERY_DATE_EDIT: https://portal.example/ebms/mobile/pw.deliverydateEdit");
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					if (response != null && response.body() != null) {
						try {
							JSONObject obj = null;
							obj = new JSONObject(response.body().string());
							str_resp_status = obj.getString("status");
							str_prev_dt = obj.getString("prev_dt");
							str_curr_dt = obj.getString("curr_dt");

							// N/A becomes an empty string because getAllANCDate treats an empty
							// value as no previous or current date.
							if (str_prev_dt.contains("N/A"))
								str_prev_dt = str_prev_dt.replace("N/A", "");

							if (str_curr_dt.contains("N/A"))
								str_curr_dt = str_curr_dt.replace("N/A", "");

							System.out.println("str_resp_status = " + str_prev_dt + " : " + str_curr_dt);

							// Called before the status is checked, so the form loads whenever the
							// reply parses, whatever status it carries.
							getAllANCDate(str_prev_dt, str_curr_dt);

						} catch (Exception e) {

						}
						// A null status covers a body that cannot be parsed or that lacks status.
						// OK then leaves this screen for the module list.
						if (str_resp_status == null || str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
							call.cancel();
							dialog.dismiss();
							android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()
					).create();
							alertDialog.setCanceledOnTouchOutside(false);
							alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
							alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();

									inter.addModulesFrag(true);
								}
							});
							alertDialog.show();
						} else if (str_resp_status.equalsIgnoreCase("done")) {
							call.cancel();
							dialog.dismiss();
						}
					} else {
						System.out.println("ERROR>>>>>>>>>>>>>>>");

						call.cancel();
						dialog.dismiss();
						android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()
				).create();
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
						alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();

								inter.addModulesFrag(true);
							}
						});
						alertDialog.show();
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					call.cancel();
					dialog.dismiss();
					android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()
		).create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();

							inter.addModulesFrag(true);
						}
					});
					alertDialog.show();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Opens the PNC edit page when mother PNC rows exist for the given delivery date; otherwise it
	 * goes on to check the infant PNC rows.
	 */
	private void getPNCMotherData(String str_delv_date) {
		System.out.println("getPNCMotherData = " + str_delv_date);
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

				@Override
				protected List<PWPNC> doInBackground(Void... voids) {
					List<PWPNC> dataList = DataClient.getInstance(getContext())
							.getAppDatabase()
							.pWPNCDao()
							.tableDisplay(AppContext.MCT_ID, str_delv_date);
					return dataList;
				}

				@Override
				protected void onPostExecute(List<PWPNC> dataList) {
					super.onPostExecute(dataList);
					System.out.println("pWPNC size() = " + dataList.size());
					if (dataList.size() == 0) {
						getPNCInfantData(str_delv_date);
					} else {
						inter.addEditPregnantWomanPNCFrag(true);
					}
				}
			}

			GetTasks get = new GetTasks();
			get.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Opens the PNC edit page when infant PNC rows exist. With none, it reruns getMaxDeliveryDate,
	 * which refreshes the date lookups and stays on this page.
	 */
	private void getPNCInfantData(String str_delv_date) {
		System.out.println("getPNCInfantData = " + str_delv_date);

		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

				@Override
				protected List<PWPNCinfant> doInBackground(Void... voids) {
					List<PWPNCinfant> dataList = DataClient.getInstance(getContext())
							.getAppDatabase()
							.pWPNCinfantDao()
							.tableDisplay(AppContext.MCT_ID, str_delv_date);

					return dataList;
				}

				@Override
				protected void onPostExecute(List<PWPNCinfant> dataList) {
					super.onPostExecute(dataList);
					System.out.println("getPNCInfantData_size = " + dataList.size());
					if (dataList.size() == 0) {
						getMaxDeliveryDate();
					} else {
						inter.addEditPregnantWomanPNCFrag(true);
					}
				}
			}

			GetTasks get = new GetTasks();
			get.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

    // Log file name: device id, ANM code and the current date.
    private String getLogFileName() {
        try {
            TelephonyManager telephonyManager;
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo;
            try {
                // The device id may be unavailable or refused. Any exception falls back to a fixed
                // prefix followed by AppContext.ANM_MOBILE_NO.
                telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Joins the device id, ANM code and dd-MM-yyyy date with underscores, so one log file
            // collects a day's errors for a device and user.
            return imeiNo + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());

        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return null;
    }

    // Goes back to the ANC page only if no delivery data blocks it.
    private void prvousPageChecking(final String strMaxAncDt) {
        // With no delivery rows, the ANC page opens directly. Otherwise, for each row, the last
        // ANC date in the field is compared with strMaxAncDt parsed as dd-MM-yyyy. The page opens
        // only when the field date is not later; otherwise a toast is shown, once per row.
        try {
            System.out.println("prvousPageChecking.........");


            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pwListFound) {
                    super.onPostExecute(pwListFound);

                    System.out.println("Delivery size prvousPageChecking = " + pwListFound.size());

                    if (pwListFound.size() == 0) {
                        System.out.println("Delivery size IF = ");
                        inter.addPregnantWomanANCFrag(true);
                    } else {
                        System.out.println("Delivery size ELSE = ");
                        for (int i = 0; i < pwListFound.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                                Date date_lastANC = null;
                                if (!(edtDelLastANCDate.getText().toString().equalsIgnoreCase(""))) {
                                    date_lastANC = sdf.parse(edtDelLastANCDate.getText().toString());
                                    System.out.println("date_lastANC = " + date_lastANC);
                                }

                                Date max_anc_date = sdf.parse(strMaxAncDt);
                                System.out.println("date_lastANC = " + max_anc_date);
                                System.out.println("max anc date compare = "
                                        + (date_lastANC != null ? date_lastANC.compareTo(max_anc_date) : null));
                                if (date_lastANC != null && max_anc_date != null && date_lastANC.compareTo(max_anc_date) <= 0) {
                                    System.out.println("if..............");
                                    inter.addPregnantWomanANCFrag(true);
                                } else {
                                    System.out.println("else..............");
                                    showToast("You can not go to previous module as you have entered PW Delivery data.");
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            new GetTasks().execute();


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }

    }

    /**
     * Container whose children are the form pages; count selects which one is visible.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    // Shows only the child page at index count.
    private void addPage() {

        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    // This class adds the custom layout for language view in form
    public class MyAdapter extends ArrayAdapter<String> {
        /**
         * The array given to the constructor; positions index into it directly.
         */
        String[] dataArray;

        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            dataArray = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row view on every call without reusing convertView. It shows the item
         * text at size 16 in black, in both the closed spinner and its drop-down.
         */
        public View getCustomView(final int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(dataArray[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);


            return mySpinner;

        }

    }

    // Returns true if automatic date and time is on; otherwise asks the user to enable it.
    @TargetApi(17)
    private boolean checkAutoDateTime() {

        // From API 17 the setting lives in Settings.Global, and before that in Settings.System. A
        // missing value counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Opens the system date settings. This method has already returned false,
                        // so the save is not retried automatically.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();
                return false;
            } else {
                return true;
            }

        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * replaceAll takes a regex, but //' holds no special characters, so it removes that literal
     * sequence: a//'b becomes ab.
     */
    private String checkData(String strData) {
        strData = strData.replaceAll("//'", "");
        return strData;
    }

    // Hour in 24-hour form from split time parts; a third part of AM or PM marks 12-hour form.
    private int getHour24(String[] strTime) {
        // Examples: 09, 05, PM gives 21; 12, 00, AM gives 0; 12, 00, PM stays 12; two parts return
        // the hour as a number. A non-number throws NumberFormatException.
        int hour = Integer.valueOf(strTime[0]);
        if (strTime.length > 2 && strTime[2].equalsIgnoreCase("PM") && hour < 12) {
            hour = hour + 12;
        } else if (strTime.length > 2 && strTime[2].equalsIgnoreCase("AM") && hour == 12) {
            hour = 0;
        }
        return hour;
    }

    /**
     * The Java literal holds two backslashes, which the regex reads as one literal backslash, so
     * every backslash is removed: a\b becomes ab.
     */
    private String checkDataOpposite(String strData) {
        strData = strData.replaceAll("\\\\", "");
        return strData;
    }

    // File id: device id and the current date and time.
    private String getFileName() {
        try {

            TelephonyManager telephonyManager;
            Calendar cal = Calendar.getInstance();
            // The timestamp pattern yyyy-MM-dd_HH-mm-ss contains one underscore, so the full id
            // has two. uploadDataWeb relies on this when it splits the name.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imeiNo;
            try {

                telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {

                System.out.println("IMEI ERROR = " + e.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // fileId and dateImei get the same string. null is returned only if something outside
            // the inner try fails.
            fileId = imeiNo + "_" + sdf.format(cal.getTime());
            dateImei = imeiNo + "_" + sdf.format(cal.getTime());
            return dateImei;

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return null;
    }

    /**
     * Long toast centred on screen, built from the application context.
     */
    public void showToast(String msg) {
        Toast msgToast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        msgToast.setGravity(Gravity.CENTER, 0, 0);
        msgToast.show();
    }

    /**
     * Empty text counts as 0; any other non-numeric text throws NumberFormatException.
     */
    private int getInt(EditText edt) {
        return !edt.getText().toString().equalsIgnoreCase("") ? Integer.valueOf(edt.getText().toString()) : 0;
    }

    // Dismisses the progress dialog after three seconds.
    private void closeDialog() {
        // The Handler binds to the looper of the calling thread, so this must run on a thread that
        // has one, such as the main thread. The dialog field is read when the 3000 ms delay ends,
        // not when this is called.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    // Appends the exception details to the log file.
    private void createExceptionFile(int intLineNo, Exception e, String strfileName, String strClassName) {
        // Appends a separator stamped by Utility.getTime1, then the class, line and exception, to
        // a .txt file under Utility.getRTDASPathsuper(). The FileWriter's true flag keeps earlier
        // entries. A write failure is only printed, and the writer is closed in finally.
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strfileName + ".txt", true)));
            pw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            pw.println("Class Name : " + strClassName + "\nLine No : " + intLineNo + "\nError : " + e);
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }
}
