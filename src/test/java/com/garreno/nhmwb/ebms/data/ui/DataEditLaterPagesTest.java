package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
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
import com.garreno.nhmwb.ebms.data.ui.frags.SearchUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SynchronizeDataUI;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Issue 12, J28-J35: data edit of delivery, infant, PNC, child and direct-child records. */
public class DataEditLaterPagesTest extends AppTest {

    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** Ids the server gave the records of {@link #delivered}. */
    private String mother, child, dirChild;

    @Test
    public void deliveryEdit() throws Exception {
        delivered("Asha Delivery");
        searchForEdit(false, mother);
        infantDetailsShown();
        click(R.id.p6);
        waitFor(() -> shown() instanceof EditPregnantWomanDeliveryUI);
        // On opening, the screen asks the server for the mother's last two delivery dates.
        waitFor(() -> "05-10-2024".equals(text(R.id.edtDlDelDate)) && "Doctor".equals(selected(R.id.spnDlCondcDlvery)));
        assertEquals("10-03-2024", text(R.id.edtDelLastANCDate));

        pickDate(R.id.edtDlDelDate, NEXT_YEAR, 1, 10);
        assertEquals("PW Delivery Date cannot be greater than Current Date!", toast());
        assertEquals("05-10-2024", text(R.id.edtDlDelDate));
        pickDate(R.id.edtDlDelDate, 2024, 10, 4);
        choose(R.id.spnDlCondcDlvery, "Staff Nurse");
        upload(R.id.btnDlDelSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        waitFor(() -> "2024-10-04".equals(room(db -> db.pWInfantDetailsDao().getInfantDataEdit(mother, child)).get(0).getDelv_dt()));
        PWDelivery delivery = room(db -> db.pWDeliveryDao().findByName(mother)).get(0);
        assertEquals("2024-10-04", delivery.getDelv_dt());
        assertEquals("4", delivery.getDelv_conduct_nm());
        assertEquals("2024-2025", delivery.getFin_yr_delv());
        JSONArray onServer = serverRows("pw.deliveryInfoCovid", mother);
        assertEquals(1, onServer.length());
        assertEquals("2024-10-04", onServer.getJSONArray(0).getString(12));
        assertEquals("4", onServer.getJSONArray(0).getString(18));
        JsonObject ask = new JsonObject();
        ask.addProperty("mct_id", mother);
        assertEquals("04-10-2024", new JSONObject(server("mobile/pw.deliverydateEdit", "data", ask.toString())).getString("curr_dt"));
    }

    @Test
    public void pncEdit() throws Exception {
        delivered("Mala Pnc");
        searchForEdit(false, mother);
        infantDetailsShown();
        click(R.id.p8);
        waitFor(() -> shown() instanceof EditPregnantWomanPNCUI);

        click(R.id.expnBtnPncM);
        waitFor(() -> "05-10-2024".equals(text(R.id.edtPncDelvryDateM)) && view(R.id.llPncSaveContinueM).isShown());
        upload(R.id.btnPncSaveContinueM);
        assertEquals("Please select PNC Period.", toast());
        choose(R.id.spnPncPerdM, "1st Day");
        waitFor(() -> "06-10-2024".equals(text(R.id.edtPncVisitDateM)));
        pickDate(R.id.edtPncVisitDateM, 2024, 10, 7);
        upload(R.id.btnPncSaveContinueM);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof EditPregnantWomanPNCUI && view(R.id.expnBtnPncC).isShown());

        click(R.id.expnBtnPncC);
        Spinner infants = view(R.id.spnPncInfantRegNo);
        waitFor(() -> view(R.id.llPncSaveContinueC).isShown() && infants.getAdapter() != null
                && String.valueOf(infants.getSelectedItem()).startsWith(child));
        choose(R.id.spnPncPerdC, "1st Day");
        waitFor(() -> "06-10-2024".equals(text(R.id.edtPncVisitDateC)));
        pickDate(R.id.edtPncVisitDateC, 2024, 10, 8);
        click(R.id.btnPncSaveContinueC);
        waitFor(() -> "Do you want to Upload?".equals(dialogMessage()));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        waitFor(() -> "2024-10-08".equals(room(db -> db.pWPNCinfantDao().findByChildId(mother, child)).get(0).getPnc_dt()));
        assertEquals("2024-10-07", room(db -> db.pWPNCDao().findByName(mother)).get(0).getPnc_dt());
        assertEquals("2024-10-07", serverRows("pw.pncInfo", mother).getJSONArray(0).getString(16));
        assertEquals("2024-10-08", serverRows("pw.pncInfantInfo", mother).getJSONArray(0).getString(15));
    }

    @Test
    public void childRegistrationEdit() throws Exception {
        delivered("Gita Childreg");
        searchForEdit(true, child);
        waitFor(() -> shown() instanceof EditChildRegUI && "Rupa Gita Childreg".equals(text(R.id.edtCRChildName)));
        assertEquals("20-10-2024", text(R.id.edtCRRegDate));
        assertEquals("Mother", selected(R.id.spnCRWhosMobile));

        type(R.id.edtCRChildName, "");
        upload(R.id.btnCRSaveContinue);
        assertEquals("Please Enter Name of Child!", toast());
        type(R.id.edtCRChildName, "Rupali Gita");
        choose(R.id.spnCRWhosMobile, "Father");
        type(R.id.edtCRMoblieNo, "9830099999");
        pickDate(R.id.edtCRRegDate, 2024, 10, 22);
        upload(R.id.btnCRSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        waitFor(() -> "Rupali Gita".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1_edit(child)).get(0).getInfant_nm()));
        ChildReg reg = room(db -> db.childRegDao().findByName(mother, child)).get(0);
        assertEquals("Rupali Gita", reg.getInfant_name());
        assertEquals("2024-10-22", reg.getMct_ch_reg_dt());
        assertEquals("H", reg.getInfant_ref_mob());
        assertEquals("9830099999", reg.getInfant_mob());
        assertEquals("Rupali Gita", localRows("select ch_new_name from mst_child_new_name where mct_ch_id = ?", child).get(0)[0]);
        JSONArray onServer = serverRows("ch.childRegInfo", mother).getJSONArray(0);
        assertEquals("2024-10-22", onServer.getString(2));
        assertEquals("Rupali Gita", onServer.getString(4));
        assertEquals("9830099999", onServer.getString(9));
    }

    @Test
    public void childImmunisationAndClosureEdit() throws Exception {
        delivered("Rina Childtrack");
        searchForEdit(true, child);
        waitFor(() -> shown() instanceof EditChildRegUI && "20-10-2024".equals(text(R.id.edtCRRegDate)));
        click(R.id.p2);
        waitFor(() -> shown() instanceof EditChildTrackingUI);
        Spinner doses = view(R.id.spnCTImmunization);
        waitFor(() -> doses.getAdapter() != null && doses.getAdapter().getCount() > 1);

        upload(R.id.btnCTSaveContinue);
        assertEquals("Please Select Immunization!", toast());
        choose(R.id.spnCTImmunization, "OPV-1");
        waitFor(() -> "16-11-2024".equals(text(R.id.edtCTImmuDate)));
        pickDate(R.id.edtCTImmuDate, NEXT_YEAR, 1, 10);
        assertEquals("Immunization Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtCTImmuDate, 2024, 11, 18);
        upload(R.id.btnCTSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof EditChildTrackingUI);
        waitFor(() -> "2024-11-18".equals(room(db -> db.childTrackingDao().checkingVaccination(child, "3")).get(0).getInfant_immu_dt()));

        click(R.id.btnCTUpdClosStat);
        assertEquals("Please Select Close Reason!", toast());
        choose(R.id.spnCTCloseReason, "Migrated Out (Left)");
        click(R.id.btnCTUpdClosStat);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);

        waitFor(() -> "INAC8".equals(room(db -> db.pWInfantDetailsDao().getSearchChild_1_edit(child)).get(0).getC_stat()));
        ChildClosUpdStat closure = room(db -> db.childClosUpdStatDao().getAll()).stream()
                .filter(c -> child.equals(c.getMct_ch_id())).findFirst().get();
        assertEquals("2", closure.getRsn_cs());
        JSONArray onServer = serverRows("ch.childTrackingInfo2ndPhase", mother);
        boolean opv1 = false;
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
        waitFor(() -> "Carer Tara Dirreg".equals(text(R.id.edtCGName)));
        assertEquals("15-01-2024", text(R.id.edtChilDelDate));

        pickDate(R.id.edtChilDelDate, NEXT_YEAR, 1, 10);
        assertEquals("Child Delivery Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtChilDelDate, 2024, 1, 16);
        type(R.id.edtCGName, "Tara Devi");
        type(R.id.edtCGPhoneNo, "9830077777");
        upload(R.id.btnDirChRegSave);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        String[] reg = localRows("select cg_nm, cg_mob_no, chd_delv_dt from mst_dir_child_reg_details where chd_id = ?", dirChild).get(0);
        assertEquals("Tara Devi", reg[0]);
        assertEquals("9830077777", reg[1]);
        assertEquals("2024-01-16", reg[2]);
        JSONArray onServer = serverRows("ch.DirChildRegInfo", dirChild).getJSONArray(0);
        assertEquals("Tara Devi", onServer.getString(5));
        assertEquals("9830077777", onServer.getString(6));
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
        waitFor(() -> "26-02-2024".equals(text(R.id.edtCTImmuDate)));

        pickDate(R.id.edtCTImmuDate, 2024, 1, 10);
        assertEquals("Child Immunization Date cannot be less than Child Delivery Date!", toast());
        assertEquals("26-02-2024", text(R.id.edtCTImmuDate));
        pickDate(R.id.edtCTImmuDate, 2024, 2, 28);
        upload(R.id.btnCTSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        assertEquals("2024-02-28", localRows("select infant_immu_dt from mst_dir_child_tracking_details where chd_id = ? and imm_id = ?",
                dirChild, "3").get(0)[0]);
        assertEquals("2024-10-15", localRows("select infant_immu_dt from mst_dir_child_tracking_details where chd_id = ? and imm_id = ?",
                dirChild, "34").get(0)[0]);
        JSONArray onServer = serverRows("ch.DirChildTrackingInfo", dirChild);
        String opv1 = "";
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
        TableLayout table = view(R.id.tabChildTracking);
        waitFor(() -> rowOf(table, "MR-1") != null);
        rowOf(table, "MR-1").performClick();
        idle();
        waitFor(() -> shown() instanceof EditDirectChildMedicalUI && "15-10-2024".equals(text(R.id.edtCMvisitDate)));
        assertEquals("8.2", text(R.id.edtCMweight));

        pickDate(R.id.edtCMvisitDate, NEXT_YEAR, 1, 10);
        assertEquals("Date of Visit cannot be greater than Current Date!", toast());
        pickDate(R.id.edtCMvisitDate, 2024, 10, 17);
        type(R.id.edtCMweight, "8.4");
        upload(R.id.btnCRSaveUpload);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        List<String[]> visits = localRows("select Visit_Date, Child_Weight, upd_stat from mst_dir_child_medical_details"
                + " where mct_ch_id = ? and imm_id = ? order by Visit_Date", dirChild, "34");
        assertEquals("2024-10-17", visits.get(visits.size() - 1)[0]);
        assertEquals("8.4", visits.get(visits.size() - 1)[1]);
        assertEquals("1", visits.get(visits.size() - 1)[2]);
        JSONArray onServer = serverRows("ch.dirChildMedicalInfo", dirChild);
        assertEquals(1, onServer.length());
        assertEquals("2024-10-17", onServer.getJSONArray(0).getString(8));
        assertEquals("8.4", onServer.getJSONArray(0).getString(9));
    }

    @Test
    public void infantDetailsEdit() throws Exception {
        delivered("Bela Infant");
        searchForEdit(false, mother);
        infantDetailsShown();
        choose(R.id.spnInfantRegNo, child);
        waitFor(() -> "2.8".equals(text(R.id.edtInfantWeightBirth)));
        assertEquals("05-10-2024", text(R.id.edtInfantBCGdate));

        pickDate(R.id.edtInfantBCGdate, NEXT_YEAR, 1, 10);
        assertEquals("BCG Dose Date cannot be greater than Current Date!", toast());
        pickDate(R.id.edtInfantBCGdate, 2024, 10, 6);
        type(R.id.edtInfantWeightBirth, "3.1");
        upload(R.id.btnInfantSaveContinue);
        waitFor(() -> "File successfully uploaded in the server.".equals(dialogMessage()));

        waitFor(() -> room(db -> db.childTrackingDao().checkingVaccination(child, "1")).get(0)
                .getInfant_immu_dt().equals("2024-10-06"));
        PWInfantDetails infant = room(db -> db.pWInfantDetailsDao().getInfantDataEdit(mother, child)).get(0);
        assertEquals("3.1", infant.getInfant_wght_kg());
        assertEquals("2024-10-06", infant.getInfant_bcg_dose());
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
        String sc = "09011001";
        String vl = "090110101";
        JsonObject d = common(sc);
        d.addProperty("cn_bk_code", "09011");
        d.addProperty("vl_code", vl);
        d.addProperty("mct_id", "N/A");
        d.addProperty("srl_no", "11");
        d.addProperty("name_wom", name);
        d.addProperty("name_husb", "Husband " + name);
        d.addProperty("whos_mobile", "W");
        d.addProperty("mob_no", "9830012345");
        d.addProperty("reg_dt", "2024-01-10");
        d.addProperty("fin_yr", "2023-2024");
        d.addProperty("cur_age_yr", "25");
        d.addProperty("age_marrg", "20");
        d.addProperty("cur_age_yr_husb", "30");
        d.addProperty("age_marrg_husb", "25");
        d.addProperty("ec_stcd", "19");
        d.addProperty("ec_dtcd", "09");
        d.addProperty("ec_lvl", "Block");
        d.addProperty("ec_bkub_cd", "09011");
        d.addProperty("ec_vl_cd", vl);
        d.addProperty("m_add", "Amtala");
        d.addProperty("pin_cd", "741101");
        d.addProperty("religion", "1");
        d.addProperty("m_cast", "1");
        d.addProperty("apl_bpl", "1");
        mother = new JSONObject(post("ec.regUpload", d)).getString("ms_code");

        d = common(sc);
        d.addProperty("mct_id", mother);
        d.addProperty("fin_yr", "2023-2024");
        d.addProperty("vill_code", vl);
        d.addProperty("visit_id", "1");
        d.addProperty("visit_dt", "2024-02-15");
        d.addProperty("use_fmpm_yn", "N");
        d.addProperty("use_fmp_method", "N/A");
        d.addProperty("msd_prd", "Y");
        d.addProperty("preg_test_yn", "Y");
        d.addProperty("preg_test_stat", "P");
        post("ec.vstUploadNewVer", d);

        d = common(sc);
        d.addProperty("mct_id", mother);
        d.addProperty("sl_no", "11");
        d.addProperty("lst_vis_dt", "2024-02-15");
        d.addProperty("pw_reg_dt", "2024-02-20");
        d.addProperty("pw_name", name);
        d.addProperty("hus_name", "Husband " + name);
        d.addProperty("st_code", "19");
        d.addProperty("dt_code", "09");
        d.addProperty("lvl", "Block");
        d.addProperty("bk_code", "09011");
        d.addProperty("vill_code", vl);
        d.addProperty("pw_add", "Amtala");
        d.addProperty("pw_pin", "741101");
        d.addProperty("mob_no", "9830012345");
        d.addProperty("pw_age", "25");
        d.addProperty("fin_year", "2023-2024");
        post("pw.pg1Upload", d);

        d = common(sc);
        d.addProperty("mct_id", mother);
        d.addProperty("lmp_dt", "2024-01-05");
        d.addProperty("fin_yr_lmp", "2023-2024");
        d.addProperty("edd_dt", "2024-10-11");
        d.addProperty("reg_12_wk", "Y");
        post("pw.pg2Upload", d);

        d = common(sc);
        d.addProperty("anc_vis_no", "1");
        d.addProperty("mct_id", mother);
        d.addProperty("sl_no", "11");
        d.addProperty("pw_reg_dt", "2024-02-20");
        d.addProperty("pw_name", name);
        d.addProperty("lmp_dt", "2024-01-05");
        d.addProperty("fin_yr_lmp", "2023-2024");
        d.addProperty("edd_dt", "2024-10-11");
        d.addProperty("anc_date", "2024-03-10");
        d.addProperty("abort_yn", "0");
        d.addProperty("mat_death_yn", "0");
        d.addProperty("preg_week", "9");
        d.addProperty("vill_code", vl);
        post("pw.ancUpload", d);

        d = common(sc);
        d.addProperty("mct_id", mother);
        d.addProperty("sl_no", "11");
        d.addProperty("preg_reg_dt", "2024-02-20");
        d.addProperty("preg_mom_nm", name);
        d.addProperty("cov_vacc_ds", "2");
        d.addProperty("cov_vacc_nm", "Covishield");
        d.addProperty("cov_vacc_nm_oth", "N/A");
        d.addProperty("last_anc_dt", "2024-03-10");
        d.addProperty("edd_dt", "2024-10-11");
        d.addProperty("delv_dt", "2024-10-05");
        d.addProperty("fin_yr_delv", "2024-2025");
        d.addProperty("delv_tm", "10:30:AM");
        d.addProperty("delv_place", "2");
        d.addProperty("delv_loc", "F0901101");
        d.addProperty("delv_loc_oth", "");
        d.addProperty("delv_conduct", "3");
        d.addProperty("delv_conduct_oth", "");
        d.addProperty("delv_type", "1");
        d.addProperty("delv_completion", "I");
        d.addProperty("delv_completion_oth", "");
        d.addProperty("delv_outcome", "1");
        d.addProperty("delv_lbirth", "1");
        d.addProperty("delv_sbirth", "N/A");
        d.addProperty("discharge_dt", "2024-10-07");
        d.addProperty("discharge_tm", "11:0:AM");
        d.addProperty("payment_recv_yn", "0");
        d.addProperty("payment_jsy_dt", "");
        d.addProperty("payment_chq_no", "N/A");
        post("pw.deliveryUploadCovid", d);

        d = common(sc);
        d.addProperty("mct_ch_id", "");
        d.addProperty("mct_id", mother);
        d.addProperty("sl_no", "11");
        d.addProperty("preg_reg_dt", "2024-02-20");
        d.addProperty("infant_nm", "Baby of " + name);
        d.addProperty("delv_dt", "2024-10-05");
        d.addProperty("fin_yr_delv", "2024-2025");
        d.addProperty("infant_term", "F");
        d.addProperty("preg_mom_nm", name);
        d.addProperty("infant_sex", "F");
        d.addProperty("head_circ", "33");
        d.addProperty("infant_cry_at_birth", "Y");
        d.addProperty("if_no_resuc_dn", "N");
        d.addProperty("infant_ref_high_manage", "N");
        d.addProperty("infant_birth_defect", "8");
        d.addProperty("infant_wght_kg", "2.8");
        d.addProperty("infant_breast_feed_1hr", "1");
        d.addProperty("ebf_tm", "00:00:00");
        d.addProperty("infant_opv0_dose", "2024-10-05");
        d.addProperty("infant_bcg_dose", "2024-10-05");
        d.addProperty("infant_hepb0_dose", "2024-10-05");
        d.addProperty("infant_vitk_dose", "2024-10-05");
        child = new JSONObject(post("pw.infantdetailsUploadHeadCir", d)).getString("ch_code");
        d = new JsonObject();
        d.addProperty("mct_ch_id", child);
        post("pw.infantzerodosedtlsUpload", d);

        d = common(sc);
        d.addProperty("mct_id", mother);
        d.addProperty("sl_no", "11");
        d.addProperty("preg_reg_dt", "2024-02-20");
        d.addProperty("fin_yr_delv", "2024-2025");
        d.addProperty("delv_dt", "2024-10-05");
        d.addProperty("pnc_period", "1");
        d.addProperty("pnc_dt", "2024-10-06");
        d.addProperty("pnc_ifa_tab", "30");
        d.addProperty("pnc_cal_tab", "30");
        d.addProperty("pnc_ppc_method", "E");
        d.addProperty("pnc_m_dang_sign", "N/A");
        d.addProperty("pnc_ref_faci", "0");
        d.addProperty("pnc_ref_place", "");
        d.addProperty("pnc_m_death", "0");
        d.addProperty("pnc_m_death_dt", "");
        d.addProperty("pnc_remarks", "N/A");
        d.addProperty("vill_code", vl);
        post("pw.pncUpload", d);

        d = common(sc);
        d.addProperty("mct_id", mother);
        d.addProperty("mct_ch_id", child);
        d.addProperty("sl_no", "11");
        d.addProperty("pnc_period", "1");
        d.addProperty("pnc_dt", "2024-10-06");
        d.addProperty("wgt_kg", "2.9");
        d.addProperty("inf_feaver", "2");
        d.addProperty("inf_dang_sgn", "N/A");
        d.addProperty("pnc_ref_faci", "0");
        d.addProperty("pnc_ref_place", "");
        d.addProperty("inf_dth", "0");
        d.addProperty("dth_dt", "");
        d.addProperty("dth_cs", "");
        d.addProperty("dth_plc", "");
        d.addProperty("pnc_remarks", "N/A");
        d.addProperty("vlcode", vl);
        post("pw.pncInfantUpload", d);

        d = common(sc);
        d.addProperty("mct_ch_id", child);
        d.addProperty("mct_ch_reg", "21");
        d.addProperty("mct_ch_reg_dt", "2024-10-20");
        d.addProperty("fin_yr_delv", "2024-2025");
        d.addProperty("infant_name", "Rupa " + name);
        d.addProperty("infant_sex", "F");
        d.addProperty("infant_mom_nm", name);
        d.addProperty("infant_father_nm", "Husband " + name);
        d.addProperty("infant_ref_mob", "W");
        d.addProperty("infant_mob", "9830012345");
        d.addProperty("mct_id", mother);
        d.addProperty("infant_add", "Amtala");
        d.addProperty("infant_brth_cerif", "N/A");
        d.addProperty("infant_wght_kg", "2.8");
        d.addProperty("delv_place", "PHC");
        d.addProperty("delv_loc", "Amtala PHC");
        d.addProperty("infant_religion", "2");
        d.addProperty("infant_caste", "99");
        d.addProperty("vill_code", vl);
        post("ch.childRegUpload", d);

        d = common(sc);
        d.addProperty("mct_ch_id", child);
        d.addProperty("mct_ch_reg", "21");
        d.addProperty("fin_yr_delv", "2024-2025");
        d.addProperty("mct_ch_reg_dt", "2024-10-20");
        d.addProperty("infant_name", "Rupa " + name);
        d.addProperty("infant_sex", "F");
        d.addProperty("infant_mom_nm", name);
        d.addProperty("mct_id", mother);
        d.addProperty("m_add", "Amtala");
        d.addProperty("inf_dob", "2024-10-05");
        d.addProperty("infant_wght_kg", "2.8");
        d.addProperty("vill_code", vl);
        d.addProperty("data", "'" + child + "','3','2024-11-16','3','N/A','N/A','N/A','0000-00-00','N/A','N/A','4.1'");
        post("ch.childTrackingUpload", d);

        d = common(sc);
        d.addProperty("chd_type", "Other");
        d.addProperty("chd_type_oth", "Street child");
        d.addProperty("cg_nm", "Carer " + name);
        d.addProperty("cg_mob_no", "9830054321");
        d.addProperty("cg_aadhar_no", "N/A");
        d.addProperty("cg_swasthya_no", "N/A");
        d.addProperty("cg_gen", "Female");
        d.addProperty("cg_stcd", "19");
        d.addProperty("cg_dtcd", "09");
        d.addProperty("cg_lvl", "Block");
        d.addProperty("cg_bkub_cd", "09011");
        d.addProperty("cg_vl_cd", vl);
        d.addProperty("cg_addr", "Amtala");
        d.addProperty("rln_wth_chd", "Family relation");
        d.addProperty("rln_wth_chd_oth", "Aunt");
        d.addProperty("chd_delv_dt", "2024-01-15");
        d.addProperty("chd_m_nm", "Carer " + name);
        d.addProperty("chd_f_nm", "Father " + name);
        d.addProperty("chd_sex", "Male");
        d.addProperty("infant_wght_kg", "3.0");
        dirChild = new JSONObject(post("ch.directChildRegUpload", d)).getString("dir_ch_id");

        d = common(sc);
        d.addProperty("mct_ch_id", dirChild);
        d.addProperty("data", "'" + dirChild + "','3','2024-02-26','3','N/A','N/A','N/A','0000-00-00','N/A','N/A'^'"
                + dirChild + "','34','2024-10-15','3','N/A','N/A','N/A','0000-00-00','N/A','N/A'");
        post("ch.directChildTrackingUpload", d);

        d = common(sc);
        d.addProperty("mct_ch_id", dirChild);
        d.addProperty("imm_id", "34");
        d.addProperty("Breastfeeding", "1");
        d.addProperty("Complentary_Feeding", "1");
        d.addProperty("Month_Complentary_Feeding", "6");
        d.addProperty("Visit_Date", "2024-10-15");
        d.addProperty("Child_Weight", "8.2");
        d.addProperty("ifa", "1");
        d.addProperty("Diarrhoea", "2");
        d.addProperty("ORS_Given", "2");
        d.addProperty("diarrhoea_prsnt", "2");
        d.addProperty("ors_given_prsnt", "2");
        d.addProperty("znc_ors", "2");
        d.addProperty("Pneumonia_15d", "2");
        d.addProperty("Antibiotics_Given", "2");
        d.addProperty("penumon_15d_ref", "2");
        d.addProperty("Pneumonia_prsnt", "2");
        d.addProperty("Antibiotics_Given_prsnt", "2");
        d.addProperty("penumon_prsnt_ref", "2");
        post("ch.directChildMedicalUpload", d);

        logIn();
        shadowOf(home).clickMenuItem(R.id.syncData);
        waitFor(() -> shown() instanceof SynchronizeDataUI && dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("Data Upload and Download Complete."));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /** ModulesUI "Data Edit" → its notice → SearchUI in edit mode → the one row found for the id. */
    private void searchForEdit(boolean childCategory, String id) throws Exception {
        click(R.id.btnDataEdit);
        waitFor(() -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof SearchUI);
        if (childCategory) {
            click(R.id.rbSrchChild);
        }
        type(R.id.edtSrchRch, id);
        click(R.id.btnSearch);
        RecyclerView list = view(childCategory ? R.id.rvChildSrchList : R.id.rvMotherSrchList);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        idle();
    }

    /** The mother's last completed page (status MP) once it has loaded her infants. */
    private void infantDetailsShown() throws Exception {
        waitFor(() -> shown() instanceof EditPregnantWomanInfantDetailsUI);
        Spinner infants = view(R.id.spnInfantRegNo);
        waitFor(() -> infants.getAdapter() != null && infants.getAdapter().getCount() > 1);
    }

    private String selected(int spinner) {
        return String.valueOf(((Spinner) view(spinner)).getSelectedItem());
    }

    /** Answers the screen's "Do you want to Upload?" with its "Upload" button. */
    private void upload(int button) throws Exception {
        click(button);
        waitFor(() -> "Do you want to Upload?".equals(dialogMessage()));
        press(DialogInterface.BUTTON_NEGATIVE);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Rows of the app's UserDataHelper database. */
    private static List<String[]> localRows(String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = new UserDataHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = c.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** What the server now gives another device for the mother's (or direct child's) records. */
    private static JSONArray serverRows(String fetch, String code) throws Exception {
        return new JSONArray(server("mobile/" + fetch, "migr_mct_code", code, "migr_stat", "migrate"));
    }

    /** The row of the immunisation table whose first cell shows the given dose. */
    private static TableRow rowOf(TableLayout table, String dose) {
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            if (row.getChildCount() > 0 && dose.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return row;
            }
        }
        return null;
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
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor(() -> shown() instanceof EditDirectChildRegUI);
    }

    /** Opens the date field's picker, sets the date (month 1-12) and presses OK. */
    private void pickDate(int id, int year, int month, int day) {
        click(id);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static JsonObject common(String sc) {
        JsonObject d = new JsonObject();
        d.addProperty("app_ver", "13");
        d.addProperty("file_id", "F" + System.nanoTime());
        d.addProperty("obj_dt", "2024-12-01");
        d.addProperty("obj_time", "10-00-00");
        d.addProperty("obj_imei", "N/A");
        d.addProperty("sid", sc);
        d.addProperty("anm_id", "50001");
        d.addProperty("asha_id", "110101");
        d.addProperty("usr_cd", "50001");
        d.addProperty("user_code", "50001");
        return d;
    }

    private static String post(String path, JsonObject data) throws Exception {
        String reply = server("mobile/" + path, "data", data.toString());
        assertTrue(path + ": " + reply, reply.contains("done"));
        return reply;
    }
}
