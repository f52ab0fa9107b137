package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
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
 * Fragment for a pregnant woman's ANC visit. It turns the form into one JSON record and either
 * uploads it, keeping a local copy, or saves it only on the device.
 */
public class PregnantWomanANCUI extends Fragment {

    private Context context;

    private HomeInterface inter;

    private ProgressDialog dialog = null;
    private String bk_code_sp,sc_code_sp,anm_code_sp;


    private EditText edtPwAncSlNo1, edtPwAncMothrName1,
            edtPwAncLMPdate1,edtPwAncFinYear1,edtPwAncEDDdate1,edtPwAncAborDate1,
            edtPwAncWkPreg1,edtPwAncWkPregAbor1,edtPwAncVisitDate1,edtPwAncWgt1,edtPwAncBpSys1,
            edtPwAncBpDia1,edtPwAncHb1,edtPwAncFasting1, edtPwAncPostPrad1,edtPwAncOGTTDate1,
            edtPwAncTDdoseDate1, edtPwAncFundlHghtSizeUtrs1,
            edtPwAncPerd1,edtPwAncFoeHertRate1,edtPwAncSymHighRiskOther1,
            edtPwAncRefDate1,edtPwAncDeathDate1,edtPwAncCausDeathOther1,edtPwAncContrMethOther1,
            edtPwAncPlaceNm1,edtPwAncNmRefFaciPlaceNm1, edtPwAncRegDate1,edtPwAncNoFaTab1,edtPwAncNoFaTabGivn1,edtPwAncPlaceNm1_disp;

    private Spinner spnPwAncAbortion1,spnPwAncAborType1,spnPwAncFacility1,spnPwAncMethAbortn1,spnPwAncPMSMAVisit1,spnPwAncUrin1,
            spnPwAncUrinSug1,spnPwAncUrinAlb1,spnPwAncBldSugrTst1,spnPwAncOGTTDone1,spnPwAncTDdose1,spnPwAncFoePosi1,
    spnPwAncFoeMove1,spnPwAncDeath1;

    private CheckBox chkPwAncCausDeath1_1, chkPwAncCausDeath1_2, chkPwAncCausDeath1_3,
            chkPwAncCausDeath1_4, chkPwAncCausDeath1_5, chkPwAncCausDeath1_6,
            chkPwAncCausDeath1_7, chkPwAncCausDeath1_8, chkPwAncCausDeath1_9,
            chkPwAncCausDeath1_10, chkPwAncCausDeath1_11, chkPwAncCausDeath1_12,
            chkPwAncCausDeath1_13, chkPwAncCausDeath1_14,chkPwAncCausDeathOther1;
    private CheckBox chkPwAncSymHighRisk1, chkPwAncSymHighRisk2, chkPwAncSymHighRisk3,
            chkPwAncSymHighRisk4, chkPwAncSymHighRisk5, chkPwAncSymHighRisk6,
            chkPwAncSymHighRisk7, chkPwAncSymHighRiskNone1,chkPwAncSymHighRiskOther1;

    private String abort_yn1, abort_type1,abort_faci1,abortion_mtdh1,is_pmsma_yn1,urine_test1,mat_death_yn1, urine_sugar1,urine_alb1,
            PwANC1HighRisk,PwANC1CausDeath,ogtt1,tt_dose1,foet_pos1,foet_mov1,
            blood_sugar1;
    private String str_abor_faci1_code,str_abor_place_nm1_code,str_abor_dist_code1,
            str_ref_faci1_code,str_ref_faci1_name, str_ref_faci_plc_code1,str_ref_faci_plc_name1,str_ppc_meth1_name,str_ppc_meth1_code;


    private String str_place_name_disp1, str_ref_faci_place_code_disp1, str_ref_faci_place_name_disp1;


    /**
     * Chooses between uploading now (false) and saving locally only (true).
     */
    private boolean booSaveSatus1;

    /**
     * Last status read from the server. It is kept across calls.
     */
    private String str_resp_status;


    private String fileId;
    private String dateImei;

    /**
     * strLMP starts as an empty string and is the date used to find an existing local row.
     */
    private String strUserId,strLMP ="";
    private String startTime;





    /**
     * Builds the ANC visit record from the form. Spinner labels become codes and placeholders
     * become defaults. The record is then uploaded or saved locally, according to booSaveSatus1.
     * After the user confirms the result, navigation goes through inter.
     */
    private void uploadDataWebANC1() {

        // The new file name is also published in AppContext.FILE_NAME, so other code reading it
        // sees this attempt.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        // The local dateImei shadows the field. When the field is null, the file name just
        // generated is parsed instead.
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }

        // dateImei must have the form imei_date_time. Text before the first underscore is the
        // IMEI, text between the first and second underscore is the date, and the rest is the
        // time. For "A_B_C_D" this gives imei "A", date "B" and time "C_D". These steps run before
        // the try, so a value with fewer than two underscores throws
        // StringIndexOutOfBoundsException out of this method.
        String imeiNo = dateImei.substring(0, dateImei.indexOf("_"));

        String startDateTime = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());

        String date = startDateTime.substring(0, startDateTime.indexOf("_"));

        startDateTime = startDateTime.substring(startDateTime.indexOf("_") + 1, startDateTime.length());

        String time = startDateTime.substring(0, startDateTime.length());

        try {

            // date, time, imeiNo and jObj are read inside the callbacks and the local task below,
            // so they must stay effectively final. startDateTime is reassigned, so it cannot be
            // used there.
            JsonObject jObj = new JsonObject();
            jObj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jObj.addProperty("file_id", fileId);
            jObj.addProperty("obj_dt", date);
            jObj.addProperty("obj_time", time);
            jObj.addProperty("obj_imei", imeiNo);


            jObj.addProperty("anc_vis_no", checkDataOpposite(checkData(edtPwAncPerd1.getText().toString())));
            jObj.addProperty("mct_id", AppContext.MCT_ID);
            jObj.addProperty("sl_no", checkDataOpposite(checkData(edtPwAncSlNo1.getText().toString())));
            jObj.addProperty("pw_reg_dt", Utility.getSavedDate(edtPwAncRegDate1.getText().toString()));
            jObj.addProperty("pw_name", checkDataOpposite(checkData(edtPwAncMothrName1.getText().toString())));

            jObj.addProperty("anm_id", anm_code_sp);
            jObj.addProperty("asha_id", str_anc_asha_code);

            jObj.addProperty("lmp_dt", Utility.getSavedDate(edtPwAncLMPdate1.getText().toString()));
            jObj.addProperty("fin_yr_lmp", checkDataOpposite(checkData(edtPwAncFinYear1.getText().toString())));
            jObj.addProperty("edd_dt", Utility.getSavedDate(edtPwAncEDDdate1.getText().toString()));

            // "Select" is the spinner placeholder and becomes an empty string. A null code throws
            // and lands in the outer catch, so these fields must be set before this method runs.
            if (str_abor_faci1_code.equalsIgnoreCase("Select"))
                jObj.addProperty("anc_faci_type", "");
            else
                jObj.addProperty("anc_faci_type", str_abor_faci1_code);

            System.out.println("str_abor_place_nm1_code = "+str_abor_place_nm1_code);

            // A placeholder place code falls back to the value shown in the display field, not to
            // an empty string.
            if(str_abor_place_nm1_code.equalsIgnoreCase("Select"))
                jObj.addProperty("anc_plc_nm", str_place_name_disp1);
            else
                jObj.addProperty("anc_plc_nm", str_abor_place_nm1_code);

            jObj.addProperty("anc_plcnm_oth", checkDataOpposite(checkData(edtPwAncPlaceNm1.getText().toString())));

            // Only "Yes" gives "1"; the placeholder counts as "0".
            abort_yn1 = spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            jObj.addProperty("abort_yn", abort_yn1);


            jObj.addProperty("abort_dt", Utility.getSavedDate(edtPwAncAborDate1.getText().toString()));

            // Labels map to fixed codes; any other selection is "0".
            abort_type1 = spnPwAncAborType1.getSelectedItem().toString().equalsIgnoreCase("Induced") ? "5" :
                    spnPwAncAborType1.getSelectedItem().toString().equalsIgnoreCase("Spontaneous") ? "6" : "0";

            jObj.addProperty("abort_type", abort_type1);


            abort_faci1 = spnPwAncFacility1.getSelectedItem().toString().equalsIgnoreCase("Govt. Hospital") ? "1" :
                    spnPwAncFacility1.getSelectedItem().toString().equalsIgnoreCase("Pvt. Hospital") ? "2" : "0";
            jObj.addProperty("abort_faci", abort_faci1);

            // Only an explicit "No" takes the ordinary pregnancy week. "Yes" or any other
            // selection takes the week entered for the abortion.
            if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("No"))
                jObj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPreg1.getText().toString())));
            else
                jObj.addProperty("preg_week", checkDataOpposite(checkData(edtPwAncWkPregAbor1.getText().toString())));

            // Labels map to fixed codes, but an unmatched selection is sent as "" rather than "0".
            abortion_mtdh1 = spnPwAncMethAbortn1.getSelectedItem().toString().equalsIgnoreCase("MMA") ? "1" :
                    spnPwAncMethAbortn1.getSelectedItem().toString().equalsIgnoreCase("MVA") ? "2" :
                            spnPwAncMethAbortn1.getSelectedItem().toString().equalsIgnoreCase("EVA") ? "3" :
                                    spnPwAncMethAbortn1.getSelectedItem().toString().equalsIgnoreCase("Other") ? "99" : "";

            jObj.addProperty("abortion_mtdh", abortion_mtdh1);

            // "Yes" and "No" become "Y" and "N"; anything else is empty.
            is_pmsma_yn1 = spnPwAncPMSMAVisit1.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "Y" :
                    spnPwAncPMSMAVisit1.getSelectedItem().toString().equalsIgnoreCase("No") ? "N" : "";

            jObj.addProperty("is_pmsma_yn", is_pmsma_yn1);


            // anc_date uses the abortion date first, then the death date, and only then the visit
            // date.
            if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                jObj.addProperty("anc_date", Utility.getSavedDate(edtPwAncAborDate1.getText().toString()));
            else if (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes"))
                jObj.addProperty("anc_date", Utility.getSavedDate(edtPwAncDeathDate1.getText().toString()));
            else
                jObj.addProperty("anc_date", Utility.getSavedDate(edtPwAncVisitDate1.getText().toString()));

            jObj.addProperty("pw_wgt", checkDataOpposite(checkData(edtPwAncWgt1.getText().toString())));
            jObj.addProperty("pw_bp_sys", checkDataOpposite(checkData(edtPwAncBpSys1.getText().toString())));
            jObj.addProperty("pw_bp_dias", checkDataOpposite(checkData(edtPwAncBpDia1.getText().toString())));


            jObj.addProperty("hb", checkDataOpposite(checkData(edtPwAncHb1.getText().toString())));

            // "Done" is "1", "Not done" is "2", anything else is "0". blood_sugar uses the same
            // mapping.
            urine_test1 = spnPwAncUrin1.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" :
                    spnPwAncUrin1.getSelectedItem().toString().equalsIgnoreCase("Not done") ? "2" : "0";
            jObj.addProperty("urine_test", urine_test1);

            // Only "Absent" maps to "N"; every other selection, including the placeholder, is sent
            // as "P".
            urine_sugar1 = spnPwAncUrinSug1.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "N" : "P";
            jObj.addProperty("urine_sugar", urine_sugar1);

            // Same rule as urine_sugar: anything but "Absent" is "P".
            urine_alb1 = spnPwAncUrinAlb1.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "N" : "P";
            jObj.addProperty("urine_alb", urine_alb1);


            blood_sugar1 = spnPwAncBldSugrTst1.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" :
                    spnPwAncBldSugrTst1.getSelectedItem().toString().equalsIgnoreCase("Not done") ? "2" : "0";
            jObj.addProperty("blood_sugar", blood_sugar1);


            jObj.addProperty("fasting", checkDataOpposite(checkData(edtPwAncFasting1.getText().toString())));
            jObj.addProperty("post_prandial", checkDataOpposite(checkData(edtPwAncPostPrad1.getText().toString())));

            // The label itself is sent when it is "1st" or "2nd", and otherwise an empty string.
            ogtt1 = spnPwAncOGTTDone1.getSelectedItem().toString().equalsIgnoreCase("1st") ? "1st" :
                    spnPwAncOGTTDone1.getSelectedItem().toString().equalsIgnoreCase("2nd") ? "2nd" : "";
            jObj.addProperty("ogtt", ogtt1);
            System.out.println("str_ogtt1_date_anc1 = " + str_ogtt1_date);

            // A date already held in str_ogtt1_date is sent unchanged. Only when it is empty is
            // the on-screen date converted.
            if(str_ogtt1_date.equalsIgnoreCase(""))
                jObj.addProperty("ogtt_date", Utility.getSavedDate(edtPwAncOGTTDate1.getText().toString()));
            else
                jObj.addProperty("ogtt_date", str_ogtt1_date);


            // TD1, TD2 and TDB map to fixed codes; any other selection is "0".
            tt_dose1 = spnPwAncTDdose1.getSelectedItem().toString().equalsIgnoreCase("TD1") ? "13" :
                    spnPwAncTDdose1.getSelectedItem().toString().equalsIgnoreCase("TD2") ? "14" :
                            spnPwAncTDdose1.getSelectedItem().toString().equalsIgnoreCase("TDB") ? "17" : "0";

            jObj.addProperty("tt_dose", tt_dose1);


            // Same precedence as ogtt_date: str_tdtt1_date wins when it is not empty.
            if(str_tdtt1_date.equalsIgnoreCase(""))
                jObj.addProperty("tt_date", Utility.getSavedDate(edtPwAncTDdoseDate1.getText().toString()));
            else
                jObj.addProperty("tt_date", str_tdtt1_date);

            jObj.addProperty("no_folic_acid", checkDataOpposite(checkData(edtPwAncNoFaTab1.getText().toString())));
            jObj.addProperty("no_ifa_tab", checkDataOpposite(checkData(edtPwAncNoFaTabGivn1.getText().toString())));

            jObj.addProperty("uterus_size", checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs1.getText().toString())));
            jObj.addProperty("foet_hrt_rate", checkDataOpposite(checkData(edtPwAncFoeHertRate1.getText().toString())));

            // Two known positions map to "1" and "2"; anything else is "0".
            foet_pos1 = spnPwAncFoePosi1.getSelectedItem().toString().equalsIgnoreCase("Vertical/Head") ? "1" :
                    spnPwAncFoePosi1.getSelectedItem().toString().equalsIgnoreCase("Transverse/Longitudinal") ? "2" : "0";
            jObj.addProperty("foet_pos", foet_pos1);

            // Four known movement labels map to "1" to "4"; anything else is "0".
            foet_mov1 = spnPwAncFoeMove1.getSelectedItem().toString().equalsIgnoreCase("Normal") ? "1" :
                    spnPwAncFoeMove1.getSelectedItem().toString().equalsIgnoreCase("Increased") ? "2" :
                            spnPwAncFoeMove1.getSelectedItem().toString().equalsIgnoreCase("Decreased") ? "3" :
                                    spnPwAncFoeMove1.getSelectedItem().toString().equalsIgnoreCase("Absent") ? "4" : "0";
            jObj.addProperty("foet_mov", foet_mov1);


            // The checkbox is looked up again through getView(), shadowing the field of the same
            // name. This needs the fragment's view to still exist.
            CheckBox chkPwAncSymHighRisk1 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk1);
            // Each ticked box appends its tag and a comma to the field PwANC1HighRisk. The field
            // must therefore be reset to an empty string before each call; otherwise tags from an
            // earlier run stay in the list, and a null start turns into the text "null".
            if (chkPwAncSymHighRisk1.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk1.getTag().toString() + ",";

            CheckBox chkPwAncSymHighRisk2 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk2);
            if (chkPwAncSymHighRisk2.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk2.getTag().toString() + ",";

            CheckBox chkPwAncSymHighRisk3 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk3);
            if (chkPwAncSymHighRisk3.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk3.getTag().toString() + ",";


            CheckBox chkPwAncSymHighRisk4 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk4);
            if (chkPwAncSymHighRisk4.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk4.getTag().toString() + ",";

            CheckBox chkPwAncSymHighRisk5 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk5);
            if (chkPwAncSymHighRisk5.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk5.getTag().toString() + ",";

            CheckBox chkPwAncSymHighRisk6 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk6);
            if (chkPwAncSymHighRisk6.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk6.getTag().toString() + ",";

            CheckBox chkPwAncSymHighRisk7 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRisk7);
            if (chkPwAncSymHighRisk7.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRisk7.getTag().toString() + ",";

            CheckBox chkPwAncSymHighRiskNone1 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRiskNone1);
            if (chkPwAncSymHighRiskNone1.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRiskNone1.getTag().toString() + ",";


            CheckBox chkPwAncSymHighRiskOther1 = (CheckBox) getView().findViewById(R.id.chkPwAncSymHighRiskOther1);
            if (chkPwAncSymHighRiskOther1.isChecked())
                PwANC1HighRisk += chkPwAncSymHighRiskOther1.getTag().toString() + ",";

            System.out.println("PwANC1HighRisk = " + PwANC1HighRisk);

            if (!PwANC1HighRisk.trim().isEmpty()) {

                // Drops the trailing comma: ticked tags "2" and "5" build "2,5," and become "2,5".
                // The trimmed value stays in the field, so the local update further down stores
                // the list without the comma. With nothing ticked, the empty string is sent.
                PwANC1HighRisk = PwANC1HighRisk.substring(0, PwANC1HighRisk.length() - 1);

                jObj.addProperty("high_risk", PwANC1HighRisk);
            } else
                jObj.addProperty("high_risk", PwANC1HighRisk);

            jObj.addProperty("high_risk_oth", checkDataOpposite(checkData(edtPwAncSymHighRiskOther1.getText().toString())));

            // Unlike the other placeholders, an unselected referral facility is sent as "0" rather
            // than "".
            if (str_ref_faci1_code.equalsIgnoreCase("Select"))
                jObj.addProperty("ref_faci", "0");
            else
                jObj.addProperty("ref_faci", str_ref_faci1_code);

            if (str_ref_faci1_name.equalsIgnoreCase("Select"))
                jObj.addProperty("ref_faci_name", "");
            else
                jObj.addProperty("ref_faci_name", str_ref_faci1_name);

            // A placeholder referral place sends the display code instead.
            if(str_ref_faci_plc_code1.equalsIgnoreCase("Select")){
                System.out.println("str_ref_faci_plc_code1 = "+str_ref_faci_plc_code1+" : "+str_ref_faci_place_code_disp1);
                jObj.addProperty("ref_plc_nm", str_ref_faci_place_code_disp1);
            }
            else
                jObj.addProperty("ref_plc_nm", str_ref_faci_plc_code1);

            if(str_ref_faci_plc_name1.equalsIgnoreCase("Select"))
                jObj.addProperty("ref_plc_nm_name", str_ref_faci_place_name_disp1);
            else
                jObj.addProperty("ref_plc_nm_name", str_ref_faci_plc_name1);

            jObj.addProperty("ref_plc_nm_oth", checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm1.getText().toString())));

            // Same precedence: str_ref1_date wins when it is not empty.
            if(str_ref1_date.equalsIgnoreCase(""))
                jObj.addProperty("ref_dt", Utility.getSavedDate(edtPwAncRefDate1.getText().toString()));
            else
                jObj.addProperty("ref_dt", str_ref1_date);


            // Only "Yes" marks a maternal death.
            mat_death_yn1 = spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "0";
            jObj.addProperty("mat_death_yn", mat_death_yn1);


            jObj.addProperty("death_dt", Utility.getSavedDate(edtPwAncDeathDate1.getText().toString()));


            // Causes of death are gathered the same way as the high-risk signs, into the field
            // PwANC1CausDeath, with the same reset requirement.
            CheckBox chkPwAncCausDeath1_1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_1);
            if (chkPwAncCausDeath1_1.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_1.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_2 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_2);
            if (chkPwAncCausDeath1_2.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_2.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_3 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_3);
            if (chkPwAncCausDeath1_3.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_3.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_4 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_4);
            if (chkPwAncCausDeath1_4.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_4.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_5 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_5);
            if (chkPwAncCausDeath1_5.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_5.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_6 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_6);
            if (chkPwAncCausDeath1_6.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_6.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_7 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_7);
            if (chkPwAncCausDeath1_7.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_7.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_8 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_8);
            if (chkPwAncCausDeath1_8.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_8.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_9 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_9);
            if (chkPwAncCausDeath1_9.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_9.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_10 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_10);
            if (chkPwAncCausDeath1_10.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_10.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_11 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_11);
            if (chkPwAncCausDeath1_11.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_11.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_12 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_12);
            if (chkPwAncCausDeath1_12.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_12.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_13 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_13);
            if (chkPwAncCausDeath1_13.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_13.getTag().toString() + ",";

            CheckBox chkPwAncCausDeath1_14 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeath1_14);
            if (chkPwAncCausDeath1_14.isChecked())
                PwANC1CausDeath += chkPwAncCausDeath1_14.getTag().toString() + ",";

            CheckBox chkPwAncCausDeathOther1 = (CheckBox) getView().findViewById(R.id.chkPwAncCausDeathOther1);
            if (chkPwAncCausDeathOther1.isChecked())
                PwANC1CausDeath += chkPwAncCausDeathOther1.getTag().toString() + ",";

            System.out.println("PwANC1CausDeath = " + PwANC1CausDeath);

            if (!PwANC1CausDeath.trim().isEmpty()) {

                // Removes the trailing comma just as for high_risk. The trimmed value is also what
                // the local update stores.
                PwANC1CausDeath = PwANC1CausDeath.substring(0, PwANC1CausDeath.length() - 1);

                jObj.addProperty("pbl_death_cause", PwANC1CausDeath);
            } else
                jObj.addProperty("pbl_death_cause", PwANC1CausDeath);

            jObj.addProperty("pbl_death_cause_oth", checkDataOpposite(checkData(edtPwAncCausDeathOther1.getText().toString())));

            // An unselected contraception method is sent as empty code and empty name.
            if(str_ppc_meth1_code.equalsIgnoreCase("Select"))
                jObj.addProperty("ppc_method", "");
            else
                jObj.addProperty("ppc_method", str_ppc_meth1_code);

            if(str_ppc_meth1_name.equalsIgnoreCase("Select"))
                jObj.addProperty("ppc_method_name", "");
            else
                jObj.addProperty("ppc_method_name", str_ppc_meth1_name);

            jObj.addProperty("ppc_mdth_oth", checkDataOpposite(checkData(edtPwAncContrMethOther1.getText().toString())));

            // Location and user identifiers come from fields set before this method runs.
            jObj.addProperty("sid", sc_code_sp);
            jObj.addProperty("vill_code", str_anc_vl_code);
            jObj.addProperty("cn_bk_code", bk_code_sp);
            jObj.addProperty("user_code", strUserId);

            // The whole form is sent as a single JSON string.
            String str_json0 = jObj.toString();

            System.out.println("anc1_Json: " + str_json0);

            // When booSaveSatus1 is false the record is uploaded now. When it is true, only the
            // local row is inserted or updated, with no network call.
            if (booSaveSatus1 == false) {

                // The dialog can be dismissed with the back button but not by touching outside it.
                // Dismissing it does not cancel the call.
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                ApiInterface api = RetrofitClient.getClient(2, false)
                        .create(ApiInterface.class);
                Call<ResponseBody> call = api.callPwAncUpload("https://health-portal.example/ebms/mobile/pw.ancUpload", str_json0);

                System.out.println("ANC1 URL: https://health-portal.example/ebms/mobile/pw.ancUpload");

                call.enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseF) {

                        // Retrofit returns a null body for non-2xx responses, so those take the
                        // same offline path as a network failure.
                        if (responseF != null && responseF.body() != null) {

                            try {
                                // The response body stream can be read only once, so it is turned
                                // into a string a single time here.
                                JSONObject json = new JSONObject(responseF.body().string());

                                str_resp_status = json.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {

                            }

                            try {
                                // str_resp_status is a field, and only a body that parses and has
                                // a "status" key sets it. Otherwise it keeps its value from an
                                // earlier call. If that value is null, this comparison throws and
                                // the catch below saves the record offline.
                                if (str_resp_status.equalsIgnoreCase("error") ||
                                        str_resp_status.equalsIgnoreCase("error_json") ||
                                        str_resp_status.equalsIgnoreCase("error_exception")) {

                                    call.cancel();
                                    dialog.dismiss();

                                    // Failed uploads are stored locally with flag "0" and the
                                    // literal "savecon". Only the "done" branch stores flag "1".
                                    // The status is then set to DE.
                                    insertLocalDb(jObj, date, time, imeiNo, "0", "savecon");
                                    updateRchStatusEcReg("DE");

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    alertDialog.setCanceledOnTouchOutside(false);

                                    LayoutInflater linf = LayoutInflater.from(context);
                                    final View inflator = linf.inflate(R.layout.msg_no_interner, null);

                                    alertDialog.setView(inflator);

                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();


                                        }
                                    });
                                    alertDialog.show();
                                }
                                else if(str_resp_status.equalsIgnoreCase("old_apk")){
                                    // An outdated app version stores nothing locally and changes
                                    // no status. OK reopens the ANC form.
                                    call.cancel();
                                    dialog.dismiss();

                                    AlertDialog alertDialog = new AlertDialog.Builder(
                                            getActivity()).create();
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
                                }
                                else if (str_resp_status.equalsIgnoreCase("done")) {

                                    call.cancel();
                                    dialog.dismiss();

                                    // Only a confirmed upload stores the record with flag "1"; the
                                    // status is set when the user presses OK.
                                    insertLocalDb(jObj, date, time, imeiNo, "1", "savecon");

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // && binds tighter than ||, so the second test reads
                                            // (death Yes and abortion No) or (abortion Yes and
                                            // death Yes). Any reported death goes to INAC1 and the
                                            // modules screen. Only an abortion without a death
                                            // goes to EC2 and the eligible couple visit.
                                            // Everything else goes to DE and delivery.
                                            if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") &&
                                                    spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("No")) {
                                                updateRchStatusEcReg("EC2");

                                                inter.addEligibleCoupleVstFrag(true);
                                            } else if (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes") &&
                                                    spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("No") ||
                                                    spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes") &&
                                                            spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                                updateRchStatusEcReg("INAC1");

                                                inter.addModulesFrag(true);
                                            } else {
                                                updateRchStatusEcReg("DE");

                                                inter.addPregnantWomanDeliveryFrag(true);
                                            }
                                        }
                                    });
                                    alertDialog.show();

                                } else if (str_resp_status.equalsIgnoreCase("data_exist")) {

                                    // "data_exist" stores nothing and changes no status. It only
                                    // dismisses the progress dialog and returns to the modules
                                    // screen.
                                    dialog.dismiss();

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();

                                            inter.addModulesFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }

                            } catch (Exception e) {

                                // Any exception while handling the response, including a null
                                // status, ends like a failure: the record is stored with flag "0",
                                // the status becomes DE, and OK always opens the delivery form,
                                // whatever the abortion and death answers.
                                call.cancel();
                                dialog.dismiss();

                                insertLocalDb(jObj, date, time, imeiNo, "0", "savecon");
                                updateRchStatusEcReg("DE");

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                        .create();
                                alertDialog.setCanceledOnTouchOutside(false);

                                LayoutInflater linf = LayoutInflater.from(context);
                                final View inflator = linf.inflate(R.layout.msg_no_interner, null);

                                alertDialog.setView(inflator);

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

                            insertLocalDb(jObj, date, time, imeiNo, "0", "savecon");
                            updateRchStatusEcReg("DE");

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                    .create();
                            alertDialog.setCanceledOnTouchOutside(false);

                            LayoutInflater linf = LayoutInflater.from(context);
                            final View inflator = linf.inflate(R.layout.msg_no_interner, null);

                            alertDialog.setView(inflator);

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

                        // Network failure: the record is kept offline with flag "0" and the status
                        // is first set to DE. The OK handler then sets the final status.
                        call.cancel();
                        dialog.dismiss();

                        insertLocalDb(jObj, date, time, imeiNo, "0", "savecon");
                        updateRchStatusEcReg("DE");

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                .create();
                        alertDialog.setCanceledOnTouchOutside(false);

                        LayoutInflater linf = LayoutInflater.from(context);
                        final View inflator = linf.inflate(R.layout.msg_no_interner, null);

                        alertDialog.setView(inflator);

                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                                // Abortion is tested first here, so an abortion together with a
                                // death goes to EC2, while the "done" branch sends that case to
                                // INAC1. This handler runs after the status was already set to DE
                                // above, so the update made here is the last one written.
                                if (spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                    updateRchStatusEcReg("EC2");

                                    inter.addEligibleCoupleVstFrag(true);
                                } else if (spnPwAncDeath1.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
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

                @SuppressLint("StaticFieldLeak") class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                    @Override
                    protected List<PWANC> doInBackground(Void... voids) {

                        // Looks for an existing row by MCT_ID, the same "1" that is passed to the
                        // update below, the date from strLMP (not the LMP field on screen) and the
                        // literal "save". If no row is found, a new one is inserted. Otherwise
                        // only the fields listed in the update calls are changed.
                        List<PWANC> tskList = DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().tableBlnkCheck(AppContext.MCT_ID, "1", Utility.getSavedDate(strLMP), "save");

                        return tskList;
                    }

                    @Override
                    protected void onPostExecute(List<PWANC> tasks) {
                        super.onPostExecute(tasks);

                        // tasks is used without a null check, so the lookup must return an empty
                        // list rather than null when nothing matches.
                        System.out.println("tbl blank check = " + tasks.size() + " , " + mat_death_yn1);

                        if (tasks.size() == 0) {

                            System.out.println("if..............");

                            insertLocalDb(jObj, date, time, imeiNo, "0", "save");
                        } else {

                            System.out.println("else.............." + edtPwAncWkPregAbor1.getText().toString() + " : " + abort_faci1);
                            System.out.println("ppc.............." + str_ppc_meth1_code + " : " + str_ppc_meth1_name);
                            System.out.println("ref else = " + str_ref_faci_plc_code1+ " : " + str_ref_faci_place_code_disp1);


                            String str_ref_faci_plc_code_mod = "";
                            String str_ref_faci_plc_name_mod = "";

                            // An empty or placeholder referral place falls back to the code and
                            // name shown in the display fields, mirroring the ref_plc_nm choice in
                            // the upload.
                            if(str_ref_faci_plc_code1.equalsIgnoreCase("") ||
                                    str_ref_faci_plc_code1.equalsIgnoreCase("Select")){
                                str_ref_faci_plc_code_mod = str_ref_faci_place_code_disp1;
                                str_ref_faci_plc_name_mod = str_ref_faci_place_name_disp1;
                            }
                            else{
                                str_ref_faci_plc_code_mod = str_ref_faci_plc_code1;
                                str_ref_faci_plc_name_mod = str_ref_faci_plc_name1;
                            }

                            updateANCLocalDb("1", abort_yn1, Utility.getSavedDate(edtPwAncVisitDate1.getText().toString()),
                                    checkDataOpposite(checkData(edtPwAncWkPreg1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncWgt1.getText().toString())),
                                    is_pmsma_yn1,
                                    checkDataOpposite(checkData(edtPwAncBpSys1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncBpDia1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncHb1.getText().toString())),
                                    urine_test1,urine_sugar1,urine_alb1,blood_sugar1,
                                    checkDataOpposite(checkData(edtPwAncFasting1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncPostPrad1.getText().toString())),
                                    Utility.checkVal(spnPwAncOGTTDone1.getSelectedItem().toString())
                                    ,Utility.getSavedDate(edtPwAncOGTTDate1.getText().toString())
                                    ,tt_dose1,Utility.getSavedDate(edtPwAncTDdoseDate1.getText().toString()),
                                    checkDataOpposite(checkData(edtPwAncNoFaTab1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncNoFaTabGivn1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncFundlHghtSizeUtrs1.getText().toString())),
                                    checkDataOpposite(checkData(edtPwAncFoeHertRate1.getText().toString())),
                                    foet_pos1,foet_mov1,PwANC1HighRisk,
                                    checkDataOpposite(checkData(edtPwAncSymHighRiskOther1.getText().toString())),
                                    str_ref_faci1_code,str_ref_faci1_name,
                                    str_ref_faci_plc_code_mod,str_ref_faci_plc_name_mod,
                                    checkDataOpposite(checkData(edtPwAncNmRefFaciPlaceNm1.getText().toString())),
                                    str_ref1_date,
                                    Utility.getSavedDate(edtPwAncAborDate1.getText().toString()),
                                    abort_type1,
                                    abortion_mtdh1,
                                    mat_death_yn1,
                                    Utility.getSavedDate(edtPwAncDeathDate1.getText().toString()),
                                    PwANC1CausDeath,
                                    checkDataOpposite(checkData(edtPwAncCausDeathOther1.getText().toString())),
                                    str_ppc_meth1_code,str_ppc_meth1_name,
                                    checkDataOpposite(checkData(edtPwAncContrMethOther1.getText().toString())));

                            System.out.println("str_place_name_disp1 update = "+str_place_name_disp1+" : "+str_abor_place_nm1_code);

                            String str_place_name_mod;

                            // Same fallback for the abortion place: an empty or placeholder code
                            // uses str_place_name_disp1.
                            if(str_abor_place_nm1_code.equalsIgnoreCase("") ||
                                    str_abor_place_nm1_code.equalsIgnoreCase("Select")){
                                System.out.println("11111"+edtPwAncPlaceNm1_disp.getText().toString());
                                str_place_name_mod = str_place_name_disp1;
                            }
                            else{
                                System.out.println("2222");
                                str_place_name_mod = str_abor_place_nm1_code;
                            }

                            // The abortion week is passed exactly as typed, without the checkData
                            // wrappers used for the other text fields.
                            updateANCAborWeekLocalDb( "1"
                                    , str_abor_faci1_code, str_abor_dist_code1
                                    , str_place_name_mod,
                                    checkDataOpposite(checkData(edtPwAncPlaceNm1.getText().toString())),
                                    edtPwAncWkPregAbor1.getText().toString(),abort_faci1);
                        }

                        // This dialog follows both the insert and the update; OK reopens the ANC
                        // form through inter.
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data successfully saved.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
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

            // The log uses the line number from the top stack frame. No dialog is shown here, so
            // an exception before the network call leaves the user on the form with nothing saved.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


}
