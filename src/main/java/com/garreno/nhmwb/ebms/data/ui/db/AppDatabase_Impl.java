/*
 * Implements the abstract AppDatabase with Room over nineteen SQLite tables, each keyed by an
 * INTEGER id, with every other column a nullable TEXT. createOpenHelper sets up a RoomOpenHelper
 * whose delegate creates the tables, drops them, and checks them after migrations against fixed
 * expectations; its onOpen stores the connection and starts the invalidation tracker. The same
 * nineteen table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so they must be changed together. Each DAO getter
 * builds its implementation at most once per database object, passes this database to it, and
 * caches it in a volatile field.
 */
package com.garreno.nhmwb.ebms.data.ui.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garreno.nhmwb.ebms.data.ui.db.dao.ANMDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ANMDetailsDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.AshaDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.AshaDetailsDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.BankDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.BankDetailsDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildClosUpdStatDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildClosUpdStatDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildMedicalDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildMedicalDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildRegDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildRegDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildTrackingDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildTrackingDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.EcRegistrationDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.EcRegistrationDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.EcVisitDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.EcVisitDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWANCDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWANCDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWDeliveryDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWDeliveryDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWInfantDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWInfantDetailsDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPG1Dao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPG1Dao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPG2Dao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPG2Dao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPNCDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPNCDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPNCinfantDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPNCinfantDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWWorkPlanDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWWorkPlanDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.VillDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.VillDetailsDao_Impl;
import com.garreno.nhmwb.ebms.data.ui.db.dao.WorkPlanDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.WorkPlanDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Final concrete database class. The only state it owns is the nineteen lazily built DAO fields.
 * The open helper, the connection handle and the callbacks live in the base class and are reached
 * through super calls and inherited fields such as mDatabase and mCallbacks. The schema version,
 * the identity strings, the SQL and the expected TableInfo data are all fixed literals, so any
 * schema change means editing several of them together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for anmDetailsDao(). It starts null and is assigned once, under the lock. Being
   * volatile, the unlocked null check in the getter sees either null or a fully built object,
   * never a half-published reference.
   */
  private volatile ANMDetailsDao _aNMDetailsDao;

  /**
   * Holds the VillDetailsDao after the first villDetailsDao() call. The field is private and only
   * that getter writes it, so once set it stays the same instance for the life of this database
   * object.
   */
  private volatile VillDetailsDao _villDetailsDao;

  /**
   * Filled lazily by ashaDetailsDao(). The getter may read it without holding the lock, which is
   * why the field is volatile.
   */
  private volatile AshaDetailsDao _ashaDetailsDao;

  /**
   * BankDetailsDao cache. Null means it has not been requested yet, and bankDetailsDao() is its
   * only writer.
   */
  private volatile BankDetailsDao _bankDetailsDao;

  /**
   * Cached EcRegistrationDao. It is created on the first ecRegistrationDao() call from any thread
   * and then shared by all callers.
   */
  private volatile EcRegistrationDao _ecRegistrationDao;

  /**
   * EcVisitDao cache. Like the other DAO fields it is never cleared, so clearAllTables empties the
   * tables but leaves this object in place.
   */
  private volatile EcVisitDao _ecVisitDao;

  /**
   * PWPG1Dao cache. pWPG1Dao() builds it, with this database as its argument, the first time it
   * finds the field null.
   */
  private volatile PWPG1Dao _pWPG1Dao;

  /**
   * PWPG2Dao cache. The double null check in pWPG2Dao() makes two racing threads still end up
   * sharing one instance.
   */
  private volatile PWPG2Dao _pWPG2Dao;

  /**
   * PWANCDao cache. It is written under the monitor of this object and read without a lock
   * afterwards.
   */
  private volatile PWANCDao _pWANCDao;

  /**
   * PWDeliveryDao cache; null until pWDeliveryDao() is first called.
   */
  private volatile PWDeliveryDao _pWDeliveryDao;

  /**
   * Cache for pWInfantDetailsDao(). It is volatile so that a write made inside the lock is visible
   * to later unlocked reads on other threads.
   */
  private volatile PWInfantDetailsDao _pWInfantDetailsDao;

  /**
   * PWPNCDao cache. There is one instance per AppDatabase_Impl, so two database objects would each
   * build their own.
   */
  private volatile PWPNCDao _pWPNCDao;

  /**
   * PWPNCinfantDao cache, filled by pWPNCinfantDao() on first use.
   */
  private volatile PWPNCinfantDao _pWPNCinfantDao;

  /**
   * ChildRegDao cache. Its getter locks this whole object, the same monitor every other DAO getter
   * here uses.
   */
  private volatile ChildRegDao _childRegDao;

  /**
   * ChildTrackingDao cache. It is created lazily and then returned unchanged on every call.
   */
  private volatile ChildTrackingDao _childTrackingDao;

  /**
   * ChildClosUpdStatDao cache; null only before the first childClosUpdStatDao() call.
   */
  private volatile ChildClosUpdStatDao _childClosUpdStatDao;

  /**
   * ChildMedicalDao cache, assigned once inside the synchronized block of childMedicalDao().
   */
  private volatile ChildMedicalDao _childMedicalDao;

  /**
   * WorkPlanDao cache. Reads on the fast path take no lock and rely on volatile for visibility.
   */
  private volatile WorkPlanDao _workPlanDao;

  /**
   * PWWorkPlanDao cache, the last of the nineteen DAO fields; it follows the same lazy,
   * assign-once rule as the fields above.
   */
  private volatile PWWorkPlanDao _pWWorkPlanDao;

  /**
   * The base class calls this with the builder's configuration. It builds the RoomOpenHelper
   * callback that holds all schema logic for version 1, wraps it in a
   * SupportSQLiteOpenHelper.Configuration with the context and database name, and asks the
   * configured factory for a helper. Nothing is read from disk here. The delegate methods below
   * run later, when the helper first opens the database, for example through getWritableDatabase
   * in clearAllTables.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper uses to choose between creating
    // the tables and running migrations. On open it compares the hash stored in room_master_table
    // with the two strings passed after the delegate. The first string must be identical to the
    // one inserted in createAllTables; the second is accepted as an alternative match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new database, and again after dropAllTables during a destructive rebuild.
      // It issues one CREATE TABLE IF NOT EXISTS per entity table, then creates room_master_table
      // and records the identity string. Each statement must describe the same columns, types and
      // key as the matching TableInfo in validateMigration, or a later migration check fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates mst_anm_details with ten columns. id is listed second, but PRIMARY KEY(`id`)
        // makes it the key. Because its declared type is exactly INTEGER and it is the only key
        // column, SQLite uses it as the rowid alias, so an insert with a null id receives the next
        // integer. IF NOT EXISTS makes a rerun harmless, but it also leaves an existing table with
        // different columns exactly as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_anm_details` (`anm_id` TEXT, `id` INTEGER, `anm_name` TEXT, `anm_mob` TEXT, `bk_code` TEXT, `bk_name` TEXT, `dt_code` TEXT, `dt_name` TEXT, `sc_code` TEXT, `sc_name` TEXT, PRIMARY KEY(`id`))");
        // mst_vill_details has id plus two TEXT columns. vill_code has no UNIQUE constraint, so
        // duplicate codes are accepted and only id tells rows apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_vill_details` (`id` INTEGER, `vill_code` TEXT, `vill_name` TEXT, PRIMARY KEY(`id`))");
        // mst_asha_details has the same id-plus-two-TEXT layout; asha_code may repeat across rows
        // and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_asha_details` (`id` INTEGER, `asha_code` TEXT, `asha_name` TEXT, PRIMARY KEY(`id`))");
        // mst_bank_details is the third table of this three-column shape; bank_code is neither
        // unique nor required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_bank_details` (`id` INTEGER, `bank_code` TEXT, `bank_name` TEXT, PRIMARY KEY(`id`))");
        // mst_ec_reg_details has 69 columns. Every non-key column has TEXT affinity, so a number
        // written into a column such as cur_age_yr is stored as text. Any SQL ordering on such a
        // column compares strings, so '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_ec_reg_details` (`id` INTEGER, `dt_code` TEXT, `dt_name` TEXT, `bk_code` TEXT, `bk_name` TEXT, `sc_code` TEXT, `sc_name` TEXT, `vl_code` TEXT, `vl_name` TEXT, `mct_id` TEXT, `mct_disp_id` TEXT, `mct_id_yr` TEXT, `srl_no` TEXT, `anm_id` TEXT, `asha_id` TEXT, `woman_nm` TEXT, `husband_nm` TEXT, `enrl_no` TEXT, `aadhaar_no` TEXT, `bnk_ac_no` TEXT, `bnk_nm` TEXT, `aadhaar_lnkd` TEXT, `bnk_brnch` TEXT, `ifsc_cd` TEXT, `hus_enrl_no` TEXT, `hus_aadhaar_no` TEXT, `hus_bnk_ac_no` TEXT, `hus_bnk_nm` TEXT, `hus_aadhaar_lnkd` TEXT, `hus_bnk_brnch` TEXT, `hus_ifsc_cd` TEXT, `whos_mob` TEXT, `mob_no` TEXT, `reg_dt` TEXT, `fin_yr` TEXT, `cur_age_yr` TEXT, `age_mrg` TEXT, `hus_cur_age_yr` TEXT, `hus_age_mrg` TEXT, `ec_st_cd` TEXT, `ec_dt_cd` TEXT, `ec_lvl` TEXT, `ec_bk_ub_cd` TEXT, `ec_vl_cd` TEXT, `ec_add` TEXT, `ec_pin` TEXT, `ec_relgn` TEXT, `ec_cas` TEXT, `ec_apl_bpl` TEXT, `ec_chld_brn_m` TEXT, `ec_chld_brn_f` TEXT, `ec_chld_liv_m` TEXT, `ec_chld_liv_f` TEXT, `ec_yng_chld_age_y` TEXT, `ec_yng_chld_age_m` TEXT, `ec_yng_chld_sx` TEXT, `ec_infrtl_stat` TEXT, `ec_infrtl_y_ref` TEXT, `ec_ref_dtl` TEXT, `ec_benf_stat` TEXT, `ec_inact_cs` TEXT, `elig_cs` TEXT, `usr_cd` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_ec_vst_details has 31 columns. It shares the mct_id column name with
        // mst_ec_reg_details but declares no REFERENCES clause, so SQLite accepts visit rows whose
        // mct_id matches no row in that table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_ec_vst_details` (`id` INTEGER, `mct_id` TEXT, `name_wom` TEXT, `cur_age_yr` TEXT, `reg_dt` TEXT, `mdds_code` TEXT, `name_e` TEXT, `anm_id` TEXT, `anm_nm` TEXT, `asha_id` TEXT, `asha_nm` TEXT, `vst_no` TEXT, `vst_dt` TEXT, `use_fmp_method` TEXT, `use_fmp_method_oth` TEXT, `msd_prd` TEXT, `preg_test_yn` TEXT, `preg_test_stat` TEXT, `remarks` TEXT, `usr_cd` TEXT, `cn_bk_code` TEXT, `sid` TEXT, `vl_code` TEXT, `fin_yr` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_pg1_details has 52 columns. No column has a DEFAULT clause, so any value an
        // insert leaves unbound, for example save_stat, is stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_pg1_details` (`id` INTEGER, `lst_vst_date` TEXT, `mct_id` TEXT, `sl_no_rch_reg` TEXT, `helth_prov_name_id` TEXT, `asha_name_id` TEXT, `preg_reg_date` TEXT, `pw_name` TEXT, `hus_name` TEXT, `st_code` TEXT, `st_name` TEXT, `dt_code` TEXT, `dt_name` TEXT, `lebel` TEXT, `bk_code` TEXT, `bk_name` TEXT, `vl_code` TEXT, `vl_name` TEXT, `pg1_add` TEXT, `pg1_pin` TEXT, `mob_no_whom` TEXT, `mob_no` TEXT, `jsy_benef` TEXT, `paymnt_rec` TEXT, `pg1_cast` TEXT, `pg1_relgn` TEXT, `pg1_age` TEXT, `pg1_dob` TEXT, `pg1_wgt` TEXT, `migrt_sts` TEXT, `apl_bpl` TEXT, `sc_code` TEXT, `sc_name` TEXT, `mdds_code` TEXT, `name_e` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `fin_year` TEXT, `pw_ht` TEXT, `usr_cd` TEXT, `obj_ins_dt` TEXT, `obj_upd_dt` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `save_stat` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_pg2_details has 47 columns, including the mixed-case reg_12Wk_preg; the backticks
        // keep every name exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_pg2_details` (`id` INTEGER, `mct_id` TEXT, `sl_no_rch_reg` TEXT, `preg_reg_date` TEXT, `mother_name` TEXT, `lmp_date` TEXT, `fin_year` TEXT, `edd_date` TEXT, `reg_12Wk_preg` TEXT, `blood_grp` TEXT, `blood_grp_mthr` TEXT, `past_ill` TEXT, `tot_no_preg` TEXT, `lst_preg` TEXT, `lst_preg_outcome` TEXT, `lst_lst_preg` TEXT, `lst_lst_preg_outcome` TEXT, `exp_faci_delv` TEXT, `place_name` TEXT, `vdrl_rpr_test` TEXT, `vdrl_rpr_test_dt` TEXT, `vdrl_rpr_test_res` TEXT, `hiv_scrn_test` TEXT, `hiv_scrn_test_dt` TEXT, `hiv_scrn_test_res` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `vill_code` TEXT, `name_e` TEXT, `past_ill_na` TEXT, `other_ill` TEXT, `pw2_usr_code` TEXT, `sid` TEXT, `obj_ins_dt` TEXT, `obj_upd_dt` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `lst_to_lst_preg_oth` TEXT, `lst_preg_oth` TEXT, `upd_stat` TEXT, `save_stat` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_anc_details has 81 columns, the widest table here. Under the same nullable TEXT
        // pattern, none of its fields is required at the database level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_anc_details` (`id` INTEGER, `anc_visit_no` TEXT, `mct_id` TEXT, `sl_no_rch_reg` TEXT, `preg_reg_date` TEXT, `mother_name` TEXT, `lmp_date` TEXT, `fin_year` TEXT, `edd_date` TEXT, `faci_done` TEXT, `faci_dist` TEXT, `faci_block` TEXT, `faci_place_name` TEXT, `faci_place_name_other` TEXT, `abortion` TEXT, `abortion_date` TEXT, `abortion_type` TEXT, `abortion_faci` TEXT, `week_preg` TEXT, `is_pmsma_yn` TEXT, `anc_date` TEXT, `wght_pw` TEXT, `bp_sys` TEXT, `bp_dia` TEXT, `hb` TEXT, `urine_test` TEXT, `urine_sugar` TEXT, `urine_albu` TEXT, `blood_sugar` TEXT, `fasting` TEXT, `ogtt` TEXT, `ogtt_date` TEXT, `post_prandial` TEXT, `tt_dose` TEXT, `tt_date` TEXT, `no_folic_acid` TEXT, `no_ifa_tab` TEXT, `size_of_uterus` TEXT, `foetal_heart_rate` TEXT, `foetal_presen` TEXT, `foetal_move` TEXT, `symp_high_risk` TEXT, `symp_high_risk_oth` TEXT, `ref_faci` TEXT, `ref_faci_name` TEXT, `ref_faci_place` TEXT, `ref_faci_place_name` TEXT, `ref_faci_place_oth` TEXT, `ref_date` TEXT, `matrnal_death` TEXT, `death_date` TEXT, `prob_cause_death` TEXT, `prob_cause_death_oth` TEXT, `bk_code` TEXT, `vl_code` TEXT, `sid` TEXT, `sc_nm_e` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `mdds_code` TEXT, `name_e` TEXT, `anc_plcnm_oth` TEXT, `abortion_mtdh` TEXT, `ppc_method` TEXT, `ppc_method_name` TEXT, `ppc_mdth_oth` TEXT, `rec_ins_dt` TEXT, `rec_upd_dt` TEXT, `partial_stat` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `usr_cd` TEXT, `rch_id` TEXT, `save_stat` TEXT, `abor_week_preg` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_delivery_details has 45 columns. Date and time values such as delv_dt and delv_tm
        // are stored as TEXT, in whatever format the caller writes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_delivery_details` (`id` INTEGER, `mct_id` TEXT, `sl_no` TEXT, `preg_reg_dt` TEXT, `pw_name` TEXT, `last_anc_dt` TEXT, `edd_dt` TEXT, `cn_bk_code` TEXT, `sid` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `vill_code` TEXT, `name_e` TEXT, `delv_dt` TEXT, `fin_yr_delv` TEXT, `delv_tm` TEXT, `delv_place_id` TEXT, `delv_place_name` TEXT, `delv_loc` TEXT, `delv_loc_name` TEXT, `delv_loc_oth` TEXT, `delv_conduct_nm` TEXT, `delv_conduct_oth` TEXT, `delv_type_nm` TEXT, `delv_completion_id` TEXT, `delv_completion_oth` TEXT, `delv_none` TEXT, `delv_outcome` TEXT, `delv_lbirth` TEXT, `delv_sbirth` TEXT, `discharge_dt` TEXT, `discharge_tm` TEXT, `payment_recv_yn` TEXT, `payment_jsy_dt` TEXT, `payment_chq_no` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `usr_cd` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_infant_details_details has 38 columns. The table name ends in _details_details,
        // and that exact spelling is repeated in the drop, tracker, clear and validation code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_infant_details_details` (`id` INTEGER, `mct_ch_id` TEXT, `mct_id` TEXT, `sl_no` TEXT, `preg_reg_dt` TEXT, `infant_no` TEXT, `delv_dt` TEXT, `fin_yr_delv` TEXT, `infant_term` TEXT, `preg_mom_nm` TEXT, `infant_sex` TEXT, `infant_cry_at_birth` TEXT, `if_no_resuc_dn` TEXT, `infant_ref_high_manage` TEXT, `infant_birth_defect` TEXT, `infant_wght_kg` TEXT, `infant_breast_feed_1hr` TEXT, `ebf_tm` TEXT, `infant_opv0_dose` TEXT, `infant_bcg_dose` TEXT, `infant_hepb0_dose` TEXT, `infant_vitk_dose` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `sid` TEXT, `cn_bk_code` TEXT, `infant_nm` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `c_stat` TEXT, `m_stat` TEXT, `upd_stat` TEXT, `usr_cd` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_pnc_details has 43 columns. Like the others it has a single-column INTEGER key,
        // so SQLite treats id as the rowid alias.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_pnc_details` (`id` INTEGER, `pnc_vis_no` TEXT, `mct_id` TEXT, `sl_no` TEXT, `preg_reg_dt` TEXT, `fin_yr_delv` TEXT, `delv_dt` TEXT, `pw_name` TEXT, `sid` TEXT, `sc_nm_e` TEXT, `cn_bk_code` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `pp_id` TEXT, `pnc_dt` TEXT, `pnc_cal_tab` TEXT, `pnc_ifa_tab` TEXT, `ppc_id` TEXT, `pnc_ppc_method_oth` TEXT, `mds_id` TEXT, `pnc_m_dang_sign_oth` TEXT, `pnc_ref_faci` TEXT, `pnc_ref_place` TEXT, `pnc_ref_place_oth` TEXT, `pnc_m_death` TEXT, `dth_det` TEXT, `pnc_m_death_pcause` TEXT, `pnc_m_death_pcause_oth` TEXT, `pnc_m_death_place` TEXT, `pnc_remarks` TEXT, `mdds_code` TEXT, `name_e` TEXT, `mct_ch_id` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `usr_cd` TEXT, `rch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_infant_pnc_details has 42 columns and ends with cn_bk_code rather than rch_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_infant_pnc_details` (`id` INTEGER, `sl_no` TEXT, `mct_id` TEXT, `rch_ch_id` TEXT, `mct_ch_id` TEXT, `preg_reg_dt` TEXT, `fin_yr_delv` TEXT, `delv_dt` TEXT, `pw_name` TEXT, `sid` TEXT, `sc_nm_e` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `pp_id` TEXT, `pnc_dt` TEXT, `wgt_kg` TEXT, `inf_dang_sgn` TEXT, `inf_dang_sgn_oth` TEXT, `ref_faci` TEXT, `ref_faci_oth` TEXT, `pnc_ref_place` TEXT, `inf_dth` TEXT, `dth_det` TEXT, `inf_dth_dt` TEXT, `inf_dth_cs` TEXT, `inf_dth_cs_oth` TEXT, `place_dth` TEXT, `pnc_remarks` TEXT, `mdds_code` TEXT, `name_e` TEXT, `inf_feaver` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `usr_cd` TEXT, `rch_id` TEXT, `cn_bk_code` TEXT, PRIMARY KEY(`id`))");
        // mst_child_reg_details has 42 columns; its user column is named user_code, not the usr_cd
        // used by most tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_child_reg_details` (`id` INTEGER, `mct_ch_id` TEXT, `mct_ch_reg` TEXT, `mct_ch_reg_dt` TEXT, `fin_yr_delv` TEXT, `infant_name` TEXT, `infant_sex` TEXT, `name_wom` TEXT, `name_husb` TEXT, `infant_ref_mob` TEXT, `infant_mob` TEXT, `mct_id` TEXT, `m_add` TEXT, `infant_brth_cerif` TEXT, `delv_dt` TEXT, `infant_wght_kg` TEXT, `facil_name` TEXT, `hlthfaci` TEXT, `infant_religion` TEXT, `infant_caste` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `infant_enrl_no` TEXT, `infant_aadhaar_no` TEXT, `inf_stat` TEXT, `sid` TEXT, `sc_nm_e` TEXT, `mdds_code` TEXT, `vill_code` TEXT, `name_e` TEXT, `cn_bk_code` TEXT, `cn_bk_name` TEXT, `user_code` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, `rch_ch_id` TEXT, PRIMARY KEY(`id`))");
        // mst_child_tracking_details has 46 columns; it has rch_ch_id but no rch_id column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_child_tracking_details` (`id` INTEGER, `rch_ch_id` TEXT, `mct_ch_id` TEXT, `mct_ch_reg` TEXT, `fin_yr_delv` TEXT, `mct_ch_reg_dt` TEXT, `infant_name` TEXT, `infant_sex` TEXT, `name_wom` TEXT, `mct_id` TEXT, `m_add` TEXT, `delv_dt` TEXT, `infant_wght_kg` TEXT, `facil_code` TEXT, `facil_name` TEXT, `rel_nm` TEXT, `cname` TEXT, `sid` TEXT, `sc_nm_e` TEXT, `mdds_code` TEXT, `name_e` TEXT, `cn_bk_code` TEXT, `cn_bk_name` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `imm_id` TEXT, `immu_nm` TEXT, `infant_immu_dt` TEXT, `aefi_serius` TEXT, `aefi_name` TEXT, `aefi_rsn` TEXT, `rsn_name` TEXT, `vacc_nm` TEXT, `vacc_batch` TEXT, `vacc_exp_dt` TEXT, `vacc_mfg` TEXT, `aefi_remarks` TEXT, `user_code` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, PRIMARY KEY(`id`))");
        // mst_child_clos_upd_stat_details has 19 columns. It is small but still carries the
        // app_ver, file_id, obj_dt_tm, obj_imei, rch_stat and upd_stat group found in the larger
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_child_clos_upd_stat_details` (`id` INTEGER, `mct_id` TEXT, `mct_ch_id` TEXT, `rsn_cs` TEXT, `dth_dt` TEXT, `plc_dth` TEXT, `dth_cs` TEXT, `othrsn_dth` TEXT, `sid` TEXT, `sc_nm_e` TEXT, `cn_bk_code` TEXT, `cn_bk_name` TEXT, `user_code` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `upd_stat` TEXT, PRIMARY KEY(`id`))");
        // mst_work_plan_details has 15 columns and none of the app_ver or status columns that most
        // other tables carry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_work_plan_details` (`id` INTEGER, `sl_no` TEXT, `dt_name` TEXT, `bk_name` TEXT, `sc_name` TEXT, `vl_name` TEXT, `anm_name` TEXT, `asha_name` TEXT, `infant_name` TEXT, `dob` TEXT, `infant_mob` TEXT, `infant_add` TEXT, `infant_mom_nm` TEXT, `serv_due` TEXT, `jsy_ben` TEXT, PRIMARY KEY(`id`))");
        // mst_pw_work_plan_details has 14 columns, laid out like mst_work_plan_details but with
        // pw_ columns in place of the infant ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_pw_work_plan_details` (`id` INTEGER, `sl_no` TEXT, `dt_name` TEXT, `bk_name` TEXT, `sc_name` TEXT, `vl_name` TEXT, `anm_name` TEXT, `asha_name` TEXT, `pw_name` TEXT, `lmp_dt` TEXT, `pw_mob` TEXT, `pw_add` TEXT, `serv_due` TEXT, `jsy_ben` TEXT, PRIMARY KEY(`id`))");
        // mst_child_medical_details has 38 columns and is the last entity table. Several names
        // start with capitals, such as Visit_Date, and the backticks keep that case.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_child_medical_details` (`id` INTEGER, `mct_ch_id` TEXT, `imm_id` TEXT, `ch_dob` TEXT, `delv_dt` TEXT, `sid` TEXT, `mdds_code` TEXT, `name_e` TEXT, `anm_id` TEXT, `anm_name` TEXT, `asha_id` TEXT, `asha_name` TEXT, `Visit_Date` TEXT, `Child_Weight` TEXT, `ifa` TEXT, `Diarrhoea` TEXT, `ORS_Given` TEXT, `Diarrhoea_prsnt` TEXT, `ORS_Given_prsnt` TEXT, `znc_ors` TEXT, `Pneumonia_15d` TEXT, `Antibiotics_Given` TEXT, `penumon_15d_ref` TEXT, `Pneumonia_prsnt` TEXT, `Antibiotics_Given_prsnt` TEXT, `penumon_prsnt_ref` TEXT, `Breastfeeding` TEXT, `Complentary_Feeding` TEXT, `Month_Complentary_Feeding` TEXT, `cn_bk_code` TEXT, `usr_cd` TEXT, `app_ver` TEXT, `file_id` TEXT, `obj_dt_tm` TEXT, `obj_imei` TEXT, `rch_stat` TEXT, `rch_ch_id` TEXT, `upd_stat` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. Its names need no backticks. It is left out of dropAllTables,
        // clearAllTables and the tracker list, so it survives both kinds of wipe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string under the fixed id 42. After a destructive rebuild the old
        // row is still present, so OR REPLACE turns the second insert into an overwrite instead of
        // a primary-key failure; the table keeps at most one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9c21d95b269985809223201705b3cc36\")");
      }

      // Drops the nineteen entity tables and all their rows. IF EXISTS lets it run on a partly
      // built file without error. room_master_table is left alone, and createAllTables then
      // overwrites its row. A table added to createAllTables must also be dropped here, or a
      // destructive rebuild would keep that table's old layout.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter, because no table declares a foreign key to another.
        _db.execSQL("DROP TABLE IF EXISTS `mst_anm_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_vill_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_asha_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_bank_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_ec_reg_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_ec_vst_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_pg1_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_pg2_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_anc_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_delivery_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_infant_details_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_pnc_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_infant_pnc_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_child_reg_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_child_tracking_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_child_clos_upd_stat_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_work_plan_details`");
        _db.execSQL("DROP TABLE IF EXISTS `mst_pw_work_plan_details`");
        // The last drop. mst_child_medical_details is also last in createAllTables, so the two
        // lists can be compared entry by entry.
        _db.execSQL("DROP TABLE IF EXISTS `mst_child_medical_details`");
      }

      // Called after the tables are first created. It forwards to each RoomDatabase.Callback
      // registered on the builder, passing the same _db, so a callback can seed rows into the
      // freshly built tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder had no callbacks, and the loop is then skipped.
        if (mCallbacks != null) {
          // The size is read once before the loop and entries are reached by index, so callbacks
          // run in registration order without an iterator being allocated.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens a connection: after creation or migration, and after the
      // identity check in RoomOpenHelper.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the base class's mDatabase, where base-class operations
        // that need the open database find it.
        mDatabase = _db;
        // Initialises the invalidation tracker on this connection before any user callback runs,
        // so the tracker is ready by the time callback code touches the tables.
        internalInitInvalidationTracker(_db);
        // User callbacks see the connection only after both steps above have completed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper after migration steps have run. For each table it builds the
      // expected TableInfo: columns by name, each with a type, a NOT NULL flag and a primary-key
      // position, plus empty foreign-key and index sets. It then reads the real schema from _db
      // with TableInfo.read and throws IllegalStateException at the first table whose two
      // descriptions differ. Tables are checked in createAllTables order, so a failure on an early
      // table hides any problem in later ones. The method returns normally only when all nineteen
      // match.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected columns of mst_anm_details, keyed by name. The capacity of 10 equals the number
        // of entries and fits a 16-slot table with a 12-entry threshold, so no resize occurs.
        final HashMap<String, TableInfo.Column> _columnsMstAnmDetails = new HashMap<String, TableInfo.Column>(10);
        // Each Column carries a name, the declared type, a NOT NULL flag and the column's 1-based
        // position in the primary key, where 0 means not part of the key. anm_id is therefore an
        // ordinary nullable TEXT column.
        _columnsMstAnmDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        // id is put second, mirroring the CREATE statement, but order is irrelevant. HashMap
        // equality ignores insertion order, and the key position 1 comes from PRIMARY KEY(`id`),
        // not from where the column sits. The false flag matches the absence of NOT NULL in the
        // declaration.
        _columnsMstAnmDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstAnmDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstAnmDetails.put("anm_mob", new TableInfo.Column("anm_mob", "TEXT", false, 0));
        _columnsMstAnmDetails.put("bk_code", new TableInfo.Column("bk_code", "TEXT", false, 0));
        _columnsMstAnmDetails.put("bk_name", new TableInfo.Column("bk_name", "TEXT", false, 0));
        _columnsMstAnmDetails.put("dt_code", new TableInfo.Column("dt_code", "TEXT", false, 0));
        _columnsMstAnmDetails.put("dt_name", new TableInfo.Column("dt_name", "TEXT", false, 0));
        _columnsMstAnmDetails.put("sc_code", new TableInfo.Column("sc_code", "TEXT", false, 0));
        _columnsMstAnmDetails.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0));
        // An empty set: the table declares no foreign keys, and the table on disk must have none
        // either to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstAnmDetails = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set, matching the absence of any CREATE INDEX for this table.
        final HashSet<TableInfo.Index> _indicesMstAnmDetails = new HashSet<TableInfo.Index>(0);
        // Bundles the table name with the expected columns, keys and indices into one TableInfo to
        // compare against disk.
        final TableInfo _infoMstAnmDetails = new TableInfo("mst_anm_details", _columnsMstAnmDetails, _foreignKeysMstAnmDetails, _indicesMstAnmDetails);
        // Reads the table as it exists in _db. A missing table reads back with no columns and so
        // cannot equal the expectation.
        final TableInfo _existingMstAnmDetails = TableInfo.read(_db, "mst_anm_details");
        // Equality covers the table name, every column's name, type, nullability and key position,
        // and the foreign keys. One renamed or retyped column is enough to fail.
        if (! _infoMstAnmDetails.equals(_existingMstAnmDetails)) {
          // The message names the table and its entity class and prints both TableInfo values, so
          // the mismatching column can be read straight from the exception. Throwing here stops
          // the check before any later table.
          throw new IllegalStateException("Migration didn't properly handle mst_anm_details(com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails).\n"
                  + " Expected:\n" + _infoMstAnmDetails + "\n"
                  + " Found:\n" + _existingMstAnmDetails);
        }
        // Three expected columns for mst_vill_details. A capacity of 3 becomes a 4-slot table with
        // a threshold of 3, and three puts never exceed it.
        final HashMap<String, TableInfo.Column> _columnsMstVillDetails = new HashMap<String, TableInfo.Column>(3);
        // Only id is part of the key, at position 1. vill_code is unique neither in the CREATE
        // statement nor here.
        _columnsMstVillDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstVillDetails.put("vill_code", new TableInfo.Column("vill_code", "TEXT", false, 0));
        _columnsMstVillDetails.put("vill_name", new TableInfo.Column("vill_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstVillDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstVillDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstVillDetails = new TableInfo("mst_vill_details", _columnsMstVillDetails, _foreignKeysMstVillDetails, _indicesMstVillDetails);
        final TableInfo _existingMstVillDetails = TableInfo.read(_db, "mst_vill_details");
        // Reached only if mst_anm_details matched, since the previous check throws on any
        // difference.
        if (! _infoMstVillDetails.equals(_existingMstVillDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_vill_details(com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails).\n"
                  + " Expected:\n" + _infoMstVillDetails + "\n"
                  + " Found:\n" + _existingMstVillDetails);
        }
        // mst_asha_details has the same three-column shape as the village table, with asha_code
        // and asha_name as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMstAshaDetails = new HashMap<String, TableInfo.Column>(3);
        _columnsMstAshaDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstAshaDetails.put("asha_code", new TableInfo.Column("asha_code", "TEXT", false, 0));
        _columnsMstAshaDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstAshaDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstAshaDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstAshaDetails = new TableInfo("mst_asha_details", _columnsMstAshaDetails, _foreignKeysMstAshaDetails, _indicesMstAshaDetails);
        // If a column such as asha_name is missing on disk, the column maps differ in size and the
        // comparison below fails.
        final TableInfo _existingMstAshaDetails = TableInfo.read(_db, "mst_asha_details");
        if (! _infoMstAshaDetails.equals(_existingMstAshaDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_asha_details(com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails).\n"
                  + " Expected:\n" + _infoMstAshaDetails + "\n"
                  + " Found:\n" + _existingMstAshaDetails);
        }
        // Expectations for mst_bank_details. An extra column added on disk without a matching put
        // here would also fail the check, since the maps must be equal exactly.
        final HashMap<String, TableInfo.Column> _columnsMstBankDetails = new HashMap<String, TableInfo.Column>(3);
        _columnsMstBankDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstBankDetails.put("bank_code", new TableInfo.Column("bank_code", "TEXT", false, 0));
        _columnsMstBankDetails.put("bank_name", new TableInfo.Column("bank_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstBankDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstBankDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstBankDetails = new TableInfo("mst_bank_details", _columnsMstBankDetails, _foreignKeysMstBankDetails, _indicesMstBankDetails);
        final TableInfo _existingMstBankDetails = TableInfo.read(_db, "mst_bank_details");
        // If this throws, the three smaller lookup tables checked before it were already correct.
        if (! _infoMstBankDetails.equals(_existingMstBankDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_bank_details(com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails).\n"
                  + " Expected:\n" + _infoMstBankDetails + "\n"
                  + " Found:\n" + _existingMstBankDetails);
        }
        // 69 expected columns, one for each column in the CREATE statement. A capacity of 69 gives
        // a 128-slot table with a 96-entry threshold, so all entries fit without a resize.
        final HashMap<String, TableInfo.Column> _columnsMstEcRegDetails = new HashMap<String, TableInfo.Column>(69);
        // id keeps key position 1 and a false NOT NULL flag, the same pair used for id in every
        // table here.
        _columnsMstEcRegDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstEcRegDetails.put("dt_code", new TableInfo.Column("dt_code", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("dt_name", new TableInfo.Column("dt_name", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("bk_code", new TableInfo.Column("bk_code", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("bk_name", new TableInfo.Column("bk_name", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("sc_code", new TableInfo.Column("sc_code", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("vl_code", new TableInfo.Column("vl_code", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("vl_name", new TableInfo.Column("vl_name", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("mct_disp_id", new TableInfo.Column("mct_disp_id", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("mct_id_yr", new TableInfo.Column("mct_id_yr", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("srl_no", new TableInfo.Column("srl_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("woman_nm", new TableInfo.Column("woman_nm", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("husband_nm", new TableInfo.Column("husband_nm", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("enrl_no", new TableInfo.Column("enrl_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("aadhaar_no", new TableInfo.Column("aadhaar_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("bnk_ac_no", new TableInfo.Column("bnk_ac_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("bnk_nm", new TableInfo.Column("bnk_nm", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("aadhaar_lnkd", new TableInfo.Column("aadhaar_lnkd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("bnk_brnch", new TableInfo.Column("bnk_brnch", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ifsc_cd", new TableInfo.Column("ifsc_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_enrl_no", new TableInfo.Column("hus_enrl_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_aadhaar_no", new TableInfo.Column("hus_aadhaar_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_bnk_ac_no", new TableInfo.Column("hus_bnk_ac_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_bnk_nm", new TableInfo.Column("hus_bnk_nm", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_aadhaar_lnkd", new TableInfo.Column("hus_aadhaar_lnkd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_bnk_brnch", new TableInfo.Column("hus_bnk_brnch", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_ifsc_cd", new TableInfo.Column("hus_ifsc_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("whos_mob", new TableInfo.Column("whos_mob", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("mob_no", new TableInfo.Column("mob_no", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("reg_dt", new TableInfo.Column("reg_dt", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("fin_yr", new TableInfo.Column("fin_yr", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("cur_age_yr", new TableInfo.Column("cur_age_yr", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("age_mrg", new TableInfo.Column("age_mrg", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_cur_age_yr", new TableInfo.Column("hus_cur_age_yr", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("hus_age_mrg", new TableInfo.Column("hus_age_mrg", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_st_cd", new TableInfo.Column("ec_st_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_dt_cd", new TableInfo.Column("ec_dt_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_lvl", new TableInfo.Column("ec_lvl", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_bk_ub_cd", new TableInfo.Column("ec_bk_ub_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_vl_cd", new TableInfo.Column("ec_vl_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_add", new TableInfo.Column("ec_add", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_pin", new TableInfo.Column("ec_pin", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_relgn", new TableInfo.Column("ec_relgn", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_cas", new TableInfo.Column("ec_cas", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_apl_bpl", new TableInfo.Column("ec_apl_bpl", "TEXT", false, 0));
        // ec_chld_brn_m and the three columns after it are TEXT like every other non-key column,
        // so the schema accepts any string in them, including an empty one.
        _columnsMstEcRegDetails.put("ec_chld_brn_m", new TableInfo.Column("ec_chld_brn_m", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_chld_brn_f", new TableInfo.Column("ec_chld_brn_f", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_chld_liv_m", new TableInfo.Column("ec_chld_liv_m", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_chld_liv_f", new TableInfo.Column("ec_chld_liv_f", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_yng_chld_age_y", new TableInfo.Column("ec_yng_chld_age_y", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_yng_chld_age_m", new TableInfo.Column("ec_yng_chld_age_m", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_yng_chld_sx", new TableInfo.Column("ec_yng_chld_sx", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_infrtl_stat", new TableInfo.Column("ec_infrtl_stat", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_infrtl_y_ref", new TableInfo.Column("ec_infrtl_y_ref", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_ref_dtl", new TableInfo.Column("ec_ref_dtl", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_benf_stat", new TableInfo.Column("ec_benf_stat", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("ec_inact_cs", new TableInfo.Column("ec_inact_cs", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("elig_cs", new TableInfo.Column("elig_cs", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstEcRegDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstEcRegDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstEcRegDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstEcRegDetails = new TableInfo("mst_ec_reg_details", _columnsMstEcRegDetails, _foreignKeysMstEcRegDetails, _indicesMstEcRegDetails);
        // Read from disk just before the comparison, after any migration steps have already
        // changed the table.
        final TableInfo _existingMstEcRegDetails = TableInfo.read(_db, "mst_ec_reg_details");
        if (! _infoMstEcRegDetails.equals(_existingMstEcRegDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_ec_reg_details(com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration).\n"
                  + " Expected:\n" + _infoMstEcRegDetails + "\n"
                  + " Found:\n" + _existingMstEcRegDetails);
        }
        // 31 expected columns. A capacity of 31 rounds to a 32-slot table whose 0.75 threshold is
        // 24, so the map grows once while the puts run. The capacity is only a sizing hint and has
        // no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsMstEcVstDetails = new HashMap<String, TableInfo.Column>(31);
        _columnsMstEcVstDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstEcVstDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("name_wom", new TableInfo.Column("name_wom", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("cur_age_yr", new TableInfo.Column("cur_age_yr", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("reg_dt", new TableInfo.Column("reg_dt", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        // This table uses the names anm_nm and asha_nm, unlike the anm_name and asha_name used
        // elsewhere. Each map must use its own table's spelling exactly, because keys are compared
        // as case-sensitive strings.
        _columnsMstEcVstDetails.put("anm_nm", new TableInfo.Column("anm_nm", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("asha_nm", new TableInfo.Column("asha_nm", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("vst_no", new TableInfo.Column("vst_no", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("vst_dt", new TableInfo.Column("vst_dt", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("use_fmp_method", new TableInfo.Column("use_fmp_method", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("use_fmp_method_oth", new TableInfo.Column("use_fmp_method_oth", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("msd_prd", new TableInfo.Column("msd_prd", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("preg_test_yn", new TableInfo.Column("preg_test_yn", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("preg_test_stat", new TableInfo.Column("preg_test_stat", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("vl_code", new TableInfo.Column("vl_code", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("fin_yr", new TableInfo.Column("fin_yr", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstEcVstDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstEcVstDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstEcVstDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstEcVstDetails = new TableInfo("mst_ec_vst_details", _columnsMstEcVstDetails, _foreignKeysMstEcVstDetails, _indicesMstEcVstDetails);
        final TableInfo _existingMstEcVstDetails = TableInfo.read(_db, "mst_ec_vst_details");
        if (! _infoMstEcVstDetails.equals(_existingMstEcVstDetails)) {
          // The message names the EcVisit entity, so a mismatch here points at that class rather
          // than at the registration table.
          throw new IllegalStateException("Migration didn't properly handle mst_ec_vst_details(com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit).\n"
                  + " Expected:\n" + _infoMstEcVstDetails + "\n"
                  + " Found:\n" + _existingMstEcVstDetails);
        }
        // 52 columns for mst_pw_pg1_details. A capacity of 52 gives 64 slots and a threshold of
        // 48, so the map resizes once, at the 49th put.
        final HashMap<String, TableInfo.Column> _columnsMstPwPg1Details = new HashMap<String, TableInfo.Column>(52);
        _columnsMstPwPg1Details.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwPg1Details.put("lst_vst_date", new TableInfo.Column("lst_vst_date", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("sl_no_rch_reg", new TableInfo.Column("sl_no_rch_reg", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("helth_prov_name_id", new TableInfo.Column("helth_prov_name_id", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("asha_name_id", new TableInfo.Column("asha_name_id", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("preg_reg_date", new TableInfo.Column("preg_reg_date", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pw_name", new TableInfo.Column("pw_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("hus_name", new TableInfo.Column("hus_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("st_code", new TableInfo.Column("st_code", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("st_name", new TableInfo.Column("st_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("dt_code", new TableInfo.Column("dt_code", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("dt_name", new TableInfo.Column("dt_name", "TEXT", false, 0));
        // lebel is kept exactly as spelled; the key must equal the on-disk column name character
        // for character.
        _columnsMstPwPg1Details.put("lebel", new TableInfo.Column("lebel", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("bk_code", new TableInfo.Column("bk_code", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("bk_name", new TableInfo.Column("bk_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("vl_code", new TableInfo.Column("vl_code", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("vl_name", new TableInfo.Column("vl_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_add", new TableInfo.Column("pg1_add", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_pin", new TableInfo.Column("pg1_pin", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("mob_no_whom", new TableInfo.Column("mob_no_whom", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("mob_no", new TableInfo.Column("mob_no", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("jsy_benef", new TableInfo.Column("jsy_benef", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("paymnt_rec", new TableInfo.Column("paymnt_rec", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_cast", new TableInfo.Column("pg1_cast", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_relgn", new TableInfo.Column("pg1_relgn", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_age", new TableInfo.Column("pg1_age", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_dob", new TableInfo.Column("pg1_dob", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pg1_wgt", new TableInfo.Column("pg1_wgt", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("migrt_sts", new TableInfo.Column("migrt_sts", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("apl_bpl", new TableInfo.Column("apl_bpl", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("sc_code", new TableInfo.Column("sc_code", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("fin_year", new TableInfo.Column("fin_year", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("pw_ht", new TableInfo.Column("pw_ht", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("obj_ins_dt", new TableInfo.Column("obj_ins_dt", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("obj_upd_dt", new TableInfo.Column("obj_upd_dt", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("save_stat", new TableInfo.Column("save_stat", "TEXT", false, 0));
        _columnsMstPwPg1Details.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwPg1Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwPg1Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwPg1Details = new TableInfo("mst_pw_pg1_details", _columnsMstPwPg1Details, _foreignKeysMstPwPg1Details, _indicesMstPwPg1Details);
        final TableInfo _existingMstPwPg1Details = TableInfo.read(_db, "mst_pw_pg1_details");
        if (! _infoMstPwPg1Details.equals(_existingMstPwPg1Details)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_pg1_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1).\n"
                  + " Expected:\n" + _infoMstPwPg1Details + "\n"
                  + " Found:\n" + _existingMstPwPg1Details);
        }
        // 47 expected columns. A capacity of 47 gives 64 slots with a threshold of 48, one more
        // than needed, so no resize happens.
        final HashMap<String, TableInfo.Column> _columnsMstPwPg2Details = new HashMap<String, TableInfo.Column>(47);
        _columnsMstPwPg2Details.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwPg2Details.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("sl_no_rch_reg", new TableInfo.Column("sl_no_rch_reg", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("preg_reg_date", new TableInfo.Column("preg_reg_date", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("mother_name", new TableInfo.Column("mother_name", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lmp_date", new TableInfo.Column("lmp_date", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("fin_year", new TableInfo.Column("fin_year", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("edd_date", new TableInfo.Column("edd_date", "TEXT", false, 0));
        // reg_12Wk_preg mixes cases. SQLite resolves column names case-insensitively inside SQL,
        // but this map key and the name read from disk are compared as Java strings, so the
        // spelling here must follow the CREATE statement exactly.
        _columnsMstPwPg2Details.put("reg_12Wk_preg", new TableInfo.Column("reg_12Wk_preg", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("blood_grp", new TableInfo.Column("blood_grp", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("blood_grp_mthr", new TableInfo.Column("blood_grp_mthr", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("past_ill", new TableInfo.Column("past_ill", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("tot_no_preg", new TableInfo.Column("tot_no_preg", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lst_preg", new TableInfo.Column("lst_preg", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lst_preg_outcome", new TableInfo.Column("lst_preg_outcome", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lst_lst_preg", new TableInfo.Column("lst_lst_preg", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lst_lst_preg_outcome", new TableInfo.Column("lst_lst_preg_outcome", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("exp_faci_delv", new TableInfo.Column("exp_faci_delv", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("vdrl_rpr_test", new TableInfo.Column("vdrl_rpr_test", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("vdrl_rpr_test_dt", new TableInfo.Column("vdrl_rpr_test_dt", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("vdrl_rpr_test_res", new TableInfo.Column("vdrl_rpr_test_res", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("hiv_scrn_test", new TableInfo.Column("hiv_scrn_test", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("hiv_scrn_test_dt", new TableInfo.Column("hiv_scrn_test_dt", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("hiv_scrn_test_res", new TableInfo.Column("hiv_scrn_test_res", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("vill_code", new TableInfo.Column("vill_code", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("past_ill_na", new TableInfo.Column("past_ill_na", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("other_ill", new TableInfo.Column("other_ill", "TEXT", false, 0));
        // This table uses pw2_usr_code where most other tables have usr_cd; nothing here links the
        // two names.
        _columnsMstPwPg2Details.put("pw2_usr_code", new TableInfo.Column("pw2_usr_code", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("obj_ins_dt", new TableInfo.Column("obj_ins_dt", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("obj_upd_dt", new TableInfo.Column("obj_upd_dt", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lst_to_lst_preg_oth", new TableInfo.Column("lst_to_lst_preg_oth", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("lst_preg_oth", new TableInfo.Column("lst_preg_oth", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("save_stat", new TableInfo.Column("save_stat", "TEXT", false, 0));
        _columnsMstPwPg2Details.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwPg2Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwPg2Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwPg2Details = new TableInfo("mst_pw_pg2_details", _columnsMstPwPg2Details, _foreignKeysMstPwPg2Details, _indicesMstPwPg2Details);
        final TableInfo _existingMstPwPg2Details = TableInfo.read(_db, "mst_pw_pg2_details");
        if (! _infoMstPwPg2Details.equals(_existingMstPwPg2Details)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_pg2_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2).\n"
                  + " Expected:\n" + _infoMstPwPg2Details + "\n"
                  + " Found:\n" + _existingMstPwPg2Details);
        }
        // 81 columns, the widest table. A capacity of 81 gives 128 slots with a 96-entry
        // threshold, so no resize occurs. Adding a column needs a new put here, the new column in
        // the CREATE statement, a schema version above 1, and a migration or destructive rebuild
        // for files already at version 1.
        final HashMap<String, TableInfo.Column> _columnsMstPwAncDetails = new HashMap<String, TableInfo.Column>(81);
        _columnsMstPwAncDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwAncDetails.put("anc_visit_no", new TableInfo.Column("anc_visit_no", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("sl_no_rch_reg", new TableInfo.Column("sl_no_rch_reg", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("preg_reg_date", new TableInfo.Column("preg_reg_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("mother_name", new TableInfo.Column("mother_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("lmp_date", new TableInfo.Column("lmp_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("fin_year", new TableInfo.Column("fin_year", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("edd_date", new TableInfo.Column("edd_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("faci_done", new TableInfo.Column("faci_done", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("faci_dist", new TableInfo.Column("faci_dist", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("faci_block", new TableInfo.Column("faci_block", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("faci_place_name", new TableInfo.Column("faci_place_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("faci_place_name_other", new TableInfo.Column("faci_place_name_other", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("abortion", new TableInfo.Column("abortion", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("abortion_date", new TableInfo.Column("abortion_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("abortion_type", new TableInfo.Column("abortion_type", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("abortion_faci", new TableInfo.Column("abortion_faci", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("week_preg", new TableInfo.Column("week_preg", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("is_pmsma_yn", new TableInfo.Column("is_pmsma_yn", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("anc_date", new TableInfo.Column("anc_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("wght_pw", new TableInfo.Column("wght_pw", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("bp_sys", new TableInfo.Column("bp_sys", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("bp_dia", new TableInfo.Column("bp_dia", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("hb", new TableInfo.Column("hb", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("urine_test", new TableInfo.Column("urine_test", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("urine_sugar", new TableInfo.Column("urine_sugar", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("urine_albu", new TableInfo.Column("urine_albu", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("blood_sugar", new TableInfo.Column("blood_sugar", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("fasting", new TableInfo.Column("fasting", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ogtt", new TableInfo.Column("ogtt", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ogtt_date", new TableInfo.Column("ogtt_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("post_prandial", new TableInfo.Column("post_prandial", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("tt_dose", new TableInfo.Column("tt_dose", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("tt_date", new TableInfo.Column("tt_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("no_folic_acid", new TableInfo.Column("no_folic_acid", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("no_ifa_tab", new TableInfo.Column("no_ifa_tab", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("size_of_uterus", new TableInfo.Column("size_of_uterus", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("foetal_heart_rate", new TableInfo.Column("foetal_heart_rate", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("foetal_presen", new TableInfo.Column("foetal_presen", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("foetal_move", new TableInfo.Column("foetal_move", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("symp_high_risk", new TableInfo.Column("symp_high_risk", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("symp_high_risk_oth", new TableInfo.Column("symp_high_risk_oth", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ref_faci", new TableInfo.Column("ref_faci", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ref_faci_name", new TableInfo.Column("ref_faci_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ref_faci_place", new TableInfo.Column("ref_faci_place", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ref_faci_place_name", new TableInfo.Column("ref_faci_place_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ref_faci_place_oth", new TableInfo.Column("ref_faci_place_oth", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ref_date", new TableInfo.Column("ref_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("matrnal_death", new TableInfo.Column("matrnal_death", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("death_date", new TableInfo.Column("death_date", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("prob_cause_death", new TableInfo.Column("prob_cause_death", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("prob_cause_death_oth", new TableInfo.Column("prob_cause_death_oth", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("bk_code", new TableInfo.Column("bk_code", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("vl_code", new TableInfo.Column("vl_code", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("sc_nm_e", new TableInfo.Column("sc_nm_e", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("anc_plcnm_oth", new TableInfo.Column("anc_plcnm_oth", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("abortion_mtdh", new TableInfo.Column("abortion_mtdh", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ppc_method", new TableInfo.Column("ppc_method", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ppc_method_name", new TableInfo.Column("ppc_method_name", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("ppc_mdth_oth", new TableInfo.Column("ppc_mdth_oth", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("rec_ins_dt", new TableInfo.Column("rec_ins_dt", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("rec_upd_dt", new TableInfo.Column("rec_upd_dt", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("partial_stat", new TableInfo.Column("partial_stat", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        _columnsMstPwAncDetails.put("save_stat", new TableInfo.Column("save_stat", "TEXT", false, 0));
        // abor_week_preg is the last expected column, as it is last in the CREATE statement,
        // though position has no bearing on equality.
        _columnsMstPwAncDetails.put("abor_week_preg", new TableInfo.Column("abor_week_preg", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwAncDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwAncDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwAncDetails = new TableInfo("mst_pw_anc_details", _columnsMstPwAncDetails, _foreignKeysMstPwAncDetails, _indicesMstPwAncDetails);
        final TableInfo _existingMstPwAncDetails = TableInfo.read(_db, "mst_pw_anc_details");
        if (! _infoMstPwAncDetails.equals(_existingMstPwAncDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_anc_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC).\n"
                  + " Expected:\n" + _infoMstPwAncDetails + "\n"
                  + " Found:\n" + _existingMstPwAncDetails);
        }
        // 45 expected columns for mst_pw_delivery_details; 64 slots with a threshold of 48 hold
        // them without resizing.
        final HashMap<String, TableInfo.Column> _columnsMstPwDeliveryDetails = new HashMap<String, TableInfo.Column>(45);
        _columnsMstPwDeliveryDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwDeliveryDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("sl_no", new TableInfo.Column("sl_no", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("preg_reg_dt", new TableInfo.Column("preg_reg_dt", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("pw_name", new TableInfo.Column("pw_name", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("last_anc_dt", new TableInfo.Column("last_anc_dt", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("edd_dt", new TableInfo.Column("edd_dt", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("vill_code", new TableInfo.Column("vill_code", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        // delv_dt and the other date and time columns are TEXT, so whatever format is written is
        // stored unchanged, and any SQL that filters or sorts on them compares text.
        _columnsMstPwDeliveryDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("fin_yr_delv", new TableInfo.Column("fin_yr_delv", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_tm", new TableInfo.Column("delv_tm", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_place_id", new TableInfo.Column("delv_place_id", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_place_name", new TableInfo.Column("delv_place_name", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_loc", new TableInfo.Column("delv_loc", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_loc_name", new TableInfo.Column("delv_loc_name", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_loc_oth", new TableInfo.Column("delv_loc_oth", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_conduct_nm", new TableInfo.Column("delv_conduct_nm", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_conduct_oth", new TableInfo.Column("delv_conduct_oth", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_type_nm", new TableInfo.Column("delv_type_nm", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_completion_id", new TableInfo.Column("delv_completion_id", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_completion_oth", new TableInfo.Column("delv_completion_oth", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_none", new TableInfo.Column("delv_none", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_outcome", new TableInfo.Column("delv_outcome", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_lbirth", new TableInfo.Column("delv_lbirth", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("delv_sbirth", new TableInfo.Column("delv_sbirth", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("discharge_dt", new TableInfo.Column("discharge_dt", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("discharge_tm", new TableInfo.Column("discharge_tm", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("payment_recv_yn", new TableInfo.Column("payment_recv_yn", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("payment_jsy_dt", new TableInfo.Column("payment_jsy_dt", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("payment_chq_no", new TableInfo.Column("payment_chq_no", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstPwDeliveryDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwDeliveryDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwDeliveryDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwDeliveryDetails = new TableInfo("mst_pw_delivery_details", _columnsMstPwDeliveryDetails, _foreignKeysMstPwDeliveryDetails, _indicesMstPwDeliveryDetails);
        final TableInfo _existingMstPwDeliveryDetails = TableInfo.read(_db, "mst_pw_delivery_details");
        if (! _infoMstPwDeliveryDetails.equals(_existingMstPwDeliveryDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_delivery_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery).\n"
                  + " Expected:\n" + _infoMstPwDeliveryDetails + "\n"
                  + " Found:\n" + _existingMstPwDeliveryDetails);
        }
        // 38 expected columns for mst_pw_infant_details_details. The doubled suffix must be copied
        // exactly wherever the table is named, including the TableInfo name below.
        final HashMap<String, TableInfo.Column> _columnsMstPwInfantDetailsDetails = new HashMap<String, TableInfo.Column>(38);
        _columnsMstPwInfantDetailsDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwInfantDetailsDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("sl_no", new TableInfo.Column("sl_no", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("preg_reg_dt", new TableInfo.Column("preg_reg_dt", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_no", new TableInfo.Column("infant_no", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("fin_yr_delv", new TableInfo.Column("fin_yr_delv", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_term", new TableInfo.Column("infant_term", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("preg_mom_nm", new TableInfo.Column("preg_mom_nm", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_sex", new TableInfo.Column("infant_sex", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_cry_at_birth", new TableInfo.Column("infant_cry_at_birth", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("if_no_resuc_dn", new TableInfo.Column("if_no_resuc_dn", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_ref_high_manage", new TableInfo.Column("infant_ref_high_manage", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_birth_defect", new TableInfo.Column("infant_birth_defect", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_wght_kg", new TableInfo.Column("infant_wght_kg", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_breast_feed_1hr", new TableInfo.Column("infant_breast_feed_1hr", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("ebf_tm", new TableInfo.Column("ebf_tm", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_opv0_dose", new TableInfo.Column("infant_opv0_dose", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_bcg_dose", new TableInfo.Column("infant_bcg_dose", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_hepb0_dose", new TableInfo.Column("infant_hepb0_dose", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_vitk_dose", new TableInfo.Column("infant_vitk_dose", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("infant_nm", new TableInfo.Column("infant_nm", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        // c_stat and m_stat occur in no other table's expectations here; like the rest, they are
        // nullable TEXT.
        _columnsMstPwInfantDetailsDetails.put("c_stat", new TableInfo.Column("c_stat", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("m_stat", new TableInfo.Column("m_stat", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstPwInfantDetailsDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwInfantDetailsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwInfantDetailsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwInfantDetailsDetails = new TableInfo("mst_pw_infant_details_details", _columnsMstPwInfantDetailsDetails, _foreignKeysMstPwInfantDetailsDetails, _indicesMstPwInfantDetailsDetails);
        final TableInfo _existingMstPwInfantDetailsDetails = TableInfo.read(_db, "mst_pw_infant_details_details");
        if (! _infoMstPwInfantDetailsDetails.equals(_existingMstPwInfantDetailsDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_infant_details_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails).\n"
                  + " Expected:\n" + _infoMstPwInfantDetailsDetails + "\n"
                  + " Found:\n" + _existingMstPwInfantDetailsDetails);
        }
        // 43 expected columns for mst_pw_pnc_details. A capacity of 43 gives 64 slots and a
        // threshold of 48, so no resize occurs.
        final HashMap<String, TableInfo.Column> _columnsMstPwPncDetails = new HashMap<String, TableInfo.Column>(43);
        _columnsMstPwPncDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwPncDetails.put("pnc_vis_no", new TableInfo.Column("pnc_vis_no", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("sl_no", new TableInfo.Column("sl_no", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("preg_reg_dt", new TableInfo.Column("preg_reg_dt", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("fin_yr_delv", new TableInfo.Column("fin_yr_delv", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pw_name", new TableInfo.Column("pw_name", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("sc_nm_e", new TableInfo.Column("sc_nm_e", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pp_id", new TableInfo.Column("pp_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_dt", new TableInfo.Column("pnc_dt", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_cal_tab", new TableInfo.Column("pnc_cal_tab", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_ifa_tab", new TableInfo.Column("pnc_ifa_tab", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("ppc_id", new TableInfo.Column("ppc_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_ppc_method_oth", new TableInfo.Column("pnc_ppc_method_oth", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("mds_id", new TableInfo.Column("mds_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_m_dang_sign_oth", new TableInfo.Column("pnc_m_dang_sign_oth", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_ref_faci", new TableInfo.Column("pnc_ref_faci", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_ref_place", new TableInfo.Column("pnc_ref_place", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_ref_place_oth", new TableInfo.Column("pnc_ref_place_oth", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_m_death", new TableInfo.Column("pnc_m_death", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("dth_det", new TableInfo.Column("dth_det", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_m_death_pcause", new TableInfo.Column("pnc_m_death_pcause", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_m_death_pcause_oth", new TableInfo.Column("pnc_m_death_pcause_oth", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_m_death_place", new TableInfo.Column("pnc_m_death_place", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("pnc_remarks", new TableInfo.Column("pnc_remarks", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        // mct_ch_id also appears in the infant and child tables, but no foreign key is declared,
        // so the database never checks that a matching row exists elsewhere.
        _columnsMstPwPncDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstPwPncDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwPncDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwPncDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwPncDetails = new TableInfo("mst_pw_pnc_details", _columnsMstPwPncDetails, _foreignKeysMstPwPncDetails, _indicesMstPwPncDetails);
        final TableInfo _existingMstPwPncDetails = TableInfo.read(_db, "mst_pw_pnc_details");
        if (! _infoMstPwPncDetails.equals(_existingMstPwPncDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_pnc_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC).\n"
                  + " Expected:\n" + _infoMstPwPncDetails + "\n"
                  + " Found:\n" + _existingMstPwPncDetails);
        }
        // 42 expected columns. cn_bk_code is put last, the same place it takes in CREATE TABLE,
        // which keeps the two lists easy to compare by eye.
        final HashMap<String, TableInfo.Column> _columnsMstPwInfantPncDetails = new HashMap<String, TableInfo.Column>(42);
        _columnsMstPwInfantPncDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwInfantPncDetails.put("sl_no", new TableInfo.Column("sl_no", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("rch_ch_id", new TableInfo.Column("rch_ch_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("preg_reg_dt", new TableInfo.Column("preg_reg_dt", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("fin_yr_delv", new TableInfo.Column("fin_yr_delv", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("pw_name", new TableInfo.Column("pw_name", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("sc_nm_e", new TableInfo.Column("sc_nm_e", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("pp_id", new TableInfo.Column("pp_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("pnc_dt", new TableInfo.Column("pnc_dt", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("wgt_kg", new TableInfo.Column("wgt_kg", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("inf_dang_sgn", new TableInfo.Column("inf_dang_sgn", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("inf_dang_sgn_oth", new TableInfo.Column("inf_dang_sgn_oth", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("ref_faci", new TableInfo.Column("ref_faci", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("ref_faci_oth", new TableInfo.Column("ref_faci_oth", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("pnc_ref_place", new TableInfo.Column("pnc_ref_place", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("inf_dth", new TableInfo.Column("inf_dth", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("dth_det", new TableInfo.Column("dth_det", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("inf_dth_dt", new TableInfo.Column("inf_dth_dt", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("inf_dth_cs", new TableInfo.Column("inf_dth_cs", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("inf_dth_cs_oth", new TableInfo.Column("inf_dth_cs_oth", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("place_dth", new TableInfo.Column("place_dth", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("pnc_remarks", new TableInfo.Column("pnc_remarks", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        // inf_feaver must be spelled exactly as in CREATE TABLE. Changing the name in one place
        // but not the other would make this check fail.
        _columnsMstPwInfantPncDetails.put("inf_feaver", new TableInfo.Column("inf_feaver", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("rch_id", new TableInfo.Column("rch_id", "TEXT", false, 0));
        _columnsMstPwInfantPncDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwInfantPncDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwInfantPncDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwInfantPncDetails = new TableInfo("mst_pw_infant_pnc_details", _columnsMstPwInfantPncDetails, _foreignKeysMstPwInfantPncDetails, _indicesMstPwInfantPncDetails);
        final TableInfo _existingMstPwInfantPncDetails = TableInfo.read(_db, "mst_pw_infant_pnc_details");
        if (! _infoMstPwInfantPncDetails.equals(_existingMstPwInfantPncDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_infant_pnc_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant).\n"
                  + " Expected:\n" + _infoMstPwInfantPncDetails + "\n"
                  + " Found:\n" + _existingMstPwInfantPncDetails);
        }
        // 42 columns for mst_child_reg_details. This table, the tracking table and the closure
        // table use user_code where others use usr_cd, and each map must keep its own table's
        // spelling.
        final HashMap<String, TableInfo.Column> _columnsMstChildRegDetails = new HashMap<String, TableInfo.Column>(42);
        _columnsMstChildRegDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstChildRegDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("mct_ch_reg", new TableInfo.Column("mct_ch_reg", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("mct_ch_reg_dt", new TableInfo.Column("mct_ch_reg_dt", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("fin_yr_delv", new TableInfo.Column("fin_yr_delv", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_name", new TableInfo.Column("infant_name", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_sex", new TableInfo.Column("infant_sex", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("name_wom", new TableInfo.Column("name_wom", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("name_husb", new TableInfo.Column("name_husb", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_ref_mob", new TableInfo.Column("infant_ref_mob", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_mob", new TableInfo.Column("infant_mob", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("m_add", new TableInfo.Column("m_add", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_brth_cerif", new TableInfo.Column("infant_brth_cerif", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_wght_kg", new TableInfo.Column("infant_wght_kg", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("facil_name", new TableInfo.Column("facil_name", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("hlthfaci", new TableInfo.Column("hlthfaci", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_religion", new TableInfo.Column("infant_religion", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_caste", new TableInfo.Column("infant_caste", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_enrl_no", new TableInfo.Column("infant_enrl_no", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("infant_aadhaar_no", new TableInfo.Column("infant_aadhaar_no", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("inf_stat", new TableInfo.Column("inf_stat", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("sc_nm_e", new TableInfo.Column("sc_nm_e", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("vill_code", new TableInfo.Column("vill_code", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("cn_bk_name", new TableInfo.Column("cn_bk_name", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("user_code", new TableInfo.Column("user_code", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        _columnsMstChildRegDetails.put("rch_ch_id", new TableInfo.Column("rch_ch_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstChildRegDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstChildRegDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstChildRegDetails = new TableInfo("mst_child_reg_details", _columnsMstChildRegDetails, _foreignKeysMstChildRegDetails, _indicesMstChildRegDetails);
        final TableInfo _existingMstChildRegDetails = TableInfo.read(_db, "mst_child_reg_details");
        if (! _infoMstChildRegDetails.equals(_existingMstChildRegDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_child_reg_details(com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg).\n"
                  + " Expected:\n" + _infoMstChildRegDetails + "\n"
                  + " Found:\n" + _existingMstChildRegDetails);
        }
        // 46 expected columns; with 64 slots and a threshold of 48, the map fits in its first
        // table.
        final HashMap<String, TableInfo.Column> _columnsMstChildTrackingDetails = new HashMap<String, TableInfo.Column>(46);
        _columnsMstChildTrackingDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // rch_ch_id is the second column here but the last in mst_child_reg_details. HashMap
        // equality makes that difference in order irrelevant to the check.
        _columnsMstChildTrackingDetails.put("rch_ch_id", new TableInfo.Column("rch_ch_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("mct_ch_reg", new TableInfo.Column("mct_ch_reg", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("fin_yr_delv", new TableInfo.Column("fin_yr_delv", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("mct_ch_reg_dt", new TableInfo.Column("mct_ch_reg_dt", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("infant_name", new TableInfo.Column("infant_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("infant_sex", new TableInfo.Column("infant_sex", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("name_wom", new TableInfo.Column("name_wom", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("m_add", new TableInfo.Column("m_add", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("infant_wght_kg", new TableInfo.Column("infant_wght_kg", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("facil_code", new TableInfo.Column("facil_code", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("facil_name", new TableInfo.Column("facil_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("rel_nm", new TableInfo.Column("rel_nm", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("cname", new TableInfo.Column("cname", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("sc_nm_e", new TableInfo.Column("sc_nm_e", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("cn_bk_name", new TableInfo.Column("cn_bk_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("imm_id", new TableInfo.Column("imm_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("immu_nm", new TableInfo.Column("immu_nm", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("infant_immu_dt", new TableInfo.Column("infant_immu_dt", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("aefi_serius", new TableInfo.Column("aefi_serius", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("aefi_name", new TableInfo.Column("aefi_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("aefi_rsn", new TableInfo.Column("aefi_rsn", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("rsn_name", new TableInfo.Column("rsn_name", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("vacc_nm", new TableInfo.Column("vacc_nm", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("vacc_batch", new TableInfo.Column("vacc_batch", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("vacc_exp_dt", new TableInfo.Column("vacc_exp_dt", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("vacc_mfg", new TableInfo.Column("vacc_mfg", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("aefi_remarks", new TableInfo.Column("aefi_remarks", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("user_code", new TableInfo.Column("user_code", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstChildTrackingDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstChildTrackingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstChildTrackingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstChildTrackingDetails = new TableInfo("mst_child_tracking_details", _columnsMstChildTrackingDetails, _foreignKeysMstChildTrackingDetails, _indicesMstChildTrackingDetails);
        final TableInfo _existingMstChildTrackingDetails = TableInfo.read(_db, "mst_child_tracking_details");
        if (! _infoMstChildTrackingDetails.equals(_existingMstChildTrackingDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_child_tracking_details(com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking).\n"
                  + " Expected:\n" + _infoMstChildTrackingDetails + "\n"
                  + " Found:\n" + _existingMstChildTrackingDetails);
        }
        // 19 expected columns. A capacity of 19 becomes 32 slots with a threshold of 24, so no
        // resize occurs.
        final HashMap<String, TableInfo.Column> _columnsMstChildClosUpdStatDetails = new HashMap<String, TableInfo.Column>(19);
        _columnsMstChildClosUpdStatDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstChildClosUpdStatDetails.put("mct_id", new TableInfo.Column("mct_id", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("rsn_cs", new TableInfo.Column("rsn_cs", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("dth_dt", new TableInfo.Column("dth_dt", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("plc_dth", new TableInfo.Column("plc_dth", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("dth_cs", new TableInfo.Column("dth_cs", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("othrsn_dth", new TableInfo.Column("othrsn_dth", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("sc_nm_e", new TableInfo.Column("sc_nm_e", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("cn_bk_name", new TableInfo.Column("cn_bk_name", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("user_code", new TableInfo.Column("user_code", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstChildClosUpdStatDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstChildClosUpdStatDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstChildClosUpdStatDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstChildClosUpdStatDetails = new TableInfo("mst_child_clos_upd_stat_details", _columnsMstChildClosUpdStatDetails, _foreignKeysMstChildClosUpdStatDetails, _indicesMstChildClosUpdStatDetails);
        final TableInfo _existingMstChildClosUpdStatDetails = TableInfo.read(_db, "mst_child_clos_upd_stat_details");
        // Reached only after every table from mst_anm_details through mst_child_tracking_details
        // has matched.
        if (! _infoMstChildClosUpdStatDetails.equals(_existingMstChildClosUpdStatDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_child_clos_upd_stat_details(com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat).\n"
                  + " Expected:\n" + _infoMstChildClosUpdStatDetails + "\n"
                  + " Found:\n" + _existingMstChildClosUpdStatDetails);
        }
        // 15 columns. A capacity of 15 gives 16 slots with a threshold of 12, so the 13th put
        // triggers one resize. Unlike most tables, this one has no app_ver, rch_stat or upd_stat
        // column.
        final HashMap<String, TableInfo.Column> _columnsMstWorkPlanDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsMstWorkPlanDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstWorkPlanDetails.put("sl_no", new TableInfo.Column("sl_no", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("dt_name", new TableInfo.Column("dt_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("bk_name", new TableInfo.Column("bk_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("vl_name", new TableInfo.Column("vl_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("infant_name", new TableInfo.Column("infant_name", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("infant_mob", new TableInfo.Column("infant_mob", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("infant_add", new TableInfo.Column("infant_add", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("infant_mom_nm", new TableInfo.Column("infant_mom_nm", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("serv_due", new TableInfo.Column("serv_due", "TEXT", false, 0));
        _columnsMstWorkPlanDetails.put("jsy_ben", new TableInfo.Column("jsy_ben", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstWorkPlanDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstWorkPlanDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstWorkPlanDetails = new TableInfo("mst_work_plan_details", _columnsMstWorkPlanDetails, _foreignKeysMstWorkPlanDetails, _indicesMstWorkPlanDetails);
        final TableInfo _existingMstWorkPlanDetails = TableInfo.read(_db, "mst_work_plan_details");
        if (! _infoMstWorkPlanDetails.equals(_existingMstWorkPlanDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_work_plan_details(com.garreno.nhmwb.ebms.data.ui.db.entities.WorkPlan).\n"
                  + " Expected:\n" + _infoMstWorkPlanDetails + "\n"
                  + " Found:\n" + _existingMstWorkPlanDetails);
        }
        // 14 columns. 16 slots and a threshold of 12 again mean one resize during the puts. The
        // shape is the same as mst_work_plan_details, with pw_name, lmp_dt, pw_mob and pw_add in
        // place of the infant columns.
        final HashMap<String, TableInfo.Column> _columnsMstPwWorkPlanDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsMstPwWorkPlanDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstPwWorkPlanDetails.put("sl_no", new TableInfo.Column("sl_no", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("dt_name", new TableInfo.Column("dt_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("bk_name", new TableInfo.Column("bk_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("vl_name", new TableInfo.Column("vl_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("pw_name", new TableInfo.Column("pw_name", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("lmp_dt", new TableInfo.Column("lmp_dt", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("pw_mob", new TableInfo.Column("pw_mob", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("pw_add", new TableInfo.Column("pw_add", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("serv_due", new TableInfo.Column("serv_due", "TEXT", false, 0));
        _columnsMstPwWorkPlanDetails.put("jsy_ben", new TableInfo.Column("jsy_ben", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstPwWorkPlanDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstPwWorkPlanDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstPwWorkPlanDetails = new TableInfo("mst_pw_work_plan_details", _columnsMstPwWorkPlanDetails, _foreignKeysMstPwWorkPlanDetails, _indicesMstPwWorkPlanDetails);
        final TableInfo _existingMstPwWorkPlanDetails = TableInfo.read(_db, "mst_pw_work_plan_details");
        if (! _infoMstPwWorkPlanDetails.equals(_existingMstPwWorkPlanDetails)) {
          throw new IllegalStateException("Migration didn't properly handle mst_pw_work_plan_details(com.garreno.nhmwb.ebms.data.ui.db.entities.PWWorkPlan).\n"
                  + " Expected:\n" + _infoMstPwWorkPlanDetails + "\n"
                  + " Found:\n" + _existingMstPwWorkPlanDetails);
        }
        // 38 columns for the last table checked. Once this block passes, validateMigration returns
        // and RoomOpenHelper continues with the open.
        final HashMap<String, TableInfo.Column> _columnsMstChildMedicalDetails = new HashMap<String, TableInfo.Column>(38);
        _columnsMstChildMedicalDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMstChildMedicalDetails.put("mct_ch_id", new TableInfo.Column("mct_ch_id", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("imm_id", new TableInfo.Column("imm_id", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("ch_dob", new TableInfo.Column("ch_dob", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("delv_dt", new TableInfo.Column("delv_dt", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("mdds_code", new TableInfo.Column("mdds_code", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("name_e", new TableInfo.Column("name_e", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("anm_id", new TableInfo.Column("anm_id", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("anm_name", new TableInfo.Column("anm_name", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("asha_id", new TableInfo.Column("asha_id", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("asha_name", new TableInfo.Column("asha_name", "TEXT", false, 0));
        // Visit_Date and several names after it start with capitals. The keys must keep that case,
        // because Java string equality is case-sensitive.
        _columnsMstChildMedicalDetails.put("Visit_Date", new TableInfo.Column("Visit_Date", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Child_Weight", new TableInfo.Column("Child_Weight", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("ifa", new TableInfo.Column("ifa", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Diarrhoea", new TableInfo.Column("Diarrhoea", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("ORS_Given", new TableInfo.Column("ORS_Given", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Diarrhoea_prsnt", new TableInfo.Column("Diarrhoea_prsnt", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("ORS_Given_prsnt", new TableInfo.Column("ORS_Given_prsnt", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("znc_ors", new TableInfo.Column("znc_ors", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Pneumonia_15d", new TableInfo.Column("Pneumonia_15d", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Antibiotics_Given", new TableInfo.Column("Antibiotics_Given", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("penumon_15d_ref", new TableInfo.Column("penumon_15d_ref", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Pneumonia_prsnt", new TableInfo.Column("Pneumonia_prsnt", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Antibiotics_Given_prsnt", new TableInfo.Column("Antibiotics_Given_prsnt", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("penumon_prsnt_ref", new TableInfo.Column("penumon_prsnt_ref", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Breastfeeding", new TableInfo.Column("Breastfeeding", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Complentary_Feeding", new TableInfo.Column("Complentary_Feeding", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("Month_Complentary_Feeding", new TableInfo.Column("Month_Complentary_Feeding", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("cn_bk_code", new TableInfo.Column("cn_bk_code", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("usr_cd", new TableInfo.Column("usr_cd", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("app_ver", new TableInfo.Column("app_ver", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("obj_dt_tm", new TableInfo.Column("obj_dt_tm", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("obj_imei", new TableInfo.Column("obj_imei", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("rch_stat", new TableInfo.Column("rch_stat", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("rch_ch_id", new TableInfo.Column("rch_ch_id", "TEXT", false, 0));
        _columnsMstChildMedicalDetails.put("upd_stat", new TableInfo.Column("upd_stat", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstChildMedicalDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstChildMedicalDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstChildMedicalDetails = new TableInfo("mst_child_medical_details", _columnsMstChildMedicalDetails, _foreignKeysMstChildMedicalDetails, _indicesMstChildMedicalDetails);
        final TableInfo _existingMstChildMedicalDetails = TableInfo.read(_db, "mst_child_medical_details");
        if (! _infoMstChildMedicalDetails.equals(_existingMstChildMedicalDetails)) {
          // The last point where the check can fail; the message names the ChildMedical entity.
          throw new IllegalStateException("Migration didn't properly handle mst_child_medical_details(com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical).\n"
                  + " Expected:\n" + _infoMstChildMedicalDetails + "\n"
                  + " Found:\n" + _existingMstChildMedicalDetails);
        }
      }
    }, "9c21d95b269985809223201705b3cc36", "241063bb31daa1d2bed6b49c5a7af1c1");
    // The builder records the context, the database name and the callback. A null
    // configuration.name yields an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the Room builder creates the helper. The database itself is opened
    // later, when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The base class keeps this helper; getOpenHelper() in clearAllTables returns it.
    return _helper;
  }

  /**
   * Lists the nineteen entity tables whose changes the tracker can report. room_master_table is
   * absent, so writes to it are never reported.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The names must match the created tables exactly. The tracker cannot watch a table that is
    // not listed here, so a table added to createAllTables needs an entry here too.
    return new InvalidationTracker(this, "mst_anm_details","mst_vill_details","mst_asha_details","mst_bank_details","mst_ec_reg_details","mst_ec_vst_details","mst_pw_pg1_details","mst_pw_pg2_details","mst_pw_anc_details","mst_pw_delivery_details","mst_pw_infant_details_details","mst_pw_pnc_details","mst_pw_infant_pnc_details","mst_child_reg_details","mst_child_tracking_details","mst_child_clos_upd_stat_details","mst_work_plan_details","mst_pw_work_plan_details","mst_child_medical_details");
  }

  /**
   * Deletes every row from the nineteen entity tables in one transaction. It then checkpoints the
   * write-ahead log and, when no outer transaction is open, runs VACUUM to shrink the file.
   * Tables, schema and room_master_table all stay in place, so the identity check still passes on
   * the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens it on first use. That can run createAllTables,
    // migrations and validateMigration before any DELETE executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class, which pairs it with its own
      // endTransaction below, so the nineteen DELETEs commit or roll back together. If a caller
      // already holds a transaction, this one nests inside it.
      super.beginTransaction();
      // DELETE without WHERE removes all rows but keeps the table. Because id has no
      // AUTOINCREMENT, the next insert into an emptied table gets rowid 1 again, so ids can be
      // reused.
      _db.execSQL("DELETE FROM `mst_anm_details`");
      _db.execSQL("DELETE FROM `mst_vill_details`");
      _db.execSQL("DELETE FROM `mst_asha_details`");
      _db.execSQL("DELETE FROM `mst_bank_details`");
      _db.execSQL("DELETE FROM `mst_ec_reg_details`");
      _db.execSQL("DELETE FROM `mst_ec_vst_details`");
      _db.execSQL("DELETE FROM `mst_pw_pg1_details`");
      _db.execSQL("DELETE FROM `mst_pw_pg2_details`");
      _db.execSQL("DELETE FROM `mst_pw_anc_details`");
      _db.execSQL("DELETE FROM `mst_pw_delivery_details`");
      _db.execSQL("DELETE FROM `mst_pw_infant_details_details`");
      _db.execSQL("DELETE FROM `mst_pw_pnc_details`");
      _db.execSQL("DELETE FROM `mst_pw_infant_pnc_details`");
      _db.execSQL("DELETE FROM `mst_child_reg_details`");
      _db.execSQL("DELETE FROM `mst_child_tracking_details`");
      _db.execSQL("DELETE FROM `mst_child_clos_upd_stat_details`");
      _db.execSQL("DELETE FROM `mst_work_plan_details`");
      _db.execSQL("DELETE FROM `mst_pw_work_plan_details`");
      // The last of the nineteen deletes; this list must stay in step with the tables created in
      // createAllTables.
      _db.execSQL("DELETE FROM `mst_child_medical_details`");
      // Reached only if every DELETE succeeded. If one throws, this line is skipped, and
      // endTransaction rolls back all of them before the exception leaves the method.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, so the connection is never left
      // inside it, even on failure.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller had opened one, endTransaction above
      // closed only the nested level, inTransaction() stays true, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, so pages freed by the deletes are returned to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single ANMDetailsDao for this database, building it on the first call. It uses
   * double-checked locking: a volatile read answers most calls without a lock. Otherwise it takes
   * the lock on this and checks the field again, because another thread may have created the DAO
   * between the first check and acquiring the lock.
   */
  @Override
  public ANMDetailsDao anmDetailsDao() {
    // The fast path, taken on every call after the first; no lock is needed because the field is
    // volatile.
    if (_aNMDetailsDao != null) {
      return _aNMDetailsDao;
    } else {
      synchronized(this) {
        // The second check, under the lock. Without it, two threads that both saw null would each
        // construct a DAO, and one caller would keep an instance the field no longer holds.
        if(_aNMDetailsDao == null) {
          // The DAO receives this database, through which its work reaches the open helper.
          _aNMDetailsDao = new ANMDetailsDao_Impl(this);
        }
        // Returned from inside the lock, so the caller gets either the value this thread wrote or
        // the one another thread wrote first.
        return _aNMDetailsDao;
      }
    }
  }

  /**
   * villDetailsDao() follows the same lazy pattern: the first caller from any thread pays for
   * construction, and every later caller gets the cached VillDetailsDao.
   */
  @Override
  public VillDetailsDao villDetailsDao() {
    if (_villDetailsDao != null) {
      return _villDetailsDao;
    } else {
      // All nineteen getters lock the same monitor, this, so first-time creation of different DAOs
      // is serialised. Once a DAO exists, its getter never takes the lock.
      synchronized(this) {
        if(_villDetailsDao == null) {
          _villDetailsDao = new VillDetailsDao_Impl(this);
        }
        return _villDetailsDao;
      }
    }
  }

  /**
   * Creates and caches the AshaDetailsDao on first use. It never returns null, because the locked
   * branch assigns the field before returning it.
   */
  @Override
  public AshaDetailsDao ashaDetailsDao() {
    if (_ashaDetailsDao != null) {
      return _ashaDetailsDao;
    } else {
      synchronized(this) {
        if(_ashaDetailsDao == null) {
          // Construction happens while the lock is held, so the time spent in this constructor
          // delays any other thread waiting to create its first DAO.
          _ashaDetailsDao = new AshaDetailsDao_Impl(this);
        }
        return _ashaDetailsDao;
      }
    }
  }

  /**
   * BankDetailsDao accessor. Repeated calls return the identical object, so a caller may keep it
   * or fetch it again.
   */
  @Override
  public BankDetailsDao bankDetailsDao() {
    if (_bankDetailsDao != null) {
      return _bankDetailsDao;
    } else {
      synchronized(this) {
        if(_bankDetailsDao == null) {
          _bankDetailsDao = new BankDetailsDao_Impl(this);
        }
        return _bankDetailsDao;
      }
    }
  }

  /**
   * EcRegistrationDao accessor. This getter issues no SQL itself; it only builds or returns the
   * cached EcRegistrationDao.
   */
  @Override
  public EcRegistrationDao ecRegistrationDao() {
    if (_ecRegistrationDao != null) {
      return _ecRegistrationDao;
    } else {
      synchronized(this) {
        if(_ecRegistrationDao == null) {
          _ecRegistrationDao = new EcRegistrationDao_Impl(this);
        }
        return _ecRegistrationDao;
      }
    }
  }

  /**
   * EcVisitDao accessor, with the same order of check, lock, recheck and construct. Constructing
   * before the recheck could hand two callers different instances.
   */
  @Override
  public EcVisitDao ecVisitDao() {
    if (_ecVisitDao != null) {
      return _ecVisitDao;
    } else {
      synchronized(this) {
        if(_ecVisitDao == null) {
          _ecVisitDao = new EcVisitDao_Impl(this);
        }
        return _ecVisitDao;
      }
    }
  }

  /**
   * Returns the cached PWPG1Dao, or builds it once with this database as its argument.
   */
  @Override
  public PWPG1Dao pWPG1Dao() {
    if (_pWPG1Dao != null) {
      return _pWPG1Dao;
    } else {
      synchronized(this) {
        if(_pWPG1Dao == null) {
          _pWPG1Dao = new PWPG1Dao_Impl(this);
        }
        return _pWPG1Dao;
      }
    }
  }

  /**
   * PWPG2Dao accessor. Because the field is volatile, a thread that reads a non-null value on the
   * fast path also sees everything the PWPG2Dao_Impl constructor wrote.
   */
  @Override
  public PWPG2Dao pWPG2Dao() {
    if (_pWPG2Dao != null) {
      return _pWPG2Dao;
    } else {
      synchronized(this) {
        if(_pWPG2Dao == null) {
          _pWPG2Dao = new PWPG2Dao_Impl(this);
        }
        return _pWPG2Dao;
      }
    }
  }

  /**
   * PWANCDao accessor. clearAllTables does not reset this cache, so the same DAO is returned after
   * the tables are emptied.
   */
  @Override
  public PWANCDao pWANCDao() {
    if (_pWANCDao != null) {
      return _pWANCDao;
    } else {
      synchronized(this) {
        if(_pWANCDao == null) {
          _pWANCDao = new PWANCDao_Impl(this);
        }
        return _pWANCDao;
      }
    }
  }

  /**
   * PWDeliveryDao accessor. The instance lives as long as this database object; a second
   * AppDatabase_Impl would build its own.
   */
  @Override
  public PWDeliveryDao pWDeliveryDao() {
    if (_pWDeliveryDao != null) {
      return _pWDeliveryDao;
    } else {
      synchronized(this) {
        if(_pWDeliveryDao == null) {
          _pWDeliveryDao = new PWDeliveryDao_Impl(this);
        }
        return _pWDeliveryDao;
      }
    }
  }

  /**
   * PWInfantDetailsDao accessor, created lazily on the first request.
   */
  @Override
  public PWInfantDetailsDao pWInfantDetailsDao() {
    if (_pWInfantDetailsDao != null) {
      return _pWInfantDetailsDao;
    } else {
      synchronized(this) {
        if(_pWInfantDetailsDao == null) {
          // Reached only when the field is still null while the lock is held.
          _pWInfantDetailsDao = new PWInfantDetailsDao_Impl(this);
        }
        return _pWInfantDetailsDao;
      }
    }
  }

  /**
   * PWPNCDao accessor. The else branch runs only for the first call, or for threads racing on that
   * first call.
   */
  @Override
  public PWPNCDao pWPNCDao() {
    if (_pWPNCDao != null) {
      return _pWPNCDao;
    } else {
      synchronized(this) {
        if(_pWPNCDao == null) {
          _pWPNCDao = new PWPNCDao_Impl(this);
        }
        return _pWPNCDao;
      }
    }
  }

  /**
   * PWPNCinfantDao accessor, using the same lazy, synchronised creation.
   */
  @Override
  public PWPNCinfantDao pWPNCinfantDao() {
    if (_pWPNCinfantDao != null) {
      return _pWPNCinfantDao;
    } else {
      synchronized(this) {
        if(_pWPNCinfantDao == null) {
          _pWPNCinfantDao = new PWPNCinfantDao_Impl(this);
        }
        return _pWPNCinfantDao;
      }
    }
  }

  /**
   * ChildRegDao accessor; the returned object is shared by every thread that calls it.
   */
  @Override
  public ChildRegDao childRegDao() {
    if (_childRegDao != null) {
      return _childRegDao;
    } else {
      synchronized(this) {
        if(_childRegDao == null) {
          _childRegDao = new ChildRegDao_Impl(this);
        }
        return _childRegDao;
      }
    }
  }

  /**
   * ChildTrackingDao accessor. Other threads see the new instance because of the volatile field
   * combined with the lock.
   */
  @Override
  public ChildTrackingDao childTrackingDao() {
    if (_childTrackingDao != null) {
      return _childTrackingDao;
    } else {
      synchronized(this) {
        if(_childTrackingDao == null) {
          _childTrackingDao = new ChildTrackingDao_Impl(this);
        }
        return _childTrackingDao;
      }
    }
  }

  /**
   * ChildClosUpdStatDao accessor, created once per database object on first request.
   */
  @Override
  public ChildClosUpdStatDao childClosUpdStatDao() {
    if (_childClosUpdStatDao != null) {
      return _childClosUpdStatDao;
    } else {
      synchronized(this) {
        if(_childClosUpdStatDao == null) {
          _childClosUpdStatDao = new ChildClosUpdStatDao_Impl(this);
        }
        return _childClosUpdStatDao;
      }
    }
  }

  /**
   * ChildMedicalDao accessor. It appears before workPlanDao() even though its table is created
   * last; the order of the getters has no effect.
   */
  @Override
  public ChildMedicalDao childMedicalDao() {
    if (_childMedicalDao != null) {
      return _childMedicalDao;
    } else {
      synchronized(this) {
        if(_childMedicalDao == null) {
          _childMedicalDao = new ChildMedicalDao_Impl(this);
        }
        return _childMedicalDao;
      }
    }
  }

  /**
   * WorkPlanDao accessor. The first call constructs WorkPlanDao_Impl with this database, and later
   * calls return that instance.
   */
  @Override
  public WorkPlanDao workPlanDao() {
    if (_workPlanDao != null) {
      return _workPlanDao;
    } else {
      synchronized(this) {
        if(_workPlanDao == null) {
          _workPlanDao = new WorkPlanDao_Impl(this);
        }
        return _workPlanDao;
      }
    }
  }

  /**
   * PWWorkPlanDao accessor, the last of the nineteen. Adding a DAO means another volatile field
   * and a getter of this same shape.
   */
  @Override
  public PWWorkPlanDao pWWorkPlanDao() {
    // Non-null after the first successful call, so this branch serves every later request.
    if (_pWWorkPlanDao != null) {
      return _pWWorkPlanDao;
    } else {
      synchronized(this) {
        if(_pWWorkPlanDao == null) {
          // Built while holding the lock on this, the same monitor the other eighteen getters use.
          _pWWorkPlanDao = new PWWorkPlanDao_Impl(this);
        }
        // Returns the instance stored in the field, whichever thread created it.
        return _pWWorkPlanDao;
      }
    }
  }
}
