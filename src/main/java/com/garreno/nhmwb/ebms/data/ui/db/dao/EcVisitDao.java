/*
 * Holds follow-up visit rows for eligible couples in mst_ec_vst_details, with upd_stat tracking
 * upload state. dataUpload selects rows by status, updateUpdStatSrv flips one file's pending rows,
 * and deleteByUpdStat or delete removes them.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;

import java.util.List;

@Dao
public interface EcVisitDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EcVisit> ecVisit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EcVisit> ecVisit);

    @Query("SELECT * FROM mst_ec_vst_details")
    List<EcVisit> getAll();

    @Query("DELETE FROM mst_ec_vst_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_ec_vst_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    @Query("SELECT * FROM mst_ec_vst_details WHERE mct_id = :mct_id")
    List<EcVisit> findByName(String mct_id);

    /**
     * Orders one couple's visits by vst_no so that callers can read the latest visit from the end
     * of the list.
     */
    @Query("SELECT * FROM mst_ec_vst_details WHERE mct_id = :mct_id ORDER BY vst_no")
    List<EcVisit> getVisitNo(String mct_id);

    /**
     * Flips only rows that are still "0" and belong to this file_id, so rows in other files stay
     * pending.
     */
    @Query("UPDATE mst_ec_vst_details SET upd_stat = '1' WHERE upd_stat = '0' AND file_id = :file_id")
    void updateUpdStatSrv(String file_id);

    /**
     * Moves every row from the second status to the first.
     */
    @Query("UPDATE mst_ec_vst_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1,String upd_stat2);

    @Query("SELECT * FROM mst_ec_vst_details WHERE upd_stat = :upd_stat")
    List<EcVisit> dataUpload(String upd_stat);

}
