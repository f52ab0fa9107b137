package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.child_care.ChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.frags.MigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SearchUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.json.JSONObject;
import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** J12-J14: a child born to a registered mother. */
public class ChildCareTest extends AppTest {

    private static final String SC = "09011001";
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate BORN = TODAY.minusMonths(10);

    /** J12: the child found by its id (brought in from the server with its mother) is registered. */
    @Test
    public void registerChildOfRegisteredMother() throws Exception {
        String[] ids = postMotherAndChild("Sabita Pramanik");
        String ms = ids[0];
        String child = ids[1];
        logIn();
        bringIn(child);
        openChild(child, "Registration");
        waitFor(() -> shown() instanceof ChildRegUI
                && text(R.id.edtCRDoBChild).equals(ddmmyyyy(BORN)) && text(R.id.edtCRChildName).startsWith("Baby of"));
        assertEquals(child, text(R.id.edtCRMsid));
        assertEquals(ms, text(R.id.edtCRMsIdMother));
        assertEquals("Female", text(R.id.edtCRSexChild));

        // Mistake: registered before the child was born.
        pickDate(R.id.edtCRRegDate, BORN.minusDays(1));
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

        List<ChildReg> reg = room(db -> db.childRegDao().findByName(ms, child));
        assertEquals(1, reg.size());
        assertEquals("Tumpa Pramanik", reg.get(0).getInfant_name());
        assertEquals(BORN.plusDays(7).toString(), reg.get(0).getMct_ch_reg_dt());
        assertEquals("090110102", reg.get(0).getVill_code());
        assertEquals("110102", reg.get(0).getAsha_id());
        assertEquals("CT", reg.get(0).getRch_stat());
        assertEquals("1", reg.get(0).getUpd_stat());
        waitFor(() -> "CT".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1(child)).get(0).getC_stat()));
        JSONObject onServer = new JSONObject(server("mobile/ch.childRegInfo", "migr_mct_code", ms)
                .replaceAll("^\\[\\[", "{\"r\":[").replaceAll("]]$", "]}"));
        assertEquals("Tumpa Pramanik", onServer.getJSONArray("r").getString(4));
    }

    /** J13: two vaccines of one visit, then the child's closure (migrated out). */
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
        waitFor(() -> shown() instanceof ChildTrackingUI && row("OPV-1") != null && row("Penta-1") != null);

        List<ChildTracking> given = room(db -> db.childTrackingDao().findByName(child));
        List<String> doses = new ArrayList<>();
        for (ChildTracking t : given) {
            doses.add(t.getImm_id() + "@" + t.getInfant_immu_dt() + "/" + t.getUpd_stat());
        }
        doses.sort(null);
        String on = BORN.plusWeeks(6).toString();
        assertEquals(List.of("16@" + on + "/1", "3@" + on + "/1"), doses);
        String onServer = server("mobile/ch.childTrackingInfo2ndPhase", "migr_mct_code", ids[0]);
        assertTrue(onServer, onServer.contains("\"3\",\"\",\"" + on) && onServer.contains("\"16\",\"\",\"" + on));

        click(R.id.expnBtnCTresnClose);
        choose(R.id.spnCTCloseReason, "Migrated Out (Left)");
        click(R.id.btnCTUpdClosStat);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
        waitFor(() -> "INAC8".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1(child)).get(0).getC_stat()));
        assertEquals("2", room(db -> db.childClosUpdStatDao().getAll()).get(0).getRsn_cs());
        assertTrue(server("mobile/ch.childRegInfo", "migr_mct_code", ids[0]).contains("\"INAC8\""));
    }

    /**
     * J14: the medical visit of the MR-1 immunisation is saved, found again when its form is
     * opened again (issue 9, item 5), and saved again without a second row.
     */
    @Test
    public void recordChildMedicalVisitAndOpenItAgain() throws Exception {
        String[] ids = postMotherAndChild("Mampi Dolui");
        String child = ids[1];
        postChildRegistration(ids, "Riya Dolui");
        post("ch.childTrackingUpload", "mct_ch_id", child, "mct_id", ids[0], "sid", SC, "vill_code", "090110101",
                "anm_id", "50001", "asha_id", "110101", "data",
                "'" + child + "','34','" + BORN.plusMonths(9) + "','','','','','0000-00-00','','','7.9'");
        logIn();
        bringIn(child);
        openChild(child, "Tracking");
        waitFor(() -> shown() instanceof ChildTrackingUI && row("MR-1") != null);
        row("MR-1").performClick();
        idle();
        waitFor(() -> shown() instanceof ChildMedicalUI);
        assertEquals(child, text(R.id.edtCMMsid));
        assertEquals("", text(R.id.edtCMvisitDate));

        // Mistake: a visit after today.
        pickDate(R.id.edtCMvisitDate, TODAY.plusDays(1));
        assertEquals("Date of Visit cannot be greater than Current Date!", toast());
        assertEquals("", text(R.id.edtCMvisitDate));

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
        waitFor(() -> shown() instanceof ChildMedicalUI && text(R.id.edtCMvisitDate).equals(ddmmyyyy(visit)));
        assertEquals("8.15", text(R.id.edtCMweight));
        assertEquals("Yes", ((Spinner) view(R.id.spnCMgivenORS15day)).getSelectedItem().toString());
        // A corrected weight saved again replaces the visit on the server and is what the form shows.
        type(R.id.edtCMweight, "8.3");
        save();
        waitFor(() -> shown() instanceof ChildMedicalUI && text(R.id.edtCMweight).equals("8.3"));
        assertEquals(ddmmyyyy(visit), text(R.id.edtCMvisitDate));

        List<ChildMedical> visits = room(db -> db.childMedicalDao().findByName(child, "34"));
        ChildMedical last = visits.get(visits.size() - 1);
        assertEquals(visit.toString(), last.getVisit_Date());
        assertEquals("8.3", last.getChild_Weight());
        assertEquals("1", last.getORS_Given());
        assertEquals("1", last.getUpd_stat());
        String onServer = server("mobile/ch.childMedicalInfo", "migr_mct_code", ids[0]);
        assertEquals(onServer, 1, onServer.split("\"" + visit + "\",", -1).length - 1);
        assertTrue(onServer, onServer.contains("\"" + visit + "\",\"8.3\",\"1\",\"1\",\"1\""));
    }

    // ------------------------------------------------------------------------------------------

    /** Lets the screen's pending database look-ups finish (a spinner may report one choice twice). */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /** Saves the medical form and leaves its "uploaded" message. */
    private void save() throws Exception {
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
        String husband = "Ratan " + mother.split(" ")[1];
        String reg = BORN.minusMonths(11).toString();
        String ms = post("ec.regUpload", "sid", SC, "cn_bk_code", "09011", "vl_code", "090110101", "srl_no", "3",
                "anm_id", "50001", "asha_id", "110101", "name_wom", mother, "name_husb", husband, "whos_mobile", "W",
                "mob_no", "9830045678", "reg_dt", reg, "fin_yr", finYear(reg), "cur_age_yr", "23", "ec_stcd", "19",
                "m_add", "Station Road", "religion", "2", "m_cast", "1", "apl_bpl", "1").getString("ms_code");
        String pgReg = BORN.minusMonths(7).toString();
        post("pw.pg1Upload", "mct_id", ms, "sl_no", "3", "anm_id", "50001", "asha_id", "110101", "pw_reg_dt", pgReg,
                "fin_year", finYear(pgReg), "pw_name", mother, "hus_name", husband, "pw_add", "Station Road",
                "mob_no", "9830045678", "sid", SC, "vill_code", "090110101");
        String lmp = BORN.minusDays(275).toString();
        post("pw.pg2Upload", "mct_id", ms, "lmp_dt", lmp, "fin_yr_lmp", finYear(lmp),
                "edd_dt", BORN.plusDays(5).toString(), "sid", SC);
        post("pw.deliveryUploadCovid", "mct_id", ms, "sl_no", "3", "preg_reg_dt", pgReg, "preg_mom_nm", mother,
                "anm_id", "50001", "asha_id", "110101", "delv_dt", BORN.toString(), "fin_yr_delv", finYear(BORN.toString()),
                "delv_tm", "09:15:AM", "delv_place", "2", "delv_loc", "F0901101", "delv_outcome", "1", "delv_lbirth", "1",
                "delv_sbirth", "0", "sid", SC);
        String child = post("pw.infantdetailsUploadHeadCir", "mct_id", ms, "sl_no", "3", "preg_reg_dt", pgReg,
                "infant_nm", "Baby of " + mother, "delv_dt", BORN.toString(), "fin_yr_delv", finYear(BORN.toString()),
                "anm_id", "50001", "asha_id", "110101", "infant_term", "1", "preg_mom_nm", mother, "infant_sex", "F",
                "infant_wght_kg", "2.8", "head_circ", "33", "sid", SC).getString("ch_code");
        return new String[]{ms, child};
    }

    /** The child's registration, as another device would post it. */
    private static void postChildRegistration(String[] ids, String name) throws Exception {
        String regDt = BORN.plusDays(10).toString();
        post("ch.childRegUpload", "mct_ch_id", ids[1], "mct_ch_reg", "5", "mct_ch_reg_dt", regDt,
                "fin_yr_delv", finYear(BORN.toString()), "infant_name", name, "infant_sex", "F",
                "infant_mom_nm", "Mother of " + name, "infant_ref_mob", "W", "infant_mob", "9830045678",
                "mct_id", ids[0], "infant_add", "Station Road", "infant_wght_kg", "2.8", "infant_religion", "2",
                "infant_caste", "1", "anm_id", "50001", "asha_id", "110101", "sid", SC, "vill_code", "090110101");
    }

    private static JSONObject post(String path, String... kv) throws Exception {
        JSONObject data = new JSONObject();
        data.put("app_ver", "13");
        data.put("file_id", "88888_" + System.nanoTime());
        data.put("obj_dt", TODAY.toString());
        data.put("obj_time", "09-00-00");
        data.put("obj_imei", "88888");
        data.put("user_code", "anm_other");
        for (int i = 0; i < kv.length; i += 2) {
            data.put(kv[i], kv[i + 1]);
        }
        return new JSONObject(server("mobile/" + path, "data", data.toString()));
    }

    /**
     * Child search by the child id: nothing found here, "Search in Web?", "Migrate In", and the
     * download of the mother's records until its last step.
     */
    private void bringIn(String child) throws Exception {
        click(R.id.btnSrch);
        waitFor(() -> shown() instanceof SearchUI);
        click(R.id.rbSrchChild);
        type(R.id.edtSrchRch, child);
        click(R.id.btnSearch);
        waitFor(() -> "This Child does not exist. Do you want to Search in Web?".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().contains("Do you want to Migrate In?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof MigrateDataUI);
        waitFor(() -> {
            Dialog d = dialog();
            return dialogMessage().startsWith("Data Download Complete!") || d instanceof ProgressDialog && !d.isShowing()
                    && String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage())
                    .startsWith("Downloading Child Tracking Medical");
        });
        waitFor(() -> !room(db -> db.pWInfantDetailsDao().getSearchChild_1(child)).isEmpty());
        if (dialogMessage().startsWith("Data Download Complete!")) {
            press(DialogInterface.BUTTON_POSITIVE);
        } else {
            view(R.id.header_image_bck).performClick();
            idle();
            press(DialogInterface.BUTTON_POSITIVE);
        }
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /** Child search by the child id and a tap on its row, whose status is the one given. */
    private void openChild(String child, String status) throws Exception {
        click(R.id.btnSrch);
        waitFor(() -> shown() instanceof SearchUI);
        click(R.id.rbSrchChild);
        type(R.id.edtSrchRch, child);
        click(R.id.btnSearch);
        RecyclerView list = view(R.id.rvChildSrchList);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        String row = texts(list.getChildAt(0));
        assertTrue(row, row.contains(child) && row.contains(status));
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        idle();
        assertEquals(child, AppContext.MCT_CHILD_ID);
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The row of the immunisation table whose first cell is the given name. */
    private TableRow row(String name) {
        TableLayout table = home.findViewById(R.id.tabChildTracking);
        for (int i = 0; table != null && i < table.getChildCount(); i++) {
            View r = table.getChildAt(i);
            if (r instanceof TableRow && ((TableRow) r).getChildCount() > 0
                    && name.equals(((TextView) ((TableRow) r).getChildAt(0)).getText().toString())) {
                return (TableRow) r;
            }
        }
        return null;
    }

    private String text(int id) {
        return ((EditText) view(id)).getText().toString();
    }

    private void pickDate(int field, LocalDate date) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String ddmmyyyy(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String finYear(String date) {
        int y = Integer.parseInt(date.substring(0, 4));
        return Integer.parseInt(date.substring(5, 7)) <= 3 ? (y - 1) + "-" + y : y + "-" + (y + 1);
    }
}
