package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SynchronizeDataUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private CheckBox chDwChTrack, chDwChMedical, chDwDirChReg;
    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";
    private ProgressDialog progressDialog = null;

    private void getChildTrackingPlaceData(String data) {

        try {
            JSONArray jsonObj = new JSONArray(data);

            List<ChildTracking> childTrackingList = new ArrayList<>();

            for (int i = 0; i < jsonObj.length(); i++) {
                JSONArray tempItem = jsonObj.getJSONArray(i);
                ChildTracking childTracking = new ChildTracking();

                childTracking.setRch_ch_id(tempItem.get(0).toString());
                childTracking.setMct_ch_id(tempItem.get(1).toString());
                childTracking.setMct_ch_reg(tempItem.get(2).toString());
                childTracking.setFin_yr_delv(tempItem.get(3).toString());
                childTracking.setMct_ch_reg_dt(tempItem.get(4).toString());
                childTracking.setInfant_name(tempItem.get(5).toString());
                childTracking.setInfant_sex(tempItem.get(6).toString());
                childTracking.setName_wom(tempItem.get(7).toString());
                childTracking.setMct_id(tempItem.get(8).toString());
                childTracking.setM_add(tempItem.get(9).toString());
                childTracking.setDelv_dt(tempItem.get(10).toString());
                childTracking.setInfant_wght_kg(tempItem.get(11).toString());
                childTracking.setFacil_code(tempItem.get(12).toString());
                childTracking.setFacil_name(tempItem.get(13).toString());
                childTracking.setRel_nm(tempItem.get(14).toString());
                childTracking.setCname(tempItem.get(15).toString());
                childTracking.setSid(tempItem.get(16).toString());
                childTracking.setSc_nm_e(tempItem.get(17).toString());
                childTracking.setMdds_code(tempItem.get(18).toString());
                childTracking.setName_e(tempItem.get(19).toString());
                childTracking.setAnm_id(tempItem.get(20).toString());
                childTracking.setAnm_name(tempItem.get(21).toString());
                childTracking.setAsha_id(tempItem.get(22).toString());
                childTracking.setAsha_name(tempItem.get(23).toString());
                childTracking.setImm_id(tempItem.get(24).toString());
                childTracking.setImmu_nm(tempItem.get(25).toString());
                childTracking.setInfant_immu_dt(tempItem.get(26).toString());
                childTracking.setAefi_serius(tempItem.get(27).toString());
                childTracking.setAefi_name(tempItem.get(28).toString());
                childTracking.setAefi_rsn(tempItem.get(29).toString());
                childTracking.setRsn_name(tempItem.get(30).toString());
                childTracking.setVacc_nm(tempItem.get(31).toString());

                childTracking.setVacc_batch(tempItem.get(32).toString());
                childTracking.setVacc_exp_dt(tempItem.get(33).toString());
                childTracking.setVacc_mfg(tempItem.get(34).toString());
                childTracking.setAefi_remarks(tempItem.get(35).toString() + "^" + tempItem.get(42).toString());
                childTracking.setApp_ver(tempItem.get(36).toString());
                childTracking.setFile_id(tempItem.get(37).toString());
                childTracking.setObj_dt_tm(tempItem.get(38).toString());
                childTracking.setObj_imei(tempItem.get(39).toString());
                childTracking.setRch_stat(tempItem.get(40).toString());
                childTracking.setUpd_stat("1");

                childTrackingList.add(childTracking);
            }

            insertChildTracking(childTrackingList); // calling DB to insert

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(List<ChildTracking> childTracking) {

        class InsertChildTracking extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... con) {
                DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().insertAll(childTracking);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        InsertChildTracking si = new InsertChildTracking();
        si.execute(context);

        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        chDwChTrack.setChecked(true);

        getchildTrackingMedicalData();
    }

    //--------------Call Child Tracking Medical------------------------------
    private void getchildTrackingMedicalData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Tracking Medical data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface api = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = api.callChildTrackingMedicalFetch("mobile/" + "ch" + ".childMedicalInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if ((progressDialog != null) && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (response != null && response.body() != null) {
                    try {
                        String serverResp = response.body();

                        if (serverResp.equalsIgnoreCase("no_data")) {
                            if ((progressDialog != null) && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            getDirChildRegData();
                        } else {

                            getChildTrackingMedicalPlaceData(serverResp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if ((progressDialog != null) && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download222!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if ((progressDialog != null) && progressDialog.isShowing())
                    progressDialog.dismiss();

                call.cancel();

                deleteDataFromEcReg();
                deleteDataFromEcVst();
                deleteDataFromPG1();
                deleteDataFromPG2();
                deleteDataFromANC();
                deleteDataFromDelivery();
                deleteDataFromInfantDetls();
                deleteDataFromPncM();
                deleteDataFromPncC();
                deleteDataFromChildReg();
                deleteDataFromChildTracking();
                deleteDataFromChildMedical();

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });
    }

    private void getChildTrackingMedicalPlaceData(String data) {

        try {
            JSONArray jsonObj = new JSONArray(data);

            List<ChildMedical> childMedicalList = new ArrayList<>();

            for (int i = 0; i < jsonObj.length(); i++) {
                JSONArray tempItem = jsonObj.getJSONArray(i);
                ChildMedical childMedicalItem = new ChildMedical();

                childMedicalItem.setMct_ch_id(tempItem.get(0).toString());
                childMedicalItem.setDelv_dt(tempItem.get(1).toString());
                childMedicalItem.setSid(tempItem.get(2).toString());
                childMedicalItem.setMdds_code(tempItem.get(3).toString());
                childMedicalItem.setName_e(tempItem.get(4).toString());
                childMedicalItem.setAnm_id(tempItem.get(5).toString());
                childMedicalItem.setAsha_id(tempItem.get(6).toString());
                childMedicalItem.setVisit_Date(tempItem.get(7).toString());
                childMedicalItem.setChild_Weight(tempItem.get(8).toString());
                childMedicalItem.setIfa(tempItem.get(9).toString());
                childMedicalItem.setDiarrhoea(tempItem.get(10).toString());
                childMedicalItem.setORS_Given(tempItem.get(11).toString());
                childMedicalItem.setDiarrhoea_prsnt(tempItem.get(12).toString());
                childMedicalItem.setORS_Given_prsnt(tempItem.get(13).toString());
                childMedicalItem.setZnc_ors(tempItem.get(14).toString());
                childMedicalItem.setPneumonia_15d(tempItem.get(15).toString());
                childMedicalItem.setAntibiotics_Given(tempItem.get(16).toString());
                childMedicalItem.setPenumon_15d_ref(tempItem.get(17).toString());
                childMedicalItem.setPneumonia_prsnt(tempItem.get(18).toString());
                childMedicalItem.setAntibiotics_Given_prsnt(tempItem.get(19).toString());
                childMedicalItem.setPenumon_prsnt_ref(tempItem.get(20).toString());
                childMedicalItem.setBreastfeeding(tempItem.get(21).toString());
                childMedicalItem.setComplentary_Feeding(tempItem.get(22).toString());
                childMedicalItem.setMonth_Complentary_Feeding(tempItem.get(23).toString());
                childMedicalItem.setApp_ver(tempItem.get(24).toString());
                childMedicalItem.setFile_id(tempItem.get(25).toString());
                childMedicalItem.setObj_dt_tm(tempItem.get(26).toString());
                childMedicalItem.setObj_imei(tempItem.get(27).toString());
                childMedicalItem.setRch_stat(tempItem.get(28).toString());
                childMedicalItem.setRch_ch_id(tempItem.get(29).toString());
                childMedicalItem.setUpd_stat("1");

                childMedicalList.add(childMedicalItem);
            }

            insertChildTrackingMedical(childMedicalList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void insertChildTrackingMedical(List<ChildMedical> childMedical) {

        class InsertChildTrackingMedical extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... con) {
                DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().insertAll(childMedical);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        InsertChildTrackingMedical si = new InsertChildTrackingMedical();
        si.execute(context);

        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        chDwChMedical.setChecked(true);

        getDirChildRegData();
    }


    //--------------Call APIs for Direct Child Registeration------------------------------
    private void getDirChildRegData() {

        System.out.println("getDirChildRegData..............");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(10000 * 2 + 5000);
        RequestParams requestParams = new RequestParams();
        requestParams.put("sc_code", str_sc_code);
        requestParams.put("migr_mct_code", "");
        requestParams.put("migr_stat", "");
        System.out.println("Download : http://ebms-server.example/ebms/mobile/ch.DirChildRegInfo , " + str_sc_code);
        client.post(getActivity(), "http://ebms-server.example/ebms/mobile/ch.DirChildRegInfo", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String serverResp = new String(responseBody);

                System.out.println("DirChildRegData_response = " + serverResp);

                if (serverResp.equalsIgnoreCase("no_data")) {

                    try {
                        if ((progressDialog != null) && progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getDirChildTrackData();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    System.out.println("DirChildRegData_response1 = " + serverResp);
                    String dir_ch_reg_data = serverResp.substring(0, serverResp.length());

                    System.out.println("dir_ch_reg_data = " + dir_ch_reg_data);

                    placeDirChildRegData(dir_ch_reg_data, "mst_dir_child_reg_details");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                try {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void placeDirChildRegData(String serverResponseString, String tableName) {

        try {
            JSONArray jsonObj = new JSONArray(serverResponseString);

            List<String[]> modules = new ArrayList<>();

            for (int i = 0; i < jsonObj.length(); i++) {
                JSONArray tempItem = jsonObj.getJSONArray(i);
                String[] strs = new String[tempItem.length()];
                for (int j = 0; j < tempItem.length(); j++) {
                    strs[j] = tempItem.getString(j);
                }
                modules.add(strs);
            }

            updateDirChildRegData(modules, tableName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void updateDirChildRegData(List<String[]> listData, String tableName) {

        ContentValues cv = null;
        UserDataHelper db = new UserDataHelper(getActivity());

        db.deleteData("delete from " + tableName);

        for (int i = 0; i < listData.size(); i++) {

            cv = new ContentValues();

            if (tableName.equalsIgnoreCase("mst_dir_child_reg_details")) {
                cv.put("sid", listData.get(i)[2].trim());
                cv.put("chd_type", listData.get(i)[3].trim());

                cv.put("chd_type_oth", listData.get(i)[4].trim());
                cv.put("cg_nm", listData.get(i)[5].trim());
                cv.put("cg_mob_no", listData.get(i)[6].trim());
                cv.put("cg_aadhar_no", listData.get(i)[7].trim());
                cv.put("cg_swasthya_no", listData.get(i)[8].trim());
                cv.put("cg_gen", listData.get(i)[9].trim());
                cv.put("cg_stcd", listData.get(i)[10].trim());
                cv.put("cg_dtcd", listData.get(i)[11].trim());
                cv.put("cg_lvl", listData.get(i)[12].trim());
                cv.put("cg_bkub_cd", listData.get(i)[13].trim());
                cv.put("cg_vl_cd", listData.get(i)[14].trim());
                cv.put("cg_addr", listData.get(i)[15].trim());
                cv.put("rln_wth_chd", listData.get(i)[16].trim());

                cv.put("rln_wth_chd_oth", listData.get(i)[17].trim());
                cv.put("chd_id", listData.get(i)[19].trim());
                cv.put("chd_delv_dt", listData.get(i)[20].trim());
                cv.put("chd_m_nm", listData.get(i)[21].trim());
                cv.put("chd_f_nm", listData.get(i)[22].trim());
                cv.put("chd_sex", listData.get(i)[23].trim());
                cv.put("infant_wght_kg", listData.get(i)[24].trim());

                cv.put("usr_cd", listData.get(i)[25].trim());
                cv.put("app_ver", listData.get(i)[26].trim());
                cv.put("file_id", listData.get(i)[27].trim());
                cv.put("obj_dt_tm", listData.get(i)[28].trim());
                cv.put("upd_stat", "1");
            }

            db.insertData(cv, tableName);
        }

        if ((progressDialog != null) && progressDialog.isShowing())
            progressDialog.dismiss();

        chDwDirChReg.setChecked(true);
        getDirChildTrackData();
    }


    private void getDirChildTrackData() {

        System.out.println("getDirChildTrackData..............");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Direct Child Tracking data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(10000 * 2 + 5000);
        RequestParams requestParams = new RequestParams();
        requestParams.put("sc_code", str_sc_code);
        requestParams.put("migr_mct_code", "");
        requestParams.put("migr_stat", "");
        System.out.println("Download : http://ebms-server.example/ebms/mobile/ch.DirChildTrackingInfo , " + str_sc_code);
        client.post(getActivity(), "http://ebms-server.example/ebms/mobile/ch.DirChildTrackingInfo", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String serverResp = new String(responseBody);

                System.out.println("DirChildTrackData_response = " + serverResp);

                if (serverResp.equalsIgnoreCase("no_data")) {

                    try {
                        if ((progressDialog != null) && progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getDirChildMedicalData();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    System.out.println("DirChildTrackData_response1 = " + serverResp);
                    String dir_ch_trac_data = serverResp.substring(0, serverResp.length());

                    System.out.println("dir_ch_trac_data = " + dir_ch_trac_data);

                    placeDirChildTrackData(dir_ch_trac_data, "mst_dir_child_tracking_details");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                try {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
