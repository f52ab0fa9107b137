/*
 * Stores and queries delivery rows of mst_pw_delivery_details through Room, selecting them by
 * mct_id and, for single records, also by delv_dt or last_anc_dt. Rows are bulk inserted, read
 * whole or as column subsets, and edited by updates that often match on an old value. They are
 * picked for upload by upd_stat alone, then re-marked with updateUplodStatus. Because
 * getDeliveryUpdateEdit rewrites delv_dt while matching on its old value, the date a caller holds
 * must be refreshed after each edit.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;

import java.util.List;

/**
 * Room generates this implementation at build time. Calls run synchronously, and Room rejects them
 * on the main thread unless the database was built to allow that.
 */
@Dao
public interface PWDeliveryDao {

    @Query("SELECT * FROM mst_pw_delivery_details")
    List<PWDelivery> getAll();

    /**
     * A stored row that conflicts on a key or unique column is replaced whole, not merged. An
     * empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PWDelivery> pwDeliveryList);

    /**
     * Runs the same statement as insertAll under another name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PWDelivery> pwDeliveryList);

    /**
     * Removes every row whatever its upd_stat.
     */
    @Query("DELETE FROM mst_pw_delivery_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_delivery_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    /**
     * Reads a few summary columns for every delivery row of the mct_id; an empty list means none
     * is stored.
     */
    @Query("SELECT mct_id, preg_reg_dt, pw_name, last_anc_dt, delv_outcome, delv_lbirth, delv_sbirth, delv_completion_id FROM mst_pw_delivery_details WHERE mct_id = :mct_id")
    List<PWDelivery> tableBlnkCheck(String mct_id);

    /**
     * Re-labels every row holding upd_stat2, across all mct_ids.
     */
    @Query("UPDATE mst_pw_delivery_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1,String upd_stat2);

    /**
     * Unlike the ANC upload query, this has no save_stat filter: every row with this upd_stat is
     * returned whole.
     */
    @Query("SELECT * FROM mst_pw_delivery_details WHERE upd_stat = :upd_stat")
    List<PWDelivery> dataUpload(String upd_stat);

    /**
     * Deletes every delivery row of the mct_id.
     */
    @Query("DELETE FROM mst_pw_delivery_details WHERE mct_id =:mct_id")
    void deletePW(String mct_id);

    /**
     * Rows are sorted descending by the stored delv_dt value, so the first element is the one
     * whose delv_dt compares highest under SQLite ordering for the stored type.
     */
    @Query("SELECT mct_id, sl_no, preg_reg_dt, pw_name, last_anc_dt, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id=:mct_id  ORDER BY delv_dt DESC")
    List<PWDelivery> findByName(String mct_id);

    /**
     * Matches on last_anc_dt but reads name_e in its place, so last_anc_dt is not filled on the
     * returned objects.
     */
    @Query("SELECT mct_id, sl_no, preg_reg_dt, pw_name, name_e, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id=:mct_id AND last_anc_dt = :last_anc_dt")
    List<PWDelivery> findByName_edit(String mct_id, String last_anc_dt);

    /**
     * Applies to every delivery row of the mct_id.
     */
    @Query("UPDATE mst_pw_delivery_details SET pw_name = :pw_name WHERE mct_id=:mct_id")
    void getAncMotherNameUpdateEdit(String pw_name,String mct_id);

    /**
     * Only rows whose preg_reg_dt still equals the old value change; a stale old value updates
     * nothing.
     */
    @Query("UPDATE mst_pw_delivery_details SET preg_reg_dt = :preg_reg_dt WHERE mct_id=:mct_id AND preg_reg_dt = :preg_reg_dt_old")
    void getDeliveryRegDateUpdateEdit(String preg_reg_dt,String mct_id,String preg_reg_dt_old);

    /**
     * Follows the same old-value match as the registration date update, here on edd_dt.
     */
    @Query("UPDATE mst_pw_delivery_details SET edd_dt = :edd_dt WHERE mct_id=:mct_id AND edd_dt = :edd_dt_old")
    void getDeliveryEddDateUpdateEdit(String edd_dt,String mct_id,String edd_dt_old);

    /**
     * Finds the row by mct_id and the old delv_dt and overwrites delv_dt itself, so later lookups
     * such as getPrevDataDelivery need the new date. It also stamps usr_cd and name_e, and leaves
     * delv_place_name and delv_none untouched.
     */
    @Query("UPDATE mst_pw_delivery_details SET delv_dt = :delv_dt, fin_yr_delv = :fin_yr_delv, delv_tm = :delv_tm, delv_place_id = :delv_place_id, delv_loc = :delv_loc, delv_loc_oth = :delv_loc_oth, delv_conduct_nm = :delv_conduct_nm, delv_conduct_oth = :delv_conduct_oth, delv_type_nm = :delv_type_nm, delv_completion_id = :delv_completion_id, delv_completion_oth = :delv_completion_oth, delv_outcome = :delv_outcome, delv_lbirth = :delv_lbirth, delv_sbirth = :delv_sbirth, discharge_dt = :discharge_dt, discharge_tm = :discharge_tm, usr_cd = :usr_cd, payment_recv_yn =:payment_recv_yn, payment_jsy_dt =:payment_jsy_dt, payment_chq_no =:payment_chq_no, name_e =:name_e WHERE mct_id=:mct_id AND delv_dt =:delv_dt_old")
    void getDeliveryUpdateEdit(String delv_dt, String fin_yr_delv, String delv_tm, String delv_place_id, String delv_loc, String delv_loc_oth, String delv_conduct_nm, String delv_conduct_oth, String delv_type_nm, String delv_completion_id, String delv_completion_oth, String delv_outcome, String delv_lbirth, String delv_sbirth, String discharge_dt, String discharge_tm, String usr_cd, String payment_recv_yn, String payment_jsy_dt, String payment_chq_no, String name_e, String mct_id,String delv_dt_old);

    /**
     * Applies to every delivery row of the mct_id.
     */
    @Query("UPDATE mst_pw_delivery_details SET sl_no = :sl_no WHERE mct_id=:mct_id")
    void getDelvSlNoUpdateEdit(String sl_no,String mct_id);

    /**
     * Matches by mct_id alone, so every delivery row of that mct_id gets the same values. Unlike
     * getDeliveryUpdateEdit, it sets delv_place_name and leaves fin_yr_delv, usr_cd and name_e as
     * they were.
     */
    @Query("UPDATE mst_pw_delivery_details SET delv_dt = :delv_dt, delv_tm = :delv_tm, delv_place_id = :delv_place_id, delv_place_name = :delv_place_name, delv_loc = :delv_loc, delv_loc_oth = :delv_loc_oth, delv_conduct_nm = :delv_conduct_nm, delv_conduct_oth = :delv_conduct_oth, delv_type_nm = :delv_type_nm, delv_completion_id = :delv_completion_id, delv_completion_oth = :delv_completion_oth, delv_outcome = :delv_outcome, delv_lbirth = :delv_lbirth, delv_sbirth = :delv_sbirth, discharge_dt = :discharge_dt, discharge_tm = :discharge_tm, payment_recv_yn = :payment_recv_yn, payment_jsy_dt = :payment_jsy_dt, payment_chq_no = :payment_chq_no WHERE mct_id=:mct_id")
    void getDeliveryUpdate(String delv_dt, String delv_tm, String delv_place_id, String delv_place_name, String delv_loc, String delv_loc_oth, String delv_conduct_nm, String delv_conduct_oth, String delv_type_nm, String delv_completion_id, String delv_completion_oth, String delv_outcome, String delv_lbirth, String delv_sbirth, String discharge_dt, String discharge_tm, String payment_recv_yn, String payment_jsy_dt, String payment_chq_no, String mct_id);

    /**
     * Reads one delivery fully by mct_id and its current delv_dt, including last_anc_dt but not
     * name_e.
     */
    @Query("SELECT mct_id, sl_no, preg_reg_dt, pw_name, last_anc_dt, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id=:mct_id AND delv_dt = :delv_dt")
    List<PWDelivery> getPrevDataDelivery(String mct_id, String delv_dt);

    /**
     * Only mct_id is read, so only the list size matters; more than one element means several rows
     * share that mct_id and last_anc_dt.
     */
    @Query("SELECT mct_id FROM mst_pw_delivery_details WHERE mct_id=:mct_id AND last_anc_dt = :last_anc_dt") // To check if a delivery already exists
    List<PWDelivery> getCheckingDelOutcome(String mct_id, String last_anc_dt);

    /**
     * Returns all rows of the mct_id in no guaranteed order, reading name_e and not last_anc_dt.
     */
    @Query("SELECT mct_id, sl_no, name_e, preg_reg_dt, pw_name, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id = :mct_id")
    List<PWDelivery> findByName_edit_del_pnt(String mct_id);
}
