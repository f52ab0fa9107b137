/*
 * Lets a user edit the infant details recorded for the mother whose id is held in
 * AppContext.MCT_ID. onViewCreated opens the local database, binds the form and starts background
 * lookups of the latest EC visit, PG1, PG2 and ANC dates into fields, then asks the server for the
 * previous and current delivery dates. That reply drives getMaxDeliveryDate, which loads the
 * latest delivery's infants into a spinner and sets the flags that decide which other edit pages
 * the page buttons may open. Choosing an infant fills a mostly read-only form. Save checks the
 * device clock and network, validates, posts JSON and, on a "done" reply, updates the local
 * infant, immunisation and birth-weight rows.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.SuppressLint;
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
import android.net.ConnectivityManager;
import android.os.AsyncTask;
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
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
 * Keeps all form state in instance fields that the AsyncTask callbacks, Retrofit callbacks and
 * click listeners read and write on the main thread. The host activity must implement
 * HomeInterface, because onAttach casts it and every navigation goes through that interface.
 */
public class EditPregnantWomanInfantDetailsUI extends Fragment {

    /**
     * Set in onAttach. It is used for dialogs, adapters and connectivity checks, and is passed to
     * AsyncTask.execute by the update helpers.
     */
    private Context context;
    /**
     * The host activity seen as HomeInterface. It supplies the header views and the methods that
     * replace this fragment with other screens.
     */
    private HomeInterface inter;
    /**
     * Index of the mainLay child that is shown. The page buttons set it before they navigate, and
     * addPage and onViewCreated show only that child.
     */
    private int count = 0;

    private LocalDataManager dataManager;
    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private Spinner spnInfantRegNo,spnInfantSex, spnInfantBabyCriedImm, spnInfantIfNoResuc;
    private Spinner spnInfantRefHighFaci, spnInfantAnyDefAtBirth, spnInfantBrstFeedStart1Hr;
    private LinearLayout llInfantIfNoResuc;
    /**
     * The date and time fields are made non-focusable in addFormListener, so their text changes
     * only through the pickers or through getInfantDetailsData.
     */
    private EditText edtInfantFinYear, edtInfantInfantTerm, edtInfantMotherName, edtInfantTimeEBF, edtInfantHeadCir, edtInfantWeightBirth, edtInfantMsId, edtInfantPwSlNo, edtInfantRegDate, edtInfantInfantNo, edtInfantDeliveryDate, edtInfantOPVdate, edtInfantBCGdate, edtInfantHEPB0sdate, edtInfantVITKdate;
    private CheckBox chkInfantHeadCir;
    /**
     * Session values read from the "Preferences" SharedPreferences in addFormListener. Each
     * defaults to "" when its key is missing.
     */
    private String str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", vill_code = "", vill_name = "";
    private String asha_code = "", asha_name = "", last_anc_dt = "", sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "", fin_yr_as_per_lmp = "";
    private String edd_dt = "", del_date = "", del_fin_year = "", del_outcom = "", live_birth = "", still_birth = "";
    private String delv_conduct_nm = "", delv_type_nm = "", DlCompln = "";
    private String str_infant_term = "";
    private String str_infant_sex = "";
    private String str_infant_cry_at_birth = "";
    private String str_if_no_resuc_dn = "";
    private String strInfantNo = "";
    /**
     * Comma-joined list that starts with "Select", followed by one child id per infant of the
     * delivery. getInfantDtlsData builds it, splits it into the spinner items, and getSinglechild
     * splits it again to query PNC rows per child.
     */
    private String strchildId = "";
    private ProgressDialog dialog = null;
    /**
     * Counts the dose dates found in validateDetails. It is incremented once for each non-empty
     * picker date on every Save.
     */
    private int intZeroDoseCnt = 0;

    /**
     * Dose list in the form "id~date^id~date", with dates in yyyy-MM-dd form. validateDetails
     * appends to it and insertLocalDbZeroDose splits it back into ChildTracking rows.
     */
    private String strImmuId = "";
    /**
     * str_dl_date holds the latest delivery date found locally. Each str_imm_* holds the dose id
     * that getInfantDetailsData assigned when the loaded record had a date for that dose, or ""
     * otherwise. The upload reply uses them to decide which child-tracking rows to update.
     */
    private String str_dl_date = "", str_imm_bcg = "", str_imm_opv = "", str_imm_hep = "", str_imm_vit = "";
    /**
     * Child id chosen in spnInfantRegNo. It is sent as mct_ch_id and keys the local update
     * methods, which read it when their background work runs.
     */
    private String str_inf_reg_no = "";
    //Zero doze
    private String str_opv_dose_date = "";
    private String str_bcg_dose_date = "";
    private String str_hep_dose_date = "";
    private String str_vitk_dose_date = "";
    //Zero doze
    private String startTime = null;
    /**
     * "<device id>_<yyyy-MM-dd_HH-mm-ss>", written by getFileName. The upload methods split it at
     * underscores into the device id, date and time fields of the JSON and the local rows.
     */
    private String dateImei = null;
    /**
     * Holds the same value as dateImei. It is sent as file_id and stored in the locally inserted
     * rows.
     */
    private String fileId = null;
    /**
     * Status of the latest server reply. Every Retrofit callback in this fragment shares it, so a
     * reply that fails to parse leaves the value of an earlier call in place.
     */
    private String str_resp_status = null;
    private String str_migr_stat = "";
    /**
     * Previous and current delivery dates from the server, with any "N/A" text removed.
     * getMaxDeliveryDate parses them as dd-MM-yyyy, and an empty str_prev_dt is treated as having
     * no earlier delivery.
     */
    private String str_prev_dt = "",str_curr_dt = "";
    /**
     * Latest EC visit date, set synchronously by getMaxVisitDateFromEC2. It stays "" when there
     * are no visits.
     */
    private String strVisitDt = "";
    /**
     * Latest PG1 and PG2 registration dates, already converted by Utility.getViewDate, and the
     * latest ANC date in stored form. Background tasks fill them and getMaxDeliveryDate reads
     * them.
     */
    private String strPwRegPg1 = "";
    private String strPwRegPg2 = "";
    private String strLstAnc = "";
    /**
     * Flags that allow the page buttons to open the EC visit, PG1, PG2 and ANC edit screens.
     * getMaxDeliveryDate sets them. booPG2LMPcheck starts true, so it stays true when the PG2 LMP
     * lookup returns no rows.
     */
    boolean booEcVstcheck = false;
    boolean booPG1check = false;
    boolean booPG2check = false, booPG2LMPcheck=true , booANCcheck = false;
    private String str_inf_vl_code = "", str_inf_vl_name = "", str_inf_asha_code = "", str_inf_asha_name = "";
    /**
     * Copies of AppContext.MCT_ID and EC_STATUS taken in onViewCreated. The page buttons copy them
     * back into AppContext when the global id has been cleared, so the next screen still knows
     * which mother to load.
     */
    private String str_MCT_ID = "",str_EC_STATUS="";
    /**
     * Calendar shared by the four picker builders. Each builder reassigns it and reads it only for
     * the picker's starting day, which is today.
     */
    private Calendar calDatePicker;
    /**
     * Date pickers built once in onViewCreated and shown again on every tap of their date field,
     * so each one keeps the last day chosen in it.
     */
    private DatePickerDialog dpdOPVDatePickr, dpdBCGdoseDatePickr, dpdHEPdoseDatePickr, dpdVITKdoseDatePickr;
    /**
     * Becomes true once getPNCChildData finds PNC rows for any child, so only the first match
     * navigates to the PNC edit screen.
     */
    private boolean booPNCstatus = false;


    private Menu menu = null;

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException when the activity does not implement HomeInterface.
        super.onAttach(activity);
        context = activity;
        this.inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_infant_details_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and every field above, across configuration changes such
        // as rotation, instead of creating it again.
        this.setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared rtdas_ui menu into the options menu the host supplies.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header text and image belong to the host activity, so this screen sets them again
        // each time its view is created.
        inter.getHeaderTextView().setText("Data Edit - PW Infant Details");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image acts as a back button. It warns that unsaved input is lost, and on
        // "Yes" it clears the global mother id and status before going to the modules screen.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Warning!").setIcon(R.drawable.warn).setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clearing these globals means the next screen does not reuse this
                                // mother; the page buttons restore them from str_MCT_ID and
                                // str_EC_STATUS only while this fragment is still shown.
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addModulesFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).show();
            }
        });
        ScrollView mainLayout = (ScrollView) getActivity().findViewById(R.id.scroll);

        // Hides every page of mainLay and then shows the one at count, which is 0 on first
        // creation. addPage does the same thing.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // createDataBase prepares the local database file. An IOException becomes an unchecked
        // Error, which stops the app instead of continuing without a database.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // A SQLException from opening is rethrown unchanged, so it is not caught by the
            // logging block below.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // The order matters. getMaxVisitDateFromEC2 and getUserId run synchronously, while the
        // PG1, PG2, ANC and mother-name lookups only queue background tasks. addFormListener must
        // run before addListener and getMotherName because it binds the views they use. The
        // pickers are built before the user can tap a date field, and getLastTwoDeliveryDate
        // starts the network call whose reply loads the infant list.
        try {
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;
            getMaxVisitDateFromEC2();
            getPwRegfromPg1();
            getPwRegfromPg2();
            getANCdatefromANC();// get ANC Data
            addListenerToPageBtn();
            addFormListener();
            addListener();
            openOPVdoseDatePickr();
            openBCGdoseDatePickr();
            openHEPdoseDatePickr();
            openVITKdoseDatePickr();
            getUserId();
            getLastTwoDeliveryDate();

            getMotherName();
        } catch (Exception e) {
            // Any failure during setup is printed and appended to the daily log file by
            // createExceptionFile. The screen is not closed.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads the local user table and keeps column 0 of the last row. When the table is empty, or
     * any exception is swallowed here, strUserId stays null and the upload sends that as
     * user_code.
     */
    private void getUserId() {
        try {
            UserDataHelper mydb = new UserDataHelper(getActivity());
            ContentValues values2 = new ContentValues();
            Cursor rsGetUser = mydb.getData("select * from mst_user_id");

            System.out.println("ec_user_id_cnt = " + rsGetUser.getCount());

            if (rsGetUser.getCount() > 0) {

                if (rsGetUser.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + rsGetUser.getString(0));
                        strUserId = rsGetUser.getString(0);

                    } while (rsGetUser.moveToNext());
                }
            }
            rsGetUser.close();
            mydb.close();
        } catch (Exception e) {
        }
    }

    /**
     * Logged-in user code from mst_user_id. It is sent as user_code and stored by
     * infantDetailsUpdate.
     */
    private String strUserId = null;

    /**
     * Loads the session values, binds the form views, wires the time and date fields to their
     * pickers, limits the weight input and sets up the Save button. All later methods that touch
     * these views depend on this having run first.
     */
    private void addFormListener() {
        try {
            SharedPreferences myPrefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = myPrefs.getString("usr_name", "");
            bk_code_sp = myPrefs.getString("bk_id", "");
            bk_name_sp = myPrefs.getString("bk_nm", "");
            sc_code_sp = myPrefs.getString("sc_id", "");
            System.out.println("sc_code_sp = " + sc_code_sp);
            sc_name_sp = myPrefs.getString("sc_nm", "");
            anm_code_sp = myPrefs.getString("anm_id", "");
            anm_name_sp = myPrefs.getString("anm_nm", "");
            dt_code_sp = myPrefs.getString("dt_id", "");
            dt_name_sp = myPrefs.getString("dt_nm", "");
            // Fixed at "sync" here and not changed anywhere else in this class.
            str_migr_stat = "sync";

            //----------------Prev Page----------------------------
            SharedPreferences addNewFrmPrevPage = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = addNewFrmPrevPage.getString("vill_code", "");
            vill_name = addNewFrmPrevPage.getString("vill_name", "");
            asha_code = addNewFrmPrevPage.getString("asha_code", "");
            asha_name = addNewFrmPrevPage.getString("asha_name", "");
            last_anc_dt = addNewFrmPrevPage.getString("last_anc_dt", "");
            sl_no = addNewFrmPrevPage.getString("sl_no", "");
            pw_reg_dt = addNewFrmPrevPage.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = addNewFrmPrevPage.getString("pw_fin_year_reg_dt", "");
            pw_name = addNewFrmPrevPage.getString("pw_name", "");
            lmp_dt = addNewFrmPrevPage.getString("lmp_dt", "");
            fin_yr_as_per_lmp = addNewFrmPrevPage.getString("fin_yr_as_per_lmp", "");
            edd_dt = addNewFrmPrevPage.getString("edd_dt", "");
            del_date = addNewFrmPrevPage.getString("del_date", "");
            del_fin_year = addNewFrmPrevPage.getString("del_fin_year", "");
            del_outcom = addNewFrmPrevPage.getString("del_outcom", "");
            live_birth = addNewFrmPrevPage.getString("live_birth", "");
            still_birth = addNewFrmPrevPage.getString("still_birth", "");

            System.out.println("Del date time = " + pw_name + " --- " + del_date + "  ---  " + del_fin_year + "  -- " + del_outcom + "  ---  " + live_birth + "  ---  " + still_birth);
            System.out.println("Previous page data 1111(2019-11-01) = " + lmp_dt + "  ---  " + pw_reg_dt + " ---  " + fin_yr_as_per_lmp + " ---  " + edd_dt + " --  AppContext.MCT_ID = " + AppContext.MCT_ID);
            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
            spnInfantRegNo = (Spinner) getView().findViewById(R.id.spnInfantRegNo);
            edtInfantMsId = (EditText) getView().findViewById(R.id.edtInfantMsId);
            // The MS id field shows the global mother id that every query in this class is keyed
            // by.
            edtInfantMsId.setText(AppContext.MCT_ID);
            edtInfantPwSlNo = (EditText) getView().findViewById(R.id.edtInfantPwSlNo);
            edtInfantRegDate = (EditText) getView().findViewById(R.id.edtInfantRegDate);
            edtInfantInfantNo = (EditText) getView().findViewById(R.id.edtInfantInfantNo);

            edtInfantDeliveryDate = (EditText) getView().findViewById(R.id.edtInfantDeliveryDate);
            edtInfantFinYear = (EditText) getView().findViewById(R.id.edtInfantFinYear);
            edtInfantInfantTerm = (EditText) getView().findViewById(R.id.edtInfantInfantTerm);
            edtInfantMotherName = (EditText) getView().findViewById(R.id.edtInfantMotherName);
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
            // TYPE_NULL together with setFocusable(false) keeps the soft keyboard away, so the
            // time can only come from the time picker below.
            edtInfantTimeEBF.setInputType(InputType.TYPE_NULL);
            edtInfantTimeEBF.setFocusable(false);
            edtInfantTimeEBF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // Zero-pads both parts, so hour 7 and minute 5 become "07:05". The
                            // picker is in 24-hour mode, so hours run from 00 to 23.
                            edtInfantTimeEBF.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                        }
                    }, hour, minute, true);
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });
            //Zero doze
            edtInfantOPVdate = (EditText) getView().findViewById(R.id.edtInfantOPVdate);
            edtInfantOPVdate.setInputType(InputType.TYPE_NULL);
            edtInfantOPVdate.setFocusable(false);
            edtInfantOPVdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            //Zero doze
            decimalPtChecking(edtInfantWeightBirth, 2, 3);
            // Save runs three gates in order: automatic date and time must be on, a network must
            // be connected, and the user must confirm. "Review" only closes the dialog, while
            // "Upload", placed on the negative button, starts validateDetails.
            getView().findViewById(R.id.btnInfantSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if (checkAutoDateTime()) {
                            if (isNetworkAvailable(context)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Confirmation");
                                builder.setIcon(R.drawable.questions);
                                builder.setMessage("Do you want to Upload?");
                                builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                                builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        validateDetails();

                                        dialog.cancel();
                                    }
                                });
                                builder.show();
                            } else {
                                AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                                dlg.setCanceledOnTouchOutside(false);
                                dlg.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                dlg.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                dlg.show();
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
     * Collects every EC visit date for the mother with a raw SQL query, doubling single quotes in
     * the id so it stays inside the SQL string. It then keeps the latest date in strVisitDt
     * through Utility.getMaxdate.
     */
    private void getMaxVisitDateFromEC2() {
        try {
            UserDataHelper mydb = new UserDataHelper(getActivity());
            ContentValues values2 = new ContentValues();
            Cursor rsGetVst = mydb.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'");
            System.out.println("getDataFromPrevPage Count = " + rsGetVst.getCount());
            String strAllVisitDt = "";
            // Sized from the cursor count so getPosition() indexes it directly. Only column 0 is
            // filled.
            String strGetVisit[][] = new String[rsGetVst.getCount()][4];
            if (rsGetVst.moveToFirst()) {
                do {
                    strGetVisit[rsGetVst.getPosition()][0] = rsGetVst.getString(0);
                    System.out.println("vst_dt = " + strGetVisit[rsGetVst.getPosition()][0]);
                    strAllVisitDt += strGetVisit[rsGetVst.getPosition()][0] + ",";
                    System.out.println("VisitDt = " + strAllVisitDt);
                } while (rsGetVst.moveToNext());
            }

            rsGetVst.close();
            mydb.close();
            // Drops the trailing comma before the list goes to getMaxdate, so "d1,d2," becomes
            // "d1,d2". With no rows the list is "", substring(0, -1) throws, the catch logs it and
            // strVisitDt keeps its previous value.
            strVisitDt = Utility.getMaxdate(strAllVisitDt.substring(0, strAllVisitDt.length() - 1));
            System.out.println("strVisitDt = " + strVisitDt);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Finds the latest PG1 registration date for the mother. doInBackground runs the Room query
     * off the main thread and onPostExecute stores the result in strPwRegPg1 on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPwRegfromPg1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> pPG1List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return pPG1List;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pPG1) {
                    super.onPostExecute(pPG1);
                    System.out.println("getPwRegfromPg1_size = " + pPG1.size());
                    if(pPG1.size() > 0) {
                        String preg_re_dt = "";
                        for (int i = 0; i < pPG1.size(); i++) {
                            // Joins all dates with commas. For dates A, "N/A" and B this gives
                            // "A,N/A,B," before the trailing comma is cut.
                            preg_re_dt = preg_re_dt + pPG1.get(i).getPreg_reg_date() + ",";
                        }
                        preg_re_dt = preg_re_dt.substring(0, preg_re_dt.length() - 1);
                        // Removes "N/A" entries that are followed by a comma, so "N/A,A,B" becomes
                        // "A,B". A last entry of "N/A" has no comma after it and is left in place.
                        if (preg_re_dt.contains("N/A,")) {
                            preg_re_dt = preg_re_dt.replace("N/A,", "");
                        }
                        // The latest date is converted by Utility.getViewDate. getMaxDeliveryDate
                        // later parses this view form as dd-MM-yyyy.
                        strPwRegPg1 = Utility.getViewDate(Utility.getMaxdate(preg_re_dt));
                        System.out.println("getPwRegfromPg1 = " + strPwRegPg1);
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same steps as getPwRegfromPg1 for the PG2 table. It then starts the LMP check for the latest
     * PG2 date, so booPG2LMPcheck is set only after this task's result arrives.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPwRegfromPg2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pPG2List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pPG2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pPG2) {
                    super.onPostExecute(pPG2);
                    System.out.println("getPwRegfromPg2_size = " + pPG2.size());
                    if(pPG2.size() > 0) {
                        String preg_reg_date = "";
                        for (int i = 0; i < pPG2.size(); i++) {
                            preg_reg_date = preg_reg_date + pPG2.get(i).getPreg_reg_date() + ",";
                        }
                        preg_reg_date = preg_reg_date.substring(0, preg_reg_date.length() - 1);
                        if (preg_reg_date.contains("N/A,")) {
                            preg_reg_date = preg_reg_date.replace("N/A,", "");
                        }
                        strPwRegPg2 = Utility.getViewDate(Utility.getMaxdate(preg_reg_date));
                        System.out.println("getPwRegfromPg2 = " + strPwRegPg2);
                        // Passes the view-form date on. checkingPwPg2DataExist converts it back
                        // with Utility.getSavedDate before it queries.
                        checkingPwPg2DataExist(strPwRegPg2);
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Looks up the PG2 rows for the given registration date and records whether they carry an LMP
     * date. getMaxDeliveryDate uses that result, when there is no previous delivery, to allow or
     * refuse PG2 editing.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkingPwPg2DataExist(final String str_pw_reg_date) {
        try {
            System.out.println("checkingPwPg2DataExist....." + str_pw_reg_date);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pPG2List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2LMPDate_edit(AppContext.MCT_ID, Utility.getSavedDate(str_pw_reg_date));
                    return pPG2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pPG2) {
                    super.onPostExecute(pPG2);
                    System.out.println("checkingPwPg2DataExist_size = " + pPG2.size());
                    // Each row overwrites the flag, so the last row decides it: "N/A" or "" gives
                    // false, any other value gives true. With no rows the flag keeps its last
                    // value, true at the start.
                    for (int y = 0; y < pPG2.size(); y++) {
                        System.out.println("LMP_date == " + pPG2.get(y).getLmp_date());
                        if (pPG2.get(y).getLmp_date().equalsIgnoreCase("N/A") || pPG2.get(y).getLmp_date().equalsIgnoreCase("")) {
                            booPG2LMPcheck = false;
                        } else {
                            booPG2LMPcheck = true;
                        }
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Finds the latest ANC date for the mother and keeps it in stored form in strLstAnc. Unlike
     * the PG lookups no "N/A" entries are filtered out before Utility.getMaxdate runs.
     */
    @SuppressLint("StaticFieldLeak")
    private void getANCdatefromANC() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> ANCList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return ANCList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pANC) {
                    super.onPostExecute(pANC);
                    System.out.println("getAllANCDate_size = " + pANC.size());
                    String anc_date = "";
                    if (pANC.size() != 0) {
                        for (int i = 0; i < pANC.size(); i++) {
                            anc_date = anc_date + pANC.get(i).getAnc_date() + ",";
                        }
                        // Cuts the trailing comma so getMaxdate receives "A,B" rather than "A,B,".
                        anc_date = anc_date.substring(0, anc_date.length() - 1);
                        System.out.println("max_anc_date = " + Utility.getMaxdate(anc_date));
                        strLstAnc = Utility.getMaxdate(anc_date);
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Fills the mother-name field from the EC registration header rows. When there are several
     * rows the last one's name is the one that stays shown.
     */
    @SuppressLint("StaticFieldLeak")
    private void getMotherName() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);
                    return ecRegistration;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    if (ecRegistration.size() > 0) {

                        for (int i = 0; i < ecRegistration.size(); i++) {
                            edtInfantMotherName.setText(ecRegistration.get(i).getWoman_nm());
                        }
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Runs from the delivery-date reply with the server's previous and current delivery dates. It
     * finds the latest local delivery date, starts loading that delivery's infants, then parses
     * every known date and sets the four page-access flags. A task submitted with execute() runs
     * on the default serial executor, after the PG1, PG2 and ANC tasks queued earlier in
     * onViewCreated.
     */
    @SuppressLint("StaticFieldLeak")
    private void getMaxDeliveryDate(final String str_prev_dt, final String str_curr_dt) {
        try {
            System.out.println("in getDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> delv_dt = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return delv_dt;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWDelivery> delv_dt) {
                    super.onPostExecute(delv_dt);
                    System.out.println("Delivery size() ::: " + delv_dt.size());

                    if (delv_dt.size() > 0) {
                        String delu_dt = "";
                        for (int i = 0; i < delv_dt.size(); i++) {
                            delu_dt = delu_dt + delv_dt.get(i).getDelv_dt() + ",";
                        }
                        delu_dt = delu_dt.substring(0, delu_dt.length() - 1);
                        System.out.println("full str_dl_date = " + delu_dt);
                        // Latest local delivery date, in stored form. It also serves as the
                        // delivery key for the PNC lookups behind page button p8.
                        str_dl_date = Utility.getMaxdate(delu_dt);
                        System.out.println("str_dl_date = " + str_dl_date);
                        // getInfantDtlsData only queues a task, and its onPostExecute runs on the
                        // main thread after this one returns. So the flags computed below are
                        // already set when it reads booPG1check to decide whether to show the
                        // registration date.
                        getInfantDtlsData(str_dl_date);
                        try {
                            Date vstDt = null;
                            Date prev_dt = null;
                            Date curr_dt = null;
                            Date ancDt = null;
                            Date pg1Dt = null;
                            Date pg2Dt = null;
                            // A blank string means "date unknown" and leaves the matching Date
                            // null. Only non-blank values are parsed, each as dd-MM-yyyy.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            if (!strVisitDt.equalsIgnoreCase("")) {
                                vstDt = dateFormat.parse(Utility.getViewDate(strVisitDt));
                                System.out.println("vstDt_11 = " + vstDt);
                            }
                            System.out.println("strPwRegPg1 = " + strPwRegPg1);
                            if (!strPwRegPg1.equalsIgnoreCase("")) {
                                pg1Dt = dateFormat.parse(strPwRegPg1);
                                System.out.println("pg1Dt = " + pg1Dt);
                            }
                            System.out.println("strPwReg = " + strPwRegPg2);
                            if (!strPwRegPg2.equalsIgnoreCase("")) {
                                pg2Dt = dateFormat.parse(strPwRegPg2);
                                System.out.println("pg2Dt = " + pg2Dt);
                            }
                            System.out.println("strPwReg = " + strPwRegPg2);
                            if (!strLstAnc.equalsIgnoreCase("")) {
                                ancDt = dateFormat.parse(Utility.getViewDate(strLstAnc));
                                System.out.println("ancDt = " + ancDt);
                            }
                            System.out.println("str_prev_dt = " + str_prev_dt);
                            if (!str_prev_dt.equalsIgnoreCase("")) {
                                prev_dt = dateFormat.parse(str_prev_dt);
                                System.out.println("prev_dt = " + prev_dt);
                            }
                            if (!str_curr_dt.equalsIgnoreCase("")) {
                                curr_dt = dateFormat.parse(str_curr_dt);
                                System.out.println("curr_dt = " + curr_dt);
                            }

                            // No previous delivery from the server means this is the first
                            // delivery. EC visit and ANC editing are then always allowed, PG1 only
                            // if a PG1 registration date exists, and PG2 only if the PG2 row has
                            // an LMP date.
                            if (str_prev_dt.equalsIgnoreCase("")) {
                                booEcVstcheck = true;
                                if (pg1Dt == null) {
                                    booPG1check = false;
                                } else {
                                    booPG1check = true;
                                }
                                if (booPG2LMPcheck == false) {
                                    booPG2check = false;
                                } else {
                                    booPG2check = true;
                                }
                                booANCcheck = true;
                            } else {

                                // With an earlier delivery, a page is allowed only when its date
                                // falls between the previous and current delivery dates, as judged
                                // by Utility.getDateExistBetween. The EC visit date is checked for
                                // null first.
                                booEcVstcheck = vstDt != null && Utility.getDateExistBetween(prev_dt, curr_dt, vstDt);
                                booPG1check = Utility.getDateExistBetween(prev_dt, curr_dt, pg1Dt);
                                booPG2check = Utility.getDateExistBetween(prev_dt, curr_dt, pg2Dt);
                                booANCcheck = Utility.getDateExistBetween(prev_dt, curr_dt, ancDt);
                            }
                            System.out.println("getDelivryPntChecking_else = " + booEcVstcheck + " , " + booPG1check + " , " + booPG2check + " , " + booANCcheck);
                        } catch (Exception e) {
                            System.out.println("ERROR : " + e.getMessage());
                            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanInfantDetailsUI.this.getClass().getName());
                        }
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads every infant row of the given delivery. It fills the header fields from the first row
     * and turns the child ids into the spinner items, so that choosing one loads that infant's
     * details.
     */
    @SuppressLint("StaticFieldLeak")
    private void getInfantDtlsData(final String str_dlv_date) {
        System.out.println("getInfantDtlsData = " + str_dlv_date);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pDeliveryList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .findByNameEdit(AppContext.MCT_ID, str_dlv_date);
                    return pDeliveryList;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWInfantDetails> pInfant) {
                    super.onPostExecute(pInfant);
                    System.out.println("getInfantDtlsData_size = " + pInfant.size() + " , " + str_dlv_date);
                    if (pInfant.size() != 0) {
                        // An "N/A" serial number is passed through Utility.checkEdtData before it
                        // is shown; any other value is shown as it is.
                        if (pInfant.get(0).getSl_no().equalsIgnoreCase("N/A")) {
                            edtInfantPwSlNo.setText(Utility.checkEdtData(pInfant.get(0).getSl_no()));
                        } else {
                            edtInfantPwSlNo.setText(pInfant.get(0).getSl_no());
                        }
                        // The registration date is shown only when PG1 editing is allowed for this
                        // delivery; otherwise the field is left empty.
                        if (!booPG1check) {
                            edtInfantRegDate.setText("");
                        } else {
                            edtInfantRegDate.setText(Utility.getViewDate(pInfant.get(0).getPreg_reg_dt()));
                        }

                        edtInfantDeliveryDate.setText(Utility.getViewDate(pInfant.get(0).getDelv_dt()));
                        edtInfantFinYear.setText(pInfant.get(0).getFin_yr_delv());
                        System.out.println("INF_TERM = " + pInfant.get(0).getInfant_term());
                        String inf_term = "";
                        // Stored codes map to labels: "F" becomes "Full term" and "P" becomes
                        // "Preterm". Any other code leaves the field empty.
                        if (pInfant.get(0).getInfant_term().equalsIgnoreCase("F")) {
                            inf_term = "Full term";
                        } else if (pInfant.get(0).getInfant_term().equalsIgnoreCase("P")) {
                            inf_term = "Preterm";
                        }
                        edtInfantInfantTerm.setText(inf_term);
                        // The "Select" entry at index 0 is what validateDetails rejects. For
                        // children C1 and C2 the string becomes "Select,C1,C2," and, after the cut
                        // below, "Select,C1,C2", which gives three spinner items.
                        strchildId = "Select" + ",";
                        System.out.println("getInfantDtlsData_size11 =" + pInfant.size());
                        for (int u = 0; u < pInfant.size(); u++) {
                            strchildId = strchildId + pInfant.get(u).getMct_ch_id() + ",";
                            System.out.println("strchildId =" + strchildId);
                        }
                        strchildId = strchildId.substring(0, strchildId.length() - 1);
                        System.out.println("strchildId 123 = " + strchildId);

                        final String[] arraySpinner = strchildId.split(",");
                        spnInfantRegNo = (Spinner) getView().findViewById(R.id.spnInfantRegNo);
                        ArrayAdapter<String> aa = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnInfantRegNo.setAdapter(aa);

                        // Setting the adapter makes the spinner report its first item, "Select",
                        // so the form starts cleared. Every later choice either clears the form
                        // again or loads that child.
                        spnInfantRegNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                                String strInfnt = spnInfantRegNo.getItemAtPosition(position).toString();
                                // Finds the entry that matches the chosen text ignoring case. If
                                // two entries match, the later one wins.
                                for (int y = 0; y < arraySpinner.length; y++) {
                                    if (arraySpinner[y].equalsIgnoreCase(strInfnt)) {
                                        str_inf_reg_no = arraySpinner[y];
                                    }
                                }
                                System.out.println("str_inf_reg_no = " + str_inf_reg_no);
                                // Choosing "Select" resets every field and spinner of the infant
                                // form without querying.
                                if(str_inf_reg_no.equalsIgnoreCase("Select")){
                                    edtInfantInfantNo.setText("");
                                    spnInfantSex.setSelection(0);
                                    spnInfantBabyCriedImm.setSelection(0);
                                    spnInfantIfNoResuc.setSelection(0);
                                    spnInfantRefHighFaci.setSelection(0);
                                    spnInfantAnyDefAtBirth.setSelection(0);
                                    edtInfantWeightBirth.setText("");
                                    spnInfantBrstFeedStart1Hr.setSelection(0);
                                    edtInfantTimeEBF.setText("");
                                    edtInfantOPVdate.setText("");
                                    edtInfantBCGdate.setText("");
                                    edtInfantHEPB0sdate.setText("");
                                    edtInfantVITKdate.setText("");
                                } else {
                                    getInfantDetailsData(str_inf_reg_no);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads the chosen child's row and fills the infant form from it. Only sex, weight and dose
     * dates that already hold a value stay editable; head circumference, cry at birth,
     * resuscitation, referral, birth defect, breastfeeding and EBF time are shown read-only.
     */
    @SuppressLint("StaticFieldLeak")
    private void getInfantDetailsData(final String str_mct_ch_id) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pDataList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getInfantDataEdit(AppContext.MCT_ID,str_mct_ch_id);
                    return pDataList;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWInfantDetails> pInfantData) {
                    super.onPostExecute(pInfantData);
                    System.out.println("getInfantDetailsData_size = " + pInfantData.size());
                    if (pInfantData.size() > 0) {
                        for (int y = 0; y < pInfantData.size(); y++) {
                            String strInfnt = pInfantData.get(y).getInfant_no();
                            System.out.println("strInfnt = " + y + " : " + strInfnt);
                            System.out.println("DATA H = " + pInfantData.get(y).getSl_no() + " : " + pInfantData.get(y).getPreg_reg_dt());
                            String strInfantRegNo = "";
                            // The infant number comes from the spinner position, not from the
                            // record: position 1 gives "1" and so on up to 6. Any higher position
                            // leaves the field empty.
                            if (spnInfantRegNo.getSelectedItemPosition() == 1) {
                                strInfantRegNo = "1";
                            } else if (spnInfantRegNo.getSelectedItemPosition() == 2) {
                                strInfantRegNo = "2";
                            } else if (spnInfantRegNo.getSelectedItemPosition() == 3) {
                                strInfantRegNo = "3";
                            } else if (spnInfantRegNo.getSelectedItemPosition() == 4) {
                                strInfantRegNo = "4";
                            } else if (spnInfantRegNo.getSelectedItemPosition() == 5) {
                                strInfantRegNo = "5";
                            } else if (spnInfantRegNo.getSelectedItemPosition() == 6) {
                                strInfantRegNo = "6";
                            }
                            edtInfantInfantNo.setText(strInfantRegNo);

                            // Maps the stored sex code to a spinner label: M gives Male, F gives
                            // Female, T gives Other. Any other code selects "Select" through
                            // Utility.getSpnIndex.
                            String strInfantSex = "Select";
                            if (pInfantData.get(y).getInfant_sex().equalsIgnoreCase("M")) {
                                strInfantSex = "Male";
                            } else if (pInfantData.get(y).getInfant_sex().equalsIgnoreCase("F")) {
                                strInfantSex = "Female";
                            } else if (pInfantData.get(y).getInfant_sex().equalsIgnoreCase("T")) {
                                strInfantSex = "Other";
                            }
                            spnInfantSex.setSelection(Utility.getSpnIndex(spnInfantSex, strInfantSex));

                            // The head-circumference field is filled from the record's
                            // getAnm_name() value. When that value is blank or "N/A" the field is
                            // cleared and the "not measured" checkbox is ticked.
                            if (pInfantData.get(y).getAnm_name().equalsIgnoreCase("") || pInfantData.get(y).getAnm_name().equalsIgnoreCase("N/A")) {
                                edtInfantHeadCir.setText("");
                            } else {
                                // checkData and then checkDataOpposite strip escape characters
                                // before display: first the sequence "//'", then every backslash.
                                edtInfantHeadCir.setText(checkDataOpposite(checkData(pInfantData.get(y).getAnm_name())));
                            }
                            edtInfantHeadCir.setEnabled(false);

                            if (pInfantData.get(y).getAnm_name().equalsIgnoreCase("") || pInfantData.get(y).getAnm_name().equalsIgnoreCase("N/A")) {
                                chkInfantHeadCir.setChecked(true);
                            }
                            chkInfantHeadCir.setEnabled(false);

                            String strCryBirth = "Select";
                            if (pInfantData.get(y).getInfant_cry_at_birth().equalsIgnoreCase("Y")) {
                                strCryBirth = "Yes";
                            } else if (pInfantData.get(y).getInfant_cry_at_birth().equalsIgnoreCase("N")) {
                                strCryBirth = "No";
                            } else if (pInfantData.get(y).getInfant_cry_at_birth().equalsIgnoreCase("I")) {
                                strCryBirth = "Information Not Available";
                            }
                            spnInfantBabyCriedImm.setSelection(Utility.getSpnIndex(spnInfantBabyCriedImm, strCryBirth));
                            spnInfantBabyCriedImm.setEnabled(false);

                            String strInfantNoResuc = "Select";
                            if (pInfantData.get(y).getIf_no_resuc_dn().equalsIgnoreCase("Y")) {
                                strInfantNoResuc = "Yes";
                            } else if (pInfantData.get(y).getIf_no_resuc_dn().equalsIgnoreCase("N")) {
                                strInfantNoResuc = "No";
                            }
                            spnInfantIfNoResuc.setSelection(Utility.getSpnIndex(spnInfantIfNoResuc, strInfantNoResuc));
                            spnInfantIfNoResuc.setEnabled(false);

                            String strInfantRefHigh = "Select";
                            if (pInfantData.get(y).getInfant_ref_high_manage().equalsIgnoreCase("Y")) {
                                strInfantRefHigh = "Yes";
                            } else if (pInfantData.get(y).getInfant_ref_high_manage().equalsIgnoreCase("N")) {
                                strInfantRefHigh = "No";
                            } else if (pInfantData.get(y).getInfant_ref_high_manage().equalsIgnoreCase("NA")) {
                                strInfantRefHigh = "Not Applicable";
                            }
                            spnInfantRefHighFaci.setSelection(Utility.getSpnIndex(spnInfantRefHighFaci, strInfantRefHigh));
                            spnInfantRefHighFaci.setEnabled(false);

                            // Birth-defect codes "1" to "9" map to the spinner's labels. Any other
                            // code leaves "Select" chosen.
                            String strInfantBirDef = "Select";
                            if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("1")) {
                                strInfantBirDef = "Not Applicable";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("2")) {
                                strInfantBirDef = "Cleft Lip/Cleft Palate";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("3")) {
                                strInfantBirDef = "Club Foot";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("4")) {
                                strInfantBirDef = "Down Syndrome";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("5")) {
                                strInfantBirDef = "Hydrocephalus";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("6")) {
                                strInfantBirDef = "Imperforate Anus";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("7")) {
                                strInfantBirDef = "Neural Tube Defect (Spinal Bifida)";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("8")) {
                                strInfantBirDef = "Nil";
                            } else if (pInfantData.get(y).getInfant_birth_defect().equalsIgnoreCase("9")) {
                                strInfantBirDef = "Other";
                            }
                            spnInfantAnyDefAtBirth.setSelection(Utility.getSpnIndex(spnInfantAnyDefAtBirth, strInfantBirDef));
                            spnInfantAnyDefAtBirth.setEnabled(false);

                            edtInfantWeightBirth.setText(checkDataOpposite(checkData(pInfantData.get(y).getInfant_wght_kg())));

                            String strInfantBrstFeed1Hr = "Select";
                            // Breastfeeding within one hour is stored as "1" or "0", not as Y or N
                            // like the other yes/no fields.
                            if (pInfantData.get(y).getInfant_breast_feed_1hr().equalsIgnoreCase("1")) {
                                strInfantBrstFeed1Hr = "Yes";
                            } else if (pInfantData.get(y).getInfant_breast_feed_1hr().equalsIgnoreCase("0")) {
                                strInfantBrstFeed1Hr = "No";
                            }
                            spnInfantBrstFeedStart1Hr.setSelection(Utility.getSpnIndex(spnInfantBrstFeedStart1Hr, strInfantBrstFeed1Hr));
                            spnInfantBrstFeedStart1Hr.setEnabled(false);

                            System.out.println("getEbf_tm = " + pInfantData.get(y).getEbf_tm());
                            // Values that carry no real time, namely "::AM", "::PM", "N/A" and
                            // "00:00:00", are shown as an empty field.
                            if (pInfantData.get(y).getEbf_tm().equalsIgnoreCase("::AM") || pInfantData.get(y).getEbf_tm().equalsIgnoreCase("::PM") || pInfantData.get(y).getEbf_tm().equalsIgnoreCase("N/A") || pInfantData.get(y).getEbf_tm().equalsIgnoreCase("00:00:00")) {
                                edtInfantTimeEBF.setText("");
                            } else {
                                edtInfantTimeEBF.setText(pInfantData.get(y).getEbf_tm());
                            }
                            edtInfantTimeEBF.setEnabled(false);
                            //Immunization
                            System.out.println("TIKA = " + pInfantData.get(y).getInfant_opv0_dose()+" , "+pInfantData.get(y).getInfant_bcg_dose());
                            // A dose with no stored date stays disabled and empty, so this screen
                            // can only change doses already recorded, never add one. When a date
                            // exists the field is enabled and str_imm_opv takes the id the upload
                            // reply later uses to update that child-tracking row.
                            if (pInfantData.get(y).getInfant_opv0_dose().equalsIgnoreCase("") || pInfantData.get(y).getInfant_opv0_dose().equalsIgnoreCase("N/A")) {
                                edtInfantOPVdate.setEnabled(false);
                                edtInfantOPVdate.setText("");
                                str_imm_opv = "";
                            } else {
                                edtInfantOPVdate.setText(Utility.getViewDate(pInfantData.get(y).getInfant_opv0_dose()));
                                edtInfantOPVdate.setEnabled(true);
                                str_imm_opv = "2";
                            }

                            // Same rule for BCG. Its id is "1".
                            if (pInfantData.get(y).getInfant_bcg_dose().equalsIgnoreCase("") || pInfantData.get(y).getInfant_bcg_dose().equalsIgnoreCase("N/A")) {
                                edtInfantBCGdate.setEnabled(false);
                                edtInfantBCGdate.setText("");
                                str_imm_bcg = "";
                            } else {
                                edtInfantBCGdate.setText(Utility.getViewDate(pInfantData.get(y).getInfant_bcg_dose()));
                                edtInfantBCGdate.setEnabled(true);
                                str_imm_bcg = "1";
                            }

                            // Same rule for HEP B-0. Its id is "12".
                            if (pInfantData.get(y).getInfant_hepb0_dose().equalsIgnoreCase("") || pInfantData.get(y).getInfant_hepb0_dose().equalsIgnoreCase("N/A")) {
                                edtInfantHEPB0sdate.setEnabled(false);
                                edtInfantHEPB0sdate.setText("");
                                str_imm_hep = "";
                            } else {
                                edtInfantHEPB0sdate.setText(Utility.getViewDate(pInfantData.get(y).getInfant_hepb0_dose()));
                                edtInfantHEPB0sdate.setEnabled(true);
                                str_imm_hep = "12";
                            }

                            // Same rule for vitamin K. Its id is "36".
                            if (pInfantData.get(y).getInfant_vitk_dose().equalsIgnoreCase("") || pInfantData.get(y).getInfant_vitk_dose().equalsIgnoreCase("N/A")) {
                                edtInfantVITKdate.setEnabled(false);
                                edtInfantVITKdate.setText("");
                                str_imm_vit = "";
                            } else {
                                edtInfantVITKdate.setText(Utility.getViewDate(pInfantData.get(y).getInfant_vitk_dose()));
                                edtInfantVITKdate.setEnabled(true);
                                str_imm_vit = "36";
                            }
                        }
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Asks the server for the mother's previous and current delivery dates. The reply feeds
     * getMaxDeliveryDate, which is the only route that loads the infant list on this screen. Any
     * failure shows a message and returns to the modules screen.
     */
    private void getLastTwoDeliveryDate() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        //----------Unique Id & Time------------------------------------//
        String str_imeiNo = dateImei != null ? dateImei : AppContext.FILE_NAME;
        // Splits "<device>_<date>_<time>" at underscores. For "D_2020-01-05_10-30-00" this gives
        // "D", "2020-01-05" and "10-30-00". A device id that contains an underscore would shift
        // every part.
        String imeiNo = str_imeiNo.substring(0, str_imeiNo.indexOf("_"));
        String allTime = str_imeiNo.substring(str_imeiNo.indexOf("_") + 1, str_imeiNo.length());
        String date = allTime.substring(0, allTime.indexOf("_"));
        String time = allTime.substring(allTime.indexOf("_") + 1, allTime.length());
        time = time.substring(0, time.length());
        //----------Unique Id & Time------------------------------------//
        try {
            JsonObject jDelDate = new JsonObject();
            jDelDate.addProperty("mct_id", AppContext.MCT_ID);
            System.out.println("getLastTwoDeliveryDate = " + jDelDate.toString());
            // The progress dialog is stored in the shared dialog field, which uploadDataWeb later
            // replaces with its own.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callEcRegUpload(AppContext.USER_PW_DELIVERY_DATE_EDIT, jDelDate.toString());
            System.out.println("USER_PW_DELIVERY_DATE_EDIT: http://mch-service.example/ebms/mobile/pw.deliverydateEdit");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call1, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.body().string());
                            str_resp_status = jObjError.getString("status");
                            str_prev_dt = jObjError.getString("prev_dt");
                            str_curr_dt = jObjError.getString("curr_dt");

                            // "N/A" text is removed so an unknown date becomes "".
                            // getMaxDeliveryDate reads an empty previous date as "no earlier
                            // delivery".
                            if (str_prev_dt.contains("N/A")) {
                                str_prev_dt = str_prev_dt.replace("N/A", "");
                            }

                            if (str_curr_dt.contains("N/A")) {
                                str_curr_dt = str_curr_dt.replace("N/A", "");
                            }

                            System.out.println("str_resp_status = " + str_prev_dt + " : " + str_curr_dt);
                            // Local loading starts before the status is checked, so it also runs
                            // when the server answers with an error status.
                            getMaxDeliveryDate(str_prev_dt, str_curr_dt);
                        } catch (Exception e) {
                            System.out.println("ERROR : " + e.getMessage());
                            // A body that cannot be parsed as JSON is treated like a server error,
                            // so the error dialog below is shown.
                            str_resp_status = "error_exception";
                        }

                        if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            call1.cancel();
                            dialog.dismiss();
                            AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                            dlg.setCanceledOnTouchOutside(false);
                            dlg.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            dlg.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            dlg.show();
                        } else if (str_resp_status.equalsIgnoreCase("done")) {
                            call1.cancel();
                            dialog.dismiss();
                        }
                    } else {
                        // A response without a body gets the same no-internet dialog and return to
                        // the modules screen as an error status.
                        call1.cancel();
                        dialog.dismiss();
                        AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                        dlg.setCanceledOnTouchOutside(false);
                        dlg.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        dlg.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        dlg.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call1, Throwable t) {
                    call1.cancel();
                    dialog.dismiss();
                    AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    dlg.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    dlg.show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Works out the next infant number for a delivery. When the mother's live-birth count equals a
     * row's infant number, every infant is recorded and the PNC screen opens; otherwise the number
     * shown is that row's number plus one.
     */
    @SuppressLint("StaticFieldLeak")
    private void getInfantNoPopulate_new(final String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pInfantData = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .infantNoCalculation_new(AppContext.MCT_ID, strDelvDate);
                    return pInfantData;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWInfantDetails> pInfant) {
                    super.onPostExecute(pInfant);
                    System.out.println("InfantDetails size new = " + pInfant.size());
                    if (pInfant.size() > 0) {
                        for (int i = 0; i < pInfant.size(); i++) {
                            System.out.println("Infant_no = " + pInfant.get(i).getInfant_no() + " , " + pInfant.get(i).getDelv_dt());
                            System.out.println("live_birth = " + live_birth);
                            if (live_birth.equalsIgnoreCase(pInfant.get(i).getInfant_no())) {
                                System.out.println("if infant");
                                inter.addPregnantWomanPNCFrag(true);
                            } else {
                                System.out.println("else infant");
                                if (pInfant.get(i).getInfant_no().toString().equalsIgnoreCase("") && pInfant.get(i).getInfant_no().toString().equalsIgnoreCase("N/A")) {
                                    strInfantNo = "1";
                                    edtInfantInfantNo.setText(strInfantNo);
                                } else {
                                    try {
                                        // For example, a row with infant_no "1" gives "2". A
                                        // non-numeric value is ignored, and strInfantNo keeps its
                                        // previous value.
                                        int intInftCnt = Integer.parseInt(pInfant.get(i).getInfant_no()) + 1;
                                        strInfantNo = String.valueOf(intInftCnt);
                                    } catch (Exception ex) {
                                    }
                                    edtInfantInfantNo.setText(strInfantNo);
                                }
                            }
                        }
                    } else {
                        // With no infant rows for the delivery this is infant number 1.
                        strInfantNo = "1";
                        edtInfantInfantNo.setText(strInfantNo);
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    //--------------Add Listener-------------------------
    private void addListener() {
        try {
            // Shows the "if no, resuscitation done" row only when the baby did not cry. In every
            // other case the row is hidden and its spinner reset to position 0, so a hidden answer
            // is not kept.
            spnInfantBabyCriedImm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    if (arg0.getItemAtPosition(pos).toString().equalsIgnoreCase("No")) {
                        llInfantIfNoResuc.setVisibility(View.VISIBLE);
                    } else {
                        llInfantIfNoResuc.setVisibility(View.GONE);
                        spnInfantIfNoResuc.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Installs an InputFilter that checks the text as it would be after each edit and refuses
     * edits that break the number pattern built from the two digit counts.
     */
    private void decimalPtChecking(EditText edtData, final int digtBeforeDeci, final int digtAfterDeci) {
        try {
            edtData.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder builder = null;
                    builder = new StringBuilder(dest);
                    // Splices the typed text into the current text to get the candidate value.
                    // Typing "5" at the end of "3.2" gives "3.25".
                    builder.replace(dstart, dend, source.subSequence(start, end).toString());
                    // With 2 and 3 the pattern is an optional first digit 1-9 plus up to one more
                    // digit, then an optional "." and up to three digits. The empty string also
                    // matches, so the field can be cleared.
                    if (!builder.toString().matches("(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + digtAfterDeci + "})?")) {
                        // On a deletion the source is empty, and returning the deleted characters
                        // cancels it. For example, deleting the "1" in "10" would leave "0", so
                        // the "1" stays.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);
                        return "";
                    }
                    // null tells Android to accept the edit unchanged.
                    return null;
                }
            }});
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    //----------Zero doze
    private void openOPVdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdOPVDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String selDt = "";
                    String strDate = "";
                    // DatePicker months are zero-based, so index 2 becomes month 3.
                    monthOfYear = monthOfYear + 1;
                    // Pads one-digit days and months with a leading zero. Day 5 and month index 2
                    // in year Y give "05-03-Y" for display and "Y-03-05" for storage.
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + "0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + "0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }
                    // When checkDate refuses the day it has already cleared the field, and
                    // str_opv_dose_date keeps its previous value.
                    if (checkDate(selDt, "opv")) {
                        edtInfantOPVdate.setText(selDt);
                        str_opv_dose_date = strDate;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the OPV picker, for BCG. The accepted stored date goes to str_bcg_dose_date.
     */
    private void openBCGdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdBCGdoseDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String selDt = "";
                    String strDate = "";
                    // Zero-based month adjusted to 1-12 before the strings are built.
                    monthOfYear = monthOfYear + 1;
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + "0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + "0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }
                    // The "bcg" name makes checkDate clear the BCG field and show BCG messages
                    // when it refuses the day.
                    if (checkDate(selDt, "bcg")) {
                        edtInfantBCGdate.setText(selDt);
                        str_bcg_dose_date = strDate;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the OPV picker, for HEP B-0. The accepted stored date goes to str_hep_dose_date.
     */
    private void openHEPdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdHEPdoseDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String selDt = "";
                    String strDate = "";
                    monthOfYear = monthOfYear + 1;
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + "0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + "0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }
                    // The "hep" name makes checkDate clear the HEP B-0 field and show its
                    // messages.
                    if (checkDate(selDt, "hep")) {
                        edtInfantHEPB0sdate.setText(selDt);
                        str_hep_dose_date = strDate;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the OPV picker, for vitamin K. The accepted stored date goes to str_vitk_dose_date.
     */
    private void openVITKdoseDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdVITKdoseDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String selDt = "";
                    String strDate = "";
                    monthOfYear = monthOfYear + 1;
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selDt = (dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year);
                            strDate = year + "-" + "0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            selDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear) + "-" + year;
                            strDate = year + "-" + "0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }
                    // The "vitk" name makes checkDate clear the vitamin K field and show its
                    // messages.
                    if (checkDate(selDt, "vitk")) {
                        edtInfantVITKdate.setText(selDt);
                        str_vitk_dose_date = strDate;
                        System.out.println("str_vitk_dose_date = " + str_vitk_dose_date);
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Checks a dd-MM-yyyy dose date against today and against the delivery date field. It returns
     * true only when the dose falls on or after the delivery and on or before today; otherwise it
     * clears the named field and shows a toast.
     */
    private boolean checkDate(String strDose, String strDoseNm) {
        boolean passCheckDate = false;
        try {
            Date deliveryDt = null, strCDate = null, strOldDt = null;
            SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
            strOldDt = s.parse(strDose);
            // Formatting today and parsing it back drops the time of day, so picking today
            // compares equal rather than earlier.
            String format = s.format(new Date());
            strCDate = s.parse(format);

            // When the delivery date field is empty only the "not in the future" rule applies.
            if (!edtInfantDeliveryDate.getText().toString().equalsIgnoreCase("")) {
                deliveryDt = s.parse(edtInfantDeliveryDate.getText().toString());
            }

            // A later date than today is refused. For today at "10-01-Y", picking "11-01-Y" clears
            // the field and returns false.
            if (strOldDt.compareTo(strCDate) > 0) {
                if (strDoseNm.equalsIgnoreCase("opv")) {
                    edtInfantOPVdate.setText("");
                    showToast("OPV-0 Dose Date cannot be greater than Current Date!");
                } else if (strDoseNm.equalsIgnoreCase("bcg")) {
                    edtInfantBCGdate.setText("");
                    showToast("BCG Dose Date cannot be greater than Current Date!");
                } else if (strDoseNm.equalsIgnoreCase("hep")) {
                    edtInfantHEPB0sdate.setText("");
                    showToast("HEP B-0 Dose Date cannot be greater than Current Date!");
                } else if (strDoseNm.equalsIgnoreCase("vitk")) {
                    edtInfantVITKdate.setText("");
                    showToast("VITK Dose Date cannot be greater than Current Date!");
                }
            } else {
                // A dose before delivery is refused. With delivery "10-01-Y", picking "09-01-Y"
                // clears the field, while "10-01-Y" itself passes.
                if (deliveryDt != null && strOldDt.compareTo(deliveryDt) < 0 && strDoseNm.equalsIgnoreCase("opv")) {
                    edtInfantOPVdate.setText("");
                    showToast("OPV-0 Dose Date cannot be less than Delivery Date!");
                } else if (deliveryDt != null && strOldDt.compareTo(deliveryDt) < 0 && strDoseNm.equalsIgnoreCase("bcg")) {
                    edtInfantBCGdate.setText("");
                    showToast("BCG Dose Date cannot be less than Delivery Date!");
                } else if (deliveryDt != null && strOldDt.compareTo(deliveryDt) < 0 && strDoseNm.equalsIgnoreCase("hep")) {
                    edtInfantHEPB0sdate.setText("");
                    showToast("HEP B-0 Dose Date cannot be less than Delivery Date!");
                } else if (deliveryDt != null && strOldDt.compareTo(deliveryDt) < 0 && strDoseNm.equalsIgnoreCase("vitk")) {
                    edtInfantVITKdate.setText("");
                    showToast("VITK Dose Date cannot be less than Delivery Date!");
                } else {
                    // Reached only after later dates were handled above, so this sets true for any
                    // day from delivery up to today.
                    if (strOldDt.compareTo(strCDate) < 0 || strOldDt.compareTo(strCDate) == 0) {
                        passCheckDate = true;
                    } else {
                        passCheckDate = false;
                    }
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return passCheckDate;
    }

    /**
     * Reads the mother's delivery rows and refills the serial number and financial year fields.
     * The year comes from Utility.getFinYear applied to the delivery date shown on screen, so that
     * field must already be filled.
     */
    @SuppressLint("StaticFieldLeak")
    private void getDataFromPrevPage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pDataList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return pDataList;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWDelivery> pData) {
                    super.onPostExecute(pData);
                    System.out.println("pWDelivery.size() = " + pData.size());
                    for (int i = 0; i < pData.size(); i++) {
                        System.out.println("DATA H = " + pData.get(i).getSl_no() + " : " + pData.get(i).getPreg_reg_dt());
                        if (pData.get(i).getSl_no().equalsIgnoreCase("N/A")) {
                            edtInfantPwSlNo.setText(Utility.checkEdtData(pData.get(i).getSl_no()));
                        } else {
                            edtInfantPwSlNo.setText(pData.get(i).getSl_no());
                        }
                        System.out.println("DATE ====>>> " + pData.get(i).getPreg_reg_dt() + " : " + pData.get(i).getPw_name());
                        edtInfantFinYear.setText(Utility.getFinYear(edtInfantDeliveryDate.getText().toString()));
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Checks that an infant, a sex and a cry-at-birth answer are chosen and a weight is entered,
     * in that order, showing the first problem as a toast. It then stores the sex and weight for
     * later screens, builds the dose list and starts the upload.
     */
    private void validateDetails() {

        try {
            // Position 0 in each spinner is the "Select" placeholder, so it counts as no answer.
            if (spnInfantRegNo.getSelectedItemPosition() == 0) {
                showToast("Please Select Infant Registration No!");
            } else if (spnInfantSex.getSelectedItemPosition() == 0) {
                showToast("Please Select Sex Of Infant!");
            } else if (spnInfantBabyCriedImm.getSelectedItemPosition() == 0) {
                showToast("Please Select Baby Cried Immediately at Birth!");
            } else if (edtInfantWeightBirth.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Weight at Birth (KG)!");
            } else {
                //------------------Store Session Value------------------------
                SharedPreferences chEdit = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor ch_edtor = chEdit.edit();
                // These session values are written before the upload, so they stay saved even when
                // the upload fails.
                ch_edtor.putString("inf_sex", spnInfantSex.getSelectedItem().toString());
                ch_edtor.putString("birth_weight", Utility.checkVal(checkDataOpposite(checkData(edtInfantWeightBirth.getText().toString()))));
                ch_edtor.commit();
                //------------------Store Session Value------------------------
                //---------For zero dose-----------------
                if (!str_opv_dose_date.equalsIgnoreCase("")) {
                    intZeroDoseCnt = intZeroDoseCnt + 1;
                    strImmuId += "2" + "~" + str_opv_dose_date + "^";
                }
                if (!str_bcg_dose_date.equalsIgnoreCase("")) {
                    intZeroDoseCnt = intZeroDoseCnt + 1;
                    strImmuId += "1" + "~" + str_bcg_dose_date + "^";
                }
                if (!str_hep_dose_date.equalsIgnoreCase("")) {
                    intZeroDoseCnt = intZeroDoseCnt + 1;
                    strImmuId += "12" + "~" + str_hep_dose_date + "^";
                }
                if (!str_vitk_dose_date.equalsIgnoreCase("")) {
                    intZeroDoseCnt = intZeroDoseCnt + 1;
                    strImmuId += "36" + "~" + str_vitk_dose_date + "^";
                }

                // Cutting only when the list is non-empty keeps substring from getting -1 when no
                // dose was picked.
                if (!strImmuId.equalsIgnoreCase("")) {
                    strImmuId = strImmuId.substring(0, strImmuId.length() - 1);
                    System.out.println("strImmuId = " + strImmuId);
                }
                //---------For zero dose-----------------
                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Sends the edited sex, weight and the four dose dates for the chosen child to the
     * infant-details edit endpoint. On "done" it applies the same values to the local tables, then
     * reloads this screen. Other replies show a message and move to a screen chosen by the reply.
     */
    @SuppressLint("StaticFieldLeak")
    private void uploadDataWeb() {

        //----------Unique Id & Time------------------------------------//
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String str_imeiNo = dateImei != null ? dateImei : AppContext.FILE_NAME;
        String imeiNo = str_imeiNo.substring(0, str_imeiNo.indexOf("_"));
        String allTime = str_imeiNo.substring(str_imeiNo.indexOf("_") + 1, str_imeiNo.length());
        String date = allTime.substring(0, allTime.indexOf("_"));
        String time = allTime.substring(allTime.indexOf("_") + 1, allTime.length());
        time = time.substring(0, time.length());
        //----------Unique Id & Time------------------------------------//
        try {
            JsonObject jPnc = new JsonObject();
            jPnc.addProperty("app_ver", getResources().getString(R.string.app_version));
            jPnc.addProperty("file_id", fileId);
            jPnc.addProperty("obj_dt", date);
            jPnc.addProperty("obj_time", time);
            jPnc.addProperty("obj_imei", imeiNo);
            // Maps the spinner label back to the stored code: Male gives M, Female gives F, Other
            // gives T, and anything else gives "".
            str_infant_sex = spnInfantSex.getSelectedItem().toString().equalsIgnoreCase("Male") ? "M" : spnInfantSex.getSelectedItem().toString().equalsIgnoreCase("Female") ? "F" : spnInfantSex.getSelectedItem().toString().equalsIgnoreCase("Other") ? "T" : "";
            jPnc.addProperty("infant_sex", str_infant_sex);
            // The weight is stripped of escape characters and then passed through Utility.checkVal
            // before it is sent; the local update below uses the same expression.
            jPnc.addProperty("infant_wght_kg", Utility.checkVal(checkDataOpposite(checkData(edtInfantWeightBirth.getText().toString()))));
            // Dose dates are taken from the fields, not from the picker strings, so dates loaded
            // from the record are sent again even when they were not changed.
            jPnc.addProperty("infant_opv0_dose", Utility.getSavedDate(edtInfantOPVdate.getText().toString()));
            jPnc.addProperty("infant_bcg_dose", Utility.getSavedDate(edtInfantBCGdate.getText().toString()));
            jPnc.addProperty("infant_hepb0_dose", Utility.getSavedDate(edtInfantHEPB0sdate.getText().toString()));
            jPnc.addProperty("infant_vitk_dose", Utility.getSavedDate(edtInfantVITKdate.getText().toString()));

            jPnc.addProperty("mct_ch_id", str_inf_reg_no);
            jPnc.addProperty("mct_id", AppContext.MCT_ID);
            jPnc.addProperty("user_code", strUserId);
            System.out.println("inf_dtls_Json: " + jPnc.toString());
           dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwDeliveryUpload(AppContext.USER_PW_INFANT_DETAILS_EDIT, jPnc.toString());
            System.out.println("URL: http://mch-service.example/ebms/mobile/pw.infantdetailsEdit");
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.body().string());
                            // If the body is not JSON, str_resp_status keeps the value from the
                            // previous reply handled in this fragment.
                            str_resp_status = jObjError.getString("status");
                        } catch (Exception ex) {
                            System.out.println("Pro error");
                        }
                        try {
                            // Server error statuses show a retry message and reload this screen
                            // without touching local data.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dlg1 = new AlertDialog.Builder(getActivity()).create();
                                dlg1.setTitle("Error");
                                dlg1.setMessage("No Internet Connection is Available. Please try again later.");
                                dlg1.setCanceledOnTouchOutside(false);
                                dlg1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                dlg1.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dlg1 = new AlertDialog.Builder(getActivity()).create();
                                dlg1.setTitle("Error");
                                dlg1.setMessage("Please update your application from Google PlayStore!");
                                dlg1.setCanceledOnTouchOutside(false);
                                dlg1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                dlg1.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();

                                // Local tables are updated only after the server confirms, so an
                                // offline or failed upload leaves local data unchanged.
                                infantDetailsUpdate(str_infant_sex, Utility.checkVal(checkDataOpposite(checkData(edtInfantWeightBirth.getText().toString()))), Utility.getSavedDate(edtInfantOPVdate.getText().toString()), Utility.getSavedDate(edtInfantBCGdate.getText().toString()), Utility.getSavedDate(edtInfantHEPB0sdate.getText().toString()), Utility.getSavedDate(edtInfantVITKdate.getText().toString()),strUserId);

                                // Child-tracking dates are updated only for doses whose field had
                                // a date when the infant was loaded, because getInfantDetailsData
                                // set these ids at that point.
                                if(str_imm_opv=="2"){
                                    immuDateUpdate(Utility.getSavedDate(edtInfantOPVdate.getText().toString()), str_imm_opv);
                                }
                                if(str_imm_bcg=="1"){
                                    immuDateUpdate(Utility.getSavedDate(edtInfantBCGdate.getText().toString()), str_imm_bcg);
                                }
                                if(str_imm_hep=="12"){
                                    immuDateUpdate(Utility.getSavedDate(edtInfantHEPB0sdate.getText().toString()), str_imm_hep);
                                }
                                if(str_imm_vit=="36"){
                                    immuDateUpdate(Utility.getSavedDate(edtInfantVITKdate.getText().toString()), str_imm_vit);
                                }

                                // The birth weight is also written to the child registration row,
                                // keyed by mother and child id.
                                insertChildBirthWeight(str_inf_reg_no, checkDataOpposite(checkData(edtInfantWeightBirth.getText().toString())));
                                AlertDialog dlg1 = new AlertDialog.Builder(getActivity()).create();
                                dlg1.setTitle("Information");
                                dlg1.setIcon(R.drawable.info);
                                dlg1.setMessage("File successfully uploaded in the server.");
                                dlg1.setCanceledOnTouchOutside(false);
                                dlg1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                dlg1.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                dialog.dismiss();
                                AlertDialog dlg1 = new AlertDialog.Builder(getActivity()).create();
                                dlg1.setTitle("Information");
                                dlg1.setIcon(R.drawable.info);
                                dlg1.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                dlg1.setCanceledOnTouchOutside(false);
                                dlg1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                dlg1.show();
                            }
                        } catch (Exception ex) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog dlg1 = new AlertDialog.Builder(getActivity()).create();
                            dlg1.setTitle("Error");
                            dlg1.setMessage("No Internet Connection is Available. Please try again later.");
                            dlg1.setCanceledOnTouchOutside(false);
                            dlg1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanInfantDetailsFrag(true);
                                }
                            });
                            dlg1.show();
                        }
                    } else {
                        // A reply with no body gets a "not responding" message and goes to the
                        // search screen.
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog dlg2 = new AlertDialog.Builder(getActivity()).create();
                        dlg2.setTitle("Error");
                        dlg2.setMessage("MatriMa Server is not responding. Please try after sometime.");
                        dlg2.setCanceledOnTouchOutside(false);
                        dlg2.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addSearchFrag(true);
                            }
                        });
                        dlg2.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    dlg.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanDeliveryFrag(true);
                        }
                    });
                    dlg.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Writes the uploaded values to the local infant row for this mother and the chosen child. The
     * Room call runs in doInBackground because it cannot run on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void infantDetailsUpdate(final String infant_sex, final String infant_wght_kg, final String infant_opv0_dose, final String infant_bcg_dose, final String infant_hepb0_dose, final String infant_vitk_dose, final String usr_cd) {
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @SuppressLint("NewApi")
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getInfantDetailsUpdateEdit(AppContext.MCT_ID,str_inf_reg_no, infant_sex, infant_wght_kg, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose, usr_cd);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Sets the date of one dose in the local child-tracking table, keyed by child id and dose id.
     */
    @SuppressLint("StaticFieldLeak")
    private void immuDateUpdate(final String infant_immu_dt, final String imm_id) {
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @SuppressLint("NewApi")
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .getImmuDateUpdate(str_inf_reg_no, infant_immu_dt, imm_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Updates the birth weight stored with the child registration. The parameter str_inf_reg_no
     * hides the field of the same name, so the value passed in is used.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildBirthWeight(final String str_inf_reg_no, final String str_birth_wgt) {
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @SuppressLint("NewApi")
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .childRegDao()
                            .getChildBirthWeightUpdate(AppContext.MCT_ID, str_inf_reg_no, str_birth_wgt);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Writes a child id onto the local infant row that has the given infant number and file id for
     * this mother.
     */
    @SuppressLint("StaticFieldLeak")
    private void chiIdUpdate(final String mct_ch_id, final String infant_no, final String file_id) {
        try {
            System.out.println("chIdUpdate = " + mct_ch_id + " , " + infant_no + " , " + AppContext.MCT_ID);
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @SuppressLint("NewApi")
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .chIdUpdate(AppContext.MCT_ID, file_id, mct_ch_id, infant_no);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Updates sex and cry-at-birth on the local infant row with the given infant number. Unlike
     * the other update helpers it has no try-catch around starting the task.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateInfantDetailsLocalDb(final String infant_no, final String infant_sex, final String infant_cry_at_birth) {
        System.out.println("UPD = " + AppContext.MCT_ID + "," + infant_no + "," + infant_sex + "," + infant_cry_at_birth);
        AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
            @SuppressLint("NewApi")
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWInfantDetailsDao()
                        .getInfantDtlsUpdate(AppContext.MCT_ID, infant_no, infant_sex, infant_cry_at_birth);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        };
        task.execute(context);
    }

    /**
     * Sets the RCH status on the mother's local EC registration row.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateRchStatusEcReg(final String strRCH) {
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @SuppressLint("NewApi")
                @Override
                protected Void doInBackground(Context... contexts) {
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
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Sends the child id to the zero-dose upload endpoint. On "done" it turns strImmuId into local
     * child-tracking rows with update status "0"; other replies only show a message. It closes the
     * shared progress dialog but does not open one.
     */
    private void uploadDataWebZeroDose(String mct_ch_id) {

        //----------Unique Id & Time------------------------------------//
        String str_imeiNo = dateImei != null ? dateImei : AppContext.FILE_NAME;
        // Splits the same "<device>_<date>_<time>" id as the other upload methods, without making
        // a new one first.
        String imeiNo = str_imeiNo.substring(0, str_imeiNo.indexOf("_"));
        String allTime = str_imeiNo.substring(str_imeiNo.indexOf("_") + 1, str_imeiNo.length());
        String date = allTime.substring(0, allTime.indexOf("_"));
        String timePart = allTime.substring(allTime.indexOf("_") + 1, allTime.length());
        String time = timePart.substring(0, timePart.length());
        //----------Unique Id & Time------------------------------------//
        try {
            JsonObject jZeroDoseData = new JsonObject();
            jZeroDoseData.addProperty("mct_ch_id",mct_ch_id);
            Call<ResponseBody> call7 = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwDeliveryUpload(AppContext.USER_PW_INFANT_ZERO_DOSE_UPLOAD, jZeroDoseData.toString());
            System.out.println("ZERO DOSE URL: http://mch-service.example/ebms/mobile/pw.infantzerodosedtlsUpload");
            call7.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call7, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.body().string());
                            str_resp_status = jObjError.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception ex) {

                        }

                        try {
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call7.cancel();
                                dialog.dismiss();
                                AlertDialog dlg3 = new AlertDialog.Builder(getActivity()).create();
                                dlg3.setTitle("Error");
                                dlg3.setMessage("No Internet Connection is Available. Please try again later.");
                                dlg3.setCanceledOnTouchOutside(false);
                                dlg3.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();

                                    }
                                });
                                dlg3.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {

                                call7.cancel();
                                // The parsed date, time and device id are stored on each inserted
                                // row as obj_dt_tm and obj_imei.
                                insertLocalDbZeroDose(jZeroDoseData, date, time, imeiNo, "0",strImmuId);
                                dialog.dismiss();
                            }
                        } catch (Exception ex) {
                            call7.cancel();
                            dialog.dismiss();
                            AlertDialog dlg3 = new AlertDialog.Builder(getActivity()).create();
                            dlg3.setTitle("Error");
                            dlg3.setMessage("No Internet Connection is Available. Please try again later.");
                            dlg3.setCanceledOnTouchOutside(false);
                            dlg3.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            });
                            dlg3.show();
                        }
                    } else {
                        call7.cancel();
                        dialog.dismiss();
                        AlertDialog dlg3 = new AlertDialog.Builder(getActivity()).create();
                        dlg3.setTitle("Error");
                        dlg3.setMessage("No Internet Connection is Available. Please try again later.");
                        dlg3.setCanceledOnTouchOutside(false);
                        dlg3.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });
                        dlg3.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call7, Throwable t) {
                    call7.cancel();
                    dialog.dismiss();
                    AlertDialog dlg3 = new AlertDialog.Builder(getActivity()).create();
                    dlg3.setTitle("Error");
                    dlg3.setMessage("No Internet Connection is Available. Internet Connection is required for Infant Details.");
                    dlg3.setCanceledOnTouchOutside(false);
                    dlg3.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                        }
                    });
                    dlg3.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Builds one PWInfantDetails row from a JSON object and inserts it in the background. Every
     * key read below must be present; a missing key gives a null element, and the exception is
     * caught and logged with nothing inserted.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertLocalDb(JsonObject jData, String date, String time, String imeiNo, String updStat) {
        try {
            JsonObject jsonObject = new Gson().fromJson(jData, JsonObject.class);
            final List<PWInfantDetails> pInfantDetails = new ArrayList<>();
            PWInfantDetails data = new PWInfantDetails();
            data.setMct_ch_id(jsonObject.get("mct_ch_id").getAsString());
            data.setMct_id(jsonObject.get("mct_id").getAsString());
            data.setSl_no(jsonObject.get("sl_no").getAsString());
            data.setPreg_reg_dt(jsonObject.get("preg_reg_dt").getAsString());
            data.setInfant_no(jsonObject.get("infant_no").getAsString());
            System.out.println("BABY ins = " + jsonObject.get("infant_nm").getAsString());
            data.setInfant_nm(jsonObject.get("infant_nm").getAsString());
            data.setDelv_dt(jsonObject.get("delv_dt").getAsString());
            data.setFin_yr_delv(jsonObject.get("fin_yr_delv").getAsString());
            data.setAnm_id(jsonObject.get("anm_id").getAsString());
            // ANM and ASHA names come from the session fields, not from the JSON.
            data.setAnm_name(anm_name_sp);
            data.setAsha_id(jsonObject.get("asha_id").getAsString());
            data.setAsha_name(asha_name);
            data.setInfant_term(jsonObject.get("infant_term").getAsString());
            data.setPreg_mom_nm(jsonObject.get("preg_mom_nm").getAsString());
            data.setInfant_sex(jsonObject.get("infant_sex").getAsString());
            data.setInfant_cry_at_birth(jsonObject.get("infant_cry_at_birth").getAsString());
            data.setIf_no_resuc_dn(jsonObject.get("if_no_resuc_dn").getAsString());
            data.setInfant_ref_high_manage(jsonObject.get("infant_ref_high_manage").getAsString());
            data.setInfant_birth_defect(jsonObject.get("infant_birth_defect").getAsString());
            data.setInfant_wght_kg(jsonObject.get("infant_wght_kg").getAsString());
            data.setInfant_breast_feed_1hr(jsonObject.get("infant_breast_feed_1hr").getAsString());
            data.setEbf_tm(jsonObject.get("ebf_tm").getAsString());
            data.setInfant_opv0_dose(jsonObject.get("infant_opv0_dose").getAsString());
            data.setInfant_bcg_dose(jsonObject.get("infant_bcg_dose").getAsString());
            data.setInfant_hepb0_dose(jsonObject.get("infant_hepb0_dose").getAsString());
            data.setInfant_vitk_dose(jsonObject.get("infant_vitk_dose").getAsString());
            data.setSid(jsonObject.get("sid").getAsString());
            data.setCn_bk_code(jsonObject.get("cn_bk_code").getAsString());
            data.setUsr_cd(jsonObject.get("user_code").getAsString());
            // Update status "0" stores m_stat "CD"; any other value stores "MP".
            if (updStat.equalsIgnoreCase("0")) {
                data.setM_stat("CD");
            } else {
                data.setM_stat("MP");
            }
            // Fixed values for every row this method inserts: c_stat "CR" and rch_id "-".
            data.setC_stat("CR");
            data.setRch_id("-");
            data.setUpd_stat(updStat);
            data.setApp_ver(getResources().getString(R.string.app_version));
            data.setFile_id(fileId);
            data.setObj_dt_tm(date + " " + time);
            data.setObj_imei(imeiNo);
            pInfantDetails.add(data);

            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .insertAll(pInfantDetails);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Splits the "id~date^id~date" list into one ChildTracking row per dose and inserts them in
     * one background call. For "2~dA^36~dB" this gives two rows, with dose id "2" and date dA, and
     * dose id "36" and date dB.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertLocalDbZeroDose(JsonObject jData, String date, String time, String imeiNo, String updStat, String strImmuId) {
        try {
            JsonObject jsonObject = new Gson().fromJson(jData, JsonObject.class);
            List<ChildTracking> childTrackingDetails = new ArrayList<>();
            System.out.println("JSON >>>>>> "+jsonObject.toString());

            if (strImmuId.contains("^")) {
                // "^" is a regex metacharacter, so it is escaped to split on the literal
                // character.
                final String[] arr_totData = strImmuId.split("\\^");
                System.out.println("VALUE >>>>>>> "+arr_totData[0]);
                System.out.println("arr_totData.length = " + arr_totData.length);
                for (int y = 0; y <= arr_totData.length-1; y++) {
                    ChildTracking data = new ChildTracking();
                    System.out.println("Single Vaccine = " + arr_totData[y]);
                    String strImmDate = arr_totData[y].toString();
                    // Each entry must have a "~"; without one splitDose[1] throws, the catch logs
                    // it and none of the rows are inserted.
                    final String[] splitDose = strImmDate.split("~");
                    System.out.println("strImmDate = "+splitDose[0]+"======"+splitDose[1]+"======"+jsonObject.get("mct_ch_id").getAsString());
                    data.setRch_ch_id("");
                    data.setMct_ch_id(jsonObject.get("mct_ch_id").getAsString());
                    data.setInfant_sex(str_infant_sex);
                    // Mother name, MS id and delivery date are read from the form as displayed, so
                    // the delivery date is stored in its view form.
                    data.setName_wom(edtInfantMotherName.getText().toString());
                    data.setMct_id(edtInfantMsId.getText().toString());
                    data.setDelv_dt(edtInfantDeliveryDate.getText().toString());
                    data.setMdds_code(vill_code);
                    data.setSid(sc_code_sp);
                    data.setCn_bk_code(bk_code_sp);
                    data.setUser_code(anm_code_sp);
                    data.setAnm_name("");
                    data.setAnm_id(anm_code_sp);
                    data.setAsha_id(asha_code);
                    data.setAsha_name("");
                    data.setImm_id(splitDose[0]);
                    data.setInfant_immu_dt(splitDose[1]);
                    data.setAefi_serius("");
                    data.setAefi_name("");
                    data.setAefi_rsn("");
                    data.setVacc_nm("");
                    data.setVacc_batch("");
                    // AEFI and vaccine fields are blank for zero doses, with a fixed expiry
                    // placeholder.
                    data.setVacc_exp_dt("0000-00-00");
                    data.setVacc_mfg("");
                    data.setAefi_remarks("");
                    System.out.println("Child Id Store = "+y+" == "+data.getMct_ch_id()+", "+data.getImm_id());
                    data.setRch_stat("CT");
                    data.setUpd_stat(updStat);
                    data.setApp_ver(getResources().getString(R.string.app_version));
                    data.setFile_id(fileId);
                    data.setObj_dt_tm(date + " " + time);
                    data.setObj_imei(imeiNo);
                    childTrackingDetails.add(data);
                    System.out.println("Single record list = " + childTrackingDetails.toString());
                }
            }else{
                // A list with no "^" holds a single dose, so it is split once into id and date. An
                // empty list has no "~", which throws here and is logged.
                ChildTracking data = new ChildTracking();
                String strImmDate = strImmuId.toString();
                final String[] splitDose = strImmDate.split("~");
                System.out.println("Single Vaccine strImmDate = "+splitDose[0]+"======"+splitDose[1]+"======"+jsonObject.get("mct_ch_id").getAsString());
                data.setRch_ch_id("");
                data.setMct_ch_id(jsonObject.get("mct_ch_id").getAsString());
                data.setInfant_sex(str_infant_sex);
                data.setName_wom(edtInfantMotherName.getText().toString());
                data.setMct_id(edtInfantMsId.getText().toString());
                data.setDelv_dt(edtInfantDeliveryDate.getText().toString());
                data.setMdds_code(vill_code);
                data.setSid(sc_code_sp);
                data.setCn_bk_code(bk_code_sp);
                data.setUser_code(anm_code_sp);
                data.setAnm_name("");
                data.setAnm_id(anm_code_sp);
                data.setAsha_id(asha_code);
                data.setAsha_name("");
                data.setImm_id(splitDose[0]);
                data.setInfant_immu_dt(splitDose[1]);
                data.setAefi_serius("");
                data.setAefi_name("");
                data.setAefi_rsn("");
                data.setVacc_nm("");
                data.setVacc_batch("");
                data.setVacc_exp_dt("0000-00-00");
                data.setVacc_mfg("");
                data.setAefi_remarks("");
                data.setRch_stat("CT");
                data.setUpd_stat(updStat);
                data.setApp_ver(getResources().getString(R.string.app_version));
                data.setFile_id(fileId);
                data.setObj_dt_tm(date + " " + time);
                data.setObj_imei(imeiNo);
                childTrackingDetails.add(data);
            }

            // The inner AsyncTask can only capture a final variable, so the list is given to it
            // through this final reference.
            final List<ChildTracking> lstChildTracking = childTrackingDetails;

            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .insertAll(lstChildTracking);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Wires the eight page buttons. Each one records its index in count, puts the saved mother id
     * and status back into AppContext if the global id was cleared, then opens its screen directly
     * or after a check. p7 is this page and only redraws the button highlights.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            final LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 0;
                    // The header back action clears AppContext.MCT_ID, so without this restore the
                    // next screen would query with an empty id.
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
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
                    // EC visit, PG1, PG2 and ANC editing each go through a check that needs data
                    // to exist, the matching flag from getMaxDeliveryDate and an allowed EC
                    // status.
                    ecVstDataCheck();
                }
            });
            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 2;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    pg1DataCheck();
                }
            });
            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 3;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    pg2DataCheck();
                }
            });
            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 4;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    ancDataCheck();
                }
            });
            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 5;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    // The delivery page opens with no check.
                    inter.addEditPregnantWomanDeliveryFrag(true);
                }
            });
            getPageBtn(R.id.p7).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 6;
                    // Marks p7 as current and gives every other page button the pressed
                    // background.
                    view.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
            getPageBtn(R.id.p8).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 7;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    // PNC editing is offered only for status "MP". It is keyed by the latest
                    // delivery date found by getMaxDeliveryDate, and does nothing before that date
                    // is known.
                    if(AppContext.EC_STATUS.equalsIgnoreCase("MP")){
                        getPNCMotherData(str_dl_date);
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private LinearLayout getMainLay() {
        // Looked up on every call, so it works only while the fragment has a view.
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the page at count, using the same loop as onViewCreated.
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
     * Opens the PNC edit screen when the mother has PNC rows for this delivery. Otherwise it
     * checks the infant PNC rows next.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = " + strDelvDate);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> pDataList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);
                    return pDataList;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWPNC> pPNC) {
                    super.onPostExecute(pPNC);
                    System.out.println("pWPNC size() = " + pPNC.size());
                    if (pPNC.size() == 0) {
                        getPNCInfantData(strDelvDate);
                    } else {
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Opens the PNC edit screen when any infant PNC row exists for this delivery date. Otherwise
     * it checks each child on its own and tells the user that PNC details must be entered first.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPNCInfantData(final String strDelvDate) {
        System.out.println("getPNCInfantData = " + strDelvDate);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> pPNCinfantList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);
                    return pPNCinfantList;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWPNCinfant> pPNCinfant) {
                    super.onPostExecute(pPNCinfant);
                    System.out.println("getPNCInfantData_size = " + pPNCinfant.size());
                    if (pPNCinfant.size() == 0) {
                        getSinglechild(strchildId);
                        showToast("Please enter PNC details data before data edit.");
                    } else {
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Walks the child ids of strchildId from index 1, skipping "Select"; the argument is only
     * printed. booPNCstatus is read before any of the queued lookups has answered, so while it is
     * false a lookup is queued for every child.
     */
    private void getSinglechild(String strVal) {
        System.out.println("strVal = " + strVal);
        String[] arrChd = strchildId.split(",");
        for (int j = 1; j < arrChd.length; j++) {
            System.out.println("strVal11 = " + arrChd[j]);
            if (!booPNCstatus) {
                getPNCChildData(arrChd[j]);
            } else {
                inter.addEditPregnantWomanPNCFrag(true);
            }
        }
    }

    /**
     * Looks up PNC rows for one child. The first child found with rows opens the PNC edit screen
     * and sets booPNCstatus, so later matches do not open it again; a child with none sets the
     * flag back to false.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPNCChildData(final String strchildId) {
        try {
            System.out.println("getPNCChildData......" + strchildId);
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> pPNCinfantList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .findByChildId(AppContext.MCT_ID,strchildId);
                    return pPNCinfantList;
                }

                @SuppressLint("SetTextI18n")
                @Override
                protected void onPostExecute(List<PWPNCinfant> pPNCinfant) {
                    super.onPostExecute(pPNCinfant);
                    System.out.println("pWPNCinfant size() = " + pPNCinfant.size());
                    if (pPNCinfant.size() == 0) {
                        booPNCstatus = false;
                    } else {
                        if (!booPNCstatus) {
                            inter.addEditPregnantWomanPNCFrag(true);
                        }
                        booPNCstatus = true;
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Checks synchronously that EC visits exist, that the visit date was allowed by
     * getMaxDeliveryDate and that the EC status is one of PW1, PW2, PA, DE, CD or MP before
     * opening the EC visit edit screen. The same toast covers every refusal.
     */
    private void ecVstDataCheck() {
        UserDataHelper mydb = new UserDataHelper(getActivity());
        ContentValues values2 = new ContentValues();
        Cursor rsGetEcVstCheck = mydb.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'");
        System.out.println("ecVstDataCheck_CNT = " + rsGetEcVstCheck.getCount());
        if (rsGetEcVstCheck.getCount() == 0) {
            showToast("There is no data in EC Visit to edit.");
        } else if (booEcVstcheck && rsGetEcVstCheck.getCount() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("PW1")|| AppContext.EC_STATUS.equalsIgnoreCase("PW2") || AppContext.EC_STATUS.equalsIgnoreCase("PA") || AppContext.EC_STATUS.equalsIgnoreCase("DE") || AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
            inter.addEditEligibleCoupleVstFrag(true);
        } else {
            showToast("There is no data in EC Visit to edit.");
        }
        rsGetEcVstCheck.close();
        mydb.close();

    }

    /**
     * Opens the PG1 edit screen only when PG1 rows exist, booPG1check is set and the status is
     * PW2, PA, DE, CD or MP, which is the EC visit list without PW1.
     */
    @SuppressLint("StaticFieldLeak")
    private void pg1DataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> pPg1List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return pPg1List;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pPg1) {
                    super.onPostExecute(pPg1);
                    System.out.println("getPwPg1Data_size = " + pPg1.size());
                    if (pPg1.size() == 0) {
                        showToast("There is no data in PW PG1 to edit.");
                    } else if (booPG1check && pPg1.size() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("PW2")|| AppContext.EC_STATUS.equalsIgnoreCase("PA") || AppContext.EC_STATUS.equalsIgnoreCase("DE") || AppContext.EC_STATUS.equalsIgnoreCase("CD")|| AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanPg1Frag(true);
                    } else {
                        showToast("There is no data in PW PG1 to edit.");
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Opens the PG2 edit screen only when PG2 rows exist, booPG2check is set and the status is PA,
     * DE, CD or MP.
     */
    @SuppressLint("StaticFieldLeak")
    private void pg2DataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pPg2List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pPg2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pPg2) {
                    super.onPostExecute(pPg2);
                    System.out.println("pg2DataCheck_size = " + pPg2.size());
                    if (pPg2.size() == 0) {
                        showToast("There is no data in PW PG2 to edit.");
                    } else if (booPG2check && pPg2.size() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("PA") || AppContext.EC_STATUS.equalsIgnoreCase("DE") || AppContext.EC_STATUS.equalsIgnoreCase("CD")|| AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanPg2Frag(true);
                    } else {
                        showToast("There is no data in PW PG2 to edit.");
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Opens the ANC edit screen only when ANC data exists, booANCcheck is set and the status is
     * DE, CD or MP, the narrowest list of the four checks.
     */
    @SuppressLint("StaticFieldLeak")
    private void ancDataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> ancList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);
                    return ancList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pAnc) {
                    super.onPostExecute(pAnc);
                    if (pAnc.size() == 0) {
                        showToast("There is no data in PW ANC to edit.");
                    } else if (booANCcheck && pAnc.size() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("DE") || AppContext.EC_STATUS.equalsIgnoreCase("CD")|| AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanANCFrag(true);
                    } else {
                        showToast("There is no data in PW ANC to edit.");
                    }
                }
            }
            GetTasks st = new GetTasks();
            st.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    @TargetApi(17)
    private boolean checkAutoDateTime() {
        // Returns true only when the device takes its date and time from the network. Otherwise it
        // shows a dialog that can open the date settings and returns false at once, since the
        // dialog does not block, so the user taps Save again after enabling it.
        boolean stsCheckDtTm = false;
        //--------------------------------Check Local Date and Time---------------------------------------//
        int intVersion = android.os.Build.VERSION.SDK_INT;
        // From API 17 the setting is read from Settings.Global, and from Settings.System on older
        // releases. A missing setting reads as 0, which counts as disabled.
        if (intVersion >= 17) {
            int autoTime = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (autoTime == 0) {
                AlertDialog dlg2 = new AlertDialog.Builder(getActivity()).create();
                dlg2.setTitle("Error");
                dlg2.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                dlg2.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(intent, 0);
                        dialog.cancel();
                    }
                });
                dlg2.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dlg2.show();
            } else {
                stsCheckDtTm = true;
            }
        } else {
            int autoTime = Settings.System.getInt(getActivity().getContentResolver(), android.provider.Settings.System.AUTO_TIME, 0);
            if (autoTime == 0) {
                AlertDialog dlg2 = new AlertDialog.Builder(getActivity()).create();
                dlg2.setTitle("Error");
                dlg2.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                dlg2.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(intent, 0);
                        dialog.cancel();
                    }
                });
                dlg2.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dlg2.show();
            } else {
                stsCheckDtTm = true;
            }
        }
        //--------------------------------Check Local Date and Time---------------------------------------//
        return stsCheckDtTm;
    }

    //-------------Extra-------------------------------------------------------------------------------------------------------------//

    public void showToast(String str) {
        // Uses the application context and centres the toast so it does not depend on the
        // fragment's view.
        Toast toast = Toast.makeText(this.getActivity().getApplicationContext(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private int getInt(EditText et) {
        // An empty field gives 0. Any other non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        return !et.getText().toString().equalsIgnoreCase("") ? Integer.valueOf(et.getText().toString()) : 0;
    }


    private String checkData(String str) {
        // The regex "//'" matches two slashes followed by an apostrophe and removes that sequence,
        // so "a//'b" becomes "ab". Text without it is returned unchanged.
        return str.replaceAll("//'", "");
    }

    private String checkDataOpposite(String str) {
        // The Java literal is the regex \\, which matches one backslash, so every backslash is
        // removed and "3\.2" becomes "3.2".
        return str.replaceAll("\\\\", "");
    }

    /**
     * Spinner adapter that draws both the closed spinner and each dropdown row from the custom
     * layout, in black 16sp text.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] data;

        public MyAdapter(Context ctx, int txtViewRes, String[] objects) {
            super(ctx, txtViewRes, objects);
            this.data = objects;
        }

        public View getCustomView(int position, View cnvtView, ViewGroup prnt) {
            // A new view is inflated for each call, and cnvtView is not reused.
            View mySpinner = getLayoutInflater().inflate(R.layout.custom, prnt, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(data[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);
            return mySpinner;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }
    }

    /**
     * Builds "<device id>_<yyyy-MM-dd_HH-mm-ss>" from TelephonyManager.getDeviceId and the current
     * time, and stores it in fileId and dateImei. The two underscores are what the upload methods
     * split on. If the device id cannot be read, "11111" followed by the ANM mobile number is used
     * instead.
     */
    private String getFileName() {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String devID = "";
            try {
                TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                devID = tel.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                devID = "11111" + AppContext.ANM_MOBILE_NO;
            }
            fileId = devID + "_" + s1.format(calendar.getTime());
            dateImei = devID + "_" + s1.format(calendar.getTime());
            return dateImei;
        } catch (Exception e) {
        }
        // Returned only when building the name fails outright. Callers that then split a null
        // dateImei would throw.
        return null;
    }

    private String getLogFileName() {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat s1 = new SimpleDateFormat("dd-MM-yyyy");
            String devID = "";
            try {
                TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                devID = tel.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                devID = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // One log file per device, ANM code and day, such as "<device>_<anm>_dd-MM-yyyy", so
            // every error of a day goes into the same file.
            return devID + "_" + anm_code_sp + "_" + s1.format(calendar.getTime());
        } catch (Exception e) {
        }
        return null;
    }
    //----------------Create Exception File------------------------------------------------------------

    private void createExceptionFile(int intLineNo, Exception exc, String getFileDateTime, String className) {
        // Appends the class name, line number and exception text, under a time header, to
        // "<getFileDateTime>.txt" in the folder from Utility.getRTDASPathsuper(). The line number
        // is taken from the first stack frame, which may belong to a library method rather than
        // this class.
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            // FileWriter with true appends, so earlier entries of the same day are kept. A write
            // failure is printed and otherwise ignored.
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + getFileDateTime + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + exc);
        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // comes before isConnected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
