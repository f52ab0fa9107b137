package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.io.IOException;
import java.util.Calendar;

/*
 * Screen for editing the delivery record of a pregnant woman.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

    private HomeInterface inter;
    private Context context;

    /**
     * Index of the form page currently visible in the main layout. It starts at the first page.
     */
    private int count = 0;

    private LinearLayout llDlMthrVacNameOth,

            llDlDist, llDlBlock, llDlPlcDlv, llDlLocDlv,
            llDlLocDlv1, llDlPlcDlv_disp, llDlLocDlv_disp, llDlCndcDlvOther,
            llDlJSYPmntDate, llDlJSYDBTNo, llDlLocDlv_dips;

    private LinearLayout llDlMthrVacName;

    private Spinner spnDlMthrTaknCov19, spnDlMthrVacName;
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnDlPlcDlvery, spnDlLoctDlvery,
            spnDlCondcDlvery, spnDlTypDlvery, spnDlOutcom,
            spnDlLiveBrth, spnDlStillBrth, spnDlJsyPaymntRecv;
    private CheckBox chkDlPlcDlv, chkDlCompln1, chkDlCompln2, chkDlCompln3, chkDlCompln4, chkDlCompln5,
            chkDlCompln6, chkDlCompln7, chkDlCompln8, chkDlComplnNone, chkDlComplnOther;
    private EditText edtDlLoctDlvery,
            edtDlLoctDlvery_disp,
            edtDlPlcDlvery_disp,
            edtDlMsId, edtDlPwSlNo,
            edtDlFinYear, edtDlDelDate,
            edtDlDelTime, edtDlDisDate, edtDlDisTime,
            edtDlJSYPmntDate, edtDlJSYDBTNum,
            edtDlCndcDlvOther, edtDlComplnOther, edtDelRegDate, edtDlMthrVacNameOth, edtDelLastANCDate, edtDelEddDate, edtDlLoctDlvery_dips, edtDelMotherName;

    /**
     * Stays null until filled. Code reading it must not assume it has been loaded.
     */
    private String[][] vlData = null;
    private String[][] ashaData = null;
    boolean booEcVstcheck = false;

    boolean booPG1check = false;
    boolean booPG2check = false;
    boolean booPG2LMPcheck = true;
    boolean booANCcheck = false;
    boolean booNoChildcheck = true;
    private String str_del_vl_code = "", str_del_vl_name = "";
    private String str_del_asha_code = "", str_del_asha_name = "";

    private String str_usr_nm = "",
            dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "",
            vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "",
            anm_code_sp = "", anm_name_sp = "";

    private String vill_code = "", vill_name = "", asha_code = "", asha_name = "", last_anc_dt = "",
            sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "", fin_yr_as_per_lmp = "", edd_dt = "";

    private String delv_conduct_nm = "", delv_type_nm = "", DlCompln = "", payment_recv_yn = "",
            str_dl_date = "", chld_reg_date = "";

    private ProgressDialog dialog = null;

    String strPlaceDelvryCode_disp = "";
    String str_loc_delv_code_disp = "";

    private String str_place_delvry_code = "", str_place_delvry_name = "";
    private String str_loc_delv_code = "", str_loc_delv_name = "";
    private String str_faci_dt_code = "", str_faci_dt_name = "";
    private String str_faci_bk_code = "", str_faci_bk_name = "";


    private LocalDataManager dataManager;
    private boolean booSaveSatus = false;
    private String str_del_date = "", str_old_del_date = "", str_dis_date = "", str_jsy_Paymnt_date = "";
    private Calendar calDatePicker;
    private DatePickerDialog dpdDelDatePickr, dpdDisDatePickr, dpdJSYPymntDatePickr;
    /**
     * strUserId stays null until getUserId finds a row in mst_user_id.
     */
    private String startTime = null, dateImei = null, fileId = null, strUserId = null;

    private String zero_dose_date = "", str_pnc_m_date = "";
    private String str_pnc_c_date = "", str_pnc_death_date = "";


    private String str_resp_status = null;
    private String str_migr_stat = "";
    private String str_prev_dt = "";
    private String str_curr_dt = "";

    private String strPwRegPg2 = "", strPwRegPg1 = "", strVisitDt = "", strEcRegDate = "";
    private String str_edit_delv_tm = "", str_edit_delv_place = "", str_edit_loc_delv = "", str_edit_discharge_tm = "";

    private boolean booInfEntryStatus = false;

    private String str_MCT_ID = "", str_EC_STATUS = "";
    private LocationManager locationManager;
    private Menu menu = null;

    /**
     * Runs before any view exists. The host activity must implement HomeInterface, or the cast
     * below throws ClassCastException when the fragment is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_delivery_ui, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as count and the values
        // read from preferences are not reset by a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        //************** Header *****************
        inter.getHeaderTextView().setText(
                "Data Edit - PW Delivery"
        );
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaving through the header image throws away unsaved edits, so the user
                        // must confirm first. Choosing "No" only closes the dialog and keeps the
                        // form as it is.
                        new AlertDialog.Builder(context)
                                .setTitle("Warning!")
                                .setIcon(R.drawable.warn)
                                .setMessage("You will lose your data which you have entered and not saved yet!")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The shared record keys are cleared before the modules
                                        // screen is shown, so the next screen does not pick up
                                        // this record's MCT ID or EC status.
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
                                })
                                .show();
                    }
                });

        final ScrollView sv = (ScrollView) getActivity().findViewById(R.id.scroll);

        // show only the current page of the form
        for (int vI = 0; vI < getMainLay().getChildCount(); vI++)
            getMainLay().getChildAt(vI).setVisibility(View.GONE);
        // count must be a valid child index. Otherwise getChildAt returns null and setVisibility
        // throws.
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);


        // The database must be created before it can be opened. An IOException is turned into an
        // Error, so the screen cannot continue without a database.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        // This sits outside the later try block, so an SQLException here escapes onViewCreated
        // instead of being written to the exception file.
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        try {
            // The record keys are copied from AppContext before any loading step runs. The
            // header's "Yes" handler later clears the shared copies.
            str_MCT_ID = AppContext.MCT_ID;
            str_EC_STATUS = AppContext.EC_STATUS;

            getMaxVisitDateFromEC2();
            getPwRegfromPg1();
            getPwRegfromPg2();

            // The date-field click listeners set up in addFormListener call show() on
            // dpdDelDatePickr, dpdDisDatePickr and dpdJSYPymntDatePickr. Those fields must be
            // non-null by the time a field is tapped.
            addListenerToPageBtn();
            addFormListener();
            addListener();
            openDelDatePickr(); // delivery date picker
            openDisDatePickr(); // discharge date picker
            openJSYPaymntDatePickr(); // jsy payment date picker

            getUserId();
            // This code is passed unchanged to selectPlaceDelvry, and the rows it returns fill the
            // place-of-delivery spinner.
            String strSql = "DE";
            addDataToPlaceDelvrySpn(dataManager.selectPlaceDelvry(strSql));
            getLastTwoDeliveryDate();
            getMaxDeliveryDate();
            getMotherName();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(
                    e.getStackTrace()[0].getLineNumber(),
                    e, getLogFileName(), getClass().getName()
            );
        }
    }

    /**
     * Reads every row of mst_user_id and keeps column 0 of the last row visited. With an empty
     * table, strUserId keeps its previous value, which is initially null. Any exception is
     * swallowed and also leaves strUserId unchanged.
     */
    private void getUserId() {
        try {
            UserDataHelper db1;
            db1 = new UserDataHelper(getActivity());

            ContentValues cv = new ContentValues();
            Cursor c1 = db1.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = " + c1.getCount());
            if (c1.getCount() > 0) {
                if (c1.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + c1.getString(0));
                        strUserId = c1.getString(0);
                    } while (c1.moveToNext());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads the user and location codes and the selected woman's details from the "Preferences"
     * file. It then binds every form view and attaches the picker and save handlers. A key missing
     * from preferences gives "".
     */
    private void addFormListener() {
        try {
            // Both preference reads use the same "Preferences" file in private mode.
            SharedPreferences prefs = getActivity().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE);

            str_usr_nm = prefs.getString("usr_name", "");
            bk_code_sp = prefs.getString("bk_id", "");
            bk_name_sp = prefs.getString("bk_nm", "");
            sc_code_sp = prefs.getString("sc_id", "");
            sc_name_sp = prefs.getString("sc_nm", "");
            anm_code_sp = prefs.getString("anm_id", "");
            anm_name_sp = prefs.getString("anm_nm", "");
            dt_code_sp = prefs.getString("dt_id", "");
            dt_name_sp = prefs.getString("dt_nm", "");
            str_migr_stat = "sync";

            SharedPreferences asPrefs = getActivity().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE);

            vill_code = asPrefs.getString("vill_code", "");
            vill_name = asPrefs.getString("vill_name", "");
            asha_code = asPrefs.getString("asha_code", "");
            asha_name = asPrefs.getString("asha_name", "");
            last_anc_dt = asPrefs.getString("last_anc_dt", "");
            sl_no = asPrefs.getString("sl_no", "");
            pw_reg_dt = asPrefs.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = asPrefs.getString("pw_fin_year_reg_dt", "");
            pw_name = asPrefs.getString("pw_name", "");
            lmp_dt = asPrefs.getString("lmp_dt", "");
            fin_yr_as_per_lmp = asPrefs.getString("fin_yr_as_per_lmp", "");
            edd_dt = asPrefs.getString("edd_dt", "");
            System.out.println("Previous page data 1111 = " + lmp_dt +
                    "  ---  " + pw_reg_dt + " ---  " + fin_yr_as_per_lmp + " ---  " + edd_dt +
                    " --  AppContext.MCT_ID = " + AppContext.MCT_ID);
            spnPwTrcVl = (Spinner) getView().
                    findViewById(R.id.spnPwTrcVl);
            // Village and ASHA are shown for the record but cannot be changed on this screen.
            spnPwTrcVl.setEnabled(false);
            spnPwTrcAsha = (Spinner) getView().
                    findViewById(R.id.spnPwTrcAsha);
            spnPwTrcAsha.setEnabled(false);
            edtDlMsId = (EditText) getView().
                    findViewById(R.id.edtDlMsId);
            // The ID field shows the MCT ID of the record being edited.
            edtDlMsId.setText(AppContext.MCT_ID);

            edtDlPwSlNo = (EditText) getView().
                    findViewById(R.id.edtDlPwSlNo);

            //******************************************
            edtDelRegDate = (EditText) getView().
                    findViewById(R.id.edtDelRegDate);
            edtDelMotherName = (EditText) getView()
                    .findViewById(R.id.edtDelMotherName);

            spnDlMthrTaknCov19 = (Spinner) getView().
                    findViewById(R.id.spnDlMthrTaknCov19);

            llDlMthrVacName = (LinearLayout) getView()
                    .findViewById(R.id.llDlMthrVacName);
            spnDlMthrVacName = (Spinner) getView().
                    findViewById(R.id.spnDlMthrVacName);

            llDlMthrVacNameOth = (LinearLayout) getView()
                    .findViewById(R.id.llDlMthrVacNameOth);
            edtDlMthrVacNameOth = (EditText) getView().
                    findViewById(R.id.edtDlMthrVacNameOth);

            edtDelLastANCDate = (EditText) getView().
                    findViewById(R.id.edtDelLastANCDate);
            edtDelEddDate = (EditText) getView().
                    findViewById(R.id.edtDelEddDate);
            //******************************************
            edtDlDelDate = (EditText) getView().
                    findViewById(R.id.edtDlDelDate);
            // With no input type and no focus, the soft keyboard never opens, so a date can only
            // be entered through the picker.
            edtDlDelDate.setInputType(InputType.TYPE_NULL);
            edtDlDelDate.setFocusable(false);
            edtDlDelDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDelDatePickr.show();
                }
            });

            edtDlFinYear = (EditText) getView().
                    findViewById(R.id.edtDlFinYear);


            edtDlDelTime = (EditText) getView().
                    findViewById(R.id.edtDlDelTime);

            edtDlDelTime.setInputType(InputType.TYPE_NULL);
            edtDlDelTime.setFocusable(false);
            edtDlDelTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens at the current time in 24-hour mode.
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour,
                                                      int selectedMinute) {
                                    // Hour and minute are zero-padded, so 9 and 5 become "09:05".
                                    edtDlDelTime.setText(String.format("%02d:%02d",
                                            selectedHour, selectedMinute));
                                }
                            }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });



            chkDlPlcDlv = (CheckBox) getView().
                    findViewById(R.id.chkDlPlcDlv);
            spnDlPlcDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlPlcDlvery);
            spnDlLoctDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlLoctDlvery);
            edtDlLoctDlvery = (EditText) getView().
                    findViewById(R.id.edtDlLoctDlvery);

            llDlLocDlv = (LinearLayout) getView().
                    findViewById(R.id.llDlLocDlv);


            edtDlLoctDlvery_disp = (EditText) getView().
                    findViewById(R.id.edtDlLoctDlvery_disp);
            edtDlPlcDlvery_disp = (EditText) getView().
                    findViewById(R.id.edtDlPlcDlvery_disp);
            llDlPlcDlv = (LinearLayout) getView()
                    .findViewById(R.id.llDlPlcDlv);
            llDlPlcDlv_disp = (LinearLayout) getView()
                    .findViewById(R.id.llDlPlcDlv_disp);
            llDlLocDlv_disp = (LinearLayout) getView()
                    .findViewById(R.id.llDlLocDlv_disp);

            llDlLocDlv1 = (LinearLayout) getView().
                    findViewById(R.id.llDlLocDlv1);
            llDlDist = (LinearLayout) getView().
                    findViewById(R.id.llDlDist);
            llDlBlock = (LinearLayout) getView().
                    findViewById(R.id.llDlBlock);

            spnDlCondcDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlCondcDlvery);

            llDlCndcDlvOther = (LinearLayout) getView().
                    findViewById(R.id.llDlCndcDlvOther);
            edtDlCndcDlvOther = (EditText) getView().
                    findViewById(R.id.edtDlCndcDlvOther);

            spnDlTypDlvery = (Spinner) getView().
                    findViewById(R.id.spnDlTypDlvery);

            chkDlCompln1 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln1);
            chkDlCompln2 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln2);
            chkDlCompln3 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln3);
            chkDlCompln4 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln4);
            chkDlCompln5 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln5);
            chkDlCompln6 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln6);
            chkDlCompln7 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln7);
            chkDlCompln8 = (CheckBox) getView().
                    findViewById(R.id.chkDlCompln8);
            chkDlComplnNone = (CheckBox) getView().
                    findViewById(R.id.chkDlComplnNone);
            chkDlComplnOther = (CheckBox) getView().
                    findViewById(R.id.chkDlComplnOther);
            edtDlComplnOther = (EditText) getView().
                    findViewById(R.id.edtDlComplnOther);

            spnDlOutcom = (Spinner) getView().
                    findViewById(R.id.spnDlOutcom);
            spnDlLiveBrth = (Spinner) getView().
                    findViewById(R.id.spnDlLiveBrth);
            spnDlStillBrth = (Spinner) getView().
                    findViewById(R.id.spnDlStillBrth);

            edtDlDisDate = (EditText) getView().
                    findViewById(R.id.edtDlDisDate);
            edtDlDisDate.setInputType(InputType.TYPE_NULL);
            edtDlDisDate.setFocusable(false);
            edtDlDisDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDisDatePickr.show();
                }
            });

            edtDlDisTime = (EditText) getView().
                    findViewById(R.id.edtDlDisTime);
            edtDlDisTime.setInputType(InputType.TYPE_NULL);
            edtDlDisTime.setFocusable(false);
            edtDlDisTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same picker behaviour as the delivery time. For example, 14 and 30 become
                    // "14:30".
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour,
                                                      int selectedMinute) {
                                    edtDlDisTime.setText(String.format("%02d:%02d",
                                            selectedHour, selectedMinute));
                                }
                            }, hour, minute, true);//Yes 24 hour time
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });

            spnDlJsyPaymntRecv = (Spinner) getView().
                    findViewById(R.id.spnDlJsyPaymntRecv);
            llDlJSYPmntDate = (LinearLayout) getView().
                    findViewById(R.id.llDlJSYPmntDate);
            llDlJSYDBTNo = (LinearLayout) getView().
                    findViewById(R.id.llDlJSYDBTNo);
            edtDlJSYPmntDate = (EditText) getView().
                    findViewById(R.id.edtDlJSYPmntDate);
            // Same as the other date fields: the value can only come from dpdJSYPymntDatePickr.
            edtDlJSYPmntDate.setInputType(InputType.TYPE_NULL);
            edtDlJSYPmntDate.setFocusable(false);
            edtDlJSYPmntDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdJSYPymntDatePickr.show();
                }
            });

            edtDlJSYDBTNum = (EditText) getView().
                    findViewById(R.id.edtDlJSYDBTNum);

            //**************** Save Button **************************
            getView().findViewById(R.id.btnDlDelSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation dialog appears only when checkAutoDateTime returns true.
                    // Otherwise tapping save does nothing here.
                    if (checkAutoDateTime()) {
                        // Reset on every save attempt so a result from an earlier attempt does not
                        // carry over.
                        booSaveSatus = false;
                        AlertDialog.Builder adbRrsButCh = new AlertDialog.Builder(context);
                        adbRrsButCh.setTitle("Confirmation");
                        adbRrsButCh.setIcon(R.drawable.questions);
                        adbRrsButCh.setMessage("Do you want to Upload?");

                        // "Review" is set as the positive button, and its handler is empty, so it
                        // only closes the dialog and leaves the form untouched.
                        adbRrsButCh.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        // "Upload" is set as the negative button. Only this choice runs
                        // validateDetails. Keep these label-to-handler pairings if the buttons are
                        // moved.
                        adbRrsButCh.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Validation runs before the dialog is cancelled.
                                validateDetails();
                                dialog.cancel();
                            }
                        });
                        adbRrsButCh.show();

                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(
                    e.getStackTrace()[0].getLineNumber(),
                    e, getLogFileName(), getClass().getName()
            );
        }
    }

}
