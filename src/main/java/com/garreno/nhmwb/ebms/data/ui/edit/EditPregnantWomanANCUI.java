/*
 * Lets a user correct one stored ANC visit of the woman held in AppContext.MCT_ID. On view
 * creation it copies that id and the status, wires the page bar and the form, reads the user id,
 * and loads visits 1 to 4 from the local database into the visit spinner. Choosing a visit fills
 * the form and sets selAnc, which the date pickers, the date checks and Save all depend on. Save
 * passes an auto-time check and a confirmation, then validateDetails, then uploadDataWeb. The
 * local update in ancUpdate runs only on a "done" reply, after which showInfo reopens this page
 * with fresh data.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Data edit of a mother's ANC visits (page p5 of the edit page bar). One chosen visit at a time:
 * the fields PWANCDao.getAncUpdateEdit updates are corrected, sent to pw.ancEdit with the old ANC
 * date and visit number, and written to the local row only after the server answers "done".
 */
public class EditPregnantWomanANCUI extends Fragment {
    private Context context;
    /**
     * This is the host activity, cast in onAttach. It supplies the header views and swaps in every
     * other screen.
     */
    private HomeInterface inter;
    /**
     * This holds the progress dialog of the running upload, and both callbacks dismiss it.
     */
    private ProgressDialog dialog = null;
    private TextView txtPwAncHeader;
    private Spinner spnPwAncVisit, spnPwAncTDdose;
    private EditText edtPwAncVisitDate, edtPwAncWkPreg, edtPwAncWgt, edtPwAncBpSys, edtPwAncBpDia, edtPwAncHb,
            edtPwAncTDdoseDate, edtPwAncNoFaTab, edtPwAncNoFaTabGivn;
    /**
     * Filled by getAncVisits in visit-number order. Index i backs spinner position i + 1, because
     * position 0 is "Select".
     */
    private final List<PWANC> lstAnc = new ArrayList<>();
    /**
     * This stays null while "Select" is shown. openDatePickr and Save refuse to act while it is
     * null, and checkDate, getPreviousAnc and isLastAnc assume it is set.
     */
    private PWANC selAnc = null;
    /**
     * LMP date from the preferences. It is used for the header and as the fallback when the chosen
     * visit has no LMP date in yyyy-MM-dd form.
     */
    private String lmp_dt = "";
    /**
     * These are copies taken when the view is created, so the page buttons can put them back if
     * AppContext is cleared.
     */
    private String str_MCT_ID = "", str_EC_STATUS = "";
    /**
     * fileId is rebuilt by getFileName before each upload. strUserId stays null when mst_user_id
     * cannot be read.
     */
    private String strUserId = null, fileId = null, dateImei = null, str_resp_status = null;

    // TD dose names as PregnantWomanANCUI offers them and the codes it sends for them.
    private static final String[] TT_DOSE_NAME = {"Select", "TD1", "TD2", "TDB"};
    /**
     * Same length and order as TT_DOSE_NAME: one spinner position indexes both arrays, so the two
     * must always change together.
     */
    private static final String[] TT_DOSE_CODE = {"0", "13", "14", "17"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // A host that does not implement HomeInterface fails here with a ClassCastException.
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_pregnant_woman_anc_ui, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Data Edit - PW ANC");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving discards unsaved edits, so it asks first. Yes clears the shared id and
                // status, then returns to the modules menu.
                new AlertDialog.Builder(context).setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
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

        // Taken before the listeners are wired, so the page buttons can restore them later.
        str_MCT_ID = AppContext.MCT_ID;
        str_EC_STATUS = AppContext.EC_STATUS;
        addListenerToPageBtn();
        addFormListener();
        getUserId();
        // This must run after addFormListener, because its onPostExecute fills spnPwAncVisit,
        // which addFormListener looks up.
        getAncVisits();
    }

    private void addFormListener() {
        SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        lmp_dt = pref.getString("lmp_dt", "");

        txtPwAncHeader = getView().findViewById(R.id.txtPwAncHeader);
        // The header shows the LMP date from the preferences, not the chosen visit's own LMP date.
        txtPwAncHeader.setText("MS ID: " + AppContext.MCT_ID
                + "\nName: " + pref.getString("pw_name", "")
                + "\nSl. No.: " + pref.getString("sl_no", "")
                + "\nRegistration Date: " + Utility.getViewDate(pref.getString("pw_reg_dt", ""))
                + "\nLMP Date: " + Utility.getViewDate(lmp_dt)
                + "\nEDD Date: " + Utility.getViewDate(pref.getString("edd_dt", ""))
                + "\nVillage: " + pref.getString("vill_name", "")
                + "\nASHA: " + pref.getString("asha_name", ""));

        spnPwAncVisit = getView().findViewById(R.id.spnPwAncVisit);
        spnPwAncTDdose = getView().findViewById(R.id.spnPwAncTDdose);
        edtPwAncVisitDate = getView().findViewById(R.id.edtPwAncVisitDate);
        edtPwAncWkPreg = getView().findViewById(R.id.edtPwAncWkPreg);
        edtPwAncWgt = getView().findViewById(R.id.edtPwAncWgt);
        edtPwAncBpSys = getView().findViewById(R.id.edtPwAncBpSys);
        edtPwAncBpDia = getView().findViewById(R.id.edtPwAncBpDia);
        edtPwAncHb = getView().findViewById(R.id.edtPwAncHb);
        edtPwAncTDdoseDate = getView().findViewById(R.id.edtPwAncTDdoseDate);
        edtPwAncNoFaTab = getView().findViewById(R.id.edtPwAncNoFaTab);
        edtPwAncNoFaTabGivn = getView().findViewById(R.id.edtPwAncNoFaTabGivn);

        // Because the spinner is filled from TT_DOSE_NAME, its selected position is also the index
        // into TT_DOSE_CODE at upload.
        ArrayAdapter<String> ttAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, TT_DOSE_NAME);
        ttAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPwAncTDdose.setAdapter(ttAdapter);
        spnPwAncTDdose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // No dose, no dose date
                if (position == 0) {
                    edtPwAncTDdoseDate.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Dates come only from the pickers, as in PregnantWomanANCUI.
        edtPwAncVisitDate.setInputType(0);
        // Without focus, the first tap reaches the click listener and no keyboard opens.
        edtPwAncVisitDate.setFocusable(false);
        edtPwAncVisitDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "anc" applies the visit-date rules in checkDate and recomputes weeks, while
                // "tdtt" is checked only against today.
                openDatePickr("anc");
            }
        });
        edtPwAncTDdoseDate.setInputType(0);
        edtPwAncTDdoseDate.setFocusable(false);
        edtPwAncTDdoseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickr("tdtt");
            }
        });

        getView().findViewById(R.id.btnPwAncSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload stamps the file id from the device clock, and checkDate compares dates
                // with today, so Save is refused until automatic time is on.
                if (checkAutoDateTime()) {
                    if (selAnc == null) {
                        showToast("Please Select ANC Visit!");
                        return;
                    }
                    // Review only closes the dialog so the form can be looked over again. Upload,
                    // on the negative button, runs validation and then the upload.
                    new AlertDialog.Builder(context)
                            .setTitle("Confirmation")
                            .setIcon(R.drawable.questions)
                            .setMessage("Do you want to Upload?")
                            .setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    validateDetails();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Loads visits 1 to 4 of AppContext.MCT_ID. findByNameChk_1 does not select anc_visit_no, so it
     * is set from the query argument.
     */
    private void getAncVisits() {
        // Four queries, one per visit number, run off the main thread. Visit 1's rows come first,
        // so lstAnc ends up in visit order. Example: if visits 1 and 3 are stored, the list is
        // [visit 1, visit 3].
        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                List<PWANC> all = new ArrayList<>();
                for (int v = 1; v <= 4; v++) {
                    List<PWANC> rows = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .findByNameChk_1(str_MCT_ID, String.valueOf(v), "savecon");
                    for (PWANC row : rows) {
                        row.setAnc_visit_no(String.valueOf(v));
                        all.add(row);
                    }
                }
                return all;
            }

            @Override
            protected void onPostExecute(List<PWANC> rows) {
                super.onPostExecute(rows);
                lstAnc.clear();
                lstAnc.addAll(rows);
                // The array is one longer than the rows because of "Select". Example: with visits
                // 1 and 3, spinner position 2 maps to lstAnc.get(1), which is visit 3.
                String[] items = new String[rows.size() + 1];
                items[0] = "Select";
                for (int i = 0; i < rows.size(); i++) {
                    items[i + 1] = "ANC" + rows.get(i).getAnc_visit_no() + " (" + Utility.getViewDate(rows.get(i).getAnc_date()) + ")";
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnPwAncVisit.setAdapter(adapter);
                spnPwAncVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        displayAnc(position == 0 ? null : lstAnc.get(position - 1));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // With no rows only "Select" remains, so Save keeps asking for a visit.
                if (rows.size() == 0) {
                    showToast("There is no data in PW ANC to edit.");
                }
            }
        }
        new GetTasks().execute();
    }

    private void displayAnc(PWANC anc) {
        // selAnc is set first, so every later check works on the visit now shown.
        selAnc = anc;
        if (anc == null) {
            edtPwAncVisitDate.setText("");
            edtPwAncWkPreg.setText("");
            edtPwAncWgt.setText("");
            edtPwAncBpSys.setText("");
            edtPwAncBpDia.setText("");
            edtPwAncHb.setText("");
            spnPwAncTDdose.setSelection(0);
            edtPwAncTDdoseDate.setText("");
            edtPwAncNoFaTab.setText("");
            edtPwAncNoFaTabGivn.setText("");
            return;
        }
        // Dates pass through Utility.getViewDate, the form checkDate later parses as dd-MM-yyyy.
        // Utility.getSavedDate converts them back at upload.
        edtPwAncVisitDate.setText(Utility.getViewDate(anc.getAnc_date()));
        edtPwAncWkPreg.setText(edtData(anc.getWeek_preg()));
        edtPwAncWgt.setText(edtData(anc.getWght_pw()));
        edtPwAncBpSys.setText(edtData(anc.getBp_sys()));
        edtPwAncBpDia.setText(edtData(anc.getBp_dia()));
        edtPwAncHb.setText(edtData(anc.getHb()));
        // equalsIgnoreCase is false for a null code, so a missing or unknown dose code leaves
        // position 0, "Select".
        int ttPos = 0;
        for (int i = 0; i < TT_DOSE_CODE.length; i++) {
            if (TT_DOSE_CODE[i].equalsIgnoreCase(anc.getTt_dose())) {
                ttPos = i;
            }
        }
        spnPwAncTDdose.setSelection(ttPos);
        edtPwAncTDdoseDate.setText(Utility.getViewDate(anc.getTt_date()));
        edtPwAncNoFaTab.setText(edtData(anc.getNo_folic_acid()));
        edtPwAncNoFaTabGivn.setText(edtData(anc.getNo_ifa_tab()));
    }

    // Stored value for an EditText: "N/A" and a missing value show as empty.
    private String edtData(String value) {
        return value == null ? "" : Utility.checkEdtData(value);
    }

    /** The visit before the chosen one in the same pregnancy, or null. */
    private PWANC getPreviousAnc() {
        // selAnc must be set, and its visit number must parse as an integer. LMP dates are
        // compared as text, so two missing LMP dates both read "null" and count as the same
        // pregnancy. Example: a chosen visit 3 looks for visit 2 with the same LMP date.
        int prevNo = Integer.parseInt(selAnc.getAnc_visit_no()) - 1;
        for (PWANC row : lstAnc) {
            if (row.getAnc_visit_no().equals(String.valueOf(prevNo)) && String.valueOf(row.getLmp_date()).equals(String.valueOf(selAnc.getLmp_date()))) {
                return row;
            }
        }
        return null;
    }

    /** True when no later visit of the same pregnancy is stored. */
    private boolean isLastAnc() {
        // Example: with visits 1, 2 and 3 under one LMP date, choosing 2 returns false and
        // choosing 3 returns true. A later visit under another LMP date does not count.
        int no = Integer.parseInt(selAnc.getAnc_visit_no());
        for (PWANC row : lstAnc) {
            if (Integer.parseInt(row.getAnc_visit_no()) > no && String.valueOf(row.getLmp_date()).equals(String.valueOf(selAnc.getLmp_date()))) {
                return false;
            }
        }
        return true;
    }

    private String getLmpDate() {
        // A hyphen at index 4 marks a yyyy-MM-dd value. Anything else, null included, falls back
        // to lmp_dt, which may be empty.
        if (selAnc != null && selAnc.getLmp_date() != null && selAnc.getLmp_date().indexOf("-") == 4) {
            return selAnc.getLmp_date();
        }
        return lmp_dt;
    }

    private void openDatePickr(final String strType) {
        if (selAnc == null) {
            showToast("Please Select ANC Visit!");
            return;
        }
        // The picker always opens on today, not on the visit's stored date.
        Calendar cal = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1. The result is always
                // dd-MM-yyyy with a two-digit day and month.
                String dateSelected = String.format("%02d-%02d-%04d", day, month + 1, year);
                if (checkDate(dateSelected, strType)) {
                    if (strType.equalsIgnoreCase("anc")) {
                        edtPwAncVisitDate.setText(dateSelected);
                        // Weeks of pregnancy follow the visit date, counted from the LMP date.
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            // A failed parse, such as an empty LMP date, is only printed, and the
                            // weeks field keeps its previous value.
                            Date lmp = sdf.parse(Utility.getViewDate(getLmpDate()));
                            edtPwAncWkPreg.setText(String.valueOf(Utility.getWeeksBetween(lmp, sdf.parse(dateSelected))));
                        } catch (Exception ex) {
                            System.out.println("here " + ex.getLocalizedMessage());
                        }
                    } else {
                        edtPwAncTDdoseDate.setText(dateSelected);
                    }
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * PregnantWomanANCUI's date rules for the chosen visit: no date after today, ANC1 at least 35
     * days after the LMP date, a later visit after the previous visit.
     */
    private boolean checkDate(String strDate, String strType) {
        String ancNo = selAnc.getAnc_visit_no();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(strDate);
            // Formatting and re-parsing drops the time of day, so today's date passes and only
            // later days fail.
            Date currDate = sdf.parse(sdf.format(new Date()));
            if (date.compareTo(currDate) > 0) {
                if (strType.equalsIgnoreCase("anc")) {
                    edtPwAncVisitDate.setText("");
                    Toast.makeText(getActivity(), "ANC" + ancNo + " Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else {
                    edtPwAncTDdoseDate.setText("");
                    Toast.makeText(getActivity(), "ANC" + ancNo + " TDTT Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            // The order rules apply only to the visit date; a TD date is checked only against
            // today.
            if (strType.equalsIgnoreCase("anc")) {
                PWANC prevAnc = getPreviousAnc();
                String strLmp = getLmpDate();
                // This rule applies only to visit 1, and only when the LMP date is in yyyy-MM-dd
                // form. getDaysBetween receives the visit date first and the LMP date second.
                if (ancNo.equals("1") && strLmp.indexOf("-") == 4
                        && Utility.getDaysBetween(date, sdf.parse(Utility.getViewDate(strLmp))) < 35) {
                    edtPwAncVisitDate.setText("");
                    edtPwAncWkPreg.setText("");
                    showToast("ANC1 Date should be minimum 35days after LMP Date!");
                    return false;
                } else if (prevAnc != null && prevAnc.getAnc_date() != null && prevAnc.getAnc_date().indexOf("-") == 4
                        && date.compareTo(sdf.parse(Utility.getViewDate(prevAnc.getAnc_date()))) <= 0) {
                    edtPwAncVisitDate.setText("");
                    edtPwAncWkPreg.setText("");
                    showToast("ANC" + ancNo + " Date should be greater than ANC" + prevAnc.getAnc_visit_no() + " Date!");
                    return false;
                }
            }
            return true;
        } catch (ParseException e) {
            System.out.println("ERROR : " + e.getMessage());
            return false;
        }
    }

    private void validateDetails() {
        // Checks run in order and stop at the first failure, and only a form that passes every
        // check reaches uploadDataWeb. Weeks of pregnancy, the TD fields and the tablet counts are
        // not checked here.
        if (edtPwAncVisitDate.getText().toString().equalsIgnoreCase("") || edtPwAncVisitDate.getText().toString().equalsIgnoreCase("N/A")) {
            showToast("Please Enter ANC Date!");
        } else if (edtPwAncWgt.getText().toString().equalsIgnoreCase("") || edtPwAncWgt.getText().toString().equalsIgnoreCase("N/A")) {
            edtPwAncWgt.requestFocus();
            showToast("Please Enter Weight of PW (Kg)!");
        } else if (!edtPwAncBpSys.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpSys) < 50 || getInt(edtPwAncBpSys) > 400)) {
            edtPwAncBpSys.setText("");
            edtPwAncBpSys.requestFocus();
            showToast("BP (Systolic) of PW (mm Hg) Value should be between 50 and 400!");
        } else if (!edtPwAncBpDia.getText().toString().equalsIgnoreCase("") && (getInt(edtPwAncBpDia) < 50 || getInt(edtPwAncBpDia) > 400)) {
            edtPwAncBpDia.setText("");
            edtPwAncBpDia.requestFocus();
            showToast("BP (Diastolic) of PW (mm Hg) Value should be between 50 and 400!");
        } else if (!edtPwAncHb.getText().toString().equalsIgnoreCase("") && (getDecimal(edtPwAncHb) < 4.0 || getDecimal(edtPwAncHb) > 18.0)) {
            edtPwAncHb.setText("");
            edtPwAncHb.requestFocus();
            showToast("HB of PW (gram %) should be between 4.0 and 18.0!");
        } else {
            uploadDataWeb();
        }
    }

    private void uploadDataWeb() {
        // The name has the form <imei>_<date>_<time>. The first underscore ends the imei, and the
        // next one splits the date from the time. Example: "A_d_t" gives obj_imei "A", obj_dt "d"
        // and obj_time "t".
        String strImeiDate = getFileName();
        String objImei = strImeiDate.substring(0, strImeiDate.indexOf("_"));
        String tmpDate = strImeiDate.substring(strImeiDate.indexOf("_") + 1);
        String objDate = tmpDate.substring(0, tmpDate.indexOf("_"));
        String objTime = tmpDate.substring(tmpDate.indexOf("_") + 1);

        // Values are read once into finals, so the request and the later local update carry the
        // same data.
        final String anc_date = Utility.getSavedDate(edtPwAncVisitDate.getText().toString());
        // Each text value passes through checkData and then checkDataOpposite before it is sent
        // and stored.
        final String week_preg = checkDataOpposite(checkData(edtPwAncWkPreg.getText().toString()));
        final String wght_pw = checkDataOpposite(checkData(edtPwAncWgt.getText().toString()));
        final String bp_sys = checkDataOpposite(checkData(edtPwAncBpSys.getText().toString()));
        final String bp_dia = checkDataOpposite(checkData(edtPwAncBpDia.getText().toString()));
        final String hb = checkDataOpposite(checkData(edtPwAncHb.getText().toString()));
        // The spinner position indexes TT_DOSE_CODE directly, so "Select" sends "0".
        final String tt_dose = TT_DOSE_CODE[spnPwAncTDdose.getSelectedItemPosition()];
        final String tt_date = Utility.getSavedDate(edtPwAncTDdoseDate.getText().toString());
        final String no_folic_acid = checkDataOpposite(checkData(edtPwAncNoFaTab.getText().toString()));
        final String no_ifa_tab = checkDataOpposite(checkData(edtPwAncNoFaTabGivn.getText().toString()));
        // These are captured now because the reply arrives later, when selAnc may point at another
        // visit.
        final String anc_date_old = selAnc.getAnc_date();
        final String anc_visit_no_old = selAnc.getAnc_visit_no();
        // This is decided against the visits loaded before the edit.
        final boolean booLastAnc = isLastAnc();

        // Keys as PregnantWomanANCUI sends them for a visit, plus the old ANC date and visit
        // number that identify the row to change.
        JsonObject json = new JsonObject();
        json.addProperty("app_ver", getResources().getString(R.string.app_version));
        json.addProperty("file_id", fileId);
        json.addProperty("obj_dt", objDate);
        json.addProperty("obj_time", objTime);
        json.addProperty("obj_imei", objImei);
        json.addProperty("mct_id", str_MCT_ID);
        // The old visit number is sent here too, because this form has no field that changes it.
        json.addProperty("anc_vis_no", anc_visit_no_old);
        json.addProperty("anc_date", anc_date);
        json.addProperty("preg_week", week_preg);
        json.addProperty("pw_wgt", wght_pw);
        json.addProperty("pw_bp_sys", bp_sys);
        json.addProperty("pw_bp_dias", bp_dia);
        json.addProperty("hb", hb);
        json.addProperty("tt_dose", tt_dose);
        json.addProperty("tt_date", tt_date);
        json.addProperty("no_folic_acid", no_folic_acid);
        json.addProperty("no_ifa_tab", no_ifa_tab);
        json.addProperty("user_code", strUserId);
        json.addProperty("anc_date_old", anc_date_old);
        json.addProperty("anc_visit_no_old", anc_visit_no_old);
        System.out.println("anc_edit_Json: " + json.toString());

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // Back can cancel this dialog, but cancelling only hides it while the request keeps
        // running.
        dialog.setCancelable(true);
        dialog.setMessage("Please Wait...");
        dialog.show();

        // The form's JSON text is passed as a string, with AppContext.USER_PW_ANC_EDIT as the
        // first argument.
        Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                .callPwAncUpload(AppContext.USER_PW_ANC_EDIT, json.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                // Reset on each reply. A missing body, or a body without a JSON "status", leaves
                // it empty, which falls through to the no-connection message.
                str_resp_status = "";
                try {
                    if (response.body() != null) {
                        str_resp_status = new JSONObject(response.body().string()).getString("status");
                    }
                } catch (Exception e) {
                }
                // Only "done" changes the local row. "old_apk" and any unknown status leave it
                // untouched, and "data_exist" returns to the modules menu.
                if (str_resp_status.equalsIgnoreCase("done")) {
                    ancUpdate(anc_date, week_preg, wght_pw, bp_sys, bp_dia, hb, tt_dose, tt_date, no_folic_acid,
                            no_ifa_tab, anc_date_old, anc_visit_no_old, booLastAnc);
                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                    showInfo("Error", "Please update your application from Google PlayStore!", false);
                } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                    showInfo("Information", "File is already deleted.\nPlease Synchronize.\nMS ID: " + str_MCT_ID, true);
                } else {
                    showNoInternet();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure changes no local data, so the form keeps its values for
                // another try.
                call.cancel();
                dialog.dismiss();
                showNoInternet();
            }
        });
    }

    // The local row changes only after the server has stored the edit.
    private void ancUpdate(final String anc_date, final String week_preg, final String wght_pw, final String bp_sys,
                           final String bp_dia, final String hb, final String tt_dose, final String tt_date,
                           final String no_folic_acid, final String no_ifa_tab, final String anc_date_old,
                           final String anc_visit_no_old, final boolean booLastAnc) {
        class UpdTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // The DAO receives the new values and strUserId, together with the MCT ID and the
                // old ANC date and visit number.
                DataClient.getInstance(getContext()).getAppDatabase().pWANCDao()
                        .getAncUpdateEdit(anc_date, week_preg, wght_pw, bp_sys, bp_dia, hb, tt_dose, tt_date,
                                no_folic_acid, no_ifa_tab, strUserId, str_MCT_ID, anc_date_old, anc_visit_no_old);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Only an edit of the last visit of its pregnancy moves last_anc_dt, and the date
                // stored is the saved form of the date.
                if (booLastAnc) {
                    // The delivery and infant edit screens read the last ANC date from here.
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                    edit.putString("last_anc_dt", anc_date);
                    // commit writes synchronously, so the value is in place before the OK dialog
                    // can open another screen.
                    edit.commit();
                }
                showInfo("Information", "File successfully uploaded in the server.", false);
            }
        }
        new UpdTask().execute();
    }

    // OK reopens this screen, or goes to the modules menu when toModules is set.
    private void showInfo(String title, String msg, final boolean toModules) {
        AlertDialog info = new AlertDialog.Builder(getActivity()).create();
        info.setTitle(title);
        info.setIcon(R.drawable.info);
        info.setMessage(msg);
        info.setCanceledOnTouchOutside(false);
        info.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (toModules) {
                    inter.addModulesFrag(true);
                } else {
                    // Reopening this page reloads the visits from the database, so the spinner
                    // shows the edited date.
                    inter.addEditPregnantWomanANCFrag(true);
                }
            }
        });
        info.show();
    }

    private void showNoInternet() {
        // This is shown for a failed call and for any status other than done, old_apk or
        // data_exist. OK only closes it.
        AlertDialog noApp = new AlertDialog.Builder(getActivity()).create();
        noApp.setCanceledOnTouchOutside(false);
        noApp.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
        noApp.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        noApp.show();
    }

    private void addListenerToPageBtn() {
        View.OnClickListener pButtonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cleared MCT_ID is restored so the next page opens on the same woman.
                if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                    AppContext.MCT_ID = str_MCT_ID;
                    AppContext.EC_STATUS = str_EC_STATUS;
                }
                // p1 to p4 always open their page. p6 needs EC_STATUS CD or MP, and p7 and p8 need
                // MP.
                switch (v.getId()) {
                    case R.id.p1:
                        inter.addEditEligibleCoupleRegFrag(true);
                        break;
                    case R.id.p2:
                        inter.addEditEligibleCoupleVstFrag(true);
                        break;
                    case R.id.p3:
                        inter.addEditPregnantWomanPg1Frag(true);
                        break;
                    case R.id.p4:
                        inter.addEditPregnantWomanPg2Frag(true);
                        break;
                    case R.id.p5:
                        // current page: highlight it and reset the other page buttons
                        v.setBackgroundResource(R.drawable.bg_button_border);
                        getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
                        getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
                        break;
                    case R.id.p6:
                        if (AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP"))
                            inter.addEditPregnantWomanDeliveryFrag(true);
                        else
                            showToast("There is no data in PW Delivery to edit.");
                        break;
                    case R.id.p7:
                        if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
                            inter.addEditPregnantWomanInfantDetailsFrag(true);
                        else
                            showToast("There is no data in PW Infant Details to edit.");
                        break;
                    case R.id.p8:
                        if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
                            inter.addEditPregnantWomanPNCFrag(true);
                        else
                            showToast("There is no data in PW PNC to edit.");
                        break;
                }
            }
        };
        // Every page button shares the one listener, which switches on the view id.
        int[] pageIds = {R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7, R.id.p8};
        for (int pageId : pageIds) {
            getView().findViewById(pageId).setOnClickListener(pButtonClick);
        }
    }

    // Last row of mst_user_id, as the other edit screens read it.
    private void getUserId() {
        // It walks every row and keeps column 0 of the last one. With no rows, or on any error,
        // strUserId stays null.
        try {
            UserDataHelper dbHelper = new UserDataHelper(getActivity());
            Cursor cur_user_id = dbHelper.getData("select * from mst_user_id");
            if (cur_user_id.getCount() > 0 && cur_user_id.moveToFirst()) {
                do {
                    strUserId = cur_user_id.getString(0);
                } while (cur_user_id.moveToNext());
            }
            cur_user_id.close();
        } catch (Exception ex) {
        }
    }

    // <imei>_<yyyy-MM-dd>_<HH-mm-ss>, also kept as fileId
    private String getFileName() {
        String IMEI;
        // The pattern puts an underscore between date and time, which is the split uploadDataWeb
        // relies on.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
            IMEI = telephonyManager.getDeviceId();
        } catch (Exception e) {
            // When reading the device id throws, "11111" followed by AppContext.ANM_MOBILE_NO is
            // used instead.
            IMEI = "11111" + AppContext.ANM_MOBILE_NO;
        }
        // Each call builds a fresh value from the current time, so every upload carries a new
        // file_id.
        fileId = IMEI + "_" + df.format(Calendar.getInstance().getTime());
        dateImei = fileId;
        return dateImei;
    }

    private boolean checkAutoDateTime() {
        // When auto-time is off, it shows a dialog offering the date settings and returns false at
        // once. The user must tap Save again after enabling it.
        if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
            return true;
        }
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
        return false;
    }

    private int getInt(EditText edt) {
        try {
            // Empty or non-numeric text gives 0, which the range checks in validateDetails then
            // reject.
            return Integer.valueOf(edt.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    private double getDecimal(EditText edt) {
        try {
            // Empty or non-numeric text gives 0.0, which is below the Hb range and fails.
            return Double.valueOf(edt.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    private String checkData(String data) {
        // The regex matches only the literal three-character sequence //', so a lone quote or
        // slash stays.
        return data.replaceAll("//'", "");
    }

    private String checkDataOpposite(String data) {
        // The Java literal is the regex \\\\, which matches a single backslash, so every backslash
        // is removed.
        return data.replaceAll("\\\\", "");
    }

    public void showToast(String msg1) {
        // A long toast, centred on the screen, used for every validation and date message here.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg1, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
