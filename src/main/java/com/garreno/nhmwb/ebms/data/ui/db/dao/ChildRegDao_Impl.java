/*
 * Stores, edits and reads rows of the SQLite table mst_child_reg_details through Room, and turns
 * each row into a ChildReg object or back again across 42 columns. Inserts go through one
 * insertion adapter that binds every ChildReg getter to its own placeholder. Each fixed DELETE or
 * UPDATE has its own SharedSQLiteStatement and runs inside its own transaction on the one
 * RoomDatabase. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the cursor row by
 * row and copy into new ChildReg objects only the columns their SELECT returns. The upd_stat
 * column is the state several methods share: dataUpload selects by it, updateUplodStatus moves
 * rows from one value to another, and deleteByUpdStat removes the rows holding a value.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChildRegDao on the supplied RoomDatabase. Every method runs its SQL synchronously on
 * the calling thread and returns only when SQLite has finished, because nothing here hands work to
 * an executor or returns an asynchronous type.
 */
@SuppressWarnings("unchecked")
public final class ChildRegDao_Impl implements ChildRegDao {
  /**
   * The single database handle that the adapter, every shared statement and every query use. A
   * transaction begun on it covers whatever statement runs between beginTransaction and
   * endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 42 ChildReg values to the INSERT OR REPLACE text. Both insert and insertAll run it
   * once for each element of their list.
   */
  private final EntityInsertionAdapter<ChildReg> __insertionAdapterOfChildReg;

  /**
   * Holds the DELETE with no WHERE clause, which empties the whole table. Its text is compiled
   * once and reused by later calls to delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Holds the DELETE filtered by upd_stat. Its single placeholder is bound again on each
   * deleteByUpdStat call, so no value carries over from one call to the next.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * Holds the DELETE filtered by mct_id only. It therefore removes every child row that carries
   * one mct_id, not just a single child.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  /**
   * Holds the UPDATE that moves upd_stat from one value to another. Placeholder 1 takes the new
   * value and placeholder 2 the value being replaced.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * Holds the UPDATE with nine placeholders: six new values, then three WHERE keys. One of those
   * keys is the row's current mct_ch_reg_dt.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetChildRegUpdateEdit;

  /**
   * Holds the UPDATE of infant_wght_kg keyed by mct_id and mct_ch_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetChildBirthWeightUpdate;

  /**
   * Holds the UPDATE of facil_name and hlthfaci keyed by mct_id and delv_dt, so one call can
   * change several child rows that share that pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetChildRegPlcOfDelvUpdateEdit;

  /**
   * Only builds the adapter and the statement holders. No SQL is compiled here, because each
   * holder calls createQuery when it is first acquired, so constructing this object does no
   * database work.
   */
  public ChildRegDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text with a bind routine. The adapter compiles the text on first use and
    // reuses the compiled statement for each element it inserts.
    this.__insertionAdapterOfChildReg = new EntityInsertionAdapter<ChildReg>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a primary-key or
        // unique constraint makes SQLite delete the old row and insert this one. Inserting the
        // same record twice therefore overwrites it instead of failing. The order of the column
        // list fixes the placeholder numbers used in bind below, so the list and the 42 question
        // marks must keep the same length and order.
        return "INSERT OR REPLACE INTO `mst_child_reg_details`(`id`,`mct_ch_id`,`mct_ch_reg`,`mct_ch_reg_dt`,`fin_yr_delv`,`infant_name`,`infant_sex`,`name_wom`,`name_husb`,`infant_ref_mob`,`infant_mob`,`mct_id`,`m_add`,`infant_brth_cerif`,`delv_dt`,`infant_wght_kg`,`facil_name`,`hlthfaci`,`infant_religion`,`infant_caste`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`infant_enrl_no`,`infant_aadhaar_no`,`inf_stat`,`sid`,`sc_nm_e`,`mdds_code`,`vill_code`,`name_e`,`cn_bk_code`,`cn_bk_name`,`user_code`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`rch_ch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildReg value) {
        // id is the only numeric column and is bound with bindLong. A null id is sent as NULL, and
        // if id is the table's integer primary key, SQLite then chooses the key itself.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // From here on every column is bound as text. The number given to bindNull or bindString
        // must be the column's position in the INSERT list: mct_ch_id is second, so it uses 2.
        // Shifting one number would write every later value into the wrong column.
        if (value.getMct_ch_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMct_ch_id());
        }
        // Each remaining block repeats the same null test, so a maintainer only needs to check
        // that its index matches the column list.
        if (value.getMct_ch_reg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_ch_reg());
        }
        if (value.getMct_ch_reg_dt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMct_ch_reg_dt());
        }
        if (value.getFin_yr_delv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFin_yr_delv());
        }
        if (value.getInfant_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInfant_name());
        }
        if (value.getInfant_sex() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInfant_sex());
        }
        if (value.getName_wom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName_wom());
        }
        if (value.getName_husb() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName_husb());
        }
        if (value.getInfant_ref_mob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInfant_ref_mob());
        }
        if (value.getInfant_mob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfant_mob());
        }
        if (value.getMct_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMct_id());
        }
        if (value.getM_add() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getM_add());
        }
        // infant_brth_cerif is bound at position 14, right after m_add at 13, which matches the
        // fourteenth entry of the INSERT column list.
        if (value.getInfant_brth_cerif() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInfant_brth_cerif());
        }
        if (value.getDelv_dt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDelv_dt());
        }
        // The weight is bound as the string the getter returns. Nothing here converts it to a
        // number or checks its range.
        if (value.getInfant_wght_kg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInfant_wght_kg());
        }
        if (value.getFacil_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFacil_name());
        }
        if (value.getHlthfaci() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHlthfaci());
        }
        if (value.getInfant_religion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInfant_religion());
        }
        if (value.getInfant_caste() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInfant_caste());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAsha_name());
        }
        if (value.getInfant_enrl_no() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getInfant_enrl_no());
        }
        // infant_aadhaar_no is bound at position 26 as text, like its neighbours, and is stored
        // exactly as the getter returns it.
        if (value.getInfant_aadhaar_no() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInfant_aadhaar_no());
        }
        if (value.getInf_stat() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getInf_stat());
        }
        if (value.getSid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSid());
        }
        if (value.getSc_nm_e() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSc_nm_e());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMdds_code());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVill_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getName_e());
        }
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCn_bk_code());
        }
        if (value.getCn_bk_name() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCn_bk_name());
        }
        if (value.getUser_code() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUser_code());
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
        // obj_imei and obj_dt_tm are bound from the object as given. No value is filled in here
        // from the device or the clock.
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
        // upd_stat is stored exactly as given. A row inserted with upd_stat X is what
        // dataUpload(X) and updateUplodStatus(..., X) later match, while a null upd_stat leaves
        // the row unmatched by both.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUpd_stat());
        }
        // rch_ch_id takes placeholder 42, the last. Adding a column means extending the column
        // list, the placeholders, this bind sequence and every read loop below.
        if (value.getRch_ch_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRch_ch_id());
        }
      }
    };
    // SharedSQLiteStatement compiles its text once. Later acquires get the same compiled statement
    // back while no one else holds it; if it is held, acquire compiles a fresh statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_child_reg_details";
        return _query;
      }
    };
    // Holder for the upd_stat delete. It keeps one compiled statement that deleteByUpdStat rebinds
    // on each call.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_child_reg_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Holder for the mct_id delete that deletePW uses.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_child_reg_details WHERE mct_id = ?";
        return _query;
      }
    };
    // Holder for the single UPDATE that updateUplodStatus runs.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_child_reg_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // Holder for the nine-placeholder edit that getChildRegUpdateEdit uses.
    this.__preparedStmtOfGetChildRegUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause includes the current mct_ch_reg_dt, so the caller must pass the row's
        // stored registration date as the ninth value. If that date no longer matches, no row is
        // updated and no error is raised.
        final String _query = "UPDATE mst_child_reg_details SET infant_ref_mob=?, infant_mob=?, mct_ch_reg_dt = ?, infant_name = ?, infant_wght_kg = ?, user_code = ? WHERE mct_id = ? AND mct_ch_id = ? AND mct_ch_reg_dt = ?";
        return _query;
      }
    };
    // Holder for the weight-only update.
    this.__preparedStmtOfGetChildBirthWeightUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Weight is set before the keys in the text, which is why getChildBirthWeightUpdate binds
        // infant_wght_kg first even though it is its last parameter.
        final String _query = "UPDATE mst_child_reg_details SET infant_wght_kg = ? WHERE mct_id = ? AND mct_ch_id = ?";
        return _query;
      }
    };
    // Holder for the update of place-of-delivery columns.
    this.__preparedStmtOfGetChildRegPlcOfDelvUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // delv_dt is compared as stored text, so the caller's string must match it character for
        // character. A date written in another format matches nothing.
        final String _query = "UPDATE mst_child_reg_details SET facil_name = ?, hlthfaci = ? WHERE mct_id = ? AND delv_dt = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, and each element goes through the REPLACE insert. If
   * any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
   * from this call. An empty list runs no insert and commits an empty transaction.
   */
  @Override
  public void insert(final List<ChildReg> details) {
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds and executes it once per element, then
      // releases it.
      __insertionAdapterOfChildReg.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction ends on every path. Without it, an
      // exception would leave the database inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Follows exactly the same steps as insert, with the same REPLACE rule and the same
   * all-or-nothing transaction.
   */
  @Override
  public void insertAll(final List<ChildReg> details) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildReg.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of the table, whatever its upd_stat. The row count returned by
   * executeUpdateDelete is discarded, so the caller cannot tell how many rows were removed.
   */
  @Override
  public void delete() {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // no other caller reuses it while this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release hands the compiled statement back to its holder. If it were skipped, every later
      // acquire would have to compile a new statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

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
      // The delete and the commit happen together. If executeUpdateDelete throws, the commit is
      // skipped and endTransaction rolls the change back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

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
      // One statement removes all matching rows. A partly finished delete cannot stay behind,
      // because the transaction commits only after it returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUpdStat.release(_stmt);
    }
  }

  /**
   * Sets upd_stat to the first argument on every row whose upd_stat currently equals the second.
   * It runs as one statement, so all rows are matched before any is changed and no row is changed
   * twice. Because = never matches NULL, a null upd_stat2 changes no row. A null upd_stat1 sets the
   * matched rows to NULL, and after that dataUpload cannot find them with any argument.
   */
  @Override
  public void updateUplodStatus(final String upd_stat1, final String upd_stat2) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 is the value written by SET and placeholder 2 is the value looked for by
      // WHERE. For example, updateUplodStatus(X, Y) turns every Y row into X, and swapping the
      // arguments would instead turn the X rows into Y.
      int _argIndex = 1;
      if (upd_stat1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat1);
      }
      // The second argument fills the WHERE slot. Passing the same value twice rewrites the
      // matching rows with their current value, which changes nothing.
      _argIndex = 2;
      if (upd_stat2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat2);
      }
      // A single execution covers every matching row, and the number of rows changed is not
      // returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * Rewrites six columns on the rows that match mct_id, mct_ch_id and the old registration date.
   * The arguments arrive in a different order from the placeholders, so each one is bound by its
   * position in the SQL, not by its place in the parameter list. To move a registration from date
   * D1 to D2, pass D2 as mct_ch_reg_dt and D1 as mct_ch_reg_dt1; passing D2 twice would match only
   * rows already dated D2.
   */
  @Override
  public void getChildRegUpdateEdit(final String mct_id, final String mct_ch_id,
      final String infant_ref_mob, final String infant_mob, final String mct_ch_reg_dt,
      final String infant_name, final String infant_wght_kg, final String user_code,
      final String mct_ch_reg_dt1) {
    // The statement is held for the whole transaction and released in finally, after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetChildRegUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      // Indexes 1 to 6 are the SET values in the order they appear in the UPDATE text. Index 1 is
      // infant_ref_mob, although it is only the third parameter.
      int _argIndex = 1;
      if (infant_ref_mob == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_ref_mob);
      }
      _argIndex = 2;
      if (infant_mob == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_mob);
      }
      _argIndex = 3;
      if (mct_ch_reg_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_reg_dt);
      }
      _argIndex = 4;
      if (infant_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_name);
      }
      // infant_wght_kg and user_code are written as given. Passing null clears the stored value
      // instead of leaving it unchanged.
      _argIndex = 5;
      if (infant_wght_kg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_wght_kg);
      }
      _argIndex = 6;
      if (user_code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, user_code);
      }
      // Indexes 7 to 9 are the WHERE keys. A null in any of them matches no row, so the update
      // quietly does nothing.
      _argIndex = 7;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 8;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      // mct_ch_reg_dt1 fills the date in WHERE, while mct_ch_reg_dt at index 3 is the new date
      // that SET writes.
      _argIndex = 9;
      if (mct_ch_reg_dt1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_reg_dt1);
      }
      // If the keys match several rows, all of them receive the same six values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetChildRegUpdateEdit.release(_stmt);
    }
  }

  /**
   * Sets infant_wght_kg on every row that matches both mct_id and mct_ch_id. The weight is bound
   * first because SET comes before WHERE in the statement. A null weight writes NULL into the
   * column, and a null key updates nothing.
   */
  @Override
  public void getChildBirthWeightUpdate(final String mct_id, final String mct_ch_id,
      final String infant_wght_kg) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetChildBirthWeightUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (infant_wght_kg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_wght_kg);
      }
      _argIndex = 2;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // mct_ch_id is the third placeholder. Without it the weight would be written to every child
      // under the same mct_id.
      _argIndex = 3;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetChildBirthWeightUpdate.release(_stmt);
    }
  }

  /**
   * Writes facil_name and hlthfaci onto every row that shares the given mct_id and delv_dt, so all
   * children recorded for that delivery get the same values. The two SET values bind to 1 and 2,
   * and the keys to 3 and 4.
   */
  @Override
  public void getChildRegPlcOfDelvUpdateEdit(final String mct_id, final String facil_name,
      final String hlthfaci, final String delv_dt) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetChildRegPlcOfDelvUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (facil_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, facil_name);
      }
      _argIndex = 2;
      if (hlthfaci == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hlthfaci);
      }
      _argIndex = 3;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // delv_dt is the last WHERE key. If it is null, no row matches and both place columns stay
      // as they were.
      _argIndex = 4;
      if (delv_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_dt);
      }
      // Nothing is returned, so from here a caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetChildRegPlcOfDelvUpdateEdit.release(_stmt);
    }
  }

  /**
   * Loads every row with every column into a new list, in the order the cursor returns them.
   * Without ORDER BY, SQLite promises no particular order. An empty table gives an empty list,
   * never null.
   */
  @Override
  public List<ChildReg> getAll() {
    final String _sql = "SELECT * FROM mst_child_reg_details";
    // Takes a query object from Room's shared pool, declared with zero arguments. It is released
    // in finally so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No transaction is opened for this read, so the cursor sees the table as it stands when the
    // query runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException, so a table that lacks any of these
      // 42 columns fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfNameHusb = _cursor.getColumnIndexOrThrow("name_husb");
      final int _cursorIndexOfInfantRefMob = _cursor.getColumnIndexOrThrow("infant_ref_mob");
      final int _cursorIndexOfInfantMob = _cursor.getColumnIndexOrThrow("infant_mob");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfInfantBrthCerif = _cursor.getColumnIndexOrThrow("infant_brth_cerif");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfHlthfaci = _cursor.getColumnIndexOrThrow("hlthfaci");
      final int _cursorIndexOfInfantReligion = _cursor.getColumnIndexOrThrow("infant_religion");
      final int _cursorIndexOfInfantCaste = _cursor.getColumnIndexOrThrow("infant_caste");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfInfantEnrlNo = _cursor.getColumnIndexOrThrow("infant_enrl_no");
      final int _cursorIndexOfInfantAadhaarNo = _cursor.getColumnIndexOrThrow("infant_aadhaar_no");
      final int _cursorIndexOfInfStat = _cursor.getColumnIndexOrThrow("inf_stat");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      // The list is sized to the cursor's row count, so it does not have to grow while it fills.
      final List<ChildReg> _result = new ArrayList<ChildReg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildReg _item;
        _item = new ChildReg();
        final Long _tmpId;
        // id is tested with isNull first because getLong returns a primitive and cannot yield
        // null. This keeps a NULL id as null in the object, while the text columns below come
        // through getString unchanged.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_ch_reg;
        _tmpMct_ch_reg = _cursor.getString(_cursorIndexOfMctChReg);
        _item.setMct_ch_reg(_tmpMct_ch_reg);
        final String _tmpMct_ch_reg_dt;
        _tmpMct_ch_reg_dt = _cursor.getString(_cursorIndexOfMctChRegDt);
        _item.setMct_ch_reg_dt(_tmpMct_ch_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_name;
        _tmpInfant_name = _cursor.getString(_cursorIndexOfInfantName);
        _item.setInfant_name(_tmpInfant_name);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpName_husb;
        _tmpName_husb = _cursor.getString(_cursorIndexOfNameHusb);
        _item.setName_husb(_tmpName_husb);
        final String _tmpInfant_ref_mob;
        _tmpInfant_ref_mob = _cursor.getString(_cursorIndexOfInfantRefMob);
        _item.setInfant_ref_mob(_tmpInfant_ref_mob);
        final String _tmpInfant_mob;
        _tmpInfant_mob = _cursor.getString(_cursorIndexOfInfantMob);
        _item.setInfant_mob(_tmpInfant_mob);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpM_add;
        _tmpM_add = _cursor.getString(_cursorIndexOfMAdd);
        _item.setM_add(_tmpM_add);
        final String _tmpInfant_brth_cerif;
        _tmpInfant_brth_cerif = _cursor.getString(_cursorIndexOfInfantBrthCerif);
        _item.setInfant_brth_cerif(_tmpInfant_brth_cerif);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWghtKg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpFacil_name;
        _tmpFacil_name = _cursor.getString(_cursorIndexOfFacilName);
        _item.setFacil_name(_tmpFacil_name);
        final String _tmpHlthfaci;
        _tmpHlthfaci = _cursor.getString(_cursorIndexOfHlthfaci);
        _item.setHlthfaci(_tmpHlthfaci);
        final String _tmpInfant_religion;
        _tmpInfant_religion = _cursor.getString(_cursorIndexOfInfantReligion);
        _item.setInfant_religion(_tmpInfant_religion);
        final String _tmpInfant_caste;
        _tmpInfant_caste = _cursor.getString(_cursorIndexOfInfantCaste);
        _item.setInfant_caste(_tmpInfant_caste);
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
        final String _tmpInfant_enrl_no;
        _tmpInfant_enrl_no = _cursor.getString(_cursorIndexOfInfantEnrlNo);
        _item.setInfant_enrl_no(_tmpInfant_enrl_no);
        final String _tmpInfant_aadhaar_no;
        _tmpInfant_aadhaar_no = _cursor.getString(_cursorIndexOfInfantAadhaarNo);
        _item.setInfant_aadhaar_no(_tmpInfant_aadhaar_no);
        final String _tmpInf_stat;
        _tmpInf_stat = _cursor.getString(_cursorIndexOfInfStat);
        _item.setInf_stat(_tmpInf_stat);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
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
        final String _tmpRch_ch_id;
        _tmpRch_ch_id = _cursor.getString(_cursorIndexOfRchChId);
        _item.setRch_ch_id(_tmpRch_ch_id);
        _result.add(_item);
      }
      // The list belongs to the caller. Changing it or its objects does not touch the database
      // until the objects are inserted again.
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so this happens even when a
      // column lookup or a setter throws and the pooled query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches rows on exact mct_id and mct_ch_id, not on infant_name, and returns full ChildReg
   * objects with all 42 columns. Every matching row is returned, and a null in either argument
   * returns an empty list.
   */
  @Override
  public List<ChildReg> findByName(final String mct_id, final String mct_ch_id) {
    final String _sql = "SELECT * FROM mst_child_reg_details WHERE mct_id =? AND mct_ch_id =?";
    // The 2 tells the pool how many arguments this query holds, and it must equal the number of
    // question marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (mct_ch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_ch_id);
    }
    // Arguments must be bound before this call, because the query copies them into the compiled
    // statement when it runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfNameHusb = _cursor.getColumnIndexOrThrow("name_husb");
      final int _cursorIndexOfInfantRefMob = _cursor.getColumnIndexOrThrow("infant_ref_mob");
      final int _cursorIndexOfInfantMob = _cursor.getColumnIndexOrThrow("infant_mob");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfInfantBrthCerif = _cursor.getColumnIndexOrThrow("infant_brth_cerif");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfHlthfaci = _cursor.getColumnIndexOrThrow("hlthfaci");
      final int _cursorIndexOfInfantReligion = _cursor.getColumnIndexOrThrow("infant_religion");
      final int _cursorIndexOfInfantCaste = _cursor.getColumnIndexOrThrow("infant_caste");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfInfantEnrlNo = _cursor.getColumnIndexOrThrow("infant_enrl_no");
      final int _cursorIndexOfInfantAadhaarNo = _cursor.getColumnIndexOrThrow("infant_aadhaar_no");
      final int _cursorIndexOfInfStat = _cursor.getColumnIndexOrThrow("inf_stat");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      // The copy from columns to setters is the same as in getAll. A change to the set of columns
      // has to be repeated in all three readers of full rows.
      final List<ChildReg> _result = new ArrayList<ChildReg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildReg _item;
        _item = new ChildReg();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_ch_reg;
        _tmpMct_ch_reg = _cursor.getString(_cursorIndexOfMctChReg);
        _item.setMct_ch_reg(_tmpMct_ch_reg);
        final String _tmpMct_ch_reg_dt;
        _tmpMct_ch_reg_dt = _cursor.getString(_cursorIndexOfMctChRegDt);
        _item.setMct_ch_reg_dt(_tmpMct_ch_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_name;
        _tmpInfant_name = _cursor.getString(_cursorIndexOfInfantName);
        _item.setInfant_name(_tmpInfant_name);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpName_husb;
        _tmpName_husb = _cursor.getString(_cursorIndexOfNameHusb);
        _item.setName_husb(_tmpName_husb);
        final String _tmpInfant_ref_mob;
        _tmpInfant_ref_mob = _cursor.getString(_cursorIndexOfInfantRefMob);
        _item.setInfant_ref_mob(_tmpInfant_ref_mob);
        final String _tmpInfant_mob;
        _tmpInfant_mob = _cursor.getString(_cursorIndexOfInfantMob);
        _item.setInfant_mob(_tmpInfant_mob);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpM_add;
        _tmpM_add = _cursor.getString(_cursorIndexOfMAdd);
        _item.setM_add(_tmpM_add);
        final String _tmpInfant_brth_cerif;
        _tmpInfant_brth_cerif = _cursor.getString(_cursorIndexOfInfantBrthCerif);
        _item.setInfant_brth_cerif(_tmpInfant_brth_cerif);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWghtKg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpFacil_name;
        _tmpFacil_name = _cursor.getString(_cursorIndexOfFacilName);
        _item.setFacil_name(_tmpFacil_name);
        final String _tmpHlthfaci;
        _tmpHlthfaci = _cursor.getString(_cursorIndexOfHlthfaci);
        _item.setHlthfaci(_tmpHlthfaci);
        final String _tmpInfant_religion;
        _tmpInfant_religion = _cursor.getString(_cursorIndexOfInfantReligion);
        _item.setInfant_religion(_tmpInfant_religion);
        final String _tmpInfant_caste;
        _tmpInfant_caste = _cursor.getString(_cursorIndexOfInfantCaste);
        _item.setInfant_caste(_tmpInfant_caste);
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
        final String _tmpInfant_enrl_no;
        _tmpInfant_enrl_no = _cursor.getString(_cursorIndexOfInfantEnrlNo);
        _item.setInfant_enrl_no(_tmpInfant_enrl_no);
        final String _tmpInfant_aadhaar_no;
        _tmpInfant_aadhaar_no = _cursor.getString(_cursorIndexOfInfantAadhaarNo);
        _item.setInfant_aadhaar_no(_tmpInfant_aadhaar_no);
        final String _tmpInf_stat;
        _tmpInf_stat = _cursor.getString(_cursorIndexOfInfStat);
        _item.setInf_stat(_tmpInf_stat);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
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
        final String _tmpRch_ch_id;
        _tmpRch_ch_id = _cursor.getString(_cursorIndexOfRchChId);
        _item.setRch_ch_id(_tmpRch_ch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the full rows whose upd_stat equals the argument. For example, rows inserted with
   * upd_stat Y come back from dataUpload(Y) until updateUplodStatus(X, Y) moves them to X, after
   * which dataUpload(X) returns them instead. A null argument returns an empty list.
   */
  @Override
  public List<ChildReg> dataUpload(final String upd_stat) {
    final String _sql = "SELECT * FROM mst_child_reg_details WHERE upd_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (upd_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upd_stat);
    }
    // This read takes place outside any transaction. If a write runs between dataUpload and a
    // later updateUplodStatus, it can change which rows the second call finds.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctChReg = _cursor.getColumnIndexOrThrow("mct_ch_reg");
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfNameHusb = _cursor.getColumnIndexOrThrow("name_husb");
      final int _cursorIndexOfInfantRefMob = _cursor.getColumnIndexOrThrow("infant_ref_mob");
      final int _cursorIndexOfInfantMob = _cursor.getColumnIndexOrThrow("infant_mob");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMAdd = _cursor.getColumnIndexOrThrow("m_add");
      final int _cursorIndexOfInfantBrthCerif = _cursor.getColumnIndexOrThrow("infant_brth_cerif");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantWghtKg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfFacilName = _cursor.getColumnIndexOrThrow("facil_name");
      final int _cursorIndexOfHlthfaci = _cursor.getColumnIndexOrThrow("hlthfaci");
      final int _cursorIndexOfInfantReligion = _cursor.getColumnIndexOrThrow("infant_religion");
      final int _cursorIndexOfInfantCaste = _cursor.getColumnIndexOrThrow("infant_caste");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfInfantEnrlNo = _cursor.getColumnIndexOrThrow("infant_enrl_no");
      final int _cursorIndexOfInfantAadhaarNo = _cursor.getColumnIndexOrThrow("infant_aadhaar_no");
      final int _cursorIndexOfInfStat = _cursor.getColumnIndexOrThrow("inf_stat");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfCnBkName = _cursor.getColumnIndexOrThrow("cn_bk_name");
      final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("user_code");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final List<ChildReg> _result = new ArrayList<ChildReg>(_cursor.getCount());
      // Each pass builds a fresh ChildReg, so no two objects in the list share state.
      while(_cursor.moveToNext()) {
        final ChildReg _item;
        _item = new ChildReg();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_ch_reg;
        _tmpMct_ch_reg = _cursor.getString(_cursorIndexOfMctChReg);
        _item.setMct_ch_reg(_tmpMct_ch_reg);
        final String _tmpMct_ch_reg_dt;
        _tmpMct_ch_reg_dt = _cursor.getString(_cursorIndexOfMctChRegDt);
        _item.setMct_ch_reg_dt(_tmpMct_ch_reg_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_name;
        _tmpInfant_name = _cursor.getString(_cursorIndexOfInfantName);
        _item.setInfant_name(_tmpInfant_name);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpName_husb;
        _tmpName_husb = _cursor.getString(_cursorIndexOfNameHusb);
        _item.setName_husb(_tmpName_husb);
        final String _tmpInfant_ref_mob;
        _tmpInfant_ref_mob = _cursor.getString(_cursorIndexOfInfantRefMob);
        _item.setInfant_ref_mob(_tmpInfant_ref_mob);
        final String _tmpInfant_mob;
        _tmpInfant_mob = _cursor.getString(_cursorIndexOfInfantMob);
        _item.setInfant_mob(_tmpInfant_mob);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpM_add;
        _tmpM_add = _cursor.getString(_cursorIndexOfMAdd);
        _item.setM_add(_tmpM_add);
        final String _tmpInfant_brth_cerif;
        _tmpInfant_brth_cerif = _cursor.getString(_cursorIndexOfInfantBrthCerif);
        _item.setInfant_brth_cerif(_tmpInfant_brth_cerif);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWghtKg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpFacil_name;
        _tmpFacil_name = _cursor.getString(_cursorIndexOfFacilName);
        _item.setFacil_name(_tmpFacil_name);
        final String _tmpHlthfaci;
        _tmpHlthfaci = _cursor.getString(_cursorIndexOfHlthfaci);
        _item.setHlthfaci(_tmpHlthfaci);
        final String _tmpInfant_religion;
        _tmpInfant_religion = _cursor.getString(_cursorIndexOfInfantReligion);
        _item.setInfant_religion(_tmpInfant_religion);
        final String _tmpInfant_caste;
        _tmpInfant_caste = _cursor.getString(_cursorIndexOfInfantCaste);
        _item.setInfant_caste(_tmpInfant_caste);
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
        final String _tmpInfant_enrl_no;
        _tmpInfant_enrl_no = _cursor.getString(_cursorIndexOfInfantEnrlNo);
        _item.setInfant_enrl_no(_tmpInfant_enrl_no);
        final String _tmpInfant_aadhaar_no;
        _tmpInfant_aadhaar_no = _cursor.getString(_cursorIndexOfInfantAadhaarNo);
        _item.setInfant_aadhaar_no(_tmpInfant_aadhaar_no);
        final String _tmpInf_stat;
        _tmpInf_stat = _cursor.getString(_cursorIndexOfInfStat);
        _item.setInf_stat(_tmpInf_stat);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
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
        final String _tmpRch_ch_id;
        _tmpRch_ch_id = _cursor.getString(_cursorIndexOfRchChId);
        _item.setRch_ch_id(_tmpRch_ch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one ChildReg for each row with the given mct_id, with only mct_id filled in; every
   * other field keeps what a new ChildReg holds. The size of the list is the number of such rows,
   * an empty list means there are none, and a null argument gives an empty list.
   */
  @Override
  public List<ChildReg> tableBlnkCheck(final String mct_id) {
    final String _sql = "SELECT mct_id FROM mst_child_reg_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only mct_id is selected, so only its index is looked up. Asking the cursor for any other
      // column here would throw.
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final List<ChildReg> _result = new ArrayList<ChildReg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildReg _item;
        _item = new ChildReg();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns mct_id, mct_ch_id and infant_name for the rows whose infant_name does not contain the
   * argument as a substring. SQLite LIKE ignores case for ASCII letters, and a % or _ inside the
   * argument acts as a wildcard. Rows with a NULL infant_name are never returned, because NULL NOT
   * LIKE anything yields NULL.
   */
  @Override
  public List<ChildReg> getChildName(final String infant_name) {
    // With the argument abc, a row named xabcx is left out and a row named xyz is kept. An empty
    // argument builds the pattern %%, which every non-null name matches, so every row is left out.
    // A null argument makes the whole pattern NULL, so again no row is returned.
    final String _sql = "SELECT mct_id, mct_ch_id, infant_name FROM mst_child_reg_details WHERE infant_name NOT LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (infant_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, infant_name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfInfantName = _cursor.getColumnIndexOrThrow("infant_name");
      // Only the three selected columns are set on each object, and the rest stay as a new
      // ChildReg leaves them.
      final List<ChildReg> _result = new ArrayList<ChildReg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildReg _item;
        _item = new ChildReg();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpInfant_name;
        _tmpInfant_name = _cursor.getString(_cursorIndexOfInfantName);
        _item.setInfant_name(_tmpInfant_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the mct_ch_reg_dt values of the rows matching mct_id and delv_dt, one ChildReg
   * per row, with every other field as a new ChildReg leaves it. One of these dates can be passed
   * to getChildRegUpdateEdit as its mct_ch_reg_dt1 to pick out that row.
   */
  @Override
  public List<ChildReg> getChildRegDate(final String mct_id, final String delv_dt) {
    final String _sql = "SELECT mct_ch_reg_dt FROM mst_child_reg_details WHERE mct_id = ? AND delv_dt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // mct_id fills the first placeholder and delv_dt the second, in the order they appear in
    // WHERE. A null in either gives an empty list.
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
      final int _cursorIndexOfMctChRegDt = _cursor.getColumnIndexOrThrow("mct_ch_reg_dt");
      final List<ChildReg> _result = new ArrayList<ChildReg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildReg _item;
        _item = new ChildReg();
        final String _tmpMct_ch_reg_dt;
        _tmpMct_ch_reg_dt = _cursor.getString(_cursorIndexOfMctChRegDt);
        _item.setMct_ch_reg_dt(_tmpMct_ch_reg_dt);
        _result.add(_item);
      }
      // A stored NULL date comes back as a ChildReg whose mct_ch_reg_dt is null, not as a missing
      // entry. The list therefore always has one element per matching row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
