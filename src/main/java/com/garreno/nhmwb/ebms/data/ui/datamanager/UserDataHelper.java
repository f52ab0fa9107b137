/*
 * Owns the app's local SQLite file wb_mcts.db and gives the rest of the program a thin raw-SQL
 * gateway to it. Constructing the helper opens the database at once. On a fresh install that makes
 * SQLiteOpenHelper call onCreate, and the constructor then repeats CREATE TABLE IF NOT EXISTS for
 * each table, so an existing file gains any table it lacks, since onUpgrade adds nothing. Callers
 * pass complete SQL strings to getData, deleteData and updateData, or ContentValues plus a public
 * table-name constant to insertData. Each write method opens the writable database, runs one
 * statement and, on success, closes it again; getData leaves it open for the cursor it returns.
 */
package com.garreno.nhmwb.ebms.data.ui.datamanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Every table is a plain list of TEXT columns with no primary key, unique or not-null constraint,
 * so SQLite accepts duplicate rows and nulls in any column. Any matching or de-duplication is left
 * to the SQL that callers send.
 */
public class UserDataHelper extends SQLiteOpenHelper {

    /**
     * The file lives in the app's default database directory, and every instance uses this same
     * name, so all helpers created anywhere in the app read and write one shared file.
     */
    private static final String DATABASE_NAME = "wb_mcts.db";
    /**
     * Stored in the file's user_version. A higher value makes SQLiteOpenHelper call onUpgrade,
     * which does nothing here. A value lower than the file's makes the default onDowngrade throw
     * an SQLiteException, which the constructor swallows, leaving db null and skipping its table
     * block.
     */
    private static final int DATABASE_VERSION = 10;

    public UserDataHelper(Context context){
        // super only records the name and version; the file is not opened until
        // getWritableDatabase runs below.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase db = null;

        try{
            // Opening the file here, instead of on the first query, is what triggers onCreate on a
            // fresh install. An SQLiteException (the file cannot be opened, or a downgrade) is
            // swallowed and leaves db null, so the table block is skipped and later calls try to
            // open the file again.
            db = this.getWritableDatabase();
        }
        catch (SQLiteException e){
        }

        // Tables are (re)created on every open so that databases created by older versions get any missing ones
        if(db!=null){
            // The statements run outside any transaction. If one throws, the catch below ends the
            // block: tables created before it remain, and the ones after it are not attempted
            // during this construction.
            try{
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_NOTIFICATION +" (noti_dt TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_BANK +" (code TEXT, name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_PO +" (dt_code TEXT, dt_name TEXT, bk_code TEXT, bk_name TEXT, po_code TEXT, po_name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_ANM_DETAILS +" (anm_id TEXT, anm_name TEXT, anm_mob TEXT, bk_code TEXT, bk_name TEXT, dt_code TEXT, dt_name TEXT, sc_code TEXT, sc_name TEXT)");
                // mst_vl_details and mst_asha_details appear only in this block, not in onCreate,
                // so on a fresh install they come into being here, just after onCreate has run.
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_VL_DETAILS + "(vl_code TEXT, vl_name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_ASHA_DETAILS +"(asha_code TEXT, asha_name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_SC_VL_ASHA +"(sc_code TEXT, sc_name TEXT, asha_id TEXT, asha_name TEXT, vl_code TEXT, vl_name TEXT)");
                // SQL type names are case-insensitive, so TEXt declares the same TEXT affinity.
                // With TEXT affinity a number inserted here is stored as text, so comparisons and
                // sorting on these columns are textual: for example '10' sorts before '9'.
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_EC_DATA +"(dt_code TEXT, dt_name TEXT, bk_code TEXT, " +
                        "bk_name TEXT, sc_code TEXT, sc_name TEXt, vl_code TEXT, vl_name TEXT, mct_id TEXT, mct_disp_id TEXT, "+
                        "mct_id_yr TEXt, srl_no TEXT, anm_id TEXT, asha_id TEXT, woman_nm TEXT, husband_nm TEXT, enrl_no TEXT, "+
                        "aadhaar_no TEXT, bnk_ac_no TEXT, bnk_nm TEXT, aadhaar_lnkd TEXt, bnk_brnch TEXT, ifsc_code TEXT, "+
                        "hus_enrl_no TEXT, hus_aadhaar_no TEXT, hus_bnk_ac_no TEXT, hus_bnk_nm TEXT, hus_aadhaar_lnkd TEXT, "+
                        "hus_bnk_brnch TEXT, hus_ifsc_cd TEXT, whos_mb TEXT, mob_no TEXT, reg_dt TEXT, fin_yr TEXT, cur_age_yr TEXT, "+
                        "age_mrg TEXT, hus_cur_age_yr TEXT, hus_age_mrg TEXT, ec_st_cd TEXT, ec_dt_cd TEXT, ec_lvl TEXT, "+
                        "ec_bk_ub_cd TEXT, ec_vl_cd TEXT, ec_add TEXT, ec_pin TEXT, ec_relgn TEXT, ec_cas TEXT, ec_apl_bpl TEXT, "+
                        "ec_chld_brn_m TEXT, ec_chld_brn_f TEXT, ec_chld_liv_m TEXT, ec_chld_liv_f TEXT, ec_yng_chld_age_y TEXT, "+
                        "ec_yng_chld_age_m TEXT, ec_yng_chld_sx TEXT, ec_infrtl_stat TEXT, ec_infrtl_y_ref TEXT, ec_ref_dtl TEXT, "+
                        "ec_benf_stat TEXT, ec_inact_cs TEXT, elig_cs TEXT, usr_cd TEXT, rec_ins_date TEXT, rec_upd_date TEXT, "+
                        "app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, obj_imei TEXT, rch_stat TEXT, rch_id TEXT, swstha_crd TEXT, "+
                        "po_ac_no TEXT, po_code TEXT, po_code_oth TEXT, po_aadhaar_linked TEXT, occu TEXT, occu_oth TEXT, "+
                        "edu_lvl TEXT, edu_lvl_oth TEXt, dob TEXT, hus_occu TEXT, hus_occu_oth TEXT, hus_edu_lvl TEXT, "+
                        "hus_edu_lvl_oth TEXT, hus_dob TEXt, no_chld_brn_o TEXT, no_chld_liv_o TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_RCH_STATUS_DATA +"(rch_id TEXT, rch_stat TEXT, rch_ins_date TEXT, anm_id TEXT)");

                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_WORK_PLAN_DETAILS +"(sl_no TEXT, dt_name TEXT, bk_name TEXT, sc_name TEXT, "+
                        "vl_name TEXT, anm_name TEXT, asha_name TEXT, infant_name TEXT, dob TEXT, infant_mob TEXT, infant_add TEXT, "+
                        "infant_mom_nm TEXT, serv_due TEXT, jsy_ben TEXT)");

                // CREATE TABLE IF NOT EXISTS never changes a table that already exists. A file
                // whose copy of a table was made with fewer columns keeps that old column list
                // after any statement in this block runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_EC_VISIT_DETAILS_NEW_VER +"(mct_id TEXT, name_wom TEXT, cur_age_yr TEXT, " +
                        "reg_dt TEXT, mdds_code TEXT, name_e TEXT, anm_id TEXT, anm_nm TEXT, asha_id TEXT, asha_nm TEXT, vst_no TEXT, vst_dt TEXT, "+
                        "use_fmpm_yn TEXT, use_fmp_method TEXT, use_fmp_method_oth TEXT, fmpm_vldfr TEXT, msd_prd TEXT, preg_test_yn TEXT, " +
                        "preg_test_stat TEXT, remarks TEXT, usr_cd TEXT, cn_bk_code TEXT, sid TEXT, vl_code TEXT, fin_yr TEXT, app_ver TEXT, " +
                        "file_id TEXT, obj_dt_tm TEXT, obj_imei TEXT, rch_stat TEXT, upd_stat TEXT, rch_id TEXT, rsn_ec_strliz TEXT, "+
                        "rsn_ec_strliz_oth TEXT, faci_type_fmp TEXT, faci_type_fmp_oth TEXT, ec_death_yn TEXT, ec_death_dt TEXT, "+
                        "ec_death_place TEXT, ec_death_place_oth TEXT, ec_death_resn TEXT)");

                db.execSQL("CREATE TABLE IF NOT EXISTS "+MST_EC_VISIT_CONTI_FMP+"(mct_id TEXT, conti_fmpm_yn TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS "+MST_USER_ID+"(user_id TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_CHILD_NEW_NAME +"(mct_id TEXT, mct_ch_id TEXT, ch_new_name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_PW_DELETED +"(mct_id TEXT, mct_name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_DIR_CHILD_REG_DETAILS +"(chd_type TEXT, chd_type_oth TEXT, cg_nm TEXT, " +
                        "cg_mob_no TEXT, cg_aadhar_no TEXT, cg_swasthya_no TEXT, cg_gen TEXT, cg_stcd TEXT, cg_dtcd TEXT, cg_lvl TEXT, " +
                        "cg_bkub_cd TEXT, cg_vl_cd TEXT, cg_addr TEXT, rln_wth_chd TEXT, rln_wth_chd_oth TEXT, chd_id TEXT, " +
                        "chd_delv_dt TEXT, chd_m_nm TEXT, chd_f_nm TEXT, chd_sex TEXT, infant_wght_kg TEXT, usr_cd TEXT, " +
                        "sid TEXT, app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, upd_stat TEXT)");

                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_DIR_CHILD_TRACKING_DETAILS +"(chd_id TEXT, chd_type TEXT, chd_sex TEXT, cg_nm TEXT, " +
                        "cg_mob_no TEXT, imm_id TEXT, immu_nm TEXT, infant_immu_dt TEXT, aefi_serius TEXT, aefi_name TEXT, aefi_rsn TEXT, rsn_name TEXT, " +
                        "vacc_nm TEXT, vacc_batch TEXT, vacc_exp_dt TEXT, vacc_mfg TEXT, aefi_remarks TEXT, sid TEXT, usr_cd TEXT, app_ver TEXT, file_id TEXT, " +
                        "obj_dt_tm TEXT, upd_stat TEXT)");

                // SQLite identifiers are case-insensitive, so queries may name Breastfeeding or
                // Visit_Date in any letter case and still reach these columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_DIR_CHILD_MEDIAL_DETAILS +"(mct_ch_id TEXT, imm_id TEXT, Breastfeeding TEXT, " +
                        "Complentary_Feeding TEXT, Month_Complentary_Feeding TEXT, Visit_Date TEXT, Child_Weight TEXT, ifa TEXT, Diarrhoea TEXT, " +
                        "ORS_Given TEXT, Diarrhoea_prsnt TEXT, ORS_Given_prsnt TEXT, znc_ors TEXT, Pneumonia_15d TEXT, Antibiotics_Given TEXT, " +
                        "penumon_15d_ref TEXT, Pneumonia_prsnt TEXT, Antibiotics_Given_prsnt TEXT, penumon_prsnt_ref TEXT, sid TEXT, usr_cd TEXT, " +
                        "app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, upd_stat TEXT)");

                db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_PW_DELIVERY_DETAILS_COVID +"(mct_id TEXT, sl_no TEXT, preg_reg_dt TEXT, pw_name TEXT, " +
                        "last_anc_dt TEXT, edd_dt TEXT, cn_bk_code TEXT, sid TEXT, anm_id TEXT, anm_name TEXT, asha_id TEXT, asha_name TEXT, " +
                        "vill_code TEXT, name_e TEXT, delv_dt TEXT, fin_yr_delv TEXT, delv_tm TEXT, delv_place_id TEXT, delv_place_name TEXT," +
                        " delv_loc TEXT, delv_loc_name TEXT, delv_loc_oth TEXT, delv_conduct_nm TEXT, delv_conduct_oth TEXT, delv_type_nm TEXT, " +
                        "delv_completion_id TEXT, delv_completion_oth TEXT, delv_none TEXT, delv_outcome TEXT, delv_lbirth TEXT, delv_sbirth TEXT, " +
                        "discharge_dt TEXT, discharge_tm TEXT, payment_recv_yn TEXT, payment_jsy_dt TEXT, payment_chq_no TEXT, " +
                        "app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, obj_imei TEXT, rch_stat TEXT, upd_stat TEXT, usr_cd TEXT, " +
                        "rch_id TEXT, cov_vacc_ds TEXT, cov_vacc_nm TEXT, vacc_nm_oth TEXT)");

            }
            catch (SQLException se){
                // The error is only logged, so construction still succeeds; callers find out about
                // a missing table only when their own SQL fails against it.
                se.printStackTrace();
            }
        }

    }

    /**
     * SQLiteOpenHelper calls this only when the file's user_version is 0, then records
     * DATABASE_VERSION. Because exceptions are caught inside, onCreate always returns normally and
     * the version is recorded even if some tables failed. In that case onCreate is not called
     * again, and only the constructor's block can add the missing tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try{
            db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_NOTIFICATION +" (noti_dt TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_BANK +" (code TEXT, name TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_PO +" (dt_code TEXT, dt_name TEXT, bk_code TEXT, bk_name TEXT, po_code TEXT, po_name TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_ANM_DETAILS +" (anm_id TEXT, anm_name TEXT, anm_mob TEXT, bk_code TEXT, bk_name TEXT, dt_code TEXT, dt_name TEXT, sc_code TEXT, sc_name TEXT)");
            // Unlike the constructor's list, this one leaves out mst_vl_details and
            // mst_asha_details.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + MST_SC_VL_ASHA +"(sc_code TEXT, sc_name TEXT, asha_id TEXT, asha_name TEXT, vl_code TEXT, vl_name TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_EC_DATA +"(dt_code TEXT, dt_name TEXT, bk_code TEXT, " +
                    "bk_name TEXT, sc_code TEXT, sc_name TEXt, vl_code TEXT, vl_name TEXT, mct_id TEXT, mct_disp_id TEXT, "+
                    "mct_id_yr TEXt, srl_no TEXT, anm_id TEXT, asha_id TEXT, woman_nm TEXT, husband_nm TEXT, enrl_no TEXT, "+
                    "aadhaar_no TEXT, bnk_ac_no TEXT, bnk_nm TEXT, aadhaar_lnkd TEXt, bnk_brnch TEXT, ifsc_code TEXT, "+
                    "hus_enrl_no TEXT, hus_aadhaar_no TEXT, hus_bnk_ac_no TEXT, hus_bnk_nm TEXT, hus_aadhaar_lnkd TEXT, "+
                    "hus_bnk_brnch TEXT, hus_ifsc_cd TEXT, whos_mb TEXT, mob_no TEXT, reg_dt TEXT, fin_yr TEXT, cur_age_yr TEXT, "+
                    "age_mrg TEXT, hus_cur_age_yr TEXT, hus_age_mrg TEXT, ec_st_cd TEXT, ec_dt_cd TEXT, ec_lvl TEXT, "+
                    "ec_bk_ub_cd TEXT, ec_vl_cd TEXT, ec_add TEXT, ec_pin TEXT, ec_relgn TEXT, ec_cas TEXT, ec_apl_bpl TEXT, "+
                    "ec_chld_brn_m TEXT, ec_chld_brn_f TEXT, ec_chld_liv_m TEXT, ec_chld_liv_f TEXT, ec_yng_chld_age_y TEXT, "+
                    "ec_yng_chld_age_m TEXT, ec_yng_chld_sx TEXT, ec_infrtl_stat TEXT, ec_infrtl_y_ref TEXT, ec_ref_dtl TEXT, "+
                    "ec_benf_stat TEXT, ec_inact_cs TEXT, elig_cs TEXT, usr_cd TEXT, rec_ins_date TEXT, rec_upd_date TEXT, "+
                    "app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, obj_imei TEXT, rch_stat TEXT, rch_id TEXT, swstha_crd TEXT, "+
                    "po_ac_no TEXT, po_code TEXT, po_code_oth TEXT, po_aadhaar_linked TEXT, occu TEXT, occu_oth TEXT, "+
                    "edu_lvl TEXT, edu_lvl_oth TEXt, dob TEXT, hus_occu TEXT, hus_occu_oth TEXT, hus_edu_lvl TEXT, "+
                    "hus_edu_lvl_oth TEXT, hus_dob TEXt, no_chld_brn_o TEXT, no_chld_liv_o TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_RCH_STATUS_DATA +"(rch_id TEXT, rch_stat TEXT, rch_ins_date TEXT, anm_id TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_WORK_PLAN_DETAILS +"(sl_no TEXT, dt_name TEXT, bk_name TEXT, sc_name TEXT, "+
                    "vl_name TEXT, anm_name TEXT, asha_name TEXT, infant_name TEXT, dob TEXT, infant_mob TEXT, infant_add TEXT, "+
                    "infant_mom_nm TEXT, serv_due TEXT, jsy_ben TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_EC_VISIT_DETAILS_NEW_VER +"(mct_id TEXT, name_wom TEXT, cur_age_yr TEXT, " +
                    "reg_dt TEXT, mdds_code TEXT, name_e TEXT, anm_id TEXT, anm_nm TEXT, asha_id TEXT, asha_nm TEXT, vst_no TEXT, vst_dt TEXT, "+
                    "use_fmpm_yn TEXT, use_fmp_method TEXT, use_fmp_method_oth TEXT, fmpm_vldfr TEXT, msd_prd TEXT, preg_test_yn TEXT, " +
                    "preg_test_stat TEXT, remarks TEXT, usr_cd TEXT, cn_bk_code TEXT, sid TEXT, vl_code TEXT, fin_yr TEXT, app_ver TEXT, " +
                    "file_id TEXT, obj_dt_tm TEXT, obj_imei TEXT, rch_stat TEXT, upd_stat TEXT, rch_id TEXT, rsn_ec_strliz TEXT, "+
                    "rsn_ec_strliz_oth TEXT, faci_type_fmp TEXT, faci_type_fmp_oth TEXT, ec_death_yn TEXT, ec_death_dt TEXT, "+
                    "ec_death_place TEXT, ec_death_place_oth TEXT, ec_death_resn TEXT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS "+MST_EC_VISIT_CONTI_FMP+"(mct_id TEXT, conti_fmpm_yn TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+MST_USER_ID+"(user_id TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_CHILD_NEW_NAME +"(mct_id TEXT, mct_ch_id TEXT, ch_new_name TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_PW_DELETED +"(mct_id TEXT, mct_name TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_DIR_CHILD_REG_DETAILS +"(chd_type TEXT, chd_type_oth TEXT, cg_nm TEXT, " +
                    "cg_mob_no TEXT, cg_aadhar_no TEXT, cg_swasthya_no TEXT, cg_gen TEXT, cg_stcd TEXT, cg_dtcd TEXT, cg_lvl TEXT, " +
                    "cg_bkub_cd TEXT, cg_vl_cd TEXT, cg_addr TEXT, rln_wth_chd TEXT, rln_wth_chd_oth TEXT, chd_id TEXT, " +
                    "chd_delv_dt TEXT, chd_m_nm TEXT, chd_f_nm TEXT, chd_sex TEXT, infant_wght_kg TEXT, usr_cd TEXT, " +
                    "sid TEXT, app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, upd_stat TEXT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_DIR_CHILD_TRACKING_DETAILS +"(chd_id TEXT, chd_type TEXT, chd_sex TEXT, cg_nm TEXT, " +
                    "cg_mob_no TEXT, imm_id TEXT, immu_nm TEXT, infant_immu_dt TEXT, aefi_serius TEXT, aefi_name TEXT, aefi_rsn TEXT, rsn_name TEXT, " +
                    "vacc_nm TEXT, vacc_batch TEXT, vacc_exp_dt TEXT, vacc_mfg TEXT, aefi_remarks TEXT, sid TEXT, usr_cd TEXT, app_ver TEXT, file_id TEXT, " +
                    "obj_dt_tm TEXT, upd_stat TEXT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_DIR_CHILD_MEDIAL_DETAILS +"(mct_ch_id TEXT, imm_id TEXT, Breastfeeding TEXT, " +
                    "Complentary_Feeding TEXT, Month_Complentary_Feeding TEXT, Visit_Date TEXT, Child_Weight TEXT, ifa TEXT, Diarrhoea TEXT, " +
                    "ORS_Given TEXT, Diarrhoea_prsnt TEXT, ORS_Given_prsnt TEXT, znc_ors TEXT, Pneumonia_15d TEXT, Antibiotics_Given TEXT, " +
                    "penumon_15d_ref TEXT, Pneumonia_prsnt TEXT, Antibiotics_Given_prsnt TEXT, penumon_prsnt_ref TEXT, sid TEXT, usr_cd TEXT, " +
                    "app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, upd_stat TEXT)");

            db.execSQL("CREATE TABLE IF NOT EXISTS "+ MST_PW_DELIVERY_DETAILS_COVID +"(mct_id TEXT, sl_no TEXT, preg_reg_dt TEXT, pw_name TEXT, " +
                    "last_anc_dt TEXT, edd_dt TEXT, cn_bk_code TEXT, sid TEXT, anm_id TEXT, anm_name TEXT, asha_id TEXT, asha_name TEXT, " +
                    "vill_code TEXT, name_e TEXT, delv_dt TEXT, fin_yr_delv TEXT, delv_tm TEXT, delv_place_id TEXT, delv_place_name TEXT," +
                    " delv_loc TEXT, delv_loc_name TEXT, delv_loc_oth TEXT, delv_conduct_nm TEXT, delv_conduct_oth TEXT, delv_type_nm TEXT, " +
                    "delv_completion_id TEXT, delv_completion_oth TEXT, delv_none TEXT, delv_outcome TEXT, delv_lbirth TEXT, delv_sbirth TEXT, " +
                    "discharge_dt TEXT, discharge_tm TEXT, payment_recv_yn TEXT, payment_jsy_dt TEXT, payment_chq_no TEXT, " +
                    "app_ver TEXT, file_id TEXT, obj_dt_tm TEXT, obj_imei TEXT, rch_stat TEXT, upd_stat TEXT, usr_cd TEXT, " +
                    "rch_id TEXT, cov_vacc_ds TEXT, cov_vacc_nm TEXT, vacc_nm_oth TEXT)");
        }
        catch (SQLException se){
            // Logged and swallowed like the constructor's catch; statements after the failing one
            // are skipped.
            se.printStackTrace();
        }
    }

    /**
     * Empty, so opening an older file under DATABASE_VERSION only updates the stored version
     * number; no table is dropped, altered or migrated here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * Runs the query text exactly as given, with no bound arguments, so any values must already be
     * quoted inside rawQry. The database stays open because the returned Cursor reads from it; the
     * caller owns the cursor and must close it.
     */
    public Cursor getData(String rawQry){
        // Logs the full SQL text, including any values embedded in it, under the tag "SQL ::: ".
        Log.d("SQL ::: ", rawQry);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(rawQry, null);
        return cursor;
    }

    /**
     * tableName is expected to be one of the constants below, and the keys of cv are column names
     * of that table; each column is TEXT, so values are stored as text.
     */
    public void insertData(ContentValues cv, String tableName){
        SQLiteDatabase db = this.getWritableDatabase();
        // insertOrThrow raises an SQLException when the row cannot be stored. A ContentValues key
        // that names no column, or an empty ContentValues (the null column hack is null),
        // therefore reaches the caller as an error instead of losing the row silently.
        db.insertOrThrow(tableName, null, cv);
        // Closing the database obtained from the helper shuts the connection the helper caches, so
        // the next getReadableDatabase or getWritableDatabase call opens it again.
        db.close();
    }


    /**
     * Runs any single SQL statement, not only DELETE. Like updateData, an SQLException from bad
     * SQL reaches the caller.
     */
    public void deleteData(String sDelQry){
        SQLiteDatabase db = this.getWritableDatabase();
        // The statement text is built entirely by the caller and runs with no bound arguments, so
        // quoting any values is the caller's job.
        db.execSQL(sDelQry);
        db.close();
    }

    /**
     * Errors are printed and then rethrown, so the caller can tell a failed update from a
     * successful one.
     */
    public void updateData(String sUpdQry){
        try{
            // Printed to standard output, which Android routes to logcat, before execution, so the
            // statement is visible even when it fails.
            System.out.println("UPDATE SQL ::: " + sUpdQry);
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(sUpdQry);
            db.close();
        }
        catch (SQLException se){
            System.out.println("UPDATE_SQL_EXp = " + sUpdQry);
            se.printStackTrace();
            // Rethrowing the same SQLException keeps its type and stack trace for the caller after
            // the local logging.
            throw se;
        }

    }

    /**
     * Table names used both by the CREATE statements above and by callers that build SQL. As
     * static final String constants they are set before any constructor runs, so using them above
     * their declarations works.
     */
    public static final String MST_NOTIFICATION = "mst_notification";
    public static final String MST_BANK = "mst_bank";
    public static final String MST_PO = "mst_po";
    public static final String MST_ANM_DETAILS = "mst_anm_details";
    public static final String MST_VL_DETAILS = "mst_vl_details";
    public static final String MST_ASHA_DETAILS = "mst_asha_details";
    public static final String MST_SC_VL_ASHA = "mst_sc_vl_asha";
    public static final String MST_EC_DATA = "mst_ec_data";
    public static final String MST_RCH_STATUS_DATA = "mst_rch_status_data";
    public static final String MST_WORK_PLAN_DETAILS = "mst_work_plan_details";
    public static final String MST_EC_VISIT_DETAILS_NEW_VER = "mst_ec_visit_details_new_ver";
    public static final String MST_EC_VISIT_CONTI_FMP = "mst_ec_visit_conti_fmp";
    public static final String MST_USER_ID = "mst_user_id";
    public static final String MST_CHILD_NEW_NAME = "mst_child_new_name";

    public static final String MST_PW_DELETED = "mst_pw_deleted";


    public static final String MST_DIR_CHILD_REG_DETAILS = "mst_dir_child_reg_details";
    public static final String MST_DIR_CHILD_TRACKING_DETAILS = "mst_dir_child_tracking_details";
    /**
     * The stored table name is spelled mst_dir_child_medical_details, while the constant reads
     * MEDIAL. SQL written by hand must use the stored spelling; code that concatenates the
     * constant gets it automatically.
     */
    public static final String MST_DIR_CHILD_MEDIAL_DETAILS = "mst_dir_child_medical_details";


    public static final String MST_PW_DELIVERY_DETAILS_COVID = "mst_pw_delivery_details_covid";
}
