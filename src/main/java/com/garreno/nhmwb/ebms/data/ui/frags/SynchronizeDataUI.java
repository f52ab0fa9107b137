/*
 * Runs one synchronization pass. After an information dialog, it uploads each type of pending
 * record and then downloads the server's records into local storage. Each step shows a progress
 * dialog, reads rows through UserDataHelper SQL or a Room DAO inside an AsyncTask, and posts them
 * with Retrofit or AsyncHttpClient. Each step starts the next one itself, so the whole run is one
 * chain of callbacks and not a loop. Rows with upd_stat '0' still wait for upload; downloaded rows
 * are stored with upd_stat '1', so a later pass can delete and replace them. A failed request
 * shows an alert whose OK returns to the modules screen through HomeInterface.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;
import okhttp3.ResponseBody;
import org.apache.http.Header;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import retrofit2.Callback;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import android.annotation.SuppressLint;
import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;

public class SynchronizeDataUI extends Fragment {

    /**
     * Set to the activity in onAttach. Every AsyncTask receives it as its execute parameter, but
     * the background methods reach the database through getContext() and do not read that
     * parameter. It is also the context of the first information dialog.
     */
    private Context context;

    /**
     * Upload-side boxes. Each upload step ticks its box as soon as the step has been started, not
     * when its records are accepted, so a ticked box only shows that the chain reached that step.
     * All of them are null until init() looks them up.
     */
    private CheckBox chUpECVst,chUpPncM,chUpPncC,chUpAnc,chUpPG1,chUpPG2,chUpChReg,chUpChTrack,chUpChMedical,chUpDelv,chChildClsUpdatStus;
    /**
     * Download-side boxes. Each is ticked by the store method of its download step after the rows
     * are handed to the database. When the server answers no_data, the step moves on without
     * ticking its box.
     */
    private CheckBox chDwAnc,chDwDirChReg,chDwDirChMedical,chDwDirChTrack,chDwBank,chDwInfDtls,chDwPG1,chDwPG2;
    /**
     * More download boxes, plus chDirUpChTrack and chDirUpChMedical, which the two direct-child
     * upload steps tick. Like the other boxes, they are bound in init() before any step runs.
     */
    private CheckBox chDwChReg,chDwChTrack,chDwChMedical,chDwPncM,chDwPncC,chDwECReg,chDwECVst,chDirUpChTrack,chDirUpChMedical,chDwDelv;

    private Menu menu = null;

    /**
     * Status text parsed from the latest Retrofit upload response. Because it is a field, every
     * Retrofit upload callback of every step writes and reads the same variable. The two
     * AsyncHttpClient upload steps use locals instead and do not touch it.
     */
    private  String str_resp_status = null;

    /**
     * Value stored under the preference key sc_id, loaded in init(). Every download sends it. The
     * bank download and the three direct-child downloads send it as their only code.
     */
    private String str_sc_code = "";
    /**
     * Value stored under the preference key anm_id, loaded in init(). It goes as the second code
     * on the Retrofit downloads and as anm_code on the EC visit download; the bank and
     * direct-child downloads do not send it.
     */
    private String str_anm_code = "";
    /**
     * Set to the literal text sync in init() and passed as the last code of every Retrofit
     * download request. The form-post downloads send an empty migr_stat instead of this value.
     */
    private String str_migr_stat = "";

    /**
     * Host activity, cast in onAttach. It supplies the header views and addModulesFrag(true),
     * which every alert's OK button calls to leave this screen.
     */
    private HomeInterface inter;

    /**
     * One dialog reference shared by the whole chain. Each step assigns a new ProgressDialog here,
     * so a dismiss call always acts on the dialog that the most recent step created.
     */
    private ProgressDialog progressDialog =null;

    /**
     * Incremented in uploadChildTracking once for each child id whose pending tracking list is
     * non-empty, so it counts children and not rows. It is only printed, and nothing resets it
     * while this fragment instance lives.
     */
    private  int intChildCnt = 0;

    /**
     * Filled from the app_version string resource in onViewCreated. The child tracking download is
     * the only request in this class that sends it.
     */
    String app_ver = "";

    /**
     * Keeps the activity both as a Context and as the HomeInterface host. The cast throws
     * ClassCastException if the host does not implement that interface, so only such activities
     * can attach this fragment.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    /**
     * Inflates the layout that holds every checkbox init() looks up. Nothing is bound here,
     * because work starts only after the information dialog is answered and the view already
     * exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sync_survey_data_ui, container, false);
    }

    /**
     * Adds the rtdas_ui menu when the host asks. onViewCreated passes false to setHasOptionsMenu,
     * so while that setting stands the host does not request menu items from this fragment.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets up the host's header, then shows a non-cancelable information dialog. The sync chain
     * starts only from that dialog's buttons, so nothing is read or sent until the user answers
     * it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);

        // The host owns the header views; this screen shows a fixed title and hides the image and
        // delete views for as long as it is on screen.
        inter.getHeaderTextView().setText("Synchronize");
        inter.getHeaderImageView().setVisibility(View.GONE);
        inter.getHeaderDeleteView().setVisibility(View.GONE);

        // Read once here and sent later only by getchildTrackingData, as its last request
        // argument.
        app_ver = getResources().getString(R.string.app_version);

        // Cleared here and again in init(). Only updateDirChildMedicalData, the store that ends
        // the whole chain, sets it back to true after the completion dialog is shown.
        AppContext.BACK_PRESS_STS = false;

        // setCancelable(false) keeps back presses and outside taps from dismissing this dialog, so
        // the only ways out are its two buttons, and both start init().
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Information");
        builder.setCancelable(false);


        builder.setIcon(R.drawable.info);

        // The message is shown as written. The dialog only informs; no code branches on its text
        // or on which button is pressed.
        builder.setMessage("ট্যাবলেট বা মোবাইল ফোন এ মাতৃমা এপ্লিকেশন এর মধ্যে Synchronize অপসনটি কোন সময় এবং কোন পরিস্থিতিতে ব্যবহার করতে হয়?\n" +
                "\n" +
                "Synchronize অপসন এর কাজ হলো অতিরিক্ত কোনো তথ্য (যেটা আপনার ট্যাবলেট বা মোবাইল ফোন এ এন্ট্রি হয়নি) ওয়েব সার্ভার থেকে আপনার ট্যাবলেট বা মোবাইল ফোন এ ডাউনলোড করে নিয়ে আসা| উদাহরণ স্বরূপ বলা যায় যে ডাটা এন্ট্রি অপারেটর যদি কোনো গর্ভবতী মহিলার প্রসব সংক্রান্ত তথ্য ওয়েব পোর্টাল এ এন্ট্রি করে থাকেন তাহলে সেই তথ্যটি আপনার ট্যাবলেট বা মোবাইল ফোন এ ডাউনলোড করার জন্য Synchronize অপসনটি ব্যবহার করতে পারেন|\n" +
                "\n" +
                "অফলাইন এ এন্ট্রি করা তথ্য আপনার ট্যাবলেট বা মোবাইল ফোন থেকে আপলোড করার জন্য ‘Upload Status’ অপসনটি ব্যবহার করবেন| Synchronize অপসনটি ব্যবহার করার কোনো প্রয়োজন নেই|\n" +
                "\n" +
                "সামান্য কিছু ভুল বোঝাবুঝির জন্য দেখা যাচ্ছে যে ANM দিদিরা একই দিনে অনেকবার করে Synchronize অপসনটি ব্যবহার করছেন, হয়ত Synchronize করার কারণটি না বুঝে| এর ফলে ওয়েব সার্ভার এ অকারণে প্রচুর load (চাপ) পড়ছে এবং দিনের ব্যস্ত সময়ে ডেলিভারি পয়েন্ট থেকে সার্ভার access করতে অসুবিধা হচ্ছে|\n" +
                "\n" +
                "এমতাবস্থায় সকল ANM দিদিদের কাছে অনুরোধ যে আপনারা সকাল ১১ টার  আগে অথবা বিকেল ৪ টের পরে প্রয়োজন অনুসারে Synchronize অপসনটি ব্যবহার করবেন| দিনের অন্য সময়ে ( সকাল ১১ টা  থেকে বিকেল ৪ টে পর্যন্ত) Synchronize অপসনটি ব্যবহার করলেও সেটি আপাতত কাজ করবে না|\n" +
                "\n" +
                "Synchronize অপসনটি ব্যবহার না করলেও ANM দিদিরা ট্যাবলেট বা মোবাইল ফোন এ নিজেদের স্বাভাবিক কাজকর্ম করতে পারবেন (যেমন, EC Registration, EC Visit, PW Registration, ANC Service Delivery, Child Registration, PNC Service Delivery, Child Immunization etc.)| এছাড়াও migrate-in গর্ভবতী মহিলার তথ্যও ANM দিদিরা ট্যাবলেট বা মোবাইল ফোন এ লিপিবদ্ধ করতে পারবেন| ইন্টারনেট পরিষেবা না থাকলেও অফলাইন এ তথ্য লিপিবদ্ধ করতে পারবেন এবং দিনের যেকোনো সময়ে ‘Upload Status’ অপসনটি ব্যবহার করে ট্যাবলেট বা মোবাইল ফোন এ জমে থাকা তথ্য ওয়েব সার্ভার এ আপলোড করতে পারবেন| \n" +
                "\n" +
                "যেকোনরকম সহায়তার জন্য মাতৃমা Helpdesk - এ যোগাযোগ করতে পারেন|\n");

        // Close and Continue do the same thing, since both call init(), so closing the notice
        // never skips the sync.
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                init();
            }
        });

        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                init();
            }
        });

        // create() is used in place of the builder's show() so that the OnShowListener can be
        // attached first. The dialog's buttons exist only once it is shown, which is why the
        // styling happens in onShow.
        final  android.app.AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // White text on the rec_text_edit3 background is applied to both buttons so they
                // look alike.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE);

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.rec_text_edit3);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.rec_text_edit3);

                // Both buttons receive the positive button's LayoutParams object, so they share
                // one instance with weight 10 and split the row evenly. The cast throws if the
                // button's parent is not a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getLayoutParams();
                layoutParams.weight = 10;
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(layoutParams);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
            }
        });

        dialog.show();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. This checks
     * the device state, not whether the server answers, so requests can still fail later and end
     * in the onFailure paths.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Loads the worker codes, binds every checkbox and starts the upload chain when a network is
     * present. Every step ticks one of these boxes, so all lookups must finish before
     * uploadEcVisit runs. getActivity() and getView() must be non-null, which holds while the
     * fragment is attached and its view exists, as it is when the dialog's buttons are pressed.
     */
    private void init() {
        AppContext.BACK_PRESS_STS = false;

        // Both codes default to an empty string when their keys are missing. The requests are
        // still sent, carrying the empty values.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        str_sc_code = sharedPreferences.getString("sc_id", "");
        str_anm_code = sharedPreferences.getString("anm_id", "");
        str_migr_stat = "sync";

        // Debug print of the three request codes for this run.
        System.out.println("1 .. " + str_sc_code + " .. " + str_anm_code + " .. " + str_migr_stat);

        // The ids come from the layout inflated in onCreateView. The lookups go through getView()
        // each time and keep the views in fields for the step methods.
        chUpECVst = getView().findViewById(R.id.chUpECVst);
        chUpPG1 = getView().findViewById(R.id.chUpPG1);
        chUpPG2 = getView().findViewById(R.id.chUpPG2);
        chUpAnc = getView().findViewById(R.id.chUpAnc);
        chUpDelv = getView().findViewById(R.id.chUpDelv);
        chUpPncM = getView().findViewById(R.id.chUpPncM);
        chUpPncC = getView().findViewById(R.id.chUpPncC);

        chUpChReg = getView().findViewById(R.id.chUpChReg);
        chUpChTrack = getView().findViewById(R.id.chUpChTrack);
        chChildClsUpdatStus = getView().findViewById(R.id.chChildClsUpdatStus);
        chUpChMedical = getView().findViewById(R.id.chUpChMedical);
        chDirUpChTrack = getView().findViewById(R.id.chDirUpChTrack);
        chDirUpChMedical = getView().findViewById(R.id.chDirUpChMedical);

        chDwBank = getView().findViewById(R.id.chDwBank);
        chDwECReg = getView().findViewById(R.id.chDwECReg);
        chDwECVst = getView().findViewById(R.id.chDwECVst);
        chDwPG1 = getView().findViewById(R.id.chDwPG1);
        chDwPG2 = getView().findViewById(R.id.chDwPG2);
        chDwAnc = getView().findViewById(R.id.chDwAnc);
        chDwDelv = getView().findViewById(R.id.chDwDelv);
        chDwInfDtls = getView().findViewById(R.id.chDwInfDtls);
        chDwPncM = getView().findViewById(R.id.chDwPncM);
        chDwPncC = getView().findViewById(R.id.chDwPncC);

        chDwChReg = getView().findViewById(R.id.chDwChReg);
        chDwChTrack = getView().findViewById(R.id.chDwChTrack);
        chDwChMedical = getView().findViewById(R.id.chDwChMedical);
        chDwDirChReg = getView().findViewById(R.id.chDwDirChReg);
        chDwDirChTrack = getView().findViewById(R.id.chDwDirChTrack);
        chDwDirChMedical = getView().findViewById(R.id.chDwDirChMedical);

        // With no connection, nothing is uploaded or downloaded: the alert's OK returns to the
        // modules screen, and every checkbox stays unticked.
        if (isNetworkAvailable(getActivity())) {
            uploadEcVisit();
        }else {
            final AlertDialog uplodConfirmDlg = new AlertDialog.Builder(getActivity()).create();
            uplodConfirmDlg.setTitle("Information");
            uplodConfirmDlg.setIcon(R.drawable.info);
            uplodConfirmDlg.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
            uplodConfirmDlg.setCanceledOnTouchOutside(false);
            uplodConfirmDlg.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    inter.addModulesFrag(true);
                }
            });

            uplodConfirmDlg.show();
        }



    }

    /**
     * Applies the rows of mst_child_new_name to the infant details table. Each row's first three
     * columns go, in order, to updateChildNameInfntDtls as mother id, child id and new name. The
     * query and the walk run on the calling thread; only the updates move to background tasks. Any
     * exception stops the walk and is swallowed without notice.
     */
    private void updateChildNameAfterSync() {
        System.out.println("updateChildNameAfterSync..... = ");
        Cursor cursor;
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            cursor = db.getData("select * from mst_child_new_name");
            int count = cursor.getCount();
            System.out.println("updateChildNameAfterSync_count = " + count);
            // The count check together with moveToFirst means an empty table skips the do-while
            // and no row is read.
            if (count > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        System.out.println("inf_name = " + cursor.getString(0) + " , " + cursor.getString(1) + " , " + cursor.getString(2));
                        // Each call queues its own AsyncTask. With the default serial executor,
                        // the updates run one after another, after any task queued before them.
                        updateChildNameInfntDtls(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                    } while (cursor.moveToNext());
                }
            }
            // The cursor and helper are closed after the walk. The queued updates go through Room
            // and do not need this helper.
            cursor.close();
            db.close();
        }catch (Exception e) {

        }
    }

    /**
     * Empties mst_child_new_name through the raw helper with an unfiltered delete. Any exception
     * is swallowed without notice.
     */
    private void deleteChildNameAfterSync() {
        System.out.println("deleteChildNameAfterSync.....");
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            db.deleteData("delete from mst_child_new_name");

            db.close();
        }catch (Exception e) {

        }
    }

    /**
     * First upload step. It selects the pending rows of mst_ec_visit_details_new_ver, posts each
     * one as a form field named data, and marks exactly that row as sent when the server answers
     * done or data_exist. The Room-based EC visit step comes next. It starts at once when nothing
     * is pending, or from the first accepted response.
     */
    private void uploadEcVisit() {
        // Each step builds its own ProgressDialog and stores it in the shared field. Cancelable is
        // true, so the back key can close it while the requests continue.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Eligible Couple Visit Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        // This helper, cursor and ContentValues are closed at the end of the method, right after
        // all posts are queued and before any response arrives.
        UserDataHelper db = new UserDataHelper(getActivity());
        ContentValues cv = new ContentValues();
        Cursor c = null;

        // rowid is aliased as upd_row_id so that each response handler can update the one row it
        // sent. It is appended after every table column, so positions 0 onward still match the
        // table.
        c = db.getData("select *, rowid as upd_row_id from mst_ec_visit_details_new_ver where upd_stat = '0'");
        // With no pending rows, the next step starts directly. The dialog is dismissed first
        // because uploadEcVisit_prevVer creates its own.
        if (c.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            uploadEcVisit_prevVer();
        } else {
            // A one-element array lets the anonymous handlers, which can capture only effectively
            // final locals, flip a shared flag. It makes sure uploadEcVisit_prevVer starts once,
            // from whichever accepted response arrives first.
            final boolean[] prevVerStarted = {false};
            // The inner while walks every row on the first pass of this for loop. Later passes
            // find the cursor already at its end, so moveToNext returns false and they do nothing.
            // Each row is therefore posted once.
            for (int i = 0; i < c.getCount(); i++) {
                while (c.moveToNext()) {
                    try {
                        JSONObject js = new JSONObject();
                        // Read before the request is built so the handler captures this row's id.
                        // The cursor itself is closed before any response can arrive.
                        final long updRowId = c.getLong(c.getColumnIndex("upd_row_id"));
                        // These indices follow the table's column order because the query uses
                        // select *. Inserting or reordering columns in the table shifts every
                        // index read below.
                        js.put("mct_id", c.getString(0));
                        js.put("visit_id", c.getString(10));
                        js.put("anm_id", c.getString(6));
                        js.put("asha_id", c.getString(8));

                        js.put("use_fmpm_yn", c.getString(12));
                        js.put("use_fmp_method", c.getString(13));
                        js.put("use_fmp_method_oth", c.getString(14));
                        js.put("visit_dt", c.getString(11));
                        js.put("fmpm_vldfr", c.getString(15));
                        js.put("msd_prd", c.getString(16));
                        js.put("preg_test_yn", c.getString(17));
                        js.put("preg_test_stat", c.getString(18));
                        js.put("remarks", c.getString(19));
                        js.put("usr_cd", c.getString(20));
                        js.put("cn_bk_code", c.getString(21));
                        js.put("sid", c.getString(22));
                        js.put("vl_code", c.getString(23));
                        js.put("fin_yr", c.getString(24));

                        js.put("app_ver", c.getString(25));
                        js.put("file_id", c.getString(26));
                        // Column 27 holds a date-time text. Its first ten characters become obj_dt
                        // and everything from index 11 on becomes obj_time, skipping the separator
                        // at index 10. A value shorter than 11 characters throws, and the catch at
                        // the end of this row's body skips just this row.
                        js.put("obj_dt", c.getString(27).substring(0, 10));
                        js.put("obj_time", c.getString(27).substring(11, c.getString(27).toString().length()));
                        js.put("obj_imei", c.getString(28));
                        // Columns 32 and 33 are read last. Columns 29 to 31 are not sent.
                        js.put("rsn_ec_strliz", c.getString(32));
                        js.put("rsn_ec_strliz_oth", c.getString(33));

                        System.out.println("ec2 upload JSON :" + js.toString());
                        // A new client for each row gives each post its own handler, with no
                        // request state shared between rows.
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        // The whole JSON object goes as one form parameter named data; the server
                        // receives its text form.
                        params.put("data", js);
                        String str_url = AppContext.USER_EC_VST_UPLOAD_NEW_VER;
                        System.out.println("ec2 upload URL: " + str_url);

                        client.post(getActivity(), str_url, params, new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int arg0, Header[] headers, byte[] bytes) {
                                // This local has the same name as the field, so this step's status
                                // never touches the value shared by the Retrofit steps.
                                String str_resp_status = null;
                                String str = new String(bytes);
                                try {
                                    JSONObject jsonObject = null;
                                    // A body that is not JSON, or that lacks status, leaves the
                                    // local null. The checks below put the constant first, so a
                                    // null status simply fails them.
                                    jsonObject = new JSONObject(str);
                                    str_resp_status = jsonObject.getString("status");

                                } catch (Exception e) {
                                }

                                System.out.println("EC2 RESPONSE = " + str);

                                // done and data_exist are both treated as accepted, so a record
                                // the server already holds is still marked as sent and is not
                                // posted again.
                                if ("done".equalsIgnoreCase(str_resp_status) || "data_exist".equalsIgnoreCase(str_resp_status)) {
                                    // A fresh helper is opened because the one from the enclosing
                                    // method was closed as soon as all posts had been queued.
                                    UserDataHelper db = new UserDataHelper(getActivity());
                                    ContentValues cv = new ContentValues();

                                    // The update binds the captured rowid, so only the row that
                                    // produced this response changes to upd_stat '1'.
                                    db.getWritableDatabase().execSQL("update mst_ec_visit_details_new_ver set upd_stat = '1' where rowid = ?", new Object[]{updRowId});
                                    cv.clear();
                                    db.close();

                                    // Only the first accepted response moves the chain on; later
                                    // acceptances only mark their own rows. If no response is
                                    // accepted and none fails, no later step starts.
                                    if (!prevVerStarted[0]) { prevVerStarted[0] = true; uploadEcVisit_prevVer(); }
                                }

                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                final AlertDialog uplodConfirmDlg = new AlertDialog.Builder(getActivity()).create();
                                uplodConfirmDlg.setTitle("Information");
                                uplodConfirmDlg.setIcon(R.drawable.info);
                                uplodConfirmDlg.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                uplodConfirmDlg.setCanceledOnTouchOutside(false);
                                uplodConfirmDlg.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });

                                uplodConfirmDlg.show();
                            }
                        });

                    } catch (Exception e) {
                    }
                }
            }
        }
        // Runs right after the posts are queued, before any response arrives. This is why the
        // handlers open their own helper.
        c.close();
        cv.clear();
        db.close();

        // The dialog is dismissed once every post is queued, so it does not stay up while the
        // responses come in.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Second upload step, for EC visit rows held in Room. The DAO query runs on the AsyncTask's
     * background thread. onPostExecute, on the main thread, builds one JSON object per row and
     * enqueues a Retrofit call for each. The PG1 step follows, either at once when nothing is
     * pending or from an accepted response.
     */
    private void uploadEcVisit_prevVer() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Eligible Couple Visit Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        // A local class is used so the background and main-thread halves can share the method's
        // scope, including the checkbox field ticked below.
        class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

            @Override
            protected List<EcVisit> doInBackground(Void... voids) {
                // The DAO receives "0", the upd_stat value this class uses for rows still to send.
                // The DAO's own query decides how that value filters rows.
                List<EcVisit> ecVisitList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ecVisitDao()
                        .dataUpload("0");
                return ecVisitList;
            }

            @Override
            protected void onPostExecute(List<EcVisit> ecVisits) {
                super.onPostExecute(ecVisits);
                System.out.println("ecVisit size() = " + ecVisits.size());
                try {
                    // An empty list goes straight to the PG1 step, so the chain continues when
                    // there is nothing to send.
                    if (ecVisits.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();

                        uploadPG1();
                    } else {
                        final boolean[] pg1Started = {false};
                        for (int j = 0; j < ecVisits.size(); j++) {
                            JsonObject jsObj = new JsonObject();
                            // Debug prints of the two halves of the record's date-time, computed
                            // the same way as the properties below.
                            System.out.println("ecVisit DT TM 1= " + ecVisits.get(j).getObj_dt_tm().substring(0, 10));
                            System.out.println("ecVisit DT TM 2= " + ecVisits.get(j).getObj_dt_tm().substring(11, ecVisits.get(j).getObj_dt_tm().toString().length()));
                            jsObj.addProperty("app_ver", ecVisits.get(j).getApp_ver());
                            jsObj.addProperty("file_id", ecVisits.get(j).getFile_id());
                            // The date-time is split the same way as in the first step. Here a
                            // value shorter than 11 characters throws inside the one try around
                            // the whole loop, so the rows after it in this list are not sent.
                            jsObj.addProperty("obj_dt", ecVisits.get(j).getObj_dt_tm().substring(0, 10));
                            jsObj.addProperty("obj_time", ecVisits.get(j).getObj_dt_tm().substring(11, ecVisits.get(j).getObj_dt_tm().toString().length()));
                            jsObj.addProperty("obj_imei", ecVisits.get(j).getObj_imei());
                            jsObj.addProperty("mct_id", ecVisits.get(j).getMct_id());
                            // The stored vst_no goes out as visit_id and vst_dt as visit_dt, the
                            // key names the newer EC visit upload also uses.
                            jsObj.addProperty("visit_id", ecVisits.get(j).getVst_no());
                            jsObj.addProperty("anm_id", ecVisits.get(j).getAnm_id());
                            jsObj.addProperty("asha_id", ecVisits.get(j).getAsha_id());
                            jsObj.addProperty("use_fmp_method", ecVisits.get(j).getUse_fmp_method());
                            jsObj.addProperty("use_fmp_method_oth", ecVisits.get(j).getUse_fmp_method_oth());
                            jsObj.addProperty("visit_dt", ecVisits.get(j).getVst_dt());
                            jsObj.addProperty("msd_prd", ecVisits.get(j).getMsd_prd());
                            jsObj.addProperty("preg_test_yn", ecVisits.get(j).getPreg_test_yn());
                            jsObj.addProperty("preg_test_stat", ecVisits.get(j).getPreg_test_stat());
                            jsObj.addProperty("remarks", ecVisits.get(j).getRemarks());
                            jsObj.addProperty("usr_cd", ecVisits.get(j).getUsr_cd());
                            jsObj.addProperty("cn_bk_code", ecVisits.get(j).getCn_bk_code());
                            jsObj.addProperty("sid", ecVisits.get(j).getSid());
                            jsObj.addProperty("vl_code", ecVisits.get(j).getVl_code());
                            jsObj.addProperty("fin_yr", ecVisits.get(j).getFin_yr());

                            System.out.println("Json: " + jsObj.toString());
                            String str_url = AppContext.USER_EC_VST_UPLOAD;
                            // Every record is enqueued at once, and each response handles the next
                            // step on its own. With several records, only the first accepted
                            // response starts uploadPG1.
                            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callEcVstUpload(str_url, jsObj.toString());
                            System.out.println("URL: " + str_url);
                            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // A response without a body ends the callback with no status,
                                    // no alert and no next step.
                                    if (response == null || response.body() == null)
                                        return;

                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(response.body().string());
                                        // Stored in the field shared with every other Retrofit
                                        // upload step, then printed.
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                    }

                                    try {
                                        // When no status has been stored yet, the field is null
                                        // and this call throws. The surrounding catch swallows
                                        // that, so the row is not marked and no step starts from
                                        // this response.
                                        if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                            call.cancel();

                                            try {
                                                // The DAO call takes no record key, so which rows
                                                // change depends on the DAO query and not on which
                                                // record this response belongs to.
                                                updateUplodStatusEcVst("1", "0");
                                                if (!pg1Started[0]) { pg1Started[0] = true; uploadPG1(); }
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }
                                    } catch (Exception e1) {

                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    call.cancel();

                                    final AlertDialog uplodConfirmDlg = new AlertDialog.Builder(getActivity()).create();
                                    uplodConfirmDlg.setTitle("Information");
                                    uplodConfirmDlg.setIcon(R.drawable.info);
                                    uplodConfirmDlg.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    uplodConfirmDlg.setCanceledOnTouchOutside(false);
                                    uplodConfirmDlg.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });

                                    uplodConfirmDlg.show();
                                }
                            });
                        }
                    }

                } catch (Exception e1) {
                }

            }
        }
        // execute returns at once, so the dialog below is dismissed and the box ticked before the
        // DAO query has run.
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpECVst.setChecked(true);
    }

    /**
     * Calls the EC visit DAO's updateUplodStatus with the two given strings on a background
     * thread; the callers pass "1" then "0". Nothing happens on completion and the caller does not
     * wait, so the next step can start before this update has run.
     */
    private void updateUplodStatusEcVst(String upd_stat1, String upd_stat2) {
        class UpdateUplodStatus extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ecVisitDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        UpdateUplodStatus ut = new UpdateUplodStatus();
        ut.execute(context);
    }

    // ============= Upload PWANC related data ===================

    private void uploadPG1(){
        // Third upload step, for PG1 rows that the DAO returns for "0" and "savecon". One Retrofit
        // call goes out per row, and uploadPG2 follows once the list is empty or a response is
        // accepted.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW PG1 Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
            @Override
            protected List<PWPG1> doInBackground(Void... voids) {
                List<PWPG1> pWPG1List = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .dataUpload("0","savecon");
                return pWPG1List;
            }
            @Override
            protected void onPostExecute(List<PWPG1> pWPG1List) {
                super.onPostExecute(pWPG1List);

                // Logged on the main thread before any JSON is built.
                System.out.println("pWPG1 size() = " + pWPG1List.size());

                try {
                    if (pWPG1List.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.",
                                Toast.LENGTH_SHORT).show();
                        uploadPG2();
                    } else {
                        // One flag for all callbacks of this list, so uploadPG2 is started by a
                        // single response.
                        final boolean[] pg2Started = {false};
                        for (int i = 0; i < pWPG1List.size(); i++) {
                            JsonObject json = new JsonObject();
                            json.addProperty("app_ver",pWPG1List.get(i).getApp_ver());
                            json.addProperty("file_id", pWPG1List.get(i).getFile_id());
                            // Same ten-character date and time-from-index-11 split. A short value
                            // throws inside the loop-wide try, so the rows after it are not sent.
                            json.addProperty("obj_dt", pWPG1List.get(i).getObj_dt_tm().substring(0, 10));
                            json.addProperty("obj_time", pWPG1List.get(i).getObj_dt_tm()
                                    .substring(11, pWPG1List.get(i).getObj_dt_tm().toString().length()));
                            json.addProperty("obj_imei", pWPG1List.get(i).getObj_imei());
                            // lst_vis_dt and pw_reg_dt come from lst_vst_date and preg_reg_date;
                            // the key names differ from the entity's fields.
                            json.addProperty("lst_vis_dt", pWPG1List.get(i).getLst_vst_date());
                            json.addProperty("mct_id", pWPG1List.get(i).getMct_id());
                            json.addProperty("sl_no", pWPG1List.get(i).getSl_no_rch_reg());
                            json.addProperty("anm_id", pWPG1List.get(i).getAnm_id());
                            json.addProperty("asha_id", pWPG1List.get(i).getAsha_id());
                            json.addProperty("pw_reg_dt", pWPG1List.get(i).getPreg_reg_date());
                            json.addProperty("fin_year", pWPG1List.get(i).getFin_year());
                            json.addProperty("pw_name", pWPG1List.get(i).getPw_name());
                            json.addProperty("hus_name", pWPG1List.get(i).getHus_name());
                            json.addProperty("st_code", pWPG1List.get(i).getSt_code());
                            json.addProperty("dt_code", pWPG1List.get(i).getDt_code());
                            // lvl, bk_ub_code and vill_wd_code are always sent as empty strings.
                            // The village goes separately as vill_code from getVl_code.
                            json.addProperty("lvl", "");
                            json.addProperty("bk_ub_code", "");
                            json.addProperty("vill_wd_code", "");
                            json.addProperty("pw_add", pWPG1List.get(i).getPg1_add());
                            json.addProperty("pw_pin", pWPG1List.get(i).getPg1_pin());
                            // per_mob_no carries the value stored as mob_no_whom, and mob_no
                            // carries the number itself.
                            json.addProperty("per_mob_no", pWPG1List.get(i).getMob_no_whom());
                            json.addProperty("mob_no", pWPG1List.get(i).getMob_no());
                            json.addProperty("jsy_ben", pWPG1List.get(i).getJsy_benef());
                            json.addProperty("pay_rec", pWPG1List.get(i).getPaymnt_rec());
                            json.addProperty("pw_caste", pWPG1List.get(i).getPg1_cast());
                            json.addProperty("pw_rlgn", pWPG1List.get(i).getPg1_relgn());
                            json.addProperty("pw_age", pWPG1List.get(i).getPg1_age());
                            json.addProperty("pw_dob", pWPG1List.get(i).getPg1_dob());
                            json.addProperty("pw_wght", pWPG1List.get(i).getPg1_wgt());
                            json.addProperty("bpl_apl", pWPG1List.get(i).getApl_bpl());
                            json.addProperty("pw_ht", pWPG1List.get(i).getPw_ht());
                            json.addProperty("mig_stat", pWPG1List.get(i).getMigrt_sts());
                            // The server's sid key is filled from the record's sc_code, while
                            // vill_code and bk_code come from their own fields.
                            json.addProperty("sid", pWPG1List.get(i).getSc_code());
                            json.addProperty("vill_code", pWPG1List.get(i).getVl_code());
                            json.addProperty("bk_code", pWPG1List.get(i).getBk_code());
                            json.addProperty("user_code", pWPG1List.get(i).getUsr_cd());

                            System.out.println("pg1 Json: " + json.toString());

                            Call < ResponseBody > call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).
                                    create(ApiInterface.class)
                                    .callPwPg1Upload(AppContext.USER_PW_PG1_UPLOAD, json.toString());
                            System.out.println("pg1 URL: https://sync-server.example/ebms/mobile/pw.pg1Upload");

                            call.enqueue(new Callback < ResponseBody > () {
                                @Override
                                public void onResponse(Call < ResponseBody > call, Response < ResponseBody > response) {
                                    // A missing response or body skips all handling, so no status,
                                    // alert or next step results.
                                    if (response != null && response.body() != null){
                                        try{
                                            JSONObject respObj = new JSONObject(response.body().string());
                                            str_resp_status = respObj.getString("status");
                                            System.out.println("1.... "+str_resp_status);
                                        }catch (Exception e){}

                                        try{
                                            // Accepted statuses are done and data_exist, as in the
                                            // EC visit steps.
                                            if(str_resp_status.equalsIgnoreCase("done")||
                                                    str_resp_status.equalsIgnoreCase("data_exist")){
                                                call.cancel();
                                                try{
                                                    // Marks through the DAO with the fixed pair of
                                                    // values, without naming the accepted record.
                                                    updateUplodStatusPg1("1","0");
                                                    if (!pg2Started[0]) {
                                                        pg2Started[0] = true;
                                                        uploadPG2();
                                                    }
                                                }catch(Exception e){
                                                    System.out.println("here + "+e.getLocalizedMessage());
                                                }
                                            }
                                        }catch (Exception e){}
                                    }
                                }
                                @Override
                                public void onFailure(Call < ResponseBody > call, Throwable t) {
                                    if (progressDialog!=null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from " +
                                            "the MatriMa server.");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    dialog.show();
                                }
                            });
                        }
                    }
                }catch (Exception ex){}
            }
        }
        // As in the other AsyncTask steps, execute does not block. The dismiss and the tick below
        // run before the query finishes.
        GetTasks getTasks = new GetTasks();
        getTasks.execute();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        chUpPG1.setChecked(true);
    }

    /**
     * Calls the PG1 DAO's updateUplodStatus with the caller's two strings on a background thread.
     * uploadPG1 passes "1" and "0". No result is returned and none is waited for.
     */
    private void updateUplodStatusPg1(final String upd_stat1,final String upd_stat2) {
        class UpadateData extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        UpadateData saveTask = new UpadateData();
        saveTask.execute(context);
    }

    /**
     * Fourth upload step, the same pattern as PG1 applied to PG2 rows with "0" and "savecon".
     * uploadANC follows once the list is empty or a response is accepted.
     */
    private void uploadPG2(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW PG2 Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
            @Override
            protected List<PWPG2> doInBackground(Void... voids) {
                List<PWPG2> pWPG2List = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG2Dao()
                        .dataUpload("0","savecon");
                return pWPG2List;
            }
            @Override
            protected void onPostExecute(List<PWPG2> pWPG2List) {
                super.onPostExecute(pWPG2List);

                System.out.println("pWPG2 size() = " + pWPG2List.size());

                try {
                    if (pWPG2List.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.",
                                Toast.LENGTH_SHORT).show();
                        uploadANC();
                    } else {
                        // Shared by every callback enqueued below, so uploadANC starts only once.
                        final boolean[] ancStarted = {false};
                        for (int i = 0; i < pWPG2List.size(); i++) {
                            JsonObject json = new JsonObject();
                            json.addProperty("app_ver",pWPG2List.get(i).getApp_ver());
                            json.addProperty("file_id", pWPG2List.get(i).getFile_id());
                            json.addProperty("obj_dt", pWPG2List.get(i).getObj_dt_tm().substring(0, 10));
                            json.addProperty("obj_time", pWPG2List.get(i).getObj_dt_tm()
                                    .substring(11, pWPG2List.get(i).getObj_dt_tm().toString().length()));
                            json.addProperty("obj_imei", pWPG2List.get(i).getObj_imei());
                            json.addProperty("mct_id", pWPG2List.get(i).getMct_id());
                            // lmp_dt, edd_dt and fin_yr_lmp come from lmp_date, edd_date and
                            // fin_year, the fields the PG2 download fills from columns 4 to 6.
                            json.addProperty("lmp_dt", pWPG2List.get(i).getLmp_date());
                            json.addProperty("fin_yr_lmp", pWPG2List.get(i).getFin_year());
                            json.addProperty("edd_dt", pWPG2List.get(i).getEdd_date());
                            json.addProperty("reg_12_wk", pWPG2List.get(i).getReg_12Wk_preg());
                            json.addProperty("bld_grp_yn", pWPG2List.get(i).getBlood_grp());
                            json.addProperty("bld_grp_m", pWPG2List.get(i).getBlood_grp_mthr());
                            json.addProperty("past_ill", pWPG2List.get(i).getPast_ill());
                            json.addProperty("past_ill_na", pWPG2List.get(i).getPast_ill_na());
                            json.addProperty("past_ill_oth", pWPG2List.get(i).getOther_ill());
                            // The server key past_obstr_hist carries the record's tot_no_preg
                            // value, which the PG2 download fills from column 11.
                            json.addProperty("past_obstr_hist", pWPG2List.get(i).getTot_no_preg());
                            json.addProperty("lst_preg", pWPG2List.get(i).getLst_preg());
                            json.addProperty("lst_preg_oth", pWPG2List.get(i).getLst_preg_oth());
                            json.addProperty("lst_preg_outcm", pWPG2List.get(i).getLst_preg_outcome());
                            json.addProperty("lst_to_lst_preg", pWPG2List.get(i).getLst_lst_preg());
                            json.addProperty("lst_to_lst_preg_oth", pWPG2List.get(i).getLst_to_lst_preg_oth());
                            json.addProperty("lst_to_lst_preg_outcm", pWPG2List.get(i).getLst_lst_preg_outcome());
                            json.addProperty("expt_faclty_del", pWPG2List.get(i).getExp_faci_delv());
                            json.addProperty("place_nm", pWPG2List.get(i).getPlace_name());
                            json.addProperty("vdr_rpr_test_dnd", pWPG2List.get(i).getVdrl_rpr_test());
                            json.addProperty("vdr_rpr_test_dt", pWPG2List.get(i).getVdrl_rpr_test_dt());
                            json.addProperty("vdr_rpr_test_result", pWPG2List.get(i).getVdrl_rpr_test_res());
                            json.addProperty("hiv_scrn_test_dnd", pWPG2List.get(i).getHiv_scrn_test());
                            json.addProperty("hiv_scrn_test_dt", pWPG2List.get(i).getHiv_scrn_test_dt());
                            json.addProperty("hiv_scrn_test_result", pWPG2List.get(i).getHiv_scrn_test_res());
                            // user_code comes from the PG2-specific pw2_usr_code field, which the
                            // download fills from column 32.
                            json.addProperty("user_code", pWPG2List.get(i).getPw2_usr_code());
                            // sid comes straight from the record here, while PG1 fills sid from
                            // sc_code.
                            json.addProperty("sid", pWPG2List.get(i).getSid());

                            System.out.println("pg2 Json: " + json.toString());

                            Call < ResponseBody > call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).
                                    create(ApiInterface.class)
                                    .callPwPg2Upload(AppContext.USER_PW_PG2_UPLOAD, json.toString());
                            System.out.println("pg2 URL: https://sync-server.example/ebms/mobile/pw.pg2Upload");

                            call.enqueue(new Callback < ResponseBody > () {
                                @Override
                                public void onResponse(Call < ResponseBody > call, Response < ResponseBody > response) {
                                    if (response != null && response.body() != null){
                                        try{
                                            JSONObject respObj = new JSONObject(response.body().string());
                                            str_resp_status = respObj.getString("status");
                                            System.out.println("1.... "+str_resp_status);
                                        }catch (Exception e){}

                                        try{
                                            // Only done and data_exist mark rows and can start the
                                            // ANC upload.
                                            if(str_resp_status.equalsIgnoreCase("done")||
                                                    str_resp_status.equalsIgnoreCase("data_exist")){
                                                call.cancel();
                                                try{
                                                    updateUplodStatusPg2("1","0");
                                                    // The flag is checked and set inside the same
                                                    // main-thread callback, so two responses cannot both
                                                    // pass it.
                                                    if (!ancStarted[0]) { ancStarted[0] = true; uploadANC(); }
                                                }catch(Exception e){
                                                    System.out.println("here + "+e.getLocalizedMessage());
                                                }
                                            }
                                        }catch (Exception e){}
                                    }
                                }
                                @Override
                                public void onFailure(Call < ResponseBody > call, Throwable t) {
                                    if (progressDialog!=null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from " +
                                            "the MatriMa server.");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    dialog.show();
                                }
                            });
                        }
                    }
                }catch (Exception ex){}
            }
        }
        // The box is ticked as soon as the task is queued, before any PG2 row is read.
        GetTasks getTasks = new GetTasks();
        getTasks.execute();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        chUpPG2.setChecked(true);
    }

    /**
     * Background call to the PG2 DAO's updateUplodStatus with the given pair; uploadPG2 passes "1"
     * and "0".
     */
    private void updateUplodStatusPg2(final String upd_stat1,final String upd_stat2) {
        class UpadateData extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG2Dao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        UpadateData saveTask = new UpadateData();
        saveTask.execute(context);
    }

    /**
     * Fifth upload step, for ANC rows that the DAO returns for "0" and "savecon". uploadDelivery
     * follows once the list is empty or a response is accepted.
     */
    private void uploadANC() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW ANC Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWANCDao()
                        .dataUpload("0",
                                "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWANC> tasks) {
                super.onPostExecute(tasks);
                System.out.println("pWANC size() = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadDelivery();
                    } else {
                    // Flag shared by every callback enqueued in this loop, so uploadDelivery
                    // starts once.
                    final boolean[] deliveryStarted = {false};
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonObject payload;
                        payload = new JsonObject();
                        payload.addProperty("app_ver", tasks.get(i).getApp_ver());
                        payload.addProperty("file_id", tasks.get(i).getFile_id());
                        // The same date and time split. A stored value shorter than 11 characters
                        // throws into the outer catch, which ends sending for the rest of this
                        // list.
                        payload.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                        payload.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                        payload.addProperty("obj_imei", tasks.get(i).getObj_imei());
                        // anc_vis_no carries the visit number kept as anc_visit_no, which the ANC
                        // download fills from column 0.
                        payload.addProperty("anc_vis_no", tasks.get(i).getAnc_visit_no());
                        payload.addProperty("mct_id", tasks.get(i).getMct_id());
                        payload.addProperty("sl_no", tasks.get(i).getSl_no_rch_reg());
                        payload.addProperty("pw_reg_dt", tasks.get(i).getPreg_reg_date());
                        payload.addProperty("pw_name", tasks.get(i).getMother_name());
                        payload.addProperty("anm_id", tasks.get(i).getAnm_id());
                        payload.addProperty("asha_id", tasks.get(i).getAsha_id());
                        payload.addProperty("lmp_dt", tasks.get(i).getLmp_date());
                        payload.addProperty("fin_yr_lmp", tasks.get(i).getFin_year());
                        payload.addProperty("edd_dt", tasks.get(i).getEdd_date());
                        payload.addProperty("anc_faci_type", tasks.get(i).getFaci_done());
                        payload.addProperty("anc_plc_nm", tasks.get(i).getFaci_place_name());
                        // anc_plcnm_oth is always sent as an empty string in this payload.
                        payload.addProperty("anc_plcnm_oth", "");
                        payload.addProperty("abort_yn", tasks.get(i).getAbortion());
                        payload.addProperty("abort_dt", tasks.get(i).getAbortion_date());
                        payload.addProperty("abort_type", tasks.get(i).getAbortion_type());
                        payload.addProperty("abort_faci", tasks.get(i).getAbortion_faci());
                        payload.addProperty("preg_week", tasks.get(i).getWeek_preg());
                        payload.addProperty("abortion_mtdh", tasks.get(i).getAbortion_mtdh());
                        payload.addProperty("is_pmsma_yn", tasks.get(i).getIs_pmsma_yn());
                        payload.addProperty("anc_date", tasks.get(i).getAnc_date());
                        payload.addProperty("pw_wgt", tasks.get(i).getWght_pw());
                        payload.addProperty("pw_bp_sys", tasks.get(i).getBp_sys());
                        payload.addProperty("pw_bp_dias", tasks.get(i).getBp_dia());
                        payload.addProperty("hb", tasks.get(i).getHb());
                        payload.addProperty("urine_test", tasks.get(i).getUrine_test());
                        payload.addProperty("urine_sugar", tasks.get(i).getUrine_sugar());
                        payload.addProperty("urine_alb", tasks.get(i).getUrine_albu());
                        payload.addProperty("blood_sugar", tasks.get(i).getBlood_sugar());
                        payload.addProperty("fasting", tasks.get(i).getFasting());
                        payload.addProperty("post_prandial", tasks.get(i).getPost_prandial());
                        payload.addProperty("ogtt", tasks.get(i).getOgtt());
                        payload.addProperty("ogtt_date", tasks.get(i).getOgtt_date());
                        payload.addProperty("tt_dose", tasks.get(i).getTt_dose());
                        payload.addProperty("tt_date", tasks.get(i).getTt_date());
                        // Debug print of the folic acid count just before it is added.
                        System.out.println("no_folic_acid = " + tasks.get(i).getNo_folic_acid());
                        payload.addProperty("no_folic_acid", tasks.get(i).getNo_folic_acid());
                        payload.addProperty("no_ifa_tab", tasks.get(i).getNo_ifa_tab());
                        payload.addProperty("uterus_size", tasks.get(i).getSize_of_uterus());
                        payload.addProperty("foet_hrt_rate", tasks.get(i).getFoetal_heart_rate());
                        payload.addProperty("foet_pos", tasks.get(i).getFoetal_presen());
                        payload.addProperty("foet_mov", tasks.get(i).getFoetal_move());
                        payload.addProperty("high_risk", tasks.get(i).getSymp_high_risk());
                        payload.addProperty("high_risk_oth", tasks.get(i).getSymp_high_risk_oth());
                        payload.addProperty("ref_faci", tasks.get(i).getRef_faci());
                        payload.addProperty("ref_faci_name", tasks.get(i).getRef_faci_name());
                        payload.addProperty("ref_plc_nm", tasks.get(i).getRef_faci_place());
                        payload.addProperty("ref_plc_nm_name", tasks.get(i).getRef_faci_place_name());
                        payload.addProperty("ref_plc_nm_oth", tasks.get(i).getRef_faci_place_oth());
                        payload.addProperty("ref_dt", tasks.get(i).getRef_date());
                        payload.addProperty("mat_death_yn", tasks.get(i).getMatrnal_death());
                        payload.addProperty("death_dt", tasks.get(i).getDeath_date());
                        payload.addProperty("pbl_death_cause", tasks.get(i).getProb_cause_death());
                        payload.addProperty("pbl_death_cause_oth", tasks.get(i).getProb_cause_death_oth());
                        payload.addProperty("ppc_method", tasks.get(i).getPpc_method());
                        payload.addProperty("ppc_method_name", tasks.get(i).getPpc_method_name());
                        payload.addProperty("ppc_mdth_oth", tasks.get(i).getPpc_mdth_oth());
                        payload.addProperty("sid", tasks.get(i).getSid());
                        // vill_code comes from mdds_code, and cn_bk_code from bk_code, which is
                        // also printed just before.
                        payload.addProperty("vill_code", tasks.get(i).getMdds_code());
                        System.out.println("BK = " + tasks.get(i).getBk_code());
                        payload.addProperty("cn_bk_code", tasks.get(i).getBk_code());
                        payload.addProperty("user_code", tasks.get(i).getUsr_cd());
                        System.out.println("ANC Json: " + payload.toString());
                        Call<ResponseBody> call = RetrofitClient
                                .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                .create(ApiInterface.class)
                                .callPwAncUpload(AppContext.USER_PW_ANC_UPLOAD,
                                        payload.toString());
                        System.out.println("ANC URL: " + AppContext.USER_PW_ANC_UPLOAD);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response != null && response.body() != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // done and data_exist are the accepted statuses for ANC.
                                        if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                            call.cancel();
                                            try {
                                                // The status update runs in the background;
                                                // uploadDelivery is started without waiting for it.
                                                updateUplodStatusANC("1", "0");
                                                if (!deliveryStarted[0]) { deliveryStarted[0] = true; uploadDelivery(); }
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        });
                    }
                }
                } catch (Exception e) {

                }
            }
        }
        // Dismissed and ticked right after the task is queued, before the ANC rows are read.
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpAnc.setChecked(true);
    }

    /**
     * Background call to the ANC DAO's updateUplodStatus with the given pair. The caller neither
     * waits for nor reads a result.
     */
    private void updateUplodStatusANC(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWANCDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute(context);
    }

    //--------- Delivery
    private void uploadDelivery() {
        // Sixth upload step, for delivery rows that the DAO returns for "0"; delivery rows have no
        // save state. Each row is posted to the endpoint constant USER_PW_DELIVERY_UPLOAD_COVID,
        // and uploadPNCmother follows.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Delivery Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWDeliveryDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> tasks) {
                super.onPostExecute(tasks);
                System.out.println("pWDelivery size() = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.",
                                Toast.LENGTH_SHORT).show();
                        uploadPNCmother();
                    } else {
                        // One flag per list, so only one response starts uploadPNCmother.
                        final boolean[] pncMotherStarted = {false};
                        for (int i = 0; i < tasks.size(); i++) {
                            JsonObject payload;
                            payload = new JsonObject();
                            payload.addProperty("app_ver", tasks.get(i).getApp_ver());
                            payload.addProperty("file_id", tasks.get(i).getFile_id());
                            payload.addProperty("obj_dt", tasks.get(i).getObj_dt_tm().substring(0, 10));
                            payload.addProperty("obj_time", tasks.get(i).getObj_dt_tm().substring(11, tasks.get(i).getObj_dt_tm().toString().length()));
                            payload.addProperty("obj_imei", tasks.get(i).getObj_imei());
                            payload.addProperty("mct_id", tasks.get(i).getMct_id());
                            payload.addProperty("sl_no", tasks.get(i).getSl_no());
                            payload.addProperty("preg_reg_dt", tasks.get(i).getPreg_reg_dt());
                            // preg_mom_nm carries pw_name, the field the delivery download fills
                            // from column 3.
                            payload.addProperty("preg_mom_nm", tasks.get(i).getPw_name());
                            // name_e is only logged. The download packs three server columns into
                            // name_e joined with ^, but that value is not part of this payload.
                            System.out.println("VAL_COVID_sync = " + tasks.get(i).getName_e());
                            payload.addProperty("last_anc_dt", tasks.get(i).getLast_anc_dt());
                            payload.addProperty("edd_dt", tasks.get(i).getEdd_dt());
                            payload.addProperty("anm_id", tasks.get(i).getAnm_id());
                            payload.addProperty("asha_id", tasks.get(i).getAsha_id());
                            payload.addProperty("delv_dt", tasks.get(i).getDelv_dt());
                            payload.addProperty("fin_yr_delv", tasks.get(i).getFin_yr_delv());
                            payload.addProperty("delv_tm", tasks.get(i).getDelv_tm());
                            // delv_place, delv_conduct and delv_type carry delv_place_id,
                            // delv_conduct_nm and delv_type_nm, which the download fills from
                            // columns 15, 18 and 20.
                            payload.addProperty("delv_place", tasks.get(i).getDelv_place_id());
                            payload.addProperty("delv_loc", tasks.get(i).getDelv_loc());
                            payload.addProperty("delv_loc_oth", tasks.get(i).getDelv_loc_oth());
                            payload.addProperty("delv_conduct", tasks.get(i).getDelv_conduct_nm());
                            payload.addProperty("delv_conduct_oth", tasks.get(i).getDelv_conduct_oth());
                            payload.addProperty("delv_type", tasks.get(i).getDelv_type_nm());
                            payload.addProperty("delv_completion", tasks.get(i).getDelv_completion_id());
                            payload.addProperty("delv_completion_oth", tasks.get(i).getDelv_completion_oth());
                            // Outcome and live and still birth counts follow, taken from the
                            // delivery record as stored.
                            payload.addProperty("delv_outcome", tasks.get(i).getDelv_outcome());
                            payload.addProperty("delv_lbirth", tasks.get(i).getDelv_lbirth());
                            payload.addProperty("delv_sbirth", tasks.get(i).getDelv_sbirth());
                            payload.addProperty("discharge_dt", tasks.get(i).getDischarge_dt());
                            payload.addProperty("discharge_tm", tasks.get(i).getDischarge_tm());
                            payload.addProperty("payment_recv_yn", tasks.get(i).getPayment_recv_yn());
                            payload.addProperty("payment_jsy_dt", tasks.get(i).getPayment_jsy_dt());
                            payload.addProperty("payment_chq_no", tasks.get(i).getPayment_chq_no());
                            payload.addProperty("sid", tasks.get(i).getSid());
                            payload.addProperty("cn_bk_code", tasks.get(i).getCn_bk_code());
                            payload.addProperty("user_code", tasks.get(i).getUsr_cd());
                            System.out.println("Delivery Json: " + payload.toString());
                            Call<ResponseBody> call = RetrofitClient
                                    .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                    .create(ApiInterface.class)
                                    .callPwDeliveryUpload(AppContext.USER_PW_DELIVERY_UPLOAD_COVID,
                                            payload.toString());
                            System.out.println("Delivery URL: " +
                                    AppContext.USER_PW_DELIVERY_UPLOAD_COVID);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }
                                        try {
                                            // done and data_exist are accepted; anything else
                                            // leaves the row pending.
                                            if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                                call.cancel();
                                                try {
                                                    // Marks through the DAO's fixed pair; the accepted
                                                    // record is not named.
                                                    updateUplodStatusDelivery("1", "0");
                                                    if (!pncMotherStarted[0]) { pncMotherStarted[0] = true; uploadPNCmother(); }
                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // The box is ticked once the task is queued, whether or not any delivery row is sent.
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpDelv.setChecked(true);
    }

    /**
     * Background call to the delivery DAO's updateUplodStatus with the given pair. Nothing runs on
     * completion.
     */
    private void updateUplodStatusDelivery(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWDeliveryDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute(context);
    }

    /**
     * Seventh upload step, for PNC mother rows that the DAO returns for "0". uploadPNCchild
     * follows once the list is empty or a response is accepted.
     */
    private void uploadPNCmother() {
        //------ Progressbar_Start -----------------------
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PNC Mother Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        //------ Progressbar_End -----------------------

        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
                List<PWPNC> pWPNC = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCDao()
                        .dataUpload("0");
                return pWPNC;
            }

            @Override
            protected void onPostExecute(List<PWPNC> pWPNC) {
                super.onPostExecute(pWPNC);
                System.out.println("pWPNC size() = " + pWPNC.size());

                try {
                    if (pWPNC.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadPNCchild();
                    } else {
                        // Shared flag so uploadPNCchild starts once, from whichever accepted
                        // response arrives first.
                        final boolean[] pncChildStarted = {false};
                        for (int ind = 0; ind < pWPNC.size(); ind++) {
                            JsonObject response = new JsonObject();
                            response.addProperty("app_ver", pWPNC.get(ind).getApp_ver());
                            response.addProperty("file_id", pWPNC.get(ind).getFile_id());
                            response.addProperty("obj_dt",  pWPNC.get(ind).getObj_dt_tm().substring(0, 10));
                            response.addProperty("obj_time",  pWPNC.get(ind).getObj_dt_tm().substring(11, pWPNC.get(ind).getObj_dt_tm().toString().length()));
                            response.addProperty("obj_imei", pWPNC.get(ind).getObj_imei());
                            response.addProperty("mct_id", pWPNC.get(ind).getMct_id());
                            response.addProperty("sl_no", pWPNC.get(ind).getSl_no());
                            response.addProperty("preg_reg_dt", pWPNC.get(ind).getPreg_reg_dt());
                            // fin_yr_delv is added twice. JsonObject.addProperty replaces the
                            // earlier value, so the payload holds the key once.
                            response.addProperty("fin_yr_delv", pWPNC.get(ind).getFin_yr_delv());

                            response.addProperty("delv_dt", pWPNC.get(ind).getDelv_dt());
                            response.addProperty("fin_yr_delv", pWPNC.get(ind).getFin_yr_delv());
                            response.addProperty("anm_id", pWPNC.get(ind).getAnm_id());
                            response.addProperty("asha_id", pWPNC.get(ind).getAsha_id());
                            // pnc_period, pnc_ppc_method and pnc_m_dang_sign carry the stored ids
                            // pp_id, ppc_id and mds_id, which the PNC download fills from columns
                            // 15, 19 and 21.
                            response.addProperty("pnc_period", pWPNC.get(ind).getPp_id());
                            response.addProperty("pnc_dt", pWPNC.get(ind).getPnc_dt());

                            response.addProperty("pnc_ifa_tab", pWPNC.get(ind).getPnc_ifa_tab());
                            response.addProperty("pnc_cal_tab", pWPNC.get(ind).getPnc_cal_tab());
                            response.addProperty("pnc_ppc_method", pWPNC.get(ind).getPpc_id());
                            response.addProperty("pnc_ppc_method_oth", pWPNC.get(ind).getPnc_ppc_method_oth());
                            response.addProperty("pnc_m_dang_sign", pWPNC.get(ind).getMds_id());
                            response.addProperty("pnc_m_dang_sign_oth", pWPNC.get(ind).getPnc_m_dang_sign_oth());

                            response.addProperty("pnc_ref_faci", pWPNC.get(ind).getPnc_ref_faci());
                            response.addProperty("pnc_ref_place", pWPNC.get(ind).getPnc_ref_place());
                            response.addProperty("pnc_ref_place_oth", pWPNC.get(ind).getPnc_ref_place_oth());
                            response.addProperty("pnc_m_death", pWPNC.get(ind).getPnc_m_death());
                            // pnc_m_death_dt is taken from dth_det, which the download fills from
                            // column 27.
                            response.addProperty("pnc_m_death_dt", pWPNC.get(ind).getDth_det());
                            response.addProperty("pnc_m_death_pcause", pWPNC.get(ind).getPnc_m_death_pcause());
                            response.addProperty("pnc_m_death_pcause_oth", pWPNC.get(ind).getPnc_m_death_pcause_oth());

                            response.addProperty("pnc_m_death_place", pWPNC.get(ind).getPnc_m_death_place());
                            response.addProperty("pnc_remarks", pWPNC.get(ind).getPnc_remarks());
                            response.addProperty("sid", pWPNC.get(ind).getSid());

                            response.addProperty("vill_code", pWPNC.get(ind).getMdds_code());
                            response.addProperty("cn_bk_code", pWPNC.get(ind).getCn_bk_code());
                            response.addProperty("user_code", pWPNC.get(ind).getUsr_cd());


                            System.out.println("PNC mother Json: " + response.toString());

                            // callLog is this row's Call; the callback's own call parameter refers
                            // to the same request.
                            Call<ResponseBody> callLog = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                    .create(ApiInterface.class)
                                    .callPwPncUpload(AppContext.USER_PW_PNC_UPLOAD, response.toString());

                            System.out.println("PNC Mother URL: http://upload-host.example/ebms/mobile/pw.pncUpload");

                            callLog.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        // The outer try also covers the status checks, so nothing
                                        // thrown in this callback escapes it.
                                        if (response != null && response.body() != null) {

                                            JSONObject resObj = null;
                                            try {
                                                resObj = new JSONObject(response.body().string());

                                                str_resp_status = resObj.getString("status");

                                                System.out.println("1.... " + str_resp_status);

                                            } catch (Exception e) {
                                            }

                                            try {
                                                // done and data_exist are accepted here, as in the
                                                // mother-side steps before it.
                                                if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                                    call.cancel();

                                                    try {
                                                        updateUplodStatusPNCmother("1", "0");
                                                        if (!pncChildStarted[0]) { pncChildStarted[0] = true; uploadPNCchild(); }
                                                    } catch (Exception exx) {
                                                        System.out.println("here + " + exx.getLocalizedMessage());
                                                    }
                                                }

                                            } catch (Exception e) {
                                            }


                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    call.cancel();

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // The task is queued, then the dialog is dismissed and the box ticked without waiting for
        // it.
        GetTasks get = new GetTasks();
        get.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpPncM.setChecked(true);

    }

    //--------- Update_Upload_Status_Start -----------------------------------
    private void updateUplodStatusPNCmother(String upd_stat1, String upd_stat2) {
        // Background call to the PNC mother DAO's updateUplodStatus with the given pair; the empty
        // onPostExecute does nothing.
        class onPost extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);



            }
        }

        onPost ut = new onPost();
        ut.execute(context);
    }
    //--------- Update_Upload_Status_End -----------------------------------


    private void uploadPNCchild() {
        //------ Progressbar_Start -----------------------
        progressDialog = new ProgressDialog(getActivity());
        // Eighth upload step, for PNC infant rows that the DAO returns for "0". Only done counts
        // as accepted: data_exist leaves the rows pending, and if every reply is data_exist,
        // uploadChildRegis is not started.
        progressDialog.setMessage("Uploading PNC Child Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        //------ Progressbar_End -----------------------

        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
                List<PWPNCinfant> pWPNCinfant = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCinfantDao()
                        .dataUpload("0");
                return pWPNCinfant;
            }

            @Override
            protected void onPostExecute(List<PWPNCinfant> pWPNCinfant) {
                super.onPostExecute(pWPNCinfant);
                System.out.println("pWPNCinfant size() = " + pWPNCinfant.size());

                try {
                    if (pWPNCinfant.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadChildRegis();
                    } else {
                        // Shared by every infant callback, so uploadChildRegis starts once.
                        final boolean[] childRegisStarted = {false};
                        for (int ind = 0; ind < pWPNCinfant.size(); ind++) {


                            // --------------- Send data(child)_to_server_Start -----------------------


                            JsonObject response = new JsonObject();
                            response.addProperty("app_ver", pWPNCinfant.get(ind).getApp_ver());
                            response.addProperty("file_id", pWPNCinfant.get(ind).getFile_id());
                            response.addProperty("obj_dt", pWPNCinfant.get(ind).getObj_dt_tm().substring(0, 10));
                            response.addProperty("obj_time", pWPNCinfant.get(ind).getObj_dt_tm().substring(11, pWPNCinfant.get(ind).getObj_dt_tm().toString().length()));
                            response.addProperty("obj_imei", pWPNCinfant.get(ind).getObj_imei());
                            response.addProperty("mct_id", pWPNCinfant.get(ind).getMct_id());
                            // Both the mother id mct_id and the child id mct_ch_id are sent for
                            // each infant visit.
                            response.addProperty("mct_ch_id", pWPNCinfant.get(ind).getMct_ch_id());
                            response.addProperty("sl_no", pWPNCinfant.get(ind).getSl_no());

                            response.addProperty("anm_id", pWPNCinfant.get(ind).getAnm_id());
                            response.addProperty("asha_id", pWPNCinfant.get(ind).getAsha_id());
                            response.addProperty("pnc_period", pWPNCinfant.get(ind).getPp_id());
                            response.addProperty("pnc_dt", pWPNCinfant.get(ind).getPnc_dt());

                            response.addProperty("wgt_kg", pWPNCinfant.get(ind).getWgt_kg());
                            response.addProperty("inf_feaver", pWPNCinfant.get(ind).getInf_feaver());
                            response.addProperty("inf_dang_sgn", pWPNCinfant.get(ind).getInf_dang_sgn());
                            response.addProperty("inf_dang_sgn_oth", pWPNCinfant.get(ind).getInf_dang_sgn_oth());
                            response.addProperty("pnc_ref_faci", pWPNCinfant.get(ind).getRef_faci());
                            response.addProperty("pnc_ref_place", pWPNCinfant.get(ind).getPnc_ref_place());
                            // pnc_ref_place_oth carries ref_faci_oth, which the infant download
                            // fills from column 20.
                            response.addProperty("pnc_ref_place_oth", pWPNCinfant.get(ind).getRef_faci_oth());

                            response.addProperty("inf_dth", pWPNCinfant.get(ind).getInf_dth());
                            response.addProperty("dth_dt", pWPNCinfant.get(ind).getInf_dth_dt());
                            response.addProperty("dth_cs", pWPNCinfant.get(ind).getInf_dth_cs());
                            response.addProperty("dth_cs_oth", pWPNCinfant.get(ind).getInf_dth_cs_oth());
                            response.addProperty("dth_plc", pWPNCinfant.get(ind).getPlace_dth());

                            response.addProperty("pnc_remarks", pWPNCinfant.get(ind).getPnc_remarks());

                            response.addProperty("sid", pWPNCinfant.get(ind).getSid());

                            // The village key here is vlcode, not vill_code as in the mother step.
                            response.addProperty("vlcode", pWPNCinfant.get(ind).getMdds_code());
                            response.addProperty("cn_bk_code", pWPNCinfant.get(ind).getCn_bk_code());
                            response.addProperty("user_code", pWPNCinfant.get(ind).getUsr_cd());


                            System.out.println("PNC infant Json: " + response.toString());

                            Call<ResponseBody> callLog = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                    .create(ApiInterface.class)
                                    .callPwPncInfantUpload(AppContext.USER_PW_INFANT_PNC_UPLOAD, response.toString());

                            System.out.println("PNC infant URL: http://upload-host.example/ebms/mobile/pw.pncInfantUpload");

                            callLog.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (response != null && response.body() != null) {

                                            JSONObject resObj = null;
                                            try {
                                                resObj = new JSONObject(response.body().string());

                                                str_resp_status = resObj.getString("status");

                                                System.out.println("1.... " + str_resp_status);

                                            } catch (Exception e) {
                                            }

                                            try {
                                                // Only done is accepted. A data_exist reply leaves
                                                // the row's status unchanged and starts nothing.
                                                if (str_resp_status.equalsIgnoreCase("done")) {
                                                    call.cancel();

                                                    try {
                                                        updateUplodStatusPNCchild("1", "0");
                                                        if (!childRegisStarted[0]) { childRegisStarted[0] = true; uploadChildRegis(); }
                                                    } catch (Exception exx) {
                                                        System.out.println("here + " + exx.getLocalizedMessage());
                                                    }
                                                }

                                            } catch (Exception e) {
                                            }


                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    call.cancel();

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();

                                }
                            });
                            // --------------- Send data(child)_to_server_End -----------------------
                        }

                    }
                } catch (Exception e) {
                }
            }
        }
        // Ticked as soon as the query task is queued.
        GetTasks get = new GetTasks();
        get.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpPncC.setChecked(true);

    }


    //--------- Update_Upload_Status_Start -----------------------------------
    private void updateUplodStatusPNCchild(String upd_stat1, String upd_stat2) {
        // Background call to the PNC infant DAO's updateUplodStatus with the given pair.
        class onPost extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCinfantDao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);



            }
        }

        onPost ut = new onPost();
        ut.execute(context);
    }
    //--------- Update_Upload_Status_End -----------------------------------



    private void uploadChildRegis() {
        //------ Progressbar_Start -----------------------
        progressDialog = new ProgressDialog(getActivity());
        // Ninth upload step, for child registration rows that the DAO returns for "0". Only done
        // is accepted, and getChildId follows. getChildId starts both the child tracking uploads
        // and the closure step.
        progressDialog.setMessage("Uploading Child Registration Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        //------ Progressbar_End -----------------------

        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {

                List<ChildReg> childReg = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .childRegDao()
                        .dataUpload("0");

                return childReg;
            }

            @Override
            protected void onPostExecute(List<ChildReg> childReg) {
                super.onPostExecute(childReg);
                System.out.println("childReg size() = " + childReg.size());

                try {
                    if (childReg.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        // An empty list goes straight to getChildId, so the tracking and closure
                        // uploads still run.
                        getChildId();
                    } else {
                        final boolean[] childIdStarted = {false};
                        for (int ind = 0; ind < childReg.size(); ind++) {
                            // --------------- Send data(child)_to_server_Start -----------------------


                            JsonObject response = new JsonObject();
                            response.addProperty("app_ver", childReg.get(ind).getApp_ver());
                            response.addProperty("file_id", childReg.get(ind).getFile_id());
                            response.addProperty("obj_dt", childReg.get(ind).getObj_dt_tm().substring(0, 10));
                            response.addProperty("obj_time", childReg.get(ind).getObj_dt_tm().substring(11, childReg.get(ind).getObj_dt_tm().toString().length()));
                            response.addProperty("obj_imei", childReg.get(ind).getObj_imei());

                            // The child id, registration and registration date open the payload;
                            // mct_id, the mother's id, follows further down.
                            response.addProperty("mct_ch_id", childReg.get(ind).getMct_ch_id());
                            response.addProperty("mct_ch_reg", childReg.get(ind).getMct_ch_reg());
                            response.addProperty("mct_ch_reg_dt", childReg.get(ind).getMct_ch_reg_dt());
                            response.addProperty("fin_yr_delv", childReg.get(ind).getFin_yr_delv());

                            response.addProperty("infant_name", childReg.get(ind).getInfant_name());
                            response.addProperty("infant_sex", childReg.get(ind).getInfant_sex());
                            response.addProperty("infant_mom_nm", childReg.get(ind).getName_wom());
                            response.addProperty("infant_father_nm", childReg.get(ind).getName_husb());
                            response.addProperty("infant_ref_mob", childReg.get(ind).getInfant_ref_mob());
                            response.addProperty("infant_mob", childReg.get(ind).getInfant_mob());

                            response.addProperty("mct_id", childReg.get(ind).getMct_id());
                            response.addProperty("infant_add", childReg.get(ind).getM_add());
                            response.addProperty("infant_brth_cerif", childReg.get(ind).getInfant_brth_cerif());
                            response.addProperty("infant_wght_kg", childReg.get(ind).getInfant_wght_kg());
                            // delv_place is filled from facil_name and delv_loc from hlthfaci,
                            // which the child registration download fills from columns 15 and 16.
                            response.addProperty("delv_place", childReg.get(ind).getFacil_name());
                            response.addProperty("delv_loc", childReg.get(ind).getHlthfaci());
                            response.addProperty("infant_religion", childReg.get(ind).getInfant_religion());
                            response.addProperty("infant_caste", childReg.get(ind).getInfant_caste());
                            response.addProperty("anm_id", childReg.get(ind).getAnm_id());
                            response.addProperty("asha_id", childReg.get(ind).getAsha_id());
                            response.addProperty("infant_enrl_no", childReg.get(ind).getInfant_enrl_no());
                            response.addProperty("infant_aadhaar_no", childReg.get(ind).getInfant_aadhaar_no());

                            response.addProperty("sid", childReg.get(ind).getSid());

                            response.addProperty("vill_code", childReg.get(ind).getMdds_code());
                            response.addProperty("cn_bk_code", childReg.get(ind).getCn_bk_code());
                            // user_code comes from getUser_code here, where most earlier steps
                            // read getUsr_cd.
                            response.addProperty("user_code", childReg.get(ind).getUser_code());


                            System.out.println("Child Reg Json: " + response.toString());

                            Call<ResponseBody> callLog = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                    .create(ApiInterface.class)
                                    .callChildRegUpload(AppContext.USER_CHILD_REG_UPLOAD, response.toString());

                            System.out.println("Child Registration URL: http://upload-host.example/ebms/mobile/ch.childRegUpload");

                            callLog.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (response != null && response.body() != null) {

                                            JSONObject resObj = null;
                                            try {
                                                resObj = new JSONObject(response.body().string());

                                                str_resp_status = resObj.getString("status");

                                                System.out.println("1.... " + str_resp_status);

                                            } catch (Exception e) {
                                            }

                                            try {
                                                // Only done marks rows and moves the chain to
                                                // getChildId.
                                                if (str_resp_status.equalsIgnoreCase("done")) {
                                                    call.cancel();

                                                    try {
                                                        updateUplodStatusChildRegis("1", "0");
                                                        if (!childIdStarted[0]) { childIdStarted[0] = true; getChildId(); }
                                                    } catch (Exception exx) {
                                                        System.out.println("here + " + exx.getLocalizedMessage());
                                                    }
                                                }

                                            } catch (Exception e) {
                                            }


                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    call.cancel();

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();

                                }
                            });
                            // --------------- Send data(child)_to_server_End -----------------------
                        }
                    }
                } catch (Exception e) {

                }

            }
        }
        // Dismissed and ticked as soon as the task is queued.
        GetTasks get = new GetTasks();
        get.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpChReg.setChecked(true);

    }

    /**
     * Background call to the child registration DAO's updateUplodStatus with the given pair.
     */
    private void updateUplodStatusChildRegis(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childRegDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks st = new GetTasks();
        st.execute(context);
    }

    /**
     * Fans out the child tracking upload. A DAO query returns tracking rows, and each row's
     * mct_ch_id gets its own uploadChildTracking call. The closure step is called directly at the
     * end of this method, so it runs alongside the tracking uploads instead of after them.
     */
    private void getChildId() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Tracking Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                // getChildId takes no arguments, so which rows come back, and whether an id
                // repeats, is set by the DAO query. A repeated id would start a second upload task
                // for the same child.
                List<ChildTracking> noteList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .getChildId();
                return noteList;
            }
            @Override
            protected void onPostExecute(List<ChildTracking> notes) {
                super.onPostExecute(notes);
                System.out.println("child id size = " + notes.size());
                // The size check only guards the loop. An empty list starts no tracking upload,
                // and the closure step is still started at the end of the method.
                if (notes.size() > 0) {
                    for (int i = 0; i < notes.size(); i++) {
                        System.out.println("child id = " + notes.get(i).getMct_ch_id());
                        uploadChildTracking(notes.get(i).getMct_ch_id());
                    }
                }
                // Printed before any of the tasks just started report back, because their
                // onPostExecute runs later on this same main thread. It does not include the
                // children handled in this call.
                System.out.println("intChildCnt = " + intChildCnt);
            }
        }


        // The dialog is dismissed and the box ticked right after execute; no upload callback of
        // this step dismisses it.
        GetTasks st = new GetTasks();
        st.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chUpChTrack.setChecked(true);
        // Called directly, so the closure step starts before the list of tracking ids has come
        // back to the main thread.
        uploadChildClsUpdatStus();
    }

    /**
     * Uploads every pending tracking row of one child. The DAO's fileUpload receives the child id
     * and "0". Each row becomes one JSON object whose data field packs eleven quoted values.
     * Accepted rows are marked through the DAO, but this method never moves the chain on, because
     * getChildId has already started the next step.
     */
    private void uploadChildTracking(String str_mct_ch_id) {
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                List<ChildTracking> noteList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .fileUpload(str_mct_ch_id, "0");
                return noteList;
            }
            @Override
            protected void onPostExecute(List<ChildTracking> notes) {
                super.onPostExecute(notes);
                System.out.println("child Tracking size() = " + notes.size());

                try {
                    // The counter rises once for each child with rows, before any of them is sent.
                    if (notes.size() != 0) {
                        intChildCnt++;
                        System.out.println("intChildCnt else = " + intChildCnt);
                        for (int i = 0; i < notes.size(); i++) {
                            JsonObject jsonParam = new JsonObject();
                            String str_aefi_rsn_othr = "",str_aefi_rsn_oth = "";
                            // Remarks are stored as two parts joined by ^, since the tracking
                            // download writes server columns 35 and 42 that way. Empty or N/A
                            // remarks (any case) send two empty parts. For a stored value a^b,
                            // str_aefi_rsn_othr is a and str_aefi_rsn_oth is b.
                            if (notes.get(i).getAefi_remarks().equalsIgnoreCase("") || notes.get(i).getAefi_remarks().equalsIgnoreCase("N/A")) {
                                str_aefi_rsn_othr = "";
                                str_aefi_rsn_oth = "";
                            }
                            else {
                                // The regex form \\^ is needed because split takes a regular
                                // expression, in which a bare ^ is an anchor.
                                String[] split = notes.get(i).getAefi_remarks().split("\\^");
                                str_aefi_rsn_othr = split[0];
                                str_aefi_rsn_oth = split[1];
                            }

                            String newStr = "";

                            // Each value is wrapped in single quotes and joined by commas, with a
                            // trailing ^. For values X and Y the start reads 'X','Y', followed by
                            // the rest in the same form.
                            String str_no_bcg = "'" + notes.get(i).getMct_ch_id() + "','"
                                    + notes.get(i).getImm_id() + "','"
                                    + notes.get(i).getInfant_immu_dt() + "','"
                                    + notes.get(i).getAefi_serius() + "','"
                                    + notes.get(i).getAefi_rsn() + "','"
                                    + notes.get(i).getVacc_nm() + "','"
                                    + notes.get(i).getVacc_batch() + "','"
                                    + notes.get(i).getVacc_exp_dt() + "','"
                                    + notes.get(i).getVacc_mfg() + "','"
                                    + str_aefi_rsn_othr + "','"
                                    + str_aefi_rsn_oth + "'^";

                            // Drops the trailing ^, so the sent string ends with the closing quote
                            // of the last remark part. For example 'X','Y'^ becomes 'X','Y'.
                            newStr = str_no_bcg.substring(0, str_no_bcg.length() - 1);
                            System.out.println("IMMUE DTLS upd = " + newStr);

                            jsonParam.addProperty("app_ver", notes.get(i).getApp_ver());
                            jsonParam.addProperty("file_id", notes.get(i).getFile_id());
                            jsonParam.addProperty("obj_dt", notes.get(i).getObj_dt_tm().substring(0, 10));
                            jsonParam.addProperty("obj_time", notes.get(i).getObj_dt_tm().substring(11, notes.get(i).getObj_dt_tm().toString().length()));
                            jsonParam.addProperty("obj_imei", notes.get(i).getObj_imei());
                            jsonParam.addProperty("mct_ch_id", notes.get(i).getMct_ch_id());
                            jsonParam.addProperty("mct_ch_reg", notes.get(i).getMct_ch_reg());
                            jsonParam.addProperty("fin_yr_delv", notes.get(i).getFin_yr_delv());
                            jsonParam.addProperty("mct_ch_reg_dt", notes.get(i).getMct_ch_reg_dt());
                            jsonParam.addProperty("infant_name", notes.get(i).getInfant_name());
                            jsonParam.addProperty("infant_sex", notes.get(i).getInfant_sex());
                            jsonParam.addProperty("infant_mom_nm", notes.get(i).getName_wom());
                            jsonParam.addProperty("mct_id", notes.get(i).getMct_id());
                            jsonParam.addProperty("m_add", notes.get(i).getM_add());
                            // inf_dob is filled from delv_dt and plce_birth from facil_code, the
                            // values the tracking download stores from columns 10 and 12.
                            jsonParam.addProperty("inf_dob", notes.get(i).getDelv_dt());
                            jsonParam.addProperty("infant_wght_kg", notes.get(i).getInfant_wght_kg());
                            jsonParam.addProperty("plce_birth", notes.get(i).getFacil_code());
                            jsonParam.addProperty("rel_nm", notes.get(i).getRel_nm());
                            jsonParam.addProperty("cname", notes.get(i).getCname());
                            // health_prov carries anm_name, which the tracking download fills from
                            // column 21.
                            jsonParam.addProperty("health_prov", notes.get(i).getAnm_name());
                            jsonParam.addProperty("data", newStr);
                            jsonParam.addProperty("anm_id", notes.get(i).getAnm_id());
                            jsonParam.addProperty("asha_id", notes.get(i).getAsha_id());
                            jsonParam.addProperty("sid", notes.get(i).getSid());
                            jsonParam.addProperty("vill_code", notes.get(i).getMdds_code());
                            jsonParam.addProperty("cn_bk_code", notes.get(i).getCn_bk_code());
                            jsonParam.addProperty("user_code", notes.get(i).getUser_code());

                            System.out.println("child Tracking Json: " + jsonParam.toString());

                            // The URL is taken from the constant and passed to the interface
                            // method with the JSON text.
                            final String url = AppContext.USER_CHILD_TRACKING_UPLOAD;

                            ApiInterface apiService = com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                    .create(ApiInterface.class);
                            System.out.println("Child Tracking URL: " + AppContext.USER_CHILD_TRACKING_UPLOAD);
                            Call<ResponseBody> call = apiService.callChildTrackingUpload(url, jsonParam.toString());
                            call.enqueue(new Callback<ResponseBody>() {

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // upload accepted by the server
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {
                                                    // Marks through the DAO without a row key, like the
                                                    // other Retrofit steps. Nothing starts from here,
                                                    // since the chain moved on in getChildId.
                                                    updateUplodStatusChildTracking("1", "0");
                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }

                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(
                                            getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog
                                            .setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        final DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    alertDialog.show();
                                }
                            });



                        }
                    }
                } catch (Exception e) {
                }
            }
        }


        // Each child gets its own task. With the serial executor, their queries run in the order
        // the ids were listed.
        GetTasks st = new GetTasks();
        st.execute();
    }

    /**
     * Background call to the tracking DAO's updateUplodStatus with the given pair.
     * uploadChildTracking passes "1" and "0".
     */
    private void updateUplodStatusChildTracking(String upd_stat1, String upd_stat2){
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childTrackingDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks st = new GetTasks();
        st.execute(context);
    }

    /**
     * Tenth upload step, for child closure rows that the DAO returns for "0", started from
     * getChildId. It sends each row through callChildTrackingUpload with the closure URL constant
     * and accepts only done.
     */
    private void uploadChildClsUpdatStus() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Closure Update Status Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildClosUpdStat>> {
            @Override
            protected List<ChildClosUpdStat> doInBackground(Void... voids) {
                List<ChildClosUpdStat> noteList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childClosUpdStatDao()
                        .dataUpload("0");
                return noteList;
            }
            @Override
            protected void onPostExecute(List<ChildClosUpdStat> notes) {
                super.onPostExecute(notes);
                System.out.println("childClosUpdStat size() = " + notes.size());
                try {
                    if (notes.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        // With nothing to send, the medical upload starts directly.
                        uploadChildTrackingMedical();
                    }
                    else {
                        final boolean[] childMedicalStarted = {false};
                        for (int i = 0; i < notes.size(); i++) {
                            JsonObject jsonParam = new JsonObject();

                            jsonParam.addProperty("app_ver", notes.get(i).getApp_ver());
                            jsonParam.addProperty("file_id", notes.get(i).getFile_id());
                            jsonParam.addProperty("obj_dt", notes.get(i).getObj_dt_tm().substring(0, 10));
                            jsonParam.addProperty("obj_time", notes.get(i).getObj_dt_tm().substring(11, notes.get(i).getObj_dt_tm().toString().length()));
                            jsonParam.addProperty("obj_imei", notes.get(i).getObj_imei());
                            jsonParam.addProperty("mct_id", notes.get(i).getMct_id());
                            jsonParam.addProperty("mct_ch_id", notes.get(i).getMct_ch_id());
                            // rsn_cs, dth_dt, plc_dth, dth_cs and othrsn_dth are sent exactly as
                            // stored.
                            jsonParam.addProperty("rsn_cs", notes.get(i).getRsn_cs());
                            jsonParam.addProperty("dth_dt", notes.get(i).getDth_dt());
                            jsonParam.addProperty("plc_dth", notes.get(i).getPlc_dth());
                            jsonParam.addProperty("dth_cs", notes.get(i).getDth_cs());
                            jsonParam.addProperty("othrsn_dth", notes.get(i).getOthrsn_dth());
                            jsonParam.addProperty("sid", notes.get(i).getSid());
                            jsonParam.addProperty("cn_bk_code", notes.get(i).getCn_bk_code());
                            jsonParam.addProperty("user_code", notes.get(i).getUser_code());

                            System.out.println("Child ClosUpdStat Json: " + jsonParam.toString());

                            final String url = AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD;

                            ApiInterface apiService = com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                                    .create(ApiInterface.class);
                            System.out.println("Child Tracking URL: " + AppContext.USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD);
                            // The tracking upload interface method is used again; only the URL
                            // argument points it at the closure endpoint.
                            Call<ResponseBody> call = apiService.callChildTrackingUpload(url, jsonParam.toString());
                            call.enqueue(new Callback<ResponseBody>() {

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // upload accepted by the server
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {
                                                    updateUplodStatusChildClsUpdatStus("1", "0");
                                                    // Only the first accepted row starts the medical
                                                    // upload. With no rows it is started from the
                                                    // empty-list branch instead.
                                                    if (!childMedicalStarted[0]) { childMedicalStarted[0] = true; uploadChildTrackingMedical(); }
                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }

                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(
                                            getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog
                                            .setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        final DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    alertDialog.show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // The task is queued and the box ticked at once.
        GetTasks st = new GetTasks();
        st.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chChildClsUpdatStus.setChecked(true);
    }

    /**
     * Background call to the closure DAO's updateUplodStatus with the given pair.
     */
    private void updateUplodStatusChildClsUpdatStus(String upd_stat1, String upd_stat2){
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childClosUpdStatDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks st = new GetTasks();
        st.execute(context);
    }

    /**
     * Eleventh upload step, for child medical rows that the DAO returns for "0". Only done is
     * accepted, and uploadDirChildTracking follows.
     */
    private void uploadChildTrackingMedical() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Tracking Medical Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
                List<ChildMedical> childMedicals = DataClient.getInstance(getContext()).getAppDatabase()
                        .childMedicalDao().dataUpload("0");

                return childMedicals;
            }

            @Override
            protected void onPostExecute(List<ChildMedical> childMedicals) {
                super.onPostExecute(childMedicals);

                System.out.println("childMedical size() = " + childMedicals.size());

                try {
                    // An empty list moves on to the direct child tracking upload.
                    if (childMedicals.size() == 0) {
                        System.out.println("childMedic========");

                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadDirChildTracking();
                    } else {
                        // Shared flag so uploadDirChildTracking starts once.
                        final boolean[] dirChildTrackingStarted = {false};
                        for (int i = 0; i < childMedicals.size(); i++) {
                            JsonObject object = new JsonObject();

                            object.addProperty("app_ver", childMedicals.get(i).getApp_ver());
                            object.addProperty("file_id", childMedicals.get(i).getFile_id());
                            object.addProperty("obj_dt", childMedicals.get(i).getObj_dt_tm().substring(0, 10));
                            object.addProperty("obj_time", childMedicals.get(i).getObj_dt_tm().substring(11, childMedicals.get(i).getObj_dt_tm().toString().length()));
                            object.addProperty("obj_imei", childMedicals.get(i).getObj_imei());

                            object.addProperty("mct_ch_id", childMedicals.get(i).getMct_ch_id());
                            object.addProperty("imm_id", childMedicals.get(i).getImm_id());
                            object.addProperty("ch_dob", childMedicals.get(i).getCh_dob());
                            // These keys keep the server's mixed case, such as Breastfeeding and
                            // ORS_Given, which the JSON carries exactly as written.
                            object.addProperty("Breastfeeding", childMedicals.get(i).getBreastfeeding());
                            object.addProperty("Complentary_Feeding", childMedicals.get(i).getComplentary_Feeding());
                            object.addProperty("Month_Complentary_Feeding", childMedicals.get(i).getMonth_Complentary_Feeding());
                            object.addProperty("Visit_Date", childMedicals.get(i).getVisit_Date());

                            object.addProperty("Child_Weight", childMedicals.get(i).getChild_Weight());
                            object.addProperty("ifa", childMedicals.get(i).getIfa());
                            object.addProperty("Diarrhoea", childMedicals.get(i).getDiarrhoea());
                            object.addProperty("ORS_Given", childMedicals.get(i).getORS_Given());

                            object.addProperty("diarrhoea_prsnt", childMedicals.get(i).getDiarrhoea_prsnt());
                            object.addProperty("ors_given_prsnt", childMedicals.get(i).getORS_Given_prsnt());
                            object.addProperty("znc_ors", childMedicals.get(i).getZnc_ors());
                            object.addProperty("Pneumonia_15d", childMedicals.get(i).getPneumonia_15d());
                            object.addProperty("Antibiotics_Given", childMedicals.get(i).getAntibiotics_Given());
                            object.addProperty("penumon_15d_ref", childMedicals.get(i).getPenumon_15d_ref());
                            object.addProperty("Pneumonia_prsnt", childMedicals.get(i).getPneumonia_prsnt());
                            object.addProperty("Antibiotics_Given_prsnt", childMedicals.get(i).getAntibiotics_Given_prsnt());
                            object.addProperty("penumon_prsnt_ref", childMedicals.get(i).getPenumon_prsnt_ref());

                            object.addProperty("sid", childMedicals.get(i).getSid());
                            // vcode carries mdds_code, and usr_cd below replaces the user_code key
                            // used by most Retrofit steps.
                            object.addProperty("vcode", childMedicals.get(i).getMdds_code());
                            object.addProperty("anm_id", childMedicals.get(i).getAnm_id());
                            object.addProperty("asha_id", childMedicals.get(i).getAsha_id());
                            object.addProperty("cn_bk_code", childMedicals.get(i).getCn_bk_code());
                            object.addProperty("usr_cd", childMedicals.get(i).getUsr_cd());

                            System.out.println("Child Medical Json: " + object.toString());

                            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                                    .callChildMedicalUpload(AppContext.USER_CHILD_TRACKING_MEDICAL_UPLOAD, object.toString());

                            System.out.println("Child Medical URL: http://sync.example/ebms/mobile/ch.childMedicalUpload");

                            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject object = new JSONObject(response.body().string());

                                            str_resp_status = object.getString("status");

                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // Only done is accepted; data_exist leaves the row
                                            // pending and starts nothing.
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();

                                                try {
                                                    updateUplodStatusChildMedical("1", "0");

                                                    if (!dirChildTrackingStarted[0]) { dirChildTrackingStarted[0] = true; uploadDirChildTracking(); }
                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();

                                            inter.addModulesFrag(true);
                                        }
                                    });

                                    alertDialog.show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // The dialog is dismissed and the box ticked right after the task is queued.
        GetTasks gt = new GetTasks();
        gt.execute();


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpChMedical.setChecked(true);
    }

    /**
     * Background call to the medical DAO's updateUplodStatus with the given pair.
     */
    private void updateUplodStatusChildMedical(final String upd_stat1, final String upd_stat2) {
        class PutTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childMedicalDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        PutTasks st = new PutTasks();
        st.execute(context);
    }

    /**
     * Twelfth upload step, which goes back to the raw table mst_dir_child_tracking_details and
     * AsyncHttpClient. Each pending row is posted as one data form field holding a packed string
     * plus ids. On done or data_exist the exact row is marked by rowid, and the first accepted
     * response starts the direct medical step.
     */
    private void uploadDirChildTracking() {
        System.out.println("uploadDirChildTracking...........");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Direct Child Tracking Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UserDataHelper udh = new UserDataHelper(getActivity());
        ContentValues cv = new ContentValues();

        // rowid is aliased so each handler updates only its own row, as in uploadEcVisit.
        Cursor dir_ch_reg_count = udh.getData("select *, rowid as upd_row_id from mst_dir_child_tracking_details where upd_stat = '0'");

        System.out.println("dir_ch_reg_count = " + dir_ch_reg_count.getCount());

        // Nothing pending: the direct medical step starts at once, and that step then starts the
        // downloads.
        if (dir_ch_reg_count.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            uploadDirChildTrackingMedical();
        } else {
            // One flag for all handlers in this method, so the direct medical step is started
            // once.
            final boolean[] dirChildMedicalStarted = {false};
            // The same for-plus-while shape as uploadEcVisit: the while consumes every row on the
            // first pass, and later passes post nothing.
            for (int k = 0; k < dir_ch_reg_count.getCount(); k++) {
                while (dir_ch_reg_count.moveToNext()) {
                    try {
                        JSONObject data_json = new JSONObject();
                        // Captured for each row because the cursor is closed before responses
                        // arrive.
                        final long updRowId = dir_ch_reg_count.getLong(dir_ch_reg_count.getColumnIndex("upd_row_id"));

                        String str = "";

                        // Columns 0, 5, 7, 8, 10 and 12 to 16 are quoted and joined by commas. For
                        // values P and Q the string starts 'P','Q'. The positions follow the
                        // table's column order, since the query uses select *.
                        str = "'" + dir_ch_reg_count.getString(0) + "'," +
                                "'" + dir_ch_reg_count.getString(5) + "'," +
                                "'" + dir_ch_reg_count.getString(7) + "'," +
                                "'" + dir_ch_reg_count.getString(8) + "'," +
                                "'" + dir_ch_reg_count.getString(10) + "'," +
                                "'" + dir_ch_reg_count.getString(12) + "'," +
                                "'" + dir_ch_reg_count.getString(13) + "'," +
                                "'" + dir_ch_reg_count.getString(14) + "'," +
                                "'" + dir_ch_reg_count.getString(15) + "'," +
                                "'" + dir_ch_reg_count.getString(16) + "'" + "^";

                        // drop the trailing '^' separator
                        str = str.substring(0, str.length() - 1);

                        System.out.println("IMMUE DTLS upd = " + str);

                        System.out.println("dir_ch_trc_UPload22 = " + dir_ch_reg_count.getString(17) + " , "
                                + dir_ch_reg_count.getString(18) + " , "
                                + dir_ch_reg_count.getString(19) + " , "
                                + dir_ch_reg_count.getString(20) + " , "
                                + dir_ch_reg_count.getString(21)
                        );

                        data_json.put("data", str);

                        // Columns 17 to 21 fill sid, usr_cd, app_ver, file_id and the date-time,
                        // in that order.
                        data_json.put("sid", dir_ch_reg_count.getString(17));
                        data_json.put("usr_cd", dir_ch_reg_count.getString(18));
                        data_json.put("app_ver", dir_ch_reg_count.getString(19));
                        data_json.put("file_id", dir_ch_reg_count.getString(20));
                        // Column 21 is split at index 10 like the other obj_dt_tm values. A
                        // shorter value throws, and the catch for this row skips it.
                        data_json.put("obj_dt", dir_ch_reg_count.getString(21).substring(0, 10));
                        data_json.put("obj_time", dir_ch_reg_count.getString(21).substring(11, dir_ch_reg_count.getString(21).toString().length()));

                        System.out.println("dir_ch_trc_upload JSON :" + data_json.toString());

                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams requestParams = new RequestParams();
                        // The whole JSON object goes as one form parameter named data.
                        requestParams.put("data", data_json);
                        System.out.println("dir_ch_trc_upload_URL: http://sync.example/ebms/mobile/ch.directChildTrackingUpload");

                        client.post(getActivity(), AppContext.USER_DIRECT_CHILD_TRACKING_UPLOAD, requestParams, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] response) {
                                String server_response = new String(response);

                                String status = null;

                                try {
                                    JSONObject jsonObject = new JSONObject(new String(response));

                                    status = jsonObject.getString("status");
                                } catch (Exception e) {

                                }

                                System.out.println("DIR_TRC_RESPONSE = " + server_response);
                                // done and data_exist run the same update and the same one-time
                                // start of the medical step.
                                if ("done".equalsIgnoreCase(status)) {
                                    // A new helper is opened because the method's own helper is
                                    // closed once posting ends.
                                    UserDataHelper udh = new UserDataHelper(getActivity());

                                    ContentValues cv = new ContentValues();

                                    // Binds the captured rowid, so only the posted row becomes
                                    // upd_stat '1'.
                                    udh.getWritableDatabase().execSQL("update mst_dir_child_tracking_details set upd_stat = '1' where rowid = ?", new Object[]{updRowId});

                                    cv.clear();

                                    udh.close();

                                    if (!dirChildMedicalStarted[0]) { dirChildMedicalStarted[0] = true; uploadDirChildTrackingMedical(); }
                                } else if ("data_exist".equalsIgnoreCase(status)) {
                                    UserDataHelper udh = new UserDataHelper(getActivity());

                                    ContentValues cv = new ContentValues();

                                    udh.getWritableDatabase().execSQL("update mst_dir_child_tracking_details set upd_stat = '1' where rowid = ?", new Object[]{updRowId});

                                    cv.clear();

                                    udh.close();

                                    if (!dirChildMedicalStarted[0]) { dirChildMedicalStarted[0] = true; uploadDirChildTrackingMedical(); }
                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] errorResponse, Throwable e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();

                                        inter.addModulesFrag(true);
                                    }
                                });

                                alertDialog.show();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Closed right after queuing; the handlers never use this cursor, only the captured rowid.
        dir_ch_reg_count.close();
        cv.clear();

        udh.close();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chDirUpChTrack.setChecked(true);
    }

    /**
     * Last upload step, for mst_dir_child_medical_details. Rows are posted like the direct
     * tracking rows, but the responses only mark rows. The method itself calls getBankData at its
     * end, so the download chain begins without waiting for these responses.
     */
    private void uploadDirChildTrackingMedical() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Direct Child Medical Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UserDataHelper udh = new UserDataHelper(getActivity());
        ContentValues cv = new ContentValues();

        // Pending rows only, with rowid appended as upd_row_id so each handler marks its own row.
        Cursor dir_ch_med_count = udh.getData("select *, rowid as upd_row_id from mst_dir_child_medical_details where upd_stat = '0'");

        System.out.println("dir_ch_med_count = " + dir_ch_med_count.getCount());

        // With nothing pending, the method still falls through to the cleanup and to getBankData
        // at its end.
        if (dir_ch_med_count.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            // A single while loop here walks each pending row once.
            while (dir_ch_med_count.moveToNext()) {
                try {
                    JSONObject data_json = new JSONObject();
                    // Captured before the post, because the cursor is closed before any handler
                    // runs.
                    final long updRowId = dir_ch_med_count.getLong(dir_ch_med_count.getColumnIndex("upd_row_id"));

                    System.out.println("dir_ch_med_UPload22 = " + dir_ch_med_count.getString(17) + " , "
                            + dir_ch_med_count.getString(18) + " , "
                            + dir_ch_med_count.getString(19) + " , "
                            + dir_ch_med_count.getString(20) + " , "
                            + dir_ch_med_count.getString(21)
                    );

                    // Columns 0 to 18 map one-to-one onto the JSON keys, then columns 19 to 23
                    // onto sid, usr_cd, app_ver, file_id and the date-time.
                    data_json.put("mct_ch_id", dir_ch_med_count.getString(0));
                    data_json.put("imm_id", dir_ch_med_count.getString(1));
                    data_json.put("Breastfeeding", dir_ch_med_count.getString(2));
                    data_json.put("Complentary_Feeding", dir_ch_med_count.getString(3));
                    data_json.put("Month_Complentary_Feeding", dir_ch_med_count.getString(4));
                    data_json.put("Visit_Date", dir_ch_med_count.getString(5));
                    data_json.put("Child_Weight", dir_ch_med_count.getString(6));
                    data_json.put("ifa", dir_ch_med_count.getString(7));
                    data_json.put("Diarrhoea", dir_ch_med_count.getString(8));
                    data_json.put("ORS_Given", dir_ch_med_count.getString(9));
                    data_json.put("diarrhoea_prsnt", dir_ch_med_count.getString(10));
                    data_json.put("ors_given_prsnt", dir_ch_med_count.getString(11));
                    data_json.put("znc_ors", dir_ch_med_count.getString(12));
                    data_json.put("Pneumonia_15d", dir_ch_med_count.getString(13));
                    data_json.put("Antibiotics_Given", dir_ch_med_count.getString(14));
                    data_json.put("penumon_15d_ref", dir_ch_med_count.getString(15));
                    data_json.put("Pneumonia_prsnt", dir_ch_med_count.getString(16));
                    data_json.put("Antibiotics_Given_prsnt", dir_ch_med_count.getString(17));
                    data_json.put("penumon_prsnt_ref", dir_ch_med_count.getString(18));

                    data_json.put("sid", dir_ch_med_count.getString(19));
                    data_json.put("usr_cd", dir_ch_med_count.getString(20));
                    data_json.put("app_ver", dir_ch_med_count.getString(21));
                    data_json.put("file_id", dir_ch_med_count.getString(22));
                    // Column 23 is split into obj_dt and obj_time. A value shorter than 11
                    // characters throws, and only this row is skipped.
                    data_json.put("obj_dt", dir_ch_med_count.getString(23).substring(0, 10));
                    data_json.put("obj_time", dir_ch_med_count.getString(23).substring(11, dir_ch_med_count.getString(23).toString().length()));

                    System.out.println("dir_ch_med_upload JSON :" + data_json.toString());

                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("data", data_json);
                    System.out.println("dir_ch_med_upload_URL: http://sync.example/ebms/mobile/ch.directChildMedicalUpload");

                    client.post(getActivity(), AppContext.USER_DIRECT_CHILD_MEDICAL_UPLOAD, requestParams, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] response) {
                            String server_response = new String(response);

                            String status = null;

                            try {
                                JSONObject jsonObject = new JSONObject(new String(response));

                                status = jsonObject.getString("status");
                            } catch (Exception e) {

                            }

                            System.out.println("DIR_MED_RESPONSE = " + server_response);
                            // Both accepted statuses update just this rowid; no step is started
                            // here.
                            if ("done".equalsIgnoreCase(status)) {
                                UserDataHelper udh = new UserDataHelper(getActivity());

                                ContentValues cv = new ContentValues();

                                udh.getWritableDatabase().execSQL("update mst_dir_child_medical_details set upd_stat = '1' where rowid = ?", new Object[]{updRowId});

                                cv.clear();

                                udh.close();
                            } else if ("data_exist".equalsIgnoreCase(status)) {
                                UserDataHelper udh = new UserDataHelper(getActivity());

                                ContentValues cv = new ContentValues();

                                udh.getWritableDatabase().execSQL("update mst_dir_child_medical_details set upd_stat = '1' where rowid = ?", new Object[]{updRowId});

                                cv.clear();

                                udh.close();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] errorResponse, Throwable e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                    inter.addModulesFrag(true);
                                }
                            });

                            alertDialog.show();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }

        // Cleanup runs right after queuing the posts.
        dir_ch_med_count.close();
        cv.clear();

        udh.close();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chDirUpChMedical.setChecked(true);

        // Starts the downloads immediately after the posts are queued, whatever their outcome, so
        // every run that reaches this step also reaches the bank download.
        getBankData();
    }

    /**
     * First download step: asks for the bank list for the sc_id value. no_data skips to
     * getEcRegData; any other body is parsed and stored, and storing starts getEcRegData. A null
     * body or an exception shows a toast and ends the chain. A transport failure shows the alert
     * without deleting any local rows.
     */
    private void getBankData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Bank Details. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // A new interface instance is built per step from RetrofitClient with the same two
        // arguments every step uses.
        ApiInterface retroInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Only the sc_id value is sent for banks.
        Call<String> listCall = retroInterface.callBankFetch(AppContext.BANK_FETCH, str_sc_code);
        listCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed before the body is examined, so every branch below runs
                // without it. The later dismiss calls find it already closed.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        System.out.println("Data resp :::: " + resp);
                        // The server reports an empty result with the plain text no_data rather
                        // than an empty array. The check ignores case.
                        if (resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getEcRegData();
                        } else {
                            // Parsing, storing and starting the next download all happen inside
                            // this call.
                            getBankPlaceData(resp);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Reached when body handling throws something other than a JSONException,
                        // which getBankPlaceData catches itself. The chain stops here with a
                        // toast.
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                call.cancel();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Turns a JSON array of two-element arrays into BankDetails, with element 0 as the code and
     * element 1 as the name. For [["c1","n1"],["c2","n2"]] it stores two banks. A JSONException,
     * such as a body that is not an array, is printed and nothing is stored. The chain then stops,
     * because insertBank is never reached.
     */
    private void getBankPlaceData(String result) {
        JSONArray jArray;
        JSONArray jArray1;
        try {
            jArray = new JSONArray(result);
            List<BankDetails> bankDetails = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                jArray1 = jArray.getJSONArray(i);
                BankDetails bankDetails1 = new BankDetails();
                // get(i).toString() turns numbers into text, and a JSON null becomes the text
                // null.
                bankDetails1.setBank_code(jArray1.get(0).toString());
                bankDetails1.setBank_name(jArray1.get(1).toString());
                bankDetails.add(bankDetails1);
            }
            // An empty array still reaches insertBank, which then clears the bank table and
            // inserts nothing.
            insertBank(bankDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bank table on a background thread. The DAO's delete() takes no filter argument,
     * and insertAll then adds the new list. The next download starts immediately, without waiting
     * for the task.
     */
    private void insertBank(List<BankDetails> bankDetails) {
        @SuppressLint("StaticFieldLeak")
        class EncryptAsyncTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(final Context... params) {
                // Both calls run in order on the same background thread, so the insert always
                // follows the delete.
                DataClient.getInstance(getContext()).getAppDatabase().bankDetailsDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().bankDetailsDao().insertAll(bankDetails);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        new EncryptAsyncTask().execute(context);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Ticked when the task is queued; getEcRegData starts right after.
        chDwBank.setChecked(true);
        getEcRegData();
    }

    /**
     * Second download step, for EC registrations of the sc_id and anm_id codes with str_migr_stat.
     * no_data skips to getEcVstData; data is parsed and stored, and storing starts getEcVstData.
     * From this step on, every Retrofit download failure clears local tables through the twelve
     * delete helpers before showing the alert.
     */
    private void getEcRegData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Eligible Couple Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiInterface retroInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // The four arguments are the path text and the three codes loaded in init().
        Call<String> listCall = retroInterface.callEcRegFetch("mobile/ec.regInfo", str_sc_code, str_anm_code, str_migr_stat);
        listCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        // no_data shows a toast and moves on without touching stored
                        // registrations.
                        if (resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getEcVstData();
                        } else {
                            getEcRegPlaceData(resp);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // The helpers run in this order. All but deleteDataFromEcVst start background
                // tasks, so most deletions may still be running when the alert appears.
                call.cancel();
                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Builds one EcRegistration per inner array, by position. Each inner array needs at least 70
     * entries, since index 69 is read; entries 66 and 67 are not used. A short row raises
     * JSONException, which stops parsing the whole batch and stores nothing.
     */
    private void getEcRegPlaceData(String result) {
        JSONArray jArray;
        JSONArray jArray1;
        try {
            jArray = new JSONArray(result);
            List<EcRegistration> ecRegData = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                jArray1 = jArray.getJSONArray(i);
                EcRegistration ecRegistration = new EcRegistration();
                ecRegistration.setDt_code(jArray1.get(0).toString());
                ecRegistration.setDt_name(jArray1.get(1).toString());
                ecRegistration.setBk_code(jArray1.get(2).toString());
                ecRegistration.setBk_name(jArray1.get(3).toString());
                ecRegistration.setSc_code(jArray1.get(4).toString());
                ecRegistration.setSc_name(jArray1.get(5).toString());
                ecRegistration.setVl_code(jArray1.get(6).toString());
                ecRegistration.setVl_name(jArray1.get(7).toString());
                ecRegistration.setMct_id(jArray1.get(8).toString());
                ecRegistration.setMct_disp_id(jArray1.get(9).toString());
                ecRegistration.setMct_id_yr(jArray1.get(10).toString());
                ecRegistration.setSrl_no(jArray1.get(11).toString());
                ecRegistration.setAnm_id(jArray1.get(12).toString());
                ecRegistration.setAsha_id(jArray1.get(13).toString());
                // Only the woman's name is trimmed; the other values are stored as the server sent
                // them.
                ecRegistration.setWoman_nm(jArray1.get(14).toString().trim());
                ecRegistration.setHusband_nm(jArray1.get(15).toString());
                ecRegistration.setEnrl_no(jArray1.get(16).toString());
                ecRegistration.setAadhaar_no(jArray1.get(17).toString());
                ecRegistration.setBnk_ac_no(jArray1.get(18).toString());
                ecRegistration.setBnk_nm(jArray1.get(19).toString());
                ecRegistration.setAadhaar_lnkd(jArray1.get(20).toString());
                ecRegistration.setBnk_brnch(jArray1.get(21).toString());
                ecRegistration.setIfsc_cd(jArray1.get(22).toString());
                ecRegistration.setHus_enrl_no(jArray1.get(23).toString());
                ecRegistration.setHus_aadhaar_no(jArray1.get(24).toString());
                ecRegistration.setHus_bnk_ac_no(jArray1.get(25).toString());
                ecRegistration.setHus_bnk_nm(jArray1.get(26).toString());
                ecRegistration.setHus_aadhaar_lnkd(jArray1.get(27).toString());
                ecRegistration.setHus_bnk_brnch(jArray1.get(28).toString());
                ecRegistration.setHus_ifsc_cd(jArray1.get(29).toString());
                ecRegistration.setWhos_mob(jArray1.get(30).toString());
                ecRegistration.setMob_no(jArray1.get(31).toString());
                ecRegistration.setReg_dt(jArray1.get(32).toString());

                ecRegistration.setFin_yr(jArray1.get(33).toString());
                ecRegistration.setCur_age_yr(jArray1.get(34).toString());
                ecRegistration.setAge_mrg(jArray1.get(35).toString());
                ecRegistration.setHus_cur_age_yr(jArray1.get(36).toString());
                ecRegistration.setHus_age_mrg(jArray1.get(37).toString());

                ecRegistration.setEc_st_cd(jArray1.get(38).toString());
                ecRegistration.setEc_dt_cd(jArray1.get(39).toString());
                ecRegistration.setEc_lvl(jArray1.get(40).toString());
                ecRegistration.setEc_bk_ub_cd(jArray1.get(41).toString());
                ecRegistration.setEc_vl_cd(jArray1.get(42).toString());
                ecRegistration.setEc_add(jArray1.get(43).toString());
                ecRegistration.setEc_pin(jArray1.get(44).toString());

                ecRegistration.setEc_relgn(jArray1.get(45).toString());
                ecRegistration.setEc_cas(jArray1.get(46).toString());
                ecRegistration.setEc_apl_bpl(jArray1.get(47).toString());

                ecRegistration.setEc_chld_brn_m(jArray1.get(48).toString());
                ecRegistration.setEc_chld_brn_f(jArray1.get(49).toString());
                ecRegistration.setEc_chld_liv_m(jArray1.get(50).toString());
                ecRegistration.setEc_chld_liv_f(jArray1.get(51).toString());
                ecRegistration.setEc_yng_chld_age_y(jArray1.get(52).toString());
                ecRegistration.setEc_yng_chld_age_m(jArray1.get(53).toString());
                ecRegistration.setEc_yng_chld_sx(jArray1.get(54).toString());

                ecRegistration.setEc_infrtl_stat(jArray1.get(55).toString());
                ecRegistration.setEc_infrtl_y_ref(jArray1.get(56).toString());
                ecRegistration.setEc_ref_dtl(jArray1.get(57).toString());
                ecRegistration.setEc_benf_stat(jArray1.get(58).toString());

                ecRegistration.setEc_inact_cs(jArray1.get(59).toString());
                ecRegistration.setElig_cs(jArray1.get(60).toString());
                ecRegistration.setUsr_cd(jArray1.get(61).toString());

                ecRegistration.setApp_ver(jArray1.get(62).toString());
                ecRegistration.setFile_id(jArray1.get(63).toString());
                ecRegistration.setObj_dt_tm(jArray1.get(64).toString());
                ecRegistration.setObj_imei(jArray1.get(65).toString());

                // Debug print of the two status columns handled below.
                System.out.println("EC_sync_STATS = " + jArray1.get(68).toString() + " , " + jArray1.get(69).toString());
                // The status INAC3, matched in any letter case, is stored as MP; any other status
                // is stored unchanged. For example, inac3 becomes MP.
                if (jArray1.get(68).toString().equalsIgnoreCase("INAC3")) {
                    ecRegistration.setRch_stat("MP");
                } else {
                    ecRegistration.setRch_stat(jArray1.get(68).toString());
                }

                // An empty id becomes "-", so no row from this download is stored with an empty
                // rch_id.
                if (jArray1.get(69).toString().equalsIgnoreCase("")) {
                    ecRegistration.setRch_id("-");
                } else {
                    ecRegistration.setRch_id(jArray1.get(69).toString());
                }
                ecRegData.add(ecRegistration);
            }
            // The whole list is stored in one call, only after every row has parsed.
            insertEcReg(ecRegData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces EC registrations on a background thread: delete() runs first, then insertAll.
     * delete() is called without an upd_stat value, unlike the PW and child tables, so the DAO
     * method alone decides which rows it removes.
     */
    private void insertEcReg(List<EcRegistration> ecRegData) {
        @SuppressLint("StaticFieldLeak")
        class EncryptAsyncTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(final Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().insertAll(ecRegData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        // Queued, and then getEcVstData starts without waiting.
        new EncryptAsyncTask().execute(context);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        chDwECReg.setChecked(true);
        getEcVstData();
    }

    /**
     * Third download step, through AsyncHttpClient with a 25000 ms timeout. It posts sc_code,
     * anm_code and empty migration fields. no_data clears the stored server rows of the
     * new-version visit table and moves to PG1; any other body is parsed into that table.
     */
    private void getEcVstData() {
        System.out.println("getEcVstData..............");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Eligible Couple Visit data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(25000);
        RequestParams params = new RequestParams();
        params.put("sc_code", str_sc_code);
        params.put("anm_code", str_anm_code);
        // The migration fields are sent empty, unlike the Retrofit downloads that pass
        // str_migr_stat.
        params.put("migr_mct_code", "");
        params.put("migr_stat", "");

        String apiUrl = AppContext.USER_EC_VST_FETCH_NEW_VER;
        System.out.println("Download : " + apiUrl + " , " + str_sc_code + " , " + str_anm_code);
        client.post(getActivity(), apiUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String ec2result = new String(bytes);
                System.out.println("ec2 nwver response = " + ec2result);
                // The plain text no_data, compared without regard to case, means the server has no
                // visits.
                if (ec2result.equalsIgnoreCase("no_data")) {
                    try {
                        UserDataHelper dataHelper = new UserDataHelper(getActivity());
                        // Only rows with upd_stat '1', the downloaded copies, are removed. Visits
                        // still waiting for upload keep '0' and stay.
                        dataHelper.getWritableDatabase().execSQL("delete from mst_ec_visit_details_new_ver where upd_stat = ?", new Object[]{"1"});
                        dataHelper.close();

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getPwPg1Data();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String ec2_data2;
                    ec2_data2 = ec2result.substring(0, ec2result.length());
                    System.out.println("ec2_data2 = " + ec2_data2);
                    // The target table name is passed along so the store method can choose its
                    // column mapping.
                    placeEcVstData(ec2_data2, "mst_ec_visit_details_new_ver");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    deleteDataFromEcReg();
                    deleteDataFromEcVst();
                    deleteDataFromPG1();
                    deleteDataFromPG2();
                    deleteDataFromANC();
                    deleteDataFromDelivery();
                    deleteDataFromInfantDetls();
                    deleteDataFromPncM();
                    deleteDataFromPncC();
                    deleteDataFromChildReg();
                    deleteDataFromChildTracking();
                    deleteDataFromChildMedical();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the response, a JSON array of arrays, into string arrays of the same length, reading
     * each entry with getString. A JSONException, such as a body that is not an array, is printed
     * and the chain stops, because updateEcVstData is what starts the next step.
     */
    private void placeEcVstData(String result, String tabNm) {
        JSONArray jArray;
        JSONArray jArray1;
        try {
            jArray = new JSONArray(result);
            List<String[]> ecVstData = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                jArray1 = jArray.getJSONArray(i);
                String[] str_data = new String[jArray1.length()];
                for (int j = 0; j < jArray1.length(); j++) {
                    str_data[j] = jArray1.getString(j);
                }
                ecVstData.add(str_data);
            }
            updateEcVstData(ecVstData, tabNm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Replaces the given table's rows with the downloaded EC visit records, then starts the PG1 download.
    private void updateEcVstData(List<String[]> list, String table) {
        // Every uploaded row of the table is deleted before the insert; rows still to upload stay.
        // An empty list therefore leaves only those, and the PG1 download still starts.
        UserDataHelper helper = new UserDataHelper(getActivity());
        helper.getWritableDatabase().execSQL("delete from " + table + " where upd_stat = ?", new Object[]{"1"});
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            // Only the new-version visit table has a mapping. A row needs at least 32 entries,
            // since index 31 is read, and entries 27 and 28 are not stored.
            if (table.equalsIgnoreCase("mst_ec_visit_details_new_ver")) {
                String[] row = list.get(i);
                // Every value is trimmed before it is stored.
                values.put("mct_id", row[0].trim());
                values.put("name_wom", row[1].trim());
                values.put("cur_age_yr", row[2].trim());
                values.put("fin_yr", row[3].trim());
                values.put("reg_dt", row[4].trim());
                values.put("mdds_code", row[5].trim());
                values.put("name_e", row[6].trim());
                values.put("anm_id", row[7].trim());
                values.put("anm_nm", row[8].trim());
                values.put("asha_id", row[9].trim());
                values.put("asha_nm", row[10].trim());
                values.put("vst_no", row[11].trim());
                values.put("vst_dt", row[12].trim());
                values.put("use_fmpm_yn", row[13].trim());
                values.put("use_fmp_method", row[14].trim());
                values.put("use_fmp_method_oth", row[15].trim());
                values.put("fmpm_vldfr", row[16].trim());
                values.put("msd_prd", row[17].trim());
                values.put("preg_test_yn", row[18].trim());
                values.put("preg_test_stat", row[19].trim());
                values.put("remarks", row[20].trim());
                values.put("usr_cd", row[21].trim());
                values.put("app_ver", row[22].trim());
                values.put("file_id", row[23].trim());
                values.put("obj_dt_tm", row[24].trim());
                values.put("obj_imei", row[25].trim());
                values.put("rch_stat", row[26].trim());
                // Marking the row '1' lets the next download, or a failure wipe, delete it while
                // leaving unsent local visits in place.
                values.put("upd_stat", "1");
                values.put("rch_id", row[29].trim());
                values.put("rsn_ec_strliz", row[30].trim());
                values.put("rsn_ec_strliz_oth", row[31].trim());
            }
            // Inserts run on the calling thread, one insert per row through the helper.
            helper.insertData(values, table);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        System.out.println("chk_dwn_vst_before");
        // The two prints around this tick mark progress in the log before PG1 starts.
        chDwECVst.setChecked(true);
        System.out.println("chk_dwn_vst_after");

        getPwPg1Data();
    }

    /**
     * Fourth download step, for PG1 records, with the same request codes and response branches as
     * getEcRegData. getPwPg2Data follows.
     */
    private void getPwPg1Data() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW PG1 data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The path text comes first, then the three codes from init().
        Call<String> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwPg1Fetch("mobile/pw.pg1Info", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {

                    try {
                        String data = response.body();

                        // no_data leaves the stored PG1 rows as they are and moves on to PG2.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwPg2Data();

                        } else {

                            // Parsing and storing start getPwPg2Data. A parse error stops the
                            // chain after a printed stack trace, with no toast.
                            getPwPg1PlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }

                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure dismisses the dialog, clears the twelve tables and shows the
                // alert; OK leaves the screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                call.cancel();

                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                final android.app.AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });

    }


    /**
     * Maps each inner array to a PWPG1 by position, using entries 0 to 47. Each row is stamped
     * upd_stat 1 and save state savecon. It matches the upload query's savecon but not its "0", so
     * it is not sent back.
     */
    private void getPwPg1PlaceData(String placedata) {
        try {
            JSONArray obj = new JSONArray(placedata);
            JSONArray rec;
            List<PWPG1> place = new ArrayList<>();
            for (int i = 0; i < obj.length(); i++) {
                rec = obj.getJSONArray(i);
                PWPG1 pwpg1 = new PWPG1();

                pwpg1.setLst_vst_date(rec.get(0).toString());
                pwpg1.setMct_id(rec.get(1).toString());
                pwpg1.setSl_no_rch_reg(rec.get(2).toString());
                // Columns 3 and 4 fill helth_prov_name_id and asha_name_id, while columns 33 to 36
                // fill anm_id, anm_name, asha_id and asha_name.
                pwpg1.setHelth_prov_name_id(rec.get(3).toString());
                pwpg1.setAsha_name_id(rec.get(4).toString());
                pwpg1.setPreg_reg_date(rec.get(5).toString());
                pwpg1.setPw_name(rec.get(6).toString());
                pwpg1.setHus_name(rec.get(7).toString());
                pwpg1.setSt_code(rec.get(8).toString());
                pwpg1.setSt_name(rec.get(9).toString());
                pwpg1.setDt_code(rec.get(10).toString());
                pwpg1.setDt_name(rec.get(11).toString());
                pwpg1.setLebel(rec.get(12).toString());
                pwpg1.setBk_code(rec.get(13).toString());
                pwpg1.setBk_name(rec.get(14).toString());
                pwpg1.setVl_code(rec.get(15).toString());
                pwpg1.setPg1_add(rec.get(16).toString());
                pwpg1.setPg1_pin(rec.get(17).toString());
                pwpg1.setMob_no_whom(rec.get(18).toString());
                pwpg1.setMob_no(rec.get(19).toString());
                pwpg1.setJsy_benef(rec.get(20).toString());
                pwpg1.setPaymnt_rec(rec.get(21).toString());
                pwpg1.setPg1_cast(rec.get(22).toString());
                pwpg1.setPg1_relgn(rec.get(23).toString());
                pwpg1.setPg1_age(rec.get(24).toString());
                pwpg1.setPg1_dob(rec.get(25).toString());
                pwpg1.setPg1_wgt(rec.get(26).toString());
                pwpg1.setMigrt_sts(rec.get(27).toString());
                pwpg1.setApl_bpl(rec.get(28).toString());
                // Column 29 fills sc_code, which the PG1 upload later sends as sid.
                pwpg1.setSc_code(rec.get(29).toString());
                pwpg1.setSc_name(rec.get(30).toString());
                pwpg1.setMdds_code(rec.get(31).toString());
                pwpg1.setName_e(rec.get(32).toString());
                pwpg1.setAnm_id(rec.get(33).toString());
                pwpg1.setAnm_name(rec.get(34).toString());
                pwpg1.setAsha_id(rec.get(35).toString());
                pwpg1.setAsha_name(rec.get(36).toString());
                pwpg1.setFin_year(rec.get(37).toString());
                pwpg1.setPw_ht(rec.get(38).toString());
                pwpg1.setUsr_cd(rec.get(39).toString());
                pwpg1.setObj_ins_dt(rec.get(40).toString());
                pwpg1.setObj_upd_dt(rec.get(41).toString());
                pwpg1.setApp_ver(rec.get(42).toString());
                pwpg1.setFile_id(rec.get(43).toString());
                pwpg1.setObj_dt_tm(rec.get(44).toString());
                pwpg1.setObj_imei(rec.get(45).toString());
                pwpg1.setRch_stat(rec.get(46).toString());
                pwpg1.setRch_id(rec.get(47).toString());
                pwpg1.setUpd_stat("1");
                pwpg1.setSave_stat("savecon");

                place.add(pwpg1);
            }

            // Reached only after every row has parsed.
            insertPwPg1Vst(place);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> pwpg1List) {
        // The uploaded rows are replaced rather than merged: they are deleted, then the new list is
        // inserted; rows still to upload stay. Both calls run on the AsyncTask background thread, away from the main thread.
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().insertAll(pwpg1List);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        // Queued on the serial background executor, so the delete and insert run after any earlier
        // queued task.
        SaveTask st = new SaveTask();
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Ticked, and the next download started, right after execute and before the background
        // delete and insert have run.
        chDwPG1.setChecked(true);

        getPwPg2Data();
    }

    /**
     * Fifth download step, for PG2 records. It has the same branches as PG1, and getPwANCData
     * follows.
     */
    private void getPwPg2Data() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW PG2 data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPwPg2Fetch("mobile/pw.pg2Info", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {

                    try {
                        String data = response.body();

                        // no_data moves to the ANC download without touching stored PG2 rows.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwANCData();
                        } else {

                            getPwPg2PlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }

                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                call.cancel();

                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                final android.app.AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });

    }


    /**
     * Maps entries 0 to 42 onto PWPG2 and stamps each row upd_stat 1 and savecon. A missing entry
     * throws JSONException, and no row of this response is stored.
     */
    private void getPwPg2PlaceData(String placedata) {
        try {
            JSONArray obj = new JSONArray(placedata);
            JSONArray rec;
            List<PWPG2> place = new ArrayList<>();
            for (int i = 0; i < obj.length(); i++) {
                rec = obj.getJSONArray(i);
                PWPG2 pwpg2 = new PWPG2();

                pwpg2.setMct_id(rec.get(0).toString());
                pwpg2.setSl_no_rch_reg(rec.get(1).toString());
                pwpg2.setPreg_reg_date(rec.get(2).toString());
                pwpg2.setMother_name(rec.get(3).toString());
                pwpg2.setLmp_date(rec.get(4).toString());
                pwpg2.setFin_year(rec.get(5).toString());
                pwpg2.setEdd_date(rec.get(6).toString());
                pwpg2.setReg_12Wk_preg(rec.get(7).toString());
                pwpg2.setBlood_grp(rec.get(8).toString());
                pwpg2.setBlood_grp_mthr(rec.get(9).toString());
                pwpg2.setPast_ill(rec.get(10).toString());
                // Column 11 fills tot_no_preg, which the upload sends back as past_obstr_hist.
                pwpg2.setTot_no_preg(rec.get(11).toString());
                pwpg2.setLst_preg(rec.get(12).toString());
                pwpg2.setLst_preg_outcome(rec.get(13).toString());
                pwpg2.setLst_lst_preg(rec.get(14).toString());
                pwpg2.setLst_lst_preg_outcome(rec.get(15).toString());
                pwpg2.setExp_faci_delv(rec.get(16).toString());
                pwpg2.setPlace_name(rec.get(17).toString());
                pwpg2.setVdrl_rpr_test(rec.get(18).toString());
                pwpg2.setVdrl_rpr_test_dt(rec.get(19).toString());
                pwpg2.setVdrl_rpr_test_res(rec.get(20).toString());
                pwpg2.setHiv_scrn_test(rec.get(21).toString());
                pwpg2.setHiv_scrn_test_dt(rec.get(22).toString());
                pwpg2.setHiv_scrn_test_res(rec.get(23).toString());
                pwpg2.setAnm_id(rec.get(24).toString());
                pwpg2.setAnm_name(rec.get(25).toString());
                pwpg2.setAsha_id(rec.get(26).toString());
                pwpg2.setAsha_name(rec.get(27).toString());
                pwpg2.setVill_code(rec.get(28).toString());
                pwpg2.setName_e(rec.get(29).toString());
                pwpg2.setPast_ill_na(rec.get(30).toString());
                pwpg2.setOther_ill(rec.get(31).toString());
                // Column 32 fills pw2_usr_code, the field the upload sends as user_code.
                pwpg2.setPw2_usr_code(rec.get(32).toString());
                pwpg2.setObj_ins_dt(rec.get(33).toString());
                pwpg2.setObj_upd_dt(rec.get(34).toString());
                pwpg2.setApp_ver(rec.get(35).toString());
                pwpg2.setFile_id(rec.get(36).toString());
                pwpg2.setObj_dt_tm(rec.get(37).toString());
                pwpg2.setObj_imei(rec.get(38).toString());
                pwpg2.setRch_stat(rec.get(39).toString());
                pwpg2.setLst_to_lst_preg_oth(rec.get(40).toString());
                pwpg2.setLst_preg_oth(rec.get(41).toString());
                pwpg2.setRch_id(rec.get(42).toString());
                pwpg2.setUpd_stat("1");
                pwpg2.setSave_stat("savecon");

                place.add(pwpg2);
            }

            // The whole list is stored only after every row has parsed.
            insertPwPg2Vst(place);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPg2Vst(List<PWPG2> pwpg2List) {
        // Same replace of the uploaded rows as PG1, run on a background thread against the PG2 DAO.
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().insertAll(pwpg2List);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveTask st = new SaveTask();
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Ticked, and the ANC download started, without waiting for the insert task.
        chDwPG2.setChecked(true);

        getPwANCData();
    }

    /**
     * Sixth download step, for ANC records. On success getPwANCPlaceData stores them and starts
     * getPwDeliveryData.
     */
    private void getPwANCData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW ANC data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        // Path text first, then the sc_id and anm_id values and the fixed sync value.
        Call<String> call = apiInterface.callPwAncFetch("mobile/pw.ancInfo",str_sc_code,str_anm_code,str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // no_data keeps the stored ANC rows and goes on to the delivery download.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwDeliveryData();
                        } else {
                            getPwANCPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ev) {
                        if(progressDialog !=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                call.cancel();

                // Any network failure at this step wipes these twelve local tables, all but the
                // rows still to upload, before the alert shows. That includes rows stored by
                // earlier steps, so nothing downloaded so far survives.
                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * The payload must be a JSON array of arrays. Each inner array is one ANC record read by
     * position, so columns 0 to 66 must all be present.
     */
    private void getPwANCPlaceData(String data) {
        try {
            final JSONArray array = new JSONArray(data);
            List<PWANC> pWANC =new ArrayList<>();
            // An empty array "[]" gives an empty list, which still clears the uploaded ANC rows. A
            // row with fewer than 67 entries throws, so the whole batch is dropped and nothing is
            // stored.
            for (int a = 0; a < array.length(); a++) {
                JSONArray place = array.getJSONArray(a);
                PWANC pv = new PWANC();
                // Each setter reads one position; the order here has to match the server's column
                // order exactly.
                pv.setAnc_visit_no(place.get(0).toString());
                pv.setMct_id(place.get(1).toString());
                pv.setSl_no_rch_reg(place.get(2).toString());
                pv.setPreg_reg_date(place.get(3).toString());
                pv.setMother_name(place.get(4).toString());
                pv.setLmp_date(place.get(5).toString());
                pv.setFin_year(place.get(6).toString());
                pv.setEdd_date(place.get(7).toString());
                pv.setFaci_done(place.get(8).toString());
                pv.setFaci_place_name(place.get(9).toString());
                pv.setFaci_place_name_other(place.get(10).toString()); // 10
                pv.setAbortion(place.get(11).toString());
                pv.setAbortion_date(place.get(12).toString());
                pv.setAbortion_type(place.get(13).toString());
                pv.setAbortion_faci(place.get(14).toString());
                pv.setWeek_preg(place.get(15).toString()); // 15
                pv.setIs_pmsma_yn(place.get(16).toString());
                pv.setAnc_date(place.get(17).toString());
                pv.setWght_pw(place.get(18).toString());
                pv.setBp_sys(place.get(19).toString());
                pv.setBp_dia(place.get(20).toString());
                pv.setHb(place.get(21).toString());
                pv.setUrine_test(place.get(22).toString());
                pv.setUrine_sugar(place.get(23).toString());
                pv.setUrine_albu(place.get(24).toString());
                pv.setBlood_sugar(place.get(25).toString());
                pv.setFasting(place.get(26).toString());
                // Column 27 is ogtt and column 29 post_prandial. The upload sends these under JSON
                // keys, so their order there does not matter.
                pv.setOgtt(place.get(27).toString());
                pv.setOgtt_date(place.get(28).toString());
                pv.setPost_prandial(place.get(29).toString());
                pv.setTt_dose(place.get(30).toString());
                pv.setTt_date(place.get(31).toString());
                pv.setNo_folic_acid(place.get(32).toString());
                pv.setNo_ifa_tab(place.get(33).toString());
                pv.setSize_of_uterus(place.get(34).toString());
                pv.setFoetal_heart_rate(place.get(35).toString());
                pv.setFoetal_presen(place.get(36).toString());
                pv.setFoetal_move(place.get(37).toString());
                pv.setSymp_high_risk(place.get(38).toString());
                pv.setSymp_high_risk_oth(place.get(39).toString());
                pv.setRef_faci(place.get(40).toString());
                pv.setRef_faci_place(place.get(41).toString());
                pv.setRef_faci_place_oth(place.get(42).toString());
                pv.setRef_date(place.get(43).toString());
                pv.setMatrnal_death(place.get(44).toString());
                pv.setDeath_date(place.get(45).toString());
                pv.setProb_cause_death(place.get(46).toString());
                pv.setProb_cause_death_oth(place.get(47).toString());

                // Columns 48 to 55 carry location and worker ids and names.
                pv.setSid(place.get(48).toString());
                pv.setSc_nm_e(place.get(49).toString());
                pv.setAnm_id(place.get(50).toString());
                pv.setAnm_name(place.get(51).toString());
                pv.setAsha_id(place.get(52).toString());
                pv.setAsha_name(place.get(53).toString());
                pv.setMdds_code(place.get(54).toString());
                pv.setName_e(place.get(55).toString());
                pv.setAnc_plcnm_oth(place.get(56).toString());
                pv.setAbortion_mtdh(place.get(57).toString());
                pv.setPpc_method(place.get(58).toString());
                pv.setPpc_mdth_oth(place.get(59).toString());
                pv.setRec_ins_dt(place.get(60).toString());
                pv.setRec_upd_dt(place.get(61).toString());
                pv.setApp_ver(place.get(62).toString());
                pv.setFile_id(place.get(63).toString());
                pv.setObj_dt_tm(place.get(64).toString());
                pv.setObj_imei(place.get(65).toString());
                pv.setRch_stat(place.get(66).toString());
                // Stamped upd_stat 1 and savecon, so the upload query with "0" and savecon does
                // not pick these rows up again.
                pv.setUpd_stat("1");
                pv.setSave_stat("savecon");
                pWANC.add(pv);
            }
            insertPwANC(pWANC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(final List<PWANC> pWANC){
        // An anonymous AsyncTask is used here; its delete and insert run in order on the
        // background thread.
        @SuppressLint("StaticFieldLeak") AsyncTask<Context, Void, Void> childRegT = new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // The uploaded rows are deleted first, so the table holds this download and the rows
                // still to upload, not a merge with earlier data.
                DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().insertAll(pWANC);
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        };
        childRegT.execute(context);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The box is ticked and the delivery download started without waiting for the insert.
        chDwAnc.setChecked(true);
        getPwDeliveryData();
    }

    /**
     * Seventh download step, requested with the path text pw.deliveryInfoCovid. Success leads to
     * the infant details download.
     */
    private void getPwDeliveryData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW Delivery data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        Call<String> call = apiInterface.callPwDeliveryFetch("mobile/pw.deliveryInfoCovid",str_sc_code,str_anm_code,str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // no_data moves on to infant details without touching stored delivery
                        // rows.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWInfantDetailsData();
                        } else {
                            getPwDeliveryPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ev) {
                        if(progressDialog !=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            // This failure path matches the ANC step's: the same twelve tables are wiped of their
            // uploaded rows and the same alert is shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                call.cancel();

                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Maps entries 0 to 40 onto PWDelivery, so each row needs 41. name_e is written twice: first
     * from column 11, then overwritten with columns 38, 39 and 40 joined by ^. For entries x, y
     * and z the stored name_e is x^y^z.
     */
    private void getPwDeliveryPlaceData(String data) {
        try {
            final JSONArray array = new JSONArray(data);
            List<PWDelivery> pWDelivery =new ArrayList<>();
            for (int a = 0; a < array.length(); a++) {
                JSONArray place = array.getJSONArray(a);
                PWDelivery pw = new PWDelivery();
                pw.setMct_id(place.get(0).toString());
                pw.setSl_no(place.get(1).toString());
                pw.setPreg_reg_dt(place.get(2).toString());
                pw.setPw_name(place.get(3).toString());
                pw.setLast_anc_dt(place.get(4).toString());
                pw.setEdd_dt(place.get(5).toString());
                pw.setAnm_id(place.get(6).toString());
                pw.setAnm_name(place.get(7).toString());
                pw.setAsha_id(place.get(8).toString());
                pw.setAsha_name(place.get(9).toString());
                pw.setVill_code(place.get(10).toString());
                pw.setName_e(place.get(11).toString());
                pw.setDelv_dt(place.get(12).toString());
                pw.setFin_yr_delv(place.get(13).toString());
                pw.setDelv_tm(place.get(14).toString());
                pw.setDelv_place_id(place.get(15).toString());
                pw.setDelv_loc(place.get(16).toString());
                pw.setDelv_loc_oth(place.get(17).toString());
                pw.setDelv_conduct_nm(place.get(18).toString());
                pw.setDelv_conduct_oth(place.get(19).toString());
                pw.setDelv_type_nm(place.get(20).toString());
                pw.setDelv_completion_id(place.get(21).toString());
                pw.setDelv_completion_oth(place.get(22).toString());
                // Column 23 fills delv_none, which the delivery upload does not send.
                pw.setDelv_none(place.get(23).toString());
                pw.setDelv_outcome(place.get(24).toString());
                pw.setDelv_lbirth(place.get(25).toString());
                pw.setDelv_sbirth(place.get(26).toString());
                pw.setDischarge_dt(place.get(27).toString());
                pw.setDischarge_tm(place.get(28).toString());
                pw.setPayment_recv_yn(place.get(29).toString());
                pw.setPayment_jsy_dt(place.get(30).toString());
                pw.setPayment_chq_no(place.get(31).toString());
                pw.setApp_ver(place.get(32).toString());
                pw.setFile_id(place.get(33).toString());
                pw.setObj_dt_tm(place.get(34).toString());
                pw.setObj_imei(place.get(35).toString());
                pw.setRch_stat(place.get(36).toString());
                pw.setRch_id(place.get(37).toString());
                // Debug print of the three columns about to be joined.
                System.out.println("covid del = "+ place.get(38).toString() + " , " + place.get(39).toString() + " , " + place.get(40).toString());
                pw.setName_e(place.get(38).toString() + "^" + place.get(39).toString() + "^" + place.get(40).toString());
                // Only upd_stat is stamped; delivery rows carry no save state.
                pw.setUpd_stat("1");
                pWDelivery.add(pw);
            }
            insertPwDelivery(pWDelivery);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwDelivery(final List<PWDelivery> pWDelivery){
        @SuppressLint("StaticFieldLeak") AsyncTask<Context, Void, Void> childRegT = new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // The delete then insertAll replaces the uploaded delivery rows. An empty list
                // leaves only the rows still to upload.
                DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().insertAll(pWDelivery);
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        };
        childRegT.execute(context);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Ticked, and the infant details download started, without waiting for the background
        // insert.
        chDwDelv.setChecked(true);
        getPWInfantDetailsData();
    }

    /**
     * For Get PW Infant Details
     **/
    private void getPWInfantDetailsData() {

        // Eighth download step, for infant details, requested with the path text
        // pw.infantdetailsInfoHeadCir. Success leads to getPWPNCData and also applies the stored
        // child name changes.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Infant Details data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        System.out.println("Downloading Infant Details data. Please Wait...test");

        ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = apiService.callPwInfantDetailsFetch("mobile/pw.infantdetailsInfoHeadCir", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {
                    try {
                        String strResp = response.body();
                        System.out.println("RESP  =" + strResp);

                        // no_data goes on to the PNC mother download. The child name updates run
                        // only on the data branch, through insertPwInfantDetails.
                        if (strResp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCData();
                        } else {
                            getPwInfantDetailsPlaceData(strResp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();

                // When no response arrives at all, every local table named below is cleared of its
                // uploaded rows before the notice is shown. Pressing OK returns to the modules screen through the host
                // interface, and the chain stops here.
                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });
    }

    /**
     * Maps each row onto PWInfantDetails by position. It reads entries 0 to 31 and 33 to 34 and
     * skips 21 and 32, so a row needs 35 entries. An empty entry 33 becomes "-" as rch_id.
     */
    private void getPwInfantDetailsPlaceData(String strResp) {
        try {
            List<PWInfantDetails> pwInfantDetailsList = new ArrayList<>();
            JSONArray array = new JSONArray(strResp);

            for (int i = 0; i < array.length(); i++) {
                JSONArray innerArray = array.getJSONArray(i);

                PWInfantDetails pwInfantDetails = new PWInfantDetails();
                pwInfantDetails.setMct_ch_id(innerArray.get(0).toString());
                pwInfantDetails.setMct_id(innerArray.get(1).toString());
                pwInfantDetails.setSl_no(innerArray.get(2).toString());
                pwInfantDetails.setPreg_reg_dt(innerArray.get(3).toString());
                pwInfantDetails.setInfant_no(innerArray.get(4).toString());
                pwInfantDetails.setDelv_dt(innerArray.get(5).toString());
                pwInfantDetails.setFin_yr_delv(innerArray.get(6).toString());
                pwInfantDetails.setInfant_term(innerArray.get(7).toString());
                pwInfantDetails.setPreg_mom_nm(innerArray.get(8).toString());
                pwInfantDetails.setInfant_sex(innerArray.get(9).toString());
                pwInfantDetails.setInfant_cry_at_birth(innerArray.get(10).toString());
                pwInfantDetails.setIf_no_resuc_dn(innerArray.get(11).toString());
                pwInfantDetails.setInfant_ref_high_manage(innerArray.get(12).toString());
                pwInfantDetails.setInfant_birth_defect(innerArray.get(13).toString());
                pwInfantDetails.setInfant_wght_kg(innerArray.get(14).toString());
                pwInfantDetails.setInfant_breast_feed_1hr(innerArray.get(15).toString());
                pwInfantDetails.setEbf_tm(innerArray.get(16).toString());
                pwInfantDetails.setInfant_opv0_dose(innerArray.get(17).toString());
                pwInfantDetails.setInfant_bcg_dose(innerArray.get(18).toString());
                pwInfantDetails.setInfant_hepb0_dose(innerArray.get(19).toString());
                pwInfantDetails.setInfant_vitk_dose(innerArray.get(20).toString());
                pwInfantDetails.setAnm_id(innerArray.get(22).toString());
                pwInfantDetails.setAsha_id(innerArray.get(23).toString());
                pwInfantDetails.setSid(innerArray.get(24).toString());
                pwInfantDetails.setInfant_nm(innerArray.get(25).toString());
                pwInfantDetails.setApp_ver(innerArray.get(26).toString());
                pwInfantDetails.setFile_id(innerArray.get(27).toString());
                pwInfantDetails.setObj_dt_tm(innerArray.get(28).toString());
                pwInfantDetails.setObj_imei(innerArray.get(29).toString());
                // Columns 30 and 31 fill c_stat and m_stat as sent.
                pwInfantDetails.setC_stat(innerArray.get(30).toString());
                pwInfantDetails.setM_stat(innerArray.get(31).toString());
                if (innerArray.get(33).toString().equalsIgnoreCase("")) {
                    pwInfantDetails.setRch_id("-");
                } else {
                    pwInfantDetails.setRch_id(innerArray.get(33).toString());
                }
                // upd_stat 1 marks the row as a server copy; anm_name is set last, from entry 34.
                pwInfantDetails.setUpd_stat("1");
                pwInfantDetails.setAnm_name(innerArray.get(34).toString());

                pwInfantDetailsList.add(pwInfantDetails);
            }

            // Reached only after every row has parsed.
            insertPwInfantDetails(pwInfantDetailsList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the uploaded infant details rows. They are deleted and the new list is inserted in
     * the same background task, so between the two calls the table holds only rows to upload.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwInfantDetails(final List<PWInfantDetails> pwInfantDetailsList) {
        // A local class is enough because the task needs only the list passed to this method.
        class SaveTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWInfantDetailsDao()
                        .deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWInfantDetailsDao()
                        .insertAll(pwInfantDetailsList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveTask st = new SaveTask();
        st.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwInfDtls.setChecked(true);
        // The PNC download starts before the name updates are queued. Those updates still run
        // after the SaveTask above, because AsyncTask.execute uses one serial background executor
        // by default and no response handler can queue a task before this method returns.
        getPWPNCData();
        // Reads mst_child_new_name on the main thread and queues one update per row.
        updateChildNameAfterSync();
    }

    /**
     * Looks up child registrations through the DAO's getChildName with the literal text "Baby of
     * ". It then queues updateChildNameInfntDtls for each returned row with its mct_id, mct_ch_id
     * and infant name. How the DAO query uses the text is decided there.
     */
    private void getRenameChildName() {
        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {
            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                String strTemp = "Baby of ";
                List<ChildReg> pwRegList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childRegDao()
                        .getChildName(strTemp);
                return pwRegList;
            }

            @Override
            protected void onPostExecute(List<ChildReg> pwECRegs) {
                super.onPostExecute(pwECRegs);

                System.out.println("childReg size sync = " + pwECRegs.size());

                // An empty result queues no update.
                if (pwECRegs.size() > 0) {

                    for (int i = 0; i < pwECRegs.size(); i++) {
                        System.out.println("CHILD == " + pwECRegs.get(i).getMct_id() + " , " + pwECRegs.get(i).getMct_ch_id() + " , " + pwECRegs.get(i).getInfant_name());
                        updateChildNameInfntDtls(pwECRegs.get(i).getMct_id(), pwECRegs.get(i).getMct_ch_id(), pwECRegs.get(i).getInfant_name());
                    }
                }


            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Runs the infant details DAO method getInfantDetlsChildNameUpdate with the mother id, child
     * id and name on a background thread. Any value it returns is not read.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateChildNameInfntDtls(final String strMctId, final String strMctChId, final String strChildName) {
        class UpdateTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWInfantDetailsDao()
                        .getInfantDetlsChildNameUpdate(strMctId, strMctChId, strChildName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        UpdateTask ut = new UpdateTask();
        ut.execute(context);
    }

    /**
     * For Get PNC M  Details
     **/
    private void getPWPNCData() {

        // Ninth download step, for PNC mother records. Success leads to getPWPNCinfantData.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PNC mother data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = apiService.callPwPncFetch("mobile/pw.pncInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {
                    try {
                        String strResp = response.body();
                        System.out.println("PWPNC M RESPONSE = " + strResp);

                        // no_data keeps the stored PNC mother rows and moves on to PNC child.
                        if (strResp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCinfantData();
                        } else {
                            getPwPNCPlaceData(strResp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();

                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });
    }

    /**
     * Maps entries 0 to 38 onto PWPNC, so each row needs 39, and stamps each row upd_stat 1.
     */
    private void getPwPNCPlaceData(String strResp) {
        try {

            List<PWPNC> pwpncList = new ArrayList<>();
            JSONArray array = new JSONArray(strResp);

            for (int i = 0; i < array.length(); i++) {
                JSONArray innerArray = array.getJSONArray(i);

                PWPNC pwppnc = new PWPNC();
                pwppnc.setPnc_vis_no(innerArray.get(0).toString());
                pwppnc.setMct_id(innerArray.get(1).toString());
                pwppnc.setSl_no(innerArray.get(2).toString());
                pwppnc.setPreg_reg_dt(innerArray.get(3).toString());
                pwppnc.setFin_yr_delv(innerArray.get(4).toString());
                pwppnc.setDelv_dt(innerArray.get(5).toString());
                pwppnc.setPw_name(innerArray.get(6).toString());
                pwppnc.setSid(innerArray.get(7).toString());
                pwppnc.setSc_nm_e(innerArray.get(8).toString());
                pwppnc.setAnm_id(innerArray.get(9).toString());
                pwppnc.setAnm_name(innerArray.get(10).toString());
                pwppnc.setAsha_id(innerArray.get(11).toString());
                pwppnc.setAsha_name(innerArray.get(12).toString());
                pwppnc.setMdds_code(innerArray.get(13).toString());
                pwppnc.setName_e(innerArray.get(14).toString());
                // Columns 15, 19 and 21 fill pp_id, ppc_id and mds_id, the values the upload sends
                // as pnc_period, pnc_ppc_method and pnc_m_dang_sign.
                pwppnc.setPp_id(innerArray.get(15).toString());
                pwppnc.setPnc_dt(innerArray.get(16).toString());
                pwppnc.setPnc_cal_tab(innerArray.get(17).toString());
                pwppnc.setPnc_ifa_tab(innerArray.get(18).toString());

                pwppnc.setPpc_id(innerArray.get(19).toString());
                pwppnc.setPnc_ppc_method_oth(innerArray.get(20).toString());
                pwppnc.setMds_id(innerArray.get(21).toString());
                pwppnc.setPnc_m_dang_sign_oth(innerArray.get(22).toString());
                pwppnc.setPnc_ref_faci(innerArray.get(23).toString());
                pwppnc.setPnc_ref_place(innerArray.get(24).toString());
                pwppnc.setPnc_ref_place_oth(innerArray.get(25).toString());
                pwppnc.setPnc_m_death(innerArray.get(26).toString());
                // Column 27 fills dth_det, which the upload sends back as pnc_m_death_dt.
                pwppnc.setDth_det(innerArray.get(27).toString());
                pwppnc.setPnc_m_death_pcause(innerArray.get(28).toString());
                pwppnc.setPnc_m_death_pcause_oth(innerArray.get(29).toString());
                pwppnc.setPnc_m_death_place(innerArray.get(30).toString());
                pwppnc.setPnc_remarks(innerArray.get(31).toString());
                // Column 32 fills mct_ch_id on the mother's PNC record.
                pwppnc.setMct_ch_id(innerArray.get(32).toString());
                pwppnc.setApp_ver(innerArray.get(33).toString());
                pwppnc.setFile_id(innerArray.get(34).toString());
                pwppnc.setObj_dt_tm(innerArray.get(35).toString());
                pwppnc.setObj_imei(innerArray.get(36).toString());
                pwppnc.setRch_stat(innerArray.get(37).toString());
                pwppnc.setRch_id(innerArray.get(38).toString());
                pwppnc.setUpd_stat("1");

                pwpncList.add(pwppnc);
            }

            insertPwPNC(pwpncList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the uploaded PNC mother rows in the background, then ticks the box and starts the
     * PNC child download at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(final List<PWPNC> pwpncList) {
        class SaveTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .insertAll(pwpncList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveTask st = new SaveTask();
        st.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwPncM.setChecked(true);
        getPWPNCinfantData();
    }

    /**
     * Tenth download step, for PNC child records. The if below has no braces and covers the whole
     * try/catch, and its else pairs with that if, so a null body goes to the final toast branch.
     */
    private void getPWPNCinfantData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PNC Child data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService =
                RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = apiService.callPwPncInfantFetch("mobile/pw.pncInfantInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null)
                    try {
                        final String pwpncchild = response.body();

                        // no_data moves on to the child registration download.
                        if (pwpncchild.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildRegData();
                        } else {
                            getPwPNCInfantPlaceData(pwpncchild);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Any transport failure clears the uploaded rows of all twelve local tables before
                // the dialog is shown, whatever step the chain had reached. This includes tables
                // filled by earlier steps of the same run.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Maps entries 0 to 37 onto PWPNCinfant, so each row needs 38. The infant's rch_ch_id comes
     * from column 2 and mct_ch_id from column 3.
     */
    private void getPwPNCInfantPlaceData(String placeData) {
        try {
            JSONArray arr = new JSONArray(placeData);
            List<PWPNCinfant> listData = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONArray commentObj = arr.getJSONArray(i);
                final PWPNCinfant listDefalt1 = new PWPNCinfant();

                listDefalt1.setSl_no(commentObj.get(0).toString());
                listDefalt1.setMct_id(commentObj.get(1).toString());
                listDefalt1.setRch_ch_id(commentObj.get(2).toString());
                listDefalt1.setMct_ch_id(commentObj.get(3).toString());
                listDefalt1.setPreg_reg_dt(commentObj.get(4).toString());
                listDefalt1.setFin_yr_delv(commentObj.get(5).toString());
                listDefalt1.setDelv_dt(commentObj.get(6).toString());
                listDefalt1.setPw_name(commentObj.get(7).toString());
                listDefalt1.setSid(commentObj.get(8).toString());
                listDefalt1.setSc_nm_e(commentObj.get(9).toString());
                listDefalt1.setAnm_id(commentObj.get(10).toString());
                listDefalt1.setAnm_name(commentObj.get(11).toString());
                listDefalt1.setAsha_id(commentObj.get(12).toString());
                listDefalt1.setAsha_name(commentObj.get(13).toString());
                listDefalt1.setPp_id(commentObj.get(14).toString());
                listDefalt1.setPnc_dt(commentObj.get(15).toString());
                listDefalt1.setWgt_kg(commentObj.get(16).toString());
                listDefalt1.setInf_dang_sgn(commentObj.get(17).toString());
                listDefalt1.setInf_dang_sgn_oth(commentObj.get(18).toString());
                listDefalt1.setRef_faci(commentObj.get(19).toString());
                listDefalt1.setRef_faci_oth(commentObj.get(20).toString());
                listDefalt1.setPnc_ref_place(commentObj.get(21).toString());
                listDefalt1.setInf_dth(commentObj.get(22).toString());
                // Column 23 fills dth_det and column 24 inf_dth_dt; the upload sends inf_dth_dt as
                // dth_dt.
                listDefalt1.setDth_det(commentObj.get(23).toString());
                listDefalt1.setInf_dth_dt(commentObj.get(24).toString());
                listDefalt1.setInf_dth_cs(commentObj.get(25).toString());
                listDefalt1.setInf_dth_cs_oth(commentObj.get(26).toString());
                listDefalt1.setPlace_dth(commentObj.get(27).toString());
                listDefalt1.setPnc_remarks(commentObj.get(28).toString());
                listDefalt1.setMdds_code(commentObj.get(29).toString());
                listDefalt1.setName_e(commentObj.get(30).toString());
                // Column 31 fills inf_feaver, which the upload sends under that same key.
                listDefalt1.setInf_feaver(commentObj.get(31).toString());
                listDefalt1.setApp_ver(commentObj.get(32).toString());
                listDefalt1.setFile_id(commentObj.get(33).toString());
                listDefalt1.setObj_dt_tm(commentObj.get(34).toString());
                listDefalt1.setObj_imei(commentObj.get(35).toString());
                listDefalt1.setRch_stat(commentObj.get(36).toString());
                listDefalt1.setRch_id(commentObj.get(37).toString());
                listDefalt1.setUpd_stat("1");



                listData.add(listDefalt1);

            }
            insertPwPNCinfant(listData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the PNC child rows in the background, then ticks the box and starts the child
     * registration download without waiting.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNCinfant(final List<PWPNCinfant> childRegPlaceList) {

        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                // The uploaded rows are deleted first, so the download replaces them instead of
                // merging into them.
                DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().insertAll(childRegPlaceList);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwPncC.setChecked(true);
        getchildRegData();
    }

    /**
     * Eleventh download step, for child registrations. Success leads to getchildTrackingData. As
     * in the PNC child step, the if without braces covers the whole try/catch.
     */
    private void getchildRegData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService =
                RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = apiService.callChildRegFetch("mobile/ch.childRegInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null)
                    try {
                        final String pwpncchild = response.body();

                        // no_data moves on to the tracking download and leaves stored
                        // registrations in place.
                        if (pwpncchild.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            System.out.println("No Data to Download :::: ");
                            getchildTrackingData();
                        } else {
                            getChildRegPlaceData(pwpncchild);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Same local wipe of the uploaded rows and dialog as the PNC child step.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Maps entries 0 to 35 onto ChildReg. For each row it also queues an infant details name
     * update with the mother id in column 10, the child id in column 0 and the name in column 4.
     * Those updates are queued before insertChildReg's task, so they run first; they change infant
     * details, not this table.
     */
    private void getChildRegPlaceData(String placeData) {
        try {
            JSONArray arr = new JSONArray(placeData);
            List<ChildReg> listData = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONArray commentObj = arr.getJSONArray(i);
                final ChildReg listDefalt = new ChildReg();

                listDefalt.setMct_ch_id(commentObj.get(0).toString());
                listDefalt.setMct_ch_reg(commentObj.get(1).toString());
                listDefalt.setMct_ch_reg_dt(commentObj.get(2).toString());
                listDefalt.setFin_yr_delv(commentObj.get(3).toString());
                listDefalt.setInfant_name(commentObj.get(4).toString());
                listDefalt.setInfant_sex(commentObj.get(5).toString());
                listDefalt.setName_wom(commentObj.get(6).toString());
                listDefalt.setName_husb(commentObj.get(7).toString());
                listDefalt.setInfant_ref_mob(commentObj.get(8).toString());
                listDefalt.setInfant_mob(commentObj.get(9).toString());
                listDefalt.setMct_id(commentObj.get(10).toString());
                listDefalt.setM_add(commentObj.get(11).toString());
                listDefalt.setInfant_brth_cerif(commentObj.get(12).toString());
                listDefalt.setDelv_dt(commentObj.get(13).toString());
                listDefalt.setInfant_wght_kg(commentObj.get(14).toString());
                listDefalt.setFacil_name(commentObj.get(15).toString());
                listDefalt.setHlthfaci(commentObj.get(16).toString());
                listDefalt.setInfant_religion(commentObj.get(17).toString());
                listDefalt.setInfant_caste(commentObj.get(18).toString());
                listDefalt.setAnm_id(commentObj.get(19).toString());
                listDefalt.setAnm_name(commentObj.get(20).toString());
                listDefalt.setAsha_id(commentObj.get(21).toString());
                listDefalt.setAsha_name(commentObj.get(22).toString());
                listDefalt.setInfant_enrl_no(commentObj.get(23).toString());
                listDefalt.setInfant_aadhaar_no(commentObj.get(24).toString());
                // Column 25 fills inf_stat, which is kept locally and not sent by
                // uploadChildRegis.
                listDefalt.setInf_stat(commentObj.get(25).toString());
                listDefalt.setSid(commentObj.get(26).toString());
                listDefalt.setSc_nm_e(commentObj.get(27).toString());
                listDefalt.setMdds_code(commentObj.get(28).toString());
                listDefalt.setName_e(commentObj.get(29).toString());
                listDefalt.setApp_ver(commentObj.get(30).toString());
                listDefalt.setFile_id(commentObj.get(31).toString());
                listDefalt.setObj_dt_tm(commentObj.get(32).toString());
                listDefalt.setObj_imei(commentObj.get(33).toString());
                listDefalt.setRch_stat(commentObj.get(34).toString());
                // Column 35 fills rch_ch_id, the last entry each row must carry.
                listDefalt.setRch_ch_id(commentObj.get(35).toString());
                listDefalt.setUpd_stat("1");

                listData.add(listDefalt);

                updateChildNameInfntDtls(commentObj.get(10).toString(), commentObj.get(0).toString(),
                        commentObj.get(4).toString());
            }
            // Reached only after every row has parsed and every name update has been queued.
            insertChildReg(listData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as insertPwPNCinfant: the uploaded rows are cleared and the table refilled in
     * the background, while the next download starts immediately.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildReg(final List<ChildReg> childReg) {

        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                // Clearing the uploaded rows before inserting makes the server list and the rows
                // still to upload the whole content of the table.
                DataClient.getInstance(getContext()).getAppDatabase().childRegDao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().childRegDao().insertAll(childReg);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Ticked, and the tracking download started, without waiting for the background insert.
        chDwChReg.setChecked(true);
        getchildTrackingData();
    }

    /**
     * Twelfth download step, requested with the path text ch.childTrackingInfo2ndPhase. It is the
     * only download that also sends app_ver. Success leads to the tracking medical download.
     */
    private void getchildTrackingData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Tracking data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService =
                RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = apiService.callChildTrackingFetch("mobile/ch.childTrackingInfo2ndPhase",
                str_sc_code, str_anm_code, str_migr_stat, app_ver);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null)
                    try {
                        final String pwpncchild = response.body();

                        // no_data goes on to the tracking medical download and keeps the stored
                        // tracking rows.
                        if (pwpncchild.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildTrackingMedicalData();
                        } else {
                            getChildTrackingPlaceData(pwpncchild);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Same local wipe of the uploaded rows and dialog as the earlier steps.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Maps each row onto ChildTracking. It reads entries 0 to 40 and 42 and never reads 41, so a
     * row needs 43. Remarks are stored as entry 35, ^ and entry 42, which uploadChildTracking
     * later splits back into two parts.
     */
    private void getChildTrackingPlaceData(String data) {

        try {
            JSONArray jsonObj = new JSONArray(data);

            List<ChildTracking> childTrackingList = new ArrayList<>();

            for (int i = 0; i < jsonObj.length(); i++) {
                JSONArray tempItem = jsonObj.getJSONArray(i);
                ChildTracking childTracking = new ChildTracking();

                childTracking.setRch_ch_id(tempItem.get(0).toString());
                childTracking.setMct_ch_id(tempItem.get(1).toString());
                childTracking.setMct_ch_reg(tempItem.get(2).toString());
                childTracking.setFin_yr_delv(tempItem.get(3).toString());
                childTracking.setMct_ch_reg_dt(tempItem.get(4).toString());
                childTracking.setInfant_name(tempItem.get(5).toString());
                childTracking.setInfant_sex(tempItem.get(6).toString());
                childTracking.setName_wom(tempItem.get(7).toString());
                childTracking.setMct_id(tempItem.get(8).toString());
                childTracking.setM_add(tempItem.get(9).toString());
                childTracking.setDelv_dt(tempItem.get(10).toString());
                childTracking.setInfant_wght_kg(tempItem.get(11).toString());
                childTracking.setFacil_code(tempItem.get(12).toString());
                childTracking.setFacil_name(tempItem.get(13).toString());
                childTracking.setRel_nm(tempItem.get(14).toString());
                childTracking.setCname(tempItem.get(15).toString());
                childTracking.setSid(tempItem.get(16).toString());
                childTracking.setSc_nm_e(tempItem.get(17).toString());
                childTracking.setMdds_code(tempItem.get(18).toString());
                childTracking.setName_e(tempItem.get(19).toString());
                childTracking.setAnm_id(tempItem.get(20).toString());
                childTracking.setAnm_name(tempItem.get(21).toString());
                childTracking.setAsha_id(tempItem.get(22).toString());
                childTracking.setAsha_name(tempItem.get(23).toString());
                childTracking.setImm_id(tempItem.get(24).toString());
                childTracking.setImmu_nm(tempItem.get(25).toString());
                childTracking.setInfant_immu_dt(tempItem.get(26).toString());
                childTracking.setAefi_serius(tempItem.get(27).toString());
                childTracking.setAefi_name(tempItem.get(28).toString());
                childTracking.setAefi_rsn(tempItem.get(29).toString());
                childTracking.setRsn_name(tempItem.get(30).toString());
                childTracking.setVacc_nm(tempItem.get(31).toString());

                childTracking.setVacc_batch(tempItem.get(32).toString());
                childTracking.setVacc_exp_dt(tempItem.get(33).toString());
                childTracking.setVacc_mfg(tempItem.get(34).toString());
                // For entries a and b the stored remarks are a^b. When both are empty the value is
                // the single character ^.
                childTracking.setAefi_remarks(tempItem.get(35).toString() + "^" + tempItem.get(42).toString());
                childTracking.setApp_ver(tempItem.get(36).toString());
                childTracking.setFile_id(tempItem.get(37).toString());
                childTracking.setObj_dt_tm(tempItem.get(38).toString());
                childTracking.setObj_imei(tempItem.get(39).toString());
                childTracking.setRch_stat(tempItem.get(40).toString());
                // upd_stat 1 keeps these rows out of the upload query, which asks for "0".
                childTracking.setUpd_stat("1");

                childTrackingList.add(childTracking);
            }

            insertChildTracking(childTrackingList); // calling DB to insert

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the uploaded tracking rows on a background thread, then moves straight on to the
     * tracking medical download.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(List<ChildTracking> childTracking) {

        class InsertChildTracking extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... con) {
                DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().insertAll(childTracking);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        InsertChildTracking si = new InsertChildTracking();
        si.execute(context);

        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        chDwChTrack.setChecked(true);

        getchildTrackingMedicalData();
    }

    //--------------Call Child Tracking Medical------------------------------
    private void getchildTrackingMedicalData() {
        // Thirteenth download step, for child medical records. The path is built by joining
        // mobile/, ch and .childMedicalInfo. Unlike the other steps, no_data moves on to the
        // direct child downloads without a toast.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Tracking Medical data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface api = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        Call<String> call = api.callChildTrackingMedicalFetch("mobile/" + "ch" + ".childMedicalInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if ((progressDialog != null) && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (response != null && response.body() != null) {
                    try {
                        String serverResp = response.body();

                        // no_data goes to the direct registration download and keeps the stored
                        // medical rows.
                        if (serverResp.equalsIgnoreCase("no_data")) {
                            if ((progressDialog != null) && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            getDirChildRegData();
                        } else {

                            getChildTrackingMedicalPlaceData(serverResp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if ((progressDialog != null) && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        // An exception in the data branch stops the chain here with this toast.
                        Toast.makeText(getActivity(), "No Data to Download222!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if ((progressDialog != null) && progressDialog.isShowing())
                    progressDialog.dismiss();

                call.cancel();

                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });
    }

    /**
     * Maps entries 0 to 29 onto ChildMedical, so each row needs 30. The feeding fields come last,
     * at 21 to 23, while the upload sends them near the start; JSON keys make that order
     * irrelevant.
     */
    private void getChildTrackingMedicalPlaceData(String data) {

        try {
            JSONArray jsonObj = new JSONArray(data);

            List<ChildMedical> childMedicalList = new ArrayList<>();

            for (int i = 0; i < jsonObj.length(); i++) {
                JSONArray tempItem = jsonObj.getJSONArray(i);
                ChildMedical childMedicalItem = new ChildMedical();

                childMedicalItem.setMct_ch_id(tempItem.get(0).toString());
                childMedicalItem.setDelv_dt(tempItem.get(1).toString());
                childMedicalItem.setSid(tempItem.get(2).toString());
                childMedicalItem.setMdds_code(tempItem.get(3).toString());
                childMedicalItem.setName_e(tempItem.get(4).toString());
                childMedicalItem.setAnm_id(tempItem.get(5).toString());
                childMedicalItem.setAsha_id(tempItem.get(6).toString());
                childMedicalItem.setVisit_Date(tempItem.get(7).toString());
                childMedicalItem.setChild_Weight(tempItem.get(8).toString());
                childMedicalItem.setIfa(tempItem.get(9).toString());
                childMedicalItem.setDiarrhoea(tempItem.get(10).toString());
                childMedicalItem.setORS_Given(tempItem.get(11).toString());
                childMedicalItem.setDiarrhoea_prsnt(tempItem.get(12).toString());
                childMedicalItem.setORS_Given_prsnt(tempItem.get(13).toString());
                childMedicalItem.setZnc_ors(tempItem.get(14).toString());
                childMedicalItem.setPneumonia_15d(tempItem.get(15).toString());
                childMedicalItem.setAntibiotics_Given(tempItem.get(16).toString());
                childMedicalItem.setPenumon_15d_ref(tempItem.get(17).toString());
                childMedicalItem.setPneumonia_prsnt(tempItem.get(18).toString());
                childMedicalItem.setAntibiotics_Given_prsnt(tempItem.get(19).toString());
                childMedicalItem.setPenumon_prsnt_ref(tempItem.get(20).toString());
                childMedicalItem.setBreastfeeding(tempItem.get(21).toString());
                childMedicalItem.setComplentary_Feeding(tempItem.get(22).toString());
                childMedicalItem.setMonth_Complentary_Feeding(tempItem.get(23).toString());
                childMedicalItem.setApp_ver(tempItem.get(24).toString());
                childMedicalItem.setFile_id(tempItem.get(25).toString());
                childMedicalItem.setObj_dt_tm(tempItem.get(26).toString());
                childMedicalItem.setObj_imei(tempItem.get(27).toString());
                childMedicalItem.setRch_stat(tempItem.get(28).toString());
                childMedicalItem.setRch_ch_id(tempItem.get(29).toString());
                // upd_stat 1 keeps these rows out of the medical upload query.
                childMedicalItem.setUpd_stat("1");

                childMedicalList.add(childMedicalItem);
            }

            insertChildTrackingMedical(childMedicalList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The same replace pattern for child medical rows, after which the direct child registration
     * download starts.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildTrackingMedical(List<ChildMedical> childMedical) {

        class InsertChildTrackingMedical extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... con) {
                DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().deleteByUpdStat("1");
                DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().insertAll(childMedical);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        InsertChildTrackingMedical si = new InsertChildTrackingMedical();
        si.execute(context);

        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        chDwChMedical.setChecked(true);

        // Started right after queuing the insert.
        getDirChildRegData();
    }


    //--------------Call APIs for Direct Child Registeration------------------------------
    private void getDirChildRegData() {

        // Fourteenth download step, through AsyncHttpClient. The timeout is 10000 * 2 + 5000 =
        // 25000 ms, the same as the EC visit download. Only sc_code and empty migration fields are
        // sent. A transport failure alerts but clears no tables.
        System.out.println("getDirChildRegData..............");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(10000 * 2 + 5000);
        RequestParams requestParams = new RequestParams();
        requestParams.put("sc_code", str_sc_code);
        requestParams.put("migr_mct_code", "");
        requestParams.put("migr_stat", "");
        System.out.println("Download : http://ebms-server.example/ebms/mobile/ch.DirChildRegInfo , " + str_sc_code);
        client.post(getActivity(), AppContext.USER_DIRECT_CHILD_REG_FETCH, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String serverResp = new String(responseBody);

                System.out.println("DirChildRegData_response = " + serverResp);

                // no_data keeps the stored direct registrations and moves on to direct tracking.
                if (serverResp.equalsIgnoreCase("no_data")) {

                    try {
                        if ((progressDialog != null) && progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getDirChildTrackData();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    System.out.println("DirChildRegData_response1 = " + serverResp);
                    String dir_ch_reg_data = serverResp.substring(0, serverResp.length());

                    System.out.println("dir_ch_reg_data = " + dir_ch_reg_data);

                    // The table name passed here selects the only mapping that
                    // updateDirChildRegData has.
                    placeDirChildRegData(dir_ch_reg_data, "mst_dir_child_reg_details");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                try {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The same conversion as placeEcVstData: each inner array becomes a String array of its
     * length. A JSONException stops the chain after a printed stack trace.
     */
    private void placeDirChildRegData(String serverResponseString, String tableName) {

        try {
            JSONArray jsonObj = new JSONArray(serverResponseString);

            List<String[]> modules = new ArrayList<>();

            for (int i = 0; i < jsonObj.length(); i++) {
                JSONArray tempItem = jsonObj.getJSONArray(i);
                String[] strs = new String[tempItem.length()];
                for (int j = 0; j < tempItem.length(); j++) {
                    strs[j] = tempItem.getString(j);
                }
                modules.add(strs);
            }

            updateDirChildRegData(modules, tableName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other direct tables, this delete has no upd_stat filter, so every stored direct
     * registration is removed before the download is inserted. Rows need at least 29 entries;
     * entries 0, 1 and 18 are not stored.
     */
    private void updateDirChildRegData(List<String[]> listData, String tableName) {

        ContentValues cv = null;
        UserDataHelper db = new UserDataHelper(getActivity());

        db.deleteData("delete from " + tableName);

        for (int i = 0; i < listData.size(); i++) {

            cv = new ContentValues();

            if (tableName.equalsIgnoreCase("mst_dir_child_reg_details")) {
                // Every value is trimmed before storing.
                cv.put("sid", listData.get(i)[2].trim());
                cv.put("chd_type", listData.get(i)[3].trim());

                cv.put("chd_type_oth", listData.get(i)[4].trim());
                cv.put("cg_nm", listData.get(i)[5].trim());
                cv.put("cg_mob_no", listData.get(i)[6].trim());
                cv.put("cg_aadhar_no", listData.get(i)[7].trim());
                cv.put("cg_swasthya_no", listData.get(i)[8].trim());
                cv.put("cg_gen", listData.get(i)[9].trim());
                cv.put("cg_stcd", listData.get(i)[10].trim());
                cv.put("cg_dtcd", listData.get(i)[11].trim());
                cv.put("cg_lvl", listData.get(i)[12].trim());
                cv.put("cg_bkub_cd", listData.get(i)[13].trim());
                cv.put("cg_vl_cd", listData.get(i)[14].trim());
                cv.put("cg_addr", listData.get(i)[15].trim());
                cv.put("rln_wth_chd", listData.get(i)[16].trim());

                cv.put("rln_wth_chd_oth", listData.get(i)[17].trim());
                cv.put("chd_id", listData.get(i)[19].trim());
                cv.put("chd_delv_dt", listData.get(i)[20].trim());
                cv.put("chd_m_nm", listData.get(i)[21].trim());
                cv.put("chd_f_nm", listData.get(i)[22].trim());
                cv.put("chd_sex", listData.get(i)[23].trim());
                cv.put("infant_wght_kg", listData.get(i)[24].trim());

                cv.put("usr_cd", listData.get(i)[25].trim());
                cv.put("app_ver", listData.get(i)[26].trim());
                cv.put("file_id", listData.get(i)[27].trim());
                cv.put("obj_dt_tm", listData.get(i)[28].trim());
                // upd_stat 1 marks each row as a server copy.
                cv.put("upd_stat", "1");
            }

            // Inserts run on the calling thread through the helper, one per row.
            db.insertData(cv, tableName);
        }

        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        chDwDirChReg.setChecked(true);
        // Direct tracking starts once every row has been inserted, since these inserts are
        // synchronous.
        getDirChildTrackData();
    }


    /**
     * Fifteenth download step, with the same request shape and timeout as the direct registration
     * step, for direct tracking rows. Success leads to the direct medical download.
     */
    private void getDirChildTrackData() {

        System.out.println("getDirChildTrackData..............");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Tracking data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(10000 * 2 + 5000);
        RequestParams requestParams = new RequestParams();
        requestParams.put("sc_code", str_sc_code);
        requestParams.put("migr_mct_code", "");
        requestParams.put("migr_stat", "");
        System.out.println("Download : http://ebms-server.example/ebms/mobile/ch.DirChildTrackingInfo , " + str_sc_code);
        client.post(getActivity(), AppContext.USER_DIRECT_CHILD_TRACKING_FETCH, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String serverResp = new String(responseBody);

                System.out.println("DirChildTrackData_response = " + serverResp);

                // no_data moves on to the direct medical download.
                if (serverResp.equalsIgnoreCase("no_data")) {

                    try {
                        if ((progressDialog != null) && progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getDirChildMedicalData();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    System.out.println("DirChildTrackData_response1 = " + serverResp);
                    String dir_ch_trac_data = serverResp.substring(0, serverResp.length());

                    System.out.println("dir_ch_trac_data = " + dir_ch_trac_data);

                    placeDirChildTrackData(dir_ch_trac_data, "mst_dir_child_tracking_details");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                try {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

	/**
	 * Turns the response into string arrays for updateDirChildTrackData. A JSONException ends the
	 * chain.
	 */
	private void placeDirChildTrackData(String jsonResults, String table_name) {
		try {
			JSONArray rootArray_ddd = new JSONArray(jsonResults);

			List<String[]> plist = new ArrayList<String[]>();

			for(int i = 0; i < rootArray_ddd.length(); i++) {
				JSONArray row = rootArray_ddd.getJSONArray(i);

				String[] dirDtls = new String[row.length()];
				for(int j = 0; j < row.length(); j++) {
					String str = row.getString(j);
					dirDtls[j] = str;
				}
				plist.add(dirDtls);
			}

			updateDirChildTrackData(plist, table_name);
		} catch(JSONException jex) {
			jex.printStackTrace();
		}
	}

	/**
	 * Keeps local rows still to upload (upd_stat '0') and replaces the rest. Rows need at least 17
	 * entries, since entry 16 is read; entries 0 and 1 are not stored.
	 */
	private void updateDirChildTrackData(List<String[]> masterDataList, String table) {
		ContentValues values;
		UserDataHelper dbh = new UserDataHelper(getActivity());
		dbh.getWritableDatabase().execSQL("delete from "+table+" where upd_stat = ?", new Object[]{"1"});  // Overwrite uploaded data

		for(int i = 0; i < masterDataList.size(); i++) {
			values = new ContentValues();

			if(table.equalsIgnoreCase("mst_dir_child_tracking_details")) {
				values.put("sid", masterDataList.get(i)[2].trim());
				values.put("chd_id", masterDataList.get(i)[3].trim());
				// These descriptive columns are stored as empty strings instead of being left
				// unset.
				values.put("chd_type", "");
				values.put("chd_sex", "");
				values.put("cg_nm", "");
				values.put("cg_mob_no", "");
				values.put("imm_id", masterDataList.get(i)[4].trim());
				values.put("immu_nm", "");
				values.put("infant_immu_dt", masterDataList.get(i)[5].trim());
				values.put("aefi_serius", masterDataList.get(i)[6].trim());
				values.put("aefi_name", "");
				values.put("aefi_rsn", masterDataList.get(i)[7].trim());
				values.put("rsn_name", "");
				values.put("vacc_nm", masterDataList.get(i)[8].trim());
				values.put("vacc_batch", masterDataList.get(i)[9].trim());
				values.put("vacc_exp_dt", masterDataList.get(i)[10].trim());
				values.put("vacc_mfg", masterDataList.get(i)[11].trim());
				values.put("aefi_remarks", masterDataList.get(i)[12].trim());
				values.put("usr_cd", masterDataList.get(i)[13].trim());
				values.put("app_ver", masterDataList.get(i)[14].trim());
				values.put("file_id", masterDataList.get(i)[15].trim());
				values.put("obj_dt_tm", masterDataList.get(i)[16].trim());
				// upd_stat 1 lets the next pass delete these rows again.
				values.put("upd_stat", "1");
			}

			dbh.insertData(values, table);
		}

		if(progressDialog!=null)
			if(progressDialog.isShowing())
				progressDialog.dismiss();

		chDwDirChTrack.setChecked(true);
		// Synchronous inserts have finished by this point; the direct medical download starts now.
		getDirChildMedicalData();
	}

	/**
	 * Last download step. no_data shows the completion dialog directly; data is stored by
	 * updateDirChildMedicalData, which shows the same dialog. A transport failure alerts without
	 * clearing tables.
	 */
	private void getDirChildMedicalData() {
		System.out.println("getDirChildMedicalData..............");
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("Downloading Direct Child Tracking Medical data. Please Wait...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

		AsyncHttpClient client = new AsyncHttpClient();
		// 25000 ms timeout, as for the other form-post downloads.
		client.setTimeout(25000);
		RequestParams params = new RequestParams();
		params.put("sc_code", str_sc_code);
		params.put("migr_mct_code", "");
		params.put("migr_stat", "");
		System.out.println("Download : http://sync-host.example/ebms/mobile/ch.dirChildMedicalInfo , "+str_sc_code);

		client.post(getActivity(), AppContext.USER_DIRECT_CHILD_TRACKING_MEDICAL_FETCH,params, new  AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				String response = new String(arg2);
				System.out.println("DirChildMedicalData_response = "+response);

				if(response.equalsIgnoreCase("no_data")) {
					try {
						if(progressDialog!=null)
							if(progressDialog.isShowing())
								progressDialog.dismiss();

						// The chain ends here when the server has nothing; OK returns to the
						// modules screen.
						AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
						alertDialog.setTitle("Information");
						alertDialog.setIcon(R.drawable.info);
						alertDialog.setMessage("Data Upload and Download Complete.\nPress OK to Continue...");
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.cancel();
								inter.addModulesFrag(true);
							}
						});

						alertDialog.show();
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				} else {
					System.out.println("DirChildMedicalData_response_1 = "+response);
					String dir_ch_med_data = response.substring(0, response.length());

					System.out.println("dir_ch_med_data = "+dir_ch_med_data);
					// The stored rows go to mst_dir_child_medical_details, the one table
					// updateDirChildMedicalData maps.
					placeDirChildMedicalData(dir_ch_med_data, "mst_dir_child_medical_details");
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
				try {
					if(progressDialog!=null)
						if(progressDialog.isShowing())
							progressDialog.dismiss();

					AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
					alertDialog.setTitle("Information");
					alertDialog.setIcon(R.drawable.info);
					alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.cancel();
							inter.addModulesFrag(true);
						}
					});

					alertDialog.show();
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * Turns the response into string arrays for updateDirChildMedicalData. A JSONException ends
	 * the chain without a completion dialog.
	 */
	private void placeDirChildMedicalData(String jsonResults, String table_name) {
		try {
			JSONArray rootArray_ddd = new JSONArray(jsonResults);

			List<String[]> plist = new ArrayList<String[]>();

			for(int i = 0; i < rootArray_ddd.length(); i++) {
				JSONArray row = rootArray_ddd.getJSONArray(i);

				String[] dirDtls = new String[row.length()];
				for(int j = 0; j < row.length(); j++) {
					String str = row.getString(j);
					dirDtls[j] = str;
				}
				plist.add(dirDtls);
			}

			updateDirChildMedicalData(plist, table_name);
		} catch(JSONException jex) {
			jex.printStackTrace();
		}
	}

	/**
	 * Replaces the uploaded direct medical rows with the download, which ends the whole chain.
	 * Rows need at least 26 entries; entries 0 and 1 are not stored.
	 */
	private void updateDirChildMedicalData(List<String[]> masterDataList, String table) {
		ContentValues values;
		UserDataHelper dbh = new UserDataHelper(getActivity());
		dbh.getWritableDatabase().execSQL("delete from "+table+" where upd_stat = ?", new Object[]{"1"}); // Overwrite uploaded data

		for(int i = 0; i < masterDataList.size(); i++) {
			values = new ContentValues();

			if(table.equalsIgnoreCase("mst_dir_child_medical_details")) {
				values.put("sid", masterDataList.get(i)[2].trim());
				values.put("mct_ch_id", masterDataList.get(i)[3].trim());
				values.put("imm_id", masterDataList.get(i)[4].trim());
				values.put("Breastfeeding", masterDataList.get(i)[5].trim());
				values.put("Complentary_Feeding", masterDataList.get(i)[6].trim());
				values.put("Month_Complentary_Feeding", masterDataList.get(i)[7].trim());
				values.put("Visit_Date", masterDataList.get(i)[8].trim());
				values.put("Child_Weight", masterDataList.get(i)[9].trim());
				values.put("ifa", masterDataList.get(i)[10].trim());
				values.put("Diarrhoea", masterDataList.get(i)[11].trim());
				values.put("ORS_Given", masterDataList.get(i)[12].trim());
				// SQLite column names ignore case, so Diarrhoea_prsnt and ORS_Given_prsnt name the
				// same columns the upload reads by position.
				values.put("Diarrhoea_prsnt", masterDataList.get(i)[13].trim());
				values.put("ORS_Given_prsnt", masterDataList.get(i)[14].trim());
				values.put("znc_ors", masterDataList.get(i)[15].trim());
				values.put("Pneumonia_15d", masterDataList.get(i)[16].trim());
				values.put("Antibiotics_Given", masterDataList.get(i)[17].trim());
				values.put("penumon_15d_ref", masterDataList.get(i)[18].trim());
				values.put("Pneumonia_prsnt", masterDataList.get(i)[19].trim());
				values.put("Antibiotics_Given_prsnt", masterDataList.get(i)[20].trim());
				values.put("penumon_prsnt_ref", masterDataList.get(i)[21].trim());
				values.put("usr_cd", masterDataList.get(i)[22].trim());
				values.put("app_ver", masterDataList.get(i)[23].trim());
				values.put("file_id", masterDataList.get(i)[24].trim());
				values.put("obj_dt_tm", masterDataList.get(i)[25].trim());
				values.put("upd_stat", "1");
			}

			// One synchronous insert per row through the helper.
			dbh.insertData(values, table);
		}

		if(progressDialog!=null)
			if(progressDialog.isShowing())
				progressDialog.dismiss();

		chDwDirChMedical.setChecked(true);

		// The completion dialog is shown after the last box is ticked; its OK leaves the screen.
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.setTitle("Information");
		alertDialog.setIcon(R.drawable.info);
		alertDialog.setMessage("Data Upload and Download Complete.\nPress OK to Continue...");
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();
				inter.addModulesFrag(true);
			}
		});

		alertDialog.show();

		// Set only here, after the last store has finished.
		AppContext.BACK_PRESS_STS = true;
	}

	/**
	 * Clears EC registrations in the background through delete(), which takes no upd_stat value,
	 * unlike the other helpers. The try covers only the start of the task; an exception inside
	 * doInBackground is thrown on the background thread, outside it.
	 */
	private void deleteDataFromEcReg() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Deletes only the downloaded new-version visit rows (upd_stat '1'), on the calling thread;
	 * unsent visits stay. It is the one helper that runs synchronously.
	 */
	private void deleteDataFromEcVst() {
		try {
			UserDataHelper dbh = new UserDataHelper(getActivity());
			dbh.getWritableDatabase().execSQL("delete from mst_ec_visit_details_new_ver where upd_stat = ?", new Object[]{"1"});
			dbh.close();
		} catch (Exception ex) {}
	}

	/**
	 * Background delete through the Room EC visit DAO, passing "1" to deleteByUpdStat.
	 */
	private void deleteDataFromEcVst_OLD() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of PG1 rows, passing "1" to deleteByUpdStat; that is the value every
	 * download in this class stamps on stored rows.
	 */
	private void deleteDataFromPG1() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of PG2 rows through deleteByUpdStat("1"); starting errors are swallowed.
	 */
	private void deleteDataFromPG2() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of ANC rows through deleteByUpdStat("1"), the same upd_stat value
	 * insertPwANC clears before inserting.
	 */
	private void deleteDataFromANC() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of delivery rows through deleteByUpdStat("1").
	 */
	private void deleteDataFromDelivery() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of infant details rows through deleteByUpdStat("1"). It is queued like the
	 * others and not awaited.
	 */
	private void deleteDataFromInfantDetls() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of PNC mother rows through deleteByUpdStat("1").
	 */
	private void deleteDataFromPncM() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of PNC infant rows through deleteByUpdStat("1").
	 */
	private void deleteDataFromPncC() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of child registrations through deleteByUpdStat("1"), the value
	 * getChildRegPlaceData stamps.
	 */
	private void deleteDataFromChildReg() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childRegDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of tracking rows through deleteByUpdStat("1"). Pending rows carry "0" in
	 * the upload query.
	 */
	private void deleteDataFromChildTracking() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	/**
	 * Background delete of child medical rows through deleteByUpdStat("1"), the last of the twelve
	 * helpers the download failures call.
	 */
	private void deleteDataFromChildMedical() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().deleteByUpdStat("1");
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}
}
