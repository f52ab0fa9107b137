/*
 * Declares the Room queries for mst_child_reg_details, whose ChildReg rows are looked up by mct_id
 * and mct_ch_id. Rows are stored with REPLACE on conflict, cleared all at once or per mct_id, and
 * moved between upload states through upd_stat. The void get...Update/Edit methods change rows in
 * place.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;

import java.util.List;

@Dao
public interface ChildRegDao {

    @Insert(onConflict = REPLACE)
    void insert(List<ChildReg> mstChildRegDetails);

    @Query("DELETE FROM mst_child_reg_details")
    void delete();

    @Query("DELETE FROM mst_child_reg_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_child_reg_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    @Query("SELECT * FROM mst_child_reg_details")
    List<ChildReg> getAll();

    @Query("SELECT * FROM mst_child_reg_details WHERE mct_id =:mct_id AND mct_ch_id =:mct_ch_id")
    List<ChildReg> findByName(String mct_id, String mct_ch_id);

    @Query("UPDATE mst_child_reg_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    @Query("SELECT * FROM mst_child_reg_details WHERE upd_stat = :upd_stat")
    List<ChildReg> dataUpload(String upd_stat);

    @Query("SELECT mct_id FROM mst_child_reg_details WHERE mct_id = :mct_id")
    List<ChildReg> tableBlnkCheck(String mct_id);

    @Insert(onConflict = REPLACE)
    void insertAll(List<ChildReg> childRegSt);

    /**
     * Changes every row that shares this mct_id and delv_dt, not just one row per child.
     */
    @Query("UPDATE mst_child_reg_details SET facil_name = :facil_name, hlthfaci = :hlthfaci WHERE mct_id = :mct_id AND delv_dt = :delv_dt")
    void getChildRegPlcOfDelvUpdateEdit(String facil_name, String hlthfaci, String mct_id, String delv_dt);

    /**
     * mct_ch_reg_dt is the new registration date and mct_ch_reg_dt_old the stored one. The row is
     * matched only while its stored date still equals mct_ch_reg_dt_old; otherwise nothing
     * changes.
     */
    @Query("UPDATE mst_child_reg_details SET infant_ref_mob=:infant_ref_mob, infant_mob=:infant_mob, mct_ch_reg_dt = :mct_ch_reg_dt, infant_name = :infant_name, infant_wght_kg = :infant_wght_kg, user_code = :user_code WHERE mct_id = :mct_id AND mct_ch_id = :mct_ch_id AND mct_ch_reg_dt = :mct_ch_reg_dt_old")
    void getChildRegUpdateEdit(String infant_ref_mob, String infant_mob, String mct_ch_reg_dt, String infant_name, String infant_wght_kg, String user_code, String mct_id, String mct_ch_id, String mct_ch_reg_dt_old);

    @Query("UPDATE mst_child_reg_details SET infant_wght_kg = :infant_wght_kg WHERE mct_id = :mct_id AND mct_ch_id = :mct_ch_id")
    void getChildBirthWeightUpdate(String infant_wght_kg, String mct_id, String mct_ch_id);

    /**
     * Only mct_ch_reg_dt is selected, so the returned items carry that field alone.
     */
    @Query("SELECT mct_ch_reg_dt FROM mst_child_reg_details WHERE mct_id = :mct_id AND delv_dt = :delv_dt")
    List<ChildReg> getChildRegDate(String mct_id, String delv_dt);

    /**
     * Returns rows whose infant_name does not contain str_search. An empty str_search builds the
     * pattern '%%', which every non-null name matches, so the list comes back empty. Rows with a
     * NULL infant_name never appear, because NOT LIKE on NULL is not true.
     */
    @Query("SELECT mct_id, mct_ch_id, infant_name FROM mst_child_reg_details WHERE infant_name NOT LIKE '%' || :str_search || '%'")
    List<ChildReg> getChildName(String str_search);
}
