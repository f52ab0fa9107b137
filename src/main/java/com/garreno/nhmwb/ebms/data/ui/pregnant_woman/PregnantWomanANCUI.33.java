package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for a pregnant woman's ANC visit. It fills the facility and place pickers and writes
 * visit, abortion and RCH status data to the local database off the main thread.
 */
public class PregnantWomanANCUI extends Fragment {


    //Creating context object
    private Context context;
    private LocalDataManager dataManager;
    private String fileId;
    private String bk_code_sp, sc_name_sp, anm_name_sp;


    /**
     * When true, the saved ANC record is always marked "PA" and the EC registration status is not
     * changed.
     */
    private boolean booSaveSatus1;

    private String  str_anc_vl_code,str_anc_asha_code,str_anc_asha_name;

    private Spinner spnPwAncDist1,  spnPwAncBlock1, spnPwAncPlaceNm1, spnPwAncAborFaci1 ;
    private Spinner spnPwAncAbortion1, spnPwAncAbortion2, spnPwAncAbortion3, spnPwAncAbortion4;
    private TextView txtPwAncBlock1, txtANC1Dist, txtANC1PlaceNm;
    private TextView  txtANC1PlaceNmOther;
    private EditText  edtPwAncPlaceNm1;
    /**
     * str_abor_dist_code1 is stored as the facility district of every inserted ANC record.
     */
    private String str_abor_faci1_code,  str_abor_faci1_name,str_abor_dist_code1;
    private  String str_ref_faci1_code;

    private void updateRchStatusEcReg(String strRCH) {
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    // The database write runs on a worker thread because Room-style DAOs are not
                    // called on the main thread. The row is chosen by AppContext.MCT_ID.
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().getEc2RchStatusUpdate(AppContext.MCT_ID,strRCH );
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            Context[] params = new Context[1];
            params[0] = context;
            task.execute(params);
        }
        catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            // The log entry records the line of the top stack frame only.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,getLogFileName(),getClass().getName());
        }
    }

    //Update PW Facility Details Local DB
    private void updateANCLocalDb(String ancPeriod, String str_pw_preg_abort, String str_pw_anc_date, String str_week_pregnant,
                                  String str_pw_anc_wght, String str_pw_anc_pmasm, String str_pw_bp_sys, String str_pw_bp_dia,
                                  String str_pw_anc_hb, String str_pw_urine_test, String str_pw_anc_urne,
                                  String str_pw_urine_albu, String str_pw_blood_sugar, String str_pw_anc_fast,
                                  String str_pw_post_preandial, String str_pw_ogtt, String str_pw_ogtt_date,
                                  String ts_tt_dose, String str_pw_anc_tt_date, String str_pw_anc_no_folic,
                                  String str_pw_anc_no_ifa, String str_pw_anc_uterus_size,
                                  String str_pw_anc_heart_rate, String str_pw_anc_heart_presentation,
                                  String str_pw_anc_heart_move, String str_pw_anc_action,
                                  String str_pw_anc_high_risk_oth, String str_pw_ref_faci_type,
                                  String str_pw_ref_faci_name, String str_pw_anc_faci_type,
                                  String  str_pw_anc_place_nm, String str_pw_anc_place_nm_oth,
                                  String str_pw_ref_date, String strAborDate, String strAbortionType,
                                  String strPpcFaci,String strAbortionFaci, String strPcrReEntry,
                                  String strReProbCause, String strReProbCauseOth,String strPpcMethod,String strPpcMethodName, String strPpcMdthOth) {
        // The update is queued and this method returns at once. The row changes after the caller
        // continues.
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    // All arguments are strings, so the compiler cannot catch a swapped pair.
                    // Their order must match the parameter order of getAncUpdate exactly. The row
                    // is chosen by AppContext.MCT_ID and ancPeriod.
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getAncUpdate(AppContext.MCT_ID,
                            ancPeriod, str_pw_preg_abort, str_pw_anc_date, str_week_pregnant,
                            str_pw_anc_wght, str_pw_anc_pmasm,  str_pw_bp_sys, str_pw_bp_dia,
                            str_pw_anc_hb, str_pw_urine_test, str_pw_anc_urne, str_pw_urine_albu,
                            str_pw_blood_sugar,str_pw_anc_fast, str_pw_post_preandial,
                            str_pw_ogtt, str_pw_ogtt_date,
                            ts_tt_dose, str_pw_anc_tt_date,
                            str_pw_anc_no_folic, str_pw_anc_no_ifa,
                            str_pw_anc_uterus_size,
                            str_pw_anc_heart_rate, str_pw_anc_heart_presentation,
                            str_pw_anc_heart_move, str_pw_anc_action,
                            str_pw_anc_high_risk_oth, str_pw_ref_faci_type,
                            str_pw_ref_faci_name, str_pw_anc_faci_type,
                            str_pw_anc_place_nm, str_pw_anc_place_nm_oth,
                            str_pw_ref_date,strAborDate, strAbortionType,strPpcFaci,
                            strAbortionFaci, strPcrReEntry,
                            strReProbCause,
                            strReProbCauseOth,
                            strPpcMethod,strPpcMethodName, strPpcMdthOth);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            Context[] params = new Context[1];
            params[0] = context;
            task.execute(params);
        }
        catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,getLogFileName(),getClass().getName());
        }
    }

    //Update PW ABORTION Week Facility Details Local DB
    private void updateANCAborWeekLocalDb(String ancPeriod, String ts_faci_done_abort,
                                          String ts_faci_dist_abort, String ts_anc_place_name_abort,
                                          String ts_anc_place_name_oth_abort, String ts_preg_week_abort,
                                          String str_pw_anc_faci_type) {

        // The update is queued and this method returns before the row is written.
        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    // Only the abortion facility, place and week columns for this MCT_ID and ANC
                    // period are written here.
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getAncUpdateAborWeek(AppContext.MCT_ID,
                            ancPeriod, ts_faci_done_abort, ts_faci_dist_abort, ts_anc_place_name_abort, ts_anc_place_name_oth_abort,
                            ts_preg_week_abort, str_pw_anc_faci_type);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };
            Context[] params = new Context[1];
            params[0] = context;
            task.execute(params);
        }
        catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,getLogFileName(),getClass().getName());
        }
    }


    //Inserting ANC  Details Local DB
    private void insertLocalDb(JsonObject jsonObject, final String str_date, String str_time, String str_imei,
                               final String str_Upd_stat,final String save_status) {

        try {

            Gson gson = new Gson();
            JsonObject jsonResp = gson.fromJson(jsonObject, JsonObject.class);
            List<PWANC> lstPWANC = new ArrayList<>();
            PWANC pwanc = new PWANC();
            // Every key read here must be present and hold a non-null value. A missing key or a
            // JSON null makes getAsString throw, the catch below logs it, and no record is
            // inserted.
            pwanc.setAnc_visit_no(jsonResp.get("anc_vis_no").getAsString());
            pwanc.setMct_id(jsonResp.get("mct_id").getAsString());
            pwanc.setSl_no_rch_reg(jsonResp.get("sl_no").getAsString());
            pwanc.setPreg_reg_date(jsonResp.get("pw_reg_dt").getAsString());
            pwanc.setMother_name(jsonResp.get("pw_name").getAsString());
            pwanc.setLmp_date(jsonResp.get("lmp_dt").getAsString());
            pwanc.setFin_year(jsonResp.get("fin_yr_lmp").getAsString());
            pwanc.setEdd_date(jsonResp.get("edd_dt").getAsString());
            System.out.println("anc_faci_type insert = "+jsonResp.get("anc_faci_type").getAsString()+" , "+jsonResp.get("anc_plc_nm").getAsString());
            pwanc.setFaci_done(jsonResp.get("anc_faci_type").getAsString());
            // District, sub-centre name, ANM name, ASHA, MDDS and block come from fields filled
            // elsewhere in this fragment, not from the JSON. They must be set before this method
            // runs.
            pwanc.setFaci_dist(str_abor_dist_code1);
            pwanc.setFaci_place_name(jsonResp.get("anc_plc_nm").getAsString());
            pwanc.setFaci_place_name_other(jsonResp.get("anc_plcnm_oth").getAsString());
            pwanc.setAbortion(jsonResp.get("abort_yn").getAsString());
            pwanc.setAbortion_date(jsonResp.get("abort_dt").getAsString());
            System.out.println("preg_week INEERt = "+jsonResp.get("preg_week").getAsString());
            // "preg_week" fills both the abortion week and the ANC pregnancy week.
            pwanc.setAbor_week_preg(jsonResp.get("preg_week").getAsString());
            pwanc.setAbortion_type(jsonResp.get("abort_type").getAsString());
            pwanc.setAbortion_faci(jsonResp.get("abort_faci").getAsString());
            pwanc.setWeek_preg(jsonResp.get("preg_week").getAsString());
            pwanc.setIs_pmsma_yn(jsonResp.get("is_pmsma_yn").getAsString());
            pwanc.setAnc_date(jsonResp.get("anc_date").getAsString());
            pwanc.setWght_pw(jsonResp.get("pw_wgt").getAsString());
            pwanc.setBp_sys(jsonResp.get("pw_bp_sys").getAsString());
            pwanc.setBp_dia(jsonResp.get("pw_bp_dias").getAsString());
            pwanc.setHb(jsonResp.get("hb").getAsString());
            pwanc.setUrine_test(jsonResp.get("urine_test").getAsString());
            pwanc.setUrine_sugar(jsonResp.get("urine_sugar").getAsString());
            pwanc.setUrine_albu(jsonResp.get("urine_alb").getAsString());
            pwanc.setBlood_sugar(jsonResp.get("blood_sugar").getAsString());
            pwanc.setFasting(jsonResp.get("fasting").getAsString());
            pwanc.setOgtt(jsonResp.get("ogtt").getAsString());
            pwanc.setOgtt_date(jsonResp.get("ogtt_date").getAsString());
            pwanc.setPost_prandial(jsonResp.get("post_prandial").getAsString());
            pwanc.setTt_dose(jsonResp.get("tt_dose").getAsString());
            pwanc.setTt_date(jsonResp.get("tt_date").getAsString());
            System.out.println("no_folic_acid insert = "+jsonResp.get("no_folic_acid").getAsString());
            pwanc.setNo_folic_acid(jsonResp.get("no_folic_acid").getAsString());
            pwanc.setNo_ifa_tab(jsonResp.get("no_ifa_tab").getAsString());
            pwanc.setSize_of_uterus(jsonResp.get("uterus_size").getAsString());
            pwanc.setFoetal_heart_rate(jsonResp.get("foet_hrt_rate").getAsString());
            pwanc.setFoetal_presen(jsonResp.get("foet_pos").getAsString());
            pwanc.setFoetal_move(jsonResp.get("foet_mov").getAsString());
            pwanc.setSymp_high_risk(jsonResp.get("high_risk").getAsString());
            pwanc.setSymp_high_risk_oth(jsonResp.get("high_risk_oth").getAsString());
            pwanc.setRef_faci(jsonResp.get("ref_faci").getAsString());
            pwanc.setRef_faci_name(jsonResp.get("ref_faci_name").getAsString());
            pwanc.setRef_faci_place(jsonResp.get("ref_plc_nm").getAsString());
            pwanc.setRef_faci_place_name(jsonResp.get("ref_plc_nm_name").getAsString());
            pwanc.setRef_faci_place_oth(jsonResp.get("ref_plc_nm_oth").getAsString());
            pwanc.setRef_date(jsonResp.get("ref_dt").getAsString());
            pwanc.setMatrnal_death(jsonResp.get("mat_death_yn").getAsString());
            pwanc.setDeath_date(jsonResp.get("death_dt").getAsString());
            pwanc.setProb_cause_death(jsonResp.get("pbl_death_cause").getAsString());
            pwanc.setProb_cause_death_oth(jsonResp.get("pbl_death_cause_oth").getAsString());
            pwanc.setSid(jsonResp.get("sid").getAsString());
            pwanc.setSc_nm_e(sc_name_sp);
            pwanc.setAnm_id(jsonResp.get("anm_id").getAsString());
            pwanc.setAnm_name(anm_name_sp);
            pwanc.setAsha_id(str_anc_asha_code);
            pwanc.setAsha_name(str_anc_asha_name);
            pwanc.setMdds_code(str_anc_vl_code);
            pwanc.setBk_code(bk_code_sp);
            pwanc.setAnc_plcnm_oth(jsonResp.get("anc_plcnm_oth").getAsString());
            pwanc.setAbortion_mtdh(jsonResp.get("abortion_mtdh").getAsString());
            pwanc.setPpc_method(jsonResp.get("ppc_method").getAsString());
            pwanc.setPpc_method_name(jsonResp.get("ppc_method_name").getAsString());
            pwanc.setPpc_mdth_oth(jsonResp.get("ppc_mdth_oth").getAsString());
            pwanc.setUsr_cd(jsonResp.get("user_code").getAsString());

            System.out.println("upd_stat = " + str_Upd_stat);

            // When booSaveSatus1 is set, the record is stored as "PA" and the EC registration
            // status is left untouched. Otherwise both are set by the branches below.
            if(booSaveSatus1){
                pwanc.setRch_stat("PA");
            }
            else {
                // With no abortion recorded, upd_stat "0" stores this record as "PA" while the EC
                // registration becomes "DE". Any other upd_stat stores "DE" in both places.
                // str_Upd_stat must not be null.
                if (str_Upd_stat.equalsIgnoreCase("0")){
                    // A "Yes" on any one of the four abortion spinners sends both this record and
                    // the EC registration to "EC2". Each spinner must have a selected item, or the
                    // exception is caught below and nothing is inserted.
                    if((!spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes"))&&((!spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")))&&(!spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes"))&&(!spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")))
                    {
                        pwanc.setRch_stat("PA");
                        updateRchStatusEcReg("DE");
                    }
                    else
                    {
                        pwanc.setRch_stat("EC2");
                        updateRchStatusEcReg("EC2");
                    }
                }
                else {
                    System.out.println("else..");
                    if((!spnPwAncAbortion1.getSelectedItem().toString().equalsIgnoreCase("Yes"))&&((!spnPwAncAbortion2.getSelectedItem().toString().equalsIgnoreCase("Yes")))&&(!spnPwAncAbortion3.getSelectedItem().toString().equalsIgnoreCase("Yes"))&&(!spnPwAncAbortion4.getSelectedItem().toString().equalsIgnoreCase("Yes")))
                    {
                        pwanc.setRch_stat("DE");
                        updateRchStatusEcReg("DE");
                    }
                    else
                    {
                        pwanc.setRch_stat("EC2");
                        updateRchStatusEcReg("EC2");
                    }
                }
            }
            pwanc.setUpd_stat(str_Upd_stat);
            pwanc.setSave_stat(save_status);
            pwanc.setApp_ver(getResources().getString(R.string.app_version));
            pwanc.setFile_id(fileId);
            // Dashes in the time become colons before the date is joined on with a space. For
            // example, time "10-30-05" becomes "10:30:05".
            pwanc.setObj_dt_tm(str_date + " " + str_time.replace("-", ":"));
            pwanc.setObj_imei(str_imei);
            // insertAll takes a list, so the single record is wrapped in one.
            lstPWANC.add(pwanc);

            // Tasks started with execute() run one after another in start order, so the EC status
            // update queued above runs before this insert.
            AsyncTask<Context, Void, Void> task1 = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().insertAll(lstPWANC);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                }
            };

            Context[] params1 = new Context[1];
            params1[0] = context;
            task1.execute(params1);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }


    //Adding Abortion Facility to Spinner ANC1
    private void addDataToAborFaciSpnANC1(final String[][] strFaciInfo) {
    try {

        // Each row of strFaciInfo is {display name, code}. Column 0 feeds the spinner and column 1
        // is looked up on selection.
        String[] strRUAbortionFaci = new String[strFaciInfo.length];
        for (int x = 0; x < strFaciInfo.length; x++)
        {
            strRUAbortionFaci[x] = strFaciInfo[x][0];
        }
        // Spinner Drop down elements
        spnPwAncAborFaci1 = (Spinner) getView().findViewById(R.id.spnPwAncAborFaci1);

// Creating adapter.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, strRUAbortionFaci);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// Applying the adapter.
        spnPwAncAborFaci1.setAdapter(dataAdapter);
        // Setting the adapter makes the spinner report its first item once it is laid out. That
        // runs this listener without any user action.
        spnPwAncAborFaci1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String strSelectedFaci = spnPwAncAborFaci1.getItemAtPosition(position).toString();
                // Matching is by display name, ignoring case. With duplicate names the last
                // matching row wins. If no row matches, the code from the previous selection is
                // kept.
                for (int x = 0; x < strFaciInfo.length; x++) {
                    if (strFaciInfo[x][0].equalsIgnoreCase(strSelectedFaci)) {
                        str_abor_faci1_code = strFaciInfo[x][1];
                        str_abor_faci1_name = strFaciInfo[x][0];
                    }
                }

                System.out.println("str_abor_faci1_code = " + str_abor_faci1_code);

                //Adding data to District Spinner
                String[][] strAborDistNm = dataManager.selectAborDistNm(str_abor_faci1_code);
                addDataToDistNmSpnANC1(strAborDistNm);

                System.out.println("Abor Place Name CODE = " + str_ref_faci1_code);

                // These codes hide district, block and place spinners and show only the free-text
                // place name. Focus moves there so it can be typed at once.
                if (str_abor_faci1_code.equalsIgnoreCase("19") || str_abor_faci1_code.equalsIgnoreCase("21") || str_abor_faci1_code.equalsIgnoreCase("22") || str_abor_faci1_code.equalsIgnoreCase("20") || str_abor_faci1_code.equalsIgnoreCase("99")) {

                    txtANC1Dist.setVisibility(View.GONE);
                    spnPwAncDist1.setVisibility(View.GONE);
                    txtPwAncBlock1.setVisibility(View.GONE);
                    spnPwAncBlock1.setVisibility(View.GONE);
                    txtANC1PlaceNm.setVisibility(View.GONE);
                    spnPwAncPlaceNm1.setVisibility(View.GONE);
                    txtANC1PlaceNmOther.setVisibility(View.VISIBLE);
                    edtPwAncPlaceNm1.setVisibility(View.VISIBLE);
                    edtPwAncPlaceNm1.requestFocus();


                } else if (str_abor_faci1_code.equalsIgnoreCase("5")) {

                    txtANC1Dist.setVisibility(View.VISIBLE);
                    spnPwAncDist1.setVisibility(View.VISIBLE);
                    txtPwAncBlock1.setVisibility(View.GONE);
                    spnPwAncBlock1.setVisibility(View.GONE);
                    txtANC1PlaceNm.setVisibility(View.VISIBLE);
                    spnPwAncPlaceNm1.setVisibility(View.VISIBLE);
                    txtANC1PlaceNmOther.setVisibility(View.GONE);
                    edtPwAncPlaceNm1.setVisibility(View.GONE);
                    // The free-text place name is cleared whenever it is hidden, so text typed
                    // under an earlier facility choice is not kept.
                    edtPwAncPlaceNm1.setText("");

                } else if (str_abor_faci1_code.equalsIgnoreCase("1") || str_abor_faci1_code.equalsIgnoreCase("2") || str_abor_faci1_code.equalsIgnoreCase("3")) {

                    txtANC1Dist.setVisibility(View.VISIBLE);
                    spnPwAncDist1.setVisibility(View.VISIBLE);
                    txtPwAncBlock1.setVisibility(View.VISIBLE);
                    spnPwAncBlock1.setVisibility(View.VISIBLE);
                    txtANC1PlaceNm.setVisibility(View.VISIBLE);
                    spnPwAncPlaceNm1.setVisibility(View.VISIBLE);
                    txtANC1PlaceNmOther.setVisibility(View.GONE);
                    edtPwAncPlaceNm1.setVisibility(View.GONE);
                    edtPwAncPlaceNm1.setText("");
                } else {

                    txtANC1Dist.setVisibility(View.GONE);
                    spnPwAncDist1.setVisibility(View.GONE);
                    txtPwAncBlock1.setVisibility(View.GONE);
                    spnPwAncBlock1.setVisibility(View.GONE);
                    txtANC1PlaceNm.setVisibility(View.GONE);
                    spnPwAncPlaceNm1.setVisibility(View.GONE);
                    txtANC1PlaceNmOther.setVisibility(View.GONE);
                    edtPwAncPlaceNm1.setVisibility(View.GONE);
                    edtPwAncPlaceNm1.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    catch (Exception e) {
        System.out.println("ERROR : " + e.getMessage());
        createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
    }
}

}
