/*
 * Stores and queries EcRegistration records in the mst_ec_reg_details table through Room. Writes
 * use one insertion adapter or six shared statements. Each is acquired, bound by position, run
 * inside a transaction that commits only when the statement finishes, and released in a finally
 * block. Reads bind their arguments into a pooled query, look up column indexes by name and copy
 * each cursor row into a new EcRegistration. They close the cursor and release the query on every
 * path. Full-row reads fill all 69 fields, search reads only the columns they select, and a null
 * argument bound to an equality test matches nothing.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance wraps one RoomDatabase. The adapter and statement fields are final and built once
 * in the constructor, so every method call reuses them instead of describing its SQL again. The
 * class has no other mutable state of its own; all changing state lives in the database and in the
 * shared statements, which are handed out and returned around each write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EcRegistrationDao_Impl implements EcRegistrationDao {
  // The database every method works against. Writes call beginTransaction,
  // setTransactionSuccessful and endTransaction on it, and reads pass their bound query to its
  // query method. The adapter and every shared statement below are created with this same
  // instance, so they compile their SQL against the same connection pool.
  private final RoomDatabase __db;

  // Supplies both the INSERT OR REPLACE text and the per-entity binder used by insert and
  // insertAll. The binder writes 69 values by position, so the column list in createQuery and the
  // order of bind calls must stay aligned one to one; adding a field to EcRegistration without
  // extending both would leave the new column out of every insert.
  private final EntityInsertionAdapter<EcRegistration> __insertionAdapterOfEcRegistration;

  // Holds the DELETE with no WHERE clause that empties the table; only delete acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Holds the DELETE filtered by a single mct_id placeholder; only deletePW acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  // Holds the one-column rch_stat UPDATE. Two methods, getEc2RchStatusUpdate and
  // getEc2RchStatUpdate, acquire this same object, so they run identical SQL and a change to its
  // query text changes both.
  private final SharedSQLiteStatement __preparedStmtOfGetEc2RchStatusUpdate;

  // Holds the UPDATE that rewrites woman_nm, husband_nm, whos_mob and mob_no for one mct_id; it
  // has five placeholders in total, four values and the filter.
  private final SharedSQLiteStatement __preparedStmtOfGetEc2RchWomnHusNameUpdate;

  // Holds the UPDATE that rewrites vl_code and vl_name for one mct_id; it has three placeholders,
  // two values and the filter.
  private final SharedSQLiteStatement __preparedStmtOfGetEc2VillCodeNameUpdate;

  // Holds the wide UPDATE used by getEcRegUpdate, with forty SET placeholders followed by the
  // mct_id filter, forty-one in all.
  private final SharedSQLiteStatement __preparedStmtOfGetEcRegUpdate;

  // Builds the insertion adapter and the six shared statements around the given database. Nothing
  // is read or written here: each anonymous subclass only supplies its SQL through createQuery,
  // and the adapter also supplies the binder. The methods below depend on these fields being set,
  // which the final modifier and this constructor guarantee before any method can run.
  public EcRegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous EntityInsertionAdapter subclass pairs the insert SQL with a bind method that
    // reads one EcRegistration through its getters. The adapter itself owns the compiled statement
    // and calls bind once for every entity it is given.
    this.__insertionAdapterOfEcRegistration = new EntityInsertionAdapter<EcRegistration>(__db) {
      @Override
      public String createQuery() {
        // The column list names 69 columns and the VALUES list has 69 placeholders, so placeholder
        // k receives column k; the bind method below numbers its calls 1 to 69 in that same order.
        // OR REPLACE means a row that clashes with an existing one on a primary key or unique
        // constraint deletes the old row and inserts the new one, instead of failing the statement
        // and with it the surrounding batch.
        return "INSERT OR REPLACE INTO `mst_ec_reg_details`(`id`,`dt_code`,`dt_name`,`bk_code`,`bk_name`,`sc_code`,`sc_name`,`vl_code`,`vl_name`,`mct_id`,`mct_disp_id`,`mct_id_yr`,`srl_no`,`anm_id`,`asha_id`,`woman_nm`,`husband_nm`,`enrl_no`,`aadhaar_no`,`bnk_ac_no`,`bnk_nm`,`aadhaar_lnkd`,`bnk_brnch`,`ifsc_cd`,`hus_enrl_no`,`hus_aadhaar_no`,`hus_bnk_ac_no`,`hus_bnk_nm`,`hus_aadhaar_lnkd`,`hus_bnk_brnch`,`hus_ifsc_cd`,`whos_mob`,`mob_no`,`reg_dt`,`fin_yr`,`cur_age_yr`,`age_mrg`,`hus_cur_age_yr`,`hus_age_mrg`,`ec_st_cd`,`ec_dt_cd`,`ec_lvl`,`ec_bk_ub_cd`,`ec_vl_cd`,`ec_add`,`ec_pin`,`ec_relgn`,`ec_cas`,`ec_apl_bpl`,`ec_chld_brn_m`,`ec_chld_brn_f`,`ec_chld_liv_m`,`ec_chld_liv_f`,`ec_yng_chld_age_y`,`ec_yng_chld_age_m`,`ec_yng_chld_sx`,`ec_infrtl_stat`,`ec_infrtl_y_ref`,`ec_ref_dtl`,`ec_benf_stat`,`ec_inact_cs`,`elig_cs`,`usr_cd`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the statement for one entity. Every field is checked for null first because the bind
      // calls for text and numbers take a real value; a null getter result is written as SQL NULL
      // through bindNull at the same position, so the placeholder count never shifts.
      @Override
      public void bind(SupportSQLiteStatement stmt, EcRegistration value) {
        // id is the only field bound as a number, with bindLong; the null check must come first
        // because unboxing a null Long would throw. Every other column from here on is bound as
        // text with bindString, including the ones that hold counts and ages.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDt_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDt_code());
        }
        if (value.getDt_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDt_name());
        }
        if (value.getBk_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBk_code());
        }
        if (value.getBk_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBk_name());
        }
        if (value.getSc_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSc_code());
        }
        if (value.getSc_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSc_name());
        }
        if (value.getVl_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVl_code());
        }
        if (value.getVl_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVl_name());
        }
        // Placeholder 10 is mct_id, the column that deletePW, every UPDATE in this class and many
        // of the searches filter on, so the value written here decides which later calls can find
        // or change this row.
        if (value.getMct_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMct_id());
        }
        if (value.getMct_disp_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMct_disp_id());
        }
        if (value.getMct_id_yr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMct_id_yr());
        }
        if (value.getSrl_no() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSrl_no());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAnm_id());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAsha_id());
        }
        if (value.getWoman_nm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWoman_nm());
        }
        if (value.getHusband_nm() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHusband_nm());
        }
        if (value.getEnrl_no() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEnrl_no());
        }
        // Placeholder 19 takes aadhaar_no; the advanced search and the _del search variants read
        // this column back, and getEcRegUpdate can later overwrite it.
        if (value.getAadhaar_no() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAadhaar_no());
        }
        if (value.getBnk_ac_no() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBnk_ac_no());
        }
        if (value.getBnk_nm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBnk_nm());
        }
        if (value.getAadhaar_lnkd() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAadhaar_lnkd());
        }
        if (value.getBnk_brnch() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBnk_brnch());
        }
        if (value.getIfsc_cd() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIfsc_cd());
        }
        if (value.getHus_enrl_no() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHus_enrl_no());
        }
        if (value.getHus_aadhaar_no() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHus_aadhaar_no());
        }
        if (value.getHus_bnk_ac_no() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHus_bnk_ac_no());
        }
        if (value.getHus_bnk_nm() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHus_bnk_nm());
        }
        if (value.getHus_aadhaar_lnkd() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getHus_aadhaar_lnkd());
        }
        if (value.getHus_bnk_brnch() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHus_bnk_brnch());
        }
        if (value.getHus_ifsc_cd() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHus_ifsc_cd());
        }
        if (value.getWhos_mob() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWhos_mob());
        }
        // Placeholders 32 and 33 carry whos_mob and mob_no; getEc2RchWomnHusNameUpdate and
        // getEcRegUpdate can later rewrite both together for the same mct_id.
        if (value.getMob_no() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMob_no());
        }
        if (value.getReg_dt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getReg_dt());
        }
        if (value.getFin_yr() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFin_yr());
        }
        // The age columns from here to hus_age_mrg are written as strings, like the rest; no
        // numeric conversion or range check happens in this binder, so whatever text the entity
        // holds is stored as is.
        if (value.getCur_age_yr() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCur_age_yr());
        }
        if (value.getAge_mrg() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAge_mrg());
        }
        if (value.getHus_cur_age_yr() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getHus_cur_age_yr());
        }
        if (value.getHus_age_mrg() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getHus_age_mrg());
        }
        if (value.getEc_st_cd() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEc_st_cd());
        }
        if (value.getEc_dt_cd() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEc_dt_cd());
        }
        if (value.getEc_lvl() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEc_lvl());
        }
        if (value.getEc_bk_ub_cd() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEc_bk_ub_cd());
        }
        if (value.getEc_vl_cd() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEc_vl_cd());
        }
        if (value.getEc_add() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEc_add());
        }
        if (value.getEc_pin() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEc_pin());
        }
        if (value.getEc_relgn() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEc_relgn());
        }
        if (value.getEc_cas() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getEc_cas());
        }
        if (value.getEc_apl_bpl() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getEc_apl_bpl());
        }
        // The child count and age columns that follow are also bound as text. Any arithmetic on
        // them has to parse the strings after they are read back, because the cursor code in this
        // class reads them with getString.
        if (value.getEc_chld_brn_m() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getEc_chld_brn_m());
        }
        if (value.getEc_chld_brn_f() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getEc_chld_brn_f());
        }
        if (value.getEc_chld_liv_m() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getEc_chld_liv_m());
        }
        if (value.getEc_chld_liv_f() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getEc_chld_liv_f());
        }
        if (value.getEc_yng_chld_age_y() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getEc_yng_chld_age_y());
        }
        if (value.getEc_yng_chld_age_m() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getEc_yng_chld_age_m());
        }
        if (value.getEc_yng_chld_sx() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getEc_yng_chld_sx());
        }
        if (value.getEc_infrtl_stat() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getEc_infrtl_stat());
        }
        if (value.getEc_infrtl_y_ref() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getEc_infrtl_y_ref());
        }
        if (value.getEc_ref_dtl() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getEc_ref_dtl());
        }
        if (value.getEc_benf_stat() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getEc_benf_stat());
        }
        if (value.getEc_inact_cs() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getEc_inact_cs());
        }
        if (value.getElig_cs() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getElig_cs());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getUsr_cd());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getObj_imei());
        }
        // rch_stat sits at placeholder 68. The search methods filter on it with equality or IN
        // lists, so the exact string stored here decides which of those searches return the row.
        if (value.getRch_stat() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getRch_stat());
        }
        // rch_id closes the list at placeholder 69, matching the last column name and the last ?
        // in createQuery; nothing is bound past this index.
        if (value.getRch_id() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getRch_id());
        }
      }
    };
    // The DELETE has no WHERE clause, so running it removes every row while leaving the table and
    // its definition in place.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_ec_reg_details";
        return _query;
      }
    };
    // A single placeholder compares mct_id by equality, so only rows whose mct_id exactly equals
    // the bound string are removed.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_ec_reg_details WHERE mct_id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new rch_stat and placeholder 2 is the mct_id filter. Callers must bind
    // in that order even though their Java parameters list mct_id first.
    this.__preparedStmtOfGetEc2RchStatusUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_ec_reg_details SET rch_stat = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // Placeholders 1 to 4 follow the SET list (woman_nm, husband_nm, whos_mob, mob_no) and
    // placeholder 5 is the mct_id filter in the WHERE clause.
    this.__preparedStmtOfGetEc2RchWomnHusNameUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_ec_reg_details SET woman_nm = ?, husband_nm = ?, whos_mob = ?, mob_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // Placeholder 1 sets vl_code, placeholder 2 sets vl_name, and placeholder 3 selects rows by
    // mct_id.
    this.__preparedStmtOfGetEc2VillCodeNameUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_ec_reg_details SET vl_code = ?, vl_name = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // The widest shared statement, used only by getEcRegUpdate.
    this.__preparedStmtOfGetEcRegUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Forty placeholders follow the SET list from srl_no to hus_age_mrg and the forty-first is
        // the mct_id filter. Columns absent from the SET list, such as dt_code, sc_code, enrl_no,
        // fin_yr, ec_relgn, elig_cs, app_ver, rch_stat and rch_id, keep their stored values when
        // this runs. Within the list the four age columns come after usr_cd, an order unlike the
        // insert column list, so bind indexes must be taken from this string and not from the
        // insert.
        final String _query = "UPDATE mst_ec_reg_details SET srl_no=?, woman_nm = ?, husband_nm = ?, aadhaar_no=?, bnk_ac_no = ?, bnk_nm = ?, aadhaar_lnkd=?, bnk_brnch=?, ifsc_cd=?, hus_aadhaar_no=?, hus_bnk_ac_no=?, hus_bnk_nm=?, hus_aadhaar_lnkd=?, hus_bnk_brnch=?, hus_ifsc_cd=?, ec_st_cd=?, ec_dt_cd=?, ec_lvl=?, ec_bk_ub_cd=?, ec_vl_cd=?, ec_add=?, ec_pin=?, whos_mob =?, mob_no =?,  reg_dt=?, ec_chld_brn_m=?, ec_chld_brn_f=?, ec_chld_liv_m=?, ec_chld_liv_f=?, ec_yng_chld_age_y=?, ec_yng_chld_age_m=?, ec_yng_chld_sx=?, ec_infrtl_stat=?, ec_infrtl_y_ref=?, ec_ref_dtl=?, usr_cd=?, cur_age_yr=?, age_mrg=?, hus_cur_age_yr=?, hus_age_mrg=? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  // Writes every entity in regClients in one transaction. If any single insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written in
  // this call, so the batch lands entirely or not at all. If the caller already holds a
  // transaction, this one nests inside it and the outermost transaction decides whether anything
  // commits.
  @Override
  public void insert(List<EcRegistration> regClients) {
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, calls bind and executes it once per element
      // in list order, then releases the statement. Because of OR REPLACE, two elements that clash
      // on a key leave only the later one in the table.
      __insertionAdapterOfEcRegistration.insert(regClients);
      // Marking success only after the whole list has been written is what makes the batch all or
      // nothing; an exception thrown inside the adapter jumps straight to the finally block
      // without reaching this call.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is never left open; it commits when the
      // transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts or replaces each record in ecRegistration inside one transaction, with the same conflict rule
  // as insert.
  @Override
  public void insertAll(List<EcRegistration> ecRegistration) {
    // insertAll and insert share the adapter and the same begin, mark, end sequence, so the only
    // difference between them is the parameter name. Because the whole list runs inside one
    // transaction, a failure on any element also discards every element inserted before it in the
    // same call.
    __db.beginTransaction();
    try {
      // A null list makes the adapter throw while iterating, before any row is written and before
      // the transaction is marked successful; the finally block then ends the transaction with a
      // rollback.
      __insertionAdapterOfEcRegistration.insert(ecRegistration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the table. The shared DELETE is taken, run inside a transaction and
  // handed back, the same shape every write method in this class follows.
  @Override
  public void delete() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // the shared statement is held for the whole unit of work and another write cannot reuse it
    // halfway through.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, but the count is discarded, so a
      // caller cannot tell an empty table from a full one after this returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release sits in finally after endTransaction, so the shared statement goes back for reuse
      // even when the delete throws; later calls can then pick up the same compiled statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes the rows with the given mct_id. Any number of rows, including none, may be removed.
  @Override
  public void deletePW(String mct_id) {
    // A null mct_id is bound as NULL, and because mct_id = NULL is never true in SQL, that call
    // deletes nothing and completes without error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      // Index 1 is the only placeholder in this DELETE; the null branch still binds that index so
      // the statement never runs with a value left from an earlier use.
      int _argIndex = 1;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

  // Sets rch_stat on every row whose mct_id equals the given value, inside one transaction. The
  // Java parameters come in the order mct_id, rch_stat, but the SQL takes rch_stat at placeholder
  // 1 and mct_id at 2, so the bindings below reverse them. Example: calling with ("M1", "S") runs
  // UPDATE mst_ec_reg_details SET rch_stat = 'S' WHERE mct_id = 'M1'.
  @Override
  public void getEc2RchStatusUpdate(String mct_id, String rch_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetEc2RchStatusUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null rch_stat is bound as NULL, so the column is cleared on the matching rows rather
      // than left holding its old value.
      if (rch_stat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rch_stat);
      }
      _argIndex = 2;
      // A null mct_id makes the WHERE clause true for no row, so nothing is updated and no error
      // is raised.
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // The number of rows updated is discarded; an mct_id that matches nothing looks the same to
      // the caller as one that matched several rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetEc2RchStatusUpdate.release(_stmt);
    }
  }

  // Overwrites the name and phone columns of the rows matching mctid, in one transaction. mctid
  // comes first in the parameter list but is bound last, at placeholder 5; rchwom, rchhus, ccmob
  // and mob_no fill placeholders 1 to 4 in SET order. So ccmob is written into whos_mob, and
  // mob_no into the column of the same name.
  @Override
  public void getEc2RchWomnHusNameUpdate(String mctid, String rchwom, String rchhus, String ccmob,
      String mob_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetEc2RchWomnHusNameUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // All four values are written even when null; passing null for any of them sets that column
      // to NULL rather than keeping what was stored, so a caller changing only one column must
      // pass the current values of the other three.
      if (rchwom == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rchwom);
      }
      _argIndex = 2;
      if (rchhus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rchhus);
      }
      _argIndex = 3;
      if (ccmob == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ccmob);
      }
      _argIndex = 4;
      if (mob_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mob_no);
      }
      // The filter value is bound at index 5, after the four SET values, because the WHERE clause
      // follows the SET list in the SQL text.
      _argIndex = 5;
      if (mctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctid);
      }
      // As in the other updates, the affected-row count is dropped, so a mctid with no row is not
      // reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetEc2RchWomnHusNameUpdate.release(_stmt);
    }
  }

  // Rewrites vl_code and vl_name for the rows whose mct_id matches. villcode goes to placeholder
  // 1, villname to 2 and mct_id to 3, although mct_id is the first parameter. No other column
  // changes; ec_vl_cd, for example, keeps its stored value because it is not in this SET list.
  @Override
  public void getEc2VillCodeNameUpdate(String mct_id, String villcode, String villname) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetEc2VillCodeNameUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (villcode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, villcode);
      }
      // villname is bound independently of villcode, so a null here clears vl_name even when
      // villcode is a real value, and the two columns can end up describing different places if
      // callers pass values that do not belong together.
      _argIndex = 2;
      if (villname == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, villname);
      }
      _argIndex = 3;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // The update runs once for all matching rows; if several rows share this mct_id, every one
      // of them receives the same vl_code and vl_name.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetEc2VillCodeNameUpdate.release(_stmt);
    }
  }

  // Acquires the same shared statement as getEc2RchStatusUpdate and binds it the same way,
  // rch_stat at 1 and mct_id at 2, so for equal arguments the two methods leave the table in the
  // same state. Both acquire one SharedSQLiteStatement object, so each must release it in its
  // finally block as done here.
  @Override
  public void getEc2RchStatUpdate(String mct_id, String rch_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetEc2RchStatusUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (rch_stat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rch_stat);
      }
      _argIndex = 2;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // Runs the single-column UPDATE; rows whose mct_id differs are untouched and the number of
      // rows changed is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetEc2RchStatusUpdate.release(_stmt);
    }
  }

  // Rewrites forty columns of the rows matching mct_id with one statement in one transaction.
  // Binding follows the SET list, not the parameter list: srl_no is placeholder 1, hus_age_mrg is
  // placeholder 40, and mct_id, the first parameter, is bound last at 41. Every value is written
  // as given, so a caller that means to keep a column must pass its current value, and null clears
  // it.
  @Override
  public void getEcRegUpdate(final java.lang.String mct_id, final java.lang.String srl_no,
      final java.lang.String woman_nm, final java.lang.String husband_nm,
      final java.lang.String aadhaar_no, final java.lang.String bnk_ac_no,
      final java.lang.String bnk_nm, final java.lang.String aadhaar_lnkd,
      final java.lang.String bnk_brnch, final java.lang.String ifsc_cd,
      final java.lang.String hus_aadhaar_no, final java.lang.String hus_bnk_ac_no,
      final java.lang.String hus_bnk_nm, final java.lang.String hus_aadhaar_lnkd,
      final java.lang.String hus_bnk_brnch, final java.lang.String hus_ifsc_cd,
      final java.lang.String ec_st_cd, final java.lang.String ec_dt_cd,
      final java.lang.String ec_lvl, final java.lang.String ec_bk_ub_cd,
      final java.lang.String ec_vl_cd, final java.lang.String ec_add, final java.lang.String ec_pin,
      final java.lang.String whos_mob, final java.lang.String mob_no, final java.lang.String reg_dt,
      final java.lang.String ec_chld_brn_m, final java.lang.String ec_chld_brn_f,
      final java.lang.String ec_chld_liv_m, final java.lang.String ec_chld_liv_f,
      final java.lang.String ec_yng_chld_age_y, final java.lang.String ec_yng_chld_age_m,
      final java.lang.String ec_yng_chld_sx, final java.lang.String ec_infrtl_stat,
      final java.lang.String ec_infrtl_y_ref, final java.lang.String ec_ref_dtl,
      final java.lang.String usr_cd, final java.lang.String cur_age_yr,
      final java.lang.String age_mrg, final java.lang.String hus_cur_age_yr,
      final java.lang.String hus_age_mrg) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetEcRegUpdate.acquire();
    __db.beginTransaction();
    try {
      // Index 1 is srl_no, the first SET column; each following block sets _argIndex explicitly,
      // so moving one block does not shift the others, but the index must still match the column's
      // position in the SQL.
      int _argIndex = 1;
      if (srl_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, srl_no);
      }
      _argIndex = 2;
      if (woman_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, woman_nm);
      }
      _argIndex = 3;
      if (husband_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, husband_nm);
      }
      _argIndex = 4;
      if (aadhaar_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, aadhaar_no);
      }
      // bnk_ac_no takes placeholder 5 and bnk_nm 6; the bank fields for the woman occupy
      // placeholders 5 to 9 and the husband's aadhaar and bank fields 10 to 15.
      _argIndex = 5;
      if (bnk_ac_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bnk_ac_no);
      }
      _argIndex = 6;
      if (bnk_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bnk_nm);
      }
      _argIndex = 7;
      if (aadhaar_lnkd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, aadhaar_lnkd);
      }
      _argIndex = 8;
      if (bnk_brnch == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bnk_brnch);
      }
      _argIndex = 9;
      if (ifsc_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ifsc_cd);
      }
      _argIndex = 10;
      if (hus_aadhaar_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_aadhaar_no);
      }
      _argIndex = 11;
      if (hus_bnk_ac_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_bnk_ac_no);
      }
      _argIndex = 12;
      if (hus_bnk_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_bnk_nm);
      }
      _argIndex = 13;
      if (hus_aadhaar_lnkd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_aadhaar_lnkd);
      }
      _argIndex = 14;
      if (hus_bnk_brnch == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_bnk_brnch);
      }
      _argIndex = 15;
      if (hus_ifsc_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_ifsc_cd);
      }
      // Placeholders 16 to 22 carry the ec_ location and address columns, ec_st_cd through ec_pin,
      // in the order the SET list names them.
      _argIndex = 16;
      if (ec_st_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_st_cd);
      }
      _argIndex = 17;
      if (ec_dt_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_dt_cd);
      }
      _argIndex = 18;
      if (ec_lvl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_lvl);
      }
      _argIndex = 19;
      if (ec_bk_ub_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_bk_ub_cd);
      }
      _argIndex = 20;
      if (ec_vl_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_vl_cd);
      }
      _argIndex = 21;
      if (ec_add == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_add);
      }
      _argIndex = 22;
      if (ec_pin == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_pin);
      }
      // whos_mob and mob_no take placeholders 23 and 24, after the address group, because the SET
      // list places them there even though the insert column list puts them earlier.
      _argIndex = 23;
      if (whos_mob == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, whos_mob);
      }
      _argIndex = 24;
      if (mob_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mob_no);
      }
      // reg_dt is placeholder 25, followed by the child counts and youngest-child fields at 26 to
      // 32 and the ec_infrtl and ec_ref columns at 33 to 35.
      _argIndex = 25;
      if (reg_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, reg_dt);
      }
      _argIndex = 26;
      if (ec_chld_brn_m == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_chld_brn_m);
      }
      _argIndex = 27;
      if (ec_chld_brn_f == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_chld_brn_f);
      }
      _argIndex = 28;
      if (ec_chld_liv_m == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_chld_liv_m);
      }
      _argIndex = 29;
      if (ec_chld_liv_f == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_chld_liv_f);
      }
      _argIndex = 30;
      if (ec_yng_chld_age_y == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_yng_chld_age_y);
      }
      _argIndex = 31;
      if (ec_yng_chld_age_m == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_yng_chld_age_m);
      }
      _argIndex = 32;
      if (ec_yng_chld_sx == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_yng_chld_sx);
      }
      _argIndex = 33;
      if (ec_infrtl_stat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_infrtl_stat);
      }
      _argIndex = 34;
      if (ec_infrtl_y_ref == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_infrtl_y_ref);
      }
      _argIndex = 35;
      if (ec_ref_dtl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ec_ref_dtl);
      }
      // usr_cd is placeholder 36; the four age columns come after it at 37 to 40, matching the
      // tail of the SET list.
      _argIndex = 36;
      if (usr_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, usr_cd);
      }
      // cur_age_yr, age_mrg, hus_cur_age_yr and hus_age_mrg fill placeholders 37 to 40 and are
      // written as text like every other value here.
      _argIndex = 37;
      if (cur_age_yr == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cur_age_yr);
      }
      _argIndex = 38;
      if (age_mrg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, age_mrg);
      }
      _argIndex = 39;
      if (hus_cur_age_yr == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_cur_age_yr);
      }
      _argIndex = 40;
      if (hus_age_mrg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hus_age_mrg);
      }
      // mct_id binds last, at 41, because the WHERE clause follows all forty SET assignments in
      // the SQL string.
      _argIndex = 41;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // One execution updates every row whose mct_id matches; the count is discarded and nothing
      // signals when no row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetEcRegUpdate.release(_stmt);
    }
  }

  // Reads every row of the table and returns a fully populated EcRegistration for each. With no
  // ORDER BY, the row order is whatever SQLite produces. The whole table is loaded into memory at
  // once, and an empty table yields an empty list rather than null.
  @Override
  public List<EcRegistration> getAll() {
    final String _sql = "SELECT * FROM mst_ec_reg_details";
    // acquire is given the SQL and its argument count, zero here, and returns a query object from
    // Room's pool; the finally block must release it so the pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside any transaction, unlike the writes; the returned cursor is closed in
    // the finally block below whatever happens in between.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow fails
      // immediately if the result lacks a named column, so a table missing any of the 69 columns
      // makes this method throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctDispId = _cursor.getColumnIndexOrThrow("mct_disp_id");
      final int _cursorIndexOfMctIdYr = _cursor.getColumnIndexOrThrow("mct_id_yr");
      final int _cursorIndexOfSrlNo = _cursor.getColumnIndexOrThrow("srl_no");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfEnrlNo = _cursor.getColumnIndexOrThrow("enrl_no");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final int _cursorIndexOfBnkAcNo = _cursor.getColumnIndexOrThrow("bnk_ac_no");
      final int _cursorIndexOfBnkNm = _cursor.getColumnIndexOrThrow("bnk_nm");
      final int _cursorIndexOfAadhaarLnkd = _cursor.getColumnIndexOrThrow("aadhaar_lnkd");
      final int _cursorIndexOfBnkBrnch = _cursor.getColumnIndexOrThrow("bnk_brnch");
      final int _cursorIndexOfIfscCd = _cursor.getColumnIndexOrThrow("ifsc_cd");
      final int _cursorIndexOfHusEnrlNo = _cursor.getColumnIndexOrThrow("hus_enrl_no");
      final int _cursorIndexOfHusAadhaarNo = _cursor.getColumnIndexOrThrow("hus_aadhaar_no");
      final int _cursorIndexOfHusBnkAcNo = _cursor.getColumnIndexOrThrow("hus_bnk_ac_no");
      final int _cursorIndexOfHusBnkNm = _cursor.getColumnIndexOrThrow("hus_bnk_nm");
      final int _cursorIndexOfHusAadhaarLnkd = _cursor.getColumnIndexOrThrow("hus_aadhaar_lnkd");
      final int _cursorIndexOfHusBnkBrnch = _cursor.getColumnIndexOrThrow("hus_bnk_brnch");
      final int _cursorIndexOfHusIfscCd = _cursor.getColumnIndexOrThrow("hus_ifsc_cd");
      final int _cursorIndexOfWhosMob = _cursor.getColumnIndexOrThrow("whos_mob");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfAgeMrg = _cursor.getColumnIndexOrThrow("age_mrg");
      final int _cursorIndexOfHusCurAgeYr = _cursor.getColumnIndexOrThrow("hus_cur_age_yr");
      final int _cursorIndexOfHusAgeMrg = _cursor.getColumnIndexOrThrow("hus_age_mrg");
      final int _cursorIndexOfEcStCd = _cursor.getColumnIndexOrThrow("ec_st_cd");
      final int _cursorIndexOfEcDtCd = _cursor.getColumnIndexOrThrow("ec_dt_cd");
      final int _cursorIndexOfEcLvl = _cursor.getColumnIndexOrThrow("ec_lvl");
      final int _cursorIndexOfEcBkUbCd = _cursor.getColumnIndexOrThrow("ec_bk_ub_cd");
      final int _cursorIndexOfEcVlCd = _cursor.getColumnIndexOrThrow("ec_vl_cd");
      final int _cursorIndexOfEcAdd = _cursor.getColumnIndexOrThrow("ec_add");
      final int _cursorIndexOfEcPin = _cursor.getColumnIndexOrThrow("ec_pin");
      final int _cursorIndexOfEcRelgn = _cursor.getColumnIndexOrThrow("ec_relgn");
      final int _cursorIndexOfEcCas = _cursor.getColumnIndexOrThrow("ec_cas");
      final int _cursorIndexOfEcAplBpl = _cursor.getColumnIndexOrThrow("ec_apl_bpl");
      final int _cursorIndexOfEcChldBrnM = _cursor.getColumnIndexOrThrow("ec_chld_brn_m");
      final int _cursorIndexOfEcChldBrnF = _cursor.getColumnIndexOrThrow("ec_chld_brn_f");
      final int _cursorIndexOfEcChldLivM = _cursor.getColumnIndexOrThrow("ec_chld_liv_m");
      final int _cursorIndexOfEcChldLivF = _cursor.getColumnIndexOrThrow("ec_chld_liv_f");
      final int _cursorIndexOfEcYngChldAgeY = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_y");
      final int _cursorIndexOfEcYngChldAgeM = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_m");
      final int _cursorIndexOfEcYngChldSx = _cursor.getColumnIndexOrThrow("ec_yng_chld_sx");
      final int _cursorIndexOfEcInfrtlStat = _cursor.getColumnIndexOrThrow("ec_infrtl_stat");
      final int _cursorIndexOfEcInfrtlYRef = _cursor.getColumnIndexOrThrow("ec_infrtl_y_ref");
      final int _cursorIndexOfEcRefDtl = _cursor.getColumnIndexOrThrow("ec_ref_dtl");
      final int _cursorIndexOfEcBenfStat = _cursor.getColumnIndexOrThrow("ec_benf_stat");
      final int _cursorIndexOfEcInactCs = _cursor.getColumnIndexOrThrow("ec_inact_cs");
      final int _cursorIndexOfEligCs = _cursor.getColumnIndexOrThrow("elig_cs");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // getCount sizes the list to the number of rows so the ArrayList does not grow while the
      // loop adds items.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false at once on an empty result, leaving the list empty.
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        final Long _tmpId;
        // id is tested with isNull first because getLong has no way to report NULL; a NULL id
        // therefore stays null in the entity instead of turning into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDt_code;
        // Every other column is read with getString; a NULL column comes back as null and is
        // passed to its setter as is.
        _tmpDt_code = _cursor.getString(_cursorIndexOfDtCode);
        final String _tmpDt_name;
        _tmpDt_name = _cursor.getString(_cursorIndexOfDtName);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        final String _tmpBk_name;
        _tmpBk_name = _cursor.getString(_cursorIndexOfBkName);
        final String _tmpSc_code;
        _tmpSc_code = _cursor.getString(_cursorIndexOfScCode);
        final String _tmpSc_name;
        _tmpSc_name = _cursor.getString(_cursorIndexOfScName);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        final String _tmpMct_disp_id;
        _tmpMct_disp_id = _cursor.getString(_cursorIndexOfMctDispId);
        final String _tmpMct_id_yr;
        _tmpMct_id_yr = _cursor.getString(_cursorIndexOfMctIdYr);
        final String _tmpSrl_no;
        _tmpSrl_no = _cursor.getString(_cursorIndexOfSrlNo);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        final String _tmpEnrl_no;
        _tmpEnrl_no = _cursor.getString(_cursorIndexOfEnrlNo);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        final String _tmpBnk_ac_no;
        _tmpBnk_ac_no = _cursor.getString(_cursorIndexOfBnkAcNo);
        final String _tmpBnk_nm;
        _tmpBnk_nm = _cursor.getString(_cursorIndexOfBnkNm);
        final String _tmpAadhaar_lnkd;
        _tmpAadhaar_lnkd = _cursor.getString(_cursorIndexOfAadhaarLnkd);
        final String _tmpBnk_brnch;
        _tmpBnk_brnch = _cursor.getString(_cursorIndexOfBnkBrnch);
        final String _tmpIfsc_cd;
        _tmpIfsc_cd = _cursor.getString(_cursorIndexOfIfscCd);
        final String _tmpHus_enrl_no;
        _tmpHus_enrl_no = _cursor.getString(_cursorIndexOfHusEnrlNo);
        final String _tmpHus_aadhaar_no;
        _tmpHus_aadhaar_no = _cursor.getString(_cursorIndexOfHusAadhaarNo);
        final String _tmpHus_bnk_ac_no;
        _tmpHus_bnk_ac_no = _cursor.getString(_cursorIndexOfHusBnkAcNo);
        final String _tmpHus_bnk_nm;
        _tmpHus_bnk_nm = _cursor.getString(_cursorIndexOfHusBnkNm);
        final String _tmpHus_aadhaar_lnkd;
        _tmpHus_aadhaar_lnkd = _cursor.getString(_cursorIndexOfHusAadhaarLnkd);
        final String _tmpHus_bnk_brnch;
        _tmpHus_bnk_brnch = _cursor.getString(_cursorIndexOfHusBnkBrnch);
        final String _tmpHus_ifsc_cd;
        _tmpHus_ifsc_cd = _cursor.getString(_cursorIndexOfHusIfscCd);
        final String _tmpWhos_mob;
        _tmpWhos_mob = _cursor.getString(_cursorIndexOfWhosMob);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        final String _tmpAge_mrg;
        _tmpAge_mrg = _cursor.getString(_cursorIndexOfAgeMrg);
        final String _tmpHus_cur_age_yr;
        _tmpHus_cur_age_yr = _cursor.getString(_cursorIndexOfHusCurAgeYr);
        final String _tmpHus_age_mrg;
        _tmpHus_age_mrg = _cursor.getString(_cursorIndexOfHusAgeMrg);
        final String _tmpEc_st_cd;
        _tmpEc_st_cd = _cursor.getString(_cursorIndexOfEcStCd);
        final String _tmpEc_dt_cd;
        _tmpEc_dt_cd = _cursor.getString(_cursorIndexOfEcDtCd);
        final String _tmpEc_lvl;
        _tmpEc_lvl = _cursor.getString(_cursorIndexOfEcLvl);
        final String _tmpEc_bk_ub_cd;
        _tmpEc_bk_ub_cd = _cursor.getString(_cursorIndexOfEcBkUbCd);
        final String _tmpEc_vl_cd;
        _tmpEc_vl_cd = _cursor.getString(_cursorIndexOfEcVlCd);
        final String _tmpEc_add;
        _tmpEc_add = _cursor.getString(_cursorIndexOfEcAdd);
        final String _tmpEc_pin;
        _tmpEc_pin = _cursor.getString(_cursorIndexOfEcPin);
        final String _tmpEc_relgn;
        _tmpEc_relgn = _cursor.getString(_cursorIndexOfEcRelgn);
        final String _tmpEc_cas;
        _tmpEc_cas = _cursor.getString(_cursorIndexOfEcCas);
        final String _tmpEc_apl_bpl;
        _tmpEc_apl_bpl = _cursor.getString(_cursorIndexOfEcAplBpl);
        final String _tmpEc_chld_brn_m;
        _tmpEc_chld_brn_m = _cursor.getString(_cursorIndexOfEcChldBrnM);
        final String _tmpEc_chld_brn_f;
        _tmpEc_chld_brn_f = _cursor.getString(_cursorIndexOfEcChldBrnF);
        final String _tmpEc_chld_liv_m;
        _tmpEc_chld_liv_m = _cursor.getString(_cursorIndexOfEcChldLivM);
        final String _tmpEc_chld_liv_f;
        _tmpEc_chld_liv_f = _cursor.getString(_cursorIndexOfEcChldLivF);
        final String _tmpEc_yng_chld_age_y;
        _tmpEc_yng_chld_age_y = _cursor.getString(_cursorIndexOfEcYngChldAgeY);
        final String _tmpEc_yng_chld_age_m;
        _tmpEc_yng_chld_age_m = _cursor.getString(_cursorIndexOfEcYngChldAgeM);
        final String _tmpEc_yng_chld_sx;
        _tmpEc_yng_chld_sx = _cursor.getString(_cursorIndexOfEcYngChldSx);
        final String _tmpEc_infrtl_stat;
        _tmpEc_infrtl_stat = _cursor.getString(_cursorIndexOfEcInfrtlStat);
        final String _tmpEc_infrtl_y_ref;
        _tmpEc_infrtl_y_ref = _cursor.getString(_cursorIndexOfEcInfrtlYRef);
        final String _tmpEc_ref_dtl;
        _tmpEc_ref_dtl = _cursor.getString(_cursorIndexOfEcRefDtl);
        final String _tmpEc_benf_stat;
        _tmpEc_benf_stat = _cursor.getString(_cursorIndexOfEcBenfStat);
        final String _tmpEc_inact_cs;
        _tmpEc_inact_cs = _cursor.getString(_cursorIndexOfEcInactCs);
        final String _tmpElig_cs;
        _tmpElig_cs = _cursor.getString(_cursorIndexOfEligCs);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        // The entity is created with its no-argument constructor only after every column of the
        // row has been read, then filled through setters in the same order as the insert column
        // list.
        _item = new EcRegistration();
        _item.setId(_tmpId);
        _item.setDt_code(_tmpDt_code);
        _item.setDt_name(_tmpDt_name);
        _item.setBk_code(_tmpBk_code);
        _item.setBk_name(_tmpBk_name);
        _item.setSc_code(_tmpSc_code);
        _item.setSc_name(_tmpSc_name);
        _item.setVl_code(_tmpVl_code);
        _item.setVl_name(_tmpVl_name);
        _item.setMct_id(_tmpMct_id);
        _item.setMct_disp_id(_tmpMct_disp_id);
        _item.setMct_id_yr(_tmpMct_id_yr);
        _item.setSrl_no(_tmpSrl_no);
        _item.setAnm_id(_tmpAnm_id);
        _item.setAsha_id(_tmpAsha_id);
        _item.setWoman_nm(_tmpWoman_nm);
        _item.setHusband_nm(_tmpHusband_nm);
        _item.setEnrl_no(_tmpEnrl_no);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _item.setBnk_ac_no(_tmpBnk_ac_no);
        _item.setBnk_nm(_tmpBnk_nm);
        _item.setAadhaar_lnkd(_tmpAadhaar_lnkd);
        _item.setBnk_brnch(_tmpBnk_brnch);
        _item.setIfsc_cd(_tmpIfsc_cd);
        _item.setHus_enrl_no(_tmpHus_enrl_no);
        _item.setHus_aadhaar_no(_tmpHus_aadhaar_no);
        _item.setHus_bnk_ac_no(_tmpHus_bnk_ac_no);
        _item.setHus_bnk_nm(_tmpHus_bnk_nm);
        _item.setHus_aadhaar_lnkd(_tmpHus_aadhaar_lnkd);
        _item.setHus_bnk_brnch(_tmpHus_bnk_brnch);
        _item.setHus_ifsc_cd(_tmpHus_ifsc_cd);
        _item.setWhos_mob(_tmpWhos_mob);
        _item.setMob_no(_tmpMob_no);
        _item.setReg_dt(_tmpReg_dt);
        _item.setFin_yr(_tmpFin_yr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        _item.setAge_mrg(_tmpAge_mrg);
        _item.setHus_cur_age_yr(_tmpHus_cur_age_yr);
        _item.setHus_age_mrg(_tmpHus_age_mrg);
        _item.setEc_st_cd(_tmpEc_st_cd);
        _item.setEc_dt_cd(_tmpEc_dt_cd);
        _item.setEc_lvl(_tmpEc_lvl);
        _item.setEc_bk_ub_cd(_tmpEc_bk_ub_cd);
        _item.setEc_vl_cd(_tmpEc_vl_cd);
        _item.setEc_add(_tmpEc_add);
        _item.setEc_pin(_tmpEc_pin);
        _item.setEc_relgn(_tmpEc_relgn);
        _item.setEc_cas(_tmpEc_cas);
        _item.setEc_apl_bpl(_tmpEc_apl_bpl);
        _item.setEc_chld_brn_m(_tmpEc_chld_brn_m);
        _item.setEc_chld_brn_f(_tmpEc_chld_brn_f);
        _item.setEc_chld_liv_m(_tmpEc_chld_liv_m);
        _item.setEc_chld_liv_f(_tmpEc_chld_liv_f);
        _item.setEc_yng_chld_age_y(_tmpEc_yng_chld_age_y);
        _item.setEc_yng_chld_age_m(_tmpEc_yng_chld_age_m);
        _item.setEc_yng_chld_sx(_tmpEc_yng_chld_sx);
        _item.setEc_infrtl_stat(_tmpEc_infrtl_stat);
        _item.setEc_infrtl_y_ref(_tmpEc_infrtl_y_ref);
        _item.setEc_ref_dtl(_tmpEc_ref_dtl);
        _item.setEc_benf_stat(_tmpEc_benf_stat);
        _item.setEc_inact_cs(_tmpEc_inact_cs);
        _item.setElig_cs(_tmpElig_cs);
        _item.setUsr_cd(_tmpUsr_cd);
        _item.setApp_ver(_tmpApp_ver);
        _item.setFile_id(_tmpFile_id);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        _item.setObj_imei(_tmpObj_imei);
        _item.setRch_stat(_tmpRch_stat);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // The list holds one entity per row in cursor order; the caller owns it, since no reference
      // to it is kept here.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; both sit in finally, so a
      // failure while mapping a row still frees them and neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every full row whose mct_id equals the argument, mapped with all 69 fields. The filter
  // is on mct_id alone and the SQL has no ORDER BY, so if several rows share the value they come
  // back in whatever order SQLite yields.
  @Override
  public List<EcRegistration> findByName(String mct_id) {
    final String _sql = "SELECT * FROM mst_ec_reg_details WHERE mct_id = ?";
    // The count passed to acquire, one here, must equal the number of ? in the SQL; the pooled
    // query sizes its argument slots from it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mct_id binds NULL, and mct_id = NULL matches no row, so the result is an empty list.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // The bound query runs outside a transaction; the cursor it returns is closed in the finally
    // block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same 69 column lookups as getAll, done once per call before the loop; a missing column
      // throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctDispId = _cursor.getColumnIndexOrThrow("mct_disp_id");
      final int _cursorIndexOfMctIdYr = _cursor.getColumnIndexOrThrow("mct_id_yr");
      final int _cursorIndexOfSrlNo = _cursor.getColumnIndexOrThrow("srl_no");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfEnrlNo = _cursor.getColumnIndexOrThrow("enrl_no");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final int _cursorIndexOfBnkAcNo = _cursor.getColumnIndexOrThrow("bnk_ac_no");
      final int _cursorIndexOfBnkNm = _cursor.getColumnIndexOrThrow("bnk_nm");
      final int _cursorIndexOfAadhaarLnkd = _cursor.getColumnIndexOrThrow("aadhaar_lnkd");
      final int _cursorIndexOfBnkBrnch = _cursor.getColumnIndexOrThrow("bnk_brnch");
      final int _cursorIndexOfIfscCd = _cursor.getColumnIndexOrThrow("ifsc_cd");
      final int _cursorIndexOfHusEnrlNo = _cursor.getColumnIndexOrThrow("hus_enrl_no");
      final int _cursorIndexOfHusAadhaarNo = _cursor.getColumnIndexOrThrow("hus_aadhaar_no");
      final int _cursorIndexOfHusBnkAcNo = _cursor.getColumnIndexOrThrow("hus_bnk_ac_no");
      final int _cursorIndexOfHusBnkNm = _cursor.getColumnIndexOrThrow("hus_bnk_nm");
      final int _cursorIndexOfHusAadhaarLnkd = _cursor.getColumnIndexOrThrow("hus_aadhaar_lnkd");
      final int _cursorIndexOfHusBnkBrnch = _cursor.getColumnIndexOrThrow("hus_bnk_brnch");
      final int _cursorIndexOfHusIfscCd = _cursor.getColumnIndexOrThrow("hus_ifsc_cd");
      final int _cursorIndexOfWhosMob = _cursor.getColumnIndexOrThrow("whos_mob");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfAgeMrg = _cursor.getColumnIndexOrThrow("age_mrg");
      final int _cursorIndexOfHusCurAgeYr = _cursor.getColumnIndexOrThrow("hus_cur_age_yr");
      final int _cursorIndexOfHusAgeMrg = _cursor.getColumnIndexOrThrow("hus_age_mrg");
      final int _cursorIndexOfEcStCd = _cursor.getColumnIndexOrThrow("ec_st_cd");
      final int _cursorIndexOfEcDtCd = _cursor.getColumnIndexOrThrow("ec_dt_cd");
      final int _cursorIndexOfEcLvl = _cursor.getColumnIndexOrThrow("ec_lvl");
      final int _cursorIndexOfEcBkUbCd = _cursor.getColumnIndexOrThrow("ec_bk_ub_cd");
      final int _cursorIndexOfEcVlCd = _cursor.getColumnIndexOrThrow("ec_vl_cd");
      final int _cursorIndexOfEcAdd = _cursor.getColumnIndexOrThrow("ec_add");
      final int _cursorIndexOfEcPin = _cursor.getColumnIndexOrThrow("ec_pin");
      final int _cursorIndexOfEcRelgn = _cursor.getColumnIndexOrThrow("ec_relgn");
      final int _cursorIndexOfEcCas = _cursor.getColumnIndexOrThrow("ec_cas");
      final int _cursorIndexOfEcAplBpl = _cursor.getColumnIndexOrThrow("ec_apl_bpl");
      final int _cursorIndexOfEcChldBrnM = _cursor.getColumnIndexOrThrow("ec_chld_brn_m");
      final int _cursorIndexOfEcChldBrnF = _cursor.getColumnIndexOrThrow("ec_chld_brn_f");
      final int _cursorIndexOfEcChldLivM = _cursor.getColumnIndexOrThrow("ec_chld_liv_m");
      final int _cursorIndexOfEcChldLivF = _cursor.getColumnIndexOrThrow("ec_chld_liv_f");
      final int _cursorIndexOfEcYngChldAgeY = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_y");
      final int _cursorIndexOfEcYngChldAgeM = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_m");
      final int _cursorIndexOfEcYngChldSx = _cursor.getColumnIndexOrThrow("ec_yng_chld_sx");
      final int _cursorIndexOfEcInfrtlStat = _cursor.getColumnIndexOrThrow("ec_infrtl_stat");
      final int _cursorIndexOfEcInfrtlYRef = _cursor.getColumnIndexOrThrow("ec_infrtl_y_ref");
      final int _cursorIndexOfEcRefDtl = _cursor.getColumnIndexOrThrow("ec_ref_dtl");
      final int _cursorIndexOfEcBenfStat = _cursor.getColumnIndexOrThrow("ec_benf_stat");
      final int _cursorIndexOfEcInactCs = _cursor.getColumnIndexOrThrow("ec_inact_cs");
      final int _cursorIndexOfEligCs = _cursor.getColumnIndexOrThrow("elig_cs");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // Presized to the row count, which for an mct_id match is often small but is not limited to
      // one.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        final Long _tmpId;
        // As in getAll, isNull guards the id so a NULL key is returned as null and not as a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDt_code;
        _tmpDt_code = _cursor.getString(_cursorIndexOfDtCode);
        final String _tmpDt_name;
        _tmpDt_name = _cursor.getString(_cursorIndexOfDtName);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        final String _tmpBk_name;
        _tmpBk_name = _cursor.getString(_cursorIndexOfBkName);
        final String _tmpSc_code;
        _tmpSc_code = _cursor.getString(_cursorIndexOfScCode);
        final String _tmpSc_name;
        _tmpSc_name = _cursor.getString(_cursorIndexOfScName);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        final String _tmpMct_disp_id;
        _tmpMct_disp_id = _cursor.getString(_cursorIndexOfMctDispId);
        final String _tmpMct_id_yr;
        _tmpMct_id_yr = _cursor.getString(_cursorIndexOfMctIdYr);
        final String _tmpSrl_no;
        _tmpSrl_no = _cursor.getString(_cursorIndexOfSrlNo);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        final String _tmpEnrl_no;
        _tmpEnrl_no = _cursor.getString(_cursorIndexOfEnrlNo);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        final String _tmpBnk_ac_no;
        _tmpBnk_ac_no = _cursor.getString(_cursorIndexOfBnkAcNo);
        final String _tmpBnk_nm;
        _tmpBnk_nm = _cursor.getString(_cursorIndexOfBnkNm);
        final String _tmpAadhaar_lnkd;
        _tmpAadhaar_lnkd = _cursor.getString(_cursorIndexOfAadhaarLnkd);
        final String _tmpBnk_brnch;
        _tmpBnk_brnch = _cursor.getString(_cursorIndexOfBnkBrnch);
        final String _tmpIfsc_cd;
        _tmpIfsc_cd = _cursor.getString(_cursorIndexOfIfscCd);
        final String _tmpHus_enrl_no;
        _tmpHus_enrl_no = _cursor.getString(_cursorIndexOfHusEnrlNo);
        final String _tmpHus_aadhaar_no;
        _tmpHus_aadhaar_no = _cursor.getString(_cursorIndexOfHusAadhaarNo);
        final String _tmpHus_bnk_ac_no;
        _tmpHus_bnk_ac_no = _cursor.getString(_cursorIndexOfHusBnkAcNo);
        final String _tmpHus_bnk_nm;
        _tmpHus_bnk_nm = _cursor.getString(_cursorIndexOfHusBnkNm);
        final String _tmpHus_aadhaar_lnkd;
        _tmpHus_aadhaar_lnkd = _cursor.getString(_cursorIndexOfHusAadhaarLnkd);
        final String _tmpHus_bnk_brnch;
        _tmpHus_bnk_brnch = _cursor.getString(_cursorIndexOfHusBnkBrnch);
        final String _tmpHus_ifsc_cd;
        _tmpHus_ifsc_cd = _cursor.getString(_cursorIndexOfHusIfscCd);
        final String _tmpWhos_mob;
        _tmpWhos_mob = _cursor.getString(_cursorIndexOfWhosMob);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        final String _tmpAge_mrg;
        _tmpAge_mrg = _cursor.getString(_cursorIndexOfAgeMrg);
        final String _tmpHus_cur_age_yr;
        _tmpHus_cur_age_yr = _cursor.getString(_cursorIndexOfHusCurAgeYr);
        final String _tmpHus_age_mrg;
        _tmpHus_age_mrg = _cursor.getString(_cursorIndexOfHusAgeMrg);
        final String _tmpEc_st_cd;
        _tmpEc_st_cd = _cursor.getString(_cursorIndexOfEcStCd);
        final String _tmpEc_dt_cd;
        _tmpEc_dt_cd = _cursor.getString(_cursorIndexOfEcDtCd);
        final String _tmpEc_lvl;
        _tmpEc_lvl = _cursor.getString(_cursorIndexOfEcLvl);
        final String _tmpEc_bk_ub_cd;
        _tmpEc_bk_ub_cd = _cursor.getString(_cursorIndexOfEcBkUbCd);
        final String _tmpEc_vl_cd;
        _tmpEc_vl_cd = _cursor.getString(_cursorIndexOfEcVlCd);
        final String _tmpEc_add;
        _tmpEc_add = _cursor.getString(_cursorIndexOfEcAdd);
        final String _tmpEc_pin;
        _tmpEc_pin = _cursor.getString(_cursorIndexOfEcPin);
        final String _tmpEc_relgn;
        _tmpEc_relgn = _cursor.getString(_cursorIndexOfEcRelgn);
        final String _tmpEc_cas;
        _tmpEc_cas = _cursor.getString(_cursorIndexOfEcCas);
        final String _tmpEc_apl_bpl;
        _tmpEc_apl_bpl = _cursor.getString(_cursorIndexOfEcAplBpl);
        final String _tmpEc_chld_brn_m;
        _tmpEc_chld_brn_m = _cursor.getString(_cursorIndexOfEcChldBrnM);
        final String _tmpEc_chld_brn_f;
        _tmpEc_chld_brn_f = _cursor.getString(_cursorIndexOfEcChldBrnF);
        final String _tmpEc_chld_liv_m;
        _tmpEc_chld_liv_m = _cursor.getString(_cursorIndexOfEcChldLivM);
        final String _tmpEc_chld_liv_f;
        _tmpEc_chld_liv_f = _cursor.getString(_cursorIndexOfEcChldLivF);
        final String _tmpEc_yng_chld_age_y;
        _tmpEc_yng_chld_age_y = _cursor.getString(_cursorIndexOfEcYngChldAgeY);
        final String _tmpEc_yng_chld_age_m;
        _tmpEc_yng_chld_age_m = _cursor.getString(_cursorIndexOfEcYngChldAgeM);
        final String _tmpEc_yng_chld_sx;
        _tmpEc_yng_chld_sx = _cursor.getString(_cursorIndexOfEcYngChldSx);
        final String _tmpEc_infrtl_stat;
        _tmpEc_infrtl_stat = _cursor.getString(_cursorIndexOfEcInfrtlStat);
        final String _tmpEc_infrtl_y_ref;
        _tmpEc_infrtl_y_ref = _cursor.getString(_cursorIndexOfEcInfrtlYRef);
        final String _tmpEc_ref_dtl;
        _tmpEc_ref_dtl = _cursor.getString(_cursorIndexOfEcRefDtl);
        final String _tmpEc_benf_stat;
        _tmpEc_benf_stat = _cursor.getString(_cursorIndexOfEcBenfStat);
        final String _tmpEc_inact_cs;
        _tmpEc_inact_cs = _cursor.getString(_cursorIndexOfEcInactCs);
        final String _tmpElig_cs;
        _tmpElig_cs = _cursor.getString(_cursorIndexOfEligCs);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        // Each row yields a fresh entity, so changing one item in the list never affects another.
        _item = new EcRegistration();
        _item.setId(_tmpId);
        _item.setDt_code(_tmpDt_code);
        _item.setDt_name(_tmpDt_name);
        _item.setBk_code(_tmpBk_code);
        _item.setBk_name(_tmpBk_name);
        _item.setSc_code(_tmpSc_code);
        _item.setSc_name(_tmpSc_name);
        _item.setVl_code(_tmpVl_code);
        _item.setVl_name(_tmpVl_name);
        _item.setMct_id(_tmpMct_id);
        _item.setMct_disp_id(_tmpMct_disp_id);
        _item.setMct_id_yr(_tmpMct_id_yr);
        _item.setSrl_no(_tmpSrl_no);
        _item.setAnm_id(_tmpAnm_id);
        _item.setAsha_id(_tmpAsha_id);
        _item.setWoman_nm(_tmpWoman_nm);
        _item.setHusband_nm(_tmpHusband_nm);
        _item.setEnrl_no(_tmpEnrl_no);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _item.setBnk_ac_no(_tmpBnk_ac_no);
        _item.setBnk_nm(_tmpBnk_nm);
        _item.setAadhaar_lnkd(_tmpAadhaar_lnkd);
        _item.setBnk_brnch(_tmpBnk_brnch);
        _item.setIfsc_cd(_tmpIfsc_cd);
        _item.setHus_enrl_no(_tmpHus_enrl_no);
        _item.setHus_aadhaar_no(_tmpHus_aadhaar_no);
        _item.setHus_bnk_ac_no(_tmpHus_bnk_ac_no);
        _item.setHus_bnk_nm(_tmpHus_bnk_nm);
        _item.setHus_aadhaar_lnkd(_tmpHus_aadhaar_lnkd);
        _item.setHus_bnk_brnch(_tmpHus_bnk_brnch);
        _item.setHus_ifsc_cd(_tmpHus_ifsc_cd);
        _item.setWhos_mob(_tmpWhos_mob);
        _item.setMob_no(_tmpMob_no);
        _item.setReg_dt(_tmpReg_dt);
        _item.setFin_yr(_tmpFin_yr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        _item.setAge_mrg(_tmpAge_mrg);
        _item.setHus_cur_age_yr(_tmpHus_cur_age_yr);
        _item.setHus_age_mrg(_tmpHus_age_mrg);
        _item.setEc_st_cd(_tmpEc_st_cd);
        _item.setEc_dt_cd(_tmpEc_dt_cd);
        _item.setEc_lvl(_tmpEc_lvl);
        _item.setEc_bk_ub_cd(_tmpEc_bk_ub_cd);
        _item.setEc_vl_cd(_tmpEc_vl_cd);
        _item.setEc_add(_tmpEc_add);
        _item.setEc_pin(_tmpEc_pin);
        _item.setEc_relgn(_tmpEc_relgn);
        _item.setEc_cas(_tmpEc_cas);
        _item.setEc_apl_bpl(_tmpEc_apl_bpl);
        _item.setEc_chld_brn_m(_tmpEc_chld_brn_m);
        _item.setEc_chld_brn_f(_tmpEc_chld_brn_f);
        _item.setEc_chld_liv_m(_tmpEc_chld_liv_m);
        _item.setEc_chld_liv_f(_tmpEc_chld_liv_f);
        _item.setEc_yng_chld_age_y(_tmpEc_yng_chld_age_y);
        _item.setEc_yng_chld_age_m(_tmpEc_yng_chld_age_m);
        _item.setEc_yng_chld_sx(_tmpEc_yng_chld_sx);
        _item.setEc_infrtl_stat(_tmpEc_infrtl_stat);
        _item.setEc_infrtl_y_ref(_tmpEc_infrtl_y_ref);
        _item.setEc_ref_dtl(_tmpEc_ref_dtl);
        _item.setEc_benf_stat(_tmpEc_benf_stat);
        _item.setEc_inact_cs(_tmpEc_inact_cs);
        _item.setElig_cs(_tmpElig_cs);
        _item.setUsr_cd(_tmpUsr_cd);
        _item.setApp_ver(_tmpApp_ver);
        _item.setFile_id(_tmpFile_id);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        _item.setObj_imei(_tmpObj_imei);
        _item.setRch_stat(_tmpRch_stat);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // An mct_id with no rows yields an empty list, never null.
      return _result;
    } finally {
      // Cursor close and query release happen in finally, in that order, on every path out of the
      // method.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every full row whose rch_id equals the argument. It mirrors findByName but filters on
  // rch_id, so rows with the same mct_id but different rch_id values are treated separately.
  @Override
  public List<EcRegistration> findByNameRch(String rch_id) {
    final String _sql = "SELECT * FROM mst_ec_reg_details WHERE rch_id = ?";
    // One placeholder, matched by the single acquire count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rch_id binds NULL, which rch_id = NULL never matches, so rows with a NULL rch_id
    // cannot be found through this method.
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    // Runs outside a transaction; rows written by a write that has not yet committed on another
    // connection are not guaranteed to be seen.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once; the same 69 columns as getAll must exist in the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctDispId = _cursor.getColumnIndexOrThrow("mct_disp_id");
      final int _cursorIndexOfMctIdYr = _cursor.getColumnIndexOrThrow("mct_id_yr");
      final int _cursorIndexOfSrlNo = _cursor.getColumnIndexOrThrow("srl_no");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfEnrlNo = _cursor.getColumnIndexOrThrow("enrl_no");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final int _cursorIndexOfBnkAcNo = _cursor.getColumnIndexOrThrow("bnk_ac_no");
      final int _cursorIndexOfBnkNm = _cursor.getColumnIndexOrThrow("bnk_nm");
      final int _cursorIndexOfAadhaarLnkd = _cursor.getColumnIndexOrThrow("aadhaar_lnkd");
      final int _cursorIndexOfBnkBrnch = _cursor.getColumnIndexOrThrow("bnk_brnch");
      final int _cursorIndexOfIfscCd = _cursor.getColumnIndexOrThrow("ifsc_cd");
      final int _cursorIndexOfHusEnrlNo = _cursor.getColumnIndexOrThrow("hus_enrl_no");
      final int _cursorIndexOfHusAadhaarNo = _cursor.getColumnIndexOrThrow("hus_aadhaar_no");
      final int _cursorIndexOfHusBnkAcNo = _cursor.getColumnIndexOrThrow("hus_bnk_ac_no");
      final int _cursorIndexOfHusBnkNm = _cursor.getColumnIndexOrThrow("hus_bnk_nm");
      final int _cursorIndexOfHusAadhaarLnkd = _cursor.getColumnIndexOrThrow("hus_aadhaar_lnkd");
      final int _cursorIndexOfHusBnkBrnch = _cursor.getColumnIndexOrThrow("hus_bnk_brnch");
      final int _cursorIndexOfHusIfscCd = _cursor.getColumnIndexOrThrow("hus_ifsc_cd");
      final int _cursorIndexOfWhosMob = _cursor.getColumnIndexOrThrow("whos_mob");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfAgeMrg = _cursor.getColumnIndexOrThrow("age_mrg");
      final int _cursorIndexOfHusCurAgeYr = _cursor.getColumnIndexOrThrow("hus_cur_age_yr");
      final int _cursorIndexOfHusAgeMrg = _cursor.getColumnIndexOrThrow("hus_age_mrg");
      final int _cursorIndexOfEcStCd = _cursor.getColumnIndexOrThrow("ec_st_cd");
      final int _cursorIndexOfEcDtCd = _cursor.getColumnIndexOrThrow("ec_dt_cd");
      final int _cursorIndexOfEcLvl = _cursor.getColumnIndexOrThrow("ec_lvl");
      final int _cursorIndexOfEcBkUbCd = _cursor.getColumnIndexOrThrow("ec_bk_ub_cd");
      final int _cursorIndexOfEcVlCd = _cursor.getColumnIndexOrThrow("ec_vl_cd");
      final int _cursorIndexOfEcAdd = _cursor.getColumnIndexOrThrow("ec_add");
      final int _cursorIndexOfEcPin = _cursor.getColumnIndexOrThrow("ec_pin");
      final int _cursorIndexOfEcRelgn = _cursor.getColumnIndexOrThrow("ec_relgn");
      final int _cursorIndexOfEcCas = _cursor.getColumnIndexOrThrow("ec_cas");
      final int _cursorIndexOfEcAplBpl = _cursor.getColumnIndexOrThrow("ec_apl_bpl");
      final int _cursorIndexOfEcChldBrnM = _cursor.getColumnIndexOrThrow("ec_chld_brn_m");
      final int _cursorIndexOfEcChldBrnF = _cursor.getColumnIndexOrThrow("ec_chld_brn_f");
      final int _cursorIndexOfEcChldLivM = _cursor.getColumnIndexOrThrow("ec_chld_liv_m");
      final int _cursorIndexOfEcChldLivF = _cursor.getColumnIndexOrThrow("ec_chld_liv_f");
      final int _cursorIndexOfEcYngChldAgeY = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_y");
      final int _cursorIndexOfEcYngChldAgeM = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_m");
      final int _cursorIndexOfEcYngChldSx = _cursor.getColumnIndexOrThrow("ec_yng_chld_sx");
      final int _cursorIndexOfEcInfrtlStat = _cursor.getColumnIndexOrThrow("ec_infrtl_stat");
      final int _cursorIndexOfEcInfrtlYRef = _cursor.getColumnIndexOrThrow("ec_infrtl_y_ref");
      final int _cursorIndexOfEcRefDtl = _cursor.getColumnIndexOrThrow("ec_ref_dtl");
      final int _cursorIndexOfEcBenfStat = _cursor.getColumnIndexOrThrow("ec_benf_stat");
      final int _cursorIndexOfEcInactCs = _cursor.getColumnIndexOrThrow("ec_inact_cs");
      final int _cursorIndexOfEligCs = _cursor.getColumnIndexOrThrow("elig_cs");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // The result list has one slot per matching row.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        final Long _tmpId;
        // id keeps its null-or-number distinction through the isNull test, as in the other
        // full-row reads.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDt_code;
        _tmpDt_code = _cursor.getString(_cursorIndexOfDtCode);
        final String _tmpDt_name;
        _tmpDt_name = _cursor.getString(_cursorIndexOfDtName);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        final String _tmpBk_name;
        _tmpBk_name = _cursor.getString(_cursorIndexOfBkName);
        final String _tmpSc_code;
        _tmpSc_code = _cursor.getString(_cursorIndexOfScCode);
        final String _tmpSc_name;
        _tmpSc_name = _cursor.getString(_cursorIndexOfScName);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        final String _tmpMct_disp_id;
        _tmpMct_disp_id = _cursor.getString(_cursorIndexOfMctDispId);
        final String _tmpMct_id_yr;
        _tmpMct_id_yr = _cursor.getString(_cursorIndexOfMctIdYr);
        final String _tmpSrl_no;
        _tmpSrl_no = _cursor.getString(_cursorIndexOfSrlNo);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        final String _tmpEnrl_no;
        _tmpEnrl_no = _cursor.getString(_cursorIndexOfEnrlNo);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        final String _tmpBnk_ac_no;
        _tmpBnk_ac_no = _cursor.getString(_cursorIndexOfBnkAcNo);
        final String _tmpBnk_nm;
        _tmpBnk_nm = _cursor.getString(_cursorIndexOfBnkNm);
        final String _tmpAadhaar_lnkd;
        _tmpAadhaar_lnkd = _cursor.getString(_cursorIndexOfAadhaarLnkd);
        final String _tmpBnk_brnch;
        _tmpBnk_brnch = _cursor.getString(_cursorIndexOfBnkBrnch);
        final String _tmpIfsc_cd;
        _tmpIfsc_cd = _cursor.getString(_cursorIndexOfIfscCd);
        final String _tmpHus_enrl_no;
        _tmpHus_enrl_no = _cursor.getString(_cursorIndexOfHusEnrlNo);
        final String _tmpHus_aadhaar_no;
        _tmpHus_aadhaar_no = _cursor.getString(_cursorIndexOfHusAadhaarNo);
        final String _tmpHus_bnk_ac_no;
        _tmpHus_bnk_ac_no = _cursor.getString(_cursorIndexOfHusBnkAcNo);
        final String _tmpHus_bnk_nm;
        _tmpHus_bnk_nm = _cursor.getString(_cursorIndexOfHusBnkNm);
        final String _tmpHus_aadhaar_lnkd;
        _tmpHus_aadhaar_lnkd = _cursor.getString(_cursorIndexOfHusAadhaarLnkd);
        final String _tmpHus_bnk_brnch;
        _tmpHus_bnk_brnch = _cursor.getString(_cursorIndexOfHusBnkBrnch);
        final String _tmpHus_ifsc_cd;
        _tmpHus_ifsc_cd = _cursor.getString(_cursorIndexOfHusIfscCd);
        final String _tmpWhos_mob;
        _tmpWhos_mob = _cursor.getString(_cursorIndexOfWhosMob);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        final String _tmpAge_mrg;
        _tmpAge_mrg = _cursor.getString(_cursorIndexOfAgeMrg);
        final String _tmpHus_cur_age_yr;
        _tmpHus_cur_age_yr = _cursor.getString(_cursorIndexOfHusCurAgeYr);
        final String _tmpHus_age_mrg;
        _tmpHus_age_mrg = _cursor.getString(_cursorIndexOfHusAgeMrg);
        final String _tmpEc_st_cd;
        _tmpEc_st_cd = _cursor.getString(_cursorIndexOfEcStCd);
        final String _tmpEc_dt_cd;
        _tmpEc_dt_cd = _cursor.getString(_cursorIndexOfEcDtCd);
        final String _tmpEc_lvl;
        _tmpEc_lvl = _cursor.getString(_cursorIndexOfEcLvl);
        final String _tmpEc_bk_ub_cd;
        _tmpEc_bk_ub_cd = _cursor.getString(_cursorIndexOfEcBkUbCd);
        final String _tmpEc_vl_cd;
        _tmpEc_vl_cd = _cursor.getString(_cursorIndexOfEcVlCd);
        final String _tmpEc_add;
        _tmpEc_add = _cursor.getString(_cursorIndexOfEcAdd);
        final String _tmpEc_pin;
        _tmpEc_pin = _cursor.getString(_cursorIndexOfEcPin);
        final String _tmpEc_relgn;
        _tmpEc_relgn = _cursor.getString(_cursorIndexOfEcRelgn);
        final String _tmpEc_cas;
        _tmpEc_cas = _cursor.getString(_cursorIndexOfEcCas);
        final String _tmpEc_apl_bpl;
        _tmpEc_apl_bpl = _cursor.getString(_cursorIndexOfEcAplBpl);
        final String _tmpEc_chld_brn_m;
        _tmpEc_chld_brn_m = _cursor.getString(_cursorIndexOfEcChldBrnM);
        final String _tmpEc_chld_brn_f;
        _tmpEc_chld_brn_f = _cursor.getString(_cursorIndexOfEcChldBrnF);
        final String _tmpEc_chld_liv_m;
        _tmpEc_chld_liv_m = _cursor.getString(_cursorIndexOfEcChldLivM);
        final String _tmpEc_chld_liv_f;
        _tmpEc_chld_liv_f = _cursor.getString(_cursorIndexOfEcChldLivF);
        final String _tmpEc_yng_chld_age_y;
        _tmpEc_yng_chld_age_y = _cursor.getString(_cursorIndexOfEcYngChldAgeY);
        final String _tmpEc_yng_chld_age_m;
        _tmpEc_yng_chld_age_m = _cursor.getString(_cursorIndexOfEcYngChldAgeM);
        final String _tmpEc_yng_chld_sx;
        _tmpEc_yng_chld_sx = _cursor.getString(_cursorIndexOfEcYngChldSx);
        final String _tmpEc_infrtl_stat;
        _tmpEc_infrtl_stat = _cursor.getString(_cursorIndexOfEcInfrtlStat);
        final String _tmpEc_infrtl_y_ref;
        _tmpEc_infrtl_y_ref = _cursor.getString(_cursorIndexOfEcInfrtlYRef);
        final String _tmpEc_ref_dtl;
        _tmpEc_ref_dtl = _cursor.getString(_cursorIndexOfEcRefDtl);
        final String _tmpEc_benf_stat;
        _tmpEc_benf_stat = _cursor.getString(_cursorIndexOfEcBenfStat);
        final String _tmpEc_inact_cs;
        _tmpEc_inact_cs = _cursor.getString(_cursorIndexOfEcInactCs);
        final String _tmpElig_cs;
        _tmpElig_cs = _cursor.getString(_cursorIndexOfEligCs);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        // Setters are applied in insert column order, so every field of the returned entity
        // reflects the stored row.
        _item = new EcRegistration();
        _item.setId(_tmpId);
        _item.setDt_code(_tmpDt_code);
        _item.setDt_name(_tmpDt_name);
        _item.setBk_code(_tmpBk_code);
        _item.setBk_name(_tmpBk_name);
        _item.setSc_code(_tmpSc_code);
        _item.setSc_name(_tmpSc_name);
        _item.setVl_code(_tmpVl_code);
        _item.setVl_name(_tmpVl_name);
        _item.setMct_id(_tmpMct_id);
        _item.setMct_disp_id(_tmpMct_disp_id);
        _item.setMct_id_yr(_tmpMct_id_yr);
        _item.setSrl_no(_tmpSrl_no);
        _item.setAnm_id(_tmpAnm_id);
        _item.setAsha_id(_tmpAsha_id);
        _item.setWoman_nm(_tmpWoman_nm);
        _item.setHusband_nm(_tmpHusband_nm);
        _item.setEnrl_no(_tmpEnrl_no);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _item.setBnk_ac_no(_tmpBnk_ac_no);
        _item.setBnk_nm(_tmpBnk_nm);
        _item.setAadhaar_lnkd(_tmpAadhaar_lnkd);
        _item.setBnk_brnch(_tmpBnk_brnch);
        _item.setIfsc_cd(_tmpIfsc_cd);
        _item.setHus_enrl_no(_tmpHus_enrl_no);
        _item.setHus_aadhaar_no(_tmpHus_aadhaar_no);
        _item.setHus_bnk_ac_no(_tmpHus_bnk_ac_no);
        _item.setHus_bnk_nm(_tmpHus_bnk_nm);
        _item.setHus_aadhaar_lnkd(_tmpHus_aadhaar_lnkd);
        _item.setHus_bnk_brnch(_tmpHus_bnk_brnch);
        _item.setHus_ifsc_cd(_tmpHus_ifsc_cd);
        _item.setWhos_mob(_tmpWhos_mob);
        _item.setMob_no(_tmpMob_no);
        _item.setReg_dt(_tmpReg_dt);
        _item.setFin_yr(_tmpFin_yr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        _item.setAge_mrg(_tmpAge_mrg);
        _item.setHus_cur_age_yr(_tmpHus_cur_age_yr);
        _item.setHus_age_mrg(_tmpHus_age_mrg);
        _item.setEc_st_cd(_tmpEc_st_cd);
        _item.setEc_dt_cd(_tmpEc_dt_cd);
        _item.setEc_lvl(_tmpEc_lvl);
        _item.setEc_bk_ub_cd(_tmpEc_bk_ub_cd);
        _item.setEc_vl_cd(_tmpEc_vl_cd);
        _item.setEc_add(_tmpEc_add);
        _item.setEc_pin(_tmpEc_pin);
        _item.setEc_relgn(_tmpEc_relgn);
        _item.setEc_cas(_tmpEc_cas);
        _item.setEc_apl_bpl(_tmpEc_apl_bpl);
        _item.setEc_chld_brn_m(_tmpEc_chld_brn_m);
        _item.setEc_chld_brn_f(_tmpEc_chld_brn_f);
        _item.setEc_chld_liv_m(_tmpEc_chld_liv_m);
        _item.setEc_chld_liv_f(_tmpEc_chld_liv_f);
        _item.setEc_yng_chld_age_y(_tmpEc_yng_chld_age_y);
        _item.setEc_yng_chld_age_m(_tmpEc_yng_chld_age_m);
        _item.setEc_yng_chld_sx(_tmpEc_yng_chld_sx);
        _item.setEc_infrtl_stat(_tmpEc_infrtl_stat);
        _item.setEc_infrtl_y_ref(_tmpEc_infrtl_y_ref);
        _item.setEc_ref_dtl(_tmpEc_ref_dtl);
        _item.setEc_benf_stat(_tmpEc_benf_stat);
        _item.setEc_inact_cs(_tmpEc_inact_cs);
        _item.setElig_cs(_tmpElig_cs);
        _item.setUsr_cd(_tmpUsr_cd);
        _item.setApp_ver(_tmpApp_ver);
        _item.setFile_id(_tmpFile_id);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        _item.setObj_imei(_tmpObj_imei);
        _item.setRch_stat(_tmpRch_stat);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // No matching rows gives an empty list.
      return _result;
    } finally {
      // Resources are freed in finally regardless of how the loop ends.
      _cursor.close();
      _statement.release();
    }
  }

  // Searches by any combination of eight filters, each given as a string or null. A null filter is
  // switched off, and a non-null one requires an exact match on its column. All active filters
  // must hold at once, so passing every argument as null returns the whole table, while each extra
  // non-null argument narrows the result. Matching rows come back as full entities.
  @Override
  public List<EcRegistration> getAdvSearchAll(String vl_code, String asha_id, String rch_id,
      String aadhaar_no, String woman_nm, String husband_nm, String mob_no, String bnk_ac_no) {
    // Each filter is written as ( column = ? OR ? IS NULL ). With vl_code bound as "V1" the pair
    // reads vl_code = 'V1' OR 'V1' IS NULL, which holds only for rows equal to 'V1'. With vl_code
    // null it reads vl_code = NULL OR NULL IS NULL, which is true for every row, so that filter
    // drops out. Matching is exact; there is no partial or case-insensitive match.
    final String _sql = "SELECT * FROM mst_ec_reg_details WHERE ( vl_code = ? OR ? IS NULL ) AND ( asha_id = ? OR ? IS NULL ) AND ( rch_id = ? OR ? IS NULL ) AND ( aadhaar_no = ? OR ? IS NULL ) AND ( woman_nm = ? OR ? IS NULL ) AND ( husband_nm = ? OR ? IS NULL ) AND ( mob_no = ? OR ? IS NULL ) AND ( bnk_ac_no = ? OR ? IS NULL )";
    // Sixteen arguments, two per filter: filter k in the order vl_code, asha_id, rch_id,
    // aadhaar_no, woman_nm, husband_nm, mob_no, bnk_ac_no uses placeholders 2k minus 1 and 2k.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 16);
    int _argIndex = 1;
    // Placeholders 1 and 2 both receive vl_code, once for the equality test and once for the IS
    // NULL test; both must get the same value or the filter's on/off logic breaks.
    if (vl_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vl_code);
    }
    _argIndex = 2;
    if (vl_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vl_code);
    }
    // asha_id is the second filter and so fills placeholders 3 and 4.
    _argIndex = 3;
    if (asha_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, asha_id);
    }
    _argIndex = 4;
    if (asha_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, asha_id);
    }
    // rch_id fills placeholders 5 and 6, the third filter.
    _argIndex = 5;
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    _argIndex = 6;
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    // aadhaar_no fills placeholders 7 and 8, the fourth filter.
    _argIndex = 7;
    if (aadhaar_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aadhaar_no);
    }
    _argIndex = 8;
    if (aadhaar_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aadhaar_no);
    }
    // woman_nm fills placeholders 9 and 10; the match is exact equality, unlike the LIKE searches
    // further down.
    _argIndex = 9;
    if (woman_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, woman_nm);
    }
    _argIndex = 10;
    if (woman_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, woman_nm);
    }
    // husband_nm fills placeholders 11 and 12.
    _argIndex = 11;
    if (husband_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, husband_nm);
    }
    _argIndex = 12;
    if (husband_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, husband_nm);
    }
    // mob_no fills placeholders 13 and 14.
    _argIndex = 13;
    if (mob_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mob_no);
    }
    _argIndex = 14;
    if (mob_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mob_no);
    }
    _argIndex = 15;
    if (bnk_ac_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bnk_ac_no);
    }
    // bnk_ac_no fills the last pair, placeholders 15 and 16, which matches the count given to
    // acquire.
    _argIndex = 16;
    if (bnk_ac_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bnk_ac_no);
    }
    // All sixteen arguments are bound before the query runs; the cursor is closed in the finally
    // block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same full set of column lookups as getAll, so each result carries all 69 fields.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctDispId = _cursor.getColumnIndexOrThrow("mct_disp_id");
      final int _cursorIndexOfMctIdYr = _cursor.getColumnIndexOrThrow("mct_id_yr");
      final int _cursorIndexOfSrlNo = _cursor.getColumnIndexOrThrow("srl_no");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfEnrlNo = _cursor.getColumnIndexOrThrow("enrl_no");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final int _cursorIndexOfBnkAcNo = _cursor.getColumnIndexOrThrow("bnk_ac_no");
      final int _cursorIndexOfBnkNm = _cursor.getColumnIndexOrThrow("bnk_nm");
      final int _cursorIndexOfAadhaarLnkd = _cursor.getColumnIndexOrThrow("aadhaar_lnkd");
      final int _cursorIndexOfBnkBrnch = _cursor.getColumnIndexOrThrow("bnk_brnch");
      final int _cursorIndexOfIfscCd = _cursor.getColumnIndexOrThrow("ifsc_cd");
      final int _cursorIndexOfHusEnrlNo = _cursor.getColumnIndexOrThrow("hus_enrl_no");
      final int _cursorIndexOfHusAadhaarNo = _cursor.getColumnIndexOrThrow("hus_aadhaar_no");
      final int _cursorIndexOfHusBnkAcNo = _cursor.getColumnIndexOrThrow("hus_bnk_ac_no");
      final int _cursorIndexOfHusBnkNm = _cursor.getColumnIndexOrThrow("hus_bnk_nm");
      final int _cursorIndexOfHusAadhaarLnkd = _cursor.getColumnIndexOrThrow("hus_aadhaar_lnkd");
      final int _cursorIndexOfHusBnkBrnch = _cursor.getColumnIndexOrThrow("hus_bnk_brnch");
      final int _cursorIndexOfHusIfscCd = _cursor.getColumnIndexOrThrow("hus_ifsc_cd");
      final int _cursorIndexOfWhosMob = _cursor.getColumnIndexOrThrow("whos_mob");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfAgeMrg = _cursor.getColumnIndexOrThrow("age_mrg");
      final int _cursorIndexOfHusCurAgeYr = _cursor.getColumnIndexOrThrow("hus_cur_age_yr");
      final int _cursorIndexOfHusAgeMrg = _cursor.getColumnIndexOrThrow("hus_age_mrg");
      final int _cursorIndexOfEcStCd = _cursor.getColumnIndexOrThrow("ec_st_cd");
      final int _cursorIndexOfEcDtCd = _cursor.getColumnIndexOrThrow("ec_dt_cd");
      final int _cursorIndexOfEcLvl = _cursor.getColumnIndexOrThrow("ec_lvl");
      final int _cursorIndexOfEcBkUbCd = _cursor.getColumnIndexOrThrow("ec_bk_ub_cd");
      final int _cursorIndexOfEcVlCd = _cursor.getColumnIndexOrThrow("ec_vl_cd");
      final int _cursorIndexOfEcAdd = _cursor.getColumnIndexOrThrow("ec_add");
      final int _cursorIndexOfEcPin = _cursor.getColumnIndexOrThrow("ec_pin");
      final int _cursorIndexOfEcRelgn = _cursor.getColumnIndexOrThrow("ec_relgn");
      final int _cursorIndexOfEcCas = _cursor.getColumnIndexOrThrow("ec_cas");
      final int _cursorIndexOfEcAplBpl = _cursor.getColumnIndexOrThrow("ec_apl_bpl");
      final int _cursorIndexOfEcChldBrnM = _cursor.getColumnIndexOrThrow("ec_chld_brn_m");
      final int _cursorIndexOfEcChldBrnF = _cursor.getColumnIndexOrThrow("ec_chld_brn_f");
      final int _cursorIndexOfEcChldLivM = _cursor.getColumnIndexOrThrow("ec_chld_liv_m");
      final int _cursorIndexOfEcChldLivF = _cursor.getColumnIndexOrThrow("ec_chld_liv_f");
      final int _cursorIndexOfEcYngChldAgeY = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_y");
      final int _cursorIndexOfEcYngChldAgeM = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_m");
      final int _cursorIndexOfEcYngChldSx = _cursor.getColumnIndexOrThrow("ec_yng_chld_sx");
      final int _cursorIndexOfEcInfrtlStat = _cursor.getColumnIndexOrThrow("ec_infrtl_stat");
      final int _cursorIndexOfEcInfrtlYRef = _cursor.getColumnIndexOrThrow("ec_infrtl_y_ref");
      final int _cursorIndexOfEcRefDtl = _cursor.getColumnIndexOrThrow("ec_ref_dtl");
      final int _cursorIndexOfEcBenfStat = _cursor.getColumnIndexOrThrow("ec_benf_stat");
      final int _cursorIndexOfEcInactCs = _cursor.getColumnIndexOrThrow("ec_inact_cs");
      final int _cursorIndexOfEligCs = _cursor.getColumnIndexOrThrow("elig_cs");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // With every filter null this list is sized to the whole table.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        final Long _tmpId;
        // id is null-checked before getLong, as in the other full-row reads.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDt_code;
        _tmpDt_code = _cursor.getString(_cursorIndexOfDtCode);
        final String _tmpDt_name;
        _tmpDt_name = _cursor.getString(_cursorIndexOfDtName);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        final String _tmpBk_name;
        _tmpBk_name = _cursor.getString(_cursorIndexOfBkName);
        final String _tmpSc_code;
        _tmpSc_code = _cursor.getString(_cursorIndexOfScCode);
        final String _tmpSc_name;
        _tmpSc_name = _cursor.getString(_cursorIndexOfScName);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        final String _tmpMct_disp_id;
        _tmpMct_disp_id = _cursor.getString(_cursorIndexOfMctDispId);
        final String _tmpMct_id_yr;
        _tmpMct_id_yr = _cursor.getString(_cursorIndexOfMctIdYr);
        final String _tmpSrl_no;
        _tmpSrl_no = _cursor.getString(_cursorIndexOfSrlNo);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        final String _tmpEnrl_no;
        _tmpEnrl_no = _cursor.getString(_cursorIndexOfEnrlNo);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        final String _tmpBnk_ac_no;
        _tmpBnk_ac_no = _cursor.getString(_cursorIndexOfBnkAcNo);
        final String _tmpBnk_nm;
        _tmpBnk_nm = _cursor.getString(_cursorIndexOfBnkNm);
        final String _tmpAadhaar_lnkd;
        _tmpAadhaar_lnkd = _cursor.getString(_cursorIndexOfAadhaarLnkd);
        final String _tmpBnk_brnch;
        _tmpBnk_brnch = _cursor.getString(_cursorIndexOfBnkBrnch);
        final String _tmpIfsc_cd;
        _tmpIfsc_cd = _cursor.getString(_cursorIndexOfIfscCd);
        final String _tmpHus_enrl_no;
        _tmpHus_enrl_no = _cursor.getString(_cursorIndexOfHusEnrlNo);
        final String _tmpHus_aadhaar_no;
        _tmpHus_aadhaar_no = _cursor.getString(_cursorIndexOfHusAadhaarNo);
        final String _tmpHus_bnk_ac_no;
        _tmpHus_bnk_ac_no = _cursor.getString(_cursorIndexOfHusBnkAcNo);
        final String _tmpHus_bnk_nm;
        _tmpHus_bnk_nm = _cursor.getString(_cursorIndexOfHusBnkNm);
        final String _tmpHus_aadhaar_lnkd;
        _tmpHus_aadhaar_lnkd = _cursor.getString(_cursorIndexOfHusAadhaarLnkd);
        final String _tmpHus_bnk_brnch;
        _tmpHus_bnk_brnch = _cursor.getString(_cursorIndexOfHusBnkBrnch);
        final String _tmpHus_ifsc_cd;
        _tmpHus_ifsc_cd = _cursor.getString(_cursorIndexOfHusIfscCd);
        final String _tmpWhos_mob;
        _tmpWhos_mob = _cursor.getString(_cursorIndexOfWhosMob);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        final String _tmpAge_mrg;
        _tmpAge_mrg = _cursor.getString(_cursorIndexOfAgeMrg);
        final String _tmpHus_cur_age_yr;
        _tmpHus_cur_age_yr = _cursor.getString(_cursorIndexOfHusCurAgeYr);
        final String _tmpHus_age_mrg;
        _tmpHus_age_mrg = _cursor.getString(_cursorIndexOfHusAgeMrg);
        final String _tmpEc_st_cd;
        _tmpEc_st_cd = _cursor.getString(_cursorIndexOfEcStCd);
        final String _tmpEc_dt_cd;
        _tmpEc_dt_cd = _cursor.getString(_cursorIndexOfEcDtCd);
        final String _tmpEc_lvl;
        _tmpEc_lvl = _cursor.getString(_cursorIndexOfEcLvl);
        final String _tmpEc_bk_ub_cd;
        _tmpEc_bk_ub_cd = _cursor.getString(_cursorIndexOfEcBkUbCd);
        final String _tmpEc_vl_cd;
        _tmpEc_vl_cd = _cursor.getString(_cursorIndexOfEcVlCd);
        final String _tmpEc_add;
        _tmpEc_add = _cursor.getString(_cursorIndexOfEcAdd);
        final String _tmpEc_pin;
        _tmpEc_pin = _cursor.getString(_cursorIndexOfEcPin);
        final String _tmpEc_relgn;
        _tmpEc_relgn = _cursor.getString(_cursorIndexOfEcRelgn);
        final String _tmpEc_cas;
        _tmpEc_cas = _cursor.getString(_cursorIndexOfEcCas);
        final String _tmpEc_apl_bpl;
        _tmpEc_apl_bpl = _cursor.getString(_cursorIndexOfEcAplBpl);
        final String _tmpEc_chld_brn_m;
        _tmpEc_chld_brn_m = _cursor.getString(_cursorIndexOfEcChldBrnM);
        final String _tmpEc_chld_brn_f;
        _tmpEc_chld_brn_f = _cursor.getString(_cursorIndexOfEcChldBrnF);
        final String _tmpEc_chld_liv_m;
        _tmpEc_chld_liv_m = _cursor.getString(_cursorIndexOfEcChldLivM);
        final String _tmpEc_chld_liv_f;
        _tmpEc_chld_liv_f = _cursor.getString(_cursorIndexOfEcChldLivF);
        final String _tmpEc_yng_chld_age_y;
        _tmpEc_yng_chld_age_y = _cursor.getString(_cursorIndexOfEcYngChldAgeY);
        final String _tmpEc_yng_chld_age_m;
        _tmpEc_yng_chld_age_m = _cursor.getString(_cursorIndexOfEcYngChldAgeM);
        final String _tmpEc_yng_chld_sx;
        _tmpEc_yng_chld_sx = _cursor.getString(_cursorIndexOfEcYngChldSx);
        final String _tmpEc_infrtl_stat;
        _tmpEc_infrtl_stat = _cursor.getString(_cursorIndexOfEcInfrtlStat);
        final String _tmpEc_infrtl_y_ref;
        _tmpEc_infrtl_y_ref = _cursor.getString(_cursorIndexOfEcInfrtlYRef);
        final String _tmpEc_ref_dtl;
        _tmpEc_ref_dtl = _cursor.getString(_cursorIndexOfEcRefDtl);
        final String _tmpEc_benf_stat;
        _tmpEc_benf_stat = _cursor.getString(_cursorIndexOfEcBenfStat);
        final String _tmpEc_inact_cs;
        _tmpEc_inact_cs = _cursor.getString(_cursorIndexOfEcInactCs);
        final String _tmpElig_cs;
        _tmpElig_cs = _cursor.getString(_cursorIndexOfEligCs);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        // Each matching row becomes its own fully filled entity.
        _item = new EcRegistration();
        _item.setId(_tmpId);
        _item.setDt_code(_tmpDt_code);
        _item.setDt_name(_tmpDt_name);
        _item.setBk_code(_tmpBk_code);
        _item.setBk_name(_tmpBk_name);
        _item.setSc_code(_tmpSc_code);
        _item.setSc_name(_tmpSc_name);
        _item.setVl_code(_tmpVl_code);
        _item.setVl_name(_tmpVl_name);
        _item.setMct_id(_tmpMct_id);
        _item.setMct_disp_id(_tmpMct_disp_id);
        _item.setMct_id_yr(_tmpMct_id_yr);
        _item.setSrl_no(_tmpSrl_no);
        _item.setAnm_id(_tmpAnm_id);
        _item.setAsha_id(_tmpAsha_id);
        _item.setWoman_nm(_tmpWoman_nm);
        _item.setHusband_nm(_tmpHusband_nm);
        _item.setEnrl_no(_tmpEnrl_no);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _item.setBnk_ac_no(_tmpBnk_ac_no);
        _item.setBnk_nm(_tmpBnk_nm);
        _item.setAadhaar_lnkd(_tmpAadhaar_lnkd);
        _item.setBnk_brnch(_tmpBnk_brnch);
        _item.setIfsc_cd(_tmpIfsc_cd);
        _item.setHus_enrl_no(_tmpHus_enrl_no);
        _item.setHus_aadhaar_no(_tmpHus_aadhaar_no);
        _item.setHus_bnk_ac_no(_tmpHus_bnk_ac_no);
        _item.setHus_bnk_nm(_tmpHus_bnk_nm);
        _item.setHus_aadhaar_lnkd(_tmpHus_aadhaar_lnkd);
        _item.setHus_bnk_brnch(_tmpHus_bnk_brnch);
        _item.setHus_ifsc_cd(_tmpHus_ifsc_cd);
        _item.setWhos_mob(_tmpWhos_mob);
        _item.setMob_no(_tmpMob_no);
        _item.setReg_dt(_tmpReg_dt);
        _item.setFin_yr(_tmpFin_yr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        _item.setAge_mrg(_tmpAge_mrg);
        _item.setHus_cur_age_yr(_tmpHus_cur_age_yr);
        _item.setHus_age_mrg(_tmpHus_age_mrg);
        _item.setEc_st_cd(_tmpEc_st_cd);
        _item.setEc_dt_cd(_tmpEc_dt_cd);
        _item.setEc_lvl(_tmpEc_lvl);
        _item.setEc_bk_ub_cd(_tmpEc_bk_ub_cd);
        _item.setEc_vl_cd(_tmpEc_vl_cd);
        _item.setEc_add(_tmpEc_add);
        _item.setEc_pin(_tmpEc_pin);
        _item.setEc_relgn(_tmpEc_relgn);
        _item.setEc_cas(_tmpEc_cas);
        _item.setEc_apl_bpl(_tmpEc_apl_bpl);
        _item.setEc_chld_brn_m(_tmpEc_chld_brn_m);
        _item.setEc_chld_brn_f(_tmpEc_chld_brn_f);
        _item.setEc_chld_liv_m(_tmpEc_chld_liv_m);
        _item.setEc_chld_liv_f(_tmpEc_chld_liv_f);
        _item.setEc_yng_chld_age_y(_tmpEc_yng_chld_age_y);
        _item.setEc_yng_chld_age_m(_tmpEc_yng_chld_age_m);
        _item.setEc_yng_chld_sx(_tmpEc_yng_chld_sx);
        _item.setEc_infrtl_stat(_tmpEc_infrtl_stat);
        _item.setEc_infrtl_y_ref(_tmpEc_infrtl_y_ref);
        _item.setEc_ref_dtl(_tmpEc_ref_dtl);
        _item.setEc_benf_stat(_tmpEc_benf_stat);
        _item.setEc_inact_cs(_tmpEc_inact_cs);
        _item.setElig_cs(_tmpElig_cs);
        _item.setUsr_cd(_tmpUsr_cd);
        _item.setApp_ver(_tmpApp_ver);
        _item.setFile_id(_tmpFile_id);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        _item.setObj_imei(_tmpObj_imei);
        _item.setRch_stat(_tmpRch_stat);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // An empty list means no row satisfied all active filters together.
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns nine columns for the rows whose mct_id equals the argument, sorted by woman_nm: the
  // eight summary columns of getSearchAll_1 plus aadhaar_no. Fields outside the SELECT list are
  // not set by this method, so callers must not read id, addresses or bank fields from these
  // entities.
  @Override
  public List<EcRegistration> getSearchAll__del(String mct_id) {
    // ORDER by woman_nm sorts ascending, and SQLite places NULL names before all others.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE mct_id = ? ORDER by woman_nm";
    // One placeholder, for mct_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mct_id binds NULL and matches no row, so the list comes back empty.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // The cursor holds only the nine selected columns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the selected columns are looked up; asking the cursor for a column outside the SELECT
      // list would throw.
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      // Sized to the matching row count.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      // Rows arrive already sorted by woman_nm, so the list keeps that order.
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        // Here the entity is created before its values are read and each value is set right after
        // it is read; the result is the same as reading everything first.
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        // aadhaar_no is the one column this method reads that getSearchAll_1 does not.
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _result.add(_item);
      }
      // The list is empty when no row has this mct_id.
      return _result;
    } finally {
      // Freed in finally, cursor first.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the eight summary columns (woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt,
  // vl_name, rch_stat) for rows whose mct_id equals the argument, sorted by woman_nm. All other
  // entity fields are left unset by this method.
  @Override
  public List<EcRegistration> getSearchAll_1(String mct_id) {
    // Runs the same SQL text as getSearchAll_1_edit, so the two return the same rows for the same
    // argument.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE mct_id = ? ORDER by woman_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null mct_id binds NULL and yields an empty list.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // The query runs without a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Eight lookups, one per selected column.
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        // Fields not in the SELECT list stay as the no-argument constructor leaves them.
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        // rch_stat is the last selected column and the last field set.
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Rows are in woman_nm order.
      return _result;
    } finally {
      // Cursor and query freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds its SQL at run time because the IN list grows with eigcs. The single fixed placeholder
  // is compared with mct_id and receives the rch_id argument; the remaining placeholders receive
  // the eligcs entries in array order, and rch_stat must equal one of them. Example: eligcs =
  // {"A", "B", "C"} gives IN(?,?,?), an argument count of 4, rch_id at index 1 and A, B, C at 2, 3
  // and 4.
  @Override
  public List<EcRegistration> getSearchAll_link(String rch_id, String[] eligcs) {
    // StringUtil hands out a fresh StringBuilder, so each call assembles its own SQL text.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed part ends at "mct_id = " and the placeholder follows separately, keeping its
    // position at index 1.
    _stringBuilder.append("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE mct_id = ");
    _stringBuilder.append("?");
    // The IN list opens directly after the mct_id test, joined with AND, so both conditions must
    // hold.
    _stringBuilder.append(" AND rch_stat IN(");
    // A null eligcs array throws a NullPointerException here, before any query object is acquired.
    final int _inputSize = eligcs.length;
    // appendPlaceholders writes n question marks separated by commas, so n = 3 writes ?,?,? and n
    // = 0 writes nothing, leaving IN(), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The list is closed and ordering by woman_nm added after the placeholders.
    _stringBuilder.append(") ORDER by woman_nm");
    // The SQL string differs with the array length, so each distinct length produces different
    // text.
    final String _sql = _stringBuilder.toString();
    // One fixed argument plus one per array entry; acquire needs this exact count.
    final int _argCount = 1 + _inputSize;
    // The pooled query is sized to _argCount so every placeholder has a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The first slot is bound from rch_id; a null there binds NULL, and mct_id = NULL never holds,
    // so the list comes back empty.
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    // The array entries start at index 2, right after the fixed placeholder.
    _argIndex = 2;
    // Entries are bound in array order and _argIndex advances after each, so index 2 plus i
    // receives entry i.
    for (String _item : eligcs) {
      // A null entry binds NULL, which no rch_stat equals, so it adds no matches but still takes
      // its slot.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Every slot is bound before the query runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the eight selected columns can be looked up.
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item_1;
        // Unselected fields are not set by this method.
        _item_1 = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item_1.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item_1.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item_1.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item_1.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item_1.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item_1.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item_1.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item_1.setRch_stat(_tmpRch_stat);
        _result.add(_item_1);
      }
      // Rows arrive sorted by woman_nm.
      return _result;
    } finally {
      // Freed in finally as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the eight summary columns for the rows whose rch_id equals the argument, sorted by
  // woman_nm. It runs the same SQL text as getSearchAll_2_edit.
  @Override
  public List<EcRegistration> getSearchAll_2(String rch_id) {
    // Filters on rch_id by equality and sorts ascending by woman_nm, with NULL names first.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE rch_id = ? ORDER by woman_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null rch_id binds NULL and returns an empty list.
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Eight column lookups for the eight selected columns.
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      // One entity per matching row, in name order.
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Empty when no row has this rch_id.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same columns as getSearchAll_2 plus aadhaar_no for rows whose rch_id equals the
  // argument, sorted by woman_nm. It matches getSearchAll__del except that it filters on rch_id
  // instead of mct_id.
  @Override
  public List<EcRegistration> getSearchAll_del(String rch_id) {
    // Nine columns are selected, aadhaar_no last.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_id = ? ORDER by woman_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null rch_id binds NULL and returns an empty list.
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    // The cursor holds only the nine selected columns.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // The extra aadhaar_no lookup; the column must be in the SELECT list or this throws.
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        // aadhaar_no is copied into the entity as the last field.
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _result.add(_item);
      }
      // Rows are in woman_nm order.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same SQL and mapping as getSearchAll_1: eight summary columns for the rows matching
  // mct_id, sorted by woman_nm. For equal arguments the two return equal lists.
  @Override
  public List<EcRegistration> getSearchAll_1_edit(String mct_id) {
    // Identical text to getSearchAll_1, so a change made to one query and not the other makes them
    // diverge.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE mct_id = ? ORDER by woman_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null mct_id binds NULL and yields no rows.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the matching row count.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Entities carry only the eight selected fields.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same SQL and mapping as getSearchAll_2: eight summary columns for the rows matching
  // rch_id, sorted by woman_nm.
  @Override
  public List<EcRegistration> getSearchAll_2_edit(String rch_id) {
    // Identical text to getSearchAll_2.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE rch_id = ? ORDER by woman_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null rch_id binds NULL and yields no rows.
    if (rch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_id);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the matching row count.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Rows are in woman_nm order.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the eight summary columns for every row whose rch_stat equals the argument, sorted by
  // woman_nm. For a set of status values at once, getSearchMtherInfnt takes an array instead.
  @Override
  public List<EcRegistration> getSearchAll(String rch_stat) {
    // Equality on rch_stat; rows whose rch_stat is NULL can never be returned, whatever the
    // argument.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE rch_stat = ? ORDER by woman_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rch_stat binds NULL and therefore returns an empty list, not the rows with a NULL
    // status.
    if (rch_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rch_stat);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the matching row count, which can cover much of the table for a common status.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Rows are in woman_nm order.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns nine summary columns, including aadhaar_no, for rows whose rch_stat equals any entry
  // of elig_cs, sorted by woman_nm. The IN list is built to the array's length. Example: elig_cs =
  // {"A", "B"} gives rch_stat IN(?,?) with A at index 1 and B at index 2.
  @Override
  public List<EcRegistration> getSearchMtherInfnt(String[] elig_cs) {
    // A fresh builder per call, since the SQL text depends on the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed text ends with the opening parenthesis of the IN list.
    _stringBuilder.append("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_stat IN(");
    // A null elig_cs throws a NullPointerException here, before any query is acquired.
    final int _inputSize = elig_cs.length;
    // Writes one placeholder per entry; an empty array leaves IN(), which matches nothing, so the
    // result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes the list and sorts by woman_nm.
    _stringBuilder.append(") ORDER by woman_nm");
    final String _sql = _stringBuilder.toString();
    // No fixed placeholders come before the list, so the argument count equals the array length
    // and binding starts at index 1.
    final int _argCount = 0 + _inputSize;
    // The pooled query gets exactly one slot per entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Entries bind in array order; a duplicate entry binds twice but cannot return a row twice,
    // since IN tests membership.
    for (String _item : elig_cs) {
      // A null entry binds NULL, which matches no rch_stat, but still fills its slot so the
      // following entries keep their indexes.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All placeholders are bound before this runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // aadhaar_no is among the selected columns, so this lookup succeeds.
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item_1;
        _item_1 = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item_1.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item_1.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item_1.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item_1.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item_1.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item_1.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item_1.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item_1.setRch_stat(_tmpRch_stat);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        _item_1.setAadhaar_no(_tmpAadhaar_no);
        _result.add(_item_1);
      }
      // Rows are sorted by woman_nm.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Behaves like getSearchMtherInfnt: same nine columns and the same rch_stat IN filter. It adds
  // an explicit ASC to the ORDER BY, which is the default direction, so the rows come back in the
  // same order.
  @Override
  public List<EcRegistration> getSearchMtherInfnt_del(String[] elig_cs) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same SELECT list and IN opening as getSearchMtherInfnt.
    _stringBuilder.append("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_stat IN(");
    final int _inputSize = elig_cs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ASC is written out, but ascending is already what ORDER BY does without it, NULL names
    // first.
    _stringBuilder.append(") ORDER by woman_nm ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length; binding starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Entries bind in array order; null entries bind NULL and match nothing.
    for (String _item : elig_cs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      // Sized to the matching row count.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item_1;
        _item_1 = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item_1.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item_1.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item_1.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item_1.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item_1.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item_1.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item_1.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item_1.setRch_stat(_tmpRch_stat);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        _item_1.setAadhaar_no(_tmpAadhaar_no);
        _result.add(_item_1);
      }
      // Rows are in ascending woman_nm order.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Overload that filters on two lists at once: rch_stat must be in elig_cs and mct_id must be in
  // the mct_id array. Example: elig_cs of length 2 and mct_id of length 3 give IN(?,?) AND mct_id
  // IN(?,?,?), five arguments, status values at indexes 1 and 2 and ids at 3, 4 and 5.
  @Override
  public List<EcRegistration> getSearchMtherInfnt_del(String[] elig_cs, String[] mct_id) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same nine columns as the single-array overload.
    _stringBuilder.append("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE rch_stat IN(");
    // A null elig_cs throws here; an empty one gives IN() and an empty result.
    final int _inputSize = elig_cs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The second list follows the first, joined with AND, so a row needs a match in both.
    _stringBuilder.append(") AND mct_id IN(");
    // A null mct_id array throws a NullPointerException here, after the builder work but before a
    // query is acquired.
    final int _inputSize_1 = mct_id.length;
    // Writes one placeholder per id; an empty id array also leaves the result empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // Closes the second list and sorts by woman_nm.
    _stringBuilder.append(") ORDER by woman_nm");
    final String _sql = _stringBuilder.toString();
    // Total slots are the two array lengths added together; there are no fixed placeholders.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    // The pooled query is sized for both lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The status entries fill indexes 1 through the length of elig_cs.
    for (String _item : elig_cs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Resets the index to one past the status entries, the value the loop already reached; setting
    // it explicitly keeps the id entries aligned with their placeholders even if the first loop
    // changes.
    _argIndex = 1 + _inputSize;
    // The ids fill the remaining slots in array order.
    for (String _item_1 : mct_id) {
      // A null id binds NULL, which no mct_id equals.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Every slot is bound before the query runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      // Sized to the number of rows matching both lists.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item_2;
        // Only the nine selected fields are set on each entity.
        _item_2 = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item_2.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item_2.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item_2.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item_2.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item_2.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item_2.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item_2.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item_2.setRch_stat(_tmpRch_stat);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        _item_2.setAadhaar_no(_tmpAadhaar_no);
        _result.add(_item_2);
      }
      // Rows are in woman_nm order.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the eight summary columns for rows whose woman_nm contains the argument anywhere in
  // it, with no ORDER BY, so rows come back in the order SQLite yields them. getSearchByName_edit
  // runs the same SQL.
  @Override
  public List<EcRegistration> getSearchByName(String woman_nm) {
    // The argument is wrapped as '%' || ? || '%', a substring match. SQLite's LIKE ignores case
    // for ASCII letters by default, and a % or _ inside the argument acts as a wildcard rather
    // than a literal character. For example, "ram" matches the names "Ram" and "Sriram".
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the concatenated pattern NULL, and LIKE NULL is never true, so the
    // result is empty.
    if (woman_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, woman_nm);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Order is unspecified because the SQL has no ORDER BY.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Same substring search on woman_nm as getSearchByName, also without ORDER BY, but it also
  // selects aadhaar_no, nine columns in all.
  @Override
  public List<EcRegistration> getSearchByName_del(String woman_nm) {
    // Nine columns; aadhaar_no is the ninth.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat, aadhaar_no FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL and matches nothing.
    if (woman_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, woman_nm);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // aadhaar_no is in the SELECT list, so this lookup succeeds.
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _result.add(_item);
      }
      // Order is whatever SQLite returns.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the substring search on woman_nm with an rch_stat IN list built from eligcs. Both
  // conditions must hold, and there is no ORDER BY. Example: woman_nm "ram" and eligcs = {"A",
  // "B"} bind "ram" at index 1 and A and B at 2 and 3, three arguments in all.
  @Override
  public List<EcRegistration> getSearchByName_link(String woman_nm, String[] eligcs) {
    // A fresh builder per call, since the IN list length varies.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The text stops just after the opening '%' || so the placeholder can follow it.
    _stringBuilder.append("SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || ");
    // The name placeholder is always index 1.
    _stringBuilder.append("?");
    // Closes the pattern with || '%' and opens the IN list after an AND.
    _stringBuilder.append(" || '%' AND rch_stat IN(");
    // A null eligcs throws a NullPointerException here, before any query is acquired.
    final int _inputSize = eligcs.length;
    // One placeholder per entry; an empty array leaves IN() and an empty result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only the list is closed; no ordering is appended.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed argument for the name plus one per array entry.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null name makes the pattern NULL and the result empty, whatever eligcs holds.
    if (woman_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, woman_nm);
    }
    // Array entries start at index 2.
    _argIndex = 2;
    // Each entry takes the next index in array order.
    for (String _item : eligcs) {
      // A null entry binds NULL and matches no rch_stat.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All slots are bound before the query runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the number of rows matching both conditions.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item_1;
        _item_1 = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item_1.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item_1.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item_1.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item_1.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item_1.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item_1.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item_1.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item_1.setRch_stat(_tmpRch_stat);
        _result.add(_item_1);
      }
      // Order is unspecified because no ORDER BY was appended.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL and mapping as getSearchByName: eight summary columns for rows whose
  // woman_nm contains the argument, unsorted.
  @Override
  public List<EcRegistration> getSearchByName_edit(String woman_nm) {
    // Identical text to getSearchByName, so the two return the same rows for the same argument.
    final String _sql = "SELECT woman_nm, husband_nm, mct_id, rch_id, mob_no, reg_dt, vl_name, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL and yields no rows.
    if (woman_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, woman_nm);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // Order is unspecified.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Substring search on woman_nm, like getSearchByName, that selects only four columns: woman_nm,
  // mct_id, mob_no and rch_stat. Every other field of each returned entity is left unset by this
  // method.
  @Override
  public List<EcRegistration> findByMsName(String ms_nm) {
    // Same LIKE pattern as the other name searches: case-insensitive for ASCII letters, with % and
    // _ in the argument acting as wildcards.
    final String _sql = "SELECT woman_nm, mct_id, mob_no, rch_stat FROM mst_ec_reg_details WHERE woman_nm LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ms_nm makes the pattern NULL, and the result is empty.
    if (ms_nm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ms_nm);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only these four lookups exist; any other column would throw because it is not in the
      // SELECT list.
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      // Sized to the matching row count.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        _result.add(_item);
      }
      // No ORDER BY, so order is unspecified.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns twelve columns for the rows whose mct_id equals the argument: the names, mob_no,
  // cur_age_yr, reg_dt, srl_no, address and pin, the village code and name, asha_id and mct_id.
  // Other fields are left unset by this method, and with no ORDER BY several rows sharing an
  // mct_id come back in unspecified order.
  @Override
  public List<EcRegistration> getEc2Header(String mct_id) {
    // Twelve selected columns, one placeholder for mct_id.
    final String _sql = "SELECT woman_nm, husband_nm, mob_no, cur_age_yr, reg_dt, srl_no, ec_add, ec_pin, vl_name, vl_code, asha_id, mct_id FROM mst_ec_reg_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mct_id binds NULL and returns an empty list.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The twelve lookups match the SELECT list exactly.
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfSrlNo = _cursor.getColumnIndexOrThrow("srl_no");
      final int _cursorIndexOfEcAdd = _cursor.getColumnIndexOrThrow("ec_add");
      final int _cursorIndexOfEcPin = _cursor.getColumnIndexOrThrow("ec_pin");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      // Sized to the matching row count.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        _item = new EcRegistration();
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        _item.setWoman_nm(_tmpWoman_nm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        _item.setHusband_nm(_tmpHusband_nm);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        _item.setMob_no(_tmpMob_no);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpSrl_no;
        _tmpSrl_no = _cursor.getString(_cursorIndexOfSrlNo);
        _item.setSrl_no(_tmpSrl_no);
        final String _tmpEc_add;
        _tmpEc_add = _cursor.getString(_cursorIndexOfEcAdd);
        _item.setEc_add(_tmpEc_add);
        final String _tmpEc_pin;
        _tmpEc_pin = _cursor.getString(_cursorIndexOfEcPin);
        _item.setEc_pin(_tmpEc_pin);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        _result.add(_item);
      }
      // An empty list means no row has this mct_id.
      return _result;
    } finally {
      // Freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full rows matching both mct_id and sc_code, each mapped with all 69 fields. If either
  // argument is null its equality test can never hold, so the result is empty.
  @Override
  public List<EcRegistration> getScCode(String mct_id, String sc_code) {
    // Two equality tests joined with AND.
    final String _sql = "SELECT * FROM mst_ec_reg_details WHERE mct_id = ? AND sc_code =?";
    // Two arguments, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // mct_id binds to index 1, the first test.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // sc_code binds to index 2.
    _argIndex = 2;
    // A null sc_code binds NULL and empties the result even when mct_id matches.
    if (sc_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sc_code);
    }
    // Runs outside a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same 69 lookups as getAll.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctDispId = _cursor.getColumnIndexOrThrow("mct_disp_id");
      final int _cursorIndexOfMctIdYr = _cursor.getColumnIndexOrThrow("mct_id_yr");
      final int _cursorIndexOfSrlNo = _cursor.getColumnIndexOrThrow("srl_no");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfWomanNm = _cursor.getColumnIndexOrThrow("woman_nm");
      final int _cursorIndexOfHusbandNm = _cursor.getColumnIndexOrThrow("husband_nm");
      final int _cursorIndexOfEnrlNo = _cursor.getColumnIndexOrThrow("enrl_no");
      final int _cursorIndexOfAadhaarNo = _cursor.getColumnIndexOrThrow("aadhaar_no");
      final int _cursorIndexOfBnkAcNo = _cursor.getColumnIndexOrThrow("bnk_ac_no");
      final int _cursorIndexOfBnkNm = _cursor.getColumnIndexOrThrow("bnk_nm");
      final int _cursorIndexOfAadhaarLnkd = _cursor.getColumnIndexOrThrow("aadhaar_lnkd");
      final int _cursorIndexOfBnkBrnch = _cursor.getColumnIndexOrThrow("bnk_brnch");
      final int _cursorIndexOfIfscCd = _cursor.getColumnIndexOrThrow("ifsc_cd");
      final int _cursorIndexOfHusEnrlNo = _cursor.getColumnIndexOrThrow("hus_enrl_no");
      final int _cursorIndexOfHusAadhaarNo = _cursor.getColumnIndexOrThrow("hus_aadhaar_no");
      final int _cursorIndexOfHusBnkAcNo = _cursor.getColumnIndexOrThrow("hus_bnk_ac_no");
      final int _cursorIndexOfHusBnkNm = _cursor.getColumnIndexOrThrow("hus_bnk_nm");
      final int _cursorIndexOfHusAadhaarLnkd = _cursor.getColumnIndexOrThrow("hus_aadhaar_lnkd");
      final int _cursorIndexOfHusBnkBrnch = _cursor.getColumnIndexOrThrow("hus_bnk_brnch");
      final int _cursorIndexOfHusIfscCd = _cursor.getColumnIndexOrThrow("hus_ifsc_cd");
      final int _cursorIndexOfWhosMob = _cursor.getColumnIndexOrThrow("whos_mob");
      final int _cursorIndexOfMobNo = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfAgeMrg = _cursor.getColumnIndexOrThrow("age_mrg");
      final int _cursorIndexOfHusCurAgeYr = _cursor.getColumnIndexOrThrow("hus_cur_age_yr");
      final int _cursorIndexOfHusAgeMrg = _cursor.getColumnIndexOrThrow("hus_age_mrg");
      final int _cursorIndexOfEcStCd = _cursor.getColumnIndexOrThrow("ec_st_cd");
      final int _cursorIndexOfEcDtCd = _cursor.getColumnIndexOrThrow("ec_dt_cd");
      final int _cursorIndexOfEcLvl = _cursor.getColumnIndexOrThrow("ec_lvl");
      final int _cursorIndexOfEcBkUbCd = _cursor.getColumnIndexOrThrow("ec_bk_ub_cd");
      final int _cursorIndexOfEcVlCd = _cursor.getColumnIndexOrThrow("ec_vl_cd");
      final int _cursorIndexOfEcAdd = _cursor.getColumnIndexOrThrow("ec_add");
      final int _cursorIndexOfEcPin = _cursor.getColumnIndexOrThrow("ec_pin");
      final int _cursorIndexOfEcRelgn = _cursor.getColumnIndexOrThrow("ec_relgn");
      final int _cursorIndexOfEcCas = _cursor.getColumnIndexOrThrow("ec_cas");
      final int _cursorIndexOfEcAplBpl = _cursor.getColumnIndexOrThrow("ec_apl_bpl");
      final int _cursorIndexOfEcChldBrnM = _cursor.getColumnIndexOrThrow("ec_chld_brn_m");
      final int _cursorIndexOfEcChldBrnF = _cursor.getColumnIndexOrThrow("ec_chld_brn_f");
      final int _cursorIndexOfEcChldLivM = _cursor.getColumnIndexOrThrow("ec_chld_liv_m");
      final int _cursorIndexOfEcChldLivF = _cursor.getColumnIndexOrThrow("ec_chld_liv_f");
      final int _cursorIndexOfEcYngChldAgeY = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_y");
      final int _cursorIndexOfEcYngChldAgeM = _cursor.getColumnIndexOrThrow("ec_yng_chld_age_m");
      final int _cursorIndexOfEcYngChldSx = _cursor.getColumnIndexOrThrow("ec_yng_chld_sx");
      final int _cursorIndexOfEcInfrtlStat = _cursor.getColumnIndexOrThrow("ec_infrtl_stat");
      final int _cursorIndexOfEcInfrtlYRef = _cursor.getColumnIndexOrThrow("ec_infrtl_y_ref");
      final int _cursorIndexOfEcRefDtl = _cursor.getColumnIndexOrThrow("ec_ref_dtl");
      final int _cursorIndexOfEcBenfStat = _cursor.getColumnIndexOrThrow("ec_benf_stat");
      final int _cursorIndexOfEcInactCs = _cursor.getColumnIndexOrThrow("ec_inact_cs");
      final int _cursorIndexOfEligCs = _cursor.getColumnIndexOrThrow("elig_cs");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // Sized to the number of matching rows.
      final List<EcRegistration> _result = new ArrayList<EcRegistration>(_cursor.getCount());
      // One full entity per matching row.
      while(_cursor.moveToNext()) {
        final EcRegistration _item;
        final Long _tmpId;
        // id is null-checked before getLong, as in the other full-row reads.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDt_code;
        _tmpDt_code = _cursor.getString(_cursorIndexOfDtCode);
        final String _tmpDt_name;
        _tmpDt_name = _cursor.getString(_cursorIndexOfDtName);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        final String _tmpBk_name;
        _tmpBk_name = _cursor.getString(_cursorIndexOfBkName);
        final String _tmpSc_code;
        _tmpSc_code = _cursor.getString(_cursorIndexOfScCode);
        final String _tmpSc_name;
        _tmpSc_name = _cursor.getString(_cursorIndexOfScName);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        final String _tmpMct_disp_id;
        _tmpMct_disp_id = _cursor.getString(_cursorIndexOfMctDispId);
        final String _tmpMct_id_yr;
        _tmpMct_id_yr = _cursor.getString(_cursorIndexOfMctIdYr);
        final String _tmpSrl_no;
        _tmpSrl_no = _cursor.getString(_cursorIndexOfSrlNo);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        final String _tmpWoman_nm;
        _tmpWoman_nm = _cursor.getString(_cursorIndexOfWomanNm);
        final String _tmpHusband_nm;
        _tmpHusband_nm = _cursor.getString(_cursorIndexOfHusbandNm);
        final String _tmpEnrl_no;
        _tmpEnrl_no = _cursor.getString(_cursorIndexOfEnrlNo);
        final String _tmpAadhaar_no;
        _tmpAadhaar_no = _cursor.getString(_cursorIndexOfAadhaarNo);
        final String _tmpBnk_ac_no;
        _tmpBnk_ac_no = _cursor.getString(_cursorIndexOfBnkAcNo);
        final String _tmpBnk_nm;
        _tmpBnk_nm = _cursor.getString(_cursorIndexOfBnkNm);
        final String _tmpAadhaar_lnkd;
        _tmpAadhaar_lnkd = _cursor.getString(_cursorIndexOfAadhaarLnkd);
        final String _tmpBnk_brnch;
        _tmpBnk_brnch = _cursor.getString(_cursorIndexOfBnkBrnch);
        final String _tmpIfsc_cd;
        _tmpIfsc_cd = _cursor.getString(_cursorIndexOfIfscCd);
        final String _tmpHus_enrl_no;
        _tmpHus_enrl_no = _cursor.getString(_cursorIndexOfHusEnrlNo);
        final String _tmpHus_aadhaar_no;
        _tmpHus_aadhaar_no = _cursor.getString(_cursorIndexOfHusAadhaarNo);
        final String _tmpHus_bnk_ac_no;
        _tmpHus_bnk_ac_no = _cursor.getString(_cursorIndexOfHusBnkAcNo);
        final String _tmpHus_bnk_nm;
        _tmpHus_bnk_nm = _cursor.getString(_cursorIndexOfHusBnkNm);
        final String _tmpHus_aadhaar_lnkd;
        _tmpHus_aadhaar_lnkd = _cursor.getString(_cursorIndexOfHusAadhaarLnkd);
        final String _tmpHus_bnk_brnch;
        _tmpHus_bnk_brnch = _cursor.getString(_cursorIndexOfHusBnkBrnch);
        final String _tmpHus_ifsc_cd;
        _tmpHus_ifsc_cd = _cursor.getString(_cursorIndexOfHusIfscCd);
        final String _tmpWhos_mob;
        _tmpWhos_mob = _cursor.getString(_cursorIndexOfWhosMob);
        final String _tmpMob_no;
        _tmpMob_no = _cursor.getString(_cursorIndexOfMobNo);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        final String _tmpAge_mrg;
        _tmpAge_mrg = _cursor.getString(_cursorIndexOfAgeMrg);
        final String _tmpHus_cur_age_yr;
        _tmpHus_cur_age_yr = _cursor.getString(_cursorIndexOfHusCurAgeYr);
        final String _tmpHus_age_mrg;
        _tmpHus_age_mrg = _cursor.getString(_cursorIndexOfHusAgeMrg);
        final String _tmpEc_st_cd;
        _tmpEc_st_cd = _cursor.getString(_cursorIndexOfEcStCd);
        final String _tmpEc_dt_cd;
        _tmpEc_dt_cd = _cursor.getString(_cursorIndexOfEcDtCd);
        final String _tmpEc_lvl;
        _tmpEc_lvl = _cursor.getString(_cursorIndexOfEcLvl);
        final String _tmpEc_bk_ub_cd;
        _tmpEc_bk_ub_cd = _cursor.getString(_cursorIndexOfEcBkUbCd);
        final String _tmpEc_vl_cd;
        _tmpEc_vl_cd = _cursor.getString(_cursorIndexOfEcVlCd);
        final String _tmpEc_add;
        _tmpEc_add = _cursor.getString(_cursorIndexOfEcAdd);
        final String _tmpEc_pin;
        _tmpEc_pin = _cursor.getString(_cursorIndexOfEcPin);
        final String _tmpEc_relgn;
        _tmpEc_relgn = _cursor.getString(_cursorIndexOfEcRelgn);
        final String _tmpEc_cas;
        _tmpEc_cas = _cursor.getString(_cursorIndexOfEcCas);
        final String _tmpEc_apl_bpl;
        _tmpEc_apl_bpl = _cursor.getString(_cursorIndexOfEcAplBpl);
        final String _tmpEc_chld_brn_m;
        _tmpEc_chld_brn_m = _cursor.getString(_cursorIndexOfEcChldBrnM);
        final String _tmpEc_chld_brn_f;
        _tmpEc_chld_brn_f = _cursor.getString(_cursorIndexOfEcChldBrnF);
        final String _tmpEc_chld_liv_m;
        _tmpEc_chld_liv_m = _cursor.getString(_cursorIndexOfEcChldLivM);
        final String _tmpEc_chld_liv_f;
        _tmpEc_chld_liv_f = _cursor.getString(_cursorIndexOfEcChldLivF);
        final String _tmpEc_yng_chld_age_y;
        _tmpEc_yng_chld_age_y = _cursor.getString(_cursorIndexOfEcYngChldAgeY);
        final String _tmpEc_yng_chld_age_m;
        _tmpEc_yng_chld_age_m = _cursor.getString(_cursorIndexOfEcYngChldAgeM);
        final String _tmpEc_yng_chld_sx;
        _tmpEc_yng_chld_sx = _cursor.getString(_cursorIndexOfEcYngChldSx);
        final String _tmpEc_infrtl_stat;
        _tmpEc_infrtl_stat = _cursor.getString(_cursorIndexOfEcInfrtlStat);
        final String _tmpEc_infrtl_y_ref;
        _tmpEc_infrtl_y_ref = _cursor.getString(_cursorIndexOfEcInfrtlYRef);
        final String _tmpEc_ref_dtl;
        _tmpEc_ref_dtl = _cursor.getString(_cursorIndexOfEcRefDtl);
        final String _tmpEc_benf_stat;
        _tmpEc_benf_stat = _cursor.getString(_cursorIndexOfEcBenfStat);
        final String _tmpEc_inact_cs;
        _tmpEc_inact_cs = _cursor.getString(_cursorIndexOfEcInactCs);
        final String _tmpElig_cs;
        _tmpElig_cs = _cursor.getString(_cursorIndexOfEligCs);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        // The entity is built only after every column of the row has been read.
        _item = new EcRegistration();
        _item.setId(_tmpId);
        _item.setDt_code(_tmpDt_code);
        _item.setDt_name(_tmpDt_name);
        _item.setBk_code(_tmpBk_code);
        _item.setBk_name(_tmpBk_name);
        _item.setSc_code(_tmpSc_code);
        _item.setSc_name(_tmpSc_name);
        _item.setVl_code(_tmpVl_code);
        _item.setVl_name(_tmpVl_name);
        _item.setMct_id(_tmpMct_id);
        _item.setMct_disp_id(_tmpMct_disp_id);
        _item.setMct_id_yr(_tmpMct_id_yr);
        _item.setSrl_no(_tmpSrl_no);
        _item.setAnm_id(_tmpAnm_id);
        _item.setAsha_id(_tmpAsha_id);
        _item.setWoman_nm(_tmpWoman_nm);
        _item.setHusband_nm(_tmpHusband_nm);
        _item.setEnrl_no(_tmpEnrl_no);
        _item.setAadhaar_no(_tmpAadhaar_no);
        _item.setBnk_ac_no(_tmpBnk_ac_no);
        _item.setBnk_nm(_tmpBnk_nm);
        _item.setAadhaar_lnkd(_tmpAadhaar_lnkd);
        _item.setBnk_brnch(_tmpBnk_brnch);
        _item.setIfsc_cd(_tmpIfsc_cd);
        _item.setHus_enrl_no(_tmpHus_enrl_no);
        _item.setHus_aadhaar_no(_tmpHus_aadhaar_no);
        _item.setHus_bnk_ac_no(_tmpHus_bnk_ac_no);
        _item.setHus_bnk_nm(_tmpHus_bnk_nm);
        _item.setHus_aadhaar_lnkd(_tmpHus_aadhaar_lnkd);
        _item.setHus_bnk_brnch(_tmpHus_bnk_brnch);
        _item.setHus_ifsc_cd(_tmpHus_ifsc_cd);
        _item.setWhos_mob(_tmpWhos_mob);
        _item.setMob_no(_tmpMob_no);
        _item.setReg_dt(_tmpReg_dt);
        _item.setFin_yr(_tmpFin_yr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        _item.setAge_mrg(_tmpAge_mrg);
        _item.setHus_cur_age_yr(_tmpHus_cur_age_yr);
        _item.setHus_age_mrg(_tmpHus_age_mrg);
        _item.setEc_st_cd(_tmpEc_st_cd);
        _item.setEc_dt_cd(_tmpEc_dt_cd);
        _item.setEc_lvl(_tmpEc_lvl);
        _item.setEc_bk_ub_cd(_tmpEc_bk_ub_cd);
        _item.setEc_vl_cd(_tmpEc_vl_cd);
        _item.setEc_add(_tmpEc_add);
        _item.setEc_pin(_tmpEc_pin);
        _item.setEc_relgn(_tmpEc_relgn);
        _item.setEc_cas(_tmpEc_cas);
        _item.setEc_apl_bpl(_tmpEc_apl_bpl);
        _item.setEc_chld_brn_m(_tmpEc_chld_brn_m);
        _item.setEc_chld_brn_f(_tmpEc_chld_brn_f);
        _item.setEc_chld_liv_m(_tmpEc_chld_liv_m);
        _item.setEc_chld_liv_f(_tmpEc_chld_liv_f);
        _item.setEc_yng_chld_age_y(_tmpEc_yng_chld_age_y);
        _item.setEc_yng_chld_age_m(_tmpEc_yng_chld_age_m);
        _item.setEc_yng_chld_sx(_tmpEc_yng_chld_sx);
        _item.setEc_infrtl_stat(_tmpEc_infrtl_stat);
        _item.setEc_infrtl_y_ref(_tmpEc_infrtl_y_ref);
        _item.setEc_ref_dtl(_tmpEc_ref_dtl);
        _item.setEc_benf_stat(_tmpEc_benf_stat);
        _item.setEc_inact_cs(_tmpEc_inact_cs);
        _item.setElig_cs(_tmpElig_cs);
        _item.setUsr_cd(_tmpUsr_cd);
        _item.setApp_ver(_tmpApp_ver);
        _item.setFile_id(_tmpFile_id);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        _item.setObj_imei(_tmpObj_imei);
        _item.setRch_stat(_tmpRch_stat);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // The list is empty when no row matches both values.
      return _result;
    } finally {
      // Cursor closed and pooled query released in finally, ending the last read in the same way
      // as every other.
      _cursor.close();
      _statement.release();
    }
  }
}
