/*
 * Shows EC registration records from the local database as a numbered list in a RecyclerView. Once
 * the view exists, a spinner is shown, the ANM code and the list view are read, and a background
 * task asks the DAO for records with the search value "EC2". Its result handler runs on the main
 * thread and either shows a "Data not found." alert or turns each record into a row item and
 * installs the adapter. Each row's status text comes from hash_map. Exceptions while finding views
 * are appended to a dated log file named from the device id and the ANM code.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.adapter.ReportLineListEcAdapter;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLineListEcItems;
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

/**
 * The host activity must implement HomeInterface, because onAttach casts the activity to it; any
 * other host fails with a ClassCastException when the fragment attaches.
 */
public class ReportLineListEcUI extends Fragment {
    private Context context;
    int intSearchCnt;
    private HomeInterface inter;
    private ProgressDialog progressDialog = null;
    /**
     * ANM code read from the "Preferences" store in addFormListener; it is empty until then and
     * forms the middle part of the log file name.
     */
    private String anm_code_sp = "";
    private TableLayout layoutable, layoutableChld;
    /**
     * Index of the mainLay child left visible in onViewCreated; it stays 0 here, so only the first
     * child is shown.
     */
    private int count = 0;
    private Menu menu = null;
    /**
     * Spinner created and shown in onViewCreated and dismissed one second after closeDialog is
     * called.
     */
    private ProgressDialog dialog = null;
    String[][] strAnm = null;
    String[][] strSearchEC = null;
    String[][] strMthrInfnt = null;
    String[][] strSearchMthrInfnt = null;
    String[][] strChild = null;
    String[][] strSearchChild = null;
    private String strSearchCate = "Mother";
    private int intSrchStatus = 1;
    /**
     * Maps a record's rch_stat code to the label shown in its row; a code with no entry, or a null
     * code, gives a null status.
     */
    HashMap<String, String> hash_map = new HashMap<>();
    /**
     * Bound in addFormListener; the result handler in getEcData relies on it already being set.
     */
    private RecyclerView rvReptLineListEc;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_line_list_ec_ui, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as hash_map
        // and dialog are kept while the view itself is built again.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu smenu, MenuInflater minflater) {
        // Only called because onViewCreated calls setHasOptionsMenu(true).
        minflater.inflate(R.menu.rtdas_ui, smenu);
        super.onCreateOptionsMenu(smenu, minflater);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        inter.getHeaderTextView().setText("List of ECs");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Clicking the header image asks the host to show its modules fragment through
        // addModulesFrag(true).
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.addModulesFrag(true);
            }
        });
        ScrollView scroll = getActivity().findViewById(R.id.scroll);

        // Hides every child of mainLay and then shows only the one at index count; getMainLay
        // looks the layout up again on each call.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // The dialog cannot be dismissed by touch or back, so it stays on screen until closeDialog
        // dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // addFormListener must run before getEcData, because the task's result handler uses
        // rvReptLineListEc, which addFormListener binds.
        addFormListener();
        getEcData();

        // The map is filled after the task starts, but onPostExecute is queued on this main thread
        // and cannot run until onViewCreated returns, so every status lookup sees the full map.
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
     * Reads the ANM id from the private "Preferences" store, with an empty default, and binds the
     * RecyclerView; any exception is printed and appended to the log file instead of being thrown.
     */
    private void addFormListener() {
        try {
            SharedPreferences sp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            anm_code_sp = sp.getString("anm_id", "");
            rvReptLineListEc = getView().findViewById(R.id.rvReptLineListEc);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * The query runs on the AsyncTask worker thread, and the list is built in onPostExecute on the
     * main thread.
     */
    private void getEcData() {

        class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
            @Override
            protected List<EcRegistration> doInBackground(Void... voids) {
                List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                        .ecRegistrationDao().getSearchAll("EC2");

                return ecRegistration;
            }

            @Override
            protected void onPostExecute(List<EcRegistration> ecRegistration) {
                super.onPostExecute(ecRegistration);


                System.out.println("ecRegistration.size = " + ecRegistration.size());
                // With no records, the spinner is closed only after the user presses OK on the
                // alert, through closeDialog.
                if (ecRegistration.size() == 0) {

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Data not found.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            closeDialog();
                        }
                    });

                    alertDialog.show();

                } else {
                    List<ReportLineListEcItems> listAfterHRPItems;
                    listAfterHRPItems = new ArrayList<>();
                    // Serial numbers start at 1, while the record index is i - 1; three records
                    // give rows "1", "2" and "3" for indexes 0, 1 and 2.
                    for (int i = 1; i <= ecRegistration.size(); i++) {

                        ReportLineListEcItems jobModel_upload_afterHRPItems = new ReportLineListEcItems();
                        jobModel_upload_afterHRPItems.setSl_no(String.valueOf(i));
                        jobModel_upload_afterHRPItems.setWoman_name(ecRegistration.get(i - 1).getWoman_nm());
                        jobModel_upload_afterHRPItems.setHusband_name(ecRegistration.get(i - 1).getHusband_nm());
                        jobModel_upload_afterHRPItems.setMs_id(ecRegistration.get(i - 1).getMct_id());
                        // An RCH id of "N/A", in any letter case, or an empty one is shown as "-";
                        // the village name below follows the same rule.
                        if (ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("N/A") ||
                                ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("")) {
                            jobModel_upload_afterHRPItems.setRch_id("-");
                        } else {
                            jobModel_upload_afterHRPItems.setRch_id(ecRegistration.get(i - 1).getRch_id());
                        }
                        jobModel_upload_afterHRPItems.setMb_no(ecRegistration.get(i - 1).getMob_no());
                        jobModel_upload_afterHRPItems.setReg_date(Utility.getViewDate(ecRegistration.get(i - 1).getReg_dt()));
                        if (ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("N/A") ||
                                ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("")) {
                            jobModel_upload_afterHRPItems.setVl_name("-");
                        } else {
                            jobModel_upload_afterHRPItems.setVl_name(ecRegistration.get(i - 1).getVl_name());
                        }
                        // The status is the hash_map label for the record's code, so "PA" is shown
                        // as "ANC" and "PW1" as "PG1".
                        jobModel_upload_afterHRPItems.setStatus(hash_map.get(ecRegistration.get(i - 1).getRch_stat()));


                        listAfterHRPItems.add(jobModel_upload_afterHRPItems);
                    }

                    // The adapter receives the whole list built above, and the spinner is closed
                    // only after the adapter is installed.
                    ReportLineListEcAdapter adapter_dataStatusWise = new ReportLineListEcAdapter(getActivity(), listAfterHRPItems);
                    rvReptLineListEc.setHasFixedSize(true);
                    rvReptLineListEc.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvReptLineListEc.setAdapter(adapter_dataStatusWise);
                    closeDialog();
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Returns null, after logging, if getView() or the lookup or cast of mainLay throws.
     */
    private LinearLayout getMainLay() {
        LinearLayout mainLay = null;
        try {
            mainLay = (LinearLayout) getView().findViewById(R.id.mainLay);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return mainLay;
    }

    /**
     * Shows a long toast centred on the screen, using the application context.
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Log file name: device id, ANM code and the current date
    private String getLogFileName() {
        // Returns null if anything outside the device-id lookup throws.
        String filename = null;
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
            Calendar c = Calendar.getInstance();
            String imeiNumber = "";
            try {
                // If reading the device id throws, the id becomes "11111" followed by
                // AppContext.ANM_MOBILE_NO.
                TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeiNumber = mngr.getDeviceId();

            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imeiNumber = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // The parts are joined with underscores: device id, then ANM code, then the current
            // date as two-digit day and month and a four-digit year.
            filename = imeiNumber + "_"
                    + anm_code_sp + "_" + sdfDate.format(c.getTime());
        } catch (Exception e) {
            filename = null;
        }
        return filename;
    }

    // Appends the exception details to the log file
    private void createExceptionFile(int intLineNo, Exception exception, String logFileName,
                                     String ClassName) {

        // At the call sites, intLineNo is the line number from the first stack frame of the
        // exception.
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter pWriter = null;
        try {
            // The FileWriter opens in append mode, so each entry is added to the end of the file
            // under Utility.getRTDASPathsuper(); an IOException is only printed.
            pWriter = new PrintWriter(new BufferedWriter(new FileWriter(
                    Utility.getRTDASPathsuper() + logFileName + ".txt", true)));
            // Each entry begins with a dashed line around Utility.getTime1(), followed by the
            // class name, the line number and the exception text.
            pWriter.println("\n------------------------" + Utility.getTime1() + "------------------------");
            pWriter.println("Class Name : " + ClassName + "\nLine No : " + intLineNo + "\nError : " + exception);
            // close the file.
            pWriter.close();
        } catch (IOException io) {
            System.err.println("here in exception " + io);
        } finally {
            if (pWriter != null) pWriter.close();
        }
    }
    /**
     * Posts the dismissal through a Handler on the calling thread's looper with a 1000 ms delay;
     * both outcomes of getEcData call it from the main thread.
     */
    private void closeDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                dialog.dismiss();
            }
        }, 1000);
    }
}
