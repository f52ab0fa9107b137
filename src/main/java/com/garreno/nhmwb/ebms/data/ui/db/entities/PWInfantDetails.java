/*
 * Holds one infant's delivery record as a plain data object that Room keeps as a table row and
 * Gson maps to and from JSON. Each field is bound twice. Its Java name becomes the Room column
 * name, and its @SerializedName value sets the JSON key, so the two stay equal only while both are
 * edited together. Room reads and writes the private fields through the paired getters and
 * setters, while Gson reaches the fields directly by reflection. No method validates, converts or
 * derives anything, so every value other than id is the text exactly as set, or null when never
 * set.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_pw_infant_details_details: one infant of a delivery each, keyed in use by mct_ch_id
 * together with the mother's mct_id.
 */
@Entity(tableName = "mst_pw_infant_details_details")
public class PWInfantDetails {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * No index or unique constraint covers mct_ch_id or mct_id. Two rows carrying the same pair
     * can therefore coexist under different ids, and a lookup by them may return more than one
     * row.
     */
    @SerializedName("mct_ch_id")
    private String mct_ch_id;

    /**
     * The same JSON key appears in PWPG1 and PWPG2, and it is the only value here that ties an
     * infant to the mother's registration rows. The entity declares no foreign key, so Room
     * neither checks that those rows exist nor cascades deletes to this table.
     */
    @SerializedName("mct_id")
    private String mct_id;

    /**
     * Counters such as sl_no and infant_no are kept as text, so SQL ordering compares characters:
     * "10" sorts before "9".
     */
    @SerializedName("sl_no")
    private String sl_no;

    /**
     * Dates stay as the received text with no format imposed. Text ordering matches date ordering
     * only if every stored value uses the same year-first layout.
     */
    @SerializedName("preg_reg_dt")
    private String preg_reg_dt;

    @SerializedName("infant_no")
    private String infant_no;

    @SerializedName("delv_dt")
    private String delv_dt;

    /**
     * Nothing here derives this from delv_dt, so the two are set separately and can disagree.
     */
    @SerializedName("fin_yr_delv")
    private String fin_yr_delv;

    @SerializedName("infant_term")
    private String infant_term;

    /**
     * The mother's name is copied into this row. Editing pw_name in PWPG1 or mother_name in PWPG2
     * does not touch it.
     */
    @SerializedName("preg_mom_nm")
    private String preg_mom_nm;

    @SerializedName("infant_sex")
    private String infant_sex;

    @SerializedName("infant_cry_at_birth")
    private String infant_cry_at_birth;

    @SerializedName("if_no_resuc_dn")
    private String if_no_resuc_dn;

    @SerializedName("infant_ref_high_manage")
    private String infant_ref_high_manage;

    @SerializedName("infant_birth_defect")
    private String infant_birth_defect;

    /**
     * Gson reads a JSON number such as 2.8 into the text "2.8". Any range check or arithmetic must
     * parse it first, and a blank or non-numeric value passes through unchanged.
     */
    @SerializedName("infant_wght_kg")
    private String infant_wght_kg;

    @SerializedName("infant_breast_feed_1hr")
    private String infant_breast_feed_1hr;

    @SerializedName("ebf_tm")
    private String ebf_tm;

    /**
     * The four dose fields are independent columns. Setting one neither sets nor clears the
     * others.
     */
    @SerializedName("infant_opv0_dose")
    private String infant_opv0_dose;

    @SerializedName("infant_bcg_dose")
    private String infant_bcg_dose;

    @SerializedName("infant_hepb0_dose")
    private String infant_hepb0_dose;

    @SerializedName("infant_vitk_dose")
    private String infant_vitk_dose;

    /**
     * The id and name pairs for anm and asha are stored side by side. Nothing keeps a name
     * matching its id when either one changes.
     */
    @SerializedName("anm_id")
    private String anm_id;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("asha_name")
    private String asha_name;

    @SerializedName("sid")
    private String sid;

    @SerializedName("cn_bk_code")
    private String cn_bk_code;

    @SerializedName("infant_nm")
    private String infant_nm;

    /**
     * The keys app_ver, file_id, obj_dt_tm and obj_imei appear with identical spelling in all
     * three entities, so one mapping of them fits every table.
     */
    @SerializedName("app_ver")
    private String app_ver;

    @SerializedName("file_id")
    private String file_id;

    @SerializedName("obj_dt_tm")
    private String obj_dt_tm;

    @SerializedName("obj_imei")
    private String obj_imei;

    /**
     * The three status fields have no default, so a freshly built object holds null for each. Room
     * stores that null as SQL NULL, and a default Gson leaves null fields out of the JSON it
     * writes.
     */
    @SerializedName("c_stat")
    private String c_stat;

    @SerializedName("m_stat")
    private String m_stat;

    @SerializedName("upd_stat")
    private String upd_stat;

    @SerializedName("usr_cd")
    private String usr_cd;

    /**
     * The rch_id key is shared with PWPG1 and PWPG2. As with mct_id, no constraint links the
     * tables through it.
     */
    @SerializedName("rch_id")
    private String rch_id;

    public Long getId() {
        return id;
    }

    /**
     * Passing null leaves the object without a key value. Two objects given the same id collide on
     * insert, so ids from different sources must not overlap.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMct_ch_id() {
        return mct_ch_id;
    }

    public void setMct_ch_id(String mct_ch_id) {
        this.mct_ch_id = mct_ch_id;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
    }

    public String getSl_no() {
        return sl_no;
    }

    public void setSl_no(String sl_no) {
        this.sl_no = sl_no;
    }

    public String getPreg_reg_dt() {
        return preg_reg_dt;
    }

    public void setPreg_reg_dt(String preg_reg_dt) {
        this.preg_reg_dt = preg_reg_dt;
    }

    public String getInfant_no() {
        return infant_no;
    }

    public void setInfant_no(String infant_no) {
        this.infant_no = infant_no;
    }

    public String getDelv_dt() {
        return delv_dt;
    }

    public void setDelv_dt(String delv_dt) {
        this.delv_dt = delv_dt;
    }

    public String getFin_yr_delv() {
        return fin_yr_delv;
    }

    public void setFin_yr_delv(String fin_yr_delv) {
        this.fin_yr_delv = fin_yr_delv;
    }

    public String getInfant_term() {
        return infant_term;
    }

    public void setInfant_term(String infant_term) {
        this.infant_term = infant_term;
    }

    public String getPreg_mom_nm() {
        return preg_mom_nm;
    }

    public void setPreg_mom_nm(String preg_mom_nm) {
        this.preg_mom_nm = preg_mom_nm;
    }

    public String getInfant_sex() {
        return infant_sex;
    }

    public void setInfant_sex(String infant_sex) {
        this.infant_sex = infant_sex;
    }

    public String getInfant_cry_at_birth() {
        return infant_cry_at_birth;
    }

    public void setInfant_cry_at_birth(String infant_cry_at_birth) {
        this.infant_cry_at_birth = infant_cry_at_birth;
    }

    public String getIf_no_resuc_dn() {
        return if_no_resuc_dn;
    }

    public void setIf_no_resuc_dn(String if_no_resuc_dn) {
        this.if_no_resuc_dn = if_no_resuc_dn;
    }

    public String getInfant_ref_high_manage() {
        return infant_ref_high_manage;
    }

    public void setInfant_ref_high_manage(String infant_ref_high_manage) {
        this.infant_ref_high_manage = infant_ref_high_manage;
    }

    public String getInfant_birth_defect() {
        return infant_birth_defect;
    }

    public void setInfant_birth_defect(String infant_birth_defect) {
        this.infant_birth_defect = infant_birth_defect;
    }

    public String getInfant_wght_kg() {
        return infant_wght_kg;
    }

    public void setInfant_wght_kg(String infant_wght_kg) {
        this.infant_wght_kg = infant_wght_kg;
    }

    public String getInfant_breast_feed_1hr() {
        return infant_breast_feed_1hr;
    }

    public void setInfant_breast_feed_1hr(String infant_breast_feed_1hr) {
        this.infant_breast_feed_1hr = infant_breast_feed_1hr;
    }

    public String getEbf_tm() {
        return ebf_tm;
    }

    public void setEbf_tm(String ebf_tm) {
        this.ebf_tm = ebf_tm;
    }

    public String getInfant_opv0_dose() {
        return infant_opv0_dose;
    }

    public void setInfant_opv0_dose(String infant_opv0_dose) {
        this.infant_opv0_dose = infant_opv0_dose;
    }

    public String getInfant_bcg_dose() {
        return infant_bcg_dose;
    }

    public void setInfant_bcg_dose(String infant_bcg_dose) {
        this.infant_bcg_dose = infant_bcg_dose;
    }

    public String getInfant_hepb0_dose() {
        return infant_hepb0_dose;
    }

    public void setInfant_hepb0_dose(String infant_hepb0_dose) {
        this.infant_hepb0_dose = infant_hepb0_dose;
    }

    public String getInfant_vitk_dose() {
        return infant_vitk_dose;
    }

    public void setInfant_vitk_dose(String infant_vitk_dose) {
        this.infant_vitk_dose = infant_vitk_dose;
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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCn_bk_code() {
        return cn_bk_code;
    }

    public void setCn_bk_code(String cn_bk_code) {
        this.cn_bk_code = cn_bk_code;
    }

    public String getInfant_nm() {
        return infant_nm;
    }

    public void setInfant_nm(String infant_nm) {
        this.infant_nm = infant_nm;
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

    public String getC_stat() {
        return c_stat;
    }

    public void setC_stat(String c_stat) {
        this.c_stat = c_stat;
    }

    public String getM_stat() {
        return m_stat;
    }

    public void setM_stat(String m_stat) {
        this.m_stat = m_stat;
    }

    public String getUpd_stat() {
        return upd_stat;
    }

    public void setUpd_stat(String upd_stat) {
        this.upd_stat = upd_stat;
    }

    public String getUsr_cd() {
        return usr_cd;
    }

    public void setUsr_cd(String usr_cd) {
        this.usr_cd = usr_cd;
    }

    public String getRch_id() {
        return rch_id;
    }

    /**
     * Room cannot reach a private field without a matching getter and setter (or a constructor
     * parameter). Removing any accessor in this class makes the entity fail Room's processing.
     */
    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }
}
