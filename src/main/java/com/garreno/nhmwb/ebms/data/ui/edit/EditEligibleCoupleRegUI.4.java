package com.garreno.nhmwb.ebms.data.ui.edit;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Suppresses warnings from AsyncTask, which Android has deprecated.
 */
@SuppressWarnings("deprecation")
public class EditEligibleCoupleRegUI extends Fragment {
    private Context context;
    private Spinner spnEcVl, spnEcAsha;

    /**
     * Each row is a pair: index 0 is the code and index 1 is the display name.
     */
    private String[][] vlData, ashaData;
    private String str_ec_vl_name, str_ec_asha_name, str_ec_vl_code, str_ec_asha_code, str_delivery_date;
    private String strPwRegPg1, strPwRegPg2, strLstAnc, strUserId;

    private LinearLayout llEcWmnRsVl;
    /**
     * This is package-private and is cleared by checkingPwPg2DataExist when a PG2 row lacks an LMP
     * date.
     */
    boolean booPG2check;
    private UserDataHelper helper;

    private void getVlList() {
        try {
            // The database read runs in doInBackground, off the UI thread. The result is applied
            // in onPostExecute, on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);
                    // vlData is rebuilt to the exact row count. Each row holds [village code,
                    // village name], matching the spinner order.
                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }
                    // The spinner is filled only after vlData is populated. This runs on the UI
                    // thread, which the adapter and listener setup require.
                    addDataEcVlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Only the line number of the top stack frame is recorded, together with the exception
            // and this class name.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getPwRegfromPg1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPwRegfromPg1_size = " + tasks.size());

                    // With no rows, strPwRegPg1 keeps whatever it held before, which is null if it
                    // was never set.
                    if (tasks.size() > 0) {
                        String str_pw_reg_date = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            str_pw_reg_date += tasks.get(i).getPreg_reg_date() + ",";
                        }

                        // This is reached only when at least one row was appended, so the string
                        // ends with a comma and is never empty. The last character is always that
                        // comma.
                        str_pw_reg_date = str_pw_reg_date.substring(0, str_pw_reg_date.length() - 1);
                        // Only "N/A" entries followed by a comma are removed, so the trailing
                        // comma has to be trimmed first. For example, "d1,N/A,d2," becomes
                        // "d1,N/A,d2" and then "d1,d2". A final "N/A" keeps no comma and stays in
                        // the list.
                        if (str_pw_reg_date.contains("N/A,")) {
                            str_pw_reg_date = str_pw_reg_date.replace("N/A,", "");
                        }
                        strPwRegPg1 = Utility.getViewDate(Utility.getMaxdate(str_pw_reg_date));
                        System.out.println("strPwRegPg1 = " + strPwRegPg1);
                    }
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getPwRegfromPg2() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getPwRegfromPg2_size = " + tasks.size());

                    if (tasks.size() > 0) {
                        String str_pw_reg_date = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            str_pw_reg_date = str_pw_reg_date + tasks.get(i).getPreg_reg_date() + ",";
                        }

                        str_pw_reg_date = str_pw_reg_date.substring(0, str_pw_reg_date.length() - 1);
                        if (str_pw_reg_date.contains("N/A,")) {
                            str_pw_reg_date = str_pw_reg_date.replace("N/A,", "");

                        }
                        strPwRegPg2 = Utility.getViewDate(Utility.getMaxdate(str_pw_reg_date));
                        System.out.println("getPwRegfromPg2 = " + strPwRegPg2);

                        // This check is chained here because it needs the latest PG2 registration
                        // date. That date exists only once this callback has run, not when
                        // getPwRegfromPg2 returns.
                        checkingPwPg2DataExist(strPwRegPg2);
                    }
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void checkingPwPg2DataExist(final String str_pw_reg_date) {
        try {
            System.out.println("checkingPwPg2DataExist....." + str_pw_reg_date);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .getPg2LMPDate_edit(AppContext.MCT_ID, Utility.getSavedDate(str_pw_reg_date));
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("checkingPwPg2DataExist_size = " + tasks.size());
                    for (int i = 0; i < tasks.size(); i++) {
                        if (tasks.get(i).getLmp_date().equalsIgnoreCase("N/A") || tasks.get(i).getLmp_date().equalsIgnoreCase("")) {
                            // Nothing shown here ever sets this flag to true. A single row with a
                            // blank or "N/A" LMP date clears it, and later rows cannot restore it.
                            booPG2check = false;
                        }
                    }
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getANCdatefromANC() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getAllANCDate_size = " + tasks.size());
                    // With no ANC rows, strLstAnc keeps its previous value.
                    if (tasks.size() != 0) {
                        String getAnc_date1 = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            getAnc_date1 = getAnc_date1 + tasks.get(i).getAnc_date() + ",";
                        }
                        getAnc_date1 = getAnc_date1.substring(0, getAnc_date1.length() - 1);
                        System.out.println("max_anc_date = " + Utility.getMaxdate(getAnc_date1));
                        // Unlike the PG1 and PG2 dates, this value is stored as returned by
                        // getMaxdate and is not passed through getViewDate.
                        strLstAnc = Utility.getMaxdate(getAnc_date1);

                    }
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getMaxDeliveryDate_del_pnt() {
        try {
            System.out.println("getMaxDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getMaxDeliveryDate_size = " + tasks.size());
                    if (tasks.size() > 0) {
                        String str_dl_date = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            str_dl_date = str_dl_date + tasks.get(i).getDelv_dt() + ",";
                        }
                        str_dl_date = str_dl_date.substring(0, str_dl_date.length() - 1);
                        System.out.println("full str_dl_date = " + str_dl_date);
                        // This is stored as returned by getMaxdate, without getViewDate
                        // formatting. With no delivery rows, str_delivery_date is left unchanged.
                        str_delivery_date = Utility.getMaxdate(str_dl_date);
                    }
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void checkingEC2Exist() {

        // This local helper shadows the field of the same name. It is closed here, not in the
        // field.
        UserDataHelper helper = new UserDataHelper(getActivity());
        Cursor c = null;
        try {
            // quotes in the id are doubled so they cannot end the SQL string literal
            String strVisitDetails = "select mct_id from mst_ec_visit_details_new_ver where mct_id = '"
                    + String.valueOf(AppContext.MCT_ID).replace("'", "''") + "'";
            c = helper.getData(strVisitDetails);
            System.out.println("getHeaderVisitData Count = " + c.getCount());
            // If an EC visit row already exists for this MCT_ID, the flow goes to
            // getEcVstFirstDate. Otherwise it goes straight to validateDetails.
            if (c.getCount() > 0) {
                getEcVstFirstDate();

            } else {
                validateDetails();
            }
            c.close();
            helper.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void addDataEcVlSpn() {
        try {
            // There is one extra slot for the placeholder at index 0. Names are shifted up by one,
            // which the listener undoes with position - 1.
            String[] get_vl_name_list = new String[vlData.length + 1];
            get_vl_name_list[0] = "Select";
            for (int n = 0; n < vlData.length; n++) {
                get_vl_name_list[n + 1] = vlData[n][1];
            }
            ArrayAdapter<String> a = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, get_vl_name_list);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcVl.setAdapter(a);
            spnEcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("1......");
                    // Any entry whose text is "Select", ignoring case, is treated as no choice and
                    // clears both code and name.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_ec_vl_code = "";
                        str_ec_vl_name = "";
                    } else {
                        // Spinner position 0 is the "Select" placeholder, so position n maps to
                        // vlData row n - 1. For example, position 3 reads vlData[2].
                        str_ec_vl_code = vlData[position - 1][0];
                        str_ec_vl_name = vlData[position - 1][1];
                        System.out.println("str_ec_vl_name = " + str_ec_vl_name);
                        // The layout is hidden once a real village is picked. Choosing "Select"
                        // again does not make it visible.
                        llEcWmnRsVl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> tasksList = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return tasksList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);
                    // ashaData rows hold [asha code, asha name] in query order. Spinner position n
                    // maps to row n - 1.
                    ashaData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }
                    addDataEcAshaSpn();
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void addDataEcAshaSpn() {
        try {
            String[] get_asha_name_list = new String[ashaData.length + 1];
            get_asha_name_list[0] = "Select";
            for (int n = 0; n < ashaData.length; n++) {
                get_asha_name_list[n + 1] = ashaData[n][1];
            }
            ArrayAdapter<String> a = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, get_asha_name_list);
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEcAsha.setAdapter(a);
            spnEcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_ec_asha_code = "";
                        str_ec_asha_name = "";
                    } else {
                        str_ec_asha_code = ashaData[position - 1][0];
                        str_ec_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getUserId() {
        try {
            UserDataHelper helper = new UserDataHelper(getActivity());
            ContentValues userVal;
            userVal = new ContentValues();
            Cursor c2;

            String strGetUserId = "select * from mst_user_id";
            c2 = helper.getData(strGetUserId);
            System.out.println("ec_user_id_cnt = " + c2.getCount());
            if (c2.getCount() > 0) {
                if (c2.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + c2.getString(0));
                        // Every row overwrites strUserId, so with several rows the last row's
                        // first column wins. With no rows, it is left unchanged.
                        strUserId = c2.getString(0);
                    } while (c2.moveToNext());
                }
            }
        } catch (Exception e) {

        }
    }
}
