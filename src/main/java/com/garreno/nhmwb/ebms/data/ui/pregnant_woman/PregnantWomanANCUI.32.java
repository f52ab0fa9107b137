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
 * Form for the fourth ANC visit. The visit number "4" is fixed in the local lookup, and all the
 * field names carry the suffix 4.
 */
public class PregnantWomanANCUI extends Fragment {
    private Spinner spnPwAncAbortion4, spnPwAncAborType4;
    private Spinner spnPwAncFacility4, spnPwAncMethAbortn4, spnPwAncPMSMAVisit4;
    private Spinner spnPwAncDeath4;
    private ProgressDialog dialog = null;
    private EditText edtPwAncAborDate4, edtPwAncWkPreg4, edtPwAncWkPregAbor4;
    private EditText edtPwAncVisitDate4;
    private EditText edtPwAncWgt4, edtPwAncContrMethOther4;
    private EditText edtPwAnc4CausDeathOther1;
    private EditText edtPwAncBpSys4;
    private EditText edtPwAncBpDia4;
    private EditText edtPwAncHb4;
    private Spinner spnPwAncUrin4, spnPwAncUrinSug4, spnPwAncUrinAlb4, spnPwAncBldSugrTst4;
    private EditText edtPwAncFasting4;
    private EditText edtPwAncPostPrad4;
    private Spinner spnPwAncOGTTDone4;
    private EditText edtPwAncOGTTDate4;
    private Spinner spnPwAncTDdose4;
    private EditText edtPwAncTDdoseDate4;
    private EditText edtPwAncNoFaTab4;
    private EditText edtPwAncNoFaTabGivn4;
    private EditText edtPwAncFundlHghtSizeUtrs4;
    private EditText edtPwAncFoeHertRate4;
    private Spinner spnPwAncFoePosi4;
    private Spinner spnPwAncFoeMove4;
    private EditText edtPwAncRefDate4;
    private CheckBox chkPwAnc4SymHighRisk1, chkPwAnc4SymHighRisk2;
    private CheckBox chkPwAnc4SymHighRisk3, chkPwAnc4SymHighRisk4;
    private CheckBox chkPwAnc4SymHighRisk5, chkPwAnc4SymHighRisk6;
    private CheckBox chkPwAnc4SymHighRisk7, chkPwAnc4SymHighRiskNone1;
    private EditText edtPwAnc4SymHighRiskOther1;
    private CheckBox chkPwAnc4SymHighRiskOther1;
    private EditText edtPwAncNmRefFaciPlaceNm4;
    private EditText edtPwAncDeathDate4;
    private EditText edtPwAncPlaceNm4;
    private CheckBox chkPwAncCausDeath4_1, chkPwAncCausDeath4_2, chkPwAncCausDeath4_3, chkPwAncCausDeath4_4, chkPwAncCausDeath4_5, chkPwAncCausDeath4_6, chkPwAncCausDeath4_7, chkPwAncCausDeath4_8, chkPwAncCausDeath4_9, chkPwAncCausDeath4_10, chkPwAncCausDeath4_11, chkPwAncCausDeath4_12, chkPwAncCausDeath4_13, chkPwAncCausDeath4_14;
    private CheckBox chkPwAnc4CausDeathOther1;
    private EditText edtPwAncMothrName4, edtPwAncEDDdate4;
    private EditText edtPwAncRegDate4, edtPwAncFinYear4, edtPwAncLMPdate4;
    private EditText edtPwAncPerd4, edtPwAncSlNo4;
    private Context context;
    private HomeInterface inter;
    private String bk_code_sp, sc_code_sp, anm_code_sp;
    private String str_resp_status;
    private String abort_yn4;
    private String abort_type4;
    private String abort_faci4;
    private String abortion_mtdh4;
    private String is_pmsma_yn4;
    private String mat_death_yn4;
    private String PwANC4CausDeath, ogtt4, tt_dose4, foet_pos4, foet_mov4, urine_test4, urine_sugar4, urine_alb4, blood_sugar4;
    private String PwANC4HighRisk;
    private String str_place_name_disp4, str_ref_faci_place_code_disp4, str_ref_faci_place_name_disp4;
    private String str_abor_faci4_code, str_abor_place_nm4_code, str_abor_dist_code4;
    private String str_ref_faci4_code, str_ref_faci4_name, str_ref_faci_plc_code4, str_ref_faci_plc_name4;
    private String str_ppc_meth4_code, str_ppc_meth4_name;
    private boolean booSaveSatus4;
    private String dateImei, startTime, fileId;
    private String strLMP = "", strUserId;

    /*
     * Collects the fourth ANC visit form into a JSON payload and either uploads it
     * to the server or saves it in the local database.
     */
    private void uploadDataWebANC4() {
        // The upload key must have the form "<imei>_<date>_<time>", with at least two underscores.
        // For example, "X_D_T" splits into imei "X", dt "D" and tm "T". Everything after the
        // second underscore, including any further underscores, becomes tm. With fewer than two
        // underscores, indexOf returns -1 and substring throws. The outer catch then takes over,
        // and nothing is uploaded or saved.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        // When no key was set on this fragment, the name just stored in AppContext.FILE_NAME is
        // used instead. It must follow the same three-part underscore form.
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        String str = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String dt = str.substring(0, str.indexOf("_"));
        String tmPart = str.substring(str.indexOf("_") + 1, str.length());
        String tm = tmPart.substring(0, tmPart.length());

        try {
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", dt);
            jobj.addProperty("obj_time", tm);
            jobj.addProperty("obj_imei", imei);
            jobj.addProperty("anc_vis_no", checkDataOpposite(checkData(edtPwAncPerd4.getText().toString())));
            jobj.addProperty("mct_id", AppContext.MCT_ID);
            jobj.addProperty("sl_no", checkDataOpposite(checkData(edtPwAncSlNo4.getText().toString())));
            jobj.addProperty("pw_reg_dt", Utility.getSavedDate(edtPwAncRegDate4.getText().toString()));
            jobj.addProperty("pw_name", checkDataOpposite(checkData(edtPwAncMothrName4.getText().toString())));
            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", str_anc_asha_code);
            jobj.addProperty("lmp_dt", Utility.getSavedDate(edtPwAncLMPdate4.getText().toString()));
            jobj.addProperty("fin_yr_lmp", Utility.checkVal(checkDataOpposite(checkData(edtPwAncFinYear4.getText().toString()))));
            jobj.addProperty("edd_dt", Utility.getSavedDate(edtPwAncEDDdate4.getText().toString()));
            // "Select" is the unchosen spinner state and is sent as an empty facility type. A null
            // code throws here and ends in the outer catch.
            if (str_abor_faci4_code.equalsIgnoreCase("Select")){
                jobj.addProperty("anc_faci_type", "");
            } else {
                jobj.addProperty("anc_faci_type", str_abor_faci4_code);
            }

            System.out.println("str_abor_place_nm4_code = " + str_abor_place_nm4_code);
            // When no place was picked from the list, the displayed place name is sent in its
            // place.
            if (str_abor_place_nm4_code.equalsIgnoreCase("Select")){
                jobj.addProperty("anc_plc_nm", str_place_name_disp4);
            } else {
                jobj.addProperty("anc_plc_nm", str_abor_place_nm4_code);
            }
            jobj.addProperty("anc_plcnm_oth", checkDataOpposite(checkData(edtPwAncPlaceNm4.getText().toString())));
            // Only "Yes" gives "1". Any other selection, including the placeholder, gives "0".
            abort_yn4 = spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            jobj.addProperty("abort_yn", abort_yn4);
            jobj.addProperty("abort_dt", Utility.getSavedDate(edtPwAncAborDate4.getText().toString()));
            // Induced is sent as "5" and Spontaneous as "6". Any other selection gives "0".
            abort_type4 = spnPwAncAborType4.getSelectedItem().toString().equalsIgnoreCase("Induced") ? "5" : spnPwAncAborType4.getSelectedItem().toString().equalsIgnoreCase("Spontaneous") ? "6" : "0";
            jobj.addProperty("abort_type", abort_type4);
            abort_faci4 = spnPwAncFacility4.getSelectedItem().toString().equalsIgnoreCase("Govt. Hospital") ? "1" : spnPwAncFacility4.getSelectedItem().toString().equalsIgnoreCase("Pvt. Hospital") ? "2" : "0";
            jobj.addProperty("abort_faci", abort_faci4);
            // The pregnancy week comes from the abortion-week field unless abortion is exactly
            // "No". A placeholder selection therefore also reads the abortion field.
            if (spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("No")) {
                jobj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPreg4.getText().toString())));
            } else {
                jobj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPregAbor4.getText().toString())));
            }
            // An unmatched method is sent as an empty string, not "0" as in the other coded
            // fields.
            abortion_mtdh4 = spnPwAncMethAbortn4.getSelectedItem().toString().equalsIgnoreCase("MMA") ? "1" : spnPwAncMethAbortn4.getSelectedItem().toString().equalsIgnoreCase("MVA") ? "2" : spnPwAncMethAbortn4.getSelectedItem().toString().equalsIgnoreCase("EVA") ? "3" : spnPwAncMethAbortn4.getSelectedItem().toString().equalsIgnoreCase("Other") ? "99" : "";
            jobj.addProperty("abortion_mtdh", abortion_mtdh4);
            is_pmsma_yn4 = spnPwAncPMSMAVisit4.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "Y" : spnPwAncPMSMAVisit4.getSelectedItem().toString().equalsIgnoreCase("No") ? "N" : "";
            jobj.addProperty("is_pmsma_yn", is_pmsma_yn4);
            // The ANC date is picked in priority order: the abortion date if abortion is "Yes",
            // else the death date if death is "Yes", else the visit date.
            if (spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncAborDate4.getText().toString()));
            } else {
                if (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                    jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncDeathDate4.getText().toString()));
                } else {
                    jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncVisitDate4.getText().toString()));
                }
            }
            jobj.addProperty("pw_wgt", checkDataOpposite(checkData(edtPwAncWgt4.getText().toString())));
            jobj.addProperty("pw_bp_sys", checkDataOpposite(checkData(edtPwAncBpSys4.getText().toString())));
            jobj.addProperty("pw_bp_dias", checkDataOpposite(checkData(edtPwAncBpDia4.getText().toString())));
            jobj.addProperty("hb", checkDataOpposite(checkData(edtPwAncHb4.getText().toString())));
            urine_test4 = spnPwAncUrin4.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : spnPwAncUrin4.getSelectedItem().toString().equalsIgnoreCase("Not done") ? "2" : "0";
            jobj.addProperty("urine_test", urine_test4);
            // Only "Absent" maps to "N". Every other selection, the placeholder included, maps to
            // "P". The albumin field below follows the same rule.
            urine_sugar4 = spnPwAncUrinSug4.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "N" : "P";
            jobj.addProperty("urine_sugar", urine_sugar4);
            urine_alb4 = spnPwAncUrinAlb4.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "N" : "P";
            jobj.addProperty("urine_alb", urine_alb4);
            blood_sugar4 = spnPwAncBldSugrTst4.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : spnPwAncBldSugrTst4.getSelectedItem().toString().equalsIgnoreCase("Not done") ? "2" : "0";
            jobj.addProperty("blood_sugar", blood_sugar4);
            jobj.addProperty("fasting", checkDataOpposite(checkData(edtPwAncFasting4.getText().toString())));
            jobj.addProperty("post_prandial", checkDataOpposite(checkData(edtPwAncPostPrad4.getText().toString())));
            ogtt4 = spnPwAncOGTTDone4.getSelectedItem().toString().equalsIgnoreCase("1st") ? "1st" : spnPwAncOGTTDone4.getSelectedItem().toString().equalsIgnoreCase("2nd") ? "2nd" : "";
            jobj.addProperty("ogtt", ogtt4);
            // A preset OGTT date takes precedence. The edit field is read only when the preset is
            // the empty string. The TD and referral dates below follow the same rule.
            if (str_ogtt4_date.equalsIgnoreCase("")){
                jobj.addProperty("ogtt_date", Utility.getSavedDate(edtPwAncOGTTDate4.getText().toString()));
            } else {
                jobj.addProperty("ogtt_date", str_ogtt4_date);
            }
            // TD1, TD2 and TDB are sent as "13", "14" and "17". Anything else is sent as "0".
            tt_dose4 = spnPwAncTDdose4.getSelectedItem().toString().equalsIgnoreCase("TD1") ? "13" : spnPwAncTDdose4.getSelectedItem().toString().equalsIgnoreCase("TD2") ? "14" : spnPwAncTDdose4.getSelectedItem().toString().equalsIgnoreCase("TDB") ? "17" : "0";
            jobj.addProperty("tt_dose", tt_dose4);
            if (str_tdtt4_date.equalsIgnoreCase("")){
                jobj.addProperty("tt_date", Utility.getSavedDate(edtPwAncTDdoseDate4.getText().toString()));
            } else {
                jobj.addProperty("tt_date", str_tdtt4_date);
            }
            jobj.addProperty("no_folic_acid", checkDataOpposite(checkData(edtPwAncNoFaTab4.getText().toString())));
            jobj.addProperty("no_ifa_tab", checkDataOpposite(checkData(edtPwAncNoFaTabGivn4.getText().toString())));
            jobj.addProperty("uterus_size", checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs4.getText().toString())));
            jobj.addProperty("foet_hrt_rate", checkDataOpposite(checkData(edtPwAncFoeHertRate4.getText().toString())));
            foet_pos4 = spnPwAncFoePosi4.getSelectedItem().toString().equalsIgnoreCase("Vertical/Head") ? "1" : spnPwAncFoePosi4.getSelectedItem().toString().equalsIgnoreCase("Transverse/Longitudinal") ? "2" : "0";
            jobj.addProperty("foet_pos", foet_pos4);
            foet_mov4 = spnPwAncFoeMove4.getSelectedItem().toString().equalsIgnoreCase("Normal") ? "1" : spnPwAncFoeMove4.getSelectedItem().toString().equalsIgnoreCase("Increased") ? "2" : spnPwAncFoeMove4.getSelectedItem().toString().equalsIgnoreCase("Decreased") ? "3" : spnPwAncFoeMove4.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "4" : "0";
            jobj.addProperty("foet_mov", foet_mov4);

            // Each checked box adds its tag and a comma to the field. The field is not cleared in
            // this method, so whatever it already held comes first in the list.
            CheckBox chkBox1 = getView().findViewById(R.id.chkPwAnc4SymHighRisk1);
            if (chkBox1.isChecked()){
                PwANC4HighRisk += chkBox1.getTag().toString() + ",";
            }

            CheckBox chkBox2 = getView().findViewById(R.id.chkPwAnc4SymHighRisk2);
            if (chkBox2.isChecked()){
                PwANC4HighRisk += chkBox2.getTag().toString() + ",";
            }

            CheckBox chkBox3 = getView().findViewById(R.id.chkPwAnc4SymHighRisk3);
            if (chkBox3.isChecked()){
                PwANC4HighRisk += chkBox3.getTag().toString() + ",";
            }

            CheckBox chkBox4 = getView().findViewById(R.id.chkPwAnc4SymHighRisk4);
            if (chkBox4.isChecked()){
                PwANC4HighRisk += chkBox4.getTag().toString() + ",";
            }

            CheckBox chkBox5 = getView().findViewById(R.id.chkPwAnc4SymHighRisk5);
            if (chkBox5.isChecked()){
                PwANC4HighRisk += chkBox5.getTag().toString() + ",";
            }

            CheckBox chkBox6 = getView().findViewById(R.id.chkPwAnc4SymHighRisk6);
            if (chkBox6.isChecked()){
                PwANC4HighRisk += chkBox6.getTag().toString() + ",";
            }

            CheckBox chkBox7 = getView().findViewById(R.id.chkPwAnc4SymHighRisk7);
            if (chkBox7.isChecked()){
                PwANC4HighRisk += chkBox7.getTag().toString() + ",";
            }

            CheckBox chkBox8 = getView().findViewById(R.id.chkPwAnc4SymHighRiskNone1);
            if (chkBox8.isChecked()){
                PwANC4HighRisk += chkBox8.getTag().toString() + ",";
            }

            CheckBox chkBox9 = getView().findViewById(R.id.chkPwAnc4SymHighRiskOther1);
            if (chkBox9.isChecked()){
                PwANC4HighRisk += chkBox9.getTag().toString() + ",";
            }
            System.out.println("PwANC4HighRisk  = " + PwANC4HighRisk);
            // The trailing comma is dropped, so "A,B," becomes "A,B". A value that is empty after
            // trimming is sent unchanged.
            if (!PwANC4HighRisk.trim().isEmpty()){
                PwANC4HighRisk = PwANC4HighRisk.substring(0, PwANC4HighRisk.length() - 1);
                jobj.addProperty("high_risk", PwANC4HighRisk);
            } else {
                jobj.addProperty("high_risk", PwANC4HighRisk);
            }
            jobj.addProperty("high_risk_oth", checkDataOpposite(checkData(edtPwAnc4SymHighRiskOther1.getText().toString())));

            // An unchosen referral facility is sent as "0", while an unchosen facility name below
            // is sent as an empty string.
            if (str_ref_faci4_code.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_faci", "0");
            } else {
                jobj.addProperty("ref_faci", str_ref_faci4_code);
            }
            if (str_ref_faci4_name.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_faci_name", "");
            } else {
                jobj.addProperty("ref_faci_name", str_ref_faci4_name);
            }
            // When no referral place is chosen, the displayed place code is sent instead.
            if (str_ref_faci_plc_code4.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_plc_nm", str_ref_faci_place_code_disp4);
            } else {
                jobj.addProperty("ref_plc_nm", str_ref_faci_plc_code4);
            }
            if (str_ref_faci_plc_name4.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_plc_nm_name", "");
            } else {
                jobj.addProperty("ref_plc_nm_name", str_ref_faci_plc_name4);
            }
            jobj.addProperty("ref_plc_nm_oth", checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm4.getText().toString())));
            if (str_ref4_date.equalsIgnoreCase("")){
                jobj.addProperty("ref_dt", Utility.getSavedDate(edtPwAncRefDate4.getText().toString()));
            } else {
                jobj.addProperty("ref_dt", str_ref4_date);
            }
            mat_death_yn4 = spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            jobj.addProperty("mat_death_yn", mat_death_yn4);
            jobj.addProperty("death_dt", Utility.getSavedDate(edtPwAncDeathDate4.getText().toString()));
            // Death causes are collected the same way as the risk symptoms. The field is appended
            // to, not reset, and each checked tag is followed by a comma.
            CheckBox chkDeath1 = getView().findViewById(R.id.chkPwAncCausDeath4_1);
            if (chkDeath1.isChecked()){
                PwANC4CausDeath += chkDeath1.getTag().toString() + ",";
            }

            CheckBox chkDeath2 = getView().findViewById(R.id.chkPwAncCausDeath4_2);
            if (chkDeath2.isChecked()){
                PwANC4CausDeath += chkDeath2.getTag().toString() + ",";
            }

            CheckBox chkDeath3 = getView().findViewById(R.id.chkPwAncCausDeath4_3);
            if (chkDeath3.isChecked()){
                PwANC4CausDeath += chkDeath3.getTag().toString() + ",";
            }

            CheckBox chkDeath4 = getView().findViewById(R.id.chkPwAncCausDeath4_4);
            if (chkDeath4.isChecked()){
                PwANC4CausDeath += chkDeath4.getTag().toString() + ",";
            }

            CheckBox chkDeath5 = getView().findViewById(R.id.chkPwAncCausDeath4_5);
            if (chkDeath5.isChecked()){
                PwANC4CausDeath += chkDeath5.getTag().toString() + ",";
            }

            CheckBox chkDeath6 = getView().findViewById(R.id.chkPwAncCausDeath4_6);
            if (chkDeath6.isChecked()){
                PwANC4CausDeath += chkDeath6.getTag().toString() + ",";
            }

            CheckBox chkDeath7 = getView().findViewById(R.id.chkPwAncCausDeath4_7);
            if (chkDeath7.isChecked()){
                PwANC4CausDeath += chkDeath7.getTag().toString() + ",";
            }

            CheckBox chkDeath8 = getView().findViewById(R.id.chkPwAncCausDeath4_8);
            if (chkDeath8.isChecked()){
                PwANC4CausDeath += chkDeath8.getTag().toString() + ",";
            }

            CheckBox chkDeath9 = getView().findViewById(R.id.chkPwAncCausDeath4_9);
            if (chkDeath9.isChecked()){
                PwANC4CausDeath += chkDeath9.getTag().toString() + ",";
            }

            CheckBox chkDeath10 = getView().findViewById(R.id.chkPwAncCausDeath4_10);
            if (chkDeath10.isChecked()){
                PwANC4CausDeath += chkDeath10.getTag().toString() + ",";
            }

            CheckBox chkDeath11 = getView().findViewById(R.id.chkPwAncCausDeath4_11);
            if (chkDeath11.isChecked()){
                PwANC4CausDeath += chkDeath11.getTag().toString() + ",";
            }

            CheckBox chkDeath12 = getView().findViewById(R.id.chkPwAncCausDeath4_12);
            if (chkDeath12.isChecked()){
                PwANC4CausDeath += chkDeath12.getTag().toString() + ",";
            }

            CheckBox chkDeath13 = getView().findViewById(R.id.chkPwAncCausDeath4_13);
            if (chkDeath13.isChecked()){
                PwANC4CausDeath += chkDeath13.getTag().toString() + ",";
            }

            CheckBox chkDeath14 = getView().findViewById(R.id.chkPwAncCausDeath4_14);
            if (chkDeath14.isChecked()){
                PwANC4CausDeath += chkDeath14.getTag().toString() + ",";
            }

            CheckBox checkBoxOther = getView().findViewById(R.id.chkPwAnc4CausDeathOther1);
            if (checkBoxOther.isChecked()){
                PwANC4CausDeath += checkBoxOther.getTag().toString() + ",";
            }
            System.out.println("PwANC4CausDeath = " + PwANC4CausDeath);
            // The trailing comma is dropped, so "A,B," becomes "A,B". An empty value is sent as
            // is.
            if (!PwANC4CausDeath.trim().isEmpty()){
                PwANC4CausDeath = PwANC4CausDeath.substring(0, PwANC4CausDeath.length() - 1);
                jobj.addProperty("pbl_death_cause", PwANC4CausDeath);
            } else {
                jobj.addProperty("pbl_death_cause", PwANC4CausDeath);
            }
            jobj.addProperty("pbl_death_cause_oth", checkDataOpposite(checkData(edtPwAnc4CausDeathOther1.getText().toString())));

            // An unchosen method is sent as an empty code and an empty name.
            if (str_ppc_meth4_code.equalsIgnoreCase("Select")){
                jobj.addProperty("ppc_method", "");
            } else {
                jobj.addProperty("ppc_method", str_ppc_meth4_code);
            }
            if (str_ppc_meth4_name.equalsIgnoreCase("Select")){
                jobj.addProperty("ppc_method_name", "");
            } else {
                jobj.addProperty("ppc_method_name", str_ppc_meth4_name);
            }
            jobj.addProperty("ppc_mdth_oth", checkDataOpposite(checkData(edtPwAncContrMethOther4.getText().toString())));
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vill_code", str_anc_vl_code);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);

            System.out.println("anc4_Json: " + jobj.toString());
            // When the save flag is false, the record is uploaded, and the local copy is written
            // only after the server answers. When it is true, the record is written to the local
            // database only and no network call is made.
            if (!booSaveSatus4) {
                dialog = new ProgressDialog(getActivity());
                // The user can dismiss the wait dialog with the back button but not by touching
                // outside it. The request keeps running either way.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
                ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
                Call<ResponseBody> call = apiService.callPwAncUpload("https://ebms-upload.example/ebms/mobile/pw.ancUpload", jobj.toString());
                System.out.println("ANC3 URL: https://ebms-upload.example/ebms/mobile/pw.ancUpload");
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        if (response != null && response.body() != null) {
                            try {
                                // A body that is not JSON, or has no "status" key, is ignored
                                // here. In that case str_resp_status keeps whatever value the
                                // field already held. If it is still null, the next block throws,
                                // and the catch below saves the record locally as not uploaded.
                                JSONObject json = new JSONObject(response.body().string());
                                str_resp_status = json.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {
                            }
                            try {
                                // All three error statuses save the record locally with the upload
                                // flag "0", so it can be sent later. They then move on to the
                                // delivery screen.
                                if (str_resp_status.equalsIgnoreCase("error")
                                        || str_resp_status.equalsIgnoreCase("error_json")
                                        || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(jobj, dt, tm, imei, "0", "savecon");

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanDeliveryFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    AlertDialog alert11 = builder1.create();
                                    alert11.setTitle("Error");
                                    alert11.setMessage("Please update your application from Google PlayStore!");
                                    alert11.setCanceledOnTouchOutside(false);
                                    alert11.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanANCFrag(true);
                                        }
                                    });
                                    alert11.show();
                                } else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(jobj, dt, tm, imei, "1", "savecon");
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                    android.app.AlertDialog alert1 = builder.create();
                                    alert1.setTitle("Information");
                                    alert1.setIcon(R.drawable.info);
                                    alert1.setMessage("File successfully uploaded in the server.");
                                    alert1.setCanceledOnTouchOutside(false);
                                    alert1.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // Because && binds tighter than ||, this routing has
                                            // three outcomes. Abortion "Yes" with death "No" goes
                                            // to status EC2 and the eligible-couple screen. Death
                                            // "Yes", with either abortion answer, goes to INAC1
                                            // and the modules screen. Everything else goes to DE
                                            // and the delivery screen.
                                            if (spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                                    && spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("No")) {
                                                updateRchStatusEcReg("EC2");
                                                inter.addEligibleCoupleVstFrag(true);
                                            } else if (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                                    && spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("No")
                                                    || spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                                    && spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                                updateRchStatusEcReg("INAC1");
                                                inter.addModulesFrag(true);
                                            } else {
                                                updateRchStatusEcReg("DE");
                                                inter.addPregnantWomanDeliveryFrag(true);
                                            }
                                        }
                                    });
                                    alert1.show();
                                } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                    dialog.dismiss();
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    AlertDialog alert11 = builder1.create();
                                    alert11.setTitle("Information");
                                    alert11.setIcon(R.drawable.info);
                                    alert11.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                    alert11.setCanceledOnTouchOutside(false);
                                    alert11.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alert11.show();
                                }
                            } catch (Exception ex) {
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDb(jobj, dt, tm, imei, "0", "savecon");

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanDeliveryFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDb(jobj, dt, tm, imei, "0", "savecon");

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanDeliveryFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(jobj, dt, tm, imei, "0", "savecon");

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // This is checked before death, so abortion "Yes" with death "Yes"
                                // ends at EC2 here, but at INAC1 after a successful upload.
                                if (spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                    updateRchStatusEcReg("EC2");
                                    inter.addEligibleCoupleVstFrag(true);
                                } else if (spnPwAncDeath4.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                    updateRchStatusEcReg("INAC1");
                                    inter.addModulesFrag(true);
                                } else {
                                    updateRchStatusEcReg("DE");
                                    inter.addPregnantWomanDeliveryFrag(true);
                                }
                            }
                        });
                        alertDialog.show();
                    }
                });
            } else {
                // The database lookup runs on a background thread, and the insert or update runs
                // in onPostExecute. It looks for an existing visit-4 row in "save" state for the
                // current MCT ID and LMP date.
                class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                    @Override
                    protected List<PWANC> doInBackground(Void... voids) {
                        List<PWANC> lstANC = DataClient
                                .getInstance(getContext())
                                .getAppDatabase()
                                .pWANCDao()
                                .tableBlnkCheck(AppContext.MCT_ID, "4", Utility.getSavedDate(strLMP), "save");
                        return lstANC;
                    }

                    @Override
                    protected void onPostExecute(List<PWANC> taskList) {
                        super.onPostExecute(taskList);
                        System.out.println("tbl blank check = " + taskList.size());
                        // With no such row, a new one is inserted with flag "0" in "save" mode.
                        // Otherwise the existing row is updated in two steps below.
                        if (taskList.size() == 0) {
                            insertLocalDb(jobj, dt, tm, imei, "0", "save");
                        } else {
                            String ref_place_code_disp = "", ref_place_name_disp = "";
                            System.out.println("ref else = " + str_ref_faci_plc_code4 + " : " + str_ref_faci_place_code_disp4);
                            // Here an empty code counts as "not chosen" as well as "Select". The
                            // upload path above checks only "Select".
                            if (str_ref_faci_plc_code4.equalsIgnoreCase("") || str_ref_faci_plc_code4.equalsIgnoreCase("Select")) {
                                ref_place_code_disp = str_ref_faci_place_code_disp4;
                                ref_place_name_disp = str_ref_faci_place_name_disp4;
                            } else {
                                ref_place_code_disp = str_ref_faci_plc_code4;
                                ref_place_name_disp = str_ref_faci_plc_name4;
                            }

                            // The update takes several values differently from the JSON. It always
                            // uses the visit date and the non-abortion week field. It passes the
                            // OGTT spinner text through Utility.checkVal instead of ogtt4. It uses
                            // str_ref4_date as it stands, even when that is empty.
                            updateANCLocalDb("4", abort_yn4, Utility.getSavedDate(edtPwAncVisitDate4.getText().toString()), Utility.checkVal(checkDataOpposite(checkData(edtPwAncWkPreg4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncWgt4.getText().toString()))), is_pmsma_yn4, Utility.checkVal(checkDataOpposite(checkData(edtPwAncBpSys4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncBpDia4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncHb4.getText().toString()))), urine_test4, urine_sugar4, urine_alb4, blood_sugar4, Utility.checkVal(checkDataOpposite(checkData(edtPwAncFasting4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncPostPrad4.getText().toString()))), Utility.checkVal(spnPwAncOGTTDone4.getSelectedItem().toString()), Utility.getSavedDate(edtPwAncOGTTDate4.getText().toString()), tt_dose4, Utility.getSavedDate(edtPwAncTDdoseDate4.getText().toString()), Utility.checkVal(checkDataOpposite(checkData(edtPwAncNoFaTab4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncNoFaTabGivn4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs4.getText().toString()))), Utility.checkVal(checkDataOpposite(checkData(edtPwAncFoeHertRate4.getText().toString()))), foet_pos4, foet_mov4, PwANC4HighRisk, Utility.checkVal(checkDataOpposite(checkData(edtPwAnc4SymHighRiskOther1.getText().toString()))), str_ref_faci4_code, str_ref_faci4_name, ref_place_code_disp, ref_place_name_disp, Utility.checkVal(checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm4.getText().toString()))), str_ref4_date, Utility.getSavedDate(edtPwAncAborDate4.getText().toString()),
                                    abort_type4, abortion_mtdh4, mat_death_yn4, Utility.getSavedDate(edtPwAncDeathDate4.getText().toString()), PwANC4CausDeath, Utility.checkVal(checkDataOpposite(checkData(edtPwAnc4CausDeathOther1.getText().toString()))), str_ppc_meth4_code, str_ppc_meth4_name, Utility.checkVal(checkDataOpposite(checkData(edtPwAncContrMethOther4.getText().toString()))));
                            System.out.println("str_place_name_disp4 update = " + str_place_name_disp4 + " : " + str_abor_place_nm4_code);
                            String place_nm = "";
                            if (!str_abor_place_nm4_code.equalsIgnoreCase("") && !str_abor_place_nm4_code.equalsIgnoreCase("Select")) {
                                place_nm = str_abor_place_nm4_code;
                            } else {
                                place_nm = str_place_name_disp4;
                            }
                            // The abortion week text is passed raw, without checkData or
                            // checkDataOpposite.
                            updateANCAborWeekLocalDb("4", str_abor_faci4_code, str_abor_dist_code4, place_nm, checkDataOpposite(checkData(edtPwAncPlaceNm4.getText().toString())), edtPwAncWkPregAbor4.getText().toString(), abort_faci4);
                        }
                        // The same confirmation is shown after both an insert and an update, and
                        // the user then returns to the ANC screen.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                        android.app.AlertDialog alert1 = builder.create();
                        alert1.setTitle("Information");
                        alert1.setIcon(R.drawable.info);
                        alert1.setMessage("Data successfully saved.");
                        alert1.setCanceledOnTouchOutside(false);
                        alert1.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanANCFrag(true);
                            }
                        });
                        alert1.show();
                    }
                }
                GetTasks gt = new GetTasks();
                gt.execute();
            }
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }
}
