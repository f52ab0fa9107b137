/*
 * Plain holder for one child line list row. It has no Room or Gson annotations, so it is not a
 * table, and every field is text passed through its accessors unchecked.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

/**
 * One row of the child line list report. sl_no is the row number shown, counted from 1.
 */
public class ReportLineListChildItems {
    /**
     * Text rather than int, so a row counter has to be turned into a string first; for example,
     * String.valueOf(3) gives '3'.
     */
    private String sl_no;
    private String infant_nm;
    private String preg_mom_nm;
    private String mct_id;
    private String mct_ch_id;
    private String rch_id;
    private String delv_dt;
    private String c_stat;

    public String getSl_no() {
        return sl_no;
    }

    public void setSl_no(String sl_no) {
        this.sl_no = sl_no;
    }

    public String getInfant_nm() {
        return infant_nm;
    }

    public void setInfant_nm(String infant_nm) {
        this.infant_nm = infant_nm;
    }

    public String getPreg_mom_nm() {
        return preg_mom_nm;
    }

    public void setPreg_mom_nm(String preg_mom_nm) {
        this.preg_mom_nm = preg_mom_nm;
    }

    public String getMct_id() {
        return mct_id;
    }

    public void setMct_id(String mct_id) {
        this.mct_id = mct_id;
    }

    public String getMct_ch_id() {
        return mct_ch_id;
    }

    public void setMct_ch_id(String mct_ch_id) {
        this.mct_ch_id = mct_ch_id;
    }

    public String getRch_id() {
        return rch_id;
    }

    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }

    public String getDelv_dt() {
        return delv_dt;
    }

    public void setDelv_dt(String delv_dt) {
        this.delv_dt = delv_dt;
    }

    public String getC_stat() {
        return c_stat;
    }

    /**
     * The class defines no equals or hashCode, so two objects with identical fields still count as
     * different in a set or in List.contains.
     */
    public void setC_stat(String c_stat) {
        this.c_stat = c_stat;
    }
}
