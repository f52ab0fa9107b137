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

/**
 * Fragment for editing a pregnant woman's PNC record, with separate mother and child sections.
 * Only one child of the main layout is visible at a time, chosen by count.
 */
public class EditPregnantWomanPNCUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private int count = 0;
    private boolean colpsStsPncMother = true;
    private boolean colpsStsPncChild = true;
    private LocalDataManager dataManager;
    private LinearLayout llPncMthrNameM, llPncSlNoM, llPncRegDateM, llPncFinYrM, llPncMsIdM;
    private Calendar calDatePicker;
    private DatePickerDialog dpdPncVisitDateM;
    private DatePickerDialog dpdPncDeathDateM;
    private DatePickerDialog dpdPncVisitDateC;
    private DatePickerDialog dpdPncDeathDateC;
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

    private String str_usr_nm = "", dt_code_sp = "", dt_name_sp = "";
    private String bk_code_sp = "", bk_name_sp = "";
    private String vl_code_sp = "", vl_name_sp = "";
    private String sc_code_sp = "", sc_name_sp = "";
    private String anm_code_sp = "", anm_name_sp = "";
    private String vill_code = "", vill_name = "";
    private String asha_code = "", asha_name = "";
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnPncPerdC, spnPncPlaceOfDeathC, spnPncDeathC;
    private String sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "", fin_yr_as_per_lmp = "";
    private String edd_dt = "", del_date = "", del_fin_year = "", del_outcom = "", live_birth = "";
    private String still_birth = "", mct_ch_id = "", pnc_period = "", pnc_period_c = "", pnc_ppc_method = "";
    private String pncDengerSignM = "", pncDengerSignC = "", pnc_m_death = "", pnc_c_death = "";
    private String pncProCauseDeathM = "", pncProCauseDeathC = "", pnc_m_death_place = "";
    private String pnc_c_death_place = "", inf_feaver = "", strchildId = "";
    private Button expnBtnPncM, expnBtnPncC;
    private LinearLayout llPncPerdM, llPncPerdC;
    private String[][] vlData = null;
    private String[][] ashaData = null;
    private String str_pnc_vl_code = "", str_pnc_vl_name = "", str_pnc_asha_code = "", str_pnc_asha_name = "",
            str_pnc_visit_date_m = "", str_pnc_visit_date_c = "", str_death_date_m = "", str_death_date_c = "",
            str_old_pnc_visit_date_m = "", str_old_pnc_visit_date_c = "";
    private String str_pnc_period_code_m = "", str_pnc_period_name_m = "", str_pnc_period_code_c = "", str_pnc_period_name_c = "";
    private LinearLayout llPncSaveContinueM, llPncSaveContinueC;
    private LinearLayout llPncStatsM, llPncStatsC, llPncInfantRegNo;
    private LinearLayout llPncChildDeath;
    private Spinner spnPncInfantRegNo;
    private LinearLayout llPncMthrDeath;
    private TextView txtPncDeathDateM;
    private String str_ref_faci_code_m = "", str_ref_faci_code_c = "", str_ref_faci_name_m = "", str_ref_faci_name_c = "",
            str_ref_place_code_m = "", str_ref_place_code_c = "", str_ref_place_name_m = "", str_ref_place_name_c = "";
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
    String[][] arrPncM, arrPncC;
    private LocationManager locationManager;
    private String startTime = null, dateImei = null, fileId = null, str_resp_status = null;
    private String strUserId = null;
    private String str_migr_stat = "", str_MCT_ID = "", str_EC_STATUS = "";

    /**
     * The host activity must implement HomeInterface, or the cast throws ClassCastException. The
     * activity is also kept as the context for the dialogs and the database helpers.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_pnc_ui, container,
                false);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the string and array fields keep their
        // values while the views are rebuilt in onViewCreated.
        setRetainInstance(true);
    }

    private Menu menu = null;

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Data Edit - PW PNC");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the header image asks first, because unsaved field values are
                // lost.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The shared MCT_ID and EC_STATUS are cleared before returning to
                                // the modules screen, so the next screen does not start with this
                                // record's values.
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
        // Every page is hidden and then only the child at index count is shown. count starts at 0,
        // so the first page opens. An index past the last child makes getChildAt return null and
        // the call fails.
        for (int i = 0; i < getMainLay().getChildCount(); i++)
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        //Init DB
        try {
            // Database setup runs outside the general try below. A failed create ends the app with
            // an Error, and a failed open rethrows the SQLException, instead of being logged and
            // skipped.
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
        try {
            // The global record keys are copied first so the steps that follow can read them. All
            // these steps share one try, so the first exception skips every remaining step and
            // leaves the form partly set up.
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;
            addListenerToPageBtn();
            addFormListener();
            addListener();
            getVlList();
            getAshaList();
            openPncVisitdatePickrM();
            openPncVisitdatePickrC();
            openPncDeathdatePickrM();
            openPncDeathdatePickrC();
            getVillAshaDataFromANCpage();
            spnPncDeathM.setEnabled(false);
            // The period list is read once and fills both the mother and the child spinners.
            String data[][] = dataManager.selectPncPeriod();
            addDataToPncPeriodM(data);
            addDataToPncPeriodC(data);
            getUserId();
            getMotherName();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            // Only the line number of the top stack frame is recorded with the exception.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads the user id from mst_user_id. If the table has several rows, the last row's first
     * column wins. If it is empty or the query throws, strUserId keeps its previous value, which
     * is null unless set earlier.
     */
    private void getUserId() {
        try {
            UserDataHelper dbHelper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            Cursor cur_user_id = dbHelper.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + cur_user_id.getCount());
            // The count is checked before moving, so an empty result skips the loop without
            // reading a row.
            if (cur_user_id.getCount() > 0 && cur_user_id.moveToFirst()) {
                do {
                    System.out.println("user_id..." + cur_user_id.getString(0));
                    strUserId = cur_user_id.getString(0);
                } while (cur_user_id.moveToNext());
            }
        } catch (Exception ex) {

        }
    }
}
