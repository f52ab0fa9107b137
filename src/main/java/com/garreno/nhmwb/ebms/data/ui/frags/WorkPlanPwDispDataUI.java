/*
 * Shows the work plan for pregnant women as a read-only table, using rows cached in the local Room
 * database and refreshed from the server. onViewCreated reads the query values from
 * SharedPreferences and shows the stored rows at once. It then enqueues a Retrofit request whose
 * JSON reply is parsed into PWWorkPlan entities. Those entities are written back to the database
 * through the DAO's delete and insertAll. After the write, the stored rows are read again and the
 * table is redrawn, so both display paths end in fillTable.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWWorkPlan;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkPlanPwDispDataUI extends Fragment {

    private HomeInterface inter;
    private Context context;

    private TableLayout tableWorkPlanPw;
    /**
     * Query values loaded by addFormListener from the "Preferences" file; each falls back to an
     * empty string when its key is absent.
     */
    private String sc_code = "";
    private String wk_plan_for = "";
    private String perd_for_next = "";
    private String day_status = "";
    private String vill_code = "";
    private LocalDataManager dataManager;
    /**
     * Row 0 holds the nine column headers and rows 1 to n hold one stored work plan each; it is
     * rebuilt on every display pass.
     */
    String[][] strWkPln = null;
    private String str_resp_status = null;
    private LocationManager locationManager;
    private String[][] vlData = null;
    private String str_work_plan_vl_code = "";
    private String str_work_plan_vl_name = "";

    /**
     * Shown while the fetch runs and dismissed on every response path, including failure.
     */
    private ProgressDialog progressDialog = null;
    private ProgressDialog dialog = null;
    private String strPrdNext = "";
    private String strDayStatus = "";
    private Menu menu = null;

    /**
     * The host activity must implement HomeInterface, or this cast throws ClassCastException on
     * attach. The activity is also kept as the context for dialogs, the database and the table
     * views.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_work_plan_pw_disp_data_ui, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        inter.getHeaderTextView().setText("Work Plan for Pregnant Woman");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image asks for confirmation before leaving the work plan screen; No only
        // closes the dialog.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Information")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit from Work Plan?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            // Clears the shared AppContext values EC_STATUS and MCT_ID before
                            // handing control back through addWorkPlanFrag(true).
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AppContext.EC_STATUS = "";
                                AppContext.MCT_ID = "";
                                inter.addWorkPlanFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
            }
        });
        // An IOException from createDataBase becomes an Error, so the fragment never goes on
        // without its local database.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Must run before the fetch and the display, because it fills the query values and the
        // table reference that both use.
        addFormListener();

        // The fetch is only enqueued, so displayPWWorkPlanData shows the stored rows at once.
        // The fetched rows are shown once they are stored (insertPWWorkPlan).
        getPWWorkPlanData();
        displayPWWorkPlanData();

    }

    /**
     * Called from onViewCreated, so getView() is already set here; the table is emptied so stale
     * rows never show before the first fill.
     */
    private void addFormListener() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        sc_code = sharedPreferences.getString("sc_id", "");
        wk_plan_for = sharedPreferences.getString("wk_plan_for", "");
        perd_for_next = sharedPreferences.getString("perd_for_next", "");
        day_status = sharedPreferences.getString("day_status", "");
        vill_code = sharedPreferences.getString("vill_code", "");
        System.out.println("VALUES pw wk plan = " + sc_code + " , " +
                wk_plan_for + " , " + perd_for_next + " , " + day_status
                + " , " + vill_code);

        tableWorkPlanPw = (TableLayout) getView().findViewById(R.id.tableWorkPlanPw);
        tableWorkPlanPw.removeAllViews();
        tableWorkPlanPw.removeAllViewsInLayout();
    }

    /**
     * Keeps the first (header) row and removes the rest; with 5 children it removes 4 views from
     * index 1, and with 0 or 1 children it does nothing.
     */
    private void cleanTable(TableLayout table) {
        int childCount = table.getChildCount();
        System.out.println("childCount = " + childCount);
        if (childCount > 1) {
            table.removeViews(1, childCount - 1);
        }
    }

    /**
     * The dialog can be closed with back but not by touching outside it; closing it does not
     * cancel the request.
     */
    private void getPWWorkPlanData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false)
                .create(ApiInterface.class);

        // The request sends the subcentre and village codes, yesterday's date from Utility, and
        // the period, day-status and plan-type preferences.
        Call<String> workPlanPw = apiInterface.callWorkPlanFetch("mobile/workPlanPwInfo",
                sc_code, vill_code, Utility.getYesterdayDate(),
                perd_for_next, day_status, wk_plan_for);

        // Retrofit on Android delivers these callbacks on the main thread, so the table and
        // dialogs can be touched directly here.
        workPlanPw.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissing first means no return path below leaves the dialog showing.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // The fragment may have been detached while the request ran; with no activity
                // there is no context for toasts or dialogs.
                if (getActivity() == null) {
                    return;
                }
                if (response == null ||
                        response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    String resp = response.body();
                    System.out.println("resp len = " + resp.length());
                    // The server signals an empty result with the literal "no_data", compared
                    // without case. All table rows, header included, are then removed and an alert
                    // is shown.
                    if (resp.equalsIgnoreCase("no_data")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        tableWorkPlanPw.removeAllViews();
                        tableWorkPlanPw.removeAllViewsInLayout();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data not found.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        // JSON errors are caught inside getWorkPlanPlaceData, so the catch below
                        // only sees other runtime exceptions.
                        getWorkPlanPlaceData(resp);
                        call.cancel();
                    }

                } catch (Exception e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "Data not found!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on network or conversion errors; the table keeps whatever stored rows
                // were already shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "No Internet Connection is Available. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Expects an array of arrays, each inner array holding at least 13 values in a fixed order.
     * For example, ["1", district, block, subcentre, village, …] gives sl_no "1", dt_name at index
     * 1, and so on up to jsy_ben at index 12. A shorter inner array makes get() throw
     * JSONException, so nothing is stored and the table keeps its current rows.
     */
    private void getWorkPlanPlaceData(String jsonTest) {
        System.out.println("pw jsonTest len = " + jsonTest.length());
        try {
            JSONArray outerArray = new JSONArray(jsonTest);
            JSONArray jsonArray = null;
            List<PWWorkPlan> pWWorkPlans = new ArrayList<>();
            System.out.println("outerArray len = " + outerArray.length());
            for (int i = 0; i < outerArray.length(); i++) {
                jsonArray = outerArray.getJSONArray(i);
                PWWorkPlan pWWorkPlan = new PWWorkPlan();
                // toString() turns a JSON null into the text "null", and that text is what gets
                // stored and displayed.
                pWWorkPlan.setSl_no(jsonArray.get(0).toString());
                pWWorkPlan.setDt_name(jsonArray.get(1).toString());
                pWWorkPlan.setBk_name(jsonArray.get(2).toString());
                pWWorkPlan.setSc_name(jsonArray.get(3).toString());
                pWWorkPlan.setVl_name(jsonArray.get(4).toString());
                pWWorkPlan.setAnm_name(jsonArray.get(5).toString());
                pWWorkPlan.setAsha_name(jsonArray.get(6).toString());
                pWWorkPlan.setPw_name(jsonArray.get(7).toString());
                pWWorkPlan.setLmp_dt(jsonArray.get(8).toString());
                pWWorkPlan.setPw_mob(jsonArray.get(9).toString());
                pWWorkPlan.setPw_add(jsonArray.get(10).toString());
                pWWorkPlan.setServ_due(jsonArray.get(11).toString());
                pWWorkPlan.setJsy_ben(jsonArray.get(12).toString());
                pWWorkPlans.add(pWWorkPlan);
            }
            // Rows are stored only after every inner array parsed, so one bad row discards the
            // whole batch.
            insertPWWorkPlan(pWWorkPlans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs delete and insertAll off the main thread, then redisplays from the database in
     * onPostExecute. The progress dialog is dismissed right after execute, before the write has
     * finished.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPWWorkPlan(List<PWWorkPlan> pWWorkPlan) {
        class InsertPWWorkPlan extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... params) {
                // delete runs before insertAll so the fetched list replaces the previous cached
                // rows.
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWWorkPlanDao()
                        .delete();
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWWorkPlanDao()
                        .insertAll(pWWorkPlan);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                displayPWWorkPlanData();
            }
        }
        InsertPWWorkPlan insertPWWorkPlan = new InsertPWWorkPlan();
        insertPWWorkPlan.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads every stored row with getSearchAll on a background thread and builds the display
     * matrix on the main thread.
     */
    private void displayPWWorkPlanData() {
        class GetTasks extends AsyncTask<Void, Void, List<PWWorkPlan>> {

            @Override
            protected List<PWWorkPlan> doInBackground(Void... voids) {
                List<PWWorkPlan> workPlanList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWWorkPlanDao()
                        .getSearchAll();
                return workPlanList;
            }


            @Override
            protected void onPostExecute(List<PWWorkPlan> workPlan) {
                super.onPostExecute(workPlan);
                // Returns when the fragment is detached, since the table and resources would no
                // longer be usable.
                if (getActivity() == null) {
                    return;
                }
                System.out.println("pw workPlan.size = " + workPlan.size());

                // For n stored rows this allocates n+1 rows of 9 cells; 3 rows give a 4 by 9
                // matrix. dt_name, bk_name, sc_name and jsy_ben are stored but not shown.
                strWkPln = new String[workPlan.size() + 1][9];
                strWkPln[0][0] = "Sl No";
                strWkPln[0][1] = "Village Name";
                strWkPln[0][2] = "ANM-ID (Mobile Number)";
                strWkPln[0][3] = "ASHA-ID (Mobile Number)";
                strWkPln[0][4] = "Mother Name (MS Id)";
                strWkPln[0][5] = "Date of LMP";
                strWkPln[0][6] = "Mobile Number";
                strWkPln[0][7] = "Address";
                strWkPln[0][8] = "Service Due List";
                // Row i of the matrix takes list element i-1, because row 0 is the header.
                for (int i = 1; i <= workPlan.size(); i++) {
                    strWkPln[i][0] = workPlan.get(i - 1).getSl_no();
                    strWkPln[i][1] = workPlan.get(i - 1).getVl_name();
                    strWkPln[i][2] = workPlan.get(i - 1).getAnm_name();
                    strWkPln[i][3] = workPlan.get(i - 1).getAsha_name();
                    strWkPln[i][4] = workPlan.get(i - 1).getPw_name();
                    strWkPln[i][5] = workPlan.get(i - 1).getLmp_dt();
                    strWkPln[i][6] = workPlan.get(i - 1).getPw_mob();
                    strWkPln[i][7] = workPlan.get(i - 1).getPw_add();
                    strWkPln[i][8] = workPlan.get(i - 1).getServ_due();
                }

                fillTable(strWkPln.length, strWkPln, tableWorkPlanPw);
            }
        }

        GetTasks executeCreateDB = new GetTasks();
        executeCreateDB.execute();
    }


    /**
     * Clears all rows and rebuilds N rows of exactly 9 cells, so every row of str needs at least 9
     * entries. Row 0 is drawn in bold as the header.
     */
    private void fillTable(int N, String[][] str, TableLayout tableWorkPlan) {
        tableWorkPlan.removeAllViews();
        System.out.println("N = " + N);
        for (int i = 0; i < N; i++) {
            TableRow tr = new TableRow(this.context);

            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            for (int j = 0; j < 9; j++) {
                EditText editText = new EditText(this.context);

                // Numeric input flags are set, but setText places any text, so non-numeric values
                // such as names still display.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                System.out.println("DATA = " + i + "," + j);
                if (i == 0) {
                    editText.setText(str[i][j]);
                    editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    editText.setText(str[i][j]);
                }
                editText.setGravity(Gravity.CENTER);
                editText.setBackground(getResources().getDrawable(R.drawable.rec_text_edit));
                // A null key listener blocks typing, so the EditText cells act as display-only
                // boxes.
                editText.setKeyListener(null);


                tr.addView(editText);

            }
            tableWorkPlan.addView(tr);
        }
    }

    /**
     * MATCH_PARENT width, with 2-pixel margins on the left and bottom edges.
     */
    private TableRow.LayoutParams getLayoutParams() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 0, 0, 2);
        return params;
    }

    /**
     * Fills the table's width and wraps the content height.
     */
    private TableLayout.LayoutParams getTblLayoutParams() {
        return new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
    }

}
