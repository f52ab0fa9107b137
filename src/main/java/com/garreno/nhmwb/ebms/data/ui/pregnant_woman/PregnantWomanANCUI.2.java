package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.ProgressDialog;
import android.location.LocationManager;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

/**
 * Antenatal care screen of a pregnant woman, covering up to four visit sections,
 * their layouts, spinners, text labels, and the stored values for each visit.
 */
public class PregnantWomanANCUI extends Fragment {

    private Menu menu;

    private String str_usr_nm;

    /**
     * A field ending in 1 to 4 belongs to the visit section with that number. A change to one
     * visit's controls usually needs the same change in the other three.
     */
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnPwAncRefFaci1, spnPwAncFacility1, spnPwAncPMSMAVisit1, spnPwAncDeath1, spnPwAncAbortion1,
            spnPwAncAborType1, spnPwAncAborFaci1, spnPwAncMethAbortn1, spnPwAncNmRefFaci1, spnPwAncTDdose1, spnPwAncOGTTDone1,
            spnPwAncFoePosi1, spnPwAncUrin1, spnPwAncUrinSug1, spnPwAncUrinAlb1,  spnPwAncBldSugrTst1, spnPwAncBlock1, spnPwAncContrMeth1, spnPwAncAbortion2,
            spnPwAncAborType2, spnPwAncAborFaci2, spnPwAncMethAbortn2, spnPwAncNmRefFaci2, spnPwAncTDdose2, spnPwAncOGTTDone2,
            spnPwAncFoePosi2, spnPwAncUrin2, spnPwAncUrinSug2, spnPwAncUrinAlb2, spnPwAncBldSugrTst2, spnPwAncBlock2, spnPwAncContrMeth2,
            spnPwAncAbortion3, spnPwAncAborType3, spnPwAncAborFaci3, spnPwAncMethAbortn3, spnPwAncNmRefFaci3, spnPwAncTDdose3, spnPwAncOGTTDone3,
            spnPwAncFoePosi3, spnPwAncUrin3, spnPwAncUrinSug3, spnPwAncUrinAlb3, spnPwAncBldSugrTst3, spnPwAncBlock3, spnPwAncContrMeth3, spnPwAncFoeMove1,
            spnPwAncFoeMove2, spnPwAncFoeMove3,
            spnPwAncAbortion4, spnPwAncAborType4, spnPwAncAborFaci4, spnPwAncMethAbortn4, spnPwAncNmRefFaci4, spnPwAncTDdose4, spnPwAncOGTTDone4,
            spnPwAncFoePosi4, spnPwAncUrin4, spnPwAncUrinSug4, spnPwAncUrinAlb4, spnPwAncBldSugrTst4, spnPwAncBlock4, spnPwAncContrMeth4, spnPwAncFoeMove4,
            spnPwAncRefFaci2, spnPwAncRefFaci3, spnPwAncRefFaci4, spnPwAncFacility2, spnPwAncFacility3, spnPwAncFacility4, spnPwAncPMSMAVisit2, spnPwAncPMSMAVisit3, spnPwAncPMSMAVisit4,
            spnPwAncDeath2, spnPwAncDeath3, spnPwAncDeath4;
    private TextView txtPwAncSr, txtPwAncRch, txtPwAncNm, txtPwAncLmp, txtPwAncEdd, txtPwAncAge, txtPwAncMb, txtPwAncBlock1, txtPwAncBlock2, txtPwAncBlock3, txtPwAncBlock4,txtPwAncNmRefFaci1,
            txtPwAncNmRefFaci2, txtPwAncNmRefFaci3, txtPwAncNmRefFaci4, txtANC1PlaceNm, txtANC1Dist, txtPwAncCausDeath1, txtPwAncDeathDate1,txtANC1PlaceNm2, txtANC1Dist2,
            txtAncMother;
    private TextView txtPwAncNmRefFaciPlaceNm1_disp,txtPwAncNmRefFaciPlaceNm2_disp,txtPwAncNmRefFaciPlaceNm3_disp;
    private TextView txtANC1PlaceNm3, txtANC1PlaceNm4, txtANC1PlaceNmOther, txtANC2PlaceNmOther, txtANC3PlaceNmOther, txtANC4PlaceNmOther,
            txtANC1Dist3, txtANC1Dist4;
    private TableLayout tabAncStats;
    private LinearLayout llPwAncVisitDate1, llPwAncWkPreg1, llPwAncWgt1, llPwAncUrin1, llPwAncUrinSug1,
            llPwAncUrinAlb1, llPwAncSave1,llPwAncSlNo2, llPwAncSlNo3, llPwAncSlNo4,
            llPwAncVisitDate2, llPwAncWkPreg2, llPwAncWgt2, llPwAncUrin2, llPwAncUrinSug2,
            llPwAncUrinAlb2, llPwAncSave2, llPwAncVisitDate3, llPwAncWkPreg3, llPwAncWgt3, llPwAncUrin3, llPwAncUrinSug3,
            llPwAncUrinAlb3, llPwAncSave3, llPwAncVisitDate4, llPwAncWkPreg4, llPwAncWgt4, llPwAncUrin4, llPwAncUrinSug4,
            llPwAncUrinAlb4, llPwAncSave4, llPwAncTDdoseDate1, llPwAncTDdoseDate2, llPwAncTDdoseDate3,llPwAncTDdoseDate4,
            llPwAncRegDate2, llPwAncRegDate3, llPwAncRegDate4, llPwAncTDdose1, llPwAncTDdose2, llPwAncTDdose3, llPwAncTDdose4;
    /**
     * These tables stay null until they are filled, and indexing them earlier throws a
     * NullPointerException.
     */
    private String[][] vlData;
    private String[][] ashaData;
    private String str_anc_vl_code, str_anc_vl_name, str_anc_asha_code, str_anc_asha_name;
    /**
     * This has no access modifier, so other classes in this package can read and replace this
     * array directly.
     */
    String[][] arrAnc;
    /**
     * These start as empty strings, unlike the other String fields, so string methods and
     * concatenation on them work before any data is loaded.
     */
    private String strMotherNm = "", strLMP = "";
    /**
     * Boxed Boolean, so it starts as null rather than false; unboxing it in a condition before it
     * is assigned throws a NullPointerException.
     */
    private Boolean booDeliveryCheck;
    private LocationManager locationManager;
    /**
     * This starts at zero in every new instance of the fragment, so it does not carry over between
     * screens.
     */
    private int count = 0;
    /**
     * All four flags start true and each one is kept apart from the others, so every visit section
     * carries its own state.
     */
    private boolean colpsStsAnc1 = true;
    private boolean colpsStsAnc2 = true;
    private boolean colpsStsAnc3 = true;
    private boolean colpsStsAnc4 = true;
    private ProgressDialog dialog = null;
    private String bk_code_sp,bk_name_sp,vl_code_sp,vl_name_sp,sc_code_sp,sc_name_sp,
            anm_code_sp,anm_name_sp,vill_code,vill_name,asha_code,asha_name, sl_no, pw_reg_dt, pw_fin_year_reg_dt, dt_code_sp,dt_name_sp,
            pw_name,lmp_dt,fin_yr_as_per_lmp,edd_dt,abort_yn1,abort_yn2,abort_yn3,abort_yn4,abort_type1,abort_type2,abort_type3,
            abort_type4,abort_faci1,abort_faci2,abort_faci3,abort_faci4,abortion_mtdh1,abortion_mtdh2,abortion_mtdh3,
            abortion_mtdh4,is_pmsma_yn1,is_pmsma_yn2,is_pmsma_yn3,is_pmsma_yn4,mat_death_yn1,mat_death_yn2,mat_death_yn3,mat_death_yn4,
            PwANC1CausDeath, PwANC2CausDeath, PwANC3CausDeath,PwANC4CausDeath, ogtt1, ogtt2, ogtt3, ogtt4,tt_dose1, tt_dose2, tt_dose3, tt_dose4,
            foet_pos1, foet_pos2, foet_pos3, foet_pos4, foet_mov1, foet_mov2, foet_mov3, foet_mov4,urine_test1, urine_test2, urine_test3, urine_test4,
            urine_sugar1, urine_sugar2, urine_sugar3, urine_sugar4,urine_alb1, urine_alb2, urine_alb3, urine_alb4,blood_sugar1, blood_sugar2, blood_sugar3, blood_sugar4,
            PwANC1HighRisk, PwANC2HighRisk, PwANC3HighRisk, PwANC4HighRisk,
            strANCvstdate2, strANCvstdate1, strANCvstdate3, strAbortion, strAbortionDate;
    private String str_place_name_disp1, str_place_name_disp2, str_place_name_disp3, str_place_name_disp4, str_ref_faci_place_name_disp1, str_ref_faci_place_name_disp2,
            str_ref_faci_place_name_disp3,str_ref_faci_place_name_disp4,str_ref_faci_place_code_disp1,str_ref_faci_place_code_disp2, str_ref_faci_place_code_disp3, str_ref_faci_place_code_disp4;
    private String str_abor_faci1_code,str_abor_faci2_code,str_abor_faci3_code,str_abor_faci4_code, str_abor_faci1_name,str_abor_faci2_name,str_abor_faci3_name,str_abor_faci4_name,
            str_abor_dist_code1,str_abor_dist_code2,str_abor_dist_code3,str_abor_dist_code4,str_abor_dist_name1,str_abor_dist_name2,str_abor_dist_name3,str_abor_dist_name4,
            str_abor_bk_code1,str_abor_bk_code2,str_abor_bk_code3,str_abor_bk_code4,str_abor_bk_name1,str_abor_bk_name2,str_abor_bk_name3,str_abor_bk_name4,
            str_abor_place_nm1_code,str_abor_place_nm2_code,str_abor_place_nm3_code,str_abor_place_nm4_code, str_abor_place_nm1_name,str_abor_place_nm2_name,str_abor_place_nm3_name,str_abor_place_nm4_name;
    private String str_ref_faci1_code,str_ref_faci2_code,str_ref_faci3_code,str_ref_faci4_code, str_ref_faci1_name,str_ref_faci2_name,str_ref_faci3_name,str_ref_faci4_name,
            str_ref_faci_plc_code1,str_ref_faci_plc_code2,str_ref_faci_plc_code3,str_ref_faci_plc_code4,str_ref_faci_plc_name1,str_ref_faci_plc_name2,str_ref_faci_plc_name3,str_ref_faci_plc_name4;
    private String str_place_nm1_code,str_place_nm2_code,str_place_nm3_code,str_place_nm4_code, str_place_nm1_name,str_place_nm2_name,str_place_nm3_name,str_place_nm4_name,
            str_ppc_meth1_code, str_ppc_meth2_code, str_ppc_meth3_code, str_ppc_meth4_code,str_ppc_meth1_name, str_ppc_meth2_name, str_ppc_meth3_name, str_ppc_meth4_name;

    /**
     * No default is given here, so these dates stay null until assigned, and code that reads them
     * has to allow for null.
     */
    private String str_anc1_date, str_anc2_date, str_anc3_date, str_anc4_date,
                   str_ogtt1_date, str_ogtt2_date, str_ogtt3_date, str_ogtt4_date,
                   str_tdtt1_date, str_tdtt2_date, str_tdtt3_date, str_tdtt4_date,
                   str_ref1_date, str_ref2_date, str_ref3_date, str_ref4_date,
                   str_death1_date, str_death2_date, str_death3_date, str_death4_date,
                   str_abor1_date, str_abor2_date, str_abor3_date, str_abor4_date;

    /**
     * These are primitive flags, so each visit reads as false until its save status is set.
     */
    private boolean booSaveSatus1, booSaveSatus2, booSaveSatus3, booSaveSatus4;

    private String startTime,dateImei,fileId,str_resp_status, strUserId;
    private String strRefFaciPlace;

    /**
     * Like the other views, these spinners are null until they are bound, so any access before
     * binding fails.
     */
    private Spinner spnPwAncDist1, spnPwAncDist2, spnPwAncDist3, spnPwAncDist4,
            spnPwAncNmRefFaciPlaceNm1, spnPwAncNmRefFaciPlaceNm2, spnPwAncNmRefFaciPlaceNm3, spnPwAncNmRefFaciPlaceNm4;
    private Spinner spnPwAncPlaceNm1, spnPwAncPlaceNm2, spnPwAncPlaceNm3, spnPwAncPlaceNm4;
}
