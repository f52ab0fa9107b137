package com.garreno.nhmwb.ebms.data.ui.edit;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.List;

/**
 * This fragment is an edit form with a mother section and a child section. Each section opens from
 * its own button and is saved from its own button, and every lookup is keyed by AppContext.MCT_ID.
 */
public class EditPregnantWomanPNCUI extends Fragment{

    private EditText edtPncMsIdC,edtPncMsIdM, edtPncSlNoC, edtPncMthrNameC, edtPncMthrNameM, edtPncHealthProvNmC,edtPncHealthProvNmM;
    private EditText edtPncCalTabGivn, edtPncIfaTabGivn, edtPncPpcMthodOther;
    private EditText edtPncDengerSignMOther, edtPncRefFaciM, edtPncPncRefPlacOtherM;
    private EditText edtPncSlNoM, edtPncFinYrM, edtPncFinYrC, edtPncDelvryDateM, edtPncDelvryDateC;
    private EditText edtPncDeathDateM, edtPncProCauseDeathMOther,edtPncPncRefPlacOtherC;
    private EditText edtPncWeightOfInfnt, edtPncDengerSignCOther, edtPncRegDateC, edtPncRegDateM;
    private EditText edtPncDeathDateC, edtPncProCauseDeathCOther, edtPncRemarksM, edtPncRemarksC;
    private EditText edtPncRefFaciC, edtPncPncRefPlacM, edtPncPncRefPlacC;

    /**
     * These dialogs are shown by the taps on the date fields, so each must exist before its field
     * can be tapped.
     */
    private DatePickerDialog dpdPncVisitDateM, dpdPncDeathDateM, dpdPncVisitDateC, dpdPncDeathDateC;

    private EditText edtPncVisitDateM,edtPncVisitDateC;

    private Spinner spnPncDeathC;

    private CheckBox chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4;
    private CheckBox chkPncDengerSignM5, chkPncDengerSignM6, chkPncDengerSignM7, chkPncDengerSignMNone;
    private CheckBox chkPncDengerSignMOther;
    private CheckBox chkPncProCauseDeathM1, chkPncProCauseDeathM2, chkPncProCauseDeathM3, chkPncProCauseDeathM4;
    private CheckBox chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4;
    private CheckBox chkPncDengerSignC5, chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8;
    private CheckBox chkPncDengerSignCNone, chkPncDengerSignCOther;
    private CheckBox chkPncProCauseDeathC1, chkPncProCauseDeathC2, chkPncProCauseDeathC3;
    private CheckBox chkPncProCauseDeathC4, chkPncProCauseDeathC5, chkPncProCauseDeathCOther;
    private CheckBox chkPncProCauseDeathMOther;

    private LinearLayout llPncMsIdM,llPncMsIdC;
    private LinearLayout llPncFinYrM,llPncDelvryDateM,llPncDelvryDateC,llPncMthrNameC,llPncMthrNameM;
    private LinearLayout llPncPerdM,llPncPerdC,llPncIfaTabGivn,llPNCCalTab,llPncPpcMthod,llPncPpcMthodOther;
    private LinearLayout llPncDengerSignM, llPncPncRefPlacM,llPncPncRefPlacOtherM, llPncMthrDeath, llPncPlaceOfDeathM;
    private LinearLayout llPncDeathDateM, llPncFinYrC;
    private LinearLayout llPncInfantRegNo, llPncChildDeath;
    private LinearLayout llPncDengerSignC, llPncPpcMthodC,llPncPncRefPlacC,llPncPncRefPlacOtherC, llPncPlaceOfDeathC;
    private LinearLayout llPncDeathDateC, llPncProCauseDeathC;

    private Button expnBtnPncM,expnBtnPncC;
    private ExpandableRelativeLayout expnLayAnc2;

    /**
     * This is used to return to the module list once a child is found to be dead.
     */
    private HomeInterface inter;

    /**
     * This must be non-null before addFormListener runs, because it is used to load the icons and
     * build the confirmation dialog.
     */
    private Context context;

    /**
     * This method reads the stored user, location and pregnancy values, binds every mother (M) and
     * child (C) field, and wires the expand and save buttons. It uses getView() and context
     * throughout, so it must run after the fragment's view exists and context has been set.
     */
    private void addFormListener()
    {

        try {

            // Any missing key reads as "", so the fields filled from these values show blank
            // rather than failing.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            str_usr_nm = sharedPreferences.getString("usr_name", "");
            bk_code_sp = sharedPreferences.getString("bk_id", "");
            bk_name_sp = sharedPreferences.getString("bk_nm", "");
            sc_code_sp = sharedPreferences.getString("sc_id", "");
            sc_name_sp = sharedPreferences.getString("sc_nm", "");
            anm_code_sp = sharedPreferences.getString("anm_id", "");
            anm_name_sp = sharedPreferences.getString("anm_nm", "");
            dt_code_sp = sharedPreferences.getString("dt_id", "");
            dt_name_sp = sharedPreferences.getString("dt_nm", "");

            str_migr_stat="sync";

            // This is the same "Preferences" file as above, read through a second handle. Missing
            // keys again give "".
            SharedPreferences preferences1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            vill_code=preferences1.getString("vill_code", "");
            vill_name=preferences1.getString("vill_name", "");
            asha_code=preferences1.getString("asha_code", "");
            asha_name=preferences1.getString("asha_name", "");
            sl_no=preferences1.getString("sl_no", "");

            pw_reg_dt=preferences1.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt=preferences1.getString("pw_fin_year_reg_dt", "");
            pw_name=preferences1.getString("pw_name", "");

            lmp_dt=preferences1.getString("lmp_dt", "");
            fin_yr_as_per_lmp=preferences1.getString("fin_yr_as_per_lmp", "");
            edd_dt=preferences1.getString("edd_dt", "");
            del_date=preferences1.getString("del_date", "");
            del_fin_year=preferences1.getString("del_fin_year", "");
            del_outcom=preferences1.getString("del_outcom", "");
            live_birth=preferences1.getString("live_birth", "");
            still_birth=preferences1.getString("still_birth", "");


            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);

            edtPncMsIdM = (EditText) getView().findViewById(R.id.edtPncMsIdM);
            // Both section id fields show AppContext.MCT_ID, which is also the key for every query
            // in this class.
            edtPncMsIdM.setText(AppContext.MCT_ID);
            edtPncSlNoM = (EditText) getView().findViewById(R.id.edtPncSlNoM);
            edtPncRegDateM = (EditText) getView().findViewById(R.id.edtPncRegDateM);
            edtPncFinYrM = (EditText) getView().findViewById(R.id.edtPncFinYrM);
            edtPncDelvryDateM = (EditText) getView().findViewById(R.id.edtPncDelvryDateM);
            edtPncMthrNameM = (EditText) getView().findViewById(R.id.edtPncMthrNameM);
            edtPncHealthProvNmM = (EditText) getView().findViewById(R.id.edtPncHealthProvNmM);
            // The provider name comes from the stored anm_nm value in both sections, and is blank
            // if that value was never stored.
            edtPncHealthProvNmM.setText(anm_name_sp);

            spnPncPerdM = (Spinner) getView().findViewById(R.id.spnPncPerdM);

            edtPncVisitDateM = (EditText) getView().findViewById(R.id.edtPncVisitDateM);
            // Input type 0 and no focus mean the keyboard never opens. A tap opens the date picker
            // instead, so dates come only from the dialog.
            edtPncVisitDateM.setInputType(0);
            edtPncVisitDateM.setFocusable(false);
            edtPncVisitDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncVisitDateM.show();
                }
            });

            edtPncIfaTabGivn = (EditText) getView().findViewById(R.id.edtPncIfaTabGivn);
            edtPncCalTabGivn = (EditText) getView().findViewById(R.id.edtPncCalTabGivn);

            spnPncPpcMthod = (Spinner) getView().findViewById(R.id.spnPncPpcMthod);
            edtPncPpcMthodOther = (EditText) getView().findViewById(R.id.edtPncPpcMthodOther);

            chkPncDengerSignM1 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM1);
            chkPncDengerSignM2 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM2);
            chkPncDengerSignM3 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM3);
            chkPncDengerSignM4 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM4);
            chkPncDengerSignM5 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM5);
            chkPncDengerSignM6 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM6);
            chkPncDengerSignM7 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignM7);
            chkPncDengerSignMNone = (CheckBox) getView().findViewById(R.id.chkPncDengerSignMNone);
            chkPncDengerSignMOther = (CheckBox) getView().findViewById(R.id.chkPncDengerSignMOther);

            edtPncDengerSignMOther = (EditText) getView().findViewById(R.id.edtPncDengerSignMOther);
            edtPncRefFaciM = (EditText) getView().findViewById(R.id.edtPncRefFaciM);
            edtPncPncRefPlacM = (EditText) getView().findViewById(R.id.edtPncPncRefPlacM);
            edtPncPncRefPlacOtherM = (EditText) getView().findViewById(R.id.edtPncPncRefPlacOtherM);
            spnPncDeathM = (Spinner) getView().findViewById(R.id.spnPncDeathM);


            txtPncDeathDateM = (TextView) getView().findViewById(R.id.txtPncDeathDateM);
            edtPncDeathDateM = (EditText) getView().findViewById(R.id.edtPncDeathDateM);
            // Input type 0 and no focus mean the keyboard never opens. A tap opens the date picker
            // instead, so dates come only from the dialog.
            edtPncDeathDateM.setInputType(0);
            edtPncDeathDateM.setFocusable(false);
            edtPncDeathDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncDeathDateM.show();
                }
            });

            chkPncProCauseDeathM1 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM1);
            chkPncProCauseDeathM2 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM2);
            chkPncProCauseDeathM3 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM3);
            chkPncProCauseDeathM4 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathM4);
            chkPncProCauseDeathMOther = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathMOther);
            edtPncProCauseDeathMOther = (EditText) getView().findViewById(R.id.edtPncProCauseDeathMOther);

            spnPncPlaceOfDeathM = (Spinner) getView().findViewById(R.id.spnPncPlaceOfDeathM);

            edtPncRemarksM = (EditText) getView().findViewById(R.id.edtPncRemarksM);

            tabPncStatsM = (TableLayout) getView().findViewById(R.id.tabPncStatsM);

            llPncMsIdM = (LinearLayout) getView().findViewById(R.id.llPncMsIdM);
            llPncSlNoM = (LinearLayout) getView().findViewById(R.id.llPncSlNoM);
            llPncRegDateM = (LinearLayout) getView().findViewById(R.id.llPncRegDateM);
            llPncFinYrM = (LinearLayout) getView().findViewById(R.id.llPncFinYrM);
            llPncDelvryDateM = (LinearLayout) getView().findViewById(R.id.llPncDelvryDateM);
            llPncMthrNameM = (LinearLayout) getView().findViewById(R.id.llPncMthrNameM);
            llPwAncHealthProvNmM = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNmM);
            llPncPerdM = (LinearLayout) getView().findViewById(R.id.llPncPerdM);
            llPwAncVisitDateM = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDateM);
            llPncIfaTabGivn = (LinearLayout) getView().findViewById(R.id.llPncIfaTabGivn);
            llPNCCalTab = (LinearLayout) getView().findViewById(R.id.llPNCCalTab);
            llPncPpcMthod = (LinearLayout) getView().findViewById(R.id.llPncPpcMthod);
            llPncPpcMthodOther = (LinearLayout) getView().findViewById(R.id.llPncPpcMthodOther);
            llPncDengerSignM = (LinearLayout) getView().findViewById(R.id.llPncDengerSignM);
            llPncRefFaciM = (LinearLayout) getView().findViewById(R.id.llPncRefFaciM);
            llPncPncRefPlacM = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacM);
            llPncPncRefPlacOtherM = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacOtherM);
            llPncMthrDeath = (LinearLayout) getView().findViewById(R.id.llPncMthrDeath);
            llPncDeathDateM = (LinearLayout) getView().findViewById(R.id.llPncDeathDateM);
            llPncProCauseDeathM = (LinearLayout) getView().findViewById(R.id.llPncProCauseDeathM);
            llPncPlaceOfDeathM = (LinearLayout) getView().findViewById(R.id.llPncPlaceOfDeathM);
            llPncRemarksM = (LinearLayout) getView().findViewById(R.id.llPncRemarksM);
            llPncSaveContinueM = (LinearLayout) getView().findViewById(R.id.llPncSaveContinueM);
            llPncStatsM = (LinearLayout) getView().findViewById(R.id.llPncStatsM);


//*************************************************Child Part***************************************************************************//

            edtPncMsIdC = (EditText) getView().findViewById(R.id.edtPncMsIdC);
            System.out.println("AppContext.MCT_ID = "+AppContext.MCT_ID);
            edtPncMsIdC.setText(AppContext.MCT_ID);
            edtPncSlNoC = (EditText) getView().findViewById(R.id.edtPncSlNoC);
            edtPncRegDateC = (EditText) getView().findViewById(R.id.edtPncRegDateC);
            edtPncFinYrC = (EditText) getView().findViewById(R.id.edtPncFinYrC);
            edtPncDelvryDateC = (EditText) getView().findViewById(R.id.edtPncDelvryDateC);
            edtPncMthrNameC = (EditText) getView().findViewById(R.id.edtPncMthrNameC);
            edtPncHealthProvNmC = (EditText) getView().findViewById(R.id.edtPncHealthProvNmC);
            edtPncHealthProvNmC.setText(anm_name_sp);

            spnPncPerdC = (Spinner) getView().findViewById(R.id.spnPncPerdC);

            edtPncVisitDateC = (EditText) getView().findViewById(R.id.edtPncVisitDateC);
            // Input type 0 and no focus mean the keyboard never opens. A tap opens the date picker
            // instead, so dates come only from the dialog.
            edtPncVisitDateC.setInputType(0);
            edtPncVisitDateC.setFocusable(false);
            edtPncVisitDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncVisitDateC.show();
                }
            });

            spnPncInfantRegNo = (Spinner) getView().findViewById(R.id.spnPncInfantRegNo);
            edtPncWeightOfInfnt = (EditText) getView().findViewById(R.id.edtPncWeightOfInfnt);
            spnPncTempCheckPncVst = (Spinner) getView().findViewById(R.id.spnPncTempCheckPncVst);

            chkPncDengerSignC1 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC1);
            chkPncDengerSignC2 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC2);
            chkPncDengerSignC3 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC3);
            chkPncDengerSignC4 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC4);
            chkPncDengerSignC5 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC5);
            chkPncDengerSignC6 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC6);
            chkPncDengerSignC7 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC7);
            chkPncDengerSignC8 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC8);
            chkPncDengerSignCNone = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCNone);
            chkPncDengerSignCOther = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCOther);

            edtPncDengerSignCOther = (EditText) getView().findViewById(R.id.edtPncDengerSignCOther);
            edtPncRefFaciC = (EditText) getView().findViewById(R.id.edtPncRefFaciC);
            edtPncPncRefPlacC = (EditText) getView().findViewById(R.id.edtPncPncRefPlacC);
            edtPncPncRefPlacOtherC = (EditText) getView().findViewById(R.id.edtPncPncRefPlacOtherC);


            spnPncDeathC = (Spinner) getView().findViewById(R.id.spnPncDeathC);

            edtPncDeathDateC = (EditText) getView().findViewById(R.id.edtPncDeathDateC);
            // Input type 0 and no focus mean the keyboard never opens. A tap opens the date picker
            // instead, so dates come only from the dialog.
            edtPncDeathDateC.setInputType(0);
            edtPncDeathDateC.setFocusable(false);
            edtPncDeathDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdPncDeathDateC.show();
                }
            });

            chkPncProCauseDeathC1 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC1);
            chkPncProCauseDeathC2 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC2);
            chkPncProCauseDeathC3 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC3);
            chkPncProCauseDeathC4 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC4);
            chkPncProCauseDeathC5 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC5);
            chkPncProCauseDeathCOther = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathCOther);
            edtPncProCauseDeathCOther = (EditText) getView().findViewById(R.id.edtPncProCauseDeathCOther);

            spnPncPlaceOfDeathC = (Spinner) getView().findViewById(R.id.spnPncPlaceOfDeathC);

            edtPncRemarksC = (EditText) getView().findViewById(R.id.edtPncRemarksC);

            tabPncStatsC = (TableLayout) getView().findViewById(R.id.tabPncStatsC);

            llPncMsIdC = (LinearLayout) getView().findViewById(R.id.llPncMsIdC);
            llPncSlNoC = (LinearLayout) getView().findViewById(R.id.llPncSlNoC);
            llPncRegDateC = (LinearLayout) getView().findViewById(R.id.llPncRegDateC);
            llPncFinYrC = (LinearLayout) getView().findViewById(R.id.llPncFinYrC);
            llPncDelvryDateC = (LinearLayout) getView().findViewById(R.id.llPncDelvryDateC);
            llPncMthrNameC = (LinearLayout) getView().findViewById(R.id.llPncMthrNameC);
            llPwAncHealthProvNmC = (LinearLayout) getView().findViewById(R.id.llPwAncHealthProvNmC);
            llPncPerdC = (LinearLayout) getView().findViewById(R.id.llPncPerdC);
            llPwAncVisitDateC = (LinearLayout) getView().findViewById(R.id.llPwAncVisitDateC);
            llPncInfantRegNo = (LinearLayout) getView().findViewById(R.id.llPncInfantRegNo);
            llPncWeightOfInfnt = (LinearLayout) getView().findViewById(R.id.llPncWeightOfInfnt);

            llPncPpcMthodC = (LinearLayout) getView().findViewById(R.id.llPncPpcMthodC);
            llPncDengerSignC = (LinearLayout) getView().findViewById(R.id.llPncDengerSignC);
            llPncRefFaciC = (LinearLayout) getView().findViewById(R.id.llPncRefFaciC);
            llPncPncRefPlacC = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacC);
            llPncPncRefPlacOtherC = (LinearLayout) getView().findViewById(R.id.llPncPncRefPlacOtherC);
            llPncChildDeath = (LinearLayout) getView().findViewById(R.id.llPncChildDeath);
            llPncDeathDateC = (LinearLayout) getView().findViewById(R.id.llPncDeathDateC);
            llPncProCauseDeathC = (LinearLayout) getView().findViewById(R.id.llPncProCauseDeathC);
            llPncPlaceOfDeathC = (LinearLayout) getView().findViewById(R.id.llPncPlaceOfDeathC);
            llPncRemarksC = (LinearLayout) getView().findViewById(R.id.llPncRemarksC);
            llPncSaveContinueC = (LinearLayout) getView().findViewById(R.id.llPncSaveContinueC);
            llPncStatsC = (LinearLayout) getView().findViewById(R.id.llPncStatsC);

            decimalPtChecking(edtPncWeightOfInfnt, 2, 3);

            ContextCompat.getDrawable(context, R.drawable.plus);
            // This icon is loaded once here and captured by the child expand handler below.
            Drawable drawableMinus = ContextCompat.getDrawable(context, R.drawable.minus);

            expnBtnPncM = (Button) getView().findViewById(R.id.expnBtnPncM);
            expnBtnPncC = (Button) getView().findViewById(R.id.expnBtnPncC);
            expnLayAnc2 = (ExpandableRelativeLayout) getView().findViewById(R.id.expnLayAnc2);
            expnBtnPncM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                        @Override
                        protected List<PWPNC> doInBackground(Void... voids) {
                            // This query runs off the main thread. The views are only touched in
                            // onPostExecute, which runs on the main thread.
                            List<PWPNC> tasks = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWPNCDao()
                                    .findByName(AppContext.MCT_ID);
                            return tasks;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNC> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("pnc m death = "+tasks.size());

                            // The delivery date is loaded before the death check, so it is
                            // refreshed even when expansion is refused.
                            getDeliveryDate();

                            if(tasks.size() != 0)
                            {
                                String strDth = "";
                                for(int i=0;i<tasks.size();i++)
                                {
                                    System.out.println("Mdeat = "+tasks.get(i).getPnc_m_death()+" , "+tasks.get(i).getDth_det());

                                    // The scan stops at the first record with pnc_m_death "1". If
                                    // no record matches, strDth stays "" and the section may open.
                                    if(tasks.get(i).getPnc_m_death().equalsIgnoreCase("1"))
                                    {
                                        strDth = tasks.get(i).getPnc_m_death();
                                        break;
                                    }
                                }

                                if(strDth.equalsIgnoreCase("1"))
                                {
                                    showToast("This mother is dead.");
                                }else
                                {
                                    // The visibility of llPncMsIdM serves as the open/closed flag
                                    // for the whole mother section. Any change to which rows are
                                    // shown must keep it in step.
                                    if (llPncMsIdM.getVisibility() == View.VISIBLE) {
                                        System.out.println("strDelvComp>>>>>>>if");
                                        collapsePNCmother();
                                    } else {
                                        System.out.println("strDelvComp>>>>>>>else");

                                        // Previous-page values are loaded only when the section
                                        // opens, not when it collapses.
                                        getDataFromPrevPage();

                                        ContextCompat.getDrawable(context, R.drawable.plus);
                                        Drawable drawableMinus = ContextCompat.getDrawable(context, R.drawable.minus);
                                        expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableMinus, null);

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
                                        // The free-text box for other danger signs starts hidden
                                        // even though its group is shown.
                                        edtPncDengerSignMOther.setVisibility(View.GONE);
                                        llPncRefFaciM.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                        llPncMthrDeath.setVisibility(View.VISIBLE);
                                        // The death spinner is shown but disabled, so mother death
                                        // cannot be changed from this form.
                                        spnPncDeathM.setEnabled(false);
                                        llPncRemarksM.setVisibility(View.VISIBLE);
                                        llPncSaveContinueM.setVisibility(View.VISIBLE);
                                        llPncStatsM.setVisibility(View.VISIBLE);
                                    }

                                    // The child section is collapsed whether the mother section
                                    // opened or closed, so both are never open together.
                                    collapsePNCchild();
                                }

                            }else
                            {
                                // If this mother has no PNC record at all, the section does not
                                // expand. deathM() is called instead.
                                deathM();
                            }
                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            expnBtnPncC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                        @Override
                        protected List<PWDelivery> doInBackground(Void... voids) {
                            // This query runs off the main thread. The views are only touched in
                            // onPostExecute, which runs on the main thread.
                            List<PWDelivery> tasks = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWDeliveryDao()
                                    .tableBlnkCheck(AppContext.MCT_ID);
                            return tasks;
                        }

                        @Override
                        protected void onPostExecute(List<PWDelivery> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("pnc tbl blank check = "+tasks.size());

                            // The delivery date is loaded before the child check, so it is
                            // refreshed even when there is no child.
                            getDeliveryDate();

                            if(tasks.size()>0)
                            {
                                String s="",s1="";
                                for(int i=0;i<tasks.size();i++)
                                {
                                    s=tasks.get(i).getDelv_outcome();
                                    s1=tasks.get(i).getDelv_sbirth();

                                    System.out.println(">>>>>>>"+s+" = "+s1);

                                }

                                // After the loop, s and s1 hold only the last delivery row's
                                // outcome and still-birth values. When they are equal, every birth
                                // counted was a still birth, for example outcome "2" with still
                                // birth "2", so there is no child to record. If the list is empty,
                                // nothing happens and no toast is shown.
                                if(s.equalsIgnoreCase(s1)) {
                                    showToast("There is no child of this mother.");
                                }
                                else
                                {
                                    // The visibility of llPncMsIdC serves as the open/closed flag
                                    // for the whole child section.
                                    if (llPncMsIdC.getVisibility() == View.VISIBLE)
                                    {
                                        collapsePNCchild();
                                    } else
                                    {

                                        // This reuses the minus icon loaded once during setup,
                                        // while the mother branch loads its own copy each time.
                                        expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableMinus, null);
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
                                        llPncChildDeath.setVisibility(View.VISIBLE);
                                        // The child death spinner is shown but disabled, so infant
                                        // death cannot be changed from this form.
                                        spnPncDeathC.setEnabled(false);
                                        llPncRemarksC.setVisibility(View.VISIBLE);
                                        llPncSaveContinueC.setVisibility(View.VISIBLE);
                                        llPncStatsC.setVisibility(View.VISIBLE);
                                    }

                                    // The mother section is collapsed here so that only the child
                                    // section can be open.
                                    collapsePNCmother();
                                }
                            }
                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });


            getView().findViewById(R.id.btnPncSaveContinueM).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The confirmation dialog appears only when checkAutoDateTime() returns true.
                    // Otherwise the tap does nothing further here.
                    if (checkAutoDateTime())
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?");



                        // Review has no action of its own. Tapping it only closes the dialog so
                        // the user can keep editing.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {



                            }
                        });

                        // Upload is attached to the negative button and Review to the positive
                        // button. The button labels, not their slots, carry the meaning.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                // The period is checked in this order: "Select" means no choice
                                // was made, "1" has no earlier period and goes straight to
                                // validation, and anything else is treated as a number.
                                if (str_pnc_period_code_m.equalsIgnoreCase("Select")) {
                                    showToast("Please select PNC Period.");
                                }else if(str_pnc_period_code_m.equalsIgnoreCase("1"))
                                {
                                    validateDetailsPncM();
                                }else
                                {
                                    System.out.println("elseeeeee = "+str_pnc_period_code_m);
                                    // For periods after the first, the previous period's code is
                                    // derived and checked first, for example "3" gives "2". A
                                    // non-numeric code would throw here, outside the setup try.
                                    getPreviousPncM(String.valueOf(Integer.valueOf(str_pnc_period_code_m) - 1),str_dl_date);
                                }

                            }
                        });

                        builder.show();
                    }

                }
            });

            getView().findViewById(R.id.btnPncSaveContinueC).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                        @Override
                        protected List<PWPNCinfant> doInBackground(Void... voids) {
                            // This query runs off the main thread. The dialogs and the data check
                            // run in onPostExecute, which runs on the main thread.
                            List<PWPNCinfant> tasks = DataClient.getInstance(getContext()).getAppDatabase()
                                    .pWPNCinfantDao()
                                    .pncInfDeathCheck(AppContext.MCT_ID,str_mct_ch_id);
                            return tasks;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNCinfant> tasks) {
                            super.onPostExecute(tasks);

                            System.out.println("pnc child death = "+tasks.size()+" , "+AppContext.MCT_ID+" , "+str_mct_ch_id);

                            // An infant with no PNC rows yet has no death recorded, so the data
                            // check goes ahead.
                            if(tasks.size() == 0)
                            {
                                System.out.println("pnc child death 1");

                                PncChildDataCheck();
                            }else
                            {
                                System.out.println("pnc child death 2");

                                String strDth = "";


                                for(int i=0;i<tasks.size();i++)
                                {

                                    strDth = strDth+tasks.get(i).getInf_dth()+",";

                                    System.out.println("strDth before = "+strDth);

                                }

                                // The list is non-empty here, so strDth ends with at least one
                                // comma and this cut is in range. For example, "0,1," becomes
                                // "0,1".
                                String value = strDth.substring(0, strDth.length()-1);

                                // This is true if any row's inf_dth value contains the character
                                // 1. One dead record among several infant rows is enough to block
                                // saving.
                                if(value.contains("1"))
                                {
                                    final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                                    alert.setTitle("Information");
                                    alert.setIcon(R.drawable.info);
                                    alert.setMessage("This child has been death!");
                                    // A tap outside the dialog does not close it, so OK is the
                                    // usual way out, and OK returns to the module list. This
                                    // setting does not affect the back key.
                                    alert.setCanceledOnTouchOutside(false);

                                    alert.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();

                                            // This leaves the form for the module list, so no
                                            // child PNC data is saved for a dead child.
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alert.show();
                                }else
                                {
                                    System.out.println("pnc child death 3");

                                    PncChildDataCheck();
                                }
                            }

                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();



                }
            });

        }catch (Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());

            // Only the line number of the top stack frame is written, together with the exception
            // and this class name.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
