package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.ArrayList;
import java.util.List;

public class EditEligibleCoupleRegUI extends Fragment {

    private TextView txtEcWmnRsBkUb;
    private EditText edtEcWmnCurAge,edtEcWmnMrgAge,edtEcHusCurAge,edtEcHusMrgAge,edtEcWmnRsWrd,edtEcInfrtleRefOth;
    private Spinner spnEcWmnRsSt, spnEcInfrtle, spnEcInfrtleYs, spnEcInfrtleRef, spnEcWmnRsDt, spnEcWmnRsLvl, spnEcWmnRsBkUb, spnEcWmnRsVl;
    private Spinner spnEcChldBrnMl,spnEcLvChldBrnMl,spnEcChldBrnFml,spnEcLvChldBrnFml,spnEcYngChldSex;
    private CheckBox chkEcResiDntInfo,chkEcWmnRsStOth,chkEcInferEdit;
    private LinearLayout llEcInfrtleRef,llEcInfrtleRefOth,llEcInfrtleRef_disp,llEcInfrtleYs,llEcYngChldDet,llEcWmnRsVlDisp,llEcWmnRsDt_oth_st_disp;
    private LinearLayout llEcWmnRsSt_disp, llEcWmnRsBkUb_disp, llEcWmnRsBkUb_blk_disp, llEcWmnRsWrd, llEcWmnRsVl, llEcWmnRsDt,llEcWmnRsBkUb,llEcWmnRsSt,llEc1State;

    private String str_ec_wmn_ws_st_oth, str_wmn_dt_code;
    private String dt_code_sp;
    private String str_bk_ub_lvl;

    private String str_child_liv_m,str_child_liv_f;
    private Context context;
    private LocalDataManager dataManager;

    // Wires up the click, selection and text-change listeners of the eligible couple form.
    private void addListenerEcI()
    {
        try
        {
            chkEcResiDntInfo.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("static-access")
                public void onClick(View v) {

                    if (chkEcResiDntInfo.isChecked()) {
                        // Disabling the box after it is checked makes this a one-way switch: the
                        // user cannot uncheck it again to restore the display-only rows.
                        chkEcResiDntInfo.setEnabled(false);
                        // setChecked does not fire this box's OnClickListener, so the other-state
                        // branch that sets str_ec_wmn_ws_st_oth and reloads districts does not run
                        // here.
                        chkEcWmnRsStOth.setChecked(false);
                        chkEcWmnRsStOth.setEnabled(true);


                        llEcWmnRsSt_disp.setVisibility(v.GONE);
                        llEcWmnRsSt.setVisibility(v.GONE);
                        llEc1State.setVisibility(v.VISIBLE);

                        llEcWmnRsDt_oth_st_disp.setVisibility(v.GONE);

                        llEcWmnRsDt.setVisibility(v.VISIBLE);
                        spnEcWmnRsDt.setEnabled(true);
                        spnEcWmnRsDt.setSelection(0);

                        spnEcWmnRsLvl.setEnabled(true);
                        // Moving the level back to position 0 can trigger its selection listener,
                        // which reloads the block/urban list with an empty level.
                        spnEcWmnRsLvl.setSelection(0);

                        llEcWmnRsBkUb_blk_disp.setVisibility(v.GONE);
                        llEcWmnRsBkUb.setVisibility(v.VISIBLE);
                        spnEcWmnRsBkUb.setEnabled(true);
                        spnEcWmnRsBkUb.setSelection(0);

                        llEcWmnRsBkUb_disp.setVisibility(v.GONE);
                        llEcWmnRsVlDisp.setVisibility(v.GONE);

                        spnEcWmnRsVl.setEnabled(true);
                        spnEcWmnRsVl.setSelection(0);
                    }
                }
            });

            chkEcInferEdit.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("static-access")
                public void onClick(View v) {

                    if (chkEcInferEdit.isChecked()) {
                        // Same one-way switch as the resident box. Once checked, the infertility
                        // fields stay editable.
                        chkEcInferEdit.setEnabled(false);
                        llEcInfrtleRef_disp.setVisibility(v.GONE);

                        spnEcInfrtle.setSelection(0);
                        spnEcInfrtleYs.setEnabled(true);
                        spnEcInfrtle.setEnabled(true);
                        edtEcInfrtleRefOth.setEnabled(true);
                    } else {
                        // The read-only referral row is shown again only when an infertility
                        // answer other than position 0 is selected.
                        if(spnEcInfrtle.getSelectedItemPosition()!=0){
                            llEcInfrtleRef_disp.setVisibility(v.VISIBLE);
                        }
                        spnEcInfrtle.setEnabled(false);
                    }
                }
            });


            spnEcWmnRsLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Matches on the displayed item text, ignoring case, so the level labels must
                    // stay "Block" and "Urban". Any other item, including position 0, sets an
                    // empty level.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Block")) {
                        txtEcWmnRsBkUb.setText("Block:");
                        // The village row is shown for Block only while the resident-information
                        // box is checked.
                        if(chkEcResiDntInfo.isChecked()) {
                            llEcWmnRsVl.setVisibility(View.VISIBLE);
                        }
                        else {
                            llEcWmnRsVl.setVisibility(View.GONE);
                        }
                        // The spinner's visibility is set apart from its row, so both must be
                        // shown for the village list to appear.
                        spnEcWmnRsVl.setVisibility(View.VISIBLE);
                        spnEcWmnRsVl.setSelection(0);

                        llEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "Block";
                    } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Urban")) {
                        // Urban uses the free-text ward field instead of the village list. The
                        // ward text is cleared whenever Block or no level is chosen.
                        txtEcWmnRsBkUb.setText("Urban:*");
                        llEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setSelection(0);

                        llEcWmnRsWrd.setVisibility(View.VISIBLE);
                        edtEcWmnRsWrd.setVisibility(View.VISIBLE);
                        str_bk_ub_lvl = "Urban";
                    } else {
                        txtEcWmnRsBkUb.setText("Block/Urban: *");
                        llEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setVisibility(View.GONE);
                        spnEcWmnRsVl.setSelection(0);

                        llEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setVisibility(View.GONE);
                        edtEcWmnRsWrd.setText("");
                        str_bk_ub_lvl = "";
                    }
                    // Reloads the block/urban list on every level change, including the empty
                    // level. It depends on str_wmn_dt_code already holding the chosen district.
                    String[][] strBkUbInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    addDataToBkUbSpn(strBkUbInfo);
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            edtEcWmnCurAge.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int  ecHusMarAge, ecWmnCurAge=0, ecWmnMarAge=0, ecHusCurAge=0;

                    if (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnCurAge = Integer.valueOf(edtEcWmnCurAge.getText().toString());
                    }
                    if (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnMarAge = Integer.valueOf(edtEcWmnMrgAge.getText().toString());
                    }
                    if (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecHusCurAge = Integer.valueOf(edtEcHusCurAge.getText().toString());
                    }
                    // Husband's marriage age is his current age minus the years the woman has been
                    // married. For example, woman 30, married at 20, husband 35 gives 35 - (30 -
                    // 20) = 25. Empty fields count as 0, and a negative result blanks the field.
                    ecHusMarAge = ecHusCurAge - (ecWmnCurAge - ecWmnMarAge);
                    if (ecHusMarAge < 0) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        edtEcHusMrgAge.setText(String.valueOf(ecHusMarAge));
                    }

                }
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });

            edtEcWmnMrgAge.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int ecHusMarAge, ecWmnCurAge=0, ecWmnMarAge=0, ecHusCurAge=0;

                    // Clearing the woman's marriage age also blanks the derived husband marriage
                    // age.
                    if (edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        if (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) {
                            ecWmnCurAge = Integer.valueOf(edtEcWmnCurAge.getText().toString());
                        }
                        if (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                            ecWmnMarAge = Integer.valueOf(edtEcWmnMrgAge.getText().toString());
                        }
                        if (!edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) {
                            ecHusCurAge = Integer.valueOf(edtEcHusCurAge.getText().toString());
                        }
                        int ecWmnMrgYears = ecWmnCurAge - ecWmnMarAge;
                        // Both bounds are excluded, so the accepted current age is 11 to 48
                        // although the message says 10 and 49. The check runs only from this
                        // watcher, that is, when the marriage age is edited, not when the current
                        // age is.
                        if(ecWmnCurAge<=10 || ecWmnCurAge>=49){
                            showToast("Woman age should be between 10 and 49 years!");
                            // setText fires the TextWatcher of the cleared field at once, so its
                            // own recalculation of the husband's marriage age runs before this
                            // method continues.
                            edtEcWmnCurAge.setText("");
                        }
                        if (ecWmnMrgYears < 0) {
                            showToast("Marriage age cannot be greater than Current age (for Woman)!");
                            edtEcWmnMrgAge.setText("");
                        }
                        ecHusMarAge = ecHusCurAge - ecWmnMrgYears;
                        if (ecHusMarAge < 0) {
                            edtEcHusMrgAge.setText("");
                        } else {
                            edtEcHusMrgAge.setText(String.valueOf(ecHusMarAge));
                        }
                    }


                }
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });

            edtEcHusCurAge.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int ecHusMarAge, ecWmnCurAge=0, ecWmnMarAge=0, ecHusCurAge=0;

                    if (edtEcHusCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecHusCurAge = 0;
                    }
                    else{
                        ecHusCurAge = Integer.valueOf(edtEcHusCurAge.getText().toString());
                    }
                    if (!edtEcWmnCurAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnCurAge = Integer.valueOf(edtEcWmnCurAge.getText().toString());
                    }
                    if (!edtEcWmnMrgAge.getText().toString().equalsIgnoreCase("")) {
                        ecWmnMarAge = Integer.valueOf(edtEcWmnMrgAge.getText().toString());
                    }
                    // An empty or zero marriage age for the woman blanks the husband's marriage
                    // age instead of deriving it.
                    if (ecWmnMarAge == 0) {
                        edtEcHusMrgAge.setText("");
                    } else {
                        ecHusMarAge = ecHusCurAge - (ecWmnCurAge - ecWmnMarAge);
                        if(ecHusMarAge < 0){
                            edtEcHusMrgAge.setText("");
                        }
                        else{
                            edtEcHusMrgAge.setText(String.valueOf(ecHusMarAge));
                        }
                    }

                }
                public void afterTextChanged(Editable s) {
                }
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }
            });

            spnEcChldBrnMl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if(parent.getSelectedItemPosition()!=0) {



                        List<String> listItems = new ArrayList<String>();
                        // Every item after position 0 must be numeric text, or Integer.valueOf
                        // throws.
                        int total_child = Integer.valueOf(spnEcChldBrnMl.getSelectedItem().toString());

                        // Offers 0 up to the born count, so the living count can never exceed it.
                        // For example, 3 born gives the choices 0, 1, 2 and 3.
                        for (int i = 0; i <= total_child; i++) {
                            listItems.add(String.valueOf(i));
                        }

                        ArrayAdapter<String> adapter_mapment = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, listItems);
                        adapter_mapment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Replacing the adapter resets the selection, so the stored
                        // str_child_liv_m is restored straight after. This can fire the
                        // living-males listener.
                        spnEcLvChldBrnMl.setAdapter(adapter_mapment);

                        System.out.println("str_child_liv_m = "+str_child_liv_m);
                        spnEcLvChldBrnMl.setSelection(Utility.getSpnIndex(spnEcLvChldBrnMl,str_child_liv_m));

                    }



                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spnEcChldBrnFml.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(parent.getSelectedItemPosition()!=0) {

                        List<String> listItems = new ArrayList<String>();
                        int total_child = Integer.valueOf(spnEcChldBrnFml.getSelectedItem().toString());

                        for (int i = 0; i <= total_child; i++) {
                            listItems.add(String.valueOf(i));
                        }

                        ArrayAdapter<String> adapter_mapment = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, listItems);
                        adapter_mapment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnEcLvChldBrnFml.setAdapter(adapter_mapment);
                        // Restores the stored living-females value after the list is rebuilt from
                        // 0 to the born count.
                        spnEcLvChldBrnFml.setSelection(Utility.getSpnIndex(spnEcLvChldBrnFml,str_child_liv_f));

                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spnEcLvChldBrnMl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 of the living lists is the item "0". With no living children of
                    // either sex, the youngest-child details are hidden. With only girls, the
                    // youngest is set to Female, and with only boys, to Male. With both, the
                    // current choice is kept.
                    if(parent.getSelectedItemPosition()==0) {

                        // Needs the female living spinner to have a selected item, since
                        // getSelectedItem returns null otherwise.
                        if(spnEcLvChldBrnFml.getSelectedItem().toString().equalsIgnoreCase("0")){
                            llEcYngChldDet.setVisibility(View.GONE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Female"));
                        }
                    }
                    else{
                        if(spnEcLvChldBrnFml.getSelectedItem().toString().equalsIgnoreCase("0")){
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Male"));
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spnEcLvChldBrnFml.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(parent.getSelectedItemPosition()==0) {

                        // Mirror of the living-males rule with the sexes swapped.
                        if(spnEcLvChldBrnMl.getSelectedItem().toString().equalsIgnoreCase("0")){
                            llEcYngChldDet.setVisibility(View.GONE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Male"));
                        }
                    }
                    else{
                        if(spnEcLvChldBrnMl.getSelectedItem().toString().equalsIgnoreCase("0")){
                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex,"Female"));
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcYngChldDet.setVisibility(View.VISIBLE);
                        }
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            chkEcWmnRsStOth.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("static-access")
                public void onClick(View v) {

                    // Checking "other state" loads the state list and sets the flag to "1". It
                    // also disables and resets the level, block/urban, village and ward inputs,
                    // which only apply within the default state.
                    if (chkEcWmnRsStOth.isChecked()) {
                        llEcWmnRsSt.setVisibility(v.VISIBLE);
                        llEc1State.setVisibility(v.GONE);
                        String[][] strStInfo = dataManager.selectSt();
                        addDataToStSpn(strStInfo);
                        str_ec_wmn_ws_st_oth = "1";
                        spnEcWmnRsSt.setEnabled(true);

                        spnEcWmnRsLvl.setEnabled(false);
                        spnEcWmnRsLvl.setSelection(0);

                        spnEcWmnRsBkUb.setEnabled(false);
                        spnEcWmnRsBkUb.setSelection(0);

                        spnEcWmnRsVl.setEnabled(false);
                        spnEcWmnRsVl.setSelection(0);

                        edtEcWmnRsWrd.setEnabled(false);
                        edtEcWmnRsWrd.setText("");


                    } else {
                        llEcWmnRsSt.setVisibility(v.GONE);
                        llEc1State.setVisibility(v.VISIBLE);
                        // Unchecking sets the flag back to "0", re-enables the district chain with
                        // everything reset, and reloads the district list.
                        str_ec_wmn_ws_st_oth = "0";
                        spnEcWmnRsSt.setEnabled(false);
                        spnEcWmnRsSt.setSelection(0);

                        spnEcWmnRsLvl.setEnabled(true);
                        spnEcWmnRsLvl.setSelection(0);

                        spnEcWmnRsBkUb.setEnabled(true);
                        spnEcWmnRsBkUb.setSelection(0);

                        spnEcWmnRsVl.setEnabled(true);
                        spnEcWmnRsVl.setSelection(0);

                        edtEcWmnRsWrd.setEnabled(true);
                        edtEcWmnRsWrd.setText("");


                        String[][] strDtInfo = dataManager.selectDt();
                        addDataToDtSpn(strDtInfo);
                    }
                }
            });

            spnEcInfrtle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 hides and clears the years and referral inputs. Any other answer
                    // shows only the years spinner, and the referral stays hidden until a years
                    // option is picked.
                    if(parent.getSelectedItemPosition()==0){
                        llEcInfrtleYs.setVisibility(View.GONE);
                        spnEcInfrtleYs.setVisibility(View.GONE);
                        spnEcInfrtleYs.setSelection(0);
                        llEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                    }
                    else{
                        llEcInfrtleYs.setVisibility(View.VISIBLE);
                        spnEcInfrtleYs.setVisibility(View.VISIBLE);
                        llEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            spnEcInfrtleYs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("CHECk1111..........."+parent.getSelectedItemPosition()+" , "+ chkEcInferEdit.isChecked());
                    // Positions 1 and 2 load the health facility list for dt_code_sp with the type
                    // "1" or "2", so dt_code_sp must be set first. The editable referral row is
                    // shown only in edit mode, and the read-only row is shown otherwise.
                    if(parent.getSelectedItemPosition()==1){

                        if(chkEcInferEdit.isChecked()){
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcInfrtleRef_disp.setVisibility(View.VISIBLE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        spnEcInfrtleRef.setVisibility(View.VISIBLE);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                        String[][] strHlthInfo = dataManager.selectHlth(dt_code_sp, "1");
                        addDataToHlthSpn(strHlthInfo);
                    }
                    else
                    if(parent.getSelectedItemPosition()==2){

                        System.out.println("dist...........");
                        if(chkEcInferEdit.isChecked()){
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.VISIBLE);
                        }
                        else{
                            llEcInfrtleRef_disp.setVisibility(View.VISIBLE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        spnEcInfrtleRef.setVisibility(View.VISIBLE);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                        String[][] strHlthInfo = dataManager.selectHlth(dt_code_sp, "2");
                        addDataToHlthSpn(strHlthInfo);
                    }
                    else if(parent.getSelectedItemPosition()==3){
                        if(chkEcInferEdit.isChecked()){
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        else{
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleRef.setVisibility(View.GONE);
                        }
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(View.VISIBLE);
                        edtEcInfrtleRefOth.setVisibility(View.VISIBLE);
                    }
                    else{

                        // Any other position, including 0, hides and clears all referral inputs
                        // but keeps the years spinner visible.
                        llEcInfrtleYs.setVisibility(View.VISIBLE);
                        spnEcInfrtleYs.setVisibility(View.VISIBLE);
                        llEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setVisibility(View.GONE);
                        spnEcInfrtleRef.setSelection(0);
                        llEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setVisibility(View.GONE);
                        edtEcInfrtleRefOth.setText("");
                    }



                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
        catch(Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
            // This catch only covers registering the listeners; an exception thrown later inside a
            // callback runs outside this try and is not logged here.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

}
