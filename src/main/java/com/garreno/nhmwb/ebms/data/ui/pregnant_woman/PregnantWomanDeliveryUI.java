/*
 * A fragment that shows, prefills, checks and uploads the delivery form for one pregnant woman,
 * keyed by AppContext.MCT_ID. When the view is created, it opens the local database helper, binds
 * the views, wires the show/hide rules and pickers, and loads the place-of-delivery cascade. It
 * then starts a chain of background Room queries that prefill the form from ANC, delivery, PG2 or
 * PG1 rows. Upload validates the form, posts one JSON object with Retrofit, stores a local
 * PWDelivery row as uploaded or pending, writes an EC status and moves on through HomeInterface.
 */
package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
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
import java.text.DateFormat;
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

public class PregnantWomanDeliveryUI extends Fragment{
    private HomeInterface inter;
    /**
     * Index of the child of mainLay that is visible. It starts at 0, so only the first page shows
     * when the view is first built, and because the instance is retained a re-created view shows
     * the index held before. The page buttons write 0 to 5 here.
     */
    private int count = 0;
    private Context context;
    private LocalDataManager dataManager;
    private LocationManager locationManager;
    private Spinner spnDlMthrTaknCov19, spnDlMthrVacName, spnDlPlcDlvery, spnDlLoctDlvery, spnDlCondcDlvery, spnDlTypDlvery, spnDlOutcom, spnDlLiveBrth,
            spnDlStillBrth, spnDlJsyPaymntRecv, spnPwTrcVl, spnPwTrcAsha;
    private EditText edtDlLoctDlvery, edtDlCndcDlvOther, edtDlComplnOther, edtDlMthrVacNameOth, edtDlJSYDBTNum,
            edtDlMsId, edtDlPwSlNo, edtDelRegDate, edtDelMotherName, edtDelLastANCDate, edtDelEddDate, edtDlFinYear;
    private EditText edtDlDelDate, edtDlDelTime, edtDlDisDate, edtDlDisTime, edtDlJSYPmntDate;
    private LinearLayout llDlDist, llDlBlock, llDlLocDlv, llDlLocDlv1, llDlJSYPmntDate , llDlJSYDBTNo, llDlCndcDlvOther, llDlMthrVacName, llDlMthrVacNameOth;
    private DatePickerDialog dpdDelDatePickr, dpdDisDatePickr, dpdJSYPymntDatePickr;
    private CheckBox chkDlCompln1, chkDlCompln2, chkDlCompln3, chkDlCompln4, chkDlCompln5, chkDlCompln6, chkDlCompln7, chkDlCompln8,
            chkDlComplnNone, chkDlComplnOther;
    private Calendar calDatePicker;
    private String[][] vlData = null, ashaData = vlData;
    private String str_del_vl_code = "", str_del_vl_name = "", str_del_asha_code = "", str_del_asha_name = "";

    private String str_usr_nm = "";
    /**
     * Session codes and names read from the Preferences file in addFormListener. anm_code_sp is
     * sent as anm_id and is also part of the daily log file name, sc_code_sp is sent as sid and
     * bk_code_sp as cn_bk_code; an absent key leaves the empty string.
     */
    private String dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = "",
            sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "";
    /**
     * Values read from the same Preferences file. Of these, only asha_code and asha_name reach the
     * upload and the local row. The last five names are overwritten from the spinners and check
     * boxes each time an upload is built.
     */
    private String vill_code = "", vill_name = "", asha_code = "", asha_name = "", last_anc_dt = "", sl_no = "",
            pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "", fin_yr_as_per_lmp = "", edd_dt = "",
            delv_conduct_nm = "", take_vacc_19 = "", delv_type_nm = "", DlCompln = "", payment_recv_yn = "";

    private ProgressDialog dialog = null;
    /**
     * Code and name picked in the place, district, block and location spinners. Each pair is
     * written only when the selected text matches a row, so it keeps its previous value otherwise.
     * str_place_delvry_code decides which location rows show, which checks validateDetails applies
     * and what is sent as delv_place.
     */
    private String str_place_delvry_code = "", str_place_delvry_name = "",
            str_loc_delv_code = "", str_loc_delv_name = "", str_faci_dt_code = "", str_faci_dt_name = "", str_faci_bk_code = "", str_faci_bk_name = "";

    private boolean booSaveSatus = false;
    /**
     * Picked dates in yyyy-MM-dd form, written by the picker listeners only after checkDate
     * accepts the date. The upload builds its dates from the displayed dd-MM-yyyy text through
     * Utility.getSavedDate, not from these fields.
     */
    private String str_del_date = "", str_dis_date = "", str_jsy_Paymnt_date = "";

    /**
     * startTime, dateImei and fileId are all set from getFileName at the start of each upload.
     * fileId goes out as file_id and is stored in the local row, and dateImei is split into the
     * id, date and time parts.
     */
    private String startTime = null;
    private String dateImei = null;
    private String fileId = null;
    /**
     * Status text read from the server reply. It is reset to null before each parse, so a reply
     * that cannot be parsed leaves it null.
     */
    private String str_resp_status = null;
    /**
     * Filled by getUserId from the mst_user_id table and sent as user_code. It stays null if the
     * table is empty or the read fails.
     */
    private String strUserId = null;
    private Menu menu = null;

    public PregnantWomanDeliveryUI() {
        // Required empty public constructor
    }

    /**
     * Keeps the host activity as the context for dialogs, adapters and the database. It also casts
     * the activity to HomeInterface, which supplies the header views and all screen changes, so a
     * host that does not implement that interface makes the cast throw ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface)activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pregnant_woman_delivery_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this fragment object and every field when the activity is
        // re-created on a configuration change. The view is still rebuilt, so onViewCreated runs
        // again and rebinds everything.
        setRetainInstance(true);
    }

    //adding menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared header gets this screen's title, and its image acts as a back button.
        // Confirming discards unsaved input, clears AppContext.EC_STATUS and AppContext.MCT_ID and
        // opens the search screen; No only closes the dialog.
        inter.getHeaderTextView().setText("Pregnant Woman Delivery");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addSearchFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        ScrollView sc1 = (ScrollView) getActivity().findViewById(R.id.scroll);

        // Every page of mainLay is hidden, then only the child at index count is shown. With count
        // at 0 this is the first page; an index beyond the child count would make getChildAt
        // return null and the call fail.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        //Creating Database
        try {
            // An IOException while creating the database is turned into an Error, which ends the
            // app instead of letting the form run without its local tables. An SQLException from
            // opening is rethrown unchanged.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        //Opening Database...
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Order matters. addFormListener binds the views that addListener and the picker handlers
        // use, and the place spinner gets its rows after both have run. getAllANCDate starts the
        // async prefill last, when every field exists. An exception stops the remaining steps and
        // is only written to the daily log file.
        try {
            addListenerToPageBtn();
            addFormListener();
            addListener();
            openDelDatePickr();
            openDisDatePickr();
            openJSYPaymntDatePickr();
            // Each row from selectPlaceDelvry("DE") is a pair: column 0 is the name shown in the
            // spinner and column 1 is the code that drives the cascade and the upload.
            String[][] strPlcOfDelv = dataManager.selectPlaceDelvry("DE");
            addDataToPlaceDelvrySpn(strPlcOfDelv);
            getAllANCDate();
            getUserId();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Reads the session values, binds every form view to its field, and installs the picker and
     * save handlers. It must run before addListener, which uses the spinners and check boxes found
     * here, and before any async prefill task touches a field.
     */
    private void addFormListener() {
        try {

            SharedPreferences sharedPreferencesLogin = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = sharedPreferencesLogin.getString("usr_name", "");

            bk_code_sp = sharedPreferencesLogin.getString("bk_id", "");
            bk_name_sp = sharedPreferencesLogin.getString("bk_nm", "");

            sc_code_sp = sharedPreferencesLogin.getString("sc_id", "");
            sc_name_sp = sharedPreferencesLogin.getString("sc_nm", "");

            anm_code_sp = sharedPreferencesLogin.getString("anm_id", "");
            anm_name_sp = sharedPreferencesLogin.getString("anm_nm", "");

            dt_code_sp = sharedPreferencesLogin.getString("dt_id", "");
            dt_name_sp = sharedPreferencesLogin.getString("dt_nm", "");

            // The same Preferences file, read again for the village, ASHA and registration values;
            // the println below only echoes some of them.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = sharedPreferences.getString("vill_code", "");
            vill_name = sharedPreferences.getString("vill_name", "");
            asha_code = sharedPreferences.getString("asha_code", "");
            asha_name = sharedPreferences.getString("asha_name", "");
            last_anc_dt = sharedPreferences.getString("last_anc_dt", "");
            sl_no = sharedPreferences.getString("sl_no", "");
            pw_reg_dt = sharedPreferences.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = sharedPreferences.getString("pw_fin_year_reg_dt", "");
            pw_name = sharedPreferences.getString("pw_name", "");
            lmp_dt = sharedPreferences.getString("lmp_dt", "");
            fin_yr_as_per_lmp = sharedPreferences.getString("fin_yr_as_per_lmp", "");
            edd_dt = sharedPreferences.getString("edd_dt", "");


            System.out.println("Previous page data 1111 = " + lmp_dt + "  ---  " + pw_reg_dt + " ---  " + fin_yr_as_per_lmp + " ---  " + edd_dt + " --  AppContext.MCT_ID = " + AppContext.MCT_ID);

            // The village and ASHA spinners are display only. getVillName and getAshaName move
            // their selection to the names that match the stored codes.
            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcVl.setEnabled(false);

            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
            spnPwTrcAsha.setEnabled(false);


            edtDlMsId = (EditText) getView().findViewById(R.id.edtDlMsId);
            // The woman's ID comes from AppContext.MCT_ID, which also keys every Room query and
            // update in this fragment.
            edtDlMsId.setText(AppContext.MCT_ID);

            edtDlPwSlNo = (EditText) getView().findViewById(R.id.edtDlPwSlNo);

            edtDelRegDate = (EditText) getView().findViewById(R.id.edtDelRegDate);

            edtDelMotherName = (EditText) getView().findViewById(R.id.edtDelMotherName);

            spnDlMthrTaknCov19 = (Spinner) getView().findViewById(R.id.spnDlMthrTaknCov19);

            llDlMthrVacName = (LinearLayout) getView().findViewById(R.id.llDlMthrVacName);
            spnDlMthrVacName = (Spinner) getView().findViewById(R.id.spnDlMthrVacName);

            llDlMthrVacNameOth = (LinearLayout) getView().findViewById(R.id.llDlMthrVacNameOth);
            edtDlMthrVacNameOth = (EditText) getView().findViewById(R.id.edtDlMthrVacNameOth);

            edtDelLastANCDate = (EditText) getView().findViewById(R.id.edtDelLastANCDate);

            edtDelEddDate = (EditText) getView().findViewById(R.id.edtDelEddDate);


            // Date and time fields accept no keyboard input and no focus, so the only way to fill
            // them is the picker opened on click. Picked dates pass through checkDate before they
            // are written.
            edtDlDelDate = (EditText) getView().findViewById(R.id.edtDlDelDate);
            edtDlDelDate.setInputType(InputType.TYPE_NULL);
            edtDlDelDate.setFocusable(false);
            edtDlDelDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdDelDatePickr.show();
                }
            });

            edtDlFinYear = (EditText) getView().findViewById(R.id.edtDlFinYear);

            edtDlDelTime = (EditText) getView().findViewById(R.id.edtDlDelTime);
            edtDlDelTime.setInputType(InputType.TYPE_NULL);
            edtDlDelTime.setFocusable(false);
            edtDlDelTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at the current time in 24-hour mode.
                    final Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);

                    // Launch Time Picker Dialog
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {

                                    // Zero-padding gives fixed HH:mm text: hour 9 and minute 5
                                    // become 09:05. uploadDataWeb later splits this text on the
                                    // colon and parses both parts as integers.
                                    edtDlDelTime.setText(String.format("%02d:%02d", hourOfDay, minute));
                                }
                            }, hour, minute, true);
                    timePickerDialog.setTitle("Select Time");
                    timePickerDialog.show();
                }
            });
            spnDlPlcDlvery = (Spinner) getView().findViewById(R.id.spnDlPlcDlvery);

            spnDlLoctDlvery = (Spinner) getView().findViewById(R.id.spnDlLoctDlvery);

            edtDlLoctDlvery = (EditText) getView().findViewById(R.id.edtDlLoctDlvery);

            llDlLocDlv = (LinearLayout) getView().findViewById(R.id.llDlLocDlv);
            llDlLocDlv1 = (LinearLayout) getView().findViewById(R.id.llDlLocDlv1);

            llDlDist = (LinearLayout) getView().findViewById(R.id.llDlDist);

            llDlBlock = (LinearLayout) getView().findViewById(R.id.llDlBlock);

            spnDlCondcDlvery = (Spinner) getView().findViewById(R.id.spnDlCondcDlvery);

            llDlCndcDlvOther = (LinearLayout) getView().findViewById(R.id.llDlCndcDlvOther);
            edtDlCndcDlvOther = (EditText) getView().findViewById(R.id.edtDlCndcDlvOther);

            spnDlTypDlvery = (Spinner) getView().findViewById(R.id.spnDlTypDlvery);


            chkDlCompln1 = (CheckBox) getView().findViewById(R.id.chkDlCompln1);
            chkDlCompln2 = (CheckBox) getView().findViewById(R.id.chkDlCompln2);
            chkDlCompln3 = (CheckBox) getView().findViewById(R.id.chkDlCompln3);
            chkDlCompln4 = (CheckBox) getView().findViewById(R.id.chkDlCompln4);
            chkDlCompln5 = (CheckBox) getView().findViewById(R.id.chkDlCompln5);
            chkDlCompln6 = (CheckBox) getView().findViewById(R.id.chkDlCompln6);
            chkDlCompln7 = (CheckBox) getView().findViewById(R.id.chkDlCompln7);
            chkDlCompln8 = (CheckBox) getView().findViewById(R.id.chkDlCompln8);
            chkDlComplnNone = (CheckBox) getView().findViewById(R.id.chkDlComplnNone);
            chkDlComplnOther = (CheckBox) getView().findViewById(R.id.chkDlComplnOther);

            edtDlComplnOther = (EditText) getView().findViewById(R.id.edtDlComplnOther);

            spnDlOutcom = (Spinner) getView().findViewById(R.id.spnDlOutcom);

            spnDlLiveBrth = (Spinner) getView().findViewById(R.id.spnDlLiveBrth);

            spnDlStillBrth = (Spinner) getView().findViewById(R.id.spnDlStillBrth);


            edtDlDisDate = (EditText) getView().findViewById(R.id.edtDlDisDate);
            edtDlDisDate.setInputType(InputType.TYPE_NULL);
            edtDlDisDate.setFocusable(false);
            edtDlDisDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdDisDatePickr.show();
                }
            });

            edtDlDisTime = (EditText) getView().findViewById(R.id.edtDlDisTime);
            edtDlDisTime.setInputType(InputType.TYPE_NULL);
            edtDlDisTime.setFocusable(false);
            edtDlDisTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);

                    // Launch Time Picker Dialog
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {

                                    edtDlDisTime.setText(String.format("%02d:%02d", hourOfDay, minute));
                                }
                            }, hour, minute, true);
                    timePickerDialog.setTitle("Select Time");
                    timePickerDialog.show();
                }
            });

            spnDlJsyPaymntRecv = (Spinner) getView().findViewById(R.id.spnDlJsyPaymntRecv);
            llDlJSYPmntDate = (LinearLayout) getView().findViewById(R.id.llDlJSYPmntDate);
            llDlJSYDBTNo = (LinearLayout) getView().findViewById(R.id.llDlJSYDBTNo);

            // The JSY payment date follows the same picker-only pattern. Its row is shown only
            // while the JSY spinner reads Yes.
            edtDlJSYPmntDate = (EditText) getView().findViewById(R.id.edtDlJSYPmntDate);
            edtDlJSYPmntDate.setInputType(InputType.TYPE_NULL);
            edtDlJSYPmntDate.setFocusable(false);
            edtDlJSYPmntDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdJSYPymntDatePickr.show();
                }
            });

            edtDlJSYDBTNum = (EditText) getView().findViewById(R.id.edtDlJSYDBTNum);

            // The save button first requires checkAutoDateTime to return true; otherwise that
            // method has already shown its own dialog and nothing else happens.
            getView().findViewById(R.id.btnDlDelSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkAutoDateTime() == true) {
                        booSaveSatus = false;
                        AlertDialog.Builder ad = new AlertDialog.Builder(context);
                        ad.setTitle("Confirmation");
                        ad.setIcon(R.drawable.questions);
                        ad.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ");

                        // Review only closes the dialog and leaves the form open for editing.
                        ad.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {

                            }
                        });
                        // Upload runs validateDetails, which uploads only when every check passes;
                        // a failing check just shows its toast and the form stays as it is.
                        ad.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {

                                validateDetails();

                                dialog.cancel();
                            }
                        });
                        ad.show();
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Wires the show/hide rules between dependent inputs. Hiding a row also clears or resets its
     * input, because the upload reads these fields whether or not they are visible.
     */
    private void addListener() {
        try {
            spnDlMthrTaknCov19.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Select, Not Known and Not Vaccinated hide both vaccine-name rows and empty
                    // them. Any other choice shows the name row and resets it to its first item,
                    // so changing the dose answer always requires picking the vaccine name again.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select") ||
                            parent.getItemAtPosition(position).toString().equalsIgnoreCase("Not Known") ||
                            parent.getItemAtPosition(position).toString().equalsIgnoreCase("Not Vaccinated")) {
                        llDlMthrVacName.setVisibility(View.GONE);
                        spnDlMthrVacName.setSelection(0);
                        llDlMthrVacNameOth.setVisibility(View.GONE);
                        edtDlMthrVacNameOth.setText("");
                    } else {
                        llDlMthrVacName.setVisibility(View.VISIBLE);
                        spnDlMthrVacName.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnDlMthrVacName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The free-text vaccine name shows only for the Any other item.
                    // validateDetails tests that item by position 3, so the two must refer to the
                    // same row.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Any other")) {
                        llDlMthrVacNameOth.setVisibility(View.VISIBLE);
                    } else {
                        llDlMthrVacNameOth.setVisibility(View.GONE);
                        edtDlMthrVacNameOth.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnDlPlcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        llDlLocDlv.setVisibility(View.GONE);
                        llDlLocDlv1.setVisibility(View.GONE);
                    } else {
                        llDlLocDlv.setVisibility(View.VISIBLE);
                        llDlLocDlv1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnDlCondcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only the Other item shows the free-text field; validateDetails checks it by
                    // position 8, so that position and this text must stay on the same row.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        llDlCndcDlvOther.setVisibility(View.VISIBLE);
                        edtDlCndcDlvOther.setVisibility(View.VISIBLE);
                        edtDlCndcDlvOther.requestFocus();
                    } else {
                        llDlCndcDlvOther.setVisibility(View.GONE);
                        edtDlCndcDlvOther.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Each of the eight specific complication boxes, when ticked, clears None. None and a
            // specific complication can therefore not stay ticked together through clicks.
            chkDlCompln1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln1.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln2.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln3.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln4.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln5.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln6.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln7.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            chkDlCompln8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlCompln8.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                    }
                }
            });

            // Ticking None clears all nine other boxes, including Other, and hides and empties the
            // other-complication text.
            chkDlComplnNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlComplnNone.isChecked()) {
                        chkDlCompln1.setChecked(false);
                        chkDlCompln2.setChecked(false);
                        chkDlCompln3.setChecked(false);
                        chkDlCompln4.setChecked(false);
                        chkDlCompln5.setChecked(false);
                        chkDlCompln6.setChecked(false);
                        chkDlCompln7.setChecked(false);
                        chkDlCompln8.setChecked(false);
                        chkDlComplnOther.setChecked(false);
                        edtDlComplnOther.setVisibility(View.GONE);
                        edtDlComplnOther.setText("");
                    }
                }
            });

            // Other shows and focuses its text field. Unticking it hides and empties the field, so
            // no stale text is uploaded.
            chkDlComplnOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkDlComplnOther.isChecked()) {
                        chkDlComplnNone.setChecked(false);
                        edtDlComplnOther.setVisibility(View.VISIBLE);
                        edtDlComplnOther.requestFocus();
                    } else {
                        edtDlComplnOther.setVisibility(View.GONE);
                        edtDlComplnOther.setText("");
                    }
                }
            });

            spnDlJsyPaymntRecv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Yes shows the payment date and DBT number rows; any other answer hides them
                    // and empties both fields.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        llDlJSYPmntDate.setVisibility(View.VISIBLE);
                        llDlJSYDBTNo.setVisibility(View.VISIBLE);
                    } else {
                        llDlJSYPmntDate.setVisibility(View.GONE);
                        llDlJSYDBTNo.setVisibility(View.GONE);
                        edtDlJSYPmntDate.setText("");
                        edtDlJSYDBTNum.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads mst_user_id through UserDataHelper and keeps column 0 of the last row, so with several
     * rows only the last one counts. Any exception is swallowed and strUserId keeps its previous
     * value.
     */
    private void getUserId() {
        try {
            UserDataHelper userDataHelper = new UserDataHelper(getActivity());
            ContentValues cValues = new ContentValues();
            Cursor cur = userDataHelper.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + cur.getCount());
            // Cursor and helper are closed after the loop, also when the table is empty.
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + cur.getString(0));
                        strUserId = cur.getString(0);
                    } while (cur.moveToNext());
                }
            }
            cur.close();
            userDataHelper.close();
        } catch (Exception e) {

        }
    }

    /**
     * Builds the delivery date picker once, opening on today's date. The listener zero-pads day
     * and month and builds dd-MM-yyyy text for display and yyyy-MM-dd text for str_del_date.
     * Example: day 5 with picker month 0 gives MONTH 1, so dmy is 05-01-Y and ymd is Y-01-05 for
     * year Y.
     */
    private void openDelDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDelDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, so one is added before padding and before
                    // the financial-year test.
                    int MONTH = monthOfYear + 1;
                    String dmy = "", ymd = "";

                    if (String.valueOf(MONTH).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            dmy = (dayOfMonth + "-" + MONTH + "-" + year);
                            ymd = (year + "-" + MONTH + "-" + dayOfMonth);
                        } else {
                            dmy = ("0" + dayOfMonth + "-" + MONTH + "-" + year);
                            ymd = (year + "-" + MONTH + "-0" + dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            dmy = (dayOfMonth + "-0" + MONTH + "-" + year);
                            ymd = (year + "-0" + MONTH + "-" + dayOfMonth);
                        } else {
                            dmy = ("0" + dayOfMonth + "-0" + MONTH + "-" + year);
                            ymd = (year + "-0" + MONTH + "-0" + dayOfMonth);
                        }
                    }

                    // Only an accepted date sets the field, str_del_date and the financial year.
                    // Example for year Y: any day in March gives Y-1 to Y, shown as (Y-1)-Y; any
                    // day from April gives Y to Y+1. The day of the month never changes the
                    // result.
                    if (checkDate(dmy, "del") == true) {
                        edtDlDelDate.setText(dmy);
                        str_del_date = ymd;
                        // January to March belong to the financial year that started the previous April
                        if (MONTH <= 3) {
                            if (dayOfMonth == 31) {
                                edtDlFinYear.setText(((year - 1) + "-" + (year)));
                            } else {
                                edtDlFinYear.setText(((year - 1) + "-" + (year)));
                            }
                        } else {
                            edtDlFinYear.setText((year + "-" + (year + 1)));
                        }
                    }
                }

            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * The discharge picker uses the same padding as the delivery picker. checkDate with type dis
     * also rejects a discharge date earlier than the delivery date currently shown.
     */
    private void openDisDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDisDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    int MONTH = monthOfYear + 1;
                    String dmy = "", ymd = "";

                    if (String.valueOf(MONTH).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            dmy = (dayOfMonth + "-" + MONTH + "-" + year);
                            ymd = (year + "-" + MONTH + "-" + dayOfMonth);
                        } else {
                            dmy = ("0" + dayOfMonth + "-" + MONTH + "-" + year);
                            ymd = (year + "-" + MONTH + "-0" + dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            dmy = (dayOfMonth + "-0" + MONTH + "-" + year);
                            ymd = (year + "-0" + MONTH + "-" + dayOfMonth);
                        } else {
                            dmy = ("0" + dayOfMonth + "-0" + MONTH + "-" + year);
                            ymd = (year + "-0" + MONTH + "-0" + dayOfMonth);
                        }
                    }

                    // A rejected date leaves str_dis_date unchanged; checkDate has already emptied
                    // the field and shown the reason.
                    if (checkDate(dmy, "dis") == true) {
                        edtDlDisDate.setText(dmy);
                        str_dis_date = ymd;
                    }
                }

            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * The JSY payment picker uses the same padding. It only rejects future dates, because the ANC
     * and delivery rules in checkDate clear fields only for other types.
     */
    private void openJSYPaymntDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdJSYPymntDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    int MONTH = monthOfYear + 1;
                    String dmy = "", ymd = "";

                    if (String.valueOf(MONTH).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            dmy = (dayOfMonth + "-" + MONTH + "-" + year);
                            ymd = (year + "-" + MONTH + "-" + dayOfMonth);
                        } else {
                            dmy = ("0" + dayOfMonth + "-" + MONTH + "-" + year);
                            ymd = (year + "-" + MONTH + "-0" + dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            dmy = (dayOfMonth + "-0" + MONTH + "-" + year);
                            ymd = (year + "-0" + MONTH + "-" + dayOfMonth);
                        } else {
                            dmy = ("0" + dayOfMonth + "-0" + MONTH + "-" + year);
                            ymd = (year + "-0" + MONTH + "-0" + dayOfMonth);
                        }
                    }

                    // Only an accepted payment date is shown and stored in str_jsy_Paymnt_date.
                    if (checkDate(dmy, "jsy") == true) {
                        edtDlJSYPmntDate.setText(dmy);
                        str_jsy_Paymnt_date = ymd;
                    }
                }

            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Returns true only for a date that passes every rule for its type. Each rejection that
     * applies to the type empties the matching field and shows a toast. All dates are parsed as
     * dd-MM-yyyy.
     */
    private boolean checkDate(String str_date, String str_type) {
        boolean b = false;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

            Date date_1 = dateFormat.parse(str_date);
            // Today is formatted and parsed back, which drops the time of day, so today's own date
            // compares as equal and is accepted.
            Date currentDate = dateFormat.parse(dateFormat.format(new Date()));
            Date date_lastANC = null, date_del = null;

            // The last ANC and delivery dates come from the form fields. An empty field leaves its
            // date null and skips the rule that uses it.
            if (!edtDelLastANCDate.getText().toString().equalsIgnoreCase("")) {
                date_lastANC = dateFormat.parse(edtDelLastANCDate.getText().toString());
            }

            if (!edtDlDelDate.getText().toString().equalsIgnoreCase("")) {
                date_del = dateFormat.parse(edtDlDelDate.getText().toString());
            }

            // Rules are tested in this order and the first match decides: future date, then
            // earlier than the last ANC date, then discharge earlier than delivery.
            if (date_1.compareTo(currentDate) > 0) {
                if (str_type.equalsIgnoreCase("del")) {
                    edtDlDelDate.setText("");
                    showToast("PW Delivery Date cannot be greater than Current Date!");
                } else if (str_type.equalsIgnoreCase("dis")) {
                    edtDlDisDate.setText("");
                    showToast("PW Discharge Date cannot be greater than Current Date!");
                } else if (str_type.equalsIgnoreCase("jsy")) {
                    edtDlJSYPmntDate.setText("");
                    showToast("PW JSY Payment Date cannot be greater than Current Date!");
                }
            }
            else if (date_lastANC != null && date_1.compareTo(date_lastANC) < 0) {
                if (str_type.equalsIgnoreCase("del")) {
                    edtDlDelDate.setText("");
                    showToast("Delivery Date cannot be less than last ANC Date!");
                }
            } else if (date_del != null && date_1.compareTo(date_del) < 0 && str_type.equalsIgnoreCase("dis")) {
                edtDlDisDate.setText("");
                showToast("Discharge Date cannot be less than Delivery Date!");
            }
            else if (date_1.compareTo(currentDate) < 0 || date_1.compareTo(currentDate) == 0) {
                b = true;
            }
        } catch (Exception e) {
            // A parse failure returns false and is logged; the field keeps whatever text it had.
            System.out.println("ERROR : " + e.getMessage());
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
        return b;
    }

    /**
     * Starts the prefill chain. All ANC rows for MCT_ID are read on a worker thread, and
     * onPostExecute runs on the main thread so it may touch views. With rows, the latest date
     * becomes the last ANC date and is passed to getDeliveryData. With none, getDataFromPG2 is
     * tried next.
     */
    private void getAllANCDate() {
        try {
            System.out.println("getMaxANCDate...... ");
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // getAllAncDate1 returns the rows; their anc_date values feed
                    // Utility.getMaxdate below.
                    List<PWANC> pwancList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().getAllAncDate1(AppContext.MCT_ID);
                    return pwancList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwancList) {
                    super.onPostExecute(pwancList);
                    System.out.println("pWANC.size() = " + pwancList.size());

                    // A size check guards the substring below: with no rows strDate would be
                    // empty, and removing one character would throw.
                    if (pwancList.size() > 0) {
                        String strDate = "";
                        for (int i = 0; i < pwancList.size(); i++) {
                            strDate += pwancList.get(i).getAnc_date() + ",";
                        }

                        // The trailing comma is removed: two rows with dates a and b give a,b, and
                        // then a,b, which is the list passed to Utility.getMaxdate.
                        strDate = strDate.substring(0, strDate.length() - 1);
                        System.out.println("max_date = " + Utility.getMaxdate(strDate));

                        // The same view-form date is shown and passed on. getDeliveryData parses
                        // it as dd-MM-yyyy, so Utility.getViewDate must return that form or each
                        // row's ParseException skips it.
                        edtDelLastANCDate.setText(Utility.getViewDate(Utility.getMaxdate(strDate)));
                        getDeliveryData(Utility.getViewDate(Utility.getMaxdate(strDate)));
                    } else {
                        // No ANC rows means the header fields come from PG2, then from PG1 if PG2
                        // is empty as well.
                        getDataFromPG2();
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
     * Loads any saved delivery rows for MCT_ID. With none, the header fields come from
     * getDataFromPrevPage. Otherwise each row is checked against the latest ANC date: a row dated
     * earlier is treated as stale and the delivery fields are emptied, and any other row fills
     * every field. With several rows the last one processed sets the final values.
     */
    private void getDeliveryData(String strMaxAncDt) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pwDlvList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao().findByName(AppContext.MCT_ID);
                    return pwDlvList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pwDlvList) {
                    super.onPostExecute(pwDlvList);
                    System.out.println("Delivery size() = " + pwDlvList.size());

                    // No saved delivery means nothing to restore, so only the header values from
                    // the ANC rows are shown.
                    if (pwDlvList.size() == 0) {
                        getDataFromPrevPage();
                    } else {
                        for (int i = 0; i < pwDlvList.size(); i++) {
                            try {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                Date date_del = null;
                                System.out.println("delivery date = " + pwDlvList.get(i).getDelv_dt());
                                // An empty stored delivery date leaves date_del null, so that row
                                // is never treated as stale and fills the form.
                                if (!pwDlvList.get(i).getDelv_dt().equalsIgnoreCase("")) {
                                    date_del = dateFormat.parse(pwDlvList.get(i).getDelv_dt());
                                    System.out.println("del_date = " + date_del);
                                }

                                // A ParseException from either date skips only this row; the catch
                                // below prints it and the loop continues.
                                Date date_lastANC = dateFormat.parse(strMaxAncDt);
                                System.out.println("date_lastANC = " + date_lastANC);

                                // A delivery dated before the latest ANC is stale: clear the form
                                if (date_del != null && date_lastANC != null && date_del.compareTo(date_lastANC) < 0) {
                                    System.out.println("IF ====== ");
                                    getDataFromPrevPage();

                                    // These resets run right after getDataFromPrevPage starts its
                                    // own async query, so they do not wait for it. That query only
                                    // sets village, ASHA, serial number, registration date, mother
                                    // name and EDD, none of which are reset here.
                                    edtDlDelDate.setText("");
                                    edtDlFinYear.setText("");
                                    edtDlDelTime.setText("");
                                    spnDlPlcDlvery.setSelection(0);
                                    edtDlLoctDlvery.setText("");
                                    spnDlCondcDlvery.setSelection(0);
                                    edtDlCndcDlvOther.setText("");
                                    spnDlTypDlvery.setSelection(0);
                                    edtDlComplnOther.setText("");
                                    spnDlOutcom.setSelection(0);
                                    spnDlLiveBrth.setSelection(0);
                                    spnDlStillBrth.setSelection(0);
                                    edtDlDisDate.setText("");
                                    edtDlDisTime.setText("");
                                    spnDlJsyPaymntRecv.setSelection(0);
                                    edtDlJSYPmntDate.setText("");
                                    edtDlJSYDBTNum.setText("");
                                } else {
                                    System.out.println("ELSE ====== ");
                                    System.out.println("vill data = " + pwDlvList.get(i).getVill_code() + "  ,   " + pwDlvList.get(i).getAsha_id());

                                    // Village and ASHA names are looked up asynchronously and
                                    // selected when their queries finish, after the rest of this
                                    // row is already shown.
                                    getVillName(pwDlvList.get(i).getVill_code());
                                    getAshaName(pwDlvList.get(i).getAsha_id());

                                    edtDlMsId.setText(Utility.checkEdtData(pwDlvList.get(i).getMct_id()));
                                    edtDlPwSlNo.setText(Utility.checkEdtData(pwDlvList.get(i).getSl_no()));
                                    System.out.println("POS = " + pwDlvList.get(i).getPreg_reg_dt());

                                    // A stored registration date with its first dash at index 4 is
                                    // in yyyy-MM-dd form and is converted for display. A
                                    // dd-MM-yyyy value has its first dash at index 2 and is shown
                                    // as stored.
                                    if (pwDlvList.get(i).getPreg_reg_dt().toString().indexOf("-") == 4) {
                                        edtDelRegDate.setText(Utility.getViewDate(pwDlvList.get(i).getPreg_reg_dt()));
                                    } else {
                                        edtDelRegDate.setText(pwDlvList.get(i).getPreg_reg_dt());
                                    }
                                    edtDelMotherName.setText(Utility.checkEdtData(pwDlvList.get(i).getPw_name()));
                                    edtDelEddDate.setText(Utility.getViewDate(pwDlvList.get(i).getEdd_dt()));

                                    edtDlDelDate.setText(Utility.getViewDate(pwDlvList.get(i).getDelv_dt()));

                                    edtDlFinYear.setText(Utility.checkEdtData(pwDlvList.get(i).getFin_yr_delv()));
                                    edtDlDelTime.setText(Utility.checkEdtData(pwDlvList.get(i).getDelv_tm()));

                                    System.out.println("PLC DLV = " + pwDlvList.get(i).getDelv_place_id() + " , " + pwDlvList.get(i).getDelv_place_name());
                                    System.out.println("DLV LOC = " + pwDlvList.get(i).getDelv_loc() + " , " + pwDlvList.get(i).getDelv_loc_name() + " , " + pwDlvList.get(i).getDelv_loc_oth());

                                    // The place is stored as a code, so its name is looked up in
                                    // the DE list and the spinner is matched by that text.
                                    // Selecting it runs the place listener, which rebuilds the
                                    // district list for that code.
                                    String str_place = dataManager.selectPlaceDelvryName("DE", pwDlvList.get(i).getDelv_place_id());
                                    spnDlPlcDlvery.setSelection(Utility.getSpnIndex(spnDlPlcDlvery, str_place));
                                    edtDlLoctDlvery.setText(Utility.checkEdtData(pwDlvList.get(i).getDelv_loc_oth()));

                                    // Stored conduct codes map back to spinner text: 1 ANM, 2 LHV,
                                    // 3 Doctor, 4 Staff Nurse, 5 Relative, 6 SBA, 7 Non SBA, 99
                                    // Other, anything else Select. This table must stay the exact
                                    // inverse of the one in uploadDataWeb.
                                    String strConductID = "Select";

                                    if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("1")) {
                                        strConductID = "ANM";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("2")) {
                                        strConductID = "LHV";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("3")) {
                                        strConductID = "Doctor";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("4")) {
                                        strConductID = "Staff Nurse";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("5")) {
                                        strConductID = "Relative";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("6")) {
                                        strConductID = "SBA";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("7")) {
                                        strConductID = "Non SBA";
                                    } else if (pwDlvList.get(i).getDelv_conduct_nm().equalsIgnoreCase("99")) {
                                        strConductID = "Other";
                                    }

                                    spnDlCondcDlvery.setSelection(Utility.getSpnIndex(spnDlCondcDlvery, strConductID));
                                    edtDlCndcDlvOther.setText(Utility.checkEdtData(pwDlvList.get(i).getDelv_conduct_oth()));


                                    // Type codes 1, 2 and 3 map back to Normal, Cesarean and
                                    // Assisted; any other value leaves Select, matching the upload
                                    // mapping.
                                    String strDtype = "Select";

                                    if (pwDlvList.get(i).getDelv_type_nm().equalsIgnoreCase("1")) {
                                        strDtype = "Normal";
                                    } else if (pwDlvList.get(i).getDelv_type_nm().equalsIgnoreCase("2")) {
                                        strDtype = "Cesarean";
                                    } else if (pwDlvList.get(i).getDelv_type_nm().equalsIgnoreCase("3")) {
                                        strDtype = "Assisted";
                                    }

                                    spnDlTypDlvery.setSelection(Utility.getSpnIndex(spnDlTypDlvery, strDtype));

                                    // The stored list holds the tags of the boxes ticked at
                                    // upload, joined by commas. An empty string leaves every box
                                    // as it is.
                                    String strDelvComp = pwDlvList.get(i).getDelv_completion_id();

                                    if (!strDelvComp.equalsIgnoreCase("")) {
                                        displaystrDelvComp(strDelvComp);
                                    }

                                    edtDlComplnOther.setText(Utility.checkEdtData(pwDlvList.get(i).getDelv_completion_oth()));

                                    // Outcome, live birth and still birth are matched by their
                                    // stored text through Utility.getSpnIndex.
                                    spnDlOutcom.setSelection(Utility.getSpnIndex(spnDlOutcom, pwDlvList.get(i).getDelv_outcome()));
                                    spnDlLiveBrth.setSelection(Utility.getSpnIndex(spnDlLiveBrth, pwDlvList.get(i).getDelv_lbirth()));
                                    spnDlStillBrth.setSelection(Utility.getSpnIndex(spnDlStillBrth, pwDlvList.get(i).getDelv_sbirth()));

                                    edtDlDisDate.setText(Utility.getViewDate(pwDlvList.get(i).getDischarge_dt()));
                                    edtDlDisTime.setText(Utility.checkEdtData(pwDlvList.get(i).getDischarge_tm()));


                                    // Only a stored 1 selects Yes; 0, empty or any other value
                                    // selects No, the reverse of payment_recv_yn in the upload.
                                    String strJSY = "No";
                                    if (pwDlvList.get(i).getPayment_recv_yn().equalsIgnoreCase("1")) {
                                        strJSY = "Yes";
                                    }
                                    spnDlJsyPaymntRecv.setSelection(Utility.getSpnIndex(spnDlJsyPaymntRecv, strJSY));

                                    edtDlJSYPmntDate.setText(Utility.getViewDate(pwDlvList.get(i).getPayment_jsy_dt()));
                                    edtDlJSYDBTNum.setText(Utility.checkEdtData(pwDlvList.get(i).getPayment_chq_no()));
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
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
     * Fills the header fields from the ANC rows that findByName returns for MCT_ID with the extra
     * argument 1. With several rows the last one wins, and with none the fields stay as they are.
     */
    private void getDataFromPrevPage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> pwancList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().findByName(AppContext.MCT_ID, "1");
                    return pwancList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwancList) {
                    super.onPostExecute(pwancList);
                    System.out.println("pWANC.size getDataFromPrevPage = " + pwancList.size());
                    // Besides the text fields, each row also sets the village and ASHA spinners
                    // through their async lookups.
                    if (pwancList.size() != 0) {
                        for (int i = 0; i < pwancList.size(); i++) {
                            System.out.println("DATA H = " + pwancList.get(i).getMdds_code() + " : " + pwancList.get(i).getAsha_id());
                            getVillName(pwancList.get(i).getMdds_code());
                            getAshaName(pwancList.get(i).getAsha_id());
                            System.out.println("SLLL = " + pwancList.get(i).getSl_no_rch_reg());
                            // A serial number of N/A goes through Utility.checkEdtData before
                            // display; any other value is shown unchanged.
                            if (pwancList.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtDlPwSlNo.setText(Utility.checkEdtData(pwancList.get(i).getSl_no_rch_reg()));
                            } else {
                                edtDlPwSlNo.setText(pwancList.get(i).getSl_no_rch_reg());
                            }

                            System.out.println("POS = " + pwancList.get(i).getPreg_reg_date());
                            if (pwancList.get(i).getPreg_reg_date().toString().indexOf("-") == 4) {
                                edtDelRegDate.setText(Utility.getViewDate(pwancList.get(i).getPreg_reg_date()));
                            } else {
                                edtDelRegDate.setText(pwancList.get(i).getPreg_reg_date());
                            }
                            edtDelMotherName.setText(pwancList.get(i).getMother_name());
                            edtDelEddDate.setText(Utility.getViewDate(pwancList.get(i).getEdd_date()));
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
     * Second step of the chain, used only when there are no ANC rows. PG2 rows fill serial number,
     * registration date, mother name and EDD; an empty result moves on to getDataFromPG1.
     */
    private void getDataFromPG2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pwPG2List = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao().findByName(AppContext.MCT_ID);
                    return pwPG2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pwPG2List) {
                    super.onPostExecute(pwPG2List);
                    System.out.println("pWPG2.size getDataFromPG2 = " + pwPG2List.size());
                    // Only an empty PG2 result reaches PG1, so PG1 never overrides PG2 values.
                    if (pwPG2List.size() == 0) {
                        getDataFromPG1();
                    } else {
                        for (int i = 0; i < pwPG2List.size(); i++) {
                            System.out.println("SLLL = " + pwPG2List.get(i).getSl_no_rch_reg());
                            if (pwPG2List.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtDlPwSlNo.setText(Utility.checkEdtData(pwPG2List.get(i).getSl_no_rch_reg()));
                            } else {
                                edtDlPwSlNo.setText(pwPG2List.get(i).getSl_no_rch_reg());
                            }

                            System.out.println("POS = " + pwPG2List.get(i).getPreg_reg_date());
                            if (pwPG2List.get(i).getPreg_reg_date().toString().indexOf("-") == 4) {
                                edtDelRegDate.setText(Utility.getViewDate(pwPG2List.get(i).getPreg_reg_date()));
                            } else {
                                edtDelRegDate.setText(pwPG2List.get(i).getPreg_reg_date());
                            }
                            edtDelMotherName.setText(pwPG2List.get(i).getMother_name());
                            edtDelEddDate.setText(Utility.getViewDate(pwPG2List.get(i).getEdd_date()));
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
     * Last fallback of the chain. PG1 rows fill serial number, registration date and mother name
     * only; EDD is not set, and no rows leave these fields empty.
     */
    private void getDataFromPG1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> pwPG1List = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao().findByName(AppContext.MCT_ID);
                    return pwPG1List;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pwPG1List) {
                    super.onPostExecute(pwPG1List);
                    System.out.println("pWPG1.size getDataFromPG2 = " + pwPG1List.size());
                    // With several rows the last one sets the final values, as in the other
                    // fallbacks.
                    for (int i = 0; i < pwPG1List.size(); i++) {
                        System.out.println("SLLL = " + pwPG1List.get(i).getSl_no_rch_reg());
                        if (pwPG1List.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                            edtDlPwSlNo.setText(Utility.checkEdtData(pwPG1List.get(i).getSl_no_rch_reg()));
                        } else {
                            edtDlPwSlNo.setText(pwPG1List.get(i).getSl_no_rch_reg());
                        }

                        System.out.println("POS = " + pwPG1List.get(i).getPreg_reg_date());
                        if (pwPG1List.get(i).getPreg_reg_date().toString().indexOf("-") == 4) {
                            edtDelRegDate.setText(Utility.getViewDate(pwPG1List.get(i).getPreg_reg_date()));
                        } else {
                            edtDelRegDate.setText(pwPG1List.get(i).getPreg_reg_date());
                        }
                        edtDelMotherName.setText(pwPG1List.get(i).getPw_name());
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
     * Looks up the village by code on a worker thread and selects the matching name in the
     * read-only village spinner. No match leaves the selection unchanged.
     */
    private void getVillName(String strCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villList = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao().getVillName(strCode);
                    return villList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villList) {
                    super.onPostExecute(villList);
                    System.out.println("villDetails size() = " + villList.size());

                    for (int i = 0; i < villList.size(); i++) {
                        System.out.println("VILL NAME = " + villList.get(i).getVill_name());
                        // Utility.getSpnIndex turns the name into a position in the spinner's
                        // current items.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villList.get(i).getVill_name()));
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
     * Same pattern as getVillName, for the ASHA spinner and the ASHA code.
     */
    private void getAshaName(String strCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaList = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao().getAshaName(strCode);
                    return ashaList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaList) {
                    super.onPostExecute(ashaList);
                    System.out.println("ashaDetails size() = " + ashaList.size());

                    for (int i = 0; i < ashaList.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaList.get(i).getAsha_name());
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaList.get(i).getAsha_name()));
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
     * Ticks every check box whose layout tag equals one of the comma-separated values, ignoring
     * case. It only ticks and never unticks, so boxes already ticked stay ticked. setChecked does
     * not run the click listeners, so the None rule is not applied while restoring. Example: a,b
     * ticks the boxes tagged a and b.
     */
    private void displaystrDelvComp(String strData)
    {
        try
        {
            System.out.println("strData ==> " + strData);

            // Stored value is a comma separated list of checkbox tags
            String[] strTemp = strData.split(",");

            // Each stored value is tested against all ten tags, so the order of the values does
            // not matter.
            for (int iCnt = 0; iCnt < strTemp.length; iCnt++)
            {
                if (chkDlCompln1.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln1.setChecked(true);
                }
                if (chkDlCompln2.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln2.setChecked(true);
                }
                if (chkDlCompln3.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln3.setChecked(true);
                }
                if (chkDlCompln4.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln4.setChecked(true);
                }
                if (chkDlCompln5.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln5.setChecked(true);
                }
                if (chkDlCompln6.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln6.setChecked(true);
                }

                if (chkDlCompln7.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln7.setChecked(true);
                }
                if (chkDlCompln8.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlCompln8.setChecked(true);
                }
                // Other also reveals its text field, which getDeliveryData fills from the stored
                // other-complication text.
                if (chkDlComplnOther.getTag().toString().equalsIgnoreCase(strTemp[iCnt])) {
                    chkDlComplnOther.setChecked(true);
                    edtDlComplnOther.setVisibility(View.VISIBLE);
                }
                if (chkDlComplnNone.getTag().toString().equalsIgnoreCase(strTemp[iCnt]))
                {
                    chkDlComplnNone.setChecked(true);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Fills the place spinner from the name/code rows and installs the listener that drives the
     * district, block and location cascade.
     */
    private void addDataToPlaceDelvrySpn(final String[][] strFaciInfo) {
        try {
            String[] plcDelvry = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                plcDelvry[i] = strFaciInfo[i][0];
            }
            spnDlPlcDlvery = (Spinner) getView().findViewById(R.id.spnDlPlcDlvery);
            // The adapter shows only column 0; the codes stay in strFaciInfo and are found again
            // by matching the name.
            ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, plcDelvry);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spnDlPlcDlvery.setAdapter(aa);

            spnDlPlcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected name is mapped back to its code by a case-insensitive scan. If
                    // two rows share a name the last one wins, and if none matches the previous
                    // code stays.
                    String strSelected = spnDlPlcDlvery.getItemAtPosition(position).toString();
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(strSelected)) {
                            str_place_delvry_code = strFaciInfo[i][1];
                            str_place_delvry_name = strFaciInfo[i][0];
                        }
                    }
                    System.out.println("str_place_delvry_code = " + str_place_delvry_code);
                    // Codes 9, 10, 19, 21, 22 and 27, or the text Select, show only the free-text
                    // location row and load no districts. validateDetails repeats this code set
                    // for its location check, so both lists must change together.
                    if (str_place_delvry_code.equalsIgnoreCase("9") || str_place_delvry_code.equalsIgnoreCase("10") ||
                            str_place_delvry_code.equalsIgnoreCase("19") || str_place_delvry_code.equalsIgnoreCase("21") ||
                            str_place_delvry_code.equalsIgnoreCase("22") || str_place_delvry_code.equalsIgnoreCase("27") ||
                            str_place_delvry_code.equalsIgnoreCase("Select"))
                    {
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                        llDlLocDlv1.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Codes 4, 5, 17 and 88 skip the block level: the district picks the
                        // locations directly. addDataToDtSpn repeats this set, so both must change
                        // together. Every other code shows district, block and location.
                        if (str_place_delvry_code.equalsIgnoreCase("5") || str_place_delvry_code.equalsIgnoreCase("4") ||
                                str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                        {
                            llDlDist.setVisibility(View.VISIBLE);
                            llDlBlock.setVisibility(View.GONE);
                            llDlLocDlv.setVisibility(View.VISIBLE);
                            llDlLocDlv1.setVisibility(View.GONE);
                            edtDlLoctDlvery.setText("");
                        }
                        else
                        {
                            llDlDist.setVisibility(View.VISIBLE);
                            llDlBlock.setVisibility(View.VISIBLE);
                            llDlLocDlv.setVisibility(View.VISIBLE);
                            llDlLocDlv1.setVisibility(View.GONE);
                            edtDlLoctDlvery.setText("");
                        }

                        // District rows for the chosen place code; a district pick continues the
                        // cascade in addDataToDtSpn.
                        String[][] strAborDistInfo = dataManager.selectAborDistNm(str_place_delvry_code);
                        addDataToDtSpn(strAborDistInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }


    /**
     * Fills the district spinner. A district pick loads either the locations directly, for codes
     * 4, 5, 17 and 88, or the blocks for that district and place code.
     */
    private void addDataToDtSpn(final String[][] strInfo)
    {
        try
        {
            String[] distList = new String[strInfo.length];

            for (int i = 0; i < strInfo.length; i++) {
                distList[i] = strInfo[i][0];
            }

            final Spinner spnDlDist = (Spinner) getView().findViewById(R.id.spnDlDist);
            ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, distList);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spnDlDist.setAdapter(aa);

            spnDlDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSelected = spnDlDist.getItemAtPosition(position).toString();
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strSelected)) {
                            str_faci_dt_code = strInfo[i][1];
                            str_faci_dt_name = strInfo[i][0];
                        }
                    }

                    System.out.println("str_faci_code at 1111 = "+str_place_delvry_code+" : "+str_faci_dt_code);

                    // The branch uses str_place_delvry_code as it is when the district is picked,
                    // so the place must be chosen first.
                    if (str_place_delvry_code.equalsIgnoreCase("4") || str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") || str_place_delvry_code.equalsIgnoreCase("88"))
                    {
                        String[][] strAborPlaceInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_place_delvry_code);
                        addDataToLocDeliverySpn(strAborPlaceInfo);
                    }
                    else
                    {
                        String[][] strAborBkInfo = dataManager.selectAborBkNmPG2(str_place_delvry_code,str_faci_dt_code);
                        addDataToBkSpn(strAborBkInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Fills the block spinner. A block pick loads the locations for the chosen district, block and
     * place code.
     */
    private void addDataToBkSpn(final String[][] strInfo)
    {
        try
        {
            String[] bkList = new String[strInfo.length];

            for (int i = 0; i < strInfo.length; i++) {
                bkList[i] = strInfo[i][0];
            }

            final Spinner spnDlBlock = (Spinner) getView().findViewById(R.id.spnDlBlock);
            ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bkList);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spnDlBlock.setAdapter(aa);

            spnDlBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSelected = spnDlBlock.getItemAtPosition(position).toString();
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strSelected)) {
                            str_faci_bk_code = strInfo[i][1];
                            str_faci_bk_name = strInfo[i][0];
                        }
                    }

                    System.out.println("3... "+str_faci_dt_code+" , "+str_faci_bk_code+" , "+str_place_delvry_code);

                    // All three codes come from fields set by the earlier levels of the cascade.
                    String[][] strAborPlaceInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_place_delvry_code);
                    addDataToLocDeliverySpn(strAborPlaceInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Fills the location spinner and keeps the picked code and name in str_loc_delv_code and
     * str_loc_delv_name, which become delv_loc in the upload and the location name in the local
     * row.
     */
    private void addDataToLocDeliverySpn(final String[][] strFaciInfo) {
        try {
            String[] locDelvry = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                locDelvry[i] = strFaciInfo[i][0];
            }

            spnDlLoctDlvery = (Spinner) getView().findViewById(R.id.spnDlLoctDlvery);
            ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, locDelvry);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spnDlLoctDlvery.setAdapter(aa);

            spnDlLoctDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strSelected = spnDlLoctDlvery.getItemAtPosition(position).toString();
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(strSelected)) {
                            str_loc_delv_code = strFaciInfo[i][1];
                            str_loc_delv_name = strFaciInfo[i][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Checks the form in a fixed order and shows a toast for the first failing rule only. When all
     * pass, it saves a summary to the Preferences file and calls uploadDataWeb. Many checks use
     * spinner positions, not text, so they depend on the item order of each spinner.
     */
    private void validateDetails()
    {
        try {
            // Position 0 of each required spinner is its Select row, so 0 means nothing has been
            // chosen.
            if (spnDlMthrTaknCov19.getSelectedItemPosition() == 0) {
                showToast("Please Select Whether Mother has taken COVID19 vaccine!");
            } else if ((spnDlMthrTaknCov19.getSelectedItemPosition() == 1 && spnDlMthrVacName.getSelectedItemPosition() == 0) ||
                    (spnDlMthrTaknCov19.getSelectedItemPosition() == 2 && spnDlMthrVacName.getSelectedItemPosition() == 0)) {
                // Vaccine-status positions 1 and 2 require a vaccine name.
                showToast("Please Select name of vaccine!");
            } else if ((spnDlMthrTaknCov19.getSelectedItemPosition() == 1 && spnDlMthrVacName.getSelectedItemPosition() == 3 && edtDlMthrVacNameOth.getText().toString().equalsIgnoreCase(""))
                    || (spnDlMthrTaknCov19.getSelectedItemPosition() == 2 && spnDlMthrVacName.getSelectedItemPosition() == 3 && edtDlMthrVacNameOth.getText().toString().equalsIgnoreCase(""))) {
                // With status position 1 or 2 and vaccine name position 3, the free-text name is
                // required as well.
                showToast("Please Enter other name of vaccine!");
            } else if (edtDlDelDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Delivery date!");
            } else if (spnDlPlcDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Place of Delivery!");
            } else if ((str_place_delvry_code.equalsIgnoreCase("9") || str_place_delvry_code.equalsIgnoreCase("10") ||
                    str_place_delvry_code.equalsIgnoreCase("19") || str_place_delvry_code.equalsIgnoreCase("21") ||
                    str_place_delvry_code.equalsIgnoreCase("22") || str_place_delvry_code.equalsIgnoreCase("27"))
                    &&
                    edtDlLoctDlvery.getText().toString().equalsIgnoreCase("")) {
                // For the free-text place codes, the typed location is mandatory. For other codes
                // the location spinner is not checked here.
                showToast("Please Select Location of Delivery!");
            } else if (spnDlCondcDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Who Conducted Delivery!");
            } else if (spnDlCondcDlvery.getSelectedItemPosition() == 8 && edtDlCndcDlvOther.getText().toString().equalsIgnoreCase("")) {
                // Position 8 of the conducted-by spinner needs the free-text name.
                showToast("Please Select Who Conducted Delivery!");
            } else if (spnDlTypDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Type of Delivery!");
            } else if (!chkDlCompln1.isChecked() && !chkDlCompln2.isChecked() && !chkDlCompln3.isChecked() && !chkDlCompln4.isChecked() &&
                    !chkDlCompln5.isChecked() && !chkDlCompln6.isChecked() && !chkDlCompln7.isChecked() && !chkDlCompln8.isChecked() &&
                    !chkDlComplnNone.isChecked() && !chkDlComplnOther.isChecked()) {
                showToast("Please Select Delivery Complication!");
            } else if (chkDlComplnOther.isChecked() && edtDlComplnOther.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Other of Delivery Complication!");
            } else if (spnDlOutcom.getSelectedItemPosition() == 0) {
                showToast("Please Select Outcomes Of Delivery!");
            } else if (!(spnDlLiveBrth.getSelectedItemPosition() + spnDlStillBrth.getSelectedItemPosition() <= spnDlOutcom.getSelectedItemPosition()) ||
                    !(spnDlLiveBrth.getSelectedItemPosition() + spnDlStillBrth.getSelectedItemPosition() >= spnDlOutcom.getSelectedItemPosition())) {
                // Both <= and >= must hold, so the live birth position plus the still birth
                // position must equal the outcome position. Example: outcome at 2 with live 1 and
                // still 1 passes; live 2 and still 1 give 3 and fail, and so do live 0 and still
                // 1.
                showToast("Total no of Live Birth and Still Birth should not be greater than Outcomes of Delivery!");
            } else if (spnDlJsyPaymntRecv.getSelectedItemPosition() == 1 && edtDlJSYPmntDate.getText().toString().equalsIgnoreCase("")) {
                // JSY position 1 requires a payment date; the DBT number stays optional.
                showToast("Please Enter JSY Payment Date!");
            } else {

                // Summary values for other screens go to the same Preferences file before the
                // upload starts.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("del_date", Utility.getSavedDate(edtDlDelDate.getText().toString()));
                editor.putString("del_fin_year", Utility.checkEdtData(edtDlFinYear.getText().toString()));
                editor.putString("place_del", spnDlPlcDlvery.getSelectedItem().toString());

                // The location saved is the typed text when present, otherwise the selected item
                // of the location spinner.
                if (edtDlLoctDlvery.getText().toString().equalsIgnoreCase(""))
                    editor.putString("loc_del", spnDlLoctDlvery.getSelectedItem().toString());
                else
                    editor.putString("loc_del", Utility.checkEdtData(edtDlLoctDlvery.getText().toString()));

                editor.putString("del_outcom", spnDlOutcom.getSelectedItem().toString());
                editor.putString("live_birth", spnDlLiveBrth.getSelectedItem().toString());
                editor.putString("still_birth", spnDlStillBrth.getSelectedItem().toString());
                // commit writes synchronously, so the values are stored before uploadDataWeb runs.
                editor.commit();

                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Builds the delivery JSON, shows a progress dialog and posts it. The reply decides whether
     * the local row is stored as uploaded (1) or pending (0), which EC status is written and which
     * screen comes next.
     */
    private void uploadDataWeb()
    {
        System.out.println("uploadDataWeb.......");

        // getFileName sets fileId and dateImei to the same id_yyyy-MM-dd_HH-mm-ss text and also
        // returns it. AppContext.FILE_NAME is used only if dateImei is still null.
        startTime = this.getFileName();
        AppContext.FILE_NAME = startTime;
        // File name has the form <imei>_<date>_<time>
        String strFileName = dateImei != null ? dateImei : AppContext.FILE_NAME;
        // Splitting at the first underscore and then at the next one gives three parts: the id,
        // the yyyy-MM-dd date and the HH-mm-ss time. These become obj_imei, obj_dt and obj_time.
        String strIMEI = strFileName.substring(0, strFileName.indexOf("_"));
        String strDateTime = strFileName.substring(strFileName.indexOf("_") + 1, strFileName.length());
        String strDate = strDateTime.substring(0, strDateTime.indexOf("_"));
        String strTimePart = strDateTime.substring(strDateTime.indexOf("_") + 1, strDateTime.length());

        String strTime = strTimePart.substring(0, strTimePart.length());

        try {
            JsonObject collectionObj = new JsonObject();
            collectionObj.addProperty("app_ver", getResources().getString(R.string.app_version));
            collectionObj.addProperty("file_id", fileId);
            collectionObj.addProperty("obj_dt", strDate);
            collectionObj.addProperty("obj_time", strTime);
            collectionObj.addProperty("obj_imei", strIMEI);

            collectionObj.addProperty("mct_id", AppContext.MCT_ID);
            // Text inputs pass through checkData and then checkDataOpposite, which remove //'
            // sequences and backslashes before sending.
            collectionObj.addProperty("sl_no", checkDataOpposite(checkData(edtDlPwSlNo.getText().toString())));
            collectionObj.addProperty("preg_reg_dt", Utility.getSavedDate(edtDelRegDate.getText().toString()));
            collectionObj.addProperty("preg_mom_nm", checkDataOpposite(checkData(edtDelMotherName.getText().toString())));

            // Vaccine status text maps to codes: Doze 1 is 1, Doze 2 is 2, Not Vaccinated is 3,
            // Not Known is 99, and anything else is 0. insertLocalDb repeats this mapping.
            take_vacc_19 = (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 1")) ? "1" :
                    (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 2")) ? "2" :
                            (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Known")) ? "99" :
                                    (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Vaccinated")) ? "3" : "0";

            System.out.println("VAL_COVID = "+spnDlMthrTaknCov19.getSelectedItem().toString() +" , "+take_vacc_19);

            collectionObj.addProperty("cov_vacc_ds", take_vacc_19);
            // The selected vaccine name is sent even when its row is hidden; addListener then
            // keeps it reset to the first item.
            collectionObj.addProperty("cov_vacc_nm", spnDlMthrVacName.getSelectedItem().toString());
            collectionObj.addProperty("cov_vacc_nm_oth", Utility.checkVal(checkDataOpposite(checkData(edtDlMthrVacNameOth.getText().toString()))));

            collectionObj.addProperty("last_anc_dt", Utility.getSavedDate(edtDelLastANCDate.getText().toString()));
            collectionObj.addProperty("edd_dt", Utility.getSavedDate(edtDelEddDate.getText().toString()));
            collectionObj.addProperty("anm_id", anm_code_sp);
            collectionObj.addProperty("asha_id", asha_code);

            collectionObj.addProperty("delv_dt", Utility.getSavedDate(edtDlDelDate.getText().toString()));
            collectionObj.addProperty("fin_yr_delv", checkDataOpposite(checkData(edtDlFinYear.getText().toString())));

            // An empty delivery time is sent as ::AM. Otherwise the HH:mm picker text is split and
            // both parts are passed to Utility.getTimeWithAmPm, so 14:05 becomes the call with 14
            // and 5.
            if (edtDlDelTime.getText().toString().equalsIgnoreCase(""))
                collectionObj.addProperty("delv_tm", "::AM");
            else {
                String str[] = edtDlDelTime.getText().toString().split(":");
                System.out.println("DEL TIME = " + Utility.getTimeWithAmPm(Integer.valueOf(str[0]), Integer.valueOf(str[1])));
                collectionObj.addProperty("delv_tm", Utility.getTimeWithAmPm(Integer.valueOf(str[0]), Integer.valueOf(str[1])));
            }

            // Place and location codes come from the cascade fields; delv_loc can hold a code from
            // an earlier pick when the current place uses the free-text location.
            collectionObj.addProperty("delv_place", str_place_delvry_code);
            collectionObj.addProperty("delv_loc", str_loc_delv_code);

            collectionObj.addProperty("delv_loc_oth", checkDataOpposite(checkData(edtDlLoctDlvery.getText().toString())));

            // Conducted-by text maps to codes: ANM 1, LHV 2, Doctor 3, Staff Nurse 4, Relative 5,
            // SBA 6, Non SBA 7, Other 99, anything else 0. This is the inverse of the table in
            // getDeliveryData.
            delv_conduct_nm = spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("ANM") ? "1" :
                    spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("LHV") ? "2" :
                            spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Doctor") ? "3" :
                                    spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Staff Nurse") ? "4" :
                                            spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Relative") ? "5" :
                                                    spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("SBA") ? "6" :
                                                            spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Non SBA") ? "7" :
                                                                    spnDlCondcDlvery.getSelectedItem().toString().equalsIgnoreCase("Other") ? "99" : "0";
            collectionObj.addProperty("delv_conduct", delv_conduct_nm);
            collectionObj.addProperty("delv_conduct_oth", checkDataOpposite(checkData(edtDlCndcDlvOther.getText().toString())));

            delv_type_nm = spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Normal") ? "1" :
                    spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Cesarean") ? "2" :
                            spnDlTypDlvery.getSelectedItem().toString().equalsIgnoreCase("Assisted") ? "3" : "0";
            collectionObj.addProperty("delv_type", delv_type_nm);

            // Collect the tags of the checked complications as a comma separated list
            DlCompln = "";
            CheckBox chkLangOne = (CheckBox) getView().findViewById(R.id.chkDlCompln1);
            if (chkLangOne.isChecked()) {
                DlCompln += chkLangOne.getTag().toString() + ",";
            }

            CheckBox chkLangTwo = (CheckBox) getView().findViewById(R.id.chkDlCompln2);
            if (chkLangTwo.isChecked()) {
                DlCompln += chkLangTwo.getTag().toString() + ",";
            }

            CheckBox chkLangThree = (CheckBox) getView().findViewById(R.id.chkDlCompln3);
            if (chkLangThree.isChecked()) {
                DlCompln += chkLangThree.getTag().toString() + ",";
            }

            CheckBox chkLangFour = (CheckBox) getView().findViewById(R.id.chkDlCompln4);
            if (chkLangFour.isChecked()) {
                DlCompln += chkLangFour.getTag().toString() + ",";
            }

            CheckBox chkLangFive = (CheckBox) getView().findViewById(R.id.chkDlCompln5);
            if (chkLangFive.isChecked()) {
                DlCompln += chkLangFive.getTag().toString() + ",";
            }

            CheckBox chkLangSix = (CheckBox) getView().findViewById(R.id.chkDlCompln6);
            if (chkLangSix.isChecked()) {
                DlCompln += chkLangSix.getTag().toString() + ",";
            }

            CheckBox chkLangSeven = (CheckBox) getView().findViewById(R.id.chkDlCompln7);
            if (chkLangSeven.isChecked()) {
                DlCompln += chkLangSeven.getTag().toString() + ",";
            }

            CheckBox chkLangEight = (CheckBox) getView().findViewById(R.id.chkDlCompln8);
            if (chkLangEight.isChecked()) {
                DlCompln += chkLangEight.getTag().toString() + ",";
            }

            CheckBox chkLangNine = (CheckBox) getView().findViewById(R.id.chkDlComplnNone);
            if (chkLangNine.isChecked()) {
                DlCompln += chkLangNine.getTag().toString() + ",";
            }

            CheckBox chkLangNine1 = (CheckBox) getView().findViewById(R.id.chkDlComplnOther);
            if (chkLangNine1.isChecked()) {
                DlCompln += chkLangNine1.getTag().toString() + ",";
            }

            System.out.println("DlCompln = " + DlCompln);

            // The trailing comma is cut only when a tag was added. With boxes tagged a and b
            // ticked, a,b, becomes a,b. validateDetails has already required at least one ticked
            // box.
            if (!DlCompln.trim().isEmpty()) {
                DlCompln = DlCompln.substring(0, DlCompln.length() - 1);
                collectionObj.addProperty("delv_completion", DlCompln);
            } else {
                collectionObj.addProperty("delv_completion", DlCompln);
            }

            collectionObj.addProperty("delv_completion_oth", checkDataOpposite(checkData(edtDlComplnOther.getText().toString())));

            // Outcome and birth counts are sent as the selected text after Utility.checkCmbData.
            collectionObj.addProperty("delv_outcome", Utility.checkCmbData(spnDlOutcom.getSelectedItem().toString()));
            collectionObj.addProperty("delv_lbirth", Utility.checkCmbData(spnDlLiveBrth.getSelectedItem().toString()));
            collectionObj.addProperty("delv_sbirth", Utility.checkCmbData(spnDlStillBrth.getSelectedItem().toString()));

            collectionObj.addProperty("discharge_dt", Utility.getSavedDate(edtDlDisDate.getText().toString()));

            if (edtDlDisTime.getText().toString().equalsIgnoreCase(""))
                collectionObj.addProperty("discharge_tm", "::AM");
            else {
                String str[] = edtDlDisTime.getText().toString().split(":");
                System.out.println("DIS TIME = " + Utility.getTimeWithAmPm(Integer.valueOf(str[0]), Integer.valueOf(str[1])));
                collectionObj.addProperty("discharge_tm", Utility.getTimeWithAmPm(Integer.valueOf(str[0]), Integer.valueOf(str[1])));
            }

            // Only Yes sends 1; No or Select sends 0.
            payment_recv_yn = spnDlJsyPaymntRecv.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            collectionObj.addProperty("payment_recv_yn", payment_recv_yn);
            collectionObj.addProperty("payment_jsy_dt", Utility.getSavedDate(edtDlJSYPmntDate.getText().toString()));
            collectionObj.addProperty("payment_chq_no", Utility.checkVal(checkDataOpposite(checkData(edtDlJSYDBTNum.getText().toString()))));

            collectionObj.addProperty("sid", sc_code_sp);
            collectionObj.addProperty("cn_bk_code", bk_code_sp);
            collectionObj.addProperty("user_code", strUserId);

            System.out.println("del_Json: " + collectionObj.toString());

            // Back can cancel the progress dialog but a touch outside cannot. The reply handlers
            // dismiss it for each status they recognise.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            //Creating an object of our api interface
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                    .callPwDeliveryUpload(AppContext.USER_PW_DELIVERY_UPLOAD_COVID, collectionObj.toString());
            System.out.println("URL: http://upload-host.example/ebms/mobile/pw.deliveryUploadCovid");

            // The request is sent to the endpoint named by
            // AppContext.USER_PW_DELIVERY_UPLOAD_COVID with the JSON text as its body. Retrofit on
            // Android delivers onResponse and onFailure on the main thread, so the dialogs and
            // view reads below run there.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        str_resp_status = null;
                        try {
                            // If the body is not JSON or has no status key, the exception is
                            // swallowed and str_resp_status stays null. The first comparison below
                            // then throws, and the outer catch handles it like an error status.
                            JSONObject obj = new JSONObject(response.body().string());
                            str_resp_status = obj.getString("status");
                            System.out.println("str_resp_status = "+str_resp_status);
                        } catch (Exception e) {
                        }

                        try {
                            // Any of the three error statuses keeps the data locally as pending
                            // (0), writes EC status CD, shows the no-connection layout, and OK
                            // opens infant details.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                // insertLocalDb reads every value from the JSON built above, so
                                // the local row matches what was sent.
                                insertLocalDb(collectionObj, strDate, strTime, strIMEI, "0");

                                updateRchStatusEcReg("CD");
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                // An outdated-app reply saves nothing locally and changes no EC
                                // status; OK still opens infant details.
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("Please update your application from Google PlayStore!");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else {
                                if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    // A done reply stores the row as uploaded (1), so
                                    // insertLocalDb gives it rch_stat CD.
                                    insertLocalDb(collectionObj, strDate, strTime, strIMEI, "1");

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // Routing after OK: live birth still at Select with a
                                            // still birth chosen opens PNC and writes MP.
                                            // Otherwise complication box 7 opens infant details
                                            // with INAC2, and any other case opens infant details
                                            // with CD.
                                            if (spnDlLiveBrth.getSelectedItem().toString().equalsIgnoreCase("Select") &&
                                                    !spnDlStillBrth.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                                                inter.addPregnantWomanPNCFrag(true);
                                                updateRchStatusEcReg("MP");
                                            } else if (chkDlCompln7.isChecked()) {
                                                inter.addPregnantWomanInfantDetailsFrag(true);
                                                updateRchStatusEcReg("INAC2");
                                            } else {
                                                inter.addPregnantWomanInfantDetailsFrag(true);
                                                updateRchStatusEcReg("CD");
                                            }
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                        // An existing-data reply saves nothing locally and returns
                                        // to the modules screen after OK.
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
                                }
                            }
                        } catch (Exception e) {
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDb(collectionObj, strDate, strTime, strIMEI, "0");

                            updateRchStatusEcReg("CD");
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanInfantDetailsFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        // A null response or body is handled like an error status: pending local
                        // row, EC status CD, and infant details after OK.
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(collectionObj, strDate, strTime, strIMEI, "0");

                        updateRchStatusEcReg("CD");
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanInfantDetailsFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure keeps the row as pending and writes CD at once. Pressing
                    // OK then routes like a successful upload and writes MP, INAC2 or CD again.
                    // AsyncTask.execute runs tasks one at a time in submission order, so the later
                    // status is the one that remains.
                    call.cancel();
                    dialog.dismiss();
                    insertLocalDb(collectionObj, strDate, strTime, strIMEI, "0");

                    updateRchStatusEcReg("CD");
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            if (spnDlLiveBrth.getSelectedItem().toString().equalsIgnoreCase("Select") &&
                                    !spnDlStillBrth.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                                inter.addPregnantWomanPNCFrag(true);
                                updateRchStatusEcReg("MP");
                            } else if (chkDlCompln7.isChecked()) {
                                inter.addPregnantWomanInfantDetailsFrag(true);
                                updateRchStatusEcReg("INAC2");
                            } else {
                                inter.addPregnantWomanInfantDetailsFrag(true);
                                updateRchStatusEcReg("CD");
                            }
                        }
                    });
                    alertDialog.show();
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }

    }


    /**
     * Rewrites the delivery columns of the saved row for MCT_ID through getDeliveryUpdate on a
     * worker thread. The result is not read, and the arguments are final so the background task
     * can capture them.
     */
    private void updateDeliveryLocalDb(final String delv_dt, final String delv_tm, final String delv_place_id, final String delv_place_name, final String delv_loc,
                                       final String delv_loc_oth, final String delv_conduct_nm, final String delv_conduct_oth, final String delv_type_nm,
                                       final String delv_completion_id, final String delv_completion_oth, final String delv_outcome, final String delv_lbirth,
                                       final String delv_sbirth, final String discharge_dt, final String discharge_tm, final String payment_recv_yn,
                                       final String payment_jsy_dt, final String payment_chq_no) {
        try {
            //Using Async Class
            AsyncTask<Context, Void, Void> retrieval = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    //getting instance of database and updating data
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao().getDeliveryUpdate(AppContext.MCT_ID, delv_dt, delv_tm, delv_place_id, delv_place_name, delv_loc,
                            delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth,
                            delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            retrieval.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Writes the given status to the EC registration row for MCT_ID on a worker thread. Callers in
     * this fragment pass CD, MP or INAC2.
     */
    private void updateRchStatusEcReg(final String strRCH) {
        try {
            //Using Async Class
            AsyncTask<Context, Void, Void> retrieval = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    //getting instance of database and updating data
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            retrieval.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }


    /**
     * Copies the upload JSON into a new PWDelivery and adds values held only in fields, such as
     * the ANM, ASHA, place and location names, then inserts it on a worker thread. strUpdStatus 0
     * marks a pending row with rch_stat DE, and 1 marks an uploaded row with CD.
     */
    private void insertLocalDb(JsonObject delJson, String strDate, String strTime, String strIMEI, String strUpdStatus)
    {
        try
        {
            Gson g = new Gson();
            JsonObject obj = g.fromJson(delJson, JsonObject.class);

            List<PWDelivery> pwDliveryList = new ArrayList<PWDelivery>();
            PWDelivery pwDelivery = new PWDelivery();
            // Each key read here must exist and hold a non-null value. get on a missing key
            // returns null, and getAsString on it throws NullPointerException; on a JSON null it
            // throws UnsupportedOperationException. Either way the catch below only logs, and no
            // row is inserted.
            pwDelivery.setMct_id(obj.get("mct_id").getAsString());
            pwDelivery.setSl_no(obj.get("sl_no").getAsString());
            pwDelivery.setPreg_reg_dt(obj.get("preg_reg_dt").getAsString());
            pwDelivery.setPw_name(obj.get("preg_mom_nm").getAsString());

            // The vaccine code is computed again from the spinner, not read from cov_vacc_ds,
            // using the same mapping as the upload.
            take_vacc_19 = (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 1")) ? "1" :
                    (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Doze 2")) ? "2" :
                            (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Known")) ? "99" :
                                    (spnDlMthrTaknCov19.getSelectedItem().toString().equalsIgnoreCase("Not Vaccinated")) ? "3" : "0";

            // COVID vaccine info is stored as dose^name^other name
            String strCovid = take_vacc_19+"^"+spnDlMthrVacName.getSelectedItem().toString()+"^"+Utility.checkVal(checkDataOpposite(checkData(edtDlMthrVacNameOth.getText().toString())));
            System.out.println("strCovid = "+strCovid);

            pwDelivery.setName_e(strCovid);

            pwDelivery.setLast_anc_dt(obj.get("last_anc_dt").getAsString());
            pwDelivery.setEdd_dt(obj.get("edd_dt").getAsString());
            pwDelivery.setAnm_id(obj.get("anm_id").getAsString());
            pwDelivery.setAnm_name(anm_name_sp);
            // ASHA and ANM names come from the Preferences values, not from the display-only
            // spinners.
            pwDelivery.setAsha_id(asha_code);
            pwDelivery.setAsha_name(asha_name);

            pwDelivery.setDelv_dt(obj.get("delv_dt").getAsString());
            pwDelivery.setFin_yr_delv(obj.get("fin_yr_delv").getAsString());
            pwDelivery.setDelv_tm(obj.get("delv_tm").getAsString());
            pwDelivery.setDelv_place_id(obj.get("delv_place").getAsString());
            pwDelivery.setDelv_place_name(str_place_delvry_name);
            pwDelivery.setDelv_loc(obj.get("delv_loc").getAsString());
            pwDelivery.setDelv_loc_name(str_loc_delv_name);
            pwDelivery.setDelv_loc_oth(obj.get("delv_loc_oth").getAsString());
            pwDelivery.setDelv_conduct_nm(obj.get("delv_conduct").getAsString());
            pwDelivery.setDelv_conduct_oth(obj.get("delv_conduct_oth").getAsString());
            pwDelivery.setDelv_type_nm(obj.get("delv_type").getAsString());
            pwDelivery.setDelv_completion_id(obj.get("delv_completion").getAsString());
            pwDelivery.setDelv_completion_oth(obj.get("delv_completion_oth").getAsString());
            pwDelivery.setDelv_outcome(obj.get("delv_outcome").getAsString());
            pwDelivery.setDelv_lbirth(obj.get("delv_lbirth").getAsString());
            pwDelivery.setDelv_sbirth(obj.get("delv_sbirth").getAsString());
            pwDelivery.setDischarge_dt(obj.get("discharge_dt").getAsString());

            pwDelivery.setDischarge_tm(obj.get("discharge_tm").getAsString());
            pwDelivery.setPayment_recv_yn(obj.get("payment_recv_yn").getAsString());
            pwDelivery.setPayment_jsy_dt(obj.get("payment_jsy_dt").getAsString());
            pwDelivery.setPayment_chq_no(obj.get("payment_chq_no").getAsString());

            pwDelivery.setSid(obj.get("sid").getAsString());

            pwDelivery.setCn_bk_code(obj.get("cn_bk_code").getAsString());

            pwDelivery.setUsr_cd(obj.get("user_code").getAsString());

            // Only the exact value 0, ignoring case, gives DE; any other status text gives CD.
            if(strUpdStatus.equalsIgnoreCase("0"))
                pwDelivery.setRch_stat("DE");
            else
                pwDelivery.setRch_stat("CD");

            pwDelivery.setUpd_stat(strUpdStatus);

            pwDelivery.setApp_ver(getResources().getString(R.string.app_version));
            pwDelivery.setFile_id(fileId);
            // strTime is HH-mm-ss from the file name, and replacing dashes gives HH:mm:ss, so the
            // stored value reads yyyy-MM-dd HH:mm:ss.
            pwDelivery.setObj_dt_tm(strDate + " " + strTime.replace("-", ":"));
            pwDelivery.setObj_imei(strIMEI);

            pwDliveryList.add(pwDelivery);

            //Using Async Class
            AsyncTask<Context, Void, Void> retrieval2 = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    //Instance of DATABASE and insert data
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .insertAll(pwDliveryList);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            // The insert runs after this method returns, so callers that move on to another screen
            // do not wait for it.
            retrieval2.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }

    /**
     * Page buttons p1 to p6 set count to 0 to 5. p3 also checks whether going back to the ANC
     * module is allowed, and p4 marks itself as current by swapping the button backgrounds.
     */
    private void addListenerToPageBtn() {
        try {
            System.out.println("addListenerToPageBtn......");
            LinearLayout l = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout l1 = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    count = 0;
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    count = 1;
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    System.out.println("DELI1111111111111");
                    count = 2;

                    class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                        @Override
                        protected List<PWANC> doInBackground(Void... voids) {
                            // This query passes savecon and returns the ANC rows whose dates are
                            // compared against the last ANC date in the form.
                            List<PWANC> pwancList = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWANCDao().getAllAncDate(AppContext.MCT_ID, "savecon");
                            return pwancList;
                        }

                        @Override
                        protected void onPostExecute(List<PWANC> pwancList) {
                            super.onPostExecute(pwancList);
                            System.out.println("ANC BTN CLICK pWANC.size() = " + pwancList.size() + " : " + AppContext.BACK_LOG_STS);

                            // The back check runs only when ANC rows exist and
                            // AppContext.BACK_LOG_STS is false; otherwise the click only sets
                            // count.
                            if (pwancList.size() > 0 && !AppContext.BACK_LOG_STS) {
                                String strDate = "";
                                for (int i = 0; i < pwancList.size(); i++) {
                                    strDate += pwancList.get(i).getAnc_date() + ",";
                                }

                                // The same join and trailing-comma cut as in getAllANCDate, so the
                                // list must not be empty here, which the size check ensures.
                                strDate = strDate.substring(0, strDate.length() - 1);
                                System.out.println("max_date1 = " + Utility.getMaxdate(strDate));

                                prvousPageChecking(Utility.getViewDate(Utility.getMaxdate(strDate)));
                            }
                        }
                    }
                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    System.out.println("delv click");
                    count = 3;
                    // bg_button_border marks p4 as current and the five other buttons get
                    // bg_button_pressed.
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    count = 4;
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    count = 5;
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }
    }


    /**
     * With no saved delivery row, opens the ANC screen. Otherwise, for each row, the last ANC date
     * in the form is compared with the latest ANC date just read. On or before it opens the ANC
     * screen; after it, or with an empty field, a toast refuses to go back.
     */
    private void prvousPageChecking(final String strMaxAncDt) {
        try {
            System.out.println("prvousPageChecking.........");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pwDlvList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao().findByName(AppContext.MCT_ID);
                    return pwDlvList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pwDlvList) {
                    super.onPostExecute(pwDlvList);
                    System.out.println("Delivery size prvousPageChecking = " + pwDlvList.size());

                    // No saved delivery means nothing blocks going back.
                    if (pwDlvList.size() == 0) {
                        System.out.println("Delivery size IF = ");
                        inter.addPregnantWomanANCFrag(true);
                    } else {
                        System.out.println("Delivery size ELSE = ");
                        for (int i = 0; i < pwDlvList.size(); i++) {
                            try {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                Date date_lastANC = null;
                                // An empty last ANC field leaves date_lastANC null, which always
                                // leads to the refusal toast.
                                if (!edtDelLastANCDate.getText().toString().equalsIgnoreCase("")) {
                                    date_lastANC = dateFormat.parse(edtDelLastANCDate.getText().toString());
                                    System.out.println("date_lastANC = " + date_lastANC);
                                }

                                Date date_1 = dateFormat.parse(strMaxAncDt);
                                System.out.println("date_lastANC = " + date_1);

                                if (date_lastANC != null) {
                                    System.out.println("max anc date compare = " + date_lastANC.compareTo(date_1));
                                }

                                // Example: a form date equal to the latest ANC date gives 0 and
                                // opens ANC; a form date one day later gives a positive result and
                                // shows the toast.
                                if (date_lastANC != null && date_1 != null && date_lastANC.compareTo(date_1) <= 0) {
                                    System.out.println("if..............");
                                    inter.addPregnantWomanANCFrag(true);
                                } else {
                                    System.out.println("else..............");
                                    showToast("You can not go to previous module as you have entered PW Delivery data.");
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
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
     * Looks the container up on every call, so it needs the view to exist; before onCreateView or
     * after the view is destroyed, getView returns null.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the child at index count, the same loop onViewCreated runs.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    /**
     * Page buttons are looked up by id on each call, with the same view-lifetime rule as
     * getMainLay.
     */
    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }


    /**
     * Returns true when the device sets date and time automatically. A missing setting counts as
     * off. When off, it shows a dialog and returns false at once, without waiting for the user's
     * choice.
     */
    @TargetApi(17)
    private boolean checkAutoDateTime() {
        boolean autoDateTime = true;
        // From API 17 the flag is read from Settings.Global; earlier versions read
        // Settings.System.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Settings opens the system date and time screen; the user then has to
                        // press save again.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
                // The return value only gates this click; nothing re-checks the setting when the
                // user returns from settings.
                autoDateTime = false;
            }
        } else {

            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
                autoDateTime = false;
            }

        }
        return autoDateTime;
    }

    /**
     * Removes every occurrence of the three characters //' from the text; none of them is special
     * in a regex, so the pattern matches literally.
     */
    private String checkData(String strData) {
        return strData.replaceAll("//'", "");
    }

    /**
     * The Java literal is the regex \\, which matches one backslash, so every backslash is
     * removed: the text a\b becomes ab.
     */
    private String checkDataOpposite(String strData) {
        return strData.replaceAll("\\\\", "");
    }


    /**
     * Builds id_yyyy-MM-dd_HH-mm-ss from the current time and stores it in both fileId and
     * dateImei. Returns null only if something other than reading the device id fails.
     */
    private String getFileName()
    {
        try
        {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            TelephonyManager tManager = null;
            String strIMEI = null;
            try {
                tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // If reading the device id throws, for example without phone permission, a
                // fallback id is built from a fixed prefix and AppContext.ANM_MOBILE_NO.
                strIMEI = tManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                strIMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // Both values are formatted from the same Calendar instant, so fileId and dateImei are
            // always equal.
            fileId = strIMEI + "_" + dateFormat.format(c.getTime());
            dateImei = strIMEI + "_" + dateFormat.format(c.getTime());

            return dateImei;
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());


        }
        return null;
    }


    /**
     * Shows a long toast centred on screen through the application context, so it needs the
     * fragment to be attached when called.
     */
    public void showToast(String str) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * An empty field gives 0; any other non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    private int getInt(EditText edt) {
        int val = 0;
        if (!edt.getText().toString().equalsIgnoreCase(""))
            val = Integer.valueOf(edt.getText().toString());
        return val;
    }

    /**
     * Dismisses the progress dialog 3000 ms later through a Handler bound to the calling thread's
     * looper. dialog must be set by then.
     */
    private void closeDialog()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    /**
     * Builds the daily log name, so each device and ANM code write to one log file per day. The
     * device id fallback matches getFileName.
     */
    private String getLogFileName()
    {
        try {
            Calendar c = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            TelephonyManager tManager = null;
            String strIMEI = null;
            try {
                tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                strIMEI = tManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                strIMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Example: id X and ANM code A give X_A_dd-MM-yyyy for today's date.
            return strIMEI + "_" + anm_code_sp + "_" + dateFormat.format(c.getTime());
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return null;
    }

    /**
     * Appends a block with the current time, the class name, the given line number and the
     * exception text to the named .txt file in the folder from Utility.getRTDASPathsuper.
     */
    private void createExceptionFile(int intLineNo, Exception e, String strLogFileName, String strClassName) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            // FileWriter opens in append mode, so earlier entries stay. A write failure is only
            // printed, and the writer is closed in finally when it was opened.
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strLogFileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + strClassName + "\nLine No : " + intLineNo + "\nError : " + e);
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * ArrayAdapter whose closed view and dropdown rows both use R.layout.custom, showing each item
     * in 16 sp black text.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        /**
         * The same array passed to the superclass, kept for the position lookups in getCustomView.
         */
        String[] str_dataArray;

        public MyAdapter(Context context, int resource, String[] dataArray) {
            super(context, resource, dataArray);
            this.str_dataArray = dataArray;
        }

        /**
         * Inflates a new row on every call and ignores the recycled view argument, so each call
         * returns a fresh layout.
         */
        public View getCustomView(int i, View view, ViewGroup viewgroup) {
            LayoutInflater layoutInflater = PregnantWomanDeliveryUI.this.getLayoutInflater();
            View layout = layoutInflater.inflate(R.layout.custom, viewgroup, false);

            TextView label = (TextView) layout.findViewById(R.id.tvLanguage);
            label.setText(str_dataArray[i]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return layout;
        }

        // Both the dropdown rows and the selected view use the custom layout

        @Override
        public View getDropDownView(int i, View view, ViewGroup viewgroup) {
            return getCustomView(i, view, viewgroup);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            return getCustomView(i, view, viewgroup);
        }
    }
}
