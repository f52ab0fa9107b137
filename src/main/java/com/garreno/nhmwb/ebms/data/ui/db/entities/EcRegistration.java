/*
 * Holds one eligible-couple registration both as a Room row and as a Gson JSON object. Room names
 * each column after the Java field, while Gson uses the key given in @SerializedName, which here
 * equals the field name. The class has no logic: every field except id is a String, set and read
 * only through its own getter and setter, with no checks, conversions or defaults. An unset field
 * therefore stays null in memory and is written as NULL. Any arithmetic, date handling or code
 * lookup on these values is left to callers.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_ec_reg_details: one registered eligible couple each, keyed in use by mct_id. rch_stat
 * holds the couple's current step code (EC2, PW1, PW2, PA, DE, CD, MP, INAC1 ...). Dates such as reg_dt
 * and obj_dt_tm are kept as the Strings the forms and the server use.
 */
@Entity(tableName = "mst_ec_reg_details")
public class EcRegistration {

    @Expose
    @PrimaryKey
    private Long id;

    @SerializedName("dt_code")
    private String dt_code;

    @SerializedName("dt_name")
    private String dt_name;

    @SerializedName("bk_code")
    private String bk_code;

    @SerializedName("bk_name")
    private String bk_name;

    @SerializedName("sc_code")
    private String sc_code;

    @SerializedName("sc_name")
    private String sc_name;

    @SerializedName("vl_code")
    private String vl_code;

    @SerializedName("vl_name")
    private String vl_name;

    @SerializedName("mct_id")
    private String mct_id;

    @SerializedName("mct_disp_id")
    private String mct_disp_id;

    @SerializedName("mct_id_yr")
    private String mct_id_yr;

    @SerializedName("srl_no")
    private String srl_no;

    /**
     * Only identifiers are kept for these two roles; unlike EcVisit, this class has no anm_nm or
     * asha_nm, so the row alone cannot supply a name.
     */
    @SerializedName("anm_id")
    private String anm_id;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("woman_nm")
    private String woman_nm;

    @SerializedName("husband_nm")
    private String husband_nm;

    /**
     * enrl_no through ifsc_cd and hus_enrl_no through hus_ifsc_cd are two parallel sets of seven
     * fields each, and setters for one set never touch the other. Number-like values such as
     * aadhaar_no and bnk_ac_no are Strings, so leading zeros survive and no length or digit check
     * happens here.
     */
    @SerializedName("enrl_no")
    private String enrl_no;

    @SerializedName("aadhaar_no")
    private String aadhaar_no;

    @SerializedName("bnk_ac_no")
    private String bnk_ac_no;

    @SerializedName("bnk_nm")
    private String bnk_nm;

    /**
     * Kept as a String, not a boolean, so whatever flag text the form or server supplies is stored
     * verbatim; null and an empty string stay distinct.
     */
    @SerializedName("aadhaar_lnkd")
    private String aadhaar_lnkd;

    @SerializedName("bnk_brnch")
    private String bnk_brnch;

    @SerializedName("ifsc_cd")
    private String ifsc_cd;

    @SerializedName("hus_enrl_no")
    private String hus_enrl_no;

    @SerializedName("hus_aadhaar_no")
    private String hus_aadhaar_no;

    @SerializedName("hus_bnk_ac_no")
    private String hus_bnk_ac_no;

    @SerializedName("hus_bnk_nm")
    private String hus_bnk_nm;

    @SerializedName("hus_aadhaar_lnkd")
    private String hus_aadhaar_lnkd;

    @SerializedName("hus_bnk_brnch")
    private String hus_bnk_brnch;

    @SerializedName("hus_ifsc_cd")
    private String hus_ifsc_cd;

    /**
     * whos_mob and mob_no are separate fields; nothing here requires one when the other is set, or
     * checks mob_no's length or digits.
     */
    @SerializedName("whos_mob")
    private String whos_mob;

    @SerializedName("mob_no")
    private String mob_no;

    /**
     * reg_dt and fin_yr are set independently, and this class derives neither from the other, so
     * nothing keeps them consistent. Comparing reg_dt values as text follows date order only if
     * the stored format puts the year first.
     */
    @SerializedName("reg_dt")
    private String reg_dt;

    @SerializedName("fin_yr")
    private String fin_yr;

    /**
     * The four age fields are Strings with no range check. Arithmetic needs parsing: "30" and "22"
     * subtract to 8 only after Integer.parseInt, and a null or non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    @SerializedName("cur_age_yr")
    private String cur_age_yr;

    @SerializedName("age_mrg")
    private String age_mrg;

    @SerializedName("hus_cur_age_yr")
    private String hus_cur_age_yr;

    @SerializedName("hus_age_mrg")
    private String hus_age_mrg;

    /**
     * ec_st_cd, ec_dt_cd, ec_lvl, ec_bk_ub_cd and ec_vl_cd sit beside dt_code, bk_code and vl_code
     * as separate fields. Nothing here makes the two groups match; for example, setting ec_vl_cd
     * leaves vl_code as it was.
     */
    @SerializedName("ec_st_cd")
    private String ec_st_cd;

    @SerializedName("ec_dt_cd")
    private String ec_dt_cd;

    @SerializedName("ec_lvl")
    private String ec_lvl;

    @SerializedName("ec_bk_ub_cd")
    private String ec_bk_ub_cd;

    @SerializedName("ec_vl_cd")
    private String ec_vl_cd;

    @SerializedName("ec_add")
    private String ec_add;

    /**
     * ec_pin is a String, so leading zeros are kept and no length or digit check is done.
     */
    @SerializedName("ec_pin")
    private String ec_pin;

    @SerializedName("ec_relgn")
    private String ec_relgn;

    @SerializedName("ec_cas")
    private String ec_cas;

    @SerializedName("ec_apl_bpl")
    private String ec_apl_bpl;

    /**
     * The four counts are Strings, so totals need parsing. For example, ec_chld_liv_m "1" plus
     * ec_chld_liv_f "2" gives 3 after Integer.parseInt, but "12" if the Strings are joined with +.
     * Nothing here checks a _liv_ count against the matching _brn_ count.
     */
    @SerializedName("ec_chld_brn_m")
    private String ec_chld_brn_m;

    @SerializedName("ec_chld_brn_f")
    private String ec_chld_brn_f;

    @SerializedName("ec_chld_liv_m")
    private String ec_chld_liv_m;

    @SerializedName("ec_chld_liv_f")
    private String ec_chld_liv_f;

    /**
     * ec_yng_chld_age_y, ec_yng_chld_age_m and ec_yng_chld_sx are separate Strings with no
     * cross-check; setting one leaves the others unchanged, and any of them may be null.
     */
    @SerializedName("ec_yng_chld_age_y")
    private String ec_yng_chld_age_y;

    @SerializedName("ec_yng_chld_age_m")
    private String ec_yng_chld_age_m;

    @SerializedName("ec_yng_chld_sx")
    private String ec_yng_chld_sx;

    /**
     * ec_infrtl_stat, ec_infrtl_y_ref and ec_ref_dtl are stored independently. Changing one clears
     * none of the others, so an earlier value stays until a caller overwrites it.
     */
    @SerializedName("ec_infrtl_stat")
    private String ec_infrtl_stat;

    @SerializedName("ec_infrtl_y_ref")
    private String ec_infrtl_y_ref;

    @SerializedName("ec_ref_dtl")
    private String ec_ref_dtl;

    @SerializedName("ec_benf_stat")
    private String ec_benf_stat;

    /**
     * ec_inact_cs and rch_stat are separate fields; setting either leaves the other unchanged.
     */
    @SerializedName("ec_inact_cs")
    private String ec_inact_cs;

    @SerializedName("elig_cs")
    private String elig_cs;

    /**
     * usr_cd, app_ver, file_id, obj_dt_tm and obj_imei get no value on construction. Each stays
     * null until a caller sets it.
     */
    @SerializedName("usr_cd")
    private String usr_cd;

    @SerializedName("app_ver")
    private String app_ver;

    @SerializedName("file_id")
    private String file_id;

    @SerializedName("obj_dt_tm")
    private String obj_dt_tm;

    @SerializedName("obj_imei")
    private String obj_imei;

    @SerializedName("rch_stat")
    private String rch_stat;

    /**
     * rch_id is a third identifier beside id and mct_id; the three are unrelated fields here, so
     * setting one never changes the others.
     */
    @SerializedName("rch_id")
    private String rch_id;

    /**
     * Returns the boxed Long, which is null until it has been set; unboxing a null into a long
     * throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDt_code() {
        return dt_code;
    }

    public void setDt_code(String dt_code) {
        this.dt_code = dt_code;
    }

    public String getDt_name() {
        return dt_name;
    }

    public void setDt_name(String dt_name) {
        this.dt_name = dt_name;
    }

    public String getBk_code() {
        return bk_code;
    }

    public void setBk_code(String bk_code) {
        this.bk_code = bk_code;
    }

    public String getBk_name() {
        return bk_name;
    }

    public void setBk_name(String bk_name) {
        this.bk_name = bk_name;
    }

    public String getSc_code() {
        return sc_code;
    }

    public void setSc_code(String sc_code) {
        this.sc_code = sc_code;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getVl_code() {
        return vl_code;
    }

    public void setVl_code(String vl_code) {
        this.vl_code = vl_code;
    }

    public String getVl_name() {
        return vl_name;
    }

    public void setVl_name(String vl_name) {
        this.vl_name = vl_name;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
    }

    public String getMct_disp_id() {
        return mct_disp_id;
    }

    public void setMct_disp_id(String mct_disp_id) {
        this.mct_disp_id = mct_disp_id;
    }

    public String getMct_id_yr() {
        return mct_id_yr;
    }

    public void setMct_id_yr(String mct_id_yr) {
        this.mct_id_yr = mct_id_yr;
    }

    public String getSrl_no() {
        return srl_no;
    }

    public void setSrl_no(String srl_no) {
        this.srl_no = srl_no;
    }

    public String getAnm_id() {
        return anm_id;
    }

    public void setAnm_id(String anm_id) {
        this.anm_id = anm_id;
    }

    public String getAsha_id() {
        return asha_id;
    }

    public void setAsha_id(String asha_id) {
        this.asha_id = asha_id;
    }

    public String getWoman_nm() {
        return woman_nm;
    }

    public void setWoman_nm(String woman_nm) {
        this.woman_nm = woman_nm;
    }

    public String getHusband_nm() {
        return husband_nm;
    }

    public void setHusband_nm(String husband_nm) {
        this.husband_nm = husband_nm;
    }

    public String getEnrl_no() {
        return enrl_no;
    }

    public void setEnrl_no(String enrl_no) {
        this.enrl_no = enrl_no;
    }

    public String getAadhaar_no() {
        return aadhaar_no;
    }

    /**
     * Stores the value as given, with no trimming or format check, so spaces or dashes passed in
     * are persisted too.
     */
    public void setAadhaar_no(String aadhaar_no) {
        this.aadhaar_no = aadhaar_no;
    }

    public String getBnk_ac_no() {
        return bnk_ac_no;
    }

    public void setBnk_ac_no(String bnk_ac_no) {
        this.bnk_ac_no = bnk_ac_no;
    }

    public String getBnk_nm() {
        return bnk_nm;
    }

    public void setBnk_nm(String bnk_nm) {
        this.bnk_nm = bnk_nm;
    }

    public String getAadhaar_lnkd() {
        return aadhaar_lnkd;
    }

    public void setAadhaar_lnkd(String aadhaar_lnkd) {
        this.aadhaar_lnkd = aadhaar_lnkd;
    }

    public String getBnk_brnch() {
        return bnk_brnch;
    }

    public void setBnk_brnch(String bnk_brnch) {
        this.bnk_brnch = bnk_brnch;
    }

    public String getIfsc_cd() {
        return ifsc_cd;
    }

    public void setIfsc_cd(String ifsc_cd) {
        this.ifsc_cd = ifsc_cd;
    }

    public String getHus_enrl_no() {
        return hus_enrl_no;
    }

    public void setHus_enrl_no(String hus_enrl_no) {
        this.hus_enrl_no = hus_enrl_no;
    }

    public String getHus_aadhaar_no() {
        return hus_aadhaar_no;
    }

    public void setHus_aadhaar_no(String hus_aadhaar_no) {
        this.hus_aadhaar_no = hus_aadhaar_no;
    }

    public String getHus_bnk_ac_no() {
        return hus_bnk_ac_no;
    }

    public void setHus_bnk_ac_no(String hus_bnk_ac_no) {
        this.hus_bnk_ac_no = hus_bnk_ac_no;
    }

    public String getHus_bnk_nm() {
        return hus_bnk_nm;
    }

    public void setHus_bnk_nm(String hus_bnk_nm) {
        this.hus_bnk_nm = hus_bnk_nm;
    }

    public String getHus_aadhaar_lnkd() {
        return hus_aadhaar_lnkd;
    }

    public void setHus_aadhaar_lnkd(String hus_aadhaar_lnkd) {
        this.hus_aadhaar_lnkd = hus_aadhaar_lnkd;
    }

    public String getHus_bnk_brnch() {
        return hus_bnk_brnch;
    }

    public void setHus_bnk_brnch(String hus_bnk_brnch) {
        this.hus_bnk_brnch = hus_bnk_brnch;
    }

    public String getHus_ifsc_cd() {
        return hus_ifsc_cd;
    }

    public void setHus_ifsc_cd(String hus_ifsc_cd) {
        this.hus_ifsc_cd = hus_ifsc_cd;
    }

    public String getWhos_mob() {
        return whos_mob;
    }

    public void setWhos_mob(String whos_mob) {
        this.whos_mob = whos_mob;
    }

    public String getMob_no() {
        return mob_no;
    }

    public void setMob_no(String mob_no) {
        this.mob_no = mob_no;
    }

    public String getReg_dt() {
        return reg_dt;
    }

    public void setReg_dt(String reg_dt) {
        this.reg_dt = reg_dt;
    }

    public String getFin_yr() {
        return fin_yr;
    }

    public void setFin_yr(String fin_yr) {
        this.fin_yr = fin_yr;
    }

    public String getCur_age_yr() {
        return cur_age_yr;
    }

    public void setCur_age_yr(String cur_age_yr) {
        this.cur_age_yr = cur_age_yr;
    }

    public String getAge_mrg() {
        return age_mrg;
    }

    public void setAge_mrg(String age_mrg) {
        this.age_mrg = age_mrg;
    }

    public String getHus_cur_age_yr() {
        return hus_cur_age_yr;
    }

    public void setHus_cur_age_yr(String hus_cur_age_yr) {
        this.hus_cur_age_yr = hus_cur_age_yr;
    }

    public String getHus_age_mrg() {
        return hus_age_mrg;
    }

    public void setHus_age_mrg(String hus_age_mrg) {
        this.hus_age_mrg = hus_age_mrg;
    }

    public String getEc_st_cd() {
        return ec_st_cd;
    }

    public void setEc_st_cd(String ec_st_cd) {
        this.ec_st_cd = ec_st_cd;
    }

    public String getEc_dt_cd() {
        return ec_dt_cd;
    }

    public void setEc_dt_cd(String ec_dt_cd) {
        this.ec_dt_cd = ec_dt_cd;
    }

    public String getEc_lvl() {
        return ec_lvl;
    }

    public void setEc_lvl(String ec_lvl) {
        this.ec_lvl = ec_lvl;
    }

    public String getEc_bk_ub_cd() {
        return ec_bk_ub_cd;
    }

    public void setEc_bk_ub_cd(String ec_bk_ub_cd) {
        this.ec_bk_ub_cd = ec_bk_ub_cd;
    }

    public String getEc_vl_cd() {
        return ec_vl_cd;
    }

    public void setEc_vl_cd(String ec_vl_cd) {
        this.ec_vl_cd = ec_vl_cd;
    }

    public String getEc_add() {
        return ec_add;
    }

    public void setEc_add(String ec_add) {
        this.ec_add = ec_add;
    }

    public String getEc_pin() {
        return ec_pin;
    }

    public void setEc_pin(String ec_pin) {
        this.ec_pin = ec_pin;
    }

    public String getEc_relgn() {
        return ec_relgn;
    }

    public void setEc_relgn(String ec_relgn) {
        this.ec_relgn = ec_relgn;
    }

    public String getEc_cas() {
        return ec_cas;
    }

    public void setEc_cas(String ec_cas) {
        this.ec_cas = ec_cas;
    }

    public String getEc_apl_bpl() {
        return ec_apl_bpl;
    }

    public void setEc_apl_bpl(String ec_apl_bpl) {
        this.ec_apl_bpl = ec_apl_bpl;
    }

    public String getEc_chld_brn_m() {
        return ec_chld_brn_m;
    }

    public void setEc_chld_brn_m(String ec_chld_brn_m) {
        this.ec_chld_brn_m = ec_chld_brn_m;
    }

    public String getEc_chld_brn_f() {
        return ec_chld_brn_f;
    }

    public void setEc_chld_brn_f(String ec_chld_brn_f) {
        this.ec_chld_brn_f = ec_chld_brn_f;
    }

    public String getEc_chld_liv_m() {
        return ec_chld_liv_m;
    }

    public void setEc_chld_liv_m(String ec_chld_liv_m) {
        this.ec_chld_liv_m = ec_chld_liv_m;
    }

    public String getEc_chld_liv_f() {
        return ec_chld_liv_f;
    }

    public void setEc_chld_liv_f(String ec_chld_liv_f) {
        this.ec_chld_liv_f = ec_chld_liv_f;
    }

    public String getEc_yng_chld_age_y() {
        return ec_yng_chld_age_y;
    }

    public void setEc_yng_chld_age_y(String ec_yng_chld_age_y) {
        this.ec_yng_chld_age_y = ec_yng_chld_age_y;
    }

    public String getEc_yng_chld_age_m() {
        return ec_yng_chld_age_m;
    }

    public void setEc_yng_chld_age_m(String ec_yng_chld_age_m) {
        this.ec_yng_chld_age_m = ec_yng_chld_age_m;
    }

    public String getEc_yng_chld_sx() {
        return ec_yng_chld_sx;
    }

    public void setEc_yng_chld_sx(String ec_yng_chld_sx) {
        this.ec_yng_chld_sx = ec_yng_chld_sx;
    }

    public String getEc_infrtl_stat() {
        return ec_infrtl_stat;
    }

    public void setEc_infrtl_stat(String ec_infrtl_stat) {
        this.ec_infrtl_stat = ec_infrtl_stat;
    }

    public String getEc_infrtl_y_ref() {
        return ec_infrtl_y_ref;
    }

    public void setEc_infrtl_y_ref(String ec_infrtl_y_ref) {
        this.ec_infrtl_y_ref = ec_infrtl_y_ref;
    }

    public String getEc_ref_dtl() {
        return ec_ref_dtl;
    }

    public void setEc_ref_dtl(String ec_ref_dtl) {
        this.ec_ref_dtl = ec_ref_dtl;
    }

    public String getEc_benf_stat() {
        return ec_benf_stat;
    }

    public void setEc_benf_stat(String ec_benf_stat) {
        this.ec_benf_stat = ec_benf_stat;
    }

    public String getEc_inact_cs() {
        return ec_inact_cs;
    }

    public void setEc_inact_cs(String ec_inact_cs) {
        this.ec_inact_cs = ec_inact_cs;
    }

    public String getElig_cs() {
        return elig_cs;
    }

    public void setElig_cs(String elig_cs) {
        this.elig_cs = elig_cs;
    }

    public String getUsr_cd() {
        return usr_cd;
    }

    public void setUsr_cd(String usr_cd) {
        this.usr_cd = usr_cd;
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

    /**
     * Returns the stored code exactly as set. To compare it against a literal such as "EC2", call
     * equals on the literal, since calling equals on a null rch_stat throws NullPointerException.
     */
    public String getRch_stat() {
        return rch_stat;
    }

    public void setRch_stat(String rch_stat) {
        this.rch_stat = rch_stat;
    }

    public String getRch_id() {
        return rch_id;
    }

    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }
}
