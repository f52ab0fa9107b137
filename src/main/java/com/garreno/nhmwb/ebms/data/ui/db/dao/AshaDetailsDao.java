/*
 * Declares Room operations on the mst_asha_details table: clearing it, bulk and single inserts, an
 * update, and two reads that return only asha_code and asha_name.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;

import java.util.List;

@Dao
public interface AshaDetailsDao {

    /**
     * Takes no filter, so it removes every row in the table.
     */
    @Query("DELETE FROM mst_asha_details")
    void delete();

    //insert all
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AshaDetails>  ashaDetails);

    /**
     * Uses Room's default ABORT strategy, so a duplicate key throws here, whereas insertAll
     * replaces the existing row.
     */
    @Insert
    void insert(AshaDetails ashaDetails);

    @Update
    void update(AshaDetails ashaDetails);

    /**
     * Only two columns are selected, so the other fields of each returned AshaDetails keep their
     * default values.
     */
    @Query("SELECT asha_code, asha_name FROM mst_asha_details")
    List<AshaDetails> getAll();

    /**
     * Returns an empty list when no row has the given asha_code.
     */
    @Query("SELECT asha_code, asha_name FROM mst_asha_details WHERE asha_code = :asha_code")
    List<AshaDetails> getAshaName(String asha_code);

}
