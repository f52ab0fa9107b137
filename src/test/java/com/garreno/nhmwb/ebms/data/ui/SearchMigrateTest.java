/*
 * Covers three ways of reaching a beneficiary: the search screen, migrating in a mother registered
 * under another sub-centre, and the offline advanced search. Tests seed the test server, log in
 * and drive the UI. The migrate tests pass through the "Search in Web" dialog and then read what
 * the download wrote, through Room DAOs and raw SQL. TestServer.answerOnce returns a
 * CountDownLatch that a test counts down either at once or only after leaving the screen, so the
 * test controls when the scripted reply arrives.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleVisitUI;
import com.garreno.nhmwb.ebms.data.ui.frags.AdvanceSearchUI;
import com.garreno.nhmwb.ebms.data.ui.frags.MigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

/** Search a beneficiary, migrate a mother in, advanced search. */
public class SearchMigrateTest extends AppTest {

    /**
     * This rule is applied to every test in the class; the choose() calls on the advanced search
     * spinners are made with it in effect.
     */
    @Rule
    public final TestRule spinners = realSpinnerSelection();

    @Test
    public void searchMotherByIdsAndNameAndChildById() throws Exception {
        // The mother is in this device's sub-centre SC, so after synchronize() she and the child
        // can be found locally.
        String ms = postMother("Kakoli Sardar", "191234567802", SC, 0);
        String child = postChild("Rupa Hazra");
        logIn();
        synchronize();

        click(R.id.btnSrch);
        click(R.id.btnSearch);
        // A search with an empty field is refused with a dialog.
        assertEquals("Please Enter MS ID/RCH ID or Name.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        // The child radio button switches the search to children and to their own result list.
        click(R.id.rbSrchChild);
        type(R.id.edtSrchRch, child);
        click(R.id.btnSearch);
        RecyclerView children = view(R.id.rvChildSrchList);
        waitFor(() -> rowText(children).contains("Child MS ID: " + child));
        assertTrue(rowText(children).contains("Mother Name: Rupa Hazra"));

        click(R.id.rbSrchMother);
        RecyclerView mothers = view(R.id.rvMotherSrchList);
        // Each of the three keys (MS ID, RCH ID and a name prefix) must find the same mother,
        // which shows that name search matches partial text.
        for (String key : new String[]{ms, "191234567802", "Kakoli Sard"}) {
            // Each search installs a new adapter, so waiting for one that differs from the
            // previous adapter stops an old result from passing the check.
            RecyclerView.Adapter<?> before = mothers.getAdapter();
            type(R.id.edtSrchRch, key);
            click(R.id.btnSearch);
            waitFor(() -> mothers.getAdapter() != before && rowText(mothers).contains("MS ID: " + ms));
        }
        assertTrue(rowText(mothers).contains("RCH ID: 191234567802"));
        assertTrue(rowText(mothers).contains("Status: EC2"));
        // The first row's relativeLayout is clicked to open that mother's record.
        mothers.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        waitFor(() -> shown() instanceof EligibleCoupleVisitUI);
        TextView header = view(R.id.txtEcTrcNm);
        // The header joins the woman's and the husband's names with "W/O", and the husband's name
        // comes from postMother's defaults.
        waitFor(() -> header.getText().toString().equals("Kakoli Sardar W/O Ratan Sardar"));
        assertEquals(ms, AppContext.MCT_ID);
        assertEquals("EC2", AppContext.EC_STATUS);
    }

    @Test
    public void advancedSearchByVillageAshaAndDetails() throws Exception {
        // The extra key-value pairs set the mother's fields, so every advanced search field has a
        // known value to match.
        String ms = postMother("Sabita Bag", "191234567803", SC, 0, "vl_code", "090110103",
                "asha_id", "110103", "aadhar_no", "123412341234", "bnk_ac_no", "5555000011",
                "mob_no", "9830077777", "name_husb", "Gopal Bag");
        logIn();
        // Migrating her in puts her on the device, where the offline advanced search looks.
        migrateIn(ms);
        home.addAdvSearchFrag(true);
        idle();
        waitFor(() -> shown() instanceof AdvanceSearchUI);
        assertEquals("Advance Search", home.getHeaderTextView().getText().toString());
        Spinner villages = view(R.id.spnAsVill);
        // Waiting for four entries makes sure the village list has fully loaded before a choice is
        // made.
        waitFor(() -> villages.getAdapter() != null && villages.getAdapter().getCount() == 4);

        click(R.id.btnSrchOfln);
        // With no field filled in, the offline search is refused with a toast.
        assertEquals("Please enter any search variable!", toast());

        choose(R.id.spnAsAsha, "Lata Roy");
        type(R.id.edtAsRch, "191234567803");
        type(R.id.edtAsWmnAdhr, "123412341234");
        type(R.id.edtAsWmnNm, "Sabita Bag");
        type(R.id.edtAsHusNm, "Gopal Bag");
        type(R.id.edtAsMobNo, "9830077777");
        type(R.id.edtAsBankAcntNum, "5555000011");
        choose(R.id.spnAsVill, "Amtala");
        // Every field matches except the village, and Amtala gives no result, so the filters are
        // combined rather than any one being enough.
        assertEquals("ecRegistration size() = 0", searchLog().trim());
        choose(R.id.spnAsVill, "Chandpur");
        String found = searchLog();
        assertTrue(found, found.startsWith("ecRegistration size() = 1"));
        // The log lines list village code, ASHA id and RCH ID, then the woman's name, the
        // husband's name and the mobile number.
        assertTrue(found, found.contains("vill = 090110103 , 110103 , 191234567803"));
        assertTrue(found, found.contains("vill = Sabita Bag , Gopal Bag , 9830077777"));
    }

    /** What the search logs: the screen shows no result list, it only logs what it found. */
    private String searchLog() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Standard output is teed so the app still prints normally while the log is captured;
        // finally restores it even if the wait times out.
        System.setOut(tee(out, log));
        try {
            click(R.id.btnSrchOfln);
            waitFor(() -> log.toString().contains("ecRegistration size() = "));
            // The wait ends when the size line appears, and idle() then lets the detail lines that
            // follow it be printed.
            idle();
        } finally {
            System.setOut(out);
        }
        String text = log.toString();
        // Anything printed before the first size line is dropped from the result.
        return text.substring(text.indexOf("ecRegistration size() = "));
    }

    @Test
    public void migrateInMotherOfAnotherSubCentre() throws Exception {
        // She belongs to sub-centre 09022001, not SC, so a local search cannot find her and the
        // web search is offered.
        String ms = postMother("Parbati Mondal", "191234567801", "09022001", 5);
        logIn();
        click(R.id.btnSrch);
        // For an id the server does not know, the web search ends in the "No Data to Download!"
        // toast.
        type(R.id.edtSrchRch, "1999999999");
        click(R.id.btnSearch);
        waitFor(() -> dialogMessage().equals("This Mother does not exist. Do you want to Search in Web?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "No Data to Download!".equals(toast()));

        type(R.id.edtSrchRch, ms);
        click(R.id.btnSearch);
        waitFor(() -> dialogMessage().equals("This Mother does not exist. Do you want to Search in Web?"));
        press(DialogInterface.BUTTON_POSITIVE);
        // The confirmation lists the MS Id, the mother's name and the RCH Id before migrating.
        waitFor(() -> dialogMessage().contains("Do you want to Migrate In?"));
        assertTrue(dialogMessage().contains("MS Id : " + ms + "\nName of Mother : Parbati Mondal"));
        assertTrue(dialogMessage().contains("RCH Id : 191234567801"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof MigrateDataUI);
        // The chosen MS ID is kept in preferences under migr_mct_code.
        assertEquals(ms, prefs().getString("migr_mct_code", ""));
        // chainEnded is awaited so that every download step has written its rows before the tables
        // are read.
        waitFor(AppTest::chainEnded);

        EcRegistration ec = room(db -> db.ecRegistrationDao().findByName(ms)).get(0);
        assertEquals("Parbati Mondal", ec.getWoman_nm());
        assertEquals("09022001", ec.getSc_code());
        assertEquals("191234567801", ec.getRch_id());
        // Her records keep their own sub-centre code and come down marked DE.
        assertEquals("DE", ec.getRch_stat());
        List<String[]> visit = rows("select vst_dt, preg_test_stat from mst_ec_visit_details_new_ver where mct_id = ?", ms);
        assertTrue(!visit.isEmpty());
        // The dates are checked as offsets from today: LMP -180, visit -140, registration -130,
        // ANC 1 -100 and ANC 2 -40.
        assertEquals(day(-140), visit.get(0)[0]);
        assertEquals("P", visit.get(0)[1]);
        assertEquals(day(-130), room(db -> db.pWPG1Dao().findByName(ms)).get(0).getPreg_reg_date());
        assertEquals(day(-180), room(db -> db.pWPG2Dao().findByName(ms)).get(0).getLmp_date());
        assertEquals(day(-100), room(db -> db.pWANCDao().findByNameChk_1(ms, "1", "savecon")).get(0).getAnc_date());
        // The ANC record is picked by its visit number and the save mark "savecon".
        PWANC anc2 = room(db -> db.pWANCDao().findByNameChk_1(ms, "2", "savecon")).get(0);
        assertEquals(day(-40), anc2.getAnc_date());
        assertEquals("52", anc2.getWght_pw());
    }

    /** A reply that is not a list of records (an error page) is reported as a failed download. */
    @Test
    public void migrateReplyThatIsNoListIsReported() throws Exception {
        String ms = postMother("Shefali Mondal", "191234567804", "09022001", 0);
        logIn();
        // The next couples request is answered with an HTML page, and counting the latch down at
        // once releases it straight away.
        TestServer.answerOnce("ec.regInfo", "<html>Service Unavailable</html>").countDown();
        searchInWebAndMigrate(ms, false);
        waitFor(() -> "No Data to Download!".equals(toast()));
        // The bad reply is reported by a toast and leaves no dialog showing.
        assertTrue(!dialog().isShowing());
    }

    /** The user leaves and the device turns (the activity is rebuilt) before the first reply comes: no crash. */
    @Test
    public void migrateReplyAfterLeavingIsDropped() throws Exception {
        String ms = postMother("Shefali Mondal", "191234567805", "09022001", 0);
        logIn();
        // The reply is held back until the user has left and the activity has been recreated.
        CountDownLatch reply = TestServer.answerOnce("ec.regInfo", "no_data");
        searchInWebAndMigrate(ms, false);
        toModules();
        home.recreate();
        reply.countDown();
        // The test passes if the late reply, once settled, causes no crash.
        settle();
    }

    /** A mother migrated in with her PNC visit: the PNC visits already on the device stay. */
    @Test
    public void migrateInKeepsTheCareRecordsOfOtherMothers() throws Exception {
        String ms = postMother("Tumpa Mondal", "191234567806", "09022001", 0);
        // Her PNC visit, child registration, dose and medical visit are seeded on the server.
        post("pw.pncUpload", "mct_id", ms, "delv_dt", day(-20), "pnc_period", "1", "pnc_dt", day(-15), "sid", "09022001");
        postChildReg("2999999101", ms, "Baby Mondal", day(-20));
        postChildDoses("2999999101", ms, dose("2999999101", "3", day(-15), ""));
        post("ch.childMedicalUpload", "mct_ch_id", "2999999101", "imm_id", "34", "Visit_Date", day(-15));
        logIn();
        // Another mother (1999999998) and another child (2999999998) already have records on the
        // device, and these must survive the migration.
        PWPNC own = new PWPNC();
        own.setMct_id("1999999998");
        ChildReg ownChild = new ChildReg();
        ownChild.setMct_id("1999999998");
        ChildTracking ownDose = new ChildTracking();
        ownDose.setMct_id("1999999998");
        ChildMedical ownVisit = new ChildMedical();
        ownVisit.setMct_ch_id("2999999998");
        room(db -> {
            db.pWPNCDao().insertAll(List.of(own));
            db.childRegDao().insertAll(List.of(ownChild));
            db.childTrackingDao().insertAll(List.of(ownDose));
            db.childMedicalDao().insertAll(List.of(ownVisit));
            return null;
        });
        searchInWebAndMigrate(ms, false);
        waitFor(() -> dialogMessage().startsWith("Data Download Complete!"));
        List<PWPNC> pnc = room(db -> db.pWPNCDao().getAll());
        // Two rows remain, the local one first and then the migrated mother's, so the download
        // added her row without removing the other.
        assertEquals(2, pnc.size());
        assertEquals("1999999998", pnc.get(0).getMct_id());
        assertEquals(ms, pnc.get(1).getMct_id());
        // Her child's records came down and the other mother's child's stayed.
        assertEquals(List.of("1999999998", ms), room(db -> db.childRegDao().getAll()).stream().map(ChildReg::getMct_id).collect(Collectors.toList()));
        assertEquals(List.of("1999999998", ms), room(db -> db.childTrackingDao().getAll()).stream().map(ChildTracking::getMct_id).collect(Collectors.toList()));
        // Medical visits are keyed by child id, so the local child's row comes before the migrated
        // child's.
        assertEquals(List.of("2999999998", "2999999101"), room(db -> db.childMedicalDao().getAll()).stream().map(ChildMedical::getMct_ch_id).collect(Collectors.toList()));
    }
}
