package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that edits the record identified by AppContext.MCT_ID and writes the changes to the
 * local database through DataClient DAOs. Its page buttons lead to the other sections of the same
 * record.
 */
public class EditEligibleCoupleRegUI extends Fragment {

    /**
     * Location and ANM values for the current selection. insertLocalDb copies them unchanged into
     * the new row, so they must be set before it runs.
     */
    private String dt_code_sp, dt_name_sp, bk_code_sp, bk_name_sp, sc_code_sp, sc_name_sp, anm_code_sp;
    private Context context;
    private HomeInterface inter;
    private String fileId, str_MCT_ID, str_EC_STATUS, str_reg_date, str_ec_asha_code,
            str_bk_ub_lvl, str_ec_vl_code, str_ec_vl_name, str_wmn_st_code, str_wmn_dt_code,
            str_wmn_bk_ub_code, str_ec_wmn_ws_st_oth;
    /**
     * Index of the last page button tapped, 0 for p1 through 7 for p8.
     */
    private int count = 0;

    /**
     * Writes the edited eligible-couple fields for the current MCT_ID on a background thread. The
     * method returns before the update has happened. Arguments are passed through to the DAO in
     * the order of its parameters. Swapping two of the same type compiles but stores the values in
     * the wrong columns.
     */
    private void ecRegUpdate(String srl_no, String woman_nm, String husband_nm, String aadhaar_no,
                             String bnk_ac_no, String bnk_nm, String aadhaar_lnkd,
                             String bnk_brnch, String ifsc_cd, String hus_aadhaar_no,
                             String hus_bnk_ac_no, String hus_bnk_nm, String hus_aadhaar_lnkd,
                             String hus_bnk_brnch, String hus_ifsc_cd, String ec_st_cd,
                             String ec_dt_cd, String ec_lvl, String ec_bkub_cd, String ec_vl_cd,
                             String ec_add, String ec_pin, String whos_mob, String mob_no,
                             String reg_dt, String ec_chld_brn_m, String ec_chld_brn_f,
                             String ec_chld_liv_m, String ec_chld_liv_f, String ec_yng_chld_age_y,
                             String ec_yng_chld_age_m, String ec_yng_chld_sx,
                             String ec_infrtl_stat, String ec_infrtl_y_ref, String ec_ref_dtl,
                             String usr_cd, String cur_age_yr, String age_mrg,
                             String hus_cur_age_yr, String hus_age_mrg) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    // AppContext.MCT_ID is read when the worker thread runs, not when ecRegUpdate
                    // is called. A change to it in between redirects the update to the new record.
                    // getContext() is likewise evaluated on the worker thread, after this method
                    // has returned.
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().
                            getEcRegUpdate(AppContext.MCT_ID,
                                    srl_no,
                                    woman_nm,
                                    husband_nm,
                                    aadhaar_no,
                                    bnk_ac_no,
                                    bnk_nm,
                                    aadhaar_lnkd,
                                    bnk_brnch,
                                    ifsc_cd,
                                    hus_aadhaar_no,
                                    hus_bnk_ac_no,
                                    hus_bnk_nm,
                                    hus_aadhaar_lnkd,
                                    hus_bnk_brnch,
                                    hus_ifsc_cd,
                                    ec_st_cd,
                                    ec_dt_cd,
                                    ec_lvl,
                                    ec_bkub_cd,
                                    ec_vl_cd,
                                    ec_add,
                                    ec_pin,
                                    whos_mob,
                                    mob_no,
                                    reg_dt,
                                    ec_chld_brn_m,
                                    ec_chld_brn_f,
                                    ec_chld_liv_m,
                                    ec_chld_liv_f,
                                    ec_yng_chld_age_y,
                                    ec_yng_chld_age_m,
                                    ec_yng_chld_sx,
                                    ec_infrtl_stat,
                                    ec_infrtl_y_ref,
                                    ec_ref_dtl,
                                    usr_cd,
                                    cur_age_yr,
                                    age_mrg,
                                    hus_cur_age_yr,
                                    hus_age_mrg);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            // execute uses AsyncTask's default serial executor, so updates started one after
            // another reach the database in the order they were started. The surrounding try only
            // covers creating and starting the task. An exception thrown inside doInBackground
            // happens on another thread and never reaches this catch.
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // The line number passed is from the innermost stack frame. It can point into a called
            // library rather than into this class.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Updates the mobile owner and number in the PG1 table for the current MCT_ID, asynchronously.
     */
    private void pg1MobileUpdate(String mob_no_whom, String mob_no) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().getPg1MobileUpdateEdit(AppContext.MCT_ID, mob_no_whom, mob_no);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * The mother-name methods below share one pattern. Each updates one table for the current
     * MCT_ID on its own task. Because the executor is serial, calling them in sequence updates the
     * tables in that sequence.
     */
    private void pg1MotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().getPg1MotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void pg2MotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().getPg2MotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void ancMotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getAncMotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void delvryMotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().getAncMotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    private void infDetlsMotherNameUpdate(String pw_name) {

        try {
            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfDtlsMotherNameUpdateEdit(AppContext.MCT_ID, pw_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            task.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds one EcRegistration from postData plus this fragment's fields and inserts it as a
     * one-element list. srl_no, name_wom, name_husb, fin_yr, cur_age_yr, age_marrg,
     * cur_age_yr_husb, age_marrg_husb and every key tested below must be present and non-null.
     * Otherwise nothing is inserted, and the error is only logged.
     */
    private void insertLocalDb(JsonObject postData, String mct_id, String mct_dispid,
                               String mct_id_yr, String obj_date, String obj_time,
                               String obj_imei, String str_age) {
        try {
            JsonObject jsonObject = new Gson().
                    fromJson(postData, JsonObject.class);

            List<EcRegistration> lstEcReg = new ArrayList<>();
            EcRegistration ecRegistration = new EcRegistration();

            ecRegistration.setDt_code(dt_code_sp);
            ecRegistration.setDt_name(dt_name_sp);
            ecRegistration.setBk_code(bk_code_sp);
            ecRegistration.setBk_name(bk_name_sp);
            ecRegistration.setSc_code(sc_code_sp);
            ecRegistration.setSc_name(sc_name_sp);
            System.out.println("str_ec_vl_code = " + str_ec_vl_code);
            ecRegistration.setVl_code(str_ec_vl_code);
            ecRegistration.setVl_name(str_ec_vl_name);

            ecRegistration.setMct_id(mct_id);
            ecRegistration.setMct_disp_id(mct_dispid);
            ecRegistration.setMct_id_yr(mct_id_yr);
            ecRegistration.setSrl_no(jsonObject.get("srl_no").getAsString());
            ecRegistration.setAnm_id(anm_code_sp);
            ecRegistration.setAsha_id(str_ec_asha_code);

            ecRegistration.setWoman_nm(jsonObject.get("name_wom").getAsString());
            ecRegistration.setHusband_nm(jsonObject.get("name_husb").getAsString());

            // Enrolment numbers for both partners are stored as the fixed text "N/A", not read
            // from postData.
            ecRegistration.setEnrl_no("N/A");

            // Both branches read the key the same way, so the null test does not change the value
            // stored. If the key is absent, get returns null and getAsString throws. If the key
            // holds JSON null, getAsString also throws. Either way control jumps to the catch, and
            // no row is inserted for the record. The same holds for every key read in this method.
            if (jsonObject.get("aadhar_no") == null) {

                ecRegistration.setAadhaar_no(jsonObject.get("aadhar_no").getAsString());
            } else {
                ecRegistration.setAadhaar_no(jsonObject.get("aadhar_no").getAsString());
            }

            if (jsonObject.get("bnk_ac_no") == null) {

                ecRegistration.setBnk_ac_no(jsonObject.get("bnk_ac_no").getAsString());
            } else {
                ecRegistration.setBnk_ac_no(jsonObject.get("bnk_ac_no").getAsString());
            }

            if (jsonObject.get("bnk_name") == null) {

                ecRegistration.setBnk_nm(jsonObject.get("bnk_name").getAsString());
            } else {
                ecRegistration.setBnk_nm(jsonObject.get("bnk_name").getAsString());
            }

            if (jsonObject.get("aadhar_lnkd") == null) {

                ecRegistration.setAadhaar_lnkd(jsonObject.get("aadhar_lnkd").getAsString());
            } else {
                ecRegistration.setAadhaar_lnkd(jsonObject.get("aadhar_lnkd").getAsString());
            }

            if (jsonObject.get("bnk_brnch") == null) {

                ecRegistration.setBnk_brnch(jsonObject.get("bnk_brnch").getAsString());
            } else {
                ecRegistration.setBnk_brnch(jsonObject.get("bnk_brnch").getAsString());
            }

            if (jsonObject.get("ifsc_code") == null) {

                ecRegistration.setIfsc_cd(jsonObject.get("ifsc_code").getAsString());
            } else {
                ecRegistration.setIfsc_cd(jsonObject.get("ifsc_code").getAsString());
            }

            ecRegistration.setHus_enrl_no("N/A");

            if (jsonObject.get("husb_aadhar_no") == null) {

                ecRegistration.setHus_aadhaar_no(jsonObject.get("husb_aadhar_no").getAsString());
            } else {
                ecRegistration.setHus_aadhaar_no(jsonObject.get("husb_aadhar_no").getAsString());
            }

            if (jsonObject.get("husb_bnk_ac_no") == null) {

                ecRegistration.setHus_bnk_ac_no(jsonObject.get("husb_bnk_ac_no").getAsString());
            } else {
                ecRegistration.setHus_bnk_ac_no(jsonObject.get("husb_bnk_ac_no").getAsString());
            }

            if (jsonObject.get("husb_bnk_name") == null) {

                ecRegistration.setHus_bnk_nm(jsonObject.get("husb_bnk_name").getAsString());
            } else {
                ecRegistration.setHus_bnk_nm(jsonObject.get("husb_bnk_name").getAsString());
            }

            if (jsonObject.get("husb_aadhar_lnkd") == null) {

                ecRegistration.setHus_aadhaar_lnkd(jsonObject.get("husb_aadhar_lnkd").getAsString());
            } else {
                ecRegistration.setHus_aadhaar_lnkd(jsonObject.get("husb_aadhar_lnkd").getAsString());
            }

            if (jsonObject.get("husb_bnk_brnch") == null) {

                ecRegistration.setHus_bnk_brnch(jsonObject.get("husb_bnk_brnch").getAsString());
            } else {
                ecRegistration.setHus_bnk_brnch(jsonObject.get("husb_bnk_brnch").getAsString());
            }

            if (jsonObject.get("husb_ifsc_code") == null) {

                ecRegistration.setHus_ifsc_cd(jsonObject.get("husb_ifsc_code").getAsString());
            } else {
                ecRegistration.setHus_ifsc_cd(jsonObject.get("husb_ifsc_code").getAsString());
            }

            if (jsonObject.get("whos_mobile") == null) {

                ecRegistration.setWhos_mob(jsonObject.get("whos_mobile").getAsString());
            } else {
                ecRegistration.setWhos_mob(jsonObject.get("whos_mobile").getAsString());
            }

            if (jsonObject.get("mob_no") == null) {

                ecRegistration.setMob_no(jsonObject.get("mob_no").getAsString());
            } else {
                ecRegistration.setMob_no(jsonObject.get("mob_no").getAsString());
            }

            // The registration date comes from str_reg_date, not from postData.
            ecRegistration.setReg_dt(str_reg_date);


            ecRegistration.setFin_yr(jsonObject.get("fin_yr").getAsString());
            ecRegistration.setCur_age_yr(jsonObject.get("cur_age_yr").getAsString());
            ecRegistration.setAge_mrg(jsonObject.get("age_marrg").getAsString());
            ecRegistration.setHus_cur_age_yr(jsonObject.get("cur_age_yr_husb").getAsString());
            ecRegistration.setHus_age_mrg(jsonObject.get("age_marrg_husb").getAsString());
            // The state code comes from str_wmn_st_code only when the flag is exactly "1",
            // ignoring case. Any other flag value stores the fixed code "19". A null flag throws
            // before the state is set, and the insert is skipped.
            if (str_ec_wmn_ws_st_oth.equalsIgnoreCase("1")) {
                ecRegistration.setEc_st_cd(str_wmn_st_code);
            } else {
                ecRegistration.setEc_st_cd("19");
            }

            // District and level come from the woman's fields, while the state follows the flag
            // above.
            ecRegistration.setEc_dt_cd(str_wmn_dt_code);
            ecRegistration.setEc_lvl(str_bk_ub_lvl);
            ecRegistration.setEc_bk_ub_cd(str_wmn_bk_ub_code);

            // This overwrites the value set from str_wmn_bk_ub_code just above. So the block/UB
            // code in postData always wins, and the field value only survives if this line is
            // removed.
            if (jsonObject.get("ec_bkub_cd") == null) {

                ecRegistration.setEc_bk_ub_cd(jsonObject.get("ec_bkub_cd").getAsString());
            } else {
                ecRegistration.setEc_bk_ub_cd(jsonObject.get("ec_bkub_cd").getAsString());
            }

            if (jsonObject.get("m_add") == null) {

                ecRegistration.setEc_add(jsonObject.get("m_add").getAsString());
            } else {
                ecRegistration.setEc_add(jsonObject.get("m_add").getAsString());
            }

            if (jsonObject.get("pin_cd") == null) {

                ecRegistration.setEc_pin(jsonObject.get("pin_cd").getAsString());
            } else {
                ecRegistration.setEc_pin(jsonObject.get("pin_cd").getAsString());
            }

            if (jsonObject.get("religion") == null) {

                ecRegistration.setEc_relgn(jsonObject.get("religion").getAsString());
            } else {
                ecRegistration.setEc_relgn(jsonObject.get("religion").getAsString());
            }

            if (jsonObject.get("m_cast") == null) {

                ecRegistration.setEc_cas(jsonObject.get("m_cast").getAsString());
            } else {
                ecRegistration.setEc_cas(jsonObject.get("m_cast").getAsString());
            }

            if (jsonObject.get("apl_bpl") == null) {

                ecRegistration.setEc_apl_bpl(jsonObject.get("apl_bpl").getAsString());
            } else {
                ecRegistration.setEc_apl_bpl(jsonObject.get("apl_bpl").getAsString());
            }

            if (jsonObject.get("no_chld_brn_m") == null) {

                ecRegistration.setEc_chld_brn_m(jsonObject.get("no_chld_brn_m").getAsString());
            } else {
                ecRegistration.setEc_chld_brn_m(jsonObject.get("no_chld_brn_m").getAsString());
            }

            if (jsonObject.get("no_chld_brn_f") == null) {

                ecRegistration.setEc_chld_brn_f(jsonObject.get("no_chld_brn_f").getAsString());
            } else {
                ecRegistration.setEc_chld_brn_f(jsonObject.get("no_chld_brn_f").getAsString());
            }

            if (jsonObject.get("no_chld_liv_m") == null) {

                ecRegistration.setEc_chld_liv_m(jsonObject.get("no_chld_liv_m").getAsString());
            } else {
                ecRegistration.setEc_chld_liv_m(jsonObject.get("no_chld_liv_m").getAsString());
            }

            if (jsonObject.get("no_chld_liv_f") == null) {

                ecRegistration.setEc_chld_liv_f(jsonObject.get("no_chld_liv_f").getAsString());
            } else {
                ecRegistration.setEc_chld_liv_f(jsonObject.get("no_chld_liv_f").getAsString());
            }

            if (jsonObject.get("yong_chld_ag_y") == null) {

                ecRegistration.setEc_yng_chld_age_y(jsonObject.get("yong_chld_ag_y").getAsString());
            } else {
                ecRegistration.setEc_yng_chld_age_y(jsonObject.get("yong_chld_ag_y").getAsString());
            }

            if (jsonObject.get("yong_chld_ag_m") == null) {

                ecRegistration.setEc_yng_chld_age_m(jsonObject.get("yong_chld_ag_m").getAsString());
            } else {
                ecRegistration.setEc_yng_chld_age_m(jsonObject.get("yong_chld_ag_m").getAsString());
            }

            if (jsonObject.get("yong_chld_sx") == null) {

                ecRegistration.setEc_yng_chld_sx(jsonObject.get("yong_chld_sx").getAsString());
            } else {
                ecRegistration.setEc_yng_chld_sx(jsonObject.get("yong_chld_sx").getAsString());
            }

            if (jsonObject.get("infrtl_stat") == null) {

                ecRegistration.setEc_infrtl_stat(jsonObject.get("infrtl_stat").getAsString());
            } else {
                ecRegistration.setEc_infrtl_stat(jsonObject.get("infrtl_stat").getAsString());
            }

            if (jsonObject.get("infrtl_y_ref") == null) {

                ecRegistration.setEc_infrtl_y_ref(jsonObject.get("infrtl_y_ref").getAsString());
            } else {
                ecRegistration.setEc_infrtl_y_ref(jsonObject.get("infrtl_y_ref").getAsString());
            }

            if (jsonObject.get("ref_dtl") == null) {

                ecRegistration.setEc_ref_dtl(jsonObject.get("ref_dtl").getAsString());
            } else {
                ecRegistration.setEc_ref_dtl(jsonObject.get("ref_dtl").getAsString());
            }

            // Status, inactivity and eligibility fields start as "N/A". The row is tagged "EC2"
            // with RCH id "-". Usr_cd repeats anm_code_sp, the same value as Anm_id.
            ecRegistration.setEc_benf_stat("N/A");
            ecRegistration.setEc_inact_cs("N/A");

            ecRegistration.setElig_cs("N/A");

            ecRegistration.setUsr_cd(anm_code_sp);

            ecRegistration.setRch_stat("EC2");

            ecRegistration.setRch_id("-");
            // getResources needs the fragment attached. If it is detached, this throws and the
            // insert is skipped.
            ecRegistration.setApp_ver(getResources().getString(R.string.app_version));

            ecRegistration.setFile_id(fileId);

            // A single space joins date and time. For example, date "D" and time "T" give "D T".
            String cdate_time = obj_date + " " + obj_time;
            ecRegistration.setObj_dt_tm(cdate_time);
            ecRegistration.setObj_imei(obj_imei);

            // The list always holds exactly this one row.
            lstEcReg.add(ecRegistration);

            AsyncTask<Context, Void, Void> task = new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().insert(lstEcReg);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            };
            // The insert finishes after this method has returned. Code run right after
            // insertLocalDb cannot rely on the row existing yet.
            task.execute(context);
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Wires the eight page buttons. getView() must already be non-null, so this runs only after
     * the view is created. Otherwise the catch logs the failure and no button gets a listener.
     */
    private void addListenerToPageBtn() {

        try {
            LinearLayout lsBtn = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout lsPage = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;

                    // Only p1 and p2 change background here. The other buttons keep whatever they
                    // showed.
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;

                    System.out.println("AppContext.EC_STATUS1 = " + AppContext.EC_STATUS);
                    // The record id and status are restored together, and only when MCT_ID is
                    // empty. This keeps EC_STATUS matching the id it describes. A non-empty MCT_ID
                    // is kept even if it differs from str_MCT_ID. A null MCT_ID throws, and the
                    // exception is not caught by the try around the listener setup, since that try
                    // has already finished.
                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;

                    }
                    ecVstDataCheck();
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    pg1DataCheck();
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 3;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    pg2DataCheck();
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 4;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    ancDataCheck();
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 5;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    // The delivery page opens only when the status is "CD" or "MP", ignoring case.
                    // Any other status, including an empty one, only shows the toast.
                    if ((AppContext.EC_STATUS.equalsIgnoreCase("CD")) || (AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanDeliveryFrag(true);
                    } else {
                        showToast("There is no data in PW Delivery to edit.");
                    }
                }
            });

            getPageBtn(R.id.p7).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 6;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    // The infant-details page opens for status "MP" alone. "CD" is not enough
                    // here, unlike the delivery page.
                    if ((AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                    } else {
                        showToast("There is no data in PW Infant Details to edit.");
                    }
                }
            });

            getPageBtn(R.id.p8).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 7;

                    if (AppContext.MCT_ID.equalsIgnoreCase("")) {
                        AppContext.MCT_ID = str_MCT_ID;
                        AppContext.EC_STATUS = str_EC_STATUS;
                    }
                    if ((AppContext.EC_STATUS.equalsIgnoreCase("MP"))) {
                        // Unlike the other pages, the PNC page is not opened directly. It is
                        // reached through getMaxDeliveryDate, and only under status "MP".
                        getMaxDeliveryDate();

                    } else {
                        showToast("There is no data in PW PNC to edit.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

}
