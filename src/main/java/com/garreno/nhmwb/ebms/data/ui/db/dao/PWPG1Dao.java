/*
 * Room data access for the per-mother records in mst_pw_pg1_details, keyed by mct_id. Rows come in
 * through insert or insertAll, are read back by mother id, optionally narrowed by last-visit date
 * and save_stat, and are edited column by column with UPDATE statements. Some edits match on an
 * old value as well as the id. Upload code selects rows by upd_stat and save_stat, then flips
 * upd_stat and can delete rows by that flag.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;

import java.util.List;

/**
 * Room supplies the implementation. Partial SELECTs fill only the listed columns of each PWPG1, so
 * other fields keep their default values.
 */
@Dao
public interface PWPG1Dao
{
    /**
     * Filters on mct_id alone, so it returns every row of that mother whatever her visit date or
     * flags. The list is empty when none exist.
     */
    @Query("SELECT lst_vst_date, mct_id, sl_no_rch_reg, preg_reg_date, fin_year, pw_name," +
            " hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no, jsy_benef, paymnt_rec, pg1_cast, pg1_relgn, pg1_age, pg1_dob," +
            " pg1_wgt, apl_bpl, pw_ht, asha_id, asha_name, mdds_code, vl_name FROM mst_pw_pg1_details WHERE mct_id = :mct_id")
    List<PWPG1> findByName(String mct_id);
    
    /**
     * Both flags must match, so a pending row is not returned until its save_stat equals the value
     * passed.
     */
    @Query("SELECT * FROM mst_pw_pg1_details WHERE upd_stat = :upd_stat AND save_stat = :save_stat")
    List<PWPG1> dataUpload(String upd_stat, String save_stat);

    /**
     * Touches every row in the table whose upd_stat equals upd_stat2, across all mothers and
     * files. For example, ("1", "0") marks all pending rows as uploaded.
     */
    @Query("UPDATE mst_pw_pg1_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    /*############# For Uploading Data (Inserting STatus of File to *Saved*) ##########*/
    @Query("UPDATE mst_pw_pg1_details SET upd_stat = '1' WHERE upd_stat = '0' AND file_id = :file_id")
    void updateUpdStatSrv(String file_id);

    /*============ For Checking table is blank or not ==================*/
    @Query("SELECT mct_id FROM mst_pw_pg1_details WHERE mct_id = :mct_id AND save_stat = :save_stat")
    List<PWPG1> tableBlnkCheck(String mct_id, String save_stat);


    /**
     * With REPLACE, a row whose primary key already exists is deleted and the new object is
     * inserted in its place. Columns left unset on the new object are therefore not kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(final List<PWPG1> pg1Details);

    /**
     * Same REPLACE insert as insertAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final List<PWPG1> pg1Details);

    /**
     * Returns full rows for every mother, uploaded or not.
     */
    @Query("SELECT * FROM mst_pw_pg1_details")
    List<PWPG1> getAll();

    /**
     * Selects the same columns as findByName, but all three conditions must match. A mismatched
     * visit date gives an empty list.
     */
    @Query("SELECT lst_vst_date, mct_id, sl_no_rch_reg, preg_reg_date, fin_year, pw_name," +
            " hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no, jsy_benef, paymnt_rec, pg1_cast, pg1_relgn, pg1_age, pg1_dob," +
            " pg1_wgt, apl_bpl, pw_ht, asha_id, asha_name, mdds_code, vl_name FROM mst_pw_pg1_details WHERE mct_id = :mct_id AND lst_vst_date = :lst_vst_date AND save_stat = :save_stat")
    List<PWPG1> getPg1Data(String mct_id, String lst_vst_date, String save_stat);

    /**
     * Same as getPg1Data without the save_stat condition, so rows in any save state are returned.
     */
    @Query("SELECT lst_vst_date, mct_id, sl_no_rch_reg, preg_reg_date, fin_year, pw_name," +
            " hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no, jsy_benef, paymnt_rec, pg1_cast, pg1_relgn, pg1_age, pg1_dob," +
            " pg1_wgt, apl_bpl, pw_ht, asha_id, asha_name, mdds_code, vl_name FROM mst_pw_pg1_details WHERE mct_id = :mct_id AND lst_vst_date = :lst_vst_date")
    List<PWPG1> getPg1Data_edit(String mct_id, String lst_vst_date);

    /**
     * Removes every row, including rows still waiting for upload.
     */
    @Query("DELETE FROM mst_pw_pg1_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_pg1_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    /**
     * Removes all of the mother's rows regardless of upd_stat, so unuploaded data for her is lost
     * too.
     */
    @Query("DELETE FROM mst_pw_pg1_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);

    /*--------------- FOR Mobile No Update During Edit Main menu ---- */
    @Query("UPDATE mst_pw_pg1_details SET mob_no_whom = :mob_no_whom, mob_no = :mob_no WHERE mct_id = :mct_id")
    void getPg1MobileUpdateEdit(String mob_no_whom, String mob_no, String mct_id);

    /*--------------- FOR PW NAME Update During Edit Main menu ---- */
    @Query("UPDATE mst_pw_pg1_details SET pw_name = :pw_name WHERE mct_id = :mct_id")
    void getPg1MotherNameUpdateEdit(String pw_name, String mct_id);

    /*--------------- FOR PG1 Update During Edit Main menu ---- */
    @Query("UPDATE mst_pw_pg1_details SET sl_no_rch_reg = :sl_no_rch_reg, preg_reg_date = :preg_reg_date, fin_year = :fin_year, pg1_add =:pg1_add," +
            " pg1_pin =:pg1_pin, mob_no_whom =:mob_no_whom, mob_no =:mob_no, pg1_wgt = :pg1_wgt, pw_ht = :pw_ht, usr_cd = :usr_cd WHERE mct_id = :mct_id AND preg_reg_date = :pw_reg_dt_old")
    void getPg1UpdateEdit(String sl_no_rch_reg, String preg_reg_date, String fin_year, String pg1_add,
                          String pg1_pin, String mob_no_whom, String mob_no, String pg1_wgt, String pw_ht,
                          String usr_cd, String mct_id, String pw_reg_dt_old);

    /**
     * Only sl_no_rch_reg is filled in each returned object. The list is empty when no row has that
     * registration date.
     */
    @Query("SELECT sl_no_rch_reg FROM mst_pw_pg1_details WHERE mct_id = :mct_id AND preg_reg_date = :preg_reg_date")
    List<PWPG1> getPg1SlNoUpdateEdit(String mct_id, String preg_reg_date);

    //  Query for updating PG1 Details: only the mother's row with this save_stat (her local save).
    @Query("UPDATE mst_pw_pg1_details SET mdds_code = :mdds_code, asha_id = :asha_id, lst_vst_date = :lst_vst_date, sl_no_rch_reg = :sl_no_rch_reg, preg_reg_date = :preg_reg_date, pw_name = :pw_name," +
            " hus_name = :hus_name, pg1_add = :pg1_add, pg1_pin = :pg1_pin, mob_no_whom = :mob_no_whom, mob_no = :mob_no, jsy_benef = :jsy_benef, paymnt_rec = :paymnt_rec, pg1_cast = :pg1_cast," +
            " pg1_relgn = :pg1_relgn, pg1_age = :pg1_age, pg1_dob = :pg1_dob, pg1_wgt = :pg1_wgt, apl_bpl = :apl_bpl, pw_ht = :pw_ht WHERE mct_id = :mct_id AND save_stat = :save_stat")
    void getPg1Update(String mdds_code, String asha_id, String lst_vst_date, String sl_no_rch_reg,
                      String preg_reg_date, String pw_name, String hus_name, String pg1_add, String pg1_pin,
                      String mob_no_whom, String mob_no, String jsy_benef, String paymnt_rec, String pg1_cast,
                      String pg1_relgn, String pg1_age, String pg1_dob, String pg1_wgt, String apl_bpl,
                      String pw_ht, String mct_id, String save_stat);

    /**
     * Only rows still holding the old date change. If lst_vst_date_old does not match, nothing is
     * updated, and the void return gives no sign of it.
     */
    @Query("UPDATE mst_pw_pg1_details SET lst_vst_date = :lst_vst_date WHERE mct_id = :mct_id AND lst_vst_date = :lst_vst_date_old")
    void getLstVstDateUpdate(String lst_vst_date, String mct_id, String lst_vst_date_old);
}
