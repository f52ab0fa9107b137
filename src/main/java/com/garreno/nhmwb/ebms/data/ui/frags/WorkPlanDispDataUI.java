/*
 * Shows a facility's upcoming due services as a table, fetched from the server for either children
 * or pregnant women. After the view is created, the local database is prepared and addFormListener
 * reads the selection saved in shared preferences, sets the summary caption and starts one of two
 * asynchronous fetches. A reply of "no_data" clears the table and returns to the workplan form
 * through the host interface. Any other reply is parsed into a string grid, with the header in row
 * 0, and handed to displayDataTable. The host activity must implement HomeInterface, which
 * supplies the header views and the navigation back to the form.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fetch callbacks read progressDialog, tableWorkPlan and inter after the request returns, so
 * these fields are shared between the side that sends the request and the side that handles the
 * reply.
 */
public class WorkPlanDispDataUI extends Fragment {

    /**
     * Set in onAttach and used for the exit confirmation dialog and the database manager.
     */
    private Context context;

    /**
     * Host callbacks, obtained by casting the attached activity in onAttach.
     */
    private HomeInterface inter;

    /**
     * Filled from the "Preferences" store in addFormListener and sent as request parameters; each
     * is an empty string when its key is absent. day_status also appears in the caption.
     */
    private String sc_code = "", wk_plan_for = "", perd_for_next = "", day_status = ""; //workplan fetch
    private String vill_code = "";
    private LocationManager locationManager;
    /**
     * tableWorkPlan receives the data rows; displayDataTable keeps whatever is its first child as
     * the top row.
     */
    private TableLayout tableWorkPlanHeading, tableWorkPlan;

    private LocalDataManager dataManager;
    private TextView txtWorkPlanFor;

    String strWkPln[][] = null;
    /**
     * strSearchEC holds the grid from the latest parse: nine columns, header labels in row 0 and
     * one record per following row.
     */
    String[][] strSearchEC = null, strWPHeading = null;

    /**
     * Shared by both fetch methods; each call creates a new dialog and overwrites this reference
     * before sending.
     */
    private ProgressDialog progressDialog = null;
    private ProgressDialog dialog = null;

    private String strPrdNext = "";
    private String strDayStatus = "";
    private Menu menu = null;

    /**
     * The cast throws ClassCastException when the host does not implement HomeInterface, so this
     * fragment only works inside such an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.inter = (HomeInterface) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain tableWorkPlan, tableWorkPlanHeading and txtWorkPlanFor,
        // which addFormListener looks up by id.
        View v = inflater.inflate(R.layout.fragment_work_plan_disp_data_ui, container, false);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // onViewCreated calls setHasOptionsMenu(false), and while that holds the framework does
        // not call this method for this fragment.
        inflater.inflate(R.menu.rtdas_ui, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(false);

        // The title text and the image button belong to the host's header, not to this fragment's
        // layout.
        inter.getHeaderTextView().setText("Facility Wise Workplan");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);

        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving needs confirmation; choosing "No" only closes the dialog and keeps the
                // table on screen.
                new AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit from Workplan?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Resets the two shared AppContext values to empty strings before
                                // asking the host to show the workplan form again.
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addWorkPlanFrag(true);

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


        //database open
        try {
            // createDataBase runs before openDataBase. An IOException from it stops the fragment
            // with an Error instead of continuing without a database.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            // An SQLException on open is rethrown unchanged, so it propagates out of
            // onViewCreated.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Runs last because it calls getView(), which returns the inflated view once onCreateView
        // has returned.
        addFormListener();

    }


    /**
     * Reads the saved selection, binds the views, writes the caption and starts exactly one of the
     * two fetches.
     */
    private void addFormListener() {
        SharedPreferences shf = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        sc_code = shf.getString("sc_id", "");
        wk_plan_for = shf.getString("wk_plan_for", "");
        perd_for_next = shf.getString("perd_for_next", "");
        day_status = shf.getString("day_status", "");
        vill_code = shf.getString("vill_code", "");
        System.out.println("VALUES = " + sc_code + " , " + wk_plan_for + " , " + perd_for_next + " , " + day_status);

        tableWorkPlan = getView().findViewById(R.id.tableWorkPlan);
        tableWorkPlanHeading = getView().findViewById(R.id.tableWorkPlanHeading);


        txtWorkPlanFor = getView().findViewById(R.id.txtWorkPlanFor);
        String wkl = "";
        // Example: "01" gives "Child (0-1 Year)" and "02" gives "Child (0-2 Year)". Any other
        // value, including the empty default, gives "Pregnant Woman".
        if (wk_plan_for.equalsIgnoreCase("01")) {
            wkl = "Child (0-1 Year)";
        } else if (wk_plan_for.equalsIgnoreCase("02")) {
            wkl = "Child (0-2 Year)";
        } else {
            wkl = "Pregnant Woman";
        }
        // Example: wk_plan_for "02" and day_status "7" produce "Summary of Due Services of Child
        // (0-2 Year) for Next 7 Days".
        txtWorkPlanFor.setText("Summary of Due Services of " + wkl + " for Next " + day_status + " Days");


        // The test uses the stored value, not the label computed above. The pregnant-woman
        // endpoint is used only when wk_plan_for itself equals "Pregnant Woman" ignoring case;
        // every other value, including "01" and "02", goes to the child endpoint.
        if (wk_plan_for.equalsIgnoreCase("Pregnant Woman")) {
            getWorkPlanDataPW();
        }else {
            getWorkPlanData();
        }

    }

    /**
     * Fetches the child workplan asynchronously and hands a non-empty reply to getPlaceDataChild.
     */
    private void getWorkPlanData() {

        // The dialog can be dismissed with the back key but not by touching outside it. Dismissing
        // it only hides it, because no cancel listener is attached to the request.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Sends the endpoint path followed by sc_code, vill_code, yesterday's date from Utility,
        // perd_for_next, day_status and wk_plan_for. getWorkPlanDataPW sends the same values and
        // differs only in the path and the parser it calls.
        final Call<String> call = apiInterface.callWorkPlanFetch("mobile/workPlanInfo", sc_code, vill_code, Utility.getYesterdayDate(), perd_for_next, day_status, wk_plan_for);
        // Retrofit on Android delivers these callbacks on the main thread, so the views and
        // dialogs below are touched directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // The progress dialog is closed first on every reply, whatever the outcome.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                // If the fragment has been detached while the request ran, the method returns
                // before touching views or building dialogs that need an Activity.
                if (getActivity() == null) {
                    return;
                }

                // Retrofit gives a null body for an unsuccessful HTTP status, so error statuses
                // take the else branch and show the toast.
                if (response != null && response.body() != null) {
                    try {
                        String str = response.body();
                        System.out.println("getWorkPlanData_resp len = " + str.length());
                        // The server's empty-result sentinel is matched ignoring case.
                        if (str.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                            tableWorkPlan.removeAllViews();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Data not found.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Pressing OK sends the user back to the workplan form through
                                    // the host.
                                    inter.addWorkPlanFrag(true);
                                }
                            });
                            alertDialog.show();
                        } else {
                            // Parsing and drawing both run inside this try block. A malformed
                            // reply, such as a record with fewer than 13 fields, throws here and
                            // is reported by the catch below as "Data not found!".
                            getPlaceDataChild(str);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_LONG).show();
                }

            }

            // Every failure is reported with the same no-connection message, whatever the
            // throwable is.
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // The dialog is dismissed and the call cancelled before the detach check, so both
                // happen even when the fragment is gone.
                call.cancel();

                if (getActivity() == null) {
                    return;
                }

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("No Internet Connection is Available. Internet Connection is required for Workplan.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addWorkPlanFrag(true);
                    }
                });

                alertDialog.show();
            }
        });
    }


    /**
     * Mirrors getWorkPlanData with the pregnant-woman endpoint and parser, so a change to one
     * reply path usually needs the same change in the other.
     */
    private void getWorkPlanDataPW() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        // Only the path differs from the child request; the parameters are the same.
        final Call<String> call = apiInterface.callWorkPlanFetch("mobile/workPlanPwInfo", sc_code, vill_code, Utility.getYesterdayDate(), perd_for_next, day_status, wk_plan_for);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                if (getActivity() == null) {
                    return;
                }

                if (response != null && response.body() != null) {
                    try {
                        String str = response.body();
                        System.out.println("pw resp len = " + str.length());
                        if (str.equalsIgnoreCase("no_data")) {

                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                            tableWorkPlan.removeAllViews();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Data not found.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addWorkPlanFrag(true);
                                }
                            });
                            alertDialog.show();

                        } else {
                            // Hands the raw reply to the pregnant-woman parser, which expects 12
                            // fields per record.
                            getPlaceDataPW(str);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_LONG).show();
                    }


                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                call.cancel();

                if (getActivity() == null) {
                    return;
                }

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("No Internet Connection is Available. Internet Connection is required for Workplan.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addWorkPlanFrag(true);
                    }
                });

                alertDialog.show();

            }
        });
    }


    /**
     * Turns the reply into a nine-column grid. Example: [["1","a",...],["2","b",...]] loses its
     * outer brackets, is split into one slot per record, and each slot is split into fields, so
     * the first field ["1 becomes 1 after trimming.
     */
    private void getPlaceDataChild(String str) {

        // Drops the first and last characters, which are the outer brackets. A reply shorter than
        // two characters throws here, and the caller's catch handles it.
        String strData = str.substring(1, str.length() - 1);

        // Records are split at each "],", which consumes those characters, so every slot starts
        // with [" followed by its first field.
        String slot[] = strData.split("],");

        // One extra row for the header. The column count is fixed at nine, so every row has the
        // same width.
        strSearchEC = new String[slot.length + 1][9];

        for (int i = 0; i < slot.length; i++) {


            // The header is written on the first pass. split always returns at least one element,
            // so row 0 is always filled.
            if (i == 0) {
                strSearchEC[0][0] = "Sl No";
                strSearchEC[0][1] = "Village Name";
                strSearchEC[0][2] = "ASHA-ID (Mobile Number)";
                strSearchEC[0][3] = "Child Name and MS Id";
                strSearchEC[0][4] = "Date of Birth";
                strSearchEC[0][5] = "Mobile Number";
                strSearchEC[0][6] = "Address";
                strSearchEC[0][7] = "Mother/Father Name/MS Id";
                strSearchEC[0][8] = "Service Due List";
            }

            // Fields are separated by the quote-comma-quote sequence. Index 12 is read below, so
            // each record needs at least 13 pieces.
            String slotData[] = slot[i].split("\",\"");

            // Removes the leading [" from the first field to leave the serial number.
            strSearchEC[i + 1][0] = slotData[0].substring(2, slotData[0].length());

            // An empty or "N/A" village is shown as "-", and the same rule applies to the ASHA
            // field below.
            if (slotData[4].equalsIgnoreCase("") || slotData[4].equalsIgnoreCase("N/A")) {
                strSearchEC[i + 1][1] = "-";
            } else {
                strSearchEC[i + 1][1] = slotData[4];
            }


            if (slotData[6].equalsIgnoreCase("") || slotData[6].equalsIgnoreCase("N/A")) {
                strSearchEC[i + 1][2] = "-";
            } else {
                strSearchEC[i + 1][2] = slotData[6];
            }
            // Positions 7 to 12 map directly to columns 3 to 8. Positions 1 to 3 and 5 are not
            // displayed.
            strSearchEC[i + 1][3] = slotData[7];
            strSearchEC[i + 1][4] = slotData[8];
            strSearchEC[i + 1][5] = slotData[9];
            strSearchEC[i + 1][6] = slotData[10];
            strSearchEC[i + 1][7] = slotData[11];
            strSearchEC[i + 1][8] = slotData[12];


        }


        // The "ch" flag makes displayDataTable use tall body rows of 950.
        displayDataTable(strSearchEC, "ch");

    }

    /**
     * Parses the same reply format for pregnant women. Each record needs at least 12 pieces,
     * because index 11 is the last one read.
     */
    private void getPlaceDataPW(String str) {

        System.out.println("strData11 len = " + str.length());

        String strData = str.substring(1, str.length() - 1);

        String slot[] = strData.split("],");

        strSearchEC = new String[slot.length + 1][9];

        for (int i = 0; i < slot.length; i++) {

            if (i == 0) {
                strSearchEC[0][0] = "Sl No";
                strSearchEC[0][1] = "Village Name";
                // The header adds an ANM column, so this layout has no separate parent-name column
                // and still totals nine.
                strSearchEC[0][2] = "ANM-ID (Mobile Number)";
                strSearchEC[0][3] = "ASHA-ID (Mobile Number)";
                strSearchEC[0][4] = "Mother Name (MS Id)";
                strSearchEC[0][5] = "Date of LMP";
                strSearchEC[0][6] = "Mobile Number";
                strSearchEC[0][7] = "Address";
                strSearchEC[0][8] = "Service Due List";
            }

            String slotData[] = slot[i].split("\",\"");

            strSearchEC[i + 1][0] = slotData[0].substring(2, slotData[0].length());
            // Only the village gets the "-" substitution here. The ANM and ASHA values at
            // positions 5 and 6 are shown as received.
            if (slotData[4].equalsIgnoreCase("") || slotData[4].equalsIgnoreCase("N/A")) {
                strSearchEC[i + 1][1] = "-";
            } else {
                strSearchEC[i + 1][1] = slotData[4];
            }

            // Positions 5 to 11 map to columns 2 to 8. Positions 1 to 3 are not displayed.
            strSearchEC[i + 1][2] = slotData[5];
            strSearchEC[i + 1][3] = slotData[6];
            strSearchEC[i + 1][4] = slotData[7];
            strSearchEC[i + 1][5] = slotData[8];
            strSearchEC[i + 1][6] = slotData[9];
            strSearchEC[i + 1][7] = slotData[10];
            strSearchEC[i + 1][8] = slotData[11];


        }

        // The "pw" flag makes displayDataTable use shorter body rows of 200.
        displayDataTable(strSearchEC, "pw");

    }


    /**
     * Rebuilds the table from a grid whose row 0 is drawn as the header and whose other rows are
     * drawn as data. flag chooses the body-row height.
     */
    private void displayDataTable(String data[][], String flag) {

        System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);
        // The table's current first child is saved and added back after clearing, so it stays on
        // top while earlier data rows are removed.
        TableRow rowHeader = (TableRow) tableWorkPlan.getChildAt(0);
        tableWorkPlan.removeAllViews();
        tableWorkPlan.addView(rowHeader);

        if (data == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setTitle("Information");
            alertDialog.setIcon(R.drawable.info);
            alertDialog.setMessage("No Data Found!!!");
            alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
            dialog.dismiss();

        } else {
            // A first cell of "N/A" is treated as an empty result, and no rows are drawn.
            if (data[0][0].equalsIgnoreCase("N/A")) {

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else {
                // Example: three records give four rows of nine columns, so 36 TextViews are
                // created.
                int columns = data[0].length;
                int rows = data.length;
                int count = rows * columns;

                TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                // Zero width with weight 1 makes every cell in a row share the width equally. The
                // 1-pixel margins leave thin gaps between the cells.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(1, 1, 1, 1);
                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                //Array for Rows
                TableRow[] tr = new TableRow[rows];
                //Array for TextView in Table
                TextView[] textView = new TextView[count];
                // ctr follows i and indexes the row. ctr1 counts every cell across all rows, and
                // because the grid is rectangular it ends at count - 1.
                int ctr1 = -1;
                int ctr = -1;

                for (int i = 0; i < data.length; i++) {
                    ctr++;
                    tr[ctr] = new TableRow(getActivity());

                    for (int j = 0; j < data[i].length; j++) {
                        ctr1++;
                        textView[ctr1] = new TextView(getActivity());
                        textView[ctr1].setLayoutParams(params);
                        textView[ctr1].setGravity(Gravity.CENTER);
                        textView[ctr1].setWidth(100);
                        // Grid row 0 gets the blue header style with white text. All later rows
                        // get a grey background with dark text.
                        if (i == 0) {
                            textView[ctr1].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            textView[ctr1].setTextColor(Color.WHITE);
                            textView[ctr1].setTextSize(15);
                            textView[ctr1].setHeight(90);
                        } else {
                            textView[ctr1].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            textView[ctr1].setTextColor(Color.parseColor("#003366"));
                            textView[ctr1].setTextSize(12);
                            // Body-row height depends on the flag: 200 for "pw" and 950 for
                            // anything else, including "ch".
                            if(flag.equalsIgnoreCase("pw")){
                                textView[ctr1].setHeight(200);
                            }else{
                                textView[ctr1].setHeight(950);
                            }

                        }

                        // Cell text is taken from the grid as it is, so values the parsers left
                        // unchanged appear exactly as the server sent them.
                        textView[ctr1].setText(data[i][j]);
                        tr[ctr].addView(textView[ctr1]);
                        TableRow trow = tr[ctr];
                        TextView[] tv = new TextView[data[i].length];
                        for (int k = 0; k < trow.getChildCount(); k++) {
                            tv[k] = (TextView) trow.getChildAt(k);
                        }
                    }
                    //Add row to TableLayout.
                    tableWorkPlan.addView(tr[ctr]);
                }

            }
        }
    }


}
