package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SynchronizeDataUI;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.service.DataDownloadService;

import okhttp3.OkHttpClient;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Synchronize, Upload Status and the background DataDownloadService. */
public class SynchronisationTest extends AppTest {

    @Test
    public void synchronizeUploadsPendingVisitThenDownloadsTheSubCentre() throws Exception {
        // A pregnant woman with one ANC visit at another place, entered on another device.
        String ms = postCouple("Sabita Sync", "Ratan Sync", "090110102", "2024-04-10");
        postVisit(ms, "090110102", "2024-04-15");
        postPg1(ms, "Sabita Sync", "090110102", "2024-04-20", "hus_name", "Ratan Sync");
        postPg2(ms, "2024-02-01");
        postAnc(ms, 1, "090110102", "2024-04-20", "2024-05-02", "pw_name", "Sabita Sync", "anc_faci_type", "4",
                "anc_plc_nm", "99", "anc_plcnm_oth", "Sonapur Nursing Home", "abortion_mtdh", "N/A", "ppc_method", "3",
                "ppc_mdth_oth", "N/A", "obj_imei", "358240052222220");
        // Another woman whose visit this device kept while the server could not be reached.
        String pending = postCouple("Kakali Pending", "Bipin Pending", "090110101", "2024-04-10");

        logIn();
        pendingEcVisit(pending, "2024-05-10");
        pendingEcVisit("1099999906", "2024-05-11");
        // An ANC visit saved on the device (Save, not yet uploaded).
        localAnc("1099999901", "0", "save");

        // Without a network nothing is sent.
        network(false);
        shadowOf(home).clickMenuItem(R.id.syncData);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Since, there is no internet connection now, your data cannot be uploaded to/downloaded"
                + " from the MatriMa server.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ModulesUI);
        network(true);

        synchronize();
        // Two visits went up, and the download ran once.
        for (int i = 0; i < 4; i++) {
            settle();
        }
        assertEquals(1, timesShown("Data Upload and Download Complete."));

        // The pending visit went up with the user code and came back marked sent.
        Map<String, String> sent = serverRow("ec.vstInfoNewVer", pending);
        assertEquals(USER, sent.get("21"));
        assertEquals(ANM, sent.get("7"));
        List<String[]> visits = rows(
                "select upd_stat, usr_cd, vst_dt from mst_ec_visit_details_new_ver where mct_id = ?", pending);
        assertEquals(1, visits.size());
        assertEquals("1", visits.get(0)[0]);
        assertEquals(USER, visits.get(0)[1]);
        assertEquals("2024-05-10", visits.get(0)[2]);

        // The sub-centre's records are in every table.
        EcRegistration ec = room(db -> db.ecRegistrationDao().getAll()).stream()
                .filter(e -> ms.equals(e.getMct_id())).findFirst().get();
        assertEquals("Sabita Sync", ec.getWoman_nm());
        assertEquals("DE", ec.getRch_stat());
        assertEquals("P", rows("select preg_test_stat from mst_ec_visit_details_new_ver where mct_id = ?", ms)
                .get(0)[0]);
        PWPG1 pg1 = room(db -> db.pWPG1Dao().getAll()).stream().filter(p -> ms.equals(p.getMct_id())).findFirst().get();
        assertEquals("2024-04-20", pg1.getPreg_reg_date());
        PWPG2 pg2 = room(db -> db.pWPG2Dao().getAll()).stream().filter(p -> ms.equals(p.getMct_id())).findFirst().get();
        assertEquals("2024-02-01", pg2.getLmp_date());
        // The ANC visit's other-place name and the fields after it are in their own columns.
        PWANC anc = room(db -> db.pWANCDao().getAll()).stream().filter(a -> ms.equals(a.getMct_id())).findFirst().get();
        assertEquals("Sonapur Nursing Home", anc.getAnc_plcnm_oth());
        assertEquals("N/A", anc.getAbortion_mtdh());
        assertEquals("3", anc.getPpc_method());
        assertEquals("N/A", anc.getPpc_mdth_oth());
        assertEquals("358240052222220", anc.getObj_imei());
        assertEquals("DE", anc.getRch_stat());
        // The download kept the visit still to upload.
        assertEquals("0", ancMarks("1099999901"));
    }

    @Test
    public void aFailedDownloadKeepsTheRecordsStillToUpload() throws Exception {
        logIn();
        // An ANC visit saved on the device and one that an earlier download stored.
        localAnc("1099999902", "0", "save");
        localAnc("1099999903", "1", "savecon");
        // The connection drops at the couples' download.
        failRequestsTo("ec.regInfo");

        shadowOf(home).clickMenuItem(R.id.syncData);
        waitFor(() -> shown() instanceof SynchronizeDataUI && dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("Since, there is no internet connection now"));

        // The downloaded rows are cleared; the visit still to upload stays.
        waitFor(() -> ancMarks("1099999903").isEmpty());
        assertEquals("0", ancMarks("1099999902"));
    }

    @Test
    public void uploadStatusSendsTheVisitsStillToSendAndMarksThemSent() throws Exception {
        String ms = postCouple("Mousumi Upload", "Tarun Upload", "090110103", "2024-04-10");
        logIn();
        pendingEcVisit(ms, "2024-06-03");

        network(false);
        shadowOf(home).clickMenuItem(R.id.uploadStatus);
        idle();
        assertEquals("Since, there is no internet connection now, your data cannot be uploaded to/downloaded"
                + " from the MatriMa server.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ModulesUI);
        assertEquals("0", rows("select upd_stat from mst_ec_visit_details_new_ver where mct_id = ?", ms).get(0)[0]);
        network(true);

        shadowOf(home).clickMenuItem(R.id.uploadStatus);
        waitFor(() -> dialogMessage().startsWith("Data Upload Complete!"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ModulesUI);

        Map<String, String> sent = serverRow("ec.vstInfoNewVer", ms);
        assertEquals("2024-06-03", sent.get("12"));
        assertEquals(USER, sent.get("21"));
        assertEquals("1", rows("select upd_stat from mst_ec_visit_details_new_ver where mct_id = ?", ms).get(0)[0]);
    }

    @Test
    public void downloadServiceStartedByTheHostDownloadsTheSubCentre() throws Exception {
        String ms = postCouple("Rumki Service", "Gopal Service", "090110101", "2024-04-10");
        postPg1(ms, "Rumki Service", "090110101", "2024-05-20", "hus_name", "Gopal Service");
        postAnc(ms, 1, "090110101", "2024-05-20", "2024-06-01", "pw_name", "Rumki Service", "anc_faci_type", "4",
                "anc_plc_nm", "99", "anc_plcnm_oth", "Amtala Clinic", "ppc_method", "2", "obj_imei", "358240053333330");
        logIn();
        // The app starts again with the user still logged in: HomeUI starts the service.
        start();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DataDownloadService.class.getName(), started.getComponent().getClassName());

        // Without a network the service stops at once.
        network(false);
        ServiceController<DataDownloadService> offline = Robolectric.buildService(DataDownloadService.class, started);
        offline.create().startCommand(0, 1);
        assertEquals("No Internet Connection Available. Please try again later.", toast());
        assertTrue(shadowOf(offline.get()).isStoppedBySelf());
        network(true);

        // A visit kept on the device whose upload fails, and one that an earlier download stored.
        localVisit("1099999904", "0");
        localVisit("1099999905", "1");
        failRequestsTo("ec.vstUpload");

        ServiceController<DataDownloadService> service = Robolectric.buildService(DataDownloadService.class, started);
        service.create().startCommand(0, 2);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        waitFor(() -> room(db -> db.pWANCDao().getAll()).stream().anyMatch(a -> ms.equals(a.getMct_id())));
        // The visits download replaced the stored visit and kept the one still to upload.
        List<String> visits = room(db -> db.ecVisitDao().getAll()).stream().map(EcVisit::getMct_id)
                .collect(Collectors.toList());
        assertTrue(visits.contains("1099999904"));
        assertFalse(visits.contains("1099999905"));

        EcRegistration ec = room(db -> db.ecRegistrationDao().getAll()).stream()
                .filter(e -> ms.equals(e.getMct_id())).findFirst().get();
        assertEquals("Rumki Service", ec.getWoman_nm());
        PWPG1 pg1 = room(db -> db.pWPG1Dao().getAll()).stream().filter(p -> ms.equals(p.getMct_id())).findFirst().get();
        assertEquals("2024-05-20", pg1.getPreg_reg_date());
        PWANC anc = room(db -> db.pWANCDao().getAll()).stream().filter(a -> ms.equals(a.getMct_id())).findFirst().get();
        assertEquals("Amtala Clinic", anc.getAnc_plcnm_oth());
        assertEquals("2", anc.getPpc_method());
        assertEquals("358240053333330", anc.getObj_imei());
    }

    /**
     * An EC visit the visit screen kept on the device with upd_stat 0 because the server could not
     * be reached (EligibleCoupleVisitUI.insertLocalDb, its onFailure branch).
     */
    private static void pendingEcVisit(String ms, String visitDate) {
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

    /** An ANC visit 1 of the woman in the device's ANC table with the given upload and save marks. */
    private static void localAnc(String ms, String updStat, String saveStat) throws Exception {
        PWANC anc = new PWANC();
        anc.setMct_id(ms);
        anc.setAnc_visit_no("1");
        anc.setUpd_stat(updStat);
        anc.setSave_stat(saveStat);
        room(db -> {
            db.pWANCDao().insert(Collections.singletonList(anc));
            return null;
        });
    }

    /** The upload marks of the woman's rows in the device's ANC table ("" for none). */
    private static String ancMarks(String ms) throws Exception {
        return room(db -> db.pWANCDao().getAll()).stream().filter(a -> ms.equals(a.getMct_id()))
                .map(PWANC::getUpd_stat).collect(Collectors.joining());
    }

    /** An EC visit of the woman in the table the download service uploads and downloads. */
    private static void localVisit(String ms, String updStat) throws Exception {
        EcVisit visit = new EcVisit();
        visit.setMct_id(ms);
        visit.setFile_id("F" + ms);
        visit.setObj_dt_tm("2024-06-03 10:15:00");
        visit.setUpd_stat(updStat);
        room(db -> {
            db.ecVisitDao().insert(Collections.singletonList(visit));
            return null;
        });
    }

    /** The app's server requests to the given path fail as when the connection drops; the others go through. */
    private static void failRequestsTo(String path) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) {
                throw new IOException("connection dropped");
            }
            return chain.proceed(chain.request());
        }).build();
        retrofit().set(null, new Retrofit.Builder().baseUrl(TestServer.url())
                .addConverterFactory(ScalarsConverterFactory.create()).client(client).build());
    }

    @After
    public void restoreRetrofit() throws Exception {
        retrofit().set(null, null);
    }

    private static Field retrofit() throws Exception {
        Field field = RetrofitClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        return field;
    }

    /** The server's row of a download path for the sub-centre whose first cell is the given id. */
    private static Map<String, String> serverRow(String path, String id) throws Exception {
        JSONArray rows = new JSONArray(server("mobile/" + path, "sc_code", SC));
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.getJSONArray(i);
            if (id.equals(row.getString(0))) {
                Map<String, String> cells = new java.util.HashMap<>();
                for (int j = 0; j < row.length(); j++) {
                    cells.put(String.valueOf(j), row.getString(j));
                }
                return cells;
            }
        }
        throw new AssertionError(id + " is not on the server");
    }

    @Test
    public void uploadStatusEndsOnceAfterADirectChildMedicalVisit() throws Exception {
        logIn();
        ContentValues cv = new ContentValues();
        cv.put("mct_ch_id", "DC00001");
        cv.put("Visit_Date", "2024-06-03");
        cv.put("sid", SC);
        cv.put("usr_cd", USER);
        cv.put("app_ver", "2.2");
        cv.put("obj_dt_tm", "2024-06-03 10:15:00");
        cv.put("upd_stat", "0");
        UserDataHelper helper = new UserDataHelper(RuntimeEnvironment.getApplication());
        for (String imm : new String[]{"1", "2"}) {
            cv.put("imm_id", imm);
            cv.put("file_id", "FDC0000" + imm);
            helper.insertData(cv, "mst_dir_child_medical_details");
        }
        helper.close();

        shadowOf(home).clickMenuItem(R.id.uploadStatus);
        // The main thread never stops for long while the rows go out (the screen does not freeze).
        long[] step = {System.nanoTime(), 0};
        waitFor(() -> {
            step[1] = Math.max(step[1], System.nanoTime() - step[0]);
            step[0] = System.nanoTime();
            return rows("select upd_stat from mst_dir_child_medical_details where upd_stat = '0'").isEmpty();
        });
        assertTrue(step[1] / 1_000_000 + " ms in one main-thread step", step[1] < 2_000_000_000L);
        for (int i = 0; i < 8; i++) {
            settle();
        }
        assertEquals(1, timesShown("Data Upload Complete!"));
    }

    /** How many dialogs shown so far had a message beginning with the given text. */
    private static long timesShown(String start) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .map(d -> (android.widget.TextView) d.findViewById(android.R.id.message))
                .filter(m -> m != null && m.getText().toString().startsWith(start)).count();
    }
}
