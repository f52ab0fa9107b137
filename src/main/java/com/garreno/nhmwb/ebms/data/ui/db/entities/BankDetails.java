/*
 * Room entity and Gson model: bank_code and bank_name are read from JSON keys of the same name and
 * stored, as text, in columns of the same name.
 */
package com.garreno.nhmwb.ebms.data.ui.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rows of mst_bank_details: the banks offered in the eligible couple forms, as code and name.
 */
@Entity(tableName = "mst_bank_details")
public class BankDetails {

    @Expose
    @PrimaryKey
    private Long id;

    @SerializedName("bank_code")
    private String bank_code;

    @SerializedName("bank_name")
    private String bank_name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
