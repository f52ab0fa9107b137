package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;

/**
 * Fragment that fills the cascading selection spinners for the numbered ANC sections 1 to 4. The
 * order is district, then block, then place name. A separate reference facility place spinner
 * exists for sections 2 to 4. Every data array passed in has rows of the form {name, code}. Column
 * 0 is shown to the user and column 1 is the code kept in the matching str_ field.
 */
public class PregnantWomanANCUI extends Fragment {

    private LocalDataManager dataManager;
    private Context context;

    private Spinner spnPwAncNmRefFaciPlaceNm2, spnPwAncBlock1, spnPwAncBlock2, spnPwAncBlock3, spnPwAncBlock4, spnPwAncDist1, spnPwAncDist2, spnPwAncDist3, spnPwAncDist4;

    private String str_abor_dist_code1,str_abor_bk_code1,str_abor_faci1_code,str_abor_dist_name1,str_abor_bk_name1;
    private String str_abor_dist_code2,str_abor_bk_code2,str_abor_faci2_code,str_abor_dist_name2,str_abor_bk_name2;
    private String str_abor_dist_code3,str_abor_faci3_code,str_abor_dist_name3;
    private String str_abor_dist_code4,str_abor_faci4_code,str_abor_dist_name4;
    private String str_ref_faci_plc_code2,str_ref_faci_plc_name2;
    private String str_ref_faci_plc_code3,str_ref_faci_plc_name3;
    private String str_ref_faci_plc_code4,str_ref_faci_plc_name4;
    private Spinner spnPwAncNmRefFaciPlaceNm3, spnPwAncNmRefFaciPlaceNm4;

    /**
     * Fills reference facility place spinner 2 from rows {name, code}. Example:
     * {{"A","11"},{"B","12"}} shows A and B, and choosing B sets str_ref_faci_plc_code2 to "12"
     * and str_ref_faci_plc_name2 to "B".
     */
    private void addDataToRefFaciPlaceNameSpnANC2(String[][] strFaciInfo){
        try{
            int i = 0;
            // An empty array gives an empty spinner that never fires a selection, so the code and
            // name fields keep their previous values. A null array throws here, and the catch
            // below handles it.
            int strFaciInfoLength = strFaciInfo.length;
            String[] strRefFaciPlaceName2 = new String[strFaciInfoLength];
            while(i < strFaciInfoLength){
                strRefFaciPlaceName2[i] = strFaciInfo[i][0];
                i++;
            }

            // getView() is null before onCreateView and after the view is destroyed. Calling this
            // method at those times throws, and the exception ends up in the catch.
            spnPwAncNmRefFaciPlaceNm2 = getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm2);

            // ArrayAdapter wraps the array in a fixed-size list, so add or remove on this adapter
            // throws UnsupportedOperationException. The names stay in row order, so spinner
            // position i shows row i.
            ArrayAdapter<String> RefFaciPlaceNameSpnANC2 =
                new ArrayAdapter<String>(context, //Context context
                                                android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                        strRefFaciPlaceName2 //String[] objects
                                                );

            RefFaciPlaceNameSpnANC2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncNmRefFaciPlaceNm2.setAdapter(RefFaciPlaceNameSpnANC2);

            // The listener captures strFaciInfo. Each call replaces the previous listener, so
            // later lookups use only the array passed most recently.
            spnPwAncNmRefFaciPlaceNm2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_place_name = spnPwAncNmRefFaciPlaceNm2.getItemAtPosition(i).toString();

                    int strFaciInfoLength = strFaciInfo.length;
                    for(int j=0; j< strFaciInfoLength; j++){
                        // Matching is by name ignoring case, not by position. The last matching
                        // row wins, and when nothing matches the previous code and name stay.
                        if(strFaciInfo[j][0].equalsIgnoreCase(str_place_name)){
                            str_ref_faci_plc_code2 = strFaciInfo[j][1];
                            str_ref_faci_plc_name2 = strFaciInfo[j][0];

                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // getStackTrace()[0] is the frame that threw. That frame can be a framework or library
            // method, so the logged line number may point outside this class.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as section 2, for spinner 3. It writes str_ref_faci_plc_code3 and
     * str_ref_faci_plc_name3.
     */
    private void addDataToRefFaciPlaceNameSpnANC3(String[][] strFaciInfo){
        try{
            int i = 0;
            int strFaciInfoLength = strFaciInfo.length;
            String[] strRefFaciPlaceName2 = new String[strFaciInfoLength];
            while(i < strFaciInfoLength){
                strRefFaciPlaceName2[i] = strFaciInfo[i][0];
                i++;
            }

            spnPwAncNmRefFaciPlaceNm3 = getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm3);

            ArrayAdapter<String> RefFaciPlaceNameSpnANC3 =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strRefFaciPlaceName2 //String[] objects
                    );

            RefFaciPlaceNameSpnANC3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncNmRefFaciPlaceNm3.setAdapter(RefFaciPlaceNameSpnANC3);

            spnPwAncNmRefFaciPlaceNm3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_place_name = spnPwAncNmRefFaciPlaceNm3.getItemAtPosition(i).toString();

                    int strFaciInfoLength = strFaciInfo.length;
                    for(int j=0; j< strFaciInfoLength; j++){
                        if(strFaciInfo[j][0].equalsIgnoreCase(str_place_name)){
                            str_ref_faci_plc_code3 = strFaciInfo[j][1];
                            str_ref_faci_plc_name3 = strFaciInfo[j][0];

                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as section 2, for spinner 4. It writes str_ref_faci_plc_code4 and
     * str_ref_faci_plc_name4.
     */
    private void addDataToRefFaciPlaceNameSpnANC4(String[][] strFaciInfo){
        try{
            int i = 0;
            int strFaciInfoLength = strFaciInfo.length;
            String[] strRefFaciPlaceName2 = new String[strFaciInfoLength];
            while(i < strFaciInfoLength){
                strRefFaciPlaceName2[i] = strFaciInfo[i][0];
                i++;
            }

            spnPwAncNmRefFaciPlaceNm4 = getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm4);

            ArrayAdapter<String> RefFaciPlaceNameSpnANC4 =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strRefFaciPlaceName2 //String[] objects
                    );

            RefFaciPlaceNameSpnANC4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncNmRefFaciPlaceNm4.setAdapter(RefFaciPlaceNameSpnANC4);

            spnPwAncNmRefFaciPlaceNm4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_place_name = spnPwAncNmRefFaciPlaceNm4.getItemAtPosition(i).toString();

                    int strFaciInfoLength = strFaciInfo.length;
                    for(int j=0; j< strFaciInfoLength; j++){
                        if(strFaciInfo[j][0].equalsIgnoreCase(str_place_name)){
                            str_ref_faci_plc_code4 = strFaciInfo[j][1];
                            str_ref_faci_plc_name4 = strFaciInfo[j][0];

                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Fills district spinner 1. Choosing a district either loads place names directly, when
     * str_abor_faci1_code is "5", or loads the block list for that facility code and district.
     * dataManager and context must be set before this is called.
     */
    private void addDataToDistNmSpnANC1(String[][] strDistInfo){
        try{
            int i = 0;
            int strDistInfoLength = strDistInfo.length;
            String[] strDistName = new String[strDistInfoLength];
            while(i < strDistInfoLength){
                strDistName[i] = strDistInfo[i][0];
                i++;
            }

            spnPwAncDist1 = getView().findViewById(R.id.spnPwAncDist1);

            ArrayAdapter<String> spinnerPwAncDist1Adpt =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strDistName //String[] objects
                    );

            spinnerPwAncDist1Adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncDist1.setAdapter(spinnerPwAncDist1Adpt);

            spnPwAncDist1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // This callback runs later on the UI thread, outside the surrounding try, so
                    // the catch below does not catch or log an exception thrown here. Spinner also
                    // calls it once on first layout after setAdapter when the list is not empty.
                    // Filling the district list therefore starts the block or place lookup for row
                    // 0 with no user action.
                    String str_dist_name = spnPwAncDist1.getItemAtPosition(i).toString();
                    int strDistInfoLength = strDistInfo.length;
                    // The loop has no break. If several rows match the name ignoring case, the
                    // last one's code and name are kept. If none match, str_abor_dist_code1 and
                    // str_abor_dist_name1 keep their earlier values, and the queries below use
                    // those.
                    for(int j=0; j<strDistInfoLength; j++){
                        if(strDistInfo[j][0].equalsIgnoreCase(str_dist_name)){
                            str_abor_dist_code1 = strDistInfo[j][1];
                            str_abor_dist_name1 = strDistInfo[j][0];
                        }
                    }

                    //Facility type "5" has no block level: load place names by district and facility type
                    if(str_abor_faci1_code.equalsIgnoreCase("5")){
                        // Depends on spnPwAncBlock1 already being assigned, which only happens in
                        // addDataToBkNmSpnANC1. This puts the block spinner back on its first
                        // entry, because this facility code skips the block level.
                        spnPwAncBlock1.setSelection(0);

                        String[][] strAborPlaceName = dataManager.selectAborPlaceNmByDtFaciCd(str_abor_dist_code1,str_abor_faci1_code);

                        addDataToPlaceNameSpnANC1(strAborPlaceName);

                    }else{
                        //Get block names filtered by facility type and district
                        String[][] strAborBlock = dataManager.selectAborBkNmPG2(str_abor_faci1_code, str_abor_dist_code1);

                        addDataToBkNmSpnANC1(strAborBlock);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Section 2 version of the district cascade. It uses str_abor_faci2_code and
     * str_abor_dist_code2.
     */
    private void addDataToDistNmSpnANC2(String[][] strDistInfo){
        try{
            int i = 0;
            int strDistInfoLength = strDistInfo.length;
            String[] strDistName = new String[strDistInfoLength];
            while(i < strDistInfoLength){
                strDistName[i] = strDistInfo[i][0];
                i++;
            }

            spnPwAncDist2 = getView().findViewById(R.id.spnPwAncDist2);

            ArrayAdapter<String> spinnerPwAncDist2Adpt =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strDistName //String[] objects
                    );

            spinnerPwAncDist2Adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncDist2.setAdapter(spinnerPwAncDist2Adpt);

            spnPwAncDist2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // This listener follows the same rules as district 1. It runs outside the try,
                    // fires once after setAdapter, the last match wins, and unmatched names keep
                    // the old code.
                    String str_dist_name = spnPwAncDist2.getItemAtPosition(i).toString();
                    int strDistInfoLength = strDistInfo.length;
                    for(int j=0; j<strDistInfoLength; j++){
                        if(strDistInfo[j][0].equalsIgnoreCase(str_dist_name)){
                            str_abor_dist_code2 = strDistInfo[j][1];
                            str_abor_dist_name2 = strDistInfo[j][0];
                        }
                    }

                    //Facility type "5" has no block level: load place names by district and facility type
                    if(str_abor_faci2_code.equalsIgnoreCase("5")){
                        // Same dependency as section 1. spnPwAncBlock2 is only assigned in
                        // addDataToBkNmSpnANC2.
                        spnPwAncBlock2.setSelection(0);

                        String[][] strAborPlaceName = dataManager.selectAborPlaceNmByDtFaciCd(str_abor_dist_code2,str_abor_faci2_code);

                        addDataToPlaceNameSpnANC2(strAborPlaceName);

                    }else{
                        //Get block names filtered by facility type and district
                        String[][] strAborBlock = dataManager.selectAborBkNmPG2(str_abor_faci2_code, str_abor_dist_code2);

                        addDataToBkNmSpnANC2(strAborBlock);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addDataToDistNmSpnANC3(String[][] strDistInfo){
        try{
            int i = 0;
            int strDistInfoLength = strDistInfo.length;
            String[] strDistName = new String[strDistInfoLength];
            while(i < strDistInfoLength){
                strDistName[i] = strDistInfo[i][0];
                i++;
            }

            spnPwAncDist3 = getView().findViewById(R.id.spnPwAncDist3);

            ArrayAdapter<String> spinnerPwAncDist3Adpt =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strDistName //String[] objects
                    );

            spinnerPwAncDist3Adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncDist3.setAdapter(spinnerPwAncDist3Adpt);

            spnPwAncDist3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // This listener follows the same rules as district 1. It sets
                    // str_abor_dist_code3 and str_abor_dist_name3.
                    String str_dist_name = spnPwAncDist3.getItemAtPosition(i).toString();
                    int strDistInfoLength = strDistInfo.length;
                    for(int j=0; j<strDistInfoLength; j++){
                        if(strDistInfo[j][0].equalsIgnoreCase(str_dist_name)){
                            str_abor_dist_code3 = strDistInfo[j][1];
                            str_abor_dist_name3 = strDistInfo[j][0];
                        }
                    }

                    //Facility type "5" has no block level: load place names by district and facility type
                    if(str_abor_faci3_code.equalsIgnoreCase("5")){
                        // spnPwAncBlock3 must already be assigned before this line runs. The shown
                        // code never sets it.
                        spnPwAncBlock3.setSelection(0);

                        String[][] strAborPlaceName = dataManager.selectAborPlaceNmByDtFaciCd(str_abor_dist_code3,str_abor_faci3_code);

                        addDataToPlaceNameSpnANC3(strAborPlaceName);

                    }else{
                        //Get block names filtered by facility type and district
                        String[][] strAborBlock = dataManager.selectAborBkNmPG2(str_abor_faci3_code, str_abor_dist_code3);

                        addDataToBkNmSpnANC3(strAborBlock);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addDataToDistNmSpnANC4(String[][] strDistInfo){
        try{
            int i = 0;
            int strDistInfoLength = strDistInfo.length;
            String[] strDistName = new String[strDistInfoLength];
            while(i < strDistInfoLength){
                strDistName[i] = strDistInfo[i][0];
                i++;
            }

            spnPwAncDist4 = getView().findViewById(R.id.spnPwAncDist4);

            ArrayAdapter<String> spinnerPwAncDist4Adpt =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strDistName //String[] objects
                    );

            spinnerPwAncDist4Adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncDist4.setAdapter(spinnerPwAncDist4Adpt);

            spnPwAncDist4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // This listener follows the same rules as district 1. It sets
                    // str_abor_dist_code4 and str_abor_dist_name4.
                    String str_dist_name = spnPwAncDist4.getItemAtPosition(i).toString();
                    int strDistInfoLength = strDistInfo.length;
                    for(int j=0; j<strDistInfoLength; j++){
                        if(strDistInfo[j][0].equalsIgnoreCase(str_dist_name)){
                            str_abor_dist_code4 = strDistInfo[j][1];
                            str_abor_dist_name4 = strDistInfo[j][0];
                        }
                    }

                    //Facility type "5" has no block level: load place names by district and facility type
                    if(str_abor_faci4_code.equalsIgnoreCase("5")){
                        // spnPwAncBlock4 must already be assigned before this line runs. The shown
                        // code never sets it.
                        spnPwAncBlock4.setSelection(0);

                        String[][] strAborPlaceName = dataManager.selectAborPlaceNmByDtFaciCd(str_abor_dist_code4,str_abor_faci4_code);

                        addDataToPlaceNameSpnANC4(strAborPlaceName);

                    }else{
                        //Get block names filtered by facility type and district
                        String[][] strAborBlock = dataManager.selectAborBkNmPG2(str_abor_faci4_code, str_abor_dist_code4);

                        addDataToBkNmSpnANC4(strAborBlock);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    //Block Name Section ANC 1
    private void addDataToBkNmSpnANC1(String[][] strFaciInfo){
        try{
            int i = 0;
            int strFaciInfoLength = strFaciInfo.length;
            String[] strRefFaciBkName2 = new String[strFaciInfoLength];
            while(i < strFaciInfoLength){
                strRefFaciBkName2[i] = strFaciInfo[i][0];
                i++;
            }

            // Block spinner 1 is looked up only here. The facility code "5" branch of the district
            // 1 listener depends on this assignment.
            spnPwAncBlock1 = getView().findViewById(R.id.spnPwAncBlock1);

            ArrayAdapter<String> spinnerAborTypePg1Adpt =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strRefFaciBkName2 //String[] objects
                    );

            spinnerAborTypePg1Adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncBlock1.setAdapter(spinnerAborTypePg1Adpt);

            // Setting the adapter fires this listener once for row 0. Loading a block list
            // therefore reloads the place names right away.
            spnPwAncBlock1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The block code found here is combined with str_abor_dist_code1 from the
                    // district 1 spinner. The district must have been chosen first, or the place
                    // list is queried with an earlier or null district code.
                    String str_facitype_name = spnPwAncBlock1.getItemAtPosition(i).toString();
                    int strFaciInfoLength = strFaciInfo.length;
                    for(int j=0; j<strFaciInfoLength; j++){
                        if(strFaciInfo[j][0].equalsIgnoreCase(str_facitype_name)){
                            str_abor_bk_code1 = strFaciInfo[j][1];
                            str_abor_bk_name1 = strFaciInfo[j][0];
                        }
                    }

                    // On Android, System.out output goes to logcat.
                    System.out.println("str_abor_bk_code1 = "+str_abor_bk_code1+" , "+str_abor_faci1_code);
                    //Load place names filtered by district, block and facility type
                    String [][] strAborPlaceName = dataManager.selectAborPlaceNmByDtBkFaciCd(str_abor_dist_code1, str_abor_bk_code1, str_abor_faci1_code);

                    addDataToPlaceNameSpnANC1(strAborPlaceName);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    private void addDataToBkNmSpnANC2(String[][] strFaciInfo){
        try{
            int i = 0;
            int strFaciInfoLength = strFaciInfo.length;
            String[] strRefFaciBkName2 = new String[strFaciInfoLength];
            while(i < strFaciInfoLength){
                strRefFaciBkName2[i] = strFaciInfo[i][0];
                i++;
            }

            // spnPwAncBlock2 is looked up only here. The district 2 listener depends on this
            // assignment.
            spnPwAncBlock2 = getView().findViewById(R.id.spnPwAncBlock2);

            ArrayAdapter<String> spinnerAborTypePg1Adpt =
                    new ArrayAdapter<String>(context, //Context context
                            android.R.layout.simple_spinner_item, //int textViewResourceId (Spinner UI)
                            strRefFaciBkName2 //String[] objects
                    );

            spinnerAborTypePg1Adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnPwAncBlock2.setAdapter(spinnerAborTypePg1Adpt);

            spnPwAncBlock2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The same order applies here. str_abor_dist_code2 must come from a district 2
                    // selection made before this block selection.
                    String str_facitype_name = spnPwAncBlock2.getItemAtPosition(i).toString();
                    int strFaciInfoLength = strFaciInfo.length;
                    for(int j=0; j<strFaciInfoLength; j++){
                        if(strFaciInfo[j][0].equalsIgnoreCase(str_facitype_name)){
                            str_abor_bk_code2 = strFaciInfo[j][1];
                            str_abor_bk_name2 = strFaciInfo[j][0];
                        }
                    }

                    System.out.println("str_abor_bk_code2 = "+str_abor_bk_code2+" , "+str_abor_faci2_code);
                    //Load place names filtered by district, block and facility type
                    String [][] strAborPlaceName = dataManager.selectAborPlaceNmByDtBkFaciCd(str_abor_dist_code2, str_abor_bk_code2, str_abor_faci2_code);

                    addDataToPlaceNameSpnANC2(strAborPlaceName);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

}
