/*
 * Shows one child's registration and immunization history from local tables, lets the user change
 * the date of a recorded immunization or report the child's closure, and uploads each change as
 * JSON through Retrofit before copying it into local tables. onViewCreated opens the local
 * database, binds the form, then starts a chain of AsyncTask lookups keyed by the static
 * AppContext.MCT_ID and AppContext.MCT_CHILD_ID. Their onPostExecute callbacks fill the text
 * fields, the village and ASHA spinners, the history table and the immunization spinner. Choosing
 * an immunization loads its stored date, and the two buttons validate and post either the date
 * edit or the closure. Local tables change only after a "done" reply. Error statuses, an old_apk
 * reply, failed calls and unreadable replies show a dialog and navigate through HomeInterface.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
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
import java.util.StringTokenizer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by an Activity that implements HomeInterface. Values move between callbacks
 * through instance fields rather than return values. For example, the spinner listeners write the
 * village, ASHA and immunization codes that the upload code and the table-row click handler read
 * later, so what those read depends on which callbacks have already run.
 */
public class EditChildTrackingUI extends Fragment {

    /**
     * Set in onAttach and used for adapters, dialogs, drawables and as the argument passed to the
     * write tasks.
     */
    private Context context;
    private HomeInterface inter;
    private LocalDataManager dataManager;
    /**
     * Index of the visible child of mainLay. onViewCreated and addPage hide every child and show
     * the one at this index. Because the fragment is retained, the value survives view
     * re-creation.
     */
    private int count = 0;
    int intCnt;
    /**
     * Village and ASHA spinners. getVillName and getAshaName select the child's entries in them
     * and then disable them.
     */
    private Spinner spnPwTrcVl;
    private Spinner spnPwTrcAsha;
    private TableLayout tabChildTracking;
    private LocationManager locationManager;

    /**
     * Grid built by getChildImmuDataForDisplay. Row 0 holds the eight column headings and row k (k
     * ≥ 1) holds the k-th tracking record, so it has one more row than there are records.
     */
    String[][] arrChildTrack = null;
    String[][] strNewImmuNm = null;
    private EditText edtCTMsid, edtCTMsIdMother, edtCTSlNoRCH, edtCTFinYear, edtCTRegDate, edtCTChildName, edtCTChildSex, edtCTMothersName, edtCTAddress, edtCTDOB, edtCTWeightAtBirth;
    private EditText edtCTPlaceAtBirth, edtCTChildReligion, edtCTChildCaste, edtCTHealthProName, edtCTImmuDate, edtCTImmuWgt;
    private EditText edtCTnonSeriousResn, edtCTVaccineName, edtCTVaccineBatch, edtCTvaccineExpDate, edtCTVaccineManufac, edtCTRemarks, edtCTOtherReason, edtCTDeathDate;
    private Spinner spnCTAefiSerious, spnCTSeriServResn, spnCTCloseReason, spnCTPlaceDeath, spnCTCauseDeath, spnCTImmunization;
    private LinearLayout llCTnonSeriousResn, llCTSeriServResn, llCTVaccineName, llCTVaccineBatch, llCTvaccineExpDate, llCTVaccineManufacture, llCTCloseReason, llCTOtherReason, llCTDeathDate, llCTPlaceDeath, llCTCauseDeath, llCTUpdClosStatus;
    /**
     * Shared by the three picker builders. Each builder sets it to the current time, and it only
     * supplies each picker's starting date.
     */
    private Calendar calDatePicker;
    /**
     * Created once in onViewCreated and shown by taps on the three date fields. A picker whose
     * creation failed stays null.
     */
    private DatePickerDialog dpdImmuDatePickr, dpdVacExpDatePickr, dpdCTDeathDatePickr;
    private ExpandableRelativeLayout expnLayCTresnClose;
    private Button expnBtnCTresnClose;

    private boolean colpsStsResnClose = true;
    private boolean booSaveSatus = false;
    /**
     * User, district, block, sub-centre and ANM values read from the Preferences file in
     * addFormListener. Missing keys become empty strings.
     */
    private String str_usr_nm = "";
    private String dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "";
    private String vill_code = "", vill_name = "", asha_code = "", asha_name = "";
    private String pw_name = "", hus_name = "", address = "", whos_mob_no = "", mob_no = "", del_date = "", inf_sex = "", birth_weight = "", place_del = "", loc_del = "", cr_slno = "", cr_finyr = "", cr_reg_date = "", inf_name = "", inf_relgn = "", inf_caste = "";
    private String strCTAefiSerious = "", strCTSeriServResn = "", infant_religion = "", infant_caste = "";
    /**
     * Closure codes derived from the spinner labels in uploadDataWebClsSts and sent as rsn_cs,
     * plc_dth and dth_cs.
     */
    private String rsn_cs = "", plc_dth = "", dth_cs = "";

    /**
     * Village list as [code, name] rows in DAO order. Spinner position p (p ≥ 1) maps to row p - 1
     * because position 0 is the Select placeholder.
     */
    private String[][] vlData = null;
    /**
     * ASHA list with the same [code, name] layout and the same offset of one against spnPwTrcAsha.
     */
    private String[][] ashaData = null;

    /**
     * Codes and names picked in the village and ASHA spinners; they are empty while Select is
     * shown. They are written to shared preferences when a table row is tapped, and into the rows
     * that insertLocalDb builds.
     */
    private String str_child_imm_vl_code = "", str_child_imm_vl_name = "", str_child_imm_asha_code = "", str_child_imm_asha_name = "";
    /**
     * str_immu_grp_code is the code of the immunization chosen in spnCTImmunization and is sent as
     * imm_id. str_old_immu_date is that immunization's stored date loaded by getImmudate; it is
     * sent as infant_immu_dt_old and passed to the local updates. The other dates hold picker
     * results in year-month-day order.
     */
    private String str_immu_grp_code = "", str_immu_grp_name = "", str_immu_code = "", str_immu_name = "", str_immu_date = "", str_old_immu_date = "", str_vac_exp_date = "", str_ct_death_date = "";

    /**
     * Progress dialog for the current upload. The response and failure callbacks dismiss it, so it
     * is created before the request is enqueued.
     */
    private ProgressDialog dialog = null;
    /**
     * getFileName sets dateImei and fileId to the same deviceId_date_time text, and the upload
     * methods split dateImei into its three parts.
     */
    private String startTime = null, dateImei = null;
    /**
     * strUserId is set by getUserId from mst_user_id and sent as user_code with tracking edits.
     * str_resp_status holds the last reply's status, or null when the reply could not be read.
     */
    private String fileId = null, str_resp_status = null, strUserId = null;
    /**
     * Comma-separated imm_id list of the displayed tracking records; it is passed to
     * selectImmunSpn to build the immunization choices.
     */
    private String str_immunization_id = "";
    private String str_migr_stat = "";
    /**
     * Filled by createDynamicCheckbox: the list keeps the boxes it created, and lstImmu keeps the
     * tags of the boxes currently checked.
     */
    private List<CheckBox> checkBoxtList = new ArrayList<CheckBox>();
    List<String> lstImmu = new ArrayList<String>();
    private String strImmuResp = "";

    private Menu menu = null;

    /**
     * Uses the Activity overload of onAttach. The host cast throws ClassCastException unless the
     * host implements HomeInterface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_child_tracking_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so all its fields, across configuration changes such as
        // rotation, while the view is rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Takes over the shared header: it sets the title text and turns the header image into a
        // back control with a discard warning.
        inter.getHeaderTextView().setText("Data Edit - Child Tracking");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving discards unsaved input. Confirming clears AppContext.CHILD_STATUS and
                // MCT_CHILD_ID, so no child stays selected after returning to the modules screen.
                new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AppContext.CHILD_STATUS = "";
                                AppContext.MCT_CHILD_ID = "";
                                inter.addModulesFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        ScrollView sv = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Shows only the page at count. That is 0 on first creation and keeps its last value when
        // the retained fragment's view is rebuilt.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        try {
            // A failure to create the local database is rethrown as an Error rather than logged,
            // so the screen does not continue without it. An SQLException from opening the
            // database is rethrown unchanged.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Order matters here. addFormListener binds the views that addListener and the loaders
        // use, and the village and ASHA lists are requested before the child lookups that select
        // entries in those spinners. Each call catches and logs its own errors, so one failing
        // step does not stop the rest.
        try {
            // Page Button Listener
            addListenerToPageBtn();

            // Reading preferences and binding the form views
            addFormListener();

            // Listener
            addListener();

            // Getting Vill List in Array
            getVlList();

            // Getting ASHA List in Array
            getAshaList();

            // Opening the calender to get Immunization date
            openImmuDatePickr();

            // Opening the calender to get Vaccine Expiry date
            openVacExpDatePickr();

            // Opening the calender to get Child Death date
            openCTDeathDatePickr();

            // Getting Infant Data
            getChildImmData();

            // Selecting Vill-Asha of the child
            getChildImmVillAshaData();

            // Getting data to Display Immunization Schedule Table
            getChildImmuDataForDisplay();

            getUserId();

            // Calling MotherName
            getMotherName();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            // ex.getStackTrace()[0] is the frame where the exception was thrown, which may lie in
            // library code. Its line number goes into the daily log file named by getLogFileName.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Reads every row of mst_user_id through UserDataHelper and keeps the first column of the last
     * row, so with several rows the last one in cursor order wins. With no rows strUserId stays
     * null. Any exception is swallowed without logging.
     */
    private void getUserId() {

        try {
            UserDataHelper help = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            Cursor c = help.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + c.getCount());
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + c.getString(0));
                        strUserId = c.getString(0);
                    } while (c.moveToNext());
                }
            }
            c.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Copies the preference values into fields, binds every form view through getView(), and
     * attaches the date-field and button handlers. It must run after the view exists and before
     * addListener, which uses the spinners and layouts bound here.
     */
    private void addFormListener() {
        try {
            // Getting User Name, anm_code from preference
            SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = preferences.getString("usr_name", "");
            bk_code_sp = preferences.getString("bk_id", "");
            System.out.println("bk_code_sp =" + bk_code_sp);
            bk_name_sp = preferences.getString("bk_nm", "");
            sc_code_sp = preferences.getString("sc_id", "");
            sc_name_sp = preferences.getString("sc_nm", "");
            anm_code_sp = preferences.getString("anm_id", "");
            anm_name_sp = preferences.getString("anm_nm", "");
            dt_code_sp = preferences.getString("dt_id", "");
            dt_name_sp = preferences.getString("dt_nm", "");

            str_migr_stat = "sync";

            // Getting VILL - ASHA Data from preference
            SharedPreferences preferences2 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = preferences2.getString("vill_code", "");
            vill_name = preferences2.getString("vill_name", "");
            asha_code = preferences2.getString("asha_code", "");
            asha_name = preferences2.getString("asha_name", "");
            pw_name = preferences2.getString("pw_name", "");
            hus_name = preferences2.getString("hus_name", "");
            address = preferences2.getString("address", "");
            whos_mob_no = preferences2.getString("whos_mob_no", "");
            mob_no = preferences2.getString("mob_no", "");
            del_date = preferences2.getString("del_date", "");
            inf_sex = preferences2.getString("inf_sex", "");
            birth_weight = preferences2.getString("birth_weight", "");
            place_del = preferences2.getString("place_del", "");
            loc_del = preferences2.getString("loc_del", "");
            cr_slno = preferences2.getString("cr_slno", "");
            cr_finyr = preferences2.getString("cr_finyr", "");
            cr_reg_date = preferences2.getString("cr_reg_date", "");
            inf_name = preferences2.getString("inf_name", "");
            inf_relgn = preferences2.getString("inf_relgn", "");
            inf_caste = preferences2.getString("inf_caste", "");
            System.out.println("Child data = " + inf_sex + " ---  " + birth_weight + "----- " + place_del + " ---  " + loc_del);
            System.out.println("VILL ASHA = " + vill_name + " ---  " + vill_code + "----- " + asha_name + " ---  " + asha_code);

            // Pairing the Spinner's variable
            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);

            // Pairing the variables of EditText Here
            edtCTMsid = (EditText) getView().findViewById(R.id.edtCTMsid);
            // The child and mother ids shown come from the static AppContext values that also key
            // every database lookup on this screen.
            edtCTMsid.setText(AppContext.MCT_CHILD_ID);
            edtCTSlNoRCH = (EditText) getView().findViewById(R.id.edtCTSlNoRCH);
            edtCTFinYear = (EditText) getView().findViewById(R.id.edtCTFinYear);
            edtCTRegDate = (EditText) getView().findViewById(R.id.edtCTRegDate);
            edtCTChildName = (EditText) getView().findViewById(R.id.edtCTChildName);
            edtCTChildSex = (EditText) getView().findViewById(R.id.edtCTChildSex);
            edtCTMothersName = (EditText) getView().findViewById(R.id.edtCTMothersName);
            edtCTMsIdMother = (EditText) getView().findViewById(R.id.edtCTMsIdMother);
            edtCTMsIdMother.setText(AppContext.MCT_ID);
            edtCTAddress = (EditText) getView().findViewById(R.id.edtCTAddress);
            System.out.println("OTHERS = " + pw_name + " ---  " + hus_name + " ---  " + address + " --- " + del_date);
            edtCTDOB = (EditText) getView().findViewById(R.id.edtCTDOB);
            // DOB starts from the preference delivery date, and the registration, infant-detail
            // and tracking lookups may overwrite it later. checkDate parses this field with the
            // pattern dd-MM-yyyy.
            edtCTDOB.setText(Utility.getViewDate(del_date));
            edtCTWeightAtBirth = (EditText) getView().findViewById(R.id.edtCTWeightAtBirth);
            edtCTPlaceAtBirth = (EditText) getView().findViewById(R.id.edtCTPlaceAtBirth);
            edtCTChildReligion = (EditText) getView().findViewById(R.id.edtCTChildReligion);
            edtCTChildCaste = (EditText) getView().findViewById(R.id.edtCTChildCaste);

            // Details of Health Professional Name
            edtCTHealthProName = (EditText) getView().findViewById(R.id.edtCTHealthProName);
            edtCTHealthProName.setText(anm_name_sp);

            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);

            edtCTImmuDate = (EditText) getView().findViewById(R.id.edtCTImmuDate);
            // The date fields refuse typing and focus; a tap opens the matching picker dialog
            // created in onViewCreated. Their text changes only through the picker callbacks or
            // through code.
            edtCTImmuDate.setInputType(InputType.TYPE_NULL);
            edtCTImmuDate.setFocusable(false);
            edtCTImmuDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdImmuDatePickr.show();
                }
            });
            edtCTImmuWgt = (EditText) getView().findViewById(R.id.edtCTImmuWgt);

            // AEFI Information
            spnCTAefiSerious = (Spinner) getView().findViewById(R.id.spnCTAefiSerious);
            // The AEFI spinner is disabled, so the user cannot change it. validateDetails and
            // validateDetailsClsSts still read its position to decide whether the vaccine fields
            // are required.
            spnCTAefiSerious.setEnabled(false);
            edtCTnonSeriousResn = (EditText) getView().findViewById(R.id.edtCTnonSeriousResn);
            spnCTSeriServResn = (Spinner) getView().findViewById(R.id.spnCTSeriServResn);
            edtCTVaccineName = (EditText) getView().findViewById(R.id.edtCTVaccineName);
            edtCTVaccineBatch = (EditText) getView().findViewById(R.id.edtCTVaccineBatch);
            edtCTvaccineExpDate = (EditText) getView().findViewById(R.id.edtCTvaccineExpDate);
            edtCTvaccineExpDate.setInputType(InputType.TYPE_NULL);
            edtCTvaccineExpDate.setFocusable(false);
            edtCTvaccineExpDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdVacExpDatePickr.show();
                }
            });
            edtCTVaccineManufac = (EditText) getView().findViewById(R.id.edtCTVaccineManufac);
            edtCTRemarks = (EditText) getView().findViewById(R.id.edtCTRemarks);
            edtCTRemarks.setEnabled(false);

            // Child Closure Updation Status
            spnCTCloseReason = (Spinner) getView().findViewById(R.id.spnCTCloseReason);
            edtCTOtherReason = (EditText) getView().findViewById(R.id.edtCTOtherReason);
            edtCTDeathDate = (EditText) getView().findViewById(R.id.edtCTDeathDate);
            edtCTDeathDate.setInputType(InputType.TYPE_NULL);
            edtCTDeathDate.setFocusable(false);
            edtCTDeathDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdCTDeathDatePickr.show();
                }
            });
            spnCTPlaceDeath = (Spinner) getView().findViewById(R.id.spnCTPlaceDeath);
            spnCTCauseDeath = (Spinner) getView().findViewById(R.id.spnCTCauseDeath);

            // Pairing the TableLayout
            tabChildTracking = (TableLayout) getView().findViewById(R.id.tabChildTracking);

            // Show , Hide Layout variable
            llCTnonSeriousResn = (LinearLayout) getView().findViewById(R.id.llCTnonSeriousResn);
            llCTSeriServResn = (LinearLayout) getView().findViewById(R.id.llCTSeriServResn);
            llCTVaccineName = (LinearLayout) getView().findViewById(R.id.llCTVaccineName);
            llCTVaccineBatch = (LinearLayout) getView().findViewById(R.id.llCTVaccineBatch);
            llCTvaccineExpDate = (LinearLayout) getView().findViewById(R.id.llCTvaccineExpDate);
            llCTVaccineManufacture = (LinearLayout) getView().findViewById(R.id.llCTVaccineManufacture);
            llCTCloseReason = (LinearLayout) getView().findViewById(R.id.llCTCloseReason);
            llCTOtherReason = (LinearLayout) getView().findViewById(R.id.llCTOtherReason);
            llCTDeathDate = (LinearLayout) getView().findViewById(R.id.llCTDeathDate);
            llCTPlaceDeath = (LinearLayout) getView().findViewById(R.id.llCTPlaceDeath);
            llCTCauseDeath = (LinearLayout) getView().findViewById(R.id.llCTCauseDeath);

            // Main Layout for Saving
            llCTUpdClosStatus = (LinearLayout) getView().findViewById(R.id.llCTUpdClosStatus);

            // Expandable Layout Sections
            expnBtnCTresnClose = (Button) getView().findViewById(R.id.expnBtnCTresnClose);
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.plus);
            Drawable myDrawable2 = ContextCompat.getDrawable(context, R.drawable.minus);


            expnBtnCTresnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Does nothing unless automatic date and time is on. In the dialog, the positive
            // button labelled Review only closes it so editing can continue; the negative button
            // labelled Upload runs validateDetails, which uploads when every check passes.
            getView().findViewById(R.id.btnCTSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAutoDateTime()) {
                        booSaveSatus = false;

                        AlertDialog.Builder alert = new AlertDialog.Builder(context);

                        alert.setTitle("Confirmation");
                        alert.setIcon(R.drawable.questions);
                        alert.setMessage("Do you want to Upload?");


                        alert.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });

                        alert.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                validateDetails();
                                dialog.cancel();
                            }
                        });

                        alert.show();
                    }
                }
            });

            // Button to Upload the updated data manually
            getView().findViewById(R.id.btnCTUpdClosStat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAutoDateTime()) {
                        validateDetailsClsSts();
                    }
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Sets up the AEFI and closure spinners, whose choices show or hide the dependent input
     * groups.
     */
    private void addListener() {
        try {
            // AEFI seriousness
            spnCTAefiSerious.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
                    // Non-Serious/Minor shows the non-serious reason and the four vaccine fields.
                    // Serious or Severe shows the serious reason and the same vaccine fields. Any
                    // other label hides all six groups. Hidden fields keep whatever text they had.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Non-Serious/Minor")) {
                        llCTnonSeriousResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);
                        llCTSeriServResn.setVisibility(View.GONE);
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Serious") || parent.getItemAtPosition(position).toString().equalsIgnoreCase("Severe")) {
                        llCTSeriServResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);
                        llCTnonSeriousResn.setVisibility(View.GONE);
                    } else {
                        llCTSeriServResn.setVisibility(View.GONE);
                        llCTVaccineName.setVisibility(View.GONE);
                        llCTVaccineBatch.setVisibility(View.GONE);
                        llCTvaccineExpDate.setVisibility(View.GONE);
                        llCTVaccineManufacture.setVisibility(View.GONE);
                        llCTnonSeriousResn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent) {
                }
            });

            // CHILD CLOSURE REASON
            spnCTCloseReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
                    // Other shows the free-text reason and clears and hides the death inputs.
                    // Death shows the reason and all three death inputs without clearing anything.
                    // Any other choice clears and hides everything. Resetting the death spinners
                    // to position 0 is what validateDetailsClsSts treats as not chosen.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        llCTOtherReason.setVisibility(View.VISIBLE);
                        edtCTOtherReason.requestFocus();
                        llCTDeathDate.setVisibility(View.GONE);
                        edtCTDeathDate.setText("");
                        llCTPlaceDeath.setVisibility(View.GONE);
                        spnCTPlaceDeath.setSelection(0);
                        llCTCauseDeath.setVisibility(View.GONE);
                        spnCTCauseDeath.setSelection(0);
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Death")) {
                        llCTOtherReason.setVisibility(View.VISIBLE);
                        llCTDeathDate.setVisibility(View.VISIBLE);
                        llCTPlaceDeath.setVisibility(View.VISIBLE);
                        llCTCauseDeath.setVisibility(View.VISIBLE);
                    } else {
                        llCTOtherReason.setVisibility(View.GONE);
                        edtCTOtherReason.setText("");
                        llCTDeathDate.setVisibility(View.GONE);
                        edtCTDeathDate.setText("");
                        llCTPlaceDeath.setVisibility(View.GONE);
                        spnCTPlaceDeath.setSelection(0);
                        llCTCauseDeath.setVisibility(View.GONE);
                        spnCTCauseDeath.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Mother Name
    private void getMotherName() {
        try {
            // As in the other loaders here, the try only guards creating and starting the task.
            // Exceptions from doInBackground or onPostExecute are raised later and are not caught
            // by it.
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2Header(AppContext.MCT_ID);
                    return ecRegistration;
                }


                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    if (ecRegistration.size() > 0) { // data
                        int i = 0;
                        for (; i < ecRegistration.size(); i++) {
                            edtCTMothersName.setText(ecRegistration.get(i).getWoman_nm());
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

    // Getting Vill List From Table
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                    return villDetails;
                }


                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    // An empty village table gives a zero-row vlData and a spinner holding only
                    // Select.
                    vlData = new String[villDetails.size()][2];
                    int i = 0;
                    for (; i < villDetails.size(); i++) {
                        vlData[i][0] = villDetails.get(i).getVill_code();
                        vlData[i][1] = villDetails.get(i).getVill_name();
                    }
                    addDataToVlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Add Vill List to Spinners
    private void addDataToVlSpn() {
        try {
            String[] arrVill = new String[vlData.length + 1];
            arrVill[0] = "Select";
            int i = 0;

            for (; i < vlData.length; i++) {
                arrVill[i + 1] = vlData[i][1];
            }

            // Pairing the Spinner's Variables
            ArrayAdapter halAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, arrVill);
            halAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(halAdapter);

            // On Selecting VILL Spinner
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder is recognised by its label ignoring case and clears both
                    // values. Any other position reads the vlData row one lower.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_child_imm_vl_code = "";
                        str_child_imm_vl_name = "";
                    } else {
                        str_child_imm_vl_code = vlData[position - 1][0];
                        str_child_imm_vl_name = vlData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same flow as getVlList for the ASHA table: load on a background thread, copy into ashaData
     * as [code, name] rows, then build spnPwTrcAsha.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
                    return ashaDetails;
                }


                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    ashaData = new String[ashaDetails.size()][2];
                    int i = 0;
                    for (; i < ashaDetails.size(); i++) {
                        ashaData[i][0] = ashaDetails.get(i).getAsha_code();
                        ashaData[i][1] = ashaDetails.get(i).getAsha_name();
                    }
                    addDataToAshaSpn();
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
     * Same Select-first layout as the village spinner. Position p (p ≥ 1) maps to ashaData[p - 1],
     * and Select clears the chosen ASHA code and name.
     */
    private void addDataToAshaSpn() {
        try {
            String[] arrAsha = new String[ashaData.length + 1];
            arrAsha[0] = "Select";
            int i = 0;

            for (; i < ashaData.length; i++) {
                arrAsha[i + 1] = ashaData[i][1];
            }

            // Pairing the Spinner's Variables
            ArrayAdapter ashaAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, arrAsha);
            ashaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(ashaAdapter);

            // On Selecting ASHA Spinner
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_child_imm_asha_code = "";
                        str_child_imm_asha_name = "";
                    } else {
                        str_child_imm_asha_code = ashaData[position - 1][0];
                        str_child_imm_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Getting Infant data from Database
    private void getChildImmData() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().findByName(AppContext.MCT_CHILD_ID);
                    return childTracking;
                }


                @Override
                protected void onPostExecute(List<ChildTracking> childTracking) {
                    super.onPostExecute(childTracking);

                    System.out.println("childTracking size() = " + childTracking.size());
                    if (childTracking.size() == 0) { // no data
                        getDataFromPrevPage();
                        getDataFromPrevPageInfantDetls();
                    } else { // data
                        int i = 0;
                        // The bound size - (size - 1) equals 1, so only the first tracking row is
                        // read. For example, with 4 rows it is 4 - 3 = 1.
                        for (; i < childTracking.size() - (childTracking.size() - 1); i++) {
                            System.out.println("VILL = " + childTracking.get(i).getMdds_code() + " , " + childTracking.get(i).getAsha_id());
                            System.out.println("MOTHER = " + childTracking.get(i).getMct_ch_reg_dt() + " , " + childTracking.get(i).getFin_yr_delv() + " , " + childTracking.get(i).getInfant_name());

                            getDataFromPrevPage();
                            getDataFromPrevPageInfantDetls();

                            // Getting VILL-ASHA Name
                            getVillName(childTracking.get(i).getMdds_code());
                            getAshaName(childTracking.get(i).getAsha_id());


                            edtCTSlNoRCH.setText(childTracking.get(i).getMct_ch_reg());
                            edtCTRegDate.setText(Utility.getViewDate(childTracking.get(i).getMct_ch_reg_dt()));
                            edtCTFinYear.setText(childTracking.get(i).getFin_yr_delv());
                            edtCTChildName.setText(childTracking.get(i).getInfant_name());
                            edtCTChildSex.setText(childTracking.get(i).getInfant_sex());
                            edtCTAddress.setText(childTracking.get(i).getM_add());

                            System.out.println("DOB1 = " + childTracking.get(i).getDelv_dt());
                            System.out.println("DOB2 = " + Utility.getViewDate(childTracking.get(i).getDelv_dt()));
                            edtCTDOB.setText(Utility.getViewDate(childTracking.get(i).getDelv_dt()));
                            edtCTWeightAtBirth.setText(childTracking.get(i).getInfant_wght_kg());
                            edtCTPlaceAtBirth.setText(childTracking.get(i).getFacil_name());
                            System.out.println("cast = " + childTracking.get(i).getRel_nm() + " , " + childTracking.get(i).getCname());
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
     * Runs the same tracking query again only to select the village and ASHA spinners. Each row
     * starts two more lookups, so with several rows the lookup that completes last decides the
     * selection.
     */
    private void getChildImmVillAshaData() {
        try {
            System.out.println("getChildImmVillAshaData......");
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().findByName(AppContext.MCT_CHILD_ID);
                    return childTracking;
                }


                @Override
                protected void onPostExecute(List<ChildTracking> childTracking) {
                    super.onPostExecute(childTracking);
                    System.out.println("childTracking size disp = " + childTracking.size());
                    int i = 0;
                    for (; i < childTracking.size(); i++) {
                        System.out.println("VILL disp = " + childTracking.get(i).getMdds_code() + " , " + childTracking.get(i).getAsha_id());
                        // Getting VILL-ASHA Name
                        getVillName(childTracking.get(i).getMdds_code());
                        getAshaName(childTracking.get(i).getAsha_id());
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

    // Getting Data to display in Table Layout
    private void getChildImmuDataForDisplay() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTrack = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().getChildTrack(AppContext.MCT_CHILD_ID);
                    return childTrack;
                }


                @Override
                protected void onPostExecute(List<ChildTracking> childTrack) {
                    super.onPostExecute(childTrack);
                    System.out.println("getChildImmuDataForDisplay size() = " + childTrack.size());
                    if (childTrack.size() != 0) { // data
                        // One extra row for the headings, and eight columns matching the headings
                        // below.
                        arrChildTrack = new String[childTrack.size() + 1][8];

                        arrChildTrack[0][0] = "Immunization";
                        arrChildTrack[0][1] = "Date";
                        arrChildTrack[0][2] = "AEFI Detail";
                        arrChildTrack[0][3] = "Vaccine Name";
                        arrChildTrack[0][4] = "Vaccine Batch";
                        arrChildTrack[0][5] = "Vaccine Exp. date";
                        arrChildTrack[0][6] = "Vaccine Manufacture";
                        arrChildTrack[0][7] = "Select";

                        str_immunization_id = "";
                        for (int i = 1; i <= childTrack.size(); i++) {
                            System.out.println("VAl Imm_id = " + childTrack.get(i - 1).getImm_id());

                            // Appends each record's imm_id and a comma. The trailing comma is
                            // removed after the loop.
                            str_immunization_id = str_immunization_id + childTrack.get(i - 1).getImm_id() + ",";

                            String str_chl_immu_nm = "";
                            // The ids listed here get fixed display names. Any other id is looked
                            // up with dataManager.selectImmuName, a synchronous query that runs on
                            // the UI thread inside onPostExecute.
                            if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("11")) {
                                str_chl_immu_nm = "DPT-Booster-2";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("19")) {
                                str_chl_immu_nm = "MEASLES-1";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("20")) {
                                str_chl_immu_nm = "MEASLES-2";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("25")) {
                                str_chl_immu_nm = "VITAMIN A-3";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("26")) {
                                str_chl_immu_nm = "VITAMIN A-4";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("27")) {
                                str_chl_immu_nm = "VITAMIN A-5";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("28")) {
                                str_chl_immu_nm = "VITAMIN A-6";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("29")) {
                                str_chl_immu_nm = "VITAMIN A-7";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("30")) {
                                str_chl_immu_nm = "VITAMIN A-8";
                            } else if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("31")) {
                                str_chl_immu_nm = "VITAMIN A-9";
                            } else {
                                str_chl_immu_nm = dataManager.selectImmuName(childTrack.get(i - 1).getImm_id());
                            }

                            arrChildTrack[i][0] = str_chl_immu_nm;
                            System.out.println("ImmuName = " + i + " : " + str_chl_immu_nm);

                            System.out.println("getInfant_immu_dt = " + childTrack.get(i - 1).getInfant_immu_dt());

                            arrChildTrack[i][1] = Utility.getViewDate(childTrack.get(i - 1).getInfant_immu_dt());

                            String aef = "";
                            // AEFI codes 1 to 4 become the same labels the AEFI spinner listener
                            // tests for. Any other value leaves the cell empty.
                            if (childTrack.get(i - 1).getAefi_serius().equalsIgnoreCase("1")) {
                                aef = "Serious";
                            } else if (childTrack.get(i - 1).getAefi_serius().equalsIgnoreCase("2")) {
                                aef = "Non-Serious/Minor";
                            } else if (childTrack.get(i - 1).getAefi_serius().equalsIgnoreCase("3")) {
                                aef = "Nil";
                            } else if (childTrack.get(i - 1).getAefi_serius().equalsIgnoreCase("4")) {
                                aef = "Severe";
                            }
                            arrChildTrack[i][2] = aef;

                            // Empty or N/A vaccine values are shown as a dash, so every data cell
                            // has visible text.
                            if (childTrack.get(i - 1).getVacc_nm().equalsIgnoreCase("") || childTrack.get(i - 1).getVacc_nm().equalsIgnoreCase("N/A")) {
                                arrChildTrack[i][3] = "-";
                            } else {
                                arrChildTrack[i][3] = childTrack.get(i - 1).getVacc_nm();
                            }

                            if (childTrack.get(i - 1).getVacc_batch().equalsIgnoreCase("") || childTrack.get(i - 1).getVacc_batch().equalsIgnoreCase("N/A")) {
                                arrChildTrack[i][4] = "-";
                            } else {
                                arrChildTrack[i][4] = childTrack.get(i - 1).getVacc_batch();
                            }

                            System.out.println("DDDD = " + childTrack.get(i - 1).getVacc_exp_dt());
                            // 0000-00-00 or N/A shows a dash. Otherwise everything after the first
                            // space is dropped before formatting, so a value like yyyy-MM-dd
                            // HH:mm:ss is formatted from its date part only.
                            if (childTrack.get(i - 1).getVacc_exp_dt().equalsIgnoreCase("0000-00-00") || childTrack.get(i - 1).getVacc_exp_dt().equalsIgnoreCase("N/A")) {
                                arrChildTrack[i][5] = "-";
                            } else {
                                String[] arr_vaccExp = childTrack.get(i - 1).getVacc_exp_dt().split(" ");
                                arrChildTrack[i][5] = Utility.getViewDate(arr_vaccExp[0]);
                            }

                            if (childTrack.get(i - 1).getVacc_mfg().equalsIgnoreCase("") || childTrack.get(i - 1).getVacc_mfg().equalsIgnoreCase("N/A")) {
                                arrChildTrack[i][6] = "-";
                            } else {
                                arrChildTrack[i][6] = childTrack.get(i - 1).getVacc_mfg();
                            }

                            // The Select column carries the child id only for records whose imm_id
                            // is 33 or 44; the others show a dash.
                            if (childTrack.get(i - 1).getImm_id().equalsIgnoreCase("33") || childTrack.get(i - 1).getImm_id().equalsIgnoreCase("44")) {
                                arrChildTrack[i][7] = childTrack.get(i - 1).getMct_ch_id();
                            } else {
                                arrChildTrack[i][7] = "-";
                            }
                        }
                        // Calling Function to fill the data in table layout
                        displayChldTrackTable(arrChildTrack);

                        // Drops the trailing comma, so 3,5,7, becomes 3,5,7. This runs only in the
                        // non-empty branch, where at least one id and comma were added, so the
                        // string is never empty here.
                        str_immunization_id = str_immunization_id.substring(0, str_immunization_id.length() - 1);
                        System.out.println("str_immunization_id = " + str_immunization_id);
                        // selectImmunSpn runs synchronously on the UI thread. Column 0 of its rows
                        // becomes the spinner text and column 1 the code sent on upload.
                        String[][] strImmuInfo = dataManager.selectImmunSpn(str_immunization_id);
                        addDataToImmuSpn(strImmuInfo);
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
     * Rebuilds tabChildTracking from a rectangular String grid: the layout's first row is kept,
     * then one TableRow per grid row is appended, with row 0 styled as a header. Tapping any row
     * stores the chosen village and ASHA codes, that row's first cell text and the displayed DOB
     * in shared preferences.
     */
    private void displayChldTrackTable(String[][] string) {
        try {
            int i = 0, l = 0;
            int iNoOfCl = 0;
            int iNoOfRw = 0;
            int totTxtVw = 0;
            System.out.println("tracking data =>>>>>>>>>>>>>>>> " + string.length);
            // removeAllViews would also drop the layout's own first row, so that row is taken out
            // first and added back before the new rows.
            TableRow trFTRow = (TableRow) tabChildTracking.getChildAt(0);
            tabChildTracking.removeAllViews();
            tabChildTracking.addView(trFTRow);
            if (string == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else if (string[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else {
                // Assumes every row has as many cells as row 0. totTxtVw sizes one flat TextView
                // array for all cells; for example, 4 rows of 8 columns need 32.
                iNoOfCl = string[0].length;
                iNoOfRw = string.length;
                totTxtVw = string.length * iNoOfCl;

                TableLayout.LayoutParams tabLayParam = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

                // Width 0 with weight 1 shares the row width equally among the cells. The 1-pixel
                // margins leave thin gaps between them.
                TableRow.LayoutParams txtVwParam = new TableRow.LayoutParams(0, android.widget.TableRow.LayoutParams.MATCH_PARENT, 1);
                txtVwParam.setMargins(1, 1, 1, 1);

                ScrollView scrView = new ScrollView(getActivity());

                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());

                TableRow[] tabRowTable = new TableRow[iNoOfRw];
                TextView[] txtVwTable = new TextView[totTxtVw];

                int txt = -1;
                int clm = -1;
                // txt counts rows and clm counts cells across the whole grid, so cell (i, j) lands
                // at index i * columns + j. With 8 columns, row 2 column 3 is index 19.
                for (i = 0; i < string.length; i++) {
                    txt = txt + 1;
                    tabRowTable[txt] = new TableRow(getActivity());
                    for (int j = 0; j < string[i].length; j++) {
                        clm = clm + 1;
                        txtVwTable[clm] = new TextView(getActivity());

                        txtVwTable[clm].setLayoutParams(txtVwParam);
                        txtVwTable[clm].setGravity(Gravity.CENTER);
                        txtVwTable[clm].setWidth(100);
                        txtVwTable[clm].setHeight(80);
                        // Row 0 gets the header colours and 16sp text; data rows use a second
                        // colour pair and 14sp.
                        if (i == 0) {
                            txtVwTable[clm].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            txtVwTable[clm].setTextColor(Color.WHITE);
                            txtVwTable[clm].setTextSize(16);
                        } else {
                            txtVwTable[clm].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            txtVwTable[clm].setTextColor(Color.parseColor("#003366"));
                            txtVwTable[clm].setTextSize(14);
                        }

                        txtVwTable[clm].setText(string[i][j]);


                        tabRowTable[txt].addView(txtVwTable[clm]);

                        // The row listener is set again after each cell is added, and txtVw is
                        // refilled each time from the row's current children. The listener left
                        // after the last cell therefore sees every cell of that row.
                        final TableRow rowTable = tabRowTable[txt];
                        final TextView[] txtVw = new TextView[string[i].length];
                        for (l = 0; l < rowTable.getChildCount(); l++) {
                            txtVw[l] = (TextView) rowTable.getChildAt(l);
                        }

                        rowTable.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Only index 0 is kept, so strImmuId is the first cell's text: the
                                // immunization name for data rows, or the heading for the header
                                // row.
                                String strImmuId = "";
                                for (int i = 0; i < rowTable.getChildCount(); i++) {
                                    if (i == 0) {
                                        strImmuId = txtVw[i].getText().toString();
                                    }
                                }
                                System.out.println("IMMUE_ID <<<<<<<<< " + strImmuId + ">>>>>>>>>>>>>>>>>>>>>" + rowTable.getChildCount());
                                System.out.println("child_dob11 = " + edtCTDOB.getText().toString());

                                // commit() writes the four values synchronously before the click
                                // handler returns, so a screen opened next can read them at once.
                                SharedPreferences settings = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("asha_code", str_child_imm_asha_code);
                                editor.putString("vill_code", str_child_imm_vl_code);
                                editor.putString("immu_mr_stat", strImmuId);
                                editor.putString("child_dob", edtCTDOB.getText().toString());
                                editor.commit();
                            }
                        });
                    }
                    tabChildTracking.addView(tabRowTable[txt]);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads child registration rows for the mother and child ids and writes their values into the
     * form, turning stored codes into labels. With several rows each one overwrites the last, so
     * the final row's values remain. With none the form is untouched.
     */
    private void getDataFromPrevPage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {
                @Override
                protected List<ChildReg> doInBackground(Void... voids) {
                    List<ChildReg> childReg = DataClient.getInstance(getContext()).getAppDatabase().childRegDao().findByName(AppContext.MCT_ID, AppContext.MCT_CHILD_ID);
                    return childReg;
                }


                @Override
                protected void onPostExecute(List<ChildReg> childReg) {
                    super.onPostExecute(childReg);
                    System.out.println("childReg.size() = " + childReg.size());

                    // getting data from edit page
                    int i = 0;
                    for (; i < childReg.size(); i++) {
                        System.out.println("DATA H = " + childReg.get(i).getMdds_code() + " : " + childReg.get(i).getAsha_id());
                        getVillName(childReg.get(i).getMdds_code());
                        getAshaName(childReg.get(i).getAsha_id());

                        System.out.println("AA = " + childReg.get(i).getMct_ch_reg());
                        // An N/A serial number goes through Utility.checkEdtData. Other values
                        // have the //' sequence and backslashes stripped by checkData and
                        // checkDataOpposite.
                        if (childReg.get(i).getMct_ch_reg().equalsIgnoreCase("N/A")) {
                            edtCTSlNoRCH.setText(Utility.checkEdtData(childReg.get(i).getMct_ch_reg()));
                        } else {
                            edtCTSlNoRCH.setText(checkDataOpposite(checkData(childReg.get(i).getMct_ch_reg())));
                        }

                        System.out.println("RR = " + childReg.get(i).getMct_ch_reg_dt());
                        edtCTRegDate.setText(Utility.getViewDate(childReg.get(i).getMct_ch_reg_dt()));

                        edtCTFinYear.setText(checkDataOpposite(checkData(childReg.get(i).getFin_yr_delv())));

                        edtCTChildName.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_name())));
                        System.out.println("SEX = " + childReg.get(i).getInfant_sex());

                        String sex = "";
                        // Sex codes M, F and T become Male, Female and Other, ignoring case. Any
                        // other code shows an empty field.
                        if (childReg.get(i).getInfant_sex().equalsIgnoreCase("M")) {
                            sex = "Male";
                        } else if (childReg.get(i).getInfant_sex().equalsIgnoreCase("F")) {
                            sex = "Female";
                        } else if (childReg.get(i).getInfant_sex().equalsIgnoreCase("T")) {
                            sex = "Other";
                        }
                        edtCTChildSex.setText(sex);

                        edtCTAddress.setText(checkDataOpposite(checkData(childReg.get(i).getM_add())));
                        System.out.println("DOB prev = " + childReg.get(i).getDelv_dt() + "," + childReg.get(i).getInfant_religion() + "," + childReg.get(i).getInfant_caste());

                        edtCTDOB.setText(Utility.getViewDate(childReg.get(i).getDelv_dt()));

                        edtCTWeightAtBirth.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_wght_kg())));
                        edtCTPlaceAtBirth.setText(checkDataOpposite(checkData(childReg.get(i).getFacil_name())));

                        System.out.println("cast from prev = " + childReg.get(i).getInfant_religion() + " , " + childReg.get(i).getInfant_caste());

                        // Religion codes 1, 2, 3, 4 and 99 map to the five labels below. Any other
                        // code leaves the field empty.
                        String rlgn = "";
                        if (childReg.get(i).getInfant_religion().equalsIgnoreCase("1")) {
                            rlgn = "Christian";
                        } else if (childReg.get(i).getInfant_religion().equalsIgnoreCase("2")) {
                            rlgn = "Hindu";
                        } else if (childReg.get(i).getInfant_religion().toString().equalsIgnoreCase("3")) {
                            rlgn = "Muslim";
                        } else if (childReg.get(i).getInfant_religion().toString().equalsIgnoreCase("4")) {
                            rlgn = "Sikh";
                        } else if (childReg.get(i).getInfant_religion().toString().equalsIgnoreCase("99")) {
                            rlgn = "Other";
                        }
                        edtCTChildReligion.setText(rlgn);

                        // Caste codes 1, 2 and 99 map to SC, ST and Other. Anything else gives an
                        // empty field.
                        String cst = "";
                        if (childReg.get(i).getInfant_caste().equalsIgnoreCase("1")) {
                            cst = "SC";
                        } else if (childReg.get(i).getInfant_caste().equalsIgnoreCase("2")) {
                            cst = "ST";
                        } else if (childReg.get(i).getInfant_caste().equalsIgnoreCase("99")) {
                            cst = "Other";
                        }
                        edtCTChildCaste.setText(cst);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Overwrites only the sex and DOB fields from infant-detail rows for the mother and child ids.
     * It uses the same M/F/T decoding as getDataFromPrevPage, and the last row wins.
     */
    private void getDataFromPrevPageInfantDetls() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pWInfantDetails = DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getSexWghtofChld(AppContext.MCT_ID, AppContext.MCT_CHILD_ID);
                    return pWInfantDetails;
                }


                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);
                    System.out.println("pWInfantDetails.size() = " + pWInfantDetails.size());

                    int i = 0;
                    for (; i < pWInfantDetails.size(); i++) {
                        System.out.println("Infant_sex = " + pWInfantDetails.get(i).getInfant_sex() + " : " + pWInfantDetails.get(i).getDelv_dt());

                        String strSex = "";
                        if (pWInfantDetails.get(i).getInfant_sex().equalsIgnoreCase("M")) {
                            strSex = "Male";
                        } else if (pWInfantDetails.get(i).getInfant_sex().equalsIgnoreCase("F")) {
                            strSex = "Female";
                        } else if (pWInfantDetails.get(i).getInfant_sex().equalsIgnoreCase("T")) {
                            strSex = "Other";
                        }
                        edtCTChildSex.setText(strSex);
                        edtCTDOB.setText(Utility.getViewDate(pWInfantDetails.get(i).getDelv_dt()));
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
     * Looks up villages with the given code, selects the matching name in spnPwTrcVl through
     * Utility.getSpnIndex, and then disables the spinner. It depends on the adapter installed by
     * addDataToVlSpn. When the position changes, that adapter's listener updates
     * str_child_imm_vl_code.
     */
    private void getVillName(final String str_vl_code) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getVillName(str_vl_code);
                    return villDetails;
                }


                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = " + villDetails.size());
                    int i = 0;
                    for (; i < villDetails.size(); i++) {
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));
                        spnPwTrcVl.setEnabled(false);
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
     * ASHA counterpart of getVillName. It selects the name in spnPwTrcAsha, which updates the
     * chosen ASHA code through the listener from addDataToAshaSpn, and then locks the spinner.
     */
    private void getAshaName(final String str_asha_code) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAshaName(str_asha_code);
                    return ashaDetails;
                }


                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    int i = 0;
                    for (; i < ashaDetails.size(); i++) {
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));
                        spnPwTrcAsha.setEnabled(false);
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

    //Function to Open calendar to pick Date
    private void openImmuDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdImmuDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                    // DatePicker months start at 0, so 1 is added. Day and month are zero-padded
                    // to two digits: day 5 with month index 2 gives 05-03-yyyy for display and
                    // yyyy-03-05 for str_immu_date.
                    mMonth = mMonth + 1;
                    String strDate, strDateViceVersa;
                    if (String.valueOf(mMonth).length() > 1) {
                        if (String.valueOf(mDay).length() > 1) {
                            strDate = mDay + "-" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-" + mMonth + "-" + mDay;
                        } else {
                            strDate = "0" + mDay + "-" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-" + mMonth + "-0" + mDay;
                        }
                    } else {
                        if (String.valueOf(mDay).length() > 1) {
                            strDate = mDay + "-0" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-0" + mMonth + "-" + mDay;
                        } else {
                            strDate = "0" + mDay + "-0" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-0" + mMonth + "-0" + mDay;
                        }
                    }
                    // The picked date is kept only when checkDate accepts it. A rejected date
                    // leaves the previous text, except that checkDate clears the field for a date
                    // before DOB.
                    if (checkDate(strDate, "immu")) {
                        edtCTImmuDate.setText(strDate);
                        str_immu_date = strDateViceVersa;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Function to Open Calander to Pick Expiry Date
    private void openVacExpDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdVacExpDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                // on date set
                public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                    mMonth = mMonth + 1;
                    String strDate, strDateViceVersa;
                    if (String.valueOf(mMonth).length() > 1) {
                        if (String.valueOf(mDay).length() > 1) {
                            strDate = mDay + "-" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-" + mMonth + "-" + mDay;
                        } else {
                            strDate = "0" + mDay + "-" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-" + mMonth + "-0" + mDay;
                        }
                    } else {
                        if (String.valueOf(mDay).length() > 1) {
                            strDate = mDay + "-0" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-0" + mMonth + "-" + mDay;
                        } else {
                            strDate = "0" + mDay + "-0" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-0" + mMonth + "-0" + mDay;
                        }
                    }
                    edtCTvaccineExpDate.setText(strDate);
                    str_vac_exp_date = strDateViceVersa;
                }
                // set date picker as current date
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // FUnction To Open Calender to Pick Child Death Date
    private void openCTDeathDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdCTDeathDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                    mMonth = mMonth + 1;
                    String strDate, strDateViceVersa;
                    if (String.valueOf(mMonth).length() > 1) {
                        if (String.valueOf(mDay).length() > 1) {
                            strDate = mDay + "-" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-" + mMonth + "-" + mDay;
                        } else {
                            strDate = "0" + mDay + "-" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-" + mMonth + "-0" + mDay;
                        }
                    } else {
                        if (String.valueOf(mDay).length() > 1) {
                            strDate = mDay + "-0" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-0" + mMonth + "-" + mDay;
                        } else {
                            strDate = "0" + mDay + "-0" + mMonth + "-" + mYear;
                            strDateViceVersa = mYear + "-0" + mMonth + "-0" + mDay;
                        }
                    }
                    // A rejected pick never updates str_ct_death_date, so a Death closure sends
                    // the last accepted date.
                    if (checkDate(strDate, "death")) {
                        edtCTDeathDate.setText(strDate);
                        str_ct_death_date = strDateViceVersa;
                    }
                }
                // set date picker as current date
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Function to check Dates selected for Immunization and Death Date
    private boolean checkDate(String strDate, String strID) {
        boolean delivery = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date strEnterDate = sdf.parse(strDate);
            // Formatting today and parsing it back removes the time of day, so a pick of today
            // compares equal to curDate rather than earlier.
            Date curDate = sdf.parse(sdf.format(new Date()));
            Date date_dob = null;
            if (!edtCTDOB.getText().toString().equalsIgnoreCase("")) {
                date_dob = sdf.parse(edtCTDOB.getText().toString());
                System.out.println("date_dob = " + date_dob);
            }

            // A future date is refused for both kinds, but only the immunization kind shows a
            // message; a future death date is refused without one.
            if (strEnterDate.compareTo(curDate) > 0) { // if condition to check the current date

                if (strID.equalsIgnoreCase("immu")) {
                    showToast("Immunization Date cannot be greater than Current Date!");
                }
            } else if (strEnterDate.compareTo(curDate) <= 0) {
                // A date before DOB clears the matching field and shows a message. For example,
                // with DOB 10-01-yyyy a pick of 09-01-yyyy clears the field and returns false.
                if (date_dob != null && strEnterDate.compareTo(date_dob) < 0 && strID.equalsIgnoreCase("death")) {
                    edtCTDeathDate.setText("");
                    showToast("Child Death Date cannot be less than Child DOB!");
                } else if (date_dob != null && strEnterDate.compareTo(date_dob) < 0 && strID.equalsIgnoreCase("immu")) {
                    edtCTImmuDate.setText("");
                    showToast("Child Immunization Date cannot be less than Child DOB!");
                } else if (strEnterDate.compareTo(curDate) <= 0) {
                    delivery = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

        return delivery;
    }

    // Function to validate the details before Upload to server
    private void validateDetails() {
        try {
            if (spnCTImmunization.getSelectedItemPosition() == 0) {
                showToast("Please Select Immunization!");
            } else if (edtCTImmuDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Immunization Date!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineName.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Vaccine Name!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineBatch.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Vaccine Batch!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTvaccineExpDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Vaccine Exp. Date!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineManufac.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Vaccine Manufacturer!");
            } else {
                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Validating the closure details before upload
    private void validateDetailsClsSts() {
        try {
            if (spnCTCloseReason.getSelectedItemPosition() == 0) {
                showToast("Please Select Close Reason!");
            } else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death") && edtCTDeathDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Date of Death!");
            } else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death") && spnCTPlaceDeath.getSelectedItemPosition() == 0) {
                showToast("Please Select Place of Death!");
            } else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death") && spnCTCauseDeath.getSelectedItemPosition() == 0) {
                showToast("Please Select Cause of Death!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineManufac.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Vaccine Manufacturer!");
            } else {
                uploadDataWebClsSts();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Uploading data to Web Server
    private void uploadDataWeb() {
        // getFileName sets fileId and this.dateImei to deviceId_yyyy-MM-dd_HH-mm-ss. The same text
        // is also stored in AppContext.FILE_NAME.
        startTime = getFileName();

        String imeiNo = null, dateObj = null, timeObj = null;

        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // Splits at the first two underscores: ABC_yyyy-MM-dd_HH-mm-ss gives imeiNo ABC, dateObj
        // yyyy-MM-dd and timeObj HH-mm-ss. This code is outside the try block, so text without
        // underscores throws out of the method.
        imeiNo = dateImei.substring(0, dateImei.indexOf("_"));
        String cdate = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        dateObj = cdate.substring(0, cdate.indexOf("_"));
        String ctime = cdate.substring(cdate.indexOf("_") + 1, cdate.length());
        timeObj = ctime.substring(0, ctime.length());

        // Creation of JSON Object
        try {
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", dateObj);
            jobj.addProperty("obj_time", timeObj);
            jobj.addProperty("obj_imei", imeiNo);
            // The displayed date is converted back with Utility.getSavedDate. imm_id and
            // infant_immu_dt_old come from the spinner choice and from getImmudate, so an
            // immunization must be selected before uploading.
            jobj.addProperty("infant_immu_dt", Utility.getSavedDate(edtCTImmuDate.getText().toString()));
            jobj.addProperty("mct_ch_id", checkDataOpposite(checkData(edtCTMsid.getText().toString())));
            jobj.addProperty("imm_id", str_immu_grp_code);
            jobj.addProperty("infant_immu_dt_old", str_old_immu_date);
            jobj.addProperty("user_code", strUserId);
            System.out.println("Child_Tracking_edit_Json: " + jobj.toString());


            // Showing ProgressDialog
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // The JSON goes to the edit endpoint as one string argument. enqueue returns at once,
            // and Retrofit runs the callbacks on the Android main thread, which lets them show
            // dialogs directly.
            Call<ResponseBody> responseBodyCall = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callChildTrackingUpload(AppContext.USER_CHILD_TRACKING_EDIT, jobj.toString());
            System.out.println("URL: " + AppContext.USER_CHILD_TRACKING_EDIT);

            // Async
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            // If the body is not JSON with a "status" key, str_resp_status is
                            // set to null, so the comparison below throws and the catch shows
                            // the connection-error dialog.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception ex) {
                            str_resp_status = null;
                        }

                        try {
                            // Statuses are compared ignoring case. error, error_json and
                            // error_exception show the connection-error layout. Each dialog in
                            // this callback reopens the edit screen through
                            // addEditChildTrackingFrag.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditChildTrackingFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("Please update your application from Google PlayStore!");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditChildTrackingFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();

                                System.out.println("str_immu_grp_code = " + str_immu_grp_code + " , " + Utility.getSavedDate(edtCTImmuDate.getText().toString()) + " , " + str_old_immu_date);

                                // Child Tracking Local DB Update
                                childTrackingUpdate(str_immu_grp_code, Utility.getSavedDate(edtCTImmuDate.getText().toString()), strUserId, str_old_immu_date);

                                // OPV Date Update in Infant Details
                                if (str_immu_grp_code.equalsIgnoreCase("2")) {
                                    immuDateOPVUpdate(Utility.getSavedDate(edtCTImmuDate.getText().toString()), str_old_immu_date);
                                }

                                // BCG Take Date Update in Infant Details
                                if (str_immu_grp_code.equalsIgnoreCase("1")) {
                                    System.out.println("BCG_TIKE.....");
                                    immuDateBCGUpdate(Utility.getSavedDate(edtCTImmuDate.getText().toString()), str_old_immu_date);
                                }

                                // Hepatitis Date Update in Infant Details
                                if (str_immu_grp_code.equalsIgnoreCase("12")) {
                                    immuDateHEPUpdate(Utility.getSavedDate(edtCTImmuDate.getText().toString()), str_old_immu_date);
                                }

                                // 1st Vitamin K Date Update in Infant Details
                                if (str_immu_grp_code.equalsIgnoreCase("36")) {
                                    immuDateVITKUpdate(Utility.getSavedDate(edtCTImmuDate.getText().toString()), str_old_immu_date);
                                }

                                // Alert Dialog
                                AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                alertDialog1.setTitle("Information");
                                alertDialog1.setIcon(R.drawable.info);
                                alertDialog1.setMessage("File successfully uploaded in the server.");
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditChildTrackingFrag(true);
                                    }
                                });
                                alertDialog1.show();
                            }
                        } catch (Exception ex) {
                            call.cancel();
                            dialog.dismiss();

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditChildTrackingFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditChildTrackingFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditChildTrackingFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });

        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Runs the tracking DAO update for AppContext.MCT_CHILD_ID on a background thread. It passes
     * the immunization code, new date, user code and old date, and nothing reports back when it
     * finishes.
     */
    private void childTrackingUpdate(final String str_immuID, final String str_immu_date, final String user_code, final String str_old_immu_date) {
        try {
            class GetChildTracking extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().getChildTrackingUpdateEdit(AppContext.MCT_CHILD_ID, str_immuID, str_immu_date, user_code, str_old_immu_date);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetChildTracking gt = new GetChildTracking();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    // Update of Polio Dates in the local infant details
    private void immuDateOPVUpdate(final String str_immu_date, final String str_old_immu_date) {
        try {
            class GetPwInfantDetails extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getImmuDateOPVupdate(AppContext.MCT_CHILD_ID, str_immu_date, str_old_immu_date);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetPwInfantDetails gt = new GetPwInfantDetails();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    // Update of BCG take Dates in the local infant details
    private void immuDateBCGUpdate(final String str_immu_date, final String str_old_immu_date) {
        System.out.println("immuDateBCGUpdate = " + AppContext.MCT_CHILD_ID + " , " + str_immu_date + " , " + str_old_immu_date);
        try {
            class GetPwInfantDetails extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getImmuDateBCGupdate(AppContext.MCT_CHILD_ID, str_immu_date, str_old_immu_date);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetPwInfantDetails gt = new GetPwInfantDetails();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    // Update of Hepatitis B Dates in the local infant details
    private void immuDateHEPUpdate(final String str_immu_date, final String str_old_immu_date) {
        try {
            class GetPwInfantDetails extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getImmuDateHEPupdate(AppContext.MCT_CHILD_ID, str_immu_date, str_old_immu_date);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetPwInfantDetails gt = new GetPwInfantDetails();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    // Update of Vitamin K 1st Dates in the local infant details
    private void immuDateVITKUpdate(final String str_immu_date, final String str_old_immu_date) {
        try {
            class GetPwInfantDetails extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getImmuDateVITKupdate(AppContext.MCT_CHILD_ID, str_immu_date, str_old_immu_date);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetPwInfantDetails gt = new GetPwInfantDetails();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    // Uploading the Child Closure status to Web Server
    private void uploadDataWebClsSts() {
        startTime = getFileName();

        String imeiNo, dateObj, timeObj;

        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // Same underscore split as in uploadDataWeb, giving device id, date and time.
        imeiNo = dateImei.substring(0, dateImei.indexOf("_"));
        String cdate = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        dateObj = cdate.substring(0, cdate.indexOf("_"));
        String ctime = cdate.substring(cdate.indexOf("_") + 1, cdate.length());
        timeObj = ctime.substring(0, ctime.length());

        try {
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", dateObj);
            jobj.addProperty("obj_time", timeObj);
            jobj.addProperty("obj_imei", imeiNo);
            // The ids come from AppContext, not from the form fields.
            jobj.addProperty("mct_id", AppContext.MCT_ID);
            jobj.addProperty("mct_ch_id", AppContext.MCT_CHILD_ID);
            // Reason labels become codes: Death 1, Migrated Out (Left) 2, Other 99. Any other
            // label sends an empty code.
            if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death")) {
                rsn_cs = "1";
            } else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Migrated Out (Left)")) {
                rsn_cs = "2";
            } else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Other")) {
                rsn_cs = "99";
            } else {
                rsn_cs = "";
            }
            jobj.addProperty("rsn_cs", rsn_cs);
            // dth_dt is sent only with reason code 1, so a death date picked before switching to
            // another reason is not sent.
            jobj.addProperty("dth_dt", rsn_cs.equals("1") ? str_ct_death_date : "");

            // Place labels Home, Hospital and Transit map to 1, 2 and 3; anything else sends an
            // empty code. These are sent for every reason, and the listener resets them to
            // position 0 when Death is not chosen.
            if (spnCTPlaceDeath.getSelectedItem().toString().equalsIgnoreCase("Home")) {
                plc_dth = "1";
            } else if (spnCTPlaceDeath.getSelectedItem().toString().equalsIgnoreCase("Hospital")) {
                plc_dth = "2";
            } else if (spnCTPlaceDeath.getSelectedItem().toString().equalsIgnoreCase("Transit")) {
                plc_dth = "3";
            } else {
                plc_dth = "";
            }
            jobj.addProperty("plc_dth", plc_dth);

            // Cause labels map to 1, 2, 3, 5 and 99; any other label sends an empty code.
            if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Diarrhoea")) {
                dth_cs = "1";
            } else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("High Fever")) {
                dth_cs = "2";
            } else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Low Birth Weight")) {
                dth_cs = "3";
            } else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Pneumonia")) {
                dth_cs = "5";
            } else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Other")) {
                dth_cs = "99";
            } else {
                dth_cs = "";
            }
            System.out.println("dth_cs = " + dth_cs);
            jobj.addProperty("dth_cs", dth_cs);
            // The free-text reason has //' and backslashes removed and then goes through
            // Utility.checkVal before it is sent.
            jobj.addProperty("othrsn_dth", Utility.checkVal(checkDataOpposite(checkData(edtCTOtherReason.getText().toString()))));

            // Location and user codes come from the preferences read in addFormListener. user_code
            // here is the ANM code, while the tracking edit sends strUserId.
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", anm_code_sp);
            System.out.println("Child Closure stst Json: " + jobj.toString());

            // Showing ProgressDialog
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // Calling the API
            Call<ResponseBody> responseBodyCall = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callChildUpdClsStstUpload(AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD, jobj.toString());
            System.out.println("URL: " + AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD);

            // Async
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            // Same parsing as the tracking upload. A missing or unreadable status
                            // sets str_resp_status to null.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception ex) {
                            str_resp_status = null;
                        }

                        try {
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                // These dialogs use the msg_no_interner layout, while the tracking
                                // edit uses msg_no_interner1.
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addChildTrackingFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("Please update your application from Google PlayStore!");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addChildTrackingFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                // jobj is the same object that was sent, so the local row holds
                                // the codes that were uploaded.
                                insertLocalDbClsSts(jobj, dateObj, timeObj, imeiNo, "1");

                                // After the closure is stored, the infant record is given the
                                // INAC8 status through updateRchStatusChildReg.
                                updateRchStatusChildReg("INAC8");
                                // Alert Dialog
                                AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                alertDialog1.setTitle("Information");
                                alertDialog1.setIcon(R.drawable.info);
                                alertDialog1.setMessage("File successfully uploaded in the server.");
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog1.show();
                            }
                        } catch (Exception ex) {
                            call.cancel();
                            dialog.dismiss();

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addChildTrackingFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addChildTrackingFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addChildTrackingFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    // Insert the tracked vaccines in the local DB
    private void insertLocalDb(JsonObject jobj, String dateObj, String timeObj, String imeiNo, String strUpdStatus, String arr_totData) {
        try {
            System.out.println("insertLocalDb.......");
            JsonObject jObj = new Gson().fromJson(jobj, JsonObject.class);
            System.out.println("JSON >>>>>> " + jObj.toString());

            // split takes a regex, so ^ is escaped to split on the literal character.
            String[] arr_totData_stt = arr_totData.split("\\^");
            List<ChildTracking> lstChildTracking = new ArrayList<ChildTracking>();
            System.out.println("arr_totData.length = " + arr_totData_stt.length);
            int intCntLp = 0;
            for (intCntLp = 0; intCntLp <= (arr_totData_stt.length) - 1; intCntLp++) {

                ChildTracking childTracking = new ChildTracking();
                System.out.println("Single Vaccine = " + arr_totData_stt[intCntLp]);
                // Empty quoted values '' become N/A before the other quotes are removed.
                // StringTokenizer skips empty tokens, so without this the later fields would
                // shift. For example, 'C1','5','d','3','','x','b','e','m','r' becomes
                // C1,5,d,3,N/A,x,b,e,m,r.
                String str_chk_null = arr_totData_stt[intCntLp].replace("''", "N/A");
                String str_chk_null_1 = str_chk_null.replace("'", "");
                StringTokenizer st = new StringTokenizer(str_chk_null_1, ",");
                childTracking.setRch_ch_id("");
                // Tokens are read in this order: child id, then immunization id, date, AEFI
                // seriousness, AEFI reason, vaccine name, batch, expiry, manufacturer and remarks,
                // ten per record. Fewer tokens throw NoSuchElementException, and nothing is
                // inserted.
                childTracking.setMct_ch_id(st.nextToken());
                childTracking.setMct_ch_reg(jObj.get("mct_ch_reg").getAsString());
                childTracking.setFin_yr_delv(jObj.get("fin_yr_delv").getAsString());
                childTracking.setMct_ch_reg_dt(jObj.get("mct_ch_reg_dt").getAsString());
                childTracking.setInfant_name(jObj.get("infant_name").getAsString());
                childTracking.setInfant_sex(jObj.get("infant_sex").getAsString());
                childTracking.setName_wom(jObj.get("infant_mom_nm").getAsString());
                childTracking.setMct_id(jObj.get("mct_id").getAsString());
                childTracking.setM_add(jObj.get("m_add").getAsString());
                childTracking.setDelv_dt(jObj.get("inf_dob").getAsString());
                childTracking.setInfant_wght_kg(jObj.get("infant_wght_kg").getAsString());
                childTracking.setFacil_code("");
                childTracking.setFacil_name(jObj.get("plce_birth").getAsString());
                childTracking.setRel_nm(jObj.get("rel_nm").getAsString());
                childTracking.setCname(jObj.get("cname").getAsString());
                childTracking.setSid(jObj.get("sid").getAsString());
                childTracking.setSc_nm_e("");

                System.out.println("VILL INS = " + str_child_imm_vl_code + " , " + str_child_imm_asha_code);
                // Village and ASHA come from the spinner selections and block and ANM from
                // preferences, not from jobj.
                childTracking.setMdds_code(str_child_imm_vl_code);
                childTracking.setName_e(str_child_imm_vl_name);
                System.out.println("bk_code_sp insert =" + bk_code_sp);
                childTracking.setCn_bk_code(bk_code_sp);
                childTracking.setAnm_name("");
                childTracking.setAnm_id(anm_code_sp);
                childTracking.setAsha_id(str_child_imm_asha_code);
                childTracking.setAsha_name(str_child_imm_asha_name);
                childTracking.setUser_code(anm_code_sp);

                childTracking.setImm_id(st.nextToken());
                childTracking.setInfant_immu_dt(st.nextToken());
                childTracking.setAefi_serius(st.nextToken());
                childTracking.setAefi_name("");
                childTracking.setAefi_rsn(st.nextToken());
                childTracking.setVacc_nm(st.nextToken());
                childTracking.setVacc_batch(st.nextToken());
                childTracking.setVacc_exp_dt(st.nextToken());
                childTracking.setVacc_mfg(st.nextToken());
                childTracking.setAefi_remarks(st.nextToken());

                System.out.println("Child Id Store = " + intCntLp + " ====== " + childTracking.getMct_ch_id() + ", " + childTracking.getImm_id());

                // Each row gets rch_stat CT and the caller's update status, plus the app version
                // and the upload metadata from getFileName.
                childTracking.setRch_stat("CT");
                childTracking.setUpd_stat(strUpdStatus);
                childTracking.setApp_ver(getResources().getString(R.string.app_version));
                childTracking.setFile_id(fileId);
                childTracking.setObj_dt_tm(dateObj + " " + timeObj);
                childTracking.setObj_imei(imeiNo);

                lstChildTracking.add(childTracking);

            }
            class GetTasks extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().insertAll(lstChildTracking);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }


            // Calling the function to execute class..
            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    // Insert into LOCAL DB TABLE DATA // CHILD CLOSURE AND UPDATION STATUS
    private void insertLocalDbClsSts(JsonObject jobj, String dateObj, String timeObj, String imeiNo, String strUpdStatus) {
        try {
            JsonObject jObj = new Gson().fromJson(jobj, JsonObject.class);
            List<ChildClosUpdStat> childClosUpdStat = new ArrayList<ChildClosUpdStat>();
            ChildClosUpdStat chldClStst = new ChildClosUpdStat();

            chldClStst.setMct_id(jObj.get("mct_id").getAsString());
            chldClStst.setMct_ch_id(jObj.get("mct_ch_id").getAsString());
            chldClStst.setRsn_cs(jObj.get("rsn_cs").getAsString());
            chldClStst.setDth_dt(jObj.get("dth_dt").getAsString());
            chldClStst.setPlc_dth(jObj.get("plc_dth").getAsString());
            chldClStst.setDth_cs(jObj.get("dth_cs").getAsString());
            chldClStst.setOthrsn_dth(jObj.get("othrsn_dth").getAsString());
            chldClStst.setSid(jObj.get("sid").getAsString());
            // Block and user codes come from the fields rather than from jobj's cn_bk_code and
            // user_code, which were filled from the same preference values.
            chldClStst.setCn_bk_code(bk_code_sp);
            chldClStst.setUser_code(anm_code_sp);
            chldClStst.setRch_stat("CT");
            chldClStst.setUpd_stat(strUpdStatus);
            chldClStst.setApp_ver(getResources().getString(R.string.app_version));
            chldClStst.setFile_id(fileId);
            chldClStst.setObj_dt_tm(dateObj + " " + timeObj);
            chldClStst.setObj_imei(imeiNo);

            childClosUpdStat.add(chldClStst);
            class GetTasks extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().childClosUpdStatDao().insertAll(childClosUpdStat);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    // Update RCH status of the infant in the local table
    private void updateRchStatusChildReg(final String strRCH) {
        try {
            class GetChildReg extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfantDetlsRchStatusUpdate(AppContext.MCT_ID, AppContext.MCT_CHILD_ID, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            // Calling the function to execute class..
            GetChildReg gt = new GetChildReg();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Adding data to Immunization Spinner // Getting From Database
    private void addDataToImmuSpn(String[][] strImmuInfo) {
        try {
            String[] arrImmuNm = new String[strImmuInfo.length];
            int i = 0;
            for (; i < strImmuInfo.length; i++) {
                arrImmuNm[i] = strImmuInfo[i][0];
            }

            // Spinner to get the Immunization
            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);
            ArrayAdapter spnIIAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arrImmuNm);
            spnIIAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCTImmunization.setAdapter(spnIIAdapter);
            spnCTImmunization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    String strNm = spnCTImmunization.getItemAtPosition(arg2).toString();

                    for (int i = 0; i < strImmuInfo.length; i++) {
                        if (strImmuInfo[i][0].equalsIgnoreCase(strNm)) {
                            str_immu_grp_code = strImmuInfo[i][1];
                            str_immu_grp_name = strImmuInfo[i][0];
                            System.out.println("IMMU GRP = " + str_immu_grp_code + " , " + str_immu_grp_name);
                            getImmudate(str_immu_grp_code);
                        }
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads tracking rows for the current child and the given immunization code. With none, the
     * date and weight fields are cleared. Otherwise each row sets str_old_immu_date and the date
     * field, so the last row wins.
     */
    private void getImmudate(final String strImmuId) {
        try {
            System.out.println("getImmudate = " + strImmuId);
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().checkingVaccination(AppContext.MCT_CHILD_ID, strImmuId);
                    return childTracking;
                }


                @Override
                protected void onPostExecute(List<ChildTracking> childTracking) {
                    super.onPostExecute(childTracking);
                    System.out.println("childTracking check = " + childTracking.size());
                    if (childTracking.size() == 0) {
                        edtCTImmuDate.setText("");
                        edtCTImmuWgt.setText("");
                    } else {
                        int i = 0;
                        for (; i < childTracking.size(); i++) {
                            str_old_immu_date = childTracking.get(i).getInfant_immu_dt();
                            edtCTImmuDate.setText(Utility.getViewDate(childTracking.get(i).getInfant_immu_dt()));
                            System.out.println("RRRRRRRRRR = " + childTracking.get(i).getAefi_remarks());
                            // Remarks hold two ^-separated parts, and the second is shown as the
                            // weight: x^4.2 shows 4.2. Empty text or N/A^N/A clears the weight.
                            if (childTracking.get(i).getAefi_remarks().equalsIgnoreCase("") || childTracking.get(i).getAefi_remarks().equalsIgnoreCase("N/A^N/A")) {
                                edtCTImmuWgt.setText("");
                            } else {
                                String[] arr_remark = childTracking.get(i).getAefi_remarks().split("\\^");
                                edtCTImmuWgt.setText(arr_remark[1]);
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
     * Replaces the contents of llImmuMain with one checkbox per strImmuInfo row from row 1 on; row
     * 0 is skipped. Each box is tagged with column 0 and labelled with column 1. Checking adds the
     * tag to lstImmu, and unchecking removes one copy of it.
     */
    private void createDynamicCheckbox(String[][] strImmuInfo) {
        try {
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.llImmuMain);
            if (linearLayout.getChildCount() > 0) {
                linearLayout.removeAllViews();
            }
            checkBoxtList.clear();

            for (int i = 1; i < strImmuInfo.length; i++) {
                final CheckBox checkBox = new CheckBox(context);
                checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // View ids are the row index plus one, so row 1 gets id 2.
                checkBox.setId(i + 1);
                checkBox.setTag(strImmuInfo[i][0]);
                checkBox.setText(strImmuInfo[i][1]);
                System.out.println("IMMU = " + strImmuInfo[i][1] + " , " + strImmuInfo[i][0]);
                checkBoxtList.add(checkBox);
                linearLayout.addView(checkBox);

                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            String strNew = checkBox.getTag().toString() + ",";
                            lstImmu.add(checkBox.getTag().toString());
                        } else {
                            lstImmu.remove(checkBox.getTag().toString());
                        }
                        System.out.println("checkbox data = " + lstImmu);
                    }
                });

            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Page 1 resets count and opens the child registration edit screen. Page 2 sets count to 1 and
     * restyles the three buttons to mark itself. Page 3 only sets count to 2. None of them call
     * addPage, so the visible section changes only when addPage or onViewCreated runs.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout lay1 = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout pageLay = (LinearLayout) getView().findViewById(R.id.page);
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    inter.addEditChildRegFrag(true);
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looked up on every call rather than cached, so it works only while the fragment has a view.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the mainLay child at index count. count must be below the child count; otherwise
     * getChildAt returns null and setVisibility throws.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(final int id) {
        return (Button) getView().findViewById(id);
    }


    /**
     * Returns true only when automatic date and time is on. Otherwise it shows a dialog offering
     * the system date settings and returns false at once, so the caller's action is dropped and
     * must be started again.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressWarnings("deprecation")
    private boolean checkAutoDateTime() {
        // From API 17 the setting is read from Settings.Global; older releases read it from
        // Settings.System. A missing value counts as 0, meaning off.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // this device has at least Jelly Bean 4.2
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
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
            } else {
                return true;
            }
        } else {
            // this is before the Jelly Bean release
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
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
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * This function is used to cut the sequence //' from strString.
     */
    private String checkData(String strString) {
        return strString.replaceAll("//'", "");
    }

    /**
     * This function is used for cut \ from strString.
     */
    private String checkDataOpposite(String strString) {
        return strString.replaceAll("\\\\", "");
    }

    // Builds the file id from the device id and the current date-time
    private String getFileName() {
        String fileName = null;
        String strFormat = "yyyy-MM-dd_HH-mm-ss";
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            String uuId = null;
            try {
                TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                uuId = mngr.getDeviceId();
            } catch (Exception imeiExp) {
                System.out.println("IMEI ERROR = " + imeiExp.getMessage());
                uuId = "11111" + AppContext.ANM_MOBILE_NO;
            }
            fileId = uuId + "_" + sdf.format(cal.getTime());
            dateImei = uuId + "_" + sdf.format(cal.getTime());
            fileName = dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return fileName;
    }

    /**
     * Spinner adapter that draws both the closed view and the drop-down rows from R.layout.custom,
     * setting tvLanguage to the string at that position in 16sp black text. It inflates a new view
     * on every call instead of reusing convertView, and getLayoutInflater is the enclosing
     * fragment's, so it works only while the fragment is attached.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        /**
         * The array passed to the constructor. getCustomView indexes it directly, so positions
         * must be within its length.
         */
        String[] dataArray;

        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            dataArray = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom, parent,
                    false);
            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.tvLanguage);
            main_text.setText(dataArray[position]);

            main_text.setTextSize(16);

            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }
    }

    /**
     * Shows a centred long toast through the application context. getActivity() must be non-null,
     * so calling this after the fragment is detached throws.
     */
    public void showToast(String msgToDisplay) {
        Toast msg = Toast.makeText(getActivity().getApplicationContext(), msgToDisplay, Toast.LENGTH_LONG);
        msg.setGravity(Gravity.CENTER, 0, 0);
        msg.show();
    }

    /**
     * Names the error log deviceId_anmCode_dd-MM-yyyy, so each day, device and ANM code share one
     * file that entries are appended to. Before addFormListener reads preferences, the ANM code
     * part is empty. The device-id fallback matches getFileName.
     */
    private String getLogFileName() {
        String location = null;
        String strFormat = "dd-MM-yyyy";
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            String uuId = null;
            try {
                TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                uuId = mngr.getDeviceId();
            } catch (Exception imeiExp) {
                System.out.println("IMEI ERROR = " + imeiExp.getMessage());
                uuId = "11111" + AppContext.ANM_MOBILE_NO;
            }
            location = uuId + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return location;
    }

    // Write Exceptions to file
    private void createExceptionFile(final int intLineNo, final Exception e, final String logFileName, final String className) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter log = null;
        try {
            log = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + logFileName + ".txt", true)));
            log.println();
            log.println("------------------------" + Utility.getTime1() + "------------------------");
            log.println("Class Name : " + className
                    + "\n" + "Line No : " + intLineNo
                    + "\n" + "Error : " + e);
        } catch (IOException ie) {
            System.err.println("here in exception " + ie);
        } finally {
            if (log != null) {
                log.close();
            }
        }
    }
}
