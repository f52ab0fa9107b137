/*
 * Runs a single screen that records a follow-up visit for the couple whose MCT_ID is held in
 * AppContext. onViewCreated binds the form, loads the village and ASHA lists through DAO
 * background tasks, reads the last stored visit straight from mst_ec_visit_details_new_ver, fills
 * the header, and wires spinners whose choices show, hide, lock or prefill later sections. Save
 * passes the automatic-time check, then validateDetails applies its rules in order, and
 * uploadDataWeb maps labels to the server's letter and number codes and posts them as a JSON
 * object. On a "done" reply, or when the request fails, the same values are written locally with
 * upd_stat "1" or "0", and the screen moves on. Spinner listeners set fields such as
 * str_ec2_vl_code and str_rterlz_fail that validation and upload read later, and many methods
 * catch exceptions and append them to a daily text log through createExceptionFile.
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
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.WBMCTS;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Keeps all form state in fields, because spinner listeners, background task callbacks and the
 * upload response handler read and write it at different times. Most methods also need the
 * fragment view, through getView(), so they only work between onViewCreated and the destruction of
 * the view.
 */
public class EligibleCoupleVisitUI extends Fragment {
    /**
     * Keeps the activity twice: as the Context used for dialogs, adapters and the database helper,
     * and as the HomeInterface used for the header and for switching fragments. The cast throws
     * ClassCastException if the host activity does not implement HomeInterface.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

     /**
      * Only inflates the layout. All binding waits for onViewCreated, because the field lookups
      * there go through getView(), which is null until this method has returned.
      */
     @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eligible_couple_vst_ui, container, false);
    }

    /**
     * setRetainInstance(true) keeps this fragment object, and with it every field below, when the
     * activity is recreated for a configuration change. onCreateView and onViewCreated still run
     * again for the new view, so the bindings and listeners are rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Adds the items of R.menu.rtdas_ui to the options menu, then lets the superclass add its own.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu,@NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets the screen up in a fixed order: the back prompt, the first page, the local database,
     * then addFormListener, which binds every view field. Every later call here uses those fields,
     * so addFormListener must stay first. openVstDatePickr must also have run before the user taps
     * the date field, because that field's click handler shows dpdVstDatePickr.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Eligible Couple Visit");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image acts as a back button. It asks first, because leaving drops anything
        // entered on this form that has not been saved.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Clearing AppContext.EC_STATUS and MCT_ID before returning to the
                                // search fragment means the next screen starts with no couple
                                // selected.
                                dialog.dismiss();
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addSearchFrag(true);
                            }
                        })

                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        ScrollView sc = (ScrollView) getActivity().findViewById(R.id.scroll);

        // Hides every child of mainLay, then shows the one at index count. Because count starts at
        // 1, the second page is the one visible on entry.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        // An IOException from createDataBase becomes an unchecked Error. That escapes
        // onViewCreated, so the form is never set up.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        // An SQLException from openDataBase is rethrown unchanged, so it also escapes
        // onViewCreated.
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        addFormListener();
        addListenerToPageBtn();
        // Starts background loads that fill the village and ASHA spinners. AsyncTask.execute
        // queues tasks one after another, so these lists finish before the name lookups started
        // further down.
        getVlList();
        getAshaList();
        // Starts a background load that fills the header texts, including the registration date
        // that checkDate later reads back out of txtEcTrcReg.
        getHeaderData();

        // Runs its query on this thread, so strVisitNo, strDoV and the other last-visit fields are
        // already set when the listeners below are wired.
        getHeaderVisitData();

        // Wires the continue-earlier, using-method and pregnancy spinners, and fills the method
        // spinner with every choice.
        addListenerEcII();

        // Builds the date dialog once. The date field's click handler set up earlier shows this
        // same instance on every tap.
        openVstDatePickr();

        // Opens a question when the last stored visit recorded permanent sterilization, and
        // decides whether the sterilization reason row is shown.
        ecSterlizReasonOffOn();

        // strUserId is read last, because it is only needed when a visit is uploaded or saved.
        getUserId();
    }


    /**
     * Index of the mainLay child on show. It is 1 on entry, and the page buttons set it to 0 or 1
     * before calling addPage.
     */
    private int count = 1;
    private String str_anm_code = "";

    /**
     * View references bound in addFormListener. They stay null until onViewCreated reaches that
     * call, so any method that uses them must run after it.
     */
    private Spinner spnEcTrcVl, spnEcTrcAsha, spnEcContErlrFpMethod, spnEcUsingFpMethod, spnEcMethod, spnEcMsdPrd, spnEcWmnPrg, spnEcWmnPrgTst, spnEcSterlizReason;
    private LinearLayout llEcContErlrFpMethod, llEcMethod1, llEcMethodOth, llEcDuration, llEcMsdPrd, llEcWmnPrg, llEcWmnPrgTst, llEcSterlizReason, llEcSterlizReasonOth, llEcMethodDisply, llEcDurationDisply;
    private TextView txtEcTrcNm, txtEcTrcMb, txtEcTrcAge, txtEcTrcReg, txtEcTrcSr, txtEcTrcVst, txtEcTrcVl, txtEcTrcAsha;
    private EditText edtEcVstDate, edtEcDuration, edtEcMethodOth, edtEcRemarks, edtEcSterlizReasonOth, edtEcMethodDisply, edtEcDurationDisply;
    private Button btnEc2LastVst;

    /**
     * Gives the picker today's year, month and day once, when openVstDatePickr builds the dialog.
     */
    private Calendar calDatePicker;
    private DatePickerDialog dpdVstDatePickr;

    /**
     * Rows of {code, name} filled by getVlList and getAshaList. Spinner position p maps to row p -
     * 1, because "Select" takes position 0.
     */
    private String[][] vlData = null, ashaData = null;
    /**
     * Code and name of the village and ASHA chosen in the spinners. They are "" while "Select" is
     * chosen, and the codes are what the upload and the local row carry.
     */
    private String str_ec2_vl_code = "", str_ec2_vl_name = "", str_ec2_asha_code = "", str_ec2_asha_name = "";

    /**
     * Test status code set in uploadDataWeb from the test spinner position. "P" sends every
     * response dialog's OK button to the pregnant woman screen.
     */
    String preg_test_stat = "";
    /**
     * Codes computed in uploadDataWeb and reused by insertLocalDb, which must therefore run after
     * uploadDataWeb has set them. str_rterlz_fail holds the sterilization reason label, or ""
     * until the reason spinner is filled.
     */
    private String str_vst_finyr = "", str_use_fmpm_yn = "", str_use_fmp_method = "", str_sterliz_reason = "", EcMsdPrd = "", preg_test_yn = "", str_rterlz_fail = "";

    /**
     * Becomes true once the user agrees to update FP details after a recorded permanent
     * sterilization. It switches on the reason rules in validateDetails.
     */
    private boolean boo_strlz_check = false;
    /**
     * Opened in onViewCreated. Every query in this class goes through a new UserDataHelper or the
     * DAO instead.
     */
    private LocalDataManager dataManager;

    /**
     * Values read from the "Preferences" shared file in addFormListener. The couple details are
     * used for the header only when the registration table has no row for MCT_ID. str_vst_date
     * holds the accepted visit date as yyyy-MM-dd, the form that is uploaded and stored.
     */
    private String strUserId = null, str_vst_date = "", str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = "",
            sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", vill_code = "", vill_name = "", asha_code = "", asha_name = "",
            pw_name = "", hus_name = "", mob_no = "", cur_age_yr = "", reg_date = "", str_reg_finYr = "";

    /**
     * Last stored visit as read by getHeaderVisitData: strMethod is a display label, strDoV the
     * stored date, and strMsd_prd and strPreg_test_yn raw codes. strVisitNo is the number this
     * visit will get, and strMethodDisplay keeps the earlier method letter copied by the
     * continue-earlier path.
     */
    private String strMethod = "", strDoV = "", strMsd_prd = "", strPreg_test_yn = "", strRemarks = "", strVisitNo = "1", strMethodDisplay = "";
    private int vst_no = 0;
    /**
     * Status field of the latest server reply. It is reset to null before each parse, so a reply
     * with no status leaves it null.
     */
    private String str_resp_status = null;
    /**
     * Progress dialog shown while the upload runs. The response callbacks dismiss it, and
     * closeDialog can dismiss it after a delay.
     */
    private ProgressDialog dialog = null;
    private Context context;
    /**
     * Set to the same <id>_<date>_<time> text as dateImei and fileId when an upload starts.
     */
    private String startTime = null;
    private Menu menu = null;
    private UserDataHelper helper = null;
    /**
     * Both are written by getFileName with the same text. fileId is sent and stored as file_id,
     * and dateImei is split into imei, date and time.
     */
    private String dateImei = null, fileId = null;

    HomeInterface inter;
    WBMCTS mApp;

    /**
     * Reads the ANM's area codes and the couple's details from the "Preferences" shared file,
     * binds every view field, and attaches the date, last-visit and save handlers. Any exception
     * is caught and logged, and that leaves any fields not yet reached null.
     */
    private void addFormListener() {
        try {
            // These keys describe the logged-in ANM: name, block, subcentre, ANM and district
            // codes with their names. The subcentre and block codes go out as sid and cn_bk_code.
            SharedPreferences spAnm = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = spAnm.getString("usr_name", "");
            bk_code_sp = spAnm.getString("bk_id", "");
            bk_name_sp = spAnm.getString("bk_nm", "");
            sc_code_sp = spAnm.getString("sc_id", "");
            sc_name_sp = spAnm.getString("sc_nm", "");
            anm_code_sp = spAnm.getString("anm_id", "");
            anm_name_sp = spAnm.getString("anm_nm", "");
            dt_code_sp = spAnm.getString("dt_id", "");
            dt_name_sp = spAnm.getString("dt_nm", "");

            // The same "Preferences" file, opened a second time. These keys give the village, ASHA
            // and couple values that getHeaderData falls back on when no registration row exists.
            SharedPreferences songs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = songs.getString("vill_code", "");
            vill_name = songs.getString("vill_name", "");
            asha_code = songs.getString("asha_code", "");
            asha_name = songs.getString("asha_name", "");
            System.out.println("VILL = " + vill_name + " ---  " + vill_code);
            System.out.println("ASHA = " + asha_name + " ---  " + asha_code);
            pw_name = songs.getString("pw_name", "");
            hus_name = songs.getString("hus_name", "");
            mob_no = songs.getString("mob_no", "");
            cur_age_yr = songs.getString("cur_age_yr", "");
            reg_date = songs.getString("reg_date", "");


            /******** EC 2 VISIT ********/
            spnEcTrcVl = (Spinner) getView().findViewById(R.id.spnEcTrcVl);
            spnEcTrcAsha = (Spinner) getView().findViewById(R.id.spnEcTrcAsha);

            txtEcTrcNm = (TextView) getView().findViewById(R.id.txtEcTrcNm);
            txtEcTrcMb = (TextView) getView().findViewById(R.id.txtEcTrcMb);
            txtEcTrcAge = (TextView) getView().findViewById(R.id.txtEcTrcAge);
            txtEcTrcReg = (TextView) getView().findViewById(R.id.txtEcTrcReg);
            txtEcTrcSr = (TextView) getView().findViewById(R.id.txtEcTrcSr);
            txtEcTrcVst = (TextView) getView().findViewById(R.id.txtEcTrcVst);

            edtEcVstDate = (EditText) getView().findViewById(R.id.edtEcVstDate);
            // TYPE_NULL together with no focus keeps the soft keyboard away, so the date can only
            // be set through the picker, whose choice is checked by checkDate first.
            edtEcVstDate.setInputType(InputType.TYPE_NULL);
            edtEcVstDate.setFocusable(false);
            edtEcVstDate.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                public void onClick(View v) {
                    dpdVstDatePickr.show();
                }
            });

            llEcContErlrFpMethod = (LinearLayout) getView().findViewById(R.id.llEcContErlrFpMethod);
            spnEcContErlrFpMethod = (Spinner) getView().findViewById(R.id.spnEcContErlrFpMethod);
            spnEcUsingFpMethod = (Spinner) getView().findViewById(R.id.spnEcUsingFpMethod);

            llEcMethod1 = (LinearLayout) getView().findViewById(R.id.llEcMethod1);
            spnEcMethod = (Spinner) getView().findViewById(R.id.spnEcMethod);

            llEcMethodOth = (LinearLayout) getView().findViewById(R.id.llEcMethodOth);

            llEcDuration = (LinearLayout) getView().findViewById(R.id.llEcDuration);
            llEcMsdPrd = (LinearLayout) getView().findViewById(R.id.llEcMsdPrd);

            llEcWmnPrg = (LinearLayout) getView().findViewById(R.id.llEcWmnPrg);
            edtEcDuration = (EditText) getView().findViewById(R.id.edtEcDuration);
            edtEcMethodOth = (EditText) getView().findViewById(R.id.edtEcMethodOth);

            spnEcMsdPrd = (Spinner) getView().findViewById(R.id.spnEcMsdPrd);
            spnEcWmnPrg = (Spinner) getView().findViewById(R.id.spnEcWmnPrg);

            llEcWmnPrgTst = (LinearLayout) getView().findViewById(R.id.llEcWmnPrgTst);
            spnEcWmnPrgTst = (Spinner) getView().findViewById(R.id.spnEcWmnPrgTst);

            edtEcRemarks = (EditText) getView().findViewById(R.id.edtEcRemarks);

            llEcSterlizReason = (LinearLayout) getView().findViewById(R.id.llEcSterlizReason);
            spnEcSterlizReason = (Spinner) getView().findViewById(R.id.spnEcSterlizReason);

            llEcSterlizReasonOth = (LinearLayout) getView().findViewById(R.id.llEcSterlizReasonOth);
            edtEcSterlizReasonOth = (EditText) getView().findViewById(R.id.edtEcSterlizReasonOth);

            btnEc2LastVst = (Button) getView().findViewById(R.id.btnEc2LastVst);

            llEcMethodDisply = (LinearLayout) getView().findViewById(R.id.llEcMethodDisply);
            llEcDurationDisply = (LinearLayout) getView().findViewById(R.id.llEcDurationDisply);

            edtEcMethodDisply = (EditText) getView().findViewById(R.id.edtEcMethodDisply);
            edtEcDurationDisply = (EditText) getView().findViewById(R.id.edtEcDurationDisply);

            // The last-visit button is hidden by getHeaderVisitData when there is no numbered
            // earlier visit.
            getView().findViewById(R.id.btnEc2LastVst).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Shows the last stored visit only when automatic date and time is on. The
                    // codes kept by getHeaderVisitData are turned back into words here.
                    if (checkAutoDateTime()) {
                        String strMsd = "";
                        // This screen stores msd_prd as "1" or "0". "Yes" and "No" are accepted as
                        // well, and any other value shows blank.
                        if (strMsd_prd.equalsIgnoreCase("0") || strMsd_prd.equalsIgnoreCase("No")) {
                            strMsd = "No";
                        } else if (strMsd_prd.equalsIgnoreCase("Yes") || strMsd_prd.equalsIgnoreCase("1")) {
                            strMsd = "Yes";
                        } else {
                            strMsd = "";
                        }

                        System.out.println("strMsd = " + strMsd);
                        System.out.println("strPreg_test_yn = " + strPreg_test_yn);
                        String strPreg = "";
                        // preg_test_yn codes as written by uploadDataWeb: "Y" is Yes, "N" is No,
                        // "D" is Don't Know.
                        if (strPreg_test_yn.equalsIgnoreCase("N")) {
                            strPreg = "No";
                        } else if (strPreg_test_yn.equalsIgnoreCase("Y")) {
                            strPreg = "Yes";
                        } else if (strPreg_test_yn.equalsIgnoreCase("D")) {
                            strPreg = "Don't Know";
                        } else {
                            strPreg = "";
                        }
                        // Writes the dash into the strRemarks field itself, so the change lasts
                        // beyond this dialog.
                        if (strRemarks.equalsIgnoreCase("") || strRemarks.equalsIgnoreCase("N/A")) {
                            strRemarks = "-";
                        }
                        final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();
                        messageReason.setTitle("Last Visit Information:");
                        messageReason.setIcon(R.drawable.info);
                        // The label says dd-mm-yyyy. checkDate parses the same getViewDate output
                        // of strDoV with the dd-MM-yyyy pattern.
                        messageReason.setMessage("Method : " + strMethod + " " +
                                "\nDate of Visit(dd-mm-yyyy) : " + Utility.getViewDate(strDoV) + " " +
                                "\nMissed Period : " + strMsd + " " +
                                "\nPregnancy : " + strPreg + " " +
                                "\nRemarks : " + strRemarks);

                        messageReason.setCanceledOnTouchOutside(false);
                        messageReason.setButton("OK", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        messageReason.show();
                    }
                }
            });

            getView().findViewById(R.id.btnEc2Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save also needs automatic date and time. When it is off, checkAutoDateTime
                    // shows its dialog and returns false at once, so nothing is validated or sent.
                    if (checkAutoDateTime()) {
                        System.out.println("btnEc2Save click....");
                        validateDetails();
                    }
                }
            });

        } catch (Exception exception) {
            // Only the top stack frame's line number is logged, together with the exception's
            // toString.
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Wires three spinners. The continue-earlier question can copy the last visit's FP answers
     * into read-only fields. The using-method answer shows or hides the method, duration,
     * missed-period and pregnancy rows. The pregnancy answer shows or hides the test row. Errors
     * in the setup itself are logged.
     */
    private void addListenerEcII() {
        try {

            // The continue-earlier question appears only when the last stored visit has a method
            // other than "H" (None). With no visit row, or on a query error, checkDataAvailable
            // returns false and the question stays hidden at Select, which validateDetails then
            // skips.
            if (checkDataAvailable()) {
                llEcContErlrFpMethod.setVisibility(getView().VISIBLE);
            } else {
                llEcContErlrFpMethod.setVisibility(getView().GONE);
                spnEcContErlrFpMethod.setSelection(0);
            }

            spnEcContErlrFpMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Position 1 copies the earlier answers: the last row's use_fmpm_yn, method
                    // letter, other text and duration go into read-only display fields, and the
                    // editable inputs are locked. Every other position, Select included, takes the
                    // else branch and undoes this.
                    if (parentView.getSelectedItemPosition() == 1) {
                        try {

                            String[][] reuse_fmp = null;
                            UserDataHelper helper = new UserDataHelper(getActivity());
                            Cursor csr = helper.getData("select use_fmpm_yn, use_fmp_method, use_fmp_method_oth, fmpm_vldfr from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
                            System.out.println("reusing Count = " + csr.getCount());
                            // The array has one row per visit, but each pass writes row 0. After
                            // the loop it holds the last row the cursor returned. With no rows,
                            // moveToFirst is false and nothing is written.
                            reuse_fmp = new String[csr.getCount()][4];

                            if (csr.moveToFirst()) {
                                do {
                                    reuse_fmp[0][0] = csr.getString(0);  // use_fmpm_yn
                                    reuse_fmp[0][1] = csr.getString(1); // use_fmp_method
                                    reuse_fmp[0][2] = csr.getString(2); // use_fmp_method_oth
                                    reuse_fmp[0][3] = csr.getString(3); // duration

                                    System.out.println("0..." + reuse_fmp[0][0]);
                                    System.out.println("1.use_fmp_method.." + reuse_fmp[0][1]);
                                    System.out.println("2..." + reuse_fmp[0][2]);
                                    System.out.println("3..duration." + reuse_fmp[0][3]);

                                    System.out.println("Continuing_method = " + reuse_fmp[0][0]);
                                    String str_EcUsingMethod = "";
                                    // Turns the stored use_fmpm_yn code back into a spinner label.
                                    // For example, "3" selects "Permanent Sterilized (M)", and an
                                    // unknown code gives "", which is looked up as is.
                                    if (reuse_fmp[0][0].equalsIgnoreCase("1")) {
                                        str_EcUsingMethod = "Yes";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("2")) {
                                        str_EcUsingMethod = "No";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("3")) {
                                        str_EcUsingMethod = "Permanent Sterilized (M)";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("4")) {
                                        str_EcUsingMethod = "Permanent Sterilized (F)";
                                    } else {
                                        str_EcUsingMethod = "";
                                    }

                                    // The spinner is disabled after its selection is set. The
                                    // using-method listener reads isEnabled to tell this copied
                                    // Yes from one the user picks, and hides the method and
                                    // duration inputs in the copied case.
                                    spnEcUsingFpMethod.setSelection(Utility.getSpnIndex(spnEcUsingFpMethod, str_EcUsingMethod));
                                    spnEcUsingFpMethod.setEnabled(false);

                                    // Raw letter kept for uploadDataWeb and insertLocalDb. They
                                    // send it when the method spinner is left at Select and so
                                    // yields no letter of its own.
                                    strMethodDisplay = reuse_fmp[0][1];

                                    String strEcMethod = "";
                                    if (reuse_fmp[0][1].equalsIgnoreCase("A")) {
                                        strEcMethod = "Condom";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("B")) {
                                        strEcMethod = "OC Pills";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("C")) {
                                        strEcMethod = "IUCD CU 380A(10 years)";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("D")) {
                                        strEcMethod = "IUCD CU 375(5 years)";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("E")) {
                                        strEcMethod = "Female Sterilization";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("F")) {
                                        strEcMethod = "Male Sterilization";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("G")) {
                                        strEcMethod = "EC Pills";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("J")) {
                                        strEcMethod = "Centchroman Pills (Chhaya)";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("K")) {
                                        strEcMethod = "Progesterone Only Pill";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("L")) {
                                        strEcMethod = "Injectable Contraceptive (Antara)";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("H")) {
                                        strEcMethod = "None";
                                    } else if (reuse_fmp[0][1].equalsIgnoreCase("I")) {
                                        strEcMethod = "Any Other (Specify)";
                                    } else {
                                        strEcMethod = "";
                                    }
                                    System.out.println("strMethod = " + strEcMethod);

                                    // The editable method row is hidden and the display field
                                    // takes its place. Validation accepts a non-empty display
                                    // field instead of a chosen method.
                                    llEcMethod1.setVisibility(getView().GONE);

                                    llEcMethodDisply.setVisibility(View.VISIBLE);
                                    edtEcMethodDisply.setText(strEcMethod);
                                    edtEcMethodDisply.setEnabled(false);
                                    spnEcMethod.setEnabled(false);

                                    // Letter "I" is "Any Other (Specify)". The stored text is
                                    // shown after "Other-" and its input is locked. For every
                                    // other letter the input is enabled again.
                                    if (reuse_fmp[0][1].equalsIgnoreCase("I")) {
                                        edtEcMethodOth.setText(reuse_fmp[0][2]);
                                        edtEcMethodDisply.setText("Other-" + reuse_fmp[0][2]);
                                        edtEcMethodOth.setEnabled(false);
                                    } else {
                                        edtEcMethodOth.setEnabled(true);
                                    }

                                    // The duration input is hidden so that only the copied
                                    // duration in the display field is visible. uploadDataWeb
                                    // reads the display field whenever edtEcDuration is empty.
                                    llEcDuration.setVisibility(View.GONE);

                                    llEcDurationDisply.setVisibility(View.VISIBLE);
                                    System.out.println("DDDDDDDDDD ==== " + reuse_fmp[0][3]);
                                    // A blank or "N/A" duration shows an empty display field.
                                    // validateDetails then asks for a duration if a method is
                                    // chosen in the spinner.
                                    if (reuse_fmp[0][3].equalsIgnoreCase("N/A") || reuse_fmp[0][3].equalsIgnoreCase("")) {
                                        edtEcDurationDisply.setText("");
                                    } else {
                                        edtEcDurationDisply.setText(reuse_fmp[0][3]);
                                    }


                                } while (csr.moveToNext());
                            }
                            csr.close();
                            helper.close();
                        } catch (Exception exception) {
                            System.out.println("ERROR : " + exception.getMessage());
                            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                                    getLogFileName(), getClass().getName());
                        }
                    } else {
                        // Leaving position 1 clears both display fields, unlocks the using-method
                        // and method spinners and resets them to Select, so no copied value
                        // reaches the upload.
                        try {
                            llEcMethodDisply.setVisibility(getView().GONE);
                            edtEcMethodDisply.setText("");

                            llEcDurationDisply.setVisibility(getView().GONE);
                            edtEcDurationDisply.setText("");

                            llEcDuration.setVisibility(View.VISIBLE);

                            spnEcUsingFpMethod.setSelection(0);
                            spnEcUsingFpMethod.setEnabled(true);

                            spnEcMethod.setSelection(0);
                            spnEcMethod.setEnabled(true);

                            String[][] reuse_fmp = null;

                            UserDataHelper helper = new UserDataHelper(getActivity());

                            // Only the method letter is needed here. Since each row rebuilds the
                            // spinner, the last row's method is the one left out.
                            Cursor csr = helper.getData("select use_fmp_method from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
                            System.out.println("reusing Count = " + csr.getCount());
                            reuse_fmp = new String[csr.getCount()][1];

                            if (csr.moveToFirst()) {
                                do {
                                    reuse_fmp[0][0] = csr.getString(0);

                                    System.out.println("0..." + reuse_fmp[0][0]);

                                    // Labels must match the spinner list exactly, because
                                    // addDataToMethodSpner removes by equals. "Female
                                    // Sterilization", "Male Sterilization", "None" and an unknown
                                    // letter give labels that are not in that list, so the full
                                    // list is shown.
                                    String strEcMethod = "";
                                    if (reuse_fmp[0][0].equalsIgnoreCase("A")) {
                                        strEcMethod = "Condom";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("B")) {
                                        strEcMethod = "OC Pills";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("C")) {
                                        strEcMethod = "IUCD CU 380A(10 years)";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("D")) {
                                        strEcMethod = "IUCD CU 375(5 years)";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("E")) {
                                        strEcMethod = "Female Sterilization";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("F")) {
                                        strEcMethod = "Male Sterilization";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("G")) {
                                        strEcMethod = "EC Pills";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("J")) {
                                        strEcMethod = "Centchroman Pills (Chhaya)";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("K")) {
                                        strEcMethod = "Progesterone Only Pill";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("L")) {
                                        strEcMethod = "Injectable Contraceptive (Antara)";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("H")) {
                                        strEcMethod = "None";
                                    } else if (reuse_fmp[0][0].equalsIgnoreCase("I")) {
                                        strEcMethod = "Any Other (Specify)";
                                    } else {
                                        strEcMethod = "";
                                    }
                                    // the earlier method is left out of the choices
                                    addDataToMethodSpner(strEcMethod);

                                } while (csr.moveToNext());
                            }
                            csr.close();
                            helper.close();

                            // Clears and re-enables the other-method text, undoing the lock that
                            // position 1 may have set for letter "I".
                            edtEcMethodOth.setText("");
                            edtEcMethodOth.setEnabled(true);


                        } catch (Exception exception) {
                            System.out.println("ERROR : " + exception.getMessage());
                            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception, getLogFileName(), getClass().getName());
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });
            // Starts with every method choice. The continue-earlier listener above may later
            // rebuild the list without the earlier method.
            addDataToMethodSpner("all");
            spnEcUsingFpMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                    // Works on the label rather than the position, so the order of the spinner
                    // entries does not matter here.
                    String str_EcUsingMethod = spnEcUsingFpMethod.getItemAtPosition(position).toString();
                    System.out.println("str_EcUsingMethod 11= " + str_EcUsingMethod + " , " + spnEcUsingFpMethod.isEnabled());
                    // A Yes picked by the user shows the method, duration, missed-period and
                    // pregnancy rows. A Yes set while the spinner is locked by the copy path keeps
                    // method and duration hidden, because the display fields carry them.
                    if (str_EcUsingMethod.equalsIgnoreCase("Yes") && spnEcUsingFpMethod.isEnabled() == true) {
                        System.out.println("aaaaaaaaaaaaaaaaaaaa");
                        llEcMethod1.setVisibility(View.VISIBLE);
                        llEcDuration.setVisibility(View.VISIBLE);
                        llEcMsdPrd.setVisibility(View.VISIBLE);
                        llEcWmnPrg.setVisibility(View.VISIBLE);

                    } else if (str_EcUsingMethod.equalsIgnoreCase("Yes") && spnEcUsingFpMethod.isEnabled() == false) {
                        // This is the copied-Yes case: only missed period and pregnancy remain to
                        // be answered.
                        System.out.println("bbbbbbbbbbbbbbbbbbb");
                        llEcMethod1.setVisibility(View.GONE);
                        llEcDuration.setVisibility(View.GONE);
                        llEcMsdPrd.setVisibility(View.VISIBLE);
                        llEcWmnPrg.setVisibility(View.VISIBLE);

                    } else if (str_EcUsingMethod.equalsIgnoreCase("Permanent Sterilized (M)") || str_EcUsingMethod.equalsIgnoreCase("Permanent Sterilized (F)")) {
                        // Either permanent sterilization hides and resets all four rows.
                        // uploadDataWeb sends method F or E for these answers, with duration 0.
                        llEcMethod1.setVisibility(getView().GONE);
                        spnEcMethod.setSelection(0);
                        llEcDuration.setVisibility(getView().GONE);
                        edtEcDuration.setText("");
                        llEcMsdPrd.setVisibility(getView().GONE);
                        spnEcMsdPrd.setSelection(0);
                        llEcWmnPrg.setVisibility(getView().GONE);
                        spnEcWmnPrg.setSelection(0);

                    } else {
                        // Any other label, such as No or Select, hides and clears method and
                        // duration but keeps missed period and pregnancy visible.
                        llEcMethod1.setVisibility(getView().GONE);
                        spnEcMethod.setSelection(0);
                        llEcDuration.setVisibility(getView().GONE);
                        edtEcDuration.setText("");
                        llEcMsdPrd.setVisibility(getView().VISIBLE);
                        llEcWmnPrg.setVisibility(getView().VISIBLE);


                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });


            spnEcWmnPrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                    // Pregnancy positions 1 and 3 show the test row.
                    if (parentView.getSelectedItemPosition() == 1 || parentView.getSelectedItemPosition() == 3) {
                        llEcWmnPrgTst.setVisibility(View.VISIBLE);
                        spnEcWmnPrgTst.setVisibility(View.VISIBLE);
                    } else if (spnEcMsdPrd.getSelectedItemPosition() == 1 && parentView.getSelectedItemPosition() == 3) {
                        llEcWmnPrgTst.setVisibility(View.VISIBLE);
                        spnEcWmnPrgTst.setVisibility(View.VISIBLE);
                    } else {
                        // Every other pregnancy position hides the test row and resets it to
                        // Select, so the test code computed in uploadDataWeb becomes "".
                        llEcWmnPrgTst.setVisibility(View.GONE);
                        spnEcWmnPrgTst.setVisibility(View.GONE);
                        spnEcWmnPrgTst.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * Reads the last visit's use_fmpm_yn. "3" (male) or "4" (female) permanent sterilization opens
     * a question that cannot be cancelled. Yes hides the continue-earlier question, fills the
     * reason spinner for that case and sets boo_strlz_check; No returns to the search fragment.
     * Any other value hides and resets the reason row.
     */
    private void ecSterlizReasonOffOn() {
        // The check queries the database; when the value is not "3", the branch below runs the
        // query again to test for "4".
        if ("3".equalsIgnoreCase(checkStrlizDataAvailable())) {
            // The flag is raised only while the dialog is being built, and lowered again below.
            AppContext.EC2_STRLZ_FAIL_STS = true;

            AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
            aBuilder.setTitle("Confirmation");
            aBuilder.setCancelable(false);
            aBuilder.setIcon(R.drawable.questions);

            aBuilder.setMessage("Permanent sterilization was done for this EC, \ndo you want to update the FP details now?");
            aBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    // Hiding and resetting the continue-earlier question makes validateDetails
                    // skip its rule, so the reason spinner drives the rest of the form.
                    llEcContErlrFpMethod.setVisibility(getView().GONE);
                    spnEcContErlrFpMethod.setSelection(0);

                    llEcSterlizReason.setVisibility(View.VISIBLE);
                    // The argument picks the male list of reasons, and uploadDataWeb maps them to
                    // codes 3, 4, 5 and 7.
                    addDataToSterlizReasonSpner("3");
                    boo_strlz_check = true;


                }
            });
            // Declining leaves the visit unrecorded and goes back to the search fragment.
            aBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    inter.addSearchFrag(true);
                }
            });
            aBuilder.create();
            AlertDialog dForceUpdate = aBuilder.create();
            dForceUpdate.setCanceledOnTouchOutside(false);
            dForceUpdate.show();
            // show() does not wait for an answer, so the flag is cleared as soon as the dialog
            // opens and the print below sees false.
            AppContext.EC2_STRLZ_FAIL_STS = false;


        } else if ("4".equalsIgnoreCase(checkStrlizDataAvailable())) {
            AppContext.EC2_STRLZ_FAIL_STS = true;
            AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
            aBuilder.setTitle("Confirmation");
            aBuilder.setCancelable(false);
            aBuilder.setIcon(R.drawable.questions);

            aBuilder.setMessage("Permanent sterilization was done for this EC, \ndo you want to update the FP details now?");
            aBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    llEcContErlrFpMethod.setVisibility(getView().GONE);
                    spnEcContErlrFpMethod.setSelection(0);

                    llEcSterlizReason.setVisibility(View.VISIBLE);
                    // The argument picks the female list of reasons, which uploadDataWeb maps to
                    // codes 1, 2, 6 and 7.
                    addDataToSterlizReasonSpner("4");
                    boo_strlz_check = true;

                }
            });
            aBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    inter.addSearchFrag(true);
                }
            });
            aBuilder.create();
            AlertDialog dForceUpdate = aBuilder.create();
            dForceUpdate.setCanceledOnTouchOutside(false);
            dForceUpdate.show();
            AppContext.EC2_STRLZ_FAIL_STS = false;


        } else {
            // With no sterilization on record, the reason row stays hidden and boo_strlz_check
            // false, so the reason rules in validateDetails never apply.
            llEcSterlizReason.setVisibility(getView().GONE);
            spnEcSterlizReason.setSelection(0);
            boo_strlz_check = false;
        }
        System.out.println("AppContext.EC2_STRLZ_FAIL_STS  = " + AppContext.EC2_STRLZ_FAIL_STS);
    }

    /**
     * Loads the registration rows for MCT_ID on a background thread and fills the header on the
     * main thread. With no rows, the preference values read in addFormListener are used. Otherwise
     * each row sets the texts and starts village and ASHA lookups, so the last row wins.
     * str_reg_finYr comes from the registration date in both cases.
     */
    private void getHeaderData() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = null;
                    ecRegistration = DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2Header(AppContext.MCT_ID);
                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    // Fallback header built from shared preferences. reg_date is shown and passed
                    // to getFinYear as it was stored in the preferences.
                    if (ecRegistration.size() == 0) {
                        txtEcTrcNm.setText(pw_name + " W/O " + hus_name);
                        txtEcTrcMb.setText("Mob: " + mob_no);
                        txtEcTrcAge.setText("Age: " + cur_age_yr);
                        txtEcTrcReg.setText("Reg. Date: " + reg_date);
                        str_reg_finYr = Utility.getFinYear(reg_date);

                    } else {
                        for (int i = 0; i < ecRegistration.size(); i++) {
                            System.out.println("DATA H = " + ecRegistration.get(i).getVl_code() + " : " + ecRegistration.get(i).getAsha_id());
                            // Each lookup selects the registered village or ASHA by name in its
                            // spinner. That selection fires the spinner's listener, which sets the
                            // codes that are uploaded.
                            getVillName(ecRegistration.get(i).getVl_code());
                            getAshaName(ecRegistration.get(i).getAsha_id());

                            txtEcTrcNm.setText(ecRegistration.get(i).getWoman_nm() + " W/O " + ecRegistration.get(i).getHusband_nm());
                            txtEcTrcMb.setText("Mob: " + ecRegistration.get(i).getMob_no());
                            txtEcTrcAge.setText("Age: " + ecRegistration.get(i).getCur_age_yr());
                            // The text keeps the "label: date" shape because checkDate takes the
                            // registration date back out of it by splitting at ":".
                            txtEcTrcReg.setText("Reg. Date (dd-mm-yyyy): " + Utility.getViewDate(ecRegistration.get(i).getReg_dt()));
                            str_reg_finYr = Utility.getFinYear(Utility.getViewDate(ecRegistration.get(i).getReg_dt()));


                        }
                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * Reads the last visit straight from mst_ec_visit_details_new_ver on the calling thread, so
     * its fields are set before onViewCreated goes on. It selects the village and ASHA recorded at
     * that visit, works out the next visit number, and keeps what the last-visit dialog and
     * checkDate need.
     */
    private void getHeaderVisitData() {
        try {

            String[][] ec_visit = null;

            UserDataHelper helper = new UserDataHelper(getActivity());

            Cursor csr = helper.getData("select mdds_code, asha_id, vst_no, use_fmp_method, use_fmp_method_oth, vst_dt, msd_prd, preg_test_yn, remarks from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("getHeaderVisitData Count = " + csr.getCount());
            // Each row overwrites row 0, so every value below comes from the last row the cursor
            // returned.
            ec_visit = new String[csr.getCount()][9];

            if (csr.moveToFirst()) {
                do {
                    ec_visit[0][0] = csr.getString(0);  // mdds_code
                    ec_visit[0][1] = csr.getString(1); // asha_id
                    ec_visit[0][2] = csr.getString(2); // vst_no
                    ec_visit[0][3] = csr.getString(3); // use_fmp_method
                    ec_visit[0][4] = csr.getString(4); // use_fmp_method_oth
                    ec_visit[0][5] = csr.getString(5); // vst_dt
                    ec_visit[0][6] = csr.getString(6); // msd_prd
                    ec_visit[0][7] = csr.getString(7); // preg_test_yn
                    ec_visit[0][8] = csr.getString(8); // remarks

                    System.out.println("0..." + ec_visit[0][0]);
                    System.out.println("1..." + ec_visit[0][1]);
                    System.out.println("2..." + ec_visit[0][2]);
                    System.out.println("3..." + ec_visit[0][3]);
                    System.out.println("4..." + ec_visit[0][4]);
                    System.out.println("6..." + ec_visit[0][6]);

                    // These selections can replace those made from the registration row, depending
                    // on which background lookup finishes last.
                    getVillName(ec_visit[0][0]);
                    getAshaName(ec_visit[0][1]);

                    // A blank or "N/A" vst_no counts as no earlier visit: the number restarts at 1
                    // and the last-visit button is hidden.
                    if (ec_visit[0][2].equalsIgnoreCase("N/A") || ec_visit[0][2].equalsIgnoreCase("")) {
                        strVisitNo = "1";
                        txtEcTrcVst.setText("Visit No: " + strVisitNo);
                        btnEc2LastVst.setVisibility(View.GONE);
                    } else {
                        System.out.println("visit = " + ec_visit[0][2]);
                        // The next visit number is the stored one plus one, so "2" gives "3". A
                        // non-numeric value throws, the catch below logs it, and strVisitNo keeps
                        // its earlier value.
                        strVisitNo = String.valueOf(Integer.valueOf(ec_visit[0][2]) + 1);
                        txtEcTrcVst.setText("Visit No: " + strVisitNo);

                        System.out.println("method = " + ec_visit[0][3]);
                        // Letter "I" adds the stored free text after the label. Any letter not
                        // listed gives "", which the dialog shows as an empty method.
                        strMethod = ec_visit[0][3].equalsIgnoreCase("A") ? "Condom" :
                                ec_visit[0][3].equalsIgnoreCase("B") ? "OC Pills" :
                                        ec_visit[0][3].equalsIgnoreCase("C") ? "IUCD CU 380A(10 years)" :
                                                ec_visit[0][3].equalsIgnoreCase("D") ? "IUCD CU 375(5 years)" :
                                                        ec_visit[0][3].equalsIgnoreCase("E") ? "Female Sterilization" :
                                                                ec_visit[0][3].equalsIgnoreCase("F") ? "Male Sterilization" :
                                                                        ec_visit[0][3].equalsIgnoreCase("G") ? "EC Pills" :
                                                                                ec_visit[0][3].equalsIgnoreCase("J") ? "Centchroman Pills (Chhaya)" :
                                                                                        ec_visit[0][3].equalsIgnoreCase("K") ? "Progesterone Only Pill" :
                                                                                                ec_visit[0][3].equalsIgnoreCase("L") ? "Injectable Contraceptive (Antara)" :
                                                                                                        ec_visit[0][3].equalsIgnoreCase("H") ? "None" :
                                                                                                                ec_visit[0][3].equalsIgnoreCase("I") ? "Any Other (Specify) - " + ec_visit[0][4] : "";
                        System.out.println("dada = " + ec_visit[0][5] + " , " + "mis prd = " + ec_visit[0][6] + " , " + ec_visit[0][7]);
                        // strDoV is what checkDate compares new dates with. Once it is set, a
                        // visit date on or before it is refused.
                        strDoV = ec_visit[0][5];
                        strMsd_prd = ec_visit[0][6];
                        strPreg_test_yn = ec_visit[0][7];
                        // Only the text before the first "-" is kept, so stored remarks
                        // "Seen-Revisit" become "Seen".
                        if (ec_visit[0][8].contains("-")) {
                            strRemarks = ec_visit[0][8].split("-")[0];
                        } else {
                            strRemarks = ec_visit[0][8];

                        }
                        btnEc2LastVst.setVisibility(View.VISIBLE);
                    }
                } while (csr.moveToNext());
            } else {
                // A table with no row for this MCT_ID also starts at visit 1. The last-visit
                // button keeps whatever visibility it had.
                strVisitNo = "1";
                txtEcTrcVst.setText("Visit No: " + strVisitNo);
            }

            csr.close();
            helper.close();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Does the same work as getHeaderVisitData through ecVisitDao on a background task. The fields
     * are set only when onPostExecute runs, and remarks are taken whole, with no cut at "-".
     */
    private void getHeaderVisitData_OLD() {
        try {
            System.out.println("inside getHeaderVisitData......." + AppContext.MCT_ID);
            @SuppressLint("StaticFieldLeak")
            class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {
                @Override
                protected List<EcVisit> doInBackground(Void... voids) {
                    List<EcVisit> ecVisit = null;
                    ecVisit = DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().findByName(AppContext.MCT_ID);
                    return ecVisit;
                }

                @Override
                protected void onPostExecute(List<EcVisit> ecVisitlist) {
                    super.onPostExecute(ecVisitlist);
                    System.out.println("ecVisit size() = " + ecVisitlist.size());
                    if (ecVisitlist.size() == 0) {
                        strVisitNo = "1";
                        txtEcTrcVst.setText("Visit No: " + strVisitNo);
                    } else {
                        for (int i = 0; i < ecVisitlist.size(); i++) {
                            System.out.println("VISIT = " + ecVisitlist.get(i).getMdds_code() + " , " + ecVisitlist.get(i).getAsha_id());
                            getVillName(ecVisitlist.get(i).getMdds_code());
                            getAshaName(ecVisitlist.get(i).getAsha_id());
                            if (ecVisitlist.get(i).getVst_no().equalsIgnoreCase("N/A") || ecVisitlist.get(i).getVst_no().equalsIgnoreCase("")) {
                                strVisitNo = "1";
                                txtEcTrcVst.setText("Visit No: " + strVisitNo);
                                btnEc2LastVst.setVisibility(View.GONE);
                            } else {
                                System.out.println("visit = " + ecVisitlist.get(i).getVst_no());
                                strVisitNo = String.valueOf(Integer.valueOf(ecVisitlist.get(i).getVst_no()) + 1);
                                txtEcTrcVst.setText("Visit No: " + strVisitNo);

                                System.out.println("method = " + i + " : " + ecVisitlist.get(i).getUse_fmp_method());
                                strMethod = ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("A") ? "Condom" :
                                        ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("B") ? "OC Pills" :
                                                ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("C") ? "IUCD CU 380A(10 years)" :
                                                        ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("D") ? "IUCD CU 375(5 years)" :
                                                                ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("E") ? "Female Sterilization" :
                                                                        ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("F") ? "Male Sterilization" :
                                                                                ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("G") ? "EC Pills" :
                                                                                        ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("J") ? "Centchroman Pills (Chhaya)" :
                                                                                                ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("K") ? "Progesterone Only Pill" :
                                                                                                        ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("L") ? "Injectable Contraceptive (Antara)" :
                                                                                                                ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("H") ? "None" :
                                                                                                                        ecVisitlist.get(i).getUse_fmp_method().equalsIgnoreCase("I") ? "Any Other (Specify) - " + ecVisitlist.get(i).getUse_fmp_method_oth() : "";
                                System.out.println("dada = " + ecVisitlist.get(i).getVst_dt() + " , " + ecVisitlist.get(i).getMsd_prd() + " , " + ecVisitlist.get(i).getPreg_test_yn());
                                strDoV = ecVisitlist.get(i).getVst_dt();
                                strMsd_prd = ecVisitlist.get(i).getMsd_prd();
                                strPreg_test_yn = ecVisitlist.get(i).getPreg_test_yn();
                                strRemarks = ecVisitlist.get(i).getRemarks();

                                btnEc2LastVst.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Takes column 0 of the last row in mst_user_id as strUserId. Errors are swallowed, and an
     * empty table leaves the value null, which is then uploaded and stored as usr_cd. The finally
     * block closes the cursor and helper in every case.
     */
    private void getUserId() {
        UserDataHelper helper = null;
        Cursor csr = null;
        try {
            helper = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            csr = helper.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + csr.getCount());

            if (csr.getCount() > 0) {
                if (csr.moveToFirst()) {
                    do {
                        strUserId = csr.getString(0);

                    } while (csr.moveToNext());
                }

            }
        } catch (Exception e) {

        } finally {
            if (csr != null) {
                csr.close();
            }
            if (helper != null) {
                helper.close();
            }
        }

    }

    /**
     * Looks the code up on a background task and selects the matching name in the village spinner.
     * Selecting it fires the spinner's listener, which sets str_ec2_vl_code. AsyncTask.execute
     * runs tasks in turn, so the list started earlier in onViewCreated is already in the spinner.
     */
    private void getVillName(final String strVillCode) {
        try {

            @SuppressLint("StaticFieldLeak")
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = null;
                    villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getVillName(strVillCode);
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = " + villDetails.size());
                    for (int i = 0; i < villDetails.size(); i++) {
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                        // With several matching rows, the last one sets the selection.
                        spnEcTrcVl.setSelection(Utility.getSpnIndex(spnEcTrcVl, villDetails.get(i).getVill_name()));

                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks the code up on a background task and selects the matching name in the ASHA spinner.
     * That selection is what sets str_ec2_asha_code through the spinner's listener.
     */
    private void getAshaName(final String strAshaCode) {
        try {

            @SuppressLint("StaticFieldLeak")
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = null;
                    ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    System.out.println("ashaDetails size() = " + ashaDetails.size());
                    for (int i = 0; i < ashaDetails.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());
                        spnEcTrcAsha.setSelection(Utility.getSpnIndex(spnEcTrcAsha, ashaDetails.get(i).getAsha_name()));

                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds the visit date picker once, opened on today's date. Each pick is zero-padded into
     * dd-MM-yyyy for display and yyyy-MM-dd for storage, and both are kept only if checkDate
     * accepts the dd-MM-yyyy form.
     */
    private void openVstDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdVstDatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String strDate = "", strViewDate = "";
                            // DatePicker months are 0-based, so index 2 becomes 3. Day 5 then
                            // becomes "05-03-" followed by the year for display, and the year
                            // followed by "-03-05" for str_vst_date.
                            monthOfYear += 1;
                            if (String.valueOf(monthOfYear).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    strDate = dayOfMonth + "-" + monthOfYear + "-" + year;
                                    strViewDate = year + "-" + monthOfYear + "-" + dayOfMonth;
                                } else {
                                    strDate = "0" + dayOfMonth + "-" + monthOfYear + "-" + year;
                                    strViewDate = year + "-" + monthOfYear + "-0" + dayOfMonth;
                                }

                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    strDate = dayOfMonth + "-0" + monthOfYear + "-" + year;
                                    strViewDate = year + "-0" + monthOfYear + "-" + dayOfMonth;
                                } else {
                                    strDate = "0" + dayOfMonth + "-0" + monthOfYear + "-" + year;
                                    strViewDate = year + "-0" + monthOfYear + "-0" + dayOfMonth;
                                }

                            }

                            // When checkDate refuses the date, it clears the field and shows the
                            // reason itself, and nothing is assigned here.
                            if (checkDate(strDate, "vst")) {
                                edtEcVstDate.setText(strDate);

                                str_vst_date = strViewDate;

                            }

                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * Accepts a dd-MM-yyyy date only if it is not after today, not before the registration date
     * shown in the header, and strictly after the last stored visit when there is one. The checks
     * run in that order, and the first failure clears the visit field and shows its own message. A
     * parse failure is printed and returns false.
     */
    @SuppressLint("SimpleDateFormat")
    private boolean checkDate(String fromDate, String DateTyp) {
        Date date3 = null, last_vst_date = null;
        boolean boo_sts = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = sdf.parse(fromDate);
            // Formatting today and parsing it back drops the time of day, so a pick of today
            // compares equal to today and passes.
            Date date2 = sdf.parse(sdf.format(new Date()));
            // Takes the text after the header's ":". "Reg. Date (dd-mm-yyyy): " followed by a date
            // yields just the date, so getHeaderData must have filled the header before a date is
            // picked.
            String strRegDate = txtEcTrcReg.getText().toString().split(":")[1].toString().trim();
            date3 = sdf.parse(strRegDate);
            System.out.println("date3 = " + date3);

            // strDoV is "" when there is no earlier visit, and then the last-visit rule is
            // skipped.
            if (!strDoV.equalsIgnoreCase("")) {
                String str_last_vst_date = Utility.getViewDate(strDoV);
                last_vst_date = sdf.parse(str_last_vst_date);
                System.out.println("last_vst_date = " + last_vst_date);
            }

            // A future date is refused first, and only when DateTyp is "vst" are the field and
            // message touched.
            if (date1.compareTo(date2) > 0) {
                if (DateTyp.equalsIgnoreCase("vst")) {
                    edtEcVstDate.setText("");
                    Toast.makeText(getActivity(), "EC Visit Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                }
            } else if (date1.compareTo(date3) < 0) {
                if (DateTyp.equalsIgnoreCase("vst")) {
                    edtEcVstDate.setText("");
                    showToast("EC Visit Date cannot be less than Registration Date!");

                }
            } else if (last_vst_date != null && date1.compareTo(last_vst_date) <= 0 && DateTyp.equalsIgnoreCase("vst")) {
                {
                    // Equal dates also fail, because compareTo <= 0, so two visits of this couple
                    // cannot share a day.
                    edtEcVstDate.setText("");
                    showToast("Date of Visit should be greater than last Date of Visit!");
                }
            } else if (date1.compareTo(date2) < 0 || date1.compareTo(date2) == 0) {
                // Only this branch returns true. Every refusal above leaves boo_sts false.
                boo_sts = true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return boo_sts;
    }

    /**
     * True when the last visit row for MCT_ID has a method other than "H". False with no rows or
     * on any exception. Each row overwrites the result, so only the last row counts.
     */
    private boolean checkDataAvailable() {
        boolean boo_sts = false;
        try {

            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor csr = helper.getData("select mct_id, use_fmp_method from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("checkDataAvailable_Count = " + csr.getCount());

            if (csr.moveToFirst()) {
                do {
                    System.out.println("1..." + csr.getString(1));
                    if (csr.getString(1).equalsIgnoreCase("H")) {
                        boo_sts = false;
                    } else {
                        boo_sts = true;
                    }
                } while (csr.moveToNext());
            }

            csr.close();
            helper.close();
        } catch (Exception exception) {
            boo_sts = false;
        }
        return boo_sts;
    }

    // Stored use_fmpm_yn of the last visit; "" when there is none, null on error
    private String checkStrlizDataAvailable() {
        // Each row overwrites the result, so the value returned is the last row's. Callers compare
        // it only with "3" and "4", which neither "" nor null matches.
        String str_strlz_sts = null;
        try {
            String[][] str_strlize = null;
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor csr = helper.getData("select use_fmpm_yn from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("checkStrlizDataAvailable Count = " + csr.getCount());
            str_strlize = new String[csr.getCount()][1];

            if (csr.moveToFirst()) {
                do {
                    str_strlize[0][0] = csr.getString(0);

                    System.out.println("Strliz Data Available = " + str_strlize[0][0]);
                    str_strlz_sts = str_strlize[0][0];
                } while (csr.moveToNext());
            } else {
                str_strlz_sts = "";
            }

            csr.close();
            helper.close();
        } catch (Exception exception) {
            str_strlz_sts = null;
        }
        return str_strlz_sts;
    }

    /**
     * Rebuilds the method spinner. "all" gives the full list; any other argument is removed from
     * it by exact, case-sensitive match. "Condom" leaves nine entries, while "None" or "" matches
     * nothing and leaves all ten. Female and male sterilization are never offered here, because
     * those codes come from the using-method answer.
     */
    private void addDataToMethodSpner(String str_abc) {
        try {
            String[] arr = null;
            if (str_abc.equalsIgnoreCase("all")) {
                arr = new String[]{"Select", "Condom", "OC Pills", "IUCD CU 380A(10 years)",
                        "IUCD CU 375(5 years)", "EC Pills", "Centchroman Pills (Chhaya)", "Progesterone Only Pill",
                        "Injectable Contraceptive (Antara)", "Any Other (Specify)"};
            } else {
                String[] againArr = new String[]{"Select", "Condom", "OC Pills", "IUCD CU 380A(10 years)",
                        "IUCD CU 375(5 years)", "EC Pills", "Centchroman Pills (Chhaya)", "Progesterone Only Pill",
                        "Injectable Contraceptive (Antara)", "Any Other (Specify)"};
                ArrayList<String> list = new ArrayList<String>(Arrays.asList(againArr));
                // ArrayList.remove(Object) removes only the first equal entry and returns false
                // when there is none, so the list simply stays whole.
                list.remove(str_abc);
                arr = list.toArray(new String[0]);

            }

            // Setting a new adapter replaces the one set by an earlier call, and the listener
            // below is attached again each time.
            final Spinner spn = (Spinner) getView().findViewById(R.id.spnEcMethod);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn.setAdapter(adapter);
            spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = spn.getItemAtPosition(position).toString();
                    // Clearing the duration on every selection means a duration typed for one
                    // method is never carried over to another.
                    edtEcDuration.setText("");
                    // Only this label shows the other-method row. Any other choice hides it and
                    // clears its text, so stale text is not uploaded as use_fmp_method_oth.
                    if (item.equalsIgnoreCase("Any Other (Specify)")) {
                        llEcMethodOth.setVisibility(View.VISIBLE);
                        edtEcMethodOth.setVisibility(View.VISIBLE);
                    } else {
                        llEcMethodOth.setVisibility(View.GONE);
                        edtEcMethodOth.setVisibility(View.GONE);
                        edtEcMethodOth.setText("");

                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Fills the reason spinner for a male ("3") or female ("4") sterilization case through
     * MyAdapter. Its listener stores the chosen label in str_rterlz_fail and locks, presets or
     * reopens the rest of the form to match.
     */
    private void addDataToSterlizReasonSpner(String str_sts) {
        try {
            String[] arr = null;

            if (str_sts.equalsIgnoreCase("3")) {
                arr = new String[]{"Select", "Male sterilization failed, pregnancy test came positive",
                        "Male sterilization failed, want to adopt other FP method now",
                        "Male sterilization was done earlier, however the woman is separated/divorced/husband expired and thereafter, newly married",
                        "Any other (pls specify)"};
            } else if (str_sts.equalsIgnoreCase("4")) {
                arr = new String[]{"Select", "Female sterilization failed, pregnancy test came positive",
                        "Female sterilization failed, want to adopt other FP method now",
                        "Female sterilization was done earlier, that failed, woman is also separated/divorced/husband expired and thereafter, newly married",
                        "Any other (pls specify)"};
            }

            spnEcSterlizReason = (Spinner) getView().findViewById(R.id.spnEcSterlizReason);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnEcSterlizReason.setAdapter(new MyAdapter(getActivity(), R.layout.custom, arr));
            spnEcSterlizReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    System.out.println("strrr if....." + parentView.getItemAtPosition(position).toString());
                    // validateDetails and uploadDataWeb compare this label text with fixed
                    // strings, so the labels above must not change without changing them there
                    // too.
                    str_rterlz_fail = parentView.getItemAtPosition(position).toString();
                    // A positive pregnancy test after sterilization forces missed period Yes,
                    // pregnancy Yes and test "+ ve", and locks those together with the FP inputs.
                    // uploadDataWeb then derives method F or E from this label instead of from the
                    // spinners.
                    if (str_rterlz_fail.equalsIgnoreCase("Male sterilization failed, pregnancy test came positive") || str_rterlz_fail.equalsIgnoreCase("Female sterilization failed, pregnancy test came positive")) {
                        spnEcContErlrFpMethod.setSelection(0);
                        spnEcContErlrFpMethod.setEnabled(false);

                        spnEcUsingFpMethod.setSelection(0);
                        spnEcUsingFpMethod.setEnabled(false);

                        spnEcUsingFpMethod.setEnabled(false);

                        edtEcDuration.setText("");
                        edtEcDuration.setEnabled(false);

                        spnEcMsdPrd.setSelection(Utility.getSpnIndex(spnEcMsdPrd, "Yes"));
                        spnEcMsdPrd.setEnabled(false);

                        spnEcWmnPrg.setSelection(Utility.getSpnIndex(spnEcWmnPrg, "Yes"));
                        spnEcWmnPrg.setEnabled(false);

                        spnEcWmnPrgTst.setSelection(Utility.getSpnIndex(spnEcWmnPrgTst, "+ ve"));
                        spnEcWmnPrgTst.setEnabled(false);

                    } else if (str_rterlz_fail.equalsIgnoreCase("Any other (pls specify)")) {
                        // The free-text row appears, and validateDetails requires it to be filled.
                        // The rest of the form keeps its current state.
                        llEcSterlizReasonOth.setVisibility(View.VISIBLE);
                    } else {
                        // The remaining reasons, and Select, reopen the FP inputs reset to Select,
                        // while the continue-earlier question stays at Select and locked.
                        spnEcContErlrFpMethod.setSelection(0);
                        spnEcContErlrFpMethod.setEnabled(false);

                        spnEcUsingFpMethod.setEnabled(true);
                        spnEcUsingFpMethod.setEnabled(true);
                        edtEcDuration.setEnabled(true);
                        spnEcMsdPrd.setEnabled(true);
                        spnEcMsdPrd.setSelection(0);

                        spnEcWmnPrg.setEnabled(true);
                        spnEcWmnPrg.setSelection(0);

                        spnEcWmnPrgTst.setEnabled(true);
                        spnEcWmnPrgTst.setSelection(0);

                        llEcSterlizReasonOth.setVisibility(View.GONE);
                        edtEcSterlizReasonOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Applies the rules in order and stops at the first failure with a toast. Only when all of
     * them pass is the visit date saved to preferences as ec_last_visit_date and the upload
     * started. Rules for sections that are not always shown depend on visibility, spinner
     * positions or boo_strlz_check.
     */
    private void validateDetails() {
        try {
            System.out.println("validateDetails...." + str_rterlz_fail + " , " + boo_strlz_check + " , " + spnEcMethod.getSelectedItemPosition());
            System.out.println("validateDetails11...." + spnEcUsingFpMethod.getSelectedItemPosition() + " , " + edtEcMethodDisply.getText());
            System.out.println("validateDetails222...." + spnEcUsingFpMethod.getSelectedItemPosition() + " , " + spnEcMethod.getSelectedItemPosition() + " , " + edtEcMethodDisply.getText());
            if (spnEcTrcVl.getSelectedItemPosition() == 0) {
                // Position 0 is "Select", added by addDataToVillSpn ahead of the loaded names.
                showToast("Please Select Village Name!");
            } else if (spnEcTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");
            } else if (str_vst_date.equalsIgnoreCase("")) {
                // str_vst_date is set only by a pick that checkDate accepted.
                showToast("Please Select a Valid Visit Date!");
            } else if (llEcContErlrFpMethod.getVisibility() == View.VISIBLE && spnEcContErlrFpMethod.getSelectedItemPosition() == 0) {
                // Applies only while the continue-earlier row is visible, which addListenerEcII
                // and the sterilization dialog decide.
                showToast("Please Select Continuing the earlier FP Method!");
            } else if (boo_strlz_check == true && str_rterlz_fail.equalsIgnoreCase("Select")) {
                // After the reason spinner is filled, its first entry stores "Select" in
                // str_rterlz_fail.
                showToast("Please Select a Reason for Sterilization failed!");
            } else if (boo_strlz_check == true && str_rterlz_fail.equalsIgnoreCase("Any other (pls specify)") && edtEcSterlizReasonOth.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Other Reason for Sterilization failed!");
            } else if ((boo_strlz_check == true && str_rterlz_fail.contains("sterilization failed, pregnancy test came positive") == false) && spnEcUsingFpMethod.getSelectedItemPosition() == 0 || boo_strlz_check == false && str_rterlz_fail.equalsIgnoreCase("") && spnEcUsingFpMethod.getSelectedItemPosition() == 0) {
                showToast("Please Select Using any FP Method!");
            } else if (spnEcUsingFpMethod.getSelectedItemPosition() == 1 && spnEcMethod.getSelectedItemPosition() == 0 && edtEcMethodDisply.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Select a Valid Method!");
            } else if (spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Any Other (Specify)") && edtEcMethodOth.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Specify the Other Method!");
            } else if (spnEcUsingFpMethod.getSelectedItemPosition() == 1 && (spnEcMethod.getSelectedItemPosition() != 0) && edtEcDuration.getText().toString().equalsIgnoreCase("") && edtEcDurationDisply.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter a Valid Duration (in days)!");
            } else if ((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && spnEcMsdPrd.getSelectedItemPosition() == 0 || (spnEcUsingFpMethod.getSelectedItemPosition() == 2) && spnEcMsdPrd.getSelectedItemPosition() == 0) {
                showToast("Please Select Missed Period!");
            } else if ((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && spnEcWmnPrg.getSelectedItemPosition() == 0 || (spnEcUsingFpMethod.getSelectedItemPosition() == 2) && spnEcWmnPrg.getSelectedItemPosition() == 0) {
                showToast("Please Select Pregnancy!");
            } else if ((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && (spnEcWmnPrg.getSelectedItemPosition() == 1) && (spnEcWmnPrgTst.getSelectedItemPosition() == 0) || (spnEcUsingFpMethod.getSelectedItemPosition() == 2) && (spnEcWmnPrg.getSelectedItemPosition() == 1) && (spnEcWmnPrgTst.getSelectedItemPosition() == 0)) {
                showToast("Please Select a Valid Pregnancy Test!");
            } else {
                SharedPreferences spAnm = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor edt = spAnm.edit();
                // The date is cleaned by checkData and checkDataOpposite, which strip "//'"
                // sequences and backslashes, then passed through Utility.checkVal. commit() writes
                // it synchronously before the upload starts.
                edt.putString("ec_last_visit_date", Utility.checkVal(checkDataOpposite(checkData(edtEcVstDate.getText().toString()))));
                edt.commit();

                uploadDataWeb();

            }
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Gets a fresh <id>_<date>_<time> identifier, turns the form into server codes in a
     * JsonObject, and posts it. The response handler decides from the status field whether to save
     * locally and where to go next, and a failed request always saves with upd_stat "0". Errors
     * while building the request are logged, and no dialog or upload follows.
     */
    private void uploadDataWeb() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        int str_vst_no;
        String file_id = AppContext.FILE_NAME;
        // getFileName has just set dateImei, so file_id normally equals its return value.
        if (dateImei != null) {
            file_id = dateImei;
        }

        // file name is <imei>_<date>_<time>
        final String str_imei = file_id.substring(0, file_id.indexOf("_"));
        // With an id of "IMEI_yyyy-MM-dd_HH-mm-ss", the first cut gives str_imei "IMEI", and the
        // remainder is cut again to give str_date "yyyy-MM-dd" and str_time "HH-mm-ss". They are
        // final because the response callbacks pass them to insertLocalDb.
        file_id = file_id.substring(file_id.indexOf("_") + 1, file_id.length());
        final String str_date = file_id.substring(0, file_id.indexOf("_"));
        file_id = file_id.substring(file_id.indexOf("_") + 1, file_id.length());
        final String str_time = file_id.substring(0, file_id.length());
        // Sits outside the try below, so a non-numeric strVisitNo throws back to validateDetails,
        // which logs it.
        str_vst_no = Integer.valueOf(strVisitNo);
        System.out.println("vst_no = " + str_vst_no);


        JsonObject object = null;
        try {
            object = new JsonObject();

            object.addProperty("app_ver", getResources().getString(R.string.app_version));
            // file_id carries the whole identifier in fileId, while obj_dt, obj_time and obj_imei
            // carry its three parts.
            object.addProperty("file_id", fileId);
            object.addProperty("obj_dt", str_date);
            object.addProperty("obj_time", str_time);
            object.addProperty("obj_imei", str_imei);

            object.addProperty("mct_id", AppContext.MCT_ID);
            object.addProperty("visit_id", strVisitNo);

            object.addProperty("anm_id", anm_code_sp);
            object.addProperty("asha_id", str_ec2_asha_code);

            // Maps the spinner label to a code: Yes 1, No 2, Permanent Sterilized (M) 3, Permanent
            // Sterilized (F) 4, and anything else, such as Select, "".
            str_use_fmpm_yn = spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" :
                    spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" :
                            spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("Permanent Sterilized (M)") ? "3" :
                                    spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("Permanent Sterilized (F)") ? "4" : "";

            System.out.println("str_use_fmpm_yn = " + str_use_fmpm_yn);
            object.addProperty("use_fmpm_yn", str_use_fmpm_yn);

            // The method letter comes from the using-method answer first (No gives H, male
            // permanent F, female permanent E), then from a positive-test sterilization reason,
            // and only then from the method spinner label.
            if (str_use_fmpm_yn.equalsIgnoreCase("2")) {
                str_use_fmp_method = "H";
            } else if (str_use_fmpm_yn.equalsIgnoreCase("3")) {
                str_use_fmp_method = "F";
            } else if (str_use_fmpm_yn.equalsIgnoreCase("4")) {
                str_use_fmp_method = "E";
            } else if (str_rterlz_fail.equalsIgnoreCase("Male sterilization failed, pregnancy test came positive")) {
                str_use_fmp_method = "F";
            } else if (str_rterlz_fail.equalsIgnoreCase("Female sterilization failed, pregnancy test came positive")) {
                str_use_fmp_method = "E";
            } else {
                str_use_fmp_method = spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Condom") ? "A" :
                        spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("OC Pills") ? "B" :
                                spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("IUCD CU 380A(10 years)") ? "C" :
                                        spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("IUCD CU 375(5 years)") ? "D" :
                                                spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Female Sterilization") ? "E" :
                                                        spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Male Sterilization") ? "F" :
                                                                spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("EC Pills") ? "G" :
                                                                        spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Centchroman Pills (Chhaya)") ? "J" :
                                                                                spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Progesterone Only Pill") ? "K" :
                                                                                        spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Injectable Contraceptive (Antara)") ? "L" :
                                                                                                spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("None") ? "H" :
                                                                                                        spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Any Other (Specify)") ? "I" : "";
            }
            System.out.println("str_use_fmp_method = " + str_use_fmp_method);
            // An empty letter, as when the method spinner stays at Select because the earlier
            // method was copied, falls back to strMethodDisplay, the letter copied from the last
            // visit.
            if (str_use_fmp_method.equalsIgnoreCase("")) {
                System.out.println("strMethodDisplay = " + strMethodDisplay + " , " + Utility.checkVal(checkDataOpposite(checkData(edtEcMethodDisply.getText().toString()))));
                object.addProperty("use_fmp_method", strMethodDisplay);

            } else {
                object.addProperty("use_fmp_method", str_use_fmp_method);
            }

            // Other-method text is cleaned the same way as every other free-text field: "//'"
            // sequences and backslashes are removed, then Utility.checkVal is applied.
            object.addProperty("use_fmp_method_oth", Utility.checkVal(checkDataOpposite(checkData(edtEcMethodOth.getText().toString()))));

            object.addProperty("visit_dt", str_vst_date);

            // None and both sterilization methods get validity 0. Otherwise, a typed duration
            // takes precedence over the copied one in the display field.
            if (str_use_fmp_method.equalsIgnoreCase("H") || str_use_fmp_method.equalsIgnoreCase("F") || str_use_fmp_method.equalsIgnoreCase("E")) {
                object.addProperty("fmpm_vldfr", "0");
            } else {
                if (edtEcDuration.getText().toString().equalsIgnoreCase("")) {
                    object.addProperty("fmpm_vldfr", Utility.checkVal(checkDataOpposite(checkData(edtEcDurationDisply.getText().toString()))));
                } else {
                    object.addProperty("fmpm_vldfr", Utility.checkVal(checkDataOpposite(checkData(edtEcDuration.getText().toString()))));
                }

            }
            // Missed period Yes is "1" and No is "0". These are the codes the last-visit dialog
            // turns back into words.
            EcMsdPrd = spnEcMsdPrd.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" :
                    spnEcMsdPrd.getSelectedItem().toString().equalsIgnoreCase("No") ? "0" : "";

            object.addProperty("msd_prd", EcMsdPrd);

            // Pregnancy is coded by position: 1 gives Y, 2 gives N and 3 gives D. Position 0 gives
            // "".
            preg_test_yn = spnEcWmnPrg.getSelectedItemPosition() == 1 ? "Y" :
                    spnEcWmnPrg.getSelectedItemPosition() == 2 ? "N" :
                            spnEcWmnPrg.getSelectedItemPosition() == 3 ? "D" : "";
            object.addProperty("preg_test_yn", preg_test_yn);

            // The test is coded by position: 1 gives D, 2 gives N and 3 gives P. "P" later routes
            // to the pregnant woman screen.
            preg_test_stat = spnEcWmnPrgTst.getSelectedItemPosition() == 1 ? "D" :
                    spnEcWmnPrgTst.getSelectedItemPosition() == 2 ? "N" :
                            spnEcWmnPrgTst.getSelectedItemPosition() == 3 ? "P" : "";
            object.addProperty("preg_test_stat", preg_test_stat);

            object.addProperty("remarks", checkDataOpposite(checkData(edtEcRemarks.getText().toString())));
            object.addProperty("usr_cd", strUserId);
            object.addProperty("cn_bk_code", bk_code_sp);
            object.addProperty("sid", sc_code_sp);
            object.addProperty("vl_code", str_ec2_vl_code);
            object.addProperty("fin_yr", str_reg_finYr);
            // Each call queries the last stored visit again, so this print and the branches below
            // may run the query up to three times.
            System.out.println("checkStrlizDataAvailable web = " + checkStrlizDataAvailable());
            if ("3".equalsIgnoreCase(checkStrlizDataAvailable())) {
                // Male case codes: a positive test is 3, adopting another method is 4, remarriage
                // is 5, and other is 7.
                str_sterliz_reason = spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Male sterilization failed, pregnancy test came positive") ? "3" :
                        spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Male sterilization failed, want to adopt other FP method now") ? "4" :
                                spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Male sterilization was done earlier, however the woman is separated/divorced/husband expired and thereafter, newly married") ? "5" :
                                        spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Any other (pls specify)") ? "7" : "";
            } else if ("4".equalsIgnoreCase(checkStrlizDataAvailable())) {
                // Female case codes: a positive test is 1, adopting another method is 2,
                // remarriage is 6, and other is 7. When neither case applies, str_sterliz_reason
                // keeps its earlier value, "" at first.
                str_sterliz_reason = spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Female sterilization failed, pregnancy test came positive") ? "1" :
                        spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Female sterilization failed, want to adopt other FP method now") ? "2" :
                                spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Female sterilization was done earlier, that failed, woman is also separated/divorced/husband expired and thereafter, newly married") ? "6" :
                                        spnEcSterlizReason.getSelectedItem().toString().equalsIgnoreCase("Any other (pls specify)") ? "7" : "";
            }

            object.addProperty("rsn_ec_strliz", str_sterliz_reason);
            object.addProperty("rsn_ec_strliz_oth", Utility.checkVal(checkDataOpposite(checkData(edtEcSterlizReasonOth.getText().toString()))));
            System.out.println("EC2 Json: " + object.toString());
            // The dialog can be cancelled with back but not by an outside touch, and the response
            // callbacks dismiss it in every handled outcome.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            // The whole record goes under the single request parameter name "data".
            params.put("data", object);
            String EC2_SERVER_URL = AppContext.USER_EC_VST_UPLOAD_NEW_VER;
            System.out.println("EC2 dataentry URL : " + EC2_SERVER_URL);
            client.post(getActivity(), EC2_SERVER_URL, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String str = new String(responseBody);
                    try {
                        str_resp_status = null;
                        JSONObject jObj = new JSONObject(str);
                        // A body that is not JSON with a "status" field leaves str_resp_status
                        // null, so the comparison below throws and the catch at the end shows the
                        // no-connection dialog.
                        str_resp_status = jObj.getString("status");
                    } catch (Exception e) {

                    }
                    try {
                        System.out.println("EC2 RESPONSE - " + str);

                        // Server error statuses show the no-connection layout and save nothing
                        // locally. The OK button still moves on, to the pregnant woman screen with
                        // rch_stat PW1 when the test was positive, otherwise back to a new visit
                        // screen.
                        if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            dialog.dismiss();
                            final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();
                            messageReason.setCanceledOnTouchOutside(false);
                            messageReason.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            messageReason.setButton("OK", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                            if (preg_test_stat.equalsIgnoreCase("P")) {
                                                updateRchStatusEcReg("PW1");
                                                inter.addPregnantWomanPg1Frag(true);

                                            } else {
                                                inter.addEligibleCoupleVstFrag(true);

                                            }
                                        }
                                    });
                            messageReason.show();

                        } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                            // Asks the user to update the app. Nothing is saved locally, and OK
                            // moves on as in the error case.
                            dialog.dismiss();
                            final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();
                            messageReason.setTitle("Error");
                            messageReason.setMessage("Please update your application from Google PlayStore!");
                            messageReason.setCanceledOnTouchOutside(false);
                            messageReason.setButton("OK", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                            if (preg_test_stat.equalsIgnoreCase("P")) {
                                                updateRchStatusEcReg("PW1");
                                                inter.addPregnantWomanPg1Frag(true);

                                            } else {
                                                inter.addEligibleCoupleVstFrag(true);

                                            }
                                        }
                                    });
                            messageReason.show();

                        } else if (str_resp_status.equalsIgnoreCase("done")) {
                            dialog.dismiss();

                            // A done reply saves the visit with upd_stat "1" and records the
                            // continue-earlier answer, before the success message appears.
                            insertLocalDb(str_date, str_time, str_imei, "1");
                            insertLocalDb_conti_fmp();
                            final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();
                            messageReason.setTitle("Information");
                            messageReason.setIcon(R.drawable.info);
                            messageReason.setMessage("File successfully uploaded in the server.");
                            messageReason.setCanceledOnTouchOutside(false);
                            messageReason.setButton("OK", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // A positive test sets the stored visit rows to PW1
                                            // and opens the pregnant woman screen. Otherwise the
                                            // registration is marked EC2 and the visit screen
                                            // opens again.
                                            if (preg_test_stat.equalsIgnoreCase("P")) {
                                                updateRchStatusEcReg("PW1");
                                                inter.addPregnantWomanPg1Frag(true);

                                            } else {
                                                updateRchStatInEcReg("EC2");
                                                inter.addEligibleCoupleVstFrag(true);

                                            }

                                        }
                                    });
                            messageReason.show();


                        } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                            // The server reports the record as already deleted. Nothing is saved,
                            // and OK returns to the modules screen.
                            dialog.dismiss();
                            final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();
                            messageReason.setTitle("Information");
                            messageReason.setIcon(R.drawable.info);
                            messageReason.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                            messageReason.setCanceledOnTouchOutside(false);
                            messageReason.setButton("OK", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);

                                        }
                                    });
                            messageReason.show();
                        }

                    } catch (Exception e) {
                        // Reached when str_resp_status is null or any step above throws. Like the
                        // error statuses, nothing is saved, and OK moves on.
                        dialog.dismiss();
                        final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();

                        messageReason.setCanceledOnTouchOutside(false);
                        messageReason.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        messageReason.setButton("OK", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                        if (preg_test_stat.equalsIgnoreCase("P")) {
                                            updateRchStatusEcReg("PW1");
                                            inter.addPregnantWomanPg1Frag(true);

                                        } else {
                                            inter.addEligibleCoupleVstFrag(true);

                                        }
                                    }
                                });
                        messageReason.show();
                    }
                }

                // A failed request still saves the visit locally, with upd_stat "0" where success
                // writes "1", then shows the no-connection layout and moves on as above.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    try {
                        dialog.dismiss();
                        insertLocalDb(str_date, str_time, str_imei, "0");
                        insertLocalDb_conti_fmp();
                        final AlertDialog messageReason = new AlertDialog.Builder(getActivity()).create();

                        messageReason.setCanceledOnTouchOutside(false);
                        messageReason.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        messageReason.setButton("OK", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                        if (preg_test_stat.equalsIgnoreCase("P")) {
                                            updateRchStatusEcReg("PW1");
                                            inter.addPregnantWomanPg1Frag(true);

                                        } else {
                                            inter.addEligibleCoupleVstFrag(true);

                                        }
                                    }
                                });
                        messageReason.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * Sets rch_stat on every stored visit row of MCT_ID in mst_ec_visit_details_new_ver, on the
     * calling thread. The response dialogs call it with "PW1" before opening the pregnant woman
     * screen.
     */
    final void updateRchStatusEcReg(String rchStatus) {
        try {

            UserDataHelper helper = new UserDataHelper(getActivity());


            ContentValues cv = new ContentValues();

            String str_rchRegister = "update mst_ec_visit_details_new_ver set rch_stat = '" + rchStatus + "' where mct_id = '" + AppContext.MCT_ID + "'";
            helper.updateData(str_rchRegister);
            cv.clear();

            helper.close();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * Sends the status to the registration DAO's getEc2RchStatusUpdate on a background task,
     * instead of updating the visit table.
     */
    private void updateRchStatusEcReg_OLD(final String strRCH) {
        try {
            @SuppressLint("StaticFieldLeak")
            class UpdateRainyEvent extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... context) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);

                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                }
            }
            UpdateRainyEvent gt = new UpdateRainyEvent();
            gt.execute(context);
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Keeps a single row in mst_ec_visit_conti_fmp: the delete empties the whole table, then the
     * current continue-earlier label is inserted with MCT_ID. After a call, the table holds only
     * this answer.
     */
    private void insertLocalDb_conti_fmp() {
        try {
            deleteLocalDb_conti_fmp();
            System.out.println("insertLocalDb_conti_fmp...");
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            cv.put("mct_id", AppContext.MCT_ID);
            // Stores the spinner label itself, "Select" when the question was hidden, not a code.
            cv.put("conti_fmpm_yn", spnEcContErlrFpMethod.getSelectedItem().toString());
            helper.insertData(cv, "mst_ec_visit_conti_fmp");
            cv.clear();
            helper.close();
            System.out.println("insertLocalDb_conti_fmp...11");
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * The delete has no where clause, so it removes every couple's row. Errors are ignored, and
     * the insert that follows still runs.
     */
    private void deleteLocalDb_conti_fmp() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            helper.deleteData("delete from mst_ec_visit_conti_fmp");
            helper.close();

        } catch (Exception exception) {

        }

    }

    /**
     * Writes the visit as one row of mst_ec_visit_details_new_ver using the codes that
     * uploadDataWeb computed, so it must run after that method, as both response callbacks do.
     * upd_stat is "1" after a done reply and "0" after a failed request.
     */
    private void insertLocalDb(final String str_date, final String str_time, final String str_imei, final String str_upd_sts) {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues cv = new ContentValues();
            cv.put("mct_id", AppContext.MCT_ID);
            cv.put("anm_id", anm_code_sp);
            cv.put("mdds_code", str_ec2_vl_code);
            cv.put("asha_id", str_ec2_asha_code);
            cv.put("use_fmpm_yn", str_use_fmpm_yn);

            // The same fallback as the upload: an empty letter stores the copied strMethodDisplay.
            if (str_use_fmp_method.equalsIgnoreCase("")) {
                cv.put("use_fmp_method", strMethodDisplay);
            } else {
                cv.put("use_fmp_method", str_use_fmp_method);
            }

            cv.put("use_fmp_method_oth", Utility.checkVal(checkDataOpposite(checkData(edtEcMethodOth.getText().toString()))));
            // The same validity rule as the upload: H, F and E store "0", and otherwise the typed
            // duration takes precedence over the copied one.
            if (str_use_fmp_method.equalsIgnoreCase("H") || str_use_fmp_method.equalsIgnoreCase("F") || str_use_fmp_method.equalsIgnoreCase("E")) {
                cv.put("fmpm_vldfr", "0");
            } else {

                if (edtEcDuration.getText().toString().equalsIgnoreCase("")) {
                    cv.put("fmpm_vldfr", Utility.checkVal(checkDataOpposite(checkData(edtEcDurationDisply.getText().toString()))));
                } else {
                    cv.put("fmpm_vldfr", Utility.checkVal(checkDataOpposite(checkData(edtEcDuration.getText().toString()))));

                }

            }
            // The stored visit number is what getHeaderVisitData adds one to the next time this
            // couple is opened.
            cv.put("vst_no", strVisitNo);
            cv.put("vst_dt", str_vst_date);
            cv.put("msd_prd", EcMsdPrd);
            cv.put("preg_test_yn", preg_test_yn);
            cv.put("preg_test_stat", preg_test_stat);
            cv.put("remarks", Utility.checkVal(checkDataOpposite(checkData(edtEcRemarks.getText().toString()))));
            System.out.println("Status = " + spnEcWmnPrg.getSelectedItemPosition() + " --- " + spnEcWmnPrgTst.getSelectedItemPosition());
            // Pregnancy position 1 with test position 3 marks the row PG1 and sets the
            // registration status to PW1. Otherwise the row gets EC2, and the registration is set
            // to EC2 here only when AppContext.BACK_LOG_STS is true.
            if (spnEcWmnPrg.getSelectedItemPosition() == 1 && spnEcWmnPrgTst.getSelectedItemPosition() == 3) {
                cv.put("rch_stat", "PG1");

                updateRchStatInEcReg("PW1");

            } else {
                cv.put("rch_stat", "EC2");
                System.out.println("else...");
                if (AppContext.BACK_LOG_STS) {
                    updateRchStatInEcReg("EC2");
                }

            }


            cv.put("usr_cd", strUserId);
            cv.put("cn_bk_code", bk_code_sp);
            cv.put("sid", sc_code_sp);
            cv.put("vl_code", str_ec2_vl_code);
            cv.put("fin_yr", str_reg_finYr);
            cv.put("upd_stat", str_upd_sts);
            cv.put("app_ver", getResources().getString(R.string.app_version));
            // The same identifiers that were sent, with the date and time joined by a space, for
            // example "yyyy-MM-dd HH-mm-ss".
            cv.put("file_id", fileId);
            cv.put("obj_dt_tm", str_date + " " + str_time);
            cv.put("obj_imei", str_imei);
            cv.put("rsn_ec_strliz", str_sterliz_reason);
            cv.put("rsn_ec_strliz_oth", Utility.checkVal(checkDataOpposite(checkData(edtEcSterlizReasonOth.getText().toString()))));

            helper.insertData(cv, "mst_ec_visit_details_new_ver");
            cv.clear();
            helper.close();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds an EcVisit from the uploaded JSON and inserts it through ecVisitDao on a background
     * task. Fields are read back with get(...).getAsString(), so a missing key or a JSON null
     * throws before the task starts, and only the log entry remains.
     */
    private void insertLocalDb_OLD(final JsonObject obj, final String str_date, final String str_time, final String str_imei, final String str_upd_sts) {
        try {
            // fromJson on a JsonElement gives back a JsonObject, and the visit fields are then
            // read from it.
            JsonObject gsonObject = new Gson().fromJson(obj, JsonObject.class);

            List<EcVisit> lstEcVst = new ArrayList<>();

            EcVisit ecVst = new EcVisit();
            ecVst.setMct_id(AppContext.MCT_ID);
            ecVst.setAnm_id(anm_code_sp);

            System.out.println("VL ASH LOL DB = " + str_ec2_vl_code + " , " + str_ec2_asha_code);

            ecVst.setMdds_code(str_ec2_vl_code);
            ecVst.setAsha_id(str_ec2_asha_code);

            ecVst.setUse_fmp_method(gsonObject.get("use_fmp_method").getAsString());
            ecVst.setUse_fmp_method_oth(gsonObject.get("use_fmp_method_oth").getAsString());
            ecVst.setVst_no(strVisitNo);
            ecVst.setVst_dt(gsonObject.get("visit_dt").getAsString());
            ecVst.setMsd_prd(gsonObject.get("msd_prd").getAsString());
            ecVst.setPreg_test_yn(gsonObject.get("preg_test_yn").getAsString());
            ecVst.setPreg_test_stat(gsonObject.get("preg_test_stat").getAsString());
            ecVst.setRemarks(gsonObject.get("remarks").getAsString());

            System.out.println("STSus = " + spnEcWmnPrg.getSelectedItemPosition() + " --- " + spnEcWmnPrgTst.getSelectedItemPosition());
            // The same status rule as insertLocalDb, except that the registration is not set to
            // PW1 here.
            if (spnEcWmnPrg.getSelectedItemPosition() == 1 && spnEcWmnPrgTst.getSelectedItemPosition() == 3) {
                ecVst.setRch_stat("PG1");
                System.out.println("if...");
            } else {
                ecVst.setRch_stat("EC2");
                System.out.println("else...");
                if (AppContext.BACK_LOG_STS) {
                    updateRchStatInEcReg("EC2");
                }

            }


            ecVst.setUsr_cd(gsonObject.get("usr_cd").getAsString());
            ecVst.setCn_bk_code(gsonObject.get("cn_bk_code").getAsString());
            ecVst.setSid(gsonObject.get("sid").getAsString());
            ecVst.setVl_code(str_ec2_vl_code);
            ecVst.setFin_yr(gsonObject.get("fin_yr").getAsString());
            ecVst.setUpd_stat(str_upd_sts);

            ecVst.setApp_ver(getResources().getString(R.string.app_version));
            ecVst.setFile_id(fileId);
            ecVst.setObj_dt_tm(str_date + " " + str_time);
            ecVst.setObj_imei(str_imei);


            // The list holds only this one visit when it is handed to the DAO insert.
            lstEcVst.add(ecVst);
            @SuppressLint("StaticFieldLeak")
            class SaveTask extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().insert(lstEcVst);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            SaveTask st = new SaveTask();
            st.execute(context);


        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }


    /**
     * Runs the same SQL update of rch_stat for MCT_ID as updateRchStatusEcReg, on the calling
     * thread.
     */
    private void updateRchStatInEcReg_11(final String rchStatus) {
        try {

            UserDataHelper helper = new UserDataHelper(getActivity());

            ContentValues cv = new ContentValues();

            String str_rchRegister = "update mst_ec_visit_details_new_ver set rch_stat = '" + rchStatus + "' where mct_id = '" + AppContext.MCT_ID + "'";


            helper.updateData(str_rchRegister);

            cv.clear();

            helper.close();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Passes MCT_ID and the status to the registration DAO's getEc2RchStatUpdate on a background
     * task. The call returns before the update has finished, and onPostExecute adds nothing.
     */
    private void updateRchStatInEcReg(String strRchStat) {
        try {
            @SuppressLint("StaticFieldLeak")
            class UpdateRainyEvent extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... context) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2RchStatUpdate(AppContext.MCT_ID, strRchStat);

                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                }
            }
            UpdateRainyEvent gt = new UpdateRainyEvent();
            gt.execute(context);
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }

    }

    /**
     * Runs the same background DAO update as updateRchStatInEcReg.
     */
    private void updateRchStatInEcReg_OLD(String strRchStat) {
        try {
            @SuppressLint("StaticFieldLeak")
            class UpdateRainyEvent extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... context) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2RchStatUpdate(AppContext.MCT_ID, strRchStat);

                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                }
            }

            UpdateRainyEvent gt = new UpdateRainyEvent();
            gt.execute(context);
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }


    /**
     * Loads every village on a background task, copies each code and name into vlData, then builds
     * the spinner on the main thread.
     */
    private void getVlList() {
        try {
            @SuppressLint("StaticFieldLeak")
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = null;
                    villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    // vlData is replaced as a whole, so the spinner and its listener always index
                    // the same array.
                    vlData = new String[villDetails.size()][2];

                    for (int i = 0; i < villDetails.size(); i++) {
                        vlData[i][0] = villDetails.get(i).getVill_code();
                        vlData[i][1] = villDetails.get(i).getVill_name();
                    }

                    addDataToVillSpn();

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Puts "Select" at position 0 and the vlData names after it, so position p maps to vlData[p -
     * 1]. For example, position 3 gives row 2's code.
     */
    private void addDataToVillSpn() {
        try {
            String[] arr = new String[vlData.length + 1];
            arr[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                arr[i + 1] = vlData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcTrcVl.setAdapter(adapter);
            spnEcTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    String vl_sp = parentView.getItemAtPosition(position).toString();
                    // Select clears the chosen code and name. Otherwise the code from an earlier
                    // choice would stay set.
                    if (vl_sp.equalsIgnoreCase("Select")) {
                        str_ec2_vl_code = "";
                        str_ec2_vl_name = "";
                    } else {
                        str_ec2_vl_code = vlData[position - 1][0];
                        str_ec2_vl_name = vlData[position - 1][1];
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });

        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads every ASHA on a background task, copies each code and name into ashaData, then builds
     * the spinner on the main thread.
     */
    private void getAshaList() {
        try {
            @SuppressLint("StaticFieldLeak")
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = null;
                    ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    // ashaData is replaced as a whole before addDataToAshaSpn reads its length.
                    ashaData = new String[ashaDetails.size()][2];

                    for (int i = 0; i < ashaDetails.size(); i++) {
                        ashaData[i][0] = ashaDetails.get(i).getAsha_code();
                        ashaData[i][1] = ashaDetails.get(i).getAsha_name();
                    }

                    addDataToAshaSpn();

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Puts "Select" at position 0 and the ashaData names after it, so position p maps to
     * ashaData[p - 1]. For example, position 1 gives row 0's code.
     */
    private void addDataToAshaSpn() {
        try {
            String[] arr = new String[ashaData.length + 1];
            arr[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                arr[i + 1] = ashaData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcTrcAsha.setAdapter(adapter);
            spnEcTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    String vl_sp = parentView.getItemAtPosition(position).toString();
                    // Select clears the ASHA code and name, so validateDetails and the upload see
                    // no ASHA chosen.
                    if (vl_sp.equalsIgnoreCase("Select")) {
                        str_ec2_asha_code = "";
                        str_ec2_asha_name = "";
                    } else {
                        str_ec2_asha_code = ashaData[position - 1][0];
                        str_ec2_asha_name = ashaData[position - 1][1];
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });

        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Button p1 shows page 0 and p2 shows page 1, by setting count and calling addPage.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout lay1 = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout lay2 = (LinearLayout) getView().findViewById(R.id.page);
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    addPage();
                }
            });

            // Only p2 swaps the backgrounds of the two buttons.
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });

        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looked up through getView() on every call, so it needs the fragment view to exist.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every page, then shows the child at index count. If count is past the last child,
     * getChildAt returns null, and the resulting exception is caught and logged.
     */
    private void addPage() {
        try {
            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
    }

    /**
     * Returns the view with the given id cast to Button. A view of another type would throw
     * ClassCastException.
     */
    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }


    /**
     * Adapter for the sterilization reason spinner. It draws both the closed view and each
     * drop-down row from R.layout.custom, with the text in its tvLanguage view, black, at size 16.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        /**
         * The same array given to the superclass, kept so that getCustomView can index it by
         * position.
         */
        String[] dataArray;

        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);

            this.dataArray = objects;

        }

        /**
         * Both views go through getCustomView, so the closed spinner and its drop-down look the
         * same.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        /**
         * A new view is inflated on every call, and convertView is not reused.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            View mySpinner = getLayoutInflater().inflate(R.layout.custom, parent,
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
     * Returns true when automatic network time is on, read from Settings.Global on API 17 and
     * later and from Settings.System before that. When it is off, shows an error dialog with a
     * shortcut to the date settings and returns false at once, without waiting, so the user must
     * tap again afterwards.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {

        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) == 0) {
                final AlertDialog dForceUpdate = new AlertDialog.Builder(getActivity()).create();
                dForceUpdate.setTitle("Error");
                dForceUpdate
                        .setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");

                dForceUpdate.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system date settings. The request code 0 result is not
                                // handled anywhere in this class.
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                dialog.cancel();
                            }
                        });
                dForceUpdate.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                dForceUpdate.show();
                return false;
            } else {
                return true;
            }
        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(),
                    Settings.System.AUTO_TIME, 0) == 0) {
                final AlertDialog dForceUpdate = new AlertDialog.Builder(getActivity()).create();
                dForceUpdate.setTitle("Error");
                dForceUpdate
                        .setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");

                dForceUpdate.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                dialog.cancel();
                            }
                        });
                dForceUpdate.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                dForceUpdate.show();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds "<device id>_<yyyy-MM-dd_HH-mm-ss>" from a single Calendar reading, stores it in
     * fileId and dateImei, and returns it. If reading the device id throws, a fixed prefix
     * followed by AppContext.ANM_MOBILE_NO takes its place. Null is returned only when something
     * else fails.
     */
    private String getFileName() {
        try {
            String imei = null;
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            try {
                TelephonyManager tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei = tManager.getDeviceId();
            } catch (Exception exception) {
                String ANM_MOBILE_NO = AppContext.ANM_MOBILE_NO;
                imei = "11111" + ANM_MOBILE_NO;
                System.out.println("IMEI ERROR = " + exception.getMessage());
            }
            // Both strings are formatted from the same calendar reading, so fileId and dateImei
            // are equal.
            fileId = imei + "_" + simpleDateFormat.format(calendar.getTime());
            dateImei = imei + "_" + simpleDateFormat.format(calendar.getTime());
            return dateImei;
        } catch (Exception exception) {
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception,
                    getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Long toast centred on the screen, built from the application context.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * replaceAll treats the pattern as a regex, and "//'" contains no special characters, so each
     * literal two-slash-apostrophe sequence is removed. "a//'b" becomes "ab", while a lone
     * apostrophe is kept.
     */
    private String checkData(String toString) {
        String str = "";
        str = toString.replaceAll("//'", "");
        return str;
    }

    /**
     * The Java literal "\\\\" is the regex \\, which matches one backslash, so every backslash is
     * removed: a\b becomes ab.
     */
    private String checkDataOpposite(String toString) {
        String str = "";
        str = toString.replaceAll("\\\\", "");
        return str;
    }

    /**
     * Dismisses the progress dialog 3000 ms later, on the thread whose Handler posted it. The
     * dialog field must be set by then.
     */
    private void closeDialog() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 3000);

    }

    /**
     * Log name in the form <device id>_<ANM code>_<dd-MM-yyyy>, giving one file per device, ANM
     * and day. Returns null if building it fails.
     */
    private String getLogFileName() {
        try {
            String imei = null;
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                TelephonyManager tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei = tManager.getDeviceId();
            } catch (Exception exception) {
                String ANM_MOBILE_NO = AppContext.ANM_MOBILE_NO;
                imei = "11111" + ANM_MOBILE_NO;
                System.out.println("IMEI ERROR = " + exception.getMessage());
            }
            return imei + "_" + anm_code_sp + "_" + simpleDateFormat.format(calendar.getTime());
        } catch (Exception exception) {

        }
        return null;
    }

    /**
     * Appends a separator line stamped with Utility.getTime1(), then the class name, line number
     * and exception text, to <log path><name>.txt, creating the file if needed. A null name gives
     * "null.txt" through string concatenation, and IO errors are only printed.
     */
    private void createExceptionFile(int intLineNo, Exception exception, String name, String className) {
        PrintWriter writer = null;
        System.err.println("intLineNo = " + intLineNo);
        try {
            // The true argument makes FileWriter append, so earlier entries of the same day are
            // kept.
            writer = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + name + ".txt", true)));
            writer.println("\n" + "------------------------" + Utility.getTime1() + "------------------------");
            writer.println("Class Name : " + className + "\n" + "Line No : " + intLineNo + "\n" + "Error : " + exception);
        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            if (writer != null)
                writer.close();
        }
    }
}
