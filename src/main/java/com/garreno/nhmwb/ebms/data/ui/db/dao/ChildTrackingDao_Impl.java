/*
 * Reads and writes rows of the mst_child_tracking_details table as ChildTracking objects, through
 * a RoomDatabase handed in at construction. The constructor builds one insert adapter and six
 * reusable compiled statements for the writes. Each write method acquires its statement, binds
 * arguments in placeholder order, runs it inside a transaction and releases it in a finally block.
 * Reads build a pooled RoomSQLiteQuery, run it, look up column positions by name once, and copy
 * the selected columns of each row into a new ChildTracking. The upd_stat column links several
 * methods: rows can be selected, relabelled or deleted by its value, and inserted rows carry
 * whatever value the caller set.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ChildTrackingDao operations directly against SQLite through Room's helper
 * classes, and each DAO instance owns its own compiled statements. The unchecked-warning
 * suppression covers calls on the insertion adapter field, which is declared without a type
 * argument.
 */
@SuppressWarnings("unchecked")
public final class ChildTrackingDao_Impl implements ChildTrackingDao {
  /**
   * Database handle passed to every statement and query here. Its beginTransaction,
   * setTransactionSuccessful and endTransaction calls wrap each write method.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the 46-placeholder binder defined in the constructor.
   * Both insert and insertAll send their lists through it, so a change to the column list here
   * affects both.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChildTracking;

  /**
   * Holds the table-wide DELETE. Like every SharedSQLiteStatement field here, it keeps one
   * compiled statement for reuse: a method acquires it, binds, executes and then releases it in
   * finally, so the next call can reuse the compiled form instead of compiling again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Holds the DELETE filtered on upd_stat; deleteByUpdStat is its only user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * Holds the DELETE filtered on mct_id, which is a separate column from mct_ch_id; deletePW binds
   * its argument here.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  /**
   * Holds the UPDATE that moves upd_stat from one value to another. updateUplodStatus binds the
   * new value first and the current value second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * Holds the UPDATE that rewrites infant_immu_dt for a mct_ch_id and imm_id pair. Although the
   * field and method names start with get, the statement changes rows and its method returns
   * nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetImmuDateUpdate;

  /**
   * Holds the UPDATE that rewrites infant_immu_dt and user_code together, limited to rows whose
   * stored date still equals the caller's old date.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetChildTrackingUpdateEdit;

  /**
   * The constructor only creates the statement holders. Each holder supplies its SQL through
   * createQuery, which the library asks for when the statement is first acquired, so no SQL runs
   * while the DAO is being built.
   */
  public ChildTrackingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This adapter supplies both the SQL and a binder for one ChildTracking. Its insert(List)
    // binds and executes once per element and reuses one compiled statement for the whole list.
    this.__insertionAdapterOfChildTracking = new EntityInsertionAdapter<ChildTracking>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing row on a unique or
        // primary key constraint of the table removes the old row first. Re-inserting a record
        // with the same key therefore overwrites it instead of failing. The 46 columns are listed
        // in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `mst_child_tracking_details`(`id`,`rch_ch_id`,`mct_ch_id`,`mct_ch_reg`,`fin_yr_delv`,`mct_ch_reg_dt`,`infant_name`,`infant_sex`,`name_wom`,`mct_id`,`m_add`,`delv_dt`,`infant_wght_kg`,`facil_code`,`facil_name`,`rel_nm`,`cname`,`sid`,`sc_nm_e`,`mdds_code`,`name_e`,`cn_bk_code`,`cn_bk_name`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`imm_id`,`immu_nm`,`infant_immu_dt`,`aefi_serius`,`aefi_name`,`aefi_rsn`,`rsn_name`,`vacc_nm`,`vacc_batch`,`vacc_exp_dt`,`vacc_mfg`,`aefi_remarks`,`user_code`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildTracking value) {
        // id is the one field bound as a number. A null id goes in as SQL NULL rather than 0, and
        // any nonnull id fills position 1 as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // From here on every value is a String bound as text, dates and infant_wght_kg included.
        // Each index must match the column's place in the INSERT list: rch_ch_id is second there
        // and is bound at 2. Reordering the column list without moving these indexes would store
        // values under the wrong columns.
        if (value.getRch_ch_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRch_ch_id());
        }
        // mct_ch_id at 3 is the key that most reads and both date updates filter on. A null here
        // gives a row that no read filtering by mct_ch_id can return, because = ? never matches
        // NULL.
        if (value.getMct_ch_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_ch_id());
        }
        if (value.getMct_ch_reg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMct_ch_reg());
        }
        if (value.getFin_yr_delv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFin_yr_delv());
        }
        if (value.getMct_ch_reg_dt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMct_ch_reg_dt());
        }
        if (value.getInfant_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInfant_name());
        }
        if (value.getInfant_sex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfant_sex());
        }
        if (value.getName_wom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName_wom());
        }
        // mct_id at 10 is the column deletePW matches, so rows sharing an mct_id are removed
        // together whatever their mct_ch_id.
        if (value.getMct_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMct_id());
        }
        if (value.getM_add() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getM_add());
        }
        // delv_dt at 12 is taken as text with no format check, like the other date fields.
        if (value.getDelv_dt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelv_dt());
        }
        if (value.getInfant_wght_kg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInfant_wght_kg());
        }
        if (value.getFacil_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFacil_code());
        }
        if (value.getFacil_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFacil_name());
        }
        if (value.getRel_nm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRel_nm());
        }
        if (value.getCname() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCname());
        }
        if (value.getSid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSid());
        }
        if (value.getSc_nm_e() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSc_nm_e());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getName_e());
        }
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCn_bk_code());
        }
        if (value.getCn_bk_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCn_bk_name());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAsha_name());
        }
        // imm_id at 28 pairs with mct_ch_id at 3 in checkingVaccination and in both date updates.
        // If two rows share the same pair, both are touched by those updates.
        if (value.getImm_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImm_id());
        }
        if (value.getImmu_nm() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getImmu_nm());
        }
        // infant_immu_dt at 30 is the column both update statements rewrite.
        // getChildTrackingUpdateEdit later needs the exact text stored here as old_date to find
        // the row.
        if (value.getInfant_immu_dt() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInfant_immu_dt());
        }
        if (value.getAefi_serius() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAefi_serius());
        }
        if (value.getAefi_name() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAefi_name());
        }
        if (value.getAefi_rsn() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAefi_rsn());
        }
        if (value.getRsn_name() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRsn_name());
        }
        if (value.getVacc_nm() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getVacc_nm());
        }
        if (value.getVacc_batch() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVacc_batch());
        }
        if (value.getVacc_exp_dt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVacc_exp_dt());
        }
        if (value.getVacc_mfg() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVacc_mfg());
        }
        if (value.getAefi_remarks() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAefi_remarks());
        }
        // user_code at 40 is written here on insert and overwritten by getChildTrackingUpdateEdit.
        if (value.getUser_code() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUser_code());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRch_stat());
        }
        // upd_stat at 46 is the last placeholder. dataUpload, fileUpload, deleteByUpdStat and
        // updateUplodStatus all pick rows by this value, so what the caller sets here decides
        // which of those calls will reach the row. A null leaves the row outside all four.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getUpd_stat());
        }
      }
    };
    // Has no placeholders, so nothing is bound, and running it removes every row of the table.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_child_tracking_details";
        return _query;
      }
    };
    // Exact match on upd_stat; it never removes rows whose upd_stat is NULL.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_child_tracking_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Exact match on mct_id, with a single placeholder.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_child_tracking_details WHERE mct_id = ?";
        return _query;
      }
    };
    // SET comes before WHERE, so placeholder 1 is the new upd_stat and placeholder 2 is the value
    // to look for.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_child_tracking_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetImmuDateUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_child_tracking_details SET infant_immu_dt = ? WHERE mct_ch_id = ? AND imm_id = ?";
        return _query;
      }
    };
    // Five placeholders: new date, user_code, mct_ch_id, imm_id, then old date. Because the old
    // date is part of the match, only rows that still hold that date change. Example: a pair has
    // two rows with dates d1 and d2; a call with old_date d1 and date d3 leaves the rows at d3 and
    // d2.
    this.__preparedStmtOfGetChildTrackingUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_child_tracking_details SET infant_immu_dt = ?, user_code = ? WHERE mct_ch_id = ? AND imm_id = ? AND infant_immu_dt = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the whole list in one transaction. If any element's insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row this call wrote.
   * An empty list opens and commits a transaction with no writes.
   */
  @Override
  public void insert(List<ChildTracking> childTracking) {
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds and executes once per element, and
      // releases the statement before returning.
      __insertionAdapterOfChildTracking.insert(childTracking);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every exit. It commits only when setTransactionSuccessful above was reached;
      // otherwise it rolls back everything this call wrote.
      __db.endTransaction();
    }
  }

  /**
   * Takes exactly the same steps as insert, so for the same list both leave the table in the same
   * state.
   */
  @Override
  public void insertAll(List<ChildTracking> childTracking) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildTracking.insert(childTracking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one statement inside a transaction. The statement is released in finally
   * after the transaction ends, so it goes back for reuse even when execution throws.
   */
  @Override
  public void delete() {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is held for the whole transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the method does not pass that
      // count back, so callers cannot learn how many rows went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Deletes every row whose mct_id equals the argument, all in one transaction. A null argument is
   * bound as NULL, and because = NULL is never true in SQL, nothing is deleted.
   */
  @Override
  public void deletePW(String mct_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      // Null and nonnull values need different binder calls, so each argument is checked before
      // binding.
      if (mct_id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose upd_stat equals the argument and leaves rows at any other status as
   * they are. A null argument deletes none.
   */
  @Override
  public void deleteByUpdStat(final String upd_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUpdStat.acquire();
    __db.beginTransaction();
    try {
      if (upd_stat == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, upd_stat);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUpdStat.release(_stmt);
    }
  }

  /**
   * Moves every row from current_status to update_status in one UPDATE. Example: with three rows
   * labelled A and one labelled B, updateUplodStatus("C", "A") leaves three rows at C and the B
   * row untouched. Passing the same value twice rewrites the matching rows to the value they
   * already hold.
   */
  @Override
  public void updateUplodStatus(String update_status, String current_status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      // Placeholders are filled by SQL position: 1 is the new status because SET comes first, and
      // 2 is the status to match.
      int _argIndex = 1;
      if (update_status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, update_status);
      }
      _argIndex = 2;
      // A null current_status matches no row, so the call changes nothing. A null update_status
      // sets upd_stat to NULL on the matched rows, and from then on no upd_stat filter in this DAO
      // selects them.
      if (current_status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, current_status);
      }
      // All matching rows change in one statement, so within the transaction the relabel happens
      // for all of them or for none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * Parameters arrive as (mct_ch_id, immuDate, immId), but the SQL wants the new date first, so
   * binding goes date, child id, imm id. Swapping the first two arguments at a call site would
   * write the id into infant_immu_dt and match on the date instead. Every row with that mct_ch_id
   * and imm_id pair gets the new date, not just the first one found.
   */
  @Override
  public void getImmuDateUpdate(String mct_ch_id, String immuDate, String immId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetImmuDateUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null immuDate is bound as NULL and clears infant_immu_dt on the matched rows.
      if (immuDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDate);
      }
      _argIndex = 2;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 3;
      // A null immId or mct_ch_id makes the WHERE clause false for every row, so nothing changes.
      if (immId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immId);
      }
      // When no row has the pair, nothing changes and no error is raised, because the affected
      // count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetImmuDateUpdate.release(_stmt);
    }
  }

  /**
   * Sets infant_immu_dt to date and user_code to usr_cod on rows that match mctChId and immId and
   * still carry old_date. The parameter order differs from the bind order: the SQL wants date and
   * usr_cod first, then the three match values. The indexes below therefore follow SQL position,
   * not argument position.
   */
  @Override
  public void getChildTrackingUpdateEdit(String mctChId, String immId, String date, String usr_cod,
      String old_date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetChildTrackingUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Placeholder 1 takes the new date and placeholder 2 the user code, in the order of the SET
      // list.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 2;
      if (usr_cod == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, usr_cod);
      }
      _argIndex = 3;
      // Positions 3 to 5 hold the match values: mctChId, immId, then old_date.
      if (mctChId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctChId);
      }
      _argIndex = 4;
      if (immId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immId);
      }
      _argIndex = 5;
      // old_date must equal the stored text exactly. A null old_date matches nothing, so a row
      // whose infant_immu_dt is NULL cannot be changed through this method; getImmuDateUpdate has
      // no date condition and can set it.
      if (old_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, old_date);
      }
      // If another write changed the date after the caller read it, old_date no longer matches and
      // this update touches nothing, and the caller gets no signal of that.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetChildTrackingUpdateEdit.release(_stmt);
    }
  }

  /**
   * Returns every stored row for one mct_ch_id with all 46 columns filled. The rows come in the
   * order SQLite yields them, since the query has no ORDER BY. The read runs outside any
   * transaction this DAO opens.
   */
  @Override
  public List<ChildTracking> getChildTrack(String mctChId) {
    final String _sql = "SELECT * FROM mst_child_tracking_details WHERE mct_ch_id =?";
    // The pooled query is sized for exactly one argument, matching the single placeholder. The
    // finally block returns it to the pool after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctChId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctChId);
    }
    // From here on, the finally block closes the cursor on every way out of the try, including an
    // exception from a column lookup.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name once, before the loop, so the column order of SELECT *
      // does not matter. A name the table lacks makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilCode = _cursor.getColumnIndexOrThrow("facil_code");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfRelNm = _cursor.getColumnIndexOrThrow("rel_nm");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfImmuNm = _cursor.getColumnIndexOrThrow("immu_nm");
      final int _cursorIndexOfInfantImmuDt = _cursor.getColumnIndexOrThrow("infant_immu_dt");
      final int _cursorIndexOfAefiSerius = _cursor.getColumnIndexOrThrow("aefi_serius");
      final int _cursorIndexOfAefiName = _cursor.getColumnIndexOrThrow("aefi_name");
      final int _cursorIndexOfAefiRsn = _cursor.getColumnIndexOrThrow("aefi_rsn");
      final int _cursorIndexOfRsnName = _cursor.getColumnIndexOrThrow("rsn_name");
      final int _cursorIndexOfVaccNm = _cursor.getColumnIndexOrThrow("vacc_nm");
      final int _cursorIndexOfVaccBatch = _cursor.getColumnIndexOrThrow("vacc_batch");
      final int _cursorIndexOfVaccExpDt = _cursor.getColumnIndexOrThrow("vacc_exp_dt");
      final int _cursorIndexOfVaccMfg = _cursor.getColumnIndexOrThrow("vacc_mfg");
      final int _cursorIndexOfAefiRemarks = _cursor.getColumnIndexOrThrow("aefi_remarks");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // Sized to the cursor's row count. No matching rows yields an empty list, never null.
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        final Long _tmpId;
        // id is checked with isNull first so that a NULL id comes back as a null Long, which
        // getLong alone could not express.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text columns are copied as getString returns them, with no parsing or conversion here.
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setMct_ch_reg(_cursor.getString(_cursorIndexOfMctChReg));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setMct_ch_reg_dt(_cursor.getString(_cursorIndexOfMctChRegDt));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setInfant_sex(_cursor.getString(_cursorIndexOfInfantSex));
        _item.setName_wom(_cursor.getString(_cursorIndexOfNameWom));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setM_add(_cursor.getString(_cursorIndexOfMAdd));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setInfant_wght_kg(_cursor.getString(_cursorIndexOfInfantWghtKg));
        _item.setFacil_code(_cursor.getString(_cursorIndexOfFacilCode));
        _item.setFacil_name(_cursor.getString(_cursorIndexOfFacilName));
        _item.setRel_nm(_cursor.getString(_cursorIndexOfRelNm));
        _item.setCname(_cursor.getString(_cursorIndexOfCname));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _item.setCn_bk_name(_cursor.getString(_cursorIndexOfCnBkName));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setImm_id(_cursor.getString(_cursorIndexOfImmId));
        _item.setImmu_nm(_cursor.getString(_cursorIndexOfImmuNm));
        // The infant_immu_dt read here is the value a caller would pass back as old_date to
        // getChildTrackingUpdateEdit.
        _item.setInfant_immu_dt(_cursor.getString(_cursorIndexOfInfantImmuDt));
        _item.setAefi_serius(_cursor.getString(_cursorIndexOfAefiSerius));
        _item.setAefi_name(_cursor.getString(_cursorIndexOfAefiName));
        _item.setAefi_rsn(_cursor.getString(_cursorIndexOfAefiRsn));
        _item.setRsn_name(_cursor.getString(_cursorIndexOfRsnName));
        _item.setVacc_nm(_cursor.getString(_cursorIndexOfVaccNm));
        _item.setVacc_batch(_cursor.getString(_cursorIndexOfVaccBatch));
        _item.setVacc_exp_dt(_cursor.getString(_cursorIndexOfVaccExpDt));
        _item.setVacc_mfg(_cursor.getString(_cursorIndexOfVaccMfg));
        _item.setAefi_remarks(_cursor.getString(_cursorIndexOfAefiRemarks));
        _item.setUser_code(_cursor.getString(_cursorIndexOfUserCode));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query object goes back to
      // the pool only once its result is no longer in use.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows that match both mct_ch_id and imm_id, with every column mapped. An empty list
   * means that pair is not stored. A null for either argument always gives an empty list, because
   * = NULL never matches.
   */
  @Override
  public List<ChildTracking> checkingVaccination(String mctChId, String immId) {
    final String _sql = "SELECT * FROM mst_child_tracking_details WHERE mct_ch_id =? AND imm_id = ?";
    // The declared argument count of 2 must equal the two placeholders. Index 1 gets mctChId and
    // index 2 gets immId, in the SQL's order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctChId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctChId);
    }
    // _argIndex is set to each position explicitly rather than counted up, so each binding is tied
    // to a fixed placeholder.
    _argIndex = 2;
    if (immId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, immId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 46 lookups must succeed before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilCode = _cursor.getColumnIndexOrThrow("facil_code");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfRelNm = _cursor.getColumnIndexOrThrow("rel_nm");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfImmuNm = _cursor.getColumnIndexOrThrow("immu_nm");
      final int _cursorIndexOfInfantImmuDt = _cursor.getColumnIndexOrThrow("infant_immu_dt");
      final int _cursorIndexOfAefiSerius = _cursor.getColumnIndexOrThrow("aefi_serius");
      final int _cursorIndexOfAefiName = _cursor.getColumnIndexOrThrow("aefi_name");
      final int _cursorIndexOfAefiRsn = _cursor.getColumnIndexOrThrow("aefi_rsn");
      final int _cursorIndexOfRsnName = _cursor.getColumnIndexOrThrow("rsn_name");
      final int _cursorIndexOfVaccNm = _cursor.getColumnIndexOrThrow("vacc_nm");
      final int _cursorIndexOfVaccBatch = _cursor.getColumnIndexOrThrow("vacc_batch");
      final int _cursorIndexOfVaccExpDt = _cursor.getColumnIndexOrThrow("vacc_exp_dt");
      final int _cursorIndexOfVaccMfg = _cursor.getColumnIndexOrThrow("vacc_mfg");
      final int _cursorIndexOfAefiRemarks = _cursor.getColumnIndexOrThrow("aefi_remarks");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      // Each pass builds a new ChildTracking, so the returned items share no state with one
      // another or with the cursor, which is closed before the caller sees them.
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setMct_ch_reg(_cursor.getString(_cursorIndexOfMctChReg));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setMct_ch_reg_dt(_cursor.getString(_cursorIndexOfMctChRegDt));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setInfant_sex(_cursor.getString(_cursorIndexOfInfantSex));
        _item.setName_wom(_cursor.getString(_cursorIndexOfNameWom));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setM_add(_cursor.getString(_cursorIndexOfMAdd));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setInfant_wght_kg(_cursor.getString(_cursorIndexOfInfantWghtKg));
        _item.setFacil_code(_cursor.getString(_cursorIndexOfFacilCode));
        _item.setFacil_name(_cursor.getString(_cursorIndexOfFacilName));
        _item.setRel_nm(_cursor.getString(_cursorIndexOfRelNm));
        _item.setCname(_cursor.getString(_cursorIndexOfCname));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _item.setCn_bk_name(_cursor.getString(_cursorIndexOfCnBkName));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setImm_id(_cursor.getString(_cursorIndexOfImmId));
        _item.setImmu_nm(_cursor.getString(_cursorIndexOfImmuNm));
        _item.setInfant_immu_dt(_cursor.getString(_cursorIndexOfInfantImmuDt));
        _item.setAefi_serius(_cursor.getString(_cursorIndexOfAefiSerius));
        _item.setAefi_name(_cursor.getString(_cursorIndexOfAefiName));
        _item.setAefi_rsn(_cursor.getString(_cursorIndexOfAefiRsn));
        _item.setRsn_name(_cursor.getString(_cursorIndexOfRsnName));
        _item.setVacc_nm(_cursor.getString(_cursorIndexOfVaccNm));
        _item.setVacc_batch(_cursor.getString(_cursorIndexOfVaccBatch));
        _item.setVacc_exp_dt(_cursor.getString(_cursorIndexOfVaccExpDt));
        _item.setVacc_mfg(_cursor.getString(_cursorIndexOfVaccMfg));
        _item.setAefi_remarks(_cursor.getString(_cursorIndexOfAefiRemarks));
        _item.setUser_code(_cursor.getString(_cursorIndexOfUserCode));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the whole table into one list with no filter, limit or ORDER BY, so memory use and time
   * grow with the number of stored rows.
   */
  @Override
  public List<ChildTracking> getAll() {
    final String _sql = "SELECT * FROM mst_child_tracking_details";
    // Zero arguments are declared, matching a query with no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilCode = _cursor.getColumnIndexOrThrow("facil_code");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfRelNm = _cursor.getColumnIndexOrThrow("rel_nm");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfImmuNm = _cursor.getColumnIndexOrThrow("immu_nm");
      final int _cursorIndexOfInfantImmuDt = _cursor.getColumnIndexOrThrow("infant_immu_dt");
      final int _cursorIndexOfAefiSerius = _cursor.getColumnIndexOrThrow("aefi_serius");
      final int _cursorIndexOfAefiName = _cursor.getColumnIndexOrThrow("aefi_name");
      final int _cursorIndexOfAefiRsn = _cursor.getColumnIndexOrThrow("aefi_rsn");
      final int _cursorIndexOfRsnName = _cursor.getColumnIndexOrThrow("rsn_name");
      final int _cursorIndexOfVaccNm = _cursor.getColumnIndexOrThrow("vacc_nm");
      final int _cursorIndexOfVaccBatch = _cursor.getColumnIndexOrThrow("vacc_batch");
      final int _cursorIndexOfVaccExpDt = _cursor.getColumnIndexOrThrow("vacc_exp_dt");
      final int _cursorIndexOfVaccMfg = _cursor.getColumnIndexOrThrow("vacc_mfg");
      final int _cursorIndexOfAefiRemarks = _cursor.getColumnIndexOrThrow("aefi_remarks");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // An empty table gives a count of 0 and an empty list.
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setMct_ch_reg(_cursor.getString(_cursorIndexOfMctChReg));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setMct_ch_reg_dt(_cursor.getString(_cursorIndexOfMctChRegDt));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setInfant_sex(_cursor.getString(_cursorIndexOfInfantSex));
        _item.setName_wom(_cursor.getString(_cursorIndexOfNameWom));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setM_add(_cursor.getString(_cursorIndexOfMAdd));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setInfant_wght_kg(_cursor.getString(_cursorIndexOfInfantWghtKg));
        _item.setFacil_code(_cursor.getString(_cursorIndexOfFacilCode));
        _item.setFacil_name(_cursor.getString(_cursorIndexOfFacilName));
        _item.setRel_nm(_cursor.getString(_cursorIndexOfRelNm));
        _item.setCname(_cursor.getString(_cursorIndexOfCname));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _item.setCn_bk_name(_cursor.getString(_cursorIndexOfCnBkName));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setImm_id(_cursor.getString(_cursorIndexOfImmId));
        _item.setImmu_nm(_cursor.getString(_cursorIndexOfImmuNm));
        _item.setInfant_immu_dt(_cursor.getString(_cursorIndexOfInfantImmuDt));
        _item.setAefi_serius(_cursor.getString(_cursorIndexOfAefiSerius));
        _item.setAefi_name(_cursor.getString(_cursorIndexOfAefiName));
        _item.setAefi_rsn(_cursor.getString(_cursorIndexOfAefiRsn));
        _item.setRsn_name(_cursor.getString(_cursorIndexOfRsnName));
        _item.setVacc_nm(_cursor.getString(_cursorIndexOfVaccNm));
        _item.setVacc_batch(_cursor.getString(_cursorIndexOfVaccBatch));
        _item.setVacc_exp_dt(_cursor.getString(_cursorIndexOfVaccExpDt));
        _item.setVacc_mfg(_cursor.getString(_cursorIndexOfVaccMfg));
        _item.setAefi_remarks(_cursor.getString(_cursorIndexOfAefiRemarks));
        _item.setUser_code(_cursor.getString(_cursorIndexOfUserCode));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here runs even if mapping throws part way through, and in that case no partial
      // list is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on mct_ch_id with the same SQL and mapping as getChildTrack, so both return the same
   * rows for the same argument.
   */
  @Override
  public List<ChildTracking> findByName(String mctChId) {
    final String _sql = "SELECT * FROM mst_child_tracking_details WHERE mct_ch_id =?";
    // One argument is declared for the one placeholder. A null mctChId binds NULL and returns an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctChId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctChId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilCode = _cursor.getColumnIndexOrThrow("facil_code");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfRelNm = _cursor.getColumnIndexOrThrow("rel_nm");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfImmuNm = _cursor.getColumnIndexOrThrow("immu_nm");
      final int _cursorIndexOfInfantImmuDt = _cursor.getColumnIndexOrThrow("infant_immu_dt");
      final int _cursorIndexOfAefiSerius = _cursor.getColumnIndexOrThrow("aefi_serius");
      final int _cursorIndexOfAefiName = _cursor.getColumnIndexOrThrow("aefi_name");
      final int _cursorIndexOfAefiRsn = _cursor.getColumnIndexOrThrow("aefi_rsn");
      final int _cursorIndexOfRsnName = _cursor.getColumnIndexOrThrow("rsn_name");
      final int _cursorIndexOfVaccNm = _cursor.getColumnIndexOrThrow("vacc_nm");
      final int _cursorIndexOfVaccBatch = _cursor.getColumnIndexOrThrow("vacc_batch");
      final int _cursorIndexOfVaccExpDt = _cursor.getColumnIndexOrThrow("vacc_exp_dt");
      final int _cursorIndexOfVaccMfg = _cursor.getColumnIndexOrThrow("vacc_mfg");
      final int _cursorIndexOfAefiRemarks = _cursor.getColumnIndexOrThrow("aefi_remarks");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // Presized from getCount, so the list does not have to grow while rows are added.
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setMct_ch_reg(_cursor.getString(_cursorIndexOfMctChReg));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setMct_ch_reg_dt(_cursor.getString(_cursorIndexOfMctChRegDt));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setInfant_sex(_cursor.getString(_cursorIndexOfInfantSex));
        _item.setName_wom(_cursor.getString(_cursorIndexOfNameWom));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setM_add(_cursor.getString(_cursorIndexOfMAdd));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setInfant_wght_kg(_cursor.getString(_cursorIndexOfInfantWghtKg));
        _item.setFacil_code(_cursor.getString(_cursorIndexOfFacilCode));
        _item.setFacil_name(_cursor.getString(_cursorIndexOfFacilName));
        _item.setRel_nm(_cursor.getString(_cursorIndexOfRelNm));
        _item.setCname(_cursor.getString(_cursorIndexOfCname));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _item.setCn_bk_name(_cursor.getString(_cursorIndexOfCnBkName));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setImm_id(_cursor.getString(_cursorIndexOfImmId));
        _item.setImmu_nm(_cursor.getString(_cursorIndexOfImmuNm));
        _item.setInfant_immu_dt(_cursor.getString(_cursorIndexOfInfantImmuDt));
        _item.setAefi_serius(_cursor.getString(_cursorIndexOfAefiSerius));
        _item.setAefi_name(_cursor.getString(_cursorIndexOfAefiName));
        _item.setAefi_rsn(_cursor.getString(_cursorIndexOfAefiRsn));
        _item.setRsn_name(_cursor.getString(_cursorIndexOfRsnName));
        _item.setVacc_nm(_cursor.getString(_cursorIndexOfVaccNm));
        _item.setVacc_batch(_cursor.getString(_cursorIndexOfVaccBatch));
        _item.setVacc_exp_dt(_cursor.getString(_cursorIndexOfVaccExpDt));
        _item.setVacc_mfg(_cursor.getString(_cursorIndexOfVaccMfg));
        _item.setAefi_remarks(_cursor.getString(_cursorIndexOfAefiRemarks));
        _item.setUser_code(_cursor.getString(_cursorIndexOfUserCode));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects every row whose upd_stat equals status, across all children, with every column mapped.
   * A caller can read the rows at one status here and then relabel them with updateUplodStatus.
   * The read and the relabel are separate statements with no shared transaction in this DAO, so a
   * row inserted at that status between the two calls is relabelled without having been read.
   */
  @Override
  public List<ChildTracking> dataUpload(String status) {
    final String _sql = "SELECT * FROM mst_child_tracking_details WHERE upd_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status matches no row, so the result is an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilCode = _cursor.getColumnIndexOrThrow("facil_code");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfRelNm = _cursor.getColumnIndexOrThrow("rel_nm");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfImmuNm = _cursor.getColumnIndexOrThrow("immu_nm");
      final int _cursorIndexOfInfantImmuDt = _cursor.getColumnIndexOrThrow("infant_immu_dt");
      final int _cursorIndexOfAefiSerius = _cursor.getColumnIndexOrThrow("aefi_serius");
      final int _cursorIndexOfAefiName = _cursor.getColumnIndexOrThrow("aefi_name");
      final int _cursorIndexOfAefiRsn = _cursor.getColumnIndexOrThrow("aefi_rsn");
      final int _cursorIndexOfRsnName = _cursor.getColumnIndexOrThrow("rsn_name");
      final int _cursorIndexOfVaccNm = _cursor.getColumnIndexOrThrow("vacc_nm");
      final int _cursorIndexOfVaccBatch = _cursor.getColumnIndexOrThrow("vacc_batch");
      final int _cursorIndexOfVaccExpDt = _cursor.getColumnIndexOrThrow("vacc_exp_dt");
      final int _cursorIndexOfVaccMfg = _cursor.getColumnIndexOrThrow("vacc_mfg");
      final int _cursorIndexOfAefiRemarks = _cursor.getColumnIndexOrThrow("aefi_remarks");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // Every matching row from every child goes into this one list, so its size equals the number
      // of rows at that status.
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setMct_ch_reg(_cursor.getString(_cursorIndexOfMctChReg));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setMct_ch_reg_dt(_cursor.getString(_cursorIndexOfMctChRegDt));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setInfant_sex(_cursor.getString(_cursorIndexOfInfantSex));
        _item.setName_wom(_cursor.getString(_cursorIndexOfNameWom));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setM_add(_cursor.getString(_cursorIndexOfMAdd));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setInfant_wght_kg(_cursor.getString(_cursorIndexOfInfantWghtKg));
        _item.setFacil_code(_cursor.getString(_cursorIndexOfFacilCode));
        _item.setFacil_name(_cursor.getString(_cursorIndexOfFacilName));
        _item.setRel_nm(_cursor.getString(_cursorIndexOfRelNm));
        _item.setCname(_cursor.getString(_cursorIndexOfCname));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _item.setCn_bk_name(_cursor.getString(_cursorIndexOfCnBkName));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setImm_id(_cursor.getString(_cursorIndexOfImmId));
        _item.setImmu_nm(_cursor.getString(_cursorIndexOfImmuNm));
        _item.setInfant_immu_dt(_cursor.getString(_cursorIndexOfInfantImmuDt));
        _item.setAefi_serius(_cursor.getString(_cursorIndexOfAefiSerius));
        _item.setAefi_name(_cursor.getString(_cursorIndexOfAefiName));
        _item.setAefi_rsn(_cursor.getString(_cursorIndexOfAefiRsn));
        _item.setRsn_name(_cursor.getString(_cursorIndexOfRsnName));
        _item.setVacc_nm(_cursor.getString(_cursorIndexOfVaccNm));
        _item.setVacc_batch(_cursor.getString(_cursorIndexOfVaccBatch));
        _item.setVacc_exp_dt(_cursor.getString(_cursorIndexOfVaccExpDt));
        _item.setVacc_mfg(_cursor.getString(_cursorIndexOfVaccMfg));
        _item.setAefi_remarks(_cursor.getString(_cursorIndexOfAefiRemarks));
        _item.setUser_code(_cursor.getString(_cursorIndexOfUserCode));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows dataUpload's filter to one mct_ch_id: rows must match both the id and the upd_stat
   * value. Example: a child with three rows, two at status A and one at B, gives two items for
   * (id, A) and one item for (id, B). A null for either argument gives an empty list.
   */
  @Override
  public List<ChildTracking> fileUpload(String mct_ch_id, String status) {
    final String _sql = "SELECT * FROM mst_child_tracking_details WHERE mct_ch_id = ? AND upd_stat = ?";
    // Two arguments are declared for the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_ch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_ch_id);
    }
    // Position 2 is upd_stat because the WHERE clause lists mct_ch_id first.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilCode = _cursor.getColumnIndexOrThrow("facil_code");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfRelNm = _cursor.getColumnIndexOrThrow("rel_nm");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfImmuNm = _cursor.getColumnIndexOrThrow("immu_nm");
      final int _cursorIndexOfInfantImmuDt = _cursor.getColumnIndexOrThrow("infant_immu_dt");
      final int _cursorIndexOfAefiSerius = _cursor.getColumnIndexOrThrow("aefi_serius");
      final int _cursorIndexOfAefiName = _cursor.getColumnIndexOrThrow("aefi_name");
      final int _cursorIndexOfAefiRsn = _cursor.getColumnIndexOrThrow("aefi_rsn");
      final int _cursorIndexOfRsnName = _cursor.getColumnIndexOrThrow("rsn_name");
      final int _cursorIndexOfVaccNm = _cursor.getColumnIndexOrThrow("vacc_nm");
      final int _cursorIndexOfVaccBatch = _cursor.getColumnIndexOrThrow("vacc_batch");
      final int _cursorIndexOfVaccExpDt = _cursor.getColumnIndexOrThrow("vacc_exp_dt");
      final int _cursorIndexOfVaccMfg = _cursor.getColumnIndexOrThrow("vacc_mfg");
      final int _cursorIndexOfAefiRemarks = _cursor.getColumnIndexOrThrow("aefi_remarks");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setMct_ch_reg(_cursor.getString(_cursorIndexOfMctChReg));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setMct_ch_reg_dt(_cursor.getString(_cursorIndexOfMctChRegDt));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setInfant_sex(_cursor.getString(_cursorIndexOfInfantSex));
        _item.setName_wom(_cursor.getString(_cursorIndexOfNameWom));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setM_add(_cursor.getString(_cursorIndexOfMAdd));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setInfant_wght_kg(_cursor.getString(_cursorIndexOfInfantWghtKg));
        _item.setFacil_code(_cursor.getString(_cursorIndexOfFacilCode));
        _item.setFacil_name(_cursor.getString(_cursorIndexOfFacilName));
        _item.setRel_nm(_cursor.getString(_cursorIndexOfRelNm));
        _item.setCname(_cursor.getString(_cursorIndexOfCname));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _item.setCn_bk_name(_cursor.getString(_cursorIndexOfCnBkName));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setImm_id(_cursor.getString(_cursorIndexOfImmId));
        _item.setImmu_nm(_cursor.getString(_cursorIndexOfImmuNm));
        _item.setInfant_immu_dt(_cursor.getString(_cursorIndexOfInfantImmuDt));
        _item.setAefi_serius(_cursor.getString(_cursorIndexOfAefiSerius));
        _item.setAefi_name(_cursor.getString(_cursorIndexOfAefiName));
        _item.setAefi_rsn(_cursor.getString(_cursorIndexOfAefiRsn));
        _item.setRsn_name(_cursor.getString(_cursorIndexOfRsnName));
        _item.setVacc_nm(_cursor.getString(_cursorIndexOfVaccNm));
        _item.setVacc_batch(_cursor.getString(_cursorIndexOfVaccBatch));
        _item.setVacc_exp_dt(_cursor.getString(_cursorIndexOfVaccExpDt));
        _item.setVacc_mfg(_cursor.getString(_cursorIndexOfVaccMfg));
        _item.setAefi_remarks(_cursor.getString(_cursorIndexOfAefiRemarks));
        _item.setUser_code(_cursor.getString(_cursorIndexOfUserCode));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only mct_ch_id is selected, so each returned item has just that field set. Every other field
   * stays as the no-arg constructor leaves it. The list length is the number of rows stored for
   * mct_ch_id, so an empty list means the id is not stored.
   */
  @Override
  public List<ChildTracking> tableBlnkCheck(String mct_ch_id) {
    // A single column is selected, so the cursor holds only mct_ch_id and only that one index is
    // looked up below.
    final String _sql = "SELECT mct_ch_id FROM mst_child_tracking_details WHERE mct_ch_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_ch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_ch_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        // The value set here equals the argument under the SQL = comparison, and no other setter
        // runs.
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each distinct mct_ch_id in the table once, with every other field left unset. SQL
   * DISTINCT treats all NULLs as one value, so rows with a NULL mct_ch_id add at most one item.
   * Example: rows with ids X, X and Y give two items, X and Y, in no guaranteed order. An empty
   * table gives an empty list.
   */
  @Override
  public List<ChildTracking> getChildId() {
    // Duplicates are removed by the database, not by the loop below.
    final String _sql = "SELECT DISTINCT mct_ch_id FROM mst_child_tracking_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final List<ChildTracking> _result = new ArrayList<ChildTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildTracking _item;
        _item = new ChildTracking();
        // Only the id is filled in. A caller needing full records for one id can pass it to
        // getChildTrack or fileUpload.
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit, as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }
}
