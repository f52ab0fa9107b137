/*
 * Edits one existing pregnancy registration record, the one whose id is in AppContext.MCT_ID,
 * uploads the change to the server and then copies it into the local tables. onViewCreated binds
 * the views and starts background reads through the DataClient DAOs and a UserDataHelper cursor;
 * their onPostExecute callbacks fill the form and set shared fields such as str_old_reg_date,
 * str_lmp_date, str_delivery_date, strLstAnc and the boo* flags that later checks read. A network
 * request returns the previous and current delivery dates, and from them come the flags that let
 * the PG2 and ANC page buttons open their editors. Saving runs checkAutoDateTime, then a chain of
 * ANC, delivery, LMP and ANC1 checks when the registration date changed, then validateDetails and
 * uploadDataWeb; the local DAO updates run only after a "done" reply. Page buttons hand control to
 * sibling edit fragments through HomeInterface.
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
import android.location.LocationManager;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in instance fields shared by the main-thread callbacks. Each database read
 * or write runs in a small local AsyncTask class whose onPostExecute writes these fields or views
 * on the main thread. A field such as str_lmp_date or strLstAnc therefore holds its loaded value
 * only after its task has finished; until then it is an empty string or the flag's initial value,
 * and any check that reads it earlier sees that default.
 */
public class EditPregnantWomanPg1UI extends Fragment {

    /**
     * Host activity, cast in onAttach. It supplies the header TextView and ImageView and performs
     * every screen change (addModulesFrag, addEditPregnantWomanPg1Frag and the other add...Frag
     * calls). A host that does not implement HomeInterface fails with ClassCastException in
     * onAttach, before any view exists.
     */
    private HomeInterface inter;
    private Context context;
    /**
     * Both spinners get their adapters from getVlList and getAshaList. getVillName and getAshaName
     * then select the loaded record's entry by its label and disable the spinner, so village and
     * ASHA are shown here but cannot be changed by the user.
     */
    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private Spinner spnPg1JSYben, spnPg1JSYPymntRcvd, spnPg1Caste, spnPg1Religion, spnPg1AplBpl, spnPg1WhMbNo;
    /**
     * edtPg1LstVstDate is filled from the loaded PG1 row and is the lower bound that checkDate
     * parses for every picked date, including a date of birth; while it is empty or unreadable no
     * picked date is accepted.
     */
    private EditText edtSearch, edtPg1LstVstDate;
    /**
     * Form fields. getPwPg1Data disables the name, husband name, mobile number, age and
     * date-of-birth fields once the record is loaded, while serial number, address, pin, weight
     * and height stay editable; those are the values uploadDataWeb sends and pg1Update stores.
     */
    private EditText edtPg1MsId, edtPg1PwSlNo, edtPg1HealthProvNm, edtPg1RegDate, edtPg1FinYear, edtPg1WmnNm, edtPg1HusNm, edtPg1Add, edtPg1Pin, edtPg1MbNo, edtPg1CurAge, edtPg1DoB, edtPg1Wgt, edtPg1Hgt;
    /**
     * Built by openLastVstDate; its OnDateSetListener checks a pick with checkDate type "reg"
     * before writing edtPg1LstVstDate and str_last_vst_date.
     */
    private DatePickerDialog dpdpWPg1LastVstDate;
    /**
     * dpdRegDatePickr is shown from the registration date field and dpdDoBDatePickr from the
     * date-of-birth field; both are created in onViewCreated, before either click handler can run.
     */
    private DatePickerDialog dpdRegDatePickr, dpdDoBDatePickr;
    private DatePickerDialog dpdEddDatePickr, dpdPncVstDatePickr, dpdPnbVstDatePickr, dpdInfBcgDatePickr, dpdInfHepDatePickr, dpdInfOpvDatePickr, dpdInfVitDatePickr, dpdDisDatePickr, dpdDelDatePickr;
    /**
     * Reset to the current time by each picker builder, so every picker opens on today.
     */
    private Calendar calDatePicker;
    /**
     * The age/date-of-birth choice. getPwPg1Data disables both buttons and hides the row of
     * whichever value the record does not carry.
     */
    private RadioButton rdAge, rdDob;
    private LinearLayout llPwWmnCurAge, llPwWmnDoB;
    private LocationManager locationManager;
    /**
     * str_reg_date, str_last_vst_date and str_dob_date hold the picker's year-month-day text.
     * str_old_reg_date holds the registration date exactly as stored in the loaded PG1 row; saving
     * compares it with the field to decide whether the extra date checks run, and the local
     * updates use it to find the rows to move to the new date.
     */
    private String strVisitDate = "", str_reg_date = "", str_old_reg_date = "", str_last_vst_date = "", str_dob_date = "";
    /**
     * Index of the mainLay child made visible when the view is created; the page buttons set it to
     * 0 to 7. Because the instance is retained, a rebuilt view shows the child for the last value
     * set.
     */
    private int count = 0;
    /**
     * One row per village in DAO order, column 0 the code and column 1 the name. Spinner position
     * i maps to row i - 1, since position 0 is the "Select" entry added by addDataToVillSpn.
     * ashaData below follows the same layout for ASHA entries.
     */
    private String[][] vlData = null;
    private String[][] ashaData = null;
    /**
     * Spinner selections kept by the item listeners, and per_mob_no, the one-letter code of the
     * chosen "mobile number of whom" entry, computed in uploadDataWeb and passed on to pg1Update
     * after a "done" reply.
     */
    private String str_pg1_vl_code = "", str_pg1_vl_name = "", str_pg1_asha_code = "", str_pg1_asha_name = "",
            per_mob_no = "", jsy_ben = "", pay_rec = "", pw_caste = "", pw_rlgn = "", bpl_apl = "";
    /**
     * Created and opened in onViewCreated; failure to create the database stops view creation with
     * an Error.
     */
    private LocalDataManager dataManager;
    /**
     * Values read from the "Preferences" shared preferences in addFormListener. anm_name_sp fills
     * the health provider field and anm_code_sp becomes part of the log file name, so log files
     * named before addFormListener runs carry an empty code.
     */
    private String str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "",
            vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "",
            vill_code = "", vill_name = "", asha_code = "", asha_name = "", ec_last_visit_date = "";
    private String ms_id = "", sl_no = "", pw_reg_dt = "",
            pw_name = "", hus_name = "", address = "", pin = "", whos_mob_no = "", mob_no = "", bpl_apl_stas = "", ec_rlgn = "", ec_cast = "";
    /**
     * str_lmp_date is the LMP of the PG2 row matching the latest registration date and drives the
     * 35-day rule in checkDate. str_delivery_date is the latest delivery date, which drives
     * booDelCheck and the delivery-date rule. str_dl_date is the latest delivery date read when
     * the PNC page button is pressed. str_MCT_ID and str_EC_STATUS are copies of the AppContext
     * globals taken in onViewCreated.
     */
    private String strAborDate = "", strLMP = "", strPwRegDt = "", str_lmp_date = "", str_MCT_ID = "", str_EC_STATUS = "", str_dl_date = "", str_delivery_date = "";
    /**
     * One progress dialog reference shared by getLastTwoDeliveryDate and uploadDataWeb. Each call
     * replaces it, and the reply handlers dismiss whichever dialog the field holds when they run.
     */
    private ProgressDialog dialog = null;
    /**
     * fileId and dateImei are set together by getFileName. strUserId comes from mst_user_id and is
     * sent as user_code. str_resp_status keeps the last parsed reply status. strVisitDt is the
     * latest EC visit date and the key for loading PG1. str_prev_dt and str_curr_dt are the
     * server's delivery dates with "N/A" removed.
     */
    private String startTime = null, dateImei = null, fileId = null, strUserId = null, str_resp_status = null, str_migr_stat = "", strVisitDt = "", str_prev_dt = "", str_curr_dt = "";
    /**
     * strPwRegPg2 is the latest PG2 registration date in view form; strLstAnc is the latest ANC
     * date in stored form, parsed later by getMaxPregRegDateFromPG1.
     */
    private String strPwRegPg2 = "", strLstAnc = "";
    /**
     * booPG2check gates the PG2 page button through pg2DataCheck and booANCcheck gates the ANC
     * page button through ancDataCheck; both are set in getMaxPregRegDateFromPG1 and start false.
     * booPG2LMPcheck, set by checkingPwPg2DataExist, starts true, so a record with no PG2 rows
     * counts as having an LMP. booDelCheck is set by checkDate and lets getDeliveryData accept a
     * changed date.
     */
    boolean booPG2check = false, booPG2LMPcheck = true, booANCcheck = false, booDelCheck = false;
    private Menu menu = null;

    /**
     * Stores the activity as the context and casts it to HomeInterface before any view exists, so
     * inter is ready when onViewCreated sets up the header.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching (false) because the fragment manager adds it;
        // getView() returns it from onViewCreated on, and every findViewById call in this class
        // depends on that.
        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_pg1_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields, including count, strUserId and the loaded
        // dates, across configuration changes. The view is still rebuilt and onViewCreated runs
        // again, so the whole load sequence and the delivery-date request are repeated.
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
        {

            // The shared header gets this screen's title, and its image becomes a back control
            // that asks for confirmation before leaving.
            inter.getHeaderTextView().setText("Data Edit - PW PG1");
            inter.getHeaderImageView().setVisibility(View.VISIBLE);
            inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // "Yes" clears the record globals and returns to the module screen; "No" only
                    // closes the dialog and keeps the unsaved form as it is.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Warning!")                                          //setting dialog title
                            .setIcon(R.drawable.warn)
                            .setMessage("You will lose your data which you have entered and not saved yet!")   //setting dialog message
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {  //defining positive button

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clearing EC_STATUS and MCT_ID makes the next screen start with no
                            // record selected. The local copies str_MCT_ID and str_EC_STATUS are
                            // left alone.
                            AppContext.EC_STATUS = "";
                            AppContext.MCT_ID = "";

                            inter.addModulesFrag(true);
                        }
                    })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {  //defining negative button

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
            });

            ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
            // Hides every child of mainLay and then shows only the one at index count; count is 0
            // on first creation, so the first section is shown.
            for (int j = 0; j < getMainLay().getChildCount(); j++) {
                View v1 = getMainLay().getChildAt(j);
                v1.setVisibility(View.GONE);
            }

            View v1 = getMainLay().getChildAt(count);
            v1.setVisibility(View.VISIBLE);

            try {
                // The helper database must exist before the UserDataHelper queries below. An
                // IOException becomes an Error, which the catch (Exception) further down does not
                // handle, so view creation fails instead of continuing with no database.
                dataManager = new LocalDataManager(context);
                dataManager.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            try {
                // A SQLException is rethrown unchanged and also escapes this method.
                dataManager.openDataBase();
            } catch (SQLException sqle) {
                throw sqle;
            }

            try {
                // Local copies of the globals; the page buttons copy them back when another screen
                // has reset AppContext.MCT_ID to empty before the button is pressed.
                str_MCT_ID = AppContext.MCT_ID;
                str_EC_STATUS = AppContext.EC_STATUS;

                // These two reads start first because their results, booPG2LMPcheck (through the
                // chained checkingPwPg2DataExist) and strLstAnc, are read when the delivery-date
                // reply reaches getMaxPregRegDateFromPG1. The reply arrives whenever the server
                // answers, so these values are whatever the tasks have set by then.
                getPwRegfromPg2();
                getANCdatefromANC();

                // View binding and listeners are set up synchronously here. Every onPostExecute
                // runs on this same main thread after this method returns, so all views they touch
                // are bound first. addListener uses edtPg1CurAge and edtPg1DoB, which
                // addFormListener binds, so the two calls keep this order.
                addListenerToPageBtn();
                addFormListener();
                addListener();

                // The village and ASHA spinner adapters are built from the local lists, and the
                // three pickers are created before any field click can show them.
                getVlList();
                getAshaList();
                openLastVstDate();
                openRegDatePickr();
                openDobDatePickr();

                // Runs a synchronous cursor query on the main thread and, when a latest visit date
                // is found, starts getPwPg1Data to fill the form. getVlList and getAshaList were
                // executed earlier, so with the default serial executor of AsyncTask.execute their
                // adapters are set before the PG1 row selects spinner entries by label.
                getMaxVisitDateFromEC2();
                // Read synchronously so strUserId is set before any upload; if the table is empty
                // or the read fails it stays null.
                getUserId();
                // Fills the woman's and husband's names from the EC registration header rows of
                // the record.
                getMotherName();
                // Loads the latest delivery date into str_delivery_date, which checkDate reads
                // when a registration date is picked.
                getMaxDeliveryDate_del_pnt();
                // Sends the network request whose reply sets the PG2 and ANC page-button flags. It
                // shows a progress dialog, and an error reply or a failed connection sends the
                // user back to the module screen.
                getLastTwoDeliveryDate();

            } catch (Exception e) {
                // Any exception from these setup calls is printed and appended to the daily log
                // file; the screen keeps whatever parts were set up before it.
                System.out.println("ERROR : " + e.getMessage());
                createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            }

        }
    }

    /**
     * Reads the stored user and location values, binds every form view, limits the date fields to
     * their pickers and installs the save handler. The save handler asks for confirmation, then
     * either validates directly when the registration date is unchanged or runs the date-check
     * chain that starts at getMaxANCDate.
     */
    private void addFormListener() {
        try {

            {

                // Keys missing from the "Preferences" file read as empty strings. The same file is
                // opened again below as pref, so both references see the same values.
                SharedPreferences autoLogi = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                str_usr_nm = autoLogi.getString("usr_name", "");

                bk_code_sp = autoLogi.getString("bk_id", "");
                bk_name_sp = autoLogi.getString("bk_nm", "");

                sc_code_sp = autoLogi.getString("sc_id", "");
                sc_name_sp = autoLogi.getString("sc_nm", "");

                anm_code_sp = autoLogi.getString("anm_id", "");
                anm_name_sp = autoLogi.getString("anm_nm", "");

                dt_code_sp = autoLogi.getString("dt_id", "");
                dt_name_sp = autoLogi.getString("dt_nm", "");

                SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

                vill_code = pref.getString("vill_code", "");
                vill_name = pref.getString("vill_name", "");

                asha_code = pref.getString("asha_code", "");
                asha_name = pref.getString("asha_name", "");

                // Fixed to "sync" here.
                str_migr_stat = "sync";

                ec_last_visit_date = pref.getString("ec_last_visit_date", "");
                System.out.println("ec_last_visit_date = " + ec_last_visit_date);

                pw_name = pref.getString("pw_name", "");
                hus_name = pref.getString("hus_name", "");

                address = pref.getString("address", "");
                pin = pref.getString("pin", "");

                whos_mob_no = pref.getString("whos_mob_no", "");
                mob_no = pref.getString("mob_no", "");

                bpl_apl_stas = pref.getString("bpl_apl_stas", "");

                ec_rlgn = pref.getString("ec_rlgn", "");
                ec_cast = pref.getString("ec_cast", "");

                System.out.println("VILL ASHA = " + vill_name + " ,  " + vill_code + " , " + asha_name + " ,  " + asha_code
                        + " ,  " + bpl_apl_stas + " ,  " + ec_rlgn + " ,  " + ec_cast);

                System.out.println("OTHERS = " + pw_name + " ,  " + hus_name + " ,  " + address + " ,  " + pin + " ,  "
                        + mob_no + " ,  " + sl_no);

                spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
                spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
                edtPg1LstVstDate = (EditText) getView().findViewById(R.id.edtPg1LstVstDate);

                edtSearch = (EditText) getView().findViewById(R.id.edtSearch);

                edtPg1MsId = (EditText) getView().findViewById(R.id.edtPg1MsId);
                // Shows the MCT_ID at once; getPwPg1Data later replaces it with the id from the
                // loaded PG1 row.
                edtPg1MsId.setText(AppContext.MCT_ID);

                edtPg1PwSlNo = (EditText) getView().findViewById(R.id.edtPg1PwSlNo);
                edtPg1HealthProvNm = (EditText) getView().findViewById(R.id.edtPg1HealthProvNm);

                edtPg1RegDate = (EditText) getView().findViewById(R.id.edtPg1RegDate);
                // With no input type and no focus the field cannot be typed into, so its text
                // comes only from the loaded record or from dpdRegDatePickr after checkDate
                // accepts the pick.
                edtPg1RegDate.setInputType(InputType.TYPE_NULL);
                edtPg1RegDate.setFocusable(false);
                edtPg1RegDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the copy taken in onViewCreated. With status CD or MP the picker is
                        // never opened, so the registration date cannot be changed through this
                        // field.
                        if (str_EC_STATUS.equalsIgnoreCase("CD") || str_EC_STATUS.equalsIgnoreCase("MP")) {
                            showToast("Pregnancy Registration Date cannot be changed as the Delivery is done.");
                        } else {
                            dpdRegDatePickr.show();
                        }

                    }
                });

                edtPg1FinYear = (EditText) getView().findViewById(R.id.edtPg1FinYear);

                edtPg1WmnNm = (EditText) getView().findViewById(R.id.edtPg1WmnNm);
                // Disabled as soon as it is bound; getPwPg1Data disables the husband name as well
                // once the record is loaded.
                edtPg1WmnNm.setEnabled(false);
                edtPg1HusNm = (EditText) getView().findViewById(R.id.edtPg1HusNm);

                edtPg1Add = (EditText) getView().findViewById(R.id.edtPg1Add);
                edtPg1Pin = (EditText) getView().findViewById(R.id.edtPg1Pin);

                spnPg1WhMbNo = (Spinner) getView().findViewById(R.id.spnPg1WhMbNo);
                edtPg1MbNo = (EditText) getView().findViewById(R.id.edtPg1MbNo);
                spnPg1JSYben = (Spinner) getView().findViewById(R.id.spnPg1JSYben);
                spnPg1JSYPymntRcvd = (Spinner) getView().findViewById(R.id.spnPg1JSYPymntRcvd);
                spnPg1Caste = (Spinner) getView().findViewById(R.id.spnPg1Caste);
                spnPg1Religion = (Spinner) getView().findViewById(R.id.spnPg1Religion);


                edtPg1CurAge = (EditText) getView().findViewById(R.id.edtPg1CurAge);
                edtPg1DoB = (EditText) getView().findViewById(R.id.edtPg1DoB);
                // Like the registration date, the date of birth can only come from its picker,
                // which accepts a pick only after checkDate type "dob".
                edtPg1DoB.setInputType(InputType.TYPE_NULL);
                edtPg1DoB.setFocusable(false);
                edtPg1DoB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dpdDoBDatePickr.show();

                    }
                });
                edtPg1Wgt = (EditText) getView().findViewById(R.id.edtPg1Wgt);
                spnPg1AplBpl = (Spinner) getView().findViewById(R.id.spnPg1AplBpl);
                edtPg1Hgt = (EditText) getView().findViewById(R.id.edtPg1Hgt);

                rdAge = (RadioButton) getView().findViewById(R.id.rdAge);
                rdDob = (RadioButton) getView().findViewById(R.id.rdDob);

                llPwWmnCurAge = (LinearLayout) getView().findViewById(R.id.llPwWmnCurAge);
                llPwWmnDoB = (LinearLayout) getView().findViewById(R.id.llPwWmnDoB);

                // The health provider name is preset from the stored anm_nm value.
                edtPg1HealthProvNm.setText(anm_name_sp);

                // limit the digits before and after the decimal point
                decimalPtChecking(edtPg1Wgt, 3, 3);
                // Height allows up to three digits before the point and one after, so 152.5 is
                // accepted and 152.55 refused; weight, set up just above, allows three after the
                // point, so 48.125 is accepted.
                decimalPtChecking(edtPg1Hgt, 3, 1);

                getView().findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // Save handler: time check, confirmation, then validation and upload.
                getView().findViewById(R.id.btnPg1SaveContinue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            // checkAutoDateTime returns false and shows its own settings dialog
                            // when automatic time is off, so nothing else happens until the user
                            // enables it and presses save again.
                            if (checkAutoDateTime()) {

                                final AlertDialog.Builder alert = new AlertDialog.Builder(context);
                                alert.setTitle("Confirmation");
                                alert.setIcon(R.drawable.questions);
                                alert.setMessage("Do you want to Upload?");
                                // "Review" only closes the dialog, which the framework dismisses
                                // on any button, leaving the form open for further edits;
                                // uploading is on the negative button.
                                alert.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                                alert.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                        // When the field, converted with Utility.getSavedDate,
                                        // equals the date loaded from PG1, no date checks are
                                        // needed and validateDetails runs directly. Otherwise
                                        // getMaxANCDate starts the chain of ANC, delivery, LMP and
                                        // ANC1 checks, each of which ends in validateDetails or a
                                        // toast.
                                        if (str_old_reg_date.equalsIgnoreCase(Utility.getSavedDate(edtPg1RegDate.getText().toString()))) {
                                            validateDetails();
                                        } else {
                                            getMaxANCDate();
                                        }

                                    }
                                });

                                AlertDialog alertDialog = alert.create();
                                alertDialog.show();
                            }
                        } catch (final Exception e) {
                            System.out.println("ERROR : " + e.getMessage());
                            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
                        }
                    }
                });
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Removes each literal //' sequence; replaceAll takes a regex, but these three characters have
     * no special meaning in it, so "ab//'cd" becomes "abcd". Text values sent or stored pass
     * through this and checkDataOpposite.
     */
    private String checkData(String data) {
        return data.replaceAll("//'", "");
    }

    /**
     * Couples the age/date-of-birth radio group to the two fields: the chosen one is enabled and
     * the other is disabled and emptied, so at most one of age and date of birth carries a value
     * when the user switches.
     */
    private void addListener() {
        try {

            final RadioGroup rd = getRadioGroup(R.id.rdConsRegis);

            rd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    RadioButton selctRadio = (RadioButton) radioGroup.findViewById(i);
                    String strValue = (String) selctRadio.getText();

                    // The choice is recognised by the button's label text, "Age (in yrs)" or "Date
                    // of Birth", ignoring case; a label that matches neither leaves both fields as
                    // they were.
                    if (strValue.equalsIgnoreCase("Age (in yrs)")) {
                        edtPg1CurAge.setEnabled(true);

                        edtPg1DoB.setEnabled(false);
                        edtPg1DoB.setText("");
                    } else if (strValue.equalsIgnoreCase("Date of Birth")) {
                        edtPg1CurAge.setEnabled(false);
                        edtPg1CurAge.setText("");

                        edtPg1DoB.setEnabled(true);
                    }

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Finds the latest registration date among the record's PG2 rows and, when there is at least
     * one row, passes it in view form to checkingPwPg2DataExist. With no rows nothing more runs
     * and booPG2LMPcheck keeps its initial true.
     */
    private void getPwRegfromPg2() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    // The DAO call runs on the background thread; the list it returns is handed to
                    // onPostExecute on the main thread, where views and fields may be touched. The
                    // other tasks in this class follow the same split.
                    List<PWPG2> PWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);

                    return PWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> PWPG2) {
                    super.onPostExecute(PWPG2);

                    System.out.println("getPwRegfromPg2_size = " + PWPG2.size());

                    if (PWPG2.size() > 0) {
                        String strPwPg1RegDt = "";
                        for (int i = 0; i < PWPG2.size(); i++) {
                            strPwPg1RegDt = strPwPg1RegDt + PWPG2.get(i).getPreg_reg_date() + ",";
                        }
                        // Drops the trailing comma, so rows A and B give "A,B," and then "A,B".
                        strPwPg1RegDt = strPwPg1RegDt.substring(0, strPwPg1RegDt.length() - 1);
                        // Removes each "N/A," so rows without a registration date do not reach
                        // Utility.getMaxdate; an "N/A" in last place has no comma after it and
                        // stays in the list.
                        if (strPwPg1RegDt.contains("N/A,")) {
                            strPwPg1RegDt = strPwPg1RegDt.replace("N/A,", "");
                        }
                        // Utility.getMaxdate works on the stored form; its result is converted
                        // with getViewDate, and checkingPwPg2DataExist converts it back with
                        // getSavedDate for its query.
                        strPwRegPg2 = Utility.getViewDate(Utility.getMaxdate(strPwPg1RegDt));
                        System.out.println("getPwRegfromPg2 = " + strPwRegPg2);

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
     * Loads the PG2 rows for the record and the given registration date and sets booPG2LMPcheck:
     * false when a row's LMP is "N/A" or empty, true otherwise. With several rows the last one
     * decides; with none the flag keeps its previous value.
     */
    private void checkingPwPg2DataExist(final String str_pw_reg_date) {
        try {

            System.out.println("checkingPwPg2DataExist....." + str_pw_reg_date);

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> PWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2LMPDate_edit(AppContext.MCT_ID, Utility.getSavedDate(str_pw_reg_date));

                    return PWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> PWPG2) {
                    super.onPostExecute(PWPG2);

                    System.out.println("checkingPwPg2DataExist_size = " + PWPG2.size());

                    for (int i = 0; i < PWPG2.size(); i++) {
                        if (PWPG2.get(i).getLmp_date().equalsIgnoreCase("N/A") || PWPG2.get(i).getLmp_date().equalsIgnoreCase("")) {
                            booPG2LMPcheck = false;
                        } else {
                            booPG2LMPcheck = true;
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
     * Loads every ANC row of the record and keeps the latest ANC date, in stored form, in
     * strLstAnc. With no rows strLstAnc stays empty, which getMaxPregRegDateFromPG1 treats as no
     * ANC date.
     */
    private void getANCdatefromANC() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> PWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);

                    return PWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> PWANC) {
                    super.onPostExecute(PWANC);

                    System.out.println("getAllANCDate_size = " + PWANC.size());

                    if (PWANC.size() != 0) {
                        String str_anc_date = "";
                        for (int i = 0; i < PWANC.size(); i++) {
                            str_anc_date = str_anc_date + PWANC.get(i).getAnc_date() + ",";
                        }
                        // Drops the trailing comma before Utility.getMaxdate picks the latest date
                        // from the list.
                        str_anc_date = str_anc_date.substring(0, str_anc_date.length() - 1);
                        System.out.println("max_anc_date = " + Utility.getMaxdate(str_anc_date));

                        strLstAnc = Utility.getMaxdate(str_anc_date);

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
     * Fills the woman's and husband's name fields from the EC registration header rows of the
     * record; with several rows the last one's names remain, and with none the fields keep their
     * current text.
     */
    private void getMotherName() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> EcRegistration = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);

                    return EcRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> EcRegistration) {
                    super.onPostExecute(EcRegistration);

                    System.out.println("ecRegistration.size() = " + EcRegistration.size());

                    if (EcRegistration.size() > 0) {
                        for (int i = 0; i < EcRegistration.size(); i++) {
                            edtPg1WmnNm.setText(EcRegistration.get(i).getWoman_nm());
                            edtPg1HusNm.setText(EcRegistration.get(i).getHusband_nm());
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
     * Asks the server for the previous and current delivery dates of the record and hands them to
     * getMaxPregRegDateFromPG1, which derives booPG2check and booANCcheck. Retrofit delivers the
     * reply on the main thread through the enqueue callback, so it can arrive before or after the
     * local reads started earlier in onViewCreated have finished.
     */
    private void getLastTwoDeliveryDate() {

        // getFileName also stores the new name in fileId and dateImei; the name is split below
        // into device id, date and time parts.
        startTime = getFileName();

        AppContext.FILE_NAME = startTime;

        String str_file_nm = dateImei;
        if (str_file_nm == null) {
            str_file_nm = AppContext.FILE_NAME;
        }
        // Splits "<device id>_yyyy-MM-dd_HH-mm-ss" at the first two underscores: the part before
        // the first is the device id, the part between the two is the date, and the rest is the
        // time.
        String str_imei = str_file_nm.substring(0, str_file_nm.indexOf("_"));
        str_file_nm = str_file_nm.substring(str_file_nm.indexOf("_") + 1, str_file_nm.length());
        String str_obj_dt = str_file_nm.substring(0, str_file_nm.indexOf("_"));
        str_file_nm = str_file_nm.substring(str_file_nm.indexOf("_") + 1, str_file_nm.length());
        String str_obj_time = str_file_nm.substring(0, str_file_nm.length());

        try {

            // The request body carries only mct_id.
            final JsonObject json = new JsonObject();
            json.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getLastTwoDeliveryDate = " + json.toString());

            // The progress dialog can be cancelled with the back key but not by touching outside;
            // the reply branches below dismiss it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            // Posts the JSON text to the endpoint named by AppContext.USER_PW_DELIVERY_DATE_EDIT;
            // enqueue runs the call in the background and reports back through the callback.
            Call<ResponseBody> call = apiService.callEcRegUpload(AppContext.USER_PW_DELIVERY_DATE_EDIT, json.toString());
            System.out.println("USER_PW_DELIVERY_DATE_EDIT: https://service.example/ebms/mobile/pw.deliverydateEdit");

            call.enqueue(new Callback<ResponseBody>() {

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // No reply body counts as a failed connection: the no-internet layout is shown
                    // and OK returns to the module screen, leaving this record.
                    if (response == null || response.body() == null) {
                        call.cancel();

                        dialog.dismiss();

                        final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                        alert.setCanceledOnTouchOutside(false);
                        alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alert.setButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();

                                        inter.addModulesFrag(true);

                                    }
                                });

                        alert.show();

                    } else {

                        try {

                            // Reads status, prev_dt and curr_dt; a missing key throws
                            // JSONException, which skips the rest of this block, including
                            // getMaxPregRegDateFromPG1.
                            JSONObject obj = new JSONObject(response.body().string());

                            str_resp_status = obj.getString("status");
                            str_prev_dt = obj.getString("prev_dt");
                            str_curr_dt = obj.getString("curr_dt");

                            // "N/A" stands for no date and is turned into "", which
                            // getMaxPregRegDateFromPG1 reads as absent. For example, prev_dt "N/A"
                            // makes booANCcheck true and lets booPG2check follow booPG2LMPcheck.
                            if (str_prev_dt.contains("N/A")) {
                                str_prev_dt = str_prev_dt.replace("N/A", "");
                            }

                            if (str_curr_dt.contains("N/A")) {
                                str_curr_dt = str_curr_dt.replace("N/A", "");
                            }

                            System.out.println("str_resp_status = " + str_prev_dt + " : " + str_curr_dt);

                            // Started before the status is checked, so the flags are derived even
                            // when the status below sends the user away.
                            getMaxPregRegDateFromPG1(str_prev_dt, str_curr_dt);

                        } catch (Exception e) {
                        }

                        // A parse error above is swallowed and leaves str_resp_status at its
                        // earlier value, null on the first call, which lands here with the three
                        // error statuses: error dialog, then the module screen.
                        if (str_resp_status == null || str_resp_status.equalsIgnoreCase("error")
                                || str_resp_status.equalsIgnoreCase("error_json")
                                || str_resp_status.equalsIgnoreCase("error_exception")) {

                            call.cancel();

                            dialog.dismiss();

                            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                            alert.setCanceledOnTouchOutside(false);
                            alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alert.setButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.cancel();

                                            inter.addModulesFrag(true);

                                        }
                                    });

                            alert.show();

                        } else if (str_resp_status.equalsIgnoreCase("done")) {

                            call.cancel();

                            dialog.dismiss();

                        }
                    }
                }

                // A transport failure gets the same no-internet dialog and return to the module
                // screen as an empty reply.
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    call.cancel();

                    dialog.dismiss();

                    final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                    alert.setCanceledOnTouchOutside(false);
                    alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alert.setButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.cancel();

                                    inter.addModulesFrag(true);

                                }
                            });

                    alert.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Decides whether the PG2 and ANC editors may open. It loads the record's PG1 rows, keeps the
     * latest registration date in strPwRegDt and starts getPwPg2Data for it, then compares the
     * server's delivery dates with the latest ANC date. With no PG1 rows nothing is set and both
     * flags keep their values, false unless set by an earlier run.
     */
    private void getMaxPregRegDateFromPG1(final String str_prev_dt, final String str_curr_dt) {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> PWPG1 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);

                    return PWPG1;
                }

                @Override
                protected void onPostExecute(List<PWPG1> PWPG1) {
                    super.onPostExecute(PWPG1);

                    System.out.println("pWPG1 size() = " + PWPG1.size());

                    if (PWPG1.size() > 0) {
                        String strPwPg1RegDt = "";

                        try {
                            for (int i = 0; i < PWPG1.size(); i++) {
                                strPwPg1RegDt = strPwPg1RegDt + PWPG1.get(i).getPreg_reg_date() + ",";
                                System.out.println("PwRegDt = " + strPwPg1RegDt);
                            }
                            // Two rows give "A,B" here, from which Utility.getMaxdate takes the
                            // latest date.
                            strPwPg1RegDt = strPwPg1RegDt.substring(0, strPwPg1RegDt.length() - 1);
                            strPwRegDt = Utility.getMaxdate(strPwPg1RegDt);
                            System.out.println("strPwRegDt = " + strPwRegDt);

                            // getPwPg2Data runs in its own task, so str_lmp_date is set after this
                            // callback returns; checkDate reads it when a date is picked.
                            if (!strPwRegDt.equalsIgnoreCase("")) {
                                getPwPg2Data();
                            }

                            Date ancDt = null;
                            // All three dates are parsed as dd-MM-yyyy: strLstAnc is converted to
                            // that form first, while the two server dates are parsed as sent. A
                            // server date in another form throws ParseException, which the empty
                            // catch below swallows, so both flags keep their previous values.
                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");

                            System.out.println("strLstAnc = " + strLstAnc);

                            if (!strLstAnc.equalsIgnoreCase("")) {
                                ancDt = format.parse(Utility.getViewDate(strLstAnc));
                                System.out.println("ancDt = " + ancDt);
                            }

                            Date prev_dt = null;
                            System.out.println("str_prev_dt = " + str_prev_dt);
                            if (!str_prev_dt.equalsIgnoreCase("")) {
                                prev_dt = format.parse(str_prev_dt);
                                System.out.println("prev_dt = " + prev_dt);
                            }

                            Date curr_dt = null;
                            if (!str_curr_dt.equalsIgnoreCase("")) {
                                curr_dt = format.parse(str_curr_dt);
                                System.out.println("curr_dt = " + curr_dt);
                            }

                            // With no previous delivery date, booPG2check copies booPG2LMPcheck,
                            // so the PG2 editor is allowed only when the latest PG2 row has an
                            // LMP, and booANCcheck becomes true. Example: prev_dt "" with an LMP
                            // present gives booPG2check true and booANCcheck true.
                            if (str_prev_dt.equalsIgnoreCase("")) {
                                if (!booPG2LMPcheck) {
                                    booPG2check = false;
                                } else {
                                    booPG2check = true;
                                }
                                booANCcheck = true;
                            } else {
                                // With a previous delivery date, booANCcheck is whatever
                                // Utility.getDateExistBetween returns for the latest ANC date
                                // against prev_dt and curr_dt, and booPG2check keeps its earlier
                                // value.
                                booANCcheck = Utility.getDateExistBetween(prev_dt, curr_dt, ancDt);
                            }

                            System.out.println("getDelivryPntChecking_else = " + booPG2check + " , " + booANCcheck);

                        } catch (Exception e) {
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
     * Loads the PG2 rows matching the record and the latest PG1 registration date and keeps the
     * LMP of the last row in str_lmp_date. With no rows str_lmp_date keeps its value, empty by
     * default, and checkDate then skips the 35-day rule.
     */
    private void getPwPg2Data() {
        try {

            System.out.println("getPwPg2Data....." + strPwRegDt);

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> PWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Data_edit(AppContext.MCT_ID, strPwRegDt);

                    return PWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> PWPG2) {
                    super.onPostExecute(PWPG2);

                    System.out.println("getPwPg2Data_size() = " + PWPG2.size());

                    if (PWPG2.size() > 0) {
                        for (int i = 0; i < PWPG2.size(); i++) {
                            System.out.println("getLmp_date = " + PWPG2.get(i).getLmp_date());

                            str_lmp_date = PWPG2.get(i).getLmp_date();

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
     * Reads the record's EC visit dates with a raw query on the main thread, keeps the latest in
     * strVisitDt and, when one is found, starts getPwPg1Data with it as the key. Because this part
     * is synchronous, strVisitDt is set before the PG1 task reads it.
     */
    private void getMaxVisitDateFromEC2() {
        try {

            int i = 0, j = 0;
            String ecVisitDtData[][] = null;

            UserDataHelper dbH = new UserDataHelper(getActivity());
            // The id is embedded in the SQL text with each ' doubled, the SQL escape for a quote
            // inside a string literal, so an id that contains a quote stays inside the literal.
            Cursor cur = dbH.getData("select vst_dt from mst_ec_visit_details_new_ver where mct_id = '"
                    + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'");
            System.out.println("getDataFromPrevPage Count = " + cur.getCount());
            // One row per visit; only column 0 of each row is filled here.
            ecVisitDtData = new String[cur.getCount()][4];

            String str_vst_dt = "";

            if (cur.moveToFirst()) {
                do {

                    ecVisitDtData[i][j++] = cur.getString(0);
                    System.out.println("vst_dt = " + ecVisitDtData[i][j - 1]);

                    str_vst_dt = str_vst_dt + ecVisitDtData[i][j - 1] + ",";
                    System.out.println("VisitDt = " + str_vst_dt);

                    // j goes back to 0 after each row, so every row writes its date to column 0.
                    j = 0;
                } while (cur.moveToNext());
            }

            cur.close();
            dbH.close();

            // With no visit rows the joined string is empty and substring(0, -1) throws; the catch
            // logs it, strVisitDt stays as it was and getPwPg1Data is not started, so the form
            // stays unfilled.
            str_vst_dt = str_vst_dt.substring(0, str_vst_dt.length() - 1);
            strVisitDt = Utility.getMaxdate(str_vst_dt);
            System.out.println("strVisitDt = " + strVisitDt);

            if (!strVisitDt.equalsIgnoreCase("")) {
                getPwPg1Data();
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same result as getMaxVisitDateFromEC2 but through the EcVisit DAO in a background task, with
     * an explicit guard for no rows; strVisitDt is written in onPostExecute and getPwPg1Data is
     * chained from there.
     */
    private void getMaxVisitDateFromEC2_old() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

                @Override
                protected List<EcVisit> doInBackground(Void... voids) {
                    List<EcVisit> EcVisit = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecVisitDao()
                            .findByName(AppContext.MCT_ID);

                    return EcVisit;
                }

                @Override
                protected void onPostExecute(List<EcVisit> EcVisit) {
                    super.onPostExecute(EcVisit);

                    System.out.println("ecVisit size() = " + EcVisit.size());

                    if (EcVisit.size() > 0) {
                        String strEcVisit = "";
                        for (int i = 0; i < EcVisit.size(); i++) {
                            strEcVisit = strEcVisit + EcVisit.get(i).getVst_dt() + ",";
                            System.out.println("VisitDt = " + strEcVisit);
                        }
                        strEcVisit = strEcVisit.substring(0, strEcVisit.length() - 1);
                        strVisitDt = Utility.getMaxdate(strEcVisit);
                        System.out.println("strVisitDt = " + strVisitDt);

                        if (!strVisitDt.equalsIgnoreCase("")) {
                            getPwPg1Data();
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
     * Reads mst_user_id; the first column of the last row becomes strUserId. Any exception is
     * ignored and leaves strUserId unchanged, null if never set, and that value is sent as
     * user_code and stored by pg1Update.
     */
    private void getUserId() {
        try {

            {
                UserDataHelper dbH = new UserDataHelper(getActivity());
                ContentValues val = new ContentValues();

                Cursor cur = dbH.getData("select * from mst_user_id");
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
                dbH.close();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Loads the PG1 rows for the record and the latest visit date and copies them into the form,
     * turning stored codes into spinner labels and locking the fields this screen does not edit.
     * With several rows each overwrites the previous one, so the last row's values remain; with
     * none the form keeps its initial values.
     */
    private void getPwPg1Data() {
        try {

            System.out.println("getPwPg1Data....." + strVisitDt);

            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> PWPG1 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .getPg1Data_edit(AppContext.MCT_ID, strVisitDt);

                    return PWPG1;
                }

                @Override
                protected void onPostExecute(List<PWPG1> PWPG1) {
                    super.onPostExecute(PWPG1);

                    System.out.println("getPwPg1Data_size = " + PWPG1.size());

                    if (PWPG1.size() > 0) {
                        for (int i = 0; i < PWPG1.size(); i++) {
                            System.out.println("vill = " + PWPG1.get(i).getVl_name() + "  ,   " + PWPG1.get(i).getAsha_name());
                            System.out.println("vill = " + PWPG1.get(i).getMdds_code() + "  ,   " + PWPG1.get(i).getAsha_id());
                            // Each call starts its own task that selects and disables the matching
                            // spinner entry once the name lookup finishes.
                            getVillName(PWPG1.get(i).getMdds_code());
                            getAshaName(PWPG1.get(i).getAsha_id());

                            System.out.println("Lst_vst_date = " + PWPG1.get(i).getLst_vst_date() + "  ,   " + PWPG1.get(i).getPreg_reg_date());
                            // Dates are stored in one form and shown in another: getViewDate
                            // converts for display, while str_old_reg_date keeps the stored text
                            // unchanged so it matches the local rows in the later updates.
                            edtPg1LstVstDate.setText(Utility.getViewDate(PWPG1.get(i).getLst_vst_date()));
                            edtPg1RegDate.setText(Utility.getViewDate(PWPG1.get(i).getPreg_reg_date()));
                            str_old_reg_date = PWPG1.get(i).getPreg_reg_date();

                            // The financial year is derived from the stored registration date
                            // through Utility.getFinYear; a later pick in dpdRegDatePickr
                            // recomputes it in openRegDatePickr.
                            edtPg1FinYear.setText(Utility.getFinYear(Utility.getViewDate(PWPG1.get(i).getPreg_reg_date())));

                            edtPg1MsId.setText(PWPG1.get(i).getMct_id());

                            // Empty and "N/A" serial numbers leave the field blank instead of
                            // showing the marker.
                            if (!PWPG1.get(i).getSl_no_rch_reg().equalsIgnoreCase("")
                                    && !PWPG1.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtPg1PwSlNo.setText(PWPG1.get(i).getSl_no_rch_reg());
                            }

                            edtPg1WmnNm.setEnabled(false);
                            edtPg1HusNm.setEnabled(false);

                            edtPg1Add.setText(Utility.checkEdtData(PWPG1.get(i).getPg1_add()));

                            // Empty and "N/A" pins both leave the field empty.
                            if (!Utility.checkEdtData(PWPG1.get(i).getPg1_pin()).equalsIgnoreCase("")
                                    && !Utility.checkEdtData(PWPG1.get(i).getPg1_pin()).equalsIgnoreCase("N/A")) {
                                edtPg1Pin.setText(Utility.checkEdtData(PWPG1.get(i).getPg1_pin()));
                            } else {
                                edtPg1Pin.setText("");
                            }

                            // Stored one-letter codes O, H, W, N and R map to the spinner labels
                            // Other, Husband, Woman, Neighbour and Relative; any other code
                            // selects "Select". uploadDataWeb maps the labels back to the same
                            // letters.
                            String str_whom = "Select";

                            if (PWPG1.get(i).getMob_no_whom().equalsIgnoreCase("O")) {
                                str_whom = "Other";
                            } else if (PWPG1.get(i).getMob_no_whom().equalsIgnoreCase("H")) {
                                str_whom = "Husband";
                            } else if (PWPG1.get(i).getMob_no_whom().equalsIgnoreCase("W")) {
                                str_whom = "Woman";
                            } else if (PWPG1.get(i).getMob_no_whom().equalsIgnoreCase("N")) {
                                str_whom = "Neighbour";
                            } else if (PWPG1.get(i).getMob_no_whom().equalsIgnoreCase("R")) {
                                str_whom = "Relative";
                            }

                            spnPg1WhMbNo.setSelection(Utility.getSpnIndex(spnPg1WhMbNo, str_whom));
                            spnPg1WhMbNo.setEnabled(false);

                            edtPg1MbNo.setText(Utility.checkEdtData(PWPG1.get(i).getMob_no()));
                            edtPg1MbNo.setEnabled(false);

                            String jsy_ben = "No";

                            // "Y" shows Yes and "N" shows No; any other value gives "Select" and
                            // leaves the spinner at its current position. Payment received below
                            // follows the same rule.
                            if (PWPG1.get(i).getJsy_benef().equalsIgnoreCase("Y")) {
                                jsy_ben = "Yes";
                            } else if (PWPG1.get(i).getJsy_benef().equalsIgnoreCase("N")) {
                                jsy_ben = "No";
                            } else {
                                jsy_ben = "Select";
                            }

                            if (!jsy_ben.equalsIgnoreCase("Select")) {
                                spnPg1JSYben.setSelection(Utility.getSpnIndex(spnPg1JSYben, jsy_ben));
                            }
                            spnPg1JSYben.setEnabled(false);

                            String paymnt_rec = "No";

                            if (PWPG1.get(i).getPaymnt_rec().equalsIgnoreCase("Y")) {
                                paymnt_rec = "Yes";
                            } else if (PWPG1.get(i).getPaymnt_rec().equalsIgnoreCase("N")) {
                                paymnt_rec = "No";
                            } else {
                                paymnt_rec = "Select";
                            }

                            if (!paymnt_rec.equalsIgnoreCase("Select")) {
                                spnPg1JSYPymntRcvd.setSelection(Utility.getSpnIndex(spnPg1JSYPymntRcvd, paymnt_rec));
                            }
                            spnPg1JSYPymntRcvd.setEnabled(false);

                            System.out.println("CASt other = " + PWPG1.get(i).getPg1_cast());
                            String str_cast = "0";
                            // Caste codes 1, 2 and 99 map to SC, ST and Other; any other code
                            // leaves "0", and the selection is then skipped.
                            if (PWPG1.get(i).getPg1_cast().equalsIgnoreCase("1")) {
                                str_cast = "SC";
                            } else if (PWPG1.get(i).getPg1_cast().equalsIgnoreCase("2")) {
                                str_cast = "ST";
                            } else if (PWPG1.get(i).getPg1_cast().equalsIgnoreCase("99")) {
                                str_cast = "Other";
                            }

                            if (!str_cast.equalsIgnoreCase("0")) {
                                spnPg1Caste.setSelection(Utility.getSpnIndex(spnPg1Caste, str_cast));
                            }
                            spnPg1Caste.setEnabled(false);

                            String str_rlgn = "Other";

                            // Religion codes 1 to 4 and 99 map to Christian, Hindu, Muslim, Sikh
                            // and Other; anything else gives "Select" and no selection change.
                            if (PWPG1.get(i).getPg1_relgn().equalsIgnoreCase("1")) {
                                str_rlgn = "Christian";
                            } else if (PWPG1.get(i).getPg1_relgn().equalsIgnoreCase("2")) {
                                str_rlgn = "Hindu";
                            } else if (PWPG1.get(i).getPg1_relgn().equalsIgnoreCase("3")) {
                                str_rlgn = "Muslim";
                            } else if (PWPG1.get(i).getPg1_relgn().equalsIgnoreCase("4")) {
                                str_rlgn = "Sikh";
                            } else if (PWPG1.get(i).getPg1_relgn().equalsIgnoreCase("99")) {
                                str_rlgn = "Other";
                            } else {
                                str_rlgn = "Select";
                            }

                            if (!str_rlgn.equalsIgnoreCase("Select")) {
                                spnPg1Religion.setSelection(Utility.getSpnIndex(spnPg1Religion, str_rlgn));
                            }
                            spnPg1Religion.setEnabled(false);

                            System.out.println("getPg1_dob_age = " + PWPG1.get(i).getPg1_age() + " , " + PWPG1.get(i).getPg1_dob());

                            // A stored age hides the date-of-birth row, and a stored date of
                            // birth, neither empty nor "N/A", hides the age row; both inputs and
                            // both radio buttons are disabled either way.
                            if (!Utility.checkEdtData(PWPG1.get(i).getPg1_age()).equalsIgnoreCase("")) {
                                edtPg1CurAge.setText(Utility.checkEdtData(PWPG1.get(i).getPg1_age()));
                                llPwWmnDoB.setVisibility(View.GONE);
                            }
                            edtPg1CurAge.setEnabled(false);

                            rdAge.setEnabled(false);
                            rdDob.setEnabled(false);

                            if (!PWPG1.get(i).getPg1_dob().equalsIgnoreCase("") && !PWPG1.get(i).getPg1_dob().equalsIgnoreCase("N/A")) {
                                edtPg1DoB.setText(Utility.getViewDate(PWPG1.get(i).getPg1_dob()));
                                llPwWmnCurAge.setVisibility(View.GONE);
                            }
                            edtPg1DoB.setEnabled(false);

                            System.out.println("Weight = " + PWPG1.get(i).getPg1_wgt() + " , Height = " + PWPG1.get(i).getPw_ht());

                            edtPg1Wgt.setText(Utility.checkEdtData(PWPG1.get(i).getPg1_wgt()));

                            String strBplApl = "0";
                            // APL/BPL codes 1, 2 and 99 map to BPL, APL and Not Known. Unlike the
                            // spinners above, the selection call also runs for other codes, with
                            // the label "0".
                            if (PWPG1.get(i).getApl_bpl().equalsIgnoreCase("1")) {
                                strBplApl = "BPL";
                            } else if (PWPG1.get(i).getApl_bpl().equalsIgnoreCase("2")) {
                                strBplApl = "APL";
                            } else if (PWPG1.get(i).getApl_bpl().equalsIgnoreCase("99")) {
                                strBplApl = "Not Known";
                            }
                            spnPg1AplBpl.setSelection(Utility.getSpnIndex(spnPg1AplBpl, strBplApl));
                            spnPg1AplBpl.setEnabled(false);

                            edtPg1Hgt.setText(Utility.checkEdtData(PWPG1.get(i).getPw_ht()));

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
     * Fills the id, village, ASHA and all three date fields from the EC visit table through a raw
     * query on the calling thread. strVisitDt serves as both the last-visit and the registration
     * date, and the financial year is derived from it. Columns are read in the SELECT order
     * mct_id, vst_dt, mdds_code, asha_id.
     */
    private void getDataFromPrevPage() {
        try {

            int i = 0, j = 0;
            String ecVisitDtData[][] = null;

            UserDataHelper dbH = new UserDataHelper(getActivity());
            Cursor cur = dbH.getData("select mct_id, vst_dt, mdds_code, asha_id from mst_ec_visit_details_new_ver where mct_id = '"
                    + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'");
            System.out.println("getDataFromPrevPage Count = " + cur.getCount());
            ecVisitDtData = new String[cur.getCount()][4];
            if (cur.moveToFirst()) {
                do {

                    ecVisitDtData[i][j++] = cur.getString(0);
                    System.out.println("0..." + ecVisitDtData[i][j - 1]);

                    ecVisitDtData[i][j++] = cur.getString(1);
                    System.out.println("1..." + ecVisitDtData[i][j - 1]);

                    ecVisitDtData[i][j++] = cur.getString(2);
                    System.out.println("2..." + ecVisitDtData[i][j - 1]);

                    ecVisitDtData[i][j++] = cur.getString(3);
                    System.out.println("3..." + ecVisitDtData[i][j - 1]);

                    System.out.println("DATA H = " + ecVisitDtData[0][2] + " : " + ecVisitDtData[0][3]);
                    getVillName(ecVisitDtData[0][2]);
                    getAshaName(ecVisitDtData[0][3]);

                    edtPg1MsId.setText(Utility.checkEdtData(ecVisitDtData[0][0]));

                    edtPg1LstVstDate.setText(Utility.getViewDate(strVisitDt));
                    edtPg1RegDate.setText(Utility.getViewDate(strVisitDt));
                    edtPg1FinYear.setText(Utility.getFinYear(Utility.getViewDate(strVisitDt)));

                    j = 0;
                } while (cur.moveToNext());
            }

            cur.close();
            dbH.close();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Background-task form of getDataFromPrevPage through the EcVisit DAO; each row overwrites the
     * fields set by the previous one, and strVisitDt supplies the three date fields.
     */
    private void getDataFromPrevPage_old() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

                @Override
                protected List<EcVisit> doInBackground(Void... voids) {
                    List<EcVisit> EcVisit = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecVisitDao()
                            .findByName(AppContext.MCT_ID);

                    return EcVisit;
                }

                @Override
                protected void onPostExecute(List<EcVisit> EcVisit) {
                    super.onPostExecute(EcVisit);

                    System.out.println("ecVisit.size() = " + EcVisit.size());

                    for (int i = 0; i < EcVisit.size(); i++) {
                        System.out.println("DATA H = " + EcVisit.get(i).getMdds_code() + " : " + EcVisit.get(i).getAsha_id());
                        getVillName(EcVisit.get(i).getMdds_code());
                        getAshaName(EcVisit.get(i).getAsha_id());

                        edtPg1MsId.setText(Utility.checkEdtData(EcVisit.get(i).getMct_id()));

                        edtPg1LstVstDate.setText(Utility.getViewDate(strVisitDt));
                        edtPg1RegDate.setText(Utility.getViewDate(strVisitDt));
                        edtPg1FinYear.setText(Utility.getFinYear(Utility.getViewDate(strVisitDt)));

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
     * Copies address, pin, mobile number and the coded spinners from the record's EC registration
     * rows; each coded field is applied only when it is not null. The code tables match
     * getPwPg1Data, except that unknown caste and APL/BPL codes fall back to "Select".
     */
    private void getEC2Data() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> EcRegistration = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(AppContext.MCT_ID);

                    return EcRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> EcRegistration) {
                    super.onPostExecute(EcRegistration);

                    System.out.println("ecRegistration.size() = " + EcRegistration.size());

                    for (int i = 0; i < EcRegistration.size(); i++) {
                        System.out.println("DATA H = " + EcRegistration.get(i).getEc_vl_cd() + " : " + EcRegistration.get(i).getAsha_id());

                        edtPg1Add.setText(EcRegistration.get(i).getEc_add());
                        // An "N/A" pin goes through Utility.checkEdtData; other values are shown
                        // as stored.
                        if (EcRegistration.get(i).getEc_pin().equalsIgnoreCase("N/A")) {
                            edtPg1Pin.setText(Utility.checkEdtData(EcRegistration.get(i).getEc_pin()));
                        } else {
                            edtPg1Pin.setText(EcRegistration.get(i).getEc_pin());
                        }

                        String strMobileNo = "Select";

                        if (EcRegistration.get(i).getWhos_mob() != null) {
                            if (EcRegistration.get(i).getWhos_mob().equalsIgnoreCase("O")) {
                                strMobileNo = "Other";
                            } else if (EcRegistration.get(i).getWhos_mob().equalsIgnoreCase("H")) {
                                strMobileNo = "Husband";
                            } else if (EcRegistration.get(i).getWhos_mob().equalsIgnoreCase("W")) {
                                strMobileNo = "Woman";
                            } else if (EcRegistration.get(i).getWhos_mob().equalsIgnoreCase("N")) {
                                strMobileNo = "Neighbour";
                            } else if (EcRegistration.get(i).getWhos_mob().equalsIgnoreCase("R")) {
                                strMobileNo = "Relative";
                            } else {
                                strMobileNo = "Select";
                            }

                            spnPg1WhMbNo.setSelection(Utility.getSpnIndex(spnPg1WhMbNo, strMobileNo));

                        }

                        edtPg1MbNo.setText(Utility.checkEdtData(EcRegistration.get(i).getMob_no()));

                        if (EcRegistration.get(i).getEc_cas() != null) {
                            String str_cast = "Select";

                            if (EcRegistration.get(i).getEc_cas().equalsIgnoreCase("1")) {
                                str_cast = "SC";
                            } else if (EcRegistration.get(i).getEc_cas().equalsIgnoreCase("2")) {
                                str_cast = "ST";
                            } else if (EcRegistration.get(i).getEc_cas().equalsIgnoreCase("99")) {
                                str_cast = "Other";
                            }
                            spnPg1Caste.setSelection(Utility.getSpnIndex(spnPg1Caste, str_cast));
                        }

                        if (EcRegistration.get(i).getEc_relgn() != null) {
                            String str_cast = "Other";

                            if (EcRegistration.get(i).getEc_relgn().equalsIgnoreCase("1")) {
                                str_cast = "Christian";
                            } else if (EcRegistration.get(i).getEc_relgn().equalsIgnoreCase("2")) {
                                str_cast = "Hindu";
                            } else if (EcRegistration.get(i).getEc_relgn().equalsIgnoreCase("3")) {
                                str_cast = "Muslim";
                            } else if (EcRegistration.get(i).getEc_relgn().equalsIgnoreCase("4")) {
                                str_cast = "Sikh";
                            } else if (EcRegistration.get(i).getEc_relgn().equalsIgnoreCase("99")) {
                                str_cast = "Other";
                            } else {
                                str_cast = "Select";
                            }

                            spnPg1Religion.setSelection(Utility.getSpnIndex(spnPg1Religion, str_cast));
                        }

                        if (EcRegistration.get(i).getEc_apl_bpl() != null) {
                            String strBplApl = "Select";
                            if (EcRegistration.get(i).getEc_apl_bpl().equalsIgnoreCase("1")) {
                                strBplApl = "BPL";
                            } else if (EcRegistration.get(i).getEc_apl_bpl().equalsIgnoreCase("2")) {
                                strBplApl = "APL";
                            } else if (EcRegistration.get(i).getEc_apl_bpl().equalsIgnoreCase("99")) {
                                strBplApl = "Not Known";
                            }
                            spnPg1AplBpl.setSelection(Utility.getSpnIndex(spnPg1AplBpl, strBplApl));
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
     * Looks up the village name for a code and selects it in spnPwTrcVl by label through
     * Utility.getSpnIndex, then disables the spinner. The spinner must already have its adapter;
     * with no matching row it stays enabled.
     */
    private void getVillName(final String strVillCode) {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> VillDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);

                    return VillDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> VillDetails) {
                    super.onPostExecute(VillDetails);

                    System.out.println("villDetails size() = " + VillDetails.size());

                    for (int i = 0; i < VillDetails.size(); i++) {

                        System.out.println("VILL NAME = " + VillDetails.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, VillDetails.get(i).getVill_name()));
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
     * Same as getVillName for the ASHA spinner: selects the name found for the code and disables
     * the spinner; with no match the spinner stays enabled.
     */
    private void getAshaName(final String strAshaCode) {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> AshaDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);

                    return AshaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> AshaDetails) {
                    super.onPostExecute(AshaDetails);

                    System.out.println("ashaDetails size() = " + AshaDetails.size());

                    for (int i = 0; i < AshaDetails.size(); i++) {

                        System.out.println("ASHA NAME = " + AshaDetails.get(i).getAsha_name());
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, AshaDetails.get(i).getAsha_name()));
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

    /**
     * First step of the checks for a changed registration date. With no ANC rows the change is
     * accepted and validateDetails runs; otherwise the latest ANC date, in stored form, goes to
     * getDeliveryData.
     */
    private void getMaxANCDate() {
        try {

            System.out.println("getMaxANCDate...... ");

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> PWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);

                    return PWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> PWANC) {
                    super.onPostExecute(PWANC);

                    System.out.println("pWANC.size() = " + PWANC.size());

                    if (PWANC.size() == 0) {
                        validateDetails();
                    } else {
                        String str_anc_date = "";
                        for (int i = 0; i < PWANC.size(); i++) {
                            str_anc_date = str_anc_date + PWANC.get(i).getAnc_date() + ",";
                        }
                        str_anc_date = str_anc_date.substring(0, str_anc_date.length() - 1);
                        System.out.println("max_date = " + Utility.getMaxdate(str_anc_date));

                        getDeliveryData(Utility.getMaxdate(str_anc_date));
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
     * Looks for the record's delivery rows tied to the latest ANC date. With none the chain
     * continues with the LMP check; with some the change is accepted only when booDelCheck is
     * true, that is when checkDate found the latest delivery date before the picked registration
     * date.
     */
    private void getDeliveryData(final String strMaxAncDt) {
        System.out.println("getDeliveryData = " + strMaxAncDt);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> PWDelivery = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName_edit(AppContext.MCT_ID, strMaxAncDt);

                    return PWDelivery;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> PWDelivery) {
                    super.onPostExecute(PWDelivery);

                    System.out.println("getDeliveryData_size = " + PWDelivery.size());

                    if (PWDelivery.size() == 0) {
                        getLMPfromPg2();
                    } else {
                        if (booDelCheck) {
                            validateDetails();
                        } else {
                            showToast("Pregnancy Registration Date cannot be changed as the Delivery is done.");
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
     * Finds the latest LMP over the record's PG2 rows. With no PG2 rows the change is accepted;
     * with a latest LMP the ANC1 check follows. When strLMP comes back empty neither runs, and the
     * save ends with no message.
     */
    private void getLMPfromPg2() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> PWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);

                    return PWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> PWPG2) {
                    super.onPostExecute(PWPG2);

                    System.out.println("pg2 size() = " + PWPG2.size());

                    if (PWPG2.size() == 0) {
                        validateDetails();
                    } else {
                        String str_pw_lmp_dt = "";
                        for (int i = 0; i < PWPG2.size(); i++) {
                            str_pw_lmp_dt = str_pw_lmp_dt + PWPG2.get(i).getLmp_date() + ",";
                        }
                        str_pw_lmp_dt = str_pw_lmp_dt.substring(0, str_pw_lmp_dt.length() - 1);

                        // Removes each "N/A," so rows without an LMP do not reach
                        // Utility.getMaxdate.
                        if (str_pw_lmp_dt.contains("N/A,")) {
                            str_pw_lmp_dt = str_pw_lmp_dt.replace("N/A,", "");
                        }

                        strLMP = Utility.getViewDate(Utility.getMaxdate(str_pw_lmp_dt));

                        if (!strLMP.equalsIgnoreCase("")) {
                            getANC1VstDate();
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
     * Loads the record's ANC rows with visit number "1" for the latest LMP. With none the change
     * is accepted. Otherwise, for each row, an ANC date earlier than the picked registration date
     * shows a toast, and anything else calls validateDetails.
     */
    private void getANC1VstDate() {
        try {

            System.out.println("getANC1Data...... ");

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> PWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByNameChk_edit(AppContext.MCT_ID, "1", Utility.getSavedDate(strLMP));

                    return PWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> PWANC) {
                    super.onPostExecute(PWANC);
                    System.out.println("getANC1VstDate_size() = " + PWANC.size());

                    if (PWANC.size() == 0) {
                        validateDetails();
                    } else {

                        for (int i = 0; i < PWANC.size(); i++) {
                            System.out.println("ANC1 DATA = " + Utility.getViewDate(PWANC.get(i).getAnc_date()));

                            try {
                                // Both dates are compared as dd-MM-yyyy and equal dates pass; a
                                // registration date two days after the ANC1 date gives compareTo
                                // below 0 and the toast. A parse failure is swallowed and nothing
                                // happens for that row.
                                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                                Date regDate = format.parse(edtPg1RegDate.getText().toString());
                                Date ancDate = format.parse(Utility.getViewDate(PWANC.get(i).getAnc_date()));

                                System.out.println("DDDDDDDDDDDDDDD =" +
                                        regDate + " : " + ancDate + " : " + ancDate.compareTo(regDate));

                                if (ancDate.compareTo(regDate) < 0) {
                                    showToast("Pregnancy Registration Date cannot be greater than ANC 1st Visit Date.");
                                } else {
                                    validateDetails();
                                }
                            } catch (Exception e) {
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
     * Checks required fields in a fixed order and shows the toast of the first one that fails,
     * saving nothing in that case. When all pass, key values go to shared preferences and
     * uploadDataWeb sends the edit; every path to the server passes through here.
     */
    private void validateDetails() {
        try {

            if (edtPg1MsId.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter MS ID!");
            } else if (edtPg1RegDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Select a Valid Pregnancy Registration Date!");
            } else if (edtPg1WmnNm.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter PW Name!");
            } else if (edtPg1HusNm.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Husband Name!");
            } else if (edtPg1Add.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Address!");

            } else if (spnPg1WhMbNo.getSelectedItemPosition() == 0) {
                showToast("Please Select Mobile No. of Whom!");
            } else if (!edtPg1CurAge.getText().toString().equalsIgnoreCase("")
                    && (getInt(edtPg1CurAge) < 10 || getInt(edtPg1CurAge) > 49)) {
                showToast("Age (in yrs) should be between 10 and 49");
                edtPg1CurAge.setText("");
            } else if (edtPg1MbNo.getText().toString().equalsIgnoreCase("")
                    && edtPg1MbNo.getText().toString().length() < 10) {
                showToast("Please Enter Valid Mobile Number!");
            } else if (edtPg1Wgt.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Weight of PW(Kg.)!");
            } else {
                // commit writes the preferences synchronously, so other screens see the values
                // before the upload starts.
                SharedPreferences autoLogi = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = autoLogi.edit();

                // ms_id and pw_name pass through checkData, checkDataOpposite and
                // Utility.checkVal; sl_no skips checkVal.
                editor.putString("ms_id", Utility.checkVal(checkDataOpposite(checkData(edtPg1MsId.getText().toString()))));

                editor.putString("sl_no", checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
                editor.putString("pw_reg_dt", Utility.getSavedDate(edtPg1RegDate.getText().toString()));
                editor.putString("pw_fin_year_reg_dt", Utility.getSavedDate(edtPg1FinYear.getText().toString()));

                editor.putString("pw_name", Utility.checkVal(checkDataOpposite(checkData(edtPg1WmnNm.getText().toString()))));

                editor.commit();

                uploadDataWeb();
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Sends the edited values with the upload metadata and, on a "done" reply, copies the change
     * into the local PG1, PG2, ANC, delivery, infant and PNC tables. Error replies and failed
     * connections leave the local tables untouched and reload this fragment; "data_exist" returns
     * to the module screen.
     */
    private void uploadDataWeb() {

        // A new name is built for each upload, so file_id and the three obj_ fields below come
        // from the same moment.
        startTime = getFileName();

        AppContext.FILE_NAME = startTime;

        String str_file_nm = dateImei;
        if (str_file_nm == null) {
            str_file_nm = AppContext.FILE_NAME;
        }
        // "<id>_yyyy-MM-dd_HH-mm-ss" gives obj_imei <id>, obj_dt yyyy-MM-dd and obj_time HH-mm-ss.
        String str_imei = str_file_nm.substring(0, str_file_nm.indexOf("_"));
        str_file_nm = str_file_nm.substring(str_file_nm.indexOf("_") + 1, str_file_nm.length());
        String str_obj_dt = str_file_nm.substring(0, str_file_nm.indexOf("_"));
        str_file_nm = str_file_nm.substring(str_file_nm.indexOf("_") + 1, str_file_nm.length());
        String str_obj_time = str_file_nm.substring(0, str_file_nm.length());

        try {

            final JsonObject json = new JsonObject();
            // app_ver lets the server refuse this app version with the "old_apk" status handled
            // below.
            json.addProperty("app_ver", getResources().getString(R.string.app_version));
            json.addProperty("file_id", fileId);
            json.addProperty("obj_dt", str_obj_dt);
            json.addProperty("obj_time", str_obj_time);
            json.addProperty("obj_imei", str_imei);

            json.addProperty("sl_no", checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
            // pw_reg_dt is the field's date in stored form and pw_reg_dt_old the date loaded from
            // PG1; the two differ only when the date was changed.
            json.addProperty("pw_reg_dt", Utility.getSavedDate(edtPg1RegDate.getText().toString()));
            json.addProperty("fin_year", checkDataOpposite(checkData(edtPg1FinYear.getText().toString())));
            json.addProperty("pw_wght", checkDataOpposite(checkData(edtPg1Wgt.getText().toString())));
            json.addProperty("pw_ht", edtPg1Hgt.getText().toString());
            json.addProperty("mct_id", checkDataOpposite(checkData(edtPg1MsId.getText().toString())));
            json.addProperty("pw_reg_dt_old", str_old_reg_date);

            // user_code is strUserId from mst_user_id, null if that read failed.
            json.addProperty("user_code", strUserId);

            json.addProperty("pw_add", checkDataOpposite(checkData(edtPg1Add.getText().toString())));
            json.addProperty("pw_pin", checkDataOpposite(checkData(edtPg1Pin.getText().toString())));

            // Inverse of getPwPg1Data's mapping, label to letter: "Husband" gives "H" and
            // "Relative" gives "R"; a label matching none gives "Select".
            per_mob_no = spnPg1WhMbNo.getSelectedItem().toString().equalsIgnoreCase("Other") ? "O" : spnPg1WhMbNo.getSelectedItem().toString().equalsIgnoreCase("Husband") ? "H" : spnPg1WhMbNo.getSelectedItem().toString().equalsIgnoreCase("Woman") ? "W" : spnPg1WhMbNo.getSelectedItem().toString().equalsIgnoreCase("Neighbour") ? "N" : spnPg1WhMbNo.getSelectedItem().toString().equalsIgnoreCase("Relative") ? "R" : "Select";
            json.addProperty("per_mob_no", per_mob_no);
            json.addProperty("mob_no", Utility.checkVal(checkDataOpposite(checkData(edtPg1MbNo.getText().toString()))));

            System.out.println("pg1_edit_Json: " + json.toString());

            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // The Retrofit client logs request and response bodies and headers; the JSON is posted
            // as text to AppContext.USER_PW_PG1_EDIT and the reply arrives in the callback below.
            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> call = apiService.callPwPg1Upload(AppContext.USER_PW_PG1_EDIT, json.toString());
            System.out.println("URL: https://service.example/ebms/mobile/pw.pg1Edit");

            call.enqueue(new Callback<ResponseBody>() {

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // No reply body: the no-internet dialog, and OK reloads this fragment so the
                    // user can try again.
                    if (response == null || response.body() == null) {
                        call.cancel();

                        dialog.dismiss();

                        final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                        alert.setCanceledOnTouchOutside(false);
                        alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alert.setButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();

                                        inter.addEditPregnantWomanPg1Frag(true);

                                    }
                                });

                        alert.show();

                    } else {

                        try {

                            // Only "status" is read from the reply; a parse error sets it to null.
                            JSONObject obj = new JSONObject(response.body().string());

                            str_resp_status = obj.getString("status");
                            System.out.println("1.... " + str_resp_status);

                        } catch (Exception e) {
                            str_resp_status = null;
                        }

                        // A null str_resp_status, left when the reply could not be parsed, throws
                        // on the first comparison. The catch below handles it like a connection
                        // failure.
                        try {

                            // The three error statuses get the no-internet dialog and a reload of
                            // this fragment; nothing is changed locally.
                            if (str_resp_status.equalsIgnoreCase("error")
                                    || str_resp_status.equalsIgnoreCase("error_json")
                                    || str_resp_status.equalsIgnoreCase("error_exception")) {

                                call.cancel();

                                dialog.dismiss();

                                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                                alert.setCanceledOnTouchOutside(false);
                                alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                alert.setButton("OK",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog,
                                                                int whichButton) {
                                                dialog.cancel();

                                                inter.addEditPregnantWomanPg1Frag(true);

                                            }
                                        });

                                alert.show();

                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                // "old_apk": the server refuses this app version; the message asks
                                // for an update and OK reloads this fragment.
                                call.cancel();

                                dialog.dismiss();

                                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                                alert.setTitle("Error");
                                alert.setMessage("Please update your application from Google PlayStore!");
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog,
                                                                int whichButton) {
                                                dialog.cancel();

                                                inter.addEditPregnantWomanPg1Frag(true);

                                            }
                                        });

                                alert.show();

                            } else if (str_resp_status.equalsIgnoreCase("done")) {

                                // "done": the server accepted the edit, so the local rows are
                                // brought in line with it.
                                call.cancel();

                                dialog.dismiss();

                                // pg1Update gets the same cleaned values that were uploaded,
                                // height here also passing through checkData and
                                // checkDataOpposite, with the old date identifying the row to
                                // change.
                                pg1Update(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())),
                                        Utility.getSavedDate(edtPg1RegDate.getText().toString()),
                                        checkDataOpposite(checkData(edtPg1FinYear.getText().toString())),
                                        checkDataOpposite(checkData(edtPg1Add.getText().toString())),
                                        checkDataOpposite(checkData(edtPg1Pin.getText().toString())),
                                        per_mob_no, Utility.checkVal(checkDataOpposite(checkData(edtPg1MbNo.getText().toString()))),
                                        checkDataOpposite(checkData(edtPg1Wgt.getText().toString())),
                                        checkDataOpposite(checkData(edtPg1Hgt.getText().toString())),
                                        strUserId, str_old_reg_date);

                                // The registration date is replaced in PG2, ANC and delivery rows
                                // keyed by the old date, so those rows stay linked to the edited
                                // PG1 row.
                                pg2RegDateUpdate(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())),
                                        Utility.getSavedDate(edtPg1RegDate.getText().toString()), str_old_reg_date);

                                ancRegDateUpdate(Utility.getSavedDate(edtPg1RegDate.getText().toString()), str_old_reg_date);
                                deliveryRegDateUpdate(Utility.getSavedDate(edtPg1RegDate.getText().toString()), str_old_reg_date);

                                // The serial number is written to the ANC, delivery, infant
                                // details, PNC mother and PNC infant rows of the record. All nine
                                // updates are queued with execute and, under the default serial
                                // executor, run in call order; the success dialog below is shown
                                // without waiting for them.
                                ancSlNoUpdate(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
                                deliverySlNoUpdate(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
                                infDtlsSlNoUpdate(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
                                pncMSlNoUpdate(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
                                pncCSlNoUpdate(checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));

                                // OK reloads this fragment, which reads the rows again.
                                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                                alert.setTitle("Information");
                                alert.setIcon(R.drawable.info);
                                alert.setMessage("File successfully uploaded in the server.");
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog,
                                                                int whichButton) {
                                                dialog.cancel();

                                                inter.addEditPregnantWomanPg1Frag(true);

                                            }
                                        });

                                alert.show();

                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {

                                // "data_exist": the record no longer exists on the server; the
                                // message asks for a synchronisation and OK returns to the module
                                // screen instead of reloading.
                                dialog.dismiss();

                                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                                alert.setTitle("Information");
                                alert.setIcon(R.drawable.info);
                                alert.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog,
                                                                int whichButton) {
                                                dialog.cancel();

                                                inter.addModulesFrag(true);

                                            }
                                        });

                                alert.show();

                            }
                        } catch (Exception e) {

                            // Any exception while handling the reply, including a null status,
                            // gets the same treatment as a failed connection.
                            call.cancel();

                            dialog.dismiss();

                            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                            alert.setCanceledOnTouchOutside(false);
                            alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alert.setButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            dialog.cancel();

                                            inter.addEditPregnantWomanPg1Frag(true);

                                        }
                                    });

                            alert.show();
                        }

                    }
                }

                // A transport failure shows the no-internet dialog and reloads this fragment.
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    call.cancel();

                    System.out.println("ERRR_onFailure.......");

                    dialog.dismiss();

                    final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();

                    alert.setCanceledOnTouchOutside(false);
                    alert.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alert.setButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.cancel();

                                    inter.addEditPregnantWomanPg1Frag(true);

                                }
                            });

                    alert.show();
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Writes the edited PG1 values locally through getPg1UpdateEdit for AppContext.MCT_ID, with
     * pw_reg_dt_old identifying the row to change. It runs in a background task and reports
     * nothing back, so a failure here is not shown to the user.
     */
    private void pg1Update(final String sl_no, final String preg_reg_date, final String fin_year, final String pg1_add, final String pg1_pin, final String mob_no_whom,
                           final String mob_no, final String pg1_wgt, final String pw_ht, final String usr_cd, final String pw_reg_dt_old) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .getPg1UpdateEdit(AppContext.MCT_ID, sl_no, preg_reg_date, fin_year, pg1_add, pg1_pin,
                                    mob_no_whom, mob_no, pg1_wgt, pw_ht, usr_cd, pw_reg_dt_old);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Sets the serial number and the new registration date on the record's PG2 rows that carry the
     * old date.
     */
    private void pg2RegDateUpdate(final String sl_no_rch_reg, final String preg_reg_date, final String pw_reg_dt_old) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2RegDateUpdateEdit(AppContext.MCT_ID, sl_no_rch_reg, preg_reg_date, pw_reg_dt_old);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Moves the record's ANC rows from the old registration date to the new one.
     */
    private void ancRegDateUpdate(final String preg_reg_date, final String pw_reg_dt_old) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .getAncRegDateUpdateEdit(AppContext.MCT_ID, preg_reg_date, pw_reg_dt_old);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Moves the record's delivery rows from the old registration date to the new one.
     */
    private void deliveryRegDateUpdate(final String preg_reg_date, final String pw_reg_dt_old) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .getDeliveryRegDateUpdateEdit(AppContext.MCT_ID, preg_reg_date, pw_reg_dt_old);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Writes the serial number to all of the record's ANC rows.
     */
    private void ancSlNoUpdate(final String sl_no_rch_reg) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .getSlNoUpdateEdit(AppContext.MCT_ID, sl_no_rch_reg);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Writes the serial number to the record's delivery rows.
     */
    private void deliverySlNoUpdate(final String sl_no_rch_reg) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .getDelvSlNoUpdateEdit(AppContext.MCT_ID, sl_no_rch_reg);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Writes the serial number to the record's infant detail rows.
     */
    private void infDtlsSlNoUpdate(final String sl_no_rch_reg) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getInfDtlsSlNoUpdateEdit(AppContext.MCT_ID, sl_no_rch_reg);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Writes the serial number to the record's PNC mother rows.
     */
    private void pncMSlNoUpdate(final String sl_no_rch_reg) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .getPncSlNoUpdateEdit(AppContext.MCT_ID, sl_no_rch_reg);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Writes the serial number to the record's PNC infant rows.
     */
    private void pncCSlNoUpdate(final String sl_no_rch_reg) {
        try {
            class CreateUserTask extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .getPncInfSlNoUpdateEdit(AppContext.MCT_ID, sl_no_rch_reg);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            CreateUserTask ue = new CreateUserTask();
            ue.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads all villages into vlData and then builds the spinner adapter. vlData is replaced
     * whole, so its row order always matches the adapter built from it.
     */
    private void getVlList() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getAll();

                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);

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

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void addDataToVillSpn() {
        try {

            {

                ArrayAdapter<String> adapter = null;
                // One entry longer than vlData because "Select" takes position 0; three villages
                // give four entries.
                String assmtValue[] = new String[vlData.length + 1];

                assmtValue[0] = "Select";

                for (int i = 0; i < vlData.length; i++) {
                    assmtValue[i + 1] = vlData[i][1];
                }

                adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, assmtValue);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spnPwTrcVl.setAdapter(adapter);

                spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                            str_pg1_vl_code = "";
                            str_pg1_vl_name = "";
                        } else {
                            // Position i reads vlData[i - 1], so position 2 gives the second
                            // village; choosing "Select" clears both the code and the name.
                            str_pg1_vl_code = vlData[i - 1][0];
                            str_pg1_vl_name = vlData[i - 1][1];
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads all ASHA entries into ashaData and then builds the ASHA spinner adapter, keeping the
     * array and the adapter in the same order.
     */
    private void getAshaList() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();

                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);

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

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void addDataToAshaSpn() {
        try {

            {

                ArrayAdapter<String> adapter = null;
                // One entry longer than ashaData because "Select" takes position 0.
                String assmtValue[] = new String[ashaData.length + 1];

                assmtValue[0] = "Select";

                for (int i = 0; i < ashaData.length; i++) {
                    assmtValue[i + 1] = ashaData[i][1];
                }

                adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, assmtValue);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spnPwTrcAsha.setAdapter(adapter);

                spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                            str_pg1_asha_code = "";
                            str_pg1_asha_name = "";
                        } else {
                            // Position i reads ashaData[i - 1]; choosing "Select" clears both the
                            // code and the name.
                            str_pg1_asha_code = ashaData[i - 1][0];
                            str_pg1_asha_name = ashaData[i - 1][1];
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Creates the last-visit picker, opening on today. A picked date is formatted, checked with
     * checkDate as a registration date and, if accepted, written to edtPg1LstVstDate and
     * str_last_vst_date.
     */
    private void openLastVstDate() {
        try {

            calDatePicker = Calendar.getInstance();
            dpdpWPg1LastVstDate = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String viewDt = "", savedDt = "";

                    // Pads day and month to two digits; the month is zero-based, hence the + 1.
                    // Day 5 with monthOfYear 2 gives viewDt 05-03-<year> and savedDt <year>-03-05;
                    // day 15 with monthOfYear 10 gives 15-11-<year>. A single-digit day in months
                    // 10 to 12 takes the second branch.
                    if (String.valueOf(monthOfYear + 1).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {
                            viewDt = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else if (String.valueOf(monthOfYear + 1).length() > 1) {
                            viewDt = "0" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                        }

                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            viewDt = dayOfMonth + "-" + "0" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else {
                            viewDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                        }
                    }

                    // The pick is compared with the current text of edtPg1LstVstDate itself, so a
                    // new last-visit date cannot be earlier than the one shown.
                    if (checkDate(viewDt, "reg")) {

                        edtPg1LstVstDate.setText(viewDt);
                        str_last_vst_date = savedDt;

                    }

                }
            }, calDatePicker.get(Calendar.YEAR),
                    calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH)
            );

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Creates the registration date picker, opening on today; an accepted pick goes to
     * edtPg1RegDate and str_reg_date and sets the financial year. The padding matches
     * openLastVstDate.
     */
    private void openRegDatePickr() {
        try {

            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String viewDt = "", savedDt = "";

                    if (String.valueOf(monthOfYear + 1).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {
                            viewDt = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else if (String.valueOf(monthOfYear + 1).length() > 1) {
                            viewDt = "0" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                        }

                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            viewDt = dayOfMonth + "-" + "0" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else {
                            viewDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                        }
                    }

                    if (checkDate(viewDt, "reg")) {

                        edtPg1RegDate.setText(viewDt);
                        str_reg_date = savedDt;

                        // Financial years run April to March, so months 1 to 3 belong to the year
                        // that began the previous April: a February pick in year Y gives
                        // "(Y-1)-Y", and a May pick gives "Y-(Y+1)".
                        if ((monthOfYear + 1) <= 3) {

                            String str_fin_year = "";

                            if (dayOfMonth == 31) {
                                str_fin_year = (year - 1) + "-" + year;
                            } else {
                                str_fin_year = (year - 1) + "-" + year;
                            }

                            edtPg1FinYear.setText(str_fin_year);
                        } else {
                            String str_fin_year = year + "-" + (year + 1);

                            edtPg1FinYear.setText(str_fin_year);
                        }
                    }

                }
            }, calDatePicker.get(Calendar.YEAR),
                    calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH)
            );

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Creates the date-of-birth picker, opening on today; the padding matches openLastVstDate, and
     * an accepted pick goes to edtPg1DoB and str_dob_date.
     */
    private void openDobDatePickr() {
        try {

            calDatePicker = Calendar.getInstance();
            dpdDoBDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String viewDt = "", savedDt = "";

                    if (String.valueOf(monthOfYear + 1).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {
                            viewDt = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else if (String.valueOf(monthOfYear + 1).length() > 1) {
                            viewDt = "0" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                        }

                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            viewDt = dayOfMonth + "-" + "0" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else {
                            viewDt = "0" + dayOfMonth + "-" + "0" + (monthOfYear + 1) + "-" + year;
                            savedDt = year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth;
                        }
                    }

                    if (checkDate(viewDt, "dob")) {

                        edtPg1DoB.setText(viewDt);
                        str_dob_date = savedDt;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR),
                    calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH)
            );

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Checks a picked "dd-MM-yyyy" date for type "reg" or "dob" and returns true only when every
     * rule passes. On a failed rule it clears the field and shows a toast. On a parse error it
     * logs and returns false. The rules run in a fixed order: not after today, not before the last
     * visit date, the delivery-date rule when no LMP is known, then the 35-day LMP gap. A date of
     * birth is checked only against today.
     * booDelCheck is updated from the latest delivery date before any rule is tested, even when
     * the date is then refused.
     */
    private boolean checkDate(final String str_rslt_date, final String type) {

        boolean isValid = false;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

            Date strDate = dateFormat.parse(str_rslt_date);
            // Formatting now and parsing it back drops the time of day, so d is today at midnight
            // and a pick of today compares as 0 rather than as earlier.
            Date d = dateFormat.parse(dateFormat.format(new Date()));

            // Empty or malformed last-visit text throws ParseException here, before any rule is
            // tested, so the pick is refused without a toast for both types.
            Date lastVstDate = dateFormat.parse(edtPg1LstVstDate.getText().toString());
            Date lmpDate = null;
            Date delivery_dt = null;

            System.out.println("DDDDDDDDDDDDDDD =" +
                    lastVstDate + " : " + strDate + " : " + strDate.compareTo(lastVstDate));

            System.out.println("str_delivery_date =" + str_delivery_date);
            if (!str_delivery_date.equalsIgnoreCase("") && !str_delivery_date.equalsIgnoreCase("N/A")) {

                delivery_dt = dateFormat.parse(Utility.getViewDate(str_delivery_date));
                System.out.println("delivry_delivry =" + delivery_dt + " : " + strDate + " : " + delivery_dt.compareTo(strDate));
                // Date.compareTo yields -1, 0 or 1: a delivery before the pick sets the flag true,
                // one after sets it false, and the same day leaves it as it was.
                if (delivery_dt.compareTo(strDate) == -1) {
                    booDelCheck = true;
                } else if (delivery_dt.compareTo(strDate) == 1) {
                    booDelCheck = false;
                }

            }

            // The LMP is parsed only when one is known; otherwise lmpDate stays null and the
            // 35-day rule below cannot apply.
            if (!str_lmp_date.equalsIgnoreCase("") && !str_lmp_date.equalsIgnoreCase("N/A")) {
                lmpDate = dateFormat.parse(Utility.getViewDate(str_lmp_date));
                System.out.println("DDDDDDDDDDDDDDD_LMP =" +
                        lmpDate + " : " + strDate + " : " + Utility.getDaysBetween(strDate, lmpDate));
            } else {
                System.out.println("DDDDDDDDDDDDDDD_IFFFF");
            }

            // A pick after today is refused for both types, clearing the field that belongs to the
            // type.
            if (strDate.compareTo(d) > 0) {

                if (type.equalsIgnoreCase("reg")) {
                    edtPg1RegDate.setText("");
                    showToast("Pregnancy Registration Date cannot be greater than Current Date!");
                } else if (type.equalsIgnoreCase("dob")) {
                    edtPg1DoB.setText("");
                    showToast("Date of Birth cannot be greater than Current Date!");
                }

            } else if (type.equalsIgnoreCase("dob")) {
                isValid = true;
            } else if (strDate.compareTo(lastVstDate) < 0) {
                edtPg1RegDate.setText("");
                showToast("Pregnancy Registration Date cannot be less than Last Visit Date!");
            } else if (lmpDate == null
                    && (str_lmp_date.equalsIgnoreCase("")
                    || str_lmp_date.equalsIgnoreCase("N/A"))
                    && delivery_dt != null
                    && delivery_dt.compareTo(strDate) == 1) {
                edtPg1RegDate.setText("");
                showToast("Pregnancy Registration Date should be less than Delivery Date!");
            } else if (lmpDate != null
                    && Utility.getDaysBetween(strDate, lmpDate) < 35) {
                edtPg1RegDate.setText("");
                showToast("LMP Date should be minimum 35 days before Pregnancy Registration Date.\nPlease change LMP Date first.");
            } else if (strDate.compareTo(d) < 0 || strDate.compareTo(d) == 0) {
                isValid = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

        System.out.println("BOIO = " + isValid);

        return isValid;
    }

    private RadioGroup getRadioGroup(int id) {
        // Both lookups use the fragment's root view and work only while it exists.
        return (RadioGroup) getView().findViewById(id);
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    //------------------add pages------------------
    private void addListenerToPageBtn() {
        // Wires the eight page buttons. Each sets count to its zero-based index; all but p3
        // restore both globals from the local copies when AppContext.MCT_ID has been emptied, so
        // the next screen edits the same record. p3 is this screen and only restyles the buttons;
        // the others open sibling editors, some only after a status or data check.
        try {

            LinearLayout pageBtn = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);

            {
                getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        count = 0;

                        // Restores the record id and status only when the global id is empty, so a
                        // non-empty global id is left as it is.
                        if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                            AppContext.MCT_ID = str_MCT_ID;
                            AppContext.EC_STATUS = str_EC_STATUS;
                        }

                        // Opens the EC registration editor without further checks.
                        inter.addEditEligibleCoupleRegFrag(true);

                    }
                });

                getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        count = 1;

                        if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                            AppContext.MCT_ID = str_MCT_ID;
                            AppContext.EC_STATUS = str_EC_STATUS;
                        }

                        // Opens the EC visit editor without further checks.
                        inter.addEditEligibleCoupleVstFrag(true);

                    }
                });

                getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        count = 2;

                        // Marks p3 with the border style and gives every other page button the
                        // pressed style.
                        v.setBackgroundResource(R.drawable.bg_button_border);
                        getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);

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
                        // The PG2 editor opens only after pg2DataCheck confirms rows, booPG2check
                        // and an allowed status.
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
                        // The ANC editor opens only after ancDataCheck confirms rows, booANCcheck
                        // and an allowed status.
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

                        // The delivery editor opens only for status CD or MP; the status is read
                        // after the restore above.
                        if (!AppContext.EC_STATUS.equalsIgnoreCase("CD") && !AppContext.EC_STATUS.equalsIgnoreCase("MP")) {
                            showToast("There is no data in PW Delivery to edit.");
                        } else {
                            inter.addEditPregnantWomanDeliveryFrag(true);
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

                        // The infant details editor opens only for status MP.
                        if (AppContext.EC_STATUS.equalsIgnoreCase("MP")) {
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

                        // For status MP the PNC editor is reached through getMaxDeliveryDate; with
                        // no delivery rows that chain stops and nothing is shown.
                        if (AppContext.EC_STATUS.equalsIgnoreCase("MP")) {
                            getMaxDeliveryDate();
                        } else {
                            showToast("There is no data in PW PNC to edit.");
                        }
                    }
                });

            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Opens the PG2 editor only when the record has PG2 rows, booPG2check is true and the status
     * is PA, DE, CD or MP; every other case shows the no-data toast.
     */
    private void pg2DataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> PWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);

                    return PWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> PWPG2) {
                    super.onPostExecute(PWPG2);

                    System.out.println("pg2DataCheck_size = " + PWPG2.size());

                    if (PWPG2.size() == 0) {
                        showToast("There is no data in PW PG2 to edit.");
                    } else {
                        if (booPG2check && PWPG2.size() != 0
                                && (AppContext.EC_STATUS.equalsIgnoreCase("PA")
                                || AppContext.EC_STATUS.equalsIgnoreCase("DE")
                                || AppContext.EC_STATUS.equalsIgnoreCase("CD")
                                || AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {

                            inter.addEditPregnantWomanPg2Frag(true);
                        } else {
                            showToast("There is no data in PW PG2 to edit.");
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
     * Opens the ANC editor only when dataExistCheck returns rows, booANCcheck is true and the
     * status is DE, CD or MP; unlike pg2DataCheck, status PA is not accepted.
     */
    private void ancDataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> PWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);

                    return PWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> PWANC) {
                    super.onPostExecute(PWANC);

                    if (PWANC.size() == 0) {
                        showToast("There is no data in PW ANC to edit.");
                    } else {
                        if (booANCcheck && PWANC.size() != 0
                                && (AppContext.EC_STATUS.equalsIgnoreCase("DE")
                                || AppContext.EC_STATUS.equalsIgnoreCase("CD")
                                || AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {

                            inter.addEditPregnantWomanANCFrag(true);
                        } else {
                            showToast("There is no data in PW ANC to edit.");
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
     * Keeps the latest delivery date of the record in str_delivery_date for checkDate; with no
     * rows it stays empty and checkDate skips both delivery rules.
     */
    private void getMaxDeliveryDate_del_pnt() {
        try {

            System.out.println("getMaxDeliveryDate.....");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> PWDelivery = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);

                    return PWDelivery;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> PWDelivery) {
                    super.onPostExecute(PWDelivery);

                    System.out.println("getMaxDeliveryDate_size = " + PWDelivery.size());

                    if (PWDelivery.size() > 0) {
                        String strDelvDate = "";
                        for (int i = 0; i < PWDelivery.size(); i++) {
                            strDelvDate = strDelvDate + PWDelivery.get(i).getDelv_dt() + ",";
                        }
                        strDelvDate = strDelvDate.substring(0, strDelvDate.length() - 1);
                        System.out.println("full str_dl_date = " + strDelvDate);

                        str_delivery_date = Utility.getMaxdate(strDelvDate);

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
     * Finds the latest delivery date when the PNC button is pressed and passes it to
     * getPNCMotherData; with no delivery rows the chain stops there.
     */
    private void getMaxDeliveryDate() {
        try {

            System.out.println("getMaxDeliveryDate.....");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> PWDelivery = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);

                    return PWDelivery;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> PWDelivery) {
                    super.onPostExecute(PWDelivery);

                    System.out.println("getMaxDeliveryDate_size = " + PWDelivery.size());

                    if (PWDelivery.size() > 0) {
                        String strDelvDate = "";
                        for (int i = 0; i < PWDelivery.size(); i++) {
                            strDelvDate = strDelvDate + PWDelivery.get(i).getDelv_dt() + ",";
                        }
                        strDelvDate = strDelvDate.substring(0, strDelvDate.length() - 1);
                        System.out.println("full str_dl_date = " + strDelvDate);

                        str_dl_date = Utility.getMaxdate(strDelvDate);

                        getPNCMotherData(str_dl_date);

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
     * PNC mother rows for that delivery date open the PNC editor; with none, the infant rows are
     * checked next.
     */
    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = " + strDelvDate);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> PWPNC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID, strDelvDate);

                    return PWPNC;
                }

                @Override
                protected void onPostExecute(List<PWPNC> PWPNC) {
                    super.onPostExecute(PWPNC);

                    System.out.println("pWPNC size() = " + PWPNC.size());

                    if (PWPNC.size() == 0) {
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * PNC infant rows for the delivery date open the PNC editor; with none the no-data toast is
     * shown. The editor therefore opens when either table has rows for the date.
     */
    private void getPNCInfantData(final String strDelvDate) {
        System.out.println("getPNCInfantData = " + strDelvDate);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> PWPNCinfant = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID, strDelvDate);

                    return PWPNCinfant;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> PWPNCinfant) {
                    super.onPostExecute(PWPNCinfant);

                    System.out.println("getPNCInfantData_size = " + PWPNCinfant.size());

                    if (PWPNCinfant.size() == 0) {
                        showToast("There is no data in PW PNC to edit.");
                    } else {
                        inter.addEditPregnantWomanPNCFrag(true);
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

    private LinearLayout getMainLay() {
        // Looked up anew on each call through getView().
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the mainLay child at index count, as onViewCreated does. An index past the last
     * child gives null from getChildAt, and the resulting exception is logged.
     */
    private void addPage() {
        try {

            for (int j = 0; j < getMainLay().getChildCount(); j++) {
                View v1 = getMainLay().getChildAt(j);
                v1.setVisibility(View.GONE);
            }

            View v1 = getMainLay().getChildAt(count);
            v1.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    @TargetApi(17)
    private boolean checkAutoDateTime() {
        // The automatic time setting is read from Settings.Global from API 17 on and from
        // Settings.System before; both reads default to 0, so a missing setting counts as off.
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                // Opens the system date settings so the user can enable automatic
                                // time.
                                startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                                dialog.cancel();

                            }
                        });

                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alert.show();

            } else {
                return true;
            }
        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                                dialog.cancel();

                            }
                        });

                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alert.show();

            } else {
                return true;
            }
        }

        // Reached only after one of the dialogs is shown; callers treat false as a reason to stop.
        return false;
    }

    /**
     * Returns the field as an int, or 0 when it is empty or not a whole number: "27" gives 27,
     * while "27.5" logs the NumberFormatException and gives 0.
     */
    private int getInt(EditText edt) {
        int i = 0;
        try {

            if (!edt.getText().toString().equalsIgnoreCase("")) {
                i = Integer.valueOf(edt.getText().toString());
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return i;
    }

    /**
     * Builds "<device id>_yyyy-MM-dd_HH-mm-ss" from the current time and stores it in both fileId
     * and dateImei, so the file id and the parts split out for an upload come from one moment.
     * Returns null when building fails, leaving the previous fileId and dateImei in place.
     */
    private String getFileName() {
        try {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            String IMEI = "";

            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                // getDeviceId can throw, for example a SecurityException without phone-state
                // permission; the fallback id is a fixed prefix joined to
                // AppContext.ANM_MOBILE_NO.
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            fileId = IMEI + "_" + simpleDateFormat.format(calendar.getTime());
            dateImei = IMEI + "_" + simpleDateFormat.format(calendar.getTime());

            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * A long toast centred on screen, built on the application context.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * "\\\\" in Java source is the regex \\, which matches one backslash; every backslash is
     * removed, so "a\b" becomes "ab".
     */
    private String checkDataOpposite(String data) {
        return data.replaceAll("\\\\", "");
    }

    /**
     * Installs an InputFilter that builds the text an edit would produce and refuses the edit when
     * that text does not match the pattern; setFilters replaces any filters already on the field.
     */
    private void decimalPtChecking(final EditText edt, final int digtBeforeDeci, final int digtAfterDeci) {
        try {

            edt.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // sb holds the field's text as it would be after the edit.
                    StringBuilder sb = new StringBuilder(dest);
                    sb.replace(dstart, dend, source.subSequence(start, end).toString());
                    // Optional integer part of 1 to digtBeforeDeci digits not starting with 0,
                    // then an optional point with up to digtAfterDeci digits. With (3, 1), "152",
                    // "152.5" and ".5" pass, while "0.5", "1520" and "152.55" fail; empty text
                    // matches.
                    if (!sb.toString().matches(
                            "(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + digtAfterDeci + "})?"
                    )) {

                        // A refused deletion (empty source) returns the removed text, which undoes
                        // it; a refused insertion returns "", which drops the typed text.
                        // Returning null below accepts the edit unchanged.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);
                        return "";
                    }

                    return null;
                }
            }});

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds "<device id>_<anm_code_sp>_dd-MM-yyyy", so the errors of one device, user and day go
     * to one file. anm_code_sp is empty until addFormListener has read it.
     */
    private String getLogFileName() {
        String LOG_FILE_NAME = "";
        try {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

            String IMEI = "";

            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }

            LOG_FILE_NAME = IMEI + "_" + anm_code_sp + "_" + simpleDateFormat.format(calendar.getTime());

            return LOG_FILE_NAME;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Appends, as FileWriter opens in append mode, a separator with Utility.getTime1(), the class
     * name, the line number and the exception text to Utility.getRTDASPathsuper() + name + ".txt".
     * Callers pass the line of the exception's top stack frame, which can lie in a library method
     * rather than in this class. An IOException is only printed, and the writer is closed in
     * finally.
     */
    private void createExceptionFile(final int intLineNo, final Exception e, final String LOG_FILE_NAME, final String CLASS_NAME) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + LOG_FILE_NAME + ".txt", true)));

            writer.println("\n------------------------" + Utility.getTime1() + "------------------------");
            writer.println("Class Name : " + CLASS_NAME + "\nLine No : " + intLineNo + "\nError : " + e);

        } catch (IOException ex) {
            System.err.println("here in exception " + ex);
        } finally {
            if (writer != null)
                writer.close();
        }
    }

    /**
     * ArrayAdapter whose closed and drop-down views both come from getCustomView, showing
     * language[position] in R.layout.custom with 16sp black text.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        String[] language;

        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);

            // language refers to the same array handed to the superclass, so positions line up
            // with the adapter's items.
            language = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * A new view is inflated on every call and convertView is not reused; getLayoutInflater()
         * here is the enclosing fragment's, since ArrayAdapter has no such method.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(language[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);
            return mySpinner;
        }
    }

}
