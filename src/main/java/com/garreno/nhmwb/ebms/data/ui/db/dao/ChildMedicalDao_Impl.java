/*
 * Stores and reads child medical visit records in the SQLite table mst_child_medical_details
 * through a Room database, mapping each row to and from a ChildMedical object with 38 columns. The
 * constructor only builds holders for the insert, delete and update SQL. Each write method
 * acquires a compiled statement, binds its arguments, runs it inside a transaction and releases
 * the statement in a finally block. Each read method binds a pooled query, walks the cursor and
 * builds one new ChildMedical per row. The column upd_stat links dataUpload, updateUplodStatus and
 * deleteByUpdStat, which all select rows by exact equality on it.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences unchecked-call warnings. The insertion adapter field is declared with the raw type
 * EntityInsertionAdapter, so passing a List<ChildMedical> to its insert method is an unchecked
 * call.
 */
@SuppressWarnings("unchecked")
public final class ChildMedicalDao_Impl implements ChildMedicalDao {
  /**
   * Database that every statement, query and transaction in this class runs on. The write methods
   * call beginTransaction, setTransactionSuccessful and endTransaction on it, so each write
   * commits or rolls back as one unit.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the per-entity binding below. Both insert and insertAll
   * pass their lists through it, so any change to the column list must be matched by the bind
   * indexes in the same adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChildMedical;

  /**
   * Holder for the statement that removes every row. Its acquire and release calls pair up in
   * delete's finally block, so the compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Holder for the delete that filters on upd_stat. Within this class only deleteByUpdStat uses
   * it, binding the status at index 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * Holder for the delete that filters on mct_ch_id, which deleteCH binds at index 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCH;

  /**
   * Holder for the status rewrite. Its first placeholder is the new upd_stat and its second is the
   * value to match, which is the order updateUplodStatus binds them in.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * Builds the adapter and the statement holders without touching the database. Each createQuery
   * below supplies SQL that is compiled only when a statement is first acquired.
   */
  public ChildMedicalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildMedical = new EntityInsertionAdapter<ChildMedical>(__db) {
      @Override
      public String createQuery() {
        // Each of the 38 placeholders matches the column at the same position in the list, and
        // bind fills them from 1 to 38 in that order. With OR REPLACE, a row that breaks a
        // uniqueness constraint on the table deletes the conflicting existing row and takes its
        // place. Writing an entity again therefore overwrites all of its columns, upd_stat
        // included, instead of throwing.
        return "INSERT OR REPLACE INTO `mst_child_medical_details`(`id`,`mct_ch_id`,`imm_id`,`ch_dob`,`delv_dt`,`sid`,`mdds_code`,`name_e`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`Visit_Date`,`Child_Weight`,`ifa`,`Diarrhoea`,`ORS_Given`,`Diarrhoea_prsnt`,`ORS_Given_prsnt`,`znc_ors`,`Pneumonia_15d`,`Antibiotics_Given`,`penumon_15d_ref`,`Pneumonia_prsnt`,`Antibiotics_Given_prsnt`,`penumon_prsnt_ref`,`Breastfeeding`,`Complentary_Feeding`,`Month_Complentary_Feeding`,`cn_bk_code`,`usr_cd`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`rch_ch_id`,`upd_stat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildMedical value) {
        // Only id is bound as an integer, from a Long. The remaining 37 fields, including
        // Visit_Date and Child_Weight, are bound as text exactly as the object holds them, with no
        // parsing or formatting here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMct_ch_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMct_ch_id());
        }
        if (value.getImm_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImm_id());
        }
        if (value.getCh_dob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCh_dob());
        }
        if (value.getDelv_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelv_dt());
        }
        if (value.getSid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSid());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName_e());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAsha_name());
        }
        if (value.getVisit_Date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVisit_Date());
        }
        // Child weight travels as text in both directions. It is bound with bindString here and
        // read back with getString by the query methods, so the stored form is exactly the
        // caller's string.
        if (value.getChild_Weight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChild_Weight());
        }
        if (value.getIfa() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIfa());
        }
        if (value.getDiarrhoea() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDiarrhoea());
        }
        if (value.getORS_Given() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getORS_Given());
        }
        if (value.getDiarrhoea_prsnt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDiarrhoea_prsnt());
        }
        if (value.getORS_Given_prsnt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getORS_Given_prsnt());
        }
        if (value.getZnc_ors() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZnc_ors());
        }
        if (value.getPneumonia_15d() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPneumonia_15d());
        }
        if (value.getAntibiotics_Given() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAntibiotics_Given());
        }
        if (value.getPenumon_15d_ref() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPenumon_15d_ref());
        }
        if (value.getPneumonia_prsnt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPneumonia_prsnt());
        }
        if (value.getAntibiotics_Given_prsnt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAntibiotics_Given_prsnt());
        }
        if (value.getPenumon_prsnt_ref() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPenumon_prsnt_ref());
        }
        if (value.getBreastfeeding() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBreastfeeding());
        }
        if (value.getComplentary_Feeding() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getComplentary_Feeding());
        }
        if (value.getMonth_Complentary_Feeding() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMonth_Complentary_Feeding());
        }
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCn_bk_code());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUsr_cd());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRch_stat());
        }
        if (value.getRch_ch_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRch_ch_id());
        }
        // upd_stat is bound last, at index 38. The value set here is what dataUpload,
        // deleteByUpdStat and updateUplodStatus later compare with exact string equality, so "0"
        // and " 0" count as different statuses.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUpd_stat());
        }
      }
    };
    // The delete-all query has no placeholders, so delete executes the compiled statement without
    // binding anything.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM mst_child_medical_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact match on upd_stat. Because the value is bound rather than spliced into
        // the SQL, any status string, even one containing quotes, is compared literally.
        final String _query = "DELETE FROM mst_child_medical_details WHERE upd_stat = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCH = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The child id is bound rather than concatenated, so its text is matched literally against
        // mct_ch_id.
        final String _query = "DELETE FROM mst_child_medical_details WHERE mct_ch_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves rows from one status to another in a single statement: every row whose upd_stat
        // equals the second argument gets the first. For example, with upd_stat values "0", "0"
        // and "1", binding "1" then "0" changes two rows and leaves all three at "1".
        String _query = "UPDATE mst_child_medical_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction. If any row fails, endTransaction runs before
   * setTransactionSuccessful is reached, so the database rolls back and none of the list is kept.
   * An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insert(List<ChildMedical> childMedicals) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in list order. When two
      // elements conflict with each other, the later one replaces the earlier because of OR
      // REPLACE.
      __insertionAdapterOfChildMedical.insert(childMedicals);
      // Marks the transaction for commit only after every element has executed. Without this line,
      // endTransaction would roll back every insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction begun above is always closed. This is
      // where the commit or rollback actually takes effect.
      __db.endTransaction();
    }
  }

  /**
   * Takes the same steps as insert, through the same adapter and the same transaction handling, so
   * the two methods store identical results for the same list.
   */
  @Override
  public void insertAll(List<ChildMedical> childMedicals) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildMedical.insert(childMedicals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of the table in one transaction, whatever its upd_stat.
   */
  @Override
  public void delete() {
    // The compiled statement is acquired before the transaction and given back in finally after
    // endTransaction, so the next caller can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is dropped here, so
      // callers cannot tell whether the table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes all rows whose mct_ch_id equals the argument, which can be several rows if more than
   * one row shares that value. A null argument binds NULL, and mct_ch_id = NULL is never true in
   * SQL. In that case nothing is deleted, not even rows whose mct_ch_id is NULL.
   */
  @Override
  public void deleteCH(String mct_ch_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCH.acquire();
    __db.beginTransaction();
    try {
      // Index 1 is bound on every call, replacing whatever value an earlier use left on the shared
      // statement.
      if (mct_ch_id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, mct_ch_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCH.release(_stmt);
    }
  }

  /**
   * Removes every row whose upd_stat equals the argument; rows with any other status, or with
   * upd_stat NULL, stay. A null argument deletes nothing, for the same reason as in deleteCH.
   */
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

  /**
   * The first argument is the new value written into upd_stat, and the second selects the rows to
   * change; swapping them moves the opposite set of rows. If oldstatus is null, no row matches and
   * nothing changes. If only status is null, the matching rows get upd_stat NULL. After that, no
   * call to dataUpload or deleteByUpdStat can select them, because NULL never equals a bound
   * value.
   */
  @Override
  public void updateUplodStatus(String status, String oldstatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      // _argIndex is assigned 2 explicitly below rather than incremented, so each placeholder
      // position is fixed: 1 is the SET value and 2 is the WHERE value.
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      if (oldstatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, oldstatus);
      }
      // Changes all matching rows in one statement inside the transaction, so either every row
      // with oldstatus moves or, on failure, none does.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * Reads the whole table with no filter and no ORDER BY, so the list order is whatever SQLite
   * yields and should not be relied on. Unlike the write methods, it opens no explicit
   * transaction.
   */
  @Override
  public List<ChildMedical> getAll() {
    final String _sql = "SELECT * FROM mst_child_medical_details";
    // Takes a pooled query object sized for zero arguments. It must be released after the cursor
    // is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread, and the returned cursor is read to the
    // end before the method returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once by name before the loop, so every row is read by
      // index. getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one of the
      // 38 names, for example after a schema change that drops a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfChDob = _cursor.getColumnIndexOrThrow("ch_dob");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVisitDate = _cursor.getColumnIndexOrThrow("Visit_Date");
      final int _cursorIndexOfChildWeight = _cursor.getColumnIndexOrThrow("Child_Weight");
      final int _cursorIndexOfIfa = _cursor.getColumnIndexOrThrow("ifa");
      final int _cursorIndexOfDiarrhoea = _cursor.getColumnIndexOrThrow("Diarrhoea");
      final int _cursorIndexOfORSGiven = _cursor.getColumnIndexOrThrow("ORS_Given");
      final int _cursorIndexOfDiarrhoeaPrsnt = _cursor.getColumnIndexOrThrow("Diarrhoea_prsnt");
      final int _cursorIndexOfORSGivenPrsnt = _cursor.getColumnIndexOrThrow("ORS_Given_prsnt");
      final int _cursorIndexOfZncOrs = _cursor.getColumnIndexOrThrow("znc_ors");
      final int _cursorIndexOfPneumonia15d = _cursor.getColumnIndexOrThrow("Pneumonia_15d");
      final int _cursorIndexOfAntibioticsGiven = _cursor.getColumnIndexOrThrow("Antibiotics_Given");
      final int _cursorIndexOfPenumon15dRef = _cursor.getColumnIndexOrThrow("penumon_15d_ref");
      final int _cursorIndexOfPneumoniaPrsnt = _cursor.getColumnIndexOrThrow("Pneumonia_prsnt");
      final int _cursorIndexOfAntibioticsGivenPrsnt = _cursor.getColumnIndexOrThrow("Antibiotics_Given_prsnt");
      final int _cursorIndexOfPenumonPrsntRef = _cursor.getColumnIndexOrThrow("penumon_prsnt_ref");
      final int _cursorIndexOfBreastfeeding = _cursor.getColumnIndexOrThrow("Breastfeeding");
      final int _cursorIndexOfComplentaryFeeding = _cursor.getColumnIndexOrThrow("Complentary_Feeding");
      final int _cursorIndexOfMonthComplentaryFeeding = _cursor.getColumnIndexOrThrow("Month_Complentary_Feeding");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // The list is sized to the cursor's row count up front, so adding rows never grows the
      // backing array.
      final List<ChildMedical> _result = new ArrayList<ChildMedical>(_cursor.getCount());
      // moveToNext starts before the first row. On an empty table the loop never runs, and an
      // empty list, not null, is returned.
      while(_cursor.moveToNext()) {
        final ChildMedical _item;
        _item = new ChildMedical();
        final Long _tmpId;
        // id is the only field checked with isNull first, because getLong on a NULL column yields
        // a number rather than null. The check keeps a stored NULL id as a null Long.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        // Text columns are read with getString directly, and a NULL column comes back as null.
        // Each field therefore reappears as bind stored it, nulls included.
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpImm_id;
        _tmpImm_id = _cursor.getString(_cursorIndexOfImmId);
        _item.setImm_id(_tmpImm_id);
        final String _tmpCh_dob;
        _tmpCh_dob = _cursor.getString(_cursorIndexOfChDob);
        _item.setCh_dob(_tmpCh_dob);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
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
        final String _tmpVisit_Date;
        _tmpVisit_Date = _cursor.getString(_cursorIndexOfVisitDate);
        _item.setVisit_Date(_tmpVisit_Date);
        final String _tmpChild_Weight;
        _tmpChild_Weight = _cursor.getString(_cursorIndexOfChildWeight);
        _item.setChild_Weight(_tmpChild_Weight);
        final String _tmpIfa;
        _tmpIfa = _cursor.getString(_cursorIndexOfIfa);
        _item.setIfa(_tmpIfa);
        final String _tmpDiarrhoea;
        _tmpDiarrhoea = _cursor.getString(_cursorIndexOfDiarrhoea);
        _item.setDiarrhoea(_tmpDiarrhoea);
        final String _tmpORS_Given;
        _tmpORS_Given = _cursor.getString(_cursorIndexOfORSGiven);
        _item.setORS_Given(_tmpORS_Given);
        final String _tmpDiarrhoea_prsnt;
        _tmpDiarrhoea_prsnt = _cursor.getString(_cursorIndexOfDiarrhoeaPrsnt);
        _item.setDiarrhoea_prsnt(_tmpDiarrhoea_prsnt);
        final String _tmpORS_Given_prsnt;
        _tmpORS_Given_prsnt = _cursor.getString(_cursorIndexOfORSGivenPrsnt);
        _item.setORS_Given_prsnt(_tmpORS_Given_prsnt);
        final String _tmpZnc_ors;
        _tmpZnc_ors = _cursor.getString(_cursorIndexOfZncOrs);
        _item.setZnc_ors(_tmpZnc_ors);
        final String _tmpPneumonia_15d;
        _tmpPneumonia_15d = _cursor.getString(_cursorIndexOfPneumonia15d);
        _item.setPneumonia_15d(_tmpPneumonia_15d);
        final String _tmpAntibiotics_Given;
        _tmpAntibiotics_Given = _cursor.getString(_cursorIndexOfAntibioticsGiven);
        _item.setAntibiotics_Given(_tmpAntibiotics_Given);
        final String _tmpPenumon_15d_ref;
        _tmpPenumon_15d_ref = _cursor.getString(_cursorIndexOfPenumon15dRef);
        _item.setPenumon_15d_ref(_tmpPenumon_15d_ref);
        final String _tmpPneumonia_prsnt;
        _tmpPneumonia_prsnt = _cursor.getString(_cursorIndexOfPneumoniaPrsnt);
        _item.setPneumonia_prsnt(_tmpPneumonia_prsnt);
        final String _tmpAntibiotics_Given_prsnt;
        _tmpAntibiotics_Given_prsnt = _cursor.getString(_cursorIndexOfAntibioticsGivenPrsnt);
        _item.setAntibiotics_Given_prsnt(_tmpAntibiotics_Given_prsnt);
        final String _tmpPenumon_prsnt_ref;
        _tmpPenumon_prsnt_ref = _cursor.getString(_cursorIndexOfPenumonPrsntRef);
        _item.setPenumon_prsnt_ref(_tmpPenumon_prsnt_ref);
        final String _tmpBreastfeeding;
        _tmpBreastfeeding = _cursor.getString(_cursorIndexOfBreastfeeding);
        _item.setBreastfeeding(_tmpBreastfeeding);
        final String _tmpComplentary_Feeding;
        _tmpComplentary_Feeding = _cursor.getString(_cursorIndexOfComplentaryFeeding);
        _item.setComplentary_Feeding(_tmpComplentary_Feeding);
        final String _tmpMonth_Complentary_Feeding;
        _tmpMonth_Complentary_Feeding = _cursor.getString(_cursorIndexOfMonthComplentaryFeeding);
        _item.setMonth_Complentary_Feeding(_tmpMonth_Complentary_Feeding);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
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
        final String _tmpRch_ch_id;
        _tmpRch_ch_id = _cursor.getString(_cursorIndexOfRchChId);
        _item.setRch_ch_id(_tmpRch_ch_id);
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        // Every row becomes a fresh ChildMedical, so callers can change the returned objects
        // without affecting the database or the results of other calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a setter throws.
      // The query object goes back to the pool only after the cursor that used it is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChildMedical> findByName(String ch_id, String imm_id) {
    // Both conditions are plain equality tests on mct_ch_id and imm_id, despite the method's name.
    // If either argument is null, that test can never be true, so the method returns an empty list
    // rather than rows with NULL in that column.
    final String _sql = "SELECT * FROM mst_child_medical_details WHERE mct_ch_id =? AND imm_id = ?";
    // Two argument slots are reserved to match the two placeholders: index 1 takes ch_id for
    // mct_ch_id, and index 2 takes imm_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ch_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ch_id);
    }
    _argIndex = 2;
    if (imm_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imm_id);
    }
    // The cursor is mapped exactly as in getAll. The result holds several rows if more than one
    // row has the same pair of values, and is empty, never null, when none match.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfChDob = _cursor.getColumnIndexOrThrow("ch_dob");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVisitDate = _cursor.getColumnIndexOrThrow("Visit_Date");
      final int _cursorIndexOfChildWeight = _cursor.getColumnIndexOrThrow("Child_Weight");
      final int _cursorIndexOfIfa = _cursor.getColumnIndexOrThrow("ifa");
      final int _cursorIndexOfDiarrhoea = _cursor.getColumnIndexOrThrow("Diarrhoea");
      final int _cursorIndexOfORSGiven = _cursor.getColumnIndexOrThrow("ORS_Given");
      final int _cursorIndexOfDiarrhoeaPrsnt = _cursor.getColumnIndexOrThrow("Diarrhoea_prsnt");
      final int _cursorIndexOfORSGivenPrsnt = _cursor.getColumnIndexOrThrow("ORS_Given_prsnt");
      final int _cursorIndexOfZncOrs = _cursor.getColumnIndexOrThrow("znc_ors");
      final int _cursorIndexOfPneumonia15d = _cursor.getColumnIndexOrThrow("Pneumonia_15d");
      final int _cursorIndexOfAntibioticsGiven = _cursor.getColumnIndexOrThrow("Antibiotics_Given");
      final int _cursorIndexOfPenumon15dRef = _cursor.getColumnIndexOrThrow("penumon_15d_ref");
      final int _cursorIndexOfPneumoniaPrsnt = _cursor.getColumnIndexOrThrow("Pneumonia_prsnt");
      final int _cursorIndexOfAntibioticsGivenPrsnt = _cursor.getColumnIndexOrThrow("Antibiotics_Given_prsnt");
      final int _cursorIndexOfPenumonPrsntRef = _cursor.getColumnIndexOrThrow("penumon_prsnt_ref");
      final int _cursorIndexOfBreastfeeding = _cursor.getColumnIndexOrThrow("Breastfeeding");
      final int _cursorIndexOfComplentaryFeeding = _cursor.getColumnIndexOrThrow("Complentary_Feeding");
      final int _cursorIndexOfMonthComplentaryFeeding = _cursor.getColumnIndexOrThrow("Month_Complentary_Feeding");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final List<ChildMedical> _result = new ArrayList<ChildMedical>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildMedical _item;
        _item = new ChildMedical();
        final Long _tmpId;
        // As in getAll, only id goes through isNull, so a NULL id stays null instead of turning
        // into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpImm_id;
        _tmpImm_id = _cursor.getString(_cursorIndexOfImmId);
        _item.setImm_id(_tmpImm_id);
        final String _tmpCh_dob;
        _tmpCh_dob = _cursor.getString(_cursorIndexOfChDob);
        _item.setCh_dob(_tmpCh_dob);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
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
        final String _tmpVisit_Date;
        _tmpVisit_Date = _cursor.getString(_cursorIndexOfVisitDate);
        _item.setVisit_Date(_tmpVisit_Date);
        final String _tmpChild_Weight;
        _tmpChild_Weight = _cursor.getString(_cursorIndexOfChildWeight);
        _item.setChild_Weight(_tmpChild_Weight);
        final String _tmpIfa;
        _tmpIfa = _cursor.getString(_cursorIndexOfIfa);
        _item.setIfa(_tmpIfa);
        final String _tmpDiarrhoea;
        _tmpDiarrhoea = _cursor.getString(_cursorIndexOfDiarrhoea);
        _item.setDiarrhoea(_tmpDiarrhoea);
        final String _tmpORS_Given;
        _tmpORS_Given = _cursor.getString(_cursorIndexOfORSGiven);
        _item.setORS_Given(_tmpORS_Given);
        final String _tmpDiarrhoea_prsnt;
        _tmpDiarrhoea_prsnt = _cursor.getString(_cursorIndexOfDiarrhoeaPrsnt);
        _item.setDiarrhoea_prsnt(_tmpDiarrhoea_prsnt);
        final String _tmpORS_Given_prsnt;
        _tmpORS_Given_prsnt = _cursor.getString(_cursorIndexOfORSGivenPrsnt);
        _item.setORS_Given_prsnt(_tmpORS_Given_prsnt);
        final String _tmpZnc_ors;
        _tmpZnc_ors = _cursor.getString(_cursorIndexOfZncOrs);
        _item.setZnc_ors(_tmpZnc_ors);
        final String _tmpPneumonia_15d;
        _tmpPneumonia_15d = _cursor.getString(_cursorIndexOfPneumonia15d);
        _item.setPneumonia_15d(_tmpPneumonia_15d);
        final String _tmpAntibiotics_Given;
        _tmpAntibiotics_Given = _cursor.getString(_cursorIndexOfAntibioticsGiven);
        _item.setAntibiotics_Given(_tmpAntibiotics_Given);
        final String _tmpPenumon_15d_ref;
        _tmpPenumon_15d_ref = _cursor.getString(_cursorIndexOfPenumon15dRef);
        _item.setPenumon_15d_ref(_tmpPenumon_15d_ref);
        final String _tmpPneumonia_prsnt;
        _tmpPneumonia_prsnt = _cursor.getString(_cursorIndexOfPneumoniaPrsnt);
        _item.setPneumonia_prsnt(_tmpPneumonia_prsnt);
        final String _tmpAntibiotics_Given_prsnt;
        _tmpAntibiotics_Given_prsnt = _cursor.getString(_cursorIndexOfAntibioticsGivenPrsnt);
        _item.setAntibiotics_Given_prsnt(_tmpAntibiotics_Given_prsnt);
        final String _tmpPenumon_prsnt_ref;
        _tmpPenumon_prsnt_ref = _cursor.getString(_cursorIndexOfPenumonPrsntRef);
        _item.setPenumon_prsnt_ref(_tmpPenumon_prsnt_ref);
        final String _tmpBreastfeeding;
        _tmpBreastfeeding = _cursor.getString(_cursorIndexOfBreastfeeding);
        _item.setBreastfeeding(_tmpBreastfeeding);
        final String _tmpComplentary_Feeding;
        _tmpComplentary_Feeding = _cursor.getString(_cursorIndexOfComplentaryFeeding);
        _item.setComplentary_Feeding(_tmpComplentary_Feeding);
        final String _tmpMonth_Complentary_Feeding;
        _tmpMonth_Complentary_Feeding = _cursor.getString(_cursorIndexOfMonthComplentaryFeeding);
        _item.setMonth_Complentary_Feeding(_tmpMonth_Complentary_Feeding);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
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
        final String _tmpRch_ch_id;
        _tmpRch_ch_id = _cursor.getString(_cursorIndexOfRchChId);
        _item.setRch_ch_id(_tmpRch_ch_id);
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose upd_stat equals updStat, mapped the same way as in getAll. It uses the
   * same equality test as updateUplodStatus and deleteByUpdStat, so dataUpload("0") returns the
   * rows that updateUplodStatus("1", "0") would change, provided no write runs between the two
   * calls. The two run in separate transactions, so a row inserted with status "0" in between is
   * changed without having been read. A null updStat returns an empty list.
   */
  @Override
  public List<ChildMedical> dataUpload(String updStat) {
    final String _sql = "SELECT * FROM mst_child_medical_details WHERE upd_stat = ?";
    // One argument slot serves the single placeholder. Binding a status that no row has yields an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (updStat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updStat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved the same way as in getAll. All 38 names must exist in the
      // table, or the lookup throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfImmId = _cursor.getColumnIndexOrThrow("imm_id");
      final int _cursorIndexOfChDob = _cursor.getColumnIndexOrThrow("ch_dob");
      final int _cursorIndexOfDelvDt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfVisitDate = _cursor.getColumnIndexOrThrow("Visit_Date");
      final int _cursorIndexOfChildWeight = _cursor.getColumnIndexOrThrow("Child_Weight");
      final int _cursorIndexOfIfa = _cursor.getColumnIndexOrThrow("ifa");
      final int _cursorIndexOfDiarrhoea = _cursor.getColumnIndexOrThrow("Diarrhoea");
      final int _cursorIndexOfORSGiven = _cursor.getColumnIndexOrThrow("ORS_Given");
      final int _cursorIndexOfDiarrhoeaPrsnt = _cursor.getColumnIndexOrThrow("Diarrhoea_prsnt");
      final int _cursorIndexOfORSGivenPrsnt = _cursor.getColumnIndexOrThrow("ORS_Given_prsnt");
      final int _cursorIndexOfZncOrs = _cursor.getColumnIndexOrThrow("znc_ors");
      final int _cursorIndexOfPneumonia15d = _cursor.getColumnIndexOrThrow("Pneumonia_15d");
      final int _cursorIndexOfAntibioticsGiven = _cursor.getColumnIndexOrThrow("Antibiotics_Given");
      final int _cursorIndexOfPenumon15dRef = _cursor.getColumnIndexOrThrow("penumon_15d_ref");
      final int _cursorIndexOfPneumoniaPrsnt = _cursor.getColumnIndexOrThrow("Pneumonia_prsnt");
      final int _cursorIndexOfAntibioticsGivenPrsnt = _cursor.getColumnIndexOrThrow("Antibiotics_Given_prsnt");
      final int _cursorIndexOfPenumonPrsntRef = _cursor.getColumnIndexOrThrow("penumon_prsnt_ref");
      final int _cursorIndexOfBreastfeeding = _cursor.getColumnIndexOrThrow("Breastfeeding");
      final int _cursorIndexOfComplentaryFeeding = _cursor.getColumnIndexOrThrow("Complentary_Feeding");
      final int _cursorIndexOfMonthComplentaryFeeding = _cursor.getColumnIndexOrThrow("Month_Complentary_Feeding");
      final int _cursorIndexOfCnBkCode = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfRchChId = _cursor.getColumnIndexOrThrow("rch_ch_id");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      // Capacity equals the number of matching rows, so the list never resizes while it fills.
      final List<ChildMedical> _result = new ArrayList<ChildMedical>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildMedical _item;
        _item = new ChildMedical();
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
        final String _tmpImm_id;
        _tmpImm_id = _cursor.getString(_cursorIndexOfImmId);
        _item.setImm_id(_tmpImm_id);
        final String _tmpCh_dob;
        _tmpCh_dob = _cursor.getString(_cursorIndexOfChDob);
        _item.setCh_dob(_tmpCh_dob);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvDt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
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
        final String _tmpVisit_Date;
        _tmpVisit_Date = _cursor.getString(_cursorIndexOfVisitDate);
        _item.setVisit_Date(_tmpVisit_Date);
        final String _tmpChild_Weight;
        _tmpChild_Weight = _cursor.getString(_cursorIndexOfChildWeight);
        _item.setChild_Weight(_tmpChild_Weight);
        final String _tmpIfa;
        _tmpIfa = _cursor.getString(_cursorIndexOfIfa);
        _item.setIfa(_tmpIfa);
        final String _tmpDiarrhoea;
        _tmpDiarrhoea = _cursor.getString(_cursorIndexOfDiarrhoea);
        _item.setDiarrhoea(_tmpDiarrhoea);
        final String _tmpORS_Given;
        _tmpORS_Given = _cursor.getString(_cursorIndexOfORSGiven);
        _item.setORS_Given(_tmpORS_Given);
        final String _tmpDiarrhoea_prsnt;
        _tmpDiarrhoea_prsnt = _cursor.getString(_cursorIndexOfDiarrhoeaPrsnt);
        _item.setDiarrhoea_prsnt(_tmpDiarrhoea_prsnt);
        final String _tmpORS_Given_prsnt;
        _tmpORS_Given_prsnt = _cursor.getString(_cursorIndexOfORSGivenPrsnt);
        _item.setORS_Given_prsnt(_tmpORS_Given_prsnt);
        final String _tmpZnc_ors;
        _tmpZnc_ors = _cursor.getString(_cursorIndexOfZncOrs);
        _item.setZnc_ors(_tmpZnc_ors);
        final String _tmpPneumonia_15d;
        _tmpPneumonia_15d = _cursor.getString(_cursorIndexOfPneumonia15d);
        _item.setPneumonia_15d(_tmpPneumonia_15d);
        final String _tmpAntibiotics_Given;
        _tmpAntibiotics_Given = _cursor.getString(_cursorIndexOfAntibioticsGiven);
        _item.setAntibiotics_Given(_tmpAntibiotics_Given);
        final String _tmpPenumon_15d_ref;
        _tmpPenumon_15d_ref = _cursor.getString(_cursorIndexOfPenumon15dRef);
        _item.setPenumon_15d_ref(_tmpPenumon_15d_ref);
        final String _tmpPneumonia_prsnt;
        _tmpPneumonia_prsnt = _cursor.getString(_cursorIndexOfPneumoniaPrsnt);
        _item.setPneumonia_prsnt(_tmpPneumonia_prsnt);
        final String _tmpAntibiotics_Given_prsnt;
        _tmpAntibiotics_Given_prsnt = _cursor.getString(_cursorIndexOfAntibioticsGivenPrsnt);
        _item.setAntibiotics_Given_prsnt(_tmpAntibiotics_Given_prsnt);
        final String _tmpPenumon_prsnt_ref;
        _tmpPenumon_prsnt_ref = _cursor.getString(_cursorIndexOfPenumonPrsntRef);
        _item.setPenumon_prsnt_ref(_tmpPenumon_prsnt_ref);
        final String _tmpBreastfeeding;
        _tmpBreastfeeding = _cursor.getString(_cursorIndexOfBreastfeeding);
        _item.setBreastfeeding(_tmpBreastfeeding);
        final String _tmpComplentary_Feeding;
        _tmpComplentary_Feeding = _cursor.getString(_cursorIndexOfComplentaryFeeding);
        _item.setComplentary_Feeding(_tmpComplentary_Feeding);
        final String _tmpMonth_Complentary_Feeding;
        _tmpMonth_Complentary_Feeding = _cursor.getString(_cursorIndexOfMonthComplentaryFeeding);
        _item.setMonth_Complentary_Feeding(_tmpMonth_Complentary_Feeding);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCode);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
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
        final String _tmpRch_ch_id;
        _tmpRch_ch_id = _cursor.getString(_cursorIndexOfRchChId);
        _item.setRch_ch_id(_tmpRch_ch_id);
        final String _tmpUpd_stat;
        // upd_stat is read back as well, so every returned object carries the status value it was
        // selected by.
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
        _result.add(_item);
      }
      // The list is complete before the finally block runs. The cursor is closed afterwards, and
      // the returned objects hold only the strings and numbers copied out of it.
      return _result;
    } finally {
      // Cleanup follows the same order as in the other queries: the cursor is closed first, then
      // the pooled query is released for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
