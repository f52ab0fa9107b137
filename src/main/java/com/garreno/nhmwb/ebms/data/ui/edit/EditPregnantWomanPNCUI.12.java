package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class EditPregnantWomanPNCUI extends Fragment {
    private HomeInterface inter;
    private Context context;
    private String str_MCT_ID, str_EC_STATUS;
    private String dateImei, fileId;
    private ProgressDialog dialog = null;
    private String anm_code_sp="";
    private int count = 0;
    private String str_mct_ch_id;

    private void updateRchStatusEcReg(String strRCH) {
        try {
            class UpdateEcRegRchStatus extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void voids) {
                    super.onPostExecute(voids);
                }
            }
            // AppContext.MCT_ID is read when doInBackground runs, not when this call is made, so a
            // later change to it before then will be used instead.
            new UpdateEcRegRchStatus().execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void updateRchStatusInfantDetls(String strRCH) {
        System.out.println("updateRchStatusInfantDetls "+strRCH+" , "+AppContext.MCT_ID+" , "+AppContext.MCT_CHILD_ID+" , "+str_mct_ch_id);
        try {
            class UpdateChildRegRchStatus extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getInfantDetlsRchStatusUpdate(AppContext.MCT_ID, str_mct_ch_id, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void voids) {
                    super.onPostExecute(voids);
                }
            }
            new UpdateChildRegRchStatus().execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private String getFileName() {
        try {
            String IMEI;
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // When the device id cannot be read, "11111" plus the ANM mobile number stands in
                // for it.
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // fileId and dateImei get the same value: the device id, an underscore and the current
            // time as yyyy-MM-dd_HH-mm-ss.
            fileId = IMEI + "_" + df.format(c.getTime());
            dateImei = IMEI + "_" + df.format(c.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    private void addListenerToPageBtn() {
        try {
            final LinearLayout ln = getView().findViewById(R.id.btnLay);
            final LinearLayout ll = getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 0;
                    // Falls back to the ids kept by this fragment when the shared MCT_ID has been
                    // cleared, so the next page works on the same woman.
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    // Opens EC registration only after the sub-centre check below finds a matching
                    // row.
                    checkEcRegScCode();
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 1;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    checkEcVisitScCode();
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 2;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    inter.addEditPregnantWomanPg1Frag(true);
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 3;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    inter.addEditPregnantWomanPg2Frag(true);
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 4;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }

                    inter.addEditPregnantWomanANCFrag(true);
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 5;
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }

                    inter.addEditPregnantWomanDeliveryFrag(true);
                }
            });


            getPageBtn(R.id.p7).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }

                    count = 6;
                    inter.addEditPregnantWomanInfantDetailsFrag(true);
                }
            });


            // This button only highlights itself and greys out p1 to p7; it opens no fragment.
            getPageBtn(R.id.p8).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = 7;
                    view.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void checkEcRegScCode() {
        try {
            System.out.println("checkEcRegScCode....." + AppContext.MCT_ID + " , " + AppContext.SC_ID);
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getScCode(AppContext.MCT_ID, AppContext.SC_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> lstData) {
                    super.onPostExecute(lstData);
                    System.out.println("checkEcRegScCode_size = " + lstData.size());
                    // No row for this MCT_ID under the current SC_ID means the registration
                    // belongs to another sub-centre, so editing is blocked with a message.
                    if (lstData.size() == 0) {
                        showToast("Since EC Registration was reported in another Sub-Centre for this PW. Entry of EC Registration would not be allowed at this stage.");
                    } else {
                        inter.addEditEligibleCoupleRegFrag(true);
                    }
                }
            }
            // The result arrives in onPostExecute, so navigation happens after this method has
            // returned.
            new GetTasks().execute();
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the registration check, this query runs on the calling thread.
     */
    private void checkEcVisitScCode() {
        System.out.println("checkEcVisitScCode = " + AppContext.MCT_ID + " , " + AppContext.SC_ID);
        UserDataHelper dh;
        try {
            dh = new UserDataHelper(getActivity());
            // single quotes are doubled so the ids cannot break out of the SQL literals
            Cursor cur = dh.getData("select sid from mst_ec_visit_details_new_ver where mct_id = '"
                    + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "' and sid = '"
                    + String.valueOf(AppContext.SC_ID).replace("'", "''") + "'");
            System.out.println("checkEcVisitScCode Count = " + cur.getCount());
            // Zero rows means the visit was recorded under another sub-centre, so the visit page
            // is not opened.
            if (cur.getCount() == 0) {
                showToast("Since EC Visit was reported in another Sub-Centre for this PW. Entry of EC Visit would not be allowed at this stage.");
            } else {
                inter.addEditEligibleCoupleVstFrag(true);
            }
            cur.close();
            dh.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    private LinearLayout getMainLay() {
        return getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the child of mainLay at position count and hides all the others.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        // count must be a valid child index of mainLay; the page buttons set it from 0 to 7.
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int position) {
        return getView().findViewById(position);
    }

    /**
     * Returns true only when automatic network time is on. Otherwise it shows a dialog and returns
     * false at once, without waiting for the user.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= 17) {
            int i = Settings.Global.getInt(getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0);

            if (i == 0) {
                AlertDialog aa = new AlertDialog.Builder(getActivity()).create();
                aa.setTitle("Error");
                aa.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                aa.setButton("Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result of the settings screen is not checked here, so the caller has
                        // to call this method again afterwards.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                aa.setButton2("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                aa.show();
            } else {
                return true;
            }
        } else {
            // Before API 17 the setting is read from the System table.
            int i = android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                    android.provider.Settings.Global.AUTO_TIME, 0);

            if (i == 0) {
                AlertDialog aa = new AlertDialog.Builder(getActivity()).create();
                aa.setTitle("Error");
                aa.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                aa.setButton("Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                aa.setButton2("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                aa.show();
            } else {
                return true;
            }
        }
        return false;
    }

    private String checkData(String data) {
        // "//'" has no special regex characters, so only that exact three-character run is
        // removed: "a//'b" becomes "ab".
        String d = data.replaceAll("//'", "");
        return d;
    }

    private String checkDataOpposite(String data) {
        String d = data;
        // The pattern matches one backslash, so every backslash is removed: "a\b" becomes "ab". A
        // null input throws.
        return d.replaceAll("\\\\", "");
    }

    /**
     * Spinner adapter that draws both the closed view and the drop-down rows from R.layout.custom,
     * in black 16sp text.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        String[] dataArray;

        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
            // Rows are read from this array, so it must stay in step with the items given to the
            // superclass.
            dataArray = objects;
        }


        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on every call and cnvtView is not reused.
            View mySpinner = inflater.inflate(R.layout.custom, prnt, false);
            TextView main_text = mySpinner.findViewById(R.id.tvLanguage);

            main_text.setText(dataArray[pos]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }
    }

    /**
     * Limits an EditText to a decimal with no leading zero, at most digtBeforeDeci integer digits
     * and digtAfterDeci fractional digits.
     */
    private void decimalPtChecking(final EditText et, final int digtBeforeDeci, final int digtAfterDeci) {
        try {
            // This replaces any filters already on the field, such as a length limit.
            InputFilter[] filters = new InputFilter[1];

            filters[0] = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder builder = new StringBuilder(dest);
                    builder.replace(dstart, dend, source.subSequence(start, end).toString());
                    // The candidate text is the field with this edit applied, so the whole result
                    // is checked rather than the typed characters alone. With digtBeforeDeci 3 and
                    // digtAfterDeci 2, "123.45", ".5" and "" pass, while "0.5", "1234" and "1.234"
                    // fail. digtBeforeDeci is expected to be at least 1, or the quantifier becomes
                    // {0,-1}.
                    if (!builder.toString().matches("(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + digtAfterDeci + "})?")) {
                        // A rejected deletion has an empty source, so the removed characters are
                        // handed back to keep the field unchanged.
                        if (source.length() == 0)
                            return dest.subSequence(dstart, dend);
                        // Rejects an insertion, while returning null below accepts the edit as
                        // typed.
                        return "";
                    }
                    return null;
                }
            };
            et.setFilters(filters);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    public void showToast(String msg1) {
        try {
            // The application context is used, so the toast does not depend on the activity
            // staying in front. It is centred and shown for the long duration.
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg1, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * One log file per device id, ANM code and day in dd-MM-yyyy format, so all errors from the
     * same day go into the same file.
     */
    private String getLogFileName() {
        try {
            String IMEI = "";
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
                IMEI = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                IMEI = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // anm_code_sp starts as "" here, which leaves two adjacent underscores in the name.
            return IMEI + "_" + anm_code_sp + "_" + df.format(c.getTime());
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return null;
    }

    /**
     * Appends one entry to the daily log file, made of a separator line with the time, then the
     * class, the line number and the exception.
     */
    private void createExceptionFile(int intLineNo, Exception ste, String strFileName, String className) {
        PrintWriter bw = null;
        System.err.println("intLineNo = " + intLineNo);
        try {
            // Opening with true appends, so earlier entries in the file are kept.
            bw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strFileName + ".txt", true)));
            bw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            String exception = "Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + ste;
            bw.println(exception);
        } catch (IOException ee) {
            System.err.println("here in exception " + ee);
        } finally {
            // Closes the writer on both the success and the failure path. bw stays null when
            // opening the file failed.
            if (bw != null)
                bw.close();
        }
    }
}
