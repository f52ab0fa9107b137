/*
 * Holds one work-plan line for both Room and the server's JSON. Field names give the columns,
 * @SerializedName keys drive Gson, and the accessors pass values through unchecked. Apart from the
 * key, all thirteen fields are text.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_pw_work_plan_details: one line of the pregnant women's work plan (woman, LMP date,
 * services due) as the server sends it.
 */
@Entity(tableName = "mst_pw_work_plan_details")
public class PWWorkPlan {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * Text, not a number: ORDER BY on this column puts '10' before '2'.
     */
    @SerializedName("sl_no")
    private String sl_no;

    @SerializedName("dt_name")
    private String dt_name;

    @SerializedName("bk_name")
    private String bk_name;

    @SerializedName("sc_name")
    private String sc_name;

    @SerializedName("vl_name")
    private String vl_name;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("asha_name")
    private String asha_name;

    @SerializedName("pw_name")
    private String pw_name;

    /**
     * Unparsed date text. Any date arithmetic on it must parse it first, and it can be null when
     * the key is missing.
     */
    @SerializedName("lmp_dt")
    private String lmp_dt;

    /**
     * Kept as text, so leading zeros and any non-digit characters survive unchanged.
     */
    @SerializedName("pw_mob")
    private String pw_mob;

    @SerializedName("pw_add")
    private String pw_add;

    @SerializedName("serv_due")
    private String serv_due;

    @SerializedName("jsy_ben")
    private String jsy_ben;

    /**
     * Returns the boxed key, which is null until set; unboxing without a check throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSl_no() {
        return sl_no;
    }

    public void setSl_no(String sl_no) {
        this.sl_no = sl_no;
    }

    public String getDt_name() {
        return dt_name;
    }

    public void setDt_name(String dt_name) {
        this.dt_name = dt_name;
    }

    public String getBk_name() {
        return bk_name;
    }

    public void setBk_name(String bk_name) {
        this.bk_name = bk_name;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getVl_name() {
        return vl_name;
    }

    public void setVl_name(String vl_name) {
        this.vl_name = vl_name;
    }

    public String getAnm_name() {
        return anm_name;
    }

    public void setAnm_name(String anm_name) {
        this.anm_name = anm_name;
    }

    public String getAsha_name() {
        return asha_name;
    }

    public void setAsha_name(String asha_name) {
        this.asha_name = asha_name;
    }

    public String getPw_name() {
        return pw_name;
    }

    public void setPw_name(String pw_name) {
        this.pw_name = pw_name;
    }

    public String getLmp_dt() {
        return lmp_dt;
    }

    public void setLmp_dt(String lmp_dt) {
        this.lmp_dt = lmp_dt;
    }

    public String getPw_mob() {
        return pw_mob;
    }

    public void setPw_mob(String pw_mob) {
        this.pw_mob = pw_mob;
    }

    public String getPw_add() {
        return pw_add;
    }

    public void setPw_add(String pw_add) {
        this.pw_add = pw_add;
    }

    /**
     * Returns the text as stored; nothing here splits or interprets it.
     */
    public String getServ_due() {
        return serv_due;
    }

    public void setServ_due(String serv_due) {
        this.serv_due = serv_due;
    }

    public String getJsy_ben() {
        return jsy_ben;
    }

    /**
     * Stores the value unchecked. Room needs this setter and its getter to map the private field,
     * and Gson bypasses it.
     */
    public void setJsy_ben(String jsy_ben) {
        this.jsy_ben = jsy_ben;
    }
}
