/*
 * Declares the Room operations on mst_vill_details: a single insert and a replacing bulk insert,
 * an update, a full delete, and two reads that load only vill_code and vill_name, either for all
 * rows or for rows matching one code.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;

import java.util.List;

@Dao
public interface VillDetailsDao {

    @Insert
    void insert(VillDetails villDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<VillDetails> villDetails);

    @Update
    void update(VillDetails villDetails);

    @Query("DELETE FROM mst_vill_details")
    void delete();

    @Query("SELECT vill_code, vill_name FROM mst_vill_details")
    List<VillDetails> getAll();

    @Query("SELECT vill_code, vill_name FROM mst_vill_details WHERE vill_code = :vill_code")
    List<VillDetails> getVillName(String vill_code);

}
