/*
 * Runs the first page of a pregnancy registration form inside a host activity, which it reaches
 * through HomeInterface. When the view is created it binds the widgets and loads the village and
 * ASHA spinner lists. Keyed on AppContext.MCT_ID, it then fills the fields from a page-one record
 * saved earlier on the device, or else from the EC visit and EC registration tables. Save stores
 * the form locally with save_stat "save". Upload validates the form, posts the JSON built in
 * uploadDataWeb, and records the result locally with upd_stat "1" or "0". Database work runs in
 * AsyncTasks whose onPostExecute writes to the views, and most exceptions are appended to a text
 * log kept per day.
 */
package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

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

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All view work starts in onViewCreated. The numbered page buttons choose which child of mainLay
 * is visible. The search, Save and Upload actions each first require the device's automatic date
 * and time to be on.
 */
public class PregnantWomanPg1UI extends Fragment {
    private LocalDataManager dataManager;
    private LocationManager locationManager;
    /**
     * Index of the mainLay child that is shown. The page buttons p1 to p6 set it to 0 to 5, and
     * addPage and onViewCreated apply it.
     */
    private int count = 0;
    private DatePickerDialog dpdEddDatePickr, dpdRegDatePickr, dpdDoBDatePickr, dpdpWPg1LastVstDate, dpdInfBcgDatePickr, dpdInfHepDatePickr, dpdInfOpvDatePickr, dpdInfVitDatePickr, dpdDelDatePickr, dpdDisDatePickr, dpdPnbVstDatePickr, dpdPncVstDatePickr;
    /**
     * Chooses the branch in uploadDataWeb: true stores locally only, false posts to the server.
     * The Save and Upload handlers set it just before that method runs.
     */
    private boolean booSaveSatus = false;
    /**
     * Rows of {code, name} loaded from the village and ASHA tables. Spinner position p maps to row
     * p-1 because position 0 is the "Select" entry. Each stays null until its loading task
     * finishes.
     */
    private String[][] vlData = null, ashaData = null;
    /**
     * Holds the codes picked in the village and ASHA spinners (str_pg1_*) and the codes written
     * into the upload JSON (per_mob_no, jsy_ben, pay_rec, pw_caste, pw_rlgn, bpl_apl). It also
     * holds the values read from the "Preferences" shared preferences in addFormListener.
     */
    private String str_pg1_vl_code = "", str_pg1_vl_name = "", str_pg1_asha_code = "", str_pg1_asha_name = "", per_mob_no = "", jsy_ben = "",
            pay_rec = "", pw_caste = "", pw_rlgn = "", bpl_apl = "", str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "",
            bk_name_sp = "", vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", vill_code = "",
            vill_name = "", asha_code = "", asha_name = "", ec_last_visit_date = "", ms_id = "", sl_no = "", pw_reg_dt = "", pw_name = "", hus_name = "", address = "", pin = "", whos_mob_no = "", mob_no = "", bpl_apl_stas = "", ec_rlgn = "", ec_cast = "", strAborDate = "", strVisitDate = "", str_reg_date = "", str_last_vst_date = "", str_dob_date = "";
    private Calendar calDatePicker;
    private Spinner spnPg1Religion, spnPg1Caste, spnPg1WhMbNo, spnPg1JSYben, spnPg1JSYPymntRcvd, spnPg1AplBpl, spnPwTrcVl, spnPwTrcAsha;
    private EditText edtPg1MsId, edtPg1PwSlNo, edtPg1RegDate, edtPg1WmnNm, edtPg1HusNm, edtPg1HealthProvNm, edtPg1FinYear, edtPg1Add, edtPg1Pin, edtPg1MbNo, edtPg1CurAge, edtPg1DoB, edtPg1Wgt, edtPg1Hgt, edtPg1LstVstDate, edtSearch;
    private ProgressDialog dialog = null;
    /**
     * getFileName sets dateImei and fileId to the same device-id-and-timestamp string.
     * str_resp_status keeps the last status the server returned. strUserId comes from mst_user_id.
     * strVisitDt is the latest EC visit date, used to find a saved page-one record.
     */
    private String startTime = null, dateImei = null, fileId = null, str_resp_status = null, strUserId = null, strVisitDt = "";
    private Menu menu = null;
    private RadioButton rdAge, rdDob;
    private LinearLayout llPwWmnCurAge, llPwWmnDoB;
    private Context context;
    private HomeInterface inter;

    public PregnantWomanPg1UI() {
        // Required empty public constructor
    }

    /**
     * Keeps the activity both as the Context for dialogs and adapters and as the HomeInterface
     * used for the header and for moving between fragments. The cast throws ClassCastException if
     * the host does not implement HomeInterface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_pregnant_woman_pg1_ui, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as count, the spinner codes and dataManager
        // across configuration changes, while onViewCreated rebinds the new views.
        this.setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the host's header title and turns its image into a back control that, once the user
        // confirms, discards any input not yet saved.
        inter.getHeaderTextView().setText("Pregnant Woman PG1");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                                // Clearing EC_STATUS and MCT_ID before returning to search means
                                // the MCT_ID lookups on this page start empty the next time it
                                // opens.
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addSearchFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every page and then shows only the one at count. Because the instance is retained,
        // count keeps the last page chosen; on a fresh instance it is 0.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        // The local database is created and opened once per retained instance. An IOException
        // while creating it becomes an Error that stops the fragment, and an SQLException while
        // opening it is rethrown unchanged.
        if (dataManager == null) {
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
        }
        // Order matters here. addFormListener binds every widget the later calls use, and the date
        // pickers must exist before a date field is tapped. AsyncTask.execute runs tasks one after
        // another, so the village and ASHA list tasks queued here deliver their results before the
        // name lookups that getMaxVisitDateFromEC2 starts later select entries in those spinners.
        try {
            addListenerToPageBtn();
            addFormListener();
            addListener();
            getVlList();
            getAshaList();
            openLastVstDate();
            openRegDatePickr();
            openDobDatePickr();
            getMaxVisitDateFromEC2();
            getUserId();

        } catch (Exception e) {
            // Any exception during setup is printed and appended to the day's log file with the
            // line number of its top stack frame. The fragment stays on screen with whatever was
            // bound before the failure.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Reads location, user and prefilled EC values from the "Preferences" shared preferences,
     * binds every widget, and wires the date fields and the search, Save and Upload buttons. It
     * must run before the other setup methods because they use the fields it assigns.
     */
    private void addFormListener() {
        try {
            SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = preferences.getString("usr_name", "");
            bk_code_sp = preferences.getString("bk_id", "");
            bk_name_sp = preferences.getString("bk_nm", "");
            sc_code_sp = preferences.getString("sc_id", "");
            sc_name_sp = preferences.getString("sc_nm", "");
            anm_code_sp = preferences.getString("anm_id", "");
            anm_name_sp = preferences.getString("anm_nm", "");
            dt_code_sp = preferences.getString("dt_id", "");
            dt_name_sp = preferences.getString("dt_nm", "");

            // preferences1 reads the same "Preferences" file. Of the values read from it, only
            // ec_last_visit_date is put into a widget in this method; the others are only printed
            // here.
            SharedPreferences preferences1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = preferences1.getString("vill_code", "");
            vill_name = preferences1.getString("vill_name", "");
            asha_code = preferences1.getString("asha_code", "");
            asha_name = preferences1.getString("asha_name", "");
            ec_last_visit_date = preferences1.getString("ec_last_visit_date", "");
            System.out.println("ec_last_visit_date = " + ec_last_visit_date);
            pw_name = preferences1.getString("pw_name", "");
            hus_name = preferences1.getString("hus_name", "");
            address = preferences1.getString("address", "");
            pin = preferences1.getString("pin", "");
            whos_mob_no = preferences1.getString("whos_mob_no", "");
            mob_no = preferences1.getString("mob_no", "");
            bpl_apl_stas = preferences1.getString("bpl_apl_stas", "");
            ec_rlgn = preferences1.getString("ec_rlgn", "");
            ec_cast = preferences1.getString("ec_cast", "");


            System.out.println("VILL ASHA = " + vill_name + " ,  " + vill_code + " , " + asha_name + " ,  " + asha_code + " ,  " + bpl_apl_stas + " ,  " + ec_rlgn + " ,  " + ec_cast);
            System.out.println("OTHERS = " + pw_name + " ,  " + hus_name + " ,  " + address + " ,  " + pin + " ,  " + mob_no + " ,  " + sl_no);


            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);

            edtPg1LstVstDate = (EditText) getView().findViewById(R.id.edtPg1LstVstDate);
            // The last visit date is shown exactly as stored in preferences. checkDate later
            // parses this field as dd-MM-yyyy, so it must hold a date in that form before any date
            // pick is accepted.
            edtPg1LstVstDate.setText(ec_last_visit_date);

            edtSearch = (EditText) getView().findViewById(R.id.edtSearch);
            edtPg1MsId = (EditText) getView().findViewById(R.id.edtPg1MsId);
            // MS ID starts as the current AppContext.MCT_ID. The prefill methods may overwrite it
            // later.
            edtPg1MsId.setText(AppContext.MCT_ID);
            edtPg1PwSlNo = (EditText) getView().findViewById(R.id.edtPg1PwSlNo);
            edtPg1HealthProvNm = (EditText) getView().findViewById(R.id.edtPg1HealthProvNm);

            edtPg1RegDate = (EditText) getView().findViewById(R.id.edtPg1RegDate);
            // The registration date can only be entered through its date picker: there is no
            // keyboard, the field cannot take focus, and a click opens the dialog. The date of
            // birth field below is set up the same way.
            edtPg1RegDate.setInputType(InputType.TYPE_NULL);
            edtPg1RegDate.setFocusable(false);
            edtPg1RegDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdRegDatePickr.show();
                }
            });

            edtPg1FinYear = (EditText) getView().findViewById(R.id.edtPg1FinYear);

            edtPg1WmnNm = (EditText) getView().findViewById(R.id.edtPg1WmnNm);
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

            // The health provider name is the ANM name from preferences. It is not reloaded from a
            // saved record.
            edtPg1HealthProvNm.setText(anm_name_sp);

            // Weight accepts up to 3 digits before the point and 3 after it; height accepts 3 and
            // 1. The pattern is explained at decimalPtChecking.
            decimalPtChecking(edtPg1Wgt, 3, 3);
            decimalPtChecking(edtPg1Hgt, 3, 1);

            getView().findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search button only runs the automatic date and time check, which shows
                    // the settings prompt when that setting is off.
                    checkAutoDateTime();
                }
            });

            getView().findViewById(R.id.btnPg1Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // In this confirmation the positive button is labelled "No" and does
                        // nothing. "Yes" is the negative button; it sets booSaveSatus to true and
                        // triggers the local-only save, with no field validation.
                        if (checkAutoDateTime()) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            alertDialog.setTitle("Confirmation")
                                    .setIcon(R.drawable.questions)
                                    .setMessage("Do you want to save?\nIf yes, you can not change data.")
                                    .setPositiveButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    })
                                    .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            booSaveSatus = true;
                                            uploadDataWeb();
                                            dialog.cancel();
                                        }
                                    }).show();
                        }
                    } catch (Exception e) {
                        System.out.println("ERROR : " + e.getMessage());
                        createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
                    }
                }
            });

            getView().findViewById(R.id.btnPg1SaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (checkAutoDateTime()) {
                            // booSaveSatus false sends uploadDataWeb down the network branch.
                            // "Review" only closes the dialog. "Upload" runs validateDetails,
                            // which calls uploadDataWeb only when every check passes.
                            booSaveSatus = false;

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            alertDialog.setTitle("Confirmation")
                                    .setIcon(R.drawable.questions)
                                    .setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ")
                                    .setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    })
                                    .setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            validateDetails();
                                            dialog.cancel();
                                        }
                                    }).show();

                        }
                    } catch (Exception e) {
                        System.out.println("ERROR : " + e.getMessage());
                        createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
                    }
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    /**
     * Makes age and date of birth exclusive, based on the checked radio button's label. Switching
     * clears the other field, so at most one of pw_age and pw_dob carries a value typed on this
     * screen.
     */
    private void addListener() {
        try {
            RadioGroup radioGroup = getRadioGroup(R.id.rdConsRegis);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The branch is chosen by comparing the button's label text with strings in
                    // the layout. A button with any other label changes nothing.
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);

                    String str_rdbtn = (String) rb.getText();
                    if (str_rdbtn.equalsIgnoreCase("Age (in yrs)")) {
                        edtPg1CurAge.setEnabled(true);
                        edtPg1DoB.setEnabled(false);
                        edtPg1DoB.setText("");
                    } else {
                        if (str_rdbtn.equalsIgnoreCase("Date of Birth")) {
                            edtPg1CurAge.setEnabled(false);
                            edtPg1CurAge.setText("");
                            edtPg1DoB.setEnabled(true);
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
     * Reads mst_user_id through UserDataHelper and keeps the first column of the last row in
     * strUserId. With no rows strUserId stays null. Any exception is swallowed without logging.
     */
    private void getUserId() {
        try {
            UserDataHelper UserDataHelper = new UserDataHelper(getActivity());
            ContentValues cvEcData = new ContentValues();
            String qrUserId = "select * from mst_user_id";
            Cursor crUserId = UserDataHelper.getData(qrUserId);
            System.out.println("ec_user_id_cnt = " + crUserId.getCount());

            if (crUserId.getCount() > 0) {
                if (crUserId.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + crUserId.getString(0));
                        strUserId = crUserId.getString(0);

                    } while (crUserId.moveToNext());
                }
            }
            crUserId.close();
            UserDataHelper.close();
        } catch (Exception e) {
        }
    }

    /**
     * Joins every vst_dt for the current MCT_ID into a comma-separated string and picks the latest
     * with Utility.getMaxdate. When that result is non-empty, it loads the saved page-one record
     * for that date. The query itself runs on the calling UI thread.
     */
    private void getMaxVisitDateFromEC2() {
        try {
            String strVisitDt = "";
            UserDataHelper UserDataHelper = new UserDataHelper(getActivity());
            // Single quotes in the id are doubled so the value stays inside the SQL string
            // literal.
            String qrVisitDt = "select vst_dt from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'";
            Cursor crVisitDt = UserDataHelper.getData(qrVisitDt);
            System.out.println("getDataFromPrevPage Count = " + crVisitDt.getCount());
            // Each row is written to strData[0][0] and appended at once, so only the running
            // string carries the dates. For example, visits A and B give "A,B,".
            String[][] strData = new String[crVisitDt.getCount()][4];
            if (crVisitDt.moveToFirst()) {
                do {
                    strData[0][0] = crVisitDt.getString(0);
                    System.out.println("vst_dt = " + strData[0][0]);
                    strVisitDt += strData[0][0] + ",";
                    System.out.println("VisitDt = " + strVisitDt);
                } while (crVisitDt.moveToNext());
            }
            crVisitDt.close();
            UserDataHelper.close();
            // Drops the trailing comma, so "A,B," becomes "A,B". With no visit rows the string is
            // empty and substring(0, -1) throws; the catch logs it, and neither this.strVisitDt
            // nor the saved record is loaded.
            strVisitDt = strVisitDt.substring(0, strVisitDt.length() - 1);
            this.strVisitDt = Utility.getMaxdate(strVisitDt);
            System.out.println("strVisitDt = " + this.strVisitDt);
            if (!this.strVisitDt.equalsIgnoreCase("")) {
                getPwPg1Data();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Room-based form of the same lookup that runs the query on a background thread. An empty
     * visit list leaves strVisitDt unchanged and loads nothing.
     */
    private void getMaxVisitDateFromEC2_old() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {
                @Override
                protected List<EcVisit> doInBackground(Void... voids) {
                    List<EcVisit> ecVisits = DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().findByName(AppContext.MCT_ID);
                    return ecVisits;
                }

                @Override
                protected void onPostExecute(List<EcVisit> ecVisit) {
                    super.onPostExecute(ecVisit);
                    System.out.println("ecVisit size() = " + ecVisit.size());

                    if (ecVisit.size() > 0) {
                        String strVisitDt = "";
                        for (int i = 0; i < ecVisit.size(); i++) {
                            strVisitDt += ecVisit.get(i).getVst_dt() + ",";
                            System.out.println("VisitDt = " + strVisitDt);
                        }
                        strVisitDt = strVisitDt.substring(0, strVisitDt.length() - 1);
                        PregnantWomanPg1UI.this.strVisitDt = Utility.getMaxdate(strVisitDt);
                        System.out.println("strVisitDt = " + PregnantWomanPg1UI.this.strVisitDt);
                        if (!PregnantWomanPg1UI.this.strVisitDt.equalsIgnoreCase("")) {
                            getPwPg1Data();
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
     * Loads the page-one record saved locally for MCT_ID and the latest visit date. If there is
     * none, it falls back to filling the form from the EC visit and EC registration data.
     * Otherwise it restores each field and disables every field that has a value, so answers
     * already saved cannot be edited while blank ones stay open.
     */
    private void getPwPg1Data() {
        try {
            System.out.println("getPwPg1Data....." + strVisitDt);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    // Passes save_stat "save", the status the local Save path writes; the upload
                    // paths write "savecon".
                    List<PWPG1> pwPg1s = DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().getPg1Data(AppContext.MCT_ID, strVisitDt, "save");
                    return pwPg1s;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pwPg1) {
                    super.onPostExecute(pwPg1);
                    System.out.println("pg1 size() = " + pwPg1.size());

                    // Both fallbacks run. getDataFromPrevPage fills the MS ID and dates at once,
                    // and getEC2Data starts a task for the name, address and code spinners.
                    if (pwPg1.size() == 0) {
                        getDataFromPrevPage();
                        getEC2Data();
                    } else {
                        for (int i = 0; i < pwPg1.size(); i++) {

                            System.out.println("vill = " + pwPg1.get(i).getVl_name() + "  ,   " + pwPg1.get(i).getAsha_name());
                            System.out.println("vill = " + pwPg1.get(i).getMdds_code() + "  ,   " + pwPg1.get(i).getAsha_id());
                            // The village and ASHA spinners are selected by name in separate
                            // tasks, using the codes stored in the record.
                            getVillName(pwPg1.get(i).getMdds_code());
                            getAshaName(pwPg1.get(i).getAsha_id());

                            System.out.println("Lst_vst_date = " + pwPg1.get(i).getLst_vst_date() + "  ,   " + pwPg1.get(i).getPreg_reg_date());
                            // An empty or "N/A" stored last visit date falls back to the
                            // preferences date for both the last visit and the registration date,
                            // and the registration date field is left enabled.
                            if (pwPg1.get(i).getLst_vst_date().equalsIgnoreCase("") || pwPg1.get(i).getLst_vst_date().equalsIgnoreCase("N/A")) {
                                edtPg1LstVstDate.setText(ec_last_visit_date);
                                edtPg1RegDate.setText(ec_last_visit_date);
                                if (!ec_last_visit_date.equalsIgnoreCase(""))
                                    edtPg1FinYear.setText(Utility.getFinYear(ec_last_visit_date));
                            } else {
                                strVisitDate = Utility.getViewDate(pwPg1.get(i).getLst_vst_date());
                                edtPg1LstVstDate.setText(Utility.getViewDate(pwPg1.get(i).getLst_vst_date()));

                                // In this branch the stored date is neither empty nor "N/A", so
                                // the registration date is always set from it and locked.
                                if (pwPg1.get(i).getLst_vst_date().equalsIgnoreCase("") || pwPg1.get(i).getLst_vst_date().equalsIgnoreCase("N/A")) {
                                    edtPg1RegDate.setEnabled(true);
                                } else {
                                    edtPg1RegDate.setText(Utility.getViewDate(pwPg1.get(i).getLst_vst_date()));
                                    edtPg1RegDate.setEnabled(false);
                                }
                                if (!pwPg1.get(i).getLst_vst_date().equalsIgnoreCase("")) {
                                    edtPg1FinYear.setText(Utility.getFinYear(Utility.getViewDate(pwPg1.get(i).getLst_vst_date())));
                                }
                            }
                            // MS ID is always overwritten from the record, while the fields below
                            // are filled only when they hold a value.
                            edtPg1MsId.setText(pwPg1.get(i).getMct_id());

                            if (pwPg1.get(i).getSl_no_rch_reg().equalsIgnoreCase("") || pwPg1.get(i).getSl_no_rch_reg().equalsIgnoreCase("N/A")) {
                                edtPg1PwSlNo.setEnabled(true);
                            } else {
                                edtPg1PwSlNo.setText(pwPg1.get(i).getSl_no_rch_reg());
                                edtPg1PwSlNo.setEnabled(false);
                            }

                            // Repeated for each text field: Utility.checkEdtData turns the stored
                            // value into display text. An empty result leaves the field editable,
                            // and any other value is shown and locked.
                            if (Utility.checkEdtData(pwPg1.get(i).getPw_name()).equalsIgnoreCase("")) {
                                edtPg1WmnNm.setEnabled(true);
                            } else {
                                edtPg1WmnNm.setText(Utility.checkEdtData(pwPg1.get(i).getPw_name()));
                                edtPg1WmnNm.setEnabled(false);
                            }

                            if (Utility.checkEdtData(pwPg1.get(i).getHus_name()).equalsIgnoreCase("")) {
                                edtPg1HusNm.setEnabled(true);
                            } else {
                                edtPg1HusNm.setText(Utility.checkEdtData(pwPg1.get(i).getHus_name()));
                                edtPg1HusNm.setEnabled(false);
                            }

                            if (Utility.checkEdtData(pwPg1.get(i).getPg1_add()).equalsIgnoreCase("")) {
                                edtPg1Add.setEnabled(true);
                            } else {
                                edtPg1Add.setText(Utility.checkEdtData(pwPg1.get(i).getPg1_add()));
                                edtPg1Add.setEnabled(false);
                            }

                            if (Utility.checkEdtData(pwPg1.get(i).getPg1_pin()).equalsIgnoreCase("")) {
                                edtPg1Pin.setEnabled(true);
                            } else {
                                edtPg1Pin.setText(Utility.checkEdtData(pwPg1.get(i).getPg1_pin()));
                                edtPg1Pin.setEnabled(false);
                            }

                            String str_pwGen = "";

                            // Stored one-letter codes map back to spinner labels: O Other, H
                            // Husband, W Woman, N Neighbour, R Relative. Anything else becomes
                            // "Select", which leaves the spinner editable. uploadDataWeb applies
                            // the reverse mapping.
                            if (pwPg1.get(i).getMob_no_whom().equalsIgnoreCase("O")) {
                                str_pwGen = "Other";
                            } else if (pwPg1.get(i).getMob_no_whom().equalsIgnoreCase("H")) {
                                str_pwGen = "Husband";
                            } else if (pwPg1.get(i).getMob_no_whom().equalsIgnoreCase("W")) {
                                str_pwGen = "Woman";
                            } else if (pwPg1.get(i).getMob_no_whom().equalsIgnoreCase("N")) {
                                str_pwGen = "Neighbour";
                            } else if (pwPg1.get(i).getMob_no_whom().equalsIgnoreCase("R")) {
                                str_pwGen = "Relative";
                            } else {
                                str_pwGen = "Select";
                            }

                            if (str_pwGen.equalsIgnoreCase("Select")) {
                                spnPg1WhMbNo.setEnabled(true);
                            } else {
                                spnPg1WhMbNo.setSelection(Utility.getSpnIndex(spnPg1WhMbNo, str_pwGen));
                                spnPg1WhMbNo.setEnabled(false);
                            }

                            if (Utility.checkEdtData(pwPg1.get(i).getMob_no()).equalsIgnoreCase("")) {
                                edtPg1MbNo.setEnabled(true);
                            } else {
                                edtPg1MbNo.setText(Utility.checkEdtData(pwPg1.get(i).getMob_no()));
                                edtPg1MbNo.setEnabled(false);
                            }

                            String str_jsyBen = "";

                            // "Y" and "N" restore Yes and No. The "S" that uploadDataWeb sends for
                            // an unset spinner maps to "Select" here and keeps the spinner open.
                            if (pwPg1.get(i).getJsy_benef().equalsIgnoreCase("Y")) {
                                str_jsyBen = "Yes";
                            } else if (pwPg1.get(i).getJsy_benef().equalsIgnoreCase("N")) {
                                str_jsyBen = "No";
                            } else {
                                str_jsyBen = "Select";
                            }

                            if (str_jsyBen.equalsIgnoreCase("Select")) {
                                spnPg1JSYben.setEnabled(true);
                            } else {
                                spnPg1JSYben.setSelection(Utility.getSpnIndex(spnPg1JSYben, str_jsyBen));
                                spnPg1JSYben.setEnabled(false);
                            }

                            String str_payReceived = "";

                            if (pwPg1.get(i).getPaymnt_rec().equalsIgnoreCase("Y")) {
                                str_payReceived = "Yes";
                            } else if (pwPg1.get(i).getPaymnt_rec().equalsIgnoreCase("N")) {
                                str_payReceived = "No";
                            } else {
                                str_payReceived = "Select";
                            }

                            if (str_payReceived.equalsIgnoreCase("Select")) {
                                spnPg1JSYPymntRcvd.setEnabled(true);
                            } else {
                                spnPg1JSYPymntRcvd.setSelection(Utility.getSpnIndex(spnPg1JSYPymntRcvd, str_payReceived));
                                spnPg1JSYPymntRcvd.setEnabled(false);
                            }

                            System.out.println("CASt other = " + pwPg1.get(i).getPg1_cast());
                            String str_puCaste = "";

                            // Codes 1, 2 and 99 reverse the pw_caste mapping in uploadDataWeb. "0"
                            // here only marks the value as unset and is never used as a spinner
                            // label.
                            if (pwPg1.get(i).getPg1_cast().equalsIgnoreCase("1")) {
                                str_puCaste = "SC";
                            } else if (pwPg1.get(i).getPg1_cast().equalsIgnoreCase("2")) {
                                str_puCaste = "ST";
                            } else if (pwPg1.get(i).getPg1_cast().equalsIgnoreCase("99")) {
                                str_puCaste = "Other";
                            } else {
                                str_puCaste = "0";
                            }

                            if (str_puCaste.equalsIgnoreCase("0")) {
                                spnPg1Caste.setEnabled(true);
                            } else {
                                spnPg1Caste.setSelection(Utility.getSpnIndex(spnPg1Caste, str_puCaste));
                                spnPg1Caste.setEnabled(false);
                            }

                            String str_pwReligion = "";

                            // Reverse of the pw_rlgn mapping: 1 Christian, 2 Hindu, 3 Muslim, 4
                            // Sikh, 99 Other. Any other code keeps the spinner editable.
                            if (pwPg1.get(i).getPg1_relgn().equalsIgnoreCase("1")) {
                                str_pwReligion = "Christian";
                            } else if (pwPg1.get(i).getPg1_relgn().equalsIgnoreCase("2")) {
                                str_pwReligion = "Hindu";
                            } else if (pwPg1.get(i).getPg1_relgn().equalsIgnoreCase("3")) {
                                str_pwReligion = "Muslim";
                            } else if (pwPg1.get(i).getPg1_relgn().equalsIgnoreCase("4")) {
                                str_pwReligion = "Sikh";
                            } else if (pwPg1.get(i).getPg1_relgn().equalsIgnoreCase("99")) {
                                str_pwReligion = "Other";
                            } else {
                                str_pwReligion = "Select";
                            }

                            if (str_pwReligion.equalsIgnoreCase("Select")) {
                                spnPg1Religion.setEnabled(true);
                            } else {
                                spnPg1Religion.setSelection(Utility.getSpnIndex(spnPg1Religion, str_pwReligion));
                                spnPg1Religion.setEnabled(false);
                            }


                            // A stored age hides the date of birth row and disables both radio
                            // buttons. A stored date of birth hides the age row in the same way,
                            // so a restored record keeps whichever of the two was entered.
                            if (Utility.checkEdtData(pwPg1.get(i).getPg1_age()).equalsIgnoreCase("")) {
                                edtPg1CurAge.setEnabled(true);
                            } else {
                                edtPg1CurAge.setText(Utility.checkEdtData(pwPg1.get(i).getPg1_age()));
                                edtPg1CurAge.setEnabled(false);
                                llPwWmnDoB.setVisibility(View.GONE);
                                rdAge.setEnabled(false);
                                rdDob.setEnabled(false);
                            }

                            if (pwPg1.get(i).getPg1_dob().equalsIgnoreCase("") || pwPg1.get(i).getPg1_dob().equalsIgnoreCase("N/A")) {
                                edtPg1DoB.setEnabled(true);
                            } else {
                                edtPg1DoB.setText(Utility.getViewDate(pwPg1.get(i).getPg1_dob()));
                                edtPg1DoB.setEnabled(false);
                                llPwWmnCurAge.setVisibility(View.GONE);
                                rdAge.setEnabled(false);
                                rdDob.setEnabled(false);
                            }


                            if (Utility.checkEdtData(pwPg1.get(i).getPg1_wgt()).equalsIgnoreCase("")) {
                                edtPg1Wgt.setEnabled(true);
                            } else {
                                edtPg1Wgt.setText(Utility.checkEdtData(pwPg1.get(i).getPg1_wgt()));
                                edtPg1Wgt.setEnabled(false);
                            }


                            // Holds the BPL/APL label: 1 BPL, 2 APL, 99 Not Known, and "0" for
                            // unset, which keeps the spinner editable.
                            String str_pwHeight = "";

                            if (pwPg1.get(i).getApl_bpl().equalsIgnoreCase("1")) {
                                str_pwHeight = "BPL";
                            } else if (pwPg1.get(i).getApl_bpl().equalsIgnoreCase("2")) {
                                str_pwHeight = "APL";
                            } else if (pwPg1.get(i).getApl_bpl().equalsIgnoreCase("99")) {
                                str_pwHeight = "Not Known";
                            } else {

                                str_pwHeight = "0";
                            }

                            if (str_pwHeight.equalsIgnoreCase("0")) {
                                spnPg1AplBpl.setEnabled(true);
                            } else {
                                spnPg1AplBpl.setSelection(Utility.getSpnIndex(spnPg1AplBpl, str_pwHeight));
                                spnPg1AplBpl.setEnabled(false);
                            }

                            if (Utility.checkEdtData(pwPg1.get(i).getPw_ht()).equalsIgnoreCase("")) {
                                edtPg1Hgt.setEnabled(true);
                            } else {
                                edtPg1Hgt.setText(Utility.checkEdtData(pwPg1.get(i).getPw_ht()));
                                edtPg1Hgt.setEnabled(false);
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
     * Reads the EC visit rows for MCT_ID on the calling thread. For each row it queues village and
     * ASHA lookups by that row's codes and fills the MS ID, last visit date, registration date and
     * financial year. With several rows, the last row's lookups are queued last and so decide the
     * final spinner selection.
     */
    private void getDataFromPrevPage() {
        try {
            UserDataHelper UserDataHelper = new UserDataHelper(getActivity());
            String qrVisitDt = "select mct_id, vst_dt, mdds_code, asha_id from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'";
            Cursor crVisitDt = UserDataHelper.getData(qrVisitDt);
            System.out.println("getDataFromPrevPage Count = " + crVisitDt.getCount());
            String[][] strData = new String[crVisitDt.getCount()][4];
            if (crVisitDt.moveToFirst()) {
                do {

                    strData[0][0] = crVisitDt.getString(0);
                    strData[0][1] = crVisitDt.getString(1);
                    strData[0][2] = crVisitDt.getString(2);
                    strData[0][3] = crVisitDt.getString(3);
                    System.out.println("0..." + strData[0][0]);
                    System.out.println("1..." + strData[0][1]);
                    System.out.println("2..." + strData[0][2]);
                    System.out.println("3..." + strData[0][3]);
                    System.out.println("DATA H = " + strData[0][2] + " : " + strData[0][3]);
                    getVillName(strData[0][2]);
                    getAshaName(strData[0][3]);
                    edtPg1MsId.setText(Utility.checkEdtData(strData[0][0]));
                    // The dates come from strVisitDt, the latest visit over all rows, not from
                    // this row's own vst_dt. Utility.getViewDate converts that value to display
                    // form.
                    edtPg1LstVstDate.setText(Utility.getViewDate(strVisitDt));
                    edtPg1RegDate.setText(Utility.getViewDate(strVisitDt));
                    edtPg1FinYear.setText(Utility.getFinYear(Utility.getViewDate(strVisitDt)));


                } while (crVisitDt.moveToNext());
            }
            crVisitDt.close();
            UserDataHelper.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Background-thread form of getDataFromPrevPage using the Room EcVisit DAO. It applies the
     * same field updates to each row.
     */
    private void getDataFromPrevPage_old() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {
                @Override
                protected List<EcVisit> doInBackground(Void... voids) {
                    List<EcVisit> ecVisits = DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().findByName(AppContext.MCT_ID);
                    return ecVisits;
                }

                @Override
                protected void onPostExecute(List<EcVisit> ecVisit) {
                    super.onPostExecute(ecVisit);
                    System.out.println("ecVisit.size() = " + ecVisit.size());
                    for (int i = 0; i < ecVisit.size(); i++) {
                        System.out.println("DATA H = " + ecVisit.get(i).getMdds_code() + " : " + ecVisit.get(i).getAsha_id());
                        getVillName(ecVisit.get(i).getMdds_code());
                        getAshaName(ecVisit.get(i).getAsha_id());
                        edtPg1MsId.setText(Utility.checkEdtData(ecVisit.get(i).getMct_id()));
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Fills the personal details from the EC registration rows for MCT_ID without disabling any
     * field, so the user can still correct them. Each spinner is set only when its stored code is
     * non-null, and an unknown code selects "Select".
     */
    private void getEC2Data() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    // The Room query by MCT_ID runs in doInBackground; onPostExecute then writes
                    // to the views on the UI thread.
                    List<EcRegistration> ecRegistrations = DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().findByName(AppContext.MCT_ID);
                    return ecRegistrations;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    for (int i = 0; i < ecRegistration.size(); i++) {
                        System.out.println("DATA H = " + ecRegistration.get(i).getEc_vl_cd() + " : " + ecRegistration.get(i).getAsha_id());

                        edtPg1WmnNm.setText(ecRegistration.get(i).getWoman_nm());
                        edtPg1HusNm.setText(ecRegistration.get(i).getHusband_nm());
                        edtPg1Add.setText(ecRegistration.get(i).getEc_add());
                        // A pin of "N/A" goes through Utility.checkEdtData before display; any
                        // other pin is shown as stored.
                        if (ecRegistration.get(i).getEc_pin().equalsIgnoreCase("N/A")) {
                            edtPg1Pin.setText(Utility.checkEdtData(ecRegistration.get(i).getEc_pin()));
                        } else {
                            edtPg1Pin.setText(ecRegistration.get(i).getEc_pin());
                        }


                        // Each of these spinners is checked for null first because
                        // equalsIgnoreCase is called on the stored value itself.
                        if (ecRegistration.get(i).getWhos_mob() != null) {
                            String str_pwGen = "";

                            if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("O")) {
                                str_pwGen = "Other";
                            } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("H")) {
                                str_pwGen = "Husband";
                            } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("W")) {
                                str_pwGen = "Woman";
                            } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("N")) {
                                str_pwGen = "Neighbour";
                            } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("R")) {
                                str_pwGen = "Relative";
                            } else {
                                str_pwGen = "Select";
                            }

                            spnPg1WhMbNo.setSelection(Utility.getSpnIndex(spnPg1WhMbNo, str_pwGen));
                        }


                        // The mobile number goes through checkEdtData. Name, husband name and
                        // address are set as stored, and a null from the DAO leaves the field
                        // empty, since setText(null) shows no text.
                        edtPg1MbNo.setText(Utility.checkEdtData(ecRegistration.get(i).getMob_no()));

                        if (ecRegistration.get(i).getEc_cas() != null) {

                            String str_puCaste = "";

                            if (ecRegistration.get(i).getEc_cas().equalsIgnoreCase("1")) {
                                str_puCaste = "SC";
                            } else if (ecRegistration.get(i).getEc_cas().equalsIgnoreCase("2")) {
                                str_puCaste = "ST";
                            } else if (ecRegistration.get(i).getEc_cas().equalsIgnoreCase("99")) {
                                str_puCaste = "Other";
                            } else {
                                str_puCaste = "Select";
                            }

                            spnPg1Caste.setSelection(Utility.getSpnIndex(spnPg1Caste, str_puCaste));
                        }


                        if (ecRegistration.get(i).getEc_relgn() != null) {

                            String str_pwReligion = "";

                            if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("1")) {
                                str_pwReligion = "Christian";
                            } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("2")) {
                                str_pwReligion = "Hindu";
                            } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("3")) {
                                str_pwReligion = "Muslim";
                            } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("4")) {
                                str_pwReligion = "Sikh";
                            } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("99")) {
                                str_pwReligion = "Other";
                            } else {
                                str_pwReligion = "Select";
                            }

                            spnPg1Religion.setSelection(Utility.getSpnIndex(spnPg1Religion, str_pwReligion));
                        }

                        if (ecRegistration.get(i).getEc_apl_bpl() != null) {

                            String str_pwHeight = "";

                            if (ecRegistration.get(i).getEc_apl_bpl().equalsIgnoreCase("1")) {
                                str_pwHeight = "BPL";
                            } else if (ecRegistration.get(i).getEc_apl_bpl().equalsIgnoreCase("2")) {
                                str_pwHeight = "APL";
                            } else if (ecRegistration.get(i).getEc_apl_bpl().equalsIgnoreCase("99")) {
                                str_pwHeight = "Not Known";
                            } else {

                                str_pwHeight = "Select";
                            }

                            spnPg1AplBpl.setSelection(Utility.getSpnIndex(spnPg1AplBpl, str_pwHeight));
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
     * Looks up village rows by code on a background thread and selects the matching name in
     * spnPwTrcVl. Changing the selection fires the spinner listener, which sets str_pg1_vl_code
     * from vlData. No rows leaves the selection as it was.
     */
    private void getVillName(String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getVillName(strVillCode);
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetail) {
                    super.onPostExecute(villDetail);
                    System.out.println("villDetails size() = " + villDetail.size());

                    for (int i = 0; i < villDetail.size(); i++) {
                        System.out.println("VILL NAME = " + villDetail.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetail.get(i).getVill_name()));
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
     * Same pattern as getVillName for the ASHA spinner. The selection listener sets
     * str_pg1_asha_code from ashaData.
     */
    private void getAshaName(String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetail) {
                    super.onPostExecute(ashaDetail);
                    System.out.println("ashaDetails size() = " + ashaDetail.size());

                    for (int i = 0; i < ashaDetail.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetail.get(i).getAsha_name());
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetail.get(i).getAsha_name()));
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
     * Checks the required fields in a fixed order and shows a toast for the first failure only.
     * When all checks pass it stores a few values in "Preferences" for the next page and starts
     * the upload.
     */
    private void validateDetails() {
        try {
            if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");
            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");
            } else if (edtPg1MsId.getText().toString().equalsIgnoreCase("")) {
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
            } else if (!edtPg1CurAge.getText().toString().equalsIgnoreCase("") && (getInt(edtPg1CurAge) < 10 || getInt(edtPg1CurAge) > 49)) {
                showToast("Age (in yrs) should be between 10 and 49");
                edtPg1CurAge.setText("");
            } else if (edtPg1MbNo.getText().toString().equalsIgnoreCase("") || edtPg1MbNo.getText().toString().length() < 10) {
                showToast("Please Enter Valid Mobile Number!");
            } else if (edtPg1Wgt.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Weight of PW(Kg.)!");
            } else {
                // ms_id, sl_no, pw_reg_dt, pw_fin_year_reg_dt and pw_name are committed
                // synchronously before uploadDataWeb, so they are stored whatever the upload
                // result.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Builds one JSON object from the form and then either posts it (booSaveSatus false) or stores
     * it in the local page-one table (true). In the network branch the reply status decides
     * whether the record is stored as uploaded ("1"), stored for later ("0") or not stored, and
     * which fragment comes next.
     */
    private void uploadDataWeb() {
        // getFileName sets fileId and this.dateImei to the same "deviceId_yyyy-MM-dd_HH-mm-ss"
        // string, so the split below uses this call's timestamp.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // Splits at the first two underscores: "123_yyyy-MM-dd_10-05-07" gives imei "123", date
        // "yyyy-MM-dd" and time "10-05-07". A device id that itself contains "_" splits at its own
        // underscore.
        final String str_imei = dateImei.substring(0, dateImei.indexOf("_"));
        String str_rest = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        final String str_date = str_rest.substring(0, str_rest.indexOf("_"));
        str_rest = str_rest.substring(str_rest.indexOf("_") + 1, str_rest.length());
        final String str_time = str_rest.substring(0, str_rest.length());

        try {
            JsonObject job = new JsonObject();
            job.addProperty("app_ver", getResources().getString(R.string.app_version));
            job.addProperty("file_id", fileId);
            job.addProperty("obj_dt", str_date);
            job.addProperty("obj_time", str_time);
            job.addProperty("obj_imei", str_imei);
            // Display dates in dd-MM-yyyy are converted with Utility.getSavedDate before they are
            // sent.
            job.addProperty("lst_vis_dt", Utility.getSavedDate(edtPg1LstVstDate.getText().toString()));
            job.addProperty("mct_id", checkDataOpposite(checkData(edtPg1MsId.getText().toString())));
            job.addProperty("sl_no", checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())));
            job.addProperty("anm_id", anm_code_sp);
            // asha_id and vill_code come from the spinner selection fields, so they are empty
            // while a spinner shows "Select", which the Save path allows.
            job.addProperty("asha_id", str_pg1_asha_code);
            job.addProperty("pw_reg_dt", Utility.getSavedDate(edtPg1RegDate.getText().toString()));
            job.addProperty("fin_year", checkDataOpposite(checkData(edtPg1FinYear.getText().toString())));
            job.addProperty("pw_name", checkDataOpposite(checkData(edtPg1WmnNm.getText().toString())));
            job.addProperty("hus_name", checkDataOpposite(checkData(edtPg1HusNm.getText().toString())));
            job.addProperty("st_code", "19");
            job.addProperty("dt_code", dt_code_sp);
            // lvl, bk_ub_code and vill_wd_code are sent blank
            job.addProperty("lvl", "");
            job.addProperty("bk_ub_code", "");
            job.addProperty("vill_wd_code", "");
            job.addProperty("pw_add", checkDataOpposite(checkData(edtPg1Add.getText().toString())));
            job.addProperty("pw_pin", checkDataOpposite(checkData(edtPg1Pin.getText().toString())));

            // Reverse of the mapping in getPwPg1Data. Validation ensures a real choice on the
            // Upload path, but the Save path can send "Select".
            if ((spnPg1WhMbNo.getSelectedItem().toString()).equalsIgnoreCase("Other")) {
                per_mob_no = "O";
            } else if ((spnPg1WhMbNo.getSelectedItem().toString()).equalsIgnoreCase("Husband")) {
                per_mob_no = "H";
            } else if ((spnPg1WhMbNo.getSelectedItem().toString()).equalsIgnoreCase("Woman")) {
                per_mob_no = "W";
            } else if ((spnPg1WhMbNo.getSelectedItem().toString()).equalsIgnoreCase("Neighbour")) {
                per_mob_no = "N";
            } else if ((spnPg1WhMbNo.getSelectedItem().toString()).equalsIgnoreCase("Relative")) {
                per_mob_no = "R";
            } else {
                per_mob_no = "Select";
            }

            job.addProperty("per_mob_no", per_mob_no);
            job.addProperty("mob_no", Utility.checkVal(checkDataOpposite(checkData(edtPg1MbNo.getText().toString()))));
            // An unset Yes/No spinner is encoded as "S"; the code spinners below encode an unset
            // value as "0".
            jsy_ben = (spnPg1JSYben.getSelectedItem().toString()).equalsIgnoreCase("Yes") ? "Y" : (spnPg1JSYben.getSelectedItem().toString()).equalsIgnoreCase("No") ? "N" : "S";

            job.addProperty("jsy_ben", jsy_ben);

            pay_rec = (spnPg1JSYPymntRcvd.getSelectedItem().toString()).equalsIgnoreCase("Yes") ? "Y" : (spnPg1JSYPymntRcvd.getSelectedItem().toString()).equalsIgnoreCase("No") ? "N" : "S";
            job.addProperty("pay_rec", pay_rec);

            pw_caste = (spnPg1Caste.getSelectedItem().toString()).equalsIgnoreCase("SC") ? "1" : (spnPg1Caste.getSelectedItem().toString()).equalsIgnoreCase("ST") ? "2" : (spnPg1Caste.getSelectedItem().toString()).equalsIgnoreCase("Other") ? "99" : "0";
            job.addProperty("pw_caste", pw_caste);

            pw_rlgn = (spnPg1Religion.getSelectedItem().toString()).equalsIgnoreCase("Christian") ? "1" : (spnPg1Religion.getSelectedItem().toString()).equalsIgnoreCase("Hindu") ? "2" : (spnPg1Religion.getSelectedItem().toString()).equalsIgnoreCase("Muslim") ? "3" : (spnPg1Religion.getSelectedItem().toString()).equalsIgnoreCase("Sikh") ? "4" : (spnPg1Religion.getSelectedItem().toString()).equalsIgnoreCase("Other") ? "99" : "0";
            job.addProperty("pw_rlgn", pw_rlgn);

            job.addProperty("pw_age", checkDataOpposite(checkData(edtPg1CurAge.getText().toString())));
            job.addProperty("pw_dob", Utility.getSavedDate(edtPg1DoB.getText().toString()));
            job.addProperty("pw_wght", checkDataOpposite(checkData(edtPg1Wgt.getText().toString())));

            bpl_apl = (spnPg1AplBpl.getSelectedItem().toString()).equalsIgnoreCase("BPL") ? "1" : (spnPg1AplBpl.getSelectedItem().toString()).equalsIgnoreCase("APL") ? "2" : (spnPg1AplBpl.getSelectedItem().toString()).equalsIgnoreCase("Not Known") ? "99" : "0";
            job.addProperty("bpl_apl", bpl_apl);

            // Height is sent exactly as typed, without the checkData and checkDataOpposite cleanup
            // the other text fields get.
            job.addProperty("pw_ht", edtPg1Hgt.getText().toString());

            job.addProperty("mig_stat", "");
            job.addProperty("sid", sc_code_sp);
            job.addProperty("vill_code", str_pg1_vl_code);
            job.addProperty("bk_code", bk_code_sp);
            // strUserId is null when mst_user_id had no rows.
            job.addProperty("user_code", strUserId);


            System.out.println("pg1 Json: " + job.toString());

            // Save (true) stores locally without any validation. Upload (false) reaches here only
            // after validateDetails passes.
            if (!booSaveSatus) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
                String url = AppContext.USER_PW_PG1_UPLOAD;
                ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
                Call<ResponseBody> call = apiService.callPwPg1Upload(url, job.toString());
                System.out.println("URL: " + url);
                // Keeps the exact object that was sent, so the local copy matches what the server
                // received.
                final JsonObject finalSpJsonData = job;
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A reply without a body is handled in the else branch below: the record
                        // is stored with upd_stat "0", but the EC registration is not updated.
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // If the body cannot be read or has no "status", the exception is
                                // ignored and str_resp_status keeps its earlier value. While that
                                // value is still null, the comparison below throws and the catch
                                // stores the record for later.
                                str_resp_status = jsonObject.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {
                            }
                            try {
                                // Server-side error statuses store the record locally with
                                // upd_stat "0" and still move on to page two after the no-internet
                                // message.
                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    // Each branch cancels the call and dismisses the progress
                                    // dialog before showing its own dialog.
                                    dialog.dismiss();

                                    insertLocalDb(finalSpJsonData, str_date, str_time, str_imei, "0", "savecon");

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanPg2Frag(true);
                                        }
                                    });
                                    alertDialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please update your application from Google PlayStore!");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanPg2Frag(true);
                                        }
                                    });
                                    alertDialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(finalSpJsonData, str_date, str_time, str_imei, "1", "savecon");
                                    updateRchStatusEcReg("PW2");
                                    // update the woman name, husband name and mobile number (and whose it is) in EC registration
                                    updateWomnHusNameEcReg(checkDataOpposite(checkData(edtPg1WmnNm.getText().toString())), checkDataOpposite(checkData(edtPg1HusNm.getText().toString())), per_mob_no, checkDataOpposite(checkData(edtPg1MbNo.getText().toString())));
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanPg2Frag(true);
                                        }
                                    });
                                    alertDialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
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
                            } catch (Exception e) {
                                // Any exception while handling the reply, including a null status,
                                // is treated as a failed upload: the record is stored with
                                // upd_stat "0" and the user moves on to page two.
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDb(finalSpJsonData, str_date, str_time, str_imei, "0", "savecon");
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanPg2Frag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDb(finalSpJsonData, str_date, str_time, str_imei, "0", "savecon");
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanPg2Frag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(finalSpJsonData, str_date, str_time, str_imei, "0", "savecon");
                        updateRchStatusEcReg("PW2");
                        // update the woman name, husband name and mobile number (and whose it is) in EC registration
                        updateWomnHusNameEcReg(checkDataOpposite(checkData(edtPg1WmnNm.getText().toString())), checkDataOpposite(checkData(edtPg1HusNm.getText().toString())), per_mob_no, checkDataOpposite(checkData(edtPg1MbNo.getText().toString())));
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanPg2Frag(true);
                            }
                        });
                        alertDialog.show();
                    }
                });
            } else {

                // Checks for a record already saved locally for MCT_ID. With none, it inserts a
                // new "save" row with upd_stat "0"; otherwise it updates the existing row through
                // getPg1Update, so repeated saves update rather than add.
                class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
                    @Override
                    protected List<PWPG1> doInBackground(Void... voids) {
                        List<PWPG1> pwPg1s = DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().tableBlnkCheck(AppContext.MCT_ID, "save");
                        return pwPg1s;
                    }

                    @Override
                    protected void onPostExecute(List<PWPG1> pwPg1) {
                        // Runs on the UI thread after the existence check. job, str_date, str_time
                        // and str_imei are captured from the enclosing method.
                        super.onPostExecute(pwPg1);
                        System.out.println("tbl blank check = " + pwPg1.size());
                        if (pwPg1.size() == 0) {
                            System.out.println("if..............");

                            // insertLocalDb and updatePg1LocalDb start their own tasks, so the
                            // dialog below can appear before the write finishes.
                            insertLocalDb(job, str_date, str_time, str_imei, "0", "save");

                        } else {
                            System.out.println("else.............." + checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())) + " , " + pay_rec);
                            // The registration date is taken from the field shown, converted
                            // to the stored form.
                            updatePg1LocalDb(str_pg1_vl_code, str_pg1_asha_code, Utility.getSavedDate(edtPg1LstVstDate.getText().toString()), checkDataOpposite(checkData(edtPg1PwSlNo.getText().toString())),
                                    Utility.getSavedDate(edtPg1RegDate.getText().toString()), checkDataOpposite(checkData(edtPg1WmnNm.getText().toString())), checkDataOpposite(checkData(edtPg1HusNm.getText().toString())), checkDataOpposite(checkData(edtPg1Add.getText().toString())), checkDataOpposite(checkData(edtPg1Pin.getText().toString())), per_mob_no,
                                    checkDataOpposite(checkData(edtPg1MbNo.getText().toString())), jsy_ben, pay_rec, pw_caste, pw_rlgn, checkDataOpposite(checkData(edtPg1CurAge.getText().toString())), Utility.getSavedDate(edtPg1DoB.getText().toString()), checkDataOpposite(checkData(edtPg1Wgt.getText().toString())), bpl_apl, checkDataOpposite(checkData(edtPg1Hgt.getText().toString())));

                        }
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data successfully saved.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // OK reloads this page's fragment, where getPwPg1Data can restore
                                // and lock the saved values.
                                inter.addPregnantWomanPg1Frag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                GetTasks gt = new GetTasks();
                gt.execute();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Writes the given values over the saved record for AppContext.MCT_ID with save_stat "save",
     * on a background thread. Callers pass codes already encoded and dates already in stored form.
     * The village and ASHA parameters shadow the fields of the same name.
     */
    private void updatePg1LocalDb(String str_pg1_vl_code, String str_pg1_asha_code, String lst_vst_date, String sl_no_rch_reg, String preg_reg_date,
                                  String pw_name, String hus_name, String pg1_add, String pg1_pin, String mob_no_whom, String mob_no,
                                  String jsy_ben, String pay_rec, String pw_caste, String pw_rlgn, String pg1_age, String pg1_dob,
                                  String pg1_wgt, String apl_bpl, String pw_ht) {
        try {


            class SaveDataLocal extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    // The parameters go straight to the DAO in the order it declares, with "save"
                    // last as the save status to match.
                    DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().getPg1Update(AppContext.MCT_ID, str_pg1_vl_code, str_pg1_asha_code, lst_vst_date,
                            sl_no_rch_reg, preg_reg_date, pw_name, hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no,
                            jsy_ben, pay_rec, pw_caste, pw_rlgn, pg1_age, pg1_dob,
                            pg1_wgt, apl_bpl, pw_ht, "save");

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            SaveDataLocal slr = new SaveDataLocal();
            slr.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Sets the RCH status of the EC registration for MCT_ID on a background thread. It is called
     * with "PW2" after a "done" reply or a transport failure.
     */
    private void updateRchStatusEcReg(String strRCH) {
        try {


            class SaveDataLocal extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            SaveDataLocal slr = new SaveDataLocal();
            slr.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Copies the woman's name, the husband's name, the mobile owner code and the mobile number
     * into the EC registration for MCT_ID in a background task. No result is reported back.
     */
    private void updateWomnHusNameEcReg(String strWomnName, String strHusName, String strWhos_mob, String strMobNo) {
        try {


            class SaveDataLocal extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2RchWomnHusNameUpdate(AppContext.MCT_ID, strWomnName, strHusName, strWhos_mob, strMobNo);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            SaveDataLocal slr = new SaveDataLocal();
            slr.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Turns the upload JSON into a PWPG1 row and inserts it in a background task. Values not in
     * the JSON come from fields: the ANM name and code, the ASHA code, the village code and name
     * (used for both vl_code and mdds_code), fileId and the app version.
     */
    private void insertLocalDb(JsonObject job, String str_date, String str_time, String str_imei, String upd_stat, String save_stat) {
        try {
            // Gson's fromJson on a JsonElement gives an equivalent JsonObject, which is read below
            // key by key.
            JsonObject gsonObj = new Gson().fromJson(job, JsonObject.class);

            // A list of one element, because the DAO's insertAll takes a list.
            List<PWPG1> pwPg1s = new ArrayList<>();
            PWPG1 pwpG = new PWPG1();

            // getAsString needs every key present with a non-null value. A property added as null,
            // such as user_code when strUserId is null, becomes JsonNull, whose getAsString
            // throws; the catch then logs the error and nothing is inserted.
            pwpG.setLst_vst_date(gsonObj.get("lst_vis_dt").getAsString());
            pwpG.setMct_id(gsonObj.get("mct_id").getAsString());
            pwpG.setSl_no_rch_reg(gsonObj.get("sl_no").getAsString());
            pwpG.setHelth_prov_name_id(anm_name_sp);
            pwpG.setAnm_id(anm_code_sp);
            pwpG.setAsha_id(str_pg1_asha_code);
            pwpG.setPreg_reg_date(gsonObj.get("pw_reg_dt").getAsString());
            pwpG.setFin_year(gsonObj.get("fin_year").getAsString());
            pwpG.setPw_name(gsonObj.get("pw_name").getAsString());
            pwpG.setHus_name(gsonObj.get("hus_name").getAsString());
            pwpG.setSt_code(gsonObj.get("st_code").getAsString());
            pwpG.setDt_code(gsonObj.get("dt_code").getAsString());
            pwpG.setLebel(gsonObj.get("lvl").getAsString());
            pwpG.setBk_code(gsonObj.get("bk_code").getAsString());
            pwpG.setVl_code(str_pg1_vl_code);
            pwpG.setVl_name(str_pg1_vl_name);
            pwpG.setMdds_code(str_pg1_vl_code);
            pwpG.setName_e(str_pg1_vl_name);
            pwpG.setPg1_add(gsonObj.get("pw_add").getAsString());
            pwpG.setPg1_pin(gsonObj.get("pw_pin").getAsString());
            pwpG.setMob_no_whom(gsonObj.get("per_mob_no").getAsString());
            pwpG.setMob_no(gsonObj.get("mob_no").getAsString());
            pwpG.setJsy_benef(gsonObj.get("jsy_ben").getAsString());
            pwpG.setPaymnt_rec(gsonObj.get("pay_rec").getAsString());
            pwpG.setPg1_cast(gsonObj.get("pw_caste").getAsString());
            pwpG.setPg1_relgn(gsonObj.get("pw_rlgn").getAsString());
            pwpG.setPg1_age(gsonObj.get("pw_age").getAsString());
            pwpG.setPg1_dob(gsonObj.get("pw_dob").getAsString());
            pwpG.setPg1_wgt(gsonObj.get("pw_wght").getAsString());
            pwpG.setApl_bpl(gsonObj.get("bpl_apl").getAsString());

            pwpG.setPw_ht(gsonObj.get("pw_ht").getAsString());
            pwpG.setMigrt_sts(gsonObj.get("mig_stat").getAsString());

            pwpG.setSc_code(gsonObj.get("sid").getAsString());

            pwpG.setUsr_cd(gsonObj.get("user_code").getAsString());

            // upd_stat "0": not yet uploaded, stays at PW1; otherwise uploaded and moves to PW2
            if (upd_stat.equalsIgnoreCase("0")) {
                pwpG.setRch_stat("PW1");
            } else {
                pwpG.setRch_stat("PW2");
            }
            pwpG.setUpd_stat(upd_stat);
            pwpG.setSave_stat(save_stat);

            pwpG.setApp_ver(getResources().getString(R.string.app_version));
            pwpG.setFile_id(fileId);
            // Rebuilds a timestamp from the split file name: the date, a space, then the time with
            // dashes turned into colons, so "10-05-07" becomes "10:05:07".
            String dt = str_date + " " + str_time.replace("-", ":");
            System.out.println("dt_tm pg1 = " + dt);
            pwpG.setObj_dt_tm(dt);
            pwpG.setObj_imei(str_imei);

            pwPg1s.add(pwpG);

            class SaveDataLocal extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    // The insert runs on a background thread; onPostExecute does nothing further.
                    DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().insertAll(pwPg1s);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            }

            SaveDataLocal slr = new SaveDataLocal();
            slr.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads all villages on a background thread into vlData and then builds the spinner. Until
     * that finishes, vlData is null and spnPwTrcVl has no adapter.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    // vlData is replaced as a whole once the query returns. An empty table leaves
                    // only "Select" in the spinner.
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Puts "Select" at position 0 ahead of the names, so position p corresponds to vlData[p-1].
     * For example, with two villages the spinner has 3 entries, and choosing position 2 takes
     * vlData[1].
     */
    private void addDataToVillSpn() {
        try {
            String[] array1 = new String[vlData.length + 1];
            array1[0] = "Select";

            for (int i = 0; i < vlData.length; i++) {
                array1[i + 1] = vlData[i][1];
            }

            ArrayAdapter<String> prjAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, array1);
            prjAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(prjAdapter);

            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_pg1_vl_code = "";
                        str_pg1_vl_name = "";

                    } else {
                        // Subtracting 1 skips the "Select" entry at position 0. Clearing both
                        // values at position 0 is what lets validateDetails reject an unchosen
                        // village through the spinner position.
                        str_pg1_vl_code = vlData[i - 1][0];
                        str_pg1_vl_name = vlData[i - 1][1];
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
     * Same pattern as getVlList for the ASHA table, filling ashaData and then spnPwTrcAsha.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same layout as the village spinner: position 0 is "Select" and position p maps to
     * ashaData[p-1].
     */
    private void addDataToAshaSpn() {
        try {
            String[] array1 = new String[ashaData.length + 1];
            array1[0] = "Select";

            for (int i = 0; i < ashaData.length; i++) {
                array1[i + 1] = ashaData[i][1];
            }

            ArrayAdapter<String> prjAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, array1);
            prjAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(prjAdapter);

            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_pg1_asha_code = "";
                        str_pg1_asha_name = "";

                    } else {
                        str_pg1_asha_code = ashaData[i - 1][0];
                        str_pg1_asha_name = ashaData[i - 1][1];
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
     * Creates the last visit date picker. A pick is shown as dd-MM-yyyy in edtPg1LstVstDate and
     * kept as yyyy-MM-dd in str_last_vst_date.
     */
    private void openLastVstDate() {
        try {
            calDatePicker = Calendar.getInstance();
            // The picker opens on the date that was current when the dialog was created, not when
            // it is shown.
            dpdpWPg1LastVstDate = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // DatePicker months are 0-based, so 1 is added before formatting.
                    i1 = i1 + 1;

                    String selDate = "", getSelDate = "";
                    // Pads month and day to two digits. Year Y, month 3, day 7 gives "07-03-Y" for
                    // display and "Y-03-07" for storage.
                    if (String.valueOf(i1).length() > 1) {
                        if (String.valueOf(i2).length() > 1) {
                            selDate = i2 + "-" + i1 + "-" + i;
                            getSelDate = i + "-" + i1 + "-" + i2;
                        } else {
                            selDate = "0" + i2 + "-" + i1 + "-" + i;
                            getSelDate = i + "-" + i1 + "-" + "0" + i2;
                        }
                    } else {
                        if (String.valueOf(i2).length() > 1) {
                            selDate = i2 + "-" + "0" + i1 + "-" + i;
                            getSelDate = i + "-" + "0" + i1 + "-" + i2;
                        } else {
                            selDate = "0" + i2 + "-" + "0" + i1 + "-" + i;
                            getSelDate = i + "-" + "0" + i1 + "-" + "0" + i2;
                        }
                    }


                    // The pick is checked with the "reg" rules, so a rejected date clears the
                    // registration date field and shows the registration messages.
                    if (checkDate(selDate, "reg")) {
                        edtPg1LstVstDate.setText(selDate);
                        str_last_vst_date = getSelDate;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Creates the registration date picker. A valid pick fills the registration date and derives
     * the financial year shown beside it.
     */
    private void openRegDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    i1 = i1 + 1;

                    String selDate = "", getSelDate = "";
                    if (String.valueOf(i1).length() > 1) {
                        if (String.valueOf(i2).length() > 1) {
                            selDate = i2 + "-" + i1 + "-" + i;
                            getSelDate = i + "-" + i1 + "-" + i2;
                        } else {
                            selDate = "0" + i2 + "-" + i1 + "-" + i;
                            getSelDate = i + "-" + i1 + "-" + "0" + i2;
                        }
                    } else {
                        if (String.valueOf(i2).length() > 1) {
                            selDate = i2 + "-" + "0" + i1 + "-" + i;
                            getSelDate = i + "-" + "0" + i1 + "-" + i2;
                        } else {
                            selDate = "0" + i2 + "-" + "0" + i1 + "-" + i;
                            getSelDate = i + "-" + "0" + i1 + "-" + "0" + i2;
                        }
                    }

                    if (checkDate(selDate, "reg")) {
                        edtPg1RegDate.setText(selDate);
                        str_reg_date = getSelDate;
                        // financial year runs April to March
                        if (i1 <= 3) {
                            // The day-31 test makes no difference, because both branches write the
                            // same text. A February pick in year Y gives "(Y-1)-Y" and an April
                            // pick gives "Y-(Y+1)". In i - 1 + "-" + i, the subtraction happens
                            // first because + groups from the left.
                            if (i2 == 31) {
                                edtPg1FinYear.setText(i - 1 + "-" + i);
                            } else {
                                edtPg1FinYear.setText(i - 1 + "-" + i);
                            }
                        } else {
                            edtPg1FinYear.setText(i + "-" + (i + 1));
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
     * Creates the date of birth picker. With "dob", checkDate rejects only future dates, but it
     * still parses the last visit field first.
     */
    private void openDobDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDoBDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    i1 = i1 + 1;

                    String selDate = "", getSelDate = "";
                    if (String.valueOf(i1).length() > 1) {
                        if (String.valueOf(i2).length() > 1) {
                            selDate = i2 + "-" + i1 + "-" + i;
                            getSelDate = i + "-" + i1 + "-" + i2;
                        } else {
                            selDate = "0" + i2 + "-" + i1 + "-" + i;
                            getSelDate = i + "-" + i1 + "-" + "0" + i2;
                        }
                    } else {
                        if (String.valueOf(i2).length() > 1) {
                            selDate = i2 + "-" + "0" + i1 + "-" + i;
                            getSelDate = i + "-" + "0" + i1 + "-" + i2;
                        } else {
                            selDate = "0" + i2 + "-" + "0" + i1 + "-" + i;
                            getSelDate = i + "-" + "0" + i1 + "-" + "0" + i2;
                        }
                    }


                    if (checkDate(selDate, "dob")) {
                        edtPg1DoB.setText(selDate);
                        str_dob_date = getSelDate;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Returns true only when getDate is today or earlier and, for "reg", not before the last visit
     * date. A future date clears the field named by schDate and shows a toast; a "reg" date before
     * the last visit clears the registration date. Dates are compared by day, because today is
     * reformatted through dd-MM-yyyy before the comparison.
     */
    private boolean checkDate(String getDate, String schDate) {
        boolean booChk = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date strDate = null;
        Date curDate = null;
        Date regDate = null;
        try {
            strDate = sdf.parse(getDate);
            curDate = sdf.parse(sdf.format(new Date()));
            // The last visit field is parsed on every call. If it is empty or not in dd-MM-yyyy,
            // parse throws, the catch logs it and false is returned, so no date is accepted until
            // that field holds a date.
            regDate = sdf.parse(edtPg1LstVstDate.getText().toString());
            System.out.println("DDDDDDDDDDDDDDD =" + regDate + " : " + strDate + " : " + strDate.compareTo(regDate));
            // compareTo greater than 0 means strictly after today, so today itself is allowed.
            if (strDate.compareTo(curDate) > 0) {
                if (schDate.equalsIgnoreCase("reg")) {
                    edtPg1RegDate.setText("");
                    showToast("Pregnancy Registration Date cannot be greater than Current Date!");
                } else if (schDate.equalsIgnoreCase("dob")) {
                    edtPg1DoB.setText("");
                    showToast("Date of Birth cannot be greater than Current Date!");
                }
            } else {
                if (schDate.equalsIgnoreCase("reg") && regDate != null && strDate.compareTo(regDate) < 0) {
                    edtPg1RegDate.setText("");
                    showToast("Pregnancy Registration Date cannot be less than Last Visit Date!");
                } else {
                    // strDate is not after curDate here, so the two inner checks together accept
                    // it.
                    if (strDate.compareTo(curDate) < 0) {
                        booChk = true;
                    } else {
                        if (strDate.compareTo(curDate) == 0) {
                            booChk = true;
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        System.out.println("BOIO = " + booChk);
        return booChk;
    }


    /**
     * Binds page buttons p1 to p6 to child indexes 0 to 5 of mainLay. p1 and p2 switch the visible
     * child at once. p3 to p6 only store the index, which is shown the next time addPage runs or
     * the view is created.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    // Only p1 restyles the buttons: itself with the border drawable and the others
                    // with the pressed drawable.
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    addPage();
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 3;
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 4;
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 5;
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every child of mainLay and shows the one at count. An out-of-range count leaves all of
     * them hidden, because getChildAt returns null and the resulting exception is caught and
     * logged.
     */
    private void addPage() {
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

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }


    /**
     * Returns false and shows a prompt when the device's automatic time setting is off. The
     * prompt's Settings button opens the date settings screen. The check does not wait for the
     * user, so the action has to be tried again after the setting is on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        boolean booChkAutoDT = true;
        if (Build.VERSION.SDK_INT >= 17) {
            // AUTO_TIME 0 means automatic time is off; a missing setting defaults to 0 and is
            // treated the same way.
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                booChkAutoDT = false;
            }
        } else {
            // Before API 17 the same AUTO_TIME key is read from Settings.System.
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                booChkAutoDT = false;
            }
        }
        return booChkAutoDT;
    }

    /**
     * Removes every occurrence of the literal sequence //' (two slashes then a quote). replaceAll
     * treats the pattern as a regex, but none of these characters has a special meaning there.
     * Callers wrap the result in checkDataOpposite.
     */
    private String checkData(String strData) {
        strData = strData.replaceAll("//'", "");
        return strData;
    }

    /**
     * Builds "deviceId_yyyy-MM-dd_HH-mm-ss" from the telephony device id and the current time,
     * stores it in fileId and dateImei, and returns it. If reading the device id throws, a fixed
     * prefix plus AppContext.ANM_MOBILE_NO is used instead. A null id returned without an
     * exception becomes the text "null".
     */
    private String getFileName() {
        String strFileName = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String deviceId = null;
            try {
                final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId can throw, for example when phone permission is missing, and that
                // exception is caught right here.
                deviceId = tm.getDeviceId();

            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                deviceId = "11111" + AppContext.ANM_MOBILE_NO;
            }

            fileId = deviceId + "_" + df.format(c.getTime());
            strFileName = deviceId + "_" + df.format(c.getTime());
            dateImei = strFileName;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return strFileName;
    }

    /**
     * Shows a long toast centred on screen, using the application context so the toast does not
     * hold on to the activity.
     */
    public void showToast(String strMsg) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), strMsg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Strips every backslash. The Java literal "\\\\" is the regex \\, which matches one
     * backslash, so a\b becomes ab.
     */
    private String checkDataOpposite(String strData) {
        strData = strData.replaceAll("\\\\", "");
        return strData;
    }

    private RadioGroup getRadioGroup(int id) {
        return (RadioGroup) getView().findViewById(id);
    }

    /**
     * Installs a filter that rejects any edit leaving text outside the pattern: an optional
     * integer part of 1 to digtBeforeDeci digits not starting with 0, then an optional point with
     * up to digtAfterDeci digits. With 3 and 1, "152.5" and ".5" pass while "152.55", "1520" and
     * "05" are refused.
     */
    private void decimalPtChecking(EditText editText, final int digtBeforeDeci, final int digtAfterDeci) {
        try {
            InputFilter filter = new InputFilter() {

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    // Builds the text the field would hold after this edit, because the pattern
                    // must be checked on the whole result and not on the inserted characters
                    // alone.
                    StringBuilder builder = new StringBuilder(dest);
                    builder.replace(dstart, dend, (source.subSequence(start, end).toString()));
                    if (!builder.toString().matches("(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?" + "(\\.[0-9]{0," + digtAfterDeci + "})?")) {

                        // An empty source is a deletion; returning the removed text keeps it, so a
                        // deletion that would break the pattern is refused. For example, deleting
                        // the "1" from "1.5" would leave "5" after nothing, but deleting "5" from
                        // "15" would leave "1", which passes.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);

                        // For an insertion, an empty string drops the typed characters; returning
                        // null accepts the edit unchanged.
                        return "";
                    }
                    return null;
                }
            };

            // setFilters replaces any filters the field already had, such as a maximum length set
            // in the layout.
            editText.setFilters(new InputFilter[]{filter});

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Returns 0 for empty text or text that is not an integer. For example, "12a" logs a
     * NumberFormatException and gives 0, which callers cannot tell apart from a typed 0.
     */
    private int getInt(EditText edtBox) {
        int getInt = 0;
        try {
            if (!edtBox.getText().toString().equalsIgnoreCase(""))
                getInt = Integer.valueOf(edtBox.getText().toString());
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return getInt;
    }

    /**
     * Spinner adapter that draws both the closed view and the drop-down rows with R.layout.custom,
     * in 16sp black text. It inflates a new row on every call instead of reusing cnvtView.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] values;

        public MyAdapter(Context ctx, int txtViewResourceId,
                         String[] objects) {
            super(ctx, txtViewResourceId, objects);
            // values keeps the array so getCustomView can look up the label by position.
            values = objects;
        }

        public View getCustomView(int position, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom, prnt, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(values[position]);
            main_text.setTextSize(16f);
            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }

        @Override
        public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }
    }

    /**
     * Names the log file "deviceId_anmCode_dd-MM-yyyy", giving one file per device, ANM code and
     * day. It uses the same device id fallback as getFileName.
     */
    private String getLogFileName() {
        String strSdCardPath = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String deviceId = null;
            try {
                final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();

            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                deviceId = "11111" + AppContext.ANM_MOBILE_NO;
            }

            strSdCardPath = deviceId + "_" + anm_code_sp + "_" + df.format(c.getTime());

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return strSdCardPath;
    }

    /**
     * Appends a separator stamped with Utility.getTime1(), then the class name, the reported line
     * number and the exception text, to a .txt file under Utility.getRTDASPathsuper(). An IO
     * failure is only printed to stderr, and the writer is closed in finally in every case.
     */
    private void createExceptionFile(int intLineNo, Exception fullError, String strFileName, String strClassName) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter writer = null;
        try {
            // The true argument opens FileWriter in append mode; the file is created if it is
            // missing, as long as its directory exists.
            writer = new PrintWriter(new BufferedWriter(
                    new FileWriter(Utility.getRTDASPathsuper() + strFileName + ".txt", true)));
            writer.println("\n------------------------" + Utility.getTime1() + "------------------------");
            writer.println("Class Name : " + strClassName + "\n" + "Line No : " + intLineNo + "\n"
                    + "Error : " + fullError);
        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            if (writer != null)
                writer.close();
        }
    }
}
