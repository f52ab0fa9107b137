package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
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

public class EditEligibleCoupleRegUI extends Fragment {

    private HomeInterface inter;
    private int count = 0;
    private ProgressDialog dialog;

    //PW
    boolean booEcVstcheck , booPG1check , booPG2check, booANCcheck;

    //PNC
    private String str_dl_date;

    private String fileId;
    private String dateImei;
    private String anm_code_sp;


    /**
     * Looks the container up again on every call, so it only works after the view exists;
     * getView() is null before onCreateView and after the view is destroyed.
     */
    private LinearLayout getMainLay(){
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows exactly one page, the child at index count, and hides all others. count must be 0 to
     * childCount-1; an index outside that range throws and is logged instead of changing the page.
     */
    private void addPage(){
        try{
            for (int i=0;i<getMainLay().getChildCount();i++){
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);


        }catch (Exception ex){
            ex.printStackTrace();

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    private Button getPageBtn(int resId){
        return (Button) getView().findViewById(resId);
    }


//-----------------------PW-----------------------------------------------//

    private void ecVstDataCheck() {
        UserDataHelper dbh =new UserDataHelper(getActivity());
        ContentValues vals = new ContentValues();
        String ecvQuery = "select vst_dt from mst_ec_visit_details_new_ver where mct_id = '"+ AppContext.MCT_ID + "'";

        Cursor ecCursor = dbh.getData(ecvQuery);
        System.out.println("ecVstDataCheck_CNT = "+ecCursor.getCount()+" , "+booEcVstcheck+" , "+AppContext.EC_STATUS);

        // An empty result and an ineligible status show the same toast, so the user cannot tell
        // the two cases apart.
        if (ecCursor.getCount() == 0){
            showToast("There is no data in EC Visit to edit.");
        }else if(booEcVstcheck && ecCursor.getCount() != 0 && (AppContext.EC_STATUS.equalsIgnoreCase("EC2")
                ||AppContext.EC_STATUS.equalsIgnoreCase("PW1")||AppContext.EC_STATUS.equalsIgnoreCase("PW2")
                ||AppContext.EC_STATUS.equalsIgnoreCase("PA")||AppContext.EC_STATUS.equalsIgnoreCase("DE")
                ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP"))){

            inter.addEditEligibleCoupleVstFrag(true);

        }else{
            showToast("There is no data in EC Visit to edit.");
        }
    }

    /**
     * Only creating and starting the task is inside this try. Exceptions thrown in doInBackground
     * or onPostExecute are not caught here.
     */
    private void pg1DataCheck() {
        try {


            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                /**
                 * Runs off the main thread, so the database query must stay here and not in
                 * onPostExecute.
                 */
                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                /**
                 * Runs on the main thread, so the toast and the fragment switch through inter are
                 * allowed here.
                 */
                @Override
                protected void onPostExecute(List<PWPG1> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pg1DataCheck_size = "+tasks.size()+" , "+ booPG1check+" , "+AppContext.EC_STATUS);
                    if (tasks.size() == 0){
                        showToast("There is no data in PW PG1 to edit.");
                    }else if(booPG1check && tasks.size() != 0 && ((AppContext.EC_STATUS.equalsIgnoreCase("PW2")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("PA")||AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP")))){

                        inter.addEditPregnantWomanPg1Frag(true);

                    }else {
                        showToast("There is no data in PW PG1 to edit.");
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }

    }

    private void pg2DataCheck() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pg2DataCheck_size = "+tasks.size());
                    if (tasks.size() == 0){
                        showToast("There is no data in PW PG2 to edit.");
                    }else if(booPG2check && tasks.size() != 0 && ((AppContext.EC_STATUS.equalsIgnoreCase("PA")||AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP")))){

                        inter.addEditPregnantWomanPg2Frag(true);

                    }else {
                        showToast("There is no data in PW PG2 to edit.");
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    private void ancDataCheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);

                    if (tasks.size() == 0){
                        showToast("There is no data in PW ANC to edit.");
                    }else if(booANCcheck && tasks.size() != 0 && ((AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")||AppContext.EC_STATUS.equalsIgnoreCase("MP")))){

                        inter.addEditPregnantWomanANCFrag(true);

                    }else {
                        showToast("There is no data in PW ANC to edit.");
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }

    }

//-----------------------end PW-----------------------------------------------//

//-----------------------PNC-----------------------------------------------//

    private void getMaxDeliveryDate() {
        try {

            System.out.println("getMaxDeliveryDate.....");

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getMaxDeliveryDate_size = "+tasks.size());

                    // With no delivery rows nothing happens, and no PNC lookup starts.
                    if (tasks.size() > 0){
                        String str_dd = "";
                        for (int m = 0; m < tasks.size(); m++) {
                            String delv_dt = tasks.get(m).getDelv_dt();
                            // Joins every delivery date with commas for Utility.getMaxdate. Two
                            // rows a and b give "a,b," here.
                            str_dd = str_dd + delv_dt + ",";
                        }
                        // Removes the trailing comma, so "a,b," becomes "a,b". This is safe only
                        // because size > 0 guarantees at least one comma.
                        str_dd = str_dd.substring(0, str_dd.length() - 1);
                        System.out.println("full str_dl_date = "+str_dd);
                        str_dl_date = Utility.getMaxdate(str_dd);
                        // PNC lookups are scoped to the latest delivery date only. Earlier
                        // deliveries are not considered.
                        getPNCMotherData(str_dl_date);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = "+strDelvDate);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pWPNC size() = "+tasks.size());
                    // If there are no mother PNC rows for this delivery, the infant PNC rows are
                    // checked next. The PNC edit opens if either table has rows.
                    if (tasks.size() == 0){
                        getPNCInfantData(strDelvDate);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

    private void getPNCInfantData(final String strDelvDate) {
        System.out.println("getPNCInfantData = "+strDelvDate);
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID,strDelvDate);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPNCInfantData_size = "+tasks.size());

                    if (tasks.size() == 0){
                        // Falls back to the EC registration edit when neither mother nor infant
                        // PNC data exists for the latest delivery.
                        inter.addEditEligibleCoupleRegFrag(true);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();


        } catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
    }

//-----------------------end PNC-----------------------------------------------//

    @TargetApi(17)
    private boolean checkAutoDateTime() {

        // Returns false immediately while the dialog is still showing. The caller has to check
        // again after the user comes back from settings.
        boolean booStatus = false;
        AlertDialog alertDialog = null;
        // On API 17 and later the flag is read from Settings.Global, and below that from
        // Settings.System. A missing setting defaults to 0 and is treated as off.
        if (Build.VERSION.SDK_INT >= 17){
            int isAutoTimeON = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0);

            if (isAutoTimeON != 0)
            {
                booStatus = true;
            }
            else {

                alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        // The request code 0 is not matched to a result in this class.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });

                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        dialog.cancel();
                    }
                });

                alertDialog.show();

                booStatus = false;
            }

        }else {

            int isAutoTimeON = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0);

            if (isAutoTimeON != 0)
            {
                booStatus = true;
            }
            else
            {

                alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });

                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener(){
                    @Override public void onClick(DialogInterface dialog, int which){
                        dialog.cancel();
                    }
                });

                alertDialog.show();
                booStatus = false;

            }
        }
        return booStatus;

    }

    //------------------------- crash log-----------------------------//
    private void createExceptionFile(int intLineNo, Exception e, String fileName, String className) {

        System.err.println("intLineNo = "+intLineNo);
        PrintWriter print = null;

        try {
            // Opens in append mode (true), so every error on the same day goes into the same file.
            // A null fileName produces a file literally named "null.txt".
            print = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+fileName+".txt", true)));
            print.println("\n------------------------"+Utility.getTime1()+"------------------------");
            print.println("Class Name : "+className+"\nLine No : "+intLineNo+"\nError : "+e);
        }
        catch (IOException ex)
        {
            // A failed log write is only printed and never rethrown, so logging cannot crash the
            // caller.
            System.err.println("here in exception "+ex);
        }
        finally
        {
            // Closed in finally so the writer is released even if a println throws.
            if (print != null)
                print.close();
        }
    }

    private String getFileName() {
        try{
            String imeiNo = "";
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            try
            {
                // Any failure reading the device id, including a missing permission, falls back to
                // "11111" followed by the ANM mobile number.
                imeiNo = ((TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }catch (Exception ex)
            {
                System.out.println("IMEI ERROR = "+ex.getMessage());
                imeiNo = "11111"+AppContext.ANM_MOBILE_NO;
            }

            // fileId and dateImei are built from the same Calendar instant, so they are always
            // equal. An id X gives "X_yyyy-MM-dd_HH-mm-ss", which is unique per second.
            fileId = imeiNo + "_" + sdf.format(cal.getTime());

            dateImei = imeiNo+"_"+sdf.format(cal.getTime());

            return dateImei;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
        return null;
    }

    private String getLogFileName()
    {
        try{
            String imeiNo = "";
            Calendar cal = Calendar.getInstance();
            // Day-level date format, so each device and anm_code_sp pair gets one log file per
            // day.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            try
            {
                imeiNo = ((TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }catch (Exception ex)
            {
                System.out.println("IMEI ERROR = "+ex.getMessage());
                imeiNo = "11111"+AppContext.ANM_MOBILE_NO;
            }

            String fileNme = imeiNo+"_"+anm_code_sp+"_"+sdf.format(cal.getTime());

            return fileNme;
        }
        catch (Exception ex){}
        return null;
    }
    //------------------------- crash log-----------------------------//

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection at all. A non-null network must also
        // report isConnected() to count.
        return (connectivity.getActiveNetworkInfo() != null) && (connectivity.getActiveNetworkInfo().isConnected());
    }

    //------------------CUSTOM TOAST-----------------------------------------//
    public void showToast(String msg)
    {
        // Uses the application context, but getActivity() must still be non-null, so this may only
        // be called while the fragment is attached.
        Context context = getActivity().getApplicationContext();
        CharSequence text = msg;
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    //----------------------CUSTOM TOAST END------------------------------------------//

    //----------------------blank spc/quote-----------------------------------------------//
    private String checkData(String str)
    {
        // The regex "//'" removes only the three-character sequence of two slashes followed by a
        // quote. A lone quote is left unchanged.
        str = str.replaceAll("//'","");
        return str;
    }

    //---slash---//
    private String checkDataOpposite(String str)
    {
        // The Java literal "\\\\" is the regex \\, which matches one backslash. Every backslash is
        // removed, so "a\b" becomes "ab".
        str = str.replaceAll("\\\\","");
        return str;
    }

    //------------end slash---------------------//

    private int getInt(EditText editText)
    {
        int intValue = 0;
        // An empty field yields 0. Text that is not a number, or that overflows int (for example
        // "2147483648"), throws, is logged, and also yields 0.
        try
        {
            if (!editText.getText().toString().equalsIgnoreCase(""))
                intValue = Integer.valueOf(editText.getText().toString());
        }
        catch(Exception ex)
        {
            System.out.println("ERROR : "+ex.getMessage());
            int intLineNo = ex.getStackTrace()[0].getLineNumber();
            String fileName = getLogFileName();
            createExceptionFile(intLineNo, ex, fileName, getClass().getName());
        }
        return intValue;
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm=(InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view=activity.getCurrentFocus();
        // When nothing has focus there is no window token, and the keyboard is left as it is.
        if(view!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
