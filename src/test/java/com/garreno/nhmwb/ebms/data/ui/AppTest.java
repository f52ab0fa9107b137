package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.db.AppDatabase;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Runs the app as a user does: HomeUI on Robolectric, pointed at the replacement server of
 * stubs/server (sample user of stubs/server/sample-data.txt).
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final String USER = "anm_amtala";
    protected static final String PASSWORD = "amtala123";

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
}
