/*
 * Downloads the direct-child registration, tracking and medical records for one migration code and
 * stores them in local tables, one dataset after another. init reads the code from shared
 * preferences and checks the network, then starts the chain. Each step posts the same three
 * parameters and parses the reply into rows of strings. It inserts the rows, ticks that step's
 * radio button, then starts the next download. A "no_data" reply skips ahead, while an error or
 * HTTP failure stops the chain with a toast. The context, interface, migration fields and
 * progressDialog set in earlier steps are shared by every later one.
 */
package com.garreno.nhmwb.ebms.data.ui.direct_child_reg;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

public class DirectChildMigrateDataUI extends Fragment {
    /**
     * Set in onAttach and used for the network check and the exit dialog, so it must be set before
     * onViewCreated runs init.
     */
    private Context context;
    /**
     * The host activity cast to HomeInterface; it supplies the header views, and
     * addModulesFrag(true) is how every exit path here leaves this screen.
     */
    private HomeInterface inter;

    /**
     * The migration code and status are filled in by init before the first request, then sent
     * unchanged with all three downloads.
     */
    private String str_mother_id = "", str_migr_stat = "", str_migr_mct_code = "";
    /**
     * Used as progress ticks, one per dataset, and checked after that dataset's rows are inserted.
     * They are looked up only on the online path of init.
     */
    private RadioButton rdDirChildReg,rdDirChildTrack,rdDirChildTrackMedical;

    /**
     * Stores the activity both as the context and as HomeInterface; a host that does not implement
     * HomeInterface fails here with ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_direct_child_migrate_survey_data_ui, container, false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the shared header text and size, and turns the header image into an exit button for
        // this screen.
        setHasOptionsMenu(false);
        inter.getHeaderTextView().setText("Migrate In");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before leaving, because leaving mid-chain abandons any downloads that have
                // not run yet; "Yes" returns to the module list and "No" only closes the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setIcon(R.drawable.info)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.dismiss();
                                inter.addModulesFrag(true);
                            }
                        })
                        .setNegativeButton("No",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        // Runs last so the header is fully set up before the download chain or the offline dialog
        // starts.
        init();
    }

    private void init() {
        // Without a connection nothing is requested; the user gets a dialog whose only button
        // returns to the module list.
        boolean availability = isNetworkAvailable(context);
        if(availability){
            // A missing "migr_mct_code" preference yields an empty string, and the requests are
            // still sent with that empty value.
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_migr_mct_code = pref.getString("migr_mct_code", "");
            // Fixed status value sent with every request in the chain.
            str_migr_stat = "migrate";
            System.out.println("VALUE.. "+str_migr_mct_code);

            // getView() is non-null here because init is only called from onViewCreated, after the
            // view exists.
            rdDirChildReg = (RadioButton) getView().findViewById(R.id.rdDirChildReg);
            rdDirChildTrack = (RadioButton) getView().findViewById(R.id.rdDirChildTrack);
            rdDirChildTrackMedical = (RadioButton) getView().findViewById(R.id.rdDirChildTrackMedical);

            // Starts the chain: registration, then tracking, then medical, each started from the
            // previous step's callback.
            getDirChildRegData();

        }
        else{
            final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("Information");
            alertDialog.setIcon(R.drawable.info);
            alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
            // Blocks dismissal by an outside touch so the user leaves through the OK button, which
            // calls addModulesFrag(true).
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    inter.addModulesFrag(true);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network, such as in airplane mode, getActiveNetworkInfo() is null and the result is false.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Shared by all three steps; each step replaces it with a new dialog, and every dismissal
     * checks for null and isShowing() so repeated dismiss calls along one path are harmless.
     */
    private ProgressDialog progressDialog = null;
    private void getDirChildRegData() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Registration data. Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The user can close the dialog with the back key but not by touching outside it; closing
        // it does not cancel the request, whose callback still runs.
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient clientUpload = new AsyncHttpClient();
        // 25000 ms timeout; a request that runs past it ends in onFailure, which stops the chain.
        clientUpload.setTimeout(25000);
        RequestParams params = new RequestParams();
        // sc_code is always sent empty; the records are selected by migr_mct_code together with
        // migr_stat.
        params.put("sc_code", "");
        params.put("migr_mct_code", str_migr_mct_code);
        params.put("migr_stat", str_migr_stat);

        System.out.println("dir_ch_migr: http://ebms.example/ebms/mobile/ch.DirChildRegInfo");
        // The handler is created on the UI thread, so AsyncHttpResponseHandler delivers its
        // callbacks there and they may touch dialogs, toasts and views directly.
        clientUpload.post(getActivity(), AppContext.USER_DIRECT_CHILD_REG_FETCH, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Dismissed first so the spinner goes away whatever the reply; the next step opens
                // its own dialog.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // If the fragment has been detached while waiting, getActivity() is null and the
                // chain stops instead of touching a missing activity.
                if (getActivity() == null) return;

                // Decoded with the platform default charset.
                String str = new String(responseBody);
                try {
                    System.out.println("dir_ch_migr_response = " + str.length());
                    // Case-insensitive sentinel for an empty result; registration is skipped and
                    // the chain moves on to tracking.
                    if(str.equalsIgnoreCase("no_data")){
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getDirChildTrackData();
                    }
                    else{
                        // substring(0, length) gives the same characters as str, so the full reply
                        // is parsed.
                        String a = str.substring(0, str.length());

                        // Parses and inserts the rows; the chain continues only from inside
                        // insertDirChlidReg once all rows are stored.
                        getDirChildRegPlaceData(a,"mst_dir_child_reg_details");
                        System.out.println("Data :::: ");

                    }
                }
                catch (Exception e){
                    // Reached by errors other than JSONException, such as an
                    // ArrayIndexOutOfBoundsException from a short row during insertion. The chain
                    // stops here, and rows inserted before the error stay in the table.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Covers timeouts, connection errors and non-2xx statuses. The chain stops and the
                // fragment stays on screen; the try guards the toast in case the fragment is
                // already detached.
                try{
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required",
                            Toast.LENGTH_LONG).show();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Expects an outer JSON array of inner arrays and turns each inner array into a String[] with
     * getString, so values that are not strings are stored as their text form. For example
     * [["x",5]] becomes one row {"x","5"}.
     */
    private void getDirChildRegPlaceData(String str, String tableName) {
        try {
            JSONArray data = new JSONArray(str);
            List<String[]> mainlist = new ArrayList<String[]>();
            for (int i = 0; i < data.length(); i++) {
                JSONArray aryJson = data.getJSONArray(i);
                String[] arr = new String[aryJson.length()];
                for (int j = 0; j < aryJson.length(); j++) {
                    arr[j] = aryJson.getString(j);
                }
                mainlist.add(arr);
            }
            // Runs only if the whole reply parsed, so malformed JSON inserts nothing and skips the
            // later steps.
            insertDirChlidReg(mainlist, tableName);

        } catch (JSONException e) {
            // Malformed JSON ends the chain here with a toast; tracking and medical are not
            // downloaded.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps positional row fields to registration columns, skipping indices 0, 1 and 18. The
     * highest index read is 28, so every row needs at least 29 elements. A shorter row throws
     * after the rows before it have been inserted one by one.
     */
    private void insertDirChlidReg(List<String[]> datavalue, String tablename){
        UserDataHelper conn = new UserDataHelper(getActivity());
        for (int i = 0; i < datavalue.size(); i++) {
            ContentValues cv = new ContentValues();
            // The column mapping applies only to this table name, which is the only one its caller
            // passes.
            if(tablename.equalsIgnoreCase("mst_dir_child_reg_details")){
                cv.put("sid", datavalue.get(i)[2].trim());
                cv.put("chd_type", datavalue.get(i)[3].trim());
                cv.put("chd_type_oth", datavalue.get(i)[4].trim());
                cv.put("cg_nm", datavalue.get(i)[5].trim());
                cv.put("cg_mob_no", datavalue.get(i)[6].trim());
                cv.put("cg_aadhar_no", datavalue.get(i)[7].trim());
                cv.put("cg_swasthya_no", datavalue.get(i)[8].trim());
                cv.put("cg_gen", datavalue.get(i)[9].trim());
                cv.put("cg_stcd", datavalue.get(i)[10].trim());
                cv.put("cg_dtcd", datavalue.get(i)[11].trim());
                cv.put("cg_lvl", datavalue.get(i)[12].trim());
                cv.put("cg_bkub_cd", datavalue.get(i)[13].trim());
                cv.put("cg_vl_cd", datavalue.get(i)[14].trim());
                cv.put("cg_addr", datavalue.get(i)[15].trim());
                cv.put("rln_wth_chd", datavalue.get(i)[16].trim());
                cv.put("rln_wth_chd_oth", datavalue.get(i)[17].trim());
                cv.put("chd_id", datavalue.get(i)[19].trim());
                cv.put("chd_delv_dt", datavalue.get(i)[20].trim());
                cv.put("chd_m_nm", datavalue.get(i)[21].trim());
                cv.put("chd_f_nm", datavalue.get(i)[22].trim());
                cv.put("chd_sex", datavalue.get(i)[23].trim());
                cv.put("infant_wght_kg", datavalue.get(i)[24].trim());
                cv.put("usr_cd", datavalue.get(i)[25].trim());
                cv.put("app_ver", datavalue.get(i)[26].trim());
                cv.put("file_id", datavalue.get(i)[27].trim());
                cv.put("obj_dt_tm", datavalue.get(i)[28].trim());
                // Every downloaded row is stored with upd_stat set to "1", the same value the
                // tracking and medical inserts use.
                cv.put("upd_stat", "1");
            }
            // One insert per row through UserDataHelper; no transaction spans the loop here.
            conn.insertData(cv,tablename);
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        // Ticked only after every row is inserted; on the "no_data" path it stays unchecked.
        rdDirChildReg.setChecked(true);
        // Starts the second download once registration is stored.
        getDirChildTrackData();
    }

    /**
     * Same request and reply handling as getDirChildRegData, against the tracking endpoint with
     * the same three parameters.
     */
    private void getDirChildTrackData() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Tracking data. Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient clientUpload = new AsyncHttpClient();
        clientUpload.setTimeout(25000);
        RequestParams params = new RequestParams();
        params.put("sc_code", "");
        params.put("migr_mct_code", str_migr_mct_code);
        params.put("migr_stat", str_migr_stat);

        System.out.println("dir_ch_migr: http://ebms.example/ebms/mobile/ch.DirChildTrackingInfo");
        clientUpload.post(getActivity(), AppContext.USER_DIRECT_CHILD_TRACKING_FETCH, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;

                String str = new String(responseBody);
                try {
                    System.out.println("dir_ch_trc_migr_response = " + str.length());
                    // On "no_data" the tracking step is skipped and the medical download starts.
                    if(str.equalsIgnoreCase("no_data")){
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getDirChildTrackMedicalData();
                    }
                    else{
                        String a = str.substring(0, str.length());

                        // Continues the chain through insertDirChlidTrack after all rows are
                        // stored.
                        getDirChildTrackPlaceData(a,"mst_dir_child_tracking_details");
                        System.out.println("Data :::: ");

                    }
                }
                catch (Exception e){
                    // As in the registration step, a short row or other error ends the chain here,
                    // keeping the rows inserted before it.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure ends the chain before the medical download.
                try{
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required",
                            Toast.LENGTH_LONG).show();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same array-of-arrays parsing as getDirChildRegPlaceData; a JSONException inserts nothing and
     * stops before the medical step.
     */
    private void getDirChildTrackPlaceData(String str, String tableName) {
        try {
            JSONArray data = new JSONArray(str);
            List<String[]> mainlist = new ArrayList<String[]>();
            for (int i = 0; i < data.length(); i++) {
                JSONArray aryJson = data.getJSONArray(i);
                String[] arr = new String[aryJson.length()];
                for (int j = 0; j < aryJson.length(); j++) {
                    arr[j] = aryJson.getString(j);
                }
                mainlist.add(arr);
            }
            insertDirChlidTrack(mainlist, tableName);

        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps rows to tracking columns, skipping indices 0 and 1. The highest index read is 16, so
     * each row needs at least 17 elements.
     */
    private void insertDirChlidTrack(List<String[]> datavalue, String tablename){
        UserDataHelper conn = new UserDataHelper(getActivity());
        for (int i = 0; i < datavalue.size(); i++) {
            ContentValues cv = new ContentValues();
            if(tablename.equalsIgnoreCase("mst_dir_child_tracking_details")){
                cv.put("sid", datavalue.get(i)[2].trim());
                cv.put("chd_id", datavalue.get(i)[3].trim());
                // The type, sex, caregiver and name columns are written as empty strings here, not
                // taken from the row.
                cv.put("chd_type", "");
                cv.put("chd_sex", "");
                cv.put("cg_nm", "");
                cv.put("cg_mob_no", "");
                cv.put("imm_id", datavalue.get(i)[4].trim());
                cv.put("immu_nm", "");
                cv.put("infant_immu_dt", datavalue.get(i)[5].trim());
                cv.put("aefi_serius", datavalue.get(i)[6].trim());
                cv.put("aefi_name", "");
                cv.put("aefi_rsn", datavalue.get(i)[7].trim());
                cv.put("rsn_name", "");
                cv.put("vacc_nm", datavalue.get(i)[8].trim());
                cv.put("vacc_batch", datavalue.get(i)[9].trim());
                cv.put("vacc_exp_dt", datavalue.get(i)[10].trim());
                cv.put("vacc_mfg", datavalue.get(i)[11].trim());
                cv.put("aefi_remarks", datavalue.get(i)[12].trim());
                cv.put("usr_cd", datavalue.get(i)[13].trim());
                cv.put("app_ver", datavalue.get(i)[14].trim());
                cv.put("file_id", datavalue.get(i)[15].trim());
                cv.put("obj_dt_tm", datavalue.get(i)[16].trim());
                cv.put("upd_stat", "1");
            }
            conn.insertData(cv,tablename);
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Ticks tracking, then starts the last download.
        rdDirChildTrack.setChecked(true);
        getDirChildTrackMedicalData();
    }

    /**
     * Final step, with the same request pattern. Only its successful insert path shows the
     * completion dialog and returns to the module list.
     */
    private void getDirChildTrackMedicalData() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Tracking Medical data. Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient clientUpload = new AsyncHttpClient();
        clientUpload.setTimeout(25000);
        RequestParams params = new RequestParams();
        params.put("sc_code", "");
        params.put("migr_mct_code", str_migr_mct_code);
        params.put("migr_stat", str_migr_stat);

        System.out.println("dir_ch_med_migr: http://ebms.example/ebms/mobile/ch.dirChildMedicalInfo");
        clientUpload.post(getActivity(), AppContext.USER_DIRECT_CHILD_TRACKING_MEDICAL_FETCH, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (getActivity() == null) return;

                String str = new String(responseBody);
                try {
                    System.out.println("dir_ch_trc_migr_response = " + str.length());
                    // Here "no_data" only shows a toast; the chain ends with no completion dialog,
                    // and the user leaves through the header exit button.
                    if(str.equalsIgnoreCase("no_data")){
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        String a = str.substring(0, str.length());

                        getDirChildTrackMedicalPlaceData(a,"mst_dir_child_medical_details");
                        System.out.println("Data :::: ");

                    }
                }
                catch (Exception e){
                    // An error ends the chain with a toast only; rows inserted before it stay in
                    // the table.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure also ends the chain with a toast and leaves the screen open.
                try{
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required",
                            Toast.LENGTH_LONG).show();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same parsing as the other two steps, feeding insertDirChlidTrackMedical.
     */
    private void getDirChildTrackMedicalPlaceData(String str, String tableName) {
        try {
            JSONArray data = new JSONArray(str);
            List<String[]> mainlist = new ArrayList<String[]>();
            for (int i = 0; i < data.length(); i++) {
                JSONArray aryJson = data.getJSONArray(i);
                String[] arr = new String[aryJson.length()];
                for (int j = 0; j < aryJson.length(); j++) {
                    arr[j] = aryJson.getString(j);
                }
                mainlist.add(arr);
            }
            insertDirChlidTrackMedical(mainlist, tableName);

        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps rows to medical columns, skipping indices 0 and 1. The highest index read is 25, so
     * each row needs at least 26 elements.
     */
    private void insertDirChlidTrackMedical(List<String[]> datavalue, String tablename){
        UserDataHelper conn = new UserDataHelper(getActivity());
        for (int i = 0; i < datavalue.size(); i++) {
            ContentValues cv = new ContentValues();
            if(tablename.equalsIgnoreCase("mst_dir_child_medical_details")){
                cv.put("sid", datavalue.get(i)[2].trim());
                cv.put("mct_ch_id", datavalue.get(i)[3].trim());
                cv.put("imm_id", datavalue.get(i)[4].trim());
                cv.put("Breastfeeding", datavalue.get(i)[5].trim());
                cv.put("Complentary_Feeding", datavalue.get(i)[6].trim());
                cv.put("Month_Complentary_Feeding", datavalue.get(i)[7].trim());
                cv.put("Visit_Date", datavalue.get(i)[8].trim());
                cv.put("Child_Weight", datavalue.get(i)[9].trim());
                cv.put("ifa", datavalue.get(i)[10].trim());
                cv.put("Diarrhoea", datavalue.get(i)[11].trim());
                cv.put("ORS_Given", datavalue.get(i)[12].trim());
                cv.put("Diarrhoea_prsnt", datavalue.get(i)[13].trim());
                cv.put("ORS_Given_prsnt", datavalue.get(i)[14].trim());
                cv.put("znc_ors", datavalue.get(i)[15].trim());
                cv.put("Pneumonia_15d", datavalue.get(i)[16].trim());
                cv.put("Antibiotics_Given", datavalue.get(i)[17].trim());
                cv.put("penumon_15d_ref", datavalue.get(i)[18].trim());
                cv.put("Pneumonia_prsnt", datavalue.get(i)[19].trim());
                cv.put("Antibiotics_Given_prsnt", datavalue.get(i)[20].trim());
                cv.put("penumon_prsnt_ref", datavalue.get(i)[21].trim());
                cv.put("usr_cd", datavalue.get(i)[22].trim());
                cv.put("app_ver", datavalue.get(i)[23].trim());
                cv.put("file_id", datavalue.get(i)[24].trim());
                cv.put("obj_dt_tm", datavalue.get(i)[25].trim());
                cv.put("upd_stat", "1");
            }
            conn.insertData(cv,tablename);
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Ticks the last step and confirms completion; the dialog ignores outside touches and its
        // OK button returns to the module list.
        rdDirChildTrackMedical.setChecked(true);
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Information");
        alertDialog.setIcon(R.drawable.info);
        alertDialog.setMessage("Data Download Complete!\nPress OK to Continue...");
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                inter.addModulesFrag(true);
            }
        });
        alertDialog.show();
    }

}
