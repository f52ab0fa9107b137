package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for page 2 of a pregnant-woman record: it fills the village and ASHA spinners from the
 * local database and writes page-2 and ec_registration rows on background tasks.
 */
public class PregnantWomanPg2UI extends Fragment {

    private EditText edtPg2PwSlNo, edtPg2RegDate, edtPg2MothrName, edtPg2LMPdate;
    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private String str_pg2_vl_code = "", str_pg2_vl_name = "", str_pg2_asha_code = "", str_pg2_asha_name = "";
    private String[][] vlData = null, ashaData = null;
    private Context context;
    private String anm_code_sp = "", strPwRegDt = "";
    private String fileId = null;

    /**
     * Updates the page-2 row of the current MCT_ID with the given fields, off the main thread.
     */
    private void updatePg2LocalDb(final String preg_reg_date, final String lmp_date, final String fin_year, final String edd_date, final String reg_12Wk_preg, final String bld_grp_yn, final String bld_grp_m,
                                  final String Pg2PastIllness, final String Pg2PastIllnessOth, final String Pg2TotPastPreg, final String Lst_preg,
                                  final String Pg2LastPregOther, final String lst_preg_outcm, final String lst_lst_preg, final String lst_to_lst_preg_oth,
                                  final String lst_lst_preg_outcome, final String exp_faci_delv, final String place_name, final String str_vdr_rpr_test_dnd,
                                  final String str_vdrl_date, final String str_vdr_rpr_test_result, final String str_hiv_scrn_test_dnd,
                                  final String str_hiv_date, final String str_hiv_scrn_test_result) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    // AppContext.MCT_ID is read when the task runs on the worker thread, not when
                    // updatePg2LocalDb is called.
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Update(AppContext.MCT_ID, preg_reg_date, lmp_date, fin_year, edd_date, reg_12Wk_preg, bld_grp_yn, bld_grp_m, Pg2PastIllness, Pg2PastIllnessOth, Pg2TotPastPreg,
                                    Lst_preg, Pg2LastPregOther, lst_preg_outcm, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name,
                                    str_vdr_rpr_test_dnd, str_vdrl_date, str_vdr_rpr_test_result, str_hiv_scrn_test_dnd, str_hiv_date, str_hiv_scrn_test_result);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }
            // AsyncTask.execute runs tasks one at a time in submit order, so writes started from
            // this fragment reach the database in the order they were issued.
            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Frame 0 of the stack trace is where the exception was thrown, so its line number is
            // logged.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    //################# update ec_registration table ####################
    private void updateRchStatusEcReg(final String strRCH) {
        // Sets the RCH status of the current MCT_ID in ec_registration, off the main thread.
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    //################# update  ec_registration_table ####################
    private void updateVillCodeNameEcReg(final String strvl_code, final String strvl_name) {
        // Stores the chosen village code and name for the current MCT_ID in ec_registration, off
        // the main thread.
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2VillCodeNameUpdate(AppContext.MCT_ID, strvl_code, strvl_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Builds one PWPG2 row from the form fields, the spinner selections and jsonObject, then
     * inserts it on a background task.
     */
    private void insertLocalDb(JsonObject jsonObject, String strDate, String strTime, String obj_imei, String upd_stat, final String save_stat) {
        try {
            // get(key) returns null for an absent key, and getAsString fails on null or JSON null.
            // One missing key makes the catch below run, and no row is queued.
            JsonObject mJson = new Gson().fromJson(jsonObject, JsonObject.class);
            // insert takes a list, and this list only ever holds the single row built below.
            final List<PWPG2> lstPWPG2 = new ArrayList<>();

            final PWPG2 pwpg2 = new PWPG2();

            pwpg2.setMct_id(AppContext.MCT_ID);
            pwpg2.setSl_no_rch_reg(edtPg2PwSlNo.getText().toString());
            System.out.println("edtPg2RegDate = " + edtPg2RegDate.getText().toString() + " : " + strPwRegDt);
            // The registration date is taken from strPwRegDt, not from the text of edtPg2RegDate,
            // which is only printed.
            pwpg2.setPreg_reg_date(strPwRegDt);
            pwpg2.setMother_name(edtPg2MothrName.getText().toString());
            System.out.println("lmp ins = " + mJson.get("lmp_dt").getAsString() + " , " + Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            // The LMP date comes from the edit text via Utility.getSavedDate; the JSON "lmp_dt"
            // value is only printed above.
            pwpg2.setLmp_date(Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            pwpg2.setFin_year(mJson.get("fin_yr_lmp").getAsString());
            pwpg2.setEdd_date(mJson.get("edd_dt").getAsString());
            pwpg2.setReg_12Wk_preg(mJson.get("reg_12_wk").getAsString());

            System.out.println("111 insertLocalDb = " + mJson.get("lmp_dt").getAsString());
            System.out.println("22 = " + mJson.get("fin_yr_lmp").getAsString());
            System.out.println("33 = " + mJson.get("edd_dt").getAsString());
            System.out.println("44 = " + mJson.get("reg_12_wk").getAsString());

            System.out.println("past_ill_oth = " + mJson.get("past_ill_oth").getAsString());
            pwpg2.setBlood_grp(mJson.get("bld_grp_yn").getAsString());
            pwpg2.setBlood_grp_mthr(mJson.get("bld_grp_m").getAsString());
            pwpg2.setPast_ill(mJson.get("past_ill").getAsString());
            pwpg2.setPast_ill_na(mJson.get("past_ill_na").getAsString());
            pwpg2.setOther_ill(mJson.get("past_ill_oth").getAsString());
            // The total number of pregnancies is read from the "past_obstr_hist" key.
            pwpg2.setTot_no_preg(mJson.get("past_obstr_hist").getAsString());
            pwpg2.setLst_preg(mJson.get("lst_preg").getAsString());
            pwpg2.setLst_preg_oth(mJson.get("lst_preg_oth").getAsString());
            pwpg2.setLst_preg_outcome(mJson.get("lst_preg_outcm").getAsString());
            pwpg2.setLst_lst_preg(mJson.get("lst_to_lst_preg").getAsString());
            pwpg2.setLst_to_lst_preg_oth(mJson.get("lst_to_lst_preg_oth").getAsString());
            pwpg2.setLst_lst_preg_outcome(mJson.get("lst_to_lst_preg_outcm").getAsString());
            pwpg2.setExp_faci_delv(mJson.get("expt_faclty_del").getAsString());
            pwpg2.setPlace_name(mJson.get("place_nm").getAsString());
            pwpg2.setVdrl_rpr_test(mJson.get("vdr_rpr_test_dnd").getAsString());
            pwpg2.setVdrl_rpr_test_dt(mJson.get("vdr_rpr_test_dt").getAsString());
            pwpg2.setVdrl_rpr_test_res(mJson.get("vdr_rpr_test_result").getAsString());
            pwpg2.setHiv_scrn_test(mJson.get("hiv_scrn_test_dnd").getAsString());
            pwpg2.setHiv_scrn_test_dt(mJson.get("hiv_scrn_test_dt").getAsString());
            pwpg2.setHiv_scrn_test_res(mJson.get("hiv_scrn_test_result").getAsString());
            pwpg2.setAnm_id(anm_code_sp);
            pwpg2.setAsha_id(str_pg2_asha_code);
            pwpg2.setVill_code(str_pg2_vl_code);
            // An upd_stat of exactly "0" (any case) gives "PW2"; every other value, empty
            // included, gives "PA".
            if (upd_stat.equalsIgnoreCase("0")) {
                pwpg2.setRch_stat("PW2");
            } else {
                pwpg2.setRch_stat("PA");
            }
            pwpg2.setPw2_usr_code(mJson.get("user_code").getAsString());
            pwpg2.setSid(mJson.get("sid").getAsString());
            pwpg2.setUpd_stat(upd_stat);
            pwpg2.setSave_stat(save_stat);
            // The app version stored with the row comes from the string resource, not from the
            // JSON.
            pwpg2.setApp_ver(getResources().getString(R.string.app_version));
            pwpg2.setFile_id(fileId);
            // Only dashes in the time become colons, so strDate "d" and strTime "10-15-30" are
            // stored as "d 10:15:30".
            pwpg2.setObj_dt_tm(strDate + " " + strTime.replace("-", ":"));
            pwpg2.setObj_imei(obj_imei);
            lstPWPG2.add(pwpg2);

            class SavePg2 extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .insert(lstPWPG2);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }
            SavePg2 gt = new SavePg2();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Loads all villages, copies each code and name into vlData, then fills the village spinner.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao()
                            .getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);
                    // onPostExecute runs on the main thread, so the spinner can be filled here. An
                    // empty table leaves only "Select" in the spinner.
                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }

                    addDataPG2VlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * vlData must already be filled; getVlList calls this only after it has copied the rows. Row i
     * of vlData is shown at spinner position i + 1.
     */
    private void addDataPG2VlSpn() {
        try {
            String[] items_list = new String[vlData.length + 1];
            items_list[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                items_list[i + 1] = vlData[i][1];
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items_list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(adapter);
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The choice is matched by its label text, so any entry whose name equals
                    // "Select" in any letter case also clears the code and name.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_vl_code = "";
                        str_pg2_vl_name = "";
                    } else {
                        // Item 0 of the spinner is the "Select" placeholder, so spinner position p
                        // maps to vlData[p - 1]; position 3 reads vlData[2].
                        str_pg2_vl_code = vlData[position - 1][0];
                        str_pg2_vl_name = vlData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads all ASHA rows, copies each code and name into ashaData, then fills the ASHA spinner.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao()
                            .getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);
                    // As with villages, this runs on the main thread, and an empty table leaves
                    // only "Select".
                    ashaData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }

                    addDataPG2AshaSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * ashaData must already be filled; getAshaList calls this only after it has copied the rows.
     * Row i is shown at spinner position i + 1.
     */
    private void addDataPG2AshaSpn() {
        try {
            String[] items_list = new String[ashaData.length + 1];
            items_list[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                items_list[i + 1] = ashaData[i][1];
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items_list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(adapter);
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_asha_code = "";
                        str_pg2_asha_name = "";
                    } else {
                        // Position 0 is "Select", so spinner position p maps to ashaData[p - 1].
                        str_pg2_asha_code = ashaData[position - 1][0];
                        str_pg2_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }
}
