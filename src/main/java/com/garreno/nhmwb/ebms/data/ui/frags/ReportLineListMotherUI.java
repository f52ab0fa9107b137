/*
 * Shows mother records from the local database as a numbered list in a RecyclerView. The flow
 * matches the EC list: a blocking spinner is shown, the ANM code and list view are read, and a
 * background task passes seven status codes to the DAO's getSearchMtherInfnt. Its main-thread
 * result handler either shows a "Data not found." alert or converts each record into a row item
 * for the adapter. Husband name, mobile number, RCH id and village name are each replaced by "-"
 * when they are "N/A" or empty. Exceptions while finding views are appended to a dated log file
 * named from the device id and the ANM code.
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
import com.garreno.nhmwb.ebms.data.ui.adapter.ReportLineListMotherAdapter;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLineListMotherItems;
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
 * other host makes attaching throw a ClassCastException.
 */
public class ReportLineListMotherUI extends Fragment {
    private Context context;
    int intSearchCnt;
    private HomeInterface inter;
    private ProgressDialog progressDialog = null;
    /**
     * Filled from the "Preferences" store in addFormListener and used as the middle part of the
     * log file name; it stays empty until then.
     */
    private String anm_code_sp = "";
    private TableLayout layoutable, layoutableChld;
    /**
     * Index of the only mainLay child made visible in onViewCreated; it is never changed, so the
     * first child is shown.
     */
    private int count = 0;
    private Menu menu = null;
    /**
     * Spinner shown while the query runs and dismissed one second after closeDialog is called.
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
     * Status code to row label; getMotherData reads it in onPostExecute, and a code with no entry
     * gives a null status.
     */
    HashMap<String, String> hash_map = new HashMap<>();
    /**
     * Bound in addFormListener; the result handler of getMotherData needs it set before it runs.
     */
    private RecyclerView rvReptLineListMother;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_line_list_mother_ui, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as hash_map and dialog across configuration
        // changes, while the view is built again.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu smenu, MenuInflater minflater) {
        // Reached only because onViewCreated calls setHasOptionsMenu(true).
        minflater.inflate(R.menu.rtdas_ui, smenu);
        super.onCreateOptionsMenu(smenu, minflater);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        inter.getHeaderTextView().setText("List of Mothers");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image sends the user back by calling addModulesFrag(true) on the host.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.addModulesFrag(true);
            }
        });
        ScrollView scroll = getActivity().findViewById(R.id.scroll);

        // Leaves only the mainLay child at index count visible and hides the rest; each getMainLay
        // call repeats the view lookup.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // Not cancellable by touch or back, so only closeDialog removes it.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Order matters: addFormListener binds rvReptLineListMother, which the task's result
        // handler uses.
        addFormListener();
        getMotherData();

        // The map is filled after the task starts, but onPostExecute is posted to this main thread
        // and runs only after onViewCreated returns, so lookups see every entry.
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
     * Loads the ANM id, defaulting to empty, and binds the list view; an exception is printed and
     * appended to the log file rather than thrown.
     */
    private void addFormListener() {
        try {
            SharedPreferences sp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            anm_code_sp = sp.getString("anm_id", "");
            rvReptLineListMother = getView().findViewById(R.id.rvReptLineListMother);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    private void getMotherData() {
        // Seven status codes are passed to the DAO; each of them has a label in hash_map, so "PA"
        // would be shown as "ANC" and "INAC1" as "Death".
        final String[] strLst = {"PW1", "PW2", "PA", "DE", "CD", "MP", "INAC1"};
        // doInBackground runs the query on a worker thread; onPostExecute builds the rows on the
        // main thread.
        class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
            @Override
            protected List<EcRegistration> doInBackground(Void... voids) {
                List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                        .ecRegistrationDao().getSearchMtherInfnt(strLst);

                return ecRegistration;
            }

            @Override
            protected void onPostExecute(List<EcRegistration> ecRegistration) {
                super.onPostExecute(ecRegistration);


                System.out.println("ecRegistration.size = " + ecRegistration.size());
                // When the query returns nothing, the spinner stays until the user presses OK on
                // the alert, which then calls closeDialog.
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
                    List<ReportLineListMotherItems> reportLineListMotherItems;
                    reportLineListMotherItems = new ArrayList<>();
                    // The loop counts from 1 for the serial number and reads index i - 1, so the
                    // first record is row "1" and the fifth is row "5".
                    for (int i = 1; i <= ecRegistration.size(); i++) {

                        ReportLineListMotherItems jobModel_reportLineListMother = new ReportLineListMotherItems();
                        jobModel_reportLineListMother.setSl_no(String.valueOf(i));
                        jobModel_reportLineListMother.setWoman_name(ecRegistration.get(i - 1).getWoman_nm());
                        // A husband name of "N/A", in any letter case, or an empty one becomes
                        // "-"; RCH id, mobile number and village name below use the same rule,
                        // while the registration date is only passed through Utility.getViewDate.
                        if (ecRegistration.get(i - 1).getHusband_nm().equalsIgnoreCase("N/A") ||
                                ecRegistration.get(i - 1).getHusband_nm().equalsIgnoreCase("")) {
                            jobModel_reportLineListMother.setHusband_name("-");
                        } else {
                            jobModel_reportLineListMother.setHusband_name(ecRegistration.get(i - 1).getHusband_nm());
                        }
                        jobModel_reportLineListMother.setMs_id(ecRegistration.get(i - 1).getMct_id());
                        if (ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("N/A") ||
                                ecRegistration.get(i - 1).getRch_id().equalsIgnoreCase("")) {
                            jobModel_reportLineListMother.setRch_id("-");
                        } else {
                            jobModel_reportLineListMother.setRch_id(ecRegistration.get(i - 1).getRch_id());
                        }
                        if (ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("N/A") ||
                                ecRegistration.get(i - 1).getMob_no().equalsIgnoreCase("")) {
                            jobModel_reportLineListMother.setMb_no("-");
                        } else {
                            jobModel_reportLineListMother.setMb_no(ecRegistration.get(i - 1).getMob_no());
                        }
                        jobModel_reportLineListMother.setReg_date(Utility.getViewDate(ecRegistration.get(i - 1).getReg_dt()));
                        if (ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("N/A") ||
                                ecRegistration.get(i - 1).getVl_name().equalsIgnoreCase("")) {
                            jobModel_reportLineListMother.setVl_name("-");
                        } else {
                            jobModel_reportLineListMother.setVl_name(ecRegistration.get(i - 1).getVl_name());
                        }
                        // The status shown is the hash_map label for the record's rch_stat code,
                        // for example "MP" becomes "PNC".
                        jobModel_reportLineListMother.setStatus(hash_map.get(ecRegistration.get(i - 1).getRch_stat()));


                        reportLineListMotherItems.add(jobModel_reportLineListMother);
                    }

                    // The adapter gets the full list at once, and the spinner is closed only after
                    // the adapter is attached.
                    ReportLineListMotherAdapter adapter_dataStatusWise = new ReportLineListMotherAdapter(getActivity(), reportLineListMotherItems);
                    rvReptLineListMother.setHasFixedSize(true);
                    rvReptLineListMother.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvReptLineListMother.setAdapter(adapter_dataStatusWise);
                    closeDialog();
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Returns null if getView() or the lookup or cast throws, after logging the exception.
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
     * Long toast centred on the screen, built with the application context.
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Log file name: device id, ANM code and the current date
    private String getLogFileName() {
        // Any exception outside the device-id lookup makes this return null.
        String filename = null;
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
            Calendar c = Calendar.getInstance();
            String imeiNumber = "";
            try {
                // If getDeviceId throws, the id falls back to "11111" followed by
                // AppContext.ANM_MOBILE_NO.
                TelephonyManager mngr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imeiNumber = mngr.getDeviceId();

            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imeiNumber = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // The name is the device id, the ANM code and a day-month-year date, joined by
            // underscores; the date part changes the file each day.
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

        // At the call sites, intLineNo comes from the top stack frame of the caught exception.
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter pWriter = null;
        try {
            // Opened for appending, so entries accumulate at the end of the file under
            // Utility.getRTDASPathsuper(); an IOException is printed and otherwise ignored.
            pWriter = new PrintWriter(new BufferedWriter(new FileWriter(
                    Utility.getRTDASPathsuper() + logFileName + ".txt", true)));
            // An entry is a dashed line holding Utility.getTime1(), then the class name, the line
            // number and the exception's text.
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
     * Dismisses the spinner 1000 ms after the call, through a Handler on the current thread's
     * looper; getMotherData calls it only from the main thread.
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
