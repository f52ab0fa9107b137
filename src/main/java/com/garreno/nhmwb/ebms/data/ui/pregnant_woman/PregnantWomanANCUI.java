package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import java.util.Calendar;

/**
 * Antenatal care screen for pregnant women.
 */
public class PregnantWomanANCUI extends Fragment {

    private LocalDataManager dataManager;

    private Context context;

    private HomeInterface inter;


    /**
     * One expand button per visit, 1 to 4. The same suffix is used by the row, edit-field, dialog
     * and checkbox groups below.
     */
    private Button expnBtnAnc1, expnBtnAnc2, expnBtnAnc3, expnBtnAnc4;

    /**
     * Visit 1's rows include llANCSlNo1 and llANCRegDate1, which visits 2 to 4 do not declare,
     * even though all four visits have SlNo and RegDate edit fields. Visit 1's
     * weeks-of-pregnancy-at-abortion row is named llANC1WkPregAbor1, not llANCWkPregAbor1 like the
     * other visits.
     */
    private LinearLayout llPwAncMsId1, llPwAncFinYr1, llANCSlNo1, llPwAncHealthProvNm1,
            llPwAncPerd1, llANCRegDate1, llPwAncMthrName1, llPwAncFacility1,
            llPwAncDeath1, llPwAncCausDeath1, llPwAncDeathDate1,
            llPwAncLMPdate1, llPwAncEDDdate1,
            llPwAncFoeMove1, llPwAncBldSugrTst1,
            llPwAncBpHg1, llPwAncNmRefFaci1, llPwAncNmRefFaciPlaceNm1,
            llPwAncRefFaci1,llPwAncRefDate1, llPwAncPostPrad1,
            llPwAncFasting1, llPwAncOGTTDone1, llPwAncOGTTDate1,
            llPwAncFoeHertRate1, llPwAncPMSMAVisit1, llPwAncFundlHghtSizeUtrs1,llPwAncHb1,
            llPwAncAnySym1, llPwAncFoePosi1,
            llPwAncMethAbortn1, llPwAncContrMeth1, llPwAncNoFaTab1, llANC1WkPregAbor1,
            llPwAncAborDate1,llPwAncAborType1, llANCAbortion1, llPwAncNoFaTabGivn1,
            llPwAncNmRefFaciPlaceNm1_disp, llANCExpDelvFaci1;

    /**
     * Visit 2's rows follow visit 1's list, without the serial-number and registration-date rows.
     */
    private LinearLayout llPwAncMsId2, llPwAncFinYr2, llPwAncHealthProvNm2,
            llPwAncPerd2, llPwAncMthrName2, llPwAncFacility2,
            llPwAncDeath2, llPwAncCausDeath2, llPwAncDeathDate2,
            llPwAncLMPdate2, llPwAncEDDdate2,
            llPwAncFoeMove2, llPwAncBldSugrTst2,
            llPwAncBpHg2, llPwAncNmRefFaci2, llPwAncNmRefFaciPlaceNm2,
            llPwAncRefFaci2, llPwAncRefDate2, llPwAncPostPrad2,
            llPwAncFasting2, llPwAncOGTTDone2, llPwAncOGTTDate2,
            llPwAncFoeHertRate2, llPwAncPMSMAVisit2, llPwAncFundlHghtSizeUtrs2,llPwAncHb2,
            llPwAncAnySym2, llPwAncFoePosi2,
            llPwAncMethAbortn2, llPwAncContrMeth2, llPwAncNoFaTab2, llANCWkPregAbor2,llPwAncAborDate2,
            llPwAncAborType2, llANCAbortion2, llPwAncNoFaTabGivn2,
            llPwAncNmRefFaciPlaceNm2_disp, llANCExpDelvFaci2;

    /**
     * Visit 3's rows mirror visit 2's, suffix 3.
     */
    private LinearLayout llPwAncMsId3, llPwAncFinYr3, llPwAncHealthProvNm3,
            llPwAncPerd3, llPwAncMthrName3, llPwAncFacility3,
            llPwAncDeath3, llPwAncCausDeath3, llPwAncDeathDate3,
            llPwAncLMPdate3, llPwAncEDDdate3,
            llPwAncFoeMove3, llPwAncBldSugrTst3,
            llPwAncBpHg3, llPwAncNmRefFaci3, llPwAncNmRefFaciPlaceNm3,
            llPwAncRefFaci3, llPwAncRefDate3, llPwAncPostPrad3,
            llPwAncFasting3, llPwAncOGTTDone3, llPwAncOGTTDate3,
            llPwAncFoeHertRate3, llPwAncPMSMAVisit3, llPwAncFundlHghtSizeUtrs3,llPwAncHb3,
            llPwAncAnySym3, llPwAncFoePosi3,
            llPwAncMethAbortn3, llPwAncContrMeth3, llPwAncNoFaTab3, llANCWkPregAbor3,llPwAncAborDate3,
            llPwAncAborType3, llANCAbortion3, llPwAncNoFaTabGivn3,
            llPwAncNmRefFaciPlaceNm3_disp, llANCExpDelvFaci3;

    /**
     * Visit 4's rows mirror visit 2's, suffix 4.
     */
    private LinearLayout llPwAncMsId4, llPwAncFinYr4, llPwAncHealthProvNm4,
            llPwAncPerd4, llPwAncMthrName4, llPwAncFacility4,
            llPwAncDeath4, llPwAncCausDeath4, llPwAncDeathDate4,
            llPwAncLMPdate4, llPwAncEDDdate4,
            llPwAncFoeMove4, llPwAncBldSugrTst4,
            llPwAncBpHg4, llPwAncNmRefFaci4, llPwAncNmRefFaciPlaceNm4,
            llPwAncRefFaci4,llPwAncRefDate4, llPwAncPostPrad4,
            llPwAncFasting4, llPwAncOGTTDone4, llPwAncOGTTDate4,
            llPwAncFoeHertRate4, llPwAncPMSMAVisit4, llPwAncFundlHghtSizeUtrs4, llPwAncHb4,
            llPwAncAnySym4, llPwAncFoePosi4,
            llPwAncMethAbortn4, llPwAncContrMeth4, llPwAncNoFaTab4, llANCWkPregAbor4, llPwAncAborDate4,
            llPwAncAborType4, llANCAbortion4, llPwAncNoFaTabGivn4,
            llPwAncNmRefFaciPlaceNm4_disp, llANCExpDelvFaci4;

    /**
     * Most fields end in their visit number, 1 to 4. The high-risk-symptom and cause-of-death
     * "Other" text fields are the exception: they carry the visit in the prefix and all end in 1,
     * so edtPwAnc3SymHighRiskOther1 is visit 3. The _disp fields are separate widgets from the
     * place-name fields of the same visit, not aliases. Keep all four visits in step when adding a
     * field here.
     */
    private EditText edtPwAncMsId1, edtPwAncFinYear1, edtPwAncSlNo1, edtPwAncHealthProvNm1,
            edtPwAncPerd1, edtPwAncRegDate1, edtPwAncMothrName1, edtPwAncPlaceNm1,
            edtPwAncNmRefFaciPlaceNm1,
            edtPwAncRefDate1, edtPwAncPostPrad1,
            edtPwAncFasting1, edtPwAncOGTTDate1,
            edtPwAncFoeHertRate1, edtPwAncFundlHghtSizeUtrs1,  edtPwAncHb1,
            edtPwAncWkPreg1, edtPwAncDeathDate1, edtPwAncCausDeathOther1,
            edtPwAncLMPdate1, edtPwAncEDDdate1, edtPwAncWgt1,
            edtPwAncBpSys1, edtPwAncBpDia1, edtPwAncMsId2, edtPwAncFinYear2,
            edtPwAncSlNo2, edtPwAncHealthProvNm2, edtPwAncPerd2, edtPwAncRegDate2,
            edtPwAncMothrName2, edtPwAncPlaceNm2, edtPwAncNmRefFaciPlaceNm2,
            edtPwAncRefDate2, edtPwAncPostPrad2,
            edtPwAncFasting2, edtPwAncOGTTDate2,
            edtPwAncFoeHertRate2, edtPwAncFundlHghtSizeUtrs2,  edtPwAncHb2,
            edtPwAncWkPreg2, edtPwAncDeathDate2,
            edtPwAncLMPdate2, edtPwAncEDDdate2, edtPwAncWgt2,
            edtPwAncBpSys2, edtPwAncBpDia2, edtPwAncMsId3, edtPwAncFinYear3,
            edtPwAncSlNo3, edtPwAncHealthProvNm3, edtPwAncPerd3, edtPwAncRegDate3,
            edtPwAncMothrName3, edtPwAncPlaceNm3, edtPwAncNmRefFaciPlaceNm3,
            edtPwAncRefDate3, edtPwAncPostPrad3,
            edtPwAncFasting3, edtPwAncOGTTDate3,
            edtPwAncFoeHertRate3, edtPwAncFundlHghtSizeUtrs3,  edtPwAncHb3,
            edtPwAncWkPreg3, edtPwAncDeathDate3,
            edtPwAncLMPdate3, edtPwAncEDDdate3, edtPwAncWgt3,
            edtPwAncBpSys3, edtPwAncBpDia3, edtPwAncMsId4, edtPwAncFinYear4,
            edtPwAncSlNo4, edtPwAncHealthProvNm4, edtPwAncPerd4, edtPwAncRegDate4,
            edtPwAncMothrName4, edtPwAncPlaceNm4, edtPwAncNmRefFaciPlaceNm4,
            edtPwAncRefDate4, edtPwAncPostPrad4, edtPwAncFasting4, edtPwAncOGTTDate4,
            edtPwAncFoeHertRate4, edtPwAncFundlHghtSizeUtrs4, edtPwAncHb4,
            edtPwAncWkPreg4, edtPwAncDeathDate4,
            edtPwAncLMPdate4, edtPwAncEDDdate4, edtPwAncWgt4,
            edtPwAncBpSys4, edtPwAncBpDia4, edtPwAncSymHighRiskOther1,
            edtPwAnc2SymHighRiskOther1,edtPwAnc3SymHighRiskOther1, edtPwAnc4SymHighRiskOther1,
            edtPwAnc2CausDeathOther1, edtPwAnc3CausDeathOther1,
            edtPwAnc4CausDeathOther1, edtPwAncNoFaTab1, edtPwAncNoFaTabGivn1,
            edtPwAncNoFaTab2, edtPwAncNoFaTabGivn2, edtPwAncNoFaTab3,
            edtPwAncNoFaTabGivn3, edtPwAncNoFaTab4, edtPwAncNoFaTabGivn4,
            edtPwAncNmRefFaciPlaceNm1_disp, edtPwAncPlaceNm1_disp,
            edtPwAncNmRefFaciPlaceNm2_disp, edtPwAncPlaceNm2_disp,
            edtPwAncNmRefFaciPlaceNm3_disp, edtPwAncPlaceNm3_disp,
            edtPwAncNmRefFaciPlaceNm4_disp, edtPwAncPlaceNm4_disp,
            edtPwAncAborDate1, edtPwAncAborDate2, edtPwAncAborDate3, edtPwAncAborDate4,
            edtPwAncWkPregAbor1, edtPwAncWkPregAbor2, edtPwAncWkPregAbor3,
            edtPwAncWkPregAbor4, edtPwAncContrMethOther1, edtPwAncContrMethOther2,
            edtPwAncContrMethOther3, edtPwAncContrMethOther4,
            edtPwAncTDdoseDate1, edtPwAncTDdoseDate2, edtPwAncTDdoseDate3, edtPwAncTDdoseDate4,
            edtPwAncVisitDate1, edtPwAncVisitDate2,
            edtPwAncVisitDate3, edtPwAncVisitDate4;

    // Calendar instance
    private Calendar calDatePicker;

    /**
     * Date dialogs are declared per kind and per visit. There are six kinds (ANC, death, abortion,
     * OGTT, TD/TT and referral) for each of four visits, 24 dialogs in all. The abortion dialogs
     * use a lowercase "datePickr" suffix, so match that spelling when referring to them.
     */
    private DatePickerDialog dpdANC1DatePickr, dpdANC2DatePickr, dpdANC3DatePickr, dpdANC4DatePickr;

    private DatePickerDialog dpdDeath1DatePickr, dpdDeath2DatePickr, dpdDeath3DatePickr, dpdDeath4DatePickr;

    private DatePickerDialog dpdAbor1datePickr, dpdAbor2datePickr, dpdAbor3datePickr, dpdAbor4datePickr;

    private DatePickerDialog dpdOGTT1DatePickr, dpdOGTT2DatePickr, dpdOGTT3DatePickr, dpdOGTT4DatePickr;

    private DatePickerDialog dpdTDTT1DatePickr, dpdTDTT2DatePickr, dpdTDTT3DatePickr, dpdTDTT4DatePickr;

    private DatePickerDialog dpdRef1DatePickr, dpdRef2DatePickr, dpdRef3DatePickr, dpdRef4DatePickr;

    /**
     * Cause-of-death boxes run 1 to 14 per visit, with the visit number before the underscore, so
     * chkPwAncCausDeath3_7 is visit 3, cause 7. The "Other" boxes break that pattern: the visit
     * number sits in the prefix and every one ends in 1, so chkPwAnc4CausDeathOther1 belongs to
     * visit 4. Symptom boxes per visit are seven numbered ones plus a None box and an Other box.
     * Visit 1 has no digit after "Anc", so chkPwAncSymHighRisk5 is visit 1, symptom 5, while
     * chkPwAnc2SymHighRisk5 is visit 2, symptom 5.
     */
    private CheckBox chkPwAncCausDeath1_1, chkPwAncCausDeath1_2, chkPwAncCausDeath1_3, chkPwAncCausDeath1_4, chkPwAncCausDeath1_5, chkPwAncCausDeath1_6, chkPwAncCausDeath1_7,
            chkPwAncCausDeath1_8, chkPwAncCausDeath1_9, chkPwAncCausDeath1_10, chkPwAncCausDeath1_11, chkPwAncCausDeath1_12, chkPwAncCausDeath1_13,
            chkPwAncCausDeath1_14, chkPwAncCausDeathOther1, chkPwAnc2CausDeathOther1, chkPwAnc3CausDeathOther1, chkPwAnc4CausDeathOther1,
            chkPwAncCausDeath2_1, chkPwAncCausDeath2_2, chkPwAncCausDeath2_3, chkPwAncCausDeath2_4, chkPwAncCausDeath2_5, chkPwAncCausDeath2_6, chkPwAncCausDeath2_7, chkPwAncCausDeath2_8,
            chkPwAncCausDeath2_9, chkPwAncCausDeath2_10, chkPwAncCausDeath2_11, chkPwAncCausDeath2_12, chkPwAncCausDeath2_13, chkPwAncCausDeath2_14,
            chkPwAncCausDeath3_1, chkPwAncCausDeath3_2, chkPwAncCausDeath3_3, chkPwAncCausDeath3_4, chkPwAncCausDeath3_5, chkPwAncCausDeath3_6, chkPwAncCausDeath3_7, chkPwAncCausDeath3_8,
            chkPwAncCausDeath3_9, chkPwAncCausDeath3_10, chkPwAncCausDeath3_11, chkPwAncCausDeath3_12, chkPwAncCausDeath3_13, chkPwAncCausDeath3_14,
            chkPwAncCausDeath4_1, chkPwAncCausDeath4_2, chkPwAncCausDeath4_3, chkPwAncCausDeath4_4, chkPwAncCausDeath4_5, chkPwAncCausDeath4_6, chkPwAncCausDeath4_7, chkPwAncCausDeath4_8,
            chkPwAncCausDeath4_9, chkPwAncCausDeath4_10, chkPwAncCausDeath4_11, chkPwAncCausDeath4_12, chkPwAncCausDeath4_13, chkPwAncCausDeath4_14,
            chkPwAncSymHighRiskNone1, chkPwAnc2SymHighRiskNone1, chkPwAnc3SymHighRiskNone1, chkPwAnc4SymHighRiskNone1,
            chkPwAncSymHighRisk1, chkPwAncSymHighRisk2, chkPwAncSymHighRisk3, chkPwAncSymHighRisk4, chkPwAncSymHighRisk5, chkPwAncSymHighRisk6,
            chkPwAncSymHighRisk7, chkPwAncSymHighRiskOther1,
            chkPwAnc2SymHighRisk1, chkPwAnc2SymHighRisk2, chkPwAnc2SymHighRisk3, chkPwAnc2SymHighRisk4, chkPwAnc2SymHighRisk5, chkPwAnc2SymHighRisk6,
            chkPwAnc2SymHighRisk7, chkPwAnc2SymHighRiskOther1,
            chkPwAnc3SymHighRisk1, chkPwAnc3SymHighRisk2, chkPwAnc3SymHighRisk3, chkPwAnc3SymHighRisk4, chkPwAnc3SymHighRisk5, chkPwAnc3SymHighRisk6,
            chkPwAnc3SymHighRisk7, chkPwAnc3SymHighRiskOther1,
            chkPwAnc4SymHighRisk1, chkPwAnc4SymHighRisk2, chkPwAnc4SymHighRisk3, chkPwAnc4SymHighRisk4, chkPwAnc4SymHighRisk5, chkPwAnc4SymHighRisk6,
            chkPwAnc4SymHighRisk7, chkPwAnc4SymHighRiskOther1;

}
