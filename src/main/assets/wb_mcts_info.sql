-- Master data bundled as assets/wb_mcts_info.db; LocalDataManager copies that file and fills the
-- forms' spinners from these tables. The rows describe the sample sub-centre of the replacement
-- server (stubs/server/sample-data.txt): state 19, district 09 Sonapur, block 09011 Sonapur-I,
-- sub-centre 09011001 Amtala SC and its three villages.
-- Rebuild the .db from this file with:
--   python3 -c "import sqlite3; c = sqlite3.connect('src/main/assets/wb_mcts_info.db'); c.executescript(open('src/main/assets/wb_mcts_info.sql').read()); c.commit()"
-- (delete the old .db first).

-- SQLiteOpenHelper keeps the locale here when it opens the copy for writing.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- States and their districts (selectSt, selectStDt, selectStateName, selectDistrictNameOthSt).
CREATE TABLE mst_st_dt (st_code TEXT, st_name TEXT, dt_code TEXT, dt_name TEXT);
INSERT INTO mst_st_dt VALUES ('19', 'West Bengal', '09', 'Sonapur');

-- District, block (lvl 'Block'; the ANM's 5-character block code) and villages (selectDt,
-- selectBkUb, selectVl, selectDtByBk, selectDistrictName, selectUrbanName, selectVillageName).
-- The village codes are those that anm.vlInfo serves.
CREATE TABLE mst_dt_bk_ub_vl (dt_code TEXT, dt_name TEXT, lvl TEXT, bk_code TEXT, bk_name TEXT, vl_code TEXT, vl_name TEXT);
INSERT INTO mst_dt_bk_ub_vl VALUES ('09', 'Sonapur', 'Block', '09011', 'Sonapur-I', '090110101', 'Amtala');
INSERT INTO mst_dt_bk_ub_vl VALUES ('09', 'Sonapur', 'Block', '09011', 'Sonapur-I', '090110102', 'Bakultala');
INSERT INTO mst_dt_bk_ub_vl VALUES ('09', 'Sonapur', 'Block', '09011', 'Sonapur-I', '090110103', 'Chandpur');

-- Infertility referral places of the district (selectHlth: level '1' = not 'DH', '2' = 'DH';
-- selectInferRefName).
CREATE TABLE mst_dt_hlth_info (dt_code TEXT, hlth_code TEXT, hlth_name TEXT, hlth_lvl TEXT);
INSERT INTO mst_dt_hlth_info VALUES ('09', 'H0901', 'Sonapur District Hospital', 'DH');
INSERT INTO mst_dt_hlth_info VALUES ('09', 'H0902', 'Sonapur BPHC', 'BPHC');
INSERT INTO mst_dt_hlth_info VALUES ('09', 'H0903', 'Amtala PHC', 'PHC');

-- Contraceptive (PPC) methods (selectPwAncContrMeth, selectAncContrMethName).
CREATE TABLE mst_ppc_method (ppc_id TEXT, ppc_name TEXT);
INSERT INTO mst_ppc_method VALUES ('1', 'Condom');
INSERT INTO mst_ppc_method VALUES ('2', 'OCP');
INSERT INTO mst_ppc_method VALUES ('3', 'PPIUCD');
INSERT INTO mst_ppc_method VALUES ('4', 'Injectable MPA');
INSERT INTO mst_ppc_method VALUES ('5', 'Female Sterilization');
INSERT INTO mst_ppc_method VALUES ('6', 'Male Sterilization');
INSERT INTO mst_ppc_method VALUES ('99', 'Other (specify)');

-- PNC periods; the screens treat code 1 as the first and 7 as the last period (selectPncPeriod).
CREATE TABLE mst_pnc_period (code TEXT, pp_name TEXT);
INSERT INTO mst_pnc_period VALUES ('1', '1st Day');
INSERT INTO mst_pnc_period VALUES ('2', '3rd Day');
INSERT INTO mst_pnc_period VALUES ('3', '7th Day');
INSERT INTO mst_pnc_period VALUES ('4', '14th Day');
INSERT INTO mst_pnc_period VALUES ('5', '21st Day');
INSERT INTO mst_pnc_period VALUES ('6', '28th Day');
INSERT INTO mst_pnc_period VALUES ('7', '42nd Day');

-- Immunisation groups (selectImmunizationGrp). A group's id is the immunisation id of its lead
-- dose, which the tracking screens record for the group itself; 25 to 31 (Vitamin A 3 to 9) are
-- single-dose groups.
CREATE TABLE mst_imm_grp (imm_grpid TEXT, imm_grpnm TEXT, status TEXT);
INSERT INTO mst_imm_grp VALUES ('1', 'BCG (At Birth)', 'Active');
INSERT INTO mst_imm_grp VALUES ('3', 'OPV-1 (6 Weeks)', 'Active');
INSERT INTO mst_imm_grp VALUES ('4', 'OPV-2 (10 Weeks)', 'Active');
INSERT INTO mst_imm_grp VALUES ('5', 'OPV-3 (14 Weeks)', 'Active');
INSERT INTO mst_imm_grp VALUES ('34', 'MR-1 (9 Months)', 'Active');
INSERT INTO mst_imm_grp VALUES ('35', 'MR-2 (16 Months)', 'Active');
INSERT INTO mst_imm_grp VALUES ('25', 'VITAMIN A-3', 'Active');
INSERT INTO mst_imm_grp VALUES ('26', 'VITAMIN A-4', 'Active');
INSERT INTO mst_imm_grp VALUES ('27', 'VITAMIN A-5', 'Active');
INSERT INTO mst_imm_grp VALUES ('28', 'VITAMIN A-6', 'Active');
INSERT INTO mst_imm_grp VALUES ('29', 'VITAMIN A-7', 'Active');
INSERT INTO mst_imm_grp VALUES ('30', 'VITAMIN A-8', 'Active');
INSERT INTO mst_imm_grp VALUES ('31', 'VITAMIN A-9', 'Active');

-- Immunisations (selectImmunization lists a group's extra doses; selectImmunSpn, selectImmuName,
-- selectImmuId). Lead doses carry imm_grpid '0' so they are not offered again as an extra dose of
-- their own group. Fixed by the screens: 1 BCG, 2 OPV-0, 12 HEP B-0, 36 VIT K (birth doses), 25 to
-- 31 Vitamin A 3 to 9, and the names MR-1 and MR-2 (they open the child medical form).
CREATE TABLE mst_imm_dtl (imm_id TEXT, imm_nm TEXT, imm_grpid TEXT);
INSERT INTO mst_imm_dtl VALUES ('1', 'BCG', '0');
INSERT INTO mst_imm_dtl VALUES ('2', 'OPV-0', '1');
INSERT INTO mst_imm_dtl VALUES ('12', 'HEP B-0', '1');
INSERT INTO mst_imm_dtl VALUES ('36', 'VIT K', '1');
INSERT INTO mst_imm_dtl VALUES ('3', 'OPV-1', '0');
INSERT INTO mst_imm_dtl VALUES ('16', 'Penta-1', '3');
INSERT INTO mst_imm_dtl VALUES ('4', 'OPV-2', '0');
INSERT INTO mst_imm_dtl VALUES ('17', 'Penta-2', '4');
INSERT INTO mst_imm_dtl VALUES ('5', 'OPV-3', '0');
INSERT INTO mst_imm_dtl VALUES ('18', 'Penta-3', '5');
INSERT INTO mst_imm_dtl VALUES ('34', 'MR-1', '0');
INSERT INTO mst_imm_dtl VALUES ('23', 'Vitamin A-1', '34');
INSERT INTO mst_imm_dtl VALUES ('35', 'MR-2', '0');
INSERT INTO mst_imm_dtl VALUES ('6', 'OPV-Booster', '35');
INSERT INTO mst_imm_dtl VALUES ('10', 'DPT-Booster-1', '35');
INSERT INTO mst_imm_dtl VALUES ('24', 'Vitamin A-2', '35');
INSERT INTO mst_imm_dtl VALUES ('25', 'VITAMIN A-3', '0');
INSERT INTO mst_imm_dtl VALUES ('26', 'VITAMIN A-4', '0');
INSERT INTO mst_imm_dtl VALUES ('27', 'VITAMIN A-5', '0');
INSERT INTO mst_imm_dtl VALUES ('28', 'VITAMIN A-6', '0');
INSERT INTO mst_imm_dtl VALUES ('29', 'VITAMIN A-7', '0');
INSERT INTO mst_imm_dtl VALUES ('30', 'VITAMIN A-8', '0');
INSERT INTO mst_imm_dtl VALUES ('31', 'VITAMIN A-9', '0');

-- Facility types per module: DE place of delivery, PW2 expected place of delivery, PA place of ANC
-- or abortion, PAR referral, MP PNC referral. The delivery screen asks district only for 4 and
-- district and block for 2 and 3; 9, 10, 19 and 21 take a typed place; 99 is "other".
CREATE TABLE mst_hlth_faci_type (module TEXT, faci_cd TEXT, faci_type TEXT);
INSERT INTO mst_hlth_faci_type VALUES ('DE', '2', 'PHC');
INSERT INTO mst_hlth_faci_type VALUES ('DE', '3', 'BPHC/RH');
INSERT INTO mst_hlth_faci_type VALUES ('DE', '4', 'District Hospital');
INSERT INTO mst_hlth_faci_type VALUES ('DE', '9', 'Home');
INSERT INTO mst_hlth_faci_type VALUES ('DE', '10', 'Other');
INSERT INTO mst_hlth_faci_type VALUES ('PW2', '2', 'PHC');
INSERT INTO mst_hlth_faci_type VALUES ('PW2', '3', 'BPHC/RH');
INSERT INTO mst_hlth_faci_type VALUES ('PW2', '4', 'District Hospital');
INSERT INTO mst_hlth_faci_type VALUES ('PA', '2', 'PHC');
INSERT INTO mst_hlth_faci_type VALUES ('PA', '3', 'BPHC/RH');
INSERT INTO mst_hlth_faci_type VALUES ('PA', '4', 'District Hospital');
INSERT INTO mst_hlth_faci_type VALUES ('PA', '19', 'Sub Centre');
INSERT INTO mst_hlth_faci_type VALUES ('PA', '99', 'Other');
INSERT INTO mst_hlth_faci_type VALUES ('PAR', '2', 'PHC');
INSERT INTO mst_hlth_faci_type VALUES ('PAR', '3', 'BPHC/RH');
INSERT INTO mst_hlth_faci_type VALUES ('PAR', '4', 'District Hospital');
INSERT INTO mst_hlth_faci_type VALUES ('PAR', '21', 'Other');
INSERT INTO mst_hlth_faci_type VALUES ('MP', '2', 'PHC');
INSERT INTO mst_hlth_faci_type VALUES ('MP', '3', 'BPHC/RH');
INSERT INTO mst_hlth_faci_type VALUES ('MP', '4', 'District Hospital');

-- Health facilities by type, district and block (selectPlaceNm, selectAbor*, selectLocDelvryName,
-- selectRefFaciPlaceNm ...).
CREATE TABLE mst_hlth_faci (faci_cd TEXT, facil_code TEXT, facil_name TEXT, dt_code TEXT, dt_name TEXT, bk_code TEXT, bk_name TEXT);
INSERT INTO mst_hlth_faci VALUES ('2', 'F0901101', 'Amtala PHC', '09', 'Sonapur', '09011', 'Sonapur-I');
INSERT INTO mst_hlth_faci VALUES ('3', 'F0901102', 'Sonapur BPHC', '09', 'Sonapur', '09011', 'Sonapur-I');
INSERT INTO mst_hlth_faci VALUES ('4', 'F0900001', 'Sonapur District Hospital', '09', 'Sonapur', '09011', 'Sonapur-I');

-- Post offices (selectPoDt, selectPoBk, selectPoName).
CREATE TABLE mst_po (dt_code TEXT, dt_name TEXT, bk_code TEXT, bk_name TEXT, po_code TEXT, po_name TEXT);
INSERT INTO mst_po VALUES ('09', 'Sonapur', '09011', 'Sonapur-I', '741101', 'Amtala B.O');
INSERT INTO mst_po VALUES ('09', 'Sonapur', '09011', 'Sonapur-I', '741102', 'Sonapur S.O');
