/*
 * Robolectric tests of two maintenance screens, both driven through the home activity. The first
 * test runs mark-for-delete: four couples sharing a surname are found and all ticked, which must
 * be refused with a limit dialog. Three of them are then deleted, and each must vanish from Room
 * and report pw_deleted from the server, while the fourth stays. The other two tests use
 * link-temporary-ID, once with a mother found by search and once with a mother not yet registered
 * on the device. Both then check that her delivery and child care rows come down into Room, and
 * that another mother's rows stored earlier with storeAnotherMothersCare survive. Dialogs are
 * found through Robolectric's shown-dialog list by the start of their message.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.frags.LinkTemporaryIDUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportMarkForDeleteUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Mark duplicate mothers for delete; link a mother to the sub-centre by her temporary id. */
public class RecordMaintenanceTest extends AppTest {

    @Test
    public void markForDeleteTakesAtMostThreeMothersAtATime() throws Exception {
        // Holds the MS ids returned by the server, so that the deleted and kept mothers can be
        // told apart at the end.
        List<String> ids = new ArrayList<>();
        for (String name : new String[]{"Anima Dupli", "Bina Dupli", "Chaya Dupli", "Dipa Dupli"}) {
            // Every name contains "Dupli", which is the search text typed below, so the search is
            // expected to return exactly these four rows.
            ids.add(postCouple(name, "Haru Dupli", "090110101", "2024-04-10"));
        }
        logIn();
        synchronize();

        click(R.id.btnMarkForDelete);
        waitFor(() -> shown() instanceof ReportMarkForDeleteUI);
        RecyclerView list = view(R.id.rvReptMarkForDelete);
        // The adapter is set only once the screen has loaded its data, so the search must not run
        // before that.
        waitFor(() -> list.getAdapter() != null);
        type(R.id.edtSrchRch, "Dupli");
        click(R.id.btnSearch);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // All four ticked: the fourth is one too many.
        for (int i = 0; i < 4; i++) {
            // row() lays the list out again before each click, because a tick can rebind rows.
            row(list, i).findViewById(R.id.chkMarkForDelete).performClick();
        }
        home.getHeaderDeleteView().performClick();
        idle();
        // Four ticks exceed the limit of three, so only this message appears and nothing is
        // deleted yet.
        assertEquals("Maximum 3 duplicate records / IDs are allowed to be selected, at a time.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        // Untick Dipa and delete the other three.
        String kept = mctIdOf(row(list, 3));
        row(list, 3).findViewById(R.id.chkMarkForDelete).performClick();
        home.getHeaderDeleteView().performClick();
        // The real sleep gives time to work running off the main looper. The idle calls then run
        // the main looper's queued and delayed tasks, so the dialog naming the chosen mothers is
        // showing.
        Thread.sleep(500);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView names = dialog().findViewById(R.id.txtMsg2);
        assertTrue(names.getText().toString().contains("Anima Dupli"));
        // In this names dialog the negative button is the one that goes on to the confirmation
        // prompt.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Are you sure?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // Advances the main looper three seconds so the three deletions can post their result
        // dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // One answer per mother, each with its own OK.
        waitFor(() -> showing("File Successfully Deleted.").size() == 3);
        for (android.app.AlertDialog done : showing("File Successfully Deleted.")) {
            // Each result dialog is closed with its own OK and idled so the next close runs
            // against a settled UI.
            done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }

        // Removing the kept id from the four posted ids must leave three; a size of four would
        // mean row 3 held none of the posted mothers.
        Set<String> deleted = ids.stream().filter(id -> !id.equals(kept)).collect(Collectors.toSet());
        assertEquals(3, deleted.size());
        waitFor(() -> room(db -> db.ecRegistrationDao().getAll()).stream()
                .noneMatch(e -> deleted.contains(e.getMct_id())));
        assertTrue(room(db -> db.ecRegistrationDao().getAll()).stream().anyMatch(e -> kept.equals(e.getMct_id())));
        for (String id : deleted) {
            // The server's presentCheck answers pw_deleted for each deleted MS id and "done" for
            // the kept one.
            assertEquals("pw_deleted", new JSONObject(server("mobile/pw.presentCheck",
                    "data", "{\"mct_id\":\"" + id + "\"}")).getString("status"));
        }
        assertEquals("done", new JSONObject(server("mobile/pw.presentCheck",
                "data", "{\"mct_id\":\"" + kept + "\"}")).getString("status"));
    }

    @Test
    public void linkTempIdLinksTheChosenMotherAndDownloadsHerDelivery() throws Exception {
        // The couple, page 1 and a first ANC visit are posted before synchronizing, so this mother
        // is already on the device when the search runs.
        String ms = postCouple("Jharna Link", "Sukanta Link", "090110103", "2024-04-10");
        postPg1(ms, "Jharna Link", "090110103", "2024-01-12");
        postAnc(ms, 1, "090110103", "2024-01-12", "2024-02-20");
        logIn();
        synchronize();
        // Then the delivery point, outside the sub-centre, entered her delivery.
        postDelivery(ms, "Jharna Link", "2024-06-12", "sid", "09011999", "delv_place", "3");
        // And her child's care; this device holds another mother's.
        postCare(ms, "2999999001");
        // Local rows of a different mother; linking must download this mother's care without
        // removing them.
        storeAnotherMothersCare();

        click(R.id.btnLinkTempId);
        waitFor(() -> shown() instanceof LinkTemporaryIDUI);
        // Chooses the search for an already registered mother, which fills rvMotherSrchList.
        click(R.id.rbMotherReg);
        RecyclerView list = view(R.id.rvMotherSrchList);
        type(R.id.edtSrchRch, "Jharna Link");
        click(R.id.btnSearch);
        // The wait ends only when the single result is this mother, checked by the MS id in the
        // row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && ms.equals(mctIdOf(row(list, 0))));

        // A temporary id is T1 and 12 characters.
        type(R.id.edtTempID, "T12345");
        // "T12345" is too short, so clicking the row only raises the toast and opens no dialog.
        row(list, 0).performClick();
        idle();
        assertEquals("Please enter valid Temporary ID.", toast());

        type(R.id.edtTempID, "T10000000001");
        row(list, 0).performClick();
        idle();
        // With "T10000000001" the row click opens a confirmation showing the temporary id; its
        // negative button performs the link, as the next wait shows.
        TextView chosen = dialog().findViewById(R.id.txtMsg2);
        assertTrue(chosen.getText().toString().contains("Temporary ID : T10000000001"));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> showing("Mother and child together successfully linked with the sub centre.").size() == 1);
        android.app.AlertDialog linked = showing("Mother and child together").get(0);
        // The success message ends with the linked MS id, which must equal the searched mother's.
        assertTrue(((TextView) linked.findViewById(android.R.id.message)).getText().toString().endsWith("MS Id : " + ms));
        linked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown() instanceof LinkTemporaryIDUI);
        // Her child's care came down, and the other mother's stayed.
        waitFor(() -> room(db -> db.childMedicalDao().getAll()).stream().anyMatch(m -> "2999999001".equals(m.getMct_ch_id())));
        assertAnotherMothersCareKept();

        // Her delivery is now the sub-centre's, and on this device.
        waitFor(() -> room(db -> db.pWDeliveryDao().getAll()).stream().anyMatch(d -> ms.equals(d.getMct_id())));
        assertEquals("2024-06-12", room(db -> db.pWDeliveryDao().getAll()).stream()
                .filter(d -> ms.equals(d.getMct_id())).findFirst().get().getDelv_dt());
        // Linking must also change her local rch_stat to "CD".
        assertEquals("CD", room(db -> db.ecRegistrationDao().getAll()).stream()
                .filter(e -> ms.equals(e.getMct_id())).findFirst().get().getRch_stat());
        // A second link call with the same temporary id but a different mct_id still answers
        // data_linked_sc with the mother first linked.
        JSONObject again = new JSONObject(server("mobile/pw.linkTempId",
                "data", "{\"tmp_id\":\"T10000000001\",\"mct_id\":\"1\",\"sid\":\"" + SC + "\"}"));
        assertEquals("data_linked_sc", again.getString("status"));
        assertEquals(ms, again.getString("mct_id"));
    }

    @Test
    public void linkTempIdRegistersTheMotherTheDeliveryPointEntered() throws Exception {
        // MCT_ID is a static that outlives each test, so it is cleared here.
        AppContext.MCT_ID = "";  // as on a fresh start, whatever an earlier test left
        logIn();
        storeAnotherMothersCare();
        click(R.id.btnLinkTempId);
        waitFor(() -> shown() instanceof LinkTemporaryIDUI);
        // Chooses the unregistered-mother path: no search list, only the temporary id and Proceed.
        click(R.id.rbMotherNotReg);
        type(R.id.edtTempID, "T10000000002");
        click(R.id.btnProceed);
        waitFor(() -> showing("Mother and child together successfully linked with the sub centre.").size() == 1);
        android.app.AlertDialog linked = showing("Mother and child together").get(0);
        String message = ((TextView) linked.findViewById(android.R.id.message)).getText().toString();
        // "MS Id : " is 8 characters, so adding 8 to its index skips it; a message ending "MS Id :
        // 123" yields "123".
        String ms = message.substring(message.indexOf("MS Id : ") + 8);
        // Her child's care was recorded too before this device downloads her records (on OK).
        String child = serverRows("pw.infantdetailsInfo", ms).getJSONArray(0).getString(0);
        // Her care is posted before OK is pressed, so the download triggered by OK includes it.
        postCare(ms, child);
        linked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The mother of sample-data.txt, her delivery and her child are now on this device.
        waitFor(() -> room(db -> db.pWInfantDetailsDao().getAll()).stream().anyMatch(c -> ms.equals(c.getMct_id())));
        assertEquals("Mampi Bauri", room(db -> db.ecRegistrationDao().getAll()).stream()
                .filter(e -> ms.equals(e.getMct_id())).findFirst().get().getWoman_nm());
        assertEquals("2024-06-03", room(db -> db.pWDeliveryDao().getAll()).stream()
                .filter(d -> ms.equals(d.getMct_id())).findFirst().get().getDelv_dt());
        // Her child's care came down too, and the other mother's stayed.
        waitFor(() -> room(db -> db.childMedicalDao().getAll()).stream().anyMatch(m -> child.equals(m.getMct_ch_id())));
        assertAnotherMothersCareKept();
        JSONObject again = new JSONObject(server("mobile/pw.linkTempId",
                "data", "{\"tmp_id\":\"T10000000002\",\"mct_id\":\"\",\"sid\":\"" + SC + "\"}"));
        assertEquals("data_linked_sc", again.getString("status"));
        assertEquals(ms, again.getString("mct_id"));
    }

    /** Postnatal care of the mother and her child, and the child's registration, a dose and a medical visit. */
    private static void postCare(String ms, String child) throws Exception {
        // Mother and infant PNC share period 1 and the date 2024-06-13, one day after the delivery
        // date posted earlier.
        post("pw.pncUpload", "mct_id", ms, "delv_dt", "2024-06-12", "pnc_period", "1", "pnc_dt", "2024-06-13");
        post("pw.pncInfantUpload", "mct_id", ms, "mct_ch_id", child, "pnc_period", "1", "pnc_dt", "2024-06-13");
        postChildReg(child, ms, "Baby " + child, "2024-06-20");
        postChildDoses(child, ms, dose(child, "3", "2024-07-24", ""));
        // The medical visit carries the same date as the dose, 2024-07-24.
        post("ch.childMedicalUpload", "mct_ch_id", child, "imm_id", "34", "Visit_Date", "2024-07-24");
    }

    /** The same records of another mother and child, on this device. */
    private static void storeAnotherMothersCare() throws Exception {
        // Only the two id fields are set; Gson leaves every other field of each entity at its
        // default. assertAnotherMothersCareKept looks for exactly these ids.
        String other = "{\"mct_id\":\"109999001\",\"mct_ch_id\":\"209999001\"}";
        Gson gson = new Gson();
        // The lambda returns null because room() expects a value back, even though only inserts
        // happen here.
        room(db -> {
            db.pWPNCDao().insertAll(List.of(gson.fromJson(other, PWPNC.class)));
            db.pWPNCinfantDao().insertAll(List.of(gson.fromJson(other, PWPNCinfant.class)));
            db.childRegDao().insertAll(List.of(gson.fromJson(other, ChildReg.class)));
            db.childTrackingDao().insertAll(List.of(gson.fromJson(other, ChildTracking.class)));
            db.childMedicalDao().insertAll(List.of(gson.fromJson(other, ChildMedical.class)));
            return null;
        });
    }

    /** Whether the other mother's PNC, infant PNC, child registration, tracking and medical rows are still here. */
    private static void assertAnotherMothersCareKept() throws Exception {
        // Comparing a list of five booleans shows which of the five tables lost the row when the
        // assertion fails. Child medical rows are matched by child id, and the other four by
        // mother id.
        assertEquals(List.of(true, true, true, true, true), room(db -> List.of(
                db.pWPNCDao().getAll().stream().anyMatch(r -> "109999001".equals(r.getMct_id())),
                db.pWPNCinfantDao().getAll().stream().anyMatch(r -> "109999001".equals(r.getMct_id())),
                db.childRegDao().getAll().stream().anyMatch(r -> "109999001".equals(r.getMct_id())),
                db.childTrackingDao().getAll().stream().anyMatch(r -> "109999001".equals(r.getMct_id())),
                db.childMedicalDao().getAll().stream().anyMatch(r -> "209999001".equals(r.getMct_ch_id())))));
    }

    /** The alert dialogs still showing whose message starts with the given text. */
    private static List<android.app.AlertDialog> showing(String message) {
        List<android.app.AlertDialog> out = new ArrayList<>();
        // The shown-dialog list can include dialogs already dismissed; the isShowing check leaves
        // those out, so a closed dialog is never counted again.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView text = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            // Matching by prefix lets a caller pass only the start of a message whose end, such as
            // an MS id, changes.
            if (d instanceof android.app.AlertDialog && text != null && text.getText().toString().startsWith(message)) {
                out.add((android.app.AlertDialog) d);
            }
        }
        return out;
    }

    /** The list row at a position, laid out. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out and idled first because findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out holder.
        layOut(list, 20000);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String mctIdOf(View row) {
        // The MS id is the row text with its prefix removed; "MS ID: 123" gives "123".
        return ((TextView) row.findViewById(R.id.txtMs)).getText().toString().replace("MS ID: ", "");
    }
}
