/*
 * Shows an edit screen for saved PNC visit records of one mother and of each of her infants, keyed
 * by AppContext.MCT_ID, with a mother section and a child section that open and close from their
 * header buttons. onViewCreated opens the local database, binds every view and listener, and fills
 * the village, ASHA and PNC period spinners. Background DataClient queries then fill the read-only
 * fields, the history tables and the infant spinner once the latest delivery date is known.
 * Choosing a period loads that period's saved record and disables its fields, so the upload sends
 * only the new and old visit date with the period code. The Save buttons run a chain of checks
 * (automatic time, death status, previous and next period dates) before posting JSON through
 * Retrofit and, on a "done" reply, updating the local row. State such as the chosen period codes,
 * the delivery date and the infant id lives in fields that these asynchronous callbacks read and
 * write.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.io.IOException;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import androidx.core.content.ContextCompat;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import java.util.List;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import android.annotation.SuppressLint;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.TableRow;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Fragment behind the edit screen. Most of its fields are views bound in addFormListener, so any
 * method that touches them needs onViewCreated to have run that binding first.
 */
public class EditPregnantWomanPNCUI extends Fragment {
    /**
     * The attached activity, kept in onAttach and used to build dialogs, adapters and drawables.
     */
    private Context context;
    /**
     * The same activity seen as HomeInterface; it owns the header views and every navigation call
     * such as addModulesFrag and addEditPregnantWomanPNCFrag.
     */
    private HomeInterface inter;
    /**
     * Index of the child of mainLay that is shown. It starts at 0, so onViewCreated first shows
     * the first page, and each page button stores its own index here before it navigates.
     */
    private int count = 0;
    private boolean colpsStsPncMother = true;
    private boolean colpsStsPncChild = true;
    /**
     * Local database helper, created and opened in onViewCreated. It supplies the PNC period rows
     * and the referral facility and place names.
     */
    private LocalDataManager dataManager;
    private LinearLayout llPncMthrNameM, llPncSlNoM, llPncRegDateM, llPncFinYrM, llPncMsIdM;
    /**
     * One Calendar shared by the four date pickers. Each open...Pickr method replaces it with the
     * current time and reads year, month and day from it once to preset its dialog.
     */
    private Calendar calDatePicker;
    private DatePickerDialog dpdPncVisitDateM;
    private DatePickerDialog dpdPncDeathDateM;
    private DatePickerDialog dpdPncVisitDateC;
    private DatePickerDialog dpdPncDeathDateC;
    /**
     * Progress dialog for the upload in progress. Each upload makes a new one, and every response
     * branch dismisses it.
     */
    private ProgressDialog dialog = null;
    private EditText edtPncMthrNameM, edtPncSlNoM, edtPncRegDateM, edtPncFinYrM, edtPncMsIdM,
            edtPncVisitDateM, edtPncHealthProvNmM, edtPncPncRefPlacM, edtPncRefFaciM,
            edtPncDelvryDateM, edtPncDengerSignMOther, edtPncProCauseDeathMOther, edtPncDeathDateM, edtPncRemarksM,
            edtPncPncRefPlacOtherM;
    private EditText edtPncMthrNameC, edtPncSlNoC, edtPncRegDateC, edtPncFinYrC, edtPncMsIdC,
            edtPncVisitDateC, edtPncHealthProvNmC, edtPncPncRefPlacC, edtPncRefFaciC,
            edtPncDelvryDateC, edtPncDengerSignCOther, edtPncProCauseDeathCOther, edtPncDeathDateC, edtPncRemarksC,
            edtPncPncRefPlacOtherC;
    private EditText edtPncWeightOfInfnt;
    private EditText edtPncIfaTabGivn, edtPncCalTabGivn;
    private Spinner spnPncTempCheckPncVst, spnPncPerdM, spnPncPlaceOfDeathM, spnPncDeathM;

    private LinearLayout llPNCCalTab, llPncSlNoC, llPncMthrNameC, llPncMsIdC, llPncRegDateC,
            llPncFinYrC, llPncDelvryDateC, llPncDelvryDateM;
    private LinearLayout llPwAncVisitDateC, llPwAncVisitDateM, llPncDeathDateM, llPncDeathDateC,
            llPncPlaceOfDeathM, llPncPlaceOfDeathC, llPncDengerSignM, llPncDengerSignC,
            llPncProCauseDeathM, llPncProCauseDeathC, llPncRemarksM, llPncRemarksC;
    private LinearLayout llPwAncHealthProvNmM, llPwAncHealthProvNmC;
    private LinearLayout llPncPncRefPlacM, llPncPncRefPlacC, llPncRefFaciM, llPncRefFaciC, llPncPncRefPlacOtherM, llPncPncRefPlacOtherC;
    private LinearLayout llPncWeightOfInfnt, llPncIfaTabGivn, llPncPpcMthod, llPncPpcMthodC, llPncPpcMthodOther;
    private TableLayout tabPncStatsM, tabPncStatsC;

    /**
     * User and area values read from the "Preferences" shared preferences in addFormListener.
     * anm_name_sp fills both health provider fields and anm_code_sp goes into the log file name.
     */
    private String str_usr_nm = "", dt_code_sp = "", dt_name_sp = "";
    private String bk_code_sp = "", bk_name_sp = "";
    private String vl_code_sp = "", vl_name_sp = "";
    private String sc_code_sp = "", sc_name_sp = "";
    private String anm_code_sp = "", anm_name_sp = "";
    private String vill_code = "", vill_name = "";
    private String asha_code = "", asha_name = "";
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnPncPerdC, spnPncPlaceOfDeathC, spnPncDeathC;
    /**
     * Mother values copied from the same preferences file in addFormListener. They start as empty
     * strings and keep "" when a key is missing.
     */
    private String sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "", fin_yr_as_per_lmp = "";
    private String edd_dt = "", del_date = "", del_fin_year = "", del_outcom = "", live_birth = "";
    private String still_birth = "", mct_ch_id = "", pnc_period = "", pnc_period_c = "", pnc_ppc_method = "";
    private String pncDengerSignM = "", pncDengerSignC = "", pnc_m_death = "", pnc_c_death = "";
    private String pncProCauseDeathM = "", pncProCauseDeathC = "", pnc_m_death_place = "";
    private String pnc_c_death_place = "", inf_feaver = "", strchildId = "";
    private Button expnBtnPncM, expnBtnPncC;
    private LinearLayout llPncPerdM, llPncPerdC;
    /**
     * Village rows from VillDetails as [code, name]. The spinner puts "Select" at position 0, so
     * spinner position p maps to row p - 1.
     */
    private String[][] vlData = null;
    private String[][] ashaData = null;
    /**
     * Selected village and ASHA, and the picked dates in yyyy-MM-dd form. The str_old_* values
     * hold the visit date as saved before the edit; the uploads send them as pnc_dt_old.
     */
    private String str_pnc_vl_code = "", str_pnc_vl_name = "", str_pnc_asha_code = "", str_pnc_asha_name = "",
            str_pnc_visit_date_m = "", str_pnc_visit_date_c = "", str_death_date_m = "", str_death_date_c = "",
            str_old_pnc_visit_date_m = "", str_old_pnc_visit_date_c = "";
    /**
     * Column 1 (code) and column 0 (name) of the selectPncPeriod row whose name matches the
     * current spinner choice, one pair for the mother and one for the infant. They stay "" until
     * the first selection event.
     */
    private String str_pnc_period_code_m = "", str_pnc_period_name_m = "", str_pnc_period_code_c = "", str_pnc_period_name_c = "";
    private LinearLayout llPncSaveContinueM, llPncSaveContinueC;
    private LinearLayout llPncStatsM, llPncStatsC, llPncInfantRegNo;
    private LinearLayout llPncChildDeath;
    private Spinner spnPncInfantRegNo;
    private LinearLayout llPncMthrDeath;
    private TextView txtPncDeathDateM;
    /**
     * Referral facility and place codes and names for both sections.
     */
    private String str_ref_faci_code_m = "", str_ref_faci_code_c = "", str_ref_faci_name_m = "", str_ref_faci_name_c = "",
            str_ref_place_code_m = "", str_ref_place_code_c = "", str_ref_place_name_m = "", str_ref_place_name_c = "";
    /**
     * str_dl_date holds the latest delivery date from getDeliveryDate, and str_mct_ch_id the
     * infant id chosen in spnPncInfantRegNo. Mother queries use the first and child queries the
     * second.
     */
    private String str_dl_date = "", str_mct_ch_id = "";
    private ExpandableRelativeLayout expnLayAnc2;
    private Spinner spnPncPpcMthod;
    private EditText edtPncPpcMthodOther;
    private CheckBox chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4, chkPncDengerSignM5,
            chkPncDengerSignM6, chkPncDengerSignM7, chkPncDengerSignMNone, chkPncDengerSignMOther;
    private CheckBox chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4, chkPncDengerSignC5,
            chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8, chkPncDengerSignCNone, chkPncDengerSignCOther;
    private CheckBox chkPncProCauseDeathM1, chkPncProCauseDeathM2, chkPncProCauseDeathM3, chkPncProCauseDeathM4, chkPncProCauseDeathMOther;
    private CheckBox chkPncProCauseDeathC1, chkPncProCauseDeathC2, chkPncProCauseDeathC3, chkPncProCauseDeathC4, chkPncProCauseDeathC5, chkPncProCauseDeathCOther;
    /**
     * History table contents: row 0 holds the headings and each later row holds one saved PNC
     * record.
     */
    String[][] arrPncM, arrPncC;
    private LocationManager locationManager;
    /**
     * Upload metadata: startTime, dateImei and fileId come from getFileName, and str_resp_status
     * holds the "status" value of the last server reply.
     */
    private String startTime = null, dateImei = null, fileId = null, str_resp_status = null;
    /**
     * User code sent as user_code. getUserId sets it from the last row of mst_user_id, and it
     * stays null if that table has no rows.
     */
    private String strUserId = null;
    /**
     * Copies of AppContext.MCT_ID and EC_STATUS taken in onViewCreated. The page buttons use them
     * to put the ids back once something has cleared AppContext.MCT_ID.
     */
    private String str_migr_stat = "", str_MCT_ID = "", str_EC_STATUS = "";

    /**
     * Keeps the activity both as a Context and as HomeInterface. A host activity that does not
     * implement HomeInterface makes this cast throw ClassCastException at attach time.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    /**
     * Only inflates the layout. All findViewById work waits for onViewCreated, because getView()
     * returns null until this method has returned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_pnc_ui, container,
                false);
    }

    /**
     * setRetainInstance(true) keeps this instance and its fields across configuration changes,
     * while the view and every bound widget are created again.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    private Menu menu = null;

    /**
     * Adds the items of the shared menu resource to the action bar menu.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets up the screen in a fixed order: header, first page, database, then views and listeners,
     * then the asynchronous loads. Later steps read fields set by earlier ones.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Titles the shared header and shows its image, which works here as a leave button.
        inter.getHeaderTextView().setText("Data Edit - PW PNC");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image asks for confirmation first, because leaving drops any edits not yet
        // uploaded.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clears the selected record ids in AppContext before going back
                                // to the modules screen, so that screen starts with no woman
                                // selected.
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
                        }).show();
            }
        });
        ScrollView scrView = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every page under mainLay and then shows the one at count, which is 0 at this
        // point.
        for (int i = 0; i < getMainLay().getChildCount(); i++)
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        //Init DB
        try {
            // createDataBase may prepare the database file. An IOException becomes an Error, which
            // stops the fragment instead of going on without a database.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // SQLException is rethrown unchanged, so a database that fails to open also ends setup
            // here.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        try {
            // Takes the ids before any handler can clear AppContext, so the page buttons can put
            // them back later.
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;
            addListenerToPageBtn();
            // Must run before addListener, the spinner fillers and the date-picker methods,
            // because it binds the views they use. A failure inside it is caught there, and the
            // later calls then meet null views.
            addFormListener();
            addListener();
            // The village and ASHA lists load in the background, and their spinners get adapters
            // only in onPostExecute.
            getVlList();
            getAshaList();
            // The four pickers are built here, after the date fields got click listeners that call
            // show() on them. A click can only come later, so the dialogs exist by then.
            openPncVisitdatePickrM();
            openPncVisitdatePickrC();
            openPncDeathdatePickrM();
            openPncDeathdatePickrC();
            // Selects the village and ASHA from the woman's ANC record and disables both spinners.
            getVillAshaDataFromANCpage();
            // The mother death spinner stays disabled, so on this screen it only reflects the
            // saved value.
            spnPncDeathM.setEnabled(false);
            // Each row is [name, code]. The same array feeds both period spinners, so the mother
            // and infant choices share one list.
            String data[][] = dataManager.selectPncPeriod();
            addDataToPncPeriodM(data);
            addDataToPncPeriodC(data);
            // Runs on the main thread and sets strUserId before any upload can read it.
            getUserId();
            // Fills both mother name fields once the EC registration query returns.
            getMotherName();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            // Any exception aborts the rest of setup, and its first stack frame is written to the
            // day's log file.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads the user code straight from the mst_user_id table. Any exception is dropped silently
     * and leaves strUserId as it was.
     */
    private void getUserId() {
        try {
            UserDataHelper dbHelper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            // Selects every row; only the first column of each row is read.
            Cursor cur_user_id = dbHelper.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + cur_user_id.getCount());
            // The do-while runs once per row and overwrites strUserId each time, so the last row
            // wins. For two rows, the second row's first column is kept.
            if (cur_user_id.getCount() > 0 && cur_user_id.moveToFirst()) {
                do {
                    System.out.println("user_id..." + cur_user_id.getString(0));
                    strUserId = cur_user_id.getString(0);
                } while (cur_user_id.moveToNext());
            }
            // Closes the cursor and the helper on the success path; an exception before here
            // leaves them open.
            cur_user_id.close();
            dbHelper.close();
        } catch (Exception ex) {

        }
    }

    /**
     * Binds every view of both sections, prefills fixed values and wires the two section toggles
     * and the two Save buttons. Everything else in the class assumes this binding ran.
     */
    private void addFormListener()
    {

        try {

            // Reads from the "Preferences" file. A missing key gives "", which then shows as empty
            // text.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            str_usr_nm = sharedPreferences.getString("usr_name", "");
            bk_code_sp = sharedPreferences.getString("bk_id", "");
            bk_name_sp = sharedPreferences.getString("bk_nm", "");
            sc_code_sp = sharedPreferences.getString("sc_id", "");
            sc_name_sp = sharedPreferences.getString("sc_nm", "");
            anm_code_sp = sharedPreferences.getString("anm_id", "");
            anm_name_sp = sharedPreferences.getString("anm_nm", "");
            dt_code_sp = sharedPreferences.getString("dt_id", "");
            dt_name_sp = sharedPreferences.getString("dt_nm", "");

            str_migr_stat="sync";

            // Second handle to the same "Preferences" file, used for the village, ASHA and mother
            // values.
            SharedPreferences preferences1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            vill_code=preferences1.getString("vill_code", "");
            vill_name=preferences1.getString("vill_name", "");
            asha_code=preferences1.getString("asha_code", "");
            asha_name=preferences1.getString("asha_name", "");
            sl_no=preferences1.getString("sl_no", "");

            pw_reg_dt=preferences1.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt=preferences1.getString("pw_fin_year_reg_dt", "");
            pw_name=preferences1.getString("pw_name", "");

            lmp_dt=preferences1.getString("lmp_dt", "");
            fin_yr_as_per_lmp=preferences1.getString("fin_yr_as_per_lmp", "");
            edd_dt=preferences1.getString("edd_dt", "");
            del_date=preferences1.getString("del_date", "");
            del_fin_year=preferences1.getString("del_fin_year", "");
            del_outcom=preferences1.getString("del_outcom", "");
            live_birth=preferences1.getString("live_birth", "");
            still_birth=preferences1.getString("still_birth", "");


            // These two spinners get their adapters later, in addDataToVlSpn and addDataToAshaSpn.
            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);

            edtPncMsIdM = (EditText) getView().findViewById(R.id.edtPncMsIdM);
            // The MS ID field shows AppContext.MCT_ID as it stands when the view is bound.
            edtPncMsIdM.setText(AppContext.MCT_ID);
            edtPncSlNoM = (EditText) getView().findViewById(R.id.edtPncSlNoM);
            edtPncRegDateM = (EditText) getView().findViewById(R.id.edtPncRegDateM);
            edtPncFinYrM = (EditText) getView().findViewById(R.id.edtPncFinYrM);
            edtPncDelvryDateM = (EditText) getView().findViewById(R.id.edtPncDelvryDateM);
            edtPncMthrNameM = (EditText) getView().findViewById(R.id.edtPncMthrNameM);
            edtPncHealthProvNmM = (EditText) getView().findViewById(R.id.edtPncHealthProvNmM);
            // Prefills the health provider with the ANM name from preferences; it is "" when the
            // key is missing.
            edtPncHealthProvNmM.setText(anm_name_sp);

            spnPncPerdM = (Spinner) getView().findViewById(R.id.spnPncPerdM);

            edtPncVisitDateM = (EditText) getView().findViewById(R.id.edtPncVisitDateM);
            // Input type 0 and no focus keep the soft keyboard away, so a date can only come from
            // the picker that a click opens.
            edtPncVisitDateM.setInputType(0);
            edtPncVisitDateM.setFocusable(false);
            edtPncVisitDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dpdPncVisitDateM is null until openPncVisitdatePickrM runs; onViewCreated
                    // calls that later, before any click can arrive.
                    dpdPncVisitDateM.show();
                }
            });

            edtPncIfaTabGivn = (EditText) getView().findViewById(R.id.edtPncIfaTabGivn);
            edtPncCalTabGivn = (EditText) getView().findViewById(R.id.edtPncCalTabGivn);

            spnPncPpcMthod = (Spinner) getView().findViewById(R.id.spnPncPpcMthod);
            edtPncPpcMthodOther = (EditText) getView().findViewById(R.id.edtPncPpcMthodOther);

            chkPncDengerSignM1 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM1);
            chkPncDengerSignM2 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM2);
            chkPncDengerSignM3 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM3);
            chkPncDengerSignM4 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM4);
            chkPncDengerSignM5 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM5);
            chkPncDengerSignM6 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM6);
            chkPncDengerSignM7 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM7);
            chkPncDengerSignMNone = (CheckBox) getView().findViewById(R.id.chkPncDengerSignMNone);
            chkPncDengerSignMOther = (CheckBox) getView().findViewById(R.id.chkPncDengerSignMOther);

            edtPncDengerSignMOther = (EditText) getView().findViewById(R.id.edtPncDengerSignMOther);
            edtPncRefFaciM = (EditText) getView().findViewById(R.id.edtPncRefFaciM);
            edtPncPncRefPlacM = (EditText) getView().findViewById(R.id.edtPncPncRefPlacM);
            edtPncPncRefPlacOtherM = (EditText) getView().findViewById(R.id.edtPncPncRefPlacOtherM);
            spnPncDeathM = (Spinner) getView().findViewById(R.id.spnPncDeathM);


            // Label and field for the mother death date; the field gets the same picker-only setup
            // as the visit date.
            txtPncDeathDateM = (TextView) getView().findViewById(R.id.txtPncDeathDateM);
            edtPncDeathDateM = (EditText) getView().findViewById(R.id.edtPncDeathDateM);
            edtPncDeathDateM.setInputType(0);
            edtPncDeathDateM.setFocusable(false);
            edtPncDeathDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncDeathDateM.show();
                }
            });

            chkPncProCauseDeathM1 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM1);
            chkPncProCauseDeathM2 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM2);
            chkPncProCauseDeathM3 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM3);
            chkPncProCauseDeathM4 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM4);
            chkPncProCauseDeathMOther = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathMOther);
            edtPncProCauseDeathMOther = (EditText) getView().findViewById(R.id.edtPncProCauseDeathMOther);

            spnPncPlaceOfDeathM = (Spinner) getView().findViewById(R.id.spnPncPlaceOfDeathM);

            edtPncRemarksM = (EditText) getView().findViewById(R.id.edtPncRemarksM);

            tabPncStatsM = (TableLayout) getView().findViewById(R.id.tabPncStatsM);

            // Row containers of the mother section. The toggle, collapsePNCmother and the death
            // spinner listener show and hide these.
            llPncMsIdM = (LinearLayout) getView().findViewById(R.id.llPncMsIdM);
            llPncSlNoM = (LinearLayout) getView().findViewById(R.id.llPncSlNoM);
            llPncRegDateM = (LinearLayout) getView().findViewById(R.id.llPncRegDateM);
            llPncFinYrM = (LinearLayout) getView().findViewById(R.id.llPncFinYrM);
            llPncDelvryDateM = (LinearLayout) getView().findViewById(R.id.llPncDelvryDateM);
            llPncMthrNameM = (LinearLayout) getView().findViewById(R.id.llPncMthrNameM);
            llPwAncHealthProvNmM = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNmM);
            llPncPerdM = (LinearLayout) getView().findViewById(R.id.llPncPerdM);
            llPwAncVisitDateM = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDateM);
            llPncIfaTabGivn = (LinearLayout) getView().findViewById(R.id.llPncIfaTabGivn);
            llPNCCalTab = (LinearLayout) getView().findViewById(R.id.llPNCCalTab);
            llPncPpcMthod = (LinearLayout) getView().findViewById(R.id.llPncPpcMthod);
            llPncPpcMthodOther = (LinearLayout) getView().findViewById(R.id.llPncPpcMthodOther);
            llPncDengerSignM = (LinearLayout) getView().findViewById(R.id.llPncDengerSignM);
            llPncRefFaciM = (LinearLayout) getView().findViewById(R.id.llPncRefFaciM);
            llPncPncRefPlacM = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacM);
            llPncPncRefPlacOtherM = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacOtherM);
            llPncMthrDeath = (LinearLayout) getView().findViewById(R.id.llPncMthrDeath);
            llPncDeathDateM = (LinearLayout) getView().findViewById(R.id.llPncDeathDateM);
            llPncProCauseDeathM = (LinearLayout) getView().findViewById(R.id.llPncProCauseDeathM);
            llPncPlaceOfDeathM = (LinearLayout) getView().findViewById(R.id.llPncPlaceOfDeathM);
            llPncRemarksM = (LinearLayout) getView().findViewById(R.id.llPncRemarksM);
            llPncSaveContinueM = (LinearLayout) getView().findViewById(R.id.llPncSaveContinueM);
            llPncStatsM = (LinearLayout) getView().findViewById(R.id.llPncStatsM);


//*************************************************Child Part***************************************************************************//

            edtPncMsIdC = (EditText) getView().findViewById(R.id.edtPncMsIdC);
            System.out.println("AppContext.MCT_ID = "+AppContext.MCT_ID);
            // The child section shows the same MS ID, because infant rows are looked up under the
            // mother's id.
            edtPncMsIdC.setText(AppContext.MCT_ID);
            edtPncSlNoC = (EditText) getView().findViewById(R.id.edtPncSlNoC);
            edtPncRegDateC = (EditText) getView().findViewById(R.id.edtPncRegDateC);
            edtPncFinYrC = (EditText) getView().findViewById(R.id.edtPncFinYrC);
            edtPncDelvryDateC = (EditText) getView().findViewById(R.id.edtPncDelvryDateC);
            edtPncMthrNameC = (EditText) getView().findViewById(R.id.edtPncMthrNameC);
            edtPncHealthProvNmC = (EditText) getView().findViewById(R.id.edtPncHealthProvNmC);
            // The child section is prefilled with the same ANM name as the mother section.
            edtPncHealthProvNmC.setText(anm_name_sp);

            spnPncPerdC = (Spinner) getView().findViewById(R.id.spnPncPerdC);

            edtPncVisitDateC = (EditText) getView().findViewById(R.id.edtPncVisitDateC);
            // Same picker-only setup as the mother visit date; the child visit date comes only
            // from dpdPncVisitDateC.
            edtPncVisitDateC.setInputType(0);
            edtPncVisitDateC.setFocusable(false);
            edtPncVisitDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncVisitDateC.show();
                }
            });

            // The infant spinner gets its adapter later in getInfantRegNoPopulate, once the
            // delivery date is known.
            spnPncInfantRegNo = (Spinner) getView().findViewById(R.id.spnPncInfantRegNo);
            edtPncWeightOfInfnt = (EditText) getView().findViewById(R.id.edtPncWeightOfInfnt);
            spnPncTempCheckPncVst = (Spinner) getView().findViewById(R.id.spnPncTempCheckPncVst);

            chkPncDengerSignC1 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC1);
            chkPncDengerSignC2 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC2);
            chkPncDengerSignC3 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC3);
            chkPncDengerSignC4 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC4);
            chkPncDengerSignC5 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC5);
            chkPncDengerSignC6 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC6);
            chkPncDengerSignC7 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC7);
            chkPncDengerSignC8 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC8);
            chkPncDengerSignCNone = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCNone);
            chkPncDengerSignCOther = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCOther);

            edtPncDengerSignCOther = (EditText) getView().findViewById(R.id.edtPncDengerSignCOther);
            edtPncRefFaciC = (EditText) getView().findViewById(R.id.edtPncRefFaciC);
            edtPncPncRefPlacC = (EditText) getView().findViewById(R.id.edtPncPncRefPlacC);
            edtPncPncRefPlacOtherC = (EditText) getView().findViewById(R.id.edtPncPncRefPlacOtherC);


            spnPncDeathC = (Spinner) getView().findViewById(R.id.spnPncDeathC);

            edtPncDeathDateC = (EditText) getView().findViewById(R.id.edtPncDeathDateC);
            edtPncDeathDateC.setInputType(0);
            edtPncDeathDateC.setFocusable(false);
            edtPncDeathDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncDeathDateC.show();
                }
            });

            chkPncProCauseDeathC1 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC1);
            chkPncProCauseDeathC2 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC2);
            chkPncProCauseDeathC3 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC3);
            chkPncProCauseDeathC4 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC4);
            chkPncProCauseDeathC5 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC5);
            chkPncProCauseDeathCOther = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathCOther);
            edtPncProCauseDeathCOther = (EditText) getView().findViewById(R.id.edtPncProCauseDeathCOther);

            spnPncPlaceOfDeathC = (Spinner) getView().findViewById(R.id.spnPncPlaceOfDeathC);

            edtPncRemarksC = (EditText) getView().findViewById(R.id.edtPncRemarksC);

            tabPncStatsC = (TableLayout) getView().findViewById(R.id.tabPncStatsC);

            llPncMsIdC = (LinearLayout) getView().findViewById(R.id.llPncMsIdC);
            llPncSlNoC = (LinearLayout) getView().findViewById(R.id.llPncSlNoC);
            llPncRegDateC = (LinearLayout) getView().findViewById(R.id.llPncRegDateC);
            llPncFinYrC = (LinearLayout) getView().findViewById(R.id.llPncFinYrC);
            llPncDelvryDateC = (LinearLayout) getView().findViewById(R.id.llPncDelvryDateC);
            llPncMthrNameC = (LinearLayout) getView().findViewById(R.id.llPncMthrNameC);
            llPwAncHealthProvNmC = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNmC);
            llPncPerdC = (LinearLayout) getView().findViewById(R.id.llPncPerdC);
            llPwAncVisitDateC = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDateC);
            llPncInfantRegNo = (LinearLayout) getView().findViewById(R.id.llPncInfantRegNo);
            llPncWeightOfInfnt = (LinearLayout) getView().findViewById(R.id.llPncWeightOfInfnt);

            llPncPpcMthodC = (LinearLayout) getView().findViewById(R.id.llPncPpcMthodC);
            llPncDengerSignC = (LinearLayout) getView().findViewById(R.id.llPncDengerSignC);
            llPncRefFaciC = (LinearLayout) getView().findViewById(R.id.llPncRefFaciC);
            llPncPncRefPlacC = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacC);
            llPncPncRefPlacOtherC = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacOtherC);
            llPncChildDeath = (LinearLayout) getView().findViewById(R.id.llPncChildDeath);
            llPncDeathDateC = (LinearLayout) getView().findViewById(R.id.llPncDeathDateC);
            llPncProCauseDeathC = (LinearLayout) getView().findViewById(R.id.llPncProCauseDeathC);
            llPncPlaceOfDeathC = (LinearLayout) getView().findViewById(R.id.llPncPlaceOfDeathC);
            llPncRemarksC = (LinearLayout) getView().findViewById(R.id.llPncRemarksC);
            llPncSaveContinueC = (LinearLayout) getView().findViewById(R.id.llPncSaveContinueC);
            llPncStatsC = (LinearLayout) getView().findViewById(R.id.llPncStatsC);

            // Limits infant weight to at most 2 digits before the point and 3 after, with a first
            // digit from 1 to 9; decimalPtChecking holds the filter.
            decimalPtChecking(edtPncWeightOfInfnt, 2, 3);

            ContextCompat.getDrawable(context, R.drawable.plus);
            // drawableMinus is captured by the child toggle's listener below and marks that
            // section as open.
            Drawable drawableMinus = ContextCompat.getDrawable(context, R.drawable.minus);

            // expnBtnPncM and expnBtnPncC open and close the mother and child sections; the
            // visibility of each section's MS ID row works as its open flag.
            expnBtnPncM = (Button) getView().findViewById(R.id.expnBtnPncM);
            expnBtnPncC = (Button) getView().findViewById(R.id.expnBtnPncC);
            expnLayAnc2 = (ExpandableRelativeLayout) getView().findViewById(R.id.expnLayAnc2);
            // Before opening the mother section, looks for any saved PNC row of this mother with a
            // death flag. If there are no PNC rows at all, deathM makes the decision from the
            // delivery record instead.
            expnBtnPncM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Local AsyncTask: the query runs on a worker thread and the UI changes run in
                    // onPostExecute on the main thread.
                    class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                        @Override
                        protected List<PWPNC> doInBackground(Void... voids) {
                            // findByName is queried with AppContext.MCT_ID, the selected woman's
                            // id.
                            List<PWPNC> tasks = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWPNCDao()
                                    .findByName(AppContext.MCT_ID);
                            return tasks;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNC> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("pnc m death = "+tasks.size());

                            // Reloads the delivery date, the PNC history table and the infant list
                            // on every press. These load on their own schedule and may finish
                            // after the section has opened.
                            getDeliveryDate();

                            // Non-empty means this mother has PNC rows to check for a death flag.
                            if(tasks.size() != 0)
                            {
                                String strDth = "";
                                // Stops at the first row whose pnc_m_death is "1". With flags
                                // "0","1","0" the loop ends on the second row and strDth becomes
                                // "1".
                                for(int i=0;i<tasks.size();i++)
                                {
                                    System.out.println("Mdeat = "+tasks.get(i).getPnc_m_death()+" , "+tasks.get(i).getDth_det());

                                    if(tasks.get(i).getPnc_m_death().equalsIgnoreCase("1"))
                                    {
                                        strDth = tasks.get(i).getPnc_m_death();
                                        break;
                                    }
                                }

                                // A mother recorded as dead keeps the section closed and only gets
                                // a toast.
                                if(strDth.equalsIgnoreCase("1"))
                                {
                                    showToast("This mother is dead.");
                                }else
                                {
                                    // An open section (MS ID row visible) is closed again, so the
                                    // button toggles.
                                    if (llPncMsIdM.getVisibility() == View.VISIBLE) {
                                        System.out.println("strDelvComp>>>>>>>if");
                                        collapsePNCmother();
                                    } else {
                                        System.out.println("strDelvComp>>>>>>>else");

                                        // Refreshes the serial number, registration date and
                                        // financial year fields from the delivery record before
                                        // showing them.
                                        getDataFromPrevPage();

                                        ContextCompat.getDrawable(context, R.drawable.plus);
                                        Drawable drawableMinus = ContextCompat.getDrawable(context, R.drawable.minus);
                                        // The minus icon marks the section as open;
                                        // collapsePNCmother puts the plus icon back.
                                        expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableMinus, null);

                                        llPncMsIdM.setVisibility(View.VISIBLE);
                                        llPncSlNoM.setVisibility(View.VISIBLE);
                                        llPncRegDateM.setVisibility(View.VISIBLE);
                                        llPncFinYrM.setVisibility(View.VISIBLE);
                                        llPncDelvryDateM.setVisibility(View.VISIBLE);
                                        llPncMthrNameM.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNmM.setVisibility(View.VISIBLE);
                                        llPncPerdM.setVisibility(View.VISIBLE);
                                        llPwAncVisitDateM.setVisibility(View.VISIBLE);
                                        llPncIfaTabGivn.setVisibility(View.VISIBLE);
                                        llPNCCalTab.setVisibility(View.VISIBLE);
                                        llPncPpcMthod.setVisibility(View.VISIBLE);
                                        llPncPpcMthodOther.setVisibility(View.VISIBLE);
                                        llPncDengerSignM.setVisibility(View.VISIBLE);
                                        // The "other" danger sign text starts hidden; the Other
                                        // checkbox or a loaded record shows it.
                                        edtPncDengerSignMOther.setVisibility(View.GONE);
                                        llPncRefFaciM.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                        llPncMthrDeath.setVisibility(View.VISIBLE);
                                        // Re-disables the death spinner every time the section
                                        // opens.
                                        spnPncDeathM.setEnabled(false);
                                        llPncRemarksM.setVisibility(View.VISIBLE);
                                        llPncSaveContinueM.setVisibility(View.VISIBLE);
                                        llPncStatsM.setVisibility(View.VISIBLE);
                                    }

                                    // Only one section is open at a time, so opening or closing
                                    // the mother section also closes the child section.
                                    collapsePNCchild();
                                }

                            }else
                            {
                                // With no PNC rows, the delivery record decides whether the mother
                                // may be edited.
                                deathM();
                            }
                        }
                    }

                    // Each press starts a new task; two quick presses run two queries, and each
                    // result toggles the section.
                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            // Opens the child section only when the delivery record shows a child. If the query
            // returns no rows, nothing at all happens.
            expnBtnPncC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                        @Override
                        protected List<PWDelivery> doInBackground(Void... voids) {
                            // tableBlnkCheck returns the delivery rows of this mother.
                            List<PWDelivery> tasks = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWDeliveryDao()
                                    .tableBlnkCheck(AppContext.MCT_ID);
                            return tasks;
                        }

                        @Override
                        protected void onPostExecute(List<PWDelivery> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("pnc tbl blank check = "+tasks.size());

                            // Same refresh as the mother toggle: delivery date, mother table and
                            // infant spinner reload in the background.
                            getDeliveryDate();

                            // Rows exist, so the delivery outcome can be compared.
                            if(tasks.size()>0)
                            {
                                String s="",s1="";
                                // Only the last row's outcome and still-birth values stay after
                                // the loop.
                                for(int i=0;i<tasks.size();i++)
                                {
                                    s=tasks.get(i).getDelv_outcome();
                                    s1=tasks.get(i).getDelv_sbirth();

                                    System.out.println(">>>>>>>"+s+" = "+s1);

                                }

                                // Equal outcome and still-birth values produce the "no child"
                                // toast. For example outcome "2" with still birth "2" stops here,
                                // while outcome "2" with still birth "1" opens the section.
                                if(s.equalsIgnoreCase(s1)) {
                                    showToast("There is no child of this mother.");
                                }
                                else
                                {
                                    // An open child section closes again, so the same button
                                    // toggles it.
                                    if (llPncMsIdC.getVisibility() == View.VISIBLE)
                                    {
                                        collapsePNCchild();
                                    } else
                                    {

                                        // Shows the minus icon that was loaded in addFormListener.
                                        expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableMinus, null);
                                        llPncMsIdC.setVisibility(View.VISIBLE);
                                        llPncSlNoC.setVisibility(View.VISIBLE);
                                        llPncRegDateC.setVisibility(View.VISIBLE);
                                        llPncFinYrC.setVisibility(View.VISIBLE);
                                        llPncDelvryDateC.setVisibility(View.VISIBLE);
                                        llPncMthrNameC.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNmC.setVisibility(View.VISIBLE);
                                        llPncPerdC.setVisibility(View.VISIBLE);
                                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                                        llPncInfantRegNo.setVisibility(View.VISIBLE);
                                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                                        llPncPpcMthodC.setVisibility(View.VISIBLE);
                                        llPncDengerSignC.setVisibility(View.VISIBLE);
                                        llPncRefFaciC.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacC.setVisibility(View.VISIBLE);
                                        llPncChildDeath.setVisibility(View.VISIBLE);
                                        // The infant death spinner stays disabled, so it only
                                        // shows saved data.
                                        spnPncDeathC.setEnabled(false);
                                        llPncRemarksC.setVisibility(View.VISIBLE);
                                        llPncSaveContinueC.setVisibility(View.VISIBLE);
                                        llPncStatsC.setVisibility(View.VISIBLE);
                                    }

                                    // Opening or closing the child section always closes the
                                    // mother section.
                                    collapsePNCmother();
                                }
                            }
                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });


            // Mother Save: nothing happens unless automatic date and time is on. The dialog's
            // "Review" button only closes it, and "Upload" starts the period checks.
            getView().findViewById(R.id.btnPncSaveContinueM).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // checkAutoDateTime returns false after showing its own settings dialog, so
                    // the user must press Save again after enabling automatic time.
                    if (checkAutoDateTime())
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?");



                        // The positive button does nothing beyond closing the dialog, which leaves
                        // the form for another look.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {



                            }
                        });

                        // The negative button, labelled "Upload", runs the checks and finally the
                        // upload.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                // Period "1" has no earlier period, so it goes straight to
                                // validation. Any other code has to be numeric, and its
                                // predecessor is checked first: code "4" looks up period "3" for
                                // this delivery date.
                                if (str_pnc_period_code_m.equalsIgnoreCase("Select")) {
                                    showToast("Please select PNC Period.");
                                }else if(str_pnc_period_code_m.equalsIgnoreCase("1"))
                                {
                                    // The first period needs no date-order check against an
                                    // earlier visit.
                                    validateDetailsPncM();
                                }else
                                {
                                    System.out.println("elseeeeee = "+str_pnc_period_code_m);
                                    // Starts the chain getPreviousPncM, then getFuturePncM, then
                                    // validateDetailsPncM for the latest delivery date.
                                    getPreviousPncM(String.valueOf(Integer.valueOf(str_pnc_period_code_m) - 1),str_dl_date);
                                }

                            }
                        });

                        // Nothing is uploaded until the user presses Upload in this dialog.
                        builder.show();
                    }

                }
            });

            // Infant Save: first looks for a saved death record for this infant, and stops with a
            // dialog if one exists.
            getView().findViewById(R.id.btnPncSaveContinueC).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                        @Override
                        protected List<PWPNCinfant> doInBackground(Void... voids) {
                            // pncInfDeathCheck is queried with the mother id and the infant id
                            // currently chosen in spnPncInfantRegNo.
                            List<PWPNCinfant> tasks = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWPNCinfantDao()
                                    .pncInfDeathCheck(AppContext.MCT_ID,str_mct_ch_id);
                            return tasks;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNCinfant> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("pnc child death = "+tasks.size()+" , "+AppContext.MCT_ID+" , "+str_mct_ch_id);

                            // With no infant PNC rows the infant cannot be recorded as dead, so
                            // the save checks continue.
                            if(tasks.size() == 0)
                            {
                                System.out.println("pnc child death 1");

                                PncChildDataCheck();
                            }else
                            {
                                System.out.println("pnc child death 2");

                                String strDth = "";


                                for(int i=0;i<tasks.size();i++)
                                {

                                    // Joins every death flag with commas; rows "0","1" give
                                    // "0,1,".
                                    strDth = strDth+tasks.get(i).getInf_dth()+",";

                                    System.out.println("strDth before = "+strDth);

                                }

                                // Drops the trailing comma; the list is non-empty here, so the
                                // string has at least one character to remove.
                                String value = strDth.substring(0, strDth.length()-1);

                                // True when any joined flag contains the digit 1; "0,1" stops the
                                // save.
                                if(value.contains("1"))
                                {
                                    final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                                    alert.setTitle("Information");
                                    alert.setIcon(R.drawable.info);
                                    alert.setMessage("This child has been death!");
                                    // Only the OK button closes this dialog, so the user has to
                                    // acknowledge the death.
                                    alert.setCanceledOnTouchOutside(false);

                                    alert.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();

                                            // Leaves the edit screen for the modules screen,
                                            // dropping the current form.
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alert.show();
                                }else
                                {
                                    System.out.println("pnc child death 3");

                                    // No flag contains "1", so the save checks go on as in the
                                    // empty case.
                                    PncChildDataCheck();
                                }
                            }

                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();



                }
            });

        }catch (Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Puts the woman's name into both mother name fields, from the EC registration header stored
     * under AppContext.MCT_ID.
     */
    private void getMotherName() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    // getEc2Header runs on the worker thread; an empty list leaves both name
                    // fields as they are.
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);

                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    // With several rows, each overwrites the fields in turn, so the last row's
                    // name stays.
                    if (ecRegistration.size() > 0) {
                        for (int i = 0; i < ecRegistration.size(); i++) {
                            System.out.println("getWoman_nm_anc = " + ecRegistration.get(i).getWoman_nm());
                            // Both sections show the same mother name.
                            edtPncMthrNameM.setText(ecRegistration.get(i).getWoman_nm());
                            edtPncMthrNameC.setText(ecRegistration.get(i).getWoman_nm());
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }


    /**
     * Checks the saved PNC rows of one infant and blocks editing when any row records a death
     * together with a death date.
     */
    private void pncChildDeathChecking(String str_mct_ch_id) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    // The parameter, not the field, supplies the infant id to the query.
                    List<PWPNCinfant> pncInfantDeath = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .pncInfDeathCheck(AppContext.MCT_ID, str_mct_ch_id);

                    return pncInfantDeath;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pncInfantDeath) {
                    super.onPostExecute(pncInfantDeath);

                    System.out.println("pnc child death = " + pncInfantDeath.size() + " , " + AppContext.MCT_ID + " , " + str_mct_ch_id);

                    for (int i = 0; i < pncInfantDeath.size(); i++) {
                        System.out.println("death = " + pncInfantDeath.get(i).getInf_dth() + " , death date = " + pncInfantDeath.get(i).getInf_dth_dt());
                        // Needs both a death flag of "1" and a non-empty death date; a flag alone
                        // does not stop anything.
                        if (pncInfantDeath.get(i).getInf_dth().equalsIgnoreCase("1") && !pncInfantDeath.get(i).getInf_dth_dt().equalsIgnoreCase("")) {
                            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                            alert.setTitle("Information");
                            alert.setIcon(R.drawable.info);
                            alert.setMessage("This child has been death!");
                            alert.setCanceledOnTouchOutside(false);
                            alert.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    dialog.cancel();
                                    // After OK the user is sent to the search screen. Each
                                    // matching row shows its own dialog.
                                    inter.addSearchFrag(true);

                                }
                            });
                            alert.show();
                        } else if (pncInfantDeath.get(i).getInf_dth().equalsIgnoreCase("0")) {
                        }

                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }

    }


    /**
     * Infant counterpart of the mother Upload dialog. It normalises the infant id, then either
     * validates at once or starts the previous-period check.
     */
    private void PncChildDataCheck() {
        try {


            // Without automatic time, checkAutoDateTime shows its dialog and this method does
            // nothing else.
            if (checkAutoDateTime() == true) {
                System.out.println("str_mct_ch_id = " + str_mct_ch_id);
                // Strip the trailing "(...)" part when the id is not a plain 10-character id
                if (str_mct_ch_id.length() != 10) {
                    // Keeps everything before the first "(", so "ABC123(2)" becomes "ABC123". A
                    // value that is not 10 characters long must contain "(", or substring(0, -1)
                    // throws and the catch below logs it and shows a message instead of the dialog.
                    str_mct_ch_id = str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("("));

                }

                // Same two-button pattern as the mother dialog: "Review" only closes, and "Upload"
                // runs the checks.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirmation");
                alertDialog.setIcon(R.drawable.questions);
                alertDialog.setMessage("Do you want to Upload?");


                // On pressing Review button
                alertDialog.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                    // Closing the dialog is all this button does.
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

                // On pressing Upload button
                alertDialog.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                    // Decides from the infant period code chosen in spnPncPerdC.
                    public void onClick(DialogInterface dialog, int which) {

                        System.out.println("str_pnc_period_code_c = " + str_pnc_period_code_c);
                        // The placeholder choice stops the save with a toast.
                        if (str_pnc_period_code_c.equalsIgnoreCase("Select")) {
                            showToast("Please select PNC Period.");
                        } else if (str_pnc_period_code_c.equalsIgnoreCase("1")) {
                            validateDetailsPncC();
                        } else {
                            System.out.println("elseeeeee");
                            // Checks the previous infant period first; for code "5" that is period
                            // "4".
                            getPreviousPncC(String.valueOf(Integer.valueOf(str_pnc_period_code_c) - 1));
                        }
                    }

                });
                // Showing Alert Message
                alertDialog.show();


            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
            showToast("Unable to proceed with the upload. Please try again.");
        }
    }

    /**
     * Refuses to go on when this mother already has a row for the chosen period and delivery date;
     * otherwise runs the same chain as the mother Upload button.
     */
    private void pncPeriodChecking(final String strDelvDate) {
        try {
            System.out.println("pncPeriodChecking ==== " + strDelvDate);
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    // Checks the chosen period, not the previous one, for this delivery date.
                    List<PWPNC> tableBlnkCheck = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);
                    return tableBlnkCheck;
                }

                @Override
                protected void onPostExecute(List<PWPNC> tableBlnkCheck) {
                    super.onPostExecute(tableBlnkCheck);
                    System.out.println("pnc tbl blank check = " + tableBlnkCheck.size());
                    // No existing row, so the period is still free.
                    if (tableBlnkCheck.size() == 0) {

                        // Period "1" is validated directly; any other period first checks its
                        // predecessor.
                        if (str_pnc_period_code_m.equalsIgnoreCase("1")) {
                            validateDetailsPncM();
                        } else {
                            getPreviousPncM(String.valueOf(Integer.valueOf(str_pnc_period_code_m) - 1), strDelvDate);
                        }
                    } else {
                        // Names the period in the toast, using the period name saved by the
                        // spinner listener.
                        showToast("PW PNC Period " + str_pnc_period_name_m + " data already entered.");
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }


    /**
     * Called when the mother has no PNC rows. A delivery record whose completion id contains "G"
     * blocks the section, and otherwise the section toggles as in the mother toggle.
     */
    private void deathM() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    // Delivery rows for AppContext.MCT_ID.
                    List<PWDelivery> tableBlnkCheck = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .tableBlnkCheck(AppContext.MCT_ID);

                    return tableBlnkCheck;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tableBlnkCheck) {
                    super.onPostExecute(tableBlnkCheck);
                    System.out.println("pnc m tbl blank check = " + tableBlnkCheck.size());

                    // With no delivery rows, nothing happens and the section stays as it was.
                    if (tableBlnkCheck.size() > 0) {

                        for (int i = 0; i < tableBlnkCheck.size(); i++) {
                            String strDelvComp = tableBlnkCheck.get(i).getDelv_completion_id();
                            String strDelvComp1 = tableBlnkCheck.get(i).getDelv_completion_id();
                            System.out.println("strDelvComp>>>>>>>" + strDelvComp);
                            // The "G" check looks at the completion id of the current row in the
                            // loop.
                            if (strDelvComp.contains("G")) {

                                // Information dialog that only closes; the section stays closed.
                                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                                alert.setTitle("Information");
                                alert.setIcon(R.drawable.info);
                                alert.setMessage("This mother is dead at Delivery Stage.");
                                // Touches outside the dialog are ignored, so the message has to be
                                // dismissed with OK.
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {


                                        dialog.cancel();

                                    }
                                });
                                alert.show();
                            } else {
                                System.out.println("SSSSSSSSSSSSS " + llPncMsIdM.getVisibility() + " , " + View.VISIBLE);

                                // Same open-or-close test as the toggle, based on the MS ID row.
                                if (llPncMsIdM.getVisibility() == View.VISIBLE) {

                                    System.out.println("strDelvComp>>>>>>>if");
                                    collapsePNCmother();
                                } else {
                                    System.out.println("strDelvComp>>>>>>>else");

                                    Drawable arrow;
                                    arrow = ContextCompat.getDrawable(context, R.drawable.plus);

                                    arrow = ContextCompat.getDrawable(context, R.drawable.minus);
                                    // The plus drawable is loaded and then replaced, so the button
                                    // ends with the minus icon that marks the section as open.
                                    expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                                    // Set the visibility of the layouts
                                    llPncMsIdM.setVisibility(View.VISIBLE);
                                    llPncSlNoM.setVisibility(View.VISIBLE);
                                    llPncRegDateM.setVisibility(View.VISIBLE);
                                    llPncFinYrM.setVisibility(View.VISIBLE);
                                    llPncDelvryDateM.setVisibility(View.VISIBLE);
                                    llPncMthrNameM.setVisibility(View.VISIBLE);
                                    llPwAncHealthProvNmM.setVisibility(View.VISIBLE);
                                    llPncPerdM.setVisibility(View.VISIBLE);
                                    llPwAncVisitDateM.setVisibility(View.VISIBLE);
                                    llPncIfaTabGivn.setVisibility(View.VISIBLE);
                                    llPNCCalTab.setVisibility(View.VISIBLE);
                                    llPncPpcMthod.setVisibility(View.VISIBLE);
                                    llPncPpcMthodOther.setVisibility(View.VISIBLE);
                                    llPncDengerSignM.setVisibility(View.VISIBLE);
                                    edtPncDengerSignMOther.setVisibility(View.GONE);
                                    llPncRefFaciM.setVisibility(View.VISIBLE);
                                    llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                    llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                                    llPncMthrDeath.setVisibility(View.VISIBLE);
                                    llPncRemarksM.setVisibility(View.VISIBLE);
                                    llPncSaveContinueM.setVisibility(View.VISIBLE);
                                    llPncStatsM.setVisibility(View.VISIBLE);


                                }
                                // Opening the mother section closes the child section.
                                collapsePNCchild();
                            }
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }

    /**
     * Same delivery-stage check and toggle as deathM, built without the surrounding try block.
     */
    private void getDeliveryDeathM() {

        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> tableBlnkCheck = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWDeliveryDao()
                        .tableBlnkCheck(AppContext.MCT_ID);

                return tableBlnkCheck;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> tableBlnkCheck) {
                super.onPostExecute(tableBlnkCheck);
                System.out.println("pnc m tbl blank check = " + tableBlnkCheck.size());

                if (tableBlnkCheck.size() > 0) {

                    for (int i = 0; i < tableBlnkCheck.size(); i++) {
                        String strDelvComp = tableBlnkCheck.get(i).getDelv_completion_id();
                        String strDelvComp1 = tableBlnkCheck.get(i).getDelv_completion_id();
                        System.out.println("strDelvComp>>>>>>>" + strDelvComp);
                        // A completion id containing "G" shows the delivery-stage death message
                        // instead of opening the section.
                        if (strDelvComp.contains("G")) {

                            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                            alert.setTitle("Information");
                            alert.setIcon(R.drawable.info);
                            alert.setMessage("This mother is dead at Delivery Stage.");
                            alert.setCanceledOnTouchOutside(false);
                            alert.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    dialog.cancel();

                                }
                            });
                            alert.show();
                        } else {


                            if (llPncMsIdM.getVisibility() == View.VISIBLE) {

                                System.out.println("strDelvComp>>>>>>>if");
                                collapsePNCmother();
                            } else {
                                System.out.println("strDelvComp>>>>>>>else");

                                Drawable arrow;
                                arrow = ContextCompat.getDrawable(context, R.drawable.plus);

                                arrow = ContextCompat.getDrawable(context, R.drawable.minus);
                                expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                                // Set the visibility of the layouts
                                llPncMsIdM.setVisibility(View.VISIBLE);
                                llPncSlNoM.setVisibility(View.VISIBLE);
                                llPncRegDateM.setVisibility(View.VISIBLE);
                                llPncFinYrM.setVisibility(View.VISIBLE);
                                llPncDelvryDateM.setVisibility(View.VISIBLE);
                                llPncMthrNameM.setVisibility(View.VISIBLE);
                                llPwAncHealthProvNmM.setVisibility(View.VISIBLE);
                                llPncPerdM.setVisibility(View.VISIBLE);
                                llPwAncVisitDateM.setVisibility(View.VISIBLE);
                                llPncIfaTabGivn.setVisibility(View.VISIBLE);
                                llPNCCalTab.setVisibility(View.VISIBLE);
                                llPncPpcMthod.setVisibility(View.VISIBLE);
                                llPncPpcMthodOther.setVisibility(View.VISIBLE);
                                llPncDengerSignM.setVisibility(View.VISIBLE);
                                edtPncDengerSignMOther.setVisibility(View.GONE);
                                llPncRefFaciM.setVisibility(View.VISIBLE);
                                llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                                llPncMthrDeath.setVisibility(View.VISIBLE);
                                llPncRemarksM.setVisibility(View.VISIBLE);
                                llPncSaveContinueM.setVisibility(View.VISIBLE);
                                llPncStatsM.setVisibility(View.VISIBLE);


                            }
                            collapsePNCchild();
                        }
                    }
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();


    }

    /**
     * Closes the mother section: plus icon, every mother row hidden, and the death spinner set
     * back to its first item.
     */
    private void collapsePNCmother() {
        try {

            Drawable arrow;
            arrow = ContextCompat.getDrawable(context, R.drawable.plus);
            // The plus icon marks the section as closed, which is the state the toggle checks
            // against.
            expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            // Hide the layouts
            llPncMsIdM.setVisibility(View.GONE);
            llPncSlNoM.setVisibility(View.GONE);
            llPncRegDateM.setVisibility(View.GONE);
            llPncFinYrM.setVisibility(View.GONE);
            llPncDelvryDateM.setVisibility(View.GONE);
            llPncMthrNameM.setVisibility(View.GONE);
            llPwAncHealthProvNmM.setVisibility(View.GONE);
            llPncPerdM.setVisibility(View.GONE);
            llPwAncVisitDateM.setVisibility(View.GONE);
            llPncIfaTabGivn.setVisibility(View.GONE);
            llPNCCalTab.setVisibility(View.GONE);
            llPncPpcMthod.setVisibility(View.GONE);
            llPncPpcMthodOther.setVisibility(View.GONE);
            llPncDengerSignM.setVisibility(View.GONE);
            llPncRefFaciM.setVisibility(View.GONE);
            llPncPncRefPlacM.setVisibility(View.GONE);
            llPncPncRefPlacOtherM.setVisibility(View.GONE);
            llPncMthrDeath.setVisibility(View.GONE);
            // Selecting position 0 can fire the death spinner listener in addListener, which
            // reacts to the item at that position.
            spnPncDeathM.setSelection(0);
            llPncDeathDateM.setVisibility(View.GONE);
            llPncProCauseDeathM.setVisibility(View.GONE);
            llPncPlaceOfDeathM.setVisibility(View.GONE);
            llPncRemarksM.setVisibility(View.GONE);
            llPncSaveContinueM.setVisibility(View.GONE);

            // The history table container is hidden too, together with the form rows.
            llPncStatsM.setVisibility(View.GONE);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }

    /**
     * Closes the child section the same way: plus icon and every child row hidden. Unlike the
     * mother version, it does not reset the death spinner.
     */
    private void collapsePNCchild(){
        try {
            Drawable img2 = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null, img2, null);
            llPncMsIdC.setVisibility(View.GONE);
            llPncSlNoC.setVisibility(View.GONE);
            llPncRegDateC.setVisibility(View.GONE);
            llPncFinYrC.setVisibility(View.GONE);
            llPncDelvryDateC.setVisibility(View.GONE);
            llPncMthrNameC.setVisibility(View.GONE);
            llPwAncHealthProvNmC.setVisibility(View.GONE);
            llPncPerdC.setVisibility(View.GONE);
            llPwAncVisitDateC.setVisibility(View.GONE);
            llPncInfantRegNo.setVisibility(View.GONE);
            llPncWeightOfInfnt.setVisibility(View.GONE);
            llPncPpcMthodC.setVisibility(View.GONE);
            llPncDengerSignC.setVisibility(View.GONE);
            llPncRefFaciC.setVisibility(View.GONE);
            llPncPncRefPlacC.setVisibility(View.GONE);
            llPncPncRefPlacOtherC.setVisibility(View.GONE);
            llPncChildDeath.setVisibility(View.GONE);
            llPncDeathDateC.setVisibility(View.GONE);
            llPncProCauseDeathC.setVisibility(View.GONE);
            llPncPlaceOfDeathC.setVisibility(View.GONE);
            llPncRemarksC.setVisibility(View.GONE);
            llPncSaveContinueC.setVisibility(View.GONE);
            llPncStatsC.setVisibility(View.GONE);
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Second step of the mother Upload chain: the previous period must already be saved, and the
     * new visit date must come strictly after that period's visit date.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPreviousPncM(final String str_pp_id_m, final String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {

                    // tableBlnkCheck receives the previous period's code, as passed in by the
                    // caller, together with the delivery date.
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao().tableBlnkCheck(AppContext.MCT_ID, str_pp_id_m, strDelvDate);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pnc tbl blank check prev= " + tasks.size() + " , " + str_pp_id_m);
                    // With no saved previous period the upload stops, and the user is asked to
                    // enter that period first.
                    if (tasks.size()==0) {
                        showToast("Please Enter Previous PW PNC Period Details!");

                    } else {
                        // Each returned row is checked on its own, so the later steps can run once
                        // per matching row. A date that fails to parse as dd-MM-yyyy skips its row
                        // with a message.
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                // Visit dates on screen are dd-MM-yyyy, so every comparison is
                                // made after parsing both sides in that form.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                String str_prev_dt = tasks.get(i).getPnc_dt();
                                // A dash at index 4 means a year-first stored value such as
                                // yyyy-MM-dd, so it goes through Utility.getViewDate before
                                // parsing.
                                if (str_prev_dt.indexOf("-") == 4) {
                                    str_prev_dt = Utility.getViewDate(str_prev_dt);
                                }
                                // A stored date that cannot be parsed raises ParseException and
                                // reaches the catch at the end of this row.
                                Date date_pnc_prev = sdf.parse(str_prev_dt);
                                // An empty visit field also throws ParseException, so the catch's
                                // toast asks for the date.
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateM.getText().toString());
                                System.out.println("pnc_date_checking = " + date_pnc_curr + " , " + date_pnc_prev + " , " + date_pnc_curr.compareTo(date_pnc_prev));
                                // compareTo returns 0 for the same day, so a visit on the same day
                                // as the previous one is refused, just like an earlier day.
                                if(date_pnc_curr.compareTo(date_pnc_prev)<=0){
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                    // Clears the rejected date, so the user must pick a new one
                                    // before trying again.
                                    edtPncVisitDateM.setText("");
                                }else{
                                    // Period "7" has no later period to check, so it goes straight
                                    // to validation.
                                    if(str_pnc_period_code_m.equalsIgnoreCase("7")||str_pnc_period_code_m.equalsIgnoreCase("Select")){
                                        validateDetailsPncM();
                                    }else{
                                        int curr_period= Integer.valueOf(str_pnc_period_code_m);
                                        // Third step: the next period's saved visit must come
                                        // after the new date. Period 3 checks period 4 for
                                        // str_dl_date.
                                        getFuturePncM(String.valueOf(curr_period+1), str_dl_date);
                                    }
                                }
                            } catch (ParseException e) {
                                // Message for an unparseable date, mostly the case of an empty
                                // visit field.
                                showToast("Please Enter Date of HBNC/PNC Visit!");
                            }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Infant version of the previous-period check, keyed by the mother id, the previous period
     * code and the chosen infant id.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPreviousPncC(final String str_pp_id_c) {
        System.out.println("getPreviousPncC = "+AppContext.MCT_ID+" , "+str_pp_id_c+" , "+str_mct_ch_id);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {

                    // getPncInfantData_edit looks up the infant's saved record for the given
                    // period.
                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao().getPncInfantData_edit(AppContext.MCT_ID, str_pp_id_c, str_mct_ch_id);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPreviousPncC_size = "+tasks.size()+" , "+str_pnc_period_code_c);
                    // No saved previous infant period stops the save with a toast.
                    if (tasks.size()==0) {
                        showToast("Please Enter Previous Infant PNC Period Details!");
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                // Every stored infant date goes through Utility.getViewDate,
                                // whatever its layout, before parsing as dd-MM-yyyy.
                                Date date_pnc_prev = sdf.parse(Utility.getViewDate(tasks.get(i).getPnc_dt()));
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateC.getText().toString());
                                System.out.println("pnc_c_date_checking = " + date_pnc_curr + " , " + date_pnc_prev + " , " + date_pnc_curr.compareTo(date_pnc_prev));
                                // The same day or an earlier day is refused; unlike the mother
                                // check, the field is not cleared here.
                                if (date_pnc_curr.compareTo(date_pnc_prev) <= 0) {
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                } else {
                                    // The last period, or the placeholder, needs no next-period
                                    // check.
                                    if (str_pnc_period_code_c.equalsIgnoreCase("7") || str_pnc_period_code_c.equalsIgnoreCase("Select")) {
                                        validateDetailsPncC();
                                    } else {
                                        int curr_period = Integer.valueOf(str_pnc_period_code_c);
                                        // Goes on to the next infant period for the same infant
                                        // id, for example from 2 to 3.
                                        getFuturePncC(String.valueOf(curr_period + 1), str_mct_ch_id);
                                    }
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Last date check for the mother: when the next period is already saved, the new visit must
     * come strictly before it. The parameter hides the field of the same name, so here it holds
     * the next period's code.
     */
    @SuppressLint("StaticFieldLeak")
    private void getFuturePncM(final String str_pnc_period_code_m, final String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {

                    // Looks up the next period's row for the same mother and delivery date.
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao().tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pnc tbl blank check prev= " + tasks.size() + " , " + str_pnc_period_code_m);
                    // No later visit exists, so nothing limits the date from above and validation
                    // follows.
                    if (tasks.size()==0) {
                        validateDetailsPncM();
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                String str_future_dt = tasks.get(i).getPnc_dt();
                                // Same year-first detection as the previous-period check.
                                if (str_future_dt.indexOf("-") == 4) {
                                    str_future_dt = Utility.getViewDate(str_future_dt);
                                }
                                Date date_pnc_future = sdf.parse(str_future_dt);
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateM.getText().toString());
                                System.out.println("pnc_future_date_checking = " + date_pnc_curr + " , " + date_pnc_future + " , " + date_pnc_curr.compareTo(date_pnc_future));
                                // compareTo at or above 0 covers the same day as well as a later
                                // day, so both are refused.
                                if(date_pnc_curr.compareTo(date_pnc_future)>=0){
                                    showToast("Date of HBNC/PNC Visit cannot be greater than Next Date of HBNC/PNC Visit!");
                                    // Clears the field, so the next try needs a new date from the
                                    // picker.
                                    edtPncVisitDateM.setText("");
                                }else{
                                    // The new date fits between its neighbours;
                                    // validateDetailsPncM runs the field checks and then uploads.
                                    validateDetailsPncM();
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Infant version of the next-period check; the first parameter hides the field of the same
     * name and holds the next period's code.
     */
    @SuppressLint("StaticFieldLeak")
    private void getFuturePncC(final String str_pnc_period_code_c, final String str_inf_id) {
        System.out.println("getFuturePncC............"+str_pnc_period_code_c+" , "+str_inf_id);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {

                    // tableBlnkCheck on the infant DAO is filtered by mother id, next period code
                    // and infant id.
                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao().tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_c, str_inf_id);
                    return taskList;
                }
                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getFuturePncC_future= " + tasks.size() + " , " + str_pnc_period_code_c+" , "+str_inf_id);
                    // No saved next infant period, so validation follows without an upper limit.
                    if (tasks.size()==0) {
                        validateDetailsPncC();
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                String str_future_dt = tasks.get(i).getPnc_dt();
                                if (str_future_dt.indexOf("-") == 4) {
                                    str_future_dt = Utility.getViewDate(str_future_dt);
                                }
                                Date date_pnc_future = sdf.parse(str_future_dt);
                                System.out.println("pnc_date_future = "+date_pnc_future);
                                Date date_pnc_curr = sdf.parse(edtPncVisitDateC.getText().toString());
                                System.out.println("pnc_date_curr = "+date_pnc_curr);
                                System.out.println("pnc_c_future_date_checking = " + date_pnc_curr + " , " + date_pnc_future + " , " + date_pnc_curr.compareTo(date_pnc_future));
                                // The same day as the next visit, or a later one, is refused and
                                // the field is cleared.
                                if(date_pnc_curr.compareTo(date_pnc_future)>=0){
                                    showToast("Date of HBNC/PNC Visit cannot be greater than Next Date of HBNC/PNC Visit!");
                                    edtPncVisitDateC.setText("");
                                }else{
                                    validateDetailsPncC();
                                }
                            } catch (ParseException e) { }

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    //endregion

    private void addListener() {
        // Wires the method spinner, the two death spinners and the checkbox rules in which "None"
        // excludes every other sign.
        try {

            // Choosing "Other" swaps the method spinner row for the free-text row; any other
            // choice does the reverse and empties the text.
            spnPncPpcMthod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The test compares the item's text, so it depends on the spinner holding an
                    // entry spelled "Other", in any case.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        llPncPpcMthodOther.setVisibility(View.VISIBLE);
                        edtPncPpcMthodOther.requestFocus();
                        llPncPpcMthod.setVisibility(View.GONE);
                        spnPncPpcMthod.setSelection(0);
                    } else {
                        llPncPpcMthod.setVisibility(View.VISIBLE);
                        llPncPpcMthodOther.setVisibility(View.GONE);
                        edtPncPpcMthodOther.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnPncDeathM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // "Yes" hides the visit rows and clears their values, then shows the death
                    // date, cause and place rows. Any other item does the reverse and clears the
                    // death inputs.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        llPncPerdM.setVisibility(View.GONE);
                        spnPncPerdM.setSelection(0);
                        llPwAncVisitDateM.setVisibility(View.GONE);
                        edtPncVisitDateM.setText("");
                        llPncIfaTabGivn.setVisibility(View.GONE);
                        edtPncIfaTabGivn.setText("");
                        llPNCCalTab.setVisibility(View.GONE);
                        edtPncCalTabGivn.setText("");
                        llPncPpcMthod.setVisibility(View.GONE);
                        spnPncPpcMthod.setSelection(0);
                        // The death-related rows appear only while "Yes" is selected.
                        llPncDeathDateM.setVisibility(View.VISIBLE);
                        llPncProCauseDeathM.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathM.setVisibility(View.VISIBLE);
                    } else {
                        // Switching back from "Yes" brings back the visit rows without restoring
                        // the values the "Yes" branch had cleared.
                        llPncPerdM.setVisibility(View.VISIBLE);
                        llPwAncVisitDateM.setVisibility(View.VISIBLE);
                        llPncIfaTabGivn.setVisibility(View.VISIBLE);
                        llPNCCalTab.setVisibility(View.VISIBLE);
                        llPncPpcMthod.setVisibility(View.VISIBLE);
                        llPncDeathDateM.setVisibility(View.GONE);
                        // Clears the death date, its cause checkboxes, the other-cause text and
                        // the place of death, so no death data is left behind.
                        edtPncDeathDateM.setText("");
                        llPncProCauseDeathM.setVisibility(View.GONE);
                        chkPncProCauseDeathM1.setChecked(false);
                        chkPncProCauseDeathM2.setChecked(false);
                        chkPncProCauseDeathM3.setChecked(false);
                        chkPncProCauseDeathM4.setChecked(false);
                        chkPncProCauseDeathMOther.setChecked(false);
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                        llPncPlaceOfDeathM.setVisibility(View.GONE);
                        spnPncPlaceOfDeathM.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Checking any numbered sign unchecks "None"; unchecking a sign changes nothing else.
            chkPncDengerSignM1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM1.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM2.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM3.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM4.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM5.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM6.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM7.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            // Checking "None" unchecks every sign and "Other", and hides and clears the other-sign
            // text, so "None" never stands next to a sign.
            chkPncDengerSignMNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignMNone.isChecked()){
                        chkPncDengerSignM1.setChecked(false);
                        chkPncDengerSignM2.setChecked(false);
                        chkPncDengerSignM3.setChecked(false);
                        chkPncDengerSignM4.setChecked(false);
                        chkPncDengerSignM5.setChecked(false);
                        chkPncDengerSignM6.setChecked(false);
                        chkPncDengerSignM7.setChecked(false);
                        chkPncDengerSignMOther.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });

            // "Other" shows its text field and moves focus there; unchecking it hides the field
            // and empties it.
            chkPncDengerSignMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignMOther.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignMOther.requestFocus();
                    }else {
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });

            // The other-cause text is shown only while its checkbox is checked, and it is cleared
            // when that box is unchecked.
            chkPncProCauseDeathMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncProCauseDeathMOther.isChecked()){
                        edtPncProCauseDeathMOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathMOther.requestFocus();
                    }else {
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                    }
                }
            });

            // Infant counterpart of the mother death spinner: "Yes" swaps the visit rows for the
            // death rows.
            spnPncDeathC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        // Resets the period, visit date and weight so that a death entry carries
                        // none of them.
                        llPncPerdC.setVisibility(View.GONE);
                        spnPncPerdC.setSelection(0);
                        llPwAncVisitDateC.setVisibility(View.GONE);
                        edtPncVisitDateC.setText("");
                        llPncWeightOfInfnt.setVisibility(View.GONE);
                        edtPncWeightOfInfnt.setText("");
                        llPncPpcMthodC.setVisibility(View.GONE);
                        // The temperature-check spinner goes back to its first item.
                        spnPncTempCheckPncVst.setSelection(0);
                        llPncDeathDateC.setVisibility(View.VISIBLE);
                        llPncProCauseDeathC.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathC.setVisibility(View.VISIBLE);
                    } else {
                        // Any item other than "Yes" shows the visit rows and clears every death
                        // input.
                        llPncPerdC.setVisibility(View.VISIBLE);
                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                        llPncPpcMthodC.setVisibility(View.VISIBLE);
                        llPncDeathDateC.setVisibility(View.GONE);
                        llPncProCauseDeathC.setVisibility(View.GONE);
                        chkPncProCauseDeathC1.setChecked(false);
                        chkPncProCauseDeathC2.setChecked(false);
                        chkPncProCauseDeathC3.setChecked(false);
                        chkPncProCauseDeathC4.setChecked(false);
                        chkPncProCauseDeathC5.setChecked(false);
                        chkPncProCauseDeathCOther.setChecked(false);
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                        llPncPlaceOfDeathC.setVisibility(View.GONE);
                        spnPncPlaceOfDeathC.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // As for the mother, checking a numbered infant sign unchecks "None".
            chkPncDengerSignC1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC1.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC2.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC3.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC4.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC5.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC6.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC7.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC8.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            // "None" unchecks all eight numbered signs and "Other", and clears the other text.
            chkPncDengerSignCNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignCNone.isChecked()){
                        chkPncDengerSignC1.setChecked(false);
                        chkPncDengerSignC2.setChecked(false);
                        chkPncDengerSignC3.setChecked(false);
                        chkPncDengerSignC4.setChecked(false);
                        chkPncDengerSignC5.setChecked(false);
                        chkPncDengerSignC6.setChecked(false);
                        chkPncDengerSignC7.setChecked(false);
                        chkPncDengerSignC8.setChecked(false);
                        chkPncDengerSignCOther.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });

            // The infant "Other" checkbox shows or hides its text field the same way as the
            // mother's.
            chkPncDengerSignCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignCOther.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignCOther.requestFocus();
                    }else {
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });

            // The other-cause field follows its checkbox, and it is emptied when the box is
            // unchecked.
            chkPncProCauseDeathCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncProCauseDeathCOther.isChecked()){
                        edtPncProCauseDeathCOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathCOther.requestFocus();
                    }else {
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Function to get all the village list from VillDetails table and
     * populate in vl spinner
     */
    private void getVlList() {

        try {

            // The query runs in doInBackground; vlData and the adapter are set only in
            // onPostExecute.
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {

                    // getAll returns every village row, in the order the DAO gives them.
                    List<VillDetails> allTasks = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getAll();

                    return allTasks;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {

                    super.onPostExecute(tasks);

                    // One row per village, [code, name]; no villages gives a 0 x 2 array and a
                    // spinner holding only "Select".
                    vlData = new String[tasks.size()][2];

                    for (int i = 0; i < tasks.size(); i++) {

                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }

                    // Must follow the fill of vlData, because the adapter is built from it.
                    addDataToVlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of getVlList()


    /**
     * Function to assign the values to spnPwTrcVl from vlData array
     */
    private void addDataToVlSpn() {

        try {

            //We create an array with rows length That array Will contain spinner values
            String dataArray[] = new String[vlData.length + 1];

            // Position 0 is the placeholder, so village i shows at position i + 1.
            dataArray[0] = "Select";

            //Here we copy all village names from vlData to dataArray
            for (int i = 0; i < vlData.length; i++) {

                dataArray[i + 1] = vlData[i][1];
            }

            //We create an ArrayAdapter Which takes dataArray as input
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dataArray);

            //We apply layout to the spinner
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //Here we finally set adapter to spinner
            spnPwTrcVl.setAdapter(dataAdapter);

            //Here we set Listener to Spinner
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // The placeholder clears the chosen code and name.
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select")) {

                        str_pnc_vl_code = "";
                        str_pnc_vl_name = "";
                    } else {

                        // Undoes the placeholder offset: position 3 reads vlData[2].
                        str_pnc_vl_code = vlData[arg2 - 1][0];
                        str_pnc_vl_name = vlData[arg2 - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of addDataToVlSpn()


    /**
     * Function to get all the asha list from AshaDetails table and
     * populate in asha spinner
     */
    private void getAshaList() {

        try {

            // Same background pattern as getVlList, over AshaDetails.
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {

                    List<AshaDetails> allTasks = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();

                    return allTasks;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {

                    super.onPostExecute(tasks);

                    // Rows of [code, name], in the order getAll returns them.
                    ashaData = new String[tasks.size()][2];

                    for (int i = 0; i < tasks.size(); i++) {

                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }

                    // Fills the ASHA spinner only after ashaData is complete.
                    addDataToAshaSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of getAshaList()


    /**
     * Function to assign the values to spnPwTrcAsha from ashaData array
     */
    private void addDataToAshaSpn() {

        try {

            //We create an array with rows length That array Will contain spinner values
            String dataArray[] = new String[ashaData.length + 1];

            // Placeholder at position 0, so ASHA i appears at position i + 1.
            dataArray[0] = "Select";

            //Here we copy all asha names from ashaData to dataArray
            for (int i = 0; i < ashaData.length; i++) {

                dataArray[i + 1] = ashaData[i][1];
            }

            //We create an ArrayAdapter Which takes dataArray as input
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dataArray);

            //We apply layout to the spinner
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //Here we finally set adapter to spinner
            spnPwTrcAsha.setAdapter(dataAdapter);

            //Here we set Listener to Spinner
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // Choosing the placeholder clears the ASHA code and name.
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select")) {

                        str_pnc_asha_code = "";
                        str_pnc_asha_name = "";
                    } else {

                        // Position 1 maps to ashaData[0], the first ASHA returned.
                        str_pnc_asha_code = ashaData[arg2 - 1][0];
                        str_pnc_asha_name = ashaData[arg2 - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of addDataToAshaSpn()


    /**
     * Function to populate infant child reg no from pw infant details table
     * by passing delivery date
     *
     * @param strDelvDate delivery date used to look up the infants
     */
    private void getInfantRegNoPopulate(String strDelvDate) {

        try {

            System.out.println("inside getInfantRegNoPopulate = " + strDelvDate);

            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    // infantNoCalculation_new returns the infant rows of this mother for the given
                    // delivery date.
                    List<PWInfantDetails> allTasks = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao()
                            .infantNoCalculation_new(AppContext.MCT_ID, strDelvDate);

                    return allTasks;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {

                    super.onPostExecute(pWInfantDetails);

                    System.out.println("pWInfantDetails size() = " + pWInfantDetails.size());

                    // With no infant rows the spinner keeps whatever adapter it had, possibly
                    // none.
                    if (pWInfantDetails.size() > 0) {

                        // Starts a new list each time, so an earlier call's items are not
                        // repeated.
                        strchildId = "";

                        for (int i = 0; i < pWInfantDetails.size(); i++) {

                            // Each item reads "<id>(Baby of <name>)", with items separated by
                            // commas.
                            strchildId += pWInfantDetails.get(i).getMct_ch_id() + "(Baby of " + pWInfantDetails.get(i).getPreg_mom_nm() + "),";
                        }

                        // Drops the trailing comma; at least one item was added, so the string is
                        // not empty here.
                        strchildId = strchildId.substring(0, strchildId.length() - 1);

                        System.out.println("strchildId 123 = " + strchildId);

                        // Splitting on commas gives one spinner entry per infant, provided no id
                        // or name contains a comma.
                        final String[] arraySpinner = strchildId.split(",");

                        // Finds the spinner again in the current view before attaching the
                        // adapter.
                        spnPncInfantRegNo = getView().findViewById(R.id.spnPncInfantRegNo);

                        ArrayAdapter<String> adapter =
                                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        //Apply the adapter to the spinner.
                        spnPncInfantRegNo.setAdapter(adapter);

                        // Setting the adapter normally causes a first selection of position 0, so
                        // the first infant's history loads without a tap.
                        spnPncInfantRegNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                                // Reads the chosen text; the loop below copies the matching entry,
                                // which is that same text.
                                String strSelectedChId = spnPncInfantRegNo.getItemAtPosition(position).toString();

                                for (int i = 0; i < arraySpinner.length; i++) {

                                    if (arraySpinner[i].equalsIgnoreCase(strSelectedChId)) {

                                        str_mct_ch_id = arraySpinner[i];
                                    }
                                }

                                // Keeps the part before "(": from "X123(Baby of Y)" only "X123" is
                                // left, and queries use that id.
                                str_mct_ch_id = str_mct_ch_id.substring(0, str_mct_ch_id.indexOf('('));

                                System.out.println("str_mct_ch_id = " + str_mct_ch_id);

                                // Loads and shows this infant's PNC history table.
                                getPNCChildData(str_mct_ch_id);

                                // Clears the infant inputs, including the period spinner, so
                                // fields loaded for the previous infant do not stay.
                                clearControlC();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of getInfantRegNoPopulate()


    /**
     * Function to display a popup to select the date
     */
    private void openPncVisitdatePickrM() {

        try {

            // Presets the dialog to today's date at the time the dialog is built.
            calDatePicker = Calendar.getInstance();

            // The listener formats the pick, checks it with checkDate and stores it only if it
            // passes.
            dpdPncVisitDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    // DatePicker months count from 0, so adding 1 gives the calendar month.
                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    // The four branches pad a one-digit day or month with 0: day 7 in month index
                    // 2 gives display "07-03-yyyy" and stored form "yyyy-03-07".
                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // checkDate clears the field and shows a toast itself when the date fails, so
                    // nothing more is needed here in that case.
                    boolean isDate = checkDate(displayDate, "vstm");

                    if (isDate) {

                        // The field shows dd-MM-yyyy, the form that every later date parse
                        // expects.
                        edtPncVisitDateM.setText(displayDate);

                        // Keeps the year-first version of the same date.
                        str_pnc_visit_date_m = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncVisitdatePickrM()


    /**
     * Function to display a popup to select the date
     */
    private void openPncVisitdatePickrC() {

        try {

            // Builds the infant visit picker with today's date preset, in the same way.
            calDatePicker = Calendar.getInstance();

            // Same padding and checks as the mother picker, using the "vstc" label.
            dpdPncVisitDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // The "vstc" label makes checkDate clear and report the infant visit field.
                    boolean isDate = checkDate(displayDate, "vstc");

                    if (isDate) {

                        edtPncVisitDateC.setText(displayDate);

                        // Stores the year-first form of the infant visit date.
                        str_pnc_visit_date_c = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncVisitdatePickrC()


    /**
     * Function to display a popup to select death date
     */
    private void openPncDeathdatePickrM() {

        try {

            // Mother death date picker, preset to today's date when built.
            calDatePicker = Calendar.getInstance();

            // Formats the date like the visit pickers and checks it with the "deathm" label.
            dpdPncDeathDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // Limited to dates no later than today and, when a delivery date is shown, no
                    // earlier than it.
                    boolean isDate = checkDate(displayDate, "deathm");

                    if (isDate) {

                        edtPncDeathDateM.setText(displayDate);

                        str_death_date_m = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncDeathdatePickrM()


    /**
     * Function to display a popup to select death date
     */
    private void openPncDeathdatePickrC() {

        try {

            // Infant death date picker, preset to today's date when built.
            calDatePicker = Calendar.getInstance();

            // Same formatting; "deathc" routes the messages to the infant death field.
            dpdPncDeathDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // The infant death date is also compared with the delivery date shown in the
                    // mother section.
                    boolean isDate = checkDate(displayDate, "deathc");

                    if (isDate) {

                        edtPncDeathDateC.setText(displayDate);

                        str_death_date_c = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncDeathdatePickrC()


    /**
     * Function to check date
     *
     * @param datePkr  selected date in dd-MM-yyyy form
     * @param strLabel which field the date is for (vstm, vstc, deathm, deathc)
     * @return true if the date is neither after today nor before the delivery date
     */
    private boolean checkDate(String datePkr, String strLabel) {

        // Stays false unless every check passes, including when an exception ends the method
        // early.
        boolean isDate = false;

        // deliveryDate stays null when the mother delivery field is empty, and the delivery checks
        // are then skipped.
        Date enteredDate, systemDate, deliveryDate = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            enteredDate = sdf.parse(datePkr);
            // Formatting today as dd-MM-yyyy and parsing it back gives midnight today, so a pick
            // of today compares as equal, not earlier.
            systemDate = sdf.parse(sdf.format(new Date()));

            // Reads the mother section's delivery date for all four labels, including the infant
            // ones.
            if (!edtPncDelvryDateM.getText().toString().equalsIgnoreCase("")) {

                deliveryDate = sdf.parse(edtPncDelvryDateM.getText().toString());

                System.out.println("date m delvry = " + deliveryDate);
            }

            // Any date after today is refused for every label, and the matching field is cleared.
            if (enteredDate.compareTo(systemDate) > 0) {

                // The label decides which field is cleared and which message is shown.
                if (strLabel.equalsIgnoreCase("vstm")) {

                    edtPncVisitDateM.setText("");

                    Toast.makeText(getActivity(),
                            "Date of HBNC/PNC Visit cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                } else if (strLabel.equalsIgnoreCase("vstc")) {

                    edtPncVisitDateC.setText("");

                    Toast.makeText(getActivity(),
                            "Date of HBNC/PNC Visit cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                } else if (strLabel.equalsIgnoreCase("deathm")) {

                    edtPncDeathDateM.setText("");

                    Toast.makeText(getActivity(),
                            "Mother Death Date cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                } else if (strLabel.equalsIgnoreCase("deathc")) {

                    edtPncDeathDateC.setText("");

                    Toast.makeText(getActivity(),
                            "Infant Death Date cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                }
            } else {

                // Each branch checks the date against the delivery date for one label; a date on
                // the delivery day itself is allowed.
                if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("vstm")) {

                    edtPncVisitDateM.setText("");

                    showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
                } else if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("vstc")) {

                    edtPncVisitDateC.setText("");

                    showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
                } else if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("deathm")) {

                    edtPncDeathDateM.setText("");

                    showToast("Mother Death Date cannot be less than Delivery Date!");
                } else if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("deathc")) {

                    edtPncDeathDateC.setText("");

                    showToast("Infant Death Date cannot be less than Delivery Date!");
                } else {

                    // Reached only when the date is not after today, so a date that parsed ends up
                    // valid.
                    if (enteredDate.compareTo(systemDate) < 0 || enteredDate.compareTo(systemDate) == 0) {

                        isDate = true;
                    }
                }
            }
        } catch (Exception e) {

            // A parse failure or missing view is logged and the method returns false.
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

        // The caller stores the date only when this returns true.
        return isDate;
    }// end of checkDate()

    /**
     * Fills the mother period spinner with the period names. A choice looks up its code and loads
     * that period's saved mother record for editing.
     */
    private void addDataToPncPeriodM(String [][] strInfo) {

        try {
            // Column 0 of each row is the name shown in the spinner.
            String strPncPeriod[] = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                strPncPeriod[i] = strInfo[i][0];
            }

            // Looks up the spinner in the view again before attaching the adapter.
            spnPncPerdM = (Spinner) getView().findViewById(R.id.spnPncPerdM);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strPncPeriod);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPerdM.setAdapter(dataAdapter);

            // Setting the adapter normally fires a first selection, which loads data for the first
            // row with str_dl_date as it is at that moment.
            spnPncPerdM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSpinVal = spnPncPerdM.getItemAtPosition(position).toString();
                    // Matches by name, ignoring case; if two rows had the same name the later
                    // row's code would win.
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strSpinVal)) {
                            str_pnc_period_code_m = strInfo[i][1];
                            str_pnc_period_name_m = strInfo[i][0];
                        }
                    }
                    // Loads the saved record of the chosen period for the current delivery date.
                    getPeriodWiseMotherData(str_pnc_period_code_m, str_dl_date);
                }
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Infant version: same rows, but a choice loads the infant record for the chosen infant.
     */
    private void addDataToPncPeriodC(String [][] strInfo) {

        try {
            String strPncPeriod[] = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                strPncPeriod[i] = strInfo[i][0];
            }

            spnPncPerdC = (Spinner) getView().findViewById(R.id.spnPncPerdC);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strPncPeriod);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPerdC.setAdapter(dataAdapter);

            // The code lookup works as in the mother spinner, but it fills the _c fields.
            spnPncPerdC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSpinVal = spnPncPerdC.getItemAtPosition(position).toString();
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strSpinVal)) {
                            str_pnc_period_code_c = strInfo[i][1];
                            str_pnc_period_name_c = strInfo[i][0];
                        }
                    }
                    // Uses the infant id chosen in spnPncInfantRegNo; before any infant is chosen
                    // that id is "".
                    getPeriodWiseInfantData(str_pnc_period_code_c, str_mct_ch_id);
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Finds the latest delivery date of this mother and uses it to load the mother history and the
     * infant list.
     */
    private void getDeliveryDate(){

        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {


                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {


                    // All delivery rows of AppContext.MCT_ID; with none, nothing below runs.
                    List<PWDelivery> tasksList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("Delivery size() = "+tasks.size());

                    // Without a delivery record, the delivery date fields and str_dl_date keep
                    // their earlier values.
                    if(tasks.size()>0){

                        String strall_date = "";
                        for(int i=0; i<tasks.size(); i++){
                            // Joins every delivery date with commas for Utility.getMaxdate.
                            strall_date += tasks.get(i).getDelv_dt()+",";
                        }
                        strall_date = strall_date.substring(0, strall_date.length()-1);
                        // The latest of the joined dates becomes the key for every mother PNC
                        // query.
                        str_dl_date = Utility.getMaxdate(strall_date);
                        // Both sections show the same delivery date in view form.
                        edtPncDelvryDateM.setText(Utility.getViewDate(str_dl_date));
                        edtPncDelvryDateC.setText(Utility.getViewDate(str_dl_date));
                        // Loads the mother history table for this delivery.
                        getPNCMotherData(str_dl_date);
                        // Fills the infant spinner with the infants of this delivery.
                        getInfantRegNoPopulate(str_dl_date);

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    /**
     * Builds the mother history table for one delivery date: one row per saved PNC record with
     * period name, visit date, danger signs and death status.
     */
    private void getPNCMotherData(String strDelvDate){
        System.out.println("getPNCMotherData = "+strDelvDate);
        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {


                @Override
                protected List<PWPNC> doInBackground(Void... voids) {


                    // tableDisplay returns the saved PNC rows of this mother for the delivery
                    // date.
                    List<PWPNC> tasksList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPNC size() = "+tasks.size());

                    // Both branches refresh the header fields; only the non-empty branch rebuilds
                    // the table.
                    if(tasks.size()==0){

                        getDataFromPrevPage();

                    }else {


                        getDataFromPrevPage();


                        // One heading row plus one row per record, four columns each; 3 records
                        // give a 4 x 4 array.
                        arrPncM = new String[tasks.size()+1][4];

                        arrPncM[0][0] = "PNC Period";
                        arrPncM[0][1] = "PNC Date";
                        arrPncM[0][2] = "Danger Sign";
                        arrPncM[0][3] = "Mother Death";

                        // Rows start at 1 because row 0 holds the headings, so record i - 1 goes
                        // into row i.
                        for (int i=1; i<=tasks.size(); i++) {

                            System.out.println("getPp_id.... "+tasks.get(i-1).getPp_id());
                            String strPncPeriodName = "";
                            // Period codes "1" to "7" map to the seven visit names; any other code
                            // leaves the name empty.
                            if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                strPncPeriodName = "1st Day Visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                strPncPeriodName = "3rd Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                strPncPeriodName = "7th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                strPncPeriodName = "14th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                strPncPeriodName = "21st Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                strPncPeriodName = "28th Day visit";
                            }  else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                strPncPeriodName = "42nd Day visit";
                            }


                            // An unknown period code marks a death record
                            if (strPncPeriodName.equalsIgnoreCase("")) {

                                arrPncM[i][0] = "Death";


                            } else {

                                arrPncM[i][0] = strPncPeriodName;


                            }

                            // Year-first stored dates are converted with Utility.getViewDate;
                            // other dates are shown as stored.
                            if(tasks.get(i-1).getPnc_dt().toString().indexOf("-")==4) {
                                arrPncM[i][1] = Utility.getViewDate(tasks.get(i - 1).getPnc_dt());
                            } else{
                                arrPncM[i][1] = tasks.get(i-1).getPnc_dt();
                            }

                            // A "Z" among the danger sign codes makes the free-text other sign
                            // appear after a dash.
                            if(tasks.get(i-1).getMds_id().contains("Z")) {
                                arrPncM[i][2] = displayDangerSignM(tasks.get(i - 1).getMds_id())+"-"+tasks.get(i-1).getPnc_m_dang_sign_oth();
                            }else{
                                arrPncM[i][2] = displayDangerSignM(tasks.get(i - 1).getMds_id());
                            }


                            String strDeathStatus = "";
                            // Only "0" shows "No"; every other value, including "", shows "Yes".
                            if (tasks.get(i - 1).getPnc_m_death().equalsIgnoreCase("0")) {
                                strDeathStatus = "No";
                            } else {
                                strDeathStatus = "Yes";
                            }

                            arrPncM[i][3] = strDeathStatus;

                        }

                        // Rebuilds the table rows under the kept first row of tabPncStatsM.
                        displayPncMTable(arrPncM);

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    /**
     * Builds the infant history table for one infant id and hides the table when that infant has
     * no saved PNC rows.
     */
    private void getPNCChildData(String strchildId) {


        try{

            System.out.println("getPNCChildData......"+strchildId);


            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {



                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {


                    // findByChildId takes the mother id and the infant id passed in, the part of
                    // the spinner entry before "(".
                    List<PWPNCinfant> tasksList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .findByChildId(AppContext.MCT_ID,strchildId);

                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPNCinfant size() = "+tasks.size());

                    getDataFromPrevPage();

                    // No saved rows: the table is hidden, and stays hidden until an infant with
                    // rows is chosen.
                    if(tasks.size()==0){

                        getDataFromPrevPage();

                        // The table is hidden but not cleared, so its old rows come back only
                        // after a rebuild.
                        tabPncStatsC.setVisibility(View.GONE);

                    }else {


                        tabPncStatsC.setVisibility(View.VISIBLE);


                        // Same shape as the mother table: a heading row plus one row per record,
                        // four columns.
                        arrPncC = new String[tasks.size()+1][4];

                        arrPncC[0][0] = "PNC Period";
                        arrPncC[0][1] = "PNC Date";
                        arrPncC[0][2] = "Danger Sign";
                        arrPncC[0][3] = "Death";

                        for (int i = 1; i<=tasks.size(); i++) {
                            String strPncPeriodName = "";
                            // Same period code mapping as the mother table, except that an unknown
                            // code stays empty here instead of becoming "Death".
                            if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                strPncPeriodName = "1st Day Visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                strPncPeriodName = "3rd Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                strPncPeriodName = "7th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                strPncPeriodName = "14th Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                strPncPeriodName = "21st Day visit";
                            } else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                strPncPeriodName = "28th Day visit";
                            }  else if (tasks.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                strPncPeriodName = "42nd Day visit";
                            }


                                // Unknown period codes leave the period cell empty.
                                arrPncC[i][0] = strPncPeriodName;
                                System.out.println("view inf DATE ="+tasks.get(i - 1).getPnc_dt());
                            if(tasks.get(i-1).getPnc_dt().toString().indexOf("-")==4) {
                                arrPncC[i][1] = Utility.getViewDate(tasks.get(i - 1).getPnc_dt());
                            } else{
                                arrPncC[i][1] = tasks.get(i-1).getPnc_dt();
                            }
                            // A "Z" in the infant danger sign codes appends the other text after a
                            // dash.
                            if(tasks.get(i-1).getInf_dang_sgn().contains("Z")) {
                                arrPncC[i][2] = displayDangerSignC(tasks.get(i - 1).getInf_dang_sgn())+"-"+tasks.get(i-1).getInf_dang_sgn_oth();
                            }else{
                                arrPncC[i][2] = displayDangerSignC(tasks.get(i - 1).getInf_dang_sgn());
                            }


                            String strDeathStatus = "";
                            // "0" shows "No"; any other death flag shows "Yes".
                            if (tasks.get(i - 1).getInf_dth().equalsIgnoreCase("0")) {
                                strDeathStatus = "No";
                            } else {
                                strDeathStatus = "Yes";
                            }

                            arrPncC[i][3] = strDeathStatus;

                        }

                        displayPncCTable(arrPncC);

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    //////Mother Data/////////

    private void getPeriodWiseMotherData(final String str_pp_id, final String strDelvDate){

        // Loads the saved mother record of one period into the form, shows it, and disables every
        // field except the visit date and the period spinner.
        System.out.println("getPeriodWiseMotherData111 = "+str_pp_id+" , "+strDelvDate);

        try {
            // Runs the query on a worker thread; the form is filled in onPostExecute.
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {

                    // getPncMotherData_edit selects by mother id, period code and delivery date.
                    List<PWPNC> pwpncList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCDao().getPncMotherData_edit(AppContext.MCT_ID,str_pp_id,strDelvDate);

                    return pwpncList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pwpncList) {
                    super.onPostExecute(pwpncList);

                    System.out.println("getPeriodWiseMotherData_size = "+pwpncList.size());

                    // A real period with no saved record cannot be edited; the "Select"
                    // placeholder gets no message.
                    if(pwpncList.size() == 0 && !str_pp_id.equalsIgnoreCase("Select")){

                        String str_pnc_period = "";

                        // Maps codes "1" to "7" to the day names used in the message; an unknown
                        // code leaves the name empty.
                        if(str_pp_id.equalsIgnoreCase("1")){
                            str_pnc_period = "1st Day";
                        }else if(str_pp_id.equalsIgnoreCase("2")){
                            str_pnc_period = "3rd Day";
                        }else if(str_pp_id.equalsIgnoreCase("3")){
                            str_pnc_period = "7th Day";
                        }else if(str_pp_id.equalsIgnoreCase("4")){
                            str_pnc_period = "14th Day";
                        }else if(str_pp_id.equalsIgnoreCase("5")){
                            str_pnc_period = "21st Day";
                        }else if(str_pp_id.equalsIgnoreCase("6")){
                            str_pnc_period = "28th Day";
                        }else if(str_pp_id.equalsIgnoreCase("7")){
                            str_pnc_period = "42nd Day";
                        }

                        // The message asks for that period to be entered first, because this
                        // screen only edits saved visits.
                        showToast("Please enter PNC Period details ("+str_pnc_period+") before data edit.");
                        // Resets the mother form, including the period spinner; see clearControlM.
                        clearControlM();

                    }else{

                    // With several rows, each overwrites the form, so the last row stays on
                    // screen.
                    for(int i = 0; i < pwpncList.size(); i++){

                        // A dash at index 4 marks the year-first stored form. Either way
                        // str_old_pnc_visit_date_m ends up in the stored form, for pnc_dt_old in
                        // the upload.
                        if(String.valueOf(pwpncList.get(i).getPnc_dt().indexOf('-')).equalsIgnoreCase("4")){
                            edtPncVisitDateM.setText(Utility.getViewDate(pwpncList.get(i).getPnc_dt()));
                            str_old_pnc_visit_date_m = pwpncList.get(i).getPnc_dt();
                        }else{
                            edtPncVisitDateM.setText(pwpncList.get(i).getPnc_dt());
                            str_old_pnc_visit_date_m = Utility.getSavedDate(pwpncList.get(i).getPnc_dt());
                        }

                        // "" and "N/A" both show as an empty field.
                        if(pwpncList.get(i).getPnc_ifa_tab().equalsIgnoreCase("") ||
                                pwpncList.get(i).getPnc_ifa_tab().equalsIgnoreCase("N/A")){
                            edtPncIfaTabGivn.setText("");
                        }else{
                            edtPncIfaTabGivn.setText(checkDataOpposite(checkData(pwpncList.get(i).getPnc_ifa_tab())));
                        }

                        // The tablet count is shown only; this screen does not edit it.
                        edtPncIfaTabGivn.setEnabled(false);

                        if(pwpncList.get(i).getPnc_cal_tab().equalsIgnoreCase("") ||
                                pwpncList.get(i).getPnc_cal_tab().equalsIgnoreCase("N/A")){
                            edtPncCalTabGivn.setText("");
                        }else{
                            edtPncCalTabGivn.setText(checkDataOpposite(checkData(pwpncList.get(i).getPnc_cal_tab())));
                        }

                        edtPncCalTabGivn.setEnabled(false);

                        // A local that hides the field of the same name; it receives the label for
                        // the saved method code.
                        String pnc_ppc_method = "";

                        // Maps the saved method letter to the spinner's label; an unknown letter
                        // leaves "" and Utility.getSpnIndex decides the position.
                        if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("A")){
                            pnc_ppc_method = "Post-Purtum IUCD (PPIUCD-Within 48 hrs of Delivery)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("B")){
                            pnc_ppc_method = "Condom";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("C")){
                            pnc_ppc_method = "Sterilization (Male)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("D")){
                            pnc_ppc_method = "Post-Purtum Sterilization (PPS-Within 7 Days of Delivery)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("E")){
                            pnc_ppc_method = "None";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("G")){
                            pnc_ppc_method = "IUCD CU 380A(10 YRS)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("H")){
                            pnc_ppc_method = "IUCD CU 375(5 YRS)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("J")){
                            pnc_ppc_method = "Injectable Contraceptive";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("N")){
                            pnc_ppc_method = "Contchroman pills(Chhaya)";
                        }else if(pwpncList.get(i).getPpc_id().equalsIgnoreCase("O")){
                            pnc_ppc_method = "Progesterone only pill";
                        }

                        System.out.println("pnc_ppc_method = "+ EditPregnantWomanPNCUI.this.pnc_ppc_method);

                        // The spinner position is found by matching label text, so the labels here
                        // must match the spinner entries exactly.
                        spnPncPpcMthod.setSelection(Utility.getSpnIndex(spnPncPpcMthod,pnc_ppc_method));
                        spnPncPpcMthod.setEnabled(false);
                        edtPncPpcMthodOther.setText(checkDataOpposite(checkData(pwpncList.get(i).getPnc_ppc_method_oth())));
                        edtPncPpcMthodOther.setEnabled(false);

                        System.out.println("Mother_Danger_Sign = "+pwpncList.get(i).getMds_id());

                        String mothDangSignId = pwpncList.get(i).getMds_id();

                        // An empty or "N/A" value clears every box and the other text; any other
                        // value checks the boxes whose tags match.
                        if(mothDangSignId.equalsIgnoreCase("") || mothDangSignId.equalsIgnoreCase("N/A")){

                            chkPncDengerSignM1.setChecked(false);
                            chkPncDengerSignM2.setChecked(false);
                            chkPncDengerSignM3.setChecked(false);
                            chkPncDengerSignM4.setChecked(false);
                            chkPncDengerSignM5.setChecked(false);
                            chkPncDengerSignM6.setChecked(false);
                            chkPncDengerSignM7.setChecked(false);
                            chkPncDengerSignMNone.setChecked(false);
                            chkPncDengerSignMOther.setChecked(false);
                            edtPncDengerSignMOther.setText("");

                        }else{
                            // getDangerSignM only checks matching boxes and never unchecks any.
                            getDangerSignM(mothDangSignId);

                            // The other text is shown only when the "Other" box ended up checked.
                            if(chkPncDengerSignMOther.isChecked()){
                                edtPncDengerSignMOther.setVisibility(View.VISIBLE);
                                edtPncDengerSignMOther.setText(pwpncList.get(i).getPnc_m_dang_sign_oth());
                            }else{
                                edtPncDengerSignMOther.setVisibility(View.GONE);
                                edtPncDengerSignMOther.setText("");
                            }

                        }

                        // Every danger sign control is disabled, so saved signs can be viewed but
                        // not changed.
                        chkPncDengerSignM1.setEnabled(false);
                        chkPncDengerSignM2.setEnabled(false);
                        chkPncDengerSignM3.setEnabled(false);
                        chkPncDengerSignM4.setEnabled(false);
                        chkPncDengerSignM5.setEnabled(false);
                        chkPncDengerSignM6.setEnabled(false);
                        chkPncDengerSignM7.setEnabled(false);
                        chkPncDengerSignMNone.setEnabled(false);
                        chkPncDengerSignMOther.setEnabled(false);
                        edtPncDengerSignMOther.setEnabled(false);

                        System.out.println("getPnc_ref_faci = " + pwpncList.get(i).getPnc_ref_faci() +" , "+pwpncList.get(i).getPnc_ref_place());

                        // Turns the saved facility code into its name through dataManager.
                        edtPncRefFaciM.setText(dataManager.selectRefFaciNm_pnc(pwpncList.get(i).getPnc_ref_faci()));
                        edtPncRefFaciM.setEnabled(false);

                        // Codes "21" and "99" show the free-text place instead of a place looked
                        // up by code.
                        if(pwpncList.get(i).getPnc_ref_faci().equalsIgnoreCase("21") ||
                                pwpncList.get(i).getPnc_ref_faci().equalsIgnoreCase("99")){

                            llPncPncRefPlacM.setVisibility(View.GONE);
                            llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                            edtPncPncRefPlacOtherM.setText(pwpncList.get(i).getPnc_ref_place_oth());
                            edtPncPncRefPlacOtherM.setEnabled(false);

                        }else{

                            llPncPncRefPlacOtherM.setVisibility(View.GONE);
                            llPncPncRefPlacM.setVisibility(View.VISIBLE);

                            // Any other facility shows the place name looked up by its saved code.
                            edtPncPncRefPlacM.setText(dataManager.selectRefFaciPlaceNm(pwpncList.get(i).getPnc_ref_place()));
                            edtPncPncRefPlacM.setEnabled(false);
                        }

                        String death = "No";

                        // Only "1" means "Yes"; every other flag shows "No".
                        if(pwpncList.get(i).getPnc_m_death().equalsIgnoreCase("1")){
                            death = "Yes";
                        }else{
                            death = "No";
                        }

                        // Shows the saved death status; the spinner stays disabled.
                        spnPncDeathM.setSelection(Utility.getSpnIndex(spnPncDeathM,death));
                        spnPncDeathM.setEnabled(false);

                        // "" and "N/A" remarks show as empty.
                        if(pwpncList.get(i).getPnc_remarks().equalsIgnoreCase("") ||
                                pwpncList.get(i).getPnc_remarks().equalsIgnoreCase("N/A")){
                            edtPncRemarksM.setText("");
                        }else{
                            edtPncRemarksM.setText(pwpncList.get(i).getPnc_remarks());
                        }

                        edtPncRemarksM.setEnabled(false);
                    }

                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        }catch (Exception exception){

            System.out.println("ERROR : "+exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(),exception,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Empties the mother form without hiding any rows; getPeriodWiseMotherData calls it when the
     * chosen period has no saved record.
     */
    private void clearControlM() {

        // Going back to position 0 can fire the period listener again; getPeriodWiseMotherData
        // skips its message only when the code found is "Select".
        spnPncPerdM.setSelection(0);
        edtPncVisitDateM.setText("");
        edtPncIfaTabGivn.setText("");
        edtPncCalTabGivn.setText("");
        spnPncPpcMthod.setSelection(0);
        edtPncPpcMthodOther.setText("");
        chkPncDengerSignM1.setChecked(false);
        chkPncDengerSignM2.setChecked(false);
        chkPncDengerSignM3.setChecked(false);
        chkPncDengerSignM4.setChecked(false);
        chkPncDengerSignM5.setChecked(false);
        chkPncDengerSignM6.setChecked(false);
        chkPncDengerSignM7.setChecked(false);
        chkPncDengerSignMNone.setChecked(false);
        chkPncDengerSignMOther.setChecked(false);
        edtPncDengerSignMOther.setVisibility(View.GONE);
        edtPncDengerSignMOther.setText("");
        edtPncRefFaciM.setText("");
        edtPncPncRefPlacM.setText("");
        edtPncPncRefPlacOtherM.setText("");
        // A change of death spinner item fires its listener, which shows or hides the death rows.
        spnPncDeathM.setSelection(0);
        edtPncRemarksM.setText("");

    }

    /**
     * Infant version of getPeriodWiseMotherData: loads one period's saved infant record into the
     * child form and disables its fields.
     */
    private void getPeriodWiseInfantData(String str_pp_id, String str_inf_id) {
        System.out.println("getPeriodWiseInfantData = " + str_pp_id + " , " + str_inf_id);

        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    // getPncInfantData_edit is keyed by mother id, period code and infant id.
                    List<PWPNCinfant> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCinfantDao().getPncInfantData_edit(AppContext.MCT_ID, str_pp_id, str_inf_id);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);

                    // Day name for the "enter first" message; an unknown code leaves it empty.
                    String str_define_period = "";
                    if (str_pp_id.equalsIgnoreCase("1")) {
                        str_define_period = "1st Day";
                    } else if (str_pp_id.equalsIgnoreCase("2")) {
                        str_define_period = "3rd Day";
                    } else if (str_pp_id.equalsIgnoreCase("3")) {
                        str_define_period = "7th Day";
                    } else if (str_pp_id.equalsIgnoreCase("4")) {
                        str_define_period = "14th Day";
                    } else if (str_pp_id.equalsIgnoreCase("5")) {
                        str_define_period = "21st Day";
                    } else if (str_pp_id.equalsIgnoreCase("6")) {
                        str_define_period = "28th Day";
                    } else if (str_pp_id.equalsIgnoreCase("7")) {
                        str_define_period = "42nd Day";
                    }

                    System.out.println("getPeriodWiseInfantData_size = " + tasks.size());
                    // A real period without a saved record shows the message and clears the child
                    // form.
                    if (tasks.size() == 0 && (!str_pp_id.equalsIgnoreCase("Select"))) {
                        showToast("Please enter PNC Period details (" + str_define_period + ") before data edit.");
                        // Among other things, clearControlC resets spnPncPerdC to position 0.
                        clearControlC();
                    } else {
                        for (int i = 0; i < tasks.size(); i++) {
                            // a dash at index 4 means the date is in saved (year-first) form
                            if (String.valueOf(tasks.get(i).getPnc_dt().indexOf('-')).equalsIgnoreCase("4")) {
                                edtPncVisitDateC.setText(Utility.getViewDate(tasks.get(i).getPnc_dt()));

                                str_old_pnc_visit_date_c = tasks.get(i).getPnc_dt();

                            } else {
                                edtPncVisitDateC.setText(tasks.get(i).getPnc_dt());

                                str_old_pnc_visit_date_c = Utility.getSavedDate(tasks.get(i).getPnc_dt());
                            }

                            // "" and "N/A" weights show as empty; any other weight has quote
                            // sequences and backslashes removed before showing.
                            if (tasks.get(i).getWgt_kg().equalsIgnoreCase("") || tasks.get(i).getWgt_kg().equalsIgnoreCase("N/A")) {
                                edtPncWeightOfInfnt.setText("");
                            } else {
                                edtPncWeightOfInfnt.setText(checkDataOpposite(checkData(tasks.get(i).getWgt_kg())));
                            }
                            edtPncWeightOfInfnt.setEnabled(false);

                            // inf_feaver "1" selects "Yes" and "2" selects "No"; any other value
                            // looks up an empty label.
                            String str_tmp_check = "";
                            if (tasks.get(i).getInf_feaver().equalsIgnoreCase("1")) {
                                str_tmp_check = "Yes";
                            } else if (tasks.get(i).getInf_feaver().equalsIgnoreCase("2")) {
                                str_tmp_check = "No";
                            }
                            // The spinner position comes from Utility.getSpnIndex matching the
                            // label text.
                            spnPncTempCheckPncVst.setSelection(Utility.getSpnIndex(spnPncTempCheckPncVst, str_tmp_check));
                            spnPncTempCheckPncVst.setEnabled(false);

                            System.out.println("Infant_Danger_Sign = " + tasks.get(i).getInf_dang_sgn());
                            String str_inf_danger = tasks.get(i).getInf_dang_sgn();
                            // An empty or "N/A" value clears every infant sign box; any other
                            // value checks the boxes whose tags match.
                            if (str_inf_danger.equalsIgnoreCase("") || str_inf_danger.equalsIgnoreCase("N/A")) {
                                chkPncDengerSignC1.setChecked(false);
                                chkPncDengerSignC2.setChecked(false);
                                chkPncDengerSignC3.setChecked(false);
                                chkPncDengerSignC4.setChecked(false);
                                chkPncDengerSignC5.setChecked(false);
                                chkPncDengerSignC6.setChecked(false);
                                chkPncDengerSignC7.setChecked(false);
                                chkPncDengerSignC8.setChecked(false);
                                chkPncDengerSignCNone.setChecked(false);
                                chkPncDengerSignCOther.setChecked(false);

                                edtPncDengerSignCOther.setText("");
                            } else {
                                // Only adds checks; boxes left checked from a previous record stay
                                // checked.
                                getDangerSignC(str_inf_danger);

                                if (chkPncDengerSignCOther.isChecked()) {
                                    edtPncDengerSignCOther.setVisibility(View.VISIBLE);
                                    edtPncDengerSignCOther.setText(tasks.get(i).getInf_dang_sgn_oth());
                                } else {
                                    edtPncDengerSignCOther.setVisibility(View.GONE);
                                    edtPncDengerSignCOther.setText("");
                                }
                            }
                            chkPncDengerSignC1.setEnabled(false);
                            chkPncDengerSignC2.setEnabled(false);
                            chkPncDengerSignC3.setEnabled(false);
                            chkPncDengerSignC4.setEnabled(false);
                            chkPncDengerSignC5.setEnabled(false);
                            chkPncDengerSignC6.setEnabled(false);
                            chkPncDengerSignC7.setEnabled(false);
                            chkPncDengerSignC8.setEnabled(false);
                            chkPncDengerSignCNone.setEnabled(false);
                            chkPncDengerSignCOther.setEnabled(false);
                            edtPncDengerSignCOther.setEnabled(false);

                            System.out.println("getRef_faci = " + tasks.get(i).getRef_faci() +
                                    " , " + tasks.get(i).getPnc_ref_place() + " , " + tasks.get(i).getRef_faci_oth());

                            // Facility name comes from dataManager by the saved code.
                            edtPncRefFaciC.setText(dataManager.selectRefFaciNm_pnc(tasks.get(i).getRef_faci()));
                            edtPncRefFaciC.setEnabled(false);

                            // Codes "21" and "99" show the free-text place (ref_faci_oth) instead
                            // of a place name.
                            if (tasks.get(i).getRef_faci().equalsIgnoreCase("21") ||
                                    tasks.get(i).getRef_faci().equalsIgnoreCase("99")) {
                                llPncPncRefPlacC.setVisibility(View.GONE);
                                llPncPncRefPlacOtherC.setVisibility(View.VISIBLE);
                                edtPncPncRefPlacOtherC.setText(tasks.get(i).getRef_faci_oth());
                                edtPncPncRefPlacOtherC.setEnabled(false);
                            } else {
                                llPncPncRefPlacOtherC.setVisibility(View.GONE);
                                llPncPncRefPlacC.setVisibility(View.VISIBLE);
                                edtPncPncRefPlacC.setText(dataManager.selectRefFaciPlaceNm(tasks.get(i).getPnc_ref_place()));
                            }
                            // The place field is disabled in both branches.
                            edtPncPncRefPlacC.setEnabled(false);

                            String str_death = "";
                            // "1" means "Yes"; every other flag shows "No".
                            if (tasks.get(i).getInf_dth().equalsIgnoreCase("1")) {
                                str_death = "Yes";
                            } else {
                                str_death = "No";
                            }
                            spnPncDeathC.setSelection(Utility.getSpnIndex(spnPncDeathC, str_death));
                            spnPncDeathC.setEnabled(false);

                            System.out.println("inf_dth = " + tasks.get(i).getInf_dth_dt() + " , " +
                                    tasks.get(i).getInf_dth_cs() + " , " + tasks.get(i).getPlace_dth());

                            // A dash at index 2 means the date is already dd-MM-yyyy; anything
                            // else goes through Utility.getViewDate.
                            if (tasks.get(i).getInf_dth_dt().indexOf("-") == 2) {
                                edtPncDeathDateC.setText(tasks.get(i).getInf_dth_dt());
                            } else {
                                edtPncDeathDateC.setText(Utility.getViewDate(tasks.get(i).getInf_dth_dt()));
                            }
                            edtPncDeathDateC.setEnabled(false);

                            if (!tasks.get(i).getInf_dth_dt().equalsIgnoreCase("") ||
                                    !tasks.get(i).getInf_dth_dt().equalsIgnoreCase("N/A")) {
                                // Checks the cause boxes whose tags match the saved
                                // comma-separated codes.
                                getProbCauseInfDeat(tasks.get(i).getInf_dth_cs());
                            }
                            chkPncProCauseDeathC1.setEnabled(false);
                            chkPncProCauseDeathC2.setEnabled(false);
                            chkPncProCauseDeathC3.setEnabled(false);
                            chkPncProCauseDeathC4.setEnabled(false);
                            chkPncProCauseDeathC5.setEnabled(false);
                            chkPncProCauseDeathCOther.setEnabled(false);

                            // An "F" in the cause codes shows the free-text cause.
                            if (tasks.get(i).getInf_dth_cs().contains("F")) {
                                edtPncProCauseDeathCOther.setVisibility(View.VISIBLE);
                                edtPncProCauseDeathCOther.setText(tasks.get(i).getInf_dth_cs_oth());
                            } else {
                                edtPncProCauseDeathCOther.setVisibility(View.GONE);
                                edtPncProCauseDeathCOther.setText("");
                            }
                            edtPncProCauseDeathCOther.setEnabled(false);

                            // Place codes "1", "2" and "3" map to "Home", "Hospital" and
                            // "Transit"; any other code looks up an empty label.
                            String str_plc_dth = "";
                            if (tasks.get(i).getPlace_dth().equalsIgnoreCase("1")) {
                                str_plc_dth = "Home";
                            } else if (tasks.get(i).getPlace_dth().equalsIgnoreCase("2")) {
                                str_plc_dth = "Hospital";
                            } else if (tasks.get(i).getPlace_dth().equalsIgnoreCase("3")) {
                                str_plc_dth = "Transit";
                            }
                            System.out.println("str_plc_dth = " + str_plc_dth);
                            spnPncPlaceOfDeathC.setSelection(Utility.getSpnIndex(spnPncPlaceOfDeathC, str_plc_dth));
                            spnPncPlaceOfDeathC.setEnabled(false);

                            // Empty and "N/A" remarks show as blank, and the field is disabled.
                            if (tasks.get(i).getPnc_remarks().equalsIgnoreCase("") || tasks.get(i).getPnc_remarks().equalsIgnoreCase("N/A")) {
                                edtPncRemarksC.setText("");
                            } else {
                                edtPncRemarksC.setText(tasks.get(i).getPnc_remarks());
                            }
                            edtPncRemarksC.setEnabled(false);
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
     * Checks each infant death-cause box whose tag equals one of the comma-separated codes,
     * ignoring case; it never unchecks a box.
     */
    private void getProbCauseInfDeat(String str_prob_inf_death) {
        try {
            System.out.println("getProbCauseInfDeat = " + str_prob_inf_death);
            // "A,C" gives ["A","C"]; an empty string gives one empty element that matches no tag
            // unless a box has an empty tag.
            String[] str_prob_inf_death_id = str_prob_inf_death.split(",");

            // Each code is compared with all six boxes, so repeats or odd ordering do no harm.
            for (int i = 0; i < str_prob_inf_death_id.length; i++) {
                if (chkPncProCauseDeathC1.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC1.setChecked(true);
                }
                if (chkPncProCauseDeathC2.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC2.setChecked(true);
                }
                if (chkPncProCauseDeathC3.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC3.setChecked(true);
                }
                if (chkPncProCauseDeathC4.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC4.setChecked(true);
                }
                if (chkPncProCauseDeathC5.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathC5.setChecked(true);
                }
                if (chkPncProCauseDeathCOther.getTag().toString().equalsIgnoreCase(str_prob_inf_death_id[i])) {
                    chkPncProCauseDeathCOther.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Empties the child form without hiding rows; getInfantRegNoPopulate and
     * getPeriodWiseInfantData call it.
     */
    private void clearControlC() {
        // Resetting the period spinner can fire its listener, which queries again for the first
        // period row.
        spnPncPerdC.setSelection(0);
        edtPncVisitDateC.setText("");
        edtPncWeightOfInfnt.setText("");
        spnPncTempCheckPncVst.setSelection(0);
        chkPncDengerSignC1.setChecked(false);
        chkPncDengerSignC2.setChecked(false);
        chkPncDengerSignC3.setChecked(false);
        chkPncDengerSignC4.setChecked(false);
        chkPncDengerSignC5.setChecked(false);
        chkPncDengerSignC6.setChecked(false);
        chkPncDengerSignC7.setChecked(false);
        chkPncDengerSignC8.setChecked(false);
        chkPncDengerSignCNone.setChecked(false);
        chkPncDengerSignCOther.setChecked(false);
        edtPncDengerSignCOther.setVisibility(View.GONE);
        edtPncDengerSignCOther.setText("");
        edtPncRefFaciC.setText("");
        edtPncPncRefPlacC.setText("");
        edtPncPncRefPlacOtherC.setText("");
        spnPncDeathC.setSelection(0);
        edtPncRemarksC.setText("");
    }

    /**
     * Checks each mother danger sign box whose tag appears among the comma-separated codes; it
     * never unchecks a box.
     */
    private void getDangerSignM(String str_mother_danger) {
        try {
            System.out.println("getDangerSignM = " + str_mother_danger);
            // One element per code, compared with each box's tag ignoring case.
            String[] str_mother_danger_id = str_mother_danger.split(",");

            // A code that matches no tag is ignored without any message.
            for (int i = 0; i < str_mother_danger_id.length; i++) {
                if (chkPncDengerSignM1.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM1.setChecked(true);
                }
                if (chkPncDengerSignM2.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM2.setChecked(true);
                }
                if (chkPncDengerSignM3.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM3.setChecked(true);
                }
                if (chkPncDengerSignM4.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM4.setChecked(true);
                }
                if (chkPncDengerSignM5.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM5.setChecked(true);
                }
                if (chkPncDengerSignM6.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM6.setChecked(true);
                }
                if (chkPncDengerSignM7.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignM7.setChecked(true);
                }
                if (chkPncDengerSignMNone.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignMNone.setChecked(true);
                }
                if (chkPncDengerSignMOther.getTag().toString().equalsIgnoreCase(str_mother_danger_id[i])) {
                    chkPncDengerSignMOther.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same tag matching for the ten infant danger sign boxes; it only sets checks.
     */
    private void getDangerSignC(String str_baby_danger) {
        try {
            System.out.println("getDangerSignC = " + str_baby_danger);
            // Codes such as "X,Y" become ["X","Y"], and each element is tested against every box.
            String[] str_baby_danger_id = str_baby_danger.split(",");

            for (int i = 0; i < str_baby_danger_id.length; i++) {
                if (chkPncDengerSignC1.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC1.setChecked(true);
                }
                if (chkPncDengerSignC2.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC2.setChecked(true);
                }
                if (chkPncDengerSignC3.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC3.setChecked(true);
                }
                if (chkPncDengerSignC4.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC4.setChecked(true);
                }
                if (chkPncDengerSignC5.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC5.setChecked(true);
                }
                if (chkPncDengerSignC6.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC6.setChecked(true);
                }
                if (chkPncDengerSignC7.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC7.setChecked(true);
                }
                if (chkPncDengerSignC8.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignC8.setChecked(true);
                }
                if (chkPncDengerSignCNone.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignCNone.setChecked(true);
                }
                if (chkPncDengerSignCOther.getTag().toString().equalsIgnoreCase(str_baby_danger_id[i])) {
                    chkPncDengerSignCOther.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    // Maps comma-separated checkbox tags to their labels, without the 3-character prefix
    private String displayDangerSignM(String strData) {
        // Starts empty; when no code matches, the method returns "".
        String strDanSignM = "";
        try {
            System.out.println("strData ==> " + strData);
            // A tag matches only when it equals a code, ignoring case.
            String strArrVal[] = strData.split(",");
            for (int i = 0; i < strArrVal.length; i++) {

                if (chkPncDengerSignM1.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    // Each label loses its first three characters; a label "a) Bleeding" would add
                    // "Bleeding," here.
                    strDanSignM = strDanSignM + chkPncDengerSignM1.getText().toString().substring(3, chkPncDengerSignM1.getText().length()) + ",";
                }
                if (chkPncDengerSignM2.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM2.getText().toString().substring(3, chkPncDengerSignM2.getText().length()) + ",";
                }
                if (chkPncDengerSignM3.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM3.getText().toString().substring(3, chkPncDengerSignM3.getText().length()) + ",";
                }
                if (chkPncDengerSignM4.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM4.getText().toString().substring(3, chkPncDengerSignM4.getText().length()) + ",";
                }
                if (chkPncDengerSignM5.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM5.getText().toString().substring(3, chkPncDengerSignM5.getText().length()) + ",";
                }
                if (chkPncDengerSignM6.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM6.getText().toString().substring(3, chkPncDengerSignM6.getText().length()) + ",";
                }
                if (chkPncDengerSignM7.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM7.getText().toString().substring(3, chkPncDengerSignM7.getText().length()) + ",";
                }
                if (chkPncDengerSignMNone.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignMNone.getText().toString().substring(3, chkPncDengerSignMNone.getText().length()) + ",";
                }
                if (chkPncDengerSignMOther.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignMOther.getText().toString().substring(3, chkPncDengerSignMOther.getText().length()) + ",";
                }
            }
            // Drops the trailing comma left after the last match, so "X,Y," becomes "X,Y".
            if (!strDanSignM.trim().isEmpty()) {
                strDanSignM = strDanSignM.substring(0, strDanSignM.length() - 1);
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            // A label shorter than three characters throws in substring, and the method then
            // returns null.
            return null;
        }
        return strDanSignM;
    }

    /**
     * Selects the village and ASHA spinners from this woman's ANC record and disables both.
     */
    private void getVillAshaDataFromANCpage() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // findByName is queried with the mother id and "1", which limits the ANC rows
                    // returned.
                    List<PWANC> pWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByName(AppContext.MCT_ID, "1");
                    return pWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> pWANC) {
                    super.onPostExecute(pWANC);

                    System.out.println("pWANC.size() = " + pWANC.size());

                    // With several rows, each selects again in turn, so the last row's village and
                    // ASHA stay.
                    for (int i = 0; i < pWANC.size(); i++) {

                        System.out.println("DATA H = " + pWANC.get(i).getMdds_code() + " : " + pWANC.get(i).getAsha_id());

                        // Each lookup runs its own background query, and the spinner is set when
                        // that query returns.
                        getVillName(pWANC.get(i).getMdds_code());
                        getAshaName(pWANC.get(i).getAsha_id());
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
     * Refreshes the serial number, registration date and financial year of both sections from the
     * delivery record.
     */
    private void getDataFromPrevPage() {
        try {

            System.out.println("getDataFromPrevPage........................." + AppContext.MCT_ID);

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    // Delivery rows of AppContext.MCT_ID; the last row's values stay on screen.
                    List<PWDelivery> pWDelivery = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return pWDelivery;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pWDelivery) {
                    super.onPostExecute(pWDelivery);

                    System.out.println("pWDelivery.size() = " + pWDelivery.size());

                    // Fills both sections from the same row, so they always show the same values.
                    for (int i = 0; i < pWDelivery.size(); i++) {

                        // An "N/A" serial number goes through Utility.checkEdtData; any other
                        // value is shown as stored.
                        if (pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")) {
                            edtPncSlNoM.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        } else {
                            edtPncSlNoM.setText(pWDelivery.get(i).getSl_no());
                        }
                        // The registration date is shown in view form.
                        edtPncRegDateM.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        // Quote sequences and backslashes are removed from the financial year
                        // before it is shown.
                        edtPncFinYrM.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));

                        if (pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")) {
                            edtPncSlNoC.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        } else {
                            edtPncSlNoC.setText(pWDelivery.get(i).getSl_no());
                        }
                        edtPncRegDateC.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        edtPncFinYrC.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));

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
     * Redraws the mother history table from a rectangular array; row 0 gets heading colours and
     * every later row gets body colours.
     */
    private void displayPncMTable(String[][] data) {

        try {

            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);

            // Keep only the header row
            TableRow tabRow = (TableRow) tabPncStatsM.getChildAt(0);
            tabPncStatsM.removeAllViews();
            tabPncStatsM.addView(tabRow);

            if (data == null) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else if (data[0][0].equalsIgnoreCase("N/A")) {

                // A first cell of "N/A" shows a "No Data Found" dialog instead of rows.
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else {

                // Despite its name, rows holds the cell count per row (4), and columns holds the
                // number of rows.
                int rows = data[0].length;
                int columns = data.length;
                int tabCneltLocStCdCount = 0, tabCneltLocStCdTempCount = 0;
                tabCneltLocStCdTempCount = (data.length * rows);
                tabCneltLocStCdCount = tabCneltLocStCdCount + tabCneltLocStCdTempCount;

                TableLayout.LayoutParams tableLayoutParams
                        = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                // Width 0 with weight 1 gives every cell the same share of the row width.
                TableRow.LayoutParams llp
                        = new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1);

                llp.setMargins(1, 1, 1, 1);

                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                // One TableRow for each array row.
                TableRow[] tabCnteltStCdRow = new TableRow[columns];
                // Room for every cell, rows times columns; 4 rows of 4 need 16 TextViews.
                TextView[] tvTabCneltStCdSlNo = new TextView[tabCneltLocStCdCount];

                int iTbCnt = -1, jTbCnt = -1;
                // jTbCnt keeps counting across rows, so every cell gets its own slot in the cell
                // array.
                for (int i = 0; i < data.length; i++) {
                    iTbCnt = iTbCnt + 1;
                    tabCnteltStCdRow[iTbCnt] = new TableRow(getActivity());

                    for (int j = 0; j < data[i].length; j++) {
                        jTbCnt = jTbCnt + 1;
                        tvTabCneltStCdSlNo[jTbCnt] = new TextView(getActivity());
                        tvTabCneltStCdSlNo[jTbCnt].setLayoutParams(llp);
                        tvTabCneltStCdSlNo[jTbCnt].setGravity(Gravity.CENTER);

                        // The first array row is styled as the heading: white, larger text on a
                        // coloured background, and a shorter row height.
                        if (i == 0) {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.WHITE);
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(18);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(80);

                        } else {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.parseColor("#003366"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(16);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(200);
                        }

                        // Body cells hold the period, date, danger sign text and death status
                        // built in getPNCMotherData.
                        tvTabCneltStCdSlNo[jTbCnt].setText(data[i][j]);


                        tabCnteltStCdRow[iTbCnt].addView(tvTabCneltStCdSlNo[jTbCnt]);

                        TableRow row = tabCnteltStCdRow[iTbCnt];
                        TextView[] tvColoumnValue = new TextView[data[i].length];

                        for (int k = 0; k < row.getChildCount(); k++) {

                            tvColoumnValue[k] = (TextView) row.getChildAt(k);

                        }

                    }

                    // Rows are added after the kept first child, in array order.
                    tabPncStatsM.addView(tabCnteltStCdRow[iTbCnt]);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Redraws the infant history table in the same way as displayPncMTable, with taller body
     * cells.
     */
    private void displayPncCTable(String[][] data) {

        try {

            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);

            // Keep only the header row
            TableRow tabRow = (TableRow) tabPncStatsC.getChildAt(0);
            tabPncStatsC.removeAllViews();
            tabPncStatsC.addView(tabRow);

            if (data == null) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else if (data[0][0].equalsIgnoreCase("N/A")) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else {

                // As in the mother table, rows is the cell count per row and columns the number of
                // rows.
                int rows = data[0].length;
                int columns = data.length;
                int tabCneltLocStCdCount = 0, tabCneltLocStCdTempCount = 0;
                tabCneltLocStCdTempCount = (data.length * rows);
                tabCneltLocStCdCount = tabCneltLocStCdCount + tabCneltLocStCdTempCount;

                TableLayout.LayoutParams tableLayoutParams
                        = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow.LayoutParams llp
                        = new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1);

                llp.setMargins(1, 1, 1, 1);

                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] tabCnteltStCdRow = new TableRow[columns];
                TextView[] tvTabCneltStCdSlNo = new TextView[tabCneltLocStCdCount];

                int iTbCnt = -1, jTbCnt = -1;
                for (int i = 0; i < data.length; i++) {
                    iTbCnt = iTbCnt + 1;
                    tabCnteltStCdRow[iTbCnt] = new TableRow(getActivity());

                    for (int j = 0; j < data[i].length; j++) {
                        jTbCnt = jTbCnt + 1;
                        tvTabCneltStCdSlNo[jTbCnt] = new TextView(getActivity());
                        tvTabCneltStCdSlNo[jTbCnt].setLayoutParams(llp);
                        tvTabCneltStCdSlNo[jTbCnt].setGravity(Gravity.CENTER);

                        if (i == 0) {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.WHITE);
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(18);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(80);

                        } else {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.parseColor("#003366"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(16);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            // Body cells are 220 high here, taller than the mother table's 200.
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(220);
                        }

                        tvTabCneltStCdSlNo[jTbCnt].setText(data[i][j]);


                        tabCnteltStCdRow[iTbCnt].addView(tvTabCneltStCdSlNo[jTbCnt]);

                        TableRow row = tabCnteltStCdRow[iTbCnt];
                        TextView[] tvColoumnValue = new TextView[data[i].length];

                        for (int k = 0; k < row.getChildCount(); k++) {

                            tvColoumnValue[k] = (TextView) row.getChildAt(k);

                        }

                    }

                    tabPncStatsC.addView(tabCnteltStCdRow[iTbCnt]);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Selects the village whose name belongs to strVillCode and disables the village spinner.
     */
    private void getVillName(String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    // getVillName returns the village rows for the code; an empty list leaves the
                    // spinner unchanged.
                    List<VillDetails> vill = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return vill;
                }

                @Override
                protected void onPostExecute(List<VillDetails> vill) {
                    super.onPostExecute(vill);

                    System.out.println("villDetails size() = " + vill.size());

                    for (int i = 0; i < vill.size(); i++) {

                        System.out.println("VILL NAME = " + vill.get(i).getVill_name());

                        // Matching is by name text through Utility.getSpnIndex, and only works
                        // once addDataToVlSpn has set the adapter.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, vill.get(i).getVill_name()));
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
     * Selects the ASHA whose name belongs to strAshaCode and disables the ASHA spinner.
     */
    private void getAshaName(String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> asha = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return asha;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> asha) {
                    super.onPostExecute(asha);

                    System.out.println("ashaDetails size() = " + asha.size());

                    for (int i = 0; i < asha.size(); i++) {

                        System.out.println("ASHA NAME = " + asha.get(i).getAsha_name());

                        // Picks the ASHA by name text; the spinner must already hold the names
                        // from addDataToAshaSpn.
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, asha.get(i).getAsha_name()));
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

    // Maps comma-separated checkbox tags to their labels, without the 3-character prefix
    private String displayDangerSignC(String strData) {
        // Starts empty; when no infant tag matches, "" is returned.
        String strDanSignC = "";
        try {
            System.out.println("strData ==> " + strData);
            // Tags are compared with each code ignoring case, in the same way as the mother
            // version.
            String strArrVal[] = strData.split(",");
            for (int i = 0; i < strArrVal.length; i++) {

                if (chkPncDengerSignC1.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC1.getText().toString().substring(3, chkPncDengerSignC1.getText().length()) + ",";
                }
                if (chkPncDengerSignC2.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC2.getText().toString().substring(3, chkPncDengerSignC2.getText().length()) + ",";
                }
                if (chkPncDengerSignC3.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC3.getText().toString().substring(3, chkPncDengerSignC3.getText().length()) + ",";
                }
                if (chkPncDengerSignC4.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC4.getText().toString().substring(3, chkPncDengerSignC4.getText().length()) + ",";
                }
                if (chkPncDengerSignC5.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC5.getText().toString().substring(3, chkPncDengerSignC5.getText().length()) + ",";
                }
                if (chkPncDengerSignC6.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC6.getText().toString().substring(3, chkPncDengerSignC6.getText().length()) + ",";
                }
                if (chkPncDengerSignC7.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC7.getText().toString().substring(3, chkPncDengerSignC7.getText().length()) + ",";
                }
                if (chkPncDengerSignC8.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC8.getText().toString().substring(3, chkPncDengerSignC8.getText().length()) + ",";
                }
                if (chkPncDengerSignCNone.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignCNone.getText().toString().substring(3, chkPncDengerSignCNone.getText().length()) + ",";
                }
                if (chkPncDengerSignCOther.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignCOther.getText().toString().substring(3, chkPncDengerSignCOther.getText().length()) + ",";
                }
            }
            // Drops the trailing comma after the last match.
            if (!strDanSignC.trim().isEmpty()) {
                strDanSignC = strDanSignC.substring(0, strDanSignC.length() - 1);
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
        return strDanSignC;
    }

    /**
     * Last check before the mother upload: a death needs a death date; otherwise a period and a
     * visit date are required.
     */
    private void validateDetailsPncM() {
        try {
            // With death "Yes" only the death date is required; the spinner is disabled, so it
            // shows the value loaded from the record.
            if (spnPncDeathM.getSelectedItem().toString().equalsIgnoreCase("Yes")) {

                if (edtPncDeathDateM.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Mother Death Date!");
                } else {
                    uploadDataWebPncM();
                }

            } else if (spnPncPerdM.getSelectedItemPosition() == 0) {
                // Position 0 counts as no period chosen.
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateM.getText().toString().equalsIgnoreCase("") || edtPncVisitDateM.getText().toString().equalsIgnoreCase("N/A")) {
                // An empty or "N/A" visit date stops the upload.
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else {
                uploadDataWebPncM();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Last check before the infant upload: death date when dead, otherwise a period, a visit date
     * and a weight, checked in that order.
     */
    private void validateDetailsPncC() {
        try {
            // With death "Yes" only the death date is needed; its message reuses the mother
            // wording.
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Mother Death Date!");
                } else {
                    uploadDataWebPncC();
                }
            } else if (spnPncPerdC.getSelectedItemPosition() == 0) {
                // Position 0 of the infant period spinner counts as no period chosen.
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateC.getText().toString().equalsIgnoreCase("") ||
                        edtPncVisitDateC.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else if (edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("") ||
                        edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("N/A")) {
                // Weight is required whenever the infant is not recorded as dead.
                showToast("Please Enter Weight of Infant(Kg)!");
            } else if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes") &&
                        edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Infant Death Date!");
            } else {
                uploadDataWebPncC();
            }
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Posts the edited mother visit date as JSON, then acts on the reply's "status": errors reopen
     * this screen, "done" also updates the local row, and "data_exist" sends the user to the
     * modules screen.
     */
    private void uploadDataWebPncM() {
        // getFileName also sets fileId and dateImei as a side effect.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // dateImei has just been set by getFileName, so the fallback is used only when that call
        // failed.
        String strImeiDate = dateImei != null ? dateImei : AppContext.FILE_NAME;
        // The value looks like "<id>_yyyy-MM-dd_HH-mm-ss"; the text before the first underscore is
        // the device part.
        String objImei = strImeiDate.substring(0, strImeiDate.indexOf("_"));
        // Everything after the first underscore, that is "yyyy-MM-dd_HH-mm-ss".
        String tmpDate = strImeiDate.substring(strImeiDate.indexOf("_") + 1, strImeiDate.length());
        // The date part, up to the next underscore.
        String objDate = tmpDate.substring(0, tmpDate.indexOf("_"));
        String tmpTime = tmpDate.substring(tmpDate.indexOf("_") + 1, tmpDate.length());
        String objTime = tmpTime.substring(0, tmpTime.length());

        try {

            // The request body holds app version, file id, date, time, device part, new and old
            // visit dates, MS ID, period code and user code.
            JsonObject json = new JsonObject();
            json.addProperty("app_ver", getResources().getString(R.string.app_version));
            json.addProperty("file_id", fileId);
            json.addProperty("obj_dt", objDate);
            json.addProperty("obj_time", objTime);
            json.addProperty("obj_imei", objImei);

            // The shown dd-MM-yyyy date is converted with Utility.getSavedDate before it is sent.
            json.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateM.getText().toString()));
            json.addProperty("mct_id", AppContext.MCT_ID);
            // The date loaded by getPeriodWiseMotherData, in stored form.
            json.addProperty("pnc_dt_old", str_old_pnc_visit_date_m);
            // The period chosen in spnPncPerdM.
            json.addProperty("pnc_period", str_pnc_period_code_m);
            // A null strUserId is added as JSON null.
            json.addProperty("user_code", strUserId);

            System.out.println("pnc_m_edit_Json: " + json.toString());
            // Blocks touches outside while the request runs; the back key can still cancel it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog does not cancel the request, and its reply is still handled.
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // Builds the client with full request and response logging and posts the JSON string
            // to AppContext.USER_PW_PNC_EDIT.
            Call<ResponseBody> call = RetrofitClient.getClient
                    (RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).
                    callPwPncUpload(AppContext.USER_PW_PNC_EDIT, json.toString());
            System.out.println("PNC Mother URL: " + AppContext.USER_PW_PNC_EDIT);

            // enqueue runs the call asynchronously; Retrofit calls the callbacks on the Android
            // main thread, so they can show dialogs.
            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A missing response or empty body counts as a failure, with the same dialog
                    // as a network error.
                    if (response != null && response.body() != null) {
                        try {
                            // Reads the whole body once and takes its "status" string; a parse
                            // error is ignored here.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {

                        }

                        try {
                            // The three error statuses show the general error layout; OK reopens
                            // this edit screen.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase
                                    ("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                // Cancel only marks the call, whose reply has already arrived.
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Navigates to a fresh copy of this edit screen, which
                                        // discards the form.
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                // An "old_apk" status asks the user to update the app before
                                // trying again.
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Error");
                                noApp.setMessage("Please update your application from Google PlayStore!");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                // "done" is the only status that changes the local database.
                                call.cancel();
                                dialog.dismiss();
                                // The local record changes only after the server answers "done".
                                // It is keyed by AppContext.MCT_ID, the period code and the shown
                                // delivery date, and takes the converted visit date and user code.
                                // The success dialog appears without waiting for this update to
                                // finish.
                                pncMotherUpdate(Utility.getSavedDate(edtPncVisitDateM.getText().toString()), strUserId, str_pnc_period_code_m, str_dl_date);
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Information");
                                noApp.setIcon(R.drawable.info);
                                noApp.setMessage("File successfully uploaded in the server.");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                // "data_exist" leaves the local row unchanged.
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Information");
                                noApp.setIcon(R.drawable.info);
                                // The message includes the MS ID so the user can say which record
                                // to synchronise.
                                noApp.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Goes back to the modules screen instead of reopening the
                                        // edit screen.
                                        inter.addModulesFrag(true);
                                    }
                                });
                                noApp.show();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the status, including a null status,
                            // shows the general error dialog.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                            noApp.setCanceledOnTouchOutside(false);
                            noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanPNCFrag(true);
                                }
                            });
                            noApp.show();
                        }
                    } else {
                        // An empty response is treated the same way as a network failure.
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                        noApp.setCanceledOnTouchOutside(false);
                        noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        noApp.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanPNCFrag(true);
                            }
                        });
                        noApp.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failure: the general error dialog, then this edit screen again.
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                    noApp.setCanceledOnTouchOutside(false);
                    noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    noApp.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanPNCFrag(true);
                        }
                    });
                    noApp.show();
                }

            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Writes the edited mother visit date to the local PNC row in the background; the row is
     * chosen by AppContext.MCT_ID, period code and delivery date.
     */
    @SuppressLint("StaticFieldLeak")
    private void pncMotherUpdate(String pnc_dt, String usr_cd,String pp_id, String delv_dt) {
        System.out.println("PNC_EDIT = "+AppContext.MCT_ID+" , "+pnc_dt+" , "+usr_cd+" , "+pp_id);
        try {
            // A one-off anonymous task; nothing is done with its result.
            AsyncTask<Context, Void, Void> execute = new AsyncTask<Context, Void, Void>() {

                @Override
                protected Void doInBackground(Context... params) {
                    // getPNCmotherUpdateEdit receives the new date, user code, period and delivery
                    // date.
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().
                            getPNCmotherUpdateEdit(AppContext.MCT_ID,pnc_dt, usr_cd,pp_id, delv_dt);
                    return null;
                }

                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }
    /**
     * Writes the edited infant visit date to the local infant PNC row, chosen by infant id and
     * period.
     */
    @SuppressLint("StaticFieldLeak")
    private void pncChildUpdate(String mct_ch_id,String pnc_dt, String usr_cd,String pp_id) {
        try {
            AsyncTask<Context, Void, Void> execute = new AsyncTask<Context, Void, Void>() {

                @Override
                protected Void doInBackground(Context... params) {
                    // The infant update is keyed by infant id, without the mother id.
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().
                            getPNCchildUpdateEdit(mct_ch_id,pnc_dt, usr_cd,pp_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }
    /**
     * Infant counterpart of uploadDataWebPncM: posts the new and old infant visit dates and, on
     * "done", updates the local infant row.
     */
    private void uploadDataWebPncC() {
        System.out.println("uploadDataWebPncC......");

        // Builds the device, date and time parts in the same way as the mother upload.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String strImeiDate = dateImei != null ? dateImei : AppContext.FILE_NAME;
        String objImei = strImeiDate.substring(0, strImeiDate.indexOf("_"));
        String tmpDate = strImeiDate.substring(strImeiDate.indexOf("_") + 1, strImeiDate.length());
        String objDate = tmpDate.substring(0, tmpDate.indexOf("_"));
        String tmpTime = tmpDate.substring(tmpDate.indexOf("_") + 1, tmpDate.length());
        String objTime = tmpTime.substring(0, tmpTime.length());

        try {
            JsonObject json = new JsonObject();
            json.addProperty("app_ver", getResources().getString(R.string.app_version));
            json.addProperty("file_id", fileId);
            json.addProperty("obj_dt", objDate);
            json.addProperty("obj_time", objTime);
            json.addProperty("obj_imei", objImei);

            // The shown date is converted with Utility.getSavedDate before sending.
            json.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateC.getText().toString()));
            // A 10-character id is sent as it is; any other value is cut at "(", so "X123(Baby of
            // Y)" sends "X123".
            if (str_mct_ch_id.length() == 10) {
                json.addProperty("mct_ch_id", str_mct_ch_id);
            } else {
                // indexOf returns -1 when there is no "(", and substring then throws; the catch
                // below logs it and nothing is sent.
                json.addProperty("mct_ch_id", str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("(")));
            }
            // The old date loaded by getPeriodWiseInfantData, in stored form.
            json.addProperty("pnc_dt_old",str_old_pnc_visit_date_c);
            System.out.println("pnc_period c = "+pnc_period_c);
            // The infant period code chosen in spnPncPerdC.
            json.addProperty("pnc_period",str_pnc_period_code_c);
            json.addProperty("user_code", strUserId);
            System.out.println("pnc_inf_Json: " + json.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call = RetrofitClient.getClient
                    (RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).
                    callPwPncInfantUpload(AppContext.USER_PW_INFANT_PNC_EDIT, json.toString());
            System.out.println("PNC Infant URL: " + AppContext.USER_PW_INFANT_PNC_EDIT);

            call.enqueue(new Callback<ResponseBody>() {
                @Override

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // A missing response or empty body leads to the general error dialog.
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {
                            // An unreadable reply leaves no status, so the check below shows the error dialog.
                            str_resp_status = null;
                        }

                        try {

                            // Error statuses show the error layout; OK here opens the PNC entry
                            // screen through addPregnantWomanPNCFrag.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase
                                    ("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // This branch and the old_apk branch go to
                                        // addPregnantWomanPNCFrag, while every other outcome
                                        // reopens the edit screen.
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Error");
                                noApp.setMessage("Please update your application from Google PlayStore!");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Leaves for the PNC entry screen after the update
                                        // message.
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();

                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                // The local update uses str_mct_ch_id as it stands, so its key has
                                // the same form as the id in the spinner.
                                pncChildUpdate(str_mct_ch_id,Utility.getSavedDate(edtPncVisitDateC.getText().toString()), strUserId,str_pnc_period_code_c);
                                AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                                noApp.setTitle("Information");
                                noApp.setIcon(R.drawable.info);
                                noApp.setMessage("File successfully uploaded in the server.");
                                noApp.setCanceledOnTouchOutside(false);
                                noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Reopens this edit screen once the success message is
                                        // confirmed.
                                        inter.addEditPregnantWomanPNCFrag(true);
                                    }
                                });
                                noApp.show();
                            }
                        } catch (Exception e) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                            noApp.setCanceledOnTouchOutside(false);
                            noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            noApp.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanPNCFrag(true);
                                }
                            });
                            noApp.show();
                        }

                    } else {
                        // An empty reply shows the same dialog as a network error.
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                        noApp.setCanceledOnTouchOutside(false);
                        noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        noApp.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanPNCFrag(true);
                            }
                        });
                        noApp.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failure: the error dialog, then this edit screen again.
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
                    noApp.setCanceledOnTouchOutside(false);
                    noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    noApp.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanPNCFrag(true);
                        }
                    });
                    noApp.show();
                }

            });

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Stores strRCH as the RCH status on this woman's EC registration, in the background.
     */
    private void updateRchStatusEcReg(String strRCH) {
        try {
            // A local task class; the update runs in doInBackground and onPostExecute does nothing
            // else.
            class UpdateEcRegRchStatus extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... voids) {
                    // getEc2RchStatusUpdate is keyed by AppContext.MCT_ID.
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void voids) {
                    super.onPostExecute(voids);
                }
            }
            new UpdateEcRegRchStatus().execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Stores strRCH as the RCH status on the chosen infant's details, in the background.
     */
    private void updateRchStatusInfantDetls(String strRCH) {
        // The log line shows both AppContext.MCT_CHILD_ID and the field str_mct_ch_id; the update
        // uses the field.
        System.out.println("updateRchStatusInfantDetls "+strRCH+" , "+AppContext.MCT_ID+" , "+AppContext.MCT_CHILD_ID+" , "+str_mct_ch_id);
        try {
            class UpdateChildRegRchStatus extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... voids) {
                    // Keyed by the mother id and str_mct_ch_id.
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getInfantDetlsRchStatusUpdate(AppContext.MCT_ID, str_mct_ch_id, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void voids) {
                    super.onPostExecute(voids);
                }
            }
            new UpdateChildRegRchStatus().execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds "<device id>_yyyy-MM-dd_HH-mm-ss" and stores it in both fileId and dateImei; the
     * uploads split it into the device, date and time parts.
     */
    private String getFileName() {
        try {
            String IMEI;
            Calendar c = Calendar.getInstance();
            // The underscore between date and time is what the uploads split on.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            try {
                // Reading the device id can throw, for example without phone permission; the catch
                // supplies a fallback.
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // The fallback is a fixed prefix followed by AppContext.ANM_MOBILE_NO.
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // fileId and dateImei are built from one Calendar value, so they always match.
            fileId = IMEI + "_" + df.format(c.getTime());
            // The returned string is also stored as AppContext.FILE_NAME by the uploads.
            dateImei = IMEI + "_" + df.format(c.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    /**
     * Wires the page buttons p1 to p8. Each puts the saved ids back if AppContext.MCT_ID was
     * cleared, stores its page index, and opens its screen.
     */
    private void addListenerToPageBtn() {
        try {
            final LinearLayout ln = getView().findViewById(R.id.btnLay);
            final LinearLayout ll = getView().findViewById(R.id.page);

            // p1 first checks the EC registration's sub-centre and only then opens its screen.
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 0;
                    // The header's leave dialog clears AppContext.MCT_ID, so the snapshot from
                    // onViewCreated is put back before navigating.
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    // Opens EC registration only when it belongs to the user's sub-centre.
                    checkEcRegScCode();
                }
            });

            // p2 does the same for EC visits, using a direct SQL check.
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 1;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    // The check and the navigation run on the main thread.
                    checkEcVisitScCode();
                }
            });

            // p3 to p7 open their edit screens directly, without any sub-centre check.
            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 2;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    // Opens the first pregnant woman edit page for the same record.
                    inter.addEditPregnantWomanPg1Frag(true);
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
                    inter.addEditPregnantWomanPg2Frag(true);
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

                    inter.addEditPregnantWomanANCFrag(true);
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

                    inter.addEditPregnantWomanDeliveryFrag(true);
                }
            });


            // p7 restores the ids before setting count, the reverse order of the other buttons;
            // the result is the same.
            getPageBtn(R.id.p7).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }

                    // Index of the infant details page, stored before navigating away.
                    count = 6;
                    inter.addEditPregnantWomanInfantDetailsFrag(true);
                }
            });


            // p8 stands for this PNC screen: it highlights itself, greys the others and does not
            // navigate.
            getPageBtn(R.id.p8).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 7;
                    // The pressed button gets the border drawable and p1 to p7 get the pressed
                    // drawable.
                    view.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Allows EC registration editing only when a registration exists for this MCT_ID under the
     * user's sub-centre id.
     */
    private void checkEcRegScCode() {
        try {
            System.out.println("checkEcRegScCode....." + AppContext.MCT_ID + " , " + AppContext.SC_ID);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    // getScCode matches both AppContext.MCT_ID and AppContext.SC_ID.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getScCode(AppContext.MCT_ID, AppContext.SC_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> lstData) {
                    super.onPostExecute(lstData);
                    System.out.println("checkEcRegScCode_size = " + lstData.size());
                    // No match means the registration belongs to another sub-centre, so the user
                    // only gets a toast.
                    if (lstData.size() == 0) {
                        showToast("Since EC Registration was reported in another Sub-Centre for this PW. Entry of EC Registration would not be allowed at this stage.");
                    } else {
                        inter.addEditEligibleCoupleRegFrag(true);
                    }
                }
            }
            // Any exception while starting the task is dropped without a log entry.
            new GetTasks().execute();
        } catch (Exception e) {

        }
    }

    /**
     * Allows EC visit editing only when a visit row in mst_ec_visit_details_new_ver has both this
     * MCT_ID and the user's sub-centre id.
     */
    private void checkEcVisitScCode() {
        System.out.println("checkEcVisitScCode = " + AppContext.MCT_ID + " , " + AppContext.SC_ID);
        UserDataHelper dh;
        try {
            // The query runs on the main thread through the user database helper.
            dh = new UserDataHelper(getActivity());
            // single quotes are doubled so the ids cannot break out of the SQL literals
            Cursor cur = dh.getData("select sid from mst_ec_visit_details_new_ver where mct_id = '"
                    + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "' and sid = '"
                    + String.valueOf(AppContext.SC_ID).replace("'", "''") + "'");
            System.out.println("checkEcVisitScCode Count = " + cur.getCount());
            // No matching row keeps the user on this screen and shows a toast.
            if (cur.getCount() == 0) {
                showToast("Since EC Visit was reported in another Sub-Centre for this PW. Entry of EC Visit would not be allowed at this stage.");
            } else {
                inter.addEditEligibleCoupleVstFrag(true);
            }
            // The cursor and helper are closed only when no exception happened before this point.
            cur.close();
            dh.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Looks up the page container on each call, so it needs the view to exist.
     */
    private LinearLayout getMainLay() {
        return getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the page at count; an index beyond the children makes getChildAt return null.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        // Every other child was hidden first, so exactly one page stays visible.
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    /**
     * Looks up a page button by its view id.
     */
    private Button getPageBtn(int position) {
        return getView().findViewById(position);
    }

    /**
     * Returns true only when automatic network time is on; otherwise it shows a dialog that can
     * open the date settings and returns false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        // API 17 and later keep the setting in Settings.Global; older versions read it from
        // Settings.System.
        if (Build.VERSION.SDK_INT >= 17) {
            // The default 0 also covers a device that has no value stored.
            int i = Settings.Global.getInt(getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0);

            // 0 means off; the caller stops, and the user must retry after enabling automatic
            // time.
            if (i == 0) {
                AlertDialog aa = new AlertDialog.Builder(getActivity()).create();
                aa.setTitle("Error");
                aa.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                aa.setButton("Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system date settings; the request code 0 is not handled
                        // anywhere in this class.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                aa.setButton2("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                aa.show();
            } else {
                // Any nonzero value lets the save go on.
                return true;
            }
        } else {
            // Reads the same "auto_time" key from the older settings table.
            int i = android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                    android.provider.Settings.Global.AUTO_TIME, 0);

            if (i == 0) {
                AlertDialog aa = new AlertDialog.Builder(getActivity()).create();
                aa.setTitle("Error");
                aa.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                aa.setButton("Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                aa.setButton2("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                aa.show();
            } else {
                return true;
            }
        }
        // Reached only after an error dialog was shown.
        return false;
    }

    /**
     * Removes every occurrence of the three characters //' from a stored value before display.
     */
    private String checkData(String data) {
        // replaceAll takes a regex, but //' has no special characters, so "a//'b" becomes "ab".
        String d = data.replaceAll("//'", "");
        return d;
    }

    /**
     * Removes every backslash; always used after checkData.
     */
    private String checkDataOpposite(String data) {
        String d = data;
        // The Java literal "\\\\" is the regex \\, which matches one backslash, so "a\b" becomes
        // "ab".
        return d.replaceAll("\\\\", "");
    }

    /**
     * Spinner adapter that draws both the closed view and the drop-down rows with the custom
     * layout, black 16-sized text.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        /**
         * The same array handed to the superclass, kept to read the text for each position.
         */
        String[] dataArray;

        /**
         * The resource id goes to ArrayAdapter, while getCustomView always inflates
         * R.layout.custom.
         */
        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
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

        /**
         * Inflates a new row on every call and ignores the recycled view passed in.
         */
        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated against the parent without being attached, so the layout params of the
            // parent apply.
            View mySpinner = inflater.inflate(R.layout.custom, prnt, false);
            TextView main_text = mySpinner.findViewById(R.id.tvLanguage);

            main_text.setText(dataArray[pos]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }
    }

    /**
     * Installs one InputFilter that rejects any edit that would leave the field outside the
     * allowed number format; it replaces any filters already on the field.
     */
    private void decimalPtChecking(final EditText et, final int digtBeforeDeci, final int digtAfterDeci) {
        try {
            InputFilter[] filters = new InputFilter[1];

            // The filter sees the proposed change before it is applied.
            filters[0] = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Builds the text as it would be after the change, so the whole result is
                    // checked, not only the typed characters.
                    StringBuilder builder = new StringBuilder(dest);
                    builder.replace(dstart, dend, source.subSequence(start, end).toString());
                    // With 2 and 3 the pattern allows up to two digits starting with 1 to 9, then
                    // an optional point with up to three digits. "12.345", ".5" and "" pass, while
                    // "123", "0.5" and "1.2345" fail.
                    if (!builder.toString().matches("(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + digtAfterDeci + "})?")) {
                        // An empty source means a deletion; returning the deleted slice puts it
                        // back, so deletions that break the format are refused too.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);
                        // Drops the typed or pasted characters, so "3" typed after "12" does
                        // nothing.
                        return "";
                    }
                    // null accepts the change as typed.
                    return null;
                }
            };
            // setFilters replaces the whole filter array with this single filter.
            et.setFilters(filters);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Shows a long toast in the middle of the screen; with no activity attached the exception is
     * logged instead.
     */
    public void showToast(String msg1) {
        try {
            // The application context keeps the toast from holding on to the activity.
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg1, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds "<device id>_<ANM code>_dd-MM-yyyy", so each device and ANM code writes one log file
     * per day.
     */
    private String getLogFileName() {
        try {
            String IMEI = "";
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // Same fallback as getFileName when the device id cannot be read.
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // anm_code_sp is "" before addFormListener reads preferences, which gives two
            // underscores in a row.
            return IMEI + "_" + anm_code_sp + "_" + df.format(c.getTime());
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Appends one entry to the log file: a separator with the time, the class name, the reported
     * line number and the exception text.
     */
    private void createExceptionFile(int intLineNo, Exception ste, String strFileName, String className) {
        PrintWriter bw = null;
        System.err.println("intLineNo = " + intLineNo);
        try {
            // FileWriter with append true adds to the day's file instead of replacing it.
            bw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strFileName + ".txt", true)));
            // Utility.getTime1 supplies the time shown in the separator.
            bw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            // The exception part is its toString, class and message, without the stack trace.
            String exception = "Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + ste;
            bw.println(exception);
        } catch (IOException ee) {
            // A file that cannot be opened is reported on standard error, and nothing is written.
            System.err.println("here in exception " + ee);
        } finally {
            // Closes the writer on every path once it was created.
            if (bw != null)
                bw.close();
        }
    }
}
