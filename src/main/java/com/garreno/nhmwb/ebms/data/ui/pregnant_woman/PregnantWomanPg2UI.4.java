package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

public class PregnantWomanPg2UI extends Fragment {

    private String strUserId = null;

    private String strPwRegDt = "";

    private Spinner spnPwTrcAsha;
    private Spinner spnPwTrcVl;

    // Reads the stored user id; the last row found wins.
    private void getUserId() {
        // Any failure here is swallowed and leaves strUserId unchanged.
        try {
            UserDataHelper villageDBHelper = new UserDataHelper(getActivity());

            ContentValues values1 = new ContentValues();

            Cursor ec_user_id_cursor = villageDBHelper.getData("select * from mst_user_id");

            System.out.println("ec_user_id_cnt = " + ec_user_id_cursor.getCount());

            // With an empty table strUserId keeps its prior value, null until a row is found.
            if (ec_user_id_cursor.getCount() > 0) {
                if (ec_user_id_cursor.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + ec_user_id_cursor.getString(0));
                        strUserId = ec_user_id_cursor.getString(0);
                    } while (ec_user_id_cursor.moveToNext());
                }
            }
        } catch (Exception e) {
        }
    }

    // Selects the village with the given code in the village spinner.
    private void getVillName(final String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetailsList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetailsList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = " + villDetails.size());
                    for (int i = 0; i < villDetails.size(); i++) {
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                        // Each matching row moves the selection, so with several rows the last one
                        // decides.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Selects the ASHA with the given code in the ASHA spinner.
    private void getAshaName(final String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetailsList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    System.out.println("ashaDetails size() = " + ashaDetails.size());
                    for (int i = 0; i < ashaDetails.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());
                        // Each matching row moves the selection, so with several rows the last one
                        // decides.
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Finds the latest pregnancy registration date from page 1 and, if found, loads the page 2 data.
    private void getMaxPregRegDateFromPG1() {
        try {
            // The query runs in doInBackground off the UI thread. onPostExecute runs on the UI
            // thread, where the spinner and field updates happen.
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    // AppContext.MCT_ID is read when the background work runs, not when the task
                    // is created.
                    List<PWPG1> pWPG1s = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);

                    return pWPG1s;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1s) {
                    super.onPostExecute(pWPG1s);
                    System.out.println("pWPG1 size() = " + pWPG1s.size());

                    if (pWPG1s.size() > 0) {
                        String PwRegDt = "";
                        for (int i = 0; i < pWPG1s.size(); i++) {
                            PwRegDt = PwRegDt + pWPG1s.get(i).getPreg_reg_date() + ",";
                            System.out.println("PwRegDt = " + PwRegDt);
                        }
                        // Removes the trailing comma left by the loop, so "d1,d2," becomes
                        // "d1,d2". The size check above ensures at least one comma was appended.
                        PwRegDt = PwRegDt.substring(0, PwRegDt.length() - 1);
                        // strPwRegDt holds the latest of the joined page 1 registration dates.
                        strPwRegDt = Utility.getMaxdate(PwRegDt);
                        System.out.println("strPwRegDt = " + strPwRegDt);

                        // Page 2 data is loaded only when a latest date was resolved. With no page
                        // 1 rows, strPwRegDt keeps its previous value and nothing is loaded.
                        if (!strPwRegDt.equalsIgnoreCase("")) {
                            getPwPg2Data();
                        }
                    }
                }
            }
            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        } catch (Exception e) {
            // Only errors raised while creating or starting the task reach this catch. The task's
            // own work runs later, outside this try.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
