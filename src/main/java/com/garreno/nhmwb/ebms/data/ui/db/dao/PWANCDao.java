/*
 * Stores and queries antenatal visit rows of mst_pw_anc_details through Room, picking rows out by
 * mct_id, anc_visit_no and lmp_date in various combinations. Rows enter by bulk insert and are
 * read back either whole or as column subsets for forms and checks. They are edited one column
 * group at a time, then picked for upload by upd_stat and save_stat and re-marked with
 * updateUplodStatus. Several edit updates match on the old value of the column they change, so a
 * caller must pass the value currently stored or nothing is written.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;

import java.util.List;

/**
 * Room generates the implementation of this interface at build time. Every method runs
 * synchronously on the calling thread, and Room rejects such calls on the main thread unless the
 * database was built to allow them.
 */
@Dao
public interface PWANCDao {

    /**
     * Returns every row of any upd_stat or save_stat, all loaded into one list.
     */
    @Query("SELECT * FROM mst_pw_anc_details")
    List<PWANC> getAll();

    /**
     * A stored row whose key or unique column matches an incoming one is replaced whole, so fields
     * left unset on the new PWANC are lost rather than merged. An empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PWANC> pwancList);

    /**
     * Runs the same statement as insertAll under another name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PWANC> pwancList);

    /**
     * Clears the table whatever the upd_stat, so rows not yet uploaded are removed too.
     */
    @Query("DELETE FROM mst_pw_anc_details")
    void delete();

    /** Deletes only the rows with this upd_stat: with "1", rows still to upload ("0") stay. */
    @Query("DELETE FROM mst_pw_anc_details WHERE upd_stat = :upd_stat")
    void deleteByUpdStat(String upd_stat);

    /**
     * Only mct_id is read, so callers can use the result just as a presence test: an empty list
     * means there is no row for that visit, pregnancy and save state.
     */
    @Query("SELECT mct_id FROM mst_pw_anc_details WHERE mct_id = :mct_id AND anc_visit_no = :anc_visit_no AND lmp_date = :lmp_date AND save_stat = :save_stat")
    List<PWANC> tableBlnkCheck(String mct_id,String anc_visit_no,String lmp_date,String save_stat);

    /**
     * Re-labels every row holding upd_stat2, across all mct_ids. For example,
     * updateUplodStatus("1", "0") turns all rows still to upload into rows that
     * deleteByUpdStat("1") would remove.
     */
    @Query("UPDATE mst_pw_anc_details SET upd_stat = :upd_stat1 WHERE upd_stat = :upd_stat2")
    void updateUplodStatus(String upd_stat1,String upd_stat2);

    /**
     * Returns full rows, so each PWANC here has every field filled, unlike the column-subset
     * queries below.
     */
    @Query("SELECT * FROM mst_pw_anc_details WHERE upd_stat = :upd_stat AND save_stat = :save_stat")
    List<PWANC> dataUpload(String upd_stat,String save_stat);

    /**
     * Removes every visit of that mct_id, across all anc_visit_no and lmp_date values.
     */
    @Query("DELETE FROM mst_pw_anc_details WHERE mct_id =:mct_id")
    void deletePW(String mct_id);

    /**
     * Works like tableBlnkCheck but matches any visit, pregnancy or save state of the mct_id.
     */
    @Query("SELECT mct_id FROM mst_pw_anc_details WHERE mct_id = :mct_id")
    List<PWANC> dataExistCheck(String mct_id);

    /**
     * Only the listed columns fill the returned PWANC, and anc_visit_no, lmp_date and save_stat
     * are not read. There is no lmp_date filter, so visits with the same number in different
     * pregnancies all come back.
     */
    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, edd_date, faci_done,faci_dist,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no ")
    List<PWANC> findByName(String mct_id, String anc_visit_no);

    /**
     * Unlike findByName, this reads lmp_date and fin_year but not faci_dist, and it narrows the
     * result to one pregnancy and save state.
     */
    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, faci_done,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no AND lmp_date=:lmp_date AND save_stat = :save_stat")
    List<PWANC> findByNameChk(String mct_id, String anc_visit_no, String lmp_date, String save_stat);

    /**
     * Reads the same columns as findByNameChk but without the save_stat filter, so a visit comes
     * back whatever its save state.
     */
    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, faci_done,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no AND lmp_date=:lmp_date")
    List<PWANC> findByNameChk_edit(String mct_id, String anc_visit_no, String lmp_date);

    /**
     * Arguments go in the order new date, mct_id, old date. Only rows whose preg_reg_date still
     * equals the old value change, so a stale old value updates nothing.
     */
    @Query("UPDATE mst_pw_anc_details SET preg_reg_date = :preg_reg_date WHERE mct_id=:mct_id AND preg_reg_date = :pw_reg_dt_old")
    void getAncRegDateUpdateEdit(String preg_reg_date,String mct_id,String pw_reg_dt_old);

    /**
     * Applies to every row of the mct_id, across all visits and pregnancies.
     */
    @Query("UPDATE mst_pw_anc_details SET mother_name = :mother_name WHERE mct_id=:mct_id")
    void getAncMotherNameUpdateEdit(String mother_name,String mct_id);

    /**
     * Like the mother-name update, this applies to all rows of the mct_id.
     */
    @Query("UPDATE mst_pw_anc_details SET sl_no_rch_reg = :sl_no_rch_reg WHERE mct_id=:mct_id")
    void getSlNoUpdateEdit(String sl_no_rch_reg,String mct_id);

    /**
     * Room binds parameters by name, but callers pass 45 Strings by position, so swapping two
     * arguments still compiles and writes the wrong columns. abor_week_preg, abortion_faci and the
     * facility columns are not set here; getAncUpdateAborWeek sets them, so both calls are needed
     * to save a full visit. lmp_date limits the change to the visit of that one pregnancy.
     */
    @Query("UPDATE mst_pw_anc_details SET abortion = :abortion, anc_date = :anc_date, week_preg = :week_preg, wght_pw = :wght_pw, is_pmsma_yn = :is_pmsma_yn, bp_sys = :bp_sys, bp_dia = :bp_dia, hb = :hb, urine_test = :urine_test, urine_sugar = :urine_sugar, urine_albu = :urine_albu, blood_sugar = :blood_sugar, fasting = :fasting, post_prandial = :post_prandial, ogtt = :ogtt, ogtt_date = :ogtt_date, tt_dose = :tt_dose, tt_date = :tt_date, no_folic_acid = :no_folic_acid, no_ifa_tab = :no_ifa_tab, size_of_uterus = :size_of_uterus, foetal_heart_rate = :foetal_heart_rate, foetal_presen = :foetal_presen, foetal_move = :foetal_move, symp_high_risk = :symp_high_risk, symp_high_risk_oth = :symp_high_risk_oth, ref_faci = :ref_faci, ref_faci_name = :ref_faci_name, ref_faci_place = :ref_faci_place, ref_faci_place_name = :ref_faci_place_name, ref_faci_place_oth = :ref_faci_place_oth , ref_date = :ref_date, abortion_date = :abortion_date, /*abor_week_preg = :abor_week_preg,*/ abortion_type = :abortion_type, abortion_mtdh = :abortion_mtdh, matrnal_death = :matrnal_death, death_date = :death_date, prob_cause_death = :prob_cause_death, prob_cause_death_oth = :prob_cause_death_oth, ppc_method = :ppc_method, ppc_method_name = :ppc_method_name, ppc_mdth_oth = :ppc_mdth_oth WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no AND lmp_date=:lmp_date")
    void getAncUpdate(String abortion, String anc_date, String week_preg, String wght_pw, String is_pmsma_yn, String bp_sys, String bp_dia, String hb, String urine_test, String urine_sugar, String urine_albu, String blood_sugar, String fasting, String post_prandial, String ogtt, String ogtt_date, String tt_dose, String tt_date, String no_folic_acid, String no_ifa_tab, String size_of_uterus, String foetal_heart_rate, String foetal_presen, String foetal_move, String symp_high_risk, String symp_high_risk_oth, String ref_faci, String ref_faci_name, String ref_faci_place, String ref_faci_place_name, String ref_faci_place_oth, String ref_date, String abortion_date, String abortion_type, String abortion_mtdh, String matrnal_death, String death_date, String prob_cause_death, String prob_cause_death_oth, String ppc_method, String ppc_method_name, String ppc_mdth_oth, String mct_id, String anc_visit_no, String lmp_date);

    /**
     * Sets the facility and abortion-week columns that getAncUpdate leaves alone, on the same
     * mct_id, visit number and lmp_date row.
     */
    @Query("UPDATE mst_pw_anc_details SET faci_done =:faci_done,faci_dist =:faci_dist,faci_place_name =:faci_place_name,faci_place_name_other =:faci_place_name_other, abor_week_preg = :abor_week_preg, abortion_faci = :abortion_faci WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no AND lmp_date=:lmp_date")
    void getAncUpdateAborWeek(String faci_done,String faci_dist,String faci_place_name,String faci_place_name_other,String abor_week_preg,String abortion_faci,String mct_id, String anc_visit_no, String lmp_date);

    /**
     * Rows are found by mct_id, the old anc_date and the old anc_visit_no, with no lmp_date or
     * save_stat filter. anc_visit_no is not changed, but anc_date is overwritten, so a later
     * lookup by anc_date must use the new value. usr_cd is also stamped here.
     */
    @Query("UPDATE mst_pw_anc_details SET anc_date =:anc_date, week_preg = :week_preg, wght_pw = :wght_pw, bp_sys = :bp_sys, bp_dia = :bp_dia, hb = :hb, tt_dose = :tt_dose, tt_date = :tt_date, no_folic_acid = :no_folic_acid, no_ifa_tab = :no_ifa_tab, usr_cd =:usr_cd WHERE mct_id=:mct_id AND anc_date =:anc_date_old AND anc_visit_no =:anc_visit_no_old")
    void getAncUpdateEdit(String anc_date, String week_preg, String wght_pw, String bp_sys, String bp_dia, String hb, String tt_dose, String tt_date, String no_folic_acid, String no_ifa_tab, String usr_cd,String mct_id,String anc_date_old, String anc_visit_no_old);

    /**
     * Moves every row of the mct_id that carries the old lmp_date to the new lmp_date, fin_year
     * and edd_date. After this, the lmp_date-keyed queries and updates in this DAO find those
     * visits only under the new value.
     */
    @Query("UPDATE mst_pw_anc_details SET lmp_date =:lmp_date, fin_year =:fin_year, edd_date =:edd_date WHERE mct_id=:mct_id AND lmp_date =:lmp_date_old")
    void getLMPdateUpdateEdit(String lmp_date, String fin_year, String edd_date,String mct_id,String lmp_date_old);

    /**
     * Writes only week_preg, for one visit of one pregnancy.
     */
    @Query("UPDATE mst_pw_anc_details SET week_preg = :week_preg WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no AND lmp_date=:lmp_date")
    void getGestAgeUpdateEdit(String week_preg, String mct_id,String anc_visit_no, String lmp_date);

    /**
     * This is the only full-visit read here that includes anc_visit_no, so callers can tell the
     * returned visits apart. It does not read lmp_date or the facility columns, and with no ORDER
     * BY the rows come back in no guaranteed order.
     */
    @Query("SELECT mct_id, anc_visit_no, sl_no_rch_reg, preg_reg_date, mother_name, edd_date, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abortion_type, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = :mct_id AND lmp_date = :lmp_date AND save_stat = :save_stat") // To get all anc's against one mct_id
    List<PWANC> getAllAnc(String mct_id, String lmp_date, String save_stat);

    /**
     * Reads just anc_date; an empty list means that visit has no row in that pregnancy and save
     * state.
     */
    @Query("SELECT anc_date FROM mst_pw_anc_details WHERE mct_id = :mct_id AND anc_visit_no =:anc_visit_no AND lmp_date = :lmp_date AND save_stat = :save_stat")
    List<PWANC> getANCdate(String mct_id, String anc_visit_no, String lmp_date, String save_stat);

    /**
     * Unlike getAllAncDate, rows of every save_stat and every lmp_date are included.
     */
    @Query("SELECT anc_date FROM mst_pw_anc_details WHERE mct_id = :mct_id") // To get all anc dates against one mct_id
    List<PWANC> getAllAncDate1(String mct_id);

    @Query("SELECT anc_date FROM mst_pw_anc_details WHERE mct_id = :mct_id AND save_stat = :save_stat") // To get all anc dates against one mct_id
    List<PWANC> getAllAncDate(String mct_id, String save_stat);

    /**
     * Reads lmp_date, not preg_reg_date, for every saved row of the mct_id, so the same lmp_date
     * repeats once for each visit of that pregnancy.
     */
    @Query("SELECT mct_id, lmp_date  FROM mst_pw_anc_details WHERE mct_id = :mct_id AND save_stat = :save_stat")
    List<PWANC> getPwRegDate(String mct_id, String save_stat);

    /**
     * Reads tt_dose for that visit number across every pregnancy and save state of the mct_id.
     */
    @Query("SELECT mct_id, tt_dose FROM mst_pw_anc_details WHERE mct_id = :mct_id AND anc_visit_no = :anc_visit_no")
    List<PWANC> ttBosterCheck(String mct_id, String anc_visit_no);

    /**
     * Each row of the mct_id is returned even when its abortion_date is empty or null, so a
     * non-empty list alone does not show an abortion was recorded; the values themselves must be
     * checked.
     */
    @Query("SELECT abortion_date FROM mst_pw_anc_details WHERE mct_id = :mct_id") // For checking existence of abortion date
    List<PWANC> checkAbortion(String mct_id);

    /**
     * Has the same shape as findByNameChk but filters by save_stat instead of lmp_date, and leaves
     * out fin_year.
     */
    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, edd_date, faci_done,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id=:mct_id AND anc_visit_no=:anc_visit_no AND save_stat = :save_stat")
    List<PWANC> findByNameChk_1(String mct_id, String anc_visit_no, String save_stat);

    /**
     * Returns every visit row of the mct_id with the abortion and facility columns, including
     * faci_dist, but not lmp_date or anc_visit_no, so the rows cannot be told apart by visit.
     */
    @Query("SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, edd_date,faci_done,faci_dist,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = :mct_id") // For abortion date
    List<PWANC> getAbortionCheck(String mct_id);
}
