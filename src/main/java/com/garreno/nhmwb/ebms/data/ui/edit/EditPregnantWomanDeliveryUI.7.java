package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

/**
 * Edit screen for delivery details. Place of delivery drives a cascade of spinners (district, then
 * block for some places, then location), or a free-text location for others.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

    private Context context;
    private LocalDataManager dataManager;
    private EditText edtDlDelDate,
            edtDlPlcDlvery_disp,
            edtDlCndcDlvOther,
            edtDlJSYPmntDate,
            edtDlComplnOther,
            edtDlMthrVacNameOth,
            edtDlFinYear;
    private Spinner spnDlJsyPaymntRecv,
            spnDlCondcDlvery,
            spnDlPlcDlvery,
            spnDlTypDlvery,
            spnDlLiveBrth,
            spnDlStillBrth,
            spnDlOutcom,
            spnDlMthrTaknCov19,
            spnDlMthrVacName,
            spnDlLoctDlvery;
    private LinearLayout llDlDist, llDlBlock, llDlLocDlv, llDlLocDlv1;

    /**
     * Codes and names start empty rather than null, so the equalsIgnoreCase checks in the
     * listeners and in validateDetails never meet null before a selection is made.
     */
    private String str_place_delvry_code = "", str_place_delvry_name = "",
            str_loc_delv_code = "", str_loc_delv_name = "",
            str_faci_dt_code = "", str_faci_dt_name = "",
            str_faci_bk_code = "", str_faci_bk_name = "";

    private EditText edtDlLoctDlvery;
    private CheckBox chkDlCompln1, chkDlCompln2, chkDlCompln3, chkDlCompln4, chkDlCompln5,
            chkDlCompln6, chkDlCompln7, chkDlCompln8, chkDlComplnOther, chkDlComplnNone;


    /**
     * Each row of strFaciInfo is {display name, code}. The spinner shows column 0, and the
     * selection is mapped back to its code by matching that name.
     */
    private void addDataToPlaceDelvrySpn(final String[][] strFaciInfo) {

        try {

            String[] strOption1 = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++)
            {
                strOption1[i] = strFaciInfo[i][0];
            }

            spnDlPlcDlvery = (Spinner) getView().findViewById(R.id.spnDlPlcDlvery);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnDlPlcDlvery.setAdapter(adapterSupport);
            spnDlPlcDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    String strIdlart = spnDlPlcDlvery.getItemAtPosition(arg2).toString();
                    // Matching is by name and ignores case. If two rows share a name, the last one
                    // wins. If nothing matches, the code from the previous selection is kept.
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_place_delvry_code = strFaciInfo[j][1];
                            str_place_delvry_name = strFaciInfo[j][0];
                        }
                    }

                    System.out.println("str_place_delvry_code_11111111111 = " + str_place_delvry_code + " , " + str_place_delvry_name);
                    // This branch relies on the placeholder row carrying "Select" in its code
                    // column. It hides the free-text location and clears it.
                    if (str_place_delvry_code.equalsIgnoreCase("Select")) {

                        llDlLocDlv1.setVisibility(View.GONE);
                        edtDlLoctDlvery.setText("");
                    } else if (str_place_delvry_code.equalsIgnoreCase("3") ||
                            str_place_delvry_code.equalsIgnoreCase("9") ||
                            str_place_delvry_code.equalsIgnoreCase("10") ||
                            str_place_delvry_code.equalsIgnoreCase("19") ||
                            str_place_delvry_code.equalsIgnoreCase("21") ||
                            str_place_delvry_code.equalsIgnoreCase("22") ||
                            str_place_delvry_code.equalsIgnoreCase("27")) {

                        // These places take a typed location. The district, block and location
                        // spinners are hidden, and edtDlLoctDlvery is shown in their place.
                        llDlDist.setVisibility(View.GONE);
                        llDlBlock.setVisibility(View.GONE);
                        llDlLocDlv.setVisibility(View.GONE);
                        llDlLocDlv1.setVisibility(View.VISIBLE);
                    } else {

                        // This code list must match the one in addDataToDtSpn. Those places go
                        // straight from district to location with no block. Changing one list
                        // without the other would load blocks for a place whose block row is
                        // hidden.
                        if (str_place_delvry_code.equalsIgnoreCase("1") ||
                                str_place_delvry_code.equalsIgnoreCase("2") ||
                                str_place_delvry_code.equalsIgnoreCase("5") ||
                                str_place_delvry_code.equalsIgnoreCase("4") ||
                                str_place_delvry_code.equalsIgnoreCase("17") ||
                                str_place_delvry_code.equalsIgnoreCase("88")) {

                            System.out.println("2..................");
                            llDlDist.setVisibility(View.VISIBLE);
                            llDlBlock.setVisibility(View.GONE);
                            llDlLocDlv.setVisibility(View.VISIBLE);
                            llDlLocDlv1.setVisibility(View.GONE);
                            edtDlLoctDlvery.setText("");
                        } else {
                            System.out.println("3..................");
                            llDlDist.setVisibility(View.VISIBLE);
                            llDlBlock.setVisibility(View.VISIBLE);
                            llDlLocDlv.setVisibility(View.VISIBLE);
                            llDlLocDlv1.setVisibility(View.GONE);
                            edtDlLoctDlvery.setText("");
                        }

                        //Select District..............
                        String[][] strFaciInfo = dataManager.selectAborDistNm(str_place_delvry_code);
                        // The district list is reloaded on every place change, which rebuilds the
                        // lists below it from scratch.
                        addDataToDtSpn(strFaciInfo);

                    }


                }

                // Left empty on purpose, so the stored codes keep their last values.
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Only the top stack frame's line number is logged. The exception is swallowed, so a
            // failed lookup or a missing view leaves the spinner unchanged.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToPlaceDelvrySpn

    /**
     * Rows are {district name, code}. The chosen district decides whether block or location
     * options come next.
     */
    private void addDataToDtSpn(final String[][] strInfo) {

        try {

            String[] strOption1 = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++)
            {
                strOption1[i] = strInfo[i][0];
            }

            final Spinner spn_dl_dist = (Spinner) getView().findViewById(R.id.spnDlDist);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spn_dl_dist.setAdapter(adapterSupport);
            spn_dl_dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    String strIdlart = spn_dl_dist.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_faci_dt_code = strInfo[j][1];
                            str_faci_dt_name = strInfo[j][0];
                        }
                    }

                    System.out.println("str_faci_code at 1111 = " + str_place_delvry_code +  " : " + str_faci_dt_code + " : " + str_faci_dt_name);

                    // These are the no-block place codes, the same set used in
                    // addDataToPlaceDelvrySpn. Location is looked up by district and place only.
                    if (str_place_delvry_code.equalsIgnoreCase("1") ||
                            str_place_delvry_code.equalsIgnoreCase("2") ||
                            str_place_delvry_code.equalsIgnoreCase("4") ||
                            str_place_delvry_code.equalsIgnoreCase("5") ||
                            str_place_delvry_code.equalsIgnoreCase("17") ||
                            str_place_delvry_code.equalsIgnoreCase("88")) {

                        //Select Location of Delivery
                        String[][] strFaciInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_place_delvry_code);
                        addDataToLocDeliverySpn(strFaciInfo);

                    }else {
                        //Select Block..............
                        String[][] strFaciInfo = dataManager.selectAborBkNm(str_faci_dt_code);
                        addDataToBkSpn(strFaciInfo);
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToDtSpn

    /**
     * Rows are {block name, code}. Picking a block loads locations filtered by district, block and
     * place together.
     */
    private void addDataToBkSpn(final String[][] strInfo) {

        try {

            String[] strOption1 = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++)
            {
                strOption1[i] = strInfo[i][0];
            }

            final Spinner spn_dl_block = (Spinner) getView().findViewById(R.id.spnDlBlock);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spn_dl_block.setAdapter(adapterSupport);
            spn_dl_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    String strIdlart = spn_dl_block.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_faci_bk_code = strInfo[j][1];
                            str_faci_bk_name = strInfo[j][0];
                        }
                    }

                    System.out.println("addDataToBkSpn = " + str_faci_dt_code + " , " + str_faci_bk_code + " , " + str_faci_bk_code  + " , " + str_place_delvry_code);
                    //Select Location of Delivery
                    String[][] strFaciInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_place_delvry_code);
                    addDataToLocDeliverySpn(strFaciInfo);


                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToBkSpn

    /**
     * Final level of the cascade. It only records str_loc_delv_code and str_loc_delv_name and
     * triggers nothing further.
     */
    private void addDataToLocDeliverySpn(final String[][] strFaciInfo) {

        try {

            String[] strOption1 = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++)
            {
                strOption1[i] = strFaciInfo[i][0];
            }

            // The field is re-bound to the view each time, so it always points at the spinner that
            // received the new adapter.
            spnDlLoctDlvery = (Spinner) getView().findViewById(R.id.spnDlLoctDlvery);

            ArrayAdapter<String> adapterSupport = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strOption1);

            adapterSupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnDlLoctDlvery.setAdapter(adapterSupport);
            spnDlLoctDlvery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    String strIdlart = spnDlLoctDlvery.getItemAtPosition(arg2).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(strIdlart)) {
                            str_loc_delv_code = strFaciInfo[j][1];
                            str_loc_delv_name = strFaciInfo[j][0];
                        }
                    }

                    System.out.println("addDataToLocDeliverySpn = " + str_loc_delv_code+ " , " + str_loc_delv_name);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of addDataToLocDeliverySpn

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown per attempt.
     * Position 0 of every spinner is treated as the unselected placeholder.
     */
    private void validateDetails() {

        try {
            if (spnDlMthrTaknCov19.getSelectedItemPosition() == 0) {
                showToast("Please Select Whether Mother has taken COVID19 vaccine!");
            } else if (spnDlMthrTaknCov19.getSelectedItemPosition() == 1 &&
                    spnDlMthrVacName.getSelectedItemPosition() == 0 ||
                    spnDlMthrTaknCov19.getSelectedItemPosition() == 2 &&
                            spnDlMthrVacName.getSelectedItemPosition() == 0) {
                showToast("Please Select name of vaccine!");
            } else if (spnDlMthrTaknCov19.getSelectedItemPosition() == 1 &&
                    spnDlMthrVacName.getSelectedItemPosition() == 3 &&
                    edtDlMthrVacNameOth.getText().toString().equalsIgnoreCase("") ||
                    spnDlMthrTaknCov19.getSelectedItemPosition() == 2 &&
                            spnDlMthrVacName.getSelectedItemPosition() == 3 &&
                            edtDlMthrVacNameOth.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter other name of vaccine!");
            } else if (edtDlDelDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Delivery date!");
            } else if (spnDlPlcDlvery.getSelectedItemPosition() == 0 &&
                    edtDlPlcDlvery_disp.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Select Place of Delivery!");
            } else if ((str_place_delvry_code.equalsIgnoreCase("9") ||
                    str_place_delvry_code.equalsIgnoreCase("10") ||
                    str_place_delvry_code.equalsIgnoreCase("19") ||
                    str_place_delvry_code.equalsIgnoreCase("21") ||
                    str_place_delvry_code.equalsIgnoreCase("22") ||
                    str_place_delvry_code.equalsIgnoreCase("27") )  && edtDlLoctDlvery.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Select Location of Delivery!");
            } else if (spnDlCondcDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Who Conducted Delivery!");
            } else if (spnDlCondcDlvery.getSelectedItemPosition() == 8 && edtDlCndcDlvOther.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Select Who Conducted Delivery!");
            } else if (spnDlTypDlvery.getSelectedItemPosition() == 0) {
                showToast("Please Select Type of Delivery!");
            } else if (
                    !chkDlCompln1.isChecked() && !chkDlCompln2.isChecked() &&
                            !chkDlCompln3.isChecked() && !chkDlCompln4.isChecked() &&
                            !chkDlCompln5.isChecked() && !chkDlCompln6.isChecked() &&
                            !chkDlCompln7.isChecked() && !chkDlCompln8.isChecked() &&
                            !chkDlComplnNone.isChecked() && !chkDlComplnOther.isChecked()) {
                showToast("Please Select Delivery Complication!");
            } else if (chkDlComplnOther.isChecked() && edtDlComplnOther.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Other of Delivery Complication!");
            } else if (spnDlOutcom.getSelectedItemPosition() == 0) {
                showToast("Please Select Outcomes Of Delivery!");
            }else if ((spnDlLiveBrth.getSelectedItemPosition() + spnDlStillBrth.getSelectedItemPosition()) > spnDlOutcom.getSelectedItemPosition() ||
                    (spnDlLiveBrth.getSelectedItemPosition() + spnDlStillBrth.getSelectedItemPosition()) < spnDlOutcom.getSelectedItemPosition()) {
                showToast("Total no of Live Birth and Still Birth should not be greater than Outcomes of Delivery!");
            } else if (spnDlJsyPaymntRecv.getSelectedItemPosition() == 1 && edtDlJSYPmntDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter JSY Payment Date!");
            } else {

                // The saved values are display texts, not codes, apart from the reformatted date
                // and the financial year.
                SharedPreferences pf = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pf.edit();
                editor.putString("del_date", Utility.getSavedDate(edtDlDelDate.getText().toString()));
                editor.putString("del_fin_year", Utility.checkEdtData(edtDlFinYear.getText().toString()));
                editor.putString("place_del", spnDlPlcDlvery.getSelectedItem().toString());
                // Location is always stored blank here, whatever was chosen or typed.
                editor.putString("loc_del", "");
                editor.putString("del_outcom", spnDlOutcom.getSelectedItem().toString());
                editor.putString("live_birth", spnDlLiveBrth.getSelectedItem().toString());
                editor.putString("still_birth", spnDlStillBrth.getSelectedItem().toString());
                // commit writes synchronously, so the preferences are stored before uploadDataWeb
                // is called.
                editor.commit();

                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }// Close of validateDetails


}
