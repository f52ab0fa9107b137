/*
 * Holds page 1 of a pregnant woman's registration as a plain object that Room stores as one row
 * and Gson maps to and from JSON. Field names set the column names and @SerializedName values set
 * the JSON keys, and the two are identical here. Renaming either one alone splits the database
 * schema from the wire format, and renaming a field also changes a column, which needs a Room
 * schema migration. Room goes through the getter and setter pairs, Gson through the fields. No
 * method checks, converts or links values, so codes and their names, age and date of birth, and
 * the location levels are all stored side by side exactly as set.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_pw_pg1_details: page 1 of a pregnant woman's registration (identity, address, contact,
 * caste, religion, age and weight). Every value except id is kept as a String.
 */
@Entity(tableName = "mst_pw_pg1_details")
public class PWPG1 {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * The date is stored as text. Ordering it in SQL compares characters, which matches date order
     * only for a consistent year-first layout.
     */
    @SerializedName("lst_vst_date")
    private String lst_vst_date;

    /**
     * The same key is carried by PWPG2 and PWPG infant rows, and matching those rows to this one
     * depends on it. The entity declares no foreign key, so Room enforces no link.
     */
    @SerializedName("mct_id")
    private String mct_id;

    /**
     * The same key also appears in PWPG2, but nothing checks that the two pages hold the same
     * value for one mct_id.
     */
    @SerializedName("sl_no_rch_reg")
    private String sl_no_rch_reg;

    /**
     * These combined fields are separate from the anm_id, anm_name, asha_id and asha_name fields
     * further down. Setting one leaves the others as they were.
     */
    @SerializedName("helth_prov_name_id")
    private String helth_prov_name_id;

    @SerializedName("asha_name_id")
    private String asha_name_id;

    @SerializedName("preg_reg_date")
    private String preg_reg_date;

    @SerializedName("pw_name")
    private String pw_name;

    @SerializedName("hus_name")
    private String hus_name;

    /**
     * Each location level is a code and name pair stored in independent columns. Nothing checks
     * that dt_code belongs to st_code or vl_code to bk_code, and changing a code leaves its name
     * untouched.
     */
    @SerializedName("st_code")
    private String st_code;

    @SerializedName("st_name")
    private String st_name;

    @SerializedName("dt_code")
    private String dt_code;

    @SerializedName("dt_name")
    private String dt_name;

    @SerializedName("lebel")
    private String lebel;

    @SerializedName("bk_code")
    private String bk_code;

    @SerializedName("bk_name")
    private String bk_name;

    @SerializedName("vl_code")
    private String vl_code;

    @SerializedName("vl_name")
    private String vl_name;

    /**
     * The address and PIN are free text. Because the PIN is a String, a value such as "070001"
     * keeps its leading zero, which a numeric column would drop.
     */
    @SerializedName("pg1_add")
    private String pg1_add;

    @SerializedName("pg1_pin")
    private String pg1_pin;

    @SerializedName("mob_no_whom")
    private String mob_no_whom;

    /**
     * The number is kept as entered, with no length or digit check. The mob_no_whom field is a
     * separate column that is not required to be set alongside it.
     */
    @SerializedName("mob_no")
    private String mob_no;

    /**
     * These two fields are independent. Nothing requires paymnt_rec to be filled when jsy_benef
     * is, or clears it when jsy_benef changes.
     */
    @SerializedName("jsy_benef")
    private String jsy_benef;

    @SerializedName("paymnt_rec")
    private String paymnt_rec;

    @SerializedName("pg1_cast")
    private String pg1_cast;

    @SerializedName("pg1_relgn")
    private String pg1_relgn;

    /**
     * Age and date of birth are separate columns and neither is derived from the other, so an
     * update to one must be matched by the caller or they disagree.
     */
    @SerializedName("pg1_age")
    private String pg1_age;

    @SerializedName("pg1_dob")
    private String pg1_dob;

    /**
     * Like the height in pw_ht, the weight is kept as text. SQL ordering compares characters, so
     * "100" sorts before "45", and any numeric use must parse it.
     */
    @SerializedName("pg1_wgt")
    private String pg1_wgt;

    @SerializedName("migrt_sts")
    private String migrt_sts;

    @SerializedName("apl_bpl")
    private String apl_bpl;

    /**
     * This code and name pair is not checked against the location fields above.
     */
    @SerializedName("sc_code")
    private String sc_code;

    @SerializedName("sc_name")
    private String sc_name;

    @SerializedName("mdds_code")
    private String mdds_code;

    /**
     * The name_e key also appears in PWPG2, and the two values are stored independently.
     */
    @SerializedName("name_e")
    private String name_e;

    /**
     * The anm and asha ids and names are plain copies. Nothing here refreshes them when the staff
     * records they came from change.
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
     * The fin_year key appears in PWPG2 as well, and nothing keeps the two pages' values equal.
     */
    @SerializedName("fin_year")
    private String fin_year;

    @SerializedName("pw_ht")
    private String pw_ht;

    /**
     * PWPG2 has no usr_cd key, and the nearest key there is pw2_usr_code. Code comparing this
     * value across the two pages must therefore read different getters.
     */
    @SerializedName("usr_cd")
    private String usr_cd;

    /**
     * Neither timestamp is filled automatically on insert or update. They hold only what a caller
     * or the received JSON supplies.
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
     * The three status fields start as null, with no default. A default Gson omits null fields
     * when writing JSON, so an unset status is absent from the output rather than sent as null.
     */
    @SerializedName("rch_stat")
    private String rch_stat;

    @SerializedName("upd_stat")
    private String upd_stat;

    @SerializedName("save_stat")
    private String save_stat;

    /**
     * The same key exists on the other two entities, but no constraint links them through it.
     */
    @SerializedName("rch_id")
    private String rch_id;

    public Long getId() {
        return id;
    }

    /**
     * Passing null leaves the object without a key value. Reusing an id already in the table
     * collides on insert, so keys from different sources must not overlap.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getLst_vst_date() {
        return lst_vst_date;
    }

    public void setLst_vst_date(String lst_vst_date) {
        this.lst_vst_date = lst_vst_date;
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

    public String getHelth_prov_name_id() {
        return helth_prov_name_id;
    }

    public void setHelth_prov_name_id(String helth_prov_name_id) {
        this.helth_prov_name_id = helth_prov_name_id;
    }

    public String getAsha_name_id() {
        return asha_name_id;
    }

    public void setAsha_name_id(String asha_name_id) {
        this.asha_name_id = asha_name_id;
    }

    public String getPreg_reg_date() {
        return preg_reg_date;
    }

    public void setPreg_reg_date(String preg_reg_date) {
        this.preg_reg_date = preg_reg_date;
    }

    public String getPw_name() {
        return pw_name;
    }

    public void setPw_name(String pw_name) {
        this.pw_name = pw_name;
    }

    public String getHus_name() {
        return hus_name;
    }

    public void setHus_name(String hus_name) {
        this.hus_name = hus_name;
    }

    public String getSt_code() {
        return st_code;
    }

    public void setSt_code(String st_code) {
        this.st_code = st_code;
    }

    public String getSt_name() {
        return st_name;
    }

    public void setSt_name(String st_name) {
        this.st_name = st_name;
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

    public String getLebel() {
        return lebel;
    }

    public void setLebel(String lebel) {
        this.lebel = lebel;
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

    public String getPg1_add() {
        return pg1_add;
    }

    public void setPg1_add(String pg1_add) {
        this.pg1_add = pg1_add;
    }

    public String getPg1_pin() {
        return pg1_pin;
    }

    public void setPg1_pin(String pg1_pin) {
        this.pg1_pin = pg1_pin;
    }

    public String getMob_no_whom() {
        return mob_no_whom;
    }

    public void setMob_no_whom(String mob_no_whom) {
        this.mob_no_whom = mob_no_whom;
    }

    public String getMob_no() {
        return mob_no;
    }

    public void setMob_no(String mob_no) {
        this.mob_no = mob_no;
    }

    public String getJsy_benef() {
        return jsy_benef;
    }

    public void setJsy_benef(String jsy_benef) {
        this.jsy_benef = jsy_benef;
    }

    public String getPaymnt_rec() {
        return paymnt_rec;
    }

    public void setPaymnt_rec(String paymnt_rec) {
        this.paymnt_rec = paymnt_rec;
    }

    public String getPg1_cast() {
        return pg1_cast;
    }

    public void setPg1_cast(String pg1_cast) {
        this.pg1_cast = pg1_cast;
    }

    public String getPg1_relgn() {
        return pg1_relgn;
    }

    public void setPg1_relgn(String pg1_relgn) {
        this.pg1_relgn = pg1_relgn;
    }

    public String getPg1_age() {
        return pg1_age;
    }

    public void setPg1_age(String pg1_age) {
        this.pg1_age = pg1_age;
    }

    public String getPg1_dob() {
        return pg1_dob;
    }

    public void setPg1_dob(String pg1_dob) {
        this.pg1_dob = pg1_dob;
    }

    public String getPg1_wgt() {
        return pg1_wgt;
    }

    public void setPg1_wgt(String pg1_wgt) {
        this.pg1_wgt = pg1_wgt;
    }

    public String getMigrt_sts() {
        return migrt_sts;
    }

    public void setMigrt_sts(String migrt_sts) {
        this.migrt_sts = migrt_sts;
    }

    public String getApl_bpl() {
        return apl_bpl;
    }

    public void setApl_bpl(String apl_bpl) {
        this.apl_bpl = apl_bpl;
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

    public String getFin_year() {
        return fin_year;
    }

    public void setFin_year(String fin_year) {
        this.fin_year = fin_year;
    }

    public String getPw_ht() {
        return pw_ht;
    }

    public void setPw_ht(String pw_ht) {
        this.pw_ht = pw_ht;
    }

    public String getUsr_cd() {
        return usr_cd;
    }

    public void setUsr_cd(String usr_cd) {
        this.usr_cd = usr_cd;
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
     * Room cannot reach a private field without a matching getter and setter (or a constructor
     * parameter). Dropping any accessor here makes the entity fail Room's processing.
     */
    public void setRch_id(String rch_id) {
        this.rch_id = rch_id;
    }
}
