/*
 * Exercises the direct-child module against a test server from start to finish. The tests register
 * a child with no mother record, record immunisations and a medical visit, find the child again by
 * phone or by id, and migrate in a child owned by another sub-centre. Private helpers carry the
 * shared steps, and each also checks one refused input on the way, such as a future date.
 * Caregiver phone numbers are built from a per-run stamp so that repeated runs do not collide on
 * the server. Each test compares the rows written to the local tables with the text the server
 * returns. Two tests hold back or distort a canned server reply to check how the download handles
 * it.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildMigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildSearchUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildUpdEditUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Children registered directly (without a mother record). */
public class DirectChildTest extends AppTest {

    /**
     * Read once when the class loads; every expected date is an offset from it, and BORN, ten
     * months back, is the delivery date entered at registration.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate BORN = TODAY.minusMonths(10);
    /** Eight digits of this test run, so phone numbers differ from earlier runs on the same server. */
    private static final String STAMP = String.format("%08d", System.currentTimeMillis() / 1000 % 100000000L);

    /** The server allocates the child id; the child is stored locally under it. */
    @Test
    public void registerDirectChild() throws Exception {
        logIn();
        String id = registerDirectChild("Kajal Mondal", phone(1));
        // The id taken from the success dialog must be a 7 followed by six digits; the tracking
        // screen that opens next shows the same id.
        assertTrue(id.matches("7\\d{6}"));
        waitFor(() -> shown() instanceof DirectChildTrackingUI);
        assertEquals(id, text(R.id.edtDirCTid));

        // Exactly one local row is expected, holding the typed 'Other' type text, the delivery
        // date in ISO form, the logged-in sub-centre SC and upd_stat '1'.
        List<String[]> rows = rows("select chd_id, cg_nm, cg_mob_no, chd_type_oth, chd_sex, chd_delv_dt, sid, upd_stat"
                + " from mst_dir_child_reg_details");
        assertEquals(1, rows.size());
        assertEquals(List.of(id, "Kajal Mondal", phone(1), "Found at station", "Female", BORN.toString(), SC, "1"),
                List.of(rows.get(0)));
        // server() returns raw text, so quoted substrings are matched, and the whole reply is the
        // failure message.
        String onServer = server("mobile/ch.DirChildRegInfo", "migr_mct_code", id);
        assertTrue(onServer, onServer.contains("\"Kajal Mondal\"") && onServer.contains("\"" + BORN + "\""));
    }

    /** MR-1 and the Vitamin A-1 given with it, stored locally and on the server. */
    @Test
    public void recordDirectChildImmunisations() throws Exception {
        logIn();
        String id = registerDirectChild("Rupa Sen", phone(2));
        waitFor(() -> shown() instanceof DirectChildTrackingUI);

        recordMr1(id);

        // Ordering by imm_id fixes the order of the two rows, '23' then '34', and both carry the
        // date two days back.
        List<String[]> rows = rows("select chd_id, imm_id, infant_immu_dt, upd_stat from mst_dir_child_tracking_details"
                + " order by imm_id");
        assertEquals(2, rows.size());
        assertEquals(List.of(id, "23", TODAY.minusDays(2).toString(), "1"), List.of(rows.get(0)));
        assertEquals(List.of(id, "34", TODAY.minusDays(2).toString(), "1"), List.of(rows.get(1)));
        assertTrue(doseRow("MR-1") != null);
        String onServer = server("mobile/ch.DirChildTrackingInfo", "migr_mct_code", id);
        assertTrue(onServer, onServer.contains("\"34\",\"" + TODAY.minusDays(2)) && onServer.contains("\"23\","));
    }

    /** The medical visit of the MR-1 immunisation. */
    @Test
    public void recordDirectChildMedicalVisit() throws Exception {
        logIn();
        String id = registerDirectChild("Mousumi Kar", phone(3));
        waitFor(() -> shown() instanceof DirectChildTrackingUI);
        recordMr1(id);
        // Clicking the MR-1 row of the dose list is what leads to the medical screen for that
        // dose.
        doseRow("MR-1").performClick();
        idle();
        waitFor(() -> shown() instanceof DirectChildMedicalUI);
        assertEquals(id, text(R.id.edtDirCMid));

        // Mistake: no date of visit.
        upload(R.id.btnCRSaveUpload);
        assertEquals("Please Enter valid Date of Visit!", toast());
        // The refused upload must leave the medical table empty.
        assertEquals(0, rows("select * from mst_dir_child_medical_details").size());

        pickDate(R.id.edtCMvisitDate, TODAY.minusDays(1));
        type(R.id.edtCMweight, "8.25");
        choose(R.id.spnCMtakeIFA, "Yes");
        choose(R.id.spnCMwhetherSuffDiarrh15day, "No");
        upload(R.id.btnCRSaveUpload);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);

        List<String[]> rows = rows("select mct_ch_id, imm_id, Visit_Date, Child_Weight, ifa, Diarrhoea, upd_stat"
                + " from mst_dir_child_medical_details");
        assertEquals(1, rows.size());
        // The spinner answers are stored as codes: 'Yes' for IFA became '1' and 'No' for diarrhoea
        // '2'; the visit is tied to imm_id '34'.
        assertEquals(List.of(id, "34", TODAY.minusDays(1).toString(), "8.25", "1", "2", "1"), List.of(rows.get(0)));
        String onServer = server("mobile/ch.dirChildMedicalInfo", "migr_mct_code", id);
        assertTrue(onServer, onServer.contains("\"" + TODAY.minusDays(1) + "\",\"8.25\",\"1\",\"2\""));
    }

    /** Found by the caregiver's phone (update) and by the child id (edit). */
    @Test
    public void findDirectChild() throws Exception {
        logIn();
        String id = registerDirectChild("Tania Roy", phone(4));
        waitFor(() -> shown() instanceof DirectChildTrackingUI);
        toModules();

        click(R.id.btnDataEditDirChild);
        waitFor(() -> shown() instanceof DirectChildUpdEditUI);
        ((RadioButton) view(R.id.rdUpdDirChildImmu)).setChecked(true);
        idle();
        waitFor(() -> shown() instanceof DirectChildSearchUI);

        // Mistake: nothing typed.
        click(R.id.btnSearch);
        // An empty search is answered in a dialog, not a toast, and it must be dismissed before
        // the next search.
        assertEquals("Please Enter Child ID/Phone no.", dialogMessage());
        dialog().dismiss();

        ((RadioButton) view(R.id.rdSrchPhoneNo)).setChecked(true);
        type(R.id.edtSrchRch, phone(4));
        click(R.id.btnSearch);
        // Opening the first result row sets AppContext.DIR_CHILD_ID to the chosen child, as
        // asserted after the tracking screen shows.
        firstRow(view(R.id.rvMotherSrchList)).findViewById(R.id.relativeLayout).performClick();
        idle();
        waitFor(() -> shown() instanceof DirectChildTrackingUI);
        assertEquals(id, AppContext.DIR_CHILD_ID);
        assertEquals("Tania Roy", text(R.id.edtDirCTcgNm));

        toModules();
        click(R.id.btnDataEditDirChild);
        waitFor(() -> shown() instanceof DirectChildUpdEditUI);
        ((RadioButton) view(R.id.rdEditDirChildImmu)).setChecked(true);
        idle();
        waitFor(() -> shown() instanceof DirectChildSearchUI);
        type(R.id.edtSrchRch, id);
        click(R.id.btnSearch);
        firstRow(view(R.id.rvMotherSrchList)).findViewById(R.id.relativeLayout).performClick();
        idle();
        waitFor(() -> shown() instanceof EditDirectChildRegUI);
        assertEquals(id, AppContext.DIR_CHILD_ID);
        // The caregiver name is polled, while the phone number is read once after it matches.
        waitFor(() -> "Tania Roy".equals(text(R.id.edtCGName)));
        assertEquals(phone(4), text(R.id.edtCGPhoneNo));
    }

    /** A child registered by another sub-centre is brought in with its immunisation and visit. */
    @Test
    public void migrateDirectChildFromAnotherSubCentre() throws Exception {
        // A sub-centre code other than SC, so the child exists only on the server and can be
        // reached only through the web search.
        String other = "09011002";
        String id = postDirectChild("Bina Hazra", BORN.toString(), "sid", other, "cg_mob_no", phone(5),
                "chd_type_oth", "Left at clinic", "cg_addr", "Ward 4");
        // The dose and the medical visit are posted under the same sub-centre, so the download has
        // more than the registration to bring.
        postDirectChildDoses(id, dose(id, "34", TODAY.minusDays(3).toString(), ""), "sid", other);
        postDirectChildMedical(id, TODAY.minusDays(3).toString(), "8.1", "sid", other);

        logIn();
        click(R.id.btnDataEditDirChild);
        waitFor(() -> shown() instanceof DirectChildUpdEditUI);
        ((RadioButton) view(R.id.rdUpdDirChildImmu)).setChecked(true);
        idle();
        waitFor(() -> shown() instanceof DirectChildSearchUI);

        // Mistake: an id the server does not know.
        type(R.id.edtSrchRch, "7999999");
        click(R.id.btnSearch);
        // A child not found locally prompts a web search; for this unknown id, the server has
        // nothing and a toast says so.
        assertEquals("This Child does not exist. Do you want to Search in Web?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "No Data to Download!".equals(toast()));

        type(R.id.edtSrchRch, id);
        click(R.id.btnSearch);
        assertEquals("This Child does not exist. Do you want to Search in Web?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // For the real id, the server's answer is a summary dialog starting with the id;
        // confirming it opens the migrate screen, which reports the download.
        waitFor(() -> dialogMessage().startsWith("Child ID : " + id));
        assertTrue(dialogMessage(), dialogMessage().contains("Caregiver Name : Bina Hazra"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof DirectChildMigrateDataUI);
        waitFor(() -> dialogMessage().startsWith("Data Download Complete!"));

        // All three local tables now hold the other centre's rows, and the registration keeps that
        // centre's sid instead of SC.
        assertEquals(List.of(id, "Bina Hazra", phone(5), other),
                List.of(rows("select chd_id, cg_nm, cg_mob_no, sid from mst_dir_child_reg_details").get(0)));
        assertEquals(List.of(id, "34", TODAY.minusDays(3).toString()),
                List.of(rows("select chd_id, imm_id, infant_immu_dt from mst_dir_child_tracking_details").get(0)));
        assertEquals(List.of(id, "34", TODAY.minusDays(3).toString(), "8.1"),
                List.of(rows("select mct_ch_id, imm_id, Visit_Date, Child_Weight from mst_dir_child_medical_details").get(0)));
        // Confirming the completion dialog returns to the modules screen.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /** A reply that is not a list of records (an error page) is reported as a failed download. */
    @Test
    public void migrateDirectChildReplyThatIsNoListIsReported() throws Exception {
        String id = postDirectChild("Mina Bag", BORN.toString(), "sid", "09011002", "cg_mob_no", phone(8));
        logIn();
        // The latch from answerOnce is counted down straight away here, whereas the next test
        // holds it until the user has left; the canned reply is an HTML page instead of records.
        TestServer.answerOnce("ch.DirChildRegInfo", "<html>Service Unavailable</html>").countDown();
        migrateDirectChild(id);
        waitFor(() -> "No Data to Download!".equals(toast()));
        // The failure is reported only as a toast, and no dialog may be left showing.
        assertTrue(!dialog().isShowing());
    }

    /** The user leaves and the device turns (the activity is rebuilt) before the first reply comes: no crash. */
    @Test
    public void migrateDirectChildReplyAfterLeavingIsDropped() throws Exception {
        String id = postDirectChild("Mina Bag", BORN.toString(), "sid", "09011002", "cg_mob_no", phone(9));
        logIn();
        // Held until after toModules() and recreate(), so that the reply comes when the migrate
        // screen is gone and the activity has been rebuilt.
        CountDownLatch reply = TestServer.answerOnce("ch.DirChildRegInfo", "no_data");
        migrateDirectChild(id);
        toModules();
        home.recreate();
        reply.countDown();
        // No assertion follows: the test passes if settling the pending work throws nothing.
        settle();
    }

    // ------------------------------------------------------------------------------------------

    /** From the main menu: a search that finds the child only on the server, and "Migrate In". */
    private void migrateDirectChild(String id) throws Exception {
        click(R.id.btnDataEditDirChild);
        waitFor(() -> shown() instanceof DirectChildUpdEditUI);
        ((RadioButton) view(R.id.rdUpdDirChildImmu)).setChecked(true);
        idle();
        waitFor(() -> shown() instanceof DirectChildSearchUI);
        type(R.id.edtSrchRch, id);
        click(R.id.btnSearch);
        // The first dialog, for a child missing locally, is confirmed without checking its text,
        // unlike in the full migration test.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("Child ID : " + id));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof DirectChildMigrateDataUI);
    }

    /** Registers a child from the modules screen; returns the id the server gave. */
    private String registerDirectChild(String caregiver, String phone) throws Exception {
        click(R.id.btnDirChildReg);
        waitFor(() -> shown() instanceof DirectChildRegUI);

        // Mistake: a delivery date after today is refused by the picker.
        pickDate(R.id.edtChilDelDate, TODAY.plusDays(1));
        assertEquals("Child Delivery Date cannot be greater than Current Date!", toast());
        assertEquals("", text(R.id.edtChilDelDate));

        // The free-text type 'Found at station' is what registerDirectChild reads back as
        // chd_type_oth in the local row.
        choose(R.id.spnChildType, "Other");
        type(R.id.edtChildTypeOth, "Found at station");
        type(R.id.edtCGName, caregiver);
        type(R.id.edtCGPhoneNo, phone);
        choose(R.id.spnCGGender, "Female");
        choose(R.id.spnCGRelWithChild, "Family relation");
        type(R.id.edtCGRelWithChildOth, "Aunt");
        pickDate(R.id.edtChilDelDate, BORN);
        type(R.id.edtChildMotherNm, "Unknown");
        choose(R.id.spnChildGen, "Female");
        type(R.id.edtChildWeightBirth, "2.5");
        upload(R.id.btnDirChRegSave);
        waitFor(() -> dialogMessage().startsWith("File successfully uploaded in the server.\nChild Id: "));
        // The id is the text after the last space of the success message, so it must contain no
        // space itself.
        String id = dialogMessage().substring(dialogMessage().lastIndexOf(' ') + 1);
        press(DialogInterface.BUTTON_POSITIVE);
        return id;
    }

    /** On the tracking screen: MR-1 with Vitamin A-1, two days ago. */
    private void recordMr1(String id) throws Exception {
        choose(R.id.spnCTImmunization, "MR-1 (9 Months)");
        LinearLayout boxes = view(R.id.llImmuMain);
        // The first check box under the immunisation layout must be Vitamin A-1; ticking it makes
        // the save write a second dose row beside MR-1.
        assertEquals("Vitamin A-1", ((CheckBox) boxes.getChildAt(0)).getText().toString());
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);

        // Mistake: an immunisation date after today.
        pickDate(R.id.edtCTImmuDate, TODAY.plusDays(1));
        assertEquals("Immunization Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtCTImmuDate, TODAY.minusDays(2));
        upload(R.id.btnCTSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        // The wait needs both the tracking screen and an MR-1 row in its dose list, since the
        // medical-visit test clicks that row.
        waitFor(() -> shown() instanceof DirectChildTrackingUI && doseRow("MR-1") != null);
        assertEquals(id, AppContext.DIR_CHILD_ID);
    }

    /** A caregiver phone number of this run (10 digits). */
    private static String phone(int n) {
        // '9', the eight-digit stamp and n: ten digits while n is a single digit, as every caller
        // here passes; a stamp of 00000042 with n = 3 gives 9000000423.
        return "9" + STAMP + n;
    }

    /** Vitamin A-4 is stored locally like every other dose. */
    @Test
    public void recordDirectChildVitaminA4() throws Exception {
        logIn();
        String id = registerDirectChild("Lipi Saha", phone(6));
        waitFor(() -> shown() instanceof DirectChildTrackingUI);
        choose(R.id.spnCTImmunization, "VITAMIN A-4");
        pickDate(R.id.edtCTImmuDate, TODAY.minusDays(1));
        type(R.id.edtCTRemarks, "Given at camp");
        upload(R.id.btnCTSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);

        List<String[]> rows = rows("select chd_id, imm_id, infant_immu_dt, aefi_remarks, upd_stat"
                + " from mst_dir_child_tracking_details");
        // Only one row is expected because no Vitamin A box is ticked, and the typed remark is
        // stored in aefi_remarks.
        assertEquals(1, rows.size());
        assertEquals(List.of(id, "26", TODAY.minusDays(1).toString(), "Given at camp", "1"), List.of(rows.get(0)));
    }
}
