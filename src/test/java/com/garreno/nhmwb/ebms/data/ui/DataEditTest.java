/*
 * Drives the Data Edit screens through five flows, one per record kind: eligible-couple
 * registration, eligible-couple visit, pregnancy page one, pregnancy page two and an ANC visit.
 * Each test posts a mother, logs in, migrates her in and opens her for edit. The last argument of
 * postMother differs between tests, and the edit screen each test waits for differs with it. Every
 * flow then follows the same order: provoke one validation message, correct the fields, upload,
 * and wait for the success dialog. It ends by checking the same values in the local Room tables,
 * in preferences where the screen keeps one, and in the rows the server returns.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.edit.EditEligibleCoupleRegUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditEligibleCoupleVisitUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanANCUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanPg1UI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanPg2UI;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import java.util.List;

/** Data edit of a mother's records, from the main menu's Data Edit. */
public class DataEditTest extends AppTest {

    @Rule
    public final TestRule spinners = realSpinnerSelection();

    @Test
    public void editEligibleCoupleRegistration() throws Exception {
        // With 0 as the last argument, the record opens on the EC registration edit screen awaited
        // below; the other tests pass 1, 2, 4 and 5 and wait for the visit, page-one and ANC
        // screens.
        String ms = postMother("Tumpa Das", "191234567810", SC, 0);
        logIn();
        migrateIn(ms);
        openForEdit(ms, false);
        waitFor(() -> shown() instanceof EditEligibleCoupleRegUI);
        EditText woman = view(R.id.edtEcWmnNm);
        // Waiting for the stored name shows the form was filled from the local record before any
        // field is typed over.
        waitFor(() -> woman.getText().toString().equals("Tumpa Das"));

        // An emptied woman name is refused with a toast before any upload result is awaited.
        type(R.id.edtEcWmnNm, "");
        upload(R.id.btnEc1Save);
        assertEquals("Please Enter Woman Name!", toast());

        type(R.id.edtEcWmnNm, "Tumpa Das");
        type(R.id.edtEcHusNm, "Bikash Das");
        type(R.id.edtEcMbNo, "9830099999");
        upload(R.id.btnEc1Save);
        waitFor(() -> dialogMessage().equals("Data successfully uploaded in the server."));
        // The husband name is polled in the local table; once it matches, the phone number is read
        // from the same row.
        waitFor(() -> "Bikash Das".equals(ec(ms).getHusband_nm()));
        assertEquals("9830099999", ec(ms).getMob_no());
        // serverRows returns an array of rows; entries 15 and 31 of the first row must echo what
        // was typed.
        JSONArray onServer = serverRows("ec.regInfo", ms).getJSONArray(0);
        assertEquals("Bikash Das", onServer.getString(15));
        assertEquals("9830099999", onServer.getString(31));
    }

    @Test
    public void editEligibleCoupleVisitDate() throws Exception {
        String ms = postMother("Mousumi Pal", "191234567811", SC, 1);
        logIn();
        migrateIn(ms);
        openForEdit(ms, false);
        waitFor(() -> shown() instanceof EditEligibleCoupleVisitUI);
        EditText date = view(R.id.edtEcVstDate);
        // day(n) gives the stored form of a date n days from today and viewDate the on-screen
        // form; the visit was posted 140 days back.
        waitFor(() -> date.getText().toString().equals(viewDate(day(-140))));

        // A date one day ahead is refused by the picker, and the field is left empty rather than
        // keeping the bad value.
        pickDate(R.id.edtEcVstDate, day(1));
        assertEquals("EC Visit Date cannot be greater than Current Date!", toast());
        assertEquals("", date.getText().toString());

        pickDate(R.id.edtEcVstDate, day(-145));
        upload(R.id.btnEc2Save);
        waitFor(() -> dialogMessage().equals("File successfully uploaded in the server."));
        // The local table and the server row hold day(-145), while the preference
        // ec_last_visit_date holds the displayed form of the same date.
        waitFor(() -> day(-145).equals(localVisitDate(ms)));
        assertEquals(day(-145), serverRows("ec.vstInfoNewVer", ms).getJSONArray(0).getString(12));
        assertEquals(viewDate(day(-145)), prefs().getString("ec_last_visit_date", ""));
    }

    @Test
    public void editPregnancyPageOne() throws Exception {
        String ms = postMother("Sima Bera", "191234567812", SC, 2);
        logIn();
        migrateIn(ms);
        openForEdit(ms, false);
        waitFor(() -> shown() instanceof EditPregnantWomanPg1UI);
        EditText weight = view(R.id.edtPg1Wgt);
        waitFor(() -> weight.getText().toString().equals("48"));

        type(R.id.edtPg1Add, "");
        upload(R.id.btnPg1SaveContinue);
        // Unlike the other validation toasts here, this one is polled rather than read at once.
        waitFor(() -> "Please Enter Address!".equals(toast()));

        type(R.id.edtPg1Add, "Bakultala Para");
        type(R.id.edtPg1Wgt, "49.5");
        type(R.id.edtPg1Hgt, "153");
        upload(R.id.btnPg1SaveContinue);
        waitFor(() -> dialogMessage().equals("File successfully uploaded in the server."));
        // getAll() with get(0) reads the first page-one row of the whole table, so the check
        // relies on this mother's row being that first row.
        waitFor(() -> "49.5".equals(room(db -> db.pWPG1Dao().getAll()).get(0).getPg1_wgt()));
        PWPG1 pg1 = room(db -> db.pWPG1Dao().getAll()).get(0);
        assertEquals("Bakultala Para", pg1.getPg1_add());
        assertEquals("153", pg1.getPw_ht());
        // Entries 16, 26 and 38 of the first server row carry the address, weight and height as
        // typed.
        JSONArray onServer = serverRows("pw.pg1Info", ms).getJSONArray(0);
        assertEquals("Bakultala Para", onServer.getString(16));
        assertEquals("49.5", onServer.getString(26));
        assertEquals("153", onServer.getString(38));
    }

    @Test
    public void editPregnancyPageTwoThroughPageBar() throws Exception {
        String ms = postMother("Rekha Maity", "191234567813", SC, 4);
        logIn();
        migrateIn(ms);
        // The first ANC visit of an earlier pregnancy.
        room(db -> {
            // Written through raw SQL with an LMP 900 days back and week '30', so that the end of
            // the test can show the edit leaves this row alone while it rewrites visit 1 of the
            // current pregnancy.
            db.getOpenHelper().getWritableDatabase().execSQL("insert into mst_pw_anc_details (mct_id, anc_visit_no, lmp_date,"
                    + " anc_date, week_preg, save_stat) values (?, '1', ?, ?, '30', 'savecon')", new Object[] {ms, day(-900), day(-690)});
            return null;
        });
        openForEdit(ms, false);
        waitFor(() -> shown() instanceof EditPregnantWomanANCUI);
        // The page bar's p6 has no delivery data to open and answers with a toast; p4 switches to
        // page two, whose header is checked next.
        click(R.id.p6);
        assertEquals("There is no data in PW Delivery to edit.", toast());
        click(R.id.p4);
        waitFor(() -> shown() instanceof EditPregnantWomanPg2UI);
        assertEquals("Data Edit - PW PG2", home.getHeaderTextView().getText().toString());
        EditText lmp = view(R.id.edtPg2LMPdate);
        waitFor(() -> lmp.getText().toString().equals(viewDate(day(-180))));

        pickDate(R.id.edtPg2LMPdate, day(3));
        assertEquals("LMP Date cannot be greater than Current Date!", toast());
        assertEquals("", lmp.getText().toString());

        pickDate(R.id.edtPg2LMPdate, day(-186));
        choose(R.id.spnPg2BloodGrpMthr, "Done");
        choose(R.id.spnPg2BloodGrp, "B+ve");
        upload(R.id.btnPg2SaveContinue);
        waitFor(() -> dialogMessage().equals("File successfully uploaded in the server."));
        waitFor(() -> day(-186).equals(room(db -> db.pWPG2Dao().findByName(ms)).get(0).getLmp_date()));
        PWPG2 pg2 = room(db -> db.pWPG2Dao().findByName(ms)).get(0);
        // The EDD follows the LMP by 280 days: with the LMP at day(-186), it is day(94).
        assertEquals(day(-186 + 280), pg2.getEdd_date());
        assertEquals("2", pg2.getBlood_grp_mthr());
        assertEquals(USER, room(db -> db.pWPG2Dao().getAll()).stream().filter(p -> ms.equals(p.getMct_id()))
                .findFirst().get().getPw2_usr_code());
        // Visit 1 with status savecon now carries the new LMP and week '13', while the row
        // inserted with LMP day(-900) must still read '30'.
        waitFor(() -> day(-186).equals(room(db -> db.pWANCDao().findByNameChk_1(ms, "1", "savecon")).get(0).getLmp_date()));
        waitFor(() -> "13".equals(room(db -> db.pWANCDao().findByNameChk(ms, "1", day(-186), "savecon")).get(0).getWeek_preg()));
        assertEquals("30", room(db -> db.pWANCDao().findByNameChk(ms, "1", day(-900), "savecon")).get(0).getWeek_preg());
        // The preference lmp_dt keeps the stored form of the date, not the displayed one.
        assertEquals(day(-186), prefs().getString("lmp_dt", ""));
        JSONArray onServer = serverRows("pw.pg2Info", ms).getJSONArray(0);
        assertEquals(day(-186), onServer.getString(4));
        assertEquals(day(-186 + 280), onServer.getString(6));
        assertEquals("1", onServer.getString(8));
        assertEquals("2", onServer.getString(9));
        assertEquals(USER, onServer.getString(32));
    }

    @Test
    public void editWeightAndHbOfSecondAncVisit() throws Exception {
        String ms = postMother("Laxmi Jana", "191234567814", SC, 5);
        String anc2 = day(-40);
        logIn();
        migrateIn(ms);
        openForEdit(ms, false);
        waitFor(() -> shown() instanceof EditPregnantWomanANCUI);
        Spinner visits = view(R.id.spnPwAncVisit);
        // Waiting for an adapter with three entries lets the visit list load before ANC2 is chosen
        // by its label, which joins the visit name and the displayed date.
        waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getCount() == 3);
        choose(R.id.spnPwAncVisit, "ANC2 (" + viewDate(anc2) + ")");
        EditText weight = view(R.id.edtPwAncWgt);
        // Visit 2 was posted with weight 52, against 50 for visit 1, which is checked again at the
        // end.
        assertEquals("52", weight.getText().toString());

        pickDate(R.id.edtPwAncVisitDate, day(1));
        assertEquals("ANC2 Date cannot be greater than Current Date!", toast());
        assertEquals("", text(R.id.edtPwAncVisitDate));

        // The refused date emptied the date field; choosing 'Select' and then ANC2 again reloads
        // the visit, and the later check that anc_date is still anc2 depends on this.
        choose(R.id.spnPwAncVisit, "Select");
        choose(R.id.spnPwAncVisit, "ANC2 (" + viewDate(anc2) + ")");
        type(R.id.edtPwAncWgt, "55.5");
        type(R.id.edtPwAncHb, "11.2");
        upload(R.id.btnPwAncSave);
        waitFor(() -> dialogMessage().equals("File successfully uploaded in the server."));
        waitFor(() -> "55.5".equals(anc(ms, "2").getWght_pw()));
        assertEquals("11.2", anc(ms, "2").getHb());
        assertEquals(anc2, anc(ms, "2").getAnc_date());
        assertEquals("50", anc(ms, "1").getWght_pw());
        assertEquals(anc2, prefs().getString("last_anc_dt", ""));
        // Row 1 of the server rows is visit 2, since its entry 0 is '2'; row 0, visit 1, must
        // still show weight 50.
        JSONArray onServer = serverRows("pw.ancInfo", ms).getJSONArray(1);
        assertEquals("2", onServer.getString(0));
        assertEquals(anc2, onServer.getString(17));
        assertEquals("55.5", onServer.getString(18));
        assertEquals("11.2", onServer.getString(21));
        assertEquals("50", serverRows("pw.ancInfo", ms).getJSONArray(0).getString(18));
    }

    /**
     * Returns the first local ANC row for this mother, visit number and status savecon; get(0)
     * throws if none matches.
     */
    private static PWANC anc(String ms, String visit) throws Exception {
        return room(db -> db.pWANCDao().findByNameChk_1(ms, visit, "savecon")).get(0);
    }

    /**
     * Returns an empty string when no visit row exists yet, so the waitFor that polls it gets a
     * plain mismatch instead of an exception.
     */
    private static String localVisitDate(String ms) {
        List<String[]> visits = rows("select vst_dt from mst_ec_visit_details_new_ver where mct_id = ?", ms);
        return visits.isEmpty() ? "" : visits.get(0)[0];
    }

    /**
     * Returns the first registration row for the id; get(0) throws if the list is empty.
     */
    private static EcRegistration ec(String ms) throws Exception {
        List<EcRegistration> rows = room(db -> db.ecRegistrationDao().findByName(ms));
        return rows.get(0);
    }
}
