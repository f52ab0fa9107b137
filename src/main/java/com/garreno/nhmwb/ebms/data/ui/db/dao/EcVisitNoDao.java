/*
 * Keeps visit-number summaries in mst_ec_vst_no: bulk replace-inserts, a single-row update, a full
 * wipe, and a per-mct_id header query.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisitNo;

import java.util.List;

@Dao
public interface EcVisitNoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EcVisitNo> ecVisitNo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EcVisitNo> ecVisitNo);

    /**
     * Room matches the row by its primary key; if no stored row has that key, nothing changes.
     */
    @Update
    void update(EcVisitNo ecVisitNo);

    @Query("SELECT * FROM mst_ec_vst_no")
    List<EcVisitNo> getAll();

    @Query("DELETE FROM mst_ec_vst_no")
    void delete();

    //EC Visit No Info
    @Query("SELECT mct_id, asha_id, asha_nm, vst_no, visit_dt, use_fmp_method, msd_prd, preg_test_yn, remarks FROM mst_ec_vst_no WHERE mct_id = :mct_id")
    List<EcVisitNo> getEc2VisitNoHeader(String mct_id);

}
