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
 * Fragment for the ANC form whose widgets and fields all carry the suffix 3. It either uploads the
 * form as JSON or saves it on the device, depending on booSaveSatus3.
 */
public class PregnantWomanANCUI extends Fragment {

    private HomeInterface inter;
    private ProgressDialog dialog = null;

    /**
     * str_resp_status is a field, not a local, so it keeps the last server status across uploads
     * until a new reply is parsed.
     */
    private String startTime,dateImei,fileId,str_resp_status,strUserId;

    /**
     * strLMP starts as "" and is part of the key used to find an existing local row, so it must be
     * set before a local save.
     */
    private String strLMP="",bk_code_sp,sc_code_sp,anm_code_sp,abort_yn3,abort_type3,abort_faci3,abortion_mtdh3,is_pmsma_yn3,mat_death_yn3,PwANC3CausDeath,ogtt3,tt_dose3,foet_pos3,foet_mov3,urine_test3,urine_sugar3,urine_alb3,blood_sugar3,PwANC3HighRisk;
    private String str_place_name_disp3,str_ref_faci_place_code_disp3,str_ref_faci_place_name_disp3,str_abor_faci3_code,str_abor_place_nm3_code,str_abor_dist_code3;
    private String str_ref_faci3_code,str_ref_faci3_name,str_ref_faci_plc_code3,str_ref_faci_plc_name3,str_ppc_meth3_code,str_ppc_meth3_name;
    /**
     * false sends the form to the server; true skips the network and only inserts or updates the
     * local row.
     */
    private boolean booSaveSatus3;

    private Context context;
    private Spinner spnPwAncFacility3, spnPwAncMethAbortn3, spnPwAncAborType3,spnPwAncAbortion3, spnPwAncDeath3, spnPwAncPMSMAVisit3, spnPwAncUrin3, spnPwAncUrinSug3, spnPwAncUrinAlb3, spnPwAncBldSugrTst3, spnPwAncOGTTDone3, spnPwAncTDdose3,spnPwAncFoePosi3, spnPwAncFoeMove3;
    private CheckBox chkPwAnc3CausDeathOther1;
    private CheckBox chkPwAncCausDeath3_14;
    private CheckBox chkPwAncCausDeath3_13;
    private CheckBox chkPwAncCausDeath3_12;
    private CheckBox chkPwAncCausDeath3_11;
    private CheckBox chkPwAncCausDeath3_10;
    private CheckBox chkPwAncCausDeath3_9;
    private CheckBox chkPwAncCausDeath3_8;
    private CheckBox chkPwAncCausDeath3_7;
    private CheckBox chkPwAncCausDeath3_6;
    private CheckBox chkPwAncCausDeath3_5;
    private CheckBox chkPwAncCausDeath3_4;
    private CheckBox chkPwAncCausDeath3_3;
    private CheckBox chkPwAncCausDeath3_2;
    private CheckBox chkPwAncCausDeath3_1;
    private CheckBox chkPwAnc3SymHighRiskOther1;
    private CheckBox chkPwAnc3SymHighRiskNone1;
    private CheckBox chkPwAnc3SymHighRisk7;
    private CheckBox chkPwAnc3SymHighRisk6;
    private CheckBox chkPwAnc3SymHighRisk5;
    private CheckBox chkPwAnc3SymHighRisk4;
    private CheckBox chkPwAnc3SymHighRisk3;
    private CheckBox chkPwAnc3SymHighRisk2;
    private CheckBox chkPwAnc3SymHighRisk1;

    private EditText edtPwAncSlNo3,edtPwAncVisitDate3,edtPwAncMothrName3, edtPwAncEDDdate3, edtPwAncLMPdate3, edtPwAncFinYear3, edtPwAncWkPreg3, edtPwAncPerd3, edtPwAncPlaceNm3, edtPwAncRefDate3, edtPwAncWgt3, edtPwAncBpSys3, edtPwAncBpDia3, edtPwAncHb3, edtPwAncFasting3, edtPwAncPostPrad3, edtPwAncOGTTDate3, edtPwAncTDdoseDate3, edtPwAncNoFaTab3, edtPwAncNoFaTabGivn3, edtPwAncFundlHghtSizeUtrs3, edtPwAncFoeHertRate3;
    private EditText edtPwAnc3SymHighRiskOther1,edtPwAncNmRefFaciPlaceNm3,edtPwAncAborDate3, edtPwAncWkPregAbor3, edtPwAncDeathDate3,edtPwAnc3CausDeathOther1,edtPwAncContrMethOther3,edtPwAncRegDate3;

    /**
     * Builds one JSON object from the form and then takes one of two paths. The upload path stores
     * the object locally in every outcome except "old_apk" and "data_exist": flag "1" on "done",
     * flag "0" on any failure. The local path inserts or updates a "save" row. Any exception
     * thrown while building goes to the outer catch, which only writes an exception file and shows
     * no dialog.
     */
    private void uploadDataWebANC3() {

        // FILE_NAME is refreshed before the parse below, so it is the fallback whenever dateImei
        // is null.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // The name must contain at least two underscores. With fewer, substring gets -1 from
        // indexOf and throws, which aborts the whole method into the outer catch.
        String st=dateImei;
        if(dateImei==null)
            st = AppContext.FILE_NAME;
        // Split on the first two underscores. For example, "A_B_C_D" gives imei "A", date "B" and
        // time "C_D", because time keeps everything after the second underscore.
        String imei = st.substring(0, st.indexOf("_"));
        st = st.substring(st.indexOf("_") + 1, st.length());
        String date = st.substring(0, st.indexOf("_"));
        st = st.substring(st.indexOf("_") + 1, st.length());
        String time = st.substring(0, st.length());
        try {
            JsonObject jobj = new JsonObject();

            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", date);
            jobj.addProperty("obj_time", time);
            jobj.addProperty("obj_imei", imei);
            jobj.addProperty("anc_vis_no",checkDataOpposite(checkData(edtPwAncPerd3.getText().toString())));
            jobj.addProperty("mct_id",AppContext.MCT_ID);
            jobj.addProperty("sl_no",checkDataOpposite(checkData(edtPwAncSlNo3.getText().toString())));
            jobj.addProperty("pw_reg_dt",Utility.getSavedDate(edtPwAncRegDate3.getText().toString()));
            jobj.addProperty("pw_name",checkDataOpposite(checkData(edtPwAncMothrName3.getText().toString())));
            jobj.addProperty("anm_id",anm_code_sp);
            jobj.addProperty("asha_id",str_anc_asha_code);
            jobj.addProperty("lmp_dt",Utility.getSavedDate(edtPwAncLMPdate3.getText().toString()));
            jobj.addProperty("fin_yr_lmp",checkDataOpposite(checkData(edtPwAncFinYear3.getText().toString())));
            jobj.addProperty("edd_dt",Utility.getSavedDate(edtPwAncEDDdate3.getText().toString()));
            // "Select" is the unpicked spinner placeholder and is sent as "". All of the *_code
            // and *_name strings compared this way must be non-null, or equalsIgnoreCase throws
            // into the outer catch.
            if(str_abor_faci3_code.equalsIgnoreCase("Select")){
                jobj.addProperty("anc_faci_type","");
            }else{
                jobj.addProperty("anc_faci_type",str_abor_faci3_code);
            }
            System.out.println("str_abor_place_nm3_code = "+str_abor_place_nm3_code);
            // With no place picked, the place shown on screen (str_place_name_disp3) is sent
            // instead of an empty value.
            if(str_abor_place_nm3_code.equalsIgnoreCase("Select")){
                jobj.addProperty("anc_plc_nm",str_place_name_disp3);
            }else{
                jobj.addProperty("anc_plc_nm",str_abor_place_nm3_code);
            }
            jobj.addProperty("anc_plcnm_oth",checkDataOpposite(checkData(edtPwAncPlaceNm3.getText().toString())));
            // Anything but "Yes", including the placeholder, becomes "0".
            abort_yn3 = spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            jobj.addProperty("abort_yn", abort_yn3);
            jobj.addProperty("abort_dt",Utility.getSavedDate(edtPwAncAborDate3.getText().toString()));
            // These label-to-code mappings send "0" for any label they do not list, including the
            // placeholder.
            abort_type3 = spnPwAncAborType3.getSelectedItem().toString().equalsIgnoreCase("Induced") ? "5" : spnPwAncAborType3.getSelectedItem().toString().equalsIgnoreCase("Spontaneous") ? "6" : "0";
            jobj.addProperty("abort_type",abort_type3);
            abort_faci3 = spnPwAncFacility3.getSelectedItem().toString().equalsIgnoreCase("Govt. Hospital") ? "1" : spnPwAncFacility3.getSelectedItem().toString().equalsIgnoreCase("Pvt. Hospital") ? "2" : "0";
            jobj.addProperty("abort_faci",abort_faci3);
            // Only an explicit "No" uses the ordinary week field. "Yes" or the placeholder sends
            // the week entered in the abortion section.
            if(spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("No")) {
                jobj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPreg3.getText().toString())));
            }else {
                jobj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPregAbor3.getText().toString())));
            }
            // Unlike the other mappings, an unlisted method is sent as "" rather than "0".
            abortion_mtdh3 = spnPwAncMethAbortn3.getSelectedItem().toString().equalsIgnoreCase("MMA") ? "1" : spnPwAncMethAbortn3.getSelectedItem().toString().equalsIgnoreCase("MVA") ? "2" : spnPwAncMethAbortn3.getSelectedItem().toString().equalsIgnoreCase("EVA") ? "3" : spnPwAncMethAbortn3.getSelectedItem().toString().equalsIgnoreCase("Other") ? "99" : "";
            jobj.addProperty("abortion_mtdh",abortion_mtdh3);
            is_pmsma_yn3 = spnPwAncPMSMAVisit3.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "Y" : spnPwAncPMSMAVisit3.getSelectedItem().toString().equalsIgnoreCase("No") ? "N" : "";
            jobj.addProperty("is_pmsma_yn",is_pmsma_yn3);
            // anc_date is chosen in priority order: abortion date if abortion is "Yes", else death
            // date if death is "Yes", else the visit date.
            if (spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("anc_date",Utility.getSavedDate(edtPwAncAborDate3.getText().toString()));
            } else if (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncDeathDate3.getText().toString()));
            } else {
                jobj.addProperty("anc_date", Utility.getSavedDate(edtPwAncVisitDate3.getText().toString()));
            }
            jobj.addProperty("pw_wgt",checkDataOpposite(checkData(edtPwAncWgt3.getText().toString())));
            jobj.addProperty("pw_bp_sys",checkDataOpposite(checkData(edtPwAncBpSys3.getText().toString())));
            jobj.addProperty("pw_bp_dias",checkDataOpposite(checkData(edtPwAncBpDia3.getText().toString())));
            jobj.addProperty("hb",checkDataOpposite(checkData(edtPwAncHb3.getText().toString())));
            urine_test3 = spnPwAncUrin3.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : spnPwAncUrin3.getSelectedItem().toString().equalsIgnoreCase("Not done") ? "2" : "0";
            jobj.addProperty("urine_test",urine_test3);
            // Every label other than "Absent", including the placeholder, is sent as "P". The same
            // rule applies to albumin below.
            urine_sugar3 = spnPwAncUrinSug3.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "N" : "P";
            jobj.addProperty("urine_sugar",urine_sugar3);
            urine_alb3 = spnPwAncUrinAlb3.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "N" : "P";
            jobj.addProperty("urine_alb",urine_alb3);
            blood_sugar3 = spnPwAncBldSugrTst3.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : spnPwAncBldSugrTst3.getSelectedItem().toString().equalsIgnoreCase("Not done") ? "2" : "0";
            jobj.addProperty("blood_sugar",blood_sugar3);
            jobj.addProperty("fasting",checkDataOpposite(checkData(edtPwAncFasting3.getText().toString())));
            jobj.addProperty("post_prandial",checkDataOpposite(checkData(edtPwAncPostPrad3.getText().toString())));
            // The label itself is sent, not a numeric code. Anything other than "1st" or "2nd"
            // becomes "".
            ogtt3 = spnPwAncOGTTDone3.getSelectedItem().toString().equalsIgnoreCase("1st") ? "1st" : spnPwAncOGTTDone3.getSelectedItem().toString().equalsIgnoreCase("2nd") ? "2nd" : "";
            jobj.addProperty("ogtt",ogtt3);
            // A non-empty str_ogtt3_date is sent as it is and takes precedence over the date typed
            // in the field. The TD and referral dates below follow the same rule.
            if(str_ogtt3_date.equalsIgnoreCase("")){
                jobj.addProperty("ogtt_date",Utility.getSavedDate(edtPwAncOGTTDate3.getText().toString()));
            }else{
                jobj.addProperty("ogtt_date",str_ogtt3_date);
            }
            // Unlisted doses become "0".
            tt_dose3 = spnPwAncTDdose3.getSelectedItem().toString().equalsIgnoreCase("TD1") ? "13" : spnPwAncTDdose3.getSelectedItem().toString().equalsIgnoreCase("TD2") ? "14" : spnPwAncTDdose3.getSelectedItem().toString().equalsIgnoreCase("TDB") ? "17" : "0";
            jobj.addProperty("tt_dose",tt_dose3);
            if(str_tdtt3_date.equalsIgnoreCase("")){
                jobj.addProperty("tt_date", Utility.getSavedDate(edtPwAncTDdoseDate3.getText().toString()));
            }else{
                jobj.addProperty("tt_date", str_tdtt3_date);
            }
            jobj.addProperty("no_folic_acid",checkDataOpposite(checkData(edtPwAncNoFaTab3.getText().toString())));
            jobj.addProperty("no_ifa_tab",checkDataOpposite(checkData(edtPwAncNoFaTabGivn3.getText().toString())));
            jobj.addProperty("uterus_size",checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs3.getText().toString())));
            jobj.addProperty("foet_hrt_rate",checkDataOpposite(checkData(edtPwAncFoeHertRate3.getText().toString())));
            foet_pos3 = spnPwAncFoePosi3.getSelectedItem().toString().equalsIgnoreCase("Vertical/Head") ? "1" : spnPwAncFoePosi3.getSelectedItem().toString().equalsIgnoreCase("Transverse/Longitudinal") ? "2" : "0";
            jobj.addProperty("foet_pos",foet_pos3);
            foet_mov3 = spnPwAncFoeMove3.getSelectedItem().toString().equalsIgnoreCase("Normal") ? "1" : spnPwAncFoeMove3.getSelectedItem().toString().equalsIgnoreCase("Increased") ? "2" : spnPwAncFoeMove3.getSelectedItem().toString().equalsIgnoreCase("Decreased") ? "3" : spnPwAncFoeMove3.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "4" : "0";
            jobj.addProperty("foet_mov",foet_mov3);

            // These locals shadow the CheckBox fields of the same name. getView() is null once the
            // fragment's view is gone, and the resulting exception ends in the outer catch.
            CheckBox chkPwAnc3SymHighRisk1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk1);
            if (chkPwAnc3SymHighRisk1.isChecked()) {
                // PwANC3HighRisk is appended to, never reset in this method, so it must hold the
                // intended starting text before each call. Each checked box adds its tag followed
                // by a comma, in box order.
                PwANC3HighRisk += chkPwAnc3SymHighRisk1.getTag().toString() + ",";
            }
            CheckBox chkPwAnc3SymHighRisk2 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk2);
            if (chkPwAnc3SymHighRisk2.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRisk2.getTag().toString() + ",";
            }
            CheckBox chkPwAnc3SymHighRisk3 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk3);
            if (chkPwAnc3SymHighRisk3.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRisk3.getTag().toString() + ",";
            }
            CheckBox chkPwAnc3SymHighRisk4 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk4);
            if (chkPwAnc3SymHighRisk4.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRisk4.getTag().toString() + ",";
            }
            CheckBox chkPwAnc3SymHighRisk5 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk5);
            if (chkPwAnc3SymHighRisk5.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRisk5.getTag().toString() + ",";
            }
            CheckBox chkPwAnc3SymHighRisk6 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk6);
            if (chkPwAnc3SymHighRisk6.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRisk6.getTag().toString() + ",";
            }
            CheckBox chkPwAnc3SymHighRisk7 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRisk7);
            if (chkPwAnc3SymHighRisk7.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRisk7.getTag().toString() + ",";
            }

            CheckBox chkPwAnc3SymHighRiskNone1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRiskNone1);
            if (chkPwAnc3SymHighRiskNone1.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRiskNone1.getTag().toString() + ",";
            }

            CheckBox chkPwAnc3SymHighRiskOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3SymHighRiskOther1);
            if (chkPwAnc3SymHighRiskOther1.isChecked()) {
                PwANC3HighRisk += chkPwAnc3SymHighRiskOther1.getTag().toString() + ",";
            }
            System.out.println("PwANC3HighRisk = "+PwANC3HighRisk);
            // Drops the trailing comma. For example, checked boxes tagged a and c build "a,c,",
            // and "a,c" is sent. An empty string is sent unchanged.
            if(!PwANC3HighRisk.trim().isEmpty()) {
                // The trimmed value stays in the field and is what the local update below stores.
                PwANC3HighRisk = PwANC3HighRisk.substring(0, PwANC3HighRisk.length() - 1);
                jobj.addProperty("high_risk", PwANC3HighRisk);
            }else{
                jobj.addProperty("high_risk", PwANC3HighRisk);
            }
            jobj.addProperty("high_risk_oth",checkDataOpposite(checkData(edtPwAnc3SymHighRiskOther1.getText().toString())));
            // An unpicked referral facility is sent as "0", while its name is sent as "".
            if(str_ref_faci3_code.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_faci","0");
            }else{
                jobj.addProperty("ref_faci",str_ref_faci3_code);
            }
            if(str_ref_faci3_name.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_faci_name","");
            }else{
                jobj.addProperty("ref_faci_name",str_ref_faci3_name);
            }
            if(str_ref_faci_plc_code3.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_plc_nm",str_ref_faci_place_code_disp3);
            }else{
                jobj.addProperty("ref_plc_nm",str_ref_faci_plc_code3);
            }
            if(str_ref_faci_plc_name3.equalsIgnoreCase("Select")){
                jobj.addProperty("ref_plc_nm_name","");
            }else{
                jobj.addProperty("ref_plc_nm_name",str_ref_faci_plc_name3);
            }

            jobj.addProperty("ref_plc_nm_oth",checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm3.getText().toString())));
            if(str_ref3_date.equalsIgnoreCase("")){
                jobj.addProperty("ref_dt",Utility.getSavedDate(edtPwAncRefDate3.getText().toString()));
            }else{
                jobj.addProperty("ref_dt",str_ref3_date);
            }
            // Anything but "Yes" becomes "0".
            mat_death_yn3 = spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            jobj.addProperty("mat_death_yn",mat_death_yn3);
            jobj.addProperty("death_dt",Utility.getSavedDate(edtPwAncDeathDate3.getText().toString()));

            CheckBox chkPwAncCausDeath3_1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_1);
            if (chkPwAncCausDeath3_1.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_1.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_2 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_2);
            if (chkPwAncCausDeath3_2.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_2.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_3 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_3);
            if (chkPwAncCausDeath3_3.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_3.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_4 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_4);
            if (chkPwAncCausDeath3_4.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_4.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_5 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_5);
            if (chkPwAncCausDeath3_5.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_5.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_6 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_6);
            if (chkPwAncCausDeath3_6.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_6.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_7 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_7);
            if (chkPwAncCausDeath3_7.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_7.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_8 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_8);
            if (chkPwAncCausDeath3_8.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_8.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_9 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_9);
            if (chkPwAncCausDeath3_9.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_9.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_10 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_10);
            if (chkPwAncCausDeath3_10.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_10.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_11 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_11);
            if (chkPwAncCausDeath3_11.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_11.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_12 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_12);
            if (chkPwAncCausDeath3_12.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_12.getTag().toString() + ",";
            }
            CheckBox chkPwAncCausDeath3_13 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_13);
            if (chkPwAncCausDeath3_13.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_13.getTag().toString() + ",";
            }

            CheckBox chkPwAncCausDeath3_14 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath3_14);
            if (chkPwAncCausDeath3_14.isChecked()) {
                PwANC3CausDeath += chkPwAncCausDeath3_14.getTag().toString() + ",";
            }

            CheckBox chkPwAnc3CausDeathOther1 = (CheckBox) getView().findViewById(R.id.chkPwAnc3CausDeathOther1);
            if (chkPwAnc3CausDeathOther1.isChecked()) {
                PwANC3CausDeath += chkPwAnc3CausDeathOther1.getTag().toString() + ",";
            }
            System.out.println("PwANC3CausDeath = "+PwANC3CausDeath);
            // Same trailing-comma trim as for high risk. For example, "x,y," becomes "x,y".
            if(!PwANC3CausDeath.trim().isEmpty()) {
                PwANC3CausDeath = PwANC3CausDeath.substring(0, PwANC3CausDeath.length() - 1);
                jobj.addProperty("pbl_death_cause", PwANC3CausDeath);
            }else{
                jobj.addProperty("pbl_death_cause", PwANC3CausDeath);
            }
            jobj.addProperty("pbl_death_cause_oth",checkDataOpposite(checkData(edtPwAnc3CausDeathOther1.getText().toString())));
            // An unpicked contraception method sends "" for both the code and the name.
            if(str_ppc_meth3_code.equalsIgnoreCase("Select")){
                jobj.addProperty("ppc_method","");
            }else{
                jobj.addProperty("ppc_method",str_ppc_meth3_code);
            }
            if(str_ppc_meth3_name.equalsIgnoreCase("Select")){
                jobj.addProperty("ppc_method_name","");
            }else{
                jobj.addProperty("ppc_method_name",str_ppc_meth3_name);
            }
            jobj.addProperty("ppc_mdth_oth",checkDataOpposite(checkData(edtPwAncContrMethOther3.getText().toString())));

            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vill_code", str_anc_vl_code);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);

            System.out.println("anc3_Json: "+jobj.toString());

            // The upload path. Every reply and failure branch must dismiss this dialog itself.
            if(!booSaveSatus3) {
                // Touching outside does not close the dialog, but the back button can.
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
                Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwAncUpload("https://portal.example/ebms/mobile/pw.ancUpload", jobj.toString());

                System.out.println("ANC3 URL: https://portal.example/ebms/mobile/pw.ancUpload");
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                try {
                                    // The body stream can be read only once. If the reply is not
                                    // JSON or has no "status", the exception is swallowed and
                                    // str_resp_status keeps its earlier value.
                                    JSONObject jsonRESULTS = new JSONObject(response.body().string());
                                    str_resp_status = jsonRESULTS.getString("status");
                                    System.out.println("1.... " + str_resp_status);
                                } catch (Exception e) {
                                    // an unreadable reply leaves the previous status in place
                                }
                                try {
                                    // If no status has ever been parsed, str_resp_status is null
                                    // here. The NullPointerException is caught below and treated
                                    // like a failed upload.
                                    if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        // Error statuses keep the record on the device with flag
                                        // "0". OK then always opens the delivery form, whatever
                                        // the abortion and death answers were, and no status
                                        // update is made.
                                        insertLocalDb(jobj, date, time, imei, "0", "savecon");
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
                                    }else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Error");
                                        alertDialog.setMessage("Please update your application from Google PlayStore!");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanANCFrag(true);

                                            }
                                        });
                                        alertDialog.show();
                                    }else if (str_resp_status.equalsIgnoreCase("done")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        insertLocalDb(jobj, date, time, imei, "1", "savecon");

                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("File successfully uploaded in the server.");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                // Routing after success. Abortion "Yes" with death
                                                // "No" sets EC2 and opens the eligible-couple visit.
                                                // Death "Yes" with abortion "Yes" or "No" sets INAC1
                                                // and opens the module list. Every other combination
                                                // sets DE and opens the delivery form.
                                                if (spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes") && spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("No")) {
                                                    updateRchStatusEcReg("EC2");
                                                    inter.addEligibleCoupleVstFrag(true);
                                                } else if ((spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes")&& spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("No")) || (spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes")&& spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes"))) {
                                                    updateRchStatusEcReg("INAC1");
                                                    inter.addModulesFrag(true);
                                                }else {
                                                    updateRchStatusEcReg("DE");
                                                    inter.addPregnantWomanDeliveryFrag(true);
                                                }
                                            }
                                        });
                                        alertDialog.show();
                                    }else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                        dialog.dismiss();

                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addModulesFrag(true);
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                } catch (Exception e2) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(jobj, date, time, imei, "0", "savecon");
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
                                insertLocalDb(jobj, date, time, imei, "0", "savecon");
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
                            insertLocalDb(jobj, date, time, imei, "0", "savecon");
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
                        insertLocalDb(jobj, date, time, imei, "0", "savecon");
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                                // Abortion "Yes" is checked first, so it wins over death "Yes". In
                                // the success branch, abortion and death both "Yes" goes to INAC1
                                // instead.
                                if (spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                    updateRchStatusEcReg("EC2");
                                    inter.addEligibleCoupleVstFrag(true);
                                } else if (spnPwAncDeath3.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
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
            }else{
                // The local-save path. The database lookup runs in doInBackground, off the UI
                // thread, and the dialogs are built in onPostExecute.
                class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                    @Override
                    protected List<PWANC> doInBackground(Void... voids) {
                        // Looks for an existing row keyed on MCT_ID, "3", the formatted LMP date
                        // and status "save". An empty result means insert, and anything else means
                        // update.
                        List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().tableBlnkCheck(AppContext.MCT_ID, "3", Utility.getSavedDate(strLMP), "save");
                        return taskList;
                    }
                    @Override
                    protected void onPostExecute(List<PWANC> tasks) {
                        super.onPostExecute(tasks);
                        System.out.println("tbl blank check = "+tasks.size());
                        // New record: inserted with flag "0" and status "save", the same flag the
                        // upload path uses for failures.
                        if(tasks.size()==0){
                            System.out.println("if..............");
                            insertLocalDb(jobj, date, time, imei, "0","save");
                        }else{
                            String strRefFaciPlc = "",strRefFaciPlcName="",strAborPlcNm="";
                            System.out.println("ref else = "+str_ref_faci_plc_code3+" : "+str_ref_faci_place_code_disp3);
                            // This path also treats "" as unpicked, while the upload path checks
                            // only "Select". Either value falls back to the place code and name
                            // shown on screen.
                            if(str_ref_faci_plc_code3.equalsIgnoreCase("")||str_ref_faci_plc_code3.equalsIgnoreCase("Select")){
                                strRefFaciPlc = str_ref_faci_place_code_disp3 ;
                                strRefFaciPlcName = str_ref_faci_place_name_disp3 ;
                            }else{
                                strRefFaciPlc = str_ref_faci_plc_code3;
                                strRefFaciPlcName = str_ref_faci_plc_name3;
                            }
                            // The values are re-read from the widgets, except for the codes
                            // computed above. PwANC3HighRisk and PwANC3CausDeath are stored as
                            // already trimmed, and str_ref3_date is stored as it is.
                            updateANCLocalDb("3",abort_yn3, Utility.getSavedDate(edtPwAncVisitDate3.getText().toString()), checkDataOpposite(checkData(edtPwAncWkPreg3.getText().toString())), checkDataOpposite(checkData(edtPwAncWgt3.getText().toString())), is_pmsma_yn3, checkDataOpposite(checkData(edtPwAncBpSys3.getText().toString())), checkDataOpposite(checkData(edtPwAncBpDia3.getText().toString())), checkDataOpposite(checkData(edtPwAncHb3.getText().toString())), urine_test3, urine_sugar3, urine_alb3, blood_sugar3, checkDataOpposite(checkData(edtPwAncFasting3.getText().toString())), checkDataOpposite(checkData(edtPwAncPostPrad3.getText().toString())), spnPwAncOGTTDone3.getSelectedItem().toString(),Utility.getSavedDate(edtPwAncOGTTDate3.getText().toString()), tt_dose3, Utility.getSavedDate(edtPwAncTDdoseDate3.getText().toString()), checkDataOpposite(checkData(edtPwAncNoFaTab3.getText().toString())), checkDataOpposite(checkData(edtPwAncNoFaTabGivn3.getText().toString())), checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs3.getText().toString())), checkDataOpposite(checkData(edtPwAncFoeHertRate3.getText().toString())), foet_pos3, foet_mov3, PwANC3HighRisk, checkDataOpposite(checkData(edtPwAnc3SymHighRiskOther1.getText().toString())), str_ref_faci3_code,str_ref_faci3_name , strRefFaciPlc, strRefFaciPlcName, checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm3.getText().toString())), str_ref3_date,Utility.getSavedDate(edtPwAncAborDate3.getText().toString()), abort_type3, abortion_mtdh3, mat_death_yn3, Utility.getSavedDate(edtPwAncDeathDate3.getText().toString()), PwANC3CausDeath, checkDataOpposite(checkData(edtPwAnc3CausDeathOther1.getText().toString())), str_ppc_meth3_code,str_ppc_meth3_name, checkDataOpposite(checkData(edtPwAncContrMethOther3.getText().toString())));

                            System.out.println("str_place_name_disp3 update = "+str_place_name_disp3+" : "+str_abor_place_nm3_code);
                            // The abortion place falls back to the displayed place when it is
                            // empty or "Select", just like the referral place above.
                            if((str_abor_place_nm3_code.equalsIgnoreCase("")||str_abor_place_nm3_code.equalsIgnoreCase("Select"))){
                                strAborPlcNm = str_place_name_disp3 ;
                            }else{
                                strAborPlcNm = str_abor_place_nm3_code;
                            }
                            // The abortion week is passed as raw field text, without going through
                            // checkData or checkDataOpposite like the other fields.
                            updateANCAborWeekLocalDb("3",str_abor_faci3_code,str_abor_dist_code3,strAborPlcNm,checkDataOpposite(checkData(edtPwAncPlaceNm3.getText().toString())),edtPwAncWkPregAbor3.getText().toString(),abort_faci3);
                        }
                        // The same confirmation is shown after both an insert and an update, and
                        // OK reopens this ANC form.
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data successfully saved.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanANCFrag(true);

                            }
                        });
                        alertDialog.show();
                    }
                }
                GetTasks gt = new GetTasks();
                gt.execute();

            }



        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            String fileName = getLogFileName();
            // Records the line of the innermost stack frame only.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, fileName, this.getClass().getName());
        }
    }

}
