/*
 * Implements VillDetailsDao against a Room database for the mst_vill_details table. The
 * constructor prepares two insertion adapters that differ only in conflict handling, one update
 * adapter keyed on id, and a shared DELETE. Each write method runs its adapter or statement in its
 * own transaction, which rolls back unless the call completes. The two reads bind at most one
 * argument, map only vill_code and vill_name into new VillDetails objects, and close the cursor
 * and release the pooled query in a finally block.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VillDetailsDao_Impl implements VillDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVillDetails;

  /**
   * Used only by insertAll; REPLACE lets a reloaded list overwrite rows that clash on a key
   * instead of aborting the batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVillDetails_1;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVillDetails;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VillDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVillDetails = new EntityInsertionAdapter<VillDetails>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a single insert that clashes on a unique or primary key throws, and the
        // transaction in insert is rolled back.
        return "INSERT OR ABORT INTO `mst_vill_details`(`id`,`vill_code`,`vill_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VillDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVill_code());
        }
        if (value.getVill_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVill_name());
        }
      }
    };
    this.__insertionAdapterOfVillDetails_1 = new EntityInsertionAdapter<VillDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mst_vill_details`(`id`,`vill_code`,`vill_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VillDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVill_code());
        }
        if (value.getVill_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVill_name());
        }
      }
    };
    this.__updateAdapterOfVillDetails = new EntityDeletionOrUpdateAdapter<VillDetails>(__db) {
      @Override
      public String createQuery() {
        // id is bound twice: placeholder 1 rewrites id to its own value and placeholder 4 picks
        // the row in WHERE. An entity whose id is null matches no row, since id = NULL is never
        // true in SQL.
        return "UPDATE OR ABORT `mst_vill_details` SET `id` = ?,`vill_code` = ?,`vill_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VillDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVill_code());
        }
        if (value.getVill_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVill_name());
        }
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
        final String _query = "DELETE FROM mst_vill_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VillDetails villDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVillDetails.insert(villDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<VillDetails> villDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVillDetails_1.insert(villDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VillDetails villDetails) {
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE for this one entity; the changed-row count it produces is
      // not passed on, because update returns void.
      __updateAdapterOfVillDetails.handle(villDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is acquired before the transaction and released after it ends, even
    // when the DELETE throws.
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

  @Override
  public List<VillDetails> getAll() {
    // Only vill_code and vill_name are selected, so id is never set on the returned items.
    final String _sql = "SELECT vill_code, vill_name FROM mst_vill_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfVillName = _cursor.getColumnIndexOrThrow("vill_name");
      final List<VillDetails> _result = new ArrayList<VillDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VillDetails _item;
        _item = new VillDetails();
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VillDetails> getVillName(final String vill_code) {
    final String _sql = "SELECT vill_code, vill_name FROM mst_vill_details WHERE vill_code = ?";
    // Reserves one bind slot, for the vill_code placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL, and since vill_code = NULL never matches in SQL, the result is
    // then an empty list.
    if (vill_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vill_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfVillName = _cursor.getColumnIndexOrThrow("vill_name");
      // Every matching row is returned in the list; no match gives an empty list rather than null.
      final List<VillDetails> _result = new ArrayList<VillDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VillDetails _item;
        _item = new VillDetails();
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
