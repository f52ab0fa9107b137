/*
 * Fragment screen for editing the immunization tracking records of one directly registered child,
 * keyed by the child id in AppContext.DIR_CHILD_ID. When the view is created it opens the local
 * database and reads login values from the "Preferences" shared preferences. It also fills the
 * read-only child header from mst_dir_child_reg_details and draws a table of the saved rows from
 * mst_dir_child_tracking_details. Choosing an immunization in the spinner copies that saved row
 * into the form, and the AEFI spinner decides which vaccine and reason fields are shown. Saving
 * passes an auto-time check, a confirmation dialog and field validation, then posts the form as
 * JSON through Retrofit; only after the server answers "done" is the same local row overwritten.
 * Navigation goes through the HomeInterface host, and errors are appended to a daily text log
 * file.
 */
package com.garreno.nhmwb.ebms.data.ui.direct_child_reg;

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
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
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
 * The host activity must implement HomeInterface. The fields hold the widgets bound in
 * addFormListener, the login values from preferences, and the state of the immunization currently
 * being edited.
 */
public class EditDirectChildTrackingUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private LocalDataManager dataManager;
    private LocationManager locationManager;
    private LinearLayout llCTCloseReason, llCTPlaceDeath, llCTCauseDeath, llCTOtherReason, llCTDeathDate, llCTUpdClosStatus;
    /**
     * Index of the child of mainLay that is visible. onViewCreated shows this child, and because
     * the instance is retained, a value set by a page button survives activity re-creation.
     */
    private int count = 0;

    private TableLayout tabChildTracking;
    private EditText edtCTImmuDate, edtCTVaccineName, edtCTVaccineBatch, edtCTRemarks, edtCTnonSeriousResn, edtCTvaccineExpDate, edtCTVaccineManufac;
    private Button expnBtnCTresnClose;
    private EditText edtDirCTid, edtDirCTtype, edtDirCTGen, edtDirCTDlvDate, edtDirCTcgNm, edtDirCTcgPhnNo;
    private ExpandableRelativeLayout expnLayCTresnClose;
    private Spinner spnCTImmunization, spnCTAefiSerious, spnCTSeriServResn;
    private Calendar calDatePicker;
    private DatePickerDialog dpdImmuDatePickr, dpdVacExpDatePickr, dpdCTDeathDatePickr;
    /**
     * Comma-separated immunization codes, taken from column 5 of every saved tracking row.
     * getDirChildImmuDataForDisplay builds this list and trims its trailing comma before passing
     * it to dataManager.selectImmunSpn.
     */
    private String str_immunization_id = "";
    /**
     * arrChildTrack is the grid shown under the form: row 0 holds the eight headings and each
     * later row holds one saved record. strNewImmuNm holds code and name pairs of candidate
     * immunizations that have no saved row yet.
     */
    String[][] arrChildTrack = null, strNewImmuNm = null;
    /**
     * Number of candidates found without a saved row in the last getAllEnteredVaccine run; it
     * sizes strNewImmuNm.
     */
    int intCnt;

    private LinearLayout llCTnonSeriousResn, llCTSeriServResn, llCTVaccineName, llCTVaccineBatch, llCTvaccineExpDate, llCTVaccineManufacture;
    private boolean colpsStsResnClose = true;
    private boolean booSaveSatus = false;

    /**
     * Login and location values read from shared preferences in addFormListener. sc_code_sp is
     * sent as sid, and anm_code_sp is part of the log file name.
     */
    private String str_usr_nm = "";
    private String dt_code_sp = "", dt_name_sp = "";
    private String bk_code_sp = "", bk_name_sp = "";
    private String sc_code_sp = "", sc_name_sp = "";
    private String anm_code_sp = "", anm_name_sp = "";
    private String vill_code = "", vill_name = "";
    private String asha_code = "", asha_name = "";
    private String pw_name = "", hus_name = "", address = "", whos_mob_no = "", mob_no = "";
    private String del_date = "", inf_sex = "", birth_weight = "", place_del = "", loc_del = "";
    private String cr_slno = "", cr_finyr = "", cr_reg_date = "";
    private String inf_name = "", inf_relgn = "", inf_caste = "";

    private String strCTAefiSerious = "";
    private String strCTSeriServResn = "";

    private String infant_religion = "", infant_caste = "";
    private String rsn_cs = "", plc_dth = "", dth_cs = "";
    private String[][] vlData = null, ashaData = null;

    private String str_child_imm_vl_code = "", str_child_imm_vl_name = "";
    private String str_child_imm_asha_code = "", str_child_imm_asha_name = "";
    /**
     * Code and label of the entry chosen in the immunization spinner. The code is sent as imm_id
     * and is also used in the WHERE clause of the local update, so it decides which saved row is
     * overwritten.
     */
    private String str_immu_grp_code = "", str_immu_grp_name = "";
    private String str_immu_code = "", str_immu_name = "";
    /**
     * Dates in yyyy-MM-dd form, set by the date pickers. The upload reads the visible text fields
     * through Utility.getSavedDate instead, and it sets str_vac_exp_date to 0000-00-00 when it is
     * empty.
     */
    private String str_immu_date = "",  str_vac_exp_date = "";
    private String str_ct_death_date = "";

    private ProgressDialog dialog = null;
    /**
     * startTime and dateImei both receive the name from getFileName, and fileId receives the same
     * value for the file_id field. str_resp_status holds the status of the last server response,
     * and strUserId holds the id read from mst_user_id.
     */
    private String startTime = null, dateImei = null, fileId = null, str_resp_status = null, strUserId = null;
    /**
     * Check boxes built by createDynamicCheckbox; the list is cleared whenever their container is
     * rebuilt.
     */
    private List<CheckBox> checkBoxtList = new ArrayList<>();
    /**
     * Immunization codes collected by getAllEnteredVaccine and by the check boxes. Checking a box
     * adds its tag, and unchecking removes the first equal entry.
     */
    List<String> lstImmu = new ArrayList<>();
    private String strImmuResp = "";
    private Menu menu = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is stored both as a Context for dialogs and toasts and as HomeInterface for
        // header and navigation calls. A host that does not implement HomeInterface fails on the
        // cast with a ClassCastException.
        this.context = activity;
        inter = (HomeInterface) activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_direct_child_tracking_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and all its fields across activity re-creation, so count and
        // the loaded codes are not reset on rotation.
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
        // The host's shared header is retitled, and its image view becomes a back button for this
        // screen.
        inter.getHeaderTextView().setText("Data Edit - Direct Child Tracking");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.del_heading));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Leaving through the header image asks for confirmation first. On Yes, the selected child
        // id is cleared and the modules screen is shown, so any unsaved form input is lost.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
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
                                // With DIR_CHILD_ID cleared, later screens no longer see this
                                // child as selected.
                                AppContext.DIR_CHILD_ID = "";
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
        final ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Only the page at index count stays visible. count is 0 unless a page button changed it
        // before the view was re-created.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        //Create DB and initialise DB managers for sync
        try {
            // If createDataBase fails with an IOException, the screen aborts with an Error, and an
            // SQLException from openDataBase is rethrown. Either way, the steps below never run
            // against an unopened dataManager.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        } try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Set up listeners, date pickers and load the stored data
        try {
            // The order matters. addFormListener binds the widgets used by addListener,
            // getDadaFromPrevPage, the date pickers and the table. The first addDataToImmuSpn
            // fills the spinner with all groups, and getDirChildImmuDataForDisplay replaces that
            // list when saved rows exist. Each step catches and logs its own errors, so this outer
            // catch sees only errors thrown outside them, such as from
            // dataManager.selectImmunizationGrp, and then skips the remaining steps.
            addListenerToPageBtn();
            addFormListener();
            addListener();
            getDadaFromPrevPage();
            openImmuDatePickr();
            openVacExpDatePickr();
            addDataToImmuSpn(dataManager.selectImmunizationGrp());
            getDirChildImmuDataForDisplay();
            getUserId();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    private void addFormListener() {
        try {
            // Each login value falls back to an empty string when its key is absent.
            SharedPreferences prefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = prefs.getString("usr_name", "");
            bk_code_sp = prefs.getString("bk_id", "");
            System.out.println("bk_code_sp =" + bk_code_sp);
            bk_name_sp = prefs.getString("bk_nm", "");
            sc_code_sp = prefs.getString("sc_id", "");
            sc_name_sp = prefs.getString("sc_nm", "");
            anm_code_sp = prefs.getString("anm_id", "");
            anm_name_sp = prefs.getString("anm_nm", "");
            dt_code_sp = prefs.getString("dt_id", "");
            dt_name_sp = prefs.getString("dt_nm", "");

            SharedPreferences sp_ctrl = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);


            edtDirCTid = (EditText) getView().findViewById(R.id.edtDirCTid);
            // The child id field shows the global DIR_CHILD_ID. With its backslashes removed, its
            // text is what the upload sends as mct_ch_id and what the local update matches on.
            edtDirCTid.setText(AppContext.DIR_CHILD_ID);
            edtDirCTtype = (EditText) getView().findViewById(R.id.edtDirCTtype);
            edtDirCTGen = (EditText) getView().findViewById(R.id.edtDirCTGen);
            edtDirCTDlvDate = (EditText) getView().findViewById(R.id.edtDirCTDlvDate);
            edtDirCTcgNm = (EditText) getView().findViewById(R.id.edtDirCTcgNm);
            edtDirCTcgPhnNo = (EditText) getView().findViewById(R.id.edtDirCTcgPhnNo);


            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);

            edtCTImmuDate = (EditText) getView().findViewById(R.id.edtCTImmuDate);
            // Typing is disabled on the date fields, so their text comes only from the picker
            // callbacks, which write dd-MM-yyyy.
            edtCTImmuDate.setInputType(InputType.TYPE_NULL);
            edtCTImmuDate.setFocusable(false);
            edtCTImmuDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dpdImmuDatePickr is created by openImmuDatePickr, which onViewCreated runs
                    // right after this method and before any tap can arrive.
                    dpdImmuDatePickr.show();
                }
            });

            spnCTAefiSerious = (Spinner) getView().findViewById(R.id.spnCTAefiSerious);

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

            tabChildTracking = (TableLayout) getView().findViewById(R.id.tabChildTracking);

            llCTnonSeriousResn = (LinearLayout) getView().findViewById(R.id.llCTnonSeriousResn);
            llCTSeriServResn = (LinearLayout) getView().findViewById(R.id.llCTSeriServResn);
            llCTVaccineName = (LinearLayout) getView().findViewById(R.id.llCTVaccineName);
            llCTVaccineBatch = (LinearLayout) getView().findViewById(R.id.llCTVaccineBatch);
            llCTvaccineExpDate = (LinearLayout) getView().findViewById(R.id.llCTvaccineExpDate);
            llCTVaccineManufacture = (LinearLayout) getView().findViewById(R.id.llCTVaccineManufacture);


            // Saving first requires automatic network time, then asks for confirmation. Review
            // just closes the dialog and leaves the form untouched. Upload runs validateDetails,
            // which uploads only when every check passes.
            getView().findViewById(R.id.btnCTSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(getActivity());
                    if (checkAutoDateTime()) {
                        booSaveSatus = false;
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
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Ties field visibility to the AEFI answer, matching labels while ignoring case.
     * Non-Serious/Minor shows the free-text reason and Serious or Severe shows the reason spinner;
     * both cases also show the four vaccine fields.
     */
    private void addListener() {
        try {
            spnCTAefiSerious.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Non-Serious/Minor")) {
                        llCTnonSeriousResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);

                        // Switching from Serious to Non-Serious hides the reason spinner without
                        // resetting it, and the upload then reads the free-text reason instead.
                        llCTSeriServResn.setVisibility(View.GONE);
                    }
                    else if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Serious")
                            || adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Severe")) {
                        llCTSeriServResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);

                        llCTnonSeriousResn.setVisibility(View.GONE);
                    }
                    else {
                        llCTSeriServResn.setVisibility(View.GONE);
                        spnCTSeriServResn.setSelection(0);

                        llCTVaccineName.setVisibility(View.GONE);
                        edtCTVaccineName.setText("");
                        llCTVaccineBatch.setVisibility(View.GONE);
                        edtCTVaccineBatch.setText("");
                        llCTvaccineExpDate.setVisibility(View.GONE);
                        edtCTvaccineExpDate.setText("");
                        llCTVaccineManufacture.setVisibility(View.GONE);
                        edtCTVaccineManufac.setText("");

                        llCTnonSeriousResn.setVisibility(View.GONE);
                        edtCTnonSeriousResn.setText("");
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
     * Fills the read-only child header from mst_dir_child_reg_details for DIR_CHILD_ID. If several
     * rows match, each overwrites the previous one, and if none match the fields stay empty. Any
     * exception is swallowed without a log, leaving the later fields unset.
     */
    private void getDadaFromPrevPage() {
        System.out.println("getDadaFromPrevPage = " + AppContext.DIR_CHILD_ID);
        try {
            UserDataHelper dh = new UserDataHelper(getActivity());
            Cursor cu = dh.getData("select chd_type, chd_type_oth, cg_nm, cg_mob_no, chd_sex, chd_delv_dt " +
                    "from mst_dir_child_reg_details where chd_id='" + AppContext.DIR_CHILD_ID + "'");
            System.out.println("getDadaFromPrevPage_cnt = " + cu.getCount());
            if (cu.getCount() > 0) {
                if (cu.moveToFirst()) {
                    do {
                        System.out.println("PrevPage = " + cu.getString(0) + " , " + cu.getString(1) + cu.getString(2) + " , " + cu.getString(3) + " , " + cu.getString(4) + " , " + cu.getString(5));
                        // Column 0 is the child type. For Other, the free-text type from column 1
                        // is appended after a hyphen, giving for example Other-X.
                        if (cu.getString(0).equalsIgnoreCase("Other")) {
                            edtDirCTtype.setText(cu.getString(0) + "-" + cu.getString(1));
                        } else {
                            edtDirCTtype.setText(cu.getString(0));
                        }
                        edtDirCTGen.setText(cu.getString(4));
                        // A hyphen at index 4 marks a yyyy-MM-dd value, which Utility.getViewDate
                        // converts; any other text is shown as stored. checkDate later parses this
                        // field as dd-MM-yyyy, and a value it cannot parse makes that check return
                        // false.
                        if (cu.getString(5).equalsIgnoreCase("") || cu.getString(5).equalsIgnoreCase("N/A")) {
                            edtDirCTDlvDate.setText("");
                        } else {
                            if (cu.getString(5).indexOf("-") == 4) {
                                edtDirCTDlvDate.setText(Utility.getViewDate(cu.getString(5)));
                            } else {
                                edtDirCTDlvDate.setText(cu.getString(5));
                            }
                        }
                        edtDirCTcgNm.setText(cu.getString(2));
                        edtDirCTcgPhnNo.setText(cu.getString(3));
                    } while (cu.moveToNext());
                }
            }
            cu.close();
        } catch (Exception e) {

        }
    }

    /**
     * Reads mst_user_id, and the first column of the last row becomes strUserId. It stays null
     * when the table is empty and is then sent as usr_cd. Errors are swallowed without a log.
     */
    private void getUserId() {
        try {
            UserDataHelper dbHelper = new UserDataHelper(getActivity());
            ContentValues cvUserDetail = new ContentValues();

            String strDetail = "select * from mst_user_id";
            Cursor cUserDetails = dbHelper.getData(strDetail);

            System.out.println("ec_user_id_cnt = " + cUserDetails.getCount());

            if (cUserDetails.getCount() > 0) {
                if (cUserDetails.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + cUserDetails.getString(0));
                        strUserId = cUserDetails.getString(0);
                    } while (cUserDetails.moveToNext());
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Builds arrChildTrack from every saved tracking row of the child, draws it, and then limits
     * the immunization spinner to the codes those rows carry. With no rows, neither the table nor
     * the spinner changes.
     */
    private void getDirChildImmuDataForDisplay() {
        try {
            UserDataHelper dh = new UserDataHelper(getActivity());
            String strDeliveryDetails = "select * from mst_dir_child_tracking_details where chd_id='" + AppContext.DIR_CHILD_ID + "'";
            Cursor cuHB_VL_data = dh.getData(strDeliveryDetails);

            System.out.println("getDirChildImmuDataForDisplay_cnt = " + cuHB_VL_data.getCount());
            if (cuHB_VL_data.getCount() > 0) {
                int cnt = 0;
                // One extra row holds the headings, and each row has eight cells to match the
                // eight headings below.
                arrChildTrack = new String[cuHB_VL_data.getCount() + 1][8];

                arrChildTrack[0][cnt++] = "Immunization";
                arrChildTrack[0][cnt++] = "Date";
                arrChildTrack[0][cnt++] = "AEFI Detail";
                arrChildTrack[0][cnt++] = "Vaccine Name";
                arrChildTrack[0][cnt++] = "Vaccine Batch";
                arrChildTrack[0][cnt++] = "Vaccine Exp. date";
                arrChildTrack[0][cnt++] = "Vaccine Manufacture";
                arrChildTrack[0][cnt++] = "Select";
                if (cuHB_VL_data.moveToFirst()) {
                    int immuCnt = 0;
                    do {
                        int vlc = 0;
                        System.out.println("VAl Imm_id = " + cuHB_VL_data.getString(0) + " , " + cuHB_VL_data.getString(1) + " , "
                                + cuHB_VL_data.getString(2) + " , " + cuHB_VL_data.getString(3) + " , "
                                + cuHB_VL_data.getString(4) + " , " + cuHB_VL_data.getString(5)+ " , "
                                + cuHB_VL_data.getString(6)+ " , " + cuHB_VL_data.getString(7)+ " , "
                                + cuHB_VL_data.getString(8)+ " , " + cuHB_VL_data.getString(9)+ " , "
                                + cuHB_VL_data.getString(10)+ " , " + cuHB_VL_data.getString(11)+ " , "
                                + cuHB_VL_data.getString(12)+ " , " + cuHB_VL_data.getString(13)+ " , "
                                + cuHB_VL_data.getString(14)+ " , " + cuHB_VL_data.getString(15));

                        // For example, saved codes 3, 7 and 12 build "3,7,12," here; the trailing
                        // comma is cut after the loop.
                        str_immunization_id = str_immunization_id + cuHB_VL_data.getString(5) + ",";

                        String immuName = "";
                        // A fixed set of codes takes its display name directly from this chain,
                        // and any other code is looked up with dataManager.selectImmuName.
                        if(cuHB_VL_data.getString(5).equalsIgnoreCase("11")){
                            immuName = "DPT-Booster-2";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("19")){
                            immuName = "MEASLES-1";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("20")){
                            immuName = "MEASLES-2";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("25")){
                            immuName = "VITAMIN A-3";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("26")){
                            immuName = "VITAMIN A-4";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("27")){
                            immuName = "VITAMIN A-5";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("28")){
                            immuName = "VITAMIN A-6";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("29")){
                            immuName = "VITAMIN A-7";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("30")){
                            immuName = "VITAMIN A-8";
                        } else if(cuHB_VL_data.getString(5).equalsIgnoreCase("31")){
                            immuName = "VITAMIN A-9";
                        } else {
                            immuName = dataManager.selectImmuName(cuHB_VL_data.getString(5));
                        }
                        immuCnt++;
                        arrChildTrack[immuCnt][vlc++] = immuName;
                        System.out.println("ImmuName = "+immuCnt+" : " +immuName);
                        // Column 7 holds the immunization date. Columns 12, 13 and 15 hold the
                        // vaccine name, batch and manufacturer, and each shows as "-" when empty
                        // or N/A.
                        arrChildTrack[immuCnt][vlc++] = Utility.getViewDate(cuHB_VL_data.getString(7));
                        String aefiName = "";
                        // Column 8 holds the AEFI code, read with the same 1 to 4 table that
                        // uploadDataWeb uses in the other direction. An unknown code shows as an
                        // empty cell.
                        if(cuHB_VL_data.getString(8).equalsIgnoreCase("1")){
                            aefiName = "Serious";
                        } else if(cuHB_VL_data.getString(8).equalsIgnoreCase("2")){
                            aefiName = "Non-Serious/Minor";
                        } else if(cuHB_VL_data.getString(8).equalsIgnoreCase("3")){
                            aefiName = "Nil";
                        } else if(cuHB_VL_data.getString(8).equalsIgnoreCase("4")){
                            aefiName = "Severe";
                        } else {
                            aefiName = "";
                        }
                        arrChildTrack[immuCnt][vlc++] = aefiName;
                        if(cuHB_VL_data.getString(12).equalsIgnoreCase("") || cuHB_VL_data.getString(12).equalsIgnoreCase("N/A")){
                            arrChildTrack[immuCnt][vlc++] = "-";
                        } else {
                            arrChildTrack[immuCnt][vlc++] = cuHB_VL_data.getString(12);
                        }

                        if(cuHB_VL_data.getString(13).equalsIgnoreCase("") || cuHB_VL_data.getString(13).equalsIgnoreCase("N/A")){
                            arrChildTrack[immuCnt][vlc++] = "-";
                        } else {
                            arrChildTrack[immuCnt][vlc++] = cuHB_VL_data.getString(13);
                        }
                        System.out.println("DDDD = "+cuHB_VL_data.getString(14));
                        // Column 14 may carry a time after a space, so only the part before the
                        // first space is converted. 0000-00-00 and N/A show as "-".
                        if(cuHB_VL_data.getString(14).equalsIgnoreCase("0000-00-00")
                                || cuHB_VL_data.getString(14).equalsIgnoreCase("N/A")){
                            arrChildTrack[immuCnt][vlc++] = "-";
                        } else {
                            String str_spp[] = cuHB_VL_data.getString(14).split(" ");
                            arrChildTrack[immuCnt][vlc++] = Utility.getViewDate(str_spp[0]);
                        }

                        if(cuHB_VL_data.getString(15).equalsIgnoreCase("") || cuHB_VL_data.getString(15).equalsIgnoreCase("N/A")){
                            arrChildTrack[immuCnt][vlc++] = "-";
                        } else {
                            arrChildTrack[immuCnt][vlc++] = cuHB_VL_data.getString(15);
                        }

                        // The Select cell holds column 0 of the row only for codes 33 and 44, and
                        // "-" for the rest. The row click handler reads the first cell, the name,
                        // not this one.
                        if(cuHB_VL_data.getString(5).equalsIgnoreCase("33") || cuHB_VL_data.getString(5).equalsIgnoreCase("44")){
                            arrChildTrack[immuCnt][vlc++] = cuHB_VL_data.getString(0);
                        } else {
                            arrChildTrack[immuCnt][vlc++] = "-";
                        }

                    } while (cuHB_VL_data.moveToNext());
                    // The table is drawn once, after the loop has filled the whole array.
                    displayChldTrackTable(arrChildTrack);
                    str_immunization_id = str_immunization_id.substring(0, str_immunization_id.length()-1);
                    System.out.println("str_immunization_id = "+str_immunization_id);
                    // The spinner is rebuilt from dataManager.selectImmunSpn for the saved code
                    // list, replacing the full group list set in onViewCreated.
                    addDataToImmuSpn(dataManager.selectImmunSpn(str_immunization_id));
                }

            }
            cuHB_VL_data.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Rebuilds the TableLayout from a string grid and styles row 0 as a header. The first existing
     * child row is removed and added back before the new rows, so it stays on top.
     */
    private void displayChldTrackTable(String[][] dispStr) {
        try {
            System.out.println("tracking data =>>>>>>>>>>>>>>>> " + dispStr.length);
            TableRow rowInitial = (TableRow) tabChildTracking.getChildAt(0);
            tabChildTracking.removeAllViews();
            tabChildTracking.addView(rowInitial);

            // A null grid, or one whose first cell is N/A, shows a No Data Found dialog instead of
            // rows.
            if (dispStr == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                dialog.dismiss();
            } else {
                if (dispStr[0][0].equalsIgnoreCase("N/A")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("No Data Found!!!");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                    dialog.dismiss();
                } else {
                    // rows holds the number of cells per line and cols the number of lines. tvNew
                    // has one slot per cell; for example, 3 saved records give 4 lines of 8 cells,
                    // which is 32 text views.
                    final int rows = dispStr[0].length;
                    final int cols = dispStr.length;
                    final TableRow[] tr = new TableRow[cols];
                    final TextView[] tvNew = new TextView[rows * cols];
                    TableLayout.LayoutParams tbrLayout = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Width 0 with weight 1 splits each row evenly among its cells, and the
                    // 1-pixel margin leaves a gap around each cell.
                    TableRow.LayoutParams layoutCellParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    layoutCellParams.setMargins(1, 1, 1, 1);
                    ScrollView scroll = new ScrollView(getActivity());
                    HorizontalScrollView horiz = new HorizontalScrollView(getActivity());
                    int rowCnt = -1;
                    int valCnt = -1;
                    for (int cnt = 0; cnt < dispStr.length; cnt++) {
                        tr[++rowCnt] = new TableRow(getActivity());
                        for (int count = 0; count < dispStr[cnt].length; count++) {
                            tvNew[++valCnt] = new TextView(getActivity());
                            tvNew[valCnt].setLayoutParams(layoutCellParams);
                            tvNew[valCnt].setGravity(Gravity.CENTER);
                            tvNew[valCnt].setWidth(100);
                            tvNew[valCnt].setHeight(80);
                            if (cnt == 0) {
                                tvNew[valCnt].setBackgroundColor(Color.parseColor("#3d6fc9"));
                                tvNew[valCnt].setTextColor(Color.WHITE);
                                tvNew[valCnt].setTextSize(14);
                            } else {
                                tvNew[valCnt].setBackgroundColor(Color.parseColor("#E6E6E6"));
                                tvNew[valCnt].setTextColor(Color.parseColor("#003366"));
                                tvNew[valCnt].setTextSize(14);
                            }
                            tvNew[valCnt].setText(dispStr[cnt][count]);
                            tr[rowCnt].addView(tvNew[valCnt]);
                            // The click listener is set again after every cell, and only the last
                            // one is kept. That last setting is made when the row holds all its
                            // cells, so txtVw then refers to every cell of the row.
                            final TableRow rowTable = tr[rowCnt];
                            final TextView[] txtVw = new TextView[dispStr[cnt].length];
                            for (int count1 = 0; count1 < rowTable.getChildCount(); count1++) {
                                txtVw[count1] = (TextView) rowTable.getChildAt(count1);
                            }

                            rowTable.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Only cell 0, the immunization name, is read; the loop passes
                                    // over every other index.
                                    String str_immu_id = "";
                                    for (int count = 0; count < rowTable.getChildCount(); count++) {
                                        if (count == 0) {
                                            str_immu_id = txtVw[count].getText().toString();
                                        }
                                    }
                                    System.out.println("IMMUE_ID <<<<<<<<< " + str_immu_id + ">>>>>>>>>>>>>>>>>>>>>" + rowTable.getChildCount());
                                    // Writes the clicked name and the ASHA and village codes to
                                    // shared preferences, where another screen can read them. Only
                                    // MR-1 and MR-2 rows go on to the medical edit check. The
                                    // heading row also has this listener and stores its heading
                                    // text.
                                    SharedPreferences sp_ctrl = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor ed_ctrl = sp_ctrl.edit();
                                    ed_ctrl.putString("asha_code", str_child_imm_asha_code);
                                    ed_ctrl.putString("vill_code", str_child_imm_vl_code);
                                    ed_ctrl.putString("immu_mr_stat", str_immu_id);
                                    ed_ctrl.commit();
                                    if (str_immu_id.equalsIgnoreCase("MR-1") || str_immu_id.equalsIgnoreCase("MR-2")) {
                                        checkDirChidMedicalData();
                                    }
                                }
                            });
                        }
                        tabChildTracking.addView(tr[rowCnt]);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Opens the medical edit screen only when mst_dir_child_medical_details holds at least one row
     * for the child; otherwise a toast says there is nothing to edit.
     */
    private void checkDirChidMedicalData(){
        try{
            System.out.println("checkDirChidMedicalData = "+AppContext.DIR_CHILD_ID);
            UserDataHelper dh = new UserDataHelper(getActivity());
            String str_chi_med_data = "select * from mst_dir_child_medical_details where mct_ch_id ='"+ AppContext.DIR_CHILD_ID + "'";
            Cursor cu = dh.getData(str_chi_med_data);
            System.out.println("checkDirChidMedicalData_cnt = "+cu.getCount());
            if(cu.getCount()>0){
                inter.addEditDirectChildMedicalFrag(true);
            } else {
                Utility.showToast(context, "There is no data in Direct Child Tracking Medical to edit.");
            }
            cu.close();
        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Creates the immunization date dialog, starting at the date on which it was created. A picked
     * date is kept only if checkDate accepts it; otherwise the field keeps its previous text.
     */
    private void openImmuDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdImmuDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    String str_date = "", str_sav_db_date = "";
                    // The picker gives a zero-based month, so one is added, and a single-digit day
                    // or month gets a leading zero. For example, day 5 with monthOfYear 2 gives
                    // mon 3, so the display text is "05-03-" plus the year and the stored value is
                    // the year plus "-03-05".
                    final int mon = monthOfYear + 1;
                    if (String.valueOf(mon).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            str_date = dayOfMonth + "-" + (mon) + "-" + year;
                            str_sav_db_date = year + "-" + (mon) + "-" + dayOfMonth;
                        } else {
                            str_date = "0" + dayOfMonth + "-" + (mon) + "-" + year;
                            str_sav_db_date = year + "-" + (mon) + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            str_date = dayOfMonth + "-0" + (mon) + "-" + year;
                            str_sav_db_date = year + "-0" + (mon) + "-" + dayOfMonth;
                        } else {
                            str_date = "0" + dayOfMonth + "-0" + (mon) + "-" + year;
                            str_sav_db_date = year + "-0" + (mon) + "-0" + dayOfMonth;
                        }
                    }

                    // Passing "immu" turns on both the future-date check and the before-delivery
                    // check, along with their toasts.
                    if (checkDate(str_date, "immu")) {
                        edtCTImmuDate.setText(str_date);
                        str_immu_date = str_sav_db_date;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Pads the date the same way as the immunization picker, but stores the picked expiry date
     * without calling checkDate, so future dates are accepted.
     */
    private void openVacExpDatePickr(){
        try {
            calDatePicker = Calendar.getInstance();
            dpdVacExpDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    String str_date = "", str_sav_db_date = "";
                    final int mon = monthOfYear + 1;
                    if (String.valueOf(mon).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            str_date = dayOfMonth + "-" + (mon) + "-" + year;
                            str_sav_db_date = year + "-" + (mon) + "-" + dayOfMonth;
                        } else {
                            str_date = "0" + dayOfMonth + "-" + (mon) + "-" + year;
                            str_sav_db_date = year + "-" + (mon) + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            str_date = dayOfMonth + "-0" + (mon) + "-" + year;
                            str_sav_db_date = year + "-0" + (mon) + "-" + dayOfMonth;
                        } else {
                            str_date = "0" + dayOfMonth + "-0" + (mon) + "-" + year;
                            str_sav_db_date = year + "-0" + (mon) + "-0" + dayOfMonth;
                        }
                    }

                    edtCTvaccineExpDate.setText(str_date);
                    str_vac_exp_date = str_sav_db_date;
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Returns true only for a date on or before today that, for "immu", is also not before the
     * delivery date shown in the header. On a ParseException it logs the error and returns false.
     */
    private boolean checkDate(String date, String str_for) {
        boolean check = false;
        try {
            java.text.SimpleDateFormat sdfChk = new java.text.SimpleDateFormat("dd-MM-yyyy");
            Date date_select = sdfChk.parse(date);
            // Formatting today and parsing it back drops the time of day, so a date equal to today
            // compares as 0 and passes.
            Date current_date = sdfChk.parse(sdfChk.format(new Date()));
            Date date_dvl = null;
            // If no delivery date is shown, the delivery check is skipped.
            if (!edtDirCTDlvDate.getText().toString().equalsIgnoreCase("")) {
                date_dvl = sdfChk.parse(edtDirCTDlvDate.getText().toString());
                System.out.println("date_dvl = "+date_dvl);
            }

            // A future date returns false for every caller, but only the "immu" caller shows a
            // toast.
            if (date_select.compareTo(current_date) > 0) {
                if (str_for.equalsIgnoreCase("immu")) {
                    Utility.showToast(context, "Immunization Date cannot be greater than Current Date!");
                }
            } else if (date_dvl != null && date_select.compareTo(date_dvl) < 0 && str_for.equalsIgnoreCase("immu")) {
                Utility.showToast(context, "Child Immunization Date cannot be less than Child Delivery Date!");
            } else if (date_select.compareTo(current_date) > 0) {
                if (str_for.equalsIgnoreCase("vacexp")) {
                    Utility.showToast(context, "Vaccine Exp. Date cannot be greater than Current Date!");
                }
            } else if (date_select.compareTo(current_date) < 0 || date_select.compareTo(current_date) == 0) {
                check = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return check;
    }

    private void validateDetails() {
        try {
            // Checks stop at the first failure and show one toast. The four vaccine fields are
            // required whenever the AEFI spinner is on any entry other than position 0 and their
            // rows are visible.
            if (spnCTImmunization.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please Select Immunization!");
            } else if (edtCTImmuDate.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Immunization Date!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0
                    && llCTVaccineName.getVisibility() == View.VISIBLE
                    && edtCTVaccineName.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Name!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0
                    && llCTVaccineBatch.getVisibility() == View.VISIBLE
                    && edtCTVaccineBatch.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Batch!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0
                    && llCTvaccineExpDate.getVisibility() == View.VISIBLE
                    && edtCTvaccineExpDate.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Exp. Date!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0
                    && llCTVaccineManufacture.getVisibility() == View.VISIBLE
                    && edtCTVaccineManufac.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Manufacturer!");
            } else {
                // Reaching this point means every check passed. Nothing is written locally until
                // the server answers.
                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds a fresh file name and splits it into date and time parts, then maps the spinner
     * labels to codes and posts the form as JSON. The server status is handled in the Retrofit
     * callback.
     */
    private void uploadDataWeb() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // getFileName has just set dateImei, so fileIdFI is the new name, in the form
        // ID_yyyy-MM-dd_HH-mm-ss.
        String fileIdFI = dateImei == null ? AppContext.FILE_NAME : dateImei;

        // For example, "ID_yyyy-MM-dd_HH-mm-ss" splits at the first underscore into "ID" and
        // "yyyy-MM-dd_HH-mm-ss", and then at the next one into obj_dt "yyyy-MM-dd" and obj_time
        // "HH-mm-ss". These steps run outside the try, so a null name throws up to
        // validateDetails.
        String str_imeiFI = fileIdFI.substring(0, fileIdFI.indexOf("_"));
        String str_obj_date_time = fileIdFI.substring(fileIdFI.indexOf("_") + 1, fileIdFI.length());
        String str_date_obj = str_obj_date_time.substring(0, str_obj_date_time.indexOf("_"));
        String str_time_obj = str_obj_date_time.substring(str_obj_date_time.indexOf("_") + 1, str_obj_date_time.length());
        str_time_obj = str_time_obj.substring(0, str_time_obj.length());

        try {
            // Maps the AEFI label to a code: Serious is 1, Non-Serious/Minor is 2, Nil is 3 and
            // Severe is 4. Any other label sends an empty string.
            strCTAefiSerious = spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Serious") ? "1" :
                    spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Non-Serious/Minor") ? "2" :
                            spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Nil") ? "3" :
                                    spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Severe") ? "4" : "";

            // For Non-Serious/Minor the reason is the free text. Otherwise the reason spinner
            // label maps Hospitalization to 1, Clustering of Cases to 2, Disability to 3, Death to
            // 4, and anything else to an empty string.
            if(strCTAefiSerious.equalsIgnoreCase("2")){
                strCTSeriServResn = Utility.checkVal(checkDataOpposite(checkData(edtCTnonSeriousResn.getText().toString())));
            } else {
                strCTSeriServResn = spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Hospitalization") ? "1" :
                        spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Clustering of Cases") ? "2" :
                                spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Disability") ? "3" :
                                        spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Death") ? "4" : "";
            }

            System.out.println("strCTSeriServResn = "+strCTSeriServResn);


            // An empty expiry date becomes 0000-00-00 in this field, while the JSON below reads
            // the text field through Utility.getSavedDate.
            if(str_vac_exp_date.equalsIgnoreCase("")){
                str_vac_exp_date = "0000-00-00";
            }

            JsonObject jsonData = new JsonObject();
            jsonData.addProperty("app_ver", getResources().getString(R.string.app_version));
            // file_id and the obj_dt and obj_time parts all come from the same getFileName call,
            // so they agree.
            jsonData.addProperty("file_id", fileId);
            jsonData.addProperty("obj_dt", str_date_obj);
            jsonData.addProperty("obj_time", str_time_obj);
            jsonData.addProperty("sid", sc_code_sp);
            jsonData.addProperty("infant_immu_dt", Utility.getSavedDate(edtCTImmuDate.getText().toString()));
            jsonData.addProperty("aefi_serius", strCTAefiSerious);
            jsonData.addProperty("aefi_rsn", strCTSeriServResn);
            // Each free-text field passes through checkData, which removes the sequence //', then
            // checkDataOpposite, which removes every backslash, and then Utility.checkVal.
            jsonData.addProperty("vacc_nm", Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString()))));
            jsonData.addProperty("vacc_batch", Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString()))));
            jsonData.addProperty("vacc_exp_dt", Utility.getSavedDate(edtCTvaccineExpDate.getText().toString()));
            jsonData.addProperty("vacc_mfg", Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString()))));
            jsonData.addProperty("aefi_remarks", Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString()))));
            jsonData.addProperty("usr_cd", strUserId);
            jsonData.addProperty("mct_ch_id", Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString()))));
            // imm_id is the spinner's current code, which is also the key of the local row that is
            // updated on success.
            jsonData.addProperty("imm_id", str_immu_grp_code);

            System.out.println("direct_ch_track_edit_Json: " + jsonData.toString());
            // The progress dialog ignores touches outside it but can be closed with Back. Each
            // response branch below dismisses it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            //............................................. Retrofit Calling ..................
            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            String serverURL = AppContext.USER_DIRECT_CHILD_TRAKING_EDIT;
            System.out.println("URL: " + serverURL);

            Call<ResponseBody> uploadCall = apiService.callChildTrackingUpload(serverURL, jsonData.toString());
            uploadCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A missing response or body, which Retrofit gives for error HTTP codes, goes
                    // to the generic error dialog at the end.
                    if (response != null && response.body() != null) {
                        str_resp_status = null;
                        try {
                            // The response body can be read only once. If reading or parsing
                            // fails, str_resp_status stays null, so the checks below throw and
                            // the catch at the end shows the error dialog.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {
                        }
                        try{
                            // The three error statuses show the no-connection layout and reload
                            // this screen, old_apk asks for an update, and done saves locally. Any
                            // other status matches no branch, so the progress dialog stays up
                            // until it is closed with Back.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json")
                                    || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog errorAlertDialog = new AlertDialog.Builder(getActivity()).create();
                                errorAlertDialog.setCanceledOnTouchOutside(false);
                                LayoutInflater infalInformation = LayoutInflater.from(context);
                                View dialogView = infalInformation.inflate(R.layout.msg_no_interner, null);
                                errorAlertDialog.setView(dialogView);
                                errorAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditDirectChildTrackingFrag(true);
                                    }
                                });
                                errorAlertDialog.show();
                            } else if(str_resp_status.equalsIgnoreCase("old_apk")){
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("Please update your application from Google PlayStore!");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.cancel();
                                                inter.addEditDirectChildTrackingFrag(true);
                                            }
                                        });
                                alertDialog.show();
                            } else if(str_resp_status.equalsIgnoreCase("done")){
                                // The codes are computed again from the widgets at response time
                                // instead of reusing the values from the request.
                                call.cancel();
                                dialog.dismiss();
                                String str_seriServResn = "";
                                String strAefi = spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Serious") ? "1" :
                                        spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Non-Serious/Minor") ? "2" :
                                                spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Nil") ? "3" :
                                                        spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Severe") ? "4" : "";

                                if(strAefi.equalsIgnoreCase("2")){
                                    str_seriServResn = Utility.checkVal(checkDataOpposite(checkData(edtCTnonSeriousResn.getText().toString())));
                                } else {
                                    str_seriServResn = spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Hospitalization") ? "1" :
                                            spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Clustering of Cases") ? "2" :
                                                    spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Disability") ? "3" :
                                                            spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Death") ? "4" : "";
                                }

                                System.out.println("strCTSeriServResn = "+strCTSeriServResn);

                                // Overwrites the local row with this child id and imm_id using the
                                // values just sent. Dates pass through Utility.getSavedDate, and
                                // free text loses //' and backslashes but is not passed through
                                // Utility.checkVal here.
                                updateDirChildTrackingData(Utility.getSavedDate(edtCTImmuDate.getText().toString()), strAefi, str_seriServResn,
                                        checkDataOpposite(checkData(edtCTVaccineName.getText().toString())),
                                        checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())),
                                        Utility.getSavedDate(edtCTvaccineExpDate.getText().toString()),
                                        checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())),
                                        checkDataOpposite(checkData(edtCTRemarks.getText().toString())),
                                        sc_code_sp , strUserId, checkDataOpposite(checkData(edtDirCTid.getText().toString())),
                                        str_immu_grp_code);


                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File successfully uploaded in the server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                // Copied to a final local so the OK handler can read it. A reason
                                // of exactly "4", whether from the Death item or from free text,
                                // goes to the modules screen; anything else reloads this screen.
                                final String seriSerResn = str_seriServResn;
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.cancel();
                                        if(seriSerResn.equalsIgnoreCase("4")){
                                            inter.addModulesFrag(true);
                                        } else {
                                            inter.addEditDirectChildTrackingFrag(true);
                                        }
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            // Reached when the status is null, as after a body that failed to
                            // parse, or when building or showing a dialog throws.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog errorAlertDialog = new AlertDialog.Builder(getActivity()).create();
                            errorAlertDialog.setCanceledOnTouchOutside(false);
                            LayoutInflater infalInformation = LayoutInflater.from(context);
                            View dialogView = infalInformation.inflate(R.layout.msg_no_interner, null);
                            errorAlertDialog.setView(dialogView);
                            errorAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditDirectChildTrackingFrag(true);
                                }
                            });
                            errorAlertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog errorAlertDialog = new AlertDialog.Builder(getActivity()).create();
                        errorAlertDialog.setCanceledOnTouchOutside(false);
                        LayoutInflater infalInformation = LayoutInflater.from(context);
                        View dialogView = infalInformation.inflate(R.layout.msg_no_interner, null);
                        errorAlertDialog.setView(dialogView);
                        errorAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditDirectChildTrackingFrag(true);
                            }
                        });
                        errorAlertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    // After the progress dialog is dismissed, a detached fragment skips the error
                    // dialog, which needs an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    AlertDialog errorAlertDialog = new AlertDialog.Builder(getActivity()).create();
                    errorAlertDialog.setCanceledOnTouchOutside(false);
                    LayoutInflater infalInformation = LayoutInflater.from(context);
                    View dialogView = infalInformation.inflate(R.layout.msg_no_interner, null);
                    errorAlertDialog.setView(dialogView);
                    errorAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // A network failure returns to the modules screen, while the response
                            // errors above reload this screen.
                            inter.addModulesFrag(true);
                        }
                    });
                    errorAlertDialog.show();
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Overwrites the saved tracking row that matches chd_id and imm_id with the uploaded values.
     * If no row matches, nothing changes and no row is inserted. Each value is quoted after
     * escapeSql; for example, it's is written as it''s inside the literal.
     */
    private void updateDirChildTrackingData(String str_immu_date, String str_aefi, String str_serios_resn, String str_vac_nm,
                                            String str_vac_batch, String str_vac_exp_date, String str_vac_manufac, String str_remarks,
                                            String str_sid, String str_user_id, String str_chd_id, String str_imm_id){
        try{
            System.out.println("updateDirChildTrackingData...");
            UserDataHelper dh = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();

            String str_update = "update mst_dir_child_tracking_details set infant_immu_dt = '"+escapeSql(str_immu_date)+"',aefi_serius='"+escapeSql(str_aefi)+"'," +
                            "aefi_rsn='"+escapeSql(str_serios_resn)+"',vacc_nm='"+escapeSql(str_vac_nm)+"',vacc_batch='" +escapeSql(str_vac_batch)+"'," +
                            "vacc_exp_dt='" +escapeSql(str_vac_exp_date)+"',vacc_mfg='" +escapeSql(str_vac_manufac)+"'," +
                            "aefi_remarks='" +escapeSql(str_remarks)+"',sid='" +escapeSql(str_sid)+"',usr_cd='" +escapeSql(str_user_id)+"'" +

                            " where chd_id = '"+escapeSql(str_chd_id)+"' and imm_id ='"+escapeSql(str_imm_id)+"'";

            dh.updateData(str_update);
            cv.clear();
            // The helper is closed after the single statement. Errors are logged here, so the
            // caller still shows its success dialog.
            dh.close();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private String escapeSql(String str_val) {
        // A null value passes through unchanged and, once concatenated into the statement, becomes
        // the text null inside the quotes.
        return str_val == null ? null : str_val.replace("'", "''");
    }

    /**
     * Inserts one tracking row per record of the given string. Records are separated by ^, and
     * fields by commas in this order: child id, code, date, AEFI code, reason, vaccine name,
     * batch, expiry, manufacturer, remarks. For example, 'C1','5','d','3','','','','','','' turns
     * each '' into N/A and drops the remaining quotes, giving C1,5,d,3,N/A and so on. A record
     * with fewer than ten fields throws, and the remaining records are skipped.
     */
    private void insertLocalDb(String str_date_obj, String str_time_obj, String upd_stat, String str_total_child_imm){
        try{
            System.out.println("insertLocalDb......." + str_total_child_imm);
            UserDataHelper dh = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();

            // The caret is escaped because split takes a regex, where ^ on its own means the start
            // of input.
            String[] arr_totData = str_total_child_imm.split("\\^");
            System.out.println("arr_totData.length = "+arr_totData.length);
            // Values must not contain commas or carets, because those would split them. sid,
            // usr_cd, the app version, the file id and the given date, time and status are added
            // to every row.
            for(int i=0; i<=arr_totData.length-1; i++){
                System.out.println("Single Vaccine = "+arr_totData[i]);
                str_total_child_imm = arr_totData[i].replace("''", "N/A");
                str_total_child_imm = str_total_child_imm.replace("'", "");
                System.out.println("Single Vaccine11 = "+str_total_child_imm);

                String[] arr_singVal = str_total_child_imm.split(",");

                System.out.println("Single Vaccine22 = "+arr_singVal[0]
                        + ", " +arr_singVal[1]
                        + ", " +arr_singVal[2]
                        + ", " +arr_singVal[3]
                        + ", " +arr_singVal[4]
                        + ", " +arr_singVal[5]
                        + ", " +arr_singVal[6]
                        + ", " +arr_singVal[7]
                        + ", " +arr_singVal[8]
                        + ", " +arr_singVal[9]);

                cv.put("chd_id", arr_singVal[0]);
                cv.put("imm_id", arr_singVal[1]);
                cv.put("infant_immu_dt", arr_singVal[2]);
                cv.put("aefi_serius", arr_singVal[3]);
                cv.put("aefi_name", "");
                cv.put("aefi_rsn", arr_singVal[4]);

                cv.put("vacc_nm", arr_singVal[5]);
                cv.put("vacc_batch", arr_singVal[6]);
                cv.put("vacc_exp_dt", arr_singVal[7]);
                cv.put("vacc_mfg", arr_singVal[8]);
                cv.put("aefi_remarks", arr_singVal[9]);

                cv.put("sid", sc_code_sp);
                cv.put("usr_cd", strUserId);

                cv.put("app_ver", getResources().getString(R.string.app_version));
                cv.put("file_id", fileId);
                cv.put("obj_dt_tm", str_date_obj + " " + str_time_obj);
                cv.put("upd_stat", upd_stat);
                dh.insertData(cv,"mst_dir_child_tracking_details");
                cv.clear();
                dh.close();
            }
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the immunization spinner with column 0 of each row as its label and keeps column 1 as
     * the code. Choosing an item finds the row by label, ignoring case, stores its code and name,
     * and loads that saved record into the form with getImmudate.
     */
    private void addDataToImmuSpn(String[][] arr_chd_immu) {
        try{
            String[] immuArray = new String[arr_chd_immu.length];
            for(int k=0; k<arr_chd_immu.length; k++){
                immuArray[k] = arr_chd_immu[k][0];
            }


            // The spinner is looked up again, and both its adapter and its listener are replaced,
            // so a second call discards the first list.
            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, immuArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCTImmunization.setAdapter(adapter);
            spnCTImmunization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    String item = spnCTImmunization.getItemAtPosition(i).toString();
                    // Rows with the same label all match, so the last match's code wins and
                    // getImmudate runs once per match.
                    for(int j=0; j<arr_chd_immu.length; j++){
                        if(arr_chd_immu[j][0].equalsIgnoreCase(item)){
                            str_immu_grp_code = arr_chd_immu[j][1];
                            str_immu_grp_name = arr_chd_immu[j][0];
                            System.out.println("IMMU_GRP = "+str_immu_grp_code+" , "+str_immu_grp_name);
                            getImmudate(str_immu_grp_code);

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Copies the saved tracking row for the given code and the current child into the form fields.
     * If there is no such row, the fields keep whatever the previous selection loaded.
     */
    private void getImmudate(String str_imm_code){
        try{
            System.out.println("getImmudate = "+str_imm_code+" , "+AppContext.DIR_CHILD_ID);
            UserDataHelper dh = new UserDataHelper(getActivity());
            ContentValues cv1 = new ContentValues();

            String str_imm_check = "select * from mst_dir_child_tracking_details where imm_id ='"+str_imm_code+"' and chd_id = '"+AppContext.DIR_CHILD_ID+"'";
            Cursor cu = dh.getData(str_imm_check);
            System.out.println("getImmudate_cnt = "+cu.getCount());
            if(cu.getCount()>0){
                if(cu.moveToFirst()){
                    do{
                        System.out.println("getImmudate_val = "+cu.getString(7)+" , "+cu.getString(9) + " , "+cu.getString(10) + " , "+cu.getString(11));

                        // Uses the same column layout as the table: 7 is the date, 8 the AEFI
                        // code, 10 the reason, 12 to 15 the vaccine name, batch, expiry and
                        // manufacturer, and 16 the remarks.
                        edtCTImmuDate.setText(Utility.getViewDate(cu.getString(7)));

                        String aefiName = "";
                        if(cu.getString(8).equalsIgnoreCase("1")){
                            aefiName = "Serious";
                        } else if(cu.getString(8).equalsIgnoreCase("2")){
                            aefiName = "Non-Serious/Minor";
                        } else if(cu.getString(8).equalsIgnoreCase("3")){
                            aefiName = "Nil";
                        } else if(cu.getString(8).equalsIgnoreCase("4")){
                            aefiName = "Severe";
                        } else {
                            aefiName = "";
                        }
                        // Selecting the AEFI label also triggers addListener, which shows or hides
                        // the vaccine fields filled below and, for labels such as Nil, empties
                        // them.
                        spnCTAefiSerious.setSelection(Utility.getSpnIndex(spnCTAefiSerious, aefiName));
                        // Column 10 is free text for Non-Serious/Minor and a 1 to 4 code for the
                        // other answers. It is therefore either shown as text or mapped back to a
                        // reason spinner label.
                        if(aefiName.equalsIgnoreCase("Non-Serious/Minor")){
                            edtCTnonSeriousResn.setText(cu.getString(10));
                        } else {
                            String seriServResn = "";
                            if(cu.getString(10).equalsIgnoreCase("1")){
                                seriServResn = "Hospitalization";
                            } else if(cu.getString(10).equalsIgnoreCase("2")){
                                seriServResn = "Clustering of Cases";
                            } else if(cu.getString(10).equalsIgnoreCase("3")){
                                seriServResn = "Disability";
                            } else if(cu.getString(10).equalsIgnoreCase("4")){
                                seriServResn = "Death";
                            } else {
                                seriServResn = "";
                            }
                            spnCTSeriServResn.setSelection(Utility.getSpnIndex(spnCTSeriServResn, seriServResn));
                        }

                        if(cu.getString(12).equalsIgnoreCase("") || cu.getString(12).equalsIgnoreCase("N/A")){
                            edtCTVaccineName.setText("");
                        } else {
                            edtCTVaccineName.setText(cu.getString(12));
                        }

                        if(cu.getString(13).equalsIgnoreCase("") || cu.getString(13).equalsIgnoreCase("N/A")){
                            edtCTVaccineBatch.setText("");
                        } else {
                            edtCTVaccineBatch.setText(cu.getString(13));
                        }
                        System.out.println("DDDD = "+cu.getString(14));
                        if(cu.getString(14).equalsIgnoreCase("0000-00-00")
                                || cu.getString(14).equalsIgnoreCase("N/A")){
                            edtCTvaccineExpDate.setText("");
                        } else {
                            // Only the date part before a space is shown, as in the table.
                            String str_spp[] = cu.getString(14).split(" ");
                            edtCTvaccineExpDate.setText(Utility.getViewDate(str_spp[0]));
                        }

                        if(cu.getString(15).equalsIgnoreCase("") || cu.getString(15).equalsIgnoreCase("N/A")){
                            edtCTVaccineManufac.setText("");
                        } else {
                            edtCTVaccineManufac.setText(cu.getString(15));
                        }

                        if(cu.getString(16).equalsIgnoreCase("") || cu.getString(16).equalsIgnoreCase("N/A")){
                            edtCTRemarks.setText("");
                        } else {
                            edtCTRemarks.setText(cu.getString(16));
                        }
                    } while (cu.moveToNext());
                }
            }
            cu.close();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * If the child already has a saved row for the chosen code, shows an information dialog and
     * resets the spinner. Otherwise it asks dataManager.selectImmunization for the code's list. A
     * one-entry list clears the check box area, and a longer one builds check boxes for the
     * entries not yet saved.
     */
    private void immueChecking(String str_imm_code, String str_imm_name) {
        try {
            System.out.println("immueChecking = " + str_imm_code + " , " + str_imm_name);
            UserDataHelper dh = new UserDataHelper(getActivity());
            ContentValues cv1 = new ContentValues();

            String str_imm_check = "select * from mst_dir_child_tracking_details where chd_id='" + AppContext.DIR_CHILD_ID + "' and imm_id='" + str_imm_code + "'";
            Cursor cu = dh.getData(str_imm_check);
            System.out.println("immueChecking_cnt = " + cu.getCount());

            if (cu.getCount() == 0) {
                String strImmuNm[][] = dataManager.selectImmunization(str_imm_code);
                System.out.println("strImmuNm len = " + strImmuNm.length);

                // A one-entry list needs no check boxes, so the container and checkBoxtList are
                // cleared.
                if (strImmuNm.length == 1) {
                    LinearLayout ll_immu = (LinearLayout) getView().findViewById(R.id.llImmuMain);
                    if (ll_immu.getChildCount() > 0) {
                        ll_immu.removeAllViews();
                    }
                    checkBoxtList.clear();
                } else {
                    for (int i = 0; i < strImmuNm.length; i++) {
                        System.out.println("strImmuNm List as per Choosen = " + strImmuNm[i][0] + " : " + strImmuNm[i][1]);
                    }
                    getAllEnteredVaccine(strImmuNm);
                }
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("You have already filled " + str_imm_name + " details. Please select another Immunization or update details if required.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // OK resets the immunization spinner to its first item, which drops the
                        // duplicate choice.
                        spnCTImmunization.setSelection(0);
                    }
                });
                alertDialog.show();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Compares each candidate's code in column 1 with the code column of every saved row of the
     * child and keeps the candidates with no match. For example, candidates {X,7} and {Y,9} with
     * only 9 saved give "7^X", so strNewImmuNm becomes one row {7, X}, with the code moved to
     * column 0.
     */
    private void getAllEnteredVaccine(String[][] strImmuNm) {
        try {
            UserDataHelper dh = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();

            String str_imm_check = "select * from mst_dir_child_tracking_details where chd_id='" + AppContext.DIR_CHILD_ID + "'";
            Cursor cu = dh.getData(str_imm_check);
            System.out.println("getAllEnteredVaccine_cnt = " + cu.getCount() + " , " + strImmuNm.length);

            intCnt = 0;
            String strImmuResp = "";
            // The saved rows are scanned again from moveToFirst for each candidate.
            for (int i = 0; i < strImmuNm.length; i++) {
                boolean immuCheck = false;
                if (cu.moveToFirst()) {
                    do {
                        if (strImmuNm[i][1].equalsIgnoreCase(cu.getString(5))) {
                            System.out.println("MATCH ::::: " + strImmuNm[i][1]);
                            immuCheck = true;
                        }
                    } while (cu.moveToNext());
                }
                if (!immuCheck) {
                    strImmuResp = strImmuResp + strImmuNm[i][1] + "^" + strImmuNm[i][0] + "~";
                    intCnt++;
                }
            }
            System.out.println("CheckBox Vacine List  = " + strImmuResp);
            // strNewImmuNm is replaced only when at least one candidate has no saved row. The
            // trailing ~ is cut before splitting.
            if (strImmuResp != "") {
                strImmuResp = strImmuResp.substring(0, strImmuResp.length() - 1);
                strNewImmuNm = new String[intCnt][2];
                String[] arr_immu = strImmuResp.split("~");

                for (int i = 0; i < arr_immu.length; i++) {
                    // The caret is escaped for the regex split, as in insertLocalDb.
                    String[] arr_immu1 = arr_immu[i].split("\\^");
                    strNewImmuNm[i][0] = arr_immu1[0];
                    strNewImmuNm[i][1] = arr_immu1[1];
                    System.out.println("strNewImmuNm = " + strNewImmuNm[i][0] + " , " + strNewImmuNm[i][1]);
                }
            }

            // With more than one candidate, the collected codes are reset before the new check
            // boxes are drawn. The chosen group code is then appended in either case.
            if (strImmuNm.length != 1) {
                lstImmu.clear();
                createDynamicCheckbox(strNewImmuNm);
            }
            lstImmu.add(str_immu_grp_code);
            System.out.println("list data = "+lstImmu+ " : "+str_immu_grp_code);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Redraws llImmuMain with one check box per row from index 1 on, so row 0 gets no box. Each
     * box's tag is the code from column 0 and its text is the name from column 1.
     */
    private void createDynamicCheckbox(String[][] strImmuNm) {
        try {
            LinearLayout ll_immu = (LinearLayout) getView().findViewById(R.id.llImmuMain);
            if (ll_immu.getChildCount() > 0) {
                ll_immu.removeAllViews();
            }
            checkBoxtList.clear();
            for (int i = 1; i < strImmuNm.length; i++) {
                // create a checkbox
                final CheckBox checkBox = new CheckBox(context);

                // set the layout parameters for checkBox
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // width
                        ViewGroup.LayoutParams.WRAP_CONTENT // height
                );
                // set layout parameters for checkBox
                checkBox.setLayoutParams(layoutParams);

                // set an id for the check box
                checkBox.setId(i + 1);

                // set a tag . tag is used for search the view in the LinearLayout
                checkBox.setTag(strImmuNm[i][0]);

                // set the text of checkbox
                checkBox.setText(strImmuNm[i][1]);
                System.out.println("IMMU = "+strImmuNm[i][1] + " , " + strImmuNm[i][0]);
                checkBoxtList.add(checkBox);
                ll_immu.addView(checkBox);

                // Checking adds the tag to lstImmu and unchecking removes one copy, so the list
                // tracks the ticked codes alongside the group code added by getAllEnteredVaccine.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        String str_imm_code;
                        if (b) {
                            str_imm_code = checkBox.getTag().toString() + ",";
                            lstImmu.add(checkBox.getTag().toString());
                        } else {
                            lstImmu.remove(checkBox.getTag().toString());
                        }
                        System.out.println("checkbox data = "+lstImmu);
                    }
                });
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }



    //============================= page button function ===============
    private void addListenerToPageBtn() {
        try {
            LinearLayout btnL = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout pLay = (LinearLayout) getView().findViewById(R.id.page);
            // p1 leaves for the registration edit screen. p2 and p3 only set count, and p2 also
            // restyles the three buttons to mark itself as selected.
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    inter.addEditDirectChildRegFrag(true);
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
     * The layout is looked up from the view on every call, so this is valid only while the view
     * exists.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every child of mainLay and shows the one at count. count must be below the child
     * count; otherwise getChildAt returns null and setVisibility throws.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Opens the system date and time settings screen.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return false;
            }
        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Spinner adapter that draws each item and drop-down row from R.layout.custom with black 16sp
     * text. It inflates a new view for every call instead of reusing convertView, and as an inner
     * class it takes its inflater from the enclosing fragment.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
            // dataArray keeps the labels passed to the constructor for getCustomView, so it needs
            // an entry for every position the spinner asks for.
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
            View mySpinner = inflater.inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(dataArray[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);
            return mySpinner;
        }

        String[] dataArray;
    }


    //For filter input data
    private String checkData(String str_val){
        // The regex //' is literal, so only the three-character run of two slashes and a quote is
        // removed. For example, a//'b becomes ab, while a'b stays a'b.
        String str = str_val.replaceAll("//'", "");
        return str;
    }
    private String checkDataOpposite(String str_val){
        // The regex \\ matches one backslash, so every backslash is dropped; for example, a\b
        // becomes ab.
        String str = str_val.replaceAll("\\\\", "");
        return str;
    }

    /**
     * Builds the upload name as the device id, an underscore, and the current time as
     * yyyy-MM-dd_HH-mm-ss, and stores it in fileId and dateImei. It returns null if anything
     * outside the device id lookup fails.
     */
    private String getFileName(){
        try{
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imei = "";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // If getDeviceId throws, for example without the phone permission, the id falls
                // back to a fixed prefix plus AppContext.ANM_MOBILE_NO.
                imei = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // Both fields format the same Calendar instant, so they hold equal text.
            fileId = imei + "_" + sdf.format(cal.getTime());
            dateImei = imei + "_" + sdf.format(cal.getTime());
            return dateImei;
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Names the daily log from the device id, the ANM code from preferences and today's date as
     * dd-MM-yyyy, using the same fallback id as getFileName. anm_code_sp is empty until
     * addFormListener has read the preferences, so earlier errors go to a name with an empty
     * middle part.
     */
    private String getLogFileName() {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imei = "";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei = "11111" + AppContext.ANM_MOBILE_NO;
            }
            return imei + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    /**
     * Appends a separator line stamped by Utility.getTime1, then the class name, line number and
     * exception, to the file named by Utility.getRTDASPathsuper() plus fileName plus .txt. A write
     * failure is only printed. Callers pass the line of the top stack frame, which is where the
     * exception was thrown and may lie outside this class.
     */
    private void createExceptionFile(int intLineNo, Exception exception, String fileName, String className) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + fileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + exception);
        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            // Closing the writer flushes the buffered lines to the file, and it runs even when
            // writing failed.
            if (out != null) {
                out.close();
            }
        }
    }

}
