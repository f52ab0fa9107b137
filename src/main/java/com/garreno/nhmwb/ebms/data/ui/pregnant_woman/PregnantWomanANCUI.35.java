package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;

/**
 * ANC referral section with four parallel rows. Each row has a facility spinner and a place-name
 * spinner, a typed place name, and a referral date, and the rows are shown or hidden according to
 * the facility code chosen. The code and name fields hold the latest selection for each row; only
 * row 1 records a place code and name.
 */
public class PregnantWomanANCUI extends Fragment {

    private String str_ref_faci1_name, str_ref_faci2_name, str_ref_faci3_name, str_ref_faci4_name, str_ref_faci1_code, str_ref_faci2_code,
            str_ref_faci3_code, str_ref_faci4_code, str_ref_faci_plc_code1, str_ref_faci_plc_name1;

    private LocalDataManager dataManager;
    private Context context;

    private LinearLayout llPwAncNmRefFaci1, llPwAncNmRefFaci2, llPwAncNmRefFaci3, llPwAncNmRefFaci4;
    private LinearLayout llPwAncNmRefFaciPlaceNm1, llPwAncNmRefFaciPlaceNm2, llPwAncNmRefFaciPlaceNm3, llPwAncNmRefFaciPlaceNm4;
    private EditText edtPwAncNmRefFaciPlaceNm1, edtPwAncNmRefFaciPlaceNm2, edtPwAncNmRefFaciPlaceNm3,edtPwAncNmRefFaciPlaceNm4;
    private LinearLayout llPwAncRefDate1, llPwAncRefDate2, llPwAncRefDate3, llPwAncRefDate4;
    private EditText edtPwAncRefDate1, edtPwAncRefDate2, edtPwAncRefDate3,edtPwAncRefDate4;
    private Spinner spnPwAncRefFaci1, spnPwAncRefFaci2, spnPwAncRefFaci3, spnPwAncRefFaci4, spnPwAncNmRefFaciPlaceNm1, spnPwAncNmRefFaciPlaceNm2, spnPwAncNmRefFaciPlaceNm3,spnPwAncNmRefFaciPlaceNm4;



    /**
     * Fills the row 1 place-name spinner from rows of {name, code}. Selecting a place records its
     * code and name in str_ref_faci_plc_code1 and str_ref_faci_plc_name1. With an empty array the
     * adapter has no items and the listener is never called.
     */
    private void addDataToRefFaciPlaceNameSpnANC1(String[][] strFaciInfo) {

        try {

            String[] items = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                items[i] = strFaciInfo[i][0];
            }

            // The field is reassigned on each call, so callers that use spnPwAncNmRefFaciPlaceNm1
            // must read it after this returns.
            spnPwAncNmRefFaciPlaceNm1 = (Spinner) getView().findViewById(R.id.spnPwAncNmRefFaciPlaceNm1);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncNmRefFaciPlaceNm1.setAdapter(adapter);
            spnPwAncNmRefFaciPlaceNm1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String item = spnPwAncNmRefFaciPlaceNm1.getItemAtPosition(position).toString();

                    // As with the facility lookup, the last row whose name matches wins, and an
                    // unmatched item leaves the previous code in place.
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(item)) {
                            str_ref_faci_plc_code1 = strFaciInfo[i][1];
                            str_ref_faci_plc_name1 = strFaciInfo[i][0];
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Fills the first ANC referral facility spinner from rows of {name, code}; only column 0 is
     * shown. Each facility selection reloads the place-name list for that code and decides which
     * of the follow-up fields for row 1 are shown. getView() is null until the fragment's view
     * exists, so call this only after the layout is inflated.
     */
    private void addDataToRefFaciSpnANC1(String[][] strFaciInfo) {

        try {

            String[] items = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                items[i] = strFaciInfo[i][0];
            }

            spnPwAncRefFaci1 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci1);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncRefFaci1.setAdapter(adapter);
            // Once the adapter is set, a Spinner reports its initial position 0 as a selection.
            // The branches below therefore run for the first facility without any user action.
            spnPwAncRefFaci1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String item = spnPwAncRefFaci1.getItemAtPosition(position).toString();

                    // There is no break, so when two rows have the same name (ignoring case) the
                    // last one sets the code. If nothing matches, the code from the previous
                    // selection is kept.
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(item)) {
                            str_ref_faci1_code = strFaciInfo[i][1];
                            str_ref_faci1_name = strFaciInfo[i][0];
                        }
                    }


                    // The place list is rebuilt on every facility change, so a place picked under
                    // an earlier facility never survives a change of facility.
                    String[][] ref_place_id = dataManager.selectPlaceNm(str_ref_faci1_code);
                    // This must run before the branches below, because it assigns
                    // spnPwAncNmRefFaciPlaceNm1, which they call setSelection on.
                    addDataToRefFaciPlaceNameSpnANC1(ref_place_id);
                    System.out.println("Ref Place Name for ANC1 = " + ref_place_id.length + "   CODE = " + str_ref_faci1_code);
                    // Code "21" hides the place spinner and asks for a typed place name; codes 1,
                    // 2, 4, 5 and 88 show the spinner instead; any other code hides every
                    // follow-up field.
                    if (str_ref_faci1_code.equalsIgnoreCase("21")) {
                        llPwAncNmRefFaci1.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm1.setSelection(0);

                        llPwAncNmRefFaciPlaceNm1.setVisibility(View.VISIBLE);
                        // The layout is made visible first because a view that is GONE cannot take
                        // focus.
                        edtPwAncNmRefFaciPlaceNm1.requestFocus();
                        llPwAncRefDate1.setVisibility(View.VISIBLE);

                    } else if (str_ref_faci1_code.equalsIgnoreCase("1") || str_ref_faci1_code.equalsIgnoreCase("2") || str_ref_faci1_code.equalsIgnoreCase("5") || str_ref_faci1_code.equalsIgnoreCase("4") || str_ref_faci1_code.equalsIgnoreCase("88")) {
                        llPwAncNmRefFaci1.setVisibility(View.VISIBLE);

                        llPwAncNmRefFaciPlaceNm1.setVisibility(View.GONE);
                        // The hidden text is cleared so a value typed under an earlier facility is
                        // not kept with the new one.
                        edtPwAncNmRefFaciPlaceNm1.setText("");

                        llPwAncRefDate1.setVisibility(View.VISIBLE);
                    } else {

                        llPwAncNmRefFaci1.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm1.setSelection(0);

                        llPwAncNmRefFaciPlaceNm1.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm1.setText("");

                        llPwAncRefDate1.setVisibility(View.GONE);
                        // The date is cleared too, because in this branch no follow-up field
                        // applies.
                        edtPwAncRefDate1.setText("");
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());

            // Index 0 is the frame that threw, which may be framework code rather than this class.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Same flow as row 1, applied to the ANC row 2 widgets and the str_ref_faci2_* fields.
     */
    private void addDataToRefFaciSpnANC2(String[][] strFaciInfo) {

        try {

            String[] items = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                items[i] = strFaciInfo[i][0];
            }

            spnPwAncRefFaci2 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci2);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncRefFaci2.setAdapter(adapter);
            spnPwAncRefFaci2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String item = spnPwAncRefFaci2.getItemAtPosition(position).toString();

                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(item)) {
                            str_ref_faci2_code = strFaciInfo[i][1];
                            str_ref_faci2_name = strFaciInfo[i][0];
                        }
                    }

                    // The place spinner for row 2 is repopulated before the branches that reset
                    // its selection.
                    String[][] ref_place_id = dataManager.selectPlaceNm(str_ref_faci2_code);
                    addDataToRefFaciPlaceNameSpnANC2(ref_place_id);
                    System.out.println("Ref Place Name for ANC2 = " + ref_place_id.length + "   CODE = " + str_ref_faci2_code);
                    if (str_ref_faci2_code.equalsIgnoreCase("21")) {
                        llPwAncNmRefFaci2.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm2.setSelection(0);

                        llPwAncNmRefFaciPlaceNm2.setVisibility(View.VISIBLE);
                        edtPwAncNmRefFaciPlaceNm2.requestFocus();
                        llPwAncRefDate2.setVisibility(View.VISIBLE);

                    } else if (str_ref_faci2_code.equalsIgnoreCase("1") || str_ref_faci2_code.equalsIgnoreCase("2") || str_ref_faci2_code.equalsIgnoreCase("5") || str_ref_faci2_code.equalsIgnoreCase("4") || str_ref_faci2_code.equalsIgnoreCase("88")) {

                        llPwAncNmRefFaci2.setVisibility(View.VISIBLE);

                        llPwAncNmRefFaciPlaceNm2.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm2.setText("");


                        llPwAncRefDate2.setVisibility(View.VISIBLE);


                    } else {
                        llPwAncNmRefFaci2.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm2.setSelection(0);

                        llPwAncNmRefFaciPlaceNm2.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm2.setText("");


                        llPwAncRefDate2.setVisibility(View.GONE);
                        edtPwAncRefDate2.setText("");


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Same flow as row 1, applied to the ANC row 3 widgets and the str_ref_faci3_* fields.
     */
    private void addDataToRefFaciSpnANC3(String[][] strFaciInfo) {

        try {

            String[] items = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                items[i] = strFaciInfo[i][0];
            }

            spnPwAncRefFaci3 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci3);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncRefFaci3.setAdapter(adapter);
            spnPwAncRefFaci3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String item = spnPwAncRefFaci3.getItemAtPosition(position).toString();

                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(item)) {
                            str_ref_faci3_code = strFaciInfo[i][1];
                            str_ref_faci3_name = strFaciInfo[i][0];
                        }
                    }

                    // The place spinner for row 3 is repopulated before the branches that reset
                    // its selection.
                    String[][] ref_place_id = dataManager.selectPlaceNm(str_ref_faci3_code);
                    addDataToRefFaciPlaceNameSpnANC3(ref_place_id);

                    if (str_ref_faci3_code.equalsIgnoreCase("21")) {
                        llPwAncNmRefFaci3.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm3.setSelection(0);

                        llPwAncNmRefFaciPlaceNm3.setVisibility(View.VISIBLE);
                        edtPwAncNmRefFaciPlaceNm3.requestFocus();
                        llPwAncRefDate3.setVisibility(View.VISIBLE);

                    } else if (str_ref_faci3_code.equalsIgnoreCase("1") || str_ref_faci3_code.equalsIgnoreCase("2") || str_ref_faci3_code.equalsIgnoreCase("5") || str_ref_faci3_code.equalsIgnoreCase("4") || str_ref_faci3_code.equalsIgnoreCase("88")) {

                        llPwAncNmRefFaci3.setVisibility(View.VISIBLE);

                        llPwAncNmRefFaciPlaceNm3.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm3.setText("");


                        llPwAncRefDate3.setVisibility(View.VISIBLE);


                    } else {

                        llPwAncNmRefFaci3.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm3.setSelection(0);

                        llPwAncNmRefFaciPlaceNm3.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm3.setText("");


                        llPwAncRefDate3.setVisibility(View.GONE);
                        edtPwAncRefDate3.setText("");


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }

    /**
     * Same flow as row 1, applied to the ANC row 4 widgets and the str_ref_faci4_* fields.
     */
    private void addDataToRefFaciSpnANC4(String[][] strFaciInfo) {

        try {

            String[] items = new String[strFaciInfo.length];

            for (int i = 0; i < strFaciInfo.length; i++) {
                items[i] = strFaciInfo[i][0];
            }

            spnPwAncRefFaci4 = (Spinner) getView().findViewById(R.id.spnPwAncRefFaci4);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwAncRefFaci4.setAdapter(adapter);
            spnPwAncRefFaci4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String item = spnPwAncRefFaci4.getItemAtPosition(position).toString();

                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(item)) {
                            str_ref_faci4_code = strFaciInfo[i][1];
                            str_ref_faci4_name = strFaciInfo[i][0];
                        }
                    }

                    // The place spinner for row 4 is repopulated before the branches that reset
                    // its selection.
                    String[][] ref_place_id = dataManager.selectPlaceNm(str_ref_faci4_code);
                    addDataToRefFaciPlaceNameSpnANC4(ref_place_id);

                    if (str_ref_faci4_code.equalsIgnoreCase("21")) {
                        llPwAncNmRefFaci4.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm4.setSelection(0);

                        llPwAncNmRefFaciPlaceNm4.setVisibility(View.VISIBLE);
                        edtPwAncNmRefFaciPlaceNm4.requestFocus();
                        llPwAncRefDate4.setVisibility(View.VISIBLE);

                    } else if (str_ref_faci4_code.equalsIgnoreCase("1") || str_ref_faci4_code.equalsIgnoreCase("2") || str_ref_faci4_code.equalsIgnoreCase("5") || str_ref_faci4_code.equalsIgnoreCase("4") || str_ref_faci4_code.equalsIgnoreCase("88")) {

                        llPwAncNmRefFaci4.setVisibility(View.VISIBLE);

                        llPwAncNmRefFaciPlaceNm4.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm4.setText("");


                        llPwAncRefDate4.setVisibility(View.VISIBLE);


                    } else {

                        llPwAncNmRefFaci4.setVisibility(View.GONE);
                        spnPwAncNmRefFaciPlaceNm4.setSelection(0);

                        llPwAncNmRefFaciPlaceNm4.setVisibility(View.GONE);
                        edtPwAncNmRefFaciPlaceNm4.setText("");


                        llPwAncRefDate4.setVisibility(View.GONE);
                        edtPwAncRefDate4.setText("");


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }


}
