package com.garreno.nhmwb.ebms.data.ui.child_care;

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
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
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
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildTrackingUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private Menu menu=null;

    private TableLayout tabChildTracking;

    private EditText edtCTMsid, edtCTSlNoRCH, edtCTFinYear, edtCTRegDate, edtCTChildName, edtCTChildSex,
            edtCTMothersName, edtCTMsIdMother, edtCTAddress, edtCTDOB, edtCTWeightAtBirth, edtCTPlaceAtBirth,
            edtCTChildReligion, edtCTChildCaste, edtCTHealthProName, edtCTImmuDate, edtCTImmuWgt, edtCTnonSeriousResn,
            edtCTVaccineName, edtCTVaccineBatch, edtCTvaccineExpDate, edtCTVaccineManufac, edtCTRemarks, edtCTOtherReason,
            edtCTDeathDate;

    private Calendar calDatePicker;
    private DatePickerDialog dpdImmuDatePickr, dpdVacExpDatePickr, dpdCTDeathDatePickr;

    private Spinner spnPwTrcVl, spnPwTrcAsha, spnCTImmunization, spnCTAefiSerious, spnCTSeriServResn,spnCTCloseReason,
            spnCTPlaceDeath,spnCTCauseDeath;

    private LinearLayout llCTnonSeriousResn, llCTSeriServResn, llCTVaccineName, llCTVaccineBatch, llCTvaccineExpDate,
            llCTVaccineManufacture,llCTCloseReason,llCTOtherReason,llCTDeathDate,llCTPlaceDeath,llCTCauseDeath,llCTUpdClosStatus;

    private ExpandableRelativeLayout  expnLayCTresnClose;
    private Button expnBtnCTresnClose;
    private boolean                   colpsStsResnClose=true;

    private boolean booSaveSatus=false;
    private LocationManager locationManager;
    private String str_usr_nm="",dt_code_sp="", dt_name_sp="",bk_code_sp="", bk_name_sp="",sc_code_sp="",
            sc_name_sp="",anm_code_sp="", anm_name_sp="",vill_code="", vill_name="",asha_code="", asha_name="",pw_name="",hus_name="",
            address="",whos_mob_no="",mob_no="",del_date="",inf_sex="",birth_weight="",place_del="",loc_del="",cr_slno="",cr_finyr="",
            cr_reg_date="",inf_name="",inf_relgn="",inf_caste="",strCTAefiSerious="",strCTSeriServResn="",infant_religion="",
            infant_caste="",rsn_cs="", plc_dth="", dth_cs="";

    private String[][] vlData, ashaData;

    private LocalDataManager dataManager;
    private String str_child_imm_vl_code="", str_child_imm_vl_name="", str_child_imm_asha_code="",
            str_child_imm_asha_name="",str_immu_grp_code="",
            str_immu_grp_name="",str_immu_code="",str_immu_name="",str_immu_date="",str_vac_exp_date="",str_ct_death_date="";

    private ProgressDialog dialog=null;
    private String startTime = null, dateImei=null, fileId=null,str_resp_status=null,strUserId=null;

    String arrChildTrack[][]=null,strNewImmuNm[][]=null;
    int intCnt;
    private int count=0;
    private List<CheckBox> checkBoxtList = new ArrayList<>();
    List<String> lstImmu = new ArrayList<>();
    private String strImmuResp="";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter=(HomeInterface)activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_child_tracking_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Child Tracking");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AppContext.CHILD_STATUS = "";
                                AppContext.MCT_CHILD_ID = "";
                                inter.addSearchFrag(true);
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

        ScrollView scrollView = (ScrollView) getActivity().findViewById(R.id.scroll);

        //show only the current page of the main layout
        for(int i=0; i<getMainLay().getChildCount(); i++){
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        //database initialise start
        try {
            dataManager = new LocalDataManager(context);

            dataManager.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        //database initialise end

        try {
            addListenerToPageBtn();//page initialise
            addFormListener();//form initialise
            addListener();//listener start

            getVlList();
            getAshaList();

            openImmuDatePickr();
            openVacExpDatePickr();
            openCTDeathDatePickr();

            //for immunization spn initialise
            addDataToImmuSpn(dataManager.selectImmunizationGrp());

            getChildImmData();
            getChildImmVillAshaData();
            getChildImmuDataForDisplay();

            getUserId();

        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addFormListener() {
        try {
            SharedPreferences myPrefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm=myPrefs.getString("usr_name","");
            bk_code_sp=myPrefs.getString("bk_id","");
            System.out.println("bk_code_sp ="+bk_code_sp);
            bk_name_sp=myPrefs.getString("bk_nm","");
            sc_code_sp=myPrefs.getString("sc_id","");
            sc_name_sp=myPrefs.getString("sc_nm","");
            anm_code_sp=myPrefs.getString("anm_id","");
            anm_name_sp=myPrefs.getString("anm_nm","");
            dt_code_sp=myPrefs.getString("dt_id","");
            dt_name_sp=myPrefs.getString("dt_nm","");

            SharedPreferences myVILLPrefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code=myVILLPrefs.getString("vill_code","");
            vill_name=myVILLPrefs.getString("vill_name","");
            asha_code=myVILLPrefs.getString("asha_code","");
            asha_name=myVILLPrefs.getString("asha_name","");
            pw_name=myVILLPrefs.getString("pw_name","");
            hus_name=myVILLPrefs.getString("hus_name","");
            address=myVILLPrefs.getString("address","");
            whos_mob_no=myVILLPrefs.getString("whos_mob_no","");
            mob_no=myVILLPrefs.getString("mob_no","");
            del_date=myVILLPrefs.getString("del_date","");
            inf_sex=myVILLPrefs.getString("inf_sex","");
            birth_weight=myVILLPrefs.getString("birth_weight","");
            place_del=myVILLPrefs.getString("place_del","");
            loc_del=myVILLPrefs.getString("loc_del","");
            cr_slno=myVILLPrefs.getString("cr_slno","");
            cr_finyr=myVILLPrefs.getString("cr_finyr","");
            cr_reg_date=myVILLPrefs.getString("cr_reg_date","");
            inf_name=myVILLPrefs.getString("inf_name","");
            inf_relgn=myVILLPrefs.getString("inf_relgn","");
            inf_caste=myVILLPrefs.getString("inf_caste","");

            System.out.println("Child data = " +inf_sex+" ---  "+birth_weight+"----- "+place_del+" ---  "+loc_del);
            System.out.println("VILL ASHA = " +vill_name+" ---  "+vill_code+"----- "+asha_name+" ---  "+asha_code);

            spnPwTrcVl = (Spinner)getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner)getView().findViewById(R.id.spnPwTrcAsha);

            edtCTMsid = (EditText)getView().findViewById(R.id.edtCTMsid);
            edtCTMsid.setText(AppContext.MCT_CHILD_ID);
            edtCTSlNoRCH = (EditText)getView().findViewById(R.id.edtCTSlNoRCH);
            edtCTFinYear = (EditText)getView().findViewById(R.id.edtCTFinYear);
            edtCTRegDate = (EditText)getView().findViewById(R.id.edtCTRegDate);
            edtCTChildName = (EditText)getView().findViewById(R.id.edtCTChildName);
            edtCTChildSex = (EditText)getView().findViewById(R.id.edtCTChildSex);
            edtCTMothersName = (EditText)getView().findViewById(R.id.edtCTMothersName);
            edtCTMsIdMother = (EditText)getView().findViewById(R.id.edtCTMsIdMother);
            edtCTMsIdMother.setText(AppContext.MCT_ID);
            edtCTAddress = (EditText)getView().findViewById(R.id.edtCTAddress);
            System.out.println("OTHERS = " +pw_name+" ---  "+hus_name+" ---  "+address+" --- "+del_date);
            edtCTDOB = (EditText)getView().findViewById(R.id.edtCTDOB);
            edtCTDOB.setText(Utility.getViewDate(del_date));
            edtCTWeightAtBirth = (EditText)getView().findViewById(R.id.edtCTWeightAtBirth);
            edtCTPlaceAtBirth = (EditText)getView().findViewById(R.id.edtCTPlaceAtBirth);
            edtCTChildReligion = (EditText)getView().findViewById(R.id.edtCTChildReligion);
            edtCTChildCaste = (EditText)getView().findViewById(R.id.edtCTChildCaste);
            edtCTHealthProName = (EditText)getView().findViewById(R.id.edtCTHealthProName);
            edtCTHealthProName.setText(anm_name_sp);
            spnCTImmunization = (Spinner)getView().findViewById(R.id.spnCTImmunization);
            edtCTImmuDate = (EditText)getView().findViewById(R.id.edtCTImmuDate);
            edtCTImmuDate.setInputType(InputType.TYPE_NULL); // disable soft input
            edtCTImmuDate.setFocusable(false);
            edtCTImmuDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdImmuDatePickr.show();
                }
            });
            edtCTImmuWgt = (EditText)getView().findViewById(R.id.edtCTImmuWgt);
            spnCTAefiSerious = (Spinner)getView().findViewById(R.id.spnCTAefiSerious);
            edtCTnonSeriousResn = (EditText)getView().findViewById(R.id.edtCTnonSeriousResn);
            spnCTSeriServResn = (Spinner)getView().findViewById(R.id.spnCTSeriServResn);
            edtCTVaccineName = (EditText)getView().findViewById(R.id.edtCTVaccineName);
            edtCTVaccineBatch = (EditText)getView().findViewById(R.id.edtCTVaccineBatch);
            edtCTvaccineExpDate = (EditText)getView().findViewById(R.id.edtCTvaccineExpDate);
            edtCTvaccineExpDate.setInputType(InputType.TYPE_NULL); // disable soft input
            edtCTvaccineExpDate.setFocusable(false);
            edtCTvaccineExpDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdVacExpDatePickr.show();
                }
            });
            edtCTVaccineManufac = (EditText)getView().findViewById(R.id.edtCTVaccineManufac);
            edtCTRemarks = (EditText)getView().findViewById(R.id.edtCTRemarks);

            spnCTCloseReason = (Spinner)getView().findViewById(R.id.spnCTCloseReason);
            edtCTOtherReason = (EditText)getView().findViewById(R.id.edtCTOtherReason);

            edtCTDeathDate = (EditText)getView().findViewById(R.id.edtCTDeathDate);
            edtCTDeathDate.setInputType(InputType.TYPE_NULL); // disable soft input
            edtCTDeathDate.setFocusable(false);
            edtCTDeathDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdCTDeathDatePickr.show();
                }
            });

            spnCTPlaceDeath = (Spinner)getView().findViewById(R.id.spnCTPlaceDeath);
            spnCTCauseDeath = (Spinner)getView().findViewById(R.id.spnCTCauseDeath);



            //table init
            tabChildTracking = (TableLayout) getView().findViewById(R.id.tabChildTracking);


            //linear init
            llCTnonSeriousResn = (LinearLayout)getView().findViewById(R.id.llCTnonSeriousResn);
            llCTSeriServResn = (LinearLayout)getView().findViewById(R.id.llCTSeriServResn);
            llCTVaccineName = (LinearLayout)getView().findViewById(R.id.llCTVaccineName);
            llCTVaccineBatch = (LinearLayout)getView().findViewById(R.id.llCTVaccineBatch);
            llCTvaccineExpDate = (LinearLayout)getView().findViewById(R.id.llCTvaccineExpDate);
            llCTVaccineManufacture = (LinearLayout)getView().findViewById(R.id.llCTVaccineManufacture);
            llCTCloseReason = (LinearLayout)getView().findViewById(R.id.llCTCloseReason);
            llCTOtherReason = (LinearLayout)getView().findViewById(R.id.llCTOtherReason);
            llCTDeathDate = (LinearLayout)getView().findViewById(R.id.llCTDeathDate);
            llCTPlaceDeath = (LinearLayout)getView().findViewById(R.id.llCTPlaceDeath);
            llCTCauseDeath = (LinearLayout)getView().findViewById(R.id.llCTCauseDeath);
            llCTUpdClosStatus = (LinearLayout)getView().findViewById(R.id.llCTUpdClosStatus);

            final Drawable upArrow = ContextCompat.getDrawable(context,R.drawable.plus);
            final Drawable downArrow = ContextCompat.getDrawable(context,R.drawable.minus);

            //for close reason
            expnBtnCTresnClose = (Button)getView().findViewById(R.id.expnBtnCTresnClose);
            expnBtnCTresnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (llCTCloseReason.getVisibility()==View.VISIBLE)
                    {
                        llCTCloseReason.setVisibility(View.GONE);
                        llCTUpdClosStatus.setVisibility(View.GONE);
                        expnBtnCTresnClose.setCompoundDrawablesWithIntrinsicBounds(null,null, upArrow, null);
                    }
                    else
                        {
                        llCTCloseReason.setVisibility(View.VISIBLE);
                        llCTUpdClosStatus.setVisibility(View.VISIBLE);
                        expnBtnCTresnClose.setCompoundDrawablesWithIntrinsicBounds(null,null, downArrow, null);
                    }

                }
            });

            //upload and review button
            getView().findViewById(R.id.btnCTSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(checkAutoDateTime()){

                        booSaveSatus=false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form!");

                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                validateDetails();
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }
            });

            getView().findViewById(R.id.btnCTUpdClosStat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkAutoDateTime()) {
                        validateDetailsClsSts();
                    }
                }
            });
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addListener() {
        try {
            spnCTAefiSerious.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    if (parent.getItemAtPosition(i).toString().equalsIgnoreCase("Non-Serious/Minor")) {
                        llCTnonSeriousResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);
                        llCTSeriServResn.setVisibility(View.GONE);
                    }
                    else if (parent.getItemAtPosition(i).toString().equalsIgnoreCase("Serious")
                            ||parent.getItemAtPosition(i).toString().equalsIgnoreCase("Severe")) {
                        llCTSeriServResn.setVisibility(View.VISIBLE);
                        llCTVaccineName.setVisibility(View.VISIBLE);
                        llCTVaccineBatch.setVisibility(View.VISIBLE);
                        llCTvaccineExpDate.setVisibility(View.VISIBLE);
                        llCTVaccineManufacture.setVisibility(View.VISIBLE);
                        llCTnonSeriousResn.setVisibility(View.GONE);
                    }
                    else {
                        llCTSeriServResn.setVisibility(View.GONE);
                        llCTVaccineName.setVisibility(View.GONE);
                        llCTVaccineBatch.setVisibility(View.GONE);
                        llCTvaccineExpDate.setVisibility(View.GONE);
                        llCTVaccineManufacture.setVisibility(View.GONE);
                        llCTnonSeriousResn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            spnCTCloseReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        llCTOtherReason.setVisibility(View.VISIBLE);
                        edtCTOtherReason.requestFocus();
                        llCTDeathDate.setVisibility(View.GONE);
                        edtCTDeathDate.setText("");
                        llCTPlaceDeath.setVisibility(View.GONE);
                        spnCTPlaceDeath.setSelection(0);
                        llCTCauseDeath.setVisibility(View.GONE);
                        spnCTCauseDeath.setSelection(0);
                    }
                    else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Death")) {
                        llCTOtherReason.setVisibility(View.VISIBLE);
                        llCTDeathDate.setVisibility(View.VISIBLE);
                        llCTPlaceDeath.setVisibility(View.VISIBLE);
                        llCTCauseDeath.setVisibility(View.VISIBLE);
                    }
                    else {
                        llCTOtherReason.setVisibility(View.GONE);
                        edtCTOtherReason.setText("");
                        llCTDeathDate.setVisibility(View.GONE);
                        edtCTDeathDate.setText("");
                        llCTPlaceDeath.setVisibility(View.GONE);
                        spnCTPlaceDeath.setSelection(0);
                        llCTCauseDeath.setVisibility(View.GONE);
                        spnCTCauseDeath.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getUserId()
    {
        try {
            UserDataHelper   myDb = new UserDataHelper(getActivity());
            ContentValues   newValues;
            newValues = new ContentValues();
            Cursor ec_user_id = myDb.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " +ec_user_id.getCount());
            if (ec_user_id.getCount()>0)
            {
                if (ec_user_id.moveToFirst()) {
                    do{
                        System.out.println("user_id..."+ec_user_id.getString(0));
                        strUserId = ec_user_id.getString(0);
                    }while (ec_user_id.moveToNext());
                }
            }
            ec_user_id.close();
            myDb.close();
        }
        catch (Exception ec)
        {

        }
    }

    private void getVlList() {

        try{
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
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);

                    vlData = new String[tasks.size()][2];
                    for(int i =0;i<tasks.size();i++){
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }

                    addDataToVlSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addDataToVlSpn() {
        try {
            String[] spinnerArray = new String[vlData.length + 1];
            spinnerArray[0] = "Select";
            for (int i = 0; i < vlData.length; i++)
                spinnerArray[i + 1] = vlData[i][1];

            ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
            adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwTrcVl.setAdapter(adp1);
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    if (parent.getItemAtPosition(i).toString().equalsIgnoreCase("Select")){
                        str_child_imm_vl_code = "";
                        str_child_imm_vl_name = "";
                    }else {
                        str_child_imm_vl_code = vlData[i - 1][0];
                        str_child_imm_vl_name = vlData[i - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getAshaList() {

        try{
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> villDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();

                    return villDetails;
                }
                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);

                    ashaData = new String[tasks.size()][2];
                    for(int i =0;i<tasks.size();i++){
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }

                    addDataToAshaSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addDataToAshaSpn() {
        try {
            String[] spinnerArray = new String[ashaData.length + 1];
            spinnerArray[0] = "Select";
            for (int i = 0; i < ashaData.length; i++)
                spinnerArray[i + 1] = ashaData[i][1];

            ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
            adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwTrcAsha.setAdapter(adp1);
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    if (parent.getItemAtPosition(i).toString().equalsIgnoreCase("Select")){
                        str_child_imm_asha_code = "";
                        str_child_imm_asha_name = "";
                    }else {
                        str_child_imm_asha_code = ashaData[i - 1][0];
                        str_child_imm_asha_name = ashaData[i - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getChildImmData(){
        try{
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .findByName(AppContext.MCT_CHILD_ID);
                    return childTracking;
                }
                @Override
                protected void onPostExecute(List<ChildTracking> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("childTracking size() = " +tasks.size());
                    if (tasks.size()==0){
                        getDataFromPrevPage();
                        getDataFromPrevPageInfantDetls();
                    }else {
                        for (int i=0;i<(tasks.size()-(tasks.size()-1));i++){
                            System.out.println("VILL = " +tasks.get(i).getMdds_code() +" , "+tasks.get(i).getAsha_id());
                            System.out.println("MOTHER = " +tasks.get(i).getMct_ch_reg_dt() +" , "+tasks.get(i).getFin_yr_delv() +" , "
                                    +tasks.get(i).getInfant_name());
                            getDataFromPrevPage();
                            getDataFromPrevPageInfantDetls();
                            getVillName(tasks.get(i).getMdds_code());
                            getAshaName(tasks.get(i).getAsha_id());

                            edtCTSlNoRCH.setText(tasks.get(i).getMct_ch_reg());
                            edtCTRegDate.setText(Utility.getViewDate(tasks.get(i).getMct_ch_reg_dt()));
                            edtCTFinYear.setText(tasks.get(i).getFin_yr_delv());
                            edtCTChildName.setText(tasks.get(i).getInfant_name());
                            edtCTChildSex.setText(tasks.get(i).getInfant_sex());
                            edtCTMothersName.setText(tasks.get(i).getName_wom());
                            edtCTAddress.setText(tasks.get(i).getM_add());
                            System.out.println("DOB1 = " +tasks.get(i).getDelv_dt());
                            System.out.println("DOB2 = " +Utility.getViewDate(tasks.get(i).getDelv_dt()));
                            edtCTDOB.setText(Utility.getViewDate(tasks.get(i).getDelv_dt()));
                            edtCTWeightAtBirth.setText(tasks.get(i).getInfant_wght_kg());
                            edtCTPlaceAtBirth.setText(tasks.get(i).getFacil_name());
                            System.out.println("cast = " +tasks.get(i).getRel_nm() +" , "+tasks.get(i).getCname());

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getChildImmVillAshaData(){
        try{
            System.out.println("getChildImmVillAshaData......");
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .findByName(AppContext.MCT_CHILD_ID);
                    return childTracking;
                }
                @Override
                protected void onPostExecute(List<ChildTracking> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("childTracking size disp = " +tasks.size());
                    for (int i=0;i<tasks.size();i++){
                        System.out.println("VILL disp = " +tasks.get(i).getMdds_code() +" , "+tasks.get(i).getAsha_id());

                        getVillName(tasks.get(i).getMdds_code());
                        getAshaName(tasks.get(i).getAsha_id());

                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getChildImmuDataForDisplay() {
        try{
            System.out.println("CHHHH = " +AppContext.MCT_CHILD_ID);
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>>{
                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .getChildTrack(AppContext.MCT_CHILD_ID);
                    return childTracking;
                }
                @Override
                protected void onPostExecute(List<ChildTracking> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getChildImmuDataForDisplay size() = " + tasks.size());
                    if(tasks.size()==0){

                    }else {
                        arrChildTrack = new String[(tasks.size())+1][8];
                        arrChildTrack[0][0] = "Immunization";
                        arrChildTrack[0][1] = "Date";
                        arrChildTrack[0][2] = "AEFI Detail";
                        arrChildTrack[0][3] = "Vaccine Name";
                        arrChildTrack[0][4] = "Vaccine Batch";
                        arrChildTrack[0][5] = "Vaccine Exp. date";
                        arrChildTrack[0][6] = "Vaccine Manufacture";
                        arrChildTrack[0][7] = "Select";

                        for (int i = 1; i <= tasks.size(); i++) {
                            System.out.println("VAl Imm_id = " +tasks.get(i-1).getImm_id());
                            String strImmuNm;

                            if(tasks.get(i-1).getImm_id().equalsIgnoreCase("11")){
                                strImmuNm = "DPT-Booster-2";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("19")){
                                strImmuNm = "MEASLES-1";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("20")){
                                strImmuNm = "MEASLES-2";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("25")){
                                strImmuNm = "VITAMIN A-3";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("26")){
                                strImmuNm = "VITAMIN A-4";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("27")){
                                strImmuNm = "VITAMIN A-5";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("28")){
                                strImmuNm = "VITAMIN A-6";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("29")){
                                strImmuNm = "VITAMIN A-7";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("30")){
                                strImmuNm = "VITAMIN A-8";
                            }else if(tasks.get(i-1).getImm_id().equalsIgnoreCase("31")){
                                strImmuNm = "VITAMIN A-9";
                            }
                            else {
                                strImmuNm = dataManager.selectImmuName(tasks.get(i-1).getImm_id());
                            }
                            arrChildTrack[i][0] = strImmuNm;
                            System.out.println("ImmuName = " +i+" : "+strImmuNm);
                            arrChildTrack[i][1] = Utility.getViewDate(tasks.get(i-1).getInfant_immu_dt());
                            String str_sl;
                            if (tasks.get(i-1).getAefi_serius().equalsIgnoreCase("1")){
                                str_sl="Serious";
                            }
                            else if (tasks.get(i-1).getAefi_serius().equalsIgnoreCase("2")){
                                str_sl="Non-Serious/Minor";
                            }
                            else if (tasks.get(i-1).getAefi_serius().equalsIgnoreCase("3")){
                                str_sl="Nil";
                            }
                            else if (tasks.get(i-1).getAefi_serius().equalsIgnoreCase("4")){
                                str_sl="Severe";
                            }
                            else{
                                str_sl = "";
                            }
                            arrChildTrack[i][2] = str_sl;
                            if (tasks.get(i-1).getVacc_nm().equalsIgnoreCase("")
                                    ||tasks.get(i-1).getVacc_nm().equalsIgnoreCase("N/A")){
                                arrChildTrack[i][3] = "-";
                            }
                            else{
                                arrChildTrack[i][3] = tasks.get(i-1).getVacc_nm();
                            }

                            if (tasks.get(i-1).getVacc_batch().equalsIgnoreCase("")
                                    ||tasks.get(i-1).getVacc_batch().equalsIgnoreCase("N/A")){
                                arrChildTrack[i][4] = "-";
                            }
                            else{
                                arrChildTrack[i][4] = tasks.get(i-1).getVacc_batch();
                            }
                            System.out.println("DDDD = " +tasks.get(i-1).getVacc_exp_dt());
                            if (tasks.get(i-1).getVacc_exp_dt().equalsIgnoreCase("0000-00-00")
                                    ||tasks.get(i-1).getVacc_exp_dt().equalsIgnoreCase("N/A")){
                                arrChildTrack[i][5] = "-";
                            }
                            else{
                                String[] str_dt = tasks.get(i-1).getVacc_exp_dt().split(" ");
                                arrChildTrack[i][5] = Utility.getViewDate(str_dt[0]);
                            }

                            if (tasks.get(i-1).getVacc_mfg().equalsIgnoreCase("")
                                    ||tasks.get(i-1).getVacc_mfg().equalsIgnoreCase("N/A")){
                                arrChildTrack[i][6] = "-";
                            }
                            else{
                                arrChildTrack[i][6] = tasks.get(i-1).getVacc_mfg();
                            }
                            if (tasks.get(i-1).getImm_id().equalsIgnoreCase("33")
                                    ||tasks.get(i-1).getImm_id().equalsIgnoreCase("44")){
                                arrChildTrack[i][7] = tasks.get(i-1).getMct_ch_id();
                            }
                            else{
                                arrChildTrack[i][7] = "-";
                            }
                        }
                        displayChldTrackTable(arrChildTrack);
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void displayChldTrackTable(String[][] table) {

        try {
            System.out.println("tracking data =>>>>>>>>>>>>>>>> " +table.length);
            TableLayout lin = tabChildTracking;
            TableRow type = (TableRow) tabChildTracking.getChildAt(0);
            tabChildTracking.removeAllViews();
            tabChildTracking.addView(type);
            if (table == null) {
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("Information");
                dialog.setIcon(R.drawable.info);
                dialog.setMessage("No Data Found!!!");
                dialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                dialog.show();
                this.dialog.dismiss();

            } else if (table[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("Information");
                dialog.setIcon(R.drawable.info);
                dialog.setMessage("No Data Found!!!");
                dialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                dialog.show();
                this.dialog.dismiss();
            } else {
                int numColumns = table[0].length;
                int numRows = table.length;
                int cellnum = table.length * numColumns;
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
                params.setMargins(1, 1, 1, 1);
                ScrollView board = new ScrollView(getActivity());

                HorizontalScrollView container = new HorizontalScrollView(getActivity());

                final TableRow[] tableRow = new TableRow[numRows];
                final TextView[] tv = new TextView[cellnum];
                int rowtotal = -1,celltotal = -1;
                for (int row = 0; row < table.length; row++) {
                    rowtotal++;
                    tableRow[rowtotal] = new TableRow(getActivity());
                    for (int col = 0; col < table[row].length; col++) {
                        celltotal++;
                        tv[celltotal] = new TextView(getActivity());

                        tv[celltotal].setLayoutParams(params);
                        tv[celltotal].setGravity(Gravity.CENTER);
                        tv[celltotal].setWidth(100);


                        tv[celltotal].setHeight(80);
                        if (row == 0) {
                            //header row
                            tv[celltotal].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tv[celltotal].setTextColor(Color.WHITE);
                            tv[celltotal].setTextSize(16);
                        }
                        else {
                            tv[celltotal].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tv[celltotal].setTextColor(Color.parseColor("#003366"));
                            tv[celltotal].setTextSize(14);
                        }

                        tv[celltotal].setText(table[row][col]);

                        tableRow[rowtotal].addView(tv[celltotal]);
                        TableRow rowTable = tableRow[rowtotal];

                        final TextView[] txtVw = new TextView[table[row].length];
                        for (int j = 0; j < rowTable.getChildCount(); j++) {
                            txtVw[j] = (TextView) rowTable.getChildAt(j);
                        }

                        rowTable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String immu_code_ch="";
                                for (int i=0;i<rowTable.getChildCount();i++){
                                    if (i==0){
                                        immu_code_ch = txtVw[i].getText().toString();
                                    }
                                }
                                System.out.println("IMMUE_ID <<<<<<<<< "+ immu_code_ch+">>>>>>>>>>>>>>>>>>>>>"+rowTable.getChildCount());

                                System.out.println("child_dob11 = " +edtCTDOB.getText().toString());
                                SharedPreferences myPrefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor prefsEditor = myPrefs.edit();
                                prefsEditor.putString("asha_code",str_child_imm_asha_code);
                                prefsEditor.putString("vill_code",str_child_imm_vl_code);
                                prefsEditor.putString("immu_mr_stat",immu_code_ch);
                                prefsEditor.putString("child_dob",edtCTDOB.getText().toString());
                                prefsEditor.commit();
                                if (immu_code_ch.equalsIgnoreCase("MR-1") || immu_code_ch.equalsIgnoreCase("MR-2")){
                                    inter.addChildMedicalFrag(true);
                                }
                            }
                        });
                    }
                    lin.addView(tableRow[rowtotal]);

                }
            }


        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    private void getDataFromPrevPage() {
        try{
            class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

                @Override
                protected List<ChildReg> doInBackground(Void... voids) {
                    List<ChildReg> childReg = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childRegDao()
                            .findByName(AppContext.MCT_ID,AppContext.MCT_CHILD_ID);
                    return childReg;
                }
                @Override
                protected void onPostExecute(List<ChildReg> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("childReg.size() = " +tasks.size());
                    for (int i=0;i<tasks.size();i++){
                        System.out.println("DATA H = " +tasks.get(i).getMdds_code() +" : "+tasks.get(i).getAsha_id());
                        getVillName(tasks.get(i).getMdds_code());
                        getAshaName(tasks.get(i).getAsha_id());
                        System.out.println("AA = " +tasks.get(i).getMct_ch_reg());
                        if (tasks.get(i).getMct_ch_reg().equalsIgnoreCase("N/A")){
                            edtCTSlNoRCH.setText(Utility.checkEdtData(tasks.get(i).getMct_ch_reg()));
                        }else {
                            edtCTSlNoRCH.setText(checkDataOpposite(checkData(tasks.get(i).getMct_ch_reg())));
                        }

                        System.out.println("RR = " +tasks.get(i).getMct_ch_reg_dt());
                        edtCTRegDate.setText(Utility.getViewDate(tasks.get(i).getMct_ch_reg_dt()));
                        edtCTFinYear.setText(checkDataOpposite(checkData(tasks.get(i).getFin_yr_delv())));
                        edtCTChildName.setText(checkDataOpposite(checkData(tasks.get(i).getInfant_name())));
                        System.out.println("SEX = " +tasks.get(i).getInfant_sex());
                        String str_sex;
                        if (tasks.get(i).getInfant_sex().equalsIgnoreCase("M")){
                            str_sex = "Male";
                        }
                        else if (tasks.get(i).getInfant_sex().equalsIgnoreCase("F")){
                            str_sex = "Female";
                        }
                        else if (tasks.get(i).getInfant_sex().equalsIgnoreCase("T")){
                            str_sex = "Other";
                        }
                        else{
                            str_sex = "";
                        }
                        edtCTChildSex.setText(str_sex);
                        edtCTMothersName.setText(checkDataOpposite(checkData(tasks.get(i).getName_wom())));
                        edtCTAddress.setText(checkDataOpposite(checkData(tasks.get(i).getM_add())));
                        System.out.println("DOB prev = " +tasks.get(i).getDelv_dt()+","+tasks.get(i).getInfant_religion()+","+tasks.get(i).getInfant_caste());
                        edtCTDOB.setText(Utility.getViewDate(tasks.get(i).getDelv_dt()));
                        edtCTWeightAtBirth.setText(checkDataOpposite(checkData(tasks.get(i).getInfant_wght_kg())));
                        edtCTPlaceAtBirth.setText(checkDataOpposite(checkData(tasks.get(i).getFacil_name())));
                        System.out.println("cast from prev = " +tasks.get(i).getInfant_religion() +" , "+tasks.get(i).getInfant_caste());
                        String str_religion;
                        if (tasks.get(i).getInfant_religion().equalsIgnoreCase("1")){
                            str_religion = "Christian";
                        }
                        else if (tasks.get(i).getInfant_religion().equalsIgnoreCase("2")){
                            str_religion = "Hindu";
                        }
                        else if (tasks.get(i).getInfant_religion().toString().equalsIgnoreCase("3")){
                            str_religion = "Muslim";
                        }
                        else if (tasks.get(i).getInfant_religion().toString().equalsIgnoreCase("4")){
                            str_religion = "Sikh";
                        }
                        else if (tasks.get(i).getInfant_religion().toString().equalsIgnoreCase("99")){
                            str_religion = "Other";
                        }
                        else{
                            str_religion = "";
                        }
                        edtCTChildReligion.setText(str_religion);

                        String str_caste;
                        if (tasks.get(i).getInfant_caste().equalsIgnoreCase("1")){
                            str_caste = "SC";
                        }
                        else if (tasks.get(i).getInfant_caste().equalsIgnoreCase("2")){
                            str_caste = "ST";
                        }
                        else if (tasks.get(i).getInfant_caste().equalsIgnoreCase("99")){
                            str_caste = "Other";
                        }
                        else{
                            str_caste = "";
                        }
                        edtCTChildCaste.setText(str_caste);
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    private void getDataFromPrevPageInfantDetls() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pWInfantDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getSexWghtofChld(AppContext.MCT_ID,AppContext.MCT_CHILD_ID);
                    return pWInfantDetails;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWInfantDetails.size() = " + tasks.size());
                    for (int i=0;i<tasks.size();i++){
                        System.out.println("Infant_sex = " +tasks.get(i).getInfant_sex()+" : "+tasks.get(i).getDelv_dt());
                        String str_sex="";
                        if (tasks.get(i).getInfant_sex().equalsIgnoreCase("M")){
                            str_sex = "Male";
                        }
                        else if (tasks.get(i).getInfant_sex().equalsIgnoreCase("F")){
                            str_sex = "Female";
                        }
                        else if (tasks.get(i).getInfant_sex().equalsIgnoreCase("T")){
                            str_sex = "Other";
                        }

                        edtCTChildSex.setText(str_sex);

                        edtCTDOB.setText(Utility.getViewDate(tasks.get(i).getDelv_dt()));
                    }


                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getVillName(String strVillCode){

        try {

            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);

                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("villDetails size() = " + tasks.size());
                    for (int i=0;i<tasks.size();i++) {
                        System.out.println("VILL NAME = " +tasks.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, tasks.get(i).getVill_name()));
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getAshaName(String strAshaCode){
        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> villDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);

                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);
                    for (int i=0;i<tasks.size();i++) {
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, tasks.get(i).getAsha_name()));
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void openImmuDatePickr(){
        try {
            calDatePicker = Calendar.getInstance();
            dpdImmuDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String strDt,strSaveDt;
                    if (String.valueOf(monthOfYear+1).length()>1){
                        if (String.valueOf(dayOfMonth).length()>1){
                            strDt = dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                        }else{
                            strDt = "0"+dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + (monthOfYear+1) + "-" + "0"+dayOfMonth;
                        }
                    }else{
                        if (String.valueOf(dayOfMonth).length()>1){
                            strDt = dayOfMonth + "-" + "0"+(monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + "0"+(monthOfYear+1) + "-" + dayOfMonth;
                        }else{
                            strDt = "0"+dayOfMonth + "-" + "0"+(monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + "0"+(monthOfYear+1) + "-" + "0"+dayOfMonth;
                        }
                    }
                    if (checkDate(strDt,"immu")==true) {
                        edtCTImmuDate.setText(strDt);
                        str_immu_date = strSaveDt;
                    }
                }
            },calDatePicker.get(Calendar.YEAR),calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void openVacExpDatePickr(){
        try {
            calDatePicker = Calendar.getInstance();
            dpdVacExpDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String strDt,strSaveDt;
                    if (String.valueOf(monthOfYear+1).length()>1){
                        if (String.valueOf(dayOfMonth).length()>1){
                            strDt = dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                        }else{
                            strDt = "0"+dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + (monthOfYear+1) + "-" + "0"+dayOfMonth;
                        }
                    }else{
                        if (String.valueOf(dayOfMonth).length()>1){
                            strDt = dayOfMonth + "-" + "0"+(monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + "0"+(monthOfYear+1) + "-" + dayOfMonth;
                        }else{
                            strDt = "0"+dayOfMonth + "-" + "0"+(monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + "0"+(monthOfYear+1) + "-" + "0"+dayOfMonth;
                        }
                    }
                    edtCTvaccineExpDate.setText(strDt);
                    str_vac_exp_date = strSaveDt;
                }
            },calDatePicker.get(Calendar.YEAR),calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void openCTDeathDatePickr(){
        try {
            calDatePicker = Calendar.getInstance();
            dpdCTDeathDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String strDt,strSaveDt;
                    if (String.valueOf(monthOfYear+1).length()>1){
                        if (String.valueOf(dayOfMonth).length()>1){
                            strDt = dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                        }else{
                            strDt = "0"+dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + (monthOfYear+1) + "-" + "0"+dayOfMonth;
                        }
                    }else{
                        if (String.valueOf(dayOfMonth).length()>1){
                            strDt = dayOfMonth + "-" + "0"+(monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + "0"+(monthOfYear+1) + "-" + dayOfMonth;
                        }else{
                            strDt = "0"+dayOfMonth + "-" + "0"+(monthOfYear+1) + "-" + year;
                            strSaveDt = year + "-" + "0"+(monthOfYear+1) + "-" + "0"+dayOfMonth;
                        }
                    }
                    if (checkDate(strDt,"death")==true) {
                        edtCTDeathDate.setText(strDt);
                        str_ct_death_date = strSaveDt;
                    }

                }
            },calDatePicker.get(Calendar.YEAR),calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private boolean checkDate(String strCheckDt,String strVal) {
        boolean booDtVal = false;
        try {
            SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy");

        /* Create Date object
         * parse the string into date
         */
            Date javaDate = sdfrmt.parse(strCheckDt);
            Date currDate = sdfrmt.parse(sdfrmt.format(new Date()));
            Date dob=null;
            if (!edtCTDOB.getText().toString().equalsIgnoreCase("")){
                dob = sdfrmt.parse(edtCTDOB.getText().toString());
                System.out.println("date_dob = "+dob);
            }
            if (javaDate.compareTo(currDate) > 0) {
                if (strVal.equalsIgnoreCase("immu")){
                    showToast("Immunization Date cannot be greater than Current Date!");
                }
            } else if (javaDate.compareTo(currDate) <= 0) {
                if (dob!=null && javaDate.compareTo(dob) < 0 && strVal.equalsIgnoreCase("death")){
                    edtCTDeathDate.setText("");
                    showToast("Child Death Date cannot be less than Child DOB!");
                }
                else if (dob!=null && javaDate.compareTo(dob) < 0 && strVal.equalsIgnoreCase("immu")){
                    edtCTImmuDate.setText("");
                    showToast("Child Immunization Date cannot be less than Child DOB!");
                }
                else if (javaDate.compareTo(currDate) < 0 || javaDate.compareTo(currDate) == 0){
                    booDtVal = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
        return booDtVal;
    }

    private void validateDetails() {

        try {
            System.out.println("validateDetails.....");
            if (spnPwTrcVl.getSelectedItemPosition()==0){
                showToast("Please Select Village Name!");
            }
            else if (spnPwTrcAsha.getSelectedItemPosition()==0){
                showToast("Please Select Asha Name!");
            }
            else if (spnCTImmunization.getSelectedItemPosition()==0){
                showToast("Please Select Immunization!");
            }
            else if (edtCTImmuDate.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Immunization Date!");
            }
            else if (immuWghtCheck(edtCTImmuWgt.getText().toString())){
                showToast("Please Enter valid Child Weight at Immunization (maximum 2 digit before decimal and 3 digit after decimal).");
            }
            else if (spnCTAefiSerious.getSelectedItemPosition()!=0
                    && edtCTVaccineName.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Vaccine Name!");
            }
            else if (spnCTAefiSerious.getSelectedItemPosition()!=0
                    && edtCTVaccineBatch.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Vaccine Batch!");
            }
            else if (spnCTAefiSerious.getSelectedItemPosition()!=0
                    && edtCTvaccineExpDate.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Vaccine Exp. Date!");
            }
            else if (spnCTAefiSerious.getSelectedItemPosition()!=0
                    && edtCTVaccineManufac.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Vaccine Manufacturer!");
            }
            else {
                uploadDataWeb();
            }

        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void validateDetailsClsSts() {
        try {
            if (spnCTCloseReason.getSelectedItemPosition()==0){
                showToast("Please Select Close Reason!");
            }
            else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death")
            && edtCTDeathDate.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Date of Death!");
            }
            else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death")
                    && spnCTPlaceDeath.getSelectedItemPosition()==0){
                showToast("Please Select Place of Death!");
            }
            else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death")
                    && spnCTCauseDeath.getSelectedItemPosition()==0){
                showToast("Please Select Cause of Death!");
            }
            else if (spnCTAefiSerious.getSelectedItemPosition()!=0
                    && edtCTVaccineManufac.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Vaccine Manufacturer!");
            }
            else {
                uploadDataWebClsSts();
            }

        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private boolean immuWghtCheck(String weight) {

        boolean booMsg=false;

        if (!weight.equalsIgnoreCase("")){
            double amount = Double.valueOf(edtCTImmuWgt.getText().toString());
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(amount));
            int intVal = bigDecimal.intValue(); //returns int value

            if(String.valueOf(intVal).length()>2){
                booMsg = true;
            }else if (bigDecimal.subtract(new BigDecimal(intVal)).toPlainString().length()>5){
                booMsg = true;
            }else if (intVal==0){
                if (bigDecimal.subtract(new BigDecimal(intVal)).toPlainString().equalsIgnoreCase("0.0")){
                    booMsg = true;
                }
            }

        }
        else{
            booMsg=false;
        }

        return booMsg;
    }

    private void uploadDataWeb() {
        System.out.println("uploadDataWeb.....");
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        String str_new_dt = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String str_date = str_new_dt.substring(0, str_new_dt.indexOf("_"));
        String str_time_dt = str_new_dt.substring(str_new_dt.indexOf("_") + 1, str_new_dt.length());
        String str_time = str_time_dt.substring(0, str_time_dt.length());

        try {
            JsonObject jobj = new JsonObject();

            if (spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Serious")){
                strCTAefiSerious = "1";
            }
            else if (spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Non-Serious/Minor")){
                strCTAefiSerious = "2";
            }
            else if (spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Nil")){
                strCTAefiSerious = "3";
            }
            else if (spnCTAefiSerious.getSelectedItem().toString().equalsIgnoreCase("Severe")){
                strCTAefiSerious = "4";
            }
            else{
                strCTAefiSerious = "";
            }

            if (strCTAefiSerious.equalsIgnoreCase("2")){
                strCTSeriServResn = Utility.checkVal(checkDataOpposite(checkData(edtCTnonSeriousResn.getText().toString())));
            }
            else{
                if (spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Hospitalization")){
                    strCTSeriServResn = "1";
                }
                else if (spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Clustering of Cases")){
                    strCTSeriServResn = "2";
                }
                else if (spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Disability")){
                    strCTSeriServResn = "3";
                }
                else if (spnCTSeriServResn.getSelectedItem().toString().equalsIgnoreCase("Death")){
                    strCTSeriServResn = "4";
                }
                else{
                    strCTSeriServResn = "";
                }
            }
            if (str_vac_exp_date.equalsIgnoreCase("")){
                str_vac_exp_date = "0000-00-00";
            }
            strImmuResp = "";

            if (str_immu_grp_code.equalsIgnoreCase("25")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','25','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }
            else if (str_immu_grp_code.equalsIgnoreCase("26")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','26','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }
            else if (str_immu_grp_code.equalsIgnoreCase("27")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','27','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }
            else if (str_immu_grp_code.equalsIgnoreCase("28")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','28','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }
            else if (str_immu_grp_code.equalsIgnoreCase("29")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','29','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }
            else if (str_immu_grp_code.equalsIgnoreCase("30")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','30','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }
            else if (str_immu_grp_code.equalsIgnoreCase("31")){
                strImmuResp = strImmuResp +"'"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','31','"+
                        str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                        +"','"+str_vac_exp_date+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                        Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
            }

            else {

                for (String s : lstImmu) {
                    strImmuResp = strImmuResp +"'"+
                            Utility.checkVal(checkDataOpposite(checkData(edtCTMsid.getText().toString())))+"','"+
                            s+"','"+str_immu_date+"','"+strCTAefiSerious+"','"+strCTSeriServResn+"','"+
                            Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineName.getText().toString())))+"','"+
                            Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineBatch.getText().toString())))
                            +"','"+str_vac_exp_date+"','"+
                            Utility.checkVal(checkDataOpposite(checkData(edtCTVaccineManufac.getText().toString())))+"','"+
                            Utility.checkVal(checkDataOpposite(checkData(edtCTRemarks.getText().toString())))+"','"+
                            Utility.checkVal(checkDataOpposite(checkData(edtCTImmuWgt.getText().toString())))+"'^";
                }

            }
            System.out.println("IMMUE DTLS_1 = " +strImmuResp);
            strImmuResp = strImmuResp.substring(0,strImmuResp.length()-1);
            System.out.println("IMMUE DTLS = " +strImmuResp);

            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", str_date);
            jobj.addProperty("obj_time", str_time);
            jobj.addProperty("obj_imei", imei);
            jobj.addProperty("mct_ch_id", checkDataOpposite(checkData(edtCTMsid.getText().toString())));
            jobj.addProperty("mct_ch_reg", checkDataOpposite(checkData(edtCTSlNoRCH.getText().toString())));
            jobj.addProperty("fin_yr_delv", checkDataOpposite(checkData(edtCTFinYear.getText().toString())));
            jobj.addProperty("mct_ch_reg_dt", cr_reg_date);
            jobj.addProperty("infant_name", checkDataOpposite(checkData(edtCTChildName.getText().toString())));
            jobj.addProperty("infant_sex", checkDataOpposite(checkData(edtCTChildSex.getText().toString())));
            jobj.addProperty("infant_mom_nm", checkDataOpposite(checkData(edtCTMothersName.getText().toString())));
            jobj.addProperty("mct_id", checkDataOpposite(checkData(edtCTMsIdMother.getText().toString())));
            jobj.addProperty("m_add", checkDataOpposite(checkData(edtCTAddress.getText().toString())));
            jobj.addProperty("inf_dob", del_date);

            jobj.addProperty("infant_wght_kg", birth_weight);
            jobj.addProperty("plce_birth", place_del);

            //rel_nm --- RELIGION, cname ---- CASTE
            jobj.addProperty("rel_nm", inf_relgn);
            jobj.addProperty("cname", inf_caste);

            jobj.addProperty("health_prov", checkDataOpposite(checkData(edtCTHealthProName.getText().toString())));
            jobj.addProperty("data", strImmuResp);

            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", str_child_imm_asha_code);
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vill_code", str_child_imm_vl_code);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);

            System.out.println("Child Tracking Json: " + jobj.toString());

            if (booSaveSatus == false) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                Call<ResponseBody> jsonObjectCall = RetrofitClient
                        .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                        .create(ApiInterface.class)
                        .callChildTrackingUpload( AppContext.USER_CHILD_TRACKING_UPLOAD,
                                jobj.toString());

                System.out.println("URL: http://ebms-host.example/ebms/mobile/ch.childTrackingUpload");
                jsonObjectCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null && response.body() != null) {
                            try {
                                String chResp = response.body().string();
                                JSONObject jsonObject = new JSONObject(chResp);
                                str_resp_status = jsonObject.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {
                                str_resp_status = "error";
                            }
                            try {

                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json")
                                        || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(jobj, str_date, str_time, imei, "0",strImmuResp);
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);

                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Error");
                                    dialog.setMessage("Please update your application from Google PlayStore!");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);

                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();

                                    String strImmuSpl[] = strImmuResp.split("','");

                                    System.out.println("IMM DTHD = " +strImmuSpl[4]+" , "+strImmuSpl[5]);
                                    dialog.dismiss();
                                    insertLocalDb(jobj, str_date, str_time, imei, "1",strImmuResp);
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("File successfully uploaded in the server.");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            //AEFI reason "4" (death) closes the child record
                                            if (strImmuSpl[4].toString().equalsIgnoreCase("4")){

                                                updateRchStatusChildReg("INAC8");

                                                inter.addModulesFrag(true);
                                            }
                                            else
                                            {
                                                inter.addChildTrackingFrag(true);
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addChildTrackingFrag(true);
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addChildTrackingFrag(true);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(jobj, str_date, str_time, imei, "0",strImmuResp);
                        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addChildTrackingFrag(true);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        }
        catch (Exception e){
            System.out.println("ERROR ===: "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void uploadDataWebClsSts() {

        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        String str_new_dt = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String str_date = str_new_dt.substring(0, str_new_dt.indexOf("_"));
        String str_time_dt = str_new_dt.substring(str_new_dt.indexOf("_") + 1, str_new_dt.length());
        String str_time = str_time_dt.substring(0, str_time_dt.length());

        try {
            JsonObject jobj = new JsonObject();

            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", str_date);
            jobj.addProperty("obj_time", str_time);
            jobj.addProperty("obj_imei", imei);
            jobj.addProperty("mct_id", AppContext.MCT_ID);
            jobj.addProperty("mct_ch_id", AppContext.MCT_CHILD_ID);
            if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Death")){
                rsn_cs= "1";
            }
            else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Migrated Out (Left)")){
                rsn_cs= "2";
            }
            else if (spnCTCloseReason.getSelectedItem().toString().equalsIgnoreCase("Other")){
                rsn_cs= "99";
            }
            else{
                rsn_cs= "";
            }
            jobj.addProperty("rsn_cs", rsn_cs);
            jobj.addProperty("dth_dt", rsn_cs.equals("1") ? str_ct_death_date : "");
            if (spnCTPlaceDeath.getSelectedItem().toString().equalsIgnoreCase("Home")){
                plc_dth = "1";
            }
            else if (spnCTPlaceDeath.getSelectedItem().toString().equalsIgnoreCase("Hospital")){
                plc_dth = "2";
            }
            else if (spnCTPlaceDeath.getSelectedItem().toString().equalsIgnoreCase("Transit")){
                plc_dth = "3";
            }
            else{
                plc_dth = "";
            }
            jobj.addProperty("plc_dth", plc_dth);
            if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Diarrhoea")){
                dth_cs= "1";
            }
            else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("High Fever")){
                dth_cs= "2";
            }
            else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Low Birth Weight")){
                dth_cs= "3";
            }
            else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Pneumonia")){
                dth_cs= "5";
            }
            else if (spnCTCauseDeath.getSelectedItem().toString().equalsIgnoreCase("Other")){
                dth_cs= "99";
            }
            else{
                dth_cs= "";
            }
            System.out.println("dth_cs = " +dth_cs);
            jobj.addProperty("dth_cs", dth_cs);
            jobj.addProperty("othrsn_dth", Utility.checkVal(checkDataOpposite(checkData(edtCTOtherReason.getText().toString()))));

            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);

            System.out.println("Child Closure stst Json: " + jobj.toString());

                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                Call<ResponseBody> jsonObjectCall = RetrofitClient
                        .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                        .create(ApiInterface.class)
                        .callChildUpdClsStstUpload( AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD,
                                jobj.toString());

                System.out.println("URL: http://ebms-host.example/ebms/mobile/ch.childClosUpdStatUpload");
                jsonObjectCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null && response.body() != null) {
                            try {
                                String chResp = response.body().string();
                                JSONObject jsonObject = new JSONObject(chResp);
                                str_resp_status = jsonObject.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {

                            }
                            try {

                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json")
                                        || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);

                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Error");
                                    dialog.setMessage("Please update your application from Google PlayStore!");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);

                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();

                                    dialog.dismiss();
                                    insertLocalDbClsSts(jobj, str_date, str_time, imei, "1");
                                    updateRchStatusChildReg("INAC8");
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("File successfully uploaded in the server.");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addChildTrackingFrag(true);
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addChildTrackingFrag(true);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addChildTrackingFrag(true);
                            }
                        });
                        dialog.show();
                    }
                });
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void insertLocalDb(JsonObject jsonObject, String date, String time,
                               String device,String success,String allData) {
        try {
            System.out.println("insertLocalDb.......");
            final JsonObject jobj = new Gson().fromJson(jsonObject, JsonObject.class);
            System.out.println("JSON >>>>>> " + jobj.toString());

            final List<ChildTracking>               lstChildTracking = new ArrayList<ChildTracking>();

            String[] arr_totData = allData.split("\\^");
            System.out.println("arr_totData.length = "+arr_totData.length);
            ChildTracking     childTracking;

            //one record per vaccine entry
            for(int i=0;i<=arr_totData.length-1;i++){
                childTracking    = new ChildTracking();
                System.out.println("Single Vaccine = "+arr_totData[i]);
                String strDataSequence = arr_totData[i].replace("','","'\u0001'").replace("''","N/A");
                strDataSequence = strDataSequence.replace("'","");
                StringTokenizer parts = new StringTokenizer(strDataSequence,"\u0001");

                childTracking.setRch_ch_id("");
                childTracking.setMct_ch_id(parts.nextToken());
                childTracking.setMct_ch_reg(jobj.get("mct_ch_reg").getAsString());
                childTracking.setFin_yr_delv(jobj.get("fin_yr_delv").getAsString());
                childTracking.setMct_ch_reg_dt(jobj.get("mct_ch_reg_dt").getAsString());

                childTracking.setInfant_name(jobj.get("infant_name").getAsString());
                childTracking.setInfant_sex(jobj.get("infant_sex").getAsString());
                childTracking.setName_wom(jobj.get("infant_mom_nm").getAsString());
                childTracking.setMct_id(jobj.get("mct_id").getAsString());
                childTracking.setM_add(jobj.get("m_add").getAsString());
                childTracking.setDelv_dt(jobj.get("inf_dob").getAsString());

                childTracking.setInfant_wght_kg(jobj.get("infant_wght_kg").getAsString());
                childTracking.setFacil_code("");
                childTracking.setFacil_name(jobj.get("plce_birth").getAsString());

                childTracking.setRel_nm(jobj.get("rel_nm").getAsString());//rel_nm --- RELIGION, cname ---- CASTE,
                childTracking.setCname(jobj.get("cname").getAsString());
                childTracking.setSid(jobj.get("sid").getAsString());
                childTracking.setSc_nm_e("");

                System.out.println("VILL INS = "+str_child_imm_vl_code +" , "+str_child_imm_asha_code);
                childTracking.setMdds_code(str_child_imm_vl_code);
                childTracking.setName_e(str_child_imm_vl_name);
                System.out.println("bk_code_sp insert ="+bk_code_sp);
                childTracking.setCn_bk_code(bk_code_sp);
                childTracking.setAnm_name("");
                childTracking.setAnm_id(anm_code_sp);
                childTracking.setAsha_id(str_child_imm_asha_code);
                childTracking.setAsha_name(str_child_imm_asha_name);
                childTracking.setUser_code(strUserId);

                childTracking.setImm_id(parts.nextToken());
                childTracking.setInfant_immu_dt(parts.nextToken());
                childTracking.setAefi_serius(parts.nextToken());
                childTracking.setAefi_name("");

                childTracking.setAefi_rsn(parts.nextToken());
                childTracking.setVacc_nm(parts.nextToken());
                childTracking.setVacc_batch(parts.nextToken());
                childTracking.setVacc_exp_dt(parts.nextToken());
                childTracking.setVacc_mfg(parts.nextToken());
                String strRemks = parts.nextToken();
                String strRemks1 = parts.nextToken();
                System.out.println("strRemks = "+strRemks+" ====== "+strRemks1);
                childTracking.setAefi_remarks(strRemks+"^"+strRemks1);

                System.out.println("Child Id Store = "+i +" ====== "+childTracking.getMct_ch_id()+", "+childTracking.getImm_id());
                childTracking.setRch_stat("CT");
                childTracking.setUpd_stat(success);
                childTracking.setApp_ver(getResources().getString(R.string.app_version));
                childTracking.setFile_id(fileId);

                childTracking.setObj_dt_tm(date+" "+time);
                childTracking.setObj_imei(device);

                lstChildTracking.add(childTracking);

            }

            AsyncTask<Context, Void, Void> dbCall = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .insertAll(lstChildTracking);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            dbCall.execute(context);


        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void insertLocalDbClsSts(JsonObject jsonObject, String date, String time,
                               String device,String success) {
        try {
            final JsonObject jobj = new Gson().fromJson(jsonObject, JsonObject.class);

            final List<ChildClosUpdStat>               lstChildClsUpdStat = new ArrayList<ChildClosUpdStat>();

                ChildClosUpdStat childClosUpdStat  = new ChildClosUpdStat();

                childClosUpdStat.setMct_id(jobj.get("mct_id").getAsString());
                childClosUpdStat.setMct_ch_id(jobj.get("mct_ch_id").getAsString());

                childClosUpdStat.setRsn_cs(jobj.get("rsn_cs").getAsString());
                childClosUpdStat.setDth_dt(jobj.get("dth_dt").getAsString());
                childClosUpdStat.setPlc_dth(jobj.get("plc_dth").getAsString());
                childClosUpdStat.setDth_cs(jobj.get("dth_cs").getAsString());
                childClosUpdStat.setOthrsn_dth(jobj.get("othrsn_dth").getAsString());
                childClosUpdStat.setSid(jobj.get("sid").getAsString());
                childClosUpdStat.setCn_bk_code(bk_code_sp);
                childClosUpdStat.setUser_code(strUserId);

                childClosUpdStat.setRch_stat("CT");
                childClosUpdStat.setUpd_stat(success);
                childClosUpdStat.setApp_ver(getResources().getString(R.string.app_version));
                childClosUpdStat.setFile_id(fileId);

                childClosUpdStat.setObj_dt_tm(date+" "+time);
                childClosUpdStat.setObj_imei(device);

                lstChildClsUpdStat.add(childClosUpdStat);

            AsyncTask<Context, Void, Void> dbCall = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .childClosUpdStatDao()
                            .insertAll(lstChildClsUpdStat);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            dbCall.execute(context);


        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void updateRchStatusChildReg(final String strRsnCls) {
        try {

            AsyncTask<Context, Void, Void> sync = new AsyncTask<Context, Void, Void>() {

                @Override
                protected Void doInBackground(Context... params) {

                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getInfantDetlsRchStatusUpdate(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,strRsnCls);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            sync.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addDataToImmuSpn(final String[][] strImmuNm) {
        try {
            String[] spinnerArray = new String[strImmuNm.length];
            for (int i = 0; i < strImmuNm.length; i++) {
                spinnerArray[i] = strImmuNm[i][0];
            }

            spnCTImmunization = (Spinner) getView().findViewById(R.id.spnCTImmunization);

            ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, spinnerArray);
            adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnCTImmunization.setAdapter(adp1);
            spnCTImmunization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long row_id) {
                    String strValHolder = spnCTImmunization.getItemAtPosition(pos).toString();
                    for (int i = 0; i < strImmuNm.length; i++) {
                        if (strImmuNm[i][0].equalsIgnoreCase(strValHolder)) {
                            str_immu_grp_code = strImmuNm[i][1];
                            str_immu_grp_name = strImmuNm[i][0];
                            System.out.println("IMMU GRP = " +str_immu_grp_code+" , "+str_immu_grp_name);
                            immueChecking(str_immu_grp_code,str_immu_grp_name);

                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void immueChecking(final String strImmuId,final String strImmuNm) {
        try {
            System.out.println("immueChecking = " +strImmuId+" , "+strImmuNm);
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .checkingVaccination(AppContext.MCT_CHILD_ID,strImmuId);
                    return childTracking;
                }
                @Override
                protected void onPostExecute(List<ChildTracking> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("childTracking check = " +tasks.size());
                    if (tasks.size()==0){

                        String[][] strImmuNm = dataManager.selectImmunization(strImmuId);
                        System.out.println("strImmuNm len = " +strImmuNm.length);
                        if (strImmuNm.length==1){
                            LinearLayout mainLin = (LinearLayout) getView().findViewById(R.id.llImmuMain);
                            if(mainLin.getChildCount() > 0) {
                                mainLin.removeAllViews();
                            }
                            checkBoxtList.clear();
                            lstImmu.clear();
                            lstImmu.add(strImmuId);

                        }else {
                            for (int i=0;i<strImmuNm.length;i++){
                                System.out.println("strImmuNm List as per Choosen = "+strImmuNm[i][0]+" : "+strImmuNm[i][1]);
                            }
                            getAllEnteredVaccine(strImmuNm);
                        }

                    }else {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setTitle("Information");
                        dialog.setIcon(R.drawable.info);
                        dialog.setMessage("You have already filled "+strImmuNm+
                                " details. Please select another Immunization or update details if required.");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                spnCTImmunization.setSelection(0);
                            }
                        });
                        dialog.show();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void getAllEnteredVaccine(final String[][] strImmuNm){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> childTracking = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .childTrackingDao()
                            .getChildTrack(AppContext.MCT_CHILD_ID);
                    return childTracking;
                }

                @Override
                protected void onPostExecute(List<ChildTracking> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getAllEnteredVaccine size() = " + tasks.size()+" , "+strImmuNm.length);
                    intCnt = 0;
                    String strNewStorage="";
                    for (int i=0;i<strImmuNm.length;i++){
                        boolean booFnd=false;
                        for (int j=0;j<tasks.size();j++){
                            if (strImmuNm[i][1].equalsIgnoreCase(tasks.get(j).getImm_id())){
                                booFnd = true;
                            }
                        }
                        if (booFnd==false){
                            strNewStorage=strNewStorage+strImmuNm[i][1]+"^"+strImmuNm[i][0]+"~";
                            intCnt=intCnt+1;
                        }

                    }
                    System.out.println("CheckBox Vacine List  = " +strNewStorage);
                    if (strNewStorage!=""){
                        strNewStorage = strNewStorage.substring(0, strNewStorage.length() - 1);

                        strNewImmuNm = new String[intCnt][2];
                        String[] splItems = strNewStorage.split("~");
                        for (int i = 0; i < splItems.length; i++) {
                            String[] strNumItem = splItems[i].split("\\^");
                            strNewImmuNm[i][0] = strNumItem[0];
                            strNewImmuNm[i][1] = strNumItem[1];
                            System.out.println("strNewImmuNm = "+strNewImmuNm[i][0]+" , "+strNewImmuNm[i][1]);
                        }
                    }

                    if(strImmuNm.length==1){

                    }else {
                        lstImmu.clear();
                        createDynamicCheckbox(strNewImmuNm);
                    }
                    lstImmu.add(str_immu_grp_code);
                    System.out.println("list data === "+lstImmu+" : "+str_immu_grp_code);

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void createDynamicCheckbox(final String[][] strNewImm) {
        try{
            LinearLayout mainLin = (LinearLayout) getView().findViewById(R.id.llImmuMain);
            if(mainLin.getChildCount() > 0) {
                mainLin.removeAllViews();
            }
            checkBoxtList.clear();
            for (int i = 1; i < strNewImm.length; i++) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                checkBox.setId(i + 1);
                checkBox.setTag(strNewImm[i][0]);
                checkBox.setText(strNewImm[i][1]);
                System.out.println("IMMU = "+strNewImm[i][1] +" , "+strNewImm[i][0]);
                checkBoxtList.add(checkBox);
                mainLin.addView(checkBox);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b){
                            String strImmuNm = checkBox.getTag().toString() + ",";
                            lstImmu.add(checkBox.getTag().toString());
                        }else {
                            lstImmu.remove(checkBox.getTag().toString());
                        }
                        System.out.println("checkbox data = "+lstImmu);
                    }
                });

            }
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addListenerToPageBtn() {
        try {
            LinearLayout ll = (LinearLayout) getView().findViewById(R.id.btnLay);

            LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);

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
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    count = 2;
                }
            });

        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }

    }

    private LinearLayout getMainLay(){
        return (LinearLayout)getView().findViewById(R.id.mainLay);
    }

    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int id){
        return (Button) getView().findViewById(id);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog dial = new AlertDialog.Builder(getActivity()).create();
                dial.setTitle("Error");
                dial.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                dial.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                dial.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dial.show();
                return false;
            }
        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog dial = new AlertDialog.Builder(getActivity()).create();
                dial.setTitle("Error");
                dial.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                dial.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                dial.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dial.show();
                return false;
            }
        }
        return true;
    }

    private String checkData(String str_data) {
        return str_data.replaceAll("//'", "");
    }

    private String checkDataOpposite(String str_data) {
        return str_data.replaceAll("\\\\", "");
    }

    private String getFileName() {
        try {
            System.out.println("getFileName.......");
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String IMEINumber = "";
            try {
                System.out.println("IMEI ========");
                IMEINumber = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                System.out.println("IMEI = "+IMEINumber);
                if (IMEINumber.equalsIgnoreCase("") || IMEINumber.equalsIgnoreCase(null)) {
                    IMEINumber = "11111" + AppContext.ANM_MOBILE_NO;
                }
            } catch (Exception e) {
                System.out.println("IMEI ERROR = "+e.getMessage());
                IMEINumber = "11111" + AppContext.ANM_MOBILE_NO;
            }
            System.out.println("IMEI 1.......");
            fileId = IMEINumber + "_" + df.format(c.getTime());
            System.out.println("IMEI 2.......");
            dateImei = IMEINumber + "_" + df.format(c.getTime());
            System.out.println("IMEI 3.......");
            System.out.println("IMEI 4.......");
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR ::: "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
            return null;
        }
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(),
                message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    private String getLogFileName(){
        try{
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String IMEINumber = "";
            try {
                IMEINumber = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = "+e.getMessage());
                IMEINumber = "11111" + AppContext.ANM_MOBILE_NO;
            }
            return  IMEINumber+"_"+anm_code_sp+"_"+ df.format(c.getTime());
        }
        catch (Exception e){
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
            return null;
        }

    }

    private void createExceptionFile(int intLineNo,Exception ex,String strFileName,String className){
        PrintWriter out = null;
        try
        {
            System.err.println("intLineNo = "+intLineNo);
            out =new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+strFileName+".txt", true)));
            out.println("\n------------------------"+ Utility.getTime1()+"------------------------");
            out.println("Class Name : "+className+"\nLine No : "+intLineNo+"\nError : "+ex);
        }
        catch (IOException ee){
            System.err.println("here in exception "+ee);
        }
        finally
        {
            if(out!=null) {
                out.close();
            }
        }
    }

    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;
        public MyAdapter(Context context, int textViewResourceId, String[] dataArray) {
            super(context, textViewResourceId, dataArray);
            this.dataArray = dataArray;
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
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }
    }
}
