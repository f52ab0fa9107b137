/*
 * Holds one row of the mst_child_clos_upd_stat_details Room table together with its matching JSON
 * object. Every non-id field is a String whose @SerializedName equals the field name. With no
 * @ColumnInfo given, the JSON key and the Room column name are both the field name. Values such as
 * mct_id or upd_stat are kept as raw text, and nothing here parses, validates or defaults them.
 * Room builds and reads the object through the implicit no-argument constructor and the plain
 * getters and setters.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "mst_child_clos_upd_stat_details")
public class ChildClosUpdStat {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * mct_id and mct_ch_id are separate text fields; nothing here links them or checks their
     * format.
     */
    @SerializedName("mct_id")
    private String mct_id;

    @SerializedName("mct_ch_id")
    private String mct_ch_id;

    @SerializedName("rsn_cs")
    private String rsn_cs;

    /**
     * Stored as text, so any SQL ordering or comparison on this column works on strings, not on
     * parsed values.
     */
    @SerializedName("dth_dt")
    private String dth_dt;

    @SerializedName("plc_dth")
    private String plc_dth;

    @SerializedName("dth_cs")
    private String dth_cs;

    @SerializedName("othrsn_dth")
    private String othrsn_dth;

    @SerializedName("sid")
    private String sid;

    @SerializedName("sc_nm_e")
    private String sc_nm_e;

    @SerializedName("cn_bk_code")
    private String cn_bk_code;

    @SerializedName("cn_bk_name")
    private String cn_bk_name;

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

    /**
     * rch_stat and upd_stat are free text. Nothing here limits them to fixed values, so any string
     * or null is accepted.
     */
    @SerializedName("rch_stat")
    private String rch_stat;

    @SerializedName("upd_stat")
    private String upd_stat;

    /**
     * Accessors only read and write the field, with no checks, so null and empty strings pass
     * through to Room unchanged.
     */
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

    public String getMct_ch_id() {
        return mct_ch_id;
    }

    public void setMct_ch_id(String mct_ch_id) {
        this.mct_ch_id = mct_ch_id;
    }

    public String getRsn_cs() {
        return rsn_cs;
    }

    public void setRsn_cs(String rsn_cs) {
        this.rsn_cs = rsn_cs;
    }

    public String getDth_dt() {
        return dth_dt;
    }

    public void setDth_dt(String dth_dt) {
        this.dth_dt = dth_dt;
    }

    public String getPlc_dth() {
        return plc_dth;
    }

    public void setPlc_dth(String plc_dth) {
        this.plc_dth = plc_dth;
    }

    public String getDth_cs() {
        return dth_cs;
    }

    public void setDth_cs(String dth_cs) {
        this.dth_cs = dth_cs;
    }

    public String getOthrsn_dth() {
        return othrsn_dth;
    }

    public void setOthrsn_dth(String othrsn_dth) {
        this.othrsn_dth = othrsn_dth;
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

    /**
     * Like the other setters, it replaces the value without checks, and Room can call it when
     * reading upd_stat back from a row.
     */
    public void setUpd_stat(String upd_stat) {
        this.upd_stat = upd_stat;
    }
}
