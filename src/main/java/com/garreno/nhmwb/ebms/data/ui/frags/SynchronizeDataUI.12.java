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
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads server records one data set at a time into local tables, keyed by str_sc_code,
 * str_anm_code and str_migr_stat. Each step starts the next only when its data is saved or the
 * server answers "no_data". A null body or an exception in the response handler shows a toast and
 * ends the chain there.
 */
public class SynchronizeDataUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private CheckBox chDwChReg, chDwPncC;
    private String str_sc_code = "", str_anm_code = "", str_migr_stat = "";
    private ProgressDialog progressDialog = null;
    String app_ver = "";

    /**
     * First step of the chain: PNC child rows, then child registration, then child tracking. The
     * progressDialog field is replaced at every step, so each dismiss call affects only the
     * current step's dialog.
     */
    private void getPWPNCinfantData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PNC Child data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog, but the request still runs and its callback still moves the
        // chain on.
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService =
                RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = apiService.callPwPncInfantFetch("mobile/pw.pncInfantInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null)
                    try {
                        final String pwpncchild = response.body();

                        // "no_data" is matched ignoring case. The local PNC child table is left as
                        // it is and the chain goes straight to child registration.
                        if (pwpncchild.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildRegData();
                        } else {
                            // Parsing, saving and starting the next download all happen inside
                            // this call.
                            getPwPNCInfantPlaceData(pwpncchild);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Any transport failure clears all twelve local tables before the dialog is shown,
                // whatever step the chain had reached. This includes tables filled by earlier
                // steps of the same run.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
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
                        // The module screen is opened only after the user taps OK.
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Each element of placeData is a positional array, not an object, so column order must match
     * the server exactly. A row needs at least 38 entries (indexes 0 to 37), or get() throws.
     */
    private void getPwPNCInfantPlaceData(String placeData) {
        // A JSONException from a malformed body or a short row is only logged. Nothing is
        // inserted, the checkbox is not ticked and the chain stops without a message.
        try {
            JSONArray arr = new JSONArray(placeData);
            List<PWPNCinfant> listData = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONArray commentObj = arr.getJSONArray(i);
                final PWPNCinfant listDefalt1 = new PWPNCinfant();

                // A JSON null comes back as JSONObject.NULL, so a null column is stored as the
                // text "null", not as a Java null.
                listDefalt1.setSl_no(commentObj.get(0).toString());
                listDefalt1.setMct_id(commentObj.get(1).toString());
                listDefalt1.setRch_ch_id(commentObj.get(2).toString());
                listDefalt1.setMct_ch_id(commentObj.get(3).toString());
                listDefalt1.setPreg_reg_dt(commentObj.get(4).toString());
                listDefalt1.setFin_yr_delv(commentObj.get(5).toString());
                listDefalt1.setDelv_dt(commentObj.get(6).toString());
                listDefalt1.setPw_name(commentObj.get(7).toString());
                listDefalt1.setSid(commentObj.get(8).toString());
                listDefalt1.setSc_nm_e(commentObj.get(9).toString());
                listDefalt1.setAnm_id(commentObj.get(10).toString());
                listDefalt1.setAnm_name(commentObj.get(11).toString());
                listDefalt1.setAsha_id(commentObj.get(12).toString());
                listDefalt1.setAsha_name(commentObj.get(13).toString());
                listDefalt1.setPp_id(commentObj.get(14).toString());
                listDefalt1.setPnc_dt(commentObj.get(15).toString());
                listDefalt1.setWgt_kg(commentObj.get(16).toString());
                listDefalt1.setInf_dang_sgn(commentObj.get(17).toString());
                listDefalt1.setInf_dang_sgn_oth(commentObj.get(18).toString());
                listDefalt1.setRef_faci(commentObj.get(19).toString());
                listDefalt1.setRef_faci_oth(commentObj.get(20).toString());
                listDefalt1.setPnc_ref_place(commentObj.get(21).toString());
                listDefalt1.setInf_dth(commentObj.get(22).toString());
                listDefalt1.setDth_det(commentObj.get(23).toString());
                listDefalt1.setInf_dth_dt(commentObj.get(24).toString());
                listDefalt1.setInf_dth_cs(commentObj.get(25).toString());
                listDefalt1.setInf_dth_cs_oth(commentObj.get(26).toString());
                listDefalt1.setPlace_dth(commentObj.get(27).toString());
                listDefalt1.setPnc_remarks(commentObj.get(28).toString());
                listDefalt1.setMdds_code(commentObj.get(29).toString());
                listDefalt1.setName_e(commentObj.get(30).toString());
                listDefalt1.setInf_feaver(commentObj.get(31).toString());
                listDefalt1.setApp_ver(commentObj.get(32).toString());
                listDefalt1.setFile_id(commentObj.get(33).toString());
                listDefalt1.setObj_dt_tm(commentObj.get(34).toString());
                listDefalt1.setObj_imei(commentObj.get(35).toString());
                listDefalt1.setRch_stat(commentObj.get(36).toString());
                listDefalt1.setRch_id(commentObj.get(37).toString());
                // Every downloaded row is given upd_stat "1", whatever the server sent.
                listDefalt1.setUpd_stat("1");



                listData.add(listDefalt1);

            }
            // An empty array "[]" still reaches the insert, which then leaves the table empty.
            insertPwPNCinfant(listData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The task is a local class holding the fragment, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNCinfant(final List<PWPNCinfant> childRegPlaceList) {

        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                // delete() runs first, so the download replaces the whole table instead of merging
                // into it. Rows with the same key as existing ones cannot clash.
                DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().delete();
                // The database is reached through getContext(), not the Context passed to
                // execute().
                DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().insertAll(childRegPlaceList);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        // execute() returns at once. The dismiss, the checkbox and the next download below run
        // while the delete and insert may still be in progress.
        SaveTask st = new SaveTask();
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwPncC.setChecked(true);
        // Reached only after a successful parse, so ticking the checkbox means rows were handed to
        // the save task.
        getchildRegData();
    }

    /**
     * Second step of the chain. It uses the same parameters as the PNC child request and is also
     * reached directly when that step returns "no_data".
     */
    private void getchildRegData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Registration data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService =
                RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = apiService.callChildRegFetch("mobile/ch.childRegInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null)
                    try {
                        final String pwpncchild = response.body();

                        // On "no_data" the local child registration table is kept and the chain
                        // moves on to child tracking.
                        if (pwpncchild.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            System.out.println("No Data to Download :::: ");
                            getchildTrackingData();
                        } else {
                            getChildRegPlaceData(pwpncchild);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Same full local wipe and dialog as the PNC child step.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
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

    /**
     * Positional rows as above, with at least 36 entries (indexes 0 to 35).
     */
    private void getChildRegPlaceData(String placeData) {
        try {
            JSONArray arr = new JSONArray(placeData);
            List<ChildReg> listData = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONArray commentObj = arr.getJSONArray(i);
                final ChildReg listDefalt = new ChildReg();

                // Index 0 is mct_ch_id, 4 is infant_name and 10 is mct_id. The same three values
                // are sent to updateChildNameInfntDtls below.
                listDefalt.setMct_ch_id(commentObj.get(0).toString());
                listDefalt.setMct_ch_reg(commentObj.get(1).toString());
                listDefalt.setMct_ch_reg_dt(commentObj.get(2).toString());
                listDefalt.setFin_yr_delv(commentObj.get(3).toString());
                listDefalt.setInfant_name(commentObj.get(4).toString());
                listDefalt.setInfant_sex(commentObj.get(5).toString());
                listDefalt.setName_wom(commentObj.get(6).toString());
                listDefalt.setName_husb(commentObj.get(7).toString());
                listDefalt.setInfant_ref_mob(commentObj.get(8).toString());
                listDefalt.setInfant_mob(commentObj.get(9).toString());
                listDefalt.setMct_id(commentObj.get(10).toString());
                listDefalt.setM_add(commentObj.get(11).toString());
                listDefalt.setInfant_brth_cerif(commentObj.get(12).toString());
                listDefalt.setDelv_dt(commentObj.get(13).toString());
                listDefalt.setInfant_wght_kg(commentObj.get(14).toString());
                listDefalt.setFacil_name(commentObj.get(15).toString());
                listDefalt.setHlthfaci(commentObj.get(16).toString());
                listDefalt.setInfant_religion(commentObj.get(17).toString());
                listDefalt.setInfant_caste(commentObj.get(18).toString());
                listDefalt.setAnm_id(commentObj.get(19).toString());
                listDefalt.setAnm_name(commentObj.get(20).toString());
                listDefalt.setAsha_id(commentObj.get(21).toString());
                listDefalt.setAsha_name(commentObj.get(22).toString());
                listDefalt.setInfant_enrl_no(commentObj.get(23).toString());
                listDefalt.setInfant_aadhaar_no(commentObj.get(24).toString());
                listDefalt.setInf_stat(commentObj.get(25).toString());
                listDefalt.setSid(commentObj.get(26).toString());
                listDefalt.setSc_nm_e(commentObj.get(27).toString());
                listDefalt.setMdds_code(commentObj.get(28).toString());
                listDefalt.setName_e(commentObj.get(29).toString());
                listDefalt.setApp_ver(commentObj.get(30).toString());
                listDefalt.setFile_id(commentObj.get(31).toString());
                listDefalt.setObj_dt_tm(commentObj.get(32).toString());
                listDefalt.setObj_imei(commentObj.get(33).toString());
                listDefalt.setRch_stat(commentObj.get(34).toString());
                listDefalt.setRch_ch_id(commentObj.get(35).toString());
                listDefalt.setUpd_stat("1");

                listData.add(listDefalt);

                // Runs for each row as it is parsed, before anything is inserted. If row 5 fails
                // to parse, rows 0 to 4 have already been passed here, but no ChildReg row is
                // saved.
                updateChildNameInfntDtls(commentObj.get(10).toString(), commentObj.get(0).toString(),
                        commentObj.get(4).toString());
            }
            insertChildReg(listData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as insertPwPNCinfant: the table is cleared and refilled in the background,
     * while the next download starts immediately.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildReg(final List<ChildReg> childReg) {

        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... params) {
                // Clearing before inserting makes the server list the whole content of the table.
                DataClient.getInstance(getContext()).getAppDatabase().childRegDao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().childRegDao().insertAll(childReg);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Ticked as soon as the save task is queued, not when it completes.
        chDwChReg.setChecked(true);
        getchildTrackingData();
    }

    /**
     * Third step. Unlike the first two, this request also sends app_ver.
     */
    private void getchildTrackingData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Child Tracking data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService =
                RetrofitClient.getClient(2, false).create(ApiInterface.class);
        // The parsed rows are handled in getChildTrackingPlaceData. On "no_data" the chain goes to
        // getchildTrackingMedicalData.
        Call<String> call = apiService.callChildTrackingFetch("mobile/ch.childTrackingInfo2ndPhase",
                str_sc_code, str_anm_code, str_migr_stat, app_ver);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null)
                    try {
                        final String pwpncchild = response.body();

                        // As in the other steps, "no_data" skips parsing and keeps the local
                        // table.
                        if (pwpncchild.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildTrackingMedicalData();
                        } else {
                            getChildTrackingPlaceData(pwpncchild);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                    }
                else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Same full local wipe and dialog as the earlier steps.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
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

}
