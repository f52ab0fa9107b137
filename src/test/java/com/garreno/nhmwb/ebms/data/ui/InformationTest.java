/*
 * Checks the app's information features end to end under Robolectric. These are the education
 * video screen and its network check, the repeating alarm that starts DataEditStatusService, the
 * notifications that service posts and the screens they open, and the push message handled by
 * GCMIntentService. Notifications are read through the shadow NotificationManager. Each one's
 * content intent is followed into the activity it names, building that activity from the saved
 * intent. Network state is switched off and back on within a test, so later steps see a connection
 * again.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.garreno.nhmwb.ebms.data.ui.edu_video_faq.EduVideoFaqUI;
import com.garreno.nhmwb.ebms.data.ui.edu_video_faq.EducationalVideoUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.service.DataEditStatusService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Education videos, notifications and their PDF export, and the push message (GCM). */
public class InformationTest extends AppTest {

    /**
     * The type-B notification is told apart from the regular ones only by this exact title. The
     * title is used both when collecting regular notifications and when picking the one whose
     * screen shows a list.
     */
    private static final String TYPE_B = "Pregnant women due for ANC this week. Open the notification for the list.";

    @Test
    public void videoButtonsOpenThePlayerWithTheirVideoCued() throws Exception {
        logIn();

        // The videos need the network.
        network(false);
        // Offline, the menu item leaves ModulesUI in place and shows an error dialog. Dismissing
        // it with the positive button returns to that same screen.
        shadowOf(home).clickMenuItem(R.id.eduVideoFaq);
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(
                "No internet connection, or the server did not respond. Please try again."));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ModulesUI);
        network(true);

        shadowOf(home).clickMenuItem(R.id.eduVideoFaq);
        idle();
        assertTrue(shown() instanceof EduVideoFaqUI);
        // Each button passes its own serial number as the sl_no extra, "2" for the sync button and
        // "6" for the ANC one, and the player cues the matching video id.
        assertEquals("upd1E3BqJ_U", cuedBy(R.id.btnVideoSync, "2"));
        assertEquals("GdfuM_jXSm8", cuedBy(R.id.btnVideoANC, "6"));
    }

    @Test
    public void alarmServicePostsNotificationsWhoseScreensExportPdf() throws Exception {
        logIn();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        // logIn() is expected to have scheduled a repeating alarm. Its interval of 30 * 1000
        // milliseconds is 30 seconds, and its PendingIntent must target DataEditStatusService.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(30 * 1000, alarm.interval);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DataEditStatusService.class.getName(), fired.getComponent().getClassName());

        // Off line the service only says so.
        network(false);
        // The service is started directly with the alarm's saved intent rather than by letting the
        // alarm fire. The second startCommand argument is the start id: 1 here and 2 for the
        // online run.
        Robolectric.buildService(DataEditStatusService.class, fired).create().startCommand(0, 1);
        assertEquals("No Internet Connection Available. Please try again later.", toast());
        assertTrue(notifications().isEmpty());
        network(true);

        Robolectric.buildService(DataEditStatusService.class, fired).create().startCommand(0, 2);
        // Notifications are posted from background work, so the test waits until the type-B one
        // appears before reading the whole list.
        waitFor(() -> notifications().stream().anyMatch(n -> TYPE_B.equals(title(n))));
        List<Notification> regular = new ArrayList<>();
        // Every posted title must be one of three known texts, and any other title fails with that
        // title as the assertion message. Everything except the type-B notification counts as
        // regular, and at least one regular notification must exist.
        for (Notification n : notifications()) {
            String title = title(n);
            assertTrue(title, TYPE_B.equals(title) || "Please synchronise your data at least once a week.".equals(title)
                    || "Village Health and Nutrition Day at Amtala on Saturday.^Bring the due list of pregnant women."
                    .equals(title));
            if (!TYPE_B.equals(title)) {
                regular.add(n);
            }
        }
        assertTrue(!regular.isEmpty());

        // The regular notification's screen lists the messages. (Its PDF export draws through
        // android.graphics.pdf.PdfDocument, which has no implementation on the Robolectric host.)
        Intent tap = shadowOf(regular.get(0).contentIntent).getSavedIntent();
        assertEquals(activity_regular_noti_for_all_sc_ui.class.getName(), tap.getComponent().getClassName());
        activity_regular_noti_for_all_sc_ui notices = Robolectric.buildActivity(
                activity_regular_noti_for_all_sc_ui.class, tap).setup().get();
        TextView messages = notices.findViewById(R.id.txtNotiMsg);
        // The messages load after the screen is created, so the text is awaited rather than read
        // at once.
        waitFor(() -> messages.getText().toString().contains("Village Health and Nutrition Day at Amtala"));
        assertTrue(messages.getText().toString().contains("Please synchronise your data at least once a week."));
        notices.findViewById(R.id.btnOk).performClick();
        // The OK button finishes the screen.
        assertTrue(notices.isFinishing());

        // The type-B notification's screen shows its list and exports it.
        Notification typeB = notifications().stream().filter(n -> TYPE_B.equals(title(n))).findFirst().get();
        Intent tapB = shadowOf(typeB.contentIntent).getSavedIntent();
        assertEquals(activity_type_b_noti.class.getName(), tapB.getComponent().getClassName());
        activity_type_b_noti list = Robolectric.buildActivity(activity_type_b_noti.class, tapB).setup().get();
        View table = list.findViewById(R.id.tableNoti);
        // The table fills in after creation. The test waits for a due row, then checks that the
        // village name is also listed.
        waitFor(() -> texts(table).contains("Mother due for ANC-3"));
        assertTrue(texts(table).contains("Bakultala"));
        list.findViewById(R.id.btnExport).performClick();
        // The export must leave exactly one PDF whose name starts with "notification_".
        assertPdf("notification_");
    }

    @Test
    public void pushMessageNotificationOpensTheApp() throws Exception {
        // The push payload is only a "message" extra. The service turns it into a toast and
        // exactly one notification.
        Intent message = new Intent().putExtra("message", "Upload pending records today");
        Robolectric.buildIntentService(GCMIntentService.class, message).create().handleIntent();

        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals("Upload pending records today", toast());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LoadingUI.class.getName(), tap.getComponent().getClassName());
        // The notification carries the message on to LoadingUI in the "Notif" extra.
        assertEquals("Upload pending records today", tap.getStringExtra("Notif"));

        // Only create() is run. LoadingUI then starts HomeUI and finishes itself, which the next
        // lines check.
        LoadingUI loading = Robolectric.buildActivity(LoadingUI.class, tap).create().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(HomeUI.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // The app opens at its login on a device nobody has logged in to.
        home = Robolectric.buildActivity(HomeUI.class, next).setup().get();
        assertTrue(shown() instanceof com.garreno.nhmwb.ebms.data.ui.frags.LoginUI);
    }

    /** Presses a video button and returns the video id the player it opens has cued. */
    private String cuedBy(int button, String slNo) {
        click(button);
        // The click only records the intent to start the player. The player activity is then built
        // from that recorded intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EducationalVideoUI.class.getName(), started.getComponent().getClassName());
        assertEquals(slNo, started.getStringExtra("sl_no"));
        EducationalVideoUI video = Robolectric.buildActivity(EducationalVideoUI.class, started).setup().get();
        // The player fragment's view is read as a TextView holding the cued video id. The cast
        // fails if the fragment's view is any other kind.
        return ((TextView) video.getFragmentManager().findFragmentById(R.id.youTubePlayerFragment).getView())
                .getText().toString();
    }

    /**
     * Returns every notification currently posted through the application's NotificationManager.
     * Tests call it again after each step to pick up new ones.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String title(Notification n) {
        // String.valueOf turns a missing title into "null". A notification without a title
        // therefore fails the membership checks instead of throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** A PDF file just written to the MatriMa_notification folder whose name starts so. */
    private static void assertPdf(String prefix) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "MatriMa_notification");
        // listFiles returns null when the folder does not exist, and the next assertion catches
        // that case.
        File[] pdfs = folder.listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".pdf"));
        // Exactly one match is required, so a second file with the same prefix left in the folder
        // also fails the check.
        assertTrue(pdfs != null && pdfs.length == 1);
        byte[] head = Files.readAllBytes(pdfs[0].toPath());
        // A PDF starts with the five bytes "%PDF-". The size floor of more than 100 bytes rejects
        // a file holding little beyond that header.
        assertTrue(head.length > 100 && new String(head, 0, 5).equals("%PDF-"));
    }
}
