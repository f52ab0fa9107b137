/*
 * Holds one row of the mst_asha_details Room table, keyed by a Long id, with a code and a name
 * that Gson maps from the JSON keys asha_code and asha_name.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "mst_asha_details")
public class AshaDetails {
    @Expose
    @PrimaryKey
    private Long id;

    @SerializedName("asha_code")
    private String asha_code;

    @SerializedName("asha_name")
    private String asha_name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAsha_code() {
        return asha_code;
    }

    public void setAsha_code(String asha_code) {
        this.asha_code = asha_code;
    }

    public String getAsha_name() {
        return asha_name;
    }

    public void setAsha_name(String asha_name) {
        this.asha_name = asha_name;
    }
}
