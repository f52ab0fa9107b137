package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Post-natal care screens of the mother and the child: view setup, the expand and collapse
 * buttons for each section, and the save-and-continue actions.
 */
public class PregnantWomanPNCUI extends Fragment
{
    /**
     * The date pickers only open on a tap of their fields. They must be created before a field is
     * tapped, or show() is called on null.
     */
    private DatePickerDialog dpdPncDeathDateM, dpdPncDeathDateC;
    private DatePickerDialog dpdPncVisitDateM, dpdPncVisitDateC;

    /**
     * The empty default is replaced in addFormListener by the saved "vill_code" value, or by "" if
     * that key is missing.
     */
    private String vill_code ="";

    /**
     * Mother's danger-sign boxes, with a "None" box and an "Other" box. The Other box pairs with
     * edtPncDengerSignMOther.
     */
    private CheckBox chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4, chkPncDengerSignM5,
            chkPncDengerSignM6, chkPncDengerSignM7, chkPncDengerSignMNone, chkPncDengerSignMOther;

    /**
     * Child's danger-sign boxes, in the same layout as the mother's plus an eighth sign.
     */
    private CheckBox chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4, chkPncDengerSignC5,
            chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8, chkPncDengerSignCNone, chkPncDengerSignCOther;

    private CheckBox chkPncProCauseDeathM1, chkPncProCauseDeathM2, chkPncProCauseDeathM3, chkPncProCauseDeathM4,
            chkPncProCauseDeathMOther;

    private CheckBox chkPncProCauseDeathC1, chkPncProCauseDeathC2, chkPncProCauseDeathC3, chkPncProCauseDeathC4,
            chkPncProCauseDeathC5, chkPncProCauseDeathCOther;

    private EditText edtPncMsIdM, edtPncSlNoM, edtPncRegDateM, edtPncFinYrM, edtPncDelvryDateM, edtPncMthrNameM,
            edtPncHealthProvNmM, edtPncVisitDateM, edtPncIfaTabGivn, edtPncCalTabGivn, edtPncPpcMthodOther,
            edtPncDengerSignMOther, edtPncPncRefPlacOtherM, edtPncDeathDateM, edtPncProCauseDeathMOther, edtPncRemarksM;

    private EditText edtPncMsIdC, edtPncSlNoC, edtPncRegDateC, edtPncFinYrC, edtPncDelvryDateC, edtPncMthrNameC,
            edtPncHealthProvNmC, edtPncVisitDateC, edtPncWeightOfInfnt, edtPncDengerSignCOther, edtPncPncRefPlacOtherC,
            edtPncDeathDateC, edtPncProCauseDeathCOther, edtPncRemarksC;

    private LinearLayout llPncMsIdM, llPncFinYrM, llPncDelvryDateM, llPncMthrNameM,
            llPncPerdM, llPncIfaTabGivn, llPNCCalTab, llPncPpcMthod, llPncPpcMthodOther, llPncDengerSignM,
            llPncRefFaciM, llPncPncRefPlacM, llPncPncRefPlacOtherM, llPncMthrDeath, llPncDeathDateM, llPncProCauseDeathM,
            llPncPlaceOfDeathM;

    private LinearLayout llPncMsIdC, llPncRegDateC, llPncFinYrC, llPncDelvryDateC, llPncMthrNameC,
            llPncPerdC, llPncInfantRegNo, llPncPpcMthodC, llPncDengerSignC,
            llPncRefFaciC, llPncPncRefPlacC, llPncPncRefPlacOtherC, llPncChildDeath, llPncDeathDateC, llPncProCauseDeathC,
            llPncPlaceOfDeathC;

    /**
     * Each button toggles its own section. Opening one section collapses the other.
     */
    private Button expnBtnPncM, expnBtnPncC;
    private ExpandableRelativeLayout expnLayAnc2;

    private Context context;

    private HomeInterface inter;



    /**
     * Reads the saved user, hierarchy and case values, binds every mother (M) and child (C) view,
     * and wires the expand and save buttons. It must run after the fragment's view exists, because
     * every lookup goes through getView().
     */
    private void addFormListener() {
      
        // All setup runs in one try block. If one view lookup or listener setup throws, every
        // binding after it is skipped and the form stays partly wired.
        try
        {
            // All three preference objects read the same "Preferences" file. Any missing key falls
            // back to an empty string, never to null.
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            str_usr_nm = pref.getString("usr_name", "");

            SharedPreferences prefHier = getActivity().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE);
            bk_code_sp = prefHier.getString("bk_id", "");
            bk_name_sp = prefHier.getString("bk_nm", "");
            sc_code_sp = prefHier.getString("sc_id", "");
            sc_name_sp = prefHier.getString("sc_nm", "");
            anm_code_sp = prefHier.getString("anm_id", "");
            anm_name_sp = prefHier.getString("anm_nm", "");
            dt_code_sp = prefHier.getString("dt_id", "");
            dt_name_sp = prefHier.getString("dt_nm", "");

            SharedPreferences pref1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            vill_code = pref1.getString("vill_code", "");
            vill_name = pref1.getString("vill_name", "");
            asha_code = pref1.getString("asha_code", "");
            asha_name = pref1.getString("asha_name", "");

            sl_no = pref1.getString("sl_no", "");
            pw_reg_dt = pref1.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = pref1.getString("pw_fin_year_reg_dt", "");
            pw_name = pref1.getString("pw_name", "");
            lmp_dt = pref1.getString("lmp_dt", "");
            fin_yr_as_per_lmp = pref1.getString("fin_yr_as_per_lmp", "");
            edd_dt = pref1.getString("edd_dt", "");
            del_date = pref1.getString("del_date", "");
            del_fin_year = pref1.getString("del_fin_year", "");
            del_outcom = pref1.getString("del_outcom", "");
            live_birth = pref1.getString("live_birth", "");
            still_birth = pref1.getString("still_birth", "");



            spnPwTrcVl = getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = getView().findViewById(R.id.spnPwTrcAsha);



            edtPncMsIdM = getView().findViewById(R.id.edtPncMsIdM);
            // AppContext.MCT_ID is the key for every DAO lookup in this class, so the ID field
            // shows the same value that the queries use.
            edtPncMsIdM.setText(AppContext.MCT_ID);
            edtPncSlNoM = getView().findViewById(R.id.edtPncSlNoM);
            edtPncRegDateM = getView().findViewById(R.id.edtPncRegDateM);
            edtPncFinYrM = getView().findViewById(R.id.edtPncFinYrM);
            edtPncDelvryDateM = getView().findViewById(R.id.edtPncDelvryDateM);
            edtPncMthrNameM = getView().findViewById(R.id.edtPncMthrNameM);
            edtPncHealthProvNmM = getView().findViewById(R.id.edtPncHealthProvNmM);
            edtPncHealthProvNmM.setText(anm_name_sp);

            spnPncPerdM = getView().findViewById(R.id.spnPncPerdM);

            edtPncVisitDateM = getView().findViewById(R.id.edtPncVisitDateM);
            // With no input type and no focus, the soft keyboard never opens. A tap then only
            // shows the date picker, so the date text comes from the picker alone.
            edtPncVisitDateM.setInputType(InputType.TYPE_NULL);
            edtPncVisitDateM.setFocusable(false);
            edtPncVisitDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncVisitDateM.show();
                }
            });

            edtPncIfaTabGivn = getView().findViewById(R.id.edtPncIfaTabGivn);
            edtPncCalTabGivn = getView().findViewById(R.id.edtPncCalTabGivn);

            spnPncPpcMthod = getView().findViewById(R.id.spnPncPpcMthod);
            edtPncPpcMthodOther = getView().findViewById(R.id.edtPncPpcMthodOther);

            chkPncDengerSignM1 = getView().findViewById(R.id.chkPncDengerSignM1);
            chkPncDengerSignM2 = getView().findViewById(R.id.chkPncDengerSignM2);
            chkPncDengerSignM3 = getView().findViewById(R.id.chkPncDengerSignM3);
            chkPncDengerSignM4 = getView().findViewById(R.id.chkPncDengerSignM4);
            chkPncDengerSignM5 = getView().findViewById(R.id.chkPncDengerSignM5);
            chkPncDengerSignM6 = getView().findViewById(R.id.chkPncDengerSignM6);
            chkPncDengerSignM7 = getView().findViewById(R.id.chkPncDengerSignM7);

            chkPncDengerSignMNone = getView().findViewById(R.id.chkPncDengerSignMNone);
            chkPncDengerSignMOther = getView().findViewById(R.id.chkPncDengerSignMOther);
            edtPncDengerSignMOther = getView().findViewById(R.id.edtPncDengerSignMOther);

            spnPncRefFaciM = getView().findViewById(R.id.spnPncRefFaciM);
            spnPncPncRefPlacM = getView().findViewById(R.id.spnPncPncRefPlacM);
            edtPncPncRefPlacOtherM = getView().findViewById(R.id.edtPncPncRefPlacOtherM);
            spnPncDeathM = getView().findViewById(R.id.spnPncDeathM);

            txtPncDeathDateM = getView().findViewById(R.id.txtPncDeathDateM);
            edtPncDeathDateM = getView().findViewById(R.id.edtPncDeathDateM);
            edtPncDeathDateM.setInputType(InputType.TYPE_NULL);
            edtPncDeathDateM.setFocusable(false);
            edtPncDeathDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncDeathDateM.show();
                }
            });

            chkPncProCauseDeathM1 = getView().findViewById(R.id.chkPncProCauseDeathM1);
            chkPncProCauseDeathM2 = getView().findViewById(R.id.chkPncProCauseDeathM2);
            chkPncProCauseDeathM3 = getView().findViewById(R.id.chkPncProCauseDeathM3);
            chkPncProCauseDeathM4 = getView().findViewById(R.id.chkPncProCauseDeathM4);
            chkPncProCauseDeathMOther = getView().findViewById(R.id.chkPncProCauseDeathMOther);
            edtPncProCauseDeathMOther = getView().findViewById(R.id.edtPncProCauseDeathMOther);
            spnPncPlaceOfDeathM = getView().findViewById(R.id.spnPncPlaceOfDeathM);
            edtPncRemarksM = getView().findViewById(R.id.edtPncRemarksM);
            tabPncStatsM = getView().findViewById(R.id.tabPncStatsM);

            llPncMsIdM = getView().findViewById(R.id.llPncMsIdM);
            llPncSlNoM = getView().findViewById(R.id.llPncSlNoM);
            llPncRegDateM = getView().findViewById(R.id.llPncRegDateM);
            llPncFinYrM = getView().findViewById(R.id.llPncFinYrM);
            llPncDelvryDateM = getView().findViewById(R.id.llPncDelvryDateM);
            llPncMthrNameM = getView().findViewById(R.id.llPncMthrNameM);
            llPwAncHealthProvNmM = getView().findViewById(R.id.llPwAncHealthProvNmM);
            llPncPerdM = getView().findViewById(R.id.llPncPerdM);
            llPwAncVisitDateM = getView().findViewById(R.id.llPwAncVisitDateM);
            llPncIfaTabGivn = getView().findViewById(R.id.llPncIfaTabGivn);
            llPNCCalTab = getView().findViewById(R.id.llPNCCalTab);
            llPncPpcMthod = getView().findViewById(R.id.llPncPpcMthod);
            llPncPpcMthodOther = getView().findViewById(R.id.llPncPpcMthodOther);
            llPncDengerSignM = getView().findViewById(R.id.llPncDengerSignM);
            llPncRefFaciM = getView().findViewById(R.id.llPncRefFaciM);
            llPncPncRefPlacM = getView().findViewById(R.id.llPncPncRefPlacM);
            llPncPncRefPlacOtherM = getView().findViewById(R.id.llPncPncRefPlacOtherM);
            llPncMthrDeath = getView().findViewById(R.id.llPncMthrDeath);
            llPncDeathDateM = getView().findViewById(R.id.llPncDeathDateM);
            llPncProCauseDeathM = getView().findViewById(R.id.llPncProCauseDeathM);
            llPncPlaceOfDeathM = getView().findViewById(R.id.llPncPlaceOfDeathM);
            llPncRemarksM = getView().findViewById(R.id.llPncRemarksM);
            llPncSaveContinueM = getView().findViewById(R.id.llPncSaveContinueM);
            llPncStatsM = getView().findViewById(R.id.llPncStatsM);

            edtPncMsIdC = getView().findViewById(R.id.edtPncMsIdC);
            System.out.println("AppContext.MCT_ID = "+ AppContext.MCT_ID);
            edtPncMsIdC.setText(AppContext.MCT_ID);
            edtPncSlNoC = getView().findViewById(R.id.edtPncSlNoC);
            edtPncRegDateC = getView().findViewById(R.id.edtPncRegDateC);
            edtPncFinYrC = getView().findViewById(R.id.edtPncFinYrC);
            edtPncDelvryDateC = getView().findViewById(R.id.edtPncDelvryDateC);
            edtPncMthrNameC = getView().findViewById(R.id.edtPncMthrNameC);

            edtPncHealthProvNmC = getView().findViewById(R.id.edtPncHealthProvNmC);
            edtPncHealthProvNmC.setText(anm_name_sp);
            spnPncPerdC = getView().findViewById(R.id.spnPncPerdC);

            edtPncVisitDateC = getView().findViewById(R.id.edtPncVisitDateC);
            edtPncVisitDateC.setInputType(InputType.TYPE_NULL);
            edtPncVisitDateC.setFocusable(false);
            edtPncVisitDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncVisitDateC.show();
                }
            });

            spnPncInfantRegNo = getView().findViewById(R.id.spnPncInfantRegNo);
            edtPncWeightOfInfnt = getView().findViewById(R.id.edtPncWeightOfInfnt);
            spnPncTempCheckPncVst = getView().findViewById(R.id.spnPncTempCheckPncVst);
            chkPncDengerSignC1 = getView().findViewById(R.id.chkPncDengerSignC1);
            chkPncDengerSignC2 = getView().findViewById(R.id.chkPncDengerSignC2);
            chkPncDengerSignC3 = getView().findViewById(R.id.chkPncDengerSignC3);
            chkPncDengerSignC4 = getView().findViewById(R.id.chkPncDengerSignC4);
            chkPncDengerSignC5 = getView().findViewById(R.id.chkPncDengerSignC5);
            chkPncDengerSignC6 = getView().findViewById(R.id.chkPncDengerSignC6);
            chkPncDengerSignC7 = getView().findViewById(R.id.chkPncDengerSignC7);
            chkPncDengerSignC8 = getView().findViewById(R.id.chkPncDengerSignC8);
            chkPncDengerSignCNone = getView().findViewById(R.id.chkPncDengerSignCNone);
            chkPncDengerSignCOther = getView().findViewById(R.id.chkPncDengerSignCOther);
            edtPncDengerSignCOther = getView().findViewById(R.id.edtPncDengerSignCOther);

            spnPncRefFaciC = getView().findViewById(R.id.spnPncRefFaciC);
            spnPncPncRefPlacC = getView().findViewById(R.id.spnPncPncRefPlacC);
            edtPncPncRefPlacOtherC = getView().findViewById(R.id.edtPncPncRefPlacOtherC);
            spnPncDeathC = getView().findViewById(R.id.spnPncDeathC);
            edtPncDeathDateC = getView().findViewById(R.id.edtPncDeathDateC);
            edtPncDeathDateC.setInputType(InputType.TYPE_NULL);
            edtPncDeathDateC.setFocusable(false);
            edtPncDeathDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncDeathDateC.show();
                }
            });

            chkPncProCauseDeathC1 = getView().findViewById(R.id.chkPncProCauseDeathC1);
            chkPncProCauseDeathC2 = getView().findViewById(R.id.chkPncProCauseDeathC2);
            chkPncProCauseDeathC3 = getView().findViewById(R.id.chkPncProCauseDeathC3);
            chkPncProCauseDeathC4 = getView().findViewById(R.id.chkPncProCauseDeathC4);
            chkPncProCauseDeathC5 = getView().findViewById(R.id.chkPncProCauseDeathC5);
            chkPncProCauseDeathCOther = getView().findViewById(R.id.chkPncProCauseDeathCOther);
            edtPncProCauseDeathCOther = getView().findViewById(R.id.edtPncProCauseDeathCOther);
            spnPncPlaceOfDeathC = getView().findViewById(R.id.spnPncPlaceOfDeathC);
            edtPncRemarksC = getView().findViewById(R.id.edtPncRemarksC);
            tabPncStatsC = getView().findViewById(R.id.tabPncStatsC);

            llPncMsIdC = getView().findViewById(R.id.llPncMsIdC);
            llPncSlNoC = getView().findViewById(R.id.llPncSlNoC);
            llPncRegDateC = getView().findViewById(R.id.llPncRegDateC);
            llPncFinYrC = getView().findViewById(R.id.llPncFinYrC);
            llPncDelvryDateC = getView().findViewById(R.id.llPncDelvryDateC);
            llPncMthrNameC = getView().findViewById(R.id.llPncMthrNameC);
            llPwAncHealthProvNmC = getView().findViewById(R.id.llPwAncHealthProvNmC);
            llPncPerdC = getView().findViewById(R.id.llPncPerdC);
            llPwAncVisitDateC = getView().findViewById(R.id.llPwAncVisitDateC);
            llPncInfantRegNo = getView().findViewById(R.id.llPncInfantRegNo);
            llPncWeightOfInfnt = getView().findViewById(R.id.llPncWeightOfInfnt);
            llPncPpcMthodC = getView().findViewById(R.id.llPncPpcMthodC);
            llPncDengerSignC = getView().findViewById(R.id.llPncDengerSignC);
            llPncRefFaciC = getView().findViewById(R.id.llPncRefFaciC);
            llPncPncRefPlacC = getView().findViewById(R.id.llPncPncRefPlacC);
            llPncPncRefPlacOtherC = getView().findViewById(R.id.llPncPncRefPlacOtherC);
            llPncChildDeath = getView().findViewById(R.id.llPncChildDeath);
            llPncDeathDateC = getView().findViewById(R.id.llPncDeathDateC);
            llPncProCauseDeathC = getView().findViewById(R.id.llPncProCauseDeathC);
            llPncPlaceOfDeathC = getView().findViewById(R.id.llPncPlaceOfDeathC);
            llPncRemarksC = getView().findViewById(R.id.llPncRemarksC);
            llPncSaveContinueC = getView().findViewById(R.id.llPncSaveContinueC);
            llPncStatsC = getView().findViewById(R.id.llPncStatsC);

            decimalPtChecking(edtPncWeightOfInfnt ,2,3);


            // dr2 is captured inside the child expand listener below, so it must stay effectively
            // final.
            Drawable dr1 = ContextCompat.getDrawable(context, R.drawable.plus);
            Drawable dr2 = ContextCompat.getDrawable(context, R.drawable.minus);



            expnBtnPncM = getView().findViewById(R.id.expnBtnPncM);
            expnBtnPncC = getView().findViewById(R.id.expnBtnPncC);
            expnLayAnc2 = getView().findViewById(R.id.expnLayAnc2);


            // Expanding the mother section first checks the stored PNC rows. If the mother is
            // recorded as dead, the section is not opened.
            expnBtnPncM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The lookup runs in doInBackground, off the main thread. Views are touched
                    // only in onPostExecute, which runs on the UI thread.
                    class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                        @Override
                        protected List<PWPNC> doInBackground(Void... voids) {


                            List<PWPNC> taskList = DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCDao()
                                    .findByName(AppContext.MCT_ID);

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNC> taskList) {
                            super.onPostExecute(taskList);
                            System.out.println("pnc m death = " + taskList.size());

                            String strMdeath = "";
                            // getDeliveryDate() runs on every tap, before the row count is
                            // checked, including when no PNC rows exist.
                            getDeliveryDate();
                            // With no PNC rows for this case, control passes to deathM() and the
                            // toggle below is not reached.
                            if (taskList.size() != 0) {

                                for (int i = 0; i < taskList.size(); i++) {
                                    System.out.println("Mdeat = " + taskList.get(i).getPnc_m_death() + " , " + taskList.get(i).getDth_det());
                                    // The first row whose pnc_m_death is "1" ends the scan. One
                                    // such row among many is enough to block the section.
                                    if (taskList.get(i).getPnc_m_death().equalsIgnoreCase("1")) {
                                        strMdeath = taskList.get(i).getPnc_m_death();
                                        break;
                                    }
                                }
                                if (strMdeath.equalsIgnoreCase("1")) {
                                    showToast("This mother is dead.");
                                }
                                else
                                {
                                    // The visibility of the ID row serves as the open or closed
                                    // state of the whole mother section.
                                    if (llPncMsIdM.getVisibility() == View.VISIBLE)
                                    {
                                        System.out.println("strDelvComp>>>>>>>if");
                                        collapsePNCmother();
                                    }
                                    else
                                    {
                                        System.out.println("strDelvComp>>>>>>>else");
                                        getDataFromPrevPage();
                                        Drawable dr1 = ContextCompat.getDrawable(context, R.drawable.plus);
                                        Drawable dr2 = ContextCompat.getDrawable(context, R.drawable.minus);
                                        expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null
                                                , dr2, null);

                                        llPncMsIdM.setVisibility(View.VISIBLE);
                                        llPncSlNoM.setVisibility(View.VISIBLE);
                                        llPncRegDateM.setVisibility(View.VISIBLE);
                                        llPncFinYrM.setVisibility(View.VISIBLE);
                                        llPncDelvryDateM.setVisibility(View.VISIBLE);
                                        llPncMthrNameM.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNmM.setVisibility(View.VISIBLE);
                                        llPncPerdM.setVisibility(View.VISIBLE);
                                        llPwAncVisitDateM.setVisibility(View.VISIBLE);
                                        llPncIfaTabGivn.setVisibility(View.VISIBLE);
                                        llPNCCalTab.setVisibility(View.VISIBLE);
                                        llPncPpcMthod.setVisibility(View.VISIBLE);
                                        llPncPpcMthodOther.setVisibility(View.VISIBLE);
                                        llPncDengerSignM.setVisibility(View.VISIBLE);
                                        // The free-text box for other danger signs stays hidden
                                        // even when the section opens. Only its checkbox row is
                                        // shown.
                                        edtPncDengerSignMOther.setVisibility(View.GONE);
                                        llPncRefFaciM.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                                        // Only the death question row is shown here. The death
                                        // date, cause and place rows are left as they were.
                                        llPncMthrDeath.setVisibility(View.VISIBLE);
                                        llPncRemarksM.setVisibility(View.VISIBLE);
                                        llPncSaveContinueM.setVisibility(View.VISIBLE);
                                        llPncStatsM.setVisibility(View.VISIBLE);

                                    }
                                    // The child section is collapsed whether the mother section
                                    // just opened or closed, so both are never open together.
                                    collapsePNCchild();
                                }
                            } else {
                                deathM();
                            }
                        }
                    };

                    // An AsyncTask instance can execute only once, so every click builds a new
                    // one.
                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            // Expanding the child section first checks the delivery record. It opens only when
            // that record leaves at least one child who is not a still birth.
            expnBtnPncC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                        @Override
                        protected List<PWDelivery> doInBackground(Void... voids) {


                            List<PWDelivery> taskList = DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWDeliveryDao()
                                    .tableBlnkCheck(AppContext.MCT_ID);

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(final List<PWDelivery> taskList) {
                            super.onPostExecute(taskList);

                            System.out.println("pnc tbl blank check = " + taskList.size());
                            getDeliveryDate();
                            // With no delivery rows, nothing happens: no toast, no toggle.
                            if (taskList.size() > 0) {

                                String strDelOuctome = "", strDelSBirth = "";


                                // Each pass overwrites both values, so only the last row's outcome
                                // and still-birth count are compared.
                                for (int i = 0; i < taskList.size(); i++) {
                                    strDelOuctome = taskList.get(i).getDelv_outcome();
                                    strDelSBirth = taskList.get(i).getDelv_sbirth();

                                    System.out.println(">>>>>>>" + strDelOuctome + " = " + strDelSBirth);
                                }

                                // For example, outcome "2" with still births "2" means no child to
                                // follow, so the section stays shut. Outcome "2" with still births
                                // "1" opens it.
                                if (strDelOuctome.equalsIgnoreCase(strDelSBirth)) {
                                    showToast("There is no child of this mother.");
                                } else {
                                    if (llPncMsIdC.getVisibility() == View.VISIBLE) {
                                        collapsePNCchild();
                                    } else {
                                        // dr2 is the minus icon fetched during setup and captured
                                        // from the enclosing method.
                                        expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null
                                                , dr2, null);

                                        llPncMsIdC.setVisibility(View.VISIBLE);
                                        llPncSlNoC.setVisibility(View.VISIBLE);
                                        llPncRegDateC.setVisibility(View.VISIBLE);
                                        llPncFinYrC.setVisibility(View.VISIBLE);
                                        llPncDelvryDateC.setVisibility(View.VISIBLE);
                                        llPncMthrNameC.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNmC.setVisibility(View.VISIBLE);
                                        llPncPerdC.setVisibility(View.VISIBLE);
                                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                                        llPncInfantRegNo.setVisibility(View.VISIBLE);
                                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                                        llPncPpcMthodC.setVisibility(View.VISIBLE);
                                        llPncDengerSignC.setVisibility(View.VISIBLE);
                                        llPncRefFaciC.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacC.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacOtherC.setVisibility(View.VISIBLE);
                                        llPncChildDeath.setVisibility(View.VISIBLE);
                                        llPncRemarksC.setVisibility(View.VISIBLE);
                                        llPncSaveContinueC.setVisibility(View.VISIBLE);
                                        llPncStatsC.setVisibility(View.VISIBLE);
                                    }
                                    // Like the mother button, this always collapses the other
                                    // section after the toggle.
                                    collapsePNCmother();
                                }
                            }
                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });



            // Click events
            getView().findViewById(R.id.btnPncSaveContinueM).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Nothing happens unless checkAutoDateTime() returns true.
                    if (checkAutoDateTime())
                    {
                        // Cleared before the dialog opens, so no earlier save status carries into
                        // this upload.
                        booSaveSatus1 = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form!");

                        // "Review" has an empty handler. The dialog just closes and the form stays
                        // as it is for more edits.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        // "Upload" sits on the negative button. The period check and the upload
                        // that follows start only from here.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                                    @Override
                                    protected List<PWDelivery> doInBackground(Void... voids) {


                                        List<PWDelivery> taskList = DataClient
                                                .getInstance(getContext())
                                                .getAppDatabase()
                                                .pWDeliveryDao()
                                                .findByName(AppContext.MCT_ID);

                                        return taskList;
                                    }

                                    @Override
                                    protected void onPostExecute(final List<PWDelivery> taskList) {
                                        super.onPostExecute(taskList);
                                        System.out.println("Delivery size upload = " + taskList.size());
                                        // With no delivery rows, pncPeriodChecking is never
                                        // called, so nothing is uploaded.
                                        if (taskList.size() > 0) {
                                            String strDate = "";
                                            for (int i = 0; i < taskList.size(); i++) {
                                                strDate = strDate + taskList.get(i).getDelv_dt()+",";
                                            }
                                            // The delivery dates are joined with commas and the
                                            // trailing comma is cut off. For example, two rows
                                            // with dates A and B give "A,B," and then "A,B", and
                                            // getMaxdate picks from that list. Because size > 0
                                            // was checked above, there is always a comma to cut.
                                            String str_dlv = Utility.getMaxdate(strDate.substring(0, strDate.length() - 1));
                                            System.out.println("str_dlv = "+str_dlv);
                                            pncPeriodChecking(str_dlv);
                                        }
                                    }

                                }
                                GetTasks gt = new GetTasks();
                                gt.execute();

                            }
                        });
                        builder.show();

                    }

                }
            });

            // Saving the child first checks the infant PNC rows for this mother and child. A
            // recorded death stops the save and returns to search.
            getView().findViewById(R.id.btnPncSaveContinueC).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    // str_mct_ch_id must already hold the child's ID before this click, because
                    // the query keys on the mother ID and that value together.
                    class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                        @Override
                        protected List<PWPNCinfant> doInBackground(Void... voids) {


                            List<PWPNCinfant> taskList = DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCinfantDao()
                                    .pncInfDeathCheck(AppContext.MCT_ID,str_mct_ch_id);

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNCinfant> taskList) {
                            super.onPostExecute(taskList);
                            System.out.println("pnc child death = " + taskList.size() + " , " + AppContext.MCT_ID + " , " + str_mct_ch_id);

                            String strDth="";
                            // With no infant PNC rows yet, no death can be recorded, so the data
                            // check runs straight away.
                            if (taskList.size() == 0){

                                System.out.println("pnc child death 1");
                                PncChildDataCheck();
                            }
                            else
                            {
                                System.out.println("pnc child death 2");
                                for(int i=0;i<taskList.size();i++){

                                    strDth = strDth+taskList.get(i).getInf_dth()+",";
                                    System.out.println("strDth before = "+strDth);

                                }

                                    // This is a plain substring test on the joined values, not a
                                    // per-row compare. For example, rows "0" and "1" give "0,1",
                                    // which contains "1", so the child is treated as dead. Rows
                                    // "0" and "0" give "0,0", so the save goes on.
                                    if (strDth.substring(0, strDth.length() - 1).contains("1")) {

                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("This child has been death!");
                                        // The dialog can't be dismissed by tapping outside it, so
                                        // OK is the only way out and the return to search always
                                        // runs.
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                // After a child death, the form is left for the
                                                // search screen.
                                                inter.addSearchFrag(true);

                                            }
                                        });
                                        alertDialog.show();
                                    }
                                    else
                                    {
                                        System.out.println("pnc child death 3");
                                        PncChildDataCheck();
                                    }


                            }
                        }
                    };

                    GetTasks gt = new GetTasks();
                    gt.execute();

                }
            });


        } catch (Exception e) {
            // This catch covers only the code that runs during setup. Exceptions thrown later
            // inside click handlers or onPostExecute are not caught here.
            System.out.println("ERROR : "+e.getMessage());
            // Only the top stack frame's line number is passed, so the logged line is where the
            // exception was thrown, not where this method called in.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }


}
