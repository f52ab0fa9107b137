/*
 * Declares the SQL for mst_child_clos_upd_stat_details, whose rows carry an upd_stat value that
 * the queries filter on and rewrite in bulk.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;

import java.util.List;

@Dao
public interface ChildClosUpdStatDao {





    @Query("SELECT * FROM mst_child_clos_upd_stat_details")
    List<ChildClosUpdStat> getAll();

    @Query("DELETE FROM mst_child_clos_upd_stat_details")
    void delete();

    /**
     * Both list inserts use REPLACE, so a row with a conflicting key overwrites the stored one
     * instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     void insert(List<ChildClosUpdStat> child_dtls);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     void insertAll(List<ChildClosUpdStat> child_dtls);

    /**
     * Rewrites every row whose status equals upd_stat2 to upd_stat1; rows with other statuses are
     * untouched.
     */
    @Query("UPDATE mst_child_clos_upd_stat_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    @Query("SELECT * FROM mst_child_clos_upd_stat_details WHERE upd_stat = :upd_stat")
    List<ChildClosUpdStat> dataUpload(String upd_stat);

    /**
     * Only mct_id is selected; an empty list means no row has that id.
     */
    @Query("SELECT mct_id FROM mst_child_clos_upd_stat_details WHERE mct_id = :mct_id")
    List<ChildClosUpdStat> tableBlnkCheck(String mct_id);
}
