package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.AppDatabase;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.frags.MigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SearchUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SynchronizeDataUI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Runs the app as a user does: HomeUI on Robolectric, pointed at the replacement server of
 * stubs/server (sample user of stubs/server/sample-data.txt). Also holds the steps and the
 * records of another device that several job tests share.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final String USER = "anm_amtala";
    protected static final String PASSWORD = "amtala123";
    /** The sample user's sub-centre (Amtala SC) and ANM. */
    protected static final String SC = "09011001";
    protected static final String ANM = "50001";

    protected HomeUI home;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.url();
    }

    @Before
    public void setUpDevice() throws Exception {
        // Retrofit runs its callbacks on the main looper only on an Android VM, as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Each test has a new application and data folder: forget the last one's database.
        Field instance = DataClient.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the app as its launcher icon does. */
    protected HomeUI start() {
        home = Robolectric.buildActivity(HomeUI.class).setup().get();
        return home;
    }

    /** Starts the app and logs the sample user in through the login screen. */
    protected HomeUI logIn() throws Exception {
        // The server refuses a user who is still logged in from an earlier test.
        server("mobile/anm.logoutInfo", "user_name", USER, "user_pwd", PASSWORD);
        start();
        type(R.id.edtUsrNm, USER);
        type(R.id.edtUsrPwd, PASSWORD);
        click(R.id.btnProceed);
        // ModulesUI stores the sub-centre and ANM preferences in the background.
        waitFor(() -> shown() instanceof ModulesUI && !prefs().getString("sc_id", "").isEmpty());
        return home;
    }

    protected Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frag_container);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        T view = home.findViewById(id);
        assertTrue("view " + home.getResources().getResourceEntryName(id) + " is shown", view != null);
        return view;
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Picks the spinner item whose text is the given one. */
    protected void choose(int id, String item) {
        Spinner spinner = view(id);
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " is not an item of " + home.getResources().getResourceEntryName(id));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds: AsyncTasks and network calls run on real threads. */
    protected static void waitFor(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 400; i++) {
            idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The dialog shown last (platform or AppCompat). */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog shown last, or "" when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = dialog();
        TextView message = dialog == null || !dialog.isShowing() ? null
                : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Presses a button of the alert dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    protected static void press(int which) {
        Dialog dialog = dialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /** Room refuses the main thread. */
    protected static <T> T room(RoomQuery<T> query) throws Exception {
        AppDatabase db = DataClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
        return Executors.newSingleThreadExecutor().submit(() -> query.run(db)).get();
    }

    protected interface RoomQuery<T> {
        T run(AppDatabase db) throws Exception;
    }

    /** Posts form fields to the replacement server, as the app does, and returns its reply. */
    protected static String server(String path, String... nameValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(TestServer.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * For a test class whose screens set several dependent spinners in a row (the edit screens):
     * {@code @Rule public final TestRule spinners = realSpinnerSelection();} makes a spinner tell
     * its listener of a new selection after the next layout, as on a device.
     */
    protected static TestRule realSpinnerSelection() {
        return new ExternalResource() {
            @Override
            protected void before() {
                System.setProperty("robolectric.useRealSpinnerSelection", "true");
            }

            @Override
            protected void after() {
                System.clearProperty("robolectric.useRealSpinnerSelection");
            }
        };
    }

    // ------------------------------------------------------------------------ steps and views

    /** Lets pending database look-ups of the screen finish (a spinner may report one choice twice). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /** Switches the device's network off (false) or back on. */
    protected static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the options menu's Synchronize from the modules screen and waits until it is back there. */
    protected void synchronize() throws Exception {
        shadowOf(home).clickMenuItem(R.id.syncData);
        waitFor(() -> shown() instanceof SynchronizeDataUI && dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("Data Upload and Download Complete."));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /** Leaves a screen through the header's back image (its question → Yes) for the modules screen. */
    protected void toModules() throws Exception {
        if (!(shown() instanceof ModulesUI)) {
            view(R.id.header_image_bck).performClick();
            idle();
            press(DialogInterface.BUTTON_POSITIVE);
        }
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /** The text of a text field or label of the screen shown. */
    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps a date field and sets its date picker to the given yyyy-MM-dd date. */
    protected void pickDate(int field, String date) {
        pickDate(field, LocalDate.parse(date));
    }

    protected void pickDate(int field, LocalDate date) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a save button and "Upload" (the negative button) of its confirmation. */
    protected void upload(int button) throws Exception {
        click(button);
        waitFor(() -> "Do you want to Upload?".equals(dialogMessage()));
        press(DialogInterface.BUTTON_NEGATIVE);
    }

    /** The texts of every TextView under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the first row of a result list, one a line. */
    protected static String rowText(RecyclerView list) {
        idle();
        return list.getChildCount() == 0 ? "" : String.join("\n", texts(list.getChildAt(0)));
    }

    /** Measures and lays a list out on a screen 1080 pixels wide and the given height. */
    protected static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The first row of a list, once the list, laid out on a 1080 x 1920 screen, shows one. */
    protected static View firstRow(RecyclerView list) throws Exception {
        waitFor(() -> {
            layOut(list, 1920);
            return list.getChildCount() > 0;
        });
        return list.getChildAt(0);
    }

    /** The row of a table whose first cell shows the given text, or null. */
    protected static TableRow tableRow(TableLayout table, String first) {
        for (int i = 0; table != null && i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            if (row instanceof TableRow && ((TableRow) row).getChildCount() > 0
                    && first.equals(((TextView) ((TableRow) row).getChildAt(0)).getText().toString())) {
                return (TableRow) row;
            }
        }
        return null;
    }

    /** The row of the immunisation table of the screen shown whose first cell is the given dose, or null. */
    protected TableRow doseRow(String dose) {
        return tableRow(home.findViewById(R.id.tabChildTracking), dose);
    }

    /** Writes to both streams: what a test reads of System.out while it still shows. */
    protected static PrintStream tee(OutputStream a, OutputStream b) {
        return new PrintStream(new OutputStream() {
            @Override
            public void write(int c) throws java.io.IOException {
                a.write(c);
                b.write(c);
            }
        }, true);
    }

    /** Rows of a table of the app's own SQLite helper, its columns in order (a null as ""). */
    protected static List<String[]> rows(String sql, String... args) {
        List<String[]> out = new ArrayList<>();
        UserDataHelper helper = new UserDataHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = c.isNull(i) ? "" : c.getString(i);
                }
                out.add(row);
            }
        }
        helper.close();
        return out;
    }

    /** What the server gives another device (the migrate download) for a mother's or child's records. */
    protected static JSONArray serverRows(String path, String code) throws Exception {
        return new JSONArray(server("mobile/" + path, "migr_mct_code", code));
    }

    /** The migrate download of a mother without children ends at its last (medical) download. */
    protected static boolean chainEnded() {
        Dialog d = dialog();
        return d instanceof ProgressDialog && !d.isShowing()
                && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("Downloading Child Tracking Medical");
    }

    /** On the search screen: the child category (child) or the mothers', the id typed, Search. */
    protected void searchFor(String id, boolean child) throws Exception {
        waitFor(() -> shown() instanceof SearchUI);
        if (child) {
            click(R.id.rbSrchChild);
        }
        type(R.id.edtSrchRch, id);
        click(R.id.btnSearch);
    }

    /**
     * A local search (by a mother's MS id, or a child's id) that finds nothing, "Search in Web?"
     * and "Migrate In": the migrate screen downloads her records.
     */
    protected void searchInWebAndMigrate(String id, boolean child) throws Exception {
        click(R.id.btnSrch);
        searchFor(id, child);
        String question = "This " + (child ? "Child" : "Mother") + " does not exist. Do you want to Search in Web?";
        waitFor(() -> question.equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().contains("Do you want to Migrate In?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof MigrateDataUI);
    }

    /**
     * Brings a mother of the server into the app as a user does (searchInWebAndMigrate), and back
     * to the main menu when the download chain has ended.
     */
    protected void migrateIn(String ms) throws Exception {
        searchInWebAndMigrate(ms, false);
        waitFor(AppTest::chainEnded);
        home.getHeaderImageView().performClick();
        idle();
        waitFor(() -> dialogMessage().equals("Do you want to exit?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /**
     * Data edit from the main menu: the questions-and-answers notice, the check for records not
     * yet uploaded, the search in edit mode by the mother's MS id (or the child's id), and a tap on
     * the one row found.
     */
    protected void openForEdit(String id, boolean child) throws Exception {
        click(R.id.btnDataEdit);
        waitFor(() -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        searchFor(id, child);
        RecyclerView list = view(child ? R.id.rvChildSrchList : R.id.rvMotherSrchList);
        waitFor(() -> list.getChildCount() == 1 && rowText(list).contains("MS ID: " + id));
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        idle();
    }

    // ------------------------------------------------------------------------------ dates

    /** yyyy-MM-dd of the day offset days from today. */
    protected static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** dd-MM-yyyy, as the screens show a yyyy-MM-dd date. */
    protected static String viewDate(String date) {
        return date.substring(8) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4);
    }

    /** The financial year (April to March) of a yyyy-MM-dd date. */
    protected static String finYear(String date) {
        int y = Integer.parseInt(date.substring(0, 4));
        int m = Integer.parseInt(date.substring(5, 7));
        return m <= 3 ? (y - 1) + "-" + y : y + "-" + (y + 1);
    }

    /** The expected delivery date, 280 days after the LMP. */
    protected static String edd(String lmp) {
        return LocalDate.parse(lmp).plusDays(280).toString();
    }

    // ------------------------------------------------------------ records of another device

    /**
     * A record as another device of the sample sub-centre uploads it (app version, a new file id,
     * when and on which device it was made, the sub-centre, its ANM, first ASHA and a user), with
     * the given keys and values added or replaced.
     */
    protected static JSONObject record(String... keyValues) throws Exception {
        JSONObject r = new JSONObject();
        r.put("app_ver", "13");
        r.put("file_id", "F" + System.nanoTime());
        r.put("obj_dt", day(0));
        r.put("obj_time", "10-00-00");
        r.put("obj_imei", "99999");
        r.put("sid", SC);
        r.put("cn_bk_code", "09011");
        r.put("anm_id", ANM);
        r.put("asha_id", "110101");
        r.put("usr_cd", "anm_other");
        r.put("user_code", "anm_other");
        return with(r, keyValues);
    }

    private static JSONObject with(JSONObject r, String... keyValues) throws Exception {
        for (int i = 0; i < keyValues.length; i += 2) {
            r.put(keyValues[i], keyValues[i + 1]);
        }
        return r;
    }

    /** Posts a record to an upload path, as another device does; returns the server's "done" answer. */
    protected static JSONObject post(String path, JSONObject record) throws Exception {
        String reply = server("mobile/" + path, "data", record.toString());
        assertTrue(path + ": " + reply, reply.contains("done"));
        return new JSONObject(reply);
    }

    /** Posts the record of the given keys and values (see record). */
    protected static JSONObject post(String path, String... keyValues) throws Exception {
        return post(path, record(keyValues));
    }

    /** An eligible couple of the village registered on regDate; more replaces values. Returns her MS id. */
    protected static String postCouple(String woman, String husband, String village, String regDate, String... more)
            throws Exception {
        return post("ec.regUpload", with(record("vl_code", village, "mct_id", "N/A", "srl_no", "7", "name_wom", woman,
                "name_husb", husband, "whos_mobile", "W", "mob_no", "9830012345", "reg_dt", regDate,
                "fin_yr", finYear(regDate), "cur_age_yr", "24", "age_marrg", "20", "cur_age_yr_husb", "29",
                "age_marrg_husb", "25", "ec_stcd", "19", "ec_dtcd", "09", "ec_lvl", "Block", "ec_bkub_cd", "09011",
                "ec_vl_cd", village, "m_add", "Station Road", "pin_cd", "743001", "religion", "1", "m_cast", "1",
                "apl_bpl", "1"), more)).getString("ms_code");
    }

    /** A visit to the couple on the given date whose pregnancy test was positive (she becomes PW1). */
    protected static void postVisit(String ms, String village, String date, String... more) throws Exception {
        post("ec.vstUploadNewVer", with(record("mct_id", ms, "visit_id", "1", "use_fmpm_yn", "2",
                "use_fmp_method", "H", "use_fmp_method_oth", "N/A", "visit_dt", date, "fmpm_vldfr", "0",
                "msd_prd", "1", "preg_test_yn", "Y", "preg_test_stat", "P", "remarks", "", "vl_code", village,
                "vill_code", village, "fin_yr", finYear(date), "rsn_ec_strliz", "", "rsn_ec_strliz_oth", "N/A"), more));
    }

    /** Page 1 of her pregnancy, registered on regDate (she becomes PW2). */
    protected static void postPg1(String ms, String woman, String village, String regDate, String... more)
            throws Exception {
        post("pw.pg1Upload", with(record("mct_id", ms, "sl_no", "7", "pw_reg_dt", regDate, "fin_year", finYear(regDate),
                "pw_name", woman, "st_code", "19", "dt_code", "09", "lvl", "", "bk_ub_code", "", "vill_wd_code", "",
                "pw_add", "Station Road", "pw_pin", "743001", "per_mob_no", "W", "mob_no", "9830012345", "jsy_ben", "Y",
                "pay_rec", "N", "pw_caste", "3", "pw_rlgn", "1", "pw_age", "24", "pw_dob", "N/A", "pw_wght", "48",
                "bpl_apl", "1", "pw_ht", "152", "mig_stat", "", "vill_code", village, "bk_code", "09011"), more));
    }

    /** Page 2 of her pregnancy: the LMP, and the EDD 280 days later. */
    protected static void postPg2(String ms, String lmp, String... more) throws Exception {
        post("pw.pg2Upload", with(record("mct_id", ms, "lmp_dt", lmp, "fin_yr_lmp", finYear(lmp), "edd_dt", edd(lmp),
                "reg_12_wk", "Y", "bld_grp_yn", "N", "bld_grp_m", "N/A", "past_ill", "N/A", "past_ill_na", "",
                "past_ill_oth", "N/A", "past_obstr_hist", "0", "lst_preg", "N/A", "lst_preg_oth", "N/A",
                "lst_preg_outcm", "N/A", "lst_to_lst_preg", "N/A", "lst_to_lst_preg_oth", "N/A",
                "lst_to_lst_preg_outcm", "N/A", "expt_faclty_del", "0", "place_nm", "0", "vdr_rpr_test_dnd", "N",
                "vdr_rpr_test_dt", "", "vdr_rpr_test_result", "N/A", "hiv_scrn_test_dnd", "N", "hiv_scrn_test_dt", "",
                "hiv_scrn_test_result", "N/A"), more));
    }

    /** ANC visit n, on the given date, of the woman registered pregnant on pgReg (no abortion, no death). */
    protected static void postAnc(String ms, int n, String village, String pgReg, String date, String... more)
            throws Exception {
        post("pw.ancUpload", with(record("anc_vis_no", String.valueOf(n), "mct_id", ms, "sl_no", "7", "pw_reg_dt", pgReg,
                "anc_faci_type", "", "anc_plc_nm", "", "anc_plcnm_oth", "N/A", "abort_yn", "2", "abort_dt", "",
                "abort_type", "N/A", "abort_faci", "N/A", "preg_week", "12", "abortion_mtdh", "N/A", "is_pmsma_yn", "N",
                "anc_date", date, "pw_wgt", "50", "pw_bp_sys", "110", "pw_bp_dias", "70", "hb", "10.5",
                "urine_test", "N", "urine_sugar", "N/A", "urine_alb", "N/A", "blood_sugar", "N", "fasting", "N/A",
                "post_prandial", "N/A", "ogtt", "N", "ogtt_date", "", "tt_dose", "13", "tt_date", date,
                "no_folic_acid", "0", "no_ifa_tab", "30", "uterus_size", "N/A", "foet_hrt_rate", "N/A",
                "foet_pos", "N/A", "foet_mov", "N/A", "high_risk", "N/A", "high_risk_oth", "N/A", "ref_faci", "0",
                "ref_plc_nm", "", "ref_plc_nm_oth", "N/A", "ref_dt", "", "mat_death_yn", "2", "death_dt", "",
                "pbl_death_cause", "N/A", "pbl_death_cause_oth", "N/A", "ppc_method", "", "ppc_mdth_oth", "N/A",
                "vill_code", village), more));
    }

    /** Her delivery on the given date at a facility (conducted by a doctor) of one live-born child. */
    protected static void postDelivery(String ms, String mother, String date, String... more) throws Exception {
        post("pw.deliveryUploadCovid", with(record("mct_id", ms, "sl_no", "7", "preg_mom_nm", mother, "delv_dt", date,
                "fin_yr_delv", finYear(date), "delv_tm", "10:30:AM", "delv_place", "2", "delv_loc", "F0901101",
                "delv_loc_oth", "", "delv_conduct", "3", "delv_conduct_oth", "", "delv_type", "1",
                "delv_completion", "I", "delv_completion_oth", "", "delv_outcome", "1", "delv_lbirth", "1",
                "delv_sbirth", "0", "discharge_dt", date, "discharge_tm", "10:30:AM", "payment_recv_yn", "N",
                "payment_jsy_dt", "", "payment_chq_no", "N/A"), more));
    }

    /**
     * The infant of her delivery on the given date, a girl born at term, with her birth doses given
     * on the date doses ("" for none); returns the child's id.
     */
    protected static String postInfant(String ms, String mother, String name, String delivery, String doses,
            String... more) throws Exception {
        return post("pw.infantdetailsUploadHeadCir", with(record("mct_ch_id", "", "mct_id", ms, "sl_no", "7",
                "infant_no", "", "infant_nm", name, "delv_dt", delivery, "fin_yr_delv", finYear(delivery),
                "infant_term", "1", "preg_mom_nm", mother, "infant_sex", "F", "head_circ", "33",
                "infant_cry_at_birth", "Y", "if_no_resuc_dn", "N/A", "infant_ref_high_manage", "N",
                "infant_birth_defect", "N", "infant_wght_kg", "2.8", "infant_breast_feed_1hr", "Y", "ebf_tm", "00:00:00",
                "infant_opv0_dose", doses, "infant_bcg_dose", doses, "infant_hepb0_dose", doses,
                "infant_vitk_dose", doses), more)).getString("ch_code");
    }

    /** The child's registration on regDate under the given name. */
    protected static void postChildReg(String child, String ms, String name, String regDate, String... more)
            throws Exception {
        post("ch.childRegUpload", with(record("mct_ch_id", child, "mct_ch_reg", "5", "mct_ch_reg_dt", regDate,
                "infant_name", name, "infant_sex", "F", "infant_ref_mob", "W", "infant_mob", "9830012345", "mct_id", ms,
                "infant_add", "Amtala", "infant_wght_kg", "2.8", "infant_religion", "2", "infant_caste", "1",
                "vill_code", "090110101"), more));
    }

    /** One immunisation of a child as the tracking uploads send it (weight "" for none). */
    protected static String dose(String child, String immunisation, String date, String weight) {
        return "'" + child + "','" + immunisation + "','" + date + "','3','N/A','N/A','N/A','0000-00-00','N/A','N/A'"
                + (weight.isEmpty() ? "" : ",'" + weight + "'");
    }

    /** Immunisations of the child (doses joined by ^). */
    protected static void postChildDoses(String child, String ms, String doses, String... more) throws Exception {
        post("ch.childTrackingUpload", with(record("mct_ch_id", child, "mct_id", ms, "vill_code", "090110101",
                "data", doses), more));
    }

    /** A child registered directly (without a mother record), born on the given date; returns its id. */
    protected static String postDirectChild(String carer, String born, String... more) throws Exception {
        return post("ch.directChildRegUpload", with(record("chd_type", "Other", "chd_type_oth", "Street child",
                "cg_nm", carer, "cg_mob_no", "9830054321", "cg_aadhar_no", "N/A", "cg_swasthya_no", "N/A",
                "cg_gen", "Female", "cg_stcd", "19", "cg_dtcd", "09", "cg_lvl", "Block", "cg_bkub_cd", "09011",
                "cg_vl_cd", "090110101", "cg_addr", "Amtala", "rln_wth_chd", "Family relation", "rln_wth_chd_oth", "Aunt",
                "chd_delv_dt", born, "chd_m_nm", carer, "chd_f_nm", "Father of the child", "chd_sex", "Male",
                "infant_wght_kg", "3.0"), more)).getString("dir_ch_id");
    }

    /** Immunisations of a directly registered child (doses joined by ^). */
    protected static void postDirectChildDoses(String child, String doses, String... more) throws Exception {
        post("ch.directChildTrackingUpload", with(record("mct_ch_id", child, "data", doses), more));
    }

    /** The medical visit of a directly registered child's MR-1 immunisation. */
    protected static void postDirectChildMedical(String child, String visit, String weight, String... more)
            throws Exception {
        post("ch.directChildMedicalUpload", with(record("mct_ch_id", child, "imm_id", "34", "Visit_Date", visit,
                "Child_Weight", weight, "ifa", "1", "Breastfeeding", "1", "Complentary_Feeding", "1",
                "Month_Complentary_Feeding", "6", "Diarrhoea", "2", "ORS_Given", "2", "diarrhoea_prsnt", "2",
                "ors_given_prsnt", "2", "znc_ors", "2", "Pneumonia_15d", "2", "Antibiotics_Given", "2",
                "penumon_15d_ref", "2", "Pneumonia_prsnt", "2", "Antibiotics_Given_prsnt", "2",
                "penumon_prsnt_ref", "2"), more));
    }

    /**
     * A mother's records as another device of her sub-centre posts them, dated back from today:
     * the EC registration in full (ecValues replace some of its values), then by stage the EC
     * visit with a positive pregnancy test (1), PG1 (2), PG2 (3), ANC1 (4) and ANC2 (5). Returns
     * her MS id.
     */
    protected static String postMother(String name, String rch, String sid, int stage, String... ecValues)
            throws Exception {
        String reg = day(-300);
        String vl = "09022001".equals(sid) ? "090220101" : "090110101";
        String husband = "Ratan " + name.split(" ")[1];
        String[] full = {"sid", sid, "enrl_no", "N/A", "aadhar_no", "N/A", "bnk_ac_no", "N/A", "bnk_name", "N/A",
                "aadhar_lnkd", "N/A", "bnk_brnch", "N/A", "ifsc_code", "N/A", "enrl_no_husb", "N/A",
                "husb_aadhar_no", "N/A", "husb_bnk_ac_no", "N/A", "husb_bnk_name", "N/A", "husb_aadhar_lnkd", "N/A",
                "husb_bnk_brnch", "N/A", "husb_ifsc_code", "N/A", "ec_lvl", "R", "m_cast", "3", "no_chld_brn_m", "0",
                "no_chld_brn_f", "0", "no_chld_liv_m", "0", "no_chld_liv_f", "0", "yong_chld_ag_y", "N/A",
                "yong_chld_ag_m", "N/A", "yong_chld_sx", "N/A", "infrtl_stat", "N", "infrtl_y_ref", "N/A",
                "ref_dtl", "N/A", "rch_id", rch};
        String[] ec = Arrays.copyOf(full, full.length + ecValues.length);
        System.arraycopy(ecValues, 0, ec, full.length, ecValues.length);
        String ms = postCouple(name, husband, vl, reg, ec);
        String vst = day(-140);
        String pgReg = day(-130);
        String lmp = day(-180);
        if (stage >= 1) {
            postVisit(ms, vl, vst, "sid", sid, "fin_yr", finYear(reg));
        }
        if (stage >= 2) {
            postPg1(ms, name, vl, pgReg, "sid", sid, "lst_vis_dt", vst, "hus_name", husband);
        }
        if (stage >= 3) {
            postPg2(ms, lmp, "sid", sid);
        }
        for (int v = 1; v <= stage - 3; v++) {
            postAnc(ms, v, vl, pgReg, day(v == 1 ? -100 : -40), "sid", sid, "pw_name", name, "lmp_dt", lmp,
                    "fin_yr_lmp", finYear(lmp), "edd_dt", edd(lmp), "preg_week", v == 1 ? "12" : "20",
                    "pw_wgt", v == 1 ? "50" : "52", "tt_dose", v == 1 ? "13" : "14");
        }
        return ms;
    }

    /** A delivered mother of the sub-centre (postMother) with one live-born child; returns the child's id. */
    protected static String postChild(String mother) throws Exception {
        String ms = postMother(mother, "N/A", SC, 0);
        String delv = day(-20);
        postDelivery(ms, mother, delv, "preg_reg_dt", day(-250), "last_anc_dt", day(-40), "edd_dt", day(-15));
        return postInfant(ms, mother, "Baby of " + mother, delv, delv, "preg_reg_dt", day(-250));
    }
}
