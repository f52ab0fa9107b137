/*
 * Room data-access interface for the mst_pw_pnc_details table of visit rows. Rows are picked out
 * by mct_id, the delivery date delv_dt and the visit id pp_id. The edit queries match on all
 * three, while getPncSlNoUpdateEdit and deletePW match on mct_id alone and so touch every delivery
 * and visit of it. dataUpload selects rows by upd_stat only, and updateUplodStatus and
 * deleteByUpdStat then re-mark or clear a whole status group.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;

import java.util.List;

@Dao
public interface PWPNCDao {

    @Query("SELECT * FROM mst_pw_pnc_details")
    List<PWPNC> getAll();

    /**
     * REPLACE removes any existing row that clashes on a key and inserts the new row in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PWPNC> pncList);

    /**
     * Same annotation and signature as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PWPNC> pncList);

    /**
     * Clears the whole table, including rows that have not been uploaded yet.
     */
    @Query("DELETE FROM mst_pw_pnc_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_pnc_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    /**
     * Removes every visit row of this mct_id across all its deliveries.
     */
    @Query("DELETE FROM mst_pw_pnc_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);

    /**
     * Returns every visit row of this mct_id, highest pnc_dt first; if pnc_dt holds text, the rows
     * are ordered character by character, which follows calendar order only when the date text is
     * written year first.
     */
    @Query("SELECT pnc_vis_no, mct_id, sl_no, preg_reg_dt, fin_yr_delv, delv_dt, pw_name, sid, sc_nm_e, anm_id, anm_Name, asha_id, asha_name, pp_id, pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_ref_faci, pnc_ref_place, pnc_ref_place_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth, pnc_m_death_place, pnc_remarks, mdds_code, name_e, mct_ch_id FROM mst_pw_pnc_details WHERE mct_id = :mct_id ORDER BY pnc_dt DESC")
    List<PWPNC> findByName(String mct_id);

    /**
     * Unlike PWPG2Dao.dataUpload, there is no save_stat filter here: every row with the given
     * upd_stat is returned.
     */
    @Query("SELECT * FROM mst_pw_pnc_details WHERE upd_stat = :upd_stat")
    List<PWPNC> dataUpload(String upd_stat);

    /**
     * Leaves out sid, sc_nm_e, the anm and asha columns and the pnc_ref columns that findByName
     * reads, so those fields stay unset in the returned objects.
     */
    @Query("SELECT pnc_vis_no, mct_id, sl_no, preg_reg_dt, fin_yr_delv, delv_dt, pw_name, pp_id, pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth, pnc_m_death_place, pnc_remarks, mdds_code, name_e, mct_ch_id FROM mst_pw_pnc_details WHERE mct_id = :mct_id AND delv_dt = :delv_dt")
    List<PWPNC> tableDisplay(String mct_id, String delv_dt);

    /**
     * Same columns as findByName, but narrowed to one visit of one delivery and with no ordering.
     */
    @Query("SELECT pnc_vis_no, mct_id, sl_no, preg_reg_dt, fin_yr_delv, delv_dt, pw_name, sid, sc_nm_e, anm_id, anm_Name, asha_id, asha_name, pp_id, pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_ref_faci, pnc_ref_place, pnc_ref_place_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth, pnc_m_death_place, pnc_remarks, mdds_code, name_e, mct_ch_id FROM mst_pw_pnc_details WHERE mct_id = :mct_id AND pp_id =:pp_id  AND delv_dt =:delv_dt")
    List<PWPNC> getPncMotherData_edit(String mct_id, String pp_id, String delv_dt);

    /**
     * Reads six columns of one visit; an empty list means no such visit is stored yet.
     */
    @Query("SELECT mct_id, pp_id, pnc_dt, pw_name, pnc_m_death, dth_det FROM mst_pw_pnc_details WHERE mct_id = :mct_id AND pp_id =:pp_id  AND delv_dt =:delv_dt")
    List<PWPNC> tableBlnkCheck(String mct_id, String pp_id, String delv_dt);

    /**
     * Updates the visit with this pp_id of the one delivery (delv_dt) of the mct_id.
     */
    @Query("UPDATE mst_pw_pnc_details SET pnc_dt = :pnc_dt, pnc_cal_tab = :pnc_cal_tab, pnc_ifa_tab = :pnc_ifa_tab, ppc_id = :ppc_id, pnc_ppc_method_oth = :pnc_ppc_method_oth, mds_id = :mds_id, pnc_m_dang_sign_oth = :pnc_m_dang_sign_oth, pnc_ref_faci = :pnc_ref_faci, pnc_ref_place = :pnc_ref_place, pnc_ref_place_oth = :pnc_ref_place_oth, pnc_m_death = :pnc_m_death, dth_det = :dth_det, pnc_m_death_pcause = :pnc_m_death_pcause, pnc_m_death_pcause_oth = :pnc_m_death_pcause_oth, pnc_m_death_place = :pnc_m_death_place, pnc_remarks = :pnc_remarks WHERE mct_id = :mct_id AND pp_id =:pp_id AND delv_dt = :delv_dt")
    void getPncUpdateM(String pnc_dt, String pnc_cal_tab, String pnc_ifa_tab, String ppc_id, String pnc_ppc_method_oth, String mds_id, String pnc_m_dang_sign_oth, String pnc_ref_faci, String pnc_ref_place, String pnc_ref_place_oth, String pnc_m_death, String dth_det, String pnc_m_death_pcause, String pnc_m_death_pcause_oth, String pnc_m_death_place, String pnc_remarks, String mct_id, String pp_id, String delv_dt);

    /**
     * Also sets usr_cd. It matches rows the same way getPncUpdateM does, on mct_id, pp_id and
     * delv_dt.
     */
    @Query("UPDATE mst_pw_pnc_details SET pnc_dt = :pnc_dt, usr_cd = :usr_cd WHERE mct_id = :mct_id AND pp_id = :pp_id AND delv_dt = :delv_dt")
    void getPNCmotherUpdateEdit(String pnc_dt, String usr_cd, String mct_id, String pp_id, String delv_dt);

    /**
     * Matches on mct_id alone, so every visit of every delivery of that mct_id gets the same
     * sl_no.
     */
    @Query("UPDATE mst_pw_pnc_details SET sl_no = :sl_no WHERE mct_id = :mct_id")
    void getPncSlNoUpdateEdit(String sl_no, String mct_id);

    /**
     * Moves every row in the table whose upd_stat is upd_stat2 to upd_stat1.
     */
    @Query("UPDATE mst_pw_pnc_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);
}
