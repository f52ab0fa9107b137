/*
 * Stores and reads rows of the mst_asha_details table through SQLite statements that the
 * constructor builds once and the DAO methods reuse. Each write wraps its statement in a
 * transaction on the shared RoomDatabase and marks it successful only after the statement runs, so
 * an exception leaves nothing committed. A single insert aborts on a constraint conflict, while
 * the list insert replaces conflicting rows. Both read methods copy only asha_code and asha_name
 * from the cursor onto new AshaDetails objects, then close the cursor and release the pooled query
 * in a finally block.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;

import java.util.ArrayList;
import java.util.List;

public final class AshaDetailsDao_Impl implements AshaDetailsDao {
  private final RoomDatabase __db;

  /**
   * Backs insert(). With OR ABORT, a constraint conflict throws, and the surrounding transaction
   * is then rolled back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAshaDetails;

  /**
   * Backs insertAll(). OR REPLACE deletes any row that conflicts on a unique or primary-key
   * constraint before writing the new one, so reloading rows that are already present overwrites
   * them instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAshaDetails_1;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAshaDetails;

  /**
   * Reusable statement that empties the whole table; each delete() call acquires it and then
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AshaDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAshaDetails = new EntityInsertionAdapter<AshaDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `mst_asha_details`(`id`,`asha_code`,`asha_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AshaDetails value) {
        // Bind positions 1 to 3 follow the column order in the INSERT text, so changing one means
        // changing the other; a null getter value is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAsha_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsha_code());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAsha_name());
        }
      }
    };
    this.__insertionAdapterOfAshaDetails_1 = new EntityInsertionAdapter<AshaDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mst_asha_details`(`id`,`asha_code`,`asha_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AshaDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAsha_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsha_code());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAsha_name());
        }
      }
    };
    this.__updateAdapterOfAshaDetails = new EntityDeletionOrUpdateAdapter<AshaDetails>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: position 1 rewrites the column with its own value and position 4
        // selects the row.
        return "UPDATE OR ABORT `mst_asha_details` SET `id` = ?,`asha_code` = ?,`asha_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AshaDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAsha_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsha_code());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAsha_name());
        }
        // If getId() is null, the WHERE clause becomes id = NULL, which is never true in SQL, so
        // no row changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_asha_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AshaDetails ashaDetails) {
    __db.beginTransaction();
    try {
      // Runs before setTransactionSuccessful, so a thrown constraint error skips that call and
      // endTransaction rolls the insert back.
      __insertionAdapterOfAshaDetails.insert(ashaDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AshaDetails> ashaDetails) {
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn inside this one transaction, so a failure on
      // any item discards the earlier ones too.
      __insertionAdapterOfAshaDetails_1.insert(ashaDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AshaDetails ashaDetails) {
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether a row with that id
      // existed.
      __updateAdapterOfAshaDetails.handle(ashaDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the shared statement is freed for reuse
      // even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AshaDetails> getAll() {
    // id is not selected, so items returned here never have it filled from the database.
    final String _sql = "SELECT asha_code, asha_name FROM mst_asha_details";
    // Zero bind arguments. The query object comes from a pool and must be released, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAshaCode = _cursor.getColumnIndexOrThrow("asha_code");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<AshaDetails> _result = new ArrayList<AshaDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AshaDetails _item;
        _item = new AshaDetails();
        final String _tmpAsha_code;
        _tmpAsha_code = _cursor.getString(_cursorIndexOfAshaCode);
        _item.setAsha_code(_tmpAsha_code);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AshaDetails> getAshaName(final String asha_code) {
    final String _sql = "SELECT asha_code, asha_name FROM mst_asha_details WHERE asha_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and asha_code = NULL matches no row, so getAshaName(null)
    // returns an empty list.
    if (asha_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, asha_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws if either column is absent from the result; both are named in the SELECT above.
      final int _cursorIndexOfAshaCode = _cursor.getColumnIndexOrThrow("asha_code");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final List<AshaDetails> _result = new ArrayList<AshaDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AshaDetails _item;
        _item = new AshaDetails();
        final String _tmpAsha_code;
        _tmpAsha_code = _cursor.getString(_cursorIndexOfAshaCode);
        _item.setAsha_code(_tmpAsha_code);
        final String _tmpAsha_name;
        _tmpAsha_name = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAsha_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
