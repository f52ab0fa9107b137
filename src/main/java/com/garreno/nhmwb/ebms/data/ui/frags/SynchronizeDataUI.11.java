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
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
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
 * Downloads records from the server one category at a time, and each step starts the next only
 * once it ends: infant details, then PNC mother data, then PNC infant data. A "no_data" reply
 * skips ahead to the next step. A null body or a thrown exception ends the chain with a toast.
 */
public class SynchronizeDataUI extends Fragment {

    private CheckBox chDwPncM, chDwInfDtls;

    private HomeInterface inter;
    private Context context;

    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";
    /**
     * Shared by every step. Each download replaces it with a new dialog, so a dismiss always
     * reaches the most recent step's dialog.
     */
    private ProgressDialog progressDialog = null;

    /**
     * For Get PW Infant Details
     **/
    private void getPWInfantDetailsData() {

        // The back key can cancel this dialog, but that does not cancel the request; the callback
        // still runs and the chain continues.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading Infant Details data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        System.out.println("Downloading Infant Details data. Please Wait...test");

        ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = apiService.callPwInfantDetailsFetch("mobile/pw.infantdetailsInfoHeadCir", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {
                    try {
                        String strResp = response.body();
                        System.out.println("RESP  =" + strResp);

                        // The server marks an empty set with the literal text "no_data", compared
                        // without regard to case. Any other body is parsed as a JSON array of
                        // rows.
                        if (strResp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCData();
                        } else {
                            // On success the next download is started from the insert path, not
                            // from here.
                            getPwInfantDetailsPlaceData(strResp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception e) {
                        // Reached only for an exception thrown outside the parser's own
                        // JSONException handling; the next download is not started.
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

                // When no response arrives at all, every local table named below is cleared before
                // the notice is shown. Pressing OK returns to the modules screen through the host
                // interface, and the chain stops here.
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
     * Each element of the reply is an array whose position fixes the field. Positions 21 and 32
     * are never read. A row shorter than 35 entries throws JSONException, which is only printed:
     * no row from that reply is stored, and the chain does not go on to PNC data.
     */
    private void getPwInfantDetailsPlaceData(String strResp) {
        try {
            List<PWInfantDetails> pwInfantDetailsList = new ArrayList<>();
            JSONArray array = new JSONArray(strResp);

            for (int i = 0; i < array.length(); i++) {
                JSONArray innerArray = array.getJSONArray(i);

                PWInfantDetails pwInfantDetails = new PWInfantDetails();
                // Every entry goes through toString(), so a JSON null is stored as the text "null"
                // rather than as a Java null.
                pwInfantDetails.setMct_ch_id(innerArray.get(0).toString());
                pwInfantDetails.setMct_id(innerArray.get(1).toString());
                pwInfantDetails.setSl_no(innerArray.get(2).toString());
                pwInfantDetails.setPreg_reg_dt(innerArray.get(3).toString());
                pwInfantDetails.setInfant_no(innerArray.get(4).toString());
                pwInfantDetails.setDelv_dt(innerArray.get(5).toString());
                pwInfantDetails.setFin_yr_delv(innerArray.get(6).toString());
                pwInfantDetails.setInfant_term(innerArray.get(7).toString());
                pwInfantDetails.setPreg_mom_nm(innerArray.get(8).toString());
                pwInfantDetails.setInfant_sex(innerArray.get(9).toString());
                pwInfantDetails.setInfant_cry_at_birth(innerArray.get(10).toString());
                pwInfantDetails.setIf_no_resuc_dn(innerArray.get(11).toString());
                pwInfantDetails.setInfant_ref_high_manage(innerArray.get(12).toString());
                pwInfantDetails.setInfant_birth_defect(innerArray.get(13).toString());
                pwInfantDetails.setInfant_wght_kg(innerArray.get(14).toString());
                pwInfantDetails.setInfant_breast_feed_1hr(innerArray.get(15).toString());
                pwInfantDetails.setEbf_tm(innerArray.get(16).toString());
                pwInfantDetails.setInfant_opv0_dose(innerArray.get(17).toString());
                pwInfantDetails.setInfant_bcg_dose(innerArray.get(18).toString());
                pwInfantDetails.setInfant_hepb0_dose(innerArray.get(19).toString());
                pwInfantDetails.setInfant_vitk_dose(innerArray.get(20).toString());
                pwInfantDetails.setAnm_id(innerArray.get(22).toString());
                pwInfantDetails.setAsha_id(innerArray.get(23).toString());
                pwInfantDetails.setSid(innerArray.get(24).toString());
                pwInfantDetails.setInfant_nm(innerArray.get(25).toString());
                pwInfantDetails.setApp_ver(innerArray.get(26).toString());
                pwInfantDetails.setFile_id(innerArray.get(27).toString());
                pwInfantDetails.setObj_dt_tm(innerArray.get(28).toString());
                pwInfantDetails.setObj_imei(innerArray.get(29).toString());
                pwInfantDetails.setC_stat(innerArray.get(30).toString());
                pwInfantDetails.setM_stat(innerArray.get(31).toString());
                // An empty RCH id is stored as "-". Any other value, including the text "null", is
                // kept as it stands.
                if (innerArray.get(33).toString().equalsIgnoreCase("")) {
                    pwInfantDetails.setRch_id("-");
                } else {
                    pwInfantDetails.setRch_id(innerArray.get(33).toString());
                }
                // Every downloaded row is stored with upd_stat "1".
                pwInfantDetails.setUpd_stat("1");
                pwInfantDetails.setAnm_name(innerArray.get(34).toString());

                pwInfantDetailsList.add(pwInfantDetails);
            }

            insertPwInfantDetails(pwInfantDetailsList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole infant details table. The old rows are deleted and the new list is
     * inserted in the same background task, so between the two calls the table holds no rows.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwInfantDetails(final List<PWInfantDetails> pwInfantDetailsList) {
        class SaveTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWInfantDetailsDao()
                        .delete();
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWInfantDetailsDao()
                        .insertAll(pwInfantDetailsList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveTask st = new SaveTask();
        st.execute(context);
        // execute() returns at once, so the checkbox is ticked and the PNC mother download begins
        // while the delete and insert may still be running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        chDwInfDtls.setChecked(true);
        getPWPNCData();
        updateChildNameAfterSync();
    }

    /**
     * For each child registration returned by getChildName with the "Baby of " argument, copies
     * that child's name into the matching infant details row. One background update is started per
     * child.
     */
    private void getRenameChildName() {
        class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {
            @Override
            protected List<ChildReg> doInBackground(Void... voids) {
                String strTemp = "Baby of ";
                List<ChildReg> pwRegList = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .childRegDao()
                        .getChildName(strTemp);
                return pwRegList;
            }

            @Override
            protected void onPostExecute(List<ChildReg> pwECRegs) {
                super.onPostExecute(pwECRegs);

                // The result is used without a null check, so the DAO must return a list, possibly
                // empty.
                System.out.println("childReg size sync = " + pwECRegs.size());

                if (pwECRegs.size() > 0) {

                    for (int i = 0; i < pwECRegs.size(); i++) {
                        System.out.println("CHILD == " + pwECRegs.get(i).getMct_id() + " , " + pwECRegs.get(i).getMct_ch_id() + " , " + pwECRegs.get(i).getInfant_name());
                        updateChildNameInfntDtls(pwECRegs.get(i).getMct_id(), pwECRegs.get(i).getMct_ch_id(), pwECRegs.get(i).getInfant_name());
                    }
                }


            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * The infant details row is matched on both mct_id and mct_ch_id.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateChildNameInfntDtls(final String strMctId, final String strMctChId, final String strChildName) {
        class UpdateTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWInfantDetailsDao()
                        .getInfantDetlsChildNameUpdate(strMctId, strMctChId, strChildName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        UpdateTask ut = new UpdateTask();
        ut.execute(context);
    }

    /**
     * For Get PNC M  Details
     **/
    private void getPWPNCData() {

        // Second step, with the same reply rules as the infant details download. A "no_data" reply
        // moves straight on to the PNC infant download.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading PNC mother data. Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();

        ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
        Call<String> call = apiService.callPwPncFetch("mobile/pw.pncInfo", str_sc_code, str_anm_code, str_migr_stat);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {
                    try {
                        String strResp = response.body();
                        System.out.println("PWPNC M RESPONSE = " + strResp);

                        if (strResp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(getActivity(), "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCinfantData();
                        } else {
                            getPwPNCPlaceData(strResp);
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
     * Rows are read by position from 0 to 38 with no gaps, so each needs at least 39 entries. A
     * shorter row throws JSONException, which is only printed; the stored PNC table is left as it
     * was and the PNC infant download is not started.
     */
    private void getPwPNCPlaceData(String strResp) {
        try {

            List<PWPNC> pwpncList = new ArrayList<>();
            JSONArray array = new JSONArray(strResp);

            for (int i = 0; i < array.length(); i++) {
                JSONArray innerArray = array.getJSONArray(i);

                PWPNC pwppnc = new PWPNC();
                pwppnc.setPnc_vis_no(innerArray.get(0).toString());
                pwppnc.setMct_id(innerArray.get(1).toString());
                pwppnc.setSl_no(innerArray.get(2).toString());
                pwppnc.setPreg_reg_dt(innerArray.get(3).toString());
                pwppnc.setFin_yr_delv(innerArray.get(4).toString());
                pwppnc.setDelv_dt(innerArray.get(5).toString());
                pwppnc.setPw_name(innerArray.get(6).toString());
                pwppnc.setSid(innerArray.get(7).toString());
                pwppnc.setSc_nm_e(innerArray.get(8).toString());
                pwppnc.setAnm_id(innerArray.get(9).toString());
                pwppnc.setAnm_name(innerArray.get(10).toString());
                pwppnc.setAsha_id(innerArray.get(11).toString());
                pwppnc.setAsha_name(innerArray.get(12).toString());
                pwppnc.setMdds_code(innerArray.get(13).toString());
                pwppnc.setName_e(innerArray.get(14).toString());
                pwppnc.setPp_id(innerArray.get(15).toString());
                pwppnc.setPnc_dt(innerArray.get(16).toString());
                pwppnc.setPnc_cal_tab(innerArray.get(17).toString());
                pwppnc.setPnc_ifa_tab(innerArray.get(18).toString());

                pwppnc.setPpc_id(innerArray.get(19).toString());
                pwppnc.setPnc_ppc_method_oth(innerArray.get(20).toString());
                pwppnc.setMds_id(innerArray.get(21).toString());
                pwppnc.setPnc_m_dang_sign_oth(innerArray.get(22).toString());
                pwppnc.setPnc_ref_faci(innerArray.get(23).toString());
                pwppnc.setPnc_ref_place(innerArray.get(24).toString());
                pwppnc.setPnc_ref_place_oth(innerArray.get(25).toString());
                pwppnc.setPnc_m_death(innerArray.get(26).toString());
                pwppnc.setDth_det(innerArray.get(27).toString());
                pwppnc.setPnc_m_death_pcause(innerArray.get(28).toString());
                pwppnc.setPnc_m_death_pcause_oth(innerArray.get(29).toString());
                pwppnc.setPnc_m_death_place(innerArray.get(30).toString());
                pwppnc.setPnc_remarks(innerArray.get(31).toString());
                pwppnc.setMct_ch_id(innerArray.get(32).toString());
                pwppnc.setApp_ver(innerArray.get(33).toString());
                pwppnc.setFile_id(innerArray.get(34).toString());
                pwppnc.setObj_dt_tm(innerArray.get(35).toString());
                pwppnc.setObj_imei(innerArray.get(36).toString());
                pwppnc.setRch_stat(innerArray.get(37).toString());
                pwppnc.setRch_id(innerArray.get(38).toString());
                pwppnc.setUpd_stat("1");

                pwpncList.add(pwppnc);
            }

            insertPwPNC(pwpncList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same delete-then-insert replacement as for infant details, applied to the PNC mother
     * table.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(final List<PWPNC> pwpncList) {
        class SaveTask extends AsyncTask<Context, Void, Void> {
            @Override
            protected Void doInBackground(Context... voids) {
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .delete();
                DataClient.getInstance(getContext()).getAppDatabase()
                        .pWPNCDao()
                        .insertAll(pwpncList);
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
        // As with infant details, the next download starts without waiting for the insert to
        // finish.
        chDwPncM.setChecked(true);
        getPWPNCinfantData();
    }

}
