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
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads server records in a fixed chain: PW ANC, then PW Delivery, then infant details. Each
 * step replaces its local table and ticks its checkbox. A "no_data" reply skips to the next step.
 * A null body or a parse error in the callback ends the chain with a toast and no further
 * download.
 */
public class SynchronizeDataUI extends Fragment {

    /**
     * Used only when a request fails, to show the modules screen once the user closes the alert.
     */
    private HomeInterface inter;
    private ProgressDialog progressDialog = null;
    private Context context;
    /**
     * These start empty and are sent as they stand as the last three arguments of both fetch
     * calls.
     */
    private String str_sc_code="", str_anm_code="", str_migr_stat="";
    private CheckBox chDwAnc, chDwDelv;

    private void getPwANCData() {
        // A new dialog is made for each step and stored in the same field, so the dismiss checks
        // always act on the current step's dialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW ANC data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog, but the request keeps running and its callback still carries
        // on the chain.
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClient.getClient(2,false).create(ApiInterface.class);

        Call<String> call = apiInterface.callPwAncFetch("mobile/pw.ancInfo",str_sc_code,str_anm_code,str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Only a non-null body goes on to parsing. Any other reply shows the toast and
                // stops here.
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // The server sends the literal "no_data" for an empty result. The local
                        // ANC table is left untouched, and the chain moves on to the delivery
                        // step.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwDeliveryData();
                        } else {
                            // A JSONException while parsing is caught inside the called method, so
                            // the catch below never sees it. A bad payload then stops the chain
                            // with no toast.
                            getPwANCPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ev) {
                        if(progressDialog !=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                call.cancel();

                // Any network failure at this step wipes these twelve local tables before the
                // alert shows. That includes rows stored by earlier steps, so nothing downloaded
                // so far survives.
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
                // The modules screen opens only after OK is pressed, because the alert cannot be
                // dismissed by touching outside.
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

    /**
     * The payload must be a JSON array of arrays. Each inner array is one ANC record read by
     * position, so columns 0 to 65 must all be present.
     */
    private void getPwANCPlaceData(String data) {
        try {
            final JSONArray array = new JSONArray(data);
            List<PWANC> pWANC =new ArrayList<>();
            // An empty array "[]" gives an empty list, which still clears the local ANC table. A
            // row with fewer than 66 entries throws, so the whole batch is dropped and nothing is
            // stored.
            for (int a = 0; a < array.length(); a++) {
                JSONArray place = array.getJSONArray(a);
                PWANC pv = new PWANC();
                // toString() on a JSON null stores the text "null", not a Java null.
                pv.setAnc_visit_no(place.get(0).toString());
                pv.setMct_id(place.get(1).toString());
                pv.setSl_no_rch_reg(place.get(2).toString());
                pv.setPreg_reg_date(place.get(3).toString());
                pv.setMother_name(place.get(4).toString());
                pv.setLmp_date(place.get(5).toString());
                pv.setFin_year(place.get(6).toString());
                pv.setEdd_date(place.get(7).toString());
                pv.setFaci_done(place.get(8).toString());
                pv.setFaci_place_name(place.get(9).toString());
                pv.setFaci_place_name_other(place.get(10).toString()); // 10
                pv.setAbortion(place.get(11).toString());
                pv.setAbortion_date(place.get(12).toString());
                pv.setAbortion_type(place.get(13).toString());
                pv.setAbortion_faci(place.get(14).toString());
                pv.setWeek_preg(place.get(15).toString()); // 15
                pv.setIs_pmsma_yn(place.get(16).toString());
                pv.setAnc_date(place.get(17).toString());
                pv.setWght_pw(place.get(18).toString());
                pv.setBp_sys(place.get(19).toString());
                pv.setBp_dia(place.get(20).toString());
                pv.setHb(place.get(21).toString());
                pv.setUrine_test(place.get(22).toString());
                pv.setUrine_sugar(place.get(23).toString());
                pv.setUrine_albu(place.get(24).toString());
                pv.setBlood_sugar(place.get(25).toString());
                pv.setFasting(place.get(26).toString());
                pv.setOgtt(place.get(27).toString());
                pv.setOgtt_date(place.get(28).toString());
                pv.setPost_prandial(place.get(29).toString());
                pv.setTt_dose(place.get(30).toString());
                pv.setTt_date(place.get(31).toString());
                pv.setNo_folic_acid(place.get(32).toString());
                pv.setNo_ifa_tab(place.get(33).toString());
                pv.setSize_of_uterus(place.get(34).toString());
                pv.setFoetal_heart_rate(place.get(35).toString());
                pv.setFoetal_presen(place.get(36).toString());
                pv.setFoetal_move(place.get(37).toString());
                pv.setSymp_high_risk(place.get(38).toString());
                pv.setSymp_high_risk_oth(place.get(39).toString());
                pv.setRef_faci(place.get(40).toString());
                pv.setRef_faci_place(place.get(41).toString());
                pv.setRef_faci_place_oth(place.get(42).toString());
                pv.setRef_date(place.get(43).toString());
                pv.setMatrnal_death(place.get(44).toString());
                pv.setDeath_date(place.get(45).toString());
                pv.setProb_cause_death(place.get(46).toString());
                pv.setProb_cause_death_oth(place.get(47).toString());

                pv.setSid(place.get(48).toString());
                pv.setSc_nm_e(place.get(49).toString());
                pv.setAnm_id(place.get(50).toString());
                pv.setAnm_name(place.get(51).toString());
                pv.setAsha_id(place.get(52).toString());
                pv.setAsha_name(place.get(53).toString());
                pv.setMdds_code(place.get(54).toString());
                pv.setName_e(place.get(55).toString());
                pv.setAbortion_mtdh(place.get(56).toString());
                pv.setPpc_method(place.get(57).toString());
                pv.setPpc_mdth_oth(place.get(58).toString());
                pv.setRec_ins_dt(place.get(59).toString());
                pv.setRec_upd_dt(place.get(60).toString());
                pv.setApp_ver(place.get(61).toString());
                pv.setFile_id(place.get(62).toString());
                pv.setObj_dt_tm(place.get(63).toString());
                pv.setObj_imei(place.get(64).toString());
                pv.setRch_stat(place.get(65).toString());
                // Every downloaded row gets these same two fixed values, whatever the server sent.
                pv.setUpd_stat("1");
                pv.setSave_stat("savecon");
                pWANC.add(pv);
            }
            insertPwANC(pWANC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(final List<PWANC> pWANC){
        @SuppressLint("StaticFieldLeak") AsyncTask<Context, Void, Void> childRegT = new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // The old rows are deleted first, so the table holds exactly this download and not
                // a merge with earlier data.
                DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().insertAll(pWANC);
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        };
        // doInBackground does not read the passed argument. It looks up the database through
        // getContext() when it runs.
        childRegT.execute(context);

        // This line runs right after execute. The checkbox tick and the next download do not wait
        // for the background delete and insert to finish.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        chDwAnc.setChecked(true);
        getPwDeliveryData();
    }

    private void getPwDeliveryData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW Delivery data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClient.getClient(2,false).create(ApiInterface.class);

        // Same three arguments as the ANC fetch, but sent to the delivery endpoint.
        Call<String> call = apiInterface.callPwDeliveryFetch("mobile/pw.deliveryInfoCovid",str_sc_code,str_anm_code,str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    try {
                        String data = response.body();
                        // An empty delivery result goes straight on to the infant-details step and
                        // leaves the local delivery table as it is.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWInfantDetailsData();
                        } else {
                            getPwDeliveryPlaceData(data);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ev) {
                        if(progressDialog !=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }
            }

            // This failure path matches the ANC step's: the same twelve tables are wiped and the
            // same alert is shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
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
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Each inner array is one delivery record read by position. Every row needs at least 41
     * entries (0 to 40), or the whole batch is dropped.
     */
    private void getPwDeliveryPlaceData(String data) {
        try {
            final JSONArray array = new JSONArray(data);
            List<PWDelivery> pWDelivery =new ArrayList<>();
            for (int a = 0; a < array.length(); a++) {
                JSONArray place = array.getJSONArray(a);
                PWDelivery pw = new PWDelivery();
                pw.setMct_id(place.get(0).toString());
                pw.setSl_no(place.get(1).toString());
                pw.setPreg_reg_dt(place.get(2).toString());
                pw.setPw_name(place.get(3).toString());
                pw.setLast_anc_dt(place.get(4).toString());
                pw.setEdd_dt(place.get(5).toString());
                pw.setAnm_id(place.get(6).toString());
                pw.setAnm_name(place.get(7).toString());
                pw.setAsha_id(place.get(8).toString());
                pw.setAsha_name(place.get(9).toString());
                pw.setVill_code(place.get(10).toString());
                pw.setName_e(place.get(11).toString());
                pw.setDelv_dt(place.get(12).toString());
                pw.setFin_yr_delv(place.get(13).toString());
                pw.setDelv_tm(place.get(14).toString());
                pw.setDelv_place_id(place.get(15).toString());
                pw.setDelv_loc(place.get(16).toString());
                pw.setDelv_loc_oth(place.get(17).toString());
                pw.setDelv_conduct_nm(place.get(18).toString());
                pw.setDelv_conduct_oth(place.get(19).toString());
                pw.setDelv_type_nm(place.get(20).toString());
                pw.setDelv_completion_id(place.get(21).toString());
                pw.setDelv_completion_oth(place.get(22).toString());
                pw.setDelv_none(place.get(23).toString());
                pw.setDelv_outcome(place.get(24).toString());
                pw.setDelv_lbirth(place.get(25).toString());
                pw.setDelv_sbirth(place.get(26).toString());
                pw.setDischarge_dt(place.get(27).toString());
                pw.setDischarge_tm(place.get(28).toString());
                pw.setPayment_recv_yn(place.get(29).toString());
                pw.setPayment_jsy_dt(place.get(30).toString());
                pw.setPayment_chq_no(place.get(31).toString());
                pw.setApp_ver(place.get(32).toString());
                pw.setFile_id(place.get(33).toString());
                pw.setObj_dt_tm(place.get(34).toString());
                pw.setObj_imei(place.get(35).toString());
                pw.setRch_stat(place.get(36).toString());
                pw.setRch_id(place.get(37).toString());
                System.out.println("covid del = "+ place.get(38).toString() + " , " + place.get(39).toString() + " , " + place.get(40).toString());
                // Columns 38, 39 and 40 are joined with "^", so "A", "B" and "C" become "A^B^C".
                // This set comes after the one from column 11, so the joined text is the name_e
                // the row keeps.
                pw.setName_e(place.get(38).toString() + "^" + place.get(39).toString() + "^" + place.get(40).toString());
                // Every downloaded delivery row is marked with the same fixed value. No save
                // status is set here, unlike the ANC rows.
                pw.setUpd_stat("1");
                pWDelivery.add(pw);
            }
            insertPwDelivery(pWDelivery);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwDelivery(final List<PWDelivery> pWDelivery){
        @SuppressLint("StaticFieldLeak") AsyncTask<Context, Void, Void> childRegT = new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... params) {
                // The delete then insertAll replaces the whole delivery table. An empty list
                // leaves it empty.
                DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().insertAll(pWDelivery);
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        };
        childRegT.execute(context);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // This is ticked and the infant step starts as soon as the background task is queued, not
        // once its insert completes.
        chDwDelv.setChecked(true);
        getPWInfantDetailsData();
    }

}
