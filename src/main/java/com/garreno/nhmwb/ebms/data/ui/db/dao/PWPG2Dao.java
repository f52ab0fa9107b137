/*
 * Room data-access interface for the mst_pw_pg2_details table; Room builds the SQL for each method
 * from its annotation. Rows are picked out by mct_id, and in the edit methods also by the
 * registration date preg_reg_date. dataUpload selects rows by upd_stat and save_stat,
 * updateUplodStatus moves a whole upd_stat group to another value, and deleteByUpdStat clears one
 * group, so together they let pending rows be read, re-marked and removed. getPg2RegDateUpdateEdit
 * rewrites preg_reg_date, so any later call keyed on the old date must then pass the new one.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;

import java.util.List;

@Dao
public interface PWPG2Dao {

    /**
     * Returns every row with all columns, including the upd_stat and save_stat columns that the
     * narrower queries below leave out.
     */
    @Query("SELECT * FROM mst_pw_pg2_details")
    List<PWPG2> getAll();

    /**
     * REPLACE means a row that clashes with an existing row on a key deletes that row and is
     * inserted in its place, so re-inserting a list overwrites local changes to the same rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PWPG2> pg2List);

    /**
     * Same annotation and signature as insert, so both behave the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PWPG2> pg2List);

    /**
     * Removes every row whatever its upd_stat, including rows that have not been uploaded yet.
     */
    @Query("DELETE FROM mst_pw_pg2_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_pg2_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    /**
     * Filters on mct_id and returns every row for it; columns outside the list, such as upd_stat
     * and save_stat, are not read, so those fields stay unfilled in the returned objects.
     */
    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, reg_12Wk_preg, blood_grp, blood_grp_mthr, past_ill, other_ill, tot_no_preg, lst_preg, lst_preg_oth, lst_preg_outcome, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name, vdrl_rpr_test, vdrl_rpr_test_dt, vdrl_rpr_test_res, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, vill_code, asha_id FROM mst_pw_pg2_details WHERE mct_id = :mct_id")
    List<PWPG2> findByName(String mct_id);

    @Query("DELETE FROM mst_pw_pg2_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);

    /**
     * Only mct_id and lmp_date are read, and every other field of each returned object is left
     * unset.
     */
    @Query("SELECT mct_id, lmp_date FROM mst_pw_pg2_details WHERE mct_id = :mct_id")
    List<PWPG2> getLMP(String mct_id);

    /**
     * Both values must match, so a row with the wanted upd_stat but a different save_stat is not
     * returned.
     */
    @Query("SELECT * FROM mst_pw_pg2_details WHERE upd_stat = :upd_stat AND save_stat = :save_stat")
    List<PWPG2> dataUpload(String upd_stat, String save_stat);

    /**
     * Reads lmp_date alone and runs the same query as getPg2LMPDate_edit.
     */
    @Query("SELECT lmp_date FROM mst_pw_pg2_details WHERE mct_id = :mct_id AND preg_reg_date = :preg_reg_date")
    List<PWPG2> getLMPdate(String mct_id, String preg_reg_date);

    /**
     * Only mct_id is read, so the list size is what matters: an empty list means no row of this
     * mct_id has the given save_stat.
     */
    @Query("SELECT mct_id FROM mst_pw_pg2_details WHERE mct_id = :mct_id AND save_stat = :save_stat")
    List<PWPG2> tableBlnkCheck(String mct_id, String save_stat);

    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, reg_12Wk_preg, blood_grp, blood_grp_mthr, past_ill, other_ill, tot_no_preg, lst_preg, lst_preg_oth, lst_preg_outcome, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name, vdrl_rpr_test, vdrl_rpr_test_dt, vdrl_rpr_test_res, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, vill_code, asha_id FROM mst_pw_pg2_details WHERE mct_id = :mct_id AND preg_reg_date = :preg_reg_date AND save_stat = :save_stat")
    List<PWPG2 > getPg2Data(String mct_id, String preg_reg_date, String save_stat);

        /**
         * Same columns as getPg2Data but without the save_stat filter, so it finds the row
         * whatever its save state.
         */
        @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, reg_12Wk_preg, blood_grp, blood_grp_mthr, past_ill, other_ill, tot_no_preg, lst_preg, lst_preg_oth, lst_preg_outcome, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name, vdrl_rpr_test, vdrl_rpr_test_dt, vdrl_rpr_test_res, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, vill_code, asha_id FROM mst_pw_pg2_details WHERE mct_id = :mct_id AND preg_reg_date = :preg_reg_date")
    List<PWPG2> getPg2Data_edit(String mct_id, String preg_reg_date);

    @Query("SELECT lmp_date FROM mst_pw_pg2_details WHERE mct_id = :mct_id AND preg_reg_date = :preg_reg_date")
     List<PWPG2> getPg2LMPDate_edit(String mct_id, String preg_reg_date);

    /**
     * Matches on mct_id alone, so if one mct_id has rows for several registration dates, each of
     * those rows gets the same values, including preg_reg_date.
     */
    @Query("UPDATE mst_pw_pg2_details SET preg_reg_date = :preg_reg_date, lmp_date = :lmp_date, fin_year = :fin_year, edd_date = :edd_date, reg_12Wk_preg = :reg_12Wk_preg, blood_grp = :blood_grp, blood_grp_mthr = :blood_grp_mthr, past_ill = :past_ill, other_ill = :other_ill, tot_no_preg = :tot_no_preg, lst_preg = :lst_preg, lst_preg_oth = :lst_preg_oth, lst_preg_outcome = :lst_preg_outcome, lst_lst_preg = :lst_lst_preg, lst_to_lst_preg_oth = :lst_to_lst_preg_oth, lst_lst_preg_outcome = :lst_lst_preg_outcome,exp_faci_delv = :exp_faci_delv, place_name = :place_name, vdrl_rpr_test = :vdrl_rpr_test, vdrl_rpr_test_dt = :vdrl_rpr_test_dt, vdrl_rpr_test_res = :vdrl_rpr_test_res, hiv_scrn_test = :hiv_scrn_test, hiv_scrn_test_dt = :hiv_scrn_test_dt, hiv_scrn_test_res = :hiv_scrn_test_res WHERE mct_id = :mct_id")
    void getPg2Update(String preg_reg_date, String lmp_date, String fin_year, String edd_date, String reg_12Wk_preg, String blood_grp, String blood_grp_mthr, String past_ill, String other_ill, String tot_no_preg, String lst_preg, String lst_preg_oth, String lst_preg_outcome, String lst_lst_preg, String lst_to_lst_preg_oth, String lst_lst_preg_outcome, String exp_faci_delv, String place_name, String vdrl_rpr_test, String vdrl_rpr_test_dt, String vdrl_rpr_test_res, String hiv_scrn_test, String hiv_scrn_test_dt, String hiv_scrn_test_res, String mct_id);

    /**
     * Finds the row by mct_id and the registration date it had before the edit, and leaves
     * preg_reg_date itself unchanged. If getPg2RegDateUpdateEdit has already run, pass the new
     * date as preg_reg_date_old, or no row matches and nothing is updated.
     */
    @Query("UPDATE mst_pw_pg2_details SET lmp_date = :lmp_date, fin_year = :fin_year, edd_date = :edd_date, reg_12Wk_preg = :reg_12Wk_preg, blood_grp = :blood_grp, blood_grp_mthr = :blood_grp_mthr,  hiv_scrn_test = :hiv_scrn_test, hiv_scrn_test_dt = :hiv_scrn_test_dt, hiv_scrn_test_res = :hiv_scrn_test_res, pw2_usr_code = :pw2_usr_code WHERE mct_id = :mct_id AND preg_reg_date = :preg_reg_date_old")
    void getPg2UpdateEdit(String lmp_date, String fin_year, String edd_date, String reg_12Wk_preg, String blood_grp, String blood_grp_mthr, String hiv_scrn_test, String hiv_scrn_test_dt, String hiv_scrn_test_res, String pw2_usr_code, String mct_id, String preg_reg_date_old);


    /**
     * Sets the mother name on every row of this mct_id.
     */
    @Query("UPDATE mst_pw_pg2_details SET mother_name = :mother_name WHERE mct_id = :mct_id")
    void getPg2MotherNameUpdateEdit(String mother_name, String mct_id);

    /**
     * After this runs, the row is found only by its new preg_reg_date, so later edit queries must
     * use that value.
     */
    @Query("UPDATE mst_pw_pg2_details SET sl_no_rch_reg = :sl_no_rch_reg, preg_reg_date = :preg_reg_date WHERE mct_id = :mct_id AND preg_reg_date = :pw_reg_dt_old")
    void getPg2RegDateUpdateEdit(String sl_no_rch_reg, String preg_reg_date, String mct_id, String pw_reg_dt_old);

    /**
     * Moves every row whose upd_stat equals upd_stat2 to upd_stat1; for example ("1", "0") turns
     * every row at "0" into "1".
     */
    @Query("UPDATE mst_pw_pg2_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);
}
