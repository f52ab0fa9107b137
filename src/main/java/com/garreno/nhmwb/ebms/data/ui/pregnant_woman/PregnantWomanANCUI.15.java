package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import java.util.List;

/**
 * Fragment for antenatal care (ANC) visit entry. Each visit's fields sit in their own group of
 * rows that an expand button shows or hides, and the village and ASHA spinners are filled from the
 * local database.
 */
public class PregnantWomanANCUI extends Fragment {
    private Context context;
    private EditText edtPwAncWkPreg1, edtPwAncWkPreg2;
    private EditText edtPwAncVisitDate1, edtPwAncVisitDate2;
    private LinearLayout llANCSlNo1, llANCRegDate1,llPwAncMsId1,llPwAncMthrName1,llPwAncHealthProvNm1,llPwAncLMPdate1,llPwAncFinYr1,llPwAncEDDdate1,llANCExpDelvFaci1,llANCAbortion1,llPwAncPerd1
            ,llPwAncVisitDate1,llPwAncWkPreg1,llPwAncWgt1,llPwAncPMSMAVisit1,llPwAncBpHg1,llPwAncHb1,llPwAncUrin1,llPwAncUrinSug1,llPwAncUrinAlb1,llPwAncBldSugrTst1,llPwAncFasting1
            ,llPwAncPostPrad1,llPwAncOGTTDone1,llPwAncOGTTDate1,llPwAncTDdose1,
            llPwAncTDdoseDate1,llPwAncNoFaTab1,llPwAncNoFaTabGivn1,llPwAncFundlHghtSizeUtrs1,llPwAncFoeHertRate1,llPwAncFoePosi1, llPwAncFoeMove1,
            llPwAncAnySym1,llPwAncRefFaci1, llPwAncNmRefFaci1,llPwAncNmRefFaciPlaceNm1,llPwAncNmRefFaciPlaceNm1_disp,llPwAncRefDate1,llPwAncAborDate1,llANC1WkPregAbor1,llPwAncAborType1,llPwAncFacility1
            ,llPwAncMethAbortn1,llPwAncDeath1,llPwAncDeathDate1,llPwAncCausDeath1,llPwAncContrMeth1,llPwAncSave1,llPwAncRegDate2,llPwAncMsId2,llPwAncMthrName2,llPwAncHealthProvNm2,llPwAncLMPdate2,llPwAncFinYr2,llPwAncEDDdate2,llANCExpDelvFaci2,llANCAbortion2
            ,llPwAncPerd2,llPwAncBpHg2,llPwAncHb2,llPwAncBldSugrTst2,llPwAncFasting2,llPwAncPostPrad2,llPwAncOGTTDone2,llPwAncOGTTDate2
            ,llPwAncNoFaTab2,llPwAncNoFaTabGivn2,llPwAncFoeMove2,llPwAncAnySym2
            ,llPwAncRefFaci2, llPwAncNmRefFaci2,llPwAncNmRefFaciPlaceNm2,llPwAncRefDate2,llPwAncAborDate2,llANCWkPregAbor2,llPwAncAborType2,llPwAncFacility2,llPwAncMethAbortn2
            ,llPwAncDeath2,llPwAncDeathDate2,llPwAncCausDeath2,llPwAncContrMeth2,llPwAncSave2
            ,llPwAncPMSMAVisit2,llPwAncFundlHghtSizeUtrs2,llPwAncFoeHertRate2,llPwAncFoePosi2;
    private Button expnBtnAnc1, expnBtnAnc2;

    /**
     * Hides every row of the first ANC visit and sets the expand button's icon to "plus", so the
     * section reads as collapsible. If any call throws, the rest are skipped: rows before the
     * failure stay hidden and later ones stay as they were.
     */
    private void collapseANC1(){
        try{
            System.out.println("collapseANC1...........");
            // The icon goes on the right-hand (end) slot of the button. The other three slots are
            // passed as null, which clears any drawable set there before.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            llPwAncMsId1.setVisibility(View.GONE);
            llANCSlNo1.setVisibility(View.GONE);
            llANCRegDate1.setVisibility(View.GONE);
            llPwAncMthrName1.setVisibility(View.GONE);
            llPwAncHealthProvNm1.setVisibility(View.GONE);
            llPwAncLMPdate1.setVisibility(View.GONE);
            llPwAncFinYr1.setVisibility(View.GONE);
            llPwAncEDDdate1.setVisibility(View.GONE);
            llANCExpDelvFaci1.setVisibility(View.GONE);
            llANCAbortion1.setVisibility(View.GONE);
            llPwAncPerd1.setVisibility(View.GONE);
            llPwAncVisitDate1.setVisibility(View.GONE);
            // Only the visit date and weeks-of-pregnancy inputs are emptied on collapse. Every
            // other field keeps its value while hidden, so re-expanding shows it again.
            edtPwAncVisitDate1.setText("");
            llPwAncWkPreg1.setVisibility(View.GONE);
            edtPwAncWkPreg1.setText("");
            llPwAncWgt1.setVisibility(View.GONE);
            llPwAncPMSMAVisit1.setVisibility(View.GONE);
            llPwAncBpHg1.setVisibility(View.GONE);
            llPwAncHb1.setVisibility(View.GONE);
            llPwAncUrin1.setVisibility(View.GONE);
            llPwAncUrinSug1.setVisibility(View.GONE);
            llPwAncUrinAlb1.setVisibility(View.GONE);
            llPwAncBldSugrTst1.setVisibility(View.GONE);
            llPwAncFasting1.setVisibility(View.GONE);
            llPwAncPostPrad1.setVisibility(View.GONE);
            llPwAncOGTTDone1.setVisibility(View.GONE);
            llPwAncOGTTDate1.setVisibility(View.GONE);
            llPwAncTDdose1.setVisibility(View.GONE);
            llPwAncTDdoseDate1.setVisibility(View.GONE);
            llPwAncNoFaTab1.setVisibility(View.GONE);
            llPwAncNoFaTabGivn1.setVisibility(View.GONE);
            llPwAncFundlHghtSizeUtrs1.setVisibility(View.GONE);
            llPwAncFoeHertRate1.setVisibility(View.GONE);
            llPwAncFoePosi1.setVisibility(View.GONE);
            llPwAncFoeMove1.setVisibility(View.GONE);
            llPwAncAnySym1.setVisibility(View.GONE);
            llPwAncRefFaci1.setVisibility(View.GONE);
            llPwAncNmRefFaci1.setVisibility(View.GONE);
            llPwAncNmRefFaciPlaceNm1.setVisibility(View.GONE);
            llPwAncNmRefFaciPlaceNm1_disp.setVisibility(View.GONE);
            llPwAncRefDate1.setVisibility(View.GONE);
            llPwAncAborDate1.setVisibility(View.GONE);
            llANC1WkPregAbor1.setVisibility(View.GONE);
            llPwAncAborType1.setVisibility(View.GONE);
            llPwAncFacility1.setVisibility(View.GONE);
            llPwAncMethAbortn1.setVisibility(View.GONE);
            llPwAncDeath1.setVisibility(View.GONE);
            llPwAncDeathDate1.setVisibility(View.GONE);
            llPwAncCausDeath1.setVisibility(View.GONE);
            llPwAncContrMeth1.setVisibility(View.GONE);
            llPwAncSave1.setVisibility(View.GONE);
        }catch (Exception e) {
            // Failures are printed and written to a log file with the line number of the top stack
            // frame, so collapsing never crashes the fragment.
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }
    /**
     * Same as collapseANC1 for the second ANC visit: hide all rows, reset the icon to "plus", and
     * clear only the visit date and weeks of pregnancy.
     */
    private void collapseANC2(){
        try{
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            llPwAncMsId2.setVisibility(View.GONE);
            llPwAncSlNo2.setVisibility(View.GONE);
            llPwAncRegDate2.setVisibility(View.GONE);
            llPwAncMthrName2.setVisibility(View.GONE);
            llPwAncHealthProvNm2.setVisibility(View.GONE);
            llPwAncLMPdate2.setVisibility(View.GONE);
            llPwAncFinYr2.setVisibility(View.GONE);
            llPwAncEDDdate2.setVisibility(View.GONE);
            llANCExpDelvFaci2.setVisibility(View.GONE);
            llANCAbortion2.setVisibility(View.GONE);
            llPwAncPerd2.setVisibility(View.GONE);
            llPwAncVisitDate2.setVisibility(View.GONE);
            edtPwAncVisitDate2.setText("");
            llPwAncWkPreg2.setVisibility(View.GONE);
            edtPwAncWkPreg2.setText("");
            llPwAncWgt2.setVisibility(View.GONE);
            llPwAncPMSMAVisit2.setVisibility(View.GONE);
            llPwAncBpHg2.setVisibility(View.GONE);
            llPwAncHb2.setVisibility(View.GONE);
            llPwAncUrin2.setVisibility(View.GONE);
            llPwAncUrinSug2.setVisibility(View.GONE);
            llPwAncUrinAlb2.setVisibility(View.GONE);
            llPwAncBldSugrTst2.setVisibility(View.GONE);
            llPwAncFasting2.setVisibility(View.GONE);
            llPwAncPostPrad2.setVisibility(View.GONE);
            llPwAncOGTTDone2.setVisibility(View.GONE);
            llPwAncOGTTDate2.setVisibility(View.GONE);
            llPwAncTDdose2.setVisibility(View.GONE);
            llPwAncTDdoseDate2.setVisibility(View.GONE);
            llPwAncNoFaTab2.setVisibility(View.GONE);
            llPwAncNoFaTabGivn2.setVisibility(View.GONE);
            llPwAncFundlHghtSizeUtrs2.setVisibility(View.GONE);
            llPwAncFoeHertRate2.setVisibility(View.GONE);
            llPwAncFoePosi2.setVisibility(View.GONE);
            llPwAncFoeMove2.setVisibility(View.GONE);
            llPwAncAnySym2.setVisibility(View.GONE);
            llPwAncRefFaci2.setVisibility(View.GONE);
            llPwAncNmRefFaci2.setVisibility(View.GONE);
            llPwAncNmRefFaciPlaceNm2.setVisibility(View.GONE);
            llPwAncRefDate2.setVisibility(View.GONE);
            llPwAncAborDate2.setVisibility(View.GONE);
            llANCWkPregAbor2.setVisibility(View.GONE);
            llPwAncAborType2.setVisibility(View.GONE);
            llPwAncFacility2.setVisibility(View.GONE);
            llPwAncMethAbortn2.setVisibility(View.GONE);
            llPwAncDeath2.setVisibility(View.GONE);
            llPwAncDeathDate2.setVisibility(View.GONE);
            llPwAncCausDeath2.setVisibility(View.GONE);
            llPwAncContrMeth2.setVisibility(View.GONE);
            llPwAncSave2.setVisibility(View.GONE);
        }catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }
    /**
     * Same as collapseANC1 for the third ANC visit.
     */
    private void collapseANC3(){
        try{
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            llPwAncMsId3.setVisibility(View.GONE);
            llPwAncSlNo3.setVisibility(View.GONE);
            llPwAncRegDate3.setVisibility(View.GONE);
            llPwAncMthrName3.setVisibility(View.GONE);
            llPwAncHealthProvNm3.setVisibility(View.GONE);
            llPwAncLMPdate3.setVisibility(View.GONE);
            llPwAncFinYr3.setVisibility(View.GONE);
            llPwAncEDDdate3.setVisibility(View.GONE);
            llANCExpDelvFaci3.setVisibility(View.GONE);
            llANCAbortion3.setVisibility(View.GONE);
            llPwAncPerd3.setVisibility(View.GONE);
            llPwAncVisitDate3.setVisibility(View.GONE);
            edtPwAncVisitDate3.setText("");
            llPwAncWkPreg3.setVisibility(View.GONE);
            edtPwAncWkPreg3.setText("");
            llPwAncWgt3.setVisibility(View.GONE);
            llPwAncPMSMAVisit3.setVisibility(View.GONE);
            llPwAncBpHg3.setVisibility(View.GONE);
            llPwAncHb3.setVisibility(View.GONE);
            llPwAncUrin3.setVisibility(View.GONE);
            llPwAncUrinSug3.setVisibility(View.GONE);
            llPwAncUrinAlb3.setVisibility(View.GONE);
            llPwAncBldSugrTst3.setVisibility(View.GONE);
            llPwAncFasting3.setVisibility(View.GONE);
            llPwAncPostPrad3.setVisibility(View.GONE);
            llPwAncOGTTDone3.setVisibility(View.GONE);
            llPwAncOGTTDate3.setVisibility(View.GONE);
            llPwAncTDdose3.setVisibility(View.GONE);
            llPwAncTDdoseDate3.setVisibility(View.GONE);
            llPwAncNoFaTab3.setVisibility(View.GONE);
            llPwAncNoFaTabGivn3.setVisibility(View.GONE);
            llPwAncFundlHghtSizeUtrs3.setVisibility(View.GONE);
            llPwAncFoeHertRate3.setVisibility(View.GONE);
            llPwAncFoePosi3.setVisibility(View.GONE);
            llPwAncFoeMove3.setVisibility(View.GONE);
            llPwAncAnySym3.setVisibility(View.GONE);
            llPwAncRefFaci3.setVisibility(View.GONE);
            llPwAncNmRefFaci3.setVisibility(View.GONE);
            llPwAncNmRefFaciPlaceNm3.setVisibility(View.GONE);
            llPwAncRefDate3.setVisibility(View.GONE);
            llPwAncAborDate3.setVisibility(View.GONE);
            llANCWkPregAbor3.setVisibility(View.GONE);
            llPwAncAborType3.setVisibility(View.GONE);
            llPwAncFacility3.setVisibility(View.GONE);
            llPwAncMethAbortn3.setVisibility(View.GONE);
            llPwAncDeath3.setVisibility(View.GONE);
            llPwAncDeathDate3.setVisibility(View.GONE);
            llPwAncCausDeath3.setVisibility(View.GONE);
            llPwAncContrMeth3.setVisibility(View.GONE);
            llPwAncSave3.setVisibility(View.GONE);
        }catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }
    /**
     * Same as collapseANC1 for the fourth ANC visit.
     */
    private void collapseANC4(){
        try{
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            llPwAncMsId4.setVisibility(View.GONE);
            llPwAncSlNo4.setVisibility(View.GONE);
            llPwAncRegDate4.setVisibility(View.GONE);
            llPwAncMthrName4.setVisibility(View.GONE);
            llPwAncHealthProvNm4.setVisibility(View.GONE);
            llPwAncLMPdate4.setVisibility(View.GONE);
            llPwAncFinYr4.setVisibility(View.GONE);
            llPwAncEDDdate4.setVisibility(View.GONE);
            llANCExpDelvFaci4.setVisibility(View.GONE);
            llANCAbortion4.setVisibility(View.GONE);
            llPwAncPerd4.setVisibility(View.GONE);
            llPwAncVisitDate4.setVisibility(View.GONE);
            edtPwAncVisitDate4.setText("");
            llPwAncWkPreg4.setVisibility(View.GONE);
            edtPwAncWkPreg4.setText("");
            llPwAncWgt4.setVisibility(View.GONE);
            llPwAncPMSMAVisit4.setVisibility(View.GONE);
            llPwAncBpHg4.setVisibility(View.GONE);
            llPwAncHb4.setVisibility(View.GONE);
            llPwAncUrin4.setVisibility(View.GONE);
            llPwAncUrinSug4.setVisibility(View.GONE);
            llPwAncUrinAlb4.setVisibility(View.GONE);
            llPwAncBldSugrTst4.setVisibility(View.GONE);
            llPwAncFasting4.setVisibility(View.GONE);
            llPwAncPostPrad4.setVisibility(View.GONE);
            llPwAncOGTTDone4.setVisibility(View.GONE);
            llPwAncOGTTDate4.setVisibility(View.GONE);
            llPwAncTDdose4.setVisibility(View.GONE);
            llPwAncTDdoseDate4.setVisibility(View.GONE);
            llPwAncNoFaTab4.setVisibility(View.GONE);
            llPwAncNoFaTabGivn4.setVisibility(View.GONE);
            llPwAncFundlHghtSizeUtrs4.setVisibility(View.GONE);
            llPwAncFoeHertRate4.setVisibility(View.GONE);
            llPwAncFoePosi4.setVisibility(View.GONE);
            llPwAncFoeMove4.setVisibility(View.GONE);
            llPwAncAnySym4.setVisibility(View.GONE);
            llPwAncRefFaci4.setVisibility(View.GONE);
            llPwAncNmRefFaci4.setVisibility(View.GONE);
            llPwAncNmRefFaciPlaceNm4.setVisibility(View.GONE);
            llPwAncRefDate4.setVisibility(View.GONE);
            llPwAncAborDate4.setVisibility(View.GONE);
            llANCWkPregAbor4.setVisibility(View.GONE);
            llPwAncAborType4.setVisibility(View.GONE);
            llPwAncFacility4.setVisibility(View.GONE);
            llPwAncMethAbortn4.setVisibility(View.GONE);
            llPwAncDeath4.setVisibility(View.GONE);
            llPwAncDeathDate4.setVisibility(View.GONE);
            llPwAncCausDeath4.setVisibility(View.GONE);
            llPwAncContrMeth4.setVisibility(View.GONE);
            llPwAncSave4.setVisibility(View.GONE);
        }catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    // ****** Village List ********
    private void getVlList() {
        // Loads all villages on a background thread, then fills the village spinner on the main
        // thread. This try only covers creating and starting the task. Errors thrown later inside
        // doInBackground or onPostExecute are not caught here.
        try{
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    // The Room query runs in doInBackground because database reads are not allowed
                    // on the main thread.
                    List<VillDetails> villDetailsList = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao().getAll();
                    return villDetailsList;
                }
                @Override
                protected void onPostExecute(List<VillDetails> villDetailsList) {
                    super.onPostExecute(villDetailsList);
                    // vlData is rebuilt from scratch on each load, with the code at [0] and the
                    // name at [1]. Row order matches the DAO result, and the spinner relies on
                    // that order. An empty table gives a zero-length array.
                    vlData = new String[villDetailsList.size()][2];
                    for (int i = 0; i < villDetailsList.size(); i++) {
                        vlData[i][0] = villDetailsList.get(i).getVill_code();
                        vlData[i][1] = villDetailsList.get(i).getVill_name();
                    }
                    // The spinner is built only after the data arrives. Until then vlData holds
                    // whatever an earlier load left in it.
                    addDataToVillSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds the village spinner with "Select" at position 0, followed by the village names in
     * vlData order. With no villages, "Select" is the only entry.
     */
    private void addDataToVillSpn() {
        try {
            // One extra slot for the "Select" placeholder. For example, 3 villages give an array
            // of length 4, and vlData[i] shows at position i + 1.
            String[] spinnerArray = new String[vlData.length + 1];
            spinnerArray[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                spinnerArray[i + 1] = vlData[i][1];
            }
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
            adapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(adapter);
            // A new listener replaces any earlier one each time the spinner is rebuilt, so the
            // latest vlData is the one that gets read.
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    // Any item whose text equals "Select", ignoring case, clears the chosen code
                    // and name. Empty strings mean no village is chosen.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_anc_vl_code = "";
                        str_anc_vl_name = "";
                    } else {
                        // Undoes the one-slot shift from the placeholder. With 3 villages,
                        // position 2 reads vlData[1], and position 3 reads vlData[2].
                        str_anc_vl_code = vlData[position - 1][0];
                        str_anc_vl_name = vlData[position - 1][1];
                    }
                }
                // Nothing happens here, so the last chosen code and name stay set.
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch(Exception e){
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    //*****    ASHA LIST **********

    private void getAshaList() {
        // Loads all ASHA records on a background thread, then hands them to addDataToAshaSpn on
        // the main thread. As with the village list, this try only covers starting the task.
        try{
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    // The query runs off the main thread for the same reason as the village query.
                    List<AshaDetails> ashaList = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao().getAll();
                    return ashaList;
                }
                @Override
                protected void onPostExecute(List<AshaDetails> ashaList) {
                    super.onPostExecute(ashaList);
                    // ashaData is rebuilt on each load, with the code at [0] and the name at [1],
                    // in DAO result order. An empty table gives a zero-length array.
                    ashaData = new String[ashaList.size()][2];
                    for (int i = 0; i < ashaList.size(); i++) {
                        ashaData[i][0] = ashaList.get(i).getAsha_code();
                        ashaData[i][1] = ashaList.get(i).getAsha_name();
                    }
                    addDataToAshaSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

}
