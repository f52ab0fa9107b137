package com.garreno.nhmwb.ebms.data.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.frags.MigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SearchUI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Helpers of the search, migrate and data-edit tests: a mother's records posted to the server as
 * another device would post them, and her migration into the app through SearchUI.
 */
public abstract class MotherRecordsTest extends AppTest {

    /**
     * A spinner tells its listener of a new selection after the next layout, as on a device (the
     * edit screens set several dependent spinners in a row before any listener runs).
     */
    @Before
    public void selectSpinnersAsADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void selectSpinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The texts of the first row of a result list. */
    protected static String rowText(RecyclerView list) {
        idle();
        if (list.getChildCount() == 0) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        collect(list.getChildAt(0), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** The migrate chain of a mother without children ends at its last (medical) download. */
    protected boolean chainEnded() {
        Dialog d = dialog();
        return d instanceof ProgressDialog && !d.isShowing()
                && messageOf(d).startsWith("Downloading Child Tracking Medical");
    }

    private static String messageOf(Dialog d) {
        return String.valueOf(shadowOf((AlertDialog) d).getMessage());
    }

    /**
     * Brings a mother of the server into the app as a user does: a local search by her MS id that
     * finds nothing, "Search in Web?", "Migrate In", and back to the main menu when the download
     * chain has ended.
     */
    protected void migrateIn(String ms) throws Exception {
        click(R.id.btnSrch);
        type(R.id.edtSrchRch, ms);
        click(R.id.btnSearch);
        waitFor(() -> dialogMessage().startsWith("This Mother does not exist. Do you want to Search in Web?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().contains("Do you want to Migrate In?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof MigrateDataUI);
        waitFor(this::chainEnded);
        home.getHeaderImageView().performClick();
        idle();
        waitFor(() -> dialogMessage().equals("Do you want to exit?"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);
    }

    /**
     * Data edit from the main menu: the questions-and-answers notice, the check for records not
     * yet uploaded, the search in edit mode by MS id, and a tap on her row.
     */
    protected void openForEdit(String ms) throws Exception {
        click(R.id.btnDataEdit);
        waitFor(() -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof SearchUI);
        type(R.id.edtSrchRch, ms);
        click(R.id.btnSearch);
        RecyclerView list = view(R.id.rvMotherSrchList);
        waitFor(() -> rowText(list).contains("MS ID: " + ms));
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        idle();
    }

    /** The server's record of a mother, as the migrate download sends it (one positional row). */
    protected static JSONArray serverRow(String path, String ms, int row) throws Exception {
        return new JSONArray(server("mobile/" + path, "sc_code", "", "anm_code", "", "migr_mct_code", ms,
                "migr_stat", "")).getJSONArray(row);
    }

    // ------------------------------------------------------------ records of another device

    protected static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    protected static String finYear(String date) {
        int y = Integer.parseInt(date.substring(0, 4));
        int m = Integer.parseInt(date.substring(5, 7));
        return m <= 3 ? (y - 1) + "-" + y : y + "-" + (y + 1);
    }

    protected static JSONObject json(String... kv) throws Exception {
        JSONObject o = new JSONObject();
        o.put("app_ver", "13");
        o.put("file_id", "99999_" + System.nanoTime());
        o.put("obj_dt", day(0));
        o.put("obj_time", "10-00-00");
        o.put("obj_imei", "99999");
        for (int i = 0; i < kv.length; i += 2) {
            o.put(kv[i], kv[i + 1]);
        }
        return o;
    }

    protected static JSONObject post(String path, JSONObject data) throws Exception {
        return new JSONObject(server("mobile/" + path, "data", data.toString()));
    }

    protected static final String AMTALA = "09011001";

    /** A delivered mother of the sub-centre with one live-born child; returns the child's MS id. */
    protected static String postChild(String mother) throws Exception {
        String ms = postMother(mother, "N/A", AMTALA, 0);
        String delv = day(-20);
        post("pw.deliveryUploadCovid", json("mct_id", ms, "sl_no", "7", "preg_reg_dt", day(-250),
                "preg_mom_nm", mother, "anm_id", "50001", "asha_id", "110101", "last_anc_dt", day(-40),
                "edd_dt", day(-15), "delv_dt", delv, "fin_yr_delv", finYear(delv), "delv_tm", "10:30:AM",
                "delv_place", "1", "delv_loc", "1", "delv_loc_oth", "N/A", "delv_conduct", "1",
                "delv_conduct_oth", "N/A", "delv_type", "1", "delv_completion", "N/A", "delv_completion_oth", "N/A",
                "delv_outcome", "1", "delv_lbirth", "1", "delv_sbirth", "0", "discharge_dt", delv,
                "discharge_tm", "10:30:AM", "payment_recv_yn", "N", "payment_jsy_dt", "", "payment_chq_no", "N/A",
                "sid", AMTALA, "cn_bk_code", "09011", "user_code", "anm_other"));
        return post("pw.infantdetailsUploadHeadCir", json("mct_ch_id", "", "mct_id", ms, "sl_no", "7",
                "preg_reg_dt", day(-250), "infant_no", "", "infant_nm", "Baby of " + mother, "delv_dt", delv,
                "fin_yr_delv", finYear(delv), "anm_id", "50001", "asha_id", "110101", "infant_term", "1",
                "preg_mom_nm", mother, "infant_sex", "F", "head_circ", "33", "infant_cry_at_birth", "Y",
                "if_no_resuc_dn", "N/A", "infant_ref_high_manage", "N", "infant_birth_defect", "N",
                "infant_wght_kg", "2.9", "infant_breast_feed_1hr", "Y", "ebf_tm", "00:00:00",
                "infant_opv0_dose", delv, "infant_bcg_dose", delv, "infant_hepb0_dose", delv,
                "infant_vitk_dose", delv, "sid", AMTALA, "cn_bk_code", "09011", "user_code", "anm_other"))
                .getString("ch_code");
    }

    /**
     * Posts a mother's records as another device of her sub-centre would: the EC registration
     * (ecValues replace some of its values), then by stage the EC visit with a positive pregnancy
     * test (1), PG1 (2), PG2 (3), ANC1 (4) and ANC2 (5). Returns the MS id the server gave her.
     */
    protected static String postMother(String name, String rch, String sid, int stage, String... ecValues)
            throws Exception {
        String reg = day(-300);
        String vl = "09022001".equals(sid) ? "090220101" : "090110101";
        JSONObject ec = json("cn_bk_code", "09011", "sid", sid, "vl_code", vl, "mct_id", "N/A", "srl_no", "7",
                "anm_id", "50001", "asha_id", "110101", "name_wom", name, "name_husb", "Ratan " + name.split(" ")[1],
                "enrl_no", "N/A", "aadhar_no", "N/A", "bnk_ac_no", "N/A", "bnk_name", "N/A", "aadhar_lnkd", "N/A",
                "bnk_brnch", "N/A", "ifsc_code", "N/A", "enrl_no_husb", "N/A", "husb_aadhar_no", "N/A",
                "husb_bnk_ac_no", "N/A", "husb_bnk_name", "N/A", "husb_aadhar_lnkd", "N/A", "husb_bnk_brnch", "N/A",
                "husb_ifsc_code", "N/A", "whos_mobile", "W", "mob_no", "9830012345", "reg_dt", reg,
                "fin_yr", finYear(reg), "cur_age_yr", "24", "age_marrg", "20", "cur_age_yr_husb", "29",
                "age_marrg_husb", "25", "ec_stcd", "19", "ec_dtcd", "09", "ec_lvl", "R", "ec_bkub_cd", "09011",
                "ec_vl_cd", vl, "m_add", "Amtala Road", "pin_cd", "700001", "religion", "1", "m_cast", "3",
                "apl_bpl", "1", "no_chld_brn_m", "0", "no_chld_brn_f", "0", "no_chld_liv_m", "0",
                "no_chld_liv_f", "0", "yong_chld_ag_y", "N/A", "yong_chld_ag_m", "N/A", "yong_chld_sx", "N/A",
                "infrtl_stat", "N", "infrtl_y_ref", "N/A", "ref_dtl", "N/A", "usr_cd", "anm_other", "rch_id", rch);
        for (int i = 0; i < ecValues.length; i += 2) {
            ec.put(ecValues[i], ecValues[i + 1]);
        }
        String ms = post("ec.regUpload", ec).getString("ms_code");
        String vst = day(-140);
        String pgReg = day(-130);
        String lmp = day(-180);
        String eddDt = day(-180 + 280);
        if (stage >= 1) {
            post("ec.vstUploadNewVer", json("mct_id", ms, "visit_id", "1", "anm_id", "50001", "asha_id", "110101",
                    "use_fmpm_yn", "2", "use_fmp_method", "H", "use_fmp_method_oth", "N/A", "visit_dt", vst,
                    "fmpm_vldfr", "0", "msd_prd", "1", "preg_test_yn", "Y", "preg_test_stat", "P", "remarks", "",
                    "usr_cd", "anm_other", "cn_bk_code", "09011", "sid", sid, "vl_code", vl, "fin_yr", finYear(reg),
                    "rsn_ec_strliz", "", "rsn_ec_strliz_oth", "N/A"));
        }
        if (stage >= 2) {
            post("pw.pg1Upload", json("lst_vis_dt", vst, "mct_id", ms, "sl_no", "7", "anm_id", "50001",
                    "asha_id", "110101", "pw_reg_dt", pgReg, "fin_year", finYear(pgReg), "pw_name", name,
                    "hus_name", "Ratan " + name.split(" ")[1], "st_code", "19", "dt_code", "09", "lvl", "",
                    "bk_ub_code", "", "vill_wd_code", "", "pw_add", "Amtala Road", "pw_pin", "700001",
                    "per_mob_no", "W", "mob_no", "9830012345", "jsy_ben", "Y", "pay_rec", "N", "pw_caste", "3",
                    "pw_rlgn", "1", "pw_age", "24", "pw_dob", "N/A", "pw_wght", "48", "bpl_apl", "1", "pw_ht", "152",
                    "mig_stat", "", "sid", sid, "vill_code", vl, "bk_code", "09011", "user_code", "anm_other"));
        }
        if (stage >= 3) {
            post("pw.pg2Upload", json("mct_id", ms, "lmp_dt", lmp, "fin_yr_lmp", finYear(lmp), "edd_dt", eddDt,
                    "reg_12_wk", "Y", "bld_grp_yn", "N", "bld_grp_m", "N/A", "past_ill", "N/A", "past_ill_na", "",
                    "past_ill_oth", "N/A", "past_obstr_hist", "0", "lst_preg", "N/A", "lst_preg_oth", "N/A",
                    "lst_preg_outcm", "N/A", "lst_to_lst_preg", "N/A", "lst_to_lst_preg_oth", "N/A",
                    "lst_to_lst_preg_outcm", "N/A", "expt_faclty_del", "0", "place_nm", "0",
                    "vdr_rpr_test_dnd", "N", "vdr_rpr_test_dt", "", "vdr_rpr_test_result", "N/A",
                    "hiv_scrn_test_dnd", "N", "hiv_scrn_test_dt", "", "hiv_scrn_test_result", "N/A",
                    "user_code", "anm_other", "sid", sid));
        }
        for (int v = 1; v <= stage - 3; v++) {
            String anc = day(v == 1 ? -100 : -40);
            post("pw.ancUpload", json("anc_vis_no", String.valueOf(v), "mct_id", ms, "sl_no", "7",
                    "pw_reg_dt", pgReg, "pw_name", name, "anm_id", "50001", "asha_id", "110101", "lmp_dt", lmp,
                    "fin_yr_lmp", finYear(lmp), "edd_dt", eddDt, "anc_faci_type", "", "anc_plc_nm", "",
                    "anc_plcnm_oth", "N/A", "abort_yn", "2", "abort_dt", "", "abort_type", "N/A", "abort_faci", "N/A",
                    "preg_week", v == 1 ? "12" : "20", "abortion_mtdh", "N/A", "is_pmsma_yn", "N", "anc_date", anc,
                    "pw_wgt", v == 1 ? "50" : "52", "pw_bp_sys", "110", "pw_bp_dias", "70", "hb", "10.5",
                    "urine_test", "N", "urine_sugar", "N/A", "urine_alb", "N/A", "blood_sugar", "N", "fasting", "N/A",
                    "post_prandial", "N/A", "ogtt", "N", "ogtt_date", "", "tt_dose", v == 1 ? "13" : "14",
                    "tt_date", anc, "no_folic_acid", "0", "no_ifa_tab", "30", "uterus_size", "N/A",
                    "foet_hrt_rate", "N/A", "foet_pos", "N/A", "foet_mov", "N/A", "high_risk", "N/A",
                    "high_risk_oth", "N/A", "ref_faci", "0", "ref_plc_nm", "", "ref_plc_nm_oth", "N/A", "ref_dt", "",
                    "mat_death_yn", "2", "death_dt", "", "pbl_death_cause", "N/A", "pbl_death_cause_oth", "N/A",
                    "ppc_method", "", "ppc_mdth_oth", "N/A", "sid", sid, "vill_code", vl, "cn_bk_code", "09011",
                    "user_code", "anm_other"));
        }
        return ms;
    }
}
