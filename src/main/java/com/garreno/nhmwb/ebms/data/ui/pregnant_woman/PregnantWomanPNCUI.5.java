package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import java.util.List;

/**
 * Post-natal care section for the mother (M) and child (C). Each listener shows the fields that
 * depend on an answer and blanks the ones it hides, so a hidden field never keeps an old value.
 */
public class PregnantWomanPNCUI extends Fragment {

    private Spinner spnPncPpcMthod,spnPncPlaceOfDeathM,spnPncPlaceOfDeathC,spnPncDeathC,spnPncDeathM,spnPncTempCheckPncVst;
    private CheckBox chkPncProCauseDeathMOther,chkPncProCauseDeathM1,chkPncProCauseDeathM2,chkPncProCauseDeathM3,
            chkPncProCauseDeathM4,chkPncProCauseDeathC1,chkPncProCauseDeathC2,chkPncProCauseDeathC3,chkPncProCauseDeathC4,
            chkPncProCauseDeathC5,chkPncProCauseDeathCOther,chkPncDengerSignC1,chkPncDengerSignC2,chkPncDengerSignC3,
            chkPncDengerSignC4,chkPncDengerSignC5,chkPncDengerSignC6,chkPncDengerSignC7,chkPncDengerSignC8,
            chkPncDengerSignCNone,chkPncDengerSignCOther,chkPncDengerSignM1,chkPncDengerSignM2,chkPncDengerSignM3,
            chkPncDengerSignM4,chkPncDengerSignM5,chkPncDengerSignM6,chkPncDengerSignM7,chkPncDengerSignMNone,chkPncDengerSignMOther;
    private EditText edtPncIfaTabGivn,edtPncPpcMthodOther,
            edtPncDeathDateM,edtPncProCauseDeathMOther,edtPncVisitDateM,edtPncCalTabGivn,
            edtPncWeightOfInfnt,edtPncVisitDateC,edtPncDeathDateC,edtPncProCauseDeathCOther,edtPncDengerSignCOther,
            edtPncDengerSignMOther;

    private LinearLayout llPncPpcMthod,llPncPpcMthodC,llPncIfaTabGivn,llPncWeightOfInfnt,llPncPlaceOfDeathM,
            llPncPlaceOfDeathC,llPncDeathDateM,llPncProCauseDeathM,llPncDeathDateC,
            llPncProCauseDeathC,llPwAncVisitDateM,llPNCCalTab,llPncPpcMthodOther,llPwAncVisitDateC;
    /**
     * Stays null until the first village load completes.
     */
    private String[][] vlData;

    /**
     * All listeners are attached in one try block, so an exception on any view stops every
     * listener after it from being attached. The view fields must be assigned before this runs.
     */
    private void addListener(){
        try {
            // The match is on the displayed text. If the adapter's "Other" label is renamed, the
            // free-text row will never appear.
            spnPncPpcMthod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String bengData1 = parent.getItemAtPosition(position).toString();
                    if (bengData1.equalsIgnoreCase("Other")) {
                        llPncPpcMthodOther.setVisibility(View.VISIBLE);
                        edtPncPpcMthodOther.requestFocus();
                    }else{
                        llPncPpcMthodOther.setVisibility(View.GONE);
                        edtPncPpcMthodOther.setText("");
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Only "Yes", in any case, counts as a death. Every other item, including whatever
            // sits at position 0, takes the else branch and shows the visit fields. A Spinner also
            // reports its starting selection, so this sets the first layout of the section.
            spnPncDeathM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String Data1 = parent.getItemAtPosition(position).toString();
                    if (Data1.equalsIgnoreCase("Yes")) {
                        llPwAncVisitDateM.setVisibility(View.GONE);
                        edtPncVisitDateM.setText("");
                        llPncIfaTabGivn.setVisibility(View.GONE);
                        edtPncIfaTabGivn.setText("");
                        llPNCCalTab.setVisibility(View.GONE);
                        edtPncCalTabGivn.setText("");
                        llPncPpcMthod.setVisibility(View.GONE);
                        // Resetting to the first item lets the method listener hide and clear the
                        // "Other" text, as long as item 0 is not itself "Other".
                        spnPncPpcMthod.setSelection(0);

                        llPncDeathDateM.setVisibility(View.VISIBLE);
                        llPncProCauseDeathM.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathM.setVisibility(View.VISIBLE);
                    }else{
                        llPwAncVisitDateM.setVisibility(View.VISIBLE);
                        llPncIfaTabGivn.setVisibility(View.VISIBLE);
                        llPNCCalTab.setVisibility(View.VISIBLE);
                        llPncPpcMthod.setVisibility(View.VISIBLE);

                        llPncDeathDateM.setVisibility(View.GONE);
                        edtPncDeathDateM.setText("");
                        llPncProCauseDeathM.setVisibility(View.GONE);
                        chkPncProCauseDeathM1.setChecked(false);
                        chkPncProCauseDeathM2.setChecked(false);
                        chkPncProCauseDeathM3.setChecked(false);
                        chkPncProCauseDeathM4.setChecked(false);
                        chkPncProCauseDeathMOther.setChecked(false);
                        // This hides the "Other" text box itself, not a wrapping layout. It
                        // matches how the "Other" checkbox listener below toggles it.
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                        llPncPlaceOfDeathM.setVisibility(View.GONE);
                        spnPncPlaceOfDeathM.setSelection(0);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Checking any listed sign unchecks "None". Unchecking a sign never re-checks "None",
            // so all boxes can end up clear.
            chkPncDengerSignM1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM1.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM2.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM3.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM4.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM5.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM6.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM7.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            // "None" is exclusive: it clears all seven signs and "Other", and blanks the "Other"
            // text. Unchecking "None" restores nothing.
            chkPncDengerSignMNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignMNone.isChecked()){
                        chkPncDengerSignM1.setChecked(false);
                        chkPncDengerSignM2.setChecked(false);
                        chkPncDengerSignM3.setChecked(false);
                        chkPncDengerSignM4.setChecked(false);
                        chkPncDengerSignM5.setChecked(false);
                        chkPncDengerSignM6.setChecked(false);
                        chkPncDengerSignM7.setChecked(false);
                        chkPncDengerSignMOther.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });
            // "Other" also counts as a sign, so it clears "None". Unchecking it blanks the text,
            // so no detail is kept without the box.
            chkPncDengerSignMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignMOther.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignMOther.requestFocus();
                    }else{
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });

            // Causes of death have no "None" box, so any combination may be checked together.
            chkPncProCauseDeathMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncProCauseDeathMOther.isChecked()){
                        edtPncProCauseDeathMOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathMOther.requestFocus();
                    }else{
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                    }
                }
            });
            // Same rule as the mother's death spinner: only "Yes" hides the visit fields and shows
            // the death fields.
            spnPncDeathC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String Data1 = parent.getItemAtPosition(position).toString();
                    if (Data1.equalsIgnoreCase("Yes")) {
                        llPwAncVisitDateC.setVisibility(View.GONE);
                        edtPncVisitDateC.setText("");
                        llPncWeightOfInfnt.setVisibility(View.GONE);
                        edtPncWeightOfInfnt.setText("");
                        llPncPpcMthodC.setVisibility(View.GONE);
                        // The row hidden on the line above is llPncPpcMthodC, and this spinner is
                        // the one reset with it. The else branch shows that row again but leaves
                        // the spinner at item 0.
                        spnPncTempCheckPncVst.setSelection(0);
                        llPncDeathDateC.setVisibility(View.VISIBLE);
                        llPncProCauseDeathC.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathC.setVisibility(View.VISIBLE);
                    }else{
                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                        llPncPpcMthodC.setVisibility(View.VISIBLE);

                        llPncDeathDateC.setVisibility(View.GONE);
                        edtPncDeathDateC.setText("");

                        llPncProCauseDeathC.setVisibility(View.GONE);
                        chkPncProCauseDeathC1.setChecked(false);
                        chkPncProCauseDeathC2.setChecked(false);
                        chkPncProCauseDeathC3.setChecked(false);
                        chkPncProCauseDeathC4.setChecked(false);
                        chkPncProCauseDeathC5.setChecked(false);
                        chkPncProCauseDeathCOther.setChecked(false);
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                        llPncPlaceOfDeathC.setVisibility(View.GONE);
                        spnPncPlaceOfDeathC.setSelection(0);

                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            chkPncDengerSignC1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC1.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC2.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC3.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC4.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC5.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC6.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC7.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC8.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            // Same exclusive "None" rule as for the mother, here over eight signs plus "Other".
            chkPncDengerSignCNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignCNone.isChecked()){
                        chkPncDengerSignC1.setChecked(false);
                        chkPncDengerSignC2.setChecked(false);
                        chkPncDengerSignC3.setChecked(false);
                        chkPncDengerSignC4.setChecked(false);
                        chkPncDengerSignC5.setChecked(false);
                        chkPncDengerSignC6.setChecked(false);
                        chkPncDengerSignC7.setChecked(false);
                        chkPncDengerSignC8.setChecked(false);
                        chkPncDengerSignCOther.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });
            chkPncDengerSignCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignCOther.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignCOther.requestFocus();
                    }else{
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });
            chkPncProCauseDeathCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncProCauseDeathCOther.isChecked()){
                        edtPncProCauseDeathCOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathCOther.requestFocus();
                    }else{
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                    }
                }
            });
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // The line number comes from the top stack frame, which is the frame that threw, not
            // this method.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }


    /**
     * Loads every village through the DAO on a worker thread, then fills vlData and the village
     * spinner on the UI thread.
     */
    private void getVlList(){
        try {
            // As a local class, the task keeps a reference to this fragment until it finishes.
            // getContext() is read on the worker thread and returns null once the fragment is
            // detached.
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> vlList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return vlList;
                }
                @Override
                protected void onPostExecute(List<VillDetails> Gps) {
                    super.onPostExecute(Gps);
                    // vlData is rebuilt from scratch on each load and has one row per village, in
                    // DAO order. Each row holds the code at [0] and the name at [1]; for example,
                    // 3 villages give a 3 x 2 array. An empty list gives a zero-row array.
                    vlData = new String[Gps.size()][2];
                    for(int k=0;k<Gps.size();k++){
                        vlData[k][0] = Gps.get(k).getVill_code();
                        vlData[k][1] = Gps.get(k).getVill_name();
                    }
                    // onPostExecute runs on the UI thread, so the spinner can be touched here. It
                    // is called only after every row is filled.
                    addDataToVlSpn();
                }
            }
            GetTasks gt = new GetTasks();
            // execute() returns at once, so vlData is not ready when getVlList returns. Exceptions
            // thrown inside doInBackground or onPostExecute are not caught by this try block.
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }
}
