/*
 * Reads and writes rows of the SQLite table mst_pw_pg1_details through Room, turning each row into
 * a PWPG1 object and back. The constructor builds one insertion adapter and ten shared statements
 * on the given database. The adapter writes whole objects, while the shared statements carry the
 * fixed deletes and column updates; each write method binds, runs and hands its statement back,
 * inside its own transaction. Queries take a pooled RoomSQLiteQuery, find column positions by
 * name, copy the selected columns into fresh PWPG1 objects and close the cursor before returning.
 * Eleven of the methods filter on mct_id, with lst_vst_date, preg_reg_date, save_stat, upd_stat or
 * file_id narrowing the match.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no state beyond the database and the prepared objects built once in the
 * constructor. Every method therefore works only through __db, and one instance can serve any
 * number of calls on the same database. The constructor must run before any method, because each
 * field is final and is assigned only there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PWPG1Dao_Impl implements PWPG1Dao {
  // The single database that the adapter, all shared statements and all queries run on.
  // Transactions are begun and ended on it, so a write method called inside a transaction the
  // caller already holds nests within it. If that inner call fails before marking success, the
  // outer transaction is rolled back as well when it ends.
  private final RoomDatabase __db;

  // Writes a whole PWPG1 as one row. It is the only way rows enter the table through this class,
  // because every other write statement here is an UPDATE or a DELETE that acts on rows already
  // present.
  private final EntityInsertionAdapter<PWPG1> __insertionAdapterOfPWPG1;

  // Each shared statement field holds one compiled SQL statement that a method acquires, binds,
  // runs and releases. If a second call acquires while the first still holds it, Room hands out a
  // separately compiled statement, so the bindings of two calls are never mixed.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  private final SharedSQLiteStatement __preparedStmtOfGetPg1Update;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUpdStatSrv;

  private final SharedSQLiteStatement __preparedStmtOfGetPg1UpdateEdit;

  private final SharedSQLiteStatement __preparedStmtOfGetLstVstDateUpdate;

  private final SharedSQLiteStatement __preparedStmtOfGetPg1MotherNameUpdateEdit;

  private final SharedSQLiteStatement __preparedStmtOfGetPg1MobileUpdateEdit;

  // Builds the adapter and statement wrappers without compiling or running any SQL. Creating the
  // object therefore does no database work, and an error in a query string only appears on the
  // first call that acquires that statement.
  public PWPG1Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that clashes with an existing one on a primary key or
    // unique constraint replaces it. SQLite deletes the old row and writes the new one, so columns
    // that the new object leaves null become NULL and do not keep their old values. A clash on no
    // constraint simply adds a row.
    this.__insertionAdapterOfPWPG1 = new EntityInsertionAdapter<PWPG1>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mst_pw_pg1_details`(`id`,`lst_vst_date`,`mct_id`,`sl_no_rch_reg`,`helth_prov_name_id`,`asha_name_id`,`preg_reg_date`,`pw_name`,`hus_name`,`st_code`,`st_name`,`dt_code`,`dt_name`,`lebel`,`bk_code`,`bk_name`,`vl_code`,`vl_name`,`pg1_add`,`pg1_pin`,`mob_no_whom`,`mob_no`,`jsy_benef`,`paymnt_rec`,`pg1_cast`,`pg1_relgn`,`pg1_age`,`pg1_dob`,`pg1_wgt`,`migrt_sts`,`apl_bpl`,`sc_code`,`sc_name`,`mdds_code`,`name_e`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`fin_year`,`pw_ht`,`usr_cd`,`obj_ins_dt`,`obj_upd_dt`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`save_stat`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders in the order of the column list above: index n here must belong to
      // the n-th column named there. Since every column after id is bound as a string, a shift by
      // one would not raise an error. It would quietly store each later value in its neighbour's
      // column.
      @Override
      public void bind(SupportSQLiteStatement stmt, PWPG1 value) {
        // id is the only column bound as an integer. Unboxing happens in bindLong only after the
        // null check, so a null Long becomes SQL NULL instead of throwing. For every other column
        // the same check turns a null getter result into NULL in place of a string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // lst_vst_date is a match key for getPg1Data, getPg1Data_edit and getLstVstDateUpdate. The
        // exact string stored here is what callers must pass back later, since those filters
        // compare with equality. A NULL stored here can never be matched by them, because = NULL
        // is never true in SQL.
        if (value.getLst_vst_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLst_vst_date());
        }
        // mct_id is the key that eleven methods filter on. A row inserted with null mct_id stays
        // in the table, but only the methods that do not filter on it can still select it: getAll,
        // dataUpload, delete, deleteByUpdStat, updateUplodStatus and updateUpdStatSrv.
        if (value.getMct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_id());
        }
        if (value.getSl_no_rch_reg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSl_no_rch_reg());
        }
        if (value.getHelth_prov_name_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHelth_prov_name_id());
        }
        if (value.getAsha_name_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAsha_name_id());
        }
        // preg_reg_date is part of the WHERE clause of getPg1UpdateEdit and getPg1SlNoUpdateEdit.
        // Those calls find this row only when they pass the same string that is stored here.
        if (value.getPreg_reg_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreg_reg_date());
        }
        if (value.getPw_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPw_name());
        }
        if (value.getHus_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHus_name());
        }
        if (value.getSt_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSt_code());
        }
        if (value.getSt_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSt_name());
        }
        if (value.getDt_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDt_code());
        }
        if (value.getDt_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDt_name());
        }
        if (value.getLebel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLebel());
        }
        if (value.getBk_code() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBk_code());
        }
        if (value.getBk_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBk_name());
        }
        if (value.getVl_code() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVl_code());
        }
        if (value.getVl_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVl_name());
        }
        if (value.getPg1_add() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPg1_add());
        }
        if (value.getPg1_pin() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPg1_pin());
        }
        if (value.getMob_no_whom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMob_no_whom());
        }
        if (value.getMob_no() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMob_no());
        }
        if (value.getJsy_benef() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getJsy_benef());
        }
        if (value.getPaymnt_rec() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPaymnt_rec());
        }
        if (value.getPg1_cast() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPg1_cast());
        }
        if (value.getPg1_relgn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPg1_relgn());
        }
        if (value.getPg1_age() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPg1_age());
        }
        if (value.getPg1_dob() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPg1_dob());
        }
        if (value.getPg1_wgt() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPg1_wgt());
        }
        if (value.getMigrt_sts() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMigrt_sts());
        }
        if (value.getApl_bpl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getApl_bpl());
        }
        if (value.getSc_code() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSc_code());
        }
        if (value.getSc_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSc_name());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getName_e());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getAsha_name());
        }
        if (value.getFin_year() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFin_year());
        }
        if (value.getPw_ht() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPw_ht());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getUsr_cd());
        }
        if (value.getObj_ins_dt() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getObj_ins_dt());
        }
        if (value.getObj_upd_dt() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getObj_upd_dt());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getApp_ver());
        }
        // file_id is the only key that updateUpdStatSrv matches on. Rows inserted with a null
        // file_id are never moved from '0' to '1' by that method, because the comparison with NULL
        // fails.
        if (value.getFile_id() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getRch_stat());
        }
        // upd_stat and save_stat drive later selection. dataUpload, deleteByUpdStat and
        // updateUplodStatus compare upd_stat with an argument, and updateUpdStatSrv compares it
        // with '0'. getPg1Update, getPg1Data, dataUpload and tableBlnkCheck match on save_stat. An
        // object inserted with either value null is skipped by every one of those filters on that
        // column.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getUpd_stat());
        }
        if (value.getSave_stat() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getSave_stat());
        }
        if (value.getRch_id() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRch_id());
        }
      }
    };
    // No WHERE clause and no placeholders, so executing it removes every row in the table. Nothing
    // is bound before running it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pg1_details";
        return _query;
      }
    };
    // Removes the rows whose upd_stat equals the one bound argument. Rows with other values,
    // including NULL, remain.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pg1_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Removes every row sharing the bound mct_id, whatever their lst_vst_date, preg_reg_date,
    // save_stat or upd_stat.
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pg1_details WHERE mct_id = ?";
        return _query;
      }
    };
    // SET writes 20 columns on the rows whose mct_id and save_stat match. The keys are
    // placeholders 21 and 22, the last ones.
    this.__preparedStmtOfGetPg1Update = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET mdds_code = ?, asha_id = ?, lst_vst_date = ?, sl_no_rch_reg = ?, preg_reg_date = ?, pw_name = ?, hus_name = ?, pg1_add = ?, pg1_pin = ?, mob_no_whom = ?, mob_no = ?, jsy_benef = ?, paymnt_rec = ?, pg1_cast = ?, pg1_relgn = ?, pg1_age = ?, pg1_dob = ?, pg1_wgt = ?, apl_bpl = ?, pw_ht = ? WHERE mct_id = ? AND save_stat = ?";
        return _query;
      }
    };
    // Both the SET and the WHERE act on upd_stat, so the statement relabels every row from one
    // status string to another in one pass. Placeholder 1 is the new value and placeholder 2 the
    // value being replaced.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // Both status values are written in the SQL as quoted text, so only file_id is bound. The
    // comparison is with the string '0', which matches values stored through bindString as in the
    // insert above.
    this.__preparedStmtOfUpdateUpdStatSrv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET upd_stat = '1' WHERE upd_stat = '0' AND file_id = ?";
        return _query;
      }
    };
    // Has twelve placeholders. preg_reg_date appears twice: index 2 is the new value written and
    // index 12 the stored value a row must have to be changed. The other WHERE key, mct_id, is
    // bound at 11.
    this.__preparedStmtOfGetPg1UpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET sl_no_rch_reg = ?, preg_reg_date = ?, fin_year = ?, pg1_add =?, pg1_pin =?, mob_no_whom =?, mob_no =?, pg1_wgt = ?, pw_ht = ?, usr_cd = ? WHERE mct_id = ? AND preg_reg_date = ?";
        return _query;
      }
    };
    // Acts as a compare-and-set on lst_vst_date. A row changes only if its current date equals the
    // third argument, so a call based on a stale date does nothing.
    this.__preparedStmtOfGetLstVstDateUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET lst_vst_date = ? WHERE mct_id = ? AND lst_vst_date = ?";
        return _query;
      }
    };
    // Keyed on mct_id alone, so pw_name changes on every row with that mct_id, across all visit
    // dates and save states.
    this.__preparedStmtOfGetPg1MotherNameUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET pw_name = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // Like the statement above, keyed on mct_id alone. Both contact columns change together on
    // every row for that mct_id.
    this.__preparedStmtOfGetPg1MobileUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_pg1_details SET mob_no_whom = ?, mob_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction. If the third of three rows throws,
  // endTransaction runs without the success mark, and the first two are rolled back too. An empty
  // list commits a transaction that changes nothing.
  @Override
  public void insert(List<PWPG1> pg1Data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWPG1.insert(pg1Data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes the same steps as insert, with the same all-or-nothing transaction over the list and the
  // same replace-on-conflict rule for each row.
  @Override
  public void insertAll(List<PWPG1> pwpg1) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWPG1.insert(pwpg1);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The statement is acquired before the transaction and released in the
  // finally block after endTransaction, so it goes back to its wrapper whether the delete succeeds
  // or throws.
  @Override
  public void delete() {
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

  // A null upd_stat binds NULL, and since upd_stat = NULL is never true no row is removed. For
  // example, deleteByUpdStat("1") removes exactly the rows whose upd_stat is the string '1'. The
  // count of removed rows is not returned.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUpdStat.release(_stmt);
    }
  }

  // Removes all rows for one mct_id in a single statement. A null mctID matches nothing, so the
  // table is left as it was. As with the other write methods, the caller gets no count of deleted
  // rows.
  @Override
  public void deletePW(String mctID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      if (mctID == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mctID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

  // Parameter order is not bind order. blocCode goes to mdds_code at index 1 and ashaId to asha_id
  // at index 2. mctID is the first parameter but is bound at 21, as the WHERE key, and saveStat,
  // the last parameter, at 22.
  // husbandName fills hus_name, pw_add fills pg1_add and pin fills pg1_pin. Any null argument
  // writes SQL NULL into its column, while a null mctID or saveStat matches no row, so nothing
  // changes. If the SET list gains a column or is reordered, the 22 indices must move with it.
  @Override
  public void getPg1Update(String mctID, String blocCode, String ashaId, String lstVstDate,
      String slNoRchReg, String pregRegDate, String pwName, String husbandName, String pw_add,
      String pin, String mob_no_whos, String mob_no, String jsy_benef, String paymnt_rec,
      String pg1_cast, String pg1_relgn, String pg1_age, String pg1_dob, String pg1_wgt,
      String apl_bpl, String pw_ht, String saveStat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPg1Update.acquire();
    __db.beginTransaction();
    try {
      if (blocCode == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, blocCode);
      }
      if (ashaId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, ashaId);
      }
      if (lstVstDate == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, lstVstDate);
      }
      if (slNoRchReg == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, slNoRchReg);
      }
      if (pregRegDate == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, pregRegDate);
      }
      if (pwName == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindString(6, pwName);
      }
      if (husbandName == null) {
        _stmt.bindNull(7);
      } else {
        _stmt.bindString(7, husbandName);
      }
      if (pw_add == null) {
        _stmt.bindNull(8);
      } else {
        _stmt.bindString(8, pw_add);
      }
      if (pin == null) {
        _stmt.bindNull(9);
      } else {
        _stmt.bindString(9, pin);
      }
      if (mob_no_whos == null) {
        _stmt.bindNull(10);
      } else {
        _stmt.bindString(10, mob_no_whos);
      }
      if (mob_no == null) {
        _stmt.bindNull(11);
      } else {
        _stmt.bindString(11, mob_no);
      }
      if (jsy_benef == null) {
        _stmt.bindNull(12);
      } else {
        _stmt.bindString(12, jsy_benef);
      }
      if (paymnt_rec == null) {
        _stmt.bindNull(13);
      } else {
        _stmt.bindString(13, paymnt_rec);
      }
      if (pg1_cast == null) {
        _stmt.bindNull(14);
      } else {
        _stmt.bindString(14, pg1_cast);
      }
      if (pg1_relgn == null) {
        _stmt.bindNull(15);
      } else {
        _stmt.bindString(15, pg1_relgn);
      }
      if (pg1_age == null) {
        _stmt.bindNull(16);
      } else {
        _stmt.bindString(16, pg1_age);
      }
      if (pg1_dob == null) {
        _stmt.bindNull(17);
      } else {
        _stmt.bindString(17, pg1_dob);
      }
      if (pg1_wgt == null) {
        _stmt.bindNull(18);
      } else {
        _stmt.bindString(18, pg1_wgt);
      }
      if (apl_bpl == null) {
        _stmt.bindNull(19);
      } else {
        _stmt.bindString(19, apl_bpl);
      }
      if (pw_ht == null) {
        _stmt.bindNull(20);
      } else {
        _stmt.bindString(20, pw_ht);
      }
      if (mctID == null) {
        _stmt.bindNull(21);
      } else {
        _stmt.bindString(21, mctID);
      }
      if (saveStat == null) {
        _stmt.bindNull(22);
      } else {
        _stmt.bindString(22, saveStat);
      }
      // executeUpdateDelete returns the number of rows changed, but the method discards it. A
      // caller cannot tell a match from a miss on mct_id and saveStat, and has to query, for
      // example with tableBlnkCheck, to find out.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPg1Update.release(_stmt);
    }
  }

  // updStatus is the value written and updStatusSend the value a row must currently hold. For
  // example, updateUplodStatus("1", "0") moves every '0' row to '1' regardless of mct_id. A null
  // updStatusSend matches no row. A null updStatus turns the matched rows' upd_stat into NULL,
  // after which no equality filter on upd_stat finds them.
  @Override
  public void updateUplodStatus(String updStatus, String updStatusSend) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      if (updStatus == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, updStatus);
      }
      if (updStatusSend == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, updStatusSend);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  // Only rows still at '0' for this file_id move to '1', so a second call with the same file_id
  // changes nothing more. A null file_id matches no row.
  @Override
  public void updateUpdStatSrv(String file_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpdStatSrv.acquire();
    __db.beginTransaction();
    try {
      if (file_id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, file_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUpdStatSrv.release(_stmt);
    }
  }

  // Rewrites ten columns on rows matched by mctID and the stored preg_reg_date given as
  // pregRegDateUpdate, the last parameter. pregRegDate is the new value. Example: with a stored
  // row mct_id "A" and preg_reg_date "d1", the call ("A", ..., "d2", ..., "d1") sets the date to
  // "d2". Repeating the same call then changes nothing, because the row no longer holds "d1".
  @Override
  public void getPg1UpdateEdit(String mctID, String slNoRchReg, String pregRegDate,
      String fin_year, String pw_add, String pin, String mob_no_whos, String mob_no_whom,
      String pg1_wgt, String pw_ht, String usr_cd, String pregRegDateUpdate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPg1UpdateEdit.acquire();
    __db.beginTransaction();
    try {
      if (slNoRchReg == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, slNoRchReg);
      }
      if (pregRegDate == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, pregRegDate);
      }
      if (fin_year == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, fin_year);
      }
      if (pw_add == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, pw_add);
      }
      if (pin == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, pin);
      }
      if (mob_no_whos == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindString(6, mob_no_whos);
      }
      if (mob_no_whom == null) {
        _stmt.bindNull(7);
      } else {
        _stmt.bindString(7, mob_no_whom);
      }
      if (pg1_wgt == null) {
        _stmt.bindNull(8);
      } else {
        _stmt.bindString(8, pg1_wgt);
      }
      if (pw_ht == null) {
        _stmt.bindNull(9);
      } else {
        _stmt.bindString(9, pw_ht);
      }
      if (usr_cd == null) {
        _stmt.bindNull(10);
      } else {
        _stmt.bindString(10, usr_cd);
      }
      // The WHERE keys are bound last, at 11 and 12, to follow their position after the ten SET
      // placeholders. Their place in the parameter list does not decide their index.
      if (mctID == null) {
        _stmt.bindNull(11);
      } else {
        _stmt.bindString(11, mctID);
      }
      if (pregRegDateUpdate == null) {
        _stmt.bindNull(12);
      } else {
        _stmt.bindString(12, pregRegDateUpdate);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPg1UpdateEdit.release(_stmt);
    }
  }

  // lstVstDate is the new date and lstVstDateMain the date the row must currently hold. Example: a
  // row with mct_id "A" and date "d1", called with ("A", "d2", "d1"), becomes "d2". A second
  // identical call finds no "d1" row and changes nothing. If either key is null, no row matches.
  @Override
  public void getLstVstDateUpdate(String mctID, String lstVstDate, String lstVstDateMain) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetLstVstDateUpdate.acquire();
    __db.beginTransaction();
    try {
      if (lstVstDate == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, lstVstDate);
      }
      if (mctID == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, mctID);
      }
      if (lstVstDateMain == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, lstVstDateMain);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetLstVstDateUpdate.release(_stmt);
    }
  }

  // pwName is bound first because it fills the SET placeholder, and mctID second for the WHERE. A
  // null pwName writes NULL into pw_name on every row for that mct_id. A null mctID changes
  // nothing.
  @Override
  public void getPg1MotherNameUpdateEdit(String mctID, String pwName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPg1MotherNameUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      if (pwName == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, pwName);
      }
      if (mctID == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, mctID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPg1MotherNameUpdateEdit.release(_stmt);
    }
  }

  // mob_no_whom and mob_no are written to their columns, and mctID selects the rows to change.
  @Override
  public void getPg1MobileUpdateEdit(String mctID, String mob_no_whom, String mob_no) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetPg1MobileUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      if (mob_no_whom == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mob_no_whom);
      }
      if (mob_no == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, mob_no);
      }
      // A null mctID binds NULL to the WHERE key, which matches no row. Null contact values, by
      // contrast, do write NULL into their columns.
      if (mctID == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, mctID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetPg1MobileUpdateEdit.release(_stmt);
    }
  }

  // Returns every row with all 52 columns, in the order SQLite yields them, because the query has
  // no ORDER BY. Room checks the calling thread before running a query and rejects the main thread
  // unless the database allows it.
  @Override
  public List<PWPG1> getAll() {
    final String _sql = "SELECT * FROM mst_pw_pg1_details";
    // Takes a query object from Room's shared pool, sized for zero arguments. It must go back
    // through release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are looked up by column name, so SELECT * may return the columns in any order. A
      // column missing from the result makes getColumnIndexOrThrow throw IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfListVisitDate = _cursor.getColumnIndexOrThrow("lst_vst_date");
      final int _cursorIndexOfCtId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfHelthProvNameId = _cursor.getColumnIndexOrThrow("helth_prov_name_id");
      final int _cursorIndexOfAshaNameId = _cursor.getColumnIndexOrThrow("asha_name_id");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfHusName = _cursor.getColumnIndexOrThrow("hus_name");
      final int _cursorIndexOfStCode = _cursor.getColumnIndexOrThrow("st_code");
      final int _cursorIndexOfStName = _cursor.getColumnIndexOrThrow("st_name");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfLebel = _cursor.getColumnIndexOrThrow("lebel");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfPw_Add = _cursor.getColumnIndexOrThrow("pg1_add");
      final int _cursorIndexOfPw_pin = _cursor.getColumnIndexOrThrow("pg1_pin");
      final int _cursorIndexOfPw_mob_no_whom = _cursor.getColumnIndexOrThrow("mob_no_whom");
      final int _cursorIndexOfPw_mob_no = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfPw_jsy_benef = _cursor.getColumnIndexOrThrow("jsy_benef");
      final int _cursorIndexOfPw_paymnt_rec = _cursor.getColumnIndexOrThrow("paymnt_rec");
      final int _cursorIndexOfPw_pg1_cast = _cursor.getColumnIndexOrThrow("pg1_cast");
      final int _cursorIndexOfPw_pg1_relgn = _cursor.getColumnIndexOrThrow("pg1_relgn");
      final int _cursorIndexOfPw_pg1_age = _cursor.getColumnIndexOrThrow("pg1_age");
      final int _cursorIndexOfPw_pg1_dob = _cursor.getColumnIndexOrThrow("pg1_dob");
      final int _cursorIndexOfPw_pg1_wgt = _cursor.getColumnIndexOrThrow("pg1_wgt");
      final int _cursorIndexOfPw_pg1_migrt = _cursor.getColumnIndexOrThrow("migrt_sts");
      final int _cursorIndexOfPw_apl_bpl = _cursor.getColumnIndexOrThrow("apl_bpl");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfPw_Ht = _cursor.getColumnIndexOrThrow("pw_ht");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfObjInsDt = _cursor.getColumnIndexOrThrow("obj_ins_dt");
      final int _cursorIndexOfObjUpdDt = _cursor.getColumnIndexOrThrow("obj_upd_dt");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfSaveStat = _cursor.getColumnIndexOrThrow("save_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // Sizing the list to the cursor's row count means it does not grow while filling. An empty
      // table gives an empty list, never null.
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        // id alone is checked with isNull, because getLong on a NULL column returns 0. The check
        // keeps a NULL id as a null Long rather than the value 0.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpListVisitDate;
        // getString returns null for a NULL column, so the string fields need no isNull check. A
        // NULL in the table becomes a null field on the object.
        _tmpListVisitDate = _cursor.getString(_cursorIndexOfListVisitDate);
        _item.setLst_vst_date(_tmpListVisitDate);
        final String _tmpCtId;
        _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
        _item.setMct_id(_tmpCtId);
        final String _tmpSlNoRchReg;
        _tmpSlNoRchReg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSlNoRchReg);
        final String _tmpHelthProvNameId;
        _tmpHelthProvNameId = _cursor.getString(_cursorIndexOfHelthProvNameId);
        _item.setHelth_prov_name_id(_tmpHelthProvNameId);
        final String _tmpAshaNameId;
        _tmpAshaNameId = _cursor.getString(_cursorIndexOfAshaNameId);
        _item.setAsha_name_id(_tmpAshaNameId);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setPreg_reg_date(_tmpRegDate);
        final String _tmpPwName;
        _tmpPwName = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPwName);
        final String _tmpHusName;
        _tmpHusName = _cursor.getString(_cursorIndexOfHusName);
        _item.setHus_name(_tmpHusName);
        final String _tmpStCode;
        _tmpStCode = _cursor.getString(_cursorIndexOfStCode);
        _item.setSt_code(_tmpStCode);
        final String _tmpStName;
        _tmpStName = _cursor.getString(_cursorIndexOfStName);
        _item.setSt_name(_tmpStName);
        final String _tmpDtCode;
        _tmpDtCode = _cursor.getString(_cursorIndexOfDtCode);
        _item.setDt_code(_tmpDtCode);
        final String _tmpDtName;
        _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
        _item.setDt_name(_tmpDtName);
        final String _tmpLebel;
        _tmpLebel = _cursor.getString(_cursorIndexOfLebel);
        _item.setLebel(_tmpLebel);
        final String _tmpBkCode;
        _tmpBkCode = _cursor.getString(_cursorIndexOfBkCode);
        _item.setBk_code(_tmpBkCode);
        final String _tmpBkName;
        _tmpBkName = _cursor.getString(_cursorIndexOfBkName);
        _item.setBk_name(_tmpBkName);
        final String _tmpVlCode;
        _tmpVlCode = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVlCode);
        final String _tmpVlName;
        _tmpVlName = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVlName);
        final String _tmpPw_Add;
        _tmpPw_Add = _cursor.getString(_cursorIndexOfPw_Add);
        _item.setPg1_add(_tmpPw_Add);
        final String _tmpPw_pin;
        _tmpPw_pin = _cursor.getString(_cursorIndexOfPw_pin);
        _item.setPg1_pin(_tmpPw_pin);
        final String _tmpPw_mob_no_whom;
        _tmpPw_mob_no_whom = _cursor.getString(_cursorIndexOfPw_mob_no_whom);
        _item.setMob_no_whom(_tmpPw_mob_no_whom);
        final String _tmpPw_mob_no;
        _tmpPw_mob_no = _cursor.getString(_cursorIndexOfPw_mob_no);
        _item.setMob_no(_tmpPw_mob_no);
        final String _tmpPw_jsy_benef;
        _tmpPw_jsy_benef = _cursor.getString(_cursorIndexOfPw_jsy_benef);
        _item.setJsy_benef(_tmpPw_jsy_benef);
        final String _tmpPw_paymnt_rec;
        _tmpPw_paymnt_rec = _cursor.getString(_cursorIndexOfPw_paymnt_rec);
        _item.setPaymnt_rec(_tmpPw_paymnt_rec);
        final String _tmpPw_pg1_cast;
        _tmpPw_pg1_cast = _cursor.getString(_cursorIndexOfPw_pg1_cast);
        _item.setPg1_cast(_tmpPw_pg1_cast);
        final String _tmpPw_pg1_relgn;
        _tmpPw_pg1_relgn = _cursor.getString(_cursorIndexOfPw_pg1_relgn);
        _item.setPg1_relgn(_tmpPw_pg1_relgn);
        final String _tmpPw_pg1_age;
        _tmpPw_pg1_age = _cursor.getString(_cursorIndexOfPw_pg1_age);
        _item.setPg1_age(_tmpPw_pg1_age);
        final String _tmpPw_pg1_dob;
        _tmpPw_pg1_dob = _cursor.getString(_cursorIndexOfPw_pg1_dob);
        _item.setPg1_dob(_tmpPw_pg1_dob);
        final String _tmpPw_pg1_wgt;
        _tmpPw_pg1_wgt = _cursor.getString(_cursorIndexOfPw_pg1_wgt);
        _item.setPg1_wgt(_tmpPw_pg1_wgt);
        final String _tmpPw_pg1_migrt;
        _tmpPw_pg1_migrt = _cursor.getString(_cursorIndexOfPw_pg1_migrt);
        _item.setMigrt_sts(_tmpPw_pg1_migrt);
        final String _tmpPw_apl_bpl;
        _tmpPw_apl_bpl = _cursor.getString(_cursorIndexOfPw_apl_bpl);
        _item.setApl_bpl(_tmpPw_apl_bpl);
        final String _tmpScCode;
        _tmpScCode = _cursor.getString(_cursorIndexOfScCode);
        _item.setSc_code(_tmpScCode);
        final String _tmpScName;
        _tmpScName = _cursor.getString(_cursorIndexOfScName);
        _item.setSc_name(_tmpScName);
        final String _tmpMddsCode;
        _tmpMddsCode = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMddsCode);
        final String _tmpNameE;
        _tmpNameE = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpNameE);
        final String _tmpAnmId;
        _tmpAnmId = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnmId);
        final String _tmpAnmName;
        _tmpAnmName = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnmName);
        final String _tmpAshaId;
        _tmpAshaId = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAshaId);
        final String _tmpAshaName;
        _tmpAshaName = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAshaName);
        final String _tmpFinYear;
        _tmpFinYear = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFinYear);
        final String _tmpPw_Ht;
        _tmpPw_Ht = _cursor.getString(_cursorIndexOfPw_Ht);
        _item.setPw_ht(_tmpPw_Ht);
        final String _tmpUsrCd;
        _tmpUsrCd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsrCd);
        final String _tmpObjInsDt;
        _tmpObjInsDt = _cursor.getString(_cursorIndexOfObjInsDt);
        _item.setObj_ins_dt(_tmpObjInsDt);
        final String _tmpObjUpdDt;
        _tmpObjUpdDt = _cursor.getString(_cursorIndexOfObjUpdDt);
        _item.setObj_upd_dt(_tmpObjUpdDt);
        final String _tmpAppVer;
        _tmpAppVer = _cursor.getString(_cursorIndexOfAppVer);
        _item.setApp_ver(_tmpAppVer);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        _item.setFile_id(_tmpFileId);
        final String _tmpObjDtTm;
        _tmpObjDtTm = _cursor.getString(_cursorIndexOfObjDtTm);
        _item.setObj_dt_tm(_tmpObjDtTm);
        final String _tmpObjImei;
        _tmpObjImei = _cursor.getString(_cursorIndexOfObjImei);
        _item.setObj_imei(_tmpObjImei);
        final String _tmpRchStat;
        _tmpRchStat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRchStat);
        final String _tmpUpdStat;
        _tmpUpdStat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpdStat);
        final String _tmpSaveStat;
        _tmpSaveStat = _cursor.getString(_cursorIndexOfSaveStat);
        _item.setSave_stat(_tmpSaveStat);
        final String _tmpRchId;
        _tmpRchId = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRchId);
        _result.add(_item);
      }
      // The list is complete when returned: every row has already been copied, so the cursor can
      // be closed in the finally block without affecting the result.
      return _result;
    } finally {
      // Runs whether the copy succeeds or throws. The cursor is closed first, then the pooled
      // query object goes back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows by mct_id alone and returns one object for each matching row, across all visit
  // dates and save states. A null mctID yields an empty list.
  @Override
  public List<PWPG1> findByName(String mctID) {
    // Only these 24 columns are read. Fields outside the list, such as id, st_code, file_id,
    // upd_stat and save_stat, are never assigned here and keep whatever a fresh PWPG1 holds.
    final String _sql = "SELECT lst_vst_date, mct_id, sl_no_rch_reg, preg_reg_date, fin_year, pw_name, hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no, jsy_benef, paymnt_rec, pg1_cast, pg1_relgn, pg1_age, pg1_dob, pg1_wgt, apl_bpl, pw_ht, asha_id, asha_name, mdds_code, vl_name FROM mst_pw_pg1_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfListVisitDate = _cursor.getColumnIndexOrThrow("lst_vst_date");
      final int _cursorIndexOfCtId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfHusName = _cursor.getColumnIndexOrThrow("hus_name");
      final int _cursorIndexOfPw_Add = _cursor.getColumnIndexOrThrow("pg1_add");
      final int _cursorIndexOfPw_pin = _cursor.getColumnIndexOrThrow("pg1_pin");
      final int _cursorIndexOfPw_mob_no_whom = _cursor.getColumnIndexOrThrow("mob_no_whom");
      final int _cursorIndexOfPw_mob_no = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfPw_jsy_benef = _cursor.getColumnIndexOrThrow("jsy_benef");
      final int _cursorIndexOfPw_paymnt_rec = _cursor.getColumnIndexOrThrow("paymnt_rec");
      final int _cursorIndexOfPw_pg1_cast = _cursor.getColumnIndexOrThrow("pg1_cast");
      final int _cursorIndexOfPw_pg1_relgn = _cursor.getColumnIndexOrThrow("pg1_relgn");
      final int _cursorIndexOfPw_pg1_age = _cursor.getColumnIndexOrThrow("pg1_age");
      final int _cursorIndexOfPw_pg1_dob = _cursor.getColumnIndexOrThrow("pg1_dob");
      final int _cursorIndexOfPw_pg1_wgt = _cursor.getColumnIndexOrThrow("pg1_wgt");
      final int _cursorIndexOfPw_apl_bpl = _cursor.getColumnIndexOrThrow("apl_bpl");
      final int _cursorIndexOfPw_Ht = _cursor.getColumnIndexOrThrow("pw_ht");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        final String _tmpListVisitDate;
        _tmpListVisitDate = _cursor.getString(_cursorIndexOfListVisitDate);
        _item.setLst_vst_date(_tmpListVisitDate);
        final String _tmpCtId;
        _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
        _item.setMct_id(_tmpCtId);
        final String _tmpSlNoRchReg;
        _tmpSlNoRchReg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSlNoRchReg);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setPreg_reg_date(_tmpRegDate);
        final String _tmpFinYear;
        _tmpFinYear = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFinYear);
        final String _tmpPwName;
        _tmpPwName = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPwName);
        final String _tmpHusName;
        _tmpHusName = _cursor.getString(_cursorIndexOfHusName);
        _item.setHus_name(_tmpHusName);
        final String _tmpPw_Add;
        _tmpPw_Add = _cursor.getString(_cursorIndexOfPw_Add);
        _item.setPg1_add(_tmpPw_Add);
        final String _tmpPw_pin;
        _tmpPw_pin = _cursor.getString(_cursorIndexOfPw_pin);
        _item.setPg1_pin(_tmpPw_pin);
        final String _tmpPw_mob_no_whom;
        _tmpPw_mob_no_whom = _cursor.getString(_cursorIndexOfPw_mob_no_whom);
        _item.setMob_no_whom(_tmpPw_mob_no_whom);
        final String _tmpPw_mob_no;
        _tmpPw_mob_no = _cursor.getString(_cursorIndexOfPw_mob_no);
        _item.setMob_no(_tmpPw_mob_no);
        final String _tmpPw_jsy_benef;
        _tmpPw_jsy_benef = _cursor.getString(_cursorIndexOfPw_jsy_benef);
        _item.setJsy_benef(_tmpPw_jsy_benef);
        final String _tmpPw_paymnt_rec;
        _tmpPw_paymnt_rec = _cursor.getString(_cursorIndexOfPw_paymnt_rec);
        _item.setPaymnt_rec(_tmpPw_paymnt_rec);
        final String _tmpPw_pg1_cast;
        _tmpPw_pg1_cast = _cursor.getString(_cursorIndexOfPw_pg1_cast);
        _item.setPg1_cast(_tmpPw_pg1_cast);
        final String _tmpPw_pg1_relgn;
        _tmpPw_pg1_relgn = _cursor.getString(_cursorIndexOfPw_pg1_relgn);
        _item.setPg1_relgn(_tmpPw_pg1_relgn);
        final String _tmpPw_pg1_age;
        _tmpPw_pg1_age = _cursor.getString(_cursorIndexOfPw_pg1_age);
        _item.setPg1_age(_tmpPw_pg1_age);
        final String _tmpPw_pg1_dob;
        _tmpPw_pg1_dob = _cursor.getString(_cursorIndexOfPw_pg1_dob);
        _item.setPg1_dob(_tmpPw_pg1_dob);
        final String _tmpPw_pg1_wgt;
        _tmpPw_pg1_wgt = _cursor.getString(_cursorIndexOfPw_pg1_wgt);
        _item.setPg1_wgt(_tmpPw_pg1_wgt);
        final String _tmpPw_apl_bpl;
        _tmpPw_apl_bpl = _cursor.getString(_cursorIndexOfPw_apl_bpl);
        _item.setApl_bpl(_tmpPw_apl_bpl);
        final String _tmpPw_Ht;
        _tmpPw_Ht = _cursor.getString(_cursorIndexOfPw_Ht);
        _item.setPw_ht(_tmpPw_Ht);
        final String _tmpAshaId;
        _tmpAshaId = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAshaId);
        final String _tmpAshaName;
        _tmpAshaName = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAshaName);
        final String _tmpMddsCode;
        _tmpMddsCode = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMddsCode);
        final String _tmpVlName;
        _tmpVlName = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVlName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the 24-column read to a single mct_id, visit date and save_stat. If any argument is
  // null, its equality test fails and the list is empty.
  @Override
  public List<PWPG1> getPg1Data(String mctID, String lstVstDate, String saveStatus) {
    final String _sql = "SELECT lst_vst_date, mct_id, sl_no_rch_reg, preg_reg_date, fin_year, pw_name, hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no, jsy_benef, paymnt_rec, pg1_cast, pg1_relgn, pg1_age, pg1_dob, pg1_wgt, apl_bpl, pw_ht, asha_id, asha_name, mdds_code, vl_name FROM mst_pw_pg1_details WHERE mct_id = ? AND lst_vst_date = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctID);
    }
    _argIndex = 2;
    if (lstVstDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lstVstDate);
    }
    _argIndex = 3;
    if (saveStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, saveStatus);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfListVisitDate = _cursor.getColumnIndexOrThrow("lst_vst_date");
      final int _cursorIndexOfCtId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfHusName = _cursor.getColumnIndexOrThrow("hus_name");
      final int _cursorIndexOfPw_Add = _cursor.getColumnIndexOrThrow("pg1_add");
      final int _cursorIndexOfPw_pin = _cursor.getColumnIndexOrThrow("pg1_pin");
      final int _cursorIndexOfPw_mob_no_whom = _cursor.getColumnIndexOrThrow("mob_no_whom");
      final int _cursorIndexOfPw_mob_no = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfPw_jsy_benef = _cursor.getColumnIndexOrThrow("jsy_benef");
      final int _cursorIndexOfPw_paymnt_rec = _cursor.getColumnIndexOrThrow("paymnt_rec");
      final int _cursorIndexOfPw_pg1_cast = _cursor.getColumnIndexOrThrow("pg1_cast");
      final int _cursorIndexOfPw_pg1_relgn = _cursor.getColumnIndexOrThrow("pg1_relgn");
      final int _cursorIndexOfPw_pg1_age = _cursor.getColumnIndexOrThrow("pg1_age");
      final int _cursorIndexOfPw_pg1_dob = _cursor.getColumnIndexOrThrow("pg1_dob");
      final int _cursorIndexOfPw_pg1_wgt = _cursor.getColumnIndexOrThrow("pg1_wgt");
      final int _cursorIndexOfPw_apl_bpl = _cursor.getColumnIndexOrThrow("apl_bpl");
      final int _cursorIndexOfPw_Ht = _cursor.getColumnIndexOrThrow("pw_ht");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        final String _tmpListVisitDate;
        _tmpListVisitDate = _cursor.getString(_cursorIndexOfListVisitDate);
        _item.setLst_vst_date(_tmpListVisitDate);
        final String _tmpCtId;
        _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
        _item.setMct_id(_tmpCtId);
        final String _tmpSlNoRchReg;
        _tmpSlNoRchReg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSlNoRchReg);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setPreg_reg_date(_tmpRegDate);
        final String _tmpFinYear;
        _tmpFinYear = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFinYear);
        final String _tmpPwName;
        _tmpPwName = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPwName);
        final String _tmpHusName;
        _tmpHusName = _cursor.getString(_cursorIndexOfHusName);
        _item.setHus_name(_tmpHusName);
        final String _tmpPw_Add;
        _tmpPw_Add = _cursor.getString(_cursorIndexOfPw_Add);
        _item.setPg1_add(_tmpPw_Add);
        final String _tmpPw_pin;
        _tmpPw_pin = _cursor.getString(_cursorIndexOfPw_pin);
        _item.setPg1_pin(_tmpPw_pin);
        final String _tmpPw_mob_no_whom;
        _tmpPw_mob_no_whom = _cursor.getString(_cursorIndexOfPw_mob_no_whom);
        _item.setMob_no_whom(_tmpPw_mob_no_whom);
        final String _tmpPw_mob_no;
        _tmpPw_mob_no = _cursor.getString(_cursorIndexOfPw_mob_no);
        _item.setMob_no(_tmpPw_mob_no);
        final String _tmpPw_jsy_benef;
        _tmpPw_jsy_benef = _cursor.getString(_cursorIndexOfPw_jsy_benef);
        _item.setJsy_benef(_tmpPw_jsy_benef);
        final String _tmpPw_paymnt_rec;
        _tmpPw_paymnt_rec = _cursor.getString(_cursorIndexOfPw_paymnt_rec);
        _item.setPaymnt_rec(_tmpPw_paymnt_rec);
        final String _tmpPw_pg1_cast;
        _tmpPw_pg1_cast = _cursor.getString(_cursorIndexOfPw_pg1_cast);
        _item.setPg1_cast(_tmpPw_pg1_cast);
        final String _tmpPw_pg1_relgn;
        _tmpPw_pg1_relgn = _cursor.getString(_cursorIndexOfPw_pg1_relgn);
        _item.setPg1_relgn(_tmpPw_pg1_relgn);
        final String _tmpPw_pg1_age;
        _tmpPw_pg1_age = _cursor.getString(_cursorIndexOfPw_pg1_age);
        _item.setPg1_age(_tmpPw_pg1_age);
        final String _tmpPw_pg1_dob;
        _tmpPw_pg1_dob = _cursor.getString(_cursorIndexOfPw_pg1_dob);
        _item.setPg1_dob(_tmpPw_pg1_dob);
        final String _tmpPw_pg1_wgt;
        _tmpPw_pg1_wgt = _cursor.getString(_cursorIndexOfPw_pg1_wgt);
        _item.setPg1_wgt(_tmpPw_pg1_wgt);
        final String _tmpPw_apl_bpl;
        _tmpPw_apl_bpl = _cursor.getString(_cursorIndexOfPw_apl_bpl);
        _item.setApl_bpl(_tmpPw_apl_bpl);
        final String _tmpPw_Ht;
        _tmpPw_Ht = _cursor.getString(_cursorIndexOfPw_Ht);
        _item.setPw_ht(_tmpPw_Ht);
        final String _tmpAshaId;
        _tmpAshaId = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAshaId);
        final String _tmpAshaName;
        _tmpAshaName = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAshaName);
        final String _tmpMddsCode;
        _tmpMddsCode = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMddsCode);
        final String _tmpVlName;
        _tmpVlName = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVlName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same column list as getPg1Data but ignores save_stat, so it returns rows for the
  // mct_id and visit date in every save state.
  @Override
  public List<PWPG1> getPg1Data_edit(String mctID, String lstVstDate) {
    final String _sql = "SELECT lst_vst_date, mct_id, sl_no_rch_reg, preg_reg_date, fin_year, pw_name, hus_name, pg1_add, pg1_pin, mob_no_whom, mob_no, jsy_benef, paymnt_rec, pg1_cast, pg1_relgn, pg1_age, pg1_dob, pg1_wgt, apl_bpl, pw_ht, asha_id, asha_name, mdds_code, vl_name FROM mst_pw_pg1_details WHERE mct_id = ? AND lst_vst_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctID);
    }
    _argIndex = 2;
    if (lstVstDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lstVstDate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfListVisitDate = _cursor.getColumnIndexOrThrow("lst_vst_date");
      final int _cursorIndexOfCtId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfHusName = _cursor.getColumnIndexOrThrow("hus_name");
      final int _cursorIndexOfPw_Add = _cursor.getColumnIndexOrThrow("pg1_add");
      final int _cursorIndexOfPw_pin = _cursor.getColumnIndexOrThrow("pg1_pin");
      final int _cursorIndexOfPw_mob_no_whom = _cursor.getColumnIndexOrThrow("mob_no_whom");
      final int _cursorIndexOfPw_mob_no = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfPw_jsy_benef = _cursor.getColumnIndexOrThrow("jsy_benef");
      final int _cursorIndexOfPw_paymnt_rec = _cursor.getColumnIndexOrThrow("paymnt_rec");
      final int _cursorIndexOfPw_pg1_cast = _cursor.getColumnIndexOrThrow("pg1_cast");
      final int _cursorIndexOfPw_pg1_relgn = _cursor.getColumnIndexOrThrow("pg1_relgn");
      final int _cursorIndexOfPw_pg1_age = _cursor.getColumnIndexOrThrow("pg1_age");
      final int _cursorIndexOfPw_pg1_dob = _cursor.getColumnIndexOrThrow("pg1_dob");
      final int _cursorIndexOfPw_pg1_wgt = _cursor.getColumnIndexOrThrow("pg1_wgt");
      final int _cursorIndexOfPw_apl_bpl = _cursor.getColumnIndexOrThrow("apl_bpl");
      final int _cursorIndexOfPw_Ht = _cursor.getColumnIndexOrThrow("pw_ht");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        final String _tmpListVisitDate;
        _tmpListVisitDate = _cursor.getString(_cursorIndexOfListVisitDate);
        _item.setLst_vst_date(_tmpListVisitDate);
        final String _tmpCtId;
        _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
        _item.setMct_id(_tmpCtId);
        final String _tmpSlNoRchReg;
        _tmpSlNoRchReg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSlNoRchReg);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setPreg_reg_date(_tmpRegDate);
        final String _tmpFinYear;
        _tmpFinYear = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFinYear);
        final String _tmpPwName;
        _tmpPwName = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPwName);
        final String _tmpHusName;
        _tmpHusName = _cursor.getString(_cursorIndexOfHusName);
        _item.setHus_name(_tmpHusName);
        final String _tmpPw_Add;
        _tmpPw_Add = _cursor.getString(_cursorIndexOfPw_Add);
        _item.setPg1_add(_tmpPw_Add);
        final String _tmpPw_pin;
        _tmpPw_pin = _cursor.getString(_cursorIndexOfPw_pin);
        _item.setPg1_pin(_tmpPw_pin);
        final String _tmpPw_mob_no_whom;
        _tmpPw_mob_no_whom = _cursor.getString(_cursorIndexOfPw_mob_no_whom);
        _item.setMob_no_whom(_tmpPw_mob_no_whom);
        final String _tmpPw_mob_no;
        _tmpPw_mob_no = _cursor.getString(_cursorIndexOfPw_mob_no);
        _item.setMob_no(_tmpPw_mob_no);
        final String _tmpPw_jsy_benef;
        _tmpPw_jsy_benef = _cursor.getString(_cursorIndexOfPw_jsy_benef);
        _item.setJsy_benef(_tmpPw_jsy_benef);
        final String _tmpPw_paymnt_rec;
        _tmpPw_paymnt_rec = _cursor.getString(_cursorIndexOfPw_paymnt_rec);
        _item.setPaymnt_rec(_tmpPw_paymnt_rec);
        final String _tmpPw_pg1_cast;
        _tmpPw_pg1_cast = _cursor.getString(_cursorIndexOfPw_pg1_cast);
        _item.setPg1_cast(_tmpPw_pg1_cast);
        final String _tmpPw_pg1_relgn;
        _tmpPw_pg1_relgn = _cursor.getString(_cursorIndexOfPw_pg1_relgn);
        _item.setPg1_relgn(_tmpPw_pg1_relgn);
        final String _tmpPw_pg1_age;
        _tmpPw_pg1_age = _cursor.getString(_cursorIndexOfPw_pg1_age);
        _item.setPg1_age(_tmpPw_pg1_age);
        final String _tmpPw_pg1_dob;
        _tmpPw_pg1_dob = _cursor.getString(_cursorIndexOfPw_pg1_dob);
        _item.setPg1_dob(_tmpPw_pg1_dob);
        final String _tmpPw_pg1_wgt;
        _tmpPw_pg1_wgt = _cursor.getString(_cursorIndexOfPw_pg1_wgt);
        _item.setPg1_wgt(_tmpPw_pg1_wgt);
        final String _tmpPw_apl_bpl;
        _tmpPw_apl_bpl = _cursor.getString(_cursorIndexOfPw_apl_bpl);
        _item.setApl_bpl(_tmpPw_apl_bpl);
        final String _tmpPw_Ht;
        _tmpPw_Ht = _cursor.getString(_cursorIndexOfPw_Ht);
        _item.setPw_ht(_tmpPw_Ht);
        final String _tmpAshaId;
        _tmpAshaId = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAshaId);
        final String _tmpAshaName;
        _tmpAshaName = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAshaName);
        final String _tmpMddsCode;
        _tmpMddsCode = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMddsCode);
        final String _tmpVlName;
        _tmpVlName = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVlName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full 52-column objects for rows matching both upd_stat and save_stat. The rows keep
  // matching until their upd_stat changes, for example through updateUplodStatus or
  // updateUpdStatSrv, so repeated calls return them again until then.
  @Override
  public List<PWPG1> dataUpload(String upd_stat, String save_stat) {
    final String _sql = "SELECT * FROM mst_pw_pg1_details WHERE upd_stat = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (upd_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upd_stat);
    }
    _argIndex = 2;
    if (save_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_stat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Reads the same full set of columns by name as getAll, with id again guarded by isNull so
      // that a NULL stays null instead of becoming 0.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfListVisitDate = _cursor.getColumnIndexOrThrow("lst_vst_date");
      final int _cursorIndexOfCtId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfHelthProvNameId = _cursor.getColumnIndexOrThrow("helth_prov_name_id");
      final int _cursorIndexOfAshaNameId = _cursor.getColumnIndexOrThrow("asha_name_id");
      final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfPwName = _cursor.getColumnIndexOrThrow("pw_name");
      final int _cursorIndexOfHusName = _cursor.getColumnIndexOrThrow("hus_name");
      final int _cursorIndexOfStCode = _cursor.getColumnIndexOrThrow("st_code");
      final int _cursorIndexOfStName = _cursor.getColumnIndexOrThrow("st_name");
      final int _cursorIndexOfDtCode = _cursor.getColumnIndexOrThrow("dt_code");
      final int _cursorIndexOfDtName = _cursor.getColumnIndexOrThrow("dt_name");
      final int _cursorIndexOfLebel = _cursor.getColumnIndexOrThrow("lebel");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfBkName = _cursor.getColumnIndexOrThrow("bk_name");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfVlName = _cursor.getColumnIndexOrThrow("vl_name");
      final int _cursorIndexOfPw_Add = _cursor.getColumnIndexOrThrow("pg1_add");
      final int _cursorIndexOfPw_pin = _cursor.getColumnIndexOrThrow("pg1_pin");
      final int _cursorIndexOfPw_mob_no_whom = _cursor.getColumnIndexOrThrow("mob_no_whom");
      final int _cursorIndexOfPw_mob_no = _cursor.getColumnIndexOrThrow("mob_no");
      final int _cursorIndexOfPw_jsy_benef = _cursor.getColumnIndexOrThrow("jsy_benef");
      final int _cursorIndexOfPw_paymnt_rec = _cursor.getColumnIndexOrThrow("paymnt_rec");
      final int _cursorIndexOfPw_pg1_cast = _cursor.getColumnIndexOrThrow("pg1_cast");
      final int _cursorIndexOfPw_pg1_relgn = _cursor.getColumnIndexOrThrow("pg1_relgn");
      final int _cursorIndexOfPw_pg1_age = _cursor.getColumnIndexOrThrow("pg1_age");
      final int _cursorIndexOfPw_pg1_dob = _cursor.getColumnIndexOrThrow("pg1_dob");
      final int _cursorIndexOfPw_pg1_wgt = _cursor.getColumnIndexOrThrow("pg1_wgt");
      final int _cursorIndexOfPw_pg1_migrt = _cursor.getColumnIndexOrThrow("migrt_sts");
      final int _cursorIndexOfPw_apl_bpl = _cursor.getColumnIndexOrThrow("apl_bpl");
      final int _cursorIndexOfScCode = _cursor.getColumnIndexOrThrow("sc_code");
      final int _cursorIndexOfScName = _cursor.getColumnIndexOrThrow("sc_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfPw_Ht = _cursor.getColumnIndexOrThrow("pw_ht");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfObjInsDt = _cursor.getColumnIndexOrThrow("obj_ins_dt");
      final int _cursorIndexOfObjUpdDt = _cursor.getColumnIndexOrThrow("obj_upd_dt");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfSaveStat = _cursor.getColumnIndexOrThrow("save_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpListVisitDate;
        _tmpListVisitDate = _cursor.getString(_cursorIndexOfListVisitDate);
        _item.setLst_vst_date(_tmpListVisitDate);
        final String _tmpCtId;
        _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
        _item.setMct_id(_tmpCtId);
        final String _tmpSlNoRchReg;
        _tmpSlNoRchReg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSlNoRchReg);
        final String _tmpHelthProvNameId;
        _tmpHelthProvNameId = _cursor.getString(_cursorIndexOfHelthProvNameId);
        _item.setHelth_prov_name_id(_tmpHelthProvNameId);
        final String _tmpAshaNameId;
        _tmpAshaNameId = _cursor.getString(_cursorIndexOfAshaNameId);
        _item.setAsha_name_id(_tmpAshaNameId);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _item.setPreg_reg_date(_tmpRegDate);
        final String _tmpPwName;
        _tmpPwName = _cursor.getString(_cursorIndexOfPwName);
        _item.setPw_name(_tmpPwName);
        final String _tmpHusName;
        _tmpHusName = _cursor.getString(_cursorIndexOfHusName);
        _item.setHus_name(_tmpHusName);
        final String _tmpStCode;
        _tmpStCode = _cursor.getString(_cursorIndexOfStCode);
        _item.setSt_code(_tmpStCode);
        final String _tmpStName;
        _tmpStName = _cursor.getString(_cursorIndexOfStName);
        _item.setSt_name(_tmpStName);
        final String _tmpDtCode;
        _tmpDtCode = _cursor.getString(_cursorIndexOfDtCode);
        _item.setDt_code(_tmpDtCode);
        final String _tmpDtName;
        _tmpDtName = _cursor.getString(_cursorIndexOfDtName);
        _item.setDt_name(_tmpDtName);
        final String _tmpLebel;
        _tmpLebel = _cursor.getString(_cursorIndexOfLebel);
        _item.setLebel(_tmpLebel);
        final String _tmpBkCode;
        _tmpBkCode = _cursor.getString(_cursorIndexOfBkCode);
        _item.setBk_code(_tmpBkCode);
        final String _tmpBkName;
        _tmpBkName = _cursor.getString(_cursorIndexOfBkName);
        _item.setBk_name(_tmpBkName);
        final String _tmpVlCode;
        _tmpVlCode = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVlCode);
        final String _tmpVlName;
        _tmpVlName = _cursor.getString(_cursorIndexOfVlName);
        _item.setVl_name(_tmpVlName);
        final String _tmpPw_Add;
        _tmpPw_Add = _cursor.getString(_cursorIndexOfPw_Add);
        _item.setPg1_add(_tmpPw_Add);
        final String _tmpPw_pin;
        _tmpPw_pin = _cursor.getString(_cursorIndexOfPw_pin);
        _item.setPg1_pin(_tmpPw_pin);
        final String _tmpPw_mob_no_whom;
        _tmpPw_mob_no_whom = _cursor.getString(_cursorIndexOfPw_mob_no_whom);
        _item.setMob_no_whom(_tmpPw_mob_no_whom);
        final String _tmpPw_mob_no;
        _tmpPw_mob_no = _cursor.getString(_cursorIndexOfPw_mob_no);
        _item.setMob_no(_tmpPw_mob_no);
        final String _tmpPw_jsy_benef;
        _tmpPw_jsy_benef = _cursor.getString(_cursorIndexOfPw_jsy_benef);
        _item.setJsy_benef(_tmpPw_jsy_benef);
        final String _tmpPw_paymnt_rec;
        _tmpPw_paymnt_rec = _cursor.getString(_cursorIndexOfPw_paymnt_rec);
        _item.setPaymnt_rec(_tmpPw_paymnt_rec);
        final String _tmpPw_pg1_cast;
        _tmpPw_pg1_cast = _cursor.getString(_cursorIndexOfPw_pg1_cast);
        _item.setPg1_cast(_tmpPw_pg1_cast);
        final String _tmpPw_pg1_relgn;
        _tmpPw_pg1_relgn = _cursor.getString(_cursorIndexOfPw_pg1_relgn);
        _item.setPg1_relgn(_tmpPw_pg1_relgn);
        final String _tmpPw_pg1_age;
        _tmpPw_pg1_age = _cursor.getString(_cursorIndexOfPw_pg1_age);
        _item.setPg1_age(_tmpPw_pg1_age);
        final String _tmpPw_pg1_dob;
        _tmpPw_pg1_dob = _cursor.getString(_cursorIndexOfPw_pg1_dob);
        _item.setPg1_dob(_tmpPw_pg1_dob);
        final String _tmpPw_pg1_wgt;
        _tmpPw_pg1_wgt = _cursor.getString(_cursorIndexOfPw_pg1_wgt);
        _item.setPg1_wgt(_tmpPw_pg1_wgt);
        final String _tmpPw_pg1_migrt;
        _tmpPw_pg1_migrt = _cursor.getString(_cursorIndexOfPw_pg1_migrt);
        _item.setMigrt_sts(_tmpPw_pg1_migrt);
        final String _tmpPw_apl_bpl;
        _tmpPw_apl_bpl = _cursor.getString(_cursorIndexOfPw_apl_bpl);
        _item.setApl_bpl(_tmpPw_apl_bpl);
        final String _tmpScCode;
        _tmpScCode = _cursor.getString(_cursorIndexOfScCode);
        _item.setSc_code(_tmpScCode);
        final String _tmpScName;
        _tmpScName = _cursor.getString(_cursorIndexOfScName);
        _item.setSc_name(_tmpScName);
        final String _tmpMddsCode;
        _tmpMddsCode = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMddsCode);
        final String _tmpNameE;
        _tmpNameE = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpNameE);
        final String _tmpAnmId;
        _tmpAnmId = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnmId);
        final String _tmpAnmName;
        _tmpAnmName = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnmName);
        final String _tmpAshaId;
        _tmpAshaId = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAshaId);
        final String _tmpAshaName;
        _tmpAshaName = _cursor.getString(_cursorIndexOfAshaName);
        _item.setAsha_name(_tmpAshaName);
        final String _tmpFinYear;
        _tmpFinYear = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFinYear);
        final String _tmpPw_Ht;
        _tmpPw_Ht = _cursor.getString(_cursorIndexOfPw_Ht);
        _item.setPw_ht(_tmpPw_Ht);
        final String _tmpUsrCd;
        _tmpUsrCd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsrCd);
        final String _tmpObjInsDt;
        _tmpObjInsDt = _cursor.getString(_cursorIndexOfObjInsDt);
        _item.setObj_ins_dt(_tmpObjInsDt);
        final String _tmpObjUpdDt;
        _tmpObjUpdDt = _cursor.getString(_cursorIndexOfObjUpdDt);
        _item.setObj_upd_dt(_tmpObjUpdDt);
        final String _tmpAppVer;
        _tmpAppVer = _cursor.getString(_cursorIndexOfAppVer);
        _item.setApp_ver(_tmpAppVer);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        _item.setFile_id(_tmpFileId);
        final String _tmpObjDtTm;
        _tmpObjDtTm = _cursor.getString(_cursorIndexOfObjDtTm);
        _item.setObj_dt_tm(_tmpObjDtTm);
        final String _tmpObjImei;
        _tmpObjImei = _cursor.getString(_cursorIndexOfObjImei);
        _item.setObj_imei(_tmpObjImei);
        final String _tmpRchStat;
        _tmpRchStat = _cursor.getString(_cursorIndexOfRchStat);
        _item.setRch_stat(_tmpRchStat);
        final String _tmpUpdStat;
        _tmpUpdStat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpdStat);
        final String _tmpSaveStat;
        _tmpSaveStat = _cursor.getString(_cursorIndexOfSaveStat);
        _item.setSave_stat(_tmpSaveStat);
        final String _tmpRchId;
        _tmpRchId = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The arguments are matched against mct_id and save_stat. Only mct_id is read, so each
  // returned object has just that field set. The list size tells how many rows matched, with 0
  // meaning none.
  @Override
  public List<PWPG1> tableBlnkCheck(String mct_id, String save_stat) {
    final String _sql = "SELECT mct_id FROM mst_pw_pg1_details WHERE mct_id = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (save_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_stat);
    }
    // A null mct_id or save_stat binds NULL, and since = NULL is never true the list comes back
    // empty. That looks the same as having no matching row.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCtId = _cursor.getColumnIndexOrThrow("mct_id");
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        final String _tmpCtId;
        _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
        _item.setMct_id(_tmpCtId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only sl_no_rch_reg for rows matching mct_id and the exact stored preg_reg_date, so each
  // object has just that field set. A null argument yields an empty list.
  @Override
  public List<PWPG1> getPg1SlNoUpdateEdit(String mctID, String pregRegDate) {
    final String _sql = "SELECT sl_no_rch_reg FROM mst_pw_pg1_details WHERE mct_id = ? AND preg_reg_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctID);
    }
    _argIndex = 2;
    if (pregRegDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pregRegDate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final List<PWPG1> _result = new ArrayList<PWPG1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PWPG1 _item;
        _item = new PWPG1();
        final String _tmpSlNoRchReg;
        _tmpSlNoRchReg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSlNoRchReg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
