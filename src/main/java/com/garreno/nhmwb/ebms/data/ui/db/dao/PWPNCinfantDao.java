/*
 * Room data-access interface for mst_pw_infant_pnc_details, whose rows carry mct_id, a child id
 * mct_ch_id and a visit id pp_id. Reads and edits narrow rows down by these ids, dataUpload
 * selects rows by upd_stat, and updateUplodStatus and deleteByUpdStat re-mark or clear a whole
 * status group.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;

import java.util.List;

@Dao
public interface PWPNCinfantDao {

    @Query("SELECT * FROM mst_pw_infant_pnc_details")
    List<PWPNCinfant> getAll();

    /**
     * REPLACE overwrites any existing row that clashes on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PWPNCinfant> infantList);

    /**
     * Same annotation and signature as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PWPNCinfant> infantList);

    @Query("DELETE FROM mst_pw_infant_pnc_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_infant_pnc_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    @Query("DELETE FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);

    /**
     * Returns every stored row for one mct_ch_id under this mct_id.
     */
    @Query("SELECT * FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id AND mct_ch_id =:mct_ch_id")
    List<PWPNCinfant> findByChildId(String mct_id, String mct_ch_id);

    @Query("SELECT * FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id")
    List<PWPNCinfant> findByName(String mct_id);

    /**
     * No save_stat filter applies, so every row with this upd_stat is returned.
     */
    @Query("SELECT * FROM mst_pw_infant_pnc_details WHERE upd_stat = :upd_stat")
    List<PWPNCinfant> dataUpload(String upd_stat);

    /**
     * Only mct_id and delv_dt are read, so the list size tells how many rows this delivery has.
     */
    @Query("SELECT mct_id, delv_dt FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id AND delv_dt = :delv_dt")
    List<PWPNCinfant> tableDisplay(String mct_id, String delv_dt);

    /**
     * Reads only inf_dth and inf_dth_dt, one entry for each stored row of the child.
     */
    @Query("SELECT inf_dth, inf_dth_dt FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id AND mct_ch_id =:mct_ch_id")
    List<PWPNCinfant> pncInfDeathCheck(String mct_id, String mct_ch_id);

    @Query("SELECT mct_id, mct_ch_id, pp_id, pnc_dt, pw_name FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id AND pp_id =:pp_id AND mct_ch_id =:mct_ch_id")
    List<PWPNCinfant> tableBlnkCheck(String mct_id, String pp_id, String mct_ch_id);

    @Query("SELECT * FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id AND pp_id =:pp_id AND mct_ch_id =:mct_ch_id")
    List<PWPNCinfant> getPncInfantData_edit(String mct_id, String pp_id, String mct_ch_id);

    /**
     * Matches on mct_ch_id and pp_id without mct_id, unlike getPNCmotherUpdateEdit in PWPNCDao,
     * which matches on mct_id and delv_dt as well.
     */
    @Query("UPDATE mst_pw_infant_pnc_details SET pnc_dt = :pnc_dt, usr_cd = :usr_cd WHERE mct_ch_id = :mct_ch_id AND pp_id = :pp_id")
    void getPNCchildUpdateEdit(String pnc_dt, String usr_cd, String mct_ch_id, String pp_id);

    /**
     * Returns pnc_dt for this visit across every child row of the mct_id, so each child with a row
     * for that visit adds its own entry.
     */
    @Query("SELECT pnc_dt FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id AND pp_id = :pp_id")
    List<PWPNCinfant> getPncInfPerdDate(String mct_id, String pp_id);

    /**
     * Sets the same sl_no on every row of this mct_id.
     */
    @Query("UPDATE mst_pw_infant_pnc_details SET sl_no = :sl_no WHERE mct_id = :mct_id")
    void getPncInfSlNoUpdateEdit(String sl_no, String mct_id);

    @Query("UPDATE mst_pw_infant_pnc_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    /**
     * There is no DISTINCT, so a child appears once for each stored row it has.
     */
    @Query("SELECT mct_id, mct_ch_id FROM mst_pw_infant_pnc_details WHERE mct_id = :mct_id")
    List<PWPNCinfant> pncChildCheck(String mct_id);
}
