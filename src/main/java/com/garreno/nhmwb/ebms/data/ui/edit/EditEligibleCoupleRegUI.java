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

/*
 * Fragment for editing an eligible couple registration.
 */
public class EditEligibleCoupleRegUI extends Fragment {

    /**
     * These stay null until the matching list loaders below fill them.
     */
    private String[][] vlData = null;
    private String[][] ashaData = null;
    private String strHlth[][] = null;
    private String[][] bankData = null;

    private String str_ec_vl_code = "";
    private String str_ec_vl_name = "";
    private String str_ec_asha_code = "";
    private String str_ec_asha_name = "";

    private String str_wmn_bank_code = "";
    private String str_wmn_bank_name = "";
    private String str_hus_bank_code = "";
    private String str_hus_bank_name = "";
    private String str_bk_ub_lvl = "";
    /**
     * The other-state flag starts as "0".
     */
    private String str_ec_wmn_ws_st_oth = "0";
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
    private String str_old_wmn_st_code = "";
    private String str_old_wmn_dt_code = "";
    private String str_old_bk_ub_lvl = "";
    private String str_old_wmn_bk_ub_code = "";
    private String str_old_wmn_vl_code = "";
    private String str_MCT_ID = "";
    private String str_EC_STATUS = "";
    private String str_dl_date = "";
    private String str_delivery_date = "";
    private String str_child_liv_m = "";
    private String str_child_liv_f = "";
    private String str_old_reg_date = "";
    private String str_inferlity = "";
    private String str_reg_date = "";
    private String whos_mobile = "";
    private String religion = "";
    private String m_cast = "";
    private String apl_bpl = "";
    private String str_infrtl_stat = "";
    private String str_wnm_aadhar_linked = "";
    private String str_husb_aadhar_lnkd = "";

    private DatePickerDialog dpdVstDatePickr, dpdRegDatePickr;


    private LocalDataManager dataManager;
    private UserDataHelper helper = null;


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

    private String str_resp_status = null;

    /**
     * Index of the page of the main layout that is currently shown.
     */
    private int  count=0;

    private android.app.ProgressDialog dialog = null;

    private String visit_dt = null, preg_test_stat = null, ms_code = null, disp_code = null, mct_id_yr = null;

    private Calendar calDatePicker;

    private Context context;
    private HomeInterface inter;
    private ProgressDialog progressDialog = null;

    private Spinner spnEcWhMbNo;

    private String str_curr_dt = "", str_prev_dt = "";

    WBMCTS mApp;

    private String dateImei = null, fileId = null, strUserId = null, startTime = null;


    private Menu menu = null;

    boolean booEcVstcheck=false,booPG1check=false,booPG2check=false,booANCcheck=false;

    private String strPwRegPg1="",strPwRegPg2="",strLstAnc="",strVisitDt="";


    /**
     * The framework recreates fragments through this public no-argument constructor, so state has
     * to come from AppContext rather than from constructor arguments.
     */
    public EditEligibleCoupleRegUI(){
}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // The host activity must implement HomeInterface; any other activity fails here with a
        // ClassCastException as soon as the fragment attaches.
        this.inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_eligible_couple_reg_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so fields such as count and the loaded
        // strings keep their values, but onViewCreated still runs again and repeats all loading
        // below.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.inter.getHeaderTextView().setText(
                "Data Edit - EC Registration");

        this.inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Tapping the header image asks for confirmation, because going back to the module list
        // drops unsaved input.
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
                                                // Both shared values are cleared before leaving, so
                                                // the next module does not start with the record
                                                // that was being edited here.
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
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        // show the current screen
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            // The IOException becomes an Error, which the catch (Exception) further down does not
            // intercept, so a missing database stops the screen instead of leaving it half loaded.
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException soe) {
            // android.database.SQLException is unchecked, so an open failure propagates out of
            // onViewCreated unchanged.
            throw soe;
        }


        try {
            // These must be set in AppContext before this fragment is shown; with the empty
            // defaults there is no record to load.
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;

            // get details of PW reg which had done previuos PG1
            getPwRegfromPg1();
            // get details of PW reg which had done previuos PG2
            getPwRegfromPg2();
            // get details of ANC which had done previously
            getANCdatefromANC();

            getMaxDeliveryDate_del_pnt();

            // add all listener for all controlls
            addFormListener();

            getLiveChild();

            // add listener to page buttons of each screen
            addListenerToPageBtn();
            // get district
            String strDt[][] = dataManager.selectDt();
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


            // Reading [1][0] needs at least two rows; a shorter result throws, and the catch below
            // then skips every later step, including loading the record.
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
            // Any exception here ends the setup at that step, so controls further down the
            // sequence may be left empty or without listeners; the log file gets the line number
            // of the top stack frame.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass()
                .getName());
        }
    }

}
