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
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.TypedValue;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectChildTrackingUI extends Fragment{
    private Context context;
    private HomeInterface inter=null;

    private LocalDataManager dataManager;
    String[][] strNewImmuNm;
    private LinearLayout llCTCloseReason, llCTDeathDate, llCTCauseDeath, llCTPlaceDeath, llCTOtherReason, llCTUpdClosStatus;
    private LinearLayout llCTnonSeriousResn, llCTSeriServResn, llCTVaccineName, llCTVaccineBatch,llCTvaccineExpDate,llCTVaccineManufacture;
    private EditText edtDirCTid,edtDirCTtype, edtDirCTGen, edtDirCTDlvDate,edtDirCTcgNm, edtDirCTcgPhnNo, edtCTImmuDate;
    private EditText edtCTnonSeriousResn, edtCTVaccineName, edtCTVaccineBatch, edtCTvaccineExpDate, edtCTVaccineManufac, edtCTRemarks;
    private DatePickerDialog dpdImmuDatePickr, dpdVacExpDatePickr, dpdCTDeathDatePickr;
    private Calendar calDatePicker;
    private LocationManager locationManager;
    private Spinner spnCTImmunization, spnCTAefiSerious, spnCTSeriServResn;
    private TableLayout tabChildTracking;
    private Button expnBtnCTresnClose;
    private ExpandableRelativeLayout expnLayCTresnClose;
    private boolean colpsStsResnClose =true;
    private ProgressDialog dialog = null;
    private int count = 0;
    String[][] arrChildTrack;
    private  boolean booSaveSatus  = false;
    private String str_usr_nm="",dt_code_sp="",dt_name_sp="",bk_code_sp="", bk_name_sp="",
            sc_code_sp="", sc_name_sp="",anm_code_sp = "",anm_name_sp = "", vill_code="",vill_name="",asha_code="",
            asha_name="", pw_name ="", hus_name ="",address ="",whos_mob_no ="",mob_no ="",del_date ="",inf_sex ="",birth_weight ="",
            place_del ="",loc_del ="",cr_slno ="",cr_finyr ="",cr_reg_date ="",inf_name ="",inf_relgn ="",inf_caste ="",
            strCTAefiSerious ="",strCTSeriServResn ="",infant_religion ="",
            infant_caste ="",  rsn_cs ="", plc_dth ="", dth_cs ="",str_child_imm_vl_code ="",str_child_imm_vl_name ="",
            str_child_imm_asha_code ="",str_child_imm_asha_name ="",str_immu_grp_code ="",str_immu_grp_name ="",str_immu_code ="",
            str_immu_name ="",str_immu_date ="",str_vac_exp_date ="",str_ct_death_date ="";
    private String startTime=null, dateImei=null, fileId=null, str_resp_status=null;
    int intCnt;
    private List<CheckBox> checkBoxtList = new ArrayList<CheckBox>();
    List<String> lstImmu = new ArrayList<String>();
    private String[][] vlData, ashaData;
    private String strUserId;
    private  String strImmuResp="";
    private Menu menu;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_direct_child_tracking_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Direct Child Tracking");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AppContext.DIR_CHILD_ID="";
                                inter.addModulesFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        ScrollView myScrollView;
        myScrollView = (ScrollView) getActivity().findViewById(R.id.scroll);

        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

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
        try {
            addListenerToPageBtn();
            addFormListener ();
            addListener();
            getDadaFromPrevPage();
            openImmuDatePickr(); openVacExpDatePickr();
            addDataToImmuSpn(dataManager.selectImmunizationGrp());
            getChildImmuDataForDisplay();
            getUserId();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Reads the saved user preferences and binds the form views
     */
    private void addFormListener () {
        try{

            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = pref.getString("usr_name", "");
            bk_code_sp = pref.getString("bk_id", "");
            System.out.println("bk_code_sp ="+bk_code_sp);
            bk_name_sp = pref.getString("bk_nm", "");
            sc_code_sp = pref.getString("sc_id", "");
            sc_name_sp = pref.getString("sc_nm", "");
            anm_code_sp = pref.getString("anm_id", "");
            anm_name_sp = pref.getString("anm_nm", "");
            dt_code_sp = pref.getString("dt_id", "");
            dt_name_sp = pref.getString("dt_nm", "");
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            edtDirCTid    = (EditText) getView().findViewById(R.id.edtDirCTid);
            edtDirCTid.setText(AppContext.DIR_CHILD_ID);

            edtDirCTtype  = (EditText) getView().findViewById(R.id.edtDirCTtype);
            edtDirCTGen   = (EditText) getView().findViewById(R.id.edtDirCTGen);
            edtDirCTDlvDate   = (EditText) getView().findViewById(R.id.edtDirCTDlvDate);

            edtDirCTcgNm   = (EditText) getView().findViewById(R.id.edtDirCTcgNm);
            edtDirCTcgPhnNo= (EditText) getView().findViewById(R.id.edtDirCTcgPhnNo);

            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);
            edtCTImmuDate = (EditText)getView().findViewById(R.id.edtCTImmuDate);
            edtCTImmuDate.setInputType(InputType.TYPE_NULL);
            edtCTImmuDate.setFocusable(false);
            edtCTImmuDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dpdImmuDatePickr.show();
                }
            });

            spnCTAefiSerious    = (Spinner)getView().findViewById(R.id.spnCTAefiSerious);
            edtCTnonSeriousResn = (EditText)getView().findViewById(R.id.edtCTnonSeriousResn);
            spnCTSeriServResn   =(Spinner)getView().findViewById(R.id.spnCTSeriServResn);
            edtCTVaccineName    = (EditText)getView().findViewById(R.id.edtCTVaccineName);
            edtCTVaccineBatch   = (EditText)getView().findViewById(R.id.edtCTVaccineBatch);
            edtCTvaccineExpDate = (EditText)getView().findViewById(R.id.edtCTvaccineExpDate);
            edtCTvaccineExpDate.setInputType(InputType.TYPE_NULL);
            edtCTvaccineExpDate.setFocusable(false);
            edtCTvaccineExpDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dpdVacExpDatePickr.show();
                }
            });
            edtCTVaccineManufac = (EditText)getView().findViewById(R.id.edtCTVaccineManufac);
            edtCTRemarks        = (EditText)getView().findViewById(R.id.edtCTRemarks);
            tabChildTracking    = (TableLayout) getView().findViewById(R.id.tabChildTracking);

            llCTnonSeriousResn    = (LinearLayout) getView().findViewById(R.id.llCTnonSeriousResn);
            llCTSeriServResn      = (LinearLayout) getView().findViewById(R.id.llCTSeriServResn);
            llCTVaccineName       = (LinearLayout) getView().findViewById(R.id.llCTVaccineName);
            llCTVaccineBatch      = (LinearLayout) getView().findViewById(R.id.llCTVaccineBatch);
            llCTvaccineExpDate    = (LinearLayout) getView().findViewById(R.id.llCTvaccineExpDate);
            llCTVaccineManufacture= (LinearLayout) getView().findViewById(R.id.llCTVaccineManufacture);

            getView().findViewById(R.id.btnCTSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(getActivity());
                    if(checkAutoDateTime()){
                        booSaveSatus = false;
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirmation");
                        alertDialog.setIcon(R.drawable.questions);
                        alertDialog.setMessage("Do you want to Upload?");
                        alertDialog.setPositiveButton("Review",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        alertDialog.setNegativeButton("Upload",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        validateDetails();
                                        dialog.cancel();
                                    }
                                });
                        alertDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * This method has been defined to add action listener to different components
     */
    private void addListener() {
        try{
            spnCTAefiSerious.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Non-Serious/Minor") )
                    {
                        llCTnonSeriousResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);
                        llCTSeriServResn.setVisibility(View.GONE);
                    }else if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Serious") ||
                            parent.getItemAtPosition(position).toString().equalsIgnoreCase("Severe")){
                        llCTSeriServResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);
                        llCTnonSeriousResn.setVisibility(View.GONE);
                    }else
                    {
                        llCTSeriServResn.setVisibility(View.GONE);
                        spnCTSeriServResn.setSelection(0);

                        llCTVaccineName.setVisibility(View.GONE);
                        edtCTVaccineName.setText("");
                        llCTVaccineBatch.setVisibility(View.GONE);
                        edtCTVaccineBatch.setText("");
                        llCTvaccineExpDate.setVisibility(View.GONE);
                        edtCTvaccineExpDate.setText("");
                        llCTVaccineManufacture.setVisibility(View.GONE);
                        edtCTVaccineManufac.setText("");
                        llCTnonSeriousResn.setVisibility(View.GONE);
                        edtCTnonSeriousResn.setText("");
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * This method is to set infant information in different EdiText
     */
    private void getDadaFromPrevPage() {
        System.out.println("getDadaFromPrevPage = "+AppContext.DIR_CHILD_ID);
        try{
            UserDataHelper userHlpr = new UserDataHelper(getActivity());
            Cursor cur_chld = userHlpr.getData("select chd_type, chd_type_oth, cg_nm, cg_mob_no, chd_sex," +
                    " chd_delv_dt from mst_dir_child_reg_details where chd_id="+DatabaseUtils.sqlEscapeString(AppContext.DIR_CHILD_ID));
            System.out.println("getDadaFromPrevPage_cnt = "+cur_chld.getCount());
            if(cur_chld.getCount() > 0){
                if (cur_chld.moveToFirst()) {
                    do {
                        System.out.println("PrevPage = "+cur_chld.getString(0)+" , "+cur_chld.getString(1)+cur_chld.getString(2)+" , "+cur_chld.getString(3)+" , "+cur_chld.getString(4)+" , "+cur_chld.getString(5));
                        if(cur_chld.getString(0).equalsIgnoreCase("Other")){
                            edtDirCTtype.setText(cur_chld.getString(0)+"-"+cur_chld.getString(1));
                        }else {
                            edtDirCTtype.setText(cur_chld.getString(0));
                        }

                        edtDirCTGen.setText(cur_chld.getString(4));
                        if(cur_chld.getString(5).equalsIgnoreCase("") || cur_chld.getString(5).equalsIgnoreCase("N/A")){
                            edtDirCTDlvDate.setText("");
                        }
                        else if(cur_chld.getString(5).indexOf("-") == 4){
                            edtDirCTDlvDate.setText(Utility.getViewDate(cur_chld.getString(5)));
                        }else {
                            edtDirCTDlvDate.setText(cur_chld.getString(5));
                        }
                        edtDirCTcgNm.setText(cur_chld.getString(2));
                        edtDirCTcgPhnNo.setText(cur_chld.getString(3));
                    } while (cur_chld.moveToNext());
                }
            }
            cur_chld.close();

        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
            Utility.showToast(context, "Unable to load child details!");
        }

    }

    private void getUserId() {
        try{
            UserDataHelper udh   = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            Cursor mst_usr = udh.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = "+mst_usr.getCount());
            if(mst_usr.getCount() > 0){
                if (mst_usr.moveToFirst()) {
                    do {
                        System.out.println("user_id..."+mst_usr.getString(0));
                        strUserId = mst_usr.getString(0);
                    } while (mst_usr.moveToNext());
                }
            }
            mst_usr.close();
        }catch (Exception e){
        }
    }
    //Load the saved tracking rows of this child for the table
    private void getChildImmuDataForDisplay() {
        try{
            UserDataHelper udh = new UserDataHelper(getActivity());
            Cursor chd_catch = udh.getData("select * from mst_dir_child_tracking_details where chd_id="+DatabaseUtils.sqlEscapeString(AppContext.DIR_CHILD_ID));
            System.out.println("getChildImmuDataForDisplay_cnt = "+chd_catch.getCount());
            if(chd_catch.getCount() > 0){

                arrChildTrack = new String[chd_catch.getCount() + 1][8];
                arrChildTrack[0][0] = "Immunization";
                arrChildTrack[0][1] = "Date";
                arrChildTrack[0][2] = "AEFI Detail";
                arrChildTrack[0][3] = "Vaccine Name";
                arrChildTrack[0][4] = "Vaccine Batch";
                arrChildTrack[0][5] = "Vaccine Exp. date";
                arrChildTrack[0][6] = "Vaccine Manufacture";
                arrChildTrack[0][7] = "Select";

                if (chd_catch.moveToFirst()) {
                    int i=0;
                    do {
                        i=i+1;
                        String strImmuNm="";
                        System.out.println("VAl Imm_id = "+chd_catch.getString(0)+" , "+chd_catch.getString(1)+" , "+chd_catch.getString(2)+" , "+chd_catch.getString(3)+" , "+chd_catch.getString(4)+" , "+chd_catch.getString(5)+" , "+chd_catch.getString(6)+" , "+chd_catch.getString(7)+" , "+chd_catch.getString(8)+" , "+chd_catch.getString(9)+" , "+chd_catch.getString(10)+" , "+chd_catch.getString(11)+" , "+chd_catch.getString(12)+" , "+chd_catch.getString(13)+" , "+chd_catch.getString(14)+" , "+chd_catch.getString(15));
                        if(chd_catch.getString(5).equalsIgnoreCase("11")){
                            strImmuNm="DPT-Booster-2";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("19")){
                            strImmuNm="MEASLES-1";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("20")){
                            strImmuNm="MEASLES-2";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("25")){
                            strImmuNm="VITAMIN A-3";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("26")){
                            strImmuNm="VITAMIN A-4";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("27")){
                            strImmuNm="VITAMIN A-5";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("28")){
                            strImmuNm="VITAMIN A-6";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("29")){
                            strImmuNm="VITAMIN A-7";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("30")){
                            strImmuNm="VITAMIN A-8";
                        }else if(chd_catch.getString(5).equalsIgnoreCase("31")){
                            strImmuNm="VITAMIN A-9";
                        }else {
                            strImmuNm=dataManager.selectImmuName(chd_catch.getString(5));
                        }
                        arrChildTrack[i][0] = strImmuNm;
                        System.out.println("ImmuName = "+i+" : "+strImmuNm);
                        arrChildTrack[i][1] = Utility.getViewDate(chd_catch.getString(7));

                        String strAefi="";
                        if(chd_catch.getString(8).equalsIgnoreCase("1")){
                            strAefi="Serious";
                        }else if(chd_catch.getString(8).equalsIgnoreCase("2")){
                            strAefi="Non-Serious/Minor";
                        }else if(chd_catch.getString(8).equalsIgnoreCase("3")){
                            strAefi="Nil";
                        }else if(chd_catch.getString(8).equalsIgnoreCase("4")){
                            strAefi="Severe";
                        }

                        arrChildTrack[i][2] = strAefi;
                        if(chd_catch.getString(12).equalsIgnoreCase("") || chd_catch.getString(12).equalsIgnoreCase("N/A") ){
                            arrChildTrack[i][3] = "-";
                        }else {
                            arrChildTrack[i][3] = chd_catch.getString(12);
                        }
                        if(chd_catch.getString(13).equalsIgnoreCase("") || chd_catch.getString(13).equalsIgnoreCase("N/A") ){
                            arrChildTrack[i][4] = "-";
                        }else {
                            arrChildTrack[i][4] = chd_catch.getString(13);
                        }


                        System.out.println("DDDD = "+chd_catch.getString(14));
                        if(chd_catch.getString(14).equalsIgnoreCase("0000-00-00") || chd_catch.getString(14).equalsIgnoreCase("N/A")){
                            arrChildTrack[i][5] = "-";
                        }else {
                            String dt1="";
                            String dtdata="";
                            dtdata=(chd_catch.getString(14));
                            dt1=dtdata.split(" ")[0];
                            arrChildTrack[i][5] = Utility.getViewDate(dt1);
                        }
                        if(chd_catch.getString(15).equalsIgnoreCase("") || chd_catch.getString(15).equalsIgnoreCase("N/A")){
                            arrChildTrack[i][6] = "-";
                        }else {
                            arrChildTrack[i][6] = chd_catch.getString(15);
                        }
                        if(!chd_catch.getString(5).equalsIgnoreCase("33") && !chd_catch.getString(5).equalsIgnoreCase("44")){
                            arrChildTrack[i][7] = "-";
                        }else {
                            arrChildTrack[i][7] = chd_catch.getString(0);
                        }
                    } while (chd_catch.moveToNext());
                    displayChldTrackTable(arrChildTrack);
                }
            }
            chd_catch.close();
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Data show in table row from internal database
     * @param chldTrkData header row followed by one row per saved immunization
     */
    private void displayChldTrackTable(String[][] chldTrkData) {
        try{
            System.out.println("tracking data =>>>>>>>>>>>>>>>> "+chldTrkData.length);

            TableRow trHead = (TableRow) tabChildTracking.getChildAt(0);
            tabChildTracking.removeAllViews();
            tabChildTracking.addView(trHead);
            if(chldTrkData == null){
                final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                alertDialog1.setCanceledOnTouchOutside(false);
                alertDialog1.setTitle("Information");
                alertDialog1.setIcon(R.drawable.info);
                alertDialog1.setMessage("No Data Found!!!");
                alertDialog1.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int wc) {
                        dialog.cancel();
                    }
                });
                alertDialog1.show();
                dialog.dismiss();

            }else if(chldTrkData[0][0].equalsIgnoreCase("N/A")){
                final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                alertDialog1.setCanceledOnTouchOutside(false);
                alertDialog1.setTitle("Information");
                alertDialog1.setIcon(R.drawable.info);
                alertDialog1.setMessage("No Data Found!!!");
                alertDialog1.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int wc) {
                        dialog.cancel();
                    }
                });
                alertDialog1.show();
                dialog.dismiss();
            }else{

                TableRow[] tbRow;
                TextView[] tbCol;
                int intCol=chldTrkData[0].length, intRow=chldTrkData.length, intSize=(chldTrkData.length*intCol), rNo=-1, cNo=-1 ;
                TableLayout.LayoutParams tableRowParams =new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow.LayoutParams textViewParamsInTableRow= new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
                textViewParamsInTableRow.setMargins  ( 1, 1, 1, 1);

                ScrollView scrollview = new ScrollView(getActivity());
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());

                tbRow= new TableRow[intRow];
                tbCol = new TextView[intSize];

                for(int row=0; row <chldTrkData.length;row++)
                {
                    rNo++;
                    tbRow[rNo] =new TableRow(getActivity());
                    for(int col=0;col<chldTrkData[row].length;col++)
                    {
                        cNo++;
                        tbCol[cNo] = new TextView(getActivity()); //Create new TextView
                        tbCol[cNo].setLayoutParams(textViewParamsInTableRow);
                        tbCol[cNo].setGravity(Gravity.CENTER);
                        tbCol[cNo].setWidth(100);
                        tbCol[cNo].setHeight(80);
                        if(row==0)
                        {
                            tbCol[cNo].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tbCol[cNo].setTextColor(Color.WHITE);
                            tbCol[cNo].setTextSize(14);
                        }
                        else
                        {
                            tbCol[cNo].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tbCol[cNo].setTextColor(Color.parseColor("#003366"));
                            tbCol[cNo].setTextSize(14);
                        }
                        tbCol[cNo].setText(chldTrkData[row][col]);
                        tbRow[rNo].addView(tbCol[cNo]);

                        final TableRow rowTable = tbRow[rNo];
                        final TextView[] txtVw = new TextView[chldTrkData[row].length];
                        for(int i=0;i<rowTable.getChildCount();i++)
                        {
                            txtVw[i]=(TextView) rowTable.getChildAt(i);
                        }
                        rowTable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String immuId = "";
                                for(int f=0;f<rowTable.getChildCount();f++)
                                {
                                    if(f==0)
                                    {
                                        immuId = txtVw[f].getText().toString();
                                    }
                                }
                                System.out.println("IMMUE_ID <<<<<<<<< " + immuId + ">>>>>>>>>>>>>>>>>>>>>"+ rowTable.getChildCount());
                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                                editor.putString("asha_code", str_child_imm_asha_code);
                                editor.putString("vill_code", str_child_imm_vl_code);
                                editor.putString("immu_mr_stat", immuId);
                                editor.commit();
                                if ((immuId.equalsIgnoreCase("MR-1")) ||
                                        (immuId.equalsIgnoreCase("MR-2"))) {
                                    inter.addDirectChildMedicalFrag(true);
                                }
                            }
                        });
                    }

                    tabChildTracking.addView(tbRow[rNo]);
                }
            }
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    //open Immunization date calendar
    private void openImmuDatePickr() {
        try{
            calDatePicker = Calendar.getInstance();
            dpdImmuDatePickr  = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            monthOfYear=monthOfYear+1;
                            String selectDate="";
                            String strDate="";
                            if(String.valueOf(monthOfYear).length()>1){
                                if(String.valueOf(dayOfMonth).length()>1){
                                    selectDate=(dayOfMonth + "-" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-" + (monthOfYear) + "-" + dayOfMonth);
                                }else {
                                    selectDate=("0"+dayOfMonth + "-" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-" + (monthOfYear) + "-"+"0" + dayOfMonth);
                                }
                            }else {
                                if(String.valueOf(dayOfMonth).length()>1){
                                    selectDate=(dayOfMonth + "-"+"0" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-"+"0" + (monthOfYear) + "-" + dayOfMonth);
                                }else {
                                    selectDate=("0"+dayOfMonth + "-"+"0" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-"+"0" + (monthOfYear) + "-"+"0"+dayOfMonth);
                                }
                            }
                            boolean chkDt = checkDate(selectDate, "immu");
                            if(chkDt){
                                edtCTImmuDate.setText(selectDate);
                                str_immu_date=strDate;
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker
                    .get(Calendar.MONTH), calDatePicker
                    .get(Calendar.DAY_OF_MONTH));
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    //open vaccine exp. calendar
    private void openVacExpDatePickr() {
        try{
            calDatePicker = Calendar.getInstance();
            dpdVacExpDatePickr  = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            monthOfYear=monthOfYear+1;
                            String selectDate="";
                            String strDate="";
                            if(String.valueOf(monthOfYear).length()>1){
                                if(String.valueOf(dayOfMonth).length()>1){
                                    selectDate=(dayOfMonth + "-" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-" + (monthOfYear) + "-" + dayOfMonth);
                                }else {
                                    selectDate=("0"+dayOfMonth + "-" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-" + (monthOfYear) + "-"+"0" + dayOfMonth);
                                }
                            }else {
                                if(String.valueOf(dayOfMonth).length()>1){
                                    selectDate=(dayOfMonth + "-"+"0" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-"+"0" + (monthOfYear) + "-" + dayOfMonth);
                                }else {
                                    selectDate=("0"+dayOfMonth + "-"+"0" + (monthOfYear) + "-" + year);
                                    strDate=(year + "-"+"0" + (monthOfYear) + "-"+"0"+dayOfMonth);
                                }
                            }
                            edtCTvaccineExpDate.setText(selectDate);
                            str_vac_exp_date=strDate;
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker
                    .get(Calendar.MONTH), calDatePicker
                    .get(Calendar.DAY_OF_MONTH));
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    private boolean checkDate( String strDate, String status){

        boolean chkResult = false;
        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdfDate.parse(strDate);//dd-MM-yyyy
            Calendar cal = Calendar.getInstance();
            Date now = sdfDate.parse(sdfDate.format(cal.getTime()));
            Date date2=null;
            if(!edtDirCTDlvDate.getText().toString().equalsIgnoreCase("")){
                date2 = sdfDate.parse(edtDirCTDlvDate.getText().toString());
                System.out.println("date_dvl = "+date2);
            }

            if (date.compareTo(now) > 0) {
                if(status.equalsIgnoreCase("immu")) {
                    Utility.showToast(context, "Immunization Date cannot be greater than Current Date!");
                }
            } else if(date2!=null && date.compareTo(date2)<0 && status.equalsIgnoreCase("immu")){
                Utility.showToast(context, "Child Immunization Date cannot be less than Child Delivery Date!");
            }else if (date.compareTo(now) > 0 ) {
                if(status.equalsIgnoreCase("vacexp")) {
                    Utility.showToast(context, "Vaccine Exp. Date cannot be greater than Current Date!");
                }
            } else {
                chkResult = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
        return chkResult;
    }

    /**
     * Data validation before saving
     */
    private void validateDetails() {
        try{
            if (spnCTImmunization.getSelectedItemPosition() == 0) {
                Utility.showToast(context, "Please Select Immunization!");
            } else if (edtCTImmuDate.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Immunization Date!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineName.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Name!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineBatch.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Batch!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTvaccineExpDate.getText().toString().equalsIgnoreCase("")) {
                Utility.showToast(context, "Please Enter Vaccine Exp. Date!");
            } else if (spnCTAefiSerious.getSelectedItemPosition() != 0 && edtCTVaccineManufac.getText().toString().equalsIgnoreCase(""))  {
                Utility.showToast(context, "Please Enter Vaccine Manufacturer!");
            }
            else {
                uploadDataWeb();
            }
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Upload data to server
     */

    private void uploadDataWeb(){
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String s=null;
        if (dateImei == null) {
            s = AppContext.FILE_NAME;
        } else {
            s = dateImei;
        }
        String imei_no = s.substring(0, s.indexOf("_"));
        s = s.substring(s.indexOf("_") + 1, s.length());
        String date = s.substring(0, s.indexOf("_"));
        s = s.substring(s.indexOf("_") + 1, s.length());
        String time = s.substring(0, s.length());
        try {
            String strCTAefiSerious_switch ="";
            String strCTSeriServResn_switch ="";
            strCTAefiSerious_switch= spnCTAefiSerious.getSelectedItem().toString();
            if (!strCTAefiSerious_switch.equalsIgnoreCase("")) {
                if (strCTAefiSerious_switch.equalsIgnoreCase("Serious")) {
                    strCTAefiSerious="1";
                } else if (strCTAefiSerious_switch.equalsIgnoreCase("Non-Serious/Minor")) {
                    strCTAefiSerious="2";
                } else if (strCTAefiSerious_switch.equalsIgnoreCase("Nil")) {
                    strCTAefiSerious="3";
                } else if (strCTAefiSerious_switch.equalsIgnoreCase("Severe")) {
                    strCTAefiSerious="4";
                } else {
                    strCTAefiSerious="";
                }
            } else {
                strCTAefiSerious="";
            }

            if (strCTAefiSerious.equalsIgnoreCase("2")) {
                strCTSeriServResn=Utility.checkVal(checkDataOpposite(checkData(edtCTnonSeriousResn.getText().toString())));
            } else {
                strCTSeriServResn_switch= spnCTSeriServResn.getSelectedItem().toString();
                if (strCTSeriServResn_switch.equalsIgnoreCase("Hospitalization")) {
                    strCTSeriServResn="1";
                } else if (strCTSeriServResn_switch.equalsIgnoreCase("Clustering of Cases")) {
                    strCTSeriServResn="2";
                } else if (strCTSeriServResn_switch.equalsIgnoreCase("Disability")) {
                    strCTSeriServResn="3";
                } else if (strCTSeriServResn_switch.equalsIgnoreCase("Death")) {
                    strCTSeriServResn="4";
                } else {
                    strCTSeriServResn="";
                }
            }
            System.out.println("strCTSeriServResn = "+strCTSeriServResn);
            //Vaccine Expire date
            if(str_vac_exp_date.equalsIgnoreCase("")){
                str_vac_exp_date = "0000-00-00";
            }
            strImmuResp = "";
            if(str_immu_grp_code.equalsIgnoreCase("25")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','25','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else if(str_immu_grp_code.equalsIgnoreCase("26")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','26','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else if(str_immu_grp_code.equalsIgnoreCase("27")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','27','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else if(str_immu_grp_code.equalsIgnoreCase("28")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','28','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else if(str_immu_grp_code.equalsIgnoreCase("29")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','29','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else if(str_immu_grp_code.equalsIgnoreCase("30")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','30','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else if(str_immu_grp_code.equalsIgnoreCase("31")){
                strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','31','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
            } else {
                for(String value : lstImmu){
                    strImmuResp	= strImmuResp+"'"+Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString())))+"','"+value+"','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))+"','"+str_vac_exp_date+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"'^";
                }
            }
            strImmuResp	= strImmuResp.substring(0, strImmuResp.length()-1);
            System.out.println("dir_IMMUE_DTLS = "+strImmuResp);
            final String[] strDeath = strImmuResp.split("','");
            System.out.println("IMM DTHD = "+strDeath[4]+" , "+strDeath[5]);
            //uploading data to Internet start
            JsonObject jObjParam = new JsonObject();
            jObjParam.addProperty("app_ver", getResources().getString(R.string.app_version));
            jObjParam.addProperty("file_id", fileId);
            jObjParam.addProperty("obj_dt", date);
            jObjParam.addProperty("obj_time", time);
            jObjParam.addProperty("data", strImmuResp);
            jObjParam.addProperty("sid", sc_code_sp);
            jObjParam.addProperty("usr_cd", strUserId);
            jObjParam.addProperty("mct_ch_id", Utility.checkVal(checkDataOpposite(checkData(edtDirCTid.getText().toString()))));
            System.out.println("direct_chil_tracking_Json: "+jObjParam.toString());

            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callChildTrackingUpload(AppContext.USER_DIRECT_CHILD_TRACKING_UPLOAD,jObjParam.toString());
            System.out.println("URL: http://ebms-server.example/ebms/mobile/ch.directChildTrackingUpload");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject jsnResp = new JSONObject(response.body().string());
                            str_resp_status = jsnResp.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {
                            str_resp_status = null;
                            System.out.println("ERROR : "+e.getMessage());
                            int intLineNo = e.getStackTrace()[0].getLineNumber();
                            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
                        }

                        try {
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                alertDialog1.setCanceledOnTouchOutside(false);
                                View convertView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                                alertDialog1.setView(convertView);
                                alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int wc) {
                                        dialog.cancel();
                                        inter.addDirectChildTrackingFrag(true);
                                    }
                                });
                                alertDialog1.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                alertDialog1.setTitle("Error");
                                alertDialog1.setMessage("Please update your application from Google PlayStore!");
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.cancel();
                                                inter.addDirectChildTrackingFrag(true);
                                            }
                                        });
                                alertDialog1.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {

                                // local database save ...
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDb(date, time, "1", strImmuResp);
                                final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                alertDialog1.setTitle("Information");
                                alertDialog1.setIcon(R.drawable.info);
                                alertDialog1.setMessage("File successfully uploaded in the server.");
                                alertDialog1.setCanceledOnTouchOutside(false);
                                alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int wc) {
                                        dialog.cancel();

                                        // Reason "4" (death) returns to the modules screen
                                        if(strDeath[4].toString().equalsIgnoreCase("4")){
                                            inter.addModulesFrag(true);
                                        }else {
                                            inter.addDirectChildTrackingFrag(true);
                                        }
                                    }
                                });
                                alertDialog1.show();
                            }
                        } catch (Exception e2) {
                            call.cancel();
                            dialog.dismiss();
                            final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                            alertDialog1.setCanceledOnTouchOutside(false);
                            View convertView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                            alertDialog1.setView(convertView);
                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int wc) {
                                    dialog.cancel();
                                    inter.addDirectChildTrackingFrag(true);
                                }
                            });
                            alertDialog1.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                        alertDialog1.setCanceledOnTouchOutside(false);
                        View convertView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                        alertDialog1.setView(convertView);
                        alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int wc) {
                                dialog.cancel();
                                inter.addDirectChildTrackingFrag(true);
                            }
                        });
                        alertDialog1.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    insertLocalDb(date, time, "0", strImmuResp);
                    dialog.dismiss();
                    final AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                    alertDialog1.setCanceledOnTouchOutside(false);
                    View convertView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                    alertDialog1.setView(convertView);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int wc) {
                            dialog.cancel();
                            // Reason "4" (death) returns to the modules screen
                            if(strDeath[4].toString().equalsIgnoreCase("4")){
                                inter.addModulesFrag(true);
                            }else {
                                inter.addDirectChildTrackingFrag(true);
                            }
                        }
                    });
                    alertDialog1.show();
                }
            });
            //uploading data to Internet end
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Insert data to internal database
     */

    private void insertLocalDb(String date, String time, String upd_stat,
                               String IMMUE_DTLS) {
        try{
            System.out.println("insertLocalDb......."+IMMUE_DTLS);
            UserDataHelper userHlpr = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            String[] arr_totData = IMMUE_DTLS.split("\\^");
            System.out.println("arr_totData.length = "+arr_totData.length);

            String strInsDtls="";
            for(int dataItr=0;dataItr<=arr_totData.length-1;dataItr++){
                System.out.println("Single Vaccine = "+arr_totData[dataItr]);
                strInsDtls= arr_totData[dataItr].replace("','","'\u0001'").replace("''","N/A");
                strInsDtls= strInsDtls.replace("'","");
                System.out.println("Single Vaccine11 = "+strInsDtls);
                String[] strSngVac = strInsDtls.split("\u0001");
                System.out.println("Single Vaccine22 = "+strSngVac[0]+", "+strSngVac[1]+", "+strSngVac[2]+", "+strSngVac[3]+", "+strSngVac[4]+", "+strSngVac[5]+", "+strSngVac[6]+", "+strSngVac[7]+", "+strSngVac[8]+", "+strSngVac[9]);

                values.put("chd_id", strSngVac[0]);
                values.put("imm_id", strSngVac[1]);
                values.put("infant_immu_dt", strSngVac[2]);
                values.put("aefi_serius", strSngVac[3]);
                values.put("aefi_name", "");
                values.put("aefi_rsn", strSngVac[4]);
                values.put("vacc_nm", strSngVac[5]);
                values.put("vacc_batch", strSngVac[6]);
                values.put("vacc_exp_dt", strSngVac[7]);
                values.put("vacc_mfg", strSngVac[8]);
                values.put("aefi_remarks", strSngVac[9]);
                values.put("sid", sc_code_sp);
                values.put("usr_cd", strUserId);
                values.put("app_ver", getResources().getString(R.string.app_version));
                values.put("file_id", fileId);
                values.put("obj_dt_tm", date+" "+time);
                values.put("upd_stat", upd_stat);
                userHlpr.insertData(values, "mst_dir_child_tracking_details");
                values.clear();
                userHlpr.close();
            }

        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Fills the immunization spinner with the immunization groups from the local database
     */
    private void addDataToImmuSpn(String[][] strImmuInfo) {
        try{
            String strImmuNm[] = new String[strImmuInfo.length];

            for (int i = 0; i < strImmuInfo.length; i++ ) {
                strImmuNm[i] =strImmuInfo[i][0];
            }

            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, strImmuNm);
            adapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnCTImmunization.setAdapter(adapter);
            spnCTImmunization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    String selIMMU = spnCTImmunization.getItemAtPosition(position).toString();

                    for (int i = 0; i < strImmuInfo.length; i++ ) {
                        if(strImmuInfo[i][0].equalsIgnoreCase(selIMMU)){
                            str_immu_grp_code = strImmuInfo[i][1];
                            str_immu_grp_name = strImmuInfo[i][0];
                            System.out.println("IMMU_GRP = "+str_immu_grp_code+" , "+str_immu_grp_name);
                            immueChecking(str_immu_grp_code, str_immu_grp_name);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    private void immueChecking(String imm_grp_cd, String imm_grp_nm) {
        try{
            System.out.println("immueChecking = "+imm_grp_cd+" , "+imm_grp_nm);

            UserDataHelper userHlpr = new UserDataHelper(getActivity());
            Cursor catchImmCur = userHlpr.getData("select * from mst_dir_child_tracking_details where chd_id="+DatabaseUtils.sqlEscapeString(AppContext.DIR_CHILD_ID)+" and imm_id="+DatabaseUtils.sqlEscapeString(imm_grp_cd));
            System.out.println("immueChecking_cnt = "+catchImmCur.getCount());
            if (catchImmCur.getCount() == 0) {
                String[][] strImmuNm = dataManager.selectImmunization(imm_grp_cd);
                System.out.println("strImmuNm len = "+strImmuNm.length);

                if(strImmuNm.length == 1){
                    LinearLayout llImm = (LinearLayout) getView().findViewById(R.id.llImmuMain);
                    if(llImm.getChildCount() > 0){
                        llImm.removeAllViews();
                    }
                    checkBoxtList.clear();
                }else {
                    for (int i = 0; i < strImmuNm.length; i++) {
                        System.out.println("strImmuNm List as per Choosen = "+strImmuNm[i][0]+" : "+strImmuNm[i][1]);
                    }
                    getAllEnteredVaccine(strImmuNm);
                }
            } else {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("You have already filled "+imm_grp_nm+" details. Please select another Immunization or update details if required.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                spnCTImmunization.setSelection(0);
                            }
                        });
                alertDialog.show();
            }
            catchImmCur.close();

        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    // Get all entered Vaccine from DB... start

    private void getAllEnteredVaccine(String strImmuNm[][]) {
        try{
            UserDataHelper userHelper = new UserDataHelper(getActivity());
            Cursor catchImmCur = userHelper.getData("select * from mst_dir_child_tracking_details where chd_id="+DatabaseUtils.sqlEscapeString(AppContext.DIR_CHILD_ID));
            System.out.println("getAllEnteredVaccine_cnt = "+catchImmCur.getCount()+" , "+strImmuNm.length);

            intCnt=0;
            String lstImmuNm="";
            for (int j = 0; j < strImmuNm.length; j++) {
                boolean chkdAvl = false;
                if (catchImmCur.moveToFirst()) {
                    do {

                        if(strImmuNm[j][1].equalsIgnoreCase(catchImmCur.getString(5))){
                            chkdAvl = true;
                            System.out.println("MATCH ::::: "+strImmuNm[j][1]);
                        }
                    } while (catchImmCur.moveToNext());
                }
                if(chkdAvl == false){
                    lstImmuNm =lstImmuNm+(strImmuNm[j][1]+"^"+strImmuNm[j][0]+"~");
                    intCnt++;
                }
            }
            catchImmCur.close();
            System.out.println("CheckBox Vacine List  = "+lstImmuNm);

            if(lstImmuNm!=""){
                lstImmuNm	= lstImmuNm.substring(0, lstImmuNm.length()-1);
                strNewImmuNm = new String[intCnt][2];

                String[] strOneImmuNm = lstImmuNm.split("~");
                for (int k = 0; k < strOneImmuNm.length; k++){
                    String[] strSngVac = strOneImmuNm[k].split("\\^");
                    strNewImmuNm[k][0]=strSngVac[0];
                    strNewImmuNm[k][1]=strSngVac[1];
                    System.out.println("strNewImmuNm = "+strNewImmuNm[k][0]+" , "+strNewImmuNm[k][1]);
                }
            }
            if( (strImmuNm.length != 1)) {
                lstImmu.clear();
                createDynamicCheckbox(strNewImmuNm);
            }
            lstImmu.add(str_immu_grp_code);
            System.out.println("list data = "+lstImmu+" : "+str_immu_grp_code);
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    // Get all entered Vaccine from DB... end


    // Create dynamic Check Box... start

    private void createDynamicCheckbox(String[][] immueLst) {
        try{
            LinearLayout myLinearLayout = (LinearLayout) getView().findViewById(R.id.llImmuMain);
            if(myLinearLayout.getChildCount() > 0){
                myLinearLayout.removeAllViews();
            }
            checkBoxtList.clear();

            for (int i = 1; i < immueLst.length; i++) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                checkBox.setId(i + 1);
                checkBox.setTag(immueLst[i][0]);
                checkBox.setText(immueLst[i][1]);
                System.out.println("IMMU = "+immueLst[i][1]+" , "+immueLst[i][0]);

                checkBoxtList.add(checkBox);
                myLinearLayout.addView(checkBox);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if(isChecked) {
                            String selectedTag = checkBox.getTag().toString()+",";
                            lstImmu.add(checkBox.getTag().toString());
                        } else {

                            lstImmu.remove(checkBox.getTag().toString());
                        }
                        System.out.println("checkbox data = "+lstImmu);

                    }
                });
            }
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }
    // Create dynamic Check Box... end

    //This method is for Moving between the Page... start

    private void addListenerToPageBtn() {
        try{
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout pg = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;

                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(
                            R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(
                            R.drawable.bg_button_pressed);

                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;

                }
            });
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
        }
    }

    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }
    //This method is for Moving between the Page... end

    //Date Checking before Going to Entry....
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        boolean isdate = false;
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            if (android.provider.Settings.Global.getInt(getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) != 0) {
                isdate = true;
            } else {
                AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                alertDialog1.setTitle("Error");
                alertDialog1.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog1.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                startActivityForResult(new Intent(
                                        Settings.ACTION_DATE_SETTINGS), 0);// Set Date & Time
                                dialog.cancel();
                            }
                        });
                alertDialog1.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog1.show();
            }
        } else {
            if (android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                    android.provider.Settings.System.AUTO_TIME, 0) != 0) {
                isdate = true;
            } else {
                AlertDialog alertDialog1 = new AlertDialog.Builder( getActivity()).create();
                alertDialog1.setTitle("Error");
                alertDialog1.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog1.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                startActivityForResult(new Intent(
                                        Settings.ACTION_DATE_SETTINGS), 0);// Set Date & Time
                                dialog.cancel();
                            }
                        });
                alertDialog1.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog1.show();
            }
        }
        return isdate;
    }

    /**
     * @param val
     * @return the value with every "//'" sequence removed
     */
    private String checkData(String val) {
        String str = val.replaceAll("//'", "");
        return str;
    }
    // Removes backslashes
    private String checkDataOpposite(String val) {
        String str = val.replaceAll( "\\\\", "");
        return  str;
    }

    //Uniqe file name generate...
    private String getFileName() {
        try{
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imeiNo;
            try{
                TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                imeiNo = mngr.getDeviceId();
            }catch (Exception e){
                System.out.println("IMEI ERROR = "+e.getMessage());
                imeiNo = "11111"+AppContext.ANM_MOBILE_NO; // Mobile Number instead of IMEI
            }

            fileId = imeiNo+"_"+df.format(c.getTime());
            dateImei = imeiNo+"_"+df.format(c.getTime());
            return  dateImei;
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // Custom spinner adapter
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;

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

        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom, prnt, false);
            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.tvLanguage);
            main_text.setText(dataArray[pos]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }
    }

    // Create Log File
    private String getLogFileName() {
        try{
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo;
            try{
                TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeiNo = mngr.getDeviceId();
            }catch (Exception e){
                System.out.println("IMEI ERROR = "+e.getMessage());
                imeiNo = "11111"+AppContext.ANM_MOBILE_NO; // Mobile Number instead of IMEI
            }
            return  imeiNo+"_"+anm_code_sp+"_"+df.format(c.getTime());

        }catch (Exception e) {
            int intLineNo = e.getStackTrace()[0].getLineNumber();
            createExceptionFile( intLineNo, e, getLogFileName(), getClass().getName());
            return null;
        }
    }
    private void createExceptionFile(int intLineNo, Exception e, String fileName, String className) {
        System.err.println("intLineNo = "+intLineNo);
        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+fileName+".txt", true)));
            out.println("\n------------------------"+Utility.getTime1()+"------------------------");
            out.println("Class Name : " +className+"\nLine No : "+intLineNo+"\nError : "+e);
        } catch (IOException e1) {
            System.err.println("here in exception "+e1);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

}
