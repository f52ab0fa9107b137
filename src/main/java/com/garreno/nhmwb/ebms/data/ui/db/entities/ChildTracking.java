/*
 * Serves as both a Room entity and a Gson model. Room makes one column per field, in declaration
 * order and named after the field, and Gson reads each field from the identical key in
 * @SerializedName. A field rename therefore moves its column but not its key. Every field but id
 * is a String passed through unchanged: an absent key leaves null, stored as NULL, and a JSON
 * number or boolean arrives as its text.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_child_tracking_details: one immunisation of a child each (vaccine, date, adverse
 * event after it). Dates are kept as the Strings the forms and the server use.
 */
@Entity(tableName = "mst_child_tracking_details")
public class ChildTracking {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * Declared first after id, making it the second column. ChildReg declares rch_ch_id last, so
     * any code that reads columns by position must use each table's own order.
     */
    @SerializedName("rch_ch_id")
    private String rch_ch_id;

    @SerializedName("mct_ch_id")
    private String mct_ch_id;

    @SerializedName("mct_ch_reg")
    private String mct_ch_reg;

    @SerializedName("fin_yr_delv")
    private String fin_yr_delv;

    @SerializedName("mct_ch_reg_dt")
    private String mct_ch_reg_dt;

    /**
     * infant_name and name_wom are plain text. An = comparison in SQL matches case exactly under
     * SQLite's default BINARY collation, so name searches must handle case themselves.
     */
    @SerializedName("infant_name")
    private String infant_name;

    @SerializedName("infant_sex")
    private String infant_sex;

    @SerializedName("name_wom")
    private String name_wom;

    @SerializedName("mct_id")
    private String mct_id;

    @SerializedName("m_add")
    private String m_add;

    @SerializedName("delv_dt")
    private String delv_dt;

    @SerializedName("infant_wght_kg")
    private String infant_wght_kg;

    /**
     * facil_code exists here but not in ChildReg, so JSON built from a ChildReg leaves it null.
     */
    @SerializedName("facil_code")
    private String facil_code;

    @SerializedName("facil_name")
    private String facil_name;

    /**
     * rel_nm and cname have no field of the same name in ChildReg, so JSON built from a ChildReg
     * leaves them null.
     */
    @SerializedName("rel_nm")
    private String rel_nm;

    @SerializedName("cname")
    private String cname;

    @SerializedName("sid")
    private String sid;

    @SerializedName("sc_nm_e")
    private String sc_nm_e;

    @SerializedName("mdds_code")
    private String mdds_code;

    @SerializedName("name_e")
    private String name_e;

    @SerializedName("cn_bk_code")
    private String cn_bk_code;

    @SerializedName("cn_bk_name")
    private String cn_bk_name;

    @SerializedName("anm_id")
    private String anm_id;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("asha_name")
    private String asha_name;

    /**
     * imm_id also appears in ChildMedical. No key or index links the two tables, so rows sharing
     * an imm_id are matched only by queries that compare the text.
     */
    @SerializedName("imm_id")
    private String imm_id;

    @SerializedName("immu_nm")
    private String immu_nm;

    /**
     * The date is text in whatever format was sent. Sorting or range queries on it in SQL work
     * character by character and give date order only if the text runs year, month, day.
     */
    @SerializedName("infant_immu_dt")
    private String infant_immu_dt;

    /**
     * aefi_serius, aefi_name, aefi_rsn, rsn_name and aefi_remarks are independent text columns.
     * Any of them may be null whatever the others hold, since the entity enforces no dependency
     * between them.
     */
    @SerializedName("aefi_serius")
    private String aefi_serius;

    @SerializedName("aefi_name")
    private String aefi_name;

    @SerializedName("aefi_rsn")
    private String aefi_rsn;

    @SerializedName("rsn_name")
    private String rsn_name;

    @SerializedName("vacc_nm")
    private String vacc_nm;

    @SerializedName("vacc_batch")
    private String vacc_batch;

    /**
     * vacc_exp_dt is text too, so checking it against another date needs both in one sortable
     * format or parsed in Java.
     */
    @SerializedName("vacc_exp_dt")
    private String vacc_exp_dt;

    @SerializedName("vacc_mfg")
    private String vacc_mfg;

    @SerializedName("aefi_remarks")
    private String aefi_remarks;

    /**
     * user_code through upd_stat match ChildReg's fields in name and key, so a Gson round trip
     * between the two classes keeps them; ChildMedical alone names its user field usr_cd.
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
     * Accessors only read and write their fields, with no checks; Room uses them because the
     * fields are private, so callers must apply any rule before setting.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRch_ch_id() {
        return rch_ch_id;
    }

    public void setRch_ch_id(String rch_ch_id) {
        this.rch_ch_id = rch_ch_id;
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

    public String getFin_yr_delv() {
        return fin_yr_delv;
    }

    public void setFin_yr_delv(String fin_yr_delv) {
        this.fin_yr_delv = fin_yr_delv;
    }

    public String getMct_ch_reg_dt() {
        return mct_ch_reg_dt;
    }

    public void setMct_ch_reg_dt(String mct_ch_reg_dt) {
        this.mct_ch_reg_dt = mct_ch_reg_dt;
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

    public String getFacil_code() {
        return facil_code;
    }

    public void setFacil_code(String facil_code) {
        this.facil_code = facil_code;
    }

    public String getFacil_name() {
        return facil_name;
    }

    public void setFacil_name(String facil_name) {
        this.facil_name = facil_name;
    }

    public String getRel_nm() {
        return rel_nm;
    }

    public void setRel_nm(String rel_nm) {
        this.rel_nm = rel_nm;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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

    public String getImm_id() {
        return imm_id;
    }

    public void setImm_id(String imm_id) {
        this.imm_id = imm_id;
    }

    public String getImmu_nm() {
        return immu_nm;
    }

    public void setImmu_nm(String immu_nm) {
        this.immu_nm = immu_nm;
    }

    public String getInfant_immu_dt() {
        return infant_immu_dt;
    }

    public void setInfant_immu_dt(String infant_immu_dt) {
        this.infant_immu_dt = infant_immu_dt;
    }

    public String getAefi_serius() {
        return aefi_serius;
    }

    public void setAefi_serius(String aefi_serius) {
        this.aefi_serius = aefi_serius;
    }

    public String getAefi_name() {
        return aefi_name;
    }

    public void setAefi_name(String aefi_name) {
        this.aefi_name = aefi_name;
    }

    public String getAefi_rsn() {
        return aefi_rsn;
    }

    public void setAefi_rsn(String aefi_rsn) {
        this.aefi_rsn = aefi_rsn;
    }

    public String getRsn_name() {
        return rsn_name;
    }

    public void setRsn_name(String rsn_name) {
        this.rsn_name = rsn_name;
    }

    public String getVacc_nm() {
        return vacc_nm;
    }

    public void setVacc_nm(String vacc_nm) {
        this.vacc_nm = vacc_nm;
    }

    public String getVacc_batch() {
        return vacc_batch;
    }

    public void setVacc_batch(String vacc_batch) {
        this.vacc_batch = vacc_batch;
    }

    public String getVacc_exp_dt() {
        return vacc_exp_dt;
    }

    public void setVacc_exp_dt(String vacc_exp_dt) {
        this.vacc_exp_dt = vacc_exp_dt;
    }

    public String getVacc_mfg() {
        return vacc_mfg;
    }

    public void setVacc_mfg(String vacc_mfg) {
        this.vacc_mfg = vacc_mfg;
    }

    public String getAefi_remarks() {
        return aefi_remarks;
    }

    public void setAefi_remarks(String aefi_remarks) {
        this.aefi_remarks = aefi_remarks;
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
}
