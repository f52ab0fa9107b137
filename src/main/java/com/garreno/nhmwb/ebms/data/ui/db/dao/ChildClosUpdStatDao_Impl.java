/*
 * Stores, reads and relabels rows of mst_child_clos_upd_stat_details for the ChildClosUpdStatDao
 * interface. Rows are written by an INSERT OR REPLACE adapter and read back into ChildClosUpdStat
 * objects by mapping cursor columns to setters. Their upload state is moved by rewriting upd_stat
 * in bulk. Every method goes through the RoomDatabase given to the constructor, and each write
 * runs in a transaction that commits only if its statement finishes without throwing. The adapter
 * and the two shared statements are built once and reused, so each write acquires a statement and
 * releases it in finally. Each read takes a pooled RoomSQLiteQuery, binds any argument, then
 * closes the cursor and releases the query.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;

import java.util.ArrayList;
import java.util.List;

public final class ChildClosUpdStatDao_Impl implements ChildClosUpdStatDao {
  /**
   * Database every statement and query runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls give each write all-or-nothing behaviour.
   */
  private final RoomDatabase __db;

  /**
   * Built once and shared by insert and insertAll; it compiles the INSERT OR REPLACE below and
   * binds one ChildClosUpdStat per execution.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChildClosUpdStat;

  /**
   * Reusable DELETE with no arguments; acquire() hands out the compiled statement and release()
   * frees it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable UPDATE whose first placeholder is the new upd_stat and whose second is the value rows
   * must currently hold.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * Only creates the adapter and statement holders; the SQL of each is compiled when it is first
   * acquired, not here.
   */
  public ChildClosUpdStatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildClosUpdStat = new EntityInsertionAdapter<ChildClosUpdStat>(__db) {
      @Override
      public String createQuery() {
        // On a clash with an existing row over a unique or primary key, the old row is replaced
        // instead of the insert failing. The 19 placeholders follow the column list, so position 1
        // is id and 19 is upd_stat, matching the indexes used in bind.
        return "INSERT OR REPLACE INTO `mst_child_clos_upd_stat_details`(`id`,`mct_id`,`mct_ch_id`,`rsn_cs`,`dth_dt`,`plc_dth`,`dth_cs`,`othrsn_dth`,`sid`,`sc_nm_e`,`cn_bk_code`,`cn_bk_name`,`user_code`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement by position. A field whose getter returns null is
      // bound as SQL NULL, because a null String cannot go to bindString and a null Long cannot be
      // unboxed for bindLong. A new column needs an entry in the column list, an extra placeholder
      // and a bind step at the next index, all in the same order.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChildClosUpdStat value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMct_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMct_id());
        }
        if (value.getMct_ch_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_ch_id());
        }
        if (value.getRsn_cs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRsn_cs());
        }
        if (value.getDth_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDth_dt());
        }
        if (value.getPlc_dth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlc_dth());
        }
        if (value.getDth_cs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDth_cs());
        }
        if (value.getOthrsn_dth() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOthrsn_dth());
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
        if (value.getCn_bk_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCn_bk_name());
        }
        if (value.getUser_code() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUser_code());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRch_stat());
        }
        if (value.getUpd_stat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpd_stat());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the table whatever each row's upd_stat, unlike
        // deleteByUpdStat in the other DAOs, which keeps the pending rows.
        final String _query = "DELETE FROM mst_child_clos_upd_stat_details";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the current upd_stat, so every row holding that value changes at once, not a
        // single record.
        final String _query = "UPDATE mst_child_clos_upd_stat_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written. An empty list commits with no
   * change.
   */
  @Override
  public void insert(final List<ChildClosUpdStat> childclosupdstatdetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildClosUpdStat.insert(childclosupdstatdetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same adapter and transaction as insert, so both calls store a list in the same way.
   */
  @Override
  public void insertAll(final List<ChildClosUpdStat> childClosUpdStatSt) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildClosUpdStat.insert(childClosUpdStatSt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired once per call; the finally block ends the transaction first and then hands the
    // statement back for reuse, whether or not the delete threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Argument order matters: upd_stat1 is written and upd_stat2 is matched. For example,
   * updateUplodStatus("1", "0") turns every row whose upd_stat is "0" into "1". A null upd_stat2
   * binds NULL, and upd_stat = NULL is never true in SQL, so then nothing changes.
   */
  @Override
  public void updateUplodStatus(final String upd_stat1, final String upd_stat2) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (upd_stat1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat1);
      }
      _argIndex = 2;
      if (upd_stat2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat2);
      }
      // executeUpdateDelete returns the number of changed rows. This method returns void, so a
      // call that matched no rows looks the same to the caller as one that changed many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<ChildClosUpdStat> getAll() {
    final String _sql = "SELECT * FROM mst_child_clos_upd_stat_details";
    // Pooled query with zero arguments; it has to go back to the pool through release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the order in which SELECT
      // * returns columns does not matter. If the table lacks a column, getColumnIndexOrThrow
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMct_id = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMct_ch_id = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfRsn_cs = _cursor.getColumnIndexOrThrow("rsn_cs");
      final int _cursorIndexOfDth_dt = _cursor.getColumnIndexOrThrow("dth_dt");
      final int _cursorIndexOfPlc_dth = _cursor.getColumnIndexOrThrow("plc_dth");
      final int _cursorIndexOfDth_cs = _cursor.getColumnIndexOrThrow("dth_cs");
      final int _cursorIndexOfOthrsnDth = _cursor.getColumnIndexOrThrow("othrsn_dth");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // getCount() presizes the list to the number of rows, so adding items never grows it.
      final List<ChildClosUpdStat> _result = new ArrayList<ChildClosUpdStat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildClosUpdStat _item;
        _item = new ChildClosUpdStat();
        final Long _tmpId;
        // id is the only numeric column and gets an explicit isNull test, because getLong returns
        // 0 for NULL and that 0 would then be stored as a real id. The string columns are read
        // straight with getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMct_id);
        _item.setMct_id(_tmpMct_id);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMct_ch_id);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpRsn_cs;
        _tmpRsn_cs = _cursor.getString(_cursorIndexOfRsn_cs);
        _item.setRsn_cs(_tmpRsn_cs);
        final String _tmpDth_dt;
        _tmpDth_dt = _cursor.getString(_cursorIndexOfDth_dt);
        _item.setDth_dt(_tmpDth_dt);
        final String _tmpPlc_dth;
        _tmpPlc_dth = _cursor.getString(_cursorIndexOfPlc_dth);
        _item.setPlc_dth(_tmpPlc_dth);
        final String _tmpDth_cs;
        _tmpDth_cs = _cursor.getString(_cursorIndexOfDth_cs);
        _item.setDth_cs(_tmpDth_cs);
        final String _tmpOthrsn_dth;
        _tmpOthrsn_dth = _cursor.getString(_cursorIndexOfOthrsnDth);
        _item.setOthrsn_dth(_tmpOthrsn_dth);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpCn_bk_name;
        _tmpCn_bk_name = _cursor.getString(_cursorIndexOfCnBkName);
        _item.setCn_bk_name(_tmpCn_bk_name);
        final String _tmpUser_code;
        _tmpUser_code = _cursor.getString(_cursorIndexOfUserCode);
        _item.setUser_code(_tmpUser_code);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so neither the cursor nor the pooled query is left open
      // if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getAll but keeps only rows with one upd_stat value; with "0" it
   * returns the rows that the other DAOs treat as still to upload. A null argument binds NULL,
   * matches no row and gives an empty list.
   */
  @Override
  public List<ChildClosUpdStat> dataUpload(final String upd_stat) {
    final String _sql = "SELECT * FROM mst_child_clos_upd_stat_details WHERE upd_stat = ?";
    // The pool slot is sized for the single ? in _sql, and the argument is bound at index 1 before
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (upd_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upd_stat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMct_id = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMct_ch_id = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfRsn_cs = _cursor.getColumnIndexOrThrow("rsn_cs");
      final int _cursorIndexOfDth_dt = _cursor.getColumnIndexOrThrow("dth_dt");
      final int _cursorIndexOfPlc_dth = _cursor.getColumnIndexOrThrow("plc_dth");
      final int _cursorIndexOfDth_cs = _cursor.getColumnIndexOrThrow("dth_cs");
      final int _cursorIndexOfOthrsnDth = _cursor.getColumnIndexOrThrow("othrsn_dth");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final List<ChildClosUpdStat> _result = new ArrayList<ChildClosUpdStat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildClosUpdStat _item;
        _item = new ChildClosUpdStat();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMct_id);
        _item.setMct_id(_tmpMct_id);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMct_ch_id);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpRsn_cs;
        _tmpRsn_cs = _cursor.getString(_cursorIndexOfRsn_cs);
        _item.setRsn_cs(_tmpRsn_cs);
        final String _tmpDth_dt;
        _tmpDth_dt = _cursor.getString(_cursorIndexOfDth_dt);
        _item.setDth_dt(_tmpDth_dt);
        final String _tmpPlc_dth;
        _tmpPlc_dth = _cursor.getString(_cursorIndexOfPlc_dth);
        _item.setPlc_dth(_tmpPlc_dth);
        final String _tmpDth_cs;
        _tmpDth_cs = _cursor.getString(_cursorIndexOfDth_cs);
        _item.setDth_cs(_tmpDth_cs);
        final String _tmpOthrsn_dth;
        _tmpOthrsn_dth = _cursor.getString(_cursorIndexOfOthrsnDth);
        _item.setOthrsn_dth(_tmpOthrsn_dth);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpCn_bk_name;
        _tmpCn_bk_name = _cursor.getString(_cursorIndexOfCnBkName);
        _item.setCn_bk_name(_tmpCn_bk_name);
        final String _tmpUser_code;
        _tmpUser_code = _cursor.getString(_cursorIndexOfUserCode);
        _item.setUser_code(_tmpUser_code);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only mct_id is selected, so each returned entity has just mct_id set and every other field
   * left at its default. The list holds one entry per matching row and is empty when none match or
   * when mct_id is null.
   */
  @Override
  public List<ChildClosUpdStat> tableBlnkCheck(final String mct_id) {
    final String _sql = "SELECT mct_id FROM mst_child_clos_upd_stat_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // This is the only column in the result set, so it is the only index looked up; asking for
      // any other column here would throw.
      final int _cursorIndexOfMct_id = _cursor.getColumnIndexOrThrow("mct_id");
      final List<ChildClosUpdStat> _result = new ArrayList<ChildClosUpdStat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildClosUpdStat _item;
        _item = new ChildClosUpdStat();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMct_id);
        _item.setMct_id(_tmpMct_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
