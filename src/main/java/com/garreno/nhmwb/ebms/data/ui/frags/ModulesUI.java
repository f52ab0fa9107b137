/*
 * Builds the home screen of modules. When the view is created it fills the ANM, block, sub-centre
 * and village labels from the local database, copies those values into shared preferences, wires
 * each module button, checks the storage directory and login state, and schedules a repeating
 * service alarm if a network is active. Most buttons first pass checkAutoDateTime, and often
 * isNetworkAvailable, before asking the host activity through HomeInterface to show another
 * fragment. Data edit, mark for deletion and link-temporary-ID share one gate: three AppContext
 * status flags choose the mode, then a chain of table checks runs from EC visits through
 * pregnancy, delivery, PNC and child records. Each stage starts the next from its own result and
 * ends at the target screen or at a synchronize alert. A parallel delete chain, a version check
 * and two notification fetchers reuse the same progressDialog field and web-callback pattern.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.service.DataEditStatusService;
import com.garreno.nhmwb.ebms.data.ui.service.NotificationTypeBService;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Requires the host activity to implement HomeInterface. onAttach casts it, and every screen
 * change in this class goes through that reference rather than through fragment transactions made
 * here.
 */
public class ModulesUI extends Fragment{

    /**
     * Created only in getUserId, when the user table has no rows, so that createDataBase can build
     * the local database before the login screen opens.
     */
    private LocalDataManager dataManager;
    /**
     * Shared by every stage of both check chains and by the web callbacks. Each stage replaces it
     * with a new dialog, and a dismiss call acts only on whichever dialog the field holds at that
     * moment, not on dialogs created earlier.
     */
    private ProgressDialog progressDialog = null;
    private ProgressDialog dialog = null;
    /**
     * Filled from the JSON reply in getNotiDataFromWeb. str_resp_status stays null until a reply
     * with a status key is parsed, and keeps an earlier value if a later reply lacks that key.
     */
    private String str_resp_status = null, msg = null, noti_yn = null, freq = null;
    /**
     * getAnmVlData appends village codes and names here as comma-separated lists. str_sc_code
     * takes the sub-centre code of the last ANM row read in addFormListener.
     */
    private String str_vl_code = "", str_vl_name = "", str_sc_code = "";
    private Context context;
    private HomeInterface inter;
    /**
     * Holds the parsed rows of a multi-row type-B notification reply, one row per entry with the
     * fields split out. It is sized from the first row's field count.
     */
    private String[][] arr_noti = null;
    private Menu menu = null;
    private Button btnDataEntry, btnSrch, btnWrkPln, btnDash, btnDataEdit, btnMarkForDelete, btnLinkTempId,
            btnDirChildReg,btnSearchDirChild, btnDataEditDirChild;
    private TextView txtAnmDet, txtAnmBk, txtAnmSc, txtAnmVl;
    /**
     * Set to true by any check stage that finds pending rows, just before it builds its
     * synchronize alert.
     */
    private boolean booRemnngFileCheck = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields are taken from the attaching activity. The cast on the next line throws
        // ClassCastException at attach time if the host does not implement HomeInterface.
        this.context = activity;
        this.inter = (HomeInterface)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        return inflater.inflate(R.layout.fragment_modules_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so all its fields, across configuration changes such as
        // rotation. onCreate is not run again for the kept instance, but onCreateView and
        // onViewCreated are.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu1, MenuInflater inflater){
        // Adds the rtdas_ui menu items. The framework calls this only because onViewCreated calls
        // setHasOptionsMenu(true).
        inflater.inflate(R.menu.rtdas_ui, menu1);
        super.onCreateOptionsMenu(menu1, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this flag the fragment manager never calls onCreateOptionsMenu, so the rtdas_ui
        // items would not appear in the host's menu.
        setHasOptionsMenu(true);

        // The header views belong to the host activity and are shared between screens. This screen
        // sets its own title text and hides the header image and delete views.
        inter.getHeaderTextView().setText("Modules (Live Version 13, 2.2)");
        // getDimension returns a size already converted to pixels, so the unit passed is
        // COMPLEX_UNIT_PX; passing SP would scale the value a second time.
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
        inter.getHeaderImageView().setVisibility(View.GONE);
        inter.getHeaderDeleteView().setVisibility(View.GONE);

        // addFormListener needs getView(), which is set by the time onViewCreated runs. getUserId
        // comes last and may replace this screen with the login screen when no user row exists.
        addFormListener();
        createStoreFile();
        getUserId();

        // The repeating alarm is scheduled only if a network is active when the view is created.
        // Opening the screen offline schedules nothing.
        if(isNetworkAvailable(context)){
            System.out.println("module_isNetworkAvailable_if");

            // The trigger time is today at 11:00:00 local time. If the screen opens later, for
            // example at 14:30, that time has already passed, so AlarmManager delivers the first
            // alarm right away and then repeats.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 11);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            System.out.println("Service_Started_moduleui");
            Intent intent = new Intent(context, DataEditStatusService.class);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Request code 0 with this same intent gives the same PendingIntent every time. The
            // new setInexactRepeating call therefore replaces any alarm set earlier for it instead
            // of adding another, including the one scheduled from getNotiDataFromWeb.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
            // RTC_WAKEUP wakes the device for each delivery. The interval is 30 * 1000 = 30,000
            // ms, and because the alarm is inexact the system may shift or batch the deliveries.
            manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 30 * 1000, pendingIntent);
            System.out.println("Service_Started_moduleui..............");
        }else{
            System.out.println("module_isNetworkAvailable_else");
        }

    }

    /**
     * Treats the row count of mst_user_id as the sign that a user is registered on the device.
     * Zero rows set AppContext.BOO_DB_UPGRADE, build the database through LocalDataManager and
     * push the login screen. Any row clears the flag. Exceptions from the query or the helper are
     * swallowed by the outer catch.
     */
    private void getUserId(){

        String str_sql = "select * from mst_user_id";
        try{
            UserDataHelper mHelper = new UserDataHelper(getActivity());
            Cursor cur = mHelper.getData(str_sql);
            System.out.println("ec_user_id_cnt = "+cur.getCount());
            if(cur.getCount() == 0){
                try {
                    // The flag is raised before createDataBase runs, so it is already set while
                    // the database is being built.
                    AppContext.BOO_DB_UPGRADE = true;
                    dataManager = new LocalDataManager(context);
                    dataManager.createDataBase();
                } catch( IOException ioe ) {
                    // Thrown as an Error rather than an Exception, so the outer catch(Exception)
                    // does not stop it and it leaves onViewCreated.
                    throw new Error("Unable to create database");
                }
                // Reached only after createDataBase returned without an IOException.
                inter.addLoginFrag(true);
            }else{
                AppContext.BOO_DB_UPGRADE = false;
            }
            cur.close();
            mHelper.close();
        }catch(Exception e){}
    }

    /**
     * Posts app_type and app_ver to AppContext.CHECK_VERSION_URL. The handler runs on the main
     * thread. An old_apk reply, or any failed request, shows an update dialog; a done reply shows
     * nothing.
     */
    private void checkVersion(){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // app_type is derived from the app_version string resource. A value that contains a dot is
        // sent as TAB, and one without a dot is sent as MOB. The same test later chooses which
        // update message to show.
        if(getResources().getString(R.string.app_version).contains(".")) {
            params.put("app_type", "TAB");
        }else{
            params.put("app_type", "MOB");
        }
        params.put("app_ver", getResources().getString(R.string.app_version));
        System.out.println("Version Check URL : http://ebms.example/ebms/mobile/check.AppVersion");

        client.post(getActivity(), AppContext.CHECK_VERSION_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The raw reply bytes are turned into text with the platform default charset and
                // compared as a plain word, not parsed as JSON.
                String str_resp = new String(response);
                System.out.println("checkVersion response = " + str_resp);
                Log.d("Version Check - ", str_resp);
                // The comparison ignores case. Any reply other than old_apk or done is ignored
                // without a message.
                if(str_resp.equalsIgnoreCase("old_apk")){
                    try{
                        if(getResources().getString(R.string.app_version).contains(".")) {
                            // The dialog closes with the back key because it is cancelable, but
                            // not by a touch outside it. OK only cancels it and does not open any
                            // update screen.
                            final AlertDialog dialog1= new AlertDialog.Builder(getActivity()).create();
                            dialog1.setTitle("Information");
                            dialog1.setIcon(R.drawable.info);
                            dialog1.setMessage("Please update your tablet application from MDM. The latest version is 1.7");
                            dialog1.setCanceledOnTouchOutside(false);
                            dialog1.setCancelable(true);
                            dialog1.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            dialog1.show();
                        }else{
                            final AlertDialog dialog1= new AlertDialog.Builder(getActivity()).create();
                            dialog1.setTitle("Information");
                            dialog1.setIcon(R.drawable.info);
                            dialog1.setMessage("Please update your application from Google PlayStore.");
                            dialog1.setCanceledOnTouchOutside(false);
                            dialog1.setCancelable(true);
                            dialog1.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            dialog1.show();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else if(str_resp.equalsIgnoreCase("done")){

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                try{
                    if(getResources().getString(R.string.app_version).contains(".")) {
                        final AlertDialog dialog1= new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Please update your tablet application from MDM. The latest version is 1.7");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(true);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }else{
                        final AlertDialog dialog1= new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Please update your application from Google PlayStore.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(true);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }catch(Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the header labels, starts the two background loads that fill them, and attaches a
     * click handler to each module button. Almost every handler is gated by checkAutoDateTime,
     * which shows its own dialog and returns false when automatic time is off, so a refused click
     * does nothing more.
     */
    private void addFormListener(){
        txtAnmDet = (TextView) getView().findViewById(R.id.txtAnmDet);
        txtAnmBk = (TextView) getView().findViewById(R.id.txtAnmBk);
        txtAnmSc = (TextView) getView().findViewById(R.id.txtAnmSc);
        txtAnmVl = (TextView) getView().findViewById(R.id.txtAnmVl);
        // Runs before the ANM task is started. Both tasks use execute(), which runs them one after
        // another on AsyncTask's shared serial executor, so the village query finishes first.
        getAnmVlData();

        class GetTasks extends AsyncTask<Void, Void, List<ANMDetails>> {

            @Override
            protected List<ANMDetails> doInBackground(Void... voids) {
                // The query runs off the main thread in doInBackground. The list is then passed to
                // onPostExecute on the main thread, where it is safe to touch views.
                List<ANMDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .anmDetailsDao()
                        .getAll();
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ANMDetails> tasks) {
                super.onPostExecute(tasks);
                // Every row overwrites the labels, AppContext.ANM_MOBILE_NO, str_sc_code and the
                // stored preferences, so with several rows the last one wins. With no rows nothing
                // changes and the labels keep their layout text.
                for(int loop=0;loop<tasks.size();loop++){
                    AppContext.ANM_MOBILE_NO = tasks.get(loop).getAnm_mob();
                    txtAnmDet.setText("ANM Name: "+tasks.get(loop).getAnm_name()+"\n" +
                            "Mobile: " +tasks.get(loop).getAnm_mob()+"\n" +
                            "ANM ID: "+tasks.get(loop).getAnm_id());
                    txtAnmBk.setText("Block: "+tasks.get(loop).getBk_name());
                    txtAnmSc.setText("Sub Centre: "+tasks.get(loop).getSc_name());
                    str_sc_code = tasks.get(loop).getSc_code();

                    // Stores the ANM, sub-centre, block and district ids and names under fixed
                    // keys in the private Preferences file. commit writes synchronously, once per
                    // row.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                    editor.putString("sc_id", tasks.get(loop).getSc_code());
                    editor.putString("sc_nm", tasks.get(loop).getSc_name());
                    editor.putString("anm_id", tasks.get(loop).getAnm_id());
                    editor.putString("anm_nm", tasks.get(loop).getAnm_name());
                    editor.putString("bk_id", tasks.get(loop).getBk_code());
                    editor.putString("bk_nm", tasks.get(loop).getBk_name());
                    editor.putString("dt_id", tasks.get(loop).getDt_code());
                    editor.putString("dt_nm", tasks.get(loop).getDt_name());
                    editor.commit();
                }

            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();

        btnDataEntry = (Button) getView().findViewById(R.id.btnDataEntry);
        btnDataEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data entry needs both automatic time and an active network. When offline it
                // shows the msg_no_interner1 layout instead of opening the registration screen.
                if(checkAutoDateTime()){
                    if(isNetworkAvailable(context)){
                        inter.addEligibleCoupleRegFrag(true);
                    }else{
                        // Built with create() and then configured. A touch outside does not close
                        // it, and OK only cancels it, so the user stays on this screen.
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater inflaterIssue = LayoutInflater.from(context);
                        final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner1, null);
                        dialog1.setView(textEntryViewIssue);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });

        btnSrch = (Button) getView().findViewById(R.id.btnSrch);
        btnSrch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(checkAutoDateTime()) {
                        // Search also works offline. The check chain opens the same screen after
                        // setting edit, so this global is the only difference between the two ways
                        // into it.
                        AppContext.SEARCH_EDIT_STATUS = "search";
                        inter.addSearchFrag(true);
                    }
            }
        });

        btnWrkPln = (Button) getView().findViewById(R.id.btnWrkPln);
        btnWrkPln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The work plan needs automatic time only; no network test is made.
                    if(checkAutoDateTime()) {
                        inter.addWorkPlanFrag(true);
                    }
            }
        });

        btnDash = (Button) getView().findViewById(R.id.btnDash);
        btnDash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkAutoDateTime()){
                    // The dashboard needs an active network as well as automatic time.
                    if(isNetworkAvailable(context)){
                        inter.addDashboardSCwiseFrag(true);
                    }else{
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater inflaterIssue = LayoutInflater.from(context);
                        final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner1, null);
                        dialog1.setView(textEntryViewIssue);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });

        btnDataEdit = (Button) getView().findViewById(R.id.btnDataEdit);
        btnDataEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data edit works online only. It first shows a fixed help text about the rules
                // for changing dates, and then either button starts the same pending-data check
                // chain in data edit mode.
                if(checkAutoDateTime()){
                    if(isNetworkAvailable(context)){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("DATA Edit Questions and Answers");
                        // Not cancelable, so back does not close it. The user must press Close or
                        // Continue, and the two behave the same way.
                        builder.setCancelable(false);
                        builder.setIcon(R.drawable.info);
                        builder.setMessage("Q1 – EC Registration Date Change\n\nAnswer – EC রেজিস্ট্রেশন এর date পরিবর্তন করতে পারবেন, বছর পরিবর্তন করা যাবে না, অর্থাৎ ধরুন ২৫/০৫/২০১৯ দিনটিকে পরিবর্তন করতে চাইছেন, তাহলে ২০১৯ সালের যেকোনো দিন দিতে পারবেন, কিন্তু ২০১৯ বছর টিকে পরিবর্তন করা যাবে না|\n\nQ2 – EC2 visit Date change\n\nAnswer – EC2 visit এর date পরিবর্তন করতে পারবেন, কিন্তু EC2 visit date অতি অবশ্যই EC রেজিস্ট্রেশন এর date এর সাথে সমান অথবা EC রেজিস্ট্রেশন date এর পরের কোনো দিন হতে হবে|\n\nQ3 – PW Registration Date change\n\nAnswer – PW registration এর date পরিবর্তন করতে পারবেন, মনে রাখবেন যে PW registration এর date অতি অবশ্যই EC2 visit date এর সাথে সমান অথবা EC2 visit date এর পরের কোনো দিন হতে হবে|\n\nQ4 – LMP Date change\n\nAnswer - LMP date পরিবর্তন করতে হলে মনে রাখবেন যে LMP date অতি অবশ্যই PW registration date এর কমপক্ষে ৩৫ দিন আগের হতে হবে|\n\nQ5 – ANC Date change\n\nAnswer – 1st ANC date অতি অবশ্যই PW registration date এর সাথে সমান অথবা PW registration date এর পরের কোনো দিন হতে হবে| 2nd 3rd 4th ANC date সব সময় 1st ANC date এর পরের কোনো দিন হবে|\n\nমনে রাখবেন, ডেলিভারি date entry হয়ে গেলে কোনো ANC এর date আর পরিবর্তন করা যাবে না\n\nQ6 – Delivery Date change or delivery record correction\n\nAnswer - ডেলিভারি date পরিবর্তন করতে হলে ডেলিভারি date অতি অবশ্যই 4th ANC date এর সমান অথবা পরের কোনো দিন হতে হবে|\n\nমনে রাখবেন যদি child ID generate হয়ে গিয়ে থাকে তাহলে Delivery outcome, live birth এবং still birth এর সংখ্যা আর পরিবর্তন করা যাবে না|\n\nQ7 – Child er data change\n\nAnswer – Child এর 0 doze immunization এর date সব সময় ডেলিভারি date এর সমান অথবা পরের কোনো দিন হতে হবে| সকল প্রকার immunization এর ক্ষেত্রেই প্রযোজ্য|\n\nExample “উদাহরণ ১”\n\nEC2, PG1, 1st ANC and TT1 er correct date করতে চাইছেন ০১-০৪-২০২১\n\nData edit এ গিয়ে correction করার সময় আপনি হয়ত প্রথমে EC2 page এ গিয়ে date change করছেন এবং upload করার সময় validation এর মেসেজ দেখতে পাচ্ছেন|\n\nএক্ষেত্রে যা করবেন সেটি হলো, আগে ANC এবং TT1 এর date change করুন, তারপর PW registration এর date change করুন, তারপর, EC2 page এ গিয়ে pregnancy Positive date এবং সব শেষে LMP date change করুন|\n\n“উদাহরণ ২”\n\nDelivery date ২৮-০৩-২০২১, Discharge Date - ২৮-০৩-২০২১ এবং Child এর 0 dose এর date ২৮-০৩-২০২১\n\nধরুন Correct Date হবে  - ০১-০৪-২০২১\n\nএই পরিস্থিতিতে date এর পরিবর্তন করতে হলে প্রথমে 0 doze এর date change করতে হবে, তারপর ডেলিভারি date এবং discharge date change করতে পারবেন|\n");
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // A short Please wait dialog, separate from the progressDialog
                                // field. The Handler below cancels it after 2000 ms, whatever
                                // happens in the check chain meanwhile.
                                final ProgressDialog progressDialog = new ProgressDialog(context);
                                progressDialog.setMessage("Please wait...");
                                progressDialog.show();
                                Runnable progressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.cancel();
                                    }
                                };
                                // A Handler made with no arguments binds to the looper of the
                                // thread that creates it. Here that is the main thread running the
                                // click, so the cancel also runs on the UI thread.
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 2000);
                                // One mode flag is set and the other two are cleared. Each stage
                                // of the chain tests them in the order data edit, delete, link, so
                                // a value left over from an earlier click would send the chain to
                                // the wrong screen.
                                AppContext.DATA_EDIT_STATUS = "data_edit";
                                AppContext.DELETE_STATUS = "";
                                AppContext.TEMPORARY_STATUS = "";
                                checkingEcVisit("Data Edit.");
                            }
                        });
                        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                final ProgressDialog progressDialog = new ProgressDialog(context);
                                progressDialog.setMessage("Please wait...");
                                progressDialog.show();
                                Runnable progressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.cancel();
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 2000);
                                // Same mode setup and chain start as the Close button, so the
                                // choice of button does not change the outcome.
                                AppContext.DATA_EDIT_STATUS = "data_edit";
                                AppContext.DELETE_STATUS = "";
                                AppContext.TEMPORARY_STATUS = "";
                                checkingEcVisit("Data Edit.");
                            }
                        });
                        final AlertDialog dialog = builder.create();

                        // An AlertDialog's buttons exist only after it is shown, so the colours,
                        // backgrounds and weights are applied in the show listener rather than
                        // right after create().
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);

                                Button btnNEU = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                btnNEU.setBackgroundResource(R.drawable.rec_text_edit3);
                                btnNEU = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                btnNEU.setBackgroundResource(R.drawable.rec_text_edit3);

                                // The positive button's LayoutParams object gets weight 10 and is
                                // then set on both buttons, so they share one params instance with
                                // the same weight.
                                LinearLayout.LayoutParams neutralButtonLL = (LinearLayout.LayoutParams) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getLayoutParams();
                                neutralButtonLL.weight = 10;
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(neutralButtonLL);
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(neutralButtonLL);
                            }
                        });

                        dialog.show();
                    }else{
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater inflaterIssue = LayoutInflater.from(context);
                        final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner1, null);
                        dialog1.setView(textEntryViewIssue);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });

        btnMarkForDelete = (Button) getView().findViewById(R.id.btnMarkForDelete);
        btnMarkForDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkAutoDateTime()){
                    if(isNetworkAvailable(context)){
                        // Sets delete mode and starts the shared chain. If every table is clear,
                        // the chain ends at the mark-for-delete report screen.
                        AppContext.DATA_EDIT_STATUS = "";
                        AppContext.DELETE_STATUS = "delete";
                        AppContext.TEMPORARY_STATUS = "";
                        checkingEcVisit("Mark for Deletion.");
                    }else{
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater inflaterIssue = LayoutInflater.from(context);
                        final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner1, null);
                        dialog1.setView(textEntryViewIssue);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });

        btnLinkTempId = (Button) getView().findViewById(R.id.btnLinkTempId);
        btnLinkTempId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkAutoDateTime()){
                    if(isNetworkAvailable(context)){
                        // Sets link_temp_id mode. If every table is clear, the chain ends at the
                        // link-temporary-ID screen.
                        AppContext.DATA_EDIT_STATUS = "";
                        AppContext.DELETE_STATUS = "";
                        AppContext.TEMPORARY_STATUS = "link_temp_id";
                        checkingEcVisit("Link mother and child with Sub-Centre.");
                    }else{
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater inflaterIssue = LayoutInflater.from(context);
                        final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner1, null);
                        dialog1.setView(textEntryViewIssue);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });

        btnDirChildReg = (Button) getView().findViewById(R.id.btnDirChildReg);
        btnDirChildReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkAutoDateTime()){
                    if(isNetworkAvailable(context)){
                        // Direct child registration needs an active network as well as automatic
                        // time.
                        inter.addDirectChildRegFrag(true);
                    }else{
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setCanceledOnTouchOutside(false);
                        LayoutInflater inflaterIssue = LayoutInflater.from(context);
                        final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner1, null);
                        dialog1.setView(textEntryViewIssue);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });

        btnSearchDirChild = (Button) getView().findViewById(R.id.btnSearchDirChild);
        btnSearchDirChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAutoDateTime();
            }
        });

        btnDataEditDirChild = (Button) getView().findViewById(R.id.btnDataEditDirChild);
        btnDataEditDirChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkAutoDateTime()){
                    // Opens the direct child update screen after the automatic-time check only.
                    // Unlike data edit, it neither tests the network nor runs the pending-data
                    // chain.
                    inter.addDirectChildUpdEditFrag(true);
                }
            }
        });

    }

    /**
     * Loads every village row, shows their names joined by commas in the village label, and saves
     * both the code list and the name list in preferences.
     */
    private void getAnmVlData(){
        class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

            @Override
            protected List<VillDetails> doInBackground(Void... voids) {
                List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .villDetailsDao()
                        .getAll();
                return taskList;
            }

            @Override
            protected void onPostExecute(List<VillDetails> tasks) {
                super.onPostExecute(tasks);
                for(int loop=0;loop<tasks.size();loop++){
                    // Each row adds its checkVal result followed by a comma and a space. For names
                    // A and B the list becomes "A, B, " (length 6), and the label then shows its
                    // first 4 characters, "A, B". With no rows the list stays empty and the label
                    // reads just Village:.
                    str_vl_code += Utility.checkVal(tasks.get(loop).getVill_code())+", ";
                    str_vl_name += Utility.checkVal(tasks.get(loop).getVill_name())+", ";
                }
                // strip the trailing ", " when at least one village was appended
                txtAnmVl.setText("Village: "+(str_vl_name.length() >= 2 ? str_vl_name.substring(0,str_vl_name.length()-2) : str_vl_name));

                // The stored vl_id and vl_nm keep the trailing comma and space that the label
                // drops. The context field set in onAttach is used here, not getActivity().
                SharedPreferences.Editor editor = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                editor.putString("vl_id", str_vl_code);
                editor.putString("vl_nm", str_vl_name);
                editor.commit();
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Sends the sub-centre code as a JSON object under the data parameter to
     * AppContext.NOTI_REGLR_ALL_SC_URL. If the reply has a non-empty msg and noti_yn Y, the
     * message goes into AppContext.REG_NOTI_MSG and the repeating service alarm is scheduled. An
     * error status shows the no-internet layout.
     */
    private void getNotiDataFromWeb(String str){
        try{
            JsonObject gsonObject = new JsonObject();
            gsonObject.addProperty("sc_code", str);
            System.out.println("noti Json: " + gsonObject.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("data", gsonObject);
            System.out.println("NOTI_REGLR_ALL_SC_URL : http://ebms.example/ebms/mobile/regularnotiallsc");
            client.post(getActivity(), AppContext.NOTI_REGLR_ALL_SC_URL, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // The reply is decoded with the platform default charset before it is parsed
                    // as JSON.
                    String str_resp = new String(response);
                    try {
                        // getString throws when a key is missing. A reply that lacks status, msg,
                        // noti_yn or freq therefore skips the rest of this block, but the fields
                        // already read keep their new values.
                        JSONObject jsonResponse = new JSONObject(str_resp);

                        str_resp_status = jsonResponse.getString("status");
                        msg = jsonResponse.getString("msg");
                        noti_yn = jsonResponse.getString("noti_yn");
                        freq = jsonResponse.getString("freq");
                        // Both conditions must hold. An empty msg schedules nothing even when
                        // noti_yn is Y, and noti_yn is compared ignoring case.
                        if(!msg.equalsIgnoreCase("") && noti_yn.equalsIgnoreCase("Y")){
                            AppContext.REG_NOTI_MSG = msg;
                            // The trigger time is today at 08:10:20, so after that hour the first
                            // alarm fires at once. It uses the same request code and intent as
                            // onViewCreated, so it replaces the alarm set there rather than adding
                            // a second one.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, 8);
                            calendar.set(Calendar.MINUTE, 10);
                            calendar.set(Calendar.SECOND, 20);
                            System.out.println("Service Started 1");
                            Intent intent = new Intent(context, DataEditStatusService.class);
                            AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
                            manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 30*1000, pendingIntent );
                        }
                    } catch (Exception e) {
                        System.out.println("Pro error");
                    }
                    try{
                        System.out.println("noti RESPONSE = "+str_resp);
                        // This runs even when parsing failed. If str_resp_status is still null,
                        // the comparison throws and the empty catch drops it, so no dialog
                        // appears.
                        if(str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") ||
                                str_resp_status.equalsIgnoreCase("error_exception")){
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // Uses the msg_no_interner layout, not the msg_no_interner1 layout
                            // used by the button handlers. Its OK handler is empty, and
                            // AlertDialog closes itself after a button press.
                            final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                            dialog1.setCanceledOnTouchOutside(false);
                            LayoutInflater inflaterIssue = LayoutInflater.from(getActivity());
                            final View textEntryViewIssue = inflaterIssue.inflate(R.layout.msg_no_interner, null);
                            dialog1.setView(textEntryViewIssue);
                            dialog1.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            final int which) {

                                        }
                                    });
                            dialog1.show();
                        }else if(str_resp_status.equalsIgnoreCase("done")){
                        }
                    }catch(Exception e){}
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    try{
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }catch(Exception e1){
                        e1.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
        }
    }

    /**
     * Sends the sub-centre code to AppContext.NOTI_TYPE_B_URL and parses the reply by hand as rows
     * of quoted fields. For each row it uses, it stores the id under noti_id, puts the message in
     * AppContext.TYPE_B_NOTI_MSG and starts NotificationTypeBService.
     */
    private void getNotiTypeBDataFromWeb(String str){
        try{
            System.out.println("getNotiTypeBDataFromWeb = "+str);
            JsonObject gsonObject = new JsonObject();
            gsonObject.addProperty("sc_code", str);
            System.out.println("type b noti Json: " + gsonObject.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("data", gsonObject);
            System.out.println("NOTI_TYPE_B_URL : http://ebms.example/ebms/mobile/typebnotification");
            client.post(getActivity(), AppContext.NOTI_TYPE_B_URL, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    String str_resp = new String(response);
                    System.out.println("type_b_response = "+str_resp);
                    try {
                        System.out.println("type_b_response1 = "+str_resp);
                        // A literal no_data reply, in any case, shows a toast and stops there.
                        if(str_resp.equalsIgnoreCase("no_data")){
                            Toast.makeText(getActivity(),  "Data not found.", Toast.LENGTH_LONG).show();
                        }else{
                            // Drops the first character and the last five. A reply shorter than
                            // six characters makes substring throw, and the catch below only
                            // prints Pro error.
                            String str_temp = str_resp.substring(1, str_resp.length() - 5);
                            System.out.println("typeb_response1 = "+str_temp);
                            // The text "],[" appears only when there is more than one row. Without
                            // it, the single-row branch below handles the reply.
                            if(str_temp.contains("],[")){
                                // Splitting on "]," leaves each piece starting with [ and then the
                                // first quoted field. A piece such as ["7","hello","a",... split
                                // on "," gives ["7, then hello, then a, which is why field 0 is
                                // trimmed next.
                                String[] str_split = str_temp.split("],");
                                System.out.println("split_cnt = "+str_split.length);
                                for(int loopSplit=0; loopSplit<str_split.length;loopSplit++){
                                    System.out.println("SPLT VAL = "+str_split[loopSplit]);
                                    String[] arrSpltData = str_split[loopSplit].split("\",\"");
                                    System.out.println("arrSpltData cnt = "+arrSpltData.length);
                                    if(loopSplit==0) {
                                        // The array is sized from the first row's field count.
                                        // Every row still needs at least five fields, or the
                                        // indexing throws and the catch abandons the rows that
                                        // remain.
                                        arr_noti = new String[str_split.length][arrSpltData.length];
                                    }
                                    // substring(2) removes the two leading characters, the bracket
                                    // and the quote, so ["7 becomes 7.
                                    arr_noti[loopSplit][0] = arrSpltData[0].substring(2, arrSpltData[0].length());
                                    arr_noti[loopSplit][1] = arrSpltData[1];
                                    arr_noti[loopSplit][2] = arrSpltData[2];
                                    arr_noti[loopSplit][3] = arrSpltData[3];
                                    arr_noti[loopSplit][4] = arrSpltData[4];
                                    System.out.println("Dest Heading row == "+arr_noti[loopSplit][0]+" , "+arr_noti[loopSplit][1]+" , "+
                                            arr_noti[loopSplit][2]+" , "+arr_noti[loopSplit][3]+" , "+arr_noti[loopSplit][4]);
                                    // Each row overwrites TYPE_B_NOTI_MSG and noti_id and starts
                                    // the service again. After the loop, the last row's values are
                                    // the ones that remain.
                                    AppContext.TYPE_B_NOTI_MSG = arr_noti[loopSplit][1];
                                    System.out.println("TYPE_B_NOTI_MSG = "+AppContext.TYPE_B_NOTI_MSG);

                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                                    editor.putString("noti_id", arr_noti[loopSplit][0]);
                                    editor.commit();
                                    System.out.println("type b Service Started");
                                    getActivity().startService(new Intent(getActivity(), NotificationTypeBService.class));

                                }
                            }else{
                                // Single row: the text is split straight on "," and fields 0 and 1
                                // are stored. At least four fields are needed, because the log
                                // line reads index 3 before anything is stored.
                                String[] str_split = str_temp.split("\",\"");
                                System.out.println("str_resp len = "+str_split.length);
                                System.out.println("split_resp = "+str_split[0]+" , "+str_split[1]+" , "+str_split[2]+" , "+str_split[3]);
                                // When field 1, the message, is empty, nothing is stored and no
                                // service is started.
                                if(!str_split[1].equalsIgnoreCase("")){
                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                                    editor.putString("noti_id", str_split[0]);
                                    editor.commit();
                                    AppContext.TYPE_B_NOTI_MSG = str_split[1];
                                    System.out.println("type b Service Started 1");
                                    getActivity().startService(new Intent(getActivity(), NotificationTypeBService.class));
                                }

                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Pro error");
                    }

                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    try{
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }catch(Exception e1){
                        e1.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
        }
    }

    /**
     * First stage of the check run before edit, delete or link. It counts EC visit rows with
     * upd_stat '0' synchronously on the calling thread. No such rows pass control to checkingPG1
     * in whichever mode the AppContext flags name. Any such row shows a Please Synchronize alert
     * built from strMsg, whose OK reopens the modules screen.
     */
    private void checkingEcVisit(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The user can close the wait dialog with back but not with a touch outside it.
        progressDialog.setCancelable(true);
        progressDialog.show();
        String str_sql = "select * from mst_ec_visit_details_new_ver where upd_stat = '0'";
        UserDataHelper mHelper = new UserDataHelper(getActivity());
        ContentValues values = new ContentValues();
        Cursor cur = mHelper.getData(str_sql);
        System.out.println("checkingEcVisit_size = "+cur.getCount());
        // if size = 0 then goes to other steps.
        // if size > 0 then asks to synchronize first.
        if(cur.getCount()==0){
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // The mode is read again from the flags rather than passed along; strMsg only supplies
            // the alert text. If none of the three flags matches, the chain stops here with no
            // message.
            if(AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")){
                checkingPG1("Data Edit.");
            }else if(AppContext.DELETE_STATUS.equalsIgnoreCase("delete")){
                checkingPG1("Mark for Deletion.");
            }else if(AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")){
                checkingPG1("Link mother and child with Sub-Centre.");
            }
        }else{
            booRemnngFileCheck = true;
            if(booRemnngFileCheck) {
                final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                dialog1.setTitle("Information");
                dialog1.setIcon(R.drawable.info);
                // strMsg completes the sentence, for example "Please Synchronize before Data
                // Edit.".
                dialog1.setMessage("Please Synchronize before " + strMsg);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                final int which) {
                                dialog.cancel();
                                // Reopens the modules screen through the host, which runs
                                // onViewCreated again and with it the alarm scheduling and the
                                // label loads.
                                inter.addModulesFrag(true);
                            }
                        });
                dialog1.show();
            }else{
                AppContext.SEARCH_EDIT_STATUS = "edit";
                inter.addSearchFrag(true);
            }
        }
        // The cursor and the helper are closed on both branches. The next stage reads through the
        // DataClient database, not through this helper, so closing it here does not affect that
        // stage.
        values.clear();
        cur.close();
        mHelper.close();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Second stage. In the background it asks the PG1 DAO's dataUpload("0", "savecon") for rows.
     * An empty list moves to checkingPG2 in the current mode, and a non-empty one shows the
     * synchronize alert. checkingPG2 through checkingChildTracking repeat this shape, each handing
     * over to the next table.
     */
    private void checkingPG1(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

            @Override
            protected List<PWPG1> doInBackground(Void... voids) {
                // The arguments "0" and "savecon" are the same ones used by the PG2 and ANC stages
                // and by the delete-chain copies of those stages.
                List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPG1Dao()
                        .dataUpload("0", "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG1> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPG1_size = " + tasks.size());
        try {
            // Pending rows in any one table stop the chain at that table, and later tables are
            // never queried. The alert therefore comes only from the first table found with rows.
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingPG2("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingPG2("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingPG2("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    // OK reopens the modules screen, just as the alert in the EC
                                    // visit stage does.
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        // execute() queues the query and returns at once. The decision about the next stage is
        // made later in onPostExecute on the main thread.
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Third stage, with the same shape as checkingPG1 but over the PG2 DAO and the same two query
     * arguments. An empty result continues to checkingANC.
     */
    private void checkingPG2(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

            @Override
            protected List<PWPG2> doInBackground(Void... voids) {
                List<PWPG2> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPG2Dao()
                        .dataUpload("0", "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG2> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPG2_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    // Each stage names the next method in every mode branch, so the table order is
                    // the same for edit, delete and link.
                    checkingANC("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingANC("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingANC("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Fourth stage. It queries the ANC DAO with ("0", "savecon") and continues to checkingDelivery
     * on an empty result.
     */
    private void checkingANC(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWANCDao()
                        .dataUpload("0", "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWANC> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingANC_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingDelivery("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingDelivery("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingDelivery("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                System.out.println("booRemnngFileCheck = " + booRemnngFileCheck);
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Fifth stage. Unlike the first three DAO stages, the delivery DAO's dataUpload takes only
     * "0". An empty result continues to checkingPNCM.
     */
    private void checkingDelivery(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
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
                System.out.println("checkingDelivery_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingPNCM("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingPNCM("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingPNCM("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Sixth stage, over PWPNC rows from pWPNCDao().dataUpload("0"). An empty result continues to
     * checkingPNCC.
     */
    private void checkingPNCM(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
                List<PWPNC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPNC> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPNCM_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingPNCC("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingPNCC("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingPNCC("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Seventh stage, over PWPNCinfant rows from dataUpload("0"). An empty result continues to
     * checkingChildReg.
     */
    private void checkingPNCC(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
                List<PWPNCinfant> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCinfantDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPNCinfant> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPNCC_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingChildReg("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingChildReg("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingChildReg("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Eighth stage, over ChildReg rows from dataUpload("0"). An empty result continues to
     * checkingChildTracking.
     */
    private void checkingChildReg(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                List<ChildReg> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childRegDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildReg> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingChildReg_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingChildTracking("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingChildTracking("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingChildTracking("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Ninth stage, over ChildTracking rows from dataUpload("0"). An empty result continues to
     * checkingChildMedical, the last table.
     */
    private void checkingChildTracking(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
                class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                List<ChildTracking> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childTrackingDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildTracking> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingChildTracking_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    checkingChildMedical("Data Edit.");
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    checkingChildMedical("Mark for Deletion.");
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    checkingChildMedical("Link mother and child with Sub-Centre.");
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Last stage. An empty ChildMedical result ends the chain at the screen for the active mode.
     * For example, with DATA_EDIT_STATUS set to data_edit and all ten tables clear (EC visit plus
     * nine DAO queries), the user lands on search in edit mode. Delete mode lands on the
     * mark-for-delete report, and link mode on the link-temporary-ID screen.
     */
    private void checkingChildMedical(String strMsg){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
                List<ChildMedical> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childMedicalDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildMedical> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingChildMedical_size = " + tasks.size());
        try {
            if (tasks.size() == 0) {
                if (AppContext.DATA_EDIT_STATUS.equalsIgnoreCase("data_edit")) {
                    // Setting edit here is what separates this way into search from the plain
                    // Search button, which sets search.
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                } else if (AppContext.DELETE_STATUS.equalsIgnoreCase("delete")) {
                    inter.addReportMarkForDeleteFrag(true);
                } else if (AppContext.TEMPORARY_STATUS.equalsIgnoreCase("link_temp_id")) {
                    inter.addLinkTemporaryIDFrag(true);
                }
            } else {
                booRemnngFileCheck = true;
                if (booRemnngFileCheck) {
                    final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                    dialog1.setTitle("Information");
                    dialog1.setIcon(R.drawable.info);
                    dialog1.setMessage("Please Synchronize before " + strMsg);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                    dialog1.show();
                } else {
                    AppContext.SEARCH_EDIT_STATUS = "edit";
                    inter.addSearchFrag(true);
                }
            }
        }catch(Exception e){}
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }
    
    
    
    
    
    
////////////////////////  checking for delete data before delete start /////////////////////
    
    
    private void checkingEcVisit_delete(){
        // Delete-chain counterpart of checkingEcVisit, using the same query and table order but no
        // mode flags. No pending EC visit rows move on to checkingPG1_delete. Pending rows show a
        // notice that synchronizing will happen first, and OK opens the synchronize screen instead
        // of the modules screen.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        String str_sql = "select * from mst_ec_visit_details_new_ver where upd_stat = '0'";
        UserDataHelper mHelper = new UserDataHelper(getActivity());
        ContentValues values = new ContentValues();
        Cursor cur = mHelper.getData(str_sql);
        System.out.println("checkingEcVisit_size = "+cur.getCount());
        // if size = 0 then goes to other steps.
        // if size > 0 then give some info and goes to Synchronize page.
        if(cur.getCount()==0){
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            checkingPG1_delete();
        }else{
            final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
            dialog1.setTitle("Information");
            dialog1.setIcon(R.drawable.info);
            dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.setButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            final int which) {
                            dialog.cancel();
                            // The synchronize screen is where this chain sends the user, rather
                            // than back to this screen as the edit chain does.
                            inter.addSynchronizeFrag(true);
                        }
                    });
            dialog1.show();

        }
        values.clear();
        mHelper.close();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Delete-chain stage for PG1 with the same query as checkingPG1. An empty result continues to
     * checkingPG2_delete; otherwise the synchronize notice is shown.
     */
    private void checkingPG1_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

            @Override
            protected List<PWPG1> doInBackground(Void... voids) {
                List<PWPG1> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPG1Dao()
                        .dataUpload("0", "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG1> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPG1_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingPG2_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        // The same notice text and synchronize target are used by
                                        // every stage of the delete chain.
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Delete-chain stage for PG2 with ("0", "savecon"). An empty result continues to
     * checkingANC_delete.
     */
    private void checkingPG2_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

            @Override
            protected List<PWPG2> doInBackground(Void... voids) {
                List<PWPG2> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPG2Dao()
                        .dataUpload("0", "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPG2> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPG2_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingANC_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Delete-chain stage for ANC with ("0", "savecon"). An empty result continues to
     * checkingDelivery_delete.
     */
    private void checkingANC_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

            @Override
            protected List<PWANC> doInBackground(Void... voids) {
                List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWANCDao()
                        .dataUpload("0", "savecon");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWANC> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingANC_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingDelivery_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Delete-chain stage for delivery rows with dataUpload("0"). An empty result continues to
     * checkingPNCM_delete.
     */
    private void checkingDelivery_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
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
                System.out.println("checkingDelivery_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingPNCM_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Delete-chain stage for PWPNC rows. An empty result continues to checkingPNCC_delete.
     */
    private void checkingPNCM_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

            @Override
            protected List<PWPNC> doInBackground(Void... voids) {
                List<PWPNC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPNC> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPNCM_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingPNCC_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Delete-chain stage for PWPNCinfant rows. An empty result continues to
     * checkingChildReg_delete.
     */
    private void checkingPNCC_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

            @Override
            protected List<PWPNCinfant> doInBackground(Void... voids) {
                List<PWPNCinfant> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCinfantDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWPNCinfant> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingPNCC_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingChildReg_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Delete-chain stage for ChildReg rows. An empty result continues to
     * checkingChildTracking_delete.
     */
    private void checkingChildReg_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                List<ChildReg> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childRegDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildReg> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingChildReg_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingChildTracking_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Delete-chain stage for ChildTracking rows. An empty result continues to the final check,
     * checkingChildMedical_delete.
     */
    private void checkingChildTracking_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {

            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                List<ChildTracking> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childTrackingDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildTracking> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingChildTracking_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        checkingChildMedical_delete();
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        System.out.println("dialog_before");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        System.out.println("dialog_after");
    }

    /**
     * Final delete-chain stage. With no pending ChildMedical rows it dismisses the shared
     * progressDialog and opens the mark-for-delete report; pending rows give the synchronize
     * notice.
     */
    private void checkingChildMedical_delete(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
                List<ChildMedical> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                        .childMedicalDao()
                        .dataUpload("0");
                return taskList;
            }

            @Override
            protected void onPostExecute(List<ChildMedical> tasks) {
                super.onPostExecute(tasks);
                System.out.println("checkingChildMedical_size = " + tasks.size());
                try {
                    if (tasks.size() == 0) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // This is the only way out of the delete chain that is not the synchronize
                        // screen.
                        inter.addReportMarkForDeleteFrag(true);
                    } else {
                        final AlertDialog dialog1 = new AlertDialog.Builder(getActivity()).create();
                        dialog1.setTitle("Information");
                        dialog1.setIcon(R.drawable.info);
                        dialog1.setMessage("Synchronize process will be held autometically before data delete of duplicate mother. Please wait few seconds.");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        final int which) {
                                        dialog.cancel();
                                        inter.addSynchronizeFrag(true);
                                    }
                                });
                        dialog1.show();
                    }
                } catch (Exception e) {
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


////////////////////////   checking for delete data before delete end   //////////////////////
    
    
    
    @TargetApi(17)
    private boolean checkAutoDateTime(){
        // Returns true only when the automatic date-and-time setting is non-zero. Otherwise it
        // shows an error dialog and returns false at once, without waiting for the user. The
        // calling click handler then does nothing, and the user must tap again after changing the
        // setting.
        if (Build.VERSION.SDK_INT >= 17) {
            // Settings.Global is available from API 17 onward. A missing value reads as the
            // default 0 and counts as off.
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
                return true;
            } else {
                AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                dlg.setTitle("Error");
                dlg.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                dlg.setButton("Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system date and time settings screen, then closes this dialog.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                // setButton2 places Cancel in the second (negative) slot; it only closes the
                // dialog.
                dlg.setButton2("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dlg.show();
            }
        } else {
            // pre JellyBean MR1
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
                return true;
            } else {
                AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
                dlg.setTitle("Error");
                dlg.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // Same dialog as the API 17 branch, for older releases, where the value is read
                // from Settings.System.
                dlg.setButton("Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                dlg.setButton2("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dlg.show();
            }
        }
        // Reached only from the two branches that showed the error dialog.
        return false;
    }

    /**
     * Warns with a toast when external storage is not mounted, creates the directory tree from
     * Utility.getRTDASPathsuper() if it is absent, and warns again if the directory is not
     * writable. Neither warning stops the screen from loading.
     */
    private void createStoreFile() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // SD Card is not mounted.
            Toast.makeText(getActivity(), "SD Card is not mounted.  It is " + Environment.getExternalStorageState() + ".", Toast.LENGTH_LONG).show();
        }
        File pDirectory = new File(Utility.getRTDASPathsuper());
        System.out.println(Utility.getRTDASPathsuper());
        System.out.println("file = "+pDirectory);
        if (!pDirectory.exists()) {
            // mkdirs also creates any missing parent directories on the path.
            pDirectory.mkdirs();
        }

        // Checked after mkdirs. A directory that could not be created also fails here, because
        // canWrite is false for a path that does not exist.
        if (!pDirectory.canWrite()) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.strNoSdCard, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Treats the device as online only when an active network exists and reports itself connected.
     * getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    private boolean isNetworkAvailable(Context context1) {
        ConnectivityManager connectivityManager1 = (ConnectivityManager) context1.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager1.getActiveNetworkInfo() != null
                && connectivityManager1.getActiveNetworkInfo().isConnected();
    }
}
