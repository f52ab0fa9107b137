/*
 * Stores and reads PWInfantDetails rows in the mst_pw_infant_details_details table through Room.
 * Whole rows go in through one INSERT OR REPLACE adapter. Deletes and single-purpose column
 * updates use sixteen reusable prepared statements that the constructor defines against the one
 * RoomDatabase it receives; each such method acquires its statement, binds arguments in
 * placeholder order, executes inside a transaction and releases it. Query methods bind their
 * arguments, copy just the columns they name into fresh PWInfantDetails objects, then close the
 * cursor and release the pooled query in a finally block. Apart from id, values are bound and read
 * as text, and null arguments become SQL NULL.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The insertion adapter field is declared as a raw EntityInsertionAdapter, so its insert(List)
 * calls compile with unchecked warnings. This class-level annotation silences those warnings, and
 * any other unchecked warning in the class, rather than making the calls type-checked.
 */
@SuppressWarnings("unchecked")
public final class PWInfantDetailsDao_Impl implements PWInfantDetailsDao {
  /**
   * Every transaction, statement and query in this class runs against this one database, fixed at
   * construction, so an instance serves exactly one database. If a caller already has a
   * transaction open on it, the beginTransaction and endTransaction pairs below nest inside that
   * outer transaction, and a rollback of the outer one also discards writes made here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the object-to-placeholder binding for PWInfantDetails;
   * both insert and insertAll hand their lists to it. Because the field type is raw, the compiler
   * checks element types only through the declared method signatures, not at the adapter call
   * itself.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPWInfantDetails;

  /**
   * Each SharedSQLiteStatement field from here down pairs with one write method and one SQL text
   * built in the constructor. The method acquires the compiled statement, binds, executes and
   * releases it in finally, so repeated calls reuse one compiled statement. If another call still
   * holds it, Room compiles a separate statement for the second caller instead of letting two
   * callers share bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * Used by getInfantDtlsUpdate, which matches rows on mct_id plus infant_no, whereas most of the
   * other updates here match on mct_id plus mct_ch_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetInfantDtlsUpdate;

  /**
   * Backs updateUplodStatus, which rewrites upd_stat across the whole table for every row holding
   * a given old value; its WHERE clause has no mct_id or mct_ch_id filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  private final SharedSQLiteStatement __preparedStmtOfChIdUpdate;

  private final SharedSQLiteStatement __preparedStmtOfGetInfantDetlsRchStatusUpdate;

  private final SharedSQLiteStatement __preparedStmtOfGetInfantDetlsChildNameUpdate;

  private final SharedSQLiteStatement __preparedStmtOfGetInfantDetailsUpdateEdit;

  /**
   * Backs getDtlsDlvryDateUpdate. Like the four immunization statements below, it puts the
   * column's current value in the WHERE clause, so only rows still holding the expected old value
   * are changed.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetDtlsDlvryDateUpdate;

  private final SharedSQLiteStatement __preparedStmtOfGetChildBirthWeightUpdate;

  /**
   * The four immunization statements (OPV, BCG, HEP, VITK) differ only in the column they set and
   * test. They filter on mct_ch_id alone, without mct_id, unlike the other per-child updates.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetImmuDateOPVupdate;

  private final SharedSQLiteStatement __preparedStmtOfGetImmuDateBCGupdate;

  private final SharedSQLiteStatement __preparedStmtOfGetImmuDateHEPupdate;

  private final SharedSQLiteStatement __preparedStmtOfGetImmuDateVITKupdate;

  /**
   * Backs getInfDtlsMotherNameUpdateEdit. With only mct_id in its WHERE clause it changes every
   * row sharing that mct_id, not a single infant's row; the sl_no statement below has the same
   * scope.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetInfDtlsMotherNameUpdateEdit;

  private final SharedSQLiteStatement __preparedStmtOfGetInfDtlsSlNoUpdateEdit;

  /**
   * Builds the insertion adapter and all sixteen shared statements up front so each write method
   * only has to acquire its own. createQuery just supplies SQL text; Room compiles a statement
   * from it when it is first acquired, so malformed SQL in any of these texts would surface on the
   * first call of the matching method rather than here in the constructor.
   */
  public PWInfantDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must agree: bind fills position N for the Nth column named in the
    // INSERT column list. Adding a column to PWInfantDetails means extending both the list and the
    // binding, in the same order, or values shift into neighbouring columns.
    this.__insertionAdapterOfPWInfantDetails = new EntityInsertionAdapter<PWInfantDetails>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing row on a primary key or
        // unique constraint removes the existing row and inserts the new one whole. Fields the new
        // object leaves null therefore overwrite stored values with NULL instead of keeping them.
        // For example, if id is the key, re-inserting an object with the same id but a null
        // infant_nm clears the stored infant_nm.
        return "INSERT OR REPLACE INTO `mst_pw_infant_details_details`(`id`,`mct_ch_id`,`mct_id`,`sl_no`,`preg_reg_dt`,`infant_no`,`delv_dt`,`fin_yr_delv`,`infant_term`,`preg_mom_nm`,`infant_sex`,`infant_cry_at_birth`,`if_no_resuc_dn`,`infant_ref_high_manage`,`infant_birth_defect`,`infant_wght_kg`,`infant_breast_feed_1hr`,`ebf_tm`,`infant_opv0_dose`,`infant_bcg_dose`,`infant_hepb0_dose`,`infant_vitk_dose`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`sid`,`cn_bk_code`,`infant_nm`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`c_stat`,`m_stat`,`upd_stat`,`usr_cd`,`rch_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PWInfantDetails value) {
        // Position 1 is id, the only value bound as an integer. A null id is bound as SQL NULL, so
        // how such a row is keyed depends on the table's column definition, not on this code.
        // Every later field follows the same pattern: null becomes NULL, anything else is passed
        // as a string.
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
        if (value.getMct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMct_id());
        }
        if (value.getSl_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSl_no());
        }
        if (value.getPreg_reg_dt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreg_reg_dt());
        }
        if (value.getInfant_no() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInfant_no());
        }
        if (value.getDelv_dt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDelv_dt());
        }
        if (value.getFin_yr_delv() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFin_yr_delv());
        }
        if (value.getInfant_term() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInfant_term());
        }
        if (value.getPreg_mom_nm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreg_mom_nm());
        }
        if (value.getInfant_sex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfant_sex());
        }
        if (value.getInfant_cry_at_birth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInfant_cry_at_birth());
        }
        if (value.getIf_no_resuc_dn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIf_no_resuc_dn());
        }
        if (value.getInfant_ref_high_manage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInfant_ref_high_manage());
        }
        if (value.getInfant_birth_defect() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInfant_birth_defect());
        }
        // infant_wght_kg goes to SQLite through bindString like the other text fields, because the
        // entity getter returns text; the read methods below bring it back with getString, so
        // callers see weight as a string on both paths.
        if (value.getInfant_wght_kg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInfant_wght_kg());
        }
        if (value.getInfant_breast_feed_1hr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInfant_breast_feed_1hr());
        }
        if (value.getEbf_tm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEbf_tm());
        }
        if (value.getInfant_opv0_dose() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInfant_opv0_dose());
        }
        if (value.getInfant_bcg_dose() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInfant_bcg_dose());
        }
        if (value.getInfant_hepb0_dose() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInfant_hepb0_dose());
        }
        if (value.getInfant_vitk_dose() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getInfant_vitk_dose());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAsha_name());
        }
        if (value.getSid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSid());
        }
        if (value.getCn_bk_code() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCn_bk_code());
        }
        if (value.getInfant_nm() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getInfant_nm());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getObj_imei());
        }
        if (value.getC_stat() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getC_stat());
        }
        if (value.getM_stat() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getM_stat());
        }
        if (value.getUpd_stat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUpd_stat());
        }
        if (value.getUsr_cd() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getUsr_cd());
        }
        // rch_id is the last of the 38 columns named in the INSERT and fills position 38. As long
        // as the counts still match, a column list and binding that drift apart would put values
        // into the wrong columns without raising an error, since almost every value is bound as a
        // plain string.
        if (value.getRch_id() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRch_id());
        }
      }
    };
    // Empties the table in one statement. With no WHERE clause there is nothing to bind, so
    // delete() goes straight from acquire to execution.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_infant_details_details";
        return _query;
      }
    };
    // Deletes by upd_stat. In SQL, upd_stat = NULL is never true, so passing null to
    // deleteByUpdStat deletes nothing, not even rows whose upd_stat is NULL.
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mst_pw_infant_details_details WHERE upd_stat = ?";
        return _query;
      }
    };
    // Placeholders 1 and 2 are the new infant_sex and infant_cry_at_birth values, 3 and 4 the key.
    // getInfantDtlsUpdate receives its arguments key-first, so its binding reorders them to fit
    // this text.
    this.__preparedStmtOfGetInfantDtlsUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_sex = ?, infant_cry_at_birth = ? WHERE mct_id = ? and infant_no =?";
        return _query;
      }
    };
    // The first placeholder is the value written, the second the value matched. Binding ("B", "A")
    // rewrites every row whose upd_stat is "A" to "B"; rows with any other upd_stat, or with NULL,
    // stay as they are.
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    // Sets both mct_ch_id and infant_no for rows matched by mct_id and file_id. If several rows
    // share that mct_id and file_id pair, all of them receive the same mct_ch_id and infant_no.
    this.__preparedStmtOfChIdUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET mct_ch_id = ?, infant_no = ? WHERE mct_id = ? AND file_id = ?";
        return _query;
      }
    };
    // Writes c_stat for the rows that match a given mct_id and mct_ch_id pair; a null in either
    // key matches no row.
    this.__preparedStmtOfGetInfantDetlsRchStatusUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET c_stat = ? WHERE mct_id = ? AND mct_ch_id =?";
        return _query;
      }
    };
    // Writes infant_nm for the same mct_id and mct_ch_id pairing used by the c_stat statement
    // above.
    this.__preparedStmtOfGetInfantDetlsChildNameUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_nm = ? WHERE mct_id = ? AND mct_ch_id =?";
        return _query;
      }
    };
    // Writes seven columns in one statement, usr_cd included. Every SET placeholder is written as
    // given, so a caller passing null for any of them stores NULL there; nothing keeps the old
    // value.
    this.__preparedStmtOfGetInfantDetailsUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_sex = ?, infant_wght_kg = ?, infant_opv0_dose = ?, infant_bcg_dose = ?, infant_hepb0_dose = ?, infant_vitk_dose = ?, usr_cd = ? WHERE mct_id = ? AND mct_ch_id = ?";
        return _query;
      }
    };
    // The third placeholder is the current delv_dt, so a row moves to the new value only if it
    // still holds the old one. With new value "B", old value "A" and mct_id "M", rows of "M"
    // holding "A" become "B"; a row of "M" already holding "B", or anything else, is untouched.
    this.__preparedStmtOfGetDtlsDlvryDateUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET delv_dt = ? WHERE mct_id = ? AND delv_dt = ?";
        return _query;
      }
    };
    // Writes infant_wght_kg for one mct_id and mct_ch_id pair, the column that getSexWghtofChld
    // reads back.
    this.__preparedStmtOfGetChildBirthWeightUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_wght_kg = ? WHERE mct_id = ? AND mct_ch_id = ?";
        return _query;
      }
    };
    // Compare-and-set on infant_opv0_dose for one mct_ch_id: the third placeholder must equal the
    // stored value. A stored NULL never equals anything in SQL, so a row whose dose column is
    // still NULL cannot be changed through this statement.
    this.__preparedStmtOfGetImmuDateOPVupdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_opv0_dose = ? WHERE mct_ch_id = ? AND infant_opv0_dose =?";
        return _query;
      }
    };
    // Same shape as the OPV statement, acting on infant_bcg_dose; the old-value match and the NULL
    // limitation apply here too.
    this.__preparedStmtOfGetImmuDateBCGupdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_bcg_dose = ? WHERE mct_ch_id = ? AND infant_bcg_dose =?";
        return _query;
      }
    };
    // Same shape as the OPV statement, acting on infant_hepb0_dose.
    this.__preparedStmtOfGetImmuDateHEPupdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_hepb0_dose = ? WHERE mct_ch_id = ? AND infant_hepb0_dose =?";
        return _query;
      }
    };
    // Same shape as the OPV statement, acting on infant_vitk_dose.
    this.__preparedStmtOfGetImmuDateVITKupdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET infant_vitk_dose = ? WHERE mct_ch_id = ? AND infant_vitk_dose =?";
        return _query;
      }
    };
    // Filters on mct_id only, so every row for that mct_id gets the same preg_mom_nm, which keeps
    // all infant rows of one mct_id consistent on that column.
    this.__preparedStmtOfGetInfDtlsMotherNameUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET preg_mom_nm = ? WHERE mct_id = ?";
        return _query;
      }
    };
    // Also filters on mct_id only, so sl_no is set to the same value on every row sharing the
    // mct_id.
    this.__preparedStmtOfGetInfDtlsSlNoUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mst_pw_infant_details_details SET sl_no = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction. If binding or inserting any element throws,
   * endTransaction runs without setTransactionSuccessful and every row from this call is rolled
   * back, so callers never see a partial batch. An empty list opens and commits a transaction that
   * changes nothing. Room rejects these calls on the main thread unless the database was built to
   * allow main-thread queries.
   */
  @Override
  public void insert(List<PWInfantDetails> infantDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWInfantDetails.insert(infantDetails);
      // Marking success before finally is what makes endTransaction commit; an exception thrown by
      // the adapter skips this line and leads to a rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The body matches insert line for line: same adapter, same transaction handling, same
   * replace-on-conflict behaviour, so the two methods are interchangeable for callers.
   */
  @Override
  public void insertAll(List<PWInfantDetails> infantDetails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWInfantDetails.insert(infantDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table inside a transaction. endTransaction runs before the statement is released,
   * and both sit in finally, so a failed delete rolls back and still returns the shared statement
   * for the next call.
   */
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

  /**
   * deleteByUpdStat binds its one argument, then deletes matching rows. A null argument binds NULL
   * and, because NULL never compares equal, removes nothing.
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
   * getInfantDtlsUpdate takes the key (mctId, infantNo) first and the new values second, but the
   * SQL wants the new values first. For example, arguments ("M", "1", "s", "c") bind "s" to 1, "c"
   * to 2, "M" to 3 and "1" to 4, updating the row for mct_id "M" and infant_no "1".
   */
  @Override
  public void getInfantDtlsUpdate(String mctId, String infantNo, String infant_sex,
      String infant_cryAtBirth) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetInfantDtlsUpdate.acquire();
    __db.beginTransaction();
    try {
      // _argIndex is reset to a literal before each bind, so each value's position is fixed here
      // and not by counting; it must track the placeholder order in the matching SQL text.
      int _argIndex = 1;
      if (infant_sex == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_sex);
      }
      _argIndex = 2;
      if (infant_cryAtBirth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infant_cryAtBirth);
      }
      _argIndex = 3;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 4;
      if (infantNo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infantNo);
      }
      // executeUpdateDelete returns the affected row count, but this method discards it; with a
      // void return, callers cannot tell whether any row matched the key.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; release then returns the
      // statement to its shared slot, even when execution threw.
      __db.endTransaction();
      __preparedStmtOfGetInfantDtlsUpdate.release(_stmt);
    }
  }

  /**
   * updateUplodStatus: upd_stat is the value written and upd_status the value matched, bound to
   * positions 1 and 2 respectively. Swapping the two arguments turns the operation around, moving
   * rows from the intended target value back to the source value.
   */
  @Override
  public void updateUplodStatus(String upd_stat, String upd_status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (upd_stat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat);
      }
      _argIndex = 2;
      if (upd_status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_status);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * chIdUpdate's parameters arrive as (mctId, file_id, mct_ch_id, infantNo) but bind as 3, 4, 1,
   * 2, since the SQL puts the two SET values before the two WHERE keys. All four are Strings, so
   * passing them in the wrong order compiles and silently updates the wrong rows or writes the
   * wrong values.
   */
  @Override
  public void chIdUpdate(String mctId, String file_id, String mct_ch_id, String infantNo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfChIdUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 2;
      if (infantNo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infantNo);
      }
      _argIndex = 3;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 4;
      if (file_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, file_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChIdUpdate.release(_stmt);
    }
  }

  /**
   * The status cstat is the last parameter but binds first, because c_stat is the only SET column;
   * mctId and mctchId fill the two WHERE placeholders.
   */
  @Override
  public void getInfantDetlsRchStatusUpdate(String mctId, String mctchId, String cstat) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetInfantDetlsRchStatusUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (cstat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cstat);
      }
      _argIndex = 2;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 3;
      if (mctchId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctchId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetInfantDetlsRchStatusUpdate.release(_stmt);
    }
  }

  /**
   * infatNm binds first as the SET value; mctId and mctchId select the row. A null name writes
   * NULL into infant_nm.
   */
  @Override
  public void getInfantDetlsChildNameUpdate(String mctId, String mctchId, String infatNm) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetInfantDetlsChildNameUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (infatNm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatNm);
      }
      _argIndex = 2;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 3;
      if (mctchId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctchId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetInfantDetlsChildNameUpdate.release(_stmt);
    }
  }

  /**
   * Nine String parameters: mctId and mctchId come first in the signature but bind last at 8 and
   * 9, while the seven values bind 1 to 7 in the SET order sex, weight, OPV, BCG, HEP, VITK,
   * usr_cd. Because all share one type, reordering arguments at a call site compiles without
   * complaint.
   */
  @Override
  public void getInfantDetailsUpdateEdit(String mctId, String mctchId, String infatSex,
      String infatWght, String infatOPV, String infatBCG, String infatHEP, String infatVITK,
      String getUsrCode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetInfantDetailsUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (infatSex == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatSex);
      }
      _argIndex = 2;
      if (infatWght == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatWght);
      }
      _argIndex = 3;
      if (infatOPV == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatOPV);
      }
      _argIndex = 4;
      if (infatBCG == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatBCG);
      }
      _argIndex = 5;
      if (infatHEP == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatHEP);
      }
      _argIndex = 6;
      if (infatVITK == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, infatVITK);
      }
      _argIndex = 7;
      if (getUsrCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getUsrCode);
      }
      _argIndex = 8;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 9;
      if (mctchId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctchId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetInfantDetailsUpdateEdit.release(_stmt);
    }
  }

  /**
   * delvdate is the new value (position 1) and delvdateE1 the value the row must currently hold
   * (position 3), with mctId between them. Passing the same string for both leaves the data as it
   * was.
   */
  @Override
  public void getDtlsDlvryDateUpdate(String mctId, String delvdate, String delvdateE1) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetDtlsDlvryDateUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (delvdate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delvdate);
      }
      _argIndex = 2;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 3;
      if (delvdateE1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, delvdateE1);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetDtlsDlvryDateUpdate.release(_stmt);
    }
  }

  /**
   * birthWeight binds first as the SET value even though it is the last parameter; mctId and
   * mctChid fill positions 2 and 3.
   */
  @Override
  public void getChildBirthWeightUpdate(String mctId, String mctChid, String birthWeight) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetChildBirthWeightUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (birthWeight == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, birthWeight);
      }
      _argIndex = 2;
      if (mctId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctId);
      }
      _argIndex = 3;
      if (mctChid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mctChid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetChildBirthWeightUpdate.release(_stmt);
    }
  }

  /**
   * immuDate is the new dose value, mct_ch_id selects the child and immuDateO is the value the
   * column must currently hold. If the stored value differs from immuDateO, or is NULL, no row
   * changes and the method still returns normally.
   */
  @Override
  public void getImmuDateOPVupdate(String mct_ch_id, String immuDate, String immuDateO) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetImmuDateOPVupdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (immuDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDate);
      }
      _argIndex = 2;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 3;
      if (immuDateO == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDateO);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetImmuDateOPVupdate.release(_stmt);
    }
  }

  /**
   * Same binding order as the OPV method (new value, mct_ch_id, old value) against the BCG
   * statement.
   */
  @Override
  public void getImmuDateBCGupdate(String mct_ch_id, String immuDate, String immuDateO) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetImmuDateBCGupdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (immuDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDate);
      }
      _argIndex = 2;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 3;
      if (immuDateO == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDateO);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetImmuDateBCGupdate.release(_stmt);
    }
  }

  /**
   * Same binding order as the OPV method against the HEP statement.
   */
  @Override
  public void getImmuDateHEPupdate(String mct_ch_id, String immuDate, String immuDateO) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetImmuDateHEPupdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (immuDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDate);
      }
      _argIndex = 2;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 3;
      if (immuDateO == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDateO);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetImmuDateHEPupdate.release(_stmt);
    }
  }

  /**
   * Same binding order as the OPV method against the VITK statement.
   */
  @Override
  public void getImmuDateVITKupdate(String mct_ch_id, String immuDate, String immuDateO) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetImmuDateVITKupdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (immuDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDate);
      }
      _argIndex = 2;
      if (mct_ch_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_ch_id);
      }
      _argIndex = 3;
      if (immuDateO == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, immuDateO);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetImmuDateVITKupdate.release(_stmt);
    }
  }

  /**
   * motherNameE binds first as the new value and getmct_id second; every row with that mct_id is
   * updated, not just one infant's row.
   */
  @Override
  public void getInfDtlsMotherNameUpdateEdit(String getmct_id, String motherNameE) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetInfDtlsMotherNameUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (motherNameE == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, motherNameE);
      }
      _argIndex = 2;
      if (getmct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetInfDtlsMotherNameUpdateEdit.release(_stmt);
    }
  }

  /**
   * slNoE binds first and getmct_id second; like the mother-name update, this touches every row
   * that carries that mct_id.
   */
  @Override
  public void getInfDtlsSlNoUpdateEdit(String getmct_id, String slNoE) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetInfDtlsSlNoUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (slNoE == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, slNoE);
      }
      _argIndex = 2;
      if (getmct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, getmct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetInfDtlsSlNoUpdateEdit.release(_stmt);
    }
  }

  /**
   * Reads every row of the table with all 38 columns into memory at once, so cost grows with table
   * size. Because the query is SELECT *, a column that the mapping below expects but the table
   * lacks makes getColumnIndexOrThrow throw before any row is read.
   */
  @Override
  public List<PWInfantDetails> getAll() {
    final String _sql = "SELECT * FROM mst_pw_infant_details_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside an explicit transaction, so another thread's write can land between
    // this read and any later call the caller makes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the order in which SELECT * returns columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantCyatbirth = _cursor.getColumnIndexOrThrow("infant_cry_at_birth");
      final int _cursorIndexOfIfnoRdn = _cursor.getColumnIndexOrThrow("if_no_resuc_dn");
      final int _cursorIndexOfInfantRhman = _cursor.getColumnIndexOrThrow("infant_ref_high_manage");
      final int _cursorIndexOfInfantBdef = _cursor.getColumnIndexOrThrow("infant_birth_defect");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfInfantBfeed1hr = _cursor.getColumnIndexOrThrow("infant_breast_feed_1hr");
      final int _cursorIndexOfEbfTm = _cursor.getColumnIndexOrThrow("ebf_tm");
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantViatkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfCnBkCd = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfCstat = _cursor.getColumnIndexOrThrow("c_stat");
      final int _cursorIndexOfMstat = _cursor.getColumnIndexOrThrow("m_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      // The list is presized from the cursor's row count. An empty table gives an empty list,
      // never null.
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final Long _tmpId;
        // getLong returns a primitive long and cannot express NULL, so the column is tested first
        // and a NULL id is kept as a null Long instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        // getString returns null for a NULL column, so the text fields carry NULL through to the
        // object without a separate isNull check.
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_cry_at_birth;
        _tmpInfant_cry_at_birth = _cursor.getString(_cursorIndexOfInfantCyatbirth);
        _item.setInfant_cry_at_birth(_tmpInfant_cry_at_birth);
        final String _tmpIf_no_resuc_dn;
        _tmpIf_no_resuc_dn = _cursor.getString(_cursorIndexOfIfnoRdn);
        _item.setIf_no_resuc_dn(_tmpIf_no_resuc_dn);
        final String _tmpInfant_ref_high_manage;
        _tmpInfant_ref_high_manage = _cursor.getString(_cursorIndexOfInfantRhman);
        _item.setInfant_ref_high_manage(_tmpInfant_ref_high_manage);
        final String _tmpInfant_birth_defect;
        _tmpInfant_birth_defect = _cursor.getString(_cursorIndexOfInfantBdef);
        _item.setInfant_birth_defect(_tmpInfant_birth_defect);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpInfant_breast_feed_1hr;
        _tmpInfant_breast_feed_1hr = _cursor.getString(_cursorIndexOfInfantBfeed1hr);
        _item.setInfant_breast_feed_1hr(_tmpInfant_breast_feed_1hr);
        final String _tmpEbf_tm;
        _tmpEbf_tm = _cursor.getString(_cursorIndexOfEbfTm);
        _item.setEbf_tm(_tmpEbf_tm);
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantViatkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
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
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCd);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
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
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCstat);
        _item.setC_stat(_tmpC_stat);
        final String _tmpM_stat;
        _tmpM_stat = _cursor.getString(_cursorIndexOfMstat);
        _item.setM_stat(_tmpM_stat);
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
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run in finally, so an
      // exception while mapping a row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for one mct_id and infant_no pair with 23 of the 38 columns. id, anm_name,
   * asha_name, sid, cn_bk_code, infant_nm, app_ver, file_id, obj_dt_tm, obj_imei, c_stat, m_stat,
   * upd_stat, usr_cd and rch_id are not selected, so those fields keep whatever a freshly
   * constructed PWInfantDetails holds.
   */
  @Override
  public List<PWInfantDetails> findByName(String mctId, String infantNo) {
    final String _sql = "SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id, asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn, infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr, ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM mst_pw_infant_details_details WHERE mct_id = ? AND infant_no =?";
    // The pooled query is acquired for exactly two arguments, matching the two placeholders; a
    // different count would not match the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctId);
    }
    _argIndex = 2;
    if (infantNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, infantNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup requires the name to be in the SELECT list; removing a column from the SQL
      // without removing its lookup makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantCyatbirth = _cursor.getColumnIndexOrThrow("infant_cry_at_birth");
      final int _cursorIndexOfIfnoRdn = _cursor.getColumnIndexOrThrow("if_no_resuc_dn");
      final int _cursorIndexOfInfantRhman = _cursor.getColumnIndexOrThrow("infant_ref_high_manage");
      final int _cursorIndexOfInfantBdef = _cursor.getColumnIndexOrThrow("infant_birth_defect");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfInfantBfeed1hr = _cursor.getColumnIndexOrThrow("infant_breast_feed_1hr");
      final int _cursorIndexOfEbfTm = _cursor.getColumnIndexOrThrow("ebf_tm");
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantViatkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      // Capacity comes from the matched row count, so a pair with no rows, or a null argument,
      // yields an empty list.
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_cry_at_birth;
        _tmpInfant_cry_at_birth = _cursor.getString(_cursorIndexOfInfantCyatbirth);
        _item.setInfant_cry_at_birth(_tmpInfant_cry_at_birth);
        final String _tmpIf_no_resuc_dn;
        _tmpIf_no_resuc_dn = _cursor.getString(_cursorIndexOfIfnoRdn);
        _item.setIf_no_resuc_dn(_tmpIf_no_resuc_dn);
        final String _tmpInfant_ref_high_manage;
        _tmpInfant_ref_high_manage = _cursor.getString(_cursorIndexOfInfantRhman);
        _item.setInfant_ref_high_manage(_tmpInfant_ref_high_manage);
        final String _tmpInfant_birth_defect;
        _tmpInfant_birth_defect = _cursor.getString(_cursorIndexOfInfantBdef);
        _item.setInfant_birth_defect(_tmpInfant_birth_defect);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpInfant_breast_feed_1hr;
        _tmpInfant_breast_feed_1hr = _cursor.getString(_cursorIndexOfInfantBfeed1hr);
        _item.setInfant_breast_feed_1hr(_tmpInfant_breast_feed_1hr);
        final String _tmpEbf_tm;
        _tmpEbf_tm = _cursor.getString(_cursorIndexOfEbfTm);
        _item.setEbf_tm(_tmpEbf_tm);
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantViatkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 23 columns as findByName, keyed on delv_dt instead of infant_no. Matching is plain
   * equality on stored text, so dlvdt must be written exactly as the stored value, format
   * included, to match.
   */
  @Override
  public List<PWInfantDetails> findByNameEdit(String mctId, String dlvdt) {
    final String _sql = "SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id, asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn, infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr, ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM mst_pw_infant_details_details WHERE mct_id = ? AND delv_dt =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctId);
    }
    _argIndex = 2;
    if (dlvdt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlvdt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantCyatbirth = _cursor.getColumnIndexOrThrow("infant_cry_at_birth");
      final int _cursorIndexOfIfnoRdn = _cursor.getColumnIndexOrThrow("if_no_resuc_dn");
      final int _cursorIndexOfInfantRhman = _cursor.getColumnIndexOrThrow("infant_ref_high_manage");
      final int _cursorIndexOfInfantBdef = _cursor.getColumnIndexOrThrow("infant_birth_defect");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfInfantBfeed1hr = _cursor.getColumnIndexOrThrow("infant_breast_feed_1hr");
      final int _cursorIndexOfEbfTm = _cursor.getColumnIndexOrThrow("ebf_tm");
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantViatkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_cry_at_birth;
        _tmpInfant_cry_at_birth = _cursor.getString(_cursorIndexOfInfantCyatbirth);
        _item.setInfant_cry_at_birth(_tmpInfant_cry_at_birth);
        final String _tmpIf_no_resuc_dn;
        _tmpIf_no_resuc_dn = _cursor.getString(_cursorIndexOfIfnoRdn);
        _item.setIf_no_resuc_dn(_tmpIf_no_resuc_dn);
        final String _tmpInfant_ref_high_manage;
        _tmpInfant_ref_high_manage = _cursor.getString(_cursorIndexOfInfantRhman);
        _item.setInfant_ref_high_manage(_tmpInfant_ref_high_manage);
        final String _tmpInfant_birth_defect;
        _tmpInfant_birth_defect = _cursor.getString(_cursorIndexOfInfantBdef);
        _item.setInfant_birth_defect(_tmpInfant_birth_defect);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpInfant_breast_feed_1hr;
        _tmpInfant_breast_feed_1hr = _cursor.getString(_cursorIndexOfInfantBfeed1hr);
        _item.setInfant_breast_feed_1hr(_tmpInfant_breast_feed_1hr);
        final String _tmpEbf_tm;
        _tmpEbf_tm = _cursor.getString(_cursorIndexOfEbfTm);
        _item.setEbf_tm(_tmpEbf_tm);
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantViatkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same columns as findByName plus anm_name, 24 in all, keyed on the mct_id and mct_ch_id pair
   * that the per-child update methods also use; the result is a list, so duplicate pairs come back
   * as separate entries.
   */
  @Override
  public List<PWInfantDetails> getInfantDataEdit(String getmct_id, String getmct_chid) {
    final String _sql = "SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id, anm_name, asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn, infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr, ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM mst_pw_infant_details_details WHERE mct_id = ? AND mct_ch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (getmct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getmct_id);
    }
    _argIndex = 2;
    if (getmct_chid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getmct_chid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantCyatbirth = _cursor.getColumnIndexOrThrow("infant_cry_at_birth");
      final int _cursorIndexOfIfnoRdn = _cursor.getColumnIndexOrThrow("if_no_resuc_dn");
      final int _cursorIndexOfInfantRhman = _cursor.getColumnIndexOrThrow("infant_ref_high_manage");
      final int _cursorIndexOfInfantBdef = _cursor.getColumnIndexOrThrow("infant_birth_defect");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfInfantBfeed1hr = _cursor.getColumnIndexOrThrow("infant_breast_feed_1hr");
      final int _cursorIndexOfEbfTm = _cursor.getColumnIndexOrThrow("ebf_tm");
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantViatkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAnm_name;
        _tmpAnm_name = _cursor.getString(_cursorIndexOfAnmName);
        _item.setAnm_name(_tmpAnm_name);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_cry_at_birth;
        _tmpInfant_cry_at_birth = _cursor.getString(_cursorIndexOfInfantCyatbirth);
        _item.setInfant_cry_at_birth(_tmpInfant_cry_at_birth);
        final String _tmpIf_no_resuc_dn;
        _tmpIf_no_resuc_dn = _cursor.getString(_cursorIndexOfIfnoRdn);
        _item.setIf_no_resuc_dn(_tmpIf_no_resuc_dn);
        final String _tmpInfant_ref_high_manage;
        _tmpInfant_ref_high_manage = _cursor.getString(_cursorIndexOfInfantRhman);
        _item.setInfant_ref_high_manage(_tmpInfant_ref_high_manage);
        final String _tmpInfant_birth_defect;
        _tmpInfant_birth_defect = _cursor.getString(_cursorIndexOfInfantBdef);
        _item.setInfant_birth_defect(_tmpInfant_birth_defect);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpInfant_breast_feed_1hr;
        _tmpInfant_breast_feed_1hr = _cursor.getString(_cursorIndexOfInfantBfeed1hr);
        _item.setInfant_breast_feed_1hr(_tmpInfant_breast_feed_1hr);
        final String _tmpEbf_tm;
        _tmpEbf_tm = _cursor.getString(_cursorIndexOfEbfTm);
        _item.setEbf_tm(_tmpEbf_tm);
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantViatkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the five columns mct_ch_id, mct_id, delv_dt, infant_sex and infant_wght_kg for one
   * mct_id and mct_ch_id pair; every other field of the returned objects stays at its default.
   */
  @Override
  public List<PWInfantDetails> getSexWghtofChld(String getmct_id, String mctchid) {
    final String _sql = "SELECT mct_ch_id, mct_id, delv_dt, infant_sex, infant_wght_kg FROM mst_pw_infant_details_details WHERE mct_id = ? AND mct_ch_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (getmct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getmct_id);
    }
    _argIndex = 2;
    if (mctchid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctchid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists preg_mom_nm, mct_ch_id, mct_id and c_stat for every row, sorted by mct_id. SQLite places
   * NULL mct_id values first in ascending order, and rows sharing an mct_id come back in no
   * guaranteed order among themselves.
   */
  @Override
  public List<PWInfantDetails> getSearchAll() {
    final String _sql = "SELECT preg_mom_nm, mct_ch_id, mct_id, c_stat FROM mst_pw_infant_details_details ORDER BY mct_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full rows for one mct_id, mapped the same way as getAll. An empty list means no row
   * carries that mct_id; a null mctId also gives an empty list, since mct_id = NULL matches
   * nothing.
   */
  @Override
  public List<PWInfantDetails> getCheckChild(String mctId) {
    final String _sql = "SELECT * FROM mst_pw_infant_details_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantCyatbirth = _cursor.getColumnIndexOrThrow("infant_cry_at_birth");
      final int _cursorIndexOfIfnoRdn = _cursor.getColumnIndexOrThrow("if_no_resuc_dn");
      final int _cursorIndexOfInfantRhman = _cursor.getColumnIndexOrThrow("infant_ref_high_manage");
      final int _cursorIndexOfInfantBdef = _cursor.getColumnIndexOrThrow("infant_birth_defect");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfInfantBfeed1hr = _cursor.getColumnIndexOrThrow("infant_breast_feed_1hr");
      final int _cursorIndexOfEbfTm = _cursor.getColumnIndexOrThrow("ebf_tm");
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantViatkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfCnBkCd = _cursor.getColumnIndexOrThrow("cn_bk_code");
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfCstat = _cursor.getColumnIndexOrThrow("c_stat");
      final int _cursorIndexOfMstat = _cursor.getColumnIndexOrThrow("m_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final Long _tmpId;
        // Same NULL-preserving id read as in getAll, so a missing key stays null rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_cry_at_birth;
        _tmpInfant_cry_at_birth = _cursor.getString(_cursorIndexOfInfantCyatbirth);
        _item.setInfant_cry_at_birth(_tmpInfant_cry_at_birth);
        final String _tmpIf_no_resuc_dn;
        _tmpIf_no_resuc_dn = _cursor.getString(_cursorIndexOfIfnoRdn);
        _item.setIf_no_resuc_dn(_tmpIf_no_resuc_dn);
        final String _tmpInfant_ref_high_manage;
        _tmpInfant_ref_high_manage = _cursor.getString(_cursorIndexOfInfantRhman);
        _item.setInfant_ref_high_manage(_tmpInfant_ref_high_manage);
        final String _tmpInfant_birth_defect;
        _tmpInfant_birth_defect = _cursor.getString(_cursorIndexOfInfantBdef);
        _item.setInfant_birth_defect(_tmpInfant_birth_defect);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpInfant_breast_feed_1hr;
        _tmpInfant_breast_feed_1hr = _cursor.getString(_cursorIndexOfInfantBfeed1hr);
        _item.setInfant_breast_feed_1hr(_tmpInfant_breast_feed_1hr);
        final String _tmpEbf_tm;
        _tmpEbf_tm = _cursor.getString(_cursorIndexOfEbfTm);
        _item.setEbf_tm(_tmpEbf_tm);
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantViatkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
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
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpCn_bk_code;
        _tmpCn_bk_code = _cursor.getString(_cursorIndexOfCnBkCd);
        _item.setCn_bk_code(_tmpCn_bk_code);
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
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
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCstat);
        _item.setC_stat(_tmpC_stat);
        final String _tmpM_stat;
        _tmpM_stat = _cursor.getString(_cursorIndexOfMstat);
        _item.setM_stat(_tmpM_stat);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Seven display columns (infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat) for
   * rows with one mct_ch_id, sorted by preg_mom_nm with NULL names first.
   */
  @Override
  public List<PWInfantDetails> getSearchChild_1(String mctChId) {
    final String _sql = "SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE mct_ch_id = ? ORDER by preg_mom_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctChId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctChId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same seven columns and ordering as getSearchChild_1, matched on rch_id instead of mct_ch_id.
   */
  @Override
  public List<PWInfantDetails> getSearchChild_2(String rchId) {
    final String _sql = "SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE rch_id = ? ORDER by preg_mom_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rchId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs exactly the same SQL, binding and mapping as getSearchChild_1, so both give identical
   * results for the same argument.
   */
  @Override
  public List<PWInfantDetails> getSearchChild_1_edit(String mctChId) {
    final String _sql = "SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE mct_ch_id = ? ORDER by preg_mom_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mctChId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctChId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs exactly the same SQL, binding and mapping as getSearchChild_2.
   */
  @Override
  public List<PWInfantDetails> getSearchChild_2_edit(String rchId) {
    final String _sql = "SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE rch_id = ? ORDER by preg_mom_nm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rchId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list to fit the array. With cStat {"A", "B", "C"} the text becomes "... WHERE
   * c_stat IN(?,?,?) ORDER by preg_mom_nm", the argument count is 3, and the loop binds "A", "B",
   * "C" to positions 1 to 3. A null cStat throws NullPointerException at cStat.length before any
   * SQL is built.
   */
  @Override
  public List<PWInfantDetails> getSearchChild(String[] cStat) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE c_stat IN(");
    final int _inputSize = cStat.length;
    // appendPlaceholders writes one comma-separated ? per element, so the placeholder count tracks
    // the array length and the SQL text changes with each distinct length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER by preg_mom_nm");
    final String _sql = _stringBuilder.toString();
    // No placeholders sit outside the IN list, hence the 0 in the sum; adding a fixed filter to
    // the text would require raising this offset and starting _argIndex past it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : cStat) {
      // A null element is bound as NULL; inside IN, NULL equals no c_stat, so it contributes no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances one position per element, keeping the bind positions aligned with the
      // placeholders written above.
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on infant_nm: the SQL wraps the argument in '%' wildcards, so "ab" becomes
   * the pattern "%ab%". SQLite LIKE ignores case for ASCII letters by default, and any % or _ in
   * the input also acts as a wildcard. An empty string matches every non-NULL infant_nm; a null
   * argument makes the pattern NULL and matches nothing.
   */
  @Override
  public List<PWInfantDetails> getSearchByName(String sCharSearch) {
    // No ORDER BY here, unlike the other child searches, so matches come back in whatever order
    // SQLite produces.
    final String _sql = "SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE infant_nm LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sCharSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sCharSearch);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL, binding and mapping as getSearchByName, with identical results for the same search
   * text.
   */
  @Override
  public List<PWInfantDetails> getSearchByName_edit(String sCharSearch) {
    final String _sql = "SELECT infant_nm, preg_mom_nm, mct_ch_id, mct_id, rch_id, delv_dt, c_stat FROM mst_pw_infant_details_details WHERE infant_nm LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sCharSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sCharSearch);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantNm = _cursor.getColumnIndexOrThrow("infant_nm");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfMctChId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("c_stat");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_nm;
        _tmpInfant_nm = _cursor.getString(_cursorIndexOfInfantNm);
        _item.setInfant_nm(_tmpInfant_nm);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctChId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpC_stat;
        _tmpC_stat = _cursor.getString(_cursorIndexOfCStat);
        _item.setC_stat(_tmpC_stat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns eight columns for every row of one mct_id, with no ORDER BY, so callers must not rely
   * on row order among the returned infants.
   */
  @Override
  public List<PWInfantDetails> infantNoCalculation(String getmct_id) {
    final String _sql = "SELECT mct_ch_id, mct_id, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, infant_term, preg_mom_nm FROM mst_pw_infant_details_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (getmct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getmct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The variable named _cursorIndexOfMctId holds the position of mct_ch_id, and
      // _cursorIndexOfGetmctId the position of mct_id; the setters below use them accordingly, so
      // mct_ch_id and mct_id land in the right fields despite the names.
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfGetmctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPreMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfGetmctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPreMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same eight columns as infantNoCalculation, narrowed to rows of one mct_id whose delv_dt equals
   * dlvdate exactly; index variable names follow the same mct_ch_id and mct_id pattern.
   */
  @Override
  public List<PWInfantDetails> infantNoCalculation_new(String mct_id, String dlvdate) {
    final String _sql = "SELECT mct_ch_id, mct_id, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, infant_term, preg_mom_nm FROM mst_pw_infant_details_details WHERE mct_id = ? AND delv_dt =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (dlvdate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlvdate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfGetmctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPreMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfGetmctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPreMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects every column of rows with the given upd_stat but copies only 13 of them: id, mct_id,
   * anm_id, anm_name, asha_id, asha_name, sid, app_ver, file_id, obj_dt_tm, obj_imei, upd_stat and
   * rch_id. mct_ch_id and the infant fields are read from the cursor by nobody, so they stay at
   * their defaults in the returned objects.
   */
  @Override
  public List<PWInfantDetails> dataUpload(String upd_status) {
    final String _sql = "SELECT * FROM mst_pw_infant_details_details WHERE upd_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (upd_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upd_status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final Long _tmpId;
        // id is read with the same null check as getAll, so rows without a key still come back
        // with a null id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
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
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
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
        final String _tmpUpd_stat;
        _tmpUpd_stat = _cursor.getString(_cursorIndexOfUpdStat);
        _item.setUpd_stat(_tmpUpd_stat);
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
   * Reads only mct_id and infant_no for one pair; the list's size is the number of rows holding
   * that pair, so an empty list shows the pair is absent.
   */
  @Override
  public List<PWInfantDetails> tableBlnkCheck(String mctId, String infantNo) {
    final String _sql = "SELECT mct_id, infant_no FROM mst_pw_infant_details_details WHERE mct_id = ? and infant_no =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctId);
    }
    _argIndex = 2;
    if (infantNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, infantNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite the single date in its name, this returns the same 23 columns as findByName for every
   * row of one mct_id, so a mother with several infant rows yields several entries.
   */
  @Override
  public List<PWInfantDetails> getDelvdate(String getmct_id) {
    final String _sql = "SELECT mct_ch_id, mct_id, sl_no, preg_reg_dt, infant_no, delv_dt, fin_yr_delv, anm_id, asha_id, infant_term, preg_mom_nm, infant_sex, infant_cry_at_birth, if_no_resuc_dn, infant_ref_high_manage, infant_birth_defect, infant_wght_kg, infant_breast_feed_1hr, ebf_tm, infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM mst_pw_infant_details_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (getmct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getmct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctchId = _cursor.getColumnIndexOrThrow("mct_ch_id");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("sl_no");
      final int _cursorIndexOfPregRegDt = _cursor.getColumnIndexOrThrow("preg_reg_dt");
      final int _cursorIndexOfInfantNo = _cursor.getColumnIndexOrThrow("infant_no");
      final int _cursorIndexOfDelvdt = _cursor.getColumnIndexOrThrow("delv_dt");
      final int _cursorIndexOfFinYrDelv = _cursor.getColumnIndexOrThrow("fin_yr_delv");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfInfantTerm = _cursor.getColumnIndexOrThrow("infant_term");
      final int _cursorIndexOfPregMomNm = _cursor.getColumnIndexOrThrow("preg_mom_nm");
      final int _cursorIndexOfInfantSex = _cursor.getColumnIndexOrThrow("infant_sex");
      final int _cursorIndexOfInfantCyatbirth = _cursor.getColumnIndexOrThrow("infant_cry_at_birth");
      final int _cursorIndexOfIfnoRdn = _cursor.getColumnIndexOrThrow("if_no_resuc_dn");
      final int _cursorIndexOfInfantRhman = _cursor.getColumnIndexOrThrow("infant_ref_high_manage");
      final int _cursorIndexOfInfantBdef = _cursor.getColumnIndexOrThrow("infant_birth_defect");
      final int _cursorIndexOfInfantWtkg = _cursor.getColumnIndexOrThrow("infant_wght_kg");
      final int _cursorIndexOfInfantBfeed1hr = _cursor.getColumnIndexOrThrow("infant_breast_feed_1hr");
      final int _cursorIndexOfEbfTm = _cursor.getColumnIndexOrThrow("ebf_tm");
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantViatkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpMct_ch_id;
        _tmpMct_ch_id = _cursor.getString(_cursorIndexOfMctchId);
        _item.setMct_ch_id(_tmpMct_ch_id);
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpSl_no;
        _tmpSl_no = _cursor.getString(_cursorIndexOfSlNo);
        _item.setSl_no(_tmpSl_no);
        final String _tmpPreg_reg_dt;
        _tmpPreg_reg_dt = _cursor.getString(_cursorIndexOfPregRegDt);
        _item.setPreg_reg_dt(_tmpPreg_reg_dt);
        final String _tmpInfant_no;
        _tmpInfant_no = _cursor.getString(_cursorIndexOfInfantNo);
        _item.setInfant_no(_tmpInfant_no);
        final String _tmpDelv_dt;
        _tmpDelv_dt = _cursor.getString(_cursorIndexOfDelvdt);
        _item.setDelv_dt(_tmpDelv_dt);
        final String _tmpFin_yr_delv;
        _tmpFin_yr_delv = _cursor.getString(_cursorIndexOfFinYrDelv);
        _item.setFin_yr_delv(_tmpFin_yr_delv);
        final String _tmpAnm_id;
        _tmpAnm_id = _cursor.getString(_cursorIndexOfAnmId);
        _item.setAnm_id(_tmpAnm_id);
        final String _tmpAsha_id;
        _tmpAsha_id = _cursor.getString(_cursorIndexOfAshaId);
        _item.setAsha_id(_tmpAsha_id);
        final String _tmpInfant_term;
        _tmpInfant_term = _cursor.getString(_cursorIndexOfInfantTerm);
        _item.setInfant_term(_tmpInfant_term);
        final String _tmpPreg_mom_nm;
        _tmpPreg_mom_nm = _cursor.getString(_cursorIndexOfPregMomNm);
        _item.setPreg_mom_nm(_tmpPreg_mom_nm);
        final String _tmpInfant_sex;
        _tmpInfant_sex = _cursor.getString(_cursorIndexOfInfantSex);
        _item.setInfant_sex(_tmpInfant_sex);
        final String _tmpInfant_cry_at_birth;
        _tmpInfant_cry_at_birth = _cursor.getString(_cursorIndexOfInfantCyatbirth);
        _item.setInfant_cry_at_birth(_tmpInfant_cry_at_birth);
        final String _tmpIf_no_resuc_dn;
        _tmpIf_no_resuc_dn = _cursor.getString(_cursorIndexOfIfnoRdn);
        _item.setIf_no_resuc_dn(_tmpIf_no_resuc_dn);
        final String _tmpInfant_ref_high_manage;
        _tmpInfant_ref_high_manage = _cursor.getString(_cursorIndexOfInfantRhman);
        _item.setInfant_ref_high_manage(_tmpInfant_ref_high_manage);
        final String _tmpInfant_birth_defect;
        _tmpInfant_birth_defect = _cursor.getString(_cursorIndexOfInfantBdef);
        _item.setInfant_birth_defect(_tmpInfant_birth_defect);
        final String _tmpInfant_wght_kg;
        _tmpInfant_wght_kg = _cursor.getString(_cursorIndexOfInfantWtkg);
        _item.setInfant_wght_kg(_tmpInfant_wght_kg);
        final String _tmpInfant_breast_feed_1hr;
        _tmpInfant_breast_feed_1hr = _cursor.getString(_cursorIndexOfInfantBfeed1hr);
        _item.setInfant_breast_feed_1hr(_tmpInfant_breast_feed_1hr);
        final String _tmpEbf_tm;
        _tmpEbf_tm = _cursor.getString(_cursorIndexOfEbfTm);
        _item.setEbf_tm(_tmpEbf_tm);
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantViatkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the four dose columns for rows of one mct_id and delivery value. The stored values
   * read here are the kind the immunization updates need as their current-value argument, since
   * those updates change a row only when that argument equals what is stored.
   */
  @Override
  public List<PWInfantDetails> getZeroDoseImmuDate(String getmct_id, String dlvdt) {
    final String _sql = "SELECT infant_opv0_dose, infant_bcg_dose, infant_hepb0_dose, infant_vitk_dose FROM mst_pw_infant_details_details WHERE mct_id = ? AND delv_dt =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (getmct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getmct_id);
    }
    _argIndex = 2;
    if (dlvdt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlvdt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInfantOpv0dose = _cursor.getColumnIndexOrThrow("infant_opv0_dose");
      final int _cursorIndexOfInfantBcgdose = _cursor.getColumnIndexOrThrow("infant_bcg_dose");
      final int _cursorIndexOfInfantHepb0dose = _cursor.getColumnIndexOrThrow("infant_hepb0_dose");
      final int _cursorIndexOfInfantVitkdose = _cursor.getColumnIndexOrThrow("infant_vitk_dose");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpInfant_opv0_dose;
        _tmpInfant_opv0_dose = _cursor.getString(_cursorIndexOfInfantOpv0dose);
        _item.setInfant_opv0_dose(_tmpInfant_opv0_dose);
        final String _tmpInfant_bcg_dose;
        _tmpInfant_bcg_dose = _cursor.getString(_cursorIndexOfInfantBcgdose);
        _item.setInfant_bcg_dose(_tmpInfant_bcg_dose);
        final String _tmpInfant_hepb0_dose;
        _tmpInfant_hepb0_dose = _cursor.getString(_cursorIndexOfInfantHepb0dose);
        _item.setInfant_hepb0_dose(_tmpInfant_hepb0_dose);
        final String _tmpInfant_vitk_dose;
        _tmpInfant_vitk_dose = _cursor.getString(_cursorIndexOfInfantVitkdose);
        _item.setInfant_vitk_dose(_tmpInfant_vitk_dose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects sid where sid already equals sc_code, so each returned object carries a copy of the
   * argument; only the list's size adds information, counting rows for that mct_id with that sid.
   * A null sc_code or mctid returns an empty list.
   */
  @Override
  public List<PWInfantDetails> getScCode(String mctid, String sc_code) {
    final String _sql = "SELECT sid FROM mst_pw_infant_details_details WHERE mct_id = ? AND sid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mctid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mctid);
    }
    _argIndex = 2;
    if (sc_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sc_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final List<PWInfantDetails> _result = new ArrayList<PWInfantDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWInfantDetails _item;
        _item = new PWInfantDetails();
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
