/*
 * Runs each stage of a mother's record through the real screens against the test server, then
 * checks the Room rows, preferences and server replies that stage leaves. The step methods chain
 * in a fixed order: registerCouple, visitPositive, pg1, pg2, anc, delivery, infant, then the PNC
 * steps. Each step ends by waiting for the screen the next one starts on, so a step may only be
 * called while its screen is shown. Dates are given as day(offset) from today and must keep the
 * order the screens enforce. Most saves go ahead through the confirm dialog's negative button.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleRegUI;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleVisitUI;
import com.garreno.nhmwb.ebms.data.ui.frags.LoginUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanANCUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanDeliveryUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanInfantDetailsUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPNCUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg1UI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg2UI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The login's end and the mother's chain, each job as a user runs it. */
public class MotherChainTest extends AppTest {

    /** The server ends the login, the stored user is cleared, the login screen returns. */
    @Test
    public void logOut() throws Exception {
        logIn();
        // The logout menu first asks for confirmation. The negative button cancels, leaving both
        // the screen and the stored user name untouched.
        shadowOf(home).clickMenuItem(R.id.logOut);
        idle();
        assertEquals("Do you want to logout?", dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown() instanceof ModulesUI);
        assertEquals(USER, prefs().getString("usr_name", ""));

        shadowOf(home).clickMenuItem(R.id.logOut);
        idle();
        // Confirming sends the logout to the server. A second dialog reports success, and its
        // positive button returns to the login screen.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Logged Out Successfully.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof LoginUI);
        // The "x" defaults mean these checks pass only when an empty string was actually stored,
        // not when a key was removed.
        assertEquals("", prefs().getString("usr_name", "x"));
        assertEquals("", prefs().getString("usr_pwd", "x"));
        // The false default means firstLaunch must have been set back to true.
        assertTrue(prefs().getBoolean("firstLaunch", false));
        // The server no longer holds the login: the user may log in again.
        assertTrue(server("mobile/anm.loginInfo", "user_name", USER, "user_pwd", PASSWORD).startsWith("[["));
        server("mobile/anm.logoutInfo", "user_name", USER, "user_pwd", PASSWORD);
    }

    /** Two couples in two villages; the server gives each an MS id; the EC visit opens. */
    @Test
    public void registerEligibleCouples() throws Exception {
        logIn();
        String first = registerCouple("Amtala", "Mita Ghosh", "Rina Das", 250);
        assertTrue(shown() instanceof EligibleCoupleVisitUI);
        // Back on the visit screen asks before leaving, and the positive button confirms leaving
        // before the second registration.
        home.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        String second = registerCouple("Bakultala", "Sima Pal", "Tumpa Sen", 30);

        // The server gives each couple its own MS id.
        assertTrue(!first.equals(second));
        EcRegistration ec = room(db -> db.ecRegistrationDao().findByName(second)).get(0);
        assertEquals("Tumpa Sen", ec.getWoman_nm());
        // The second couple's row holds the code stored for the village picked for her, and a new
        // couple starts at rch_stat EC2.
        assertEquals("090110102", ec.getVl_code());
        assertEquals("EC2", ec.getRch_stat());
        assertEquals("Rina Das", room(db -> db.ecRegistrationDao().findByName(first)).get(0).getWoman_nm());
        String onServer = server("mobile/ec.regInfo", "sc_code", SC);
        // The server's registration list for SC must hold the first couple's MS id and the second
        // woman's name, each as a quoted field.
        assertTrue(onServer.contains("\"" + first + "\"") && onServer.contains("\"Tumpa Sen\""));
    }

    /** A visit with no pregnancy reopens the visit; a positive test opens page 1. */
    @Test
    public void recordEcVisits() throws Exception {
        logIn();
        String ms = registerCouple("Chandpur", "Lata Roy", "Mou Khatun", 250);
        // A tracking spinner moved past position 0 shows that the visit screen has loaded the
        // couple.
        waitFor(() -> selected(R.id.spnEcTrcVl) > 0);
        // The first visit falls 5 days after the registration made 250 days ago.
        pickDate(R.id.edtEcVstDate, day(-245));
        choose(R.id.spnEcUsingFpMethod, "Yes");
        choose(R.id.spnEcMethod, "Condom");
        type(R.id.edtEcDuration, "90");
        choose(R.id.spnEcMsdPrd, "No");
        choose(R.id.spnEcWmnPrg, "No");
        click(R.id.btnEc2Save);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof EligibleCoupleVisitUI && selected(R.id.spnEcTrcVl) > 0);
        // After the upload the visit screen reopens for the next visit, numbered 2.
        assertEquals("Visit No: 2", shownText(R.id.txtEcTrcVst));
        // The next visit cannot fall on the last one.
        pickDate(R.id.edtEcVstDate, day(-245));
        assertEquals("Date of Visit should be greater than last Date of Visit!", toast());
        visitPositive(240);

        // Each row is joined with "|" so a whole visit compares as one string, ordered by vst_no.
        // The empty field in the first row is preg_test_stat, left unanswered when the woman was
        // not pregnant. After the positive test both rows carry PW1 and upd_stat 1.
        List<String> visits = rows("select vst_no, vst_dt, use_fmp_method, preg_test_stat, rch_stat, upd_stat"
                + " from mst_ec_visit_details_new_ver where mct_id = ? order by vst_no", ms).stream()
                .map(row -> String.join("|", row)).collect(Collectors.toList());
        assertEquals("1|" + day(-245) + "|A||PW1|1", visits.get(0));
        assertEquals("2|" + day(-240) + "|H|P|PW1|1", visits.get(1));
        String onServer = server("mobile/ec.vstInfoNewVer", "migr_mct_code", ms);
        assertTrue(onServer.contains(day(-245)) && onServer.contains(day(-240)));
    }

    /** Page 1 saved on the device twice (her earlier pregnancy's page 1 stays as it was), then uploaded; page 2 opens. */
    @Test
    public void registerPregnancyPage1() throws Exception {
        logIn();
        String ms = registerCouple("Amtala", "Mita Ghosh", "Puja Bag", 250);
        visitPositive(240);
        // Page 1 opens prefilled from the registration, so the test waits for the woman's name to
        // appear.
        waitFor(() -> selected(R.id.spnPwTrcVl) > 0 && shownText(R.id.edtPg1WmnNm).equals("Puja Bag"));
        assertEquals(ms, shownText(R.id.edtPg1MsId));
        // The screen shows dates in viewDate's form, while stored rows and server replies use
        // day()'s form.
        assertEquals(viewDate(day(-240)), shownText(R.id.edtPg1RegDate));
        // Registration cannot come before the last visit.
        pickDate(R.id.edtPg1RegDate, day(-241));
        assertEquals("Pregnancy Registration Date cannot be less than Last Visit Date!", toast());
        pickDate(R.id.edtPg1RegDate, day(-240));
        type(R.id.edtPg1Wgt, "48");
        // btnPg1Save saves on the device only. The negative button in its confirm goes ahead, and
        // the stored row gets save_stat "save".
        click(R.id.btnPg1Save);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "Data successfully saved.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        // After the dialog, page 1 reopens holding the saved weight.
        waitFor(() -> shown() instanceof PregnantWomanPg1UI && shownText(R.id.edtPg1Wgt).equals("48"));
        assertEquals("save", room(db -> db.pWPG1Dao().getAll()).get(0).getSave_stat());

        // Plants a row for an earlier pregnancy under the same mct_id, with older dates, weight 45
        // and save_stat savecon. The second save must leave this row alone.
        room(db -> {
            db.getOpenHelper().getWritableDatabase().execSQL("insert into mst_pw_pg1_details (mct_id, lst_vst_date, preg_reg_date,"
                    + " sl_no_rch_reg, pw_name, pg1_wgt, mdds_code, asha_id, save_stat, upd_stat) values (?, ?, ?, '7', 'Puja Bag',"
                    + " '45', '090110101', '110101', 'savecon', '1')", new Object[] {ms, day(-800), day(-790)});
            return null;
        });
        type(R.id.edtPg1Hgt, "150");
        click(R.id.btnPg1Save);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "Data successfully saved.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanPg1UI && shownText(R.id.edtPg1Hgt).equals("150"));
        // get(1) is the planted row, and its dates and weight must be unchanged after the second
        // save.
        PWPG1 earlier = room(db -> db.pWPG1Dao().getAll()).get(1);
        assertEquals(day(-800) + "|" + day(-790) + "|45", earlier.getLst_vst_date() + "|" + earlier.getPreg_reg_date()
                + "|" + earlier.getPg1_wgt());
        // pg1Upload does not retype the weight. The newest row becomes savecon with upd_stat 1 and
        // rch_stat PW2, and it keeps the 48 from the first save.
        pg1Upload();
        List<PWPG1> pg1 = room(db -> db.pWPG1Dao().getAll());
        PWPG1 sent = pg1.get(pg1.size() - 1);
        assertEquals("savecon|1|PW2|48", sent.getSave_stat() + "|" + sent.getUpd_stat() + "|" + sent.getRch_stat()
                + "|" + sent.getPg1_wgt());
        // The registration's rch_stat moves to PW2 after the upload, so the test waits for it.
        waitFor(() -> "PW2".equals(room(db -> db.ecRegistrationDao().findByName(ms)).get(0).getRch_stat()));
        assertTrue(server("mobile/pw.pg1Info", "migr_mct_code", ms).contains("\"" + day(-240) + "\""));
    }

    /** Page 2 takes the LMP, works out the EDD, and the ANC visits open. */
    @Test
    public void recordPregnancyPage2() throws Exception {
        logIn();
        String ms = registerCouple("Bakultala", "Sima Pal", "Keya Pal", 250);
        visitPositive(240);
        pg1();
        // The LMP must lie at least 35 days before registration.
        pickDate(R.id.edtPg2LMPdate, day(-260));
        assertEquals("LMP Date should be minimum 35 days before Registration Date!", toast());
        // An LMP at day(-290) lies 50 days before registration and is accepted.
        pg2(290);
        PWPG2 pg2 = room(db -> db.pWPG2Dao().findByName(ms)).get(0);
        assertEquals(day(-290), pg2.getLmp_date());
        // The EDD at day(-10) is 280 days after the LMP at day(-290). The same value is also kept
        // in the edd_dt preference.
        assertEquals(day(-10), pg2.getEdd_date());
        assertEquals(day(-10), prefs().getString("edd_dt", ""));
        // After page 2 the registration moves to PA.
        waitFor(() -> "PA".equals(room(db -> db.ecRegistrationDao().findByName(ms)).get(0).getRch_stat()));
        String onServer = server("mobile/pw.pg2Info", "migr_mct_code", ms);
        // The LMP must appear followed by a comma and the EDD as a quoted field, which tells the
        // two dates apart in the reply.
        assertTrue(onServer.contains("\"" + day(-290) + "\",")
                && onServer.contains("\"" + day(-10) + "\""));
    }

    /** ANC 1 saved on the device, then uploaded; ANC 2 to 4 each uploaded from the delivery screen's ANC tab. */
    @Test
    public void recordAncVisits() throws Exception {
        logIn();
        String ms = registerCouple("Amtala", "Mita Ghosh", "Sathi Mal", 250);
        visitPositive(240);
        pg1();
        pg2(290);
        openAnc(1);
        // The first visit comes at least 35 days after the LMP.
        pickDate(id("edtPwAncVisitDate1"), day(-260));
        assertEquals("ANC1 Date should be minimum 35days after LMP Date!", toast());
        pickDate(id("edtPwAncVisitDate1"), day(-240));
        type(id("edtPwAncWgt1"), "50");
        // btnAnc1Save stores the visit on the device only, with save_stat "save". anc(1, 240) then
        // uploads the same visit.
        click(id("btnAnc1Save"));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "Data successfully saved.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanANCUI);
        assertEquals("save", room(db -> db.pWANCDao().getAll()).get(0).getSave_stat());
        anc(1, 240);
        // Each later visit opens from the delivery screen's ANC tab (p3) and is uploaded. The date
        // is 300 - 60 * n days ago, so visits 2, 3 and 4 fall at day(-180), day(-120) and
        // day(-60). anc types weight 50 + n.
        for (int n = 2; n <= 4; n++) {
            click(R.id.p3);
            waitFor(() -> shown() instanceof PregnantWomanANCUI);
            anc(n, 300 - 60 * n);
        }
        List<String> sent = new ArrayList<>();
        // Only rows with save_stat savecon are collected. The expected list holds exactly one per
        // visit in order, so an extra uploaded copy of any visit fails the check.
        for (PWANC anc : room(db -> db.pWANCDao().getAll())) {
            if (anc.getSave_stat().equals("savecon")) {
                sent.add(anc.getAnc_visit_no() + "|" + anc.getAnc_date() + "|" + anc.getUpd_stat());
            }
        }
        assertEquals(Arrays.asList("1|" + day(-240) + "|1", "2|" + day(-180) + "|1",
                "3|" + day(-120) + "|1", "4|" + day(-60) + "|1"), sent);
        // After ANC 4 the registration stands at DE.
        assertEquals("DE", room(db -> db.ecRegistrationDao().findByName(ms)).get(0).getRch_stat());
        String onServer = server("mobile/pw.ancInfo", "migr_mct_code", ms);
        for (int n = 1; n <= 4; n++) {
            // Each visit must appear on the server as a row opening with its visit number, then
            // the MS id.
            assertTrue(onServer.contains("[\"" + n + "\",\"" + ms + "\""));
        }
        assertTrue(onServer.contains(day(-60)));
    }

    /** ANC 1 saved on the device twice: the first visit of her earlier pregnancy stays as it was. */
    @Test
    public void saveAncVisitAgain() throws Exception {
        logIn();
        String ms = registerCouple("Amtala", "Mita Ghosh", "Nila Mal", 250);
        visitPositive(240);
        pg1();
        pg2(290);
        // Plants an uploaded first visit of an earlier pregnancy: LMP day(-900), ANC date
        // day(-850), weight 45, save_stat savecon.
        room(db -> {
            db.getOpenHelper().getWritableDatabase().execSQL("insert into mst_pw_anc_details (mct_id, anc_visit_no, lmp_date,"
                    + " anc_date, wght_pw, mdds_code, asha_id, save_stat, upd_stat) values (?, '1', ?, ?, '45', '090110101',"
                    + " '110101', 'savecon', '1')", new Object[] {ms, day(-900), day(-850)});
            return null;
        });
        // The same first visit is saved on the device twice, with weight 50 and then 51.
        for (String weight : new String[] {"50", "51"}) {
            openAnc(1);
            pickDate(id("edtPwAncVisitDate1"), day(-240));
            type(id("edtPwAncWgt1"), weight);
            click(id("btnAnc1Save"));
            press(DialogInterface.BUTTON_NEGATIVE);
            waitFor(() -> "Data successfully saved.".equals(dialogMessage()));
            press(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> shown() instanceof PregnantWomanANCUI);
        }
        // The current pregnancy's device row for visit 1 (LMP day(-290), save) must end with 51,
        // the second weight.
        waitFor(() -> "51".equals(room(db -> db.pWANCDao().findByNameChk(ms, "1", day(-290), "save")).get(0).getWght_pw()));
        // The planted row, found by its own LMP and savecon, keeps its date and weight.
        PWANC earlier = room(db -> db.pWANCDao().findByNameChk(ms, "1", day(-900), "savecon")).get(0);
        assertEquals(day(-850) + "|45", earlier.getAnc_date() + "|" + earlier.getWght_pw());
    }

    /** An abortion recorded at ANC 1 ends the pregnancy; the couple returns to the EC visit. */
    @Test
    public void recordAbortion() throws Exception {
        logIn();
        String ms = registerCouple("Chandpur", "Lata Roy", "Rupa Hati", 250);
        visitPositive(240);
        pg1();
        pg2(290);
        openAnc(1);
        // Choosing an abortion asks for confirmation, and the positive button keeps the choice.
        choose(id("spnPwAncAbortion1"), "Yes");
        assertEquals("Are you sure? You have chosen option Abortion!", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        choose(id("spnPwAncAborType1"), "Spontaneous");
        // The abortion needs its date.
        click(id("btnAnc1SaveContinue"));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Please Enter Abortion Date!", toast());
        pickDate(id("edtPwAncAborDate1"), day(-230));
        click(id("btnAnc1SaveContinue"));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof EligibleCoupleVisitUI);

        PWANC anc = room(db -> db.pWANCDao().getAll()).get(0);
        // The ANC row records the abortion as 1 with its date, uploaded.
        assertEquals("1|" + day(-230) + "|1",
                anc.getAbortion() + "|" + anc.getAbortion_date() + "|" + anc.getUpd_stat());
        // The registration returns to EC2, which matches the screen going back to the EC visit.
        waitFor(() -> "EC2".equals(room(db -> db.ecRegistrationDao().findByName(ms)).get(0).getRch_stat()));
        assertTrue(server("mobile/pw.ancInfo", "migr_mct_code", ms).contains(day(-230)));
    }

    /** Twins delivered at home after the last ANC; the infant details open. */
    @Test
    public void recordDelivery() throws Exception {
        logIn();
        String ms = registerCouple("Bakultala", "Sima Pal", "Jaya Roy", 250);
        // toDelivery's only ANC visit is at day(-240).
        toDelivery();
        // Delivery cannot come before the last ANC visit.
        pickDate(R.id.edtDlDelDate, day(-245));
        assertEquals("Delivery Date cannot be less than last ANC Date!", toast());
        // The delivery is 15 days ago with "2" chosen for both outcome and live births.
        delivery(15, "2");

        PWDelivery del = room(db -> db.pWDeliveryDao().getAll()).get(0);
        // Expected fields are the date, the place id stored for the "Home" choice (9), outcome 2,
        // live births 2 and upd_stat 1.
        assertEquals(day(-15) + "|9|2|2|1", del.getDelv_dt() + "|" + del.getDelv_place_id() + "|"
                + del.getDelv_outcome() + "|" + del.getDelv_lbirth() + "|" + del.getUpd_stat());
        assertEquals(day(-15), prefs().getString("del_date", ""));
        // After the delivery upload the registration moves to CD.
        waitFor(() -> "CD".equals(room(db -> db.ecRegistrationDao().findByName(ms)).get(0).getRch_stat()));
        assertTrue(server("mobile/pw.deliveryInfoCovid", "migr_mct_code", ms).contains(day(-15)));
    }

    /** Both twins recorded, each with its birth doses uploaded as zero-dose immunisations; PNC opens. */
    @Test
    public void recordInfantDetails() throws Exception {
        logIn();
        String ms = registerCouple("Amtala", "Mita Ghosh", "Lipi Sen", 250);
        toDelivery();
        delivery(15, "2");
        // Infant details start at infant number 1.
        waitFor(() -> "1".equals(shownText(R.id.edtInfantInfantNo)));
        // A birth dose cannot come before the delivery.
        pickDate(R.id.edtInfantOPVdate, day(-16));
        assertEquals("OPV-0 Dose Date cannot be less than Delivery Date!", toast());
        String first = infant("Female");
        // After the first upload the screen moves on to infant 2. After the second, PNC opens.
        waitFor(() -> "2".equals(shownText(R.id.edtInfantInfantNo)));
        String second = infant("Male");
        waitFor(() -> shown() instanceof PregnantWomanPNCUI);

        List<PWInfantDetails> infants = room(db -> db.pWInfantDetailsDao().infantNoCalculation(ms));
        assertEquals(2, infants.size());
        List<String> doses = new ArrayList<>();
        // Each dose row is joined as child id, imm_id and date. imm_id 2 carries the OPV-0 date
        // day(-15) and 1 the BCG date day(-14), as infant() enters them.
        for (ChildTracking dose : room(db -> db.childTrackingDao().getAll())) {
            doses.add(dose.getMct_ch_id() + "|" + dose.getImm_id() + "|" + dose.getInfant_immu_dt());
        }
        assertTrue(doses.containsAll(Arrays.asList(first + "|2|" + day(-15), first + "|1|" + day(-14),
                second + "|2|" + day(-15), second + "|1|" + day(-14))));
        // Once both infants are recorded the registration moves to MP.
        waitFor(() -> "MP".equals(room(db -> db.ecRegistrationDao().findByName(ms)).get(0).getRch_stat()));
        String tracked = server("mobile/ch.childTrackingInfo2ndPhase", "migr_mct_code", ms);
        assertTrue(tracked.contains("\"" + first + "\"") && tracked.contains("\"" + second + "\""));
    }

    /** Two PNC visits of the mother and one of the infant, each stored once on the device and on the server. */
    @Test
    public void recordPncVisits() throws Exception {
        logIn();
        String ms = registerCouple("Chandpur", "Lata Roy", "Bina Das", 250);
        toDelivery();
        delivery(15, "1");
        String child = infant("Female");
        waitFor(() -> shown() instanceof PregnantWomanPNCUI && selected(R.id.spnPwTrcVl) > 0);
        click(R.id.expnBtnPncM);
        waitFor(() -> view(R.id.llPwAncVisitDateM).getVisibility() == View.VISIBLE);
        // A visit cannot come before the delivery.
        pickDate(R.id.edtPncVisitDateM, day(-16));
        assertEquals("Date of HBNC/PNC Visit cannot be less than Delivery Date!", toast());
        // The 1st-day visit is on the delivery date, day(-15). The 3rd-day visit is at day(-13).
        pncMother("1st Day", 15);
        pncMother("3rd Day", 13);
        List<String> mother = new ArrayList<>();
        for (PWPNC pnc : room(db -> db.pWPNCDao().getAll())) {
            mother.add(pnc.getPp_id() + "|" + pnc.getPnc_dt() + "|" + pnc.getUpd_stat());
        }
        // pp_id comes out 1 and 2 for the two periods, in order, both uploaded.
        assertEquals(Arrays.asList("1|" + day(-15) + "|1", "2|" + day(-13) + "|1"), mother);
        String onServer = server("mobile/pw.pncInfo", "migr_mct_code", ms);
        assertTrue(onServer.contains(day(-15)) && onServer.contains(day(-13)));
        // Splitting the reply on "],[" counts its rows. Two pieces means the server holds exactly
        // two mother visits, so neither upload was stored twice.
        assertEquals(2, onServer.split("\\],\\[").length);

        // The PNC screen reopens after each mother visit, so the test waits for it before
        // expanding the infant section.
        waitFor(() -> selected(R.id.spnPwTrcVl) > 0);
        click(R.id.expnBtnPncC);
        waitFor(() -> view(R.id.llPwAncVisitDateC).getVisibility() == View.VISIBLE);
        choose(R.id.spnPncPerdC, "1st Day");
        pickDate(R.id.edtPncVisitDateC, day(-15));
        type(R.id.edtPncWeightOfInfnt, "2.7");
        click(R.id.btnPncSaveContinueC);
        // The infant PNC asks before uploading, and its negative button goes ahead.
        waitFor(() -> dialogMessage().contains("Do you want to Upload?\nIf you upload, you can not get back"));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        // Infant PNC rows are found by both the mother's MS id and the child id.
        PWPNCinfant pnc = room(db -> db.pWPNCinfantDao().findByChildId(ms, child)).get(0);
        assertEquals("1|" + day(-15) + "|2.7|1", pnc.getPp_id() + "|" + pnc.getPnc_dt() + "|" + pnc.getWgt_kg()
                + "|" + pnc.getUpd_stat());
        assertTrue(server("mobile/pw.pncInfantInfo", "migr_mct_code", ms).contains("\"" + child + "\""));
    }

    // ------------------------------------------------------------------------------ steps

    /** Registers a couple through ModulesUI's data entry and returns the MS id given. */
    private String registerCouple(String village, String asha, String woman, int daysAgo) throws Exception {
        click(R.id.btnDataEntry);
        // The ASHA list fills after the screen opens, so the test waits until it has entries
        // before choosing.
        waitFor(() -> shown() instanceof EligibleCoupleRegUI && spinnerFilled(R.id.spnEcAsha));
        choose(R.id.spnEcVl, village);
        choose(R.id.spnEcAsha, asha);
        type(R.id.edtEcWmnNm, woman);
        type(R.id.edtEcHusNm, "Husband Of " + woman);
        choose(R.id.spnEcWhMbNo, "Husband");
        // "98300" has only five digits and is refused by the first save. The ten-digit number
        // typed after it is accepted.
        type(R.id.edtEcMbNo, "98300");
        pickDate(R.id.edtEcRegDate, day(-daysAgo));
        type(R.id.edtEcWmnCurAge, "24");
        type(R.id.edtEcWmnMrgAge, "20");
        type(R.id.edtEcHusCurAge, "29");
        type(R.id.edtEcAdd, village + " Para");
        type(R.id.edtEcAddPin, "743001");
        choose(R.id.spnEcRlgn, "Hindu");
        choose(R.id.spnEcCst, "SC");
        choose(R.id.spnEcEcoSts, "BPL");
        choose(R.id.spnEcChldBrnMl, "0");
        choose(R.id.spnEcChldBrnFml, "0");
        // A short mobile number is refused.
        click(R.id.btnEc1Save);
        assertEquals("Please Enter a Valid Mobile Number!", toast());
        type(R.id.edtEcMbNo, "9830012345");
        click(R.id.btnEc1Save);
        waitFor(() -> dialogMessage().startsWith("File successfully uploaded in the server.\nMS Id: "));
        // 7 is the length of "MS Id: ", so the substring is the id from there to the end of the
        // message.
        String ms = dialogMessage().substring(dialogMessage().indexOf("MS Id: ") + 7);
        // The same id is held in AppContext.MCT_ID for the later screens.
        assertEquals(ms, AppContext.MCT_ID);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof EligibleCoupleVisitUI);
        // The step returns only once exactly one registration row with that id is stored.
        waitFor(() -> room(db -> db.ecRegistrationDao().findByName(ms)).size() == 1);
        return ms;
    }

    /** On the EC visit screen: a visit with a positive pregnancy test; page 1 opens. */
    private void visitPositive(int daysAgo) throws Exception {
        waitFor(() -> selected(R.id.spnEcTrcVl) > 0);
        pickDate(R.id.edtEcVstDate, day(-daysAgo));
        // The earlier-method question is answered only when the screen shows it.
        if (view(R.id.llEcContErlrFpMethod).getVisibility() == View.VISIBLE) {
            choose(R.id.spnEcContErlrFpMethod, "No");
        }
        choose(R.id.spnEcUsingFpMethod, "No");
        choose(R.id.spnEcMsdPrd, "Yes");
        choose(R.id.spnEcWmnPrg, "Yes");
        choose(R.id.spnEcWmnPrgTst, "+ ve");
        click(R.id.btnEc2Save);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanPg1UI);
    }

    /** On page 1, filled from the registration: the weight, then upload; page 2 opens. */
    private void pg1() throws Exception {
        waitFor(() -> selected(R.id.spnPwTrcVl) > 0 && !shownText(R.id.edtPg1WmnNm).isEmpty());
        type(R.id.edtPg1Wgt, "50");
        pg1Upload();
    }

    /**
     * Shared by pg1() and the second save in registerPregnancyPage1. It uploads whatever page 1
     * currently holds, without typing anything.
     */
    private void pg1Upload() throws Exception {
        click(R.id.btnPg1SaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanPg2UI);
    }

    /** On page 2: the LMP, then upload; the ANC screen opens. */
    private void pg2(int lmpDaysAgo) throws Exception {
        waitFor(() -> selected(R.id.spnPwTrcVl) > 0);
        pickDate(R.id.edtPg2LMPdate, day(-lmpDaysAgo));
        click(R.id.btnPg2SaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanANCUI);
    }

    /** Expands ANC visit n on the ANC screen. */
    private void openAnc(int n) throws Exception {
        waitFor(() -> selected(R.id.spnPwTrcVl) > 0);
        // Controls for each ANC visit carry the visit number in their id names, so they are looked
        // up by name.
        click(id("expnBtnAnc" + n));
        waitFor(() -> view(id("llPwAncVisitDate" + n)).getVisibility() == View.VISIBLE);
    }

    /** ANC visit n: date, weight, upload; the delivery screen opens. */
    private void anc(int n, int daysAgo) throws Exception {
        // The section is expanded only when it is not open yet. That lets anc() follow openAnc()
        // or run from the delivery screen's ANC tab.
        if (view(id("llPwAncVisitDate" + n)).getVisibility() != View.VISIBLE) {
            openAnc(n);
        }
        pickDate(id("edtPwAncVisitDate" + n), day(-daysAgo));
        // The weight is 50 + n, for example 51 for visit 1.
        type(id("edtPwAncWgt" + n), String.valueOf(50 + n));
        click(id("btnAnc" + n + "SaveContinue"));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanDeliveryUI);
    }

    /** From the EC visit screen after registration: the visit, pages 1 and 2 and one ANC visit; the delivery screen opens. */
    private void toDelivery() throws Exception {
        visitPositive(240);
        pg1();
        pg2(290);
        anc(1, 240);
    }

    /** On the delivery screen: a normal home delivery with the given live births; infant details open. */
    private void delivery(int daysAgo, String births) throws Exception {
        // The last ANC date fills in after the screen opens, and delivery dates are checked
        // against it.
        waitFor(() -> !shownText(R.id.edtDelLastANCDate).isEmpty());
        choose(R.id.spnDlMthrTaknCov19, "Not Vaccinated");
        pickDate(R.id.edtDlDelDate, day(-daysAgo));
        choose(R.id.spnDlPlcDlvery, "Home");
        type(R.id.edtDlLoctDlvery, "Own house");
        choose(R.id.spnDlCondcDlvery, "ANM");
        choose(R.id.spnDlTypDlvery, "Normal");
        click(R.id.chkDlComplnNone);
        choose(R.id.spnDlOutcom, births);
        choose(R.id.spnDlLiveBrth, births);
        click(R.id.btnDlDelSaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanInfantDetailsUI);
    }

    /** On infant details: one infant with OPV-0 and BCG given; returns the child id the server gives. */
    private String infant(String sex) throws Exception {
        waitFor(() -> !shownText(R.id.edtInfantDeliveryDate).isEmpty() && !shownText(R.id.edtInfantInfantNo).isEmpty());
        choose(R.id.spnInfantSex, sex);
        type(R.id.edtInfantHeadCir, "33");
        choose(R.id.spnInfantBabyCriedImm, "Yes");
        type(R.id.edtInfantWeightBirth, "2.6");
        pickDate(R.id.edtInfantOPVdate, day(-15));
        pickDate(R.id.edtInfantBCGdate, day(-14));
        click(R.id.btnInfantSaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> dialogMessage().startsWith("File successfully uploaded in the server.\nChild Id : "));
        // The child id is the second line of the message, after the "Child Id : " prefix.
        String child = dialogMessage().split("\n")[1].substring("Child Id : ".length());
        // Two tracking rows, one per birth dose given, must be stored before the dialog is closed.
        waitFor(() -> room(db -> db.childTrackingDao().findByName(child)).size() == 2);
        press(DialogInterface.BUTTON_POSITIVE);
        return child;
    }

    /** A PNC visit of the mother, uploaded; the PNC screen reopens. */
    private void pncMother(String period, int daysAgo) throws Exception {
        // Expands the mother section only when it is closed, since each upload reopens the PNC
        // screen.
        if (view(R.id.llPwAncVisitDateM).getVisibility() != View.VISIBLE) {
            waitFor(() -> selected(R.id.spnPwTrcVl) > 0);
            click(R.id.expnBtnPncM);
            waitFor(() -> view(R.id.llPwAncVisitDateM).getVisibility() == View.VISIBLE);
        }
        choose(R.id.spnPncPerdM, period);
        pickDate(R.id.edtPncVisitDateM, day(-daysAgo));
        click(R.id.btnPncSaveContinueM);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof PregnantWomanPNCUI);
    }

    // ---------------------------------------------------------------------------- helpers

    private boolean spinnerFilled(int id) {
        Spinner spinner = home.findViewById(id);
        // More than one entry means the list holds at least one item beyond its first.
        return spinner != null && spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1;
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt name leads to a lookup of id
        // 0.
        return home.getResources().getIdentifier(name, "id", home.getPackageName());
    }

    private int selected(int spinnerId) {
        Spinner spinner = home.findViewById(spinnerId);
        // Returns -1 when the spinner is not on the current screen, so checks of "> 0" also wait
        // for the screen.
        return spinner == null ? -1 : spinner.getSelectedItemPosition();
    }

    /** The text of a field of the screen shown, "" while the screen has no such field. */
    private String shownText(int id) {
        return home.findViewById(id) == null ? "" : text(id);
    }

    /** The delivery keeps the couple's ASHA; a single birth dose keeps the delivery date in stored form. */
    @Test
    public void deliveryAshaAndSingleDoseDeliveryDate() throws Exception {
        logIn();
        String ms = registerCouple("Amtala", "Mita Ghosh", "Rita Mondal", 250);
        toDelivery();
        delivery(15, "1");
        // The delivery row must carry the ASHA id 110101 of the ASHA chosen at registration.
        assertEquals("110101", room(db -> db.pWDeliveryDao().findByName(ms)).get(0).getAsha_id());
        waitFor(() -> !shownText(R.id.edtInfantDeliveryDate).isEmpty() && !shownText(R.id.edtInfantInfantNo).isEmpty());
        choose(R.id.spnInfantSex, "Male");
        type(R.id.edtInfantHeadCir, "33");
        choose(R.id.spnInfantBabyCriedImm, "Yes");
        type(R.id.edtInfantWeightBirth, "2.6");
        // Only the OPV-0 date is given, so a single tracking row is expected.
        pickDate(R.id.edtInfantOPVdate, day(-15));
        click(R.id.btnInfantSaveContinue);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> dialogMessage().startsWith("File successfully uploaded in the server.\nChild Id : "));
        String child = dialogMessage().split("\n")[1].substring("Child Id : ".length());
        waitFor(() -> room(db -> db.childTrackingDao().findByName(child)).size() == 1);
        // That row's delv_dt holds the delivery date in stored form, day(-15), not in display
        // form.
        assertEquals(day(-15), room(db -> db.childTrackingDao().findByName(child)).get(0).getDelv_dt());
    }

    /** An infant death at PNC is sent and stored with the infant's own place of death and remarks. */
    @Test
    public void recordInfantDeathAtPnc() throws Exception {
        logIn();
        String ms = registerCouple("Bakultala", "Sima Pal", "Moni Das", 250);
        toDelivery();
        delivery(15, "1");
        String child = infant("Male");
        waitFor(() -> shown() instanceof PregnantWomanPNCUI && selected(R.id.spnPwTrcVl) > 0);
        click(R.id.expnBtnPncC);
        waitFor(() -> view(R.id.llPwAncVisitDateC).getVisibility() == View.VISIBLE);
        choose(R.id.spnPncPerdC, "1st Day");
        // Marking the infant dead brings in its date, place and remarks, which must reach the
        // stored row.
        choose(R.id.spnPncDeathC, "Yes");
        pickDate(R.id.edtPncDeathDateC, day(-14));
        choose(R.id.spnPncPlaceOfDeathC, "Hospital");
        type(R.id.edtPncRemarksC, "Low weight");
        click(R.id.btnPncSaveContinueC);
        waitFor(() -> dialogMessage().contains("Do you want to Upload?"));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        PWPNCinfant pnc = room(db -> db.pWPNCinfantDao().findByChildId(ms, child)).get(0);
        // The row holds death 1, the place id stored for "Hospital" (2), and the remarks as typed.
        assertEquals("1|2|Low weight", pnc.getInf_dth() + "|" + pnc.getPlace_dth() + "|" + pnc.getPnc_remarks());
    }
}
