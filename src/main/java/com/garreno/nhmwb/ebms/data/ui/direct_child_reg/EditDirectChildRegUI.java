/*
 * Edits one direct child registration held in the local table mst_dir_child_reg_details, chosen by
 * AppContext.DIR_CHILD_ID, and sends the edited values to a remote endpoint. onViewCreated opens
 * the LocalDataManager database, binds views and listeners, fills the district spinner and then
 * copies the stored row into the form. A chain of spinner listeners runs from district to level to
 * block/urban to village, and it keeps the chosen codes in fields. The upload reads those fields
 * and falls back to the "old" codes read from the row when a selection is still empty. When the
 * server answers "done", the same values are written back to the local row. Most failures are
 * caught and appended to a daily log file through createExceptionFile.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.TypedValue;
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
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement HomeInterface, because onAttach casts it. All navigation
 * (modules, edit registration, edit tracking) and the header views come through that interface.
 */
public class EditDirectChildRegUI extends Fragment {

    WBMCTS mApp;
    /**
     * Index of the mainLay child that is visible: 0 is the registration page and 1 is the tracking
     * page. The instance is retained, so after the view is recreated onViewCreated shows the page
     * this held before.
     */
    private int count = 0;
    private CheckBox chkDirChildAddInfo;
    private DatePickerDialog dpdRegDatePickr;
    private DatePickerDialog dpdVstDatePickr;
    private Calendar calDatePicker;
    private Context context;
    /**
     * Location values copied from columns 8 to 11 of the stored row. uploadDataWeb and the local
     * update use each one only when the matching current selection field is still an empty string,
     * so an untouched location is sent unchanged. strImmuDt holds the earliest immunization date,
     * found by getMinImmuDate.
     */
    private String str_old_wmn_dt_code = "", str_old_bk_ub_lvl = "", str_old_wmn_bk_ub_code = "", str_old_wmn_vl_code = "", strImmuDt = "";

    private String[][] vlData = null;
    private String[][] ashaData = null;
    /**
     * Filled by getBank as rows of code and name, with a "Select" row at index 0.
     */
    private String[][] bankData = null;

    private String str_ec_vl_code = "", str_ec_vl_name = "";
    private String str_ec_asha_code = "", str_ec_asha_name = "";

    private String str_wmn_bank_code = "";
    private String str_wmn_bank_name = "";
    private String str_hus_bank_code = "";
    private String strCGGender = "", str_bk_ub_lvl = "";
    /**
     * When this is "1", the state code comes from the state spinner selection (a "Select"
     * selection becomes empty). With any other value, including this initial "0", the fixed
     * literal code in uploadDataWeb is sent and written locally.
     */
    private String str_ec_wmn_ws_st_oth = "0";

    /**
     * Set only by the state and district spinner listeners. str_wmn_dt_code stays empty until the
     * district listener fires, and the upload treats empty as "use the old district code".
     */
    private String str_wmn_st_code = "", str_wmn_st_name = "", str_wmn_dt_code = "", str_wmn_dt_name = "";
    /**
     * Set by the block/urban spinner listener. Choosing a row whose code column is "Select" stores
     * "N/A" in both, and "N/A" is not empty, so the old code is not used in that case.
     */
    private String str_wmn_bk_ub_code = "", str_wmn_bk_ub_name = "";
    private String str_wmn_vl_code = "", str_wmn_vl_name = "";
    private String str_wmn_hlth_code = "", str_wmn_hlth_name = "";
    //user details
    private String str_usr_nm = "";
    /**
     * Copies of the logged-in user's area codes and names from the "Preferences" shared
     * preferences, loaded in addFormListener before anything else reads them.
     */
    private String dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = ""
            , sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "";

    /**
     * The delivery date in yyyy-MM-dd form, set by the date picker together with the dd-MM-yyyy
     * text in edtChilDelDate. The upload reads the edit text, not this field.
     */
    private String str_del_date = "";

    private String wnm_aadhar_linked = "", hus_aadhar_linked = "", whos_mobile = "";

    private String religion = "", m_cast = "", apl_bpl = "", infrtl_stat = "";

    private EditText edtCGAdhrNo, edtCGName, edtCGPhoneNo, edtChilDelDate, edtCGBkUb_disp, edtCGDist_disp, edtCGWrd, edtCGAdd, edtCGRelWithChildOth, edtCGRelWithChildFamRel, edtSwasSathiNo,
            edtChildMotherNm, edtChildFatherNm, edtChildWeightBirth, edtCGVl_disp, edtChildTypeOth;
    //Params
    private Spinner spnCGState, spnCGDist, spnCGLvl, spnCGBkUb, spnCGVl, spnCGGender, spnCGRelWithChild, spnChildType, spnChildGen;
    private LinearLayout llChildTypeMain, llCGVl, llCGVl_disp, llCGGender, llCGDist_disp, llCGDist, llCGBkUb, llCGBkUb_disp, llCGRelWithChildFamRel,
            llCGWrd, llCGRelWithChild_main, llCGRelWithChildOth, llCGName, llCGPhoneNo, llChildGen, llChildTypeOth;
    private TextView txtCGBkUb, txtCGBkUb_disp, txtCGRelWithChildOth;
    //others
    private HomeInterface inter;
    private LocalDataManager dataManager;
    private ProgressDialog dialog = null;

    /**
     * Record id from column 15 of the stored row. It is sent as mct_ch_id, it is the where key of
     * the local update, and it is the key of the tracking-row check behind page button p2.
     */
    private String strDirChildId = "";


    /**
     * Status string parsed from the server reply. If parsing fails it keeps its previous value;
     * while that is null, the comparisons in onResponse throw and their catch shows the error
     * dialog.
     */
    private String str_resp_status = null;

    private String dir_ch_id = null;
    private String ms_code = null;
    private String disp_code = null;
    private String mct_id_yr = null;
    /**
     * startTime, dateImei and fileId are all set by getFileName from the same device identifier
     * and timestamp, so they hold the same text.
     */
    private String startTime = null;
    private String dateImei = null;
    private String fileId = null;
    /**
     * Column 0 of the last row of mst_user_id, read by getUserId. It is sent as usr_cd and stored
     * locally.
     */
    private String strUserId = null;
    private Menu menu = null;
    private UserDataHelper helper = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The context is kept so that dialogs, adapters and toasts built in async callbacks have
        // one; getActivity() may be null at that point.
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_direct_child_reg_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the loaded fields and count across configuration changes.
        // The view is still rebuilt, which is why onViewCreated binds every view and listener
        // again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataManager != null) {
            dataManager.close();
            dataManager = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Inflates the shared rtdas_ui menu into the toolbar menu passed in.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Data Edit - Direct Child Registration");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.del_heading));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);

        // Code to go back to Home screen
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                             public void onClick(DialogInterface dialog, int which) {
                                                 dialog.dismiss();
                                                 AppContext.EC_STATUS = "";
                                                 AppContext.MCT_ID = "";
                                                 inter.addModulesFrag(true);
                                             }
                                         }
                        )
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                             public void onClick(DialogInterface dialog, int which) {
                                                 dialog.dismiss();
                                             }
                                         }
                        )
                        .show();
            }
        });

        ScrollView scrollView = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Every page of mainLay is hidden and only the page at index count is shown. On first
        // creation that is the registration page at index 0.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);


        // A failure to create the database is turned into an Error, which is not caught below and
        // ends the app. An SQLException from opening it is rethrown unchanged.
        try {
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

        // The order matters. addFormListener binds the views and loads bk_code_sp, and the calls
        // after it need both. openRegDatePickr must create dpdRegDatePickr before the date field
        // can be clicked. getMinImmuDate sets strImmuDt, which checkDate reads. getDirChildRegData
        // comes last so the stored values replace the defaults chosen here. Any exception skips
        // the remaining steps and is logged.
        try {
            addFormListener();
            addListenerToPageBtn();
            addDataToDtSpn(dataManager.selectDt());
            addListenerDirChild();
            openRegDatePickr();
            getUserId();
            getMinImmuDate();

            // Row 1 of the district lookup for the user's block gives the district name that is
            // preselected. A result with fewer than two rows throws, and the catch below then
            // skips loading the record.
            java.lang.String[][] strDtByBk = dataManager.selectDtByBk(bk_code_sp);
            System.out.println("strDtByBk = " + strDtByBk[1][0] + "  -  " + strDtByBk[1][1]);
            spnCGDist.setSelection(Utility.getSpnIndex(spnCGDist, strDtByBk[1][0].toString()));
            // A five-character block code preselects level index 1. When the level listener runs,
            // it reloads the block/urban list for the current district code.
            if (bk_code_sp.length() == 5)
                spnCGLvl.setSelection(1);


            getDirChildRegData();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }


    }


    /**
     * Reads the user's area from shared preferences (a missing key gives an empty string), binds
     * the form views and installs the click handlers for the date field and the save button.
     */
    private void addFormListener() {
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = (sharedPreferences.getString("usr_name", ""));
            bk_code_sp = (sharedPreferences.getString("bk_id", ""));
            bk_name_sp = (sharedPreferences.getString("bk_nm", ""));
            sc_code_sp = (sharedPreferences.getString("sc_id", ""));
            sc_name_sp = (sharedPreferences.getString("sc_nm", ""));
            anm_code_sp = (sharedPreferences.getString("anm_id", ""));
            anm_name_sp = (sharedPreferences.getString("anm_nm", ""));
            dt_code_sp = (sharedPreferences.getString("dt_id", ""));
            dt_name_sp = (sharedPreferences.getString("dt_nm", ""));


            System.out.println("AAAAA = " + bk_code_sp + "  --  " + bk_name_sp + "  --  " + sc_code_sp);
            System.out.println("ANM_MOBILE_NO ec reg = " + AppContext.ANM_MOBILE_NO);

            chkDirChildAddInfo = (CheckBox) getView().findViewById(R.id.chkDirChildAddInfo);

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
            llCGRelWithChildFamRel = (LinearLayout) getView().findViewById(R.id.llCGRelWithChildFamRel);
            edtCGRelWithChildOth = (EditText) getView().findViewById(R.id.edtCGRelWithChildOth);
            edtCGRelWithChildFamRel = (EditText) getView().findViewById(R.id.edtCGRelWithChildFamRel);

            edtChilDelDate = (EditText) getView().findViewById(R.id.edtChilDelDate);

            // The delivery date field shows no keyboard and cannot take focus, so its text changes
            // only through the date picker, which runs checkDate before it writes.
            edtChilDelDate.setInputType(InputType.TYPE_NULL);
            edtChilDelDate.setFocusable(false);
            edtChilDelDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdRegDatePickr.show();
                }
            });

            edtChildMotherNm = (EditText) getView().findViewById(R.id.edtChildMotherNm);
            edtChildFatherNm = (EditText) getView().findViewById(R.id.edtChildFatherNm);
            llChildGen = (LinearLayout) getView().findViewById(R.id.llChildGen);
            spnChildGen = (Spinner) getView().findViewById(R.id.spnChildGen);
            edtChildWeightBirth = (EditText) getView().findViewById(R.id.edtChildWeightBirth);

            llCGDist = (LinearLayout) getView().findViewById(R.id.llCGDist);
            llCGDist_disp = (LinearLayout) getView().findViewById(R.id.llCGDist_disp);
            edtCGDist_disp = (EditText) getView().findViewById(R.id.edtCGDist_disp);
            llCGBkUb = (LinearLayout) getView().findViewById(R.id.llCGBkUb);
            llCGBkUb_disp = (LinearLayout) getView().findViewById(R.id.llCGBkUb_disp);
            txtCGBkUb_disp = (TextView) getView().findViewById(R.id.txtCGBkUb_disp);
            edtCGBkUb_disp = (EditText) getView().findViewById(R.id.edtCGBkUb_disp);
            llCGVl_disp = (LinearLayout) getView().findViewById(R.id.llCGVl_disp);
            edtCGVl_disp = (EditText) getView().findViewById(R.id.edtCGVl_disp);


            // The save button first hides the keyboard. It continues only when automatic date and
            // time is enabled and a network is connected, then asks for confirmation. "Review"
            // only closes the dialog, and "Upload" runs validateDetails.
            getView().findViewById(R.id.btnDirChRegSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    hideKeyboard(getActivity());
                    // When automatic time is off, checkAutoDateTime has already shown its own
                    // dialog and nothing else happens; the user must press save again.
                    boolean bool_chck = checkAutoDateTime();
                    if (bool_chck) {
                        if (isNetworkAvailable(context)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to Upload?");

                            builder.setPositiveButton(
                                    "Review",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });

                            builder.setNegativeButton(
                                    "Upload",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            validateDetails();
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert = builder.show();
                        } else {
                            // With no network, the OK button leaves for the modules fragment
                            // instead of staying on the form, so unsaved edits are lost.
                            AlertDialog nwAlrt = new AlertDialog.Builder(getActivity()).create();
                            nwAlrt.setCanceledOnTouchOutside(false);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View view = inflater.inflate(R.layout.msg_no_interner1, null);
                            nwAlrt.setView(view);
                            nwAlrt.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            nwAlrt.show();
                        }
                    }
                }
            });


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Installs the listeners that show and hide the dependent fields: caregiver gender, the
     * address-change checkbox, child type, relation with child, and the block/urban level.
     */
    private void addListenerDirChild() {
        try {
            spnCGGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen gender label is kept. After a "done" reply, an empty value here
                    // is replaced by the spinner's current item.
                    strCGGender = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Checking the box turns the read-only location display into editable spinners and
            // resets each to index 0, so a new location has to be picked. The box is then
            // disabled, so the change cannot be undone on this screen. The village row itself is
            // shown later by the level listener when "Block" is chosen.
            chkDirChildAddInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDirChildAddInfo.isChecked()) {
                        chkDirChildAddInfo.setEnabled(false);

                        llCGDist_disp.setVisibility(View.GONE);
                        llCGDist.setVisibility(View.VISIBLE);
                        spnCGDist.setEnabled(true);
                        spnCGDist.setSelection(0);

                        spnCGLvl.setEnabled(true);
                        spnCGLvl.setSelection(0);

                        llCGBkUb_disp.setVisibility(View.GONE);
                        llCGBkUb.setVisibility(View.VISIBLE);
                        spnCGBkUb.setEnabled(true);
                        spnCGBkUb.setSelection(0);

                        llCGVl_disp.setVisibility(View.GONE);
                        spnCGVl.setEnabled(true);
                        spnCGVl.setSelection(0);
                    }
                }
            });

            // Choosing "Other" (compared without case) shows the free-text child type. Any other
            // choice hides it and clears it, so an old text is not validated or uploaded.
            spnChildType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        llChildTypeOth.setVisibility(View.VISIBLE);
                        edtChildTypeOth.requestFocus();
                    } else {
                        llChildTypeOth.setVisibility(View.GONE);
                        edtChildTypeOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            // "family relation" and "Other" each show their own text field and clear the other
            // one. Any other choice hides and clears both, which keeps rln_wth_chd_oth empty for
            // fixed relations.
            spnCGRelWithChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("family relation")) {
                        llCGRelWithChildFamRel.setVisibility(View.VISIBLE);

                        llCGRelWithChildOth.setVisibility(View.GONE);
                        edtCGRelWithChildOth.setText("");
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        llCGRelWithChildOth.setVisibility(View.VISIBLE);

                        llCGRelWithChildFamRel.setVisibility(View.GONE);
                        edtCGRelWithChildFamRel.setText("");
                    } else {
                        llCGRelWithChildFamRel.setVisibility(View.GONE);

                        llCGRelWithChildOth.setVisibility(View.GONE);
                        edtCGRelWithChildFamRel.setText("");

                        edtCGRelWithChildOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Maps the level label to str_bk_ub_lvl ("Block", "Urban" or empty), switches between
            // the village spinner and the ward text field, and then reloads the block/urban list.
            // For example, choosing "Urban" while str_wmn_dt_code is D fills spnCGBkUb from
            // selectBkUb(D, "Urban").
            spnCGLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Block")) {
                        txtCGBkUb.setText("Block:");

                        // The village row is shown for Block only after the address-change box is
                        // checked; until then the village is shown read-only in llCGVl_disp.
                        if (chkDirChildAddInfo.isChecked())
                            llCGVl.setVisibility(View.VISIBLE);
                        else
                            llCGVl.setVisibility(View.GONE);
                        spnCGVl.setVisibility(View.VISIBLE);
                        spnCGVl.setSelection(0);

                        llCGWrd.setVisibility(View.GONE);
                        edtCGWrd.setVisibility(View.GONE);
                        edtCGWrd.setText("");

                        str_bk_ub_lvl = "Block";
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Urban")) {
                        txtCGBkUb.setText("Urban:");

                        llCGVl.setVisibility(View.GONE);
                        spnCGVl.setVisibility(View.GONE);
                        spnCGVl.setSelection(0);

                        llCGWrd.setVisibility(View.VISIBLE);
                        edtCGWrd.setVisibility(View.VISIBLE);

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

                    // If the district listener has not fired yet, str_wmn_dt_code is still empty,
                    // and the lookup uses that empty code.
                    String[][] strBkUbInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbInfo);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Keeps column 0 of the last row returned. Any exception is swallowed without logging, which
     * leaves strUserId as it was (null at first).
     */
    private void getUserId() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            Cursor cur = helper.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + cur.getCount());
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + cur.getString(0));
                        strUserId = cur.getString(0);

                    } while (cur.moveToNext());
                }
            }
            cur.close();
            helper.close();

        } catch (Exception e) {

        }
    }

    /**
     * Joins every infant_immu_dt of this child's tracking rows into a comma list, removes the
     * trailing comma and lets Utility.getMindate choose the earliest. For example, values a and b
     * give "a,b," and then "a,b". With no rows, substring(0, -1) throws, the error is logged and
     * strImmuDt stays empty, so checkDate skips the immunization limit.
     */
    private void getMinImmuDate() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cur = helper.getData("select infant_immu_dt from mst_dir_child_tracking_details where chd_id = '" + AppContext.DIR_CHILD_ID + "'");
            System.out.println("getMinImmuDate_Count = " + cur.getCount());
            String strImmuTemp = "";
            if (cur.moveToFirst()) {
                do {
                    strImmuTemp += cur.getString(cur.getColumnIndex("infant_immu_dt")) + ",";
                    System.out.println("ImmuDt = " + strImmuTemp);

                } while (cur.moveToNext());
            }
            cur.close();
            helper.close();

            strImmuDt = Utility.getMindate(strImmuTemp.substring(0, strImmuTemp.length() - 1));
            System.out.println("strImmuDt = " + strImmuDt);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    private void getDirChildRegData() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            // Columns are read by position, so the table's column order is part of this method's
            // contract. Any exception here ends loading, is logged and disables saving, and the
            // fields not yet reached keep their current values.
            Cursor cur = helper.getData("select * from mst_dir_child_reg_details where chd_id='" + AppContext.DIR_CHILD_ID + "'");
            System.out.println("getDirChildRegData_cnt = " + cur.getCount());
            // Every row with this chd_id is copied into the form in turn, so if there are several,
            // the last one's values remain.
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {

                        System.out.println("spnChildType..." + cur.getString(0) + ", " + cur.getString(10) + ", " + cur.getString(11));

                        // Spinners are matched by their label text through Utility.getSpnIndex.
                        // Setting a selection fires that spinner's listener later, which may show
                        // or clear dependent fields.
                        spnChildType.setSelection(Utility.getSpnIndex(spnChildType, cur.getString(0)));
                        edtChildTypeOth.setText(cur.getString(1));

                        edtCGName.setText(cur.getString(2));
                        edtCGPhoneNo.setText(cur.getString(3));

                        // An empty value or "N/A" (compared without case) in an optional column is
                        // shown as an empty field. The same rule is used for columns 5, 12, 17, 18
                        // and 20.
                        if(!cur.getString(4).equalsIgnoreCase("") && !cur.getString(4).equalsIgnoreCase("N/A"))
                            edtCGAdhrNo.setText(cur.getString(4));
                        else
                            edtCGAdhrNo.setText("");

                        if(!cur.getString(5).equalsIgnoreCase("") && !cur.getString(5).equalsIgnoreCase("N/A"))
                            edtSwasSathiNo.setText(cur.getString(5));
                        else
                            edtSwasSathiNo.setText("");

                        spnCGGender.setSelection(Utility.getSpnIndex(spnCGGender, cur.getString(6)));

                        System.out.println("village = " + cur.getString(7) + ", " + cur.getString(8) + ", " + cur.getString(9) + ", " + cur.getString(10) + ", " + cur.getString(11));
                        System.out.println("rel = " + cur.getString(13) + " , " + cur.getString(14));

                        // Copied before any lookup so the upload can fall back to them: column 8
                        // is the district code, column 9 the level, column 10 the block/urban code
                        // and column 11 the village code or ward text.
                        str_old_wmn_dt_code = cur.getString(8);
                        str_old_bk_ub_lvl = cur.getString(9);
                        str_old_wmn_bk_ub_code = cur.getString(10);
                        str_old_wmn_vl_code = cur.getString(11);

                        // The stored location is shown read-only: the district by name, the level
                        // spinner disabled and the block/urban row replaced by its display row.
                        // The address-change checkbox is the only way to edit these fields.
                        llCGDist.setVisibility(View.GONE);
                        String distName = dataManager.selectDistrictName(cur.getString(8));
                        edtCGDist_disp.setText(distName);

                        spnCGLvl.setSelection(Utility.getSpnIndex(spnCGLvl, cur.getString(9)));
                        spnCGLvl.setEnabled(false);

                        llCGBkUb.setVisibility(View.GONE);
                        // For an Urban record, column 11 is the ward text, which is shown and
                        // locked. For any other level it is a village code, shown as the village
                        // name.
                        if (cur.getString(9).equalsIgnoreCase("Urban")) {
                            txtCGBkUb_disp.setText("Urban:");

                            edtCGWrd.setText(cur.getString(11));
                            edtCGWrd.setEnabled(false);
                        } else {
                            txtCGBkUb_disp.setText("Block:");

                            llCGVl.setVisibility(View.GONE);
                            llCGVl_disp.setVisibility(View.VISIBLE);
                            edtCGVl_disp.setText(dataManager.selectVillageName(cur.getString(11)));
                        }

                        // The block/urban display name comes from selectUrbanName with the
                        // district and block/urban codes, whatever the level.
                        String strBkByDt_mst_user = dataManager.selectUrbanName(cur.getString(8), cur.getString(10));
                        edtCGBkUb_disp.setText(strBkByDt_mst_user);


                        // Getting VL Name
                        String strVlName = dataManager.selectVillageName(cur.getString(11));
                        System.out.println("strVL = " + strVlName);


                        if(!cur.getString(12).equalsIgnoreCase("") && !cur.getString(12).equalsIgnoreCase("N/A"))
                            edtCGAdd.setText(cur.getString(12));
                        else
                            edtCGAdd.setText("");

                        //cg
                        spnCGRelWithChild.setSelection(Utility.getSpnIndex(spnCGRelWithChild, cur.getString(13)));
                        // Column 14 holds the free-text relation. It goes to the "Other" field
                        // when column 13 is "Other" and to the family relation field in every
                        // other case.
                        if (cur.getString(13).equalsIgnoreCase("Other"))
                            edtCGRelWithChildOth.setText(cur.getString(14));
                        else
                            edtCGRelWithChildFamRel.setText(cur.getString(14));

                        strDirChildId = cur.getString(15);

                        // Column 16 is converted to the display format by Utility.getViewDate.
                        // str_del_date is not set here, because the upload reads the edit text.
                        edtChilDelDate.setText(Utility.getViewDate(cur.getString(16)));

                        if(!cur.getString(17).equalsIgnoreCase("") && !cur.getString(17).equalsIgnoreCase("N/A"))
                            edtChildMotherNm.setText(cur.getString(17));
                        else
                            edtChildMotherNm.setText("");

                        if(!cur.getString(18).equalsIgnoreCase("") && !cur.getString(18).equalsIgnoreCase("N/A"))
                            edtChildFatherNm.setText(cur.getString(18));
                        else
                            edtChildFatherNm.setText("");

                        spnChildGen.setSelection(Utility.getSpnIndex(spnChildGen, cur.getString(19)));

                        if(!cur.getString(20).equalsIgnoreCase("") && !cur.getString(20).equalsIgnoreCase("N/A"))
                            edtChildWeightBirth.setText(cur.getString(20));
                        else
                            edtChildWeightBirth.setText("");
                    } while (cur.moveToNext());
                }
            }
            cur.close();
            helper.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
            // If loading fails, saving is disabled, so a partly filled form cannot overwrite the
            // record.
            getView().findViewById(R.id.btnDirChRegSave).setEnabled(false);
            Utility.showToast(context, "Unable to load the record.");
        }
    }



    /**
     * Looks up a village by code through the Room DAO on a background thread. The results are only
     * printed when onPostExecute runs on the main thread.
     */
    private void getVillName(String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = " + villDetails.size());
                    for(int i=0; i<villDetails.size(); i++){
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }  catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds bankData as one "Select" row followed by one row per distinct bank, ordered by name.
     * For example, 3 banks give 4 rows, and an empty table gives just the "Select" row.
     */
    private void getBank() {
        String bank_sql = "select distinct code, name from mst_bank order by name";
        UserDataHelper helper = new UserDataHelper(getActivity());
        Cursor cur = helper.getData(bank_sql);
        if (cur.moveToFirst()) {
            int cnt = 0;
            bankData = new String[cur.getCount() + 1][2];
            bankData[cnt][0] = "Select";
            bankData[cnt][1] = "Select";
            cnt++;
            do {
                bankData[cnt][0] = cur.getString(0);
                bankData[cnt][1] = cur.getString(1);
                cnt++;
            } while (cur.moveToNext());
        } else {
            bankData = new String[1][2];
            bankData[0][0] = "Select";
            bankData[0][1] = "Select";
        }

        cur.close();
        helper.close();
    }

    /**
     * Column 0 of each row is shown as the label and column 1 is the code. The listener finds the
     * code by a case-insensitive scan of the labels, and a repeated label ends with the last
     * match. After a district is chosen, the block/urban list is reloaded for the current level.
     */
    private void addDataToDtSpn(String[][] strDtInfo) {
        try {
            String[] strDist = new String[strDtInfo.length];
            for (int i = 0; i < strDtInfo.length; i++) {
                strDist[i] = strDtInfo[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strDist);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGDist.setAdapter(dataAdapter);

            spnCGDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String value = spnCGDist.getItemAtPosition(position).toString();
                    for (int i = 0; i < strDtInfo.length; i++) {

                        if (strDtInfo[i][0].equalsIgnoreCase(value)) {
                            str_wmn_dt_code = strDtInfo[i][1];
                            str_wmn_dt_name = strDtInfo[i][0];
                        }
                    }
                    System.out.println("DIST_CG = " + str_wmn_dt_code + " , " + str_bk_ub_lvl);
                    String[][] strBkUbInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the block/urban spinner and installs its listener, then tries to preselect the user's
     * own block name in upper case. Because this runs again each time the district or level
     * changes, that default is applied again after every change.
     */
    private void addDataToBkUbSpn(String[][] strBkUbInfo) {
        try {
            String[] strBk = new String[strBkUbInfo.length];
            for (int i = 0; i < strBkUbInfo.length; i++) {
                strBk[i] = strBkUbInfo[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strBk);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGBkUb.setAdapter(dataAdapter);

            spnCGBkUb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String value = spnCGBkUb.getItemAtPosition(position).toString();
                    for (int i = 0; i < strBkUbInfo.length; i++) {
                        if (strBkUbInfo[i][0].equalsIgnoreCase(value)) {
                            if (strBkUbInfo[i][1].equalsIgnoreCase("Select")) {
                                str_wmn_bk_ub_code = "N/A";
                                str_wmn_bk_ub_name = "N/A";
                            } else {
                                str_wmn_bk_ub_code = strBkUbInfo[i][1];
                                str_wmn_bk_ub_name = strBkUbInfo[i][0];
                            }
                        }
                    }

                    // Villages are loaded only at Block level. At Urban level the ward text is
                    // used, so the village spinner keeps its old list.
                    if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                        String[][] strVlInfo = dataManager.selectVl(str_wmn_bk_ub_code);
                        addDataToVLSpn(strVlInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            System.out.println("bk_name_sp = " + bk_name_sp.toUpperCase());
            spnCGBkUb.setSelection(Utility.getSpnIndex(spnCGBkUb, bk_name_sp.toUpperCase()));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Unlike the block list, there is no "Select" mapping here: the first row's column 1 is stored
     * as the village code as it stands.
     */
    private void addDataToVLSpn(String[][] strVlInfo) {
        try {
            String[] strBk = new String[strVlInfo.length];
            for (int i = 0; i < strVlInfo.length; i++) {
                strBk[i] = strVlInfo[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strBk);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGVl.setAdapter(dataAdapter);

            spnCGVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String value = spnCGVl.getItemAtPosition(position).toString();
                    for (int i = 0; i < strVlInfo.length; i++) {
                        if (strVlInfo[i][0].equalsIgnoreCase(value)) {
                            str_wmn_vl_code = strVlInfo[i][1];
                            str_wmn_vl_name = strVlInfo[i][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * A state choice looks up its code and reloads the district spinner from selectStDt. That
     * replaces the district listener with the one in addDataToStDtSpn.
     */
    private void addDataToStSpn(String[][] strStInfo) {
        try {
            String[] strSt = new String[strStInfo.length];
            for (int i = 0; i < strStInfo.length; i++) {
                strSt[i] = strStInfo[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strSt);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGState.setAdapter(dataAdapter);

            spnCGState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String value = spnCGState.getItemAtPosition(position).toString();
                    for (int i = 0; i < strStInfo.length; i++) {

                        if (strStInfo[i][0].equalsIgnoreCase(value)) {
                            str_wmn_st_code = strStInfo[i][1];
                            str_wmn_st_name = strStInfo[i][0];
                        }
                    }

                    String[][] strDtInfo = dataManager.selectStDt(str_wmn_st_code);
                    addDataToStDtSpn(strDtInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Replaces the district adapter and listener. This listener only records the code and name,
     * and it does not reload the block/urban list the way addDataToDtSpn's listener does.
     */
    private void addDataToStDtSpn(String[][] strDtInfo) {
        try {
            String[] strDist = new String[strDtInfo.length];
            for (int i = 0; i < strDtInfo.length; i++) {
                strDist[i] = strDtInfo[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strDist);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCGDist.setAdapter(dataAdapter);

            spnCGDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String value = spnCGDist.getItemAtPosition(position).toString();
                    for (int i = 0; i < strDtInfo.length; i++) {
                        if (strDtInfo[i][0].equalsIgnoreCase(value)) {
                            str_wmn_dt_code = strDtInfo[i][1];
                            str_wmn_dt_name = strDtInfo[i][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * The picker opens on today's date. onDateSet adds 1 to the month because the picker counts
     * months from 0, and pads day and month to two digits. For example, dayOfMonth 5 and
     * monthOfYear 2 give "05-03-yyyy" for display and "yyyy-03-05" for str_del_date.
     */
    private void openRegDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String strDelDate = "", strDelDateTemp = "";
                    monthOfYear += 1;
                    String mon = String.valueOf(monthOfYear);
                    String day = String.valueOf(dayOfMonth);
                    if (mon.length() > 1) {
                        if (day.length() > 1) {
                            strDelDate = dayOfMonth + "-" + monthOfYear + "-"
                                    + year;
                            strDelDateTemp = year + "-" + monthOfYear + "-"
                                    + dayOfMonth;
                        } else {
                            strDelDate = "0" + dayOfMonth + "-" + monthOfYear + "-"
                                    + year;
                            strDelDateTemp = year + "-" + monthOfYear + "-0"
                                    + dayOfMonth;
                        }

                    } else {
                        if (day.length() > 1) {
                            strDelDate = dayOfMonth + "-0" + monthOfYear + "-"
                                    + year;
                            strDelDateTemp = year + "-0" + monthOfYear + "-"
                                    + dayOfMonth;
                        } else {
                            strDelDate = "0" + dayOfMonth + "-0" + monthOfYear + "-"
                                    + year;
                            strDelDateTemp = year + "-0" + monthOfYear + "-0"
                                    + dayOfMonth;
                        }

                    }

                    // The date is written only when checkDate accepts it; a rejected date leaves
                    // the field as checkDate left it.
                    if (checkDate(strDelDate, "del")) {
                        edtChilDelDate.setText(strDelDate);
                        str_del_date = strDelDateTemp;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Both dates are parsed as dd-MM-yyyy, and today is formatted and parsed again so its time of
     * day is dropped; a date equal to today is therefore accepted. Returns true only for a date on
     * or before today and, for "del", not after the earliest immunization date. A parse error is
     * logged and returns false.
     */
    private boolean checkDate(String date, String opt) {
        boolean bool_check = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date entry_date = sdf.parse(date);
            Date curDate = sdf.parse(sdf.format(new Date()));
            Date compare_immu_date = null;
            if (!strImmuDt.equalsIgnoreCase("")) {
                // strImmuDt is in stored form, so it is converted with Utility.getViewDate before
                // it is parsed in the same dd-MM-yyyy pattern.
                compare_immu_date = sdf.parse(Utility.getViewDate(strImmuDt));
                System.out.println("compare_immu_date = " + entry_date + " , " + compare_immu_date.compareTo(entry_date));
            }

            // A future date clears the field and shows a toast only when opt is "del"; other
            // options just return false.
            if (entry_date.compareTo(curDate) > 0) {
                if (opt.equalsIgnoreCase("del")) {
                    edtChilDelDate.setText("");
                    Utility.showToast(context, "Child Delivery Date cannot be greater than Current Date!");
                }
            } else if (compare_immu_date != null && compare_immu_date.compareTo(entry_date) < 0
                    && opt.equalsIgnoreCase("del")) {
                Utility.showToast(context, "Child Delivery Date should be less than Immunization Date!");
            } else if (entry_date.compareTo(curDate) < 0 || entry_date.compareTo(curDate) == 0) {
                bool_check = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
        return bool_check;
    }


    /**
     * Resets every highlighted border, then checks the fields in a fixed order. Only the first
     * failure shows a toast and red border, and the upload runs only when every check passes. The
     * delivery date and the location are not checked here.
     */
    private void validateDetails() {
        try {

            llChildTypeMain.setBackgroundResource(R.drawable.ll_custom_border);
            llCGName.setBackgroundResource(R.drawable.ll_custom_border);
            llCGPhoneNo.setBackgroundResource(R.drawable.ll_custom_border);
            llCGGender.setBackgroundResource(R.drawable.ll_custom_border);
            llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border);
            llChildGen.setBackgroundResource(R.drawable.ll_custom_border);

            if (spnChildType.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Child Type.");
                llChildTypeMain.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnChildType.getSelectedItem().toString().equalsIgnoreCase("Other") &&
                    edtChildTypeOth.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter other Child Type.");
                edtChildTypeOth.requestFocus();
                llChildTypeMain.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (edtCGName.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter Caregiver Name.");
                edtCGName.requestFocus();
                llCGName.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (edtCGPhoneNo.getText().toString().equalsIgnoreCase("") || edtCGPhoneNo.getText().toString().length() < 10) {
                Utility.showToast(context, "Please enter a valid Caregiver Phone no.");
                edtCGPhoneNo.requestFocus();
                llCGPhoneNo.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnCGGender.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Caregiver Gender.");
                llCGGender.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnCGRelWithChild.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Caregiver relation with Child.");
                llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else if (spnCGRelWithChild.getSelectedItem().toString().equalsIgnoreCase("Family relation") &&
                    edtCGRelWithChildFamRel.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter Family relation with Child.");
                llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border_msg);
                edtCGRelWithChildFamRel.requestFocus();
            } else if (spnCGRelWithChild.getSelectedItem().toString().equalsIgnoreCase("Other") &&
                    edtCGRelWithChildOth.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please enter Other relation with Child.");
                llCGRelWithChild_main.setBackgroundResource(R.drawable.ll_custom_border_msg);
                edtCGRelWithChildOth.requestFocus();
            } else if (spnChildGen.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please select Child Gender.");
                llChildGen.setBackgroundResource(R.drawable.ll_custom_border_msg);
            } else {
                uploadDataWeb();
            }

        } catch (Exception e) {
            e.printStackTrace();
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Builds the JSON request from the form, posts it, and handles the status in the reply. The
     * ID, date and time come from splitting the file name at its first two underscores. For
     * example, "ID_yyyy-MM-dd_HH-mm-ss" gives "ID", "yyyy-MM-dd" and "HH-mm-ss". This splitting is
     * outside the try, so a name with fewer than two underscores throws out of the method.
     */
    private void uploadDataWeb() {
        //UI to JSON
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        String objImei = "", objDate = "", objTime = "";
        String strDateImei = dateImei == null ? AppContext.FILE_NAME : dateImei;
        objImei = strDateImei.substring(0, strDateImei.indexOf("_"));
        String strTemp1 = strDateImei.substring(strDateImei.indexOf("_") + 1, strDateImei.length());
        objDate = strTemp1.substring(0, strTemp1.indexOf("_"));
        String strTemp2 = strTemp1.substring(strTemp1.indexOf("_") + 1, strTemp1.length());
        objTime = strTemp2.substring(0, strTemp2.length());

        try {
            JsonObject object = new JsonObject();

            object.addProperty("app_ver", getResources().getString(R.string.app_version));
            object.addProperty("file_id", fileId);
            object.addProperty("obj_dt", objDate);
            object.addProperty("obj_time", objTime);
            object.addProperty("obj_imei", objImei);
            object.addProperty("sid", sc_code_sp);

            object.addProperty("chd_type", spnChildType.getSelectedItem().toString());
            // Free-text values go through checkData, then checkDataOpposite, then
            // Utility.checkVal. The same chain is used again when the local row is updated, so
            // both hold the same text.
            object.addProperty("chd_type_oth", Utility.checkVal(checkDataOpposite(checkData(edtChildTypeOth.getText().toString()))));
            object.addProperty("cg_nm", Utility.checkVal(checkDataOpposite(checkData(edtCGName.getText().toString()))));
            object.addProperty("cg_mob_no", Utility.checkVal(checkDataOpposite(checkData(edtCGPhoneNo.getText().toString()))));
            object.addProperty("cg_aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtCGAdhrNo.getText().toString()))));
            object.addProperty("cg_swasthya_no", Utility.checkVal(checkDataOpposite(checkData(edtSwasSathiNo.getText().toString()))));
            object.addProperty("cg_gen", spnCGGender.getSelectedItem().toString());

            // With str_ec_wmn_ws_st_oth at "1", a "Select" state is sent as empty and any other
            // state as its code; otherwise the fixed literal code is sent.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                if (str_wmn_st_code.equalsIgnoreCase("Select"))
                    object.addProperty("cg_stcd", "");
                else
                    object.addProperty("cg_stcd", str_wmn_st_code);
            } else {
                object.addProperty("cg_stcd", "19");
            }

            // For the district, a "Select" choice is sent as empty, an untouched (empty) selection
            // is sent as the stored old code, and any other choice as the new code. The level and
            // block/urban code below use the same empty-means-old rule.
            if (str_wmn_dt_code.equalsIgnoreCase("Select"))
                object.addProperty("cg_dtcd", "");
            else if (str_wmn_dt_code.equalsIgnoreCase(""))
                object.addProperty("cg_dtcd", str_old_wmn_dt_code);
            else
                object.addProperty("cg_dtcd", str_wmn_dt_code);

            if (str_bk_ub_lvl.equalsIgnoreCase(""))
                object.addProperty("cg_lvl", str_old_bk_ub_lvl);
            else
                object.addProperty("cg_lvl", str_bk_ub_lvl);

            System.out.println("DISPLAY2122 = " + str_wmn_bk_ub_code + " : " + str_old_wmn_bk_ub_code);
            if (str_wmn_bk_ub_code.equalsIgnoreCase(""))
                object.addProperty("cg_bkub_cd", str_old_wmn_bk_ub_code);
            else
                object.addProperty("cg_bkub_cd", str_wmn_bk_ub_code);

            // The village branch tests the current str_bk_ub_lvl, not the fallback level. Block
            // sends the chosen or old village code; Urban or an empty level sends the ward text.
            if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                System.out.println("if = " + str_wmn_vl_code);
                if (str_wmn_vl_code.equalsIgnoreCase(""))
                    object.addProperty("cg_vl_cd", str_old_wmn_vl_code);
                else
                    object.addProperty("cg_vl_cd", str_wmn_vl_code);
            } else {
                object.addProperty("cg_vl_cd", Utility.checkVal(checkDataOpposite(checkData(edtCGWrd.getText().toString()))));
            }

            // The address goes through checkData and checkDataOpposite but not Utility.checkVal,
            // unlike the other text fields.
            object.addProperty("cg_addr", checkDataOpposite(checkData(edtCGAdd.getText().toString())));
            object.addProperty("rln_wth_chd", spnCGRelWithChild.getSelectedItem().toString());
            if (spnCGRelWithChild.getSelectedItem().toString().equalsIgnoreCase("Other"))
                object.addProperty("rln_wth_chd_oth", Utility.checkVal(checkDataOpposite(checkData(edtCGRelWithChildOth.getText().toString()))));
            else
                object.addProperty("rln_wth_chd_oth", Utility.checkVal(checkDataOpposite(checkData(edtCGRelWithChildFamRel.getText().toString()))));
            object.addProperty("chd_delv_dt", Utility.getSavedDate(edtChilDelDate.getText().toString()));
            object.addProperty("chd_m_nm", Utility.checkVal(checkDataOpposite(checkData(edtChildMotherNm.getText().toString()))));
            object.addProperty("chd_f_nm", Utility.checkVal(checkDataOpposite(checkData(edtChildFatherNm.getText().toString()))));
            object.addProperty("chd_sex", spnChildGen.getSelectedItem().toString());
            object.addProperty("infant_wght_kg", Utility.checkVal(checkDataOpposite(checkData(edtChildWeightBirth.getText().toString()))));
            object.addProperty("usr_cd", strUserId);
            object.addProperty("mct_ch_id", strDirChildId);

            System.out.println("dir_ch_reg_edt_Json : " + object.toString());

            // The progress dialog can be closed with back but not by touching outside it. Each
            // reply path below dismisses it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            String URL_EDIT = AppContext.USER_DIRECT_CHILD_REG_EDIT;

            // The call is enqueued asynchronously. Retrofit on Android runs onResponse and
            // onFailure on the main thread, so they can build dialogs directly.
            ApiInterface vas_api = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> vas_api_res = vas_api.callDirectChildReg(URL_EDIT, object.toString());
            System.out.println("URL: " + URL_EDIT);
            vas_api_res.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // A null response or body is treated like an error status.
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsonRespObj = new JSONObject(response.body().string());
                            str_resp_status = jsonRespObj.getString("status");
                            System.out.println("EDIT_RESPONSE = " + str_resp_status);

                        } catch (Exception ex) {
                        }
                        try {

                            // The three error statuses, "old_apk" and "done" each have a branch.
                            // Any other status matches none of them, and no branch dismisses the
                            // progress dialog.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json")
                                    || str_resp_status.equalsIgnoreCase("error_exception")) {

                                call.cancel();
                                dialog.dismiss();

                                AlertDialog nwAlrt = new AlertDialog.Builder(getActivity()).create();
                                nwAlrt.setCanceledOnTouchOutside(false);
                                LayoutInflater inflater = LayoutInflater.from(context);
                                View view = inflater.inflate(R.layout.msg_no_interner1, null);
                                nwAlrt.setView(view);
                                nwAlrt.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // OK reopens this edit fragment through the host, which
                                        // reloads the unchanged local record.
                                        inter.addEditDirectChildRegFrag(true);
                                    }
                                });
                                nwAlrt.show();

                            } else if (str_resp_status.equalsIgnoreCase("old_apk")){
                                call.cancel();
                                dialog.dismiss();

                                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("Please update your application from Google PlayStore!");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditDirectChildRegFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if(str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                // These repeat the JSON fallbacks so the local row matches what
                                // was sent. str_bk_ub_lvl and str_wmn_bk_ub_code are overwritten
                                // in place with their fallback values, which is why the village
                                // choice uses the fallback level.
                                String str_wmn_st_code_ROOM = str_ec_wmn_ws_st_oth.equalsIgnoreCase("1") ? (str_wmn_st_code.equalsIgnoreCase("Select") ? "" : str_wmn_st_code) : "19";

                                String str_wmn_dt_code_ROOM = str_wmn_dt_code.equalsIgnoreCase("Select") ? "" : str_wmn_dt_code.equalsIgnoreCase("") ? str_old_wmn_dt_code : str_wmn_dt_code;
                                str_bk_ub_lvl = str_bk_ub_lvl.equalsIgnoreCase("") ? str_old_bk_ub_lvl : str_bk_ub_lvl;

                                String str_wmn_vl_code_ROOM = str_bk_ub_lvl.equalsIgnoreCase("Block") ? (str_wmn_vl_code.equalsIgnoreCase("") ? str_old_wmn_vl_code : str_wmn_vl_code) :
                                        Utility.checkVal(checkDataOpposite(checkData(edtCGWrd.getText().toString())));

                                if (str_wmn_bk_ub_code.equalsIgnoreCase("")) {
                                    str_wmn_bk_ub_code = str_old_wmn_bk_ub_code;
                                    System.out.println("str_wmn_bk_ub_code_ROOM = " + str_wmn_bk_ub_code);
                                }


                                // If the gender listener never fired, the spinner's current label
                                // is used.
                                strCGGender = strCGGender.equalsIgnoreCase("") ? spnCGGender.getSelectedItem().toString() : strCGGender;

                                String strRelWithChild = "";
                                if (spnCGRelWithChild.getSelectedItem().toString().equalsIgnoreCase("Other"))
                                    strRelWithChild = Utility.checkVal(checkDataOpposite(checkData(edtCGRelWithChildOth.getText().toString())));
                                else
                                    strRelWithChild = Utility.checkVal(checkDataOpposite(checkData(edtCGRelWithChildFamRel.getText().toString())));

                                System.out.println("spnCGRelWithChild = " + spnCGRelWithChild.getSelectedItem() + " , " + strRelWithChild);

                                // Writes the same transformed values into the local row whose
                                // chd_id is strDirChildId. This happens before the success dialog
                                // is shown, so the row is updated even if the dialog is never
                                // confirmed.
                                updateDirChildRegData(spnChildType.getSelectedItem().toString(), Utility.checkVal(checkDataOpposite(checkData(edtChildTypeOth.getText().toString()))),
                                        Utility.checkVal(checkDataOpposite(checkData(edtCGName.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtCGPhoneNo.getText().toString()))),
                                        Utility.checkVal(checkDataOpposite(checkData(edtCGAdhrNo.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtSwasSathiNo.getText().toString()))), strCGGender, str_wmn_st_code_ROOM,
                                        str_wmn_dt_code_ROOM, str_bk_ub_lvl, str_wmn_bk_ub_code, str_wmn_vl_code_ROOM,
                                        checkDataOpposite(checkData(edtCGAdd.getText().toString())), spnCGRelWithChild.getSelectedItem().toString(), strRelWithChild,
                                        Utility.getSavedDate(edtChilDelDate.getText().toString()), Utility.checkVal(checkDataOpposite(checkData(edtChildMotherNm.getText().toString()))),
                                        Utility.checkVal(checkDataOpposite(checkData(edtChildFatherNm.getText().toString()))), spnChildGen.getSelectedItem().toString(), Utility.checkVal(checkDataOpposite(checkData(edtChildWeightBirth.getText().toString()))),
                                        strUserId, strDirChildId);

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File successfully uploaded in the server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Only after OK is pressed does updateDirChildID rewrite
                                        // chd_id for the row whose file_id equals the fileId of
                                        // this upload; then the edit fragment is reopened.
                                        updateDirChildID(dir_ch_id, fileId);
                                        inter.addEditDirectChildRegFrag(true);
                                    }
                                });
                                alertDialog.show();

                            }

                        } catch (Exception e) {
                            // Any exception while handling a reply, including a null status, ends
                            // in the same error dialog and the edit fragment is reopened.
                            call.cancel();
                            dialog.dismiss();

                            AlertDialog nwAlrt = new AlertDialog.Builder(getActivity()).create();
                            nwAlrt.setCanceledOnTouchOutside(false);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View view = inflater.inflate(R.layout.msg_no_interner1, null);
                            nwAlrt.setView(view);
                            nwAlrt.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditDirectChildRegFrag(true);
                                }
                            });
                            nwAlrt.show();
                        }

                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog nwAlrt = new AlertDialog.Builder(getActivity()).create();
                        nwAlrt.setCanceledOnTouchOutside(false);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(R.layout.msg_no_interner1, null);
                        nwAlrt.setView(view);
                        nwAlrt.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditDirectChildRegFrag(true);
                            }
                        });
                        nwAlrt.show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    // The progress dialog is dismissed first; if the fragment is no longer
                    // attached, no error dialog is built, because getActivity() is null.
                    if (getActivity() == null) return;

                    AlertDialog nwAlrt = new AlertDialog.Builder(getActivity()).create();
                    nwAlrt.setCanceledOnTouchOutside(false);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View view = inflater.inflate(R.layout.msg_no_interner1, null);
                    nwAlrt.setView(view);
                    nwAlrt.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditDirectChildRegFrag(true);
                        }
                    });
                    nwAlrt.show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Builds one UPDATE that sets every editable column, passing each value through escapeSql, for
     * the row with the given chd_id. A failure is only logged, so the caller still shows its
     * success dialog.
     */
    private void updateDirChildRegData(String chd_type, String chd_type_oth, String cg_nm, String cg_mob_no, String cg_aadhar_no,
                                       String cg_swasthya_no, String cg_gen, String cg_stcd, String cg_dtcd, String cg_lvl, String cg_bkub_cd,
                                       String cg_vl_cd, String cg_addr, String rln_wth_chd, String rln_wth_chd_oth, String chd_delv_dt,
                                       String chd_m_nm, String chd_f_nm, String chd_sex, String infant_wght_kg, String usr_cd, String chd_id) {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            String updateQuery = "update mst_dir_child_reg_details set chd_type = '" + escapeSql(chd_type) + "',chd_type_oth='" + escapeSql(chd_type_oth) + "',cg_nm='" + escapeSql(cg_nm) + "',cg_mob_no='" + escapeSql(cg_mob_no) +
                    "',cg_aadhar_no='" + escapeSql(cg_aadhar_no) + "',cg_swasthya_no='" + escapeSql(cg_swasthya_no) + "',cg_gen='" + escapeSql(cg_gen) + "',cg_stcd='" + escapeSql(cg_stcd) +
                    "',cg_dtcd='" + escapeSql(cg_dtcd) + "',cg_lvl='" + escapeSql(cg_lvl) + "',cg_bkub_cd='" + escapeSql(cg_bkub_cd) + "',cg_vl_cd='" + escapeSql(cg_vl_cd) + "',cg_addr='" +
                    escapeSql(cg_addr) +"',rln_wth_chd='" + escapeSql(rln_wth_chd) + "',rln_wth_chd_oth='" + escapeSql(rln_wth_chd_oth) + "',chd_delv_dt='" +
                    escapeSql(chd_delv_dt) + "',chd_m_nm='" + escapeSql(chd_m_nm) + "',chd_f_nm='" + escapeSql(chd_f_nm) + "',chd_sex='" + escapeSql(chd_sex) +
                    "',infant_wght_kg='" + escapeSql(infant_wght_kg) + "',usr_cd='" + escapeSql(usr_cd) + "' where chd_id = '" + escapeSql(chd_id) + "'";
            helper.updateData(updateQuery);
            values.clear();

            helper.close();


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Sets chd_id on the rows whose file_id equals the second argument; the values are placed in
     * the SQL text as given.
     */
    private void updateDirChildID(String chd_id, String mct_id){
        System.out.println("updateDirChildID : " + chd_id + " , " + mct_id);

        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            String updateQuery = "update mst_dir_child_reg_details set chd_id = '" + chd_id + "' where file_id = '" + mct_id + "'";
            helper.updateData(updateQuery);
            values.clear();

            helper.close();


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }
    //-------------------------------------------------PAGINATION-----------------------------------------------------------------

    private void addListenerToPageBtn() {
        // p1 shows page 0 and swaps the two buttons' backgrounds. p2 sets count to 1 before
        // checking for tracking rows and does not call addPage, so the count of 1 also remains
        // when there are no rows.
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    dirChildTrackingDataCheck(strDirChildId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    /**
     * mainLay is looked up on each call, so this needs the fragment's view to exist.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every page of mainLay and shows only the one at index count; an index past the last
     * page throws and is logged.
     */
    private void addPage() {
        try {
            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Counts this child's rows in mst_dir_child_tracking_details. With none it shows a toast;
     * otherwise the host opens the tracking edit fragment.
     */
    private void dirChildTrackingDataCheck(String strDirChildId){
        UserDataHelper helper = new UserDataHelper(getActivity());
        ContentValues values = new ContentValues();
        Cursor cur = helper.getData("select imm_id from mst_dir_child_tracking_details where chd_id = '" + strDirChildId + "'");
        if(cur.getCount() == 0){
            Utility.showToast(context, "There is no data in Direct Child Tracking to edit.");
        }else{
            inter.addEditDirectChildTrackingFrag(true);
        }
        cur.close();
        helper.close();
    }

    /**
     * Reads AUTO_TIME from Settings.Global on API 17 and later and from Settings.System before
     * that. A missing setting reads as 0 and counts as off. When it is off, a dialog offers the
     * date settings screen and false is returned at once.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        int result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = android.provider.Settings.Global
                    .getInt(getActivity().getContentResolver(),
                            android.provider.Settings.Global.AUTO_TIME, 0);
            if (result == 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(
                                android.provider.Settings.ACTION_DATE_SETTINGS), 0);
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
            } else {
                return true;
            }
        } else {
            result = android.provider.Settings.System
                    .getInt(getActivity().getContentResolver(),
                            android.provider.Settings.System.AUTO_TIME, 0);
            if (result == 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(
                                android.provider.Settings.ACTION_DATE_SETTINGS), 0);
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
            } else {
                return true;
            }
        }
    }

    /**
     * Builds the ID and the time as "ID_yyyy-MM-dd_HH-mm-ss" from one Calendar reading, and stores
     * it in both fileId and dateImei. If getDeviceId throws, for example a SecurityException
     * without the phone state permission, a literal prefix plus AppContext.ANM_MOBILE_NO is used.
     * Any other failure is logged and null is returned.
     */
    private String getFileName() {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd_HH-mm-ss");
            String strIMEI = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                strIMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                strIMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }

            fileId = strIMEI + "_" + df.format(calendar.getTime());
            dateImei = strIMEI + "_" + df.format(calendar.getTime());
            return dateImei;
        } catch (Exception e) {
            e.printStackTrace();
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());

        }
        return null;
    }


    /**
     * The regex matches the literal three-character sequence of two forward slashes and a quote,
     * so only that sequence is removed; a single quote on its own is kept.
     */
    private String checkData(String data) {
        return data.replaceAll("//'", "");
    }


    /**
     * The Java literal is the regex for one backslash, so every backslash in the text is removed.
     */
    private String checkDataOpposite(String data) {
        return data.replaceAll("\\\\", "");
    }

    /**
     * An empty field gives 0. Text that is not a valid int throws NumberFormatException, which is
     * logged, and 0 is returned.
     */
    private int getInt(EditText editText) {
        int cvtNo = 0;
        try {
            if (!editText.getText().toString().equalsIgnoreCase(""))
                cvtNo = Integer.valueOf(editText.getText().toString());
            else
                cvtNo = 0;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(intLineNo, e, getLogFileName(), getClass().getName());
        }
        return cvtNo;
    }

    /**
     * The keyboard is hidden through the focused view's window token; with no focused view the
     * call does nothing.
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
     * Names the log file as ID, ANM code and date in dd-MM-yyyy, so each device and user gets one
     * file per day. An unexpected failure returns null, which createExceptionFile writes as the
     * text "null" in the path.
     */
    private String getLogFileName() {
        String strIMEI = null;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                strIMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                strIMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }

            return strIMEI + "_" + anm_code_sp + "_" + df.format(calendar.getTime());
        } catch (Exception e) {

            strIMEI = null;
            return strIMEI;
        }
    }

    /**
     * Appends to the log file (FileWriter in append mode): a separator with Utility.getTime1(),
     * the class name, the line number and the exception's toString. An IOException is only
     * printed, and the writer is closed in finally.
     */
    private void createExceptionFile(int intLineNo, Exception data, String file_name, String className) {
        System.err.println("intLineNo = " + intLineNo);

        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + file_name + ".txt", true)));
            pw.println("\n" + "------------------------" + Utility.getTime1() + "------------------------");
            pw.println("Class Name : " + className + "\n" + "Line No : " +
                    intLineNo + "\n" + "Error : " + data);
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }


    /**
     * Checks only that the active network is connected; it does not show whether the upload server
     * can be reached.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


}
