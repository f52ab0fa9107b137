package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;

/**
 * Fragment holding the facility, district, block and place inputs for three visits. Fields ending
 * in 2, 3 and 4 belong to one visit each, and one visit's listener never touches another visit's
 * widgets.
 */
public class PregnantWomanANCUI extends Fragment {

    private EditText edtPwAncPlaceNm2, edtPwAncPlaceNm3, edtPwAncPlaceNm4;
    private Spinner spnPwAncDist2,spnPwAncDist3,spnPwAncDist4;
    private Spinner spnPwAncBlock2,spnPwAncBlock3,spnPwAncBlock4;
    private Spinner spnPwAncPlaceNm2,spnPwAncPlaceNm3,spnPwAncPlaceNm4;
    private Spinner spnPwAncAborFaci2,spnPwAncAborFaci3,spnPwAncAborFaci4;
    private Context context;
    private LocalDataManager dataManager;
    private TextView txtPwAncBlock2, txtPwAncBlock3, txtPwAncBlock4;
    private TextView txtANC1Dist2, txtANC1Dist3, txtANC1Dist4;
    private TextView txtANC1PlaceNm2, txtANC1PlaceNm3, txtANC1PlaceNm4;
    /**
     * Set only inside the facility spinner listeners, so these stay null until the first selection
     * event for that visit.
     */
    private String str_abor_faci2_code, str_abor_faci3_code, str_abor_faci4_code;
    private String str_abor_faci2_name, str_abor_faci3_name, str_abor_faci4_name;

    private TextView txtANC3PlaceNmOther,txtANC4PlaceNmOther,txtANC2PlaceNmOther;


    /**
     * strFaciInfo rows are {name, code}. The spinner shows column 0, and a selection is mapped
     * back to column 1 by name. The spinner is looked up through getView(), so the fragment's view
     * must already exist. Any exception, including one from that lookup, is logged and leaves the
     * spinner unbound.
     */
    private void addDataToAborFaciSpnANC2(final String[][] strFaciInfo){
        try {
            String[] faciName = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                faciName[i] = strFaciInfo[i][0];
            }
            spnPwAncAborFaci2 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci2);
            // Adapter positions follow strFaciInfo row order, because faciName is built index for
            // index.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, faciName);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncAborFaci2.setAdapter(adapter);

            // Android fires onItemSelected for the initial position once the adapter is set. The
            // first facility's district list and visibility are applied without any user action.
            spnPwAncAborFaci2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String faci_name = spnPwAncAborFaci2.getItemAtPosition(position).toString();
                    // The name is matched case-insensitively and the loop does not stop at the
                    // first hit. If two rows share a name ignoring case, the code of the last such
                    // row wins.
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(faci_name)) {
                            str_abor_faci2_code = strFaciInfo[i][1];
                            str_abor_faci2_name = strFaciInfo[i][0];
                        }
                    }

                    System.out.println("str_abor_faci2_code = "+str_abor_faci2_code);

                    // The district list is reloaded for every selected code, including the
                    // free-text codes whose district spinner is then hidden.
                    String[][] strDistNameInfo = dataManager.selectAborDistNm(str_abor_faci2_code);
                    addDataToDistNmSpnANC2(strDistNameInfo);

                    // These facility codes take a free-text place name instead of district/block/place spinners
                    if(str_abor_faci2_code.equalsIgnoreCase("19")||str_abor_faci2_code.equalsIgnoreCase("21")||
                            str_abor_faci2_code.equalsIgnoreCase("22")||str_abor_faci2_code.equalsIgnoreCase("20") ||
                            str_abor_faci2_code.equalsIgnoreCase("99")){
                        txtANC1Dist2.setVisibility(View.GONE);
                        spnPwAncDist2.setVisibility(View.GONE);
                        txtPwAncBlock2.setVisibility(View.GONE);
                        spnPwAncBlock2.setVisibility(View.GONE);
                        txtANC1PlaceNm2.setVisibility(View.GONE);
                        spnPwAncPlaceNm2.setVisibility(View.GONE);
                        txtANC2PlaceNmOther.setVisibility(View.VISIBLE);
                        edtPwAncPlaceNm2.setVisibility(View.VISIBLE);
                        // Focus moves to the free-text box so the place can be typed straight
                        // away. The spinners keep whatever they last held; they are only hidden.
                        edtPwAncPlaceNm2.requestFocus();

                    }else{
                        // Codes are compared as strings, so "05" would not match "5" and would
                        // fall to the final branch. Code 5 shows district and place but hides
                        // block.
                        if (str_abor_faci2_code.equalsIgnoreCase("5")) {
                            txtANC1Dist2.setVisibility(View.VISIBLE);
                            spnPwAncDist2.setVisibility(View.VISIBLE);
                            txtPwAncBlock2.setVisibility(View.GONE);
                            spnPwAncBlock2.setVisibility(View.GONE);
                            txtANC1PlaceNm2.setVisibility(View.VISIBLE);
                            spnPwAncPlaceNm2.setVisibility(View.VISIBLE);

                            txtANC2PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm2.setVisibility(View.GONE);
                            // Clearing the box drops text left from an earlier free-text choice.
                            // Example: pick code 19, type a place, then pick 5, and the typed
                            // place is discarded.
                            edtPwAncPlaceNm2.setText("");

                        }else if (str_abor_faci2_code.equalsIgnoreCase("1") ||
                                str_abor_faci2_code.equalsIgnoreCase("2") ||
                                str_abor_faci2_code.equalsIgnoreCase("3")) {

                            // Codes 1, 2 and 3 show the full district, block and place chain.
                            txtANC1Dist2.setVisibility(View.VISIBLE);
                            spnPwAncDist2.setVisibility(View.VISIBLE);
                            txtPwAncBlock2.setVisibility(View.VISIBLE);
                            spnPwAncBlock2.setVisibility(View.VISIBLE);
                            txtANC1PlaceNm2.setVisibility(View.VISIBLE);
                            spnPwAncPlaceNm2.setVisibility(View.VISIBLE);

                            txtANC2PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm2.setVisibility(View.GONE);
                            edtPwAncPlaceNm2.setText("");

                        }else {
                            // Any code not listed above hides both the spinners and the free-text
                            // box, so this visit records no place.
                            txtANC1Dist2.setVisibility(View.GONE);
                            spnPwAncDist2.setVisibility(View.GONE);
                            txtPwAncBlock2.setVisibility(View.GONE);
                            spnPwAncBlock2.setVisibility(View.GONE);
                            txtANC1PlaceNm2.setVisibility(View.GONE);
                            spnPwAncPlaceNm2.setVisibility(View.GONE);

                            txtANC2PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm2.setVisibility(View.GONE);
                            edtPwAncPlaceNm2.setText("");

                        }
                    }
                }

                // With nothing selected, the last code and the last visibility state are kept
                // unchanged.
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // Only the top stack frame's line number is passed. That is the line where the
            // exception was thrown, which may lie inside a called method rather than in this
            // class.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Same flow as the second-visit method, but it drives only the widgets and fields suffixed 3.
     * The codes and the visibility rules must stay in step with the other two visits.
     */
    private void addDataToAborFaciSpnANC3(final String[][] strFaciInfo){
        try {
            String[] faciName = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                faciName[i] = strFaciInfo[i][0];
            }
            spnPwAncAborFaci3 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci3);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, faciName);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncAborFaci3.setAdapter(adapter);

            spnPwAncAborFaci3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String faci_name = spnPwAncAborFaci3.getItemAtPosition(position).toString();
                    // The last matching row wins on duplicate names, as for the second visit.
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(faci_name)) {
                            str_abor_faci3_code = strFaciInfo[i][1];
                            str_abor_faci3_name = strFaciInfo[i][0];
                        }
                    }

                    System.out.println("str_abor_faci3_code = "+str_abor_faci3_code);

                    String[][] strDistNameInfo = dataManager.selectAborDistNm(str_abor_faci3_code);
                    // The district spinner for this visit is refilled before visibility is
                    // decided, whatever the code.
                    addDataToDistNmSpnANC3(strDistNameInfo);

                    // These facility codes take a free-text place name instead of district/block/place spinners
                    if(str_abor_faci3_code.equalsIgnoreCase("19")||str_abor_faci3_code.equalsIgnoreCase("21")||
                            str_abor_faci3_code.equalsIgnoreCase("22")||str_abor_faci3_code.equalsIgnoreCase("20") ||
                            str_abor_faci3_code.equalsIgnoreCase("99")){
                        txtANC1Dist3.setVisibility(View.GONE);
                        spnPwAncDist3.setVisibility(View.GONE);
                        txtPwAncBlock3.setVisibility(View.GONE);
                        spnPwAncBlock3.setVisibility(View.GONE);
                        txtANC1PlaceNm3.setVisibility(View.GONE);
                        spnPwAncPlaceNm3.setVisibility(View.GONE);
                        txtANC3PlaceNmOther.setVisibility(View.VISIBLE);
                        edtPwAncPlaceNm3.setVisibility(View.VISIBLE);
                        edtPwAncPlaceNm3.requestFocus();


                    }else{
                        // Code 5 skips the block row here as well.
                        if (str_abor_faci3_code.equalsIgnoreCase("5")) {
                            txtANC1Dist3.setVisibility(View.VISIBLE);
                            spnPwAncDist3.setVisibility(View.VISIBLE);
                            txtPwAncBlock3.setVisibility(View.GONE);
                            spnPwAncBlock3.setVisibility(View.GONE);
                            txtANC1PlaceNm3.setVisibility(View.VISIBLE);
                            spnPwAncPlaceNm3.setVisibility(View.VISIBLE);
                            txtANC3PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm3.setVisibility(View.GONE);
                            // Stale free text is cleared whenever a spinner-based or hidden layout
                            // is chosen.
                            edtPwAncPlaceNm3.setText("");

                        }else if (str_abor_faci3_code.equalsIgnoreCase("1") ||
                                str_abor_faci3_code.equalsIgnoreCase("2") ||
                                str_abor_faci3_code.equalsIgnoreCase("3")){

                            txtANC1Dist3.setVisibility(View.VISIBLE);
                            spnPwAncDist3.setVisibility(View.VISIBLE);
                            txtPwAncBlock3.setVisibility(View.VISIBLE);
                            spnPwAncBlock3.setVisibility(View.VISIBLE);
                            txtANC1PlaceNm3.setVisibility(View.VISIBLE);
                            spnPwAncPlaceNm3.setVisibility(View.VISIBLE);
                            txtANC3PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm3.setVisibility(View.GONE);
                            edtPwAncPlaceNm3.setText("");

                        }else {
                            // Unlisted codes hide every place input for this visit.
                            txtANC1Dist3.setVisibility(View.GONE);
                            spnPwAncDist3.setVisibility(View.GONE);
                            txtPwAncBlock3.setVisibility(View.GONE);
                            spnPwAncBlock3.setVisibility(View.GONE);
                            txtANC1PlaceNm3.setVisibility(View.GONE);
                            spnPwAncPlaceNm3.setVisibility(View.GONE);
                            txtANC3PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm3.setVisibility(View.GONE);
                            edtPwAncPlaceNm3.setText("");
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // The log records the frame where the exception was thrown.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Same flow for the widgets and fields suffixed 4. A change to the free-text code list or the
     * 1/2/3/5 branches has to be made in all three methods.
     */
    private void addDataToAborFaciSpnANC4(final String[][] strFaciInfo){
        try {
            String[] faciName = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                faciName[i] = strFaciInfo[i][0];
            }
            spnPwAncAborFaci4 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci4);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, faciName);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncAborFaci4.setAdapter(adapter);

            spnPwAncAborFaci4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String faci_name = spnPwAncAborFaci4.getItemAtPosition(position).toString();
                    // The last matching row wins on duplicate names.
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(faci_name)) {
                            str_abor_faci4_code = strFaciInfo[i][1];
                            str_abor_faci4_name = strFaciInfo[i][0];
                        }
                    }

                    System.out.println("str_abor_faci4_code = "+str_abor_faci4_code);

                    String[][] strDistNameInfo = dataManager.selectAborDistNm(str_abor_faci4_code);
                    // The district list is refreshed before the layout switch, for every code.
                    addDataToDistNmSpnANC4(strDistNameInfo);

                    // These facility codes take a free-text place name instead of district/block/place spinners
                    if(str_abor_faci4_code.equalsIgnoreCase("19")||str_abor_faci4_code.equalsIgnoreCase("21")||
                            str_abor_faci4_code.equalsIgnoreCase("22")||str_abor_faci4_code.equalsIgnoreCase("20") ||
                            str_abor_faci4_code.equalsIgnoreCase("99")){

                        txtANC1Dist4.setVisibility(View.GONE);
                        spnPwAncDist4.setVisibility(View.GONE);
                        txtPwAncBlock4.setVisibility(View.GONE);
                        spnPwAncBlock4.setVisibility(View.GONE);
                        txtANC1PlaceNm4.setVisibility(View.GONE);
                        spnPwAncPlaceNm4.setVisibility(View.GONE);
                        txtANC4PlaceNmOther.setVisibility(View.VISIBLE);
                        edtPwAncPlaceNm4.setVisibility(View.VISIBLE);
                        // The free-text box gets focus. The hidden spinners keep their last
                        // values.
                        edtPwAncPlaceNm4.requestFocus();

                    }else{
                        // String comparison again, so only the exact text "5" selects the
                        // district-and-place layout.
                        if (str_abor_faci4_code.equalsIgnoreCase("5")) {
                            txtANC1Dist4.setVisibility(View.VISIBLE);
                            spnPwAncDist4.setVisibility(View.VISIBLE);
                            txtPwAncBlock4.setVisibility(View.GONE);
                            spnPwAncBlock4.setVisibility(View.GONE);
                            txtANC1PlaceNm4.setVisibility(View.VISIBLE);
                            spnPwAncPlaceNm4.setVisibility(View.VISIBLE);
                            txtANC4PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm4.setVisibility(View.GONE);
                            // Clearing prevents earlier free text from staying in this visit's
                            // place box.
                            edtPwAncPlaceNm4.setText("");

                        }else if (str_abor_faci4_code.equalsIgnoreCase("1") ||
                                str_abor_faci4_code.equalsIgnoreCase("2") ||
                                str_abor_faci4_code.equalsIgnoreCase("3")) {

                            txtANC1Dist4.setVisibility(View.VISIBLE);
                            spnPwAncDist4.setVisibility(View.VISIBLE);
                            txtPwAncBlock4.setVisibility(View.VISIBLE);
                            spnPwAncBlock4.setVisibility(View.VISIBLE);
                            txtANC1PlaceNm4.setVisibility(View.VISIBLE);
                            spnPwAncPlaceNm4.setVisibility(View.VISIBLE);
                            txtANC4PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm4.setVisibility(View.GONE);
                            edtPwAncPlaceNm4.setText("");

                        }else {
                            // Unlisted codes leave no place input visible for this visit.
                            txtANC1Dist4.setVisibility(View.GONE);
                            spnPwAncDist4.setVisibility(View.GONE);
                            txtPwAncBlock4.setVisibility(View.GONE);
                            spnPwAncBlock4.setVisibility(View.GONE);
                            txtANC1PlaceNm4.setVisibility(View.GONE);
                            spnPwAncPlaceNm4.setVisibility(View.GONE);
                            txtANC4PlaceNmOther.setVisibility(View.GONE);
                            edtPwAncPlaceNm4.setVisibility(View.GONE);
                            edtPwAncPlaceNm4.setText("");

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // Only the top frame's line number reaches the log.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }
    }

}
