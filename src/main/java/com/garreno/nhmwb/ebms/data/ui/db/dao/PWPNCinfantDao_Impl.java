/*
 * Stores and reads PWPNCinfant records in the SQLite table mst_pw_infant_pnc_details through Room,
 * implementing PWPNCinfantDao. The constructor builds one insertion adapter and six reusable write
 * statements over the shared RoomDatabase. Each write method acquires its statement, binds its
 * arguments, runs it inside its own transaction and releases it afterwards. Each read method binds
 * its arguments into a pooled RoomSQLiteQuery, copies cursor columns into new PWPNCinfant objects
 * by column name, then closes the cursor and releases the query. The upd_stat column ties
 * dataUpload, updateUplodStatus and deleteByUpdStat together: select rows by a status, rewrite
 * that status, or delete rows holding it.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once in the constructor, so the class keeps no per-call state of
 * its own. The statement objects it shares are handed out to each call through acquire and given
 * back with release.
 */
public final class PWPNCinfantDao_Impl implements PWPNCinfantDao {
  /**
   * Database that every statement and query below runs against. It also supplies beginTransaction,
   * setTransactionSuccessful and endTransaction, which each write method wraps its work in.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole PWPNCinfant objects as rows using the 42-placeholder INSERT OR REPLACE statement
   * defined in the constructor. Both insert and insertAll use this one adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPWPNCinfant;

  /**
   * Reusable unconditional DELETE used by delete(). It is built from createQuery when acquired and
   * handed back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * DELETE filtered on upd_stat, used by deleteByUpdStat.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * DELETE filtered on mct_id, used by deletePW.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  /**
   * UPDATE that moves upd_stat from one value to another, used by updateUplodStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * UPDATE of pnc_dt and usr_cd keyed on mct_ch_id and pp_id, used by getPNCchildUpdateEdit.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetPNCchildUpdateEdit;

  /**
   * UPDATE of sl_no keyed on mct_id, used by getPncInfSlNoUpdateEdit.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetPncInfSlNoUpdateEdit;

  /**
   * Only builds the statement wrappers. No SQL is compiled or run here, because each wrapper calls
   * its createQuery when it is acquired. Passing the same __db to every wrapper keeps all writes
   * on one database and its transactions.
   */
  public PWPNCinfantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPWPNCinfant = new EntityInsertionAdapter<PWPNCinfant>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders must stay in the same order as the bind indexes
        // below: 42 columns and 42 question marks, with index 1 as id and index 42 as cn_bk_code.
        // OR REPLACE means a row that breaks a unique or primary-key constraint deletes the
        // conflicting row and inserts this one. Re-inserting a record with the same key therefore
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `mst_pw_infant_pnc_details`(`id`,`sl_no`,`mct_id`,`rch_ch_id`,`mct_ch_id`,`preg_reg_dt`,`fin_yr_delv`,`delv_dt`,`pw_name`,`sid`,`sc_nm_e`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`pp_id`,`pnc_dt`,`wgt_kg`,`inf_dang_sgn`,`inf_dang_sgn_oth`,`ref_faci`,`ref_faci_oth`,`pnc_ref_place`,`inf_dth`,`dth_det`,`inf_dth_dt`,`inf_dth_cs`,`inf_dth_cs_oth`,`place_dth`,`pnc_remarks`,`mdds_code`,`name_e`,`inf_feaver`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`usr_cd`,`rch_id`,`cn_bk_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per list element with the same compiled statement each time. Every index is
      // rebound on every call, so no value from the previous element carries into the next. A
      // getter that returns null is written with bindNull, because bindString does not accept a
      // null argument.
      @Override
      public void bind(SupportSQLiteStatement stmt, PWPNCinfant value) {
        // id is a Long, so it goes through bindLong. A null id stays SQL NULL instead of becoming
        // 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSl_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSl_no());
        }
        if (value.getMct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_id());
        }
        if (value.getRch_ch_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRch_ch_id());
        }
        if (value.getMct_ch_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMct_ch_id());
        }
        if (value.getPreg_reg_dt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreg_reg_dt());
        }
        if (value.getFin_yr_delv() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFin_yr_delv());
        }
        if (value.getDelv_dt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDelv_dt());
        }
        if (value.getPw_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPw_name());
        }
        if (value.getSid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSid());
        }
        if (value.getSc_nm_e() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSc_nm_e());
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
        // wgt_kg is bound as text like the other fields, so the object's string is stored
        // unchanged with no numeric conversion here.
        if (value.getWgt_kg() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWgt_kg());
        }
        if (value.getInf_dang_sgn() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInf_dang_sgn());
        }
        if (value.getInf_dang_sgn_oth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInf_dang_sgn_oth());
        }
        if (value.getRef_faci() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRef_faci());
        }
        if (value.getRef_faci_oth() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRef_faci_oth());
        }
        if (value.getPnc_ref_place() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPnc_ref_place());
        }
        if (value.getInf_dth() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInf_dth());
        }
        if (value.getDth_det() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDth_det());
        }
        if (value.getInf_dth_dt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInf_dth_dt());
        }
        if (value.getInf_dth_cs() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getInf_dth_cs());
        }
        if (value.getInf_dth_cs_oth() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getInf_dth_cs_oth());
        }
        if (value.getPlace_dth() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPlace_dth());
        }
        if (value.getPnc_remarks() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPnc_remarks());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getName_e());
        }
        if (value.getInf_feaver() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getInf_feaver());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRch_stat());
        }
        // upd_stat is stored exactly as the object holds it. dataUpload, updateUplodStatus and
        // deleteByUpdStat later match rows on this exact string.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUpd_stat());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUsr_cd());
        }
        if (value.getRch_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRch_id());
        }
        // Index 42 is the last placeholder. Adding a column means extending the column list, the
        // placeholders and this bind sequence together.
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCn_bk_code());
        }
      }
    };
    // Deletes every row of the table. It takes no arguments, so nothing is bound before it runs.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM mst_pw_infant_pnc_details";
        return _query;
      }
    };
    // Equality with a bound value. A null argument becomes SQL NULL, and upd_stat = NULL is never
    // true, so it deletes no rows, not even rows whose upd_stat is NULL.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_infant_pnc_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Removes every row that shares one mct_id, whatever mct_ch_id or pp_id values those rows
    // carry.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM mst_pw_infant_pnc_details WHERE mct_id = ?";
        return _query;
      }
    };
    // The first placeholder is the new value and the second is the value to match. Every matching
    // row changes in this one statement.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE mst_pw_infant_pnc_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // The placeholder order is pnc_dt, usr_cd, mct_ch_id, pp_id, which differs from the Java
    // parameter order, so the method binds by placeholder position. The WHERE clause does not
    // include mct_id.
    this.__preparedStmtOfGetPNCchildUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE mst_pw_infant_pnc_details SET pnc_dt = ?, usr_cd = ? WHERE mct_ch_id = ? AND pp_id = ?";
        return _query;
      }
    };
    // Sets the same sl_no on every row that has the given mct_id, not on just one row.
    this.__preparedStmtOfGetPncInfSlNoUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE mst_pw_infant_pnc_details SET sl_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes all elements in one transaction. If any row fails, endTransaction runs without
   * setTransactionSuccessful and none of the list's rows are kept. An empty list begins and
   * commits a transaction that writes nothing. If the caller already holds a transaction, this one
   * nests inside it and the outer transaction decides whether anything commits.
   */
  @Override
  public void insert(List<PWPNCinfant> pwpnCinfant) {
    __db.beginTransaction();
    try {
      // Elements are written in list order. With OR REPLACE, when two elements conflict on a key,
      // the later element is the one left in the table.
      __insertionAdapterOfPWPNCinfant.insert(pwpnCinfant);
      // Reached only if every row was written. Marking success here is what lets endTransaction
      // commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception. It commits only if setTransactionSuccessful was reached;
      // otherwise it rolls back and the exception continues to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Behaves exactly like insert, with the same adapter and the same transaction handling.
   */
  @Override
  public void insertAll(List<PWPNCinfant> pwpnCinfant) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWPNCinfant.insert(pwpnCinfant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction. An already empty table is not an error and simply stays
   * empty.
   */
  @Override
  public void delete() {
    // The statement is acquired before beginTransaction and released after endTransaction. It is
    // therefore held for the whole transaction and returned even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back to its wrapper so the next call can acquire it again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every row whose upd_stat equals the argument, in one transaction. Example: with rows
   * holding upd_stat "A", "A" and "B", deleteByUpdStat("A") leaves only the "B" row.
   */
  @Override
  public void deleteByUpdStat(final String upd_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUpdStat.acquire();
    __db.beginTransaction();
    try {
      // bindString refuses null, so null goes through bindNull. That makes the call delete
      // nothing, because NULL never compares equal.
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
   * Deletes all rows for one mct_id inside a transaction. A null mct_id matches nothing, so no row
   * is removed.
   */
  @Override
  public void deletePW(String mct_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      // A single placeholder, so the index stays at 1.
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

  /**
   * Rewrites upd_stat from one value to another across the whole table. updStatCon is the new
   * value written by SET, and updstat is the value searched for. Example: rows holding "X", "X",
   * "Y" become "Z", "Z", "Y" after updateUplodStatus("Z", "X"). A null updstat matches no row, and
   * a null updStatCon writes NULL into every matched row.
   */
  @Override
  public void updateUplodStatus(String updStatCon, String updstat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (updStatCon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, updStatCon);
      }
      // Index 2 is the WHERE value, so updstat is bound here and updStatCon is not.
      _argIndex = 2;
      if (updstat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, updstat);
      }
      // One statement updates all matching rows, so inside this transaction the change is all or
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * Writes rather than reads. It sets pnc_dt and usr_cd on every row matching both mct_ch_id and
   * pp_id, in one transaction and whatever the row's mct_id. If either key is null, nothing
   * matches and nothing changes.
   */
  @Override
  public void getPNCchildUpdateEdit(String mct_ch_id, String pnc_dt, String usr_cd, String pp_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPNCchildUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      // Binding follows the SQL placeholders: the two SET values take indexes 1 and 2, and the two
      // WHERE keys take 3 and 4. Example: getPNCchildUpdateEdit("c1", "d", "u", "p2") binds d, u,
      // c1, p2 and updates the rows where mct_ch_id is c1 and pp_id is p2.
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
      // mct_ch_id, the first Java parameter, binds third because it belongs to the WHERE clause.
      _argIndex = 3;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 4;
      if (pp_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pp_id);
      }
      // All matching rows get the same pnc_dt and usr_cd. Zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPNCchildUpdateEdit.release(_stmt);
    }
  }

  /**
   * Sets sl_no to slno on every row whose mct_id equals mctid, inside a transaction. The
   * parameters arrive as (mctid, slno) but bind as (slno, mctid), following SET before WHERE in
   * the SQL.
   */
  @Override
  public void getPncInfSlNoUpdateEdit(String mctid, String slno) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPncInfSlNoUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (slno == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, slno);
      }
      // mctid is the key. If it is null, no row matches and sl_no is left unchanged everywhere.
      _argIndex = 2;
      if (mctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPncInfSlNoUpdateEdit.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list, in whatever order SQLite returns, since there is no ORDER BY.
   * An empty table gives an empty list, never null. The read runs without an explicit transaction.
   */
  @Override
  public List<PWPNCinfant> getAll() {
    final String _sql = "SELECT * FROM mst_pw_infant_pnc_details";
    // Pooled query with zero arguments. The release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Opening the cursor runs the SELECT. The mapping after this point sits inside try, so the
    // cursor is closed even if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by column name once, before the loop, because SELECT * leaves column
      // order to the table definition. getColumnIndexOrThrow throws IllegalArgumentException if a
      // name is missing, so renaming a table column without updating these names fails here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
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
      final int _cursorIndexOfWgtKg = _cursor.getColumnIndexOrThrow("wgt_kg");
      final int _cursorIndexOfInfDangSgn = _cursor.getColumnIndexOrThrow("inf_dang_sgn");
      final int _cursorIndexOfInfDangSgnOth = _cursor.getColumnIndexOrThrow("inf_dang_sgn_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciOth = _cursor.getColumnIndexOrThrow("ref_faci_oth");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfInfDth = _cursor.getColumnIndexOrThrow("inf_dth");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfInfDthDt = _cursor.getColumnIndexOrThrow("inf_dth_dt");
      final int _cursorIndexOfInfDthCs = _cursor.getColumnIndexOrThrow("inf_dth_cs");
      final int _cursorIndexOfInfDthCsOth = _cursor.getColumnIndexOrThrow("inf_dth_cs_oth");
      final int _cursorIndexOfPlaceDth = _cursor.getColumnIndexOrThrow("place_dth");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfInfFeaver = _cursor.getColumnIndexOrThrow("inf_feaver");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      // getCount sizes the list to the row count up front, so adding rows never has to grow the
      // backing array.
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop stops when it returns false. Zero rows skip the body entirely.
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        final Long _tmpId;
        // getLong on a NULL column yields 0, so isNull is checked first. This keeps a missing id
        // as null, distinct from an id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // String columns need no null check, because getString returns null for a NULL value and
        // the setter receives it unchanged.
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setPreg_reg_dt(_cursor.getString(_cursorIndexOfPregRegDt));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setPw_name(_cursor.getString(_cursorIndexOfPwName));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setPp_id(_cursor.getString(_cursorIndexOfPpId));
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _item.setWgt_kg(_cursor.getString(_cursorIndexOfWgtKg));
        _item.setInf_dang_sgn(_cursor.getString(_cursorIndexOfInfDangSgn));
        _item.setInf_dang_sgn_oth(_cursor.getString(_cursorIndexOfInfDangSgnOth));
        _item.setRef_faci(_cursor.getString(_cursorIndexOfRefFaci));
        _item.setRef_faci_oth(_cursor.getString(_cursorIndexOfRefFaciOth));
        _item.setPnc_ref_place(_cursor.getString(_cursorIndexOfPncRefPlace));
        _item.setInf_dth(_cursor.getString(_cursorIndexOfInfDth));
        _item.setDth_det(_cursor.getString(_cursorIndexOfDthDet));
        _item.setInf_dth_dt(_cursor.getString(_cursorIndexOfInfDthDt));
        _item.setInf_dth_cs(_cursor.getString(_cursorIndexOfInfDthCs));
        _item.setInf_dth_cs_oth(_cursor.getString(_cursorIndexOfInfDthCsOth));
        _item.setPlace_dth(_cursor.getString(_cursorIndexOfPlaceDth));
        _item.setPnc_remarks(_cursor.getString(_cursorIndexOfPncRemarks));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setInf_feaver(_cursor.getString(_cursorIndexOfInfFeaver));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _item.setUsr_cd(_cursor.getString(_cursorIndexOfUsrCd));
        _item.setRch_id(_cursor.getString(_cursorIndexOfRchId));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _result.add(_item);
      }
      // Returned inside try. The finally still closes the cursor and releases the query before the
      // caller gets the list.
      return _result;
    } finally {
      // Closing first and then releasing frees the cursor's resources before the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full rows whose mct_id equals MctID; the filter uses mct_id only. A null MctID binds
   * NULL and returns an empty list.
   */
  @Override
  public List<PWPNCinfant> findByName(String MctID) {
    final String _sql = "SELECT * FROM mst_pw_infant_pnc_details WHERE mct_id = ?";
    // The second argument is the placeholder count and must match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MctID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-based index lookup and row mapping as getAll. A change to the table's columns
      // has to be reflected in all five readers here that load full rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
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
      final int _cursorIndexOfWgtKg = _cursor.getColumnIndexOrThrow("wgt_kg");
      final int _cursorIndexOfInfDangSgn = _cursor.getColumnIndexOrThrow("inf_dang_sgn");
      final int _cursorIndexOfInfDangSgnOth = _cursor.getColumnIndexOrThrow("inf_dang_sgn_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciOth = _cursor.getColumnIndexOrThrow("ref_faci_oth");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfInfDth = _cursor.getColumnIndexOrThrow("inf_dth");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfInfDthDt = _cursor.getColumnIndexOrThrow("inf_dth_dt");
      final int _cursorIndexOfInfDthCs = _cursor.getColumnIndexOrThrow("inf_dth_cs");
      final int _cursorIndexOfInfDthCsOth = _cursor.getColumnIndexOrThrow("inf_dth_cs_oth");
      final int _cursorIndexOfPlaceDth = _cursor.getColumnIndexOrThrow("place_dth");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfInfFeaver = _cursor.getColumnIndexOrThrow("inf_feaver");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setPreg_reg_dt(_cursor.getString(_cursorIndexOfPregRegDt));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setPw_name(_cursor.getString(_cursorIndexOfPwName));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setPp_id(_cursor.getString(_cursorIndexOfPpId));
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _item.setWgt_kg(_cursor.getString(_cursorIndexOfWgtKg));
        _item.setInf_dang_sgn(_cursor.getString(_cursorIndexOfInfDangSgn));
        _item.setInf_dang_sgn_oth(_cursor.getString(_cursorIndexOfInfDangSgnOth));
        _item.setRef_faci(_cursor.getString(_cursorIndexOfRefFaci));
        _item.setRef_faci_oth(_cursor.getString(_cursorIndexOfRefFaciOth));
        _item.setPnc_ref_place(_cursor.getString(_cursorIndexOfPncRefPlace));
        _item.setInf_dth(_cursor.getString(_cursorIndexOfInfDth));
        _item.setDth_det(_cursor.getString(_cursorIndexOfDthDet));
        _item.setInf_dth_dt(_cursor.getString(_cursorIndexOfInfDthDt));
        _item.setInf_dth_cs(_cursor.getString(_cursorIndexOfInfDthCs));
        _item.setInf_dth_cs_oth(_cursor.getString(_cursorIndexOfInfDthCsOth));
        _item.setPlace_dth(_cursor.getString(_cursorIndexOfPlaceDth));
        _item.setPnc_remarks(_cursor.getString(_cursorIndexOfPncRemarks));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setInf_feaver(_cursor.getString(_cursorIndexOfInfFeaver));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _item.setUsr_cd(_cursor.getString(_cursorIndexOfUsrCd));
        _item.setRch_id(_cursor.getString(_cursorIndexOfRchId));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full rows matching both mct_id and mct_ch_id. Both arguments must be non-null for any
   * row to match. Any number of rows can match, so a list is returned.
   */
  @Override
  public List<PWPNCinfant> findByChildId(String aMctID, String aMctChID) {
    // Both conditions must hold, so a row with the right mct_id but another mct_ch_id is left out.
    final String _sql = "SELECT * FROM mst_pw_infant_pnc_details WHERE mct_id = ? AND mct_ch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (aMctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aMctID);
    }
    // Index 2 is mct_ch_id, following the order of the two conditions in the SQL.
    _argIndex = 2;
    if (aMctChID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aMctChID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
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
      final int _cursorIndexOfWgtKg = _cursor.getColumnIndexOrThrow("wgt_kg");
      final int _cursorIndexOfInfDangSgn = _cursor.getColumnIndexOrThrow("inf_dang_sgn");
      final int _cursorIndexOfInfDangSgnOth = _cursor.getColumnIndexOrThrow("inf_dang_sgn_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciOth = _cursor.getColumnIndexOrThrow("ref_faci_oth");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfInfDth = _cursor.getColumnIndexOrThrow("inf_dth");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfInfDthDt = _cursor.getColumnIndexOrThrow("inf_dth_dt");
      final int _cursorIndexOfInfDthCs = _cursor.getColumnIndexOrThrow("inf_dth_cs");
      final int _cursorIndexOfInfDthCsOth = _cursor.getColumnIndexOrThrow("inf_dth_cs_oth");
      final int _cursorIndexOfPlaceDth = _cursor.getColumnIndexOrThrow("place_dth");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfInfFeaver = _cursor.getColumnIndexOrThrow("inf_feaver");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setPreg_reg_dt(_cursor.getString(_cursorIndexOfPregRegDt));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setPw_name(_cursor.getString(_cursorIndexOfPwName));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setPp_id(_cursor.getString(_cursorIndexOfPpId));
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _item.setWgt_kg(_cursor.getString(_cursorIndexOfWgtKg));
        _item.setInf_dang_sgn(_cursor.getString(_cursorIndexOfInfDangSgn));
        _item.setInf_dang_sgn_oth(_cursor.getString(_cursorIndexOfInfDangSgnOth));
        _item.setRef_faci(_cursor.getString(_cursorIndexOfRefFaci));
        _item.setRef_faci_oth(_cursor.getString(_cursorIndexOfRefFaciOth));
        _item.setPnc_ref_place(_cursor.getString(_cursorIndexOfPncRefPlace));
        _item.setInf_dth(_cursor.getString(_cursorIndexOfInfDth));
        _item.setDth_det(_cursor.getString(_cursorIndexOfDthDet));
        _item.setInf_dth_dt(_cursor.getString(_cursorIndexOfInfDthDt));
        _item.setInf_dth_cs(_cursor.getString(_cursorIndexOfInfDthCs));
        _item.setInf_dth_cs_oth(_cursor.getString(_cursorIndexOfInfDthCsOth));
        _item.setPlace_dth(_cursor.getString(_cursorIndexOfPlaceDth));
        _item.setPnc_remarks(_cursor.getString(_cursorIndexOfPncRemarks));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setInf_feaver(_cursor.getString(_cursorIndexOfInfFeaver));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _item.setUsr_cd(_cursor.getString(_cursorIndexOfUsrCd));
        _item.setRch_id(_cursor.getString(_cursorIndexOfRchId));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full rows whose upd_stat equals updstat. Together with updateUplodStatus, a caller can
   * read the rows in one status and then move them to another. Rows whose upd_stat is NULL can
   * never be selected here, because a null argument matches nothing.
   */
  @Override
  public List<PWPNCinfant> dataUpload(String updstat) {
    final String _sql = "SELECT * FROM mst_pw_infant_pnc_details WHERE upd_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (updstat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updstat);
    }
    // No transaction wraps this read. A later updateUplodStatus runs as a separate transaction and
    // acts on whatever rows match at that time.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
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
      final int _cursorIndexOfWgtKg = _cursor.getColumnIndexOrThrow("wgt_kg");
      final int _cursorIndexOfInfDangSgn = _cursor.getColumnIndexOrThrow("inf_dang_sgn");
      final int _cursorIndexOfInfDangSgnOth = _cursor.getColumnIndexOrThrow("inf_dang_sgn_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciOth = _cursor.getColumnIndexOrThrow("ref_faci_oth");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfInfDth = _cursor.getColumnIndexOrThrow("inf_dth");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfInfDthDt = _cursor.getColumnIndexOrThrow("inf_dth_dt");
      final int _cursorIndexOfInfDthCs = _cursor.getColumnIndexOrThrow("inf_dth_cs");
      final int _cursorIndexOfInfDthCsOth = _cursor.getColumnIndexOrThrow("inf_dth_cs_oth");
      final int _cursorIndexOfPlaceDth = _cursor.getColumnIndexOrThrow("place_dth");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfInfFeaver = _cursor.getColumnIndexOrThrow("inf_feaver");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setPreg_reg_dt(_cursor.getString(_cursorIndexOfPregRegDt));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setPw_name(_cursor.getString(_cursorIndexOfPwName));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setPp_id(_cursor.getString(_cursorIndexOfPpId));
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _item.setWgt_kg(_cursor.getString(_cursorIndexOfWgtKg));
        _item.setInf_dang_sgn(_cursor.getString(_cursorIndexOfInfDangSgn));
        _item.setInf_dang_sgn_oth(_cursor.getString(_cursorIndexOfInfDangSgnOth));
        _item.setRef_faci(_cursor.getString(_cursorIndexOfRefFaci));
        _item.setRef_faci_oth(_cursor.getString(_cursorIndexOfRefFaciOth));
        _item.setPnc_ref_place(_cursor.getString(_cursorIndexOfPncRefPlace));
        _item.setInf_dth(_cursor.getString(_cursorIndexOfInfDth));
        _item.setDth_det(_cursor.getString(_cursorIndexOfDthDet));
        _item.setInf_dth_dt(_cursor.getString(_cursorIndexOfInfDthDt));
        _item.setInf_dth_cs(_cursor.getString(_cursorIndexOfInfDthCs));
        _item.setInf_dth_cs_oth(_cursor.getString(_cursorIndexOfInfDthCsOth));
        _item.setPlace_dth(_cursor.getString(_cursorIndexOfPlaceDth));
        _item.setPnc_remarks(_cursor.getString(_cursorIndexOfPncRemarks));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setInf_feaver(_cursor.getString(_cursorIndexOfInfFeaver));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _item.setUsr_cd(_cursor.getString(_cursorIndexOfUsrCd));
        _item.setRch_id(_cursor.getString(_cursorIndexOfRchId));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects only mct_id, mct_ch_id, pp_id, pnc_dt and pw_name for rows matching all three keys.
   * The returned objects get just these five setters called. Every other field keeps whatever
   * value a new PWPNCinfant starts with and must not be read as stored data. An empty list means
   * no row has that mct_id, pp_id and mct_ch_id combination.
   */
  @Override
  public List<PWPNCinfant> tableBlnkCheck(String amct_id, String app_id, String amct_ch_id) {
    // The WHERE order is mct_id, pp_id, mct_ch_id, which sets the bind order below.
    final String _sql = "SELECT mct_id, mct_ch_id, pp_id, pnc_dt, pw_name FROM mst_pw_infant_pnc_details WHERE mct_id = ? AND pp_id =? AND mct_ch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (amct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, amct_id);
    }
    // app_id binds to the pp_id placeholder, the second condition. amct_ch_id comes third.
    _argIndex = 2;
    if (app_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app_id);
    }
    _argIndex = 3;
    if (amct_ch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, amct_ch_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the five selected columns exist in this cursor, so asking for any other name here
      // would throw.
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfPpId = _cursor.getColumnIndexOrThrow("pp_id");
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setPp_id(_cursor.getString(_cursorIndexOfPpId));
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _item.setPw_name(_cursor.getString(_cursorIndexOfPwName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same three-key filter as tableBlnkCheck but reads every column, so the returned
   * objects are complete. Arguments bind as mct_id, pp_id, mct_ch_id, in the same order as the
   * parameters.
   */
  @Override
  public List<PWPNCinfant> getPncInfantData_edit(String aMctID, String aPpID, String aMctChID) {
    final String _sql = "SELECT * FROM mst_pw_infant_pnc_details WHERE mct_id = ? AND pp_id =? AND mct_ch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (aMctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aMctID);
    }
    _argIndex = 2;
    if (aPpID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aPpID);
    }
    _argIndex = 3;
    if (aMctChID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aMctChID);
    }
    // A null in any of the three arguments makes the whole condition false and yields an empty
    // list.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Full-row mapping identical to getAll, including the null check on id.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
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
      final int _cursorIndexOfWgtKg = _cursor.getColumnIndexOrThrow("wgt_kg");
      final int _cursorIndexOfInfDangSgn = _cursor.getColumnIndexOrThrow("inf_dang_sgn");
      final int _cursorIndexOfInfDangSgnOth = _cursor.getColumnIndexOrThrow("inf_dang_sgn_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciOth = _cursor.getColumnIndexOrThrow("ref_faci_oth");
      final int _cursorIndexOfPncRefPlace = _cursor.getColumnIndexOrThrow("pnc_ref_place");
      final int _cursorIndexOfInfDth = _cursor.getColumnIndexOrThrow("inf_dth");
      final int _cursorIndexOfDthDet = _cursor.getColumnIndexOrThrow("dth_det");
      final int _cursorIndexOfInfDthDt = _cursor.getColumnIndexOrThrow("inf_dth_dt");
      final int _cursorIndexOfInfDthCs = _cursor.getColumnIndexOrThrow("inf_dth_cs");
      final int _cursorIndexOfInfDthCsOth = _cursor.getColumnIndexOrThrow("inf_dth_cs_oth");
      final int _cursorIndexOfPlaceDth = _cursor.getColumnIndexOrThrow("place_dth");
      final int _cursorIndexOfPncRemarks = _cursor.getColumnIndexOrThrow("pnc_remarks");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfInfFeaver = _cursor.getColumnIndexOrThrow("inf_feaver");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setRch_ch_id(_cursor.getString(_cursorIndexOfRchChId));
        _item.setMct_ch_id(_cursor.getString(_cursorIndexOfMctChId));
        _item.setPreg_reg_dt(_cursor.getString(_cursorIndexOfPregRegDt));
        _item.setFin_yr_delv(_cursor.getString(_cursorIndexOfFinYrDelv));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _item.setPw_name(_cursor.getString(_cursorIndexOfPwName));
        _item.setSid(_cursor.getString(_cursorIndexOfSid));
        _item.setSc_nm_e(_cursor.getString(_cursorIndexOfScNmE));
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_id(_cursor.getString(_cursorIndexOfAshaId));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setPp_id(_cursor.getString(_cursorIndexOfPpId));
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _item.setWgt_kg(_cursor.getString(_cursorIndexOfWgtKg));
        _item.setInf_dang_sgn(_cursor.getString(_cursorIndexOfInfDangSgn));
        _item.setInf_dang_sgn_oth(_cursor.getString(_cursorIndexOfInfDangSgnOth));
        _item.setRef_faci(_cursor.getString(_cursorIndexOfRefFaci));
        _item.setRef_faci_oth(_cursor.getString(_cursorIndexOfRefFaciOth));
        _item.setPnc_ref_place(_cursor.getString(_cursorIndexOfPncRefPlace));
        _item.setInf_dth(_cursor.getString(_cursorIndexOfInfDth));
        _item.setDth_det(_cursor.getString(_cursorIndexOfDthDet));
        _item.setInf_dth_dt(_cursor.getString(_cursorIndexOfInfDthDt));
        _item.setInf_dth_cs(_cursor.getString(_cursorIndexOfInfDthCs));
        _item.setInf_dth_cs_oth(_cursor.getString(_cursorIndexOfInfDthCsOth));
        _item.setPlace_dth(_cursor.getString(_cursorIndexOfPlaceDth));
        _item.setPnc_remarks(_cursor.getString(_cursorIndexOfPncRemarks));
        _item.setMdds_code(_cursor.getString(_cursorIndexOfMddsCode));
        _item.setName_e(_cursor.getString(_cursorIndexOfNameE));
        _item.setInf_feaver(_cursor.getString(_cursorIndexOfInfFeaver));
        _item.setApp_ver(_cursor.getString(_cursorIndexOfAppVer));
        _item.setFile_id(_cursor.getString(_cursorIndexOfFileId));
        _item.setObj_dt_tm(_cursor.getString(_cursorIndexOfObjDtTm));
        _item.setObj_imei(_cursor.getString(_cursorIndexOfObjImei));
        _item.setRch_stat(_cursor.getString(_cursorIndexOfRchStat));
        _item.setUpd_stat(_cursor.getString(_cursorIndexOfUpdStat));
        _item.setUsr_cd(_cursor.getString(_cursorIndexOfUsrCd));
        _item.setRch_id(_cursor.getString(_cursorIndexOfRchId));
        _item.setCn_bk_code(_cursor.getString(_cursorIndexOfCnBkCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only inf_dth and inf_dth_dt for rows matching mct_id and mct_ch_id. The objects carry
   * nothing else, not even the keys, so the caller must keep track of which record they came from.
   */
  @Override
  public List<PWPNCinfant> pncInfDeathCheck(String mctid, String mct_ch_id) {
    final String _sql = "SELECT inf_dth, inf_dth_dt FROM mst_pw_infant_pnc_details WHERE mct_id = ? AND mct_ch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctid);
    }
    _argIndex = 2;
    if (mct_ch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_ch_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfDth = _cursor.getColumnIndexOrThrow("inf_dth");
      final int _cursorIndexOfInfDthDt = _cursor.getColumnIndexOrThrow("inf_dth_dt");
      // One element per matching row. Several matching rows produce several entries, in
      // unspecified order.
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        _item.setInf_dth(_cursor.getString(_cursorIndexOfInfDth));
        _item.setInf_dth_dt(_cursor.getString(_cursorIndexOfInfDthDt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the mct_ch_id values stored under one mct_id. Duplicates are not removed: each row
   * contributes one element, so an mct_ch_id stored on three rows appears three times.
   */
  @Override
  public List<PWPNCinfant> pncChildCheck(String mctId) {
    // Because mct_id is both selected and filtered, every element's mct_id equals the argument.
    final String _sql = "SELECT mct_id, mct_ch_id FROM mst_pw_infant_pnc_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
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
   * Returns mct_id and delv_dt for rows matching both. Since the selected columns equal the filter
   * values, each element only echoes the arguments. The list's size is what carries information:
   * it is the number of matching rows.
   */
  @Override
  public List<PWPNCinfant> tableDisplay(String aMctID, String aDelv_date) {
    final String _sql = "SELECT mct_id, delv_dt FROM mst_pw_infant_pnc_details WHERE mct_id = ? AND delv_dt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (aMctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aMctID);
    }
    _argIndex = 2;
    // delv_dt is compared as text, so the argument must have exactly the stored string form. A
    // date written in another format matches nothing.
    if (aDelv_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aDelv_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        _item.setMct_id(_cursor.getString(_cursorIndexOfMctId));
        _item.setDelv_dt(_cursor.getString(_cursorIndexOfDelvDt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only pnc_dt for rows with the given mct_id and pp_id. Those rows can differ in
   * mct_ch_id, so more than one date can come back, one per matching row.
   */
  @Override
  public List<PWPNCinfant> getPncInfPerdDate(String aMct_id, String aPp_id) {
    // Equality on both keys; a null in either one returns an empty list.
    final String _sql = "SELECT pnc_dt FROM mst_pw_infant_pnc_details WHERE mct_id = ? AND pp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (aMct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aMct_id);
    }
    _argIndex = 2;
    if (aPp_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aPp_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The objects hold only pnc_dt. Every other field is left as a new PWPNCinfant sets it.
      final int _cursorIndexOfPncDt = _cursor.getColumnIndexOrThrow("pnc_dt");
      final List<PWPNCinfant> _result = new ArrayList<PWPNCinfant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPNCinfant _item;
        _item = new PWPNCinfant();
        _item.setPnc_dt(_cursor.getString(_cursorIndexOfPncDt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to the pool for later acquire calls, which bind their own arguments.
      _statement.release();
    }
  }
}
