/*
 * Persists and reads the visit rows of the mst_pw_anc_details table for the PWANCDao interface,
 * where a row is found by mct_id and, in many methods, also by anc_visit_no and lmp_date. Writes
 * go through one insertion adapter and a set of shared statements the constructor registers once;
 * each write method acquires its statement, binds arguments by position, runs it in its own
 * transaction and releases the statement in a finally block. Reads take a pooled RoomSQLiteQuery,
 * bind their keys, walk the cursor and copy only the selected columns into fresh PWANC objects,
 * then close the cursor and release the query. Every method binds a null Java argument as SQL
 * NULL, which an equality test never matches. Several updates and lookups compare lmp_date,
 * preg_reg_date or anc_date as exact strings, so changing one of those through an edit method
 * changes which rows later calls reach.
 */
package com.garreno.nhmwb.ebms.data.ui.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;

import java.util.ArrayList;
import java.util.List;

/**
 * The field holding the insertion adapter uses the raw EntityInsertionAdapter type, so its insert
 * calls are unchecked; this annotation hides those warnings for the whole class. As a result, a
 * mismatch between the adapter's element type and the list passed to it would show up only at run
 * time, never at compile time, and any new unchecked code added to this class would also stay
 * silent.
 */
@SuppressWarnings("unchecked")
public final class PWANCDao_Impl implements PWANCDao {
  /**
   * Database handle supplied by the caller. Every transaction, query and statement in this class
   * goes through it, and this class never opens or closes it, so the handle's lifetime is owned
   * elsewhere and must outlast any call made here.
   */
  private final RoomDatabase __db;

  /**
   * Turns each PWANC into one INSERT OR REPLACE over all 81 columns. insert and insertAll both
   * route their lists through it, and its bind method is the single place in this class that maps
   * entity getters to column positions for writing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPWANC;

  /**
   * Statement that empties the whole table; used only by delete and takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Statement that deletes rows whose upd_stat equals its single argument; used by
   * deleteByUpdStat.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUpdStat;

  /**
   * Statement that deletes every row of one mct_id regardless of visit number, lmp_date or status;
   * used by deletePW.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePW;

  /**
   * Statement for getAncUpdate, with 45 placeholders: 42 column values followed by the three row
   * keys.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetAncUpdate;

  /**
   * Statement for getAncUpdateAborWeek, with nine placeholders: six column values followed by the
   * same three keys that getAncUpdate uses.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetAncUpdateAborWeek;

  /**
   * Statement for updateUplodStatus, moving rows from one upd_stat value to another across the
   * whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUplodStatus;

  /**
   * Statement for getAncRegDateUpdateEdit. Its WHERE clause tests the stored preg_reg_date, so the
   * caller must supply the date the rows currently hold, not only the new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetAncRegDateUpdateEdit;

  /**
   * Statement for getLMPdateUpdateEdit, rewriting lmp_date together with fin_year and edd_date for
   * rows that hold a given old lmp_date.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetLMPdateUpdateEdit;

  /**
   * Statement for getAncUpdateEdit, keyed on mct_id, the currently stored anc_date and
   * anc_visit_no instead of on lmp_date.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetAncUpdateEdit;

  /**
   * Statement for getGestAgeUpdateEdit, which writes week_preg and nothing else.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetGestAgeUpdateEdit;

  /**
   * Statement for getAncMotherNameUpdateEdit. It has no visit or date key, so it reaches every row
   * of the mct_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetAncMotherNameUpdateEdit;

  /**
   * Statement for getSlNoUpdateEdit, which likewise reaches every row of the mct_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfGetSlNoUpdateEdit;

  /**
   * Builds the insertion adapter and the twelve shared statements, handing each its SQL through a
   * createQuery override. No SQL runs here: each text is compiled only when its statement is first
   * acquired, so a syntax error in one of them shows up on the first call of the matching method,
   * not when this object is constructed. After compilation, a statement is reused for later calls
   * while no other call holds it.
   */
  public PWANCDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Typed to PWANC so bind receives entities directly; the adapter compiles the text from
    // createQuery once and reruns bind for every element handed to its insert method.
    this.__insertionAdapterOfPWANC = new EntityInsertionAdapter<PWANC>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row collides with an existing one on a
        // primary-key or unique constraint, SQLite deletes the old row and inserts this one, so
        // every column of the old row is replaced, including columns the new entity leaves null.
        // The column list names 81 columns and bind fills positions 1 to 81 in the same order;
        // adding a column means adding a name, a placeholder and a bind step at the matching
        // position.
        return "INSERT OR REPLACE INTO `mst_pw_anc_details`(`id`,`anc_visit_no`,`mct_id`,`sl_no_rch_reg`,`preg_reg_date`,`mother_name`,`lmp_date`,`fin_year`,`edd_date`,`faci_done`,`faci_dist`,`faci_block`,`faci_place_name`,`faci_place_name_other`,`abortion`,`abortion_date`,`abortion_type`,`abortion_faci`,`week_preg`,`is_pmsma_yn`,`anc_date`,`wght_pw`,`bp_sys`,`bp_dia`,`hb`,`urine_test`,`urine_sugar`,`urine_albu`,`blood_sugar`,`fasting`,`ogtt`,`ogtt_date`,`post_prandial`,`tt_dose`,`tt_date`,`no_folic_acid`,`no_ifa_tab`,`size_of_uterus`,`foetal_heart_rate`,`foetal_presen`,`foetal_move`,`symp_high_risk`,`symp_high_risk_oth`,`ref_faci`,`ref_faci_name`,`ref_faci_place`,`ref_faci_place_name`,`ref_faci_place_oth`,`ref_date`,`matrnal_death`,`death_date`,`prob_cause_death`,`prob_cause_death_oth`,`bk_code`,`vl_code`,`sid`,`sc_nm_e`,`anm_id`,`anm_name`,`asha_id`,`asha_name`,`mdds_code`,`name_e`,`anc_plcnm_oth`,`abortion_mtdh`,`ppc_method`,`ppc_method_name`,`ppc_mdth_oth`,`rec_ins_dt`,`rec_upd_dt`,`partial_stat`,`app_ver`,`file_id`,`obj_dt_tm`,`obj_imei`,`rch_stat`,`upd_stat`,`usr_cd`,`rch_id`,`save_stat`,`abor_week_preg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PWANC value) {
        // id is the only value bound with bindLong; its getter returns a boxed number, since it is
        // compared with null, and a null id is stored as NULL, never as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Positions 2 and 3 hold anc_visit_no and mct_id, the values later updates and lookups use
        // to find a row. They are stored exactly as given, so a later call that passes a visit
        // number or identifier differing in spacing or padding finds nothing.
        if (value.getAnc_visit_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnc_visit_no());
        }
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
        // preg_reg_date at 5 is the value getAncRegDateUpdateEdit later matches against its
        // old-date argument, so the string stored here must be repeated character for character
        // there or that update reaches no row.
        if (value.getPreg_reg_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreg_reg_date());
        }
        if (value.getMother_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMother_name());
        }
        // lmp_date at 7 becomes part of the row key for getAncUpdate, getAncUpdateAborWeek,
        // getGestAgeUpdateEdit and several lookups. They compare it as an exact string, so two
        // visits of one mct_id saved with differently formatted lmp_date values fall into separate
        // groups for every one of those methods.
        if (value.getLmp_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLmp_date());
        }
        // fin_year and edd_date at 8 and 9 are rewritten later only by getLMPdateUpdateEdit, and
        // always together with lmp_date.
        if (value.getFin_year() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFin_year());
        }
        if (value.getEdd_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEdd_date());
        }
        // Positions 10 to 14 hold the facility columns. getAncUpdateAborWeek later rewrites
        // faci_done, faci_dist, faci_place_name and faci_place_name_other, while faci_block at 12
        // keeps the value stored here until the row is inserted again.
        if (value.getFaci_done() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFaci_done());
        }
        if (value.getFaci_dist() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFaci_dist());
        }
        if (value.getFaci_block() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFaci_block());
        }
        if (value.getFaci_place_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFaci_place_name());
        }
        if (value.getFaci_place_name_other() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFaci_place_name_other());
        }
        // Positions 15 to 18 hold abortion, abortion_date, abortion_type and abortion_faci. The
        // first three are later rewritten by getAncUpdate and the fourth by getAncUpdateAborWeek,
        // so a full edit of these four needs both calls.
        if (value.getAbortion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAbortion());
        }
        if (value.getAbortion_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAbortion_date());
        }
        if (value.getAbortion_type() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAbortion_type());
        }
        if (value.getAbortion_faci() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAbortion_faci());
        }
        // week_preg at 19 has three later writers, getAncUpdate, getAncUpdateEdit and
        // getGestAgeUpdateEdit, so the stored value is whatever the last of them to run on this
        // row wrote.
        if (value.getWeek_preg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWeek_preg());
        }
        // is_pmsma_yn sits at 20 here, just before anc_date, but at 5 in the SET clause of
        // getAncUpdate, after wght_pw. Each statement's indices follow its own SQL text, not the
        // entity's field order, so index numbers cannot be copied between statements.
        if (value.getIs_pmsma_yn() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIs_pmsma_yn());
        }
        // anc_date at 21 is what the ancDateE argument of getAncUpdateEdit must equal for that
        // method to reach the row, and it is the value getAllAncDate, getAllAncDate1 and
        // getANCdate return.
        if (value.getAnc_date() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAnc_date());
        }
        // wght_pw, bp_sys, bp_dia and hb at 22 to 25 are later rewritten by both getAncUpdate and
        // getAncUpdateEdit.
        if (value.getWght_pw() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWght_pw());
        }
        if (value.getBp_sys() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBp_sys());
        }
        if (value.getBp_dia() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBp_dia());
        }
        if (value.getHb() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHb());
        }
        // urine_test through blood_sugar and fasting at 26 to 30 are later rewritten only by
        // getAncUpdate; getAncUpdateEdit leaves them alone.
        if (value.getUrine_test() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUrine_test());
        }
        if (value.getUrine_sugar() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUrine_sugar());
        }
        if (value.getUrine_albu() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUrine_albu());
        }
        if (value.getBlood_sugar() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBlood_sugar());
        }
        if (value.getFasting() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFasting());
        }
        // ogtt at 31 comes before post_prandial at 33 here, while getAncUpdate binds post_prandial
        // at 14 and ogtt at 15, because each follows its own column order in the SQL.
        if (value.getOgtt() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOgtt());
        }
        if (value.getOgtt_date() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOgtt_date());
        }
        if (value.getPost_prandial() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPost_prandial());
        }
        // tt_dose, tt_date, no_folic_acid and no_ifa_tab at 34 to 37 are among the ten columns
        // that getAncUpdate and getAncUpdateEdit both write; tt_dose is also the value
        // ttBosterCheck reads back.
        if (value.getTt_dose() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTt_dose());
        }
        if (value.getTt_date() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTt_date());
        }
        if (value.getNo_folic_acid() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNo_folic_acid());
        }
        if (value.getNo_ifa_tab() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNo_ifa_tab());
        }
        // size_of_uterus through symp_high_risk_oth at 38 to 43 are later rewritten only by
        // getAncUpdate.
        if (value.getSize_of_uterus() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSize_of_uterus());
        }
        if (value.getFoetal_heart_rate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFoetal_heart_rate());
        }
        if (value.getFoetal_presen() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFoetal_presen());
        }
        if (value.getFoetal_move() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFoetal_move());
        }
        if (value.getSymp_high_risk() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getSymp_high_risk());
        }
        if (value.getSymp_high_risk_oth() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSymp_high_risk_oth());
        }
        // The six ref_ columns and ref_date at 44 to 49 are later rewritten only by getAncUpdate.
        if (value.getRef_faci() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRef_faci());
        }
        if (value.getRef_faci_name() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRef_faci_name());
        }
        if (value.getRef_faci_place() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRef_faci_place());
        }
        if (value.getRef_faci_place_name() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getRef_faci_place_name());
        }
        if (value.getRef_faci_place_oth() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRef_faci_place_oth());
        }
        if (value.getRef_date() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getRef_date());
        }
        // matrnal_death, death_date and the two prob_cause_death columns at 50 to 53 are later
        // rewritten only by getAncUpdate.
        if (value.getMatrnal_death() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMatrnal_death());
        }
        if (value.getDeath_date() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDeath_date());
        }
        if (value.getProb_cause_death() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getProb_cause_death());
        }
        if (value.getProb_cause_death_oth() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getProb_cause_death_oth());
        }
        // Positions 54 to 63 hold bk_code through name_e. No update statement in this class sets
        // any of them, so they change only when the row is inserted again with different values.
        if (value.getBk_code() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBk_code());
        }
        if (value.getVl_code() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getVl_code());
        }
        if (value.getSid() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getSid());
        }
        if (value.getSc_nm_e() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getSc_nm_e());
        }
        if (value.getAnm_id() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAnm_id());
        }
        if (value.getAnm_name() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getAnm_name());
        }
        if (value.getAsha_id() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getAsha_id());
        }
        if (value.getAsha_name() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getAsha_name());
        }
        if (value.getMdds_code() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getMdds_code());
        }
        if (value.getName_e() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getName_e());
        }
        // anc_plcnm_oth at 64 is likewise never updated here, while abortion_mtdh and the three
        // ppc columns at 65 to 68 are rewritten later by getAncUpdate.
        if (value.getAnc_plcnm_oth() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getAnc_plcnm_oth());
        }
        if (value.getAbortion_mtdh() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getAbortion_mtdh());
        }
        if (value.getPpc_method() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getPpc_method());
        }
        if (value.getPpc_method_name() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getPpc_method_name());
        }
        if (value.getPpc_mdth_oth() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getPpc_mdth_oth());
        }
        // rec_ins_dt through rch_stat at 69 to 76 are set only on insert. None of the update
        // statements write rec_upd_dt, so it holds the value from the last insert of the row
        // however many updates follow.
        if (value.getRec_ins_dt() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getRec_ins_dt());
        }
        if (value.getRec_upd_dt() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getRec_upd_dt());
        }
        if (value.getPartial_stat() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getPartial_stat());
        }
        if (value.getApp_ver() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getApp_ver());
        }
        if (value.getFile_id() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getFile_id());
        }
        if (value.getObj_dt_tm() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getObj_dt_tm());
        }
        if (value.getObj_imei() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getObj_imei());
        }
        if (value.getRch_stat() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getRch_stat());
        }
        // upd_stat at 77 is the column dataUpload filters on, updateUplodStatus moves between
        // values and deleteByUpdStat deletes by, so the value given here decides which of those
        // calls will see the row.
        if (value.getUpd_stat() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getUpd_stat());
        }
        // usr_cd at 78 is rewritten later by getAncUpdateEdit but not by getAncUpdate. rch_id at
        // 79, bound next, is never updated after insert.
        if (value.getUsr_cd() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getUsr_cd());
        }
        if (value.getRch_id() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getRch_id());
        }
        // save_stat at 80 is filtered on by findByNameChk_1, findByNameChk, getAllAnc, dataUpload,
        // tableBlnkCheck, getAllAncDate, getPwRegDate and getANCdate, yet no update statement here
        // changes it, so a row's save_stat changes only through a fresh insert.
        if (value.getSave_stat() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getSave_stat());
        }
        // abor_week_preg is the last of the 81 positions, so bind steps, placeholders and column
        // names all end at 81 together.
        if (value.getAbor_week_preg() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getAbor_week_preg());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row goes, whatever its mct_id, upd_stat or save_stat; nothing
        // is bound.
        final String _query = "DELETE FROM mst_pw_anc_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUpdStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because the test is upd_stat = ?, a NULL argument matches no row, and rows whose
        // upd_stat is NULL cannot be removed through this statement.
        final String _query = "DELETE FROM mst_pw_anc_details WHERE upd_stat = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePW = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reaches every visit and every lmp_date of the mct_id at once; this class has no narrower
        // delete.
        final String _query = "DELETE FROM mst_pw_anc_details WHERE mct_id = ?";
        return _query;
      }
    };
    // Columns outside the SET list, including mct_id, anc_visit_no, lmp_date, the facility
    // columns, usr_cd, upd_stat and save_stat, keep their stored values when this statement runs.
    this.__preparedStmtOfGetAncUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 42 SET placeholders come first, then mct_id at index 43, anc_visit_no at 44 and
        // lmp_date at 45. The abor_week_preg assignment sits inside an SQL comment, so SQLite
        // ignores it and this statement never changes that column; getAncUpdateAborWeek writes it
        // instead. Re-enabling it needs a new bind and moves every later index up by one.
        final String _query = "UPDATE mst_pw_anc_details SET abortion = ?, anc_date = ?, week_preg = ?, wght_pw = ?, is_pmsma_yn = ?, bp_sys = ?, bp_dia = ?, hb = ?, urine_test = ?, urine_sugar = ?, urine_albu = ?, blood_sugar = ?, fasting = ?, post_prandial = ?, ogtt = ?, ogtt_date = ?, tt_dose = ?, tt_date = ?, no_folic_acid = ?, no_ifa_tab = ?, size_of_uterus = ?, foetal_heart_rate = ?, foetal_presen = ?, foetal_move = ?, symp_high_risk = ?, symp_high_risk_oth = ?, ref_faci = ?, ref_faci_name = ?, ref_faci_place = ?, ref_faci_place_name = ?, ref_faci_place_oth = ? , ref_date = ?, abortion_date = ?, /*abor_week_preg = :abor_week_preg,*/ abortion_type = ?, abortion_mtdh = ?, matrnal_death = ?, death_date = ?, prob_cause_death = ?, prob_cause_death_oth = ?, ppc_method = ?, ppc_method_name = ?, ppc_mdth_oth = ? WHERE mct_id = ? AND anc_visit_no = ? AND lmp_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetAncUpdateAborWeek = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the facility columns, abor_week_preg and abortion_faci, none of which
        // getAncUpdate sets. Six SET placeholders come first, then mct_id at 7, anc_visit_no at 8
        // and lmp_date at 9. faci_block is not written here.
        final String _query = "UPDATE mst_pw_anc_details SET faci_done =?,faci_dist =?,faci_place_name =?,faci_place_name_other =?,abor_week_preg = ?, abortion_faci = ? WHERE mct_id = ? AND anc_visit_no = ? AND lmp_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUplodStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: binding "B" then "A" turns every row whose upd_stat is "A" into "B" in one
        // statement, whatever its mct_id. Rows already at "B" or at NULL are untouched, and
        // repeating the call changes nothing more because no row holds "A" anymore.
        final String _query = "UPDATE mst_pw_anc_details SET upd_stat = ? WHERE upd_stat = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetAncRegDateUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same column is both set and tested, so binding one string in both places rewrites
        // the matching rows to the value they already hold.
        final String _query = "UPDATE mst_pw_anc_details SET preg_reg_date = ? WHERE mct_id = ? AND preg_reg_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetLMPdateUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // anc_visit_no is absent from the WHERE clause, so every visit stored under the old
        // lmp_date moves to the new one in a single statement and the visits of that group stay
        // together.
        final String _query = "UPDATE mst_pw_anc_details SET lmp_date =?, fin_year =?, edd_date =? WHERE mct_id = ? AND lmp_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetAncUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: eleven SET values, then three keys. anc_date is both set and
        // tested, so the old date goes in as a key and the new one as a value; lmp_date is not a
        // key, so visits under different lmp_date values that share mct_id, anc_visit_no and
        // anc_date all change.
        final String _query = "UPDATE mst_pw_anc_details SET anc_date =?, week_preg = ?, wght_pw = ?, bp_sys = ?, bp_dia = ?, hb = ?, tt_dose = ?, tt_date = ?, no_folic_acid = ?, no_ifa_tab = ?, usr_cd =? WHERE mct_id = ? AND anc_date = ? AND anc_visit_no = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetGestAgeUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches a single visit of one mct_id and pregnancy (lmp_date); the other visits keep
        // their week_preg.
        final String _query = "UPDATE mst_pw_anc_details SET week_preg = ? WHERE mct_id = ? AND anc_visit_no = ? AND lmp_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetAncMotherNameUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No visit or date key, so every stored row of the mct_id, across all visits and lmp_date
        // values, receives the same mother_name.
        final String _query = "UPDATE mst_pw_anc_details SET mother_name = ? WHERE mct_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfGetSlNoUpdateEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same reach as the mother_name statement: sl_no_rch_reg becomes identical on every row of
        // the mct_id.
        final String _query = "UPDATE mst_pw_anc_details SET sl_no_rch_reg = ? WHERE mct_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PWANC> mst_pw_anc_details) {
    __db.beginTransaction();
    try {
      // Elements are inserted in list order; because of OR REPLACE, two elements that collide on a
      // key leave only the later one in the table.
      __insertionAdapterOfPWANC.insert(mst_pw_anc_details);
      // Reached only when every insert succeeded; if the adapter throws, this step is skipped and
      // endTransaction below rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing when the transaction was marked successful and
      // rolling back otherwise; without it the connection would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PWANC> pwancList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPWANC.insert(pwancList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // the compiled statement goes back for reuse even when execution throws. Every write method in
    // this class follows this order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of affected rows returned here is discarded, as in every write method of this
      // class, so a caller cannot tell from the call whether any row changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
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
      // One statement removes all matching rows together, so a failure leaves either all of them
      // or none of them in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUpdStat.release(_stmt);
    }
  }

  @Override
  public void deletePW(final String mct_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePW.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePW.release(_stmt);
    }
  }

  /**
   * Rewrites 42 columns of one visit row, found by mct_id, anc_visit_no and the pregnancy's
   * lmp_date. The Java parameter order differs from the bind order: mct_id and anc_visit_no are
   * the first two parameters but are bound after the values, at 43 and 44, and lmp_date, the last
   * parameter, at 45. A null value argument stores NULL in its column. If any key is null no row
   * matches, because a comparison with NULL is never true. When no row matches, nothing changes
   * and no error is raised.
   */
  @Override
  public void getAncUpdate(final String mct_id, final String anc_visit_no, final String abortion,
                           final String anc_date, final String week_preg, final String wght_pw,
                           final String is_pmsma_yn, final String bp_sys, final String bp_dia,
                           final String hb, final String urine_test, final String urine_sugar,
                           final String urine_albu, final String blood_sugar, final String fasting,
                           final String post_prandial, final String ogtt, final String ogtt_date,
                           final String tt_dose, final String tt_date, final String no_folic_acid,
                           final String no_ifa_tab, final String size_of_uterus,
                           final String foetal_heart_rate, final String foetal_presen,
                           final String foetal_move, final String symp_high_risk,
                           final String symp_high_risk_oth, final String ref_faci,
                           final String ref_faci_name, final String ref_faci_place,
                           final String ref_faci_place_name, final String ref_faci_place_oth,
                           final String ref_date, final String abortion_date, final String abortion_type,
                           final String abortion_mtdh, final String matrnal_death,
                           final String death_date, final String prob_cause_death,
                           final String prob_cause_death_oth, final String ppc_method,
                           final String ppc_method_name, final String ppc_mdth_oth,
                           final String lmp_date) {
    // The compiled 45-placeholder statement is reused across calls; it is acquired before the
    // transaction and released after it in the finally block, so a failed update still hands it
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetAncUpdate.acquire();
    __db.beginTransaction();
    try {
      // _argIndex is set to a literal before each bind instead of being incremented, so every
      // block's index can be read off directly against the SET clause when columns are added or
      // moved.
      int _argIndex = 1;
      if (abortion == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, abortion);
      }
      // anc_date is written at 2 but is not a key here, unlike getAncUpdateEdit, which requires
      // the stored anc_date to match; this method can therefore change a visit's date without
      // knowing the old one.
      _argIndex = 2;
      if (anc_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, anc_date);
      }
      // week_preg at 3 is also written by getGestAgeUpdateEdit and getAncUpdateEdit; on the same
      // row, whichever call runs last decides the stored value.
      _argIndex = 3;
      if (week_preg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, week_preg);
      }
      _argIndex = 4;
      if (wght_pw == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, wght_pw);
      }
      // is_pmsma_yn at 5 follows the SET clause order, where it comes after wght_pw; moving a
      // column within the SQL text means renumbering every bind that follows it.
      _argIndex = 5;
      if (is_pmsma_yn == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, is_pmsma_yn);
      }
      _argIndex = 6;
      if (bp_sys == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bp_sys);
      }
      _argIndex = 7;
      if (bp_dia == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bp_dia);
      }
      _argIndex = 8;
      if (hb == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hb);
      }
      _argIndex = 9;
      if (urine_test == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, urine_test);
      }
      _argIndex = 10;
      if (urine_sugar == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, urine_sugar);
      }
      _argIndex = 11;
      if (urine_albu == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, urine_albu);
      }
      _argIndex = 12;
      if (blood_sugar == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, blood_sugar);
      }
      _argIndex = 13;
      if (fasting == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fasting);
      }
      // post_prandial binds at 14 and ogtt at 15 because the SET clause lists them in that order,
      // the reverse of their order in the INSERT column list.
      _argIndex = 14;
      if (post_prandial == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, post_prandial);
      }
      _argIndex = 15;
      if (ogtt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ogtt);
      }
      _argIndex = 16;
      if (ogtt_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ogtt_date);
      }
      _argIndex = 17;
      if (tt_dose == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tt_dose);
      }
      _argIndex = 18;
      if (tt_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tt_date);
      }
      _argIndex = 19;
      if (no_folic_acid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, no_folic_acid);
      }
      _argIndex = 20;
      if (no_ifa_tab == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, no_ifa_tab);
      }
      _argIndex = 21;
      if (size_of_uterus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, size_of_uterus);
      }
      _argIndex = 22;
      if (foetal_heart_rate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, foetal_heart_rate);
      }
      _argIndex = 23;
      if (foetal_presen == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, foetal_presen);
      }
      _argIndex = 24;
      if (foetal_move == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, foetal_move);
      }
      _argIndex = 25;
      if (symp_high_risk == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, symp_high_risk);
      }
      _argIndex = 26;
      if (symp_high_risk_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, symp_high_risk_oth);
      }
      // The ref_ columns at 27 to 31 and ref_date at 32 are bound in SET clause order; the extra
      // space before the comma after ref_faci_place_oth in the SQL has no effect on the
      // placeholder count.
      _argIndex = 27;
      if (ref_faci == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ref_faci);
      }
      _argIndex = 28;
      if (ref_faci_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ref_faci_name);
      }
      _argIndex = 29;
      if (ref_faci_place == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ref_faci_place);
      }
      _argIndex = 30;
      if (ref_faci_place_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ref_faci_place_name);
      }
      _argIndex = 31;
      if (ref_faci_place_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ref_faci_place_oth);
      }
      _argIndex = 32;
      if (ref_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ref_date);
      }
      _argIndex = 33;
      if (abortion_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, abortion_date);
      }
      _argIndex = 34;
      if (abortion_type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, abortion_type);
      }
      _argIndex = 35;
      if (abortion_mtdh == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, abortion_mtdh);
      }
      _argIndex = 36;
      if (matrnal_death == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, matrnal_death);
      }
      _argIndex = 37;
      if (death_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, death_date);
      }
      _argIndex = 38;
      if (prob_cause_death == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, prob_cause_death);
      }
      _argIndex = 39;
      if (prob_cause_death_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, prob_cause_death_oth);
      }
      // The three ppc columns at 40 to 42 are the last SET values; every index after 42 belongs to
      // the WHERE clause.
      _argIndex = 40;
      if (ppc_method == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ppc_method);
      }
      _argIndex = 41;
      if (ppc_method_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ppc_method_name);
      }
      _argIndex = 42;
      if (ppc_mdth_oth == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ppc_mdth_oth);
      }
      // The keys are bound last because the WHERE clause follows the SET clause. Had mct_id been
      // bound at 1 in parameter order, it would have been written into abortion, and the abortion
      // argument would have been used as the mct_id to match.
      _argIndex = 43;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 44;
      if (anc_visit_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, anc_visit_no);
      }
      // lmp_date completes the key, so two lmp_date groups of one mct_id that share an
      // anc_visit_no stay apart: only the row whose lmp_date equals this argument changes.
      _argIndex = 45;
      if (lmp_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmp_date);
      }
      // Runs once for every row matching all three keys; if more than one row shared the same
      // keys, each of them would receive the same 42 values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetAncUpdate.release(_stmt);
    }
  }

  /**
   * Takes mct_id and anc_visit_no first and lmp_date last, the same key order as getAncUpdate, so
   * a caller can pass identical key arguments to both; together the two calls cover 48 columns of
   * one visit row. Each call commits its own transaction unless the caller holds an outer one, so
   * a failure in the second call leaves the first call's changes in place.
   */
  @Override
  public void getAncUpdateAborWeek(final String mct_id, final String anc_visit_no, final String faci_done,
                                   final String faci_dist, final String faci_place_name,
                                   final String faci_place_name_other, final String abor_week_preg,
                                   final String abortion_faci, final String lmp_date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetAncUpdateAborWeek.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (faci_done == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, faci_done);
      }
      _argIndex = 2;
      if (faci_dist == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, faci_dist);
      }
      _argIndex = 3;
      if (faci_place_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, faci_place_name);
      }
      _argIndex = 4;
      if (faci_place_name_other == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, faci_place_name_other);
      }
      // This statement is the only one in this class that writes abor_week_preg after insert;
      // findByName, getAbortionCheck and the findByNameChk variants read it back.
      _argIndex = 5;
      if (abor_week_preg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, abor_week_preg);
      }
      _argIndex = 6;
      if (abortion_faci == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, abortion_faci);
      }
      // A null in any of the three keys means no row matches and the call changes nothing, without
      // an error.
      _argIndex = 7;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 8;
      if (anc_visit_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, anc_visit_no);
      }
      _argIndex = 9;
      if (lmp_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmp_date);
      }
      // Rows that do not match all three keys keep their facility and abortion values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetAncUpdateAborWeek.release(_stmt);
    }
  }

  /**
   * upd_stat1 is the value written, bound at 1. upd_stat2 is the upd_stat value rows must
   * currently have, bound at 2. Every matching row across all mct_id values moves at once. A null
   * upd_stat2 matches no row.
   */
  @Override
  public void updateUplodStatus(final String upd_stat1, final String upd_stat2) {
    // Runs in its own transaction, so the status of every matching row changes together; a failure
    // leaves every row at its old value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUplodStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (upd_stat1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat1);
      }
      _argIndex = 2;
      if (upd_stat2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, upd_stat2);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUplodStatus.release(_stmt);
    }
  }

  /**
   * The parameter pw_reg_dt_old is bound to the preg_reg_date = ? test in the WHERE clause. A row
   * changes only when its stored preg_reg_date equals that third argument. The new registration
   * date goes in at index 1 and mct_id at index 2.
   */
  @Override
  public void getAncRegDateUpdateEdit(String mct_id, String preg_reg_date, String pw_reg_dt_old) {
    // Not narrowed by anc_visit_no or lmp_date: if three rows of the mct_id store the old date,
    // all three receive the new one in one statement, while a row of that mct_id stored with a
    // different date keeps it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetAncRegDateUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (preg_reg_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, preg_reg_date);
      }
      _argIndex = 2;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 3;
      if (pw_reg_dt_old == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pw_reg_dt_old);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetAncRegDateUpdateEdit.release(_stmt);
    }
  }

  /**
   * lmp_date_old is the LMP currently stored and lmp_date is the new one. Binding order is new lmp_date,
   * fin_year, edd_date, then mct_id and the old lmp: 3 SET values plus 2 WHERE values gives 5
   * binds. Passing the same string for both LMP arguments keeps lmp_date unchanged but still
   * rewrites fin_year and edd_date.
   */
  @Override
  public void getLMPdateUpdateEdit(String mct_id, String lmp_date, String fin_year, String edd_date, String lmp_date_old) {
    // After this call, getAncUpdate, getAncUpdateAborWeek, getGestAgeUpdateEdit, findByNameChk,
    // findByNameChk_edit, getAllAnc, tableBlnkCheck and getANCdate reach the moved rows only when
    // given the new lmp_date. If another group of the same mct_id already held that new value, the
    // two groups become one for those methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetLMPdateUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (lmp_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmp_date);
      }
      _argIndex = 2;
      if (fin_year == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, fin_year);
      }
      _argIndex = 3;
      if (edd_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, edd_date);
      }
      _argIndex = 4;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 5;
      if (lmp_date_old == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmp_date_old);
      }
      // One UPDATE moves every matching row, so the group is never left partly under the old
      // lmp_date and partly under the new one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetLMPdateUpdateEdit.release(_stmt);
    }
  }

  /**
   * Rewrites ten clinical columns plus usr_cd of the visit found by mct_id, the stored anc_date
   * passed as ancDateE, and ancVisitNo. The new anc_date is the first parameter and the old one
   * the thirteenth; swapping them makes the WHERE clause look for the new date, which matches no
   * row unless one already holds it, and the call then changes nothing. Example: stored anc_date
   * D1, arguments anc_date D2 and ancDateE D1, and the row ends with anc_date D2.
   */
  @Override
  public void getAncUpdateEdit(final String anc_date, final String week_preg,
                               final String wght_pw, final String bp_sys, final String bp_dia,
                               final String hb, final String tt_dose, final String tt_date,
                               final String no_folic_acid, final String no_ifa_tab,
                               final String usr_cd, final String mct_id, final String ancDateE, final String ancVisitNo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetAncUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      // Bind order follows parameter order here, unlike getAncUpdate, because the keys are already
      // the last parameters; index n carries the nth argument for all 14.
      int _argIndex = 1;
      if (anc_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, anc_date);
      }
      _argIndex = 2;
      if (week_preg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, week_preg);
      }
      _argIndex = 3;
      if (wght_pw == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, wght_pw);
      }
      _argIndex = 4;
      if (bp_sys == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bp_sys);
      }
      _argIndex = 5;
      if (bp_dia == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bp_dia);
      }
      _argIndex = 6;
      if (hb == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, hb);
      }
      _argIndex = 7;
      if (tt_dose == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tt_dose);
      }
      _argIndex = 8;
      if (tt_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tt_date);
      }
      _argIndex = 9;
      if (no_folic_acid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, no_folic_acid);
      }
      _argIndex = 10;
      if (no_ifa_tab == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, no_ifa_tab);
      }
      // usr_cd at 11 is written on every edit through this method, whereas getAncUpdate leaves
      // usr_cd as it was.
      _argIndex = 11;
      if (usr_cd == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, usr_cd);
      }
      _argIndex = 12;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // When ancDateE equals the anc_date argument, the matching row keeps its date and only the
      // other ten values change.
      _argIndex = 13;
      if (ancDateE == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ancDateE);
      }
      _argIndex = 14;
      if (ancVisitNo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ancVisitNo);
      }
      // A null in any of the three keys, or a stored anc_date that differs from ancDateE, means
      // the statement matches nothing and returns without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetAncUpdateEdit.release(_stmt);
    }
  }

  /**
   * gestAgeAtRegE is written to week_preg of the one visit matched by mct_id, anc_visit_no and
   * lmp_date. It is bound at 1, ahead of the keys.
   */
  @Override
  public void getGestAgeUpdateEdit(String mct_id, String anc_visit_no, String gestAgeAtRegE,
      String lmp_date) {
    // The keys are bound at 2 to 4 in the same order as the keys of getAncUpdate, so the same key
    // arguments reach the same row through either method.
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetGestAgeUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (gestAgeAtRegE == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, gestAgeAtRegE);
      }
      _argIndex = 2;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _argIndex = 3;
      if (anc_visit_no == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, anc_visit_no);
      }
      _argIndex = 4;
      if (lmp_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lmp_date);
      }
      // Only week_preg changes; getAncUpdate or getAncUpdateEdit running later on the same row
      // overwrite it again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetGestAgeUpdateEdit.release(_stmt);
    }
  }

  /**
   * Every visit row of the mct_id receives the same mother_name in one statement; passing null
   * clears it on all of them, and a null mct_id matches no row.
   */
  @Override
  public void getAncMotherNameUpdateEdit(String mct_id, String mother_name) {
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
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      // One statement covers all rows of the mct_id, so they never end up with a mix of old and
      // new mother_name values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetAncMotherNameUpdateEdit.release(_stmt);
    }
  }

  /**
   * Gives all rows of the mct_id one sl_no_rch_reg in one statement, so per-visit differences in
   * that column do not survive this call.
   */
  @Override
  public void getSlNoUpdateEdit(String mct_id, String sl_no_rch_reg) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetSlNoUpdateEdit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (sl_no_rch_reg == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sl_no_rch_reg);
      }
      _argIndex = 2;
      if (mct_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mct_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetSlNoUpdateEdit.release(_stmt);
    }
  }

  /**
   * Returns every row with all 81 columns copied into a new PWANC each, in whatever order SQLite
   * yields since there is no ORDER BY. An empty table gives an empty list, not null, and the whole
   * table is held in memory at once.
   */
  @Override
  public List<PWANC> getAll() {
    final String _sql = "SELECT * FROM mst_pw_anc_details";
    // Zero argument slots, so nothing is bound. The query object comes from a shared pool and must
    // be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread and returns a cursor over the result; it is opened before the try
    // so the finally block always has a cursor to close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so the order of columns in
      // SELECT * does not matter. If any named column is absent, getColumnIndexOrThrow throws
      // before a single row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAncVisitNo = _cursor.getColumnIndexOrThrow("anc_visit_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciDist = _cursor.getColumnIndexOrThrow("faci_dist");
      final int _cursorIndexOfFaciBlock = _cursor.getColumnIndexOrThrow("faci_block");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAncPlcnmOth = _cursor.getColumnIndexOrThrow("anc_plcnm_oth");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfRecInsDt = _cursor.getColumnIndexOrThrow("rec_ins_dt");
      final int _cursorIndexOfRecUpdDt = _cursor.getColumnIndexOrThrow("rec_upd_dt");
      final int _cursorIndexOfPartialStat = _cursor.getColumnIndexOrThrow("partial_stat");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfSaveStat = _cursor.getColumnIndexOrThrow("save_stat");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      // The list is sized from the cursor's row count so it does not have to grow while filling.
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final Long _tmpId;
        // id is the one column checked with isNull first, so a NULL id becomes a null Long instead
        // of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAnc_visit_no;
        // Every other column is copied through getString with no trimming or parsing, so the
        // entity carries the stored text as it is.
        _tmpAnc_visit_no = _cursor.getString(_cursorIndexOfAncVisitNo);
        _item.setAnc_visit_no(_tmpAnc_visit_no);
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
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_dist;
        _tmpFaci_dist = _cursor.getString(_cursorIndexOfFaciDist);
        _item.setFaci_dist(_tmpFaci_dist);
        final String _tmpFaci_block;
        _tmpFaci_block = _cursor.getString(_cursorIndexOfFaciBlock);
        // faci_block is read here and in dataUpload only; none of the partial lookups in this
        // class select it.
        _item.setFaci_block(_tmpFaci_block);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        _item.setBk_code(_tmpBk_code);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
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
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpAnc_plcnm_oth;
        _tmpAnc_plcnm_oth = _cursor.getString(_cursorIndexOfAncPlcnmOth);
        _item.setAnc_plcnm_oth(_tmpAnc_plcnm_oth);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpRec_ins_dt;
        _tmpRec_ins_dt = _cursor.getString(_cursorIndexOfRecInsDt);
        _item.setRec_ins_dt(_tmpRec_ins_dt);
        final String _tmpRec_upd_dt;
        _tmpRec_upd_dt = _cursor.getString(_cursorIndexOfRecUpdDt);
        _item.setRec_upd_dt(_tmpRec_upd_dt);
        final String _tmpPartial_stat;
        _tmpPartial_stat = _cursor.getString(_cursorIndexOfPartialStat);
        _item.setPartial_stat(_tmpPartial_stat);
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
        final String _tmpSave_stat;
        _tmpSave_stat = _cursor.getString(_cursorIndexOfSaveStat);
        _item.setSave_stat(_tmpSave_stat);
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        // Each row produces a separate PWANC; rows are never merged, so rows with identical keys
        // show up as separate entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a lookup or setter throws, so
      // neither resource outlives the call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one PWANC per stored row of the mct_id with only mct_id set; the list's size is the
   * row count, so an empty list means the mct_id has no row. Every other field stays as new
   * PWANC() leaves it.
   */
  @Override
  public List<PWANC> dataExistCheck(String mct_id) {
    // Only mct_id is selected, which keeps each row read small; each entry simply repeats the
    // value the caller passed.
    final String _sql = "SELECT mct_id FROM mst_pw_anc_details WHERE mct_id = ?";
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
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
   * Looks up by mct_id and anc_visit_no only, so when the same mct_id has that visit number under
   * more than one lmp_date, every matching row comes back, and the entries cannot be told apart
   * because lmp_date is not selected.
   */
  @Override
  public List<PWANC> findByName(String mct_id, String anc_visit_no) {
    // The 55 selected columns include the facility columns except faci_block and the abortion
    // columns including abor_week_preg, but not id, anc_visit_no, lmp_date, fin_year or the upload
    // and status columns; the setters for those never run, so those fields stay as new PWANC()
    // leaves them.
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, edd_date, faci_done,faci_dist,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no = ?";
    // The pool is asked for a query with two argument slots, matching the two placeholders in the
    // text; changing the number of placeholders in any query in this class means changing this
    // count with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciDist = _cursor.getColumnIndexOrThrow("faci_dist");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      // Inside the loop only the 55 selected setters run, so reading a field such as lmp_date from
      // these results gives whatever new PWANC() sets, not the stored value.
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_dist;
        _tmpFaci_dist = _cursor.getString(_cursorIndexOfFaciDist);
        _item.setFaci_dist(_tmpFaci_dist);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        // The abor_week_preg read here reflects the last insert or getAncUpdateAborWeek call for
        // the row.
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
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
   * Same 55-column projection as findByName but keyed on mct_id alone, so it returns every visit
   * row of every lmp_date for that mct_id, in no guaranteed order; a caller checking the abortion
   * columns has to scan all entries.
   */
  @Override
  public List<PWANC> getAbortionCheck(String mct_id) {
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, edd_date,faci_done,faci_dist,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = ?";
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
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciDist = _cursor.getColumnIndexOrThrow("faci_dist");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      // Each visit row becomes its own entry; with five stored rows the list has five elements,
      // none carrying anc_visit_no or lmp_date because neither is selected.
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_dist;
        _tmpFaci_dist = _cursor.getString(_cursorIndexOfFaciDist);
        _item.setFaci_dist(_tmpFaci_dist);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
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
   * Narrows findByName by save_stat: only rows of the mct_id and anc_visit_no whose save_stat
   * equals the third argument come back, across every lmp_date. A null save_stat matches nothing,
   * including rows whose save_stat is NULL.
   */
  @Override
  public List<PWANC> findByNameChk_1(String mct_id, String anc_visit_no, String save_stat) {
    // This projection adds lmp_date, so entries from different lmp_date groups can be told apart,
    // but omits faci_dist, which findByName and getAbortionCheck select; faci_dist on these
    // results does not carry the stored value.
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, edd_date, faci_done,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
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
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
        // lmp_date is copied at this step; it is the field that separates entries returned for the
        // same visit number.
        final String _tmpLmp_date;
        _tmpLmp_date = _cursor.getString(_cursorIndexOfLmpDate);
        _item.setLmp_date(_tmpLmp_date);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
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
   * Adds lmp_date to the key, so it targets the same row that getAncUpdate, getAncUpdateAborWeek
   * and getGestAgeUpdateEdit write, further filtered by save_stat; an empty list means no row has
   * those four exact values.
   */
  @Override
  public List<PWANC> findByNameChk(String mct_id, String anc_visit_no, String lmp_date,
                                   String save_stat) {
    // Selects fin_year in addition to the columns of findByNameChk_1 and, like it, omits
    // faci_dist; the missing space in lmp_date =? has no effect on parsing.
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, faci_done,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no = ? AND lmp_date =? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
    }
    _argIndex = 3;
    if (lmp_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lmp_date);
    }
    // Parameter order and placeholder order coincide in this method, so each argument's index is
    // its position in the parameter list and save_stat lands at 4.
    _argIndex = 4;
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
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
        // fin_year is read here; getLMPdateUpdateEdit is the only update that changes it, always
        // together with lmp_date and edd_date.
        final String _tmpFin_year;
        _tmpFin_year = _cursor.getString(_cursorIndexOfFinYear);
        _item.setFin_year(_tmpFin_year);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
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
   * Same projection and same first three keys as findByNameChk, without the save_stat filter, so
   * it returns the matching rows whatever their save_stat, NULL included.
   */
  @Override
  public List<PWANC> findByNameChk_edit(String mct_id, String anc_visit_no, String lmp_date) {
    final String _sql = "SELECT mct_id, sl_no_rch_reg, preg_reg_date, mother_name, lmp_date, fin_year, edd_date, faci_done,faci_place_name,faci_place_name_other, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abor_week_preg, abortion_type, abortion_faci, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no = ? AND lmp_date =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
    }
    _argIndex = 3;
    if (lmp_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lmp_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column lookups succeed even when no row matched, because they depend on the SELECT
      // list, not on data; the loop then never runs and an empty list comes back.
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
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
   * Returns every visit row of one mct_id and lmp_date that has a given save_stat. It selects
   * anc_visit_no, so each entry can be matched back to its visit. There is no ORDER BY, so visits
   * are not guaranteed to come back in visit or date order.
   */
  @Override
  public List<PWANC> getAllAnc(String mct_id, String lmp_date, String save_stat) {
    // Omits the facility columns, abor_week_preg, abortion_faci, lmp_date and fin_year; those
    // fields of the returned entities are never set here.
    final String _sql = "SELECT mct_id, anc_visit_no, sl_no_rch_reg, preg_reg_date, mother_name, edd_date, abortion, anc_date, week_preg, wght_pw, is_pmsma_yn, bp_sys, bp_dia, hb, urine_test, urine_sugar, urine_albu, blood_sugar, fasting, post_prandial, ogtt, ogtt_date, tt_dose, tt_date, no_folic_acid, no_ifa_tab, size_of_uterus, foetal_heart_rate, foetal_presen, foetal_move, symp_high_risk, symp_high_risk_oth, ref_faci, ref_faci_name, ref_faci_place, ref_faci_place_name, ref_faci_place_oth, ref_date, abortion_date, abortion_type, abortion_mtdh, matrnal_death, death_date, prob_cause_death, prob_cause_death_oth, ppc_method, ppc_method_name, ppc_mdth_oth, mdds_code, asha_id FROM mst_pw_anc_details WHERE mct_id = ? AND lmp_date = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (lmp_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lmp_date);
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
      final int _cursorIndexOfAncVisitNo = _cursor.getColumnIndexOrThrow("anc_visit_no");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      // Fifty setters run for each row, one per selected column.
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpAnc_visit_no;
        // anc_visit_no is copied at this step, so each entry carries the visit number needed,
        // together with the lmp_date the caller already passed, to reach the row again through
        // getAncUpdate or findByNameChk.
        _tmpAnc_visit_no = _cursor.getString(_cursorIndexOfAncVisitNo);
        _item.setAnc_visit_no(_tmpAnc_visit_no);
        final String _tmpSl_no_rch_reg;
        _tmpSl_no_rch_reg = _cursor.getString(_cursorIndexOfSlNoRchReg);
        _item.setSl_no_rch_reg(_tmpSl_no_rch_reg);
        final String _tmpPreg_reg_date;
        _tmpPreg_reg_date = _cursor.getString(_cursorIndexOfPregRegDate);
        _item.setPreg_reg_date(_tmpPreg_reg_date);
        final String _tmpMother_name;
        _tmpMother_name = _cursor.getString(_cursorIndexOfMotherName);
        _item.setMother_name(_tmpMother_name);
        final String _tmpEdd_date;
        _tmpEdd_date = _cursor.getString(_cursorIndexOfEddDate);
        _item.setEdd_date(_tmpEdd_date);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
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
   * Returns every full row, all 81 columns, whose upd_stat and save_stat equal the two arguments,
   * across all mct_id values. updateUplodStatus can later move those same rows to another
   * upd_stat, after which this query with the old value no longer returns them.
   */
  @Override
  public List<PWANC> dataUpload(String upd_stat, String save_stat) {
    // SELECT * yields all the table's columns; the 81 lookups below fail if any of them is
    // missing, while an extra column in the table is ignored.
    final String _sql = "SELECT * FROM mst_pw_anc_details WHERE upd_stat = ? AND save_stat = ?";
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
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAncVisitNo = _cursor.getColumnIndexOrThrow("anc_visit_no");
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfSlNoRchReg = _cursor.getColumnIndexOrThrow("sl_no_rch_reg");
      final int _cursorIndexOfPregRegDate = _cursor.getColumnIndexOrThrow("preg_reg_date");
      final int _cursorIndexOfMotherName = _cursor.getColumnIndexOrThrow("mother_name");
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final int _cursorIndexOfFinYear = _cursor.getColumnIndexOrThrow("fin_year");
      final int _cursorIndexOfEddDate = _cursor.getColumnIndexOrThrow("edd_date");
      final int _cursorIndexOfFaciDone = _cursor.getColumnIndexOrThrow("faci_done");
      final int _cursorIndexOfFaciDist = _cursor.getColumnIndexOrThrow("faci_dist");
      final int _cursorIndexOfFaciBlock = _cursor.getColumnIndexOrThrow("faci_block");
      final int _cursorIndexOfFaciPlaceName = _cursor.getColumnIndexOrThrow("faci_place_name");
      final int _cursorIndexOfFaciPlaceNameOther = _cursor.getColumnIndexOrThrow("faci_place_name_other");
      final int _cursorIndexOfAbortion = _cursor.getColumnIndexOrThrow("abortion");
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final int _cursorIndexOfAbortionType = _cursor.getColumnIndexOrThrow("abortion_type");
      final int _cursorIndexOfAbortionFaci = _cursor.getColumnIndexOrThrow("abortion_faci");
      final int _cursorIndexOfWeekPreg = _cursor.getColumnIndexOrThrow("week_preg");
      final int _cursorIndexOfIsPmsmaYn = _cursor.getColumnIndexOrThrow("is_pmsma_yn");
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final int _cursorIndexOfWghtPw = _cursor.getColumnIndexOrThrow("wght_pw");
      final int _cursorIndexOfBpSys = _cursor.getColumnIndexOrThrow("bp_sys");
      final int _cursorIndexOfBpDia = _cursor.getColumnIndexOrThrow("bp_dia");
      final int _cursorIndexOfHb = _cursor.getColumnIndexOrThrow("hb");
      final int _cursorIndexOfUrineTest = _cursor.getColumnIndexOrThrow("urine_test");
      final int _cursorIndexOfUrineSugar = _cursor.getColumnIndexOrThrow("urine_sugar");
      final int _cursorIndexOfUrineAlbu = _cursor.getColumnIndexOrThrow("urine_albu");
      final int _cursorIndexOfBloodSugar = _cursor.getColumnIndexOrThrow("blood_sugar");
      final int _cursorIndexOfFasting = _cursor.getColumnIndexOrThrow("fasting");
      final int _cursorIndexOfOgtt = _cursor.getColumnIndexOrThrow("ogtt");
      final int _cursorIndexOfOgttDate = _cursor.getColumnIndexOrThrow("ogtt_date");
      final int _cursorIndexOfPostPrandial = _cursor.getColumnIndexOrThrow("post_prandial");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final int _cursorIndexOfTtDate = _cursor.getColumnIndexOrThrow("tt_date");
      final int _cursorIndexOfNoFolicAcid = _cursor.getColumnIndexOrThrow("no_folic_acid");
      final int _cursorIndexOfNoIfaTab = _cursor.getColumnIndexOrThrow("no_ifa_tab");
      final int _cursorIndexOfSizeOfUterus = _cursor.getColumnIndexOrThrow("size_of_uterus");
      final int _cursorIndexOfFoetalHeartRate = _cursor.getColumnIndexOrThrow("foetal_heart_rate");
      final int _cursorIndexOfFoetalPresen = _cursor.getColumnIndexOrThrow("foetal_presen");
      final int _cursorIndexOfFoetalMove = _cursor.getColumnIndexOrThrow("foetal_move");
      final int _cursorIndexOfSympHighRisk = _cursor.getColumnIndexOrThrow("symp_high_risk");
      final int _cursorIndexOfSympHighRiskOth = _cursor.getColumnIndexOrThrow("symp_high_risk_oth");
      final int _cursorIndexOfRefFaci = _cursor.getColumnIndexOrThrow("ref_faci");
      final int _cursorIndexOfRefFaciName = _cursor.getColumnIndexOrThrow("ref_faci_name");
      final int _cursorIndexOfRefFaciPlace = _cursor.getColumnIndexOrThrow("ref_faci_place");
      final int _cursorIndexOfRefFaciPlaceName = _cursor.getColumnIndexOrThrow("ref_faci_place_name");
      final int _cursorIndexOfRefFaciPlaceOth = _cursor.getColumnIndexOrThrow("ref_faci_place_oth");
      final int _cursorIndexOfRefDate = _cursor.getColumnIndexOrThrow("ref_date");
      final int _cursorIndexOfMatrnalDeath = _cursor.getColumnIndexOrThrow("matrnal_death");
      final int _cursorIndexOfDeathDate = _cursor.getColumnIndexOrThrow("death_date");
      final int _cursorIndexOfProbCauseDeath = _cursor.getColumnIndexOrThrow("prob_cause_death");
      final int _cursorIndexOfProbCauseDeathOth = _cursor.getColumnIndexOrThrow("prob_cause_death_oth");
      final int _cursorIndexOfBkCode = _cursor.getColumnIndexOrThrow("bk_code");
      final int _cursorIndexOfVlCode = _cursor.getColumnIndexOrThrow("vl_code");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfScNmE = _cursor.getColumnIndexOrThrow("sc_nm_e");
      final int _cursorIndexOfAnmId = _cursor.getColumnIndexOrThrow("anm_id");
      final int _cursorIndexOfAnmName = _cursor.getColumnIndexOrThrow("anm_name");
      final int _cursorIndexOfAshaId = _cursor.getColumnIndexOrThrow("asha_id");
      final int _cursorIndexOfAshaName = _cursor.getColumnIndexOrThrow("asha_name");
      final int _cursorIndexOfMddsCode = _cursor.getColumnIndexOrThrow("mdds_code");
      final int _cursorIndexOfNameE = _cursor.getColumnIndexOrThrow("name_e");
      final int _cursorIndexOfAncPlcnmOth = _cursor.getColumnIndexOrThrow("anc_plcnm_oth");
      final int _cursorIndexOfAbortionMtdh = _cursor.getColumnIndexOrThrow("abortion_mtdh");
      final int _cursorIndexOfPpcMethod = _cursor.getColumnIndexOrThrow("ppc_method");
      final int _cursorIndexOfPpcMethodName = _cursor.getColumnIndexOrThrow("ppc_method_name");
      final int _cursorIndexOfPpcMdthOth = _cursor.getColumnIndexOrThrow("ppc_mdth_oth");
      final int _cursorIndexOfRecInsDt = _cursor.getColumnIndexOrThrow("rec_ins_dt");
      final int _cursorIndexOfRecUpdDt = _cursor.getColumnIndexOrThrow("rec_upd_dt");
      final int _cursorIndexOfPartialStat = _cursor.getColumnIndexOrThrow("partial_stat");
      final int _cursorIndexOfAppVer = _cursor.getColumnIndexOrThrow("app_ver");
      final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
      final int _cursorIndexOfObjDtTm = _cursor.getColumnIndexOrThrow("obj_dt_tm");
      final int _cursorIndexOfObjImei = _cursor.getColumnIndexOrThrow("obj_imei");
      final int _cursorIndexOfRchStat = _cursor.getColumnIndexOrThrow("rch_stat");
      final int _cursorIndexOfUpdStat = _cursor.getColumnIndexOrThrow("upd_stat");
      final int _cursorIndexOfUsrCd = _cursor.getColumnIndexOrThrow("usr_cd");
      final int _cursorIndexOfRchId = _cursor.getColumnIndexOrThrow("rch_id");
      final int _cursorIndexOfSaveStat = _cursor.getColumnIndexOrThrow("save_stat");
      final int _cursorIndexOfAborWeekPreg = _cursor.getColumnIndexOrThrow("abor_week_preg");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final Long _tmpId;
        // As in getAll, id is the only column checked with isNull, so a NULL id stays null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAnc_visit_no;
        _tmpAnc_visit_no = _cursor.getString(_cursorIndexOfAncVisitNo);
        _item.setAnc_visit_no(_tmpAnc_visit_no);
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
        final String _tmpFaci_done;
        _tmpFaci_done = _cursor.getString(_cursorIndexOfFaciDone);
        _item.setFaci_done(_tmpFaci_done);
        final String _tmpFaci_dist;
        _tmpFaci_dist = _cursor.getString(_cursorIndexOfFaciDist);
        _item.setFaci_dist(_tmpFaci_dist);
        final String _tmpFaci_block;
        _tmpFaci_block = _cursor.getString(_cursorIndexOfFaciBlock);
        _item.setFaci_block(_tmpFaci_block);
        final String _tmpFaci_place_name;
        _tmpFaci_place_name = _cursor.getString(_cursorIndexOfFaciPlaceName);
        _item.setFaci_place_name(_tmpFaci_place_name);
        final String _tmpFaci_place_name_other;
        _tmpFaci_place_name_other = _cursor.getString(_cursorIndexOfFaciPlaceNameOther);
        _item.setFaci_place_name_other(_tmpFaci_place_name_other);
        final String _tmpAbortion;
        _tmpAbortion = _cursor.getString(_cursorIndexOfAbortion);
        _item.setAbortion(_tmpAbortion);
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        final String _tmpAbortion_type;
        _tmpAbortion_type = _cursor.getString(_cursorIndexOfAbortionType);
        _item.setAbortion_type(_tmpAbortion_type);
        final String _tmpAbortion_faci;
        _tmpAbortion_faci = _cursor.getString(_cursorIndexOfAbortionFaci);
        _item.setAbortion_faci(_tmpAbortion_faci);
        final String _tmpWeek_preg;
        _tmpWeek_preg = _cursor.getString(_cursorIndexOfWeekPreg);
        _item.setWeek_preg(_tmpWeek_preg);
        final String _tmpIs_pmsma_yn;
        _tmpIs_pmsma_yn = _cursor.getString(_cursorIndexOfIsPmsmaYn);
        _item.setIs_pmsma_yn(_tmpIs_pmsma_yn);
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        final String _tmpWght_pw;
        _tmpWght_pw = _cursor.getString(_cursorIndexOfWghtPw);
        _item.setWght_pw(_tmpWght_pw);
        final String _tmpBp_sys;
        _tmpBp_sys = _cursor.getString(_cursorIndexOfBpSys);
        _item.setBp_sys(_tmpBp_sys);
        final String _tmpBp_dia;
        _tmpBp_dia = _cursor.getString(_cursorIndexOfBpDia);
        _item.setBp_dia(_tmpBp_dia);
        final String _tmpHb;
        _tmpHb = _cursor.getString(_cursorIndexOfHb);
        _item.setHb(_tmpHb);
        final String _tmpUrine_test;
        _tmpUrine_test = _cursor.getString(_cursorIndexOfUrineTest);
        _item.setUrine_test(_tmpUrine_test);
        final String _tmpUrine_sugar;
        _tmpUrine_sugar = _cursor.getString(_cursorIndexOfUrineSugar);
        _item.setUrine_sugar(_tmpUrine_sugar);
        final String _tmpUrine_albu;
        _tmpUrine_albu = _cursor.getString(_cursorIndexOfUrineAlbu);
        _item.setUrine_albu(_tmpUrine_albu);
        final String _tmpBlood_sugar;
        _tmpBlood_sugar = _cursor.getString(_cursorIndexOfBloodSugar);
        _item.setBlood_sugar(_tmpBlood_sugar);
        final String _tmpFasting;
        _tmpFasting = _cursor.getString(_cursorIndexOfFasting);
        _item.setFasting(_tmpFasting);
        final String _tmpOgtt;
        _tmpOgtt = _cursor.getString(_cursorIndexOfOgtt);
        _item.setOgtt(_tmpOgtt);
        final String _tmpOgtt_date;
        _tmpOgtt_date = _cursor.getString(_cursorIndexOfOgttDate);
        _item.setOgtt_date(_tmpOgtt_date);
        final String _tmpPost_prandial;
        _tmpPost_prandial = _cursor.getString(_cursorIndexOfPostPrandial);
        _item.setPost_prandial(_tmpPost_prandial);
        final String _tmpTt_dose;
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        final String _tmpTt_date;
        _tmpTt_date = _cursor.getString(_cursorIndexOfTtDate);
        _item.setTt_date(_tmpTt_date);
        final String _tmpNo_folic_acid;
        _tmpNo_folic_acid = _cursor.getString(_cursorIndexOfNoFolicAcid);
        _item.setNo_folic_acid(_tmpNo_folic_acid);
        final String _tmpNo_ifa_tab;
        _tmpNo_ifa_tab = _cursor.getString(_cursorIndexOfNoIfaTab);
        _item.setNo_ifa_tab(_tmpNo_ifa_tab);
        final String _tmpSize_of_uterus;
        _tmpSize_of_uterus = _cursor.getString(_cursorIndexOfSizeOfUterus);
        _item.setSize_of_uterus(_tmpSize_of_uterus);
        final String _tmpFoetal_heart_rate;
        _tmpFoetal_heart_rate = _cursor.getString(_cursorIndexOfFoetalHeartRate);
        _item.setFoetal_heart_rate(_tmpFoetal_heart_rate);
        final String _tmpFoetal_presen;
        _tmpFoetal_presen = _cursor.getString(_cursorIndexOfFoetalPresen);
        _item.setFoetal_presen(_tmpFoetal_presen);
        final String _tmpFoetal_move;
        _tmpFoetal_move = _cursor.getString(_cursorIndexOfFoetalMove);
        _item.setFoetal_move(_tmpFoetal_move);
        final String _tmpSymp_high_risk;
        _tmpSymp_high_risk = _cursor.getString(_cursorIndexOfSympHighRisk);
        _item.setSymp_high_risk(_tmpSymp_high_risk);
        final String _tmpSymp_high_risk_oth;
        _tmpSymp_high_risk_oth = _cursor.getString(_cursorIndexOfSympHighRiskOth);
        _item.setSymp_high_risk_oth(_tmpSymp_high_risk_oth);
        final String _tmpRef_faci;
        _tmpRef_faci = _cursor.getString(_cursorIndexOfRefFaci);
        _item.setRef_faci(_tmpRef_faci);
        final String _tmpRef_faci_name;
        _tmpRef_faci_name = _cursor.getString(_cursorIndexOfRefFaciName);
        _item.setRef_faci_name(_tmpRef_faci_name);
        final String _tmpRef_faci_place;
        _tmpRef_faci_place = _cursor.getString(_cursorIndexOfRefFaciPlace);
        _item.setRef_faci_place(_tmpRef_faci_place);
        final String _tmpRef_faci_place_name;
        _tmpRef_faci_place_name = _cursor.getString(_cursorIndexOfRefFaciPlaceName);
        _item.setRef_faci_place_name(_tmpRef_faci_place_name);
        final String _tmpRef_faci_place_oth;
        _tmpRef_faci_place_oth = _cursor.getString(_cursorIndexOfRefFaciPlaceOth);
        _item.setRef_faci_place_oth(_tmpRef_faci_place_oth);
        final String _tmpRef_date;
        _tmpRef_date = _cursor.getString(_cursorIndexOfRefDate);
        _item.setRef_date(_tmpRef_date);
        final String _tmpMatrnal_death;
        _tmpMatrnal_death = _cursor.getString(_cursorIndexOfMatrnalDeath);
        _item.setMatrnal_death(_tmpMatrnal_death);
        final String _tmpDeath_date;
        _tmpDeath_date = _cursor.getString(_cursorIndexOfDeathDate);
        _item.setDeath_date(_tmpDeath_date);
        final String _tmpProb_cause_death;
        _tmpProb_cause_death = _cursor.getString(_cursorIndexOfProbCauseDeath);
        _item.setProb_cause_death(_tmpProb_cause_death);
        final String _tmpProb_cause_death_oth;
        _tmpProb_cause_death_oth = _cursor.getString(_cursorIndexOfProbCauseDeathOth);
        _item.setProb_cause_death_oth(_tmpProb_cause_death_oth);
        final String _tmpBk_code;
        _tmpBk_code = _cursor.getString(_cursorIndexOfBkCode);
        _item.setBk_code(_tmpBk_code);
        final String _tmpVl_code;
        _tmpVl_code = _cursor.getString(_cursorIndexOfVlCode);
        _item.setVl_code(_tmpVl_code);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpSc_nm_e;
        _tmpSc_nm_e = _cursor.getString(_cursorIndexOfScNmE);
        _item.setSc_nm_e(_tmpSc_nm_e);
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
        final String _tmpMdds_code;
        _tmpMdds_code = _cursor.getString(_cursorIndexOfMddsCode);
        _item.setMdds_code(_tmpMdds_code);
        final String _tmpName_e;
        _tmpName_e = _cursor.getString(_cursorIndexOfNameE);
        _item.setName_e(_tmpName_e);
        final String _tmpAnc_plcnm_oth;
        _tmpAnc_plcnm_oth = _cursor.getString(_cursorIndexOfAncPlcnmOth);
        _item.setAnc_plcnm_oth(_tmpAnc_plcnm_oth);
        final String _tmpAbortion_mtdh;
        _tmpAbortion_mtdh = _cursor.getString(_cursorIndexOfAbortionMtdh);
        _item.setAbortion_mtdh(_tmpAbortion_mtdh);
        final String _tmpPpc_method;
        _tmpPpc_method = _cursor.getString(_cursorIndexOfPpcMethod);
        _item.setPpc_method(_tmpPpc_method);
        final String _tmpPpc_method_name;
        _tmpPpc_method_name = _cursor.getString(_cursorIndexOfPpcMethodName);
        _item.setPpc_method_name(_tmpPpc_method_name);
        final String _tmpPpc_mdth_oth;
        _tmpPpc_mdth_oth = _cursor.getString(_cursorIndexOfPpcMdthOth);
        _item.setPpc_mdth_oth(_tmpPpc_mdth_oth);
        final String _tmpRec_ins_dt;
        _tmpRec_ins_dt = _cursor.getString(_cursorIndexOfRecInsDt);
        _item.setRec_ins_dt(_tmpRec_ins_dt);
        final String _tmpRec_upd_dt;
        _tmpRec_upd_dt = _cursor.getString(_cursorIndexOfRecUpdDt);
        _item.setRec_upd_dt(_tmpRec_upd_dt);
        final String _tmpPartial_stat;
        _tmpPartial_stat = _cursor.getString(_cursorIndexOfPartialStat);
        _item.setPartial_stat(_tmpPartial_stat);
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
        // upd_stat is copied back, so each returned entity carries the status value this query
        // matched on.
        _item.setUpd_stat(_tmpUpd_stat);
        final String _tmpUsr_cd;
        _tmpUsr_cd = _cursor.getString(_cursorIndexOfUsrCd);
        _item.setUsr_cd(_tmpUsr_cd);
        final String _tmpRch_id;
        _tmpRch_id = _cursor.getString(_cursorIndexOfRchId);
        _item.setRch_id(_tmpRch_id);
        final String _tmpSave_stat;
        _tmpSave_stat = _cursor.getString(_cursorIndexOfSaveStat);
        _item.setSave_stat(_tmpSave_stat);
        final String _tmpAbor_week_preg;
        _tmpAbor_week_preg = _cursor.getString(_cursorIndexOfAborWeekPreg);
        _item.setAbor_week_preg(_tmpAbor_week_preg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Existence check for one row key: mct_id, anc_visit_no, lmp_date and save_stat must all match.
   * The result holds one entity per matching row with only mct_id set, so callers learn a count,
   * not any content.
   */
  @Override
  public List<PWANC> tableBlnkCheck(String mct_id, String anc_visit_no, String lmp_date,
                                    String save_stat) {
    // Only mct_id is selected, enough to produce one entry per match; the four-part key is the
    // same one findByNameChk uses, so the two agree on whether a row exists.
    final String _sql = "SELECT mct_id FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no = ? AND lmp_date = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
    }
    _argIndex = 3;
    if (lmp_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lmp_date);
    }
    _argIndex = 4;
    if (save_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_stat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
   * Returns abortion_date from every row of the mct_id, one entity per row, including rows that
   * hold no abortion_date; the caller has to inspect each value, because the row count alone says
   * nothing about abortion_date.
   */
  @Override
  public List<PWANC> checkAbortion(String mct_id) {
    // No lmp_date or visit filter, so values from every lmp_date group of the same mct_id are
    // included.
    final String _sql = "SELECT abortion_date FROM mst_pw_anc_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAbortionDate = _cursor.getColumnIndexOrThrow("abortion_date");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final String _tmpAbortion_date;
        _tmpAbortion_date = _cursor.getString(_cursorIndexOfAbortionDate);
        _item.setAbortion_date(_tmpAbortion_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the anc_date of every row of the mct_id with the given save_stat, across all lmp_date
   * groups; only anc_date is set on each entity, so an entry cannot be tied to its visit.
   */
  @Override
  public List<PWANC> getAllAncDate(String mct_id, String save_stat) {
    final String _sql = "SELECT anc_date FROM mst_pw_anc_details WHERE mct_id = ? AND save_stat = ?";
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
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getAllAncDate without the save_stat filter, so rows with any save_stat, NULL included,
   * contribute their anc_date.
   */
  @Override
  public List<PWANC> getAllAncDate1(String mct_id) {
    // Example: a mct_id with three rows, two under one save_stat and one under another, gives
    // three dates here, while getAllAncDate gives two or one depending on the save_stat passed.
    final String _sql = "SELECT anc_date FROM mst_pw_anc_details WHERE mct_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        _item.setAnc_date(_tmpAnc_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads mct_id and lmp_date, not preg_reg_date, for each row of the mct_id with the given
   * save_stat; one entry per row, so an lmp_date group with four saved visits yields its lmp_date
   * four times.
   */
  @Override
  public List<PWANC> getPwRegDate(String mct_id, String save_stat) {
    // The double space before FROM is harmless; two columns are selected and two placeholders are
    // bound.
    final String _sql = "SELECT mct_id, lmp_date  FROM mst_pw_anc_details WHERE mct_id = ? AND save_stat = ?";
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
      final int _cursorIndexOfLmpDate = _cursor.getColumnIndexOrThrow("lmp_date");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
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
   * Returns mct_id and tt_dose for rows of the mct_id at one anc_visit_no, with no lmp_date or
   * save_stat filter; if the mct_id has that visit number under two lmp_date values, both tt_dose
   * values come back.
   */
  @Override
  public List<PWANC> ttBosterCheck(String mct_id, String anc_visit_no) {
    final String _sql = "SELECT mct_id, tt_dose FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMctId = _cursor.getColumnIndexOrThrow("mct_id");
      final int _cursorIndexOfTtDose = _cursor.getColumnIndexOrThrow("tt_dose");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final String _tmpMct_id;
        _tmpMct_id = _cursor.getString(_cursorIndexOfMctId);
        _item.setMct_id(_tmpMct_id);
        final String _tmpTt_dose;
        // tt_dose is overwritten by both getAncUpdate and getAncUpdateEdit, so this reads
        // whichever of them ran last on the row.
        _tmpTt_dose = _cursor.getString(_cursorIndexOfTtDose);
        _item.setTt_dose(_tmpTt_dose);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the anc_date stored under one exact key of mct_id, anc_visit_no, lmp_date and
   * save_stat. The value returned is what getAncUpdateEdit expects as its ancDateE argument to
   * reach the same row.
   */
  @Override
  public List<PWANC> getANCdate(String mct_id, String anc_visit_no, String lmp_date, String save_stat) {
    // Four placeholders; the differing spaces around = in the WHERE clause have no effect on
    // matching.
    final String _sql = "SELECT anc_date FROM mst_pw_anc_details WHERE mct_id = ? AND anc_visit_no =? AND lmp_date = ? AND save_stat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mct_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mct_id);
    }
    _argIndex = 2;
    if (anc_visit_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, anc_visit_no);
    }
    _argIndex = 3;
    if (lmp_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lmp_date);
    }
    _argIndex = 4;
    if (save_stat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_stat);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAncDate = _cursor.getColumnIndexOrThrow("anc_date");
      final List<PWANC> _result = new ArrayList<PWANC>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PWANC _item;
        _item = new PWANC();
        final String _tmpAnc_date;
        _tmpAnc_date = _cursor.getString(_cursorIndexOfAncDate);
        // Only anc_date is set; every other field of the entity stays as new PWANC() leaves it.
        _item.setAnc_date(_tmpAnc_date);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
