/*
 * Reads and writes WorkPlan rows in the mst_work_plan_details table through Room. The constructor
 * prepares two objects on the shared database: an insertion adapter whose INSERT OR REPLACE
 * statement takes fifteen WorkPlan properties as placeholders, and a shared statement that empties
 * the table. Each write method wraps its statement in a transaction that is marked successful only
 * after the statement finishes and is ended in a finally block. Each read method runs a fixed
 * SELECT, copies every cursor row into a new WorkPlan, and releases the cursor and query before
 * returning.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.WorkPlan;

import java.util.ArrayList;
import java.util.List;

public final class WorkPlanDao_Impl implements WorkPlanDao {
  /**
   * Database that runs every statement and query in this class; the constructor also hands it to
   * the adapter and to the delete statement.
   */
  private final RoomDatabase __db;

  /**
   * Reused by both insert and insertAll to bind and run the upsert once for each WorkPlan in the
   * given list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWorkPlan;

  /**
   * Pooled statement for clearing the table; delete releases it after each acquire so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public WorkPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkPlan = new EntityInsertionAdapter<WorkPlan>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing row on a primary or unique key
        // replace that row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `mst_work_plan_details`(`id`,`sl_no`,`dt_name`,`bk_name`,`sc_name`,`vl_name`,`anm_name`,`asha_name`,`infant_name`,`dob`,`infant_mob`,`infant_add`,`infant_mom_nm`,`serv_due`,`jsy_ben`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkPlan value) {
        // getId returns a boxed Long, and passing null to bindLong would throw on unboxing, so a
        // missing id is bound as NULL instead.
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
        if (value.getInfant_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInfant_name());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getInfant_mob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfant_mob());
        }
        if (value.getInfant_add() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInfant_add());
        }
        if (value.getInfant_mom_nm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInfant_mom_nm());
        }
        if (value.getServ_due() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServ_due());
        }
        if (value.getJsy_ben() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJsy_ben());
        }
      }
    };
    // Holds the statement that clears the table; SharedSQLiteStatement lets repeated delete calls
    // reuse one compiled statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed, so a later insert starts from an empty table.
        final String _query = "DELETE FROM mst_work_plan_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<WorkPlan> workPlanList) {
    // The whole list goes into one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. For a list of three where the
    // third fails, none of the three is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkPlan.insert(workPlanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<WorkPlan> workPlanList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkPlan.insert(workPlanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released in finally after it ends, so the pooled
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<WorkPlan> getAll() {
    // SELECT * relies on the table having every column looked up below. A missing column makes
    // getColumnIndexOrThrow throw before any row is read.
    final String _sql = "SELECT * FROM mst_work_plan_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfInfantMob = _cursor.getColumnIndexOrThrow("infant_mob");
      final int _cursorIndexOfInfantAdd = _cursor.getColumnIndexOrThrow("infant_add");
      final int _cursorIndexOfInfantMomNm = _cursor.getColumnIndexOrThrow("infant_mom_nm");
      final int _cursorIndexOfServDue = _cursor.getColumnIndexOrThrow("serv_due");
      final int _cursorIndexOfJsyBen = _cursor.getColumnIndexOrThrow("jsy_ben");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<WorkPlan> _result = new ArrayList<WorkPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkPlan _item;
        final Long _tmpId;
        // getLong returns a primitive and cannot express NULL, so isNull is checked first to keep
        // a missing id as null rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new WorkPlan();
        _item.setId(_tmpId);
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setDt_name(_cursor.getString(_cursorIndexOfDtName));
        _item.setBk_name(_cursor.getString(_cursorIndexOfBkName));
        _item.setSc_name(_cursor.getString(_cursorIndexOfScName));
        _item.setVl_name(_cursor.getString(_cursorIndexOfVlName));
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setDob(_cursor.getString(_cursorIndexOfDob));
        _item.setInfant_mob(_cursor.getString(_cursorIndexOfInfantMob));
        _item.setInfant_add(_cursor.getString(_cursorIndexOfInfantAdd));
        _item.setInfant_mom_nm(_cursor.getString(_cursorIndexOfInfantMomNm));
        _item.setServ_due(_cursor.getString(_cursorIndexOfServDue));
        _item.setJsy_ben(_cursor.getString(_cursorIndexOfJsyBen));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws: the cursor is closed and the query object is
      // released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkPlan> getSearchAll() {
    // Only nine columns are selected, so this method never sets id, dt_name, bk_name, sc_name,
    // anm_name or jsy_ben on the returned WorkPlan objects. Callers should not rely on those
    // values.
    final String _sql = "SELECT sl_no, vl_name, asha_name, infant_name, dob, infant_mob, infant_add, infant_mom_nm, serv_due FROM mst_work_plan_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Lookup by name works because these nine names match the SELECT list exactly; any name
      // outside that list would throw.
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfInfantMob = _cursor.getColumnIndexOrThrow("infant_mob");
      final int _cursorIndexOfInfantAdd = _cursor.getColumnIndexOrThrow("infant_add");
      final int _cursorIndexOfInfantMomNm = _cursor.getColumnIndexOrThrow("infant_mom_nm");
      final int _cursorIndexOfServDue = _cursor.getColumnIndexOrThrow("serv_due");
      final List<WorkPlan> _result = new ArrayList<WorkPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkPlan _item;
        _item = new WorkPlan();
        _item.setSl_no(_cursor.getString(_cursorIndexOfSlNo));
        _item.setVl_name(_cursor.getString(_cursorIndexOfVlName));
        _item.setAsha_name(_cursor.getString(_cursorIndexOfAshaName));
        _item.setInfant_name(_cursor.getString(_cursorIndexOfInfantName));
        _item.setDob(_cursor.getString(_cursorIndexOfDob));
        _item.setInfant_mob(_cursor.getString(_cursorIndexOfInfantMob));
        _item.setInfant_add(_cursor.getString(_cursorIndexOfInfantAdd));
        _item.setInfant_mom_nm(_cursor.getString(_cursorIndexOfInfantMomNm));
        _item.setServ_due(_cursor.getString(_cursorIndexOfServDue));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
