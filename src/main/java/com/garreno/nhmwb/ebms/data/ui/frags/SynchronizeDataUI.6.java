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
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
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
 * Fragment that uploads locally stored child records that are still pending. Tracking rows go
 * first, then child closure status rows, and the closure step hands off to the medical upload.
 */
public class SynchronizeDataUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private String str_resp_status = null;
    private CheckBox chUpChTrack;
    /**
     * Shared by both upload steps. Each step replaces it, and any onFailure dismisses whichever
     * dialog is current at that moment.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Counts child ids that had at least one pending tracking row. It is only incremented and
     * logged.
     */
    private int intChildCnt = 0;
    private CheckBox chChildClsUpdatStus;

    /**
     * Runs the registration status update on a background thread. Nothing in this file calls it.
     */
    private void updateUplodStatusChildRegis(String upd_stat1, String upd_stat2) {
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childRegDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks st = new GetTasks();
        st.execute(context);
    }

    /**
     * Reads the child ids that have tracking data and starts one upload task per id, then moves on
     * to the closure status upload.
     */
    private void getChildId() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Tracking Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                List<ChildTracking> noteList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .getChildId();
                return noteList;
            }
            @Override
            protected void onPostExecute(List<ChildTracking> notes) {
                super.onPostExecute(notes);
                System.out.println("child id size = " + notes.size());
                // An empty list uploads nothing; the method still continues to the closure step.
                if (notes.size() > 0) {
                    for (int i = 0; i < notes.size(); i++) {
                        System.out.println("child id = " + notes.get(i).getMct_ch_id());
                        uploadChildTracking(notes.get(i).getMct_ch_id());
                    }
                }
                System.out.println("intChildCnt = " + intChildCnt);
            }
        }


        // execute() returns at once, so the dismiss, the checkbox tick and the closure upload
        // below run without waiting for the child id query or any tracking upload to finish.
        GetTasks st = new GetTasks();
        st.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chUpChTrack.setChecked(true);
        uploadChildClsUpdatStus();
    }

    /**
     * Loads the rows for one child still marked "0". Each row is sent in its own request, so
     * replies can arrive in any order.
     */
    private void uploadChildTracking(String str_mct_ch_id) {
        class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
            @Override
            protected List<ChildTracking> doInBackground(Void... voids) {
                List<ChildTracking> noteList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childTrackingDao()
                        .fileUpload(str_mct_ch_id, "0");
                return noteList;
            }
            @Override
            protected void onPostExecute(List<ChildTracking> notes) {
                super.onPostExecute(notes);
                System.out.println("child Tracking size() = " + notes.size());

                try {
                    // A child with no pending rows sends nothing and is not counted.
                    if (notes.size() != 0) {
                        intChildCnt++;
                        System.out.println("intChildCnt else = " + intChildCnt);
                        for (int i = 0; i < notes.size(); i++) {
                            JsonObject jsonParam = new JsonObject();
                            String str_aefi_rsn_othr = "",str_aefi_rsn_oth = "";
                            // An empty remark and "N/A" both send empty strings for the two remark
                            // parts.
                            if (notes.get(i).getAefi_remarks().equalsIgnoreCase("") || notes.get(i).getAefi_remarks().equalsIgnoreCase("N/A")) {
                                str_aefi_rsn_othr = "";
                                str_aefi_rsn_oth = "";
                            }
                            else {
                                // split takes a regex and '^' is a metacharacter, hence the
                                // escape. "abc^def" gives othr "abc" and oth "def". A remark with
                                // no '^' has no split[1]; the exception reaches the outer catch
                                // and ends the loop for this child's remaining rows.
                                String[] split = notes.get(i).getAefi_remarks().split("\\^");
                                str_aefi_rsn_othr = split[0];
                                str_aefi_rsn_oth = split[1];
                            }

                            String newStr = "";

                            // Builds a list of eleven single-quoted values joined by "','" with a
                            // trailing '^'. The substring below strips that last character, so
                            // "'A',...,'K'^" becomes "'A',...,'K'".
                            String str_no_bcg = "'" + notes.get(i).getMct_ch_id() + "','"
                                    + notes.get(i).getImm_id() + "','"
                                    + notes.get(i).getInfant_immu_dt() + "','"
                                    + notes.get(i).getAefi_serius() + "','"
                                    + notes.get(i).getAefi_rsn() + "','"
                                    + notes.get(i).getVacc_nm() + "','"
                                    + notes.get(i).getVacc_batch() + "','"
                                    + notes.get(i).getVacc_exp_dt() + "','"
                                    + notes.get(i).getVacc_mfg() + "','"
                                    + str_aefi_rsn_othr + "','"
                                    + str_aefi_rsn_oth + "'^";

                            newStr = str_no_bcg.substring(0, str_no_bcg.length() - 1);
                            System.out.println("IMMUE DTLS upd = " + newStr);

                            jsonParam.addProperty("app_ver", notes.get(i).getApp_ver());
                            jsonParam.addProperty("file_id", notes.get(i).getFile_id());
                            // obj_dt_tm must hold the date in its first 10 characters and the time
                            // from index 11 on. The character at index 10 is a separator and is
                            // dropped. A value shorter than 11 characters throws into the outer
                            // catch.
                            jsonParam.addProperty("obj_dt", notes.get(i).getObj_dt_tm().substring(0, 10));
                            jsonParam.addProperty("obj_time", notes.get(i).getObj_dt_tm().substring(11, notes.get(i).getObj_dt_tm().toString().length()));
                            jsonParam.addProperty("obj_imei", notes.get(i).getObj_imei());
                            jsonParam.addProperty("mct_ch_id", notes.get(i).getMct_ch_id());
                            jsonParam.addProperty("mct_ch_reg", notes.get(i).getMct_ch_reg());
                            jsonParam.addProperty("fin_yr_delv", notes.get(i).getFin_yr_delv());
                            jsonParam.addProperty("mct_ch_reg_dt", notes.get(i).getMct_ch_reg_dt());
                            jsonParam.addProperty("infant_name", notes.get(i).getInfant_name());
                            jsonParam.addProperty("infant_sex", notes.get(i).getInfant_sex());
                            jsonParam.addProperty("infant_mom_nm", notes.get(i).getName_wom());
                            jsonParam.addProperty("mct_id", notes.get(i).getMct_id());
                            jsonParam.addProperty("m_add", notes.get(i).getM_add());
                            jsonParam.addProperty("inf_dob", notes.get(i).getDelv_dt());
                            jsonParam.addProperty("infant_wght_kg", notes.get(i).getInfant_wght_kg());
                            jsonParam.addProperty("plce_birth", notes.get(i).getFacil_code());
                            jsonParam.addProperty("rel_nm", notes.get(i).getRel_nm());
                            jsonParam.addProperty("cname", notes.get(i).getCname());
                            jsonParam.addProperty("health_prov", notes.get(i).getAnm_name());
                            jsonParam.addProperty("data", newStr);
                            jsonParam.addProperty("anm_id", notes.get(i).getAnm_id());
                            jsonParam.addProperty("asha_id", notes.get(i).getAsha_id());
                            jsonParam.addProperty("sid", notes.get(i).getSid());
                            jsonParam.addProperty("vill_code", notes.get(i).getMdds_code());
                            jsonParam.addProperty("cn_bk_code", notes.get(i).getCn_bk_code());
                            jsonParam.addProperty("user_code", notes.get(i).getUser_code());

                            System.out.println("child Tracking Json: " + jsonParam.toString());

                            final String url = "https://upload-host.example/ebms"
                                    + "/mobile/ch.childTrackingUpload";

                            ApiInterface apiService = com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient.getClient(2, false)
                                    .create(ApiInterface.class);
                            System.out.println("Child Tracking URL: " + "https://upload-host.example/ebms" + "/mobile/ch.childTrackingUpload");
                            // Each row builds its own client and call. Nothing waits for one reply
                            // before sending the next row.
                            Call<ResponseBody> call = apiService.callChildTrackingUpload(url, jsonParam.toString());
                            call.enqueue(new Callback<ResponseBody>() {

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            // str_resp_status is one field shared by every
                                            // callback in this fragment. If this parse fails, the
                                            // field keeps the status from an earlier response. If
                                            // none has arrived, it stays null, and the
                                            // equalsIgnoreCase below throws into the empty catch.
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // upload accepted by the server
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {
                                                    // The second argument is the same "0" used to select
                                                    // rows in fileUpload. A single "done" reply is
                                                    // enough to trigger this status update.
                                                    updateUplodStatusChildTracking("1", "0");
                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }

                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // Any failed row dismisses the shared dialog and shows its own
                                    // alert. Several failures stack several alerts.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(
                                            getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog
                                            .setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        final DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    // Pressing OK leaves this screen for the modules
                                                    // screen, whether or not other rows are still
                                                    // uploading.
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    alertDialog.show();
                                }
                            });



                        }
                    }
                } catch (Exception e) {
                }
            }
        }


        GetTasks st = new GetTasks();
        st.execute();
    }

    /**
     * Runs the tracking status update on a background thread. Nothing is done when it completes.
     */
    private void updateUplodStatusChildTracking(String upd_stat1, String upd_stat2){
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childTrackingDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks st = new GetTasks();
        st.execute(context);
    }

    /**
     * Sends every closure status row still marked "0", one request per row, then chains to the
     * medical upload.
     */
    private void uploadChildClsUpdatStus() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Closure Update Status Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        class GetTasks extends AsyncTask<Void, Void, List<ChildClosUpdStat>> {
            @Override
            protected List<ChildClosUpdStat> doInBackground(Void... voids) {
                // "0" selects rows not yet uploaded. The same value is passed as the second
                // argument to updateUplodStatusChildClsUpdatStus on success.
                List<ChildClosUpdStat> noteList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childClosUpdStatDao()
                        .dataUpload("0");
                return noteList;
            }
            @Override
            protected void onPostExecute(List<ChildClosUpdStat> notes) {
                super.onPostExecute(notes);
                System.out.println("childClosUpdStat size() = " + notes.size());
                try {
                    if (notes.size() == 0) {
                        // With nothing pending, the chain still moves on to the medical upload so
                        // that step is never skipped.
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadChildTrackingMedical();
                    }
                    else {
                        for (int i = 0; i < notes.size(); i++) {
                            JsonObject jsonParam = new JsonObject();

                            jsonParam.addProperty("app_ver", notes.get(i).getApp_ver());
                            jsonParam.addProperty("file_id", notes.get(i).getFile_id());
                            // Same split as in the tracking upload: the first 10 characters give
                            // the date, the text after index 10 gives the time. A shorter value
                            // throws into the outer catch, which also skips the rows after it.
                            jsonParam.addProperty("obj_dt", notes.get(i).getObj_dt_tm().substring(0, 10));
                            jsonParam.addProperty("obj_time", notes.get(i).getObj_dt_tm().substring(11, notes.get(i).getObj_dt_tm().toString().length()));
                            jsonParam.addProperty("obj_imei", notes.get(i).getObj_imei());
                            jsonParam.addProperty("mct_id", notes.get(i).getMct_id());
                            jsonParam.addProperty("mct_ch_id", notes.get(i).getMct_ch_id());
                            jsonParam.addProperty("rsn_cs", notes.get(i).getRsn_cs());
                            jsonParam.addProperty("dth_dt", notes.get(i).getDth_dt());
                            jsonParam.addProperty("plc_dth", notes.get(i).getPlc_dth());
                            jsonParam.addProperty("dth_cs", notes.get(i).getDth_cs());
                            jsonParam.addProperty("othrsn_dth", notes.get(i).getOthrsn_dth());
                            jsonParam.addProperty("sid", notes.get(i).getSid());
                            jsonParam.addProperty("cn_bk_code", notes.get(i).getCn_bk_code());
                            jsonParam.addProperty("user_code", notes.get(i).getUser_code());

                            System.out.println("Child ClosUpdStat Json: " + jsonParam.toString());

                            final String url = "https://upload-host.example/ebms"
                                    + "/mobile/ch.childClosUpdStatUpload";

                            ApiInterface apiService = com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient.getClient(2, false)
                                    .create(ApiInterface.class);
                            System.out.println("Child Tracking URL: " + "https://upload-host.example/ebms" + "/mobile/ch.childClosUpdStatUpload");
                            Call<ResponseBody> call = apiService.callChildTrackingUpload(url, jsonParam.toString());
                            call.enqueue(new Callback<ResponseBody>() {

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // A reply with no body is ignored: no status update, no next
                                    // step, no alert.
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().string());
                                            str_resp_status = jsonObject.getString("status");
                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // upload accepted by the server
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();
                                                try {
                                                    updateUplodStatusChildClsUpdatStus("1", "0");
                                                    // This runs once for every accepted row, so N
                                                    // accepted closure rows start the medical upload N
                                                    // times. With no rows it is started from the
                                                    // empty-list branch instead.
                                                    uploadChildTrackingMedical();
                                                } catch (Exception e) {
                                                    System.out.println("here + " + e.getLocalizedMessage());
                                                }

                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    call.cancel();

                                    final AlertDialog alertDialog = new AlertDialog.Builder(
                                            getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog
                                            .setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        final DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    inter.addModulesFrag(true);
                                                }
                                            });
                                    alertDialog.show();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // As in getChildId, execute() does not block. The dialog is dismissed and the box ticked
        // while the query and the uploads are still pending.
        GetTasks st = new GetTasks();
        st.execute();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chChildClsUpdatStus.setChecked(true);
    }

    /**
     * Runs the closure status update on a background thread. Its completion is not awaited before
     * the medical upload starts.
     */
    private void updateUplodStatusChildClsUpdatStus(String upd_stat1, String upd_stat2){
        class GetTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childClosUpdStatDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        GetTasks st = new GetTasks();
        st.execute(context);
    }
}
