/*
 * Runs a direct child registration form inside a fragment: it reads the user's block, district and
 * other codes from shared preferences, fills cascading location spinners from a local database,
 * checks the entries and posts them as JSON through Retrofit. Spinner listeners write the chosen
 * codes into string fields, and uploadDataWeb and insertLocalDb read those fields later, so these
 * fields are the state the steps share. Setup in onViewCreated must bind the views in
 * addFormListener before any spinner is filled, because every later step writes to those views. On
 * a "done" reply the form is stored in mst_dir_child_reg_details, and the returned child id is
 * then written into that row by file_id. Failures in most methods are appended to a per-day text
 * log by createExceptionFile.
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
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.WBMCTS;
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
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps its instance across configuration changes and needs a host activity that implements
 * HomeInterface, which supplies the header views and the fragment switches that each dialog calls
 * when it closes.
 */
public class DirectChildRegUI extends Fragment {
    /**
     * Index of the child of mainLay that is shown; it starts at 0 and no method here changes it,
     * so onViewCreated and addPage always show the first child.
     */
    private int count = 0;
    private LinearLayout llChildTypeMain, llChildTypeOth, llCGPhoneNo, llCGName, llCGGender, llCGWrd, llCGVl, llCGRelWithChild_main, llCGRelWithChildOth, llChildGen;
    private EditText edtChildTypeOth, edtCGName, edtCGPhoneNo, edtCGAdhrNo, edtSwasSathiNo, edtCGWrd, edtCGAdd, edtCGRelWithChildOth, edtChilDelDate,
            edtChildMotherNm, edtChildFatherNm, edtChildWeightBirth;
    private Spinner spnChildType, spnCGGender, spnCGState, spnCGDist, spnCGLvl, spnCGBkUb, spnCGVl, spnCGRelWithChild, spnChildGen;
    private TextView txtCGBkUb, txtCGRelWithChildOth;

    /**
     * Opened in onViewCreated and kept for the location queries that the spinner listeners run
     * later.
     */
    private LocalDataManager dataManager;
    WBMCTS mApp;
    private Calendar calDatePicker;
    private DatePickerDialog dpdRegDatePickr;
    /**
     * Progress dialog for the upload, created in uploadDataWeb; the callback branches that handle
     * a reply dismiss it.
     */
    private ProgressDialog dialog;

    /**
     * Codes and names chosen in the spinners, and values read from preferences, all start as "" so
     * the equalsIgnoreCase checks in the listeners and in uploadDataWeb can run before anything is
     * chosen. str_ec_wmn_ws_st_oth starts as "0" and no method here sets it, so the upload and the
     * local insert take the fixed state-code branch.
     */
    private String str_ec_vl_code = "", str_ec_vl_name = "", str_ec_asha_code = "", str_ec_asha_name = "", str_wmn_bank_code = "", str_wmn_bank_name = "",
            str_hus_bank_code = "", str_hus_bank_name = "", str_bk_ub_lvl = "", str_ec_wmn_ws_st_oth="0", str_wmn_st_code="", str_wmn_st_name="",
            str_wmn_dt_code = "", str_wmn_dt_name = "", str_wmn_bk_ub_code = "", str_wmn_bk_ub_name = "",
            str_wmn_vl_code = "", str_wmn_vl_name = "", str_wmn_hlth_code = "", str_wmn_hlth_name = "",
            str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "",
            vl_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", str_del_date = "", wnm_aadhar_linked = "", hus_aadhar_linked = "",
            whos_mobile = "", religion = "", m_cast = "", apl_bpl = "", infrtl_stat = "";
    /**
     * Two-column string tables; getBank replaces bankData with a table that has a "Select" header
     * row, then code in column 0 and name in column 1.
     */
    private String vlData[][] = null, ashaData[][] = null, bankData[][] = vlData;
    /**
     * Filled as the form runs: strUserId by getUserId, fileId and dateImei by getFileName at
     * upload time, and str_resp_status and dir_ch_id from the server reply.
     */
    private String str_resp_status = null, dir_ch_id = null, ms_code = null, disp_code = null, mct_id_yr = null, startTime = null, dateImei = null,
            fileId = null, strUserId = null;

    private DatePickerDialog dpdVstDatePickr;
    private Context context;
    private HomeInterface inter;

    private Menu menu = null;
    private UserDataHelper helper = null;

    /**
     * Keeps the activity as the Context for dialogs, adapters and database helpers, and also as
     * the HomeInterface; the cast throws ClassCastException when the host does not implement it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    /**
     * Inflates with attachToRoot false so the fragment manager adds the view itself; the widgets
     * inside are looked up later through getView() once onViewCreated runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_direct_child_reg_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the string fields and dialogs across a rotation, but the view
        // hierarchy is still rebuilt and onViewCreated runs again to rebind it.
        setRetainInstance(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the rtdas_ui items to the menu before handing over to the superclass.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        // The header views belong to the host activity, so the title and the discard button are
        // set again on each view creation.
        inter.getHeaderTextView().setText("Direct Child Registration");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Tapping the header image asks before leaving, because unsaved entries are lost when the
        // modules fragment replaces this one.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("Warning!").setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0,
                                                        int arg1) {
                                        arg0.dismiss();
                                        // Clears these two global values so the modules screen
                                        // does not carry over an earlier record's status or id.
                                        AppContext.EC_STATUS = "";
                                        AppContext.MCT_ID = "";
                                        inter.addModulesFrag(true);
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0,
                                                        int arg1) {
                                        arg0.dismiss();
                                    }
                                }).show();
            }
        });

        final ScrollView hscrollview = (ScrollView) getActivity().findViewById(R.id.scroll);

        // Hides every page of mainLay and then shows the one at count, so only one page is
        // visible.
        for (int j = 0; j < getMainLay().getChildCount(); j++) {

            getMainLay().getChildAt(j).setVisibility(View.GONE);

        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // createDataBase can fail with IOException; it is turned into an Error, which the catch
        // (Exception) blocks in this class do not catch, so setup stops there.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();

        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            // An SQLException from opening the database is rethrown unchanged and leaves
            // onViewCreated, since this block lies outside the later catch.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // The order matters: addFormListener reads the preferences and binds the views,
        // addDataToDtSpn needs spnCGDist bound, and addListenerDirChild needs the level spinner
        // bound; a throw in any step skips the steps after it.
        try {
            addFormListener();
            addDataToDtSpn(dataManager.selectDt());
            addListenerDirChild();

            openRegDatePickr();
            getUserId();

            // Only row 1 of the result is read, as district name and code; a result with fewer
            // than two rows throws ArrayIndexOutOfBoundsException, which the catch below logs, and
            // the preselection steps are skipped.
            String strDtByBk[][] = dataManager.selectDtByBk(bk_code_sp);
            System.out.println("strDtByBk = " + strDtByBk[1][0] + "  -  " + strDtByBk[1][1]);

            // Selecting the user's district fires the district listener, which sets
            // str_wmn_dt_code and reloads the block/urban spinner for that district.
            spnCGDist.setSelection(Utility.getSpnIndex(spnCGDist, strDtByBk[1][0].toString()));

            // A block code of exactly five characters selects position 1 of the level spinner,
            // whose listener then sets str_bk_ub_lvl and reloads the block/urban list; any other
            // length leaves the level at its first item.
            if (bk_code_sp.length() == 5) {
                spnCGLvl.setSelection(1);
            }

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            // Logs the line of the top stack frame, which is where the exception was thrown, into
            // the day's log file.
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Reads the user's codes from preferences, binds every form widget to its field, and wires the
     * save button; the later methods assume these fields are already set.
     */
    private void addFormListener() {

        try {

            // Each key falls back to "", so a missing preference gives empty codes rather than
            // null and string calls on them stay valid.
            SharedPreferences prefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = prefs.getString("usr_name", "");
            bk_code_sp = prefs.getString("bk_id", "");
            bk_name_sp = prefs.getString("bk_nm", "");
            sc_code_sp = prefs.getString("sc_id", "");
            sc_name_sp = prefs.getString("sc_nm", "");
            anm_code_sp = prefs.getString("anm_id", "");
            anm_name_sp = prefs.getString("anm_nm", "");
            dt_code_sp = prefs.getString("dt_id", "");
            dt_name_sp = prefs.getString("dt_nm", "");
            System.out.println("AAAAA = " + bk_code_sp + "  --  " + bk_name_sp + "  --  " + sc_code_sp);
            System.out.println("ANM_MOBILE_NO ec reg = " + AppContext.ANM_MOBILE_NO);

            llChildTypeMain = (LinearLayout) getView().findViewById(R.id.llChildTypeMain);
            spnChildType = (Spinner) getView().findViewById(R.id.spnChildType);
            llChildTypeOth = (LinearLayout) getView().findViewById(R.id.llChildTypeOth);
            edtChildTypeOth = (EditText) getView().findViewById(R.id.edtChildTypeOth);
            llCGPhoneNo = (LinearLayout) getView().findViewById(R.id.llCGPhoneNo);
            llCGName = (LinearLayout) getView().findViewById(R.id.llCGName);
            edtCGName = (EditText) getView().findViewById(R.id.edtCGName);
            edtCGPhoneNo = (EditText) getView().findViewById(R.id.edtCGPhoneNo);
            edtCGAdhrNo = (EditText) getView().findViewById(R.id.edtCGAdhrNo);
            edtSwasSathiNo = (EditText) getView().findViewById(R.id.edtSwasSathiNo);
            llCGGender = (LinearLayout) getView().findViewById(R.id.llCGGender);
            spnCGGender = (Spinner) getView().findViewById(R.id.spnCGGender);

            spnCGState = (Spinner) getView().findViewById(R.id.spnCGState);
            spnCGDist = (Spinner) getView().findViewById(R.id.spnCGDist);
            spnCGLvl = (Spinner) getView().findViewById(R.id.spnCGLvl);
            txtCGBkUb = (TextView) getView().findViewById(R.id.txtCGBkUb);
            spnCGBkUb = (Spinner) getView().findViewById(R.id.spnCGBkUb);
            llCGVl = (LinearLayout) getView().findViewById(R.id.llCGVl);
            spnCGVl = (Spinner) getView().findViewById(R.id.spnCGVl);
            llCGWrd = (LinearLayout) getView().findViewById(R.id.llCGWrd);
            edtCGWrd = (EditText) getView().findViewById(R.id.edtCGWrd);
            edtCGAdd = (EditText) getView().findViewById(R.id.edtCGAdd);
            llCGRelWithChild_main = (LinearLayout) getView().findViewById(R.id.llCGRelWithChild_main);
            spnCGRelWithChild = (Spinner) getView().findViewById(R.id.spnCGRelWithChild);
            llCGRelWithChildOth = (LinearLayout) getView().findViewById(R.id.llCGRelWithChildOth);
            edtCGRelWithChildOth = (EditText) getView().findViewById(R.id.edtCGRelWithChildOth);
            edtChilDelDate = (EditText) getView().findViewById(R.id.edtChilDelDate);
            // Input type 0 and no focus keep the keyboard away, so the delivery date can only come
            // from the picker, which keeps the text in dd-MM-yyyy form.
            edtChilDelDate.setInputType(0);
            edtChilDelDate.setFocusable(false);
            edtChilDelDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dpdRegDatePickr is created by openRegDatePickr, which onViewCreated calls
                    // right after this method returns.
                    dpdRegDatePickr.show();
                }
            });
            edtChildMotherNm = (EditText) getView().findViewById(R.id.edtChildMotherNm);
            edtChildFatherNm = (EditText) getView().findViewById(R.id.edtChildFatherNm);
            llChildGen = (LinearLayout) getView().findViewById(R.id.llChildGen);
            spnChildGen = (Spinner) getView().findViewById(R.id.spnChildGen);
            edtChildWeightBirth = (EditText) getView().findViewById(R.id.edtChildWeightBirth);

            // Saving passes three gates in turn: automatic date and time must be on, a network
            // must be connected, and the user must choose Upload in the confirmation; only then
            // does validateDetails run.
            getView().findViewById(R.id.btnDirChRegSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard(getActivity());
                    if (checkAutoDateTime()) {
                        if (isNetworkAvailable(context)) {
                            AlertDialog.Builder confirmAlert = new AlertDialog.Builder(
                                    context);
                            confirmAlert.setTitle("Confirmation");
                            confirmAlert.setIcon(R.drawable.questions);
                            confirmAlert.setMessage("Do you want to Upload?");
                            // Review only closes the dialog so the user can go back over the form;
                            // the entered data stays in the fields.
                            confirmAlert.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    return;
                                }
                            });
                            confirmAlert.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // validateDetails may stop at the first missing field and show
                                    // a toast, so the dialog is closed whether or not an upload
                                    // starts.
                                    validateDetails();
                                    dialog.cancel();
                                }
                            });
                            confirmAlert.show();
                        } else {
                            // With no network the form is not kept: OK sends the user back to the
                            // modules fragment.
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View v = inflater.inflate(R.layout.msg_no_interner1, null);
                            alertDialog.setView(v);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            dialog.cancel();
                                            inter.addModulesFrag(true);

                                        }
                                    });
                            alertDialog.show();
                        }
                    }
                }
            });

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Wires the spinners whose choice changes which other fields show; hiding a field also clears
     * it, so a hidden value is not uploaded.
     */
    private void addListenerDirChild() {
        try {
            spnChildType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // Matching is by item text, ignoring case, so this branch depends on the
                    // spinner's entries containing "Other".
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Other")) {
                        llChildTypeOth.setVisibility(View.VISIBLE);
                        edtChildTypeOth.requestFocus();
                    } else {
                        llChildTypeOth.setVisibility(View.GONE);
                        edtChildTypeOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            spnCGRelWithChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // Both "family relation" and "Other" need a typed relation, so either one
                    // shows the text field and clears any earlier text.
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("family relation") || arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Other")) {
                        llCGRelWithChildOth.setVisibility(View.VISIBLE);
                        edtCGRelWithChildOth.setText("");
                        edtCGRelWithChildOth.requestFocus();
                    } else {
                        llCGRelWithChildOth.setVisibility(View.GONE);
                        edtCGRelWithChildOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // The level decides the address path: Block shows the village spinner and hides the
            // ward field, Urban does the reverse, and any other item hides both; str_bk_ub_lvl
            // records the choice for the database query and for the upload.
            spnCGLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Block")) {
                        txtCGBkUb.setText("Block:");

                        llCGVl.setVisibility(View.VISIBLE);
                        spnCGVl.setVisibility(View.VISIBLE);
                        spnCGVl.setSelection(0);

                        llCGWrd.setVisibility(View.GONE);
                        edtCGWrd.setVisibility(View.GONE);
                        edtCGWrd.setText("");
                        str_bk_ub_lvl = "Block";
                    } else if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Urban")) {
                        txtCGBkUb.setText("Urban:");

                        llCGVl.setVisibility(View.GONE);
                        spnCGVl.setVisibility(View.GONE);
                        spnCGVl.setSelection(0);

                        llCGWrd.setVisibility(View.VISIBLE);
                        edtCGWrd.setVisibility(View.VISIBLE);
                        edtCGWrd.setText("");
                        str_bk_ub_lvl = "Urban";
                    } else {
                        txtCGBkUb.setText("Block/Urban:");

                        llCGVl.setVisibility(View.GONE);
                        spnCGVl.setVisibility(View.GONE);
                        spnCGVl.setSelection(0);

                        llCGWrd.setVisibility(View.GONE);
                        edtCGWrd.setVisibility(View.GONE);
                        edtCGWrd.setText("");

                        str_bk_ub_lvl = "";
                    }

                    // The block/urban list is reloaded for the current district and level each
                    // time the level changes, so the block/urban choice has to be made again.
                    String strBkUbData[][] = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbData);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Reads mst_user_id into strUserId; the loop runs to the last row, so with several rows the
     * last first-column value wins, and with no rows strUserId stays null.
     */
    private void getUserId() {
        try {
            // This local helper hides the field of the same name; any exception in this block is
            // caught and dropped without a log entry.
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            Cursor getUsrId = helper.getData("select * from mst_user_id");

            int intTest = getUsrId.getCount();
            System.out.println("ec_user_id_cnt = " + intTest);
            if (intTest > 0) {
                if (getUsrId.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + getUsrId.getString(0));
                        strUserId = getUsrId.getString(0);

                    } while (getUsrId.moveToNext());
                }
            }
            getUsrId.close();
            helper.close();

        } catch (Exception e) {
        }

    }

    /**
     * Builds bankData with a "Select" row first and then one row per bank; the array is sized
     * count + 1 to hold that header, and an empty table gives only the header row.
     */
    private void getBank() {
        UserDataHelper helper = new UserDataHelper(getActivity());
        Cursor cursor1 = helper.getData("select distinct code, name from mst_bank order by name");

        if (cursor1.moveToFirst()) {
            bankData = new String[cursor1.getCount() + 1][2];
            bankData[0][0] = "Select";
            bankData[0][1] = "Select";
            int i = 1;
            do {
                bankData[i][0] = cursor1.getString(0);
                bankData[i][1] = cursor1.getString(1);

                i++;
            } while (cursor1.moveToNext());
        } else {
            bankData = new String[1][2];
            bankData[0][0] = "Select";
            bankData[0][1] = "Select";
        }
        cursor1.close();
        helper.close();
    }

    /**
     * Column 0 of each row is shown in the district spinner and column 1 is its code; choosing a
     * name looks the code up again by name and then reloads the block/urban spinner for it.
     */
    private void addDataToDtSpn(final String[][] strDtInfo) {
        try {
            String[] disItems = new String[strDtInfo.length];
            for (int i = 0; i < strDtInfo.length; i++) {
                disItems[i] = strDtInfo[i][0];
            }

            ArrayAdapter<String> disAdpt = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, disItems);
            disAdpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGDist.setAdapter(disAdpt);
            spnCGDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String bkItem = spnCGDist.getItemAtPosition(arg2).toString();
                    // There is no break, so when two rows share a name the last one's code is
                    // kept; a name with no match leaves the previous code in place.
                    for (int j = 0; j < strDtInfo.length; j++) {
                        if (strDtInfo[j][0].equalsIgnoreCase(bkItem)) {
                            str_wmn_dt_code = strDtInfo[j][1];
                            str_wmn_dt_name = strDtInfo[j][0];
                        }
                    }

                    System.out.println("DIST_CG = " + str_wmn_dt_code + " , " + str_bk_ub_lvl);

                    // Uses the current level, which may still be "" before a level is chosen; the
                    // result replaces the block/urban spinner's items and listener.
                    String strBkData[][] = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkData);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Replaces the block/urban spinner's items and listener each time the district or level
     * changes; choosing an entry stores its code and name, and for Block also loads that block's
     * villages.
     */
    private void addDataToBkUbSpn(final String[][] strBkUbInfo) {

        try {
            String[] disItems = new String[strBkUbInfo.length];
            for (int i = 0; i < strBkUbInfo.length; i++) {
                disItems[i] = strBkUbInfo[i][0];
            }

            ArrayAdapter<String> disAdpt = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, disItems);
            disAdpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGBkUb.setAdapter(disAdpt);
            spnCGBkUb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String bkItem = spnCGBkUb.getItemAtPosition(arg2).toString();

                    for (int k = 0; k < strBkUbInfo.length; k++) {
                        if (strBkUbInfo[k][0].equalsIgnoreCase(bkItem)) {
                            // A row whose code is "Select" is the placeholder entry, so both code
                            // and name become "N/A", and "N/A" is what the upload sends as
                            // cg_bkub_cd.
                            if (strBkUbInfo[k][1].equalsIgnoreCase("Select")) {
                                str_wmn_bk_ub_code = "N/A";
                                str_wmn_bk_ub_name = "N/A";
                            } else {
                                str_wmn_bk_ub_code = strBkUbInfo[k][1];
                                str_wmn_bk_ub_name = strBkUbInfo[k][0];
                            }
                        }
                    }
                    // Urban addresses use the ward text field instead, so villages are loaded only
                    // for Block.
                    if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                        String strVlData[][] = dataManager.selectVl(str_wmn_bk_ub_code);
                        addDataToVLSpn(strVlData);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            System.out.println("bk_name_sp = " + bk_name_sp.toUpperCase());
            // Preselects the user's own block by its upper-cased name from preferences; setting
            // the selection fires the listener above, which stores that block's code.
            spnCGBkUb.setSelection(Utility.getSpnIndex(spnCGBkUb, bk_name_sp.toUpperCase()));

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the village spinner and stores the chosen village's code and name; as with districts,
     * the last row matching the name wins.
     */
    private void addDataToVLSpn(final String[][] strVLInfo) {

        try {
            String[] hosItems = new String[strVLInfo.length];
            for (int i = 0; i < strVLInfo.length; i++) {
                hosItems[i] = strVLInfo[i][0];
            }

            ArrayAdapter<String> hosAddt = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, hosItems);
            hosAddt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGVl.setAdapter(hosAddt);
            spnCGVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String spnname = spnCGVl.getItemAtPosition(arg2).toString();

                    for (int l = 0; l < strVLInfo.length; l++) {
                        if (strVLInfo[l][0].equalsIgnoreCase(spnname)) {
                            str_wmn_vl_code = strVLInfo[l][1];
                            str_wmn_vl_name = strVLInfo[l][0];
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the state spinner; choosing a state looks up its code and reloads the district spinner
     * with that state's districts through addDataToStDtSpn.
     */
    private void addDataToStSpn(final String[][] strStInfo) {
        try {
            String[] disItems = new String[strStInfo.length];
            for (int i = 0; i < strStInfo.length; i++) {
                disItems[i] = strStInfo[i][0];
            }

            ArrayAdapter<String> disAdpt = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, disItems);
            disAdpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGState.setAdapter(disAdpt);
            spnCGState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String bkItem = spnCGState.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strStInfo.length; j++) {
                        if (strStInfo[j][0].equalsIgnoreCase(bkItem)) {
                            str_wmn_st_code = strStInfo[j][1];
                            str_wmn_st_name = strStInfo[j][0];
                        }
                    }
                    String strDtData[][] = dataManager.selectStDt(str_wmn_st_code);
                    addDataToStDtSpn(strDtData);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Replaces the district spinner's items and listener; this listener only stores the district
     * code and name and does not reload the block/urban spinner, unlike the one set in
     * addDataToDtSpn.
     */
    private void addDataToStDtSpn(final String[][] strDtInfo) {
        try {
            String[] disItems = new String[strDtInfo.length];
            for (int i = 0; i < strDtInfo.length; i++) {
                disItems[i] = strDtInfo[i][0];
            }

            ArrayAdapter<String> disAdpt = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, disItems);
            disAdpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGDist.setAdapter(disAdpt);
            spnCGDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String bkItem = spnCGDist.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strDtInfo.length; j++) {
                        if (strDtInfo[j][0].equalsIgnoreCase(bkItem)) {
                            str_wmn_dt_code = strDtInfo[j][1];
                            str_wmn_dt_name = strDtInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception io) {
            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Creates the delivery date picker, opening on today; a chosen date is shown as dd-MM-yyyy and
     * kept in str_del_date as yyyy-MM-dd for the upload and the local row.
     */
    private void openRegDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String val, val1;
                    // DatePicker months are zero-based, so 1 is added before formatting.
                    monthOfYear++;
                    // Pads day and month to two digits by their digit count; day 5 and zero-based
                    // month 2 become month 3 and give "05-03-" plus the year for display, and the
                    // year plus "-03-05" for storage.
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            val = dayOfMonth + "-" + monthOfYear + "-" + year;
                            val1 = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            val = "0" + dayOfMonth + "-" + monthOfYear + "-" + year;
                            val1 = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            val = dayOfMonth + "-0" + monthOfYear + "-" + year;
                            val1 = year + "-0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            val = "0" + dayOfMonth + "-0" + monthOfYear + "-" + year;
                            val1 = year + "-0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }

                    // A date after today is refused: checkDate clears the field and shows a toast,
                    // and str_del_date keeps its earlier value.
                    if (checkDate(val, "del")) {
                        edtChilDelDate.setText(val);
                        str_del_date = val1;
                    }
                }

            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception io) {

            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Returns true when the date is today or earlier; a later date returns false and, for type
     * "del", clears the delivery date field with a toast; a parse failure is logged and also
     * returns false.
     */
    private boolean checkDate(final String date, String strType) {
        boolean flag = false;
        try {
            SimpleDateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy");
            Date f = dfDate.parse(date);
            // Formatting today and parsing it back drops the time of day, so a date picked for
            // today compares equal instead of looking earlier.
            Date s = dfDate.parse(dfDate.format(new Date()));
            if (f.compareTo(s) > 0) {
                if (strType.equalsIgnoreCase("del")) {
                    edtChilDelDate.setText("");
                    Utility.showToast(context, "Child Delivery Date cannot be greater than Current Date!");
                }
            } else if (f.compareTo(s) < 0 || f.compareTo(s) == 0) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return flag;
    }

    /**
     * Resets every highlighted border, then checks the fields in a fixed order; the first failure
     * shows a toast, highlights its row and stops, so only one message shows at a time, and
     * uploadDataWeb runs only when all checks pass.
     */
    private void validateDetails() {

        try {
            llChildTypeMain.setBackgroundResource(R.drawable.ll_custom_border);
            llCGName.setBackgroundResource(R.drawable.ll_custom_border);
            llCGPhoneNo.setBackgroundResource(R.drawable.ll_custom_border);
            llCGGender.setBackgroundResource(R.drawable.ll_custom_border);
            llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border);
            llChildGen.setBackgroundResource(R.drawable.ll_custom_border);

            // Position 0 of each checked spinner is treated as the unselected placeholder.
            if (spnChildType.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Child Type.");
                llChildTypeMain.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnChildType.getSelectedItem().toString().equalsIgnoreCase("Other") && edtChildTypeOth.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter other Child Type.");
                llChildTypeMain.setBackgroundResource(R.drawable.ll_custom_border_msg);
                edtChildTypeOth.requestFocus();
            } else if (edtCGName.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter Caregiver Name.");
                llCGName.setBackgroundResource(R.drawable.ll_custom_border_msg);
                edtCGName.requestFocus();
            } else if (edtCGPhoneNo.getText().toString().equalsIgnoreCase("") || edtCGPhoneNo.getText().toString().length() < 10) {
                Utility.showToast(context, "Please enter a valid Caregiver Phone no.");
                llCGPhoneNo.setBackgroundResource(R.drawable.ll_custom_border_msg);
                edtCGPhoneNo.requestFocus();
            } else if (spnCGGender.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Caregiver Gender.");
                llCGGender.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnCGRelWithChild.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Caregiver relation with Child.");
                llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnCGRelWithChild.getSelectedItemPosition() != 0 && edtCGRelWithChildOth.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter relation with Child.");
                llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border_msg);
                edtCGRelWithChildOth.requestFocus();
            }  else if (spnChildGen.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Child Gender.");
                llChildGen.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else {
                uploadDataWeb();
            }
        } catch (Exception io) {
            io.printStackTrace();
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Splits the new file id into device id, date and time, builds the JSON body from the form and
     * the stored codes, and posts it; the reply decides between an error dialog, an update prompt,
     * or storing the record locally.
     */
    private void uploadDataWeb() {
        // getFileName also sets fileId and dateImei to the same string; fileId is sent as file_id
        // and later used to find the local row.
        startTime = getFileName();

        AppContext.FILE_NAME = startTime;
        String Filename = null, strImei = null, strDate = null, time = null;

        // dateImei holds the name just built; AppContext.FILE_NAME has the same value and is the
        // fallback.
        if (dateImei != null) {
            Filename = dateImei;
        } else {
            Filename = AppContext.FILE_NAME;
        }

        // file name has the form <imei>_<date>_<time>
        strImei = Filename.substring(0, Filename.indexOf("_"));
        // For a name of the form "D_yyyy-MM-dd_HH-mm-ss", the first cut gives strImei "D", strDate
        // is then cut at its next "_" to "yyyy-MM-dd", and the two cuts of Filename leave
        // "HH-mm-ss" as the time.
        strDate = Filename.substring(Filename.indexOf("_") + 1, Filename.length());
        Filename = Filename.substring(Filename.indexOf("_") + 1, Filename.length());
        Filename = Filename.substring(Filename.indexOf("_") + 1, Filename.length());
        strDate = strDate.substring(0, strDate.indexOf("_"));
        time = Filename.substring(0, Filename.length());

        try {

            final JsonObject jsonObject = new JsonObject();

            // Free-text fields pass through checkData, then checkDataOpposite, then
            // Utility.checkVal before being added; spinner values are sent as their shown text.
            jsonObject.addProperty("app_ver", getResources().getString(R.string.app_version));
            jsonObject.addProperty("file_id", fileId);
            jsonObject.addProperty("obj_dt", strDate);
            jsonObject.addProperty("obj_time", time);
            jsonObject.addProperty("obj_imei", strImei);
            jsonObject.addProperty("sid", sc_code_sp);
            jsonObject.addProperty("chd_type", spnChildType.getSelectedItem().toString());
            jsonObject.addProperty("chd_type_oth", Utility.checkVal(checkDataOpposite(checkData(edtChildTypeOth.getText().toString()))));
            jsonObject.addProperty("cg_nm", Utility.checkVal(checkDataOpposite(checkData(edtCGName.getText().toString()))));
            jsonObject.addProperty("cg_mob_no", Utility.checkVal(checkDataOpposite(checkData(edtCGPhoneNo.getText().toString()))));
            jsonObject.addProperty("cg_aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtCGAdhrNo.getText().toString()))));
            jsonObject.addProperty("cg_swasthya_no", Utility.checkVal(checkDataOpposite(checkData(edtSwasSathiNo.getText().toString()))));
            jsonObject.addProperty("cg_gen", spnCGGender.getSelectedItem().toString());
            // Only when str_ec_wmn_ws_st_oth is "1" is the chosen state sent, with "Select" sent
            // as ""; otherwise the fixed state code "19" is sent.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                if (str_wmn_st_code.equalsIgnoreCase("Select")) {
                    jsonObject.addProperty("cg_stcd", "");
                } else {
                    jsonObject.addProperty("cg_stcd", str_wmn_st_code);
                }
            } else {
                jsonObject.addProperty("cg_stcd", "19");
            }
            // "Select" as district code is sent as "" so the server gets an empty code rather than
            // the placeholder.
            if (str_wmn_dt_code.equalsIgnoreCase("Select")) {
                jsonObject.addProperty("cg_dtcd", "");
            } else {
                jsonObject.addProperty("cg_dtcd", str_wmn_dt_code);
            }
            jsonObject.addProperty("cg_lvl", str_bk_ub_lvl);
            jsonObject.addProperty("cg_bkub_cd", str_wmn_bk_ub_code);

            // A Block address sends the chosen village code; any other level sends the typed ward
            // text under the same key.
            if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                jsonObject.addProperty("cg_vl_cd", str_wmn_vl_code);
            } else {
                jsonObject.addProperty("cg_vl_cd", Utility.checkVal(checkDataOpposite(checkData(edtCGWrd.getText().toString()))));
            }
            // The address skips Utility.checkVal, unlike the other text fields, so it is sent
            // after only the two character filters.
            jsonObject.addProperty("cg_addr", checkDataOpposite(checkData(edtCGAdd.getText().toString())));
            jsonObject.addProperty("rln_wth_chd", spnCGRelWithChild.getSelectedItem().toString());
            jsonObject.addProperty("rln_wth_chd_oth", Utility.checkVal(checkDataOpposite(checkData(edtCGRelWithChildOth.getText().toString()))));
            // Empty when no date has been picked, since the delivery date is not among the
            // validated fields.
            jsonObject.addProperty("chd_delv_dt", str_del_date);
            jsonObject.addProperty("chd_m_nm", Utility.checkVal(checkDataOpposite(checkData(edtChildMotherNm.getText().toString()))));
            jsonObject.addProperty("chd_f_nm", Utility.checkVal(checkDataOpposite(checkData(edtChildFatherNm.getText().toString()))));
            jsonObject.addProperty("chd_sex", spnChildGen.getSelectedItem().toString());
            jsonObject.addProperty("infant_wght_kg", Utility.checkVal(checkDataOpposite(checkData(edtChildWeightBirth.getText().toString()))));
            jsonObject.addProperty("usr_cd", strUserId);

            System.out.println("dir_ch_reg_Json : " + jsonObject.toString());

            // The back key can dismiss the progress dialog but touches outside it cannot; the call
            // keeps running either way.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // The endpoint is passed as a full URL, so the base URL of the client selected by
            // getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false) does not decide where this request goes.
            Retrofit retrofit = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false);
            ApiInterface apiService = retrofit.create(ApiInterface.class);
            // The full upload URL comes from AppContext and is passed together with the JSON text
            // to callDirectChildReg.
            final String url = AppContext.USER_DIRECT_CHILD_REG_UPLOAD;
            Call<ResponseBody> call = apiService.callDirectChildReg(url, jsonObject.toString());

            System.out.println("URL: " + url);

            // Final copies so the callback can pass the date and time on to insertLocalDb.
            final String finalStrTime = time;
            final String finalStrDate = strDate;
            // Retrofit runs the request off the main thread and, on Android, delivers onResponse
            // and onFailure on the main thread, so the callbacks can show dialogs directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null) {
                        // Retrofit leaves body() null for unsuccessful HTTP codes, which take the
                        // generic error dialog below.
                        if (response.body() != null) {
                            // Reset so a status left from an earlier upload is not read if parsing
                            // this reply fails.
                            str_resp_status = null;
                            try {
                                SharedPreferences.Editor ed;
                                // Any failure here, such as a body that is not JSON or a missing
                                // "dir_ch_id", is swallowed. str_resp_status then stays null.
                                JSONObject resobj = new JSONObject(response.body().string());

                                // status is read before dir_ch_id, so a reply that has a status
                                // but no dir_ch_id keeps the status, skips the preference writes,
                                // and is still handled by the status checks below.
                                str_resp_status = resobj.getString("status");
                                dir_ch_id = resobj.getString("dir_ch_id");

                                System.out.println("RESPONSE = " + str_resp_status + " , " + dir_ch_id);

                                // The returned child id is kept in the global AppContext and in
                                // preferences under "chd_id", together with the child and
                                // caregiver details, for screens opened later; commit writes
                                // synchronously.
                                AppContext.DIR_CHILD_ID = dir_ch_id;

                                ed = getActivity().getSharedPreferences("Preferences", context.MODE_PRIVATE).edit();
                                ed.putString("chd_id", dir_ch_id);
                                ed.putString("chd_type", Utility.checkCmbData(spnChildType.getSelectedItem().toString()));
                                ed.putString("chd_gen", Utility.checkCmbData(spnChildGen.getSelectedItem().toString()));
                                ed.putString("cg_name", checkDataOpposite(checkData(edtCGName.getText().toString())));
                                ed.putString("cg_mob_no", checkDataOpposite(checkData(edtCGPhoneNo.getText().toString())));
                                ed.commit();
                            } catch (Exception e) {

                            }
                            // A null status throws NullPointerException on the first check, which
                            // the catch below turns into the generic error dialog.
                            try {
                                // Each of the three error statuses shows the no-internet layout,
                                // and OK reloads this registration fragment with an empty form.
                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    LayoutInflater inflater = LayoutInflater.from(context);
                                    View v = inflater.inflate(R.layout.msg_no_interner1, null);
                                    alertDialog.setView(v);
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.cancel();
                                                    inter.addDirectChildRegFrag(true);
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
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.cancel();
                                                    inter.addDirectChildRegFrag(true);
                                                }
                                            });
                                    alertDialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(finalStrDate, finalStrTime, "1");
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.\nChild Id: " + dir_ch_id);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.cancel();
                                                    // The row inserted just above carries this fileId,
                                                    // so the update can find it; dir_ch_id is the field
                                                    // set from the reply.
                                                    updateDirChildID(dir_ch_id, fileId);
                                                    inter.addDirectChildTrackingFrag(true);
                                                }
                                            }
                                    );
                                    alertDialog.show();
                                }

                            } catch (Exception e) {
                                // Reached on any exception from the status checks or their
                                // dialogs, including a null status.
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                LayoutInflater inflater = LayoutInflater.from(context);
                                View v = inflater.inflate(R.layout.msg_no_interner1, null);
                                alertDialog.setView(v);
                                alertDialog.setButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.cancel();
                                                inter.addDirectChildRegFrag(true);
                                            }
                                        });
                                alertDialog.show();
                            }
                        } else {
                            // A non-null response with a null body means an unsuccessful HTTP code
                            // or a reply without content; both get the generic error dialog.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View v = inflater.inflate(R.layout.msg_no_interner1, null);
                            alertDialog.setView(v);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            dialog.cancel();
                                            inter.addDirectChildRegFrag(true);

                                        }
                                    });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View v = inflater.inflate(R.layout.msg_no_interner1, null);
                        alertDialog.setView(v);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        dialog.cancel();
                                        inter.addDirectChildRegFrag(true);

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
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View v = inflater.inflate(R.layout.msg_no_interner1, null);
                    alertDialog.setView(v);
                    alertDialog.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                    inter.addDirectChildRegFrag(true);
                                }
                            });
                    alertDialog.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Stores the form in mst_dir_child_reg_details with the same values and filters as the JSON
     * upload, plus obj_dt_tm and upd_stat; chd_id is not set here and is filled afterwards by
     * updateDirChildID.
     */
    private void insertLocalDb(String date, String time, String updStat) {

        try {
            UserDataHelper helper = new UserDataHelper(getActivity());

            ContentValues values = new ContentValues();
            values.put("chd_type", spnChildType.getSelectedItem().toString());
            values.put("chd_type_oth", Utility.checkVal(checkDataOpposite(checkData(edtChildTypeOth.getText().toString()))));
            values.put("cg_nm", Utility.checkVal(checkDataOpposite(checkData(edtCGName.getText().toString()))));
            values.put("cg_mob_no", Utility.checkVal(checkDataOpposite(checkData(edtCGPhoneNo.getText().toString()))));
            values.put("cg_aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtCGAdhrNo.getText().toString()))));
            values.put("cg_swasthya_no", Utility.checkVal(checkDataOpposite(checkData(edtSwasSathiNo.getText().toString()))));
            values.put("cg_gen", spnCGGender.getSelectedItem().toString());
            // Same state-code rule as the upload: the chosen state only when the flag is "1",
            // otherwise the fixed "19".
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                if (str_wmn_st_code.equalsIgnoreCase("Select")) {
                    values.put("cg_stcd", "");
                } else {
                    values.put("cg_stcd", str_wmn_st_code);
                }
            } else {
                values.put("cg_stcd", "19");
            }
            if (str_wmn_dt_code.equalsIgnoreCase("Select")) {
                values.put("cg_dtcd", "");
            } else {
                values.put("cg_dtcd", str_wmn_dt_code);
            }
            values.put("cg_lvl", str_bk_ub_lvl);
            values.put("cg_bkub_cd", str_wmn_bk_ub_code);

            if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                values.put("cg_vl_cd", str_wmn_vl_code);
            } else {
                values.put("cg_vl_cd", Utility.checkVal(checkDataOpposite(checkData(edtCGWrd.getText().toString()))));
            }
            values.put("cg_addr", checkDataOpposite(checkData(edtCGAdd.getText().toString())));
            values.put("rln_wth_chd", spnCGRelWithChild.getSelectedItem().toString());
            values.put("rln_wth_chd_oth", Utility.checkVal(checkDataOpposite(checkData(edtCGRelWithChildOth.getText().toString()))));
            values.put("chd_delv_dt", str_del_date);
            values.put("chd_m_nm", Utility.checkVal(checkDataOpposite(checkData(edtChildMotherNm.getText().toString()))));
            values.put("chd_f_nm", Utility.checkVal(checkDataOpposite(checkData(edtChildFatherNm.getText().toString()))));
            values.put("chd_sex", spnChildGen.getSelectedItem().toString());
            values.put("infant_wght_kg", Utility.checkVal(checkDataOpposite(checkData(edtChildWeightBirth.getText().toString()))));
            values.put("usr_cd", strUserId);
            values.put("sid", sc_code_sp);
            values.put("app_ver", getResources().getString(R.string.app_version));
            values.put("file_id", fileId);
            // Date and time joined by a space, as "yyyy-MM-dd HH-mm-ss", keeping the dashes in the
            // time from the file-name pattern.
            values.put("obj_dt_tm", date + " " + time);
            values.put("upd_stat", updStat);
            // Exceptions from the insert are caught and logged below; the caller gets no result
            // and goes on to the success dialog either way.
            helper.insertData(values, "mst_dir_child_reg_details");
            values.clear();

            helper.close();

        } catch (Exception io) {

            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Writes the server's child id into the local row whose file_id matches, after the insert in
     * the "done" branch has created that row.
     */
    private void updateDirChildID(String dir_ch_id, String fileID) {
        System.out.println("updateDirChildID : " + dir_ch_id + " , " + fileID);
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());

            ContentValues values = new ContentValues();

            // quotes are doubled so the values cannot break out of the SQL literals
            String strSql = "update mst_dir_child_reg_details set chd_id = '" + String.valueOf(dir_ch_id).replace("'", "''")
                    + "' where file_id = '" + String.valueOf(fileID).replace("'", "''") + "'";

            // String.valueOf above turns a null id or file id into the text "null", which then
            // appears in the statement run by helper.updateData.
            helper.updateData(strSql);
            values.clear();

            helper.close();

        } catch (Exception io) {

            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Looks the container up on each call, so it only works while the fragment's view exists.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows the page at count and hides the rest, the same step onViewCreated performs at startup.
     */
    private void addPage() {
        try {
            for (int j = 0; j < getMainLay().getChildCount(); j++) {

                getMainLay().getChildAt(j).setVisibility(View.GONE);

            }

            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Reads the automatic time setting from Settings.Global on API 17 and later and from
     * Settings.System before that; an unset value defaults to 0, which counts as off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressWarnings("deprecation")
    private boolean checkAutoDateTime() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (android.provider.Settings.Global.getInt(getActivity().getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0) == 0) {
                // The dialog does not block, so false returns at once and the save stops; after
                // turning the setting on the user must tap Save again.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .create();
                alertDialog.setTitle("Error");
                alertDialog
                        .setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_DATE_SETTINGS);
                                // Opens the system date settings screen with request code 0.
                                startActivityForResult(intent, 0);
                                dialog.cancel();
                            }
                        });
                alertDialog.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                return false;
            } else {
                return true;
            }
        } else {
            if (android.provider.Settings.System.getInt(getActivity().getContentResolver(), android.provider.Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .create();
                alertDialog.setTitle("Error");
                alertDialog
                        .setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(intent, 0);
                                dialog.cancel();
                            }
                        });
                alertDialog.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds "<device id>_yyyy-MM-dd_HH-mm-ss" from one Calendar reading and stores it in both
     * fileId and dateImei; if anything outside the device id lookup throws, it returns null and
     * leaves both fields as they were.
     */
    private String getFileName() {
        try {
            Calendar now = Calendar.getInstance();
            // The "_" between date and time is what the splitting in uploadDataWeb relies on to
            // separate the date from the time.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imei;
            try {
                TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId can throw, for example SecurityException without the phone-state
                // permission; the fallback id joins a fixed prefix and AppContext.ANM_MOBILE_NO.
                imei = manager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Both fields are formatted from the same now, so they hold equal strings.
            fileId = imei + "_" + df.format(now.getTime());
            dateImei = imei + "_" + df.format(now.getTime());
            return dateImei;
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * The pattern "//'" matches two slashes followed by an apostrophe, so only that
     * three-character sequence is removed; "a//'b" becomes "ab" while "a'b" is unchanged.
     */
    private String checkData(String str) {
        str = str.replaceAll("//'", "");
        return str;
    }

    /**
     * The Java literal "\\\\" is the regex \\, which matches one backslash, so every backslash is
     * removed; "a\b" becomes "ab".
     */
    private String checkDataOpposite(String str) {
        str = str.replaceAll("\\\\", "");
        return str;
    }

    /**
     * Returns 0 for an empty field or for text Integer.valueOf cannot parse, logging the latter;
     * "12" gives 12 and "1.5" gives 0.
     */
    private int getInt(EditText edtStr) {
        int intValue = 0;
        try {
            if (!edtStr.getText().toString().equalsIgnoreCase("")) {
                intValue = Integer.valueOf(edtStr.getText().toString());
            }
        } catch (Exception io) {

            System.out.println("ERROR : " + io.getMessage());
            createExceptionFile(io.getStackTrace()[0].getLineNumber(), io, getLogFileName(), getClass().getName());
        }
        return intValue;
    }

    /**
     * Uses the focused view's window token; with nothing focused the keyboard is left as it is.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds "<device id>_<ANM code>_dd-MM-yyyy", so all errors from one device and user on one
     * day go to one log file; an unexpected failure returns null.
     */
    private String getLogFileName() {
        String logFileName = null, imei = null;

        try {
            Calendar now = Calendar.getInstance();
            SimpleDateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy");

            try {
                TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei = manager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Uses the same fallback id as getFileName when the device id cannot be read.
            logFileName = imei + "_" + anm_code_sp + "_" + dfDate.format(now.getTime());
        } catch (Exception localException) {
            return logFileName;
        }
        return logFileName;
    }

    /**
     * Appends one entry, a separator around Utility.getTime1() and then class name, line number
     * and exception text, to the file named strFileName plus ".txt" under
     * Utility.getRTDASPathsuper(); a failure to open the file is only printed.
     */
    private void createExceptionFile(int lineNo, Exception ex, String strFileName, String className) {

        PrintWriter out = null;
        System.err.println("intLineNo = " + lineNo);
        // A null name becomes the text "null" in this concatenation, so such entries go to
        // "null.txt".
        String strFile = Utility.getRTDASPathsuper() + strFileName + ".txt";

        try {
            // The append flag of FileWriter keeps earlier entries; the finally block closes the
            // writer, which flushes the buffer.
            out = new PrintWriter(new BufferedWriter(new FileWriter(strFile, true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + lineNo + "\nError : " + ex);
        } catch (IOException e2) {
            System.err.println("here in exception " + e2);
        } finally {
            if (out != null) {
                out.close();
            }
        }

    }

    /**
     * True when the active network reports connected, and false when there is no active network;
     * it does not test whether the upload server can be reached.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
