/*
 * Stores and reads EcVisit records in the SQLite table mst_ec_vst_details through Room,
 * implementing EcVisitDao over the single RoomDatabase given to the constructor. The constructor
 * prepares one insert adapter and four reusable write statements. Each write method borrows one of
 * these, runs it inside a database transaction and hands it back in a finally block. The four read
 * methods each build a pooled query, bind at most one string argument, and copy every column of
 * each matching row into a new EcVisit. The upd_stat column ties the methods together: rows are
 * deleted, selected or moved from one status value to another by comparing it, and
 * updateUpdStatSrv narrows such a move to one file_id.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on behavior at
 * run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EcVisitDao_Impl implements EcVisitDao {
  // Database that every statement and query in this class runs against. The adapter and the four
  // shared statements are built on the same instance, so their transactions and pooled statements
  // all belong to it.
  private final RoomDatabase __db;

  // Builds and binds the 31-column INSERT OR REPLACE statement shared by insert and insertAll.
  private final EntityInsertionAdapter<EcVisit> __insertionAdapterOfEcVisit;

  // Reusable statement with no WHERE clause, used only by delete to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement behind deleteByUpdStat; it takes one bound status value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  // Reusable statement behind updateUplodStatus; it takes the new status first and the status to
  // match second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  // Reusable statement behind updateUpdStatSrv; both status values are fixed in its SQL and only
  // file_id is bound.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUpdStatSrv;

  // Only creates the statement holders and does not touch the database. Each holder asks for its
  // createQuery string when it first needs a compiled statement.
  public EcVisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One adapter serves every insert call. It compiles the INSERT once and calls bind for each
    // entity in the list it is given.
    this.__insertionAdapterOfEcVisit = new EntityInsertionAdapter<EcVisit>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting with a stored row on a unique or primary key
        // replaces the stored row instead of failing. The order of the column list fixes the
        // parameter numbers used in bind: id is 1, mct_id is 2, and so on up to rch_id at 31. The
        // number of question marks must stay equal to the number of columns listed.
        return "INSERT OR REPLACE INTO `mst_ec_vst_details`(`id`,`mct_id`,`name_wom`,`cur_age_yr`,`reg_dt`,`mdds_code`,`name_e`,`anm_id`,`anm_nm`,`asha_id`,`asha_nm`,`vst_no`,`vst_dt`,`use_fmp_method`,`use_fmp_method_oth`,`msd_prd`,`preg_test_yn`,`preg_test_stat`,`remarks`,`usr_cd`,`cn_bk_code`,`sid`,`vl_code`,`fin_yr`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity. Each of the 31 branches binds either SQL NULL or a value, so every
      // placeholder is set for every row written.
      @Override
      public void bind(SupportSQLiteStatement stmt, EcVisit value) {
        // id is the only numeric column. A null Long is bound as SQL NULL rather than unboxed,
        // because unboxing null would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // Unboxes to a primitive long; for example, an id of 12 is bound as the integer 12 at
          // position 1.
          stmt.bindLong(1, value.getId());
        }
        // The remaining 30 columns are all strings and follow one pattern. A null becomes SQL
        // NULL, and any other value is bound as text at the position that matches its place in the
        // column list.
        if (value.getMct_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMct_id());
        }
        if (value.getName_wom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName_wom());
        }
        if (value.getCur_age_yr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCur_age_yr());
        }
        if (value.getReg_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReg_dt());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_e());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnm_id());
        }
        if (value.getAnm_nm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnm_nm());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAsha_id());
        }
        if (value.getAsha_nm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAsha_nm());
        }
        // vst_no sits at position 12, and getVisitNo sorts on this column.
        if (value.getVst_no() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVst_no());
        }
        if (value.getVst_dt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVst_dt());
        }
        if (value.getUse_fmp_method() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUse_fmp_method());
        }
        if (value.getUse_fmp_method_oth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUse_fmp_method_oth());
        }
        if (value.getMsd_prd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMsd_prd());
        }
        if (value.getPreg_test_yn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPreg_test_yn());
        }
        if (value.getPreg_test_stat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPreg_test_stat());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemarks());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUsr_cd());
        }
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCn_bk_code());
        }
        if (value.getSid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSid());
        }
        if (value.getVl_code() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVl_code());
        }
        if (value.getFin_yr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFin_yr());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getApp_ver());
        }
        // file_id sits at position 26, and updateUpdStatSrv matches on this column.
        if (value.getFile_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRch_stat());
        }
        // upd_stat sits at position 30 and is the status column that the delete, update and
        // dataUpload methods filter on. An entity saved with null here is never matched by their
        // equality tests.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUpd_stat());
        }
        // rch_id is last, at position 31. A column added to the INSERT list needs the next index
        // here and a matching read in each of the four query methods.
        if (value.getRch_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRch_id());
        }
      }
    };
    // Without a WHERE clause, executing this statement removes every row in the table.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_ec_vst_details";
        return _query;
      }
    };
    // A null bound to this placeholder matches no row, because a comparison with NULL is never
    // true in SQL.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_ec_vst_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Placeholder 1 is the value written and placeholder 2 is the value matched. Swapping the
    // arguments would change which rows move and what they become.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_ec_vst_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // The values '0' and '1' are literals in the SQL, so only file_id is bound. Rows whose
    // upd_stat holds anything other than '0' are left alone.
    this.__preparedStmtOfUpdateUpdStatSrv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_ec_vst_details SET upd_stat = '1' WHERE upd_stat = '0' AND file_id = ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every entity is stored or, if any insert
  // throws, none are. An empty list commits a transaction that changes nothing.
  @Override
  public void insertAll(List<EcVisit> ecVisits) {
    // The transaction must be open before the adapter runs, so that all row inserts commit or roll
    // back together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcVisit.insert(ecVisits);
      // Success is marked only after every entity has been bound and executed. If insert throws,
      // this line is skipped and endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal path and the exception path, so the transaction never stays open.
      __db.endTransaction();
    }
  }

  // Does exactly what insertAll does: same adapter, same single transaction, same
  // replace-on-conflict rule.
  @Override
  public void insert(List<EcVisit> ecVisits) {
    __db.beginTransaction();
    try {
      // Entities that collide on a key with rows already stored, or with earlier entities in the
      // same list, replace them. Only the last of the colliding rows is kept.
      __insertionAdapterOfEcVisit.insert(ecVisits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction and returns the shared statement to its holder even if
  // the delete throws.
  @Override
  public void delete() {
    // The statement is acquired before the transaction begins and released in the finally block
    // after the transaction ends, so it is handed back on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used, so callers cannot
      // tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release has to follow endTransaction and must not be skipped, so that later calls can
      // reuse the same compiled statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes every row whose upd_stat equals the argument. For example, passing "1" removes rows
  // stored with "1" and keeps rows with "0" or NULL. A null argument deletes nothing, because the
  // comparison with NULL is never true.
  @Override
  public void deleteByUpdStat(final String upd_stat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUpdStat.acquire();
    __db.beginTransaction();
    try {
      // bindString does not accept null, so null has to be bound through bindNull.
      if (upd_stat == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, upd_stat);
      }
      // The affected row count is discarded, so a call that matched nothing looks the same to the
      // caller as one that deleted rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUpdStat.release(_stmt);
    }
  }

  // Moves all rows from status stat0 to status stat1 in a single statement. For example, stat1 "1"
  // with stat0 "0" turns every row stored with "0" into "1" and leaves other rows alone. A null
  // stat0 changes nothing. A null stat1 sets the matched rows to NULL, after which no equality
  // filter on upd_stat finds them.
  @Override
  public void updateUplodStatus(String stat1, String stat0) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      // The binding order follows the SQL text: stat1 goes to placeholder 1 in the SET clause, and
      // stat0 goes to placeholder 2 in the WHERE clause.
      int _argIndex = 1;
      if (stat1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, stat1);
      }
      // The index is reset explicitly rather than incremented, so each argument is tied to a fixed
      // position.
      _argIndex = 2;
      if (stat0 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, stat0);
      }
      // One UPDATE covers all matching rows, so they either all change or, if it throws, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  // Works like updateUplodStatus with the values fixed at '0' to '1', but only for rows with the
  // given file_id. For example, file_id "F7" turns a row with ('0', "F7") into ('1', "F7") and
  // leaves ('0', "F8") and ('1', "F7") unchanged. A null file_id matches no row.
  @Override
  public void updateUpdStatSrv(String file_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpdStatSrv.acquire();
    __db.beginTransaction();
    try {
      // file_id is the only placeholder, so it is always at position 1.
      int _argIndex = 1;
      if (file_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, file_id);
      }
      // Rows already at '1' are not matched, so calling this again for the same file_id changes
      // nothing more.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUpdStatSrv.release(_stmt);
    }
  }

  // Reads every row and maps each one to a new EcVisit. The SQL has no ORDER BY, so the list
  // follows whatever order SQLite returns. An empty table gives an empty list, never null.
  @Override
  public List<EcVisit> getAll() {
    final String _sql = "SELECT * FROM mst_ec_vst_details";
    // The argument count is zero because the SQL has no placeholder; this count must equal the
    // number of question marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened before the try block, so the finally below runs only once a cursor
    // exists to close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query rather than once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so a result
      // lacking any of these 31 columns fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmNm = _cursor.getColumnIndexOrThrow("anm_nm");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaNm = _cursor.getColumnIndexOrThrow("asha_nm");
      final int _cursorIndexOfVstNo = _cursor.getColumnIndexOrThrow("vst_no");
      final int _cursorIndexOfVstDt = _cursor.getColumnIndexOrThrow("vst_dt");
      final int _cursorIndexOfUseFmpMethod = _cursor.getColumnIndexOrThrow("use_fmp_method");
      final int _cursorIndexOfUseFmpMethodOth = _cursor.getColumnIndexOrThrow("use_fmp_method_oth");
      final int _cursorIndexOfMsdPrd = _cursor.getColumnIndexOrThrow("msd_prd");
      final int _cursorIndexOfPregTestYn = _cursor.getColumnIndexOrThrow("preg_test_yn");
      final int _cursorIndexOfPregTestStat = _cursor.getColumnIndexOrThrow("preg_test_stat");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // The list is pre-sized to the row count the cursor reports, so it does not need to grow
      // while it is filled.
      final List<EcVisit> _result = new ArrayList<EcVisit>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited once and an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final EcVisit _item;
        _item = new EcVisit();
        final Long _tmpId;
        // getLong returns a primitive and cannot represent NULL, so isNull is checked first to
        // keep a missing id as null rather than turning it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        // String columns are copied as they are. On an SQLite cursor, getString yields null for a
        // NULL column, so these reads need no isNull check.
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_nm;
        _tmpAnm_nm = _cursor.getString(_cursorIndexOfAnmNm);
        _item.setAnm_nm(_tmpAnm_nm);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_nm;
        _tmpAsha_nm = _cursor.getString(_cursorIndexOfAshaNm);
        _item.setAsha_nm(_tmpAsha_nm);
        final String _tmpVst_no;
        _tmpVst_no = _cursor.getString(_cursorIndexOfVstNo);
        _item.setVst_no(_tmpVst_no);
        final String _tmpVst_dt;
        _tmpVst_dt = _cursor.getString(_cursorIndexOfVstDt);
        _item.setVst_dt(_tmpVst_dt);
        final String _tmpUse_fmp_method;
        _tmpUse_fmp_method = _cursor.getString(_cursorIndexOfUseFmpMethod);
        _item.setUse_fmp_method(_tmpUse_fmp_method);
        final String _tmpUse_fmp_method_oth;
        _tmpUse_fmp_method_oth = _cursor.getString(_cursorIndexOfUseFmpMethodOth);
        _item.setUse_fmp_method_oth(_tmpUse_fmp_method_oth);
        final String _tmpMsd_prd;
        _tmpMsd_prd = _cursor.getString(_cursorIndexOfMsdPrd);
        _item.setMsd_prd(_tmpMsd_prd);
        final String _tmpPreg_test_yn;
        _tmpPreg_test_yn = _cursor.getString(_cursorIndexOfPregTestYn);
        _item.setPreg_test_yn(_tmpPreg_test_yn);
        final String _tmpPreg_test_stat;
        _tmpPreg_test_stat = _cursor.getString(_cursorIndexOfPregTestStat);
        _item.setPreg_test_stat(_tmpPreg_test_stat);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        _item.setFin_yr(_tmpFin_yr);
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
        // upd_stat is read back as stored, so a row moved by updateUplodStatus or updateUpdStatSrv
        // shows its new value here.
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // The caller receives a new ArrayList built for this call. Changing it does not affect the
      // table.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      // After release, the RoomSQLiteQuery may be handed to another query, so it must not be used
      // again.
      _statement.release();
    }
  }

  @Override
  public List<EcVisit> findByName(String mct_id) {
    final String _sql = "SELECT * FROM mst_ec_vst_details WHERE mct_id = ?";
    // One argument slot is reserved for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the query runs; a placeholder left unbound would be treated as
    // NULL and would match nothing.
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column lookup and row mapping from here on match getAll exactly. A change to the
      // columns or their types has to be made in all four readers to keep them consistent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmNm = _cursor.getColumnIndexOrThrow("anm_nm");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaNm = _cursor.getColumnIndexOrThrow("asha_nm");
      final int _cursorIndexOfVstNo = _cursor.getColumnIndexOrThrow("vst_no");
      final int _cursorIndexOfVstDt = _cursor.getColumnIndexOrThrow("vst_dt");
      final int _cursorIndexOfUseFmpMethod = _cursor.getColumnIndexOrThrow("use_fmp_method");
      final int _cursorIndexOfUseFmpMethodOth = _cursor.getColumnIndexOrThrow("use_fmp_method_oth");
      final int _cursorIndexOfMsdPrd = _cursor.getColumnIndexOrThrow("msd_prd");
      final int _cursorIndexOfPregTestYn = _cursor.getColumnIndexOrThrow("preg_test_yn");
      final int _cursorIndexOfPregTestStat = _cursor.getColumnIndexOrThrow("preg_test_stat");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // The list is sized from getCount, which for a filtered query counts only the matching rows.
      final List<EcVisit> _result = new ArrayList<EcVisit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcVisit _item;
        _item = new EcVisit();
        final Long _tmpId;
        // The same null guard as in getAll keeps a NULL id from becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        // mct_id is copied back from the row itself and equals the argument for every row returned
        // here.
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_nm;
        _tmpAnm_nm = _cursor.getString(_cursorIndexOfAnmNm);
        _item.setAnm_nm(_tmpAnm_nm);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_nm;
        _tmpAsha_nm = _cursor.getString(_cursorIndexOfAshaNm);
        _item.setAsha_nm(_tmpAsha_nm);
        final String _tmpVst_no;
        _tmpVst_no = _cursor.getString(_cursorIndexOfVstNo);
        _item.setVst_no(_tmpVst_no);
        final String _tmpVst_dt;
        _tmpVst_dt = _cursor.getString(_cursorIndexOfVstDt);
        _item.setVst_dt(_tmpVst_dt);
        final String _tmpUse_fmp_method;
        _tmpUse_fmp_method = _cursor.getString(_cursorIndexOfUseFmpMethod);
        _item.setUse_fmp_method(_tmpUse_fmp_method);
        final String _tmpUse_fmp_method_oth;
        _tmpUse_fmp_method_oth = _cursor.getString(_cursorIndexOfUseFmpMethodOth);
        _item.setUse_fmp_method_oth(_tmpUse_fmp_method_oth);
        final String _tmpMsd_prd;
        _tmpMsd_prd = _cursor.getString(_cursorIndexOfMsdPrd);
        _item.setMsd_prd(_tmpMsd_prd);
        final String _tmpPreg_test_yn;
        _tmpPreg_test_yn = _cursor.getString(_cursorIndexOfPregTestYn);
        _item.setPreg_test_yn(_tmpPreg_test_yn);
        final String _tmpPreg_test_stat;
        _tmpPreg_test_stat = _cursor.getString(_cursorIndexOfPregTestStat);
        _item.setPreg_test_stat(_tmpPreg_test_stat);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        _item.setFin_yr(_tmpFin_yr);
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
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // An empty list means no row carries this mct_id.
      return _result;
    } finally {
      // The cursor and the pooled query are cleaned up in the same order as in getAll: close
      // first, then release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EcVisit> getVisitNo(String mct_id) {
    // ORDER BY applies only to vst_no, so rows with equal vst_no values come back in no fixed
    // order relative to each other. Rows with a NULL vst_no come first, because SQLite sorts NULL
    // below every other value in ascending order.
    final String _sql = "SELECT * FROM mst_ec_vst_details WHERE mct_id = ? ORDER BY vst_no";
    // The count of 1 matches the single placeholder for mct_id; the ORDER BY clause adds no
    // argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmNm = _cursor.getColumnIndexOrThrow("anm_nm");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaNm = _cursor.getColumnIndexOrThrow("asha_nm");
      final int _cursorIndexOfVstNo = _cursor.getColumnIndexOrThrow("vst_no");
      final int _cursorIndexOfVstDt = _cursor.getColumnIndexOrThrow("vst_dt");
      final int _cursorIndexOfUseFmpMethod = _cursor.getColumnIndexOrThrow("use_fmp_method");
      final int _cursorIndexOfUseFmpMethodOth = _cursor.getColumnIndexOrThrow("use_fmp_method_oth");
      final int _cursorIndexOfMsdPrd = _cursor.getColumnIndexOrThrow("msd_prd");
      final int _cursorIndexOfPregTestYn = _cursor.getColumnIndexOrThrow("preg_test_yn");
      final int _cursorIndexOfPregTestStat = _cursor.getColumnIndexOrThrow("preg_test_stat");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // The cursor already holds the rows in sorted order, and appending them one by one keeps
      // that order in the list.
      final List<EcVisit> _result = new ArrayList<EcVisit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcVisit _item;
        _item = new EcVisit();
        final Long _tmpId;
        // The id null check here is the same one used in getAll and findByName.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_nm;
        _tmpAnm_nm = _cursor.getString(_cursorIndexOfAnmNm);
        _item.setAnm_nm(_tmpAnm_nm);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_nm;
        _tmpAsha_nm = _cursor.getString(_cursorIndexOfAshaNm);
        _item.setAsha_nm(_tmpAsha_nm);
        final String _tmpVst_no;
        // vst_no is returned as text. Any numeric meaning is left to the caller.
        _tmpVst_no = _cursor.getString(_cursorIndexOfVstNo);
        _item.setVst_no(_tmpVst_no);
        final String _tmpVst_dt;
        _tmpVst_dt = _cursor.getString(_cursorIndexOfVstDt);
        _item.setVst_dt(_tmpVst_dt);
        final String _tmpUse_fmp_method;
        _tmpUse_fmp_method = _cursor.getString(_cursorIndexOfUseFmpMethod);
        _item.setUse_fmp_method(_tmpUse_fmp_method);
        final String _tmpUse_fmp_method_oth;
        _tmpUse_fmp_method_oth = _cursor.getString(_cursorIndexOfUseFmpMethodOth);
        _item.setUse_fmp_method_oth(_tmpUse_fmp_method_oth);
        final String _tmpMsd_prd;
        _tmpMsd_prd = _cursor.getString(_cursorIndexOfMsdPrd);
        _item.setMsd_prd(_tmpMsd_prd);
        final String _tmpPreg_test_yn;
        _tmpPreg_test_yn = _cursor.getString(_cursorIndexOfPregTestYn);
        _item.setPreg_test_yn(_tmpPreg_test_yn);
        final String _tmpPreg_test_stat;
        _tmpPreg_test_stat = _cursor.getString(_cursorIndexOfPregTestStat);
        _item.setPreg_test_stat(_tmpPreg_test_stat);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        _item.setFin_yr(_tmpFin_yr);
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
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // The list order is the sort order of vst_no, so its last element holds the greatest vst_no
      // under that sort.
      return _result;
    } finally {
      // The query object goes back to Room's pool only after the cursor that used it is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EcVisit> dataUpload(String code) {
    final String _sql = "SELECT * FROM mst_ec_vst_details WHERE upd_stat = ?";
    // One slot is reserved for the status value compared in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and the equality test below then matches no row.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // This read runs outside any explicit transaction, so a status change made between this call
    // and a later update is not prevented here.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column names looked up here must match the ones written by the INSERT in the
      // constructor, or this line throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfNameWom = _cursor.getColumnIndexOrThrow("name_wom");
      final int _cursorIndexOfCurAgeYr = _cursor.getColumnIndexOrThrow("cur_age_yr");
      final int _cursorIndexOfRegDt = _cursor.getColumnIndexOrThrow("reg_dt");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmNm = _cursor.getColumnIndexOrThrow("anm_nm");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaNm = _cursor.getColumnIndexOrThrow("asha_nm");
      final int _cursorIndexOfVstNo = _cursor.getColumnIndexOrThrow("vst_no");
      final int _cursorIndexOfVstDt = _cursor.getColumnIndexOrThrow("vst_dt");
      final int _cursorIndexOfUseFmpMethod = _cursor.getColumnIndexOrThrow("use_fmp_method");
      final int _cursorIndexOfUseFmpMethodOth = _cursor.getColumnIndexOrThrow("use_fmp_method_oth");
      final int _cursorIndexOfMsdPrd = _cursor.getColumnIndexOrThrow("msd_prd");
      final int _cursorIndexOfPregTestYn = _cursor.getColumnIndexOrThrow("preg_test_yn");
      final int _cursorIndexOfPregTestStat = _cursor.getColumnIndexOrThrow("preg_test_stat");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfFinYr = _cursor.getColumnIndexOrThrow("fin_yr");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // The capacity is the number of rows whose status matched.
      final List<EcVisit> _result = new ArrayList<EcVisit>(_cursor.getCount());
      // Each returned EcVisit carries its own upd_stat, which equals code for every row selected.
      while(_cursor.moveToNext()) {
        final EcVisit _item;
        _item = new EcVisit();
        final Long _tmpId;
        // A NULL id stays null in the returned entity instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpName_wom;
        _tmpName_wom = _cursor.getString(_cursorIndexOfNameWom);
        _item.setName_wom(_tmpName_wom);
        final String _tmpCur_age_yr;
        _tmpCur_age_yr = _cursor.getString(_cursorIndexOfCurAgeYr);
        _item.setCur_age_yr(_tmpCur_age_yr);
        final String _tmpReg_dt;
        _tmpReg_dt = _cursor.getString(_cursorIndexOfRegDt);
        _item.setReg_dt(_tmpReg_dt);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_nm;
        _tmpAnm_nm = _cursor.getString(_cursorIndexOfAnmNm);
        _item.setAnm_nm(_tmpAnm_nm);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpAsha_nm;
        _tmpAsha_nm = _cursor.getString(_cursorIndexOfAshaNm);
        _item.setAsha_nm(_tmpAsha_nm);
        final String _tmpVst_no;
        _tmpVst_no = _cursor.getString(_cursorIndexOfVstNo);
        _item.setVst_no(_tmpVst_no);
        final String _tmpVst_dt;
        _tmpVst_dt = _cursor.getString(_cursorIndexOfVstDt);
        _item.setVst_dt(_tmpVst_dt);
        final String _tmpUse_fmp_method;
        _tmpUse_fmp_method = _cursor.getString(_cursorIndexOfUseFmpMethod);
        _item.setUse_fmp_method(_tmpUse_fmp_method);
        final String _tmpUse_fmp_method_oth;
        _tmpUse_fmp_method_oth = _cursor.getString(_cursorIndexOfUseFmpMethodOth);
        _item.setUse_fmp_method_oth(_tmpUse_fmp_method_oth);
        final String _tmpMsd_prd;
        _tmpMsd_prd = _cursor.getString(_cursorIndexOfMsdPrd);
        _item.setMsd_prd(_tmpMsd_prd);
        final String _tmpPreg_test_yn;
        _tmpPreg_test_yn = _cursor.getString(_cursorIndexOfPregTestYn);
        _item.setPreg_test_yn(_tmpPreg_test_yn);
        final String _tmpPreg_test_stat;
        _tmpPreg_test_stat = _cursor.getString(_cursorIndexOfPregTestStat);
        _item.setPreg_test_stat(_tmpPreg_test_stat);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpFin_yr;
        _tmpFin_yr = _cursor.getString(_cursorIndexOfFinYr);
        _item.setFin_yr(_tmpFin_yr);
        final String _tmpApp_ver;
        _tmpApp_ver = _cursor.getString(_cursorIndexOfAppVer);
        _item.setApp_ver(_tmpApp_ver);
        final String _tmpFile_id;
        // file_id is returned with each row, which lets a caller group the selected rows and pass
        // a value back to updateUpdStatSrv.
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
        // Reading upd_stat back is the only way the caller sees the status; this method does not
        // change it.
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row has this status.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is never reused
      // while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
