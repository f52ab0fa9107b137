/*
 * Links a mother and child that were entered under a temporary ID to this sub centre, and
 * afterwards copies that mother's records from the server into local storage. A radio choice shows
 * either the temporary-ID box with Proceed, or a search panel that lists local mothers and can
 * look an ID up on the server before handing it to the migrate screen. A successful link reply
 * starts a chain in which each table's fetch runs after the previous table's parse and queued
 * insert. The dialog and progressDialog fields, the reply MS ID and str_migr_stat are shared by
 * every flow.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.adapter.ReportLinkTempMotherAdapter;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLinkTempMotherItems;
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

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a host activity that implements HomeInterface, since onAttach casts to it; the fragment
 * changes the shared header and swaps screens only through that interface. Views are found once in
 * addFormListener and reused by every search and link flow. The nested AsyncTask classes in the
 * methods below read these fields when they run, so each step uses the value a field holds at that
 * moment, not when the step was queued.
 */
public class LinkTemporaryIDUI extends Fragment {
    /**
     * Set in onAttach to the host activity; used to build the alert dialogs and to inflate the
     * connection-error layout.
     */
    private Context context;
    /**
     * The host activity seen through HomeInterface. Header access and every screen switch
     * (modules, link, migrate) go through it.
     */
    private HomeInterface inter;
    private LinearLayout llTempID, llProceed, llSrch;
    private RadioGroup rdMotherRegGrp;
    private EditText edtTempID, edtSrchRch;
    private Button btnProceed, btnSearch;
    /**
     * Spinner of the server lookups in getMotherDetailData_MCT and getMotherDetailData_RCH. It
     * stays null until one of those runs. Every download step checks it for null and isShowing
     * before dismissing, so the download steps also run when it was never created.
     */
    private ProgressDialog progressDialog = null;
    /**
     * anm_code_sp and sc_code_sp come from the "Preferences" file with empty defaults and are sent
     * with the link request. str_resp_status and str_resp_mct_id hold the last link reply;
     * str_resp_mct_id is the ID that every download step asks the server for and that the PNC and
     * child inserts delete by.
     */
    private String anm_code_sp = "", sc_code_sp = "", str_resp_status = null, str_resp_mct_id = null;
    /**
     * Index of the mainLay child left visible in onViewCreated. Nothing in this class changes it
     * from 0, so the first child is the one displayed.
     */
    private int count = 0;
    /**
     * Set to "migrate" in onViewCreated and sent as the status argument of every download request;
     * it stays empty until the view has been created.
     */
    private String str_migr_stat = "";
    private Menu menu = null;
    /**
     * Filled from the app_version string resource in onViewCreated and sent only with the child
     * tracking request.
     */
    String app_ver = "";
    /**
     * Spinner shared by the local searches and the link post. closeDialog dismisses whatever this
     * field refers to one second after closeDialog is called, so a dialog assigned here within
     * that second is the one that gets dismissed.
     */
    private ProgressDialog dialog = null;
    /**
     * Only rvMotherSrchList receives an adapter in this class; each search result gives it a new
     * adapter and layout manager.
     */
    private RecyclerView rvMotherSrchList, rvChildSrchList;
    private TableLayout layoutable, layoutableChld;
    private int intSrchStatus = 1;

    /**
     * Keeps the activity as the context for dialogs and casts it to HomeInterface. This runs
     * before onCreate and onViewCreated, so inter and context are ready when the header is set up.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.inter = (HomeInterface) context;
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_link_temporary_id_ui, container, false);
    }

    /**
     * setRetainInstance(true) keeps this instance across configuration changes, so the reply ID,
     * the migrate status and the dialog references survive a rotation while the view and the
     * listeners from addFormListener are rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Called only because onViewCreated calls setHasOptionsMenu(true); it adds the rtdas_ui menu
     * items to the host's menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Maps the rch_stat code of a local EC record to the status text shown in the search list.
     * Filled in onViewCreated; a code with no entry gives a null status label for that row.
     */
    HashMap<String, String> hash_map = new HashMap<String, String>();

    /**
     * Sets up the header, shows one section of the main layout, wires the form and fills the
     * status map. addFormListener must come after the view exists because it looks up every
     * control through getView().
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        // The header lives in the host activity, so this screen writes its own title and text size
        // into it each time the view is created.
        inter.getHeaderTextView().setText("Link mother and child\nwith Sub Centre");
        inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.del_heading));
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        app_ver = getResources().getString(R.string.app_version);
        // The header image acts as an exit button: Yes dismisses the alert and returns to the
        // modules screen, No only closes the alert and stays here.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setIcon(R.drawable.info)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                inter.addModulesFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        ScrollView view1 = (ScrollView) getActivity().findViewById(R.id.scroll);

        // Every child of mainLay is hidden and then only the child at index count is shown again.
        // getMainLay searches the view tree on each call, including once per pass of this loop.
        int size = getMainLay().getChildCount();
        for (int i = 0; i < size; i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        // The migrate status must be set before any download runs, since getEcRegData and the
        // later steps send it with each request.
        str_migr_stat = "migrate";
        addFormListener();

        // Each put overwrites an existing key, so recreating the view refills the map with the
        // same pairs. Example: a record with rch_stat "PA" is listed as "ANC", and both "INAC1"
        // and "INAC3" are listed as "Death".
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
     * Reads the stored ANM and sub-centre codes, publishes them in AppContext, finds the controls
     * and attaches the listeners. One try surrounds all of it, so an exception at any lookup
     * leaves the later listeners unattached; the exception is printed and appended to the day's
     * log file.
     */
    private void addFormListener() {
        try {
            SharedPreferences sh1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            anm_code_sp = sh1.getString("anm_id", "");
            sc_code_sp = sh1.getString("sc_id", "");
            // AppContext holds these codes in static fields, so any code reading AppContext sees
            // the values of the latest preference read here.
            AppContext.SC_ID = sc_code_sp;
            AppContext.ANM_ID = anm_code_sp;
            System.out.println("sc_code_sp = " + sc_code_sp + " , " + anm_code_sp);

            llTempID = getView().findViewById(R.id.llTempID);
            llProceed = getView().findViewById(R.id.llProceed);
            llSrch = getView().findViewById(R.id.llSrch);

            rdMotherRegGrp = getView().findViewById(R.id.rdMotherRegGrp);

            btnProceed = getView().findViewById(R.id.btnProceed);
            btnSearch = getView().findViewById(R.id.btnSearch);

            edtSrchRch = getView().findViewById(R.id.edtSrchRch);
            edtTempID = getView().findViewById(R.id.edtTempID);

            layoutable = (TableLayout) getView().findViewById(R.id.tabAsEc);
            layoutableChld = (TableLayout) getView().findViewById(R.id.tabAsEcChld);

            //RecyclerView
            rvMotherSrchList = getView().findViewById(R.id.rvMotherSrchList);
            rvChildSrchList = getView().findViewById(R.id.rvChildSrchList);

            // This is the same view as rdMotherRegGrp, looked up a second time by id to attach the
            // listener.
            RadioGroup radioGrp = (RadioGroup) getView().findViewById(R.id.rdMotherRegGrp);
            radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        // The branch is picked by comparing the checked button's label text,
                        // ignoring case. A label that matches neither string leaves the panels as
                        // they were, so the layout's labels and these strings must stay in step.
                        RadioButton tv = (RadioButton) group.findViewById(checkedId);
                        String strData = (String) tv.getText();

                        // First option: temporary ID with Proceed. The search box is emptied and
                        // the result list hidden, so switching to the second option later starts
                        // from a fresh list load.
                        if (strData.equalsIgnoreCase("Mother not registered in MatriMa, delivery details entered by the delivery point")) {
                            llTempID.setVisibility(View.VISIBLE);
                            llProceed.setVisibility(View.VISIBLE);
                            llSrch.setVisibility(View.GONE);
                            edtSrchRch.setText("");
                            rvMotherSrchList.setVisibility(View.GONE);
                        } else if (strData.equalsIgnoreCase("Mother already registered in MatriMa, however the delivery point mistakenly entered delivery details as MatriMa-Unregistered mother")) {
                            // Second option: the temporary ID box and the search panel are shown
                            // but Proceed is hidden, and getMotherData fills the list with local
                            // mothers before anything is searched.
                            llTempID.setVisibility(View.VISIBLE);
                            llProceed.setVisibility(View.GONE);
                            llSrch.setVisibility(View.VISIBLE);
                            rvMotherSrchList.setVisibility(View.VISIBLE);

                            getMotherData();
                        }
                    } catch (Exception ex) {
                        System.out.println("ERROR : " + ex.getMessage());
                        // Logs the line of the topmost stack frame, which is where the exception
                        // was thrown and may lie outside this class.
                        createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
                    }
                }
            });

            // Mirrors the temporary ID into AppContext.TEMPORARY_ID after each edit, including an
            // edit that empties the box; beforeTextChanged and afterTextChanged do nothing.
            edtTempID.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    AppContext.TEMPORARY_ID = edtTempID.getText().toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Proceed hides the keyboard, rejects an empty box and otherwise posts the link
            // request through uploadDataWeb.
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(getActivity());

                    // Only an exactly empty box is rejected; text made only of spaces passes on to
                    // uploadDataWeb. OK on the alert clears the box and puts the cursor back in
                    // it.
                    if (edtTempID.getText().toString().equalsIgnoreCase("")) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Please enter valid Temporary ID.");
                        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                edtTempID.setText("");
                                edtTempID.requestFocus();
                            }
                        });
                        alertDialog.show();
                    } else {
                        uploadDataWeb();
                    }
                }
            });

            // Search chooses the lookup from the shape of the text: digits of length 10, digits of
            // length 12, digits of any other length, or anything that does not parse as a number.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        hideKeyboard(getActivity());

                        // An empty box only shows an alert; no spinner has been created yet on
                        // this path, so nothing needs closing.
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
                            // The spinner is shown before the branch is chosen; each lookup, or
                            // the invalid-length alert, is responsible for closing it through
                            // closeDialog.
                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("Please Wait...");
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();

                            // True when the whole text parses as a long. Example: "1234567890" is
                            // numeric with 10 characters and searches by MCT ID, "123456789012"
                            // has 12 and searches by RCH ID, "12345" is numeric but neither length
                            // and gets the invalid-option alert, and "abc" goes to the name
                            // search.
                            boolean booMigCheck = getIntChecking(edtSrchRch);
                            if (booMigCheck) {
                                System.out.println("Mother MS Id....");
                                if (edtSrchRch.getText().toString().length() == 10) {
                                    getEcSrchByMctId(edtSrchRch.getText().toString());
                                } else if (edtSrchRch.getText().toString().length() == 12) {
                                    getEcSrchByRchId(edtSrchRch.getText().toString());
                                } else {
                                    // The spinner is closed before the alert so that only the
                                    // alert remains once the one-second delay in closeDialog ends.
                                    closeDialog();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Please Enter Valid Search Option.");
                                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            } else {
                                System.out.println("Mother Name....");
                                // Non-numeric text, and digit strings too long for a long, are
                                // searched as a name.
                                getEcSrchByName(edtSrchRch.getText().toString());
                            }
                        }
                    } catch (Exception ex) {
                        System.out.println("ERROR : " + ex.getMessage());
                        createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
                    }
                }
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Posts the temporary ID with the MS ID from AppContext and the stored sub-centre and ANM
     * codes, then acts on the status in the reply. Only a "done" reply, or a "data_linked_sc"
     * reply whose MS ID has no local EC header, goes on to download records.
     */
    private void uploadDataWeb() {
        try {
            JsonObject json_child = new JsonObject();
            // checkData removes each "//'" sequence and checkDataOpposite then removes every
            // backslash. Example: a typed ab\cd is sent as abcd.
            json_child.addProperty("tmp_id", checkDataOpposite(checkData(edtTempID.getText().toString())));
            // AppContext.MCT_ID is read as it stands when Proceed is pressed; this class never
            // assigns it.
            json_child.addProperty("mct_id", AppContext.MCT_ID);
            json_child.addProperty("sid", sc_code_sp);
            json_child.addProperty("anm_id", anm_code_sp);

            System.out.println("link_Json: " + json_child.toString());

            // This spinner can be cancelled with the back button, unlike the search spinner; no
            // cancel listener is set, so cancelling it leaves the request running.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            String str_link_url = AppContext.PW_LINK_TEMPORARY_ID;
            // The request body is the JSON object serialised to a string, posted to the URL held
            // in AppContext.PW_LINK_TEMPORARY_ID.
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                    .callPwLinkWithTempId(str_link_url, json_child.toString());
            System.out.println("Link_URL: " + str_link_url);
            call.enqueue(new Callback<ResponseBody>() {
                // Retrofit runs this on the main thread, so dialogs can be shown directly. For a
                // non-2xx reply Retrofit leaves body() null, which sends it to the else branch
                // below.
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        try {
                            try {
                                // status and mct_id are stored in fields. If the body is not JSON
                                // with both keys, the exception is only logged, and the fields
                                // stay null.
                                str_resp_status = null;
                                str_resp_mct_id = null;
                                // string() consumes the body, so it is read once here and parsed
                                // straight away.
                                JSONObject jsonObject = new JSONObject(response.body().string());

                                str_resp_status = jsonObject.getString("status");
                                str_resp_mct_id = jsonObject.getString("mct_id");
                                System.out.println("Proc_output =  " + str_resp_status + " : " + str_resp_mct_id);
                            } catch (Exception e) {
                                System.out.println("Pro error");
                            }
                            // If parsing left the status null, this comparison throws and the
                            // outer catch shows the connection-error layout. A status matching
                            // none of the four branches shows no alert and only reaches the final
                            // dismiss.
                            if (str_resp_status.equalsIgnoreCase("wrong_tmp_id")) {
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Please enter valid Temporary ID.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // OK reopens this link screen, which resets the form for
                                        // another attempt.
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                // Success: the alert shows the MS ID from the reply. OK first
                                // starts the download chain for that ID through getEcRegData and
                                // then reopens this screen; the chain goes on through its own
                                // callbacks.
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Mother and child together successfully linked with the sub centre.\nMS Id : " + str_resp_mct_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        getEcRegData();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_linked")) {
                                // The mother is already linked elsewhere: nothing is fetched, and
                                // OK reopens this screen so another choice can be made.
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Mother already registered in MatriMa,\nPlease select another mother.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_linked_sc")) {
                                // Already linked to this sub centre: getCheckingEcRegData starts
                                // before the alert is shown, so a download for the reply MS ID may
                                // already be under way while the alert is open.
                                dialog.dismiss();

                                getCheckingEcRegData(str_resp_mct_id);

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Mother already registered in MatriMa,\nPlease enter another Temporary ID.\nMS Id : " + str_resp_mct_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            // Any exception in reading or handling the reply, including a null
                            // status, ends here: the call is cancelled, the spinner closed and the
                            // connection-error layout shown, with OK leading to the modules
                            // screen.
                            call.cancel();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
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
                    } else {
                        // A null body, which is what Retrofit gives for a non-2xx reply, is
                        // treated the same as a lost connection.
                        call.cancel();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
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
                    // Runs after every branch above. For a status that no branch matches this is
                    // the only place the spinner closes; in the other cases the isShowing check
                    // finds it already dismissed.
                    call.cancel();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println("onFailure................");
                    call.cancel();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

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
            });
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Lists local mothers whose records carry one of five status codes, with no search text. The
     * query runs in a nested AsyncTask, and onPostExecute builds the list items and replaces the
     * adapter on rvMotherSrchList.
     */
    private void getMotherData() {
        try {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Please Wait...");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

            // Status codes handed to the query; each is also a key of hash_map, so every listed
            // record of these codes gets a label.
            final String[] strLst = {"EC2", "PW1", "PW2" ,"PA","DE"};

            // doInBackground runs the DAO query off the main thread; onPostExecute runs on the
            // main thread, where the views may be touched.
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchMtherInfnt(strLst);
                    return taskList;

                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("getMotherData_size = " + ecRegistration.size());

                    // No rows: the spinner stays under the alert and is closed one second after OK
                    // through closeDialog.
                    if (ecRegistration.size() == 0) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data not found.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                closeDialog();
                            }
                        });
                        alertDialog.show();
                    } else {
                        List<ReportLinkTempMotherItems> list = new ArrayList<>();

                        // The loop counts from 1 so the counter can be the serial number directly,
                        // reading element i - 1. Example: three records get serial numbers "1",
                        // "2" and "3" for elements 0, 1 and 2.
                        for (int i = 1; i <= ecRegistration.size(); i++) {
                            ReportLinkTempMotherItems items = new ReportLinkTempMotherItems();

                            items.setSl_no(String.valueOf(i));
                            items.setWoman_name(ecRegistration.get(i - 1).getWoman_nm());
                            items.setHusband_name(ecRegistration.get(i - 1).getHusband_nm());
                            items.setMs_id(ecRegistration.get(i - 1).getMct_id());

                            // An RCH ID that is "N/A" or empty is shown as "-"; the mobile number
                            // and village name below follow the same rule.
                            if (ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("")) {
                                items.setRch_id("-");
                            } else {
                                items.setRch_id(ecRegistration.get(i - 1).getRch_id());
                            }

                            if (ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("")) {
                                items.setMb_no("-");
                            } else {
                                items.setMb_no(ecRegistration.get(i - 1).getMob_no());
                            }

                            // The registration date is passed through Utility.getViewDate before
                            // display.
                            items.setReg_date(Utility.getViewDate(ecRegistration.get(i - 1).getReg_dt()));

                            if (ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("")) {
                                items.setVl_name("-");
                            } else {
                                items.setVl_name(ecRegistration.get(i - 1).getVl_name());
                            }

                            // Example: a record whose rch_stat is "DE" shows the status "Delivery"
                            // in the list.
                            items.setStatus(hash_map.get(ecRegistration.get(i - 1).getRch_stat()));

                            list.add(items);
                        }

                        //creating recyclerview adapter
                        ReportLinkTempMotherAdapter adapter = new ReportLinkTempMotherAdapter(getActivity(), list);

                        //setting adapter to recyclerview
                        rvMotherSrchList.setHasFixedSize(true);
                        // A new layout manager and adapter are set on each call, so each result
                        // replaces the previous list completely.
                        rvMotherSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(adapter);
                        // The spinner is closed only after the adapter is in place.
                        closeDialog();
                    }
                }
            }
            new GetTasks().execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Searches local records by a 10-digit MCT ID through getSearchAll_1. With no match the user
     * may ask for a server lookup; with matches the list shows them in the same form as
     * getMotherData.
     */
    private void getEcSrchByMctId(String strSearchData) {
        try {
            final String strId = strSearchData;
            final String[] strLst = {"EC2", "PW1", "PW2" ,"PA","DE"};

            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchAll_1(strId);
                    return taskList;

                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    // No local match: a question alert takes the place of the list update, and the
                    // spinner is closed after either answer.
                    if (ecRegistration.size() == 0) {
                        System.out.println("strSearchData>>>>> " + strId);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirmation");
                        alertDialog.setIcon(R.drawable.questions);
                        alertDialog.setMessage("This Mother does not exist. Do you want to Search in Web?");
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes checks the local store again with findByName and, when that
                                // is also empty, fetches the server details for this ID.
                                getEcSrchByIdMigrate_MCT(strId);
                                closeDialog();
                            }
                        });
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                closeDialog();
                            }
                        }).show();
                    } else {
                        // Rows become list items the same way as in getMotherData, with "-" for a
                        // missing RCH ID, mobile number or village.
                        List<ReportLinkTempMotherItems> list = new ArrayList<>();

                        for (int i = 1; i <= ecRegistration.size(); i++) {
                            ReportLinkTempMotherItems items = new ReportLinkTempMotherItems();

                            items.setSl_no(String.valueOf(i));
                            items.setWoman_name(ecRegistration.get(i - 1).getWoman_nm());
                            items.setHusband_name(ecRegistration.get(i - 1).getHusband_nm());
                            items.setMs_id(ecRegistration.get(i - 1).getMct_id());

                            if (ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("")) {
                                items.setRch_id("-");
                            } else {
                                items.setRch_id(ecRegistration.get(i - 1).getRch_id());
                            }

                            if (ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("")) {
                                items.setMb_no("-");
                            } else {
                                items.setMb_no(ecRegistration.get(i - 1).getMob_no());
                            }

                            items.setReg_date(Utility.getViewDate(ecRegistration.get(i - 1).getReg_dt()));

                            if (ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("")) {
                                items.setVl_name("-");
                            } else {
                                items.setVl_name(ecRegistration.get(i - 1).getVl_name());
                            }

                            items.setStatus(hash_map.get(ecRegistration.get(i - 1).getRch_stat()));

                            list.add(items);
                        }

                        //creating recyclerview adapter
                        ReportLinkTempMotherAdapter adapter = new ReportLinkTempMotherAdapter(getActivity(), list);

                        //setting adapter to recyclerview
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }
            new GetTasks().execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same flow as the MCT search but for a 12-digit RCH ID through getSearchAll_2; the server
     * fallback goes through getEcSrchByRchIdMigrate.
     */
    private void getEcSrchByRchId(String strSearchData) {
        try {
            final String strId = strSearchData;
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchAll_2(strId);
                    return taskList;

                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    if (ecRegistration.size() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Confirmation");
                        alertDialog.setIcon(R.drawable.questions);
                        alertDialog.setMessage("This Mother does not exist. Do you want to Search in Web?");
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes runs the local RCH check and, if it finds nothing, the
                                // server lookup; closeDialog is scheduled at once either way.
                                getEcSrchByRchIdMigrate(strId);
                                closeDialog();
                            }
                        });
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                closeDialog();
                            }
                        }).show();
                    } else {
                        List<ReportLinkTempMotherItems> list = new ArrayList<>();

                        for (int i = 1; i <= ecRegistration.size(); i++) {
                            ReportLinkTempMotherItems items = new ReportLinkTempMotherItems();

                            items.setSl_no(String.valueOf(i));
                            items.setWoman_name(ecRegistration.get(i - 1).getWoman_nm());
                            items.setHusband_name(ecRegistration.get(i - 1).getHusband_nm());
                            items.setMs_id(ecRegistration.get(i - 1).getMct_id());

                            if (ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("")) {
                                items.setRch_id("-");
                            } else {
                                items.setRch_id(ecRegistration.get(i - 1).getRch_id());
                            }

                            if (ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("")) {
                                items.setMb_no("-");
                            } else {
                                items.setMb_no(ecRegistration.get(i - 1).getMob_no());
                            }

                            items.setReg_date(Utility.getViewDate(ecRegistration.get(i - 1).getReg_dt()));

                            if (ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("")) {
                                items.setVl_name("-");
                            } else {
                                items.setVl_name(ecRegistration.get(i - 1).getVl_name());
                            }

                            items.setStatus(hash_map.get(ecRegistration.get(i - 1).getRch_stat()));

                            list.add(items);
                        }

                        //creating recyclerview adapter
                        ReportLinkTempMotherAdapter adapter = new ReportLinkTempMotherAdapter(getActivity(), list);

                        //setting adapter to recyclerview
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }
            new GetTasks().execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Name search over local records with the five status codes. Unlike the ID searches it offers
     * no server lookup when nothing matches.
     */
    private void getEcSrchByName(String strSearchData) {
        try {
            final String strId = strSearchData;
            System.out.println("strSearchData = " + strSearchData + " , " + sc_code_sp);
            final String[] strLst = {"EC2", "PW1", "PW2" ,"PA","DE"};
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getSearchByName_link(strId,strLst);
                    return taskList;

                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size = " + ecRegistration.size());
                    if (ecRegistration.size() == 0) {
                        // Here the spinner is closed before the alert, and OK clears the box and
                        // puts the cursor back in it.
                        closeDialog();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data Not Found!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                edtSrchRch.setText("");
                                edtSrchRch.requestFocus();
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        List<ReportLinkTempMotherItems> list = new ArrayList<>();

                        for (int i = 1; i <= ecRegistration.size(); i++) {
                            ReportLinkTempMotherItems items = new ReportLinkTempMotherItems();

                            items.setSl_no(String.valueOf(i));
                            items.setWoman_name(ecRegistration.get(i - 1).getWoman_nm());
                            items.setHusband_name(ecRegistration.get(i - 1).getHusband_nm());
                            items.setMs_id(ecRegistration.get(i - 1).getMct_id());

                            if (ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("")) {
                                items.setRch_id("-");
                            } else {
                                items.setRch_id(ecRegistration.get(i - 1).getRch_id());
                            }

                            if (ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("")) {
                                items.setMb_no("-");
                            } else {
                                items.setMb_no(ecRegistration.get(i - 1).getMob_no());
                            }

                            items.setReg_date(Utility.getViewDate(ecRegistration.get(i - 1).getReg_dt()));

                            if (ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("N/A") || ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("")) {
                                items.setVl_name("-");
                            } else {
                                items.setVl_name(ecRegistration.get(i - 1).getVl_name());
                            }

                            items.setStatus(hash_map.get(ecRegistration.get(i - 1).getRch_stat()));

                            list.add(items);
                        }

                        //creating recyclerview adapter
                        ReportLinkTempMotherAdapter adapter = new ReportLinkTempMotherAdapter(getActivity(), list);

                        //setting adapter to recyclerview
                        rvMotherSrchList.setHasFixedSize(true);
                        rvMotherSrchList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvMotherSrchList.setAdapter(adapter);
                        closeDialog();
                    }
                }
            }
            new GetTasks().execute();

        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Checks the local store by MCT ID once more before going to the server. No match calls
     * getMotherDetailData_MCT with the search box text, which equals strId unless the box was
     * edited in the meantime.
     */
    private void getEcSrchByIdMigrate_MCT(final String strId) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(strId);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size Migrate = " + ecRegistration.size());
                    // Any local row means the record is already on the device, so no server lookup
                    // is made.
                    if (ecRegistration.size() > 0) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("This Mother is already exist. Please check.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        getMotherDetailData_MCT(edtSrchRch.getText().toString());
                    }
                }
            }
            new GetTasks().execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Asks the server for a mother or child by MCT ID and shows the reply in a confirmation alert;
     * Yes stores the ID in preferences and opens the migrate screen. The reply is read by
     * position, and a reply that does not fit the expected layout ends in the no-data toast.
     */
    private void getMotherDetailData_MCT(String mctCode) {
        try {
            // progressDialog, not dialog, is used here, so this spinner and the search spinner are
            // closed separately.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            System.out.println("mct code = " + mctCode);
            // The first argument selects the server route; the RCH lookup uses the same call with
            // a route without the urban suffix.
            final Call<String> callAsync = apiInterface.callMotherDetailsMigrate("mobile/mother.detailsMigrateInfoUrban", mctCode);
            callAsync.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The spinner is dismissed first in every response, before the reply is
                    // examined.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        try {
                            String ResFinal = response.body();

                            System.out.println("getMotherDetailData_MCT_resp = " + ResFinal);

                            // A body that is exactly no_data, ignoring case, means the server has
                            // no such record; showToast centres the message on screen.
                            if (ResFinal.equalsIgnoreCase("no_data")) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                closeDialog();
                                showToast("No Data to Download!");
                                closeDialog();
                            } else {
                                final String[] strMsg = {""};

                                // The debug print cuts three characters from each end, so a body
                                // shorter than six characters throws here and the catch shows the
                                // no-data toast.
                                System.out.println("RES11 = " + ResFinal.substring(3, ResFinal.length() - 3));
                                String strTitle = "Mother Details:";

                                // IDs starting with "2" belong to a child record
                                if (edtSrchRch.getText().toString().startsWith("2")) {
                                    strTitle = "Child Details:";
                                    // The body is split only on a comma between a closing and an
                                    // opening quote and read by position, so a comma inside a
                                    // value stays within that value. The first
                                    // piece carries three leading wrapper characters and the last
                                    // piece three trailing ones, and every piece is quoted. That
                                    // is why list[0] loses 3 characters at the front, the last
                                    // index read loses 3 at the end, and every other piece loses
                                    // one character on each side. For a body like [["a","b"]] the
                                    // pieces are [["a" and "b"]], and both come out as a and b.
                                    String[] list = ResFinal.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + list[0]);

                                    // Index 7 holds the sex code in quotes; M, F and O in either
                                    // case become Male, Female and Other, and any other code stays
                                    // "-".
                                    String strSex = "-";
                                    if (list[7].substring(1, list[7].length() - 1).equalsIgnoreCase("M")) {
                                        strSex = "Male";
                                    } else if (list[7].substring(1, list[7].length() - 1).equalsIgnoreCase("F")) {
                                        strSex = "Female";
                                    } else if (list[7].substring(1, list[7].length() - 1).equalsIgnoreCase("O")) {
                                        strSex = "Other";
                                    }
                                    System.out.println("strSex = " + strSex);

                                    // Index 11 is the last piece of a child reply, so three
                                    // trailing characters are cut instead of one. "N/A" or an
                                    // empty value shows as "-".
                                    String strRch = "-";
                                    if (list[11].substring(1, list[11].length() - 3).equalsIgnoreCase("N/A") || list[11].substring(1, list[11].length() - 3).equalsIgnoreCase("")) {
                                        strRch = "-";
                                    } else {
                                        strRch = list[11].substring(1, list[11].length() - 3);
                                    }
                                    System.out.println("strRch = " + strRch);

                                    // Indices 0 to 11 fill the alert in order: district, block,
                                    // sub-centre, village, MS ID, child, birth date, sex, mother,
                                    // father, phone and RCH ID. A reply with fewer than 12 pieces
                                    // throws on a missing index and ends in the catch with the
                                    // no-data toast.
                                    strMsg[0] = "District : " + list[0].substring(3, list[0].length() - 1) + "\nBlock/Urban : " + list[1].substring(1, list[1].length() - 1) + "\nSub-Centre : " + list[2].substring(1, list[2].length() - 1) + "\nVillage/Ward : " + list[3].substring(1, list[3].length() - 1) + "\nMS Id : " + list[4].substring(1, list[4].length() - 1) + "\nName of Child : " + list[5].substring(1, list[5].length() - 1) + "\nDate of Birth : " + list[6].substring(1, list[6].length() - 1) + "\nSex : " + strSex + "\nName of Mother : " + list[8].substring(1, list[8].length() - 1) + "\nName of Father : " + list[9].substring(1, list[9].length() - 1) + "\nPhone Number : " + list[10].substring(1, list[10].length() - 1) + "\nRCH Id : " + strRch + "\n\nDo you want to Migrate In?";
                                } else {
                                    String[] list = ResFinal.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + list[0]);

                                    // Mother layout: index 9 is the last piece and holds the RCH
                                    // ID, so it loses three trailing characters; "N/A" or empty
                                    // becomes "-".
                                    String strRchNo = "-";

                                    if (!list[9].substring(1, list[9].length() - 3).equalsIgnoreCase("N/A") && !list[9].substring(1, list[9].length() - 3).equalsIgnoreCase("")) {
                                        strRchNo = list[9].substring(1, list[9].length() - 3);
                                    } else {
                                        strRchNo = "-";
                                    }

                                    // Indices 0 to 9 fill the alert: district, block, sub-centre,
                                    // village, MS ID, mother, father, phone, registration date and
                                    // RCH ID.
                                    strMsg[0] = "District : " + list[0].substring(3, list[0].length() - 1) + "\nBlock/Urban : " + list[1].substring(1, list[1].length() - 1) + "\nSub-Centre : " + list[2].substring(1, list[2].length() - 1)
                                            + "\nVillage/Ward : " + list[3].substring(1, list[3].length() - 1) + "\nMS Id : " + list[4].substring(1, list[4].length() - 1) + "\nName of Mother : " + list[5].substring(1, list[5].length() - 1)
                                            + "\nName of Father : " + list[6].substring(1, list[6].length() - 1) + "\nPhone Number : " + list[7].substring(1, list[7].length() - 1) + "\nRegistration Date : " + list[8].substring(1, list[8].length() - 1) + "\nRCH Id : " + strRchNo + "\n\nDo you want to Migrate In?";
                                }
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                // The title is "Child Details:" or "Mother Details:", chosen above
                                // by the first character of the search text.
                                alertDialog.setTitle(strTitle);
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage(strMsg[0]);
                                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Yes saves the search text, with "//'" sequences and
                                        // backslashes removed and passed through Utility.checkVal,
                                        // under migr_mct_code in the "Preferences" file, then
                                        // opens the migrate screen.
                                        SharedPreferences sh = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sh.edit();
                                        editor.putString("migr_mct_code", Utility.checkVal(checkDataOpposite(checkData(edtSrchRch.getText().toString()))));
                                        // commit writes synchronously, so the value is stored
                                        // before addMigrateFrag is called.
                                        editor.commit();
                                        inter.addMigrateFrag(true);
                                    }
                                });
                                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No closes this lookup's spinner and schedules closing
                                        // the search spinner.
                                        progressDialog.dismiss();
                                        closeDialog();
                                    }
                                }).show();
                                // The call has already delivered its reply, and cancel and
                                // closeDialog run right after the alert is shown, not after an
                                // answer.
                                call.cancel();
                                closeDialog();
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as a missing index or a
                            // short body, ends in the no-data toast.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            showToast("No Data to Download!");
                            closeDialog();
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        showToast("No Data to Download!");
                        closeDialog();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    showToast("No Internet Connection is Available. Internet Connection is required.");
                    closeDialog();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
            // closeDialog also runs here, so the search spinner is closed even when setting up the
            // call throws.
            closeDialog();
        }
    }

    /**
     * Checks the local store by RCH ID with findByNameRch before the server lookup. Any match
     * shows an alert that names a child; no match calls getMotherDetailData_RCH with the current
     * search text.
     */
    private void getEcSrchByRchIdMigrate(final String strId) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByNameRch(strId);
                    return taskList;

                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size Migrate = " + ecRegistration.size());
                    if (ecRegistration.size() > 0) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("This Child is already exist. Please check.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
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
            new GetTasks().execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * RCH-ID counterpart of getMotherDetailData_MCT. The reply is parsed and shown the same way,
     * with "Block" and "Village" as labels. closeDialog is not called in this method, since the
     * Yes answer that led here has already scheduled it.
     */
    private void getMotherDetailData_RCH(String rchCode) {
        try {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            System.out.println("mct code = " + rchCode);
            final Call<String> callAsync = apiInterface.callMotherDetailsMigrate("mobile/mother.detailsMigrateInfo", rchCode);
            callAsync.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        try {
                            String ResFinal = response.body();
                            // no_data shows only the toast; the search spinner was already
                            // scheduled to close when Yes was pressed.
                            if (ResFinal.equalsIgnoreCase("no_data")) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                call.cancel();
                                showToast("No Data to Download!");
                            } else {
                                final String[] strMsg = {""};

                                // Same six-character minimum as in the MCT lookup; a shorter body
                                // throws into the catch and shows the no-data toast.
                                System.out.println("RES11 = " + ResFinal.substring(3, ResFinal.length() - 3));
                                String strTitle = "Mother Details:";
                                // IDs starting with "2" belong to a child record
                                if (edtSrchRch.getText().toString().startsWith("2")) {
                                    strTitle = "Child Details:";
                                    // Same positional parsing as the MS ID lookup: the body is
                                    // split between quoted values and wrapper characters are cut from the
                                    // first and last pieces. Exactly 12 pieces are expected for a
                                    // child, and a short body ends in the no-data toast.
                                    String[] list = ResFinal.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + list[0]);

                                    String strSex = "-";
                                    // Same sex-code mapping as the MCT lookup: M, F and O in
                                    // either case, anything else stays "-".
                                    if (list[7].substring(1, list[7].length() - 1).equalsIgnoreCase("M")) {
                                        strSex = "Male";
                                    } else if (list[7].substring(1, list[7].length() - 1).equalsIgnoreCase("F")) {
                                        strSex = "Female";
                                    } else if (list[7].substring(1, list[7].length() - 1).equalsIgnoreCase("O")) {
                                        strSex = "Other";
                                    }
                                    System.out.println("strSex = " + strSex);

                                    String strRch = "-";
                                    // Last piece of the child layout, cut by three trailing
                                    // characters; "N/A" or empty becomes "-".
                                    if (list[11].substring(1, list[11].length() - 3).equalsIgnoreCase("N/A") || list[11].substring(1, list[11].length() - 3).equalsIgnoreCase("")) {
                                        strRch = "-";
                                    } else {
                                        strRch = list[11].substring(1, list[11].length() - 3);
                                    }
                                    System.out.println("strRch = " + strRch);

                                    // Index 7 is not inserted directly here because strSex already
                                    // holds its mapped text.
                                    strMsg[0] = "District : " + list[0].substring(3, list[0].length() - 1) + "\nBlock : " + list[1].substring(1, list[1].length() - 1) + "\nSub-Centre : " + list[2].substring(1, list[2].length() - 1) + "\nVillage : " + list[3].substring(1, list[3].length() - 1) + "\nMS Id : " + list[4].substring(1, list[4].length() - 1) + "\nName of Child : " + list[5].substring(1, list[5].length() - 1) + "\nDate of Birth : " + list[6].substring(1, list[6].length() - 1) + "\nSex : " + strSex + "\nName of Mother : " + list[8].substring(1, list[8].length() - 1) + "\nName of Father : " + list[9].substring(1, list[9].length() - 1) + "\nPhone Number : " + list[10].substring(1, list[10].length() - 1) + "\nRCH Id : " + strRch + "\n\nDo you want to Migrate In?";
                                } else {
                                    // Mother layout: exactly 10 pieces with the RCH value last at
                                    // index 9.
                                    String[] list = ResFinal.split("(?<=\"),(?=\")");
                                    System.out.println("RES = " + list[0]);

                                    String strRchNo = "-";

                                    // The RCH value is kept only when, after its three trailing
                                    // characters are cut, it is neither "N/A" nor empty.
                                    if (!list[9].substring(1, list[9].length() - 3).equalsIgnoreCase("N/A") && !list[9].substring(1, list[9].length() - 3).equalsIgnoreCase("")) {
                                        strRchNo = list[9].substring(1, list[9].length() - 3);
                                    } else {
                                        strRchNo = "-";
                                    }

                                    strMsg[0] = "District : " + list[0].substring(3, list[0].length() - 1) + "\nBlock : " + list[1].substring(1, list[1].length() - 1) + "\nSub-Centre : " + list[2].substring(1, list[2].length() - 1) + "\nVillage : " + list[3].substring(1, list[3].length() - 1) + "\nMS Id : " + list[4].substring(1, list[4].length() - 1) + "\nName of Mother : " + list[5].substring(1, list[5].length() - 1) + "\nName of Father : " + list[6].substring(1, list[6].length() - 1) + "\nPhone Number : " + list[7].substring(1, list[7].length() - 1) + "\nRegistration Date : " + list[8].substring(1, list[8].length() - 1) + "\nRCH Id : " + strRchNo + "\n\nDo you want to Migrate In?";
                                }
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                alertDialog.setTitle(strTitle);
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage(strMsg[0]);
                                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SharedPreferences sh = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sh.edit();
                                        // Same stored value as in the MCT lookup: the search text
                                        // with "//'" sequences and backslashes removed, through
                                        // Utility.checkVal.
                                        editor.putString("migr_mct_code", Utility.checkVal(checkDataOpposite(checkData(edtSrchRch.getText().toString()))));
                                        editor.commit();
                                        inter.addMigrateFrag(true);
                                    }
                                });
                                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No only closes this lookup's spinner; the question alert
                                        // then disappears on its own.
                                        progressDialog.dismiss();
                                    }
                                }).show();
                                call.cancel();
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply ends in the no-data toast; the
                            // search spinner is left to the closeDialog already scheduled.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            showToast("No Data to Download!");
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        showToast("No Data to Download!");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    showToast("No Internet Connection is Available. Internet Connection is required.");
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Starts the download for an already linked MS ID only when the local store has no EC header
     * for it, so a mother already on the device is not fetched again.
     */
    private void getCheckingEcRegData(String str_mct_id) {
        try {
            final String str_id = str_mct_id;

            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(str_id);
                    return taskList;

                }

                @Override
                protected void onPostExecute(List<EcRegistration> someTask) {
                    super.onPostExecute(someTask);
                    System.out.println("getCheckingEcRegData_size = " + someTask.size());
                    // Any rows at all skip the download, and nothing is shown to the user in that
                    // case.
                    if (someTask.size() == 0) {
                        getEcRegData();
                    }
                }
            }
            new GetTasks().execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * First step of the download that follows a successful link. The steps run strictly one after
     * another: EC registration, EC visits, PG1, PG2, ANC, delivery, infant details, PNC, PNC
     * infant, child registration, child tracking, child medical, then the completion alert. Each
     * step treats a body of "no_data" as an empty result and moves on to the next step, and so does
     * a registration body that does not parse. A null body, another parse error, an exception or a
     * network failure shows a toast and ends the chain, so the later tables are not fetched.
     */
    private void getEcRegData() {
        // Reads str_resp_mct_id and str_migr_stat when the request is built, so both must be set
        // first; the link reply sets the ID and onViewCreated sets the status.
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callEcRegMigrate("mobile/ec.regInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // progressDialog may still be showing from a migrate lookup; each step closes it
                // if so.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        System.out.println("Data resp :::: " + ResFinal);
                        // The body is compared whole, ignoring case, so only a body that is
                        // exactly no_data counts as empty; the visit step still runs after the
                        // toast.
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded EC registration data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getEcVstData();
                        } else {
                            // Parsing goes on to insertEcReg, which starts the visit step, so the
                            // chain continues from inside getEcRegPlaceData rather than from here.
                            getEcRegPlaceData(ResFinal);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // An exception other than the JSONException handled inside the parser, for
                        // example one thrown while queuing the insert, ends the chain here with a
                        // toast.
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
                // With no reply at all, only a toast shows and no later table is requested.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * The body must be a JSON array of arrays, one inner array per record, read by position.
     * JSONArray.get throws JSONException when an index is past the end of a row. Then nothing from
     * this body is inserted, the no-data toast shows and the chain goes on to the visit step. JSON
     * null values are stored as the text "null" through toString().
     */
    private void getEcRegPlaceData(String response) {
        // Each inner array becomes one EcRegistration, filled field by field from fixed positions.
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<EcRegistration> ecRegistrationList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                EcRegistration ecRegistration = new EcRegistration();

                // Elements 0 to 65 go to the setters in order, so element 14 is the woman's name,
                // element 31 the mobile number and element 32 the registration date.
                ecRegistration.setDt_code(productArray.get(0).toString());
                ecRegistration.setDt_name(productArray.get(1).toString());
                ecRegistration.setBk_code(productArray.get(2).toString());
                ecRegistration.setBk_name(productArray.get(3).toString());
                ecRegistration.setSc_code(productArray.get(4).toString());
                ecRegistration.setSc_name(productArray.get(5).toString());
                ecRegistration.setVl_code(productArray.get(6).toString());
                ecRegistration.setVl_name(productArray.get(7).toString());
                ecRegistration.setMct_id(productArray.get(8).toString());
                ecRegistration.setMct_disp_id(productArray.get(9).toString());
                ecRegistration.setMct_id_yr(productArray.get(10).toString());
                ecRegistration.setSrl_no(productArray.get(11).toString());
                ecRegistration.setAnm_id(productArray.get(12).toString());
                ecRegistration.setAsha_id(productArray.get(13).toString());

                System.out.println("mthr_nm = " + productArray.get(14).toString());

                ecRegistration.setWoman_nm(productArray.get(14).toString());
                ecRegistration.setHusband_nm(productArray.get(15).toString());
                ecRegistration.setEnrl_no(productArray.get(16).toString());
                ecRegistration.setAadhaar_no(productArray.get(17).toString());
                ecRegistration.setBnk_ac_no(productArray.get(18).toString());
                ecRegistration.setBnk_nm(productArray.get(19).toString());
                ecRegistration.setAadhaar_lnkd(productArray.get(20).toString());
                ecRegistration.setBnk_brnch(productArray.get(21).toString());
                ecRegistration.setIfsc_cd(productArray.get(22).toString());
                ecRegistration.setHus_enrl_no(productArray.get(23).toString());
                ecRegistration.setHus_aadhaar_no(productArray.get(24).toString());
                ecRegistration.setHus_bnk_ac_no(productArray.get(25).toString());
                ecRegistration.setHus_bnk_nm(productArray.get(26).toString());
                ecRegistration.setHus_aadhaar_lnkd(productArray.get(27).toString());
                ecRegistration.setHus_bnk_brnch(productArray.get(28).toString());
                ecRegistration.setHus_ifsc_cd(productArray.get(29).toString());
                ecRegistration.setWhos_mob(productArray.get(30).toString());
                ecRegistration.setMob_no(productArray.get(31).toString());
                ecRegistration.setReg_dt(productArray.get(32).toString());
                ecRegistration.setFin_yr(productArray.get(33).toString());
                ecRegistration.setCur_age_yr(productArray.get(34).toString());
                ecRegistration.setAge_mrg(productArray.get(35).toString());
                ecRegistration.setHus_cur_age_yr(productArray.get(36).toString());
                ecRegistration.setHus_age_mrg(productArray.get(37).toString());
                ecRegistration.setEc_st_cd(productArray.get(38).toString());
                ecRegistration.setEc_dt_cd(productArray.get(39).toString());
                ecRegistration.setEc_lvl(productArray.get(40).toString());
                ecRegistration.setEc_bk_ub_cd(productArray.get(41).toString());
                ecRegistration.setEc_vl_cd(productArray.get(42).toString());
                ecRegistration.setEc_add(productArray.get(43).toString());
                ecRegistration.setEc_pin(productArray.get(44).toString());
                ecRegistration.setEc_relgn(productArray.get(45).toString());
                ecRegistration.setEc_cas(productArray.get(46).toString());
                ecRegistration.setEc_apl_bpl(productArray.get(47).toString());
                ecRegistration.setEc_chld_brn_m(productArray.get(48).toString());
                ecRegistration.setEc_chld_brn_f(productArray.get(49).toString());
                ecRegistration.setEc_chld_liv_m(productArray.get(50).toString());
                ecRegistration.setEc_chld_liv_f(productArray.get(51).toString());
                ecRegistration.setEc_yng_chld_age_y(productArray.get(52).toString());
                ecRegistration.setEc_yng_chld_age_m(productArray.get(53).toString());
                ecRegistration.setEc_yng_chld_sx(productArray.get(54).toString());
                ecRegistration.setEc_infrtl_stat(productArray.get(55).toString());
                ecRegistration.setEc_infrtl_y_ref(productArray.get(56).toString());
                ecRegistration.setEc_ref_dtl(productArray.get(57).toString());
                ecRegistration.setEc_benf_stat(productArray.get(58).toString());
                ecRegistration.setEc_inact_cs(productArray.get(59).toString());
                ecRegistration.setElig_cs(productArray.get(60).toString());
                ecRegistration.setUsr_cd(productArray.get(61).toString());
                ecRegistration.setApp_ver(productArray.get(62).toString());
                ecRegistration.setFile_id(productArray.get(63).toString());
                ecRegistration.setObj_dt_tm(productArray.get(64).toString());
                ecRegistration.setObj_imei(productArray.get(65).toString());
                // Elements 66 and 67 are not read; rch_stat and rch_id come from 68 and 69, so
                // each row needs at least 70 elements, and a row of 69 throws on get(69).
                ecRegistration.setRch_stat(productArray.get(68).toString());
                ecRegistration.setRch_id(productArray.get(69).toString());

                ecRegistrationList.add(ecRegistration);
            }
            // Rows are handed on only after the whole body has parsed, so one bad row means none
            // of this step's rows are inserted.
            insertEcReg(ecRegistrationList);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
            // Unlike the later steps, whose parse errors stop the chain, this step goes on to the
            // visit data after the toast.
            getEcVstData();
        }
    }

    /**
     * Queues the EC rows for insertion on a background task and at once goes on to the visit step.
     * StaticFieldLeak is suppressed because the local task class keeps a reference to this
     * fragment while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertEcReg(List<EcRegistration> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            /**
             * The list handed in is kept by reference and read when the task runs.
             */
            List<EcRegistration> ecRegistrationData = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ecRegistrationDao()
                        .insertAll(ecRegistrationData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The next step starts while the insert may still be running; AsyncTask's default executor
        // runs the queued inserts one after another in the order the steps queued them.
        getEcVstData();
    }

    /**
     * Fetches EC visit rows with the loopj client instead of Retrofit, posting the MS ID and
     * migrate status as form fields; the sub-centre and ANM codes are sent empty.
     */
    private void getEcVstData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The client waits 25000 ms; a slower reply goes to onFailure and the chain stops there.
        client.setTimeout(25000);
        RequestParams params = new RequestParams();
        params.put("sc_code", "");
        params.put("anm_code", "");
        params.put("migr_mct_code", str_resp_mct_id);
        params.put("migr_stat", str_migr_stat);
        String str_ec2_final_url = AppContext.USER_EC_VST_FETCH_NEW_VER;
        System.out.println("ec2 mig: " + str_ec2_final_url);
        // The reply is handled in onSuccess for a 2xx status and in onFailure for any other status
        // or a network error.
        client.post(getActivity(), str_ec2_final_url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The bytes are decoded with the platform default charset.
                String fin = new String(bytes);
                try {
                    System.out.println("ec2 mig nwver response = " + fin);
                    // A body of exactly no_data, ignoring case, skips to the PG1 step.
                    if (fin.equalsIgnoreCase("no_data")) { // Checking Json data
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getPwPg1Data();
                    } else {  // Getting Json data
                        // substring(0, length) returns the full text unchanged.
                        String ResFinal1 = fin.substring(0, fin.length());
                        // The table name selects the column mapping in insertEcVst and is also the
                        // table the rows are written to.
                        getEcVstPlaceData(ResFinal1, "mst_ec_visit_details_new_ver");

                        System.out.println("Data :::: ");
                    }
                } catch (Exception e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns every row into a String array of that row's own length. getString gives each value as
     * text, so numbers keep their digits and a JSON null becomes "null".
     */
    private void getEcVstPlaceData(String response, String tablenm) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<String[]> strList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);
                String[] string = new String[productArray.length()];

                for (int j = 0; j < productArray.length(); j++) {
                    string[j] = productArray.getString(j);
                }
                strList.add(string);
            }
            // insertEcVst runs only when the whole body parsed; a JSONException is only printed,
            // so the chain stops with no toast.
            insertEcVst(strList, tablenm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each visit row through UserDataHelper on the calling thread, one insert per row, then
     * closes the helper and starts the PG1 step.
     */
    private void insertEcVst(List<String[]> strList, String tbl_nm) {
        UserDataHelper userDataHelper = new UserDataHelper(getActivity());

        for (int i = 0; i < strList.size(); i++) {
            ContentValues values = new ContentValues();
            // Only this table name has a column mapping in this method.
            if (tbl_nm.equalsIgnoreCase("mst_ec_visit_details_new_ver")) {
                // Every value is trimmed before it is stored.
                values.put("mct_id", strList.get(i)[0].trim());
                values.put("name_wom", strList.get(i)[1].trim());
                values.put("cur_age_yr", strList.get(i)[2].trim());
                values.put("fin_yr", strList.get(i)[3].trim());
                values.put("reg_dt", strList.get(i)[4].trim());
                values.put("mdds_code", strList.get(i)[5].trim());
                values.put("name_e", strList.get(i)[6].trim());
                values.put("anm_id", strList.get(i)[7].trim());
                values.put("anm_nm", strList.get(i)[8].trim());
                values.put("asha_id", strList.get(i)[9].trim());
                values.put("asha_nm", strList.get(i)[10].trim());
                values.put("vst_no", strList.get(i)[11].trim());
                values.put("vst_dt", strList.get(i)[12].trim());
                values.put("use_fmpm_yn", strList.get(i)[13].trim());
                values.put("use_fmp_method", strList.get(i)[14].trim());
                values.put("use_fmp_method_oth", strList.get(i)[15].trim());
                values.put("fmpm_vldfr", strList.get(i)[16].trim());
                values.put("msd_prd", strList.get(i)[17].trim());
                values.put("preg_test_yn", strList.get(i)[18].trim());
                values.put("preg_test_stat", strList.get(i)[19].trim());
                values.put("remarks", strList.get(i)[20].trim());
                values.put("usr_cd", strList.get(i)[21].trim());
                values.put("app_ver", strList.get(i)[22].trim());
                values.put("file_id", strList.get(i)[23].trim());
                values.put("obj_dt_tm", strList.get(i)[24].trim());
                values.put("obj_imei", strList.get(i)[25].trim());
                // Positions 27 and 28 are not read and rch_id comes from 29, so each row needs 30
                // values; a shorter row throws ArrayIndexOutOfBoundsException, which reaches the
                // catch in getEcVstData's onSuccess.
                values.put("rch_stat", strList.get(i)[26].trim());
                // upd_stat is set to "1" for every downloaded visit row, the same value the
                // DAO-based steps set.
                values.put("upd_stat", "1");
                values.put("rch_id", strList.get(i)[29].trim());
            }
            userDataHelper.insertData(values, tbl_nm);
        }
        // The helper is closed after the last insert, so PG1 starts only after all visit rows are
        // written, unlike the queued inserts of the other steps.
        userDataHelper.close();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        getPwPg1Data();
    }

    /**
     * PG1 step: same request shape as the EC registration step, on the pw.pg1Info route. no_data
     * moves on to PG2; a body goes through getPwPg1PlaceData and insertPwPg1Vst, which start PG2.
     */
    private void getPwPg1Data() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwPg1Migrate("mobile/pw.pg1Info", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        // A body of exactly no_data skips to PG2.
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW Pg1 data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwPg2Data();
                        } else {
                            // getPwPg1PlaceData continues the chain itself through insertPwPg1Vst.
                            getPwPg1PlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
                        }
                    } catch (Exception e) {
                        // Reached by exceptions other than JSONException, which the parser handles
                        // itself; the toast ends the chain.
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Each inner array becomes one PWPG1. A JSONException is only printed, so insertPwPg1Vst and
     * every later step do not run.
     */
    private void getPwPg1PlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<PWPG1> pwpg1List = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWPG1 pwpg1 = new PWPG1();

                pwpg1.setLst_vst_date(productArray.get(0).toString());
                pwpg1.setMct_id(productArray.get(1).toString());
                pwpg1.setSl_no_rch_reg(productArray.get(2).toString());
                pwpg1.setHelth_prov_name_id(productArray.get(3).toString());
                pwpg1.setAsha_name_id(productArray.get(4).toString());
                pwpg1.setPreg_reg_date(productArray.get(5).toString());
                pwpg1.setPw_name(productArray.get(6).toString());
                pwpg1.setHus_name(productArray.get(7).toString());
                pwpg1.setSt_code(productArray.get(8).toString());
                pwpg1.setSt_name(productArray.get(9).toString());
                pwpg1.setDt_code(productArray.get(10).toString());
                pwpg1.setDt_name(productArray.get(11).toString());
                pwpg1.setLebel(productArray.get(12).toString());
                pwpg1.setBk_code(productArray.get(13).toString());
                pwpg1.setBk_name(productArray.get(14).toString());
                pwpg1.setVl_code(productArray.get(15).toString());
                // Element 16 is not read; the address comes from element 17.
                pwpg1.setPg1_add(productArray.get(17).toString());
                pwpg1.setPg1_pin(productArray.get(18).toString());
                pwpg1.setMob_no_whom(productArray.get(19).toString());
                pwpg1.setMob_no(productArray.get(20).toString());
                pwpg1.setJsy_benef(productArray.get(21).toString());
                pwpg1.setPaymnt_rec(productArray.get(22).toString());
                pwpg1.setPg1_cast(productArray.get(23).toString());
                pwpg1.setPg1_relgn(productArray.get(24).toString());
                pwpg1.setPg1_age(productArray.get(25).toString());
                pwpg1.setPg1_dob(productArray.get(26).toString());
                pwpg1.setPg1_wgt(productArray.get(27).toString());
                pwpg1.setMigrt_sts(productArray.get(28).toString());
                pwpg1.setApl_bpl(productArray.get(29).toString());
                pwpg1.setSc_code(productArray.get(30).toString());
                pwpg1.setSc_name(productArray.get(31).toString());
                pwpg1.setMdds_code(productArray.get(32).toString());
                pwpg1.setName_e(productArray.get(33).toString());
                pwpg1.setAnm_id(productArray.get(34).toString());
                pwpg1.setAnm_name(productArray.get(35).toString());
                pwpg1.setAsha_id(productArray.get(36).toString());
                pwpg1.setAsha_name(productArray.get(37).toString());
                pwpg1.setFin_year(productArray.get(38).toString());
                pwpg1.setPw_ht(productArray.get(39).toString());
                pwpg1.setUsr_cd(productArray.get(40).toString());
                pwpg1.setObj_ins_dt(productArray.get(41).toString());
                pwpg1.setObj_upd_dt(productArray.get(42).toString());
                pwpg1.setApp_ver(productArray.get(43).toString());
                pwpg1.setFile_id(productArray.get(44).toString());
                pwpg1.setObj_dt_tm(productArray.get(45).toString());
                pwpg1.setObj_imei(productArray.get(46).toString());
                pwpg1.setRch_stat(productArray.get(47).toString());
                // rch_id is element 48, so each row needs 49 elements.
                pwpg1.setRch_id(productArray.get(48).toString());
                pwpg1.setUpd_stat("1");

                pwpg1List.add(pwpg1);
            }
            insertPwPg1Vst(pwpg1List);
        } catch (JSONException e) {
            // Printing is the only handling, so a body that does not parse leaves the chain
            // stopped at PG1 without a toast.
            e.printStackTrace();
        }
    }

    /**
     * Uses insertAll without clearing the table first, as the EC, PG2, ANC, delivery and infant
     * steps also do. The PNC and child tables further on first remove this mother's rows.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWPG1> pwPg1List = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .insertAll(pwPg1List);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // PG2 starts right after the PG1 rows are queued, without waiting for them to be written.
        getPwPg2Data();
    }

    /**
     * PG2 step on the pw.pg2Info route. no_data moves on to ANC; a body goes through
     * getPwPg2PlaceData and insertPwPg2Vst, which start ANC.
     */
    private void getPwPg2Data() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwPg2Migrate("mobile/pw.pg2Info", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW Pg2 data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to ANC.
                            getPwANCData();
                        } else {
                            getPwPg2PlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 42 map one to one to the PWPG2 setters, so a row needs 43 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getPwPg2PlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<PWPG2> pwpg2List = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWPG2 pwpg2 = new PWPG2();

                pwpg2.setMct_id(productArray.get(0).toString());
                pwpg2.setSl_no_rch_reg(productArray.get(1).toString());
                pwpg2.setPreg_reg_date(productArray.get(2).toString());
                pwpg2.setMother_name(productArray.get(3).toString());
                pwpg2.setLmp_date(productArray.get(4).toString());
                pwpg2.setFin_year(productArray.get(5).toString());
                pwpg2.setEdd_date(productArray.get(6).toString());
                pwpg2.setReg_12Wk_preg(productArray.get(7).toString());
                pwpg2.setBlood_grp(productArray.get(8).toString());
                pwpg2.setBlood_grp_mthr(productArray.get(9).toString());
                pwpg2.setPast_ill(productArray.get(10).toString());
                pwpg2.setTot_no_preg(productArray.get(11).toString());
                pwpg2.setLst_preg(productArray.get(12).toString());
                pwpg2.setLst_preg_outcome(productArray.get(13).toString());
                pwpg2.setLst_lst_preg(productArray.get(14).toString());
                pwpg2.setLst_lst_preg_outcome(productArray.get(15).toString());
                pwpg2.setExp_faci_delv(productArray.get(16).toString());
                pwpg2.setPlace_name(productArray.get(17).toString());
                pwpg2.setVdrl_rpr_test(productArray.get(18).toString());
                pwpg2.setVdrl_rpr_test_dt(productArray.get(19).toString());
                pwpg2.setVdrl_rpr_test_res(productArray.get(20).toString());
                pwpg2.setHiv_scrn_test(productArray.get(21).toString());
                pwpg2.setHiv_scrn_test_dt(productArray.get(22).toString());
                pwpg2.setHiv_scrn_test_res(productArray.get(23).toString());
                pwpg2.setAnm_id(productArray.get(24).toString());
                pwpg2.setAnm_name(productArray.get(25).toString());
                pwpg2.setAsha_id(productArray.get(26).toString());
                pwpg2.setAsha_name(productArray.get(27).toString());
                pwpg2.setVill_code(productArray.get(28).toString());
                pwpg2.setName_e(productArray.get(29).toString());
                pwpg2.setPast_ill_na(productArray.get(30).toString());
                pwpg2.setOther_ill(productArray.get(31).toString());
                pwpg2.setPw2_usr_code(productArray.get(32).toString());
                pwpg2.setObj_ins_dt(productArray.get(33).toString());
                pwpg2.setObj_upd_dt(productArray.get(34).toString());
                pwpg2.setApp_ver(productArray.get(35).toString());
                pwpg2.setFile_id(productArray.get(36).toString());
                pwpg2.setObj_dt_tm(productArray.get(37).toString());
                pwpg2.setObj_imei(productArray.get(38).toString());
                pwpg2.setRch_stat(productArray.get(39).toString());
                pwpg2.setLst_to_lst_preg_oth(productArray.get(40).toString());
                pwpg2.setLst_preg_oth(productArray.get(41).toString());
                pwpg2.setRch_id(productArray.get(42).toString());
                pwpg2.setUpd_stat("1");

                pwpg2List.add(pwpg2);
            }
            // Rows are handed on only once the whole body has parsed.
            insertPwPg2Vst(pwpg2List);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the PG2 rows with insertAll, without clearing the table first, and starts the ANC
     * fetch without waiting for the insert.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg2Vst(List<PWPG2> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWPG2> pwPg2List = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWPG2Dao()
                        .insertAll(pwPg2List);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // ANC starts right after the PG2 rows are queued.
        getPwANCData();
    }

    /**
     * ANC step on the pw.ancInfo route. no_data moves on to delivery; a body goes through
     * getPwANCPlaceData and insertPwANC, which start delivery.
     */
    private void getPwANCData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwAncMigrate("mobile/pw.ancInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW ANC data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to delivery.
                            getPwDeliveryData();
                        } else {
                            getPwANCPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 66 map one to one, ending with rch_stat, so a row needs 67 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getPwANCPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<PWANC> pwancList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWANC pwanc = new PWANC();

                pwanc.setAnc_visit_no(productArray.get(0).toString());
                pwanc.setMct_id(productArray.get(1).toString());
                pwanc.setSl_no_rch_reg(productArray.get(2).toString());
                pwanc.setPreg_reg_date(productArray.get(3).toString());
                pwanc.setMother_name(productArray.get(4).toString());
                pwanc.setLmp_date(productArray.get(5).toString());
                pwanc.setFin_year(productArray.get(6).toString());
                pwanc.setEdd_date(productArray.get(7).toString());
                pwanc.setFaci_done(productArray.get(8).toString());
                pwanc.setFaci_place_name(productArray.get(9).toString());
                pwanc.setFaci_place_name_other(productArray.get(10).toString());
                pwanc.setAbortion(productArray.get(11).toString());
                pwanc.setAbortion_date(productArray.get(12).toString());
                pwanc.setAbortion_type(productArray.get(13).toString());
                pwanc.setAbortion_faci(productArray.get(14).toString());
                pwanc.setWeek_preg(productArray.get(15).toString());
                pwanc.setIs_pmsma_yn(productArray.get(16).toString());
                pwanc.setAnc_date(productArray.get(17).toString());
                pwanc.setWght_pw(productArray.get(18).toString());
                pwanc.setBp_sys(productArray.get(19).toString());
                pwanc.setBp_dia(productArray.get(20).toString());
                pwanc.setHb(productArray.get(21).toString());
                pwanc.setUrine_test(productArray.get(22).toString());
                pwanc.setUrine_sugar(productArray.get(23).toString());
                pwanc.setUrine_albu(productArray.get(24).toString());
                pwanc.setBlood_sugar(productArray.get(25).toString());
                pwanc.setFasting(productArray.get(26).toString());
                pwanc.setOgtt(productArray.get(27).toString());
                pwanc.setOgtt_date(productArray.get(28).toString());
                pwanc.setPost_prandial(productArray.get(29).toString());
                pwanc.setTt_dose(productArray.get(30).toString());
                pwanc.setTt_date(productArray.get(31).toString());
                pwanc.setNo_folic_acid(productArray.get(32).toString());
                pwanc.setNo_ifa_tab(productArray.get(33).toString());
                pwanc.setSize_of_uterus(productArray.get(34).toString());
                pwanc.setFoetal_heart_rate(productArray.get(35).toString());
                pwanc.setFoetal_presen(productArray.get(36).toString());
                pwanc.setFoetal_move(productArray.get(37).toString());
                pwanc.setSymp_high_risk(productArray.get(38).toString());
                pwanc.setSymp_high_risk_oth(productArray.get(39).toString());
                pwanc.setRef_faci(productArray.get(40).toString());
                pwanc.setRef_faci_place(productArray.get(41).toString());
                pwanc.setRef_faci_place_oth(productArray.get(42).toString());
                pwanc.setRef_date(productArray.get(43).toString());
                pwanc.setMatrnal_death(productArray.get(44).toString());
                pwanc.setDeath_date(productArray.get(45).toString());
                pwanc.setProb_cause_death(productArray.get(46).toString());
                pwanc.setProb_cause_death_oth(productArray.get(47).toString());
                pwanc.setSid(productArray.get(48).toString());
                pwanc.setSc_nm_e(productArray.get(49).toString());
                pwanc.setAnm_id(productArray.get(50).toString());
                pwanc.setAnm_name(productArray.get(51).toString());
                pwanc.setAsha_id(productArray.get(52).toString());
                pwanc.setAsha_name(productArray.get(53).toString());
                pwanc.setMdds_code(productArray.get(54).toString());
                pwanc.setName_e(productArray.get(55).toString());
                pwanc.setAnc_plcnm_oth(productArray.get(56).toString());
                pwanc.setAbortion_mtdh(productArray.get(57).toString());
                pwanc.setPpc_method(productArray.get(58).toString());
                pwanc.setPpc_mdth_oth(productArray.get(59).toString());
                pwanc.setRec_ins_dt(productArray.get(60).toString());
                pwanc.setRec_upd_dt(productArray.get(61).toString());
                pwanc.setApp_ver(productArray.get(62).toString());
                pwanc.setFile_id(productArray.get(63).toString());
                pwanc.setObj_dt_tm(productArray.get(64).toString());
                pwanc.setObj_imei(productArray.get(65).toString());
                pwanc.setRch_stat(productArray.get(66).toString());
                // save_stat and upd_stat are fixed values given to every downloaded ANC row.
                pwanc.setSave_stat("savecon");
                pwanc.setUpd_stat("1");

                pwancList.add(pwanc);
            }
            insertPwANC(pwancList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the ANC rows with insertAll, without clearing the table first, and starts the
     * delivery fetch at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(List<PWANC> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWANC> pwancList = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWANCDao()
                        .insertAll(pwancList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Delivery starts right after the ANC rows are queued.
        getPwDeliveryData();
    }

    /**
     * Delivery step on the pw.deliveryInfo route. no_data moves on to infant details; a body goes
     * through getPwDeliveryPlaceData and insertPwDelivery, which start infant details.
     */
    private void getPwDeliveryData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwDeliveryMigrate("mobile/pw.deliveryInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        System.out.println("res AAA = " + ResFinal);
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW Delivery data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to infant details.
                            getPWInfantDetailsData();
                        } else {
                            getPwDeliveryPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 37 map one to one, ending with rch_id, so a row needs 38 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getPwDeliveryPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            System.out.println("AAA = " + jsonArray.length());

            List<PWDelivery> pwDeliveryList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                // This debug line prints once per row.
                System.out.println("Downloading delivery data. Please Wait..." + "test " + i);
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWDelivery pwDelivery = new PWDelivery();

                pwDelivery.setMct_id(productArray.get(0).toString());
                pwDelivery.setSl_no(productArray.get(1).toString());
                pwDelivery.setPreg_reg_dt(productArray.get(2).toString());
                pwDelivery.setPw_name(productArray.get(3).toString());
                pwDelivery.setLast_anc_dt(productArray.get(4).toString());
                pwDelivery.setEdd_dt(productArray.get(5).toString());
                pwDelivery.setAnm_id(productArray.get(6).toString());
                pwDelivery.setAnm_name(productArray.get(7).toString());
                pwDelivery.setAsha_id(productArray.get(8).toString());
                pwDelivery.setAsha_name(productArray.get(9).toString());
                pwDelivery.setVill_code(productArray.get(10).toString());
                pwDelivery.setName_e(productArray.get(11).toString());
                pwDelivery.setDelv_dt(productArray.get(12).toString());
                pwDelivery.setFin_yr_delv(productArray.get(13).toString());
                pwDelivery.setDelv_tm(productArray.get(14).toString());
                pwDelivery.setDelv_place_id(productArray.get(15).toString());
                pwDelivery.setDelv_loc(productArray.get(16).toString());
                pwDelivery.setDelv_loc_oth(productArray.get(17).toString());
                pwDelivery.setDelv_conduct_nm(productArray.get(18).toString());
                pwDelivery.setDelv_conduct_oth(productArray.get(19).toString());
                pwDelivery.setDelv_type_nm(productArray.get(20).toString());
                pwDelivery.setDelv_completion_id(productArray.get(21).toString());
                pwDelivery.setDelv_completion_oth(productArray.get(22).toString());
                pwDelivery.setDelv_none(productArray.get(23).toString());
                pwDelivery.setDelv_outcome(productArray.get(24).toString());
                pwDelivery.setDelv_lbirth(productArray.get(25).toString());
                pwDelivery.setDelv_sbirth(productArray.get(26).toString());
                pwDelivery.setDischarge_dt(productArray.get(27).toString());
                pwDelivery.setDischarge_tm(productArray.get(28).toString());
                pwDelivery.setPayment_recv_yn(productArray.get(29).toString());
                pwDelivery.setPayment_jsy_dt(productArray.get(30).toString());
                pwDelivery.setPayment_chq_no(productArray.get(31).toString());
                pwDelivery.setApp_ver(productArray.get(32).toString());
                pwDelivery.setFile_id(productArray.get(33).toString());
                pwDelivery.setObj_dt_tm(productArray.get(34).toString());
                pwDelivery.setObj_imei(productArray.get(35).toString());
                pwDelivery.setRch_stat(productArray.get(36).toString());
                pwDelivery.setRch_id(productArray.get(37).toString());
                pwDelivery.setUpd_stat("1");

                pwDeliveryList.add(pwDelivery);
            }
            insertPwDelivery(pwDeliveryList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the delivery rows with insertAll, without clearing the table first, and starts the
     * infant-details fetch at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwDelivery(List<PWDelivery> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWDelivery> pwDelivery = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWDeliveryDao()
                        .insertAll(pwDelivery);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Infant details start right after the delivery rows are queued.
        getPWInfantDetailsData();
    }

    /**
     * Infant-details step on the pw.infantdetailsInfo route. no_data moves on to PNC; a body goes
     * through getPwInfantDetailsPlaceData and insertPwInfantDetails, which start PNC.
     */
    private void getPWInfantDetailsData() {
        System.out.println("Downloading Infant Details data. Please Wait..." + "test");
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwInfantDetailsMigrate("mobile/pw.infantdetailsInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        System.out.println("RESP  =" + ResFinal);
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW infant details data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to PNC.
                            getPWPNCData();
                        } else {
                            getPwInfantDetailsPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Each inner array becomes one PWInfantDetails; a JSONException is only printed and stops the
     * chain.
     */
    private void getPwInfantDetailsPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<PWInfantDetails> pwInfantDetailsList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWInfantDetails pwInfantDetails = new PWInfantDetails();

                pwInfantDetails.setMct_ch_id(productArray.get(0).toString());
                pwInfantDetails.setMct_id(productArray.get(1).toString());
                pwInfantDetails.setSl_no(productArray.get(2).toString());
                pwInfantDetails.setPreg_reg_dt(productArray.get(3).toString());
                pwInfantDetails.setInfant_no(productArray.get(4).toString());
                pwInfantDetails.setDelv_dt(productArray.get(5).toString());
                pwInfantDetails.setFin_yr_delv(productArray.get(6).toString());
                pwInfantDetails.setInfant_term(productArray.get(7).toString());
                pwInfantDetails.setPreg_mom_nm(productArray.get(8).toString());
                pwInfantDetails.setInfant_sex(productArray.get(9).toString());
                pwInfantDetails.setInfant_cry_at_birth(productArray.get(10).toString());
                pwInfantDetails.setIf_no_resuc_dn(productArray.get(11).toString());
                pwInfantDetails.setInfant_ref_high_manage(productArray.get(12).toString());
                pwInfantDetails.setInfant_birth_defect(productArray.get(13).toString());
                pwInfantDetails.setInfant_wght_kg(productArray.get(14).toString());
                pwInfantDetails.setInfant_breast_feed_1hr(productArray.get(15).toString());
                pwInfantDetails.setEbf_tm(productArray.get(16).toString());
                // The debug print reads elements 17 to 20, so a row shorter than 21 elements
                // already fails here.
                System.out.println("Zero_dose = " + productArray.get(17).toString() + " , " + productArray.get(18).toString() + " , " + productArray.get(19).toString() + " , " + productArray.get(20).toString());
                pwInfantDetails.setInfant_opv0_dose(productArray.get(17).toString());
                pwInfantDetails.setInfant_bcg_dose(productArray.get(18).toString());
                pwInfantDetails.setInfant_hepb0_dose(productArray.get(19).toString());
                pwInfantDetails.setInfant_vitk_dose(productArray.get(20).toString());
                // Element 21 is not read; the ANM ID comes from element 22.
                pwInfantDetails.setAnm_id(productArray.get(22).toString());
                pwInfantDetails.setAsha_id(productArray.get(23).toString());
                pwInfantDetails.setSid(productArray.get(24).toString());
                pwInfantDetails.setInfant_nm(productArray.get(25).toString());
                pwInfantDetails.setApp_ver(productArray.get(26).toString());
                pwInfantDetails.setFile_id(productArray.get(27).toString());
                pwInfantDetails.setObj_dt_tm(productArray.get(28).toString());
                pwInfantDetails.setObj_imei(productArray.get(29).toString());
                pwInfantDetails.setC_stat(productArray.get(30).toString());
                pwInfantDetails.setM_stat(productArray.get(31).toString());
                // Element 32 is not read and rch_id comes from 33, so each row needs 34 elements.
                pwInfantDetails.setRch_id(productArray.get(33).toString());
                pwInfantDetails.setUpd_stat("1");

                pwInfantDetailsList.add(pwInfantDetails);
            }

            insertPwInfantDetails(pwInfantDetailsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the infant rows with insertAll, without clearing the table first, and starts the PNC
     * fetch at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwInfantDetails(List<PWInfantDetails> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWInfantDetails> pwInfantDetails = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWInfantDetailsDao()
                        .insertAll(pwInfantDetails);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // PNC starts right after the infant rows are queued.
        getPWPNCData();
    }

    /**
     * PNC step on the pw.pncInfo route. no_data moves on to PNC infant; a body goes through
     * getPwPNCPlaceData and insertPwPNC, which start PNC infant.
     */
    private void getPWPNCData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwPncMigrate("mobile/pw.pncInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        System.out.println("PWPNC M RESPONSE = " + ResFinal);
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW PNC data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to PNC infant and leaves the stored
                            // PNC rows untouched.
                            getPWPNCinfantData();
                        } else {
                            getPwPNCPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 38 map one to one, ending with rch_id, so a row needs 39 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getPwPNCPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<PWPNC> pwpncList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWPNC pwpnc = new PWPNC();

                pwpnc.setPnc_vis_no(productArray.get(0).toString());
                pwpnc.setMct_id(productArray.get(1).toString());
                pwpnc.setSl_no(productArray.get(2).toString());
                pwpnc.setPreg_reg_dt(productArray.get(3).toString());
                pwpnc.setFin_yr_delv(productArray.get(4).toString());
                pwpnc.setDelv_dt(productArray.get(5).toString());
                pwpnc.setPw_name(productArray.get(6).toString());
                pwpnc.setSid(productArray.get(7).toString());
                pwpnc.setSc_nm_e(productArray.get(8).toString());
                pwpnc.setAnm_id(productArray.get(9).toString());
                pwpnc.setAnm_name(productArray.get(10).toString());
                pwpnc.setAsha_id(productArray.get(11).toString());
                pwpnc.setAsha_name(productArray.get(12).toString());
                // Debug print of elements 12 to 15 before they are stored.
                System.out.println("PNC_tbl = " + productArray.get(12).toString() + " , " + productArray.get(13).toString() + " , " + productArray.get(14).toString() + " , " + productArray.get(15).toString());
                pwpnc.setMdds_code(productArray.get(13).toString());
                pwpnc.setName_e(productArray.get(14).toString());
                pwpnc.setPp_id(productArray.get(15).toString());
                pwpnc.setPnc_dt(productArray.get(16).toString());
                pwpnc.setPnc_cal_tab(productArray.get(17).toString());
                pwpnc.setPnc_ifa_tab(productArray.get(18).toString());
                pwpnc.setPpc_id(productArray.get(19).toString());
                pwpnc.setPnc_ppc_method_oth(productArray.get(20).toString());
                pwpnc.setMds_id(productArray.get(21).toString());
                pwpnc.setPnc_m_dang_sign_oth(productArray.get(22).toString());
                pwpnc.setPnc_ref_faci(productArray.get(23).toString());
                pwpnc.setPnc_ref_place(productArray.get(24).toString());
                pwpnc.setPnc_ref_place_oth(productArray.get(25).toString());
                pwpnc.setPnc_m_death(productArray.get(26).toString());
                pwpnc.setDth_det(productArray.get(27).toString());
                pwpnc.setPnc_m_death_pcause(productArray.get(28).toString());
                pwpnc.setPnc_m_death_pcause_oth(productArray.get(29).toString());
                pwpnc.setPnc_m_death_place(productArray.get(30).toString());
                pwpnc.setPnc_remarks(productArray.get(31).toString());
                pwpnc.setMct_ch_id(productArray.get(32).toString());
                pwpnc.setApp_ver(productArray.get(33).toString());
                pwpnc.setFile_id(productArray.get(34).toString());
                pwpnc.setObj_dt_tm(productArray.get(35).toString());
                pwpnc.setObj_imei(productArray.get(36).toString());
                pwpnc.setRch_stat(productArray.get(37).toString());
                pwpnc.setRch_id(productArray.get(38).toString());
                pwpnc.setUpd_stat("1");

                pwpncList.add(pwpnc);
            }
            insertPwPNC(pwpncList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * deletePW() runs before insertAll on the same background thread, so this mother's rows are
     * gone before the downloaded rows are written; other mothers' rows stay. A body of [] still
     * removes hers and then inserts nothing. A "no_data" body never reaches this method, so the
     * table is left untouched in that case.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(List<PWPNC> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWPNC> pwpncList = datass;

            /**
             * deletePW reads str_resp_mct_id when the task runs, not when it was queued, so the
             * field must still hold this mother's ID at that moment.
             */
            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCDao()
                        .deletePW(str_resp_mct_id);

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCDao()
                        .insertAll(pwpncList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // PNC infant starts right after the PNC task is queued.
        getPWPNCinfantData();
    }

    /**
     * PNC-infant step on the pw.pncInfantInfo route. no_data moves on to child registration; a
     * body goes through getPwPNCInfantPlaceData and insertPwPNCinfant, which start child
     * registration.
     */
    private void getPWPNCinfantData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callPwPncInfantMigrate("mobile/pw.pncInfantInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded PW PNC infant data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to child registration and leaves the
                            // stored rows untouched.
                            getchildRegData();
                        } else {
                            getPwPNCInfantPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 37 map one to one, ending with rch_id, so a row needs 38 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getPwPNCInfantPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<PWPNCinfant> pwpncinfantList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                PWPNCinfant pwpncinfant = new PWPNCinfant();

                pwpncinfant.setSl_no(productArray.get(0).toString());
                pwpncinfant.setMct_id(productArray.get(1).toString());
                pwpncinfant.setRch_ch_id(productArray.get(2).toString());
                pwpncinfant.setMct_ch_id(productArray.get(3).toString());
                pwpncinfant.setPreg_reg_dt(productArray.get(4).toString());
                pwpncinfant.setFin_yr_delv(productArray.get(5).toString());
                pwpncinfant.setDelv_dt(productArray.get(6).toString());
                pwpncinfant.setPw_name(productArray.get(7).toString());
                pwpncinfant.setSid(productArray.get(8).toString());
                pwpncinfant.setSc_nm_e(productArray.get(9).toString());
                pwpncinfant.setAnm_id(productArray.get(10).toString());
                pwpncinfant.setAnm_name(productArray.get(11).toString());
                pwpncinfant.setAsha_id(productArray.get(12).toString());
                pwpncinfant.setAsha_name(productArray.get(13).toString());
                pwpncinfant.setPp_id(productArray.get(14).toString());
                pwpncinfant.setPnc_dt(productArray.get(15).toString());
                pwpncinfant.setWgt_kg(productArray.get(16).toString());
                pwpncinfant.setInf_dang_sgn(productArray.get(17).toString());
                pwpncinfant.setInf_dang_sgn_oth(productArray.get(18).toString());
                pwpncinfant.setRef_faci(productArray.get(19).toString());
                pwpncinfant.setRef_faci_oth(productArray.get(20).toString());
                pwpncinfant.setPnc_ref_place(productArray.get(21).toString());
                pwpncinfant.setInf_dth(productArray.get(22).toString());
                pwpncinfant.setDth_det(productArray.get(23).toString());
                pwpncinfant.setInf_dth_dt(productArray.get(24).toString());
                pwpncinfant.setInf_dth_cs(productArray.get(25).toString());
                pwpncinfant.setInf_dth_cs_oth(productArray.get(26).toString());
                pwpncinfant.setPlace_dth(productArray.get(27).toString());
                pwpncinfant.setPnc_remarks(productArray.get(28).toString());
                pwpncinfant.setMdds_code(productArray.get(29).toString());
                pwpncinfant.setName_e(productArray.get(30).toString());
                pwpncinfant.setInf_feaver(productArray.get(31).toString());
                pwpncinfant.setApp_ver(productArray.get(32).toString());
                pwpncinfant.setFile_id(productArray.get(33).toString());
                pwpncinfant.setObj_dt_tm(productArray.get(34).toString());
                pwpncinfant.setObj_imei(productArray.get(35).toString());
                pwpncinfant.setRch_stat(productArray.get(36).toString());
                pwpncinfant.setRch_id(productArray.get(37).toString());
                pwpncinfant.setUpd_stat("1");

                pwpncinfantList.add(pwpncinfant);
            }
            insertPwPNCinfant(pwpncinfantList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes this mother's rows and then inserts on one background thread, as the PNC table does.
     * An empty array still removes them.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNCinfant(List<PWPNCinfant> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<PWPNCinfant> pwpncinfantList = datass;

            /**
             * As in the PNC insert, the mother's ID for the delete is read from str_resp_mct_id
             * when this task runs.
             */
            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCinfantDao()
                        .deletePW(str_resp_mct_id);

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWPNCinfantDao()
                        .insertAll(pwpncinfantList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Child registration starts right after the PNC-infant task is queued.
        getchildRegData();
    }

    /**
     * Child-registration step on the ch.childRegInfo route. no_data moves on to tracking; a body
     * goes through getChildRegPlaceData and insertChildReg, which start tracking.
     */
    private void getchildRegData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callChildRegMigrate("mobile/ch.childRegInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded Child Registration data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to child tracking and leaves the
                            // stored registrations untouched.
                            getchildTrackingData();
                        } else {
                            getChildRegPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 35 map one to one, ending with the RCH child ID, so a row needs 36 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getChildRegPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<ChildReg> childRegList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                ChildReg childReg = new ChildReg();

                childReg.setMct_ch_id(productArray.get(0).toString());
                childReg.setMct_ch_reg(productArray.get(1).toString());
                childReg.setMct_ch_reg_dt(productArray.get(2).toString());
                childReg.setFin_yr_delv(productArray.get(3).toString());
                childReg.setInfant_name(productArray.get(4).toString());
                childReg.setInfant_sex(productArray.get(5).toString());
                childReg.setName_wom(productArray.get(6).toString());
                childReg.setName_husb(productArray.get(7).toString());
                childReg.setInfant_ref_mob(productArray.get(8).toString());
                childReg.setInfant_mob(productArray.get(9).toString());
                childReg.setMct_id(productArray.get(10).toString());
                childReg.setM_add(productArray.get(11).toString());
                childReg.setInfant_brth_cerif(productArray.get(12).toString());
                childReg.setDelv_dt(productArray.get(13).toString());
                childReg.setInfant_wght_kg(productArray.get(14).toString());
                childReg.setFacil_name(productArray.get(15).toString());
                childReg.setHlthfaci(productArray.get(16).toString());
                childReg.setInfant_religion(productArray.get(17).toString());
                childReg.setInfant_caste(productArray.get(18).toString());
                childReg.setAnm_id(productArray.get(19).toString());
                childReg.setAnm_name(productArray.get(20).toString());
                childReg.setAsha_id(productArray.get(21).toString());
                childReg.setAsha_name(productArray.get(22).toString());
                childReg.setInfant_enrl_no(productArray.get(23).toString());
                childReg.setInfant_aadhaar_no(productArray.get(24).toString());
                childReg.setInf_stat(productArray.get(25).toString());
                childReg.setSid(productArray.get(26).toString());
                childReg.setSc_nm_e(productArray.get(27).toString());
                childReg.setMdds_code(productArray.get(28).toString());
                childReg.setName_e(productArray.get(29).toString());
                childReg.setApp_ver(productArray.get(30).toString());
                childReg.setFile_id(productArray.get(31).toString());
                childReg.setObj_dt_tm(productArray.get(32).toString());
                childReg.setObj_imei(productArray.get(33).toString());
                childReg.setRch_stat(productArray.get(34).toString());
                childReg.setRch_ch_id(productArray.get(35).toString());
                childReg.setUpd_stat("1");

                childRegList.add(childReg);
            }
            insertChildReg(childRegList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * deletePW() for this mother then insertAll in the same task. An empty array removes her
     * children's rows without adding any.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildReg(List<ChildReg> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<ChildReg> childRegs = datass;

            /**
             * The delete uses str_resp_mct_id as it stands when this task runs.
             */
            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childRegDao()
                        .deletePW(str_resp_mct_id);

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childRegDao()
                        .insertAll(childRegs);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Tracking starts right after the registration task is queued.
        getchildTrackingData();
    }

    /**
     * Child-tracking step on its second-phase route; this request alone also carries app_ver from
     * the app_version resource. no_data moves on to medical; a body goes through
     * getChildTrackingPlaceData and insertChildTracking.
     */
    private void getchildTrackingData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callChildTrackingMigrate("mobile/ch.childTrackingInfo2ndPhase", str_resp_mct_id, str_migr_stat, app_ver);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded Child Tracking data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            // A body of exactly no_data skips to child medical and leaves the
                            // stored tracking rows untouched.
                            getchildMedicalData();
                        } else {
                            getChildTrackingPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 40 map one to one, ending with rch_stat, so a row needs 41 elements; a
     * JSONException is only printed and stops the chain.
     */
    private void getChildTrackingPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<ChildTracking> childTrackingList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                ChildTracking childTracking = new ChildTracking();

                childTracking.setRch_ch_id(productArray.get(0).toString());
                childTracking.setMct_ch_id(productArray.get(1).toString());
                childTracking.setMct_ch_reg(productArray.get(2).toString());
                childTracking.setFin_yr_delv(productArray.get(3).toString());
                childTracking.setMct_ch_reg_dt(productArray.get(4).toString());
                childTracking.setInfant_name(productArray.get(5).toString());
                childTracking.setInfant_sex(productArray.get(6).toString());
                childTracking.setName_wom(productArray.get(7).toString());
                childTracking.setMct_id(productArray.get(8).toString());
                childTracking.setM_add(productArray.get(9).toString());
                childTracking.setDelv_dt(productArray.get(10).toString());
                childTracking.setInfant_wght_kg(productArray.get(11).toString());
                childTracking.setFacil_code(productArray.get(12).toString());
                childTracking.setFacil_name(productArray.get(13).toString());
                childTracking.setRel_nm(productArray.get(14).toString());
                childTracking.setCname(productArray.get(15).toString());
                childTracking.setSid(productArray.get(16).toString());
                childTracking.setSc_nm_e(productArray.get(17).toString());
                childTracking.setMdds_code(productArray.get(18).toString());
                childTracking.setName_e(productArray.get(19).toString());
                childTracking.setAnm_id(productArray.get(20).toString());
                childTracking.setAnm_name(productArray.get(21).toString());
                childTracking.setAsha_id(productArray.get(22).toString());
                childTracking.setAsha_name(productArray.get(23).toString());
                childTracking.setImm_id(productArray.get(24).toString());
                childTracking.setImmu_nm(productArray.get(25).toString());
                childTracking.setInfant_immu_dt(productArray.get(26).toString());
                childTracking.setAefi_serius(productArray.get(27).toString());
                childTracking.setAefi_name(productArray.get(28).toString());
                childTracking.setAefi_rsn(productArray.get(29).toString());
                childTracking.setRsn_name(productArray.get(30).toString());
                childTracking.setVacc_nm(productArray.get(31).toString());
                childTracking.setVacc_batch(productArray.get(32).toString());
                childTracking.setVacc_exp_dt(productArray.get(33).toString());
                childTracking.setVacc_mfg(productArray.get(34).toString());
                childTracking.setAefi_remarks(productArray.get(35).toString());
                childTracking.setApp_ver(productArray.get(36).toString());
                childTracking.setFile_id(productArray.get(37).toString());
                childTracking.setObj_dt_tm(productArray.get(38).toString());
                childTracking.setObj_imei(productArray.get(39).toString());
                childTracking.setRch_stat(productArray.get(40).toString());
                childTracking.setUpd_stat("1");

                childTrackingList.add(childTracking);
            }
            insertChildTracking(childTrackingList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * deletePW() for this mother then insertAll in the same task.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(List<ChildTracking> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<ChildTracking> childTrackings = datass;

            /**
             * The delete uses str_resp_mct_id as it stands when this task runs.
             */
            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .deletePW(str_resp_mct_id);

                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .insertAll(childTrackings);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Medical starts right after the tracking task is queued.
        getchildMedicalData();
    }

    /**
     * Last fetch of the chain, on the ch.childMedicalInfo route. A body goes through
     * getChildMedicalPlaceData and insertChildMedical, which shows the completion alert.
     */
    private void getchildMedicalData() {
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        final Call<String> callAsync = apiInterface.callChildMedicalMigrate("mobile/ch.childMedicalInfo", str_resp_mct_id, str_migr_stat);
        callAsync.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null && response.body() != null) {
                    try {
                        String ResFinal = response.body();
                        System.out.println("med_resp = " + ResFinal);
                        if (ResFinal.equalsIgnoreCase("no_data")) { //Check the downloaded Child Medical data
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            // Unlike the other steps, no_data leads nowhere: only the toast shows
                            // and the completion alert is not shown.
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        } else {
                            getChildMedicalPlaceData(ResFinal);
                            call.cancel();
                            System.out.println("Data :::: ");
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
                Toast.makeText(getActivity(), "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Elements 0 to 29 map one to one, so a row needs 30 elements. Rows are keyed by the child ID
     * in element 0 rather than by the mother's ID; a JSONException is only printed and no
     * completion alert appears.
     */
    private void getChildMedicalPlaceData(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            List<ChildMedical> childMedicalList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray productArray = jsonArray.getJSONArray(i);

                ChildMedical childMedical = new ChildMedical();

                childMedical.setMct_ch_id(productArray.get(0).toString());
                childMedical.setDelv_dt(productArray.get(1).toString());
                childMedical.setSid(productArray.get(2).toString());
                childMedical.setMdds_code(productArray.get(3).toString());
                childMedical.setName_e(productArray.get(4).toString());
                childMedical.setAnm_id(productArray.get(5).toString());
                childMedical.setAsha_id(productArray.get(6).toString());
                childMedical.setVisit_Date(productArray.get(7).toString());
                childMedical.setChild_Weight(productArray.get(8).toString());
                childMedical.setIfa(productArray.get(9).toString());
                childMedical.setDiarrhoea(productArray.get(10).toString());
                childMedical.setORS_Given(productArray.get(11).toString());
                childMedical.setDiarrhoea_prsnt(productArray.get(12).toString());
                childMedical.setORS_Given_prsnt(productArray.get(13).toString());
                childMedical.setZnc_ors(productArray.get(14).toString());
                childMedical.setPneumonia_15d(productArray.get(15).toString());
                childMedical.setAntibiotics_Given(productArray.get(16).toString());
                childMedical.setPenumon_15d_ref(productArray.get(17).toString());
                childMedical.setPneumonia_prsnt(productArray.get(18).toString());
                childMedical.setAntibiotics_Given_prsnt(productArray.get(19).toString());
                childMedical.setPenumon_prsnt_ref(productArray.get(20).toString());
                childMedical.setBreastfeeding(productArray.get(21).toString());
                childMedical.setComplentary_Feeding(productArray.get(22).toString());
                childMedical.setMonth_Complentary_Feeding(productArray.get(23).toString());
                childMedical.setApp_ver(productArray.get(24).toString());
                childMedical.setFile_id(productArray.get(25).toString());
                childMedical.setObj_dt_tm(productArray.get(26).toString());
                childMedical.setObj_imei(productArray.get(27).toString());
                childMedical.setRch_stat(productArray.get(28).toString());
                childMedical.setRch_ch_id(productArray.get(29).toString());
                childMedical.setUpd_stat("1");

                childMedicalList.add(childMedical);
            }
            insertChildMedical(childMedicalList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the stored rows of each downloaded child, then insertAll.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildMedical(List<ChildMedical> datass) {
        //This is the code to save the loop inside the database
        //As we need an (AsyncTask) as we have to run it in background
        //otherwise this will freeze our app
        class SaveTask extends AsyncTask<Context, Void, Void> {

            List<ChildMedical> childMedicals = datass;

            @Override
            protected Void doInBackground(Context... contexts) {
                //adding  to database
                for (ChildMedical childMedical : childMedicals) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .childMedicalDao()
                            .deleteCH(childMedical.getMct_ch_id());
                }

                // All deletes finish before insertAll, since both run in sequence inside this one
                // task.
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childMedicalDao()
                        .insertAll(childMedicals);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }
        //executing the class to save the task
        new SaveTask().execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The completion alert shows as soon as the insert is queued, not when it finishes; OK
        // returns to the modules screen.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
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

    /**
     * Finds the main layout on each call. Any exception, such as there being no view yet, is
     * logged and null is returned.
     */
    private LinearLayout getMainLay() {
        try {
            return (LinearLayout) getView().findViewById(R.id.mainLay);
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
            return null;
        }
    }

    /**
     * Empty text gives false without parsing. Long.valueOf accepts a leading sign, so "-123"
     * counts as numeric, while a 20-digit number overflows, throws NumberFormatException and
     * counts as text.
     */
    private boolean getIntChecking(EditText edttxt) {
        boolean intb = false;
        try {
            if (edttxt.getText().toString().equalsIgnoreCase("")) {
                intb = false;
            } else {
                Long lngVal = Long.valueOf(edttxt.getText().toString()).longValue();
                intb = true;
            }
        } catch (NumberFormatException e) {
        }
        System.out.println("booMigCheck = " + intb);
        return intb;
    }

    /**
     * The pattern matches a single backslash character, so every backslash is removed. Example:
     * a\b\c becomes abc.
     */
    private String checkDataOpposite(String str) {
        String strDel = "\\\\";
        String data;
        data = str.replaceAll(strDel, "");
        return data;
    }

    /**
     * The pattern is the literal sequence of two slashes and an apostrophe; only that exact
     * sequence is removed, so a lone apostrophe or slash stays. Example: x//'y becomes xy, while
     * it's stays it's.
     */
    private String checkData(String str) {
        String strDel = "//'";
        String data;
        data = str.replaceAll(strDel, "");
        return data;
    }

    /**
     * Uses the application context and centres the toast on screen; the fragment must be attached,
     * since getActivity() supplies the context.
     */
    public void showToast(String msg) {
        Context context = getActivity().getApplicationContext();
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view nothing
     * happens. HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds the log file name from the device ID, the ANM code and the current day as dd-MM-yyyy,
     * joined by underscores. If reading the device ID throws, for example without the phone-state
     * permission, a fixed prefix plus AppContext.ANM_MOBILE_NO is used; any other exception
     * returns null.
     */
    private String getLogFileName() {
        TelephonyManager telephonyManager;
        try {
            final Calendar curCal = Calendar.getInstance();
            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");
            String ANDROID_ID = null;
            try {
                telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                ANDROID_ID = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                ANDROID_ID = "11111" + AppContext.ANM_MOBILE_NO;
            }
            String file_name = ANDROID_ID + "_" + anm_code_sp + "_" + curFormater.format(curCal.getTime());
            return file_name;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Appends a separator with the time, then the class name, line number and exception text, to
     * the named .txt file under Utility.getRTDASPathsuper(). FileWriter opens in append mode, so
     * one day's file collects every error of that day. A null name becomes the text "null" in the
     * path; an IOException is printed and nothing is written.
     */
    private void createExceptionFile(int intLineNo, Exception ex, String FileName, String strClassName) {
        PrintWriter out = null;
        try {
            System.err.println("intLineNo = " + intLineNo);
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + FileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + strClassName + "\n" + "Line No : " + intLineNo + "\n" + "Error : " + ex);
        } catch (IOException e1) {
            System.err.println("here in exception " + e1);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Dismisses the dialog field one second later through a Handler on the calling thread's
     * Looper, which is the main thread for every call in this class. The field is read when the
     * delay ends, not when closeDialog is called.
     */
    private void closeDialog() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }
}
