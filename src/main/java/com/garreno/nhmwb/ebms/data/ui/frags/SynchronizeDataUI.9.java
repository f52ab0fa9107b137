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
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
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

public class SynchronizeDataUI extends Fragment {

    private Context context;
    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";
    private CheckBox chDwECVst;
    private CheckBox chDwPG1;
    private CheckBox chDwPG2;
    private ProgressDialog progressDialog = null;
    private HomeInterface inter;

    // Replaces the given table's rows with the downloaded EC visit records, then starts the PG1 download.
    private void updateEcVstData(List<String[]> list, String table) {
        // Every existing row of the table is deleted before the insert. An empty list therefore
        // leaves the table empty, and the PG1 download still starts.
        UserDataHelper helper = new UserDataHelper(getActivity());
        helper.deleteData("delete from " + table);
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            // Only this table name gets its columns filled. Each row must hold at least 32
            // entries, indices 0 to 31, or the lookup throws.
            if (table.equalsIgnoreCase("mst_ec_visit_details_new_ver")) {
                String[] row = list.get(i);
                values.put("mct_id", row[0].trim());
                values.put("name_wom", row[1].trim());
                values.put("cur_age_yr", row[2].trim());
                values.put("fin_yr", row[3].trim());
                values.put("reg_dt", row[4].trim());
                values.put("mdds_code", row[5].trim());
                values.put("name_e", row[6].trim());
                values.put("anm_id", row[7].trim());
                values.put("anm_nm", row[8].trim());
                values.put("asha_id", row[9].trim());
                values.put("asha_nm", row[10].trim());
                values.put("vst_no", row[11].trim());
                values.put("vst_dt", row[12].trim());
                values.put("use_fmpm_yn", row[13].trim());
                values.put("use_fmp_method", row[14].trim());
                values.put("use_fmp_method_oth", row[15].trim());
                values.put("fmpm_vldfr", row[16].trim());
                values.put("msd_prd", row[17].trim());
                values.put("preg_test_yn", row[18].trim());
                values.put("preg_test_stat", row[19].trim());
                values.put("remarks", row[20].trim());
                values.put("usr_cd", row[21].trim());
                values.put("app_ver", row[22].trim());
                values.put("file_id", row[23].trim());
                values.put("obj_dt_tm", row[24].trim());
                values.put("obj_imei", row[25].trim());
                values.put("rch_stat", row[26].trim());
                // Entries 27 and 28 of the row are not stored. upd_stat is always set to "1"
                // rather than taken from the server row.
                values.put("upd_stat", "1");
                values.put("rch_id", row[29].trim());
                values.put("rsn_ec_strliz", row[30].trim());
                values.put("rsn_ec_strliz_oth", row[31].trim());
            }
            helper.insertData(values, table);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        System.out.println("chk_dwn_vst_before");
        chDwECVst.setChecked(true);
        System.out.println("chk_dwn_vst_after");

        // This starts the next step of the fixed order EC visit, PG1, PG2, ANC. Each step begins
        // only from the previous one's success path or its "no_data" path.
        getPwPg1Data();
    }

    private void getPwPg1Data() {

        // The single progressDialog field is replaced at each step. Earlier callbacks check
        // isShowing before dismissing, so a second dismiss does no harm.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW PG1 data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back closes the dialog, but the request keeps running, because no cancel listener is
        // attached.
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Sends the sub-centre code, ANM code and migration status held in the fields. They start
        // as empty strings, so they must be set before the chain begins.
        Call<String> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwPg1Fetch("mobile/pw.pg1Info", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {

                    try {
                        String data = response.body();

                        // A body of "no_data", in any letter case, means the server has nothing
                        // for these filters. The chain still goes on to PG2, but no local PG1 rows
                        // are deleted or replaced.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwPg2Data();

                        } else {

                            // The next step, PG2, only starts from inside this call once the rows
                            // are handed to the save. If the JSON cannot be parsed, nothing is
                            // saved and the chain stops here.
                            getPwPg1PlaceData(data);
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

                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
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

                final android.app.AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                        // Goes back to the modules screen through the host interface. This happens
                        // only after the user presses OK, because the dialog cannot be closed by
                        // touching outside it.
                        inter.addModulesFrag(true);
                    }
                });
                alertDialog.show();

            }
        });

    }


    /**
     * Expects a JSON array of arrays, with each inner array holding at least 48 values in a fixed
     * column order, indices 0 to 47. A short or non-array element throws JSONException, and the
     * whole batch is dropped.
     */
    private void getPwPg1PlaceData(String placedata) {
        try {
            JSONArray obj = new JSONArray(placedata);
            JSONArray rec;
            List<PWPG1> place = new ArrayList<>();
            for (int i = 0; i < obj.length(); i++) {
                rec = obj.getJSONArray(i);
                PWPG1 pwpg1 = new PWPG1();

                // Unlike PG2, the PG1 record starts with the last visit date at index 0, and
                // mct_id is at index 1.
                pwpg1.setLst_vst_date(rec.get(0).toString());
                pwpg1.setMct_id(rec.get(1).toString());
                pwpg1.setSl_no_rch_reg(rec.get(2).toString());
                pwpg1.setHelth_prov_name_id(rec.get(3).toString());
                pwpg1.setAsha_name_id(rec.get(4).toString());
                pwpg1.setPreg_reg_date(rec.get(5).toString());
                pwpg1.setPw_name(rec.get(6).toString());
                pwpg1.setHus_name(rec.get(7).toString());
                pwpg1.setSt_code(rec.get(8).toString());
                pwpg1.setSt_name(rec.get(9).toString());
                pwpg1.setDt_code(rec.get(10).toString());
                pwpg1.setDt_name(rec.get(11).toString());
                pwpg1.setLebel(rec.get(12).toString());
                pwpg1.setBk_code(rec.get(13).toString());
                pwpg1.setBk_name(rec.get(14).toString());
                pwpg1.setVl_code(rec.get(15).toString());
                pwpg1.setPg1_add(rec.get(16).toString());
                pwpg1.setPg1_pin(rec.get(17).toString());
                pwpg1.setMob_no_whom(rec.get(18).toString());
                pwpg1.setMob_no(rec.get(19).toString());
                pwpg1.setJsy_benef(rec.get(20).toString());
                pwpg1.setPaymnt_rec(rec.get(21).toString());
                pwpg1.setPg1_cast(rec.get(22).toString());
                pwpg1.setPg1_relgn(rec.get(23).toString());
                pwpg1.setPg1_age(rec.get(24).toString());
                pwpg1.setPg1_dob(rec.get(25).toString());
                pwpg1.setPg1_wgt(rec.get(26).toString());
                pwpg1.setMigrt_sts(rec.get(27).toString());
                pwpg1.setApl_bpl(rec.get(28).toString());
                pwpg1.setSc_code(rec.get(29).toString());
                pwpg1.setSc_name(rec.get(30).toString());
                pwpg1.setMdds_code(rec.get(31).toString());
                pwpg1.setName_e(rec.get(32).toString());
                pwpg1.setAnm_id(rec.get(33).toString());
                pwpg1.setAnm_name(rec.get(34).toString());
                pwpg1.setAsha_id(rec.get(35).toString());
                pwpg1.setAsha_name(rec.get(36).toString());
                pwpg1.setFin_year(rec.get(37).toString());
                pwpg1.setPw_ht(rec.get(38).toString());
                pwpg1.setUsr_cd(rec.get(39).toString());
                pwpg1.setObj_ins_dt(rec.get(40).toString());
                pwpg1.setObj_upd_dt(rec.get(41).toString());
                pwpg1.setApp_ver(rec.get(42).toString());
                pwpg1.setFile_id(rec.get(43).toString());
                pwpg1.setObj_dt_tm(rec.get(44).toString());
                pwpg1.setObj_imei(rec.get(45).toString());
                pwpg1.setRch_stat(rec.get(46).toString());
                pwpg1.setRch_id(rec.get(47).toString());
                // Both markers are set on the device and never read from the server: upd_stat "1"
                // and save_stat "savecon".
                pwpg1.setUpd_stat("1");
                pwpg1.setSave_stat("savecon");

                place.add(pwpg1);
            }

            insertPwPg1Vst(place);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> pwpg1List) {
        // The table is replaced rather than merged: all rows are deleted, then the new list is
        // inserted. Both calls run on the AsyncTask background thread, away from the main thread.
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                // The DAO calls use the fragment's current context, not the context passed to
                // execute. The fragment must still be attached when this runs.
                DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().insertAll(pwpg1List);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveTask st = new SaveTask();
        // execute returns at once. The dialog dismissal, the checkbox tick and the PG2 request
        // below all run before the delete and insert have finished.
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwPG1.setChecked(true);

        getPwPg2Data();
    }

    private void getPwPg2Data() {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PW PG2 data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        Call<String> call = RetrofitClient.getClient(2, false).create(ApiInterface.class).callPwPg2Fetch("mobile/pw.pg2Info", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {

                    try {
                        String data = response.body();

                        // Same rule as PG1: "no_data" skips the local replace and moves straight
                        // on to the ANC download.
                        if (data.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwANCData();
                        } else {

                            // The ANC download starts only after the parsed rows reach
                            // insertPwPg2Vst. A parse failure stops the chain before ANC.
                            getPwPg2PlaceData(data);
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

                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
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

                final android.app.AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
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
     * Each inner array must hold at least 43 values, indices 0 to 42. mct_id comes first here,
     * unlike PG1.
     */
    private void getPwPg2PlaceData(String placedata) {
        try {
            JSONArray obj = new JSONArray(placedata);
            JSONArray rec;
            List<PWPG2> place = new ArrayList<>();
            for (int i = 0; i < obj.length(); i++) {
                rec = obj.getJSONArray(i);
                PWPG2 pwpg2 = new PWPG2();

                pwpg2.setMct_id(rec.get(0).toString());
                pwpg2.setSl_no_rch_reg(rec.get(1).toString());
                pwpg2.setPreg_reg_date(rec.get(2).toString());
                pwpg2.setMother_name(rec.get(3).toString());
                pwpg2.setLmp_date(rec.get(4).toString());
                pwpg2.setFin_year(rec.get(5).toString());
                pwpg2.setEdd_date(rec.get(6).toString());
                pwpg2.setReg_12Wk_preg(rec.get(7).toString());
                pwpg2.setBlood_grp(rec.get(8).toString());
                pwpg2.setBlood_grp_mthr(rec.get(9).toString());
                pwpg2.setPast_ill(rec.get(10).toString());
                pwpg2.setTot_no_preg(rec.get(11).toString());
                pwpg2.setLst_preg(rec.get(12).toString());
                pwpg2.setLst_preg_outcome(rec.get(13).toString());
                pwpg2.setLst_lst_preg(rec.get(14).toString());
                pwpg2.setLst_lst_preg_outcome(rec.get(15).toString());
                pwpg2.setExp_faci_delv(rec.get(16).toString());
                pwpg2.setPlace_name(rec.get(17).toString());
                pwpg2.setVdrl_rpr_test(rec.get(18).toString());
                pwpg2.setVdrl_rpr_test_dt(rec.get(19).toString());
                pwpg2.setVdrl_rpr_test_res(rec.get(20).toString());
                pwpg2.setHiv_scrn_test(rec.get(21).toString());
                pwpg2.setHiv_scrn_test_dt(rec.get(22).toString());
                pwpg2.setHiv_scrn_test_res(rec.get(23).toString());
                pwpg2.setAnm_id(rec.get(24).toString());
                pwpg2.setAnm_name(rec.get(25).toString());
                pwpg2.setAsha_id(rec.get(26).toString());
                pwpg2.setAsha_name(rec.get(27).toString());
                pwpg2.setVill_code(rec.get(28).toString());
                pwpg2.setName_e(rec.get(29).toString());
                pwpg2.setPast_ill_na(rec.get(30).toString());
                pwpg2.setOther_ill(rec.get(31).toString());
                pwpg2.setPw2_usr_code(rec.get(32).toString());
                pwpg2.setObj_ins_dt(rec.get(33).toString());
                pwpg2.setObj_upd_dt(rec.get(34).toString());
                pwpg2.setApp_ver(rec.get(35).toString());
                pwpg2.setFile_id(rec.get(36).toString());
                pwpg2.setObj_dt_tm(rec.get(37).toString());
                pwpg2.setObj_imei(rec.get(38).toString());
                pwpg2.setRch_stat(rec.get(39).toString());
                pwpg2.setLst_to_lst_preg_oth(rec.get(40).toString());
                pwpg2.setLst_preg_oth(rec.get(41).toString());
                pwpg2.setRch_id(rec.get(42).toString());
                // Local markers, as in PG1: upd_stat "1" and save_stat "savecon".
                pwpg2.setUpd_stat("1");
                pwpg2.setSave_stat("savecon");

                place.add(pwpg2);
            }

            insertPwPg2Vst(place);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void insertPwPg2Vst(List<PWPG2> pwpg2List) {
        // Same replace-all save as PG1, run on a background thread against the PG2 DAO.
        class SaveTask extends AsyncTask<Context, Void, Void> {

            @Override
            protected Void doInBackground(Context... contexts) {
                DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().delete();
                DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().insertAll(pwpg2List);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveTask st = new SaveTask();
        // The save runs asynchronously. The checkbox and the ANC download run without waiting for
        // it to finish.
        st.execute(context);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwPG2.setChecked(true);

        getPwANCData();
    }

}
