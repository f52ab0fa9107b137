package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SynchronizeDataUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private CheckBox chDwBank;
    private CheckBox chDwECReg;
    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";
    private ProgressDialog progressDialog = null;

    private void getBankData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Bank Details. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiInterface retroInterface = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        String api_key = "http://sync-server.example/ebms/" + "/mobile/anm.bankInfo";
        Call<String> listCall = retroInterface.callBankFetch(api_key, str_sc_code);
        listCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        System.out.println("Data resp :::: " + resp);
                        if (resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        } else {
                            getBankPlaceData(resp);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                call.cancel();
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
    }

    private void getBankPlaceData(String result) {
        JSONArray jArray;
        JSONArray jArray1;
        try {
            jArray = new JSONArray(result);
            List<BankDetails> bankDetails = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                jArray1 = jArray.getJSONArray(i);
                BankDetails bankDetails1 = new BankDetails();
                bankDetails1.setBank_code(jArray1.get(0).toString());
                bankDetails1.setBank_name(jArray1.get(1).toString());
                bankDetails.add(bankDetails1);
            }
            insertBank(bankDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void insertBank(List<BankDetails> bankDetails) {
        @SuppressLint("StaticFieldLeak")
        class EncryptAsyncTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(final Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase().bankDetailsDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().bankDetailsDao().insertAll(bankDetails);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        new EncryptAsyncTask().execute(context);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        chDwBank.setChecked(true);
        getEcRegData();
    }

    private void getEcRegData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Eligible Couple Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiInterface retroInterface = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> listCall = retroInterface.callEcRegFetch("mobile/ec.regInfo", str_sc_code, str_anm_code, str_migr_stat);
        listCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (response != null && response.body() != null) {
                    try {
                        String resp = response.body();
                        if (resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getEcVstData();
                        } else {
                            getEcRegPlaceData(resp);
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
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
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });
    }

    private void getEcRegPlaceData(String result) {
        JSONArray jArray;
        JSONArray jArray1;
        try {
            jArray = new JSONArray(result);
            List<EcRegistration> ecRegData = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                jArray1 = jArray.getJSONArray(i);
                EcRegistration ecRegistration = new EcRegistration();
                ecRegistration.setDt_code(jArray1.get(0).toString());
                ecRegistration.setDt_name(jArray1.get(1).toString());
                ecRegistration.setBk_code(jArray1.get(2).toString());
                ecRegistration.setBk_name(jArray1.get(3).toString());
                ecRegistration.setSc_code(jArray1.get(4).toString());
                ecRegistration.setSc_name(jArray1.get(5).toString());
                ecRegistration.setVl_code(jArray1.get(6).toString());
                ecRegistration.setVl_name(jArray1.get(7).toString());
                ecRegistration.setMct_id(jArray1.get(8).toString());
                ecRegistration.setMct_disp_id(jArray1.get(9).toString());
                ecRegistration.setMct_id_yr(jArray1.get(10).toString());
                ecRegistration.setSrl_no(jArray1.get(11).toString());
                ecRegistration.setAnm_id(jArray1.get(12).toString());
                ecRegistration.setAsha_id(jArray1.get(13).toString());
                ecRegistration.setWoman_nm(jArray1.get(14).toString().trim());
                ecRegistration.setHusband_nm(jArray1.get(15).toString());
                ecRegistration.setEnrl_no(jArray1.get(16).toString());
                ecRegistration.setAadhaar_no(jArray1.get(17).toString());
                ecRegistration.setBnk_ac_no(jArray1.get(18).toString());
                ecRegistration.setBnk_nm(jArray1.get(19).toString());
                ecRegistration.setAadhaar_lnkd(jArray1.get(20).toString());
                ecRegistration.setBnk_brnch(jArray1.get(21).toString());
                ecRegistration.setIfsc_cd(jArray1.get(22).toString());
                ecRegistration.setHus_enrl_no(jArray1.get(23).toString());
                ecRegistration.setHus_aadhaar_no(jArray1.get(24).toString());
                ecRegistration.setHus_bnk_ac_no(jArray1.get(25).toString());
                ecRegistration.setHus_bnk_nm(jArray1.get(26).toString());
                ecRegistration.setHus_aadhaar_lnkd(jArray1.get(27).toString());
                ecRegistration.setHus_bnk_brnch(jArray1.get(28).toString());
                ecRegistration.setHus_ifsc_cd(jArray1.get(29).toString());
                ecRegistration.setWhos_mob(jArray1.get(30).toString());
                ecRegistration.setMob_no(jArray1.get(31).toString());
                ecRegistration.setReg_dt(jArray1.get(32).toString());

                ecRegistration.setFin_yr(jArray1.get(33).toString());
                ecRegistration.setCur_age_yr(jArray1.get(34).toString());
                ecRegistration.setAge_mrg(jArray1.get(35).toString());
                ecRegistration.setHus_cur_age_yr(jArray1.get(36).toString());
                ecRegistration.setHus_age_mrg(jArray1.get(37).toString());

                ecRegistration.setEc_st_cd(jArray1.get(38).toString());
                ecRegistration.setEc_dt_cd(jArray1.get(39).toString());
                ecRegistration.setEc_lvl(jArray1.get(40).toString());
                ecRegistration.setEc_bk_ub_cd(jArray1.get(41).toString());
                ecRegistration.setEc_vl_cd(jArray1.get(42).toString());
                ecRegistration.setEc_add(jArray1.get(43).toString());
                ecRegistration.setEc_pin(jArray1.get(44).toString());

                ecRegistration.setEc_relgn(jArray1.get(45).toString());
                ecRegistration.setEc_cas(jArray1.get(46).toString());
                ecRegistration.setEc_apl_bpl(jArray1.get(47).toString());

                ecRegistration.setEc_chld_brn_m(jArray1.get(48).toString());
                ecRegistration.setEc_chld_brn_f(jArray1.get(49).toString());
                ecRegistration.setEc_chld_liv_m(jArray1.get(50).toString());
                ecRegistration.setEc_chld_liv_f(jArray1.get(51).toString());
                ecRegistration.setEc_yng_chld_age_y(jArray1.get(52).toString());
                ecRegistration.setEc_yng_chld_age_m(jArray1.get(53).toString());
                ecRegistration.setEc_yng_chld_sx(jArray1.get(54).toString());

                ecRegistration.setEc_infrtl_stat(jArray1.get(55).toString());
                ecRegistration.setEc_infrtl_y_ref(jArray1.get(56).toString());
                ecRegistration.setEc_ref_dtl(jArray1.get(57).toString());
                ecRegistration.setEc_benf_stat(jArray1.get(58).toString());

                ecRegistration.setEc_inact_cs(jArray1.get(59).toString());
                ecRegistration.setElig_cs(jArray1.get(60).toString());
                ecRegistration.setUsr_cd(jArray1.get(61).toString());

                ecRegistration.setApp_ver(jArray1.get(62).toString());
                ecRegistration.setFile_id(jArray1.get(63).toString());
                ecRegistration.setObj_dt_tm(jArray1.get(64).toString());
                ecRegistration.setObj_imei(jArray1.get(65).toString());

                System.out.println("EC_sync_STATS = " + jArray1.get(68).toString() + " , " + jArray1.get(69).toString());
                if (jArray1.get(68).toString().equalsIgnoreCase("INAC3")) {
                    ecRegistration.setRch_stat("MP");
                } else {
                    ecRegistration.setRch_stat(jArray1.get(68).toString());
                }

                if (jArray1.get(69).toString().equalsIgnoreCase("")) {
                    ecRegistration.setRch_id("-");
                } else {
                    ecRegistration.setRch_id(jArray1.get(69).toString());
                }
                ecRegData.add(ecRegistration);
            }
            insertEcReg(ecRegData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void insertEcReg(List<EcRegistration> ecRegData) {
        @SuppressLint("StaticFieldLeak")
        class EncryptAsyncTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(final Context... params) {
                DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().insertAll(ecRegData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        new EncryptAsyncTask().execute(context);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        chDwECReg.setChecked(true);
        getEcVstData();
    }

    private void getEcVstData() {
        System.out.println("getEcVstData..............");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Eligible Couple Visit data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(25000);
        RequestParams params = new RequestParams();
        params.put("sc_code", str_sc_code);
        params.put("anm_code", str_anm_code);
        params.put("migr_mct_code", "");
        params.put("migr_stat", "");

        String apiUrl = "http://sync-server.example/ebms/" + "mobile/ec.vstInfoNewVer";
        System.out.println("Download : " + apiUrl + " , " + str_sc_code + " , " + str_anm_code);
        client.post(getActivity(), apiUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String ec2result = new String(bytes);
                System.out.println("ec2 nwver response = " + ec2result);
                if (ec2result.equalsIgnoreCase("no_data")) {
                    try {
                        UserDataHelper dataHelper = new UserDataHelper(getActivity());
                        dataHelper.deleteData("delete from mst_ec_visit_details_new_ver");
                        dataHelper.close();

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                        getPwPg1Data();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String ec2_data2;
                    ec2_data2 = ec2result.substring(0, ec2result.length());
                    System.out.println("ec2_data2 = " + ec2_data2);
                    placeEcVstData(ec2_data2, "mst_ec_visit_details_new_ver");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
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
                        public void onClick(DialogInterface dialog, int which) {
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

    private void placeEcVstData(String result, String tabNm) {
        JSONArray jArray;
        JSONArray jArray1;
        try {
            jArray = new JSONArray(result);
            List<String[]> ecVstData = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                jArray1 = jArray.getJSONArray(i);
                String[] str_data = new String[jArray1.length()];
                for (int j = 0; j < jArray1.length(); j++) {
                    str_data[j] = jArray1.getString(j);
                }
                ecVstData.add(str_data);
            }
            updateEcVstData(ecVstData, tabNm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
