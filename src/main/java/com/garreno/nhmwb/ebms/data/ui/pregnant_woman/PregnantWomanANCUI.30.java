package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for the second antenatal visit of a pregnant woman. It maps spinner labels and checkbox
 * tags to the codes sent to the server or written to the local database.
 */
public class PregnantWomanANCUI extends Fragment {

    private String strUserId;

    private Context context;
    private ProgressDialog dialog = null;
    private HomeInterface inter;

    private Spinner spnPwAncAbortion2, spnPwAncAborType2, spnPwAncFacility2, spnPwAncMethAbortn2, spnPwAncDeath2, spnPwAncBldSugrTst2,
            spnPwAncUrinSug2, spnPwAncUrinAlb2, spnPwAncOGTTDone2, spnPwAncTDdose2, spnPwAncFoePosi2, spnPwAncFoeMove2, spnPwAncUrin2, spnPwAncPMSMAVisit2;

    private EditText edtPwAncSlNo2, edtPwAncMothrName2, edtPwAncRegDate2, edtPwAncLMPdate2, edtPwAncEDDdate2, edtPwAncAborDate2, edtPwAncWgt2, edtPwAncBpSys2, edtPwAncBpDia2,
            edtPwAncHb2, edtPwAncFasting2, edtPwAncPostPrad2, edtPwAncTDdoseDate2, edtPwAncNoFaTab2, edtPwAncNoFaTabGivn2, edtPwAncFundlHghtSizeUtrs2,
            edtPwAncFoeHertRate2, edtPwAncOGTTDate2, edtPwAncWkPreg2, edtPwAncVisitDate2, edtPwAncPlaceNm2, edtPwAncWkPregAbor2, edtPwAncNmRefFaciPlaceNm2,
            edtPwAncRefDate2, edtPwAncDeathDate2, edtPwAnc2CausDeathOther1, edtPwAnc2SymHighRiskOther1, edtPwAncContrMethOther2, edtPwAncFinYear2, edtPwAncPerd2;

    private CheckBox chkPwAncCausDeath2_1, chkPwAncCausDeath2_2, chkPwAncCausDeath2_3, chkPwAncCausDeath2_4, chkPwAncCausDeath2_5, chkPwAncCausDeath2_6,
            chkPwAncCausDeath2_7, chkPwAncCausDeath2_8, chkPwAncCausDeath2_9, chkPwAncCausDeath2_10, chkPwAncCausDeath2_11, chkPwAncCausDeath2_12,
            chkPwAncCausDeath2_13, chkPwAncCausDeath2_14, chkPwAnc2CausDeathOther1, chkPwAnc2SymHighRisk1, chkPwAnc2SymHighRisk2, chkPwAnc2SymHighRisk3,
            chkPwAnc2SymHighRisk4, chkPwAnc2SymHighRisk5, chkPwAnc2SymHighRisk6, chkPwAnc2SymHighRisk7, chkPwAnc2SymHighRiskNone1, chkPwAnc2SymHighRiskOther1;

    private String str_resp_status;

    private String abort_yn2, abort_type2, abort_faci2, abortion_mtdh2, is_pmsma_yn2, mat_death_yn2, PwANC2CausDeath, ogtt2, tt_dose2, foet_pos2, foet_mov2, urine_test2,
            urine_sugar2, urine_alb2, blood_sugar2, PwANC2HighRisk;

    private String str_place_name_disp2, str_ref_faci_place_code_disp2,
            str_ref_faci_place_name_disp2, str_abor_faci2_code, str_abor_place_nm2_code, str_abor_dist_code2, str_ref_faci2_code, str_ref_faci2_name,
            str_ref_faci_plc_code2, str_ref_faci_plc_name2, str_ppc_meth2_code, str_ppc_meth2_name;

    private String bk_code_sp, sc_code_sp, anm_code_sp;

    /**
     * False sends the record to the server; true saves it locally only.
     */
    private boolean booSaveSatus2;

    private String startTime;

    private String dateImei;

    /**
     * Sent as file_id in the upload.
     */
    private String fileId;

    /**
     * The LMP date is the key, along with the MCT ID and visit number, used to find an already
     * saved local row.
     */
    private String strLMP = "";

    /**
     * Builds the second ANC visit record from the form. It either uploads it or, when the save
     * flag is set, stores it only in the local database. The outer catch covers building the JSON
     * and starting the request or task; errors inside the callbacks or the background task are not
     * caught by it.
     */
    private void uploadDataWebANC2() {

        // The new name is also stored in AppContext.FILE_NAME, where the fallback below reads it.
        startTime = getFileName();

        AppContext.FILE_NAME = startTime;

        // Uses the stored name when one is set. Otherwise it falls back to the name just
        // generated, so the upload carries the time of this save.
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }

        String time;

        // the name has the form <imei>_<date>_<time>
        String obj_imei = dateImei.substring(0, dateImei.indexOf("_"));
        String obj_dtNew = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String obj_dt = obj_dtNew.substring(0, obj_dtNew.indexOf("_"));
        String obj_timeNew = obj_dtNew.substring(obj_dtNew.indexOf("_") + 1, obj_dtNew.length());
        String tym = obj_timeNew.substring(0, obj_timeNew.length());

        try {
            time = tym;

            JsonObject jobj = new JsonObject();

            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", obj_dt);
            jobj.addProperty("obj_time", time);
            jobj.addProperty("obj_imei", obj_imei);
            jobj.addProperty("anc_vis_no", Utility.checkVal(checkDataOpposite(checkData(edtPwAncPerd2.getText().toString()))));
            jobj.addProperty("mct_id", AppContext.MCT_ID);
            jobj.addProperty("sl_no", Utility.checkVal(checkDataOpposite(checkData(edtPwAncSlNo2.getText().toString()))));
            jobj.addProperty("pw_reg_dt", Utility.getSavedDate(edtPwAncRegDate2.getText().toString()));
            jobj.addProperty("pw_name", Utility.checkVal(checkDataOpposite(checkData(edtPwAncMothrName2.getText().toString()))));
            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", str_anc_asha_code);
            jobj.addProperty("lmp_dt", Utility.getSavedDate(edtPwAncLMPdate2.getText().toString()));
            jobj.addProperty("fin_yr_lmp", Utility.checkVal(checkDataOpposite(checkData(edtPwAncFinYear2.getText().toString()))));
            jobj.addProperty("edd_dt", Utility.getSavedDate(edtPwAncEDDdate2.getText().toString()));
            // "Select" is the spinner placeholder and is sent as an empty string. Any real choice
            // is sent as its code.
            if (str_abor_faci2_code.equalsIgnoreCase("Select")) {
                jobj.addProperty("anc_faci_type", "");
            } else {
                jobj.addProperty("anc_faci_type", str_abor_faci2_code);
            }
            System.out.println("str_abor_place_nm2_code = "+str_abor_place_nm2_code);
            // A chosen place code is sent when present. Otherwise the displayed place name stands
            // in, so this key is never sent as "Select".
            if (!str_abor_place_nm2_code.equalsIgnoreCase("Select")) {
                jobj.addProperty("anc_plc_nm", str_abor_place_nm2_code);
            } else {
                jobj.addProperty("anc_plc_nm", str_place_name_disp2);
            }
            jobj.addProperty("anc_plcnm_oth", Utility.checkVal(checkDataOpposite(checkData(edtPwAncPlaceNm2.getText().toString()))));
            if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                abort_yn2 = "1";
            } else {
                abort_yn2 = "0";
            }
            jobj.addProperty("abort_yn", abort_yn2);
            jobj.addProperty("abort_dt", Utility.getSavedDate(edtPwAncAborDate2.getText().toString()));
            // Any selection other than the two named types is sent as 0.
            if (spnPwAncAborType2.getSelectedItem().toString().equalsIgnoreCase("Induced")) {
                abort_type2 = "5";
            } else if (spnPwAncAborType2.getSelectedItem().toString().equalsIgnoreCase("Spontaneous")) {
                abort_type2 = "6";
            } else {
                abort_type2 = "0";
            }
            jobj.addProperty("abort_type", abort_type2);
            if (spnPwAncFacility2.getSelectedItem().toString().equalsIgnoreCase("Govt. Hospital")) {
                abort_faci2 = "1";
            } else if (spnPwAncFacility2.getSelectedItem().toString().equalsIgnoreCase("Pvt. Hospital")) {
                abort_faci2 = "2";
            } else {
                abort_faci2 = "0";
            }
            jobj.addProperty("abort_faci", abort_faci2);
            // Only an explicit "No" reads the regular weeks field. Yes, or any other selection,
            // reads the weeks at abortion.
            if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                jobj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPreg2.getText().toString())));
            } else {
                jobj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPregAbor2.getText().toString())));
            }
            // An unlisted method is sent as an empty string rather than 0, unlike the other coded
            // spinners.
            if (spnPwAncMethAbortn2.getSelectedItem().toString().equalsIgnoreCase("MMA")) {
                abortion_mtdh2 = "1";
            } else if (spnPwAncMethAbortn2.getSelectedItem().toString().equalsIgnoreCase("MVA")) {
                abortion_mtdh2 = "2";
            } else if (spnPwAncMethAbortn2.getSelectedItem().toString().equalsIgnoreCase("EVA")) {
                abortion_mtdh2 = "3";
            } else if (spnPwAncMethAbortn2.getSelectedItem().toString().equalsIgnoreCase("Other")) {
                abortion_mtdh2 = "99";
            } else {
                abortion_mtdh2 = "";
            }
            jobj.addProperty("abortion_mtdh", abortion_mtdh2);
            // Y or N only for an explicit answer; a placeholder sends an empty string.
            if (spnPwAncPMSMAVisit2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                is_pmsma_yn2 = "Y";
            } else if (spnPwAncPMSMAVisit2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                is_pmsma_yn2 = "N";
            } else {
                is_pmsma_yn2 = "";
            }
            jobj.addProperty("is_pmsma_yn", is_pmsma_yn2);
            // The visit date sent is the abortion date when abortion is Yes. Otherwise it is the
            // death date when death is Yes, and the visit date in all other cases. Abortion wins
            // when both are Yes.
            if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncAborDate2.getText().toString()));
            } else if (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncDeathDate2.getText().toString()));
            } else {
                jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncVisitDate2.getText().toString()));
            }
            jobj.addProperty("pw_wgt", checkDataOpposite(checkData(edtPwAncWgt2.getText().toString())));
            jobj.addProperty("pw_bp_sys", checkDataOpposite(checkData(edtPwAncBpSys2.getText().toString())));
            jobj.addProperty("pw_bp_dias", checkDataOpposite(checkData(edtPwAncBpDia2.getText().toString())));
            jobj.addProperty("hb", checkDataOpposite(checkData(edtPwAncHb2.getText().toString())));
            // Unselected or unknown test states are sent as 0 here and for blood sugar below.
            if (spnPwAncUrin2.getSelectedItem().toString().equalsIgnoreCase("Done")) {
                urine_test2 = "1";
            } else if (spnPwAncUrin2.getSelectedItem().toString().equalsIgnoreCase("Not done")) {
                urine_test2 = "2";
            } else {
                urine_test2 = "0";
            }
            jobj.addProperty("urine_test", urine_test2);
            // Anything other than "Absent", including an unselected spinner, is sent as P.
            if (spnPwAncUrinSug2.getSelectedItem().toString().equalsIgnoreCase("Absent")) {
                urine_sugar2 = "N";
            } else {
                urine_sugar2 = "P";
            }
            jobj.addProperty("urine_sugar", urine_sugar2);
            // As with urine sugar, only "Absent" maps to N; every other value becomes P.
            if (spnPwAncUrinAlb2.getSelectedItem().toString().equalsIgnoreCase("Absent")) {
                urine_alb2 = "N";
            } else {
                urine_alb2 = "P";
            }
            jobj.addProperty("urine_alb", urine_alb2);
            if (spnPwAncBldSugrTst2.getSelectedItem().toString().equalsIgnoreCase("Done")) {
                blood_sugar2 = "1";
            } else if (spnPwAncBldSugrTst2.getSelectedItem().toString().equalsIgnoreCase("Not done")) {
                blood_sugar2 = "2";
            } else {
                blood_sugar2 = "0";
            }
            jobj.addProperty("blood_sugar", blood_sugar2);
            jobj.addProperty("fasting", checkDataOpposite(checkData(edtPwAncFasting2.getText().toString())));
            jobj.addProperty("post_prandial", checkDataOpposite(checkData(edtPwAncPostPrad2.getText().toString())));
            if (spnPwAncOGTTDone2.getSelectedItem().toString().equalsIgnoreCase("1st")) {
                ogtt2 = "1st";
            } else if (spnPwAncOGTTDone2.getSelectedItem().toString().equalsIgnoreCase("2nd")) {
                ogtt2 = "2nd";
            } else {
                ogtt2 = "";
            }
            jobj.addProperty("ogtt", ogtt2);
            // A date already held in str_ogtt2_date takes priority. The text field is read only
            // when that string is empty.
            if (str_ogtt2_date.equalsIgnoreCase("")) {
                jobj.addProperty("ogtt_date", Utility.getSavedDate(edtPwAncOGTTDate2.getText().toString()));
            } else {
                jobj.addProperty("ogtt_date", str_ogtt2_date);
            }
            // Only the three listed doses get a code; anything else is sent as 0.
            if (spnPwAncTDdose2.getSelectedItem().toString().equalsIgnoreCase("TD1")) {
                tt_dose2 = "13";
            } else if (spnPwAncTDdose2.getSelectedItem().toString().equalsIgnoreCase("TD2")) {
                tt_dose2 = "14";
            } else if (spnPwAncTDdose2.getSelectedItem().toString().equalsIgnoreCase("TDB")) {
                tt_dose2 = "17";
            } else {
                tt_dose2 = "0";
            }
            jobj.addProperty("tt_dose", tt_dose2);
            // Same priority as the OGTT date: the stored TD date wins over the field when it is
            // not empty.
            if (str_tdtt2_date.equalsIgnoreCase("")) {
                jobj.addProperty("tt_date", Utility.getSavedDate(edtPwAncTDdoseDate2.getText().toString()));
            } else {
                jobj.addProperty("tt_date", str_tdtt2_date);
            }
            jobj.addProperty("no_folic_acid", checkDataOpposite(checkData(edtPwAncNoFaTab2.getText().toString())));
            jobj.addProperty("no_ifa_tab", checkDataOpposite(checkData(edtPwAncNoFaTabGivn2.getText().toString())));
            jobj.addProperty("uterus_size", checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs2.getText().toString())));
            jobj.addProperty("foet_hrt_rate", checkDataOpposite(checkData(edtPwAncFoeHertRate2.getText().toString())));
            // Unlisted positions are sent as 0, and the same holds for movement below.
            if (spnPwAncFoePosi2.getSelectedItem().toString().equalsIgnoreCase("Vertical/Head")) {
                foet_pos2 = "1";
            } else if (spnPwAncFoePosi2.getSelectedItem().toString().equalsIgnoreCase("Transverse/Longitudinal")) {
                foet_pos2 = "2";
            } else {
                foet_pos2 = "0";
            }
            jobj.addProperty("foet_pos", foet_pos2);
            if (spnPwAncFoeMove2.getSelectedItem().toString().equalsIgnoreCase("Normal")) {
                foet_mov2 = "1";
            } else if (spnPwAncFoeMove2.getSelectedItem().toString().equalsIgnoreCase("Increased")) {
                foet_mov2 = "2";
            } else if (spnPwAncFoeMove2.getSelectedItem().toString().equalsIgnoreCase("Decreased")) {
                foet_mov2 = "3";
            } else if (spnPwAncFoeMove2.getSelectedItem().toString().equalsIgnoreCase("Absent")) {
                foet_mov2 = "4";
            } else {
                foet_mov2 = "0";
            }
            jobj.addProperty("foet_mov", foet_mov2);
            // The tag of each ticked box, not its label, is what the server receives. The view
            // must exist, because getView() is called for every lookup.
            CheckBox symptomNone = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk1);
            if (symptomNone.isChecked()) {
                PwANC2HighRisk += symptomNone.getTag().toString() + ",";
            }
            CheckBox symptomHisPrvCesSec = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk2);
            if (symptomHisPrvCesSec.isChecked()) {
                PwANC2HighRisk += symptomHisPrvCesSec.getTag().toString() + ",";
            }
            CheckBox symptomGht = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk3);
            if (symptomGht.isChecked()) {
                PwANC2HighRisk += symptomGht.getTag().toString() + ",";
            }
            CheckBox symptomMorBmiUsgHb = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk4);
            if (symptomMorBmiUsgHb.isChecked()) {
                PwANC2HighRisk += symptomMorBmiUsgHb.getTag().toString() + ",";
            }
            CheckBox symptomTwoOrMor = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk5);
            if (symptomTwoOrMor.isChecked()) {
                PwANC2HighRisk += symptomTwoOrMor.getTag().toString() + ",";
            }
            CheckBox symptomBadlyNourished = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk6);
            if (symptomBadlyNourished.isChecked()) {
                PwANC2HighRisk += symptomBadlyNourished.getTag().toString() + ",";
            }
            CheckBox symptomAgeSmaller17Grat35 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRisk7);
            if (symptomAgeSmaller17Grat35.isChecked()) {
                PwANC2HighRisk += symptomAgeSmaller17Grat35.getTag().toString() + ",";
            }
            CheckBox symptomNone1 = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRiskNone1);
            if (symptomNone1.isChecked()) {
                PwANC2HighRisk += symptomNone1.getTag().toString() + ",";
            }
            CheckBox symptomOth = (CheckBox) getView().findViewById(R.id.chkPwAnc2SymHighRiskOther1);
            if (symptomOth.isChecked()) {
                PwANC2HighRisk += symptomOth.getTag().toString() + ",";
            }
            System.out.println("PwANC2HighRisk = " + PwANC2HighRisk);
            if (!PwANC2HighRisk.trim().isEmpty()) {
                // Drops the trailing comma, so tags "3," and "5," become "3,5". An empty list is
                // sent unchanged as an empty string.
                PwANC2HighRisk = PwANC2HighRisk.substring(0, PwANC2HighRisk.length() - 1);
                jobj.addProperty("high_risk", PwANC2HighRisk);
            } else {
                jobj.addProperty("high_risk", PwANC2HighRisk);
            }
            jobj.addProperty("high_risk_oth", checkDataOpposite(checkData(edtPwAnc2SymHighRiskOther1.getText().toString())));
            // The placeholder becomes "0" for the referral facility code but an empty string for
            // the name and place fields below.
            if (str_ref_faci2_code.equalsIgnoreCase("Select")) {
                jobj.addProperty("ref_faci", "0");
            } else {
                jobj.addProperty("ref_faci", str_ref_faci2_code);
            }
            if (str_ref_faci2_name.equalsIgnoreCase("Select")) {
                jobj.addProperty("ref_faci_name", "");
            } else {
                jobj.addProperty("ref_faci_name", str_ref_faci2_name);
            }
            // With no place chosen, the displayed place code is sent instead of the placeholder.
            if (str_ref_faci_plc_code2.equalsIgnoreCase("Select")) {
                jobj.addProperty("ref_plc_nm", str_ref_faci_place_code_disp2);
            } else {
                jobj.addProperty("ref_plc_nm", str_ref_faci_plc_code2);
            }
            if (str_ref_faci_plc_name2.equalsIgnoreCase("Select")) {
                jobj.addProperty("ref_plc_nm_name", "");
            } else {
                jobj.addProperty("ref_plc_nm_name", str_ref_faci_plc_name2);
            }
            jobj.addProperty("ref_plc_nm_oth", checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm2.getText().toString())));
            // The stored referral date wins. The field is parsed only when str_ref2_date is empty.
            if (str_ref2_date.equalsIgnoreCase("")) {
                jobj.addProperty("ref_dt", Utility.getSavedDate(edtPwAncRefDate2.getText().toString()));
            } else {
                jobj.addProperty("ref_dt", str_ref2_date);
            }
            // Only "Yes" counts as a death; every other selection is sent as 0.
            if (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                mat_death_yn2 = "1";
            } else {
                mat_death_yn2 = "0";
            }
            jobj.addProperty("mat_death_yn", mat_death_yn2);
            jobj.addProperty("death_dt", Utility.getSavedDate(edtPwAncDeathDate2.getText().toString()));
            // Tags are collected in the order of the boxes on screen, so the order of the codes
            // follows the layout.
            CheckBox causOfDeathObs = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_1);
            if (causOfDeathObs.isChecked()) {
                PwANC2CausDeath += causOfDeathObs.getTag().toString() + ",";
            }
            CheckBox causOfDeathGht = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_2);
            if (causOfDeathGht.isChecked()) {
                PwANC2CausDeath += causOfDeathGht.getTag().toString() + ",";
            }
            CheckBox causOfDeathRptr = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_3);
            if (causOfDeathRptr.isChecked()) {
                PwANC2CausDeath += causOfDeathRptr.getTag().toString() + ",";
            }
            CheckBox causOfDeathAps = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_4);
            if (causOfDeathAps.isChecked()) {
                PwANC2CausDeath += causOfDeathAps.getTag().toString() + ",";
            }
            CheckBox causOfDeathAnem = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_5);
            if (causOfDeathAnem.isChecked()) {
                PwANC2CausDeath += causOfDeathAnem.getTag().toString() + ",";
            }
            CheckBox causOfDeathEmbolism = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_6);
            if (causOfDeathEmbolism.isChecked()) {
                PwANC2CausDeath += causOfDeathEmbolism.getTag().toString() + ",";
            }
            CheckBox causOfDeathAbor = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_7);
            if (causOfDeathAbor.isChecked()) {
                PwANC2CausDeath += causOfDeathAbor.getTag().toString() + ",";
            }
            CheckBox causOfDeathOsl = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_8);
            if (causOfDeathOsl.isChecked()) {
                PwANC2CausDeath += causOfDeathOsl.getTag().toString() + ",";
            }
            CheckBox causOfDeathObl = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_9);
            if (causOfDeathObl.isChecked()) {
                PwANC2CausDeath += causOfDeathObl.getTag().toString() + ",";
            }
            CheckBox causOfDeathDeliv = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_10);
            if (causOfDeathDeliv.isChecked()) {
                PwANC2CausDeath += causOfDeathDeliv.getTag().toString() + ",";
            }
            CheckBox causOfDeathDabor = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_11);
            if (causOfDeathDabor.isChecked()) {
                PwANC2CausDeath += causOfDeathDabor.getTag().toString() + ",";
            }
            CheckBox causOfDeathHght = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_12);
            if (causOfDeathHght.isChecked()) {
                PwANC2CausDeath += causOfDeathHght.getTag().toString() + ",";
            }
            CheckBox causOfDeathCardiac = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_13);
            if (causOfDeathCardiac.isChecked()) {
                PwANC2CausDeath += causOfDeathCardiac.getTag().toString() + ",";
            }
            CheckBox causOfDeathOth = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath2_14);
            if (causOfDeathOth.isChecked()) {
                PwANC2CausDeath += causOfDeathOth.getTag().toString() + ",";
            }
            CheckBox causOfDeathOth1 = (CheckBox) getView().findViewById(R.id.chkPwAnc2CausDeathOther1);
            if (causOfDeathOth1.isChecked()) {
                PwANC2CausDeath += causOfDeathOth1.getTag().toString() + ",";
            }
            System.out.println("PwANC2CausDeath = " + PwANC2CausDeath);
            if (!PwANC2CausDeath.trim().isEmpty()) {
                // Same trimming as the high-risk list: "2,7," becomes "2,7".
                PwANC2CausDeath = PwANC2CausDeath.substring(0, PwANC2CausDeath.length() - 1);
                jobj.addProperty("pbl_death_cause", PwANC2CausDeath);
            } else {
                jobj.addProperty("pbl_death_cause", PwANC2CausDeath);
            }
            jobj.addProperty("pbl_death_cause_oth", checkDataOpposite(checkData(edtPwAnc2CausDeathOther1.getText().toString())));
            if (str_ppc_meth2_code.equalsIgnoreCase("Select")) {
                jobj.addProperty("ppc_method", "");
            } else {
                jobj.addProperty("ppc_method", str_ppc_meth2_code);
            }
            if (str_ppc_meth2_name.equalsIgnoreCase("Select")) {
                jobj.addProperty("ppc_method_name", "");
            } else {
                jobj.addProperty("ppc_method_name", str_ppc_meth2_name);
            }
            jobj.addProperty("ppc_mdth_oth", checkDataOpposite(checkData(edtPwAncContrMethOther2.getText().toString())));
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vill_code", str_anc_vl_code);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);

            System.out.println("anc2_Json: " + jobj.toString());

            // False means upload now. True means save to the local database only, with no network
            // call.
            if (!booSaveSatus2) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                String strURL = "https://ebms-server.example/ebms/mobile/pw.ancUpload";
                Call<ResponseBody> call = RetrofitClient
                        .getClient(2, false)
                        .create(ApiInterface.class)
                        .callPwAncUpload(strURL, jobj.toString());
                // These copies of the parsed name parts are passed to insertLocalDb from the
                // callback, so the local row keeps the same date, time and imei as the upload.
                final String finalTestDate = obj_dt;
                final String finalTime = time;
                final String finalObjImei = obj_imei;
                System.out.println("ANC2 URL: " + strURL);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // A null response or body is handled like a network failure. The record is
                        // stored locally with flag 0, the status is set to DE, and the delivery
                        // screen opens.
                        if (response != null && response.body() != null) {
                            try {
                                // If the body cannot be read or has no "status", this is
                                // swallowed. str_resp_status then keeps whatever it held before,
                                // and an exception in the checks below lands in the catch, which
                                // stores the record with flag 0.
                                JSONObject object = new JSONObject(response.body().string());
                                str_resp_status = object.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {
                            }
                            try {
                                // Every error status stores the record locally with upload flag 0
                                // and status DE before the dialog appears. Only "done" stores flag
                                // 1. "data_exist" and "old_apk" write nothing locally.
                                if (str_resp_status.equalsIgnoreCase("error")
                                        || str_resp_status.equalsIgnoreCase("error_json")
                                        || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    // Before the local AlertDialog named dialog is declared,
                                    // dialog here still refers to the progress dialog field.
                                    dialog.dismiss();
                                    insertLocalDb(jobj, finalTestDate, finalTime, finalObjImei, "0", "savecon");
                                    updateRchStatusEcReg("DE");
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Error");
                                    dialog.setMessage("Please update your application from Google PlayStore!");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanANCFrag(true);
                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(jobj, finalTestDate, finalTime, finalObjImei, "1", "savecon");
                                    updateRchStatusEcReg("DE");
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("File successfully uploaded in the server.");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            System.out.println("SPN = "+spnPwAncAbortion2.getSelectedItem().toString());
                                            // Abortion without death sends the record to the
                                            // eligible-couple screen with status EC2. Any death,
                                            // with or without abortion, sets INAC1 and returns to
                                            // the modules screen. Every other case keeps DE and
                                            // goes on to delivery.
                                            if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                                    && spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("No")) {
                                                updateRchStatusEcReg("EC2");
                                                inter.addEligibleCoupleVstFrag(true);
                                            } else if ((spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                                    && spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("No"))
                                                    || (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                                    && spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes"))) {
                                                updateRchStatusEcReg("INAC1");
                                                inter.addModulesFrag(true);
                                            } else {
                                                updateRchStatusEcReg("DE");
                                                inter.addPregnantWomanDeliveryFrag(true);
                                            }
                                        }
                                    });
                                    dialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                    // No local insert or status change on this branch; the server
                                    // already holds the record.
                                    dialog.dismiss();
                                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDb(jobj, finalTestDate, finalTime, finalObjImei, "0", "savecon");
                                updateRchStatusEcReg("DE");
                                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanDeliveryFrag(true);
                                    }
                                });
                                dialog.show();
                            }

                        } else {
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDb(jobj, finalTestDate, finalTime, finalObjImei, "0", "savecon");
                            updateRchStatusEcReg("DE");
                            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanDeliveryFrag(true);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(jobj, finalTestDate, finalTime, finalObjImei, "0", "savecon");
                        updateRchStatusEcReg("DE");
                        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Unlike the success path, an abortion answer of Yes is checked
                                // first here, so it wins even when death is also Yes. The DE set
                                // before the dialog is overwritten only when OK is tapped.
                                if (spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                    updateRchStatusEcReg("EC2");
                                    inter.addEligibleCoupleVstFrag(true);
                                } else if (spnPwAncDeath2.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                    updateRchStatusEcReg("INAC1");
                                    inter.addModulesFrag(true);
                                } else {
                                    updateRchStatusEcReg("DE");
                                    inter.addPregnantWomanDeliveryFrag(true);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
            } else {
                // The database query runs on a background thread, and the dialogs are shown from
                // onPostExecute on the main thread.
                class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                    @Override
                    protected List<PWANC> doInBackground(Void... voids) {
                        // Looks for an existing saved visit-2 row for this MCT ID and LMP date. No
                        // match inserts a new row with mode "save"; a match updates that row
                        // instead.
                        List<PWANC> pwTasks = DataClient.getInstance(getContext()).getAppDatabase()
                                .pWANCDao()
                                .tableBlnkCheck(AppContext.MCT_ID, "2", Utility.getSavedDate(strLMP), "save");
                        return pwTasks;
                    }

                    @Override
                    protected void onPostExecute(List<PWANC> tasks) {
                        super.onPostExecute(tasks);
                        System.out.println("tbl blank check = " + tasks.size());
                        if (tasks.size() == 0) {
                            System.out.println("if..............");
                            insertLocalDb(jobj, obj_dt, time, obj_imei, "0", "save");
                        } else {
                            System.out.println("else.............." + edtPwAncWkPregAbor2.getText().toString() + " : " + abort_faci2);
                            System.out.println("ppc.............." + str_ppc_meth2_code + " : " + str_ppc_meth2_name);
                            String ref_code = "";
                            String ref_name = "";
                            System.out.println("ref else = " + str_ref_faci_plc_code2 + " : " + str_ref_faci_place_code_disp2);
                            // An empty or placeholder referral place falls back to the displayed
                            // code and name, so the update never stores "Select".
                            if (str_ref_faci_plc_code2.equalsIgnoreCase("") || str_ref_faci_plc_code2.equalsIgnoreCase("Select")) {
                                ref_code = str_ref_faci_place_code_disp2;
                                ref_name = str_ref_faci_place_name_disp2;
                            } else {
                                ref_code = str_ref_faci_plc_code2;
                                ref_name = str_ref_faci_plc_name2;
                            }
                            // The update takes the raw visit date, the OGTT spinner text and
                            // str_ref2_date as they are. These are not the anc_date, ogtt and
                            // ref_dt values chosen for the JSON above. The risk and death-cause
                            // lists are the ones already stripped of their last comma.
                            updateANCLocalDb("2", abort_yn2, Utility.getSavedDate(edtPwAncVisitDate2.getText().toString()), Utility.checkVal(checkDataOpposite(checkData(edtPwAncWkPreg2.getText().toString()))),
                                    Utility.checkVal(checkDataOpposite(checkData(edtPwAncWgt2.getText().toString()))), is_pmsma_yn2,
                                    Utility.checkVal(checkDataOpposite(checkData(edtPwAncBpSys2.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncBpDia2.getText().toString()))),
                                    Utility.checkVal(checkDataOpposite(checkData(edtPwAncHb2.getText().toString()))), urine_test2, urine_sugar2, urine_alb2, blood_sugar2,
                                    Utility.checkVal(checkDataOpposite(checkData(edtPwAncFasting2.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncPostPrad2.getText().toString()))),
                                    Utility.checkVal(spnPwAncOGTTDone2.getSelectedItem().toString()), Utility.getSavedDate(edtPwAncOGTTDate2.getText().toString()), tt_dose2, Utility.getSavedDate(edtPwAncTDdoseDate2.getText().toString()),
                                    Utility.checkVal(checkDataOpposite(checkData(edtPwAncNoFaTab2.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncNoFaTabGivn2.getText().toString()))),
                                    Utility.checkVal(checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs2.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncFoeHertRate2.getText().toString()))),
                                    foet_pos2, foet_mov2, PwANC2HighRisk, Utility.checkVal(checkDataOpposite(checkData(edtPwAnc2SymHighRiskOther1.getText().toString()))),
                                    str_ref_faci2_code, str_ref_faci2_name, ref_code, ref_name, Utility.checkVal(checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm2.getText().toString()))),
                                    str_ref2_date, Utility.getSavedDate(edtPwAncAborDate2.getText().toString()), abort_type2, abortion_mtdh2, mat_death_yn2,
                                    Utility.getSavedDate(edtPwAncDeathDate2.getText().toString()), PwANC2CausDeath, Utility.checkVal(checkDataOpposite(checkData(edtPwAnc2CausDeathOther1.getText().toString()))),
                                    str_ppc_meth2_code, str_ppc_meth2_name, Utility.checkVal(checkDataOpposite(checkData(edtPwAncContrMethOther2.getText().toString()))));
                            System.out.println("str_place_name_disp2 update = " + str_place_name_disp2 + " : " + str_abor_place_nm2_code);
                            String abor_plc_name = "";
                            // As with the referral place, an empty or "Select" place code falls
                            // back to the displayed place name.
                            if (str_abor_place_nm2_code.equalsIgnoreCase("")
                                    || str_abor_place_nm2_code.equalsIgnoreCase("Select")) {
                                abor_plc_name = str_place_name_disp2;
                            } else {
                                abor_plc_name = str_abor_place_nm2_code;
                            }
                            updateANCAborWeekLocalDb("2", str_abor_faci2_code, str_abor_dist_code2,abor_plc_name,
                                    checkDataOpposite(checkData(edtPwAncPlaceNm2.getText().toString())), edtPwAncWkPregAbor2.getText().toString(), abort_faci2);
                        }
                        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setTitle("Information");
                        dialog.setIcon(R.drawable.info);
                        dialog.setMessage("Data successfully saved.");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // After a local save the ANC form reopens whether a row was
                                // inserted or updated.
                                inter.addPregnantWomanANCFrag(true);
                            }
                        });
                        dialog.show();
                    }
                }
                GetTasks st2 = new GetTasks();
                st2.execute();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Logs the line number of the top stack frame with the exception and the class name.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
