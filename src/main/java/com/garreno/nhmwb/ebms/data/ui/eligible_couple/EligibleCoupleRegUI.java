/*
 * Shows a two-page Android form for registering an eligible couple, fills its pick lists from
 * local databases, validates the entries, posts them as JSON to a remote service and, when the
 * service answers "done", saves the same record in the local app database. Setup in onViewCreated
 * binds the views, then wires chains of listeners in which one choice reloads the next list:
 * district to block or urban unit to village, children born to children living to youngest-child
 * details, and infertility to referral. Those listeners write the chosen codes into string fields
 * that the upload and the local save read later, so each field holds whatever the last selection
 * event left in it. The save path runs the automatic-time check, the connectivity check,
 * validation, a preferences write, the upload and, on success, the local insert and a move to the
 * visit screen. Errors inside most methods are caught and appended to a per-day text log rather
 * than rethrown.
 */
package com.garreno.nhmwb.ebms.data.ui.eligible_couple;

import android.annotation.SuppressLint;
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
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.WBMCTS;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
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

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose host activity must implement HomeInterface, which supplies the header views and
 * every navigation call made after a discard, a failure or a successful save. The selection fields
 * declared below are shared state: spinner and checkbox listeners write them, and uploadDataWeb
 * and insertLocalDb read them at save time.
 */
public class EligibleCoupleRegUI extends Fragment {
    private HomeInterface inter;
    private Context context;
    private Menu menu;
    private LocalDataManager dataManager;
    /**
     * Index of the child of mainLay that is shown; 0 is the first page and 1 the second. The page
     * buttons set it, and onViewCreated reapplies it each time the view is built.
     */
    private int count = 0;
    /**
     * Village rows loaded by getVlList, each as [code, name]. The village spinner shows a "Select"
     * entry ahead of them, so spinner position i maps to row i - 1.
     */
    private String[][] vlData = null;
    /**
     * Code and name of the village and the asha chosen at the top of the form. They are empty
     * while "Select" is chosen, which validateDetails rejects separately by checking for spinner
     * position 0.
     */
    private String str_ec_vl_code = "", str_ec_vl_name = "", str_ec_asha_code = "", str_ec_asha_name = "";
    /**
     * Bank codes and names chosen for the woman and the husband. Only the codes are sent, under
     * bnk_name and husb_bnk_name, and they stay empty while "Select" is chosen.
     */
    private String str_wmn_bank_code = "", str_wmn_bank_name = "", str_hus_bank_code = "", str_hus_bank_name = "";
    /**
     * Residence state for the woman. str_bk_ub_lvl is "Block", "Urban" or empty, as set by the
     * level spinner. str_ec_wmn_ws_st_oth is "1" while the other-state checkbox is ticked and "0"
     * otherwise, and it decides whether ec_stcd carries the chosen state code or the fixed "19".
     */
    private String str_bk_ub_lvl = "", str_ec_wmn_ws_st_oth = "0", str_wmn_st_code = "", str_wmn_st_name = "",
            str_wmn_dt_code = "", str_wmn_dt_name = "", str_wmn_bk_ub_code = "", str_wmn_bk_ub_name = "",
            str_wmn_vl_code = "", str_wmn_vl_name = "", str_wmn_hlth_code = "", str_wmn_hlth_name = "";
    /**
     * Values read from the "Preferences" store in addFormListener (user name and the dt, bk, sc
     * and anm codes and names), plus values worked out while uploading. str_reg_date holds the
     * registration date as yyyy-MM-dd, while the text field shows it as dd-MM-yyyy.
     */
    private String str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = "",
            sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", str_reg_date = "", wnm_aadhar_linked = "", hus_aadhar_linked = "",
            whos_mobile = "", religion = "", m_cast = "", apl_bpl = "", infrtl_stat = "";
    /**
     * Holds the current date only to set the date picker's starting day.
     */
    private Calendar calDatePicker;
    private DatePickerDialog dpdRegDatePickr, dpdVstDatePickr;
    /**
     * ashaData uses the same [code, name] layout as vlData. bankData is filled either by
     * getBankNameList, with no placeholder row, or by getBank, with a "Select" row at index 0.
     * Each spinner listener indexes it to match the method that built it, and whichever loader
     * finishes last decides the contents.
     */
    private String[][] ashaData = null, bankData = null;
    private RadioGroup rdEcWmnBnkAvl, rdEcHusBnkAvl;
    private Spinner spnEcVl, spnEcAsha, spnEcWmnBnkNm, spnEcHusBnkNm, spnEcWhMbNo, spnEcWmnAdhrLnk, spnEcHusAdhrLnk,
            spnEcWmnRsSt, spnEcWmnRsDt, spnEcWmnRsLvl, spnEcWmnRsBkUb, spnEcWmnRsVl, spnEcRlgn, spnEcCst, spnEcEcoSts, spnEcChldBrnMl, spnEcChldBrnFml,
            spnEcLvChldBrnMl, spnEcLvChldBrnFml, spnEcYngChldAgeYrs, spnEcYngChldAgeMnths, spnEcYngChldSex, spnEcInfrtle, spnEcInfrtleYs, spnEcInfrtleRef;
    private EditText edtEcSlNo, edtHealthProvNm, edtEcWmnNm, edtEcHusNm, edtEcWmnAcntNum, edtEcWmnBrnchNm, edtEcWmnIfscCd, edtEcWmnAdhrCrd,
            edtEcHusAcntNum, edtEcHusBrnchNm, edtEcHusIfscCd, edtEcHusAdhrCrd, edtEcMbNo, edtEcRegDate, edtEcFinYr, edtEcWmnCurAge, edtEcWmnMrgAge,
            edtEcHusCurAge, edtEcHusMrgAge, edtEcWmnRsWrd, edtEcAdd, edtEcAddPin, edtEcInfrtleRefOth;
    private TextView txtEcVl, txtEcWmnRsBkUb;
    private CheckBox chkEcWmnRsStOth;
    private LinearLayout llEcWmnRsVl, llEcWmnRsWrd, llEc1State, llEcWmnRsSt, llEcYngChldDet, llEcInfrtleYs, llEcInfrtleRef, llEcInfrtleRefOth;
    /**
     * Progress dialog shown while the upload runs; each branch of the upload callback that reacts
     * to a reply dismisses it.
     */
    private ProgressDialog dialog = null;
    /**
     * Fields of the server's JSON reply. ms_code is also copied to AppContext.MCT_ID and shown to
     * the user after a successful upload, and all four are passed to insertLocalDb.
     */
    private String str_resp_status = null, ms_code = null, disp_code = null, mct_id_yr = null;
    /**
     * startTime and dateImei hold the "<device id>_<yyyy-MM-dd>_<HH-mm-ss>" stamp from
     * getFileName, and fileId holds the same stamp, sent as file_id. strUserId is the id read from
     * mst_user_id by getUserId.
     */
    private String startTime = null,  dateImei = null, fileId = null, strUserId = null;
    WBMCTS mApp;
    private UserDataHelper helper = null;

    public EligibleCoupleRegUI() {
        // Required empty public constructor
    }

    /**
     * Keeps the activity as the context for adapters, dialogs and system services, and casts it to
     * HomeInterface. A host that does not implement that interface fails here with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    /**
     * Only inflates the layout. All wiring waits for onViewCreated, because getView(), which every
     * lookup in this class uses, returns null until this method has returned.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eligible_couple_reg_ui, container, false);
    }

    /**
     * With the instance retained, the fragment object and its fields (page index, selected codes,
     * loaded arrays) survive a configuration change, while the view is rebuilt and onViewCreated
     * runs again on the new one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the rtdas_ui menu resource into the menu passed in before the default handling
        // runs.
        menuInflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Builds the screen in a fixed order: header, page visibility, database, then form setup.
     * addFormListener must run first, because it reads the preference codes and finds every view
     * that the later calls use. The AsyncTask loaders finish later on the UI thread, so their
     * spinners fill only after this method has returned.
     */
    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Eligible Couple Registration");
        inter.getHeaderImageView().setVisibility(android.view.View.VISIBLE);
        // The header image acts as a discard button. It always asks for confirmation, because
        // leaving this screen loses anything not yet uploaded.
        inter.getHeaderImageView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Warning!").setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // On "Yes", clears the shared EC_STATUS and MCT_ID values in
                                // AppContext before asking the host to show the module list.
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
        ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every page and then shows only the child at index count. On first creation that is
        // page 0; after a retained rebuild it is the page last opened.
        for (int i = 0; i < getMainLay().getChildCount(); i++)
            getMainLay().getChildAt(i).setVisibility(android.view.View.GONE);
        getMainLay().getChildAt(count).setVisibility(android.view.View.VISIBLE);
        try {
            // An IOException from createDataBase becomes an Error. The catch blocks in this class
            // catch only Exception, so an Error stops setup instead of being logged.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException e) {
            throw e;
        }
        try {
            // Any exception in this chain skips the remaining steps and is written to the log
            // file, so a failure in an early step leaves later spinners empty or without
            // listeners.
            addFormListener();
            addListenerToPageBtn();
            // Fills the residence district spinner from selectDt and attaches the listener that
            // reloads the block or urban list whenever a district is picked.
            addDataToDtSpn(dataManager.selectDt());
            getVlList();
            getAshaList();
            getBankNameList();
            addListenerEcI();
            openRegDatePickr();
            getUserId();
            // Preselects the district that goes with the stored block, using the label in row 1 of
            // the selectDtByBk result. The selection fires the district listener, which loads that
            // district's unit list.
            String[][] strDtInfo = dataManager.selectDtByBk(bk_code_sp);
            spnEcWmnRsDt.setSelection(Utility.getSpnIndex(spnEcWmnRsDt, strDtInfo[1][0].toString()));
            // When the stored block code has exactly five characters, the level spinner moves to
            // its second entry. This runs after addListenerEcI, so the level listener fires and
            // loads the matching unit list.
            if (bk_code_sp.length() == 5) {
                spnEcWmnRsLvl.setSelection(1);
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads the stored session values, looks up every form view, makes the registration date
     * pick-only and wires the save button. It must run before any method that touches the fields
     * it assigns.
     */
    private void addFormListener() {
        try {
            // A missing key gives an empty string, so later database queries and the upload then
            // run with empty codes rather than failing.
            SharedPreferences perf = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = perf.getString("usr_name", "");
            bk_code_sp = perf.getString("bk_id", "");
            bk_name_sp = perf.getString("bk_nm", "");
            sc_code_sp = perf.getString("sc_id", "");
            sc_name_sp = perf.getString("sc_nm", "");
            anm_code_sp = perf.getString("anm_id", "");
            anm_name_sp = perf.getString("anm_nm", "");
            dt_code_sp = perf.getString("dt_id", "");
            dt_name_sp = perf.getString("dt_nm", "");
            System.out.println("AAAAA = " + bk_code_sp + "  --  " + bk_name_sp + "  --  " + sc_code_sp);
            System.out.println("ANM_MOBILE_NO ec reg = " + AppContext.ANM_MOBILE_NO);
            spnEcVl = (Spinner) getView().findViewById(R.id.spnEcVl);
            txtEcVl = (TextView) getView().findViewById(R.id.txtEcVl);
            edtEcSlNo = (EditText) getView().findViewById(R.id.edtEcSlNo);
            edtHealthProvNm = (EditText) getView().findViewById(R.id.edtHealthProvNm);
            spnEcAsha = (Spinner) getView().findViewById(R.id.spnEcAsha);
            edtEcWmnNm = (EditText) getView().findViewById(R.id.edtEcWmnNm);
            edtEcHusNm = (EditText) getView().findViewById(R.id.edtEcHusNm);
            rdEcWmnBnkAvl = (RadioGroup) getView().findViewById(R.id.rdEcWmnBnkAvl);
            edtEcWmnAcntNum = (EditText) getView().findViewById(R.id.edtEcWmnAcntNum);
            spnEcWmnBnkNm = (Spinner) getView().findViewById(R.id.spnEcWmnBnkNm);
            edtEcWmnBrnchNm = (EditText) getView().findViewById(R.id.edtEcWmnBrnchNm);
            edtEcWmnIfscCd = (EditText) getView().findViewById(R.id.edtEcWmnIfscCd);
            edtEcWmnAdhrCrd = (EditText) getView().findViewById(R.id.edtEcWmnAdhrCrd);
            spnEcWmnAdhrLnk = (Spinner) getView().findViewById(R.id.spnEcWmnAdhrLnk);
            rdEcHusBnkAvl = (RadioGroup) getView().findViewById(R.id.rdEcHusBnkAvl);
            edtEcHusAcntNum = (EditText) getView().findViewById(R.id.edtEcHusAcntNum);
            spnEcHusBnkNm = (Spinner) getView().findViewById(R.id.spnEcHusBnkNm);
            edtEcHusBrnchNm = (EditText) getView().findViewById(R.id.edtEcHusBrnchNm);
            edtEcHusIfscCd = (EditText) getView().findViewById(R.id.edtEcHusIfscCd);
            edtEcHusAdhrCrd = (EditText) getView().findViewById(R.id.edtEcHusAdhrCrd);
            spnEcHusAdhrLnk = (Spinner) getView().findViewById(R.id.spnEcHusAdhrLnk);
            spnEcWhMbNo = (Spinner) getView().findViewById(R.id.spnEcWhMbNo);
            edtEcMbNo = (EditText) getView().findViewById(R.id.edtEcMbNo);
            edtEcRegDate = (EditText) getView().findViewById(R.id.edtEcRegDate);
            // The registration date field accepts neither typing nor focus, so its only input is
            // the date picker. That keeps the text in the ten-character dd-MM-yyyy form that
            // validateDetails checks by length.
            edtEcRegDate.setInputType(InputType.TYPE_NULL);
            edtEcRegDate.setFocusable(false);
            // date picker for the registration date
            edtEcRegDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdRegDatePickr.show();
                }
            });

            edtEcFinYr = (EditText) getView().findViewById(R.id.edtEcFinYr);
            edtEcWmnCurAge = (EditText) getView().findViewById(R.id.edtEcWmnCurAge);
            edtEcWmnMrgAge = (EditText) getView().findViewById(R.id.edtEcWmnMrgAge);
            edtEcHusCurAge = (EditText) getView().findViewById(R.id.edtEcHusCurAge);
            edtEcHusMrgAge = (EditText) getView().findViewById(R.id.edtEcHusMrgAge);
            chkEcWmnRsStOth = (CheckBox) getView().findViewById(R.id.chkEcWmnRsStOth);
            spnEcWmnRsSt = (Spinner) getView().findViewById(R.id.spnEcWmnRsSt);
            spnEcWmnRsDt = (Spinner) getView().findViewById(R.id.spnEcWmnRsDt);
            spnEcWmnRsLvl = (Spinner) getView().findViewById(R.id.spnEcWmnRsLvl);
            txtEcWmnRsBkUb = (TextView) getView().findViewById(R.id.txtEcWmnRsBkUb);
            spnEcWmnRsBkUb = (Spinner) getView().findViewById(R.id.spnEcWmnRsBkUb);

            llEcWmnRsVl = (LinearLayout) getView().findViewById(R.id.llEcWmnRsVl);
            spnEcWmnRsVl = (Spinner) getView().findViewById(R.id.spnEcWmnRsVl);

            llEcWmnRsWrd = (LinearLayout) getView().findViewById(R.id.llEcWmnRsWrd);
            edtEcWmnRsWrd = (EditText) getView().findViewById(R.id.edtEcWmnRsWrd);
            edtEcAdd = (EditText) getView().findViewById(R.id.edtEcAdd);
            edtEcAddPin = (EditText) getView().findViewById(R.id.edtEcAddPin);
            spnEcRlgn = (Spinner) getView().findViewById(R.id.spnEcRlgn);
            spnEcCst = (Spinner) getView().findViewById(R.id.spnEcCst);
            spnEcEcoSts = (Spinner) getView().findViewById(R.id.spnEcEcoSts);
            spnEcChldBrnMl = (Spinner) getView().findViewById(R.id.spnEcChldBrnMl);
            spnEcChldBrnFml = (Spinner) getView().findViewById(R.id.spnEcChldBrnFml);
            spnEcLvChldBrnMl = (Spinner) getView().findViewById(R.id.spnEcLvChldBrnMl);
            spnEcLvChldBrnFml = (Spinner) getView().findViewById(R.id.spnEcLvChldBrnFml);

            llEcYngChldDet = (LinearLayout) getView().findViewById(R.id.llEcYngChldDet);
            spnEcYngChldAgeYrs = (Spinner) getView().findViewById(R.id.spnEcYngChldAgeYrs);
            spnEcYngChldAgeMnths = (Spinner) getView().findViewById(R.id.spnEcYngChldAgeMnths);
            spnEcYngChldSex = (Spinner) getView().findViewById(R.id.spnEcYngChldSex);
            spnEcInfrtle = (Spinner) getView().findViewById(R.id.spnEcInfrtle);
            llEcInfrtleYs = (LinearLayout) getView().findViewById(R.id.llEcInfrtleYs);
            spnEcInfrtleYs = (Spinner) getView().findViewById(R.id.spnEcInfrtleYs);

            llEcInfrtleRef = (LinearLayout) getView().findViewById(R.id.llEcInfrtleRef);
            spnEcInfrtleRef = (Spinner) getView().findViewById(R.id.spnEcInfrtleRef);

            llEcInfrtleRefOth = (LinearLayout) getView().findViewById(R.id.llEcInfrtleRefOth);
            edtEcInfrtleRefOth = (EditText) getView().findViewById(R.id.edtEcInfrtleRefOth);


            llEc1State = (LinearLayout) getView().findViewById(R.id.llEc1State);
            llEcWmnRsSt = (LinearLayout) getView().findViewById(R.id.llEcWmnRsSt);
            // Prefills the health-provider name with the anm name from preferences.
            edtHealthProvNm.setText(anm_name_sp);
            // Save runs in a fixed order: hide the keyboard, require automatic network time,
            // require a connected network, then validate and upload.
            getView().findViewById(R.id.btnEc1Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    hideKeyboard(getActivity());
                    // checkAutoDateTime shows its own dialog and returns false when automatic time
                    // is off, so nothing else happens and the user must tap save again after
                    // changing the setting.
                    if (checkAutoDateTime()) {
                        // Nothing is sent without an active network that is connected. Both the
                        // disconnected case and the no-network case show the same no-internet
                        // layout, and its OK button moves to the module list, so the entries are
                        // not kept.
                        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork != null) {
                            if (activeNetwork.isConnected()) {
                                validateDetails();
                            } else {
                                AlertDialog alrt = new AlertDialog.Builder(getActivity()).create();
                                alrt.setCanceledOnTouchOutside(false);
                                alrt.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alrt.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alrt.show();
                            }
                        } else {
                            AlertDialog alrt = new AlertDialog.Builder(getActivity()).create();
                            alrt.setCanceledOnTouchOutside(false);
                            alrt.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alrt.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alrt.show();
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
     * Wires the listeners that keep dependent inputs consistent: the residence level, the age
     * fields, the child counts, the other-state checkbox and the infertility questions.
     */
    private void addListenerEcI() {
        try {
            spnEcWmnRsLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    // "Block" shows the village spinner and hides the ward text; "Urban" does the
                    // reverse; anything else hides both and sets the level to empty. Each branch
                    // resets the hidden input so a stale village or ward cannot be sent.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Block")) {
                        txtEcWmnRsBkUb.setText("Block:");
                        llEcWmnRsVl.setVisibility(android.view.View.VISIBLE);
                        spnEcWmnRsVl.setVisibility(android.view.View.VISIBLE);
                        spnEcWmnRsVl.setSelection(0);
                        llEcWmnRsWrd.setVisibility(android.view.View.GONE);
                        edtEcWmnRsWrd.setVisibility(android.view.View.GONE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "Block";
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Urban")) {
                        txtEcWmnRsBkUb.setText("Urban: *");
                        llEcWmnRsVl.setVisibility(android.view.View.GONE);
                        spnEcWmnRsVl.setVisibility(android.view.View.GONE);
                        spnEcWmnRsVl.setSelection(0);
                        llEcWmnRsWrd.setVisibility(android.view.View.VISIBLE);
                        edtEcWmnRsWrd.setVisibility(android.view.View.VISIBLE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "Urban";
                    } else {
                        txtEcWmnRsBkUb.setText("Block/Urban: *");
                        llEcWmnRsVl.setVisibility(android.view.View.GONE);
                        spnEcWmnRsVl.setVisibility(android.view.View.GONE);
                        spnEcWmnRsVl.setSelection(0);
                        llEcWmnRsWrd.setVisibility(android.view.View.GONE);
                        edtEcWmnRsWrd.setVisibility(android.view.View.GONE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "";
                    }
                    // Reloads the block or urban list for the district last chosen and the new
                    // level. For example, switching to "Urban" asks selectBkUb for that district's
                    // urban units, and the new adapter then fires the unit listener.
                    String[][] strBkUbInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // husband's marriage age is derived from the woman's years of marriage
            edtEcWmnCurAge.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field counts as 0, and other text is parsed with Integer.valueOf,
                    // so the age fields are expected to hold digits only. Worked example: woman
                    // aged 30, married at 20, husband aged 35 gives a 10-year marriage and a
                    // husband marriage age of 35 - 10 = 25.
                    int intWmnCurAge = (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) ?
                            Integer.valueOf(edtEcWmnCurAge.getText().toString()) : 0;
                    int intWmnMrgAge = (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) ?
                            Integer.valueOf(edtEcWmnMrgAge.getText().toString()) : 0;
                    int intHusCurAge = (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) ?
                            Integer.valueOf(edtEcHusCurAge.getText().toString()) : 0;

                    int intDiff = intWmnCurAge - intWmnMrgAge;
                    int intHusMrgAge = intHusCurAge - intDiff;

                    // A negative result is shown as an empty field instead of a number. For
                    // example, woman 30, married at 20, husband 8 gives 8 - 10 = -2, so the field
                    // is cleared.
                    if (intHusMrgAge < 0) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        edtEcHusMrgAge.setText(String.valueOf(intHusMrgAge));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Repeats the derivation done by the current-age watcher, but first clears the
            // husband's marriage age when the woman's marriage age is empty. It also enforces two
            // rules as the value is typed: current age from 10 to 49, and marriage age not above
            // current age.
            edtEcWmnMrgAge.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        int intWmnCurAge = (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) ?
                                Integer.valueOf(edtEcWmnCurAge.getText().toString()) : 0;
                        int intWmnMrgAge = (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) ?
                                Integer.valueOf(edtEcWmnMrgAge.getText().toString()) : 0;
                        int intHusCurAge = (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) ?
                                Integer.valueOf(edtEcHusCurAge.getText().toString()) : 0;

                        int intDiff = intWmnCurAge - intWmnMrgAge;

                        // Clearing the woman's current age fires that field's own watcher, which
                        // recomputes the husband's marriage age from the values left.
                        if(intWmnCurAge < 10 || intWmnCurAge > 49) {
                            showToast("Woman age should be between 10 and 49 years!");
                            edtEcWmnCurAge.setText("");
                        }

                        // Worked example: current age 25 and marriage age 28 give a difference of
                        // -3, so the toast is shown and the marriage age is cleared. Clearing it
                        // fires this watcher again through its empty-field branch.
                        if(intDiff < 0) {
                            showToast("Marriage age cannot be greater than Current age (for Woman)!");
                            edtEcWmnMrgAge.setText("");
                        }

                        int intHusMrgAge = intHusCurAge - intDiff;

                        if (intHusMrgAge < 0) {
                            edtEcHusMrgAge.setText("");
                        } else {
                            edtEcHusMrgAge.setText(String.valueOf(intHusMrgAge));
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edtEcHusCurAge.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the woman's marriage age is empty or 0 there is no marriage length to
                    // subtract, so the husband's marriage age is cleared instead of being set
                    // equal to his current age.
                    int intHusCurAge = (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) ?
                            Integer.valueOf(edtEcHusCurAge.getText().toString()) : 0;
                    int intWmnCurAge = (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) ?
                            Integer.valueOf(edtEcWmnCurAge.getText().toString()) : 0;
                    int intWmnMrgAge = (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) ?
                            Integer.valueOf(edtEcWmnMrgAge.getText().toString()) : 0;

                    if (intWmnMrgAge == 0) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        int intDiff = intWmnCurAge - intWmnMrgAge;
                        int intHusMrgAge = intHusCurAge - intDiff;
                        if (intHusMrgAge < 0) {
                            edtEcHusMrgAge.setText("");
                        } else {
                            edtEcHusMrgAge.setText(String.valueOf(intHusMrgAge));
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Rebuilds the living-male spinner with choices from 0 up to the number born, so the
            // living count can never exceed it. For 2 born the choices are "0", "1", "2". Choosing
            // position 0 of the born spinner leaves the living list as it was, and any other entry
            // must be numeric because it is parsed as an int.
            spnEcChldBrnMl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    if (parent.getSelectedItemPosition() != 0) {
                        List<String> list = new ArrayList<String>();

                        int intChldMl = Integer.valueOf(spnEcChldBrnMl.getSelectedItem().toString());
                        for (int i = 0; i <= intChldMl; i++) {
                            list.add(String.valueOf(i));
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnEcLvChldBrnMl.setAdapter(dataAdapter);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Same as the male case: the living-female spinner gets the choices 0 through the
            // number of girls born.
            spnEcChldBrnFml.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    if (parent.getSelectedItemPosition() != 0) {
                        List<String> list = new ArrayList<String>();

                        int intChldFml = Integer.valueOf(spnEcChldBrnFml.getSelectedItem().toString());
                        for (int i = 0; i <= intChldFml; i++) {
                            list.add(String.valueOf(i));
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnEcLvChldBrnFml.setAdapter(dataAdapter);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Decides from both living counts whether youngest-child details apply. Position 0
            // here (the "0" entry once the born listener has rebuilt the list) with a nonzero
            // female count shows the section with "Female" preselected, and with zero females
            // hides it and resets its spinners. A nonzero count here preselects "Male" when
            // females are zero and leaves "Select" when both are nonzero.
            spnEcLvChldBrnMl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    if (parent.getSelectedItemPosition() == 0) {
                        // Reads the other living-count spinner's current item, so this listener
                        // and the female one must stay mirror images of each other.
                        if (!(spnEcLvChldBrnFml.getSelectedItem().toString().equalsIgnoreCase("0"))) {
                            llEcYngChldDet.setVisibility(android.view.View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Female"));
                        } else {
                            llEcYngChldDet.setVisibility(android.view.View.GONE);
                            spnEcYngChldAgeYrs.setSelection(0);
                            spnEcYngChldAgeMnths.setSelection(0);
                            spnEcYngChldSex.setSelection(0);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Select"));
                        }
                    } else {
                        if (!(spnEcLvChldBrnFml.getSelectedItem().toString().equalsIgnoreCase("0"))) {
                            llEcYngChldDet.setVisibility(android.view.View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Select"));
                        } else {
                            llEcYngChldDet.setVisibility(android.view.View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Male"));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Mirror of the living-male listener with the sexes swapped. For example, one living
            // girl and no living boys shows the section with "Female" preselected, and the reverse
            // preselects "Male".
            spnEcLvChldBrnFml.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    if (parent.getSelectedItemPosition() == 0) {
                        if (!(spnEcLvChldBrnMl.getSelectedItem().toString().equalsIgnoreCase("0"))) {
                            llEcYngChldDet.setVisibility(android.view.View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Male"));
                        } else {
                            llEcYngChldDet.setVisibility(android.view.View.GONE);
                            spnEcYngChldAgeYrs.setSelection(0);
                            spnEcYngChldAgeMnths.setSelection(0);
                            spnEcYngChldSex.setSelection(0);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Select"));
                        }
                    } else {
                        if (!(spnEcLvChldBrnMl.getSelectedItem().toString().equalsIgnoreCase("0"))) {
                            llEcYngChldDet.setVisibility(android.view.View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Select"));
                        } else {
                            llEcYngChldDet.setVisibility(android.view.View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, "Female"));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Ticking switches the residence from the home state to another state. It shows the
            // state list, sets the flag to "1", and disables and resets the level, unit, village
            // and ward inputs, which apply only to the home state.
            chkEcWmnRsStOth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkEcWmnRsStOth.isChecked()) {
                        llEcWmnRsSt.setVisibility(android.view.View.VISIBLE);
                        llEc1State.setVisibility(android.view.View.GONE);
                        String[][] strStInfo = dataManager.selectSt();
                        addDataToStSpn(strStInfo);

                        str_ec_wmn_ws_st_oth = "1";
                        spnEcWmnRsSt.setEnabled(true);
                        spnEcWmnRsLvl.setEnabled(false);
                        spnEcWmnRsLvl.setSelection(0);
                        spnEcWmnRsBkUb.setEnabled(false);
                        spnEcWmnRsBkUb.setSelection(0);
                        spnEcWmnRsVl.setEnabled(false);
                        spnEcWmnRsVl.setSelection(0);
                        edtEcWmnRsWrd.setEnabled(false);
                        edtEcWmnRsWrd.setText("");
                    } else {
                        llEcWmnRsSt.setVisibility(android.view.View.GONE);
                        llEc1State.setVisibility(android.view.View.VISIBLE);
                        str_ec_wmn_ws_st_oth = "0";
                        spnEcWmnRsSt.setEnabled(false);
                        spnEcWmnRsSt.setSelection(0);
                        spnEcWmnRsLvl.setEnabled(true);
                        spnEcWmnRsLvl.setSelection(0);
                        spnEcWmnRsBkUb.setEnabled(true);
                        spnEcWmnRsBkUb.setSelection(0);
                        spnEcWmnRsVl.setEnabled(true);
                        spnEcWmnRsVl.setSelection(0);
                        edtEcWmnRsWrd.setEnabled(true);
                        edtEcWmnRsWrd.setText("");
                        String[][] strDtInfo = dataManager.selectDt();
                        addDataToDtSpn(strDtInfo);
                    }
                }
            });

            spnEcInfrtle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    // Position 0 hides and resets the whole infertility follow-up. Any other
                    // position shows only the next question and keeps the referral inputs hidden
                    // until that question is answered.
                    if (parent.getSelectedItemPosition() == 0) {
                        llEcInfrtleYs.setVisibility(android.view.View.GONE);
                        spnEcInfrtleYs.setVisibility(android.view.View.GONE);
                        spnEcInfrtleYs.setSelection(0);
                        llEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setText("");
                    } else {
                        llEcInfrtleYs.setVisibility(android.view.View.VISIBLE);
                        spnEcInfrtleYs.setVisibility(android.view.View.VISIBLE);
                        llEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnEcInfrtleYs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    // Positions 1 and 2 both show the referral spinner, filled by selectHlth with
                    // type "1" or "2" respectively; position 3 shows the free-text field instead;
                    // any other position hides both. uploadDataWeb sends the free text only when
                    // this spinner is at position 3, and otherwise sends the last code recorded by
                    // the referral listener.
                    if (parent.getSelectedItemPosition() == 1) {
                        llEcInfrtleRef.setVisibility(android.view.View.VISIBLE);
                        spnEcInfrtleRef.setVisibility(android.view.View.VISIBLE);
                        llEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setText("");
                        // The referral list is filtered by dt_code_sp, the district from
                        // preferences, not by the residence district chosen on the form.
                        String[][] strHlthInfo = dataManager.selectHlth(dt_code_sp, "1");
                        addDataToHlthSpn(strHlthInfo);
                    } else if (parent.getSelectedItemPosition() == 2) {
                        llEcInfrtleRef.setVisibility(android.view.View.VISIBLE);
                        spnEcInfrtleRef.setVisibility(android.view.View.VISIBLE);
                        llEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setText("");
                        String[][] strHlthInfo = dataManager.selectHlth(dt_code_sp, "2");
                        addDataToHlthSpn(strHlthInfo);
                    } else if (parent.getSelectedItemPosition() == 3) {
                        llEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(android.view.View.VISIBLE);
                        edtEcInfrtleRefOth.setVisibility(android.view.View.VISIBLE);
                    } else {

                        llEcInfrtleYs.setVisibility(android.view.View.VISIBLE);
                        spnEcInfrtleYs.setVisibility(android.view.View.VISIBLE);
                        llEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setVisibility(android.view.View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setVisibility(android.view.View.GONE);
                        edtEcInfrtleRefOth.setText("");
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
     * Reads every village row through the DAO on a background thread, then on the UI thread copies
     * code and name into vlData and fills the village spinner. Because the result arrives after
     * onViewCreated has returned, code that runs during setup cannot use vlData yet.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> vllist = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return vllist;
                }

                @Override
                protected void onPostExecute(List<VillDetails> vllist) {
                    super.onPostExecute(vllist);
                    // An empty table gives a zero-row array, so the village spinner then holds
                    // only "Select".
                    vlData = new String[vllist.size()][2];
                    for (int i = 0; i < vllist.size(); i++) {
                        vlData[i][0] = vllist.get(i).getVill_code();
                        vlData[i][1] = vllist.get(i).getVill_name();
                    }
                    addDataEcVlSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addDataEcVlSpn() {
        try {
            // Places "Select" at index 0 before the village names. For example, rows
            // [("V1","Alpha"),("V2","Beta")] give the labels ["Select","Alpha","Beta"].
            String[] kisser = new String[vlData.length + 1];
            kisser[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                kisser[i + 1] = vlData[i][1];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcVl.setAdapter(dataAdapter);
            spnEcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    System.out.println("1......");
                    // "Select" clears the chosen village, and validateDetails then rejects the
                    // form because the spinner is at position 0.
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_ec_vl_code = "";
                        str_ec_vl_name = "";
                    } else {
                        // Spinner position i maps to vlData[i - 1] because of the placeholder.
                        // Picking "Beta" at position 2 in the example above reads row 1.
                        str_ec_vl_code = vlData[i - 1][0];
                        str_ec_vl_name = vlData[i - 1][1];
                        System.out.println("str_ec_vl_name = " + str_ec_vl_name);
                        // Copies the chosen village into the residence village spinner through
                        // Utility.getSpnIndex, looked up by name, so the residence village follows
                        // the registration village when that name is in the residence list.
                        spnEcWmnRsVl.setSelection(Utility.getSpnIndex(spnEcWmnRsVl, str_ec_vl_name));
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
     * Same pattern as getVlList for the asha table: load on a background thread, then on the UI
     * thread build ashaData as [code, name] and fill the asha spinner.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashalist = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return ashalist;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashalist) {
                    super.onPostExecute(ashalist);
                    ashaData = new String[ashalist.size()][2];
                    for (int i = 0; i < ashalist.size(); i++) {
                        ashaData[i][0] = ashalist.get(i).getAsha_code();
                        ashaData[i][1] = ashalist.get(i).getAsha_name();
                    }
                    addDataEcAshaSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addDataEcAshaSpn() {
        try {
            // The labels get a "Select" entry first, so spinner position i maps to ashaData[i -
            // 1], and position 0 leaves both asha fields empty.
            String[] kisser = new String[ashaData.length + 1];
            kisser[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                kisser[i + 1] = ashaData[i][1];
            }
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcAsha.setAdapter(dataAdapter1);
            spnEcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_ec_asha_code = "";
                        str_ec_asha_name = "";
                    } else {
                        str_ec_asha_code = ashaData[i - 1][0];
                        str_ec_asha_name = ashaData[i - 1][1];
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
     * Runs "select * from mst_user_id" and keeps the first column of the last row read, so with
     * several rows the last one wins. With no rows strUserId stays null, and any error here is
     * ignored without logging.
     */
    private void getUserId() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            String strQry = "";
            Cursor c = null;
            strQry = "select * from mst_user_id";
            c = helper.getData(strQry);
            int ec_user_id_cnt = c.getCount();
            System.out.println("ec_user_id_cnt = " + ec_user_id_cnt);
            if(ec_user_id_cnt > 0) {
                if (c.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + c.getString(0));
                        strUserId = c.getString(0);
                    } while (c.moveToNext());
                }
            }
            c.close();
            helper.close();
        } catch(Exception e) {
        }
    }

    /**
     * Builds bankData from the distinct codes and names in mst_bank, ordered by name, with a
     * "Select" row at index 0; an empty table leaves only that row. Three banks give four rows,
     * and addDataToBankSpn then maps spinner position i straight to row i.
     */
    private void getBank() {
        UserDataHelper helper = new UserDataHelper(getActivity());
        Cursor myCur = helper.getData("select distinct code, name from mst_bank order by name");
        if (myCur.moveToFirst()) {
            bankData = new String[myCur.getCount() + 1][2];
            bankData[0][0] = "Select";
            bankData[0][1] = "Select";
            int i = 1;
            do {
                bankData[i][0] = myCur.getString(0);
                bankData[i][1] = myCur.getString(1);
                i++;
            } while (myCur.moveToNext());
        } else {
            bankData = new String[1][2];
            bankData[0][0] = "Select";
            bankData[0][1] = "Select";
        }
        myCur.close();
        helper.close();
        addDataToBankSpn();
    }

    private void addDataToBankSpn() {
        try {
            // Labels come straight from column 1 of bankData with no extra placeholder, because
            // getBank already put "Select" at index 0.
            String[] kisser = new String[bankData.length];
            for (int i = 0; i < bankData.length; i++) {
                kisser[i] = bankData[i][1];
            }
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnBnkNm.setAdapter(dataAdapter1);
            spnEcWmnBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_wmn_bank_code = "";
                        str_wmn_bank_name = "";
                    } else {
                        // No offset here: position i is row i of the array built by getBank. The
                        // husband spinner below uses the same mapping.
                        str_wmn_bank_code = bankData[i][0];
                        str_wmn_bank_name = bankData[i][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcHusBnkNm.setAdapter(dataAdapter2);
            spnEcHusBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_hus_bank_code = "";
                        str_hus_bank_name = "";
                    } else {
                        str_hus_bank_code = bankData[i][0];
                        str_hus_bank_name = bankData[i][1];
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
     * Loads every bank through the DAO on a background thread and replaces bankData with plain
     * [code, name] rows, without a placeholder. addDataBankSpn adds the "Select" entry itself.
     */
    private void getBankNameList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<BankDetails>> {
                @Override
                protected List<BankDetails> doInBackground(Void... voids) {
                    List<BankDetails> banklist = DataClient.getInstance(getContext()).getAppDatabase()
                            .bankDetailsDao()
                            .getAll();
                    return banklist;
                }

                @Override
                protected void onPostExecute(List<BankDetails> banklist) {
                    super.onPostExecute(banklist);
                    bankData = new String[banklist.size()][2];
                    for (int i = 0; i < banklist.size(); i++) {
                        bankData[i][0] = banklist.get(i).getBank_code();
                        bankData[i][1] = banklist.get(i).getBank_name();
                    }
                    addDataBankSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addDataBankSpn() {
        try {
            // Adds "Select" ahead of the bank names so both bank spinners start unselected. Two
            // banks give three labels.
            String[] kisser = new String[bankData.length + 1];
            kisser[0] = "Select";
            for (int i = 0; i < bankData.length; i++) {
                kisser[i + 1] = bankData[i][1];
            }
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnBnkNm.setAdapter(dataAdapter1);
            spnEcWmnBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_wmn_bank_code = "";
                        str_wmn_bank_name = "";
                    } else {
                        // Position i maps to bankData[i - 1] because the placeholder exists only
                        // in the labels. The husband's spinner below follows the same rule with
                        // its own fields.
                        str_wmn_bank_code = bankData[i - 1][0];
                        str_wmn_bank_name = bankData[i - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcHusBnkNm.setAdapter(dataAdapter2);
            spnEcHusBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_hus_bank_code = "";
                        str_hus_bank_name = "";
                    } else {
                        str_hus_bank_code = bankData[i - 1][0];
                        str_hus_bank_name = bankData[i - 1][1];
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
     * Rows are [label, code]: the spinner shows column 0, and on selection the listener looks the
     * label up again, ignoring case, to get the code from column 1. With duplicate labels the last
     * matching row wins.
     */
    private void addDataToDtSpn(final String[][] StrDt) {
        try {
            String[] kisser = new String[StrDt.length];
            for (int i = 0; i < StrDt.length; i++) {
                kisser[i] = StrDt[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsDt.setAdapter(dataAdapter);
            spnEcWmnRsDt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    String dt = spnEcWmnRsDt.getItemAtPosition(i).toString();
                    for (int j = 0; j < StrDt.length; j++) {
                        if (StrDt[j][0].equalsIgnoreCase(dt)) {
                            str_wmn_dt_code = StrDt[j][1];
                            str_wmn_dt_name = StrDt[j][0];
                        }
                    }

                    System.out.println("DIST_EC = " + str_wmn_dt_code + " , " + str_bk_ub_lvl);
                    // Reloads the block or urban list for the chosen district and the current
                    // level. This is the link from district to unit that the other-state district
                    // listener does not have.
                    String[][] strBkUbInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbInfo);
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
     * Fills the unit spinner from [label, code] rows and records the chosen unit. The listener is
     * attached before the preselection below so that the preselection is recorded.
     */
    private void addDataToBkUbSpn(final String[][] StrBkUb) {
        try {
            String[] kisser = new String[StrBkUb.length];
            for (int i = 0; i < StrBkUb.length; i++) {
                kisser[i] = StrBkUb[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsBkUb.setAdapter(dataAdapter);
            spnEcWmnRsBkUb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    String bk_ub = spnEcWmnRsBkUb.getItemAtPosition(i).toString();
                    for (int j = 0; j < StrBkUb.length; j++) {
                        if (StrBkUb[j][0].equalsIgnoreCase(bk_ub)) {
                            // A row whose code is "Select" records "N/A" as both code and name, so
                            // ec_bkub_cd is sent as "N/A" when no unit is chosen.
                            if (StrBkUb[j][1].equalsIgnoreCase("Select")) {
                                str_wmn_bk_ub_code = "N/A";
                                str_wmn_bk_ub_name = "N/A";
                            } else {
                                str_wmn_bk_ub_code = StrBkUb[j][1];
                                str_wmn_bk_ub_name = StrBkUb[j][0];
                            }
                        }
                    }
                    // Villages are reloaded only at level "Block", because the urban level uses
                    // the ward text field instead of a village list.
                    if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                        String[][] strVlInfo = dataManager.selectVl(str_wmn_bk_ub_code);
                        addDataToVLSpn(strVlInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            System.out.println("bk_name_sp = " + bk_name_sp.toUpperCase());
            // Preselects the unit whose label equals the stored block name in upper case, which
            // fires the listener above and, at block level, loads that unit's villages.
            spnEcWmnRsBkUb.setSelection(Utility.getSpnIndex(spnEcWmnRsBkUb, bk_name_sp.toUpperCase()));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Fills the residence village spinner from [label, code] rows. The code recorded here is what
     * ec_vl_cd carries when the level is "Block".
     */
    private void addDataToVLSpn(final String[][] StrVl) {
        try {
            String[] kisser = new String[StrVl.length];
            for (int i = 0; i < StrVl.length; i++) {
                kisser[i] = StrVl[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsVl.setAdapter(dataAdapter);
            spnEcWmnRsVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    String vl = spnEcWmnRsVl.getItemAtPosition(i).toString();
                    for (int j = 0; j < StrVl.length; j++) {
                        if (StrVl[j][0].equalsIgnoreCase(vl)) {
                            str_wmn_vl_code = StrVl[j][1];
                            str_wmn_vl_name = StrVl[j][0];
                        }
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
     * Fills the referral spinner and records the chosen facility's code in str_wmn_hlth_code,
     * which becomes ref_dtl unless the free-text option was chosen.
     */
    private void addDataToHlthSpn(final String[][] StrHlth) {
        try {
            String[] kisser = new String[StrHlth.length];
            for (int i = 0; i < StrHlth.length; i++) {
                kisser[i] = StrHlth[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcInfrtleRef.setAdapter(dataAdapter);
            spnEcInfrtleRef.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    String hlth = spnEcInfrtleRef.getItemAtPosition(i).toString();
                    for (int j = 0; j < StrHlth.length; j++) {
                        if (StrHlth[j][0].equalsIgnoreCase(hlth)) {
                            str_wmn_hlth_code = StrHlth[j][1];
                            str_wmn_hlth_name = StrHlth[j][0];
                        }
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
     * Fills the other-state list. Picking a state records its code and name and reloads the
     * district spinner with that state's districts through addDataToStDtSpn.
     */
    private void addDataToStSpn(final String[][] StrSt) {
        try {
            String[] kisser = new String[StrSt.length];
            for (int i = 0; i < StrSt.length; i++) {
                kisser[i] = StrSt[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsSt.setAdapter(dataAdapter);
            spnEcWmnRsSt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    String st = spnEcWmnRsSt.getItemAtPosition(i).toString();
                    for (int j = 0; j < StrSt.length; j++) {
                        if (StrSt[j][0].equalsIgnoreCase(st)) {
                            str_wmn_st_code = StrSt[j][1];
                            str_wmn_st_name = StrSt[j][0];
                        }
                    }
                    String[][] strDtInfo = dataManager.selectStDt(str_wmn_st_code);
                    addDataToStDtSpn(strDtInfo);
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
     * Replaces the district spinner's adapter and listener for the other-state case. This listener
     * only records the district code and name and does not load a unit list, since units are
     * disabled while another state is chosen.
     */
    private void addDataToStDtSpn(final String[][] StrDt) {
        try {
            String[] kisser = new String[StrDt.length];
            for (int i = 0; i < StrDt.length; i++) {
                kisser[i] = StrDt[i][0];
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, kisser);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsDt.setAdapter(dataAdapter);
            spnEcWmnRsDt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                    String dt = spnEcWmnRsDt.getItemAtPosition(i).toString();
                    for (int j = 0; j < StrDt.length; j++) {
                        if (StrDt[j][0].equalsIgnoreCase(dt)) {
                            str_wmn_dt_code = StrDt[j][1];
                            str_wmn_dt_name = StrDt[j][0];
                        }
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
     * Creates the dialog once, starting at today's date; the registration field's click listener
     * only shows it. DatePicker months are 0-based, so the callback adds 1 before formatting.
     */
    private void openRegDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
                                      int selectedDay) {
                    selectedMonth = selectedMonth + 1;

                    String date = null, ymd = "";
                    // Pads a one-digit day or month with a leading zero and builds two forms of
                    // the same date: date (dd-MM-yyyy) for display and checkDate, and ymd
                    // (yyyy-MM-dd) for the upload. Example: year 2024, picker month 2, day 5
                    // becomes month 3, date "05-03-2024" and ymd "2024-03-05".
                    if (String.valueOf(selectedMonth).length() > 1) {
                        if (String.valueOf(selectedDay).length() > 1) {
                            date = selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            ymd = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                        } else {
                            date = "0" + selectedDay + "-" + selectedMonth + "-" + selectedYear;
                            ymd = selectedYear + "-" + selectedMonth + "-0" + selectedDay;
                        }
                    } else {
                        if (String.valueOf(selectedDay).length() > 1) {
                            date = selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            ymd = selectedYear + "-0" + selectedMonth + "-" + selectedDay;
                        } else {
                            date = "0" + selectedDay + "-0" + selectedMonth + "-" + selectedYear;
                            ymd = selectedYear + "-0" + selectedMonth + "-0" + selectedDay;
                        }
                    }
                    // Only dates not after today are kept. A future date leaves the field cleared
                    // by checkDate and leaves str_reg_date and the financial year as they were.
                    if (checkDate(date, "reg")) {
                        edtEcRegDate.setText(date);
                        str_reg_date = ymd;

                        int year, month, day;
                        String fin_year;
                        fin_year = "";
                        year = selectedYear;
                        month = selectedMonth;
                        day = selectedDay;
                        System.out.println("act_mnth = " + month + " , " + day);
                        // financial year runs from April to March
                        if (month <= 3) {
                            if (day == 31) {
                                fin_year = (year - 1) + "-" + (year);
                            } else {
                                fin_year = (year - 1) + "-" + (year);
                            }
                        } else {
                            fin_year = year + "-" + (year + 1);
                        }
                        // Shown in the financial-year field and sent as fin_yr. For January to
                        // March the result is always the previous year to the current one,
                        // whatever the day: 31-03-2024 and 15-01-2024 both give "2023-2024", while
                        // 01-04-2024 gives "2024-2025".
                        edtEcFinYr.setText(fin_year);
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Returns true only when the parsed date is on or before today. Today is formatted and parsed
     * back through the same pattern so that both sides sit at midnight and the time of day is
     * ignored. A later date of type "reg" clears the field and shows a toast, and an unparsable
     * string is logged and gives false.
     */
    private boolean checkDate(String strDate, String strDtType) {
        boolean checkFlag = false;
        try {
            String inputPattern = "dd-MM-yyyy";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            Date date = inputFormat.parse(strDate);
            Date str_current_dt = inputFormat.parse(inputFormat.format(new Date()));
            if (date.compareTo(str_current_dt) > 0) {
                if (strDtType.equalsIgnoreCase("reg")) {
                    edtEcRegDate.setText("");
                    Toast.makeText(getActivity(), "EC Registration Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                }
            } else if (date.compareTo(str_current_dt) >= 0 && date.compareTo(str_current_dt) != 0) {

            } else {
                checkFlag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return checkFlag;
    }

    private void validateDetails() {
        try {
            // Checks run in a fixed order and stop at the first failure with a toast, sometimes
            // moving focus to the field. Only when every check passes are values stored and the
            // upload started.
            if (spnEcVl.getSelectedItemPosition() == 0)
                showToast("Please Select a Valid Village!");
            else if (spnEcAsha.getSelectedItemPosition() == 0)
                showToast("Please Select a Valid Asha!");
            else if (edtEcWmnNm.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Woman Name!");
                edtEcWmnNm.requestFocus();
            } else if (edtEcHusNm.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Husband Name!");
                edtEcHusNm.requestFocus();
            } else if (spnEcWhMbNo.getSelectedItemPosition() == 0)
                showToast("Please Select a Whose Mobile!");
            else if (edtEcMbNo.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter a Valid Mobile Number!");
                edtEcMbNo.requestFocus();
            } else if (edtEcMbNo.getText().toString().length() < 10) {
                showToast("Please Enter a Valid Mobile Number!");
                edtEcMbNo.requestFocus();
            }
            else if (edtEcRegDate.getText().toString().length() < 10) {
                showToast("Please Enter a Valid Registration Date!");
            } else if (getInt(edtEcWmnCurAge) < 10 || getInt(edtEcWmnCurAge) > 49) {
                showToast("Woman current Age (in yrs) should be between 10 and 49");
                edtEcWmnCurAge.requestFocus();
            }
            else if (getInt(edtEcHusCurAge) < 15) {
                showToast("Husband current Age (in yrs) should be more than 15");
                edtEcHusCurAge.requestFocus();
            }
            else if (edtEcAdd.getText().toString().equalsIgnoreCase(""))
                showToast("Please Enter a Valid Postal Address!");
            else if (!edtEcAddPin.getText().toString().equalsIgnoreCase("") && edtEcAddPin.getText().toString().length() < 6) {
                showToast("Please Enter a Valid Pin Code!");
                edtEcAddPin.requestFocus();
            } else {

                // Stores a summary of the couple under fixed keys in "Preferences" and commits it
                // before the upload starts. Text values pass through checkData and
                // checkDataOpposite first, and spinner values through Utility.checkCmbData.
                SharedPreferences.Editor ecCode = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                ecCode.putString("vill_code", str_ec_vl_code);
                ecCode.putString("vill_name", str_ec_vl_name);
                ecCode.putString("asha_code", str_ec_asha_code);
                ecCode.putString("asha_name", str_ec_asha_name);
                ecCode.putString("sl_no", checkDataOpposite(checkData(edtEcSlNo.getText().toString())));
                ecCode.putString("pw_name", Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                ecCode.putString("hus_name", checkDataOpposite(checkData(edtEcHusNm.getText().toString())));
                ecCode.putString("address", checkDataOpposite(checkData(edtEcAdd.getText().toString())));
                ecCode.putString("pin", checkDataOpposite(checkData(edtEcAddPin.getText().toString())));
                ecCode.putString("whos_mob_no", Utility.checkCmbData(spnEcWhMbNo.getSelectedItem().toString()));
                ecCode.putString("mob_no", checkDataOpposite(checkData(edtEcMbNo.getText().toString())));
                ecCode.putString("cur_age_yr", checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString())));
                ecCode.putString("reg_date", edtEcRegDate.getText().toString());
                ecCode.putString("ec_rlgn", Utility.checkCmbData(spnEcRlgn.getSelectedItem().toString()));
                ecCode.putString("ec_cast", Utility.checkCmbData(spnEcCst.getSelectedItem().toString()));
                ecCode.putString("bpl_apl_stas", Utility.checkCmbData(spnEcEcoSts.getSelectedItem().toString()));
                ecCode.commit();

                uploadDataWeb();
            }
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds the JSON request from the form and the selection fields, shows a progress dialog and
     * posts the request asynchronously. The callback decides from the reply's status whether to
     * save locally and move on, or to show an error dialog whose OK button calls
     * addEligibleCoupleRegFrag.
     */
    private void uploadDataWeb() {
        // getFileName also sets fileId and dateImei, so the stamp split below is normally the one
        // just made. The fallback copies the new stamp only when dateImei is still null.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        if (dateImei == null)
            dateImei = AppContext.FILE_NAME;
        // dateImei has the form <imei>_<yyyy-MM-dd>_<HH-mm-ss>
        String strImei = dateImei.substring(0, dateImei.indexOf("_"));
        // Worked example: "123456_2024-03-05_14-07-09" gives strImei "123456", strDate
        // "2024-03-05" and strTime "14-07-09". The split uses the first two underscores, so it
        // expects a device id without underscores.
        String strDateTime = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String strDate = strDateTime.substring(0, strDateTime.indexOf("_"));
        String strTimePart = strDateTime.substring(strDateTime.indexOf("_") + 1, strDateTime.length());
        String strTime = strTimePart.substring(0, strTimePart.length());
        JsonObject jobj = new JsonObject();
        try {
            // The request carries the app version and the upload stamp so that each record can be
            // matched to its upload. The location codes come from preferences and from the
            // registration village.
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", strDate);
            jobj.addProperty("obj_time", strTime);
            jobj.addProperty("obj_imei", strImei);

            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vl_code", str_ec_vl_code);
            jobj.addProperty("mct_id", "N/A");
            // Free-text values pass through checkData, checkDataOpposite and Utility.checkVal
            // before being added. insertLocalDb later reads these processed values back, so the
            // local copy matches what was sent.
            jobj.addProperty("srl_no", Utility.checkVal(checkDataOpposite(checkData(edtEcSlNo.getText().toString()))));
            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", str_ec_asha_code);
            jobj.addProperty("name_wom", Utility.toTitleCase(Utility.checkVal(checkDataOpposite(checkData(edtEcWmnNm.getText().toString())))));
            jobj.addProperty("name_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusNm.getText().toString()))));

            jobj.addProperty("enrl_no", "N/A");
            jobj.addProperty("aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnAdhrCrd.getText().toString()))));
            jobj.addProperty("bnk_ac_no", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnAcntNum.getText().toString()))));
            System.out.println("bank_data_entry = " + str_wmn_bank_code + " : " + str_hus_bank_code);
            jobj.addProperty("bnk_name", str_wmn_bank_code);
            wnm_aadhar_linked = "";
            // Maps the Aadhaar-linked spinner to "1" for "Yes", "0" for "No" and empty for
            // anything else, such as the unselected entry. The husband's flag below uses the same
            // mapping.
            wnm_aadhar_linked = (spnEcWmnAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("Yes")) ? "1" :
                    (spnEcWmnAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("No")) ? "0" : "";
            System.out.println("wnm_aadhar_linked = " + wnm_aadhar_linked);
            jobj.addProperty("aadhar_lnkd", wnm_aadhar_linked);
            jobj.addProperty("bnk_brnch", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnBrnchNm.getText().toString()))));
            jobj.addProperty("ifsc_code", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnIfscCd.getText().toString()))));

            jobj.addProperty("enrl_no_husb", "N/A");
            jobj.addProperty("husb_aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtEcHusAdhrCrd.getText().toString()))));
            jobj.addProperty("husb_bnk_ac_no", Utility.checkVal(checkDataOpposite(checkData(edtEcHusAcntNum.getText().toString()))));
            jobj.addProperty("husb_bnk_name", str_hus_bank_code);
            hus_aadhar_linked = "";
            hus_aadhar_linked = (spnEcHusAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("Yes")) ? "1" :
                    (spnEcHusAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("No")) ? "0" : "";
            System.out.println("hus_aadhar_linked = " + hus_aadhar_linked);
            jobj.addProperty("husb_aadhar_lnkd", hus_aadhar_linked);
            jobj.addProperty("husb_bnk_brnch", Utility.checkVal(checkDataOpposite(checkData(edtEcHusBrnchNm.getText().toString()))));
            jobj.addProperty("husb_ifsc_code", Utility.checkVal(checkDataOpposite(checkData(edtEcHusIfscCd.getText().toString()))));


            whos_mobile = "";
            // Sends whose phone it is as one letter: Other "O", Husband "H", Woman "W", Neighbour
            // "N", Relative "R", and empty for any other label.
            whos_mobile = (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Other")) ? "O" :
                    (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Husband")) ? "H" :
                            (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Woman")) ? "W" :
                                    (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Neighbour")) ? "N" :
                                            (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Relative")) ? "R" : "";
            System.out.println("whos_mobile = " + whos_mobile);
            jobj.addProperty("whos_mobile", whos_mobile);
            jobj.addProperty("mob_no", Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))));
            jobj.addProperty("reg_dt", str_reg_date);
            jobj.addProperty("fin_yr", Utility.checkVal(checkDataOpposite(checkData(edtEcFinYr.getText().toString()))));

            jobj.addProperty("cur_age_yr", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString()))));
            jobj.addProperty("age_marrg", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnMrgAge.getText().toString()))));
            jobj.addProperty("cur_age_yr_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusCurAge.getText().toString()))));
            jobj.addProperty("age_marrg_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusMrgAge.getText().toString()))));
            // With another state ticked, the chosen state code is sent, or an empty string if the
            // code is still "Select"; otherwise the fixed code "19" is sent.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                if (str_wmn_st_code.equalsIgnoreCase("Select"))
                    jobj.addProperty("ec_stcd", "");
                else
                    jobj.addProperty("ec_stcd", str_wmn_st_code);
            } else
                jobj.addProperty("ec_stcd", "19");
            // A district code of "Select" is sent as an empty string; any other recorded code is
            // sent as is.
            if (str_wmn_dt_code.equalsIgnoreCase("Select"))
                jobj.addProperty("ec_dtcd", "");
            else
                jobj.addProperty("ec_dtcd", str_wmn_dt_code);

            jobj.addProperty("ec_lvl", str_bk_ub_lvl);
            jobj.addProperty("ec_bkub_cd", str_wmn_bk_ub_code);
            // At block level the residence village code is sent; at any other level the ward text
            // takes its place under the same key.
            if (str_bk_ub_lvl.equalsIgnoreCase("Block"))
                jobj.addProperty("ec_vl_cd", str_wmn_vl_code);
            else
                jobj.addProperty("ec_vl_cd", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnRsWrd.getText().toString()))));

            jobj.addProperty("m_add", checkDataOpposite(checkData(edtEcAdd.getText().toString())));
            jobj.addProperty("pin_cd", checkDataOpposite(checkData(edtEcAddPin.getText().toString())));

            religion = "";
            // Maps the religion label to a numeric code, and anything unmatched, such as the
            // unselected entry, to "0". For example, "Sikh" becomes "4" and "Other" becomes "99".
            religion = (spnEcRlgn.getSelectedItem().toString().equalsIgnoreCase("Christian")) ? "1" :
                    (spnEcRlgn.getSelectedItem().toString().equalsIgnoreCase("Hindu")) ? "2" :
                            (spnEcRlgn.getSelectedItem().toString().equalsIgnoreCase("Muslim")) ? "3" :
                                    (spnEcRlgn.getSelectedItem().toString().equalsIgnoreCase("Sikh")) ? "4" :
                                            (spnEcRlgn.getSelectedItem().toString().equalsIgnoreCase("Other")) ? "99" : "0";
            jobj.addProperty("religion", religion);

            m_cast = "";
            // Caste uses the same scheme: "SC" 1, "ST" 2, "Other" 99, and anything else 0.
            m_cast = (spnEcCst.getSelectedItem().toString().equalsIgnoreCase("SC")) ? "1" :
                    (spnEcCst.getSelectedItem().toString().equalsIgnoreCase("ST")) ? "2" :
                            (spnEcCst.getSelectedItem().toString().equalsIgnoreCase("Other")) ? "99" : "0";
            jobj.addProperty("m_cast", m_cast);

            apl_bpl = "";
            // Economic status: "BPL" 1, "APL" 2, "Not Known" 99, and anything else 0.
            apl_bpl = (spnEcEcoSts.getSelectedItem().toString().equalsIgnoreCase("BPL")) ? "1" :
                    (spnEcEcoSts.getSelectedItem().toString().equalsIgnoreCase("APL")) ? "2" :
                            (spnEcEcoSts.getSelectedItem().toString().equalsIgnoreCase("Not Known")) ? "99" : "0";
            jobj.addProperty("apl_bpl", apl_bpl);
            // Child counts and youngest-child details are sent as the spinner labels through
            // Utility.checkVal, so the hidden youngest-child spinners still send their reset
            // values.
            jobj.addProperty("no_chld_brn_m", Utility.checkVal(spnEcChldBrnMl.getSelectedItem().toString()));
            jobj.addProperty("no_chld_brn_f", Utility.checkVal(spnEcChldBrnFml.getSelectedItem().toString()));
            jobj.addProperty("no_chld_liv_m", Utility.checkVal(spnEcLvChldBrnMl.getSelectedItem().toString()));
            jobj.addProperty("no_chld_liv_f", Utility.checkVal(spnEcLvChldBrnFml.getSelectedItem().toString()));
            jobj.addProperty("yong_chld_ag_y", Utility.checkVal(spnEcYngChldAgeYrs.getSelectedItem().toString()));
            jobj.addProperty("yong_chld_ag_m", Utility.checkVal(spnEcYngChldAgeMnths.getSelectedItem().toString()));
            jobj.addProperty("yong_chld_sx", Utility.checkVal(spnEcYngChldSex.getSelectedItem().toString()));
            // Infertility status is "Y" for any selection whose label is not "No", including an
            // unselected first entry, and "N" only for "No".
            infrtl_stat = "N";
            infrtl_stat = (!(spnEcInfrtle.getSelectedItem().toString().equalsIgnoreCase("No"))) ? "Y" : infrtl_stat;
            jobj.addProperty("infrtl_stat", infrtl_stat);
            System.out.println("EC_REF = " + Utility.checkVal(spnEcInfrtleYs.getSelectedItem().toString()));
            jobj.addProperty("infrtl_y_ref", Utility.checkVal(spnEcInfrtleYs.getSelectedItem().toString()));
            System.out.println("inf_others = " + Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString()))) + " , " +
                    Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString()))) + " , " + str_wmn_hlth_code);
            // Position 3 of the follow-up spinner is the free-text referral; every other position
            // sends the facility code recorded by the referral spinner's listener.
            if (spnEcInfrtleYs.getSelectedItemPosition() == 3)
                jobj.addProperty("ref_dtl", Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString()))));
            else {
                System.out.println("inf_others1111 = " + Utility.checkVal(str_wmn_hlth_code));
                jobj.addProperty("ref_dtl", Utility.checkVal(str_wmn_hlth_code));
            }

            jobj.addProperty("usr_cd", strUserId);
            System.out.println("EC_Json: " + jobj.toString());
            // The progress dialog cannot be dismissed by touching outside it but can be cancelled
            // with back; cancelling it does not cancel the request.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            String mainurl = AppContext.USER_EC_REG_UPLOAD;
            // The client logs request and response bodies and headers. callEcRegUpload posts the
            // JSON as a string to the configured upload URL, and enqueue hands the result to the
            // callback below.
            ApiInterface apiInterface1 = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> call1 = apiInterface1.callEcRegUpload(mainurl, jobj.toString());
            System.out.println("URL: " + mainurl);
            call1.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // An empty reply is treated like a transport failure: the progress dialog
                    // closes and the no-internet dialog is shown.
                    if (response == null || response.body() == null) {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alrt = new AlertDialog.Builder(getActivity()).create();
                        alrt.setCanceledOnTouchOutside(false);
                        alrt.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alrt.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEligibleCoupleRegFrag(true);
                            }
                        });
                        alrt.show();
                    } else {
                        try {
                            // Reads the four reply fields in order. A missing field throws after
                            // the earlier ones have been assigned, so the status may already say
                            // "done" when the catch runs.
                            JSONObject jobj = new JSONObject(response.body().string());
                            str_resp_status = jobj.getString("status");
                            ms_code = jobj.getString("ms_code");
                            disp_code = jobj.getString("disp_code");
                            mct_id_yr = jobj.getString("mct_id_yr");
                            System.out.println("ms_code = " + ms_code);
                            AppContext.MCT_ID = ms_code;
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {
                            // A partial reply must not count as success, so a "done" status left
                            // from the parse is cleared. The null status then makes the next block
                            // throw and land in its catch, which shows the error dialog.
                            if ("done".equalsIgnoreCase(str_resp_status)) {
                                str_resp_status = null;
                            }
                        }

                        try {
                            // Dispatches on the status: any of the three error values shows the
                            // no-internet layout, "old_apk" asks the user to update, and "done"
                            // saves locally and confirms.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") ||
                                    str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alrt = new AlertDialog.Builder(getActivity()).create();
                                alrt.setCanceledOnTouchOutside(false);
                                alrt.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alrt.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEligibleCoupleRegFrag(true);
                                    }
                                });
                                alrt.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                                alert.setTitle("Error");
                                alert.setMessage("Please update your application from Google PlayStore!");
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEligibleCoupleRegFrag(true);
                                    }
                                });
                                alert.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                // The jobj passed here is the request object built above; the
                                // reply's JSONObject of the same name was local to the previous
                                // try block. The final argument "1" is passed as sent_status.
                                insertLocalDb(jobj, ms_code, disp_code, mct_id_yr, strDate, strTime, strImei, "1");
                                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                                alert.setTitle("Information");
                                alert.setIcon(R.drawable.info);
                                alert.setMessage("File successfully uploaded in the server.\nMS Id: " + ms_code);
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEligibleCoupleVstFrag(true);
                                    }
                                });
                                alert.show();
                            }
                        } catch (Exception e) {
                            // Any exception while dispatching, including a null status, closes the
                            // progress dialog and shows the same error dialog as a failed request.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alrt = new AlertDialog.Builder(getActivity()).create();
                            alrt.setCanceledOnTouchOutside(false);
                            alrt.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alrt.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEligibleCoupleRegFrag(true);
                                }
                            });
                            alrt.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call1, Throwable throwable) {
                    // Transport failures end like an empty reply: the progress dialog closes, the
                    // no-internet layout is shown and OK calls addEligibleCoupleRegFrag.
                    call1.cancel();
                    dialog.dismiss();
                    AlertDialog alrt = new AlertDialog.Builder(getActivity()).create();
                    alrt.setCanceledOnTouchOutside(false);
                    alrt.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alrt.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEligibleCoupleRegFrag(true);
                        }
                    });
                    alrt.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Copies the uploaded values into one EcRegistration row and inserts it on a background
     * thread. Most values are read back from the request JSON so the row matches what the server
     * received, while location codes, the registration date and ids come straight from the fields
     * and parameters.
     */
    private void insertLocalDb(final JsonObject jobj, String ms_code, String disp_code, String mct_id_yr, String strDate, String strTime, String strImei, final String sent_status) {
        try {
            // Gson turns the request tree into an equivalent JsonObject. Every
            // get(...).getAsString() below needs its key to be present as a plain value; otherwise
            // the exception skips the insert and is logged.
            JsonObject returnedObject = new Gson().fromJson(jobj, JsonObject.class);

            final List<EcRegistration> lstEcReg = new ArrayList<>();
            final EcRegistration ecReg = new EcRegistration();
            ecReg.setDt_code(dt_code_sp);
            ecReg.setDt_name(dt_name_sp);
            ecReg.setBk_code(bk_code_sp);
            ecReg.setBk_name(bk_name_sp);
            ecReg.setSc_code(sc_code_sp);
            ecReg.setSc_name(sc_name_sp);
            System.out.println("str_ec_vl_code = " + str_ec_vl_code);
            ecReg.setVl_code(str_ec_vl_code);
            ecReg.setVl_name(str_ec_vl_name);
            ecReg.setMct_id(ms_code);
            ecReg.setMct_disp_id(disp_code);
            ecReg.setMct_id_yr(mct_id_yr);
            ecReg.setSrl_no(returnedObject.get("srl_no").getAsString());
            ecReg.setAnm_id(anm_code_sp);
            ecReg.setAsha_id(str_ec_asha_code);
            ecReg.setWoman_nm(Utility.toTitleCase(returnedObject.get("name_wom").getAsString()));
            ecReg.setHusband_nm(returnedObject.get("name_husb").getAsString());
            ecReg.setEnrl_no("N/A");
            ecReg.setAadhaar_no(returnedObject.get("aadhar_no").getAsString());
            ecReg.setBnk_ac_no(returnedObject.get("bnk_ac_no").getAsString());
            ecReg.setBnk_nm(returnedObject.get("bnk_name").getAsString());
            ecReg.setAadhaar_lnkd(returnedObject.get("aadhar_lnkd").getAsString());
            ecReg.setBnk_brnch(returnedObject.get("bnk_brnch").getAsString());
            ecReg.setIfsc_cd(returnedObject.get("ifsc_code").getAsString());
            ecReg.setHus_enrl_no("N/A");
            ecReg.setHus_aadhaar_no(returnedObject.get("husb_aadhar_no").getAsString());
            ecReg.setHus_bnk_ac_no(returnedObject.get("husb_bnk_ac_no").getAsString());
            ecReg.setHus_bnk_nm(returnedObject.get("husb_bnk_name").getAsString());
            ecReg.setHus_aadhaar_lnkd(returnedObject.get("husb_aadhar_lnkd").getAsString());
            ecReg.setHus_bnk_brnch(returnedObject.get("husb_bnk_brnch").getAsString());
            ecReg.setHus_ifsc_cd(returnedObject.get("husb_ifsc_code").getAsString());
            ecReg.setWhos_mob(returnedObject.get("whos_mobile").getAsString());
            ecReg.setMob_no(returnedObject.get("mob_no").getAsString());
            ecReg.setReg_dt(str_reg_date);
            ecReg.setFin_yr(returnedObject.get("fin_yr").getAsString());
            ecReg.setCur_age_yr(returnedObject.get("cur_age_yr").getAsString());
            ecReg.setAge_mrg(returnedObject.get("age_marrg").getAsString());
            ecReg.setHus_cur_age_yr(returnedObject.get("cur_age_yr_husb").getAsString());
            ecReg.setHus_age_mrg(returnedObject.get("age_marrg_husb").getAsString());

            // Chooses between the chosen state code and the fixed "19" by the same flag that the
            // upload uses.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1"))
                ecReg.setEc_st_cd(str_wmn_st_code);
            else
                ecReg.setEc_st_cd("19");
            ecReg.setEc_dt_cd(str_wmn_dt_code);
            ecReg.setEc_lvl(str_bk_ub_lvl);
            ecReg.setEc_bk_ub_cd(str_wmn_bk_ub_code);
            // This second call overwrites the first, so the stored unit code is the one read from
            // the request JSON, which was built from str_wmn_bk_ub_code.
            ecReg.setEc_bk_ub_cd(returnedObject.get("ec_bkub_cd").getAsString());

            if (str_bk_ub_lvl.equalsIgnoreCase("Block"))
                ecReg.setEc_vl_cd(str_wmn_vl_code);
            else
                ecReg.setEc_vl_cd(Utility.checkVal(checkDataOpposite(checkData(edtEcWmnRsWrd.getText().toString()))));

            ecReg.setEc_add(returnedObject.get("m_add").getAsString());
            ecReg.setEc_pin(returnedObject.get("pin_cd").getAsString());
            ecReg.setEc_relgn(returnedObject.get("religion").getAsString());
            ecReg.setEc_cas(returnedObject.get("m_cast").getAsString());
            ecReg.setEc_apl_bpl(returnedObject.get("apl_bpl").getAsString());
            ecReg.setEc_chld_brn_m(returnedObject.get("no_chld_brn_m").getAsString());
            ecReg.setEc_chld_brn_f(returnedObject.get("no_chld_brn_f").getAsString());
            ecReg.setEc_chld_liv_m(returnedObject.get("no_chld_liv_m").getAsString());
            ecReg.setEc_chld_liv_f(returnedObject.get("no_chld_liv_f").getAsString());
            ecReg.setEc_yng_chld_age_y(returnedObject.get("yong_chld_ag_y").getAsString());
            ecReg.setEc_yng_chld_age_m(returnedObject.get("yong_chld_ag_m").getAsString());
            ecReg.setEc_yng_chld_sx(returnedObject.get("yong_chld_sx").getAsString());
            ecReg.setEc_infrtl_stat(returnedObject.get("infrtl_stat").getAsString());
            ecReg.setEc_infrtl_y_ref(returnedObject.get("infrtl_y_ref").getAsString());
            ecReg.setEc_ref_dtl(returnedObject.get("ref_dtl").getAsString());
            // Fields this form does not collect get fixed placeholder values, and rch_stat is
            // always "EC2" for rows saved here.
            ecReg.setEc_benf_stat("N/A");
            ecReg.setEc_inact_cs("N/A");
            ecReg.setElig_cs("N/A");
            ecReg.setUsr_cd(strUserId);
            ecReg.setRch_stat("EC2");
            ecReg.setRch_id("-");
            ecReg.setApp_ver(getResources().getString(R.string.app_version));
            ecReg.setFile_id(fileId);
            ecReg.setObj_dt_tm(strDate + " " + strTime);
            ecReg.setObj_imei(strImei);

            lstEcReg.add(ecReg);

            @SuppressLint("StaticFieldLeak")
            class GetTask extends AsyncTask<Context, Void, Void> {
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }

                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().insert(lstEcReg);
                    return null;
                }
            }
            GetTask gt = new GetTask();
            gt.execute(context);
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);
            // Page 1 resets the index to 0 and swaps the backgrounds of the two page buttons. The
            // page 2 handler below changes only the index, so the button backgrounds stay as they
            // were.
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    count = 0;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 1;
                    addPage();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Looks up the page container on each call, so it works only while the fragment's view exists.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every child of the page container and shows the one at count. An index past the last
     * child makes getChildAt return null, and the resulting exception is logged.
     */
    private void addPage() {
        try {
            for (int i = 0; i < getMainLay().getChildCount(); i++)
                getMainLay().getChildAt(i).setVisibility(android.view.View.GONE);
            getMainLay().getChildAt(count).setVisibility(android.view.View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    /**
     * Returns true only when automatic network time is on. API 17 and later read
     * Settings.Global.AUTO_TIME, and older versions read the Settings.System key, since the
     * setting moved to Global in API 17.
     */
    @TargetApi(17)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // Both buttons only close or redirect. The method has already returned false, so
                // the save stops whatever the user picks.
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(i, 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            } else {
                return true;
            }
            return false;
        } else {
            if (android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                    android.provider.Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(i, 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            } else {
                return true;
            }
            return false;
        }
    }

    /**
     * Builds the stamp "<device id>_<yyyy-MM-dd>_<HH-mm-ss>" and stores it in both fileId and
     * dateImei as a side effect. It returns null after logging if something outside the device-id
     * lookup fails.
     */
    private String getFileName() {
        try {
            String IMEI = null;
            String kisser = null;
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                // getDeviceId can throw, for example without the phone-state permission. The
                // fallback id is the fixed prefix "11111" followed by the stored anm mobile
                // number.
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // fileId and the returned stamp use the same Calendar instant, so they are identical.
            // For example, "123456_2024-03-05_14-07-09".
            fileId = IMEI + "_" + df.format(c.getTime());
            kisser = IMEI + "_" + df.format(c.getTime());
            dateImei = kisser;
            return kisser;
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
            return null;
        }
    }


    /**
     * Shows a long toast centred on the screen. It uses the application context, so the message
     * can still be built while the fragment is attached.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The pattern has no special regex characters, so it removes each literal sequence of two
     * slashes followed by an apostrophe: "a//'b" becomes "ab", while a lone apostrophe is kept.
     */
    private String checkData(String str) {
        String out = str.replaceAll("//'", "");
        return out;
    }

    /**
     * The regex "\\\\" matches a single backslash, so every backslash is removed: "a\b" becomes
     * "ab".
     */
    private String checkDataOpposite(String str) {
        return str.replaceAll("\\\\", "");
    }


    /**
     * Returns 0 for an empty field and also for unparsable text, where the exception is logged, so
     * validation treats both as an age of 0.
     */
    private int getInt(EditText edt) {
        int strInt = 0;
        try {
            if (!(edt.getText().toString().equalsIgnoreCase("")))
                strInt = Integer.valueOf(edt.getText().toString());
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return strInt;
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Names the log file "<device id>_<anm code>_<dd-MM-yyyy>", so each device and anm gets one
     * file per day, for example "123456_A12_05-03-2024". The device id comes from the same lookup
     * and fallback as getFileName.
     */
    private String getLogFileName() {
        try {
            String IMEI = null;
            String kisser = null;
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            kisser = IMEI + "_" + anm_code_sp + "_" + df.format(c.getTime());
            return kisser;
        } catch (Exception e) {
            return null;
        }
    }

    // appends the error details to the daily log file
    private void createExceptionFile(int intLineNo, Exception e, String strFileName, String strClsName) {
        // Appends a separator with the time, then the class name, the line number the caller took
        // from the top stack frame and the exception text. The file is opened in append mode under
        // Utility.getRTDASPathsuper(); a write failure is only printed, and the writer is always
        // closed.
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strFileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + strClsName + "\n" + "Line No : " + intLineNo + "\n" + "Error : " + e);
        } catch (IOException es) {
            System.err.println("here in exception " + es);
        } finally {
            if (out != null)
                out.close();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no network at
     * all gives false.
     */
    private boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm =
                (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

}
