/*
 * Lets a field worker look up a mother (eligible couple) or a child in the local database by a
 * 10-digit ID, a 12-digit ID or a name, and list the matches in one of two RecyclerViews. The
 * search button reads the radio choice kept in strSearchCate and the global
 * AppContext.SEARCH_EDIT_STATUS, then calls one of twelve search methods: mother or child, by each
 * ID kind or by name, each in a normal and an "_edit" form. Every search shows the shared dialog
 * spinner, runs its query on an AsyncTask, turns "N/A" and empty values into "-" and status codes
 * into labels through hash_map, and ends with closeDialog. When a normal-mode ID search finds
 * nothing, the user can ask for a server lookup. For mothers this first checks the local table for
 * a duplicate, and the server's quoted, comma-joined reply is split into fields and shown for
 * confirmation. Answering Yes stores the typed ID in shared preferences and asks the host activity
 * to open the migrate screen.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.adapter.SearchChildListAdapter;
import com.garreno.nhmwb.ebms.data.ui.adapter.SearchListAdapter;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.SearchChildListItems;
import com.garreno.nhmwb.ebms.data.ui.db.entities.SearchListItems;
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
 * The host activity must implement HomeInterface: the fragment uses it to set the header, to swap
 * itself out for the visit, registration and migrate screens, and to return to the module list.
 */
public class SearchUI extends Fragment
{
    /**
     * The activity received in onAttach. The fragment uses it for AlertDialog builders and for the
     * application context behind toasts.
     */
    private Context context;
    /**
     * The same activity, cast to HomeInterface. Every navigation call and header change goes
     * through this reference, so it must be set before onViewCreated runs.
     */
    private HomeInterface inter;

    /**
     * Spinner shown only during the server lookups in getMotherDetailData_MCT and
     * getMotherDetailData_RCH. It is kept apart from dialog because the search spinner may still
     * be closing, on its one-second delay, when this one opens.
     */
    private ProgressDialog progressDialog = null;

    private Button btnSearch;
    private EditText edtSrchRch;
    private TableLayout layoutable, layoutableChld;
    private RecyclerView rvMotherSrchList, rvChildSrchList;

    /**
     * ANM id read from the "Preferences" file in addFormListener. Its only use here is as the
     * middle part of the error-log file name.
     */
    private String anm_code_sp = "";
    /**
     * Sub-centre id from the same preferences. addFormListener copies it into AppContext.SC_ID,
     * and two of the search methods print it in their logs.
     */
    private String sc_code_sp = "";

    /**
     * Index of the single mainLay child that onViewCreated leaves visible. It stays 0 because no
     * code here changes it.
     */
    private int count = 0;
    private Menu menu = null;
    /**
     * Search spinner, created anew on each valid search click. closeDialog dismisses whatever this
     * field refers to when its delay ends, so a later click replaces the spinner that the delay
     * will dismiss.
     */
    private ProgressDialog dialog = null;

    /**
     * Current search category. Every comparison ignores case, so the initial "Mother" acts the
     * same as the "mother" that the radio listener stores, and an untouched form searches mothers.
     */
    private String strSearchCate = "Mother";
    private int intSrchStatus = 1;

    /**
     * Maps stored status codes to display labels. The search lists use it forwards, from code to
     * label; displayDataTable uses it backwards, from a label shown in a cell to its code.
     */
    HashMap<String, String> hash_map = new HashMap<String, String>();
    int intSearchCnt;


    /**
     * Runs before any view exists, so context and inter are ready for onViewCreated. If the
     * activity does not implement HomeInterface, the cast throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) context;
    }

    /**
     * Inflates the search form without attaching it, since the fragment manager adds the returned
     * view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_search_ui, container, false);
    }

    /**
     * setRetainInstance keeps this fragment object through configuration changes. Fields such as
     * strSearchCate and hash_map therefore survive a rotation, while the views are created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Inflates the shared rtdas_ui menu. The framework calls this only because onViewCreated calls
     * setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets the header, shows only the first section of mainLay, wires the form through
     * addFormListener, and fills hash_map. Searches start only on a later click, so the map is
     * always filled before any result is turned into labels.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Asks the host to include this fragment's menu entries. The menu is then built through
        // onCreateOptionsMenu.
        setHasOptionsMenu(true);

        String searEdt;
        // The header title shows whether the user arrived in edit mode, the same flag that the
        // search click uses to choose the "_edit" query methods.
        if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit"))
        {
            searEdt = "Beneficiary Search for Edit";
        }
        else
        {
            searEdt = "Beneficiary Search";
        }

        inter.getHeaderTextView().setText(searEdt);
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header icon acts as a back button. It resets the mode to "search" before asking the
        // host for the module list, so the next visit starts in normal mode.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AppContext.SEARCH_EDIT_STATUS = "search";
                inter.addModulesFrag(true);
            }
        });

        ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every child of mainLay, then shows the one at index count. With count at 0, only
        // the first section stays visible.
        for (int i = 0; i < getMainLay().getChildCount(); i++)
        {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // Must run after the view exists, because addFormListener looks up every widget through
        // getView().
        addFormListener();

        // EC_STATUS
        hash_map.put("EC2", "EC2");
        // Mother status codes and their labels. Codes missing from this map give a null label in
        // the result lists.
        hash_map.put("PW1", "PG1");
        hash_map.put("PW2", "PG2");
        hash_map.put("PA", "ANC");
        hash_map.put("DE", "Delivery");
        hash_map.put("CD", "Infant");
        hash_map.put("MP", "PNC");
        hash_map.put("CP", "Child PNC");

        // AppContext.CHILD_STATUS
        hash_map.put("CR", "Registration");
        // Child status codes. INAC1 and INAC3 share the label "Death", and INAC7's label ends with
        // a period, so it differs from INAC8's "Child Death".
        hash_map.put("CT", "Tracking");
        hash_map.put("INAC1", "Death");
        hash_map.put("INAC3", "Death");
        hash_map.put("INAC7", "Child Death.");
        hash_map.put("INAC8", "Child Death");
    }

    /**
     * Loads the ANM and sub-centre ids, finds the form widgets, and installs the two listeners
     * that drive every search. Any failure is written to the error log instead of being thrown.
     */
    private void addFormListener()
    {
        try
        {
            // Both ids default to "" when the keys are missing, so a device with no saved ids
            // still gets past this step, with empty codes.
            SharedPreferences sp = getActivity().getSharedPreferences(
                    "Preferences", Activity.MODE_PRIVATE);
            anm_code_sp = sp.getString("anm_id", "");
            sc_code_sp = sp.getString("sc_id", "");

            System.out.println("sc_code_sp = " + sc_code_sp);
            // Publishes the sub-centre id globally. Other classes read AppContext.SC_ID, so this
            // has to happen before any search runs.
            AppContext.SC_ID = sc_code_sp;

            btnSearch = (Button) getView().findViewById(R.id.btnSearch);
            edtSrchRch = (EditText) getView().findViewById(R.id.edtSrchRch);
            layoutable = (TableLayout) getView().findViewById(R.id.tabAsEc);
            layoutableChld = (TableLayout) getView().findViewById(R.id.tabAsEcChld);

            rvMotherSrchList = (RecyclerView) getView().findViewById(R.id.rvMotherSrchList);
            rvChildSrchList = (RecyclerView) getView().findViewById(R.id.rvChildSrchList);

            final RadioGroup rdLangGrp = (RadioGroup) getView().findViewById(R.id.rdLangGrp);

            // Switching the radio option changes the category and shows only the matching list.
            // The result lists are not cleared, so earlier results stay in the list that is
            // hidden.
            rdLangGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkId)
                {
                    try
                    {
                        // Goes by the button's visible text. Text other than the two expected
                        // labels (case ignored) leaves both the category and the list visibility
                        // unchanged.
                        RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkId);
                        String value = (String) radioButton.getText();

                        if (value.equalsIgnoreCase("Eligible Couple/Mother"))
                        {
                            strSearchCate = "mother";
                            rvMotherSrchList.setVisibility(View.VISIBLE);
                            rvChildSrchList.setVisibility(View.GONE);

                        }

                        else if (value.equalsIgnoreCase("Child"))
                        {
                            strSearchCate = "child";
                            rvMotherSrchList.setVisibility(View.GONE);
                            rvChildSrchList.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (Exception e)
                    {
                        System.out.println("ERROR : " + e.getMessage());
                        createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                                getLogFileName(), getClass().getName());
                    }
                }
            });

            // Checks the input, shows the spinner, and picks one of the twelve search methods from
            // three things: the category, whether the text is a whole number, and its length and
            // first digit.
            btnSearch.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Hides the soft keyboard first, so the spinner and any alert are not half
                        // covered by it.
                        hideKeyboard(getActivity());

                        // Empty input stops here with an alert, before any spinner is shown, so
                        // there is nothing to close.
                        if (edtSrchRch.getText().toString().equalsIgnoreCase(""))
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Enter MS ID/RCH ID or Name.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    edtSrchRch.requestFocus();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            // The spinner cannot be cancelled or dismissed by touch. Every branch
                            // below must therefore reach closeDialog, either directly or inside
                            // its AsyncTask, or the screen stays blocked.
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Please Wait...");
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();

                            if (strSearchCate.equalsIgnoreCase("mother"))
                            {
                                // True only for non-empty text that parses as a long. Such text is
                                // routed to an ID search, and anything else counts as a name.
                                boolean booChkVal = getIntChecking(edtSrchRch);
                                if (booChkVal)
                                {
                                    System.out.println("Mother MS Id....");
                                    // Only the length decides between the two mother ID kinds. For
                                    // example, "1234567890" (10 digits) goes to the MS ID query,
                                    // "123456789012" (12 digits) to the RCH ID query, and "12345"
                                    // to the invalid-option alert.
                                    if (edtSrchRch.getText().toString().length() == 10)
                                    {
                                        if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                            getEcSrchByMctId_edit(edtSrchRch.getText().toString());
                                        } else {
                                            getEcSrchByMctId(edtSrchRch.getText().toString());
                                        }
                                    }
                                    else if (edtSrchRch.getText().toString().length() == 12)
                                    {
                                        if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                            getEcSrchByRchId_edit(edtSrchRch.getText().toString());
                                        } else {
                                            getEcSrchByRchId(edtSrchRch.getText().toString());
                                        }
                                    }
                                    else
                                    {
                                        // Closes the spinner before showing the alert, because no
                                        // query runs on this branch.
                                        closeDialog();
                                        final AlertDialog alertDialog1 = new AlertDialog.Builder(
                                                getActivity()).create();
                                        alertDialog1.setCanceledOnTouchOutside(false);
                                        alertDialog1.setTitle("Information");
                                        alertDialog1.setIcon(R.drawable.info);
                                        alertDialog1.setMessage("Please Enter Valid Search Option.");
                                        alertDialog1.setButton("Ok",
                                                new DialogInterface.OnClickListener()
                                                {
                                                    public void onClick(DialogInterface dialog,
                                                                        int which)
                                                    {
                                                        dialog.cancel();
                                                    }
                                                });
                                        alertDialog1.show();
                                    }
                                }
                                else
                                {
                                    // Any text that is not a whole number, such as "Sita", goes to
                                    // the name query for mothers.
                                    System.out.println("Mother Name....");
                                    if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                        getEcSrchByName_edit(edtSrchRch.getText().toString());
                                    } else {
                                        getEcSrchByName(edtSrchRch.getText().toString());
                                    }
                                }
                            }
                            else
                            {
                                boolean booChkVal = getIntChecking(edtSrchRch);
                                if (booChkVal)
                                {
                                    System.out.println("Child MS Id....");
                                    // Child IDs also need a leading "2". For example, "2123456789"
                                    // goes to the child MS ID query, but "1123456789" is numeric
                                    // and ten digits long, yet still gets the invalid-option
                                    // alert.
                                    if (edtSrchRch.getText().toString().length() == 10 && edtSrchRch.getText().toString().startsWith("2"))
                                    {
                                        if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                            getChildSrchByMctId_edit(edtSrchRch.getText().toString());
                                        } else {
                                            getChildSrchByMctId(edtSrchRch.getText().toString());
                                        }
                                    }
                                    else if (edtSrchRch.getText().toString().length() == 12 && edtSrchRch.getText().toString().startsWith("2"))
                                    {
                                        if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                            getChildSrchByRchId_edit(edtSrchRch.getText().toString());
                                        } else {
                                            getChildSrchByRchId(edtSrchRch.getText().toString());
                                        }
                                    }
                                    else
                                    {
                                        closeDialog();
                                        final AlertDialog alertDialog1 = new AlertDialog.Builder(
                                                getActivity()).create();
                                        alertDialog1.setCanceledOnTouchOutside(false);
                                        alertDialog1.setTitle("Information");
                                        alertDialog1.setIcon(R.drawable.info);
                                        alertDialog1.setMessage("Please Enter Valid Search Option.");
                                        alertDialog1.setButton("Ok",
                                                new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog,
                                                                int which)
                                            {
                                                dialog.cancel();
                                            }
                                        });
                                        alertDialog1.show();
                                    }
                                }
                                else
                                {
                                    // Non-numeric text in the child category goes to the child
                                    // name query, in normal or edit form.
                                    System.out.println("Child Name....");
                                    if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                        System.out.println("edit_Child_Name....");
                                        getChildSrchbyname_edit(edtSrchRch.getText().toString());
                                    } else {
                                        getChildSrchbyname(edtSrchRch.getText().toString());
                                    }
                                }
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        // Catches only errors raised while the click is handled. If one happens
                        // after the spinner was shown, nothing here dismisses it.
                        System.out.println("ERROR : " + e.getMessage());
                        createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                                getLogFileName(), getClass().getName());
                    }
                }
            });
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Normal-mode search for a mother by 10-digit MS ID. A match fills the mother list. A miss
     * either offers a server lookup or, for an ID that starts with "2", tells the user to switch
     * to the child option.
     */
    private void getEcSrchByMctId(final String strSearchData)
    {
        try
        {
            // A local AsyncTask class, so that doInBackground and onPostExecute can read
            // strSearchData and the fragment's fields directly.
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    // The database query runs on the background thread, keeping disk work off the
                    // UI thread. The result is handed to onPostExecute on the UI thread.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getSearchAll_1(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    // An empty result is the only case that leads to the server-lookup offer. Any
                    // number of matches fills the list instead.
                    if (ecRegistration.size() == 0)
                    {
                        // The category is always mother on this path. The leading-"2" test
                        // therefore separates real mother IDs, which get the web offer, from
                        // child-style IDs, which get the "select child" alert.
                        if (strSearchCate.equalsIgnoreCase("mother")
                                && !edtSrchRch.getText().toString().startsWith("2"))
                        {
                            System.out.println("strSearchData>>>>> " + strSearchData);
                            AlertDialog.Builder dl = new AlertDialog.Builder(context);
                            dl.setTitle("Confirmation");
                            dl.setIcon(R.drawable.questions);
                            dl.setMessage("This Mother does not exist. Do you want to Search in Web?");
                            dl.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Yes first checks the local table for the ID through
                                    // getEcSrchByIdMigrate_MCT, then schedules the search
                                    // spinner's dismissal, while that check continues in the
                                    // background.
                                    getEcSrchByIdMigrate_MCT(strSearchData);
                                    closeDialog();
                                }
                            });
                            dl.setNegativeButton("No", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // No cancels the prompt and closes the search spinner, leaving
                                    // the list as it was.
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            dl.show();
                        }
                        else
                        {
                            // Reached when an ID starting with "2" was searched as a mother.
                            // Pressing OK also closes the search spinner.
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Child Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // Builds one display item per row, in query order. The 1-based counter is
                        // read with rCount - 1, so every row from index 0 to size - 1 is visited
                        // once.
                        SearchListItems searchList;
                        List<SearchListItems> shSrchListItem =
                                new ArrayList<SearchListItems>();
                        for (int rCount = 1; rCount <= ecRegistration.size(); rCount++)
                        {
                            searchList = new SearchListItems();
                            searchList.setWoman_name(ecRegistration.get(rCount - 1)
                                    .getWoman_nm());

                            // Husband name, RCH ID, mobile number and village all show "-" when
                            // stored as "N/A" or empty, so the list never shows a blank cell for
                            // those fields.
                            if (ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase(""))
                            {
                                searchList.setHusband_name("-");
                            }
                            else
                            {
                                searchList.setHusband_name(ecRegistration.get(rCount - 1)
                                        .getHusband_nm());
                            }

                            // The MS ID is copied as it is, with no dash substitution, because
                            // rows found by this query carry one.
                            searchList.setMs_id(ecRegistration.get(rCount - 1)
                                    .getMct_id());

                            if (ecRegistration.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(ecRegistration.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (ecRegistration.get(rCount - 1)
                                    .getMob_no().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getMob_no()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setMb_no("-");
                            }
                            else
                            {
                                searchList.setMb_no(ecRegistration.get(rCount - 1)
                                        .getMob_no());
                            }

                            // The registration date is passed through Utility.getViewDate before
                            // display, with no "N/A" check on this field.
                            searchList.setReg_date(Utility.getViewDate(ecRegistration.get(rCount - 1)
                                    .getReg_dt()));

                            if (ecRegistration.get(rCount - 1)
                                    .getVl_name().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setVl_name("-");
                            }
                            else
                            {
                                searchList.setVl_name(ecRegistration.get(rCount - 1)
                                        .getVl_name());
                            }

                            // Turns the stored status code into its label. For example, "PW1"
                            // shows as "PG1". A code not in hash_map shows as null.
                            searchList.setStatus(hash_map.get(ecRegistration.get(rCount - 1)
                                    .getRch_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchListAdapter shAdapter = new SearchListAdapter(getActivity(),
                                shSrchListItem);
                        // A new layout manager and adapter are set on every search, so the new
                        // results replace the old ones rather than being added to them.
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(shAdapter);
                        // Closing the spinner is the last step, so it stays up until the list is
                        // on screen.
                        closeDialog();
                    }
                }
            }
            // A fresh task object is created for each search, because an AsyncTask instance can
            // only be executed once.
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            // This catch covers only creating and starting the task. onPostExecute runs later on
            // the UI thread, outside this try.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Edit-mode MS ID search. It uses the getSearchAll_1_edit query and, on a miss, only reports
     * that the mother is absent; no server lookup is offered.
     */
    private void getEcSrchByMctId_edit(final String strSearchData)
    {
        try
        {
            // Prints the sub-centre id next to the searched value, which helps match edit-mode
            // misses to the sub-centre that was searched.
            System.out.println("strSearchData = " + strSearchData + ", SC = " + sc_code_sp);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    // The edit query is a separate DAO method, so the rows it returns may differ
                    // from those of the normal MS ID search.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getSearchAll_1_edit(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration_size_edit = " + ecRegistration.size());

                    // With no rows, the search ends in one of two alerts, and each one's OK button
                    // closes the search spinner.
                    if (ecRegistration.size() == 0)
                    {
                        // The same leading-"2" split as the normal search. Here, though, both
                        // outcomes end in an alert, with no web offer.
                        if (strSearchCate.equalsIgnoreCase("mother")
                                && !edtSrchRch.getText().toString().startsWith("2"))
                        {
                            System.out.println("strSearchData>>>>> " + strSearchData);

                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This mother does not exist.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Child Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // The same item building as the normal MS ID search, so an edit-mode list
                        // looks identical and opens the same adapter.
                        SearchListItems searchList;
                        List<SearchListItems> shSrchListItem =
                                new ArrayList<SearchListItems>();
                        for (int rCount = 1; rCount <= ecRegistration.size(); rCount++)
                        {
                            searchList = new SearchListItems();

                            searchList.setWoman_name(
                                    ecRegistration.get(rCount - 1).getWoman_nm());

                            if (ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase(""))
                            {
                                searchList.setHusband_name("-");
                            }
                            else
                            {
                                searchList.setHusband_name(ecRegistration.get(rCount - 1)
                                        .getHusband_nm());
                            }

                            searchList.setMs_id(ecRegistration.get(rCount - 1)
                                    .getMct_id());

                            if (ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(ecRegistration.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (ecRegistration.get(rCount - 1).getMob_no()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getMob_no()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setMb_no("-");
                            }
                            else
                            {
                                searchList.setMb_no(ecRegistration.get(rCount - 1)
                                        .getMob_no());
                            }

                            searchList.setReg_date(Utility.getViewDate(ecRegistration.get(rCount - 1)
                                    .getReg_dt()));

                            if (ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setVl_name("-");
                            }
                            else
                            {
                                searchList.setVl_name(ecRegistration.get(rCount - 1)
                                        .getVl_name());
                            }

                            // Status labels come from the same hash_map, so an unmapped code also
                            // shows as null in edit mode.
                            searchList.setStatus(hash_map.get(ecRegistration.get(rCount - 1)
                                    .getRch_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchListAdapter shAdapter = new SearchListAdapter(getActivity(),
                                shSrchListItem);
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Checks whether an MS ID the user wants fetched from the server already exists locally. Only
     * when it does not is the server lookup started.
     */
    private void getEcSrchByIdMigrate_MCT(final String strId)
    {
        try
        {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    // The ID is passed to the DAO method findByName. Any row it returns counts as
                    // a duplicate.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(strId);
                    return taskList;
                }

                @Override
                protected void onPostExecute(final List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size Migrate = " + ecRegistration.size());
                    // A non-empty result stops the migration with an alert. The search spinner was
                    // already scheduled to close by the Yes handler that called this method.
                    if (ecRegistration.size() > 0)
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(
                                getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("This Mother is already exist. Please check.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        // Reads the search field again instead of using strId. The server receives
                        // whatever the field holds when the local check finishes.
                        getMotherDetailData_MCT(edtSrchRch.getText().toString());
                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Fetches one mother or child record from the server by MS ID and shows its details with a
     * "Migrate In?" prompt. Both child ID searches also call this method, so it handles both 10-
     * and 12-digit child IDs.
     */
    private void getMotherDetailData_MCT(String mctCode)
    {
        try
        {
            // Unlike the search spinner, this spinner can be cancelled with the back key, so the
            // user can leave a slow network call.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Builds the API client with RetrofitClient's request and response logging option,
            // then creates the ApiInterface proxy for this call.
            ApiInterface apiService = RetrofitClient
                    .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

            System.out.println("mct code = " + mctCode);
            // This path is the one used for MS ID lookups. getMotherDetailData_RCH calls the same
            // API method with a different path.
            Call<String> call =
                    apiService.callMotherDetailsMigrate("mobile/mother.detailsMigrateInfoUrban", mctCode);

            // enqueue runs the request off the UI thread. Retrofit on Android delivers onResponse
            // and onFailure on the main thread, so the callbacks can touch views.
            call.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    // The spinner is dismissed as soon as any response arrives, before the body is
                    // examined.
                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }

                    // A null response or body is handled the same way as "no_data": a "No Data to
                    // Download!" toast and the search spinner closed.
                    if (response != null && response.body() != null)
                    {
                        try
                        {
                            String vResponse = response.body();
                            System.out.println("getMotherDetailData_MCT_resp = " + vResponse);
                            // The server answers with the literal text "no_data" (case ignored)
                            // when the ID is unknown.
                            if (vResponse.equalsIgnoreCase("no_data"))
                            {
                                if (progressDialog != null && progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                closeDialog();
                                showToast("No Data to Download!");
                                closeDialog();
                            }
                            else
                            {
                                // Logs the body with three characters cut from each end. If the
                                // body is shorter than six characters, substring throws, and the
                                // catch below turns that into the "No Data to Download!" toast.
                                System.out.println("RES11 = " + vResponse.substring(3, vResponse.length() - 3));
                                String msgCusVal;
                                String msgCus;

                                if (edtSrchRch.getText().toString().startsWith("2"))
                                {
                                    // Dialog title for the child layout. The mother layout uses
                                    // "Mother Details:".
                                    msgCusVal = "Child Details:";
                                    // The layout is chosen by the typed id's leading "2", not by
                                    // the selected radio option. The child layout needs twelve
                                    // comma-separated fields: 0 district, 1 block, 2 sub-centre, 3
                                    // village, 4 MS Id, 5 child name, 6 date of birth, 7 sex, 8
                                    // mother, 9 father, 10 phone, 11 RCH Id. The split is only on
                                    // a comma between a closing and an opening quote, so a comma
                                    // inside a value stays within that value.
                                    final String[] data = vResponse.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + data[0]);

                                    String strSex;
                                    // Strips the quotes from field 7, then maps M, F and O (case
                                    // ignored) to Male, Female and Other. Any other value shows
                                    // "-".
                                    if (data[7].substring(1, data[7].length() - 1)
                                            .equalsIgnoreCase("M"))
                                    {
                                        strSex = "Male";
                                    }
                                    else if (data[7].substring(1, data[7].length() - 1)
                                            .equalsIgnoreCase("F"))
                                    {
                                        strSex = "Female";
                                    }
                                    else if (data[7].substring(1, data[7].length() - 1)
                                            .equalsIgnoreCase("O"))
                                    {
                                        strSex = "Other";
                                    }
                                    else
                                    {
                                        strSex = "-";
                                    }
                                    System.out.println("strSex = " + strSex);

                                    String strRch;
                                    // The last field loses its opening quote and its last three
                                    // characters, the closing quote plus two wrapper characters.
                                    // For example, the piece "R1" followed by xy becomes R1. "N/A"
                                    // and empty values show "-".
                                    if (data[11].substring(1, data[11].length() - 3)
                                            .equalsIgnoreCase("N/A")
                                            || data[11].substring(1, data[11].length() - 3)
                                            .equalsIgnoreCase(""))
                                    {
                                        strRch = "-";
                                    }
                                    else
                                    {
                                        strRch = data[11].substring(1, data[11].length() - 3);
                                    }

                                    System.out.println("strRch = " + strRch);

                                    String strVil;
                                    // Village, father name and phone number get the same
                                    // "N/A"-or-empty-to-"-" rule, but only here; the RCH variant
                                    // shows them as received.
                                    if (data[3].substring(1, data[3].length() - 1)
                                            .equalsIgnoreCase("N/A")
                                            || data[3].substring(1, data[3].length() - 1)
                                            .equalsIgnoreCase(""))
                                    {
                                        strVil = "-";
                                    }
                                    else
                                    {
                                        strVil = data[3].substring(1, data[3].length() - 1);
                                    }

                                    String strFatName;
                                    if (data[9].substring(1, data[9].length() - 1)
                                            .equalsIgnoreCase("N/A")
                                            || data[9].substring(1, data[9].length() - 1)
                                            .equalsIgnoreCase(""))
                                    {
                                        strFatName = "-";
                                    }
                                    else
                                    {
                                        strFatName = data[9].substring(1, data[9].length() - 1);
                                    }

                                    String strPhn;
                                    if (data[10].substring(1, data[10].length() - 1)
                                            .equalsIgnoreCase("N/A")
                                            || data[10].substring(1, data[10].length() - 1)
                                            .equalsIgnoreCase(""))
                                    {
                                        strPhn = "-";
                                    }
                                    else
                                    {
                                        strPhn = data[10].substring(1, data[10].length() - 1);
                                    }

                                    // The first field drops three leading characters: two wrapper
                                    // characters and the opening quote. For example, xy followed
                                    // by "D1" becomes D1. Every other field drops one character at
                                    // each end.
                                    msgCus = "District : " + data[0].substring(3, data[0].length() - 1) +
                                            "\nBlock/Urban : " + data[1].substring(1, data[1].length() - 1) +
                                            "\nSub-Centre : " + data[2].substring(1, data[2].length() - 1) +
                                            "\nVillage/Ward : " + strVil +
                                            "\nMS Id : " + data[4].substring(1, data[4].length() - 1) +
                                            "\nName of Child : " + data[5].substring(1, data[5].length() - 1) +
                                            "\nDate of Birth : " + data[6].substring(1, data[6].length() - 1) +
                                            "\nSex : " + strSex +
                                            "\nName of Mother : " + data[8].substring(1, data[8].length() - 1) +
                                            "\nName of Father : " + strFatName +
                                            "\nPhone Number : " + strPhn +
                                            "\nRCH Id : " + strRch +
                                            "\n\nDo you want to Migrate In?";
                                }
                                else
                                {
                                    // The mother layout has ten fields: 0 district, 1 block, 2
                                    // sub-centre, 3 village, 4 MS Id, 5 mother, 6 father, 7 phone,
                                    // 8 registration date, 9 RCH Id. Only the RCH Id gets the "-"
                                    // substitution.
                                    msgCusVal = "Mother Details:";
                                    final String[] data = vResponse.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + data[0]);

                                    String strRch;
                                    // The RCH Id is the last field, so it is trimmed by three
                                    // characters at the end, like the child layout's field 11.
                                    if (data[9].substring(1, data[9].length() - 3)
                                            .equalsIgnoreCase("N/A")
                                            || data[9].substring(1, data[9].length() - 3)
                                            .equalsIgnoreCase(""))
                                    {
                                        strRch = "-";
                                    }
                                    else
                                    {
                                        strRch = data[9].substring(1, data[9].length() - 3);
                                    }

                                    msgCus = "District : " + data[0].substring(3, data[0].length() - 1) +
                                            "\nBlock/Urban : " + data[1].substring(1, data[1].length() - 1) +
                                            "\nSub-Centre : " + data[2].substring(1, data[2].length() - 1) +
                                            "\nVillage/Ward : " + data[3].substring(1, data[3].length() - 1) +
                                            "\nMS Id : " + data[4].substring(1, data[4].length() - 1) +
                                            "\nName of Mother : " + data[5].substring(1, data[5].length() - 1) +
                                            "\nName of Father : " + data[6].substring(1, data[6].length() - 1) +
                                            "\nPhone Number : " + data[7].substring(1, data[7].length() - 1) +
                                            "\nRegistration Date : " + data[8].substring(1, data[8].length() - 1) +
                                            "\nRCH Id : " + strRch +
                                            "\n\nDo you want to Migrate In?";
                                }

                                // Built on the activity context, and cancellable by a touch
                                // outside, in which case neither button handler runs.
                                AlertDialog.Builder dl = new AlertDialog.Builder(context);
                                dl.setTitle(msgCusVal);
                                dl.setIcon(R.drawable.info);
                                dl.setMessage(msgCus);
                                dl.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // Yes saves the typed ID for the migrate screen and
                                        // switches to it. The fragment does not close itself here.
                                        SharedPreferences sp = getActivity().getSharedPreferences(
                                                "Preferences", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor ed = sp.edit();
                                        // Cleans the typed text in order: checkData removes every
                                        // "//'" sequence, checkDataOpposite removes every
                                        // backslash, and then Utility.checkVal is applied. For
                                        // example, "ab\cd" is stored as "abcd".
                                        ed.putString("migr_mct_code", Utility.checkVal(
                                                checkDataOpposite(checkData(edtSrchRch.getText().toString()))));
                                        // commit writes synchronously, so the value is on disk
                                        // before addMigrateFrag opens the screen that reads it.
                                        ed.commit();
                                        inter.addMigrateFrag(true);
                                    }
                                });
                                dl.setNegativeButton("No", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // No dismisses both spinners. The search spinner is
                                        // dismissed after its usual delay.
                                        progressDialog.dismiss();
                                        closeDialog();
                                    }
                                });
                                dl.show();

                                // Cancels the finished call and schedules the search spinner's
                                // dismissal while the prompt stays open.
                                call.cancel();
                                closeDialog();
                            }
                        }
                        catch (Exception e)
                        {
                            // Any parsing error lands here, for example an
                            // ArrayIndexOutOfBoundsException when the reply has fewer fields than
                            // the layout needs. It is reported as "No Data to Download!".
                            if (progressDialog != null && progressDialog.isShowing())
                            {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            showToast("No Data to Download!");
                            closeDialog();
                        }
                    }
                    else
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        showToast("No Data to Download!");
                        closeDialog();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    // Network errors, such as no connection or a timeout, end with a message about
                    // missing internet and the search spinner closed.
                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    showToast("No Internet Connection is Available. Internet " +
                            "Connection is required.");
                    closeDialog();
                }
            });
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
            // Unlike most methods here, this catch also closes the search spinner, so a failure
            // while building the request does not leave the screen blocked.
            closeDialog();
        }
    }

    /**
     * The RCH-ID counterpart of getEcSrchByIdMigrate_MCT. It checks the local table with
     * findByNameRch and, when nothing is found, fetches the record through
     * getMotherDetailData_RCH.
     */
    private void getEcSrchByRchIdMigrate(final String strId)
    {
        try
        {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    // The 12-digit ID goes to findByNameRch. Any row it returns blocks the server
                    // lookup.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByNameRch(strId);
                    return taskList;
                }

                @Override
                protected void onPostExecute(final List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size Migrate = " + ecRegistration.size());
                    // A local match ends the flow with an alert whose OK button only closes that
                    // alert. The caller has already scheduled the search spinner to close.
                    if (ecRegistration.size() > 0)
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(
                                getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("This Child is already exist. Please check.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        // Like the MS ID variant, this reads the search field again rather than
                        // using strId.
                        getMotherDetailData_RCH(edtSrchRch.getText().toString());
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Server lookup by RCH ID through the "detailsMigrateInfo" path. Parsing and the Yes handler
     * match getMotherDetailData_MCT, but this method never calls closeDialog, because its caller's
     * Yes handler already scheduled that.
     */
    private void getMotherDetailData_RCH(String mctCode)
    {
        try
        {
            // Another cancellable spinner, stored in the same progressDialog field. A lookup
            // started while one is showing replaces the reference.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            ApiInterface apiService = RetrofitClient
                    .getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

            System.out.println("mct code = " + mctCode);
            Call<String> call =
                    apiService.callMotherDetailsMigrate("mobile/mother.detailsMigrateInfo", mctCode);

            call.enqueue(new Callback<String>()
            {
                @Override
                public void onResponse(Call<String> call, Response<String> response)
                {
                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null)
                    {
                        try
                        {
                            String vResponse = response.body();

                            // "no_data" gives only the toast here. The search spinner was already
                            // scheduled to close by the caller.
                            if (vResponse.equalsIgnoreCase("no_data"))
                            {
                                if (progressDialog != null && progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                showToast("No Data to Download!");
                            }
                            else
                            {
                                // Logs the body without its three outer characters at each end. A
                                // body shorter than six characters throws, and the catch below
                                // turns that into the no-data toast.
                                System.out.println("RES11 = " + vResponse.substring(3, vResponse.length() - 3));

                                String msgCusVal;
                                String msgCus;

                                if (edtSrchRch.getText().toString().startsWith("2"))
                                {
                                    msgCusVal = "Child Details:";
                                    // Uses the same quote-aware split as the MS ID variant, so a
                                    // comma inside a quoted value does not start a new field.
                                    final String[] data = vResponse.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + data[0]);

                                    String strSex;
                                    if (data[7].substring(1, data[7].length() - 1)
                                            .equalsIgnoreCase("M"))
                                    {
                                        strSex = "Male";
                                    }
                                    else if (data[7].substring(1, data[7].length() - 1)
                                            .equalsIgnoreCase("F"))
                                    {
                                        strSex = "Female";
                                    }
                                    else if (data[7].substring(1, data[7].length() - 1)
                                            .equalsIgnoreCase("O"))
                                    {
                                        strSex = "Other";
                                    }
                                    else
                                    {
                                        strSex = "-";
                                    }
                                    System.out.println("strSex = " + strSex);

                                    String strRch;
                                    // The RCH Id is the twelfth piece, trimmed of its opening
                                    // quote and three trailing characters. An "N/A" or empty value
                                    // shows as "-".
                                    if (data[11].substring(1, data[11].length() - 3)
                                            .equalsIgnoreCase("N/A")
                                            || data[11].substring(1, data[11].length() - 3)
                                            .equalsIgnoreCase(""))
                                    {
                                        strRch = "-";
                                    }
                                    else
                                    {
                                        strRch = data[11].substring(1, data[11].length() - 3);
                                    }

                                    System.out.println("strRch = " + strRch);

                                    // Labels read "Block" and "Village" here, against
                                    // "Block/Urban" and "Village/Ward" in the MS ID variant.
                                    // Village, father and phone are shown as received.
                                    msgCus = "District : " + data[0].substring(3, data[0].length() - 1) +
                                            "\nBlock : " + data[1].substring(1, data[1].length() - 1) +
                                            "\nSub-Centre : " + data[2].substring(1, data[2].length() - 1) +
                                            "\nVillage : " + data[3].substring(1, data[3].length() - 1) +
                                            "\nMS Id : " + data[4].substring(1, data[4].length() - 1) +
                                            "\nName of Child : " + data[5].substring(1, data[5].length() - 1) +
                                            "\nDate of Birth : " + data[6].substring(1, data[6].length() - 1) +
                                            "\nSex : " + strSex +
                                            "\nName of Mother : " + data[8].substring(1, data[8].length() - 1) +
                                            "\nName of Father : " + data[9].substring(1, data[9].length() - 1) +
                                            "\nPhone Number : " + data[10].substring(1, data[10].length() - 1) +
                                            "\nRCH Id : " + strRch +
                                            "\n\nDo you want to Migrate In?";
                                }
                                else
                                {
                                    msgCusVal = "Mother Details:";
                                    // Ten mother fields in the same order as in the MS ID variant,
                                    // split the same way.
                                    final String[] data = vResponse.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + data[0]);

                                    String strRch;
                                    // For a mother, the RCH Id sits at index 9 and is trimmed like
                                    // the last child field.
                                    if (data[9].substring(1, data[9].length() - 3)
                                            .equalsIgnoreCase("N/A")
                                            || data[9].substring(1, data[9].length() - 3)
                                            .equalsIgnoreCase(""))
                                    {
                                        strRch = "-";
                                    }
                                    else
                                    {
                                        strRch = data[9].substring(1, data[9].length() - 3);
                                    }

                                    msgCus = "District : " + data[0].substring(3, data[0].length() - 1) +
                                            "\nBlock : " + data[1].substring(1, data[1].length() - 1) +
                                            "\nSub-Centre : " + data[2].substring(1, data[2].length() - 1) +
                                            "\nVillage : " + data[3].substring(1, data[3].length() - 1) +
                                            "\nMS Id : " + data[4].substring(1, data[4].length() - 1) +
                                            "\nName of Mother : " + data[5].substring(1, data[5].length() - 1) +
                                            "\nName of Father : " + data[6].substring(1, data[6].length() - 1) +
                                            "\nPhone Number : " + data[7].substring(1, data[7].length() - 1) +
                                            "\nRegistration Date : " + data[8].substring(1, data[8].length() - 1) +
                                            "\nRCH Id : " + strRch +
                                            "\n\nDo you want to Migrate In?";
                                }

                                // The confirmation prompt. Yes stores the cleaned ID under
                                // "migr_mct_code" and opens the migrate screen, just as in the MS
                                // ID variant.
                                AlertDialog.Builder dl = new AlertDialog.Builder(context);
                                dl.setTitle(msgCusVal);
                                dl.setIcon(R.drawable.info);
                                dl.setMessage(msgCus);
                                dl.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        SharedPreferences sp = getActivity().getSharedPreferences(
                                                "Preferences", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor ed = sp.edit();
                                        ed.putString("migr_mct_code", Utility.checkVal(
                                                checkDataOpposite(checkData(edtSrchRch.getText().toString()))));
                                        ed.commit();
                                        inter.addMigrateFrag(true);
                                    }
                                });
                                dl.setNegativeButton("No", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // No dismisses only the lookup spinner. The search spinner
                                        // was already handled by the caller.
                                        progressDialog.dismiss();
                                    }
                                });
                                dl.show();

                                call.cancel();
                            }
                        }
                        catch (Exception e)
                        {
                            // Parsing errors, such as too few fields or a too-short piece, end as
                            // the no-data toast after the spinner is dismissed.
                            if (progressDialog != null && progressDialog.isShowing())
                            {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            showToast("No Data to Download!");
                        }
                    }
                    else
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        showToast("No Data to Download!");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t)
                {
                    // Network failures show the no-internet message. There is no search spinner to
                    // close on this path.
                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    showToast("No Internet Connection is Available. Internet " +
                            "Connection is required.");
                }
            });
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Normal-mode mother search by 12-digit RCH ID through getSearchAll_2. A miss leads to the RCH
     * version of the local duplicate check and the server lookup.
     */
    private void getEcSrchByRchId(final String strSearchData)
    {
        try
        {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    // A separate DAO query keyed on the RCH ID. Found rows are shown in the same
                    // mother list as for the other searches.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getSearchAll_2(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    if (ecRegistration.size() == 0)
                    {
                        // The same leading-"2" split as the MS ID search: real mother IDs get the
                        // web offer, and child-style IDs get the "select child" alert.
                        if (strSearchCate.equalsIgnoreCase("mother")
                                && !edtSrchRch.getText().toString().startsWith("2"))
                        {
                            AlertDialog.Builder dl = new AlertDialog.Builder(context);
                            dl.setTitle("Confirmation");
                            dl.setIcon(R.drawable.questions);
                            dl.setMessage("This Mother does not exist. Do you want to Search in Web?");
                            dl.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Yes starts the RCH duplicate check, then schedules the
                                    // search spinner's dismissal.
                                    getEcSrchByRchIdMigrate(strSearchData);
                                    closeDialog();
                                }
                            });
                            dl.setNegativeButton("No", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            dl.show();
                        }
                        else
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Child Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }

                    }
                    else
                    {
                        SearchListItems searchList;
                        List<SearchListItems> shSrchListItem =
                                new ArrayList<SearchListItems>();
                        for (int rCount = 1; rCount <= ecRegistration.size(); rCount++)
                        {
                            searchList = new SearchListItems();
                            searchList.setWoman_name(ecRegistration.get(rCount - 1)
                                    .getWoman_nm());

                            if (ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase(""))
                            {
                                searchList.setHusband_name("-");
                            }
                            else
                            {
                                searchList.setHusband_name(ecRegistration.get(rCount - 1)
                                        .getHusband_nm());
                            }

                            // The MS ID is shown as stored, the RCH ID with the usual dash rule.
                            searchList.setMs_id(ecRegistration.get(rCount - 1).getMct_id());

                            if (ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(ecRegistration.get(rCount - 1).getRch_id());
                            }

                            // The mobile number is copied as stored. This method does not apply
                            // the "N/A"-or-empty-to-"-" rule to it.
                            searchList.setMb_no(ecRegistration.get(rCount - 1).getMob_no());

                            searchList.setReg_date(Utility.getViewDate(ecRegistration.get(rCount - 1)
                                    .getReg_dt()));

                            if (ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setVl_name("-");
                            }
                            else
                            {
                                searchList.setVl_name(ecRegistration.get(rCount - 1)
                                        .getVl_name());
                            }

                            // The label comes from hash_map, and unmapped codes show as null.
                            searchList.setStatus(hash_map.get(ecRegistration.get(rCount - 1)
                                    .getRch_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchListAdapter shAdapter = new SearchListAdapter(getActivity(),
                                shSrchListItem);
                        // Replaces the adapter and layout manager, so only this search's rows are
                        // listed.
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Edit-mode RCH ID search through getSearchAll_2_edit. A miss reports that the mother is not
     * in this sub-centre, with no server lookup.
     */
    private void getEcSrchByRchId_edit(final String strSearchData)
    {
        try
        {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getSearchAll_2_edit(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration)
                {

                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration.size = " + ecRegistration.size());

                    // Both empty-result alerts close the search spinner from their OK button.
                    if (ecRegistration.size() == 0)
                    {
                        if (strSearchCate.equalsIgnoreCase("mother")
                                && !edtSrchRch.getText().toString().startsWith("2"))
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This Mother does not exist in this Sub-Centre.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Child Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // The same mapping as the other mother searches, so edit and normal
                        // results share one item layout.
                        SearchListItems searchList;
                        List<SearchListItems> shSrchListItem =
                                new ArrayList<SearchListItems>();
                        for (int rCount = 1; rCount <= ecRegistration.size(); rCount++)
                        {
                            searchList = new SearchListItems();
                            searchList.setWoman_name(ecRegistration.get(rCount - 1).
                                    getWoman_nm());

                            if (ecRegistration.get(rCount - 1).
                                    getHusband_nm().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).
                                    getHusband_nm().equalsIgnoreCase(""))
                            {
                                searchList.setHusband_name("-");
                            }
                            else
                            {
                                searchList.setHusband_name(ecRegistration.get(rCount - 1)
                                        .getHusband_nm());
                            }

                            searchList.setMs_id(ecRegistration.get(rCount - 1)
                                    .getMct_id());

                            if (ecRegistration.get(rCount - 1).getRch_id().
                                    equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getRch_id().equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(ecRegistration.get(rCount - 1)
                                        .getRch_id());
                            }

                            // As in the normal RCH search, the mobile number is copied as stored,
                            // without the dash rule.
                            searchList.setMb_no(ecRegistration.get(rCount - 1)
                                    .getMob_no());

                            searchList.setReg_date(Utility.getViewDate(ecRegistration.get(rCount - 1)
                                    .getReg_dt()));

                            if (ecRegistration.get(rCount - 1).getVl_name().
                                    equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).
                                    getVl_name().equalsIgnoreCase(""))
                            {
                                searchList.setVl_name("-");
                            }
                            else
                            {
                                searchList.setVl_name(ecRegistration.get(rCount - 1)
                                        .getVl_name());
                            }

                            searchList.setStatus(hash_map.get(ecRegistration.get(rCount - 1)
                                    .getRch_stat()));

                            shSrchListItem.add(searchList);
                        }

                        SearchListAdapter shAdapter = new SearchListAdapter(getActivity(),
                                shSrchListItem);
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Normal-mode mother search by name. A miss clears the field for new input instead of offering
     * a server lookup, because the server lookup needs an ID.
     */
    private void getEcSrchByName(final String strSearchData)
    {
        try
        {
            // Prints the searched text and the sub-centre id, which helps explain results filtered
            // by area.
            System.out.println("strSearchData = " + strSearchData + " , " + sc_code_sp);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    // getSearchByName receives the raw typed text. Any wildcards or case rules
                    // belong to that DAO query.
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getSearchByName(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    if (ecRegistration.size() == 0)
                    {
                        // The spinner is closed first, because the alert below only clears the
                        // field.
                        closeDialog();
                        final AlertDialog alertDialog = new AlertDialog.Builder(
                                getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // OK empties the search field and moves focus back to it, ready
                                // for the next name.
                                edtSrchRch.setText("");
                                edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        SearchListItems searchList;
                        List<SearchListItems> shSrchListItem =
                                new ArrayList<SearchListItems>();
                        for (int rCount = 1; rCount <= ecRegistration.size(); rCount++)
                        {
                            // Prints each match's sub-centre code, which shows where each name
                            // match belongs.
                            System.out.println("getEcSrchByName sc code = "
                                    + ecRegistration.get(rCount - 1).getSc_code());

                            searchList = new SearchListItems();
                            searchList.setWoman_name(
                                    ecRegistration.get(rCount - 1).getWoman_nm());

                            if (ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase(""))
                            {
                                searchList.setHusband_name("-");
                            }
                            else
                            {
                                searchList.setHusband_name(ecRegistration.get(rCount - 1)
                                        .getHusband_nm());
                            }

                            searchList.setMs_id(ecRegistration.get(rCount - 1)
                                    .getMct_id());

                            if (ecRegistration.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(ecRegistration.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (ecRegistration.get(rCount - 1)
                                    .getMob_no().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getMob_no()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setMb_no("-");
                            }
                            else
                            {
                                searchList.setMb_no(ecRegistration.get(rCount - 1)
                                        .getMob_no());
                            }

                            searchList.setReg_date(Utility.getViewDate(ecRegistration.get(rCount - 1)
                                    .getReg_dt()));

                            if (ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setVl_name("-");
                            }
                            else
                            {
                                searchList.setVl_name(ecRegistration.get(rCount - 1)
                                        .getVl_name());
                            }

                            // Mother name results use the same code-to-label map as the ID
                            // searches.
                            searchList.setStatus(hash_map.get(ecRegistration.get(rCount - 1)
                                    .getRch_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchListAdapter shAdapter = new SearchListAdapter(getActivity(),
                                shSrchListItem);
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Edit-mode name search through getSearchByName_edit. Apart from the query, it behaves exactly
     * like getEcSrchByName.
     */
    private void getEcSrchByName_edit(final String strSearchData)
    {
        try
        {
            System.out.println("strSearchData = " + strSearchData + " , " + sc_code_sp);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>>
            {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids)
                {
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao().getSearchByName_edit(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration)
                {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    // A miss closes the spinner and shows "Data Not Found!", and OK clears the
                    // field.
                    if (ecRegistration.size() == 0)
                    {
                        closeDialog();
                        final AlertDialog alertDialog = new AlertDialog.Builder(
                                getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                edtSrchRch.setText("");
                                edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        SearchListItems searchList;
                        List<SearchListItems> shSrchListItem =
                                new ArrayList<SearchListItems>();
                        for (int rCount = 1; rCount <= ecRegistration.size(); rCount++)
                        {
                            // The log text reuses the normal search's wording, so messages from
                            // the two modes look the same.
                            System.out.println("getEcSrchByName sc code = "
                                    + ecRegistration.get(rCount - 1).getSc_code());

                            searchList = new SearchListItems();
                            searchList.setWoman_name(
                                    ecRegistration.get(rCount - 1).getWoman_nm());

                            if (ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1)
                                    .getHusband_nm().equalsIgnoreCase(""))
                            {
                                searchList.setHusband_name("-");
                            }
                            else
                            {
                                searchList.setHusband_name(ecRegistration.get(rCount - 1)
                                        .getHusband_nm());
                            }

                            searchList.setMs_id(ecRegistration.get(rCount - 1).getMct_id());

                            if (ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(ecRegistration.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (ecRegistration.get(rCount - 1)
                                    .getMob_no().equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getMob_no()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setMb_no("-");
                            }
                            else
                            {
                                searchList.setMb_no(ecRegistration.get(rCount - 1).getMob_no());
                            }

                            // The registration date is formatted through Utility.getViewDate, with
                            // no "N/A" check.
                            searchList.setReg_date(Utility.getViewDate(ecRegistration.get(rCount - 1).getReg_dt()));

                            if (ecRegistration.get(rCount - 1).getVl_name().
                                    equalsIgnoreCase("N/A")
                                    || ecRegistration.get(rCount - 1).getVl_name()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setVl_name("-");
                            }
                            else
                            {
                                searchList.setVl_name(ecRegistration.get(rCount - 1)
                                        .getVl_name());
                            }
                            searchList.setStatus(hash_map.get(ecRegistration.get(rCount - 1)
                                    .getRch_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchListAdapter shAdapter = new SearchListAdapter(getActivity(),
                                shSrchListItem);
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Normal-mode child search by 10-digit MS ID through the infant-details table. A miss offers a
     * server lookup through getMotherDetailData_MCT.
     */
    private void getChildSrchByMctId(final String strSearchData)
    {
        try
        {
            final String[] ss = {"CR", "CT", "INAC7", "INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>>
            {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids)
                {
                    // Queries pWInfantDetailsDao, not ecRegistrationDao. Child results carry
                    // infant and delivery fields instead of couple fields.
                    List<PWInfantDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao().getSearchChild_1(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails)
                {
                    super.onPostExecute(pWInfantDetails);
                    System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());
                    if (pWInfantDetails.size() == 0)
                    {
                        System.out.println("strSearchData>>>>> " + strSearchData);

                        // The search click only sends IDs starting with "2" here, so this test
                        // fails only if the category or the field changed while the query ran.
                        if (strSearchCate.equalsIgnoreCase("child")
                                && edtSrchRch.getText().toString().startsWith("2"))
                        {
                            AlertDialog.Builder dl = new AlertDialog.Builder(context);
                            dl.setTitle("Confirmation");
                            dl.setIcon(R.drawable.questions);
                            dl.setMessage("This Child does not exist. Do you want to Search in Web?");
                            dl.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Checks the field as it reads now, then sends both 10- and
                                    // 12-digit IDs to the MS ID lookup path.
                                    if ((edtSrchRch.getText().toString().length() == 10
                                            || edtSrchRch.getText().toString().length() == 12)
                                            && edtSrchRch.getText().toString().startsWith("2"))
                                    {
                                        getMotherDetailData_MCT(edtSrchRch.getText().toString());
                                    }
                                    else
                                    {
                                        // Shown when the field no longer holds a valid child ID.
                                        // OK only closes this alert, and the search spinner stays
                                        // until a later closeDialog.
                                        AlertDialog alertDialog = new AlertDialog.Builder(
                                                getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("Please Enter Valid Id.");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int which)
                                            {
                                                dialog.cancel();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                            });
                            dl.setNegativeButton("No", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // No cancels the prompt and closes the search spinner.
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            dl.show();
                        }
                        else
                        {
                            // Reached only when the category or field changed during the query.
                            // The alert asks the user to switch to the mother option.
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Eligible Couple/Mother Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // Each child item holds the infant name, mother name, MS ID, child MS ID,
                        // RCH ID, delivery date and status label.
                        SearchChildListItems searchList;
                        List<SearchChildListItems> shSrchListItem =
                                new ArrayList<SearchChildListItems>();

                        for (int rCount = 1; rCount <= pWInfantDetails.size(); rCount++)
                        {
                            searchList = new SearchChildListItems();
                            searchList.setInfant_nm(pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setPreg_mom_nm(pWInfantDetails.get(rCount - 1)
                                    .getPreg_mom_nm());
                            searchList.setMct_id(pWInfantDetails.get(rCount - 1).getMct_id());
                            searchList.setMct_ch_id(pWInfantDetails.get(rCount - 1)
                                    .getMct_ch_id());
                            if (pWInfantDetails.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(pWInfantDetails.get(rCount - 1)
                                        .getRch_id());
                            }

                            // The dash rule is checked before formatting, so Utility.getViewDate
                            // only sees real stored dates.
                            if (pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setDelv_dt("-");
                            }
                            else
                            {
                                searchList.setDelv_dt(Utility
                                        .getViewDate(pWInfantDetails.get(rCount - 1)
                                                .getDelv_dt()));
                            }

                            System.out.println("SSSS = " + pWInfantDetails.get(rCount - 1)
                                    .getC_stat());

                            // Child status codes such as "CT" become labels such as "Tracking".
                            // Codes not in the map show as null.
                            searchList.setC_stat(hash_map.get(pWInfantDetails.get(rCount - 1)
                                    .getC_stat()));

                            shSrchListItem.add(searchList);
                        }

                        // A new child adapter and layout manager each time, so only the current
                        // matches are listed.
                        SearchChildListAdapter shAdapter =
                                new SearchChildListAdapter(getActivity(), shSrchListItem);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
            // This catch also closes the search spinner, so a failure while starting the task does
            // not block the screen.
            closeDialog();
        }
    }

    /**
     * Edit-mode child MS ID search through getSearchChild_1_edit. A miss says the child is not in
     * this sub-centre, with no server lookup.
     */
    private void getChildSrchByMctId_edit(final String strSearchData)
    {
        try
        {
            final String[] ss = {"CR", "CT", "INAC7", "INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>>
            {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids)
                {
                    List<PWInfantDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao().getSearchChild_1_edit(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails)
                {
                    super.onPostExecute(pWInfantDetails);

                    // Logs the edit-query row count, tagged so it can be told apart from the
                    // normal child search.
                    System.out.println("getChildSrchByMctId_edit_size = " + pWInfantDetails.size());

                    if (pWInfantDetails.size() == 0)
                    {
                        System.out.println("strSearchData>>>>> " + strSearchData);

                        // Both outcomes end in an alert whose OK button closes the search spinner.
                        // Only the message differs.
                        if (strSearchCate.equalsIgnoreCase("child")
                                && edtSrchRch.getText().toString().startsWith("2"))
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This Child does not exist in this Sub-Centre.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Eligible Couple/Mother Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        SearchChildListItems searchList;
                        List<SearchChildListItems> shSrchListItem =
                                new ArrayList<SearchChildListItems>();

                        for (int rCount = 1; rCount <= pWInfantDetails.size(); rCount++)
                        {
                            // Prints each infant name as it is mapped.
                            System.out.println("edt_inf_nameeee = " + pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());

                            searchList = new SearchChildListItems();
                            searchList.setInfant_nm(pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setPreg_mom_nm(pWInfantDetails.get(rCount - 1)
                                    .getPreg_mom_nm());
                            searchList.setMct_id(pWInfantDetails.get(rCount - 1).getMct_id());
                            searchList.setMct_ch_id(pWInfantDetails.get(rCount - 1)
                                    .getMct_ch_id());

                            if (pWInfantDetails.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(pWInfantDetails.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setDelv_dt("-");
                            }
                            else
                            {
                                searchList.setDelv_dt(Utility
                                        .getViewDate(pWInfantDetails.get(rCount - 1)
                                                .getDelv_dt()));
                            }

                            System.out.println("SSSS = " + pWInfantDetails.get(rCount - 1)
                                    .getC_stat());

                            // Status labels come from the same hash_map as in normal mode.
                            searchList.setC_stat(hash_map.get(pWInfantDetails.get(rCount - 1).getC_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchChildListAdapter shAdapter = new SearchChildListAdapter(getActivity(), shSrchListItem);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            closeDialog();
        }
    }

    /**
     * Normal-mode child search by 12-digit RCH ID through getSearchChild_2. Its web offer also
     * calls getMotherDetailData_MCT, not the RCH lookup.
     */
    private void getChildSrchByRchId(final String strSearchData)
    {
        try
        {
            final String[] ss = {"CR", "CT", "INAC7", "INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>>
            {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids)
                {
                    // A separate query on the infant-details table, keyed on the 12-digit ID.
                    List<PWInfantDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getSearchChild_2(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails)
                {
                    super.onPostExecute(pWInfantDetails);
                    System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());
                    if (pWInfantDetails.size() == 0)
                    {
                        System.out.println("strSearchData>>>>> " + strSearchData);
                        if (strSearchCate.equalsIgnoreCase("child")
                                && edtSrchRch.getText().toString().startsWith("2"))
                        {
                            AlertDialog.Builder dl = new AlertDialog.Builder(context);
                            dl.setTitle("Confirmation");
                            dl.setIcon(R.drawable.questions);
                            dl.setMessage("This Child does not exist. Do you want to Search in Web?");
                            dl.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Checks the field's current length and first digit again
                                    // before the server call, just as the MS ID variant does.
                                    if ((edtSrchRch.getText().toString().length() == 10
                                            || edtSrchRch.getText().toString().length() == 12)
                                            && edtSrchRch.getText().toString().startsWith("2"))
                                    {
                                        getMotherDetailData_MCT(edtSrchRch.getText().toString());
                                    }
                                    else
                                    {
                                        AlertDialog alertDialog = new AlertDialog.Builder(
                                                getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("Please Enter Valid Id.");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int which)
                                            {
                                                dialog.cancel();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                            });
                            dl.setNegativeButton("No", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // No cancels the prompt and closes the search spinner, leaving
                                    // the child list unchanged.
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            dl.show();
                        }
                        else
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Eligible Couple/Mother Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        SearchChildListItems searchList;
                        List<SearchChildListItems> shSrchListItem =
                                new ArrayList<SearchChildListItems>();

                        // The same child item mapping as the MS ID search, so both ID kinds give
                        // identical rows.
                        for (int rCount = 1; rCount <= pWInfantDetails.size(); rCount++)
                        {
                            searchList = new SearchChildListItems();
                            searchList.setInfant_nm(pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setPreg_mom_nm(pWInfantDetails.get(rCount - 1)
                                    .getPreg_mom_nm());
                            searchList.setMct_id(pWInfantDetails.get(rCount - 1).getMct_id());
                            searchList.setMct_ch_id(pWInfantDetails.get(rCount - 1)
                                    .getMct_ch_id());
                            if (pWInfantDetails.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(pWInfantDetails.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setDelv_dt("-");
                            }
                            else
                            {
                                // Delivery dates are formatted only when present; otherwise the
                                // item shows "-".
                                searchList.setDelv_dt(Utility
                                        .getViewDate(pWInfantDetails.get(rCount - 1)
                                                .getDelv_dt()));
                            }

                            searchList.setC_stat(hash_map.get(pWInfantDetails.get(rCount - 1)
                                    .getC_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchChildListAdapter shAdapter = new SearchChildListAdapter(getActivity(), shSrchListItem);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            closeDialog();
        }
    }

    /**
     * Edit-mode child RCH ID search through getSearchChild_2_edit. A miss ends in a sub-centre
     * message; found rows fill the child list.
     */
    private void getChildSrchByRchId_edit(final String strSearchData)
    {
        try
        {
            final String[] ss = {"CR", "CT", "INAC7", "INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>>
            {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids)
                {
                    List<PWInfantDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getSearchChild_2_edit(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails)
                {
                    super.onPostExecute(pWInfantDetails);
                    System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());
                    if (pWInfantDetails.size() == 0)
                    {
                        System.out.println("strSearchData>>>>> " + strSearchData);
                        // The same two-alert split as the other edit child search, and each OK
                        // closes the search spinner.
                        if (strSearchCate.equalsIgnoreCase("child")
                                && edtSrchRch.getText().toString().startsWith("2"))
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This Child does not exist in this Sub-Centre.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Please Select Eligible Couple/Mother Option.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                    closeDialog();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        SearchChildListItems searchList;
                        List<SearchChildListItems> shSrchListItem =
                                new ArrayList<SearchChildListItems>();

                        // Builds child items with the same fields and dash rules as the normal RCH
                        // search.
                        for (int rCount = 1; rCount <= pWInfantDetails.size(); rCount++)
                        {
                            searchList = new SearchChildListItems();
                            searchList.setInfant_nm(pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setPreg_mom_nm(pWInfantDetails.get(rCount - 1)
                                    .getPreg_mom_nm());
                            searchList.setMct_id(pWInfantDetails.get(rCount - 1).getMct_id());
                            searchList.setMct_ch_id(pWInfantDetails.get(rCount - 1)
                                    .getMct_ch_id());
                            if (pWInfantDetails.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(pWInfantDetails.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setDelv_dt("-");
                            }
                            else
                            {
                                searchList.setDelv_dt(Utility
                                        .getViewDate(pWInfantDetails.get(rCount - 1)
                                                .getDelv_dt()));
                            }

                            searchList.setC_stat(hash_map.get(pWInfantDetails.get(rCount - 1)
                                    .getC_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchChildListAdapter shAdapter = new SearchChildListAdapter(getActivity(),
                                shSrchListItem);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
            closeDialog();
        }
    }

    /**
     * Normal-mode child search by name through getSearchByName on the infant table. A miss clears
     * the field and offers no server lookup.
     */
    private void getChildSrchbyname(final String strSearchData)
    {
        try
        {
            final String[] ss = {"CR", "CT", "INAC7", "INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>>
            {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids)
                {
                    List<PWInfantDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao().getSearchByName(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails)
                {
                    super.onPostExecute(pWInfantDetails);
                    System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());
                    // Closes the spinner first, then shows "Data Not Found!". OK clears the field
                    // and focuses it.
                    if (pWInfantDetails.size() == 0)
                    {
                        closeDialog();
                        final AlertDialog alertDialog = new AlertDialog.Builder(
                                getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                edtSrchRch.setText("");
                                edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        SearchChildListItems searchList;
                        List<SearchChildListItems> shSrchListItem =
                                new ArrayList<SearchChildListItems>();

                        for (int rCount = 1; rCount <= pWInfantDetails.size(); rCount++)
                        {
                            searchList = new SearchChildListItems();
                            // Prints each infant name as it is read.
                            System.out.println("getInfant_nm = " + pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setInfant_nm(pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setPreg_mom_nm(pWInfantDetails.get(rCount - 1)
                                    .getPreg_mom_nm());
                            searchList.setMct_id(pWInfantDetails.get(rCount - 1).getMct_id());
                            searchList.setMct_ch_id(pWInfantDetails.get(rCount - 1)
                                    .getMct_ch_id());
                            if (pWInfantDetails.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(pWInfantDetails.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setDelv_dt("-");
                            }
                            else
                            {
                                searchList.setDelv_dt(Utility
                                        .getViewDate(pWInfantDetails.get(rCount - 1)
                                                .getDelv_dt()));
                            }

                            // Child name matches get status labels from the same map as the ID
                            // searches.
                            searchList.setC_stat(hash_map.get(pWInfantDetails.get(rCount - 1)
                                    .getC_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchChildListAdapter shAdapter = new SearchChildListAdapter(getActivity(),
                                shSrchListItem);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Edit-mode child name search through getSearchByName_edit. Apart from the query and its log
     * tag, it matches getChildSrchbyname.
     */
    private void getChildSrchbyname_edit(final String strSearchData)
    {
        try
        {
            final String[] ss = {"CR", "CT", "INAC7", "INAC8"};
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>>
            {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids)
                {
                    List<PWInfantDetails> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao().getSearchByName_edit(strSearchData);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails)
                {
                    super.onPostExecute(pWInfantDetails);

                    // Logs the row count under a tag specific to edit mode.
                    System.out.println("getChildSrchbyname_edit_size = " + pWInfantDetails.size());

                    if (pWInfantDetails.size() == 0)
                    {
                        closeDialog();
                        final AlertDialog alertDialog = new AlertDialog.Builder(
                                getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                edtSrchRch.setText("");
                                edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        SearchChildListItems searchList;
                        List<SearchChildListItems> shSrchListItem =
                                new ArrayList<SearchChildListItems>();

                        for (int rCount = 1; rCount <= pWInfantDetails.size(); rCount++)
                        {
                            searchList = new SearchChildListItems();
                            // The log tag mentions delivery date, but the value printed is the
                            // infant name.
                            System.out.println("edit_getDelv_dt = " + pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setInfant_nm(pWInfantDetails.get(rCount - 1)
                                    .getInfant_nm());
                            searchList.setPreg_mom_nm(pWInfantDetails.get(rCount - 1)
                                    .getPreg_mom_nm());
                            searchList.setMct_id(pWInfantDetails.get(rCount - 1).getMct_id());
                            searchList.setMct_ch_id(pWInfantDetails.get(rCount - 1)
                                    .getMct_ch_id());
                            if (pWInfantDetails.get(rCount - 1)
                                    .getRch_id().equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getRch_id()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setRch_id("-");
                            }
                            else
                            {
                                searchList.setRch_id(pWInfantDetails.get(rCount - 1)
                                        .getRch_id());
                            }

                            if (pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase("N/A")
                                    || pWInfantDetails.get(rCount - 1).getDelv_dt()
                                    .equalsIgnoreCase(""))
                            {
                                searchList.setDelv_dt("-");
                            }
                            else
                            {
                                searchList.setDelv_dt(Utility
                                        .getViewDate(pWInfantDetails.get(rCount - 1)
                                                .getDelv_dt()));
                            }

                            // Unmapped child codes give a null label, as in the other child
                            // searches.
                            searchList.setC_stat(hash_map.get(pWInfantDetails.get(rCount - 1)
                                    .getC_stat()));

                            shSrchListItem.add(searchList);
                        }
                        SearchChildListAdapter shAdapter = new SearchChildListAdapter(getActivity(),
                                shSrchListItem);
                        rvChildSrchList.setHasFixedSize(true);
                        rvChildSrchList.setLayoutManager(
                                new LinearLayoutManager(getActivity()));
                        rvChildSrchList.setAdapter(shAdapter);
                        closeDialog();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Renders a string grid into the layoutable table, with row 0 as a header and every other row
     * clickable. A click on a row sets the global IDs and status from fixed cell positions and
     * opens the matching screen.
     */
    private void displayDataTable(String[][] data, final String strCategry)
    {
        try
        {
            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);
            // Keeps the current first row, removes everything, then adds that row back, so earlier
            // data rows are cleared. The table must already hold a row at index 0.
            TableRow row = (TableRow) layoutable.getChildAt(0);
            layoutable.removeAllViews();
            layoutable.addView(row);
            if (data == null)
            {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();

                alertDialog.setCanceledOnTouchOutside(false);
                // Setting Dialog Title
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);

                // Setting Dialog Message
                alertDialog.setMessage("No Data Found!!!");

                alertDialog.setButton("Ok", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                // Dismisses the search spinner at once instead of through the delayed closeDialog.
                dialog.dismiss();
            }
            else if (data[0][0].equalsIgnoreCase("N/A"))
            {
                // A first cell of "N/A" marks a no-data reply and gets the same alert as a null
                // grid.
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();

                alertDialog.setCanceledOnTouchOutside(false);
                // Setting Dialog Title
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);

                // Setting Dialog Message
                alertDialog.setMessage("No Data Found!!!");

                alertDialog.setButton("Ok", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            }
            else
            {
                // ROWS holds the cell count of the first row and COLUMNS the row count. For
                // example, 3 rows of 8 cells make 24 TextViews. Every row must have as many cells
                // as the first, or the tx array runs out.
                int ROWS = data[0].length;
                int COLUMNS = data.length;
                int count = -1;

                TableLayout.LayoutParams rowlp = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);

                // A zero width with weight 1 gives each cell an equal share of the row, with a
                // 1-pixel gap on every side.
                TableRow.LayoutParams lp = new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1.0f);
                lp.setMargins(1, 1, 1, 1);

                ScrollView scroll = new ScrollView(getActivity());
                HorizontalScrollView scroll1 = new HorizontalScrollView(getActivity());

                TableRow tr[] = new TableRow[COLUMNS];
                TextView[] tx = new TextView[COLUMNS * ROWS];

                int i = -1;

                int k = -1;
                // j walks the data rows, and i and count advance together with it, so tr[i] is the
                // row being built and tx[count] its latest cell.
                for (int j = 0; j < data.length; j++)
                {
                    i++;

                    tr[i] = new TableRow(getActivity());

                    for (k = 0; k < data[j].length; k++)
                    {
                        count++;
                        tx[count] = new TextView(getActivity());
                        tx[count].setLayoutParams(lp);
                        tx[count].setGravity(Gravity.CENTER_HORIZONTAL
                                | Gravity.CENTER_VERTICAL);
                        tx[count].setWidth(100);
                        tx[count].setHeight(70);

                        // The first data row is styled as the header, with a darker background and
                        // larger white text. It still gets a click listener like the other rows.
                        if (j == 0)
                        {
                            tx[count].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tx[count].setTextColor(Color.WHITE);
                            tx[count].setTextSize(15);
                        }
                        else
                        {
                            tx[count].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tx[count].setTextColor(Color.parseColor("#003366"));
                            tx[count].setTextSize(13);
                        }
                        tx[count].setText(data[j][k]);

                        tr[i].addView(tx[count]);

                        // The listener is replaced each time a cell is added. The one left after
                        // the row's last cell sees all its cells. For example, in an 8-cell row,
                        // the eighth listener's array holds all 8 TextViews.
                        final TableRow row1 = tr[i];
                        final TextView[] second = new TextView[data[j].length];

                        for (int g = 0; g < row1.getChildCount(); g++)
                        {
                            second[g] = (TextView) row1.getChildAt(g);
                        }

                        row1.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // For mothers, cell 2 holds the MS ID and cell 7 the status label.
                                // Every cell of the clicked row turns green.
                                if (strCategry.equalsIgnoreCase("Mother"))
                                {
                                    String mct_sts = "", mct_sel = "";
                                    for (int p2 = 0; p2 < row1.getChildCount(); p2++)
                                    {
                                        if (p2 == 2)
                                        {
                                            mct_sel = second[p2].getText().toString();
                                        }
                                        if (p2 == 7)
                                        {
                                            mct_sts = second[p2].getText().toString();
                                        }
                                        second[p2].setBackgroundColor(Color.parseColor("#309300"));
                                    }

                                    // Turns a label back into its code, for example "PG1" into
                                    // "PW1". If no label matches, the text stays as it is and no
                                    // branch below fires.
                                    for (String key : hash_map.keySet())
                                    {
                                        if (mct_sts.equals(hash_map.get(key)))
                                        {
                                            System.out.println("right key = " + key);
                                            mct_sts = key;
                                        }
                                    }

                                    // The MS ID is stored before any navigation. Each branch
                                    // records EC_STATUS, removes the search screen and opens the
                                    // screen for that stage. Codes other than these seven only
                                    // update MCT_ID.
                                    AppContext.MCT_ID = mct_sel;
                                    if (mct_sts.equalsIgnoreCase("EC2"))
                                    {
                                        AppContext.EC_STATUS = "EC2";
                                        inter.addSearchFrag(false);
                                        inter.addEligibleCoupleVstFrag(true);
                                    }
                                    else if (mct_sts.equalsIgnoreCase("PW1"))
                                    {
                                        AppContext.EC_STATUS = "PW1";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanPg1Frag(true);
                                    }
                                    else if (mct_sts.equalsIgnoreCase("PW2"))
                                    {
                                        AppContext.EC_STATUS = "PW2";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanPg2Frag(true);
                                    }
                                    else if (mct_sts.equalsIgnoreCase("PA"))
                                    {
                                        AppContext.EC_STATUS = "PA";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanANCFrag(true);
                                    }
                                    else if (mct_sts.equalsIgnoreCase("DE"))
                                    {
                                        AppContext.EC_STATUS = "DE";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanDeliveryFrag(true);
                                    }
                                    else if (mct_sts.equalsIgnoreCase("CD"))
                                    {
                                        AppContext.EC_STATUS = "CD";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                    }
                                    else if (mct_sts.equalsIgnoreCase("MP"))
                                    {
                                        AppContext.EC_STATUS = "MP";
                                        inter.addSearchFrag(false);
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                }
                                else
                                {
                                    // For children, cell 2 holds the MS ID, cell 3 the child's ID
                                    // and cell 6 the status label.
                                    String mct_sel = "", rch_sts = "", rch_sel = "";
                                    for (int p2 = 0; p2 < row1.getChildCount(); p2++)
                                    {
                                        if (p2 == 2)
                                        {
                                            mct_sel = second[p2].getText().toString();
                                            System.out.println("rch_sel = " + mct_sel);
                                        }

                                        if (p2 == 3)
                                        {
                                            rch_sel = second[p2].getText().toString();
                                        }

                                        if (p2 == 6)
                                        {
                                            rch_sts = second[p2].getText().toString();
                                            System.out.println("rch_Rch_Status = " + rch_sts);
                                        }

                                        second[p2].setBackgroundColor(Color.parseColor("#309300"));
                                    }
                                    System.out.println("CHLD MCT_ID <<<<<<<<< " + mct_sel + ">>>>>>>>>>>>>>>>>>>>>" + row1.getChildCount());
                                    System.out.println("RCH STATS <<<<<<<<< " + rch_sts);

                                    // The same backwards lookup. Every entry is printed, and a
                                    // later matching key overwrites an earlier one.
                                    for (String key : hash_map.keySet())
                                    {
                                        System.out.println(key + " ::::: " + hash_map.get(key));
                                        if (rch_sts.equals(hash_map.get(key)))
                                        {
                                            System.out.println("right key = " + key);
                                            rch_sts = key;
                                        }
                                    }

                                    AppContext.MCT_ID = mct_sel;
                                    AppContext.MCT_CHILD_ID = rch_sel;
                                    // Accepts either the code or its label, so the branch fires
                                    // whether or not the lookup above changed the text.
                                    if (rch_sts.equalsIgnoreCase("CR")
                                            || rch_sts.equalsIgnoreCase("Registration"))
                                    {
                                        AppContext.CHILD_STATUS = "CR";
                                        inter.addSearchFrag(false);
                                        inter.addChildRegFrag(true);
                                    }
                                    else if (rch_sts.equalsIgnoreCase("CT")
                                            || rch_sts.equalsIgnoreCase("Tracking"))
                                    {
                                        AppContext.CHILD_STATUS = "CT";
                                        inter.addSearchFrag(false);
                                        inter.addChildTrackingFrag(true);
                                    }
                                    else if (rch_sts.equalsIgnoreCase("INAC8")
                                            || rch_sts.equalsIgnoreCase("Child Death"))
                                    {
                                        // A child recorded as dead at the tracking stage only gets
                                        // an information alert. The search screen stays and no
                                        // form opens.
                                        AppContext.CHILD_STATUS = "INAC8";
                                        AlertDialog alertDialog1 = new AlertDialog.Builder(
                                                getActivity()).create();
                                        alertDialog1.setTitle("Information");
                                        alertDialog1.setIcon(R.drawable.info);
                                        alertDialog1.setMessage("Child (" + rch_sel
                                                + ") has been death at Child Tracking Stage.");
                                        alertDialog1.setCanceledOnTouchOutside(false);
                                        alertDialog1.setButton("OK",
                                                new DialogInterface.OnClickListener()
                                                {
                                                    public void onClick(DialogInterface dialog, int which)
                                                    {
                                                        dialog.cancel();
                                                    }
                                                });
                                        alertDialog1.show();
                                    }
                                }
                            }
                        });
                    }
                    // The row is added to the table only after all its cells and its final click
                    // listener are in place.
                    layoutable.addView(tr[i]);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
    }

    /**
     * Returns the mainLay container, or null if the view is gone, after logging the error.
     */
    private LinearLayout getMainLay()
    {
        try
        {
            return (LinearLayout) getView().findViewById(R.id.mainLay);
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
                    getClass().getName());
        }
        return null;
    }

    /**
     * True only for non-empty text that parses as a long, which decides between the ID and name
     * searches. More than 19 digits overflows and is treated as a name. A leading minus also
     * parses, so "-123456789" counts as a 10-character ID.
     */
    private boolean getIntChecking(EditText edt)
    {
        boolean booMigCheck = false;
        try
        {
            if (!edt.getText().toString().equalsIgnoreCase(""))
            {
                // The parsed value is thrown away. Only whether parsing succeeded matters.
                Long.valueOf(edt.getText().toString());
                booMigCheck = true;
            }
        }
        catch (NumberFormatException nfe)
        {
            booMigCheck = false;
        }
        System.out.println("booMigCheck = " + booMigCheck);
        return booMigCheck;
    }

    /**
     * Returns the text with every backslash removed. It runs after checkData when the migrate ID
     * is stored.
     */
    private String checkDataOpposite(String value)
    {
        String value1 = "";
        // The Java literal is the regex for one backslash, so each backslash is replaced on its
        // own. For example, "a\\b", which has two backslashes, becomes "ab".
        value = value.replaceAll("\\\\", "");
        value1 = value;
        return value1;
    }

    /**
     * Returns the text with every "//'" sequence removed. A single slash or a lone apostrophe is
     * left as it is.
     */
    private String checkData(String value)
    {
        String value1 = "";
        // The pattern has no special regex characters, so it matches the three characters
        // literally. For example, "12//'34" becomes "1234".
        value = value.replaceAll("//'", "");
        value1 = value;
        return value1;
    }

    /**
     * Uses the application context, so a toast shown after the screen closes does not keep the
     * activity alive. It is centered and shown for the long duration.
     */
    public void showToast(String val)
    {
        Toast toast = Toast.makeText(context.getApplicationContext(), val, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard of the given activity using the focused view's window token.
     */
    public void hideKeyboard(Activity activity)
    {
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the method returns.
        if (v == null)
        {
            return;
        }

        inputManager.hideSoftInputFromWindow(
                v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Builds the log file name from device id, ANM code and date
    private String getLogFileName()
    {
        // Returns null if building the name fails, which makes createExceptionFile write to a file
        // whose name contains "null".
        String strLogName = null;
        try
        {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String tide_id;
            try
            {
                TelephonyManager telephonyManager =
                        (TelephonyManager) getActivity().getSystemService(
                                Context.TELEPHONY_SERVICE);

                // Reading the device id can throw, for example without the phone-state permission.
                // In that case, the fixed "11111" prefix plus the ANM mobile number stands in for
                // it.
                tide_id = telephonyManager.getDeviceId();
            }
            catch (Exception e)
            {
                System.out.println("IMEI ERROR = " + e.getMessage());
                tide_id = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // The name has the form deviceId_anmCode_dd-MM-yyyy, giving one log file per device,
            // worker and day.
            strLogName = tide_id + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
        }
        catch (Exception e)
        {
        }
        return strLogName;
    }

    // Exception Log file creation code
    private void createExceptionFile(int intLineNo, Exception e, String fileName,
                                     String clsName)
    {
        // Appends one error block to a text log: a separator with the time, the class name, the
        // line number and the exception's text. Only IOException is caught, and it is only
        // printed.
        try
        {
            System.err.println("intLineNo = " + intLineNo);
            PrintWriter writer = null;
            try
            {
                // The FileWriter opens in append mode, so every error on the same day adds to the
                // same file.
                writer = new PrintWriter(
                        new BufferedWriter(
                                new FileWriter(Utility.getRTDASPathsuper() + fileName + ".txt", true)));
                writer.println(
                        "\n------------------------" + Utility.getTime1() + "------------------------");
                writer.println("Class Name : " + clsName + "\nLine No : "
                        + intLineNo + "\nError : " + e);
            }
            catch (IOException r)
            {
                // If writing fails, the error goes to standard error only, and the original
                // exception is not recorded anywhere else.
                System.err.println("here in exception " + r);
            }
            finally
            {
                if (writer != null)
                {
                    writer.close();
                }
            }
        }
        finally
        {
        }
    }

    /**
     * Dismisses the search spinner one second later, on the looper of the calling thread; every
     * caller here runs on the UI thread. dialog is read when the delay ends, so a spinner created
     * in that second is the one dismissed.
     */
    private void closeDialog()
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                dialog.dismiss();// dismiss dialog
            }
        }, 1000);
    }

}
