package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

// This file shows part of the PregnantWomanANCUI class. This part covers the
// contraceptive-method spinner, the page buttons, the date and time checks,
// the storage and log-file helpers, numeric input handling, and a spinner adapter.
public class PregnantWomanANCUI extends Fragment {

    private EditText edtPwAncContrMethOther4;

    private String str_ppc_meth4_code, str_ppc_meth4_name, fileId;

    private int count = 0;

    private Spinner spnPwAncContrMeth4;
    private Context context;
    private HomeInterface inter;
    private ProgressDialog dialog = null;
    private String dateImei, anm_code_sp;
    private Boolean booDeliveryCheck;

    /**
     * Each row holds the display name at index 0 and the code at index 1. The spinner lists the
     * names in row order.
     */
    private void addDataToPpcMethSpnANC4(final String[][] str_ppc_meth) {
        try {
            String[] str_ppc_name = new String[str_ppc_meth.length];
            for (int i = 0; i < str_ppc_meth.length; i++) {
                str_ppc_name[i] = str_ppc_meth[i][0];
            }
            spnPwAncContrMeth4 = (Spinner) getView().findViewById(R.id.spnPwAncContrMeth4);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, str_ppc_name);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncContrMeth4.setAdapter(dataAdapter);
            spnPwAncContrMeth4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int pos, long id) {
                    String selItem = spnPwAncContrMeth4.getItemAtPosition(pos).toString();
                    // Names are matched case-insensitively. When several rows match, the last one
                    // sets the code and name.
                    for (int i = 0; i < str_ppc_meth.length; i++) {
                        if (str_ppc_meth[i][0].equalsIgnoreCase(selItem)) {
                            str_ppc_meth4_code = str_ppc_meth[i][1];
                            str_ppc_meth4_name = str_ppc_meth[i][0];
                        }
                    }
                    //contraceptive other method
                    if (str_ppc_meth4_name.equalsIgnoreCase("Other (specify)")) {
                        edtPwAncContrMethOther4.setVisibility(View.VISIBLE);
                        edtPwAncContrMethOther4.requestFocus();
                    } else {
                        // Hiding the free-text field also clears it, so text typed for "Other" is
                        // not kept after another method is chosen.
                        edtPwAncContrMethOther4.setVisibility(View.GONE);
                        edtPwAncContrMethOther4.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapter) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // The line number comes from the top stack frame, which is where the exception was
            // thrown and may be inside library code.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


    private String getFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imeiNo;
            try
            {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            }
            catch(Exception e)
            {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // When the device id cannot be read, an id built from "11111" and the ANM mobile
                // number is used instead.
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Both fields get the same string, the device id and a timestamp to the second,
            // because both formats read the same Calendar instant.
            fileId = imeiNo + "_" +  df.format(c.getTime());
            dateImei = imeiNo + "_" +  df.format(c.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
            return null;
        }
    }

    /**
     * p1 to p6 set count to 0 to 5. addPage uses count as a child index of mainLay, so mainLay
     * needs at least six children.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout pageno = (LinearLayout) getView().findViewById(R.id.page);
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
                    // Only this button swaps the highlighted background. The other buttons leave
                    // the styling as it is.
                    count = 2;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // count changes even when the delivery screen is refused. booDeliveryCheck
                    // must be set before p4 is tapped, because unboxing a null Boolean throws.
                    count = 3;
                    if (booDeliveryCheck) {
                        inter.addPregnantWomanDeliveryFrag(true);
                    } else {
                        showToast("Please enter ANC data before Delivery.");
                    }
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

    private void addPage() {
        // Hides every page first, so exactly one page is visible afterwards.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

    }

    private Button getPageBtn(int btnId) {

        return (Button) getView().findViewById(btnId);
    }

    @TargetApi(17)
    private boolean checkAutoDateTime() {

        // From API 17 the auto-time flag is read from Settings.Global, and on older versions from
        // Settings.System. A missing value reads as 0, which counts as disabled.
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(callGPSSettingIntent, 0);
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

                // Returns false right after showing the dialog. The caller does not wait for the
                // user to choose.
                return false;

            } else
                return true;
        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(),
                    Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(callGPSSettingIntent, 0);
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
                return false;

            } else
                return true;
        }

    }

    private void createStoreFile() {
        // An unmounted card only triggers a warning. The directory is still created and the write
        // check still runs.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), "SD Card is not mounted.  It is " + Environment.getExternalStorageState() + ".", Toast.LENGTH_LONG).show();
        }
        File file = new File(Utility.getRTDASPathsuper());
        System.out.println(Utility.getRTDASPathsuper());
        if (!file.exists()) {
            file.mkdirs();
        }
        // The result of mkdirs is not checked, so this write check is the only sign that the
        // folder is unusable.
        if (!file.canWrite())
            Toast.makeText(getActivity().getApplicationContext(), R.string.strNoSdCard, Toast.LENGTH_LONG).show();
    }

    private String checkData(String line) {
        // The pattern is the literal text of two slashes followed by a quote, and every occurrence
        // of it is removed.
        return line.replaceAll("//'", "");
    }

    private String checkDataOpposite(String line) {
        // The Java string is the regex \\, which matches one backslash, so every backslash is
        // stripped.
        return line.replaceAll("\\\\", "");
    }

    /**
     * Accepts only numbers with at most digtBeforeDeci digits before the point and digtAfterDeci
     * after it, with no leading zero. With 3 and 2, "123.45" and ".5" pass but "1234", "0.5" and
     * "1.234" are refused. digtBeforeDeci must be at least 1, or the "{0,-1}" quantifier is not a
     * valid pattern.
     */
    private void decimalPtChecking(final EditText editText, final int digtBeforeDeci, final int digtAfterDeci) {
        try {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder builder = new StringBuilder(dest);
                    // Builds the text as it would read after this edit, so the whole result is
                    // checked rather than just the typed characters.
                    builder.replace(dstart, dend, source.subSequence(start, end).toString());
                    if (!builder.toString().matches(
                            "(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0,"
                                    + digtAfterDeci + "})?")) {
                        // A refused deletion returns the removed text, so it stays in place.
                        // Deleting the "1" from "10" would leave "0", so that deletion is blocked.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);
                        // A refused insertion returns "", which drops the typed characters.
                        return "";
                    }
                    // null tells the framework to accept the edit unchanged.
                    return null;
                }
            };
            editText.setFilters(filters);
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    public void showToast(String message) {

        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Empty text gives 0. Text that is not a whole number, or is out of int range, is logged and
     * also gives 0, so callers cannot tell it apart from a real zero.
     */
    private int getInt(EditText edt) {
        int v = 0;
        try {
            if (!edt.getText().toString().equalsIgnoreCase("")) {
                v = Integer.valueOf(edt.getText().toString());
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return v;
    }

    /**
     * Empty or unparsable text gives 0.0 after logging, the same as getInt.
     */
    private double getDecimal(EditText edt) {
        double v = 0;
        try {
            if (!edt.getText().toString().equalsIgnoreCase("")) {
                v = Double.valueOf(edt.getText().toString());
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return v;
    }

    private String getLogFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo;
            try
            {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            }
            catch(Exception e)
            {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // One log file per device, ANM code and day. Every error on that day goes to the same
            // file.
            return imeiNo + "_" +  anm_code_sp + "_" +  df.format(c.getTime());
        } catch (Exception ex) {
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());

            return null;
        }
    }

    private void createExceptionFile(int intLineNo, Exception excep, String logFileName, String className) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            // The second argument true opens the file for appending, so earlier entries are kept.
            // The directory path is joined with no separator in between, so it is expected to end
            // with one. A null logFileName gives a file called "null.txt".
            out = new PrintWriter(new BufferedWriter(new FileWriter(
                    Utility.getRTDASPathsuper() + logFileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + excep);

        } catch (IOException e) {
            // A failure to write the log is only printed and never thrown again, so logging cannot
            // break the caller.
            System.err.println("here in exception " + e);
        } finally {
            if (out != null)
                out.close();
        }
    }

    /**
     * Shows each entry in the custom row layout with 16-size black text, both in the closed
     * spinner and in its dropdown list.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;

        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            this.dataArray = objects;
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and the recycled convertView is ignored.
            View row = getLayoutInflater().inflate(R.layout.custom, parent, false);
            TextView label = (TextView) row.findViewById(R.id.tvLanguage);
            label.setText(dataArray[position]);
            label.setTextSize(16);

            label.setTextColor(Color.BLACK);
            return row;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }
    }

}
