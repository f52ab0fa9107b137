package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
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

public class EditPregnantWomanDeliveryUI extends Fragment {
    private Context context;

    private String dateImei = null;
    private String fileId = null;
    private String anm_code_sp = "";

    private int count = 0;
    private EditText edtDelLastANCDate;

    private HomeInterface inter;
    private ProgressDialog dialog = null;


    // Log file name: device id, ANM code and the current date.
    private String getLogFileName() {
        try {
            TelephonyManager telephonyManager;
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo;
            try {
                telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // When the device id cannot be read, the id becomes "11111" followed by the ANM
                // mobile number, so the file name still has a device part.
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // This gives <id>_<anm code>_<dd-MM-yyyy>, so all errors logged on one day under one
            // ANM code go to the same file. If the code is empty, the name has a double
            // underscore.
            return imeiNo + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());

        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return null;
    }

    // Goes back to the ANC page only if no delivery data blocks it.
    private void prvousPageChecking(final String strMaxAncDt) {
        try {
            System.out.println("prvousPageChecking.........");


            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pwListFound) {
                    super.onPostExecute(pwListFound);

                    System.out.println("Delivery size prvousPageChecking = " + pwListFound.size());

                    // With no delivery record for AppContext.MCT_ID, going back is always allowed.
                    if (pwListFound.size() == 0) {
                        System.out.println("Delivery size IF = ");
                        inter.addPregnantWomanANCFrag(true);
                    } else {
                        System.out.println("Delivery size ELSE = ");
                        // This runs once per delivery record found, so the check and its
                        // navigation or toast repeat for each record.
                        for (int i = 0; i < pwListFound.size(); i++) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                                Date date_lastANC = null;
                                // An empty last ANC date leaves date_lastANC null, which always
                                // leads to the toast branch.
                                if (!(edtDelLastANCDate.getText().toString().equalsIgnoreCase(""))) {
                                    date_lastANC = sdf.parse(edtDelLastANCDate.getText().toString());
                                    System.out.println("date_lastANC = " + date_lastANC);
                                }

                                // strMaxAncDt must be in dd-MM-yyyy form. A ParseException is only
                                // printed, so the user sees neither navigation nor a toast.
                                Date max_anc_date = sdf.parse(strMaxAncDt);
                                System.out.println("date_lastANC = " + max_anc_date);
                                System.out.println("max anc date compare = "
                                        + (date_lastANC != null ? date_lastANC.compareTo(max_anc_date) : null));
                                // Going back is allowed only when the last ANC date entered here
                                // is on or before the max ANC date. Equal dates count as allowed.
                                if (date_lastANC != null && max_anc_date != null && date_lastANC.compareTo(max_anc_date) <= 0) {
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
            new GetTasks().execute();


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());

        }

    }

    private LinearLayout getMainLay() {
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    // Shows only the child page at index count.
    private void addPage() {

        // Every child is hidden first so that exactly one page is visible. count must be a valid
        // child index, from 0 to childCount - 1.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    // This class adds the custom layout for language view in form
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;

        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            dataArray = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so every row gets
            // black 16sp text.
            View mySpinner = getLayoutInflater().inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(dataArray[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);


            return mySpinner;

        }

    }

    // Returns true if automatic date and time is on; otherwise asks the user to enable it.
    @TargetApi(17)
    private boolean checkAutoDateTime() {

        // AUTO_TIME lives in Settings.Global from API 17. Older versions read it from
        // Settings.System.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A missing setting reads as 0 and is treated as off.
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // This returns false at once and does not wait for the settings screen.
                        // The caller has to check again after the user comes back.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();
                return false;
            } else {
                return true;
            }

        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();
                return false;
            } else {
                return true;
            }
        }
    }

    private String checkData(String strData) {
        // This removes only the exact three-character sequence //' and leaves a single quote on
        // its own untouched.
        strData = strData.replaceAll("//'", "");
        return strData;
    }

    private String checkDataOpposite(String strData) {
        // The Java literal "\\\\" is the regex \\, which matches one backslash. For example, a\b
        // becomes ab.
        strData = strData.replaceAll("\\\\", "");
        return strData;
    }

    // File id: device id and the current date and time.
    private String getFileName() {
        try {

            TelephonyManager telephonyManager;
            Calendar cal = Calendar.getInstance();
            // The time has second precision, so two calls within the same second give the same id.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imeiNo;
            try {

                telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {

                System.out.println("IMEI ERROR = " + e.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // fileId and dateImei get the same value, since both format the same Calendar time.
            fileId = imeiNo + "_" + sdf.format(cal.getTime());
            dateImei = imeiNo + "_" + sdf.format(cal.getTime());
            return dateImei;

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
        return null;
    }

    public void showToast(String msg) {
        Toast msgToast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        msgToast.setGravity(Gravity.CENTER, 0, 0);
        msgToast.show();
    }

    private int getInt(EditText edt) {
        // Empty text gives 0. Any other non-integer text throws NumberFormatException.
        return !edt.getText().toString().equalsIgnoreCase("") ? Integer.valueOf(edt.getText().toString()) : 0;
    }

    // Dismisses the progress dialog after three seconds.
    private void closeDialog() {
        // The Handler binds to the calling thread's Looper, so this must be called from the UI
        // thread. The dismiss happens 3000 ms later whatever the task state.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    // Appends the exception details to the log file.
    private void createExceptionFile(int intLineNo, Exception e, String strfileName, String strClassName) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter pw = null;
        try {
            // The FileWriter opens in append mode, so each exception adds to the day's file under
            // Utility.getRTDASPathsuper() instead of replacing it.
            pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strfileName + ".txt", true)));
            pw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            pw.println("Class Name : " + strClassName + "\nLine No : " + intLineNo + "\nError : " + e);
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            // Closing flushes the BufferedWriter. Without it, the buffered lines may never reach
            // the file.
            if (pw != null) {
                pw.close();
            }
        }
    }
}
