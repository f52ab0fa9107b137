/*
 * Plain holder for one mother line list row, with no Room or Gson annotations, so no table backs
 * it. Its fields and accessors mirror ReportLineListEcItems exactly, and each setter stores its
 * text unchecked.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

/**
 * One row of the mother line list report. status holds the label shown (PG1, PG2, ANC, Delivery,
 * Infant, PNC or Death), not the status code.
 */
public class ReportLineListMotherItems {
    /**
     * Kept as text, so sorting rows by this field as strings puts '10' before '9'. Sort by the
     * counter before converting it.
     */
    private String sl_no;
    private String woman_name;
    private String husband_name;
    private String ms_id;
    private String rch_id;
    /**
     * Text, so leading zeros and non-digit characters are kept as given.
     */
    private String mb_no;
    private String reg_date;
    private String vl_name;
    private String status;

    public String getSl_no() {
        return sl_no;
    }

    public void setSl_no(String sl_no) {
        this.sl_no = sl_no;
    }

    public String getWoman_name() {
        return woman_name;
    }

    public void setWoman_name(String woman_name) {
        this.woman_name = woman_name;
    }

    public String getHusband_name() {
        return husband_name;
    }

    public void setHusband_name(String husband_name) {
        this.husband_name = husband_name;
    }

    public String getMs_id() {
        return ms_id;
    }

    public void setMs_id(String ms_id) {
        this.ms_id = ms_id;
    }

    public String getRch_id() {
        return rch_id;
    }

    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }

    public String getMb_no() {
        return mb_no;
    }

    public void setMb_no(String mb_no) {
        this.mb_no = mb_no;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getVl_name() {
        return vl_name;
    }

    public void setVl_name(String vl_name) {
        this.vl_name = vl_name;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Nothing restricts the value to the labels listed above the class; any text, null included,
     * is stored.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
