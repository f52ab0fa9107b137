/*
 * Plain mutable holder with no annotations or logic; each of its six String fields is written and
 * read only through its own setter and getter, with no checks or defaults, so any field not set
 * stays null.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

/**
 * One row of the direct child registration search list: the child and its caregiver's name, mobile
 * number and address.
 */
public class DirChildSearchListItems {
    /**
     * chd_id is stored exactly as given; nothing here makes it unique, so duplicate rows pass
     * through unchanged.
     */
    private String chd_id;
    private String chd_type;
    private String chd_sex;
    private String cg_nm;
    private String cg_mob_no;
    private String cg_addr;

    public String getChd_id() {
        return chd_id;
    }

    public void setChd_id(String chd_id) {
        this.chd_id = chd_id;
    }

    public String getChd_type() {
        return chd_type;
    }

    public void setChd_type(String chd_type) {
        this.chd_type = chd_type;
    }

    public String getChd_sex() {
        return chd_sex;
    }

    public void setChd_sex(String chd_sex) {
        this.chd_sex = chd_sex;
    }

    public String getCg_nm() {
        return cg_nm;
    }

    public void setCg_nm(String cg_nm) {
        this.cg_nm = cg_nm;
    }

    public String getCg_mob_no() {
        return cg_mob_no;
    }

    public void setCg_mob_no(String cg_mob_no) {
        this.cg_mob_no = cg_mob_no;
    }

    public String getCg_addr() {
        return cg_addr;
    }

    public void setCg_addr(String cg_addr) {
        this.cg_addr = cg_addr;
    }
}
