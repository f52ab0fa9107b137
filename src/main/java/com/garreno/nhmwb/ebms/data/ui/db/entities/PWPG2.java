/*
 * Holds page 2 of the registration whose page 1 is PWPG1. Room stores one row per object and Gson
 * moves it to and from JSON. The link to page 1 is only the shared mct_id and sl_no_rch_reg
 * values, and nothing declares or checks that a page-1 row exists. Dates, test answers and
 * pregnancy counts are kept as the received text. Related fields, such as a test with its date and
 * result or an illness flag with its free text, are separate columns with no rule tying them
 * together.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_pw_pg2_details: page 2 of a pregnant woman's registration (LMP and EDD dates, blood
 * group, past illness, obstetric history, expected place of delivery, VDRL and HIV tests).
 */
@Entity(tableName = "mst_pw_pg2_details")
public class PWPG2 {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * This is the value that pairs the row with PWPG1 and with infant rows. No foreign key exists,
     * so deleting page 1 leaves this row in place.
     */
    @SerializedName("mct_id")
    private String mct_id;

    @SerializedName("sl_no_rch_reg")
    private String sl_no_rch_reg;

    @SerializedName("preg_reg_date")
    private String preg_reg_date;

    /**
     * The name is stored again here, independent of pw_name in PWPG1. Editing one leaves the other
     * unchanged.
     */
    @SerializedName("mother_name")
    private String mother_name;

    /**
     * Neither date is computed from the other in this class. Setting lmp_date leaves edd_date as
     * it was, and both stay as text, so date arithmetic needs parsing first.
     */
    @SerializedName("lmp_date")
    private String lmp_date;

    @SerializedName("fin_year")
    private String fin_year;

    @SerializedName("edd_date")
    private String edd_date;

    /**
     * This stored answer is not recomputed from lmp_date and preg_reg_date here, so it can
     * disagree with them after either date is edited.
     */
    @SerializedName("reg_12Wk_preg")
    private String reg_12Wk_preg;

    /**
     * The blood_grp and blood_grp_mthr fields are separate columns, and neither is filled from the
     * other.
     */
    @SerializedName("blood_grp")
    private String blood_grp;

    @SerializedName("blood_grp_mthr")
    private String blood_grp_mthr;

    /**
     * The past_ill, past_ill_na and other_ill fields are independent. Nothing clears other_ill
     * when past_ill changes or checks past_ill_na against it.
     */
    @SerializedName("past_ill")
    private String past_ill;

    /**
     * The count is text, so SQL comparisons go by characters: "10" sorts before "9". Nothing
     * checks it against the last-pregnancy fields that follow.
     */
    @SerializedName("tot_no_preg")
    private String tot_no_preg;

    /**
     * The keys for the last and last-but-one pregnancies are not symmetric. The outcomes use
     * lst_lst_preg_outcome, while the free-text pair uses lst_to_lst_preg_oth and lst_preg_oth.
     * Mapping code must use these exact spellings.
     */
    @SerializedName("lst_preg")
    private String lst_preg;

    @SerializedName("lst_preg_outcome")
    private String lst_preg_outcome;

    @SerializedName("lst_lst_preg")
    private String lst_lst_preg;

    @SerializedName("lst_lst_preg_outcome")
    private String lst_lst_preg_outcome;

    /**
     * The place_name field is a separate column. Nothing fills or clears it when exp_faci_delv
     * changes.
     */
    @SerializedName("exp_faci_delv")
    private String exp_faci_delv;

    @SerializedName("place_name")
    private String place_name;

    /**
     * Each test has three columns: the answer, its date and its result. They are set
     * independently, so a stale date or result survives if only the answer is changed.
     */
    @SerializedName("vdrl_rpr_test")
    private String vdrl_rpr_test;

    @SerializedName("vdrl_rpr_test_dt")
    private String vdrl_rpr_test_dt;

    @SerializedName("vdrl_rpr_test_res")
    private String vdrl_rpr_test_res;

    /**
     * The HIV test uses the same three-column layout as the VDRL test above, with the same lack of
     * coupling.
     */
    @SerializedName("hiv_scrn_test")
    private String hiv_scrn_test;

    @SerializedName("hiv_scrn_test_dt")
    private String hiv_scrn_test_dt;

    @SerializedName("hiv_scrn_test_res")
    private String hiv_scrn_test_res;

    /**
     * These ids and names are copies that are not refreshed when the source staff records change.
     */
    @SerializedName("anm_id")
    private String anm_id;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("asha_name")
    private String asha_name;

    /**
     * PWPG1 keys the village code as vl_code, while this entity uses vill_code. Joining the pages
     * on village must compare these two differently named fields.
     */
    @SerializedName("vill_code")
    private String vill_code;

    @SerializedName("name_e")
    private String name_e;

    @SerializedName("past_ill_na")
    private String past_ill_na;

    @SerializedName("other_ill")
    private String other_ill;

    /**
     * This is the user key for this page. PWPG1 and PWPG infant use usr_cd instead.
     */
    @SerializedName("pw2_usr_code")
    private String pw2_usr_code;

    /**
     * The sid key also appears in PWPG infant but not in PWPG1.
     */
    @SerializedName("sid")
    private String sid;

    /**
     * These timestamps are not stamped on insert or update by this class. They hold only what a
     * caller or the received JSON supplies.
     */
    @SerializedName("obj_ins_dt")
    private String obj_ins_dt;

    @SerializedName("obj_upd_dt")
    private String obj_upd_dt;

    @SerializedName("app_ver")
    private String app_ver;

    @SerializedName("file_id")
    private String file_id;

    @SerializedName("obj_dt_tm")
    private String obj_dt_tm;

    @SerializedName("obj_imei")
    private String obj_imei;

    /**
     * The status fields start as null. A default Gson omits them from the JSON it writes until
     * they are set.
     */
    @SerializedName("rch_stat")
    private String rch_stat;

    /**
     * These free-text fields sit apart from the outcome fields they accompany, and nothing clears
     * them when an outcome changes.
     */
    @SerializedName("lst_to_lst_preg_oth")
    private String lst_to_lst_preg_oth;

    @SerializedName("lst_preg_oth")
    private String lst_preg_oth;

    @SerializedName("upd_stat")
    private String upd_stat;

    @SerializedName("save_stat")
    private String save_stat;

    /**
     * The same key exists on PWPG1 and PWPG infant, but no constraint ties the tables through it.
     */
    @SerializedName("rch_id")
    private String rch_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        // Passing null leaves the object without a key value. Reusing an existing id collides on
        // insert.
        this.id = id;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
    }

    public String getSl_no_rch_reg() {
        return sl_no_rch_reg;
    }

    public void setSl_no_rch_reg(String sl_no_rch_reg) {
        this.sl_no_rch_reg = sl_no_rch_reg;
    }

    public String getPreg_reg_date() {
        return preg_reg_date;
    }

    public void setPreg_reg_date(String preg_reg_date) {
        this.preg_reg_date = preg_reg_date;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getLmp_date() {
        return lmp_date;
    }

    public void setLmp_date(String lmp_date) {
        this.lmp_date = lmp_date;
    }

    public String getFin_year() {
        return fin_year;
    }

    public void setFin_year(String fin_year) {
        this.fin_year = fin_year;
    }

    public String getEdd_date() {
        return edd_date;
    }

    public void setEdd_date(String edd_date) {
        this.edd_date = edd_date;
    }

    public String getReg_12Wk_preg() {
        return reg_12Wk_preg;
    }

    public void setReg_12Wk_preg(String reg_12Wk_preg) {
        this.reg_12Wk_preg = reg_12Wk_preg;
    }

    public String getBlood_grp() {
        return blood_grp;
    }

    public void setBlood_grp(String blood_grp) {
        this.blood_grp = blood_grp;
    }

    public String getBlood_grp_mthr() {
        return blood_grp_mthr;
    }

    public void setBlood_grp_mthr(String blood_grp_mthr) {
        this.blood_grp_mthr = blood_grp_mthr;
    }

    public String getPast_ill() {
        return past_ill;
    }

    public void setPast_ill(String past_ill) {
        this.past_ill = past_ill;
    }

    public String getTot_no_preg() {
        return tot_no_preg;
    }

    public void setTot_no_preg(String tot_no_preg) {
        this.tot_no_preg = tot_no_preg;
    }

    public String getLst_preg() {
        return lst_preg;
    }

    public void setLst_preg(String lst_preg) {
        this.lst_preg = lst_preg;
    }

    public String getLst_preg_outcome() {
        return lst_preg_outcome;
    }

    public void setLst_preg_outcome(String lst_preg_outcome) {
        this.lst_preg_outcome = lst_preg_outcome;
    }

    public String getLst_lst_preg() {
        return lst_lst_preg;
    }

    public void setLst_lst_preg(String lst_lst_preg) {
        this.lst_lst_preg = lst_lst_preg;
    }

    public String getLst_lst_preg_outcome() {
        return lst_lst_preg_outcome;
    }

    public void setLst_lst_preg_outcome(String lst_lst_preg_outcome) {
        this.lst_lst_preg_outcome = lst_lst_preg_outcome;
    }

    public String getExp_faci_delv() {
        return exp_faci_delv;
    }

    public void setExp_faci_delv(String exp_faci_delv) {
        this.exp_faci_delv = exp_faci_delv;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getVdrl_rpr_test() {
        return vdrl_rpr_test;
    }

    public void setVdrl_rpr_test(String vdrl_rpr_test) {
        this.vdrl_rpr_test = vdrl_rpr_test;
    }

    public String getVdrl_rpr_test_dt() {
        return vdrl_rpr_test_dt;
    }

    public void setVdrl_rpr_test_dt(String vdrl_rpr_test_dt) {
        this.vdrl_rpr_test_dt = vdrl_rpr_test_dt;
    }

    public String getVdrl_rpr_test_res() {
        return vdrl_rpr_test_res;
    }

    public void setVdrl_rpr_test_res(String vdrl_rpr_test_res) {
        this.vdrl_rpr_test_res = vdrl_rpr_test_res;
    }

    public String getHiv_scrn_test() {
        return hiv_scrn_test;
    }

    public void setHiv_scrn_test(String hiv_scrn_test) {
        this.hiv_scrn_test = hiv_scrn_test;
    }

    public String getHiv_scrn_test_dt() {
        return hiv_scrn_test_dt;
    }

    public void setHiv_scrn_test_dt(String hiv_scrn_test_dt) {
        this.hiv_scrn_test_dt = hiv_scrn_test_dt;
    }

    public String getHiv_scrn_test_res() {
        return hiv_scrn_test_res;
    }

    public void setHiv_scrn_test_res(String hiv_scrn_test_res) {
        this.hiv_scrn_test_res = hiv_scrn_test_res;
    }

    public String getAnm_id() {
        return anm_id;
    }

    public void setAnm_id(String anm_id) {
        this.anm_id = anm_id;
    }

    public String getAnm_name() {
        return anm_name;
    }

    public void setAnm_name(String anm_name) {
        this.anm_name = anm_name;
    }

    public String getAsha_id() {
        return asha_id;
    }

    public void setAsha_id(String asha_id) {
        this.asha_id = asha_id;
    }

    public String getAsha_name() {
        return asha_name;
    }

    public void setAsha_name(String asha_name) {
        this.asha_name = asha_name;
    }

    public String getVill_code() {
        return vill_code;
    }

    public void setVill_code(String vill_code) {
        this.vill_code = vill_code;
    }

    public String getName_e() {
        return name_e;
    }

    public void setName_e(String name_e) {
        this.name_e = name_e;
    }

    public String getPast_ill_na() {
        return past_ill_na;
    }

    public void setPast_ill_na(String past_ill_na) {
        this.past_ill_na = past_ill_na;
    }

    public String getOther_ill() {
        return other_ill;
    }

    public void setOther_ill(String other_ill) {
        this.other_ill = other_ill;
    }

    public String getPw2_usr_code() {
        return pw2_usr_code;
    }

    public void setPw2_usr_code(String pw2_usr_code) {
        this.pw2_usr_code = pw2_usr_code;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getObj_ins_dt() {
        return obj_ins_dt;
    }

    public void setObj_ins_dt(String obj_ins_dt) {
        this.obj_ins_dt = obj_ins_dt;
    }

    public String getObj_upd_dt() {
        return obj_upd_dt;
    }

    public void setObj_upd_dt(String obj_upd_dt) {
        this.obj_upd_dt = obj_upd_dt;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getObj_dt_tm() {
        return obj_dt_tm;
    }

    public void setObj_dt_tm(String obj_dt_tm) {
        this.obj_dt_tm = obj_dt_tm;
    }

    public String getObj_imei() {
        return obj_imei;
    }

    public void setObj_imei(String obj_imei) {
        this.obj_imei = obj_imei;
    }

    public String getRch_stat() {
        return rch_stat;
    }

    public void setRch_stat(String rch_stat) {
        this.rch_stat = rch_stat;
    }

    public String getLst_to_lst_preg_oth() {
        return lst_to_lst_preg_oth;
    }

    public void setLst_to_lst_preg_oth(String lst_to_lst_preg_oth) {
        this.lst_to_lst_preg_oth = lst_to_lst_preg_oth;
    }

    public String getLst_preg_oth() {
        return lst_preg_oth;
    }

    public void setLst_preg_oth(String lst_preg_oth) {
        this.lst_preg_oth = lst_preg_oth;
    }

    public String getUpd_stat() {
        return upd_stat;
    }

    public void setUpd_stat(String upd_stat) {
        this.upd_stat = upd_stat;
    }

    public String getSave_stat() {
        return save_stat;
    }

    public void setSave_stat(String save_stat) {
        this.save_stat = save_stat;
    }

    public String getRch_id() {
        return rch_id;
    }

    /**
     * Room needs a getter and setter for every private field (or a constructor parameter).
     * Removing any accessor here makes the entity fail Room's processing.
     */
    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }
}
