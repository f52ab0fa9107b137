/*
 * Serves as both a Room entity and a Gson model. Room gives each field a column of the same name,
 * in declaration order, and Gson fills each field from the JSON key in its @SerializedName. Every
 * field but id is a String, so codes such as bk_code keep the exact text received, and a key
 * missing from the JSON leaves its field null.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_anm_details: the ANM (health worker) who logged in, with her block, district and
 * sub-centre codes and names. anm_id is the first column of the table, so it is declared before id.
 */
@Entity(tableName = "mst_anm_details")
public class ANMDetails {

    @SerializedName("anm_id")
    private String anm_id;

    @Expose
    @PrimaryKey
    private Long id;

    @SerializedName("anm_name")
    private String anm_name;

    @SerializedName("anm_mob")
    private String anm_mob;

    @SerializedName("bk_code")
    private String bk_code;

    @SerializedName("bk_name")
    private String bk_name;

    @SerializedName("dt_code")
    private String dt_code;

    @SerializedName("dt_name")
    private String dt_name;

    @SerializedName("sc_code")
    private String sc_code;

    @SerializedName("sc_name")
    private String sc_name;

    public String getAnm_id() {
        return anm_id;
    }

    public void setAnm_id(String anm_id) {
        this.anm_id = anm_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnm_name() {
        return anm_name;
    }

    public void setAnm_name(String anm_name) {
        this.anm_name = anm_name;
    }

    public String getAnm_mob() {
        return anm_mob;
    }

    public void setAnm_mob(String anm_mob) {
        this.anm_mob = anm_mob;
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
}
