/*
 * Tests the data-edit screens for the later stages of a mother's record (delivery, infant details
 * and PNC) and for a registered child and a direct child. Each test first calls delivered, which
 * posts a full history to the server, logs in, synchronises it, and sets the mother, child and
 * dirChild ids. The test then opens one record for edit, checks the toast for an invalid entry,
 * makes a valid change and uploads it. It then reads the change back from the local database,
 * through DAOs or raw SQL via rows, and from the server via serverRows. Screens show dates as
 * day-month-year, while the database and the server replies hold year-month-day.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildSearchUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildUpdEditUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanDeliveryUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanInfantDetailsUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanPNCUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** Data edit of delivery, infant, PNC, child and direct-child records. */
public class DataEditLaterPagesTest extends AppTest {

    /** A date after today. */
    private static final String NEXT_YEAR = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-10";

    /** Ids the server gave the records of {@link #delivered}. */
    private String mother, child, dirChild;

    /**
     * The delivery date moves one day earlier and the person who conducted the delivery changes;
     * both must reach the local and server records.
     */
    @Test
    public void deliveryEdit() throws Exception {
        delivered("Asha Delivery");
        openForEdit(mother, false);
        infantDetailsShown();
        click(R.id.p6);
        waitFor(() -> shown() instanceof EditPregnantWomanDeliveryUI);
        // On opening, the screen asks the server for the mother's last two delivery dates.
        waitFor(() -> "05-10-2024".equals(text(R.id.edtDlDelDate)) && "Doctor".equals(selected(R.id.spnDlCondcDlvery)));
        assertEquals("10-03-2024", text(R.id.edtDelLastANCDate));

        // NEXT_YEAR is the tenth of January of the following year (for year Y it is (Y+1)-01-10),
        // so it always lies after today and is refused.
        pickDate(R.id.edtDlDelDate, NEXT_YEAR);
        assertEquals("PW Delivery Date cannot be greater than Current Date!", toast());
        // A refused date leaves the previous value in the field instead of clearing it.
        assertEquals("05-10-2024", text(R.id.edtDlDelDate));
        pickDate(R.id.edtDlDelDate, "2024-10-04");
        choose(R.id.spnDlCondcDlvery, "Staff Nurse");
        upload(R.id.btnDlDelSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // The infant row holds its own copy of the delivery date, and the edit must update it too;
        // the test polls because the write ends after the upload.
        waitFor(() -> "2024-10-04".equals(room(db -> db.pWInfantDetailsDao().getInfantDataEdit(mother, child)).get(0).getDelv_dt()));
        PWDelivery delivery = room(db -> db.pWDeliveryDao().findByName(mother)).get(0);
        assertEquals("2024-10-04", delivery.getDelv_dt());
        // The "Staff Nurse" choice is stored as the code checked here.
        assertEquals("4", delivery.getDelv_conduct_nm());
        assertEquals("2024-2025", delivery.getFin_yr_delv());
        JSONArray onServer = serverRows("pw.deliveryInfoCovid", mother);
        // Exactly one delivery row on the server shows that the edit replaced the row instead of
        // adding one.
        assertEquals(1, onServer.length());
        assertEquals("2024-10-04", onServer.getJSONArray(0).getString(12));
        assertEquals("4", onServer.getJSONArray(0).getString(18));
        // The delivery-date lookup returns the edited date in display form under "curr_dt".
        assertEquals("04-10-2024", new JSONObject(server("mobile/pw.deliverydateEdit", "data",
                new JSONObject().put("mct_id", mother).toString())).getString("curr_dt"));
    }

    @Test
    public void pncEdit() throws Exception {
        delivered("Mala Pnc");
        // Her first PNC visit after an earlier delivery.
        room(db -> {
            db.getOpenHelper().getWritableDatabase().execSQL("insert into mst_pw_pnc_details (mct_id, delv_dt, pp_id, pnc_dt,"
                    + " pnc_m_death) values (?, '2022-06-01', '1', '2022-06-02', '0')", new Object[] {mother});
            return null;
        });
        openForEdit(mother, false);
        infantDetailsShown();
        click(R.id.p8);
        waitFor(() -> shown() instanceof EditPregnantWomanPNCUI);

        click(R.id.expnBtnPncM);
        waitFor(() -> "05-10-2024".equals(text(R.id.edtPncDelvryDateM)) && view(R.id.llPncSaveContinueM).isShown());
        // Uploading before a PNC period is picked is refused with a toast.
        upload(R.id.btnPncSaveContinueM);
        assertEquals("Please select PNC Period.", toast());
        choose(R.id.spnPncPerdM, "1st Day");
        // Picking the period fills the visit date with the day after delivery.
        waitFor(() -> "06-10-2024".equals(text(R.id.edtPncVisitDateM)));
        pickDate(R.id.edtPncVisitDateM, "2024-10-07");
        upload(R.id.btnPncSaveContinueM);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        // The infant section appears once the mother's PNC is saved and its dialog is dismissed.
        waitFor(() -> shown() instanceof EditPregnantWomanPNCUI && view(R.id.expnBtnPncC).isShown());

        click(R.id.expnBtnPncC);
        Spinner infants = view(R.id.spnPncInfantRegNo);
        // The infant spinner must be filled and must select this child before the infant PNC can
        // be edited.
        waitFor(() -> view(R.id.llPncSaveContinueC).isShown() && infants.getAdapter() != null
                && String.valueOf(infants.getSelectedItem()).startsWith(child));
        choose(R.id.spnPncPerdC, "1st Day");
        waitFor(() -> "06-10-2024".equals(text(R.id.edtPncVisitDateC)));
        pickDate(R.id.edtPncVisitDateC, "2024-10-08");
        upload(R.id.btnPncSaveContinueC);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // The infant PNC is written after the upload, so it is polled.
        waitFor(() -> "2024-10-08".equals(room(db -> db.pWPNCinfantDao().findByChildId(mother, child)).get(0).getPnc_dt()));
        assertEquals("2024-10-07", room(db -> db.pWPNCDao().findByName(mother)).get(0).getPnc_dt());
        // The PNC row of the earlier delivery still holds its own date.
        assertEquals("2022-06-02", room(db -> db.pWPNCDao().tableDisplay(mother, "2022-06-01")).get(0).getPnc_dt());
        // The server rows keep the PNC date at index 16 for the mother and at index 15 for the
        // infant.
        assertEquals("2024-10-07", serverRows("pw.pncInfo", mother).getJSONArray(0).getString(16));
        assertEquals("2024-10-08", serverRows("pw.pncInfantInfo", mother).getJSONArray(0).getString(15));
    }

    @Test
    public void childRegistrationEdit() throws Exception {
        delivered("Gita Childreg");
        openForEdit(child, true);
        waitFor(() -> shown() instanceof EditChildRegUI && "Rupa Gita Childreg".equals(text(R.id.edtCRChildName)));
        assertEquals("20-10-2024", text(R.id.edtCRRegDate));
        assertEquals("Mother", selected(R.id.spnCRWhosMobile));

        // An empty child name is refused before any upload.
        type(R.id.edtCRChildName, "");
        upload(R.id.btnCRSaveContinue);
        assertEquals("Please Enter Name of Child!", toast());
        type(R.id.edtCRChildName, "Rupali Gita");
        // Switching the phone owner to "Father" changes the stored reference code and needs a
        // mobile number.
        choose(R.id.spnCRWhosMobile, "Father");
        type(R.id.edtCRMoblieNo, "9830099999");
        pickDate(R.id.edtCRRegDate, "2024-10-22");
        upload(R.id.btnCRSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // The infant record shows the new name once the upload has been applied locally.
        waitFor(() -> "Rupali Gita".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1_edit(child)).get(0).getInfant_nm()));
        ChildReg reg = room(db -> db.childRegDao().findByName(mother, child)).get(0);
        assertEquals("Rupali Gita", reg.getInfant_name());
        assertEquals("2024-10-22", reg.getMct_ch_reg_dt());
        assertEquals("H", reg.getInfant_ref_mob());
        assertEquals("9830099999", reg.getInfant_mob());
        // rows returns each result row as a String array; the new name must also be written to the
        // new-name table.
        assertEquals("Rupali Gita", rows("select ch_new_name from mst_child_new_name where mct_ch_id = ?", child).get(0)[0]);
        JSONArray onServer = serverRows("ch.childRegInfo", mother).getJSONArray(0);
        assertEquals("2024-10-22", onServer.getString(2));
        assertEquals("Rupali Gita", onServer.getString(4));
        assertEquals("9830099999", onServer.getString(9));
    }

    @Test
    public void childImmunisationAndClosureEdit() throws Exception {
        delivered("Rina Childtrack");
        openForEdit(child, true);
        waitFor(() -> shown() instanceof EditChildRegUI && "20-10-2024".equals(text(R.id.edtCRRegDate)));
        click(R.id.p2);
        waitFor(() -> shown() instanceof EditChildTrackingUI);
        Spinner doses = view(R.id.spnCTImmunization);
        // The dose spinner must hold more than one entry before a dose can be chosen.
        waitFor(() -> doses.getAdapter() != null && doses.getAdapter().getCount() > 1);

        // Uploading with no dose chosen is refused.
        upload(R.id.btnCTSaveContinue);
        assertEquals("Please Select Immunization!", toast());
        choose(R.id.spnCTImmunization, "OPV-1");
        // Choosing a dose that is already recorded fills its saved date.
        waitFor(() -> "16-11-2024".equals(text(R.id.edtCTImmuDate)));
        pickDate(R.id.edtCTImmuDate, NEXT_YEAR);
        assertEquals("Immunization Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtCTImmuDate, "2024-11-18");
        upload(R.id.btnCTSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof EditChildTrackingUI);
        // The edited date is stored under dose id "3", the id this dose is posted with in
        // delivered.
        waitFor(() -> "2024-11-18".equals(room(db -> db.childTrackingDao().checkingVaccination(child, "3")).get(0).getInfant_immu_dt()));

        // Pressing the closure button before a reason is picked is refused.
        click(R.id.btnCTUpdClosStat);
        assertEquals("Please Select Close Reason!", toast());
        choose(R.id.spnCTCloseReason, "Death");
        pickDate(R.id.edtCTDeathDate, "2024-11-20");
        choose(R.id.spnCTPlaceDeath, "Home");
        choose(R.id.spnCTCauseDeath, "High Fever");
        click(R.id.btnCTUpdClosStat);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);

        // The closed status reaches the infant row only after the upload, so it is polled.
        waitFor(() -> "INAC8".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1_edit(child)).get(0).getC_stat()));
        // Only the closure row of this test's child is read, rather than whatever row comes first.
        ChildClosUpdStat closure = room(db -> db.childClosUpdStatDao().getAll()).stream()
                .filter(c -> child.equals(c.getMct_ch_id())).findFirst().get();
        assertEquals("1", closure.getRsn_cs());
        assertEquals("2", closure.getDth_cs());
        JSONArray onServer = serverRows("ch.childTrackingInfo2ndPhase", mother);
        boolean opv1 = false;
        // opv1 becomes true if any row holds dose "3" with the new date, while every row must
        // carry the closed status at index 40.
        for (int i = 0; i < onServer.length(); i++) {
            JSONArray row = onServer.getJSONArray(i);
            opv1 |= "3".equals(row.getString(24)) && "2024-11-18".equals(row.getString(26));
            assertEquals("INAC8", row.getString(40));
        }
        assertTrue(opv1);
    }

    @Test
    public void directChildRegistrationEdit() throws Exception {
        delivered("Tara Dirreg");
        directChildForEdit();
        // The carer name shows that the direct child's registration has loaded.
        waitFor(() -> "Carer Tara Dirreg".equals(text(R.id.edtCGName)));
        assertEquals("15-01-2024", text(R.id.edtChilDelDate));

        // The same one-year-ahead date as in the other tests, now checked against the child's
        // delivery date.
        pickDate(R.id.edtChilDelDate, NEXT_YEAR);
        assertEquals("Child Delivery Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtChilDelDate, "2024-01-16");
        // Carer name, phone number and delivery date are all edited and must all come back from
        // both stores.
        type(R.id.edtCGName, "Tara Devi");
        type(R.id.edtCGPhoneNo, "9830077777");
        upload(R.id.btnDirChRegSave);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // Raw SQL on the direct-child table, keyed by the id the server gave in delivered.
        String[] reg = rows("select cg_nm, cg_mob_no, chd_delv_dt from mst_dir_child_reg_details where chd_id = ?", dirChild).get(0);
        assertEquals("Tara Devi", reg[0]);
        assertEquals("9830077777", reg[1]);
        assertEquals("2024-01-16", reg[2]);
        JSONArray onServer = serverRows("ch.DirChildRegInfo", dirChild).getJSONArray(0);
        assertEquals("Tara Devi", onServer.getString(5));
        assertEquals("9830077777", onServer.getString(6));
        // The server row keeps the delivery date at index 20.
        assertEquals("2024-01-16", onServer.getString(20));
    }

    @Test
    public void directChildImmunisationEdit() throws Exception {
        delivered("Uma Dirtrack");
        directChildForEdit();
        waitFor(() -> "Carer Uma Dirtrack".equals(text(R.id.edtCGName)));
        click(R.id.p2);
        waitFor(() -> shown() instanceof EditDirectChildTrackingUI);
        choose(R.id.spnCTImmunization, "OPV-1");
        // Choosing the dose fills its saved date.
        waitFor(() -> "26-02-2024".equals(text(R.id.edtCTImmuDate)));

        // A date before the child's delivery date is refused, and the field keeps the saved date.
        pickDate(R.id.edtCTImmuDate, "2024-01-10");
        assertEquals("Child Immunization Date cannot be less than Child Delivery Date!", toast());
        assertEquals("26-02-2024", text(R.id.edtCTImmuDate));
        pickDate(R.id.edtCTImmuDate, "2024-02-28");
        upload(R.id.btnCTSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        assertEquals("2024-02-28", rows("select infant_immu_dt from mst_dir_child_tracking_details where chd_id = ? and imm_id = ?",
                dirChild, "3").get(0)[0]);
        // The MR-1 dose, id "34", must keep its date after the other dose is edited.
        assertEquals("2024-10-15", rows("select infant_immu_dt from mst_dir_child_tracking_details where chd_id = ? and imm_id = ?",
                dirChild, "34").get(0)[0]);
        JSONArray onServer = serverRows("ch.DirChildTrackingInfo", dirChild);
        String opv1 = "";
        // The loop keeps the date of the last server row whose dose id is "3".
        for (int i = 0; i < onServer.length(); i++) {
            opv1 = "3".equals(onServer.getJSONArray(i).getString(4)) ? onServer.getJSONArray(i).getString(5) : opv1;
        }
        assertEquals("2024-02-28", opv1);
    }

    @Test
    public void directChildMedicalEdit() throws Exception {
        delivered("Nila Dirmed");
        directChildForEdit();
        waitFor(() -> "Carer Nila Dirmed".equals(text(R.id.edtCGName)));
        click(R.id.p2);
        waitFor(() -> shown() instanceof EditDirectChildTrackingUI);
        view(R.id.tabChildTracking);
        // The MR-1 dose row is tapped to open its medical visit.
        waitFor(() -> doseRow("MR-1") != null);
        doseRow("MR-1").performClick();
        idle();
        // The visit saved in delivered fills the form, with its weight.
        waitFor(() -> shown() instanceof EditDirectChildMedicalUI && "15-10-2024".equals(text(R.id.edtCMvisitDate)));
        assertEquals("8.2", text(R.id.edtCMweight));

        pickDate(R.id.edtCMvisitDate, NEXT_YEAR);
        assertEquals("Date of Visit cannot be greater than Current Date!", toast());
        pickDate(R.id.edtCMvisitDate, "2024-10-17");
        type(R.id.edtCMweight, "8.4");
        upload(R.id.btnCRSaveUpload);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // Ordering by visit date makes the last row the latest visit, whatever older rows remain.
        List<String[]> visits = rows("select Visit_Date, Child_Weight, upd_stat from mst_dir_child_medical_details"
                + " where mct_ch_id = ? and imm_id = ? order by Visit_Date", dirChild, "34");
        assertEquals("2024-10-17", visits.get(visits.size() - 1)[0]);
        assertEquals("8.4", visits.get(visits.size() - 1)[1]);
        assertEquals("1", visits.get(visits.size() - 1)[2]);
        JSONArray onServer = serverRows("ch.dirChildMedicalInfo", dirChild);
        // Exactly one server row shows the edit replaced the visit instead of adding one.
        assertEquals(1, onServer.length());
        assertEquals("2024-10-17", onServer.getJSONArray(0).getString(8));
        assertEquals("8.4", onServer.getJSONArray(0).getString(9));
    }

    @Test
    public void infantDetailsEdit() throws Exception {
        delivered("Bela Infant");
        openForEdit(mother, false);
        infantDetailsShown();
        // Choosing this infant loads its birth weight and dose dates into the form.
        choose(R.id.spnInfantRegNo, child);
        waitFor(() -> "2.8".equals(text(R.id.edtInfantWeightBirth)));
        assertEquals("05-10-2024", text(R.id.edtInfantBCGdate));

        pickDate(R.id.edtInfantBCGdate, NEXT_YEAR);
        assertEquals("BCG Dose Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtInfantBCGdate, "2024-10-06");
        type(R.id.edtInfantWeightBirth, "3.1");
        upload(R.id.btnInfantSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // The new BCG date must also reach the child's tracking row under dose id "1".
        waitFor(() -> room(db -> db.childTrackingDao().checkingVaccination(child, "1")).get(0)
                .getInfant_immu_dt().equals("2024-10-06"));
        PWInfantDetails infant = room(db -> db.pWInfantDetailsDao().getInfantDataEdit(mother, child)).get(0);
        assertEquals("3.1", infant.getInfant_wght_kg());
        assertEquals("2024-10-06", infant.getInfant_bcg_dose());
        // The OPV-0 date posted with the infant stays as it was.
        assertEquals("2024-10-05", infant.getInfant_opv0_dose());
        JSONArray onServer = serverRows("pw.infantdetailsInfoHeadCir", mother).getJSONArray(0);
        assertEquals("3.1", onServer.getString(14));
        assertEquals("2024-10-06", onServer.getString(18));
    }

    /**
     * A mother of the sample sub-centre, delivered of one child that is registered and immunised,
     * and a direct child with an immunisation and an MR-1 medical visit, posted to the server as
     * another device of the sub-centre would; then the app logs in and synchronises them in.
     */
    private void delivered(String name) throws Exception {
        // Registers a couple in the sample village; every later post uses the mother id returned
        // here.
        mother = postCouple(name, "Husband " + name, "090110101", "2024-01-10", "srl_no", "11", "cur_age_yr", "25",
                "cur_age_yr_husb", "30", "m_add", "Amtala", "pin_cd", "741101");
        postVisit(mother, "090110101", "2024-02-15");
        postPg1(mother, name, "090110101", "2024-02-20", "sl_no", "11", "lst_vis_dt", "2024-02-15",
                "hus_name", "Husband " + name, "lvl", "Block", "pw_add", "Amtala", "pw_pin", "741101", "pw_age", "25");
        postPg2(mother, "2024-01-05");
        postAnc(mother, 1, "090110101", "2024-02-20", "2024-03-10", "sl_no", "11", "pw_name", name,
                "lmp_dt", "2024-01-05", "fin_yr_lmp", "2023-2024", "edd_dt", "2024-10-11", "abort_yn", "0",
                "mat_death_yn", "0", "preg_week", "9");
        // The delivery is posted on the day the infant record uses as its birth date.
        postDelivery(mother, name, "2024-10-05", "sl_no", "11", "preg_reg_dt", "2024-02-20", "cov_vacc_ds", "2",
                "cov_vacc_nm", "Covishield", "cov_vacc_nm_oth", "N/A", "last_anc_dt", "2024-03-10", "edd_dt", "2024-10-11",
                "delv_sbirth", "N/A", "discharge_dt", "2024-10-07", "discharge_tm", "11:0:AM", "payment_recv_yn", "0");
        // The child id the server returns is kept for the infant, PNC, registration and dose posts
        // below.
        child = postInfant(mother, name, "Baby of " + name, "2024-10-05", "2024-10-05", "sl_no", "11",
                "preg_reg_dt", "2024-02-20", "infant_term", "F", "if_no_resuc_dn", "N", "infant_birth_defect", "8",
                "infant_breast_feed_1hr", "1");
        post("pw.infantzerodosedtlsUpload", "mct_ch_id", child);
        post("pw.pncUpload", "mct_id", mother, "sl_no", "11", "preg_reg_dt", "2024-02-20", "fin_yr_delv", "2024-2025",
                "delv_dt", "2024-10-05", "pnc_period", "1", "pnc_dt", "2024-10-06", "pnc_ifa_tab", "30",
                "pnc_cal_tab", "30", "pnc_ppc_method", "E", "pnc_m_dang_sign", "N/A", "pnc_ref_faci", "0",
                "pnc_ref_place", "", "pnc_m_death", "0", "pnc_m_death_dt", "", "pnc_remarks", "N/A",
                "vill_code", "090110101");
        post("pw.pncInfantUpload", "mct_id", mother, "mct_ch_id", child, "sl_no", "11", "pnc_period", "1",
                "pnc_dt", "2024-10-06", "wgt_kg", "2.9", "inf_feaver", "2", "inf_dang_sgn", "N/A", "pnc_ref_faci", "0",
                "pnc_ref_place", "", "inf_dth", "0", "dth_dt", "", "dth_cs", "", "dth_plc", "", "pnc_remarks", "N/A",
                "vlcode", "090110101");
        postChildReg(child, mother, "Rupa " + name, "2024-10-20", "mct_ch_reg", "21", "fin_yr_delv", "2024-2025",
                "infant_mom_nm", name, "infant_father_nm", "Husband " + name, "infant_brth_cerif", "N/A",
                "delv_place", "PHC", "delv_loc", "Amtala PHC", "infant_caste", "99");
        // The registration fields are passed again with the dose post, and must agree with the
        // registration above.
        postChildDoses(child, mother, dose(child, "3", "2024-11-16", "4.1"), "mct_ch_reg", "21",
                "fin_yr_delv", "2024-2025", "mct_ch_reg_dt", "2024-10-20", "infant_name", "Rupa " + name,
                "infant_sex", "F", "infant_mom_nm", name, "m_add", "Amtala", "inf_dob", "2024-10-05",
                "infant_wght_kg", "2.8");
        dirChild = postDirectChild("Carer " + name, "2024-01-15", "chd_f_nm", "Father " + name);
        // Two dose strings are joined with '^' to post both doses of the direct child in one call.
        postDirectChildDoses(dirChild, dose(dirChild, "3", "2024-02-26", "") + "^" + dose(dirChild, "34", "2024-10-15", ""));
        postDirectChildMedical(dirChild, "2024-10-15", "8.2");
        // The app logs in and synchronises only after every record is on the server, so the sync
        // brings all of them in.
        logIn();
        synchronize();
    }

    /** The mother's last completed page (status MP) once it has loaded her infants. */
    private void infantDetailsShown() throws Exception {
        waitFor(() -> shown() instanceof EditPregnantWomanInfantDetailsUI);
        Spinner infants = view(R.id.spnInfantRegNo);
        // The infant spinner must hold more than one entry before the infant fields are used.
        waitFor(() -> infants.getAdapter() != null && infants.getAdapter().getCount() > 1);
    }

    private String selected(int spinner) {
        // String.valueOf turns a missing selection into the text "null" instead of throwing.
        return String.valueOf(((Spinner) view(spinner)).getSelectedItem());
    }

    /** ModulesUI "Edit direct child" → "Edit Immunization Data..." → search by child id → its row. */
    private void directChildForEdit() throws Exception {
        click(R.id.btnDataEditDirChild);
        waitFor(() -> shown() instanceof DirectChildUpdEditUI);
        click(R.id.rdEditDirChildImmu);
        waitFor(() -> shown() instanceof DirectChildSearchUI);
        type(R.id.edtSrchRch, dirChild);
        click(R.id.btnSearch);
        RecyclerView list = view(R.id.rvMotherSrchList);
        // Searching by the direct child's own id must return exactly one row, which is then
        // tapped.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor(() -> shown() instanceof EditDirectChildRegUI);
    }

    @Test
    public void deliveryEditKeepsAfternoonTime() throws Exception {
        delivered("Ruma Pmtime");
        room(db -> {
            // The delivery time is set straight in the local table to a PM value before the edit
            // screen reads it.
            db.getOpenHelper().getWritableDatabase().execSQL("update mst_pw_delivery_details set delv_tm = ? where mct_id = ?",
                    new Object[] {"2:30:PM", mother});
            return null;
        });
        openForEdit(mother, false);
        infantDetailsShown();
        click(R.id.p6);
        waitFor(() -> shown() instanceof EditPregnantWomanDeliveryUI);
        // The screen must show the stored PM time as it is.
        waitFor(() -> "05-10-2024".equals(text(R.id.edtDlDelDate)) && "2:30:PM".equals(text(R.id.edtDlDelTime)));
        choose(R.id.spnDlCondcDlvery, "Staff Nurse");
        upload(R.id.btnDlDelSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        // The new code for the person who conducted the delivery shows the edit has been saved
        // locally; the unchanged time is then checked in the same row.
        waitFor(() -> "4".equals(room(db -> db.pWDeliveryDao().findByName(mother)).get(0).getDelv_conduct_nm()));
        assertEquals("2:30:PM", room(db -> db.pWDeliveryDao().findByName(mother)).get(0).getDelv_tm());
        // The server row keeps the delivery time at index 14, and it must still be the PM value.
        assertEquals("2:30:PM", serverRows("pw.deliveryInfoCovid", mother).getJSONArray(0).getString(14));
    }
}
