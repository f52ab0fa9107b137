/*
 * Maps one row of mst_ec_vst_no both to a Room table and to JSON read or written by Gson, with
 * each field, column name and JSON key spelled alike. Room builds instances through the implicit
 * no-argument constructor, fills the private fields through the setters and reads them back
 * through the getters. Gson ignores these methods and reaches the fields directly by reflection.
 * No method checks or converts a value, so whatever a caller or the JSON supplies is stored as
 * given, null included.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_ec_vst_no, the visit numbers of an eligible couple as EcVisitNoDao reads them. This table
 * is not part of AppDatabase.
 */
@Entity(tableName = "mst_ec_vst_no")
public class EcVisitNo {

    @Expose
    @PrimaryKey
    private Long id;

    @SerializedName("mct_id")
    private String mct_id;

    @SerializedName("asha_id")
    private String asha_id;

    @SerializedName("asha_nm")
    private String asha_nm;

    @SerializedName("vst_no")
    private String vst_no;

    /**
     * The date is held as text, so ordering or comparing visits by this value is a string
     * comparison unless a caller parses it first.
     */
    @SerializedName("visit_dt")
    private String visit_dt;

    @SerializedName("use_fmp_method")
    private String use_fmp_method;

    @SerializedName("msd_prd")
    private String msd_prd;

    @SerializedName("preg_test_yn")
    private String preg_test_yn;

    @SerializedName("remarks")
    private String remarks;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
    }

    public String getAsha_id() {
        return asha_id;
    }

    public void setAsha_id(String asha_id) {
        this.asha_id = asha_id;
    }

    public String getAsha_nm() {
        return asha_nm;
    }

    public void setAsha_nm(String asha_nm) {
        this.asha_nm = asha_nm;
    }

    public String getVst_no() {
        return vst_no;
    }

    public void setVst_no(String vst_no) {
        this.vst_no = vst_no;
    }

    public String getVisit_dt() {
        return visit_dt;
    }

    public void setVisit_dt(String visit_dt) {
        this.visit_dt = visit_dt;
    }

    public String getUse_fmp_method() {
        return use_fmp_method;
    }

    public void setUse_fmp_method(String use_fmp_method) {
        this.use_fmp_method = use_fmp_method;
    }

    public String getMsd_prd() {
        return msd_prd;
    }

    public void setMsd_prd(String msd_prd) {
        this.msd_prd = msd_prd;
    }

    public String getPreg_test_yn() {
        return preg_test_yn;
    }

    public void setPreg_test_yn(String preg_test_yn) {
        this.preg_test_yn = preg_test_yn;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
