/*
 * Looks up a directly registered child in the local SQLite table, either by a 7-character child ID
 * or by a 10-character caregiver phone number, and lists the matches in a RecyclerView. When an ID
 * search finds nothing, the user can fetch the record from the web through Retrofit. The quoted,
 * comma-separated reply is shown in a confirmation dialog, and the host activity then opens the
 * migrate screen. The host must implement HomeInterface, which supplies the header views and every
 * fragment switch. Search paths share the spinner field `dialog`, shown on the search tap and
 * dismissed a second later by closeDialog. Other methods load infant records from the Room
 * database on AsyncTasks, build a clickable status table, and append exceptions to a dated log
 * file.
 */
package com.garreno.nhmwb.ebms.data.ui.direct_child_reg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.adapter.DirChildSearchListAdapter;
import com.garreno.nhmwb.ebms.data.ui.adapter.SearchChildListAdapter;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.DirChildSearchListItems;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.SearchChildListItems;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Fragment that needs a host activity implementing HomeInterface; onAttach casts the activity
 * and throws ClassCastException for any other host.
 */
public class DirectChildSearchUI extends Fragment {

    /**
     * Set in onAttach. Dialog builders inside asynchronous callbacks use it rather than
     * getActivity().
     */
    private Context context;

    /**
     * The host activity, seen through its interface. It supplies the header title and image, and
     * every navigation call here (add...Frag) goes through it.
     */
    private HomeInterface inter;

    private Button btnSearch;
    private EditText edtSrchRch;
    /**
     * layoutable is the table that displayDataTable rebuilds; its first child row is kept as the
     * header on every rebuild.
     */
    private TableLayout layoutable,layoutableChld;

    /**
     * Both are read from the "Preferences" SharedPreferences in addFormListener. The ANM code
     * becomes part of the log file name, and the sub-centre code is also copied to
     * AppContext.SC_ID.
     */
    private String anm_code_sp = "",sc_code_sp="";
    /**
     * Index of the mainLay child left visible by onViewCreated. It is 0 here, so only the first
     * child shows.
     */
    private int count = 0;

    private Menu menu = null;

    /**
     * Spinner shown when the search button passes the empty check. closeDialog dismisses it after
     * a delay, and the validation, local-search and web-fetch paths all dismiss it through
     * closeDialog.
     */
    private ProgressDialog dialog = null;

    /**
     * Set by the radio group to "child_id" or "phone_no". It selects both the required input
     * length (7 or 10) and the WHERE column of the local query. Until a radio changes it, input is
     * treated as a child ID.
     */
    private String strSearchCate = "child_id";
    private int intSrchStatus = 1;

    /**
     * Maps status codes to display labels. The list builders turn a record's c_stat into a label
     * with get(), which gives null for a code with no entry. displayDataTable maps a label back to
     * its code by scanning the values.
     */
    HashMap<String, String> hash_map = new HashMap<String, String>();

    /**
     * rvMotherSrchList shows the direct-child matches from the local table; rvChildSrchList shows
     * the infant rows built by the Room searches.
     */
    private RecyclerView rvMotherSrchList, rvChildSrchList;

    /**
     * A second progress dialog, separate from `dialog`, used only around the Retrofit calls. It
     * can be cancelled with back, and each callback dismisses it first.
     */
    private ProgressDialog progressDialog = null;

    int intSearchCnt=0;
    /**
     * Uses the Activity overload of onAttach to keep the context and the interface cast before any
     * view or dialog code runs.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.inter = (HomeInterface) activity;
    }

    /**
     * Only inflates the layout. All lookups happen in onViewCreated, because addFormListener needs
     * getView() to be non-null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_direct_child_search_ui, container, false);
    }

    /**
     * setRetainInstance(true) keeps this instance, and so fields such as strSearchCate, across a
     * configuration change; the view is still destroyed and rebuilt through onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Inflates the rtdas_ui menu. Android calls this only because onViewCreated calls
     * setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

    /**
     * Runs after the view exists: sets the header, shows one panel of mainLay, then wires the
     * search form.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // The header reads "Beneficiary Search" when AppContext.DIR_CHILD_SEARCH_STATUS equals
        // "dir_ch_search" (ignoring case), and "Beneficiary Search for Edit" otherwise. Both
        // branches overwrite the initial value.
        String strAsNew="Beneficiary Search";
        if(AppContext.DIR_CHILD_SEARCH_STATUS.equalsIgnoreCase("dir_ch_search"))
            strAsNew="Beneficiary Search";
        else
            strAsNew="Beneficiary Search for Edit";

        inter.getHeaderTextView().setText(strAsNew);

        // getDimension already returns pixels for the current density, so the size is applied as
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.header_text_size));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Tapping the header image asks the host to open the direct-child update/edit fragment.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.addDirectChildUpdEditFrag(true);
            }
        });

        final ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every child of mainLay, then shows only the one at index `count`. The layout must
        // contain mainLay with at least one child; these calls are outside any try, so a null
        // lookup would throw here.
        int allCount = getMainLay().getChildCount();
        for (int i = 0; i < allCount; i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // Called last, so every view it looks up already exists.
        addFormListener();
    }

    /**
     * Reads the stored codes, looks up the form views and installs the radio and search listeners.
     * The whole body is in a try, so a failed lookup is logged rather than thrown.
     */
    private void addFormListener() {
        try {

            SharedPreferences prefs = getActivity().getSharedPreferences("Preferences",
                    getActivity().MODE_PRIVATE);
            anm_code_sp = prefs.getString("anm_id", "");
            sc_code_sp = prefs.getString("sc_id", "");

            System.out.println("sc_code_sp = " + sc_code_sp);

            // Publishes the sub-centre code on the shared AppContext so that other screens can
            // read it.
            AppContext.SC_ID=sc_code_sp;

            btnSearch = (Button) getView().findViewById(R.id.btnSearch);

            edtSrchRch = (EditText) getView().findViewById(R.id.edtSrchRch);

            layoutable = (TableLayout) getView().findViewById(R.id.tabAsEc);
            layoutableChld = (TableLayout) getView().findViewById(R.id.tabAsEcChld);

            rvMotherSrchList = (RecyclerView) getView().findViewById(R.id.rvMotherSrchList);
            rvChildSrchList = (RecyclerView) getView().findViewById(R.id.rvChildSrchList);

            // The category comes from the checked radio's visible text, matched ignoring case
            // against "Child ID" and "Phone no". A label matching neither leaves strSearchCate
            // unchanged.
            RadioGroup rdLangGrp = (RadioGroup) getView().findViewById(R.id.rdLangGrp);
            rdLangGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                    try {

                        // If the group is cleared, checkedId is -1 and findViewById returns null.
                        // The resulting exception is logged by the catch below instead of
                        // crashing.
                        String radio = (String) ((RadioButton) radioGroup.findViewById(checkedId)).getText();

                        if (radio.equalsIgnoreCase("Child ID")) {
                            strSearchCate = "child_id";

                            rvMotherSrchList.setVisibility(View.VISIBLE);

                        } else if (radio.equalsIgnoreCase("Phone no")) {
                            strSearchCate = "phone_no";

                            rvMotherSrchList.setVisibility(View.VISIBLE);

                        }

                    } catch (Exception ex) {

                        System.out.println("ERROR : " + ex.getMessage());
                        createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
                    }
                }
            });

            // Validates the input, shows the spinner and runs the local search. Each rejection
            // closes the spinner and explains the problem in an alert.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // The keyboard is hidden before any alert appears so it does not cover the
                        // dialog.
                        hideKeyboard(getActivity());

                        // Only an empty field is caught here. Whitespace-only input passes and is
                        // then rejected by the length check.
                        if (edtSrchRch.getText().toString().equalsIgnoreCase("")) {
                            // Plain information alert. Its OK button refocuses the search field so
                            // the user can type straight away.
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Enter Child ID/Phone no.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            edtSrchRch.requestFocus();
                                        }
                                    });
                            alertDialog.show();
                        } else {

                            // The spinner is created before the length check, so each
                            // invalid-length branch below must call closeDialog to remove it.
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Please Wait...");
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();

                            // Only the length is checked, not the characters. For a child ID,
                            // "1234567" (7 characters) is searched and "123456" is rejected; for a
                            // phone number, exactly 10 characters are required.
                            if (strSearchCate.equalsIgnoreCase("child_id")) {
                                System.out.println("child_id....");

                                if (edtSrchRch.getText().toString().length() == 7) {

                                    // Both categories call the same method, which reads
                                    // strSearchCate again to pick the chd_id or cg_mob_no column.
                                    getDirChildSearchByChildId(edtSrchRch.getText().toString());

                                } else {
                                    // Schedules the spinner's dismissal before the rejection alert
                                    // is shown on top of it.
                                    closeDialog();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Please Enter Valid Search Option.");
                                    alertDialog.setButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    alertDialog.show();
                                }
                            } else {
                                System.out.println("phone_no....");
                                if (edtSrchRch.getText().toString().length() == 10) {

                                    getDirChildSearchByChildId(edtSrchRch.getText().toString());

                                } else {
                                    closeDialog();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Please Enter Valid Search Option.");
                                    alertDialog.setButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    alertDialog.show();
                                }
                            }

                        }

                    } catch (Exception ex) {

                        System.out.println("ERROR : " + ex.getMessage());
                        createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
                    }
                }
            });

        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Runs the local query synchronously on the UI thread. With matches, it binds them to
     * rvMotherSrchList; with none, an ID search offers a web lookup and a phone search shows a
     * rejection. The cursor is closed in finally.
     */
    private void getDirChildSearchByChildId(String strSearchData) {
        Cursor dir_chld_reg = null;
        try{

            System.out.println("getDirChildSearch = " +strSearchData);

            // single quotes doubled so the value stays inside the SQL literal
            String strSafeData = strSearchData.replace("'", "''");

            // The seven selected columns fix the cursor indexes below: 0 id, 1 type, 2 other-type
            // text, 3 sex, 4 caregiver name, 5 mobile, 6 address.
            String strGet="";
            if(strSearchCate.equalsIgnoreCase("child_id"))
                strGet="select chd_id, chd_type, chd_type_oth, chd_sex, cg_nm, cg_mob_no, cg_addr from mst_dir_child_reg_details where chd_id ='"+strSafeData+"'";
            else
                strGet="select chd_id, chd_type, chd_type_oth, chd_sex, cg_nm, cg_mob_no, cg_addr from mst_dir_child_reg_details where cg_mob_no ='"+strSafeData+"'";

            // UserDataHelper.getData runs the SQL text and returns the cursor that the finally
            // block closes.
            UserDataHelper userDataHelper = new UserDataHelper(getActivity());
            dir_chld_reg = userDataHelper.getData(strGet);

            System.out.println("dir_chld_reg_cnt = " +dir_chld_reg.getCount());
            // Zero rows leads to the not-found branch; one or more rows are turned into list
            // items.
            if(dir_chld_reg.getCount()>0){

                List<DirChildSearchListItems> list = new ArrayList<DirChildSearchListItems>();
                if(dir_chld_reg.moveToFirst()) {

                    do{

                        System.out.println("dir_chld_reg_data = "+dir_chld_reg.getString(0)+" , "+dir_chld_reg.getString(1)+" , "+
                                dir_chld_reg.getString(3)+" , "+dir_chld_reg.getString(4)+" , "+dir_chld_reg.getString(5)+" , "+dir_chld_reg.getString(6));

                        // One list item per cursor row, in cursor order.
                        DirChildSearchListItems rowItems = new DirChildSearchListItems();
                        rowItems.setChd_id(dir_chld_reg.getString(0));

                        // A type of "Other" is joined with the free-text column. For example,
                        // "Other" and "Foster" give "Other-Foster". Any other type is used as it
                        // stands.
                        if(dir_chld_reg.getString(1).equalsIgnoreCase("Other"))
                            rowItems.setChd_type(dir_chld_reg.getString(1)+"-"+dir_chld_reg.getString(2));
                        else
                            rowItems.setChd_type(dir_chld_reg.getString(1));

                        rowItems.setChd_sex(dir_chld_reg.getString(3));
                        rowItems.setCg_nm(dir_chld_reg.getString(4));
                        rowItems.setCg_mob_no(dir_chld_reg.getString(5));
                        rowItems.setCg_addr(dir_chld_reg.getString(6));

                        // This overrides the address set just above. "N/A" or an empty address is
                        // shown as "-". A null column would throw, which the method's catch logs
                        // before closing the spinner.
                        if(dir_chld_reg.getString(6).equalsIgnoreCase("N/A") || dir_chld_reg.getString(6).equalsIgnoreCase(""))
                            rowItems.setCg_addr("-");
                        else
                            rowItems.setCg_addr(dir_chld_reg.getString(6));

                        list.add(rowItems);
                    } while(dir_chld_reg.moveToNext());

                    // A new adapter replaces any earlier results, so each search shows only its
                    // own matches.
                    DirChildSearchListAdapter adapter = new DirChildSearchListAdapter(getActivity(), list);
                    rvMotherSrchList.setHasFixedSize(true);
                    rvMotherSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvMotherSrchList.setAdapter(adapter);
                    // The spinner is scheduled to close only after the list is bound.
                    closeDialog();
                }

            } else{

                // No local match. For a child ID, the user is asked whether to search the web. For
                // a phone number, the user only sees the "valid search option" alert.
                if(strSearchCate.equalsIgnoreCase("child_id")) {

                    System.out.println("CCCHHHHHH");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Confirmation");
                    builder.setIcon(R.drawable.questions);
                    builder.setMessage("This Child does not exist. Do you want to Search in Web?");
                    // Yes starts the web check for the same ID. closeDialog then removes the
                    // spinner that is still showing behind this confirmation.
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            getDirChildSrchMigrate(strSearchData);

                            closeDialog();
                        }
                    });
                    // No and the cancel listener below both close the spinner, so it does not stay
                    // on screen whichever way this dialog ends.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            closeDialog();
                        }
                    });
                    AlertDialog alert = builder.show();
                } else{

                    closeDialog();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Please Enter Valid Search Option.");
                    alertDialog.setButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();
                }
            }

        } catch (Exception ex){

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
            closeDialog();
        } finally {
            if (dir_chld_reg != null)
                dir_chld_reg.close();
        }
    }

    /**
     * Queries the local table again by chd_id before any network call. If the child already
     * exists, an alert is shown; otherwise the record is fetched from the web.
     */
    private void getDirChildSrchMigrate(String strSearchData){
        try{

            UserDataHelper adlHlpr = new UserDataHelper(getActivity());
            // Quotes are doubled in the same way as in the local search, so the ID stays inside
            // the SQL string literal.
            Cursor dir_ch = adlHlpr.getData("select * from mst_dir_child_reg_details where chd_id='" + strSearchData.replace("'", "''") + "'");

            System.out.println("dir_ch_cnt = " +dir_ch.getCount());

            if (dir_ch.getCount() > 0) {

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("This Direct Child is already exist. Please check.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
            } else {

                getDirChildDetailData(strSearchData);
            }
            // The cursor is closed after either branch, but only when no exception occurs before
            // this line.
            dir_ch.close();

        } catch (Exception ex){

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Shows progressDialog and sends the child ID to the endpoint named by
     * AppContext.USER_DIRECT_CHILD_MIGRATE_DTLS_DATA. The Retrofit callbacks then run on the
     * Android main thread and can touch views and dialogs directly.
     */
    private void getDirChildDetailData(String strRch){
        try{

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            // A client is built for each call. The constant chosen asks it to log request and
            // response bodies and headers.
            ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            System.out.println("mct code = "+strRch);
            Call<String> call = apiInterface.callMotherDetailsMigrate(AppContext.USER_DIRECT_CHILD_MIGRATE_DTLS_DATA, strRch);

            // enqueue returns at once; all handling of the reply happens in the two callbacks.
            call.enqueue(new Callback<String>() {
                @Override

                public void onResponse(Call<String> callMigr, final Response<String> response) {

                    // The wait dialog is dismissed first, whatever the reply turns out to be.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    // A missing response or a null body is treated as "no data" in the else branch
                    // below.
                    if (response != null && response.body() != null) {

                        try{

                            String strRchInfo = response.body();
                            System.out.println("getDirChildDetailData_resp = " +strRchInfo);

                            // This plain comma split only feeds the debug print of field 1; the
                            // fields shown to the user come from the quote-aware split further
                            // down.
                            String[] getRchInfo = strRchInfo.split(",");

                            System.out.println("RES = " + getRchInfo[1]);
                            System.out.println("RES1 = " + response.body());

                            // The server reports no record with the literal body "no_data",
                            // ignoring case.
                            if(strRchInfo.equalsIgnoreCase("no_data")){
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                callMigr.cancel();
                                closeDialog();
                                showToast("No Data to Download!");
                                closeDialog();
                            } else{

                                // Debug print of the body with three characters cut from each end.
                                System.out.println("RES11 = "+strRchInfo.substring(3,strRchInfo.length()-3));

                                // The body is split only on a comma between a closing and an
                                // opening quote, so a comma inside a value stays within it.
                                // Field 0 drops three
                                // leading characters and one trailing, fields 1 to 4 drop one
                                // character at each end, and field 5, the last, drops one leading
                                // and three trailing. For example a middle token "Male" is six
                                // characters with its quotes, and substring(1, 5) gives Male.
                                String ec_count[] = strRchInfo.split("(?<=\"),(?=\")");

                                System.out.println("RES = "+ ec_count[0]);

                                String strRchData="";
                                // The last field keeps three trailing characters in the raw token,
                                // so it is cut with length()-3. An "N/A" or empty address is shown
                                // as "-".
                                if(ec_count[5].substring(1,ec_count[5].length()-3).equalsIgnoreCase("N/A") || ec_count[5].substring(1,ec_count[5].length()-3).equalsIgnoreCase(""))
                                    strRchData="-";
                                else
                                    strRchData=ec_count[5].substring(1,ec_count[5].length()-3);

                                // The first field is cut from index 3 and the middle fields by one
                                // character at each end, so each line shows only the bare value.
                                String strMsgAlert = "Child ID : "+ ec_count[0].substring(3,ec_count[0].length()-1)+ "\n" +
                                        "Child Type : "+ ec_count[1].substring(1,ec_count[1].length()-1)+ "\n" +
                                        "Sex : "+ ec_count[2].substring(1,ec_count[2].length()-1)+ "\n" +
                                        "Caregiver Name : "+ ec_count[3].substring(1,ec_count[3].length()-1)+ "\n" +
                                        "Caregiver Phone no. : " + ec_count[4].substring(1,ec_count[4].length()-1) + "\n"+
                                        "Caregiver Address : "+ strRchData+ "\n\n" +
                                        "Do you want to Migrate In?";

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Direct Child Details:");
                                builder.setIcon(R.drawable.info);
                                builder.setMessage(strMsgAlert);
                                // Yes stores the cleaned search text as migr_mct_code and asks the
                                // host to open the direct-child migrate fragment, which is
                                // expected to read that key.
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE).edit();
                                        // The text passes through checkData (removes "//'"), then
                                        // checkDataOpposite (removes backslashes), then
                                        // Utility.checkVal, before it is stored.
                                        editor.putString("migr_mct_code", Utility.checkVal(checkDataOpposite(checkData(edtSrchRch.getText().toString()))));
                                        // commit writes synchronously, so the value is saved
                                        // before the next fragment opens.
                                        editor.commit();

                                        inter.addDirectChildMigrateDataFrag(true);
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No closes the wait dialog and schedules the search
                                        // spinner's dismissal.
                                        progressDialog.dismiss();
                                        closeDialog();
                                    }
                                });
                                AlertDialog alert = builder.show();
                                callMigr.cancel();

                                // Closes the search spinner while the confirmation stays on
                                // screen.
                                closeDialog();
                            }

                        } catch (Exception ex) {

                            // Any parse failure lands here, for example fewer than six split
                            // fields or a token too short for its substring cut. It shows the same
                            // "No Data" toast as an empty reply.
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            callMigr.cancel();
                            showToast("No Data to Download!");

                            closeDialog();
                        }

                    } else {

                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        callMigr.cancel();
                        showToast("No Data to Download!");
                        closeDialog();
                    }
                }

                @Override
                public void onFailure(Call<String> callMigr, Throwable t) {

                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    callMigr.cancel();
                    showToast("No Internet Connection is Available. Internet Connection is required.");
                    closeDialog();
                }
            });

        } catch (Exception ex){

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
            closeDialog();
        }
    }

    /**
     * Checks Room for a matching EcRegistration on a background thread. If one exists, it shows an
     * "already exist" alert; otherwise it fetches the details for the current text of the search
     * field, not for strRch.
     */
    private void getEcSrchByRchIdMigrate(final String strRch) {

        try {
            // A local AsyncTask: doInBackground runs the Room query off the UI thread, and
            // onPostExecute shows the result on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao().findByNameRch(strRch);

                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);

                    // The outer try only covers creating and starting the task, so an exception
                    // thrown here on the UI thread is not caught by it.
                    System.out.println("ecRegistration.size Migrate = " + ecRegistration.size());

                    if (ecRegistration.size() > 0) {

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("This Child is already exist. Please check.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        alertDialog.show();

                    } else {

                        getMotherDetailData_RCH(edtSrchRch.getText().toString());
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();

        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same request flow as getDirChildDetailData, but against a fixed endpoint path and with two
     * response layouts chosen by the search text. Yes opens the general migrate fragment.
     */
    private void getMotherDetailData_RCH(String strRch){
        try{

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            System.out.println("mct code = "+strRch);
            Call<String> call = apiInterface.callMotherDetailsMigrate("mobile/mother.detailsMigrateInfo", strRch);

            call.enqueue(new Callback<String>() {
                @Override

                public void onResponse(Call<String> callMigr, final Response<String> response) {

                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    if (response != null && response.body() != null) {

                        try{

                            String strRchInfo = response.body();

                            // The literal "no_data" body ends the flow with a toast.
                            if(strRchInfo.equalsIgnoreCase("no_data")){
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                callMigr.cancel();
                                showToast("No Data to Download!");
                            } else{

                                System.out.println("RES11 = "+strRchInfo.substring(3,strRchInfo.length()-3));

                                String ec_count[];
                                String strMsgAlert="";
                                String strTitle="";
                                // Search text starting with "2" expects a 12-field child record;
                                // any other text expects a 10-field mother record. Both use the
                                // same quote-aware split.
                                if(edtSrchRch.getText().toString().startsWith("2")){
                                    strTitle="Child Details:";

                                    ec_count = strRchInfo.split("(?<=\"),(?=\")");

                                    System.out.println("RES = "+ ec_count[0]);

                                    String strSex="", strRch="";
                                    // Field 7 holds a one-letter sex code: M, F or O become Male,
                                    // Female or Other, and anything else becomes "-".
                                    if(ec_count[7].substring(1,ec_count[7].length()-1).equalsIgnoreCase("M"))
                                        strSex = "Male";
                                    else if(ec_count[7].substring(1,ec_count[7].length()-1).equalsIgnoreCase("F"))
                                        strSex = "Female";
                                    else if(ec_count[7].substring(1,ec_count[7].length()-1).equalsIgnoreCase("O"))
                                        strSex = "Other";
                                    else
                                        strSex = "-";
                                    System.out.println("strSex = "+strSex);

                                    // Field 11 is the last in the child layout, so its raw token
                                    // carries three trailing characters. "N/A" or empty becomes
                                    // "-".
                                    if(ec_count[11].substring(1,ec_count[11].length()-3).equalsIgnoreCase("N/A") || ec_count[11].substring(1,ec_count[11].length()-3).equalsIgnoreCase(""))
                                        strRch="-";
                                    else
                                        strRch=ec_count[11].substring(1,ec_count[11].length()-3);
                                    System.out.println("strRch = "+ strRch);


                                    // Field 0 carries three leading characters, so it is cut from
                                    // index 3. Fields 1 to 10 lose one character at each end.
                                    strMsgAlert = "District : "+ ec_count[0].substring(3,ec_count[0].length()-1)+ "\n" +
                                            "Block : "+ ec_count[1].substring(1,ec_count[1].length()-1)+ "\n" +
                                            "Sub-Centre : "+ ec_count[2].substring(1,ec_count[2].length()-1)+ "\n" +
                                            "Village : "+ ec_count[3].substring(1,ec_count[3].length()-1)+ "\n" +
                                            "MS Id : "+ ec_count[4].substring(1,ec_count[4].length()-1)+ "\n" +
                                            "Name of Child : "+ ec_count[5].substring(1,ec_count[5].length()-1)+ "\n" +
                                            "Date of Birth : "+ ec_count[6].substring(1,ec_count[6].length()-1)+ "\n" +
                                            "Sex : "+ strSex+ "\n" +
                                            "Name of Mother : "+ ec_count[8].substring(1,ec_count[8].length()-1)+ "\n" +
                                            "Name of Father : "+ ec_count[9].substring(1,ec_count[9].length()-1)+ "\n" +
                                            "Phone Number : "+ ec_count[10].substring(1,ec_count[10].length()-1)+ "\n" +
                                            "RCH Id : "+ strRch+ "\n\n" +
                                            "Do you want to Migrate In?";
                                } else{
                                    strTitle="Mother Details:";

                                    ec_count = strRchInfo.split("(?<=\"),(?=\")");

                                    System.out.println("RES = "+ ec_count[0]);

                                    String strRchNo="";
                                    // In the mother layout, field 9 is the last field and is
                                    // trimmed and defaulted to "-" in the same way.
                                    if(ec_count[9].substring(1,ec_count[9].length()-3).equalsIgnoreCase("N/A") || ec_count[9].substring(1,ec_count[9].length()-3).equalsIgnoreCase(""))
                                        strRchNo="-";
                                    else
                                        strRchNo=ec_count[9].substring(1,ec_count[9].length()-3);

                                    strMsgAlert = "District : "+ ec_count[0].substring(3,ec_count[0].length()-1)+ "\n" +
                                            "Block : "+ ec_count[1].substring(1,ec_count[1].length()-1)+ "\n" +
                                            "Sub-Centre : "+ ec_count[2].substring(1,ec_count[2].length()-1)+ "\n" +
                                            "Village : "+ ec_count[3].substring(1,ec_count[3].length()-1)+ "\n" +
                                            "MS Id : "+ ec_count[4].substring(1,ec_count[4].length()-1)+ "\n" +
                                            "Name of Mother : "+ ec_count[5].substring(1,ec_count[5].length()-1)+ "\n" +
                                            "Name of Father : "+ ec_count[6].substring(1,ec_count[6].length()-1)+ "\n" +
                                            "Phone Number : "+ ec_count[7].substring(1,ec_count[7].length()-1)+ "\n" +
                                            "Registration Date : "+ ec_count[8].substring(1,ec_count[8].length()-1)+ "\n" +
                                            "RCH Id : "+ strRchNo+ "\n\n" +
                                            "Do you want to Migrate In?";
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(strTitle);
                                builder.setIcon(R.drawable.info);
                                builder.setMessage(strMsgAlert);
                                // Stores the same cleaned migr_mct_code as the direct-child path,
                                // then asks the host for the general migrate fragment.
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE).edit();
                                        editor.putString("migr_mct_code", Utility.checkVal(checkDataOpposite(checkData(edtSrchRch.getText().toString()))));
                                        editor.commit();

                                        inter.addMigrateFrag(true);
                                    }
                                });
                                // No only dismisses the wait dialog; this method does not use the
                                // search spinner.
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        progressDialog.dismiss();
                                    }
                                });
                                AlertDialog alert = builder.show();
                                callMigr.cancel();
                            }

                        } catch (Exception ex) {

                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            callMigr.cancel();
                            showToast("No Data to Download!");
                        }

                    } else {

                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        callMigr.cancel();
                        showToast("No Data to Download!");
                    }
                }

                @Override
                public void onFailure(Call<String> callMigr, Throwable t) {

                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    callMigr.cancel();
                    showToast("No Internet Connection is Available. Internet Connection is required.");
                }
            });
        } catch (Exception ex){

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Runs the Room query getSearchChild_1_edit off the UI thread. No rows shows one of two
     * alerts, each closing the spinner on OK; rows are mapped into rvChildSrchList.
     */
    private void getChildSrchByMctId_edit(final String strSearchData) {

        try {

            final String[] categs = {"CR","CT","INAC7","INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> pWInfantDetails = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao().getSearchChild_1_edit(strSearchData);

                    return pWInfantDetails;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("getChildSrchByMctId_edit_size = " + pWInfantDetails.size());

                    if (pWInfantDetails.size() == 0) {

                        System.out.println("strSearchData>>>>> "+strSearchData);

                        // Chooses between the "not in this Sub-Centre" alert and the "select
                        // Eligible Couple/Mother" alert. The test is that strSearchCate equals
                        // "child" and the field text starts with "2".
                        if (strSearchCate.equalsIgnoreCase("child") && edtSrchRch.getText().toString().startsWith("2")) {

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This Child does not exist in this Sub-Centre.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                            closeDialog();
                                        }
                                    });
                            alertDialog.show();
                        } else{

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Eligible Couple/Mother Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                            closeDialog();
                                        }
                                    });
                            alertDialog.show();
                        }
                    } else {

                        List<SearchChildListItems> list = new ArrayList<SearchChildListItems>();

                        // i runs from 1 to size and each read uses i - 1, so every record is
                        // visited once in order. For size 3, the reads are at indexes 0, 1 and 2.
                        for (int i = 1; i < pWInfantDetails.size() + 1; i++) {

                            System.out.println("edt_inf_nameeee = "+pWInfantDetails.get(i - 1).getInfant_nm());

                            SearchChildListItems rowItems = new SearchChildListItems();
                            rowItems.setInfant_nm(pWInfantDetails.get(i - 1).getInfant_nm());
                            rowItems.setPreg_mom_nm(pWInfantDetails.get(i - 1).getPreg_mom_nm());
                            rowItems.setMct_id(pWInfantDetails.get(i - 1).getMct_id());
                            rowItems.setMct_ch_id(pWInfantDetails.get(i - 1).getMct_ch_id());

                            // "N/A" or an empty RCH id is shown as "-". A null value would throw
                            // inside onPostExecute, outside the outer try.
                            if(pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase(""))
                                rowItems.setRch_id("-");
                            else
                                rowItems.setRch_id(pWInfantDetails.get(i - 1).getRch_id());

                            // A real delivery date is reformatted by Utility.getViewDate; "N/A" or
                            // an empty date is shown as "-".
                            if(pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase(""))
                                rowItems.setDelv_dt("-");
                            else
                                rowItems.setDelv_dt(Utility.getViewDate(pWInfantDetails.get(i - 1).getDelv_dt()));

                            System.out.println("SSSS = "+ pWInfantDetails.get(i - 1).getC_stat());
                            // Turns the stored status code into its label through hash_map. A code
                            // with no entry gives a null label.
                            rowItems.setC_stat(hash_map.get(pWInfantDetails.get(i - 1).getC_stat()));

                            list.add(rowItems);
                        }

                        // Replaces any previous adapter, then schedules the spinner's dismissal
                        // once the rows are bound.
                        SearchChildListAdapter adapter = new SearchChildListAdapter(getActivity(), list);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();

        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
            closeDialog();
        }
    }

    /**
     * Same as the MCT-id edit search, but the Room query is getSearchChild_2_edit; the empty and
     * non-empty handling is identical.
     */
    private void getChildSrchByRchId_edit(final String strSearchData) {

        try {

            final String[] categs = {"CR","CT","INAC7","INAC8"};

            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> pWInfantDetails = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao().getSearchChild_2_edit(strSearchData);

                    return pWInfantDetails;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());

                    if (pWInfantDetails.size() == 0) {

                        System.out.println("strSearchData>>>>> "+strSearchData);

                        if (strSearchCate.equalsIgnoreCase("child") && edtSrchRch.getText().toString().startsWith("2")) {

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This Child does not exist in this Sub-Centre.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                            closeDialog();
                                        }
                                    });
                            alertDialog.show();
                        } else{

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Eligible Couple/Mother Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                            closeDialog();
                                        }
                                    });
                            alertDialog.show();
                        }
                    } else {

                        List<SearchChildListItems> list = new ArrayList<SearchChildListItems>();

                        // Visits every record once, reading index i - 1, in the same way as the
                        // other list builders.
                        for (int i = 1; i < pWInfantDetails.size() + 1; i++) {

                            SearchChildListItems rowItems = new SearchChildListItems();

                            rowItems.setInfant_nm(pWInfantDetails.get(i - 1).getInfant_nm());
                            rowItems.setPreg_mom_nm(pWInfantDetails.get(i - 1).getPreg_mom_nm());
                            rowItems.setMct_id(pWInfantDetails.get(i - 1).getMct_id());
                            rowItems.setMct_ch_id(pWInfantDetails.get(i - 1).getMct_ch_id());

                            if(pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase(""))
                                rowItems.setRch_id("-");
                            else
                                rowItems.setRch_id(pWInfantDetails.get(i - 1).getRch_id());

                            if(pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase(""))
                                rowItems.setDelv_dt("-");
                            else
                                rowItems.setDelv_dt(Utility.getViewDate(pWInfantDetails.get(i - 1).getDelv_dt()));

                            // Status label lookup through hash_map; codes with no entry show as
                            // null.
                            rowItems.setC_stat(hash_map.get(pWInfantDetails.get(i - 1).getC_stat()));

                            list.add(rowItems);
                        }

                        SearchChildListAdapter adapter = new SearchChildListAdapter(getActivity(), list);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();

        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
            closeDialog();
        }
    }

    /**
     * Name search through getSearchByName. With no rows, the spinner is closed at once and "Data
     * Not Found!" is shown; its OK clears the field and refocuses it.
     */
    private void getChildSrchbyname(final String strSearchData) {

        try {

            final String[] categs = {"CR","CT","INAC7","INAC8"};

            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> pWInfantDetails = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao().getSearchByName(strSearchData);
                    return pWInfantDetails;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());

                    if (pWInfantDetails.size() == 0) {

                        closeDialog();
                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The field is cleared so the next search starts from
                                        // empty input.
                                        edtSrchRch.setText("");
                                        edtSrchRch.requestFocus();

                                        dialog.cancel();
                                    }
                                });
                        alertDialog.show();

                    } else {

                        List<SearchChildListItems> list = new ArrayList<SearchChildListItems>();

                        // Each record becomes one SearchChildListItems, with "N/A" or empty RCH
                        // ids and dates shown as "-".
                        for (int i = 1; i < pWInfantDetails.size() + 1; i++) {

                            SearchChildListItems rowItems = new SearchChildListItems();
                            System.out.println("getInfant_nm = "+pWInfantDetails.get(i - 1).getInfant_nm());
                            rowItems.setInfant_nm(pWInfantDetails.get(i - 1).getInfant_nm());
                            rowItems.setPreg_mom_nm(pWInfantDetails.get(i - 1).getPreg_mom_nm());
                            rowItems.setMct_id(pWInfantDetails.get(i - 1).getMct_id());
                            rowItems.setMct_ch_id(pWInfantDetails.get(i - 1).getMct_ch_id());

                            if(pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase(""))
                                rowItems.setRch_id("-");
                            else
                                rowItems.setRch_id(pWInfantDetails.get(i - 1).getRch_id());

                            if(pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase(""))
                                rowItems.setDelv_dt("-");
                            else
                                rowItems.setDelv_dt(Utility.getViewDate(pWInfantDetails.get(i - 1).getDelv_dt()));

                            rowItems.setC_stat(hash_map.get(pWInfantDetails.get(i - 1).getC_stat()));

                            list.add(rowItems);
                        }

                        SearchChildListAdapter adapter = new SearchChildListAdapter(getActivity(), list);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();

        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Edit-mode name search through getSearchByName_edit. It handles empty and non-empty results
     * exactly as getChildSrchbyname does.
     */
    private void getChildSrchbyname_edit(final String strSearchData) {

        try {

            final String[] categs = {"CR","CT","INAC7","INAC8"};

            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> pWInfantDetails = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao().getSearchByName_edit(strSearchData);

                    return pWInfantDetails;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("getChildSrchbyname_edit_size = " + pWInfantDetails.size());

                    if (pWInfantDetails.size() == 0) {

                        closeDialog();
                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        edtSrchRch.setText("");
                                        edtSrchRch.requestFocus();

                                        dialog.cancel();
                                    }
                                });
                        alertDialog.show();

                    } else {

                        List<SearchChildListItems> list = new ArrayList<SearchChildListItems>();

                        // Same mapping as the other list builders: one item per record, in order.
                        for (int i = 1; i < pWInfantDetails.size() + 1; i++) {

                            SearchChildListItems rowItems = new SearchChildListItems();

                            System.out.println("edit_getDelv_dt = "+pWInfantDetails.get(i - 1).getInfant_nm());

                            rowItems.setInfant_nm(pWInfantDetails.get(i - 1).getInfant_nm());
                            rowItems.setPreg_mom_nm(pWInfantDetails.get(i - 1).getPreg_mom_nm());
                            rowItems.setMct_id(pWInfantDetails.get(i - 1).getMct_id());
                            rowItems.setMct_ch_id(pWInfantDetails.get(i - 1).getMct_ch_id());

                            if(pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase(""))
                                rowItems.setRch_id("-");
                            else
                                rowItems.setRch_id(pWInfantDetails.get(i - 1).getRch_id());

                            if(pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase("N/A") || pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase(""))
                                rowItems.setDelv_dt("-");
                            else
                                rowItems.setDelv_dt(Utility.getViewDate(pWInfantDetails.get(i - 1).getDelv_dt()));

                            rowItems.setC_stat(hash_map.get(pWInfantDetails.get(i - 1).getC_stat()));

                            list.add(rowItems);
                        }

                        SearchChildListAdapter adapter = new SearchChildListAdapter(getActivity(), list);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();

        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Rebuilds layoutable from a 2-D array of strings. Row 0 gets header colours and the other
     * rows body colours, and a tapped row is routed by its status cell. strCategry "Mother" reads
     * the id from cell 2 and the status from cell 7; any other value reads cells 2, 3 and 6.
     */
    private void displayDataTable(final String[][] data, final String strCategry){

        try{

            System.out.println("data =>>>>>>>>>>>>>>>> "+data.length);

            // The current first row is kept and re-added after removeAllViews, so repeated calls
            // replace old rows instead of piling them up.
            TableRow temp = (TableRow) layoutable.getChildAt(0);

            layoutable.removeAllViews();
            layoutable.addView(temp);

            // A null array or a first cell of "N/A" shows "No Data Found!!!" and dismisses the
            // spinner directly, without the delay.
            if(data == null){

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                dialog.dismiss();

            } else if((data[0][0]).equalsIgnoreCase("N/A")){

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                dialog.dismiss();
            }else{

                // Sizes come from row 0. For example, 4 rows of 8 cells give 32 TextView slots,
                // filled in row order through the running index y.
                int columns = data[0].length;
                int rows = data.length;
                int elements = rows * columns;

                // Width 0 with weight 1 makes every cell share the row width equally, and the
                // 1-pixel margins leave thin gaps between cells.
                TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
                lp2.setMargins(1, 1, 1, 1);
                TableLayout.LayoutParams lp1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

                ScrollView vparent = new ScrollView(getActivity());
                HorizontalScrollView hparent = new HorizontalScrollView(getActivity());

                // x and y are running indexes into trRows and tvElements; each starts at -1 and is
                // incremented before use.
                int x = -1, y = -1;

                TableRow[] trRows = new TableRow[rows];
                TableRow trRow;

                TextView[] tvElements = new TextView[elements];
                TextView tvElement;
                for (int i = 0; i < data.length; i++) {
                    x++;
                    trRow = new TableRow(getActivity());
                    trRows[x] = trRow;

                    for (int m = 0; m < data[i].length; m++) {
                        y++;
                        tvElement = new TextView(getActivity());
                        tvElements[y] = tvElement;
                        tvElement.setLayoutParams(lp2);
                        tvElement.setGravity(Gravity.CENTER);
                        tvElement.setWidth(100);
                        tvElement.setHeight(70);

                        // The first data row is styled as a header with larger text; later rows
                        // use the body colours and 13sp text.
                        if (i == 0) {
                            tvElement.setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tvElement.setTextColor(Color.WHITE);
                            tvElement.setTextSize(15);
                        } else {
                            tvElement.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tvElement.setTextColor(Color.parseColor("#003366"));
                            tvElement.setTextSize(13);
                        }

                        tvElement.setText(data[i][m]);
                        trRow.addView(tvElement);
                        // After each cell is added, the row's current cells are copied into txtVw
                        // and the click listener is replaced. The listener left by the last cell
                        // of the row sees every cell.
                        final TableRow rowTable = trRow;
                        TextView[] txtVw = new TextView[data[i].length];
                        int cnt = rowTable.getChildCount();
                        int iVal = 0;
                        for (int lo = 0; lo < cnt; lo++) {
                            txtVw[iVal] = (TextView) rowTable.getChildAt(lo);
                            iVal++;
                        }
                        // A row tap highlights the whole row, stores the selected ids on
                        // AppContext and opens the form that matches the row's status.
                        rowTable.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                if(strCategry.equalsIgnoreCase("Mother")) {

                                    String cate_type = "";
                                    String mct_id = "";

                                    int childCount = rowTable.getChildCount();
                                    // Walks the row's cells, reading the MCT id from cell 2 and
                                    // the status label from cell 7, and colours each cell to mark
                                    // the selection.
                                    for (int i = 0; i < childCount; i++) {

                                        if (i == 2) {
                                            mct_id = txtVw[i].getText().toString();
                                        }

                                        if (i == 7) {
                                            cate_type = txtVw[i].getText().toString();
                                        }
                                        txtVw[i].setBackgroundColor(Color.parseColor("#309300"));
                                    }

                                    // Maps the label back to its status code by finding a key
                                    // whose value is the same String object (compared with ==). If
                                    // no key matches, cate_type keeps the label text.
                                    for (String s:hash_map.keySet()) {

                                        if(hash_map.get(s)==cate_type){
                                            System.out.println("right key = "+s);
                                            cate_type = s;
                                        }
                                    }

                                    // Set before switching fragments so the opened form can read
                                    // the selected MCT id.
                                    AppContext.MCT_ID = mct_id;
                                    // Each status code hides the search fragment and opens its own
                                    // form. A code matching none of the branches only highlights
                                    // the row.
                                    if (cate_type.equalsIgnoreCase("EC2")) {
                                        AppContext.EC_STATUS = "EC2";
                                        inter.addSearchFrag(false);
                                        inter.addEligibleCoupleVstFrag(true);
                                    } else if (cate_type.equalsIgnoreCase("PW1")){
                                        AppContext.EC_STATUS = "PW1";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanPg1Frag(true);
                                    }else if (cate_type.equalsIgnoreCase("PW2")){
                                        AppContext.EC_STATUS = "PW2";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanPg2Frag(true);
                                    }else if (cate_type.equalsIgnoreCase("PA")){
                                        AppContext.EC_STATUS = "PA";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanANCFrag(true);
                                    }else if (cate_type.equalsIgnoreCase("DE")){
                                        AppContext.EC_STATUS = "DE";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanDeliveryFrag(true);
                                    } else if (cate_type.equalsIgnoreCase("CD")){
                                        AppContext.EC_STATUS = "CD";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                    }else if (cate_type.equalsIgnoreCase("MP")){
                                        AppContext.EC_STATUS = "MP";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanPNCFrag(true);
                                    }

                                } else{

                                    String cate_type = "";
                                    String mct_id = "";
                                    String mctCh_id = "";

                                    int childCount = rowTable.getChildCount();
                                    // In child rows, cell 2 is the MCT id, cell 3 the child id and
                                    // cell 6 the status label.
                                    for (int i = 0; i < childCount; i++) {

                                        if (i == 2) {
                                            mct_id = txtVw[i].getText().toString();
                                            System.out.println("rch_sel = "+mct_id);
                                        }
                                        if (i == 3) {
                                            mctCh_id = txtVw[i].getText().toString();
                                        }
                                        if (i == 6) {
                                            cate_type = txtVw[i].getText().toString();
                                            System.out.println("rch_Rch_Status = "+cate_type);
                                        }

                                        txtVw[i].setBackgroundColor(Color.parseColor("#309300"));
                                    }

                                    System.out.println("CHLD MCT_ID <<<<<<<<< " + mct_id + ">>>>>>>>>>>>>>>>>>>>>"+rowTable.getChildCount());
                                    System.out.println("RCH STATS <<<<<<<<< " + cate_type);

                                    for (String s:hash_map.keySet()) {

                                        System.out.println(s+" ::::: "+hash_map.get(s));

                                        if(hash_map.get(s)==cate_type){
                                            System.out.println("right key = "+s);
                                            cate_type = s;
                                        }
                                    }

                                    // Both ids are published on AppContext before the child form
                                    // opens.
                                    AppContext.MCT_ID = mct_id;
                                    AppContext.MCT_CHILD_ID = mctCh_id;

                                    // Both the short code and its label text are accepted, so
                                    // routing works whether or not the reverse lookup above
                                    // replaced the label.
                                    if(cate_type.equalsIgnoreCase("CR") || cate_type.equalsIgnoreCase("Registration")){
                                        AppContext.CHILD_STATUS = "CR";
                                        inter.addSearchFrag(false);
                                        inter.addChildRegFrag(true);
                                    } else if(cate_type.equalsIgnoreCase("CT") || cate_type.equalsIgnoreCase("Tracking")){
                                        AppContext.CHILD_STATUS = "CT";
                                        inter.addSearchFrag(false);
                                        inter.addChildTrackingFrag(true);
                                    } else if(cate_type.equalsIgnoreCase("INAC8") || cate_type.equalsIgnoreCase("Child Death")){
                                        AppContext.CHILD_STATUS = "INAC8";

                                        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("Child ("+mctCh_id+") has been death at Child Tracking Stage.");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        alertDialog.show();

                                    }
                                }
                            }
                        });
                    }
                    // The row is added only after all its cells and its final click listener are
                    // in place.
                    layoutable.addView(trRow);
                }
            }
        } catch(Exception ex){

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks mainLay up again on each call. If getView() is null or the cast fails, the error is
     * logged and null is returned.
     */
    private LinearLayout getMainLay() {

        LinearLayout linear = null;
        try {
            linear = (LinearLayout) getView().findViewById(R.id.mainLay);
        } catch (Exception ex) {

            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }

        return linear;
    }

    /**
     * True only for non-empty text that Long.parseLong accepts. "1234567" and "-5" give true;
     * "12a", "" and a 20-digit number (beyond the long range) give false.
     */
    private boolean getIntChecking(EditText strMigr){

        boolean booMigCheck=false;
        try {

            if(!strMigr.getText().toString().equalsIgnoreCase("")) {
                Long.parseLong(strMigr.getText().toString());
                booMigCheck=true;
            }
        } catch (NumberFormatException migr) {
            booMigCheck=false;
        }
        System.out.println("booMigCheck = "+booMigCheck);
        return booMigCheck;
    }

    /**
     * The regex "\\\\" matches one literal backslash, so every backslash is removed; for example,
     * a\b becomes ab.
     */
    private String checkDataOpposite(String strSV) {
        return strSV.replaceAll("\\\\", "");
    }

    /**
     * Removes only the three-character sequence "//'". For example, "12//'3" becomes "123", while
     * a lone quote is kept.
     */
    private String checkData(String strSV) {
        return strSV.replaceAll("//'", "");
    }

    /**
     * Uses the application context for the toast, but getActivity() must be non-null, so the
     * fragment has to be attached. The toast is long and centred.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(
                getActivity().getApplicationContext(),
                msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus; with no focused view,
     * nothing happens.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    /**
     * Builds the log file base name as device id, "_", ANM code, "_", then today's date in
     * dd-MM-yyyy. Any failure returns null, and string concatenation then turns it into the file
     * name "null.txt".
     */
    private String getLogFileName(){

        try{

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String imei_id;
            // getDeviceId can throw, for example a SecurityException without phone-state
            // permission. The fallback id is built from AppContext.ANM_MOBILE_NO instead.
            try{
                TelephonyManager telephonyManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei_id=telephonyManager.getDeviceId();
            }catch(Exception e){
                System.out.println("IMEI ERROR = "+e.getMessage());
                imei_id="11111"+AppContext.ANM_MOBILE_NO;
            }
            String formattedDate = df.format(c.getTime());
            return imei_id+"_"+anm_code_sp+"_"+formattedDate;
        }catch(Exception ex){
            return null;
        }
    }

    /**
     * Appends one entry per exception to a daily text file under Utility.getRTDASPathsuper(): a
     * timestamped separator, the class name, the line number and the exception's toString. The
     * line number comes from the first stack frame, which may lie inside a library rather than
     * this class.
     */
    private void createExceptionFile(int intLineNo, Exception ex, String strFileName, String strClassName){
        PrintWriter pw=null;
        try{

            System.err.println("intLineNo = "+intLineNo);

            // FileWriter is opened in append mode (true), so entries from earlier errors on the
            // same day are kept.
            pw=new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+strFileName+".txt",true)));
            pw.println("\n------------------------"+Utility.getTime1()+"------------------------");
            pw.println("Class Name : "+strClassName+"\n"+
                    "Line No : "+intLineNo+"\n"+
                    "Error : "+ex);
            pw.close();
        }catch(IOException ioex){
            System.err.println("here in exception "+ioex);
        }finally{
            if(pw!=null)
                pw.close();
        }
    }

    /**
     * Posts the spinner's dismissal to run 1000 ms later on this thread's Looper; the callers run
     * on the UI thread. The `dialog` field is read when the task runs, so the dialog dismissed is
     * whichever one the field holds a second later.
     */
    private void closeDialog(){

        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        };
        // Repeated calls each post their own dismissal, and Dialog.dismiss on a dialog that is no
        // longer showing does nothing.
        handler.postDelayed(r, 1000);
    }
}
