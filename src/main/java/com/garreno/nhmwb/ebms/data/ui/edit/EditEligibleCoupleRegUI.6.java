package com.garreno.nhmwb.ebms.data.ui.edit;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

public class EditEligibleCoupleRegUI extends Fragment {
    private LocalDataManager dataManager;

    private Spinner spnEcVl,spnEcAsha,spnEcWmnBnkNm,spnEcHusBnkNm,spnEcWmnRsDt,spnEcWmnRsLvl,spnEcWmnRsBkUb,
            spnEcWmnAdhrLnk,spnEcHusAdhrLnk,spnEcWhMbNo,spnEcRlgn,spnEcCst,spnEcEcoSts,spnEcChldBrnMl,
            spnEcChldBrnFml,spnEcYngChldAgeYrs,spnEcYngChldAgeMnths,spnEcYngChldSex,spnEcInfrtle,spnEcInfrtleYs;

    private EditText edtEcSlNo,edtEcWmnNm,edtEcHusNm,edtEcWmnAcntNum,edtEcWmnBrnchNm,edtEcWmnIfscCd,edtEcWmnAdhrCrd,edtEcHusAcntNum,
            edtEcHusBrnchNm,edtEcHusIfscCd,edtEcHusAdhrCrd,edtEcRegDate,edtEcMbNo,edtEcFinYr,edtEcWmnCurAge,edtEcWmnMrgAge,
            edtEcHusCurAge,edtEcHusMrgAge,edtEcWmnRsWrd,edtEcAdd,edtEcAddPin,edtEcInfrtleRef_disp,
            edtEcInfrtleRefOth,edtEcWmnRsBkUb_blk_disp,edtEcWmnRsBkUb_disp,edtEcWmnRsSt_disp,edtEcWmnRsDt_oth_st_disp,edtEcWmnRsVlDisp;

    private LinearLayout llEc1State,llEcWmnRsSt,llEcWmnRsDt,llEcWmnRsBkUb,llEcYngChldDet,llEcInfrtleYs,llEcInfrtleRef,
            llEcInfrtleRef_disp,llEcWmnRsBkUb_blk_disp,llEcWmnRsBkUb_disp,llEcWmnRsSt_disp,llEcWmnRsVlDisp,llEcWmnRsDt_oth_st_disp;

    private CheckBox chkEcWmnRsStOth;

    private String str_ec_vl_name,str_old_wmn_st_code,str_old_wmn_dt_code,str_old_wmn_bk_ub_code,
            str_old_wmn_vl_code,str_old_reg_date,str_old_bk_ub_lvl;

    /**
     * Loads the eligible couple records whose key matches AppContext.MCT_ID and fills the form
     * from them, locking the fields that must not change on edit.
     */
    private void getEC1EditData() {

        // This try only covers creating and starting the task. An exception thrown later in
        // doInBackground or onPostExecute happens on another call stack and is not caught here.
        try {
            System.out.println("getEC1EditData = "+ AppContext.MCT_ID);

            // The database read runs in doInBackground, off the UI thread. Every widget update
            // waits for onPostExecute, which runs on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(AppContext.MCT_ID)
                            ;
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> tasks) {
                    super.onPostExecute(tasks);

                    System.out.println("getEC1EditData_size = " + tasks.size());

                    // Each matching row writes into the same widgets and str_old_* fields. With
                    // more than one match, the last row's values are the ones left on screen and
                    // kept for the update.
                    for(int i = 0; i<tasks.size(); i++){
                        System.out.println("vill = " + tasks.get(i).getVl_code() +"  ,   "+tasks.get(i).getAsha_id());
                        System.out.println("maa_baba = " + tasks.get(i).getWoman_nm() + "  ,   "+tasks.get(i).getHusband_nm());

                        getVillName(tasks.get(i).getVl_code());

                        getAshaName(tasks.get(i).getAsha_id());

                        // Village and ASHA are locked after their names are looked up, so an edit
                        // cannot move the record to another village or worker.
                        spnEcVl.setEnabled(false);

                        spnEcAsha.setEnabled(false);

                        edtEcSlNo.setText(Utility.checkEdtData(tasks.get(i).getSrl_no()));

                        edtEcWmnNm.setText(Utility.checkEdtData(tasks.get(i).getWoman_nm()));

                        edtEcHusNm.setText(Utility.checkEdtData(tasks.get(i).getHusband_nm()));

                        edtEcHusNm.setEnabled(false);

                        //bank account details

                        edtEcWmnAcntNum.setText(Utility.checkEdtData(tasks.get(i).getBnk_ac_no()));

                        System.out.println("edit_bnk_nm = "+tasks.get(i).getBnk_nm()+" : "+tasks.get(i).getHus_bnk_nm()+" , "+tasks.get(i).getBnk_brnch());

                        // The bank field holds either a label or a code. Empty selects the first
                        // spinner row. Any value containing the character "0" takes the code path
                        // and is resolved by getBankNameByCode, with "W" marking the woman's
                        // spinner. Anything else is matched directly as a spinner label.
                        if(tasks.get(i).getBnk_nm().equalsIgnoreCase("")){
                            spnEcWmnBnkNm.setSelection(0);
                        } else if(tasks.get(i).getBnk_nm().contains("0")){
                            // stored value is a bank code, resolve its name
                            getBankNameByCode(tasks.get(i).getBnk_nm(), "W");
                        } else {
                            spnEcWmnBnkNm.setSelection(Utility.getSpnIndex(spnEcWmnBnkNm, tasks.get(i).getBnk_nm()));
                        }

                        edtEcWmnBrnchNm.setText(Utility.checkEdtData(tasks.get(i).getBnk_brnch()));
                        edtEcWmnIfscCd.setText(Utility.checkEdtData(tasks.get(i).getIfsc_cd()));
                        edtEcWmnAdhrCrd.setText(Utility.checkEdtData(tasks.get(i).getAadhaar_no()));

                        System.out.println("getAadhaar_lnkd = "+tasks.get(i).getAadhaar_lnkd());

                        String str_adhr_lnk = "";
                        // Stored flag "1" maps to "Yes" and "0" to "No". Any other value maps to
                        // "Select". These strings are passed to Utility.getSpnIndex to pick the
                        // row, so they must stay in step with the spinner's entries.
                        if(tasks.get(i).getAadhaar_lnkd().equalsIgnoreCase("1")){
                            str_adhr_lnk = "Yes";
                        } else if(tasks.get(i).getAadhaar_lnkd().equalsIgnoreCase("0")){
                            str_adhr_lnk = "No";
                        } else {
                            str_adhr_lnk = "Select";
                        }

                        spnEcWmnAdhrLnk.setSelection(Utility.getSpnIndex(spnEcWmnAdhrLnk, str_adhr_lnk));

                        edtEcHusAcntNum.setText(Utility.checkEdtData(tasks.get(i).getHus_bnk_ac_no()));

                        // Same rule as the woman's bank name, with "H" marking the husband's
                        // spinner.
                        if(tasks.get(i).getHus_bnk_nm().equalsIgnoreCase("")){
                            spnEcHusBnkNm.setSelection(0);
                        } else if(tasks.get(i).getHus_bnk_nm().contains("0")){
                            getBankNameByCode(tasks.get(i).getHus_bnk_nm(), "H");
                        } else {
                            spnEcHusBnkNm.setSelection(Utility.getSpnIndex(spnEcHusBnkNm, tasks.get(i).getHus_bnk_nm()));
                        }


                        edtEcHusBrnchNm.setText(Utility.checkEdtData(tasks.get(i).getHus_bnk_brnch()));
                        edtEcHusIfscCd.setText(Utility.checkEdtData(tasks.get(i).getHus_ifsc_cd()));
                        edtEcHusAdhrCrd.setText(Utility.checkEdtData(tasks.get(i).getHus_aadhaar_no()));

                        String str_hus_adhr_lnk = "";
                        if(tasks.get(i).getHus_aadhaar_lnkd().equalsIgnoreCase("1")){
                            str_hus_adhr_lnk = "Yes";
                        } else if(tasks.get(i).getHus_aadhaar_lnkd().equalsIgnoreCase("0")){
                            str_hus_adhr_lnk = "No";
                        } else {
                            str_hus_adhr_lnk = "Select";
                        }

                        spnEcHusAdhrLnk.setSelection(Utility.getSpnIndex(spnEcHusAdhrLnk, str_hus_adhr_lnk));

                        //Mobile Number

                        String str_whos_mob = "";

                        // A null owner code leaves the spinner where it was. An unrecognised code
                        // leaves str_whos_mob as "", which is still passed to getSpnIndex.
                        if(tasks.get(i).getWhos_mob()!=null){
                            if(tasks.get(i).getWhos_mob().equalsIgnoreCase("O")) str_whos_mob = "Other";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("H")) str_whos_mob = "Husband";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("W")) str_whos_mob = "Woman";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("N")) str_whos_mob = "Neighbour";
                            else if(tasks.get(i).getWhos_mob().equalsIgnoreCase("R")) str_whos_mob = "Relative";

                            spnEcWhMbNo.setSelection(Utility.getSpnIndex(spnEcWhMbNo, str_whos_mob));
                        }

                        edtEcMbNo.setText(Utility.checkEdtData(tasks.get(i).getMob_no()));

                        //Registration date

                        str_old_reg_date = tasks.get(i).getReg_dt();

                        edtEcRegDate.setText(Utility.getViewDate(tasks.get(i).getReg_dt()));
                        // The financial year is derived from the display-formatted date, not from
                        // the raw stored value.
                        edtEcFinYr.setText(Utility.getFinYear(Utility.getViewDate(tasks.get(i).getReg_dt())));
                        edtEcWmnCurAge.setText(Utility.checkEdtData(tasks.get(i).getCur_age_yr()));
                        edtEcWmnMrgAge.setText(Utility.checkEdtData(tasks.get(i).getAge_mrg()));
                        edtEcHusCurAge.setText(Utility.checkEdtData(tasks.get(i).getHus_cur_age_yr()));
                        edtEcHusMrgAge.setText(Utility.checkEdtData(tasks.get(i).getHus_age_mrg()));

                        System.out.println("State_code= " + dataManager.selectStateName(tasks.get(i).getEc_st_cd()));

                        //State name

                        str_old_wmn_st_code = tasks.get(i).getEc_st_cd();

                        System.out.println("District = " + dataManager.selectDistrictName(tasks.get(i).getEc_dt_cd())+ " , "+tasks.get(i).getEc_st_cd());
                        System.out.println("District1 = " + dataManager.selectDistrictNameOthSt(tasks.get(i).getEc_dt_cd()));


                        // "N/A" and "19" both use the in-state district spinner and differ only in
                        // whether llEc1State is shown. Any other code is treated as another state:
                        // the checkbox is ticked and state and district names are shown as text
                        // instead of spinners.
                        if(tasks.get(i).getEc_st_cd().equalsIgnoreCase("N/A")){
                            chkEcWmnRsStOth.setChecked(false);
                            llEc1State.setVisibility(View.GONE);
                            llEcWmnRsSt.setVisibility(View.GONE);

                            llEcWmnRsSt_disp.setVisibility(View.GONE);

                            //districtlist

                            spnEcWmnRsDt.setSelection(Utility.getSpnIndex(spnEcWmnRsDt,dataManager.selectDistrictName(tasks.get(i).getEc_dt_cd())));

                            llEcWmnRsDt_oth_st_disp.setVisibility(View.GONE);
                            edtEcWmnRsDt_oth_st_disp.setText("");

                            llEcWmnRsDt.setVisibility(View.VISIBLE);

                            llEcWmnRsVlDisp.setVisibility(View.VISIBLE);

                        } else if(tasks.get(i).getEc_st_cd().equalsIgnoreCase("19")){
                            chkEcWmnRsStOth.setChecked(false);
                            llEc1State.setVisibility(View.VISIBLE);
                            llEcWmnRsSt.setVisibility(View.GONE);

                            llEcWmnRsSt_disp.setVisibility(View.GONE);

                            //districtlist

                            spnEcWmnRsDt.setSelection(Utility.getSpnIndex(spnEcWmnRsDt,dataManager.selectDistrictName(tasks.get(i).getEc_dt_cd())));

                            llEcWmnRsDt_oth_st_disp.setVisibility(View.GONE);
                            edtEcWmnRsDt_oth_st_disp.setText("");

                            llEcWmnRsDt.setVisibility(View.VISIBLE);

                            llEcWmnRsVlDisp.setVisibility(View.VISIBLE);

                        } else {
                            chkEcWmnRsStOth.setChecked(true);
                            llEc1State.setVisibility(View.GONE);
                            llEcWmnRsSt.setVisibility(View.GONE);

                            edtEcWmnRsSt_disp.setText(dataManager.selectStateName(tasks.get(i).getEc_st_cd()));
                            llEcWmnRsSt_disp.setVisibility(View.VISIBLE);

                            llEcWmnRsDt_oth_st_disp.setVisibility(View.VISIBLE);
                            edtEcWmnRsDt_oth_st_disp.setText(dataManager.selectDistrictNameOthSt(tasks.get(i).getEc_dt_cd()));

                            llEcWmnRsDt.setVisibility(View.GONE);

                            llEcWmnRsVlDisp.setVisibility(View.GONE);
                        }

                        // Disabled after being set, so the other-state choice shown matches the
                        // stored code and cannot be toggled.
                        chkEcWmnRsStOth.setEnabled(false);

                        spnEcWmnRsDt.setEnabled(false);


                        //level


                        System.out.println("edit_getEc_lvl = "+tasks.get(i).getEc_lvl());

                        // Both "Urban" and "UB" are stored for urban records and both select the
                        // "Urban" row. Any other level is matched as its own label.
                        if(tasks.get(i).getEc_lvl().equalsIgnoreCase("Urban") || tasks.get(i).getEc_lvl().equalsIgnoreCase("UB")){
                            spnEcWmnRsLvl.setSelection(Utility.getSpnIndex(spnEcWmnRsLvl, "Urban"));
                        } else {
                            spnEcWmnRsLvl.setSelection(Utility.getSpnIndex(spnEcWmnRsLvl, tasks.get(i).getEc_lvl()));
                        }

                        spnEcWmnRsLvl.setEnabled(false);


                        //ub name

                        str_old_wmn_dt_code = tasks.get(i).getEc_dt_cd();
                        str_old_bk_ub_lvl = tasks.get(i).getEc_lvl();
                        str_old_wmn_bk_ub_code = tasks.get(i).getEc_bk_ub_cd();
                        str_old_wmn_vl_code = tasks.get(i).getEc_vl_cd();

                        System.out.println("edit_dt_cd = "+tasks.get(i).getEc_dt_cd());
                        System.out.println("edit_ub_cd = "+tasks.get(i).getEc_bk_ub_cd());

                        System.out.println("edit_getEc_bk_ub_cd = "+dataManager.selectUrbanName(tasks.get(i).getEc_dt_cd(), tasks.get(i).getEc_bk_ub_cd()));

                        // This runs after the state block and overrides its village display. An
                        // urban record never shows the village row, even when the state branch
                        // made it visible.
                        if(tasks.get(i).getEc_lvl().equalsIgnoreCase("Urban") || tasks.get(i).getEc_lvl().equalsIgnoreCase("UB")){
                            llEcWmnRsVlDisp.setVisibility(View.GONE);
                            llEcWmnRsBkUb.setVisibility(View.GONE);

                            llEcWmnRsBkUb_disp.setVisibility(View.VISIBLE);
                            edtEcWmnRsBkUb_disp.setText(dataManager.selectUrbanName(tasks.get(i).getEc_dt_cd(), tasks.get(i).getEc_bk_ub_cd()));

                            llEcWmnRsBkUb_blk_disp.setVisibility(View.GONE);
                            edtEcWmnRsBkUb_blk_disp.setText("");

                        } else {

                            llEcWmnRsBkUb.setVisibility(View.GONE);

                            // Reads the checkbox state set above. A rural record from another
                            // state therefore gets no village name.
                            if(!chkEcWmnRsStOth.isChecked()){
                                llEcWmnRsVlDisp.setVisibility(View.VISIBLE);
                                System.out.println("VVV = "+ dataManager.selectVillageName(tasks.get(i).getEc_vl_cd()));
                                edtEcWmnRsVlDisp.setText(dataManager.selectVillageName(tasks.get(i).getEc_vl_cd()));
                            }

                            llEcWmnRsBkUb_disp.setVisibility(View.GONE);
                            edtEcWmnRsBkUb_disp.setText("");

                            llEcWmnRsBkUb_blk_disp.setVisibility(View.VISIBLE);
                            // The block name is also resolved through selectUrbanName, from the
                            // same district and block/UB code pair.
                            edtEcWmnRsBkUb_blk_disp.setText(dataManager.selectUrbanName(tasks.get(i).getEc_dt_cd(), tasks.get(i).getEc_bk_ub_cd()));

                        }

                        spnEcWmnRsBkUb.setEnabled(false);


                        //Ward Name


                        System.out.println("getEc_vl_cd_ward = "+tasks.get(i).getEc_vl_cd()+" : "+str_ec_vl_name);

                        // The ward field receives the stored village code itself. Empty or "N/A"
                        // clears it.
                        if(tasks.get(i).getEc_vl_cd().equalsIgnoreCase("") || tasks.get(i).getEc_vl_cd().equalsIgnoreCase("N/A")){
                            edtEcWmnRsWrd.setText("");
                        } else {
                            edtEcWmnRsWrd.setText(tasks.get(i).getEc_vl_cd());
                        }


                        edtEcAdd.setText(Utility.checkEdtData(tasks.get(i).getEc_add()));

                        // Empty or "N/A" PIN is shown as a blank field.
                        if(tasks.get(i).getEc_pin().equalsIgnoreCase("") || tasks.get(i).getEc_pin().equalsIgnoreCase("N/A")){
                            edtEcAddPin.setText("");
                        } else {
                            edtEcAddPin.setText(Utility.checkEdtData(tasks.get(i).getEc_pin()));
                        }

                        System.out.println("edit_relg = "+tasks.get(i).getEc_relgn()+" : "+tasks.get(i).getEc_cas());
                        String str_religion = "";
                        // Codes "1" to "4" and "99" map to named rows; any other code maps to
                        // "Select". A null code leaves the spinner unchanged, but it is still
                        // disabled below.
                        if(tasks.get(i).getEc_relgn()!=null){
                            if(tasks.get(i).getEc_relgn().equalsIgnoreCase("1")) str_religion = "Christian";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("2")) str_religion = "Hindu";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("3")) str_religion = "Muslim";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("4")) str_religion = "Sikh";
                            else if(tasks.get(i).getEc_relgn().equalsIgnoreCase("99")) str_religion = "Other";
                            else str_religion = "Select";

                            spnEcRlgn.setSelection(Utility.getSpnIndex(spnEcRlgn, str_religion));

                            spnEcRlgn.setEnabled(false);

                        }

                        spnEcRlgn.setEnabled(false);

                        String str_caste = "";
                        if(tasks.get(i).getEc_cas()!=null){
                            if(tasks.get(i).getEc_cas().equalsIgnoreCase("1")) str_caste = "SC";
                            else if(tasks.get(i).getEc_cas().equalsIgnoreCase("2")) str_caste = "ST";
                            else if(tasks.get(i).getEc_cas().equalsIgnoreCase("99")) str_caste = "Other";
                            else str_caste = "Select";


                            spnEcCst.setSelection(Utility.getSpnIndex(spnEcCst, str_caste));

                            spnEcCst.setEnabled(false);
                        }

                        // Economic status codes follow the same scheme as religion: "1", "2" and
                        // "99" are named, and anything else maps to "Select".
                        if(tasks.get(i).getEc_apl_bpl()!=null){
                            String str_apl_bpl = "";
                            if(tasks.get(i).getEc_apl_bpl().equalsIgnoreCase("1")) str_apl_bpl = "BPL";
                            else if(tasks.get(i).getEc_apl_bpl().equalsIgnoreCase("2")) str_apl_bpl = "APL";
                            else if(tasks.get(i).getEc_apl_bpl().equalsIgnoreCase("99")) str_apl_bpl = "Not Known";
                            else str_apl_bpl = "Select";


                            spnEcEcoSts.setSelection(Utility.getSpnIndex(spnEcEcoSts, str_apl_bpl));

                            spnEcEcoSts.setEnabled(false);
                        }

                        spnEcEcoSts.setEnabled(false);


                        //son/daughter

                        spnEcChldBrnMl.setSelection(Utility.getSpnIndex(spnEcChldBrnMl, tasks.get(i).getEc_chld_brn_m()));
                        spnEcChldBrnFml.setSelection(Utility.getSpnIndex(spnEcChldBrnFml, tasks.get(i).getEc_chld_brn_f()));

                        System.out.println("edit_live_child = "+tasks.get(i).getEc_chld_liv_m()+" : "+tasks.get(i).getEc_chld_liv_f());

                        // Only the living male count is checked here. Any value other than "0"
                        // shows the youngest child's age and sex.
                        if(tasks.get(i).getEc_chld_liv_m().equalsIgnoreCase("0")){
                            llEcYngChldDet.setVisibility(View.GONE);
                        } else {
                            llEcYngChldDet.setVisibility(View.VISIBLE);

                            System.out.println("getEc_yng_chld_age_y = "+tasks.get(i).getEc_yng_chld_age_y());

                            spnEcYngChldAgeYrs.setSelection(Utility.getSpnIndex(spnEcYngChldAgeYrs, tasks.get(i).getEc_yng_chld_age_y()));
                            spnEcYngChldAgeMnths.setSelection(Utility.getSpnIndex(spnEcYngChldAgeMnths, tasks.get(i).getEc_yng_chld_age_m()));

                            System.out.println("edit_sex = "+tasks.get(i).getEc_yng_chld_sx());

                            spnEcYngChldSex.setSelection(Utility.getSpnIndex(spnEcYngChldSex, tasks.get(i).getEc_yng_chld_sx()));
                        }

                        //infertility

                        System.out.println("getEc_infrtl_stat = "+tasks.get(i).getEc_infrtl_stat());

                        String str_infrtl = "";
                        // Values other than "N" or "Y" leave the label empty, which is still
                        // passed to getSpnIndex.
                        if(tasks.get(i).getEc_infrtl_stat().equalsIgnoreCase("N")) str_infrtl = "No";
                        else if(tasks.get(i).getEc_infrtl_stat().equalsIgnoreCase("Y")) str_infrtl = "Yes";

                        spnEcInfrtle.setSelection(Utility.getSpnIndex(spnEcInfrtle, str_infrtl));

                        // Only a "Y" status shows the referral choice. In both branches the
                        // infertility spinner ends up disabled.
                        if(tasks.get(i).getEc_infrtl_stat().equalsIgnoreCase("Y")){
                            llEcInfrtleYs.setVisibility(View.VISIBLE);

                            spnEcInfrtleYs.setSelection(Utility.getSpnIndex(spnEcInfrtleYs, tasks.get(i).getEc_infrtl_y_ref()));

                            spnEcInfrtleYs.setEnabled(false);
                            spnEcInfrtle.setEnabled(false);
                            edtEcInfrtleRefOth.setEnabled(false);
                        } else {
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                            llEcInfrtleYs.setVisibility(View.GONE);
                            spnEcInfrtle.setEnabled(false);
                        }

                        System.out.println("getEc_infrtl_y_ref_edit = "+tasks.get(i).getEc_infrtl_y_ref());

                        // "FRU" shows the referral detail text. "District Hospital" hides both
                        // referral rows. Any other value keeps whatever visibility was set above.
                        if(tasks.get(i).getEc_infrtl_y_ref().equalsIgnoreCase("FRU")){
                            llEcInfrtleRef.setVisibility(View.GONE);
                            llEcInfrtleRef_disp.setVisibility(View.VISIBLE);
                        }  else if(tasks.get(i).getEc_infrtl_y_ref().equalsIgnoreCase("District Hospital")) {
                            llEcInfrtleRef.setVisibility(View.GONE);
                            llEcInfrtleRef_disp.setVisibility(View.GONE);
                        }

                        System.out.println("getEc_ref_dtl = "+tasks.get(i).getEc_ref_dtl()+" , "+dataManager.selectInferRefName(tasks.get(i).getEc_ref_dtl())+" , "+tasks.get(i).getEc_benf_stat());

                        edtEcInfrtleRef_disp.setText(dataManager.selectInferRefName(tasks.get(i).getEc_ref_dtl()));

                        // "N/A" means no referral detail was given, so the free-text field is
                        // cleared instead of filled with it.
                        if(tasks.get(i).getEc_ref_dtl().equalsIgnoreCase("N/A")){
                            edtEcInfrtleRefOth.setText("");
                        } else {
                            edtEcInfrtleRefOth.setText(checkDataOpposite(checkData(tasks.get(i).getEc_ref_dtl())));
                        }


                    }
                }
            }

            // execute() returns at once. The form stays empty until onPostExecute runs.
            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // Logs the line number of the top stack frame. An exception with an empty stack trace
            // would make this index throw inside the catch.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
