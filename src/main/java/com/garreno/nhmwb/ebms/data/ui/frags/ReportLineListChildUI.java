/*
 * Shows a read-only list of child records from the local database whose status code is CR, CT,
 * INAC7 or INAC8. When the view is created it hides all but one section of the main layout and
 * blocks the screen with a spinner. It then loads the rows on a background thread and turns each
 * one into a numbered list item with placeholder text and a readable status label. Finally it
 * binds the items to the RecyclerView and closes the spinner after a one-second delay. Errors
 * while finding views are appended to a daily log file named from the device id and ANM code.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.adapter.ReportLineListChildAdapter;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLineListChildItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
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

public class ReportLineListChildUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private RecyclerView rvReptLineListChild;
    private ProgressDialog progressDialog = null;
    /**
     * ANM id from preferences; it is also part of the log file name.
     */
    private String anm_code_sp = "";
    /**
     * Index of the one child of mainLay left visible; it starts at 0.
     */
    private int count = 0;
    private Menu menu = null;
    /**
     * Blocking spinner from onViewCreated; only closeDialog dismisses it.
     */
    private ProgressDialog dialog = null;
    /**
     * Maps database status codes to display labels, e.g. "CT" to "Tracking"; a code with no entry
     * gives a null label.
     */
    HashMap<String, String> hash_map = new HashMap<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_line_list_child_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, including hash_map and the other fields, survives configuration
        // changes instead of being recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike LogoutUI, this screen shows the rtdas_ui menu.
        setHasOptionsMenu(true);

        inter.getHeaderTextView().setText("List of Children");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);

        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header image acts as a back button to the modules fragment.
                inter.addModulesFrag(true);
            }
        });

        final ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every section of mainLay so that only the one at index count is shown below.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        // Back cannot close the spinner; it stays until the load finishes or the empty-data dialog
        // is acknowledged.
        dialog.setCancelable(false);
        dialog.show();

        addFormListener(); // reads the ANM id and binds the list view
        getChildData();

        // Filling the map after starting the load still works: onPostExecute runs on the main
        // thread only after this method returns, so every label is present when rows are mapped.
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

    private void addFormListener() {
        try {
            anm_code_sp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("anm_id", "");
            rvReptLineListChild = (RecyclerView) getView().findViewById(R.id.rvReptLineListChild);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads the children whose status is in strLstChld in doInBackground and builds and binds the
     * list in onPostExecute.
     */
    private void getChildData() {
        // Status codes passed to getSearchChild; each one has a label in hash_map.
        final String strLstChld[] = {"CR", "CT", "INAC7", "INAC8"};
        class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {


            public GetTasks() {

            }

            @Override
            protected List<PWInfantDetails> doInBackground(Void... voids) {
                // Database access runs on the AsyncTask worker thread, away from the main thread.
                List<PWInfantDetails> pWInfantDetails =
                        DataClient.getInstance(getContext())
                                .getAppDatabase()
                                .pWInfantDetailsDao()
                                .getSearchChild(strLstChld);
                return pWInfantDetails;

            }

            @Override
            protected void onPostExecute(final List<PWInfantDetails> pWInfantDetails) {
                super.onPostExecute(pWInfantDetails);
                System.out.println("pWInfantDetails.size = " + pWInfantDetails.size());
                // With no rows the RecyclerView stays unbound, and the spinner closes only after
                // OK is tapped.
                if (pWInfantDetails.size() == 0) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    // Setting Dialog Title
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Data not found.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    // Setting OK Button
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                        }
                    });
                    // Showing Alert Message
                    alertDialog.show();
                } else {
                    List<ReportLineListChildItems> records = new ArrayList<>();
                    // The loop counts from 1 so serial numbers start at 1 while list indexes use i
                    // - 1; three rows get "1", "2" and "3".
                    for (int i = 1; i <= pWInfantDetails.size(); i++) {
                        ReportLineListChildItems items = new ReportLineListChildItems();
                        System.out.println("SS no = " + String.valueOf(i));
                        items.setSl_no(String.valueOf(i));
                        items.setInfant_nm(pWInfantDetails.get(i - 1).getInfant_nm());
                        items.setPreg_mom_nm(pWInfantDetails.get(i - 1).getPreg_mom_nm());
                        items.setMct_id(pWInfantDetails.get(i - 1).getMct_id());
                        items.setMct_ch_id(pWInfantDetails.get(i - 1).getMct_ch_id());
                        // An RCH id of "N/A" or empty, in any case, is shown as "-".
                        if (!pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase("N/A") && !pWInfantDetails.get(i - 1).getRch_id().equalsIgnoreCase(""))
                            items.setRch_id(pWInfantDetails.get(i - 1).getRch_id());
                        else
                            items.setRch_id("-");
                        // A real delivery date is reformatted by Utility.getViewDate; "N/A" or
                        // empty shows "-".
                        if (!pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase("N/A") && !pWInfantDetails.get(i - 1).getDelv_dt().equalsIgnoreCase(""))
                            items.setDelv_dt(Utility.getViewDate(pWInfantDetails.get(i - 1).getDelv_dt()));
                        else
                            items.setDelv_dt("-");
                        System.out.println("getC_stat = " + pWInfantDetails.get(i - 1).getC_stat());
                        // An unmapped status code leaves the label null.
                        items.setC_stat(hash_map.get(pWInfantDetails.get(i - 1).getC_stat()));
                        records.add(items);
                    }
                    ReportLineListChildAdapter adapter = new ReportLineListChildAdapter(getActivity(), records);
                    rvReptLineListChild.setHasFixedSize(true);
                    rvReptLineListChild.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvReptLineListChild.setAdapter(adapter);
                    // The spinner closes one second after the list is bound, through closeDialog.
                    closeDialog();
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Looks up mainLay on every call; if the lookup throws, it logs the error to the file and
     * returns null.
     */
    private LinearLayout getMainLay() {
        try {
            return (LinearLayout) getView().findViewById(R.id.mainLay);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds "<device id>_<ANM code>_<dd-MM-yyyy>", so each device and ANM gets one log file per
     * day. If the device id cannot be read, "11111" followed by AppContext.ANM_MOBILE_NO is used
     * instead. An error outside that inner try leaves the result null.
     */
    private String getLogFileName() {
        String uniqueFileName = null;
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imeid = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeid = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imeid = "11111" + AppContext.ANM_MOBILE_NO;
            }
            uniqueFileName = imeid + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
        } catch (Exception e) {

        }

        return uniqueFileName;
    }

    /**
     * Appends one entry to the log file under Utility.getRTDASPathsuper(): a line with the time
     * from Utility.getTime1(), then the class name, the line number of the first stack frame and
     * the exception text.
     */
    private void createExceptionFile(int intLineNo, Exception e, String uniqueFileName, String strClassName) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter out = null;
        try {
            // FileWriter opens in append mode, so each day's entries build up in one file.
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + uniqueFileName + ".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : " + strClassName + "\nLine No : " + intLineNo + "\nError : " + e);

        } catch (IOException e2) {
            System.err.println("here in exception " + e2);
        } finally {
            if (out != null) {
                // Closing the PrintWriter flushes the buffered text to disk; write errors are only
                // printed to stderr.
                out.close();
            }
        }
    }

    /**
     * Dismisses the spinner one second later using a Handler on the calling thread's looper; both
     * callers run on the main thread.
     */
    private void closeDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }
}
