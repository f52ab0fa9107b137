package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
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

/**
 * Page 2 of the pregnant woman form. It checks picked dates against today, the registration date
 * and the LMP date, switches pages and appends errors to a per-day log file.
 */
public class PregnantWomanPg2UI extends Fragment {
    private Context context;

    private EditText edtPg2LMPdate, edtPg2EDDdate, edtPg2VDRLdtdt, edtPg2RegdWithin12Wk, edtPg2HIVtstDate, edtPg2FinYear, edtPg2RegDate;
    private DatePickerDialog dpdHIVdatePickr;
    private Calendar calDatePicker;
    private int count = 0;
    private String anm_code_sp = "";
    private String dateImei = null, str_hiv_date = "";
    private String fileId = null;
    private ProgressDialog dialog = null;

    /**
     * Builds the HIV screening date dialog, opening on today's date.
     */
    private void openHIVdatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdHIVdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    String format = "";
                    String format1 = "";
                    // DatePicker reports months from 0, so one is added before formatting, and
                    // March arrives as 2 and is written as 3.
                    monthOfYear = monthOfYear + 1;

                    // Day and month get a leading zero when they have one digit. Day 5 and month 3
                    // give "05-03-<year>" for display and "<year>-03-05" for str_hiv_date.
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            format = dayOfMonth + "-" + monthOfYear + "-" + year;
                            format1 = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            format = "0" + dayOfMonth + "-" + monthOfYear + "-" + year;
                            format1 = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            format = dayOfMonth + "-0" + monthOfYear + "-" + year;
                            format1 = year + "-0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            format = "0" + dayOfMonth + "-0" + monthOfYear + "-" + year;
                            format1 = year + "-0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }

                    // The field takes the dd-MM-yyyy form because checkDate and its registration
                    // and LMP comparisons parse that pattern. The yyyy-MM-dd form is kept in
                    // str_hiv_date.
                    if (checkDate(format, "hiv")) {
                        edtPg2HIVtstDate.setText(format);
                        str_hiv_date = format1;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // The line number is taken from the frame that threw, the first entry of the stack
            // trace.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    // Validates a picked date (dd-MM-yyyy) against today, the registration date and the LMP date
    private boolean checkDate(String date, String strId) {
        // Stays false unless a branch below accepts the date.
        boolean intCheck = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            final Date date1 = sdf.parse(date);

            // Formatting and re-parsing today drops the time of day, so a date picked for today
            // compares equal rather than earlier.
            Date todaysdate = sdf.parse(sdf.format(new Date()));
            // The registration date must already hold dd-MM-yyyy. An empty or malformed value
            // throws ParseException, and the check then returns false.
            Date regdate = sdf.parse(edtPg2RegDate.getText().toString());

            Date lmpdate = null;
            // LMP is optional here. While it is empty, lmpdate stays null and both "not before
            // LMP" branches are skipped.
            if (!edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                lmpdate = sdf.parse(edtPg2LMPdate.getText().toString());
            }

            int compare = date1.compareTo(todaysdate);
            int intDays = 0;
            intDays = Utility.getDaysBetween(regdate, date1);

            System.out.println("LMP date1 = " + date1 + " , " + regdate + " , " + intDays);

            try {
                intDays = Utility.getDaysBetween(date1, regdate);
                System.out.println("intDays  : " + String.valueOf(intDays));
            } catch (Exception ex) {
                System.out.println("here " + ex.getLocalizedMessage());
            }

            // A future date is rejected first for every kind, so the branches below only ever see
            // dates up to today.
            if (compare > 0) {
                if (strId.equalsIgnoreCase("lmp")) {
                    edtPg2LMPdate.setText("");
                    showToast("LMP Date cannot be greater than Current Date!");
                } else if (strId.equalsIgnoreCase("vdrl")) {
                    edtPg2VDRLdtdt.setText("");
                    showToast("VDRL Date cannot be greater than Current Date!");
                } else if (strId.equalsIgnoreCase("hiv")) {
                    edtPg2HIVtstDate.setText("");
                    showToast("HIV Screening Date cannot be greater than Current Date!");
                }
            } else if (Utility.getDaysBetween(regdate, date1) < 35 && strId.equalsIgnoreCase("lmp")) {
                edtPg2LMPdate.setText("");
                showToast("LMP Date should be minimum 35 days before Registration Date!");
                edtPg2FinYear.setText("");
                edtPg2EDDdate.setText("");
                edtPg2RegdWithin12Wk.setText("");
            } else if (lmpdate != null && date1.compareTo(lmpdate) < 0 && strId.equalsIgnoreCase("vdrl")) {
                edtPg2VDRLdtdt.setText("");
                showToast("DRL/RPR Date cannot be less than LMP Date!");
            } else if (lmpdate != null && date1.compareTo(lmpdate) < 0 && strId.equalsIgnoreCase("hiv")) {
                edtPg2HIVtstDate.setText("");
                showToast("Date of HIV Screening test conducted cannot be less than LMP Date!");
            } else if (date1.compareTo(todaysdate) < 0 || date1.compareTo(todaysdate) == 0) {
                if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                    // VDRL and HIV dates need an LMP. Both fields are cleared whichever of the two
                    // was picked.
                    if (strId.equalsIgnoreCase("vdrl") || strId.equalsIgnoreCase("hiv")) {
                        showToast("Please enter LMP Date first!");
                        edtPg2VDRLdtdt.setText("");
                        edtPg2HIVtstDate.setText("");
                    } else {
                        intCheck = true;
                    }
                } else {
                    intCheck = true;
                }
            }


        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
        System.out.println("BOOOL = " + intCheck);
        return intCheck;
    }

    private void addListenerToPageBtn() {
        try {
            LinearLayout ll = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout lay = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    count = 0;
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // count is the zero-based child index of mainLay that addPage shows, so p2
                    // selects child 1.
                    count = 1;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every child of mainLay, then shows the one at count.
     */
    private void addPage() {
        try {
            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            // count must be below the number of mainLay children. Otherwise getChildAt returns
            // null, and the resulting exception is logged and leaves every page hidden.
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    /**
     * Returns true only while automatic date and time is on. Otherwise it shows a dialog and
     * returns false, because the date checks here compare against the device's own clock.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean blChk = true;
        // Settings.Global.AUTO_TIME exists from API 17. Older releases read the same flag from
        // Settings.System.
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(this.getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        getActivity());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Error");
                alertDialog
                        .setMessage("Auto update of date and time needs to be enabled before "
                                + "proceeding. Please go to settings and enable the auto update of "
                                + "date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // This opens the system date settings with request code 0.
                                // checkAutoDateTime has already returned false by then, so the
                                // caller must check again later.
                                startActivityForResult(
                                        new Intent(
                                                Settings.ACTION_DATE_SETTINGS),
                                        0);

                                dialog.cancel();
                            }
                        });
                alertDialog.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.cancel();
                            }
                        });

                alertDialog.show();
                blChk = false;
            }
        } else {
            if (Settings.System.getInt(this.getActivity().getContentResolver(),
                    Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        getActivity());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Error");
                alertDialog
                        .setMessage("Auto update of date and time needs to be enabled before "
                                + "proceeding. Please go to settings and enable the auto update of "
                                + "date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog1,
                                                int which) {

                                startActivityForResult(
                                        new Intent(
                                                Settings.ACTION_DATE_SETTINGS),
                                        0);

                                dialog1.cancel();
                            }
                        });
                alertDialog.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog1,
                                                int which) {

                                dialog1.cancel();
                            }
                        });

                alertDialog.show();
                blChk = false;
            }
        }
        return blChk;
    }

    private String getFileName() {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            String imeiNo = "";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                // Reading the device id can throw when phone-state permission is missing. The
                // catch then builds an id from "11111" and the ANM mobile number.
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // fileId and dateImei receive the same value, the device id followed by a timestamp to
            // the second.
            fileId = imeiNo + "_" + sdf.format(cal.getTime());
            dateImei = imeiNo + "_" + sdf.format(cal.getTime());
            return dateImei;
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
        return null;
    }

    public void showToast(String data) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(),
                data, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private String checkData(String data) {
        // The pattern matches two slashes followed by a quote, so "a//'b" becomes "ab". A lone
        // quote is kept.
        return data.replaceAll("//'", "");
    }

    private String checkDataOpposite(String data) {
        // The regex "\\\\" matches one backslash, so every backslash is removed.
        return data.replaceAll("\\\\", "");
    }

    /**
     * An empty field gives 0. Non-numeric text is logged and also gives 0.
     */
    private int getInt(EditText edt) {
        int intEDT = 0;
        try {
            if (!edt.getText().toString().equalsIgnoreCase(""))
                intEDT = Integer.valueOf(edt.getText().toString());
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }

        return intEDT;
    }

    private String getLogFileName() {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo = "";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // One log file per device, ANM code and day. An empty anm_code_sp leaves two
            // underscores together.
            String finalPath = imeiNo + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
            return finalPath;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
        return null;
    }

    /**
     * Closed and drop-down rows share one look, black 16sp text from R.layout.custom.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String mydata[] = null;

        public MyAdapter(Context ctx, int layoutResourceId, String[] data) {
            super(ctx, layoutResourceId, data);
            mydata = data;
        }

        @Override
        public View getDropDownView(final int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        public View getCustomView(final int position, View convertView,
                                  ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on every call, and convertView is never reused.
            View row = inflater.inflate(R.layout.custom, parent, false);
            TextView label = (TextView) row.findViewById(R.id.tvLanguage);
            label.setText(mydata[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }
    }

    private void createExceptionFile(int intLNo, Exception ex, String transID,
                                     String aClass) {
        System.err.println("intLineNo = " + intLNo);
        PrintWriter pw = null;
        try {
            // Each call appends to <RTDAS path><transID>.txt. A null transID, which getLogFileName
            // returns when it fails, names the file "null.txt".
            pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + transID + ".txt", true)));
            pw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            pw.println("Class Name : " + aClass + "\nLine No : " + intLNo + "\nError : " + ex);
            pw.close();
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            // Closing again after the close in the try block has no effect, and it still closes
            // the writer when println fails.
            if (pw != null) {
                pw.close();
            }
        }
    }


}
