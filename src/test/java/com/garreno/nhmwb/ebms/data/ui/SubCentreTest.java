package com.garreno.nhmwb.ebms.data.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Records of the sample sub-centre posted to the server as another device of it would, and the
 * app's own Synchronize screen to bring them onto this device.
 */
public abstract class SubCentreTest extends AppTest {

    protected static final String SC = "09011001";
    protected static final String ANM = "50001";

    /** Posts one record to an upload path; the record is a JSON object of the given keys and values. */
    protected static JSONObject post(String path, String... keyValues) throws Exception {
        JSONObject data = new JSONObject();
        data.put("sid", SC);
        data.put("anm_id", ANM);
        data.put("asha_id", "110101");
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return new JSONObject(server("mobile/" + path, "data", data.toString()));
    }

    /** An eligible couple registered by another device of the sub-centre; returns her MS id. */
    protected static String postCouple(String woman, String husband, String village) throws Exception {
        return post("ec.regUpload", "name_wom", woman, "name_husb", husband, "vl_code", village,
                "reg_dt", "2024-04-10", "fin_yr", "2024-2025", "cur_age_yr", "24", "mob_no", "9830012345",
                "usr_cd", USER).getString("ms_code");
    }

    /** Runs the options menu's Synchronize from the modules screen and waits until it is back there. */
    protected void synchronize() throws Exception {
        shadowOf(home).clickMenuItem(R.id.syncData);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("Data Upload and Download Complete."));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /** Switches the device's network off (false) or back on. */
    protected static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Rows of a table of the app's own SQLite helper, one map of column to value per row. */
    protected static java.util.List<java.util.Map<String, String>> rows(String sql) {
        java.util.List<java.util.Map<String, String>> out = new java.util.ArrayList<>();
        UserDataHelper helper = new UserDataHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = helper.getData(sql)) {
            while (c.moveToNext()) {
                java.util.Map<String, String> row = new java.util.HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.put(c.getColumnName(i), c.getString(i));
                }
                out.add(row);
            }
        }
        helper.close();
        return out;
    }

    /**
     * An EC visit the visit screen kept on the device with upd_stat 0 because the server could not
     * be reached (EligibleCoupleVisitUI.insertLocalDb, its onFailure branch).
     */
    protected static void pendingEcVisit(String ms, String visitDate) {
        ContentValues cv = new ContentValues();
        cv.put("mct_id", ms);
        cv.put("anm_id", ANM);
        cv.put("mdds_code", "090110101");
        cv.put("asha_id", "110101");
        cv.put("use_fmpm_yn", "1");
        cv.put("use_fmp_method", "C");
        cv.put("use_fmp_method_oth", "N/A");
        cv.put("fmpm_vldfr", "30");
        cv.put("vst_no", "1");
        cv.put("vst_dt", visitDate);
        cv.put("msd_prd", "2");
        cv.put("preg_test_yn", "N/A");
        cv.put("preg_test_stat", "N/A");
        cv.put("remarks", "N/A");
        cv.put("rch_stat", "EC2");
        cv.put("usr_cd", USER);
        cv.put("cn_bk_code", "09011");
        cv.put("sid", SC);
        cv.put("vl_code", "090110101");
        cv.put("fin_yr", "2024-2025");
        cv.put("upd_stat", "0");
        cv.put("app_ver", "2.2");
        cv.put("file_id", "F" + ms);
        cv.put("obj_dt_tm", visitDate + " 10:15:00");
        cv.put("obj_imei", "358240051111110");
        cv.put("rsn_ec_strliz", "");
        cv.put("rsn_ec_strliz_oth", "N/A");
        UserDataHelper helper = new UserDataHelper(RuntimeEnvironment.getApplication());
        helper.insertData(cv, "mst_ec_visit_details_new_ver");
        helper.close();
    }
}
