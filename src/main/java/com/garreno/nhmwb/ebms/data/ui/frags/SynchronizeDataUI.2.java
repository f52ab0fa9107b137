package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment that pushes locally stored records to the sync server one module at a time, each step
 * chained to the outcome of the one before.
 */
public class SynchronizeDataUI extends Fragment {

    private HomeInterface inter;
    private Context context;
    private ProgressDialog progressDialog = null;

    /**
     * Upload-side checkboxes, which the upload steps tick as they are reached.
     */
    private CheckBox
            chUpECVst, chUpPG1, chUpPG2, chUpAnc, chUpDelv, chUpPncM, chUpPncC, chUpChReg, chUpChTrack,
            chChildClsUpdatStus, chUpChMedical, chDirUpChTrack, chDirUpChMedical;
    /**
     * Download-side checkboxes, bound in init alongside the upload ones.
     */
    private CheckBox
            chDwBank, chDwECReg, chDwECVst, chDwPG1, chDwPG2, chDwAnc, chDwDelv, chDwInfDtls, chDwPncM, chDwPncC, chDwChReg, chDwChTrack,
            chDwChMedical, chDwDirChReg, chDwDirChTrack, chDwDirChMedical;

    /**
     * Shared by the older-format upload callbacks, so a response that fails to parse keeps
     * whatever status an earlier response stored.
     */
    private String str_resp_status = null;
    private String str_sc_code = "", str_anm_code = "", str_migr_stat = "";

    /**
     * Reads the centre and ANM codes, binds every checkbox and starts the upload chain. getView()
     * must already exist, so this can run only after the fragment's view has been created.
     */
    private void init() {
        AppContext.BACK_PRESS_STS = false;

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        str_sc_code = sharedPreferences.getString("sc_id", "");
        str_anm_code = sharedPreferences.getString("anm_id", "");
        str_migr_stat = "sync";

        System.out.println("1 .. " + str_sc_code + " .. " + str_anm_code + " .. " + str_migr_stat);

        chUpECVst = getView().findViewById(R.id.chUpECVst);
        chUpPG1 = getView().findViewById(R.id.chUpPG1);
        chUpPG2 = getView().findViewById(R.id.chUpPG2);
        chUpAnc = getView().findViewById(R.id.chUpAnc);
        chUpDelv = getView().findViewById(R.id.chUpDelv);
        chUpPncM = getView().findViewById(R.id.chUpPncM);
        chUpPncC = getView().findViewById(R.id.chUpPncC);

        chUpChReg = getView().findViewById(R.id.chUpChReg);
        chUpChTrack = getView().findViewById(R.id.chUpChTrack);
        chChildClsUpdatStus = getView().findViewById(R.id.chChildClsUpdatStus);
        chUpChMedical = getView().findViewById(R.id.chUpChMedical);
        chDirUpChTrack = getView().findViewById(R.id.chDirUpChTrack);
        chDirUpChMedical = getView().findViewById(R.id.chDirUpChMedical);

        chDwBank = getView().findViewById(R.id.chDwBank);
        chDwECReg = getView().findViewById(R.id.chDwECReg);
        chDwECVst = getView().findViewById(R.id.chDwECVst);
        chDwPG1 = getView().findViewById(R.id.chDwPG1);
        chDwPG2 = getView().findViewById(R.id.chDwPG2);
        chDwAnc = getView().findViewById(R.id.chDwAnc);
        chDwDelv = getView().findViewById(R.id.chDwDelv);
        chDwInfDtls = getView().findViewById(R.id.chDwInfDtls);
        chDwPncM = getView().findViewById(R.id.chDwPncM);
        chDwPncC = getView().findViewById(R.id.chDwPncC);

        chDwChReg = getView().findViewById(R.id.chDwChReg);
        chDwChTrack = getView().findViewById(R.id.chDwChTrack);
        chDwChMedical = getView().findViewById(R.id.chDwChMedical);
        chDwDirChReg = getView().findViewById(R.id.chDwDirChReg);
        chDwDirChTrack = getView().findViewById(R.id.chDwDirChTrack);
        chDwDirChMedical = getView().findViewById(R.id.chDwDirChMedical);

        // Without a network, nothing is attempted. Pressing OK on the notice returns to the
        // modules screen through the HomeInterface.
        if (isNetworkAvailable(getActivity())) {
            uploadEcVisit();
        }else {
            final AlertDialog uplodConfirmDlg = new AlertDialog.Builder(getActivity()).create();
            uplodConfirmDlg.setTitle("Information");
            uplodConfirmDlg.setIcon(R.drawable.info);
            uplodConfirmDlg.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
            uplodConfirmDlg.setCanceledOnTouchOutside(false);
            uplodConfirmDlg.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    inter.addModulesFrag(true);
                }
            });

            uplodConfirmDlg.show();
        }



    }

    private void updateChildNameAfterSync() {
        System.out.println("updateChildNameAfterSync..... = ");
        Cursor cursor;
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            cursor = db.getData("select * from mst_child_new_name");
            int count = cursor.getCount();
            System.out.println("updateChildNameAfterSync_count = " + count);
            if (count > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        System.out.println("inf_name = " + cursor.getString(0) + " , " + cursor.getString(1) + " , " + cursor.getString(2));
                        updateChildNameInfntDtls(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e) {

        }
    }

    private void deleteChildNameAfterSync() {
        System.out.println("deleteChildNameAfterSync.....");
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            db.deleteData("delete from mst_child_new_name");

            db.close();
        }catch (Exception e) {

        }
    }

    /**
     * First step of the upload chain. It sends newer-format EC visits, then the older-format
     * visits, then continues with uploadPG1. Each step starts only from the previous step's empty
     * case or from an accepted server response.
     */
    private void uploadEcVisit() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Eligible Couple Visit Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UserDataHelper db = new UserDataHelper(getActivity());
        ContentValues cv = new ContentValues();
        Cursor c = null;

        // Only rows with upd_stat '0' are sent. The column indices below follow the physical
        // column order of this table, so reordering its columns changes what each JSON key
        // receives.
        c = db.getData("select * from mst_ec_visit_details_new_ver where upd_stat = '0'");
        // With nothing pending, the chain skips straight to the older-format upload. No request is
        // made.
        if (c.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            uploadEcVisit_prevVer();
        } else {
            for (int i = 0; i < c.getCount(); i++) {
                while (c.moveToNext()) {
                    try {
                        JSONObject js = new JSONObject();
                        js.put("mct_id", c.getString(0));
                        js.put("visit_id", c.getString(10));
                        js.put("anm_id", c.getString(6));
                        js.put("asha_id", c.getString(8));

                        js.put("use_fmpm_yn", c.getString(12));
                        js.put("use_fmp_method", c.getString(13));
                        js.put("use_fmp_method_oth", c.getString(14));
                        js.put("visit_dt", c.getString(11));
                        js.put("fmpm_vldfr", c.getString(15));
                        js.put("msd_prd", c.getString(16));
                        js.put("preg_test_yn", c.getString(17));
                        js.put("preg_test_stat", c.getString(18));
                        js.put("remarks", c.getString(19));
                        // usr_cd is read from column 6, the same column as anm_id.
                        js.put("usr_cd", c.getString(6));
                        js.put("cn_bk_code", c.getString(21));
                        js.put("sid", c.getString(22));
                        js.put("vl_code", c.getString(23));
                        js.put("fin_yr", c.getString(24));

                        js.put("app_ver", c.getString(25));
                        js.put("file_id", c.getString(26));
                        // The first ten characters of column 27 become obj_dt and everything from
                        // index 11 on becomes obj_time, so the character at index 10 is dropped. A
                        // value shorter than 11 characters throws here, and the catch below skips
                        // only this row.
                        js.put("obj_dt", c.getString(27).substring(0, 10));
                        js.put("obj_time", c.getString(27).substring(11, c.getString(27).toString().length()));
                        js.put("obj_imei", c.getString(28));
                        js.put("rsn_ec_strliz", c.getString(32));
                        js.put("rsn_ec_strliz_oth", c.getString(33));

                        System.out.println("ec2 upload JSON :" + js.toString());
                        TimeUnit.SECONDS.sleep(2);
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        // Each row goes out as a single form field named "data" holding the JSON
                        // text.
                        params.put("data", js);
                        String str_url = "https://sync-server.example/ebms/mobile/ec.vstUploadNewVer";
                        System.out.println("ec2 upload URL: " + str_url);

                        client.post(getActivity(), str_url, params, new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int arg0, Header[] headers, byte[] bytes) {
                                String str_resp_status = null;
                                String str = new String(bytes);
                                try {
                                    JSONObject jsonObject = null;
                                    jsonObject = new JSONObject(str);
                                    str_resp_status = jsonObject.getString("status");

                                } catch (Exception e) {
                                }

                                System.out.println("EC2 RESPONSE = " + str);

                                // Both "done" and "data_exist" count as accepted, compared without
                                // case. Any other status leaves the rows as they are and does not
                                // start the older-format upload.
                                if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                    UserDataHelper db = new UserDataHelper(getActivity());
                                    ContentValues cv = new ContentValues();

                                    db.updateData("update mst_ec_visit_details_new_ver set upd_stat = '1'");
                                    cv.clear();
                                    db.close();

                                    uploadEcVisit_prevVer();
                                }

                            }

                            // Any transport or HTTP failure dismisses the progress dialog.
                            // Pressing OK then returns to the modules screen, and the rest of the
                            // chain does not run.
                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                final AlertDialog uplodConfirmDlg = new AlertDialog.Builder(getActivity()).create();
                                uplodConfirmDlg.setTitle("Information");
                                uplodConfirmDlg.setIcon(R.drawable.info);
                                uplodConfirmDlg.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                uplodConfirmDlg.setCanceledOnTouchOutside(false);
                                uplodConfirmDlg.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });

                                uplodConfirmDlg.show();
                            }
                        });

                    } catch (Exception e) {
                    }
                }
            }
        }
        cv.clear();
        db.close();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Second step of the chain. It uploads EC visits kept through DataClient in the older payload,
     * which has no use_fmpm_yn, fmpm_vldfr or sterilisation-reason fields.
     */
    private void uploadEcVisit_prevVer() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Eligible Couple Visit Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<EcVisit>> {

            @Override
            protected List<EcVisit> doInBackground(Void... voids) {
                List<EcVisit> ecVisitList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ecVisitDao()
                        .dataUpload("0");
                return ecVisitList;
            }

            @Override
            protected void onPostExecute(List<EcVisit> ecVisits) {
                super.onPostExecute(ecVisits);
                System.out.println("ecVisit size() = " + ecVisits.size());
                try {
                    // An empty list goes straight on to the PG1 upload, so that chain step still
                    // runs when nothing is pending.
                    if (ecVisits.size() == 0) {
                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();

                        uploadPG1();
                    } else {
                        for (int j = 0; j < ecVisits.size(); j++) {
                            JsonObject jsObj = new JsonObject();
                            System.out.println("ecVisit DT TM 1= " + ecVisits.get(j).getObj_dt_tm().substring(0, 10));
                            System.out.println("ecVisit DT TM 2= " + ecVisits.get(j).getObj_dt_tm().substring(11, ecVisits.get(j).getObj_dt_tm().toString().length()));
                            jsObj.addProperty("app_ver", ecVisits.get(j).getApp_ver());
                            jsObj.addProperty("file_id", ecVisits.get(j).getFile_id());
                            // Same split as the newer upload: characters 0 to 9 go to obj_dt,
                            // index 11 to the end go to obj_time. A short value throws inside the
                            // loop, and the outer catch then stops every later record from being
                            // sent.
                            jsObj.addProperty("obj_dt", ecVisits.get(j).getObj_dt_tm().substring(0, 10));
                            jsObj.addProperty("obj_time", ecVisits.get(j).getObj_dt_tm().substring(11, ecVisits.get(j).getObj_dt_tm().toString().length()));
                            jsObj.addProperty("obj_imei", ecVisits.get(j).getObj_imei());
                            jsObj.addProperty("mct_id", ecVisits.get(j).getMct_id());
                            jsObj.addProperty("visit_id", ecVisits.get(j).getVst_no());
                            jsObj.addProperty("anm_id", ecVisits.get(j).getAnm_id());
                            jsObj.addProperty("asha_id", ecVisits.get(j).getAsha_id());
                            jsObj.addProperty("use_fmp_method", ecVisits.get(j).getUse_fmp_method());
                            jsObj.addProperty("use_fmp_method_oth", ecVisits.get(j).getUse_fmp_method_oth());
                            jsObj.addProperty("visit_dt", ecVisits.get(j).getVst_dt());
                            jsObj.addProperty("msd_prd", ecVisits.get(j).getMsd_prd());
                            jsObj.addProperty("preg_test_yn", ecVisits.get(j).getPreg_test_yn());
                            jsObj.addProperty("preg_test_stat", ecVisits.get(j).getPreg_test_stat());
                            jsObj.addProperty("remarks", ecVisits.get(j).getRemarks());
                            jsObj.addProperty("usr_cd", ecVisits.get(j).getUsr_cd());
                            jsObj.addProperty("cn_bk_code", ecVisits.get(j).getCn_bk_code());
                            jsObj.addProperty("sid", ecVisits.get(j).getSid());
                            jsObj.addProperty("vl_code", ecVisits.get(j).getVl_code());
                            jsObj.addProperty("fin_yr", ecVisits.get(j).getFin_yr());

                            System.out.println("Json: " + jsObj.toString());
                            String str_url = "https://sync-server.example/ebms/mobile/ec.vstUpload";
                            // Every record is enqueued at once, and each response handles the next
                            // step on its own. With several records, uploadPG1 can therefore be
                            // started once per accepted response.
                            Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callEcVstUpload(str_url, jsObj.toString());
                            System.out.println("URL: " + str_url);
                            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // A missing body returns without a dialog and without moving
                                    // to the next step.
                                    if (response == null || response.body() == null)
                                        return;

                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(response.body().string());
                                        str_resp_status = jsonObject.getString("status");
                                        System.out.println("1.... " + str_resp_status);

                                    } catch (Exception e) {
                                    }

                                    try {
                                        // Only an accepted status moves the chain on to the PG1
                                        // upload. Any other status ends the sequence here, and no
                                        // dialog is shown.
                                        if (str_resp_status.equalsIgnoreCase("done") || str_resp_status.equalsIgnoreCase("data_exist")) {
                                            call.cancel();

                                            try {
                                                // The status update runs on its own AsyncTask, so
                                                // uploadPG1 can start before the rows are marked as
                                                // sent.
                                                updateUplodStatusEcVst("1", "0");
                                                uploadPG1();
                                            } catch (Exception e) {
                                                System.out.println("here + " + e.getLocalizedMessage());
                                            }
                                        }
                                    } catch (Exception e1) {

                                    }

                                }

                                // Same handling as the newer upload's failure path: dismiss the
                                // progress dialog, show the no-connection notice, and let OK
                                // return to the modules screen.
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    call.cancel();

                                    final AlertDialog uplodConfirmDlg = new AlertDialog.Builder(getActivity()).create();
                                    uplodConfirmDlg.setTitle("Information");
                                    uplodConfirmDlg.setIcon(R.drawable.info);
                                    uplodConfirmDlg.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    uplodConfirmDlg.setCanceledOnTouchOutside(false);
                                    uplodConfirmDlg.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addModulesFrag(true);
                                        }
                                    });

                                    uplodConfirmDlg.show();
                                }
                            });
                        }
                    }

                } catch (Exception e1) {
                }

            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The box is ticked as soon as the requests are queued, whatever the server later answers.
        chUpECVst.setChecked(true);
    }

    /**
     * Both values go straight to the DAO's updateUplodStatus in the order given. The work runs off
     * the main thread and reports nothing back.
     */
    private void updateUplodStatusEcVst(String upd_stat1, String upd_stat2) {
        class UpdateUplodStatus extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .ecVisitDao()
                        .updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        UpdateUplodStatus ut = new UpdateUplodStatus();
        // The Context argument is not read by doInBackground, which gets its context from
        // getContext() instead.
        ut.execute(context);
    }

}
