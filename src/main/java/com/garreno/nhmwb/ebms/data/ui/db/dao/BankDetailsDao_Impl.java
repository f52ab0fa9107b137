/*
 * Writes and reads rows of mst_bank_details using statements that the constructor prepares once
 * and the methods reuse. Every write runs inside a transaction on the shared RoomDatabase that is
 * marked successful only after the statement completes, so a thrown error rolls it back in
 * endTransaction. insert() aborts on a constraint conflict and insertAll() replaces the
 * conflicting row. The two queries build new BankDetails objects from cursor columns and free the
 * cursor and pooled query in finally.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;

import java.util.ArrayList;
import java.util.List;

public final class BankDetailsDao_Impl implements BankDetailsDao {
  private final RoomDatabase __db;

  /**
   * Used by insert(); OR ABORT makes a duplicate key throw instead of overwriting the existing
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBankDetails;

  /**
   * Used by insertAll(); OR REPLACE removes the row that conflicts on a unique or primary-key
   * constraint and inserts the new values in its place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBankDetails_1;

  /**
   * Used by update(); it matches the row to change by its id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBankDetails;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BankDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankDetails = new EntityInsertionAdapter<BankDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `mst_bank_details`(`id`,`bank_code`,`bank_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankDetails value) {
        // Bind positions 1 to 3 must stay aligned with the column list in the INSERT text; null
        // fields are written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBank_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBank_code());
        }
        if (value.getBank_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank_name());
        }
      }
    };
    this.__insertionAdapterOfBankDetails_1 = new EntityInsertionAdapter<BankDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mst_bank_details`(`id`,`bank_code`,`bank_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBank_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBank_code());
        }
        if (value.getBank_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank_name());
        }
      }
    };
    this.__updateAdapterOfBankDetails = new EntityDeletionOrUpdateAdapter<BankDetails>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once in SET, where it is rewritten with the same value, and once
        // in WHERE to find the row.
        return "UPDATE OR ABORT `mst_bank_details` SET `id` = ?,`bank_code` = ?,`bank_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankDetails value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBank_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBank_code());
        }
        if (value.getBank_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank_name());
        }
        // A null id binds NULL here, and id = NULL is never true in SQL, so nothing is updated and
        // no error is raised.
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
        final String _query = "DELETE FROM mst_bank_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BankDetails bank) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankDetails.insert(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BankDetails> bankDetails) {
    __db.beginTransaction();
    try {
      // All elements are written inside one transaction, so an exception on the third of five
      // items, for example, leaves none of the five stored.
      __insertionAdapterOfBankDetails_1.insert(bankDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BankDetails bank) {
    __db.beginTransaction();
    try {
      // The changed-row count that handle returns is ignored, so updating an id with no row is
      // silently a no-op.
      __updateAdapterOfBankDetails.handle(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction and released after it ends, inside finally,
    // so it is returned for reuse even on failure.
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
  public List<BankDetails> getAll() {
    // id is not part of the SELECT, so returned items never get it set from the table.
    final String _sql = "SELECT bank_code, bank_name FROM mst_bank_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBankCode = _cursor.getColumnIndexOrThrow("bank_code");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bank_name");
      // Pre-sized to the cursor's row count; with no rows the method returns an empty list.
      final List<BankDetails> _result = new ArrayList<BankDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankDetails _item;
        _item = new BankDetails();
        final String _tmpBank_code;
        _tmpBank_code = _cursor.getString(_cursorIndexOfBankCode);
        _item.setBank_code(_tmpBank_code);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        _item.setBank_name(_tmpBank_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BankDetails> getBankNmByCd(final String bank_code) {
    final String _sql = "SELECT bank_name FROM mst_bank_details WHERE bank_code =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null binds SQL NULL, and bank_code = NULL matches nothing, so the result is empty.
    if (bank_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bank_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only bank_name is read, so each item has just its name set; two rows sharing a code yield
      // two items, both without bank_code.
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bank_name");
      final List<BankDetails> _result = new ArrayList<BankDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankDetails _item;
        _item = new BankDetails();
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        _item.setBank_name(_tmpBank_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
