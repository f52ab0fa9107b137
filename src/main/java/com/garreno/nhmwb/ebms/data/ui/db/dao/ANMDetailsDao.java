/*
 * Declares Room operations on the mst_anm_details table: reading every row, finding one row, and
 * inserting, deleting or updating an ANMDetails. ANMDetailsDao_Impl supplies the SQL behind each
 * operation.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails;

import java.util.List;

@Dao
public interface ANMDetailsDao {
    @Query("SELECT * FROM mst_anm_details")
    List<ANMDetails> getAll();

    /**
     * Despite its name, this matches on the anm_id column. It returns a single row, or null when
     * no row matches.
     */
    @Query("SELECT * FROM mst_anm_details where anm_id =  :anm_id")
    ANMDetails findByName(String anm_id);

    @Insert
    void insert(ANMDetails Users);

    @Delete
    void delete(ANMDetails Users);

    @Update
    void update(ANMDetails Users);
}
