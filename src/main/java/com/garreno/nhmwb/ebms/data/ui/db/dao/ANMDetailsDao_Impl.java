/*
 * Implements ANMDetailsDao against SQLite. The constructor builds three adapters once, and they
 * bind an ANMDetails's ten fields into the INSERT, DELETE and UPDATE statements. Two query methods
 * map cursor rows back into ANMDetails objects. Each write runs inside a transaction on the
 * supplied RoomDatabase, so an exception rolls it back. Each read acquires a pooled statement,
 * walks the cursor, and closes and releases both in finally. The column lists in the SQL strings
 * must stay in the same order as the bind positions 1 to 10.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails;

import java.util.ArrayList;
import java.util.List;

public final class ANMDetailsDao_Impl implements ANMDetailsDao {
  /**
   * This is the database that every statement and transaction in this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and its binder, and is reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfANMDetails;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfANMDetails;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfANMDetails;

  public ANMDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfANMDetails = new EntityInsertionAdapter<ANMDetails>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a constraint, such as a duplicate primary key, makes
        // the statement throw. That exception leaves insert before the transaction is marked
        // successful.
        return "INSERT OR ABORT INTO `mst_anm_details`(`anm_id`,`id`,`anm_name`,`anm_mob`,`bk_code`,`bk_name`,`dt_code`,`dt_name`,`sc_code`,`sc_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ANMDetails value) {
        // Each field is bound as SQL NULL when it is null, because bindString and bindLong take
        // non-null values. For example, a null anm_mob is stored as NULL at position 4.
        if (value.getAnm_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnm_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          // The Long id is unboxed here, which is safe only because the null case was handled just
          // above.
          stmt.bindLong(2, value.getId());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnm_name());
        }
        if (value.getAnm_mob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnm_mob());
        }
        if (value.getBk_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBk_code());
        }
        if (value.getBk_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBk_name());
        }
        if (value.getDt_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDt_code());
        }
        if (value.getDt_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDt_name());
        }
        if (value.getSc_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSc_code());
        }
        if (value.getSc_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSc_name());
        }
      }
    };
    this.__deletionAdapterOfANMDetails = new EntityDeletionOrUpdateAdapter<ANMDetails>(__db) {
      @Override
      public String createQuery() {
        // Delete matches on id alone, so the other nine fields of the passed object have no
        // effect.
        return "DELETE FROM `mst_anm_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ANMDetails value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL. In that case no row is
        // deleted and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfANMDetails = new EntityDeletionOrUpdateAdapter<ANMDetails>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is located by id. That gives eleven
        // placeholders, with id appearing at both 2 and 11.
        return "UPDATE OR ABORT `mst_anm_details` SET `anm_id` = ?,`id` = ?,`anm_name` = ?,`anm_mob` = ?,`bk_code` = ?,`bk_name` = ?,`dt_code` = ?,`dt_name` = ?,`sc_code` = ?,`sc_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ANMDetails value) {
        if (value.getAnm_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnm_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnm_name());
        }
        if (value.getAnm_mob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnm_mob());
        }
        if (value.getBk_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBk_code());
        }
        if (value.getBk_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBk_name());
        }
        if (value.getDt_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDt_code());
        }
        if (value.getDt_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDt_name());
        }
        if (value.getSc_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSc_code());
        }
        if (value.getSc_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSc_name());
        }
        // Position 11 is the WHERE id. It comes from the same getId as position 2, so the row
        // keeps its id. An object whose id is not in the table changes nothing and raises no
        // error.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final ANMDetails Users) {
    // Opens the transaction before the write so that a failed statement can be rolled back as a
    // whole.
    __db.beginTransaction();
    try {
      __insertionAdapterOfANMDetails.insert(Users);
      // The transaction is marked successful only after the adapter returns. If the adapter
      // throws, endTransaction in finally rolls the write back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ANMDetails Users) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but that count is discarded here. A caller
      // therefore cannot tell whether any row was actually deleted.
      __deletionAdapterOfANMDetails.handle(Users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ANMDetails Users) {
    __db.beginTransaction();
    try {
      // As with delete, the number of updated rows is dropped, so an update that matches nothing
      // looks the same to the caller as one that succeeds.
      __updateAdapterOfANMDetails.handle(Users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ANMDetails findByName(String anm_id) {
    final String _sql = "SELECT * FROM mst_anm_details where anm_id =  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row because `anm_id = NULL` is never true, so
    // the method then returns null.
    if (anm_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anm_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. The indexes
      // are looked up once, before any row is read.
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAnmMob = _cursor.getColumnIndexOrThrow("anm_mob");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final ANMDetails _result;
      // Only the first row is mapped. If several rows share the same anm_id, the others are
      // ignored, and which one comes first depends on SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new ANMDetails();
        _result.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        final Long _tmpId;
        // Checking isNull keeps a SQL NULL id as a null Long, because getLong returns a primitive
        // and cannot return null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _result.setAnm_mob(_cursor.getString(_cursorIndexOfAnmMob));
        _result.setBk_code(_cursor.getString(_cursorIndexOfBkCode));
        _result.setBk_name(_cursor.getString(_cursorIndexOfBkName));
        _result.setDt_code(_cursor.getString(_cursorIndexOfDtCode));
        _result.setDt_name(_cursor.getString(_cursorIndexOfDtName));
        _result.setSc_code(_cursor.getString(_cursorIndexOfScCode));
        _result.setSc_name(_cursor.getString(_cursorIndexOfScName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal return and an exception, so the cursor is always closed and the
      // statement goes back to RoomSQLiteQuery's pool. The statement must not be touched after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ANMDetails> getAll() {
    final String _sql = "SELECT * FROM mst_anm_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAnmMob = _cursor.getColumnIndexOrThrow("anm_mob");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      // The list is pre-sized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<ANMDetails> _result = new ArrayList<ANMDetails>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last one.
      while(_cursor.moveToNext()) {
        final ANMDetails _item;
        _item = new ANMDetails();
        _item.setAnm_id(_cursor.getString(_cursorIndexOfAnmId));
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setAnm_name(_cursor.getString(_cursorIndexOfAnmName));
        _item.setAnm_mob(_cursor.getString(_cursorIndexOfAnmMob));
        _item.setBk_code(_cursor.getString(_cursorIndexOfBkCode));
        _item.setBk_name(_cursor.getString(_cursorIndexOfBkName));
        _item.setDt_code(_cursor.getString(_cursorIndexOfDtCode));
        _item.setDt_name(_cursor.getString(_cursorIndexOfDtName));
        _item.setSc_code(_cursor.getString(_cursorIndexOfScCode));
        _item.setSc_name(_cursor.getString(_cursorIndexOfScName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
