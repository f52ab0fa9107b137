/*
 * Stores, edits and reads rows of the mst_pw_pnc_details table through Room, copying values
 * between PWPNC objects and SQLite. The constructor prepares one insertion adapter and seven
 * reusable write statements. Each statement-backed method acquires its statement, binds arguments
 * by position, runs it inside a transaction and hands it back in a finally block. Each read method
 * binds a pooled query, walks the cursor once and copies every selected column into a new PWPNC.
 * Rows are matched by mct_id, by mct_id with delv_dt, by mct_id, pp_id and delv_dt together, or by
 * upd_stat, and a null key matches no row.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and assigned once in the constructor, so the instance carries no per-call
 * state of its own; values bound by one call live only in the acquired statement. Methods can be
 * called in any order after construction. Each write method opens and commits its own transaction,
 * so two separate calls, such as a dataUpload followed by an updateUplodStatus, commit separately.
 */
public final class PWPNCDao_Impl implements PWPNCDao {
  /**
   * The database that supplies every statement, cursor and transaction used below; it is passed in
   * once and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Declared without a type argument but built in the constructor for PWPNC; insert and insertAll
   * pass whole lists to it, and it binds each element through the bind method below before running
   * the INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPWPNC;

  /**
   * Holds the unfiltered DELETE; delete() is its only user and empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Backs deleteByUpdStat, whose single placeholder is the upd_stat value whose rows are removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * Backs deletePW; it removes by mct_id only, so every row with that id goes, whatever its pp_id
   * or delv_dt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  /**
   * Backs getPncUpdateM, which rewrites sixteen visit columns on the rows found by mct_id, pp_id
   * and delv_dt.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetPncUpdateM;

  /**
   * Backs updateUplodStatus: one placeholder for the new upd_stat and one for the old value that
   * selects the rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * Backs getPNCmotherUpdateEdit, which changes two columns on rows found by the same three keys
   * as getPncUpdateM.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetPNCmotherUpdateEdit;

  /**
   * Backs getPncSlNoUpdateEdit, which sets sl_no on every row sharing an mct_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetPncSlNoUpdateEdit;

  /**
   * Only creates objects; no SQL runs here. Each createQuery below is called by Room when it needs
   * to compile that statement, so an invalid SQL string fails on the first call of the matching
   * method, not at construction.
   */
  public PWPNCDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once per use and runs it for every element of a list,
    // calling bind for each element before each execution.
    this.__insertionAdapterOfPWPNC = new EntityInsertionAdapter<PWPNC>(__db) {
      @Override
      public String createQuery() {
        // Names 43 columns and has 43 placeholders; position n in bind must be the n-th column
        // here. OR REPLACE means a new row that breaks a uniqueness or primary-key constraint of
        // the table deletes the conflicting stored row and writes the new one in full, so a
        // re-insert overwrites every column, nulls included, instead of failing.
        return "INSERT OR REPLACE INTO `mst_pw_pnc_details`(`id`,`pnc_vis_no`,`mct_id`,`sl_no`,`preg_reg_dt`,`fin_yr_delv`,`delv_dt`,`pw_name`,`sid`,`sc_nm_e`,`cn_bk_code`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`pp_id`,`pnc_dt`,`pnc_cal_tab`,`pnc_ifa_tab`,`ppc_id`,`pnc_ppc_method_oth`,`mds_id`,`pnc_m_dang_sign_oth`,`pnc_ref_faci`,`pnc_ref_place`,`pnc_ref_place_oth`,`pnc_m_death`,`dth_det`,`pnc_m_death_pcause`,`pnc_m_death_pcause_oth`,`pnc_m_death_place`,`pnc_remarks`,`mdds_code`,`name_e`,`mct_ch_id`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`usr_cd`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PWPNC value) {
        // id is the only numeric field; it is a Long, so testing for null before bindLong avoids
        // unboxing a null, which would throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // Unboxed here and bound as an integer; every other column in this method is bound as
          // text.
          stmt.bindLong(1, value.getId());
        }
        if (value.getPnc_vis_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPnc_vis_no());
        }
        if (value.getMct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_id());
        }
        if (value.getSl_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSl_no());
        }
        if (value.getPreg_reg_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreg_reg_dt());
        }
        if (value.getFin_yr_delv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFin_yr_delv());
        }
        if (value.getDelv_dt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDelv_dt());
        }
        if (value.getPw_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPw_name());
        }
        if (value.getSid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSid());
        }
        if (value.getSc_nm_e() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSc_nm_e());
        }
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCn_bk_code());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAsha_name());
        }
        if (value.getPp_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPp_id());
        }
        if (value.getPnc_dt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPnc_dt());
        }
        if (value.getPnc_cal_tab() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPnc_cal_tab());
        }
        if (value.getPnc_ifa_tab() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPnc_ifa_tab());
        }
        if (value.getPpc_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPpc_id());
        }
        if (value.getPnc_ppc_method_oth() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPnc_ppc_method_oth());
        }
        if (value.getMds_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMds_id());
        }
        if (value.getPnc_m_dang_sign_oth() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPnc_m_dang_sign_oth());
        }
        if (value.getPnc_ref_faci() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPnc_ref_faci());
        }
        if (value.getPnc_ref_place() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPnc_ref_place());
        }
        if (value.getPnc_ref_place_oth() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPnc_ref_place_oth());
        }
        if (value.getPnc_m_death() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPnc_m_death());
        }
        if (value.getDth_det() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDth_det());
        }
        if (value.getPnc_m_death_pcause() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPnc_m_death_pcause());
        }
        if (value.getPnc_m_death_pcause_oth() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPnc_m_death_pcause_oth());
        }
        if (value.getPnc_m_death_place() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPnc_m_death_place());
        }
        if (value.getPnc_remarks() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPnc_remarks());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getName_e());
        }
        if (value.getMct_ch_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMct_ch_id());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRch_stat());
        }
        // upd_stat goes in at position 41. dataUpload, deleteByUpdStat and updateUplodStatus all
        // select rows by exact equality on this value, so a row inserted with a null upd_stat is
        // reachable by none of them.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUpd_stat());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getUsr_cd());
        }
        if (value.getRch_id() == null) {
          stmt.bindNull(43);
        } else {
          // Position 43 is the last placeholder; the number of positions bound in this method must
          // equal the number of placeholders in the INSERT.
          stmt.bindString(43, value.getRch_id());
        }
      }
    };
    // No WHERE clause: every row in the table is removed, including rows whose upd_stat would
    // still select them for dataUpload.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pnc_details";
        return _query;
      }
    };
    // Equality with the bound value; rows whose upd_stat is NULL can never be removed through this
    // statement.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pnc_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Same shape as the upd_stat delete, with mct_id as the single key.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pnc_details WHERE mct_id = ?";
        return _query;
      }
    };
    // Sixteen SET placeholders come first and the three keys last, nineteen in all; the method
    // below must bind in exactly this order.
    this.__preparedStmtOfGetPncUpdateM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that matches mct_id, pp_id and delv_dt is overwritten, not just the first one.
        // When no row matches, nothing changes and no error is raised. A null key is bound as SQL
        // NULL, and NULL = NULL is never true, so a null mct_id, pp_id or delv_dt updates no rows.
        final String _query = "UPDATE mst_pw_pnc_details SET pnc_dt = ?, pnc_cal_tab = ?, pnc_ifa_tab = ?, ppc_id = ?, pnc_ppc_method_oth = ?, mds_id = ?, pnc_m_dang_sign_oth = ?, pnc_ref_faci = ?, pnc_ref_place = ?, pnc_ref_place_oth = ?, pnc_m_death = ?, dth_det = ?, pnc_m_death_pcause = ?, pnc_m_death_pcause_oth = ?, pnc_m_death_place = ?, pnc_remarks = ? WHERE mct_id = ? AND pp_id =? AND delv_dt = ?";
        return _query;
      }
    };
    // A bulk move of upd_stat from one value to another: position 1 is the new value, position 2
    // the old value to match. Rows holding any other value, or NULL, are left alone.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same column appears in SET and WHERE; SQLite tests the WHERE against each row's
        // stored value before applying the SET, so a row is moved at most once per call.
        final String _query = "UPDATE mst_pw_pnc_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // Two SET placeholders followed by three WHERE placeholders, five positions in all.
    this.__preparedStmtOfGetPNCmotherUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only pnc_dt and usr_cd on every row matching the mct_id, pp_id and delv_dt. All
        // other visit columns keep their stored values.
        final String _query = "UPDATE mst_pw_pnc_details SET pnc_dt = ?, usr_cd = ? WHERE mct_id = ? AND pp_id = ? AND delv_dt = ?";
        return _query;
      }
    };
    // Keyed on mct_id alone, so one call sets sl_no for all of that id's rows at once; if several
    // rows share the mct_id they all end with the same sl_no.
    this.__preparedStmtOfGetPncSlNoUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pnc_details SET sl_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written in this call. An empty list
   * opens and commits a transaction that changes nothing.
   */
  @Override
  public void insert(List<PWPNC> pwpnclist) {
    // Begun before the adapter runs so that all rows of the list share one commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWPNC.insert(pwpnclist);
      // Reached only when every row was written; without it endTransaction would roll everything
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, committing if the success mark was set and rolling
      // back otherwise; skipping it would leave the transaction open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Behaves exactly as insert: same adapter, same single transaction and the same
   * replace-on-conflict rule.
   */
  @Override
  public void insertAll(List<PWPNC> pwpnc) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWPNC.insert(pwpnc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it after closing it,
   * inside the finally block, so the statement is handed back even when execution throws.
   */
  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is dropped and the
      // method returns void, so callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next call reuse this compiled statement instead of
      // compiling a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every row whose upd_stat equals the argument exactly. Example: with rows holding
   * upd_stat A, A and B, deleteByUpdStat("A") leaves only the B row. A null argument is bound as
   * NULL and removes nothing.
   */
  @Override
  public void deleteByUpdStat(final String upd_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUpdStat.acquire();
    __db.beginTransaction();
    try {
      // bindString rejects null, so a null argument takes the bindNull branch; the WHERE then
      // compares with NULL and matches no row.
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
   * Removes all rows for one mct_id in a single statement, across every pp_id and delv_dt it has;
   * a null mct_id removes nothing.
   */
  @Override
  public void deletePW(String mct_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      if (mct_id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mct_id);
      }
      // A failure inside executeUpdateDelete skips setTransactionSuccessful, so no partial
      // deletion is committed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

  /**
   * The parameters put mct_id and pp_id first, but the SQL lists the sixteen SET columns before
   * the WHERE clause, so those two keys are bound at positions 17 and 18, and delv_dt, the last
   * parameter, at 19. If the SET list is reordered or extended, every position below must be
   * renumbered to match. A mismatch raises no error; it silently writes values into the wrong
   * columns.
   */
  @Override
  public void getPncUpdateM(String mct_id, String pp_id, String pnc_dt, String pnc_cal_tab,
      String pnc_ifa_tab, String ppc_id, String pnc_ppc_method_oth, String mds_id,
      String pnc_m_dang_sign_oth, String pnc_ref_faci, String pnc_ref_place,
      String pnc_ref_place_oth, String pnc_m_death, String dth_det, String pnc_m_death_pcause,
      String pnc_m_death_pcause_oth, String pnc_m_death_place, String pnc_remarks,
      String delv_dt) {
    // The acquired statement still holds values bound by the previous call, but all nineteen
    // positions are rebound below, so no stale value is carried over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPncUpdateM.acquire();
    // The transaction wraps one UPDATE; it matters when the three keys match several rows, since
    // either all of them are rewritten or, if execution fails, none are.
    __db.beginTransaction();
    try {
      // _argIndex tracks the SQL placeholder, not the Java parameter: pnc_dt is the third
      // parameter but binds at position 1.
      int _argIndex = 1;
      if (pnc_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_dt);
      }
      _argIndex = 2;
      if (pnc_cal_tab == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_cal_tab);
      }
      _argIndex = 3;
      if (pnc_ifa_tab == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_ifa_tab);
      }
      _argIndex = 4;
      if (ppc_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ppc_id);
      }
      _argIndex = 5;
      if (pnc_ppc_method_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_ppc_method_oth);
      }
      _argIndex = 6;
      if (mds_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mds_id);
      }
      _argIndex = 7;
      if (pnc_m_dang_sign_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_m_dang_sign_oth);
      }
      _argIndex = 8;
      if (pnc_ref_faci == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_ref_faci);
      }
      _argIndex = 9;
      if (pnc_ref_place == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_ref_place);
      }
      _argIndex = 10;
      if (pnc_ref_place_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_ref_place_oth);
      }
      _argIndex = 11;
      if (pnc_m_death == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_m_death);
      }
      _argIndex = 12;
      if (dth_det == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, dth_det);
      }
      _argIndex = 13;
      if (pnc_m_death_pcause == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_m_death_pcause);
      }
      _argIndex = 14;
      if (pnc_m_death_pcause_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_m_death_pcause_oth);
      }
      _argIndex = 15;
      if (pnc_m_death_place == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_m_death_place);
      }
      _argIndex = 16;
      if (pnc_remarks == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_remarks);
      }
      _argIndex = 17;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 18;
      if (pp_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pp_id);
      }
      _argIndex = 19;
      if (delv_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_dt);
      }
      // Each null among the sixteen SET values overwrites the stored value with NULL; this method
      // has no way to leave a column unchanged. getPNCmotherUpdateEdit is the narrower write when
      // only pnc_dt and usr_cd should change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPncUpdateM.release(_stmt);
    }
  }

  @Override
  public void updateUplodStatus(String new_status, String old_status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null new_status is bound as NULL and clears upd_stat on the matched rows, after which no
      // upd_stat-keyed query or delete in this class can find them.
      if (new_status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, new_status);
      }
      _argIndex = 2;
      // A null old_status matches no row, so the call changes nothing.
      if (old_status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, old_status);
      }
      // The row count is discarded here too, so the caller cannot learn how many rows moved.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * The bind order follows the SQL (pnc_dt, usr_cd, then mct_id, pp_id, delv_dt), not the
   * parameter order. The three key parameters therefore land at positions 3, 4 and 5.
   */
  @Override
  public void getPNCmotherUpdateEdit(String mct_id, String pnc_dt, String usr_cd, String pp_id,
      String delv_dt) {
    // Calling this after getPncUpdateM with the same keys keeps the sixteen columns that call
    // wrote, except pnc_dt, which ends with this call's value, while usr_cd takes the value given
    // here.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPNCmotherUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pnc_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pnc_dt);
      }
      _argIndex = 2;
      if (usr_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, usr_cd);
      }
      _argIndex = 3;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 4;
      if (pp_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pp_id);
      }
      _argIndex = 5;
      if (delv_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_dt);
      }
      // A null among the three keys makes the WHERE false for every row, so the update silently
      // does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPNCmotherUpdateEdit.release(_stmt);
    }
  }

  /**
   * Parameters arrive as mct_id then sl_no, but the SQL needs sl_no at position 1 and mct_id at 2.
   * Example: getPncSlNoUpdateEdit("M1", "3") sets sl_no to 3 on every row whose mct_id is M1; a
   * null sl_no clears sl_no on those rows, and a null mct_id changes none.
   */
  @Override
  public void getPncSlNoUpdateEdit(String mct_id, String sl_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPncSlNoUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (sl_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sl_no);
      }
      _argIndex = 2;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPncSlNoUpdateEdit.release(_stmt);
    }
  }

  /**
   * Reads every row and all 43 columns, so each returned PWPNC is fully populated, id included.
   * The list is built in full before the cursor is closed, so the caller holds no database
   * resource afterwards. An empty table yields an empty list, never null.
   */
  @Override
  public List<PWPNC> getAll() {
    final String _sql = "SELECT * FROM mst_pw_pnc_details";
    // RoomSQLiteQuery.acquire hands out a pooled query object sized for zero arguments; it must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop, not per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing from
      // the result, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPncVisNo = _cursor.getColumnIndexOrThrow("pnc_vis_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPncCalTab = _cursor.getColumnIndexOrThrow("pnc_cal_tab");
      final int _cursorIndexOfPncIfaTab = _cursor.getColumnIndexOrThrow("pnc_ifa_tab");
      final int _cursorIndexOfPpcId = _cursor.getColumnIndexOrThrow("ppc_id");
      final int _cursorIndexOfPncPpcMethodOth = _cursor.getColumnIndexOrThrow("pnc_ppc_method_oth");
      final int _cursorIndexOfMdsId = _cursor.getColumnIndexOrThrow("mds_id");
      final int _cursorIndexOfPncMDangSignOth = _cursor.getColumnIndexOrThrow("pnc_m_dang_sign_oth");
      final int _cursorIndexOfPncRefFaci = _cursor.getColumnIndexOrThrow("pnc_ref_faci");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfPncRefPlaceOth = _cursor.getColumnIndexOrThrow("pnc_ref_place_oth");
      final int _cursorIndexOfPncMDeath = _cursor.getColumnIndexOrThrow("pnc_m_death");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfPncMDeathPcause = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause");
      final int _cursorIndexOfPncMDeathPcauseOth = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause_oth");
      final int _cursorIndexOfPncMDeathPlace = _cursor.getColumnIndexOrThrow("pnc_m_death_place");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // getCount presizes the list to the number of result rows so it does not grow while filling.
      final List<PWPNC> _result = new ArrayList<PWPNC>(_cursor.getCount());
      // The cursor starts before the first row; moveToNext returns false at once on an empty
      // result, leaving the list empty.
      while(_cursor.moveToNext()) {
        final PWPNC _item;
        // A new PWPNC per row, so list elements share no state.
        _item = new PWPNC();
        final Long _tmpId;
        // getLong gives no way to tell NULL from a number, so isNull is checked first and a NULL
        // id stays null in the Long field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPnc_vis_no;
        // getString returns null for a NULL column, so text fields need no separate isNull check.
        _tmpPnc_vis_no = _cursor.getString(_cursorIndexOfPncVisNo);
        _item.setPnc_vis_no(_tmpPnc_vis_no);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        final String _tmpPp_id;
        _tmpPp_id = _cursor.getString(_cursorIndexOfPpId);
        _item.setPp_id(_tmpPp_id);
        final String _tmpPnc_dt;
        _tmpPnc_dt = _cursor.getString(_cursorIndexOfPncDt);
        _item.setPnc_dt(_tmpPnc_dt);
        final String _tmpPnc_cal_tab;
        _tmpPnc_cal_tab = _cursor.getString(_cursorIndexOfPncCalTab);
        _item.setPnc_cal_tab(_tmpPnc_cal_tab);
        final String _tmpPnc_ifa_tab;
        _tmpPnc_ifa_tab = _cursor.getString(_cursorIndexOfPncIfaTab);
        _item.setPnc_ifa_tab(_tmpPnc_ifa_tab);
        final String _tmpPpc_id;
        _tmpPpc_id = _cursor.getString(_cursorIndexOfPpcId);
        _item.setPpc_id(_tmpPpc_id);
        final String _tmpPnc_ppc_method_oth;
        _tmpPnc_ppc_method_oth = _cursor.getString(_cursorIndexOfPncPpcMethodOth);
        _item.setPnc_ppc_method_oth(_tmpPnc_ppc_method_oth);
        final String _tmpMds_id;
        _tmpMds_id = _cursor.getString(_cursorIndexOfMdsId);
        _item.setMds_id(_tmpMds_id);
        final String _tmpPnc_m_dang_sign_oth;
        _tmpPnc_m_dang_sign_oth = _cursor.getString(_cursorIndexOfPncMDangSignOth);
        _item.setPnc_m_dang_sign_oth(_tmpPnc_m_dang_sign_oth);
        final String _tmpPnc_ref_faci;
        _tmpPnc_ref_faci = _cursor.getString(_cursorIndexOfPncRefFaci);
        _item.setPnc_ref_faci(_tmpPnc_ref_faci);
        final String _tmpPnc_ref_place;
        _tmpPnc_ref_place = _cursor.getString(_cursorIndexOfPncRefPlace);
        _item.setPnc_ref_place(_tmpPnc_ref_place);
        final String _tmpPnc_ref_place_oth;
        _tmpPnc_ref_place_oth = _cursor.getString(_cursorIndexOfPncRefPlaceOth);
        _item.setPnc_ref_place_oth(_tmpPnc_ref_place_oth);
        final String _tmpPnc_m_death;
        _tmpPnc_m_death = _cursor.getString(_cursorIndexOfPncMDeath);
        _item.setPnc_m_death(_tmpPnc_m_death);
        final String _tmpDth_det;
        _tmpDth_det = _cursor.getString(_cursorIndexOfDthDet);
        _item.setDth_det(_tmpDth_det);
        final String _tmpPnc_m_death_pcause;
        _tmpPnc_m_death_pcause = _cursor.getString(_cursorIndexOfPncMDeathPcause);
        _item.setPnc_m_death_pcause(_tmpPnc_m_death_pcause);
        final String _tmpPnc_m_death_pcause_oth;
        _tmpPnc_m_death_pcause_oth = _cursor.getString(_cursorIndexOfPncMDeathPcauseOth);
        _item.setPnc_m_death_pcause_oth(_tmpPnc_m_death_pcause_oth);
        final String _tmpPnc_m_death_place;
        _tmpPnc_m_death_place = _cursor.getString(_cursorIndexOfPncMDeathPlace);
        _item.setPnc_m_death_place(_tmpPnc_m_death_place);
        final String _tmpPnc_remarks;
        _tmpPnc_remarks = _cursor.getString(_cursorIndexOfPncRemarks);
        _item.setPnc_remarks(_tmpPnc_remarks);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        _item.setApp_ver(_tmpApp_ver);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        _item.setFile_id(_tmpFile_id);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        _item.setObj_imei(_tmpObj_imei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run even if a column lookup
      // throws; after release the pooled query may be handed to another call, so it must not be
      // touched here afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on mct_id and returns every row for it. Only 33 of the 43 columns are selected: id,
   * cn_bk_code, app_ver, file_id, obj_dt_tm, obj_imei, rch_stat, upd_stat, usr_cd and rch_id are
   * never set, so those fields keep whatever a new PWPNC holds, and passing such an object to
   * insert writes those ten columns from that state.
   */
  @Override
  public List<PWPNC> findByName(String mct_id) {
    // ORDER BY pnc_dt DESC sorts by SQLite's comparison of the stored values, highest first;
    // SQLite treats NULL as smaller than any value, so rows with no pnc_dt come last. Rows sharing
    // a pnc_dt come in no guaranteed order.
    final String _sql = "SELECT pnc_vis_no, mct_id, sl_no, preg_reg_dt, fin_yr_delv, delv_dt, pw_name, sid, sc_nm_e, anm_id, anm_Name, asha_id, asha_name, pp_id, pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_ref_faci, pnc_ref_place, pnc_ref_place_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth, pnc_m_death_place, pnc_remarks, mdds_code, name_e, mct_ch_id FROM mst_pw_pnc_details WHERE mct_id = ? ORDER BY pnc_dt DESC";
    // Sized for one argument, the mct_id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mct_id is bound as NULL and yields an empty list.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Lookups cover only the 33 selected columns; asking here for a column that is not in the
      // SELECT would throw before any row is read.
      final int _cursorIndexOfPncVisNo = _cursor.getColumnIndexOrThrow("pnc_vis_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPncCalTab = _cursor.getColumnIndexOrThrow("pnc_cal_tab");
      final int _cursorIndexOfPncIfaTab = _cursor.getColumnIndexOrThrow("pnc_ifa_tab");
      final int _cursorIndexOfPpcId = _cursor.getColumnIndexOrThrow("ppc_id");
      final int _cursorIndexOfPncPpcMethodOth = _cursor.getColumnIndexOrThrow("pnc_ppc_method_oth");
      final int _cursorIndexOfMdsId = _cursor.getColumnIndexOrThrow("mds_id");
      final int _cursorIndexOfPncMDangSignOth = _cursor.getColumnIndexOrThrow("pnc_m_dang_sign_oth");
      final int _cursorIndexOfPncRefFaci = _cursor.getColumnIndexOrThrow("pnc_ref_faci");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfPncRefPlaceOth = _cursor.getColumnIndexOrThrow("pnc_ref_place_oth");
      final int _cursorIndexOfPncMDeath = _cursor.getColumnIndexOrThrow("pnc_m_death");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfPncMDeathPcause = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause");
      final int _cursorIndexOfPncMDeathPcauseOth = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause_oth");
      final int _cursorIndexOfPncMDeathPlace = _cursor.getColumnIndexOrThrow("pnc_m_death_place");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final List<PWPNC> _result = new ArrayList<PWPNC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNC _item;
        _item = new PWPNC();
        final String _tmpPnc_vis_no;
        _tmpPnc_vis_no = _cursor.getString(_cursorIndexOfPncVisNo);
        _item.setPnc_vis_no(_tmpPnc_vis_no);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        final String _tmpPp_id;
        _tmpPp_id = _cursor.getString(_cursorIndexOfPpId);
        _item.setPp_id(_tmpPp_id);
        final String _tmpPnc_dt;
        _tmpPnc_dt = _cursor.getString(_cursorIndexOfPncDt);
        _item.setPnc_dt(_tmpPnc_dt);
        final String _tmpPnc_cal_tab;
        _tmpPnc_cal_tab = _cursor.getString(_cursorIndexOfPncCalTab);
        _item.setPnc_cal_tab(_tmpPnc_cal_tab);
        final String _tmpPnc_ifa_tab;
        _tmpPnc_ifa_tab = _cursor.getString(_cursorIndexOfPncIfaTab);
        _item.setPnc_ifa_tab(_tmpPnc_ifa_tab);
        final String _tmpPpc_id;
        _tmpPpc_id = _cursor.getString(_cursorIndexOfPpcId);
        _item.setPpc_id(_tmpPpc_id);
        final String _tmpPnc_ppc_method_oth;
        _tmpPnc_ppc_method_oth = _cursor.getString(_cursorIndexOfPncPpcMethodOth);
        _item.setPnc_ppc_method_oth(_tmpPnc_ppc_method_oth);
        final String _tmpMds_id;
        _tmpMds_id = _cursor.getString(_cursorIndexOfMdsId);
        _item.setMds_id(_tmpMds_id);
        final String _tmpPnc_m_dang_sign_oth;
        _tmpPnc_m_dang_sign_oth = _cursor.getString(_cursorIndexOfPncMDangSignOth);
        _item.setPnc_m_dang_sign_oth(_tmpPnc_m_dang_sign_oth);
        final String _tmpPnc_ref_faci;
        _tmpPnc_ref_faci = _cursor.getString(_cursorIndexOfPncRefFaci);
        _item.setPnc_ref_faci(_tmpPnc_ref_faci);
        final String _tmpPnc_ref_place;
        _tmpPnc_ref_place = _cursor.getString(_cursorIndexOfPncRefPlace);
        _item.setPnc_ref_place(_tmpPnc_ref_place);
        final String _tmpPnc_ref_place_oth;
        _tmpPnc_ref_place_oth = _cursor.getString(_cursorIndexOfPncRefPlaceOth);
        _item.setPnc_ref_place_oth(_tmpPnc_ref_place_oth);
        final String _tmpPnc_m_death;
        _tmpPnc_m_death = _cursor.getString(_cursorIndexOfPncMDeath);
        _item.setPnc_m_death(_tmpPnc_m_death);
        final String _tmpDth_det;
        _tmpDth_det = _cursor.getString(_cursorIndexOfDthDet);
        _item.setDth_det(_tmpDth_det);
        final String _tmpPnc_m_death_pcause;
        _tmpPnc_m_death_pcause = _cursor.getString(_cursorIndexOfPncMDeathPcause);
        _item.setPnc_m_death_pcause(_tmpPnc_m_death_pcause);
        final String _tmpPnc_m_death_pcause_oth;
        _tmpPnc_m_death_pcause_oth = _cursor.getString(_cursorIndexOfPncMDeathPcauseOth);
        _item.setPnc_m_death_pcause_oth(_tmpPnc_m_death_pcause_oth);
        final String _tmpPnc_m_death_place;
        _tmpPnc_m_death_place = _cursor.getString(_cursorIndexOfPncMDeathPlace);
        _item.setPnc_m_death_place(_tmpPnc_m_death_place);
        final String _tmpPnc_remarks;
        _tmpPnc_remarks = _cursor.getString(_cursorIndexOfPncRemarks);
        _item.setPnc_remarks(_tmpPnc_remarks);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows for one mct_id and delv_dt pair. It selects 24 columns, a subset of
   * findByName's: sid, sc_nm_e, anm_id, anm_name, asha_id, asha_name, pnc_ref_faci, pnc_ref_place
   * and pnc_ref_place_oth are left unset, as are the ten columns findByName also skips.
   */
  @Override
  public List<PWPNC> tableDisplay(String mct_id, String delv_dt) {
    // No ORDER BY, so row order is not guaranteed; a caller needing a fixed order must sort the
    // list itself.
    final String _sql = "SELECT pnc_vis_no, mct_id, sl_no, preg_reg_dt, fin_yr_delv, delv_dt, pw_name, pp_id, pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth, pnc_m_death_place, pnc_remarks, mdds_code, name_e, mct_ch_id FROM mst_pw_pnc_details WHERE mct_id = ? AND delv_dt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // mct_id binds at position 1 and delv_dt at 2, matching the WHERE order; either one being null
    // returns an empty list.
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (delv_dt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, delv_dt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPncVisNo = _cursor.getColumnIndexOrThrow("pnc_vis_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPncCalTab = _cursor.getColumnIndexOrThrow("pnc_cal_tab");
      final int _cursorIndexOfPncIfaTab = _cursor.getColumnIndexOrThrow("pnc_ifa_tab");
      final int _cursorIndexOfPpcId = _cursor.getColumnIndexOrThrow("ppc_id");
      final int _cursorIndexOfPncPpcMethodOth = _cursor.getColumnIndexOrThrow("pnc_ppc_method_oth");
      final int _cursorIndexOfMdsId = _cursor.getColumnIndexOrThrow("mds_id");
      final int _cursorIndexOfPncMDangSignOth = _cursor.getColumnIndexOrThrow("pnc_m_dang_sign_oth");
      final int _cursorIndexOfPncMDeath = _cursor.getColumnIndexOrThrow("pnc_m_death");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfPncMDeathPcause = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause");
      final int _cursorIndexOfPncMDeathPcauseOth = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause_oth");
      final int _cursorIndexOfPncMDeathPlace = _cursor.getColumnIndexOrThrow("pnc_m_death_place");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      // Each row becomes a fresh PWPNC with only the 24 selected fields set.
      final List<PWPNC> _result = new ArrayList<PWPNC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNC _item;
        _item = new PWPNC();
        final String _tmpPnc_vis_no;
        _tmpPnc_vis_no = _cursor.getString(_cursorIndexOfPncVisNo);
        _item.setPnc_vis_no(_tmpPnc_vis_no);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpPp_id;
        _tmpPp_id = _cursor.getString(_cursorIndexOfPpId);
        _item.setPp_id(_tmpPp_id);
        final String _tmpPnc_dt;
        _tmpPnc_dt = _cursor.getString(_cursorIndexOfPncDt);
        _item.setPnc_dt(_tmpPnc_dt);
        final String _tmpPnc_cal_tab;
        _tmpPnc_cal_tab = _cursor.getString(_cursorIndexOfPncCalTab);
        _item.setPnc_cal_tab(_tmpPnc_cal_tab);
        final String _tmpPnc_ifa_tab;
        _tmpPnc_ifa_tab = _cursor.getString(_cursorIndexOfPncIfaTab);
        _item.setPnc_ifa_tab(_tmpPnc_ifa_tab);
        final String _tmpPpc_id;
        _tmpPpc_id = _cursor.getString(_cursorIndexOfPpcId);
        _item.setPpc_id(_tmpPpc_id);
        final String _tmpPnc_ppc_method_oth;
        _tmpPnc_ppc_method_oth = _cursor.getString(_cursorIndexOfPncPpcMethodOth);
        _item.setPnc_ppc_method_oth(_tmpPnc_ppc_method_oth);
        final String _tmpMds_id;
        _tmpMds_id = _cursor.getString(_cursorIndexOfMdsId);
        _item.setMds_id(_tmpMds_id);
        final String _tmpPnc_m_dang_sign_oth;
        _tmpPnc_m_dang_sign_oth = _cursor.getString(_cursorIndexOfPncMDangSignOth);
        _item.setPnc_m_dang_sign_oth(_tmpPnc_m_dang_sign_oth);
        final String _tmpPnc_m_death;
        _tmpPnc_m_death = _cursor.getString(_cursorIndexOfPncMDeath);
        _item.setPnc_m_death(_tmpPnc_m_death);
        final String _tmpDth_det;
        _tmpDth_det = _cursor.getString(_cursorIndexOfDthDet);
        _item.setDth_det(_tmpDth_det);
        final String _tmpPnc_m_death_pcause;
        _tmpPnc_m_death_pcause = _cursor.getString(_cursorIndexOfPncMDeathPcause);
        _item.setPnc_m_death_pcause(_tmpPnc_m_death_pcause);
        final String _tmpPnc_m_death_pcause_oth;
        _tmpPnc_m_death_pcause_oth = _cursor.getString(_cursorIndexOfPncMDeathPcauseOth);
        _item.setPnc_m_death_pcause_oth(_tmpPnc_m_death_pcause_oth);
        final String _tmpPnc_m_death_place;
        _tmpPnc_m_death_place = _cursor.getString(_cursorIndexOfPncMDeathPlace);
        _item.setPnc_m_death_place(_tmpPnc_m_death_place);
        final String _tmpPnc_remarks;
        _tmpPnc_remarks = _cursor.getString(_cursorIndexOfPncRemarks);
        _item.setPnc_remarks(_tmpPnc_remarks);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full 43-column rows, id included, whose upd_stat equals the argument exactly. Paired
   * with updateUplodStatus it lets a caller fetch rows in one state and then move them to another;
   * the two calls are separate transactions, so a row inserted between them with the old value is
   * moved without having been fetched.
   */
  @Override
  public List<PWPNC> dataUpload(String upd_stat) {
    final String _sql = "SELECT * FROM mst_pw_pnc_details WHERE upd_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null upd_stat yields an empty list even when rows with NULL upd_stat exist, because =
    // never matches NULL.
    if (upd_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upd_stat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPncVisNo = _cursor.getColumnIndexOrThrow("pnc_vis_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPncCalTab = _cursor.getColumnIndexOrThrow("pnc_cal_tab");
      final int _cursorIndexOfPncIfaTab = _cursor.getColumnIndexOrThrow("pnc_ifa_tab");
      final int _cursorIndexOfPpcId = _cursor.getColumnIndexOrThrow("ppc_id");
      final int _cursorIndexOfPncPpcMethodOth = _cursor.getColumnIndexOrThrow("pnc_ppc_method_oth");
      final int _cursorIndexOfMdsId = _cursor.getColumnIndexOrThrow("mds_id");
      final int _cursorIndexOfPncMDangSignOth = _cursor.getColumnIndexOrThrow("pnc_m_dang_sign_oth");
      final int _cursorIndexOfPncRefFaci = _cursor.getColumnIndexOrThrow("pnc_ref_faci");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfPncRefPlaceOth = _cursor.getColumnIndexOrThrow("pnc_ref_place_oth");
      final int _cursorIndexOfPncMDeath = _cursor.getColumnIndexOrThrow("pnc_m_death");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfPncMDeathPcause = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause");
      final int _cursorIndexOfPncMDeathPcauseOth = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause_oth");
      final int _cursorIndexOfPncMDeathPlace = _cursor.getColumnIndexOrThrow("pnc_m_death_place");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // Presized for the matched rows; since the SELECT names every column, each item carries
      // every value the table stores for that row.
      final List<PWPNC> _result = new ArrayList<PWPNC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNC _item;
        _item = new PWPNC();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPnc_vis_no;
        _tmpPnc_vis_no = _cursor.getString(_cursorIndexOfPncVisNo);
        _item.setPnc_vis_no(_tmpPnc_vis_no);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        final String _tmpPp_id;
        _tmpPp_id = _cursor.getString(_cursorIndexOfPpId);
        _item.setPp_id(_tmpPp_id);
        final String _tmpPnc_dt;
        _tmpPnc_dt = _cursor.getString(_cursorIndexOfPncDt);
        _item.setPnc_dt(_tmpPnc_dt);
        final String _tmpPnc_cal_tab;
        _tmpPnc_cal_tab = _cursor.getString(_cursorIndexOfPncCalTab);
        _item.setPnc_cal_tab(_tmpPnc_cal_tab);
        final String _tmpPnc_ifa_tab;
        _tmpPnc_ifa_tab = _cursor.getString(_cursorIndexOfPncIfaTab);
        _item.setPnc_ifa_tab(_tmpPnc_ifa_tab);
        final String _tmpPpc_id;
        _tmpPpc_id = _cursor.getString(_cursorIndexOfPpcId);
        _item.setPpc_id(_tmpPpc_id);
        final String _tmpPnc_ppc_method_oth;
        _tmpPnc_ppc_method_oth = _cursor.getString(_cursorIndexOfPncPpcMethodOth);
        _item.setPnc_ppc_method_oth(_tmpPnc_ppc_method_oth);
        final String _tmpMds_id;
        _tmpMds_id = _cursor.getString(_cursorIndexOfMdsId);
        _item.setMds_id(_tmpMds_id);
        final String _tmpPnc_m_dang_sign_oth;
        _tmpPnc_m_dang_sign_oth = _cursor.getString(_cursorIndexOfPncMDangSignOth);
        _item.setPnc_m_dang_sign_oth(_tmpPnc_m_dang_sign_oth);
        final String _tmpPnc_ref_faci;
        _tmpPnc_ref_faci = _cursor.getString(_cursorIndexOfPncRefFaci);
        _item.setPnc_ref_faci(_tmpPnc_ref_faci);
        final String _tmpPnc_ref_place;
        _tmpPnc_ref_place = _cursor.getString(_cursorIndexOfPncRefPlace);
        _item.setPnc_ref_place(_tmpPnc_ref_place);
        final String _tmpPnc_ref_place_oth;
        _tmpPnc_ref_place_oth = _cursor.getString(_cursorIndexOfPncRefPlaceOth);
        _item.setPnc_ref_place_oth(_tmpPnc_ref_place_oth);
        final String _tmpPnc_m_death;
        _tmpPnc_m_death = _cursor.getString(_cursorIndexOfPncMDeath);
        _item.setPnc_m_death(_tmpPnc_m_death);
        final String _tmpDth_det;
        _tmpDth_det = _cursor.getString(_cursorIndexOfDthDet);
        _item.setDth_det(_tmpDth_det);
        final String _tmpPnc_m_death_pcause;
        _tmpPnc_m_death_pcause = _cursor.getString(_cursorIndexOfPncMDeathPcause);
        _item.setPnc_m_death_pcause(_tmpPnc_m_death_pcause);
        final String _tmpPnc_m_death_pcause_oth;
        _tmpPnc_m_death_pcause_oth = _cursor.getString(_cursorIndexOfPncMDeathPcauseOth);
        _item.setPnc_m_death_pcause_oth(_tmpPnc_m_death_pcause_oth);
        final String _tmpPnc_m_death_place;
        _tmpPnc_m_death_place = _cursor.getString(_cursorIndexOfPncMDeathPlace);
        _item.setPnc_m_death_place(_tmpPnc_m_death_place);
        final String _tmpPnc_remarks;
        _tmpPnc_remarks = _cursor.getString(_cursorIndexOfPncRemarks);
        _item.setPnc_remarks(_tmpPnc_remarks);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        _item.setApp_ver(_tmpApp_ver);
        final String _tmpFile_id;
        _tmpFile_id = _cursor.getString(_cursorIndexOfFileId);
        _item.setFile_id(_tmpFile_id);
        final String _tmpObj_dt_tm;
        _tmpObj_dt_tm = _cursor.getString(_cursorIndexOfObjDtTm);
        _item.setObj_dt_tm(_tmpObj_dt_tm);
        final String _tmpObj_imei;
        _tmpObj_imei = _cursor.getString(_cursorIndexOfObjImei);
        _item.setObj_imei(_tmpObj_imei);
        final String _tmpRch_stat;
        _tmpRch_stat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRch_stat);
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads six columns for the rows matching mct_id, pp_id and delv_dt, the same three keys the two
   * update methods use. An empty list means getPncUpdateM or getPNCmotherUpdateEdit with those
   * keys would change nothing. All other fields of the returned objects are left unset.
   */
  @Override
  public List<PWPNC> tableBlnkCheck(String mct_id, String pp_id, String delv_dt) {
    // The keys bind in WHERE order: mct_id at 1, pp_id at 2, delv_dt at 3.
    final String _sql = "SELECT mct_id, pp_id, pnc_dt, pw_name, pnc_m_death, dth_det FROM mst_pw_pnc_details WHERE mct_id = ? AND pp_id =?  AND delv_dt =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (pp_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pp_id);
    }
    _argIndex = 3;
    if (delv_dt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, delv_dt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfPncMDeath = _cursor.getColumnIndexOrThrow("pnc_m_death");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      // Nothing in this class keeps the three keys unique, so every matching row comes back, not
      // just one.
      final List<PWPNC> _result = new ArrayList<PWPNC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNC _item;
        _item = new PWPNC();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpPp_id;
        _tmpPp_id = _cursor.getString(_cursorIndexOfPpId);
        _item.setPp_id(_tmpPp_id);
        final String _tmpPnc_dt;
        _tmpPnc_dt = _cursor.getString(_cursorIndexOfPncDt);
        _item.setPnc_dt(_tmpPnc_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpPnc_m_death;
        _tmpPnc_m_death = _cursor.getString(_cursorIndexOfPncMDeath);
        _item.setPnc_m_death(_tmpPnc_m_death);
        final String _tmpDth_det;
        _tmpDth_det = _cursor.getString(_cursorIndexOfDthDet);
        _item.setDth_det(_tmpDth_det);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 33-column projection as findByName, but filtered by mct_id, pp_id and delv_dt together
   * and unsorted. Its rows are the ones getPncUpdateM and getPNCmotherUpdateEdit rewrite for the
   * same arguments, so reading before and after such a call shows exactly which values changed.
   */
  @Override
  public List<PWPNC> getPncMotherData_edit(String mct_id, String pp_id, String delv_dt) {
    final String _sql = "SELECT pnc_vis_no, mct_id, sl_no, preg_reg_dt, fin_yr_delv, delv_dt, pw_name, sid, sc_nm_e, anm_id, anm_Name, asha_id, asha_name, pp_id, pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_ref_faci, pnc_ref_place, pnc_ref_place_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth, pnc_m_death_place, pnc_remarks, mdds_code, name_e, mct_ch_id FROM mst_pw_pnc_details WHERE mct_id = ? AND pp_id =?  AND delv_dt =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (pp_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pp_id);
    }
    _argIndex = 3;
    if (delv_dt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, delv_dt);
    }
    // Any null key makes the WHERE false and returns an empty list.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPncVisNo = _cursor.getColumnIndexOrThrow("pnc_vis_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPncCalTab = _cursor.getColumnIndexOrThrow("pnc_cal_tab");
      final int _cursorIndexOfPncIfaTab = _cursor.getColumnIndexOrThrow("pnc_ifa_tab");
      final int _cursorIndexOfPpcId = _cursor.getColumnIndexOrThrow("ppc_id");
      final int _cursorIndexOfPncPpcMethodOth = _cursor.getColumnIndexOrThrow("pnc_ppc_method_oth");
      final int _cursorIndexOfMdsId = _cursor.getColumnIndexOrThrow("mds_id");
      final int _cursorIndexOfPncMDangSignOth = _cursor.getColumnIndexOrThrow("pnc_m_dang_sign_oth");
      final int _cursorIndexOfPncRefFaci = _cursor.getColumnIndexOrThrow("pnc_ref_faci");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfPncRefPlaceOth = _cursor.getColumnIndexOrThrow("pnc_ref_place_oth");
      final int _cursorIndexOfPncMDeath = _cursor.getColumnIndexOrThrow("pnc_m_death");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfPncMDeathPcause = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause");
      final int _cursorIndexOfPncMDeathPcauseOth = _cursor.getColumnIndexOrThrow("pnc_m_death_pcause_oth");
      final int _cursorIndexOfPncMDeathPlace = _cursor.getColumnIndexOrThrow("pnc_m_death_place");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final List<PWPNC> _result = new ArrayList<PWPNC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNC _item;
        _item = new PWPNC();
        final String _tmpPnc_vis_no;
        _tmpPnc_vis_no = _cursor.getString(_cursorIndexOfPncVisNo);
        _item.setPnc_vis_no(_tmpPnc_vis_no);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        final String _tmpPp_id;
        _tmpPp_id = _cursor.getString(_cursorIndexOfPpId);
        _item.setPp_id(_tmpPp_id);
        final String _tmpPnc_dt;
        _tmpPnc_dt = _cursor.getString(_cursorIndexOfPncDt);
        _item.setPnc_dt(_tmpPnc_dt);
        final String _tmpPnc_cal_tab;
        _tmpPnc_cal_tab = _cursor.getString(_cursorIndexOfPncCalTab);
        _item.setPnc_cal_tab(_tmpPnc_cal_tab);
        final String _tmpPnc_ifa_tab;
        _tmpPnc_ifa_tab = _cursor.getString(_cursorIndexOfPncIfaTab);
        _item.setPnc_ifa_tab(_tmpPnc_ifa_tab);
        final String _tmpPpc_id;
        _tmpPpc_id = _cursor.getString(_cursorIndexOfPpcId);
        _item.setPpc_id(_tmpPpc_id);
        final String _tmpPnc_ppc_method_oth;
        _tmpPnc_ppc_method_oth = _cursor.getString(_cursorIndexOfPncPpcMethodOth);
        _item.setPnc_ppc_method_oth(_tmpPnc_ppc_method_oth);
        final String _tmpMds_id;
        _tmpMds_id = _cursor.getString(_cursorIndexOfMdsId);
        _item.setMds_id(_tmpMds_id);
        final String _tmpPnc_m_dang_sign_oth;
        _tmpPnc_m_dang_sign_oth = _cursor.getString(_cursorIndexOfPncMDangSignOth);
        _item.setPnc_m_dang_sign_oth(_tmpPnc_m_dang_sign_oth);
        final String _tmpPnc_ref_faci;
        _tmpPnc_ref_faci = _cursor.getString(_cursorIndexOfPncRefFaci);
        _item.setPnc_ref_faci(_tmpPnc_ref_faci);
        final String _tmpPnc_ref_place;
        _tmpPnc_ref_place = _cursor.getString(_cursorIndexOfPncRefPlace);
        _item.setPnc_ref_place(_tmpPnc_ref_place);
        final String _tmpPnc_ref_place_oth;
        _tmpPnc_ref_place_oth = _cursor.getString(_cursorIndexOfPncRefPlaceOth);
        _item.setPnc_ref_place_oth(_tmpPnc_ref_place_oth);
        final String _tmpPnc_m_death;
        _tmpPnc_m_death = _cursor.getString(_cursorIndexOfPncMDeath);
        _item.setPnc_m_death(_tmpPnc_m_death);
        final String _tmpDth_det;
        _tmpDth_det = _cursor.getString(_cursorIndexOfDthDet);
        _item.setDth_det(_tmpDth_det);
        final String _tmpPnc_m_death_pcause;
        _tmpPnc_m_death_pcause = _cursor.getString(_cursorIndexOfPncMDeathPcause);
        _item.setPnc_m_death_pcause(_tmpPnc_m_death_pcause);
        final String _tmpPnc_m_death_pcause_oth;
        _tmpPnc_m_death_pcause_oth = _cursor.getString(_cursorIndexOfPncMDeathPcauseOth);
        _item.setPnc_m_death_pcause_oth(_tmpPnc_m_death_pcause_oth);
        final String _tmpPnc_m_death_place;
        _tmpPnc_m_death_place = _cursor.getString(_cursorIndexOfPncMDeathPlace);
        _item.setPnc_m_death_place(_tmpPnc_m_death_place);
        final String _tmpPnc_remarks;
        _tmpPnc_remarks = _cursor.getString(_cursorIndexOfPncRemarks);
        _item.setPnc_remarks(_tmpPnc_remarks);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads: cursor closed first, then the pooled query released, on
      // success or exception.
      _cursor.close();
      _statement.release();
    }
  }
}
