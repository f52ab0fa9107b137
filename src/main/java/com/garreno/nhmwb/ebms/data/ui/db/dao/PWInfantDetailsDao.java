package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;

import java.util.List;

/**
 * Room DAO over mst_pw_infant_details_details. Most SELECTs list only some columns, so fields of
 * PWInfantDetails outside that list stay at their defaults on the returned objects.
 */
@Dao
public interface PWInfantDetailsDao
{
    /**
     * Matches on both mct_id and infant_no. anm_name and infant_nm are not selected here, so
     * callers that need them must use getInfantDataEdit or getCheckChild.
     */
    @Query("SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id," +
            " asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn," +
            " infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr," +
            " ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM" +
            " mst_pw_infant_details_details WHERE mct_id = :mct_id AND infant_no =:infant_no")
    List<PWInfantDetails> findByName(String mct_id, String infant_no);

    /**
     * delv_dt is compared as a plain string, so the caller must pass the date in exactly the
     * stored format or the list comes back empty.
     */
    @Query("SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id," +
            " asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn," +
            " infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr," +
            " ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM" +
            " mst_pw_infant_details_details WHERE mct_id = :mct_id AND delv_dt =:delv_dt")
    List<PWInfantDetails> findByNameEdit(String mct_id, String delv_dt);

    @Query("SELECT * FROM mst_pw_infant_details_details WHERE upd_stat = :upd_stat")
    List<PWInfantDetails> dataUpload(String upd_stat);

    /**
     * Every row whose upd_stat equals upd_stat2 is moved to upd_stat1, across all mothers and
     * files, because there is no other filter.
     */
    @Query("UPDATE mst_pw_infant_details_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1, String upd_stat2);

    /*---- Sets the child id and infant number of the records of a mother within a file ----*/
    @Query("UPDATE mst_pw_infant_details_details SET mct_ch_id = :mct_ch_id, infant_no = :infant_no WHERE mct_id = :mct_id AND file_id = :file_id")
    void chIdUpdate(String mct_ch_id, String infant_no, String mct_id, String file_id);

    /*============ For Checking table is blank or not ==================*/
    @Query("SELECT mct_id, infant_no FROM mst_pw_infant_details_details WHERE mct_id = :mct_id and infant_no =:infant_no")
    List<PWInfantDetails> tableBlnkCheck(String mct_id, String infant_no);


    /**
     * REPLACE deletes a row that clashes on a key and inserts the new one, so all of its columns
     * are overwritten. An empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(final List<PWInfantDetails> infantDetails);

    /**
     * Runs the same REPLACE insert as insertAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final List<PWInfantDetails> infantDetails);

    /*=========================== For RCH Child Calculation while PW Registration =========================*/
    @Query("SELECT mct_ch_id, mct_id, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, infant_term, preg_mom_nm" +
            " FROM mst_pw_infant_details_details WHERE mct_id = :mct_id")
    List<PWInfantDetails> infantNoCalculation(String mct_id);

    /*=========================== For RCH Child Calculation while PW Registration =========================*/
    @Query("SELECT mct_ch_id, mct_id, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, infant_term, preg_mom_nm" +
            " FROM mst_pw_infant_details_details WHERE mct_id = :mct_id AND delv_dt =:delv_dt")
    List<PWInfantDetails> infantNoCalculation_new(String mct_id, String delv_dt);

    /*------------------ ============ For getting Values from 0 dose Immunization Page to Child Registration Page ================-------------*/
    @Query("SELECT infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose" +
            " FROM mst_pw_infant_details_details WHERE mct_id = :mct_id AND delv_dt =:delv_dt")
    List<PWInfantDetails> getZeroDoseImmuDate(String mct_id, String delv_dt);

    /*------------------ ============ For getting Values from tagged New Child List to Edit RCH Child Registration Page ================-------------*/
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM" +
            " mst_pw_infant_details_details WHERE mct_ch_id = :mct_ch_id ORDER by preg_mom_nm")
    List<PWInfantDetails> getSearchChild_1(String mct_ch_id);

    /*------------------ ============ For getting Values from tagged Old Child List to Edit RCH Child Registration Page ================-------------*/
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM" +
            " mst_pw_infant_details_details WHERE rch_id = :rch_id ORDER by preg_mom_nm")
    List<PWInfantDetails> getSearchChild_2(String rch_id);

    /**
     * Returns every column of every row.
     */
    @Query("SELECT * FROM mst_pw_infant_details_details")
    List<PWInfantDetails> getAll();

    /*------------------ ============ For getting Values from tagged Mother List to Edit Infant Details Page (Mother Search) ================-------------*/
    @Query("SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id, anm_name," +
            " asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn," +
            " infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr," +
            " ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM" +
            " mst_pw_infant_details_details WHERE mct_id = :mct_id AND mct_ch_id =:mct_ch_id")
    List<PWInfantDetails> getInfantDataEdit(String mct_id, String mct_ch_id);

    /*-- For updating child-name in Infant Details Page (During Edit)*/
    @Query("UPDATE mst_pw_infant_details_details SET infant_nm = :infant_nm WHERE mct_id = :mct_id AND mct_ch_id =:mct_ch_id")
    void getInfantDetlsChildNameUpdate(String infant_nm, String mct_id, String mct_ch_id);


    /**
     * Only sid is read. A non-empty list means a row with this mct_id and sid exists.
     */
    @Query("SELECT sid FROM mst_pw_infant_details_details WHERE mct_id = :mct_id AND sid =:sid")
    List<PWInfantDetails> getScCode(String mct_id, String sid);

    //   this Query is for Edit RCH Child Registration
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE c_stat IN(:params) ORDER by preg_mom_nm")
    List<PWInfantDetails> getSearchChild(String[] params);

    /**
     * The search text is wrapped in '%', so a % or _ typed by the user acts as a wildcard. An
     * empty string matches every row whose infant_nm is not null, and rows with a null infant_nm
     * never match. SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE infant_nm LIKE '%' || :str_search || '%'")
    List<PWInfantDetails> getSearchByName(String str_search);

    /**
     * Returns only the mother name, ids and c_stat. infant_nm, rch_id and delv_dt are left unset.
     */
    @Query("SELECT preg_mom_nm, mct_ch_id, mct_id, c_stat FROM mst_pw_infant_details_details ORDER BY mct_id")
    List<PWInfantDetails> getSearchAll();

    /**
     * Runs the same name search as getSearchByName, with the same wildcard and null rules.
     */
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE infant_nm LIKE '%' || :str_search || '%'")
    List<PWInfantDetails> getSearchByName_edit(String str_search);

    /**
     * Updates every row sharing this mct_id and infant_no. It changes nothing if infant_no has not
     * been assigned yet.
     */
    @Query("UPDATE mst_pw_infant_details_details SET infant_sex = :infant_sex, infant_cry_at_birth = :infant_cry_at_birth WHERE mct_id = :mct_id and infant_no =:infant_no")
    void getInfantDtlsUpdate(String infant_sex, String infant_cry_at_birth, String mct_id, String infant_no);

    /**
     * Runs the same lookup as getSearchChild_1, ordered by mother name.
     */
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE mct_ch_id = :mct_ch_id ORDER by preg_mom_nm")
    List<PWInfantDetails> getSearchChild_1_edit(String mct_ch_id);

    /**
     * Runs the same lookup as getSearchChild_2. Rows with a null rch_id never match.
     */
    @Query("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE rch_id = :rch_id ORDER by preg_mom_nm")
    List<PWInfantDetails> getSearchChild_2_edit(String rch_id);

    /*==== This query is Working for Tagging a Child in Child Reg. Page as well as Update a Tagged Child (during Infant Details Edit - Mother Search ======*/
    @Query("UPDATE mst_pw_infant_details_details SET infant_sex = :infant_sex, infant_wght_kg = :infant_wght_kg, infant_opv0_dose = :infant_opv0_dose," +
            " infant_bcg_dose = :infant_bcg_dose, infant_hepb0_dose = :infant_hepb0_dose, infant_vitk_dose = :infant_vitk_dose, usr_cd = :usr_cd WHERE mct_id = :mct_id AND mct_ch_id = :mct_ch_id")
    void getInfantDetailsUpdateEdit(String infant_sex, String infant_wght_kg, String infant_opv0_dose,
                                    String infant_bcg_dose, String infant_hepb0_dose, String infant_vitk_dose, String usr_cd, String mct_id, String mct_ch_id);

    /**
     * A non-empty result means at least one infant row is already stored for this mother.
     */
    @Query("SELECT * FROM mst_pw_infant_details_details WHERE mct_id = :mct_id")
    List<PWInfantDetails> getCheckChild(String mct_id);

    /**
     * Sets the mother name on every infant row of this mct_id, whatever the child.
     */
    @Query("UPDATE mst_pw_infant_details_details SET preg_mom_nm = :preg_mom_nm WHERE mct_id = :mct_id")
    void getInfDtlsMotherNameUpdateEdit(String preg_mom_nm, String mct_id);

    //&&&&& ------ ----- For Updating c_stat of a Child ----****&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET c_stat = :c_stat WHERE mct_id = :mct_id AND mct_ch_id =:mct_ch_id")
    void getInfantDetlsRchStatusUpdate(String c_stat, String mct_id, String mct_ch_id);

    //&&&&& ------ ----- For Updating the Vitamin K Dose Date of a Child ----****&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET infant_vitk_dose = :infant_vitk_dose WHERE mct_ch_id = :mct_ch_id AND infant_vitk_dose =:infant_vitk_dose_old")
    void getImmuDateVITKupdate(String infant_vitk_dose, String mct_ch_id, String infant_vitk_dose_old);

    //&&&&& ------ ----- For Updating the Hepatitis B0 Dose Date of a Child ----****&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET infant_hepb0_dose = :infant_hepb0_dose WHERE mct_ch_id = :mct_ch_id AND infant_hepb0_dose =:infant_hepb0_dose_old")
    void getImmuDateHEPupdate(String infant_hepb0_dose, String mct_ch_id, String infant_hepb0_dose_old);

    //&&&&& ------ ----- For Updating the BCG Dose Date of a Child ----****&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET infant_bcg_dose = :infant_bcg_dose WHERE mct_ch_id = :mct_ch_id AND infant_bcg_dose =:infant_bcg_dose_old")
    void getImmuDateBCGupdate(String infant_bcg_dose, String mct_ch_id, String infant_bcg_dose_old);

    //&&&&& ------ ----- For Updating the OPV0 Dose Date of a Child ----****&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET infant_opv0_dose = :infant_opv0_dose WHERE mct_ch_id = :mct_ch_id AND infant_opv0_dose =:infant_opv0_dose_old")
    void getImmuDateOPVupdate(String infant_opv0_dose, String mct_ch_id, String infant_opv0_dose_old);

    //&&&&& ------ ----- ***For Getting Sex & Weight of Child while Tagging Child during Child Reg. Page.**** *&&&&&&& */
    @Query("SELECT mct_ch_id, mct_id, delv_dt, infant_sex, infant_wght_kg FROM mst_pw_infant_details_details WHERE mct_id = :mct_id AND mct_ch_id =:mct_ch_id")
    List<PWInfantDetails> getSexWghtofChld(String mct_id, String mct_ch_id);

    //&&&&& ------ ----- ***For Update Child Birth Weight from Pg2 Page to Child Reg. Page.**** *&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET infant_wght_kg = :infant_wght_kg WHERE mct_id = :mct_id AND mct_ch_id = :mct_ch_id")
    void getChildBirthWeightUpdate(String infant_wght_kg, String mct_id, String mct_ch_id);

    /**
     * Empties the whole table, including rows whose upd_stat has not yet been moved on by an
     * upload.
     */
    @Query("DELETE FROM mst_pw_infant_details_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_infant_details_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    //&&&&& ------ ----- ***For getting delivery date for existing mother.**** *&&&&&&& */
    @Query("SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id," +
            " asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn," +
            " infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr," +
            " ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM mst_pw_infant_details_details WHERE mct_id = :mct_id")
    List<PWInfantDetails> getDelvdate(String mct_id);

    //&&&&& ------ ----- ***For Updating SL No in PG2 Details Page before Saving**** *&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET sl_no = :sl_no WHERE mct_id = :mct_id")
    void getInfDtlsSlNoUpdateEdit(String sl_no, String mct_id);

    //&&&&& ------ ----- ***For Updating Delivery Date in PG2 Details Page before Saving**** *&&&&&&& */
    @Query("UPDATE mst_pw_infant_details_details SET delv_dt = :delv_dt WHERE mct_id = :mct_id AND delv_dt = :delv_dt_old")
    void getDtlsDlvryDateUpdate(String delv_dt, String mct_id, String delv_dt_old);

}
