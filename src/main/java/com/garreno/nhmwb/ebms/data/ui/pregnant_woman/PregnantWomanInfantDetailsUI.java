/*
 * Shows, checks and uploads the infant-details form for the pregnancy record whose id is held in
 * AppContext.MCT_ID, inside a host activity that implements HomeInterface. When the view is
 * created it reads location and woman data from the "Preferences" shared preferences and binds the
 * form. It then starts Room queries as AsyncTasks that fill the registration date, delivery date,
 * infant number, term and any infant row already saved. Saving checks automatic time, the network
 * and the required fields, then posts the form as JSON through Retrofit; a "done" reply stores the
 * row locally, writes the server's child code into it, marks the registration status and, when
 * zero-dose dates were picked, posts and stores those too. Fields such as the dose dates,
 * strImmuId, fileId/dateImei and the last reply status carry state from one step to the next.
 * Exceptions caught in most methods are appended to a per-device, per-day log file.
 */
package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every database read or write here is an AsyncTask started with execute(), which runs tasks one
 * at a time in the order they were started, and every onPostExecute runs on the main thread in
 * that same order. Several steps rely on this. For example, the delivery date field is filled
 * before the LMP task reads it, and the local insert after an upload finishes before the
 * child-code update that targets the new row.
 */
public class PregnantWomanInfantDetailsUI extends Fragment {

    /**
     * Host-activity callbacks for the header views and for switching fragments; set in onAttach,
     * so it is only usable once the fragment is attached.
     */
    private HomeInterface inter;
    /**
     * Index of the child of mainLay that is visible; onViewCreated and addPage hide every other
     * child and show only this one.
     */
    private int count = 0;

    /**
     * LMP worked out by getLMPfromPg2 after Utility.getViewDate; it stays empty until that task
     * finds a usable date.
     */
    private String strLMP = "";

    private LocationManager locationManager;
    private Context context;
    /**
     * The user, location and woman values below are read in addFormListener from the "Preferences"
     * store, and each one is an empty string when its key is absent.
     */
    private String str_usr_nm = "";
    private String dt_code_sp = "", dt_name_sp = "";
    private String bk_code_sp = "", bk_name_sp = "";
    private String vl_code_sp = "", vl_name_sp = "";
    private String sc_code_sp = "", sc_name_sp = "";
    private String anm_code_sp = "", anm_name_sp = "";
    private String vill_code = "", vill_name = "";
    private String asha_code = "", asha_name = "";
    private String last_anc_dt = "", sl_no = "", pw_reg_dt = "";
    private String pw_fin_year_reg_dt = "", pw_name = "";
    private String lmp_dt = "", fin_yr_as_per_lmp = "", edd_dt = "";
    private String del_date = "", del_fin_year = "", del_outcom = "";
    private String live_birth = "", still_birth = "", delv_conduct_nm = "", delv_type_nm = "", DlCompln = "";

    /**
     * One- or two-character codes built in uploadDataWeb from the spinner labels; str_infant_sex
     * is also copied into every child-tracking row that insertLocalDbZeroDose creates.
     */
    private String str_infant_term = "", str_infant_sex = "", str_infant_cry_at_birth = "", str_if_no_resuc_dn = "", str_infant_ref_high_manage = "";
    private String str_infant_birth_defect = "", str_infant_breast_feed_1hr = "";

    /**
     * Next infant number for this delivery, set by getInfantNoPopulate_new and shown in
     * edtInfantInfantNo.
     */
    private String strInfantNo = "";
    private String strchildId = "";
    /**
     * Progress dialog shown while the main upload is in flight; the callbacks of both the main and
     * the zero-dose upload dismiss it.
     */
    private ProgressDialog dialog = null;
    /**
     * Incremented once for each zero-dose date found in validateDetails.
     */
    private int intZeroDoseCnt = 0;
    /**
     * Zero-dose entries of the form "id~date" joined by '^', built in validateDetails; when it is
     * not empty after a "done" reply, the zero-dose upload is started.
     */
    private String strImmuId = "";

    private LocalDataManager dataManager;

    /**
     * str_dl_date holds the delivery date chosen by Utility.getMaxdate; edd_date collects the EDDs
     * as a comma list; the four dose fields hold yyyy-MM-dd text from the pickers and stay empty
     * until a date passes checkDate.
     */
    private String str_dl_date = "", edd_date = "", str_opv_dose_date = "", str_bcg_dose_date = "", str_hep_dose_date = "", str_vitk_dose_date = "";

    /**
     * Set back to false every time the upload is confirmed; uploadDataWeb sends the request only
     * while it is false.
     */
    private boolean booSaveSatus = false;

    /**
     * getFileName fills fileId and dateImei with the same "deviceId_yyyy-MM-dd_HH-mm-ss" string,
     * and startTime keeps that string too; both uploads split it into id, date and time parts.
     */
    private String startTime = null;
    private String dateImei = null;
    private String fileId = null;
    /**
     * Status text of the last server reply, shared by the main and the zero-dose upload callbacks.
     */
    private String str_resp_status = null;

    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private EditText edtInfantMsId, edtInfantPwSlNo, edtInfantRegDate, edtInfantInfantNo, edtInfantDeliveryDate, edtInfantFinYear;
    private EditText edtInfantInfantTerm, edtInfantMotherName;
    private Spinner spnInfantSex;
    private EditText edtInfantHeadCir;
    private CheckBox chkInfantHeadCir;
    private Spinner spnInfantBabyCriedImm;
    private LinearLayout llInfantIfNoResuc;
    private Spinner spnInfantIfNoResuc;
    private Spinner spnInfantRefHighFaci;
    private Spinner spnInfantAnyDefAtBirth;
    private EditText edtInfantWeightBirth;
    private Spinner spnInfantBrstFeedStart1Hr;
    private EditText edtInfantTimeEBF, edtInfantOPVdate;
    private EditText edtInfantBCGdate;
    private EditText edtInfantHEPB0sdate;
    private EditText edtInfantVITKdate;
    private DatePickerDialog dpdOPVDatePickr;
    private DatePickerDialog dpdBCGdoseDatePickr;
    private DatePickerDialog dpdHEPdoseDatePickr;
    private DatePickerDialog dpdVITKdoseDatePickr;
    /**
     * Recreated by each open*DatePickr method, so every picker opens on the date current when it
     * was built.
     */
    private Calendar calDatePicker;

    private String[][] vlData = null;
    private String[][] ashaData = null;

    private String str_inf_vl_code = "", str_inf_vl_name = "";
    private String str_inf_asha_code = "", str_inf_asha_name = "";

    /**
     * Child code, child number and file id from a "done" reply; passed to chiIdUpdate and shown in
     * the success message.
     */
    private String ch_code = null;
    private String ch_no = null;
    private String file_id = null;

    /**
     * First column of the last row of mst_user_id, sent as user_code; it stays null if that table
     * is empty or the read fails.
     */
    private String strUserId = null;
    private Menu menu = null;

    /**
     * Keeps the activity as the context and casts it to HomeInterface; a host that does not
     * implement it throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; every later
        // getView().findViewById call depends on this root, so no view lookup works before
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_pregnant_woman_infant_details_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so fields such as count, fileId and
        // the picked dose dates survive a rotation while the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inter.getHeaderTextView().setText("Pregnant Woman Infant Details");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image leaves the form for the search screen, but only after the user confirms
        // that unsaved input will be lost.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("Warning!");
                dialog.setIcon(R.drawable.warn);
                dialog.setMessage("You will lose your data which you have entered and not saved yet!");
                dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Clearing the selected record and its status keeps the next screen from
                        // reopening this woman's data.
                        AppContext.EC_STATUS = "";
                        AppContext.MCT_ID = "";
                        inter.addSearchFrag(true);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        ScrollView sv = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every page and then shows the child at count, which is 0 on first creation but can
        // be another index when a retained instance rebuilds its view.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        try {
            // The database is created if needed and then opened; an IOException becomes an Error,
            // which the Exception handlers below do not catch, so the screen fails outright.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();

        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        try {

            // Order matters: addListenerToPageBtn and addFormListener bind the views, and
            // addListener, the picker builders and getInfantDetailsData use fields that
            // addFormListener has set. The pickers are built after the click handlers that show
            // them, which is fine because no click can arrive before this method returns.
            addListenerToPageBtn();
            addFormListener();
            addListener();
            openOPVdoseDatePickr();
            openBCGdoseDatePickr();
            openHEPdoseDatePickr();
            openVITKdoseDatePickr();

            // Looks up a saved infant row for MCT_ID and the text in edtInfantInfantNo at this
            // moment; the number worked out by getInfantNoPopulate_new is only written later, in
            // its own task.
            getInfantDetailsData(edtInfantInfantNo.getText().toString());
            // Reads the user id on the main thread before any upload can be started.
            getUserId();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Logs the message and records the class name and the source position of the top stack
            // frame in the day's log file.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads the stored user and record values, binds every form view, adds the time and date
     * picker handlers and the weight filter, and starts the delivery and LMP tasks. It then sets a
     * first term value and wires the Save button, which runs the auto-time, network and
     * confirmation checks before validateDetails.
     */
    private void addFormListener() {

        try {

            // Both preference reads below open the same "Preferences" file; every missing key
            // falls back to an empty string.
            SharedPreferences pref = (getActivity()).getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = pref.getString("usr_name", "");

            bk_code_sp = pref.getString("bk_id", "");
            bk_name_sp = pref.getString("bk_nm", "");

            sc_code_sp = pref.getString("sc_id", "");
            System.out.println("sc_code_sp = " + sc_code_sp);
            sc_name_sp = pref.getString("sc_nm", "");

            anm_code_sp = pref.getString("anm_id", "");
            anm_name_sp = pref.getString("anm_nm", "");

            dt_code_sp = pref.getString("dt_id", "");
            dt_name_sp = pref.getString("dt_nm", "");

            SharedPreferences pf = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = pf.getString("vill_code", "");
            vill_name = pf.getString("vill_name", "");
            asha_code = pf.getString("asha_code", "");
            asha_name = pf.getString("asha_name", "");
            last_anc_dt = pf.getString("last_anc_dt", "");
            sl_no = pf.getString("sl_no", "");
            pw_reg_dt = pf.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = pf.getString("pw_fin_year_reg_dt", "");
            pw_name = pf.getString("pw_name", "");
            lmp_dt = pf.getString("lmp_dt", "");
            fin_yr_as_per_lmp = pf.getString("fin_yr_as_per_lmp", "");
            edd_dt = pf.getString("edd_dt", "");

            del_date = pf.getString("del_date", "");
            del_fin_year = pf.getString("del_fin_year", "");
            del_outcom = pf.getString("del_outcom", "");
            live_birth = pf.getString("live_birth", "");
            still_birth = pf.getString("still_birth", "");

            System.out.println("Del date time = " + pw_name + " --- " + del_date
                    + "  ---  " + del_fin_year
                    + "  -- " + del_outcom + "  ---  "
                    + live_birth + "  ---  " + still_birth);

            System.out.println("Previous page data 1111(2019-11-01) = " + lmp_dt + "  ---  " + pw_reg_dt
                    + " ---  " + fin_yr_as_per_lmp + " ---  " + edd_dt + " --  "
                    + "AppContext.MCT_ID = " + AppContext.MCT_ID);

            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            // The village and ASHA spinners are display-only; this method disables them and fills
            // neither.
            spnPwTrcVl.setEnabled(false);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
            spnPwTrcAsha.setEnabled(false);

            edtInfantMsId = (EditText) getView().findViewById(R.id.edtInfantMsId);
            // The MS ID field shows the selected record id, which every query and upload here also
            // keys on.
            edtInfantMsId.setText(AppContext.MCT_ID);

            edtInfantPwSlNo = (EditText) getView().findViewById(R.id.edtInfantPwSlNo);
            edtInfantRegDate = (EditText) getView().findViewById(R.id.edtInfantRegDate);
            edtInfantInfantNo = (EditText) getView().findViewById(R.id.edtInfantInfantNo);

            edtInfantDeliveryDate = (EditText) getView().findViewById(R.id.edtInfantDeliveryDate);
            edtInfantFinYear = (EditText) getView().findViewById(R.id.edtInfantFinYear);
            // The financial year from preferences is shown first and is later replaced by one
            // computed from the delivery date in getInfantDetailsData or getDataFromPrevPage.
            edtInfantFinYear.setText(del_fin_year);

            edtInfantInfantTerm = (EditText) getView().findViewById(R.id.edtInfantInfantTerm);
            edtInfantMotherName = (EditText) getView().findViewById(R.id.edtInfantMotherName);
            edtInfantMotherName.setText(pw_name);

            spnInfantSex = (Spinner) getView().findViewById(R.id.spnInfantSex);
            edtInfantHeadCir = (EditText) getView().findViewById(R.id.edtInfantHeadCir);
            chkInfantHeadCir = (CheckBox) getView().findViewById(R.id.chkInfantHeadCir);
            spnInfantBabyCriedImm = (Spinner) getView().findViewById(R.id.spnInfantBabyCriedImm);

            llInfantIfNoResuc = (LinearLayout) getView().findViewById(R.id.llInfantIfNoResuc);
            spnInfantIfNoResuc = (Spinner) getView().findViewById(R.id.spnInfantIfNoResuc);
            spnInfantRefHighFaci = (Spinner) getView().findViewById(R.id.spnInfantRefHighFaci);
            spnInfantAnyDefAtBirth = (Spinner) getView().findViewById(R.id.spnInfantAnyDefAtBirth);
            edtInfantWeightBirth = (EditText) getView().findViewById(R.id.edtInfantWeightBirth);
            spnInfantBrstFeedStart1Hr = (Spinner) getView().findViewById(R.id.spnInfantBrstFeedStart1Hr);

            edtInfantTimeEBF = (EditText) getView().findViewById(R.id.edtInfantTimeEBF);
            // Input type TYPE_NULL plus no focus keeps the keyboard away, so this field can only
            // be set through the time picker; the four dose-date fields below follow the same rule
            // with date pickers.
            edtInfantTimeEBF.setInputType(InputType.TYPE_NULL);
            edtInfantTimeEBF.setFocusable(false);
            edtInfantTimeEBF.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The picker opens on the current hour and minute in 24-hour mode.
                    final Calendar currentTime = Calendar.getInstance();
                    int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = currentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // Zero-padded 24-hour text, e.g. hour 7 and minute 5 give "07:05";
                            // uploadDataWeb adds ":00" for seconds.
                            edtInfantTimeEBF.setText(String.format("%02d:%02d", selectedHour, selectedMinute));

                        }
                    }, hour, minute, true);
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();

                }
            });

            edtInfantOPVdate = (EditText) getView().findViewById(R.id.edtInfantOPVdate);
            edtInfantOPVdate.setInputType(InputType.TYPE_NULL);
            edtInfantOPVdate.setFocusable(false);
            edtInfantOPVdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dpdOPVDatePickr is assigned in onViewCreated right after this method
                    // returns, so it exists before any click can reach this handler.
                    dpdOPVDatePickr.show();
                }
            });

            edtInfantBCGdate = (EditText) getView().findViewById(R.id.edtInfantBCGdate);
            edtInfantBCGdate.setInputType(InputType.TYPE_NULL);
            edtInfantBCGdate.setFocusable(false);
            edtInfantBCGdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdBCGdoseDatePickr.show();
                }
            });

            edtInfantHEPB0sdate = (EditText) getView().findViewById(R.id.edtInfantHEPB0sdate);
            edtInfantHEPB0sdate.setInputType(InputType.TYPE_NULL);
            edtInfantHEPB0sdate.setFocusable(false);
            edtInfantHEPB0sdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdHEPdoseDatePickr.show();
                }
            });

            edtInfantVITKdate = (EditText) getView().findViewById(R.id.edtInfantVITKdate);
            edtInfantVITKdate.setInputType(InputType.TYPE_NULL);
            edtInfantVITKdate.setFocusable(false);
            edtInfantVITKdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdVITKdoseDatePickr.show();
                }
            });

            // Birth weight may have up to 2 digits before the point and 3 after, with a non-zero
            // first digit: "3.25" and ".8" are accepted, "0.9" and "123" are refused.
            decimalPtChecking(edtInfantWeightBirth, 2, 3);

            // Started before the LMP task so that, with serial AsyncTask execution, its
            // onPostExecute fills edtInfantDeliveryDate before getLMPfromPg2 parses that field.
            getDeliveryDate();

            // With no LMP in preferences the LMP is taken from the page-2 records; otherwise the
            // term is worked out at once from the stored LMP and delivery date.
            if(lmp_dt.equalsIgnoreCase(""))
            {
                getLMPfromPg2();
            }
            else {

                // weeks starts at 0, so if either date fails to parse the result falls to
                // "Preterm".
                Integer weeks = 0;

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    System.out.println("lmp ==" + sdf.parse(Utility.getViewDate(lmp_dt)) + " , " + lmp_dt);
                    System.out.println("del ==" + sdf.parse(Utility.getViewDate(del_date)) + " , " + del_date);
                    // Whole weeks are the day count from Utility.getDaysBetween divided by 7,
                    // dropping the remainder: 263 days gives 37 (Full term), 258 days gives 36
                    // (Preterm).
                    weeks = Utility.getDaysBetween(sdf.parse(Utility.getViewDate(del_date)), sdf.parse(Utility.getViewDate(lmp_dt))) / 7;
                    System.out.println("weeks ==" + weeks);
                } catch (Exception e) {
                    System.out.println("error " + e.getLocalizedMessage());
                }
                // The term set here is overwritten when getDeliveryDate's task finds delivery
                // rows, since that task then either clears the term or recomputes it from the EDD.
                if (weeks >= 37) {
                    edtInfantInfantTerm.setText("Full term");
                } else {
                    edtInfantInfantTerm.setText("Preterm");
                }
            }


            // Saving needs automatic network time, an active connected network and the user's
            // confirmation, in that order.
            getView().findViewById(R.id.btnInfantSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // checkAutoDateTime shows its own dialog when it returns false, so nothing
                    // more is done here in that case.
                    if (checkAutoDateTime()) {
                        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                        // No active network at all sends the user to the modules screen; a network
                        // that exists but is not connected reloads this form instead.
                        if (activeNetwork != null) {
                            if (activeNetwork.isConnected()) {

                                // Cleared on every confirmation so the upload guard in
                                // uploadDataWeb lets this attempt through.
                                booSaveSatus = false;

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Confirmation");
                                builder.setIcon(R.drawable.questions);
                                builder.setMessage("Do you want to Upload?" + "\n" + "If you upload, you can not get back to previous form! ");
                                // "Review" only closes the dialog and leaves the form as it is for
                                // further editing.
                                builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                    }
                                });

                                builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // validateDetails shows a toast for the first failing
                                        // field and starts the upload only when all checks pass.
                                        validateDetails();
                                        dialog.cancel();
                                    }
                                });

                                builder.show();

                            } else {

                                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context)
                                        .inflate(R.layout.msg_no_interner1, null));

                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.cancel();
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                alertDialog.show();

                            }
                        } else {

                            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context)
                                    .inflate(R.layout.msg_no_interner1, null));

                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();

                        }
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads the page-2 records for MCT_ID, reduces their LMP dates to one and, if one is found,
     * replaces lmp_dt and recomputes the term against the delivery date field.
     */
    private void getLMPfromPg2() {

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    return DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao().findByName(AppContext.MCT_ID);
                }

                @Override
                protected void onPostExecute(List<PWPG2> pwTrackingData) {
                    super.onPostExecute(pwTrackingData);
                    System.out.println("getLMPfromPg2_size = " + pwTrackingData.size());
                    if (pwTrackingData.size() > 0) {

                        String lmp_date = "";
                        for (int i = 0; i < pwTrackingData.size(); i++) {
                            // Joins every row's LMP with a trailing comma; the size check above
                            // guarantees at least one entry, so removing the last character below
                            // is always possible.
                            lmp_date = lmp_date + pwTrackingData.get(i).getLmp_date() + ",";

                        }
                        String strLmpDate = lmp_date.substring(0, lmp_date.length() - 1);

                        // Each "N/A," piece is removed; an "N/A" that is the last entry has no
                        // comma after it and is passed on as it is.
                        if (strLmpDate.contains("N/A,")) {

                            strLmpDate = strLmpDate.replace("N/A,", "");
                        }
                        System.out.println("getLMPfromPg2 LMP after = " + strLmpDate);

                        // Utility.getMaxdate reduces the comma list to one date, and getViewDate
                        // turns it into the form parsed as dd-MM-yyyy just below.
                        strLMP = Utility.getViewDate(Utility.getMaxdate(strLmpDate));
                        System.out.println("getLMPfromPg2 LMP = " + strLMP);
                        if (!strLMP.equalsIgnoreCase("")) {
                            // Replaces the empty preference value so later code in this fragment
                            // sees the derived LMP.
                            lmp_dt = strLMP;

                            Integer weeks_blnk = 0;

                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                System.out.println("lmp_blnk ==" + sdf.parse(lmp_dt) + " , " + lmp_dt);
                                System.out.println("del_blnk ==" + sdf.parse(edtInfantDeliveryDate.getText().toString()) + " , " + del_date);
                                // Reads the delivery date from the field filled by
                                // getDeliveryDate's earlier task; whole weeks are days divided by
                                // 7, and a parse failure leaves 0, so the term becomes "Preterm".
                                weeks_blnk = Utility.getDaysBetween(sdf.parse(edtInfantDeliveryDate.getText().toString()), sdf.parse(lmp_dt)) / 7;
                                System.out.println("weeks_blnk ==" + weeks_blnk);
                            } catch (Exception e) {
                                System.out.println("error_blnk " + e.getLocalizedMessage());
                            }
                            if (weeks_blnk >= 37) {
                                edtInfantInfantTerm.setText("Full term");
                            } else {
                                edtInfantInfantTerm.setText("Preterm");
                            }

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
     * Runs on the calling thread; when mst_user_id has several rows the loop leaves the last row's
     * first column in strUserId. Any exception is swallowed and strUserId keeps its previous
     * value, null at first.
     */
    private void getUserId() {

        try {
            UserDataHelper dh = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            Cursor usrData = dh.getData("select * from mst_user_id");

            System.out.println("ec_user_id_cnt = " + usrData.getCount());
            if (usrData.getCount() > 0) {
                if (usrData.moveToFirst()) {
                    do {

                        System.out.println("user_id..." + usrData.getString(0));

                        strUserId = usrData.getString(0);

                    } while (usrData.moveToNext());
                }
            }
            // The cursor is closed before the helper that produced it.
            usrData.close();
            dh.close();
        } catch (Exception e) {

        }
    }

    /**
     * Reads every delivery row for MCT_ID and derives from them the registration date, the
     * delivery date and the EDD list. It then starts the live-birth and infant-number tasks and
     * finally sets the term from an LMP placed 280 days before the EDD.
     */
    private void getDeliveryDate() {

        try {
            System.out.println("in getDeliveryDate.....");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    return DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao().findByName(AppContext.MCT_ID);
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pwDelivery) {
                    super.onPostExecute(pwDelivery);
                    // An empty result leaves every field as it was, including the term already set
                    // in addFormListener.
                    System.out.println("Delivery size() ::: " + pwDelivery.size());
                    if (pwDelivery.size() > 0) {

                        String reg_date = "";
                        for (int i = 0; i < pwDelivery.size(); i++) {
                            System.out.println("reg_date2 = " + pwDelivery.get(i).getPreg_reg_dt() + " , " + pwDelivery.get(i).getEdd_dt());
                            // "N/A" registration dates and EDDs are skipped; edd_date is a field,
                            // so EDDs are appended to whatever it already holds.
                            if (!pwDelivery.get(i).getPreg_reg_dt().equalsIgnoreCase("N/A")) {
                                reg_date = reg_date + pwDelivery.get(i).getPreg_reg_dt() + ",";

                                System.out.println("reg_date1 = " + reg_date);
                            }
                            if (!pwDelivery.get(i).getEdd_dt().equalsIgnoreCase("N/A")) {
                                edd_date = edd_date + pwDelivery.get(i).getEdd_dt() + ",";

                                System.out.println("edd_date = " + edd_date);
                            }

                        }

                        if (!reg_date.equalsIgnoreCase("")) {

                            // The trailing comma is removed only when at least one date was
                            // collected, so an empty list stays empty.
                            reg_date = reg_date.substring(0, reg_date.length() - 1);
                        }
                        System.out.println("reg_date = " + reg_date);

                        if (!edd_date.equalsIgnoreCase("")) {

                            edd_date = edd_date.substring(0, edd_date.length() - 1);
                        }

                        System.out.println("edd_date1 = " + edd_date);

                        // The registration date field is set only when a real date was collected.
                        if (!reg_date.equalsIgnoreCase("") && !reg_date.equalsIgnoreCase("N/A")) {
                            String str_reg_date = Utility.getViewDate(Utility.getMaxdate(reg_date));
                            System.out.println("str_reg_date = " + str_reg_date);
                            edtInfantRegDate.setText(str_reg_date);
                        }

                        // This local shadows the del_date field filled from preferences; only the
                        // local is used below.
                        String del_date = "";

                        for (int i = 0; i < pwDelivery.size(); i++) {
                            // Every row's delivery date is joined without an "N/A" filter before
                            // getMaxdate reduces the list to one date.
                            del_date = del_date + pwDelivery.get(i).getDelv_dt() + ",";
                        }
                        String str_del_date_full = del_date.substring(0, del_date.length() - 1);
                        System.out.println("full str_dl_date = " + str_del_date_full);

                        // str_dl_date is the form passed to the two queries below; the field shows
                        // it after getViewDate.
                        str_dl_date = Utility.getMaxdate(str_del_date_full);
                        System.out.println("str_dl_date = " + str_dl_date);

                        // Both tasks are queued after this one, and getLiveBirth is queued first,
                        // so live_birth is updated before getInfantNoPopulate_new compares against
                        // it.
                        getLiveBirth(str_dl_date);
                        getInfantNoPopulate_new(str_dl_date);

                        // checkDate and the LMP task parse this field as dd-MM-yyyy, so it must be
                        // set before a dose date is picked or getLMPfromPg2 finishes.
                        edtInfantDeliveryDate.setText(Utility.getViewDate(str_dl_date));


                        System.out.println("edd_date22 = " + edd_date);
                        // With no usable EDD the term is cleared, replacing any value worked out
                        // from preferences.
                        if (edd_date.equalsIgnoreCase("")) {
                            System.out.println("EDD_IF=====");
                            edtInfantInfantTerm.setText("");

                        } else {
                            System.out.println("EDD_ELSE=====" + edd_date);

                            // LMP is derived as 280 days before the EDD
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            // 280 days is exactly 40 weeks, so a delivery on the EDD gives 40
                            // weeks (Full term) and one 28 days earlier gives 36 (Preterm).
                            Calendar cal = Calendar.getInstance();
                            try {
                                // The EDD list is reduced by getMaxdate and parsed as yyyy-MM-dd;
                                // if that fails the term is cleared and onPostExecute stops here.
                                cal.setTime(formatter.parse(Utility.getMaxdate(edd_date)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                edtInfantInfantTerm.setText("");
                                return;
                            }
                            cal.add(Calendar.DATE, -280);
                            String lmp_date_del_page = formatter.format(new Date(cal.getTimeInMillis()));

                            System.out.println("LMP date:" + lmp_date_del_page);

                            Integer weeks_del_pnt = 0;

                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                System.out.println("lmp_del_pnt ==" + sdf.parse(Utility.getViewDate(lmp_date_del_page)) + " , " + lmp_date_del_page);
                                System.out.println("del_del_pnt ==" + sdf.parse(Utility.getViewDate(str_dl_date)) + " , " + str_dl_date);
                                // Days from the derived LMP to the chosen delivery date, divided
                                // by 7 with the remainder dropped; a parse failure leaves 0, so
                                // the term becomes "Preterm".
                                weeks_del_pnt = Utility.getDaysBetween(sdf.parse(Utility.getViewDate(str_dl_date)), sdf.parse(Utility.getViewDate(lmp_date_del_page))) / 7;
                                System.out.println("weeks_del_pnt ==" + weeks_del_pnt);
                            } catch (Exception e) {
                                System.out.println("error " + e.getLocalizedMessage());
                            }
                            if (weeks_del_pnt >= 37) {
                                edtInfantInfantTerm.setText("Full term");
                            } else {
                                edtInfantInfantTerm.setText("Preterm");
                            }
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
     * Queries the delivery rows for MCT_ID on the given delivery date and copies each row's
     * live-birth count into live_birth, so the last row wins; with no rows the preference value
     * stays.
     */
    private void getLiveBirth(final String strDelvDate) {
        try {
            System.out.println("in getLiveBirth.....");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    return DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao().getPrevDataDelivery(AppContext.MCT_ID, strDelvDate);
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pwDelivery) {
                    super.onPostExecute(pwDelivery);
                    System.out.println("Delivery size() = " + pwDelivery.size());
                    if (pwDelivery.size() > 0) {

                        for (int i = 0; i < pwDelivery.size(); i++) {

                            live_birth = pwDelivery.get(i).getDelv_lbirth();
                            System.out.println("live_birth1 : " + live_birth);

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
     * Reads the infant rows recorded for MCT_ID on this delivery date and either moves on to the
     * PNC screen or fills in the next infant number.
     */
    private void getInfantNoPopulate_new(final String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    return DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao().infantNoCalculation_new(AppContext.MCT_ID, strDelvDate);
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> infantDetailsData) {
                    super.onPostExecute(infantDetailsData);
                    System.out.println("InfantDetails size new = " + infantDetailsData.size());
                    if (infantDetailsData.size() > 0) {
                        for (int i = 0; i < infantDetailsData.size(); i++) {
                            System.out.println("Infant_no = " + infantDetailsData.get(i).getInfant_no()
                                    + " , " + infantDetailsData.get(i).getDelv_dt());

                            System.out.println("live_birth = " + live_birth);

                            // all live-born infants already recorded: move on to PNC
                            if (live_birth.equalsIgnoreCase(infantDetailsData.get(i).getInfant_no())) {
                                System.out.println("if infant");
                                inter.addPregnantWomanPNCFrag(true);
                            } else {
                                System.out.println("else infant");
                                // An empty or "N/A" number means no infant was numbered yet, so
                                // this one is 1; otherwise the stored number plus one, e.g. "2"
                                // gives "3". A stored number that is not an integer leaves
                                // strInfantNo as it was. With several rows each is handled in
                                // turn, so the last row decides the value shown.
                                if (infantDetailsData.get(i).getInfant_no().toString().equalsIgnoreCase("")
                                        || infantDetailsData.get(i).getInfant_no().toString().equalsIgnoreCase("N/A")) {
                                    strInfantNo = "1";
                                    edtInfantInfantNo.setText(strInfantNo);
                                } else {
                                    try {
                                        strInfantNo = String.valueOf((Integer.parseInt(infantDetailsData.get(i).getInfant_no()) + 1));
                                    } catch (Exception e) {

                                    }
                                    edtInfantInfantNo.setText(strInfantNo);
                                }
                            }

                        }
                    } else {

                        // No infant rows for this delivery means this is the first infant.
                        strInfantNo = "1";
                        edtInfantInfantNo.setText(strInfantNo);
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
     * Adds the two dependent-field rules: the head-circumference checkbox and the resuscitation
     * section that shows only when the baby did not cry at birth.
     */
    private void addListener() {
        try {

            chkInfantHeadCir.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Both branches clear the value; checking the box disables the field, and
                    // validateDetails then accepts the empty circumference and skips its range
                    // check.
                    if (chkInfantHeadCir.isChecked()) {
                        edtInfantHeadCir.setText("");
                        edtInfantHeadCir.setEnabled(false);
                    } else {
                        edtInfantHeadCir.setText("");
                        edtInfantHeadCir.setEnabled(true);
                    }
                }
            });

            spnInfantBabyCriedImm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Matches on the displayed label "No", so renaming that spinner entry breaks
                    // this rule.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("No")) {
                        llInfantIfNoResuc.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding the section also puts its spinner back to the first entry, so an
                        // earlier answer is not kept out of sight.
                        llInfantIfNoResuc.setVisibility(View.GONE);
                        spnInfantIfNoResuc.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Adds an InputFilter that rebuilds the text the edit would produce and checks it against a
     * pattern made from the allowed digit counts before and after the decimal point. Returning
     * null keeps the edit; returning "" drops typed or pasted text; for a deletion, returning the
     * removed text puts it back.
     */
    private void decimalPtChecking(final EditText _editText, final int digtBeforeDeci, final int digtAfterDeci) {
        try {
            _editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    // The candidate text is the current content with the range dstart..dend
                    // replaced by the new characters.
                    StringBuilder builder = new StringBuilder(dest);
                    builder.replace(dstart, dend, source
                            .subSequence(start, end).toString());
                    // For 2 and 3 the pattern is ([1-9][0-9]{0,1})? then (\.[0-9]{0,3})?: "35",
                    // "3.125" and ".5" match, while "0", "100" and "3.1234" do not.
                    if (!builder
                            .toString()
                            .matches(
                                    "(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + (digtAfterDeci)
                                            + "})?")) {
                        // An empty source means a deletion; when the deletion would leave invalid
                        // text, e.g. removing the "1" of "10" leaves "0", the removed text is put
                        // back.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);
                        return "";
                    }
                    return null;
                }
            }});
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds the OPV-0 picker opening on today's date; the three methods below build the BCG, HEP
     * B-0 and VITK pickers the same way and differ only in the field, the dose variable and the
     * type tag passed to checkDate.
     */
    private void openOPVdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdOPVDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    // The picker's month starts at 0, so 1 is added before padding; the branches
                    // zero-pad day and month, e.g. day 5 with month index 2 gives "05-03-yyyy" for
                    // display and "yyyy-03-05" for storage.
                    selectedMonth += 1;
                    String strDate = "";
                    String date = "";
                    if (String.valueOf(selectedMonth).length() > 1) {

                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + "0" + selectedDay;
                        }

                    } else {
                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-0" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date =selectedYear + "-0" + selectedMonth + "-" + "0" + selectedDay;
                        }
                    }
                    // The date is kept only if checkDate accepts it; on rejection checkDate has
                    // already cleared the field and shown a toast, and str_opv_dose_date keeps
                    // what it held.
                    if (checkDate(strDate, "opv")) {
                        edtInfantOPVdate.setText(strDate);
                        str_opv_dose_date = date;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the OPV picker, but it fills edtInfantBCGdate and str_bcg_dose_date after checkDate
     * passes with type "bcg".
     */
    private void openBCGdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdBCGdoseDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    selectedMonth += 1;
                    String strDate = "";
                    String date = "";
                    if (String.valueOf(selectedMonth).length() > 1) {

                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + "0" + selectedDay;
                        }

                    } else {
                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-0" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date =selectedYear + "-0" + selectedMonth + "-" + "0" + selectedDay;
                        }
                    }
                    // A BCG date later than today or before the delivery date is rejected inside
                    // checkDate.
                    if (checkDate(strDate, "bcg")) {
                        edtInfantBCGdate.setText(strDate);
                        str_bcg_dose_date = date;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the OPV picker, but it fills edtInfantHEPB0sdate and str_hep_dose_date after
     * checkDate passes with type "hep".
     */
    private void openHEPdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdHEPdoseDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    selectedMonth += 1;
                    String strDate = "";
                    String date = "";
                    if (String.valueOf(selectedMonth).length() > 1) {

                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + "0" + selectedDay;
                        }

                    } else {
                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-0" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date =selectedYear + "-0" + selectedMonth + "-" + "0" + selectedDay;
                        }
                    }
                    // A HEP B-0 date later than today or before the delivery date is rejected
                    // inside checkDate.
                    if (checkDate(strDate, "hep")) {
                        edtInfantHEPB0sdate.setText(strDate);
                        str_hep_dose_date = date;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the OPV picker, but it fills edtInfantVITKdate and str_vitk_dose_date after
     * checkDate passes with type "vitk".
     */
    private void openVITKdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdVITKdoseDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    selectedMonth += 1;
                    String strDate = "";
                    String date = "";
                    if (String.valueOf(selectedMonth).length() > 1) {

                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-" + selectedMonth + "-" + "0" + selectedDay;
                        }

                    } else {
                        if (String.valueOf(selectedDay).length() > 1) {

                            strDate = selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date = selectedYear + "-0" + selectedMonth + "-" + selectedDay;

                        } else {
                            strDate = "0" + selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            date =selectedYear + "-0" + selectedMonth + "-" + "0" + selectedDay;
                        }
                    }
                    // A VITK date later than today or before the delivery date is rejected inside
                    // checkDate.
                    if (checkDate(strDate, "vitk")) {
                        edtInfantVITKdate.setText(strDate);
                        str_vitk_dose_date = date;

                        System.out.println("str_vitk_dose_date = " + str_vitk_dose_date);
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Accepts a dd-MM-yyyy dose date only if it is not after today and, when the delivery date
     * field is filled, not before the delivery date. On rejection it clears the field named by the
     * type tag and shows a toast. Any parse failure is logged and returns false.
     */
    private boolean checkDate(String strDate, String type) {
        boolean status = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = format.parse(strDate);
            // Formatting and parsing today's date drops the time of day, so a dose picked for
            // today compares equal and is accepted.
            Date date2 = format.parse(format.format(new Date()));

            Date date3 = null;
            // An empty delivery date field skips the lower bound, leaving only the future-date
            // check.
            if (!edtInfantDeliveryDate.getText().toString().equalsIgnoreCase("")) {
                date3 = format.parse(edtInfantDeliveryDate.getText().toString());
            }

            // The future-date check comes first, so a date that is both in the future and before
            // delivery gets the "Current Date" message.
            if (date1.compareTo(date2) > 0) {
                if (type.equalsIgnoreCase("opv")) {
                    edtInfantOPVdate.setText("");
                    showToast("OPV-0 Dose Date cannot be greater than Current Date!");

                } else if (type.equalsIgnoreCase("bcg")) {
                    edtInfantBCGdate.setText("");
                    showToast("BCG Dose Date cannot be greater than Current Date!");
                } else if (type.equalsIgnoreCase("hep")) {
                    edtInfantHEPB0sdate.setText("");
                    showToast("HEP B-0 Dose Date cannot be greater than Current Date!");
                } else if (type.equalsIgnoreCase("vitk")) {
                    edtInfantVITKdate.setText("");
                    showToast("VITK Dose Date cannot be greater than Current Date!");
                }
            } else if (date3 != null && date1.compareTo(date3) < 0 && type.equalsIgnoreCase("opv")) {
                edtInfantOPVdate.setText("");
                showToast("OPV-0 Dose Date cannot be less than Delivery Date!");
            } else if (date3 != null && date1.compareTo(date3) < 0 && type.equalsIgnoreCase("bcg")) {
                edtInfantBCGdate.setText("");
                showToast("BCG Dose Date cannot be less than Delivery Date!");
            } else if (date3 != null && date1.compareTo(date3) < 0 && type.equalsIgnoreCase("hep")) {
                edtInfantHEPB0sdate.setText("");
                showToast("HEP B-0 Dose Date cannot be less than Delivery Date!");
            } else if (date3 != null && date1.compareTo(date3) < 0 && type.equalsIgnoreCase("vitk")) {
                edtInfantVITKdate.setText("");
                showToast("VITK Dose Date cannot be less than Delivery Date!");
            } else if (date1.compareTo(date2) < 0 || date1.compareTo(date2) == 0) {
                // Reached only when no rejection matched, that is, the date is on or before today
                // and not before the delivery date.
                status = true;
            }
        } catch (ParseException e) {
            // An unparsable date, including an empty delivery date field in dd-MM-yyyy form,
            // leaves status false.
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return status;
    }

    /**
     * Loads the saved infant row(s) for MCT_ID and the given number. With none, it falls back to
     * the delivery rows; otherwise each row refills the form, so the last row decides.
     */
    private void getInfantDetailsData(final String strInfantNo) {

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    return DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao().findByName(AppContext.MCT_ID, strInfantNo);
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> infantDetailsData) {
                    super.onPostExecute(infantDetailsData);
                    System.out.println("InfantDetails size (DetailsData) = " + infantDetailsData.size());
                    if (infantDetailsData.size() == 0) {

                        getDataFromPrevPage();
                    } else {

                        for (int i = 0; i < infantDetailsData.size(); i++) {
                            String mct_ch_id = infantDetailsData.get(i).getMct_ch_id();
                            String infant_no = infantDetailsData.get(i).getInfant_no();

                            System.out.println("ch id = " + mct_ch_id + "  ,  " + infant_no);

                            System.out.println("DATA H = " + infantDetailsData.get(i).getSl_no()
                                    + " : " + infantDetailsData.get(i).getPreg_reg_dt());

                            // "N/A" serial numbers pass through Utility.checkEdtData before
                            // display; other values are shown as stored.
                            if (infantDetailsData.get(i).getSl_no().equalsIgnoreCase("N/A")) {
                                edtInfantPwSlNo.setText(Utility.checkEdtData(infantDetailsData.get(i).getSl_no()));
                            } else {
                                edtInfantPwSlNo.setText(infantDetailsData.get(i).getSl_no());
                            }
                            // The financial year is recomputed from whatever the delivery date
                            // field holds when this runs.
                            edtInfantFinYear.setText(Utility.getFinYear(edtInfantDeliveryDate.getText().toString()));
                            edtInfantMotherName.setText(checkDataOpposite(checkData(infantDetailsData.get(i).getPreg_mom_nm())));
                            // Stored codes M, F and T map to the Male, Female and Other labels,
                            // anything else to Select; Utility.getSpnIndex finds the position of
                            // that label.
                            spnInfantSex.setSelection(Utility.getSpnIndex(spnInfantSex, (infantDetailsData.get(i).getInfant_sex().equalsIgnoreCase("M") ? "Male" : infantDetailsData.get(i).getInfant_sex().equalsIgnoreCase("F") ? "Female" : (infantDetailsData.get(i).getInfant_sex().equalsIgnoreCase("T") ? "Other" : "Select"))));

                            spnInfantBabyCriedImm.setSelection(Utility.getSpnIndex(spnInfantBabyCriedImm, (infantDetailsData.get(i).getInfant_cry_at_birth().equalsIgnoreCase("Y") ? "Yes" : infantDetailsData.get(i).getInfant_cry_at_birth().equalsIgnoreCase("N") ? "No" : (infantDetailsData.get(i).getInfant_cry_at_birth().equalsIgnoreCase("I") ? "Information Not Available" : "Select"))));

                            // Only Y and N map to answers; any other stored value, such as the "0"
                            // sent when the section was hidden, selects Select.
                            spnInfantIfNoResuc.setSelection(Utility.getSpnIndex(spnInfantIfNoResuc, (infantDetailsData.get(i).getIf_no_resuc_dn().equalsIgnoreCase("Y") ? "Yes" : infantDetailsData.get(i).getIf_no_resuc_dn().equalsIgnoreCase("N") ? "No" : "Select")));

                            // "NA" maps to Not Applicable here, the reverse of the mapping in
                            // uploadDataWeb.
                            spnInfantRefHighFaci.setSelection(Utility.getSpnIndex(spnInfantRefHighFaci, (infantDetailsData.get(i).getInfant_ref_high_manage().equalsIgnoreCase("Y") ? "Yes" : infantDetailsData.get(i).getInfant_ref_high_manage().equalsIgnoreCase("N") ? "No" : (infantDetailsData.get(i).getInfant_ref_high_manage().equalsIgnoreCase("NA") ? "Not Applicable" : "Select"))));

                            String any_def_at_birth = "";

                            // Birth-defect codes "1" to "9" map to the spinner labels in this
                            // order; uploadDataWeb maps the labels back to the same codes, so both
                            // lists must change together.
                            if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("1")) {
                                any_def_at_birth = "Not Applicable";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("2")) {
                                any_def_at_birth = "Cleft Lip/Cleft Palate";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("3")) {
                                any_def_at_birth = "Club Foot";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("4")) {
                                any_def_at_birth = "Down Syndrome";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("5")) {
                                any_def_at_birth = "Hydrocephalus";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("6")) {
                                any_def_at_birth = "Imperforate Anus";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("7")) {
                                any_def_at_birth = "Neural Tube Defect (Spinal Bifida)";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("8")) {
                                any_def_at_birth = "Nil";
                            } else if (infantDetailsData.get(i).getInfant_birth_defect().equalsIgnoreCase("9")) {
                                any_def_at_birth = "Other";
                            } else {
                                any_def_at_birth = "Select";
                            }

                            spnInfantAnyDefAtBirth.setSelection(Utility.getSpnIndex(spnInfantAnyDefAtBirth, any_def_at_birth));
                            edtInfantWeightBirth.setText(checkDataOpposite(checkData(infantDetailsData.get(i).getInfant_wght_kg())));

                            String brst_feed_1hr = "";

                            // Breast feeding within one hour is stored as "1" or "0".
                            if (infantDetailsData.get(i).getInfant_breast_feed_1hr().equalsIgnoreCase("1")) {
                                brst_feed_1hr = "Yes";
                            } else if (infantDetailsData.get(i).getInfant_breast_feed_1hr().equalsIgnoreCase("0")) {
                                brst_feed_1hr = "No";
                            } else {
                                brst_feed_1hr = "Select";
                            }

                            spnInfantBrstFeedStart1Hr.setSelection(Utility.getSpnIndex(spnInfantBrstFeedStart1Hr, brst_feed_1hr));
                            edtInfantTimeEBF.setText(infantDetailsData.get(i).getEbf_tm());
                            // Saved dose dates are shown through getViewDate, but only the text
                            // fields are set; the str_*_dose_date fields stay empty, so these
                            // dates join strImmuId only if picked again.
                            edtInfantOPVdate.setText(Utility.getViewDate(infantDetailsData.get(i).getInfant_opv0_dose()));
                            edtInfantBCGdate.setText(Utility.getViewDate(infantDetailsData.get(i).getInfant_bcg_dose()));
                            edtInfantHEPB0sdate.setText(Utility.getViewDate(infantDetailsData.get(i).getInfant_hepb0_dose()));
                            edtInfantVITKdate.setText(Utility.getViewDate(infantDetailsData.get(i).getInfant_vitk_dose()));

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
     * Fills the serial number, financial year and mother's name from the delivery rows for MCT_ID
     * when no infant row is saved yet; with several rows the last wins, and with none the fields
     * are left alone.
     */
    private void getDataFromPrevPage() {

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    return DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao().findByName(AppContext.MCT_ID);
                }

                @Override
                protected void onPostExecute(List<PWDelivery> prev_data) {
                    super.onPostExecute(prev_data);
                    System.out.println("getDataFromPrevPage_size = " + prev_data.size());

                    for (int j = 0; j < prev_data.size(); j++) {
                        System.out.println("DATA H = " + prev_data.get(j).getSl_no()
                                + " : " + prev_data.get(j).getPreg_reg_dt());

                        if (prev_data.get(j).getSl_no().equalsIgnoreCase("N/A")) {
                            edtInfantPwSlNo.setText(Utility.checkEdtData(prev_data.get(j).getSl_no()));
                        } else {
                            edtInfantPwSlNo.setText(prev_data.get(j).getSl_no());
                        }

                        System.out.println("DATE ====>>> " + prev_data.get(j).getPreg_reg_dt() + " : " + prev_data.get(j).getPw_name());

                        // The financial year comes from the delivery date field, not from the
                        // delivery row.
                        edtInfantFinYear.setText(Utility.getFinYear(edtInfantDeliveryDate.getText().toString()));
                        edtInfantMotherName.setText(prev_data.get(j).getPw_name());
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
     * Checks the form in a fixed order and stops at the first failure with a toast. When all
     * checks pass it saves sex and birth weight to preferences, builds strImmuId from the picked
     * dose dates and calls uploadDataWeb.
     */
    private void validateDetails() {
        try {
            // Position 0 of the sex spinner counts as nothing selected.
            if (spnInfantSex.getSelectedItemPosition() == 0) {
                showToast("Please Select Sex Of Infant!");
            } else if (edtInfantHeadCir.getText().toString().equalsIgnoreCase("") && !chkInfantHeadCir.isChecked()) {
                showToast("Please Enter head circumference!");
            } else if (!(getDouble(edtInfantHeadCir) < 25 || getDouble(edtInfantHeadCir) > 40.0) || chkInfantHeadCir.isChecked()) {
                // An empty circumference is allowed only when the checkbox is ticked; a value must
                // lie from 25 to 40 inclusive unless the box is ticked. For example, 32.5 passes,
                // while 24.9 or 41 shows the range toast.
                if (spnInfantBabyCriedImm.getSelectedItemPosition() == 0) {
                    showToast("Please Select Baby Cried Immediately at Birth!");
                } else if (edtInfantWeightBirth.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Weight at Birth (KG)!");
                } else {
                    // commit() writes the sex label and the cleaned weight at once, so they are
                    // stored before the upload starts.
                    SharedPreferences.Editor edt = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                    edt.putString("inf_sex", spnInfantSex.getSelectedItem().toString());
                    edt.putString("birth_weight", Utility.checkVal(checkDataOpposite(checkData(edtInfantWeightBirth.getText().toString()))));
                    edt.commit();
                    // zero-dose immunisations as "immId~date" entries joined by '^'
                    if (!str_opv_dose_date.equalsIgnoreCase("")) {
                        // Each picked date adds one "id~date" entry; dates not picked are left out
                        // entirely.
                        intZeroDoseCnt++;
                        strImmuId = strImmuId + "2~" + str_opv_dose_date + "^";
                    }
                    if (!str_bcg_dose_date.equalsIgnoreCase("")) {
                        intZeroDoseCnt++;
                        strImmuId = strImmuId + "1~" + str_bcg_dose_date + "^";
                    }
                    if (!str_hep_dose_date.equalsIgnoreCase("")) {
                        intZeroDoseCnt++;
                        strImmuId = strImmuId + "12~" + str_hep_dose_date + "^";
                    }
                    if (!str_vitk_dose_date.equalsIgnoreCase("")) {
                        intZeroDoseCnt++;
                        strImmuId = strImmuId + "36~" + str_vitk_dose_date + "^";
                    }
                    // Removes the last '^', e.g. OPV and HEP picked give "2~d1^12~d2^", which
                    // becomes "2~d1^12~d2".
                    if (!strImmuId.equalsIgnoreCase("")) {
                        strImmuId = strImmuId.substring(0, strImmuId.length() - 1);
                        System.out.println("strImmuId = " + strImmuId);
                    }

                    // The network request is made only after every check above has passed.
                    uploadDataWeb();
                }
            } else {
                showToast("Head circumference data range to be between 25 to 40");
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds the infant JSON from the form and the stored values and posts it once. The reply
     * status decides the outcome: "done" saves locally and updates related rows, other known
     * statuses show a message and navigate, and a missing reply or network failure shows an error
     * and returns to search.
     */
    private void uploadDataWeb() {

        // getFileName also fills fileId and dateImei, and AppContext.FILE_NAME keeps the same
        // string for other screens.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        // file name format: <imei>_<date>_<time>
        String strDateImei = dateImei == null ? AppContext.FILE_NAME : dateImei;

        // Splits "ID_yyyy-MM-dd_HH-mm-ss" at the first two underscores into id "ID", date
        // "yyyy-MM-dd" and time "HH-mm-ss", so the device id part must not contain an underscore.
        String objIemi = strDateImei.substring(0, strDateImei.indexOf("_"));

        String tmp = strDateImei.substring(strDateImei.indexOf("_") + 1, strDateImei.length());

        String objDate = tmp.substring(0, tmp.indexOf("_"));

        tmp = tmp.substring(tmp.indexOf("_") + 1, tmp.length());

        String objTime = tmp.substring(0, tmp.length());


        JsonObject jobj = null;
        try {
            jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", objDate);
            jobj.addProperty("obj_time", objTime);
            jobj.addProperty("obj_imei", objIemi);

            // Child id and infant number are sent empty; a "done" reply returns the child code and
            // number that chiIdUpdate then stores.
            jobj.addProperty("mct_ch_id", "");
            jobj.addProperty("mct_id", AppContext.MCT_ID);
            jobj.addProperty("sl_no", checkDataOpposite(checkData(edtInfantPwSlNo.getText().toString())));
            // Display dates are turned back into stored form by Utility.getSavedDate; the three
            // dates below are handled the same way.
            jobj.addProperty("preg_reg_dt", Utility.getSavedDate(edtInfantRegDate.getText().toString()));
            jobj.addProperty("infant_no", "");
            System.out.println("BABY1 = " + checkDataOpposite(checkData(edtInfantMotherName.getText().toString())));
            System.out.println("BABY2= Baby of " + checkDataOpposite(checkData(edtInfantMotherName.getText().toString())));
            // The infant name is "Baby of " followed by the mother's name with backslashes
            // removed.
            jobj.addProperty("infant_nm", "Baby of " + checkDataOpposite(checkData(edtInfantMotherName.getText().toString())));
            jobj.addProperty("delv_dt", Utility.getSavedDate(edtInfantDeliveryDate.getText().toString()));
            jobj.addProperty("fin_yr_delv", Utility.checkVal(checkDataOpposite(checkData(edtInfantFinYear.getText().toString()))));
            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", asha_code);
            // Term text maps to "F" or "P"; a cleared term is sent as "".
            str_infant_term = edtInfantInfantTerm.getText().toString().equalsIgnoreCase("Full term") ? "F" : edtInfantInfantTerm.getText().toString().equalsIgnoreCase("Preterm") ? "P" : "";
            jobj.addProperty("infant_term", str_infant_term);
            jobj.addProperty("preg_mom_nm", Utility.checkVal(checkDataOpposite(checkData(edtInfantMotherName.getText().toString()))));
            // Sex labels map to M, F or T, the reverse of getInfantDetailsData; position 0 cannot
            // reach here because validateDetails rejects it.
            str_infant_sex = spnInfantSex.getSelectedItem().toString().equalsIgnoreCase("Male") ? "M" : spnInfantSex.getSelectedItem().toString().equalsIgnoreCase("Female") ? "F"
                    : spnInfantSex.getSelectedItem().toString().equalsIgnoreCase("Other") ? "T" : "";
            jobj.addProperty("infant_sex", str_infant_sex);
            jobj.addProperty("head_circ", Utility.checkVal(checkDataOpposite(checkData(edtInfantHeadCir.getText().toString()))));
            // Cried-at-birth maps to Y, N or I; any other label is sent as "S".
            str_infant_cry_at_birth = spnInfantBabyCriedImm.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "Y" : spnInfantBabyCriedImm.getSelectedItem().toString().equalsIgnoreCase("No") ? "N"
                    : spnInfantBabyCriedImm.getSelectedItem().toString().equalsIgnoreCase("Information Not Available") ? "I" : "S";
            jobj.addProperty("infant_cry_at_birth", str_infant_cry_at_birth);
            // Any label other than Yes or No, including the first entry selected when the section
            // is hidden, is sent as "0".
            str_if_no_resuc_dn = spnInfantIfNoResuc.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "Y" : spnInfantIfNoResuc.getSelectedItem().toString().equalsIgnoreCase("No") ? "N" : "0";
            jobj.addProperty("if_no_resuc_dn", str_if_no_resuc_dn);
            str_infant_ref_high_manage = spnInfantRefHighFaci.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "Y" : spnInfantRefHighFaci.getSelectedItem().toString().equalsIgnoreCase("No") ? "N"
                    : spnInfantRefHighFaci.getSelectedItem().toString().equalsIgnoreCase("Not Applicable") ? "NA" : "";
            jobj.addProperty("infant_ref_high_manage", str_infant_ref_high_manage);
            // Labels map back to the codes "1" to "9" used by getInfantDetailsData; an unmatched
            // label is sent as "".
            str_infant_birth_defect = spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Not Applicable") ? "1" : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Cleft Lip/Cleft Palate") ? "2"
                    : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Club Foot") ? "3" : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Down Syndrome") ? "4"
                    : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Hydrocephalus") ? "5" : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Imperforate Anus") ? "6"
                    : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Neural Tube Defect (Spinal Bifida)") ? "7" : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Nil") ? "8"
                    : spnInfantAnyDefAtBirth.getSelectedItem().toString().equalsIgnoreCase("Other") ? "9" : "";
            jobj.addProperty("infant_birth_defect", str_infant_birth_defect);
            jobj.addProperty("infant_wght_kg", Utility.checkVal(checkDataOpposite(checkData(edtInfantWeightBirth.getText().toString()))));
            // Yes and No map to "1" and "0"; anything else is sent as "".
            str_infant_breast_feed_1hr = spnInfantBrstFeedStart1Hr.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : spnInfantBrstFeedStart1Hr.getSelectedItem().toString().equalsIgnoreCase("No") ? "0" : "";
            jobj.addProperty("infant_breast_feed_1hr", str_infant_breast_feed_1hr);
            System.out.println("8  = " + edtInfantTimeEBF.getText().toString());

            // An empty time is sent as "00:00:00"; otherwise ":00" is added to the "HH:mm" text,
            // e.g. "07:05" becomes "07:05:00". The split only feeds the log line, but a part that
            // is not a number throws and stops the upload through the outer catch.
            if (edtInfantTimeEBF.getText().toString().equalsIgnoreCase("")) {
                jobj.addProperty("ebf_tm", "00:00:00");
            } else {
                String[] time = edtInfantTimeEBF.getText().toString().split(":");

                System.out.println("EBF TIME = " + Utility.getTimeWithAmPm(Integer.valueOf(time[0]), Integer.valueOf(time[1])));
                jobj.addProperty("ebf_tm", edtInfantTimeEBF.getText().toString() + ":00");
            }
            jobj.addProperty("infant_opv0_dose", Utility.getSavedDate(edtInfantOPVdate.getText().toString()));
            jobj.addProperty("infant_bcg_dose", Utility.getSavedDate(edtInfantBCGdate.getText().toString()));
            jobj.addProperty("infant_hepb0_dose", Utility.getSavedDate(edtInfantHEPB0sdate.getText().toString()));
            jobj.addProperty("infant_vitk_dose", Utility.getSavedDate(edtInfantVITKdate.getText().toString()));

            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);
            System.out.println("inf_Json: " + jobj.toString());
            // Final copies let the callback store exactly the JSON and file-name parts that were
            // sent.
            final JsonObject finalJobj = jobj;

            final String finalObjDate = objDate;
            final String finalObjTime = objTime;
            final String finalObjIemi = objIemi;

            // The request goes out only while booSaveSatus is false; the Save dialog sets it false
            // before each attempt.
            if (!booSaveSatus) {

                // Back can cancel the progress dialog, but a touch outside cannot.
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                // The JSON text is posted to the infant-details endpoint named by
                // AppContext.USER_PW_INFANT_DETAILS_UPLOAD_HEAD_CIR; enqueue runs it off the main
                // thread and calls back on the main thread.
                Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwDeliveryUpload(AppContext.USER_PW_INFANT_DETAILS_UPLOAD_HEAD_CIR, jobj.toString());
                System.out.println("URL: http://ebms-server.example/ebms/mobile/pw.infantdetailsUploadHeadCir");

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A missing response or body is shown as the server not responding, and OK
                        // goes to the search screen.
                        if (response != null && response.body() != null) {

                            try {
                                // The body can be read only once; status, ch_code, ch_no and
                                // file_id are all required, and a missing key throws
                                // JSONException.
                                JSONObject myJson = new JSONObject(response.body().string());
                                str_resp_status = myJson.getString("status");


                                ch_code = myJson.getString("ch_code");
                                ch_no = myJson.getString("ch_no");
                                file_id = myJson.getString("file_id");

                            } catch (Exception e) {
                                // A reply that says "done" but lacks one of the later keys is
                                // treated as "error_exception", so nothing is saved locally. If
                                // status itself is missing, str_resp_status keeps its earlier
                                // value, and a null value makes the next block throw into its
                                // catch.
                                if ("done".equalsIgnoreCase(str_resp_status)) {
                                    str_resp_status = "error_exception";
                                }
                                try {
                                    System.out.println("Pro error");
                                } catch (Exception ex) {
                                }
                            }

                            try {
                                // The three error statuses show the connection message, and OK
                                // reloads this form.
                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("No Internet Connection is Available. Please try again later.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanInfantDetailsFrag(true);
                                        }
                                    });
                                    alertDialog.show();

                                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    // The "old_apk" status asks for an update and reloads this
                                    // form.
                                    call.cancel();
                                    dialog.dismiss();
                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please update your application from Google PlayStore!");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanInfantDetailsFrag(true);
                                        }
                                    });
                                    alertDialog.show();

                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    // Success path: the local insert is queued before chiIdUpdate,
                                    // so with serial AsyncTasks the update finds the new row. Then
                                    // the registration status becomes "MP", the zero-dose upload
                                    // starts if any dose was picked, and OK reloads this form for
                                    // the next infant.
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(finalJobj, finalObjDate, finalObjTime, finalObjIemi, "1");
                                    chiIdUpdate(ch_code, ch_no, file_id);

                                    updateRchStatusEcReg("MP");

                                    if (!strImmuId.equalsIgnoreCase("")) {
                                        uploadDataWebZeroDose(ch_code);
                                    }

                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server." + "\n" + "Child Id : " + ch_code + "\n" + "Child No : " + ch_no);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanInfantDetailsFrag(true);
                                        }
                                    });
                                    alertDialog.show();

                                } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                    // "data_exist" sends the user back to the modules screen;
                                    // other unmatched statuses leave the progress dialog showing.
                                    dialog.dismiss();
                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File is already deleted." + "\n" + "Please Synchronize." + "\n" + "MS ID: " + AppContext.MCT_ID);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                // Any exception while handling the reply shows the connection
                                // message and reloads this form.
                                call.cancel();
                                dialog.dismiss();
                                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("No Internet Connection is Available. Please try again later.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage("MatriMa Server is not responding. Please try after sometime.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addSearchFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure shows that the connection is required, and OK
                        // returns to the search screen.
                        call.cancel();
                        dialog.dismiss();
                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("No Internet Connection is Available. Internet Connection is required for Infant Details.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addSearchFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                });
            }
        } catch (
                Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Writes the server's child code, child number and file id into the local infant row for
     * MCT_ID in the background; nothing happens in onPostExecute.
     */
    private void chiIdUpdate(final String ch_code, final String child_no, final String file) {
        try {

            System.out.println("chIdUpdate = " + ch_code + " , " + child_no + " , " + AppContext.MCT_ID);
            class GetTasks extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... voids) {

                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .chIdUpdate(AppContext.MCT_ID, file, ch_code, child_no);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Updates the sex and cried-at-birth values of the stored infant with the given number for
     * MCT_ID in the background; unlike the other helpers this one has no try/catch.
     */
    private void updateInfantDetailsLocalDb(String in_no, String sex, String cry) {

        System.out.println("UPD = " + AppContext.MCT_ID + ","
                + in_no + "," + sex + "," + cry);

        class GetTasks extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... voids) {

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWInfantDetailsDao()
                        .getInfantDtlsUpdate(AppContext.MCT_ID, in_no, sex, cry);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }

        GetTasks gt = new GetTasks();
        gt.execute(context);
    }

    /**
     * Sets the status code on the eligible-couple registration row for MCT_ID in the background;
     * uploadDataWeb passes "MP" after a "done" reply.
     */
    private void updateRchStatusEcReg(final String strRCH) {

        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... voids) {

                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Posts only the new child code to the zero-dose endpoint. On "done" it stores one
     * child-tracking row per strImmuId entry. Errors here only show dialogs and do not navigate,
     * since the main upload's success dialog handles navigation.
     */
    private void uploadDataWebZeroDose(String strChidCode) {

        // dateImei was just set by getFileName in uploadDataWeb, so the id, date and time parts
        // match those of the main upload.
        String strDateImei = dateImei == null ? AppContext.FILE_NAME : dateImei;

        String objIemi = strDateImei.substring(0, strDateImei.indexOf("_"));

        String tmp = strDateImei.substring(strDateImei.indexOf("_") + 1, strDateImei.length());

        String objDate = tmp.substring(0, tmp.indexOf("_"));

        tmp = tmp.substring(tmp.indexOf("_") + 1, tmp.length());

        String objTime = tmp.substring(0, tmp.length());


        JsonObject jobj = null;
        try {

            jobj = new JsonObject();

            // The request body carries nothing but the child code; the dose ids and dates are used
            // only for the local rows.
            jobj.addProperty("mct_ch_id", strChidCode);

            final JsonObject finalJobj = jobj;

            final String finalObjDate = objDate;

            final String finalObjTime = objTime;

            final String finalObjIemi = objIemi;

            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwDeliveryUpload(AppContext.USER_PW_INFANT_ZERO_DOSE_UPLOAD, jobj.toString());
            System.out.println("ZERO DOSE URL: http://ebms-server.example/ebms/mobile/pw.infantzerodosedtlsUpload");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null) {
                        if (response.body() != null) {
                            // Reset so the main upload's "done" is not reused; if parsing fails it
                            // stays null, the next block throws, and its catch shows the error
                            // dialog.
                            str_resp_status = null;
                            try {
                                JSONObject myJson = new JSONObject(response.body().string());

                                str_resp_status = myJson.getString("status");

                                System.out.println("1.... "+str_resp_status);

                            } catch (Exception e) {
                            }

                            try {
                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("No Internet Connection is Available. Please try again later.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    // On "done" the rows are built from strImmuId with update
                                    // status "1", and the already dismissed progress dialog is
                                    // dismissed again.
                                    call.cancel();

                                    insertLocalDbZeroDose(finalJobj, finalObjDate, finalObjTime, finalObjIemi, "1", strImmuId);
                                    dialog.dismiss();

                                }
                            } catch (Exception e) {
                                call.cancel();
                                dialog.dismiss();
                                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("No Internet Connection is Available. Please try again later.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage("No Internet Connection is Available. Please try again later.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        // A null response shows the connection message without navigating.
                        call.cancel();
                        dialog.dismiss();
                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("No Internet Connection is Available. Please try again later.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure the zero-dose rows are not stored, and the user stays
                    // on the main upload's success dialog.
                    call.cancel();
                    dialog.dismiss();
                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("No Internet Connection is Available. Internet Connection is required for Infant Details.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Turns the uploaded JSON into one PWInfantDetails row and inserts it in the background. The
     * m_stat value comes from updStatus, while asha_name, fileId and the file-name parts come from
     * fields and arguments rather than from the JSON.
     */
    private void insertLocalDb(JsonObject jo, String objDate, String objTime, String objImei, String updStatus) {
        try {
            Gson gson = new Gson();
            // Gson copies the JsonObject tree; a key missing from it makes get() return null and
            // getAsString throw, which the catch below logs, and then nothing is inserted.
            JsonObject jobj = gson.fromJson(jo, JsonObject.class);

            List<PWInfantDetails> lstInfantDetails = new ArrayList<PWInfantDetails>();

            PWInfantDetails pwInfantDetails = new PWInfantDetails();
            pwInfantDetails.setMct_ch_id(jobj.get("mct_ch_id").getAsString());
            pwInfantDetails.setMct_id(jobj.get("mct_id").getAsString());
            pwInfantDetails.setSl_no(jobj.get("sl_no").getAsString());
            pwInfantDetails.setPreg_reg_dt(jobj.get("preg_reg_dt").getAsString());
            pwInfantDetails.setInfant_no(jobj.get("infant_no").getAsString());
            System.out.println("BABY ins = " + jobj.get("infant_nm").getAsString());
            pwInfantDetails.setInfant_nm(jobj.get("infant_nm").getAsString());
            pwInfantDetails.setDelv_dt(jobj.get("delv_dt").getAsString());
            pwInfantDetails.setFin_yr_delv(jobj.get("fin_yr_delv").getAsString());
            pwInfantDetails.setAnm_id(jobj.get("anm_id").getAsString());
            pwInfantDetails.setAnm_name(jobj.get("head_circ").getAsString());
            pwInfantDetails.setAsha_id(jobj.get("asha_id").getAsString());
            // asha_name comes from preferences because the uploaded JSON carries only the ASHA id.
            pwInfantDetails.setAsha_name(asha_name);
            pwInfantDetails.setInfant_term(jobj.get("infant_term").getAsString());
            pwInfantDetails.setPreg_mom_nm(jobj.get("preg_mom_nm").getAsString());
            pwInfantDetails.setInfant_sex(jobj.get("infant_sex").getAsString());
            pwInfantDetails.setInfant_cry_at_birth(jobj.get("infant_cry_at_birth").getAsString());
            pwInfantDetails.setIf_no_resuc_dn(jobj.get("if_no_resuc_dn").getAsString());
            pwInfantDetails.setInfant_ref_high_manage(jobj.get("infant_ref_high_manage").getAsString());
            pwInfantDetails.setInfant_birth_defect(jobj.get("infant_birth_defect").getAsString());
            pwInfantDetails.setInfant_wght_kg(jobj.get("infant_wght_kg").getAsString());
            pwInfantDetails.setInfant_breast_feed_1hr(jobj.get("infant_breast_feed_1hr").getAsString());
            pwInfantDetails.setEbf_tm(jobj.get("ebf_tm").getAsString());

            pwInfantDetails.setInfant_opv0_dose(jobj.get("infant_opv0_dose").getAsString());
            pwInfantDetails.setInfant_bcg_dose(jobj.get("infant_bcg_dose").getAsString());
            pwInfantDetails.setInfant_hepb0_dose(jobj.get("infant_hepb0_dose").getAsString());
            pwInfantDetails.setInfant_vitk_dose(jobj.get("infant_vitk_dose").getAsString());

            pwInfantDetails.setSid(jobj.get("sid").getAsString());
            pwInfantDetails.setCn_bk_code(jobj.get("cn_bk_code").getAsString());
            pwInfantDetails.setUsr_cd(jobj.get("user_code").getAsString());

            // "0" gives m_stat "CD"; any other value, including the "1" passed after a "done"
            // reply, gives "MP".
            if (updStatus.equalsIgnoreCase("0")) {
                pwInfantDetails.setM_stat("CD");
            } else {
                pwInfantDetails.setM_stat("MP");
            }

            // Every new row starts with c_stat "CR" and rch_id "-".
            pwInfantDetails.setC_stat("CR");
            pwInfantDetails.setRch_id("-");
            pwInfantDetails.setUpd_stat(updStatus);
            pwInfantDetails.setApp_ver(getResources().getString(R.string.app_version));
            // fileId is the local "deviceId_date_time" string; chiIdUpdate later writes the
            // server's file id alongside the child code.
            pwInfantDetails.setFile_id(fileId);
            // Date and time parts are joined with one space, e.g. "yyyy-MM-dd HH-mm-ss".
            pwInfantDetails.setObj_dt_tm(objDate + " " + objTime);
            pwInfantDetails.setObj_imei(objImei);
            lstInfantDetails.add(pwInfantDetails);

            class GetTasks extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... voids) {
                    // insertAll gets a one-element list built on the main thread before the task
                    // starts.
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .insertAll(lstInfantDetails);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds one ChildTracking row per "id~date" entry of immuInfo and inserts them all in one
     * background task. Every row gets the child code from the zero-dose JSON, the mother and
     * delivery data from the form, and the location and user codes from preferences.
     */
    private void insertLocalDbZeroDose(JsonObject jo, String objDate, String objTime, String objImei, String updStatus, String immuInfo) {
        try {
            Gson gson = new Gson();
            JsonObject jobj = gson.fromJson(jo, JsonObject.class);
            System.out.println("JSON >>>>>> " + jobj.toString());
            List<ChildTracking> lstChildTracking = new ArrayList<ChildTracking>();
            // Input without '^' holds a single entry and takes the else branch below, which fills
            // the same fields.
            if (immuInfo.contains("^")) {

                // '^' is a regex metacharacter, so it is escaped; "2~d1^12~d2" splits into two
                // entries.
                String[] arr_totData = immuInfo.split("\\^");
                System.out.println("VALUE >>>>>>> " + arr_totData[0]);

                System.out.println("arr_totData.length = " + arr_totData.length);

                for (int i = 0; i <= arr_totData.length - 1; i++) {

                    ChildTracking childTracking = new ChildTracking();
                    System.out.println("Single Vaccine = " + arr_totData[i]);

                    // Each entry splits on '~' into immunisation id and date; an entry without '~'
                    // throws ArrayIndexOutOfBoundsException, which is caught below, and then no
                    // row is inserted.
                    String[] strImmDate = arr_totData[i].toString().split("~");

                    System.out.println("strImmDate = " + strImmDate[0] + "======" + strImmDate[1] + "======" + jobj.get("mct_ch_id").getAsString());

                    childTracking.setRch_ch_id("");
                    childTracking.setMct_ch_id(jobj.get("mct_ch_id").getAsString());
                    // The sex code comes from the field set by uploadDataWeb, so this method must
                    // run after that upload has built its JSON.
                    childTracking.setInfant_sex(str_infant_sex);
                    childTracking.setName_wom(edtInfantMotherName.getText().toString());
                    childTracking.setMct_id(edtInfantMsId.getText().toString());
                    childTracking.setDelv_dt(Utility.getSavedDate(edtInfantDeliveryDate.getText().toString()));
                    // The village code is the preference value loaded in addFormListener.
                    childTracking.setMdds_code(vill_code);
                    childTracking.setSid(sc_code_sp);
                    childTracking.setCn_bk_code(bk_code_sp);
                    childTracking.setUser_code(strUserId);
                    childTracking.setAnm_name("");
                    childTracking.setAnm_id(anm_code_sp);
                    childTracking.setAsha_id(asha_code);
                    childTracking.setAsha_name("");
                    childTracking.setImm_id(strImmDate[0]);
                    childTracking.setInfant_immu_dt(strImmDate[1]);
                    childTracking.setAefi_serius("");
                    childTracking.setAefi_name("");
                    childTracking.setAefi_rsn("");
                    childTracking.setVacc_nm("");
                    childTracking.setVacc_batch("");
                    childTracking.setVacc_exp_dt("0000-00-00");
                    childTracking.setVacc_mfg("");
                    childTracking.setAefi_remarks("");

                    System.out.println("Child Id Store = " + i + " == " + childTracking.getMct_ch_id() + ", " + childTracking.getImm_id());

                    childTracking.setRch_stat("CT");

                    childTracking.setUpd_stat(updStatus);
                    childTracking.setApp_ver(getResources().getString(R.string.app_version));

                    childTracking.setFile_id(fileId);
                    childTracking.setObj_dt_tm(objDate + " " + objTime);
                    childTracking.setObj_imei(objImei);

                    lstChildTracking.add(childTracking);
                    System.out.println("Single record list = " + lstChildTracking.toString());
                }

            } else {

                // The single-entry case repeats the per-entry filling from the loop above.
                ChildTracking childTracking = new ChildTracking();
                String[] strImmDate = immuInfo.toString().split("~");
                System.out.println("Single Vaccine strImmDate = " + strImmDate[0] + "======" + strImmDate[1] + "======" + jobj.get("mct_ch_id").getAsString());
                childTracking.setRch_ch_id("");
                childTracking.setMct_ch_id(jobj.get("mct_ch_id").getAsString());
                childTracking.setInfant_sex(str_infant_sex);
                childTracking.setName_wom(edtInfantMotherName.getText().toString());
                childTracking.setMct_id(edtInfantMsId.getText().toString());
                childTracking.setDelv_dt(Utility.getSavedDate(edtInfantDeliveryDate.getText().toString()));
                childTracking.setMdds_code(vill_code);
                childTracking.setSid(sc_code_sp);
                childTracking.setCn_bk_code(bk_code_sp);
                childTracking.setUser_code(strUserId);
                childTracking.setAnm_name("");
                childTracking.setAnm_id(anm_code_sp);
                childTracking.setAsha_id(asha_code);
                childTracking.setAsha_name("");
                childTracking.setImm_id(strImmDate[0]);
                childTracking.setInfant_immu_dt(strImmDate[1]);
                childTracking.setAefi_serius("");
                childTracking.setAefi_name("");
                childTracking.setAefi_rsn("");
                childTracking.setVacc_nm("");
                childTracking.setVacc_batch("");
                childTracking.setVacc_exp_dt("0000-00-00");
                childTracking.setVacc_mfg("");
                childTracking.setAefi_remarks("");

                childTracking.setRch_stat("CT");

                childTracking.setUpd_stat(updStatus);
                childTracking.setApp_ver(getResources().getString(R.string.app_version));

                childTracking.setFile_id(fileId);
                childTracking.setObj_dt_tm(objDate + " " + objTime);
                childTracking.setObj_imei(objImei);

                lstChildTracking.add(childTracking);
            }

            class GetTasks extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... voids) {
                    // All rows go to insertAll in a single call.
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .insertAll(lstChildTracking);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);
            // Buttons p1 to p6 set count to 0 through 5; only p5 also restyles the buttons and
            // calls addPage, so it is the only one that changes the visible page.
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                }
            });
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                }
            });
            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;
                }
            });
            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 3;
                }
            });
            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 4;
                    // The tapped p5 gets the border background and the other five get the pressed
                    // background.
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    // Shows the page at index 4.
                    addPage();
                }
            });
            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 5;
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Looks the layout up on every call; it returns null before the view exists.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every child of mainLay and shows the one at count; a count with no child makes
     * getChildAt return null, and the resulting exception is logged.
     */
    private void addPage() {
        try {

            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    /**
     * Returns true only when automatic network time is on. API 17 and later read
     * Settings.Global.AUTO_TIME, older versions Settings.System.AUTO_TIME, with 0 taken as off.
     * When it is off, a dialog with a button to the date settings is shown and false is returned;
     * the caller must call this again after the user comes back.
     */
    @TargetApi(17)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system date settings; the result is not handled, so the user
                        // has to tap Save again.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return false;
            }
        } else if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("Error");
            alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
            alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    dialog.cancel();
                }
            });
            alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
            return false;
        }
        return true;
    }

    private String checkData(final String checkVal) {
        // replaceAll treats its first argument as a regex, so this removes each "//'" sequence,
        // e.g. "a//'b" becomes "ab"; a null argument throws NullPointerException.
        return checkVal.replaceAll("//'", "");
    }

    private String checkDataOpposite(final String checkVal) {
        // The Java literal "\\\\" is the regex \\, which matches one backslash, so every backslash
        // is removed, e.g. "a\b" becomes "ab".
        return checkVal.replaceAll("\\\\", "");
    }

    /**
     * Returns "deviceId_yyyy-MM-dd_HH-mm-ss" and keeps it in both fileId and dateImei, or returns
     * null if building it fails.
     */
    private String getFileName() {
        try {

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                // getDeviceId can throw, for example SecurityException without phone permission;
                // the catch then builds an id from a fixed prefix and AppContext.ANM_MOBILE_NO.
                fileId = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                fileId = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // The id and timestamp are joined with '_' because uploadDataWeb splits this string at
            // its first two underscores.
            fileId = fileId + "_" + sdf.format(cal.getTime());
            dateImei = fileId;

            return fileId;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Shows a long toast centred on the screen, using the application context so it can outlive
     * the fragment's view.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Empty text gives 0; any other text must be an integer, or Integer.valueOf throws
     * NumberFormatException.
     */
    private int getInt(EditText edt) {
        return !edt.getText().toString().equalsIgnoreCase("") ? Integer.valueOf(edt.getText().toString()) : 0;
    }

    /**
     * Empty text gives 0.0, as with a cleared head circumference; other text that is not a number
     * makes Double.parseDouble throw NumberFormatException.
     */
    private Double getDouble(EditText edt) {
        return !edt.getText().toString().equalsIgnoreCase("") ? Double.parseDouble(edt.getText().toString()) : 0.0;
    }

    /**
     * Spinner adapter that draws every string, in both the closed spinner and its drop-down list,
     * as black 16sp text in tvLanguage of R.layout.custom.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] data;

        /**
         * Keeps the same array handed to ArrayAdapter, and getCustomView indexes into it by
         * position.
         */
        public MyAdapter(Context context, int textViewResourceId,
                         String[] objects) {
            super(context, textViewResourceId, objects);
            data = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // getLayoutInflater here is the enclosing fragment's, reachable because the class is
            // not static; a new row is inflated on every call and convertView is never reused.
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom, parent, false);
            TextView label = (TextView) row.findViewById(R.id.tvLanguage);
            label.setText(data[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }
    }

    /**
     * Returns "deviceId_anmCode_dd-MM-yyyy", so each device, ANM and day share one log file; the
     * device id falls back as in getFileName, and any other failure returns null.
     */
    private String getLogFileName() {
        try {

            Calendar cal = Calendar.getInstance();
            // The day alone names the file, so every error on the same day goes to the same file.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            String deviceId;
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                deviceId = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                deviceId = "11111" + AppContext.ANM_MOBILE_NO;
            }

            return deviceId + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends one block, a timestamped rule, the class name, the position and the exception, to a
     * text file under Utility.getRTDASPathsuper(). A null name becomes "null.txt" through string
     * concatenation. An IOException is printed to stderr, and the writer is closed in finally
     * whenever it was opened.
     */
    private void createExceptionFile(int intLineNo, Exception error, String strExcepFileName, String strClassName) {
        PrintWriter pw = null;
        try {
            System.err.println("intLineNo = " + intLineNo);
            // FileWriter with append set to true adds to an existing log instead of replacing it.
            pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strExcepFileName + ".txt", true)));
            pw.println("\n" + "------------------------" + Utility.getTime1() + "------------------------");
            pw.println("Class Name : " + strClassName + "\nLine No : " + intLineNo + "\nError : " + error);

        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

}
