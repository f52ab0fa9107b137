/*
 * Room data-access interface for mst_pw_work_plan_details, offering whole-table reads, a
 * nine-column read named getSearchAll, inserts that replace clashing rows, and a full clear.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWWorkPlan;

import java.util.List;

@Dao
public interface PWWorkPlanDao {

    @Query("SELECT * FROM mst_pw_work_plan_details")
    List<PWWorkPlan> getAll();

    /**
     * Returns every row but reads only these nine columns, so the other fields of each returned
     * object are left unset.
     */
    @Query("SELECT sl_no, vl_name, anm_name, asha_name, pw_name, lmp_dt, pw_mob, pw_add, serv_due FROM mst_pw_work_plan_details")
    List<PWWorkPlan> getSearchAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PWWorkPlan> workPlanList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PWWorkPlan> workPlanList);

    /**
     * Empties the table, so a freshly inserted list leaves no old rows behind.
     */
    @Query("DELETE FROM mst_pw_work_plan_details")
    void delete();
}
