/*
 * Declares Room operations on mst_work_plan_details: two list inserts that both replace rows
 * clashing on a key, a delete of every row, a read of all columns, and a read limited to nine
 * columns that leaves the other fields unset.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.WorkPlan;

import java.util.List;

@Dao
public interface WorkPlanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WorkPlan> workPlan);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WorkPlan> workPlan);

    @Query("DELETE FROM mst_work_plan_details")
    void delete();

    @Query("SELECT * FROM mst_work_plan_details")
    List<WorkPlan> getAll();

    @Query("SELECT sl_no, vl_name, asha_name, infant_name, dob, infant_mob, infant_add, infant_mom_nm, serv_due FROM mst_work_plan_details")
    List<WorkPlan> getSearchAll();

}
