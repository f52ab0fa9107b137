/*
 * Persists and reads PWDelivery rows in the SQLite table mst_pw_delivery_details through the Room
 * library. The constructor wires one insertion adapter and ten reusable write statements to the
 * same RoomDatabase. Each write method acquires its statement, binds arguments by position, runs
 * it inside a transaction and releases it in a finally block. Each read method builds a pooled
 * RoomSQLiteQuery, runs it, copies cursor rows into new PWDelivery objects, then closes the cursor
 * and releases the query in a finally block. A null argument is bound as SQL NULL, so in a WHERE
 * test such as mct_id = ? it matches no row.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; the raw EntityInsertionAdapter
 * field type below is one source of the unchecked warning, since its insert call takes the list
 * without a type check.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PWDeliveryDao_Impl implements PWDeliveryDao {
  // Database that owns every statement, transaction and query in this class; it is passed once to
  // the constructor and never replaced, so all methods work on the same database.
  private final RoomDatabase __db;

  // Writes whole PWDelivery objects with INSERT OR REPLACE; both insert and insertAll use it, so
  // the two methods behave identically for the same list.
  private final EntityInsertionAdapter __insertionAdapterOfPWDelivery;

  // Statement that deletes every row of the table; a shared statement is compiled once and reused
  // while it is not in use, so this one field serves every call to delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes the rows whose upd_stat equals one bound value; deleteByUpdStat fills its single
  // placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  // Deletes every row for one mct_id, used by deletePW.
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  // Overwrites nineteen delivery columns of every row with a given mct_id; getDeliveryUpdate
  // supplies the twenty bound values.
  private final SharedSQLiteStatement __preparedStmtOfGetDeliveryUpdate;

  // Rewrites upd_stat from one value to another across the whole table; updateUplodStatus supplies
  // both values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  // Changes preg_reg_dt for one mct_id only when the stored value still equals the previous value
  // passed in.
  private final SharedSQLiteStatement __preparedStmtOfGetDeliveryRegDateUpdateEdit;

  // Changes edd_dt for one mct_id only when the stored value still equals the previous value
  // passed in.
  private final SharedSQLiteStatement __preparedStmtOfGetDeliveryEddDateUpdateEdit;

  // Overwrites twenty-one columns of the rows found by mct_id together with their current delv_dt;
  // getDeliveryUpdateEdit supplies the twenty-three bound values.
  private final SharedSQLiteStatement __preparedStmtOfGetDeliveryUpdateEdit;

  // Sets pw_name on every row of one mct_id.
  private final SharedSQLiteStatement __preparedStmtOfGetAncMotherNameUpdateEdit;

  // Sets sl_no on every row of one mct_id.
  private final SharedSQLiteStatement __preparedStmtOfGetDelvSlNoUpdateEdit;

  // Only creates the adapter and statement objects. Room compiles the SQL text from each
  // createQuery lazily, when a statement is first acquired, so an error in a query surfaces at the
  // first call of its method, not here.
  public PWDeliveryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that ties the insert SQL to the per-object binder. For a list, Room
    // acquires one compiled statement, then calls bind and executes the insert once for each
    // element.
    this.__insertionAdapterOfPWDelivery = new EntityInsertionAdapter<PWDelivery>(__db) {
      @Override
      public String createQuery() {
        // Lists 45 columns and 45 placeholders in the same order. bind fills placeholder n with
        // the nth column, so adding, removing or reordering a column means changing this list,
        // bind, and the cursor mapping in getAll and dataUpload together. OR REPLACE makes SQLite
        // delete a row that conflicts with the new one on a uniqueness constraint and insert the
        // new one, instead of failing.
        return "INSERT OR REPLACE INTO `mst_pw_delivery_details`(`id`,`mct_id`,`sl_no`,`preg_reg_dt`,`pw_name`,`last_anc_dt`,`edd_dt`,`cn_bk_code`,`sid`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`vill_code`,`name_e`,`delv_dt`,`fin_yr_delv`,`delv_tm`,`delv_place_id`,`delv_place_name`,`delv_loc`,`delv_loc_name`,`delv_loc_oth`,`delv_conduct_nm`,`delv_conduct_oth`,`delv_type_nm`,`delv_completion_id`,`delv_completion_oth`,`delv_none`,`delv_outcome`,`delv_lbirth`,`delv_sbirth`,`discharge_dt`,`discharge_tm`,`payment_recv_yn`,`payment_jsy_dt`,`payment_chq_no`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`usr_cd`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PWDelivery value) {
        // Each field is tested for null first because bindLong and bindString need real values;
        // bindLong would unbox a null Long and throw. A null field becomes SQL NULL in its column.
        // id is the only value bound as a number; every other column is bound as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // mct_id is the key that every lookup, edit and deletePW filters on. A NULL stored here
        // makes the row unreachable by all of them, because mct_id = ? never matches NULL; only
        // getAll, dataUpload, delete and deleteByUpdStat still see it.
        if (value.getMct_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMct_id());
        }
        // sl_no is changed later only by getDelvSlNoUpdateEdit, which rewrites it for every row
        // sharing the mct_id.
        if (value.getSl_no() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSl_no());
        }
        // preg_reg_dt is changed later only through getDeliveryRegDateUpdateEdit, which needs the
        // exact stored text as its previous value; any difference in spelling makes that edit
        // match nothing.
        if (value.getPreg_reg_dt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreg_reg_dt());
        }
        // pw_name is changed later only by getAncMotherNameUpdateEdit, which writes the same name
        // into all rows of the mct_id.
        if (value.getPw_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPw_name());
        }
        // No UPDATE in this class writes last_anc_dt, yet findByName_edit and
        // getCheckingDelOutcome match on it. The text inserted here is therefore the text those
        // lookups must be given.
        if (value.getLast_anc_dt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_anc_dt());
        }
        // edd_dt is changed later only by getDeliveryEddDateUpdateEdit, which again requires the
        // exact stored text as its previous value.
        if (value.getEdd_dt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEdd_dt());
        }
        // cn_bk_code through vill_code, positions 8 to 14, are set only on insert; none of the
        // UPDATE statements in this class change them.
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCn_bk_code());
        }
        if (value.getSid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSid());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAsha_name());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVill_code());
        }
        // name_e is rewritten later only by getDeliveryUpdateEdit; getDeliveryUpdate leaves it as
        // inserted.
        if (value.getName_e() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName_e());
        }
        // delv_dt is stored as the caller's text, unchanged. getPrevDataDelivery and
        // getDeliveryUpdateEdit later match it by exact string equality, and findByName sorts on
        // it, so the same text form must be used throughout.
        if (value.getDelv_dt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDelv_dt());
        }
        // fin_yr_delv is changed later only by getDeliveryUpdateEdit, not by getDeliveryUpdate.
        if (value.getFin_yr_delv() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFin_yr_delv());
        }
        if (value.getDelv_tm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDelv_tm());
        }
        if (value.getDelv_place_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDelv_place_id());
        }
        // delv_place_name is changed later only by getDeliveryUpdate. getDeliveryUpdateEdit leaves
        // it, and the 30-column lookups do not read it back.
        if (value.getDelv_place_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDelv_place_name());
        }
        if (value.getDelv_loc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDelv_loc());
        }
        // No UPDATE here writes delv_loc_name, and only getAll and dataUpload read it back.
        if (value.getDelv_loc_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDelv_loc_name());
        }
        if (value.getDelv_loc_oth() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDelv_loc_oth());
        }
        if (value.getDelv_conduct_nm() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDelv_conduct_nm());
        }
        if (value.getDelv_conduct_oth() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDelv_conduct_oth());
        }
        if (value.getDelv_type_nm() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDelv_type_nm());
        }
        if (value.getDelv_completion_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDelv_completion_id());
        }
        if (value.getDelv_completion_oth() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDelv_completion_oth());
        }
        // No UPDATE here writes delv_none, though every 30-column lookup reads it back, so its
        // inserted value stays until the row is replaced or deleted.
        if (value.getDelv_none() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDelv_none());
        }
        if (value.getDelv_outcome() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDelv_outcome());
        }
        if (value.getDelv_lbirth() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDelv_lbirth());
        }
        if (value.getDelv_sbirth() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDelv_sbirth());
        }
        if (value.getDischarge_dt() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDischarge_dt());
        }
        if (value.getDischarge_tm() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDischarge_tm());
        }
        if (value.getPayment_recv_yn() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPayment_recv_yn());
        }
        if (value.getPayment_jsy_dt() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPayment_jsy_dt());
        }
        if (value.getPayment_chq_no() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPayment_chq_no());
        }
        // app_ver through rch_id, positions 38 to 45, are written on insert and read back only by
        // getAll and dataUpload. Apart from upd_stat and usr_cd, no UPDATE here changes them.
        if (value.getApp_ver() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRch_stat());
        }
        // upd_stat is written as the caller gives it. dataUpload, deleteByUpdStat and
        // updateUplodStatus later select rows by exact match on it, so a row stored with NULL here
        // is found by none of them.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUpd_stat());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getUsr_cd());
        }
        // Position 45 is the last placeholder. Binding at an index past the placeholder count is
        // rejected, so this index must equal the column count in createQuery.
        if (value.getRch_id() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRch_id());
        }
      }
    };
    // Has no placeholders, so nothing is bound before it runs. It removes every row regardless of
    // upd_stat, including rows that dataUpload has not read yet.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_delivery_details";
        return _query;
      }
    };
    // One placeholder, filled by deleteByUpdStat with the status to remove.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_delivery_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Removes all rows with the mct_id, whatever their delv_dt or last_anc_dt.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_delivery_details WHERE mct_id = ?";
        return _query;
      }
    };
    // Placeholders 1 to 19 take the SET values and placeholder 20 takes mct_id; getDeliveryUpdate
    // binds them in that order, which differs from its parameter order. fin_yr_delv,
    // delv_loc_name, usr_cd and name_e are not in the SET list and keep their stored values.
    this.__preparedStmtOfGetDeliveryUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET delv_dt = ?, delv_tm = ?, delv_place_id = ?, delv_place_name = ?, delv_loc = ?, delv_loc_oth = ?, delv_conduct_nm = ?, delv_conduct_oth = ?, delv_type_nm = ?, delv_completion_id = ?, delv_completion_oth = ?, delv_outcome = ?, delv_lbirth = ?, delv_sbirth = ?, discharge_dt = ?, discharge_tm = ?, payment_recv_yn = ?, payment_jsy_dt = ?, payment_chq_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new status and placeholder 2 the status to match. Rows with any other
    // upd_stat, or with NULL, are untouched.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // The extra preg_reg_dt = ? guard makes the update conditional: if the stored date no longer
    // equals the value the caller passes as previous, nothing changes.
    this.__preparedStmtOfGetDeliveryRegDateUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET preg_reg_dt = ? WHERE mct_id = ? AND preg_reg_dt = ?";
        return _query;
      }
    };
    // Same conditional pattern for edd_dt: the guard on the old value must hold for the new value
    // to be written.
    this.__preparedStmtOfGetDeliveryEddDateUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET edd_dt = ? WHERE mct_id = ? AND edd_dt = ?";
        return _query;
      }
    };
    // Placeholders 1 to 21 take the SET values, 22 takes mct_id and 23 the delv_dt the row had
    // before the edit. Because delv_dt is part of the match, rows sharing an mct_id but holding
    // another delv_dt are left alone. Unlike the statement in getDeliveryUpdate, delv_place_name
    // is not in this SET list.
    this.__preparedStmtOfGetDeliveryUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET delv_dt = ?, fin_yr_delv = ?, delv_tm = ?, delv_place_id = ?, delv_loc = ?, delv_loc_oth = ?, delv_conduct_nm = ?, delv_conduct_oth = ?, delv_type_nm = ?, delv_completion_id = ?, delv_completion_oth = ?, delv_outcome = ?, delv_lbirth = ?, delv_sbirth = ?, discharge_dt = ?, discharge_tm = ?, usr_cd = ?, payment_recv_yn =?, payment_jsy_dt =?, payment_chq_no =?, name_e =? WHERE mct_id = ? AND delv_dt =?";
        return _query;
      }
    };
    // No extra guard: every row of the mct_id receives the new pw_name.
    this.__preparedStmtOfGetAncMotherNameUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET pw_name = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // Likewise unguarded: every row of the mct_id receives the new sl_no.
    this.__preparedStmtOfGetDelvSlNoUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_delivery_details SET sl_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  // Wraps the whole list in one transaction, so either every element is written or, if any insert
  // throws, none are. An empty list commits with no change. The body is the same as insertAll.
  @Override
  public void insert(List<PWDelivery> addData) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element. Elements within one list follow the OR
      // REPLACE rule, so a later element replaces an earlier one that conflicts with it.
      __insertionAdapterOfPWDelivery.insert(addData);
      // Marked successful only after every element has been written. endTransaction then commits;
      // an exception skips this line, and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is never left open on this connection.
      __db.endTransaction();
    }
  }

  // Same body and same adapter as insert, so the two methods are interchangeable for any list.
  @Override
  public void insertAll(List<PWDelivery> pwDeliveryList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWDelivery.insert(pwDeliveryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released after it ends. Release
  // must follow acquire on every path, which is why it sits in the finally block.
  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. The affected-row count returned here is discarded, so callers cannot
      // tell how many rows were deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared holder for reuse; _stmt must not be used after this
      // line, since another call may acquire it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes rows by exact string match on upd_stat. Passing null binds NULL, and because upd_stat
  // = NULL is never true in SQL, nothing is deleted; even rows whose upd_stat is NULL stay in
  // place.
  @Override
  public void deleteByUpdStat(final String upd_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUpdStat.acquire();
    __db.beginTransaction();
    try {
      // Binding happens inside the try, so a failure while binding still ends the transaction and
      // releases the statement.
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

  // Removes every row for mctid in one statement; when several rows share the mct_id, all of them
  // go. A null mctid deletes nothing, since mct_id = NULL never holds.
  @Override
  public void deletePW(String mctid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

  // Overwrites the nineteen SET columns of every row with mctid, using the arguments exactly as
  // given. A null argument writes NULL into its column rather than keeping the old value. The row
  // is matched by mctid alone, so if several rows share it, they all receive the same values.
  @Override
  public void getDeliveryUpdate(String mctid, String delv_dt, String delv_tm, String delv_place_id,
      String delv_place_name, String delv_loc, String delv_loc_oth, String delv_conduct_nm,
      String delv_conduct_oth, String delv_type_nm, String delv_completion_id,
      String delv_completion_oth, String delv_outcome, String delv_lbirth, String delv_sbirth,
      String discharge_dt, String discharge_tm, String payment_recv_yn, String payment_jsy_dt,
      String payment_chq_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetDeliveryUpdate.acquire();
    __db.beginTransaction();
    try {
      // Arguments are bound by SQL position, not by parameter order: delv_dt goes to placeholder 1
      // even though mctid is the first parameter.
      int _argIndex = 1;
      if (delv_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_dt);
      }
      _argIndex = 2;
      if (delv_tm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_tm);
      }
      _argIndex = 3;
      if (delv_place_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_place_id);
      }
      _argIndex = 4;
      if (delv_place_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_place_name);
      }
      _argIndex = 5;
      if (delv_loc == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_loc);
      }
      _argIndex = 6;
      if (delv_loc_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_loc_oth);
      }
      _argIndex = 7;
      if (delv_conduct_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_conduct_nm);
      }
      _argIndex = 8;
      if (delv_conduct_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_conduct_oth);
      }
      _argIndex = 9;
      if (delv_type_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_type_nm);
      }
      _argIndex = 10;
      if (delv_completion_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_completion_id);
      }
      _argIndex = 11;
      if (delv_completion_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_completion_oth);
      }
      _argIndex = 12;
      if (delv_outcome == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_outcome);
      }
      _argIndex = 13;
      if (delv_lbirth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_lbirth);
      }
      _argIndex = 14;
      if (delv_sbirth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_sbirth);
      }
      _argIndex = 15;
      if (discharge_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discharge_dt);
      }
      _argIndex = 16;
      if (discharge_tm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discharge_tm);
      }
      _argIndex = 17;
      if (payment_recv_yn == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_recv_yn);
      }
      _argIndex = 18;
      if (payment_jsy_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_jsy_dt);
      }
      _argIndex = 19;
      if (payment_chq_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_chq_no);
      }
      // mctid is bound last because the WHERE test is placeholder 20; binding it at an earlier
      // index would write it into one of the SET columns instead.
      _argIndex = 20;
      if (mctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctid);
      }
      // The affected-row count is not checked: an unknown mctid changes nothing and raises no
      // error, and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetDeliveryUpdate.release(_stmt);
    }
  }

  // Moves every row whose upd_stat equals successupload to upd_stat = upload in one statement. For
  // example, with rows holding A, A and B, a call with upload B and successupload A leaves all
  // three at B; equal arguments change no values. A null successupload matches no row, and a null
  // upload writes NULL into the matched rows.
  @Override
  public void updateUplodStatus(String upload, String successupload) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      // The first parameter fills the SET placeholder and the second fills the WHERE placeholder;
      // swapping these binds would reverse the direction of the status change.
      int _argIndex = 1;
      if (upload == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upload);
      }
      _argIndex = 2;
      if (successupload == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, successupload);
      }
      // Every matching row changes in one statement inside the transaction, so the change is
      // all-or-nothing: a failure leaves every row at its old status.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  // Compare-and-set on preg_reg_dt: the rows for getmctid change only when their stored
  // preg_reg_dt equals prev_preg_reg_dt. For example, if X is stored and the caller passes prev X
  // and new Y, the row becomes Y; a second identical call finds Y, not X, and changes nothing. A
  // null prev_preg_reg_dt never matches, even when NULL is stored.
  @Override
  public void getDeliveryRegDateUpdateEdit(String getmctid, String preg_reg_dt,
      String prev_preg_reg_dt) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetDeliveryRegDateUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      // The new date is bound first and the guard values after it, mirroring SET then WHERE in the
      // SQL rather than the parameter order, where getmctid comes first.
      int _argIndex = 1;
      if (preg_reg_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, preg_reg_dt);
      }
      _argIndex = 2;
      if (getmctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmctid);
      }
      _argIndex = 3;
      if (prev_preg_reg_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, prev_preg_reg_dt);
      }
      // A mismatch is silent: the count from executeUpdateDelete is dropped, so callers cannot see
      // whether the date changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetDeliveryRegDateUpdateEdit.release(_stmt);
    }
  }

  // Same compare-and-set pattern as getDeliveryRegDateUpdateEdit, applied to edd_dt. Rows for
  // getmctid whose stored edd_dt differs from prev_edd_dt, or is NULL, keep their value.
  @Override
  public void getDeliveryEddDateUpdateEdit(String getmctid, String edd_dt, String prev_edd_dt) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetDeliveryEddDateUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      // edd_dt fills the SET placeholder; getmctid and prev_edd_dt follow as the two WHERE values.
      int _argIndex = 1;
      if (edd_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, edd_dt);
      }
      _argIndex = 2;
      if (getmctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmctid);
      }
      _argIndex = 3;
      if (prev_edd_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, prev_edd_dt);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetDeliveryEddDateUpdateEdit.release(_stmt);
    }
  }

  // Rewrites the rows for getmctid whose delv_dt is still prev_delv_dt, including delv_dt itself,
  // so a row is found by its old date and can be given a new one. After the call, the row answers
  // to the new delv_dt in getPrevDataDelivery. Repeating the call with the same prev_delv_dt
  // matches nothing unless delv_dt was left unchanged. All 21 SET values are written as passed; a
  // null writes NULL.
  @Override
  public void getDeliveryUpdateEdit(String getmctid, String delv_dt, String finyrdlvlft,
      String delv_tm, String delv_place_id, String delv_loc, String delv_loc_oth,
      String delv_conduct_nm, String delv_conduct_oth, String delv_type_nm,
      String delv_completion_id, String delv_completion_oth, String delv_outcome,
      String delv_lbirth, String delv_sbirth, String discharge_dt,
      String discharge_tm, String user_id, String prev_delv_dt, String payment_recv_yn,
      String payment_jsy_dt, String payment_chq_no, String delv_name_e_lft) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetDeliveryUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      // The placeholder order differs from the parameter list. user_id is bound at 17 for usr_cd,
      // the payment fields at 18 to 20, delv_name_e_lft at 21 for name_e, and getmctid and
      // prev_delv_dt at 22 and 23 for the WHERE test. Changing the SQL or this sequence without
      // the other puts values in the wrong columns.
      int _argIndex = 1;
      if (delv_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_dt);
      }
      _argIndex = 2;
      if (finyrdlvlft == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, finyrdlvlft);
      }
      _argIndex = 3;
      if (delv_tm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_tm);
      }
      _argIndex = 4;
      if (delv_place_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_place_id);
      }
      _argIndex = 5;
      if (delv_loc == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_loc);
      }
      _argIndex = 6;
      if (delv_loc_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_loc_oth);
      }
      _argIndex = 7;
      if (delv_conduct_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_conduct_nm);
      }
      _argIndex = 8;
      if (delv_conduct_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_conduct_oth);
      }
      _argIndex = 9;
      if (delv_type_nm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_type_nm);
      }
      _argIndex = 10;
      if (delv_completion_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_completion_id);
      }
      _argIndex = 11;
      if (delv_completion_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_completion_oth);
      }
      _argIndex = 12;
      if (delv_outcome == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_outcome);
      }
      _argIndex = 13;
      if (delv_lbirth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_lbirth);
      }
      _argIndex = 14;
      if (delv_sbirth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_sbirth);
      }
      _argIndex = 15;
      if (discharge_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discharge_dt);
      }
      _argIndex = 16;
      if (discharge_tm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discharge_tm);
      }
      // user_id lands in usr_cd; among the UPDATE statements in this class, only this one writes
      // that column.
      _argIndex = 17;
      if (user_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, user_id);
      }
      _argIndex = 18;
      if (payment_recv_yn == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_recv_yn);
      }
      _argIndex = 19;
      if (payment_jsy_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_jsy_dt);
      }
      _argIndex = 20;
      if (payment_chq_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_chq_no);
      }
      // delv_name_e_lft fills name_e, which no other UPDATE statement in this class changes.
      _argIndex = 21;
      if (delv_name_e_lft == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_name_e_lft);
      }
      _argIndex = 22;
      if (getmctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmctid);
      }
      // prev_delv_dt must equal the stored delv_dt text exactly. If it differs even in formatting,
      // the WHERE test fails and the edit is lost without error.
      _argIndex = 23;
      if (prev_delv_dt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, prev_delv_dt);
      }
      // If no row matches getmctid and prev_delv_dt, zero rows change and the transaction still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetDeliveryUpdateEdit.release(_stmt);
    }
  }

  // Sets pw_name on every row for getmctid, so all delivery rows of one mct_id end up with the
  // same name. The name is bound first and the id second, matching SET then WHERE.
  @Override
  public void getAncMotherNameUpdateEdit(String getmctid, String mother_name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetAncMotherNameUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mother_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mother_name);
      }
      _argIndex = 2;
      if (getmctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmctid);
      }
      // A null getmctid matches no row, so the call then changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetAncMotherNameUpdateEdit.release(_stmt);
    }
  }

  // Sets sl_no on every row for getmctid, binding in the same order as the pw_name update. A null
  // delv_sl_no clears sl_no to NULL in those rows.
  @Override
  public void getDelvSlNoUpdateEdit(String getmctid, String delv_sl_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetDelvSlNoUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (delv_sl_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delv_sl_no);
      }
      _argIndex = 2;
      if (getmctid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmctid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetDelvSlNoUpdateEdit.release(_stmt);
    }
  }

  // Reads every row with every column into PWDelivery objects, in the order SQLite returns them,
  // since the query has no ORDER BY. An empty table yields an empty list, never null. Unlike the
  // write methods, this read opens no explicit transaction.
  @Override
  public List<PWDelivery> getAll() {
    final String _sql = "SELECT * FROM mst_pw_delivery_details";
    // The argument count is zero. The query object comes from a shared pool and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop, not once per row.
      // getColumnIndexOrThrow throws if the result lacks a name, so a schema missing any of these
      // columns fails the whole read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLastAncDt = _cursor.getColumnIndexOrThrow("last_anc_dt");
      final int _cursorIndexOfEddDt = _cursor.getColumnIndexOrThrow("edd_dt");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvTm = _cursor.getColumnIndexOrThrow("delv_tm");
      final int _cursorIndexOfDelvPlaceId = _cursor.getColumnIndexOrThrow("delv_place_id");
      final int _cursorIndexOfDelvPlaceName = _cursor.getColumnIndexOrThrow("delv_place_name");
      final int _cursorIndexOfDelvLoc = _cursor.getColumnIndexOrThrow("delv_loc");
      final int _cursorIndexOfDelvLocName = _cursor.getColumnIndexOrThrow("delv_loc_name");
      final int _cursorIndexOfDelvLocOth = _cursor.getColumnIndexOrThrow("delv_loc_oth");
      final int _cursorIndexOfDelvConductNm = _cursor.getColumnIndexOrThrow("delv_conduct_nm");
      final int _cursorIndexOfDelvConductOth = _cursor.getColumnIndexOrThrow("delv_conduct_oth");
      final int _cursorIndexOfDelvTypeNm = _cursor.getColumnIndexOrThrow("delv_type_nm");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      final int _cursorIndexOfDelvCompletionOth = _cursor.getColumnIndexOrThrow("delv_completion_oth");
      final int _cursorIndexOfDelvNone = _cursor.getColumnIndexOrThrow("delv_none");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDischargeDt = _cursor.getColumnIndexOrThrow("discharge_dt");
      final int _cursorIndexOfDischargeTm = _cursor.getColumnIndexOrThrow("discharge_tm");
      final int _cursorIndexOfPaymentRecvYn = _cursor.getColumnIndexOrThrow("payment_recv_yn");
      final int _cursorIndexOfPaymentJsyDt = _cursor.getColumnIndexOrThrow("payment_jsy_dt");
      final int _cursorIndexOfPaymentChqNo = _cursor.getColumnIndexOrThrow("payment_chq_no");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // getCount sizes the list to the row count up front. The cursor starts before the first row
      // and walks forward until moveToNext returns false.
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        // id is the only numeric field. isNull is checked first because getLong returns 0 for a
        // NULL column, whereas the Long field must see null.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        // getString returns null for a NULL column, so the String fields need no separate null
        // check.
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLast_anc_dt;
        _tmpLast_anc_dt = _cursor.getString(_cursorIndexOfLastAncDt);
        _item.setLast_anc_dt(_tmpLast_anc_dt);
        final String _tmpEdd_dt;
        _tmpEdd_dt = _cursor.getString(_cursorIndexOfEddDt);
        _item.setEdd_dt(_tmpEdd_dt);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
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
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_tm;
        _tmpDelv_tm = _cursor.getString(_cursorIndexOfDelvTm);
        _item.setDelv_tm(_tmpDelv_tm);
        final String _tmpDelv_place_id;
        _tmpDelv_place_id = _cursor.getString(_cursorIndexOfDelvPlaceId);
        _item.setDelv_place_id(_tmpDelv_place_id);
        final String _tmpDelv_place_name;
        _tmpDelv_place_name = _cursor.getString(_cursorIndexOfDelvPlaceName);
        _item.setDelv_place_name(_tmpDelv_place_name);
        final String _tmpDelv_loc;
        _tmpDelv_loc = _cursor.getString(_cursorIndexOfDelvLoc);
        _item.setDelv_loc(_tmpDelv_loc);
        final String _tmpDelv_loc_name;
        _tmpDelv_loc_name = _cursor.getString(_cursorIndexOfDelvLocName);
        _item.setDelv_loc_name(_tmpDelv_loc_name);
        final String _tmpDelv_loc_oth;
        _tmpDelv_loc_oth = _cursor.getString(_cursorIndexOfDelvLocOth);
        _item.setDelv_loc_oth(_tmpDelv_loc_oth);
        final String _tmpDelv_conduct_nm;
        _tmpDelv_conduct_nm = _cursor.getString(_cursorIndexOfDelvConductNm);
        _item.setDelv_conduct_nm(_tmpDelv_conduct_nm);
        final String _tmpDelv_conduct_oth;
        _tmpDelv_conduct_oth = _cursor.getString(_cursorIndexOfDelvConductOth);
        _item.setDelv_conduct_oth(_tmpDelv_conduct_oth);
        final String _tmpDelv_type_nm;
        _tmpDelv_type_nm = _cursor.getString(_cursorIndexOfDelvTypeNm);
        _item.setDelv_type_nm(_tmpDelv_type_nm);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        final String _tmpDelv_completion_oth;
        _tmpDelv_completion_oth = _cursor.getString(_cursorIndexOfDelvCompletionOth);
        _item.setDelv_completion_oth(_tmpDelv_completion_oth);
        final String _tmpDelv_none;
        _tmpDelv_none = _cursor.getString(_cursorIndexOfDelvNone);
        _item.setDelv_none(_tmpDelv_none);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDischarge_dt;
        _tmpDischarge_dt = _cursor.getString(_cursorIndexOfDischargeDt);
        _item.setDischarge_dt(_tmpDischarge_dt);
        final String _tmpDischarge_tm;
        _tmpDischarge_tm = _cursor.getString(_cursorIndexOfDischargeTm);
        _item.setDischarge_tm(_tmpDischarge_tm);
        final String _tmpPayment_recv_yn;
        _tmpPayment_recv_yn = _cursor.getString(_cursorIndexOfPaymentRecvYn);
        _item.setPayment_recv_yn(_tmpPayment_recv_yn);
        final String _tmpPayment_jsy_dt;
        _tmpPayment_jsy_dt = _cursor.getString(_cursorIndexOfPaymentJsyDt);
        _item.setPayment_jsy_dt(_tmpPayment_jsy_dt);
        final String _tmpPayment_chq_no;
        _tmpPayment_chq_no = _cursor.getString(_cursorIndexOfPaymentChqNo);
        _item.setPayment_chq_no(_tmpPayment_chq_no);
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
        // Each row becomes its own new PWDelivery; no object is reused between rows, so changing
        // one element does not affect another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, on success and on exception, so the returned
      // list keeps no link to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches pw_code against mct_id and returns 30 columns of each matching row, greatest delv_dt
  // first. Columns not selected, such as id, cn_bk_code, sid, vill_code, name_e and upd_stat, stay
  // as a new PWDelivery has them.
  @Override
  public List<PWDelivery> findByName(String pw_code) {
    // ORDER BY delv_dt DESC compares the stored values, character by character for text. For
    // example, a value beginning 9 comes before one beginning 10 in descending order, so whether
    // the order follows calendar order depends on how delv_dt is formatted.
    final String _sql = "SELECT mct_id, sl_no, preg_reg_dt, pw_name, last_anc_dt, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id = ?  ORDER BY delv_dt DESC";
    // The second argument, 1, is the placeholder count. The value is bound before the query runs,
    // and a null pw_code yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pw_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pw_code);
    }
    // The query runs without an explicit transaction, so it sees the table as committed at the
    // moment the rows are read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLastAncDt = _cursor.getColumnIndexOrThrow("last_anc_dt");
      final int _cursorIndexOfEddDt = _cursor.getColumnIndexOrThrow("edd_dt");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvTm = _cursor.getColumnIndexOrThrow("delv_tm");
      final int _cursorIndexOfDelvPlaceId = _cursor.getColumnIndexOrThrow("delv_place_id");
      final int _cursorIndexOfDelvLoc = _cursor.getColumnIndexOrThrow("delv_loc");
      final int _cursorIndexOfDelvLocOth = _cursor.getColumnIndexOrThrow("delv_loc_oth");
      final int _cursorIndexOfDelvConductNm = _cursor.getColumnIndexOrThrow("delv_conduct_nm");
      final int _cursorIndexOfDelvConductOth = _cursor.getColumnIndexOrThrow("delv_conduct_oth");
      final int _cursorIndexOfDelvTypeNm = _cursor.getColumnIndexOrThrow("delv_type_nm");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      final int _cursorIndexOfDelvCompletionOth = _cursor.getColumnIndexOrThrow("delv_completion_oth");
      final int _cursorIndexOfDelvNone = _cursor.getColumnIndexOrThrow("delv_none");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDischargeDt = _cursor.getColumnIndexOrThrow("discharge_dt");
      final int _cursorIndexOfDischargeTm = _cursor.getColumnIndexOrThrow("discharge_tm");
      final int _cursorIndexOfPaymentRecvYn = _cursor.getColumnIndexOrThrow("payment_recv_yn");
      final int _cursorIndexOfPaymentJsyDt = _cursor.getColumnIndexOrThrow("payment_jsy_dt");
      final int _cursorIndexOfPaymentChqNo = _cursor.getColumnIndexOrThrow("payment_chq_no");
      // Rows are copied in the DESC order the query returned, so the first element holds the
      // greatest delv_dt for the mct_id.
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLast_anc_dt;
        _tmpLast_anc_dt = _cursor.getString(_cursorIndexOfLastAncDt);
        _item.setLast_anc_dt(_tmpLast_anc_dt);
        final String _tmpEdd_dt;
        _tmpEdd_dt = _cursor.getString(_cursorIndexOfEddDt);
        _item.setEdd_dt(_tmpEdd_dt);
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
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_tm;
        _tmpDelv_tm = _cursor.getString(_cursorIndexOfDelvTm);
        _item.setDelv_tm(_tmpDelv_tm);
        final String _tmpDelv_place_id;
        _tmpDelv_place_id = _cursor.getString(_cursorIndexOfDelvPlaceId);
        _item.setDelv_place_id(_tmpDelv_place_id);
        final String _tmpDelv_loc;
        _tmpDelv_loc = _cursor.getString(_cursorIndexOfDelvLoc);
        _item.setDelv_loc(_tmpDelv_loc);
        final String _tmpDelv_loc_oth;
        _tmpDelv_loc_oth = _cursor.getString(_cursorIndexOfDelvLocOth);
        _item.setDelv_loc_oth(_tmpDelv_loc_oth);
        final String _tmpDelv_conduct_nm;
        _tmpDelv_conduct_nm = _cursor.getString(_cursorIndexOfDelvConductNm);
        _item.setDelv_conduct_nm(_tmpDelv_conduct_nm);
        final String _tmpDelv_conduct_oth;
        _tmpDelv_conduct_oth = _cursor.getString(_cursorIndexOfDelvConductOth);
        _item.setDelv_conduct_oth(_tmpDelv_conduct_oth);
        final String _tmpDelv_type_nm;
        _tmpDelv_type_nm = _cursor.getString(_cursorIndexOfDelvTypeNm);
        _item.setDelv_type_nm(_tmpDelv_type_nm);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        final String _tmpDelv_completion_oth;
        _tmpDelv_completion_oth = _cursor.getString(_cursorIndexOfDelvCompletionOth);
        _item.setDelv_completion_oth(_tmpDelv_completion_oth);
        final String _tmpDelv_none;
        _tmpDelv_none = _cursor.getString(_cursorIndexOfDelvNone);
        _item.setDelv_none(_tmpDelv_none);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDischarge_dt;
        _tmpDischarge_dt = _cursor.getString(_cursorIndexOfDischargeDt);
        _item.setDischarge_dt(_tmpDischarge_dt);
        final String _tmpDischarge_tm;
        _tmpDischarge_tm = _cursor.getString(_cursorIndexOfDischargeTm);
        _item.setDischarge_tm(_tmpDischarge_tm);
        final String _tmpPayment_recv_yn;
        _tmpPayment_recv_yn = _cursor.getString(_cursorIndexOfPaymentRecvYn);
        _item.setPayment_recv_yn(_tmpPayment_recv_yn);
        final String _tmpPayment_jsy_dt;
        _tmpPayment_jsy_dt = _cursor.getString(_cursorIndexOfPaymentJsyDt);
        _item.setPayment_jsy_dt(_tmpPayment_jsy_dt);
        final String _tmpPayment_chq_no;
        _tmpPayment_chq_no = _cursor.getString(_cursorIndexOfPaymentChqNo);
        _item.setPayment_chq_no(_tmpPayment_chq_no);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws, for example
      // on a schema without delv_none.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both mct_id and last_anc_dt but selects name_e in place of last_anc_dt. The
  // returned objects therefore carry name_e and leave last_anc_dt as a new PWDelivery has it, even
  // though it was used to match. There is no ORDER BY, and a null in either argument yields an
  // empty list.
  @Override
  public List<PWDelivery> findByName_edit(String mct_id, String last_anc_dt) {
    final String _sql = "SELECT mct_id, sl_no, preg_reg_dt, pw_name, name_e, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id = ? AND last_anc_dt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    // last_anc_dt fills the second placeholder, after mct_id, in the order the WHERE clause lists
    // them.
    _argIndex = 2;
    if (last_anc_dt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, last_anc_dt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      // name_e is read where findByName reads last_anc_dt. A change to the select list needs the
      // same change to these index lookups and setter calls, or getColumnIndexOrThrow fails.
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfEddDt = _cursor.getColumnIndexOrThrow("edd_dt");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvTm = _cursor.getColumnIndexOrThrow("delv_tm");
      final int _cursorIndexOfDelvPlaceId = _cursor.getColumnIndexOrThrow("delv_place_id");
      final int _cursorIndexOfDelvLoc = _cursor.getColumnIndexOrThrow("delv_loc");
      final int _cursorIndexOfDelvLocOth = _cursor.getColumnIndexOrThrow("delv_loc_oth");
      final int _cursorIndexOfDelvConductNm = _cursor.getColumnIndexOrThrow("delv_conduct_nm");
      final int _cursorIndexOfDelvConductOth = _cursor.getColumnIndexOrThrow("delv_conduct_oth");
      final int _cursorIndexOfDelvTypeNm = _cursor.getColumnIndexOrThrow("delv_type_nm");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      final int _cursorIndexOfDelvCompletionOth = _cursor.getColumnIndexOrThrow("delv_completion_oth");
      final int _cursorIndexOfDelvNone = _cursor.getColumnIndexOrThrow("delv_none");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDischargeDt = _cursor.getColumnIndexOrThrow("discharge_dt");
      final int _cursorIndexOfDischargeTm = _cursor.getColumnIndexOrThrow("discharge_tm");
      final int _cursorIndexOfPaymentRecvYn = _cursor.getColumnIndexOrThrow("payment_recv_yn");
      final int _cursorIndexOfPaymentJsyDt = _cursor.getColumnIndexOrThrow("payment_jsy_dt");
      final int _cursorIndexOfPaymentChqNo = _cursor.getColumnIndexOrThrow("payment_chq_no");
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpEdd_dt;
        _tmpEdd_dt = _cursor.getString(_cursorIndexOfEddDt);
        _item.setEdd_dt(_tmpEdd_dt);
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
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_tm;
        _tmpDelv_tm = _cursor.getString(_cursorIndexOfDelvTm);
        _item.setDelv_tm(_tmpDelv_tm);
        final String _tmpDelv_place_id;
        _tmpDelv_place_id = _cursor.getString(_cursorIndexOfDelvPlaceId);
        _item.setDelv_place_id(_tmpDelv_place_id);
        final String _tmpDelv_loc;
        _tmpDelv_loc = _cursor.getString(_cursorIndexOfDelvLoc);
        _item.setDelv_loc(_tmpDelv_loc);
        final String _tmpDelv_loc_oth;
        _tmpDelv_loc_oth = _cursor.getString(_cursorIndexOfDelvLocOth);
        _item.setDelv_loc_oth(_tmpDelv_loc_oth);
        final String _tmpDelv_conduct_nm;
        _tmpDelv_conduct_nm = _cursor.getString(_cursorIndexOfDelvConductNm);
        _item.setDelv_conduct_nm(_tmpDelv_conduct_nm);
        final String _tmpDelv_conduct_oth;
        _tmpDelv_conduct_oth = _cursor.getString(_cursorIndexOfDelvConductOth);
        _item.setDelv_conduct_oth(_tmpDelv_conduct_oth);
        final String _tmpDelv_type_nm;
        _tmpDelv_type_nm = _cursor.getString(_cursorIndexOfDelvTypeNm);
        _item.setDelv_type_nm(_tmpDelv_type_nm);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        final String _tmpDelv_completion_oth;
        _tmpDelv_completion_oth = _cursor.getString(_cursorIndexOfDelvCompletionOth);
        _item.setDelv_completion_oth(_tmpDelv_completion_oth);
        final String _tmpDelv_none;
        _tmpDelv_none = _cursor.getString(_cursorIndexOfDelvNone);
        _item.setDelv_none(_tmpDelv_none);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDischarge_dt;
        _tmpDischarge_dt = _cursor.getString(_cursorIndexOfDischargeDt);
        _item.setDischarge_dt(_tmpDischarge_dt);
        final String _tmpDischarge_tm;
        _tmpDischarge_tm = _cursor.getString(_cursorIndexOfDischargeTm);
        _item.setDischarge_tm(_tmpDischarge_tm);
        final String _tmpPayment_recv_yn;
        _tmpPayment_recv_yn = _cursor.getString(_cursorIndexOfPaymentRecvYn);
        _item.setPayment_recv_yn(_tmpPayment_recv_yn);
        final String _tmpPayment_jsy_dt;
        _tmpPayment_jsy_dt = _cursor.getString(_cursorIndexOfPaymentJsyDt);
        _item.setPayment_jsy_dt(_tmpPayment_jsy_dt);
        final String _tmpPayment_chq_no;
        _tmpPayment_chq_no = _cursor.getString(_cursorIndexOfPaymentChqNo);
        _item.setPayment_chq_no(_tmpPayment_chq_no);
        _result.add(_item);
      }
      // Each returned element reflects one row matching both values; the list is empty when no row
      // has that pair.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same 30 columns as findByName_edit, filtered by mct_id alone and without ORDER BY. When an
  // mct_id has several rows, the query does not fix their order, so a caller taking the first
  // element gets whichever row SQLite returns first.
  @Override
  public List<PWDelivery> findByName_edit_del_pnt(String pw_code) {
    final String _sql = "SELECT mct_id, sl_no, name_e, preg_reg_dt, pw_name, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pw_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pw_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      // The select order differs from findByName_edit, but lookups go by name, so the order of
      // these index reads does not have to follow the SQL.
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfEddDt = _cursor.getColumnIndexOrThrow("edd_dt");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvTm = _cursor.getColumnIndexOrThrow("delv_tm");
      final int _cursorIndexOfDelvPlaceId = _cursor.getColumnIndexOrThrow("delv_place_id");
      final int _cursorIndexOfDelvLoc = _cursor.getColumnIndexOrThrow("delv_loc");
      final int _cursorIndexOfDelvLocOth = _cursor.getColumnIndexOrThrow("delv_loc_oth");
      final int _cursorIndexOfDelvConductNm = _cursor.getColumnIndexOrThrow("delv_conduct_nm");
      final int _cursorIndexOfDelvConductOth = _cursor.getColumnIndexOrThrow("delv_conduct_oth");
      final int _cursorIndexOfDelvTypeNm = _cursor.getColumnIndexOrThrow("delv_type_nm");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      final int _cursorIndexOfDelvCompletionOth = _cursor.getColumnIndexOrThrow("delv_completion_oth");
      final int _cursorIndexOfDelvNone = _cursor.getColumnIndexOrThrow("delv_none");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDischargeDt = _cursor.getColumnIndexOrThrow("discharge_dt");
      final int _cursorIndexOfDischargeTm = _cursor.getColumnIndexOrThrow("discharge_tm");
      final int _cursorIndexOfPaymentRecvYn = _cursor.getColumnIndexOrThrow("payment_recv_yn");
      final int _cursorIndexOfPaymentJsyDt = _cursor.getColumnIndexOrThrow("payment_jsy_dt");
      final int _cursorIndexOfPaymentChqNo = _cursor.getColumnIndexOrThrow("payment_chq_no");
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpEdd_dt;
        _tmpEdd_dt = _cursor.getString(_cursorIndexOfEddDt);
        _item.setEdd_dt(_tmpEdd_dt);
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
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_tm;
        _tmpDelv_tm = _cursor.getString(_cursorIndexOfDelvTm);
        _item.setDelv_tm(_tmpDelv_tm);
        final String _tmpDelv_place_id;
        _tmpDelv_place_id = _cursor.getString(_cursorIndexOfDelvPlaceId);
        _item.setDelv_place_id(_tmpDelv_place_id);
        final String _tmpDelv_loc;
        _tmpDelv_loc = _cursor.getString(_cursorIndexOfDelvLoc);
        _item.setDelv_loc(_tmpDelv_loc);
        final String _tmpDelv_loc_oth;
        _tmpDelv_loc_oth = _cursor.getString(_cursorIndexOfDelvLocOth);
        _item.setDelv_loc_oth(_tmpDelv_loc_oth);
        final String _tmpDelv_conduct_nm;
        _tmpDelv_conduct_nm = _cursor.getString(_cursorIndexOfDelvConductNm);
        _item.setDelv_conduct_nm(_tmpDelv_conduct_nm);
        final String _tmpDelv_conduct_oth;
        _tmpDelv_conduct_oth = _cursor.getString(_cursorIndexOfDelvConductOth);
        _item.setDelv_conduct_oth(_tmpDelv_conduct_oth);
        final String _tmpDelv_type_nm;
        _tmpDelv_type_nm = _cursor.getString(_cursorIndexOfDelvTypeNm);
        _item.setDelv_type_nm(_tmpDelv_type_nm);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        final String _tmpDelv_completion_oth;
        _tmpDelv_completion_oth = _cursor.getString(_cursorIndexOfDelvCompletionOth);
        _item.setDelv_completion_oth(_tmpDelv_completion_oth);
        final String _tmpDelv_none;
        _tmpDelv_none = _cursor.getString(_cursorIndexOfDelvNone);
        _item.setDelv_none(_tmpDelv_none);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDischarge_dt;
        _tmpDischarge_dt = _cursor.getString(_cursorIndexOfDischargeDt);
        _item.setDischarge_dt(_tmpDischarge_dt);
        final String _tmpDischarge_tm;
        _tmpDischarge_tm = _cursor.getString(_cursorIndexOfDischargeTm);
        _item.setDischarge_tm(_tmpDischarge_tm);
        final String _tmpPayment_recv_yn;
        _tmpPayment_recv_yn = _cursor.getString(_cursorIndexOfPaymentRecvYn);
        _item.setPayment_recv_yn(_tmpPayment_recv_yn);
        final String _tmpPayment_jsy_dt;
        _tmpPayment_jsy_dt = _cursor.getString(_cursorIndexOfPaymentJsyDt);
        _item.setPayment_jsy_dt(_tmpPayment_jsy_dt);
        final String _tmpPayment_chq_no;
        _tmpPayment_chq_no = _cursor.getString(_cursorIndexOfPaymentChqNo);
        _item.setPayment_chq_no(_tmpPayment_chq_no);
        _result.add(_item);
      }
      // A null pw_code or an unknown mct_id returns an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for mct_id whose delv_dt equals delv_dt exactly, with the same 30 columns as
  // findByName. It uses the same pair of values that getDeliveryUpdateEdit tests in its WHERE
  // clause, so a row read here is the one that update changes when given the same getmctid and
  // prev_delv_dt.
  @Override
  public List<PWDelivery> getPrevDataDelivery(String mct_id, String delv_dt) {
    final String _sql = "SELECT mct_id, sl_no, preg_reg_dt, pw_name, last_anc_dt, edd_dt, anm_id, anm_Name, asha_id, asha_name, delv_dt, fin_yr_delv, delv_tm, delv_place_id, delv_loc, delv_loc_oth, delv_conduct_nm, delv_conduct_oth, delv_type_nm, delv_completion_id, delv_completion_oth, delv_none, delv_outcome, delv_lbirth, delv_sbirth, discharge_dt, discharge_tm, payment_recv_yn, payment_jsy_dt, payment_chq_no FROM mst_pw_delivery_details WHERE mct_id = ? AND delv_dt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // Text equality is exact: a delv_dt stored with different spacing or padding does not match,
    // and the list comes back empty.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLastAncDt = _cursor.getColumnIndexOrThrow("last_anc_dt");
      final int _cursorIndexOfEddDt = _cursor.getColumnIndexOrThrow("edd_dt");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvTm = _cursor.getColumnIndexOrThrow("delv_tm");
      final int _cursorIndexOfDelvPlaceId = _cursor.getColumnIndexOrThrow("delv_place_id");
      final int _cursorIndexOfDelvLoc = _cursor.getColumnIndexOrThrow("delv_loc");
      final int _cursorIndexOfDelvLocOth = _cursor.getColumnIndexOrThrow("delv_loc_oth");
      final int _cursorIndexOfDelvConductNm = _cursor.getColumnIndexOrThrow("delv_conduct_nm");
      final int _cursorIndexOfDelvConductOth = _cursor.getColumnIndexOrThrow("delv_conduct_oth");
      final int _cursorIndexOfDelvTypeNm = _cursor.getColumnIndexOrThrow("delv_type_nm");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      final int _cursorIndexOfDelvCompletionOth = _cursor.getColumnIndexOrThrow("delv_completion_oth");
      final int _cursorIndexOfDelvNone = _cursor.getColumnIndexOrThrow("delv_none");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDischargeDt = _cursor.getColumnIndexOrThrow("discharge_dt");
      final int _cursorIndexOfDischargeTm = _cursor.getColumnIndexOrThrow("discharge_tm");
      final int _cursorIndexOfPaymentRecvYn = _cursor.getColumnIndexOrThrow("payment_recv_yn");
      final int _cursorIndexOfPaymentJsyDt = _cursor.getColumnIndexOrThrow("payment_jsy_dt");
      final int _cursorIndexOfPaymentChqNo = _cursor.getColumnIndexOrThrow("payment_chq_no");
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLast_anc_dt;
        _tmpLast_anc_dt = _cursor.getString(_cursorIndexOfLastAncDt);
        _item.setLast_anc_dt(_tmpLast_anc_dt);
        final String _tmpEdd_dt;
        _tmpEdd_dt = _cursor.getString(_cursorIndexOfEddDt);
        _item.setEdd_dt(_tmpEdd_dt);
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
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_tm;
        _tmpDelv_tm = _cursor.getString(_cursorIndexOfDelvTm);
        _item.setDelv_tm(_tmpDelv_tm);
        final String _tmpDelv_place_id;
        _tmpDelv_place_id = _cursor.getString(_cursorIndexOfDelvPlaceId);
        _item.setDelv_place_id(_tmpDelv_place_id);
        final String _tmpDelv_loc;
        _tmpDelv_loc = _cursor.getString(_cursorIndexOfDelvLoc);
        _item.setDelv_loc(_tmpDelv_loc);
        final String _tmpDelv_loc_oth;
        _tmpDelv_loc_oth = _cursor.getString(_cursorIndexOfDelvLocOth);
        _item.setDelv_loc_oth(_tmpDelv_loc_oth);
        final String _tmpDelv_conduct_nm;
        _tmpDelv_conduct_nm = _cursor.getString(_cursorIndexOfDelvConductNm);
        _item.setDelv_conduct_nm(_tmpDelv_conduct_nm);
        final String _tmpDelv_conduct_oth;
        _tmpDelv_conduct_oth = _cursor.getString(_cursorIndexOfDelvConductOth);
        _item.setDelv_conduct_oth(_tmpDelv_conduct_oth);
        final String _tmpDelv_type_nm;
        _tmpDelv_type_nm = _cursor.getString(_cursorIndexOfDelvTypeNm);
        _item.setDelv_type_nm(_tmpDelv_type_nm);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        final String _tmpDelv_completion_oth;
        _tmpDelv_completion_oth = _cursor.getString(_cursorIndexOfDelvCompletionOth);
        _item.setDelv_completion_oth(_tmpDelv_completion_oth);
        final String _tmpDelv_none;
        _tmpDelv_none = _cursor.getString(_cursorIndexOfDelvNone);
        _item.setDelv_none(_tmpDelv_none);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDischarge_dt;
        _tmpDischarge_dt = _cursor.getString(_cursorIndexOfDischargeDt);
        _item.setDischarge_dt(_tmpDischarge_dt);
        final String _tmpDischarge_tm;
        _tmpDischarge_tm = _cursor.getString(_cursorIndexOfDischargeTm);
        _item.setDischarge_tm(_tmpDischarge_tm);
        final String _tmpPayment_recv_yn;
        _tmpPayment_recv_yn = _cursor.getString(_cursorIndexOfPaymentRecvYn);
        _item.setPayment_recv_yn(_tmpPayment_recv_yn);
        final String _tmpPayment_jsy_dt;
        _tmpPayment_jsy_dt = _cursor.getString(_cursorIndexOfPaymentJsyDt);
        _item.setPayment_jsy_dt(_tmpPayment_jsy_dt);
        final String _tmpPayment_chq_no;
        _tmpPayment_chq_no = _cursor.getString(_cursorIndexOfPaymentChqNo);
        _item.setPayment_chq_no(_tmpPayment_chq_no);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns complete rows, all 45 columns including id, whose upd_stat equals uplod.
  // updateUplodStatus and deleteByUpdStat act on the same column, so rows read here can afterwards
  // be moved to another status or deleted by the value they were read with. A null uplod returns
  // an empty list even if rows hold NULL in upd_stat.
  @Override
  public List<PWDelivery> dataUpload(String uplod) {
    // SELECT * relies on the table's column names matching the lookups below. Apart from the WHERE
    // test, the mapping is the same as in getAll.
    final String _sql = "SELECT * FROM mst_pw_delivery_details WHERE upd_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uplod == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uplod);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLastAncDt = _cursor.getColumnIndexOrThrow("last_anc_dt");
      final int _cursorIndexOfEddDt = _cursor.getColumnIndexOrThrow("edd_dt");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfDelvTm = _cursor.getColumnIndexOrThrow("delv_tm");
      final int _cursorIndexOfDelvPlaceId = _cursor.getColumnIndexOrThrow("delv_place_id");
      final int _cursorIndexOfDelvPlaceName = _cursor.getColumnIndexOrThrow("delv_place_name");
      final int _cursorIndexOfDelvLoc = _cursor.getColumnIndexOrThrow("delv_loc");
      final int _cursorIndexOfDelvLocName = _cursor.getColumnIndexOrThrow("delv_loc_name");
      final int _cursorIndexOfDelvLocOth = _cursor.getColumnIndexOrThrow("delv_loc_oth");
      final int _cursorIndexOfDelvConductNm = _cursor.getColumnIndexOrThrow("delv_conduct_nm");
      final int _cursorIndexOfDelvConductOth = _cursor.getColumnIndexOrThrow("delv_conduct_oth");
      final int _cursorIndexOfDelvTypeNm = _cursor.getColumnIndexOrThrow("delv_type_nm");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      final int _cursorIndexOfDelvCompletionOth = _cursor.getColumnIndexOrThrow("delv_completion_oth");
      final int _cursorIndexOfDelvNone = _cursor.getColumnIndexOrThrow("delv_none");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDischargeDt = _cursor.getColumnIndexOrThrow("discharge_dt");
      final int _cursorIndexOfDischargeTm = _cursor.getColumnIndexOrThrow("discharge_tm");
      final int _cursorIndexOfPaymentRecvYn = _cursor.getColumnIndexOrThrow("payment_recv_yn");
      final int _cursorIndexOfPaymentJsyDt = _cursor.getColumnIndexOrThrow("payment_jsy_dt");
      final int _cursorIndexOfPaymentChqNo = _cursor.getColumnIndexOrThrow("payment_chq_no");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        // Same id handling as in getAll: a NULL id stays null rather than becoming 0.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLast_anc_dt;
        _tmpLast_anc_dt = _cursor.getString(_cursorIndexOfLastAncDt);
        _item.setLast_anc_dt(_tmpLast_anc_dt);
        final String _tmpEdd_dt;
        _tmpEdd_dt = _cursor.getString(_cursorIndexOfEddDt);
        _item.setEdd_dt(_tmpEdd_dt);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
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
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpDelv_tm;
        _tmpDelv_tm = _cursor.getString(_cursorIndexOfDelvTm);
        _item.setDelv_tm(_tmpDelv_tm);
        final String _tmpDelv_place_id;
        _tmpDelv_place_id = _cursor.getString(_cursorIndexOfDelvPlaceId);
        _item.setDelv_place_id(_tmpDelv_place_id);
        final String _tmpDelv_place_name;
        _tmpDelv_place_name = _cursor.getString(_cursorIndexOfDelvPlaceName);
        _item.setDelv_place_name(_tmpDelv_place_name);
        final String _tmpDelv_loc;
        _tmpDelv_loc = _cursor.getString(_cursorIndexOfDelvLoc);
        _item.setDelv_loc(_tmpDelv_loc);
        final String _tmpDelv_loc_name;
        _tmpDelv_loc_name = _cursor.getString(_cursorIndexOfDelvLocName);
        _item.setDelv_loc_name(_tmpDelv_loc_name);
        final String _tmpDelv_loc_oth;
        _tmpDelv_loc_oth = _cursor.getString(_cursorIndexOfDelvLocOth);
        _item.setDelv_loc_oth(_tmpDelv_loc_oth);
        final String _tmpDelv_conduct_nm;
        _tmpDelv_conduct_nm = _cursor.getString(_cursorIndexOfDelvConductNm);
        _item.setDelv_conduct_nm(_tmpDelv_conduct_nm);
        final String _tmpDelv_conduct_oth;
        _tmpDelv_conduct_oth = _cursor.getString(_cursorIndexOfDelvConductOth);
        _item.setDelv_conduct_oth(_tmpDelv_conduct_oth);
        final String _tmpDelv_type_nm;
        _tmpDelv_type_nm = _cursor.getString(_cursorIndexOfDelvTypeNm);
        _item.setDelv_type_nm(_tmpDelv_type_nm);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        final String _tmpDelv_completion_oth;
        _tmpDelv_completion_oth = _cursor.getString(_cursorIndexOfDelvCompletionOth);
        _item.setDelv_completion_oth(_tmpDelv_completion_oth);
        final String _tmpDelv_none;
        _tmpDelv_none = _cursor.getString(_cursorIndexOfDelvNone);
        _item.setDelv_none(_tmpDelv_none);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDischarge_dt;
        _tmpDischarge_dt = _cursor.getString(_cursorIndexOfDischargeDt);
        _item.setDischarge_dt(_tmpDischarge_dt);
        final String _tmpDischarge_tm;
        _tmpDischarge_tm = _cursor.getString(_cursorIndexOfDischargeTm);
        _item.setDischarge_tm(_tmpDischarge_tm);
        final String _tmpPayment_recv_yn;
        _tmpPayment_recv_yn = _cursor.getString(_cursorIndexOfPaymentRecvYn);
        _item.setPayment_recv_yn(_tmpPayment_recv_yn);
        final String _tmpPayment_jsy_dt;
        _tmpPayment_jsy_dt = _cursor.getString(_cursorIndexOfPaymentJsyDt);
        _item.setPayment_jsy_dt(_tmpPayment_jsy_dt);
        final String _tmpPayment_chq_no;
        _tmpPayment_chq_no = _cursor.getString(_cursorIndexOfPaymentChqNo);
        _item.setPayment_chq_no(_tmpPayment_chq_no);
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
      // The list holds one object per matching row in the order SQLite returned them, since the
      // query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads eight columns of the rows for select_id. Every other field of the returned objects stays
  // as a new PWDelivery has it, so callers can rely only on these eight values. An unknown or null
  // select_id gives an empty list.
  @Override
  public List<PWDelivery> tableBlnkCheck(String select_id) {
    final String _sql = "SELECT mct_id, preg_reg_dt, pw_name, last_anc_dt, delv_outcome, delv_lbirth, delv_sbirth, delv_completion_id FROM mst_pw_delivery_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (select_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, select_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfLastAncDt = _cursor.getColumnIndexOrThrow("last_anc_dt");
      final int _cursorIndexOfDelvOutcome = _cursor.getColumnIndexOrThrow("delv_outcome");
      final int _cursorIndexOfDelvLbirth = _cursor.getColumnIndexOrThrow("delv_lbirth");
      final int _cursorIndexOfDelvSbirth = _cursor.getColumnIndexOrThrow("delv_sbirth");
      final int _cursorIndexOfDelvCompletionId = _cursor.getColumnIndexOrThrow("delv_completion_id");
      // Sized to the number of rows for select_id; a single-row mct_id yields a one-element list.
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpPw_name;
        _tmpPw_name = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPw_name);
        final String _tmpLast_anc_dt;
        _tmpLast_anc_dt = _cursor.getString(_cursorIndexOfLastAncDt);
        _item.setLast_anc_dt(_tmpLast_anc_dt);
        final String _tmpDelv_outcome;
        _tmpDelv_outcome = _cursor.getString(_cursorIndexOfDelvOutcome);
        _item.setDelv_outcome(_tmpDelv_outcome);
        final String _tmpDelv_lbirth;
        _tmpDelv_lbirth = _cursor.getString(_cursorIndexOfDelvLbirth);
        _item.setDelv_lbirth(_tmpDelv_lbirth);
        final String _tmpDelv_sbirth;
        _tmpDelv_sbirth = _cursor.getString(_cursorIndexOfDelvSbirth);
        _item.setDelv_sbirth(_tmpDelv_sbirth);
        final String _tmpDelv_completion_id;
        _tmpDelv_completion_id = _cursor.getString(_cursorIndexOfDelvCompletionId);
        _item.setDelv_completion_id(_tmpDelv_completion_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects only mct_id for rows matching both mct_id and last_anc_dt, so the useful result is the
  // list's size: one element per matching row, and empty when none match. Every returned object
  // has only mct_id set.
  @Override
  public List<PWDelivery> getCheckingDelOutcome(String mctId, String last_anc_dt) {
    final String _sql = "SELECT mct_id FROM mst_pw_delivery_details WHERE mct_id = ? AND last_anc_dt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctId);
    }
    _argIndex = 2;
    if (last_anc_dt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, last_anc_dt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // There is a single index lookup because only mct_id is selected; asking for any other
      // column here would throw.
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      // Sized to the match count. For example, two rows with the same mct_id and last_anc_dt give
      // a list of two objects carrying the same mct_id.
      final List<PWDelivery> _result = new ArrayList<PWDelivery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWDelivery _item;
        _item = new PWDelivery();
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
}
