/*
 * Serves as both a Room entity and a Gson model. Room builds one column per field, named and
 * ordered as declared, and Gson reads each field from the JSON key in @SerializedName, which
 * equals the field name throughout. Renaming a field therefore changes its column but keeps its
 * key. Values pass through unchanged: a missing key leaves a field null, stored as NULL, and Gson
 * also takes a JSON number or boolean for these String fields and keeps its text.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_child_reg_details: one registered child each, keyed in use by mct_ch_id.
 * Every value except id is kept as a String.
 */
@Entity(tableName = "mst_child_reg_details")
public class ChildReg {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * Room enforces uniqueness only on id, and no index is declared here. So two rows may carry
     * the same mct_ch_id, and a lookup by it returns each of them.
     */
    @SerializedName("mct_ch_id")
    private String mct_ch_id;

    @SerializedName("mct_ch_reg")
    private String mct_ch_reg;

    /**
     * Dates here, like mct_ch_reg_dt and delv_dt, are text in whatever format the sender used.
     * Comparing them in SQL compares characters, which orders correctly only if the format puts
     * year before month before day.
     */
    @SerializedName("mct_ch_reg_dt")
    private String mct_ch_reg_dt;

    @SerializedName("fin_yr_delv")
    private String fin_yr_delv;

    @SerializedName("infant_name")
    private String infant_name;

    @SerializedName("infant_sex")
    private String infant_sex;

    @SerializedName("name_wom")
    private String name_wom;

    @SerializedName("name_husb")
    private String name_husb;

    @SerializedName("infant_ref_mob")
    private String infant_ref_mob;

    @SerializedName("infant_mob")
    private String infant_mob;

    @SerializedName("mct_id")
    private String mct_id;

    @SerializedName("m_add")
    private String m_add;

    @SerializedName("infant_brth_cerif")
    private String infant_brth_cerif;

    @SerializedName("delv_dt")
    private String delv_dt;

    /**
     * Text, not a number: '2.95' < '3.1' holds in SQL, but so does '10.0' < '9.8'. Arithmetic or
     * numeric ordering needs a CAST or parsing in Java.
     */
    @SerializedName("infant_wght_kg")
    private String infant_wght_kg;

    @SerializedName("facil_name")
    private String facil_name;

    /**
     * ChildTracking has facil_code where this class has hlthfaci. A Gson round trip from either
     * class to the other leaves the field it lacks null.
     */
    @SerializedName("hlthfaci")
    private String hlthfaci;

    @SerializedName("infant_religion")
    private String infant_religion;

    @SerializedName("infant_caste")
    private String infant_caste;

    @SerializedName("anm_id")
    private String anm_id;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("asha_name")
    private String asha_name;

    @SerializedName("infant_enrl_no")
    private String infant_enrl_no;

    /**
     * Kept as text, so a value sent as a string with leading zeros keeps them, which a numeric
     * column would drop.
     */
    @SerializedName("infant_aadhaar_no")
    private String infant_aadhaar_no;

    /**
     * inf_stat, rch_stat and upd_stat are independent text columns; the entity derives none of
     * them from another.
     */
    @SerializedName("inf_stat")
    private String inf_stat;

    @SerializedName("sid")
    private String sid;

    @SerializedName("sc_nm_e")
    private String sc_nm_e;

    @SerializedName("mdds_code")
    private String mdds_code;

    @SerializedName("vill_code")
    private String vill_code;

    @SerializedName("name_e")
    private String name_e;

    /**
     * cn_bk_code and cn_bk_name are separate columns. A code and its name are stored side by side,
     * with nothing checking that they agree.
     */
    @SerializedName("cn_bk_code")
    private String cn_bk_code;

    @SerializedName("cn_bk_name")
    private String cn_bk_name;

    /**
     * The key is user_code, as in ChildTracking, while ChildMedical reads usr_cd. Only these two
     * classes share this column through a Gson round trip.
     */
    @SerializedName("user_code")
    private String user_code;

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

    @SerializedName("upd_stat")
    private String upd_stat;

    /**
     * Declared last, so it is the last column of this table. ChildTracking declares it second and
     * ChildMedical near its end, so code reading columns by position must follow each table's own
     * order.
     */
    @SerializedName("rch_ch_id")
    private String rch_ch_id;

    /**
     * Plain accessors with no checks; Room uses them because the fields are private. Nulls and
     * empty strings are stored as given.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMct_ch_id() {
        return mct_ch_id;
    }

    public void setMct_ch_id(String mct_ch_id) {
        this.mct_ch_id = mct_ch_id;
    }

    public String getMct_ch_reg() {
        return mct_ch_reg;
    }

    public void setMct_ch_reg(String mct_ch_reg) {
        this.mct_ch_reg = mct_ch_reg;
    }

    public String getMct_ch_reg_dt() {
        return mct_ch_reg_dt;
    }

    public void setMct_ch_reg_dt(String mct_ch_reg_dt) {
        this.mct_ch_reg_dt = mct_ch_reg_dt;
    }

    public String getFin_yr_delv() {
        return fin_yr_delv;
    }

    public void setFin_yr_delv(String fin_yr_delv) {
        this.fin_yr_delv = fin_yr_delv;
    }

    public String getInfant_name() {
        return infant_name;
    }

    public void setInfant_name(String infant_name) {
        this.infant_name = infant_name;
    }

    public String getInfant_sex() {
        return infant_sex;
    }

    public void setInfant_sex(String infant_sex) {
        this.infant_sex = infant_sex;
    }

    public String getName_wom() {
        return name_wom;
    }

    public void setName_wom(String name_wom) {
        this.name_wom = name_wom;
    }

    public String getName_husb() {
        return name_husb;
    }

    public void setName_husb(String name_husb) {
        this.name_husb = name_husb;
    }

    public String getInfant_ref_mob() {
        return infant_ref_mob;
    }

    public void setInfant_ref_mob(String infant_ref_mob) {
        this.infant_ref_mob = infant_ref_mob;
    }

    public String getInfant_mob() {
        return infant_mob;
    }

    public void setInfant_mob(String infant_mob) {
        this.infant_mob = infant_mob;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
    }

    public String getM_add() {
        return m_add;
    }

    public void setM_add(String m_add) {
        this.m_add = m_add;
    }

    public String getInfant_brth_cerif() {
        return infant_brth_cerif;
    }

    public void setInfant_brth_cerif(String infant_brth_cerif) {
        this.infant_brth_cerif = infant_brth_cerif;
    }

    public String getDelv_dt() {
        return delv_dt;
    }

    public void setDelv_dt(String delv_dt) {
        this.delv_dt = delv_dt;
    }

    public String getInfant_wght_kg() {
        return infant_wght_kg;
    }

    public void setInfant_wght_kg(String infant_wght_kg) {
        this.infant_wght_kg = infant_wght_kg;
    }

    public String getFacil_name() {
        return facil_name;
    }

    public void setFacil_name(String facil_name) {
        this.facil_name = facil_name;
    }

    public String getHlthfaci() {
        return hlthfaci;
    }

    public void setHlthfaci(String hlthfaci) {
        this.hlthfaci = hlthfaci;
    }

    public String getInfant_religion() {
        return infant_religion;
    }

    public void setInfant_religion(String infant_religion) {
        this.infant_religion = infant_religion;
    }

    public String getInfant_caste() {
        return infant_caste;
    }

    public void setInfant_caste(String infant_caste) {
        this.infant_caste = infant_caste;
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

    public String getInfant_enrl_no() {
        return infant_enrl_no;
    }

    public void setInfant_enrl_no(String infant_enrl_no) {
        this.infant_enrl_no = infant_enrl_no;
    }

    public String getInfant_aadhaar_no() {
        return infant_aadhaar_no;
    }

    public void setInfant_aadhaar_no(String infant_aadhaar_no) {
        this.infant_aadhaar_no = infant_aadhaar_no;
    }

    public String getInf_stat() {
        return inf_stat;
    }

    public void setInf_stat(String inf_stat) {
        this.inf_stat = inf_stat;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSc_nm_e() {
        return sc_nm_e;
    }

    public void setSc_nm_e(String sc_nm_e) {
        this.sc_nm_e = sc_nm_e;
    }

    public String getMdds_code() {
        return mdds_code;
    }

    public void setMdds_code(String mdds_code) {
        this.mdds_code = mdds_code;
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

    public String getCn_bk_code() {
        return cn_bk_code;
    }

    public void setCn_bk_code(String cn_bk_code) {
        this.cn_bk_code = cn_bk_code;
    }

    public String getCn_bk_name() {
        return cn_bk_name;
    }

    public void setCn_bk_name(String cn_bk_name) {
        this.cn_bk_name = cn_bk_name;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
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

    public String getUpd_stat() {
        return upd_stat;
    }

    public void setUpd_stat(String upd_stat) {
        this.upd_stat = upd_stat;
    }

    public String getRch_ch_id() {
        return rch_ch_id;
    }

    public void setRch_ch_id(String rch_ch_id) {
        this.rch_ch_id = rch_ch_id;
    }
}
