/*
 * Tests the child-care screens on a child whose mother was posted to the server as another device
 * would. Each test builds that record, logs in, brings the child in through the web search and
 * "Migrate In", and opens it by id from the child search. It then fills the registration, tracking
 * or medical form, checks the toast for a date out of range, saves, and reads the result back from
 * the local Room database and from the server. Every date is an offset of TODAY, so the expected
 * values move with the day the tests run.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garreno.nhmwb.ebms.data.ui.child_care.ChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.json.JSONObject;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A child born to a registered mother. */
public class ChildCareTest extends AppTest {

    /**
     * Read once when the class loads; every date in these tests is an offset from it.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Ten months back, so the six-week and nine-month doses and a visit two days after the
     * nine-month dose all fall before TODAY and pass the "not after today" checks.
     */
    private static final LocalDate BORN = TODAY.minusMonths(10);

    /** The child found by its id (brought in from the server with its mother) is registered. */
    @Test
    public void registerChildOfRegisteredMother() throws Exception {
        // Index 0 holds the mother's MS id and index 1 the child id that the server assigned.
        String[] ids = postMotherAndChild("Sabita Pramanik");
        String ms = ids[0];
        String child = ids[1];
        logIn();
        bringIn(child);
        openChild(child, "Registration");
        // Waiting for the birth date and the "Baby of" name, and not only for the screen, makes
        // sure the form has loaded the posted infant record before the fields are read.
        waitFor(() -> shown() instanceof ChildRegUI
                && text(R.id.edtCRDoBChild).equals(viewDate(BORN.toString())) && text(R.id.edtCRChildName).startsWith("Baby of"));
        assertEquals(child, text(R.id.edtCRMsid));
        assertEquals(ms, text(R.id.edtCRMsIdMother));
        assertEquals("Female", text(R.id.edtCRSexChild));

        // Mistake: registered before the child was born.
        pickDate(R.id.edtCRRegDate, BORN.minusDays(1));
        // A date one day before birth is refused, and the field is cleared so the next pick starts
        // empty.
        assertEquals("Date of Registration cannot be less than Date of Birth of Child!", toast());
        assertEquals("", text(R.id.edtCRRegDate));

        choose(R.id.spnPwTrcVl, "Bakultala");
        choose(R.id.spnPwTrcAsha, "Sima Pal");
        pickDate(R.id.edtCRRegDate, BORN.plusDays(7));
        type(R.id.edtCRChildName, "Tumpa Pramanik");
        choose(R.id.spnCRWhosMobile, "Mother");
        choose(R.id.spnCRReligion, "Hindu");
        choose(R.id.spnCRCaste, "SC");
        click(R.id.btnCRSaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ChildTrackingUI);

        // Exactly one registration row must exist for this mother and child; its stored codes are
        // checked as strings.
        List<ChildReg> reg = room(db -> db.childRegDao().findByName(ms, child));
        assertEquals(1, reg.size());
        assertEquals("Tumpa Pramanik", reg.get(0).getInfant_name());
        assertEquals(BORN.plusDays(7).toString(), reg.get(0).getMct_ch_reg_dt());
        assertEquals("090110102", reg.get(0).getVill_code());
        assertEquals("110102", reg.get(0).getAsha_id());
        assertEquals("CT", reg.get(0).getRch_stat());
        assertEquals("1", reg.get(0).getUpd_stat());
        // The infant's status changes after the upload finishes, so it is polled.
        waitFor(() -> "CT".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1(child)).get(0).getC_stat()));
        // The reply is one row wrapped as [[...]]; the two replacements turn it into {"r":[...]}
        // so that JSONObject can parse it, and getString(4) reads the row's fifth column, the
        // infant name.
        JSONObject onServer = new JSONObject(server("mobile/ch.childRegInfo", "migr_mct_code", ms)
                .replaceAll("^\\[\\[", "{\"r\":[").replaceAll("]]$", "]}"));
        assertEquals("Tumpa Pramanik", onServer.getJSONArray("r").getString(4));
    }

    /** Two vaccines of one visit, then the child's closure (migrated out). */
    @Test
    public void recordChildImmunisationsAndClosure() throws Exception {
        String[] ids = postMotherAndChild("Jharna Bag");
        String child = ids[1];
        postChildRegistration(ids, "Puja Bag");
        logIn();
        bringIn(child);
        openChild(child, "Tracking");
        waitFor(() -> shown() instanceof ChildTrackingUI && text(R.id.edtCTChildName).equals("Puja Bag"));
        assertEquals(child, text(R.id.edtCTMsid));

        choose(R.id.spnPwTrcVl, "Amtala");
        choose(R.id.spnPwTrcAsha, "Mita Ghosh");
        choose(R.id.spnCTImmunization, "OPV-1 (6 Weeks)");
        // Choosing the dose builds one checkbox per further vaccine of the same visit inside this
        // layout; the first box must read Penta-1, and ticking it makes the save store two doses.
        LinearLayout boxes = view(R.id.llImmuMain);
        waitFor(() -> boxes.getChildCount() > 0);
        settle();
        assertEquals("Penta-1", ((CheckBox) boxes.getChildAt(0)).getText().toString());
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        settle();
        assertTrue(((CheckBox) boxes.getChildAt(0)).isChecked());
        // Mistake: an immunisation date after today.
        pickDate(R.id.edtCTImmuDate, TODAY.plusDays(1));
        assertEquals("Immunization Date cannot be greater than Current Date!", toast());
        assertEquals("", text(R.id.edtCTImmuDate));
        pickDate(R.id.edtCTImmuDate, BORN.plusWeeks(6));
        type(R.id.edtCTImmuWgt, "4.2");
        click(R.id.btnCTSaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ChildTrackingUI && doseRow("OPV-1") != null && doseRow("Penta-1") != null);

        // Each saved dose becomes a string "imm_id@date/upd_stat" so the whole set can be compared
        // as one list.
        List<ChildTracking> given = room(db -> db.childTrackingDao().findByName(child));
        List<String> doses = new ArrayList<>();
        for (ChildTracking t : given) {
            doses.add(t.getImm_id() + "@" + t.getInfant_immu_dt() + "/" + t.getUpd_stat());
        }
        // A null comparator sorts in natural String order, so "16@..." comes before "3@..."
        // because '1' sorts before '3'; the expected list is written in that order.
        doses.sort(null);
        String on = BORN.plusWeeks(6).toString();
        assertEquals(List.of("16@" + on + "/1", "3@" + on + "/1"), doses);
        String onServer = server("mobile/ch.childTrackingInfo2ndPhase", "migr_mct_code", ids[0]);
        // Each dose id must appear followed by an empty field and the dose date; passing the reply
        // as the message prints it in full if the check fails.
        assertTrue(onServer, onServer.contains("\"3\",\"\",\"" + on) && onServer.contains("\"16\",\"\",\"" + on));

        // Opens the closure section; the reason, date, place and cause are all picked before the
        // update button is pressed.
        click(R.id.expnBtnCTresnClose);
        choose(R.id.spnCTCloseReason, "Death");
        pickDate(R.id.edtCTDeathDate, TODAY);
        choose(R.id.spnCTPlaceDeath, "Hospital");
        choose(R.id.spnCTCauseDeath, "Pneumonia");
        click(R.id.btnCTUpdClosStat);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
        // The closed status reaches the infant row only after the upload, so it is polled.
        waitFor(() -> "INAC8".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1(child)).get(0).getC_stat()));
        // This test closes one child, so it reads the first closure row.
        ChildClosUpdStat closure = room(db -> db.childClosUpdStatDao().getAll()).get(0);
        assertEquals("1", closure.getRsn_cs());
        assertEquals("5", closure.getDth_cs());
        // The server's registration reply must carry the closed status as well.
        assertTrue(server("mobile/ch.childRegInfo", "migr_mct_code", ids[0]).contains("\"INAC8\""));
    }

    /**
     * The medical visit of the MR-1 immunisation is saved, found again when its form is
     * opened again, and saved again without a second row.
     */
    @Test
    public void recordChildMedicalVisitAndOpenItAgain() throws Exception {
        String[] ids = postMotherAndChild("Mampi Dolui");
        String child = ids[1];
        postChildRegistration(ids, "Riya Dolui");
        // An MR-1 dose, id "34", is posted at nine months so its row is there to tap on the
        // tracking screen.
        postChildDoses(child, ids[0], dose(child, "34", BORN.plusMonths(9).toString(), "7.9"));
        logIn();
        bringIn(child);
        openChild(child, "Tracking");
        waitFor(() -> shown() instanceof ChildTrackingUI && doseRow("MR-1") != null);
        doseRow("MR-1").performClick();
        idle();
        waitFor(() -> shown() instanceof ChildMedicalUI);
        assertEquals(child, text(R.id.edtCMMsid));
        // No visit has been saved yet, so the visit date starts empty.
        assertEquals("", text(R.id.edtCMvisitDate));

        // Mistake: a visit after today.
        pickDate(R.id.edtCMvisitDate, TODAY.plusDays(1));
        assertEquals("Date of Visit cannot be greater than Current Date!", toast());
        assertEquals("", text(R.id.edtCMvisitDate));

        // Two days after the dose date; with BORN ten months back this is still well before TODAY.
        LocalDate visit = BORN.plusMonths(9).plusDays(2);
        choose(R.id.spnPwTrcVl, "Amtala");
        choose(R.id.spnPwTrcAsha, "Mita Ghosh");
        pickDate(R.id.edtCMvisitDate, visit);
        type(R.id.edtCMweight, "8.15");
        choose(R.id.spnCMtakeIFA, "Yes");
        choose(R.id.spnCMwhetherSuffDiarrh15day, "Yes");
        choose(R.id.spnCMgivenORS15day, "Yes");
        save();
        // Opened again: the saved visit fills the form.
        waitFor(() -> shown() instanceof ChildMedicalUI && text(R.id.edtCMvisitDate).equals(viewDate(visit.toString())));
        assertEquals("8.15", text(R.id.edtCMweight));
        assertEquals("Yes", ((Spinner) view(R.id.spnCMgivenORS15day)).getSelectedItem().toString());
        // A corrected weight saved again replaces the visit on the server and is what the form shows.
        type(R.id.edtCMweight, "8.3");
        save();
        waitFor(() -> shown() instanceof ChildMedicalUI && text(R.id.edtCMweight).equals("8.3"));
        assertEquals(viewDate(visit.toString()), text(R.id.edtCMvisitDate));

        // The last row for this child and dose is the one checked, so the assertions hold however
        // many local rows the second save leaves.
        List<ChildMedical> visits = room(db -> db.childMedicalDao().findByName(child, "34"));
        ChildMedical last = visits.get(visits.size() - 1);
        assertEquals(visit.toString(), last.getVisit_Date());
        assertEquals("8.3", last.getChild_Weight());
        // The "Yes" picked for ORS is stored as "1".
        assertEquals("1", last.getORS_Given());
        assertEquals("1", last.getUpd_stat());
        String onServer = server("mobile/ch.childMedicalInfo", "migr_mct_code", ids[0]);
        // Splitting on the quoted date followed by a comma yields one more piece than there are
        // matches: one visit gives 2 pieces, hence 1. The limit of -1 keeps trailing empty pieces,
        // so a match at the very end still counts.
        assertEquals(onServer, 1, onServer.split("\"" + visit + "\",", -1).length - 1);
        // The corrected weight must follow the visit date in the server row, and the three
        // following fields must all be "1".
        assertTrue(onServer, onServer.contains("\"" + visit + "\",\"8.3\",\"1\",\"1\",\"1\""));
    }

    // ------------------------------------------------------------------------------------------

    /** Saves the medical form and leaves its "uploaded" message. */
    private void save() throws Exception {
        // The medical form's save button has this id.
        click(R.id.btnCRSaveUpload);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Posts, as another device of the sub-centre would, a mother's registration, pregnancy,
     * delivery and infant records; returns her MS id and the child id the server gave.
     */
    private static String[] postMotherAndChild(String mother) throws Exception {
        // The husband's surname is the mother's second word, so a name "X Y" gives "Ratan Y";
        // mother names here need at least two words.
        String husband = "Ratan " + mother.split(" ")[1];
        // The couple is registered eleven months before birth, the pregnancy seven months before,
        // and the LMP 275 days before, so the history runs in date order.
        String ms = postCouple(mother, husband, "090110101", BORN.minusMonths(11).toString());
        String pgReg = BORN.minusMonths(7).toString();
        postPg1(ms, mother, "090110101", pgReg, "hus_name", husband);
        postPg2(ms, BORN.minusDays(275).toString());
        postDelivery(ms, mother, BORN.toString(), "preg_reg_dt", pgReg);
        String child = postInfant(ms, mother, "Baby of " + mother, BORN.toString(), "", "preg_reg_dt", pgReg);
        return new String[]{ms, child};
    }

    /** The child's registration, as another device would post it. */
    private static void postChildRegistration(String[] ids, String name) throws Exception {
        // The child is registered ten days after birth; its delivery year is passed as the
        // financial year of the birth date.
        postChildReg(ids[1], ids[0], name, BORN.plusDays(10).toString(), "fin_yr_delv", finYear(BORN.toString()));
    }

    /**
     * Child search by the child id: nothing found here, "Search in Web?", "Migrate In", and the
     * download of the mother's records until its last step.
     */
    private void bringIn(String child) throws Exception {
        searchInWebAndMigrate(child, true);
        // The download either ends in its "complete" dialog or chainEnded reports that it stopped,
        // so either one ends the wait.
        waitFor(() -> dialogMessage().startsWith("Data Download Complete!") || chainEnded());
        // The infant must be in the local database whichever way the download ended.
        waitFor(() -> !room(db -> db.pWInfantDetailsDao().getSearchChild_1(child)).isEmpty());
        // Only the completion dialog needs a button press to return to the modules screen;
        // otherwise toModules is used.
        if (dialogMessage().startsWith("Data Download Complete!")) {
            press(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> shown() instanceof ModulesUI);
        } else {
            toModules();
        }
    }

    /** Child search by the child id and a tap on its row, whose status is the one given. */
    private void openChild(String child, String status) throws Exception {
        click(R.id.btnSrch);
        searchFor(child, true);
        View first = firstRow(view(R.id.rvChildSrchList));
        String row = String.join("\n", texts(first));
        // The row's texts are joined with newlines so a failing check prints the whole row.
        assertTrue(row, row.contains(child) && row.contains(status));
        first.findViewById(R.id.relativeLayout).performClick();
        idle();
        // Tapping the row must leave the child id in AppContext, which the child forms then show.
        assertEquals(child, AppContext.MCT_CHILD_ID);
    }

    /** A remark with a comma is stored whole, and the weight after it is kept. */
    @Test
    public void immunisationRemarkWithCommaIsStoredWhole() throws Exception {
        String[] ids = postMotherAndChild("Rina Das");
        String child = ids[1];
        postChildRegistration(ids, "Moni Das");
        logIn();
        bringIn(child);
        openChild(child, "Tracking");
        waitFor(() -> shown() instanceof ChildTrackingUI && text(R.id.edtCTChildName).equals("Moni Das"));
        choose(R.id.spnPwTrcVl, "Amtala");
        choose(R.id.spnPwTrcAsha, "Mita Ghosh");
        choose(R.id.spnCTImmunization, "OPV-1 (6 Weeks)");
        settle();
        pickDate(R.id.edtCTImmuDate, BORN.plusWeeks(6));
        type(R.id.edtCTImmuWgt, "3.1");
        // The remark contains a comma, which must not split the saved value.
        type(R.id.edtCTRemarks, "Mild fever, no rash");
        click(R.id.btnCTSaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ChildTrackingUI && doseRow("OPV-1") != null);

        List<ChildTracking> given = room(db -> db.childTrackingDao().findByName(child));
        assertEquals(1, given.size());
        // The remark and the weight are stored in one column joined by '^', so the whole remark,
        // comma included, comes before the weight.
        assertEquals("Mild fever, no rash^3.1", given.get(0).getAefi_remarks());
    }
}
