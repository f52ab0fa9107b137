/*
 * Declares the Room queries for mst_child_medical_details: lists of ChildMedical are stored with
 * REPLACE on conflict, and rows are removed all at once, per mct_ch_id or per upd_stat. dataUpload
 * selects rows by upd_stat, and updateUplodStatus rewrites that status in bulk, with the first
 * argument as the new value and the second as the one matched.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;

import java.util.List;

@Dao
public interface ChildMedicalDao {

    @Insert(onConflict = REPLACE)
    void insert(List<ChildMedical> mstChildMedicalDetails);

    @Query("DELETE FROM mst_child_medical_details")
    void delete();

    @Query("DELETE FROM mst_child_medical_details WHERE mct_ch_id = :mct_ch_id")
    void deleteCH(String mct_ch_id);

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_child_medical_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    @Query("SELECT * FROM mst_child_medical_details")
    List<ChildMedical> getAll();

    @Query("UPDATE mst_child_medical_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    @Query("SELECT * FROM mst_child_medical_details WHERE upd_stat = :upd_stat")
    List<ChildMedical> dataUpload(String upd_stat);

    /**
     * Both ids must match; a null for either binds NULL and returns an empty list.
     */
    @Query("SELECT * FROM mst_child_medical_details WHERE mct_ch_id =:mct_ch_id AND imm_id = :imm_id")
    List<ChildMedical> findByName(String mct_ch_id, String imm_id);

    @Insert(onConflict = REPLACE)
    void insertAll(List<ChildMedical> childMedicalSt);
}
