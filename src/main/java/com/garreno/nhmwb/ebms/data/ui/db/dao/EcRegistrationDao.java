/*
 * Stores and queries eligible-couple registration rows in the Room table mst_ec_reg_details. Rows
 * come in through the bulk replace-inserts and leave through the full wipe or the per-mct_id
 * delete. Most lookups and every update are keyed by mct_id, and some lookups use rch_id instead.
 * The search queries select only a few columns, so the EcRegistration objects they return are not
 * filled from the other columns and should not be written back as complete rows. Every method
 * returns its result directly, so the caller waits until the statement finishes.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;

import java.util.List;

@Dao
public interface EcRegistrationDao {

    /**
     * With REPLACE, an incoming row whose key clashes with a stored one deletes the stored row and
     * inserts the new one, so a repeated download overwrites rather than fails; insert and
     * insertAll behave identically.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EcRegistration> ecRegistration);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EcRegistration> ecRegistration);


    /**
     * Returns every row, or an empty list when the table is empty.
     */
    @Query("SELECT * FROM mst_ec_reg_details")
    List<EcRegistration> getAll();

    @Query("DELETE FROM mst_ec_reg_details")
    void delete();

    /**
     * Removes every row carrying this mct_id; nothing happens when none match.
     */
    @Query("DELETE FROM mst_ec_reg_details WHERE mct_id = :mct_id")
    void deletePW(String mct_id);


    /**
     * Matches mct_id exactly, not a name; the result is an empty list when nothing matches.
     */
    @Query("SELECT * FROM mst_ec_reg_details WHERE mct_id = :mct_id")
    List<EcRegistration> findByName(String mct_id);

    @Query("SELECT * FROM mst_ec_reg_details WHERE rch_id = :rch_id")
    List<EcRegistration> findByNameRch(String rch_id);

    /**
     * Each filter is paired with "OR :param IS NULL", so passing null switches that filter off and
     * only the non-null arguments must match exactly; for example, passing only asha_id "A12" with
     * all other arguments null returns every row with that asha_id, and passing all nulls returns
     * the whole table.
     */
    @Query("SELECT * FROM mst_ec_reg_details WHERE ( vl_code = :vl_code OR :vl_code IS NULL ) AND ( asha_id = :asha_id OR :asha_id IS NULL ) AND ( rch_id = :rch_id OR :rch_id IS NULL ) AND ( aadhaar_no = :aadhaar_no OR :aadhaar_no IS NULL ) AND ( woman_nm = :woman_nm OR :woman_nm IS NULL ) AND ( husband_nm = :husband_nm OR :husband_nm IS NULL ) AND ( mob_no = :mob_no OR :mob_no IS NULL ) AND ( bnk_ac_no = :bnk_ac_no OR :bnk_ac_no IS NULL )")
    List<EcRegistration> getAdvSearchAll(String vl_code, String asha_id, String rch_id, String aadhaar_no, String woman_nm, String husband_nm, String mob_no, String bnk_ac_no);


    /**
     * The pattern '%' || term || '%' makes this a substring match, which SQLite LIKE treats
     * case-insensitively for ASCII; a null term makes the pattern null, so no rows match.
     */
    @Query("SELECT woman_nm, mct_id, mob_no, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || :str_search || '%'")
    List<EcRegistration> findByMsName(String str_search);

    /**
     * Runs the same statement as getEc2RchStatUpdate below.
     */
    @Query("UPDATE mst_ec_reg_details SET rch_stat = :rch_stat WHERE mct_id = :mct_id")
    void getEc2RchStatusUpdate( String rch_stat, String mct_id);

    // EC header Info

    @Query("SELECT woman_nm, husband_nm, mob_no, cur_age_yr, reg_dt, srl_no, ec_add, ec_pin, vl_name, vl_code, asha_id, mct_id FROM mst_ec_reg_details WHERE mct_id = :mct_id")
    List<EcRegistration> getEc2Header(String mct_id);

    @Query("UPDATE mst_ec_reg_details SET rch_stat = :rch_stat WHERE mct_id = :mct_id")
    void getEc2RchStatUpdate( String rch_stat, String mct_id);

    /**
     * Changes only these four contact columns for the given mct_id; every other column keeps its
     * value.
     */
    @Query("UPDATE mst_ec_reg_details SET woman_nm = :woman_nm, husband_nm = :husband_nm, whos_mob = :whos_mob, mob_no = :mob_no WHERE mct_id = :mct_id")
    void getEc2RchWomnHusNameUpdate(String woman_nm, String husband_nm, String whos_mob, String mob_no, String mct_id);

     /**
      * Rewrites the village code and name together for one mct_id.
      */
     @Query("UPDATE mst_ec_reg_details SET vl_code = :vl_code, vl_name = :vl_name WHERE mct_id = :mct_id")
    void getEc2VillCodeNameUpdate(String vl_code, String vl_name,String  mct_id);

    /**
     * Overwrites forty columns of the row with this mct_id in one statement, and null arguments
     * store NULL. rch_id, rch_stat, vl_code and vl_name are left alone. Room binds by parameter
     * name, but callers pass forty-one adjacent Strings by position, so swapped arguments still
     * compile.
     */
    @Query("UPDATE mst_ec_reg_details SET srl_no=:srl_no, woman_nm = :woman_nm, husband_nm = :husband_nm, aadhaar_no=:aadhaar_no, bnk_ac_no = :bnk_ac_no, bnk_nm = :bnk_nm, aadhaar_lnkd=:aadhaar_lnkd, bnk_brnch=:bnk_brnch, ifsc_cd=:ifsc_cd, hus_aadhaar_no=:hus_aadhaar_no, hus_bnk_ac_no=:hus_bnk_ac_no, hus_bnk_nm=:hus_bnk_nm, hus_aadhaar_lnkd=:hus_aadhaar_lnkd, hus_bnk_brnch=:hus_bnk_brnch, hus_ifsc_cd=:hus_ifsc_cd, ec_st_cd=:ec_st_cd, ec_dt_cd=:ec_dt_cd, ec_lvl=:ec_lvl, ec_bk_ub_cd=:ec_bk_ub_cd, ec_vl_cd=:ec_vl_cd, ec_add=:ec_add, ec_pin=:ec_pin, whos_mob =:whos_mob, mob_no =:mob_no,  reg_dt=:reg_dt, ec_chld_brn_m=:ec_chld_brn_m, ec_chld_brn_f=:ec_chld_brn_f, ec_chld_liv_m=:ec_chld_liv_m, ec_chld_liv_f=:ec_chld_liv_f, ec_yng_chld_age_y=:ec_yng_chld_age_y, ec_yng_chld_age_m=:ec_yng_chld_age_m, ec_yng_chld_sx=:ec_yng_chld_sx, ec_infrtl_stat=:ec_infrtl_stat, ec_infrtl_y_ref=:ec_infrtl_y_ref, ec_ref_dtl=:ec_ref_dtl, usr_cd=:usr_cd, cur_age_yr=:cur_age_yr, age_mrg=:age_mrg, hus_cur_age_yr=:hus_cur_age_yr, hus_age_mrg=:hus_age_mrg WHERE mct_id = :mct_id")
    void  getEcRegUpdate(String srl_no, String woman_nm, String husband_nm, String aadhaar_no, String bnk_ac_no, String bnk_nm, String aadhaar_lnkd, String bnk_brnch,
                                  String ifsc_cd, String hus_aadhaar_no, String hus_bnk_ac_no, String hus_bnk_nm, String hus_aadhaar_lnkd, String hus_bnk_brnch, String hus_ifsc_cd,
                                  String ec_st_cd, String ec_dt_cd, String ec_lvl, String ec_bk_ub_cd, String ec_vl_cd, String ec_add,
                                  String ec_pin, String whos_mob, String mob_no, String reg_dt, String ec_chld_brn_m, String ec_chld_brn_f,
                                  String ec_chld_liv_m, String ec_chld_liv_f, String ec_yng_chld_age_y, String ec_yng_chld_age_m, String ec_yng_chld_sx, String ec_infrtl_stat, String ec_infrtl_y_ref,
                                  String ec_ref_dtl, String usr_cd, String cur_age_yr,String age_mrg, String hus_cur_age_yr, String hus_age_mrg, String mct_id);


    // Search by Name
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || :str_search || '%'")
    List<EcRegistration> getSearchByName(String str_search);

    /**
     * Same match as getSearchByName, but aadhaar_no is also selected.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || :str_search || '%'")
    List<EcRegistration> getSearchByName_del(String str_search);

    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || :str_search || '%'")
    List<EcRegistration> getSearchByName_edit(String str_search);

    /**
     * Room expands the array into one placeholder per element; an empty array yields IN() and
     * matches nothing, and very large arrays can exceed SQLite's bound-variable limit.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || :str_search || '%' AND rch_stat IN(:params)")
    List<EcRegistration> getSearchByName_link(String str_search, String[] params);


    // Search By All
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE rch_stat = :rch_stat ORDER by woman_nm")
    List<EcRegistration> getSearchAll(String rch_stat);

    /**
     * Filters on mct_id but otherwise mirrors getSearchAll_del, which filters on rch_id; both also
     * select aadhaar_no.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE mct_id = :mct_id ORDER by woman_nm")
    List<EcRegistration> getSearchAll__del(String mct_id);

    /**
     * Identical statement to getSearchAll_1.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE mct_id = :mct_id ORDER by woman_nm")
    List<EcRegistration> getSearchAll_1_edit(String mct_id);

    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_id = :rch_id ORDER by woman_nm")
    List<EcRegistration> getSearchAll_del(String rch_id);

    /**
     * Identical statement to getSearchAll_2.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE rch_id = :rch_id ORDER by woman_nm")
    List<EcRegistration> getSearchAll_2_edit(String rch_id);

    /**
     * Only rows whose rch_stat is in the given array are kept for this mct_id.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE mct_id = :mct_id AND rch_stat IN(:params) ORDER by woman_nm")
    List<EcRegistration> getSearchAll_link(String mct_id, String[] params);

    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE mct_id = :mct_id ORDER by woman_nm")
    List<EcRegistration> getSearchAll_1(String mct_id);

    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE rch_id = :rch_id ORDER by woman_nm")
    List<EcRegistration> getSearchAll_2(String rch_id);

    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_stat IN(:params) ORDER by woman_nm")
    List<EcRegistration> getSearchMtherInfnt(String[] params);

    /**
     * ASC is SQLite's default, so this returns the same rows in the same order as
     * getSearchMtherInfnt.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_stat IN(:params) ORDER by woman_nm ASC")
    List<EcRegistration> getSearchMtherInfnt_del(String[] params);

    /**
     * Both arrays expand into placeholder lists, and a row must match one value from each array.
     */
    @Query("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_stat IN(:params) AND mct_id IN(:params_mct) ORDER by woman_nm")
    List<EcRegistration> getSearchMtherInfnt_del(String[] params, String[] params_mct);



    /**
     * Both keys must match; a null sc_code never satisfies "=", so it returns an empty list.
     */
    @Query("SELECT * FROM mst_ec_reg_details WHERE mct_id = :mct_id AND sc_code =:sc_code")
    List<EcRegistration> getScCode( String mct_id, String sc_code);



}
