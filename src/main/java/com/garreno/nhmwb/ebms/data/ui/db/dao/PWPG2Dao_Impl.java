/*
 * Reads and writes rows of the SQLite table mst_pw_pg2_details for the PWPG2Dao interface, using
 * Room's RoomDatabase, shared statements and pooled queries. The constructor sets up one insertion
 * adapter and eight reusable write statements. Each write method acquires its statement, binds its
 * arguments and runs it inside its own transaction. Each read method builds a fresh parameterized
 * query, steps through the cursor and copies the selected columns into new PWPG2 objects. The only
 * shared state is the database handle and those statement holders, and no rows are cached between
 * calls.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every interface method here maps to one SQL statement against mst_pw_pg2_details. The insert
 * column list, the bind indexes, the update texts and the cursor lookups are all written out
 * separately, so a column change has to be carried through each of them by hand. The unchecked
 * suppression covers calls through the insertion adapter field, which is declared without a type
 * argument.
 */
@SuppressWarnings("unchecked")
public final class PWPG2Dao_Impl implements PWPG2Dao {
  /**
   * Database handle supplied by the caller and kept for the life of this object. Every statement,
   * transaction and query in the class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that turns each PWPG2 into one execution of the 47-column INSERT OR REPLACE set up in
   * the constructor. Its bind method fills every placeholder from the entity's getters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPWPG2;

  /**
   * Reusable statement that empties the table. A shared statement is compiled on first acquire and
   * then handed out again. A caller that acquires it while another still holds it gets a
   * separately compiled statement instead of waiting.
   */
  private final SharedSQLiteStatement __deleteStatement;

  /**
   * Statement that deletes only rows whose upd_stat equals its single bound argument.
   */
  private final SharedSQLiteStatement __deleteByUpdStatStatement;

  /**
   * Statement that deletes every row with a given mct_id, whatever its preg_reg_date, upd_stat or
   * save_stat.
   */
  private final SharedSQLiteStatement __deletePWStatement;

  /**
   * Statement behind getPg2Update. It rewrites 24 columns for all rows sharing one mct_id, and its
   * 25 placeholders are numbered by their position in the SQL text, so the mct_id key is
   * placeholder 25.
   */
  private final SharedSQLiteStatement __getPg2UpdateStatement;

  /**
   * Statement that moves rows from one upd_stat value to another in a single pass. The new value
   * is placeholder 1 and the value searched for is placeholder 2.
   */
  private final SharedSQLiteStatement __updateUplodStatusStatement;

  /**
   * Statement that changes sl_no_rch_reg and preg_reg_date together. It finds rows by mct_id plus
   * their current preg_reg_date.
   */
  private final SharedSQLiteStatement __getPg2RegDateUpdateEditStatement;

  /**
   * Statement that rewrites ten columns, pw2_usr_code among them, for rows matching both mct_id
   * and preg_reg_date.
   */
  private final SharedSQLiteStatement __getPg2UpdateEditStatement;

  /**
   * Statement that changes only mother_name, for every row with a given mct_id.
   */
  private final SharedSQLiteStatement __getPg2MotherNameUpdateEditStatement;

  /**
   * Creates every statement holder up front but compiles none of them. Each createQuery below is
   * only used when its statement is first acquired, so constructing this object does no database
   * work.
   */
  public PWPG2Dao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPWPG2 = new EntityInsertionAdapter<PWPG2>(__db) {
      @Override
      public String createQuery() {
        // One placeholder per listed column, 47 in all, and the bind method below must fill them
        // in exactly this order. With OR REPLACE, a new row that collides with an existing one on
        // a unique or primary-key constraint makes SQLite remove the old row and insert the new
        // one instead of failing. Every column of the old row is then replaced, and a field that
        // is null in the PWPG2 becomes NULL.
        return "INSERT OR REPLACE INTO `mst_pw_pg2_details`(`id`,`mct_id`,`sl_no_rch_reg`,`preg_reg_date`,`mother_name`,`lmp_date`,`fin_year`,`edd_date`,`reg_12Wk_preg`,`blood_grp`,`blood_grp_mthr`,`past_ill`,`tot_no_preg`,`lst_preg`,`lst_preg_outcome`,`lst_lst_preg`,`lst_lst_preg_outcome`,`exp_faci_delv`,`place_name`,`vdrl_rpr_test`,`vdrl_rpr_test_dt`,`vdrl_rpr_test_res`,`hiv_scrn_test`,`hiv_scrn_test_dt`,`hiv_scrn_test_res`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`vill_code`,`name_e`,`past_ill_na`,`other_ill`,`pw2_usr_code`,`sid`,`obj_ins_dt`,`obj_upd_dt`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`lst_to_lst_preg_oth`,`lst_preg_oth`,`upd_stat`,`save_stat`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity on the same compiled statement while a list is inserted. Both
      // branches of each check write their index, so all 47 positions are set for every entity and
      // no value from the previous list element can carry over into the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, PWPG2 value) {
        // id is the only column bound as a number. A null id goes in as SQL NULL, and what the
        // table then stores for id depends on its own definition, not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // From here on every field is a String, written with bindString when present and bindNull
        // when absent. The framework's bindString rejects null, which is why each field is checked
        // first.
        if (value.getMct_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMct_id());
        }
        if (value.getSl_no_rch_reg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSl_no_rch_reg());
        }
        // preg_reg_date at index 4 is the second key used by several update and read methods
        // below. Like every date column here it is stored as text, so matches on it are exact
        // string comparisons: two values that differ only in format or padding count as different.
        if (value.getPreg_reg_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreg_reg_date());
        }
        if (value.getMother_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMother_name());
        }
        if (value.getLmp_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLmp_date());
        }
        if (value.getFin_year() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFin_year());
        }
        if (value.getEdd_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEdd_date());
        }
        if (value.getReg_12Wk_preg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReg_12Wk_preg());
        }
        if (value.getBlood_grp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBlood_grp());
        }
        if (value.getBlood_grp_mthr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBlood_grp_mthr());
        }
        if (value.getPast_ill() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPast_ill());
        }
        if (value.getTot_no_preg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTot_no_preg());
        }
        if (value.getLst_preg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLst_preg());
        }
        if (value.getLst_preg_outcome() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLst_preg_outcome());
        }
        if (value.getLst_lst_preg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLst_lst_preg());
        }
        if (value.getLst_lst_preg_outcome() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLst_lst_preg_outcome());
        }
        if (value.getExp_faci_delv() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExp_faci_delv());
        }
        if (value.getPlace_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPlace_name());
        }
        if (value.getVdrl_rpr_test() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVdrl_rpr_test());
        }
        if (value.getVdrl_rpr_test_dt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVdrl_rpr_test_dt());
        }
        if (value.getVdrl_rpr_test_res() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVdrl_rpr_test_res());
        }
        if (value.getHiv_scrn_test() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHiv_scrn_test());
        }
        if (value.getHiv_scrn_test_dt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHiv_scrn_test_dt());
        }
        if (value.getHiv_scrn_test_res() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHiv_scrn_test_res());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAsha_name());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVill_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getName_e());
        }
        if (value.getPast_ill_na() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPast_ill_na());
        }
        if (value.getOther_ill() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOther_ill());
        }
        // pw2_usr_code, index 34, is also written by getPg2UpdateEdit; getPg2Update leaves it
        // unchanged.
        if (value.getPw2_usr_code() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPw2_usr_code());
        }
        if (value.getSid() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSid());
        }
        if (value.getObj_ins_dt() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getObj_ins_dt());
        }
        if (value.getObj_upd_dt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getObj_upd_dt());
        }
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
        if (value.getLst_to_lst_preg_oth() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLst_to_lst_preg_oth());
        }
        if (value.getLst_preg_oth() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getLst_preg_oth());
        }
        // upd_stat at index 45 is the column that deleteByUpdStat, updateUplodStatus and
        // dataUpload select on. The value stored here decides which of those later calls see the
        // row.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getUpd_stat());
        }
        // save_stat at index 46 is matched by getPg2Data, dataUpload and tableBlnkCheck. None of
        // the update statements in this class set it, so within this class only an insert that
        // replaces the row can change it.
        if (value.getSave_stat() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSave_stat());
        }
        // rch_id fills the last placeholder, 47, which must equal the number of question marks in
        // the INSERT text. Adding a column means extending the column list, the placeholders and
        // this sequence together.
        if (value.getRch_id() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getRch_id());
        }
      }
    };
    // Unconditional delete: every row goes, whatever its mct_id or status values.
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_pg2_details";
        return _query;
      }
    };
    this.__deleteByUpdStatStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A bound NULL matches no row here, because SQL equality with NULL is never true. Rows
        // whose upd_stat is NULL therefore cannot be removed through this statement.
        final String _query = "DELETE FROM mst_pw_pg2_details WHERE upd_stat = ?";
        return _query;
      }
    };
    this.__deletePWStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows for one mct_id, including rows that differ by preg_reg_date. That is
        // broader than the update and read methods that key on both mct_id and preg_reg_date.
        final String _query = "DELETE FROM mst_pw_pg2_details WHERE mct_id = ?";
        return _query;
      }
    };
    this.__getPg2UpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets 24 columns but not sl_no_rch_reg, mother_name, pw2_usr_code, upd_stat or save_stat.
        // There is no preg_reg_date condition, so every row with this mct_id receives the same
        // values, preg_reg_date included. The column order differs from the INSERT list (other_ill
        // is ninth here but 33rd there), so the method below numbers its binds by this text, not
        // by the entity layout.
        final String _query = "UPDATE mst_pw_pg2_details SET preg_reg_date = ?, lmp_date = ?, fin_year = ?, edd_date = ?, reg_12Wk_preg = ?, blood_grp = ?, blood_grp_mthr = ?, past_ill = ?, other_ill = ?, tot_no_preg = ?, lst_preg = ?, lst_preg_oth = ?, lst_preg_outcome = ?, lst_lst_preg = ?, lst_to_lst_preg_oth = ?, lst_lst_preg_outcome = ?,exp_faci_delv = ?, place_name = ?, vdrl_rpr_test = ?, vdrl_rpr_test_dt = ?, vdrl_rpr_test_res = ?, hiv_scrn_test = ?, hiv_scrn_test_dt = ?, hiv_scrn_test_res = ? WHERE mct_id = ?";
        return _query;
      }
    };
    this.__updateUplodStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value searched for and the value written live in the same column. A second run with
        // the same arguments therefore finds no rows left to change, unless both arguments are
        // equal, in which case matching rows are rewritten with the value they already hold.
        final String _query = "UPDATE mst_pw_pg2_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    this.__getPg2RegDateUpdateEditStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The old preg_reg_date appears only in the WHERE clause and the new one only in SET. The
        // four placeholders take, in order: the new serial number, the new date, the mct_id and
        // the old date.
        final String _query = "UPDATE mst_pw_pg2_details SET sl_no_rch_reg = ?, preg_reg_date = ? WHERE mct_id = ? AND preg_reg_date = ?";
        return _query;
      }
    };
    this.__getPg2UpdateEditStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // preg_reg_date is part of the key here but is not written. past_ill, other_ill, the
        // earlier-pregnancy columns, exp_faci_delv, place_name and the vdrl_rpr_test columns are
        // not in the SET list and keep their stored values.
        final String _query = "UPDATE mst_pw_pg2_details SET lmp_date = ?, fin_year = ?, edd_date = ?, reg_12Wk_preg = ?, blood_grp = ?, blood_grp_mthr = ?,  hiv_scrn_test = ?, hiv_scrn_test_dt = ?, hiv_scrn_test_res = ?, pw2_usr_code = ? WHERE mct_id = ? AND preg_reg_date = ?";
        return _query;
      }
    };
    this.__getPg2MotherNameUpdateEditStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed only on mct_id, so every row for that id, across all preg_reg_date values,
        // receives the same mother_name.
        final String _query = "UPDATE mst_pw_pg2_details SET mother_name = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes a list of entities as one unit. If any execution throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written, so either all rows land or
   * none do. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(final List<PWPG2> list) {
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, then binds and executes it once per element in list
      // order before releasing it. Because of OR REPLACE, a later element that collides with an
      // earlier one in the same list overwrites it.
      __insertionAdapterOfPWPG2.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open on this
      // thread.
      __db.endTransaction();
    }
  }

  /**
   * Behaves exactly like insert for the same list: one transaction, one adapter pass, full
   * rollback if any row fails.
   */
  @Override
  public void insertAll(final List<PWPG2> pwpg) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWPG2.insert(pwpg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table inside a transaction. Nothing is returned, so a caller cannot tell how many
   * rows were removed.
   */
  @Override
  public void delete() {
    // The statement is acquired before the transaction starts and released only after it ends. It
    // therefore stays reserved for this call the whole time it is in use.
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows affected, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in the finally block after endTransaction, so the shared statement is
      // freed even when execution or the commit throws.
      __deleteStatement.release(_stmt);
    }
  }

  /**
   * Deletes rows by exact upd_stat match. A value that no row holds removes nothing and raises no
   * error.
   */
  @Override
  public void deleteByUpdStat(final String upd_stat) {
    final SupportSQLiteStatement _stmt = __deleteByUpdStatStatement.acquire();
    __db.beginTransaction();
    try {
      // Null becomes SQL NULL, and NULL = NULL is not true in SQL. deleteByUpdStat(null) therefore
      // removes no rows at all, rather than the rows lacking a status.
      if (upd_stat == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, upd_stat);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByUpdStatStatement.release(_stmt);
    }
  }

  /**
   * Deletes every row for one mct_id. A null mctId deletes nothing, for the same NULL-equality
   * reason as in deleteByUpdStat.
   */
  @Override
  public void deletePW(final String mctId) {
    final SupportSQLiteStatement _stmt = __deletePWStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletePWStatement.release(_stmt);
    }
  }

  /**
   * Overwrites 24 columns for all rows with the given mctId in one statement. mctId comes first in
   * the Java parameters, but the SQL places mct_id last, so it is bound at position 25 and the
   * rest follow the SET order: pregRegDate goes to 1, otherIll to 9 and lstPregOth to 12. Passing
   * null for any value stores NULL in that column rather than keeping the old value.
   */
  @Override
  public void getPg2Update(final String mctId, final String pregRegDate, final String lmpDate,
      final String finYear, final String eddDate, final String reg_12Wk_preg,
      final String bloodGrp, final String bloodGrpMthr, final String pastIll,
      final String otherIll, final String totNoPreg, final String lstPreg,
      final String lstPregOth, final String lstPregOutcome, final String lstLstPreg,
      final String lstToLstPregOth, final String lstLstPregOutcome, final String expFaciDelv,
      final String placeName, final String vdrlRprTest, final String vdrlRprTestDt,
      final String vdrlRprTestRes, final String hivScrnTest, final String hivScrnTestDt,
      final String hivScrnTestRes) {
    final SupportSQLiteStatement _stmt = __getPg2UpdateStatement.acquire();
    __db.beginTransaction();
    try {
      // Each block below sets _argIndex explicitly instead of counting up. Reordering the blocks
      // without renumbering them would still bind each value to its intended placeholder, but
      // changing a number would silently move a value into another column.
      int _argIndex = 1;
      if (pregRegDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pregRegDate);
      }
      _argIndex = 2;
      if (lmpDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmpDate);
      }
      _argIndex = 3;
      if (finYear == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, finYear);
      }
      _argIndex = 4;
      if (eddDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eddDate);
      }
      _argIndex = 5;
      if (reg_12Wk_preg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, reg_12Wk_preg);
      }
      _argIndex = 6;
      if (bloodGrp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bloodGrp);
      }
      _argIndex = 7;
      if (bloodGrpMthr == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bloodGrpMthr);
      }
      _argIndex = 8;
      if (pastIll == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pastIll);
      }
      // otherIll fills placeholder 9 because other_ill directly follows past_ill in the SET
      // clause, whereas in the insert column list other_ill is position 33.
      _argIndex = 9;
      if (otherIll == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, otherIll);
      }
      _argIndex = 10;
      if (totNoPreg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, totNoPreg);
      }
      _argIndex = 11;
      if (lstPreg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lstPreg);
      }
      // lstPregOth is bound at 12, between lstPreg and lstPregOutcome, matching its place in the
      // SET text rather than its place in the insert, where it is position 44.
      _argIndex = 12;
      if (lstPregOth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lstPregOth);
      }
      _argIndex = 13;
      if (lstPregOutcome == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lstPregOutcome);
      }
      _argIndex = 14;
      if (lstLstPreg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lstLstPreg);
      }
      _argIndex = 15;
      if (lstToLstPregOth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lstToLstPregOth);
      }
      _argIndex = 16;
      if (lstLstPregOutcome == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lstLstPregOutcome);
      }
      _argIndex = 17;
      if (expFaciDelv == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, expFaciDelv);
      }
      _argIndex = 18;
      if (placeName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, placeName);
      }
      _argIndex = 19;
      if (vdrlRprTest == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, vdrlRprTest);
      }
      _argIndex = 20;
      if (vdrlRprTestDt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, vdrlRprTestDt);
      }
      _argIndex = 21;
      if (vdrlRprTestRes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, vdrlRprTestRes);
      }
      _argIndex = 22;
      if (hivScrnTest == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hivScrnTest);
      }
      _argIndex = 23;
      if (hivScrnTestDt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hivScrnTestDt);
      }
      _argIndex = 24;
      if (hivScrnTestRes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hivScrnTestRes);
      }
      // mctId is bound last because the WHERE clause comes last in the SQL. A null here matches
      // nothing, and the update then silently affects no row.
      _argIndex = 25;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      // The affected-row count is dropped, so an mctId with no stored row looks the same to the
      // caller as a successful update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __getPg2UpdateStatement.release(_stmt);
    }
  }

  /**
   * Replaces one upd_stat value with another across the table: uploadStatus is written and
   * uploadStatus1 is the value looked up. For example, updateUplodStatus("B", "A") turns every row
   * whose upd_stat is "A" into "B" and leaves rows with any other value alone. A null
   * uploadStatus1 matches nothing, while a null uploadStatus with a non-null uploadStatus1 sets
   * the matching rows' upd_stat to NULL.
   */
  @Override
  public void updateUplodStatus(final String uploadStatus, final String uploadStatus1) {
    final SupportSQLiteStatement _stmt = __updateUplodStatusStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uploadStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uploadStatus);
      }
      _argIndex = 2;
      if (uploadStatus1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uploadStatus1);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateUplodStatusStatement.release(_stmt);
    }
  }

  /**
   * Changes a record's serial number and registration date together, finding it by mctId and its
   * current date pregRegDate1 and writing pregRegDate as the new date. Say mctId is "M",
   * slNoRchReg "5", pregRegDate "new" and pregRegDate1 "old": a row (M, old) becomes (M, new) with
   * serial 5, and a row (M, other) is untouched. Afterwards, any call keyed on the date, such as
   * getPg2Data_edit or getPg2UpdateEdit, has to pass the new date to find that row.
   */
  @Override
  public void getPg2RegDateUpdateEdit(final String mctId, final String slNoRchReg,
      final String pregRegDate, final String pregRegDate1) {
    final SupportSQLiteStatement _stmt = __getPg2RegDateUpdateEditStatement.acquire();
    __db.beginTransaction();
    try {
      // Binding follows the SQL text: the two SET values first, then mctId and the old date. That
      // is why mctId, the first Java parameter, goes to position 3.
      int _argIndex = 1;
      if (slNoRchReg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, slNoRchReg);
      }
      _argIndex = 2;
      if (pregRegDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pregRegDate);
      }
      _argIndex = 3;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      // pregRegDate1 feeds only the WHERE clause. If it equals pregRegDate, the call in effect
      // just rewrites sl_no_rch_reg.
      _argIndex = 4;
      if (pregRegDate1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pregRegDate1);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __getPg2RegDateUpdateEditStatement.release(_stmt);
    }
  }

  /**
   * Edits ten columns of the rows matching both mctId and pregRegDate. pregRegDate, the last Java
   * parameter, only selects the rows and is never written. A null argument for any SET column
   * stores NULL there, and a null for either key matches nothing.
   */
  @Override
  public void getPg2UpdateEdit(final String mctId, final String lmpDate, final String finYear,
      final String eddDate, final String reg_12Wk_preg, final String bloodGrp,
      final String bloodGrpMthr, final String hivScrnTest, final String hivScrnTestDt,
      final String hivScrnTestRes, final String pw2UsrCode, final String pregRegDate) {
    final SupportSQLiteStatement _stmt = __getPg2UpdateEditStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (lmpDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmpDate);
      }
      _argIndex = 2;
      if (finYear == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, finYear);
      }
      _argIndex = 3;
      if (eddDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eddDate);
      }
      _argIndex = 4;
      if (reg_12Wk_preg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, reg_12Wk_preg);
      }
      _argIndex = 5;
      if (bloodGrp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bloodGrp);
      }
      _argIndex = 6;
      if (bloodGrpMthr == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bloodGrpMthr);
      }
      _argIndex = 7;
      if (hivScrnTest == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hivScrnTest);
      }
      _argIndex = 8;
      if (hivScrnTestDt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hivScrnTestDt);
      }
      _argIndex = 9;
      if (hivScrnTestRes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hivScrnTestRes);
      }
      // pw2UsrCode fills placeholder 10, the last SET value. This method therefore changes a
      // column that getPg2Update does not touch.
      _argIndex = 10;
      if (pw2UsrCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pw2UsrCode);
      }
      // The two key values take placeholders 11 and 12, in the order mct_id then preg_reg_date, as
      // the WHERE clause lists them.
      _argIndex = 11;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 12;
      if (pregRegDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pregRegDate);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __getPg2UpdateEditStatement.release(_stmt);
    }
  }

  /**
   * Sets mother_name for all rows with mctId, regardless of preg_reg_date. A null motherName
   * stores NULL, and a null mctId matches nothing.
   */
  @Override
  public void getPg2MotherNameUpdateEdit(final String mctId, final String motherName) {
    final SupportSQLiteStatement _stmt = __getPg2MotherNameUpdateEditStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // motherName is bound first because mother_name is the SET value and comes before the WHERE
      // key in the SQL.
      if (motherName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, motherName);
      }
      _argIndex = 2;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __getPg2MotherNameUpdateEditStatement.release(_stmt);
    }
  }

  /**
   * Loads every row with all 47 columns into new PWPG2 objects. There is no ORDER BY, so rows come
   * back in whatever order SQLite returns them. An empty table gives an empty list, not null.
   */
  @Override
  public List<PWPG2> getAll() {
    final String _sql = "SELECT * FROM mst_pw_pg2_details";
    // A pooled query object with zero argument slots. It goes back to Room's pool through release
    // in the finally block and must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any explicit transaction. The cursor opened here is closed in the finally block
    // below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing from the result, so a renamed column fails
      // here instead of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfReg12WkPreg = _cursor.getColumnIndexOrThrow("reg_12Wk_preg");
      final int _cursorIndexOfBloodGrp = _cursor.getColumnIndexOrThrow("blood_grp");
      final int _cursorIndexOfBloodGrpMthr = _cursor.getColumnIndexOrThrow("blood_grp_mthr");
      final int _cursorIndexOfPastIll = _cursor.getColumnIndexOrThrow("past_ill");
      final int _cursorIndexOfTotNoPreg = _cursor.getColumnIndexOrThrow("tot_no_preg");
      final int _cursorIndexOfLstPreg = _cursor.getColumnIndexOrThrow("lst_preg");
      final int _cursorIndexOfLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_preg_outcome");
      final int _cursorIndexOfLstLstPreg = _cursor.getColumnIndexOrThrow("lst_lst_preg");
      final int _cursorIndexOfLstLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_lst_preg_outcome");
      final int _cursorIndexOfExpFaciDelv = _cursor.getColumnIndexOrThrow("exp_faci_delv");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("place_name");
      final int _cursorIndexOfVdrlRprTest = _cursor.getColumnIndexOrThrow("vdrl_rpr_test");
      final int _cursorIndexOfVdrlRprTestDt = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_dt");
      final int _cursorIndexOfVdrlRprTestRes = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_res");
      final int _cursorIndexOfHivScrnTest = _cursor.getColumnIndexOrThrow("hiv_scrn_test");
      final int _cursorIndexOfHivScrnTestDt = _cursor.getColumnIndexOrThrow("hiv_scrn_test_dt");
      final int _cursorIndexOfHivScrnTestRes = _cursor.getColumnIndexOrThrow("hiv_scrn_test_res");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfPastIllNa = _cursor.getColumnIndexOrThrow("past_ill_na");
      final int _cursorIndexOfOtherIll = _cursor.getColumnIndexOrThrow("other_ill");
      final int _cursorIndexOfPw2UsrCode = _cursor.getColumnIndexOrThrow("pw2_usr_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfObjInsDt = _cursor.getColumnIndexOrThrow("obj_ins_dt");
      final int _cursorIndexOfObjUpdDt = _cursor.getColumnIndexOrThrow("obj_upd_dt");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfLstToLstPregOth = _cursor.getColumnIndexOrThrow("lst_to_lst_preg_oth");
      final int _cursorIndexOfLstPregOth = _cursor.getColumnIndexOrThrow("lst_preg_oth");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfSaveStat = _cursor.getColumnIndexOrThrow("save_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // Pre-sized to the row count so the list does not grow during the loop; the capacity does
      // not limit its length.
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final Long _tmpId;
        // id is checked with isNull first because getLong would turn NULL into 0, which looks the
        // same as a stored zero. The String columns use getString, which returns null for NULL
        // directly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        // getString returns the stored text unchanged, with no conversion or trimming, so values
        // come back exactly as they were bound on insert or update.
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no_rch_reg;
        _tmpSl_no_rch_reg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSl_no_rch_reg);
        final String _tmpPreg_reg_date;
        _tmpPreg_reg_date = _cursor.getString(_cursorIndexOfPregRegDate);
        _item.setPreg_reg_date(_tmpPreg_reg_date);
        final String _tmpMother_name;
        _tmpMother_name = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMother_name(_tmpMother_name);
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        final String _tmpFin_year;
        _tmpFin_year = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFin_year);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpReg_12Wk_preg;
        _tmpReg_12Wk_preg = _cursor.getString(_cursorIndexOfReg12WkPreg);
        _item.setReg_12Wk_preg(_tmpReg_12Wk_preg);
        final String _tmpBlood_grp;
        _tmpBlood_grp = _cursor.getString(_cursorIndexOfBloodGrp);
        _item.setBlood_grp(_tmpBlood_grp);
        final String _tmpBlood_grp_mthr;
        _tmpBlood_grp_mthr = _cursor.getString(_cursorIndexOfBloodGrpMthr);
        _item.setBlood_grp_mthr(_tmpBlood_grp_mthr);
        final String _tmpPast_ill;
        _tmpPast_ill = _cursor.getString(_cursorIndexOfPastIll);
        _item.setPast_ill(_tmpPast_ill);
        final String _tmpTot_no_preg;
        _tmpTot_no_preg = _cursor.getString(_cursorIndexOfTotNoPreg);
        _item.setTot_no_preg(_tmpTot_no_preg);
        final String _tmpLst_preg;
        _tmpLst_preg = _cursor.getString(_cursorIndexOfLstPreg);
        _item.setLst_preg(_tmpLst_preg);
        final String _tmpLst_preg_outcome;
        _tmpLst_preg_outcome = _cursor.getString(_cursorIndexOfLstPregOutcome);
        _item.setLst_preg_outcome(_tmpLst_preg_outcome);
        final String _tmpLst_lst_preg;
        _tmpLst_lst_preg = _cursor.getString(_cursorIndexOfLstLstPreg);
        _item.setLst_lst_preg(_tmpLst_lst_preg);
        final String _tmpLst_lst_preg_outcome;
        _tmpLst_lst_preg_outcome = _cursor.getString(_cursorIndexOfLstLstPregOutcome);
        _item.setLst_lst_preg_outcome(_tmpLst_lst_preg_outcome);
        final String _tmpExp_faci_delv;
        _tmpExp_faci_delv = _cursor.getString(_cursorIndexOfExpFaciDelv);
        _item.setExp_faci_delv(_tmpExp_faci_delv);
        final String _tmpPlace_name;
        _tmpPlace_name = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlace_name(_tmpPlace_name);
        final String _tmpVdrl_rpr_test;
        _tmpVdrl_rpr_test = _cursor.getString(_cursorIndexOfVdrlRprTest);
        _item.setVdrl_rpr_test(_tmpVdrl_rpr_test);
        final String _tmpVdrl_rpr_test_dt;
        _tmpVdrl_rpr_test_dt = _cursor.getString(_cursorIndexOfVdrlRprTestDt);
        _item.setVdrl_rpr_test_dt(_tmpVdrl_rpr_test_dt);
        final String _tmpVdrl_rpr_test_res;
        _tmpVdrl_rpr_test_res = _cursor.getString(_cursorIndexOfVdrlRprTestRes);
        _item.setVdrl_rpr_test_res(_tmpVdrl_rpr_test_res);
        final String _tmpHiv_scrn_test;
        _tmpHiv_scrn_test = _cursor.getString(_cursorIndexOfHivScrnTest);
        _item.setHiv_scrn_test(_tmpHiv_scrn_test);
        final String _tmpHiv_scrn_test_dt;
        _tmpHiv_scrn_test_dt = _cursor.getString(_cursorIndexOfHivScrnTestDt);
        _item.setHiv_scrn_test_dt(_tmpHiv_scrn_test_dt);
        final String _tmpHiv_scrn_test_res;
        _tmpHiv_scrn_test_res = _cursor.getString(_cursorIndexOfHivScrnTestRes);
        _item.setHiv_scrn_test_res(_tmpHiv_scrn_test_res);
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
        final String _tmpPast_ill_na;
        _tmpPast_ill_na = _cursor.getString(_cursorIndexOfPastIllNa);
        _item.setPast_ill_na(_tmpPast_ill_na);
        final String _tmpOther_ill;
        _tmpOther_ill = _cursor.getString(_cursorIndexOfOtherIll);
        _item.setOther_ill(_tmpOther_ill);
        final String _tmpPw2_usr_code;
        _tmpPw2_usr_code = _cursor.getString(_cursorIndexOfPw2UsrCode);
        _item.setPw2_usr_code(_tmpPw2_usr_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpObj_ins_dt;
        _tmpObj_ins_dt = _cursor.getString(_cursorIndexOfObjInsDt);
        _item.setObj_ins_dt(_tmpObj_ins_dt);
        final String _tmpObj_upd_dt;
        _tmpObj_upd_dt = _cursor.getString(_cursorIndexOfObjUpdDt);
        _item.setObj_upd_dt(_tmpObj_upd_dt);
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
        final String _tmpLst_to_lst_preg_oth;
        _tmpLst_to_lst_preg_oth = _cursor.getString(_cursorIndexOfLstToLstPregOth);
        _item.setLst_to_lst_preg_oth(_tmpLst_to_lst_preg_oth);
        final String _tmpLst_preg_oth;
        _tmpLst_preg_oth = _cursor.getString(_cursorIndexOfLstPregOth);
        _item.setLst_preg_oth(_tmpLst_preg_oth);
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpSave_stat;
        _tmpSave_stat = _cursor.getString(_cursorIndexOfSaveStat);
        _item.setSave_stat(_tmpSave_stat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        // Each row becomes its own PWPG2 and nothing is merged, so two rows with equal mct_id
        // produce two list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a column lookup or setter
      // throws, so neither stays open after the method exits.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns 29 columns for each row whose mct_id matches. id, anm_id, anm_name, asha_name, name_e,
   * past_ill_na, pw2_usr_code, sid, the four obj_ columns, app_ver, file_id, rch_stat, upd_stat,
   * save_stat and rch_id are not selected. Those fields keep whatever a newly constructed PWPG2
   * holds.
   */
  @Override
  public List<PWPG2> findByName(final String mct_id) {
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, reg_12Wk_preg, blood_grp, blood_grp_mthr, past_ill, other_ill, tot_no_preg, lst_preg, lst_preg_oth, lst_preg_outcome, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name, vdrl_rpr_test, vdrl_rpr_test_dt, vdrl_rpr_test_res, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, vill_code, asha_id FROM mst_pw_pg2_details WHERE mct_id = ?";
    // One argument slot for the single placeholder; the count passed to acquire has to match the
    // question marks in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mct_id binds NULL, which the equality test never matches, so the result is an empty
    // list.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the 29 selected names are looked up. Asking for a column outside the SELECT list,
      // such as id, would throw.
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfReg12WkPreg = _cursor.getColumnIndexOrThrow("reg_12Wk_preg");
      final int _cursorIndexOfBloodGrp = _cursor.getColumnIndexOrThrow("blood_grp");
      final int _cursorIndexOfBloodGrpMthr = _cursor.getColumnIndexOrThrow("blood_grp_mthr");
      final int _cursorIndexOfPastIll = _cursor.getColumnIndexOrThrow("past_ill");
      final int _cursorIndexOfOtherIll = _cursor.getColumnIndexOrThrow("other_ill");
      final int _cursorIndexOfTotNoPreg = _cursor.getColumnIndexOrThrow("tot_no_preg");
      final int _cursorIndexOfLstPreg = _cursor.getColumnIndexOrThrow("lst_preg");
      final int _cursorIndexOfLstPregOth = _cursor.getColumnIndexOrThrow("lst_preg_oth");
      final int _cursorIndexOfLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_preg_outcome");
      final int _cursorIndexOfLstLstPreg = _cursor.getColumnIndexOrThrow("lst_lst_preg");
      final int _cursorIndexOfLstToLstPregOth = _cursor.getColumnIndexOrThrow("lst_to_lst_preg_oth");
      final int _cursorIndexOfLstLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_lst_preg_outcome");
      final int _cursorIndexOfExpFaciDelv = _cursor.getColumnIndexOrThrow("exp_faci_delv");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("place_name");
      final int _cursorIndexOfVdrlRprTest = _cursor.getColumnIndexOrThrow("vdrl_rpr_test");
      final int _cursorIndexOfVdrlRprTestDt = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_dt");
      final int _cursorIndexOfVdrlRprTestRes = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_res");
      final int _cursorIndexOfHivScrnTest = _cursor.getColumnIndexOrThrow("hiv_scrn_test");
      final int _cursorIndexOfHivScrnTestDt = _cursor.getColumnIndexOrThrow("hiv_scrn_test_dt");
      final int _cursorIndexOfHivScrnTestRes = _cursor.getColumnIndexOrThrow("hiv_scrn_test_res");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      // A list is built because the query can match more than one row. A caller that wants a
      // single record has to choose among the entries.
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no_rch_reg;
        _tmpSl_no_rch_reg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSl_no_rch_reg);
        final String _tmpPreg_reg_date;
        _tmpPreg_reg_date = _cursor.getString(_cursorIndexOfPregRegDate);
        _item.setPreg_reg_date(_tmpPreg_reg_date);
        final String _tmpMother_name;
        _tmpMother_name = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMother_name(_tmpMother_name);
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        final String _tmpFin_year;
        _tmpFin_year = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFin_year);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpReg_12Wk_preg;
        _tmpReg_12Wk_preg = _cursor.getString(_cursorIndexOfReg12WkPreg);
        _item.setReg_12Wk_preg(_tmpReg_12Wk_preg);
        final String _tmpBlood_grp;
        _tmpBlood_grp = _cursor.getString(_cursorIndexOfBloodGrp);
        _item.setBlood_grp(_tmpBlood_grp);
        final String _tmpBlood_grp_mthr;
        _tmpBlood_grp_mthr = _cursor.getString(_cursorIndexOfBloodGrpMthr);
        _item.setBlood_grp_mthr(_tmpBlood_grp_mthr);
        final String _tmpPast_ill;
        _tmpPast_ill = _cursor.getString(_cursorIndexOfPastIll);
        _item.setPast_ill(_tmpPast_ill);
        final String _tmpOther_ill;
        _tmpOther_ill = _cursor.getString(_cursorIndexOfOtherIll);
        _item.setOther_ill(_tmpOther_ill);
        final String _tmpTot_no_preg;
        _tmpTot_no_preg = _cursor.getString(_cursorIndexOfTotNoPreg);
        _item.setTot_no_preg(_tmpTot_no_preg);
        final String _tmpLst_preg;
        _tmpLst_preg = _cursor.getString(_cursorIndexOfLstPreg);
        _item.setLst_preg(_tmpLst_preg);
        final String _tmpLst_preg_oth;
        _tmpLst_preg_oth = _cursor.getString(_cursorIndexOfLstPregOth);
        _item.setLst_preg_oth(_tmpLst_preg_oth);
        final String _tmpLst_preg_outcome;
        _tmpLst_preg_outcome = _cursor.getString(_cursorIndexOfLstPregOutcome);
        _item.setLst_preg_outcome(_tmpLst_preg_outcome);
        final String _tmpLst_lst_preg;
        _tmpLst_lst_preg = _cursor.getString(_cursorIndexOfLstLstPreg);
        _item.setLst_lst_preg(_tmpLst_lst_preg);
        final String _tmpLst_to_lst_preg_oth;
        _tmpLst_to_lst_preg_oth = _cursor.getString(_cursorIndexOfLstToLstPregOth);
        _item.setLst_to_lst_preg_oth(_tmpLst_to_lst_preg_oth);
        final String _tmpLst_lst_preg_outcome;
        _tmpLst_lst_preg_outcome = _cursor.getString(_cursorIndexOfLstLstPregOutcome);
        _item.setLst_lst_preg_outcome(_tmpLst_lst_preg_outcome);
        final String _tmpExp_faci_delv;
        _tmpExp_faci_delv = _cursor.getString(_cursorIndexOfExpFaciDelv);
        _item.setExp_faci_delv(_tmpExp_faci_delv);
        final String _tmpPlace_name;
        _tmpPlace_name = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlace_name(_tmpPlace_name);
        final String _tmpVdrl_rpr_test;
        _tmpVdrl_rpr_test = _cursor.getString(_cursorIndexOfVdrlRprTest);
        _item.setVdrl_rpr_test(_tmpVdrl_rpr_test);
        final String _tmpVdrl_rpr_test_dt;
        _tmpVdrl_rpr_test_dt = _cursor.getString(_cursorIndexOfVdrlRprTestDt);
        _item.setVdrl_rpr_test_dt(_tmpVdrl_rpr_test_dt);
        final String _tmpVdrl_rpr_test_res;
        _tmpVdrl_rpr_test_res = _cursor.getString(_cursorIndexOfVdrlRprTestRes);
        _item.setVdrl_rpr_test_res(_tmpVdrl_rpr_test_res);
        final String _tmpHiv_scrn_test;
        _tmpHiv_scrn_test = _cursor.getString(_cursorIndexOfHivScrnTest);
        _item.setHiv_scrn_test(_tmpHiv_scrn_test);
        final String _tmpHiv_scrn_test_dt;
        _tmpHiv_scrn_test_dt = _cursor.getString(_cursorIndexOfHivScrnTestDt);
        _item.setHiv_scrn_test_dt(_tmpHiv_scrn_test_dt);
        final String _tmpHiv_scrn_test_res;
        _tmpHiv_scrn_test_res = _cursor.getString(_cursorIndexOfHivScrnTestRes);
        _item.setHiv_scrn_test_res(_tmpHiv_scrn_test_res);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only mct_id and lmp_date for each row with the given mct_id, leaving every other field
   * of the returned objects unset. When several rows share the mct_id, all of their dates come
   * back, with no ORDER BY to fix their order.
   */
  @Override
  public List<PWPG2> getLMP(final String mct_id) {
    final String _sql = "SELECT mct_id, lmp_date FROM mst_pw_pg2_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same 29-column projection as findByName, but only rows matching mct_id, preg_reg_date
   * and save_stat all at once are returned. A null for any of the three makes the condition fail
   * for every row, giving an empty list.
   */
  @Override
  public List<PWPG2> getPg2Data(final String mct_id, final String preg_reg_date,
      final String save_stat) {
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, reg_12Wk_preg, blood_grp, blood_grp_mthr, past_ill, other_ill, tot_no_preg, lst_preg, lst_preg_oth, lst_preg_outcome, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name, vdrl_rpr_test, vdrl_rpr_test_dt, vdrl_rpr_test_res, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, vill_code, asha_id FROM mst_pw_pg2_details WHERE mct_id = ? AND preg_reg_date = ? AND save_stat = ?";
    // Three argument slots, bound below at positions 1 to 3 in the order of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (preg_reg_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preg_reg_date);
    }
    _argIndex = 3;
    if (save_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_stat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfReg12WkPreg = _cursor.getColumnIndexOrThrow("reg_12Wk_preg");
      final int _cursorIndexOfBloodGrp = _cursor.getColumnIndexOrThrow("blood_grp");
      final int _cursorIndexOfBloodGrpMthr = _cursor.getColumnIndexOrThrow("blood_grp_mthr");
      final int _cursorIndexOfPastIll = _cursor.getColumnIndexOrThrow("past_ill");
      final int _cursorIndexOfOtherIll = _cursor.getColumnIndexOrThrow("other_ill");
      final int _cursorIndexOfTotNoPreg = _cursor.getColumnIndexOrThrow("tot_no_preg");
      final int _cursorIndexOfLstPreg = _cursor.getColumnIndexOrThrow("lst_preg");
      final int _cursorIndexOfLstPregOth = _cursor.getColumnIndexOrThrow("lst_preg_oth");
      final int _cursorIndexOfLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_preg_outcome");
      final int _cursorIndexOfLstLstPreg = _cursor.getColumnIndexOrThrow("lst_lst_preg");
      final int _cursorIndexOfLstToLstPregOth = _cursor.getColumnIndexOrThrow("lst_to_lst_preg_oth");
      final int _cursorIndexOfLstLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_lst_preg_outcome");
      final int _cursorIndexOfExpFaciDelv = _cursor.getColumnIndexOrThrow("exp_faci_delv");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("place_name");
      final int _cursorIndexOfVdrlRprTest = _cursor.getColumnIndexOrThrow("vdrl_rpr_test");
      final int _cursorIndexOfVdrlRprTestDt = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_dt");
      final int _cursorIndexOfVdrlRprTestRes = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_res");
      final int _cursorIndexOfHivScrnTest = _cursor.getColumnIndexOrThrow("hiv_scrn_test");
      final int _cursorIndexOfHivScrnTestDt = _cursor.getColumnIndexOrThrow("hiv_scrn_test_dt");
      final int _cursorIndexOfHivScrnTestRes = _cursor.getColumnIndexOrThrow("hiv_scrn_test_res");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no_rch_reg;
        _tmpSl_no_rch_reg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSl_no_rch_reg);
        final String _tmpPreg_reg_date;
        _tmpPreg_reg_date = _cursor.getString(_cursorIndexOfPregRegDate);
        _item.setPreg_reg_date(_tmpPreg_reg_date);
        final String _tmpMother_name;
        _tmpMother_name = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMother_name(_tmpMother_name);
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        final String _tmpFin_year;
        _tmpFin_year = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFin_year);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpReg_12Wk_preg;
        _tmpReg_12Wk_preg = _cursor.getString(_cursorIndexOfReg12WkPreg);
        _item.setReg_12Wk_preg(_tmpReg_12Wk_preg);
        final String _tmpBlood_grp;
        _tmpBlood_grp = _cursor.getString(_cursorIndexOfBloodGrp);
        _item.setBlood_grp(_tmpBlood_grp);
        final String _tmpBlood_grp_mthr;
        _tmpBlood_grp_mthr = _cursor.getString(_cursorIndexOfBloodGrpMthr);
        _item.setBlood_grp_mthr(_tmpBlood_grp_mthr);
        final String _tmpPast_ill;
        _tmpPast_ill = _cursor.getString(_cursorIndexOfPastIll);
        _item.setPast_ill(_tmpPast_ill);
        final String _tmpOther_ill;
        _tmpOther_ill = _cursor.getString(_cursorIndexOfOtherIll);
        _item.setOther_ill(_tmpOther_ill);
        final String _tmpTot_no_preg;
        _tmpTot_no_preg = _cursor.getString(_cursorIndexOfTotNoPreg);
        _item.setTot_no_preg(_tmpTot_no_preg);
        final String _tmpLst_preg;
        _tmpLst_preg = _cursor.getString(_cursorIndexOfLstPreg);
        _item.setLst_preg(_tmpLst_preg);
        final String _tmpLst_preg_oth;
        _tmpLst_preg_oth = _cursor.getString(_cursorIndexOfLstPregOth);
        _item.setLst_preg_oth(_tmpLst_preg_oth);
        final String _tmpLst_preg_outcome;
        _tmpLst_preg_outcome = _cursor.getString(_cursorIndexOfLstPregOutcome);
        _item.setLst_preg_outcome(_tmpLst_preg_outcome);
        final String _tmpLst_lst_preg;
        _tmpLst_lst_preg = _cursor.getString(_cursorIndexOfLstLstPreg);
        _item.setLst_lst_preg(_tmpLst_lst_preg);
        final String _tmpLst_to_lst_preg_oth;
        _tmpLst_to_lst_preg_oth = _cursor.getString(_cursorIndexOfLstToLstPregOth);
        _item.setLst_to_lst_preg_oth(_tmpLst_to_lst_preg_oth);
        final String _tmpLst_lst_preg_outcome;
        _tmpLst_lst_preg_outcome = _cursor.getString(_cursorIndexOfLstLstPregOutcome);
        _item.setLst_lst_preg_outcome(_tmpLst_lst_preg_outcome);
        final String _tmpExp_faci_delv;
        _tmpExp_faci_delv = _cursor.getString(_cursorIndexOfExpFaciDelv);
        _item.setExp_faci_delv(_tmpExp_faci_delv);
        final String _tmpPlace_name;
        _tmpPlace_name = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlace_name(_tmpPlace_name);
        final String _tmpVdrl_rpr_test;
        _tmpVdrl_rpr_test = _cursor.getString(_cursorIndexOfVdrlRprTest);
        _item.setVdrl_rpr_test(_tmpVdrl_rpr_test);
        final String _tmpVdrl_rpr_test_dt;
        _tmpVdrl_rpr_test_dt = _cursor.getString(_cursorIndexOfVdrlRprTestDt);
        _item.setVdrl_rpr_test_dt(_tmpVdrl_rpr_test_dt);
        final String _tmpVdrl_rpr_test_res;
        _tmpVdrl_rpr_test_res = _cursor.getString(_cursorIndexOfVdrlRprTestRes);
        _item.setVdrl_rpr_test_res(_tmpVdrl_rpr_test_res);
        final String _tmpHiv_scrn_test;
        _tmpHiv_scrn_test = _cursor.getString(_cursorIndexOfHivScrnTest);
        _item.setHiv_scrn_test(_tmpHiv_scrn_test);
        final String _tmpHiv_scrn_test_dt;
        _tmpHiv_scrn_test_dt = _cursor.getString(_cursorIndexOfHivScrnTestDt);
        _item.setHiv_scrn_test_dt(_tmpHiv_scrn_test_dt);
        final String _tmpHiv_scrn_test_res;
        _tmpHiv_scrn_test_res = _cursor.getString(_cursorIndexOfHivScrnTestRes);
        _item.setHiv_scrn_test_res(_tmpHiv_scrn_test_res);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same projection as getPg2Data but without the save_stat condition, so it returns matching rows
   * whatever their save status. After getPg2RegDateUpdateEdit changes a date, this has to be
   * called with the new date to find the row.
   */
  @Override
  public List<PWPG2> getPg2Data_edit(final String mct_id, final String preg_reg_date) {
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, reg_12Wk_preg, blood_grp, blood_grp_mthr, past_ill, other_ill, tot_no_preg, lst_preg, lst_preg_oth, lst_preg_outcome, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name, vdrl_rpr_test, vdrl_rpr_test_dt, vdrl_rpr_test_res, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, vill_code, asha_id FROM mst_pw_pg2_details WHERE mct_id = ? AND preg_reg_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (preg_reg_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preg_reg_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfReg12WkPreg = _cursor.getColumnIndexOrThrow("reg_12Wk_preg");
      final int _cursorIndexOfBloodGrp = _cursor.getColumnIndexOrThrow("blood_grp");
      final int _cursorIndexOfBloodGrpMthr = _cursor.getColumnIndexOrThrow("blood_grp_mthr");
      final int _cursorIndexOfPastIll = _cursor.getColumnIndexOrThrow("past_ill");
      final int _cursorIndexOfOtherIll = _cursor.getColumnIndexOrThrow("other_ill");
      final int _cursorIndexOfTotNoPreg = _cursor.getColumnIndexOrThrow("tot_no_preg");
      final int _cursorIndexOfLstPreg = _cursor.getColumnIndexOrThrow("lst_preg");
      final int _cursorIndexOfLstPregOth = _cursor.getColumnIndexOrThrow("lst_preg_oth");
      final int _cursorIndexOfLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_preg_outcome");
      final int _cursorIndexOfLstLstPreg = _cursor.getColumnIndexOrThrow("lst_lst_preg");
      final int _cursorIndexOfLstToLstPregOth = _cursor.getColumnIndexOrThrow("lst_to_lst_preg_oth");
      final int _cursorIndexOfLstLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_lst_preg_outcome");
      final int _cursorIndexOfExpFaciDelv = _cursor.getColumnIndexOrThrow("exp_faci_delv");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("place_name");
      final int _cursorIndexOfVdrlRprTest = _cursor.getColumnIndexOrThrow("vdrl_rpr_test");
      final int _cursorIndexOfVdrlRprTestDt = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_dt");
      final int _cursorIndexOfVdrlRprTestRes = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_res");
      final int _cursorIndexOfHivScrnTest = _cursor.getColumnIndexOrThrow("hiv_scrn_test");
      final int _cursorIndexOfHivScrnTestDt = _cursor.getColumnIndexOrThrow("hiv_scrn_test_dt");
      final int _cursorIndexOfHivScrnTestRes = _cursor.getColumnIndexOrThrow("hiv_scrn_test_res");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no_rch_reg;
        _tmpSl_no_rch_reg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSl_no_rch_reg);
        final String _tmpPreg_reg_date;
        _tmpPreg_reg_date = _cursor.getString(_cursorIndexOfPregRegDate);
        _item.setPreg_reg_date(_tmpPreg_reg_date);
        final String _tmpMother_name;
        _tmpMother_name = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMother_name(_tmpMother_name);
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        final String _tmpFin_year;
        _tmpFin_year = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFin_year);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpReg_12Wk_preg;
        _tmpReg_12Wk_preg = _cursor.getString(_cursorIndexOfReg12WkPreg);
        _item.setReg_12Wk_preg(_tmpReg_12Wk_preg);
        final String _tmpBlood_grp;
        _tmpBlood_grp = _cursor.getString(_cursorIndexOfBloodGrp);
        _item.setBlood_grp(_tmpBlood_grp);
        final String _tmpBlood_grp_mthr;
        _tmpBlood_grp_mthr = _cursor.getString(_cursorIndexOfBloodGrpMthr);
        _item.setBlood_grp_mthr(_tmpBlood_grp_mthr);
        final String _tmpPast_ill;
        _tmpPast_ill = _cursor.getString(_cursorIndexOfPastIll);
        _item.setPast_ill(_tmpPast_ill);
        final String _tmpOther_ill;
        _tmpOther_ill = _cursor.getString(_cursorIndexOfOtherIll);
        _item.setOther_ill(_tmpOther_ill);
        final String _tmpTot_no_preg;
        _tmpTot_no_preg = _cursor.getString(_cursorIndexOfTotNoPreg);
        _item.setTot_no_preg(_tmpTot_no_preg);
        final String _tmpLst_preg;
        _tmpLst_preg = _cursor.getString(_cursorIndexOfLstPreg);
        _item.setLst_preg(_tmpLst_preg);
        final String _tmpLst_preg_oth;
        _tmpLst_preg_oth = _cursor.getString(_cursorIndexOfLstPregOth);
        _item.setLst_preg_oth(_tmpLst_preg_oth);
        final String _tmpLst_preg_outcome;
        _tmpLst_preg_outcome = _cursor.getString(_cursorIndexOfLstPregOutcome);
        _item.setLst_preg_outcome(_tmpLst_preg_outcome);
        final String _tmpLst_lst_preg;
        _tmpLst_lst_preg = _cursor.getString(_cursorIndexOfLstLstPreg);
        _item.setLst_lst_preg(_tmpLst_lst_preg);
        final String _tmpLst_to_lst_preg_oth;
        _tmpLst_to_lst_preg_oth = _cursor.getString(_cursorIndexOfLstToLstPregOth);
        _item.setLst_to_lst_preg_oth(_tmpLst_to_lst_preg_oth);
        final String _tmpLst_lst_preg_outcome;
        _tmpLst_lst_preg_outcome = _cursor.getString(_cursorIndexOfLstLstPregOutcome);
        _item.setLst_lst_preg_outcome(_tmpLst_lst_preg_outcome);
        final String _tmpExp_faci_delv;
        _tmpExp_faci_delv = _cursor.getString(_cursorIndexOfExpFaciDelv);
        _item.setExp_faci_delv(_tmpExp_faci_delv);
        final String _tmpPlace_name;
        _tmpPlace_name = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlace_name(_tmpPlace_name);
        final String _tmpVdrl_rpr_test;
        _tmpVdrl_rpr_test = _cursor.getString(_cursorIndexOfVdrlRprTest);
        _item.setVdrl_rpr_test(_tmpVdrl_rpr_test);
        final String _tmpVdrl_rpr_test_dt;
        _tmpVdrl_rpr_test_dt = _cursor.getString(_cursorIndexOfVdrlRprTestDt);
        _item.setVdrl_rpr_test_dt(_tmpVdrl_rpr_test_dt);
        final String _tmpVdrl_rpr_test_res;
        _tmpVdrl_rpr_test_res = _cursor.getString(_cursorIndexOfVdrlRprTestRes);
        _item.setVdrl_rpr_test_res(_tmpVdrl_rpr_test_res);
        final String _tmpHiv_scrn_test;
        _tmpHiv_scrn_test = _cursor.getString(_cursorIndexOfHivScrnTest);
        _item.setHiv_scrn_test(_tmpHiv_scrn_test);
        final String _tmpHiv_scrn_test_dt;
        _tmpHiv_scrn_test_dt = _cursor.getString(_cursorIndexOfHivScrnTestDt);
        _item.setHiv_scrn_test_dt(_tmpHiv_scrn_test_dt);
        final String _tmpHiv_scrn_test_res;
        _tmpHiv_scrn_test_res = _cursor.getString(_cursorIndexOfHivScrnTestRes);
        _item.setHiv_scrn_test_res(_tmpHiv_scrn_test_res);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _item.setVill_code(_tmpVill_code);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches just lmp_date for rows matching mct_id and preg_reg_date. The returned objects carry
   * no mct_id, so the caller has to keep track of which record it asked for. The SQL, bindings and
   * mapping are the same as in getLMPdate.
   */
  @Override
  public List<PWPG2> getPg2LMPDate_edit(final String mct_id, final String preg_reg_date) {
    final String _sql = "SELECT lmp_date FROM mst_pw_pg2_details WHERE mct_id = ? AND preg_reg_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (preg_reg_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preg_reg_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects complete rows, id included, whose upd_stat and save_stat both equal the arguments.
   * Unlike the projection queries, it fills all 47 fields, so the returned objects carry every
   * stored column. A null for either status returns an empty list.
   */
  @Override
  public List<PWPG2> dataUpload(final String upd_stat, final String save_stat) {
    final String _sql = "SELECT * FROM mst_pw_pg2_details WHERE upd_stat = ? AND save_stat = ?";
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
      // With SELECT * every table column is in the result, so these 47 lookups succeed as long as
      // the table holds columns with these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfReg12WkPreg = _cursor.getColumnIndexOrThrow("reg_12Wk_preg");
      final int _cursorIndexOfBloodGrp = _cursor.getColumnIndexOrThrow("blood_grp");
      final int _cursorIndexOfBloodGrpMthr = _cursor.getColumnIndexOrThrow("blood_grp_mthr");
      final int _cursorIndexOfPastIll = _cursor.getColumnIndexOrThrow("past_ill");
      final int _cursorIndexOfTotNoPreg = _cursor.getColumnIndexOrThrow("tot_no_preg");
      final int _cursorIndexOfLstPreg = _cursor.getColumnIndexOrThrow("lst_preg");
      final int _cursorIndexOfLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_preg_outcome");
      final int _cursorIndexOfLstLstPreg = _cursor.getColumnIndexOrThrow("lst_lst_preg");
      final int _cursorIndexOfLstLstPregOutcome = _cursor.getColumnIndexOrThrow("lst_lst_preg_outcome");
      final int _cursorIndexOfExpFaciDelv = _cursor.getColumnIndexOrThrow("exp_faci_delv");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("place_name");
      final int _cursorIndexOfVdrlRprTest = _cursor.getColumnIndexOrThrow("vdrl_rpr_test");
      final int _cursorIndexOfVdrlRprTestDt = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_dt");
      final int _cursorIndexOfVdrlRprTestRes = _cursor.getColumnIndexOrThrow("vdrl_rpr_test_res");
      final int _cursorIndexOfHivScrnTest = _cursor.getColumnIndexOrThrow("hiv_scrn_test");
      final int _cursorIndexOfHivScrnTestDt = _cursor.getColumnIndexOrThrow("hiv_scrn_test_dt");
      final int _cursorIndexOfHivScrnTestRes = _cursor.getColumnIndexOrThrow("hiv_scrn_test_res");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVillCode = _cursor.getColumnIndexOrThrow("vill_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfPastIllNa = _cursor.getColumnIndexOrThrow("past_ill_na");
      final int _cursorIndexOfOtherIll = _cursor.getColumnIndexOrThrow("other_ill");
      final int _cursorIndexOfPw2UsrCode = _cursor.getColumnIndexOrThrow("pw2_usr_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfObjInsDt = _cursor.getColumnIndexOrThrow("obj_ins_dt");
      final int _cursorIndexOfObjUpdDt = _cursor.getColumnIndexOrThrow("obj_upd_dt");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfLstToLstPregOth = _cursor.getColumnIndexOrThrow("lst_to_lst_preg_oth");
      final int _cursorIndexOfLstPregOth = _cursor.getColumnIndexOrThrow("lst_preg_oth");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfSaveStat = _cursor.getColumnIndexOrThrow("save_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        // Same NULL-preserving read of id as in getAll: a missing id stays null instead of
        // becoming 0.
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
        final String _tmpSl_no_rch_reg;
        _tmpSl_no_rch_reg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSl_no_rch_reg);
        final String _tmpPreg_reg_date;
        _tmpPreg_reg_date = _cursor.getString(_cursorIndexOfPregRegDate);
        _item.setPreg_reg_date(_tmpPreg_reg_date);
        final String _tmpMother_name;
        _tmpMother_name = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMother_name(_tmpMother_name);
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        final String _tmpFin_year;
        _tmpFin_year = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFin_year);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpReg_12Wk_preg;
        _tmpReg_12Wk_preg = _cursor.getString(_cursorIndexOfReg12WkPreg);
        _item.setReg_12Wk_preg(_tmpReg_12Wk_preg);
        final String _tmpBlood_grp;
        _tmpBlood_grp = _cursor.getString(_cursorIndexOfBloodGrp);
        _item.setBlood_grp(_tmpBlood_grp);
        final String _tmpBlood_grp_mthr;
        _tmpBlood_grp_mthr = _cursor.getString(_cursorIndexOfBloodGrpMthr);
        _item.setBlood_grp_mthr(_tmpBlood_grp_mthr);
        final String _tmpPast_ill;
        _tmpPast_ill = _cursor.getString(_cursorIndexOfPastIll);
        _item.setPast_ill(_tmpPast_ill);
        final String _tmpTot_no_preg;
        _tmpTot_no_preg = _cursor.getString(_cursorIndexOfTotNoPreg);
        _item.setTot_no_preg(_tmpTot_no_preg);
        final String _tmpLst_preg;
        _tmpLst_preg = _cursor.getString(_cursorIndexOfLstPreg);
        _item.setLst_preg(_tmpLst_preg);
        final String _tmpLst_preg_outcome;
        _tmpLst_preg_outcome = _cursor.getString(_cursorIndexOfLstPregOutcome);
        _item.setLst_preg_outcome(_tmpLst_preg_outcome);
        final String _tmpLst_lst_preg;
        _tmpLst_lst_preg = _cursor.getString(_cursorIndexOfLstLstPreg);
        _item.setLst_lst_preg(_tmpLst_lst_preg);
        final String _tmpLst_lst_preg_outcome;
        _tmpLst_lst_preg_outcome = _cursor.getString(_cursorIndexOfLstLstPregOutcome);
        _item.setLst_lst_preg_outcome(_tmpLst_lst_preg_outcome);
        final String _tmpExp_faci_delv;
        _tmpExp_faci_delv = _cursor.getString(_cursorIndexOfExpFaciDelv);
        _item.setExp_faci_delv(_tmpExp_faci_delv);
        final String _tmpPlace_name;
        _tmpPlace_name = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlace_name(_tmpPlace_name);
        final String _tmpVdrl_rpr_test;
        _tmpVdrl_rpr_test = _cursor.getString(_cursorIndexOfVdrlRprTest);
        _item.setVdrl_rpr_test(_tmpVdrl_rpr_test);
        final String _tmpVdrl_rpr_test_dt;
        _tmpVdrl_rpr_test_dt = _cursor.getString(_cursorIndexOfVdrlRprTestDt);
        _item.setVdrl_rpr_test_dt(_tmpVdrl_rpr_test_dt);
        final String _tmpVdrl_rpr_test_res;
        _tmpVdrl_rpr_test_res = _cursor.getString(_cursorIndexOfVdrlRprTestRes);
        _item.setVdrl_rpr_test_res(_tmpVdrl_rpr_test_res);
        final String _tmpHiv_scrn_test;
        _tmpHiv_scrn_test = _cursor.getString(_cursorIndexOfHivScrnTest);
        _item.setHiv_scrn_test(_tmpHiv_scrn_test);
        final String _tmpHiv_scrn_test_dt;
        _tmpHiv_scrn_test_dt = _cursor.getString(_cursorIndexOfHivScrnTestDt);
        _item.setHiv_scrn_test_dt(_tmpHiv_scrn_test_dt);
        final String _tmpHiv_scrn_test_res;
        _tmpHiv_scrn_test_res = _cursor.getString(_cursorIndexOfHivScrnTestRes);
        _item.setHiv_scrn_test_res(_tmpHiv_scrn_test_res);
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
        final String _tmpPast_ill_na;
        _tmpPast_ill_na = _cursor.getString(_cursorIndexOfPastIllNa);
        _item.setPast_ill_na(_tmpPast_ill_na);
        final String _tmpOther_ill;
        _tmpOther_ill = _cursor.getString(_cursorIndexOfOtherIll);
        _item.setOther_ill(_tmpOther_ill);
        final String _tmpPw2_usr_code;
        _tmpPw2_usr_code = _cursor.getString(_cursorIndexOfPw2UsrCode);
        _item.setPw2_usr_code(_tmpPw2_usr_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpObj_ins_dt;
        _tmpObj_ins_dt = _cursor.getString(_cursorIndexOfObjInsDt);
        _item.setObj_ins_dt(_tmpObj_ins_dt);
        final String _tmpObj_upd_dt;
        _tmpObj_upd_dt = _cursor.getString(_cursorIndexOfObjUpdDt);
        _item.setObj_upd_dt(_tmpObj_upd_dt);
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
        final String _tmpLst_to_lst_preg_oth;
        _tmpLst_to_lst_preg_oth = _cursor.getString(_cursorIndexOfLstToLstPregOth);
        _item.setLst_to_lst_preg_oth(_tmpLst_to_lst_preg_oth);
        final String _tmpLst_preg_oth;
        _tmpLst_preg_oth = _cursor.getString(_cursorIndexOfLstPregOth);
        _item.setLst_preg_oth(_tmpLst_preg_oth);
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpSave_stat;
        _tmpSave_stat = _cursor.getString(_cursorIndexOfSaveStat);
        _item.setSave_stat(_tmpSave_stat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Existence check that returns one object per row with the given mct_id and save_stat, each
   * holding only mct_id. An empty list means no such row, and the list size is the number of
   * matches.
   */
  @Override
  public List<PWPG2> tableBlnkCheck(final String mct_id, final String save_stat) {
    final String _sql = "SELECT mct_id FROM mst_pw_pg2_details WHERE mct_id = ? AND save_stat = ?";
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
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
   * Returns lmp_date for rows matching mct_id and preg_reg_date, each in an otherwise unset PWPG2.
   * An empty list means no matching row. An entry whose date is null means the row exists but has
   * no lmp_date stored.
   */
  @Override
  public List<PWPG2> getLMPdate(final String mct_id, final String preg_reg_date) {
    final String _sql = "SELECT lmp_date FROM mst_pw_pg2_details WHERE mct_id = ? AND preg_reg_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (preg_reg_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preg_reg_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final List<PWPG2> _result = new ArrayList<PWPG2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWPG2 _item;
        _item = new PWPG2();
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        _result.add(_item);
      }
      // The finally block runs before control returns, so by the time the caller gets this list
      // the cursor is closed and the pooled query released; the list itself holds no reference to
      // either.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
