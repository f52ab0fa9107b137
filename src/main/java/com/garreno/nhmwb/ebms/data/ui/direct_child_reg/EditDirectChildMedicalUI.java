/*
 * Lets a user edit a direct child tracking medical record for one immunisation visit, picked by
 * the MR status in preferences, and re-upload it. When the view is created, the code reads the
 * logged-in user and child context from SharedPreferences and binds the form widgets. It fills the
 * village and ASHA spinners from the local Room tables in the background, then loads the stored
 * record from the local SQLite table into the form. On Upload, the answers are coded into a JSON
 * payload and posted through Retrofit. Depending on the server status, the record is written back
 * to the local table flagged uploaded ("1") or not uploaded ("0"). The steps share state through
 * fields: the coded answer fields set in uploadDataWeb are read again by insertLocalDb, and
 * fileId/dateImei are set by getFileName.
 */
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
import android.util.TypedValue;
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

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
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

public class EditDirectChildMedicalUI extends Fragment{
    private Context context;
    /**
     * Index of the child of mainLay that is shown as the current page; 0 shows the first page when
     * the view is created, and the page buttons set it to 0, 1 or 2.
     */
    private int count = 0;
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnCMexcluBrstfd6Mnth, spnCMcompFeed6Mnth, spnCMageChldFeedIndicat,
            spnCMtakeIFA, spnCMwhetherSuffDiarrh15day, spnCMgivenORS15day, spnCMsuffFromDiarhPrsnt, spnCMgivenORSdiarhPrsnt,
            spnCMzincTabGiven, spnCMsuffFromPneumLast15Day, spnCMantibticGiven, spnCMchildReferred, spnCMsuffFromPneumAtPresnt,
            spnCMantibticGivenAtPresnt, spnCMchildReferredAtPresnt;
    /**
     * The visit-date dialog is built once in openVisitDatePickr and reused on each tap of the date
     * field, so it must exist before the field is clicked.
     */
    private DatePickerDialog dpdVisitDatePickr, dpdBrthDatePickr;
    private Calendar calDatePicker;
    private EditText edtCMvisitDate, edtCMweight, edtCMHealthProvNm, edtDirCMid;
    private String str_usr_nm = "";

    /**
     * Block and sub-centre codes and names plus the health provider code and name, copied from
     * SharedPreferences in addFormListener; sc_code_sp is sent as "sid" and anm_code_sp is part of
     * the log file name.
     */
    private String bk_code_sp = "";
    private String bk_name_sp = "";
    private String sc_code_sp = "";
    private String sc_name_sp = "";
    private String anm_code_sp = "";
    private String anm_name_sp = "";
    /**
     * Child context read from the same preference file; immu_mr_stat selects both the help text
     * and the immunisation id used to find and save the record.
     */
    private String vill_code = "";
    private String asha_code = "";
    private String mob_no = "";
    private String del_date = "";
    private String inf_sex = "";
    private String birth_weight = "";
    private String place_del = "";
    private String loc_del = "";
    private String immu_mr_stat = "";
    private String child_dob = "";

    /**
     * Coded answers built in uploadDataWeb: "2" for No, "1" for any other choice, and "99" as a
     * third value for the two pneumonia questions; insertLocalDb reads these same fields later, so
     * the upload must set them first.
     */
    private String Breastfeeding = "";
    private String Complentary_Feeding = "";
    private String ifa = "";
    private String Diarrhoea = "";
    private String ORS_Given = "";
    private String diarrhoea_prsnt = "";
    private String ors_given_prsnt = "";
    private String znc_ors = "";
    private String Pneumonia_15d = "";
    private String Antibiotics_Given = "";
    private String penumon_15d_ref = "";
    private String Pneumonia_prsnt = "";
    private String Antibiotics_Given_prsnt = "";
    private String penumon_prsnt_ref = "";

    /**
     * Rows holding the follow-up questions; the listeners in addListener show a row only while its
     * parent question is answered Yes.
     */
    private LinearLayout llCMageChldFeedIndicat, llCMgivenORS15day, llCMgivenORSdiarhPrsnt, llCMmr1Statement,
            llCMantibticGiven, llCMchildReferred, llCMzincTabGiven, llCMantibticGivenAtPresnt, llCMchildReferredAtPresnt;
    private TextView txtCMmr1Statement;
    private HomeInterface inter;

    /**
     * Rows of {code, name} filled when the background Room query finishes; they stay null until
     * then, and row k matches spinner position k + 1 because position 0 is the "Select" prompt.
     */
    private String[][] vlData = null;
    private String[][] ashaData = null;
    /**
     * Code and name of the village and ASHA chosen in the spinners; a choice of "Select" resets
     * them to empty strings.
     */
    private String str_child_med_vl_code = "";
    private String str_child_med_vl_name = "";
    private String str_child_med_asha_code = "";
    private String str_child_med_asha_name = "";

    /**
     * Visit date exactly as it is stored in the loaded row (column 5); it is sent unchanged as
     * visit_date_old next to the new Visit_Date.
     */
    private String str_med_vst_date_old = "";
    /**
     * Visit date in year-month-day order, set by the date picker; the upload builds Visit_Date
     * from the text field through Utility.getSavedDate instead.
     */
    private String str_visit_date = "";

    private LocalDataManager dataManager;
    private LocationManager locationManager;
    private ProgressDialog dialog = null;
    /**
     * The identifier returned by getFileName, also copied to AppContext.FILE_NAME before each
     * upload.
     */
    private String startTime = null;
    /**
     * Device identifier, date and time joined by underscores; getFileName sets it together with
     * fileId, and the two hold the same string.
     */
    private String dateImei = null;
    private String fileId = null;
    /**
     * Last "status" value parsed from the server reply, or "error_json" when the reply could not
     * be parsed.
     */
    private String str_resp_status = null;
    /**
     * User code sent as usr_cd; it comes from the last row of mst_user_id and stays null if that
     * table is empty.
     */
    private String strUserId = null;
    private Menu menu = null;


    /**
     * Keeps the host activity as both the context and the HomeInterface used for header access and
     * fragment switching; a host that does not implement HomeInterface fails the cast here with
     * ClassCastException.
     */
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the edit form layout without attaching it, since the fragment manager attaches
        // the returned view.
        View rootView = inflater.inflate(R.layout.fragment_edit_direct_child_medical_ui,
                container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the loaded arrays and
        // typed-in state in fields are not rebuilt then.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the rtdas_ui menu into the host's options menu before the superclass adds its
        // own items.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because every findViewById below goes through getView(),
        // which is null before this point.
        inter.getHeaderTextView().setText("Data Edit - Direct Child Tracking Medical");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.del_heading));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image acts as a back button and asks for confirmation first; answering Yes
        // replaces this screen with the direct child tracking edit list, and any unsaved input is
        // lost.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(context).setTitle("Warning!")
                        .setIcon(R.drawable.warn).setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                inter.addEditDirectChildTrackingFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        ScrollView scroll = getActivity().findViewById(R.id.scroll);
        // Hides every page of mainLay, then shows only the page at count, so a single section of
        // the form is visible at a time.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        try {
            // Makes sure the bundled database exists before it is opened; a failed copy is turned
            // into an Error, which stops the screen instead of leaving dataManager half set up.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            // A failed open is rethrown unchanged, so it is not caught by the broad handler below.
            throw sqle;
        }

        try {

            // Order matters: addFormListener binds the widgets and reads immu_mr_stat, and both
            // are needed by addListener and getDirChildMedicalData; the date dialog must exist
            // before the date field can be tapped.
            addListenerToPageBtn();
            addFormListener();
            addListener();

            // These two start background loads and return at once; the spinners get their adapters
            // later, on the main thread, when each query finishes.
            getVlList();
            getAshaList();

            openVisitDatePickr();

            // Runs after addListener, so the selections set while loading also trigger the
            // show/hide rules for the dependent rows.
            getDirChildMedicalData();

            getUserId();
        } catch (Exception e) {
            // Any failure in the setup chain is printed and also appended to the daily log file
            // through createExceptionFile, with the line number taken from the top stack frame.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Despite its name, this method mainly reads the preference values and binds the form widgets;
     * its only listeners are on the visit-date field and the save button.
     */
    private void addFormListener() {
        try {

            // Both preference reads below use the same "Preferences" file; a missing key gives an
            // empty string, not null, so the string comparisons later cannot throw.
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Activity.MODE_PRIVATE);
            str_usr_nm = pref.getString("usr_name", "");
            bk_code_sp = pref.getString("bk_id", "");
            bk_name_sp = pref.getString("bk_nm", "");
            sc_code_sp = pref.getString("sc_id", "");
            sc_name_sp = pref.getString("sc_nm", "");
            anm_code_sp = pref.getString("anm_id", "");
            anm_name_sp = pref.getString("anm_nm", "");
            immu_mr_stat = pref.getString("immu_mr_stat", "");
            child_dob = pref.getString("child_dob", "");
            System.out.println("immu_mr_stat = " + immu_mr_stat);

            SharedPreferences pref1 = getActivity().getSharedPreferences("Preferences", Activity.MODE_PRIVATE);
            vill_code = pref1.getString("vill_code", "");
            asha_code = pref1.getString("asha_code", "");
            mob_no = pref1.getString("mob_no", "");
            del_date = pref1.getString("del_date", "");
            inf_sex = pref1.getString("inf_sex", "");
            birth_weight = pref1.getString("birth_weight", "");
            place_del = pref1.getString("place_del", "");
            loc_del = pref1.getString("loc_del", "");
            System.out.println("Child data = " + inf_sex + " ---  " + birth_weight + "----- " + place_del + " ---  " + loc_del);
            System.out.println("VILL ASHA = " + vill_code + "----- " + asha_code);

            edtDirCMid = getView().findViewById(R.id.edtDirCMid);
            // Shows the child id from AppContext at once; getDirChildMedicalData overwrites it
            // with column 0 of the stored row if a row is found.
            edtDirCMid.setText(AppContext.DIR_CHILD_ID);

            edtCMHealthProvNm = getView().findViewById(R.id.edtCMHealthProvNm);
            edtCMHealthProvNm.setText(anm_name_sp);

            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
            spnCMexcluBrstfd6Mnth = (Spinner) getView().findViewById(R.id.spnCMexcluBrstfd6Mnth);
            spnCMcompFeed6Mnth = (Spinner) getView().findViewById(R.id.spnCMcompFeed6Mnth);
            spnCMageChldFeedIndicat = (Spinner) getView().findViewById(R.id.spnCMageChldFeedIndicat);
            edtCMvisitDate = getView().findViewById(R.id.edtCMvisitDate);
            // TYPE_NULL together with setFocusable(false) stops any keyboard or typing, so the
            // visit date can only come from the picker dialog, whose format checkDate can parse.
            edtCMvisitDate.setInputType(InputType.TYPE_NULL);
            edtCMvisitDate.setFocusable(false);
            edtCMvisitDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdVisitDatePickr.show();
                }
            });

            edtCMweight = getView().findViewById(R.id.edtCMweight);
            spnCMtakeIFA = (Spinner) getView().findViewById(R.id.spnCMtakeIFA);
            spnCMwhetherSuffDiarrh15day = (Spinner) getView().findViewById(R.id.spnCMwhetherSuffDiarrh15day);
            spnCMgivenORS15day = (Spinner) getView().findViewById(R.id.spnCMgivenORS15day);
            spnCMsuffFromDiarhPrsnt = (Spinner) getView().findViewById(R.id.spnCMsuffFromDiarhPrsnt);
            spnCMgivenORSdiarhPrsnt = (Spinner) getView().findViewById(R.id.spnCMgivenORSdiarhPrsnt);
            spnCMzincTabGiven = (Spinner) getView().findViewById(R.id.spnCMzincTabGiven);
            spnCMsuffFromPneumLast15Day = (Spinner) getView().findViewById(R.id.spnCMsuffFromPneumLast15Day);
            spnCMantibticGiven = (Spinner) getView().findViewById(R.id.spnCMantibticGiven);
            spnCMchildReferred = (Spinner) getView().findViewById(R.id.spnCMchildReferred);
            spnCMsuffFromPneumAtPresnt = (Spinner) getView().findViewById(R.id.spnCMsuffFromPneumAtPresnt);
            spnCMantibticGivenAtPresnt = (Spinner) getView().findViewById(R.id.spnCMantibticGivenAtPresnt);
            spnCMchildReferredAtPresnt = (Spinner) getView().findViewById(R.id.spnCMchildReferredAtPresnt);

            txtCMmr1Statement = getView().findViewById(R.id.txtCMmr1Statement);

            llCMageChldFeedIndicat = getView().findViewById(R.id.llCMageChldFeedIndicat);
            llCMgivenORS15day = getView().findViewById(R.id.llCMgivenORS15day);
            llCMgivenORSdiarhPrsnt = getView().findViewById(R.id.llCMgivenORSdiarhPrsnt);
            llCMmr1Statement = getView().findViewById(R.id.llCMmr1Statement);
            llCMantibticGiven = getView().findViewById(R.id.llCMantibticGiven);
            llCMchildReferred = getView().findViewById(R.id.llCMchildReferred);
            llCMzincTabGiven = getView().findViewById(R.id.llCMzincTabGiven);
            llCMantibticGivenAtPresnt = getView().findViewById(R.id.llCMantibticGivenAtPresnt);
            llCMchildReferredAtPresnt = getView().findViewById(R.id.llCMchildReferredAtPresnt);

            // Limits weight input to at most 2 digits before the decimal point and 3 after, for
            // example 12.345.
            decimalPtChecking(edtCMweight, 2, 3);

            // An MR status of "MR-1", in any letter case, shows the first-dose help text; any
            // other value, including an empty one, shows the MR-2 / OPV-B text.
            if (immu_mr_stat.equalsIgnoreCase("MR-1")) {
                txtCMmr1Statement.setText("When child comes for first dose MR-1 (Between 9-12 month) take the weight of the child " +
                        "and ask the mother if child diarrhoea and or pneumonia (Fever and Fast breathing / chest-in-drawing) in last 15 days?");
            } else {
                txtCMmr1Statement.setText("When child comes for first dose MR-2 / OPV-B (Between 16-24 month) take the weight of the child " +
                        "and ask the mother if child diarrhoea and or pneumonia (Fever and Fast breathing / chest-in-drawing) in last 15 days?");
            }

            ((Button) getView().findViewById(R.id.btnCRSaveUpload)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If automatic date and time is off, checkAutoDateTime shows its own dialog
                    // and returns false, so no upload prompt appears until the user taps save
                    // again.
                    if (checkAutoDateTime()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((context));
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?");
                        // "Review" only closes the dialog, since AlertDialog buttons dismiss it on
                        // their own, and leaves the form open for more edits.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "Upload" is the negative button here; it checks the form and, if
                                // the form passes, starts the network upload.
                                validateDetails();
                                dialog.cancel();
                            }
                        });

                        builder.show();
                    }

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Adds the show/hide rules for dependent questions. In each rule, a parent answer of "Yes"
     * (any letter case) shows the dependent row; any other answer hides the row and resets its
     * spinners to position 0, so hidden questions fall back to their first item.
     */
    private void addListener() {
        try {
            spnCMcompFeed6Mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llCMageChldFeedIndicat.setVisibility(View.VISIBLE);
                    } else {
                        llCMageChldFeedIndicat.setVisibility(View.GONE);
                        spnCMageChldFeedIndicat.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnCMwhetherSuffDiarrh15day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llCMgivenORS15day.setVisibility(View.VISIBLE);
                    } else {
                        llCMgivenORS15day.setVisibility(View.GONE);
                        spnCMgivenORS15day.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnCMsuffFromDiarhPrsnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llCMgivenORSdiarhPrsnt.setVisibility(View.VISIBLE);
                    } else {
                        llCMgivenORSdiarhPrsnt.setVisibility(View.GONE);
                        spnCMgivenORSdiarhPrsnt.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The zinc question depends on the ORS-at-present answer, which is itself shown only
            // when diarrhoea is present, so the rules form a chain of two levels.
            spnCMgivenORSdiarhPrsnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llCMzincTabGiven.setVisibility(View.VISIBLE);
                    } else {
                            llCMzincTabGiven.setVisibility(View.GONE);
                            spnCMzincTabGiven.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // A pneumonia answer of Yes shows both the antibiotics and the referral rows; "No" or
            // "Do not know" hides both and resets them.
            spnCMsuffFromPneumLast15Day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llCMantibticGiven.setVisibility(View.VISIBLE);
                        llCMchildReferred.setVisibility(View.VISIBLE);
                    } else {
                            llCMantibticGiven.setVisibility(View.GONE);
                            llCMchildReferred.setVisibility(View.GONE);
                            spnCMantibticGiven.setSelection(0);
                            spnCMchildReferred.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Same rule as the 15-day pneumonia question, applied to the rows for pneumonia at
            // present.
            spnCMsuffFromPneumAtPresnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
                        llCMantibticGivenAtPresnt.setVisibility(View.VISIBLE);
                        llCMchildReferredAtPresnt.setVisibility(View.VISIBLE);
                    } else {
                            llCMantibticGivenAtPresnt.setVisibility(View.GONE);
                            llCMchildReferredAtPresnt.setVisibility(View.GONE);
                            spnCMantibticGivenAtPresnt.setSelection(0);
                            spnCMchildReferredAtPresnt.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Reads every row of mst_user_id and keeps column 0 of the last one, so with several rows the
     * last one wins. Any exception is caught and dropped without logging, and strUserId keeps its
     * previous value.
     */
    private void getUserId() {
        try {
            UserDataHelper localDataHelper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            // Opened here and closed after the loop; an exception before the close skips both
            // closes.
            Cursor cur = localDataHelper.getData("select * from mst_user_id");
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
            localDataHelper.close();
        } catch (Exception e) {

        }
    }

    /**
     * Loads all villages through the Room DAO on a background thread, because Room queries may not
     * run on the main thread, then builds vlData and the spinner on the main thread.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);
                    // An empty table gives a zero-length array, so the spinner then shows only
                    // "Select".
                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();

                    }
                    addDataToVlSpn();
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
     * Builds the spinner items as "Select" followed by the village names in query order, so the
     * array is one longer than vlData; with 3 villages it has 4 items.
     */
    private void addDataToVlSpn() {
        try {
            String[] vlArray = new String[vlData.length + 1];
            vlArray[0] = "Select";

            for (int i = 0; i < vlData.length; i++) {
                vlArray[i + 1] = vlData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    context, android.R.layout.simple_spinner_item,
                    vlArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(adapter);
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the prompt; for position 3, for example, the code and name
                    // come from vlData[2].
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_child_med_vl_code = "";
                        str_child_med_vl_name = "";
                    } else {
                        str_child_med_vl_code = vlData[i - 1][0];
                        str_child_med_vl_name = vlData[i - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same background load and main-thread fill as getVlList, for the ASHA table and ashaData.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);
                    ashaData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();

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

            // Same layout as the village spinner: "Select" first, then the names, so position i
            // maps to ashaData[i - 1].
            String[] ashaArray = new String[ashaData.length + 1];
            ashaArray[0] = "Select";

            for (int i = 0; i < ashaData.length; i++) {
                ashaArray[i + 1] = ashaData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    context, android.R.layout.simple_spinner_item,
                    ashaArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(adapter);
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
                        str_child_med_asha_code = "";
                        str_child_med_asha_name = "";
                    } else {
                        str_child_med_asha_code = ashaData[i - 1][0];
                        str_child_med_asha_name = ashaData[i - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the form from the stored row for this child and visit. Stored answers are "1"/"2"
     * codes that are turned back into the spinner texts "Yes"/"No"; the two pneumonia questions
     * also turn any other code into "Do not know".
     */
    private void getDirChildMedicalData() {
        System.out.println("getDirChildMedicalData = " + AppContext.DIR_CHILD_ID +
                " , " + dataManager.selectImmuId(immu_mr_stat));
        try {
            UserDataHelper localDataHelper = new UserDataHelper(getActivity());
            // Matches on the child id from AppContext and the immunisation id that dataManager
            // derives from immu_mr_stat, so an MR-1 screen and an MR-2 screen load different rows
            // for the same child.
            Cursor cur = localDataHelper.getData("select * from mst_dir_child_medical_details where " +
                    "mct_ch_id ='" + AppContext.DIR_CHILD_ID + "' and imm_id='" + dataManager.selectImmuId(immu_mr_stat) + "'");
            System.out.println("getDirChildMedicalData_cnt = " + cur.getCount());
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    // If several rows match, each one overwrites the form in turn and the last
                    // row's values stay; with no rows the form keeps its empty defaults.
                    do {
                        System.out.println("ch_id..." + cur.getString(0));

                        edtDirCMid.setText(cur.getString(0));

                        String str_exclu_brstfd_6mnth = "";
                        // Only "2" gives "No"; "1" and any other value show "Yes". The same rule
                        // is used for every Yes/No column except the two pneumonia columns.
                        if (cur.getString(2).equalsIgnoreCase("2")) {
                            str_exclu_brstfd_6mnth = "No";
                        } else {
                            str_exclu_brstfd_6mnth = "Yes";
                        }
                        // Utility.getSpnIndex finds the position of the given text in the spinner,
                        // so the spinner item texts must match the strings built here.
                        spnCMexcluBrstfd6Mnth.setSelection(Utility.getSpnIndex(spnCMexcluBrstfd6Mnth, str_exclu_brstfd_6mnth));

                        String ch_comp_feeding = "";
                        if (cur.getString(3).equalsIgnoreCase("2")) {
                            ch_comp_feeding = "No";
                        } else {
                            ch_comp_feeding = "Yes";
                        }
                        spnCMcompFeed6Mnth.setSelection(Utility.getSpnIndex(spnCMcompFeed6Mnth, ch_comp_feeding));

                        // The age at complementary feeding is stored as the spinner text itself,
                        // not as a code, so it is looked up directly.
                        spnCMageChldFeedIndicat.setSelection(Utility.getSpnIndex(spnCMageChldFeedIndicat, cur.getString(4)));

                        System.out.println("med_vst_date = " + cur.getString(5));
                        // The raw stored date is kept for visit_date_old; the field shows it after
                        // conversion by Utility.getViewDate.
                        str_med_vst_date_old = cur.getString(5);
                        edtCMvisitDate.setText(Utility.getViewDate(cur.getString(5)));

                        edtCMweight.setText(cur.getString(6));

                        String str_ifa = "";
                        if (cur.getString(7).equalsIgnoreCase("2")) {
                            str_ifa = "No";
                        } else {
                            str_ifa = "Yes";
                        }
                        spnCMtakeIFA.setSelection(Utility.getSpnIndex(spnCMtakeIFA, str_ifa));

                        String str_diarrhoea = "";
                        if (cur.getString(8).equalsIgnoreCase("2")) {
                            str_diarrhoea = "No";
                        } else {
                            str_diarrhoea = "Yes";
                        }
                        spnCMwhetherSuffDiarrh15day.setSelection(Utility.getSpnIndex(spnCMwhetherSuffDiarrh15day, str_diarrhoea));

                        String str_ors_given = "";
                        if (cur.getString(9).equalsIgnoreCase("2")) {
                            str_ors_given = "No";
                        } else {
                            str_ors_given = "Yes";
                        }
                        spnCMgivenORS15day.setSelection(Utility.getSpnIndex(spnCMgivenORS15day, str_ors_given));

                        String str_diarrhoea_prsnt = "";
                        if (cur.getString(10).equalsIgnoreCase("2")) {
                            str_diarrhoea_prsnt = "No";
                        } else {
                            str_diarrhoea_prsnt = "Yes";
                        }
                        spnCMsuffFromDiarhPrsnt.setSelection(Utility.getSpnIndex(spnCMsuffFromDiarhPrsnt, str_diarrhoea_prsnt));

                        String str_ors_given_prsnt = "";
                        if (cur.getString(11).equalsIgnoreCase("2")) {
                            str_ors_given_prsnt = "No";
                        } else {
                            str_ors_given_prsnt = "Yes";
                        }
                        spnCMgivenORSdiarhPrsnt.setSelection(Utility.getSpnIndex(spnCMgivenORSdiarhPrsnt, str_ors_given_prsnt));

                        String str_znc_ors = "";
                        if (cur.getString(12).equalsIgnoreCase("2")) {
                            str_znc_ors = "No";
                        } else {
                            str_znc_ors = "Yes";
                        }
                        spnCMzincTabGiven.setSelection(Utility.getSpnIndex(spnCMzincTabGiven, str_znc_ors));

                        String str_pneumonia_15d = "";
                        // Three-way mapping: "2" gives No, "1" gives Yes, and anything else, such
                        // as the "99" that uploadDataWeb writes, gives "Do not know".
                        if (cur.getString(13).equalsIgnoreCase("2")) {
                            str_pneumonia_15d = "No";
                        } else {
                            if (cur.getString(13).equalsIgnoreCase("1")) {
                                str_pneumonia_15d = "Yes";
                            } else {
                                str_pneumonia_15d = "Do not know";
                            }
                        }
                        spnCMsuffFromPneumLast15Day.setSelection(Utility.getSpnIndex(spnCMsuffFromPneumLast15Day, str_pneumonia_15d));

                        String str_antibiotics_give = "";
                        if (cur.getString(14).equalsIgnoreCase("2")) {
                            str_antibiotics_give = "No";
                        } else {
                            str_antibiotics_give = "Yes";
                        }
                        spnCMantibticGiven.setSelection(Utility.getSpnIndex(spnCMantibticGiven, str_antibiotics_give));

                        String str_penu_ref = "";
                        if (cur.getString(15).equalsIgnoreCase("2")) {
                            str_penu_ref = "No";
                        } else {
                            str_penu_ref = "Yes";
                        }
                        spnCMchildReferred.setSelection(Utility.getSpnIndex(spnCMchildReferred, str_penu_ref));

                        String str_pneumonia_prsnt = "";
                        // Same three-way mapping as column 13, written as an else-if chain.
                        if (cur.getString(16).equalsIgnoreCase("2")) {
                            str_pneumonia_prsnt = "No";
                        } else if (cur.getString(16).equalsIgnoreCase("1")) {
                            str_pneumonia_prsnt = "Yes";
                        } else {
                            str_pneumonia_prsnt = "Do not know";
                        }
                        spnCMsuffFromPneumAtPresnt.setSelection(Utility.getSpnIndex(spnCMsuffFromPneumAtPresnt, str_pneumonia_prsnt));

                        String str_antibiotics_prsnt = "";
                        if (cur.getString(17).equalsIgnoreCase("2")) {
                            str_antibiotics_prsnt = "No";
                        } else {
                            str_antibiotics_prsnt = "Yes";
                        }
                        spnCMantibticGivenAtPresnt.setSelection(Utility.getSpnIndex(spnCMantibticGivenAtPresnt, str_antibiotics_prsnt));

                        String penumon_prsnt_ref = "";
                        if (cur.getString(18).equalsIgnoreCase("2")) {
                            penumon_prsnt_ref = "No";
                        } else {
                            penumon_prsnt_ref = "Yes";
                        }
                        spnCMchildReferredAtPresnt.setSelection(Utility.getSpnIndex(spnCMchildReferredAtPresnt, penumon_prsnt_ref));

                    } while (cur.moveToNext());
                }
            }
            cur.close();
            localDataHelper.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds the visit-date dialog, opening on today's date, and decides what happens when a date
     * is picked. The picked date is shown as dd-MM-yyyy and kept as yyyy-MM-dd, but only if
     * checkDate accepts it.
     */
    private void openVisitDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();

            dpdVisitDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                    // DatePicker months count from 0, so 1 is added before formatting.
                    mMonth = mMonth + 1;
                    String getMnth, getDay;
                    String show_date = "";
                    String save_date = "";
                    // Each part is padded to two digits: a single-digit value such as 5 becomes
                    // "05", while 11 stays "11". This keeps the shown text at the 10 characters
                    // that validateDetails requires.
                    if ((String.valueOf(mMonth).length()) > 1) {
                        if ((String.valueOf(mDay).length()) > 1) {
                            show_date = mDay + "-" + mMonth + "-" + mYear;
                            save_date = mYear + "-" + mMonth + "-" + mDay;
                        } else {
                            getDay = "0" + mDay;
                            show_date = getDay + "-" + mMonth + "-" + mYear;
                            save_date = mYear + "-" + mMonth + "-" + getDay;
                        }
                    } else {
                        getMnth = "0" + mMonth;
                        if ((String.valueOf(mDay).length()) > 1) {
                            show_date = mDay + "-" + getMnth + "-" + mYear;
                            save_date = mYear + "-" + getMnth + "-" + mDay;
                        } else {
                            getDay = "0" + mDay;
                            show_date = getDay + "-" + getMnth + "-" + mYear;
                            save_date = mYear + "-" + getMnth + "-" + getDay;
                        }
                    }
                    // A future date is refused: checkDate shows a toast, and both the field text
                    // and str_visit_date keep their previous values.
                    boolean checek = checkDate(show_date, "vst");
                    if (checek) {
                        edtCMvisitDate.setText(show_date);

                        str_visit_date = save_date;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Returns true when the date is today or earlier and false when it is later or cannot be
     * parsed; the "vst" flag only controls whether the future-date toast is shown.
     */
    private boolean checkDate(String date, String flag) {
        boolean checkDate = false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

            Date currentDate = simpleDateFormat.parse(date);

            // Formatting today and parsing it back drops the time of day, so a date picked for
            // today compares equal instead of earlier.
            Date todayDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

            if (currentDate.compareTo(todayDate) > 0) {
                if (flag.equalsIgnoreCase("vst")) {
                    Utility.showToast(context, "Date of Visit cannot be greater than Current Date!");
                }
            } else if (currentDate.compareTo(todayDate) < 0) {
                checkDate = true;
            } else if (currentDate.compareTo(todayDate) == 0) {
                checkDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return checkDate;
    }

    /**
     * Accepts any visit-date text of at least 10 characters, the length of dd-MM-yyyy; shorter or
     * empty text shows a toast and nothing is uploaded.
     */
    private void validateDetails() {
        try {
            if (edtCMvisitDate.getText().toString().equalsIgnoreCase("") || edtCMvisitDate.getText().toString().length() < 10) {
                Utility.showToast(context, "Please Enter valid Date of Visit!");
            } else {
                uploadDataWeb();
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds the edit payload from the form, posts it, and handles the reply. The local row is
     * written only on a "done" status (flag "1") or on a network failure (flag "0").
     */
    private void uploadDataWeb() {

        // getFileName also sets fileId and the dateImei field; the local variable below copies
        // that field and uses AppContext.FILE_NAME only when the field is null.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }

        // the file id has the form <device id>_<date>_<time>
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        // For "abc_D_T", imei is "abc", dateAfterImei is "D_T", date is "D" and time is "T". The
        // date and time parts contain hyphens but no underscores, so each indexOf finds the right
        // split.
        String dateAfterImei = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String date = dateAfterImei.substring(0, dateAfterImei.indexOf("_"));
        String timeAfterDate = dateAfterImei.substring(dateAfterImei.indexOf("_") + 1, dateAfterImei.length());
        String time = timeAfterDate.substring(0, timeAfterDate.length());

        try {

            JsonObject obj = new JsonObject();
            obj.addProperty("app_ver", getResources().getString(R.string.app_version));
            obj.addProperty("file_id", fileId);
            obj.addProperty("obj_dt", date);
            obj.addProperty("obj_time", time);
            // Backslashes and the sequence //' are removed from the id before Utility.checkVal,
            // and the same cleaning is applied to the weight below.
            obj.addProperty("mct_ch_id", Utility.checkVal(checkDataOpposite(checkData(edtDirCMid.getText().toString()))));
            obj.addProperty("imm_id", dataManager.selectImmuId(immu_mr_stat));

            // Each Yes/No answer is coded "2" for No and "1" for any other selection, and the
            // result is kept in a field for insertLocalDb to reuse.
            Breastfeeding = spnCMexcluBrstfd6Mnth.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("Breastfeeding", Breastfeeding);

            Complentary_Feeding = spnCMcompFeed6Mnth.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("Complentary_Feeding", Complentary_Feeding);

            obj.addProperty("Month_Complentary_Feeding", spnCMageChldFeedIndicat.getSelectedItem().toString());
            obj.addProperty("Visit_Date", Utility.getSavedDate(edtCMvisitDate.getText().toString()));

            obj.addProperty("Child_Weight", Utility.checkVal(checkDataOpposite(checkData(edtCMweight.getText().toString()))));

            ifa = spnCMtakeIFA.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("ifa", ifa);

            Diarrhoea = spnCMwhetherSuffDiarrh15day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("Diarrhoea", Diarrhoea);

            ORS_Given = spnCMgivenORS15day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("ORS_Given", ORS_Given);

            diarrhoea_prsnt = spnCMsuffFromDiarhPrsnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("diarrhoea_prsnt", diarrhoea_prsnt);

            ors_given_prsnt = spnCMgivenORSdiarhPrsnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("ors_given_prsnt", ors_given_prsnt);

            znc_ors = spnCMzincTabGiven.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("znc_ors", znc_ors);

            // "No" gives "2", "Yes" gives "1", and any other item, such as "Do not know", gives
            // "99".
            Pneumonia_15d = spnCMsuffFromPneumLast15Day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" :
                    (spnCMsuffFromPneumLast15Day.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "99");
            obj.addProperty("Pneumonia_15d", Pneumonia_15d);

            Antibiotics_Given = spnCMantibticGiven.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("Antibiotics_Given", Antibiotics_Given);

            penumon_15d_ref = spnCMchildReferred.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("penumon_15d_ref", penumon_15d_ref);

            Pneumonia_prsnt = spnCMsuffFromPneumAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" :
                    (spnCMsuffFromPneumAtPresnt.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "99");
            obj.addProperty("Pneumonia_prsnt", Pneumonia_prsnt);

            Antibiotics_Given_prsnt = spnCMantibticGivenAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("Antibiotics_Given_prsnt", Antibiotics_Given_prsnt);

            penumon_prsnt_ref = spnCMchildReferredAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
            obj.addProperty("penumon_prsnt_ref", penumon_prsnt_ref);

            obj.addProperty("sid", sc_code_sp);
            obj.addProperty("usr_cd", strUserId);
            obj.addProperty("visit_date_old", str_med_vst_date_old);

            System.out.println("Dir_Child_Medical_edit_Json: " + obj.toString());

            // The progress dialog can be cancelled with the back button but not by touching
            // outside it; each reply branch below dismisses it.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");

            dialog.show();

            ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            String url = AppContext.USER_DIRECT_CHILD_MEDICAL_EDIT;
            // The payload is sent as a JSON string to the edit URL held in AppContext.
            Call call = service.callChildMedicalUpload(url, obj.toString());
            System.out.println("URL: " + url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> sResponse) {
                    // A null reply or a null body, which Retrofit gives for non-2xx responses,
                    // goes to the no-connection dialog in the else branch, and no local row is
                    // written in that case.
                    if (sResponse != null && sResponse.body() != null) {
                        try {
                            JSONObject mJObj = new JSONObject(sResponse.body().string());
                            str_resp_status = mJObj.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {
                            str_resp_status = "error_json";
                        }
                        try {
                            // Server-side errors show the no-connection layout; OK reloads this
                            // edit screen through addEditDirectChildMedicalFrag.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") ||
                                    str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditDirectChildMedicalFrag(true);;
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                dialog.setTitle("Error");
                                dialog.setMessage("Please update your application from Google PlayStore!");
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                dialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                // On success the record is saved locally with upd_stat "1" before
                                // the confirmation dialog is shown.
                                insertLocalDb(date, time, "1");
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File successfully uploaded in the server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditDirectChildMedicalFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    inter.addEditDirectChildMedicalFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                inter.addEditDirectChildMedicalFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    // On a network failure the edited record is still saved locally, with upd_stat
                    // "0", so the changes are kept on the device.
                    insertLocalDb(date, time, "0");
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            inter.addEditDirectChildMedicalFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Inserts the edited record as a new row of mst_dir_child_medical_details. The coded answers
     * come from the fields set in uploadDataWeb, so this must run after that method; the feeding
     * age, visit date and weight are read from the widgets again.
     */
    private void insertLocalDb(String date, String time, String updateStatus) {
        try {
            UserDataHelper localDataHelper = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            values.put("mct_ch_id", Utility.checkVal(checkDataOpposite(checkData(edtDirCMid.getText().toString()))));
            values.put("imm_id", dataManager.selectImmuId(immu_mr_stat));
            values.put("Breastfeeding", Breastfeeding);
            values.put("Complentary_Feeding", Complentary_Feeding);
            values.put("Month_Complentary_Feeding", spnCMageChldFeedIndicat.getSelectedItem().toString());
            values.put("Visit_Date", Utility.getSavedDate(edtCMvisitDate.getText().toString()));
            values.put("Child_Weight", Utility.checkVal(checkDataOpposite(checkData(edtCMweight.getText().toString()))));
            values.put("ifa", ifa);
            values.put("Diarrhoea", Diarrhoea);
            values.put("ORS_Given", ORS_Given);
            values.put("Diarrhoea_prsnt", diarrhoea_prsnt);
            values.put("ORS_Given_prsnt", ors_given_prsnt);
            values.put("znc_ors", znc_ors);
            values.put("Pneumonia_15d", Pneumonia_15d);
            values.put("Antibiotics_Given", Antibiotics_Given);
            values.put("penumon_15d_ref", penumon_15d_ref);
            values.put("Pneumonia_prsnt", Pneumonia_prsnt);
            values.put("Antibiotics_Given_prsnt", Antibiotics_Given_prsnt);
            values.put("penumon_prsnt_ref", penumon_prsnt_ref);
            values.put("sid", sc_code_sp);
            values.put("usr_cd", strUserId);
            values.put("app_ver", getResources().getString(R.string.app_version));
            values.put("file_id", fileId);
            // Object date and time are stored together as one value, joined by a single space.
            values.put("obj_dt_tm", date + " " + time);
            // Stores "1" after a successful upload or "0" after a failed one, as passed in by the
            // caller.
            values.put("upd_stat", updateStatus);

            localDataHelper.insertData(values, "mst_dir_child_medical_details");
            values.clear();
            localDataHelper.close();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Links the page buttons to page indexes 0 to 2; these handlers only update count and button
     * styles, and the page shown changes only when the pages are refreshed from count, as addPage
     * and onViewCreated do.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = getView().findViewById(R.id.btnLay);
            LinearLayout page = getView().findViewById(R.id.page);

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
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;
                    // The chosen third button gets the border style and the other two the pressed
                    // style.
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getPageBtn(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getPageBtn(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up the page container through getView() each time, so it only works while the
     * fragment's view exists.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the page at count; count must be less than the number of children of mainLay, or
     * getChildAt returns null and the call throws.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    /**
     * Returns false and shows a dialog when automatic network time is off, since the payload date
     * and time come from the device clock. On API 17 and above the value is read from
     * Settings.Global, and below that from Settings.System with the same key; a missing value
     * counts as off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. " +
                        "Please go to settings and enable the auto update of date and time.");
                // "Settings" opens the system date settings screen; after enabling automatic time,
                // the user must tap save again.
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(intent, 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return false;
            }

        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. " +
                        "Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(intent, 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return false;
            }

        }
        return true;
    }

    /**
     * Spinner adapter that draws both the closed spinner and each dropdown row from
     * R.layout.custom, with the item text shown in black at size 16 (scaled pixels).
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;

        public MyAdapter(Context context, int txtViewResourceId, String[] objects) {
            super(context, txtViewResourceId, objects);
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
         * Inflates a new row on every call without reusing cnvtView, and reads the text from the
         * array given to the constructor.
         */
        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            LayoutInflater mInflater = getLayoutInflater();
            View view = mInflater.inflate(R.layout.custom, prnt, false);
            TextView tvLanguage = (TextView) view.findViewById(R.id.tvLanguage);
            tvLanguage.setText(dataArray[pos]);
            tvLanguage.setTextSize(16);
            tvLanguage.setTextColor(Color.BLACK);
            return view;
        }
    }

    /**
     * The pattern is a regex whose slashes are not special, so it removes each literal //'
     * sequence, for example a//'b becomes ab; a single quote on its own is kept.
     */
    private String checkData(String checkString) {
        return checkString.replaceAll("//'", "");
    }

    /**
     * The Java string is the regex \\, which matches one backslash, so every backslash is removed;
     * a\b becomes ab.
     */
    private String checkDataOpposite(String checkString) {
        return checkString.replaceAll("\\\\", "");
    }

    /**
     * Builds "<device id>_<yyyy-MM-dd>_<HH-mm-ss>" from the current time and stores it in both
     * fileId and dateImei. It returns null only if something outside the inner device-id handler
     * fails.
     */
    private String getFileName() {
        try {
            Calendar current = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imei;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // If reading the device id throws, for example a SecurityException when the phone
                // permission is missing, a fixed prefix plus AppContext.ANM_MOBILE_NO is used
                // instead.
                imei = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei = "11111" + AppContext.ANM_MOBILE_NO;
            }
            fileId = imei + "_" + sdf.format(current.getTime());
            dateImei = imei + "_" + sdf.format(current.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Adds an input filter that checks the whole text after each edit against a number pattern: an
     * optional integer part of 1 to digtBeforeDeci digits, not starting with 0, then an optional
     * dot with up to digtAfterDeci digits.
     */
    private void decimalPtChecking(EditText editText, int digtBeforeDeci, int digtAfterDeci) {
        try {
            editText.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {

                            StringBuilder builder = new StringBuilder(dest);
                            builder.replace(dstart, dend,
                                    source.subSequence(start, end).toString());
                            // With 2 and 3, "12.345" and ".5" match, but "123", "0.5" and "1.2345"
                            // do not; an empty result also matches, so the field can be cleared.
                            if (!builder.toString().matches(
                                    "(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + digtAfterDeci
                                            + "})?"

                            )) {

                                // When the edited text fails the pattern, a deletion (empty
                                // source) is undone by returning the removed text, and an
                                // insertion is dropped by returning "".
                                if (source.length() == 0)
                                    return dest.subSequence(dstart, dend);
                                return "";
                            }
                            // Returning null accepts the edit unchanged.
                            return null;
                        }

                    }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Names the log file "<device id>_<health provider code>_<dd-MM-yyyy>", so one file is kept
     * per device, provider code and day; the device-id fallback is the same as in getFileName.
     */
    private String getLogFileName() {
        try {
            Calendar current = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imei;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei = "11111" + AppContext.ANM_MOBILE_NO;
            }
            String finalContent = imei + "_" + anm_code_sp + "_" + sdf.format(current.getTime());
            return finalContent;
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Appends one entry to "<log name>.txt" under Utility.getRTDASPathsuper(): a separator line
     * with the time from Utility.getTime1(), then the class name, the line number and the
     * exception text.
     */
    private void createExceptionFile(int intLineNo, Exception e, String logFileName, String className) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            // The second FileWriter argument, true, opens the file in append mode, so earlier
            // entries in the same day's file are kept.
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + logFileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + e);
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            // Closes the writer even after a write error, which also flushes the buffered text to
            // the file.
            if (out != null) {
                out.close();
            }
        }
    }

}
