package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;

/**
 * Fragment holding the ANC form's cascading spinners. Each spinner's selection is stored as a
 * code/name pair in the fields below, and those fields are read when later queries run.
 */
public class PregnantWomanANCUI extends Fragment {

    private Context context;
    private Spinner spnPwAncBlock3, spnPwAncBlock4, spnPwAncPlaceNm1, spnPwAncPlaceNm2, spnPwAncPlaceNm3, spnPwAncPlaceNm4;
    private Spinner spnPwAncContrMeth1, spnPwAncContrMeth2, spnPwAncContrMeth3;
    private EditText edtPwAncContrMethOther1, edtPwAncContrMethOther2, edtPwAncContrMethOther3;
    /**
     * These fields start as null and keep their last value until a matching selection overwrites
     * them. A spinner whose label finds no row leaves the previous code in place.
     */
    private String str_abor_bk_code3, str_abor_bk_code4, str_abor_bk_name3, str_abor_bk_name4, str_abor_faci3_code, str_abor_faci4_code, str_abor_dist_code3, str_abor_dist_code4;
    private String str_abor_place_nm1_code, str_abor_place_nm2_code, str_abor_place_nm3_code, str_abor_place_nm4_code;
    private String str_abor_place_nm1_name, str_abor_place_nm2_name, str_abor_place_nm3_name, str_abor_place_nm4_name;
    private String str_ppc_meth1_code, str_ppc_meth2_code, str_ppc_meth3_code;
    private String str_ppc_meth1_name, str_ppc_meth2_name, str_ppc_meth3_name;
    private LocalDataManager dataManager;

    /**
     * Fills block spinner 3 from rows of {name, code}, so every row needs at least two entries.
     * Picking a block reloads place-name spinner 3 for that block.
     */
    private void addDataToBkNmSpnANC3(String[][] strFaciInfo) {
        try {
            // Labels are built in row order, so adapter position i is row i. The selection handler
            // still matches by label rather than by position.
            String[] arr_str = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arr_str[i] = strFaciInfo[i][0];
            }
            // getView() is null until the fragment's view exists, so calling this earlier throws a
            // NullPointerException, which the catch below logs.
            spnPwAncBlock3 = getView().findViewById(R.id.spnPwAncBlock3);
            ArrayAdapter<String> dataAdapter37 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter37.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncBlock3.setAdapter(dataAdapter37);
            // Spinner reports an initial selection once an adapter is set and laid out, so this
            // cascade also runs for the first item without any user action. An empty array gives
            // no items, so it never runs.
            spnPwAncBlock3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String bk_nm73 = spnPwAncBlock3.getItemAtPosition(i).toString();
                    // The match ignores case and does not break. When two rows share a label, the
                    // last one wins.
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(bk_nm73)) {
                            str_abor_bk_code3 = strFaciInfo[j][1];
                            str_abor_bk_name3 = strFaciInfo[j][0];
                        }
                    }
                    System.out.println("str_abor_bk_code3 = " + str_abor_bk_code3 + " , " + str_abor_faci3_code);
                    // The block code must be assigned above before this query. District and
                    // facility codes are read from their fields as they stand at the moment of
                    // selection.
                    String[][] arr_strPlaceNmInfo3 = dataManager.selectAborPlaceNmByDtBkFaciCd(str_abor_dist_code3, str_abor_bk_code3, str_abor_faci3_code);
                    addDataToPlaceNameSpnANC3(arr_strPlaceNmInfo3);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            // Only the setup is guarded. The listener callbacks run later, outside this try, so
            // their exceptions are not caught here.
            System.out.println("ERROR : " + e.getMessage());
            // Logs the line number of the top stack frame, which is where the exception was
            // thrown, possibly inside a library call.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same cascade as block spinner 3, but it writes the set-4 fields and reloads place-name
     * spinner 4.
     */
    private void addDataToBkNmSpnANC4(String[][] strFaciInfo) {
        try {
            String[] arr_str = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arr_str[i] = strFaciInfo[i][0];
            }
            spnPwAncBlock4 = getView().findViewById(R.id.spnPwAncBlock4);
            ArrayAdapter<String> dataAdapter47 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter47.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncBlock4.setAdapter(dataAdapter47);
            spnPwAncBlock4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String bk_nm74 = spnPwAncBlock4.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(bk_nm74)) {
                            str_abor_bk_code4 = strFaciInfo[j][1];
                            str_abor_bk_name4 = strFaciInfo[j][0];
                        }
                    }
                    System.out.println("str_abor_bk_code4 = " + str_abor_bk_code4 + " , " + str_abor_faci4_code);
                    // The district and facility codes for set 4 are separate fields from set 3 and
                    // must hold set-4 values for this query.
                    String[][] arr_strPlaceNmInfo4 = dataManager.selectAborPlaceNmByDtBkFaciCd(str_abor_dist_code4, str_abor_bk_code4, str_abor_faci4_code);
                    addDataToPlaceNameSpnANC4(arr_strPlaceNmInfo4);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Place-name spinners are the leaf of the cascade: a selection only records the code and name
     * and triggers nothing further.
     */
    private void addDataToPlaceNameSpnANC1(String[][] strFaciInfo) {
        try {
            String[] arr_str = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arr_str[i] = strFaciInfo[i][0];
            }
            spnPwAncPlaceNm1 = getView().findViewById(R.id.spnPwAncPlaceNm1);
            ArrayAdapter<String> dataAdapter46 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter46.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncPlaceNm1.setAdapter(dataAdapter46);
            spnPwAncPlaceNm1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String placeNm1 = spnPwAncPlaceNm1.getItemAtPosition(i).toString();
                    // A case-insensitive match with no break, so with duplicate labels the last
                    // row's code is kept.
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(placeNm1)) {
                            str_abor_place_nm1_code = strFaciInfo[j][1];
                            str_abor_place_nm1_name = strFaciInfo[j][0];
                            System.out.println("PLC NM1 = " + str_abor_place_nm1_code + " , " + str_abor_place_nm1_name);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void addDataToPlaceNameSpnANC2(String[][] strFaciInfo) {
        try {
            String[] arr_str = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arr_str[i] = strFaciInfo[i][0];
            }
            spnPwAncPlaceNm2 = getView().findViewById(R.id.spnPwAncPlaceNm2);
            ArrayAdapter<String> dataAdapter46 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter46.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncPlaceNm2.setAdapter(dataAdapter46);
            spnPwAncPlaceNm2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String placeNm2 = spnPwAncPlaceNm2.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(placeNm2)) {
                            str_abor_place_nm2_code = strFaciInfo[j][1];
                            str_abor_place_nm2_name = strFaciInfo[j][0];
                            System.out.println("PLC NM2 = " + str_abor_place_nm2_code + " , " + str_abor_place_nm2_name);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * This is called again on every block-3 selection, which replaces the adapter and listener
     * each time. The place fields keep their old values until the new list reports a selection.
     */
    private void addDataToPlaceNameSpnANC3(String[][] strFaciInfo) {
        try {
            String[] arr_str = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arr_str[i] = strFaciInfo[i][0];
            }
            spnPwAncPlaceNm3 = getView().findViewById(R.id.spnPwAncPlaceNm3);
            ArrayAdapter<String> dataAdapter46 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter46.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncPlaceNm3.setAdapter(dataAdapter46);
            spnPwAncPlaceNm3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String placeNm3 = spnPwAncPlaceNm3.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(placeNm3)) {
                            str_abor_place_nm3_code = strFaciInfo[j][1];
                            str_abor_place_nm3_name = strFaciInfo[j][0];
                            System.out.println("PLC NM3 = " + str_abor_place_nm3_code + " , " + str_abor_place_nm3_name);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * This is rebuilt from the block-4 handler, the same way place-name spinner 3 is rebuilt from
     * block 3.
     */
    private void addDataToPlaceNameSpnANC4(String[][] strFaciInfo) {
        try {
            String[] arr_str = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arr_str[i] = strFaciInfo[i][0];
            }
            spnPwAncPlaceNm4 = getView().findViewById(R.id.spnPwAncPlaceNm4);
            ArrayAdapter<String> dataAdapter46 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter46.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncPlaceNm4.setAdapter(dataAdapter46);
            spnPwAncPlaceNm4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String placeNm4 = spnPwAncPlaceNm4.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(placeNm4)) {
                            str_abor_place_nm4_code = strFaciInfo[j][1];
                            str_abor_place_nm4_name = strFaciInfo[j][0];
                            System.out.println("PLC NM4 = " + str_abor_place_nm4_code + " , " + str_abor_place_nm4_name);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Fills contraceptive-method spinner 1 from rows of {name, code}. Choosing "Other (specify)"
     * shows the free-text box that belongs to it.
     */
    private void addDataToPpcMethSpnANC1(String[][] strInfo) {
        try {
            String[] arr_str = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arr_str[i] = strInfo[i][0];
            }
            spnPwAncContrMeth1 = getView().findViewById(R.id.spnPwAncContrMeth1);
            ArrayAdapter<String> dataAdapter50 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter50.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncContrMeth1.setAdapter(dataAdapter50);
            spnPwAncContrMeth1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String ppcMeth1 = spnPwAncContrMeth1.getItemAtPosition(i).toString();
                    // With duplicate labels, the last matching row sets both the code and the
                    // name.
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(ppcMeth1)) {
                            str_ppc_meth1_code = strInfo[j][1];
                            str_ppc_meth1_name = strInfo[j][0];
                        }
                    }

                    // Depends on the loop having set the name at least once. If no row ever
                    // matched, the name is still null and this call throws inside the callback.
                    // The comparison ignores case, so the row label must equal this text apart
                    // from case.
                    if (str_ppc_meth1_name.equalsIgnoreCase("Other (specify)")) {
                        edtPwAncContrMethOther1.setVisibility(View.VISIBLE);
                        // Moves focus to the box so the method can be typed straight away.
                        edtPwAncContrMethOther1.requestFocus();
                    } else {
                        // GONE also removes the box from the layout, not just from view.
                        edtPwAncContrMethOther1.setVisibility(View.GONE);
                        // Clearing the text stops a value typed under "Other" from staying behind
                        // after the user switches to a listed method.
                        edtPwAncContrMethOther1.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same as method spinner 1, but it uses the set-2 fields and edtPwAncContrMethOther2.
     */
    private void addDataToPpcMethSpnANC2(String[][] strInfo) {
        try {
            String[] arr_str = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arr_str[i] = strInfo[i][0];
            }
            spnPwAncContrMeth2 = getView().findViewById(R.id.spnPwAncContrMeth2);
            ArrayAdapter<String> dataAdapter50 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter50.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncContrMeth2.setAdapter(dataAdapter50);
            spnPwAncContrMeth2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String ppcMeth2 = spnPwAncContrMeth2.getItemAtPosition(i).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(ppcMeth2)) {
                            str_ppc_meth2_code = strInfo[j][1];
                            str_ppc_meth2_name = strInfo[j][0];
                        }
                    }

                    // Throws if str_ppc_meth2_name was never assigned by a match.
                    if (str_ppc_meth2_name.equalsIgnoreCase("Other (specify)")) {
                        edtPwAncContrMethOther2.setVisibility(View.VISIBLE);
                        edtPwAncContrMethOther2.requestFocus();
                    } else {
                        edtPwAncContrMethOther2.setVisibility(View.GONE);
                        edtPwAncContrMethOther2.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same as method spinner 1, but it uses the set-3 fields and edtPwAncContrMethOther3.
     */
    private void addDataToPpcMethSpnANC3(String[][] strInfo) {
        try {
            String[] arr_str = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arr_str[i] = strInfo[i][0];
            }
            spnPwAncContrMeth3 = getView().findViewById(R.id.spnPwAncContrMeth3);
            ArrayAdapter<String> dataAdapter75 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arr_str);
            dataAdapter75.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncContrMeth3.setAdapter(dataAdapter75);
            spnPwAncContrMeth3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String ppcMeth3 = spnPwAncContrMeth3.getItemAtPosition(i).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(ppcMeth3)) {
                            str_ppc_meth3_code = strInfo[j][1];
                            str_ppc_meth3_name = strInfo[j][0];
                        }
                    }

                    // Throws if str_ppc_meth3_name was never assigned by a match.
                    if (str_ppc_meth3_name.equalsIgnoreCase("Other (specify)")) {
                        edtPwAncContrMethOther3.setVisibility(View.VISIBLE);
                        edtPwAncContrMethOther3.requestFocus();
                    } else {
                        edtPwAncContrMethOther3.setVisibility(View.GONE);
                        edtPwAncContrMethOther3.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
