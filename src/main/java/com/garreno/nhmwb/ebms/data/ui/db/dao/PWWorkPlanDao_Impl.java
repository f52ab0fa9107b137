/*
 * Implements PWWorkPlanDao on a Room database as a whole-table store of PWWorkPlan rows in
 * mst_pw_work_plan_details. Lists are written with insert-or-replace, the table is emptied with
 * one DELETE, and rows are read back either with all fourteen columns or with a nine-column
 * subset. The constructor builds one insertion adapter and one shared DELETE statement that later
 * calls reuse, so an instance is tied to the database passed in. Each write runs in its own
 * transaction, which commits only if its statement finishes, so a failure rolls back the whole
 * batch. Each read maps every cursor row to a new PWWorkPlan and closes the cursor and releases
 * the query in a finally block.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWWorkPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the unchecked warnings that come from calling insert on the raw EntityInsertionAdapter
 * field type below.
 */
@SuppressWarnings("unchecked")
public final class PWWorkPlanDao_Impl implements PWWorkPlanDao {
  /**
   * Database that every statement and query goes through; it also owns the transactions the write
   * methods open.
   */
  private final RoomDatabase __db;

  /**
   * Binds one PWWorkPlan onto the 14-placeholder INSERT OR REPLACE; both insert and insertAll
   * write through it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPWWorkPlan;

  /**
   * Compiled DELETE that empties the table; it is acquired and released around each delete call so
   * the one statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Every statement object is built once here per instance; SharedSQLiteStatement compiles its SQL
   * lazily on first acquire.
   */
  public PWWorkPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPWWorkPlan = new EntityInsertionAdapter<PWWorkPlan>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder index each field binds to in bind, from id
        // at 1 to jsy_ben at 14. A row that clashes on a unique or primary key is deleted and
        // replaced by the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `mst_pw_work_plan_details`(`id`,`sl_no`,`dt_name`,`bk_name`,`sc_name`,`vl_name`,`anm_name`,`asha_name`,`pw_name`,`lmp_dt`,`pw_mob`,`pw_add`,`serv_due`,`jsy_ben`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PWWorkPlan value) {
        // Each getter is checked for null first and bound as SQL NULL, because bindLong takes a
        // primitive long and would fail to unbox a null Long, and bindString does not accept null.
        // id is bound as an integer and every other field as text.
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
        if (value.getDt_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDt_name());
        }
        if (value.getBk_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBk_name());
        }
        if (value.getSc_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSc_name());
        }
        if (value.getVl_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVl_name());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnm_name());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAsha_name());
        }
        if (value.getPw_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPw_name());
        }
        if (value.getLmp_dt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLmp_dt());
        }
        if (value.getPw_mob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPw_mob());
        }
        if (value.getPw_add() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPw_add());
        }
        if (value.getServ_due() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getServ_due());
        }
        if (value.getJsy_ben() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getJsy_ben());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_work_plan_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PWWorkPlan> pwWorkPlan) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWWorkPlan.insert(pwWorkPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PWWorkPlan> pwWorkPlan) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWWorkPlan.insert(pwWorkPlan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released only in the finally, after endTransaction, so
    // the shared statement is handed back even when the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, because the statement has no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PWWorkPlan> getAll() {
    // Reads all rows with every column, in whatever order SQLite returns them, since the query has
    // no ORDER BY.
    final String _sql = "SELECT * FROM mst_pw_work_plan_details";
    // Takes zero bind arguments; the query object comes from Room's pool and must be released in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLmpDt = _cursor.getColumnIndexOrThrow("lmp_dt");
      final int _cursorIndexOfPwMob = _cursor.getColumnIndexOrThrow("pw_mob");
      final int _cursorIndexOfPwAdd = _cursor.getColumnIndexOrThrow("pw_add");
      final int _cursorIndexOfServDue = _cursor.getColumnIndexOrThrow("serv_due");
      final int _cursorIndexOfJsyBen = _cursor.getColumnIndexOrThrow("jsy_ben");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<PWWorkPlan> _result = new ArrayList<PWWorkPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWWorkPlan _item;
        _item = new PWWorkPlan();
        final Long _tmpId;
        // id is the only column read with an explicit null check, because getLong could not tell
        // NULL apart from 0 and the entity field is a Long. The text columns rely on getString
        // returning null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpDt_name;
        _tmpDt_name = _cursor.getString(_cursorIndexOfDtName);
        _item.setDt_name(_tmpDt_name);
        final String _tmpBk_name;
        _tmpBk_name = _cursor.getString(_cursorIndexOfBkName);
        _item.setBk_name(_tmpBk_name);
        final String _tmpSc_name;
        _tmpSc_name = _cursor.getString(_cursorIndexOfScName);
        _item.setSc_name(_tmpSc_name);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLmp_dt;
        _tmpLmp_dt = _cursor.getString(_cursorIndexOfLmpDt);
        _item.setLmp_dt(_tmpLmp_dt);
        final String _tmpPw_mob;
        _tmpPw_mob = _cursor.getString(_cursorIndexOfPwMob);
        _item.setPw_mob(_tmpPw_mob);
        final String _tmpPw_add;
        _tmpPw_add = _cursor.getString(_cursorIndexOfPwAdd);
        _item.setPw_add(_tmpPw_add);
        final String _tmpServ_due;
        _tmpServ_due = _cursor.getString(_cursorIndexOfServDue);
        _item.setServ_due(_tmpServ_due);
        final String _tmpJsy_ben;
        _tmpJsy_ben = _cursor.getString(_cursorIndexOfJsyBen);
        _item.setJsy_ben(_tmpJsy_ben);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exceptions, so the cursor is closed and the pooled query is
      // returned either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PWWorkPlan> getSearchAll() {
    // Selects nine of the fourteen columns, so id, dt_name, bk_name, sc_name and jsy_ben are never
    // set on the returned items and keep whatever the PWWorkPlan constructor leaves in them.
    final String _sql = "SELECT sl_no, vl_name, anm_name, asha_name, pw_name, lmp_dt, pw_mob, pw_add, serv_due FROM mst_pw_work_plan_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the nine selected columns can be looked up here; asking for any column outside the
      // SELECT list would throw.
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLmpDt = _cursor.getColumnIndexOrThrow("lmp_dt");
      final int _cursorIndexOfPwMob = _cursor.getColumnIndexOrThrow("pw_mob");
      final int _cursorIndexOfPwAdd = _cursor.getColumnIndexOrThrow("pw_add");
      final int _cursorIndexOfServDue = _cursor.getColumnIndexOrThrow("serv_due");
      final List<PWWorkPlan> _result = new ArrayList<PWWorkPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWWorkPlan _item;
        _item = new PWWorkPlan();
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpVl_name;
        _tmpVl_name = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVl_name);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLmp_dt;
        _tmpLmp_dt = _cursor.getString(_cursorIndexOfLmpDt);
        _item.setLmp_dt(_tmpLmp_dt);
        final String _tmpPw_mob;
        _tmpPw_mob = _cursor.getString(_cursorIndexOfPwMob);
        _item.setPw_mob(_tmpPw_mob);
        final String _tmpPw_add;
        _tmpPw_add = _cursor.getString(_cursorIndexOfPwAdd);
        _item.setPw_add(_tmpPw_add);
        final String _tmpServ_due;
        _tmpServ_due = _cursor.getString(_cursorIndexOfServDue);
        _item.setServ_due(_tmpServ_due);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
