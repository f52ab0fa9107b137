/*
 * Drives the report screens end to end under Robolectric. Each test seeds records on the test
 * server, logs in, then opens a screen from the home menu or a module button. It then asserts on
 * the fragment shown, its list rows or table cells, and the static AppContext fields a row tap
 * sets. The line lists need synchronize() first, because before it the EC list reports "Data not
 * found.". rowWith lays a list out large enough that every adapter position has a bound holder
 * before it searches rows by their text.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.child_care.ChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleVisitUI;
import com.garreno.nhmwb.ebms.data.ui.frags.DashboardSCwiseUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListChildUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListEcUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ScProfileUI;
import com.garreno.nhmwb.ebms.data.ui.frags.WorkPlanDispDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.WorkPlanPwDispDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.WorkPlanUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** EC line list, child line list, dashboard and report, work plan, sub-centre profile. */
public class ReportsTest extends AppTest {

    @Test
    public void ecLineListRowOpensTheVisitOfThatCouple() throws Exception {
        // The MS ID returned here is what the row text and AppContext.MCT_ID are later checked
        // against.
        String ms = postCouple("Tumpa Linelist", "Amal Linelist", "090110102", "2024-04-10");
        logIn();

        // Nothing is on the device before it synchronizes.
        shadowOf(home).clickMenuItem(R.id.list_ec);
        // The list fragment still opens with nothing on the device; the empty case is reported
        // only through this dialog.
        waitFor(() -> "Data not found.".equals(dialogMessage()));
        assertTrue(shown() instanceof ReportLineListEcUI);
        press(DialogInterface.BUTTON_POSITIVE);

        // Synchronizing brings the couple onto the device, so the second open of the same menu
        // item finds her row.
        synchronize();
        shadowOf(home).clickMenuItem(R.id.list_ec);
        waitFor(() -> shown() instanceof ReportLineListEcUI);
        RecyclerView list = view(R.id.rvReptLineListEc);
        // The adapter is set once the list query returns, and rowWith calls getAdapter() without a
        // null check, so it may only run after this wait.
        waitFor(() -> list.getAdapter() != null);
        View row = rowWith(list, "MS ID: " + ms);
        // endsWith allows other text in front of the name label; the message is the row's full
        // text list, to help diagnose a miss.
        assertTrue(texts(row).toString(), texts(row).stream().anyMatch(t -> t.endsWith("Woman Name: Tumpa Linelist")));
        row.performClick();
        waitFor(() -> shown() instanceof EligibleCoupleVisitUI);
        // The tapped row passes its selection to the visit screen through static AppContext
        // fields, not arguments.
        assertEquals(ms, AppContext.MCT_ID);
        assertEquals("EC2", AppContext.EC_STATUS);
    }

    @Test
    public void childLineListRowsOpenRegistrationOrTracking() throws Exception {
        // The three couples set up the three outcomes of a tap: Putul's child has no registration,
        // Rekha's has one, and Mala's is closed.
        String putul = postCouple("Putul Mother", "Nemai Father", "090110101", "2024-04-10");
        String putulChild = postInfant(putul, "Putul Mother", "Putul Baby", "2024-06-01", "");
        String rekha = postCouple("Rekha Mother", "Dilip Father", "090110101", "2024-04-10");
        String rekhaChild = postInfant(rekha, "Rekha Mother", "Rekha Baby", "2024-06-01", "");
        postChildReg(rekhaChild, rekha, "Rekha Baby", "2024-05-10");
        String mala = postCouple("Mala Mother", "Gour Father", "090110101", "2024-04-10");
        String malaChild = postInfant(mala, "Mala Mother", "Mala Baby", "2024-06-01", "");
        // The closure record is keyed by both the child id and the mother's MS ID.
        post("ch.childClosUpdStatUpload", "mct_ch_id", malaChild, "mct_id", mala);
        logIn();
        synchronize();

        shadowOf(home).clickMenuItem(R.id.list_children);
        waitFor(() -> shown() instanceof ReportLineListChildUI);
        RecyclerView list = view(R.id.rvReptLineListChild);
        waitFor(() -> list.getAdapter() != null);

        // A child closed at tracking is not taken further.
        rowWith(list, "Mala Baby").performClick();
        // The closed child shows a dialog and no new screen, so idle() is enough and no waitFor on
        // a fragment is needed.
        idle();
        assertEquals("Child (" + malaChild + ") has been death at Child Tracking Stage.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        rowWith(list, "Putul Baby").performClick();
        waitFor(() -> shown() instanceof ChildRegUI);
        // An unregistered child opens registration with status CR and both ids set.
        assertEquals(putulChild, AppContext.MCT_CHILD_ID);
        assertEquals(putul, AppContext.MCT_ID);
        assertEquals("CR", AppContext.CHILD_STATUS);

        // The first tap replaced the list with the registration screen, so the list is reopened
        // and its view looked up again rather than reusing the first reference.
        shadowOf(home).clickMenuItem(R.id.list_children);
        waitFor(() -> shown() instanceof ReportLineListChildUI);
        RecyclerView again = view(R.id.rvReptLineListChild);
        waitFor(() -> again.getAdapter() != null);
        rowWith(again, "Rekha Baby").performClick();
        // A child that has a registration record opens tracking with status CT instead.
        waitFor(() -> shown() instanceof ChildTrackingUI);
        assertEquals(rekhaChild, AppContext.MCT_CHILD_ID);
        assertEquals("CT", AppContext.CHILD_STATUS);
    }

    @Test
    public void dashboardShowsTheServerCountsAndDownloadsTheReport() throws Exception {
        postCouple("Lipika Dash", "Manik Dash", "090110101", "2024-04-10");
        postCouple("Shyamali Dash", "Bablu Dash", "090110103", "2024-04-10");
        // The expected count is read from the server's own couple list for SC, so it also covers
        // couples that were already there.
        int couples = new JSONArray(server("mobile/ec.regInfo", "sc_code", SC)).length();
        logIn();

        // With the network off, the dashboard fails with a dialog and the screen stays on
        // ModulesUI.
        network(false);
        click(R.id.btnDash);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(
                "No internet connection, or the server did not respond. Please try again."));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ModulesUI);
        network(true);

        click(R.id.btnDash);
        waitFor(() -> shown() instanceof DashboardSCwiseUI);
        // The heading is filled from the server reply, so it is awaited separately from the
        // fragment swap.
        waitFor(() -> "Amtala SC at a glance".equals(text(R.id.txtHeading)));
        assertEquals("(Cumulative EC in this Sub Centre is " + couples + ")",
                text(R.id.txtHeadingCum));
        List<String> ecRow = texts(tableRow(view(R.id.tblDashboardSCwise), "Eligible Couples Registered"));
        // Cell 0 of the row is the label and cell 1 is its count.
        assertEquals(String.valueOf(couples), ecRow.get(1));

        click(R.id.btnReport);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // The report button enqueues a single DownloadManager request, which Robolectric's shadow
        // records instead of running.
        waitFor(() -> shadow.getRequestCount() == 1);
        String uri = shadowOf(shadow.getRequest(0)).getUri().toString();
        // Only the prefix is checked: the SC code and an underscore, followed by a suffix that is
        // not tested.
        assertTrue(uri, uri.startsWith(TestServer.url() + "reports/MobileReportScMonitor_" + SC + "_"));
        // The file is fetched straight from the test server to check its comma-separated
        // "label,count," line.
        try (InputStream in = new URL(uri).openStream()) {
            String report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(report, report.contains("Eligible Couples Registered," + couples + ","));
        }
    }

    @Test
    public void workPlanListsTheInfantsDueInTheChosenVillage() throws Exception {
        // 090110103 is the village the test later picks as Chandpur, so this infant is expected in
        // that village's plan.
        String ms = postCouple("Sonali Plan", "Bikash Plan", "090110103", "2024-04-10");
        String child = postInfant(ms, "Sonali Plan", "Plan Baby", "2024-06-01", "");
        logIn();

        click(R.id.btnWrkPln);
        waitFor(() -> shown() instanceof WorkPlanUI);
        // The village spinner is filled asynchronously, and choosing a village before its adapter
        // exists would fail.
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnWkPlanVill)).getAdapter() != null);
        choose(R.id.spnWkPlanFor, "Child (0-1 Year)");
        choose(R.id.spnWkPlanVill, "Chandpur");
        click(R.id.btnWkPlanShow);
        // An empty day count is refused with a toast, and the form stays open.
        assertEquals("Please Enter Number of Days!", toast());
        assertTrue(shown() instanceof WorkPlanUI);

        type(R.id.edtWkPlanDays, "7");
        click(R.id.btnWkPlanShow);
        waitFor(() -> shown() instanceof WorkPlanDispDataUI);
        // The heading echoes the chosen category and the day count of 7.
        assertEquals("Summary of Due Services of Child (0-1 Year) for Next 7 Days",
                text(R.id.txtWorkPlanFor));
        TableLayout plan = view(R.id.tableWorkPlan);
        // Rows name the child as "name (id)"; the wait covers the plan being fetched after the
        // screen opens.
        waitFor(() -> texts(plan).stream().anyMatch(t -> t.contains("Plan Baby (" + child + ")")));
        assertTrue(texts(plan).contains("Chandpur"));
        // Text with "Amtala" passes only if it also contains "SC", so a sub-centre heading is
        // allowed but a row from the other village fails.
        assertTrue(texts(plan).stream().noneMatch(t -> t.contains("Amtala") && !t.contains("SC")));
    }

    @Test
    public void pregnantWomanWorkPlanShowsTheFetchedPlanOnFirstOpen() throws Exception {
        String ms = postMother("Rina Planpw", "N/A", SC, 3);
        logIn();

        // Adding the fragment directly skips the work plan form; the fetched row must appear on
        // this first open.
        home.addWorkPlanPwDispDataFrag(true);
        waitFor(() -> shown() instanceof WorkPlanPwDispDataUI);
        TableLayout plan = view(R.id.tableWorkPlanPw);
        waitFor(() -> texts(plan).contains("Rina Planpw (" + ms + ")"));
    }

    @Test
    public void subCentreProfileIsFetchedEditedAndSent() throws Exception {
        // The server's stored profile for the sub-centre starts with population 5200 and 800
        // couples.
        post("pw.scProfile", "sc_pop", "5200", "no_ec_sc", "800");
        logIn();

        shadowOf(home).clickMenuItem(R.id.scProfile);
        waitFor(() -> shown() instanceof ScProfileUI);
        // Both fields are filled from the server reply once it arrives.
        waitFor(() -> "5200".equals(text(R.id.edtScPopulation)));
        assertEquals("800", text(R.id.edtNoOfECInSc));

        // More couples than people is refused.
        type(R.id.edtScPopulation, "700");
        click(R.id.btnSubmit);
        assertEquals("Population in Sub Centre should be greater than No. of EC in Sub Centre.", toast());

        // 5400 is above 950, so the submit goes through and its dialog returns to ModulesUI once
        // dismissed.
        type(R.id.edtScPopulation, "5400");
        type(R.id.edtNoOfECInSc, "950");
        click(R.id.btnSubmit);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof ModulesUI);

        // The profile is read back by posting the SC id as a JSON "data" parameter, which proves
        // the edit reached the server.
        JSONObject stored = new JSONObject(server("mobile/pw.scProfileInfo", "data", "{\"sid\":\"" + SC + "\"}"));
        assertEquals("5400", stored.getString("sc_pop"));
        assertEquals("950", stored.getString("no_ec_sc"));
    }

    /** The laid-out list row that shows the given text. */
    private static View rowWith(RecyclerView list, String text) {
        // The large layout size makes RecyclerView bind a holder for every position, so
        // findViewHolderForAdapterPosition does not return null for rows that would be off screen.
        layOut(list, 100000);
        idle();
        // Rows are scanned in adapter order and the first one containing the text wins, so a
        // substring shared by two rows picks the earlier one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        // When no row matches, the test fails and the message names the searched text.
        throw new AssertionError("no row shows " + text);
    }
}
