package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.WBMCTS;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.io.IOException;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import java.util.ArrayList;
import java.util.List;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.text.SimpleDateFormat;
import java.util.Date;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;
import android.widget.DatePicker;
import java.text.ParseException;
import com.google.gson.Gson;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

/*
 * Fragment for editing an eligible couple registration.
 */
@SuppressWarnings("deprecation")
public class EditEligibleCoupleRegUI extends Fragment {

    /**
     * Village rows as [code, name], filled on the main thread by getVlList's task. addDataEcVlSpn
     * puts "Select" at position 0, so spinner position p maps to row p − 1; the array stays null
     * until that task has finished.
     */
    private String[][] vlData = null;
    /**
     * ASHA rows as [code, name] from getAshaList, with the same "Select" offset of one in the ASHA
     * spinner.
     */
    private String[][] ashaData = null;
    private String strHlth[][] = null;
    /**
     * Bank rows as [code, name] from getBankNameList; both bank spinners are built from this one
     * array and read it at position − 1.
     */
    private String[][] bankData = null;

    /**
     * Village and ASHA picked in the top spinners; choosing "Select" resets each pair to empty
     * strings. The village code and the ASHA code are written only into a new local record by
     * insertLocalDb.
     */
    private String str_ec_vl_code = "";
    private String str_ec_vl_name = "";
    private String str_ec_asha_code = "";
    private String str_ec_asha_name = "";

    /**
     * Bank code and name chosen for the woman and for the husband. The codes go to the server as
     * bnk_name and husb_bnk_name, while the names go into the local update after a "done" reply;
     * "Select" clears both.
     */
    private String str_wmn_bank_code = "";
    private String str_wmn_bank_name = "";
    private String str_hus_bank_code = "";
    private String str_hus_bank_name = "";
    /**
     * Residence level picked in the level spinner: "Block", "Urban", or empty for any other entry.
     * It selects the block/urban list, decides whether a village code or the ward text is sent as
     * ec_vl_cd, and when it is empty the stored level is sent instead.
     */
    private String str_bk_ub_lvl = "";
    /**
     * "1" while the other-state checkbox is on and "0" otherwise; uploadDataWeb then sends the
     * chosen or stored state code, or the literal code 19 when the flag is "0".
     */
    private String str_ec_wmn_ws_st_oth = "0";
    /**
     * Residence state, district, block/urban, village and referral facility picked in the
     * cascading spinners; each code is set by a name match in that spinner's listener. An empty
     * code at upload means nothing was picked, and the matching str_old_* value is used.
     */
    private String str_wmn_st_code = "";
    private String str_wmn_st_name = "";
    private String str_wmn_dt_code = "";
    private String str_wmn_dt_name = "";
    private String str_wmn_bk_ub_code = "";
    private String str_wmn_bk_ub_name = "";
    private String str_wmn_vl_code = "";
    private String str_wmn_vl_name = "";
    private String str_wmn_hlth_code = "";
    private String str_wmn_hlth_name = "";
    /**
     * Login values read from the "Preferences" shared preferences in addFormListener; a missing
     * key gives an empty string.
     */
    private String str_usr_nm = "";
    private String dt_code_sp = "";
    private String dt_name_sp = "";
    private String bk_code_sp = "";
    private String bk_name_sp = "";
    private String vl_code_sp = "";
    private String vl_name_sp = "";
    private String sc_code_sp = "";
    private String sc_name_sp = "";
    private String anm_code_sp = "";
    private String anm_name_sp = "";
    private String str_migr_stat = "";
    /**
     * Residence codes and level of the stored record, set in getEC1EditData and used by
     * uploadDataWeb as fallbacks when the user has not picked a new value.
     */
    private String str_old_wmn_st_code = "";
    private String str_old_wmn_dt_code = "";
    private String str_old_bk_ub_lvl = "";
    private String str_old_wmn_bk_ub_code = "";
    private String str_old_wmn_vl_code = "";
    /**
     * Copies of AppContext.MCT_ID and EC_STATUS taken in onViewCreated; each page button writes
     * them back when AppContext.MCT_ID has since been cleared to an empty string.
     */
    private String str_MCT_ID = "";
    private String str_EC_STATUS = "";
    /**
     * Delivery date chosen by getMaxDeliveryDate through Utility.getMaxdate, used as the key for
     * the PNC mother and infant lookups.
     */
    private String str_dl_date = "";
    /**
     * Delivery date of this case from getMaxDeliveryDate_del_pnt, in stored form. checkDate
     * converts it with Utility.getViewDate and refuses a registration date after it; it stays
     * empty when there are no delivery rows.
     */
    private String str_delivery_date = "";
    /**
     * Stored living male and female child counts from getLiveChild. The born-children listeners
     * use them to reselect the living-children spinners each time those lists are rebuilt.
     */
    private String str_child_liv_m = "";
    private String str_child_liv_f = "";
    /**
     * Registration date of the stored record exactly as read from the database, sent unchanged as
     * reg_dt_old.
     */
    private String str_old_reg_date = "";
    /**
     * Referral detail written to the local record after a "done" reply; uploadDataWeb sets it in
     * the same branch that fills ref_dtl.
     */
    private String str_inferlity = "";
    /**
     * Referral detail of the stored record, sent again when the infertility fields are not being
     * edited.
     */
    private String str_old_ref_dtl = "";
    /**
     * Picked registration date as year-month-day with zero padding, set by the date picker; only
     * insertLocalDb reads it.
     */
    private String str_reg_date = "";
    /**
     * Single-letter code for the mobile owner (O, H, W, N or R, or empty), set in uploadDataWeb
     * and reused for the local update and the PG1 mobile update.
     */
    private String whos_mobile = "";
    private String religion = "";
    private String m_cast = "";
    private String apl_bpl = "";
    /**
     * Codes that uploadDataWeb derives from the infertility and Aadhaar-linked spinners: "Y"/"N"
     * and "1"/"0", or empty when neither choice is selected. The "done" branch reads them again,
     * so they must be set before the request is sent.
     */
    private String str_infrtl_stat = "";
    private String str_wnm_aadhar_linked = "";
    private String str_husb_aadhar_lnkd = "";

    /**
     * Only dpdRegDatePickr is created, in openRegDatePickr.
     */
    private DatePickerDialog dpdVstDatePickr, dpdRegDatePickr;


    /**
     * Opened in onViewCreated. Its select* calls run synchronously on the main thread, unlike the
     * Room queries, which run in AsyncTasks.
     */
    private LocalDataManager dataManager;
    private UserDataHelper helper = null;


    /**
     * Form widgets, all bound in addFormListener; the listeners and loaders below assume that has
     * already run.
     */
    private Spinner spnEcAsha, spnEcCst, spnEcEcoSts,
            spnEcVl, spnEcChldBrnMl, spnEcChldBrnFml, spnEcLvChldBrnMl, spnEcLvChldBrnFml, spnEcYngChldAgeYrs, spnEcYngChldAgeMnths, spnEcYngChldSex,
            spnEcWmnRsSt, spnEcWmnAdhrLnk, spnEcWmnBnkNm, spnEcHusBnkNm, spnEcHusAdhrLnk, spnEcWmnRsDt, spnEcWmnRsLvl, spnEcWmnRsVl,
            spnEcRlgn, spnEcWmnRsBkUb, spnEcInfrtle, spnEcInfrtleRef, spnEcInfrtleYs;

    private RadioGroup rdEcWmnBnkAvl, rdEcHusBnkAvl;
    private LinearLayout llEcWmnRsSt, llEcWmnRsDt,  llEcWmnRsVl, llEcInfrtleRef, llEcInfrtleYs,
            llEcYngChldDet, llEcWmnRsWrd, llEcWmnRsBkUb, llEcInfrtleRefOth, llEc1State, llEcWmnRsVlDisp, llEcWmnRsSt_disp, llEcWmnRsBkUb_disp, llEcWmnRsBkUb_blk_disp;

    private EditText edtEcAdd, edtEcAddPin, edtEcWmnNm, edtEcHusNm, edtEcFinYr, edtEcHusCurAge, edtEcWmnCurAge, edtEcHusMrgAge, edtEcWmnMrgAge, edtEcHusBrnchNm, edtEcWmnBrnchNm, edtEcHusIfscCd, edtEcWmnIfscCd, edtEcHusAdhrCrd, edtEcWmnRsDt_oth_st_disp, edtEcWmnAdhrCrd, edtEcHusAcntNum, edtEcWmnAcntNum, edtEcWmnRsWrd, edtEcRegDate, edtEcSlNo, edtEcMbNo, edtHealthProvNm, edtEcWmnRsSt_disp, edtEcInfrtleRefOth, edtEcWmnRsVlDisp, edtEcWmnRsBkUb_disp, edtEcWmnRsBkUb_blk_disp, edtEcInfrtleRef_disp;
    private LinearLayout llEcInfrtleRef_disp, llEcWmnRsDt_oth_st_disp;

    private TextView txtEcWmnRsBkUb, txtEcVl;

    private CheckBox chkEcWmnRsStOth, chkEcResiDntInfo, chkEcInferEdit;

    /**
     * Status of the most recent server reply, shared by the three network callbacks. When a reply
     * cannot be parsed, the value from an earlier reply is left in place, or null if there was
     * none.
     */
    private String str_resp_status = null;

    /**
     * Index of the child of mainLay that is visible. The page buttons set it, and addPage and
     * onViewCreated show that child.
     */
    private int  count=0;

    /**
     * Progress dialog of the current network call. Each of the three requests creates a new one
     * before enqueueing, and its callbacks dismiss this field.
     */
    private android.app.ProgressDialog dialog = null;

    /**
     * visit_dt and preg_test_stat are filled from the first-visit reply in getEcVstFirstDate;
     * visit_dt is parsed there as dd-MM-yyyy.
     */
    private String visit_dt = null, preg_test_stat = null, ms_code = null, disp_code = null, mct_id_yr = null;

    private Calendar calDatePicker;

    /**
     * Set in onAttach. inter is the host activity cast to HomeInterface, so a host that does not
     * implement it makes that cast throw ClassCastException.
     */
    private Context context;
    private HomeInterface inter;
    private ProgressDialog progressDialog = null;

    private Spinner spnEcWhMbNo;

    /**
     * Previous and current delivery dates from the server with "N/A" removed, so an absent date is
     * an empty string.
     */
    private String str_curr_dt = "", str_prev_dt = "";

    WBMCTS mApp;

    /**
     * After each getFileName call, dateImei and fileId both hold "<device
     * id>_<yyyy-MM-dd_HH-mm-ss>"; fileId is sent as file_id.
     */
    private String dateImei = null, fileId = null, strUserId = null, startTime = null;


    private Menu menu = null;

    /**
     * Gates for page buttons p2 to p5, computed from the server delivery dates in
     * getLastTwoDeliveryDate and getDelivryPntChecking. All four stay false until that reply
     * arrives, so those pages report no data before then.
     */
    boolean booEcVstcheck=false,booPG1check=false,booPG2check=false,booANCcheck=false;

    /**
     * Dates of the earlier PG1 and PG2 registrations in dd-MM-yyyy, and the ANC date in stored
     * form, filled by the loaders started in onViewCreated; they stay empty when no rows exist.
     */
    private String strPwRegPg1="",strPwRegPg2="",strLstAnc="",strVisitDt="";


    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public EditEligibleCoupleRegUI(){
}

    /**
     * Keeps the host activity both as context and as HomeInterface. This runs before onCreateView,
     * so both fields are set for every later callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_eligible_couple_reg_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as count, the loaded
        // dates and the page gates survive rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Adds the rtdas_ui menu entries to the options menu.
        menuInflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets things up in a fixed order: header, page visibility, database, background loaders,
        // widget binding and listeners, lookup lists, the date picker and user id, and finally the
        // server query and the stored record.
        super.onViewCreated(view, savedInstanceState);

        this.inter.getHeaderTextView().setText(
                "Data Edit - EC Registration");

        this.inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image asks before leaving. Yes clears AppContext.EC_STATUS and MCT_ID and
        // returns to the modules list; No only closes the dialog.
        this.inter.getHeaderImageView().setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        new AlertDialog.Builder(context)
                                .setTitle("Warning!")
                                .setIcon(R.drawable.warn)
                                .setMessage(
                                        "You will lose your data which you have entered and not saved yet!")
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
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

        ScrollView scrollView = (ScrollView) getActivity().findViewById(R.id.scroll);

        // set all invisible
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            // Hides every page so that only the one at index count is shown. count is 0 on first
            // creation but keeps its last value on a retained instance.
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        // show the current screen
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        try {
            // If createDataBase fails with IOException, the app stops with an Error, since every
            // later step reads this database.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // A SQLException from opening the database is rethrown unchanged, so the fragment
            // cannot start without it.
            dataManager.openDataBase();
        } catch (SQLException soe) {
            throw soe;
        }


        try {
            // Saved before any task starts; the loaders below read AppContext.MCT_ID directly in
            // their background work.
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;

            // get details of PW reg which had done previuos PG1
            getPwRegfromPg1();
            // get details of PW reg which had done previuos PG2
            getPwRegfromPg2();
            // get details of ANC which had done previously
            getANCdatefromANC();

            // Starts the local delivery-date query whose result checkDate uses. By default
            // AsyncTask.execute runs tasks one at a time in the order started, and each
            // onPostExecute runs on the main thread after this method returns.
            getMaxDeliveryDate_del_pnt();

            // add all listener for all controlls
            addFormListener();

            // Loads the stored living-child counts. It is started before getEC1EditData, so the
            // counts are already set when the stored born-children selections rebuild the
            // living-children spinners.
            getLiveChild();

            // add listener to page buttons of each screen
            addListenerToPageBtn();
            // get district
            String strDt[][] = dataManager.selectDt();
            // selectDt returns rows of [name, code]. addDataToDtSpn shows column 0 and maps a
            // selection back to column 1.
            System.out.println("strDt = " + strDt.length);
            // set district to district spinner
            addDataToDtSpn(strDt);

            // get village list
            getVlList();

            // get ASHA list
            getAshaList();

            // get Bank Name List
            getBankNameList();

            // add listener for EC registration screen
            addListenerEcI();

            // set up the registration date picker
            openRegDatePickr();

            // get user id
            getUserId();


            // Takes the name in row 1, column 0 of the district lookup for the login block and
            // selects it in the district spinner. With fewer than two rows the index throws, the
            // catch below logs it, and the server query and the loading of the stored record are
            // skipped.
            String[][] strDtByBk = dataManager.selectDtByBk(bk_code_sp);
            spnEcWmnRsDt.setSelection(Utility.getSpnIndex(spnEcWmnRsDt,
                    strDtByBk[1][0].toString()));

            // a five-character block code selects the second level entry
            if (bk_code_sp.length() == 5) {

                spnEcWmnRsLvl.setSelection(1);
            }
            // get the last two delivery dates
            getLastTwoDeliveryDate();
            // load the existing EC record for editing
            getEC1EditData();

        } catch (Exception e) {
            // A failure in any step above ends the setup at that step; the line number of the
            // first stack frame goes to the daily log file.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass()
                .getName());
        }
    }

    // Reads the saved login preferences, binds the form widgets and wires the
    // registration date picker and the save button with its confirmation dialog.
    private void addFormListener() {

        try {
            // Login values saved at sign-in. bk_code_sp, dt_code_sp and anm_code_sp feed the
            // district lookup, the facility lists and the log file name.
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = pref.getString("usr_name", "");

            bk_code_sp = pref.getString("bk_id", "");
            bk_name_sp = pref.getString("bk_nm", "");
            sc_code_sp = pref.getString("sc_id", "");
            sc_name_sp = pref.getString("sc_nm", "");
            anm_code_sp = pref.getString("anm_id", "");
            anm_name_sp = pref.getString("anm_nm", "");
            dt_code_sp = pref.getString("dt_id", "");
            dt_name_sp = pref.getString("dt_nm", "");


            str_migr_stat = "sync";

            System.out.println("AAAAA = " + bk_code_sp + "  --  " + bk_name_sp + "  --  " + sc_code_sp);
            System.out.println("ANM_MOBILE_NO ec reg = " + AppContext.ANM_MOBILE_NO);
            // Binds the form widgets. This must run before addListenerEcI, the list loaders and
            // getEC1EditData, which all use these fields without null checks.
            spnEcVl = (Spinner) getView().findViewById(R.id.spnEcVl);

            txtEcVl = (TextView) getView().findViewById(R.id.txtEcVl);
            chkEcResiDntInfo = (CheckBox) getView().findViewById(R.id.chkEcResiDntInfo);
            chkEcInferEdit = (CheckBox) getView().findViewById(R.id.chkEcInferEdit);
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
            // The registration date cannot be typed: TYPE_NULL and no focus leave the picker as
            // the only way to change it.
            edtEcRegDate.setInputType(InputType.TYPE_NULL);
            edtEcRegDate.setFocusable(false);
            edtEcRegDate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // dpdRegDatePickr is created by openRegDatePickr later in onViewCreated,
                    // before the user can tap the field.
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
            llEcWmnRsBkUb = (LinearLayout) getView().findViewById(R.id.llEcWmnRsBkUb);
            llEcWmnRsBkUb_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsBkUb_disp);
            llEcWmnRsBkUb_blk_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsBkUb_blk_disp);
            edtEcWmnRsBkUb_blk_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsBkUb_blk_disp);
            edtEcWmnRsBkUb_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsBkUb_disp);
            txtEcWmnRsBkUb = (TextView) getView().findViewById(R.id.txtEcWmnRsBkUb);
            spnEcWmnRsBkUb = (Spinner) getView().findViewById(R.id.spnEcWmnRsBkUb);
            llEcWmnRsVl = (LinearLayout) getView().findViewById(R.id.llEcWmnRsVl);
            llEcWmnRsVlDisp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsVlDisp);
            spnEcWmnRsVl = (Spinner) getView().findViewById(R.id.spnEcWmnRsVl);
            edtEcWmnRsVlDisp = (EditText) getView().findViewById(R.id.edtEcWmnRsVlDisp);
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
            edtEcInfrtleRef_disp = (EditText) getView().findViewById(R.id.edtEcInfrtleRef_disp);
            llEc1State = (LinearLayout) getView().findViewById(R.id.llEc1State);
            llEcWmnRsSt = (LinearLayout) getView().findViewById(R.id.llEcWmnRsSt);
            llEcWmnRsSt_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsSt_disp);
            edtEcWmnRsSt_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsSt_disp);
            llEcInfrtleRef_disp = (LinearLayout) getView().findViewById(R.id.llEcInfrtleRef_disp);
            llEcWmnRsDt = (LinearLayout) getView().findViewById(R.id.llEcWmnRsDt);
            llEcWmnRsDt_oth_st_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsDt_oth_st_disp);
            edtEcWmnRsDt_oth_st_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsDt_oth_st_disp);

            // Shows the logged-in provider name from the anm_nm preference.
            edtHealthProvNm.setText(anm_name_sp);


            getView().findViewById(R.id.btnEc1Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard, then requires automatic date and time. When that setting
                    // is off, checkAutoDateTime shows its own dialog and nothing is saved.
                    hideKeyboard(getActivity());
                    if (checkAutoDateTime()) {
                        try {
                            if (checkAutoDateTime()) {
                                // Review only closes the dialog. Upload starts the chain
                                // checkingEC2Exist, then getEcVstFirstDate when visit rows exist,
                                // then validateDetails, then uploadDataWeb.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Confirmation");
                                builder.setIcon(R.drawable.questions);
                                builder.setMessage("Do you want to Upload?");
                                builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only closes the dialog so the data can be reviewed
                                    }
                                });
                                builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        checkingEC2Exist();
                                    }
                                });
                                builder.show();
                            }
                        } catch (Exception ex) {
                            System.out.println("ERROR : " + ex.getMessage());
                            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    // Wires up the click, selection and text-change listeners of the eligible couple form.
    private void addListenerEcI()
    {
        try
        {
            // Once checked, this box disables itself, so the residence fields can be unlocked only
            // once per screen. It clears the other-state choice and resets district, level,
            // block/urban and village to their first entries, leaving them editable.
            chkEcResiDntInfo.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("static-access")
                public void onClick(View v) {

                    if (chkEcResiDntInfo.isChecked()) {
                        chkEcResiDntInfo.setEnabled(false);
                        // setChecked does not fire this box's OnClickListener, so the other-state
                        // flag is reset here, and the districts are not reloaded.
                        chkEcWmnRsStOth.setChecked(false);
                        str_ec_wmn_ws_st_oth = "0";
                        chkEcWmnRsStOth.setEnabled(true);


                        // The read-only state display and the other-state row are hidden and the
                        // in-state row is shown, matching the now unchecked other-state box.
                        llEcWmnRsSt_disp.setVisibility(v.GONE);
                        llEcWmnRsSt.setVisibility(v.GONE);
                        llEc1State.setVisibility(v.VISIBLE);

                        llEcWmnRsDt_oth_st_disp.setVisibility(v.GONE);

                        llEcWmnRsDt.setVisibility(v.VISIBLE);
                        spnEcWmnRsDt.setEnabled(true);
                        spnEcWmnRsDt.setSelection(0);

                        spnEcWmnRsLvl.setEnabled(true);
                        spnEcWmnRsLvl.setSelection(0);

                        // The read-only block and urban displays give way to the editable
                        // block/urban spinner.
                        llEcWmnRsBkUb_blk_disp.setVisibility(v.GONE);
                        llEcWmnRsBkUb.setVisibility(v.VISIBLE);
                        spnEcWmnRsBkUb.setEnabled(true);
                        spnEcWmnRsBkUb.setSelection(0);

                        llEcWmnRsBkUb_disp.setVisibility(v.GONE);
                        llEcWmnRsVlDisp.setVisibility(v.GONE);

                        spnEcWmnRsVl.setEnabled(true);
                        spnEcWmnRsVl.setSelection(0);
                    }
                }
            });

            // Checking this box unlocks the infertility fields once. It disables itself, hides the
            // read-only referral text, and resets the infertility spinner to position 0, whose
            // listener hides and clears the follow-up fields.
            chkEcInferEdit.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("static-access")
                public void onClick(View v) {

                    if (chkEcInferEdit.isChecked()) {
                        chkEcInferEdit.setEnabled(false);
                        llEcInfrtleRef_disp.setVisibility(v.GONE);

                        spnEcInfrtle.setSelection(0);
                        spnEcInfrtleYs.setEnabled(true);
                        spnEcInfrtle.setEnabled(true);
                        edtEcInfrtleRefOth.setEnabled(true);
                    } else {
                        // When the box is unchecked, the read-only referral text is shown again
                        // only if an infertility answer other than position 0 is selected.
                        if(spnEcInfrtle.getSelectedItemPosition()!=0){
                            llEcInfrtleRef_disp.setVisibility(v.VISIBLE);
                        }
                        spnEcInfrtle.setEnabled(false);
                    }
                }
            });


            // Maps the level text to str_bk_ub_lvl and switches between the village row for Block
            // and the ward field for Urban; any other entry clears the level and the ward. It then
            // reloads the block/urban spinner for the current district and level, which reselects
            // the login block name.
            spnEcWmnRsLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Block")) {
                        txtEcWmnRsBkUb.setText("Block:");
                        // The residence village row is shown only after the residence fields have
                        // been unlocked with chkEcResiDntInfo.
                        if(chkEcResiDntInfo.isChecked()) {
                            llEcWmnRsVl.setVisibility(View.VISIBLE);
                        }
                        else {
                            llEcWmnRsVl.setVisibility(View.GONE);
                        }
                        spnEcWmnRsVl.setVisibility(View.VISIBLE);
                        spnEcWmnRsVl.setSelection(0);

                        llEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "Block";
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Urban")) {
                        txtEcWmnRsBkUb.setText("Urban:*");
                        llEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setSelection(0);

                        // Urban residences use the free-text ward instead of a village; switching
                        // to Urban keeps any ward text already present.
                        llEcWmnRsWrd.setVisibility(View.VISIBLE);
                        edtEcWmnRsWrd.setVisibility(View.VISIBLE);
                        str_bk_ub_lvl = "Urban";
                    } else {
                        txtEcWmnRsBkUb.setText("Block/Urban: *");
                        llEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setSelection(0);

                        llEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "";
                    }
                    // selectBkUb uses the district code last stored by a district listener, which
                    // is empty until a district has been selected.
                    String[][] strBkUbInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbInfo);
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Recomputes the husband's marriage age as husband age − (woman age − woman marriage
            // age), treating an empty field as 0. Example: woman 30, married at 20, husband 35
            // gives 35 − 10 = 25; a negative result blanks the field. The husband marriage age
            // field has no watcher, so writing it does not recurse.
            edtEcWmnCurAge.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int  ecHusMarAge, ecWmnCurAge=0, ecWmnMarAge=0, ecHusCurAge=0;

                    if (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnCurAge = Integer.valueOf(edtEcWmnCurAge.getText().toString());
                    }
                    if (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnMarAge = Integer.valueOf(edtEcWmnMrgAge.getText().toString());
                    }
                    if (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecHusCurAge = Integer.valueOf(edtEcHusCurAge.getText().toString());
                    }
                    ecHusMarAge = ecHusCurAge - (ecWmnCurAge - ecWmnMarAge);
                    if (ecHusMarAge < 0) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        edtEcHusMrgAge.setText(String.valueOf(ecHusMarAge));
                    }

                }
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });

            // Same computation when the woman's marriage age changes; an empty marriage age blanks
            // the husband's marriage age instead.
            edtEcWmnMrgAge.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int ecHusMarAge, ecWmnCurAge=0, ecWmnMarAge=0, ecHusCurAge=0;

                    if (edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        if (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) {
                            ecWmnCurAge = Integer.valueOf(edtEcWmnCurAge.getText().toString());
                        }
                        if (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                            ecWmnMarAge = Integer.valueOf(edtEcWmnMrgAge.getText().toString());
                        }
                        if (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) {
                            ecHusCurAge = Integer.valueOf(edtEcHusCurAge.getText().toString());
                        }
                        int ecWmnMrgYears = ecWmnCurAge - ecWmnMarAge;
                        // Both bounds are included, so the accepted current age is 10 to 49, as
                        // the message says, and an empty current age is not checked. The check
                        // runs only from this watcher, that is, when the marriage age is edited,
                        // not when the current age is.
                        if(!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("") && (ecWmnCurAge<10 || ecWmnCurAge>49)){
                            showToast("Woman age should be between 10 and 49 years!");
                            // Clearing the current age fires the current-age watcher above before
                            // this watcher continues with the values it has already read.
                            edtEcWmnCurAge.setText("");
                        }
                        // A marriage age above the current age is refused with a toast. Clearing
                        // the field re-enters this watcher through its empty branch before the
                        // computation below finishes with the values read above.
                        if (ecWmnMrgYears < 0) {
                            showToast("Marriage age cannot be greater than Current age (for Woman)!");
                            edtEcWmnMrgAge.setText("");
                        }
                        ecHusMarAge = ecHusCurAge - ecWmnMrgYears;
                        if (ecHusMarAge < 0) {
                            edtEcHusMrgAge.setText("");
                        } else {
                            edtEcHusMrgAge.setText(String.valueOf(ecHusMarAge));
                        }
                    }


                }
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });

            // Recomputes the husband's marriage age when his current age changes. While the
            // woman's marriage age is empty or 0 it stays blank. Example: husband 40, woman 32
            // married at 22 gives 40 − 10 = 30.
            edtEcHusCurAge.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int ecHusMarAge, ecWmnCurAge=0, ecWmnMarAge=0, ecHusCurAge=0;

                    if (edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecHusCurAge = 0;
                    }
                    else{
                        ecHusCurAge = Integer.valueOf(edtEcHusCurAge.getText().toString());
                    }
                    if (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnCurAge = Integer.valueOf(edtEcWmnCurAge.getText().toString());
                    }
                    if (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnMarAge = Integer.valueOf(edtEcWmnMrgAge.getText().toString());
                    }
                    if (ecWmnMarAge == 0) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        ecHusMarAge = ecHusCurAge - (ecWmnCurAge - ecWmnMarAge);
                        if(ecHusMarAge < 0){
                            edtEcHusMrgAge.setText("");
                        }
                        else{
                            edtEcHusMrgAge.setText(String.valueOf(ecHusMarAge));
                        }
                    }

                }
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });

            // Rebuilds the living-male spinner as 0 up to the number born, so 3 born gives 0, 1,
            // 2, 3, and reselects the stored living count from getLiveChild. Position 0 leaves the
            // living list as it was.
            spnEcChldBrnMl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if(parent.getSelectedItemPosition()!=0) {



                        List<String> listItems = new ArrayList<String>();
                        int total_child = Integer.valueOf(spnEcChldBrnMl.getSelectedItem().toString());

                        for (int i = 0; i <= total_child; i++) {
                            listItems.add(String.valueOf(i));
                        }

                        ArrayAdapter<String> adapter_mapment = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, listItems);
                        adapter_mapment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnEcLvChldBrnMl.setAdapter(adapter_mapment);

                        System.out.println("str_child_liv_m = "+str_child_liv_m);
                        // The lookup runs in the new list; a stored living count larger than the
                        // number now born is not in it.
                        spnEcLvChldBrnMl.setSelection(Utility.getSpnIndex(spnEcLvChldBrnMl,str_child_liv_m));

                    }



                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Same for daughters: the living-female spinner holds 0 up to the number born and
            // reselects the stored str_child_liv_f.
            spnEcChldBrnFml.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(parent.getSelectedItemPosition()!=0) {

                        List<String> listItems = new ArrayList<String>();
                        int total_child = Integer.valueOf(spnEcChldBrnFml.getSelectedItem().toString());

                        for (int i = 0; i <= total_child; i++) {
                            listItems.add(String.valueOf(i));
                        }

                        ArrayAdapter<String> adapter_mapment = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, listItems);
                        adapter_mapment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnEcLvChldBrnFml.setAdapter(adapter_mapment);
                        spnEcLvChldBrnFml.setSelection(Utility.getSpnIndex(spnEcLvChldBrnFml,str_child_liv_f));

                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Shows the youngest-child row unless both living counts are 0, and presets the sex
            // when only one side has children. No living sons with living daughters gives Female;
            // living sons with no daughters gives Male. After the rebuild above, position 0 holds
            // "0", so the position test and the text test agree.
            spnEcLvChldBrnMl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if(parent.getSelectedItemPosition()==0) {

                        if(spnEcLvChldBrnFml.getSelectedItem().toString().equalsIgnoreCase("0")){
                            llEcYngChldDet.setVisibility(View.GONE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Female"));
                        }
                    }
                    else{
                        if(spnEcLvChldBrnFml.getSelectedItem().toString().equalsIgnoreCase("0")){
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Male"));
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Mirror of the living-sons listener for living daughters, with the sex defaults
            // swapped: no living daughters with living sons gives Male, living daughters with no
            // sons gives Female.
            spnEcLvChldBrnFml.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(parent.getSelectedItemPosition()==0) {

                        if(spnEcLvChldBrnMl.getSelectedItem().toString().equalsIgnoreCase("0")){
                            llEcYngChldDet.setVisibility(View.GONE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Male"));
                        }
                    }
                    else{
                        if(spnEcLvChldBrnMl.getSelectedItem().toString().equalsIgnoreCase("0")){
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Female"));
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Checked: loads the state list, sets the other-state flag to "1", and locks and
            // resets the in-state level, block/urban, village and ward. Unchecked: sets the flag
            // to "0", unlocks and resets those fields, and reloads the in-state district list,
            // which also restores the district listener that reloads blocks.
            chkEcWmnRsStOth.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("static-access")
                public void onClick(View v) {

                    if (chkEcWmnRsStOth.isChecked()) {
                        llEcWmnRsSt.setVisibility(v.VISIBLE);
                        llEc1State.setVisibility(v.GONE);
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
                        llEcWmnRsSt.setVisibility(v.GONE);
                        llEc1State.setVisibility(v.VISIBLE);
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

            // Position 0 hides and clears the referral type, facility and free-text fields. Any
            // other answer shows the referral type spinner, and the facility and text rows wait
            // until a type is chosen.
            spnEcInfrtle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if(parent.getSelectedItemPosition()==0){
                        llEcInfrtleYs.setVisibility(View.GONE);
                        spnEcInfrtleYs.setVisibility(View.GONE);
                        spnEcInfrtleYs.setSelection(0);
                        llEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                    }
                    else{
                        llEcInfrtleYs.setVisibility(View.VISIBLE);
                        spnEcInfrtleYs.setVisibility(View.VISIBLE);
                        llEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Positions 1 and 2 load the health facilities of the login district, of type "1" or
            // "2", into the referral spinner. chkEcInferEdit decides whether the editable spinner
            // or the stored read-only text is shown. Position 3 asks for free text and clears the
            // facility; any other position hides both.
            spnEcInfrtleYs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("CHECk1111..........."+parent.getSelectedItemPosition()+" , "+ chkEcInferEdit.isChecked());
                    if(parent.getSelectedItemPosition()==1){

                        if(chkEcInferEdit.isChecked()){
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcInfrtleRef_disp.setVisibility(View.VISIBLE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        spnEcInfrtleRef.setVisibility(View.VISIBLE);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                        // addDataToHlthSpn replaces the adapter and its listener, so
                        // str_wmn_hlth_code then follows whatever facility is selected in the new
                        // list.
                        String[][] strHlthInfo = dataManager.selectHlth(dt_code_sp, "1");
                        addDataToHlthSpn(strHlthInfo);
                    }
                    else
                    if(parent.getSelectedItemPosition()==2){

                        System.out.println("dist...........");
                        if(chkEcInferEdit.isChecked()){
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcInfrtleRef_disp.setVisibility(View.VISIBLE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        spnEcInfrtleRef.setVisibility(View.VISIBLE);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                        String[][] strHlthInfo = dataManager.selectHlth(dt_code_sp, "2");
                        addDataToHlthSpn(strHlthInfo);
                    }
                    else if(parent.getSelectedItemPosition()==3){
                        if(chkEcInferEdit.isChecked()){
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        else{
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(View.VISIBLE);
                        edtEcInfrtleRefOth.setVisibility(View.VISIBLE);
                    }
                    else{

                        llEcInfrtleYs.setVisibility(View.VISIBLE);
                        spnEcInfrtleYs.setVisibility(View.VISIBLE);
                        llEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                    }



                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
        catch(Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads all villages in a background task, fills vlData on the main thread, and then builds
     * the top village spinner from it.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);
                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }
                    addDataEcVlSpn();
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
     * Joins the registration dates of this case's PG1 rows into a comma list, removes "N/A,"
     * entries, and stores the value Utility.getMaxdate returns, converted by Utility.getViewDate.
     * Example: "A,N/A,B," loses its trailing comma to give "A,N/A,B", then becomes "A,B". With no
     * rows strPwRegPg1 stays empty.
     */
    private void getPwRegfromPg1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPwRegfromPg1_size = " + tasks.size());

                    if (tasks.size() > 0) {
                        String str_pw_reg_date = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            str_pw_reg_date += tasks.get(i).getPreg_reg_date() + ",";
                        }

                        // This branch needs at least one row, so there is always a trailing comma
                        // to drop.
                        str_pw_reg_date = str_pw_reg_date.substring(0, str_pw_reg_date.length() - 1);
                        if (str_pw_reg_date.contains("N/A,")) {
                            str_pw_reg_date = str_pw_reg_date.replace("N/A,", "");
                        }
                        strPwRegPg1 = Utility.getViewDate(Utility.getMaxdate(str_pw_reg_date));
                        System.out.println("strPwRegPg1 = " + strPwRegPg1);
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
     * Same as getPwRegfromPg1 for PG2 rows, then checks the LMP of the PG2 row at the date found.
     */
    private void getPwRegfromPg2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPwRegfromPg2_size = " + tasks.size());

                    if (tasks.size() > 0) {
                        String str_pw_reg_date = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            str_pw_reg_date = str_pw_reg_date + tasks.get(i).getPreg_reg_date() + ",";
                        }

                        str_pw_reg_date = str_pw_reg_date.substring(0, str_pw_reg_date.length() - 1);
                        if (str_pw_reg_date.contains("N/A,")) {
                            str_pw_reg_date = str_pw_reg_date.replace("N/A,", "");

                        }
                        strPwRegPg2 = Utility.getViewDate(Utility.getMaxdate(str_pw_reg_date));
                        System.out.println("getPwRegfromPg2 = " + strPwRegPg2);

                        // Passes the view form of the date; checkingPwPg2DataExist converts it
                        // back with Utility.getSavedDate for its query.
                        checkingPwPg2DataExist(strPwRegPg2);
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
     * Clears booPG2check when a PG2 row of this case at the given registration date has an LMP of
     * "N/A" or empty. getDelivryPntChecking also assigns that flag when the server reply arrives,
     * so whichever write happens last decides it.
     */
    private void checkingPwPg2DataExist(final String str_pw_reg_date) {
        try {
            System.out.println("checkingPwPg2DataExist....." + str_pw_reg_date);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .getPg2LMPDate_edit(AppContext.MCT_ID, Utility.getSavedDate(str_pw_reg_date));
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("checkingPwPg2DataExist_size = " + tasks.size());
                    for (int i = 0; i < tasks.size(); i++) {
                        if (tasks.get(i).getLmp_date().equalsIgnoreCase("N/A") || tasks.get(i).getLmp_date().equalsIgnoreCase("")) {
                            booPG2check = false;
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
     * Keeps the value Utility.getMaxdate returns for all ANC dates of this case, in stored form;
     * getDelivryPntChecking converts it with getViewDate before parsing.
     */
    private void getANCdatefromANC() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getAllANCDate_size = " + tasks.size());
                    if (tasks.size() != 0) {
                        String getAnc_date1 = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            getAnc_date1 = getAnc_date1 + tasks.get(i).getAnc_date() + ",";
                        }
                        getAnc_date1 = getAnc_date1.substring(0, getAnc_date1.length() - 1);
                        System.out.println("max_anc_date = " + Utility.getMaxdate(getAnc_date1));
                        strLstAnc = Utility.getMaxdate(getAnc_date1);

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
     * Keeps the value Utility.getMaxdate returns for all delivery dates of this case in
     * str_delivery_date, the limit checkDate applies to registration dates.
     */
    private void getMaxDeliveryDate_del_pnt() {
        try {
            System.out.println("getMaxDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getMaxDeliveryDate_size = " + tasks.size());
                    if (tasks.size() > 0) {
                        // This local str_dl_date shadows the field of the same name; the field
                        // used for PNC is set only by getMaxDeliveryDate.
                        String str_dl_date = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            str_dl_date = str_dl_date + tasks.get(i).getDelv_dt() + ",";
                        }
                        str_dl_date = str_dl_date.substring(0, str_dl_date.length() - 1);
                        System.out.println("full str_dl_date = " + str_dl_date);
                        str_delivery_date = Utility.getMaxdate(str_dl_date);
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
     * Decides whether saving must first be checked against the first EC visit: with visit rows for
     * this case it asks the server for that date, and otherwise it goes straight to
     * validateDetails.
     */
    private void checkingEC2Exist() {

        UserDataHelper helper = new UserDataHelper(getActivity());
        Cursor c = null;
        try {
            // quotes in the id are doubled so they cannot end the SQL string literal
            String strVisitDetails = "select mct_id from mst_ec_visit_details_new_ver where mct_id = '"
                    + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'";
            c = helper.getData(strVisitDetails);
            System.out.println("getHeaderVisitData Count = " + c.getCount());
            if (c.getCount() > 0) {
                getEcVstFirstDate();

            } else {
                validateDetails();
            }
            // The cursor and helper are closed once the branch has started; getEcVstFirstDate does
            // its work in a network callback and uses neither.
            c.close();
            helper.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds the top village spinner with "Select" at position 0 and the names from vlData after
     * it, so position p maps to vlData[p − 1].
     */
    private void addDataEcVlSpn() {
        try {
            String[] get_vl_name_list = new String[vlData.length + 1];
            get_vl_name_list[0] = "Select";
            for (int n = 0; n < vlData.length; n++) {
                get_vl_name_list[n + 1] = vlData[n][1];
            }
            ArrayAdapter<String> a = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, get_vl_name_list);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcVl.setAdapter(a);
            spnEcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("1......");
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_ec_vl_code = "";
                        str_ec_vl_name = "";
                    } else {
                        str_ec_vl_code = vlData[position - 1][0];
                        str_ec_vl_name = vlData[position - 1][1];
                        System.out.println("str_ec_vl_name = " + str_ec_vl_name);
                        // Picking a village hides the residence village row.
                        llEcWmnRsVl.setVisibility(View.GONE);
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
     * Loads all ASHA rows in the background, fills ashaData on the main thread, and then builds
     * the ASHA spinner.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);
                    ashaData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }
                    addDataEcAshaSpn();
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
     * Builds the ASHA spinner with the same "Select" offset as the village spinner.
     */
    private void addDataEcAshaSpn() {
        try {
            String[] get_asha_name_list = new String[ashaData.length + 1];
            get_asha_name_list[0] = "Select";
            for (int n = 0; n < ashaData.length; n++) {
                get_asha_name_list[n + 1] = ashaData[n][1];
            }
            ArrayAdapter<String> a = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, get_asha_name_list);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcAsha.setAdapter(a);
            spnEcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_ec_asha_code = "";
                        str_ec_asha_name = "";
                    } else {
                        str_ec_asha_code = ashaData[position - 1][0];
                        str_ec_asha_name = ashaData[position - 1][1];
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
     * Reads mst_user_id and keeps column 0 of the last row as strUserId, which is sent as usr_cd.
     * Any exception is dropped without logging, which leaves strUserId as it was, null on a fresh
     * screen.
     */
    private void getUserId() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues userVal;
            userVal = new ContentValues();
            Cursor c2;

            String strGetUserId = "select * from mst_user_id";
            c2 = helper.getData(strGetUserId);
            System.out.println("ec_user_id_cnt = " + c2.getCount());
            if (c2.getCount() > 0) {
                if (c2.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + c2.getString(0));
                        strUserId = c2.getString(0);
                    } while (c2.moveToNext());
                }
            }
            c2.close();
            helper.close();
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server for the previous and current delivery dates of this case and, from the
     * reply, sets the four boo*check gates for pages p2 to p5. A progress dialog shows until the
     * reply; error replies and failures show the no-connection layout and then return to the
     * modules list.
     */
    private void getLastTwoDeliveryDate(){
        
        //LogFileName
        startTime = getFileName();
        // getFileName refreshes dateImei and fileId; AppContext.FILE_NAME gets the same
        // "<device>_<yyyy-MM-dd_HH-mm-ss>" text.
        AppContext.FILE_NAME = startTime;
        String date = dateImei;
        if (date == null){
            date = AppContext.FILE_NAME;
        }
        //SUBSTRING
        int strIndex = date.indexOf("_");
        // Splits that text at underscores: "DEV_yyyy-MM-dd_HH-mm-ss" gives "DEV", then
        // "yyyy-MM-dd_HH-mm-ss", "yyyy-MM-dd" and "HH-mm-ss". The text must contain two
        // underscores, or substring throws before the try below.
        String str_Date = date.substring(0, strIndex);
        String str_Time = date.substring(strIndex+1, date.length());
        
        int strIndex1 = str_Time.indexOf("_");
        String str_DeviceId = str_Time.substring(0, strIndex1);
        
        int strIndex2 = str_Time.length();
        int index = str_Time.indexOf("_");
        String str_imei = str_Time.substring(index+1, strIndex2);
        
        try{
            
            
            JsonObject jsonObject = new JsonObject();
            // The request body carries only mct_id.
            jsonObject.addProperty("mct_id", AppContext.MCT_ID);
            System.out.println("getLastTwoDeliveryDate = "+jsonObject.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            // The progress dialog can be closed with Back but not by touching outside it.
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            
            Retrofit retrofitClient = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false);
            ApiInterface service = retrofitClient.create(ApiInterface.class);
            
            // The same callEcRegUpload method serves all three requests in this class, each with a
            // different AppContext constant as its first argument.
            final Call<ResponseBody> user = service.callEcRegUpload(AppContext.USER_PW_DELIVERY_DATE_EDIT, jsonObject.toString());
            System.out.println("USER_PW_DELIVERY_DATE_EDIT: http://portal.example/ebms/mobile/pw.deliverydateEdit");
            user.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // getString throws for a missing key, so a reply without prev_dt or curr_dt
                    // skips the gate update below and leaves only the status to decide.
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            str_prev_dt = jsonObject.getString("prev_dt");
                            str_curr_dt = jsonObject.getString("curr_dt");
                            
                            System.out.println("str_resp_status = "+str_prev_dt +" : "+str_curr_dt);
                            
                            // Removing "N/A" turns a missing date into an empty string, which the
                            // checks below treat as absent.
                            if(str_prev_dt.contains("N/A")){
                                str_prev_dt = str_prev_dt.replace("N/A", "");
                            }
                            
                            if(str_curr_dt.contains("N/A")){
                                str_curr_dt = str_curr_dt.replace("N/A", "");
                            }
                            
                           
                            // Without a current delivery date all four gates open; otherwise
                            // getDelivryPntChecking decides them from the dates.
                            if(str_curr_dt.equalsIgnoreCase("")){
                                booEcVstcheck = true;
                                booPG1check = true;
                                booPG2check = true;
                                booANCcheck = true;
                            }else{
                                getDelivryPntChecking(str_prev_dt, str_curr_dt);
                            }
                            
                        } catch (Exception e) {
                            // a malformed reply is handled by the status check below
                        }
                        
                        // str_resp_status can still be null here when the first reply of this
                        // screen failed to parse, hence the null test.
                        if (str_resp_status == null || str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            call.cancel();
                            // This dismiss comes before the local AlertDialog named dialog is
                            // declared, so it dismisses the progress dialog field; moving it below
                            // that declaration would change which dialog it refers to.
                            dialog.dismiss();
                            
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                            dialog.setView(view);
                            
                            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // OK leaves this screen for the modules list; the page gates
                                    // have not been set from the server dates.
                                    inter.addModulesFrag(true);
                                }
                            });
                            
                            dialog.show();
                            
                        }else if(str_resp_status.equalsIgnoreCase("done")){
                            call.cancel();
                            dialog.dismiss();
                        }
                        
                    } else {
                        // A reply without a body is handled like an error status.
                        call.cancel();
                        dialog.dismiss();
                        
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                        dialog.setView(view);
                        
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        
                        dialog.show();
                    }
                    
                }
                
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure gets the same dialog and the same return to the modules
                    // list.
                    call.cancel();
                    dialog.dismiss();
                    
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                    dialog.setView(view);
                    
                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    
                    dialog.show();
                }
            });
            
        }catch (Exception e) {
            e.printStackTrace();
            int lineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), getClass().getName());
        }
        
        
    }
    
    
    /**
     * Turns the server delivery dates into the page gates. Each gate is true when the latest local
     * date of that record type lies between the previous and current delivery dates, as
     * Utility.getDateExistBetween decides, and all four are true when there is no previous
     * delivery. Visit dates come from mst_ec_visit_details_new_ver; the PG1, PG2 and ANC dates
     * come from the fields the loaders fill, so a loader that has not finished yet counts as no
     * date.
     */
    private void getDelivryPntChecking(String str_prev_dt, String str_curr_dt){
        
        UserDataHelper helper = null;
        Cursor cursor_vstdt = null;
        try {
            helper = new UserDataHelper(getActivity());
            // Collects every visit date of this case; the value Utility.getMaxdate returns for
            // them is used below.
            cursor_vstdt = helper.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '"+ AppContext.MCT_ID+"'");
            System.out.println("getDelivryPntChecking_Count = " + cursor_vstdt.getCount());
            // With no visit rows, the visit date stays empty and the other flags are still computed.
                
                
                String VisitDt = "";
                
                if (cursor_vstdt.moveToFirst()) {
                    do {
                        String vst_dt = cursor_vstdt.getString(0);
                        System.out.println("vst_dt = "+vst_dt);
                        VisitDt += vst_dt+",";
                        System.out.println("VisitDt = "+VisitDt);
                    } while (cursor_vstdt.moveToNext());
                }
                
                // With no visit rows the visit date stays empty; otherwise the trailing comma is
                // dropped before Utility.getMaxdate.
                String strVisitDt = VisitDt.equalsIgnoreCase("") ? "" : Utility.getMaxdate(VisitDt.substring(0, VisitDt.length()-1));
                System.out.println("strVisitDt = "+strVisitDt);
                
                // All dates are parsed as dd-MM-yyyy. SimpleDateFormat is lenient by default, so
                // an out-of-range day rolls over instead of failing, and text that does not match
                // throws ParseException into the catch, leaving the gates as they were.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                
                Date vstDt = null;
                if(!strVisitDt.equalsIgnoreCase("")){
                    strVisitDt = Utility.getViewDate(strVisitDt);
                    Date date1 = format.parse(strVisitDt);
                    System.out.println("vstDt_11 = "+date1);
                    vstDt = date1;
                }
                
                Date pg1Dt = null;
                System.out.println("strPwRegPg1 = "+strPwRegPg1);
                // strPwRegPg1 and strPwRegPg2 are already in view form; strLstAnc and the visit
                // date are converted with getViewDate before parsing.
                if(!strPwRegPg1.equalsIgnoreCase("")){
                    Date date1 = format.parse(strPwRegPg1);
                    System.out.println("pg1Dt = "+date1);
                    pg1Dt = date1;
                }
                
                Date pg2Dt = null;
                System.out.println("strPwReg = "+strPwRegPg2);
                if(!strPwRegPg2.equalsIgnoreCase("")){
                    Date date1 = format.parse(strPwRegPg2);
                    System.out.println("pg2Dt = "+date1);
                    pg2Dt = date1;
                }
                
                Date ancDt = null;
                System.out.println("strLstAnc = "+strLstAnc);
                if(!strLstAnc.equalsIgnoreCase("")){
                    Date date1 = format.parse(Utility.getViewDate(strLstAnc));
                    System.out.println("ancDt = "+date1);
                    ancDt = date1;
                }
                
                Date prev_dt = null;
                System.out.println("str_prev_dt = "+str_prev_dt);
                if(!str_prev_dt.equalsIgnoreCase("")){
                    // The server dates are parsed directly, so they must arrive as dd-MM-yyyy.
                    prev_dt = format.parse(str_prev_dt);
                    System.out.println("prev_dt = "+prev_dt);
                }
                
                Date curr_dt = null;
                if(!str_curr_dt.equalsIgnoreCase("")){
                    curr_dt = format.parse(str_curr_dt);
                    System.out.println("curr_dt = "+curr_dt);
                }
        
                System.out.println("compare = "+vstDt + " , "+curr_dt);
                // vstDt stays null when there is no visit date. The comparison is then skipped
                // and logged as 0.
                int compare_Dates = vstDt != null ? curr_dt.compareTo(vstDt) : 0;
                System.out.println("compare_dates = "+compare_Dates);
                
                // No previous delivery opens all four pages. Otherwise each gate is the in-range
                // test: the visit gate also requires a visit date, while missing PG1, PG2 and ANC
                // dates are passed to Utility.getDateExistBetween as null.
                if(str_prev_dt.equalsIgnoreCase("")){
                    booEcVstcheck = true;
                    booPG1check = true;
                    booPG2check = true;
                    booANCcheck = true;
                }else{
                    booEcVstcheck = vstDt != null && Utility.getDateExistBetween(prev_dt, curr_dt, vstDt);
                    booPG1check = Utility.getDateExistBetween(prev_dt, curr_dt, pg1Dt);
                    booPG2check = Utility.getDateExistBetween(prev_dt, curr_dt, pg2Dt);
                    booANCcheck = Utility.getDateExistBetween(prev_dt, curr_dt, ancDt);
                }
        
                if(str_prev_dt.equalsIgnoreCase("") && vstDt != null && curr_dt.compareTo(vstDt) == 1){
                    System.out.println("XXXXXXXXXXX__if");
                    booEcVstcheck = true;
                }else if(str_prev_dt.equalsIgnoreCase("") && vstDt != null && curr_dt.compareTo(vstDt) == -1){
                    booEcVstcheck = true;
                }
        
                System.out.println("getDelivryPntChecking_else = "+booEcVstcheck +" , "+booPG1check +" , "+booPG2check +" , "+booANCcheck);
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int lineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), getClass().getName());
        } finally {
            // The cursor and the helper are closed whether or not an exception was thrown above.
            if (cursor_vstdt != null) cursor_vstdt.close();
            if (helper != null) helper.close();
        }
    }

    /**
     * Loads the registration rows of AppContext.MCT_ID and writes each one into the form, so with
     * several rows the last one wins. Stored codes are turned back into spinner labels, and
     * lookups by code run either synchronously on dataManager or in further background tasks.
     * Village, ASHA, husband name, religion, economic status and the residence spinners are
     * disabled after filling.
     */
    private void getEC1EditData() {

        try {
            System.out.println("getEC1EditData = "+ AppContext.MCT_ID);

            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(AppContext.MCT_ID)
                            ;
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> tasks) {
                    super.onPostExecute(tasks);

                    System.out.println("getEC1EditData_size = " + tasks.size());

                    for(int i = 0; i<tasks.size(); i++){
                        System.out.println("vill = " + tasks.get(i).getVl_code() +"  ,   "+tasks.get(i).getAsha_id());
                        System.out.println("maa_baba = " + tasks.get(i).getWoman_nm() + "  ,   "+tasks.get(i).getHusband_nm());

                        // Village and ASHA names are looked up in their own tasks. Because tasks
                        // run in start order, getVlList and getAshaList have already built their
                        // spinner lists when these select a name.
                        getVillName(tasks.get(i).getVl_code());

                        getAshaName(tasks.get(i).getAsha_id());

                        // The village, ASHA and husband name are shown but locked.
                        spnEcVl.setEnabled(false);

                        spnEcAsha.setEnabled(false);

                        edtEcSlNo.setText(Utility.checkEdtData(tasks.get(i).getSrl_no()));

                        edtEcWmnNm.setText(Utility.checkEdtData(tasks.get(i).getWoman_nm()));

                        edtEcHusNm.setText(Utility.checkEdtData(tasks.get(i).getHusband_nm()));

                        edtEcHusNm.setEnabled(false);

                        //bank account details

                        edtEcWmnAcntNum.setText(Utility.checkEdtData(tasks.get(i).getBnk_ac_no()));

                        System.out.println("edit_bnk_nm = "+tasks.get(i).getBnk_nm()+" : "+tasks.get(i).getHus_bnk_nm()+" , "+tasks.get(i).getBnk_brnch());

                        // An empty bank entry selects "Select"; a value containing the character
                        // "0" is treated as a bank code and resolved in getBankNameByCode; any
                        // other value is taken as the bank name.
                        if(tasks.get(i).getBnk_nm().equalsIgnoreCase("")){
                            spnEcWmnBnkNm.setSelection(0);
                        } else if(tasks.get(i).getBnk_nm().contains("0")){
                            // stored value is a bank code, resolve its name
                            getBankNameByCode(tasks.get(i).getBnk_nm(), "W");
                        } else {
                            spnEcWmnBnkNm.setSelection(Utility.getSpnIndex(spnEcWmnBnkNm, tasks.get(i).getBnk_nm()));
                        }

                        edtEcWmnBrnchNm.setText(Utility.checkEdtData(tasks.get(i).getBnk_brnch()));
                        edtEcWmnIfscCd.setText(Utility.checkEdtData(tasks.get(i).getIfsc_cd()));
                        edtEcWmnAdhrCrd.setText(Utility.checkEdtData(tasks.get(i).getAadhaar_no()));

                        System.out.println("getAadhaar_lnkd = "+tasks.get(i).getAadhaar_lnkd());

                        String str_adhr_lnk = "";
                        // "1" shows Yes, "0" shows No, and anything else the "Select" entry;
                        // uploadDataWeb maps the labels back the same way.
                        if(tasks.get(i).getAadhaar_lnkd().equalsIgnoreCase("1")){
                            str_adhr_lnk = "Yes";
                        } else if(tasks.get(i).getAadhaar_lnkd().equalsIgnoreCase("0")){
                            str_adhr_lnk = "No";
                        } else {
                            str_adhr_lnk = "Select";
                        }

                        spnEcWmnAdhrLnk.setSelection(Utility.getSpnIndex(spnEcWmnAdhrLnk, str_adhr_lnk));

                        edtEcHusAcntNum.setText(Utility.checkEdtData(tasks.get(i).getHus_bnk_ac_no()));

                        // The husband's bank follows the same three cases as the woman's, with "H"
                        // passed to getBankNameByCode.
                        if(tasks.get(i).getHus_bnk_nm().equalsIgnoreCase("")){
                            spnEcHusBnkNm.setSelection(0);
                        } else if(tasks.get(i).getHus_bnk_nm().contains("0")){
                            getBankNameByCode(tasks.get(i).getHus_bnk_nm(), "H");
                        } else {
                            spnEcHusBnkNm.setSelection(Utility.getSpnIndex(spnEcHusBnkNm, tasks.get(i).getHus_bnk_nm()));
                        }


                        edtEcHusBrnchNm.setText(Utility.checkEdtData(tasks.get(i).getHus_bnk_brnch()));
                        edtEcHusIfscCd.setText(Utility.checkEdtData(tasks.get(i).getHus_ifsc_cd()));
                        edtEcHusAdhrCrd.setText(Utility.checkEdtData(tasks.get(i).getHus_aadhaar_no()));

                        String str_hus_adhr_lnk = "";
                        if(tasks.get(i).getHus_aadhaar_lnkd().equalsIgnoreCase("1")){
                            str_hus_adhr_lnk = "Yes";
                        } else if(tasks.get(i).getHus_aadhaar_lnkd().equalsIgnoreCase("0")){
                            str_hus_adhr_lnk = "No";
                        } else {
                            str_hus_adhr_lnk = "Select";
                        }

                        spnEcHusAdhrLnk.setSelection(Utility.getSpnIndex(spnEcHusAdhrLnk, str_hus_adhr_lnk));

                        //Mobile Number

                        String str_whos_mob = "";

                        // Maps the stored owner letter to its spinner label. An unknown letter
                        // looks up an empty label, and a null value leaves the spinner untouched.
                        if(tasks.get(i).getWhos_mob()!=null){
                            if(tasks.get(i).getWhos_mob().equalsIgnoreCase("O")) str_whos_mob = "Other";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("H")) str_whos_mob = "Husband";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("W")) str_whos_mob = "Woman";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("N")) str_whos_mob = "Neighbour";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("R")) str_whos_mob = "Relative";

                            spnEcWhMbNo.setSelection(Utility.getSpnIndex(spnEcWhMbNo, str_whos_mob));
                        }

                        edtEcMbNo.setText(Utility.checkEdtData(tasks.get(i).getMob_no()));

                        //Registration date

                        str_old_reg_date = tasks.get(i).getReg_dt();

                        // The stored registration date is shown in view form, and
                        // Utility.getFinYear derives the financial year text from it.
                        edtEcRegDate.setText(Utility.getViewDate(tasks.get(i).getReg_dt()));
                        edtEcFinYr.setText(Utility.getFinYear(Utility.getViewDate(tasks.get(i).getReg_dt())));
                        // Setting these four texts in order fires the age watchers, which
                        // recompute the husband's marriage age and may show range toasts; the last
                        // setText then puts the stored husband marriage age back.
                        edtEcWmnCurAge.setText(Utility.checkEdtData(tasks.get(i).getCur_age_yr()));
                        edtEcWmnMrgAge.setText(Utility.checkEdtData(tasks.get(i).getAge_mrg()));
                        edtEcHusCurAge.setText(Utility.checkEdtData(tasks.get(i).getHus_cur_age_yr()));
                        edtEcHusMrgAge.setText(Utility.checkEdtData(tasks.get(i).getHus_age_mrg()));

                        System.out.println("State_code= " + dataManager.selectStateName(tasks.get(i).getEc_st_cd()));

                        //State name

                        str_old_wmn_st_code = tasks.get(i).getEc_st_cd();

                        System.out.println("District = " + dataManager.selectDistrictName(tasks.get(i).getEc_dt_cd())+ " , "+tasks.get(i).getEc_st_cd());
                        System.out.println("District1 = " + dataManager.selectDistrictNameOthSt(tasks.get(i).getEc_dt_cd()));


                        // State "N/A" hides every state row, the literal code 19 shows the
                        // in-state row, and any other code is shown read-only as another state
                        // together with its district name. In all three cases the district spinner
                        // is locked afterwards.
                        if(tasks.get(i).getEc_st_cd().equalsIgnoreCase("N/A")){
                            chkEcWmnRsStOth.setChecked(false);
                            llEc1State.setVisibility(View.GONE);
                            llEcWmnRsSt.setVisibility(View.GONE);

                            llEcWmnRsSt_disp.setVisibility(View.GONE);

                            //districtlist

                            spnEcWmnRsDt.setSelection(Utility.getSpnIndex(spnEcWmnRsDt,dataManager.selectDistrictName(tasks.get(i).getEc_dt_cd())));

                            llEcWmnRsDt_oth_st_disp.setVisibility(View.GONE);
                            edtEcWmnRsDt_oth_st_disp.setText("");

                            llEcWmnRsDt.setVisibility(View.VISIBLE);

                            llEcWmnRsVlDisp.setVisibility(View.VISIBLE);

                        } else if(tasks.get(i).getEc_st_cd().equalsIgnoreCase("19")){
                            chkEcWmnRsStOth.setChecked(false);
                            llEc1State.setVisibility(View.VISIBLE);
                            llEcWmnRsSt.setVisibility(View.GONE);

                            llEcWmnRsSt_disp.setVisibility(View.GONE);

                            //districtlist

                            spnEcWmnRsDt.setSelection(Utility.getSpnIndex(spnEcWmnRsDt,dataManager.selectDistrictName(tasks.get(i).getEc_dt_cd())));

                            llEcWmnRsDt_oth_st_disp.setVisibility(View.GONE);
                            edtEcWmnRsDt_oth_st_disp.setText("");

                            llEcWmnRsDt.setVisibility(View.VISIBLE);

                            llEcWmnRsVlDisp.setVisibility(View.VISIBLE);

                        } else {
                            // setChecked does not call the click listener, so the flag and rows
                            // are set here directly and the state list is not loaded.
                            chkEcWmnRsStOth.setChecked(true);
                            str_ec_wmn_ws_st_oth = "1";
                            llEc1State.setVisibility(View.GONE);
                            llEcWmnRsSt.setVisibility(View.GONE);

                            edtEcWmnRsSt_disp.setText(dataManager.selectStateName(tasks.get(i).getEc_st_cd()));
                            llEcWmnRsSt_disp.setVisibility(View.VISIBLE);

                            llEcWmnRsDt_oth_st_disp.setVisibility(View.VISIBLE);
                            edtEcWmnRsDt_oth_st_disp.setText(dataManager.selectDistrictNameOthSt(tasks.get(i).getEc_dt_cd()));

                            llEcWmnRsDt.setVisibility(View.GONE);

                            llEcWmnRsVlDisp.setVisibility(View.GONE);
                        }

                        chkEcWmnRsStOth.setEnabled(false);

                        spnEcWmnRsDt.setEnabled(false);


                        //level


                        System.out.println("edit_getEc_lvl = "+tasks.get(i).getEc_lvl());

                        // "Urban" and "UB" both select the Urban level, and anything else is
                        // looked up by its own text. Selecting a level runs the level listener,
                        // which reloads the block/urban list.
                        if(tasks.get(i).getEc_lvl().equalsIgnoreCase("Urban") || tasks.get(i).getEc_lvl().equalsIgnoreCase("UB")){
                            spnEcWmnRsLvl.setSelection(Utility.getSpnIndex(spnEcWmnRsLvl, "Urban"));
                        } else {
                            spnEcWmnRsLvl.setSelection(Utility.getSpnIndex(spnEcWmnRsLvl, tasks.get(i).getEc_lvl()));
                        }

                        spnEcWmnRsLvl.setEnabled(false);


                        //ub name

                        str_old_wmn_dt_code = tasks.get(i).getEc_dt_cd();
                        str_old_bk_ub_lvl = tasks.get(i).getEc_lvl();
                        str_old_wmn_bk_ub_code = tasks.get(i).getEc_bk_ub_cd();
                        str_old_wmn_vl_code = tasks.get(i).getEc_vl_cd();

                        System.out.println("edit_dt_cd = "+tasks.get(i).getEc_dt_cd());
                        System.out.println("edit_ub_cd = "+tasks.get(i).getEc_bk_ub_cd());

                        System.out.println("edit_getEc_bk_ub_cd = "+dataManager.selectUrbanName(tasks.get(i).getEc_dt_cd(), tasks.get(i).getEc_bk_ub_cd()));

                        // Urban records show the urban name read-only. Block records show the
                        // block name read-only and, unless another state is set, the village name
                        // from selectVillageName.
                        if(tasks.get(i).getEc_lvl().equalsIgnoreCase("Urban") || tasks.get(i).getEc_lvl().equalsIgnoreCase("UB")){
                            llEcWmnRsVlDisp.setVisibility(View.GONE);
                            llEcWmnRsBkUb.setVisibility(View.GONE);

                            llEcWmnRsBkUb_disp.setVisibility(View.VISIBLE);
                            edtEcWmnRsBkUb_disp.setText(dataManager.selectUrbanName(tasks.get(i).getEc_dt_cd(), tasks.get(i).getEc_bk_ub_cd()));

                            llEcWmnRsBkUb_blk_disp.setVisibility(View.GONE);
                            edtEcWmnRsBkUb_blk_disp.setText("");

                        } else {

                            llEcWmnRsBkUb.setVisibility(View.GONE);

                            if(!chkEcWmnRsStOth.isChecked()){
                                llEcWmnRsVlDisp.setVisibility(View.VISIBLE);
                                System.out.println("VVV = "+ dataManager.selectVillageName(tasks.get(i).getEc_vl_cd()));
                                edtEcWmnRsVlDisp.setText(dataManager.selectVillageName(tasks.get(i).getEc_vl_cd()));
                            }

                            llEcWmnRsBkUb_disp.setVisibility(View.GONE);
                            edtEcWmnRsBkUb_disp.setText("");

                            llEcWmnRsBkUb_blk_disp.setVisibility(View.VISIBLE);
                            edtEcWmnRsBkUb_blk_disp.setText(dataManager.selectUrbanName(tasks.get(i).getEc_dt_cd(), tasks.get(i).getEc_bk_ub_cd()));

                        }

                        spnEcWmnRsBkUb.setEnabled(false);


                        //Ward Name


                        System.out.println("getEc_vl_cd_ward = "+tasks.get(i).getEc_vl_cd()+" : "+str_ec_vl_name);

                        // The stored village/ward code goes into the ward field unless it is empty
                        // or "N/A"; for urban records this is the ward text uploadDataWeb sends
                        // back as ec_vl_cd.
                        if(tasks.get(i).getEc_vl_cd().equalsIgnoreCase("") || tasks.get(i).getEc_vl_cd().equalsIgnoreCase("N/A")){
                            edtEcWmnRsWrd.setText("");
                        } else {
                            edtEcWmnRsWrd.setText(tasks.get(i).getEc_vl_cd());
                        }


                        edtEcAdd.setText(Utility.checkEdtData(tasks.get(i).getEc_add()));

                        // An empty or "N/A" pin shows as an empty field.
                        if(tasks.get(i).getEc_pin().equalsIgnoreCase("") || tasks.get(i).getEc_pin().equalsIgnoreCase("N/A")){
                            edtEcAddPin.setText("");
                        } else {
                            edtEcAddPin.setText(Utility.checkEdtData(tasks.get(i).getEc_pin()));
                        }

                        System.out.println("edit_relg = "+tasks.get(i).getEc_relgn()+" : "+tasks.get(i).getEc_cas());
                        String str_religion = "";
                        // Religion codes 1, 2, 3, 4 and 99 map to the labels listed here, and any
                        // other code selects "Select". The religion spinner is locked whether or
                        // not a value is stored.
                        if(tasks.get(i).getEc_relgn()!=null){
                            if(tasks.get(i).getEc_relgn().equalsIgnoreCase("1")) str_religion = "Christian";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("2")) str_religion = "Hindu";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("3")) str_religion = "Muslim";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("4")) str_religion = "Sikh";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("99")) str_religion = "Other";
                            else str_religion = "Select";

                            spnEcRlgn.setSelection(Utility.getSpnIndex(spnEcRlgn, str_religion));

                            spnEcRlgn.setEnabled(false);

                        }

                        spnEcRlgn.setEnabled(false);

                        String str_caste = "";
                        // Caste codes 1, 2 and 99 map to SC, ST and Other; economic status codes
                        // 1, 2 and 99 below map to BPL, APL and Not Known. Caste is locked only
                        // when a value is stored, economic status in every case.
                        if(tasks.get(i).getEc_cas()!=null){
                            if(tasks.get(i).getEc_cas().equalsIgnoreCase("1")) str_caste = "SC";
                            else if(tasks.get(i).getEc_cas().equalsIgnoreCase("2")) str_caste = "ST";
                            else if(tasks.get(i).getEc_cas().equalsIgnoreCase("99")) str_caste = "Other";
                            else str_caste = "Select";


                            spnEcCst.setSelection(Utility.getSpnIndex(spnEcCst, str_caste));

                            spnEcCst.setEnabled(false);
                        }

                        if(tasks.get(i).getEc_apl_bpl()!=null){
                            String str_apl_bpl = "";
                            if(tasks.get(i).getEc_apl_bpl().equalsIgnoreCase("1")) str_apl_bpl = "BPL";
                            else if(tasks.get(i).getEc_apl_bpl().equalsIgnoreCase("2")) str_apl_bpl = "APL";
                            else if(tasks.get(i).getEc_apl_bpl().equalsIgnoreCase("99")) str_apl_bpl = "Not Known";
                            else str_apl_bpl = "Select";


                            spnEcEcoSts.setSelection(Utility.getSpnIndex(spnEcEcoSts, str_apl_bpl));

                            spnEcEcoSts.setEnabled(false);
                        }

                        spnEcEcoSts.setEnabled(false);


                        //son/daughter

                        spnEcChldBrnMl.setSelection(Utility.getSpnIndex(spnEcChldBrnMl, tasks.get(i).getEc_chld_brn_m()));
                        // Selecting the born counts runs their listeners, which rebuild the
                        // living-children spinners and reselect the counts loaded by getLiveChild.
                        spnEcChldBrnFml.setSelection(Utility.getSpnIndex(spnEcChldBrnFml, tasks.get(i).getEc_chld_brn_f()));

                        System.out.println("edit_live_child = "+tasks.get(i).getEc_chld_liv_m()+" : "+tasks.get(i).getEc_chld_liv_f());

                        // Here the youngest-child row depends only on the living male count: "0"
                        // hides it, and otherwise its age and sex are selected from the stored
                        // values. The living-children listeners can change its visibility again
                        // when they fire.
                        if(tasks.get(i).getEc_chld_liv_m().equalsIgnoreCase("0")){
                            llEcYngChldDet.setVisibility(View.GONE);
                        } else {
                            llEcYngChldDet.setVisibility(View.VISIBLE);

                            System.out.println("getEc_yng_chld_age_y = "+tasks.get(i).getEc_yng_chld_age_y());

                            spnEcYngChldAgeYrs.setSelection(Utility.getSpnIndex(spnEcYngChldAgeYrs, tasks.get(i).getEc_yng_chld_age_y()));
                            spnEcYngChldAgeMnths.setSelection(Utility.getSpnIndex(spnEcYngChldAgeMnths, tasks.get(i).getEc_yng_chld_age_m()));

                            System.out.println("edit_sex = "+tasks.get(i).getEc_yng_chld_sx());

                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, tasks.get(i).getEc_yng_chld_sx()));
                        }

                        //infertility

                        System.out.println("getEc_infrtl_stat = "+tasks.get(i).getEc_infrtl_stat());

                        String str_infrtl = "";
                        // "N" and "Y" select No and Yes, and any other value looks up an empty
                        // label. "Y" also selects the stored referral type and locks the
                        // infertility fields.
                        if(tasks.get(i).getEc_infrtl_stat().equalsIgnoreCase("N")) str_infrtl = "No";
                        else if(tasks.get(i).getEc_infrtl_stat().equalsIgnoreCase("Y")) str_infrtl = "Yes";

                        spnEcInfrtle.setSelection(Utility.getSpnIndex(spnEcInfrtle, str_infrtl));

                        if(tasks.get(i).getEc_infrtl_stat().equalsIgnoreCase("Y")){
                            llEcInfrtleYs.setVisibility(View.VISIBLE);

                            spnEcInfrtleYs.setSelection(Utility.getSpnIndex(spnEcInfrtleYs, tasks.get(i).getEc_infrtl_y_ref()));

                            spnEcInfrtleYs.setEnabled(false);
                            spnEcInfrtle.setEnabled(false);
                            edtEcInfrtleRefOth.setEnabled(false);
                        } else {
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleYs.setVisibility(View.GONE);
                            spnEcInfrtle.setEnabled(false);
                        }

                        System.out.println("getEc_infrtl_y_ref_edit = "+tasks.get(i).getEc_infrtl_y_ref());

                        // A referral type of "FRU" shows the stored referral text read-only;
                        // "District Hospital" hides both referral rows.
                        if(tasks.get(i).getEc_infrtl_y_ref().equalsIgnoreCase("FRU")){
                            llEcInfrtleRef.setVisibility(View.GONE);
                            llEcInfrtleRef_disp.setVisibility(View.VISIBLE);
                        }  else if(tasks.get(i).getEc_infrtl_y_ref().equalsIgnoreCase("District Hospital")) {
                            llEcInfrtleRef.setVisibility(View.GONE);
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                        }

                        System.out.println("getEc_ref_dtl = "+tasks.get(i).getEc_ref_dtl()+" , "+dataManager.selectInferRefName(tasks.get(i).getEc_ref_dtl())+" , "+tasks.get(i).getEc_benf_stat());

                        // The stored referral detail is shown through selectInferRefName and kept
                        // in str_old_ref_dtl for the upload. Unless it is "N/A", it also fills the
                        // free-text field after //' sequences and backslashes are removed.
                        edtEcInfrtleRef_disp.setText(dataManager.selectInferRefName(tasks.get(i).getEc_ref_dtl()));
                        str_old_ref_dtl = tasks.get(i).getEc_ref_dtl();

                        if(tasks.get(i).getEc_ref_dtl().equalsIgnoreCase("N/A")){
                            edtEcInfrtleRefOth.setText("");
                        } else {
                            edtEcInfrtleRefOth.setText(checkDataOpposite(checkData(tasks.get(i).getEc_ref_dtl())));
                        }


                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * getBankNameByCode(...) :   this function is used to get bank name from bank table
     * using bank code selected wise
     */

    private void getBankNameByCode(final String strBankCd, final String strSts) {
        // Looks up the bank name for a code and selects it in the woman's spinner for "W" or in
        // the husband's for any other value; with several matches the last one stays selected.
        try {
            class GetTasks extends AsyncTask<Void, Void, List<BankDetails>> {
                @Override
                protected List<BankDetails> doInBackground(Void... voids) {
                    List<BankDetails> bnkDtlsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .bankDetailsDao()
                            .getBankNmByCd(strBankCd);
                    return bnkDtlsList;
                }

                @Override
                protected void onPostExecute(List<BankDetails> bnkDtlsList) {
                    super.onPostExecute(bnkDtlsList);
                    System.out.println("getBankNameByCode_size = " + bnkDtlsList.size());

                    for (int i = 0; i < bnkDtlsList.size(); i++){
                        System.out.println("bnk_nm = " + bnkDtlsList.get(i).getBank_name());
                        if (strSts.equalsIgnoreCase("W")){
                            spnEcWmnBnkNm.setSelection(Utility.getSpnIndex(spnEcWmnBnkNm, bnkDtlsList.get(i).getBank_name()));
                        } else {
                            spnEcHusBnkNm.setSelection(Utility.getSpnIndex(spnEcHusBnkNm, bnkDtlsList.get(i).getBank_name()));
                        }

                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
        }
    }


    /**
     * getLiveChild() :   this function is used to get live child male and female
     * of the current eligible couple
     */

    private void getLiveChild() {

        // Reads the stored living child counts into str_child_liv_m and str_child_liv_f; with
        // several rows the last one wins.
        try {
            System.out.println("getLiveChild....." + AppContext.MCT_ID);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> bnkDtlsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(AppContext.MCT_ID);
                    return bnkDtlsList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> bnkDtlsList) {
                    super.onPostExecute(bnkDtlsList);

                    for (int i = 0; i < bnkDtlsList.size(); i++){
                        System.out.println("getLiveChild_str_chld_liv_m = " + bnkDtlsList.get(i).getEc_chld_liv_m() + " : " + bnkDtlsList.get(i).getEc_chld_liv_f());
                        str_child_liv_m = bnkDtlsList.get(i).getEc_chld_liv_m();
                        str_child_liv_f = bnkDtlsList.get(i).getEc_chld_liv_f();
                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Fills the referral facility spinner from rows of [name, code] with no "Select" entry. A
     * chosen name is mapped back to its code by scanning the rows, so with duplicate names the
     * last match wins.
     */
    private void addDataToHlthSpn(final String[][] strHlthInfo) {
        try {
            final String[] hlthList = new String[strHlthInfo.length];

            for (int i = 0; i < strHlthInfo.length; i++) {
                hlthList[i] = strHlthInfo[i][0];
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, hlthList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcInfrtleRef.setAdapter(dataAdapter);

            spnEcInfrtleRef.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcInfrtleRef.getItemAtPosition(i).toString();
                    for (int j = 0; j < strHlthInfo.length; j++) {
                        if (strHlthInfo[j][0].equalsIgnoreCase(selected)) {
                            str_wmn_hlth_code = strHlthInfo[j][1];
                            str_wmn_hlth_name = strHlthInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * getVillName(strVillCode) :   this function is used to get the village name by village code
     * and select it in the village spinners
     */
    private void getVillName(final String strVillCode) {

        // Finds the village name for a code and selects it in the top village spinner, and also
        // looks it up in the residence village spinner.
        try {

            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetailsList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetailsList) {
                    super.onPostExecute(villDetailsList);
                    System.out.println("villDetails size() = " + villDetailsList.size());

                    for (int i = 0; i < villDetailsList.size(); i++){
                        System.out.println("VILL NAME = " + villDetailsList.get(i).getVill_name());
                        spnEcVl.setSelection(Utility.getSpnIndex(spnEcVl, villDetailsList.get(i).getVill_name()));
                        spnEcWmnRsVl.setSelection(Utility.getSpnIndex(spnEcWmnRsVl, villDetailsList.get(i).getVill_name()));
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }


    }


    /**
     * getAshaName(strAshaCode) :   this function is used to get the ASHA name by ASHA code
     * and select it in the ASHA spinner
     */
    private void getAshaName(final String strAshaCode) {

        // Finds the ASHA name for a code and selects it in the ASHA spinner, whose list
        // getAshaList built earlier.
        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetailsList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetailsList) {
                    super.onPostExecute(ashaDetailsList);
                    System.out.println("ashaDetails size() = " + ashaDetailsList.size());

                    for (int i = 0; i < ashaDetailsList.size(); i++){
                        System.out.println("ASHA NAME = " + ashaDetailsList.get(i).getAsha_name());
                        spnEcAsha.setSelection(Utility.getSpnIndex(spnEcAsha, ashaDetailsList.get(i).getAsha_name()));
                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }


    }

    /**
     * getBankNameList() :   this function is used to get bank name and bank code list
     */
    private void getBankNameList() {

        // Loads all banks into bankData as [code, name] on the main thread, then builds both bank
        // spinners from it.
        try {

            class GetTasks extends AsyncTask<Void, Void, List<BankDetails>> {


                @Override
                protected List<BankDetails> doInBackground(Void... voids) {
                    List<BankDetails> bankList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .bankDetailsDao()
                            .getAll();
                    return bankList;
                }

                @Override
                protected void onPostExecute(List<BankDetails> bankList) {
                    super.onPostExecute(bankList);


                    bankData = new String[bankList.size()][2];

                    for (int i = 0; i < bankList.size(); i++){
                        bankData[i][0] = bankList.get(i).getBank_code();
                        bankData[i][1] = bankList.get(i).getBank_name();
                    }

                    addDataBankSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }


    }

    private void addDataBankSpn() {
        try {
            // Position 0 is "Select", so spinner position i maps to bankData[i - 1]
            final String[] bankList = new String[bankData.length + 1];
            bankList[0] = "Select";
            for (int i = 0; i < bankData.length; i++) {
                bankList[i+1] = bankData[i][1];
            }

            // Both bank spinners show the same name list through separate adapters, so each keeps
            // its own selection.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bankList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnBnkNm.setAdapter(dataAdapter);

            spnEcWmnBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = adapterView.getItemAtPosition(i).toString();

                    if (selected.equalsIgnoreCase("Select")) {

                        str_wmn_bank_code = "";
                        str_wmn_bank_name = "";

                    } else {

                        // bankData is indexed one below the spinner position because of "Select";
                        // for example, position 3 reads bankData[2].
                        str_wmn_bank_code = bankData[i-1][0];
                        str_wmn_bank_name = bankData[i-1][1];

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bankList);
            // Specify the layout to use when the list of choices appears
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcHusBnkNm.setAdapter(dataAdapter1);

            spnEcHusBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = adapterView.getItemAtPosition(i).toString();

                    if (selected.equalsIgnoreCase("Select")) {

                        str_hus_bank_code = "";
                        str_hus_bank_name = "";

                    } else {

                        str_hus_bank_code = bankData[i-1][0];
                        str_hus_bank_name = bankData[i-1][1];

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }

    }

    //This method is used to show all the list of District
    private void addDataToDtSpn(final String[][] strDtInfo) {
        // Shows district names from column 0 and, on selection, stores the matching code from
        // column 1, then reloads the block/urban spinner for that district and the current level.
        // This listener and the one addDataToStDtSpn sets replace each other.
        try {
            final String[] distList = new String[strDtInfo.length];
            for (int i = 0; i < strDtInfo.length; i++) {
                distList[i] = strDtInfo[i][0];

            }


            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, distList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnRsDt.setAdapter(dataAdapter);

            spnEcWmnRsDt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcWmnRsDt.getItemAtPosition(i).toString();

                    for (int j = 0; j < strDtInfo.length; j++) {
                        if (strDtInfo[j][0].equalsIgnoreCase(selected)) {
                            str_wmn_dt_code = strDtInfo[j][1];
                            str_wmn_dt_name = strDtInfo[j][0];
                        }

                    }
                    System.out.println("DIST_EC = " + str_wmn_dt_code + " , " + str_bk_ub_lvl);
                    String[][] bkInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(bkInfo);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }

    }
    //This method is used to show all the list of Bk_ub
    private void addDataToBkUbSpn(final String[][] strBkUbInfo) {

        // Fills the block/urban spinner with names from column 0. A selected row whose code column
        // is "Select" stores "N/A" as both code and name; at the Block level the village list of
        // the chosen block is then loaded. Finally the login block name, in upper case, is looked
        // up and selected.
        try {
            final String[] bkList = new String[strBkUbInfo.length];
            for (int i = 0; i < strBkUbInfo.length; i++) {
                bkList[i] = strBkUbInfo[i][0];
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bkList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnRsBkUb.setAdapter(dataAdapter);

            spnEcWmnRsBkUb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcWmnRsBkUb.getItemAtPosition(i).toString();
                    for (int j = 0; j < strBkUbInfo.length; j++) {
                        if (strBkUbInfo[j][0].equalsIgnoreCase(selected)) {
                            if (strBkUbInfo[j][1].equalsIgnoreCase("Select")) {

                                str_wmn_bk_ub_code = "N/A";
                                str_wmn_bk_ub_name = "N/A";
                            } else {

                                str_wmn_bk_ub_code = strBkUbInfo[j][1];
                                str_wmn_bk_ub_name = strBkUbInfo[j][0];

                            }

                        }
                    }


                    // Village lists exist only for blocks; urban areas use the ward text instead.
                    if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                        String[][] vLList = dataManager.selectVl(str_wmn_bk_ub_code);
                        addDataToVLSpn(vLList);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            System.out.println("bk_name_sp = " + bk_name_sp.toUpperCase());
            spnEcWmnRsBkUb.setSelection(Utility.getSpnIndex(spnEcWmnRsBkUb, bk_name_sp.toUpperCase()));

        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }
    //This method is used to show all the list of village
    private void addDataToVLSpn(final String[][] strVlInfo) {
        // Fills the residence village spinner and maps a selected name to its code through the
        // rows, as the other lookup spinners do.
        try {
            final String[] vLList = new String[strVlInfo.length];
            for (int i = 0; i < strVlInfo.length; i++) {
                vLList[i] = strVlInfo[i][0];

            }


            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, vLList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnRsVl.setAdapter(dataAdapter);


            spnEcWmnRsVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcWmnRsVl.getItemAtPosition(i).toString();
                    for (int j = 0; j < strVlInfo.length; j++) {
                        if (strVlInfo[j][0].equalsIgnoreCase(selected)) {
                            str_wmn_vl_code = strVlInfo[j][1];
                            str_wmn_vl_name = strVlInfo[j][0];

                        }
                        System.out.println("str_wmn_vl_code = " + str_wmn_vl_code);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Fills the other-state spinner from rows of [name, code]. Choosing a state stores its code
     * and loads that state's districts into the district spinner through addDataToStDtSpn.
     */
    private void addDataToStSpn(final String[][] strStInfo){
        try{
            String str[] = new String[strStInfo.length];

            for(int i=0;i<strStInfo.length;i++){
                str[i]= strStInfo[i][0];
            }

            ArrayAdapter aa = new ArrayAdapter(context,android.R.layout.simple_spinner_item, str);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsSt.setAdapter(aa);

            spnEcWmnRsSt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    String strName = spnEcWmnRsSt.getItemAtPosition(arg2).toString();
                    for(int i=0;i<strStInfo.length;i++){
                        if(strStInfo[i][0].equalsIgnoreCase(strName)){
                            str_wmn_st_code = strStInfo[i][1];
                            str_wmn_st_name = strStInfo[i][0];
                        }
                    }
                    String strDtArr[][] = dataManager.selectStDt(str_wmn_st_code);
                    addDataToStDtSpn(strDtArr);
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Replaces the district spinner's list with the chosen state's districts. Its listener stores
     * only the district code and does not reload blocks; in other-state mode the level,
     * block/urban and village spinners are locked.
     */
    private void addDataToStDtSpn(final String[][] strDtInfo){
        try{
            String str[] = new String[strDtInfo.length];

            for(int i=0;i<strDtInfo.length;i++){
                str[i]= strDtInfo[i][0];
            }

            ArrayAdapter aa = new ArrayAdapter(context,android.R.layout.simple_spinner_item, str);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcWmnRsDt.setAdapter(aa);
            spnEcWmnRsDt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    String strName = spnEcWmnRsDt.getItemAtPosition(arg2).toString();
                    for(int i=0;i<strDtInfo.length;i++){
                        if(strDtInfo[i][0].equalsIgnoreCase(strName)){
                            str_wmn_dt_code = strDtInfo[i][1];
                            str_wmn_dt_name = strDtInfo[i][0];
                        }
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Creates the registration date picker, which opens at the date on which this method ran. A
     * picked date is zero-padded into dd-MM-yyyy for display and yyyy-MM-dd for str_reg_date, so
     * day 5 of the third month of year Y gives "05-03-Y" and "Y-03-05"; it is kept only when
     * checkDate accepts it.
     */
    private void openRegDatePickr(){
        try{
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(EditEligibleCoupleRegUI.this.getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date,system_date;
                    // DatePicker months count from 0, so 1 is added before formatting.
                    int act_mnth = monthOfYear + 1;
                    if (String.valueOf(act_mnth).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            date = dayOfMonth + "-" + act_mnth + "-" + year;
                            system_date = year + "-" + act_mnth + "-" + dayOfMonth;
                        } else {
                            date = "0" + dayOfMonth + "-" + act_mnth + "-" + year;
                            system_date = year + "-" + act_mnth + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            date = dayOfMonth + "-0" + act_mnth + "-" + year;
                            system_date = year + "-0" + act_mnth + "-" + dayOfMonth;
                        } else {
                            date = "0" + dayOfMonth + "-0" + act_mnth + "-" + year;
                            system_date = year + "-0" + act_mnth + "-0" + dayOfMonth;
                        }
                    }

                    if(checkDate(date,"reg")){
                        edtEcRegDate.setText(date);
                        str_reg_date = system_date;
                        System.out.println("act_mnth = "+act_mnth+" , "+dayOfMonth);
                        // January to March belong to the financial year that began the year before
                        if(act_mnth<=3){
                            if(dayOfMonth == 31){
                                edtEcFinYr.setText((year-1)+"-"+year);
                            }else{
                                edtEcFinYr.setText((year-1)+"-"+year);
                            }
                        }else{
                            // From month 4 on a new financial year begins: a date in month 4 of
                            // year Y gives "Y-(Y+1)", while months 1 to 3 give "(Y−1)-Y".
                            edtEcFinYr.setText(year+"-"+(year+1));
                        }
                    }
                }
            },
                    calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Accepts a picked dd-MM-yyyy registration date only if it is not after today, not after the
     * latest delivery date when there is one, and in the same year as the date currently in the
     * field. Each refusal shows a toast and returns false; for example, with a field date in year
     * Y, any pick in Y+1 is refused.
     */
    private boolean checkDate(String str_date, String type) {
        System.out.println("reg_date = "+str_date.substring(str_date.lastIndexOf("-") + 1)+" , "+edtEcRegDate.getText().toString().substring(edtEcRegDate.getText().toString().lastIndexOf("-") + 1));
        boolean status = false;
        try {
            Date reg_date;
            Date delivry_delivry = null;
            SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
            reg_date = sdformat.parse(str_date);
            // Formatting and reparsing today drops the time of day, so a date equal to today
            // compares as 0 and is accepted.
            Date curr_date = sdformat.parse(sdformat.format(new Date()));
            System.out.println("str_delivery_date ="+str_delivery_date);
            if (!str_delivery_date.equalsIgnoreCase("") && !str_delivery_date.equalsIgnoreCase("N/A")) {
                    delivry_delivry = sdformat.parse(Utility.getViewDate(str_delivery_date));
                System.out.println("delivry_delivry ="+delivry_delivry+" : "+reg_date+" : "+(delivry_delivry.compareTo(reg_date)));
            }else{
                System.out.println("delivry_delivry_if........");
            }
            // A future date also clears the field; when type is anything but "reg", it is refused
            // without a message.
            if (reg_date.compareTo(curr_date) > 0) {
                if (type.equalsIgnoreCase("reg")) {
                    edtEcRegDate.setText("");
                    showToast("EC Registration Date cannot be greater than Current Date!");
                }
            } else if (delivry_delivry != null) {
                if (delivry_delivry.compareTo(reg_date) < 0) {
                    showToast("EC Registration Date should be less than Delivery Date!");
                } else if(!str_date.substring(str_date.lastIndexOf("-") + 1).equalsIgnoreCase(
                        edtEcRegDate.getText().toString().substring(edtEcRegDate.getText().toString().lastIndexOf("-") + 1))){
                    // The year test compares the text after the last "-" of the picked date with
                    // that of the field, which holds the stored date or the last accepted pick.
                    showToast("The Year of EC Registration Date should be same as Year of previous EC Registration Date!");
                } else if (reg_date.compareTo(curr_date) < 0) {
                    status = true;
                } else if (reg_date.compareTo(curr_date) == 0) {
                    status = true;
                }
            } else if(!str_date.substring(str_date.lastIndexOf("-") + 1).equalsIgnoreCase(
                    edtEcRegDate.getText().toString().substring(edtEcRegDate.getText().toString().lastIndexOf("-") + 1))){
                showToast("The Year of EC Registration Date should be same as Year of previous EC Registration Date!");
            } else if (reg_date.compareTo(curr_date) < 0) {
                status = true;
            } else if (reg_date.compareTo(curr_date) == 0) {
                status = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
        return status;
    }

    /**
     * Checks the form in order and stops at the first failure with a toast: woman's name, mobile
     * owner, a mobile number of at least 10 characters, a 10-character registration date, woman's
     * age 10 to 49, husband's age 15 or more, an address, and a pin of at least 6 characters when
     * one is given. On success it stores the village, ASHA and basic fields in the "Preferences"
     * shared preferences and calls uploadDataWeb.
     */
    private void validateDetails(){
        try{
            if(edtEcWmnNm.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Woman Name!");
                edtEcWmnNm.requestFocus();
            }else if(spnEcWhMbNo.getSelectedItemPosition()==0){
                showToast("Please Select a Whose Mobile!");
            }else if(edtEcMbNo.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter a Valid Mobile Number!");
                edtEcMbNo.requestFocus();
            }else if(edtEcMbNo.getText().toString().length()<10){
                showToast("Please Enter a Valid Mobile Number!");
                edtEcMbNo.requestFocus();
            }else if(edtEcRegDate.getText().toString().length()<10){
                showToast("Please Enter a Valid Registration Date!");
            }else if(!(getInt(edtEcWmnCurAge)>=10 && getInt(edtEcWmnCurAge)<=49)){
                showToast("Woman current Age (in yrs) should be between 10 and 49");
                edtEcWmnCurAge.requestFocus();
            }else if(getInt(edtEcHusCurAge)<15){
                showToast("Husband current Age (in yrs) should be more than 15");
                edtEcHusCurAge.requestFocus();
            }else if(edtEcAdd.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter a Valid Postal Address!");
            }else if(!edtEcAddPin.getText().toString().equalsIgnoreCase("") && edtEcAddPin.getText().toString().length()<6){
                showToast("Please Enter a Valid Pin Code!");
                edtEcAddPin.requestFocus();
            }else{
                SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                editor.putString("vill_code",str_ec_vl_code);
                editor.putString("vill_name",str_ec_vl_name);
                editor.putString("asha_code",str_ec_asha_code);
                editor.putString("asha_name",str_ec_asha_name);
                editor.putString("sl_no",checkDataOpposite(checkData(edtEcSlNo.getText().toString())));
                editor.putString("hus_name",checkDataOpposite(checkData(edtEcHusNm.getText().toString())));
                editor.putString("address",checkDataOpposite(checkData(edtEcAdd.getText().toString())));
                editor.putString("pin",checkDataOpposite(checkData(edtEcAddPin.getText().toString())));
                editor.putString("whos_mob_no",Utility.checkCmbData(spnEcWhMbNo.getSelectedItem().toString()));
                editor.putString("mob_no",checkDataOpposite(checkData(edtEcMbNo.getText().toString())));
                editor.putString("cur_age_yr",checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString())));
                editor.putString("reg_date",edtEcRegDate.getText().toString());
                editor.putString("ec_rlgn",Utility.checkCmbData(spnEcRlgn.getSelectedItem().toString()));
                editor.putString("ec_cast",Utility.checkCmbData(spnEcCst.getSelectedItem().toString()));
                editor.putString("bpl_apl_stas", Utility.checkCmbData(spnEcEcoSts.getSelectedItem().toString()));
                // commit writes the preferences synchronously before the upload starts.
                editor.commit();

                uploadDataWeb();
            }
        }catch(Exception e){
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Asks the server for the first EC visit date of this case. On "done", a registration date
     * after that visit date is refused with a toast; otherwise, or when the dates cannot be
     * parsed, validateDetails continues the save. Error statuses, empty bodies and failures show
     * the no-connection layout.
     */
    private void getEcVstFirstDate(){
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if(dateImei==null){
            dateImei = AppContext.FILE_NAME;
        }
        // Splits the file name the same way as getLastTwoDeliveryDate; it needs two underscores,
        // or substring throws before the request is made.
        String datePart = dateImei.substring(0,dateImei.indexOf("_"));
        String beneficiaryId = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String deviceId = beneficiaryId.substring(0,beneficiaryId.indexOf("_"));
        String imeiPart = beneficiaryId.substring(beneficiaryId.indexOf("_") + 1, beneficiaryId.length());
        String imei = imeiPart.substring(0,imeiPart.length());

        try{
            JsonObject params = new JsonObject();
            params.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getEcVstFirstDate = "+params.toString());

            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> call = null;

            call = apiService.callEcRegUpload(AppContext.USER_EC_VST_FIRST_DATE_EDIT, params.toString());
            System.out.println("EC_VST_FIRST_DATE_EDIT: http://mobile-server.example/ebms/mobile/ec.vstFirstDateEdit");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    System.out.println("response111 = " + response);

                    if (response != null && response.body() != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            // visit_dt and preg_test_stat are read only when the reply contains
                            // them; otherwise getString throws and the values from an earlier
                            // reply remain.
                            visit_dt = jsonObject.getString("visit_dt");
                            preg_test_stat = jsonObject.getString("preg_test_stat");
                            System.out.println("str_resp_status = " + str_resp_status+" : "+visit_dt);
                        } catch (Exception e) {
                        }

                        // After an error status, OK opens the eligible couple registration screen;
                        // an empty body or a failure reloads this edit screen instead.
                        if(str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")){
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View dialogView = inflater.inflate(R.layout.msg_no_interner1, null);
                            alertDialog.setView(dialogView);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            inter.addEligibleCoupleRegFrag(true);
                                        }
                                    });
                            alertDialog.show();
                        } else if(str_resp_status.equalsIgnoreCase("done")){
                            call.cancel();
                            dialog.dismiss();
                            try {
                                Date reg_date;
                                Date delivry_visit_dt = null;
                                SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
                                reg_date = sdformat.parse(edtEcRegDate.getText().toString());
                                delivry_visit_dt = sdformat.parse(visit_dt);
                                System.out.println("DDDDDDDDDDDDDDD ="+reg_date+" : "+delivry_visit_dt+" : "+(delivry_visit_dt.compareTo(reg_date)));
                                // compareTo below 0 means the first visit came before the
                                // registration date, and that is refused.
                                if (delivry_visit_dt.compareTo(reg_date) < 0) {
                                    showToast("EC Registration Date cannot be greater than EC 1st Visit Date.");
                                }else{
                                    validateDetails();
                                }
                            }catch(Exception e){
                                // The visit date could not be compared, so the other checks run without it.
                                validateDetails();

                            }
                        }
                    }else{
                        call.cancel();
                        System.out.println("ERRR.......");
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View dialogView = inflater.inflate(R.layout.msg_no_interner1, null);
                        alertDialog.setView(dialogView);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditEligibleCoupleRegFrag(true);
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
                    View dialogView = inflater.inflate(R.layout.msg_no_interner1, null);
                    alertDialog.setView(dialogView);
                    alertDialog.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    inter.addEditEligibleCoupleRegFrag(true);
                                }
                            });
                    alertDialog.show();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Builds the edit request from the form and sends it. On a "done" reply it writes the same
     * values to the local registration and copies the woman's name and mobile number into the
     * related pregnancy tables. Values the user did not change fall back to the stored ones kept
     * in the str_old_* fields.
     */
    private void uploadDataWeb() {
        System.out.println("uploadDataWeb...");
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String date_imei = dateImei;
        if (date_imei == null) {
            date_imei = AppContext.FILE_NAME;
        }
        // A file name "DEV_yyyy-MM-dd_HH-mm-ss" gives obj_imei "DEV", obj_dt "yyyy-MM-dd" and
        // obj_time "HH-mm-ss".
        String obj_imei = date_imei.substring(0, date_imei.indexOf("_"));
        String date_imei_1 = date_imei.substring(date_imei.indexOf("_") + 1, date_imei.length());
        String obj_dt = date_imei_1.substring(0, date_imei_1.indexOf("_"));
        String date_imei_2 = date_imei_1.substring(date_imei_1.indexOf("_") + 1, date_imei_1.length());
        String obj_time = date_imei_2.substring(0, date_imei_2.length());

        try {
            JsonObject ec_reg_edit_Json = new JsonObject();
            ec_reg_edit_Json.addProperty("app_ver", getResources().getString(R.string.app_version));
            ec_reg_edit_Json.addProperty("file_id", fileId);
            ec_reg_edit_Json.addProperty("obj_dt", obj_dt);
            ec_reg_edit_Json.addProperty("obj_time", obj_time);
            ec_reg_edit_Json.addProperty("obj_imei", obj_imei);
            // Text fields pass through checkData, which removes //', and checkDataOpposite, which
            // removes backslashes, and then through Utility.checkVal; the woman's name is also
            // title-cased.
            ec_reg_edit_Json.addProperty("srl_no", Utility.checkVal(checkDataOpposite(checkData(edtEcSlNo.getText().toString()))));
            ec_reg_edit_Json.addProperty("name_wom", Utility.toTitleCase(Utility.checkVal(checkDataOpposite(checkData(edtEcWmnNm.getText().toString())))));
            ec_reg_edit_Json.addProperty("name_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusNm.getText().toString()))));
            ec_reg_edit_Json.addProperty("aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnAdhrCrd.getText().toString()))));
            ec_reg_edit_Json.addProperty("bnk_ac_no", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnAcntNum.getText().toString()))));
            // The server receives bank codes, while ecRegUpdate later stores the bank names.
            ec_reg_edit_Json.addProperty("bnk_name", str_wmn_bank_code);

            if (spnEcWmnAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                str_wnm_aadhar_linked = "1";
            else if (spnEcWmnAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_wnm_aadhar_linked = "0";
            else
                str_wnm_aadhar_linked = "";

            ec_reg_edit_Json.addProperty("aadhar_lnkd", str_wnm_aadhar_linked);
            ec_reg_edit_Json.addProperty("bnk_brnch", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnBrnchNm.getText().toString()))));
            ec_reg_edit_Json.addProperty("ifsc_code", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnIfscCd.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_aadhar_no", Utility.checkVal(checkDataOpposite(checkData(edtEcHusAdhrCrd.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_bnk_ac_no", Utility.checkVal(checkDataOpposite(checkData(edtEcHusAcntNum.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_bnk_name", str_hus_bank_code);

            if (spnEcHusAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                str_husb_aadhar_lnkd = "1";
            else if (spnEcHusAdhrLnk.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_husb_aadhar_lnkd = "0";
            else
                str_husb_aadhar_lnkd = "";

            ec_reg_edit_Json.addProperty("husb_aadhar_lnkd", str_husb_aadhar_lnkd);
            ec_reg_edit_Json.addProperty("husb_bnk_brnch", Utility.checkVal(checkDataOpposite(checkData(edtEcHusBrnchNm.getText().toString()))));
            ec_reg_edit_Json.addProperty("husb_ifsc_code", Utility.checkVal(checkDataOpposite(checkData(edtEcHusIfscCd.getText().toString()))));

            // Maps the mobile owner label to a single letter: Other O, Husband H, Woman W,
            // Neighbour N, Relative R, and anything else empty.
            if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Other"))
                whos_mobile = "O";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Husband"))
                whos_mobile = "H";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Woman"))
                whos_mobile = "W";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Neighbour"))
                whos_mobile = "N";
            else if (spnEcWhMbNo.getSelectedItem().toString().equalsIgnoreCase("Relative"))
                whos_mobile = "R";
            else
                whos_mobile = "";

            System.out.println("whos_mobile = " + whos_mobile);

            ec_reg_edit_Json.addProperty("whos_mobile", whos_mobile);
            ec_reg_edit_Json.addProperty("mob_no", Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))));
            // Utility.getSavedDate converts the displayed registration date to stored form.
            ec_reg_edit_Json.addProperty("reg_dt", Utility.getSavedDate(edtEcRegDate.getText().toString()));
            ec_reg_edit_Json.addProperty("cur_age_yr", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString()))));
            ec_reg_edit_Json.addProperty("age_marrg", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnMrgAge.getText().toString()))));
            ec_reg_edit_Json.addProperty("cur_age_yr_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusCurAge.getText().toString()))));
            ec_reg_edit_Json.addProperty("age_marrg_husb", Utility.checkVal(checkDataOpposite(checkData(edtEcHusMrgAge.getText().toString()))));
            // State code: when the other-state flag is "1", the picked code, or the stored code
            // when none was picked, or empty for "Select"; otherwise the literal 19. District,
            // level, block/urban and village below follow the same rule of falling back to the
            // stored value when the selection is empty.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                if (str_wmn_st_code.equalsIgnoreCase("Select"))
                    ec_reg_edit_Json.addProperty("ec_stcd", "");
                else if (str_wmn_st_code.equalsIgnoreCase(""))
                    ec_reg_edit_Json.addProperty("ec_stcd", str_old_wmn_st_code);
                else
                    ec_reg_edit_Json.addProperty("ec_stcd", str_wmn_st_code);
            } else
                ec_reg_edit_Json.addProperty("ec_stcd", "19");
            if (str_wmn_dt_code.equalsIgnoreCase("Select"))
                ec_reg_edit_Json.addProperty("ec_dtcd", "");
            else if (str_wmn_dt_code.equalsIgnoreCase(""))
                ec_reg_edit_Json.addProperty("ec_dtcd", str_old_wmn_dt_code);
            else
                ec_reg_edit_Json.addProperty("ec_dtcd", str_wmn_dt_code);
            if (str_bk_ub_lvl.equalsIgnoreCase(""))
                ec_reg_edit_Json.addProperty("ec_lvl", str_old_bk_ub_lvl);
            else
                ec_reg_edit_Json.addProperty("ec_lvl", str_bk_ub_lvl);
            System.out.println("DISPLAY2122 = " + str_wmn_bk_ub_code + " : " + str_old_wmn_bk_ub_code);
            if (str_wmn_bk_ub_code.equalsIgnoreCase(""))
                ec_reg_edit_Json.addProperty("ec_bkub_cd", str_old_wmn_bk_ub_code);
            else
                ec_reg_edit_Json.addProperty("ec_bkub_cd", str_wmn_bk_ub_code);
            // Block residences send the picked or stored village code; any other level sends the
            // ward text.
            if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {//block
                System.out.println("if = " + str_wmn_vl_code);
                if (str_wmn_vl_code.equalsIgnoreCase(""))
                    ec_reg_edit_Json.addProperty("ec_vl_cd", str_old_wmn_vl_code);
                else
                    ec_reg_edit_Json.addProperty("ec_vl_cd", str_wmn_vl_code);
            } else
                ec_reg_edit_Json.addProperty("ec_vl_cd", Utility.checkVal(checkDataOpposite(checkData(edtEcWmnRsWrd.getText().toString()))));
            // Address and pin skip Utility.checkVal and are sent as typed, apart from the removed
            // characters.
            ec_reg_edit_Json.addProperty("m_add", checkDataOpposite(checkData(edtEcAdd.getText().toString())));
            ec_reg_edit_Json.addProperty("pin_cd", checkDataOpposite(checkData(edtEcAddPin.getText().toString())));

            // Child counts and the youngest child's details are sent as the spinner labels shown.
            ec_reg_edit_Json.addProperty("no_chld_brn_m", Utility.checkVal(spnEcChldBrnMl.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("no_chld_brn_f", Utility.checkVal(spnEcChldBrnFml.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("no_chld_liv_m", Utility.checkVal(spnEcLvChldBrnMl.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("no_chld_liv_f", Utility.checkVal(spnEcLvChldBrnFml.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("yong_chld_ag_y", Utility.checkVal(spnEcYngChldAgeYrs.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("yong_chld_ag_m", Utility.checkVal(spnEcYngChldAgeMnths.getSelectedItem().toString()));
            ec_reg_edit_Json.addProperty("yong_chld_sx", Utility.checkVal(spnEcYngChldSex.getSelectedItem().toString()));
            // "Yes" maps to "Y" and "No" maps to "N". Any other selection, such as a placeholder,
            // sends an empty string.
            if (spnEcInfrtle.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                str_infrtl_stat = "Y";
            else if (spnEcInfrtle.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_infrtl_stat = "N";
            else
                str_infrtl_stat = "";

            ec_reg_edit_Json.addProperty("infrtl_stat", str_infrtl_stat);
            // infrtl_y_ref is the referral type label as shown.
            ec_reg_edit_Json.addProperty("infrtl_y_ref", Utility.checkVal(spnEcInfrtleYs.getSelectedItem().toString()));
            // Spinner position 3 takes the free-text reference detail. Every other position sends
            // str_wmn_hlth_code while the infertility fields are being edited, and the stored
            // detail otherwise. str_inferlity keeps the same choice for the local record, though
            // without checkVal in the other paths.
            if (spnEcInfrtleYs.getSelectedItemPosition() == 3) {
                ec_reg_edit_Json.addProperty("ref_dtl", Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString()))));
                str_inferlity = Utility.checkVal(checkDataOpposite(checkData(edtEcInfrtleRefOth.getText().toString())));
            } else if (!chkEcInferEdit.isChecked()) {
                ec_reg_edit_Json.addProperty("ref_dtl", Utility.checkVal(str_old_ref_dtl));
                str_inferlity = str_old_ref_dtl;
            } else {
                ec_reg_edit_Json.addProperty("ref_dtl", Utility.checkVal(str_wmn_hlth_code));
                str_inferlity = str_wmn_hlth_code;
            }
            // mct_id identifies the record, reg_dt_old is its date before editing, and usr_cd is
            // strUserId from getUserId, still null if that found nothing.
            ec_reg_edit_Json.addProperty("mct_id", AppContext.MCT_ID);
            ec_reg_edit_Json.addProperty("reg_dt_old", str_old_reg_date);
            ec_reg_edit_Json.addProperty("usr_cd", strUserId);

            System.out.println("ec_reg_edit_Json: " + ec_reg_edit_Json.toString());

            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // Posts the JSON to the edit endpoint named by AppContext.USER_EC_REG_EDIT_NEW.
            Call<ResponseBody> call = RetrofitClient
                    .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                    .create(ApiInterface.class)
                    .callEcRegUpload(AppContext.USER_EC_REG_EDIT_NEW, ec_reg_edit_Json.toString());

            System.out.println("EC_REG_EDIT_NEW_URL: https://ebms-server.example/ebms/mobile/ec.regEditNew");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        // A reply that cannot be parsed keeps the previous status, so the branches
                        // below act on that value; a null status throws into the catch below,
                        // which shows the error layout.
                        try {
                            JSONObject result_obj = new JSONObject(response.body().string());
                            str_resp_status = result_obj.getString("status");
                            System.out.println("str_resp_status = " + str_resp_status);
                        } catch (Exception ex) {
                        }
                        try {
                            // Error statuses show the no-connection layout, and OK reloads this
                            // edit screen.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dialog_error = new AlertDialog.Builder(getActivity()).create();

                                dialog_error.setCanceledOnTouchOutside(false);
                                dialog_error.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));

                                dialog_error.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditEligibleCoupleRegFrag(true);
                                    }
                                });

                                dialog_error.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();

                                // The local record gets the same fallback values as the request.
                                // str_bk_ub_lvl and str_wmn_bk_ub_code are overwritten with the
                                // stored values when they are empty.
                                String ec_stcd, ec_dtcd, ec_vl_cd;

                                if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                                    if (str_wmn_st_code.equalsIgnoreCase("Select"))
                                        ec_stcd = "";
                                    else if (str_wmn_st_code.equalsIgnoreCase(""))
                                        ec_stcd = str_old_wmn_st_code;
                                    else
                                        ec_stcd = str_wmn_st_code;
                                } else
                                    ec_stcd = "19";

                                if (str_wmn_dt_code.equalsIgnoreCase("Select"))
                                    ec_dtcd = "";
                                else if (str_wmn_dt_code.equalsIgnoreCase(""))
                                    ec_dtcd = str_old_wmn_dt_code;
                                else
                                    ec_dtcd = str_wmn_dt_code;

                                if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {//block
                                    if (str_wmn_vl_code.equalsIgnoreCase(""))
                                        ec_vl_cd = str_old_wmn_vl_code;
                                    else
                                        ec_vl_cd = str_wmn_vl_code;
                                } else {
                                    ec_vl_cd = Utility.checkVal(checkDataOpposite(checkData(edtEcWmnRsWrd.getText().toString())));
                                }

                                if (str_bk_ub_lvl.equalsIgnoreCase(""))
                                    str_bk_ub_lvl = str_old_bk_ub_lvl;

                                if (str_wmn_bk_ub_code.equalsIgnoreCase("")) {
                                    str_wmn_bk_ub_code = str_old_wmn_bk_ub_code;
                                    System.out.println("str_wmn_bk_ub_code_ROOM = " + str_wmn_bk_ub_code);
                                }

                                // The local update, the five name updates and the mobile update
                                // each run in their own AsyncTask; the success dialog below is
                                // shown without waiting for them.
                                ecRegUpdate(
                                        checkDataOpposite(checkData(edtEcSlNo.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnAdhrCrd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnAcntNum.getText().toString())),
                                        str_wmn_bank_name,
                                        str_wnm_aadhar_linked,
                                        checkDataOpposite(checkData(edtEcWmnBrnchNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnIfscCd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusAdhrCrd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusAcntNum.getText().toString())),
                                        str_hus_bank_name,
                                        str_husb_aadhar_lnkd,
                                        checkDataOpposite(checkData(edtEcHusBrnchNm.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusIfscCd.getText().toString())),
                                        ec_stcd,
                                        ec_dtcd,
                                        str_bk_ub_lvl,
                                        str_wmn_bk_ub_code,
                                        ec_vl_cd,
                                        checkDataOpposite(checkData(edtEcAdd.getText().toString())),
                                        checkDataOpposite(checkData(edtEcAddPin.getText().toString())),
                                        whos_mobile,
                                        Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))),
                                        Utility.getSavedDate(edtEcRegDate.getText().toString()),
                                        spnEcChldBrnMl.getSelectedItem().toString(),
                                        spnEcChldBrnFml.getSelectedItem().toString(),
                                        spnEcLvChldBrnMl.getSelectedItem().toString(),
                                        spnEcLvChldBrnFml.getSelectedItem().toString(),
                                        spnEcYngChldAgeYrs.getSelectedItem().toString(),
                                        spnEcYngChldAgeMnths.getSelectedItem().toString(),
                                        spnEcYngChldSex.getSelectedItem().toString(),
                                        str_infrtl_stat,
                                        spnEcInfrtleYs.getSelectedItem().toString(),
                                        str_inferlity,
                                        strUserId,
                                        checkDataOpposite(checkData(edtEcWmnCurAge.getText().toString())),
                                        checkDataOpposite(checkData(edtEcWmnMrgAge.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusCurAge.getText().toString())),
                                        checkDataOpposite(checkData(edtEcHusMrgAge.getText().toString())));

                                // The woman's name is title-cased for the related tables, as in
                                // the request.
                                pg1MotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                pg2MotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                ancMotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                delvryMotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                infDetlsMotherNameUpdate(Utility.toTitleCase(checkDataOpposite(checkData(edtEcWmnNm.getText().toString()))));
                                // Only the PG1 rows receive the new mobile owner letter and
                                // number.
                                pg1MobileUpdate(whos_mobile, Utility.checkVal(checkDataOpposite(checkData(edtEcMbNo.getText().toString()))));

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Data successfully uploaded in the server.");

                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // OK reloads this edit screen, which reads the updated
                                        // record again.
                                        inter.addEditEligibleCoupleRegFrag(true);
                                    }
                                });

                                alertDialog.show();
                            }
                            else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);

                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });

                                alertDialog.show();
                            }
                        } catch (Exception ex) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog dialog_error = new AlertDialog.Builder(getActivity()).create();

                            dialog_error.setCanceledOnTouchOutside(false);
                            dialog_error.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));

                            dialog_error.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditEligibleCoupleRegFrag(true);
                                }
                            });

                            dialog_error.show();
                        }
                    } else {
                        // A reply without a body is handled like an error status.
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog dialog_error = new AlertDialog.Builder(getActivity()).create();

                        dialog_error.setCanceledOnTouchOutside(false);
                        dialog_error.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));

                        dialog_error.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditEligibleCoupleRegFrag(true);
                            }
                        });

                        dialog_error.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure shows a not-responding message and returns to the modules
                    // list; the local record stays unchanged.
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage("MatriMa Server is not responding. Please try after sometime.");

                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });

                    alertDialog.show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Writes the edited values to the registration row of AppContext.MCT_ID in a background task,
     * passing them to the DAO in this order. The anonymous task captures the parameters, which
     * must therefore stay effectively final.
     */
    private void ecRegUpdate(String srl_no, String woman_nm, String husband_nm, String aadhaar_no,
                             String bnk_ac_no, String bnk_nm, String aadhaar_lnkd,
                             String bnk_brnch, String ifsc_cd, String hus_aadhaar_no,
                             String hus_bnk_ac_no, String hus_bnk_nm, String hus_aadhaar_lnkd,
                             String hus_bnk_brnch, String hus_ifsc_cd, String ec_st_cd,
                             String ec_dt_cd, String ec_lvl, String ec_bkub_cd, String ec_vl_cd,
                             String ec_add, String ec_pin, String whos_mob, String mob_no,
                             String reg_dt, String ec_chld_brn_m, String ec_chld_brn_f,
                             String ec_chld_liv_m, String ec_chld_liv_f, String ec_yng_chld_age_y,
                             String ec_yng_chld_age_m, String ec_yng_chld_sx,
                             String ec_infrtl_stat, String ec_infrtl_y_ref, String ec_ref_dtl,
                             String usr_cd, String cur_age_yr, String age_mrg,
                             String hus_cur_age_yr, String hus_age_mrg) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    // AppContext.MCT_ID is read when the task runs, not when it is started.
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().
                            getEcRegUpdate(AppContext.MCT_ID,
                                    srl_no,
                                    woman_nm,
                                    husband_nm,
                                    aadhaar_no,
                                    bnk_ac_no,
                                    bnk_nm,
                                    aadhaar_lnkd,
                                    bnk_brnch,
                                    ifsc_cd,
                                    hus_aadhaar_no,
                                    hus_bnk_ac_no,
                                    hus_bnk_nm,
                                    hus_aadhaar_lnkd,
                                    hus_bnk_brnch,
                                    hus_ifsc_cd,
                                    ec_st_cd,
                                    ec_dt_cd,
                                    ec_lvl,
                                    ec_bkub_cd,
                                    ec_vl_cd,
                                    ec_add,
                                    ec_pin,
                                    whos_mob,
                                    mob_no,
                                    reg_dt,
                                    ec_chld_brn_m,
                                    ec_chld_brn_f,
                                    ec_chld_liv_m,
                                    ec_chld_liv_f,
                                    ec_yng_chld_age_y,
                                    ec_yng_chld_age_m,
                                    ec_yng_chld_sx,
                                    ec_infrtl_stat,
                                    ec_infrtl_y_ref,
                                    ec_ref_dtl,
                                    usr_cd,
                                    cur_age_yr,
                                    age_mrg,
                                    hus_cur_age_yr,
                                    hus_age_mrg);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Updates the mobile owner and number on this case's PG1 rows in the background.
     */
    private void pg1MobileUpdate(String mob_no_whom, String mob_no) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().getPg1MobileUpdateEdit(AppContext.MCT_ID, mob_no_whom, mob_no);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Each of the five methods from here on writes the new name into one related table for
     * AppContext.MCT_ID in a background task: PG1, PG2, ANC, delivery and infant details.
     */
    private void pg1MotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().getPg1MotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void pg2MotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().getPg2MotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void ancMotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getAncMotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void delvryMotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().getAncMotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void infDetlsMotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfDtlsMotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds a new EcRegistration row from a request object plus the login and selection fields,
     * then inserts it in a background task. Every key read here must be present in postData:
     * JsonObject.get returns null for a missing key, getAsString then throws, and the catch logs
     * it without inserting.
     */
    private void insertLocalDb(JsonObject postData, String mct_id, String mct_dispid,
                               String mct_id_yr, String obj_date, String obj_time,
                               String obj_imei, String str_age) {
        try {
            JsonObject jsonObject = new Gson().
                    fromJson(postData, JsonObject.class);

            List<EcRegistration> lstEcReg = new ArrayList<>();
            EcRegistration ecRegistration = new EcRegistration();

            // Area and village codes come from the login preferences and the top village spinner,
            // not from postData.
            ecRegistration.setDt_code(dt_code_sp);
            ecRegistration.setDt_name(dt_name_sp);
            ecRegistration.setBk_code(bk_code_sp);
            ecRegistration.setBk_name(bk_name_sp);
            ecRegistration.setSc_code(sc_code_sp);
            ecRegistration.setSc_name(sc_name_sp);
            System.out.println("str_ec_vl_code = " + str_ec_vl_code);
            ecRegistration.setVl_code(str_ec_vl_code);
            ecRegistration.setVl_name(str_ec_vl_name);

            ecRegistration.setMct_id(mct_id);
            ecRegistration.setMct_disp_id(mct_dispid);
            ecRegistration.setMct_id_yr(mct_id_yr);
            ecRegistration.setSrl_no(jsonObject.get("srl_no").getAsString());
            ecRegistration.setAnm_id(anm_code_sp);
            ecRegistration.setAsha_id(str_ec_asha_code);

            ecRegistration.setWoman_nm(jsonObject.get("name_wom").getAsString());
            ecRegistration.setHusband_nm(jsonObject.get("name_husb").getAsString());

            // Enrolment numbers, beneficiary and inactivity status and eligibility get fixed
            // placeholders; further down, rch_stat is set to "EC2" and usr_cd to the ANM code.
            ecRegistration.setEnrl_no("N/A");

            if (jsonObject.get("aadhar_no") == null) {

                ecRegistration.setAadhaar_no(jsonObject.get("aadhar_no").getAsString());
            } else {
                ecRegistration.setAadhaar_no(jsonObject.get("aadhar_no").getAsString());
            }

            if (jsonObject.get("bnk_ac_no") == null) {

                ecRegistration.setBnk_ac_no(jsonObject.get("bnk_ac_no").getAsString());
            } else {
                ecRegistration.setBnk_ac_no(jsonObject.get("bnk_ac_no").getAsString());
            }

            if (jsonObject.get("bnk_name") == null) {

                ecRegistration.setBnk_nm(jsonObject.get("bnk_name").getAsString());
            } else {
                ecRegistration.setBnk_nm(jsonObject.get("bnk_name").getAsString());
            }

            if (jsonObject.get("aadhar_lnkd") == null) {

                ecRegistration.setAadhaar_lnkd(jsonObject.get("aadhar_lnkd").getAsString());
            } else {
                ecRegistration.setAadhaar_lnkd(jsonObject.get("aadhar_lnkd").getAsString());
            }

            if (jsonObject.get("bnk_brnch") == null) {

                ecRegistration.setBnk_brnch(jsonObject.get("bnk_brnch").getAsString());
            } else {
                ecRegistration.setBnk_brnch(jsonObject.get("bnk_brnch").getAsString());
            }

            if (jsonObject.get("ifsc_code") == null) {

                ecRegistration.setIfsc_cd(jsonObject.get("ifsc_code").getAsString());
            } else {
                ecRegistration.setIfsc_cd(jsonObject.get("ifsc_code").getAsString());
            }

            ecRegistration.setHus_enrl_no("N/A");

            if (jsonObject.get("husb_aadhar_no") == null) {

                ecRegistration.setHus_aadhaar_no(jsonObject.get("husb_aadhar_no").getAsString());
            } else {
                ecRegistration.setHus_aadhaar_no(jsonObject.get("husb_aadhar_no").getAsString());
            }

            if (jsonObject.get("husb_bnk_ac_no") == null) {

                ecRegistration.setHus_bnk_ac_no(jsonObject.get("husb_bnk_ac_no").getAsString());
            } else {
                ecRegistration.setHus_bnk_ac_no(jsonObject.get("husb_bnk_ac_no").getAsString());
            }

            if (jsonObject.get("husb_bnk_name") == null) {

                ecRegistration.setHus_bnk_nm(jsonObject.get("husb_bnk_name").getAsString());
            } else {
                ecRegistration.setHus_bnk_nm(jsonObject.get("husb_bnk_name").getAsString());
            }

            if (jsonObject.get("husb_aadhar_lnkd") == null) {

                ecRegistration.setHus_aadhaar_lnkd(jsonObject.get("husb_aadhar_lnkd").getAsString());
            } else {
                ecRegistration.setHus_aadhaar_lnkd(jsonObject.get("husb_aadhar_lnkd").getAsString());
            }

            if (jsonObject.get("husb_bnk_brnch") == null) {

                ecRegistration.setHus_bnk_brnch(jsonObject.get("husb_bnk_brnch").getAsString());
            } else {
                ecRegistration.setHus_bnk_brnch(jsonObject.get("husb_bnk_brnch").getAsString());
            }

            if (jsonObject.get("husb_ifsc_code") == null) {

                ecRegistration.setHus_ifsc_cd(jsonObject.get("husb_ifsc_code").getAsString());
            } else {
                ecRegistration.setHus_ifsc_cd(jsonObject.get("husb_ifsc_code").getAsString());
            }

            if (jsonObject.get("whos_mobile") == null) {

                ecRegistration.setWhos_mob(jsonObject.get("whos_mobile").getAsString());
            } else {
                ecRegistration.setWhos_mob(jsonObject.get("whos_mobile").getAsString());
            }

            if (jsonObject.get("mob_no") == null) {

                ecRegistration.setMob_no(jsonObject.get("mob_no").getAsString());
            } else {
                ecRegistration.setMob_no(jsonObject.get("mob_no").getAsString());
            }

            // The registration date comes from str_reg_date, so it is empty unless a date was
            // picked on this screen.
            ecRegistration.setReg_dt(str_reg_date);


            ecRegistration.setFin_yr(jsonObject.get("fin_yr").getAsString());
            ecRegistration.setCur_age_yr(jsonObject.get("cur_age_yr").getAsString());
            ecRegistration.setAge_mrg(jsonObject.get("age_marrg").getAsString());
            ecRegistration.setHus_cur_age_yr(jsonObject.get("cur_age_yr_husb").getAsString());
            ecRegistration.setHus_age_mrg(jsonObject.get("age_marrg_husb").getAsString());
            // State, district, level and block/urban codes come from the selection fields; the
            // block/urban code set here is then replaced by ec_bkub_cd from postData.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                ecRegistration.setEc_st_cd(str_wmn_st_code);
            } else {
                ecRegistration.setEc_st_cd("19");
            }

            ecRegistration.setEc_dt_cd(str_wmn_dt_code);
            ecRegistration.setEc_lvl(str_bk_ub_lvl);
            ecRegistration.setEc_bk_ub_cd(str_wmn_bk_ub_code);

            if (jsonObject.get("ec_bkub_cd") == null) {

                ecRegistration.setEc_bk_ub_cd(jsonObject.get("ec_bkub_cd").getAsString());
            } else {
                ecRegistration.setEc_bk_ub_cd(jsonObject.get("ec_bkub_cd").getAsString());
            }

            if (jsonObject.get("m_add") == null) {

                ecRegistration.setEc_add(jsonObject.get("m_add").getAsString());
            } else {
                ecRegistration.setEc_add(jsonObject.get("m_add").getAsString());
            }

            if (jsonObject.get("pin_cd") == null) {

                ecRegistration.setEc_pin(jsonObject.get("pin_cd").getAsString());
            } else {
                ecRegistration.setEc_pin(jsonObject.get("pin_cd").getAsString());
            }

            if (jsonObject.get("religion") == null) {

                ecRegistration.setEc_relgn(jsonObject.get("religion").getAsString());
            } else {
                ecRegistration.setEc_relgn(jsonObject.get("religion").getAsString());
            }

            if (jsonObject.get("m_cast") == null) {

                ecRegistration.setEc_cas(jsonObject.get("m_cast").getAsString());
            } else {
                ecRegistration.setEc_cas(jsonObject.get("m_cast").getAsString());
            }

            if (jsonObject.get("apl_bpl") == null) {

                ecRegistration.setEc_apl_bpl(jsonObject.get("apl_bpl").getAsString());
            } else {
                ecRegistration.setEc_apl_bpl(jsonObject.get("apl_bpl").getAsString());
            }

            if (jsonObject.get("no_chld_brn_m") == null) {

                ecRegistration.setEc_chld_brn_m(jsonObject.get("no_chld_brn_m").getAsString());
            } else {
                ecRegistration.setEc_chld_brn_m(jsonObject.get("no_chld_brn_m").getAsString());
            }

            if (jsonObject.get("no_chld_brn_f") == null) {

                ecRegistration.setEc_chld_brn_f(jsonObject.get("no_chld_brn_f").getAsString());
            } else {
                ecRegistration.setEc_chld_brn_f(jsonObject.get("no_chld_brn_f").getAsString());
            }

            if (jsonObject.get("no_chld_liv_m") == null) {

                ecRegistration.setEc_chld_liv_m(jsonObject.get("no_chld_liv_m").getAsString());
            } else {
                ecRegistration.setEc_chld_liv_m(jsonObject.get("no_chld_liv_m").getAsString());
            }

            if (jsonObject.get("no_chld_liv_f") == null) {

                ecRegistration.setEc_chld_liv_f(jsonObject.get("no_chld_liv_f").getAsString());
            } else {
                ecRegistration.setEc_chld_liv_f(jsonObject.get("no_chld_liv_f").getAsString());
            }

            if (jsonObject.get("yong_chld_ag_y") == null) {

                ecRegistration.setEc_yng_chld_age_y(jsonObject.get("yong_chld_ag_y").getAsString());
            } else {
                ecRegistration.setEc_yng_chld_age_y(jsonObject.get("yong_chld_ag_y").getAsString());
            }

            if (jsonObject.get("yong_chld_ag_m") == null) {

                ecRegistration.setEc_yng_chld_age_m(jsonObject.get("yong_chld_ag_m").getAsString());
            } else {
                ecRegistration.setEc_yng_chld_age_m(jsonObject.get("yong_chld_ag_m").getAsString());
            }

            if (jsonObject.get("yong_chld_sx") == null) {

                ecRegistration.setEc_yng_chld_sx(jsonObject.get("yong_chld_sx").getAsString());
            } else {
                ecRegistration.setEc_yng_chld_sx(jsonObject.get("yong_chld_sx").getAsString());
            }

            if (jsonObject.get("infrtl_stat") == null) {

                ecRegistration.setEc_infrtl_stat(jsonObject.get("infrtl_stat").getAsString());
            } else {
                ecRegistration.setEc_infrtl_stat(jsonObject.get("infrtl_stat").getAsString());
            }

            if (jsonObject.get("infrtl_y_ref") == null) {

                ecRegistration.setEc_infrtl_y_ref(jsonObject.get("infrtl_y_ref").getAsString());
            } else {
                ecRegistration.setEc_infrtl_y_ref(jsonObject.get("infrtl_y_ref").getAsString());
            }

            if (jsonObject.get("ref_dtl") == null) {

                ecRegistration.setEc_ref_dtl(jsonObject.get("ref_dtl").getAsString());
            } else {
                ecRegistration.setEc_ref_dtl(jsonObject.get("ref_dtl").getAsString());
            }

            ecRegistration.setEc_benf_stat("N/A");
            ecRegistration.setEc_inact_cs("N/A");

            ecRegistration.setElig_cs("N/A");

            ecRegistration.setUsr_cd(anm_code_sp);

            ecRegistration.setRch_stat("EC2");

            ecRegistration.setRch_id("-");
            ecRegistration.setApp_ver(getResources().getString(R.string.app_version));

            ecRegistration.setFile_id(fileId);

            // obj_dt_tm joins the date and time parts with a single space.
            String cdate_time = obj_date + " " + obj_time;
            ecRegistration.setObj_dt_tm(cdate_time);
            ecRegistration.setObj_imei(obj_imei);

            lstEcReg.add(ecRegistration);

            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().insert(lstEcReg);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Wires the page buttons. p1 shows this form again. p2 to p5 open the EC visit, PG1, PG2 and
     * ANC edit screens when the data exists, the record status allows it and the matching date
     * gate is set. p6 to p8 depend only on the status, and p8 first looks for PNC data.
     */
    private void addListenerToPageBtn() {

        try {
            LinearLayout lsBtn = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout lsPage = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // p1 marks itself and resets p2's background before showing page 0.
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

                    System.out.println("AppContext.EC_STATUS1 = " + AppContext.EC_STATUS);
                    // Restores the case id and status saved in onViewCreated if AppContext.MCT_ID
                    // has been cleared since.
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    ecVstDataCheck();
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
                    pg1DataCheck();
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
                    pg2DataCheck();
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
                    ancDataCheck();
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 5;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    // Delivery editing needs status CD or MP; infant details and PNC below need
                    // MP.
                    if ((AppContext.EC_STATUS.equalsIgnoreCase("CD")) || (AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanDeliveryFrag(true);
                    } else {
                        showToast("There is no data in PW Delivery to edit.");
                    }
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
                    if ((AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                    } else {
                        showToast("There is no data in PW Infant Details to edit.");
                    }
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
                    if ((AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        getMaxDeliveryDate();

                    } else {
                        showToast("There is no data in PW PNC to edit.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * The pages are the children of mainLay, and index count picks the visible one.
     */
    private LinearLayout getMainLay(){
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every page and shows the one at count. getChildAt returns null for an index past the
     * last child, and the exception that follows is logged.
     */
    private void addPage(){
        try{
            for (int i=0;i<getMainLay().getChildCount();i++){
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);


        }catch (Exception ex){
            ex.printStackTrace();

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    private Button getPageBtn(int resId){
        return (Button) getView().findViewById(resId);
    }


//-----------------------PW-----------------------------------------------//

    private void ecVstDataCheck() {
        // Opens the EC visit edit screen when this case has visit rows, booEcVstcheck is set and
        // the status is EC2, PW1, PW2, PA, DE, CD or MP; otherwise it shows a toast. The query
        // runs on the main thread through UserDataHelper.
        UserDataHelper dbh =new UserDataHelper(getActivity());
        ContentValues vals = new ContentValues();
        String ecvQuery = "select vst_dt from mst_ec_visit_details_new_ver where mct_id = '"+ AppContext.MCT_ID + "'";

        Cursor ecCursor = dbh.getData(ecvQuery);
        System.out.println("ecVstDataCheck_CNT = "+ecCursor.getCount()+" , "+booEcVstcheck+" , "+AppContext.EC_STATUS);

        if (ecCursor.getCount() == 0){
            showToast("There is no data in EC Visit to edit.");
        }else if(booEcVstcheck && ecCursor.getCount() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("EC2")
                ||AppContext.EC_STATUS.equalsIgnoreCase("PW1")||AppContext.EC_STATUS.equalsIgnoreCase("PW2")
                ||AppContext.EC_STATUS.equalsIgnoreCase("PA")||AppContext.EC_STATUS.equalsIgnoreCase("DE")
                ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP"))){

            inter.addEditEligibleCoupleVstFrag(true);

        }else{
            showToast("There is no data in EC Visit to edit.");
        }
        ecCursor.close();
        dbh.close();
    }

    /**
     * Opens PG1 editing when PG1 rows exist, booPG1check is set and the status is PW2, PA, DE, CD
     * or MP. Each later page accepts a shorter tail of this status list: PG2 from PA and ANC from
     * DE.
     */
    private void pg1DataCheck() {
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
                    System.out.println("pg1DataCheck_size = "+tasks.size()+" , "+ booPG1check+" , "+AppContext.EC_STATUS);
                    if (tasks.size() == 0){
                        showToast("There is no data in PW PG1 to edit.");
                    }else if(booPG1check && tasks.size() != 0 && ((AppContext.EC_STATUS.equalsIgnoreCase("PW2")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("PA")||AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP")))){

                        inter.addEditPregnantWomanPg1Frag(true);

                    }else {
                        showToast("There is no data in PW PG1 to edit.");
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }

    }

    /**
     * Opens PG2 editing when PG2 rows exist, booPG2check is set and the status is PA, DE, CD or
     * MP.
     */
    private void pg2DataCheck() {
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
                    System.out.println("pg2DataCheck_size = "+tasks.size());
                    if (tasks.size() == 0){
                        showToast("There is no data in PW PG2 to edit.");
                    }else if(booPG2check && tasks.size() != 0 && ((AppContext.EC_STATUS.equalsIgnoreCase("PA")||AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP")))){

                        inter.addEditPregnantWomanPg2Frag(true);

                    }else {
                        showToast("There is no data in PW PG2 to edit.");
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    /**
     * Opens ANC editing when dataExistCheck returns rows, booANCcheck is set and the status is DE,
     * CD or MP.
     */
    private void ancDataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);

                    if (tasks.size() == 0){
                        showToast("There is no data in PW ANC to edit.");
                    }else if(booANCcheck && tasks.size() != 0 && ((AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP")))){

                        inter.addEditPregnantWomanANCFrag(true);

                    }else {
                        showToast("There is no data in PW ANC to edit.");
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }

    }

//-----------------------end PW-----------------------------------------------//

//-----------------------PNC-----------------------------------------------//

    private void getMaxDeliveryDate() {
        // Finds the delivery date Utility.getMaxdate returns for this case's deliveries, keeps it
        // in str_dl_date and looks for PNC data at that date; with no delivery rows nothing
        // happens.
        try {

            System.out.println("getMaxDeliveryDate.....");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getMaxDeliveryDate_size = "+tasks.size());

                    if (tasks.size() > 0){
                        String str_dd = "";
                        for (int m = 0; m < tasks.size(); m++) {
                            String delv_dt = tasks.get(m).getDelv_dt();
                            str_dd = str_dd + delv_dt + ",";
                        }
                        str_dd = str_dd.substring(0, str_dd.length() - 1);
                        System.out.println("full str_dl_date = "+str_dd);
                        str_dl_date = Utility.getMaxdate(str_dd);
                        getPNCMotherData(str_dl_date);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    /**
     * Mother PNC rows at that delivery open PNC editing; without them, the infant PNC rows are
     * checked next.
     */
    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = "+strDelvDate);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPNC size() = "+tasks.size());
                    if (tasks.size() == 0){
                        getPNCInfantData(strDelvDate);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    /**
     * Infant PNC rows also open PNC editing; with neither kind of row, this edit screen is
     * reloaded.
     */
    private void getPNCInfantData(final String strDelvDate) {
        System.out.println("getPNCInfantData = "+strDelvDate);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPNCInfantData_size = "+tasks.size());

                    if (tasks.size() == 0){
                        inter.addEditEligibleCoupleRegFrag(true);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        } catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

//-----------------------end PNC-----------------------------------------------//

    @TargetApi(17)
    private boolean checkAutoDateTime() {

        // Returns true only when automatic date and time is on, read from Settings.Global on API
        // 17 and later and from Settings.System before that; a missing setting counts as off. When
        // it is off, this shows a dialog with a Settings shortcut and returns false at once,
        // without waiting for the user.
        boolean booStatus = false;
        AlertDialog alertDialog = null;
        if (Build.VERSION.SDK_INT >= 17){
            int isAutoTimeON = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);

            if (isAutoTimeON != 0)
            {
                booStatus = true;
            }
            else {

                alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        // Opens the system date and time settings.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });

                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        dialog.cancel();
                    }
                });

                alertDialog.show();

                booStatus = false;
            }

        }else {

            int isAutoTimeON = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0);

            if (isAutoTimeON != 0)
            {
                booStatus = true;
            }
            else
            {

                alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });

                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        dialog.cancel();
                    }
                });

                alertDialog.show();
                booStatus = false;

            }
        }
        return booStatus;

    }

    //------------------------- crash log-----------------------------//
    private void createExceptionFile(int intLineNo, Exception e, String fileName, String className) {

        // Appends an entry with a timestamp, the class, the line number and the exception to the
        // file "<RTDAS path><fileName>.txt"; a failure to write is printed to standard error and
        // otherwise ignored.
        System.err.println("intLineNo = "+intLineNo);
        PrintWriter print = null;

        try {
            // FileWriter in append mode keeps earlier entries of the same day's file.
            print = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+fileName+".txt", true)));
            print.println("\n------------------------"+Utility.getTime1()+"------------------------");
            print.println("Class Name : "+className+"\nLine No : "+intLineNo+"\nError : "+e);
        }
        catch (IOException ex)
        {
            System.err.println("here in exception "+ex);
        }
        finally
        {
            if (print != null)
                print.close();
        }
    }

    private String getFileName() {
        // Builds "<device id>_<yyyy-MM-dd_HH-mm-ss>" from the current time and stores it in both
        // fileId and dateImei. When the device id cannot be read, the text "11111" followed by
        // AppContext.ANM_MOBILE_NO is used instead. Returns null only if building the name throws.
        try{
            String imeiNo = "";
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            try
            {
                // getDeviceId needs phone-state permission; a SecurityException or any other
                // failure switches to the fallback.
                imeiNo = ((TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }catch (Exception ex)
            {
                System.out.println("IMEI ERROR = "+ex.getMessage());
                imeiNo = "11111"+AppContext.ANM_MOBILE_NO;
            }

            fileId = imeiNo + "_" + sdf.format(cal.getTime());

            dateImei = imeiNo+"_"+sdf.format(cal.getTime());

            return dateImei;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
        return null;
    }

    private String getLogFileName()
    {
        // Builds the log file name "<device id>_<ANM code>_<dd-MM-yyyy>", so each device and ANM
        // gets one log file per day; returns null if building it throws.
        try{
            String imeiNo = "";
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            try
            {
                imeiNo = ((TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }catch (Exception ex)
            {
                System.out.println("IMEI ERROR = "+ex.getMessage());
                imeiNo = "11111"+AppContext.ANM_MOBILE_NO;
            }

            String fileNme = imeiNo+"_"+anm_code_sp+"_"+sdf.format(cal.getTime());

            return fileNme;
        }
        catch (Exception ex){}
        return null;
    }
    //------------------------- crash log-----------------------------//

    private boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports itself connected.
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivity.getActiveNetworkInfo() != null) && (connectivity.getActiveNetworkInfo().isConnected());
    }

    //------------------CUSTOM TOAST-----------------------------------------//
    public void showToast(String msg)
    {
        // Uses the application context and shows the message for the long duration, centred;
        // getActivity() must be non-null, so this works only while the fragment is attached.
        Context context = getActivity().getApplicationContext();
        CharSequence text = msg;
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    //----------------------CUSTOM TOAST END------------------------------------------//

    //----------------------blank spc/quote-----------------------------------------------//
    private String checkData(String str)
    {
        // replaceAll takes a regex, and "//'" matches the three characters slash, slash, quote,
        // which are removed: a//'b becomes ab. A lone quote is kept.
        str = str.replaceAll("//'","");
        return str;
    }

    //---slash---//
    private String checkDataOpposite(String str)
    {
        // The Java literal "\\\\" is the regex for a single backslash, so every backslash
        // character is removed: a, backslash, b becomes ab.
        str = str.replaceAll("\\\\","");
        return str;
    }

    //------------end slash---------------------//

    private int getInt(EditText editText)
    {
        // Returns 0 for empty text and for text that is not an integer, such as "12a"; the
        // NumberFormatException is logged.
        int intValue = 0;
        try
        {
            if (!editText.getText().toString().equalsIgnoreCase(""))
                intValue = Integer.valueOf(editText.getText().toString());
        }
        catch(Exception ex)
        {
            System.out.println("ERROR : "+ex.getMessage());
            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
        return intValue;
    }

    public void hideKeyboard(Activity activity) {
        // Hides the soft keyboard using the focused view's window token; with no focused view
        // nothing happens.
        InputMethodManager imm=(InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view=activity.getCurrentFocus();
        if(view!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
