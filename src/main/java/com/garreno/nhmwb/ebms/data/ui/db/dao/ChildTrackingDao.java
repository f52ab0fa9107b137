/*
 * Declares the Room queries for mst_child_tracking_details, whose ChildTracking rows are kept per
 * mct_ch_id and imm_id. Lists are stored with REPLACE on conflict. Rows are read per mct_ch_id,
 * per mct_ch_id and imm_id, or per upload status. infant_immu_dt is rewritten either
 * unconditionally or only while the old date still matches.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;

import java.util.List;

@Dao
public interface ChildTrackingDao {

    @Insert(onConflict = REPLACE)
    void insert(List<ChildTracking> mstChildTracking);

    @Query("DELETE FROM mst_child_tracking_details")
    void delete();

    @Query("DELETE FROM mst_child_tracking_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_child_tracking_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    @Query("SELECT * FROM mst_child_tracking_details")
    List<ChildTracking> getAll();

    @Query("UPDATE mst_child_tracking_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    @Query("SELECT * FROM mst_child_tracking_details WHERE upd_stat = :upd_stat")
    List<ChildTracking> dataUpload(String upd_stat);

    @Query("SELECT * FROM mst_child_tracking_details WHERE mct_ch_id =:mct_ch_id")
    List<ChildTracking> findByName(String mct_ch_id);

    @Query("SELECT * FROM mst_child_tracking_details WHERE mct_ch_id =:mct_ch_id AND imm_id = :imm_id")
    List<ChildTracking> checkingVaccination(String mct_ch_id, String imm_id);

    /**
     * Selects only mct_ch_id; the list size gives the number of rows for that child and is zero
     * when there are none.
     */
    @Query("SELECT mct_ch_id FROM mst_child_tracking_details WHERE mct_ch_id = :mct_ch_id")
    List<ChildTracking> tableBlnkCheck(String mct_ch_id);

    /**
     * Returns one child's rows filtered by upload status; both values must match.
     */
    @Query("SELECT * FROM mst_child_tracking_details WHERE mct_ch_id = :mct_ch_id AND upd_stat = :upd_stat")
    List<ChildTracking> fileUpload(String mct_ch_id, String upd_stat);

    /**
     * DISTINCT gives one item per child id, each with only mct_ch_id set.
     */
    @Query("SELECT DISTINCT mct_ch_id FROM mst_child_tracking_details")
    List<ChildTracking> getChildId();

    @Query("SELECT * FROM mst_child_tracking_details WHERE mct_ch_id =:mct_ch_id")
    List<ChildTracking> getChildTrack(String mct_ch_id);

    /**
     * Overwrites infant_immu_dt on every row with this mct_ch_id and imm_id, whatever its current
     * date, and leaves user_code unchanged.
     */
    @Query("UPDATE mst_child_tracking_details SET infant_immu_dt = :infant_immu_dt WHERE mct_ch_id = :mct_ch_id AND imm_id = :imm_id")
    void getImmuDateUpdate(String infant_immu_dt, String mct_ch_id, String imm_id);

    /**
     * Unlike getImmuDateUpdate, this also matches the current date, so if infant_immu_dt no longer
     * equals infant_immu_dt_old, no row is touched. It also writes user_code.
     */
    @Query("UPDATE mst_child_tracking_details SET infant_immu_dt = :infant_immu_dt, user_code = :user_code WHERE mct_ch_id = :mct_ch_id AND imm_id = :imm_id AND infant_immu_dt = :infant_immu_dt_old")
    void getChildTrackingUpdateEdit(String infant_immu_dt, String user_code, String mct_ch_id, String imm_id, String infant_immu_dt_old);

    @Insert(onConflict = REPLACE)
    void insertAll(List<ChildTracking> childTrackingSt);
}
