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
import android.view.LayoutInflater;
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class EditPregnantWomanPg2UI extends Fragment {
    private Context context;
    private String fileId, dateImei, anm_code_sp;
    private int count;
    private ProgressDialog dialog;
    private String str_dl_date;
    boolean booANCcheck;
    private HomeInterface inter;
    private void ancDataCheck() {
        try{
            // The try covers only building and starting the task. Exceptions thrown later in
            // doInBackground or onPostExecute are not caught here.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> workerPWANC = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);
                    return workerPWANC;
                }
                @Override
                protected void onPostExecute(List<PWANC> workerPWANCs) {
                    super.onPostExecute(workerPWANCs);
                    // The same toast is shown when rows exist but the ANC edit is not allowed.
                    // Editing opens only when booANCcheck is set, at least one row exists and
                    // EC_STATUS is DE, CD or MP, ignoring case.
                    if (workerPWANCs.size()==0) {
                        showToast("There is no data in PW ANC to edit.");
                    } else if(booANCcheck && workerPWANCs.size()!=0 && (AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("MP"))){
                        inter.addEditPregnantWomanANCFrag(true);
                    }else {
                        showToast("There is no data in PW ANC to edit.");
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * This starts a chain of three lookups for AppContext.MCT_ID. First the latest delivery date
     * is found, then PNC mother rows for that date, then PNC infant rows. Any mother or infant row
     * opens the PNC edit screen. None at all opens the Pg2 screen.
     */
    private void getMaxDeliveryDate(){
        try{
            System.out.println("getMaxDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pw_delivery_details = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return pw_delivery_details;
                }
                @Override
                protected void onPostExecute(List<PWDelivery> pw_delivery_details) {
                    super.onPostExecute(pw_delivery_details);
                    System.out.println("Delivery size() ::: "+pw_delivery_details.size());
                    // With no delivery rows nothing happens and no screen is opened.
                    if ((pw_delivery_details.size() > 0)) {
                        String full_str="";
                        for (int i =0; i<pw_delivery_details.size();i++){
                            full_str = full_str + pw_delivery_details.get(i).getDelv_dt() + ",";
                        }
                        // This drops the trailing comma, so "d1,d2," becomes "d1,d2". It cannot
                        // fail, because size > 0 guarantees at least one comma.
                        String str = full_str.substring(0, full_str.length() - 1);
                        System.out.println("full str_dl_date = " + str);
                        // Latest of all delivery dates
                        str_dl_date = Utility.getMaxdate(str);
                        getPNCMotherData(str_dl_date);
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * The parameter shadows the str_dl_date field. The local task class reads the parameter, which
     * is effectively final.
     */
    private void getPNCMotherData(String str_dl_date){
        System.out.println("getPNCMotherData = "+str_dl_date);
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> pwpnc = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID, str_dl_date);
                    return pwpnc;
                }
                @Override
                protected void onPostExecute(List<PWPNC> pwpnc) {
                    super.onPostExecute(pwpnc);
                    System.out.println("pWPNC size() = "+pwpnc.size());
                    // Infant rows are checked only when there are no mother PNC rows for this
                    // delivery date.
                    if(pwpnc.size() == 0){
                        getPNCInfantData(str_dl_date);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    private void getPNCInfantData(String str_dl_date){
        System.out.println("getPNCInfantData = "+str_dl_date);
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> infant = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID,str_dl_date);
                    return infant;
                }
                @Override
                protected void onPostExecute(List<PWPNCinfant> infant) {
                    super.onPostExecute(infant);
                    System.out.println("getPNCInfantData_size = "+infant.size());
                    if(infant.size() == 0){
                        inter.addEditPregnantWomanPg2Frag(true);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * This needs the fragment view to exist. Before onCreateView, or after the view is destroyed,
     * getView() returns null.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) this.getView().findViewById(R.id.mainLay);
    }

    private void addPage() {
        try {
            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            // Only the child at index count stays visible. An index outside the children makes
            // getChildAt return null; the resulting exception is caught and logged.
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }

    private Button getPageBtn(int pageBtn) {
        return (Button) this.getView().findViewById(pageBtn);
    }
    @TargetApi(17)
    private boolean checkAutoDateTime() {
         /* Date/Time Auto-Update Check */
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(),Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage(
                        "Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent openSettings = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        // Request code 0 is used, so the result must be handled under that code.
                        startActivityForResult(openSettings, 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            } else
                return true;
        } else {
            if (Settings.System.getInt(getActivity().getContentResolver(),Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage(
                        "Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent openSettings = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(openSettings, 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            } else
                return true;
        }
        return false;
    }
    private String getFileName() {
        try{
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String strImeiNo = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                strImeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // If the device id cannot be read, a fixed prefix plus the ANM mobile number
                // stands in, so the name is never left without an id part.
                strImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Both fields get the same value "<id>_yyyy-MM-dd_HH-mm-ss", because they are
            // formatted from one Calendar instance.
            fileId = strImeiNo + "_" + mdformat.format(calendar.getTime());
            dateImei = strImeiNo + "_" + mdformat.format(calendar.getTime());
            return dateImei;
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
        return null;
    }
    public void showToast(String string) {
        // This needs an attached activity, because getActivity() returns null once the fragment is
        // detached.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), string, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private String checkData(String fullName) {
        fullName = fullName.replaceAll("//'", "");
        return fullName;
    }

    private String checkDataOpposite(String fullName) {
        // The Java literal "\\\\" is the regex \\, which matches one backslash. Every backslash is
        // removed.
        fullName = fullName.replaceAll("\\\\", "");
        return fullName;
    }

    /**
     * An empty field gives 0. Non-numeric or out-of-int-range text throws, is logged, and also
     * gives 0.
     */
    private int getInt(EditText editText) {
        int val = 0;
        try{
            if (!editText.getText().toString().equalsIgnoreCase("")) {
                val = Integer.valueOf(editText.getText().toString());
            }
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,getLogFileName(),this.getClass().getName());
        }
        return val;
    }

    /**
     * The name joins the device id, anm_code_sp and the day (dd-MM-yyyy). All errors from one day
     * therefore append to the same file. A null anm_code_sp appears as the text "null".
     */
    private String getLogFileName() {
        try{
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            String strImeiNo = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                strImeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                strImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            return strImeiNo + "_" + anm_code_sp+"_"+mdformat.format(calendar.getTime());
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
        return null;
    }
    /**
     * intLineNo is taken by callers from the top stack frame of the exception.
     */
    private void createExceptionFile(int intLineNo, Exception ex, String fileName, String className) {
        System.err.println("intLineNo = "+intLineNo);
        PrintWriter out = null;
        try {
            // Append mode keeps earlier entries in the day's log file.
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + fileName+".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : "+className+"\nLine No : " + intLineNo + "\nError : " + ex);
        } catch (IOException e) {
            // A failure to write the log is only printed, never rethrown, so logging cannot break
            // the caller.
            System.err.println("here in exception " + e);
        } finally {
            // Closing in finally flushes the buffered writer even when println fails.
            if (out != null) {
                out.close();
            }
        }
    }
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;
        public MyAdapter(Context context, int textViewResourceId,String[] objects) {
            super(context, textViewResourceId, objects);
            this.dataArray = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * A new row is inflated on every call and convertView is never reused. The closed spinner
         * and its drop-down list therefore look the same.
         */
        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {

            LayoutInflater inflater=getLayoutInflater();
            View row=inflater.inflate(R.layout.custom, parent, false);
            TextView label=(TextView)row.findViewById(R.id.tvLanguage);
            label.setText(dataArray[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }
    }
}
