/*
 * Shows a dashboard for one sub-centre as two tables and lets the user download a monthly report
 * for the same sub-centre. When the view is created, the fragment opens the local database and
 * reads the sub-centre code and name from the "Preferences" shared preferences. It then posts the
 * code to AppContext.DASHBOARD_SC_WISE_URL. The reply is split by hand into header values, rows of
 * three values and two trailing summary rows, which feed displayDataTable, the cumulative heading
 * and displayDataTableAsha. The report button posts to AppContext.DASHBOARD_REPORT_URL and passes
 * the returned path to the system DownloadManager, and both requests share the progressDialog
 * field.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

import java.io.IOException;

import org.apache.http.Header;

/**
 * Fragment whose host activity supplies the shared header views and navigation through
 * HomeInterface; all view and preference work starts in onViewCreated, after the host is attached.
 */
public class DashboardSCwiseUI extends Fragment {

    private static final int BUFFER_SIZE = 4096;
    private Context context;
    private TextView txtHeading,txtHeadingCum;
    private TableLayout tblDashboardSCwise, tblDashboardAshaCnt;
    /**
     * arr_noti is the grid for tblDashboardSCwise, with row 0 holding the column headings;
     * arr_dash_asha_cnt is the 2 by 3 grid for tblDashboardAshaCnt. Both stay null until a reply
     * has been parsed.
     */
    private String[][] arr_noti = null, arr_dash_asha_cnt = null;
    /**
     * Sub-centre code and name read from preferences, plus header values cut from the first
     * segment of the dashboard reply; the header values are overwritten on every successful parse.
     */
    private String sc_code = "", sc_name = "", strMonth = "", strNo = "",strCumulative = "",strLastMonth = "",strActive = "",strInActive = "";
    /**
     * Raw last and second-to-last three-value rows of the reply, each still ending in a comma
     * until it is trimmed before splitting.
     */
    String str_split_asha= "",str_split_asha_cum= "";
    private HomeInterface inter;
    private LocalDataManager dataManager;
    private LocationManager locationManager;
    String[][] strWkPln;
    private String str_resp_status=null;
    /**
     * Shared by the dashboard and report requests; each request replaces it with a new dialog, so
     * a callback dismisses whichever dialog was created last.
     */
    private ProgressDialog progressDialog=null;
    private ProgressDialog dialog=null;
    private Menu menu=null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException at attach time if the host activity does not
        // implement HomeInterface, so every later call through inter can rely on it being set.
        context = activity;
        inter   = (HomeInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_sc_wise_ui, container, false);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        // Passing false means this fragment does not ask for its options menu, so the rtdas_ui
        // inflation in onCreateOptionsMenu is not used while this stays false.
        setHasOptionsMenu(false);

        // The shared header shows the title, and its image is turned into an exit control for this
        // screen.
        inter.getHeaderTextView().setText("Dashboard");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Confirming with "Yes" dismisses the dialog and asks the host to show the modules
        // fragment; "No" only closes the dialog and stays on the dashboard.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit from Dashboard?")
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


        try {
            // createDataBase must succeed before openDataBase is called; an IOException here
            // becomes an Error, so the fragment does not go on without a database.
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            // An SQLException from opening is passed on unchanged to the caller of onViewCreated.
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // The order matters: addFormListener loads sc_code from preferences and binds the table
        // views. Calling getDashboardSCwise first would post an empty code, and the reply would
        // have no tables to fill.
        addFormListener();
        getDashboardSCwise(sc_code);
    }

    /****************************************************
     * Adding all event for the different event handling will be done here
     ****************************************************/
    private void addFormListener() {
        // Missing keys fall back to an empty string, which is then sent as the code and shown in
        // the heading.
        SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        sc_code = pref.getString("sc_id", "");
        sc_name = pref.getString("sc_nm", "");

        System.out.println("VALUES_sc_code = "+sc_code);

        txtHeading = (TextView) getView().findViewById(R.id.txtHeading);
        txtHeadingCum = (TextView) getView().findViewById(R.id.txtHeadingCum);
        tblDashboardSCwise = (TableLayout) getView().findViewById(R.id.tblDashboardSCwise);
        // Both tables are emptied so that rows from an earlier view do not stay visible while the
        // new request runs.
        tblDashboardSCwise.removeAllViews();
        tblDashboardSCwise.removeAllViewsInLayout();
        tblDashboardAshaCnt = (TableLayout) getView().findViewById(R.id.tblDashboardAshaCnt);
        tblDashboardAshaCnt.removeAllViews();
        tblDashboardAshaCnt.removeAllViewsInLayout();

        // The report uses the sc_code and sc_name fields as they are when the button is pressed,
        // which are the values read above.
        getView().findViewById(R.id.btnReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReportScMonthly(sc_code,sc_name);
            }
        });

    }


    /************************************************************
     * Get All Dashboard Details
     *****************************************************/
    private void getDashboardSCwise(String sc_code) {
        // Sends the code as a JSON object in the form field "data" and parses the text reply in
        // the success callback. An exception while building the request is only printed, while
        // parse errors inside the callback show a toast instead.
        try {
            System.out.println("getDashboardSCwise = "+sc_code);
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog can be cancelled with the back key but not by touching outside it;
            // cancelling it does not stop the request, so the callbacks still run.
            progressDialog.setCancelable(true);
            progressDialog.show();

            JsonObject dash_Json = new JsonObject();
            dash_Json.addProperty("sc_code", sc_code);

            System.out.println("dash_Json: " + dash_Json.toString());

            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams paramss = new RequestParams();
            paramss.put("data", dash_Json);

            String DASH_URL = AppContext.DASHBOARD_SC_WISE_URL;
            System.out.println("DASH_URL : " + DASH_URL);

            client.post(getActivity(), DASH_URL, paramss, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    String dashboard_response = new String(response);
                    System.out.println("dashboard_response = "+dashboard_response);

                    try {
                        // Any reply that contains the text no_data anywhere is treated as empty:
                        // both tables are cleared and no parsing is attempted.
                        if(dashboard_response.contains("no_data"))
                        {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_LONG).show();
                            tblDashboardSCwise.removeAllViews();
                            tblDashboardAshaCnt.removeAllViews();
                        }
                        else
                        {

                            // Drops the first character and the last five characters of the reply,
                            // then splits on "]," so that segment 0 carries the header values and
                            // segment 1 carries the table data. Segments after index 1 are not
                            // read.
                            String dashboard_response1 = dashboard_response.substring(1, (dashboard_response.length() - 5));
                            System.out.println("dashboard_response1 = "+dashboard_response1);
                            String[] strTempWorkPlan = dashboard_response1.split("],");

                            char char_data;
                            int cnt = 0, prev = 0, token_cntr = 0,x=-1;
                            char[] strWorkplanData = null;
                            String[] strWkPln = null;

                            System.out.println("split_cnt = "+strTempWorkPlan.length+" , "+strTempWorkPlan[0]);
                            // Header values are separated by a quoted comma, and the indexes are
                            // mixed. strMonth is piece 0 without its first two characters, and
                            // strCumulative and strLastMonth are pieces 2 and 3. strNo, strActive
                            // and strInActive count from the end: with ten pieces, strNo is piece
                            // 4, strActive piece 8 and strInActive piece 9, whose last character
                            // is then cut off.
                            String[] strTempWorkPlan2 = strTempWorkPlan[0].split("\",\"");
                            strMonth = strTempWorkPlan2[0].substring(2,strTempWorkPlan2[0].length());
                            strNo = strTempWorkPlan2[strTempWorkPlan2.length-6];
                            strCumulative = strTempWorkPlan2[2];
                            strLastMonth = strTempWorkPlan2[3];
                            strActive = strTempWorkPlan2[strTempWorkPlan2.length-2];
                            strInActive = strTempWorkPlan2[strTempWorkPlan2.length-1];
                            strInActive = strInActive.substring(0,(strInActive.length()-1));
                            System.out.println("strInActive = "+strInActive);

                            // Turns quoted separators into plain commas and drops everything up to
                            // and including the first comma. It then appends a comma, so every
                            // value, the last one included, is followed by exactly one comma.
                            String dashboard_response3 = strTempWorkPlan[1].replace("\",\"", ",");
                            String dashboard_response4 = dashboard_response3.substring(dashboard_response3.indexOf(',') + 1, dashboard_response3.length());
                            String arrSpltData_data = dashboard_response4+",";
                            System.out.println("arrSpltData_data = "+arrSpltData_data);

                            strWorkplanData = arrSpltData_data.toCharArray();

                            // The number of rows is the comma count divided by three with integer
                            // division. For example, 7 commas give 2 rows, and the value after the
                            // sixth comma is never stored.
                            for(int i=0; i<strWorkplanData.length; i++)
                            {
                                if((strWorkplanData[i]) == ',')
                                    cnt++;
                            }
                            strWkPln = new String[(cnt / 3)];
                            // cnt is reused below as a character position, so it must restart at
                            // zero after the comma count.
                            cnt = 0;

                            // every three comma-separated values form one row
                            for (int j = 0; j < strWorkplanData.length; j++) {
                                // cnt counts the characters seen so far, so it is the end index
                                // just past the current character. When the third comma of a row
                                // is reached, the text from token_cntr to cnt is stored with its
                                // trailing comma, e.g. "a,b,c," and then "d,e,f," for
                                // "a,b,c,d,e,f,".
                                char_data = strWorkplanData[j];
                                cnt++;

                                if(char_data == ',') {
                                    prev++;
                                }
                                if(prev == 3)
                                {
                                    prev = 0;
                                    ++x;
                                    strWkPln[x] = arrSpltData_data.substring(token_cntr, cnt);
                                    token_cntr = cnt;
                                    prev = 0;
                                }
                            }

                            System.out.println("string_length = "+strWkPln.length);
                            // Every row except the last two goes into arr_noti, and each row loses
                            // its trailing comma before it is split into values. With 5 rows, rows
                            // 0 to 2 become arr_noti rows 1 to 3 below the header, and rows 3 and
                            // 4 are kept for the heading and the second table.
                            for(int i=0; i<strWkPln.length-2; i++)
                            {
                                System.out.println("string22 = "+strWkPln[i]);
                                String[] strTempWorkPlan3 = strWkPln[i].substring(0,(strWkPln[i].length()-1)).split(",");

                                if(i==0)
                                {
                                    // The grid is sized from the first row: one header row plus
                                    // length minus 2 data rows, with as many columns as the first
                                    // row has values. The header holds strNo, strCumulative and
                                    // strLastMonth in columns 0 to 2.
                                    arr_noti = new String[strWkPln.length-1][strTempWorkPlan3.length];
                                    arr_noti[i][0] = strNo;
                                    arr_noti[i][1] = strCumulative;
                                    arr_noti[i][2] = strLastMonth;
                                }

                                for(int j=0; j<strTempWorkPlan3.length; j++)
                                {
                                    // A value equal to N/A in any letter case, or an empty value,
                                    // is shown as "-".
                                    if(strTempWorkPlan3[j].equalsIgnoreCase("N/A") || strTempWorkPlan3[j].equalsIgnoreCase("")){
                                        arr_noti[i+1][j] = "-";
                                    }
                                    else
                                    {
                                        arr_noti[i+1][j] = strTempWorkPlan3[j];
                                    }
                                }
                            }
                            // With two or fewer rows the loop above never runs, so arr_noti keeps
                            // its earlier value, which is null on the first load. For null,
                            // displayDataTable only clears the table.
                            displayDataTable(arr_noti);
                            for(int i=0; i<strWkPln.length; i++)
                            {
                                System.out.println("string33 = "+strWkPln[strWkPln.length-1]+" , "+strWkPln[strWkPln.length-2]);
                                // Takes the second-to-last row for the cumulative line and the
                                // last row for the second table; every pass of the loop assigns
                                // the same two rows.
                                str_split_asha = strWkPln[strWkPln.length-1];
                                str_split_asha_cum = strWkPln[strWkPln.length-2];
                            }
                            str_split_asha_cum = str_split_asha_cum.substring(0,(str_split_asha_cum.length()-1));
                            String[] strTempAshaDash = str_split_asha_cum.split(",");
                            txtHeading.setText(sc_name+" at a glance");
                            // After the trailing comma is removed, value 1 of the second-to-last
                            // row is shown as the cumulative figure; e.g. "x,120,y," gives 120. A
                            // row with fewer than two values throws here and leads to the error
                            // toast.
                            txtHeadingCum.setText("(Cumulative EC in this Sub Centre is "+strTempAshaDash[1]+")");

                            str_split_asha = str_split_asha.substring(0,(str_split_asha.length()-1));
                            String[] strTempAsha = str_split_asha.split(",");

                            System.out.println("string333 = "+strTempAsha[0]+" , "+strTempAsha[1]+" , "+strTempAsha[2]);

                            // Row 0 holds the headings strNo, strActive and strInActive. Row 1
                            // holds the first three values of the last row, each padded with a
                            // space on both sides, or " - " when the value is N/A or empty. A last
                            // row with fewer than three values has already thrown at the print
                            // above.
                            arr_dash_asha_cnt = new String[2][3];
                                arr_dash_asha_cnt[0][0] = strNo;
                                arr_dash_asha_cnt[0][1] = strActive;
                                arr_dash_asha_cnt[0][2] = strInActive;

                                if(strTempAsha[0].equalsIgnoreCase("N/A") || strTempAsha[0].equalsIgnoreCase("")){
                                    arr_dash_asha_cnt[1][0] = " - ";
                                }
                                else
                                {
                                    arr_dash_asha_cnt[1][0] = " "+strTempAsha[0]+" ";
                                }
                                if(strTempAsha[1].equalsIgnoreCase("N/A") || strTempAsha[1].equalsIgnoreCase("")){
                                    arr_dash_asha_cnt[1][1] = " - ";
                                }
                                else
                                {
                                    arr_dash_asha_cnt[1][1] = " "+strTempAsha[1]+" ";
                                }
                                if(strTempAsha[2].equalsIgnoreCase("N/A") || strTempAsha[2].equalsIgnoreCase("")){
                                    arr_dash_asha_cnt[1][2] = " - ";
                                }
                                else
                                {
                                    arr_dash_asha_cnt[1][2] = " "+strTempAsha[2]+" ";
                                }
                            displayDataTableAsha(arr_dash_asha_cnt);

                        }
                    }
                    catch(Exception ex)
                    {
                        // Any exception from the parsing above, such as an index past the end of a
                        // short reply, ends here. Anything already drawn stays on screen, and a
                        // toast is shown.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        System.out.println("Pro error = "+ex.getMessage());
                        Toast.makeText(getActivity(), "Unable to load dashboard data.", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "no internet....", Toast.LENGTH_LONG).show();

                    } catch (Exception f) {
                        f.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    /**
     * Rebuilds tblDashboardSCwise from a grid whose row 0 is the heading. Each cell gets weight 1
     * with a base width of zero, so the columns share the row width equally. Heading cells are
     * centred on a coloured background, column 0 is left-aligned and the other columns
     * right-aligned. Rows must have no more cells than row 0, because the cell array is sized as
     * rows times the length of row 0.
     */
    private void displayDataTable(String[][] strWorkplanData){

        System.out.println("data =>>>>>>>>>>>>>>>> "+(strWorkplanData == null ? 0 : strWorkplanData.length));

        TableRow headingRow = (TableRow) tblDashboardSCwise.getChildAt(0);
        // The table is always cleared first, so a null grid leaves it empty.
        tblDashboardSCwise.removeAllViews();

        if(strWorkplanData != null)
        {
            int colum_cnt 	    = strWorkplanData[0].length;
            int row_cnt 		= strWorkplanData.length;
            int one_demnssnl	= strWorkplanData.length * colum_cnt;

            TableLayout.LayoutParams screen_tlp = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT);
            TableRow.LayoutParams tlp 	  		= new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f);
            tlp.setMargins(1, 1, 1, 1);

            ScrollView sv 			= new ScrollView(getActivity());
            TableRow[] rview 		= new TableRow[row_cnt];
            TextView[] view_plan  	= new TextView[one_demnssnl];

            // m indexes rows and n runs across all cells, so for a 4 by 3 grid n ends at 11, the
            // last slot of view_plan.
            int m=-1,n=-1;

            for (int r = 0; r < strWorkplanData.length; r++) {
                m++;
                rview[m] = new TableRow(getActivity());

                for (int c = 0; c < strWorkplanData[r].length; c++) {
                    n++;
                    view_plan[n] = new TextView(getActivity());
                    view_plan[n].setLayoutParams(tlp);
                    view_plan[n].setWidth(100);
                    view_plan[n].setPadding(7, 0, 7, 0);
                    if(r == 0) {
                        view_plan[n].setBackgroundColor(Color.parseColor("#089FB3"));
                        view_plan[n].setTextColor(Color.WHITE);
                        view_plan[n].setGravity(Gravity.CENTER);
                        view_plan[n].setTextSize(15);
                        view_plan[n].setHeight(80);
                    }
                    else
                    {
                        // Odd data rows get one background and even rows the other, so rows 1 and
                        // 3 match and row 2 differs.
                        if((r%2)==1)
                            view_plan[n].setBackgroundColor(Color.parseColor("#FFFCF3"));
                        else
                            view_plan[n].setBackgroundColor(Color.parseColor("#FFF8E5"));

                        if(c==0)
                            view_plan[n].setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        else
                            view_plan[n].setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        view_plan[n].setTextColor(Color.parseColor("#000000"));
                        view_plan[n].setTextSize(14);
                        view_plan[n].setHeight(80);
                    }

                    view_plan[n].setText(strWorkplanData[r][c]);
                    rview[m].addView(view_plan[n]);

                    TableRow trow = rview[m];
                    TextView tview[] = new TextView[strWorkplanData[r].length];
                    for (int i = 0; i < trow.getChildCount(); i++) {
                        tview[i] = (TextView) trow.getChildAt(i);

                    }
                }

                tblDashboardSCwise.addView((rview[m]));
            }
        }
    }

    /**
     * Uses the same layout as displayDataTable, applied to tblDashboardAshaCnt. The caller passes
     * a freshly built 2 by 3 grid, which gives one heading row and one data row.
     */
    private void displayDataTableAsha(String[][] strWorkplanData){

        System.out.println("data =>>>>>>>>>>>>>>>> "+strWorkplanData.length);

        TableRow headingRow1 = (TableRow) tblDashboardAshaCnt.getChildAt(0);
        // Clearing before the rebuild keeps repeated loads from stacking rows in the table.
        tblDashboardAshaCnt.removeAllViews();

        if(strWorkplanData != null)
        {
            int colum_cnt 	    = strWorkplanData[0].length;
            int row_cnt 		= strWorkplanData.length;
            int one_demnssnl	= strWorkplanData.length * colum_cnt;

            TableLayout.LayoutParams screen_tlp = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT);
            TableRow.LayoutParams tlp 	  		= new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f);
            tlp.setMargins(1, 1, 1, 1);

            ScrollView sv 			= new ScrollView(getActivity());
            TableRow[] rview 		= new TableRow[row_cnt];
            TextView[] view_plan  	= new TextView[one_demnssnl];

            int m=-1,n=-1;

            for (int r = 0; r < strWorkplanData.length; r++) {
                m++;
                rview[m] = new TableRow(getActivity());

                for (int c = 0; c < strWorkplanData[r].length; c++) {
                    n++;
                    view_plan[n] = new TextView(getActivity());
                    view_plan[n].setLayoutParams(tlp);
                    view_plan[n].setWidth(100);
                    view_plan[n].setPadding(7, 0, 7, 0);
                    if(r == 0) {
                        view_plan[n].setBackgroundColor(Color.parseColor("#089FB3"));
                        view_plan[n].setTextColor(Color.WHITE);
                        view_plan[n].setGravity(Gravity.CENTER);
                        view_plan[n].setTextSize(15);
                        view_plan[n].setHeight(80);
                    }
                    else
                    {
                        if((r%2)==1)
                            view_plan[n].setBackgroundColor(Color.parseColor("#FFFCF3"));
                        else
                            view_plan[n].setBackgroundColor(Color.parseColor("#FFF8E5"));

                        if(c==0)
                            view_plan[n].setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        else
                            view_plan[n].setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        view_plan[n].setTextColor(Color.parseColor("#000000"));
                        view_plan[n].setTextSize(14);
                        view_plan[n].setHeight(80);
                    }

                    view_plan[n].setText(strWorkplanData[r][c]);
                    rview[m].addView(view_plan[n]);

                    TableRow trow = rview[m];
                    TextView tview[] = new TextView[strWorkplanData[r].length];
                    for (int i = 0; i < trow.getChildCount(); i++) {
                        tview[i] = (TextView) trow.getChildAt(i);

                    }
                }

                tblDashboardAshaCnt.addView((rview[m]));
            }
        }
    }

    /**********************************************************************
     * Download Report
     **********************************************************************/
    private void getReportScMonthly(String sc_code, String sc_name) {
        // Requests a report for level "sc" with the given code and name and the month option "TM".
        // The reply body is taken as a path and downloaded from AppContext.URL_SYSTEM joined with
        // it.
        try {
            System.out.println("getReportScMonthly = "+sc_code+" , "+sc_name);

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Downloading Report. Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

            JsonObject report_Json = new JsonObject();
            report_Json.addProperty("lvl","sc");
            report_Json.addProperty("code", sc_code);
            report_Json.addProperty("cdname", sc_name);
            report_Json.addProperty("rptMonth", "TM");
            report_Json.addProperty("rptMonthtxt","Till Month");

            System.out.println("report_Json: " + report_Json.toString());

            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams paramss = new RequestParams();
            paramss.put("data", report_Json);

            String REPORT_URL = AppContext.DASHBOARD_REPORT_URL;
            System.out.println("REPORT_URL : " + REPORT_URL);

            client.post(getActivity(), REPORT_URL, paramss, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // The whole body is appended to AppContext.URL_SYSTEM as it stands; e.g. a
                        // body of reports/a.pdf yields URL_SYSTEM followed directly by
                        // reports/a.pdf.
                        String rept_response = new String(response);
                        System.out.println("rept_response = http://ebms-portal.example/ebms/"+rept_response);

                        final DownloadManager downloadManager=(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
                        final Uri uri=Uri.parse(AppContext.URL_SYSTEM+rept_response);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        // The system shows a notification during the download and keeps it visible
                        // after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        final long reference= downloadManager.enqueue(request);


                    } catch (Exception e) {
                        // An exception here only produces a toast; one example is a URL whose
                        // scheme is not http or https, which DownloadManager.Request rejects. The
                        // progress dialog was already dismissed at the top of the callback.
                        System.out.println("ERROR : " + e.getMessage());
                        Toast.makeText(getActivity(), "Unable to download report.", Toast.LENGTH_LONG).show();
                    }
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Since, there is no internet connection now, your data cannot be downloaded from the MatriMa server.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();

                    } catch (Exception f) {
                        f.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }


}
