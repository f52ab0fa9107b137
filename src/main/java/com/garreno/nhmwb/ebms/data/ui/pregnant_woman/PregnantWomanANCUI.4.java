package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * A Fragment holding four antenatal visit sections, ANC1 to ANC4, built from the same set of
 * widgets. Each widget's visit is usually given by the trailing digit in its name. Each section
 * has an expand button that checks for a stored row first, a Save that stores part of the form,
 * and an Upload that sends it on.
 */
public class PregnantWomanANCUI extends Fragment {

    /**
     * Used to build the confirmation dialogs and for the drawable lookups in addFormListener. It
     * must be non-null before addFormListener runs, because a null context makes the drawable
     * lookups throw. That would stop the expand and save buttons from getting listeners.
     */
    private Context context;

    /**
     * Symptom checkboxes for visit 2. Visit 1's set is named chkPwAncSymHighRisk… with no visit
     * digit. In every visit the "Other" and "None" boxes end in 1 whatever the visit is.
     */
    private CheckBox chkPwAnc2SymHighRisk1, chkPwAnc2SymHighRisk2, chkPwAnc2SymHighRisk3, chkPwAnc2SymHighRisk4,
            chkPwAnc2SymHighRisk5, chkPwAnc2SymHighRisk6, chkPwAnc2SymHighRisk7, chkPwAnc2SymHighRiskOther1, chkPwAnc2SymHighRiskNone1;

    /**
     * Symptom checkboxes for visit 3. They follow the visit-2 naming, with the visit digit after
     * "Anc".
     */
    private CheckBox chkPwAnc3SymHighRisk1, chkPwAnc3SymHighRisk2, chkPwAnc3SymHighRisk3, chkPwAnc3SymHighRisk4,
            chkPwAnc3SymHighRisk5, chkPwAnc3SymHighRisk6, chkPwAnc3SymHighRisk7, chkPwAnc3SymHighRiskOther1, chkPwAnc3SymHighRiskNone1;

    /**
     * Symptom checkboxes for visit 4, named the same way as visits 2 and 3.
     */
    private CheckBox chkPwAnc4SymHighRisk1, chkPwAnc4SymHighRisk2, chkPwAnc4SymHighRisk3, chkPwAnc4SymHighRisk4,
            chkPwAnc4SymHighRisk5, chkPwAnc4SymHighRisk6, chkPwAnc4SymHighRisk7, chkPwAnc4SymHighRiskOther1, chkPwAnc4SymHighRiskNone1;

    /**
     * Cause-of-death checkboxes for visit 1. The digit after "CausDeath" is the visit and the
     * digit after the underscore is the cause. Visit 1's "other" box is chkPwAncCausDeathOther1,
     * while visits 2 to 4 use chkPwAncNCausDeathOther1 with the visit digit after "Anc".
     */
    private CheckBox chkPwAncCausDeath1_1, chkPwAncCausDeath1_2, chkPwAncCausDeath1_3, chkPwAncCausDeath1_4, chkPwAncCausDeath1_5,
            chkPwAncCausDeath1_6, chkPwAncCausDeath1_7, chkPwAncCausDeath1_8, chkPwAncCausDeath1_9, chkPwAncCausDeath1_10,
            chkPwAncCausDeath1_11, chkPwAncCausDeath1_12, chkPwAncCausDeath1_13, chkPwAncCausDeath1_14;

    /**
     * Cause-of-death checkboxes for visit 2, causes 1 to 14, plus the "other" box.
     */
    private CheckBox chkPwAncCausDeath2_1, chkPwAncCausDeath2_2, chkPwAncCausDeath2_3, chkPwAncCausDeath2_4, chkPwAncCausDeath2_5,
            chkPwAncCausDeath2_6, chkPwAncCausDeath2_7, chkPwAncCausDeath2_8, chkPwAncCausDeath2_9, chkPwAncCausDeath2_10,
            chkPwAncCausDeath2_11, chkPwAncCausDeath2_12, chkPwAncCausDeath2_13, chkPwAncCausDeath2_14, chkPwAnc2CausDeathOther1;

    /**
     * Cause-of-death checkboxes for visit 3, laid out the same way as visit 2.
     */
    private CheckBox chkPwAncCausDeath3_1, chkPwAncCausDeath3_2, chkPwAncCausDeath3_3, chkPwAncCausDeath3_4, chkPwAncCausDeath3_5,
            chkPwAncCausDeath3_6, chkPwAncCausDeath3_7, chkPwAncCausDeath3_8, chkPwAncCausDeath3_9, chkPwAncCausDeath3_10,
            chkPwAncCausDeath3_11, chkPwAncCausDeath3_12, chkPwAncCausDeath3_13, chkPwAncCausDeath3_14, chkPwAnc3CausDeathOther1;

    /**
     * Cause-of-death checkboxes for visit 4. The layout binding below fills causes 1 to 14 and the
     * "other" box for this visit.
     */
    private CheckBox chkPwAncCausDeath4_1, chkPwAncCausDeath4_2, chkPwAncCausDeath4_3, chkPwAncCausDeath4_4, chkPwAncCausDeath4_5,
            chkPwAncCausDeath4_6, chkPwAnc4CausDeathOther1;

    /**
     * Binds every widget of the four visit sections, fills in the values carried over from earlier
     * screens, and attaches the date-picker, expand, save and upload listeners. It uses getView()
     * and getActivity() throughout, so it must be called while the fragment is attached and its
     * view exists.
     */
    private void addFormListener(){

        // All the binding and listener setup below sits in one try block. The first exception
        // stops everything after it, for example a findViewById that returns null for an id
        // missing from the inflated layout and is then dereferenced. If that happens, later fields
        // stay null and later buttons get no listener. getView() is null before the fragment's
        // view is created and after it is destroyed, so this method must run while the view
        // exists.
        try{

            //get bk, sc n anm details from sp
            SharedPreferences prefbkscanm = getActivity().getSharedPreferences("Preferences", 0);
            str_usr_nm = prefbkscanm.getString("usr_name", "");
            bk_code_sp = prefbkscanm.getString("bk_id", "");
            bk_name_sp = prefbkscanm.getString("bk_nm", "");
            sc_code_sp = prefbkscanm.getString("sc_id", "");
            sc_name_sp = prefbkscanm.getString("sc_nm", "");
            anm_code_sp = prefbkscanm.getString("anm_id", "");
            anm_name_sp = prefbkscanm.getString("anm_nm", "");
            dt_code_sp = prefbkscanm.getString("dt_id", "");
            dt_name_sp = prefbkscanm.getString("dt_nm", "");

            //get vill, asha, mother details from sp, which was entered in previous page
            SharedPreferences prefvillashamthr = PregnantWomanANCUI.this.getActivity().getSharedPreferences("Preferences", 0);
            vill_code = prefvillashamthr.getString("vill_code", "");
            vill_name = prefvillashamthr.getString("vill_name", "");
            asha_code = prefvillashamthr.getString("asha_code", "");
            asha_name = prefvillashamthr.getString("asha_name", "");
            sl_no = prefvillashamthr.getString("sl_no", "");
            pw_reg_dt = prefvillashamthr.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = prefvillashamthr.getString("pw_fin_year_reg_dt", "");
            pw_name = prefvillashamthr.getString("pw_name", "");
            lmp_dt = prefvillashamthr.getString("lmp_dt", "");
            fin_yr_as_per_lmp = prefvillashamthr.getString("fin_yr_as_per_lmp", "");
            edd_dt = prefvillashamthr.getString("edd_dt", "");

            // Prints the carried-over dates and the mother id to standard output while the form is
            // being built.
            System.out.println("Previous page data 1111 = "+ lmp_dt + " ---  "+ fin_yr_as_per_lmp + " ---  "+ edd_dt + " --  AppContext.MCT_ID = "+ AppContext.MCT_ID);

            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
            txtPwAncNm = (TextView) getView().findViewById(R.id.txtPwAncNm);
            txtPwAncMb = (TextView) getView().findViewById(R.id.txtPwAncMb);
            txtPwAncAge = (TextView) getView().findViewById(R.id.txtPwAncAge);
            txtPwAncLmp = (TextView) getView().findViewById(R.id.txtPwAncLmp);
            txtPwAncSr = (TextView) getView().findViewById(R.id.txtPwAncSr);
            txtPwAncRch = (TextView) getView().findViewById(R.id.txtPwAncRch);
            txtPwAncEdd = (TextView) getView().findViewById(R.id.txtPwAncEdd);

            edtPwAncMsId1 = (EditText) getView().findViewById(R.id.edtPwAncMsId1);
            edtPwAncSlNo1 = (EditText) getView().findViewById(R.id.edtPwAncSlNo1);
            edtPwAncRegDate1 = (EditText) getView().findViewById(R.id.edtPwAncRegDate1);
            edtPwAncMothrName1 = (EditText) getView().findViewById(R.id.edtPwAncMothrName1);
            edtPwAncHealthProvNm1 = (EditText) getView().findViewById(R.id.edtPwAncHealthProvNm1);
            // The provider-name field in each visit is prefilled from "anm_nm". It shows empty
            // when that key was never stored.
            edtPwAncHealthProvNm1.setText(anm_name_sp);
            edtPwAncLMPdate1 = (EditText) getView().findViewById(R.id.edtPwAncLMPdate1);
            edtPwAncFinYear1 = (EditText) getView().findViewById(R.id.edtPwAncFinYear1);
            edtPwAncEDDdate1 = (EditText) getView().findViewById(R.id.edtPwAncEDDdate1);
            spnPwAncAborFaci1 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci1);

            txtANC1Dist = (TextView) getView().findViewById(R.id.txtANC1Dist);
            spnPwAncDist1 = (Spinner) getView().findViewById(R.id.spnPwAncDist1);

            txtPwAncBlock1 = (TextView) getView().findViewById(R.id.txtPwAncBlock1);
            spnPwAncBlock1 = (Spinner) getView().findViewById(R.id.spnPwAncBlock1);

            txtANC1PlaceNm = (TextView) getView().findViewById(R.id.txtANC1PlaceNm);
            edtPwAncPlaceNm1_disp = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm1_disp);
            spnPwAncPlaceNm1 = (Spinner) getView().findViewById(R.id.spnPwAncPlaceNm1);

            txtANC1PlaceNmOther = (TextView) getView().findViewById(R.id.txtANC1PlaceNmOther);
            edtPwAncPlaceNm1 = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm1);

            spnPwAncAbortion1 = (Spinner) getView().findViewById(R.id.spnPwAncAbortion1);
            edtPwAncPerd1 = (EditText) getView().findViewById(R.id.edtPwAncPerd1);
            edtPwAncVisitDate1 = (EditText) getView().findViewById(R.id.edtPwAncVisitDate1);
            // Input type 0 stops the soft keyboard from opening. Turning focus off makes the first
            // tap reach onClick directly, so the date can only come from the picker. The later
            // save checks depend on this: empty text means no date was picked. dpdANC1DatePickr is
            // read at tap time and must be assigned by then, or the tap throws.
            edtPwAncVisitDate1.setInputType(0);
            edtPwAncVisitDate1.setFocusable(false);
            edtPwAncVisitDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdANC1DatePickr.show();
                }
            });

            edtPwAncWkPreg1 = (EditText) getView().findViewById(R.id.edtPwAncWkPreg1);
            edtPwAncWgt1 = (EditText) getView().findViewById(R.id.edtPwAncWgt1);
            spnPwAncPMSMAVisit1 = (Spinner) getView().findViewById(R.id.spnPwAncPMSMAVisit1);
            edtPwAncBpSys1 = (EditText) getView().findViewById(R.id.edtPwAncBpSys1);
            edtPwAncBpDia1 = (EditText) getView().findViewById(R.id.edtPwAncBpDia1);
            edtPwAncHb1 = (EditText) getView().findViewById(R.id.edtPwAncHb1);
            spnPwAncUrin1 = (Spinner) getView().findViewById(R.id.spnPwAncUrin1);
            spnPwAncUrinSug1 = (Spinner) getView().findViewById(R.id.spnPwAncUrinSug1);
            spnPwAncUrinAlb1 = (Spinner) getView().findViewById(R.id.spnPwAncUrinAlb1);
            spnPwAncBldSugrTst1 = (Spinner) getView().findViewById(R.id.spnPwAncBldSugrTst1);
            edtPwAncFasting1 = (EditText) getView().findViewById(R.id.edtPwAncFasting1);
            edtPwAncPostPrad1 = (EditText) getView().findViewById(R.id.edtPwAncPostPrad1);
            spnPwAncOGTTDone1 = (Spinner) getView().findViewById(R.id.spnPwAncOGTTDone1);
            edtPwAncOGTTDate1 = (EditText) getView().findViewById(R.id.edtPwAncOGTTDate1);
            // Same picker-only setup as the visit date. The OGTT date can be filled only through
            // dpdOGTT1DatePickr.
            edtPwAncOGTTDate1.setInputType(0);
            edtPwAncOGTTDate1.setFocusable(false);
            edtPwAncOGTTDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdOGTT1DatePickr.show();
                }
            });

            spnPwAncTDdose1 = (Spinner) getView().findViewById(R.id.spnPwAncTDdose1);
            edtPwAncTDdoseDate1 = (EditText) getView().findViewById(R.id.edtPwAncTDdoseDate1);
            // Same picker-only setup. The dose date is filled only through dpdTDTT1DatePickr.
            edtPwAncTDdoseDate1.setInputType(0);
            edtPwAncTDdoseDate1.setFocusable(false);
            edtPwAncTDdoseDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdTDTT1DatePickr.show();
                }
            });

            edtPwAncNoFaTab1 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTab1);
            edtPwAncNoFaTabGivn1 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTabGivn1);
            edtPwAncFundlHghtSizeUtrs1 = (EditText) getView().findViewById(R.id.edtPwAncFundlHghtSizeUtrs1);
            edtPwAncFoeHertRate1 = (EditText) getView().findViewById(R.id.edtPwAncFoeHertRate1);
            spnPwAncFoePosi1 = (Spinner) getView().findViewById(R.id.spnPwAncFoePosi1);
            spnPwAncFoeMove1 = (Spinner) getView().findViewById(R.id.spnPwAncFoeMove1);

            //Symptom checkboxes
            chkPwAncSymHighRisk1 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk1);
            chkPwAncSymHighRisk2 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk2);
            chkPwAncSymHighRisk3 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk3);
            chkPwAncSymHighRisk4 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk4);
            chkPwAncSymHighRisk5 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk5);
            chkPwAncSymHighRisk6 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk6);
            chkPwAncSymHighRisk7 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk7);
            chkPwAncSymHighRiskOther1 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRiskOther1);
            chkPwAncSymHighRiskNone1 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRiskNone1);

            edtPwAncSymHighRiskOther1 = (EditText) getView().findViewById(R.id.edtPwAncSymHighRiskOther1);

            spnPwAncRefFaci1 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci1);

            spnPwAncNmRefFaciPlaceNm1 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm1);
            txtPwAncNmRefFaci1 = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaci1);
            edtPwAncNmRefFaciPlaceNm1 = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm1);
            txtPwAncNmRefFaciPlaceNm1_disp = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaciPlaceNm1_disp);
            edtPwAncNmRefFaciPlaceNm1_disp = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm1_disp);

            spnPwAncNmRefFaci1 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaci1);
            edtPwAncRefDate1 = (EditText) getView().findViewById(R.id.edtPwAncRefDate1);
            // Same picker-only setup. The referral date is filled only through dpdRef1DatePickr.
            edtPwAncRefDate1.setInputType(0);
            edtPwAncRefDate1.setFocusable(false);
            edtPwAncRefDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdRef1DatePickr.show();
                }
            });

            edtPwAncAborDate1 = (EditText) getView().findViewById(R.id.edtPwAncAborDate1);
            // The abortion date is picker-only as well. The save checks test its text for empty to
            // decide whether an abortion answered Yes is dated.
            edtPwAncAborDate1.setInputType(0);
            edtPwAncAborDate1.setFocusable(false);
            edtPwAncAborDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdAbor1datePickr.show();
                }
            });

            edtPwAncWkPregAbor1 = (EditText) getView().findViewById(R.id.edtPwAncWkPregAbor1);

            llPwAncAborType1 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType1);

            spnPwAncAborType1 = (Spinner) getView().findViewById(R.id.spnPwAncAborType1);

            spnPwAncDeath1 = (Spinner) getView().findViewById(R.id.spnPwAncDeath1);
            spnPwAncMethAbortn1 = (Spinner) getView().findViewById(R.id.spnPwAncMethAbortn1);
            spnPwAncFacility1 = (Spinner) getView().findViewById(R.id.spnPwAncFacility1);

            txtPwAncDeathDate1 = (TextView) getView().findViewById(R.id.txtPwAncDeathDate1);
            edtPwAncDeathDate1 = (EditText) getView().findViewById(R.id.edtPwAncDeathDate1);
            // The death date is picker-only as well. The save checks test its text for empty in
            // the same way as the abortion date.
            edtPwAncDeathDate1.setInputType(0);
            edtPwAncDeathDate1.setFocusable(false);
            edtPwAncDeathDate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDeath1DatePickr.show();
                }
            });

            chkPwAncCausDeath1_1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_1);
            chkPwAncCausDeath1_2 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_2);
            chkPwAncCausDeath1_3 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_3);
            chkPwAncCausDeath1_4 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_4);
            chkPwAncCausDeath1_5 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_5);
            chkPwAncCausDeath1_6 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_6);
            chkPwAncCausDeath1_7 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_7);
            chkPwAncCausDeath1_8 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_8);
            chkPwAncCausDeath1_9 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_9);
            chkPwAncCausDeath1_10 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_10);
            chkPwAncCausDeath1_11 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_11);
            chkPwAncCausDeath1_12 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_12);
            chkPwAncCausDeath1_13 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_13);
            chkPwAncCausDeath1_14 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_14);
            chkPwAncCausDeathOther1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeathOther1);
            edtPwAncCausDeathOther1 = (EditText) getView().findViewById(R.id.edtPwAncCausDeathOther1);

            spnPwAncContrMeth1 = (Spinner) getView().findViewById(R.id.spnPwAncContrMeth1);
            edtPwAncContrMethOther1 = (EditText) getView().findViewById(R.id.edtPwAncContrMethOther1);


            //--------layout----------
            llPwAncMsId1 = (LinearLayout) getView().findViewById(R.id.llPwAncMsId1);
            llANCSlNo1 = (LinearLayout) getView().findViewById(R.id.llANCSlNo1);
            llANCRegDate1 = (LinearLayout) getView().findViewById(R.id.llANCRegDate1);
            llPwAncMthrName1 = (LinearLayout) getView().findViewById(R.id.llPwAncMthrName1);
            llPwAncHealthProvNm1 = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNm1);
            llPwAncLMPdate1 = (LinearLayout) getView().findViewById(R.id.llPwAncLMPdate1);
            llPwAncFinYr1 = (LinearLayout) getView().findViewById(R.id.llPwAncFinYr1);
            llPwAncEDDdate1 = (LinearLayout) getView().findViewById(R.id.llPwAncEDDdate1);
            llANCExpDelvFaci1 = (LinearLayout) getView().findViewById(R.id.llANCExpDelvFaci1);
            llANCAbortion1 = (LinearLayout) getView().findViewById(R.id.llANCAbortion1);
            llPwAncPerd1 = (LinearLayout) getView().findViewById(R.id.llPwAncPerd1);
            llPwAncVisitDate1 = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDate1);
            llPwAncWkPreg1 = (LinearLayout) getView().findViewById(R.id.llPwAncWkPreg1);
            llPwAncWgt1 = (LinearLayout) getView().findViewById(R.id.llPwAncWgt1);
            llPwAncPMSMAVisit1 = (LinearLayout) getView().findViewById(R.id.llPwAncPMSMAVisit1);
            llPwAncBpHg1 = (LinearLayout) getView().findViewById(R.id.llPwAncBpHg1);
            llPwAncHb1 = (LinearLayout) getView().findViewById(R.id.llPwAncHb1);
            llPwAncUrin1 = (LinearLayout) getView().findViewById(R.id.llPwAncUrin1);
            llPwAncUrinSug1 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinSug1);
            llPwAncUrinAlb1 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinAlb1);
            llPwAncBldSugrTst1 = (LinearLayout) getView().findViewById(R.id.llPwAncBldSugrTst1);
            llPwAncFasting1 = (LinearLayout) getView().findViewById(R.id.llPwAncFasting1);
            llPwAncPostPrad1 = (LinearLayout) getView().findViewById(R.id.llPwAncPostPrad1);
            llPwAncOGTTDone1 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDone1);
            llPwAncOGTTDate1 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDate1);
            llPwAncTDdose1 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdose1);
            llPwAncTDdoseDate1 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdoseDate1);
            llPwAncNoFaTab1 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTab1);
            llPwAncNoFaTabGivn1 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTabGivn1);
            llPwAncFundlHghtSizeUtrs1 = (LinearLayout) getView().findViewById(R.id.llPwAncFundlHghtSizeUtrs1);
            llPwAncFoeHertRate1 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeHertRate1);
            llPwAncFoePosi1 = (LinearLayout) getView().findViewById(R.id.llPwAncFoePosi1);
            llPwAncFoeMove1 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeMove1);
            llPwAncAnySym1 = (LinearLayout) getView().findViewById(R.id.llPwAncAnySym1);
            llPwAncRefFaci1 = (LinearLayout) getView().findViewById(R.id.llPwAncRefFaci1);
            llPwAncNmRefFaci1 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaci1);
            llPwAncNmRefFaciPlaceNm1 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm1);
            llPwAncNmRefFaciPlaceNm1_disp = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm1_disp);
            llPwAncRefDate1 = (LinearLayout) getView().findViewById(R.id.llPwAncRefDate1);
            llPwAncAborDate1 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate1);
            llANC1WkPregAbor1 = (LinearLayout) getView().findViewById(R.id.llANC1WkPregAbor1);
            llPwAncAborType1 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType1);
            llPwAncFacility1 = (LinearLayout) getView().findViewById(R.id.llPwAncFacility1);
            llPwAncMethAbortn1 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn1);
            llPwAncDeath1 = (LinearLayout) getView().findViewById(R.id.llPwAncDeath1);
            llPwAncDeathDate1 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate1);
            llPwAncCausDeath1 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath1);
            llPwAncContrMeth1 = (LinearLayout) getView().findViewById(R.id.llPwAncContrMeth1);
            llPwAncSave1 = (LinearLayout) getView().findViewById(R.id.llPwAncSave1);

            // Every section shows the same AppContext.MCT_ID. That same static value keys the
            // stored-row lookups on the expand buttons, so it must be set before this fragment
            // builds its form.
            edtPwAncMsId1.setText(AppContext.MCT_ID);
            System.out.println("mother nameeee = "+ pw_name);


            //-------------------------------ANC2---------------------------------------------------------------------------------------

            edtPwAncMsId2 = (EditText) getView().findViewById(R.id.edtPwAncMsId2);
            // Visit 2 repeats visit 1 field for field. Ids end in 2, apart from the district,
            // block and place labels, which keep "ANC1" in their names.
            edtPwAncSlNo2 = (EditText) getView().findViewById(R.id.edtPwAncSlNo2);
            edtPwAncRegDate2 = (EditText) getView().findViewById(R.id.edtPwAncRegDate2);
            edtPwAncMothrName2 = (EditText) getView().findViewById(R.id.edtPwAncMothrName2);
            edtPwAncHealthProvNm2 = (EditText) getView().findViewById(R.id.edtPwAncHealthProvNm2);
            edtPwAncHealthProvNm2.setText(anm_name_sp);
            edtPwAncLMPdate2 = (EditText) getView().findViewById(R.id.edtPwAncLMPdate2);
            edtPwAncFinYear2 = (EditText) getView().findViewById(R.id.edtPwAncFinYear2);
            edtPwAncEDDdate2 = (EditText) getView().findViewById(R.id.edtPwAncEDDdate2);
            spnPwAncAborFaci2 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci2);

            // "ANC1" is part of this label's fixed name. The trailing digit is what marks it as
            // visit 2, and the same applies to the visit 3 and 4 labels below.
            txtANC1Dist2 = (TextView) getView().findViewById(R.id.txtANC1Dist2);
            spnPwAncDist2 = (Spinner) getView().findViewById(R.id.spnPwAncDist2);

            txtPwAncBlock2 = (TextView) getView().findViewById(R.id.txtPwAncBlock2);
            spnPwAncBlock2 = (Spinner) getView().findViewById(R.id.spnPwAncBlock2);

            txtANC1PlaceNm2 = (TextView) getView().findViewById(R.id.txtANC1PlaceNm2);
            spnPwAncPlaceNm2 = (Spinner) getView().findViewById(R.id.spnPwAncPlaceNm2);
            edtPwAncPlaceNm2_disp = (EditText)getView().findViewById(R.id.edtPwAncPlaceNm2_disp);

            txtANC2PlaceNmOther = (TextView) getView().findViewById(R.id.txtANC2PlaceNmOther);
            edtPwAncPlaceNm2 = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm2);

            spnPwAncAbortion2 = (Spinner) getView().findViewById(R.id.spnPwAncAbortion2);
            edtPwAncPerd2 = (EditText) getView().findViewById(R.id.edtPwAncPerd2);
            edtPwAncVisitDate2 = (EditText) getView().findViewById(R.id.edtPwAncVisitDate2);
            edtPwAncVisitDate2.setInputType(0);
            edtPwAncVisitDate2.setFocusable(false);
            edtPwAncVisitDate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdANC2DatePickr.show();
                }
            });

            edtPwAncWkPreg2 = (EditText) getView().findViewById(R.id.edtPwAncWkPreg2);
            edtPwAncWgt2 = (EditText) getView().findViewById(R.id.edtPwAncWgt2);
            spnPwAncPMSMAVisit2 = (Spinner) getView().findViewById(R.id.spnPwAncPMSMAVisit2);
            edtPwAncBpSys2 = (EditText) getView().findViewById(R.id.edtPwAncBpSys2);
            edtPwAncBpDia2 = (EditText) getView().findViewById(R.id.edtPwAncBpDia2);
            edtPwAncHb2 = (EditText) getView().findViewById(R.id.edtPwAncHb2);
            spnPwAncUrin2 = (Spinner) getView().findViewById(R.id.spnPwAncUrin2);
            spnPwAncUrinSug2 = (Spinner) getView().findViewById(R.id.spnPwAncUrinSug2);
            spnPwAncUrinAlb2 = (Spinner) getView().findViewById(R.id.spnPwAncUrinAlb2);
            spnPwAncBldSugrTst2 = (Spinner) getView().findViewById(R.id.spnPwAncBldSugrTst2);
            edtPwAncFasting2 = (EditText) getView().findViewById(R.id.edtPwAncFasting2);
            edtPwAncPostPrad2 = (EditText) getView().findViewById(R.id.edtPwAncPostPrad2);
            spnPwAncOGTTDone2 = (Spinner) getView().findViewById(R.id.spnPwAncOGTTDone2);
            edtPwAncOGTTDate2 = (EditText) getView().findViewById(R.id.edtPwAncOGTTDate2);
            edtPwAncOGTTDate2.setInputType(0);
            edtPwAncOGTTDate2.setFocusable(false);
            edtPwAncOGTTDate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdOGTT2DatePickr.show();
                }
            });

            spnPwAncTDdose2 = (Spinner) getView().findViewById(R.id.spnPwAncTDdose2);
            edtPwAncTDdoseDate2 = (EditText) getView().findViewById(R.id.edtPwAncTDdoseDate2);
            edtPwAncTDdoseDate2.setInputType(0);
            edtPwAncTDdoseDate2.setFocusable(false);
            edtPwAncTDdoseDate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdTDTT2DatePickr.show();
                }
            });

            edtPwAncNoFaTab2 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTab2);
            edtPwAncNoFaTabGivn2 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTabGivn2);
            edtPwAncFundlHghtSizeUtrs2 = (EditText) getView().findViewById(R.id.edtPwAncFundlHghtSizeUtrs2);
            edtPwAncFoeHertRate2 = (EditText) getView().findViewById(R.id.edtPwAncFoeHertRate2);

            spnPwAncFoePosi2 = (Spinner) getView().findViewById(R.id.spnPwAncFoePosi2);

            spnPwAncFoeMove2 = (Spinner) getView().findViewById(R.id.spnPwAncFoeMove2);

            //Symptom checkboxes
            chkPwAnc2SymHighRisk1 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk1);
            chkPwAnc2SymHighRisk2 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk2);
            chkPwAnc2SymHighRisk3 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk3);
            chkPwAnc2SymHighRisk4 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk4);
            chkPwAnc2SymHighRisk5 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk5);
            chkPwAnc2SymHighRisk6 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk6);
            chkPwAnc2SymHighRisk7 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk7);
            chkPwAnc2SymHighRiskOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRiskOther1);
            chkPwAnc2SymHighRiskNone1 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRiskNone1);

            edtPwAnc2SymHighRiskOther1 = (EditText) getView().findViewById(R.id.edtPwAnc2SymHighRiskOther1);

            spnPwAncRefFaci2 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci2);

            txtPwAncNmRefFaci2 = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaci2);
            spnPwAncNmRefFaciPlaceNm2 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm2);
            edtPwAncNmRefFaciPlaceNm2 = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm2);
            txtPwAncNmRefFaciPlaceNm2_disp = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaciPlaceNm2_disp);
            edtPwAncNmRefFaciPlaceNm2_disp = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm2_disp);

            spnPwAncNmRefFaci2 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaci2);
            edtPwAncRefDate2 = (EditText) getView().findViewById(R.id.edtPwAncRefDate2);
            edtPwAncRefDate2.setInputType(0);
            edtPwAncRefDate2.setFocusable(false);
            edtPwAncRefDate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdRef2DatePickr.show();
                }
            });

            llPwAncAborDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate2);
            edtPwAncAborDate2 = (EditText) getView().findViewById(R.id.edtPwAncAborDate2);
            edtPwAncAborDate2.setInputType(0);
            edtPwAncAborDate2.setFocusable(false);
            edtPwAncAborDate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdAbor2datePickr.show();
                }
            });

            edtPwAncWkPregAbor2 = (EditText) getView().findViewById(R.id.edtPwAncWkPregAbor2);

            llPwAncAborType2 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType2);

            spnPwAncAborType2 = (Spinner) getView().findViewById(R.id.spnPwAncAborType2);

            //--------ANC 2 layout---------------

            llPwAncMethAbortn2 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn2);

            spnPwAncDeath2 = (Spinner) getView().findViewById(R.id.spnPwAncDeath2);
            spnPwAncMethAbortn2 = (Spinner) getView().findViewById(R.id.spnPwAncMethAbortn2);
            spnPwAncFacility2 = (Spinner) getView().findViewById(R.id.spnPwAncFacility2);

            llPwAncDeathDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate2);
            edtPwAncDeathDate2 = (EditText) getView().findViewById(R.id.edtPwAncDeathDate2);
            edtPwAncDeathDate2.setInputType(0);
            edtPwAncDeathDate2.setFocusable(false);
            edtPwAncDeathDate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDeath2DatePickr.show();
                }
            });

            llPwAncCausDeath2 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath2);

            chkPwAncCausDeath2_1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_1);
            chkPwAncCausDeath2_2 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_2);
            chkPwAncCausDeath2_3 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_3);
            chkPwAncCausDeath2_4 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_4);
            chkPwAncCausDeath2_5 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_5);
            chkPwAncCausDeath2_6 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_6);
            chkPwAncCausDeath2_7 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_7);
            chkPwAncCausDeath2_8 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_8);
            chkPwAncCausDeath2_9 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_9);
            chkPwAncCausDeath2_10 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_10);
            chkPwAncCausDeath2_11 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_11);
            chkPwAncCausDeath2_12 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_12);
            chkPwAncCausDeath2_13 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_13);
            chkPwAncCausDeath2_14 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_14);
            chkPwAnc2CausDeathOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc2CausDeathOther1);
            edtPwAnc2CausDeathOther1 = (EditText) getView().findViewById(R.id.edtPwAnc2CausDeathOther1);

            spnPwAncContrMeth2 = (Spinner) getView().findViewById(R.id.spnPwAncContrMeth2);
            edtPwAncContrMethOther2 = (EditText) getView().findViewById(R.id.edtPwAncContrMethOther2);


            //--------layout----------
            llPwAncMsId2 = (LinearLayout) getView().findViewById(R.id.llPwAncMsId2);
            llPwAncSlNo2 = (LinearLayout) getView().findViewById(R.id.llPwAncSlNo2);
            llPwAncRegDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncRegDate2);
            llPwAncMthrName2 = (LinearLayout) getView().findViewById(R.id.llPwAncMthrName2);
            llPwAncHealthProvNm2 = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNm2);
            llPwAncLMPdate2 = (LinearLayout) getView().findViewById(R.id.llPwAncLMPdate2);
            llPwAncFinYr2 = (LinearLayout) getView().findViewById(R.id.llPwAncFinYr2);
            llPwAncEDDdate2 = (LinearLayout) getView().findViewById(R.id.llPwAncEDDdate2);
            llANCExpDelvFaci2 = (LinearLayout) getView().findViewById(R.id.llANCExpDelvFaci2);
            llANCAbortion2 = (LinearLayout) getView().findViewById(R.id.llANCAbortion2);
            llPwAncPerd2 = (LinearLayout) getView().findViewById(R.id.llPwAncPerd2);
            llPwAncVisitDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDate2);
            llPwAncWkPreg2 = (LinearLayout) getView().findViewById(R.id.llPwAncWkPreg2);
            llPwAncWgt2 = (LinearLayout) getView().findViewById(R.id.llPwAncWgt2);
            llPwAncPMSMAVisit2 = (LinearLayout) getView().findViewById(R.id.llPwAncPMSMAVisit2);
            llPwAncBpHg2 = (LinearLayout) getView().findViewById(R.id.llPwAncBpHg2);
            llPwAncHb2 = (LinearLayout) getView().findViewById(R.id.llPwAncHb2);
            llPwAncUrin2 = (LinearLayout) getView().findViewById(R.id.llPwAncUrin2);
            llPwAncUrinSug2 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinSug2);
            llPwAncUrinAlb2 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinAlb2);
            llPwAncBldSugrTst2 = (LinearLayout) getView().findViewById(R.id.llPwAncBldSugrTst2);
            llPwAncFasting2 = (LinearLayout) getView().findViewById(R.id.llPwAncFasting2);
            llPwAncPostPrad2 = (LinearLayout) getView().findViewById(R.id.llPwAncPostPrad2);
            llPwAncOGTTDone2 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDone2);
            llPwAncOGTTDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDate2);
            llPwAncTDdose2 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdose2);
            llPwAncTDdoseDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdoseDate2);
            llPwAncNoFaTab2 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTab2);
            llPwAncNoFaTabGivn2 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTabGivn2);
            llPwAncFundlHghtSizeUtrs2 = (LinearLayout) getView().findViewById(R.id.llPwAncFundlHghtSizeUtrs2);
            llPwAncFoeHertRate2 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeHertRate2);
            llPwAncFoePosi2 = (LinearLayout) getView().findViewById(R.id.llPwAncFoePosi2);
            llPwAncFoeMove2 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeMove2);
            llPwAncAnySym2 = (LinearLayout) getView().findViewById(R.id.llPwAncAnySym2);
            llPwAncRefFaci2 = (LinearLayout) getView().findViewById(R.id.llPwAncRefFaci2);
            llPwAncNmRefFaci2 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaci2);
            llPwAncNmRefFaciPlaceNm2 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm2);
            llPwAncNmRefFaciPlaceNm2_disp = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm2_disp);
            llPwAncRefDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncRefDate2);
            llPwAncAborDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate2);
            llANCWkPregAbor2 = (LinearLayout) getView().findViewById(R.id.llANCWkPregAbor2);
            llPwAncAborType2 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType2);
            llPwAncFacility2 = (LinearLayout) getView().findViewById(R.id.llPwAncFacility2);
            llPwAncMethAbortn2 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn2);
            llPwAncDeath2 = (LinearLayout) getView().findViewById(R.id.llPwAncDeath2);
            llPwAncDeathDate2 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate2);
            llPwAncCausDeath2 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath2);
            llPwAncContrMeth2 = (LinearLayout) getView().findViewById(R.id.llPwAncContrMeth2);
            llPwAncSave2 = (LinearLayout) getView().findViewById(R.id.llPwAncSave2);

            edtPwAncMsId2.setText(AppContext.MCT_ID);


            //-------------------------------ANC3-----------------------------------------------------------------------------------------------------

            edtPwAncMsId3 = (EditText) getView().findViewById(R.id.edtPwAncMsId3);
            // Visit 3 repeats the same field set, with ids ending in 3.
            edtPwAncSlNo3 = (EditText) getView().findViewById(R.id.edtPwAncSlNo3);
            edtPwAncRegDate3 = (EditText) getView().findViewById(R.id.edtPwAncRegDate3);
            edtPwAncMothrName3 = (EditText) getView().findViewById(R.id.edtPwAncMothrName3);
            edtPwAncHealthProvNm3 = (EditText) getView().findViewById(R.id.edtPwAncHealthProvNm3);
            edtPwAncHealthProvNm3.setText(anm_name_sp);
            edtPwAncLMPdate3 = (EditText) getView().findViewById(R.id.edtPwAncLMPdate3);
            edtPwAncFinYear3 = (EditText) getView().findViewById(R.id.edtPwAncFinYear3);
            edtPwAncEDDdate3 = (EditText) getView().findViewById(R.id.edtPwAncEDDdate3);

            txtANC3PlaceNmOther = (TextView) getView().findViewById(R.id.txtANC3PlaceNmOther);
            spnPwAncAborFaci3 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci3);

            txtANC1Dist3 = (TextView) getView().findViewById(R.id.txtANC1Dist3);
            spnPwAncDist3 = (Spinner) getView().findViewById(R.id.spnPwAncDist3);

            txtPwAncBlock3 = (TextView) getView().findViewById(R.id.txtPwAncBlock3);
            spnPwAncBlock3 = (Spinner) getView().findViewById(R.id.spnPwAncBlock3);

            txtANC1PlaceNm3 = (TextView) getView().findViewById(R.id.txtANC1PlaceNm3);
            spnPwAncPlaceNm3 = (Spinner) getView().findViewById(R.id.spnPwAncPlaceNm3);

            edtPwAncPlaceNm3_disp = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm3_disp);

            edtPwAncPlaceNm3 = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm3);

            spnPwAncAbortion3 = (Spinner) getView().findViewById(R.id.spnPwAncAbortion3);
            edtPwAncPerd3 = (EditText) getView().findViewById(R.id.edtPwAncPerd3);
            edtPwAncVisitDate3 = (EditText) getView().findViewById(R.id.edtPwAncVisitDate3);
            edtPwAncVisitDate3.setInputType(0);
            edtPwAncVisitDate3.setFocusable(false);
            edtPwAncVisitDate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdANC3DatePickr.show();
                }
            });

            edtPwAncWkPreg3 = (EditText) getView().findViewById(R.id.edtPwAncWkPreg3);

            edtPwAncWgt3 = (EditText) getView().findViewById(R.id.edtPwAncWgt3);

            spnPwAncPMSMAVisit3 = (Spinner) getView().findViewById(R.id.spnPwAncPMSMAVisit3);

            edtPwAncBpSys3 = (EditText) getView().findViewById(R.id.edtPwAncBpSys3);
            edtPwAncBpDia3 = (EditText) getView().findViewById(R.id.edtPwAncBpDia3);
            edtPwAncHb3 = (EditText) getView().findViewById(R.id.edtPwAncHb3);
            spnPwAncUrin3 = (Spinner) getView().findViewById(R.id.spnPwAncUrin3);

            spnPwAncUrinSug3 = (Spinner) getView().findViewById(R.id.spnPwAncUrinSug3);

            spnPwAncUrinAlb3 = (Spinner) getView().findViewById(R.id.spnPwAncUrinAlb3);

            spnPwAncBldSugrTst3 = (Spinner) getView().findViewById(R.id.spnPwAncBldSugrTst3);

            edtPwAncFasting3 = (EditText) getView().findViewById(R.id.edtPwAncFasting3);
            edtPwAncPostPrad3 = (EditText) getView().findViewById(R.id.edtPwAncPostPrad3);
            spnPwAncOGTTDone3 = (Spinner) getView().findViewById(R.id.spnPwAncOGTTDone3);
            edtPwAncOGTTDate3 = (EditText) getView().findViewById(R.id.edtPwAncOGTTDate3);
            edtPwAncOGTTDate3.setInputType(0);
            edtPwAncOGTTDate3.setFocusable(false);
            edtPwAncOGTTDate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdOGTT3DatePickr.show();
                }
            });

            spnPwAncTDdose3 = (Spinner) getView().findViewById(R.id.spnPwAncTDdose3);
            edtPwAncTDdoseDate3 = (EditText) getView().findViewById(R.id.edtPwAncTDdoseDate3);
            edtPwAncTDdoseDate3.setInputType(0);
            edtPwAncTDdoseDate3.setFocusable(false);
            edtPwAncTDdoseDate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdTDTT3DatePickr.show();
                }
            });

            edtPwAncNoFaTab3 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTab3);
            edtPwAncNoFaTabGivn3 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTabGivn3);
            edtPwAncFundlHghtSizeUtrs3 = (EditText) getView().findViewById(R.id.edtPwAncFundlHghtSizeUtrs3);
            edtPwAncFoeHertRate3 = (EditText) getView().findViewById(R.id.edtPwAncFoeHertRate3);
            spnPwAncFoePosi3 = (Spinner) getView().findViewById(R.id.spnPwAncFoePosi3);
            spnPwAncFoeMove3 = (Spinner) getView().findViewById(R.id.spnPwAncFoeMove3);

            //Symptom checkboxes
            chkPwAnc3SymHighRisk1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk1);
            chkPwAnc3SymHighRisk2 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk2);
            chkPwAnc3SymHighRisk3 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk3);
            chkPwAnc3SymHighRisk4 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk4);
            chkPwAnc3SymHighRisk5 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk5);
            chkPwAnc3SymHighRisk6 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk6);
            chkPwAnc3SymHighRisk7 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk7);
            chkPwAnc3SymHighRiskOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRiskOther1);
            chkPwAnc3SymHighRiskNone1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRiskNone1);

            edtPwAnc3SymHighRiskOther1 = (EditText) getView().findViewById(R.id.edtPwAnc3SymHighRiskOther1);

            spnPwAncRefFaci3 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci3);

            txtPwAncNmRefFaci3 = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaci3);
            spnPwAncNmRefFaciPlaceNm3 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm3);
            edtPwAncNmRefFaciPlaceNm3 = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm3);
            txtPwAncNmRefFaciPlaceNm3_disp = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaciPlaceNm3_disp);
            edtPwAncNmRefFaciPlaceNm3_disp = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm3_disp);

            spnPwAncNmRefFaci3 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaci3);
            edtPwAncRefDate3 = (EditText) getView().findViewById(R.id.edtPwAncRefDate3);
            edtPwAncRefDate3.setInputType(0);
            edtPwAncRefDate3.setFocusable(false);
            edtPwAncRefDate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdRef3DatePickr.show();
                }
            });

            llPwAncAborDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate3);
            edtPwAncAborDate3 = (EditText) getView().findViewById(R.id.edtPwAncAborDate3);
            edtPwAncAborDate3.setInputType(0);
            edtPwAncAborDate3.setFocusable(false);
            edtPwAncAborDate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdAbor3datePickr.show();
                }
            });

            edtPwAncWkPregAbor3 = (EditText) getView().findViewById(R.id.edtPwAncWkPregAbor3);

            llPwAncAborType3 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType3);

            spnPwAncAborType3 = (Spinner) getView().findViewById(R.id.spnPwAncAborType3);

            llPwAncMethAbortn3 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn3);

            spnPwAncDeath3 = (Spinner) getView().findViewById(R.id.spnPwAncDeath3);
            spnPwAncMethAbortn3 = (Spinner) getView().findViewById(R.id.spnPwAncMethAbortn3);
            spnPwAncFacility3 = (Spinner) getView().findViewById(R.id.spnPwAncFacility3);

            llPwAncDeathDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate3);
            edtPwAncDeathDate3 = (EditText) getView().findViewById(R.id.edtPwAncDeathDate3);
            edtPwAncDeathDate3.setInputType(0);
            edtPwAncDeathDate3.setFocusable(false);
            edtPwAncDeathDate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDeath3DatePickr.show();
                }
            });

            llPwAncCausDeath3 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath3);

            chkPwAncCausDeath3_1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_1);
            chkPwAncCausDeath3_2 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_2);
            chkPwAncCausDeath3_3 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_3);
            chkPwAncCausDeath3_4 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_4);
            chkPwAncCausDeath3_5 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_5);
            chkPwAncCausDeath3_6 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_6);
            chkPwAncCausDeath3_7 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_7);
            chkPwAncCausDeath3_8 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_8);
            chkPwAncCausDeath3_9 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_9);
            chkPwAncCausDeath3_10 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_10);
            chkPwAncCausDeath3_11 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_11);
            chkPwAncCausDeath3_12 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_12);
            chkPwAncCausDeath3_13 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_13);
            chkPwAncCausDeath3_14 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_14);
            chkPwAnc3CausDeathOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3CausDeathOther1);
            edtPwAnc3CausDeathOther1 = (EditText) getView().findViewById(R.id.edtPwAnc3CausDeathOther1);

            spnPwAncContrMeth3 = (Spinner) getView().findViewById(R.id.spnPwAncContrMeth3);
            edtPwAncContrMethOther3 = (EditText) getView().findViewById(R.id.edtPwAncContrMethOther3);


            //--------layout----------
            llPwAncMsId3 = (LinearLayout) getView().findViewById(R.id.llPwAncMsId3);
            llPwAncSlNo3 = (LinearLayout) getView().findViewById(R.id.llPwAncSlNo3);
            llPwAncRegDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncRegDate3);
            llPwAncMthrName3 = (LinearLayout) getView().findViewById(R.id.llPwAncMthrName3);
            llPwAncHealthProvNm3 = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNm3);
            llPwAncLMPdate3 = (LinearLayout) getView().findViewById(R.id.llPwAncLMPdate3);
            llPwAncFinYr3 = (LinearLayout) getView().findViewById(R.id.llPwAncFinYr3);
            llPwAncEDDdate3 = (LinearLayout) getView().findViewById(R.id.llPwAncEDDdate3);
            llANCExpDelvFaci3 = (LinearLayout) getView().findViewById(R.id.llANCExpDelvFaci3);
            llANCAbortion3 = (LinearLayout) getView().findViewById(R.id.llANCAbortion3);
            llPwAncPerd3 = (LinearLayout) getView().findViewById(R.id.llPwAncPerd3);
            llPwAncVisitDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDate3);
            llPwAncWkPreg3 = (LinearLayout) getView().findViewById(R.id.llPwAncWkPreg3);
            llPwAncWgt3 = (LinearLayout) getView().findViewById(R.id.llPwAncWgt3);
            llPwAncPMSMAVisit3 = (LinearLayout) getView().findViewById(R.id.llPwAncPMSMAVisit3);
            llPwAncBpHg3 = (LinearLayout) getView().findViewById(R.id.llPwAncBpHg3);
            llPwAncHb3 = (LinearLayout) getView().findViewById(R.id.llPwAncHb3);
            llPwAncUrin3 = (LinearLayout) getView().findViewById(R.id.llPwAncUrin3);
            llPwAncUrinSug3 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinSug3);
            llPwAncUrinAlb3 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinAlb3);
            llPwAncBldSugrTst3 = (LinearLayout) getView().findViewById(R.id.llPwAncBldSugrTst3);
            llPwAncFasting3 = (LinearLayout) getView().findViewById(R.id.llPwAncFasting3);
            llPwAncPostPrad3 = (LinearLayout) getView().findViewById(R.id.llPwAncPostPrad3);
            llPwAncOGTTDone3 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDone3);
            llPwAncOGTTDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDate3);
            llPwAncTDdose3 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdose3);
            llPwAncTDdoseDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdoseDate3);
            llPwAncNoFaTab3 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTab3);
            llPwAncNoFaTabGivn3 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTabGivn3);
            llPwAncFundlHghtSizeUtrs3 = (LinearLayout) getView().findViewById(R.id.llPwAncFundlHghtSizeUtrs3);
            llPwAncFoeHertRate3 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeHertRate3);
            llPwAncFoePosi3 = (LinearLayout) getView().findViewById(R.id.llPwAncFoePosi3);
            llPwAncFoeMove3 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeMove3);
            llPwAncAnySym3 = (LinearLayout) getView().findViewById(R.id.llPwAncAnySym3);
            llPwAncRefFaci3 = (LinearLayout) getView().findViewById(R.id.llPwAncRefFaci3);
            llPwAncNmRefFaci3 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaci3);
            llPwAncNmRefFaciPlaceNm3 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm3);
            llPwAncNmRefFaciPlaceNm3_disp = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm3_disp);
            llPwAncRefDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncRefDate3);
            llPwAncAborDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate3);
            llANCWkPregAbor3 = (LinearLayout) getView().findViewById(R.id.llANCWkPregAbor3);
            llPwAncAborType3 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType3);
            llPwAncFacility3 = (LinearLayout) getView().findViewById(R.id.llPwAncFacility3);
            llPwAncMethAbortn3 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn3);
            llPwAncDeath3 = (LinearLayout) getView().findViewById(R.id.llPwAncDeath3);
            llPwAncDeathDate3 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate3);
            llPwAncCausDeath3 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath3);
            llPwAncContrMeth3 = (LinearLayout) getView().findViewById(R.id.llPwAncContrMeth3);
            llPwAncSave3 = (LinearLayout) getView().findViewById(R.id.llPwAncSave3);

            edtPwAncMsId3.setText(AppContext.MCT_ID);


            //-------------------------------ANC4------------------------------------------------------------------------------------------------------------

            edtPwAncMsId4 = (EditText) getView().findViewById(R.id.edtPwAncMsId4);
            // Visit 4 repeats the same field set, with ids ending in 4.
            edtPwAncSlNo4 = (EditText) getView().findViewById(R.id.edtPwAncSlNo4);
            edtPwAncRegDate4 = (EditText) getView().findViewById(R.id.edtPwAncRegDate4);
            edtPwAncMothrName4 = (EditText) getView().findViewById(R.id.edtPwAncMothrName4);
            edtPwAncHealthProvNm4 = (EditText) getView().findViewById(R.id.edtPwAncHealthProvNm4);
            edtPwAncHealthProvNm4.setText(anm_name_sp);
            edtPwAncLMPdate4 = (EditText) getView().findViewById(R.id.edtPwAncLMPdate4);
            edtPwAncFinYear4 = (EditText) getView().findViewById(R.id.edtPwAncFinYear4);
            edtPwAncEDDdate4 = (EditText) getView().findViewById(R.id.edtPwAncEDDdate4);

            txtANC4PlaceNmOther = (TextView) getView().findViewById(R.id.txtANC4PlaceNmOther);
            spnPwAncAborFaci4 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci4);

            txtANC1Dist4 = (TextView) getView().findViewById(R.id.txtANC1Dist4);
            spnPwAncDist4 = (Spinner) getView().findViewById(R.id.spnPwAncDist4);

            txtPwAncBlock4 = (TextView) getView().findViewById(R.id.txtPwAncBlock4);
            spnPwAncBlock4 = (Spinner) getView().findViewById(R.id.spnPwAncBlock4);

            txtANC1PlaceNm4 = (TextView) getView().findViewById(R.id.txtANC1PlaceNm4);
            spnPwAncPlaceNm4 = (Spinner) getView().findViewById(R.id.spnPwAncPlaceNm4);
            edtPwAncPlaceNm4_disp = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm4_disp);

            edtPwAncPlaceNm4 = (EditText) getView().findViewById(R.id.edtPwAncPlaceNm4);

            spnPwAncAbortion4 = (Spinner) getView().findViewById(R.id.spnPwAncAbortion4);
            edtPwAncPerd4 = (EditText) getView().findViewById(R.id.edtPwAncPerd4);
            edtPwAncVisitDate4 = (EditText) getView().findViewById(R.id.edtPwAncVisitDate4);
            edtPwAncVisitDate4.setInputType(0);
            edtPwAncVisitDate4.setFocusable(false);
            edtPwAncVisitDate4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdANC4DatePickr.show();
                }
            });

            edtPwAncWkPreg4 = (EditText) getView().findViewById(R.id.edtPwAncWkPreg4);

            edtPwAncWgt4 = (EditText) getView().findViewById(R.id.edtPwAncWgt4);

            spnPwAncPMSMAVisit4 = (Spinner) getView().findViewById(R.id.spnPwAncPMSMAVisit4);

            edtPwAncBpSys4 = (EditText) getView().findViewById(R.id.edtPwAncBpSys4);
            edtPwAncBpDia4 = (EditText) getView().findViewById(R.id.edtPwAncBpDia4);
            edtPwAncHb4 = (EditText) getView().findViewById(R.id.edtPwAncHb4);

            spnPwAncUrin4 = (Spinner) getView().findViewById(R.id.spnPwAncUrin4);

            spnPwAncUrinSug4 = (Spinner) getView().findViewById(R.id.spnPwAncUrinSug4);

            spnPwAncUrinAlb4 = (Spinner) getView().findViewById(R.id.spnPwAncUrinAlb4);

            spnPwAncBldSugrTst4 = (Spinner) getView().findViewById(R.id.spnPwAncBldSugrTst4);

            edtPwAncFasting4 = (EditText) getView().findViewById(R.id.edtPwAncFasting4);
            edtPwAncPostPrad4 = (EditText) getView().findViewById(R.id.edtPwAncPostPrad4);
            spnPwAncOGTTDone4 = (Spinner) getView().findViewById(R.id.spnPwAncOGTTDone4);
            edtPwAncOGTTDate4 = (EditText) getView().findViewById(R.id.edtPwAncOGTTDate4);
            edtPwAncOGTTDate4.setInputType(0);
            edtPwAncOGTTDate4.setFocusable(false);
            edtPwAncOGTTDate4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdOGTT4DatePickr.show();
                }
            });

            spnPwAncTDdose4 = (Spinner) getView().findViewById(R.id.spnPwAncTDdose4);
            edtPwAncTDdoseDate4 = (EditText) getView().findViewById(R.id.edtPwAncTDdoseDate4);
            edtPwAncTDdoseDate4.setInputType(0);
            edtPwAncTDdoseDate4.setFocusable(false);
            edtPwAncTDdoseDate4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdTDTT4DatePickr.show();
                }
            });

            edtPwAncNoFaTab4 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTab4);
            edtPwAncNoFaTabGivn4 = (EditText) getView().findViewById(R.id.edtPwAncNoFaTabGivn4);
            edtPwAncFundlHghtSizeUtrs4 = (EditText) getView().findViewById(R.id.edtPwAncFundlHghtSizeUtrs4);
            edtPwAncFoeHertRate4 = (EditText) getView().findViewById(R.id.edtPwAncFoeHertRate4);
            spnPwAncFoePosi4 = (Spinner) getView().findViewById(R.id.spnPwAncFoePosi4);
            spnPwAncFoeMove4 = (Spinner) getView().findViewById(R.id.spnPwAncFoeMove4);

            //Symptom checkboxes
            chkPwAnc4SymHighRisk1 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk1);
            chkPwAnc4SymHighRisk2 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk2);
            chkPwAnc4SymHighRisk3 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk3);
            chkPwAnc4SymHighRisk4 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk4);
            chkPwAnc4SymHighRisk5 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk5);
            chkPwAnc4SymHighRisk6 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk6);
            chkPwAnc4SymHighRisk7 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRisk7);
            chkPwAnc4SymHighRiskOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRiskOther1);
            chkPwAnc4SymHighRiskNone1 = (CheckBox) getView().findViewById(R.id.chkPwAnc4SymHighRiskNone1);

            edtPwAnc4SymHighRiskOther1 = (EditText) getView().findViewById(R.id.edtPwAnc4SymHighRiskOther1);

            spnPwAncRefFaci4 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci4);

            txtPwAncNmRefFaci4 = (TextView) getView().findViewById(R.id.txtPwAncNmRefFaci4);
            spnPwAncNmRefFaciPlaceNm4 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm4);
            edtPwAncNmRefFaciPlaceNm4 = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm4);

            edtPwAncNmRefFaciPlaceNm4_disp = (EditText) getView().findViewById(R.id.edtPwAncNmRefFaciPlaceNm4_disp);

            spnPwAncNmRefFaci4 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaci4);
            edtPwAncRefDate4 = (EditText) getView().findViewById(R.id.edtPwAncRefDate4);
            edtPwAncRefDate4.setInputType(0);
            edtPwAncRefDate4.setFocusable(false);
            edtPwAncRefDate4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdRef4DatePickr.show();
                }
            });

            llPwAncAborDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate4);
            edtPwAncAborDate4 = (EditText) getView().findViewById(R.id.edtPwAncAborDate4);
            edtPwAncAborDate4.setInputType(0);
            edtPwAncAborDate4.setFocusable(false);
            edtPwAncAborDate4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdAbor4datePickr.show();
                }
            });

            edtPwAncWkPregAbor4 = (EditText) getView().findViewById(R.id.edtPwAncWkPregAbor4);

            llPwAncAborType4 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType4);

            spnPwAncAborType4 = (Spinner) getView().findViewById(R.id.spnPwAncAborType4);

            llPwAncMethAbortn4 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn4);

            spnPwAncDeath4 = (Spinner) getView().findViewById(R.id.spnPwAncDeath4);
            spnPwAncMethAbortn4 = (Spinner) getView().findViewById(R.id.spnPwAncMethAbortn4);
            spnPwAncFacility4 = (Spinner) getView().findViewById(R.id.spnPwAncFacility4);

            llPwAncDeathDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate4);
            edtPwAncDeathDate4 = (EditText) getView().findViewById(R.id.edtPwAncDeathDate4);
            edtPwAncDeathDate4.setInputType(0);
            edtPwAncDeathDate4.setFocusable(false);
            edtPwAncDeathDate4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdDeath4DatePickr.show();
                }
            });

            llPwAncCausDeath4 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath4);

            chkPwAncCausDeath4_1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_1);
            chkPwAncCausDeath4_2 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_2);
            chkPwAncCausDeath4_3 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_3);
            chkPwAncCausDeath4_4 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_4);
            chkPwAncCausDeath4_5 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_5);
            chkPwAncCausDeath4_6 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_6);
            chkPwAncCausDeath4_7 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_7);
            chkPwAncCausDeath4_8 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_8);
            chkPwAncCausDeath4_9 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_9);
            chkPwAncCausDeath4_10 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_10);
            chkPwAncCausDeath4_11 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_11);
            chkPwAncCausDeath4_12 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_12);
            chkPwAncCausDeath4_13 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_13);
            chkPwAncCausDeath4_14 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath4_14);
            chkPwAnc4CausDeathOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc4CausDeathOther1);
            edtPwAnc4CausDeathOther1 = (EditText) getView().findViewById(R.id.edtPwAnc4CausDeathOther1);

            spnPwAncContrMeth4 = (Spinner) getView().findViewById(R.id.spnPwAncContrMeth4);
            edtPwAncContrMethOther4 = (EditText) getView().findViewById(R.id.edtPwAncContrMethOther4);

            // The stats table and the mother label are bound once for the whole screen, not once
            // per visit.
            tabAncStats = (TableLayout) getView().findViewById(R.id.tabAncStats);

            //for displaying mother of below details
            txtAncMother = (TextView) getView().findViewById(R.id.txtAncMother);

            //--------layout----------
            llPwAncMsId4 = (LinearLayout) getView().findViewById(R.id.llPwAncMsId4);
            llPwAncSlNo4 = (LinearLayout) getView().findViewById(R.id.llPwAncSlNo4);
            llPwAncRegDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncRegDate4);
            llPwAncMthrName4 = (LinearLayout) getView().findViewById(R.id.llPwAncMthrName4);
            llPwAncHealthProvNm4 = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNm4);
            llPwAncLMPdate4 = (LinearLayout) getView().findViewById(R.id.llPwAncLMPdate4);
            llPwAncFinYr4 = (LinearLayout) getView().findViewById(R.id.llPwAncFinYr4);
            llPwAncEDDdate4 = (LinearLayout) getView().findViewById(R.id.llPwAncEDDdate4);
            llANCExpDelvFaci4 = (LinearLayout) getView().findViewById(R.id.llANCExpDelvFaci4);
            llANCAbortion4 = (LinearLayout) getView().findViewById(R.id.llANCAbortion4);
            llPwAncPerd4 = (LinearLayout) getView().findViewById(R.id.llPwAncPerd4);
            llPwAncVisitDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDate4);
            llPwAncWkPreg4 = (LinearLayout) getView().findViewById(R.id.llPwAncWkPreg4);
            llPwAncWgt4 = (LinearLayout) getView().findViewById(R.id.llPwAncWgt4);
            llPwAncPMSMAVisit4 = (LinearLayout) getView().findViewById(R.id.llPwAncPMSMAVisit4);
            llPwAncBpHg4 = (LinearLayout) getView().findViewById(R.id.llPwAncBpHg4);
            llPwAncHb4 = (LinearLayout) getView().findViewById(R.id.llPwAncHb4);
            llPwAncUrin4 = (LinearLayout) getView().findViewById(R.id.llPwAncUrin4);
            llPwAncUrinSug4 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinSug4);
            llPwAncUrinAlb4 = (LinearLayout) getView().findViewById(R.id.llPwAncUrinAlb4);
            llPwAncBldSugrTst4 = (LinearLayout) getView().findViewById(R.id.llPwAncBldSugrTst4);
            llPwAncFasting4 = (LinearLayout) getView().findViewById(R.id.llPwAncFasting4);
            llPwAncPostPrad4 = (LinearLayout) getView().findViewById(R.id.llPwAncPostPrad4);
            llPwAncOGTTDone4 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDone4);
            llPwAncOGTTDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncOGTTDate4);
            llPwAncTDdose4 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdose4);
            llPwAncTDdoseDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncTDdoseDate4);
            llPwAncNoFaTab4 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTab4);
            llPwAncNoFaTabGivn4 = (LinearLayout) getView().findViewById(R.id.llPwAncNoFaTabGivn4);
            llPwAncFundlHghtSizeUtrs4 = (LinearLayout) getView().findViewById(R.id.llPwAncFundlHghtSizeUtrs4);
            llPwAncFoeHertRate4 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeHertRate4);
            llPwAncFoePosi4 = (LinearLayout) getView().findViewById(R.id.llPwAncFoePosi4);
            llPwAncFoeMove4 = (LinearLayout) getView().findViewById(R.id.llPwAncFoeMove4);
            llPwAncAnySym4 = (LinearLayout) getView().findViewById(R.id.llPwAncAnySym4);
            llPwAncRefFaci4 = (LinearLayout) getView().findViewById(R.id.llPwAncRefFaci4);
            llPwAncNmRefFaci4 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaci4);
            llPwAncNmRefFaciPlaceNm4 = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm4);
            llPwAncNmRefFaciPlaceNm4_disp = (LinearLayout) getView().findViewById(R.id.llPwAncNmRefFaciPlaceNm4_disp);
            llPwAncRefDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncRefDate4);
            llPwAncAborDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncAborDate4);
            llANCWkPregAbor4 = (LinearLayout) getView().findViewById(R.id.llANCWkPregAbor4);
            llPwAncAborType4 = (LinearLayout) getView().findViewById(R.id.llPwAncAborType4);
            llPwAncFacility4 = (LinearLayout) getView().findViewById(R.id.llPwAncFacility4);
            llPwAncMethAbortn4 = (LinearLayout) getView().findViewById(R.id.llPwAncMethAbortn4);
            llPwAncDeath4 = (LinearLayout) getView().findViewById(R.id.llPwAncDeath4);
            llPwAncDeathDate4 = (LinearLayout) getView().findViewById(R.id.llPwAncDeathDate4);
            llPwAncCausDeath4 = (LinearLayout) getView().findViewById(R.id.llPwAncCausDeath4);
            llPwAncContrMeth4 = (LinearLayout) getView().findViewById(R.id.llPwAncContrMeth4);
            llPwAncSave4 = (LinearLayout) getView().findViewById(R.id.llPwAncSave4);

            edtPwAncMsId4.setText(AppContext.MCT_ID);

            // All four visits get the same limits for weight, so a value accepted in one visit is
            // accepted in the others. Change the four calls together.
            decimalPtChecking(edtPwAncWgt1, 3, 3);
            decimalPtChecking(edtPwAncWgt2, 3, 3);
            decimalPtChecking(edtPwAncWgt3, 3, 3);
            decimalPtChecking(edtPwAncWgt4, 3, 3);

            // All four visits get the same limits for this field as well. Keep the four calls in
            // step.
            decimalPtChecking(edtPwAncHb1, 2, 1);
            decimalPtChecking(edtPwAncHb2, 2, 1);
            decimalPtChecking(edtPwAncHb3, 2, 1);
            decimalPtChecking(edtPwAncHb4, 2, 1);

            //plus & minus icons
            ContextCompat.getDrawable(context, R.drawable.plus);
            ContextCompat.getDrawable(context, R.drawable.minus);

            // Each section opens only through its expand button. The button first checks for a
            // stored row, so a visit that is already recorded is not reopened by accident.
            expnBtnAnc1 = (Button) getView().findViewById(R.id.expnBtnAnc1);
            expnBtnAnc2 = (Button) getView().findViewById(R.id.expnBtnAnc2);
            expnBtnAnc3 = (Button) getView().findViewById(R.id.expnBtnAnc3);
            expnBtnAnc4 = (Button) getView().findViewById(R.id.expnBtnAnc4);

            expnBtnAnc1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    System.out.println("Click on ANC1....."+ strLMP);

                    // The task class is declared inside the click handler, and a fresh instance is
                    // made on every tap. An AsyncTask can be executed only once, so reusing one
                    // instance would throw on the second tap.
                    class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                        @Override
                        protected List<PWANC> doInBackground(Void... voids) {

                            // This runs on a background thread, so the database read stays off the
                            // UI thread. The visit number goes in as text ("1"), next to the
                            // mother id from AppContext.MCT_ID, the LMP converted through
                            // Utility.getSavedDate, and the literal "savecon". strLMP is read when
                            // the task runs, not when the button was tapped.
                            List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWANCDao()
                                    .tableBlnkCheck(AppContext.MCT_ID,
                                            "1", Utility.getSavedDate(strLMP), "savecon");

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWANC> tasks) {
                            // onPostExecute runs on the UI thread. That is why the toast and the
                            // follow-up form checks are started from here and not from
                            // doInBackground.
                            super.onPostExecute(tasks);

                            System.out.println("anc1 tbl blank check = "+ tasks.size());
                            // A stored row for this mother, visit "1" and LMP blocks reopening,
                            // unless booSaveSatus1 is true. booSaveSatus1 becomes true only
                            // through the Save dialog's Yes and false only through the Upload
                            // button. So a section saved partly in this fragment instance can be
                            // opened again to continue, while one stored earlier or already sent
                            // to upload cannot.
                            if(tasks.size() != 0 && !booSaveSatus1){
                                showToast("ANC1 visit details data already entered.");
                            }
                            else{
                                // ANC1 has no earlier visit to check, so it goes to the LMP check.
                                // Visits 2 to 4 go to checkPreviousANC instead.
                                lmpDateCheckingANC1();
                            }
                        }
                    }
                    // Repeated taps each start their own query, and each result is handled
                    // separately. Quick double taps can therefore run the follow-up check twice.
                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            expnBtnAnc2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                        @Override
                        protected List<PWANC> doInBackground(Void... voids) {

                            // Same lookup as ANC1, with visit number "2". The result decides
                            // whether ANC2 may open.
                            List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWANCDao()
                                    .tableBlnkCheck(AppContext.MCT_ID,
                                            "2", Utility.getSavedDate(strLMP), "savecon");

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWANC> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("anc2 tbl blank check = "+ tasks.size());
                            // Same rule as ANC1, but using the ANC2 flag. booSaveSatus2 is set
                            // only by the ANC2 Save dialog and cleared by the ANC2 Upload button.
                            if(tasks.size() != 0 && !booSaveSatus2){
                                showToast("ANC2 visit details data already entered.");
                            }
                            else{
                                // ANC2 is gated on visit "1". Each later section passes the number
                                // one below its own visit, and that pairing must be kept if visits
                                // are added or renumbered.
                                checkPreviousANC("1");
                            }

                        }
                    }
                    GetTasks gt = new GetTasks();
                    gt.execute();

                }
            });

            expnBtnAnc3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                        @Override
                        protected List<PWANC> doInBackground(Void... voids) {

                            // Same lookup with visit number "3".
                            List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWANCDao()
                                    .tableBlnkCheck(AppContext.MCT_ID,
                                            "3", Utility.getSavedDate(strLMP), "savecon");

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWANC> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("anc3 tbl blank check = "+ tasks.size());
                            // Same rule using booSaveSatus3, which only the ANC3 Save and Upload
                            // handlers change.
                            if(tasks.size() != 0 && !booSaveSatus3){
                                showToast("ANC3 visit details data already entered.");
                            }
                            else{
                                // ANC3 is gated on visit "2", one below its own number, the same
                                // pattern as ANC2 and ANC4.
                                checkPreviousANC("2");
                            }
                        }
                    }
                    GetTasks gt = new GetTasks();
                    gt.execute();

                }
            });

            expnBtnAnc4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                        @Override
                        protected List<PWANC> doInBackground(Void... voids) {

                            // Same lookup with visit number "4".
                            List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWANCDao()
                                    .tableBlnkCheck(AppContext.MCT_ID,
                                            "4", Utility.getSavedDate(strLMP), "savecon");

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWANC> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("anc4 tbl blank check = "+ tasks.size());
                            // Same rule using booSaveSatus4, which only the ANC4 Save and Upload
                            // handlers change.
                            if(tasks.size() != 0 && !booSaveSatus4){
                                showToast("ANC4 visit details data already entered.");
                            }
                            else{
                                // ANC4 is gated on visit "3", the visit directly before it.
                                checkPreviousANC("3");
                            }

                        }
                    }
                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            //Save ANC 1 once a visit, abortion or death date is entered
            getView().findViewById(R.id.btnAnc1Save).setOnClickListener(new View.OnClickListener() {
                // Visit 1's Save. The checks below decide whether enough is dated to store, and
                // then a confirmation asks before anything is written.
                @Override
                public void onClick(View view) {
                    // The Save button does nothing further when checkAutoDateTime() returns false.
                    // The form checks and the dialog are reached only when it returns true.
                    if(checkAutoDateTime()) {
                        // These checks only run while the visit date is blank. Once a visit date
                        // has been picked, every branch is skipped and the confirmation dialog
                        // opens, whatever the abortion and death answers are. With no visit date,
                        // a save needs another dated event instead: abortion Yes with its date,
                        // death Yes with its date, or both Yes with both dates. The spinner text
                        // is compared to "Yes" and "No" ignoring case, so an item reading anything
                        // else matches none of these branches and falls through to the dialog.
                        if ((edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("No")))
                                && (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            // No visit date and both answers No means the record has no date at
                            // all, so saving stops here.
                            showToast("Please enter ANC date first!");
                        } else if ((edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes")))
                                && (edtPwAncAborDate1.getText().toString().equalsIgnoreCase(""))
                                && (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            // Abortion Yes without its date, and death No. The abortion date is
                            // the only dated event on offer, so it is required.
                            showToast("Please enter abortion date first!");
                        } else if ((edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("No"))
                                        && (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate1.getText().toString().equalsIgnoreCase(""))) {
                            // Death Yes without its date, and abortion No. The death date is the
                            // only dated event on offer, so it is required.
                            showToast("Please enter death date first!");
                        } else if ((edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate1.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate1.getText().toString().equalsIgnoreCase(""))) {
                            // Both abortion and death are Yes and both dates are still blank. This
                            // branch and the next two share one message because, when both answers
                            // are Yes, both dates must be present together.
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (!edtPwAncAborDate1.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate1.getText().toString().equalsIgnoreCase(""))) {
                            // Both answers are Yes and the abortion date is present, but the death
                            // date is blank. This is still refused, with the same message as when
                            // both are missing.
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate1.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate1.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && !edtPwAncDeathDate1.getText().toString().equalsIgnoreCase(""))) {
                            // Both answers are Yes and the death date is present, but the abortion
                            // date is blank. This is refused like the two cases above.
                            showToast("Please enter abortion and death date first!");
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to save?\nIf yes, you can not change data.");
                            // The "No" label sits on the positive button, and its handler is
                            // empty. AlertDialog closes on any button, so picking it only
                            // dismisses the dialog and nothing is saved.
                            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // The "Yes" label sits on the negative button, and this is the branch
                            // that saves. The flag is set before validatePartialSaveANC1 runs and
                            // stays true even if that call rejects the form. That flag is what
                            // later lets the ANC1 expand button reopen a section that already has
                            // a stored row.
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    booSaveSatus1 = true;
                                    validatePartialSaveANC1();
                                    // No cancel listener is attached to this builder, so cancel()
                                    // here only closes the dialog after the save call has
                                    // returned.
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }
                }
            });

            // upload ANC 1 details after confirmation
            getView().findViewById(R.id.btnAnc1SaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The same checkAutoDateTime() gate as Save. When it fails, the flag is left
                    // as it was and no upload dialog appears.
                    if(checkAutoDateTime()) {
                        // The flag is cleared as soon as Upload is tapped, before the user
                        // answers. It stays cleared even if they then pick Review. After that,
                        // expanding ANC1 with a stored row shows "already entered" instead of
                        // reopening the section.
                        booSaveSatus1 = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form!");
                        // "Review" is the positive button, and its handler is empty. Choosing it
                        // closes the dialog and leaves the form untouched for further edits.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // "Upload" is the negative button, and it is the branch that calls
                        // validateDetailsANC1. The label and the button slot must be changed
                        // together, or the two actions swap.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                validateDetailsANC1();
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }
            });


            //Save ANC 2 once a visit, abortion or death date is entered
            getView().findViewById(R.id.btnAnc2Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(checkAutoDateTime()) {
                        // Same rules as visit 1's Save, applied to the visit-2 fields: a blank
                        // visit date needs a dated abortion, a dated death, or both.
                        if ((edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("No")))
                                && (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            showToast("Please enter ANC date first!");
                        } else if ((edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")))
                                && (edtPwAncAborDate2.getText().toString().equalsIgnoreCase(""))
                                && (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            showToast("Please enter abortion date first!");
                        } else if ((edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("No"))
                                        && (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate2.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter death date first!");
                        } else if ((edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate2.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate2.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (!edtPwAncAborDate2.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate2.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate2.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate2.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && !edtPwAncDeathDate2.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to save?\nIf yes, you can not change data.");
                            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // "Yes" on the negative button saves visit 2. booSaveSatus2 is set
                            // first and stays true even if validatePartialSaveANC2 rejects the
                            // form.
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    booSaveSatus2 = true;
                                    validatePartialSaveANC2();
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }
                }
            });


            // upload ANC 2 details after confirmation
            getView().findViewById(R.id.btnAnc2SaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(checkAutoDateTime()) {
                        // Cleared before the user answers, as with visit 1, so picking Review
                        // still leaves ANC2 locked once a row exists.
                        booSaveSatus2 = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                validateDetailsANC2();
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }
            });


            //Save ANC 3 once a visit, abortion or death date is entered
            getView().findViewById(R.id.btnAnc3Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(checkAutoDateTime()) {
                        // Same rules as visit 1's Save, applied to the visit-3 fields.
                        if ((edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("No")))
                                && (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            showToast("Please enter ANC date first!");
                        } else if ((edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes")))
                                && (edtPwAncAborDate3.getText().toString().equalsIgnoreCase(""))
                                && (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            showToast("Please enter abortion date first!");
                        } else if ((edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("No"))
                                        && (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate3.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter death date first!");
                        } else if ((edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate3.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate3.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (!edtPwAncAborDate3.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate3.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate3.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate3.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && !edtPwAncDeathDate3.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to save?\nIf yes, you can not change data.");
                            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // "Yes" on the negative button saves visit 3. booSaveSatus3 is set
                            // before validatePartialSaveANC3 runs.
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    booSaveSatus3 = true;
                                    validatePartialSaveANC3();

                                    dialog.cancel();
                                }
                            });
                            builder.show();

                        }
                    }

                }
            });


            // upload ANC 3 details after confirmation
            getView().findViewById(R.id.btnAnc3SaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(checkAutoDateTime()) {
                        // Cleared on the Upload tap, whichever button is chosen afterwards.
                        booSaveSatus3 = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                validateDetailsANC3();
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }

                }
            });


            //Save ANC 4 once a visit, abortion or death date is entered
            getView().findViewById(R.id.btnAnc4Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(checkAutoDateTime()) {
                        // Same rules as visit 1's Save, applied to the visit-4 fields.
                        if ((edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("No")))
                                && (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            showToast("Please enter ANC date first!");
                        } else if ((edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")))
                                && (edtPwAncAborDate4.getText().toString().equalsIgnoreCase(""))
                                && (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("No"))) {
                            showToast("Please enter abortion date first!");
                        } else if ((edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("No"))
                                        && (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate4.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter death date first!");
                        } else if ((edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate4.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate4.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (!edtPwAncAborDate4.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && edtPwAncDeathDate4.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else if ((edtPwAncVisitDate4.getText().toString().equalsIgnoreCase("")) &&
                                ((spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && (edtPwAncAborDate4.getText().toString().equalsIgnoreCase(""))
                                        && (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                                        && !edtPwAncDeathDate4.getText().toString().equalsIgnoreCase(""))) {
                            showToast("Please enter abortion and death date first!");
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to save?\nIf yes, you can not change data.");
                            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // "Yes" on the negative button saves visit 4. booSaveSatus4 is set
                            // before validatePartialSaveANC4 runs.
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    booSaveSatus4 = true;
                                    validatePartialSaveANC4();
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }
                }
            });

            // upload ANC 4 details after confirmation
            getView().findViewById(R.id.btnAnc4SaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(checkAutoDateTime()) {
                        // Cleared on the Upload tap, whichever button is chosen afterwards.
                        booSaveSatus4 = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // "Upload" is the negative button here too, and it calls
                        // validateDetailsANC4.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                validateDetailsANC4();
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }
            });

        }catch (Exception e) {
            // getMessage() can be null, in which case this prints "ERROR : null". The stack trace
            // passed on below is the part that identifies the failure.
            System.out.println("ERROR : "+e.getMessage());
            // Frame 0 of the stack trace is where the exception was thrown. That can be inside a
            // framework call rather than in this class, so the logged line number may belong to
            // another file.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
