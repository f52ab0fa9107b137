/*
 * Declares the SQL for the mst_bank_details table; single inserts use the default conflict
 * strategy, while insertAll replaces conflicting rows.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;

import java.util.List;

@Dao
public interface BankDetailsDao {



    @Query("SELECT bank_code, bank_name FROM mst_bank_details")
    List<BankDetails> getAll();

    /**
     * Selects only bank_name, so returned items carry no code; an unmatched or null code gives an
     * empty list.
     */
    @Query("SELECT bank_name FROM mst_bank_details WHERE bank_code =:bank_code")
     List<BankDetails> getBankNmByCd(String bank_code);

    @Query("DELETE FROM mst_bank_details")
    void delete();

    @Insert
    void insert(BankDetails bank);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BankDetails> bankDetails);

    @Update
    void update(BankDetails bank);



}
