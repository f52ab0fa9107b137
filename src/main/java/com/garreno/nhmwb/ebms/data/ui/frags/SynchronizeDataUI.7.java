package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SynchronizeDataUI extends Fragment {
    private String str_resp_status = null;
    private ProgressDialog progressDialog = null;
    private Context context;
    private HomeInterface inter;

    private CheckBox chDirUpChTrack, chDirUpChMedical;
    private CheckBox chUpChMedical;

    private void uploadChildTrackingMedical() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Child Tracking Medical Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {

            @Override
            protected List<ChildMedical> doInBackground(Void... voids) {
                List<ChildMedical> childMedicals = DataClient.getInstance(getContext()).getAppDatabase()
                        .childMedicalDao().dataUpload("0");

                return childMedicals;
            }

            @Override
            protected void onPostExecute(List<ChildMedical> childMedicals) {
                super.onPostExecute(childMedicals);

                System.out.println("childMedical size() = " + childMedicals.size());

                try {
                    if (childMedicals.size() == 0) {
                        System.out.println("childMedic========");

                        Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_SHORT).show();
                        uploadDirChildTracking();
                    } else {
                        for (int i = 0; i < childMedicals.size(); i++) {
                            JsonObject object = new JsonObject();

                            object.addProperty("app_ver", childMedicals.get(i).getApp_ver());
                            object.addProperty("file_id", childMedicals.get(i).getFile_id());
                            object.addProperty("obj_dt", childMedicals.get(i).getObj_dt_tm().substring(0, 10));
                            object.addProperty("obj_time", childMedicals.get(i).getObj_dt_tm().substring(11, childMedicals.get(i).getObj_dt_tm().toString().length()));
                            object.addProperty("obj_imei", childMedicals.get(i).getObj_imei());

                            object.addProperty("mct_ch_id", childMedicals.get(i).getMct_ch_id());
                            object.addProperty("imm_id", childMedicals.get(i).getImm_id());
                            object.addProperty("ch_dob", childMedicals.get(i).getCh_dob());
                            object.addProperty("Breastfeeding", childMedicals.get(i).getBreastfeeding());
                            object.addProperty("Complentary_Feeding", childMedicals.get(i).getComplentary_Feeding());
                            object.addProperty("Month_Complentary_Feeding", childMedicals.get(i).getMonth_Complentary_Feeding());
                            object.addProperty("Visit_Date", childMedicals.get(i).getVisit_Date());

                            object.addProperty("Child_Weight", childMedicals.get(i).getChild_Weight());
                            object.addProperty("ifa", childMedicals.get(i).getIfa());
                            object.addProperty("Diarrhoea", childMedicals.get(i).getDiarrhoea());
                            object.addProperty("ORS_Given", childMedicals.get(i).getORS_Given());

                            object.addProperty("diarrhoea_prsnt", childMedicals.get(i).getDiarrhoea_prsnt());
                            object.addProperty("ors_given_prsnt", childMedicals.get(i).getORS_Given_prsnt());
                            object.addProperty("znc_ors", childMedicals.get(i).getZnc_ors());
                            object.addProperty("Pneumonia_15d", childMedicals.get(i).getPneumonia_15d());
                            object.addProperty("Antibiotics_Given", childMedicals.get(i).getAntibiotics_Given());
                            object.addProperty("penumon_15d_ref", childMedicals.get(i).getPenumon_15d_ref());
                            object.addProperty("Pneumonia_prsnt", childMedicals.get(i).getPneumonia_prsnt());
                            object.addProperty("Antibiotics_Given_prsnt", childMedicals.get(i).getAntibiotics_Given_prsnt());
                            object.addProperty("penumon_prsnt_ref", childMedicals.get(i).getPenumon_prsnt_ref());

                            object.addProperty("sid", childMedicals.get(i).getSid());
                            object.addProperty("vcode", childMedicals.get(i).getMdds_code());
                            object.addProperty("anm_id", childMedicals.get(i).getAnm_id());
                            object.addProperty("asha_id", childMedicals.get(i).getAsha_id());
                            object.addProperty("cn_bk_code", childMedicals.get(i).getCn_bk_code());
                            object.addProperty("usr_cd", childMedicals.get(i).getUsr_cd());

                            System.out.println("Child Medical Json: " + object.toString());

                            Call<ResponseBody> call = RetrofitClient.getClient(2, false).create(ApiInterface.class)
                                    .callChildMedicalUpload("http://sync.example/ebms/mobile/ch.childMedicalUpload", object.toString());

                            System.out.println("Child Medical URL: http://sync.example/ebms/mobile/ch.childMedicalUpload");

                            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null && response.body() != null) {
                                        try {
                                            JSONObject object = new JSONObject(response.body().string());

                                            str_resp_status = object.getString("status");

                                            System.out.println("1.... " + str_resp_status);
                                        } catch (Exception e) {
                                        }

                                        try {
                                            if (str_resp_status.equalsIgnoreCase("done")) {
                                                call.cancel();

                                                try {
                                                    updateUplodStatusChildMedical("1", "0");

                                                    uploadDirChildTracking();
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

                                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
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

        GetTasks gt = new GetTasks();
        gt.execute();


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chUpChMedical.setChecked(true);
    }

    private void updateUplodStatusChildMedical(final String upd_stat1, final String upd_stat2) {
        class PutTasks extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .childMedicalDao().updateUplodStatus(upd_stat1, upd_stat2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        PutTasks st = new PutTasks();
        st.execute(context);
    }

    private void uploadDirChildTracking() {
        System.out.println("uploadDirChildTracking...........");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Direct Child Tracking Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UserDataHelper udh = new UserDataHelper(getActivity());
        ContentValues cv = new ContentValues();

        Cursor dir_ch_reg_count = udh.getData("select * from mst_dir_child_tracking_details where upd_stat = '0'");

        System.out.println("dir_ch_reg_count = " + dir_ch_reg_count.getCount());

        if (dir_ch_reg_count.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            uploadDirChildTrackingMedical();
        } else {
            for (int k = 0; k < dir_ch_reg_count.getCount(); k++) {
                while (dir_ch_reg_count.moveToNext()) {
                    try {
                        JSONObject data_json = new JSONObject();

                        String str = "";

                        str = "'" + dir_ch_reg_count.getString(0) + "'," +
                                "'" + dir_ch_reg_count.getString(5) + "'," +
                                "'" + dir_ch_reg_count.getString(7) + "'," +
                                "'" + dir_ch_reg_count.getString(8) + "'," +
                                "'" + dir_ch_reg_count.getString(10) + "'," +
                                "'" + dir_ch_reg_count.getString(12) + "'," +
                                "'" + dir_ch_reg_count.getString(13) + "'," +
                                "'" + dir_ch_reg_count.getString(14) + "'," +
                                "'" + dir_ch_reg_count.getString(15) + "'," +
                                "'" + dir_ch_reg_count.getString(16) + "'" + "^";

                        // drop the trailing '^' separator
                        str = str.substring(0, str.length() - 1);

                        System.out.println("IMMUE DTLS upd = " + str);

                        System.out.println("dir_ch_trc_UPload22 = " + dir_ch_reg_count.getString(17) + " , "
                                + dir_ch_reg_count.getString(18) + " , "
                                + dir_ch_reg_count.getString(19) + " , "
                                + dir_ch_reg_count.getString(20) + " , "
                                + dir_ch_reg_count.getString(21)
                        );

                        data_json.put("data", str);

                        data_json.put("sid", dir_ch_reg_count.getString(17));
                        data_json.put("usr_cd", dir_ch_reg_count.getString(18));
                        data_json.put("app_ver", dir_ch_reg_count.getString(19));
                        data_json.put("file_id", dir_ch_reg_count.getString(20));
                        data_json.put("obj_dt", dir_ch_reg_count.getString(21).substring(0, 10));
                        data_json.put("obj_time", dir_ch_reg_count.getString(21).substring(11, dir_ch_reg_count.getString(21).toString().length()));

                        System.out.println("dir_ch_trc_upload JSON :" + data_json.toString());

                        TimeUnit.SECONDS.sleep(2);
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("data", data_json);
                        System.out.println("dir_ch_trc_upload_URL: http://sync.example/ebms/mobile/ch.directChildTrackingUpload");

                        client.post(getActivity(), "http://sync.example/ebms/mobile/ch.directChildTrackingUpload", requestParams, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] response) {
                                String server_response = new String(response);

                                String status = null;

                                try {
                                    JSONObject jsonObject = new JSONObject(new String(response));

                                    status = jsonObject.getString("status");
                                } catch (Exception e) {

                                }

                                System.out.println("DIR_TRC_RESPONSE = " + server_response);
                                if ("done".equalsIgnoreCase(status)) {
                                    UserDataHelper udh = new UserDataHelper(getActivity());

                                    ContentValues cv = new ContentValues();

                                    udh.updateData("update mst_dir_child_tracking_details set upd_stat = '1'");

                                    cv.clear();

                                    udh.close();

                                    uploadDirChildTrackingMedical();
                                } else if ("data_exist".equalsIgnoreCase(status)) {
                                    UserDataHelper udh = new UserDataHelper(getActivity());

                                    ContentValues cv = new ContentValues();

                                    udh.updateData("update mst_dir_child_tracking_details set upd_stat = '1'");

                                    cv.clear();

                                    udh.close();
                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] errorResponse, Throwable e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();

                                        inter.addModulesFrag(true);
                                    }
                                });

                                alertDialog.show();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }

        cv.clear();

        udh.close();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chDirUpChTrack.setChecked(true);
    }

    private void uploadDirChildTrackingMedical() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Uploading Direct Child Medical Data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UserDataHelper udh = new UserDataHelper(getActivity());
        ContentValues cv = new ContentValues();

        Cursor dir_ch_med_count = udh.getData("select * from mst_dir_child_medical_details where upd_stat = '0'");

        System.out.println("dir_ch_med_count = " + dir_ch_med_count.getCount());

        if (dir_ch_med_count.getCount() == 0) {
            Toast.makeText(getActivity(), "You do not have any remaining data to upload.", Toast.LENGTH_LONG).show();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            while (dir_ch_med_count.moveToNext()) {
                try {
                    JSONObject data_json = new JSONObject();

                    System.out.println("dir_ch_med_UPload22 = " + dir_ch_med_count.getString(17) + " , "
                            + dir_ch_med_count.getString(18) + " , "
                            + dir_ch_med_count.getString(19) + " , "
                            + dir_ch_med_count.getString(20) + " , "
                            + dir_ch_med_count.getString(21)
                    );

                    data_json.put("mct_ch_id", dir_ch_med_count.getString(0));
                    data_json.put("imm_id", dir_ch_med_count.getString(1));
                    data_json.put("Breastfeeding", dir_ch_med_count.getString(2));
                    data_json.put("Complentary_Feeding", dir_ch_med_count.getString(3));
                    data_json.put("Month_Complentary_Feeding", dir_ch_med_count.getString(4));
                    data_json.put("Visit_Date", dir_ch_med_count.getString(5));
                    data_json.put("Child_Weight", dir_ch_med_count.getString(6));
                    data_json.put("ifa", dir_ch_med_count.getString(7));
                    data_json.put("Diarrhoea", dir_ch_med_count.getString(8));
                    data_json.put("ORS_Given", dir_ch_med_count.getString(9));
                    data_json.put("diarrhoea_prsnt", dir_ch_med_count.getString(10));
                    data_json.put("ors_given_prsnt", dir_ch_med_count.getString(11));
                    data_json.put("znc_ors", dir_ch_med_count.getString(12));
                    data_json.put("Pneumonia_15d", dir_ch_med_count.getString(13));
                    data_json.put("Antibiotics_Given", dir_ch_med_count.getString(14));
                    data_json.put("penumon_15d_ref", dir_ch_med_count.getString(15));
                    data_json.put("Pneumonia_prsnt", dir_ch_med_count.getString(16));
                    data_json.put("Antibiotics_Given_prsnt", dir_ch_med_count.getString(17));
                    data_json.put("penumon_prsnt_ref", dir_ch_med_count.getString(18));

                    data_json.put("sid", dir_ch_med_count.getString(19));
                    data_json.put("usr_cd", dir_ch_med_count.getString(20));
                    data_json.put("app_ver", dir_ch_med_count.getString(21));
                    data_json.put("file_id", dir_ch_med_count.getString(22));
                    data_json.put("obj_dt", dir_ch_med_count.getString(23).substring(0, 10));
                    data_json.put("obj_time", dir_ch_med_count.getString(23).substring(11, dir_ch_med_count.getString(23).toString().length()));

                    System.out.println("dir_ch_med_upload JSON :" + data_json.toString());

                    TimeUnit.SECONDS.sleep(2);
                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("data", data_json);
                    System.out.println("dir_ch_med_upload_URL: http://sync.example/ebms/mobile/ch.directChildMedicalUpload");

                    client.post(getActivity(), "http://sync.example/ebms/mobile/ch.directChildMedicalUpload", requestParams, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] response) {
                            String server_response = new String(response);

                            String status = null;

                            try {
                                JSONObject jsonObject = new JSONObject(new String(response));

                                status = jsonObject.getString("status");
                            } catch (Exception e) {

                            }

                            System.out.println("DIR_MED_RESPONSE = " + server_response);
                            if ("done".equalsIgnoreCase(status)) {
                                UserDataHelper udh = new UserDataHelper(getActivity());

                                ContentValues cv = new ContentValues();

                                udh.updateData("update mst_dir_child_medical_details set upd_stat = '1'");

                                cv.clear();

                                udh.close();

                                uploadEcVisit_prevVer();
                            } else if ("data_exist".equalsIgnoreCase(status)) {
                                UserDataHelper udh = new UserDataHelper(getActivity());

                                ContentValues cv = new ContentValues();

                                udh.updateData("update mst_dir_child_medical_details set upd_stat = '1'");

                                cv.clear();

                                udh.close();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] errorResponse, Throwable e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                    inter.addModulesFrag(true);
                                }
                            });

                            alertDialog.show();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }

        cv.clear();

        udh.close();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        chDirUpChMedical.setChecked(true);

        getBankData();
    }
}
