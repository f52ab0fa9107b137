/*
 * Room stores each object as one row of mst_vill_details, with columns named after the fields.
 * Gson fills the two named keys from JSON.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_vill_details: the villages of the sub-centre, as code and name.
 */
@Entity(tableName = "mst_vill_details")
public class VillDetails {

    @Expose
    @PrimaryKey
    private Long id;

    /**
     * The JSON key is pinned to vill_code, so renaming the field keeps the key the same.
     */
    @SerializedName("vill_code")
    private String vill_code;

    @SerializedName("vill_name")
    private String vill_name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVill_code() {
        return vill_code;
    }

    public void setVill_code(String vill_code) {
        this.vill_code = vill_code;
    }

    public String getVill_name() {
        return vill_name;
    }

    public void setVill_name(String vill_name) {
        this.vill_name = vill_name;
    }
}
