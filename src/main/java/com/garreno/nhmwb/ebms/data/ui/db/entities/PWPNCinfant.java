/*
 * Holds one infant's data from a postnatal visit for both Room and the server's JSON, in the same
 * way as PWPNC. Field names become columns, @SerializedName keys drive Gson, and the accessors
 * only pass values through. Gson writes the private fields directly by reflection and bypasses the
 * setters, while Room loads through them. Nothing here validates, converts or defaults a value.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_pw_infant_pnc_details: the infant part of a postnatal visit, one row per infant and
 * visit. Every value except id is kept as a String.
 */
@Entity(tableName = "mst_pw_infant_pnc_details")
public class PWPNCinfant {

    @Expose
    @PrimaryKey
    private Long id;

    @SerializedName("sl_no")
    private String sl_no;

    @SerializedName("mct_id")
    private String mct_id;

    /**
     * This class has rch_ch_id and PWPNC does not. Both carry mct_id and mct_ch_id, but no foreign
     * key or relation annotation connects the two tables, so Room does not keep them in step and
     * any join has to be written in a query.
     */
    @SerializedName("rch_ch_id")
    private String rch_ch_id;

    @SerializedName("mct_ch_id")
    private String mct_ch_id;

    /**
     * The date fields here (preg_reg_dt, delv_dt, pnc_dt, inf_dth_dt) are unparsed text. Sorting
     * them in SQL goes by characters, so only a fixed-width, year-first form would sort by time.
     */
    @SerializedName("preg_reg_dt")
    private String preg_reg_dt;

    @SerializedName("fin_yr_delv")
    private String fin_yr_delv;

    @SerializedName("delv_dt")
    private String delv_dt;

    @SerializedName("pw_name")
    private String pw_name;

    @SerializedName("sid")
    private String sid;

    @SerializedName("sc_nm_e")
    private String sc_nm_e;

    @SerializedName("anm_id")
    private String anm_id;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("asha_name")
    private String asha_name;

    @SerializedName("pp_id")
    private String pp_id;

    @SerializedName("pnc_dt")
    private String pnc_dt;

    /**
     * A weight held as text, so comparison is by characters: '9.5' counts as greater than '10.2'.
     * Numeric use needs Double.parseDouble, which throws NumberFormatException on non-numeric text
     * and NullPointerException on null.
     */
    @SerializedName("wgt_kg")
    private String wgt_kg;

    @SerializedName("inf_dang_sgn")
    private String inf_dang_sgn;

    @SerializedName("inf_dang_sgn_oth")
    private String inf_dang_sgn_oth;

    @SerializedName("ref_faci")
    private String ref_faci;

    @SerializedName("ref_faci_oth")
    private String ref_faci_oth;

    @SerializedName("pnc_ref_place")
    private String pnc_ref_place;

    @SerializedName("inf_dth")
    private String inf_dth;

    @SerializedName("dth_det")
    private String dth_det;

    @SerializedName("inf_dth_dt")
    private String inf_dth_dt;

    @SerializedName("inf_dth_cs")
    private String inf_dth_cs;

    @SerializedName("inf_dth_cs_oth")
    private String inf_dth_cs_oth;

    @SerializedName("place_dth")
    private String place_dth;

    @SerializedName("pnc_remarks")
    private String pnc_remarks;

    @SerializedName("mdds_code")
    private String mdds_code;

    @SerializedName("name_e")
    private String name_e;

    /**
     * The spelling inf_feaver is shared by the field and the JSON key. Changing the field alone
     * changes the Room column, and changing the annotation alone breaks the match with the
     * server's key.
     */
    @SerializedName("inf_feaver")
    private String inf_feaver;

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

    @SerializedName("usr_cd")
    private String usr_cd;

    @SerializedName("rch_id")
    private String rch_id;

    /**
     * Declared last here, though near the top in PWPNC. Gson matches by key, so field order makes
     * no difference to parsing.
     */
    @SerializedName("cn_bk_code")
    private String cn_bk_code;

    /**
     * Returns the boxed key, which is null until set; unboxing it without a check throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    /**
     * Room calls this when loading a row. A new value makes the next write go to the row with that
     * key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getSl_no() {
        return sl_no;
    }

    public void setSl_no(String sl_no) {
        this.sl_no = sl_no;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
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

    public String getPreg_reg_dt() {
        return preg_reg_dt;
    }

    public void setPreg_reg_dt(String preg_reg_dt) {
        this.preg_reg_dt = preg_reg_dt;
    }

    public String getFin_yr_delv() {
        return fin_yr_delv;
    }

    public void setFin_yr_delv(String fin_yr_delv) {
        this.fin_yr_delv = fin_yr_delv;
    }

    public String getDelv_dt() {
        return delv_dt;
    }

    public void setDelv_dt(String delv_dt) {
        this.delv_dt = delv_dt;
    }

    public String getPw_name() {
        return pw_name;
    }

    public void setPw_name(String pw_name) {
        this.pw_name = pw_name;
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

    public String getPp_id() {
        return pp_id;
    }

    public void setPp_id(String pp_id) {
        this.pp_id = pp_id;
    }

    public String getPnc_dt() {
        return pnc_dt;
    }

    public void setPnc_dt(String pnc_dt) {
        this.pnc_dt = pnc_dt;
    }

    /**
     * Hands back the text as stored, with no parsing, rounding or change of unit.
     */
    public String getWgt_kg() {
        return wgt_kg;
    }

    /**
     * Stores the reference given, with no check. Null and empty text are both kept and stay
     * different in the database.
     */
    public void setWgt_kg(String wgt_kg) {
        this.wgt_kg = wgt_kg;
    }

    public String getInf_dang_sgn() {
        return inf_dang_sgn;
    }

    public void setInf_dang_sgn(String inf_dang_sgn) {
        this.inf_dang_sgn = inf_dang_sgn;
    }

    public String getInf_dang_sgn_oth() {
        return inf_dang_sgn_oth;
    }

    public void setInf_dang_sgn_oth(String inf_dang_sgn_oth) {
        this.inf_dang_sgn_oth = inf_dang_sgn_oth;
    }

    public String getRef_faci() {
        return ref_faci;
    }

    public void setRef_faci(String ref_faci) {
        this.ref_faci = ref_faci;
    }

    public String getRef_faci_oth() {
        return ref_faci_oth;
    }

    public void setRef_faci_oth(String ref_faci_oth) {
        this.ref_faci_oth = ref_faci_oth;
    }

    public String getPnc_ref_place() {
        return pnc_ref_place;
    }

    public void setPnc_ref_place(String pnc_ref_place) {
        this.pnc_ref_place = pnc_ref_place;
    }

    public String getInf_dth() {
        return inf_dth;
    }

    /**
     * Returns the text as received. Null means the key was absent or never set, which is not the
     * same as an empty value.
     */
    public void setInf_dth(String inf_dth) {
        this.inf_dth = inf_dth;
    }

    public String getDth_det() {
        return dth_det;
    }

    public void setDth_det(String dth_det) {
        this.dth_det = dth_det;
    }

    /**
     * Returns the raw date text. Callers that compare it with pnc_dt or delv_dt must parse both,
     * since nothing here guarantees a shared format.
     */
    public String getInf_dth_dt() {
        return inf_dth_dt;
    }

    public void setInf_dth_dt(String inf_dth_dt) {
        this.inf_dth_dt = inf_dth_dt;
    }

    public String getInf_dth_cs() {
        return inf_dth_cs;
    }

    public void setInf_dth_cs(String inf_dth_cs) {
        this.inf_dth_cs = inf_dth_cs;
    }

    public String getInf_dth_cs_oth() {
        return inf_dth_cs_oth;
    }

    public void setInf_dth_cs_oth(String inf_dth_cs_oth) {
        this.inf_dth_cs_oth = inf_dth_cs_oth;
    }

    public String getPlace_dth() {
        return place_dth;
    }

    public void setPlace_dth(String place_dth) {
        this.place_dth = place_dth;
    }

    public String getPnc_remarks() {
        return pnc_remarks;
    }

    public void setPnc_remarks(String pnc_remarks) {
        this.pnc_remarks = pnc_remarks;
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

    public String getInf_feaver() {
        return inf_feaver;
    }

    public void setInf_feaver(String inf_feaver) {
        this.inf_feaver = inf_feaver;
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

    public String getUsr_cd() {
        return usr_cd;
    }

    public void setUsr_cd(String usr_cd) {
        this.usr_cd = usr_cd;
    }

    public String getRch_id() {
        return rch_id;
    }

    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }

    public String getCn_bk_code() {
        return cn_bk_code;
    }

    /**
     * Room needs both this setter and its getter to map the private field; removing either makes
     * Room's code generation fail.
     */
    public void setCn_bk_code(String cn_bk_code) {
        this.cn_bk_code = cn_bk_code;
    }
}
