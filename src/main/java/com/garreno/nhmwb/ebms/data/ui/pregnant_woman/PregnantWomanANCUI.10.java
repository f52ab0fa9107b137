package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment with the ANC visit sections. Each visit section (field suffix 2, 3 or 4) opens only
 * when that visit has no saved row for the current mother and LMP, or when its save flag is set.
 * Otherwise the user gets a toast.
 */
public class PregnantWomanANCUI extends Fragment {

    /**
     * The number at the end of each row name is the ANC visit it belongs to. The visibility of
     * llPwAncMsId<n> is read as the open or closed state of that whole section, so it must always
     * be shown and hidden together with the other rows of its visit.
     */
    private LinearLayout llPwAncMsId2,llPwAncSlNo2,llPwAncRegDate2,llPwAncMthrName2,llPwAncHealthProvNm2,
            llPwAncLMPdate2,llPwAncFinYr2,llPwAncEDDdate2,llANCExpDelvFaci2,llANCAbortion2,llPwAncPerd2,llPwAncVisitDate2,
            llPwAncWkPreg2,llPwAncWgt2,llPwAncPMSMAVisit2,llPwAncBpHg2,llPwAncHb2,llPwAncUrin2,llPwAncBldSugrTst2,
            llPwAncOGTTDone2,llPwAncOGTTDate2,llPwAncTDdose2,llPwAncTDdoseDate2,llPwAncNoFaTab2,llPwAncNoFaTabGivn2,
            llPwAncFundlHghtSizeUtrs2,llPwAncFoeHertRate2,llPwAncFoePosi2,llPwAncFoeMove2,llPwAncAnySym2,llPwAncRefFaci2,
            llPwAncRefDate2,llPwAncDeath2,llPwAncContrMeth2, llANCAbortion3,llPwAncSave2, llPwAncMsId3,llPwAncSlNo3,llPwAncRegDate3,llPwAncMthrName3,
            llPwAncHealthProvNm3, llPwAncLMPdate3,llPwAncFinYr3,llPwAncEDDdate3,llANCExpDelvFaci3,llPwAncPerd3,
            llPwAncVisitDate3, llPwAncWkPreg3,llPwAncWgt3,llPwAncPMSMAVisit3,llPwAncBpHg3,llPwAncHb3,llPwAncUrin3,
            llPwAncBldSugrTst3, llPwAncOGTTDone3,llPwAncOGTTDate3,llPwAncTDdose3,llPwAncTDdoseDate3,llPwAncNoFaTab3,
            llPwAncNoFaTabGivn3, llPwAncFundlHghtSizeUtrs3,llPwAncFoeHertRate3,llPwAncFoePosi3,llPwAncFoeMove3,
            llPwAncAnySym3,llPwAncRefFaci3, llPwAncRefDate3,llPwAncDeath3,llPwAncContrMeth3,llPwAncSave3,
            llPwAncMsId4,llPwAncMthrName4,llPwAncHealthProvNm4, llPwAncLMPdate4,llPwAncFinYr4,llPwAncEDDdate4,llANCExpDelvFaci4,llANCAbortion4,
            llPwAncBpHg4,llPwAncHb4,
            llPwAncBldSugrTst4, llPwAncOGTTDate4,llPwAncNoFaTab4,
            llPwAncFundlHghtSizeUtrs4,llPwAncFoeHertRate4,llPwAncFoePosi4,llPwAncFoeMove4,
            llPwAncAnySym4,llPwAncDeath4,llPwAncContrMeth4;

    /**
     * When true, the matching section opens even if the database already holds a saved row for
     * that visit.
     */
    private boolean booSaveSatus2,booSaveSatus3;
    private String strLMP = "";
    private Button expnBtnAnc2,expnBtnAnc3,expnBtnAnc4;
    /**
     * Used to load the expand and collapse icons inside onPostExecute, so it must be set before
     * any check task finishes.
     */
    private Context context;

    // Expands the ANC2 section unless ANC2 data is already saved; collapses it if already open.
    @SuppressLint({"StaticFieldLeak", "NewApi"})
    private void dataExistCheckANC2(){
        try {
            // A local AsyncTask subclass keeps an implicit reference to this fragment, which is
            // why StaticFieldLeak is suppressed. A new instance is built on every call because an
            // AsyncTask can be executed only once.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // The database query runs here, off the main thread. The filter is this
                    // mother's MCT_ID, visit "2" and the LMP date as converted by
                    // Utility.getSavedDate, together with the "savecon" argument.
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .tableBlnkCheck(AppContext.MCT_ID,"2", Utility.getSavedDate(strLMP),"savecon");
                    return taskList;
                }

                /**
                 * onPostExecute runs on the main thread, so the visibility and drawable changes
                 * below are allowed here.
                 */
                @SuppressLint("ResourceAsColor")
                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("anc2 tbl blank check = "+tasks.size());
                    // An empty list means nothing is saved for this visit yet. The save flag lets
                    // the section open for editing even when rows exist.
                    if(tasks.size() == 0 || booSaveSatus2) {
                        System.out.println("if..............");
                        // A second tap while the section is open collapses it, so this method
                        // works as a toggle.
                        if (llPwAncMsId2.getVisibility() == VISIBLE)
                            collapseANC2();
                        else {
                            // Change the drawable using CompoundDrawables
                            Drawable plusIcon = ContextCompat.getDrawable(context, R.drawable.plus);
                            Drawable minusIcon = ContextCompat.getDrawable(context, R.drawable.minus);

                            //// Change drawable at the end of the button
                            expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null, minusIcon, null);

                            // Every ANC2 row, including the save row, is made visible so the
                            // section opens as one block.
                            llPwAncMsId2.setVisibility(VISIBLE);
                            llPwAncSlNo2.setVisibility(VISIBLE);
                            llPwAncRegDate2.setVisibility(VISIBLE);
                            llPwAncMthrName2.setVisibility(VISIBLE);
                            llPwAncHealthProvNm2.setVisibility(VISIBLE);
                            llPwAncLMPdate2.setVisibility(VISIBLE);
                            llPwAncFinYr2.setVisibility(VISIBLE);
                            llPwAncEDDdate2.setVisibility(VISIBLE);
                            llANCExpDelvFaci2.setVisibility(VISIBLE);
                            llANCAbortion2.setVisibility(VISIBLE);
                            llPwAncPerd2.setVisibility(VISIBLE);
                            llPwAncVisitDate2.setVisibility(VISIBLE);
                            llPwAncWkPreg2.setVisibility(VISIBLE);
                            llPwAncWgt2.setVisibility(VISIBLE);
                            llPwAncPMSMAVisit2.setVisibility(VISIBLE);
                            llPwAncBpHg2.setVisibility(VISIBLE);
                            llPwAncHb2.setVisibility(VISIBLE);
                            llPwAncUrin2.setVisibility(VISIBLE);
                            llPwAncBldSugrTst2.setVisibility(VISIBLE);
                            llPwAncOGTTDone2.setVisibility(VISIBLE);
                            llPwAncOGTTDate2.setVisibility(VISIBLE);
                            llPwAncTDdose2.setVisibility(VISIBLE);
                            llPwAncTDdoseDate2.setVisibility(VISIBLE);
                            llPwAncNoFaTab2.setVisibility(VISIBLE);
                            llPwAncNoFaTabGivn2.setVisibility(VISIBLE);
                            llPwAncFundlHghtSizeUtrs2.setVisibility(VISIBLE);
                            llPwAncFoeHertRate2.setVisibility(VISIBLE);
                            llPwAncFoePosi2.setVisibility(VISIBLE);
                            llPwAncFoeMove2.setVisibility(VISIBLE);
                            llPwAncAnySym2.setVisibility(VISIBLE);
                            llPwAncRefFaci2.setVisibility(VISIBLE);
                            llPwAncRefDate2.setVisibility(VISIBLE);
                            llPwAncDeath2.setVisibility(VISIBLE);
                            llPwAncContrMeth2.setVisibility(VISIBLE);
                            llPwAncSave2.setVisibility(VISIBLE);

                            // This runs after the rows are visible, so the fields it fills are
                            // already on screen.
                            getANC2Data();
                        }
                    }else {
                        System.out.println("else..............");
                        // The section stays closed; only this message is shown.
                        showToast("ANC2 visit details data already entered.");
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            // The try block covers only creating and starting the task. Exceptions thrown later in
            // doInBackground or onPostExecute are not caught here.
            getTasks.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            // Frame 0 of the stack trace is where the exception was thrown, so that line number is
            // written to the log file.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Same toggle as ANC2, for visit "3" and gated by booSaveSatus3: opens only if nothing is
     * saved for this mother and LMP or the flag is set, and collapses if already open.
     */
    @SuppressLint("StaticFieldLeak")
    private void dataExistCheckANC3(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // Same query as ANC2 but for visit "3". A non-empty result blocks opening
                    // unless booSaveSatus3 is true.
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .tableBlnkCheck(AppContext.MCT_ID,"3", Utility.getSavedDate(strLMP),"savecon");
                    return taskList;
                }

                @SuppressLint("ResourceAsColor")
                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("anc3 tbl blank check = "+tasks.size());
                    if(tasks.size() == 0 || booSaveSatus3) {
                        System.out.println("if..............");
                        if (llPwAncMsId3.getVisibility() == VISIBLE)
                            collapseANC3();
                        else {
                            // Change the drawable using CompoundDrawables
                            Drawable plusIcon = ContextCompat.getDrawable(context, R.drawable.plus);
                            Drawable minusIcon = ContextCompat.getDrawable(context, R.drawable.minus);

                            //// Change drawable at the end of the button
                            expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null, minusIcon, null);

                            llPwAncMsId3.setVisibility(VISIBLE);
                            llPwAncSlNo3.setVisibility(VISIBLE);
                            llPwAncRegDate3.setVisibility(VISIBLE);
                            llPwAncMthrName3.setVisibility(VISIBLE);
                            llPwAncHealthProvNm3.setVisibility(VISIBLE);
                            llPwAncLMPdate3.setVisibility(VISIBLE);
                            llPwAncFinYr3.setVisibility(VISIBLE);
                            llPwAncEDDdate3.setVisibility(VISIBLE);
                            llANCExpDelvFaci3.setVisibility(VISIBLE);
                            llANCAbortion3.setVisibility(VISIBLE);
                            llPwAncPerd3.setVisibility(VISIBLE);
                            llPwAncVisitDate3.setVisibility(VISIBLE);
                            llPwAncWkPreg3.setVisibility(VISIBLE);
                            llPwAncWgt3.setVisibility(VISIBLE);
                            llPwAncPMSMAVisit3.setVisibility(VISIBLE);
                            llPwAncBpHg3.setVisibility(VISIBLE);
                            llPwAncHb3.setVisibility(VISIBLE);
                            llPwAncUrin3.setVisibility(VISIBLE);
                            llPwAncBldSugrTst3.setVisibility(VISIBLE);
                            llPwAncOGTTDone3.setVisibility(VISIBLE);
                            llPwAncOGTTDate3.setVisibility(VISIBLE);
                            llPwAncTDdose3.setVisibility(VISIBLE);
                            llPwAncTDdoseDate3.setVisibility(VISIBLE);
                            llPwAncNoFaTab3.setVisibility(VISIBLE);
                            llPwAncNoFaTabGivn3.setVisibility(VISIBLE);
                            llPwAncFundlHghtSizeUtrs3.setVisibility(VISIBLE);
                            llPwAncFoeHertRate3.setVisibility(VISIBLE);
                            llPwAncFoePosi3.setVisibility(VISIBLE);
                            llPwAncFoeMove3.setVisibility(VISIBLE);
                            llPwAncAnySym3.setVisibility(VISIBLE);
                            llPwAncRefFaci3.setVisibility(VISIBLE);
                            llPwAncRefDate3.setVisibility(VISIBLE);
                            llPwAncDeath3.setVisibility(VISIBLE);
                            llPwAncContrMeth3.setVisibility(VISIBLE);
                            llPwAncSave3.setVisibility(VISIBLE);

                            getANC3Data();
                        }
                    }else {
                        System.out.println("else..............");
                        showToast("ANC3 visit details data already entered.");
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Same toggle for visit "4": it checks saved rows for this mother and LMP, opens the section
     * or collapses it if already open, and shows a toast when data is already saved.
     */
    @SuppressLint("StaticFieldLeak")
    private void dataExistCheckANC4(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // Visit "4" query, with the same mother, LMP conversion and "savecon"
                    // arguments as the other visits.
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .tableBlnkCheck(AppContext.MCT_ID,"4", Utility.getSavedDate(strLMP),"savecon");
                    return taskList;
                }

                @SuppressLint("ResourceAsColor")
                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("anc4 tbl blank check = "+tasks.size());
                    if(tasks.size() == 0 || booSaveSatus4) {
                        System.out.println("if..............");
                        // llPwAncMsId4 stands for the whole ANC4 section; if it is visible, the
                        // tap collapses the section.
                        if (llPwAncMsId4.getVisibility() == VISIBLE)
                            collapseANC4();
                        else {
                            // Change the drawable using CompoundDrawables
                            Drawable plusIcon = ContextCompat.getDrawable(context, R.drawable.plus);
                            Drawable minusIcon = ContextCompat.getDrawable(context, R.drawable.minus);

                            //// Change drawable at the end of the button
                            expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null, minusIcon, null);

                            llPwAncMsId4.setVisibility(VISIBLE);
                            llPwAncSlNo4.setVisibility(VISIBLE);
                            llPwAncRegDate4.setVisibility(VISIBLE);
                            llPwAncMthrName4.setVisibility(VISIBLE);
                            llPwAncHealthProvNm4.setVisibility(VISIBLE);
                            llPwAncLMPdate4.setVisibility(VISIBLE);
                            llPwAncFinYr4.setVisibility(VISIBLE);
                            llPwAncEDDdate4.setVisibility(VISIBLE);
                            llANCExpDelvFaci4.setVisibility(VISIBLE);
                            llANCAbortion4.setVisibility(VISIBLE);
                            llPwAncPerd4.setVisibility(VISIBLE);
                            llPwAncVisitDate4.setVisibility(VISIBLE);
                            llPwAncWkPreg4.setVisibility(VISIBLE);
                            llPwAncWgt4.setVisibility(VISIBLE);
                            llPwAncPMSMAVisit4.setVisibility(VISIBLE);
                            llPwAncBpHg4.setVisibility(VISIBLE);
                            llPwAncHb4.setVisibility(VISIBLE);
                            llPwAncUrin4.setVisibility(VISIBLE);
                            llPwAncBldSugrTst4.setVisibility(VISIBLE);
                            llPwAncOGTTDone4.setVisibility(VISIBLE);
                            llPwAncOGTTDate4.setVisibility(VISIBLE);
                            llPwAncTDdose4.setVisibility(VISIBLE);
                            llPwAncTDdoseDate4.setVisibility(VISIBLE);
                            llPwAncNoFaTab4.setVisibility(VISIBLE);
                            llPwAncNoFaTabGivn4.setVisibility(VISIBLE);
                            llPwAncFundlHghtSizeUtrs4.setVisibility(VISIBLE);
                            llPwAncFoeHertRate4.setVisibility(VISIBLE);
                            llPwAncFoePosi4.setVisibility(VISIBLE);
                            llPwAncFoeMove4.setVisibility(VISIBLE);
                            llPwAncAnySym4.setVisibility(VISIBLE);
                            llPwAncRefFaci4.setVisibility(VISIBLE);
                            llPwAncRefDate4.setVisibility(VISIBLE);
                            llPwAncDeath4.setVisibility(VISIBLE);
                            llPwAncContrMeth4.setVisibility(VISIBLE);
                            llPwAncSave4.setVisibility(VISIBLE);

                            getANC4Data();
                        }
                    }else {
                        System.out.println("else..............");
                        showToast("ANC4 visit details data already entered.");
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    // Loads village and ASHA from the saved ANC1 record, or from the previous page if none exists.
    @SuppressLint("StaticFieldLeak")
    private void getVillAsha(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // ANC1 rows are looked up by MCT_ID and visit "1" only. Unlike the visit
                    // checks, there is no LMP filter here.
                    List<PWANC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByName(AppContext.MCT_ID,"1");
                    return taskList;
                }

                @SuppressLint("ResourceAsColor")
                @Override
                protected void onPostExecute(List<PWANC> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("ANC1 size() = "+tasks.size());
                    // No ANC1 record exists, so village and ASHA come from the values handed over
                    // by the previous page.
                    if (tasks.size() == 0){
                        getDataFromPrevPageVillAsha();
                    }else {
                        // Both lookups start once for each ANC1 row, so with several rows they run
                        // once per row, in list order.
                        for(int i=0;i<tasks.size();i++){
                            System.out.println("ANC1 DATA1 = "+tasks.get(i).getBp_sys()+"  ,   "+tasks.get(i).getBp_dia()+"  ,   "+tasks.get(i).getHb());
                            System.out.println("Abortion type = "+tasks.get(i).getAbortion()+" , "+tasks.get(i).getMdds_code()+" , "+tasks.get(i).getAsha_id());
                            getVillName(tasks.get(i).getMdds_code());
                            getAshaName(tasks.get(i).getAsha_id());
                        }
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }


}
