/*
 * Shows locally stored EcRegistration records in a RecyclerView and lets the user pick up to
 * three, confirm twice, and send one delete request per ID to the server, then remove that ID's
 * rows from the local tables. On start it loads every record whose status is one of seven codes. A
 * search box can replace that list with matches for a 10-character numeric ID, a 12-character
 * numeric ID or a name. Each database read runs in its own AsyncTask and updates views in
 * onPostExecute on the main thread. The selection lives in the static list arr_str_delmark from
 * AppContext; this class joins it into str_mct_id and clears it whenever a delete flow ends. One
 * ProgressDialog field is reused by loads, searches and uploads, and closeDialog dismisses
 * whichever instance the field holds a second later.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.adapter.ReportMarkForDeleteAdapter;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportMarkForDeleteItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.garreno.nhmwb.ebms.data.ui.util.AppContext.ANM_MOBILE_NO;
import static com.garreno.nhmwb.ebms.data.ui.util.AppContext.arr_str_delmark;
import static com.garreno.nhmwb.ebms.data.ui.util.Utility.getRTDASPathsuper;
import static com.garreno.nhmwb.ebms.data.ui.util.Utility.getTime1;

/**
 * The host activity has to implement HomeInterface. The fragment uses that interface for the
 * header text, image and delete views, and for moving to other screens through addModulesFrag and
 * addReportMarkForDeleteFrag.
 */
public class ReportMarkForDeleteUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private RecyclerView rvReptMarkForDelete;
    private EditText edtSrchRch;
    private Button btnSearch;

    /**
     * Receives mother IDs for which getInfantDetlsChecking finds no infant rows.
     */
    List<String> list = new ArrayList<String>();
    /**
     * anm_code_sp stays empty until addFormListener reads it from preferences; it goes into each
     * delete request and into log file names. str_mct_id holds the selected IDs joined with
     * commas, and str_mct_name_id holds the numbered name lines built by getPWname.
     */
    private String anm_code_sp = "", str_mct_id = "", str_mct_name_id = "";
    /**
     * Status text from the last delete response, or null when onResponse could not parse the body.
     */
    private String str_resp_status = null;
    /**
     * Index of the mainLay child that onViewCreated leaves visible. It stays 0 in this class, so
     * only the first child is shown.
     */
    private int count = 0;
    /**
     * Counts getPWname lookups that have finished. The delete button's polling runnable waits
     * until this reaches the number of selected IDs, and the counter is reset to 0 before each
     * batch.
     */
    private int int_name_done = 0;
    /**
     * getFileName sets all three at once to the same value; fileId is sent as file_id in every
     * delete request.
     */
    private String startTime = null, dateImei = null, fileId = null;
    private Menu menu = null;
    /**
     * Shared progress dialog. Searches and uploads replace it with a new instance, and closeDialog
     * dismisses whatever instance this field holds when its delayed runnable fires, not the one
     * that existed when it was scheduled.
     */
    private ProgressDialog dialog = null;

    /**
     * Maps the rch_stat code of a record to the status label shown in the list, for example PA to
     * ANC. A code with no entry yields null as the row's status.
     */
    HashMap<String,String> hash_map = new HashMap<String,String>();

    public ReportMarkForDeleteUI() {
        // Required empty public constructor
    }

    /**
     * Keeps the host both as a Context and as a HomeInterface. A host that does not implement
     * HomeInterface fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        this.inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_report_mark_for_delete_ui, container, false);
    }

    /**
     * Retaining the instance keeps fields such as str_mct_id, the counters and the dialog
     * reference across configuration changes instead of creating a new fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the rtdas_ui menu items when the host builds its options menu.
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets up the header, wires the exit and delete actions, hides all but one child of mainLay,
     * shows the progress dialog and starts the initial load. The dialog has to exist before
     * getReportMarkForDeleteData starts, because every result path of that load closes it.
     */
    @Override
    public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inter.getHeaderTextView().setText("Mark for Deletion: List of ECs/\nPWs(yet to be delivered only)");
        // getDimension returns a value already converted to pixels, so the size is applied in
        // COMPLEX_UNIT_PX and not scaled a second time.
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.del_heading));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);

        // The header image acts as an exit button and asks for confirmation before leaving this
        // screen.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit from Mark of Deletion?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Calling removeAll with the list itself empties it, which drops
                                // every pending selection before the modules screen is opened.
                                arr_str_delmark.removeAll(arr_str_delmark);
                                inter.addModulesFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // The delete action starts hidden.
        inter.getHeaderDeleteView().setVisibility(View.GONE);
        // Runs the first stage of a delete. It accepts 1 to 3 selected IDs, collects their display
        // names through asynchronous lookups, waits for all of them to finish, and then shows a
        // warning listing the names before confirmSecondTime asks again.
        inter.getHeaderDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("arr_str_delmark_size = "+arr_str_delmark.size());
                // An empty selection only shows a message. Its OK button also schedules
                // closeDialog for the shared progress dialog.
                if(arr_str_delmark.isEmpty()){
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Please select any mother for delete of duplicate mother.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                        }
                    });
                    alertDialog.show();
                }
                else if(arr_str_delmark.size() > 3){
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Maximum 3 duplicate records / IDs are allowed to be selected, at a time.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                        }
                    });
                    alertDialog.show();
                }
                else {
                    // Clears the results of any earlier batch, because both strings and the
                    // counter are built up by appending.
                    str_mct_id = "";str_mct_name_id="";
                    int_name_done = 0;
                    // Kept in a final local so the polling runnable below can compare the counter
                    // against it.
                    final int int_name_total = arr_str_delmark.size();
                    // Joins the IDs and starts one name lookup per ID, numbered from 1. For
                    // example, ["A","B"] builds "A,B," and starts lookups 1 and 2.
                    for(int j=0; j<arr_str_delmark.size();j++) {
                        str_mct_id += arr_str_delmark.get(j) + ",";
                        getPWname((j+1), arr_str_delmark.get(j));
                    }
                    // Drops the trailing comma, so "A,B," becomes "A,B". The selection has at
                    // least one ID here, so the string is never empty at this point.
                    str_mct_id = str_mct_id.substring(0, str_mct_id.length()-1);

                    // The lookups finish on the main thread at times no one can predict, so this
                    // runnable posts itself again every 100 ms until int_name_done reaches
                    // int_name_total. The runnable and the lookups' onPostExecute both run on the
                    // main looper, so the counter is never read while it is being changed.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (int_name_done < int_name_total) {
                                handler.postDelayed(this, 100);
                                return;
                            }
                            System.out.println("str_mct_name_id = "+str_mct_name_id);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            View view = LayoutInflater.from(context).inflate(R.layout.msg_warning, null);
                            TextView txtMsg = (TextView) view.findViewById(R.id.txtMsg2);

                            // Removes the comma after the last entry, then turns each comma into a
                            // line break. For example, "  1. X (A),  2. Y (B)," is shown as two
                            // lines.
                            str_mct_name_id = str_mct_name_id.substring(0, str_mct_name_id.length()-1);
                            txtMsg.setText(str_mct_name_id.replace(",", "\n"));
                            txtMsg.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                            builder.setView(view);
                            // The positive slot carries the Cancel label and the negative slot
                            // carries Yes. Cancel calls addReportMarkForDeleteFrag and empties
                            // both strings and the selection. Yes moves on to the second
                            // confirmation.
                            builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    inter.addReportMarkForDeleteFrag(true);
                                    str_mct_id = "";str_mct_name_id="";
                                    arr_str_delmark.clear();
                                }
                            });
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Schedules the shared progress dialog field to be dismissed
                                    // as well before the second confirmation appears.
                                    closeDialog();
                                    confirmSecondTime();
                                }
                            });
                            // getButton only returns the buttons after the dialog has been shown,
                            // so the styling has to follow show().
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            final Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            cancelButton.setTextColor(Color.BLUE);
                            cancelButton.setAllCaps(false);
                            cancelButton.setTextSize(20f);
                            final Button sendButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            sendButton.setTextColor(Color.BLUE);
                            sendButton.setAllCaps(false);
                            sendButton.setTextSize(20f);
                        }
                    }, 100);
                }
            }
        });

        ScrollView sv = (ScrollView)getActivity().findViewById(R.id.scroll);

        // Hides every child of the mainLay container, then makes only the child at index count
        // visible again.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        // A spinner that cannot be cancelled covers the screen until the initial load closes it,
        // either after filling the list or through the OK button of its empty-result message.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        addFormListener();

        // The task's onPostExecute is posted to the main looper, so it runs only after this method
        // returns. By then the status labels added to hash_map below are already in place.
        getReportMarkForDeleteData();

        // Two of these codes map to a different label (PW1 to PG1, PW2 to PG2), and several codes
        // share a label, such as INAC1 and INAC3, which both map to Death.
        hash_map.put("EC2", "EC2");
        hash_map.put("PW1", "PG1");
        hash_map.put("PW2", "PG2");
        hash_map.put("PA", "ANC");
        hash_map.put("DE", "Delivery");
        hash_map.put("CD", "Infant");
        hash_map.put("MP", "PNC");
        hash_map.put("CP", "Child PNC");
        hash_map.put("CR", "Registration");
        hash_map.put("CT", "Tracking");
        hash_map.put("INAC1", "Death");
        hash_map.put("INAC3", "Death");
        hash_map.put("INAC7", "Child Death.");
        hash_map.put("INAC8", "Child Death");
    }

    /**
     * Reads the anm_id preference, binds the search views and routes the search text. Text that
     * does not parse as a number goes to the name search. Numeric text of length 10 goes to
     * getEcSrchByMctId, length 12 goes to getEcSrchByRchId, and any other length shows an error.
     */
    private void addFormListener() {
        try {
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            // An empty string is used when no anm_id is stored, so request bodies and log names
            // then carry an empty code.
            anm_code_sp = pref.getString("anm_id", "");
            rvReptMarkForDelete = (RecyclerView) getView().findViewById(R.id.rvReptMarkForDelete);
            edtSrchRch = (EditText) getView().findViewById(R.id.edtSrchRch);
            btnSearch = (Button) getView().findViewById(R.id.btnSearch);

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        hideKeyboard(getActivity());
                        // An empty box shows a prompt and puts focus back on the field without
                        // starting a search.
                        if (edtSrchRch.getText().toString().equalsIgnoreCase("")) {
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Enter MS ID/RCH ID or Name.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    edtSrchRch.requestFocus();
                                }
                            });
                            alertDialog.show();
                        } else {
                            // Puts a new progress dialog in the field before the search starts.
                            // Each search path, including the invalid-length branch, closes it
                            // again.
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Please Wait...");
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();
                            // Examples: "1234567890" parses and has length 10, so getEcSrchByMctId
                            // runs. "123456789012" goes to getEcSrchByRchId. "12345" shows the
                            // invalid-option message, and "Rina" fails to parse and goes to the
                            // name search.
                            if(getIntChecking(edtSrchRch)){
                                System.out.println("Mother MS Id....");
                                if (edtSrchRch.getText().toString().length() == 10)
                                    getEcSrchByMctId(edtSrchRch.getText().toString());
                                else if (edtSrchRch.getText().toString().length() == 12)
                                    getEcSrchByRchId(edtSrchRch.getText().toString());
                                else {
                                    // No search starts on this path, so the dialog just opened is
                                    // closed here.
                                    closeDialog();
                                    AlertDialog alertDialog1 = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog1.setCanceledOnTouchOutside(false);
                                    alertDialog1.setTitle("Information");
                                    alertDialog1.setIcon(R.drawable.info);
                                    alertDialog1.setMessage("Please Enter Valid Search Option.");
                                    alertDialog1.setButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialog1.show();
                                }
                            }
                            else
                                getEcSrchByName(edtSrchRch.getText().toString());
                        }
                    }
                    catch (Exception ex){
                        // Takes the line number of the exception's top stack frame and appends it,
                        // with the class name, to the daily log file through createExceptionFile.
                        System.out.println("ERROR : "+ex.getMessage());
                        int lineno = ex.getStackTrace()[0].getLineNumber();
                        createExceptionFile(lineno, ex, getLogFileName(), getClass().getName());
                    }
                }
            });
        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            int lineno = ex.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Runs getSearchByName_del off the main thread. On the main thread it then either shows Data
     * Not Found and clears the search box, or replaces the list with rows built from the matches.
     */
    private void getEcSrchByName(String strSearchData) {
        try {
            System.out.println("strSearchData = " + strSearchData);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchByName_del(strSearchData);
                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    // With no matches, the current list stays on screen and only the progress
                    // dialog is closed.
                    if (ecRegistration.size() == 0) {
                        closeDialog();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                edtSrchRch.setText("");edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        // Builds one row per record. An N/A or empty value in the husband name,
                        // rch_id, mob_no, vl_name or aadhaar_no fields becomes "-", so no cell is
                        // left blank. This search does not set the serial number.
                        List<ReportMarkForDeleteItems> item = new ArrayList<ReportMarkForDeleteItems>();
                        int size = ecRegistration.size();
                        // The loop counter is 1-based and index converts it back to a list
                        // position; for example, i = 1 reads element 0.
                        for (int i=1; i<=size; i++) {
                            System.out.println("getEcSrchByName_sl_no = "+i);
                            ReportMarkForDeleteItems gShowList = new ReportMarkForDeleteItems();
                            int index = i-1;
                            gShowList.setWoman_name(ecRegistration.get(index).getWoman_nm());
                            if(ecRegistration.get(index).getHusband_nm().equalsIgnoreCase("N/A") || ecRegistration.get(index).getHusband_nm().equalsIgnoreCase(""))
                                gShowList.setHusband_name("-");
                            else
                                gShowList.setHusband_name(ecRegistration.get(index).getHusband_nm());
                            gShowList.setMs_id(ecRegistration.get(index).getMct_id());
                            if(ecRegistration.get(index).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(index).getRch_id().equalsIgnoreCase(""))
                                gShowList.setRch_id("-");
                            else
                                gShowList.setRch_id(ecRegistration.get(index).getRch_id());
                            if(ecRegistration.get(index).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getMob_no().equalsIgnoreCase(""))
                                gShowList.setMb_no("-");
                            else
                                gShowList.setMb_no(ecRegistration.get(index).getMob_no());
                            gShowList.setReg_date(Utility.getViewDate(ecRegistration.get(index).getReg_dt()));
                            if(ecRegistration.get(index).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(index).getVl_name().equalsIgnoreCase(""))
                                gShowList.setVl_name("-");
                            else
                                gShowList.setVl_name(ecRegistration.get(index).getVl_name());
                            // The status label comes from hash_map, so a code missing from the map
                            // gives null here.
                            gShowList.setStatus(hash_map.get(ecRegistration.get(index).getRch_stat()));
                            if(ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase(""))
                                gShowList.setAadhaar_no("-");
                            else
                                gShowList.setAadhaar_no(ecRegistration.get(index).getAadhaar_no());
                            item.add(gShowList);
                        }
                        // A new adapter replaces the one from the initial load or from an earlier
                        // search, so only the latest results are shown.
                        ReportMarkForDeleteAdapter gShowAdapter = new ReportMarkForDeleteAdapter(getActivity(), item);
                        rvReptMarkForDelete.setHasFixedSize(true);
                        rvReptMarkForDelete.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvReptMarkForDelete.setAdapter(gShowAdapter);

                        closeDialog();
                    }
                }
            }
            // execute runs doInBackground on the AsyncTask worker thread and onPostExecute on the
            // main thread. Any exception thrown while setting up the task is caught below and
            // logged.
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int lineno = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same flow as the name search, but it queries getSearchAll__del with the 10-character numeric
     * text.
     */
    private void getEcSrchByMctId(String strSearchData) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchAll__del(strSearchData);
                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("getEcSrchByMctId_size = " + ecRegistration.size());
                    if (ecRegistration.size() == 0) {
                        closeDialog();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                edtSrchRch.setText("");edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        List<ReportMarkForDeleteItems> item = new ArrayList<ReportMarkForDeleteItems>();
                        int size = ecRegistration.size();
                        for (int i=1; i<=size; i++) {
                            ReportMarkForDeleteItems gShowList = new ReportMarkForDeleteItems();
                            int index = i-1;
                            gShowList.setWoman_name(ecRegistration.get(index).getWoman_nm());
                            if(ecRegistration.get(index).getHusband_nm().equalsIgnoreCase("N/A") || ecRegistration.get(index).getHusband_nm().equalsIgnoreCase(""))
                                gShowList.setHusband_name("-");
                            else
                                gShowList.setHusband_name(ecRegistration.get(index).getHusband_nm());
                            gShowList.setMs_id(ecRegistration.get(index).getMct_id());
                            if(ecRegistration.get(index).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(index).getRch_id().equalsIgnoreCase(""))
                                gShowList.setRch_id("-");
                            else
                                gShowList.setRch_id(ecRegistration.get(index).getRch_id());
                            if(ecRegistration.get(index).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getMob_no().equalsIgnoreCase(""))
                                gShowList.setMb_no("-");
                            else
                                gShowList.setMb_no(ecRegistration.get(index).getMob_no());
                            gShowList.setReg_date(Utility.getViewDate(ecRegistration.get(index).getReg_dt()));
                            if(ecRegistration.get(index).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(index).getVl_name().equalsIgnoreCase(""))
                                gShowList.setVl_name("-");
                            else
                                gShowList.setVl_name(ecRegistration.get(index).getVl_name());
                            gShowList.setStatus(hash_map.get(ecRegistration.get(index).getRch_stat()));
                            if(ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase(""))
                                gShowList.setAadhaar_no("-");
                            else
                                gShowList.setAadhaar_no(ecRegistration.get(index).getAadhaar_no());
                            item.add(gShowList);
                        }
                        ReportMarkForDeleteAdapter gShowAdapter = new ReportMarkForDeleteAdapter(getActivity(), item);
                        rvReptMarkForDelete.setHasFixedSize(true);
                        rvReptMarkForDelete.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvReptMarkForDelete.setAdapter(gShowAdapter);

                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            int lineno = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same flow as the other searches, using getSearchAll_del for 12-character numeric text.
     */
    private void getEcSrchByRchId(String strSearchData) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchAll_del(strSearchData);
                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("getEcSrchByRchId_size = " + ecRegistration.size());
                    if (ecRegistration.size() == 0) {
                        closeDialog();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                edtSrchRch.setText("");edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        List<ReportMarkForDeleteItems> item = new ArrayList<ReportMarkForDeleteItems>();
                        int size = ecRegistration.size();
                        for (int i=1; i<=size; i++) {
                            ReportMarkForDeleteItems gShowList = new ReportMarkForDeleteItems();
                            int index = i-1;
                            gShowList.setWoman_name(ecRegistration.get(index).getWoman_nm());
                            if(ecRegistration.get(index).getHusband_nm().equalsIgnoreCase("N/A") || ecRegistration.get(index).getHusband_nm().equalsIgnoreCase(""))
                                gShowList.setHusband_name("-");
                            else
                                gShowList.setHusband_name(ecRegistration.get(index).getHusband_nm());
                            gShowList.setMs_id(ecRegistration.get(index).getMct_id());
                            if(ecRegistration.get(index).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(index).getRch_id().equalsIgnoreCase(""))
                                gShowList.setRch_id("-");
                            else
                                gShowList.setRch_id(ecRegistration.get(index).getRch_id());
                            // mob_no is copied exactly as stored here, without the "-"
                            // substitution that the other list builders apply.
                            gShowList.setMb_no(ecRegistration.get(index).getMob_no());
                            gShowList.setReg_date(Utility.getViewDate(ecRegistration.get(index).getReg_dt()));
                            if(ecRegistration.get(index).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(index).getVl_name().equalsIgnoreCase(""))
                                gShowList.setVl_name("-");
                            else
                                gShowList.setVl_name(ecRegistration.get(index).getVl_name());
                            gShowList.setStatus(hash_map.get(ecRegistration.get(index).getRch_stat()));
                            if(ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase(""))
                                gShowList.setAadhaar_no("-");
                            else
                                gShowList.setAadhaar_no(ecRegistration.get(index).getAadhaar_no());
                            item.add(gShowList);
                        }
                        ReportMarkForDeleteAdapter gShowAdapter = new ReportMarkForDeleteAdapter(getActivity(), item);
                        rvReptMarkForDelete.setHasFixedSize(true);
                        rvReptMarkForDelete.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvReptMarkForDelete.setAdapter(gShowAdapter);

                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            int lineno = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up the rows for one selected ID through getEc2Header. For each row it appends "  slno.
     * name (id)," to str_mct_name_id, then increments int_name_done. For example, slno 2 and a row
     * named Rina with ID 1234567890 add "  2. Rina (1234567890),".
     */
    private void getPWname(int slno, String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(str_mct_id);
                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    // With no matching row nothing is appended, but the counter still goes up, so
                    // the polling runnable still counts this lookup as finished.
                    for (int i=0;i<ecRegistration.size();i++) {
                        str_mct_name_id += "  "+ slno +". "+ ecRegistration.get(i).getWoman_nm() + " (" + ecRegistration.get(i).getMct_id()+ ")" + ",";
                    }
                    int_name_done++;
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            int lineno = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads every EcRegistration row. An empty table shows the synchronize message, and its OK
     * button closes the progress dialog and returns to the modules screen.
     */
    private void getAllMotherId() {
        System.out.println("getAllMotherId..............");
        class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

            @Override
            protected List<EcRegistration> doInBackground(Void... voids) {
                List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                        .ecRegistrationDao()
                        .getAll();
                return ecRegistration;
            }

            @Override
            protected void onPostExecute(List<EcRegistration> ecRegistration) {
                super.onPostExecute(ecRegistration);
                System.out.println("getAllMotherId_size = "+ecRegistration.size());
                if (ecRegistration.size() == 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Data not found. You have to Synchronize first.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                } else {
                    for (int i = 0; i <= ecRegistration.size()-1; i++) {
                    }
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
        // Called right after the task starts, so the progress dialog is dismissed about one second
        // later whether or not the query has finished.
        closeDialog();
    }

    /**
     * Checks the infant rows stored for one mother ID. With none, the ID is added to list. With
     * some, and only when intFst equals intLst, a Data not found message sends the user back to
     * the modules screen when OK is tapped.
     */
    private void getInfantDetlsChecking(int intFst, int intLst, String strMotherId) {
        try {
            System.out.println("getInfantDetlsChecking.....= "+strMotherId);
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pwInfantDetails = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao()
                            .getCheckChild(strMotherId);
                    return pwInfantDetails;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pwInfantDetails) {
                    super.onPostExecute(pwInfantDetails);
                    System.out.println("getInfantDetlsChecking_size = "+pwInfantDetails.size());
                    if (pwInfantDetails.size() == 0) {
                        list.add(strMotherId);
                    }
                    else if (intFst == intLst) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data not found.");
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
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            int lineno = e.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Initial load. It passes the status codes in str_reg_type to getSearchMtherInfnt_del and
     * fills the list, numbering the rows from 1. An empty result shows the synchronize message
     * instead, and its OK button closes the progress dialog and leaves for the modules screen.
     */
    private void getReportMarkForDeleteData() {
        // The seven codes are EC2, PW1, PW2, PA, DE, CD and MP. The CP, CR, CT and INAC codes that
        // hash_map also knows are not part of this filter.
        String str_reg_type[] = {"EC2", "PW1", "PW2", "PA", "DE", "CD", "MP"};
        class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

            @Override
            protected List<EcRegistration> doInBackground(Void... voids) {
                List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                        .ecRegistrationDao()
                        .getSearchMtherInfnt_del(str_reg_type);
                return ecRegistration;
            }

            @Override
            protected void onPostExecute(List<EcRegistration> ecRegistration) {
                super.onPostExecute(ecRegistration);
                System.out.println("getReportMarkForDeleteData.size = "+ecRegistration.size());
                if (ecRegistration.size() == 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Data not found. You have to Synchronize first.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                } else {
                    List<ReportMarkForDeleteItems> item = new ArrayList<ReportMarkForDeleteItems>();
                    int size = ecRegistration.size();
                    for (int i=1; i<=size; i++) {
                        ReportMarkForDeleteItems gShowList = new ReportMarkForDeleteItems();
                        // Only this load sets sl_no; for example, the third record gets "3".
                        gShowList.setSl_no(String.valueOf(i));
                        int index = i-1;
                        gShowList.setWoman_name(ecRegistration.get(index).getWoman_nm());
                        if(ecRegistration.get(index).getHusband_nm().equalsIgnoreCase("N/A") || ecRegistration.get(index).getHusband_nm().equalsIgnoreCase(""))
                            gShowList.setHusband_name("-");
                        else
                            gShowList.setHusband_name(ecRegistration.get(index).getHusband_nm());
                        gShowList.setMs_id(ecRegistration.get(index).getMct_id());
                        if(ecRegistration.get(index).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(index).getRch_id().equalsIgnoreCase(""))
                            gShowList.setRch_id("-");
                        else
                            gShowList.setRch_id(ecRegistration.get(index).getRch_id());
                        if(ecRegistration.get(index).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getMob_no().equalsIgnoreCase(""))
                            gShowList.setMb_no("-");
                        else
                            gShowList.setMb_no(ecRegistration.get(index).getMob_no());
                        gShowList.setReg_date(Utility.getViewDate(ecRegistration.get(index).getReg_dt()));
                        if(ecRegistration.get(index).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(index).getVl_name().equalsIgnoreCase(""))
                            gShowList.setVl_name("-");
                        else
                            gShowList.setVl_name(ecRegistration.get(index).getVl_name());
                        gShowList.setStatus(hash_map.get(ecRegistration.get(index).getRch_stat()));
                        if(ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase("N/A") || ecRegistration.get(index).getAadhaar_no().equalsIgnoreCase(""))
                            gShowList.setAadhaar_no("-");
                        else
                            gShowList.setAadhaar_no(ecRegistration.get(index).getAadhaar_no());
                        item.add(gShowList);
                    }
                    ReportMarkForDeleteAdapter gShowAdapter = new ReportMarkForDeleteAdapter(getActivity(), item);
                    rvReptMarkForDelete.setHasFixedSize(true);
                    rvReptMarkForDelete.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvReptMarkForDelete.setAdapter(gShowAdapter);

                    closeDialog();
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Second "Are you sure?" confirmation. Yes sends the delete request or requests. No returns to
     * the modules screen and clears both strings and the selection. Any exception while building
     * the dialog is swallowed.
     */
    private void confirmSecondTime() {
        try{
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Confirmation");
            builder.setCancelable(false);
            builder.setIcon(R.drawable.questions);
            builder.setMessage("Are you sure?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A joined string of exactly 10 characters is treated as one ID and sent as
                    // serial 1 of total 1. Since serial equals total, that single request shows a
                    // progress dialog.
                    if(str_mct_id.length() == 10){
                        System.out.println("confirmSecondTime_if = "+str_mct_id);
                        uploadDataWeb("1", "1", str_mct_id);
                    }
                    else{
                        System.out.println("confirmSecondTime_else = "+str_mct_id);
                        // Otherwise the joined string is split back on commas. After a 3000 ms
                        // delay on the main looper, each ID is sent with its 1-based position and
                        // the total. For example, "A,B" sends ("1","2","A") and then
                        // ("2","2","B").
                        final String arr_mct_id[] = str_mct_id.split(",");
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for(int i=0; i<arr_mct_id.length; i++){
                                    uploadDataWeb(String.valueOf(i+1), String.valueOf(arr_mct_id.length), arr_mct_id[i]);
                                }
                            }
                        }, 3000);
                    }
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    inter.addModulesFrag(true);
                    str_mct_id = "";str_mct_name_id="";
                    arr_str_delmark.clear();
                }
            });
            builder.show();
        }
        catch (Exception e){}
    }

    /**
     * Sends one delete request for str_ms_id and handles the reply asynchronously. The body is a
     * JSON object with file_id, mct_id and anm_code, posted through callPWDelete, and the status
     * field of the reply picks one of three outcomes. Each call in a batch gets its own callback,
     * so a batch of three can show three separate result dialogs.
     */
    private void uploadDataWeb(String serial, String total, final String str_ms_id) {
        System.out.println("uploadDataWeb = "+serial+" , "+total+" , "+str_ms_id);
        try {
            // getFileName has to run first. It sets fileId, which goes into the JSON below, and
            // the name it returns is also stored in AppContext.FILE_NAME.
            startTime = getFileName();
            AppContext.FILE_NAME = startTime;

            JsonObject Json = new JsonObject();
            Json.addProperty("file_id", fileId);
            Json.addProperty("mct_id", str_ms_id);
            Json.addProperty("anm_code", anm_code_sp);
            System.out.println("Json: "+Json.toString());

            // Only the call whose serial equals its total opens a new progress dialog, which in a
            // batch is the last one. Unlike the other dialogs here, this one can be cancelled with
            // back.
            if(serial.equalsIgnoreCase(total)) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
            }

            // The JSON is sent as a string. The endpoint key comes from AppContext.USER_PW_DELETE.
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPWDelete(AppContext.USER_PW_DELETE, Json.toString());
            System.out.println("DELETE_URL: http://ebms-portal.example/ebms/mobile/pw.delete");
            // With Retrofit on Android, enqueue delivers onResponse and onFailure on the main
            // thread, which is why they can build dialogs directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A reply without a body goes straight to the network-message branch below.
                    if (response!=null && response.body()!=null) {
                        try {
                            // If parsing fails, for example because the body is not JSON or has no
                            // status field, str_resp_status stays null. The first equalsIgnoreCase
                            // below then throws, and the catch block shows the network message.
                            JSONObject messageString = new JSONObject(response.body().string());
                            str_resp_status = messageString.getString("status");
                            System.out.println("str_resp_status = "+str_resp_status+" , "+str_ms_id);
                        }catch (Exception e){ str_resp_status = null; }

                        try {
                            // "done" means the server deleted the record. The local rows are
                            // removed only after the user taps OK.
                            if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                if(dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setCancelable(false);
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File Successfully Deleted.\nMS ID: "+str_ms_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // Removes the ID in this order: the EC registration row,
                                        // the visit table through UserDataHelper, then PG1, PG2,
                                        // ANC, delivery, and the mother and infant PNC tables.
                                        // Each delete is keyed by the same ID, and the screen then
                                        // moves on through addReportMarkForDeleteFrag.
                                        deleteDataFromEcReg(str_ms_id);
                                        deleteDataFromEcVst(str_ms_id);
                                        deleteDataFromPG1(str_ms_id);
                                        deleteDataFromPG2(str_ms_id);
                                        deleteDataFromANC(str_ms_id);
                                        deleteDataFromDelivery(str_ms_id);
                                        deleteDataFromPncM(str_ms_id);
                                        deleteDataFromPncC(str_ms_id);
                                        inter.addReportMarkForDeleteFrag(true);
                                        arr_str_delmark.clear();
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                call.cancel();
                                if(dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setCancelable(false);
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: "+str_ms_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                        arr_str_delmark.clear();
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("have_child")) {
                                call.cancel();
                                if(dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("This mother is already has a child, tagged with her, hence her name cannot be deleted.\nMS ID: "+str_ms_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addReportMarkForDeleteFrag(true);
                                        arr_str_delmark.clear();
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception ex) {
                            // Reached when the status is null or handling a reply throws. It shows
                            // the msg_no_interner1 layout and goes to the modules screen on OK
                            // without clearing the selection.
                            call.cancel();
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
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
                    else{
                        // A null response or an empty body shows the same message, and clears the
                        // selection right away instead of waiting for OK.
                        call.cancel();
                        if(dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();
                        arr_str_delmark.clear();
                    }
                    // Runs after every branch, so the progress dialog is gone even when the status
                    // matched none of the three known values and no result dialog appeared.
                    call.cancel();
                    if(dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println("onFailure................");
                    call.cancel();
                    if(dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                    arr_str_delmark.clear();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            // Setup failures, such as building the client, are logged with the line number of the
            // top stack frame; no dialog is shown for them.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Deletes the EC registration rows for the ID through ecRegistrationDao().deletePW on a worker
     * thread. An exception while starting the task is swallowed, and nothing reports back when the
     * delete is done.
     */
    private void deleteDataFromEcReg(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao().deletePW(str_mct_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            // With execute(), tasks queued from this group of deletes run one at a time in the
            // order they were submitted.
            gt.execute(context);
        }
        catch (Exception e){}
    }

    /**
     * Unlike the other deletes, this one runs at once on the calling thread through
     * UserDataHelper's raw SQL. Any failure is swallowed.
     */
    private void deleteDataFromEcVst(String mctId) {
        try{
            UserDataHelper udh = new UserDataHelper(getActivity());
            // sqlEscapeString wraps the ID in single quotes and doubles any quote inside it, so
            // the ID is compared as a string literal.
            udh.deleteData("delete from mst_ec_visit_details_new_ver where mct_id = " + DatabaseUtils.sqlEscapeString(mctId));
            udh.close();
        }
        catch (Exception e){}
    }

    /**
     * Deletes the PG1 rows for the ID through pWPG1Dao().deletePW on a worker thread; start-up
     * exceptions are swallowed.
     */
    private void deleteDataFromPG1(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao().deletePW(str_mct_id);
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
        catch (Exception e){}
    }

    /**
     * Deletes the PG2 rows for the ID through pWPG2Dao().deletePW on a worker thread; start-up
     * exceptions are swallowed.
     */
    private void deleteDataFromPG2(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao().deletePW(str_mct_id);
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
        catch (Exception e){}
    }

    /**
     * Deletes the ANC rows for the ID through pWANCDao().deletePW on a worker thread; start-up
     * exceptions are swallowed.
     */
    private void deleteDataFromANC(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().deletePW(str_mct_id);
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
        catch (Exception e){}
    }

    /**
     * Deletes the delivery rows for the ID through pWDeliveryDao().deletePW on a worker thread;
     * start-up exceptions are swallowed.
     */
    private void deleteDataFromDelivery(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao().deletePW(str_mct_id);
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
        catch (Exception e){}
    }

    /**
     * Deletes the mother PNC rows for the ID through pWPNCDao().deletePW on a worker thread;
     * start-up exceptions are swallowed.
     */
    private void deleteDataFromPncM(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCDao().deletePW(str_mct_id);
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
        catch (Exception e){}
    }

    /**
     * Deletes the infant PNC rows for the ID through pWPNCinfantDao().deletePW on a worker thread;
     * start-up exceptions are swallowed.
     */
    private void deleteDataFromPncC(final String str_mct_id) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPNCinfantDao().deletePW(str_mct_id);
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
        catch (Exception e){}
    }

    /**
     * Returns the mainLay container from the fragment's view. If the lookup throws, for example
     * because getView() is null before onCreateView or after onDestroyView, the error is logged
     * and null is returned.
     */
    private LinearLayout getMainLay() {
        try{
            return (LinearLayout) getView().findViewById(R.id.mainLay);
        }
        catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            int lineno = ex.getStackTrace()[0].getLineNumber();
            createExceptionFile(lineno, ex, getLogFileName(), getClass().getName());
            return null;
        }
    }

    /**
     * Shows a long toast centred on the screen, using the application context of the host
     * activity.
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds the log file name as <device id>_<anm code>_<dd-MM-yyyy>, so all errors from one day
     * go into one file. If the device ID cannot be read, a fixed prefix joined with ANM_MOBILE_NO
     * is used instead. Any other failure makes the method return null.
     */
    private String getLogFileName() {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String imei = null;
            try{
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Reading the device ID can throw, for example a SecurityException when the
                // phone-state permission is missing, and the catch below handles that.
                imei = tm.getDeviceId();
            }
            catch (Exception e) {
                System.out.println("IMEI ERROR = "+e.getMessage());
                imei  = "11111"+ANM_MOBILE_NO;
            }
            String fileName = imei+"_"+anm_code_sp+"_"+simpleDateFormat.format(calendar.getTime());
            return fileName;
        }
        catch (Exception e){}
        return null;
    }

    /**
     * Appends a separator line stamped with getTime1, followed by the class name, line number and
     * exception text, to getRTDASPathsuper() plus the file name plus ".txt". The true flag makes
     * FileWriter append instead of overwrite. An IOException is printed and otherwise ignored.
     */
    private void createExceptionFile(int intLineNo, Exception e, String fileNameEx, String className) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(getRTDASPathsuper() + fileNameEx + ".txt", true)));
            out.println("\n------------------------" + getTime1() + "------------------------");
            out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + e);
        } catch (IOException e1) {
            System.err.println("here in exception " + e1);
        } finally {
            // Closing the PrintWriter also flushes the BufferedWriter, so the entry reaches the
            // file only once this runs.
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Dismisses the dialog field 1000 ms later on the looper of the calling thread, and every
     * caller here runs on the main thread. The field is read when the runnable fires, so a dialog
     * created during that second is the one that gets dismissed.
     */
    private void closeDialog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }

    /**
     * Returns <device id>_<yyyy-MM-dd_HH-mm-ss> and stores the same text in fileId and dateImei.
     * Both use the same Calendar time, so they match, and calls made within the same second
     * produce the same name. On failure it logs the error and returns null.
     */
    private String getFileName() {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imei = null;
            try {
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
            catch (Exception e) {
                System.out.println("IMEI ERROR = "+e.getMessage());
                imei  = "11111"+ANM_MOBILE_NO;
            }
            fileId = imei+"_"+simpleDateFormat.format(calendar.getTime());
            dateImei = imei+"_"+simpleDateFormat.format(calendar.getTime());
            return dateImei;
        }
        catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Returns true only when the whole text parses as a long. For example, "0123" and "-5" pass,
     * while "ab1" fails. Values beyond Long.MAX_VALUE, such as a 20-digit number, throw
     * NumberFormatException and return false. Empty text returns false without any parsing.
     */
    private boolean getIntChecking(EditText edt) {
        boolean booMigCheck = false;
        try {
            if (!edt.getText().toString().equalsIgnoreCase("")) {
                // parse only to find out whether the text is numeric
                long intMigCheck = Long.valueOf(edt.getText().toString());
                booMigCheck = true;
            }
        }
        catch (NumberFormatException e) {}
        System.out.println("booMigCheck = " + booMigCheck);
        return booMigCheck;
    }

    /**
     * Hides the soft keyboard by using the window token of the view that currently has focus. When
     * nothing has focus there is no token, and the method does nothing.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
