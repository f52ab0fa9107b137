/*
 * Android fragment that loads one eligible-couple visit record for the id in AppContext.MCT_ID,
 * shows it in a form, lets the user change it, uploads the change and then rewrites the local
 * copy. onViewCreated opens the local database and starts many reads at once: cursor queries
 * through UserDataHelper, DAO queries on AsyncTasks, and two Retrofit requests. The reply to the
 * delivery-date request calls getHeaderVisitData, which fills the widgets and decides which fields
 * stay editable. Results pass between these callbacks only through fields, so a field read before
 * its task has finished still holds its empty default. Saving runs checkAutoDateTime, a
 * confirmation dialog, getPwPg1RegDate, validateDetails and uploadDataWeb in that order, and only
 * a done reply leads to the local update and the status update. The page buttons open the other
 * edit fragments through HomeInterface, but only when the flags set by the date comparison allow
 * it.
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

import androidx.fragment.app.Fragment;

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
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This fragment edits an EC visit.
 */
public class EditEligibleCoupleVisitUI extends Fragment {
    /**
     * Hosting activity, set in onAttach. Used to build the dialogs, adapters and inflaters, so any
     * code that uses it needs the fragment to be attached first.
     */
    private Context context;
    /**
     * The hosting activity seen as HomeInterface. The header title, the home icon and every move
     * to another edit screen go through it.
     */
    HomeInterface inter;
    WBMCTS mApp;
    /**
     * Index of the child of mainLay that is visible. It starts at 1, so onViewCreated shows the
     * second child, which is the visit page. Each page button sets a value from 0 to 7 before it
     * switches screens or calls addPage.
     */
    private int count = 1;
    private TextView txtEcTrcNm, txtEcTrcMb, txtEcTrcAge, txtEcTrcReg, txtEcTrcSr, txtEcTrcVst, txtEcTrcVl, txtEcTrcAsha;
    private String str_anm_code = "";
    private Spinner spnEcContErlrFpMethod, spnEcUsingFpMethod, spnEcMethod, spnEcMsdPrd, spnEcTrcVl,
            spnEcTrcAsha, spnEcWmnPrg, spnEcSterlizReason, spnEcWmnPrgTst;
    /**
     * Village and ASHA tables as rows of [code, name], filled by getVlList and getAshaList. Each
     * spinner adds Select at position 0, so spinner position p reads row p-1.
     */
    private String[][] vlData = null, ashaData = null;
    /**
     * Code and name picked in the village and ASHA spinners. Choosing Select sets both back to
     * empty strings.
     */
    private String str_ec2_vl_code = "", str_ec2_vl_name = "", str_ec2_asha_code = "", str_ec2_asha_name = "";
    private EditText edtEcRemarks, edtEcVstDate, edtEcDuration, edtEcMethodOth, edtEcSterlizReasonOth;
    /**
     * Built once in openVstDatePickr and shown from the click listener of the visit date field.
     */
    private DatePickerDialog dpdVstDatePickr;
    /**
     * Read once, when the picker is built, for today's year, month and day; the picker opens on
     * those values.
     */
    private Calendar calDatePicker;
    /**
     * str_vst_date receives the yyyy-MM-dd form of a picked date. strVisitDt holds the stored
     * visit date of the record being edited and later serves as the key that ecVisitUpdate and
     * pg1LstVstDateUpdate match on. strDoV holds date2 from the visit-date request and is the
     * lower bound used in checkDate. The remaining strings cache preference values for the header
     * and the user's area.
     */
    private String str_vst_date = "", strVisitDt = "", str_usr_nm = "",
            dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = "",
            sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", vill_code = "", vill_name = "",
            asha_code = "", asha_name = "", pw_name = "", hus_name = "", mob_no = "",
            cur_age_yr = "", reg_date = "", str_reg_finYr = "",
            strMethod = "", strDoV = "", strMsd_prd = "", strPreg_test_yn = "", strRemarks = "";
    /**
     * Defaults to 1 and is replaced by the stored vst_no. uploadDataWeb parses it with
     * Integer.valueOf, so it has to stay numeric.
     */
    private String strVisitNo = "1", strMethodDisplay = "";
    /**
     * Latest delivery date found by getMaxDeliveryDate, passed on to the PNC lookups when the PNC
     * page button is pressed.
     */
    private String str_dl_date = "";
    /**
     * Set nowhere in the methods below; the visit number shown comes from strVisitNo.
     */
    private int vst_no = 0;
    private Button btnEc2LastVst;
    /**
     * str_resp_status is written by every reply handler in this class and read right after. Its
     * value is therefore whatever the most recent reply put in it. str_migr_stat is set to sync in
     * addFormListener.
     */
    private String str_resp_status = null, str_migr_stat = "", preg_test_stat = "", str_vst_finyr = "", str_second_last_date = "";
    /**
     * str_prev_dt and str_curr_dt are the previous and current delivery dates from the
     * delivery-date request, with N/A removed. str_delivery_date is the latest local delivery
     * date. str_ec_vst_conti_fmp is the stored answer to the continuing-method question.
     * strPwRegPg1, strPwRegPg2 and strLstAnc are the latest PG1, PG2 and ANC dates, and each stays
     * empty until its task finishes.
     */
    private String str_MCT_ID = "", str_EC_STATUS = "", str_use_fmpm_yn = "", str_prev_dt = "", str_curr_dt = "",
            str_use_fmp_method = "", str_Visit_Dt = "", str_use_fmpm = "", str_method = "", str_MsdPrd = "",
            str_EcWmnPrg = "", str_EcWmnPrgTst = "", strPwRegPg1 = "", str_sterliz_reason = "", strPwRegPg2 = "",
            strLstAnc = "", EcMsdPrd = "", preg_test_yn = "", str_ec_vst_conti_fmp = "", str_delivery_date = "";
    /**
     * Rows of the form that are shown or hidden as answers change. validateDetails requires a
     * continuing-method answer only while llEcContErlrFpMethod is visible.
     */
    private LinearLayout llEcContErlrFpMethod, llEcMethod1, llEcMethodOth, llEcDuration, llEcMsdPrd, llEcWmnPrg,
            llEcWmnPrgTst, llEcSterlizReason, llEcSterlizReasonOth;
    private LocalDataManager dataManager;
    /**
     * Text of the selected sterilization-failure reason, empty until that spinner reports a
     * selection. uploadDataWeb turns the two pregnancy-positive reasons into method codes F and E.
     */
    private String str_rterlz_fail = "";
    /**
     * boo_strlz_check tells validateDetails whether a sterilization reason is required.
     * ecSterlizReasonOffOn sets it to false when the last stored use_fmpm_yn is neither 3 nor 4.
     */
    private boolean boo_strlz_check = false,  booPg1data = false;
    /**
     * First column of mst_user_id, read by getUserId. It is sent as usr_cd and written into the
     * updated local row.
     */
    private String strUserId = null;
    /**
     * booPG1check, booPG2check and booANCcheck gate the PG1, PG2 and ANC page buttons.
     * getHeaderVisitData sets them from whether the PG1, PG2 and last ANC dates fall between the
     * previous and current delivery dates. When there is no previous delivery date, all three are
     * set true. booEcPregStatus records whether the visit date is after the current delivery date.
     * booPg1Status is false only when there is no previous delivery and the current delivery date
     * is after the PG1 date.
     */
    boolean booEcVstcheck = false, booPG1check = false, booPG2check = false, booANCcheck = false, booEcPregStatus = false,
            booPg1Status = false;
    /**
     * dialog is the progress dialog of the visit-date request and of the upload. progressDialog
     * belongs to the delivery-date request, so the two requests started together on load each
     * dismiss their own dialog.
     */
    private ProgressDialog dialog = null, progressDialog = null;
    /**
     * Filled by getFileName. dateImei and fileId both hold the device id, an underscore and a
     * yyyy-MM-dd_HH-mm-ss timestamp, and startTime receives the same string.
     */
    private String startTime = null, dateImei = null, fileId = null;
    private Menu menu = null;

    private UserDataHelper helper = null;

    /**
     * Keeps the hosting activity as context and as the home interface.
     *
     * @param context hosting activity
     */
    public void onAttach(Activity context) {
        // The hosting activity must implement HomeInterface. If it does not, the cast below throws
        // ClassCastException during attachment.
        super.onAttach(context);
        this.context = context;
        inter = (HomeInterface) context;
    }

    /**
     * On CreateView tells the fragment to inflate a layout
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_edit_eligible_couple_vst_ui, container, false);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its fields survive a configuration change of the host. The view is
        // still rebuilt, so onViewCreated runs again and repeats every load and both requests.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the rtdas_ui items to the activity's options menu.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * The onViewCreated() is called just after onCreateView() and is used to set up the views.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //for on home btn
        inter.getHeaderTextView().setText("Data Edit - EC Visit");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context).setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // The shared id and status are cleared before going back to the
                                // module list, so the next screen does not find this record still
                                // selected.
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addModulesFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();

            }
        });

        ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every child of mainLay and then shows only the child at count, which is the visit
        // page on first load. addPage repeats the same steps when page 2 is pressed.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        //creating database for user selection
        try {
            // createDataBase can throw IOException. It is turned into an Error, which stops the
            // fragment instead of letting it run without the local database.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            // An SQLException from opening the database is rethrown unchanged.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Local copies of the shared id and status. The page buttons restore AppContext from these
        // copies when another screen has cleared it.
        str_MCT_ID = AppContext.MCT_ID;
        str_EC_STATUS = AppContext.EC_STATUS;


        // getMaxEcVstDate and getEcVstContiFMP query on the main thread and finish before the next
        // line runs. The PG1, PG2, ANC and delivery lookups only start AsyncTasks, so their fields
        // fill in later.
        getMaxEcVstDate();
        getPwRegfromPg1();
        getPwRegfromPg2();
        getANCdatefromANC();
        getEcVstContiFMP();
        getMaxDeliveryDate_del_pnt();
        // addFormListener binds the widget fields, so it has to run before addListenerEcII,
        // ecSterlizReasonOffOn and the header task that use them.
        addFormListener();
        addListenerToPageBtn();
        // The village and ASHA spinners get their adapters only when these tasks finish.
        // getVillName and getAshaName later select entries by name in those adapters.
        getVlList();
        getAshaList();
        addListenerEcII();
        openVstDatePickr();
        ecSterlizReasonOffOn();
        getHeaderData();
        getUserId();

        // Both network requests start here and each shows its own progress dialog. The form stays
        // unfilled until the delivery-date reply calls getHeaderVisitData.
        getEcVstSecondLastDate();
        // On a first view strVisitDt is still empty here, because only getHeaderVisitData fills
        // it. getHeaderVisitData calls checkingPwPg1Data again once the stored date is known.
        checkingPwPg1Data();
        getLastTwoDeliveryDate();

    }

    /**
     * This method reads the saved preferences and binds the views and buttons of the EC visit form
     */
    private void addFormListener() {
        try {
            // Both handles read the same Preferences file, and a missing key comes back as an
            // empty string. The header falls back to these values when no registration row is
            // found.
            SharedPreferences sp1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = sp1.getString("usr_name", "");
            bk_code_sp = sp1.getString("bk_id", "");
            bk_name_sp = sp1.getString("bk_nm", "");
            sc_code_sp = sp1.getString("sc_id", "");
            sc_name_sp = sp1.getString("sc_nm", "");
            anm_code_sp = sp1.getString("anm_id", "");
            anm_name_sp = sp1.getString("anm_nm", "");
            dt_code_sp = sp1.getString("dt_id", "");
            dt_name_sp = sp1.getString("dt_nm", "");

            SharedPreferences sp2 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = sp2.getString("vill_code", "");
            vill_name = sp2.getString("vill_name", "");
            asha_code = sp2.getString("asha_code", "");
            asha_name = sp2.getString("asha_name", "");
           System.out.println("VILL = "+vill_name +" ---  "+vill_code);
           System.out.println("ASHA = "+asha_name +" ---  "+asha_code);

            pw_name = sp2.getString("pw_name", "");
            hus_name = sp2.getString("hus_name", "");
            mob_no = sp2.getString("mob_no", "");
            cur_age_yr = sp2.getString("cur_age_yr", "");
            reg_date = sp2.getString("reg_date", "");
            // The migration status is fixed to sync for an edit.
            str_migr_stat = "sync";


            spnEcTrcVl = (Spinner) getView().findViewById(R.id.spnEcTrcVl);
            spnEcTrcAsha = (Spinner) getView().findViewById(R.id.spnEcTrcAsha);
            txtEcTrcNm = (TextView) getView().findViewById(R.id.txtEcTrcNm);
            txtEcTrcMb = (TextView) getView().findViewById(R.id.txtEcTrcMb);
            txtEcTrcAge = (TextView) getView().findViewById(R.id.txtEcTrcAge);
            txtEcTrcReg = (TextView) getView().findViewById(R.id.txtEcTrcReg);
            txtEcTrcSr = (TextView) getView().findViewById(R.id.txtEcTrcSr);
            txtEcTrcVst = (TextView) getView().findViewById(R.id.txtEcTrcVst);
            edtEcVstDate = (EditText) getView().findViewById(R.id.edtEcVstDate);
            // TYPE_NULL and no focus keep the soft keyboard away, so the date can only be changed
            // through the picker.
            edtEcVstDate.setInputType(InputType.TYPE_NULL);
            edtEcVstDate.setFocusable(false);
            edtEcVstDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records with status CD or MP keep their visit date. For every other status
                    // the picker opens.
                    if (str_EC_STATUS.equalsIgnoreCase("CD") || str_EC_STATUS.equalsIgnoreCase("MP")) {
                        showToast("EC Visit Date cannot be changed as the Delivery is done.");
                    } else {
                        dpdVstDatePickr.show();
                    }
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
            getView().findViewById(R.id.btnEc2LastVst).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Save first requires automatic date and time and then asks for confirmation. Only the
            // Upload button goes on, into getPwPg1RegDate, which runs the PG1 date checks before
            // validateDetails. Review just closes the dialog.
            getView().findViewById(R.id.btnEc2Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAutoDateTime()) {
                        try {
                            if (checkAutoDateTime()) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Confirmation");
                                builder.setIcon(R.drawable.questions);
                                builder.setMessage("Do you want to Upload?");
                                builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        getPwPg1RegDate();
                                    }
                                });
                                builder.show();
                            }
                        } catch (Exception e) {
                            System.out.println("ERROR : " + e.getMessage());
                            // Inside this anonymous listener, this.getClass() is the listener's
                            // own class, so the log names that class and not the fragment.
                            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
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
     * This method is called to add listener on Contraceptive Method.
     */
    private void addListenerEcII() {
        try {
            // The continuing-method question is shown only when the record already has at least
            // one row in mst_ec_visit_details_new_ver. Otherwise it is hidden and reset to Select.
            if (checkDataAvailable()) {
                llEcContErlrFpMethod.setVisibility(View.VISIBLE);
            } else {
                llEcContErlrFpMethod.setVisibility(View.GONE);
                spnEcContErlrFpMethod.setSelection(0);
            }

            // Position 1 of this spinner reloads the stored FP answers into the form. Any other
            // position re-enables the method spinner and the other-method field.
            spnEcContErlrFpMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    if (arg0.getSelectedItemPosition() == 1) {
                        try {
                            int cnt = 0;
                            UserDataHelper dataHelper = new UserDataHelper(getActivity());
                            // Every visit row of the record is read, and the loop sets the
                            // selections again for each row, so the last row returned is the one
                            // shown. cnt stays 0, so every row is stored in data[0].
                            Cursor cur = dataHelper.getData("select use_fmpm_yn, use_fmp_method, use_fmp_method_oth, fmpm_vldfr from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
                            System.out.println("reusing Count = " + cur.getCount());
                            String data[][] = new String[cur.getCount()][4];
                            if (cur.moveToFirst()) {
                                do {
                                    data[cnt][0] = cur.getString(0);
                                    data[cnt][1] = cur.getString(1);
                                    data[cnt][2] = cur.getString(2);
                                    data[cnt][3] = cur.getString(3);

                                    System.out.println("0..." + data[cnt][0]);
                                    System.out.println("1.use_fmp_method.." + data[cnt][1]);
                                    System.out.println("2..." + data[cnt][2]);
                                    System.out.println("3..duration." + data[cnt][3]);

                                    String str_DS_using_fmpm_yn = "";
                                    // Stored use_fmpm_yn codes map to spinner labels: 1 is Yes, 2
                                    // is No, 3 is Permanent Sterilized (M) and 4 is Permanent
                                    // Sterilized (F). Any other code leaves an empty label for
                                    // getSpnIndex. A null column makes equalsIgnoreCase throw, and
                                    // the catch below logs it.
                                    if (data[cnt][0].equalsIgnoreCase("1"))
                                        str_DS_using_fmpm_yn = "Yes";
                                    else if (data[cnt][0].equalsIgnoreCase("2"))
                                        str_DS_using_fmpm_yn = "No";
                                    else if (data[cnt][0].equalsIgnoreCase("3"))
                                        str_DS_using_fmpm_yn = "Permanent Sterilized (M)";
                                    else if (data[cnt][0].equalsIgnoreCase("4"))
                                        str_DS_using_fmpm_yn = "Permanent Sterilized (F)";

                                    spnEcUsingFpMethod.setSelection(Utility.getSpnIndex(spnEcUsingFpMethod, str_DS_using_fmpm_yn));

                                    // Keeps the raw method code of the last row read.
                                    strMethodDisplay = data[cnt][1];
                                    String str_DS_fmp_mtd = "";
                                    if (data[cnt][1].equalsIgnoreCase("A"))
                                        str_DS_fmp_mtd = "Condom";
                                    else if (data[cnt][1].equalsIgnoreCase("B"))
                                        str_DS_fmp_mtd = "OC Pills";
                                    else if (data[cnt][1].equalsIgnoreCase("C"))
                                        str_DS_fmp_mtd = "IUCD CU 380A(10 years)";
                                    else if (data[cnt][1].equalsIgnoreCase("D"))
                                        str_DS_fmp_mtd = "IUCD CU 375(5 years)";
                                    else if (data[cnt][1].equalsIgnoreCase("E"))
                                        str_DS_fmp_mtd = "Female Sterilization";
                                    else if (data[cnt][1].equalsIgnoreCase("F"))
                                        str_DS_fmp_mtd = "Male Sterilization";
                                    else if (data[cnt][1].equalsIgnoreCase("G"))
                                        str_DS_fmp_mtd = "EC Pills";
                                    else if (data[cnt][1].equalsIgnoreCase("J"))
                                        str_DS_fmp_mtd = "Centchroman Pills (Chhaya)";
                                    else if (data[cnt][1].equalsIgnoreCase("K"))
                                        str_DS_fmp_mtd = "Progesterone Only Pill";
                                    else if (data[cnt][1].equalsIgnoreCase("L"))
                                        str_DS_fmp_mtd = "Injectable Contraceptive (Antara)";
                                    else if (data[cnt][1].equalsIgnoreCase("H"))
                                        str_DS_fmp_mtd = "None";
                                    else if (data[cnt][1].equalsIgnoreCase("I"))
                                        str_DS_fmp_mtd = "Any Other (Specify)";
                                    System.out.println("strMethod = " + str_DS_fmp_mtd);
                                    spnEcMethod.setSelection(Utility.getSpnIndex(spnEcMethod, str_DS_fmp_mtd));

                                    // The free text is restored only for code I, Any Other
                                    // (Specify).
                                    if (data[cnt][1].equalsIgnoreCase("I")) {
                                        edtEcMethodOth.setText(data[cnt][2]);
                                    }

                                } while (cur.moveToNext());
                            }
                            cur.close();
                            dataHelper.close();
                        } catch (Exception e) {
                            System.out.println("ERROR : " + e.getMessage());
                            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
                        }
                    } else {
                        try {
                            // Any other choice unlocks the method spinner now and, after the
                            // query, the other-method field.
                            spnEcMethod.setEnabled(true);

                            int cnt = 0;
                            UserDataHelper dataHelper = new UserDataHelper(getActivity());
                            Cursor cur = dataHelper.getData("select use_fmp_method from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
                            System.out.println("reusing Count = " + cur.getCount());
                            String data[][] = new String[cur.getCount()][1];
                            if (cur.moveToFirst()) {
                                do {
                                    data[cnt][0] = cur.getString(0);
                                    System.out.println("0..." + data[cnt][0]);

                                    if (data[cnt][0].equalsIgnoreCase("A") || data[cnt][0].equalsIgnoreCase("B") || data[cnt][0].equalsIgnoreCase("C") || data[cnt][0].equalsIgnoreCase("D")
                                            || data[cnt][0].equalsIgnoreCase("E") || data[cnt][0].equalsIgnoreCase("F") || data[cnt][0].equalsIgnoreCase("G") || data[cnt][0].equalsIgnoreCase("J")
                                            || data[cnt][0].equalsIgnoreCase("K") || data[cnt][0].equalsIgnoreCase("L") || data[cnt][0].equalsIgnoreCase("H") || data[cnt][0].equalsIgnoreCase("I")) {
                                    }
                                } while (cur.moveToNext());
                            }
                            cur.close();
                            dataHelper.close();
                            edtEcMethodOth.setEnabled(true);
                        } catch (Exception e) {
                            System.out.println("ERROR : " + e.getMessage());
                            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Loads the full method list. addDataToMethodSpner also sets a listener, and the one
            // set next replaces it.
            addDataToMethodSpner("all");
            // The other-method field is shown only for Any Other (Specify). Any other label hides
            // it and clears its text. Unlike the listener it replaces, this one leaves the
            // duration as it is.
            spnEcMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String str_DS_fmp_mtd = spnEcMethod.getItemAtPosition(arg2).toString();
                    System.out.println("spnEcMethod = " + str_DS_fmp_mtd);
                    if (str_DS_fmp_mtd.equalsIgnoreCase("Any Other (Specify)")) {
                        llEcMethodOth.setVisibility(View.VISIBLE);
                        edtEcMethodOth.setVisibility(View.VISIBLE);
                    } else {
                        llEcMethodOth.setVisibility(View.GONE);
                        edtEcMethodOth.setVisibility(View.GONE);
                        edtEcMethodOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Visibility follows the using-FP answer. Yes with the spinner enabled shows method,
            // duration, missed period and pregnancy. Yes while locked shows missed period and
            // pregnancy and leaves the method and duration rows as they were. Either permanent
            // sterilization hides all four rows and resets them. Any other answer, Select
            // included, hides method and duration but shows missed period and pregnancy.
            spnEcUsingFpMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String str_EcUsingMethod = spnEcUsingFpMethod.getItemAtPosition(arg2).toString();
                    System.out.println("str_EcUsingMethod 11= " + str_EcUsingMethod + " , " + spnEcUsingFpMethod.isEnabled());
                    if (str_EcUsingMethod.equalsIgnoreCase("Yes") && spnEcUsingFpMethod.isEnabled()) {
                        llEcMethod1.setVisibility(View.VISIBLE);
                        llEcDuration.setVisibility(View.VISIBLE);
                        llEcMsdPrd.setVisibility(View.VISIBLE);
                        llEcWmnPrg.setVisibility(View.VISIBLE);
                    } else if (str_EcUsingMethod.equalsIgnoreCase("Yes") && !spnEcUsingFpMethod.isEnabled()) {
                        llEcMsdPrd.setVisibility(View.VISIBLE);
                        llEcWmnPrg.setVisibility(View.VISIBLE);
                    } else if (str_EcUsingMethod.equalsIgnoreCase("Permanent Sterilized (M)") || str_EcUsingMethod.equalsIgnoreCase("Permanent Sterilized (F)")) {
                        llEcMethod1.setVisibility(View.GONE);
                        spnEcMethod.setSelection(0);
                        llEcDuration.setVisibility(View.GONE);
                        edtEcDuration.setText("");

                        llEcMsdPrd.setVisibility(View.GONE);
                        spnEcMsdPrd.setSelection(0);
                        llEcWmnPrg.setVisibility(View.GONE);
                        spnEcWmnPrg.setSelection(0);

                    } else {
                        llEcMethod1.setVisibility(View.GONE);
                        spnEcMethod.setSelection(0);
                        llEcDuration.setVisibility(View.GONE);
                        edtEcDuration.setText("");

                        llEcMsdPrd.setVisibility(View.VISIBLE);
                        llEcWmnPrg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Positions 1 and 3, which uploadDataWeb sends as Y and D, show the pregnancy-test
            // row. Every other position hides it and resets the test to Select.
            spnEcWmnPrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getSelectedItemPosition() == 1 || adapterView.getSelectedItemPosition() == 3) {
                        llEcWmnPrgTst.setVisibility(View.VISIBLE);
                        spnEcWmnPrgTst.setVisibility(View.VISIBLE);
                    } else if (spnEcMsdPrd.getSelectedItemPosition() == 1 && adapterView.getSelectedItemPosition() == 3) {
                        llEcWmnPrgTst.setVisibility(View.VISIBLE);
                        spnEcWmnPrgTst.setVisibility(View.VISIBLE);
                    } else {
                        llEcWmnPrgTst.setVisibility(View.GONE);
                        spnEcWmnPrgTst.setVisibility(View.GONE);
                        spnEcWmnPrgTst.setSelection(0);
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
     * Collects every local delivery date of the record, joins them with commas and keeps the
     * latest in str_delivery_date. checkDate then refuses a visit date before it. With no
     * deliveries the field stays empty and checkDate skips that rule.
     */
    private void getMaxDeliveryDate_del_pnt() {
        try {
            System.out.println("getMaxDeliveryDate_del_pnt........");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {

                    // The DAO query runs on a background thread, and onPostExecute handles the
                    // list on the main thread.
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> ancList) {
                    super.onPostExecute(ancList);
                    System.out.println("getMaxDeliveryDate_size = " + ancList.size());
                    if (ancList.size() > 0) {
                        String del_date = "";
                        for (int i = 0; i < ancList.size(); i++) {
                            del_date += ancList.get(i).getDelv_dt() + ",";
                        }
                        // Example: delivery dates a and b build the text a,b, with a trailing
                        // comma. The substring drops that last comma before Utility.getMaxdate
                        // picks the latest.
                        String str_del_date = del_date.substring(0, del_date.length() - 1);
                        System.out.println("full str_dl_date = " + str_del_date);
                        str_delivery_date = Utility.getMaxdate(str_del_date);
                        System.out.println("str_delivery_date5555 = " + str_delivery_date);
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
     * Sends the record id to the visit-date endpoint and stores the date2 value of the reply in
     * strDoV. checkDate refuses a picked date on or before it. An error status, an empty body or a
     * failed call shows the no-internet view, and its OK button returns to the module list.
     */
    private void getEcVstSecondLastDate() {
        // getFileName also sets fileId and dateImei, so this call refreshes the values the upload
        // sends later.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        String fName = AppContext.FILE_NAME;
        if (dateImei != null) {
            fName = dateImei;
        }

        // Splits the name deviceId_yyyy-MM-dd_HH-mm-ss at its first two underscores into the
        // device id, the date and the time. This runs before the try, so a name that lacks the
        // underscores throws to the caller.
        String temp = fName.substring(0, fName.indexOf("_"));
        String temp1 = fName.substring(fName.indexOf("_") + 1, fName.length());
        String date = temp1.substring(0, temp1.indexOf("_"));
        String temp2 = temp1.substring(temp1.indexOf("_") + 1, temp1.length());
        String time = temp2.substring(0, temp2.length());
        try {
            JsonObject dataObj1 = new JsonObject();
            dataObj1.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getEcVstFirstDate = " + dataObj1.toString());
            // Back can cancel the dialog but a touch outside cannot. The reply handlers dismiss
            // it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.callEcRegUpload(AppContext.USER_EC_VST_FIRST_DATE_EDIT, dataObj1.toString());
            System.out.println("EC_VST_FIRST_DATE_EDIT: http://portal.example/ebms/mobile/ec.vstFirstDateEdit");
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if ((null != response) && (null != response.body())) {
                        str_resp_status = "error_json";
                        try {
                            JSONObject res = new JSONObject(response.body().string());
                            str_resp_status = res.getString("status");
                            // N/A marks a missing date and is removed. An empty strDoV then
                            // switches the lower-bound rule in checkDate off.
                            strDoV = res.getString("date2");
                            if (strDoV.contains("N/A"))
                                strDoV = strDoV.replace("N/A", "");
                            System.out.println("str_resp_status = " + str_resp_status + " : " + strDoV);
                        } catch (Exception e) {
                        }
                        // str_resp_status is a field shared with the other requests in this class.
                        // A body that fails to parse or has no status is treated as error_json.
                        if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            call.cancel();
                            dialog.dismiss();
                            android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                            alertDialog1.setCanceledOnTouchOutside(false);
                            LayoutInflater infalter = LayoutInflater.from(context);
                            final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                            alertDialog1.setView(view);
                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog1.show();
                        } else if (str_resp_status.equalsIgnoreCase("done")) {
                            call.cancel();
                            dialog.dismiss();
                        }
                    } else {
                        // Retrofit gives a null body for an HTTP error status, so that case takes
                        // the same path as a failed call.
                        System.out.println("ERROR>>>>>>>>>>>>>>>");
                        call.cancel();
                        dialog.dismiss();
                        android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater infalter = LayoutInflater.from(context);
                        final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                        alertDialog1.setView(view);
                        alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog1.show();

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure or a reply that cannot be read shows the same view, and OK
                    // leaves the screen.
                    call.cancel();
                    dialog.dismiss();
                    android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                    alertDialog1.setCanceledOnTouchOutside(false);
                    LayoutInflater infalter = LayoutInflater.from(context);
                    final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                    alertDialog1.setView(view);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog1.show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Hides and resets the sterilization-reason row unless the last stored use_fmpm_yn is 3 or 4,
     * the two permanent sterilization codes. For 3 or 4 nothing is changed here.
     * checkStrlizDataAvailable runs its query once for each comparison.
     */
    private void ecSterlizReasonOffOn() {
        if (!checkStrlizDataAvailable().equalsIgnoreCase("3") && !checkStrlizDataAvailable().equalsIgnoreCase("4")) {
            llEcSterlizReason.setVisibility(View.GONE);
            spnEcSterlizReason.setSelection(0);
            boo_strlz_check = false;
        }
        System.out.println("AppContext.EC2_STRLZ_FAIL_STS = " + AppContext.EC2_STRLZ_FAIL_STS);
    }


    /**
     * Fills the header from the record's registration row. When no row is found it falls back to
     * the preference values saved for the selected woman. The registration date written into
     * txtEcTrcReg is read back from that text by checkDate.
     */
    private void getHeaderData() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);
                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    if (ecRegistration.size() == 0) {
                        // The fallback label is Reg. Date: without the format note, but checkDate
                        // still finds the date after the colon. The financial year is worked out
                        // only on this path.
                        txtEcTrcNm.setText(pw_name + " W/O " + hus_name);
                        txtEcTrcMb.setText("Mob: " + mob_no);
                        txtEcTrcAge.setText("Age: " + cur_age_yr);
                        txtEcTrcReg.setText("Reg. Date: " + reg_date);

                        str_reg_finYr = Utility.getFinYear(reg_date);
                    } else {
                        // When there is more than one row, each one overwrites the last, so the
                        // final row stays on screen.
                        for (int i = 0; i < ecRegistration.size(); i++) {
                            txtEcTrcNm.setText(ecRegistration.get(i).getWoman_nm() + " W/O " + ecRegistration.get(i).getHusband_nm());
                            txtEcTrcMb.setText("Mob: " + ecRegistration.get(i).getMob_no());
                            txtEcTrcAge.setText("Age: " + ecRegistration.get(i).getCur_age_yr());
                            System.out.println("reg_date = " + ecRegistration.get(i).getReg_dt());
                            // checkDate splits this label at the colon. For example, Reg. Date
                            // (dd-mm-yyyy): d splits into the label and the date text d, which is
                            // trimmed before parsing; the format note itself contains no colon.
                            txtEcTrcReg.setText("Reg. Date (dd-mm-yyyy): " + Utility.getViewDate(ecRegistration.get(i).getReg_dt()));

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
     * Sends the record id to the delivery-date endpoint. A reply that parses calls
     * getHeaderVisitData with both dates, N/A removed, before the status is checked, so the form
     * is filled even when the status is an error.
     */
    private void getLastTwoDeliveryDate() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        String fName = AppContext.FILE_NAME;
        if (dateImei != null) {
            fName = dateImei;
        }

        String temp = fName.substring(0, fName.indexOf("_"));
        String temp1 = fName.substring(fName.indexOf("_") + 1, fName.length());
        String date = temp1.substring(0, temp1.indexOf("_"));
        String temp2 = temp1.substring(temp1.indexOf("_") + 1, temp1.length());
        String time = temp2.substring(0, temp2.length());
        try {
            JsonObject dataObj1 = new JsonObject();
            dataObj1.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getLastTwoDeliveryDate = " + dataObj1.toString());
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.callEcRegUpload(AppContext.USER_PW_DELIVERY_DATE_EDIT, dataObj1.toString());
            System.out.println("USER_PW_DELIVERY_DATE_EDIT: http://portal.example/ebms/mobile/pw.deliverydateEdit");
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if ((null != response) && (null != response.body())) {
                        // An exception while parsing or while filling the form in
                        // getHeaderVisitData is swallowed here, and the status check below still
                        // runs.
                        try {
                            JSONObject res = new JSONObject(response.body().string());
                            str_resp_status = res.getString("status");
                            str_prev_dt = res.getString("prev_dt");
                            str_curr_dt = res.getString("curr_dt");
                            System.out.println("str_resp_status = " + str_prev_dt + " : " + str_curr_dt);
                            if (str_prev_dt.contains("N/A"))
                                str_prev_dt = str_prev_dt.replace("N/A", "");
                            if (str_curr_dt.contains("N/A"))
                                str_curr_dt = str_curr_dt.replace("N/A", "");

                            // This is the only call that fills the form from stored data, so the
                            // form waits for this reply.
                            getHeaderVisitData(str_prev_dt, str_curr_dt);

                        } catch (Exception e) {
                        }
                        if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            call.cancel();
                            progressDialog.dismiss();
                            android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                            alertDialog1.setCanceledOnTouchOutside(false);
                            LayoutInflater infalter = LayoutInflater.from(context);
                            final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                            alertDialog1.setView(view);
                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK cancels the progress dialog, which was already dismissed,
                                    // and returns to the module list.
                                    progressDialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog1.show();
                        } else if (str_resp_status.equalsIgnoreCase("done")) {
                            call.cancel();
                            progressDialog.dismiss();
                        }
                    } else {
                        call.cancel();
                        progressDialog.dismiss();
                        android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater infalter = LayoutInflater.from(context);
                        final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                        alertDialog1.setView(view);
                        alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // The dialog passed to this handler is the error dialog itself;
                                // the progress dialog is cancelled as well.
                                progressDialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog1.show();

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    progressDialog.dismiss();
                    android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                    alertDialog1.setCanceledOnTouchOutside(false);
                    LayoutInflater infalter = LayoutInflater.from(context);
                    final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                    alertDialog1.setView(view);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            progressDialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog1.show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads the stored continuing-method answer from mst_ec_visit_conti_fmp into
     * str_ec_vst_conti_fmp. With several rows the last one wins, and with none the field stays
     * empty. It runs on the main thread in onViewCreated, well before getHeaderVisitData reads the
     * field.
     */
    private void getEcVstContiFMP() {
        UserDataHelper helper = new UserDataHelper(getActivity());
        Cursor cur = helper.getData("select mct_id, conti_fmpm_yn from mst_ec_visit_conti_fmp where mct_id = '" + AppContext.MCT_ID + "'");
        System.out.println("getHeaderVisitData Count = " + cur.getCount() + " , " + AppContext.MCT_ID);
        if (cur.moveToFirst()) {
            do {
                System.out.println("0..." + cur.getString(0) + " , " + cur.getString(1));
                str_ec_vst_conti_fmp = cur.getString(1);
            } while (cur.moveToNext());
        }
        cur.close();
        helper.close();
    }

    /**
     * Fills the form from the stored visit row and then decides which fields may be edited. The
     * visit details come from mst_ec_visit_details_new_ver, and the village and ASHA names are
     * looked up on AsyncTasks. strVisitDt keeps the stored visit date as the key for the later
     * update. The second half compares stored dates with the two delivery dates from the server to
     * set the page-button flags and to lock or unlock the FP fields.
     */
    private void getHeaderVisitData(String str_prev_dt, String str_curr_dt) {
        try {
            int cnt = 0;
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cur = helper.getData("select mdds_code, asha_id, vst_no, vst_dt, use_fmpm_yn, use_fmp_method, use_fmp_method_oth, " +
                    "fmpm_vldfr, msd_prd, preg_test_yn, preg_test_stat, remarks, rsn_ec_strliz, rsn_ec_strliz_oth " +
                    "from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("getHeaderVisitData Count = " + cur.getCount() + " , " + AppContext.MCT_ID);

            // cnt is never advanced, so every row goes into data[0] and the last row decides what
            // both the form and the checks after the loop see. With no rows, data is empty. For an
            // EC2 or PW1 record, reading data[cnt][10] after the loop then throws
            // ArrayIndexOutOfBoundsException, which the outer catch logs, and the lock settings
            // are left as they were.
            String data[][] = new String[cur.getCount()][14];
            if (cur.moveToFirst()) {
                do {
                    data[cnt][0] = cur.getString(0);
                    data[cnt][1] = cur.getString(1);
                    data[cnt][2] = cur.getString(2);
                    data[cnt][3] = cur.getString(3);
                    strVisitDt = cur.getString(3);
                    data[cnt][4] = cur.getString(4);
                    data[cnt][5] = cur.getString(5);
                    data[cnt][6] = cur.getString(6);
                    data[cnt][7] = cur.getString(7);
                    data[cnt][8] = cur.getString(8);
                    data[cnt][9] = cur.getString(9);
                    data[cnt][10] = cur.getString(10);
                    data[cnt][11] = cur.getString(11);
                    data[cnt][12] = cur.getString(12);
                    data[cnt][13] = cur.getString(13);

                    System.out.println("0..." + data[cnt][0]);
                    System.out.println("1..." + data[cnt][1]);
                    System.out.println("2..." + data[cnt][2]);
                    System.out.println("3..." + data[cnt][3]);
                    System.out.println("4..." + data[cnt][4]);
                    System.out.println("5..." + data[cnt][5]);
                    System.out.println("6..." + data[cnt][6]);
                    System.out.println("7..." + data[cnt][7]);
                    System.out.println("8..." + data[cnt][8]);
                    System.out.println("9..." + data[cnt][9]);
                    System.out.println("10..." + data[cnt][10]);
                    System.out.println("11..." + data[cnt][11]);
                    System.out.println("12..." + data[cnt][12]);
                    System.out.println("13..." + data[cnt][13]);

                    // Selects the village and the ASHA by name and locks both spinners. The match
                    // finds an entry only if getVlList and getAshaList have already filled the
                    // adapters.
                    getVillName(data[cnt][0]);
                    getAshaName(data[cnt][1]);

                    // A visit number that is missing or N/A shows visit 1 and leaves the fields
                    // blank. Otherwise the stored row fills every field. Integer.valueOf drops
                    // leading zeros, so 02 shows as 2.
                    if (data[cnt][2].equalsIgnoreCase("N/A") || data[cnt][2].equalsIgnoreCase("")) {
                        strVisitNo = "1";
                        txtEcTrcVst.setText("Visit No: " + strVisitNo);
                    } else {
                        System.out.println("visit_no = " + data[cnt][2] + " , " + data[cnt][4] + " , " + data[cnt][5]);
                        strVisitNo = String.valueOf(Integer.valueOf(data[cnt][2]));
                        txtEcTrcVst.setText("Visit No: " + strVisitNo);
                        System.out.println("vst_date = " + data[cnt][3]);
                        edtEcVstDate.setText(Utility.getViewDate(data[cnt][3]));

                        str_use_fmpm = "";
                        if (data[cnt][4].equalsIgnoreCase("1"))
                            str_use_fmpm = "Yes";
                        else if (data[cnt][4].equalsIgnoreCase("2"))
                            str_use_fmpm = "No";
                        else if (data[cnt][4].equalsIgnoreCase("3"))
                            str_use_fmpm = "Permanent Sterilized (M)";
                        else if (data[cnt][4].equalsIgnoreCase("4"))
                            str_use_fmpm = "Permanent Sterilized (F)";
                        System.out.println("str_use_fmpm_edit = " + str_use_fmpm);
                        spnEcUsingFpMethod.setSelection(Utility.getSpnIndex(spnEcUsingFpMethod, str_use_fmpm));
                        if (str_use_fmpm.equalsIgnoreCase("Yes")) {
                            System.out.println("str_ec_vst_conti_fmp = " + str_ec_vst_conti_fmp);
                            // For a Yes answer, the stored continuing answer sets the question.
                            // Select hides it, an empty answer shows it preset to Yes, and any
                            // other stored label is shown and selected as it is.
                            if (str_ec_vst_conti_fmp.equalsIgnoreCase("Select")) {
                                System.out.println("1=======");
                                llEcContErlrFpMethod.setVisibility(View.GONE);
                            } else if (str_ec_vst_conti_fmp.equalsIgnoreCase("") && str_use_fmpm.equalsIgnoreCase("Yes")) {
                                System.out.println("2=======");
                                llEcContErlrFpMethod.setVisibility(View.VISIBLE);
                                spnEcContErlrFpMethod.setSelection(Utility.getSpnIndex(spnEcContErlrFpMethod, "Yes"));
                            } else {
                                System.out.println("3=======");
                                llEcContErlrFpMethod.setVisibility(View.VISIBLE);
                                spnEcContErlrFpMethod.setSelection(Utility.getSpnIndex(spnEcContErlrFpMethod, str_ec_vst_conti_fmp));
                            }
                            llEcMethod1.setVisibility(View.VISIBLE);
                            llEcDuration.setVisibility(View.VISIBLE);
                            llEcMsdPrd.setVisibility(View.VISIBLE);
                            llEcWmnPrg.setVisibility(View.VISIBLE);

                            str_method = "";
                            if (data[cnt][5].equalsIgnoreCase("A"))
                                str_method = "Condom";
                            else if (data[cnt][5].equalsIgnoreCase("B"))
                                str_method = "OC Pills";
                            else if (data[cnt][5].equalsIgnoreCase("C"))
                                str_method = "IUCD CU 380A(10 years)";
                            else if (data[cnt][5].equalsIgnoreCase("D"))
                                str_method = "IUCD CU 375(5 years)";
                            else if (data[cnt][5].equalsIgnoreCase("E"))
                                str_method = "Female Sterilization";
                            else if (data[cnt][5].equalsIgnoreCase("F"))
                                str_method = "Male Sterilization";
                            else if (data[cnt][5].equalsIgnoreCase("G"))
                                str_method = "EC Pills";
                            else if (data[cnt][5].equalsIgnoreCase("J"))
                                str_method = "Centchroman Pills (Chhaya)";
                            else if (data[cnt][5].equalsIgnoreCase("K"))
                                str_method = "Progesterone Only Pill";
                            else if (data[cnt][5].equalsIgnoreCase("L"))
                                str_method = "Injectable Contraceptive (Antara)";
                            else if (data[cnt][5].equalsIgnoreCase("H"))
                                str_method = "None";
                            else if (data[cnt][5].equalsIgnoreCase("I"))
                                str_method = "Any Other (Specify)";

                            System.out.println("Method_name = " + str_method + " , " + data[cnt][5] + " , " + data[cnt][6] + " , " + data[cnt][7]);

                            // Selecting here also triggers the method listener set in
                            // addListenerEcII, which shows or hides the other-method row by the
                            // same label.
                            spnEcMethod.setSelection(Utility.getSpnIndex(spnEcMethod, str_method));
                        } else {
                            // Any answer other than Yes hides the continuing question, presets it
                            // to No and hides method and duration.
                            llEcContErlrFpMethod.setVisibility(View.GONE);
                            spnEcContErlrFpMethod.setSelection(Utility.getSpnIndex(spnEcContErlrFpMethod, "No"));
                            llEcMethod1.setVisibility(View.GONE);
                            llEcDuration.setVisibility(View.GONE);
                        }
                        // str_method is cleared only inside the Yes branch, so for a row that is
                        // not Yes it keeps whatever value it had before.
                        if (str_method.equalsIgnoreCase("Any Other (Specify)")) {
                            llEcMethodOth.setVisibility(View.VISIBLE);
                            edtEcMethodOth.setText(data[cnt][6]);
                        } else {
                            llEcMethodOth.setVisibility(View.GONE);
                            edtEcMethodOth.setText("");
                        }

                        // The duration is shown as stored unless it is empty or N/A.
                        if (data[cnt][7].equalsIgnoreCase("") || data[cnt][7].equalsIgnoreCase("N/A"))
                            edtEcDuration.setText("");
                        else
                            edtEcDuration.setText(data[cnt][7]);

                        str_MsdPrd = "";
                        // msd_prd is stored as 1 for Yes and 0 for No, the same codes
                        // uploadDataWeb sends.
                        if (data[cnt][8].equalsIgnoreCase("1"))
                            str_MsdPrd = "Yes";
                        else if (data[cnt][8].equalsIgnoreCase("0"))
                            str_MsdPrd = "No";
                        spnEcMsdPrd.setSelection(Utility.getSpnIndex(spnEcMsdPrd, str_MsdPrd));


                        str_EcWmnPrg = "";
                        // preg_test_yn codes Y, N and D map to Yes, No and Don't Know. Only No
                        // hides the test row.
                        if (data[cnt][9].equalsIgnoreCase("Y"))
                            str_EcWmnPrg = "Yes";
                        else if (data[cnt][9].equalsIgnoreCase("N"))
                            str_EcWmnPrg = "No";
                        else if (data[cnt][9].equalsIgnoreCase("D"))
                            str_EcWmnPrg = "Don't Know";
                        spnEcWmnPrg.setSelection(Utility.getSpnIndex(spnEcWmnPrg, str_EcWmnPrg));
                        if (str_EcWmnPrg.equalsIgnoreCase("No")) {
                            llEcWmnPrgTst.setVisibility(View.GONE);
                        } else {
                            llEcWmnPrgTst.setVisibility(View.VISIBLE);
                            str_EcWmnPrgTst = "";
                            // preg_test_stat codes D, N and P map to Not Done, - ve and + ve,
                            // which are spinner positions 1 to 3 in uploadDataWeb.
                            if (data[cnt][10].equalsIgnoreCase("D"))
                                str_EcWmnPrgTst = "Not Done";
                            else if (data[cnt][10].equalsIgnoreCase("N"))
                                str_EcWmnPrgTst = "- ve";
                            else if (data[cnt][10].equalsIgnoreCase("P"))
                                str_EcWmnPrgTst = "+ ve";
                            spnEcWmnPrgTst.setSelection(Utility.getSpnIndex(spnEcWmnPrgTst, str_EcWmnPrgTst));
                        }
                        System.out.println("remarks_edit_2 = " + data[cnt][11]);
                        if (data[cnt][11].equalsIgnoreCase("N/A") || data[cnt][11].equalsIgnoreCase("")) {
                            edtEcRemarks.setText("");
                        } else {
                            edtEcRemarks.setText(data[cnt][11]);
                        }
                        // Remarks are shown but locked. After a done reply, the local update
                        // writes this text back unchanged.
                        edtEcRemarks.setEnabled(false);
                    }
                } while (cur.moveToNext());
            } else {
                strVisitNo = "1";
                txtEcTrcVst.setText("Visit No: " + strVisitNo);
            }
            cur.close();
            helper.close();
            // Runs the PG1 lookup again now that strVisitDt holds the stored date. If it finds
            // rows, it locks the FP fields when it finishes, which can be after the unlock logic
            // below has run.
            checkingPwPg1Data();

            // compares the visit, PW and ANC dates with the last two delivery dates
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date vstDt = null, pg1Dt = null, pg2Dt = null, ancDt = null, prev_dt = null, curr_dt = null;
                // strVisitDt and strLstAnc pass through Utility.getViewDate before they are parsed
                // as dd-MM-yyyy. The PG dates were converted when they were loaded, and the server
                // dates are parsed as they arrived.
                if (!strVisitDt.equalsIgnoreCase("")) {
                    vstDt = sdf.parse(Utility.getViewDate(strVisitDt));
                    System.out.println("vstDt_11 = " + vstDt);
                }

                System.out.println("strPwRegPg1 = " + strPwRegPg1);
                if (strPwRegPg1.equalsIgnoreCase("")) {
                } else {
                    pg1Dt = sdf.parse(strPwRegPg1);
                    System.out.println("pg1Dt = " + pg1Dt);
                }

                System.out.println("strPwReg = " + strPwRegPg2);
                if (!strPwRegPg2.equalsIgnoreCase("")) {
                    pg2Dt = sdf.parse(strPwRegPg2);
                    System.out.println("pg2Dt = " + pg2Dt);
                }

                System.out.println("strPwReg = " + strPwRegPg2);
                if (!strLstAnc.equalsIgnoreCase("")) {
                    ancDt = sdf.parse(Utility.getViewDate(strLstAnc));
                    System.out.println("ancDt = " + ancDt);
                }

                System.out.println("str_prev_dt = " + str_prev_dt);
                if (str_prev_dt.equalsIgnoreCase("")) {
                } else {
                    prev_dt = sdf.parse(str_prev_dt);
                    System.out.println("prev_dt = " + prev_dt);
                }

                System.out.println("str_curr_dt = " + str_curr_dt);
                if (str_curr_dt.equalsIgnoreCase("")) {
                } else {
                    curr_dt = sdf.parse(str_curr_dt);
                    System.out.println("curr_dt = " + curr_dt);
                }
                // Without a previous delivery date every page is reachable. Otherwise
                // Utility.getDateExistBetween decides for each date whether it lies between the
                // previous and current delivery. A date whose task has not finished yet is still
                // null here.
                if (str_prev_dt.equalsIgnoreCase("")) {
                    System.out.println("str_prev_dt_ifff");
                    booPG1check = true;
                    booPG2check = true;
                    booANCcheck = true;
                } else {
                    System.out.println("str_prev_dt_elseee");
                    booPG1check = Utility.getDateExistBetween(prev_dt, curr_dt, pg1Dt);
                    booPG2check = Utility.getDateExistBetween(prev_dt, curr_dt, pg2Dt);
                    booANCcheck = Utility.getDateExistBetween(prev_dt, curr_dt, ancDt);
                }
                System.out.println("Delivry_PntChecking_1 = " + booPG1check + " , " + booPG2check + " , " + booANCcheck);

                // Date.compareTo returns only -1, 0 or 1. A result of 1 means the current delivery
                // is after the visit and sets the flag false; -1 means the visit is after it and
                // sets the flag true. Equal dates, a missing date or a previous delivery date
                // leave the flag unchanged.
                if (str_prev_dt.equalsIgnoreCase("") && vstDt != null && curr_dt != null && curr_dt.compareTo(vstDt) == 1) {
                    booEcPregStatus = false;
                    System.out.println("booEcPregStatus_if");
                } else if (str_prev_dt.equalsIgnoreCase("") && vstDt != null && curr_dt != null && curr_dt.compareTo(vstDt) == -1) {
                    booEcPregStatus = true;
                    System.out.println("booEcPregStatus_else");
                }

                // Same test for the PG1 date, except that every other case, including equal dates
                // or an existing previous delivery, sets booPg1Status true.
                if (str_prev_dt.equalsIgnoreCase("") && pg1Dt != null && curr_dt != null && curr_dt.compareTo(pg1Dt) == 1) {
                    booPg1Status = false;
                    System.out.println("booPg1Status_if");
                } else if (str_prev_dt.equalsIgnoreCase("") && pg1Dt != null && curr_dt != null && curr_dt.compareTo(pg1Dt) == -1) {
                    booPg1Status = true;
                    System.out.println("booPg1Status_else");
                } else {
                    booPg1Status = true;
                    System.out.println("booPg1Status_else-XXXXXXXXXXXXXx");
                }
            } catch (Exception e) {
            }

            System.out.println("str_EC_STATUS = " + str_EC_STATUS);
            // Only EC2 and PW1 records can have their FP fields unlocked. Every other status locks
            // all eight.
            if (str_EC_STATUS.equalsIgnoreCase("EC2") || str_EC_STATUS.equalsIgnoreCase("PW1")) {
                // A stored positive test together with a known PG1 date locks the fields first.
                // The blocks below can still unlock them when there is a current delivery date and
                // no previous one.
                if (data[cnt][10].equalsIgnoreCase("P") && !strPwRegPg1.equalsIgnoreCase("")) {
                    spnEcContErlrFpMethod.setEnabled(false);
                    spnEcUsingFpMethod.setEnabled(false);
                    spnEcMethod.setEnabled(false);
                    edtEcMethodOth.setEnabled(false);
                    edtEcDuration.setEnabled(false);
                    spnEcMsdPrd.setEnabled(false);
                    spnEcWmnPrg.setEnabled(false);
                    spnEcWmnPrgTst.setEnabled(false);
                }

                System.out.println("POSITIVE ==>> 1111 " + booEcPregStatus);
                // Both blocks act only when there is a current delivery date and no previous one.
                // They run one after the other, so the second decides: the fields are unlocked
                // when the PG1 date is before the current delivery and locked otherwise.
                if (str_prev_dt.equalsIgnoreCase("") && str_curr_dt.equalsIgnoreCase("")) {
                    System.out.println("POSITIVE ==>> 1");
                } else if (str_prev_dt.equalsIgnoreCase("") && !booEcPregStatus) {
                    System.out.println("POSITIVE ==>> 2");
                    spnEcContErlrFpMethod.setEnabled(false);
                    spnEcUsingFpMethod.setEnabled(false);
                    spnEcMethod.setEnabled(false);
                    edtEcMethodOth.setEnabled(false);
                    edtEcDuration.setEnabled(false);
                    spnEcMsdPrd.setEnabled(false);
                    spnEcWmnPrg.setEnabled(false);
                    spnEcWmnPrgTst.setEnabled(false);
                } else if (str_prev_dt.equalsIgnoreCase("") && booEcPregStatus) {
                    System.out.println("POSITIVE ==>> 3");
                    spnEcContErlrFpMethod.setEnabled(true);
                    spnEcUsingFpMethod.setEnabled(true);
                    spnEcMethod.setEnabled(true);
                    edtEcMethodOth.setEnabled(true);
                    edtEcDuration.setEnabled(true);
                    spnEcMsdPrd.setEnabled(true);
                    spnEcWmnPrg.setEnabled(true);
                    spnEcWmnPrgTst.setEnabled(true);
                }

                if (str_prev_dt.equalsIgnoreCase("") && str_curr_dt.equalsIgnoreCase("")) {
                    System.out.println("POSITIVE ==>> 1");
                } else if (str_prev_dt.equalsIgnoreCase("") && !booPg1Status) {
                    System.out.println("POSITIVE ==>> 2");
                    spnEcContErlrFpMethod.setEnabled(true);
                    spnEcUsingFpMethod.setEnabled(true);
                    spnEcMethod.setEnabled(true);
                    edtEcMethodOth.setEnabled(true);
                    edtEcDuration.setEnabled(true);
                    spnEcMsdPrd.setEnabled(true);
                    spnEcWmnPrg.setEnabled(true);
                    spnEcWmnPrgTst.setEnabled(true);
                } else if (str_prev_dt.equalsIgnoreCase("") && booPg1Status) {
                    System.out.println("POSITIVE ==>> 3");
                    spnEcContErlrFpMethod.setEnabled(false);
                    spnEcUsingFpMethod.setEnabled(false);
                    spnEcMethod.setEnabled(false);
                    edtEcMethodOth.setEnabled(false);
                    edtEcDuration.setEnabled(false);
                    spnEcMsdPrd.setEnabled(false);
                    spnEcWmnPrg.setEnabled(false);
                    spnEcWmnPrgTst.setEnabled(false);
                }
            } else {
                spnEcContErlrFpMethod.setEnabled(false);
                spnEcUsingFpMethod.setEnabled(false);
                spnEcMethod.setEnabled(false);
                edtEcMethodOth.setEnabled(false);
                edtEcDuration.setEnabled(false);
                spnEcMsdPrd.setEnabled(false);
                spnEcWmnPrg.setEnabled(false);
                spnEcWmnPrgTst.setEnabled(false);
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Joins every stored visit date of the record, removes N/A entries and keeps the latest in
     * str_Visit_Dt. Example: rows d1, N/A and d2 build d1,N/A,d2 once the trailing comma is
     * dropped. Removing N/A, then leaves d1,d2 for Utility.getMaxdate; an N/A in the last place
     * has no comma after it and stays. With no rows, substring(0, -1) throws and the catch logs
     * it, leaving str_Visit_Dt unchanged.
     */
    private void getMaxEcVstDate() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cur = helper.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("getMaxEcVstDate_Count = " + cur.getCount() + " , " + AppContext.MCT_ID);

            String data1 = "";
            if (cur.moveToFirst()) {
                do {
                    data1 = data1 + cur.getString(0) + ",";
                } while (cur.moveToNext());
            }
            cur.close();
            helper.close();
            str_Visit_Dt = data1.substring(0, data1.length() - 1);
            if (str_Visit_Dt.contains("N/A,"))
                str_Visit_Dt = str_Visit_Dt.replace("N/A,", "");
            str_Visit_Dt = Utility.getMaxdate(str_Visit_Dt);
            System.out.println("str_Visit_Dt = " + str_Visit_Dt);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Keeps the latest PG1 registration date of the record, in the form used for display, in
     * strPwRegPg1. getHeaderVisitData compares it with the delivery dates and uses it when
     * deciding whether a visit with a positive test stays locked. With no PG1 rows the field stays
     * empty.
     */
    private void getPwRegfromPg1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pwPg1) {
                    super.onPostExecute(pwPg1);
                    System.out.println("getPwRegfromPg1_size = " + pwPg1.size());
                    if (pwPg1.size() > 0) {
                        String pw_reg_date = "";
                        for (int i = 0; i < pwPg1.size(); i++) {
                            pw_reg_date += pwPg1.get(i).getPreg_reg_date() + ",";
                        }
                        String str_pw_reg_date = pw_reg_date.substring(0, pw_reg_date.length() - 1);
                        // Only N/A entries followed by a comma are removed, the same way as in
                        // getMaxEcVstDate.
                        if (str_pw_reg_date.contains("N/A,"))
                            str_pw_reg_date = str_pw_reg_date.replace("N/A,", "");
                        str_pw_reg_date = Utility.getMaxdate(str_pw_reg_date);
                        strPwRegPg1 = Utility.getViewDate(str_pw_reg_date);
                        System.out.println("strPwRegPg1 = " + strPwRegPg1);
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
     * Keeps the latest PG2 registration date, in the form used for display, in strPwRegPg2 and
     * then checks that date's LMP through checkingPwPg2DataExist.
     */
    private void getPwRegfromPg2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pwPg2List = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pwPg2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pgPwPg2t) {
                    super.onPostExecute(pgPwPg2t);
                    System.out.println("getPwRegfromPg2_size = " + pgPwPg2t.size());
                    if (pgPwPg2t.size() > 0) {

                        String pw_reg_date = "";
                        for (int i = 0; i < pgPwPg2t.size(); i++) {
                            pw_reg_date += pgPwPg2t.get(i).getPreg_reg_date() + ",";
                        }
                        String str_pw_reg_date = pw_reg_date.substring(0, pw_reg_date.length() - 1);
                        if (str_pw_reg_date.contains("N/A,"))
                            str_pw_reg_date = str_pw_reg_date.replace("N/A,", "");
                        str_pw_reg_date = Utility.getMaxdate(str_pw_reg_date);
                        strPwRegPg2 = Utility.getViewDate(str_pw_reg_date);
                        System.out.println("getPwRegfromPg2 = " + strPwRegPg2);
                        checkingPwPg2DataExist(strPwRegPg2);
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
     * Queries the PG2 row for the record and the given date, converted back with
     * Utility.getSavedDate. It clears booPG2check when the LMP date is N/A or empty, which blocks
     * the PG2 page. It can finish before or after getHeaderVisitData sets booPG2check, and
     * whichever writes later wins.
     */
    private void checkingPwPg2DataExist(final String str_pw_reg_date) {
        try {
            System.out.println("checkingPwPg2DataExist....." + str_pw_reg_date);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .getPg2LMPDate_edit(AppContext.MCT_ID, Utility.getSavedDate(str_pw_reg_date));
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2s_data) {
                    super.onPostExecute(pWPG2s_data);
                    System.out.println("checkingPwPg2DataExist_size = " + pWPG2s_data.size());
                    for (int i = 0; i < pWPG2s_data.size(); i++) {
                        if (pWPG2s_data.get(i).getLmp_date().equalsIgnoreCase("N/A") || pWPG2s_data.get(i).getLmp_date().equalsIgnoreCase(""))
                            booPG2check = false;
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
     * Keeps the latest ANC date of the record, in stored form, in strLstAnc. getHeaderVisitData
     * converts it with Utility.getViewDate before comparing. Unlike the PG lookups, N/A entries
     * are not removed before Utility.getMaxdate.
     */
    private void getANCdatefromANC() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> ancList) {
                    super.onPostExecute(ancList);
                    System.out.println("getAllANCDate_size = " + ancList.size());
                    if (ancList.size() != 0) {
                        String all_anc_date = "";
                        for (int i = 0; i < ancList.size(); i++) {
                            all_anc_date += ancList.get(i).getAnc_date() + ",";
                        }
                        String max_anc_date = all_anc_date.substring(0, all_anc_date.length() - 1);
                        System.out.println("max_anc_date = " + Utility.getMaxdate(max_anc_date));
                        strLstAnc = Utility.getMaxdate(max_anc_date);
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
     * Stores the first column of mst_user_id in strUserId, and with several rows the last one
     * wins. With no rows it stays null, and the upload then sends usr_cd as a JSON null.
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
                        strUserId = cur.getString(0);
                    } while (cur.moveToNext());
                }
            }
            cur.close();
            helper.close();
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Looks up the name for a stored village code, selects it in spnEcTrcVl and then disables the
     * spinner, so the village stays fixed while the visit is edited.
     */
    private void getVillName(final String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {

                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return taskList;
                }


                @Override
                protected void onPostExecute(List<VillDetails> villData) {
                    super.onPostExecute(villData);
                    System.out.println("villDetails size() = " + villData.size());
                    for (int i = 0; i < villData.size(); i++) {
                        System.out.println("VILL NAME_edit = " + villData.get(i).getVill_name());
                        spnEcTrcVl.setSelection(Utility.getSpnIndex(spnEcTrcVl, villData.get(i).getVill_name()));
                        spnEcTrcVl.setEnabled(false);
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
     * Looks up the name for a stored ASHA code, selects it in spnEcTrcAsha and then disables that
     * spinner.
     */
    private void getAshaName(final String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {

                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return taskList;
                }


                @Override
                protected void onPostExecute(List<AshaDetails> ashaData) {
                    super.onPostExecute(ashaData);
                    System.out.println("ashaDetails size() = " + ashaData.size());
                    for (int i = 0; i < ashaData.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaData.get(i).getAsha_name());
                        spnEcTrcAsha.setSelection(Utility.getSpnIndex(spnEcTrcAsha, ashaData.get(i).getAsha_name()));
                        spnEcTrcAsha.setEnabled(false);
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
     * Builds the picker once, opening on today's date. A chosen date is turned into two
     * zero-padded strings, dd-MM-yyyy for the field and checkDate and yyyy-MM-dd for str_vst_date.
     * Only a date that passes checkDate is written.
     */
    private void openVstDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdVstDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // DatePicker months count from 0. Day 5 with monthOfYear 2 gives mon 3, so
                    // both parts get a leading zero: 05-03-Y for the field and Y-03-05 for
                    // str_vst_date, where Y is the year.
                    int mon = (monthOfYear + 1);
                    String vst_date, vst_date2;

                    if (String.valueOf(mon).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            vst_date = dayOfMonth + "-" + mon + "-" + year;
                            vst_date2 = year + "-" + mon + "-" + dayOfMonth;
                        } else {
                            vst_date = "0" + dayOfMonth + "-" + mon + "-" + year;
                            vst_date2 = year + "-" + mon + "-" + "0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            vst_date = dayOfMonth + "-0" + mon + "-" + year;
                            vst_date2 = year + "-0" + mon + "-" + dayOfMonth;
                        } else {
                            vst_date = "0" + dayOfMonth + "-0" + mon + "-" + year;
                            vst_date2 = year + "-0" + mon + "-0" + dayOfMonth;
                        }

                    }
                    if (checkDate(vst_date, "vst")) {
                        edtEcVstDate.setText(vst_date);
                        str_vst_date = vst_date2;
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
     * Returns true only when the picked date passes every rule, checked in order. The date must
     * not be after today, not before the registration date, not before the latest local delivery
     * date, and it must be after strDoV. The first rule that fails clears the field and shows its
     * message. The delivery rule applies for any func_type, the others only for vst.
     */
    private boolean checkDate(String str_selected_dt, String func_type) {
        boolean boo_chk_date = false;
        try {
            Date date1 = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            date1 = sdf.parse(str_selected_dt);
            System.out.println("date1 = " + date1);

            // Formatting today and parsing it again drops the time of day, so a pick of today
            // compares equal and passes.
            java.util.Date date2 = sdf.parse(sdf.format(new java.util.Date()));

            // The registration date is taken from the header text after the colon; getHeaderData
            // writes that label.
            String[] dateArray = txtEcTrcReg.getText().toString().split(":");
            System.out.println("date split = " + dateArray[0] + " , " + dateArray[1]);
            java.util.Date date3 = sdf.parse(dateArray[1].toString().trim());

            System.out.println("date3 = " + date3 + " , " + strDoV);

            Date second_last_vst_date = null, del_date = null;

            if (!strDoV.equalsIgnoreCase("")) {
                second_last_vst_date = sdf.parse(strDoV);
                System.out.println("second_last_vst_date = " + second_last_vst_date);
            }

            System.out.println("str_delivery_date_edit =" + str_delivery_date + " , " + booPg1Status);
            // Both empty and N/A delivery dates switch the delivery rule off.
            if (!str_delivery_date.equalsIgnoreCase("") && !str_delivery_date.equalsIgnoreCase("N/A")) {
                del_date = sdf.parse(Utility.getViewDate(str_delivery_date));
                System.out.println("delivry_delivry =" + del_date + " : " + date1 + " : " + del_date.compareTo(date1));
            } else {
                System.out.println("delivry_IFFFFFFFFFFFFFFFFFFFF");
            }

            // The final branch accepts any date not after today. A non-vst date after today
            // returns false without a message.
            if (date1.compareTo(date2) > 0 && func_type.equalsIgnoreCase("vst")) {
                edtEcVstDate.setText("");
                showToast("EC Visit Date cannot be greater than Current Date!");
            } else if (date1.compareTo(date3) < 0 && func_type.equalsIgnoreCase("vst")) {
                edtEcVstDate.setText("");
                showToast("EC Visit Date cannot be less than EC Registration Date!");
            } else if (del_date != null && del_date.compareTo(date1) == 1) {
                edtEcVstDate.setText("");
                showToast("EC Visit Date should be less than Delivery Date!");
            } else if (second_last_vst_date != null && date1.compareTo(second_last_vst_date) <= 0 && func_type.equalsIgnoreCase("vst")) {
                edtEcVstDate.setText("");
                showToast("EC Visit Date should be greater than last EC Visit Date!");
            } else if (date1.compareTo(date2) < 0 || date1.compareTo(date2) == 0) {
                boo_chk_date = true;
            }
        } catch (ParseException e) {
            // A date that cannot be parsed returns false without a message.
            e.printStackTrace();
        }

        return boo_chk_date;
    }

    /**
     * True when the record has at least one visit row. A query that throws counts as false.
     */
    private boolean checkDataAvailable() {
        boolean boo_fmp_yn = false;
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cur = helper.getData("select mct_id from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("cur.getCount() = " + cur.getCount());
            if (cur.getCount() == 0)
                boo_fmp_yn = false;
            else
                boo_fmp_yn = true;
            cur.close();
            helper.close();
        } catch (Exception e) {
            boo_fmp_yn = false;
        }
        return boo_fmp_yn;
    }

    /**
     * Returns use_fmpm_yn of the last visit row. The result is empty when there are no rows and
     * null when the query throws.
     */
    private String checkStrlizDataAvailable() {
        String strlz_rsn = "";
        String[][] permanent_data = null;
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cur = helper.getData("select use_fmpm_yn from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("checkStrlizDataAvailable Count = " + cur.getCount());
            permanent_data = new String[cur.getCount()][1];
            int cnt = 0;
            if (cur.moveToFirst()) {
                do {
                    permanent_data[cnt][0] = cur.getString(0);
                    System.out.println("Strliz Data Available = " + permanent_data[cnt][0]);
                    strlz_rsn = permanent_data[cnt][0];
                } while (cur.moveToNext());
            }
            cur.close();
            helper.close();
        } catch (Exception e) {
            return null;
        }
        return strlz_rsn;
    }

    /**
     * Fills spnEcMethod with the method labels. Any argument other than all removes the one entry
     * equal to it, and a label not in the list leaves all ten entries. The list has no Female
     * Sterilization, Male Sterilization or None, although getHeaderVisitData and the reload in
     * addListenerEcII can try to select them.
     */
    private void addDataToMethodSpner(String str_method_data) {
        try {
            String[] items;
            if (str_method_data.equalsIgnoreCase("all")) {
                items = new String[]{"Select", "Condom",
                        "OC Pills",
                        "IUCD CU 380A(10 years)",
                        "IUCD CU 375(5 years)",
                        "EC Pills",
                        "Centchroman Pills (Chhaya)",
                        "Progesterone Only Pill",
                        "Injectable Contraceptive (Antara)",
                        "Any Other (Specify)"};
            } else {
                items = new String[]{"Select", "Condom",
                        "OC Pills",
                        "IUCD CU 380A(10 years)",
                        "IUCD CU 375(5 years)",
                        "EC Pills",
                        "Centchroman Pills (Chhaya)",
                        "Progesterone Only Pill",
                        "Injectable Contraceptive (Antara)",
                        "Any Other (Specify)"};
                List<String> list = new ArrayList<String>(Arrays.asList(items));
                list.remove(str_method_data);
                items = list.toArray(new String[0]);
            }

            // Looks the spinner up again by id; it is the same view as the spnEcMethod field.
            final Spinner spnEcMethod = (Spinner) getView().findViewById(R.id.spnEcMethod);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcMethod.setAdapter(adapter);

            // addListenerEcII then replaces this listener, which would also clear the loaded
            // duration on every selection.
            spnEcMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    final String str_EcMethod = spnEcMethod.getItemAtPosition(arg2).toString();

                    System.out.println("str_EcMethod = " + str_EcMethod);
                    edtEcDuration.setText("");
                    if (str_EcMethod.equalsIgnoreCase("Any Other (Specify)")) {
                        llEcMethodOth.setVisibility(View.VISIBLE);
                        edtEcMethodOth.setVisibility(View.VISIBLE);
                    } else {
                        llEcMethodOth.setVisibility(View.GONE);
                        edtEcMethodOth.setVisibility(View.GONE);
                        edtEcMethodOth.setText("");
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
     * Fills the reason spinner with the male list for code 3 or the female list for code 4. Each
     * list starts with Select and ends with Any other (pls specify). Any other code leaves
     * itemSterilized null, the adapter cannot be built, and the catch logs the exception.
     */
    private void addDataToSterlizReasonSpner(final String str_sterliz_reason) {
        try {
            String[] itemSterilized = null;

            if (str_sterliz_reason.equalsIgnoreCase("3"))
                itemSterilized = new String[]{"Select", "Male sterilization failed, pregnancy test came positive", "Male sterilization failed, want to adopt other FP method now",
                        "Male sterilization was done earlier, however the woman is separated/divorced/husband expired and thereafter, newly married", "Any other (pls specify)"};
            else if (str_sterliz_reason.equalsIgnoreCase("4"))
                itemSterilized = new String[]{"Select", "Female sterilization failed, pregnancy test came positive", "Female sterilization failed, want to adopt other FP method now",
                        "Female sterilization was done earlier, that failed, woman is also separated/divorced/husband expired and thereafter, newly married", "Any other (pls specify)"};

            spnEcSterlizReason = (Spinner) getView().findViewById(R.id.spnEcSterlizReason);
            // The spinner shows MyAdapter rows drawn with the custom layout, which are set just
            // below.
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, itemSterilized);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //setting the adapter object to look like spinner items on fetch data
            MyAdapter customAdapter1 = new MyAdapter(getActivity(), R.layout.custom, itemSterilized);
            spnEcSterlizReason.setAdapter(customAdapter1);

            spnEcSterlizReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    System.out.println("strrr if....." + arg0.getItemAtPosition(arg2).toString());
                    str_rterlz_fail = arg0.getItemAtPosition(arg2).toString();
                    // Both pregnancy-positive reasons preset missed period, pregnancy and a + ve
                    // test through getSpnIndex and lock those fields along with the using-FP
                    // answer, which is reset to Select.
                    if (str_rterlz_fail.equalsIgnoreCase("Male sterilization failed, pregnancy test came positive")
                            || str_rterlz_fail.equalsIgnoreCase("Female sterilization failed, pregnancy test came positive")) {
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
                        llEcSterlizReasonOth.setVisibility(View.VISIBLE);
                    } else {
                        // Every other reason, Select included, unlocks the answers, resets them
                        // and hides and clears the free-text row.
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
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Locks every FP field when getPg1Data_edit returns rows for the record and strVisitDt. It
     * runs twice: during onViewCreated, when strVisitDt is usually still empty, and again from
     * getHeaderVisitData once the stored date is known.
     */
    private void checkingPwPg1Data() {
        try {
            System.out.println("checkingPwPg1Data....." + strVisitDt);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .getPg1Data_edit(AppContext.MCT_ID, strVisitDt);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1s_data) {
                    super.onPostExecute(pWPG1s_data);
                    System.out.println("checkingPwPg1Data_size() = " + pWPG1s_data.size());
                    try {
                        if (pWPG1s_data.size() > 0) {
                            spnEcContErlrFpMethod.setEnabled(false);
                            spnEcUsingFpMethod.setEnabled(false);
                            spnEcMethod.setEnabled(false);
                            edtEcMethodOth.setEnabled(false);
                            edtEcDuration.setEnabled(false);
                            spnEcMsdPrd.setEnabled(false);
                            spnEcWmnPrg.setEnabled(false);
                            spnEcWmnPrgTst.setEnabled(false);
                        }
                    } catch (Exception e) {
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
     * First step of the upload after confirmation. With no PG1 rows for the stored visit date it
     * goes straight to validateDetails. With rows, each row's registration date is checked against
     * the entered visit date, and the first failure stops the upload. Example: a visit on day 10
     * and a registration on day 1 of the same month give compareTo 1, so with booPg1Status true
     * the message shows and nothing is sent.
     */
    private void getPwPg1RegDate() {
        try {
            System.out.println("getPwPg1RegDate....." + strVisitDt);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .getPg1Data_edit(AppContext.MCT_ID, strVisitDt);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1s_data) {
                    super.onPostExecute(pWPG1s_data);
                    System.out.println("getPwPg1RegDate_size() = " + pWPG1s_data.size());
                    try {
                        if (pWPG1s_data.size() == 0) {
                            validateDetails();
                        } else {
                            for (int i = 0; i < pWPG1s_data.size(); i++) {
                                System.out.println("pw_reg_date = " + pWPG1s_data.get(i).getPreg_reg_date());
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                System.out.println("VSt_DATE =" + edtEcVstDate.getText().toString());
                                // An empty date field makes this parse throw. The catch below
                                // then logs it and shows a message.
                                Date date1 = sdf.parse(edtEcVstDate.getText().toString());
                                Date date2 = sdf.parse(Utility.getViewDate(pWPG1s_data.get(i).getPreg_reg_date()));
                                System.out.println("DDDDDDDDDDDDDDD =" + date2 + " : " + date1 + " : " + date1.compareTo(date2) + " , " + booPg1Status);
                                System.out.println("test_pos =" + spnEcWmnPrgTst.getSelectedItemPosition());
                                // Both rules apply only while booPg1Status is true. When it is
                                // false every row passes.
                                if (date1.compareTo(date2) == 1 && booPg1Status) {
                                    showToast("EC Visit Date cannot be greater than PW Registration Date.");
                                    return;
                                } else if (spnEcWmnPrgTst.getSelectedItemPosition() != 3 && booPg1Status) {
                                    // Each PG1 row is checked on its own, and validateDetails
                                    // runs once after every row passes.
                                    showToast("Pregnancy Test cannot be changed as PW Registration is done.");
                                    // Position 3 is + ve, which uploadDataWeb sends as P. The
                                    // field is set back, and the user has to press Save again.
                                    spnEcWmnPrgTst.setSelection(3);
                                    return;
                                }
                            }
                            validateDetails();
                        }
                    } catch (Exception e) {
                        System.out.println("ERROR : " + e.getMessage());
                        createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
                        showToast("Unable to check the Visit Date against the PW Registration Date.");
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
     * Checks the form top to bottom and shows the first missing answer. Only a complete form
     * stores the visit date in Preferences as ec_last_visit_date and calls uploadDataWeb. Missed
     * period, pregnancy and test answers are required only when the using-FP spinner is at
     * position 1 or 2.
     */
    private void validateDetails() {
        try {
            System.out.println("validateDetails...." + str_rterlz_fail + " , " + boo_strlz_check + " , " + spnEcMethod.getSelectedItemPosition());
            System.out.println("validateDetails11...." + spnEcUsingFpMethod.getSelectedItemPosition());
            System.out.println("validateDetails222...." + spnEcUsingFpMethod.getSelectedItemPosition() + " , " + spnEcMethod.getSelectedItemPosition());

            if (edtEcVstDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Select a Valid Visit Date!");
            } else if (llEcContErlrFpMethod.getVisibility() == View.VISIBLE && spnEcContErlrFpMethod.getSelectedItemPosition() == 0) {
                showToast("Please Select Continuing the earlier FP Method!");
            } else if (boo_strlz_check && str_rterlz_fail.equalsIgnoreCase("Select")) {
                showToast("Please Select a Reason for Sterilization failed!");
            } else if (boo_strlz_check && str_rterlz_fail.equalsIgnoreCase("Any other (pls specify)") && edtEcSterlizReasonOth.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Other Reason for Sterilization failed!");
            } else if ((boo_strlz_check && !str_rterlz_fail.contains("sterilization failed, pregnancy test came positive") && spnEcUsingFpMethod.getSelectedItemPosition() == 0) ||
                    (!boo_strlz_check && str_rterlz_fail.equalsIgnoreCase("") && spnEcUsingFpMethod.getSelectedItemPosition() == 0)) {
                showToast("Please Select Using any FP Method!");
            } else if ((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && (spnEcMethod.getSelectedItemPosition() == 0)) {
                showToast("Please Select a Valid Method!");
            } else if (spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Any Other (Specify)") && edtEcMethodOth.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Specify the Other Method!");
            } else if ((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && (spnEcMethod.getSelectedItemPosition() != 0) && edtEcDuration.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter a Valid Duration (in days)!");
            } else if (((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && (spnEcMsdPrd.getSelectedItemPosition() == 0)) || ((spnEcUsingFpMethod.getSelectedItemPosition() == 2) && (spnEcMsdPrd.getSelectedItemPosition() == 0))) {
                showToast("Please Select Missed Period!");
            } else if (((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && spnEcWmnPrg.getSelectedItemPosition() == 0) || ((spnEcUsingFpMethod.getSelectedItemPosition() == 2) && spnEcWmnPrg.getSelectedItemPosition() == 0)) {
                showToast("Please Select Pregnancy!");
            } else if (((spnEcUsingFpMethod.getSelectedItemPosition() == 1) && spnEcWmnPrg.getSelectedItemPosition() == 1 && spnEcWmnPrgTst.getSelectedItemPosition() == 0) ||
                    ((spnEcUsingFpMethod.getSelectedItemPosition() == 2) && spnEcWmnPrg.getSelectedItemPosition() == 1 && spnEcWmnPrgTst.getSelectedItemPosition() == 0)) {
                showToast("Please Select a Valid Pregnancy Test!");
            } else {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor_lvd = sharedPreferences.edit();
                // The date goes through checkData, checkDataOpposite and Utility.checkVal, the
                // same cleaning the free-text fields get before they are sent.
                editor_lvd.putString("ec_last_visit_date", Utility.checkVal(checkDataOpposite(checkData(edtEcVstDate.getText().toString()))));
                editor_lvd.commit();
                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds the JSON for the edited visit and posts it to the visit-edit endpoint as the data
     * parameter through AsyncHttpClient. The local row is rewritten only after a done reply, and
     * the old stored visit date finds it. data_exist returns to the module list, old_apk asks for
     * an update, and an error reopens this screen.
     */
    private void uploadDataWeb() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        String fName = AppContext.FILE_NAME;
        if (dateImei != null) {
            fName = dateImei;
        }

        String temp = fName.substring(0, fName.indexOf("_"));
        String temp1 = fName.substring(fName.indexOf("_") + 1, fName.length());
        String date = temp1.substring(0, temp1.indexOf("_"));
        String temp2 = temp1.substring(temp1.indexOf("_") + 1, temp1.length());
        String time = temp2.substring(0, temp2.length());

        int vstNo = Integer.valueOf(strVisitNo);
        System.out.println("vst_no = " + strVisitNo);
        try {
            JsonObject dataObj = new JsonObject();

            dataObj.addProperty("app_ver", getResources().getString(R.string.app_version));
            // file_id, obj_dt, obj_time and obj_imei all come from the getFileName call at the top
            // of this method, so they describe this upload.
            dataObj.addProperty("file_id", fileId);
            dataObj.addProperty("obj_dt", date);
            dataObj.addProperty("obj_time", time);
            dataObj.addProperty("obj_imei", temp);

            // The entered dd-MM-yyyy date goes through Utility.getSavedDate before sending.
            // visit_dt_old carries the stored date unchanged so the server can find the earlier
            // row.
            dataObj.addProperty("visit_dt", Utility.getSavedDate(edtEcVstDate.getText().toString()));

            str_use_fmpm_yn = "";
            // Labels map back to codes 1 to 4, the reverse of getHeaderVisitData. Select gives an
            // empty code.
            if (spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                str_use_fmpm_yn = "1";
            else if (spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("No"))
                str_use_fmpm_yn = "2";
            else if (spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("Permanent Sterilized (M)"))
                str_use_fmpm_yn = "3";
            else if (spnEcUsingFpMethod.getSelectedItem().toString().equalsIgnoreCase("Permanent Sterilized (F)"))
                str_use_fmpm_yn = "4";
            System.out.println("str_use_fmpm_yn = " + str_use_fmpm_yn);
            dataObj.addProperty("use_fmpm_yn", str_use_fmpm_yn);

            // The method code is forced when the answers decide it. No gives H, male sterilization
            // gives F, female gives E, and the two pregnancy-positive reasons give F and E. Only
            // otherwise is the method label mapped. Example: Yes with OC Pills sends use_fmpm_yn 1
            // and use_fmp_method B.
            if (str_use_fmpm_yn.equalsIgnoreCase("2"))
                str_use_fmp_method = "H";
            else if (str_use_fmpm_yn.equalsIgnoreCase("3"))
                str_use_fmp_method = "F";
            else if (str_use_fmpm_yn.equalsIgnoreCase("4"))
                str_use_fmp_method = "E";
            else if (str_rterlz_fail.equalsIgnoreCase("Male sterilization failed, pregnancy test came positive"))
                str_use_fmp_method = "F";
            else if (str_rterlz_fail.equalsIgnoreCase("Female sterilization failed, pregnancy test came positive"))
                str_use_fmp_method = "E";
            else {
                // A label outside the list, Select included, gives an empty code.
                str_use_fmp_method = spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Condom") ? "A"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("OC Pills") ? "B"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("IUCD CU 380A(10 years)") ? "C"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("IUCD CU 375(5 years)") ? "D"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Female Sterilization") ? "E"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Male Sterilization") ? "F"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("EC Pills") ? "G"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Centchroman Pills (Chhaya)") ? "J"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Progesterone Only Pill") ? "K"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Injectable Contraceptive (Antara)") ? "L"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("None") ? "H"
                        : spnEcMethod.getSelectedItem().toString().equalsIgnoreCase("Any Other (Specify)") ? "I" : "";
            }
            System.out.println("str_use_fmp_method = " + str_use_fmp_method);
            dataObj.addProperty("use_fmp_method", str_use_fmp_method);
            dataObj.addProperty("use_fmp_method_oth", Utility.checkVal(checkDataOpposite(checkData(edtEcMethodOth.getText().toString()))));
            EcMsdPrd = "";
            if (spnEcMsdPrd.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                EcMsdPrd = "1";
            else if (spnEcMsdPrd.getSelectedItem().toString().equalsIgnoreCase("No"))
                EcMsdPrd = "0";
            dataObj.addProperty("msd_prd", EcMsdPrd);
            // Pregnancy positions 1 to 3 become Y, N and D, and test positions 1 to 3 become D, N
            // and P. Position 0 sends an empty string.
            preg_test_yn = spnEcWmnPrg.getSelectedItemPosition() == 1 ? "Y" : spnEcWmnPrg.getSelectedItemPosition() == 2 ? "N"
                    : spnEcWmnPrg.getSelectedItemPosition() == 3 ? "D" : "";
            dataObj.addProperty("preg_test_yn", preg_test_yn);

            preg_test_stat = "";
            if (spnEcWmnPrgTst.getSelectedItemPosition() == 1)
                preg_test_stat = "D";
            else if (spnEcWmnPrgTst.getSelectedItemPosition() == 2)
                preg_test_stat = "N";
            else if (spnEcWmnPrgTst.getSelectedItemPosition() == 3)
                preg_test_stat = "P";
            dataObj.addProperty("preg_test_stat", preg_test_stat);

            dataObj.addProperty("mct_id", AppContext.MCT_ID);

            dataObj.addProperty("visit_dt_old", strVisitDt);
            dataObj.addProperty("usr_cd", strUserId);
            // The duration is sent as fmpm_vldfr after the same cleaning as the free text.
            dataObj.addProperty("fmpm_vldfr", Utility.checkVal(checkDataOpposite(checkData(edtEcDuration.getText().toString()))));

            System.out.println("EC2_edit_Json: " + dataObj.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("data", dataObj);
            System.out.println("EC2 edit URL : http://portal.example/ebms/mobile/ec.vstEdit");
            client.post(getActivity(), AppContext.USER_EC_VST_EDIT, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // A body that is not JSON or has no status leaves str_resp_status at whatever
                    // value the last reply put in it.
                    String msg = new String(bytes);
                    try {
                        JSONObject res = new JSONObject(msg);
                        str_resp_status = res.getString("status");
                    } catch (Exception e) {

                    }
                    try {
                        System.out.println("EC2 RESPONSE - " + msg);
                        if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                            dialog.dismiss();
                            android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                            alertDialog1.setCanceledOnTouchOutside(false);
                            LayoutInflater infalter = LayoutInflater.from(context);
                            final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                            alertDialog1.setView(view);
                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditEligibleCoupleVstFrag(true);
                                }
                            });
                            alertDialog1.show();
                        } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                            dialog.dismiss();
                            AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                            alertDialog1.setTitle("Error");
                            alertDialog1.setMessage("Please update your application from Google PlayStore!");
                            alertDialog1.setCanceledOnTouchOutside(false);

                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditEligibleCoupleVstFrag(true);
                                }
                            });
                            alertDialog1.show();
                        } else if (str_resp_status.equalsIgnoreCase("done")) {
                            dialog.dismiss();
                            // The local update runs before the success dialog. Its values repeat
                            // the cleaning and mapping used for the upload, with remarks added,
                            // and the old stored visit date picks the row.
                            ecVisitUpdate(Utility.getSavedDate(edtEcVstDate.getText().toString()), str_use_fmpm_yn, str_use_fmp_method, Utility.checkVal(checkDataOpposite(checkData(edtEcMethodOth.getText().toString()))),
                                    Utility.checkVal(checkDataOpposite(checkData(edtEcDuration.getText().toString()))), EcMsdPrd, preg_test_yn, preg_test_stat, strUserId,
                                    Utility.checkVal(checkDataOpposite(checkData(edtEcRemarks.getText().toString()))), strVisitDt);
                            // The last-visit date kept with PG1 follows the change, matched on the
                            // old visit date.
                            pg1LstVstDateUpdate(Utility.getSavedDate(edtEcVstDate.getText().toString()), strVisitDt);
                            AlertDialog alertDialog3 = new AlertDialog.Builder(getActivity()).create();
                            alertDialog3.setTitle("Information");// Setting Dialog Title
                            alertDialog3.setIcon(R.drawable.info);
                            alertDialog3.setMessage("File successfully uploaded in the server.");// Setting Dialog Message
                            alertDialog3.setCanceledOnTouchOutside(false);
                            alertDialog3.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // For EC2 or PW1 records the status is worked out again after
                                    // the dialog closes. getMaxVisitDateFromEC2 finds the new
                                    // latest visit date, and updateRCHstatus writes PW1 for a
                                    // positive test and EC2 otherwise.
                                    if (str_EC_STATUS.equalsIgnoreCase("EC2") || str_EC_STATUS.equalsIgnoreCase("PW1"))
                                        getMaxVisitDateFromEC2();

                                    inter.addEditEligibleCoupleVstFrag(true);
                                }
                            });
                            alertDialog3.show();
                        } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                            dialog.dismiss();
                            AlertDialog alertDialog2 = new AlertDialog.Builder(getActivity()).create();
                            alertDialog2.setTitle("Information");// Setting Dialog Title
                            alertDialog2.setIcon(R.drawable.info);
                            // The message includes the record id so the user can find the record
                            // after synchronizing.
                            alertDialog2.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);// Setting Dialog Message
                            alertDialog2.setCanceledOnTouchOutside(false);
                            alertDialog2.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog2.show();
                        }
                    } catch (Exception e) {
                        // An exception while handling the reply shows the same connection-error
                        // view, and OK reopens this screen.
                        dialog.dismiss();
                        android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater infalter = LayoutInflater.from(context);
                        final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                        alertDialog1.setView(view);
                        alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditEligibleCoupleVstFrag(true);
                            }
                        });
                        alertDialog1.show();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // AsyncHttpClient calls onFailure for HTTP error statuses as well as for
                    // network failures.
                    dialog.dismiss();
                    android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                    alertDialog1.setCanceledOnTouchOutside(false);
                    LayoutInflater infalter = LayoutInflater.from(context);
                    final View view = infalter.inflate(R.layout.msg_no_interner1, null);

                    alertDialog1.setView(view);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditEligibleCoupleVstFrag(true);
                        }
                    });
                    alertDialog1.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads all visit dates of the record again, keeps the latest in strVisitDt and, when one is
     * found, starts updateRCHstatus. N/A entries are not removed here. With no rows, the substring
     * throws and the catch logs it.
     */
    private void getMaxVisitDateFromEC2() {
        try {
            int cnt = 0;
            UserDataHelper helper = new UserDataHelper(getActivity());
            Cursor cur = helper.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + AppContext.MCT_ID + "'");
            System.out.println("getDataFromPrevPage Count = " + cur.getCount());
            String data[][] = new String[cur.getCount()][4];
            String str_use_fmp_mthd = "";
            if (cur.moveToFirst()) {
                do {
                    data[cnt][0] = cur.getString(0);
                    System.out.println("vst_dt = " + data[cnt][0]);
                    str_use_fmp_mthd = str_use_fmp_mthd + data[cnt][0] + ",";
                    System.out.println("VisitDt = " + str_use_fmp_mthd);

                } while (cur.moveToNext());
            }
            str_use_fmp_mthd = str_use_fmp_mthd.substring(0, str_use_fmp_mthd.length() - 1);
            str_use_fmp_mthd = Utility.getMaxdate(str_use_fmp_mthd);
            strVisitDt = str_use_fmp_mthd;
            System.out.println("strVisitDt = " + strVisitDt);
            if (!strVisitDt.equalsIgnoreCase(""))
                updateRCHstatus();

            cur.close();
            helper.close();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Runs the PG1 query for the new visit date, but the status it writes depends only on
     * preg_test_stat from the upload: P gives PW1 and anything else gives EC2.
     */
    private void updateRCHstatus() {
        try {
            System.out.println("updateRCHstatus....." + strVisitDt + " , " + str_EC_STATUS);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .getPg1Data_edit(AppContext.MCT_ID, strVisitDt);
                    return taskList;
                }


                @Override
                protected void onPostExecute(List<PWPG1> pWPG1s_data) {
                    super.onPostExecute(pWPG1s_data);
                    System.out.println("updateRCHstatus_size = " + pWPG1s_data.size() + " , " + preg_test_stat + " , " + booEcPregStatus);
                    if (preg_test_stat.equalsIgnoreCase("P"))
                        updateRchStatusEcReg("PW1");
                    else
                        updateRchStatusEcReg("EC2");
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
     * Rewrites the local visit row found by record id and old visit date with the uploaded values.
     * Every value goes through sqlText, so a quote inside a value cannot end its SQL literal. When
     * no row has that old date, the UPDATE changes nothing.
     */
    private void ecVisitUpdate(final String str_vst_date,
                               final String str_use_fmpm_yn,
                               final String str_use_fmp_method,
                               final String str_method_oth,
                               final String str_Duration,
                               final String str_MsdPrd,
                               final String str_Wmn_prg,
                               final String str_prg_test,
                               final String str_usr_cd,
                               final String str_remarks,
                               final String str_vst_date_old) {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            helper.updateData("update mst_ec_visit_details_new_ver set vst_dt = '" + sqlText(str_vst_date) + "', use_fmpm_yn='" + sqlText(str_use_fmpm_yn) + "', " +
                    "use_fmp_method='" + sqlText(str_use_fmp_method) + "', use_fmp_method_oth='" + sqlText(str_method_oth) + "', " +
                    "fmpm_vldfr='" + sqlText(str_Duration) + "', msd_prd='" + sqlText(str_MsdPrd) + "', preg_test_yn='" + sqlText(str_Wmn_prg) + "', " +
                    "preg_test_stat='" + sqlText(str_prg_test) + "', usr_cd='" + sqlText(str_usr_cd) + "', remarks='" + sqlText(str_remarks) + "' " +
                    "where mct_id = '" + sqlText(AppContext.MCT_ID) + "' and vst_dt='" + sqlText(str_vst_date_old) + "'");
            values.clear();
            helper.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    // Doubles single quotes so the value can sit inside an SQL string literal
    private String sqlText(String str) {
        // null is passed through, and the string concatenation in ecVisitUpdate then writes the
        // four letters null between the quotes.
        return str == null ? null : str.replace("'", "''");
    }

    /**
     * Runs the PG1 DAO update on a background thread with the new and old visit dates.
     * doInBackground gets its database through getContext(), not through the Context given to
     * execute.
     */
    private void pg1LstVstDateUpdate(final String str_vst_date, final String str_vst_date_old) {
        try {
            AsyncTask<Context, Void, Void> uhTask = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .getLstVstDateUpdate(AppContext.MCT_ID, str_vst_date, str_vst_date_old);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            uhTask.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Writes the given status for the record through getEc2RchStatusUpdate on a background thread;
     * nothing runs when it finishes.
     */
    private void updateRchStatusEcReg(final String strStat) {
        try {
            AsyncTask<Context, Void, Void> uhTask = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatusUpdate(AppContext.MCT_ID, strStat);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            uhTask.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same shape as updateRchStatusEcReg, but it writes through getEc2RchStatUpdate.
     */
    private void updateRchStatInEcReg(final String strStat) {
        try {
            AsyncTask<Context, Void, Void> uhTask = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatUpdate(AppContext.MCT_ID, strStat);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            uhTask.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads every village into vlData, replacing any earlier table, and then builds the village
     * spinner on the main thread.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> vlDetailtList = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return vlDetailtList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> vlDetailtList) {
                    super.onPostExecute(vlDetailtList);
                    vlData = new String[vlDetailtList.size()][2];
                    for (int a = 0; a < vlDetailtList.size(); a++) {
                        vlData[a][0] = vlDetailtList.get(a).getVill_code();
                        vlData[a][1] = vlDetailtList.get(a).getVill_name();
                    }
                    addDataToVillSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Position 0 is Select, so position p maps to vlData[p-1]. Example: the first village is at
     * position 1 and reads row 0.
     */
    private void addDataToVillSpn() {
        try {
            ArrayList<String> village = new ArrayList<>();
            String vill_name_list[] = null;
            village.add("Select");
            for (int i = 0; i < vlData.length; i++) {
                village.add(vlData[i][1]);
            }
            vill_name_list = village.toArray(new String[village.size()]);

            ArrayAdapter<String> villAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, vill_name_list);
            villAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcTrcVl.setAdapter(villAdapter);
            spnEcTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select")) {
                        str_ec2_vl_code = "";
                        str_ec2_vl_name = "";
                    } else {
                        str_ec2_vl_code = vlData[arg2 - 1][0];
                        str_ec2_vl_name = vlData[arg2 - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads every ASHA into ashaData, replacing any earlier table, and then builds the ASHA
     * spinner on the main thread.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return ashaDetailsList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetailsList) {
                    super.onPostExecute(ashaDetailsList);
                    ashaData = new String[ashaDetailsList.size()][2];
                    for (int a = 0; a < ashaDetailsList.size(); a++) {
                        ashaData[a][0] = ashaDetailsList.get(a).getAsha_code();
                        ashaData[a][1] = ashaDetailsList.get(a).getAsha_name();
                    }
                    addDataToAshaSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same layout as the village spinner: position 0 is Select and position p reads ashaData[p-1].
     */
    private void addDataToAshaSpn() {
        try {
            ArrayList<String> asha = new ArrayList<>();
            String asha_name_list[] = null;
            asha.add("Select");
            for (int i = 0; i < ashaData.length; i++) {
                asha.add(ashaData[i][1]);
            }
            asha_name_list = asha.toArray(new String[asha.size()]);

            ArrayAdapter<String> ashaAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, asha_name_list);
            ashaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcTrcAsha.setAdapter(ashaAdapter);
            spnEcTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select")) {
                        str_ec2_asha_code = "";
                        str_ec2_asha_name = "";
                    } else {
                        str_ec2_asha_code = ashaData[arg2 - 1][0];
                        str_ec2_asha_name = ashaData[arg2 - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * This method is called to add listener on the page buttons to show different forms(pages)
     */
    private void addListenerToPageBtn() {
        // Wires the eight page buttons. Page 2 is this form, so it only swaps the visible child of
        // mainLay. Every other page first restores AppContext.MCT_ID and EC_STATUS from the copies
        // taken in onViewCreated when they have been cleared, then opens the matching edit
        // fragment if its data exists.
        try {
            System.out.println("addListenerToPageBtn......");

            final LinearLayout layBtn = (LinearLayout) getView().findViewById(R.id.btnLay);
            final LinearLayout layPg = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    // An empty shared id means another screen cleared it. The copies let the same
                    // record open in the next fragment.
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    inter.addEditEligibleCoupleRegFrag(true);
                }
            });
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    // The backgrounds mark page 2 as the current page and the other seven as not
                    // current.
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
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
                    // Delivery edits open only for status CD or MP. Infant details and PNC open
                    // only for MP.
                    if (AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP"))
                        inter.addEditPregnantWomanDeliveryFrag(true);
                    else
                        showToast("There is no data in PW Delivery to edit.");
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
                    if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
                        getMaxDeliveryDate();
                    else
                        showToast("There is no data in PW PNC to edit.");
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * PG1 opens only when the record has PG1 rows, booPG1check is true and the status is PW2, PA,
     * DE, CD or MP. Every refusal shows the same no-data message.
     */
    private void pg1DataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1s_data) {
                    super.onPostExecute(pWPG1s_data);
                    System.out.println("getPwPg1Data_size = " + pWPG1s_data.size());
                    if (pWPG1s_data.size() == 0) {
                        showToast("There is no data in PW PG1 to edit.");
                    } else {
                        if (booPG1check && pWPG1s_data.size() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("PW2") || AppContext.EC_STATUS.equalsIgnoreCase("PA")
                                || AppContext.EC_STATUS.equalsIgnoreCase("DE") || AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP")))
                            inter.addEditPregnantWomanPg1Frag(true);
                        else
                            showToast("There is no data in PW PG1 to edit.");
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
     * PG2 opens only when PG2 rows exist, booPG2check is true and the status is PA, DE, CD or MP.
     */
    private void pg2DataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override
                protected List<PWPG2> doInBackground(Void... voids) {

                    List<PWPG2> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2s_data) {
                    super.onPostExecute(pWPG2s_data);
                    System.out.println("pg2DataCheck_size = " + pWPG2s_data.size());
                    if (pWPG2s_data.size() == 0) {
                        showToast("There is no data in PW PG2 to edit.");
                    } else {
                        if (booPG2check && pWPG2s_data.size() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("PA") || AppContext.EC_STATUS.equalsIgnoreCase("DE")
                                || AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP")))
                            inter.addEditPregnantWomanPg2Frag(true);
                        else
                            showToast("There is no data in PW PG2 to edit.");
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
     * ANC opens only when dataExistCheck returns rows, booANCcheck is true and the status is DE,
     * CD or MP.
     */
    private void ancDataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwAnc) {
                    super.onPostExecute(pwAnc);
                    if (pwAnc.size() == 0) {
                        showToast("There is no data in PW ANC to edit.");
                    } else {
                        if (booANCcheck && pwAnc.size() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("DE") || AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP")))
                            inter.addEditPregnantWomanANCFrag(true);
                        else
                            showToast("There is no data in PW ANC to edit.");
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
     * Finds the latest delivery date of the record and passes it to getPNCMotherData. With no
     * deliveries nothing happens and no message is shown.
     */
    private void getMaxDeliveryDate() {
        try {
            System.out.println("getMaxDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> ancList) {
                    super.onPostExecute(ancList);
                    System.out.println("getMaxDeliveryDate_size = " + ancList.size());
                    if (ancList.size() > 0) {
                        String del_date = "";
                        for (int i = 0; i < ancList.size(); i++) {
                            del_date += ancList.get(i).getDelv_dt() + ",";
                        }
                        String str_del_date = del_date.substring(0, del_date.length() - 1);
                        System.out.println("full str_dl_date = " + str_del_date);
                        str_dl_date = Utility.getMaxdate(str_del_date);
                        getPNCMotherData(str_dl_date);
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
     * Mother PNC rows for that delivery open the PNC edit screen. Without them, the infant PNC
     * rows are checked next.
     */
    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = " + strDelvDate);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> tableDisplay = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID, strDelvDate);
                    return tableDisplay;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pWPNCList) {
                    super.onPostExecute(pWPNCList);
                    System.out.println("pWPNC size() = " + pWPNCList.size());
                    if (pWPNCList.size() == 0) {
                        getPNCInfantData(strDelvDate);
                    } else {
                        inter.addEditPregnantWomanPNCFrag(true);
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
     * Infant PNC rows also open the PNC screen. With neither kind of row, this visit screen is
     * opened again.
     */
    private void getPNCInfantData(final String strDelvDate) {
        System.out.println("getPNCInfantData = " + strDelvDate);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> tableDisplay = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID, strDelvDate);
                    return tableDisplay;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pWPNCinfants_data) {
                    super.onPostExecute(pWPNCinfants_data);
                    System.out.println("getPNCInfantData_size = " + pWPNCinfants_data.size());
                    if (pWPNCinfants_data.size() == 0) {
                        inter.addEditEligibleCoupleVstFrag(true);
                    } else {
                        inter.addEditPregnantWomanPNCFrag(true);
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
     * Looked up on every call, so it needs the fragment's view to exist.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * This method is used to display pages or forms
     */
    private void addPage() {
        // Same show-one-child steps as onViewCreated, driven by the current count.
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

    /**
     * Returns the page button with the given id.
     *
     * @param pid view id of the button
     * @return the button
     */
    private Button getPageBtn(int pid) {
        Button vb = (Button) getView().findViewById(pid);
        return vb;
    }

    /**
     * Returns true when automatic date and time is on. Otherwise it shows a dialog with a Settings
     * button and returns false at once, without waiting for the user. API 17 and later read
     * Settings.Global, and older versions read Settings.System.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= 17) {
            int value = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);
            if (value == 0) {
                android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                alertDialog1.setTitle("Error");
                alertDialog1.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog1.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // After changing the setting the user has to press Save again, because
                        // this dialog does not resume the save.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog1.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog1.show();
            } else {
                return true;
            }
        } else {
            int value = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0);
            if (value == 0) {
                android.app.AlertDialog alertDialog1 = new android.app.AlertDialog.Builder(getActivity()).create();
                alertDialog1.setTitle("Error");
                alertDialog1.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog1.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog1.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog1.show();
            } else
                return true;
        }
        return false;
    }


    /**
     * Builds the upload id from the device id, an underscore and the local time formatted as
     * yyyy-MM-dd_HH-mm-ss, and stores it in both fileId and dateImei. Returns null if building it
     * fails.
     */
    private String getFileName() {
        try {
            final Calendar cal = Calendar.getInstance();
            SimpleDateFormat datefmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imeiNo = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // If reading the device id throws, for example a SecurityException, the id becomes
                // a fixed prefix joined to AppContext.ANM_MOBILE_NO. A null return is used as it
                // is.
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Both fields are formatted from the same Calendar, so they hold the same text.
            fileId = imeiNo + "_" + datefmt.format(cal.getTime());
            dateImei = imeiNo + "_" + datefmt.format(cal.getTime());
            return dateImei;
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
            return null;
        }
    }

    /**
     * Shows a long toast in the middle of the screen. getActivity() has to be non-null, so it
     * works only while the fragment is attached.
     */
    public void showToast(String messageToast) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), messageToast, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private String checkData(String str) {
        // replaceAll takes a regex, but //' contains no special characters, so only that exact
        // three-character sequence is removed and a lone quote stays. Example: a//'b becomes ab.
        str = str.replaceAll("//'", "");
        return str;
    }

    private String checkDataOpposite(String str) {
        // The Java literal is two backslashes, which the regex reads as one literal backslash, so
        // every backslash is removed. Example: a, backslash, b becomes ab.
        str = str.replaceAll("\\\\", "");
        return str;
    }

    /**
     * Dismisses the shared progress dialog three seconds later. The new Handler binds to the
     * Looper of the calling thread, so the Runnable runs on that thread.
     */
    private void closeDialog() {
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        };
        handler.postDelayed(r, 3000);
    }

    /**
     * The log name is the device id, the ANM code and the day as dd-MM-yyyy, so a device writes
     * one log file per day. Returns null if building it fails.
     */
    private String getLogFileName() {
        try {
            final Calendar cal = Calendar.getInstance();
            SimpleDateFormat datefmt = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            return imeiNo + "_" + anm_code_sp + "_" + datefmt.format(cal.getTime());
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Array adapter whose closed view and drop-down rows both come from getCustomView. That method
     * inflates R.layout.custom for every position without reusing convertView and shows the entry
     * as black text, 16 scaled pixels in size.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;


        public MyAdapter(Context context, int textViewResourceId,
                         String[] objects) {
            super(context, textViewResourceId, objects);
            this.dataArray = objects;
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

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom, parent, false);
            TextView label = (TextView) row.findViewById(R.id.tvLanguage);

            label.setText(dataArray[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }
    }


    /**
     * Appends a block to a .txt file under Utility.getRTDASPathsuper(), named by getLogFileName: a
     * separator with the time from Utility.getTime1, then the class name, the line number and the
     * exception. The line number comes from the top stack frame, which can be inside a library
     * rather than this class. An IOException is only printed, and the writer is closed in finally.
     */
    private void createExceptionFile(int intLineNo, Exception e, String strFileName1, String className) {
        PrintWriter pw = null;
        String strFileName = strFileName1;
        FileWriter fwriter;
        System.err.println("intLineNo = " + intLineNo);
        try {

            fwriter = new FileWriter(Utility.getRTDASPathsuper() + strFileName + ".txt", true);
            pw = new PrintWriter(new BufferedWriter(fwriter));

            pw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            pw.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + e);
        } catch (IOException Ioe) {
            System.err.println("here in exception " + Ioe);
        } finally {
            if (pw != null)
                pw.close();
        }
    }
}
