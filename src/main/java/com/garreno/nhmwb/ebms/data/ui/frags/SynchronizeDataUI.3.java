package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that sends saved PWPG1 rows, then PWPG2 rows, and then hands over to uploadANC. Each
 * stage starts the next one either when it has no rows or when the server answers with a success
 * status.
 */
public class SynchronizeDataUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private CheckBox chUpPG1,chUpPG2;
    /**
     * This is a field, not a local, so every response callback of both stages reads and writes the
     * same value.
     */
    private String str_resp_status = null;
    private ProgressDialog progressDialog=null;

    // ============= Upload PWANC related data ===================

    private void uploadPG1(){
        // Gets the pending PWPG1 rows off the main thread, then posts each row as its own request.
        // The loop does not wait for one response before sending the next.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW PG1 Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The back button can close this dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {
            @Override
            protected List<PWPG1> doInBackground(Void... voids) {
                // Database access stays in doInBackground so the query never runs on the main
                // thread. The "0","savecon" pair decides which rows count as pending.
                List<PWPG1> pWPG1List = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .dataUpload("0","savecon");
                return pWPG1List;
            }
            @Override
            protected void onPostExecute(List<PWPG1> pWPG1List) {
                super.onPostExecute(pWPG1List);

                System.out.println("pWPG1 size() = " + pWPG1List.size());

                try {
                    // With nothing pending, the chain still goes on to PG2, so a later stage is
                    // never blocked by an empty earlier one.
                    if (pWPG1List.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.",
                                Toast.LENGTH_SHORT).show();
                        uploadPG2();
                    } else {
                        for (int i = 0; i < pWPG1List.size(); i++) {
                            JsonObject json = new JsonObject();
                            json.addProperty("app_ver",pWPG1List.get(i).getApp_ver());
                            json.addProperty("file_id", pWPG1List.get(i).getFile_id());
                            // Splits the stored timestamp at fixed positions. For a 19-character
                            // value the first 10 characters are the date and characters 11 to 18
                            // are the time, so the separator at index 10 is dropped. A value
                            // shorter than 11 characters throws, the outer catch swallows it, and
                            // no further rows are sent.
                            json.addProperty("obj_dt", pWPG1List.get(i).getObj_dt_tm().substring(0, 10));
                            json.addProperty("obj_time", pWPG1List.get(i).getObj_dt_tm()
                                    .substring(11, pWPG1List.get(i).getObj_dt_tm().toString().length()));
                            json.addProperty("obj_imei", pWPG1List.get(i).getObj_imei());
                            json.addProperty("lst_vis_dt", pWPG1List.get(i).getLst_vst_date());
                            json.addProperty("mct_id", pWPG1List.get(i).getMct_id());
                            json.addProperty("sl_no", pWPG1List.get(i).getSl_no_rch_reg());
                            json.addProperty("anm_id", pWPG1List.get(i).getAnm_id());
                            json.addProperty("asha_id", pWPG1List.get(i).getAsha_id());
                            json.addProperty("pw_reg_dt", pWPG1List.get(i).getPreg_reg_date());
                            json.addProperty("fin_year", pWPG1List.get(i).getFin_year());
                            json.addProperty("pw_name", pWPG1List.get(i).getPw_name());
                            json.addProperty("hus_name", pWPG1List.get(i).getHus_name());
                            json.addProperty("st_code", pWPG1List.get(i).getSt_code());
                            json.addProperty("dt_code", pWPG1List.get(i).getDt_code());
                            // These keys are always sent, with empty values.
                            json.addProperty("lvl", "");
                            json.addProperty("bk_ub_code", "");
                            json.addProperty("vill_wd_code", "");
                            json.addProperty("pw_add", pWPG1List.get(i).getPg1_add());
                            json.addProperty("pw_pin", pWPG1List.get(i).getPg1_pin());
                            // Several server keys differ from the getter names, for example
                            // per_mob_no from getMob_no_whom and sid from getSc_code. Renaming
                            // either side must keep this mapping.
                            json.addProperty("per_mob_no", pWPG1List.get(i).getMob_no_whom());
                            json.addProperty("mob_no", pWPG1List.get(i).getMob_no());
                            json.addProperty("jsy_ben", pWPG1List.get(i).getJsy_benef());
                            json.addProperty("pay_rec", pWPG1List.get(i).getPaymnt_rec());
                            json.addProperty("pw_caste", pWPG1List.get(i).getPg1_cast());
                            json.addProperty("pw_rlgn", pWPG1List.get(i).getPg1_relgn());
                            json.addProperty("pw_age", pWPG1List.get(i).getPg1_age());
                            json.addProperty("pw_dob", pWPG1List.get(i).getPg1_dob());
                            json.addProperty("pw_wght", pWPG1List.get(i).getPg1_wgt());
                            json.addProperty("bpl_apl", pWPG1List.get(i).getApl_bpl());
                            json.addProperty("pw_ht", pWPG1List.get(i).getPw_ht());
                            json.addProperty("mig_stat", pWPG1List.get(i).getMigrt_sts());
                            json.addProperty("sid", pWPG1List.get(i).getSc_code());
                            json.addProperty("vill_code", pWPG1List.get(i).getVl_code());
                            json.addProperty("bk_code", pWPG1List.get(i).getBk_code());
                            json.addProperty("user_code", pWPG1List.get(i).getUsr_cd());

                            System.out.println("pg1 Json: " + json.toString());

                            // The full endpoint URL is passed with each call, and the body is the
                            // JSON text built above.
                            Call < ResponseBody > call = RetrofitClient.getClient(2,false).
                                    create(ApiInterface.class)
                                    .callPwPg1Upload("https://sync-server.example/ebms/mobile/pw.pg1Upload", json.toString());
                            System.out.println("pg1 URL: https://sync-server.example/ebms/mobile/pw.pg1Upload");

                            // Retrofit on Android delivers these callbacks on the main thread, so
                            // they can touch dialogs and fragment fields directly.
                            call.enqueue(new Callback < ResponseBody > () {
                                @Override
                                public void onResponse(Call < ResponseBody > call, Response < ResponseBody > response) {
                                    if (response != null && response.body() != null){
                                        try{
                                            // If the body is not JSON or has no "status", the
                                            // status keeps its previous value. A null status then
                                            // throws in the try below, which swallows it, and
                                            // nothing else happens.
                                            JSONObject respObj = new JSONObject(response.body().string());
                                            str_resp_status = respObj.getString("status");
                                            System.out.println("1.... "+str_resp_status);
                                        }catch (Exception e){}

                                        try{
                                            // "done" and "data_exist" both count as accepted, so a
                                            // record the server already holds still gets flagged
                                            // and the chain moves on. Any other status leaves the
                                            // rows pending and stops the chain here.
                                            if(str_resp_status.equalsIgnoreCase("done")||
                                                    str_resp_status.equalsIgnoreCase("data_exist")){
                                                call.cancel();
                                                try{
                                                    // The flag update runs on its own background task
                                                    // and is not awaited before PG2 starts. The "1","0"
                                                    // values must stay in step with the "0" that
                                                    // dataUpload selects on.
                                                    updateUplodStatusPg1("1","0");
                                                    uploadPG2();
                                                }catch(Exception e){
                                                    System.out.println("here + "+e.getLocalizedMessage());
                                                }
                                            }
                                        }catch (Exception e){}
                                    }
                                }
                                @Override
                                public void onFailure(Call < ResponseBody > call, Throwable t) {
                                    // A failed network call closes the progress dialog before the
                                    // alert appears, so the two are never on screen together.
                                    if (progressDialog!=null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from " +
                                            "the MatriMa server.");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    // Pressing OK sends the user back to the modules
                                                    // screen through the host interface.
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    dialog.show();
                                }
                            });
                        }
                    }
                }catch (Exception ex){}
            }
        }
        GetTasks getTasks = new GetTasks();
        getTasks.execute();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        chUpPG1.setChecked(true);
    }

    /**
     * Writes the upload status for PWPG1 rows on a background thread. The two values are passed
     * straight to the DAO.
     */
    private void updateUplodStatusPg1(final String upd_stat1,final String upd_stat2) {
        class UpadateData extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG1Dao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        UpadateData saveTask = new UpadateData();
        saveTask.execute(context);
    }

    private void uploadPG2(){
        // Same flow as uploadPG1, but for PWPG2 rows, and the next stage is uploadANC.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading PW PG2 Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
            @Override
            protected List<PWPG2> doInBackground(Void... voids) {
                // Uses the same "0","savecon" selection as PG1, so the PG2 flag values must follow
                // the same convention.
                List<PWPG2> pWPG2List = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG2Dao()
                        .dataUpload("0","savecon");
                return pWPG2List;
            }
            @Override
            protected void onPostExecute(List<PWPG2> pWPG2List) {
                super.onPostExecute(pWPG2List);

                System.out.println("pWPG2 size() = " + pWPG2List.size());

                try {
                    // An empty PG2 list still moves on to the ANC stage.
                    if (pWPG2List.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.",
                                Toast.LENGTH_SHORT).show();
                        uploadANC();
                    } else {
                        for (int i = 0; i < pWPG2List.size(); i++) {
                            JsonObject json = new JsonObject();
                            json.addProperty("app_ver",pWPG2List.get(i).getApp_ver());
                            json.addProperty("file_id", pWPG2List.get(i).getFile_id());
                            // Same fixed-position date/time split as PG1. A stored value shorter
                            // than 11 characters ends the loop through the outer catch.
                            json.addProperty("obj_dt", pWPG2List.get(i).getObj_dt_tm().substring(0, 10));
                            json.addProperty("obj_time", pWPG2List.get(i).getObj_dt_tm()
                                    .substring(11, pWPG2List.get(i).getObj_dt_tm().toString().length()));
                            json.addProperty("obj_imei", pWPG2List.get(i).getObj_imei());
                            json.addProperty("mct_id", pWPG2List.get(i).getMct_id());
                            json.addProperty("lmp_dt", pWPG2List.get(i).getLmp_date());
                            // Server key names differ from the getters here too, for example
                            // fin_yr_lmp from getFin_year and past_obstr_hist from getTot_no_preg.
                            // Keep the pairs together when renaming.
                            json.addProperty("fin_yr_lmp", pWPG2List.get(i).getFin_year());
                            json.addProperty("edd_dt", pWPG2List.get(i).getEdd_date());
                            json.addProperty("reg_12_wk", pWPG2List.get(i).getReg_12Wk_preg());
                            json.addProperty("bld_grp_yn", pWPG2List.get(i).getBlood_grp());
                            json.addProperty("bld_grp_m", pWPG2List.get(i).getBlood_grp_mthr());
                            json.addProperty("past_ill", pWPG2List.get(i).getPast_ill());
                            json.addProperty("past_ill_na", pWPG2List.get(i).getPast_ill_na());
                            json.addProperty("past_ill_oth", pWPG2List.get(i).getOther_ill());
                            json.addProperty("past_obstr_hist", pWPG2List.get(i).getTot_no_preg());
                            json.addProperty("lst_preg", pWPG2List.get(i).getLst_preg());
                            json.addProperty("lst_preg_oth", pWPG2List.get(i).getLst_preg_oth());
                            json.addProperty("lst_preg_outcm", pWPG2List.get(i).getLst_preg_outcome());
                            json.addProperty("lst_to_lst_preg", pWPG2List.get(i).getLst_lst_preg());
                            json.addProperty("lst_to_lst_preg_oth", pWPG2List.get(i).getLst_to_lst_preg_oth());
                            json.addProperty("lst_to_lst_preg_outcm", pWPG2List.get(i).getLst_lst_preg_outcome());
                            json.addProperty("expt_faclty_del", pWPG2List.get(i).getExp_faci_delv());
                            json.addProperty("place_nm", pWPG2List.get(i).getPlace_name());
                            json.addProperty("vdr_rpr_test_dnd", pWPG2List.get(i).getVdrl_rpr_test());
                            json.addProperty("vdr_rpr_test_dt", pWPG2List.get(i).getVdrl_rpr_test_dt());
                            json.addProperty("vdr_rpr_test_result", pWPG2List.get(i).getVdrl_rpr_test_res());
                            json.addProperty("hiv_scrn_test_dnd", pWPG2List.get(i).getHiv_scrn_test());
                            json.addProperty("hiv_scrn_test_dt", pWPG2List.get(i).getHiv_scrn_test_dt());
                            json.addProperty("hiv_scrn_test_result", pWPG2List.get(i).getHiv_scrn_test_res());
                            // The user code comes from a PWPG2-specific getter, not the one PG1
                            // uses.
                            json.addProperty("user_code", pWPG2List.get(i).getPw2_usr_code());
                            json.addProperty("sid", pWPG2List.get(i).getSid());

                            System.out.println("pg2 Json: " + json.toString());

                            Call < ResponseBody > call = RetrofitClient.getClient(2,false).
                                    create(ApiInterface.class)
                                    .callPwPg2Upload("https://sync-server.example/ebms/mobile/pw.pg2Upload", json.toString());
                            System.out.println("pg2 URL: https://sync-server.example/ebms/mobile/pw.pg2Upload");

                            call.enqueue(new Callback < ResponseBody > () {
                                @Override
                                public void onResponse(Call < ResponseBody > call, Response < ResponseBody > response) {
                                    if (response != null && response.body() != null){
                                        try{
                                            JSONObject respObj = new JSONObject(response.body().string());
                                            // Writes the same shared status field as the PG1
                                            // callbacks.
                                            str_resp_status = respObj.getString("status");
                                            System.out.println("1.... "+str_resp_status);
                                        }catch (Exception e){}

                                        try{
                                            // The same two statuses count as accepted for PG2. Any
                                            // other value leaves the rows pending and does not
                                            // start uploadANC.
                                            if(str_resp_status.equalsIgnoreCase("done")||
                                                    str_resp_status.equalsIgnoreCase("data_exist")){
                                                call.cancel();
                                                try{
                                                    // Not awaited before uploadANC starts, the same as
                                                    // the PG1 flag update.
                                                    updateUplodStatusPg2("1","0");
                                                    uploadANC();
                                                }catch(Exception e){
                                                    System.out.println("here + "+e.getLocalizedMessage());
                                                }
                                            }
                                        }catch (Exception e){}
                                    }
                                }
                                @Override
                                public void onFailure(Call < ResponseBody > call, Throwable t) {
                                    // A failure here shows the same no-connection alert as PG1 and
                                    // returns to the modules screen on OK.
                                    if (progressDialog!=null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();
                                    final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                            .create();
                                    dialog.setTitle("Information");
                                    dialog.setIcon(R.drawable.info);
                                    dialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from " +
                                            "the MatriMa server.");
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
                            });
                        }
                    }
                }catch (Exception ex){}
            }
        }
        GetTasks getTasks = new GetTasks();
        getTasks.execute();
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        chUpPG2.setChecked(true);
    }

    /**
     * Writes the upload status for PWPG2 rows on a background thread, the counterpart of
     * updateUplodStatusPg1 for the second table.
     */
    private void updateUplodStatusPg2(final String upd_stat1,final String upd_stat2) {
        class UpadateData extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWPG2Dao()
                        .updateUplodStatus(upd_stat1,upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        UpadateData saveTask = new UpadateData();
        saveTask.execute(context);
    }
}
